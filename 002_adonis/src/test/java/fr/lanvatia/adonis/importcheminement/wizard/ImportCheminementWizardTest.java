/*
 * Drives the path-import wizard without its dialogs: a CSV of coordinates and order is read
 * against a four-individual project built in memory, and the computed path of the resulting
 * section is checked in file order. The first test fills in by hand what the pages would supply
 * (chosen user, current project, column mapping) and replaces the wizard container with a proxy
 * that runs the operation on the calling thread, so performFinish has finished before the
 * assertions. The second test skips the wizard and feeds rows straight to the builder by identity
 * alone. Both rely on projet() building the same two-by-two grid of individuals.
 */
package fr.lanvatia.adonis.importcheminement.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.importcheminement.builder.CheminementColonnesRef;
import fr.lanvatia.adonis.importcheminement.builder.CreationCheminementImportImpl;
import fr.lanvatia.adonis.importcheminement.wizard.pages.ImportFichierPage;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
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
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * B-CH-4 (B-IMP-5) : un cheminement lu d'un fichier CSV (X, Y, ordre) par ImportCheminementWizard.performFinish, sur
 * un projet de saisie construit en mémoire : la section créée parcourt les quatre individus dans l'ordre du fichier,
 * puis ImportCheminementHandler la rattache au projet.
 * <p>
 * Hors du programme : les pages de l'assistant (le fichier, la correspondance et l'utilisateur choisi sont donnés
 * directement) et la boîte de l'assistant, remplacée par un conteneur qui lance l'opération sur place.
 */
class ImportCheminementWizardTest {

	@Test
	void cheminementImporteDansLOrdreDuFichier(@TempDir final File dossier) throws Exception {
		// Starts the headless desktop and the generic-import activator before any wizard or
		// ImportCsv is created.
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImportGeneriqueActivator());
		final Utilisateur utilisateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		utilisateur.setLogin("jdupont");
		utilisateur.setNom("Dupont");
		final ProjetDeSaisie projet = projet();
		final File fichier = new File(dossier, "cheminement.csv");
		// Rows are X;Y;Ordre: (1,1) gets order 4, (1,2) order 3, (2,1) order 2 and (2,2) order 1.
		// Sorting by order therefore reverses grid order and gives (2,2),(2,1),(1,2),(1,1), the
		// sequence asserted below.
		Files.writeString(fichier.toPath(), "X;Y;Ordre\n1;1;4\n1;2;3\n2;1;2\n2;2;1\n");

