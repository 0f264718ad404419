/*
 * Sorts Variable rows in a JFace viewer by column: 0 is the short name, 1 the name and 2 the
 * variable type, and any other index leaves the order unchanged. setColumn picks the column and
 * toggles the direction when the same column is chosen twice in a row.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class VariableViewerComparator   extends ViewerComparator {
	private int propertyIndex;
	private static final int DESCENDING = 1;
	/**
	 * 1 means descending and 0 ascending; the expression 1 - direction flips between them, so a
	 * repeat click on the current column goes from 1 to 0 and the next one back to 1.
	 */
	private int direction = DESCENDING;
	
	public VariableViewerComparator() {
	    this.propertyIndex = 0;
	    direction = DESCENDING;
	}
	
	public void setColumn(int column) {
	    if (column == this.propertyIndex) {
	    		// Same column as last sort; toggle the direction
	    		direction = 1 - direction;
	    } else {
	    		// New column; start with a descending sort
	    		this.propertyIndex = column;
	    		direction = DESCENDING;
	    }
	}
	
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
	    Variable p1 = (Variable) e1;
	    Variable p2 = (Variable) e2;
	    int rc = 0;
	    switch (propertyIndex) {
	    case 0:
		    rc = p1.getNomCourt().compareTo(p2.getNomCourt());
	    	break;
	    case 1:
	    	rc = p1.getNom().compareTo(p2.getNom());
	    	break;
	    case 2:
	    	rc = p1.getTypeVariable().compareTo(p2.getTypeVariable());
	    	break;
	    default:
	    	rc = 0;
	    }
	    // If descending order, flip the direction
	    if (direction == DESCENDING) {
	    	rc = -rc;
	    }
	    return rc;
	}
}
