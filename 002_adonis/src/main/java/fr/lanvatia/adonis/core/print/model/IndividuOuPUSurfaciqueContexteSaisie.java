/*
 * Entry context for either an individual or a surface parcel. It mixes identification and display
 * data: the dispositif name, an identifiant, a number, the short treatment name, and the x and y
 * values. All of these are held as strings and exposed through plain accessors.
 */
package fr.lanvatia.adonis.core.print.model;

public class IndividuOuPUSurfaciqueContexteSaisie implements ContexteSaisie {

    /**
     * x and y are stored as text exactly as given; nothing here parses, converts or checks them.
     */
    private String x;
    private String y;
    private String identifiant;
    private String number;
    private String traitementCourt;
    
    private String nomDispositif;

    
    
    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getIdentifiant() {
        return identifiant;
    }

    public void setIdentifiant(String identifiant) {
        this.identifiant = identifiant;
    }

    public String getTraitementCourt() {
        return traitementCourt;
    }

    public void setTraitementCourt(String traitementCourt) {
        this.traitementCourt = traitementCourt;
    }

    
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
    
    public String getNomDispositif() {
        return nomDispositif;
    }

    public void setNomDispositif(String nomDispositif) {
        this.nomDispositif = nomDispositif;
    }
    
}
