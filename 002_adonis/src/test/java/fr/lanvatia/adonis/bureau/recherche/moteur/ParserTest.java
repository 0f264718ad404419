/*
 * Runs search queries against three in-memory platforms, each with one device and its keywords.
 * Each query goes through Parser with the platform target: parse is called once, then findObject
 * is called per platform, and matches keep the order BLE, MAIS, VERGER. A second test checks that
 * malformed queries are rejected with RechercheException.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.plateforme.TargetPlateforme;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

/** Le moteur de recherche du bureau sur les plateformes, comme le fait la vue des critères de plateforme. */
class ParserTest {

	/**
	 * Builds a platform holding exactly one device; the keywords go on that device.
	 */
	private static Plateforme plateforme(final String nom, final String lieu, final String dispositif,
			final String... motsCles) {
		final Plateforme pf = PlateformeFactory.eINSTANCE.createPlateforme();
		pf.setNom(nom);
		pf.setNomLieu(lieu);
		final Dispositif d = PlateformeFactory.eINSTANCE.createDispositif();
		d.setNom(dispositif);
		d.getMotsCles().addAll(List.of(motsCles));
		pf.getDispositifs().add(d);
		return pf;
	}

	/**
	 * BLE is at Colmar with D1 and the keywords azote and Blé. MAIS is at Mauguio with D3 and the
	 * keywords maïs and azote. VERGER is at Colmar with D4 and no keyword.
	 */
	private static final Plateforme BLE = plateforme("Essai blé", "Colmar", "D1", "azote", "Blé");
	private static final Plateforme MAIS = plateforme("Essai maïs", "Mauguio", "D3", "maïs", "azote");
	private static final Plateforme VERGER = plateforme("Verger", "Colmar", "D4");

	/**
	 * A new Parser per query keeps one parse from leaking into the next.
	 */
	private static List<Plateforme> chercher(final String requete) throws Exception {
		final Parser parser = new Parser(new TargetPlateforme());
		parser.parse(requete);
		final List<Plateforme> resultats = new ArrayList<Plateforme>();
		for (final Plateforme pf : List.of(BLE, MAIS, VERGER)) {
			if (parser.findObject(pf)) {
				resultats.add(pf);
			}
		}
		return resultats;
	}

	@Test
	void plateformesTrouveesSelonLaRequete() throws Exception {
		// Field names and values match whatever their case: "colmar" finds both Colmar platforms,
		// and "nomplateforme" is accepted in lower case.
		assertEquals(List.of(BLE, VERGER), chercher("NOMLIEU = colmar"));
		assertEquals(List.of(VERGER), chercher("nomplateforme contient VERGER"));
		assertEquals(List.of(BLE), chercher("NOMPLATEFORME = 'essai blé'"));
		assertEquals(List.of(BLE, MAIS), chercher("NOMPLATEFORME CONTIENT essai ET MOTCLE = AZOTE"));
		assertEquals(List.of(MAIS), chercher("NOMPLATEFORME CONTIENT essai ET NON(NOMDISPOSITIF = D1)"));
		assertEquals(List.of(VERGER), chercher("(NOMLIEU = Mauguio OU NOMDISPOSITIF = D4) ET NON(MOTCLE = azote)"));
		// BLE holds "Blé" and is excluded. VERGER has no keyword at all and still passes the
		// negation.
		assertEquals(List.of(MAIS, VERGER), chercher("NON(MOTCLE CONTIENT blé)"));
		// sans parenthèses, les opérateurs s'enchaînent vers la droite : A ET (B OU C)
		assertEquals(List.of(BLE, VERGER), chercher("NOMLIEU = Colmar ET NOMPLATEFORME = Verger OU MOTCLE = azote"));
	}

	@Test
	void requetesMalFormeesRefusees() {
		// The queries use, in turn, an unknown comparison sign, an unknown field, an unknown
		// joining word, an unclosed quote, a missing value and a < comparison.
		for (final String requete : List.of("NOMPLATEFORME ~ essai", "POIDS = 3", "NOMLIEU = Colmar SAUF NOMLIEU = Dijon",
				"NOMPLATEFORME = 'essai", "NOMLIEU =", "MOTCLE < azote")) {
			// The query itself is the failure message, so a failing case names itself.
			assertThrows(RechercheException.class, () -> chercher(requete), requete);
		}
	}
}
