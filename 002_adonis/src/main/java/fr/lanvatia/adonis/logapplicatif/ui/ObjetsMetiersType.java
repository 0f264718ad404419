/*
 * String labels for the business-object kinds that a trace can concern. The search panel offers
 * them in a combo, and RechercheTraces maps each label to class names found in a trace's element
 * text.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

final class ObjetsMetiersType {
	
	static final String PROTOCOLE = "Protocole";
	static final String PROJET_DE_SAISIE = "Projet de saisie";
	static final String ZONE_HORS_EXPERIMENTATION = "Zone Hors Expérimentation";
	static final String SOUS_BLOC = "Sous-Bloc";
	static final String BLOC = "Bloc";
	static final String PLATEFORME = "Plateforme";
	static final String PARCELLE_UNITAIRE = "Parcelle Unitaire";
	static final String DISPOSITIF = "Dispositif";
	static final String INDIVIDU = "Individu";
	/**
	 * Handled by RechercheTraces, but not among the labels that CompositeRechercheTrace puts in
	 * its element combo.
	 */
	static final String SAISIE = "Saisie";

	private ObjetsMetiersType() {
		// classe statique
	}

}
