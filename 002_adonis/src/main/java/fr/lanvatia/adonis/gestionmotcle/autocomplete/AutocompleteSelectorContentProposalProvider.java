package fr.lanvatia.adonis.gestionmotcle.autocomplete;

import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class AutocompleteSelectorContentProposalProvider extends AutocompleteContentProposalProvider {

	/** Le contrôle portant l'auto-completion */
	private Control control = null;

	/**
	 * Constructeur Combo.
	 * @param proposals
	 * @param combo
	 */
	public AutocompleteSelectorContentProposalProvider(String[] proposals, Combo combo) {
		super(proposals);
		this.control = combo;
	}

	/**
	 * Constructeur Text.
	 * @param proposals
	 * @param text
	 */
	public AutocompleteSelectorContentProposalProvider(String[] proposals, Text text) {
		super(proposals);
		this.control = text;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.gestionmotcle.autocomplete.AutocompleteContentProposalProvider#getProposals(java.lang.String, int)
	 */
	@Override
	public IContentProposal[] getProposals(String contents, int position) {
		// When nothing matches the typed contents, falls back to a match on the control's own text
		// instead.
		List contentProposals = super.getMatchingProposals(proposals, contents);
		if (contentProposals.size() == 0) {
			if ( control instanceof Text ) {
			contentProposals = getContentProposals ((Text)control);
			}
			else if ( control instanceof Combo )
			contentProposals = getContentProposals ((Combo)control);
		}
		return (IContentProposal[]) contentProposals
				.toArray(new IContentProposal[contentProposals.size()]);
	}

	/**
	 * Permet de récupérer les valeurs d'autocomplétion associées à un
	 * Combo, après suppression du dernier caractère saisi.
	 * @param combo
	 * @return les propositions correspondantes
	 */
	private List getContentProposals(Combo combo) {
		// Drops the last typed character from the combo, so a keystroke that matches nothing is
		// undone; an empty combo text makes substring throw.
		combo.setText(combo.getText().substring(0, combo.getText().length() - 1));
		// Puts the caret at the end of the shortened text.
		combo
				.setSelection(new Point(combo.getText().length(), combo.getText()
						.length()));
		return super.getMatchingProposals(proposals, combo.getText());
	}

	/**
	 * Permet de récupérer les valeurs d'autocomplétion associées à un Text.
	 * @param text
	 * @return les propositions correspondantes
	 */
	private List getContentProposals(Text text) {
		// Unlike the combo variant, the text is not shortened, only the caret is moved to its end.
		String tobeCompared = text.getText();
		text.setSelection(new Point(tobeCompared.length(), tobeCompared
				.length()));
		return super.getMatchingProposals(proposals, tobeCompared);
	}
}
