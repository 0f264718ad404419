package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/*
 * vue qui sert a afficher les resultats sous forme de tableau non editable.
 */
public class ResultatsRecherchePlateformeVue extends ViewPart {

	/**
	 * Set in createPartControl; displayResultats fails if called before the view is created.
	 */
	private ResultatsPlateforme resultatsPlateforme;

	public final static String	ID	= "fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.ResultatsRecherchePlateformeVue";

	@Override
	public void createPartControl( Composite parent ) {
		this.resultatsPlateforme = new ResultatsPlateforme( parent, SWT.NONE );

	}

	@Override
	public void setFocus() {
	}

	/**
	 * setter des resultats de la recherche.
	 * 
	 * @param plateformes
	 *            liste de plateforme.
	 */
	public void displayResultats( List<Plateforme> plateformes ) {
		// Replaces the whole table content with the given list.
		this.resultatsPlateforme.setInput( plateformes );

	}

}
