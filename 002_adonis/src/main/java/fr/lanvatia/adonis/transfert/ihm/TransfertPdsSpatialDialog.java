/*
 * Shows a modal picker for one projet de saisie whose entry type is SPATIALISATION and which has
 * at least one dispositif spatialised on TERRAIN. createDialogArea builds the widgets, attaches
 * the listeners and then fills both viewers through initialize. The plateforme combo only narrows
 * the project list. The chosen project is kept in pdsSelected, which also drives OK enablement
 * through validate and is read back with getProjetSelected. JFace builds the dialog area before
 * the button bar, so okBtn is still null while initialize runs, and validate has to tolerate that.
 */
package fr.lanvatia.adonis.transfert.ihm;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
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
import org.eclipse.swt.widgets.Text;

public class TransfertPdsSpatialDialog extends Dialog {

	private Button okBtn;
	private ComboViewer pfComboViewer;
	private ListViewer pdsListViewer;
	/**
	 * The DAO is fetched once, when the dialog is constructed, and both initialize and the
	 * plateforme listener use it.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
	/**
	 * Holds the plateforme last applied as a filter. It is compared by identity, so picking the
	 * same entry again keeps the current list and selection.
	 */
	private Plateforme pfSelected;
	/**
	 * Starts as the caller's preselection and then follows the list selection. Its null or
	 * non-null state is the only input to validate.
	 */
	private ProjetDeSaisie pdsSelected;
	private Text dispTxt;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public TransfertPdsSpatialDialog(final Shell parentShell, final ProjetDeSaisie preSelected) {
		super(parentShell);
		this.pdsSelected = preSelected;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Choisissez un projet de saisie");
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// The dialog area was built before this button existed, so this call sets OK's first
		// enabled state; with a preselected, listed project, OK starts enabled.
		validate();
	}

	@Override
	protected Point getInitialSize() {
		return new Point(600, 400);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 10;
		gridLayout.verticalSpacing = 20;
		gridLayout.marginWidth = 10;
		gridLayout.marginTop = 10;
		gridLayout.marginRight = 10;
		gridLayout.marginLeft = 10;
		gridLayout.marginBottom = 10;
		container.setLayout(gridLayout);

		final Label lblPlateforme = new Label(container, SWT.NONE);
		lblPlateforme.setText("Plateforme : ");

		pfComboViewer = new ComboViewer(container, SWT.NONE);
		final Combo combo = pfComboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		pfComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		pfComboViewer.setContentProvider(new ArrayContentProvider());

		final Label lblProjetDeSaisie = new Label(container, SWT.NONE);
		lblProjetDeSaisie.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblProjetDeSaisie.setText("Projet de saisie : ");

		pdsListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		final List list = pdsListViewer.getList();
		final GridData gd_list = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		list.setLayoutData(gd_list);
		pdsListViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		pdsListViewer.setContentProvider(new ArrayContentProvider());

		// Spans both grid columns and lists the TERRAIN dispositifs of the selected project, one
		// line each.
		dispTxt = new Text(container, SWT.READ_ONLY | SWT.MULTI);
		dispTxt.setEditable(false);
		dispTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

		// Listeners are attached before initialize so that the preselection applied there triggers
		// the list listener, which fills dispTxt. If the preselected project is not among the
		// listed ones, nothing gets selected and the listener sets pdsSelected back to null.
		addListeners();
		initialize();

		return container;
	}

	private void addListeners() {
		pfComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Filtre des PDS par Plateforme
				final StructuredSelection selection = (StructuredSelection) pfComboViewer.getSelection();
				final Plateforme pf = (Plateforme) selection.getFirstElement();
				// A different plateforme, or none when the combo selection is empty, replaces the
				// list input, so the old project choice is dropped.
				if (pf != pfSelected) {
					pdsSelected = null;
					pfSelected = pf;

					final java.util.List<ProjetDeSaisie> pds = new ArrayList<ProjetDeSaisie>();
					for (final ProjetDeSaisie p : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
						// Same filter as initialize(), restricted to the selected plateforme.
						if (p.getPlateforme() == pfSelected && p.getTypeSaisie() == TypeDeSaisie.SPATIALISATION
								&& !getDispoSpatial(p).isEmpty()) {
							pds.add(p);
						}
					}
					pdsListViewer.setInput(pds.toArray());
				}

				// Runs even when the plateforme is unchanged; after a change pdsSelected is null,
				// so OK turns off.
				validate();
			}
		});

		pdsListViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final StructuredSelection selection = (StructuredSelection) pdsListViewer.getSelection();
				// An empty selection yields null here, which clears the text and disables OK.
				pdsSelected = (ProjetDeSaisie) selection.getFirstElement();
				// Cleared first so that only the current project's dispositifs are shown.
				dispTxt.setText("");
				if (pdsSelected != null) {
					for (final Dispositif d : getDispoSpatial(pdsSelected)) {
						dispTxt.append(" - Dispositif " + AdonisLabelProvider.getInstance().getText(d) + "\n");
					}
				}

				validate();
			}
		});
	}

	/**
	 * Retourne la liste des dispositifs en terrain d'une {@link ProjetDeSaisie}.
	 * 
	 * @param pds
	 * 
	 * @return la liste des dispositifs en terrain d'une {@link ProjetDeSaisie}
	 */
	private ArrayList<Dispositif> getDispoSpatial(final ProjetDeSaisie pds) {
		// Builds a new list, in the project's own order, of the dispositifs spatialised on
		// TERRAIN; the list is empty when there are none. The filters use its emptiness and the
		// details text uses its contents.
		final ArrayList<Dispositif> result = new ArrayList<Dispositif>();
		for (final Dispositif d : pds.getDispositifs()) {
			if (d.getSpatialisation() == TypeSpatialisation.TERRAIN) {
				result.add(d);
			}
		}
		return result;
	}

	/**
	 * Collects every eligible project across all plateformes. The combo gets only the plateformes
	 * that own at least one of them, each once, since they come from a HashSet whose order is
	 * unspecified. Nothing is selected in the combo at first, so the list starts unfiltered.
	 */
	private void initialize() {
		final java.util.List<ProjetDeSaisie> pds = new ArrayList<ProjetDeSaisie>();
		for (final ProjetDeSaisie p : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
			if (p.getTypeSaisie() == TypeDeSaisie.SPATIALISATION && !getDispoSpatial(p).isEmpty()) {
				pds.add(p);
			}
		}

		final Set<Plateforme> plateformes = new HashSet<Plateforme>();
		for (final ProjetDeSaisie projet : pds) {
			plateformes.add(projet.getPlateforme());
		}

		pfComboViewer.setInput(plateformes);
		pdsListViewer.setInput(pds.toArray());
		if (pdsSelected != null) {
			pdsListViewer.setSelection(new StructuredSelection(pdsSelected));
		}
	}

	private void validate() {
		// OK is enabled exactly when a project is selected; the null check covers listener calls
		// made before the button bar exists.
		if (pdsSelected != null && okBtn != null) {
			okBtn.setEnabled(true);
		} else if (okBtn != null) {
			okBtn.setEnabled(false);
		}
	}

	@Override
	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * After OK this is non-null, because OK is enabled only when a project is selected.
	 */
	public ProjetDeSaisie getProjetSelected() {
		return pdsSelected;
	}
}
