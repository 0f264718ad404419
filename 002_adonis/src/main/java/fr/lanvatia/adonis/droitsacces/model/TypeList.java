package fr.lanvatia.adonis.droitsacces.model;

/**
 * Enum définissant le type affiche en haut de l'éditeur Droits d'accès
 */
public enum TypeList {
	/**
	 * Order of declaration gives the ordinal; changing it shifts any ordinal-based use.
	 */
	Utilisateur, Objet, Groupe;
}
