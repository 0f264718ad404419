package fr.lanvatia.adonis.tabletpc.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;

/**
 * La gestion des projets locaux du terrain (page GestionProjetDeSaisiePage de l'assistant d'accueil, hors de ce
 * module) par les opérations du terrain qu'elle lance : une session supprimée de la saisie est enregistrée par la
 * source de données du projet (XmlDataSource.persist) ; le dossier d'un projet supprimé le retire des projets proposés.
 * <p>
 * Hors du terrain lancé : l'emplacement de l'instance est un dossier.
 */
class ProjetsLocauxTest {

	@Test
	void sessionPuisProjetSupprimes(@TempDir final File dossier) throws Exception {
		// The instance location and the adonis.test.workspace property both point at the temp
		// folder before any project is written, so the writes and the reads use the same root.
		final BundleContext contexte = BureauSansEquinox.demarrerActivateurs(new DaoActivator());
		BureauSansEquinox.emplacementDInstance(contexte, dossier);
		System.setProperty("adonis.test.workspace", dossier.getPath());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		// Essai has two sessions and Autre one; only Essai is changed, and Autre is what must
		// remain at the end.
		ecrire("Essai", 2);
		ecrire("Autre", 1);

		// GestionProjetDeSaisiePage.setVisible : une source de données par projet ; la saisie à sessions du projet
		XmlDataSource essai = sources().get(0);
		// Index 1 is the saisie because ecrire adds the projet first and the saisie second.
		final Saisie saisie = (Saisie) essai.getProjetDeSaisieResource().getContents().get(1);
		assertEquals(2, saisie.getSessions().size());
		// Supprimer la session
		saisie.getSessions().remove(saisie.getSessions().get(0));
		// Writes the removal to the project's file.
		essai.persist();
		// Reloaded from disk rather than reused, so the next assertions check the saved file and
		// not the in-memory model.
		essai = sources().get(0);
		assertEquals("Essai", essai.getProjetDeSaisieCurrent().getNom());
		assertEquals(1, ((Saisie) essai.getProjetDeSaisieResource().getContents().get(1)).getSessions().size());

		// Supprimer le projet
		FileUtil.deleteDir(new File(References.getPathProjetSaisieDir(essai.getProjetDeSaisieCurrent().getNom())));
		// A fresh read of the folder after deletion; only projects whose adonis.xml still exists
		// are listed.
		final List<String> restants = new ArrayList<String>();
		for (final XmlDataSource source : sources()) {
			restants.add(source.getProjetDeSaisieCurrent().getNom());
		}
		assertEquals(List.of("Autre"), restants);
	}

	/** Les projets du dossier Projets (le projet Essai en premier), lus comme l'assistant d'accueil les lit. */
	private static List<XmlDataSource> sources() throws Exception {
		final List<XmlDataSource> sources = new ArrayList<XmlDataSource>();
		for (final File fichier : FileUtil.getAllXmlFileFromDirectory(References.ADONIS_ROOT_PDS, References.ADONIS_FILE)) {
			final AdonisFileResource ressource = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFileFromWorkspace(fichier);
			final XmlDataSource source = new XmlDataSource();
			source.init(ressource);
			// Essai is inserted at index 0 and every other project is appended, so get(0) is Essai
			// whatever order the file listing returns.
			sources.add("Essai".equals(ressource.getProjetDeSaisie().getNom()) ? 0 : sources.size(), source);
		}
		return sources;
	}

	/**
	 * Writes adonis.xml in the folder of project nom: projet at index 0, then a saisie EN_COURS
	 * with the given number of empty sessions at index 1.
	 */
	private static void ecrire(final String nom, final int sessions) throws Exception {
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setStatusSaisie(StatutSaisie.EN_COURS);
		saisie.setProjetDeSaisie(projet);
		for (int s = 0; s < sessions; s++) {
			saisie.getSessions().add(SaisieTerrainFactory.eINSTANCE.createSession());
		}
		final Resource resource = new XMIResourceFactoryImpl()
				.createResource(URI.createFileURI(References.getPathProjetSaisieDir(nom) + References.ADONIS_FILE));
		resource.getContents().add(projet);
		resource.getContents().add(saisie);
		resource.save(null);
	}

}
