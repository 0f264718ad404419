/*
 * Declares a frame decoder: decodeTrame turns a received frame into a list of ValeurTrame results,
 * and isEmpty and getErreur report on that decode.
 */
package fr.lanvatia.adonis.communication.serie;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;

import java.util.List;

public interface IDecodeurTrame {

	/**
	 * Pairs a decoded text with its variable; when erreur is true, valeur holds an error message
	 * instead of the field's value.
	 */
	class ValeurTrame {
		private String valeur;
		private boolean erreur;
		private VariableSemiAuto variable;

		public ValeurTrame(final VariableSemiAuto variable) {
			this.variable = variable;
		}

		public Variable getVariable() {
			return variable;
		}

		public String getValeur() {
			return valeur;
		}

		public void setValeur(final String valeur) {
			this.valeur = valeur;
		}

		public boolean isErreur() {
			return erreur;
		}

		public void setErreur(boolean erreur) {
			this.erreur = erreur;
		}
	}

	boolean isEmpty();

	List<ValeurTrame> decodeTrame(String trame);

	String getErreur();

}
