/*
 * Eclipse view whose whole content is one CriterePlateforme panel searching platforms through a
 * new TargetPlateforme.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class CriteresPlateformeVue extends ViewPart {

	/** Identifiant de cette vue. */
	public static final String	ID	= "fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.CriteresPlateformeVue";

	/**
	 * Crée le contenu de la vue CriteresPlateforme.
	 */
	@Override
	public void createPartControl( Composite parent ) {
		new CriterePlateforme( parent, SWT.NONE, new TargetPlateforme() );
	}

	/**
	 * Left empty, so no widget takes focus when the view is activated.
	 */
	@Override
	public void setFocus() {
	}

}
