/*
 * Collects the settings of a new entry project across four pages and turns them into a
 * ProjetDeSaisie in two stages. performFinish builds the object in memory from the page values,
 * optionally with copied path sections, and returns true. attachToModel, called afterwards, copies
 * any selected variables, hands the project to the project DAO and grants its creator view and
 * edit rights. The two import flags, set through their setters, decide whether each import step
 * runs, and ImportChemPage reads the variable flag to choose the next page.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;
import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportVariablesPage;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages.ImportChemPage;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages.ImportVarPage;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages.ProjetSaisiePage1;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages.ProjetSaisiePage2;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;

public class ProjetSaisieWizard extends Wizard implements IAttacheToModel {
	private boolean isImportChemChecked = false;
	private boolean isImportVarChecked = false;

	private static String wizardTitle = "Nouveau Projet de Saisie";

	private ProjetSaisiePage1 attributsPage1;
	private ProjetSaisiePage2 dispositfsPage;
	private ImportChemPage importChemPage;
	private ImportVarPage importVarPage;

	private Plateforme plateforme = null;

	/**
	 * Null until performFinish runs; the handler reads it to persist, select and validate the
	 * project.
	 */
	private ProjetDeSaisie newProjetSaisie;

	public ProjetDeSaisie getNewProjetSaisie() {
		return newProjetSaisie;
	}

	public ProjetSaisieWizard() {
		super();
		setHelpAvailable(false);
		setWindowTitle(wizardTitle);
	}

	/**
	 * Pages are added in the order attributes, path import, variable import, devices, and
	 * ImportChemPage overrides getNextPage to skip the variable page when its flag is off. The
	 * dialog shell is sized to 800 by 600 pixels.
	 */
	public void addPages() {
		attributsPage1 = new ProjetSaisiePage1("page1");
		dispositfsPage = new ProjetSaisiePage2("page2");
		importChemPage = new ImportChemPage();
		importVarPage = new ImportVarPage();
		addPage(attributsPage1);
		addPage(importChemPage);
		addPage(importVarPage);
		addPage(dispositfsPage);
		getShell().setSize(800, 600);
	}

	public Plateforme getPlateformeSelected() {
		return attributsPage1.getPlateformeSelected();
	}

	public boolean performFinish() {
		newProjetSaisie = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		newProjetSaisie.setPlateforme(attributsPage1.getPlateformeSelected());
		newProjetSaisie.setNom(attributsPage1.getNomProjet());
		newProjetSaisie.setCreateur(UtilisateurCourant.getInstance());

		// Matched ignoring case: "saisie" or "SAISIE" gives SAISIE, "spatialisation" gives
		// SPATIALISATION, and any other text falls through to CONTROLE. The value must not be
		// null.
		String typeProjet = attributsPage1.getTypeProjet();
		if (typeProjet.equalsIgnoreCase("saisie")) {
			newProjetSaisie.setTypeSaisie(TypeDeSaisie.SAISIE);
		} else if (typeProjet.equalsIgnoreCase("Spatialisation")) {
			newProjetSaisie.setTypeSaisie(TypeDeSaisie.SPATIALISATION);
		} else {
			newProjetSaisie.setTypeSaisie(TypeDeSaisie.CONTROLE);
		}
		newProjetSaisie.setDateCreation(new Date());
		newProjetSaisie.setCommentaire(attributsPage1.getCommentaire());
		newProjetSaisie.setEtat(ProjetDeSaisieEtat.EN_CREATION);

		// Each selected device is added both to the project and to the platform chosen on the
		// first page, so that platform must be non-null here.
		for (Object dipositif : dispositfsPage.getDipositifSelected()) {
			newProjetSaisie.getDispositifs().add((Dispositif) dipositif);
			newProjetSaisie.getPlateforme().getDispositifs().add((Dispositif) dipositif);
		}

		// The import is all or nothing: if any business object in any path belongs to a device
		// outside the project, canImport becomes false, while objects with no device pass. The
		// breaks stop the inner loops; the section loop keeps running, but canImport never turns
		// back to true.
		if(isImportChemChecked){
			List<SectionCheminement> sections = importChemPage.getSectionsCheminements();
			boolean canImport = true;
			for (SectionCheminement section : sections) {
				for (Cheminement chem : section.getCheminements()) {
					for (ObjetMetier obj : chem.getObjetsMetiers()) {
						Dispositif dispo = DispositifUtil.getDispositifFrom(obj);
						if(dispo != null && !newProjetSaisie.getDispositifs().contains(dispo)){
							canImport = false;
							break;
						}
					}
					if(!canImport){
						break;
					}
				}
			}
			if(!canImport){
				// The project is still created, only without path sections, and performFinish
				// still returns true.
				MessageDialog.openWarning(getShell(), "Import cheminement impossible", "Certains objets du cheminement ne sont pas contenus dans les dispositifs du projet. L'import du cheminement est annulé");
			}else{
				// copyAll gives the project its own copies, leaves the page's sections unchanged,
				// and keeps references between copied objects pointing at the copies.
				newProjetSaisie.getSectionCheminements().addAll(EcoreUtil.copyAll(importChemPage.getSectionsCheminements()));
			}
		}
		
		for (CodeEtat code : AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getCodeEtats()) {
			// Exact, case-sensitive titles; only library state codes with these two titles are
			// copied into the project.
			if ("Mort".equals(code.getIntitule())||"Donnée Manquante".equals(code.getIntitule())) {
				CodeEtat newCode = EcoreUtil.copy(code);
				newProjetSaisie.getCodesEtats().add(newCode);
			}
		}
		final IGestionUtilisateurDAO dao = AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO();
		// Copied, so the project holds its own rights objects rather than the ones held by the
		// DAO.
		newProjetSaisie.setDroitUtilisateurAuthentifie(EcoreUtil.copy(dao.getDroitUtilisateurAuthentifie()));
		newProjetSaisie.setDroitUtilisateurAutre(EcoreUtil.copy(dao.getDroitUtilisateurAutre()));

		return true;
	}
	
	/**
	 * Must follow performFinish, since it uses newProjetSaisie. Variables are copied only when the
	 * flag is set; the project is then added through the DAO before the creator is given
	 * VISUALISER and EDITER rights.
	 */
	public void attachToModel(Shell shell){
		if(isImportVarChecked){
			for (Variable variable : importVarPage.getSelectedVariables()) {
				VariableUtil.copyVariable(variable, newProjetSaisie);
			}
		}
		AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().ajouteProjet(newProjetSaisie);
		UtilisateurUtil.ajouteDroit(newProjetSaisie.getCreateur(), newProjetSaisie, TypeAction.VISUALISER);
		UtilisateurUtil.ajouteDroit(newProjetSaisie.getCreateur(), newProjetSaisie, TypeAction.EDITER);
	}

	public Plateforme getPlateforme() {
		return plateforme;
	}

	public void setPlateforme(Plateforme plateforme) {
		this.plateforme = plateforme;
	}

	public ProjetSaisiePage1 getAttributsPage1() {
		return attributsPage1;
	}

	public ImportChemPage getImportChemPage() {
		return importChemPage;
	}

	public AbstractImportVariablesPage getImportVarPage() {
		return importVarPage;
	}

	public ProjetSaisiePage2 getDispositfsPage() {
		return dispositfsPage;
	}

	public boolean isImportChemChecked() {
		return isImportChemChecked;
	}

	public void setImportChemChecked(boolean isImportChemCheck) {
		this.isImportChemChecked = isImportChemCheck;
	}

	public boolean isImportVarChecked() {
		return isImportVarChecked;
	}

	public void setImportVarChecked(boolean isImportVarCheck) {
		this.isImportVarChecked = isImportVarCheck;
	}
}
