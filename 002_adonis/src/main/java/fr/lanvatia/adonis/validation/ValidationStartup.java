package fr.lanvatia.adonis.validation;

import fr.lanvatia.adonis.validation.services.PlateformeControl;
import fr.lanvatia.adonis.validation.services.ProjetDeSaisieControl;

import org.eclipse.ui.IStartup;

/**
 *
 * Cette classe permet de charger dès le démarrage la gestion des plateformes et
 * projets de saisie.
 *
 */
public class ValidationStartup implements IStartup {

	/**
	 * Only the getInstance calls matter here: they force both singletons to be created at
	 * workbench startup instead of on first validation.
	 */
	@Override
	public void earlyStartup() {
		PlateformeControl.getInstance();
		ProjetDeSaisieControl.getInstance();

	}

}
