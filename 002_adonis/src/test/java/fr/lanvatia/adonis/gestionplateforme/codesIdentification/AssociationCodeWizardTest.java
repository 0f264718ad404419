package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;

/**
 * B-PF-24 (B-IMP-7) : des codes d'identification lus d'un fichier CSV (X, Y, code) par AssociationCodeWizard et
 * CodeImportImpl, sur une plateforme construite en mémoire, puis associés aux individus comme le fait
 * AssociationCodeHandler ; un code répété dans le fichier ou déjà porté ailleurs sur la plateforme est refusé.
 * <p>
 * Hors du programme : la boîte de choix du mode et les pages de l'assistant (le fichier et la correspondance proposée
 * sont donnés directement) ; la boîte de l'assistant est remplacée par un conteneur qui lance l'opération sur place.
 * La génération de codes par Adonis se fait dans le gestionnaire lui-même, après sa boîte de dialogue : non testée.
 */
class AssociationCodeWizardTest {

	@Test
	void codesAssociesAuxIndividusDuFichier(@TempDir final File dossier) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImportGeneriqueActivator());
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		// D1: individuals in the order (1,1), (1,2), (2,1), (2,2).
		final List<Individu> d1 = individus(plateforme, 1);
		// A second dispositif from column 3; its first individual (3,1) already carries C9.
		individus(plateforme, 3).get(0).setIdRfidCodeBarre("C9");
		final File fichier = new File(dossier, "codes.csv");
		Files.writeString(fichier.toPath(), "X;Y;Code\n1;1;C1\n1;2;C2\n2;1;C1\n2;2;C9\n");

		final CodeImportImpl creation = new CodeImportImpl(plateforme.getDispositifs().get(0));
		final AssociationCodeWizard wizard = new AssociationCodeWizard(creation);
		final ImportCsv importCsv = wizard.getImportCsv();
		importCsv.setPathFichier(fichier.getPath());
		importCsv.readListeColonnes();
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		// calculPremapping maps name to index, while setMappingColonnes takes index to name, hence
		// the inversion.
		for (final Map.Entry<String, Integer> colonne : importCsv.calculPremapping().entrySet()) {
			correspondance.put(colonne.getValue(), colonne.getKey());
		}
		importCsv.setMappingColonnes(correspondance);
		// Only run is handled: its third argument, the runnable, runs on the spot; every other
		// call returns null.
		wizard.setContainer((IWizardContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IWizardContainer.class}, (p, m, a) -> {
					if ("run".equals(m.getName())) {
						((IRunnableWithProgress) a[2]).run(new NullProgressMonitor());
					}
					return null;
				}));
		wizard.checkTypeOnDataFromFile();
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());
		assertTrue(wizard.performFinish());
		final List<String> erreurs = new ArrayList<String>();
		for (final ImportError erreur : wizard.getListErrors()) {
			erreurs.add(erreur.getErrorLigne() + " " + erreur.getMessage());
		}
		// Line numbers count the header line.
		assertEquals(List.of("4 L'identifiant doit être unique!", "5 Le code C9 est déjà utilisé dans la plateforme"),
				erreurs);

		// AssociationCodeHandler.executeCommande (import externe) : ImportGeneriqueWizardWithErrorDialog.attachToModel
		creation.rattacheToModel();
		assertEquals("C1", d1.get(0).getIdRfidCodeBarre());
		assertEquals("C2", d1.get(1).getIdRfidCodeBarre());
		// Both rejected lines leave their individuals without a code.
		assertNull(d1.get(2).getIdRfidCodeBarre());
		assertNull(d1.get(3).getIdRfidCodeBarre());
	}

	/** Un dispositif de la plateforme : un bloc, deux PU de deux individus, à partir de la colonne x. */
	private static List<Individu> individus(final Plateforme plateforme, final int x) {
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		final Dispositif dispositif = f.createDispositif();
		dispositif.setNom("D" + x);
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		dispositif.getBlocs().add(bloc);
		final List<Individu> individus = new ArrayList<Individu>();
		for (int n = 0; n < 2; n++) {
			final PuIndividuel pu = f.createPuIndividuel();
			bloc.getParcellesUnitaire().add(pu);
			for (int y = 1; y <= 2; y++) {
				final Individu individu = f.createIndividu();
				individu.setX(x + n);
				individu.setY(y);
				pu.getIndividus().add(individu);
				individus.add(individu);
			}
		}
		return individus;
	}
}
