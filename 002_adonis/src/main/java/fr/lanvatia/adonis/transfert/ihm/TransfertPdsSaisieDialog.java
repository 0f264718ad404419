/*
 * Dialog that lets the user pick one data-entry project of a given TypeDeSaisie, limited to the
 * projects the current user may see. A platform combo, filled from the platforms of those
 * projects, narrows the project list, and choosing another platform clears the chosen project. The
 * OK button is enabled only while a project is selected. The caller reads the result through
 * getProjetSelected after the dialog returns OK.
 */
package fr.lanvatia.adonis.transfert.ihm;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class TransfertPdsSaisieDialog extends Dialog {

    private Button okBtn;
    private ComboViewer pfComboViewer;
    private ListViewer pdsListViewer;
    /**
     * The site DAO is looked up once, when the dialog object is created, and every later project
     * query uses it.
     */
    private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
    /**
     * Null means no platform filter, which is the case until the user picks one in the combo.
     */
    private Plateforme pfSelected;
    /**
     * Starts as the preselected project, then follows the list selection; a platform change resets
     * it to null.
     */
    private ProjetDeSaisie pdsSelected;
    private final TypeDeSaisie typeSaisie;

    /**
     * preSelected may be null, and it is kept only if initialize finds it among the visible
     * projects.
     */
    public TransfertPdsSaisieDialog(Shell parentShell,ProjetDeSaisie preSelected, TypeDeSaisie typeSaisie) {
        super(parentShell);
        this.typeSaisie = typeSaisie;
        this.pdsSelected = preSelected;
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText("Choisissez un projet de saisie");
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        // Buttons are created after the dialog area, so earlier validate calls found okBtn null;
        // this call applies the preselection to the OK button.
        validate();

    }

    @Override
    protected Point getInitialSize() {
        return new Point(600, 400);
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);
        
        Composite container = new Composite(composite, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // Two columns: each label on the left and its combo or list on the right.
        GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.horizontalSpacing = 10;
        gridLayout.marginHeight = 10;
        gridLayout.verticalSpacing = 20;
        gridLayout.marginWidth = 10;
        container.setLayout(gridLayout);

        Label lblPlateforme = new Label(container, SWT.NONE);
        lblPlateforme.setText("Plateforme : ");

        pfComboViewer = new ComboViewer(container, SWT.NONE);
        Combo combo = pfComboViewer.getCombo();
        combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        pfComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
        pfComboViewer.setContentProvider(new ArrayContentProvider());

        Label lblProjetDeSaisie = new Label(container, SWT.NONE);
        // Top-aligned so the label stays beside the first row of the taller list.
        lblProjetDeSaisie.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        lblProjetDeSaisie.setText("Projet de saisie : ");

        pdsListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
        List list = pdsListViewer.getList();
        list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        pdsListViewer.setLabelProvider(AdonisLabelProvider.getInstance());
        pdsListViewer.setContentProvider(new ArrayContentProvider());

        // Listeners are attached before initialize sets the inputs and the preselection.
        addListeners();
        initialize();

        return container;
    }

    private void addListeners() {
        pfComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                StructuredSelection selection = (StructuredSelection) pfComboViewer.getSelection();
                // An empty combo selection gives null, which removes the platform filter so the
                // list shows every visible project again.
                Plateforme pf = (Plateforme) selection.getFirstElement();
                // Identity comparison: picking the same platform again keeps the chosen project,
                // while picking another reloads the list and clears the choice.
                if (pf != pfSelected) {
                    pfSelected = pf;
                    pdsSelected = null;
                    pdsListViewer.setInput(getProjets().toArray());
                }
                validate();
            }
        });
        pdsListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                StructuredSelection selection = (StructuredSelection) pdsListViewer.getSelection();
                // An empty list selection gives null, which disables OK through validate.
                pdsSelected = (ProjetDeSaisie) selection.getFirstElement();
                validate();
            }
        });
    }

    private void initialize() {
        // Called while pfSelected is still null, so this is the full visible list for the entry
        // type.
        Collection<ProjetDeSaisie> projets = getProjets();
        // The platforms are collected from the visible projects only, and the HashSet drops
        // duplicates, so the combo order is not fixed.
        Set<Plateforme> plateformes = new HashSet<Plateforme>();
        for (ProjetDeSaisie projet : projets) {
            plateformes.add(projet.getPlateforme());
        }
        pfComboViewer.setInput(plateformes);
        pdsListViewer.setInput(projets.toArray());
        if (pdsSelected != null) {
            // The preselected project is shown as selected only if it is visible to the user;
            // otherwise it is cleared, so OK stays disabled until a project is chosen.
            if (projets.contains(pdsSelected)) {
                pdsListViewer.setSelection(new StructuredSelection(pdsSelected));
                pdsListViewer.reveal(pdsSelected);
            } else {
                pdsSelected = null;
            }
        }
    }

    private void validate() {
        // okBtn is null until the button bar exists, and calls made before then change nothing.
        if (pdsSelected != null && okBtn != null) {
            okBtn.setEnabled(true);
        } else {
            if (okBtn != null) {
                okBtn.setEnabled(false);
            }
        }
    }

    @Override
    protected void okPressed() {
        super.okPressed();
    }

    /**
     * Keeps projects of the dialog's entry type that match the platform filter and that the
     * current user can see. A site administrator sees all of them; otherwise EDITER access to the
     * project is enough; failing that, being a manager of at least one of its dispositifs is
     * enough, and the break adds the project only once even when the user manages several of them.
     */
    private java.util.List<ProjetDeSaisie> getProjets() {
        java.util.List<ProjetDeSaisie> pds = new ArrayList<ProjetDeSaisie>();
        for (ProjetDeSaisie projetSaisie : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
            if (projetSaisie.getTypeSaisie() == typeSaisie && (pfSelected == null || projetSaisie.getPlateforme() == pfSelected)) {
                Utilisateur currentUser = UtilisateurCourant.getInstance();
                if (UtilisateurUtil.isAdministrateurSite(currentUser)) {
                    pds.add(projetSaisie);
                } else if (DroitsAccesUtil.isDroitsAccesProjetSaisie(currentUser, projetSaisie, TypeAction.EDITER)) {
                        pds.add(projetSaisie);
                } else {
                    for (Dispositif d : projetSaisie.getDispositifs()) {
                        if (d.getGestionnaires().contains(currentUser)) {
                            pds.add(projetSaisie);
                            break;
                        }
                    }
                }
            }
        }
        return pds;
    }

    /**
     * Meant to be read after OK; the field is not cleared when the dialog is cancelled.
     */
    public ProjetDeSaisie getProjetSelected() {
        return pdsSelected;
    }

}
