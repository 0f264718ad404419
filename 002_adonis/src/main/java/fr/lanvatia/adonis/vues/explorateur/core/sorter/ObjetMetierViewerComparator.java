/*
 * Orders explorer tree items: two ObjetMetier values go to ObjetMetierComparator, two MotCle
 * values are ordered by type name then text, and any other pair uses ViewerComparator's default
 * ordering.
 */
package fr.lanvatia.adonis.vues.explorateur.core.sorter;

import fr.lanvatia.adonis.core.comparator.ObjetMetierComparator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ObjetMetierViewerComparator extends ViewerComparator {

	private ObjetMetierComparator objetMetierComparator = new ObjetMetierComparator();

	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		if (e1 instanceof ObjetMetier && e2 instanceof ObjetMetier) {
		    return objetMetierComparator.compare((ObjetMetier) e1, (ObjetMetier) e2);
		} else if (e1 instanceof MotCle && e2 instanceof MotCle) {
			return compare((MotCle) e1, (MotCle) e2);
		} else {
			return super.compare(viewer, e1, e2);
		}
	}

	/**
	 * Type names decide first and text only breaks ties, both through case-sensitive
	 * String.compareTo. Example: types "B" and "A" give a positive result whatever the texts are.
	 */
	private int compare(MotCle mot1, MotCle mot2) {
		String valToCompare1;
		String valToCompare2;
		valToCompare1 = mot1.getType().getName();
		valToCompare2 = mot2.getType().getName();
		int resultat = valToCompare1.compareTo(valToCompare2);
		if (resultat == 0) {
			valToCompare1 = mot1.getText();
			valToCompare2 = mot2.getText();
			resultat = valToCompare1.compareTo(valToCompare2);
		}
		return resultat;
	}

}
