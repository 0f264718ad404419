/*
 * Builds the platform search panel. A search parses the query text once against the Target given
 * to the constructor. It then tests every platform from the site's platform DAO against that query
 * and puts the matches in the results table, with a count message. A parse or lookup failure is
 * written to the error label instead, and the previous results stay on screen.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class CriterePlateforme extends Critere {

	/**
	 * ResultatsPlateforme ayant les résultats
	 */
	protected ResultatsPlateforme	resultatsPlateformes	= new ResultatsPlateforme( this, SWT.NONE );

	/**
	 * Constructeur de la classe CriterePlateforme
	 * @param parent
	 * @param style
	 * @param variable
	 */
	public CriterePlateforme( Composite parent, int style, Target variable ) {
		super( parent, style, variable );
		// Field initialisers run after super(), so the results table is created after the widgets
		// built by the Critere constructor; it spans 8 grid columns and fills only horizontally.
		resultatsPlateformes.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 8, 1 ) );
	}

	/**
	 * Déclenche la recherche et affiche les résultats
	 */
	@Override
	protected void boutonRechercher() throws RechercheException {
		String entree = txtRequete.getText();
		List<Plateforme> pfs = lanceRecherche( entree );
		// Null means lanceRecherche failed and has already shown the error, so neither the count
		// nor the table is changed.
		if( pfs != null ) {
			// For example, 0 gives "Aucun résultat trouvé.", 1 gives "1 résultat trouvé." and 3
			// gives "3 résultats trouvés.".
			if( pfs.size() == 0 ) {
				result.setText( "Aucun résultat trouvé." );
			} else if( pfs.size() == 1 ) {
				result.setText( pfs.size() + " résultat trouvé." );
			} else {
				result.setText( pfs.size() + " résultats trouvés." );
			}
			resultatsPlateformes.setInput( pfs );
			// Resizes the panel to fit the new table content.
			pack();
		}
	}

	/**
	 * Lance la recherche a partir de la chaine de caractere entree en parametre
	 * @param entree
	 *            la chaine de caractere
	 */
	private List<Plateforme> lanceRecherche( String entree ) {
		// Clears the previous error so that an old message does not stay after a successful
		// search.
		erreurs.setText( "" );
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		Parser parser = new Parser( variable );
		try {
			// Parsing happens before the loop, so a query syntax error throws before any platform
			// is read.
			parser.parse( entree );
			List<Plateforme> resultats = new ArrayList<Plateforme>();
			for( Plateforme pf : site.getPlateformeDAO().getPlateformes() ) {
				// Every platform is loaded, then filtered one by one in memory.
				if( parser.findObject( pf ) ) {
					resultats.add( pf );
				}
			}
			return resultats;
		} catch( RechercheException e ) {
			erreurs.setText( "ERREUR : " + e.getMessage() );
			return null;
		} catch( Exception e ) {
			erreurs.setText( "ERREUR : " + e.getMessage() );
			return null;
		}
	}
}
