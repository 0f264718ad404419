/*
 * Lists the projets de saisie that the current user may view, and applies the chosen one to the
 * import wizard. The list is loaded lazily, only once, from the DAO and filtered by access rights.
 * The same cached list fills the table, so a selection index maps straight onto it. On selection,
 * validatePage places the project in the import builder and rebuilds the shared static column
 * references, one typed column plus one timestamp column per variable repetition. The page must be
 * hosted in an ImportWizard whose ImportCsv creation object is a CreationSaisieImportImpl, or the
 * casts fail.
 */
package fr.lanvatia.adonis.importsaisie.wizard.pages;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.importsaisie.builder.CreationSaisieImportImpl;
import fr.lanvatia.adonis.importsaisie.builder.SaisieColonnesRef;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class SelectProjetDeSaisiePage extends WizardPage {
	private Table table;
	private static final String PAGE_TITLE = "Sélection du Projet de Saisie";
	private static final String PAGE_DESC = "Sélectionnez le projet de saisie sur lequel vous voulez rattacher votre saisie";
	private static final String PAGE_ERROR_MSG = "Merci de selectionner un Projet de Saisie";
	/**
	 * Stays null until the user first selects a row; after that it holds the project at the
	 * selected index.
	 */
	private ProjetDeSaisie currentProjetDeSaisie = null;
	/**
	 * Filtered cache that is filled on the first call to getListProjetDeSaisie and reused
	 * afterwards.
	 */
	private List<ProjetDeSaisie> projetsDeSaisies;

	/**
	 * Create the wizard.
	 */
	public SelectProjetDeSaisiePage() {
		super("selectProjetDeSaisiePage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(final Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		// FIXME Voir comment faire un tableau sans le modele jface.
		TableViewer tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		// Rows are added in list order, so table row i shows list element i. A project named P1 on
		// a platform named X shows as "P1 (X)".
		if ((getListProjetDeSaisie() != null) && (getListProjetDeSaisie().size() > 0)) {
			for (ProjetDeSaisie pds : getListProjetDeSaisie()) {
				tableViewer.add(pds.getNom() + " (" + pds.getPlateforme().getNom() + ")");
			}
		}
		table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The page starts incomplete and shows the error message until a row is selected.
		setPageComplete(false);
		setErrorMessage(PAGE_ERROR_MSG);
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The selection index is used directly on the cached list; this works because the
				// rows were added in that same order.
				currentProjetDeSaisie = getListProjetDeSaisie().get(
						table.getSelectionIndex());
				validatePage();
			}
		});
	}

	/**
	 * Validation de la page
	 */
	private void validatePage() {
		if (table.getSelectionCount() > 0) {
			// When the selection is non-empty but no project has been recorded, nothing changes,
			// and the page keeps its earlier state.
			if (currentProjetDeSaisie != null) {
				setPageComplete(true);
				setErrorMessage(null);
				// -----------------

				// on peuple le projet dans le builder utilitaire de l'import
				final ImportCsv importCsv = ((ImportWizard) getWizard()).getImportCsv();// FIXME
																						// risque
																						// sur
																						// getwizard
																						// null
																						// ?
																						// ?
				final CreationSaisieImportImpl builder = (CreationSaisieImportImpl) importCsv
						.getCreationObjetImport();
				// The builder gets the project before the columns are rebuilt, and each later
				// selection replaces it.
				builder.setCurrentProjetSaisie(currentProjetDeSaisie);

				// -----------------------------------
				// on peuple les DAO des colonnes
				SaisieColonnesRef.getSetSaisieColRef().getAllColonnes().clear();
				SaisieColonnesRef.addDefaultColRef();
				// maintenant on crée les contraintes sur les autres colonnes

				for (Variable v : currentProjetDeSaisie.getVariables()) {
					// ALPHANUMERIQUE and HEURE both map to STRING, BOOLEEN to BOOLEAN, DATE to
					// DATE, ENTIERE to INTEGER, and REEL to FLOAT. Any other type leaves null, and
					// the variable adds no columns.
					TypeControl.Type typeMesure = null;
					if (v.getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
						typeMesure = TypeControl.Type.STRING;
					} else if (v.getTypeVariable() == TypeVariable.BOOLEEN) {
						typeMesure = TypeControl.Type.BOOLEAN;
					} else if (v.getTypeVariable() == TypeVariable.DATE) {
						typeMesure = TypeControl.Type.DATE;
					} else if (v.getTypeVariable() == TypeVariable.ENTIERE) {
						typeMesure = TypeControl.Type.INTEGER;
					} else if (v.getTypeVariable() == TypeVariable.HEURE) {
						typeMesure = TypeControl.Type.STRING;
					} else if (v.getTypeVariable() == TypeVariable.REEL) {
						typeMesure = TypeControl.Type.FLOAT;
					}
					if (typeMesure != null) {
						// on ajoute toutes les variables du projet au cas ou ils y ait
						// des variables supplementaires.
						for (int i = 1; i <= v.getNbRepetitionSaisies(); i++) {
							String nomVariable = v.getNom().toLowerCase().trim();

							if (v.getNbRepetitionSaisies() > 1) {
								nomVariable += "-rep" + i;
							}

							SaisieColonnesRef.addColRef(nomVariable, false,
									new TypeControl(typeMesure, false));

							// Each value column gets a matching "-horodatage" column checked as
							// STRING, such as hauteur-rep2-horodatage.
							SaisieColonnesRef.addColRef(nomVariable + "-horodatage",
									false, new TypeControl(TypeControl.Type.STRING, false));
						}
					}
				}

			}
		} else {
			// With no selection the page goes back to incomplete and shows the error again. The
			// builder and the columns keep their last values.
			setPageComplete(false);
			setErrorMessage(PAGE_ERROR_MSG);
		}
	}

	/**
	 * Acces au collaborateur qui fournit les donnees.
	 * 
	 * @return
	 */
	private List<ProjetDeSaisie> getListProjetDeSaisie() {
		// The list is loaded only once, so changes to projects or rights after the first call are
		// not seen by this page instance.
		if (projetsDeSaisies == null) {
			projetsDeSaisies = new ArrayList<ProjetDeSaisie>();
			Iterable<ProjetDeSaisie> projetDeSaisies = AbstractDAOFactory.getInstance()
					.getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie();
			for (ProjetDeSaisie projet : projetDeSaisies) {
				// Only projects the current user may view (TypeAction.VISUALISER) are kept; all
				// others are dropped without notice.
				if (DroitsAccesUtil.isDroitsAccesProjetSaisie(
						UtilisateurCourant.getInstance(), projet, TypeAction.VISUALISER)) {
					// le projet doit etre visualisable en terme de droit
					projetsDeSaisies.add(projet);
				}
			}
		}
		return projetsDeSaisies;
	}

}
