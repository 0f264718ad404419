package fr.lanvatia.adonis.logger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Journal d'un plug-in Adonis : chaque message part dans le journal Eclipse (ILog) du plug-in
 * qui a créé le logger, avec la sévérité demandée.
 */
public class AdonisLogger {

	private final Plugin plugin;

	public AdonisLogger(final Plugin plugin) {
		this.plugin = plugin;
	}

	public void logError(final Throwable throwable) {
		// logError(null) gives a null message, which log turns into an empty text with no
		// exception.
		logError(throwable == null ? null : throwable.getMessage(), throwable);
	}

	public void logError(final String message, final Throwable throwable) {
		log(IStatus.ERROR, message, throwable);
	}

	public void logWarning(final String message) {
		log(IStatus.WARNING, message, null);
	}

	public void logInfo(final String message) {
		log(IStatus.INFO, message, null);
	}

	/**
	 * Le journal est demandé au plug-in à chaque message : un logger créé dans le constructeur
	 * d'un activateur écrit ainsi dans le journal du bundle qui l'a démarré.
	 */
	private void log(final int severite, final String message, final Throwable throwable) {
		String texte = message;
		// With no message, the exception's toString (class and message) is used as the text.
		if (texte == null) {
			texte = throwable == null ? "" : throwable.toString();
		}
		plugin.getLog().log(new Status(severite, getPluginId(), texte, throwable));
	}

	private String getPluginId() {
		// Without a bundle, the class name is used so the status still carries a non-null plugin
		// id.
		final Bundle bundle = plugin.getBundle();
		return bundle != null ? bundle.getSymbolicName() : plugin.getClass().getName();
	}
}
