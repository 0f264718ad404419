/*
 * Enumerates lock kinds, each pairing an integer code (0 to 5, following declaration order) with a
 * display label.
 */
package fr.lanvatia.adonis.persistance.teneo;

public enum TypeVerrou {
	Site(0,"Site"),
	ParametreSite(1,"Parametre Site"),
	Bibliotheque(2,"Bibliotheque"),
	Id(3,"ID"),
	SiteExclusif(4, "Site Exclusif"),
	Aucun(5, "Aucun");
	
	private final int valeur;
	private final String nom;
	
	private TypeVerrou(int value, String name){
		this.valeur = value;
		this.nom = name;
	}
	
	public int getValeur() {
		return valeur;
	}
	
	public String getNom() {
		return nom;
	}
	
	/**
	 * Returns the label, so ParametreSite prints as "Parametre Site" wherever the constant is
	 * shown or concatenated.
	 */
	@Override
	public String toString() {
		return getNom();
	}
}
