/*
 * Orders treatment combo entries: String entries first, then Traitement objects by name using
 * String.compareTo, which is case-sensitive.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class TraitementSorter extends ViewerComparator{

	public int compare(Viewer viewer, Object e1, Object e2) {

		if(e1 instanceof String) {
			return -1;
		}

		if(e2 instanceof String) {
			return 1;
		}

		if(e1 instanceof Traitement && e2 instanceof Traitement) {
			Traitement tr1 = (Traitement)e1;
			Traitement tr2 = (Traitement)e2;

			return tr1.getNom().compareTo(tr2.getNom());

		}else {
			// Any other pair returns -1, so e1 is placed first.
			return -1;
		}
	}
}
