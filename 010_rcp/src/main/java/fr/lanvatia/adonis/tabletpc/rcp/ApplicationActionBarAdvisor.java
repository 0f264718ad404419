package fr.lanvatia.adonis.tabletpc.rcp;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Barre de menus d'Adonis Terrain : seuls les menus et leurs groupes sont créés ici, les commandes
 * de l'éditeur de saisie y sont placées par le plugin.xml de fr.lanvatia.adonis.tabletpc.editeur
 * (menu:&lt;id du menu&gt;?after=&lt;groupe&gt;).
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor {

	/**
	 * These ids appear in the editeur plugin.xml menu locations; renaming one leaves its commands
	 * unplaced.
	 */
	private static final String MENU_FICHIER = "fr.lanvatia.adonis.tabletpc.rcp.menu.fichier";
	private static final String MENU_OUTILS = "fr.lanvatia.adonis.tabletpc.rcp.menu.outils";
	private static final String MENU_AIDE = "fr.lanvatia.adonis.tabletpc.rcp.menu.aide";

	public ApplicationActionBarAdvisor(IActionBarConfigurer configurer) {
		super(configurer);
	}

	@Override
	protected void fillMenuBar(IMenuManager menuBar) {
		// Fichier : sauvegarde, puis les commandes de sortie (interrompre, clôturer, terminer...)
		MenuManager fichier = new MenuManager("&Fichier", MENU_FICHIER);
		// Group names are the ?after= anchors of the contributed commands and must match
		// plugin.xml.
		fichier.add(new GroupMarker("sauvegarde"));
		// A Separator is also a named group: commands placed after it appear below a line.
		fichier.add(new Separator("sortie"));
		menuBar.add(fichier);

		// Outils : paramètres (raccourcis, impression) et affichage (plein écran)
		MenuManager outils = new MenuManager("&Outils", MENU_OUTILS);
		outils.add(new GroupMarker("parametres"));
		outils.add(new Separator("affichage"));
		menuBar.add(outils);

		MenuManager aide = new MenuManager("&Aide", MENU_AIDE);
		aide.add(new GroupMarker("version"));
		menuBar.add(aide);
	}
}
