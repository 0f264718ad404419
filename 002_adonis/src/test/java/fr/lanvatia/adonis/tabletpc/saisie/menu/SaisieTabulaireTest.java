package fr.lanvatia.adonis.tabletpc.saisie.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie.TypeZoneSaisie;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.junit.jupiter.api.Test;

/**
 * Le bouton « Tab./Form. » de la saisie du terrain (MenuManager.switchTypeZoneSaisie) : de l'attente de coordonnées,
 * la zone de saisie passe en saisie tabulaire (zone des coordonnées cachée, le bouton propose alors « Form. ») ; au
 * second clic, en cheminement libre, elle revient à l'attente de coordonnées.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet et la saisie courants (son init demande le plan de
 * travail) ; la page de saisie (SaisieWidget, qui construit la zone tabulaire dans l'éditeur) est un relevé des
 * demandes que lui fait SaisiePageManager.
 */
class SaisieTabulaireTest {

	@Test
	void formulaireVersTabulaireEtRetour() throws Exception {
		final XmlDataSource donnees = new XmlDataSource();
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.getDispositifs().add(PlateformeFactory.eINSTANCE.createDispositif());
		// Private fields are set by reflection, so the data source holds the projet and an empty
		// saisie without init reading any file.
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		champ(XmlDataSource.class, "saisieCurrent").set(donnees, SaisieTerrainFactory.eINSTANCE.createSaisie());
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		// allocateInstance builds a SaisieManager without running its constructor or field
		// initialisers; only the fields set next are non-null.
		final Object saisieManager = ((sun.misc.Unsafe) f.get(null)).allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(saisieManager, donnees);
		// A static field, hence the null target; it is still set when later tests in the same JVM
		// run.
		champ(SaisieManager.class, "saisieManager").set(null, saisieManager);

		final List<String> demandes = new ArrayList<String>();
		// The proxy page records only the four calls the assertions compare, each with its first
		// argument if it has one; all other calls do nothing.
		final SaisieWidget page = (SaisieWidget) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SaisieWidget.class }, (x, m, a) -> {
					if (List.of("switchZoneSaisie", "setMessageInfo", "hideZoneCoordonnees", "showZoneCoordonnees").contains(m.getName())) {
						demandes.add(m.getName() + (a == null ? "" : " " + a[0]));
					}
					// Boolean methods get false because a null return cannot be unboxed; every
					// other method gets null.
					return m.getReturnType() == boolean.class ? false : null;
				});
		final SaisiePageManager manager = new SaisiePageManager(page);
		// Starting state: new saisie, free routing, waiting for coordinates, where the button
		// offers "Tab.".
		manager.setSaisieMode(AdonisUmpcMode.NOUVELLE_SAISIE);
		manager.setTypeCheminement(CheminementService.TypeCheminement.CHEMINEMENT_LIBRE);
		manager.setTypeZoneSaisie(TypeZoneSaisie.ATTENTE_COORDONNEES);
		final MenuManager menu = new MenuManager(manager);
		menu.addMenus();
		// The action is a private field that addMenus fills.
		final IAction bouton = (IAction) champ(MenuManager.class, "typeZoneSaisieAction").get(menu);
		assertEquals("Tab.", bouton.getText());

		bouton.run();
		assertEquals(TypeZoneSaisie.SAISIE_TABULAIRE, manager.getTypeZoneSaisie());
		assertEquals("Form.", bouton.getText());
		// The order matters: the coordinates zone is hidden before the zone switches to the table.
		assertEquals(List.of("hideZoneCoordonnees", "switchZoneSaisie SAISIE_TABULAIRE"), demandes);

		// Cleared so the next list holds only the calls made on the way back.
		demandes.clear();
		bouton.run();
		assertEquals(TypeZoneSaisie.ATTENTE_COORDONNEES, manager.getTypeZoneSaisie());
		assertEquals("Tab.", bouton.getText());
		// On the way back, the info message comes first, then the coordinates zone is shown, then
		// the zone switches.
		assertEquals(List.of("setMessageInfo Attente de coordonnées", "showZoneCoordonnees", "switchZoneSaisie ATTENTE_COORDONNEES"),
				demandes);
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
