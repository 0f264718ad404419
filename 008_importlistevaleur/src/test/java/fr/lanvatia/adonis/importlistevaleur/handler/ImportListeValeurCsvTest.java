/*
 * Checks the import of a value list from a CSV file without a running workbench. The helpers first
 * set up a display, a started import activator and a library reached through a registered DAO
 * factory. The wizard's ImportCsv then reads the file into the builder. The name validator is
 * tried against that library, and the builder attaches the renamed list to it. The helpers run
 * first, so the registrations they make are in place before the wizard, the validator and the
 * builder are used.
 */
package fr.lanvatia.adonis.importlistevaleur.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import fr.lanvatia.adonis.core.util.AdonisTransactionalEditingDomainImpl;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importlistevaleur.builder.CreationListeValeurImportImpl;
import fr.lanvatia.adonis.importlistevaleur.builder.ListeValeurColonnesRef;
import fr.lanvatia.adonis.importlistevaleur.wizard.ListeValeurImportWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;
import fr.lanvatia.adonis.persistance.IParametreSiteDAO;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;
import fr.lanvatia.adonis.persistance.ISaisieDAO;
import fr.lanvatia.adonis.persistance.ITraceDAO;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.VerrouManager;

/**
 * M008-1 (B-IMP-9) : une liste de valeurs lue d'un fichier CSV (les lignes consécutives de même nom font une
 * liste), son nom contrôlé par ImportListeValeurHandler (vide ou déjà pris dans la bibliothèque : refusé), puis
 * rattachée à la bibliothèque comme le fait executeCommande.
 * <p>
 * Hors du programme : les pages de l'assistant d'import (le fichier et la correspondance des colonnes sont donnés
 * à son ImportCsv, puis la lecture que lance ListeValeurImportWizard.performFinish) et la boîte du nom, dont le
 * contrôle est appelé directement ; la bibliothèque est celle d'un site sans base (seule getBibliotheque sert).
 */
class ImportListeValeurCsvTest {

	@Test
	void listeImporteeSousUnNomLibre(@TempDir final File dossier) throws Exception {
		// Creates the display for this thread if there is none, so code that asks SWT for a
		// display finds one.
		Display.getDefault();
		demarrer(new ImportGeneriqueActivator());
		final Bibliotheque bibliotheque = SiteFactory.eINSTANCE.createBibliotheque();
		final ListeValeur couleurs = VariablesFactory.eINSTANCE.createListeValeur();
		couleurs.setNom("Couleurs");
		// The library already holds a list named Couleurs, and the imported list is also read as
		// Couleurs, so the import cannot keep that name.
		bibliotheque.getListesvaleurs().add(couleurs);
		site(bibliotheque);
		final File fichier = new File(dossier, "listes.csv");
		// One header row and three rows that all share the name Couleurs, which should give one
		// list of three values in file order.
		Files.writeString(fichier.toPath(), "nom;valeur\nCouleurs;rouge\nCouleurs;vert\nCouleurs;bleu\n",
				StandardCharsets.ISO_8859_1);

		final CreationListeValeurImportImpl builder = new CreationListeValeurImportImpl();
		// The builder is passed to the wizard and also kept here, so the parsed list is read back
		// from it after parsing.
		final ListeValeurImportWizard wizard = new ListeValeurImportWizard(ListeValeurColonnesRef.getSetListeValeurColRef(), builder);
		final ImportCsv importCsv = wizard.getImportCsv();
		importCsv.setPathFichier(fichier.getPath());
		// Reads the header row, which is what getListeColonnesFromFile returns below.
		importCsv.readListeColonnes();
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		// Maps each header position to its own name, here {0=nom, 1=valeur}. indexOf returns the
		// first match, so the mapping is one to one only while the header names differ.
		for (final String colonne : importCsv.getListeColonnesFromFile()) {
			correspondance.put(importCsv.getListeColonnesFromFile().indexOf(colonne), colonne);
		}
		importCsv.setMappingColonnes(correspondance);
		// Parses twice, first with the flag true and then false. The builder's list is checked
		// only after the second pass.
		importCsv.parseFichier(true, new NullProgressMonitor());
		importCsv.parseFichier(false, new NullProgressMonitor());
		// The message supplier runs only when the assertion fails, and it then shows the first
		// recorded error.
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());
		assertEquals("Couleurs", builder.getListeValeur().getNom());
		assertEquals(List.of("rouge", "vert", "bleu"), builder.getListeValeur().getValeurs());

