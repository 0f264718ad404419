/*
 * Imports field measurements from a CSV into a new data-entry project on a small H2 site, then
 * attaches and saves the resulting saisie and checks the stored values. Both tests go through
 * importer(). It opens a site named after the temp folder and adds the project from projet()
 * inside a transaction. It then rebuilds the shared column references and runs ImportCsv's two
 * parse passes. Finally it attaches and saves inside a second transaction. The first test reads
 * back two real values; the second puts an empty cell mid-row and expects the missing-data state
 * code defined on the project.
 */
package fr.lanvatia.adonis.importsaisie.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importsaisie.ImportSaisieActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-IMP-4 (B-DS-8) : des mesures d'un fichier CSV importées dans le projet de saisie Notation d'un petit site H2, comme
 * l'enchaînent SaisieImportWizard et ses pages (colonnes des variables du projet, correspondance proposée, contrôle
 * puis import), et la saisie créée rangée dans le site puis enregistrée.
 * <p>
 * Hors du programme : les pages de l'assistant ; le projet et la correspondance sont donnés directement.
 */
class ImportSaisieTest {

	@Test
	void mesuresImporteesDansUneNouvelleSaisie(@TempDir final File dossier) throws Exception {
		// Decimal comma: 87,5 must come back as 87.5 and 91 as 91.0. Measures follow row order, so
		// index 1 belongs to the Y=2 individual.
		final Saisie saisie = importer(dossier, "X;Y;Hauteur\n1;1;87,5\n1;2;91\n");
		final List<MesureVariable> mesures = saisie.getSessions().get(0).getMesureVariables();
		assertEquals(2, mesures.size());
		assertEquals(91.0, ((MesureVariableReel) mesures.get(1)).getValeur(), 1e-6);
		assertEquals(2, ((Individu) mesures.get(1).getObjetMetier()).getY());
		// assertSame: the measure's variable must be the very first variable object of the saisie.
		assertSame(saisie.getVariables().get(0), mesures.get(0).getVariable());
		assertEquals(87.5, ((MesureVariableReel) mesures.get(0)).getValeur(), 1e-6);
	}

	/** Une cellule vide entre deux remplies : comme une cellule manquante en fin de ligne, la question posée (OK), -6. */
	@Test
	void celluleVideAuMilieuDUneLigneEnDonneeManquante(@TempDir final File dossier) throws Exception {
		// Pre-answers with the OK button the question the empty cell raises, so no dialog waits
		// for a user.
		BureauSansEquinox.repondreParLeBouton("OK");
		// Hauteur sits between X and Y, so the first row's empty cell is interior rather than
		// trailing, and that row's Y still resolves to 1.
		final Saisie saisie = importer(dossier, "X;Hauteur;Y\n1;;1\n1;91;2\n");
		final MesureVariable vide = saisie.getSessions().get(0).getMesureVariables().get(0);
		assertEquals(1, ((Individu) vide.getObjetMetier()).getY());
		// -6 is the code of the state created in projet(), so the empty measure must carry that
		// project state.
		assertEquals(-6, vide.getCodeEtat().getCode());
	}

	/**
	 * Le fichier importé dans un projet Notation neuf comme l'enchaînent les pages de l'assistant, puis la saisie
	 * rattachée et enregistrée comme le fait ImportSaisieHandler.
	 */
	private static Saisie importer(final File dossier, final String contenu) throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ImportGeneriqueActivator(), new ImportSaisieActivator());
		// Selects the H2 database before the site is opened.
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The temp folder name differs on each run, so each call gets its own site.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("site" + dossier.getName(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// projet() adds a bloc to the site's own dispositif, so it must run after the transaction
		// starts and before the commit.
		InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final ProjetDeSaisie projet = projet(plateforme, plateforme.getDispositifs().get(0));
		site.getProjetSaisieDAO().ajouteProjet(projet);
		transaction.commit();
		final File fichier = new File(dossier, "mesures.csv");
		Files.writeString(fichier.toPath(), contenu);

		// SelectProjetDeSaisiePage : le projet choisi et les colonnes de ses variables
		final CreationSaisieImportImpl creation = new CreationSaisieImportImpl();
		creation.setCurrentProjetSaisie(projet);
		// The column-reference set is reached statically and persists between tests, so it is
		// emptied and rebuilt: first the defaults, then a float column and a string timestamp
		// column named after the variable.
		SaisieColonnesRef.getSetSaisieColRef().getAllColonnes().clear();
		SaisieColonnesRef.addDefaultColRef();
		SaisieColonnesRef.addColRef("hauteur", false, new TypeControl(TypeControl.Type.FLOAT, false));
		SaisieColonnesRef.addColRef("hauteur-horodatage", false, new TypeControl(TypeControl.Type.STRING, false));
		// ImportPage1 et ImportPage2, puis SaisieImportWizard.performFinish
		final ImportCsv importCsv = new ImportCsv(creation);
		importCsv.setSetColonnesRef(SaisieColonnesRef.getSetSaisieColRef());
		importCsv.setPathFichier(fichier.getPath());
		importCsv.readListeColonnes();
		final HashMap<Integer, String> correspondance = new HashMap<Integer, String>();
		// Inverted from name-to-index into index-to-name, the form that setMappingColonnes takes.
		for (final Map.Entry<String, Integer> colonne : importCsv.calculPremapping().entrySet()) {
			correspondance.put(colonne.getValue(), colonne.getKey());
		}
		importCsv.setMappingColonnes(correspondance);
		// Two passes over the same file, first with true and then with false. Errors from both
		// passes are checked together just after.
		importCsv.parseFichier(true, new NullProgressMonitor());
		importCsv.parseFichier(false, new NullProgressMonitor());
		assertTrue(importCsv.getListError().isEmpty(), () -> importCsv.getListError().get(0).getMessage());

		// ImportSaisieHandler : la saisie rattachée au site, puis enregistrée
		transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// Attachment and save share one transaction. The saisie is then expected to be the first
		// saisie of the site's DAO, with status IMPORTEE and this project as its owner.
		creation.rattacheToModel();
		site.sauver();
		transaction.commit();
		final Saisie saisie = creation.getCurrentSaisie();
		assertSame(saisie, site.getSaisieDAO().getSaisies().iterator().next());
		assertEquals(StatutSaisie.IMPORTEE, saisie.getStatusSaisie());
		assertSame(projet, saisie.getProjetDeSaisie());
		return saisie;
	}

	/** Un projet Notation (la variable Hauteur, mesurée par individu) sur D1 garni d'une PU de deux individus. */
	private static ProjetDeSaisie projet(final Plateforme plateforme, final Dispositif dispositif) {
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		for (int y = 1; y <= 2; y++) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setNumero(y);
			individu.setX(1);
			individu.setY(y);
			pu.getIndividus().add(individu);
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setNomCourt("H");
		hauteur.setDateCreation(new Date());
		hauteur.setTypeVariable(TypeVariable.REEL);
		hauteur.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		// A single repetition, so each CSV row is expected to yield one measure per individual.
		hauteur.setNbRepetitionSaisies(1);
		projet.getVariables().add(hauteur);
		// The -6 state asserted by the empty-cell test comes from here; without it that test has
		// no code to find.
		final CodeEtat donneeManquante = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat(); // comme ProjetSaisieWizard
		donneeManquante.setIntitule("Donnée Manquante");
		donneeManquante.setCode(-6);
		donneeManquante.setSignification("Code Etat permanent : Donnée Manquante");
		donneeManquante.setCouleur("RGB{255,255,224}");
		projet.getCodesEtats().add(donneeManquante);
		return projet;
	}
}
