package fr.lanvatia.adonis.editeurgraphique.rulers;

/**
 * Modèle d'une règle de l'éditeur graphique : horizontale (en haut) ou verticale (à gauche).
 */
public class AdonisRuler {

	/** Sens de la règle */
	private final boolean horizontal;

	/**
	 * @param horizontal true pour la règle horizontale, false pour la verticale
	 */
	public AdonisRuler(boolean horizontal) {
		// The orientation is fixed at construction; a ruler never changes direction.
		this.horizontal = horizontal;
	}

	/**
	 * @return true si la règle est horizontale
	 */
	public boolean isHorizontal() {
		return horizontal;
	}
}
