/*
 * JFace wizard that creates or edits a Variable in one of three modes, each adding a VariablePage
 * plus, for semi-automatic and generator modes, a dedicated page. It holds the state its pages
 * read back through getters: the edited variable, the variables to compare, the frame size and the
 * material. addPages builds the pages and derives CSV mode from the material's driver.
 * performFinish creates the variable if needed, then copies every page's input into it. nomsUnique
 * checks name collisions against the compared list and, optionally, the site library.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class VariableWizard extends Wizard {
	/**
	 * The mode decides which pages addPages creates and which Variable subtype performFinish
	 * instantiates.
	 */
	public enum ModeWizard {Manuelle, SemiAuto, Generatrice};
	private final ModeWizard mode;
	private Variable variable;	
	private Materiel materiel;
	/**
	 * Not null after construction, because the constructor replaces a null argument with an empty
	 * list. The pages use it for uniqueness and overlap checks.
	 */
	private List<Variable> variablesToCompare;
	private VariablePage variablePage;
	private SemiAutoPage semiAutoPage;
	private GeneratricePage generatricePage;
	private String titleText = "";
	private boolean bibliothequeEnabled = false;
	private boolean saveInBiblio = false; 
	private TypeUniteParcours typeUniteParcours = null;
	private ProjetDeSaisie projetDeSaisie = null;
	private int niveauGeneratrice = 1;
	/**
	 * Read by SemiAutoPage.initialize as the spinner maximum, so it must be set before that page's
	 * control is created. When it is 0, the page leaves the size field blank.
	 */
	private int tailleTrame;
	private boolean variableGeneree;
	
	// **
	// Constructeur 1
	// **
	public VariableWizard(ModeWizard mode, String title, Materiel materiel, List<Variable> varsToCompare){
		
		// Delegates with no project, no existing variable and the library disabled. materiel is
		// assigned afterwards because the other constructor derives it only from an existing
		// semi-automatic variable.
		this(mode, title, null, null, varsToCompare, false);
		this.materiel = materiel;
		
	}
	
	// **
	// Constructeur 2
	// **
	public VariableWizard(ModeWizard mode, String title, ProjetDeSaisie pds, Variable var, List<Variable> varsToCompare, boolean bibliotheque){		
		this.setWindowTitle("Gestion de Variable");
		this.mode = mode;
		this.variable = var;
		bibliothequeEnabled = bibliotheque;
		projetDeSaisie = pds;
		
		// Gestion du texte localement propre à chaque page selon l'élément qui appelle le menu Wizard propre à l'ajout des variables
		if(title != null)
			titleText = title;
		
		// Gestion des variables à comparer pour les controles dans les pages
		if(varsToCompare == null)
			variablesToCompare = new ArrayList<Variable>();
		else
			variablesToCompare = varsToCompare;
		
		
		// Editing a semi-automatic variable reuses its material, which lets addPages detect CSV
		// mode from that material's driver.
		if(variable != null && variable instanceof VariableSemiAuto)
			materiel = ((VariableSemiAuto)variable).getMateriel();

	}

	@Override
	public void addPages() {		
		switch (mode) {
		case Manuelle:
			variablePage = new VariablePage(titleText);
			this.addPage(variablePage);
			break;

		case SemiAuto:
			// CSV mode applies only when the material has a driver whose separator is non-null and
			// non-empty. It is set before addPage so that SemiAutoPage.createControl sees it.
			boolean modeSeparateurCsv = false;
			variablePage = new VariablePage(titleText);
			this.addPage(variablePage);
			semiAutoPage = new SemiAutoPage(titleText);
			if(materiel != null){
				Driver driver = materiel.getDriver();
				if(driver != null){
					String csv = driver.getSeparateurCsv();
					if(csv != null && !csv.isEmpty())
						modeSeparateurCsv = true;
				}
			}
			semiAutoPage.setCsvSeparator(modeSeparateurCsv);
			this.addPage(semiAutoPage);
			break;
			
		case Generatrice:
			variablePage = new VariablePage(titleText);
			this.addPage(variablePage);
			generatricePage = new GeneratricePage(titleText);
			// The generator page starts incomplete, so Finish stays disabled until that page marks
			// itself complete.
			generatricePage.setPageComplete(false);
			this.addPage(generatricePage);
			break;

		default:
			break;
		}
		
	}	
	

	@Override
	public boolean performFinish() {
		// Si c'est une nouvelle variable, on la créée
		if(variable == null){
			switch (mode) {
			case Manuelle:
				variable = VariablesFactory.eINSTANCE.createVariable();
				if(variablePage.getValeurDefaut() != null && variablePage.getValeurDefaut() instanceof Boolean){
					variable.setValeurDefaut((Boolean)variablePage.getValeurDefaut());
				}
				break;
			case SemiAuto:
				variable = VariablesFactory.eINSTANCE.createVariableSemiAuto();
				break;
			case Generatrice:
				variable = VariablesFactory.eINSTANCE.createVariableGeneratrice();
				break;

			default:
				break;
			}
			
			variable.setDateCreation(new Date());
		}
		
		// Récupération des informations saisies
		if(variable != null && variablePage != null){
			variable.setNom(variablePage.getNom());
			variable.setNomCourt(variablePage.getNomCourt());
			variable.setTypeVariable(variablePage.getType());
			variable.setUniteParcoursType(variablePage.getUniteParcours());
			variable.setUnite(variablePage.getUnite());
			variable.setFormat(variablePage.getFormat());
			variable.setNbRepetitionSaisies(variablePage.getNbRepetitions());
			variable.getMotsCles().clear();
			for(String mc : variablePage.getMotsCles()){
				variable.getMotsCles().add(mc);
			}
			variable.setSaisieObligatoire(variablePage.getSaisieObligatoire());
			variable.setCommentaire(variablePage.getCommentaire());
			if(mode == ModeWizard.Manuelle && variablePage.getValeurDefaut() instanceof Boolean){
				variable.setValeurDefaut((Boolean)variablePage.getValeurDefaut());
			}
			variable.setDateDerniereModification(new Date());
			variable.setActive(true);
			variable.setHorodatage(true);
			variable.setActive(true);
			
			// Positions come from SemiAutoPage; in CSV mode debut and fin receive the same index.
			if(variable instanceof VariableSemiAuto && semiAutoPage != null){
				((VariableSemiAuto)variable).setDebut(semiAutoPage.getDebut());
				((VariableSemiAuto)variable).setFin(semiAutoPage.getFin());
				if(materiel != null)
					((VariableSemiAuto)variable).setMateriel(materiel);
			}
			
			if(variable instanceof VariableGeneratrice){
				
				// récupération des sous-générations
				VariableGeneratrice vargen = (VariableGeneratrice)variable;
				
				if(generatricePage != null){					
					vargen.setNomGenere(generatricePage.getNomVar());
					vargen.setExtension(generatricePage.getExtension());
					vargen.setParcours(generatricePage.getParcours());
					vargen.setDenombrementParIncrement(generatricePage.isDenombrementParIncrement());
					vargen.getVariablesGenerees().clear();
					vargen.getVariablesGenerees().addAll(generatricePage.getVariablesGenerees());
				}
				
				// Affectation de l'unité de type parcours de chaque génératrice à toutes ses générées
				List<VariableGeneratrice> vgens = new ArrayList<VariableGeneratrice>();
				vgens.add(vargen);
				VariableGeneratrice vgen;
				
				while(vgens.size() > 0){
					vgen = vgens.remove(0);
					for(Variable v : vgen.getVariablesGenerees()){
						v.setUniteParcoursType(vgen.getUniteParcoursType());
						if(v instanceof VariableGeneratrice)
							vgens.add((VariableGeneratrice)v);
					}
				}
			}
			
			// Copied only on a successful finish, so callers should read saveInBiblio() after
			// performFinish returns true.
			this.saveInBiblio = variablePage.getSaveInBiblio();
			// Retour positif
			return true;
		}		
		
		// Retour neutre
		return false;
	}
	
	/**
	 * The edited variable is excluded by identity. In the compared list, a match on either the
	 * name or the short name rejects. In the site library, only a match on both rejects, and the
	 * library is fetched through the DAO factory only when the save-in-library option is checked.
	 * variablePage must exist, so addPages must have run first.
	 */
	public boolean nomsUnique(final String nom, final String nomCourt){
		
		for(Variable var : variablesToCompare) {
			if(var != variable && (var.getNom().equals(nom) || var.getNomCourt().equals(nomCourt))) {
				return false;
			}
		}
		
		if(variablePage.getSaveInBiblio()){
			
			Bibliotheque bib = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
			for(Variable var : bib.getVariables()) {
				if(var != variable && (var.getNom().equals(nom) && var.getNomCourt().equals(nomCourt))) {
					return false;
				}
			}
		}
		return true;
	}
	
	// Getters
	public ModeWizard getMode() {
		return mode;
	}

	public Variable getVariable() {
		return variable;
	}	

	public List<Variable> getVariablesToCompare() {
		return variablesToCompare;
	}
	
	public String getTitleText(){
		return titleText;
	}
	
	public boolean isBibliothequeEnabled(){
		return bibliothequeEnabled;
	}
	
	public boolean saveInBiblio(){
		return saveInBiblio;
	}

	public VariablePage getVariablePage() {
		return variablePage;
	}

	public SemiAutoPage getSemiAutoPage() {
		return semiAutoPage;
	}
	
	public GeneratricePage getGeneratricePage() {
		return generatricePage;
	}
	
	// Getters / Setters
	public void setUniteParcours(TypeUniteParcours type){
		this.typeUniteParcours = type;
	}
	
	public TypeUniteParcours getUniteParcours(){
		return this.typeUniteParcours;
	}
	
	public ProjetDeSaisie getProjetDeSaisie(){
		return this.projetDeSaisie;
	}

	public int getNiveauGeneratrice() {
		return niveauGeneratrice;
	}

	public void setNiveauGeneratrice(int niveauGeneratrice) {
		this.niveauGeneratrice = niveauGeneratrice;
	}

	public int getTailleTrame() {
		return tailleTrame;
	}

	public void setTailleTrame(int tailleTrame) {
		this.tailleTrame = tailleTrame;
	}
	
	public boolean isVariableGeneree() {
		return variableGeneree;
	}
	
	public void setVariableGeneree(boolean variableGeneree) {
		this.variableGeneree = variableGeneree;
	}
}
