package fr.lanvatia.adonis.logapplicatif.ui;

import fr.lanvatia.adonis.modeleMetier.trace.Trace;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Tri des traces sur la colonne choisie dans CompositeTableauTraces (type, élément, date,
 * utilisateur, détails). Tant qu'aucune colonne n'est choisie, l'ordre de la recherche est gardé.
 */
public class TraceComparator extends ViewerComparator {

	/**
	 * direction is only ever 1 (descending) or 0 (ascending).
	 */
	private static final int DESCENDING = 1;

	// Index de la colonne sur laquelle se fait le tri, -1 : aucun tri
	private int propertyIndex = -1;

	private int direction = DESCENDING;

	/**
	 * Une nouvelle colonne est triée par ordre décroissant, comme la flèche que pose la table ; un
	 * second clic sur la même colonne inverse le sens.
	 */
	public void setColumn(final int column) {
		if (column == this.propertyIndex) {
			// Toggles between the two states: 1 - 1 = 0, then 1 - 0 = 1.
			direction = 1 - direction;
		} else {
			this.propertyIndex = column;
			direction = DESCENDING;
		}
	}

	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		final Trace t1 = (Trace) e1;
		final Trace t2 = (Trace) e2;
		int rc;
		switch (propertyIndex) {
			case 0:
				// A trace with no operation type is compared as a null name, so it does not throw.
				rc = compareValeurs(t1.getTypeOperation() == null ? null : t1.getTypeOperation().getName(),
						t2.getTypeOperation() == null ? null : t2.getTypeOperation().getName());
				break;
			case 1:
				rc = compareValeurs(t1.getElement(), t2.getElement());
				break;
			case 2:
				rc = compareValeurs(t1.getDateAction(), t2.getDateAction());
				break;
			case 3:
				rc = compareValeurs(t1.getUtilisateur(), t2.getUtilisateur());
				break;
			case 4:
				rc = compareValeurs(t1.getMessage(), t2.getMessage());
				break;
			// With no column chosen (-1) or an unknown index, every pair compares equal, and
			// negating 0 leaves it 0.
			default:
				rc = 0;
		}
		// In descending order, negating the result also moves null values from first to last.
		if (direction == DESCENDING) {
			rc = -rc;
		}
		return rc;
	}

	/**
	 * Une valeur absente passe avant toute autre valeur.
	 */
	private static <T extends Comparable<? super T>> int compareValeurs(final T v1, final T v2) {
		if (v1 == null) {
			return v2 == null ? 0 : -1;
		}
		return v2 == null ? 1 : v1.compareTo(v2);
	}
}
