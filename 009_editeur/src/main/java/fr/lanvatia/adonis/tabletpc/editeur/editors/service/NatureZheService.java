package fr.lanvatia.adonis.tabletpc.editeur.editors.service;

import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

/**
 * This class contains some null object to not have to much conditions on them
 */
public final class NatureZheService {

	private static NatureZhe defaut;

	private NatureZheService() {
		// Private constucteur
	}
	
	/**
	 * Init the "terrain" nature
	 */
	public static NatureZhe getDefautNature() {
		// Built lazily once and then shared, so every caller gets the same instance and a change
		// to it is seen by all.
		if (defaut == null) {
			defaut = PlateformeFactory.eINSTANCE.createNatureZhe();
			defaut.setCouleur("RGB{100,100,100}");
			defaut.setNom("terrain");
		}
		return defaut;
	}
}
