/*
 * Holds the identification of a bloc as entered text: the dispositif name and the bloc number,
 * both kept as plain strings with no checks.
 */
package fr.lanvatia.adonis.core.print.model;

public class BlocContexteSaisie implements ContexteSaisie {

	// identifiant
	private String nomDispositif;
	private String numeroBloc;
	
	
	
	public String getNomDispositif() {
		return nomDispositif;
	}
	public void setNomDispositif(String nomDispositif) {
		this.nomDispositif = nomDispositif;
	}
	public String getNumeroBloc() {
		return numeroBloc;
	}
	public void setNumeroBloc(String numeroBloc) {
		this.numeroBloc = numeroBloc;
	}
	
	
	
}
