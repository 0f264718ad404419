package fr.lanvatia.adonis.bureau;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Barre de menus de la fenêtre du bureau : un menu par domaine, chacun découpé en groupes où les
 * commandes du plugin.xml viennent se placer (menu:fr.lanvatia.adonis.bureau.menu.&lt;menu&gt;?after=&lt;groupe&gt;).
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/** Préfixe des identifiants des menus ; ni "additions", ni "navigate", ni "org.eclipse.ui..." qui sont retirés. */
	public static final String MENU_PREFIX = "fr.lanvatia.adonis.bureau.menu."; //$NON-NLS-1$

	/** Par menu : identifiant, libellé, puis ses groupes dans l'ordre d'affichage. */
	private static final String[][] MENUS = {
			{ "adonis", "&Adonis", "perspectives", "apropos" },
			{ "application", "A&pplication", "espace", "quitter" },
			{ "edition", "&Édition", "sauvegarde", "annulation", "suppression", "modes", "controles" },
			{ "sites", "&Sites", "site", "sauvegarde", "bibliotheque", "parametres" },
			{ "utilisateurs", "&Utilisateurs", "utilisateurs", "droits", "verrous" },
			{ "plateformes", "P&lateformes", "plateforme", "dispositif", "structure", "etat", "controle", "codes", "graphique", "bibliotheque" },
			{ "protocoles", "P&rotocoles", "protocole", "facteur" },
			{ "variables", "&Variables", "variable", "materiel", "test", "echelle", "liste", "codeetat" },
			{ "projetsaisie", "Pro&jets de saisie", "projet", "parametrage", "cheminement", "metadonnee" },
			{ "transfert", "&Transfert", "envoi", "retour" },
			{ "saisies", "Sa&isies", "saisie", "notes" },
			{ "import", "I&mport", "plateforme", "protocole", "projet", "saisie", "bibliotheque" },
			{ "export", "E&xport", "plateforme", "saisie" },
			{ "impression", "Impressi&on", "impression" } };

	public ApplicationActionBarAdvisor(final IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void fillMenuBar(final IMenuManager menuBar) {
		// Each row holds the id suffix, then the label with its & mnemonic, then group names from
		// index 2 onward.
		for (final String[] menu : MENUS) {
			// The menu id is the prefix plus the row's first entry, e.g.
			// "fr.lanvatia.adonis.bureau.menu.edition". This is the id used in menu: locations.
			final MenuManager menuManager = new MenuManager(menu[1], MENU_PREFIX + menu[0]);
			// A separator per group: it names the place of the group and draws the line between two groups.
			for (int i = 2; i < menu.length; i++) {
				menuManager.add(new Separator(menu[i]));
			}
			// Menus appear in the order of MENUS. A group name may repeat across menus, since each
			// separator belongs to its own menu.
			menuBar.add(menuManager);
		}
	}
}
