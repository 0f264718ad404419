/*
 * Abstract SWT composite that the coordinate zones extend: each subclass supplies its own enable,
 * disable and display of a business object, while the route set by setDeplacementCoords is kept in
 * the shared coords field for subclasses to read. The enum names three kinds of zone, and
 * setTypeUniteParcours does nothing unless a subclass overrides it.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractZoneCoordonnees extends Composite {

	// Taille des boutons
	public final static int HAUTEUR_TEXTE_XY = 50;
	public final static int TAILLE_BOUTONXY = 50;
	public enum TypeZoneCoordonnees {
		COORDONNEES_XY, COORDONNEES_NUM, COORDONNEES_IMPOSEES;
	}
	
	/**
	 * Stays null until setDeplacementCoords is called, so subclasses must check it before use.
	 */
	protected DeplacementCoords coords = null;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public AbstractZoneCoordonnees(Composite parent, int style) {
		super(parent, style);
	}
	
	public abstract void enable();
	
	public abstract void disable();
	
	public abstract void setCoordonnees(ObjetMetier objetMetier);
	
	public void setTypeUniteParcours(TypeUniteParcours typeUnite) {		
	}
	
	public void setDeplacementCoords(DeplacementCoords deplacement) {
		this.coords = deplacement;
	}
}
