/*
 * Pairs a variable's short name with its value and a timestamp, all kept as strings, so the
 * timestamp is never parsed or compared here. Unlike the context classes, it implements no
 * interface.
 */
package fr.lanvatia.adonis.core.print.model;

public class Variable {

    private String nomCourt;
    private String valeur;
    private String horodatage;
    
    
    public String getNomCourt() {
        return nomCourt;
    }

    public void setNomCourt(String nomCourt) {
        this.nomCourt = nomCourt;
    }

    public String getValeur() {
        return valeur;
    }

    public void setValeur(String valeur) {
        this.valeur = valeur;
    }
    
    
    public String getHorodatage() {
		return horodatage;
	}

	public void setHorodatage(String horodatage) {
		this.horodatage = horodatage;
	}

	
    
}
