package fr.lanvatia.adonis.core.util.notation;

/**
 * Classe qui définit une configuration spécifique pour la notation.
 * 
 */
public final class NotationConfig {

	private NotationConfig() {}
	
	/**
	 * Pixel size every notation image is scaled to in the table. The image column is always drawn
	 * at MAX_WIDTH by MAX_HIGHT.
	 */
	public static final int MAX_WIDTH = 64;
	public static final int MAX_HIGHT = 64;
}
