/*
 * Tests two parts of field spatialisation on model objects built in memory. The first is the
 * contiguity check for placing an individual in a plot, and the second is the
 * end-of-spatialisation summary text. The summary is built from the project held by SaisieManager.
 * The second test therefore puts in place a SaisieManager created without its constructor before
 * calling it. The helpers build a device with treatments T1 and T2, and individuals with fixed
 * coordinates, where (0,0) marks an individual not yet placed.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.editeur.editors.service.ContiguiteService;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * La spatialisation du terrain : le placement d'un individu n'est accepté que contre un objet déjà placé de la
 * parcelle (ContiguiteService, comme SpatialisationController le vérifie) ; le récapitulatif que montre Fin de
 * spatialisation (SpatialisationUtils.recapSpatialisation) liste, par dispositif et par bloc, les individus sans
 * coordonnées et les traitements non spatialisés.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet courant (son init demande le plan de travail).
 */
class SpatialisationTest {

	@Test
	void positionAccepteeSeulementContreUnObjetDejaPlace() {
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		// Insertion order is kept, so the map's text lists the results in the order they were
		// tried.
		final Map<String, Boolean> acceptees = new LinkedHashMap<String, Boolean>();
		// With no placed individual in the plot, any position is accepted, here (5,5).
		acceptees.put("parcelle vide (5,5)", ContiguiteService.isNewPositionCorrect(pu, 5, 5));
		pu.getIndividus().add(individu(1, 2, 2));
		pu.getIndividus().add(individu(2, 0, 0)); // pas encore placé : ignoré
		// Tried around the one placed individual at (2,2). (2,3) and (1,2) share a side with it
		// and are accepted. The diagonals (3,3) and (1,1) are refused, and so is (2,4), which is
		// one cell away.
		for (final int[] xy : new int[][] { { 2, 3 }, { 1, 2 }, { 3, 3 }, { 2, 4 }, { 1, 1 } }) {
			acceptees.put("(" + xy[0] + "," + xy[1] + ")", ContiguiteService.isNewPositionCorrect(pu, xy[0], xy[1]));
		}
		assertEquals("{parcelle vide (5,5)=true, (2,3)=true, (1,2)=true, (3,3)=false, (2,4)=false, (1,1)=false}",
				acceptees.toString());
	}

	@Test
	void recapitulatifDeFinDeSpatialisation() throws Exception {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		// D1 avec tirage : T1 placé (un individu sans coordonnées), T2 sans parcelle
		final Dispositif d1 = dispositif("D1", "Aleatoire");
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		// Both treatments belong to the block, but only T1 gets a plot, so T2 is reported as not
		// spatialised.
		bloc.getTraitements().addAll(d1.getProtocoles().getTraitements());
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setTraitement(d1.getProtocoles().getTraitements().get(0));
		// Two individuals are expected: one placed at (1,1) and one at (0,0). The summary reports
		// the second as Individu 2 without coordinates.
		pu.setNbIndividus(2);
		pu.getIndividus().add(individu(1, 1, 1));
		pu.getIndividus().add(individu(2, 0, 0));
		bloc.getParcellesUnitaire().add(pu);
		d1.getBlocs().add(bloc);
		// D2 sans tirage : T1 et T2 placés une fois chacun (une répétition)
		final Dispositif d2 = dispositif("D2", "Sans Tirage");
		final Bloc bloc2 = PlateformeFactory.eINSTANCE.createBloc();
		// Each treatment gets one plot with a placed individual, so D2 needs no detail and gets
		// the one-line message.
		for (final Traitement t : d2.getProtocoles().getTraitements()) {
			final PuIndividuel p = PlateformeFactory.eINSTANCE.createPuIndividuel();
			p.setTraitement(t);
			p.setNbIndividus(1);
			p.getIndividus().add(individu(1, 3, 3));
			bloc2.getParcellesUnitaire().add(p);
		}
		d2.getBlocs().add(bloc2);
		projet.getDispositifs().add(d1);
		projet.getDispositifs().add(d2);
		installeSaisieManager(projet);

		// Here the individual line comes before the treatment lines, and the treatments follow
		// protocol order.
		assertEquals("Dispositif D1 : \n- Bloc1 : \n\t- Individu 2 sans coordonnées.\n\t- T2 non spatialisé.\n"
				+ "Dispositif D2, tous les traitements sont spatialisés.\n", SpatialisationUtils.recapSpatialisation());
		// The plot and its individuals stay in the block, so individual 2 is still reported, and
		// T1 now joins T2.
		d1.getBlocs().get(0).getParcellesUnitaire().get(0).setTraitement(null); // T1 n'est plus placé
		assertEquals("Dispositif D1 : \n- Bloc1 : \n\t- Individu 2 sans coordonnées.\n\t- T1 non spatialisé.\n\t- T2 non spatialisé.\n"
				+ "Dispositif D2, tous les traitements sont spatialisés.\n", SpatialisationUtils.recapSpatialisation());
	}

	private static Dispositif dispositif(final String nom, final String tirage) {
		final Dispositif d = PlateformeFactory.eINSTANCE.createDispositif();
		d.setNom(nom);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		protocole.setAlgorithmeTirage(tirage);
		for (final String t : new String[] { "T1", "T2" }) {
			final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
			traitement.setNom(t);
			// Each treatment has one repetition, which one plot per treatment covers in D2.
			traitement.setNbRepetitions(1);
			protocole.getTraitements().add(traitement);
		}
		d.setProtocoles(protocole);
		return d;
	}

	private static Individu individu(final int numero, final int x, final int y) {
		final Individu i = PlateformeFactory.eINSTANCE.createIndividu();
		i.setNumero(numero);
		i.setX(x);
		i.setY(y);
		return i;
	}

	/** SaisieManager créé sans son constructeur, avec le projet courant. */
	private static void installeSaisieManager(final ProjetDeSaisie projet) throws Exception {
		// theUnsafe gives access to allocateInstance, which creates SaisieManager without running
		// any constructor.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		final XmlDataSource donnees = new XmlDataSource();
		// The data source is built normally, then given the project through its private field.
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		final Object manager = unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		// A null target sets a static field, so SaisieManager's static saisieManager field now
		// holds this instance and its data source.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		// getDeclaredField finds only fields declared by that exact class, not inherited ones, and
		// throws NoSuchFieldException when the name is absent. setAccessible allows private fields
		// to be written.
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