		final List<WizardPage> pages = new ArrayList<WizardPage>();
		final ImportFichierPage page = new ImportFichierPage(projet);
		pages.add(page);
		final CreationCheminementImportImpl creation = new CreationCheminementImportImpl(null);
		final ImportCheminementWizard wizard = new ImportCheminementWizard(CheminementColonnesRef.getSetSaisieColRef(),
				creation, pages, null);
		// ImportFichierPage : l'utilisateur choisi, le projet passé au constructeur de l'import
		final Field utilisateurChoisi = ImportFichierPage.class.getDeclaredField("currentUser");
		// The page has no setter for the chosen user, so the private field is opened and written
		// directly; renaming that field makes this lookup fail at run time.
		utilisateurChoisi.setAccessible(true);
		utilisateurChoisi.set(page, utilisateur);
		creation.setCurrentProjetSaisie(projet);
		// ImportPage1 et ImportPage2
		final ImportCsv importCsv = wizard.getImportCsv();
		importCsv.setPathFichier(fichier.getPath());
		importCsv.readListeColonnes();
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		// calculPremapping maps header name to column index, while setMappingColonnes takes index
		// to name, so each entry is inverted; two names on one index would collide and the last
		// one would win.
		for (final Map.Entry<String, Integer> colonne : importCsv.calculPremapping().entrySet()) {
			correspondance.put(colonne.getValue(), colonne.getKey());
		}
		importCsv.setMappingColonnes(correspondance);
		// Only run is forwarded: its third argument is the IRunnableWithProgress, executed
		// synchronously with a no-op monitor. Every other container call does nothing and returns
		// null.
		wizard.setContainer((IWizardContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IWizardContainer.class}, (p, m, a) -> {
					if ("run".equals(m.getName())) {
						((IRunnableWithProgress) a[2]).run(new NullProgressMonitor());
					}
					return null;
				}));
		assertTrue(wizard.performFinish());
		// The message supplier is evaluated only on failure, so get(0) is reached only when the
		// list is non-empty.
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());

		// ImportCheminementHandler.executeCommande
		final SectionCheminement section = wizard.getSectionCheminement();
		// Attaching the section mirrors the handler step; the checks that follow read the section
		// itself.
		projet.getSectionCheminements().add(section);
		final List<ObjetMetier> parcours = section.getCheminementCalcules().get(0).getObjets();
		assertEquals(4, parcours.size());
		final int[][] attendus = {{2, 2}, {2, 1}, {1, 2}, {1, 1}};
		for (int i = 0; i < attendus.length; i++) {
			assertEquals(attendus[i][0], parcours.get(i).getX(), "x de l'étape " + i);
			assertEquals(attendus[i][1], parcours.get(i).getY(), "y de l'étape " + i);
		}
		// The computed path must hold the very user object set on the page, and the section must
		// sit at the level of the project's platform.
		assertSame(utilisateur, section.getCheminementCalcules().get(0).getUtilisateur());
		assertSame(projet.getPlateforme(), section.getNiveau());
	}

	/** Des individus pas encore spatialisés (0,0) sont désignés par leur seule identité, chacun le sien. */
	@Test
	void cheminementParIdentiteSansCoordonnees() {
		final ProjetDeSaisie projet = projet();
		final List<Individu> individus = new ArrayList<Individu>();
		// Individuals are visited in creation order (numbers 1 to 4) and each one is inserted at
		// the head, so the list ends up as 4,3,2,1.
		for (final Object pu : projet.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire()) {
			for (final Individu individu : ((PuIndividuel) pu).getIndividus()) {
				// With zero coordinates, identity is the only column that can find each
				// individual.
				individu.setX(0);
				individu.setY(0);
				individu.setIdRfidCodeBarre("C" + individu.getNumero());
				individus.add(0, individu);
			}
		}
		final CreationCheminementImportImpl creation = new CreationCheminementImportImpl(null);
		final ImportCsv importCsv = new ImportCsv(creation);
		creation.setCurrentProjetSaisie(projet);
		// Row i carries the identity of individus[i] and order i+1, so C4 gets order 1 and C1 gets
		// order 4; sorted by order, the visited list must equal individus exactly.
		for (int i = 0; i < individus.size(); i++) {
			creation.construire(Map.of(CheminementColonnesRef.IDENTITE, individus.get(i).getIdRfidCodeBarre(),
					CheminementColonnesRef.ORDRE, String.valueOf(i + 1)), i + 2);
		}
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());
		assertEquals(individus, creation.getIndividusParcourusSorted());
	}

	/** Un projet de saisie sur un dispositif d'un bloc, deux PU de deux individus. */
	private static ProjetDeSaisie projet() {
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		final Plateforme plateforme = f.createPlateforme();
		plateforme.setNom("P1");
		final Dispositif dispositif = f.createDispositif();
		dispositif.setNom("D1");
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		for (int x = 1; x <= 2; x++) {
			final PuIndividuel pu = f.createPuIndividuel();
			pu.setNumero(x);
			bloc.getParcellesUnitaire().add(pu);
			for (int y = 1; y <= 2; y++) {
				final Individu individu = f.createIndividu();
				// The formula 2*x+y-2 gives (1,1)=1, (1,2)=2, (2,1)=3 and (2,2)=4, one number per
				// individual in the bloc.
				individu.setNumero(2 * x + y - 2);
				individu.setX(x);
				individu.setY(y);
				pu.getIndividus().add(individu);
			}
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setPlateforme(plateforme);
		// The dispositif is listed on the project as well as under the platform; the second test
		// walks projet.getDispositifs() to reach the individuals.
		projet.getDispositifs().add(dispositif);
		return projet;
	}
}
