/*
 * Orders ObjetMetier objects by ascending getNumero value, using Double.compare for the numeric
 * comparison.
 */
package fr.lanvatia.adonis.core.comparator;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.Comparator;

public class ObjetMetierComparator implements Comparator<ObjetMetier>{

    

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    public int compare(ObjetMetier o1, ObjetMetier o2) {
        // The result is negative when o1 has the smaller number and zero when both numbers are
        // equal.
        return Double.compare(o1.getNumero(), o2.getNumero());
    }

}
