/*
 * Checks per-block statistics built from field sessions for one variable. Two blocks of three
 * individuals receive real measures spread over two sessions. StatistiquesUtils turns these into
 * one WrapperStatistiques row per block, and the rows are rendered as text and compared in one
 * assertion. A date measure is then fed through the same path to check that the stored Date keeps
 * its exact millisecond value.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Les statistiques d'une variable de la page Statistiques du terrain, au niveau « Bloc » : StatistiquesUtils groupe
 * les mesures des sessions par bloc (une ligne par bloc), WrapperStatistiques en donne l'effectif (mesures codées
 * comprises), le minimum, le maximum, la moyenne et l'écart-type des seules valeurs, et les codes d'état à part.
 */
class StatistiquesTest {

	@Test
	void statistiquesParBlocSansLesMesuresCodees() {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Dispositif dispositif = p.createDispositif();
		final List<Individu> individus = new ArrayList<Individu>();
		// Each block gets a single PuIndividuel of three individuals, and individus keeps them in
		// creation order, so indices 0 to 2 belong to block 1 and indices 3 to 5 to block 2.
		for (int b = 1; b <= 2; b++) {
			final Bloc bloc = p.createBloc();
			bloc.setNumero(b);
			final PuIndividuel pu = p.createPuIndividuel();
			for (int n = 0; n < 3; n++) {
				pu.getIndividus().add(p.createIndividu());
			}
			individus.addAll(pu.getIndividus());
			bloc.getParcellesUnitaire().add(pu);
			dispositif.getBlocs().add(bloc);
		}
		final Variable hauteur = variable("hauteur");
		final Variable poids = variable("poids");
		final CodeEtat mort = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
		mort.setCode(9);
		final Session matin = SaisieTerrainFactory.eINSTANCE.createSession();
		final Session soir = SaisieTerrainFactory.eINSTANCE.createSession();
		// Block 1 gets 2 and 4 in one session and a coded 0 in the other, so its row must merge
		// both sessions; block 2 gets only 10.
		mesure(matin, hauteur, individus.get(0), 2, null);
		mesure(matin, hauteur, individus.get(1), 4, null);
		mesure(soir, hauteur, individus.get(2), 0, mort);
		mesure(soir, hauteur, individus.get(3), 10, null);
		mesure(soir, poids, individus.get(4), 100, null); // une autre variable : hors des statistiques

		// The rows are copied into a new ArrayList and sorted by block number, so the assertion
		// does not depend on the order in which rows are returned.
		@SuppressWarnings("unchecked")
		final List<WrapperStatistiques> lignes = new ArrayList<WrapperStatistiques>((List<WrapperStatistiques>) StatistiquesUtils
				.getInputForStatistiquesTable(List.of(matin, soir), hauteur, "Bloc"));
		lignes.sort(Comparator.comparingInt(w -> w.getBloc().getNumero()));
		final List<String> resultats = new ArrayList<String>();
		for (final WrapperStatistiques w : lignes) {
			// The deviation is formatted with the default locale, and any comma is turned into a
			// point so the expected text holds under every locale.
			resultats.add("bloc " + w.getBloc().getNumero() + " n=" + w.getEffectif() + " min=" + w.getMin() + " max="
					+ w.getMax() + " moy=" + w.getMoy() + " et=" + String.format("%.3f", w.getEcartType()).replace(',', '.')
					+ " codes=" + w.getCodeEtats());
		}
		// Block 1 counts three measures, but its min, max and mean use only 2 and 4, giving a mean
		// of 3. The expected 1.414 is sqrt(((2-3)²+(4-3)²)/(2-1)), so the divisor is n-1. Block 2
		// has a single value, which makes that divisor zero and the deviation NaN.
		assertEquals(List.of("bloc 1 n=3 min=2.0 max=4.0 moy=3.0 et=1.414 codes=[9.0]",
				"bloc 2 n=1 min=10.0 max=10.0 moy=10.0 et=NaN codes=[]"), resultats);

		// une date se compte au jour, sans toucher l'heure de la mesure enregistrée
		final Variable floraison = variable("floraison");
		// Replaces the REEL type that the helper sets.
		floraison.setTypeVariable(TypeVariable.DATE);
		final MesureVariableDate date = SaisieTerrainFactory.eINSTANCE.createMesureVariableDate();
		date.setVariable(floraison);
		date.setObjetMetier(individus.get(5));
		date.setValeur(new Date(1781526600000L)); // 15/06/2026 12:30 UTC
		matin.getMesureVariables().add(date);
		((List<?>) StatistiquesUtils.getInputForStatistiquesTable(List.of(matin), floraison, "Bloc"))
				.forEach(w -> ((WrapperStatistiques) w).getMin());
		// Computing the minimum must not alter the stored Date, so its milliseconds must still
		// equal the value set above.
		assertEquals(1781526600000L, date.getValeur().getTime());
	}

	/**
	 * Creates a named variable typed REEL; a test needing another type overwrites it afterwards.
	 */
	private static Variable variable(final String nom) {
		final Variable v = VariablesFactory.eINSTANCE.createVariable();
		v.setNom(nom);
		v.setTypeVariable(TypeVariable.REEL);
		return v;
	}

	/**
	 * A null code leaves the measure uncoded, so its value enters the min, max, mean and
	 * deviation.
	 */
	private static void mesure(final Session session, final Variable v, final Individu individu, final double valeur,
			final CodeEtat code) {
		final MesureVariableReel m = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		m.setVariable(v);
		m.setObjetMetier(individu);
		m.setValeur(valeur);
		m.setCodeEtat(code);
		session.getMesureVariables().add(m);
	}
}
