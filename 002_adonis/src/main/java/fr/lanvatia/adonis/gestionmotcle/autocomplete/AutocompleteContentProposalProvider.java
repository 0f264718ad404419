package fr.lanvatia.adonis.gestionmotcle.autocomplete;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;

/**
 * Propose, parmi une liste fixe de valeurs, celles qui commencent par le texte saisi (sans tenir
 * compte de la casse). Un texte vide propose toutes les valeurs.
 */
public class AutocompleteContentProposalProvider implements IContentProposalProvider {

	/** Les valeurs proposables */
	protected String[] proposals;

	public AutocompleteContentProposalProvider(String[] proposals) {
		this.proposals = proposals;
	}

	@Override
	public IContentProposal[] getProposals(String contents, int position) {
		List<IContentProposal> contentProposals = getMatchingProposals(proposals, contents);
		return contentProposals.toArray(new IContentProposal[contentProposals.size()]);
	}

	/**
	 * @return les propositions dont la valeur commence par contents, dans l'ordre de la liste
	 */
	protected List<IContentProposal> getMatchingProposals(String[] proposals, String contents) {
		List<IContentProposal> contentProposals = new ArrayList<IContentProposal>();
		// Null input matches like an empty text, so every value is proposed.
		String debut = contents == null ? "" : contents.toLowerCase();
		for (String proposal : proposals) {
			// null entries in the list are skipped.
			if (proposal != null && proposal.toLowerCase().startsWith(debut)) {
				contentProposals.add(new ContentProposal(proposal));
			}
		}
		return contentProposals;
	}
}
