/*
 * Releases the locks in the current selection directly from a command, without the editor. It
 * keeps only Verrou objects from a structured selection, builds a confirmation message whose
 * wording depends on whether the site DAO has unsaved changes, and on approval saves through
 * MenusUtils first when needed. The locks are released only if that save returns true; no table is
 * reloaded here.
 */
package fr.lanvatia.adonis.persistance.teneo.ihm;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class SupprimerVerrouHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		final Shell shell = HandlerUtil.getActiveShell(event);
		ISelection selectionEvent = HandlerUtil.getCurrentSelection(event);
		// A selection that is not structured, including a null one, is ignored and the command
		// returns null.
		if (selectionEvent instanceof IStructuredSelection) {
			List<Verrou> verrous = new ArrayList<Verrou>();
			IStructuredSelection structSelection = (IStructuredSelection)selectionEvent;
			Object[] selectedObj = structSelection.toArray();
			String verrousLabel = "";
			for (Object obj : selectedObj) {
				if (obj instanceof Verrou) {
					verrous.add((Verrou)obj);
					// Each lock adds one dash-prefixed line, so A and B give "-A\n-B\n".
					verrousLabel += "-"+((Verrou)obj).getRessourceAffichable()+"\n";
				}
			}
			// The DAO is fetched only once at least one Verrou was found.
			if (verrous.size() > 0) {
				SiteDAO siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
				String message = "";
				if (siteDao.hasChanged()) {
					message = "Vous devez sauvegarder, pour pouvoir déverouiller:\n" + verrousLabel + "\nVoulez-vous sauvegarder et déverouiller?";
				} else {
					message = "Voulez-vous déverouiller :\n" + verrousLabel;
				}
				if (MessageDialog.openQuestion(shell, "Déverrouiller", message)) {
					boolean verouille = true;
					// hasChanged is read again after the dialog; a false result from
					// MenusUtils.save leaves every lock held.
					if (siteDao.hasChanged()) {
						verouille = MenusUtils.save();
					}
					if(verouille) {
						siteDao.getVerrouManager().deVerrouilleVerrous(verrous);
					}
				}
			}
		}
		return null;
	}
}
