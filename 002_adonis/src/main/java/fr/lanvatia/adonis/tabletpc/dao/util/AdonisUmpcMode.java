package fr.lanvatia.adonis.tabletpc.dao.util;

/**
 * Représente les états possibles de l'application.
 */
public enum AdonisUmpcMode {

	/**
	 * Mode permettant de générer des fichiers pour la saisie des identités
	 * (zones-identification).
	 */
	SAISIE_IDENTITE_WITH_SAISIE,

	/**
	 * Mode permettant l'ouverture d'un fichier sur lequel aucune saisie n'est
	 * en cours.
	 */
	NOUVELLE_SAISIE,

	/**
	 * En appliquant ce mode, l'utilisateur pourra saisir dans un fichier sur
	 * lequel une saisie est déjà en cours.
	 */
	REPRISE_SAISIE,

	/**
	 * L'action d'envoyer les fichiers sur le PC.
	 */
	TRANSFERT_TO_PC,

	/**
	 * L'action de recevoir sur la tablet PC des fichiers transmis par le PC.
	 */
	TRANSFERT_FROM_PC,

	/**
	 * Mode de contrôle.
	 */
	CONTROLE,

	GESTION,

	/**
	 * isInMode returns false for these and for the transfer and GESTION values.
	 */
	SAISIE, SPATIALISATION, IMPORT, EXPORT;

}
