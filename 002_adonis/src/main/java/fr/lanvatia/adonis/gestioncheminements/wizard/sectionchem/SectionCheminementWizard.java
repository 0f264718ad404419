/*
 * Builds a JFace wizard that creates or edits a section cheminement of a ProjetDeSaisie, or
 * imports one from a saisie or from another project. The constructors build every page up front,
 * and addPages shows page1 and the two import pages only when no existing section is being edited.
 * It reports progress to an optional monitor while it adds pages. setModeCreation sets which pages
 * count as complete for the chosen TypeCreation. performFinish changes nothing: attachToModel
 * writes the result into the project using page data and the lists given through setUtilisateurs
 * and setCheminements, then grants VISUALISER rights and moves the project from ACORRIGER back to
 * EN_CREATION.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.gestioncheminements.CheminementActivator;
import fr.lanvatia.adonis.gestioncheminements.factory.CheminementsCalculesFactory;
import fr.lanvatia.adonis.gestioncheminements.model.TypeCreation;
import fr.lanvatia.adonis.gestioncheminements.regles.ReglesMetier;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.ImportSaisieSectionPage;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.ImportSectionPage;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage1;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage2;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage3;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage4;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage5;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage6;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SectionCheminementWizard extends Wizard implements IAttacheToModel {

	private static final String TITLE = "Gestion cheminements";
	private static final String DIALOG_TITLE = "Echec de l'import de la section cheminements";
	/**
	 * These two messages are shown and logged by isImportValide when import rule 1 or rule 2
	 * fails.
	 */
	private static final String ERROR_REGLE1 = "La liste des dispositifs est diff\u00e9rente dans les deux projets de saisie !";
	private static final String ERROR_REGLE2 = "Un nouvel individu est apparu lors de l'import de la section cheminement !";
	
	/**
	 * Stays null until setModeCreation is called; while it is null, attachToModel only grants
	 * rights and adjusts the project state.
	 */
	private TypeCreation modeCreation;
	
	private SectionChemPage1 page1;
	private SectionChemPage2 page2;
	private SectionChemPage3 page3;
	private SectionChemPage4 page4;
	private SectionChemPage5 page5;
	private SectionChemPage6 page6;
	
	private ImportSectionPage importSectionPage;
	private ImportSaisieSectionPage importSaisieSectionPage;
	
	private ProjetDeSaisie projetSaisie;
	
	private List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();
	private List<Cheminement> cheminements;
	private List<ObjetMetier> individus;
	
	/**
	 * Result of attachToModel, read through getSectionsCheminement; stays null if an import is
	 * rejected or has no source.
	 */
	private SectionCheminement sectionsCheminement;
	/**
	 * A null value means creation; a non-null value means editing, which hides page1 and both
	 * import pages.
	 */
	private SectionCheminement sectionChemToModify;
	
	private IProgressMonitor monitor;

	public SectionCheminementWizard(ProjetDeSaisie projetSaisie) {
		init(projetSaisie, null);
	}

	public SectionCheminementWizard(ProjetDeSaisie projetSaisie, SectionCheminement sectionChem) {
		init(projetSaisie, sectionChem);
	}

	/**
	 * Pages 2 to 6 receive the section being edited (null when creating), so they can show its
	 * current values.
	 */
	private void init(ProjetDeSaisie pds, SectionCheminement sectionChem) {
		this.setWindowTitle(TITLE);
		page1 = new SectionChemPage1();
		page2 = new SectionChemPage2(sectionChem, pds.getPlateforme(), pds);
		// Union of the optional fields of all dispositifs, e.g. {A,B} and {B,C} give {A,B,C};
		// isPuSurfacique becomes true if at least one dispositif is surfacic.
		Set<ChampOptionnel> champsOptionnelsProjet = new HashSet<ChampOptionnel>();
		boolean isPuSurfacique = false;
		for (Dispositif dispo : pds.getDispositifs() ){
			champsOptionnelsProjet.addAll(dispo.getChampsOptionnels());
			if (dispo.isPuSurfacique()){
				isPuSurfacique = true;
			}
		}
		page3 = new SectionChemPage3(pds, champsOptionnelsProjet, isPuSurfacique);
		page4 = new SectionChemPage4(sectionChem, pds);
		page5 = new SectionChemPage5(sectionChem);
		page6 = new SectionChemPage6(sectionChem, pds.getPlateforme());
		importSectionPage = new ImportSectionPage(pds);
		importSaisieSectionPage = new ImportSaisieSectionPage(pds);
		projetSaisie = pds;
		sectionChemToModify = sectionChem;
	}


	@Override
	public void addPages() {
		// With a monitor, each of the four steps reports 10 units, 40 in total.
		if (monitor != null){
			monitor.worked(10);
		}
		
		if (sectionChemToModify == null){
			addPage(page1);
			addPage(importSaisieSectionPage);
		}
		
		addPage(page2);
		// page2 gets the monitor, which may still be null if setMonitor was not called first.
		page2.setMonitor(monitor);
		if (monitor != null){
			monitor.worked(10);
			// Pumps pending UI events so the progress display repaints while the pages are built.
			readAndDispatch();
		}
		addPage(page3);
		addPage(page4);
		
		if (monitor != null){
			monitor.worked(10);
			readAndDispatch();
		}
		
		addPage(page5);
		addPage(page6);
		
		// The section-import page goes last and, like page1, only when creating.
		if (sectionChemToModify == null){
			addPage(importSectionPage);
		}
		
		if (monitor != null){
			monitor.worked(10);
			readAndDispatch();
		}

	}

	@Override
	public boolean performFinish() {
		return true;
	}
	
	/**
	 * Dispatches queued events until none remain; it must run on the UI thread, since
	 * Display.getCurrent() returns null on any other thread.
	 */
	private static void readAndDispatch(){
		while(Display.getCurrent().readAndDispatch()) {}
	}

	public void setModeCreation(TypeCreation type) {
		modeCreation = type;
		setPageMode();
	}

	/**
	 * Trace for ImportSectionChem: setPages(false) marks pages 2 to 6 complete, importSectionPage
	 * incomplete and importSaisieSectionPage complete, and the two lines below set the same values
	 * again; SensDeplacement leaves only pages 2 to 6 incomplete.
	 */
	private void setPageMode() {
		if (modeCreation == TypeCreation.SensDeplacement) {
			setPages(true);
		} else {
			setPages(false);
			importSectionPage.setPageComplete(modeCreation != TypeCreation.ImportSectionChem);
			importSaisieSectionPage.setPageComplete(modeCreation != TypeCreation.ImportDepuisSaisie);
		}
	}

	/**
	 * A true value means manual entry: both import pages are complete and pages 2 to 6 must be
	 * filled in; a false value does the reverse, except for the import page of the current mode.
	 */
	private void setPages(boolean b) {
		importSectionPage.setPageComplete(b);
		importSaisieSectionPage.setPageComplete(b);
		if (b == false) {
			if (modeCreation == TypeCreation.ImportSectionChem) {
				importSaisieSectionPage.setPageComplete(!b);
			} else if (modeCreation == TypeCreation.ImportDepuisSaisie) {
				importSectionPage.setPageComplete(!b);
			}
		}
		page2.setPageComplete(!b);
		page3.setPageComplete(!b);
		page4.setPageComplete(!b);
		page5.setPageComplete(!b);
		page6.setPageComplete(!b);
	}

	public SectionChemPage1 getPage1() {
		return page1;
	}

	public SectionChemPage2 getPage2() {
		return page2;
	}

	public SectionChemPage3 getPage3() {
		return page3;
	}

	public SectionChemPage4 getPage4() {
		return page4;
	}

	public SectionChemPage5 getPage5() {
		return page5;
	}

	public SectionChemPage6 getPage6() {
		return page6;
	}

	public ImportSaisieSectionPage getImportSaisieSectionPage() {
		return importSaisieSectionPage;
	}

	public ImportSectionPage getImportSectionPage() {
		return importSectionPage;
	}

	public List<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}

	public void setUtilisateurs(List<Utilisateur> utilisateurs) {
		this.utilisateurs = utilisateurs;
	}

	public void setCheminements(List<Cheminement> cheminements) {
		this.cheminements = cheminements;
	}

	public List<ObjetMetier> getIndividus() {
		return individus;
	}

	public void setIndividus(List<ObjetMetier> individus) {
		this.individus = individus;
	}

	public SectionCheminement getSectionsCheminement() {
		return sectionsCheminement;
	}
	
	@Override
	public void attachToModel(Shell shell) {
		// Manual creation and import from a saisie share one path that fills the section from the
		// wizard pages.
		if (modeCreation == TypeCreation.SensDeplacement || modeCreation == TypeCreation.ImportDepuisSaisie) {
			if (sectionChemToModify == null){
				// Cas de la création depuis zéro ou depuis une saisie existante
				
				if (modeCreation == TypeCreation.ImportDepuisSaisie){
					Saisie source = importSaisieSectionPage.getSaisieSource();
					// A null source skips the rule checks, so the section is still created.
					if (source != null && !isImportValide(projetSaisie, source.getProjetDeSaisie())){
						return;
					}
				}
				
				// Creation de la section de cheminements
				SectionCheminement sectionChem = CheminementFactory.eINSTANCE.createSectionCheminement();
				setSectionCheminement(sectionChem);
				// The new section is added to the project after setSectionCheminement filled it,
				// so it is not counted among the other sections whose users are merged.
				projetSaisie.getSectionCheminements().add(sectionChem);
				validerSectionChem(sectionChem);
				sectionsCheminement = sectionChem;
			} else {
				// Cas de la modification d'une section cheminement
				setSectionCheminement(sectionChemToModify);
				validerSectionChem(sectionChemToModify);
				sectionsCheminement = sectionChemToModify;
			}
		} else if (modeCreation == TypeCreation.ImportSectionChem) {
			// Copie depuis une autre section de cheminements
			
			SectionCheminement sectionImport = null;
			ProjetDeSaisie pdsSource = null;
			// Never reassigned, so the imported section is always deep-copied with EcoreUtil.copy
			// and the source project keeps its own instance.
			boolean copy = true;
			
			sectionImport = importSectionPage.getSectionChem();
			pdsSource = importSectionPage.getProjetSaisieSource();
			
			// Validation de l'import
			if (pdsSource != null){
				if (isImportValide(projetSaisie, pdsSource)){
					if (sectionImport != null){
						if (copy){
							sectionsCheminement = EcoreUtil.copy(sectionImport);
						} else {
							sectionsCheminement = sectionImport;
						}
						projetSaisie.getSectionCheminements().add(sectionsCheminement);
						
						// Mise à jour des expérimentateurs du projet de saisie en cours
						for (SectionCheminement section : projetSaisie.getSectionCheminements()){
							for (CheminementCalcule chemCalc : section.getCheminementCalcules()){
								if (!projetSaisie.getExperimentateurs().contains(chemCalc.getUtilisateur())){
									projetSaisie.getExperimentateurs().add(chemCalc.getUtilisateur());
								}
							}
						}
					}
				}
			}
		}
		
		// Runs in every mode, even after a rejected import, giving each user of every calculated
		// path in the project VISUALISER rights.
		for (SectionCheminement section : projetSaisie.getSectionCheminements()){
			for (CheminementCalcule chemCalc : section.getCheminementCalcules()){
				UtilisateurUtil.ajouteDroit(chemCalc.getUtilisateur(), projetSaisie, TypeAction.VISUALISER);
			}
		}

		// Any change made through the wizard sends a project marked ACORRIGER back to EN_CREATION.
		if (projetSaisie.getEtat() == ProjetDeSaisieEtat.ACORRIGER) {
			projetSaisie.setEtat(ProjetDeSaisieEtat.EN_CREATION);
		}
	}

	/**
	 * Only manual creation takes the name entered on page2; both import modes use a fixed name,
	 * while the level always comes from page2.
	 */
	private void setSectionCheminement(SectionCheminement sectionChem) {
		if (modeCreation == TypeCreation.SensDeplacement){
			sectionChem.setName(page2.getNomSectionChem());
		} else {
			sectionChem.setName("CheminImportSaisie");
		}
		sectionChem.setNiveau(page2.getNiveauRoot());
		// Replaces the section's cheminements with the wizard's list, which must be set through
		// setCheminements first.
		sectionChem.getCheminements().clear();
		sectionChem.getCheminements().addAll(cheminements);
		updateCheminementsCalcules(sectionChem);
		// Experimentateurs are rebuilt in order without duplicates: wizard users [U1] plus other
		// sections' users [U1,U2] give [U1,U2].
		projetSaisie.getExperimentateurs().clear();
		List<Utilisateur> usersToAdd = new ArrayList<Utilisateur>();
		usersToAdd.addAll(utilisateurs);
		
		// Ajout des utilisateurs existants dans les autres sections de cheminements
		for (SectionCheminement sc : projetSaisie.getSectionCheminements()) {
			List<Utilisateur> utilisateurs = CheminementUtil.getExperimentateurs(sc);
			for (Utilisateur user : utilisateurs){
				if (!usersToAdd.contains(user)){
					usersToAdd.add(user);
				}
			}
		}
		
		projetSaisie.getExperimentateurs().addAll(usersToAdd);
	}

	public List<Cheminement> getCheminements() {
		return cheminements;
	}

	@SuppressWarnings("unchecked")
	private void updateCheminementsCalcules(SectionCheminement sectionChem) {
		// Maps each user to the objects checked for them on page6; a null or empty map leaves the
		// section's existing calculated paths unchanged.
		HashMap<Utilisateur, List<Object>> map = page6.getMapUserCheckedObjets();
		if (map == null || map.size() <= 0) {
			// TODO : traiter le cas où il n'y a pas de
			// cheminements calculés
		} else {
			// The union over all users goes to the factory, which returns those objects in travel
			// order once, so every user's list can be sorted against it.
			Set<ObjetMetier> objetsAParcourir = new HashSet<ObjetMetier>();
			for (Utilisateur user : map.keySet()) {
				for (Object obj : map.get(user)) {
					if (obj instanceof Individu || obj instanceof PuSurfacique){
						objetsAParcourir.add((ObjetMetier) obj);
					}
				}
			}

			CheminementsCalculesFactory cheminementsCalculesFactory = new CheminementsCalculesFactory(
					projetSaisie, sectionChem, objetsAParcourir);
			
			// Liste des objets métiers sur lesquels réaliser des
			// cheminements calculés triés selon l'ordre de déplacement
			// des cheminements, ceci dans le but d'être réutilisé pour chaque utilisateur
			List<ObjetMetier> sortedIndividus = cheminementsCalculesFactory.getCheminementsCalculesIndividus();
			// Calculated paths are rebuilt: one per user in the map, named after the user, with
			// the trigger chosen on page4.
			sectionChem.getCheminementCalcules().clear();
			for (Utilisateur user : map.keySet()) {
				List<ObjetMetier> inds = new ArrayList<ObjetMetier>();
				for (Object obj : map.get(user)) {
					if (obj instanceof Individu || obj instanceof PuSurfacique){
						inds.add((ObjetMetier) obj);					
					}
				}
				
				// Keeps only Individu and PuSurfacique objects, in factory order, e.g. template
				// [I3,I1,I2] and checked [I1,I3] give [I3,I1].
				List<ObjetMetier> indsSorted = sort(inds, sortedIndividus);
				CheminementCalcule chemCalcule = CheminementFactory.eINSTANCE
						.createCheminementCalcule();
				chemCalcule.setUtilisateur(user);
				chemCalcule.setNom(user.getNom());
				chemCalcule.setDeclenchement(page4.getDeclenchement());
				chemCalcule.getObjets().addAll(indsSorted);
				
				sectionChem.getCheminementCalcules().add(chemCalcule);
			}
		}
	}
	
	/**
	 * Walks the template and keeps the elements found in indsToSort, so the result follows
	 * template order; elements missing from the template are dropped, and each contains call scans
	 * the whole list.
	 */
	private List<ObjetMetier> sort(List<ObjetMetier> indsToSort, List<ObjetMetier> indsTemplate){		
		List<ObjetMetier> sortedList = new ArrayList<ObjetMetier>();
		for (ObjetMetier ind : indsTemplate){
			if (indsToSort.contains(ind)){
				sortedList.add(ind);
			}
		}
		return sortedList;
	}

	/**
	 * Shows only an information dialog, with creation or modification wording chosen by
	 * sectionChemToModify; a null section shows nothing.
	 */
	private void validerSectionChem(SectionCheminement sectionChem) {
		if (sectionChem != null) { 
			String title = "";
			String desc = "";
			if (sectionChemToModify == null){
				title = "Création section cheminement";
				desc = "La nouvelle section cheminement a été créée avec succès.";
			} else {
				title = "Modification section cheminement";
				desc = "La section cheminement a été modifiée avec succès.";
			}
			MessageDialog.openInformation(getShell(), title, desc);
		}
	}
	

	/**
	 * Méthode de contrôle de l'import
	 */
	private boolean isImportValide(ProjetDeSaisie currentProjetSaisie,
			ProjetDeSaisie projetSaisieSource) {
		String error = "";
		boolean importValide = false;

		// Règle 1
		if (ReglesMetier.compareDispositifs(currentProjetSaisie, projetSaisieSource)){
			// Règle 2
			ObjetMetier newInd = ReglesMetier.getNewIndividu(currentProjetSaisie, projetSaisieSource);
			if (newInd == null){
				importValide = true;
			} else {
				error = ERROR_REGLE2;
				CheminementActivator.getLogger().logInfo(error);
				MessageDialog.openError(getShell(), DIALOG_TITLE + " \"" + newInd.getX() + "-" + newInd.getY() + "\"", error);
			}			
		} else {
			error = ERROR_REGLE1;
			CheminementActivator.getLogger().logInfo(error);
			MessageDialog.openError(getShell(), DIALOG_TITLE, error);
		}

		return importValide;
	}

	/**
	 * The monitor must be set before addPages runs for page2 and the progress steps to use it.
	 */
	public void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}
}
