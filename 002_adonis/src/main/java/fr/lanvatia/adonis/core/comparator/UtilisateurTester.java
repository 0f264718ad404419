/*
 * Copies a Utilisateur's nom, login and motDePasse into a new instance. Its equals method accepts
 * any Utilisateur whose three values match, checked one field at a time.
 */
package fr.lanvatia.adonis.core.comparator;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

/**
 * Tester d'{@link Utilisateur}
 */
public class UtilisateurTester extends Utilisateur{
    
    public UtilisateurTester(Utilisateur utilisateur) {
        nom = utilisateur.getNom();
        login = utilisateur.getLogin();
        motDePasse = utilisateur.getMotDePasse();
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

        if (obj instanceof Utilisateur) {
            Utilisateur exp=(Utilisateur) obj;
            
            // A field matches when both references are identical, which includes both being null,
            // or when this field is non-null and equals the other's; a null name against a
            // non-null one fails.
            if (nom != exp.getNom()
                    && ((this.nom == null) || (!this.nom.equals(exp.getNom())))) {
                return false;
            }

            if (login != exp.getLogin()
                    && ((this.login == null) || (!this.login.equals(exp.getLogin())))) {
                return false;
            }
            
            if (motDePasse != exp.getMotDePasse()
                    && ((this.motDePasse == null) || (!this.motDePasse.equals(exp.getMotDePasse())))) {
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
        // The hash comes from the superclass rather than from the fields that equals compares.
        return super.hashCode();
    }
}
