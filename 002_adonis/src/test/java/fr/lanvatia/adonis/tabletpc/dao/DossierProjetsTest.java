/*
 * Writes four projects into a temporary Projets folder, each with a dispositif in a different
 * state and one also holding an in-progress entry, plus a folder with no project file. It lists
 * the adonis.xml files the way the home wizard's mode page does, loads each one and asks which
 * modes it allows. Projects are bucketed by mode, and each mode must offer exactly one project,
 * the one whose state fits it.
 */
package fr.lanvatia.adonis.tabletpc.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;

/**
 * Le dossier des projets du terrain (Projets/&lt;projet&gt;/adonis.xml) parcouru comme le fait la page
 * ChoixModePage de l'assistant d'accueil : chaque projet est proposé dans les modes que son état permet.
 */
class DossierProjetsTest {

	/**
	 * The modes each loaded project is asked about through isInMode.
	 */
	private static final AdonisUmpcMode[] MODES = { AdonisUmpcMode.NOUVELLE_SAISIE, AdonisUmpcMode.REPRISE_SAISIE,
			AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE, AdonisUmpcMode.CONTROLE };

	@BeforeAll
	static void enregistrerXml() {
		// Runs once before the test. Without the xml-to-XMI mapping, the loader could not parse
		// the adonis.xml files.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	@Test
	void projetsProposesSelonLeurEtat(@TempDir final File projets) throws Exception {
		// Valid dispositif with no entry: expected only in NOUVELLE_SAISIE.
		ecrire(projets, "Neuf", EtatDispositif.VALIDE, false);
		// Valid dispositif plus an entry with status EN_COURS: expected only in REPRISE_SAISIE.
		ecrire(projets, "Entame", EtatDispositif.VALIDE, true);
		ecrire(projets, "Spatialisation", EtatDispositif.SAISIE_COORDONNEE_EN_COURS, false);
		ecrire(projets, "Controle", EtatDispositif.CONTROLE_EN_COURS, false);
		// A folder with no adonis.xml, which the file search must skip.
		new File(projets, "SansProjet").mkdir();

		// Every mode starts with an empty list, so get never returns null and a mode with no match
		// compares as an empty list.
		final Map<AdonisUmpcMode, List<String>> parMode = new EnumMap<AdonisUmpcMode, List<String>>(AdonisUmpcMode.class);
		for (final AdonisUmpcMode mode : MODES) {
			parMode.put(mode, new ArrayList<String>());
		}
		final List<File> fichiers = FileUtil.getAllXmlFileFromDirectory(projets.getPath(), "adonis.xml");
		// Four files: the four written projects, none from the empty folder.
		assertEquals(4, fichiers.size());
		for (final File fichier : fichiers) {
			final AdonisFileResource ressource = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFileFromWorkspace(fichier);
			for (final AdonisUmpcMode mode : MODES) {
				// A project may match several modes; the assertions below allow it in only one.
				if (ressource.isInMode(mode)) {
					parMode.get(mode).add(ressource.getProjetDeSaisie().getNom());
				}
			}
		}
		// List.of equality checks both the names and their count, so an extra project in a mode
		// fails.
		assertEquals(List.of("Neuf"), parMode.get(AdonisUmpcMode.NOUVELLE_SAISIE));
		assertEquals(List.of("Entame"), parMode.get(AdonisUmpcMode.REPRISE_SAISIE));
		assertEquals(List.of("Spatialisation"), parMode.get(AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE));
		assertEquals(List.of("Controle"), parMode.get(AdonisUmpcMode.CONTROLE));
	}

	private static void ecrire(final File projets, final String nom, final EtatDispositif etat, final boolean saisieEnCours)
			throws Exception {
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setEtat(etat);
		plateforme.getDispositifs().add(dispositif);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		// The path is projets/<nom>/adonis.xml, one folder per project name.
		final Resource resource = new XMIResourceFactoryImpl()
				.createResource(URI.createFileURI(new File(new File(projets, nom), "adonis.xml").getPath()));
		resource.getContents().add(plateforme);
		resource.getContents().add(projet);
		// The entry is a third root, linked to the project and marked EN_COURS, and is written
		// only when requested.
		if (saisieEnCours) {
			final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
			saisie.setStatusSaisie(StatutSaisie.EN_COURS);
			saisie.setProjetDeSaisie(projet);
			resource.getContents().add(saisie);
		}
		resource.save(null);
	}
}
