/*
 * Imports a route file and turns it into a route section for one user. On finish, the generic CSV
 * import parses the file first, so that its builder holds the individuals or surface units that
 * were visited, in traversal order. The wizard then reads the project and user chosen on the
 * details page and compares the visited list with every individual or surface unit in the project,
 * matching on X and Y. If any were not visited, it asks whether to save anyway. It then builds one
 * route and one computed route for the user, which callers read through the getters after finish.
 */
package fr.lanvatia.adonis.importcheminement.wizard;

import fr.lanvatia.adonis.gestioncheminements.factory.CheminementsCalculesFactory;
import fr.lanvatia.adonis.importcheminement.ImportCheminementActivator;
import fr.lanvatia.adonis.importcheminement.builder.CreationCheminementImportImpl;
import fr.lanvatia.adonis.importcheminement.regles.ReglesMetier;
import fr.lanvatia.adonis.importcheminement.wizard.pages.ImportFichierPage;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard permettant d'importer un fichier cheminement.
 * 
 */
public class ImportCheminementWizard extends ImportWizard {

	/** la page de details */
	private ImportFichierPage detailsPage;
	/** Les individus (et/ou PRFIDs avec le cas de pucesEnSurface) (en suivant l'ordre de traversee) */
	private List<ObjetMetier> indivusPuSurfaciqueParcourus = new ArrayList<ObjetMetier>();
	/** La section du cheminement */
	private SectionCheminement sectionCheminement;
	/** Le projeSaisie */
	private ProjetDeSaisie projetSaisie;
	/** l'utilisateur courant */
	private Utilisateur utilisateur;

	/** Titre de la fenetre */
	private static final String WIZARD_TITLE = "Import d'un fichier Cheminement";

	public ImportCheminementWizard(SetColonnesRef listColonneReferences, ICreationObjetImport creationObjetImport,
		List<WizardPage> pageBefore, List<WizardPage> pageAfter) {
		super(listColonneReferences, creationObjetImport, pageBefore, pageAfter);
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle(WIZARD_TITLE);
		// The first page before the import pages must be the ImportFichierPage, because
		// performFinish reads the project and user from it; otherwise this cast fails.
		this.detailsPage = (ImportFichierPage) pageBefore.get(0);
	}

	/**
	 * No extra pages are given here, so the details page field stays unset.
	 */
	public ImportCheminementWizard(SetColonnesRef listColonneReferences, ICreationObjetImport creationObjetImport) {
		super(listColonneReferences, creationObjetImport, null, null);
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle(WIZARD_TITLE);
	}

