/*
 * Runs a search for ProjetDeSaisie objects from the query text typed in the inherited Critere
 * form, then shows the matches in a results table placed inside the form. The button handler calls
 * lanceRecherche. That method parses the query with a Parser built on the Target held by the base
 * class, then keeps each project from the site DAO that the parser matches. Errors go to the
 * inherited erreurs label and come back as a null list, so the handler leaves the count label and
 * the table unchanged.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class CritereProjetDeSaisie extends Critere {
	/**
	 * Field initialisers run after super returns, so the table is added after the controls the
	 * base constructor creates; the constructor body can then give it layout data spanning 8 grid
	 * columns.
	 */
	protected ResultatsProjetDeSaisie resultatsProjetDeSaisie = new ResultatsProjetDeSaisie(this, SWT.NONE);

	public CritereProjetDeSaisie(Composite parent, int style, Target variable) {
		super(parent, style, variable);
		resultatsProjetDeSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));


	}
	
		
	@Override
	protected void boutonRechercher() throws RechercheException {
		String entree = txtRequete.getText();
		List<ProjetDeSaisie> projetsDeSaisie = lanceRecherche(entree);
		if (projetsDeSaisie != null) {

			// Chooses the wording from the count: 0 gives the no-result message, 1 gives "1
			// résultat trouvé." and 3 gives "3 résultats trouvés.".
			if (projetsDeSaisie.size() == 0){
				result.setText("Aucun résultat trouvé.");
			}else if (projetsDeSaisie.size() == 1) {
				result.setText(projetsDeSaisie.size() + " résultat trouvé.");
			} else {
				result.setText(projetsDeSaisie.size() + " résultats trouvés.");
			}
			resultatsProjetDeSaisie.setInput(projetsDeSaisie);
			// Resizes the composite so the new count text and table rows fit.
			pack();
		}
		
	}
	
	private List<ProjetDeSaisie> lanceRecherche(String entree) {
		// Clears any message left by the previous search before this one starts.
		erreurs.setText("");
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		Parser parser = new Parser(variable);
		try {
			// patch pour les guillemets
			entree = entree.replaceAll("\"", "'");
			parser.parse(entree);
			List<ProjetDeSaisie> resultats = new ArrayList<ProjetDeSaisie>();
			
			// Each project returned by the DAO is tested in memory, and matches keep the DAO's
			// order.
			for (ProjetDeSaisie projetDeSaisie : site.getProjetSaisieDAO().getProjetsDeSaisie() ) {
				if (parser.findObject(projetDeSaisie)) {
					resultats.add(projetDeSaisie);
				}
			}

			return resultats;
		} catch (RechercheException e) {
			// Both catch branches put the message in erreurs and return null, so a bad query does
			// not clear the previous results.
			erreurs.setText("ERREUR : " + e.getMessage());
			return null;
		} catch (Exception e) {
			erreurs.setText("ERREUR : " + e.getMessage());
			return null;
		}
	}
}
