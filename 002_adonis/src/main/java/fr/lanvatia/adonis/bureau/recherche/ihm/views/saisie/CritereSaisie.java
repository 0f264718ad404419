/*
 * Runs a text query against every Saisie that the site DAO returns and shows the matches in an
 * embedded result table. lanceRecherche parses the text typed in the inherited query field with a
 * Parser built on the inherited target. It then keeps each Saisie for which findObject returns
 * true. boutonRechercher writes a count message and hands the list to ResultatsSaisie. The latest
 * list, or null after a failed search, stays in saisiesSelected for getSaisiesSelected.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class CritereSaisie extends Critere {

	protected ResultatsSaisie resultatsSaisie;
	private List<Saisie> saisiesSelected;
	
	public CritereSaisie(Composite parent, int style, Target variable) {
		super(parent, style, variable);
		// on ajoute la zone de resultats
		resultatsSaisie = new ResultatsSaisie(this, SWT.NONE);
		// The result area fills the width across eight grid columns but does not grab extra
		// height.
		resultatsSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
	}

	protected void boutonRechercher() throws RechercheException {
		String entree = txtRequete.getText();
		this.saisiesSelected = lanceRecherche(entree);
		// Null means the search failed and the error is already shown, so the count label and
		// table keep their previous content.
		if (saisiesSelected != null){
			// For example, 0 gives "Aucun résultat trouvé.", 1 gives "1 résultat trouvé." and 3
			// gives "3 résultats trouvés.".
			if (saisiesSelected.size()==0)
				result.setText("Aucun résultat trouvé.");
			else if (saisiesSelected.size()==1)
				result.setText(saisiesSelected.size()+" résultat trouvé.");
			else
				result.setText(saisiesSelected.size()+" résultats trouvés.");
			resultatsSaisie.setInput(this.saisiesSelected);
			// Resizes this composite to fit the refreshed table.
			this.pack();
		}
	}
	
	private List<Saisie> lanceRecherche(String entree) {
		// Clears any error left by the previous attempt before searching again.
		erreurs.setText("");
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		Parser parser = new Parser(variable);

		try {
			// The query must be parsed before findObject can test each Saisie against it.
			parser.parse(entree);

			List<Saisie> resultats = new ArrayList<Saisie>();
			for (Saisie saisie : site.getSaisieDAO().getSaisies()){
				if (parser.findObject(saisie))
					resultats.add(saisie);
			}
			return resultats;
			
		} catch (RechercheException e) {
			erreurs.setText("ERREUR : " + e.getMessage());
		} catch (Exception e){
			erreurs.setText("ERREUR : " + e.getMessage());
		}
		// Reached only after an exception, so the caller gets null as the failure signal.
		return null;
	}
	
	public List<Saisie> getSaisiesSelected(){
		return this.saisiesSelected;
	}

}
