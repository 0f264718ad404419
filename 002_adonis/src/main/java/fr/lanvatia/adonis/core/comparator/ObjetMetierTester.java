/*
 * Copies an ObjetMetier's x, y and numero into a new subclass instance. Its equals method matches
 * any ObjetMetier that has the same three values, so objects can be compared by content rather
 * than identity.
 */
package fr.lanvatia.adonis.core.comparator;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

public class ObjetMetierTester extends ObjetMetier{
    
    
    
    public ObjetMetierTester(ObjetMetier objet) {
        x = objet.getX();
        y = objet.getY();
        numero = objet.getNumero();
    }


    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj==this) {
            return true;
        }
        if (obj instanceof ObjetMetier) {
            ObjetMetier objMetier = (ObjetMetier) obj;
            
            // Each field is compared with != and must match exactly; the first mismatch returns
            // false.
            if (x != objMetier.getX()) {
                return false;
            }
            if (y != objMetier.getY()) {
                return false;
            }
            if (numero != objMetier.getNumero()) {
                return false;
            }
    
            return true;
            
        }
        return false;
    }
    
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The hash comes from the superclass, not from the three fields that equals compares.
        return super.hashCode();
    }

}
