/*
 * Workbench view that holds a single ResultatsSaisie table, which other code fills through
 * displayResultats.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

@SuppressWarnings("restriction")
public class ResultatsRechercheSaisieVue extends ViewPart {

	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.ResultatsRechercheSaisieVue"; 
	private ResultatsSaisie resultatsSaisie;
	
	@Override
	public void createPartControl(Composite parent) {
		resultatsSaisie = new ResultatsSaisie(parent, 0);
	}

	@Override
	public void setFocus() {

	}

	/**
	 * Works only after createPartControl has run, because resultatsSaisie is null until then.
	 */
	public void displayResultats(List<Saisie> saisies) {
		resultatsSaisie.setInput(saisies);
	}
}
