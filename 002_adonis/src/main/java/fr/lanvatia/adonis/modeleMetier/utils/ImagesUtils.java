/*
 * Holds image path strings for individuals; the private constructor blocks creating instances.
 */
package fr.lanvatia.adonis.modeleMetier.utils;

public class ImagesUtils {
	public static String INDIVIDU = "full/obj16/Individu";
	public static String INDIVIDU_MORT = "full/obj16/Bloc";
	public static String INDIVIDU_MAILLE_VIDE = "full/obj16/SousBloc";


	private ImagesUtils() {
	}

}
