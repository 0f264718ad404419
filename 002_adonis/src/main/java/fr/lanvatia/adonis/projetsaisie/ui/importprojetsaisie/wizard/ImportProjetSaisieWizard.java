package fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportCheminementsPage;
import fr.lanvatia.adonis.projetsaisie.ui.abstarct.AbstractImportVariablesPage;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages.DetailsImportPage;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages.ImportCheminementsPage;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages.ImportVariablesPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that imports cheminement sections and/or variables into a projet de saisie. The detail
 * page sets the two flags; performFinish reads the chosen pages only for the flags that are set.
 */
public class ImportProjetSaisieWizard extends Wizard {
	public static final String TITLE = "import d'un projet de saisie (sections variables/cheminements)";
	private DetailsImportPage detailsPage;
	private ImportCheminementsPage importCheminementsPage;
	private ImportVariablesPage importVariablesPage;
	/* Variable qui permet de savoir si on importe la section cheminement */
	private boolean isImportChemChecked = false;
	/* Variable qui permet de savoir si on importe la section var */
	private boolean isImportVarChecked = false;
	/* Projet de saisie sur lequel on importe. */
	private ProjetDeSaisie projetSaisie;
	/* Liste des sections cheminements importé. */
	private List<SectionCheminement> sectionsCheminements = new ArrayList<SectionCheminement>();
	/* Liste des variable importé. */
	private List<Variable> variables = new ArrayList<Variable>();

	/**
	 * The argument may be null; DetailsImportPage then offers every projet de saisie in the combo
	 * instead of locking it to this one.
	 */
	public ImportProjetSaisieWizard(ProjetDeSaisie projetDeSaisie) {
		/** Titre du wizzard */
		setWindowTitle(TITLE);
		/** Page d'initialisation de l'import */
		detailsPage = new DetailsImportPage(projetDeSaisie);
		/** Page d'import des cheminements */
		importCheminementsPage = new ImportCheminementsPage();
		/** Page d'import des variables */
		importVariablesPage = new ImportVariablesPage();
	}

	public void addPages() {
		/** On ajoute les différentes page du wizzard */
		addPage(detailsPage);
		addPage(importCheminementsPage);
		addPage(importVariablesPage);
	}

	/**
	 * Lists for an unchecked section keep their previous value, empty by default, so callers get
	 * an empty list rather than null. Always returns true; there is no validation here beyond page
	 * completeness.
	 */
	public boolean performFinish() {
		/* On enregistre le projetSaisie choisi par l'utilisateur */
		this.projetSaisie = detailsPage.getProjetDeSaisie();
		/* On enregistre si la section cheminement est choisi par l'utilisateur */
		if (isImportChemChecked) {
			/* On récupère les sections cheminements choisi par l'utilisateur. */
			sectionsCheminements = importCheminementsPage.getSectionsCheminements();
		}
		/* On enregistre si la section variables est choisi par l'utilisateur */
		if (isImportVarChecked) {
			/* On récupère les variables choisi par l'utilisateur. */
			variables = importVariablesPage.getSelectedVariables();
		}
		return true;
	}

	public DetailsImportPage getProjetSaisiePage() {
		return detailsPage;
	}

	public List<SectionCheminement> getSectionCheminements() {
		return sectionsCheminements;
	}

	public List<Variable> getVariables() {
		return variables;
	}

	public ProjetDeSaisie getProjetSaisie() {
		return projetSaisie;
	}

	/**
	 * Also called by DetailsImportPage.validatePage so that later pages can read the projet before
	 * finish.
	 */
	public void setProjetSaisie(ProjetDeSaisie projetSaisie) {
		this.projetSaisie = projetSaisie;
	}

	public boolean isImportChemChecked() {
		return isImportChemChecked;
	}

	public void setImportChemChecked(boolean importChemChecked) {
		this.isImportChemChecked = importChemChecked;
	}

	public boolean isImportVarChecked() {
		return isImportVarChecked;
	}

	public void setImportVarChecked(boolean importVarChecked) {
		this.isImportVarChecked = importVarChecked;
	}

	/**
	 * Typed as the abstract page because ImportCheminementsPage and ImportVariablesPage call it
	 * through the wizard to chain navigation.
	 */
	public AbstractImportCheminementsPage getImportCheminementsPage() {
		return importCheminementsPage;
	}

	public AbstractImportVariablesPage getImportVariablesPage() {
		return importVariablesPage;
	}

}
