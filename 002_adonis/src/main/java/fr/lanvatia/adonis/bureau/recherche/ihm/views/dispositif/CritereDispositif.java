/*
 * Runs a dispositif search from the query typed into the inherited criteria form and shows the
 * matches in an embedded results table. boutonRechercher reads the query and lanceRecherche parses
 * it with a Parser built on the target given to the constructor. lanceRecherche then keeps each
 * dispositif from the platform DAO that the parser accepts, and boutonRechercher updates the count
 * message and the table.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class CritereDispositif extends Critere {

	// TABLEAU DE RESULTATS
	protected ResultatsDispositif resultatsDispositif = new ResultatsDispositif(this,SWT.NONE);
	
	// //////////////////////////////////////////
	// / CONSTRUCTEUR//////////////////////////
	/**
	 * @category CONSTRUCTEUR
	 */
	public CritereDispositif(Composite parent, int style, Target variable){
		super(parent, style, variable);
		
		// DEPOT DU TABLEAU DANS LA FENETRE - LAYOUT
		resultatsDispositif.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 8, 1));
	}

	
	// ////////////////////////////////////////
	// / BOUTON RECHERCHER	/////////////////
	// ////////////////////////////////

	protected void boutonRechercher() throws RechercheException{
		
		String entree = txtRequete.getText();
		List<Dispositif> dispositifs = lanceRecherche(entree);
		
		// Null means lanceRecherche failed and has already written the error, so the count text
		// and the previous table rows stay unchanged.
		if(dispositifs != null ) {
			
			if (dispositifs.size() == 0) {
				result.setText("Aucun résultat trouvé.");
				
			}
			else if (dispositifs.size() == 1) {
				result.setText(dispositifs.size() + " résultat trouvé.");
				
			}
			else {
				result.setText(dispositifs.size() + " résultats trouvés.");
			}
			
			resultatsDispositif.setInput(dispositifs);
			
			// Recomputes this composite's size so the refreshed table and count text fit.
			pack();
			
		}
		
	}
	
	
	private List<Dispositif>  lanceRecherche(String entree) {
		
		// Clears any earlier error so that a successful search leaves the label empty.
		erreurs.setText("");
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		Parser parser = new Parser(variable);
		
		try {
			// The query is parsed before any data is loaded, so an invalid query stops here
			// without reading every dispositif.
			parser.parse(entree);
			
			List<Dispositif> resultats = new ArrayList<Dispositif>();
			
			Collection<Dispositif> dispositifs = site.getPlateformeDAO().getAllDispositifs();
			for(Dispositif dispositif : dispositifs){
				if(parser.findObject(dispositif)){
					resultats.add(dispositif);
				}
			}
			return resultats;
		}
		catch(RechercheException e){ 
			erreurs.setText("ERREUR : "+e.getMessage());
			return null;
		}
		catch (Exception e) {
			erreurs.setText("ERREUR : "+e.getMessage());
			return null;
		}
		
	}

}
