package fr.lanvatia.adonis.core.print.model;

/**
 * Saisie imprimee : son nom, tel qu'il apparait dans les messages de debut et de fin de saisie.
 */
public class Saisie {

	/**
	 * Null until setNom is called.
	 */
	private String nom;

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}
}
