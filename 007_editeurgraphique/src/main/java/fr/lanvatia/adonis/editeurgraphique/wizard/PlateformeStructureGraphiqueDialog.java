/*
 * Dialog for choosing a platform or an unassigned device and editing the origin corner and cell
 * size of its graphical structure. initialize fills both combos from the DAO and may preselect an
 * entry. Each selection in the first combo loads that entry's structure, or 50 by 50 defaults at
 * the top left, into the origin combo and the two spinners. okPressed writes the values back only
 * when they differ from the stored ones and, if locked devices are involved, only after the user
 * confirms. The caller reads isModelChanged to learn whether anything was written.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class PlateformeStructureGraphiqueDialog extends TitleAreaDialog {

    /**
     * Taken from the factory singleton when the dialog is built; initialize uses it to list
     * platforms and unassigned devices.
     */
    private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

    /**
     * Holds platforms followed by unassigned devices; its selection drives the three other
     * controls through the listener set in addListeners.
     */
    private ComboViewer pfDispoComboViewer;

    private ComboViewer origineComboViewer;

    /**
     * Both spinners have a minimum of 30, and the listener only ever raises their maximum to fit
     * stored values.
     */
    private Spinner hauteurMailleSpn;

    private Spinner largeurMailleSpn;

    /**
     * Set only in okPressed, so it stays false when the dialog is cancelled or when nothing
     * differs from the stored structure.
     */
    private boolean modelChanged;
    
    /**
     * Kept as given, even if the user then picks another entry in the combo; the lock checks in
     * okPressed use the combo selection, not this value.
     */
    private final UniteDeParcours plateformeOuDispoSelection;


    /**
     * plateformeOuDispo may be null, and then no entry is preselected in the combo.
     */
    public PlateformeStructureGraphiqueDialog(final Shell parentShell, UniteDeParcours plateformeOuDispo) {
        super(parentShell);
        this.plateformeOuDispoSelection = plateformeOuDispo;
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
    }

    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);

        newShell.setText("Positionnement origine");
    }

    @Override
    protected Control createContents(final Composite parent) {
        final Control parentControl = super.createContents(parent);

        setTitle("Positionnement origine ");
        setMessage("Choisissez le positionnement de l'origine et la taille de la maille...", IMessageProvider.INFORMATION);

        return parentControl;
    }

    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
    }

    @Override
    protected Point getInitialSize() {
        return new Point(600, 600);
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        // The area is a four-column grid: the first two rows pair a label with a combo spanning
        // three columns, and the last row holds two label and spinner pairs.
        final Composite composite = (Composite) super.createDialogArea(parent);
        composite.setLayout(new GridLayout(1, false));

        final Composite repereComposite = new Composite(composite, SWT.NONE);
        final GridData gd_repereComposite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_repereComposite.heightHint = 254;
        repereComposite.setLayoutData(gd_repereComposite);
        final GridLayout gl_repereComposite = new GridLayout(4, false);
        gl_repereComposite.marginBottom = 10;
        gl_repereComposite.marginRight = 10;
        gl_repereComposite.marginLeft = 10;
        gl_repereComposite.marginTop = 10;
        gl_repereComposite.verticalSpacing = 10;
        repereComposite.setLayout(gl_repereComposite);

        final Label lblPlateformeOuDispositif = new Label(repereComposite, SWT.NONE);
        lblPlateformeOuDispositif.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblPlateformeOuDispositif.setText("Plateforme ou dispositif : ");

        pfDispoComboViewer = new ComboViewer(repereComposite, SWT.NONE);
        pfDispoComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        pfDispoComboViewer.setContentProvider(new ArrayContentProvider());
        pfDispoComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

        final Label origineLbl = new Label(repereComposite, SWT.NONE);
        origineLbl.setText("Position de l'origine : ");

        origineComboViewer = new ComboViewer(repereComposite, SWT.NONE);
        final Combo combo = origineComboViewer.getCombo();
        combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
        origineComboViewer.setContentProvider(new ArrayContentProvider());
        // Shows the four origin values as French text; any other element falls back to the default
        // label text.
        origineComboViewer.setLabelProvider(new LabelProvider() {

            @Override
            public String getText(final Object element) {
                if (element instanceof Origine) {
                    switch ((Origine) element) {
                    case BAS_DROITE:
                        return "Bas Droite";
                    case BAS_GAUCHE:
                        return "Bas Gauche";
                    case HAUT_DROITE:
                        return "Haut Droite";
                    case HAUT_GAUCHE:
                        return "Haut Gauche";
                    default:
                        break;
                    }
                }
                return super.getText(element);
            }
        });

        final Label hauteurMailleLbl = new Label(repereComposite, SWT.NONE);
        hauteurMailleLbl.setText("Hauteur de maille : ");
        hauteurMailleSpn = new Spinner(repereComposite, SWT.BORDER);
        // SWT spinners start with a maximum of 100, which the listener may raise before it sets a
        // stored value.
        hauteurMailleSpn.setMinimum(30);

        final Label largeurMailleLbl = new Label(repereComposite, SWT.NONE);
        final GridData gd_largeurMailleLbl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_largeurMailleLbl.horizontalIndent = 50;
        largeurMailleLbl.setLayoutData(gd_largeurMailleLbl);
        largeurMailleLbl.setText("Largeur de maille : ");
        largeurMailleSpn = new Spinner(repereComposite, SWT.BORDER);
        largeurMailleSpn.setMinimum(30);

        // Listeners must be attached before initialize, because the preselection made there goes
        // through JFace setSelection, which notifies them and so fills the origin combo and the
        // spinners.
        addListeners();

        initialize();

        return composite;
    }

    private void addListeners() {
        pfDispoComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            public void selectionChanged(final SelectionChangedEvent event) {
                // The viewer's selection is read directly rather than taken from the event.
                final StructuredSelection selection = (StructuredSelection) pfDispoComboViewer.getSelection();
                if (selection.getFirstElement() instanceof ObjetMetier) {
                    final ObjetMetier obj = (ObjetMetier) selection.getFirstElement();
                    StructureGraphique structureGraphique = obj.getStructureGraphique();
                    // With no stored structure, a fresh one is built with the default origin
                    // HAUT_GAUCHE and 50 by 50 cells, only to fill the controls.
                    if (structureGraphique == null) {
                        structureGraphique = GraphiqueFactory.eINSTANCE.createStructureGraphique();
                        structureGraphique.setOrigine(Origine.HAUT_GAUCHE);
                        structureGraphique.setHauteurMaille(50);
                        structureGraphique.setLargeurMaille(50);
                        structureGraphique.setObjetMetier(obj);
                    }
                    origineComboViewer.setSelection(new StructuredSelection(structureGraphique.getOrigine()));
                    // setSelection clamps to the spinner's range, so the maximum is raised first.
                    // For a stored height of 150, the maximum of 100 becomes 150 and the spinner
                    // shows 150 instead of 100. The maximum is never lowered, and a stored value
                    // below 30 would still show as 30.
                    hauteurMailleSpn.setMaximum(Math.max(hauteurMailleSpn.getMaximum(), structureGraphique.getHauteurMaille()));
                    largeurMailleSpn.setMaximum(Math.max(largeurMailleSpn.getMaximum(), structureGraphique.getLargeurMaille()));
                    hauteurMailleSpn.setSelection(structureGraphique.getHauteurMaille());
                    largeurMailleSpn.setSelection(structureGraphique.getLargeurMaille());
                }
            }
        });
    }

    private void initialize() {

        final List<ObjetMetier> objets = new ArrayList<ObjetMetier>();
        // Platforms come first and unassigned devices second in the same list, which becomes the
        // combo's input.
        SiteDAO.remplirListe(site.getPlateformeDAO().getPlateformes(), objets);
        SiteDAO.remplirListe(site.getPlateformeDAO().getDispositifNonAffectes(), objets);
        pfDispoComboViewer.setInput(objets.toArray());
        origineComboViewer.setInput(new Object[] {
                Origine.BAS_GAUCHE, Origine.HAUT_GAUCHE, Origine.BAS_DROITE, Origine.HAUT_DROITE
        });
        // Selecting the given entry here triggers the listener, which loads that entry's values
        // into the other controls.
        if (plateformeOuDispoSelection != null) {
        	pfDispoComboViewer.setSelection(new StructuredSelection(plateformeOuDispoSelection));
        }
    }

    @Override
    protected void okPressed() {

        // The entry currently chosen in the combo is used, not the one given to the constructor.
        final StructuredSelection selection = (StructuredSelection) pfDispoComboViewer.getSelection();
        if (selection.getFirstElement() instanceof ObjetMetier) {
            final StructureGraphique structureGraphique = ((ObjetMetier) selection.getFirstElement()).getStructureGraphique();

            final Origine newOrigine = (Origine) ((StructuredSelection) origineComboViewer.getSelection()).getFirstElement();
            final int hauteur = hauteurMailleSpn.getSelection();
            final int largeur = largeurMailleSpn.getSelection();
            // Nothing is written unless at least one of height, width or origin differs from the
            // stored structure.
            if (hauteur != structureGraphique.getHauteurMaille() || largeur != structureGraphique.getLargeurMaille()
                || newOrigine != structureGraphique.getOrigine()) {
                // Set to true first so that unlocked entries are committed directly; a lock check
                // below may replace it with the user's answer.
                modelChanged = true;
                if (selection.getFirstElement() instanceof Dispositif) {
                    final Dispositif dispositif = (Dispositif) selection.getFirstElement();
                    if (DispositifUtil.estVerrouille(dispositif)) {

                        modelChanged =
                            MessageDialog.openQuestion(
                                getShell(),
                                "Attention",
                                "Ce dispositif est verrouillé, confirmez vous ces modifications ?");
                    }
                } else if (selection.getFirstElement() instanceof Plateforme) {
                    final Plateforme plat = (Plateforme) selection.getFirstElement();
                    // The user is asked only once, at the first locked device found; if no device
                    // of the platform is locked, the flag stays true.
                    for (final Dispositif dispositif : plat.getDispositifs()) {
                        if (DispositifUtil.estVerrouille(dispositif)) {
                            modelChanged =
                                MessageDialog
                                    .openQuestion(getShell(), "Attention",
                                        "Certains dispositifs de la plateforme sont verrouillés, "
                                            + "confirmez vous ces modifications ?");
                            break;
                        }
                    }
                }

                // All three values are written together, and the user is told that the graphical
                // view will be refreshed; the refresh itself is not done in this method.
                if (modelChanged) {
                    structureGraphique.setOrigine(newOrigine);
                    structureGraphique.setHauteurMaille(hauteur);
                    structureGraphique.setLargeurMaille(largeur);

                    MessageDialog
                        .openInformation(getShell(), "Rafraichissement de la visualisation graphique",
                            "Pour prendre en compte les modifications, l'outil graphique va être rafraichit.");
                }
            }
        }

        // Runs even when the user declined the change, so the dialog still ends through OK and
        // callers must rely on isModelChanged.
        super.okPressed();
    }

    /**
     * True only when okPressed wrote new values into the selected entry's structure.
     */
    public boolean isModelChanged() {
        return modelChanged;
    }
}
