/*
 * Entry context for an individual parcel, identified by dispositif name, bloc number and parcel
 * number. It also carries the short name of the treatment applied to that parcel. Every value is a
 * string with a plain getter and setter, and no field is checked or derived.
 */
package fr.lanvatia.adonis.core.print.model;

public class PuIndividuelContexteSaisie implements ContexteSaisie {

	// identifiant
	private String nomDispositif;
	private String numeroBloc;
	private String numeroPUIndividuel;

	// infos sur le traitement appliquée
	private String nomCourtTraitement;
	
	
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
	public String getNumeroPUIndividuel() {
		return numeroPUIndividuel;
	}
	public void setNumeroPUIndividuel(String numeroPUIndividuel) {
		this.numeroPUIndividuel = numeroPUIndividuel;
	}
	public String getNomCourtTraitement() {
		return nomCourtTraitement;
	}
	public void setNomCourtTraitement(String nomCourtTraitement) {
		this.nomCourtTraitement = nomCourtTraitement;
	}
	
}
