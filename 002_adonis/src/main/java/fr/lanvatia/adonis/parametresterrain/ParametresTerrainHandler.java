/*
 * Opens a dialog for editing site field settings: the rights of the authenticated user and of
 * other users, the keyboard shortcuts, and the entry window preferences. Each value is read from
 * the site DAO and handed to the dialog as a deep EMF copy, so edits in the dialog do not touch
 * the stored objects. The dialog's values are written back through the DAO setters only when the
 * user confirms with OK. Cancelling leaves the site unchanged.
 */
package fr.lanvatia.adonis.parametresterrain;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class ParametresTerrainHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event) {
		// When a lock manager exists, the command is enabled only if verrouilleParametrage returns
		// true for this shell. With no lock manager it is always enabled.
		if (getVerrouManager() != null)
			return getVerrouManager().verrouilleParametrage(shell);
		else
			return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements,
			ExecutionEvent event) {

		// All reads and all write-backs below go through this one SiteDAO, taken from the
		// registered factory.
		SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		// Construction du dialog
		DroitTerrain tmpDroitAuth = EcoreUtil
				.copy(site.getGestionUtilisateurDAO()
						.getDroitUtilisateurAuthentifie());
		DroitTerrain tmpDroitAutre = EcoreUtil.copy(site.getGestionUtilisateurDAO()
				.getDroitUtilisateurAutre());

		List<Raccourci> tmpListeRaccourci = new ArrayList<Raccourci>();
		// Each shortcut is copied on its own, so neither the dialog's list nor its elements are
		// shared with the stored collection. An empty stored collection gives an empty list.
		for (Raccourci rac : site.getParametreSiteDAO().getRaccourcisClavier()) {
			tmpListeRaccourci.add(EcoreUtil.copy(rac));
		}

		FenetreSaisiePref tmpFenetreSaisiePref = EcoreUtil.copy(site.getParametreSiteDAO()
				.getPreferencesFenetreSaisie());

		// Display.getCurrent() is null off the UI thread, so this method must run on it.
		ParametresTerrainDialog dlg = new ParametresTerrainDialog(Display
				.getCurrent().getActiveShell());
		dlg.setUtilisateurAuthentifie(tmpDroitAuth);
		dlg.setUtilisateurAutre(tmpDroitAutre);
		dlg.setListeRaccourcis(tmpListeRaccourci);
		dlg.setFenetreSaisiePref(tmpFenetreSaisiePref);

		// On OK, the DAO setters receive whatever objects the dialog now holds.
		if (dlg.open() == Window.OK) {
			site.getGestionUtilisateurDAO().setDroitUtilisateurAuthentifie(dlg.getUtilisateurAuthentifie());
			site.getGestionUtilisateurDAO().setDroitUtilisateurAutre(dlg.getUtilisateurAutre());
			site.getParametreSiteDAO().setRaccourcisClavier(dlg.getListeRaccourcis());
			site.getParametreSiteDAO().setPreferencesFenetreSaisie(dlg.getFenetreSaisiePref());
		}
	}
	
	
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}

}
