package fr.lanvatia.adonis.gestioncheminements.deplacement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.Comparator;

/**
 * Utilitaires de tri.
 */
public final class ObjetMetierSorter {
	
	private static final class ObjetMetierComparator implements Comparator<ObjetMetier>{
		private SortParameter[] parameters;

		private ObjetMetierComparator(SortParameter[] parameters) {
			this.parameters = parameters;
		}

		/* (non-Javadoc)
		 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
		 */
		@Override
		public int compare(ObjetMetier o1, ObjetMetier o2) {
			// Parameters are applied in order; a later one only breaks ties left by the earlier
			// ones, and an empty list makes all objects equal.
			for (SortParameter parameter : parameters) {
				int compare = 0;
				switch (parameter) {
					case X_ASCENDING:
						// Subtraction-based ordering; coordinates are expected to stay small
						// enough that the difference never overflows an int.
						compare = o1.getX() - o2.getX();
						break;
					case X_DESCENDING:
						compare = o2.getX() - o1.getX();
						break;
					case Y_ASCENDING:
						compare = o1.getY() - o2.getY();
						break;
					case Y_DESCENDING:
						compare = o2.getY() - o1.getY();
						break;
					case STATUT_ASCENDING:
						// Statut must be non-null on both objects or this throws.
						compare = o1.getStatut().compareTo(o2.getStatut());
						break;
					case STATUT_DESCENDING:
						compare = o2.getStatut().compareTo(o1.getStatut());
						break;
					case NUMERO_ASCENDING:
						compare = o1.getNumero() - o2.getNumero();
						break;
					case NUMERO_DESCENDING:
						compare = o2.getNumero() - o1.getNumero();
						break;
				}
				
				if (compare != 0) {
					return compare;
				}
			}
			// Equal on every parameter; a stable sort keeps such objects in their input order.
			return 0;
		}
	}
	
	/**
	 * Paramètre de tri.
	 */
	public enum SortParameter {

		/** X croissants. */
		X_ASCENDING,

		/** X décroissants. */
		X_DESCENDING,

		/** Y croissants. */
		Y_ASCENDING,

		/** Y décroissants. */
		Y_DESCENDING,

		/** statut croissants. */
		STATUT_ASCENDING,

		/** statut décroissants. */
		STATUT_DESCENDING,

		/** Numero croissants. */
		NUMERO_ASCENDING,

		/** Numero décroissants. */
		NUMERO_DESCENDING
	}

	private ObjetMetierSorter() {
		// empty constructor
	}
	
	/**
	 * Renvoi un comparateur en fonction des paramètres passés.
	 * @param sortParameters les paramètres de tri
	 * @return le comparateur
	 */
	public static Comparator<ObjetMetier> getComparator(
			SortParameter... sortParameters) {
		// The varargs array is kept, not copied, so changing it afterwards changes this
		// comparator.
		return new ObjetMetierComparator(sortParameters);
	}
}
