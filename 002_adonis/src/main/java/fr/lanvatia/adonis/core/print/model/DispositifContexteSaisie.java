/*
 * Entry context identified by the dispositif name alone, stored as a plain string.
 */
package fr.lanvatia.adonis.core.print.model;

public class DispositifContexteSaisie implements ContexteSaisie {

    private String nomDispositif;

    public String getNomDispositif() {
        return nomDispositif;
    }

    public void setNomDispositif(String nomDispositif) {
        this.nomDispositif = nomDispositif;
    }
    
}
