/*
 * Covers two things: the order in which CheminementsCalculesFactory visits individuals when one
 * path on plots contains another on individuals, and the two ReglesMetier checks on a section from
 * a copied project. Each test builds its own model: one plateforme, one dispositif, one bloc, and
 * plots of four individuals from `pu`. The helpers `projet`, `cheminement` and `numeros` build the
 * project, the paths, and the list of individual numbers in visiting order.
 */
package fr.lanvatia.adonis.gestioncheminements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.gestioncheminements.factory.CheminementsCalculesFactory;
import fr.lanvatia.adonis.gestioncheminements.regles.ReglesMetier;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

/**
 * Cheminements (B-CH-1, B-CH-2) : le calcul que SectionCheminementWizard.attachToModel fait faire à
 * CheminementsCalculesFactory, avec les individus des expérimentateurs, sur deux PU de quatre individus (les PU en
 * aller simple depuis le haut à droite, puis les individus de chaque PU en serpentin depuis le haut à gauche), et
 * les deux règles (ReglesMetier) qui décident si une section d'un autre projet peut être importée.
 * Hors du bureau lancé : l'assistant (huit pages) n'est pas ouvert, la section est faite comme il la fait.
 */
class CheminementsTest {

	/**
	 * EMF factory shared by the helpers; it creates the plateforme model objects.
	 */
	private final PlateformeFactory f = PlateformeFactory.eINSTANCE;

	@Test
	void pusEnAllerSimplePuisIndividusEnSerpentin() {
		final Plateforme plateforme = f.createPlateforme();
		final Dispositif dispositif = f.createDispositif();
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		dispositif.getBlocs().add(bloc);
		final List<Individu> individus = new ArrayList<>();
		// The same list is passed to both calls, so the numbers continue from one plot to the
		// next.
		final PuIndividuel a = pu(bloc, 1, individus); // individus 1 à 4, colonnes 1 et 2
		final PuIndividuel b = pu(bloc, 3, individus); // individus 5 à 8, colonnes 3 et 4
		final ProjetDeSaisie projet = projet(plateforme);

		final SectionCheminement section = CheminementFactory.eINSTANCE.createSectionCheminement();
		// Trace: plots in one pass from the top right, right to left, visit b (columns 3 and 4)
		// before a. Inside each plot the snake starts at the top left: row 1 left to right, row 2
		// right to left. That gives 5, 6, 8, 7, then 1, 2, 4, 3.
		section.getCheminements().add(cheminement(TypeUniteParcours.INDIVIDU, SensDeplacement.SERPENTIN,
				PointDepart.HAUT_GAUCHE, SensDepart.GAUCHE_DROITE, individus));
		section.getCheminements().add(cheminement(TypeUniteParcours.PARCELLE, SensDeplacement.ALLER_SIMPLE,
				PointDepart.HAUT_DROITE, SensDepart.DROITE_GAUCHE, List.of(a, b)));
		assertEquals(List.of(5, 6, 8, 7, 1, 2, 4, 3), numeros(new CheminementsCalculesFactory(projet, section)));

		// The third argument limits the route to these objects. Without individual 4, plot a gives
		// 1, 2, 3, while the order of the others is unchanged.
		final Set<ObjetMetier> aParcourir = new HashSet<>(individus);
		aParcourir.remove(individus.get(3)); // l'individu 4 n'est à aucun expérimentateur
		assertEquals(List.of(5, 6, 8, 7, 1, 2, 3), numeros(new CheminementsCalculesFactory(projet, section, aParcourir)));
	}

	@Test
	void sectionImportableDUnProjetAuxMemesDispositifsEtIndividus() {
		final Plateforme plateforme = f.createPlateforme();
		final Dispositif dispositif = f.createDispositif();
		dispositif.setNom("D1");
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = pu(bloc, 1, new ArrayList<>());
		final ProjetDeSaisie projet = projet(plateforme);
		// A deep copy, so every object is a different instance. The rules below must therefore
		// match dispositifs by something other than identity.
		final Plateforme copie = EcoreUtil.copy(plateforme);
		final ProjetDeSaisie source = projet(copie);
		assertTrue(ReglesMetier.compareDispositifs(projet, source));
		assertNull(ReglesMetier.getNewIndividu(projet, source));

		final Individu nouveau = f.createIndividu();
		// Individual 5 in a third row, added only to the copy.
		nouveau.setNumero(5);
		nouveau.setX(1);
		nouveau.setY(3);
		((PuIndividuel) copie.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0)).getIndividus().add(nouveau);
		assertSame(nouveau, ReglesMetier.getNewIndividu(projet, source), "un individu que le projet n'a pas");
		// The rule looks in one direction only: individuals of the second project missing from the
		// first.
		assertNull(ReglesMetier.getNewIndividu(source, projet), "le projet peut avoir plus d'individus");
		copie.getDispositifs().get(0).setNom("D2");
		assertFalse(ReglesMetier.compareDispositifs(projet, source), "un autre dispositif");
		// The original plot still has its four individuals, so the additions went only to the
		// copy.
		assertEquals(4, pu.getIndividus().size());
	}

	/**
	 * The project covers every dispositif of the plateforme given.
	 */
	private static ProjetDeSaisie projet(final Plateforme plateforme) {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setPlateforme(plateforme);
		projet.getDispositifs().addAll(plateforme.getDispositifs());
		return projet;
	}

	/** Une PU de quatre individus sur deux lignes, à partir de la colonne donnée, numérotés à la suite. */
	private PuIndividuel pu(final Bloc bloc, final int colonne, final List<Individu> individus) {
		final PuIndividuel pu = f.createPuIndividuel();
		bloc.getParcellesUnitaire().add(pu);
		for (int y = 1; y <= 2; y++) {
			for (int x = colonne; x <= colonne + 1; x++) {
				final Individu individu = f.createIndividu();
				// Numbered from the size of the shared list, so numbering goes on across plots
				// built with the same list.
				individu.setNumero(individus.size() + 1);
				individu.setX(x);
				individu.setY(y);
				pu.getIndividus().add(individu);
				individus.add(individu);
			}
		}
		return pu;
	}

	private static Cheminement cheminement(final TypeUniteParcours niveau, final SensDeplacement sens,
			final PointDepart depart, final SensDepart sensDepart, final List<? extends ObjetMetier> objets) {
		final Cheminement cheminement = CheminementFactory.eINSTANCE.createCheminement();
		cheminement.setNiveau(niveau);
		cheminement.setSensDeplacement(sens);
		cheminement.setPointDepart(depart);
		cheminement.setSensDepart(sensDepart);
		cheminement.getObjetsMetiers().addAll(objets);
		return cheminement;
	}

	/**
	 * Individual numbers in the order the factory computed them.
	 */
	private static List<Integer> numeros(final CheminementsCalculesFactory calcul) {
		final List<Integer> numeros = new ArrayList<>();
		for (ObjetMetier objet : calcul.getCheminementsCalculesIndividus()) {
			numeros.add(objet.getNumero());
		}
		return numeros;
	}
}
