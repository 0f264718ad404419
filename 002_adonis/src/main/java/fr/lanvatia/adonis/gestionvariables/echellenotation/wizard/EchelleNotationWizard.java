package fr.lanvatia.adonis.gestionvariables.echellenotation.wizard;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard de creation/modification de EchelleNotation.
 * Contient un Wizard permettant de creer la EchelleNotation pas a pas.
 * Il lie la EchelleNotation au model, a une variable. 
 * 
 * Le but est de fournir une methode standard et automatisee de creation d'une EchelleNotation
 * 
 * Dans le cas d'une modification d'une EchelleNotation
 * le wizard applique les modifications a l'EchelleNotation.
 * 
 */
public class EchelleNotationWizard extends Wizard implements IAttacheToModel{

	private static final String TITLE = "Gestion \u00e9chelle de notation";
	
	// les pages constituants la wizard.
	private final EchelleNotationPage1 page1;
	private final EchelleNotationPage2 page2;
	//variable rattachee si elle existe
	private final Variable variable;
	private final EchelleNotation echelleToModify;
	//proprietes associees a la EchelleNotation
	private String nom;
	private int minValeur;
	private int maxValeur;
	private boolean isExclusif;	
	private final List<Notation> notations = new ArrayList<Notation>();
	private EchelleNotation echelle;

	/**
	 * Constructeur pour wizard.
	 * @param echelleNotation l'echelle a gerer
	 * @param variable la variable associee a cette echelle
	 */
	public EchelleNotationWizard(final Variable variable,  final EchelleNotation echelleNotation) {
		setWindowTitle(TITLE);		
		this.variable = variable;
		this.echelleToModify = echelleNotation;
		page1 = new EchelleNotationPage1(echelleNotation);
		// The image folder is site-wide; the variable argument does not affect the path.
		page2 = new EchelleNotationPage2(echelleNotation, getNotationsFolder(variable));
	}
	/**
	 * Constructeur pour wizard de CREATION d'Echelle
	 */
	public EchelleNotationWizard(final Variable variable) {
		this(variable,null);
	}

	@Override
	public void addPages() {
		addPage(page1);
		addPage(page2);
	}

	/**
	 * Dialog OK.
	 * Lors du clique sur le bouton ok, on sauvegarde les valeurs
	 */
	@Override
	public boolean performFinish() {
		// recuperation des informations generales
		nom = page1.getNom();
		minValeur = page1.getMin();
		maxValeur = page1.getMax();
		isExclusif = page1.isExclusif();
		// recuperation des notations saisies
		notations.addAll(page2.getNotations());
		return true;
	}

	/**
	 * @param variable
	 * @return le chemin du dossier des echelles de notation du site
	 */
	private String getNotationsFolder(Variable variable) {
		return SiteUtil.getEchelleNotationPath();
	}
	
	/**
	 * Attache TOUTES les modifications du wizard au model 
	 * LES PROPRIETES SAISIES
	 * 
	 */
	@Override	
	public void attachToModel(Shell shell) {
		// Nothing here is valid until performFinish has copied the page data into the fields, so
		// it must be called after the wizard ends with OK.
		if(echelleToModify != null ){// Cas modification de EchelleNotation
			setEchelleNotation(echelleToModify);
			echelle = echelleToModify;
		}
		else{ // Cas de la creation d'une EchelleNotation					
			// Creation de l'echelle de notation
			EchelleNotation  echelleNotation = VariablesFactory.eINSTANCE.createEchelleNotation();
			// definition des proprietes de l'echelle
			setEchelleNotation(echelleNotation);
			// association echelle a la Variable
			if(variable != null)
				variable.setEchelle(echelleNotation);
			else
				MessageDialog.openError(shell, "Ajouter une \u00e9chelle de notation", "Impossible ! La variable sur laquelle porte l'echelle n'est pas renseign\u00e9e.");
				
			// The new scale is returned by getEchelle even when no variable was given and it is
			// attached to nothing.
			echelle = echelleNotation;		
		}
	}	
	
	/**
	 * Definit les proprietes de l'echellenotation a partir des donnees du wizard
	 * @param echelleNotation
	 */
	private void setEchelleNotation(EchelleNotation echelleNotation) {
		echelleNotation.setNom(nom);
		echelleNotation.setValeurMin(minValeur);
		echelleNotation.setValeurMax(maxValeur);
		echelleNotation.setExclusif(isExclusif);
		// The scale's notations are replaced outright, in the order built by page 2.
		echelleNotation.getNotations().clear();
		echelleNotation.getNotations().addAll(notations);
	}
	
	/**
	 * @return the variable associee a l'ech
	 */
	public Variable getVariable() {
		return variable;
	}

	/**
	 * @return the page1
	 */
	public EchelleNotationPage1 getPage1() {
		return page1;
	}
	
	/**
	 * @return la EchelleNotation creee ou modifiee.
	 */
	public EchelleNotation getEchelle() {
		return echelle;
	}
	
}
