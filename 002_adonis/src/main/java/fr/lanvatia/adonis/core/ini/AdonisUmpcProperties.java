package fr.lanvatia.adonis.core.ini;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/**
 * Proprietes d'Adonis terrain, lues et ecrites dans adonisUmpc.ini avec le meme format que
 * adonis.ini (sections [Nom], lignes cle = valeur).
 */
public class AdonisUmpcProperties extends AdonisProperties {

	private static final String SECTION_SAUVEGARDE = "Sauvegarde";
	private static final String SAUVEGARDE_AUTO_ACTIVE = "sauvegardeAutoActive";

	private static AdonisUmpcProperties adonisUmpcProperties;
	private static File file;

	/** Choix de sauvegarde en cours, lu dans le fichier au chargement. */
	private boolean sauvAuto;

	public static void setFile(final File file) {
		AdonisUmpcProperties.file = file;
	}

	/**
	 * Singleton charge a la premiere demande ; setFile doit avoir ete appele avant. Un fichier
	 * illisible donne des proprietes vides.
	 */
	public static AdonisUmpcProperties getAdonisUmpcProperties() {
		if (adonisUmpcProperties == null) {
			adonisUmpcProperties = new AdonisUmpcProperties();
			try {
				final InputStream in = new FileInputStream(file);
				try {
					adonisUmpcProperties.load(in);
				} finally {
					in.close();
				}
			} catch (final IOException e) {
				CoreUtilActivator.getLogger().logError("Lecture impossible du fichier " + file, e);
			}
			adonisUmpcProperties.sauvAuto = Boolean.parseBoolean(
					adonisUmpcProperties.getProperty(SECTION_SAUVEGARDE, SAUVEGARDE_AUTO_ACTIVE));
		}
		return adonisUmpcProperties;
	}

	private AdonisUmpcProperties() {
		super();
	}

	/**
	 * @return vrai si la saisie est sauvegardee automatiquement (faux si rien n'est renseigne)
	 */
	public boolean isSauvegardeAutoActive() {
		return sauvAuto;
	}

	/**
	 * Change le choix de sauvegarde en cours, le range dans les proprietes et reecrit le fichier.
	 */
	public void setSauvAuto(final boolean sauvAuto) {
		this.sauvAuto = sauvAuto;
		setProperty(SECTION_SAUVEGARDE, SAUVEGARDE_AUTO_ACTIVE, String.valueOf(sauvAuto));
		try {
			final PrintStream out = new PrintStream(file.getAbsolutePath());
			try {
				dump(out);
			} finally {
				out.close();
			}
		} catch (final IOException e) {
			CoreUtilActivator.getLogger().logError("Ecriture impossible du fichier " + file, e);
		}
	}
}
