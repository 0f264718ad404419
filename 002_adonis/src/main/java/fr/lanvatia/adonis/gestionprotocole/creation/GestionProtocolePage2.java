/*
 * Wizard page where the user picks up to three factors from the site library with a ListSelector:
 * the left side lists available factors and the right side the chosen ones. Its content is seeded
 * from the keys of the wizard's selected-modalities map. validatePage runs on each selector change
 * and whenever the page visibility changes, and getNextPage passes the chosen factors back to the
 * wizard. A button opens GestionFacteurWizard to create a factor, which is added to the chosen
 * side, and optionally copied into the library, inside one recorded command on the transactional
 * editing domain.
 */
package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.gestionprotocole.facteurs.GestionFacteurWizard;
import fr.lanvatia.adonis.gestionprotocole.util.FacteurUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class GestionProtocolePage2 extends WizardPage {
	private static final String PAGE_TITLE = "Sélection des Facteurs"; //$NON-NLS-1$
	private static final String PAGE_DESC = "Veuillez sélectionner les facteurs que vous voulez utiliser."; //$NON-NLS-1$
	private static String msgErreurComb = "Le nombre de facteurs est au maximum de trois.";
	private ListSelector listSelectorFacteurs;
	/**
	 * Fetched once, when the class loads, from the DAO factory singleton and shared by every page
	 * instance.
	 */
	private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * Create the wizard.
	 */
	public GestionProtocolePage2() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	@Override
	public GestionProtocoleWizard getWizard() {
		return (GestionProtocoleWizard) super.getWizard();
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(3, false));

		final Label lblSelectionFacteurs = new Label(container, SWT.NONE);
		lblSelectionFacteurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblSelectionFacteurs.setText("Sélection des facteurs : ");

		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		listSelectorFacteurs = new ListSelector(container, SWT.NONE, new AdonisLabelProvider(),
				new FacteurListSelectorFiltre());
		listSelectorFacteurs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

		// The selector caps its right side at three; validatePage still checks the count because
		// addFacteurListSelector sets the right side directly.
		listSelectorFacteurs.setNbMaxElementSelected(3);

		// Calls getWizard, so the page must already be attached to a GestionProtocoleWizard when
		// createControl runs.
		setListSelectorContent();
		listSelectorFacteurs.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(final EventObject e) {
				validatePage();
			}
		});

		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);

		final Button btnAjouterFacteur = new Button(container, SWT.NONE);
		btnAjouterFacteur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnAjouterFacteur.setText("Ajouter un Facteur");
		btnAjouterFacteur.setImage(IconsRegistry.IMG_ADD);
		btnAjouterFacteur.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				addFacteurtWizard();
			}
		});
		setPageComplete(false);
	}

	@Override
	public void setVisible(final boolean visible) {
		super.setVisible(visible);
		// Revalidating here refreshes the message and completion state each time the page is shown
		// again.
		validatePage();
	}

	@Override
	public IWizardPage getNextPage() {
		// Runs each time the wizard asks for the next page, so the wizard's factor data is
		// refreshed from the current right side before moving on.
		getWizard().updateFacteursModalites(getSelectedFacteurs());
		return super.getNextPage();
	}

	/**
	 * Example: four chosen factors set the error and an incomplete page; one to three clear the
	 * error and complete the page; with none, the page is only marked incomplete and any earlier
	 * message stays.
	 */
	private void validatePage() {
		if ((listSelectorFacteurs != null) && (listSelectorFacteurs.getViewerRightInput() != null)
				&& (listSelectorFacteurs.getViewerRightInput().length > 3)) {
			setErrorMessage(msgErreurComb);
			setPageComplete(false);
		} else if ((listSelectorFacteurs != null) && (listSelectorFacteurs.getViewerRightInput() != null)
				&& (listSelectorFacteurs.getViewerRightInput().length > 0)) {
			setErrorMessage(null);
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}
	}

	@SuppressWarnings("unchecked")
	private void setListSelectorContent() {
		final List<Facteur> facteursSelected = new ArrayList<Facteur>(getWizard().getMapSelectedModalites().keySet());
		final List<Facteur> facteursDeselected = new ArrayList<Facteur>();
		// When the wizard already has factors, library factors whose name matches one of them are
		// kept off the left side so a factor is not offered twice. Otherwise every library factor
		// is offered and the right side is left untouched.
		if ((facteursSelected != null) && (facteursSelected.size() > 0)) {
			for (final Facteur facteurBiblio : site.getBibliotheque().getFacteurs()) {
				if (!FacteurUtil.isNomFacteurExist(facteurBiblio.getNom(), facteursSelected)) {
					facteursDeselected.add(facteurBiblio);
				}
			}
			listSelectorFacteurs.setViewerLeftInput(facteursDeselected.toArray());
			listSelectorFacteurs.setViewerRightInput(facteursSelected.toArray());
		} else {
			listSelectorFacteurs.setViewerLeftInput(site.getBibliotheque().getFacteurs().toArray());
		}
	}

	private void addFacteurtWizard() {
		final GestionFacteurWizard wizardFacteur = new GestionFacteurWizard();
		final WizardDialog dialog = new WizardDialog(getShell(), wizardFacteur);
		final int res = dialog.open();
		if (res == WizardDialog.OK) {
			final Facteur newFacteur = wizardFacteur.createFacteur();

			if (newFacteur != null) {
				// The new name is checked against both sides of the selector, so a clash with an
				// available factor or a chosen one is refused.
				if (!FacteurUtil.isNomFacteurExist(newFacteur.getNom(), getAllFacteursListSelector())) {
					addFacteurWithTransaction(newFacteur, wizardFacteur.isCopyToBiblio());
				}

				else {
					MessageDialog.openError(getShell(), "Ajouter un facteur", "Impossible! Ce facteur existe déjà.");
				}
			}
		}
	}

	private void addFacteurWithTransaction(final Facteur newFacteur, final boolean isCopyToBiblio) {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// The RecordingCommand runs the changes inside a write transaction of the editing domain
		// and records them on its command stack.
		EditorUtils.getTransactionalEditingDomain().getCommandStack()
				.execute(new RecordingCommand(editDomain) {
					@Override
					protected void doExecute() {
						addFacteurListSelector(newFacteur);
						if (isCopyToBiblio) {
							// The library receives a copy made by EcoreUtil.copy, while the
							// original object is the one placed on the chosen side.
							site.getBibliotheque().getFacteurs().add(EcoreUtil.copy(newFacteur));
						}
					}
				});
	}

	@SuppressWarnings("unchecked")
	private void addFacteurListSelector(final Facteur newFacteur) {
		if (newFacteur != null) {
			// getSelectedFacteurs returns a fresh list, so adding to it changes nothing in the
			// viewer until the list is pushed back with setViewerRightInput.
			final List<Facteur> facteurs = getSelectedFacteurs();
			facteurs.add(newFacteur);
			listSelectorFacteurs.setViewerRightInput(facteurs.toArray());
			getWizard().updateFacteursModalites(facteurs);
			// No limit is enforced here; a fourth factor is accepted, and validatePage then
			// reports the error.
			validatePage();
		}
	}

	/**
	 * Returns a new list each call, empty when the right side is null or empty.
	 */
	public List<Facteur> getSelectedFacteurs() {
		final List<Facteur> facteurs = new ArrayList<Facteur>();
		if ((listSelectorFacteurs != null) && (listSelectorFacteurs.getViewerRightInput() != null)
				&& (listSelectorFacteurs.getViewerRightInput().length > 0)) {
			for (final Object obj : listSelectorFacteurs.getViewerRightInput()) {
				facteurs.add((Facteur) obj);
			}
			return facteurs;
		} else {
			return facteurs;
		}
	}

	/**
	 * Left side followed by right side, used for the duplicate-name check when a factor is added.
	 */
	private List<Facteur> getAllFacteursListSelector() {
		final List<Facteur> facteurs = new ArrayList<Facteur>();
		final Object[] input = listSelectorFacteurs.getViewerLeftInput();
		if ((listSelectorFacteurs != null) && (input != null) && (input.length > 0)) {
			for (final Object obj : input) {
				facteurs.add((Facteur) obj);
			}
		}
		facteurs.addAll(getSelectedFacteurs());
		return facteurs;
	}

	private class FacteurListSelectorFiltre extends ListSelectorFiltre {
		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			// Matches by case-insensitive substring on the factor name; for example, pattern "Eng"
			// matches "engrais". The pattern is lowercased but not trimmed, so " eng" needs the
			// leading space to match. A blank pattern or a non-Facteur element gives false.
			final String p = getPattern().toLowerCase();
			if (!getPattern().trim().equals("") && (element instanceof Facteur)) {
				final String e = ((Facteur) element).getNom().toLowerCase();
				if (e.contains(p)) {
					return true;
				}
			}
			return false;
		}
	}

}
