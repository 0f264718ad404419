package fr.lanvatia.adonis.core.print;

import fr.lanvatia.adonis.core.print.model.ContexteSaisie;
import fr.lanvatia.adonis.core.print.model.Saisie;
import fr.lanvatia.adonis.core.print.model.Variable;

/**
 * Prints data-entry events to the printer; every message is skipped while the printer is disabled.
 */
public interface ImprimanteManager {

	/**
	 * Active ou désactive l'imprimante
	 */
	void setEnabled(boolean enabled);

	/**
	 * Retourne vrai si l'imprimante est activée
	 * 
	 * @return boolean
	 */
	boolean isEnabled();

	/**
	 * Message au démarage d'une saisie
	 * 
	 * @param saisie
	 */
	void imprimerMessageDemarerUneNouvelleSaisie(Saisie saisie);

	/**
	 * Message à la fin d'une saisie
	 * 
	 * @param saisie
	 */
	void imprimerMessageCloturerSaisie(Saisie saisie);

	/**
	 * Message contexte de la saisie courante
	 * 
	 * @param contexteSaisie
	 */
	void imprimerMessageContexteSaisie(ContexteSaisie contexteSaisie);

	/**
	 * Message de saisie variable
	 * 
	 * @param variable
	 */
	void imprimerSaisieVariable(Variable variable);

	/**
	 * Message de saisie variable génératrice
	 * 
	 * @param variableGeneratrice
	 */
	void imprimerSaisieVariableGeneratrice(Variable variableGeneratrice);

}
