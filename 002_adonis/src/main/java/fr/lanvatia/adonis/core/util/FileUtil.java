package fr.lanvatia.adonis.core.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Methodes utiles de manipulation des fichiers et repertoires.
 */
public final class FileUtil {

	/**
	 * Private so that the class cannot be instantiated.
	 */
	private FileUtil() {
		// classe utilitaire
	}

	/**
	 * Copie un fichier, ou le contenu d'un repertoire, vers la destination.
	 */
	public static void copy(final File source, final File destination) throws IOException {
		// A missing source is not a directory, so it goes to copyFile, where Files.copy fails with
		// an IOException.
		if (source.isDirectory()) {
			copyDirectory(source, destination);
		} else {
			copyFile(source, destination);
		}
	}

	/**
	 * Copie un fichier ; la destination est remplacee si elle existe et ses repertoires parents
	 * sont crees au besoin.
	 */
	public static void copyFile(final File source, final File destination) throws IOException {
		// getAbsoluteFile gives a bare name such as "a.txt" a parent, the working directory.
		// Without it, getParentFile would return null and the parent check would be skipped.
		final File parent = destination.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("Impossible de créer le répertoire " + parent);
		}
		Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	public static void copyFile(final String source, final String destination) throws IOException {
		copyFile(new File(source), new File(destination));
	}

	/**
	 * Copie recursivement le contenu du repertoire source dans le repertoire destination, cree au
	 * besoin.
	 */
	public static void copyDirectory(final File source, final File destination) throws IOException {
		// A directory given as the source is copied as its content only: source/x lands in
		// destination/x, not in destination/source/x.
		if (!source.isDirectory()) {
			throw new FileNotFoundException("Répertoire introuvable : " + source);
		}
		// mkdirs also fails when the destination exists as a plain file, which is reported here.
		if (!destination.isDirectory() && !destination.mkdirs()) {
			throw new IOException("Impossible de créer le répertoire " + destination);
		}
		final File[] fichiers = source.listFiles();
		// listFiles returns null on an I/O error. Without this check the loop would throw a
		// NullPointerException.
		if (fichiers == null) {
			throw new IOException("Lecture impossible du répertoire " + source);
		}
		for (final File fichier : fichiers) {
			final File cible = new File(destination, fichier.getName());
			if (fichier.isDirectory()) {
				copyDirectory(fichier, cible);
			} else {
				copyFile(fichier, cible);
			}
		}
	}

	/**
	 * Cree le repertoire (et ses parents) s'il n'existe pas.
	 * 
	 * @return vrai si le repertoire a ete cree, faux s'il existait deja ou n'a pu etre cree
	 */
	public static boolean createDirIfNotExist(final String path) {
		final File dir = new File(path);
		// Returns false as well when the path exists as a plain file.
		if (dir.exists()) {
			return false;
		}
		return dir.mkdirs();
	}

	/**
	 * Supprime un repertoire et tout son contenu (ou un simple fichier).
	 * 
	 * @return vrai si tout a ete supprime
	 */
	public static boolean deleteDir(final File dir) {
		boolean ok = true;
		// un lien symbolique est supprime sans toucher a ce qu'il designe
		final File[] fichiers = Files.isSymbolicLink(dir.toPath()) ? null : dir.listFiles();
		if (fichiers != null) {
			for (final File fichier : fichiers) {
				// The &= keeps going after a failure, so every child is still attempted.
				ok &= deleteDir(fichier);
			}
		}
		// A non-empty directory cannot be deleted, so the children must go first. delete() is on
		// the left of && and so always runs, even when a child failed.
		return dir.delete() && ok;
	}

	/**
	 * @return vrai si le fichier a ete supprime
	 */
	public static boolean deleteFile(final String path) {
		return new File(path).delete();
	}

	/**
	 * Retourne les fichiers nommes fileName places dans les sous-repertoires directs du repertoire
	 * (un projet par sous-repertoire) ; liste vide si le repertoire n'existe pas.
	 */
	public static ArrayList<File> getAllXmlFileFromDirectory(final String directory, final String fileName) {
		final ArrayList<File> result = new ArrayList<File>();
		// listFiles returns null when the directory is missing or is not a directory, which yields
		// the empty list.
		final File[] sousRepertoires = new File(directory).listFiles();
		if (sousRepertoires != null) {
			for (final File sousRepertoire : sousRepertoires) {
				final File fichier = new File(sousRepertoire, fileName);
				// Only one level is searched. A fileName placed directly in directory, or two
				// levels down, is not returned.
				if (sousRepertoire.isDirectory() && fichier.isFile()) {
					result.add(fichier);
				}
			}
		}
		return result;
	}

	/**
	 * @return le nom du fichier sans son chemin
	 */
	public static String getFileName(final String path) {
		return new File(path).getName();
	}

	/**
	 * Repertoire (ou jar) d'installation du plug-in. Les plug-ins reunis dans le bundle principal
	 * n'existent plus en tant que bundles : c'est alors le bundle qui contient cette classe.
	 */
	public static File getPluginFolder(final String pluginId) {
		Bundle bundle = Platform.getBundle(pluginId);
		// Platform.getBundle returns null for an id that no longer exists as a bundle.
		if (bundle == null) {
			bundle = FrameworkUtil.getBundle(FileUtil.class);
		}
		try {
			// The result is either an unpacked directory or the jar file itself, depending on how
			// the bundle is installed.
			return FileLocator.getBundleFile(bundle);
		} catch (final IOException e) {
			throw new IllegalStateException("Emplacement du plug-in " + pluginId + " introuvable", e);
		}
	}

	public static boolean isFileExist(final String path) {
		return new File(path).exists();
	}

	/**
	 * @param extension l'extension avec son point, par exemple ".xml" (casse ignoree)
	 */
	public static boolean isFileOfTypeExtension(final String fileName, final String extension) {
		// The dot matters: ".xml" matches "Carte.XML" but not "fooxml", whereas "xml" would match
		// both.
		return fileName.toLowerCase().endsWith(extension.toLowerCase());
	}

	/**
	 * Vrai si les deux chemins designent des fichiers de meme nom.
	 */
	public static boolean isNameFilesIdentical(final String path1, final String path2) {
		if (path1 == null || path2 == null) {
			return false;
		}
		// Only the last path element is compared, and case counts: "/a/x.xml" and "/b/x.xml" are
		// identical, "X.xml" and "x.xml" are not.
		return new File(path1).getName().equals(new File(path2).getName());
	}
}
