/*
 * Builds the same small project twice. One copy is the field copy, which carries a finished entry
 * with one real-valued measure; the other is the desk copy. The field side writes transfert.xml
 * with ParserUMPC, adds a metadata file and an empty marker file, and zips the folder. The desk
 * side unzips the archive, parses it with another parser and checks the version, project name and
 * measure value. RetourCorrespondance then fills a map from parsed field objects to desk objects.
 * The test expects the measured individual and the first dispositif to map onto the matching desk
 * instances.
 */
package fr.lanvatia.adonis.transfert.traitement;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.communication.transfert.parser.ParserUMPC;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;

/**
 * Retour d'une saisie du terrain : le zip du terrain (transfert.xml écrit par ParserUMPC, metadonnees/, marqueur
 * umpc, comme AccueilWizard.transfertVersBureau) décompressé et lu par le bureau, puis ses objets rattachés au
 * projet du bureau par RetourCorrespondance. RetourSaisie, l'étape suivante, demande la base du site (SiteDAO,
 * chargé à l'initialisation de la classe) et l'atelier : elle ne tourne pas sur un simple class path.
 */
class RetourTerrainTest {

	@Test
	void saisieDuTerrainRattacheeAuProjetDuBureau(@TempDir final File dossier) throws Exception {
		// Maps the xml extension to the XMI resource factory in EMF's global registry so that
		// transfert.xml can be written and read as a resource. The entry stays for every later
		// test in the same JVM.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		final ProjetDeSaisie projetTerrain = projet();
		// This is the individual the measure is attached to; its desk counterpart is later picked
		// by the same path through the desk copy.
		final Individu individuTerrain = individu(projetTerrain);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projetTerrain);
		saisie.setPlateforme(projetTerrain.getPlateforme());
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		saisie.getSessions().add(session);
		final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		// The project's only variable is created as REEL, which is why a MesureVariableReel fits
		// it.
		mesure.setVariable(projetTerrain.getVariables().get(0));
		mesure.setObjetMetier(individuTerrain);
		mesure.setValeur(87.5);
		session.getMesureVariables().add(mesure);

		// le terrain
		final File tempTransfert = new File(dossier, "tempTransfert");
		new File(tempTransfert, "metadonnees").mkdirs();
		// The bytes are arbitrary: the desk side only checks that this file survives the zip round
		// trip, not what it contains.
		Files.write(new File(tempTransfert, "metadonnees/son1.wav").toPath(), new byte[] { 1, 2, 3 });
		new ParserUMPC().write(projetTerrain, Collections.singletonList(saisie),
				new File(tempTransfert, "transfert.xml").getPath());
		// The file is empty; after extraction only its presence is checked.
		new File(tempTransfert, "umpc").createNewFile();
		// The archive name embeds the project name Notation and a timestamp; the desk steps below
		// use only the file, not its name.
		final File zip = new File(dossier, "Transfert-Notation-2024_05_02_10_00_00.zip");
		ArchiveUtil.zip(tempTransfert, zip);

		// le bureau
		final File extraction = new File(dossier, "AdonisRetour");
		ArchiveUtil.uncompressZip(zip, extraction);
		assertTrue(new File(extraction, "umpc").isFile());
		assertTrue(new File(extraction, "metadonnees/son1.wav").isFile());
		// This is a separate instance from the parser that wrote the file, and it reads only the
		// extracted copy.
		final ParserUMPC parser = new ParserUMPC();
		parser.parse(new File(extraction, "transfert.xml").getPath());
		// The version read back from transfert.xml must pass the model compatibility check.
		assertTrue(CoreUtilActivator.isModelMetierCompatible(parser.getAdonisVersion().getVersion(), false));
		assertEquals("Notation", parser.getProjetDeSaisie().getNom());
		assertEquals(1, parser.getSaisies().size());
		final Saisie saisieRecue = parser.getSaisies().iterator().next();
		// The cast holds because the only measure written was a MesureVariableReel, in the first
		// and only session.
		final MesureVariableReel mesureRecue = (MesureVariableReel) saisieRecue.getSessions().get(0)
				.getMesureVariables().get(0);
		// A delta of 0 is enough because 87.5 is exact in binary, so it has to come back unchanged
		// from the XML text.
		assertEquals(87.5, mesureRecue.getValeur(), 0);

		// This second, independent build of the same structure shares no object with the field
		// copy, so any link found between them must come from RetourCorrespondance.
		final ProjetDeSaisie projetBureau = projet();
		final Individu individuBureau = individu(projetBureau);
		final Map<ObjetMetier, ObjetMetier> terrainBureau = new HashMap<ObjetMetier, ObjetMetier>();
		// RetourCorrespondance is expected to record, keyed by each parsed field object, its desk
		// counterpart in terrainBureau.
		new RetourCorrespondance(terrainBureau).execute(parser.getProjetDeSaisie(), projetBureau);
		// assertSame requires the very same desk Individu instance, not an equal copy of it.
		assertSame(individuBureau, terrainBureau.get(mesureRecue.getObjetMetier()));
		assertSame(projetBureau.getDispositifs().get(0), terrainBureau.get(parser.getProjetDeSaisie().getDispositifs().get(0)));
	}

	/** Le même projet, tel que le bureau l'a et tel que le terrain l'a reçu. */
	private static ProjetDeSaisie projet() {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Plateforme plateforme = p.createPlateforme();
		plateforme.setNom("PF");
		final Dispositif dispositif = p.createDispositif();
		dispositif.setNom("Essai blé");
		plateforme.getDispositifs().add(dispositif);
		// Builds two blocks numbered 1 and 2, each holding one PU numbered 1 with three
		// individuals numbered 1 to 3, six individuals in all. Two calls therefore give copies
		// that differ only in object identity.
		for (int n = 1; n <= 2; n++) {
			final Bloc bloc = p.createBloc();
			bloc.setNumero(n);
			dispositif.getBlocs().add(bloc);
			final PuIndividuel pu = p.createPuIndividuel();
			pu.setNumero(1);
			bloc.getParcellesUnitaire().add(pu);
			for (int i = 1; i <= 3; i++) {
				final Individu individu = p.createIndividu();
				individu.setNumero(i);
				pu.getIndividus().add(individu);
			}
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setPlateforme(plateforme);
		// The dispositif is owned by the platform and also listed in the project, so
		// getDispositifs().get(0) reaches it both in individu() and in the final assertion.
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(hauteur);
		return projet;
	}

	/** L'individu 2 de la PU 1 du bloc 2. */
	private static Individu individu(final ProjetDeSaisie projet) {
		// get(1) is the second element of each list. The cast holds because projet() puts only
		// PuIndividuel objects in its blocks.
		return ((PuIndividuel) projet.getDispositifs().get(0).getBlocs().get(1).getParcellesUnitaire().get(0))
				.getIndividus().get(1);
	}
}