		// ListNameValidator is an inner class, so a handler instance is needed to create it.
		final ImportListeValeurHandler.ListNameValidator nom = new ImportListeValeurHandler().new ListNameValidator();
		assertEquals("Nom invalide", nom.isValid(""));
		// Couleurs is refused because the library given to site() already has a list of that name.
		// The expected text spells its accented letters as escapes.
		assertEquals("Une liste de valeurs porte d\u00e9j\u00e0 le m\u00eame nom.", nom.isValid("Couleurs"));
		// A null result means the name is accepted.
		assertNull(nom.isValid("Couleurs 2"));
		builder.getListeValeur().setNom("Couleurs 2");
		// Attaching appends the list after Couleurs, so the library ends with two lists and the
		// imported one at index 1.
		builder.rattacheToModel();
		assertEquals(2, bibliotheque.getListesvaleurs().size());
		assertSame(builder.getListeValeur(), bibliotheque.getListesvaleurs().get(1));
	}

	/** Démarre l'activateur avec un contexte fait sans Equinox (son journal sert à l'import). */
	private static void demarrer(final org.eclipse.core.runtime.Plugin activateur) throws Exception {
		final ClassLoader cl = ImportListeValeurCsvTest.class.getClassLoader();
		// The Bundle proxy answers getSymbolicName with the plug-in id, and every other call gets
		// the default of its return type. A proxy that returns null from a method declared as
		// long, int or boolean fails with a NullPointerException, hence the 0L, 0 and false
		// answers.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class},
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "fr.lanvatia.adonis" : m.getReturnType() == long.class ? 0L
						: m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null);
		// The context answers only getBundle, with the proxy above. Every other method returns
		// null.
		activateur.start((BundleContext) Proxy.newProxyInstance(cl, new Class<?>[] {BundleContext.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
	}

	/** Un site ouvert réduit à sa bibliothèque. */
	private static void site(final Bibliotheque bibliotheque) {
		// Registers an editing domain under this id in EMF's shared registry, so a lookup by that
		// id during the test finds it.
		TransactionalEditingDomain.Registry.INSTANCE.add("fr.lanvatia.adonis.AdonisEditingDomain",
				new AdonisTransactionalEditingDomainImpl.AdonisFactoryImpl().createEditingDomain());
		// Only getBibliotheque returns real data. The other methods return null or false, or do
		// nothing.
		final SiteDAO site = new SiteDAO() {
			@Override public Bibliotheque getBibliotheque() { return bibliotheque; }
			@Override public VerrouManager getVerrouManager() { return null; }
			@Override public void changeBibliotheque(final Bibliotheque b) { }
			@Override public Site getInternalSite() { return null; }
			@Override public IProjetSaisieDAO getProjetSaisieDAO() { return null; }
			@Override public IPlateformeDAO getPlateformeDAO() { return null; }
			@Override public IParametreSiteDAO getParametreSiteDAO() { return null; }
			@Override public IGestionUtilisateurDAO getGestionUtilisateurDAO() { return null; }
			@Override public ISaisieDAO getSaisieDAO() { return null; }
			@Override public ITraceDAO getTraceDAO() { return null; }
			@Override public void sauver() { }
			@Override public boolean hasChanged() { return false; }
			@Override public boolean deleteObject(final EObject eo) { return false; }
			@Override public boolean validateObject(final EObject eo) { return false; }
			@Override public List<?> find(final String query) { return null; }
			@Override public List<?> find(final String query, final List<Object> valeurs) { return null; }
			@Override public List<EObject> checkSite() { return null; }
			@Override public boolean deleteFromSite(final List<EObject> objets) { return false; }
			@Override public void abonneAdapter(final Adapter adapter) { }
			@Override public void removeAdapter(final Adapter adapter) { }
		};
		// Registers the factory so that getSiteDAO hands out the stub site above.
		AbstractDAOFactory.registerFactory(new AbstractDAOFactory() {
			@Override public SiteDAO getSiteDAO() { return site; }
			@Override public Collection<String> getProjetSaisieTransfere(final fr.lanvatia.adonis.persistance.SiteDescription s) { return null; }
		});
	}
}
