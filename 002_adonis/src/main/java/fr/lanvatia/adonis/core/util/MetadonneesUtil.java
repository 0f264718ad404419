/*
 * Manages the files attached to metadata, kept in the site's metadata directory that SiteUtil
 * supplies. A resource path is that directory plus the metadata's data field used as a file name.
 * copieMetadonneeDansSite can give the metadata a new, unique file name built from the project
 * name and the old name. It then copies the source file through enregistreRessource, which checks
 * the source and the destination before calling FileUtil.copy.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.io.File;
import java.io.IOException;

public class MetadonneesUtil  {

    /**
     * For example data "p1.jpg" gives "<metadata dir>/p1.jpg"; a null data field is appended as
     * the text "null".
     */
    public static String getRessourcePath(Metadonnee meta) {

        return new StringBuilder(SiteUtil.getMetadonneeRessourcePath()).append(File.separator).append(meta.getDonnee()).toString();
    }

    /**
     * True as soon as any session of the saisie holds a PHOTO metadata; false for no sessions or
     * no photos.
     */
    public static boolean isMetadonneesNonAssociees(Saisie saisie) {
        boolean result = false;
        for (Session session : saisie.getSessions()) {
            for (Metadonnee meta : session.getMetadonnees()) {
                if (meta.getNature() == NatureMetadonnee.PHOTO) {
                    return true;
                }

            }

        }
        return result;

    }

    public static boolean ressourceExiste(Metadonnee meta) {
        return (new File(MetadonneesUtil.getRessourcePath(meta)).exists());
    }

    
    public static void copieMetadonneeDansSite(ProjetDeSaisie pds, Metadonnee meta, String source, boolean changeNomFichier) throws IOException {
        // met le fichier dans répertoire des données photos associées au site.
        File repertoireMetadonnee = new File(SiteUtil.getMetadonneeRessourcePath());
        if (!repertoireMetadonnee.exists()) {
            // mkdir creates only the last level and its result is ignored; a failure shows up
            // later as an IOException from enregistreRessource.
            repertoireMetadonnee.mkdir();
        }

        File resourceFileSource = new File(repertoireMetadonnee + File.separator + meta.getDonnee());

        // A new name is made only when asked and when no file with the current name is already in
        // the directory.
        if (changeNomFichier && !resourceFileSource.exists()) {
            // utilisation du nom du projet pour créer le fichier 'meta'
            
            String prefix = pds.getNom();
            // Default suffix, kept when the data field is null or empty.
            String suffix = "meta";


            // préfixe de base pour donner au nom du fichier - est celui du
            // projet de terrain.
            if (meta.getDonnee() != null && !meta.getDonnee().isEmpty()) {
                // si la donnée de la métadonnée correspond au préfixe du projet
                // (le nom) le suffixe est repris de la fin de la donnée, après
                // le dernier '_'
                if (!meta.getDonnee().startsWith(prefix)) {
                    // For example project "Essai" and data "photo.jpg" give the suffix
                    // "_photo.jpg".
                    suffix = new StringBuilder("_").append(meta.getDonnee()).toString();
                } else {
                    // For example data "Essai_12.jpg" gives pos 5 and posDot 8, so the suffix is
                    // "_12". Without a '_' after the first character the suffix stays "meta".
                    int pos = meta.getDonnee().lastIndexOf("_");
                    if (pos > 0) {
                        int posDot = meta.getDonnee().lastIndexOf('.');

                        if (posDot > pos) {
                            suffix = meta.getDonnee().substring(pos, posDot);
                        } else {
                            suffix = meta.getDonnee().substring(pos);
                        }
                    }
                }

            }



            // Whitespace is removed from both parts of the file name. File.createTempFile needs a
            // prefix of at least three characters, so a project named "A B" (becoming "AB") makes
            // it throw IllegalArgumentException.
            prefix = prefix.replace(" ", "");
            prefix = prefix.replace("\r", "");
            prefix = prefix.replace("\n", "");
            prefix = prefix.replace("\t", "");
            suffix = suffix.replace(" ", "");
            suffix = suffix.replace("\r", "");
            suffix = suffix.replace("\n", "");
            suffix = suffix.replace("\t", "");
            // l'extension du fichier source est ajouté à l'extension du
            // fichier à créer
            int posDot = source.lastIndexOf('.');
            // Appends the source's last extension, for example ".jpg", giving "_12.jpg".
            if (posDot > 0) {
                suffix = new StringBuilder(suffix).append(source.substring(posDot)).toString();
            }

            // createTempFile inserts generated characters between prefix and suffix and creates
            // the empty file, so the name is unique. Storing it in the metadata makes the copy
            // below write into that file.
            File metadonneeFile = File.createTempFile(prefix, suffix, repertoireMetadonnee);
            meta.setDonnee(metadonneeFile.getName());
        }



        // The copy happens whether or not the name changed; the destination name is always the
        // metadata's current data field.
        enregistreRessource(meta, source,  SiteUtil.getMetadonneeRessourcePath());

    }

    
    
    // enregistre la ressource de la métadonnée dans le répertoire donné
    public static void enregistreRessource(Metadonnee meta, String toDirectory) throws IOException {

        // Copies the metadata's file from the site metadata directory into another directory under
        // the same name.
        enregistreRessource(meta, getRessourcePath(meta), toDirectory);

    }

    
    /**
     * Checks run in order, and each failure throws an IOException naming the cause before anything
     * is copied.
     */
    public static void enregistreRessource(Metadonnee meta, String fromFileName,String toDirectory) throws IOException {

        String toFileName = new StringBuilder( toDirectory ).append(File.separator).append(meta.getDonnee()).toString();

        File fromFile = new File(fromFileName);
        File toFile = new File(toFileName);

        if (!fromFile.exists())
            throw new IOException("FileCopy: " + "no such source file: " + fromFileName);

        if (!fromFile.isFile())
            throw new IOException("FileCopy: " + "can't copy directory: " + fromFileName);
        if (!fromFile.canRead()) {
            throw new IOException("FileCopy: " + "source file is unreadable: " + fromFileName);
        }
        // If the destination name is a directory, the file is copied into it under the source's
        // own name.
        if (toFile.isDirectory()) {
            toFile = new File(toFile, fromFile.getName());
        }
        // An existing destination file must be writable.
        if (toFile.exists()) {
            if (!toFile.canWrite()) {
                throw new IOException("FileCopy: " + "destination file is unwriteable: " + toFileName);
            }
        }

        String parent = toFile.getParent();
        // getParent is null only for a bare file name; the working directory is used then.
        if (parent == null) {
            parent = System.getProperty("user.dir");
        }
        File dir = new File(parent);

        if (!dir.exists()) {
            // The mkdirs result is ignored; if it fails, the canWrite check below throws.
            dir.mkdirs();
        }

        if (dir.isFile()) {
            throw new IOException("FileCopy: " + "destination is not a directory: " + parent);

        }
        if (!dir.canWrite()) {
            throw new IOException("FileCopy: " + "destination directory is unwriteable: " + parent);
        }

        FileUtil.copy(fromFile, toFile);

    }

}
