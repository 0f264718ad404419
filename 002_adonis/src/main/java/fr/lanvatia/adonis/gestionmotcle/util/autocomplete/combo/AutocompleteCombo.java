package fr.lanvatia.adonis.gestionmotcle.util.autocomplete.combo;

import fr.lanvatia.adonis.gestionmotcle.autocomplete.AutocompleteContentProposalProvider;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ComboContentAdapter;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;

/**
 * Auto-complétion d'une Combo sur ses propres éléments : CTRL+ESPACE ouvre la liste des éléments
 * qui commencent par le texte saisi, et le choix remplace le texte. La sous-classe fournit le
 * fournisseur de propositions.
 */
public abstract class AutocompleteCombo {

	public AutocompleteCombo(Combo combo) {
		// The items are read once, here. Items added to the Combo later are never proposed.
		ContentProposalAdapter adapter = new ContentProposalAdapter(combo, new ComboContentAdapter(),
				getContentProposalProvider(combo.getItems()), KeyStroke.getInstance(SWT.CTRL, ' '), null);
		// Accepting a proposal replaces the whole text instead of inserting at the cursor.
		adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
	}

	/**
	 * @return le fournisseur de propositions sur les valeurs données
	 */
	protected abstract AutocompleteContentProposalProvider getContentProposalProvider(String[] proposals);
}
