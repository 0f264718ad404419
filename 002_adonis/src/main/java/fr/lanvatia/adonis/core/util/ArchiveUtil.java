package fr.lanvatia.adonis.core.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Compression et decompression des archives zip de transfert.
 */
public final class ArchiveUtil {

	private ArchiveUtil() {
		// classe utilitaire
	}

	/**
	 * Compresse le contenu du repertoire dans l'archive ; les chemins des entrees sont relatifs au
	 * repertoire (son nom n'y figure pas) et les sous-repertoires vides sont conserves.
	 */
	public static void zip(final File directory, final File zipFile) throws IOException {
		// The archive file is created or overwritten; closing the stream writes the zip directory.
		try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
			ajouter(out, directory, "");
		}
	}

	private static void ajouter(final ZipOutputStream out, final File directory, final String prefixe)
			throws IOException {
		// listFiles returns null for a non-directory or an unreadable one, hence the exception.
		final File[] fichiers = directory.listFiles();
		if (fichiers == null) {
			throw new IOException("Lecture impossible du répertoire " + directory);
		}
		for (final File fichier : fichiers) {
			final String nom = prefixe + fichier.getName();
			if (fichier.isDirectory()) {
				// A trailing "/" marks a directory entry, which keeps empty directories. Entry
				// names always use "/".
				out.putNextEntry(new ZipEntry(nom + "/"));
				out.closeEntry();
				ajouter(out, fichier, nom + "/");
			} else {
				final ZipEntry entry = new ZipEntry(nom);
				// Keeps each file's modification time in the archive.
				entry.setTime(fichier.lastModified());
				out.putNextEntry(entry);
				Files.copy(fichier.toPath(), out);
				out.closeEntry();
			}
		}
	}

	/**
	 * Decompresse l'archive dans le repertoire destination (cree au besoin).
	 */
	public static void uncompressZip(final File zipFile, final File destination) throws IOException {
		try (ZipFile zip = new ZipFile(zipFile)) {
			final Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				final ZipEntry entry = entries.nextElement();
				final File cible = new File(destination, entry.getName());
				// Both paths are canonical, so ".." is resolved first. Path.startsWith compares
				// whole components, so "../x" or a sibling "dest2" is rejected.
				if (!cible.getCanonicalFile().toPath().startsWith(destination.getCanonicalFile().toPath())) {
					throw new IOException("Entrée hors du répertoire destination : " + entry.getName());
				}
				if (entry.isDirectory()) {
					if (!cible.isDirectory() && !cible.mkdirs()) {
						throw new IOException("Impossible de créer le répertoire " + cible);
					}
				} else {
					final File parent = cible.getParentFile();
					// Parents are created for files too, since an archive may list files without
					// their directory entries.
					if (!parent.isDirectory() && !parent.mkdirs()) {
						throw new IOException("Impossible de créer le répertoire " + parent);
					}
					try (InputStream in = zip.getInputStream(entry)) {
						// Existing files are replaced.
						Files.copy(in, cible.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
	}
}
