/*
 * Builds the file-system paths of a project's folders and files under the workspace instance
 * location. Project paths come from getPathProjetSaisieDir(String), which adds the project name
 * and a closing separator to ADONIS_ROOT_PDS. The other getters add a folder or file name to that
 * result, and each getter returns null for a null argument.
 */
package fr.lanvatia.adonis.tabletpc.dao.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.io.File;

import org.eclipse.core.runtime.Platform;

/**
 * Classe pour le mode tablette PC d'adonis
 * Cette classe contient l'ensemble des constantes du programme permettant d'assurer le nommage correcte des répertoires, fichiers, ...
 */

public final class References {

	/**
	 * Constructeur
	 */
	private References() {
		super();
	}
	
	/** Chemin absolu du répertoire des données de l'application. */
	private static final String ADONIS_ROOT = Platform.getInstanceLocation().getURL().getPath();

	public static final String ADONIS_METADATA_DIR = "metadonnees";
	public static final String ADONIS_ECHELLE_DIR = "echelles";
	public static final String ADONIS_BACKUP_TRANSFERT_DIR = "__transfert__";

	public static final String SEPARATOR = File.separator;
	/**
	 * ADONIS_ROOT is read once, when the class loads; with a root of "/ws/" and a Unix separator
	 * this gives "/ws/Projets/".
	 */
	public static final String ADONIS_ROOT_PDS = ADONIS_ROOT + "Projets" + SEPARATOR;
	
	public static final String ADONIS_FILE = "adonis.xml";
	public static final String ADONIS_PREF_FILE = "preferences.xml";
	public static final String ADONIS_TRANSF_FILE = "transfert.xml";

	public static String getPathMetaDonneeDir(ProjetDeSaisie pds) {
		String path = null;
		if (pds != null) {
			// The project folder already ends with a separator, so for project "P1" this gives
			// ".../Projets/P1/metadonnees", with no closing separator.
			path = getPathProjetSaisieDir(pds) + ADONIS_METADATA_DIR;
		}
		return path;
	}
	public static String getPathEchelleDir(ProjetDeSaisie pds) {
		String path = null;
		if (pds != null) {
			path = getPathProjetSaisieDir(pds) + ADONIS_ECHELLE_DIR;
		}
		return path;
	}
	public static String getPathPreferenceXML(ProjetDeSaisie pds) {
		String path = null;
		if (pds != null) {
			path = getPathProjetSaisieDir(pds) + ADONIS_PREF_FILE;
		}
		return path;
	}
	public static String getPathProjetSaisieDir(ProjetDeSaisie pds) {
		String path = null;
		if (pds != null) {
			// A project whose name is null also gives null here.
			return getPathProjetSaisieDir(pds.getNom());
		}
		return path;
	}
	public static String getPathProjetSaisieDir(String pdsName) {
		String path = null;
		if (pdsName != null) {
			return ADONIS_ROOT_PDS + pdsName + SEPARATOR ;
		}
		return path;
	}
	public static String getPathBackupTransfertDir(ProjetDeSaisie pds) {
		String path = null;
		if (pds != null) {
			// The backup folder sits beside the project folders rather than inside one, e.g.
			// ".../Projets/__transfert__/P1/".
			path = ADONIS_ROOT_PDS + ADONIS_BACKUP_TRANSFERT_DIR + SEPARATOR + pds.getNom() + SEPARATOR;
		}
		return path;
	}
}
