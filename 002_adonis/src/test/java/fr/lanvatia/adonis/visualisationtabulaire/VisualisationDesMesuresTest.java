/*
 * Builds one PU of three individuals under a single treatment T1, an entry with two real
 * variables, and four measures, then drives VisualisationTabulaireComponent inside an SWT shell
 * that is never opened. Only the first two individuals are passed as visited, so the third one's
 * measure must not produce a row. The rows are read back as column=value text for the treatment,
 * the individual number and both variables. A second pass sets a != 8 filter on the hauteur column
 * and checks that only individual 1 remains. mesure() fills the map handed to the component in
 * step with the session's measure list.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.visualisationtabulaire.filters.LineViewerFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

/**
 * La page Visualisation de l'éditeur de saisie du terrain : le tableau des mesures (VisualisationTabulaireComponent,
 * créé et rafraîchi comme la page le fait à son activation) montre une ligne par individu déjà parcouru (pas celles
 * des autres), avec la valeur de chaque variable de la saisie.
 */
class VisualisationDesMesuresTest {

	@Test
	void uneLigneParIndividuParcouruAvecSesMesures() throws Exception {
		// Starts both activators through BureauSansEquinox before any widget of the component is
		// created.
		BureauSansEquinox.demarrerActivateurs(new VisualisationTabulaireActivator(), new CoreUtilActivator());
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final PuIndividuel pu = p.createPuIndividuel();
		final List<ObjetMetier> individus = new ArrayList<ObjetMetier>();
		for (int n = 1; n <= 3; n++) {
			final Individu individu = p.createIndividu();
			individu.setNumero(n);
			pu.getIndividus().add(individu);
			individus.add(individu);
		}
		final Dispositif dispositif = p.createDispositif();
		dispositif.setNom("D1");
		// T1 is the value the Traitement(court) column shows for both rows.
		dispositif.setProtocoles(ProtocoleFactory.eINSTANCE.createProtocole());
		dispositif.getProtocoles().getTraitements().add(ProtocoleFactory.eINSTANCE.createTraitement());
		dispositif.getProtocoles().getTraitements().get(0).setNomCourt("T1");
		pu.setTraitement(dispositif.getProtocoles().getTraitements().get(0));
		dispositif.getBlocs().add(p.createBloc());
		dispositif.getBlocs().get(0).getParcellesUnitaire().add(pu);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setPlateforme(p.createPlateforme());
		projet.getPlateforme().getDispositifs().add(dispositif);
		projet.getDispositifs().add(dispositif);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setProjetDeSaisie(projet);
		final Variable hauteur = variable(saisie, "hauteur");
		final Variable poids = variable(saisie, "poids");
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		saisie.getSessions().add(session);
		// Measures are indexed by business object, then by variable, and each variable holds a
		// list of measures.
		final HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mesures = new HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>>();
		mesure(session, mesures, hauteur, individus.get(0), 12.5);
		mesure(session, mesures, poids, individus.get(0), 3);
		mesure(session, mesures, hauteur, individus.get(1), 8);
		// The measure is in the map, so its absence from the rows can come only from the visited
		// list.
		mesure(session, mesures, hauteur, individus.get(2), 9); // pas encore parcouru

		// The shell is disposed in finally, so it goes away even when an assertion inside fails.
		final Shell shell = new Shell(Display.getDefault());
		final List<String> lignes = new ArrayList<String>();
		try {
			// VisualisationPage.createTab puis setActive
			final VisualisationTabulaireComponent tab = new VisualisationTabulaireComponent(shell, 0, saisie.getSessions(),
					mesures, null, true, false, false);
			// Only the first two individuals count as visited; subList is a view over individus,
			// which is not changed afterwards.
			tab.setObjetsMetierParcourus(individus.subList(0, 2));
			tab.setMapObjetMetierVarMesurVar(mesures);
			// Called after both setters, so the rows are built from the final visited list and
			// map.
			tab.refreshContent();
			final Table table = (Table) controle(tab);
			final List<Integer> colonnes = new ArrayList<Integer>(); // le traitement, le numéro d'individu, les variables
			// Columns are found by header text rather than by position. Their order in colonnes
			// follows the table, which is why, given the expected lines, index 1 is Ind and index
			// 2 is hauteur.
			for (int c = 0; c < table.getColumnCount(); c++) {
				if (List.of("Traitement(court)", "Ind", "hauteur", "poids").contains(table.getColumn(c).getText())) {
					colonnes.add(c);
				}
			}
			for (final TableItem item : table.getItems()) {
				String ligne = "";
				for (final int c : colonnes) {
					// Each row becomes header=cell pairs. An empty cell, such as poids for
					// individual 2, who has no poids measure, gives "poids=".
					ligne += table.getColumn(c).getText() + "=" + item.getText(c) + " ";
				}
				lignes.add(ligne.trim());
			}
			// Filtrer les lignes, hauteur != 8 : seule la ligne de l'individu 1 reste
			final LineViewerFilter filtre = (LineViewerFilter) tab.getLineFilter();
			// Keys are table column indexes, so colonnes.get(2) targets hauteur. The value 8 has
			// to match the cell shown as 8.000 for individual 2 to be dropped.
			filtre.setFiltres(Map.of(colonnes.get(2), "8"));
			filtre.setComparateurs(Map.of(colonnes.get(2), "!="));
			tab.refreshContent();
			assertEquals(1, table.getItemCount());
			// colonnes.get(1) is the Ind column, so this checks the remaining row is individual 1.
			assertEquals("1", table.getItem(0).getText(colonnes.get(1)));
		} finally {
			shell.dispose();
		}
		// Checked after dispose because lignes holds only strings copied from the table. Values
		// are shown with three decimals, so 3 appears as 3.000 and 12.5 as 12.500.
		assertEquals(List.of("Traitement(court)=T1 Ind=1 hauteur=12.500 poids=3.000",
				"Traitement(court)=T1 Ind=2 hauteur=8.000 poids="), lignes);
	}

	/**
	 * Searches only the direct children and returns the first Table found, or null when there is
	 * none.
	 */
	private static Object controle(final org.eclipse.swt.widgets.Composite parent) {
		for (final org.eclipse.swt.widgets.Control c : parent.getChildren()) {
			if (c instanceof Table) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Each variable is real, measured per individual with one repetition, and added to the entry's
	 * variables. nom and nomCourt are both set to the given name, so either one can head the
	 * column.
	 */
	private static Variable variable(final Saisie saisie, final String nom) {
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(nom);
		v.setNomCourt(nom);
		v.setTypeVariable(TypeVariable.REEL);
		v.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		v.setNbRepetitionSaisies(1);
		saisie.getVariables().add(v);
		return v;
	}

	/**
	 * Adds the measure to the session and files it in the map under object, then variable,
	 * creating the inner map and list on first use. This keeps both views of the data identical.
	 */
	private static void mesure(final Session session, final HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mesures,
			final Variable v, final ObjetMetier objet, final double valeur) {
		final MesureVariableReel m = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		m.setVariable(v);
		m.setObjetMetier(objet);
		m.setValeur(valeur);
		session.getMesureVariables().add(m);
		mesures.computeIfAbsent(objet, o -> new HashMap<Variable, List<MesureVariable>>()).computeIfAbsent(v, x -> new ArrayList<MesureVariable>()).add(m);
	}
}
