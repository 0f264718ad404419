/*
 * Builds the paths of the application's resource directories and creates them. The general
 * resource path is set explicitly or derived once from the Eclipse workspace root plus the current
 * site name; metadata, scales, reports and attachments hang under it. Sounds, algorithms, temp
 * files, backups and installation files hang directly under the workspace root. The state is
 * static and shared, and the derived path is cached, so the site name must be set before the
 * general path is first read.
 */
package fr.lanvatia.adonis.core.util;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;

public class SiteUtil {

    /**
     * Directory names appended to one of the two roots.
     */
    public static final String TMP = "tmp";
    public static final String RAPPORT_BIRT = "rapport";
    public static final String METADONNEE = "metadonnees";
    public static final String ECHELLE = "echelles";
    public static final String SONS = "sons";
    public static final String PIECES_JOINTES = "piecesjointes";
    public static final String ALGORITHME = "algorithmes";
    public static final String INSTALLATION = "install";
    public static final String REPERTOIRE_SAUVEGARDE = "sauvegardes";
    public static final String WAP = "wap";
    public static final String UMPC = "umpc";

    /**
     * Cached root; null means it is derived on the next getGeneralRessourcePath call.
     */
    private static String generalRessourcePath = null;
    private static String nomSite = null;

    /**
     * Changes nothing once the general path has been cached.
     */
    public static void setCurrentSite(String siteNom) {
        nomSite = siteNom;

    }

    public static String getCurrentSite() {
        return nomSite;
    }

    /**
     * Null resets the cache to lazy derivation. An empty string is kept as is, so derived paths
     * then start with the separator and no directory is created.
     */
    public static void setGeneralRessourcePath(String path) {
        generalRessourcePath = path;
        if (path != null && !path.isEmpty()) {
            creationRepertoireRessources();
        }
    }

    public static String getAdonisDatabaseRootPath() {
        return getGeneralRessourcePath();
    }

    public static String getGeneralRessourcePath() {
        if (generalRessourcePath == null) {
            // Portable form uses '/', so for example root "C:/ws" and site "Nord" give
            // "C:/ws/Nord".
            generalRessourcePath = ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString();

            if (nomSite != null && !nomSite.isEmpty()) {
                generalRessourcePath += "/" + nomSite;
            }
            // The field is set before this call because the creation code calls getters that read
            // getGeneralRessourcePath; a null field there would start the derivation again.
            creationRepertoireRessources();
        }
        return generalRessourcePath;
    }

    public static String getPiecesJointesPath() {

        return new StringBuilder(getGeneralRessourcePath()).append(File.separator).append(PIECES_JOINTES).toString();
    }

    public static String getEchelleNotationPath() {

        return new StringBuilder(getGeneralRessourcePath()).append(File.separator).append(ECHELLE).toString();
    }

    /**
     * The workspace root, the same for every site.
     */
    public static String getRepertoireApplication() {
        return ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString();
    }

    public static String getMetadonneeRessourcePath() {

        return new StringBuilder(getGeneralRessourcePath()).append(File.separator).append(METADONNEE).toString();
    }

    public static String getRepertoireSon() {
        return new StringBuilder(getRepertoireApplication()).append(File.separator).append(SONS).toString();
    }

    public static String getRepertoireAlgorithme() {
        return new StringBuilder(getRepertoireApplication()).append(File.separator).append(ALGORITHME).toString();
    }

    public static String getTmpPath() {
        return new StringBuilder(getRepertoireApplication()).append(File.separator).append(TMP).toString();
    }
    public static String getSauvegardePath() {
        return new StringBuilder(getRepertoireApplication()).append(File.separatorChar).append(REPERTOIRE_SAUVEGARDE).toString();
    }

    public static String getInstallationWapPath() {
        return new StringBuilder(getInstallationPath()).append(File.separator).append(WAP).toString();
    }

    public static String getInstallationCfu1Path() {
        return new StringBuilder(getInstallationPath()).append(File.separator).append(UMPC).toString();
    }

    public static String getInstallationPath() {
        return new StringBuilder(getRepertoireApplication()).append(File.separator).append(INSTALLATION).toString();
    }

    public static String getRapportBirtPath() {

        return new StringBuilder(getGeneralRessourcePath()).append(File.separator).append(RAPPORT_BIRT).toString();
    }

    public static String getRapportBirtPath(String rapport) {
        // Returns "" for a null or empty report name.
        if (rapport != null && !rapport.isEmpty()) {
            return new StringBuilder(getGeneralRessourcePath()).append(File.separator).append(RAPPORT_BIRT).append(File.separator).append(rapport).toString();
        }
        return "";
    }

    /**
     * Each mkdirs or mkdir result is ignored. The root is made first with mkdirs so that the
     * single-level mkdir calls for its direct subdirectories have a parent. Temp, installation and
     * backup directories are also made here, though they sit under the workspace root.
     */
    private static void creationRepertoireRessources() {
        File reperoire = new File(generalRessourcePath);
        if (!reperoire.exists()) {
            reperoire.mkdirs();
        }

        reperoire = new File(getMetadonneeRessourcePath());
        if (!reperoire.exists()) {
            reperoire.mkdir();
        }

        reperoire = new File(getEchelleNotationPath());
        if (!reperoire.exists()) {
            reperoire.mkdir();
        }

        reperoire = new File(getRapportBirtPath());
        if (!reperoire.exists()) {
            reperoire.mkdir();
        }

        reperoire = new File(getTmpPath());
        if (!reperoire.exists()) {
            reperoire.mkdir();
        }

        reperoire = new File(getPiecesJointesPath());
        if (!reperoire.exists()) {
            reperoire.mkdir();
        }

        // The install directory is made before its umpc and wap subdirectories.
        reperoire = new File(getInstallationPath());
        if (!reperoire.exists()) {
            reperoire.mkdirs();
        }

        reperoire = new File(getInstallationCfu1Path());
        if (!reperoire.exists()) {

            reperoire.mkdirs();
        }

        reperoire = new File(getInstallationWapPath());
        if (!reperoire.exists()) {
            reperoire.mkdirs();
        }
        reperoire = new File(getSauvegardePath());
        if (!reperoire.exists()) {
            reperoire.mkdirs();
        }

    }

}
