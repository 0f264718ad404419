/*
 * Adds nothing to its parent; the constructor only forwards the proposal array.
 */
package fr.lanvatia.adonis.gestionmotcle.autocomplete;

public class AutocompleteInputContentProposalProvider extends AutocompleteContentProposalProvider {

	public AutocompleteInputContentProposalProvider(String[] proposals) {
		super(proposals);
	}

}
