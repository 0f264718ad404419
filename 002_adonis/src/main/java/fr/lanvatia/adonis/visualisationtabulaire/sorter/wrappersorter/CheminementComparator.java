/*
 * Orders rows by the position of each row's business object in a given traversal list, so the
 * table follows that sequence.
 */
package fr.lanvatia.adonis.visualisationtabulaire.sorter.wrappersorter;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperTabulaire;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class CheminementComparator extends ViewerComparator {

	private List<ObjetMetier> objetsMetierParcourus;

	/**
	 * Only the reference is kept, so later changes to the list change the ordering.
	 */
	public CheminementComparator(List<ObjetMetier> objetsMetierParcourus) {
		// On attribut a chaque objet un indice en fonction de sa position dans l'ordre de la sequence
		this.objetsMetierParcourus=objetsMetierParcourus;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		WrapperTabulaire w1=(WrapperTabulaire)e1;
		WrapperTabulaire w2=(WrapperTabulaire)e2;
		Integer i1=getIndiceForSorter(w1);
		Integer i2=getIndiceForSorter(w2);
		// indexOf gives -1 for an object absent from the list, which therefore sorts before every
		// listed one.
		if(i1!=null && i2!=null)
			return i1.compareTo(i2);
		else {
			// A null index, caused by no list, no row or no business object, sorts after the
			// others.
			if(i1==null)
				return 1;
			else
				return -1;
		}
	}

	private Integer getIndiceForSorter(WrapperTabulaire wrapTab) {
		List<ObjetMetier> listOM=this.objetsMetierParcourus;
		if(listOM!=null && wrapTab!= null && wrapTab.getObjetMetier()!=null)
			return listOM.indexOf(wrapTab.getObjetMetier());
		return null;
	}
}
