/*
 * Finds orphaned business objects in the database and offers to delete them. preExecution stores
 * the DAO's list in a field and asks for confirmation, or just reports that none exist.
 * executeCommande passes that stored list back to the DAO for deletion, so it depends on
 * preExecution having run first on this instance.
 */
package fr.lanvatia.adonis.gestionsites.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;

public class CheckSiteHandler  extends AbstractAdonisHandler{
	
	List<EObject> objetsADetruire;

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {
		final SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		objetsADetruire = siteDao.checkSite();
		boolean result =false;
		// The result is true only when objects were found and the user answers yes; an empty list
		// always returns false after the information message.
		if(objetsADetruire.size()>0){
			result =	MessageDialog.openQuestion(shell,"Attention objets orphelins", "Des objets métiers non ratachés"+
					" ont été trouvés  dans la base. Ils ne sont accessibles de nul part voulez-vous les supprimer?");
		}else{
			MessageDialog.openInformation(shell,"Vérification", "Aucun objet métier non rataché n'a été trouvé dans la base.");
			}
		return result;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {
		final SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		siteDao.deleteFromSite(objetsADetruire);
		
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
