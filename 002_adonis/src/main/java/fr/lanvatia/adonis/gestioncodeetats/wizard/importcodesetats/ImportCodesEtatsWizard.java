package fr.lanvatia.adonis.gestioncodeetats.wizard.importcodesetats;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * ImportCodesEtatsWizard qui contient la page d'ajout de codes
 * Possibilité de choisir un projet et de sélectionner des codes états de la bibliothèque
 * 
 */
public class ImportCodesEtatsWizard extends Wizard {
	private static final String TITLE = "Importer codes état";
	
	/**
	 * Only the constructor that takes a project creates the page. With the no-argument
	 * constructor, addPages receives a null page.
	 */
	ImportCodesEtatsPage importPage;
	
	ProjetDeSaisie projetSaisie;
	List<CodeEtat> codesEtatsSelected = new ArrayList<CodeEtat>();

	/**
	 * Constructeur de class
	 */
	public ImportCodesEtatsWizard() {
		setWindowTitle(TITLE);
	}
	
	/**
	 * Constructeur de class
	 * 
	 * @param projetSaisie
	 */
	public ImportCodesEtatsWizard(ProjetDeSaisie projetSaisie) {
		setWindowTitle(TITLE);

		this.importPage = new ImportCodesEtatsPage(projetSaisie);
		this.projetSaisie = projetSaisie;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		addPage(importPage);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// A project passed to the constructor takes priority. Otherwise the project chosen on the
		// page is used.
		if (null == this.projetSaisie) {
			this.projetSaisie = importPage.getProjetSaisie();
		}
		// Shares the page's list rather than copying it.
		codesEtatsSelected = importPage.getCodesEtats();
		return true;
	}
	
	/**
	 * @return projet de saisie
	 */
	public ProjetDeSaisie getProjetSaisie() {
		return projetSaisie;
	}
	
	/**
	 * @return liste des codes états sélectionnés
	 */
	public List<CodeEtat> getCodesEtatsSelected() {
		return codesEtatsSelected;
	}
}
