/*
 * Runs the text query typed into the inherited search form against every session of every saisie
 * held by the site DAO, shows how many sessions matched, and hands the matches to the export
 * editor. When the query fails to parse or evaluate, the error label gets the message and the
 * editor is not updated.
 */
package fr.lanvatia.adonis.saisies.export.recherche;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.ISaisieDAO;
import fr.lanvatia.adonis.saisies.export.ExportSaisieEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class CritereExport extends Critere {

	/**
	 * Result of the last search; null before any search and after a query that threw during
	 * parsing or matching.
	 */
	private List<Session> sessionSelected;
	private final ExportSaisieEditor editor;

	public CritereExport(final Composite parent, final int style, final ExportSaisieEditor editor) {

		super(parent, style, new TargetExport());
		this.editor = editor;

	}

	@Override
	protected void boutonRechercher() throws RechercheException {

		final String entree = txtRequete.getText();
		// A null return skips both the count display and the editor update below, so only the
		// error text set inside lanceRecherche shows.
		sessionSelected = lanceRecherche(entree);

		/*
		 * affichage du nombre de réponses
		 */
		if (sessionSelected != null) {
			// Wording follows the count: zero gives the no-result text, one the singular form, two
			// or more the plural, e.g. 3 gives "3 résultats trouvés.".
			if (sessionSelected.size() == 0)
				result.setText("Aucun résultat trouvé.");
			else if (sessionSelected.size() == 1)
				result.setText(sessionSelected.size() + " résultat trouvé.");
			else
				result.setText(sessionSelected.size() + " résultats trouvés.");

			editor.setSessionsRecherche(sessionSelected);

		}

	}

	/**
	 * Clears the previous error, then flattens all sessions of all saisies into one list. A null
	 * or empty query returns that list unfiltered. Otherwise the query is parsed once, each
	 * session is kept only if the parser finds it a match, and the kept sessions come back in the
	 * flattened order. Any exception writes its message to the error label and makes the method
	 * return null.
	 */
	private List<Session> lanceRecherche(final String entree) {
		erreurs.setText("");

		final ISaisieDAO site = AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO();

		final List<Session> sessions = new ArrayList<Session>();
		for (final Saisie saisie : site.getSaisies()) {
			for (final Session session : saisie.getSessions())
				sessions.add(session);
		}

		if ((entree == null) || entree.isEmpty())
			return sessions;
		else {
			final Parser parser = new Parser(variable);

			try {
				parser.parse(entree);
				final List<Session> resultats = new ArrayList<Session>();
				for (final Session session : sessions) {
					if (parser.findObject(session)) {
						resultats.add(session);
					}
				}
				return resultats;
			} catch (final RechercheException e) {
				erreurs.setText("ERREUR : " + e.getMessage());
			} catch (final Exception e) {
				erreurs.setText("ERREUR : " + e.getMessage());
			}
			return null;

		}

	}

}
