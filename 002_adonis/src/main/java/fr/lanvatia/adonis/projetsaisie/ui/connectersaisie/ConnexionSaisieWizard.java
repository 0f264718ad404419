/*
 * Wizard that lets the user choose which variables of a ProjetDeSaisie to connect and, when the
 * project has variables, how imported variables map onto project variables. The connection page
 * always comes first, and the preloading page is added only for a non-empty project. On finish the
 * page selections are read into two result fields, then miseAjourModel rewrites the project: it
 * replaces its connected variables, drops tests that rely on a saisie-bound variable that is no
 * longer selected, and rebuilds links from the associations.
 */
package fr.lanvatia.adonis.projetsaisie.ui.connectersaisie;

import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.projetsaisie.ui.connectersaisie.ConnexionSaisiePagePrechargement.VariableAssociation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class ConnexionSaisieWizard extends Wizard{

	private static final String TITRE ="Gestion des saisies connect\ufffdes";
	
	private ConnexionSaisiePageConnexion pageConnexion;
	private ConnexionSaisiePagePrechargement pagePrechargement;
	private final ProjetDeSaisie projet;
	private final Collection<Variable> variablesProjet;
	
	/**
	 * Set by performFinish before miseAjourModel and variableOk read it; null until then.
	 */
	private List<Variable> variableAConnecterResultat;
	/**
	 * Stays null when the preloading page was never added, which skips the association step.
	 */
	private List<VariableAssociation> vassocListResultat;
	
	public ConnexionSaisieWizard(ProjetDeSaisie projet) {
		setWindowTitle(TITRE);
		this.projet = projet;
		this.variablesProjet = projet.getVariables();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		pageConnexion = new ConnexionSaisiePageConnexion(this.projet);
		this.addPage(pageConnexion);
		if(variablesProjet.size() > 0)
		{
			pagePrechargement = new ConnexionSaisiePagePrechargement(this.variablesProjet);
			this.addPage(pagePrechargement);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		variableAConnecterResultat = pageConnexion.getVariableSelectionnees(); 
		if(pagePrechargement!=null){
			vassocListResultat = pagePrechargement.getVariablesAssoc();
		}
		miseAjourModel();
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	@Override
	public boolean canFinish() {
		// Because && binds tighter than ||, finishing is allowed when the preloading page is shown
		// and complete, when the project has no variables, or when nothing is selected on the
		// connection page.
		if(getContainer().getCurrentPage() == pagePrechargement && pagePrechargement.isPageComplete() ||
				variablesProjet.size() == 0 ||
				pageConnexion.getVariableSelectionnees().size() == 0)
		{
			return true;
		}
		return false;
	}


	//MISE A JOUR DU MODEL APRES VALIDATION

	private void miseAjourModel() {
		// SUPPRIME TOUTES LES ASSOCIATIONS QUI SERAIENT NON VALIDES ET AJOUTE LES VARIABLES CONNECTEES SELECTIONNEES
		this.projet.getVariablesConnectees().clear();
		this.projet.getVariablesConnectees().addAll(variableAConnecterResultat);
		for(Variable v : variableAConnecterResultat){
			v.setPrechargee(true);
		}
		// Tests are collected and removed after the inner loop, since removing from v.getTests()
		// while iterating it would fail; the list is cleared for each variable.
		List<Test> testASupprimer = new ArrayList<Test>();
		for(Variable v:variablesProjet){
			// Every project variable loses its links here; only those rebuilt from the
			// associations below come back.
			v.getVariableConnectee().clear();
			testASupprimer.clear();
			for(Test test:v.getTests()){
				if(test instanceof TestCombinaisonEntreVariables){
					TestCombinaisonEntreVariables tst = (TestCombinaisonEntreVariables) test;
					// A test survives only if both its variables pass variableOk; tests of any
					// other type are never removed.
					if(variableOk(tst.getOperande1()) && variableOk(tst.getOperande2())){
						continue;
					}
					testASupprimer.add(tst);			
				}else if(test instanceof TestConditionnelEntreVariables){
					TestConditionnelEntreVariables tst = (TestConditionnelEntreVariables) test;
					if(variableOk(tst.getVariable()) && variableOk(tst.getVariableAComparer())){
						continue;
					}
					testASupprimer.add(tst);
				}else if(test instanceof TestsDeComparaison){
					TestsDeComparaison tst = (TestsDeComparaison) test;
					if(variableOk(tst.getVariable()) && variableOk(tst.getVariableDeComparaison())){
						continue;
					}
					testASupprimer.add(tst);
				}
			}
			v.getTests().removeAll(testASupprimer);
		}
		// ASSOCIE LES VARIABLES DECLAREES IMPORTEES AVEC LES VARIABLES DECLAREES DU PROJET DE SAISIE
		if(variablesProjet.size() > 0 && vassocListResultat != null && variableAConnecterResultat.size() > 0){
			// Pairs with no project variable, or whose imported variable was not selected, are
			// skipped, and the contains check avoids a duplicate link.
			for(VariableAssociation vassoc : vassocListResultat){
				if(vassoc.getVariableProjet() != null)
				{
					if(variableAConnecterResultat.contains(vassoc.getVariableConnectee()))
					{
						if(!vassoc.getVariableProjet().getVariableConnectee().contains(vassoc.getVariableConnectee()))
						{
							vassoc.getVariableProjet().getVariableConnectee().add(vassoc.getVariableConnectee());						
						}						
					}
				}
			}
		}
	}
	//Control si la variable garde toujours ses liens existants vers les saisies ou les nouvelles variables connectées
	private boolean variableOk(Variable var){
		// Example: a variable tied to a saisie but absent from the selection gives false; one with
		// no saisie, or one that was selected, gives true.
		if(VariableUtil.getSaisie(var)!=null && !variableAConnecterResultat.contains(var)){
			return false;
		}
		return true;
	}
}
