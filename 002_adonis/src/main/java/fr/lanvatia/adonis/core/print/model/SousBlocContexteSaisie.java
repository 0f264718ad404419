/*
 * Entry context for a sub-bloc, identified by three strings: dispositif name, bloc number and
 * sub-bloc number. Nothing is validated or computed here.
 */
package fr.lanvatia.adonis.core.print.model;

public class SousBlocContexteSaisie implements ContexteSaisie {

	// identifiant
	private String nomDispositif;
	private String numeroBloc;
	private String numeroSousBloc;

	
	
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
	public String getNumeroSousBloc() {
		return numeroSousBloc;
	}
	public void setNumeroSousBloc(String numeroSousBloc) {
		this.numeroSousBloc = numeroSousBloc;
	}
	
	
}
