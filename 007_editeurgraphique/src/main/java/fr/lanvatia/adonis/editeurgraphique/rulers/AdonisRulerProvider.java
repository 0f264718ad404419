package fr.lanvatia.adonis.editeurgraphique.rulers;

import org.eclipse.gef.rulers.RulerProvider;

/**
 * Fournisseur d'une règle graduée en mailles : une graduation par maille de la structure graphique.
 */
public class AdonisRulerProvider extends RulerProvider {

	/** La règle fournie */
	private final AdonisRuler ruler;

	/** Taille d'une maille en pixels (largeur pour la règle horizontale, hauteur pour la verticale) */
	private final int tailleMaille;

	/**
	 * @param ruler la règle
	 * @param tailleMaille taille d'une maille en pixels dans le sens de la règle
	 */
	public AdonisRulerProvider(AdonisRuler ruler, int tailleMaille) {
		this.ruler = ruler;
		this.tailleMaille = tailleMaille;
	}

	@Override
	public Object getRuler() {
		return ruler;
	}

	@Override
	public int getUnit() {
		// The graduations come from the mesh size in AdonisRulerEditPart, not from this unit.
		return UNIT_PIXELS;
	}

	/**
	 * @return la taille d'une maille en pixels, pas des graduations de la règle
	 */
	public int getTailleMaille() {
		// A zero or negative size makes the ruler paint only its background, with no graduations.
		return tailleMaille;
	}
}
