package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite affichant critères pour effectuer une recherche sur un Protocole.
 * 
 * 
 */
public class CriteresProtocole extends Critere {

	protected ResultatsProtocole resultatsProtocole;

	/**
	 * Constructeur permettant d'afficher les critères de recherches.
	 * 
	 * @param parent
	 *            composite contenant les critères.
	 * @param style
	 *            style du composite contenant les critères.
	 * @param variable
	 *            variable décrivant le critère.
	 */
	public CriteresProtocole(Composite parent, int style, Target variable) {
		super(parent, style, variable);
		// The results table is created after super, so it is laid out after whatever the parent
		// constructor adds, spanning eight grid columns.
		resultatsProtocole = new ResultatsProtocole(this, SWT.NONE);
		resultatsProtocole.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 8, 1));
	}

	@Override
	protected void boutonRechercher() throws RechercheException {
		String entree = txtRequete.getText();
		// A null result means the query failed and the error is already shown, so the count and
		// table are left unchanged.
		List<Protocole> protocoles = lanceRecherche(entree);
		if (protocoles != null) {
			if (protocoles.size() == 0) {
				result.setText("Aucun résultat trouvé.");
			} else if (protocoles.size() == 1) {
				result.setText(protocoles.size() + " résultat trouvé.");
			} else {
				result.setText(protocoles.size() + " résultats trouvés.");
			}
			resultatsProtocole.setInput(protocoles);
			// Repack so the composite resizes to the new result count text and table content.
			pack();
		}
	}

	/**
	 * Lance la recherche.
	 * 
	 * @param entree
	 *            de type String.
	 * @return les objets trouvés.
	 */
	private List<Protocole> lanceRecherche(String entree) {
		// Clear the previous error before each search so a successful query leaves no stale
		// message.
		erreurs.setText("");

		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		// A new parser per search, built from the target that maps field names such as
		// NOMPROTOCOLE to accessor methods.
		Parser parser = new Parser(variable);

		try {
			// parsing et contrôle de la requête
			parser.parse(entree);

			// trouve les objets satisfaisant à la requête
			List<Protocole> resultats = new ArrayList<Protocole>();
			// Every protocol is tested against the parsed query; the result list keeps the DAO's
			// order.
			for (Protocole protocole : site.getPlateformeDAO().getProtocoles()) {
				// verification sur le protocole
				if (parser.findObject(protocole)) {
					resultats.add(protocole);
				}
			}

			return resultats;
		} catch (RechercheException e) {
			erreurs.setText("ERREUR : " + e.getMessage());
			// Returning null instead of an empty list tells the caller not to replace the
			// displayed results.
			return null;
		} catch (Exception e) {
			erreurs.setText("ERREUR : " + e.getMessage());
			return null;
		}
	}

}
