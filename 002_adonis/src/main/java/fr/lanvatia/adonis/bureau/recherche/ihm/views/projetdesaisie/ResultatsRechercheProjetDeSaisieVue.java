/*
 * Eclipse view that wraps a ResultatsProjetDeSaisie table so search results can appear in their
 * own part. The table exists only after createPartControl has run, and displayResultats just
 * forwards the list to it, so it needs the view's controls to be created first.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class ResultatsRechercheProjetDeSaisieVue extends ViewPart {
	private ResultatsProjetDeSaisie resultatsProjetDeSaisie;
	
	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.ResultatsRechercheProjetDeSaisieVue";

	public ResultatsRechercheProjetDeSaisieVue() {
		// Vide
	}

	@Override
	public void createPartControl(Composite parent) {
		resultatsProjetDeSaisie = new ResultatsProjetDeSaisie(parent, SWT.NONE);
	}

	@Override
	public void setFocus() {
	}
	
	/**
	 * Transmet les résultats de la recherche à la table des résultats
	 * @param projetsDeSaisie Résultats
	 * */ 
	public void displayResultats(List<ProjetDeSaisie> projetsDeSaisie){
		resultatsProjetDeSaisie.setInput(projetsDeSaisie);
	}

}
