/*
 * Orders unit combo entries of mixed kinds: Strings first, Integers ascending, Dispositifs by name
 * in reverse alphabetical order, and any other ObjetMetier by its numero ascending.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class UniteDeParcoursSorter extends ViewerComparator{

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		if(e1 instanceof String) {
			return -1;
		}

		if(e2 instanceof String) {
			return 1;
		}
		// Unité de parcours
		if(e1 instanceof Integer) {
			// Once e1 is an Integer, e2 must be one too, or the cast throws.
			return ((Integer)e1).compareTo((Integer)e2);
		}
		// Dispositif
		if(e1 instanceof Dispositif && e2 instanceof Dispositif) {
			Dispositif dispo1=(Dispositif)e1;
			Dispositif dispo2=(Dispositif)e2;
			// Arguments are swapped, so a name "B" sorts before "A".
			return dispo2.getNom().compareTo(dispo1.getNom());
		}

		ObjetMetier unite1=(ObjetMetier)e1;
		ObjetMetier unite2=(ObjetMetier)e2;
		Integer numero1=unite1.getNumero();
		return numero1.compareTo(unite2.getNumero());
	}

}
