package fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.TraitementsColonnesRefs;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.builder.ImportTraitementImpl;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-PR-3 (B-IMP-6) : des traitements lus d'un fichier CSV (deux facteurs, le nom long, les répétitions) par
 * l'assistant d'import de protocole, puis le protocole construit par ImportTraitementsWizard.attachProtocoleToModel
 * comme le fait ImportProtocoleCommand, ajouté à un petit site H2 et enregistré.
 * <p>
 * Hors du programme : les pages de l'assistant ; le fichier et la correspondance des colonnes (les facteurs prennent
 * le nom de leur colonne) sont donnés directement, et la page de la bibliothèque n'ajoute aucun facteur.
 */
class ImportTraitementsWizardTest {

	/**
	 * The CSV has three treatments over two factors. Irrigation takes two values (oui, non) and
	 * Engrais takes two (N1, N2). The last column gives the repetitions 4, 4 and 3.
	 */
	@Test
	void protocoleImporteAvecSesTraitements(@TempDir final File dossier) throws Exception {
		final SiteDAOTeneoResource site = ouvrirSite("siteImportProtocole");
		final File fichier = new File(dossier, "traitements.csv");
		Files.writeString(fichier.toPath(), "Irrigation;Engrais;Nom;Rep\noui;N1;T1;4\noui;N2;T2;4\nnon;N1;T3;3\n");

		final ImportTraitementsWizard wizard = assistantSurLeFichier(fichier);
		// le contrôle et la lecture que lance l'arrivée sur la page de la bibliothèque
		final ImportCsv importCsv = wizard.getImportCsv();
		importCsv.parseFichier(true, new NullProgressMonitor());
		importCsv.parseFichier(false, new NullProgressMonitor());
		// The message supplier runs only if the assertion fails, so get(0) is never called on an
		// empty error list.
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());

		// ImportProtocoleCommand.executeCommande, puis Enregistrer
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// The protocol is built while the write transaction is open, because EMF transactional
		// editing rejects model changes made outside one.
		final Protocole protocole = wizard.attachProtocoleToModel();
		site.sauver();
		transaction.commit();
		assertEquals(2, protocole.getFacteurs().size());
		assertEquals("Irrigation", protocole.getFacteurs().get(0).getNom());
		assertEquals(2, protocole.getFacteurs().get(0).getModalites().size());
		assertEquals("Engrais", protocole.getFacteurs().get(1).getNom());
		final List<Traitement> traitements = protocole.getTraitements();
		assertEquals(3, traitements.size());
		final Traitement t3 = traitements.stream().filter(t -> "T3".equals(t.getNom())).findFirst().get();
		// Combinations follow the factor order: index 0 is Irrigation and index 1 is Engrais.
		assertEquals("non", t3.getCombinaisons().get(0).getValeur());
		assertEquals("N1", t3.getCombinaisons().get(1).getValeur());
		assertEquals(3, t3.getNbRepetitions());
		// T3 is on the third data row and is expected to get "3" as its short name.
		assertEquals("3", t3.getNomCourt());
		// The comparison uses identity: the protocol returned by the wizard must be the very
		// object listed on the platform, not an equal copy.
		boolean range = false;
		for (final Protocole p : site.getPlateformeDAO().getProtocoles()) {
			range |= p == protocole;
		}
		assertTrue(range);
	}

	/** Deux facteurs aux mêmes valeurs, échangées d'un traitement à l'autre : chaque traitement lu est gardé une fois. */
	@Test
	void valeursEchangeesEntreFacteurs(@TempDir final File dossier) throws Exception {
		ouvrirSite("siteImportProtocoleEchange");
		final File fichier = new File(dossier, "traitements.csv");
		Files.writeString(fichier.toPath(), "Bloc;Rang;Nom;Rep\n1;2;T1;4\n2;1;T2;3\n");

		final ImportTraitementsWizard wizard = assistantSurLeFichier(fichier);
		final ImportCsv importCsv = wizard.getImportCsv();
		// Only the reading pass runs here, and attachProtocoleToModel works from what it read.
		importCsv.parseFichier(false, new NullProgressMonitor());

		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Protocole protocole = wizard.attachProtocoleToModel();
		transaction.commit();
		final List<Traitement> traitements = protocole.getTraitements();
		assertEquals(2, traitements.size());
		final Traitement t2 = traitements.stream().filter(t -> "T2".equals(t.getNom())).findFirst().get();
		// T1 reads 1;2 and T2 reads 2;1, so both factors share the same values. T2 must keep its
		// own order and must not be merged with T1.
		assertEquals("2", t2.getCombinaisons().get(0).getValeur());
		assertEquals("1", t2.getCombinaisons().get(1).getValeur());
		assertEquals(3, t2.getNbRepetitions());
	}

	/**
	 * This restarts the desk on every call, so each test opens its own site under its own name. H2
	 * is chosen before the site is opened.
	 */
	private static SiteDAOTeneoResource ouvrirSite(final String nom) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImportGeneriqueActivator());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription(nom, "AdonisDB"));
		BureauSansEquinox.remplir(site);
		return site;
	}

	/** ImportPage1 et ImportPage2 : le fichier, puis ses colonnes Facteur 1, Facteur 2, nom long et répétitions. */
	private static ImportTraitementsWizard assistantSurLeFichier(final File fichier) throws Exception {
		final ImportTraitementsWizard wizard = new ImportTraitementsWizard(TraitementsColonnesRefs.getSetTraitementsColRef(),
				new ImportTraitementImpl());
		final ImportCsv importCsv = wizard.getImportCsv();
		importCsv.setPathFichier(fichier.getPath());
		importCsv.readListeColonnes();
		// The keys are zero-based CSV column indices. readListeColonnes must have read the header
		// before this mapping is applied.
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		correspondance.put(0, TraitementsColonnesRefs.FACTEUR1);
		correspondance.put(1, TraitementsColonnesRefs.FACTEUR2);
		correspondance.put(2, TraitementsColonnesRefs.TRAITEMENT_NOM_LONG);
		correspondance.put(3, TraitementsColonnesRefs.NB_REPETITIONS);
		importCsv.setMappingColonnes(correspondance);
		return wizard;
	}
}
