package fr.lanvatia.adonis.core.print;

/**
 * Each call builds a new implementation, which looks up the default printer again.
 */
public abstract class ImprimanteManagerFactory {

	/**
	 * Cree une instance de l'imprimante
	 * 
	 * @return l'implementation de l'imprimante
	 */
	public static ImprimanteManager create() {
		return new ImprimanteManagerImpl();
	}
}
