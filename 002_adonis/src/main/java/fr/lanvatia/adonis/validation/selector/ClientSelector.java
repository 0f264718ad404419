/*
 * Decides which model objects the EMF validation framework passes to this plugin's constraints:
 * plateformes, dispositifs, any AbstractBloc, parcelles unitaires, variables and projets de
 * saisie. Because each test is instanceof, their subclasses are selected too.
 */
package fr.lanvatia.adonis.validation.selector;

import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import org.eclipse.emf.validation.model.IClientSelector;

/**
 * The selector that selects plateformes, dispositifs, blocs, parcelles unitaires, variables and projets de saisie
 * for validation.
 *
 */
public class ClientSelector implements IClientSelector {

	public static boolean running = false;

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.emf.validation.model.IClientSelector#selects(java.lang.Object)
	 */
	public boolean selects(Object object) {

		// A null argument fails every instanceof test, so it reaches return false like any other
		// type.
		if (object instanceof Plateforme) {
			return true;
		} else if (object instanceof Dispositif) {
			return true;
		} else if (object instanceof AbstractBloc) {
			return true;
		} else if (object instanceof ParcelleUnitaire) {
			return true;
		} else if (object instanceof Variable) {
			return true;
		} else if (object instanceof ProjetDeSaisie) {
			return true;
		}
		return false;

	}

}