	/**
	 * Null until performFinish has copied the user from the details page.
	 */
	public Utilisateur getUser() {
		return this.utilisateur;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Stays true when the file cannot be read, since that error is handled inside the
		// runnable; only failures reported by run make the wizard return false.
		boolean performOk = true;
		final ImportCsv importCsv = getImportCsv();
		final CreationCheminementImportImpl builder = (CreationCheminementImportImpl) importCsv.getCreationObjetImport();
		try {
			// With fork set to false the work runs on the UI thread, which is why the dialogs
			// below can be opened directly on the wizard shell; cancel is disabled.
			this.getContainer().run(false, false, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					try {
						importCsv.parseFichier(false, monitor);
						ImportCheminementWizard.this.projetSaisie = ImportCheminementWizard.this.detailsPage.getProjetSaisie();
						ImportCheminementWizard.this.utilisateur = ImportCheminementWizard.this.detailsPage.getUser();
						// Reading the builder is only meaningful after parseFichier, since parsing
						// is what fills its visited list.
						ImportCheminementWizard.this.indivusPuSurfaciqueParcourus = builder.getIndividusParcourusSorted();
						// On checke s'il reste des individus non parcourus.
						List<ObjetMetier> individuNonParcourus;
						// Example: project units at (1,1), (1,2) and (2,1) with visited (1,1) and
						// (2,1) gives one unvisited unit, (1,2), so the question is asked; only
						// coordinates are compared.
						individuNonParcourus = ReglesMetier.getIndividusNonParcourus(ImportCheminementWizard.this.projetSaisie,
							ImportCheminementWizard.this.indivusPuSurfaciqueParcourus);
						boolean res = true; // true par defaut;
						if ((individuNonParcourus != null) && (individuNonParcourus.size() > 0)) {
							String title = "Présence d'individus non parcourus";
							String message = "Il reste des individus non parcourus suite à la lecture du fichier à importer. \n"
								+ "Voulez-vous tout de même enregistrer le cheminement ?";
							// Answering no skips createCheminement, so the section stays null
							// while performFinish still returns true.
							res = MessageDialog.openQuestion(getShell(), title, message);
						}
						if (res) {
							createCheminement();
						}
					} catch (IOException e) {
						// A read error is logged and shown, no section is built, and the wizard
						// still finishes.
						ImportCheminementActivator.getLogger().logError(e);
						String titleErr = "Erreur lors de l'import";
						String messageErr = "Une erreur est survenue lors du traitement du fichier";

						MessageDialog msgDial = new MessageDialog(getShell(), titleErr, null, messageErr, MessageDialog.ERROR,
							new String[]{"OK"}, 0);
						msgDial.open();
					}
				}
			});
		} catch (InvocationTargetException e) {
			// Any other exception thrown from the runnable reaches here wrapped by run.
			ImportCheminementActivator.getLogger().logError(e);
			performOk = false;
		} catch (InterruptedException e) {
			ImportCheminementActivator.getLogger().logError(e);
			performOk = false;
		}
		return performOk;
	}

	/**
	 * Cree la section de cheminement a partir des individus parcourus et calcule son cheminement pour l'utilisateur.
	 */
	private void createCheminement() {
		// Initialise un cheminement
		final Cheminement cheminement = CheminementFactory.eINSTANCE.createCheminement();
		cheminement.setNiveau(TypeUniteParcours.INDIVIDU);
		cheminement.setSensDeplacement(SensDeplacement.FICHIER_PREDEFINI);
		cheminement.setSensDepart(SensDepart.AUCUN);
		cheminement.setPointDepart(PointDepart.AUCUN);
		// The route keeps the traversal order of the imported file.
		cheminement.getObjetsMetiers().addAll(this.indivusPuSurfaciqueParcourus);
		this.sectionCheminement = CheminementFactory.eINSTANCE.createSectionCheminement();
		this.sectionCheminement.setName("Cheminement [import]");
		// The section is placed at the level of the project's platform.
		this.sectionCheminement.setNiveau(this.projetSaisie.getPlateforme());
		this.sectionCheminement.getCheminements().add(cheminement);
		// Calcul les cheminements calcules
		final CheminementsCalculesFactory cheminementsCalculesFactory = new CheminementsCalculesFactory(this.projetSaisie,
			this.sectionCheminement);
		// The calculator needs the route already attached to the section, so this call must follow
		// the add above.
		final List<ObjetMetier> sortedIndividus = cheminementsCalculesFactory.getCheminementsCalculesIndividus();
		// Clearing first leaves the section with exactly one computed route, the one for this
		// user.
		this.sectionCheminement.getCheminementCalcules().clear(); // on efface les cheminements calcules existants
		final CheminementCalcule chemCalcule = CheminementFactory.eINSTANCE.createCheminementCalcule();
		chemCalcule.setUtilisateur(this.utilisateur);
		// Needs a selected user; the details page only allows finishing once both a user and a
		// project are chosen.
		chemCalcule.setNom(this.utilisateur.getNom());
		chemCalcule.getObjets().addAll(sortedIndividus);
		this.sectionCheminement.getCheminementCalcules().add(chemCalcule);
	}

	/**
	 * Null until an import has been confirmed and built.
	 */
	public SectionCheminement getSectionCheminement() {
		return this.sectionCheminement;
	}

	public ProjetDeSaisie getProjetSaisie() {
		return this.projetSaisie;
	}
}
