/*
 * Hooks each workbench window's lifecycle. Before opening it records the last login and site.
 * After creation it switches to the user's preferred perspective, strips platform menu and cool
 * bar items, and, if enabled, checks the update site. Before closing it stores the active
 * perspective for the user and lets MenusUtils.askForSave decide whether the close proceeds.
 */
package fr.lanvatia.adonis.bureau;

import fr.lanvatia.adonis.autoupdate.p2.P2Util;
import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {
	private static final String messageUpdate = "Une nouvelle version d'adonis"
			+ "  est disponible.\n"
			+ "Nous vous suggérons de procéder rapidement à cette mise à niveau.\n"
			+ "Vous pouvez contacter votre administrateur pour qu'il réalise cette opération.\n"
			+ "\n"
			+ "Attention: si des projets de saisie sont en cours d'exploitation sur adonis terrain, il faudra au préalable"
			+ " à toute mise à jour, procéder à la remontée des saisies correspondantes. ";

	public ApplicationWorkbenchWindowAdvisor(final IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}

	@Override
	public ActionBarAdvisor createActionBarAdvisor(final IActionBarConfigurer configurer) {
		return new ApplicationActionBarAdvisor(configurer);
	}

	@Override
	public void postWindowCreate() {

		final IWorkbench workBench = PlatformUI.getWorkbench();
		final IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		final String login = UtilisateurCourant.getInstance().getLogin();
		final String perspectiveId = AdonisProperties.getAdonisProperties().getPreferredPerspective(login);
		PlatformUI.getWorkbench().getWorkbenchWindows();

		// With no stored preference the window keeps the perspective set by
		// ApplicationWorkbenchAdvisor; failing to open the stored one is only logged.
		if (perspectiveId != null) {
			try {
				PlatformUI.getWorkbench().showPerspective(perspectiveId, window);
			} catch (final WorkbenchException e) {
				BureauActivator.getLogger().logError(e);
			}
		}

		final IContributionManager mm = getWindowConfigurer()
				.getActionBarConfigurer()
				.getMenuManager();

		final ICoolBarManager cbm = getWindowConfigurer()
				.getActionBarConfigurer().getCoolBarManager();

		removeBadMenu(mm);
		removeBadMenu(cbm);

		// A non-null result from checkForUpdates shows the upgrade message; any error is logged so
		// the window still opens.
		if (AdonisProperties.getAdonisProperties().isAutoUpdateActive()) {
			try {
				final P2Util p2util = new P2Util(AdonisProperties.getAdonisProperties().getAdonisUpdateSite());

				if (p2util.checkForUpdates() != null) {
					MessageDialog.openInformation(window.getShell(), "Nouvelle version", messageUpdate);
				}

			} catch (final Exception e) {
				BureauActivator.getLogger().logError(e);
			}
		}
	}

	/**
	 * Removes items whose id is navigate or additions or starts with org.eclipse.ui,
	 * org.eclipse.search or org.eclipse.debug, looping over the array fetched before removals and
	 * refreshing the manager after each one.
	 */
	private void removeBadMenu(final IContributionManager mm) {
		if (mm == null) {
			return;
		}
		final IContributionItem[] mItems = mm.getItems();

		for (final IContributionItem mItem : mItems) {
			final String id = mItem.getId();
			if (id.equals("navigate") || id.equals("additions") || id.startsWith("org.eclipse.ui")
					|| id.startsWith("org.eclipse.search")
					|| id.startsWith("org.eclipse.debug")) {
				mm.remove(mItem);
				mm.update(true);
			}
		}
	}

	@Override
	public void preWindowOpen() {
		saveLoginAndBase();
	}

	/**
	 * Perspective and login are saved before askForSave, so they persist even when its false
	 * answer cancels the close.
	 */
	@Override
	public boolean preWindowShellClose() {

		final IWorkbench workBench = PlatformUI.getWorkbench();
		final IWorkbenchWindow window = workBench.getActiveWorkbenchWindow();
		final String currentPerspectiveId = window.getActivePage().getPerspective().getId();
		final String loggedUser = UtilisateurCourant.getInstance().getLogin();
		AdonisProperties.getAdonisProperties().addPerspective(currentPerspectiveId, loggedUser);

		saveLoginAndBase();
		return MenusUtils.askForSave();
	}

	/**
	 * Saves the current login as last login, and the selected database's site name as last site
	 * only when a database is selected; otherwise the previous last site stays.
	 */
	public static void saveLoginAndBase() {
		final String loggedUser = UtilisateurCourant.getInstance().getLogin();
		AdonisProperties.getAdonisProperties().setLastLogin(loggedUser);
		if (DAOFactoryTeneo.getDBSelected() != null) {
			AdonisProperties.getAdonisProperties().setLastSite(DAOFactoryTeneo.getDBSelected().getNomSite());
		}
	}
}
