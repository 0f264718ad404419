package fr.lanvatia.adonis.gestionmotcle.util.autocomplete.text;

import fr.lanvatia.adonis.gestionmotcle.autocomplete.AutocompleteInputContentProposalProvider;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;

/**
 * Auto-complétion d'un champ texte libre : CTRL+ESPACE ouvre la liste des valeurs qui commencent
 * par le texte saisi, et le choix remplace le texte. Toute autre saisie reste permise.
 */
public class AutocompleteTextInput {

	public AutocompleteTextInput(Text text, String[] proposals) {
		// A null list of activation characters means only CTRL+SPACE opens the proposals.
		ContentProposalAdapter adapter = new ContentProposalAdapter(text, new TextContentAdapter(),
				new AutocompleteInputContentProposalProvider(proposals), KeyStroke.getInstance(SWT.CTRL, ' '), null);
		// Accepting a proposal replaces the whole field text.
		adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
	}
}
