/*
 * Autocompletion for a combo whose proposals come from the input provider, a subclass that adds no
 * behaviour of its own beyond the parent provider.
 */
package fr.lanvatia.adonis.gestionmotcle.util.autocomplete.combo;

import fr.lanvatia.adonis.gestionmotcle.autocomplete.AutocompleteContentProposalProvider;
import fr.lanvatia.adonis.gestionmotcle.autocomplete.AutocompleteInputContentProposalProvider;

import org.eclipse.swt.widgets.Combo;

public class AutocompleteComboInput extends AutocompleteCombo {

	public AutocompleteComboInput(Combo combo) {
		super(combo);
	}

	/**
	 * Réinitialisée
	 * @param proposals
	 * @return un AutocompleteInputContentProposalProvider
	 */
	@Override
	protected AutocompleteContentProposalProvider getContentProposalProvider(
			String[] proposals) {
		// A new provider is built on each call, and the proposals array is handed to the parent
		// constructor as given.
		return new AutocompleteInputContentProposalProvider(proposals);
	}

}
