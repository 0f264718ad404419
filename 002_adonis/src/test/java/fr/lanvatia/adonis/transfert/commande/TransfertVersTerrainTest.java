package fr.lanvatia.adonis.transfert.commande;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.communication.transfert.parser.ParserUMPC;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceManager;
import fr.lanvatia.adonis.transfert.ihm.retour.TransfertRetourDialog;
import fr.lanvatia.adonis.transfert.traitement.RetourSpatialisation;

/**
 * Transferts entre le bureau et le terrain, sur un petit site H2 (D1 de P1 : un bloc, une PU de deux individus).
 * Envoi : chaque commande (B-TR-1 projet de saisie, B-TR-2 spatialisation, B-TR-3 contrôle) passe ses états au
 * projet et aux dispositifs et écrit le zip du projet dans le répertoire choisi ; le terrain relit ce zip. Retour
 * (B-TR-4) : le zip du terrain (transfert.xml de ParserUMPC, marqueur umpc) portant une mesure de jdupont est lu par
 * la commande de retour, qui range la saisie au bureau sur les objets du bureau et remet projet et dispositif dans
 * leurs états ; sans saisie ni contrôle rendus, un dispositif en contrôle reste en contrôle.
 * <p>
 * Hors du bureau lancé : executeCommande est appelé comme execute l'appelle après preExecution (pour le retour, ce
 * que fait preExecution du zip choisi : performParse, projets du terrain et du bureau), dans une transaction du
 * domaine d'édition, avec un Shell ouvert pour fenêtre active. Les boîtes que la commande ouvre sont fermées dès
 * qu'elles s'ouvrent (le choix des sessions à importer les prend toutes). Restent hors du test : les contrôles de
 * preExecution (choix du projet et du fichier, échelles, ordre des variables, verrous, version, projet improvisé),
 * le transfert réseau (TransfertReseauTest), et ce qui demande l'atelier (éditeur de synthèse de la saisie,
 * sélection dans l'explorateur) ou la configuration graphique du site (images du plan).
 */
class TransfertVersTerrainTest {

	private static Plateforme plateforme;
	private static SiteDAOTeneoResource site;
	private static File dossier;
	private static Shell fenetre;
	private static List<Session> sessionsChoisies;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CommunicationActivator(), new TransfertActivator(),
				new CoreUtilActivator(), new ImpressionActivator());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		site = BureauSansEquinox.ouvrir(new SiteDescription("siteTransfert", "AdonisDB"));
		BureauSansEquinox.remplir(site);
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(1);
		plateforme.getDispositifs().get(0).getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		for (int i = 1; i <= 2; i++) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setNumero(i);
			individu.setX(3);
			individu.setY(i);
			pu.getIndividus().add(individu);
		}
		transaction.commit();
		dossier = Files.createTempDirectory("transfert").toFile();
		fenetre = new Shell();
		BureauSansEquinox.imagesDesFragments();
		fenetre.open();
		fermerLesBoites(Display.getDefault());
	}

	@Test
	void projetDeSaisieTransfere() throws Exception {
		final ProjetDeSaisie projet = envoyer(new TransfertProjetDeSaisieHandler(), "Notation", TypeDeSaisie.SAISIE);
		assertEquals(ProjetDeSaisieEtat.TRANSFERER, projet.getEtat());
		assertEquals(EtatDispositif.NON_DEVERROUILLABLE, projet.getDispositifs().get(0).getEtat());
		final ProjetDeSaisie recu = terrain("Notation");
		assertEquals("Hauteur", recu.getVariables().get(0).getNom());
		assertEquals(2, ((PuIndividuel) recu.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus().size());
	}

	@Test
	void dispositifEnvoyePourSpatialisation() throws Exception {
		final ProjetDeSaisie projet = envoyer(new TransfertDispositifSpatialHandler(), "Spatialisation",
				TypeDeSaisie.SPATIALISATION);
		assertEquals(ProjetDeSaisieEtat.TRANSFERER, projet.getEtat());
		final Dispositif dispositif = projet.getDispositifs().get(0);
		assertEquals(EtatDispositif.SAISIE_COORDONNEE_EN_COURS, dispositif.getEtat());
		final Individu individu = ((PuIndividuel) dispositif.getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus().get(1);
		assertEquals(0, individu.getX());
		assertEquals(0, individu.getY());
		assertEquals(TypeDeSaisie.SPATIALISATION, terrain("Spatialisation").getTypeSaisie());
	}

	@Test
	void dispositifEnvoyePourControle() throws Exception {
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Dispositif dispositif = plateforme.getDispositifs().get(0);
		dispositif.setDispositifControle(EcoreUtil.copy(dispositif)); // un contrôle précédent
		transaction.commit();
		final ProjetDeSaisie projet = envoyer(new TransfertDispositifControleHandler(), "Contrôle", TypeDeSaisie.CONTROLE);
		assertEquals(ProjetDeSaisieEtat.TRANSFERER, projet.getEtat());
		assertEquals(EtatDispositif.CONTROLE_EN_COURS, projet.getDispositifs().get(0).getEtat());
		assertNull(projet.getDispositifs().get(0).getDispositifControle());
		final ProjetDeSaisie recu = terrain("Contrôle");
		assertEquals(EtatDispositif.CONTROLE_EN_COURS, recu.getDispositifs().get(0).getEtat());
	}

	@Test
	void saisieDuTerrainRecueAuBureau() throws Exception {
		final ProjetDeSaisie projet = envoyer(new TransfertProjetDeSaisieHandler(), "Retour", TypeDeSaisie.SAISIE);

		// le terrain : une session de jdupont, une mesure sur l'individu 2, renvoyées dans le zip de retour
		final ProjetDeSaisie recu = terrain("Retour");
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Retour");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(recu);
		saisie.setPlateforme(recu.getPlateforme());
		saisie.setDateDebut(new Date());
		saisie.setDateFin(new Date());
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(recu.getCreateur());
		saisie.getSessions().add(session);
		final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
		mesure.setVariable(recu.getVariables().get(0));
		mesure.setObjetMetier(((PuIndividuel) recu.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus().get(1));
		mesure.setValeur(87.5);
		session.getMesureVariables().add(mesure);
		retour("Retour", recu, Collections.singletonList(saisie));

		Saisie remontee = null;
		for (final Saisie s : site.getSaisieDAO().getSaisies()) {
			if (s.getProjetDeSaisie() == projet) {
				remontee = s;
			}
		}
		final MesureVariableReel mesureBureau = (MesureVariableReel) remontee.getSessions().get(0).getMesureVariables().get(0);
		assertEquals(87.5, mesureBureau.getValeur(), 0);
		assertSame(((PuIndividuel) projet.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus().get(1), mesureBureau.getObjetMetier());
		assertEquals("jdupont", remontee.getSessions().get(0).getExperimentateur().getLogin());
		assertSame(plateforme, remontee.getPlateforme());
		assertEquals(ProjetDeSaisieEtat.EN_CREATION, projet.getEtat());
		assertEquals(EtatDispositif.VERROUILLE, projet.getDispositifs().get(0).getEtat());
	}

	@Test
	void dispositifEnControleResteEnControleSansRetourDeControle() throws Exception {
		final ProjetDeSaisie projet = envoyer(new TransfertDispositifControleHandler(), "Contrôle inachevé",
				TypeDeSaisie.CONTROLE);
		// le terrain rend le projet sans avoir achevé le contrôle de D1 (ni saisie ni contrôle à valider) ; le choix
		// des contrôles à importer (ListSelectionDialog) demande l'atelier
		retour("Contrôle inachevé", terrain("Contrôle inachevé"), Collections.<Saisie> emptyList());
		assertEquals(EtatDispositif.CONTROLE_EN_COURS, projet.getDispositifs().get(0).getEtat());
	}

	/**
	 * B-TR-2, retour de la spatialisation (RetourSpatialisation.updateDispositif) : un bloc et une PU du bureau qui
	 * avaient chacun une ZHE en partant au terrain reprennent celles du terrain, sans garder les leurs en double ; la
	 * ZHE d'une PU sans traitement que le terrain a déjà portée au bloc en la supprimant n'y revient pas une seconde
	 * fois ; un bloc qui n'a qu'un sous-bloc reste.
	 */
	@Test
	void zheRevenuesSansDoublonEtBlocASousBlocGarde() throws Exception {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Traitement t1 = ProtocoleFactory.eINSTANCE.createTraitement();
		t1.setNom("T1");
		final Dispositif bureau = p.createDispositif();
		bureau.setProtocoles(ProtocoleFactory.eINSTANCE.createProtocole());
		bureau.getProtocoles().getTraitements().add(t1);
		final NatureZhe nature = p.createNatureZhe();
		nature.setNom("allée");
		final List<PuIndividuel> pus = new ArrayList<PuIndividuel>();
		for (int n = 1; n <= 3; n++) {
			pus.add(p.createPuIndividuel());
			pus.get(n - 1).getIndividus().add(p.createIndividu());
			pus.get(n - 1).setTraitement(n == 2 ? null : t1);
		}
		final Bloc bloc = p.createBloc();
		bloc.getParcellesUnitaire().addAll(pus.subList(0, 2));
		final Bloc blocASousBloc = p.createBloc();
		blocASousBloc.getSousBlocs().add(p.createSousBloc());
		blocASousBloc.getSousBlocs().get(0).getParcellesUnitaire().add(pus.get(2));
		bureau.getBlocs().addAll(List.of(bloc, blocASousBloc));
		for (final UniteDeParcours unite : List.of(bloc, pus.get(0), pus.get(1))) {
			unite.getZheAvecEpaisseurs().add(p.createZheAvecEpaisseur());
			unite.getZheAvecEpaisseurs().get(0).setNatureZhe(nature);
		}
		final EcoreUtil.Copier copie = new EcoreUtil.Copier();
		final Dispositif terrain = (Dispositif) copie.copy(bureau);
		copie.copyReferences();
		final Map<ObjetMetier, ObjetMetier> correspondances = new HashMap<ObjetMetier, ObjetMetier>();
		copie.forEach((b, t) -> {
			if (b instanceof ObjetMetier) {
				correspondances.put((ObjetMetier) t, (ObjetMetier) b);
			}
		});
		// Terminer la spatialisation au terrain : la PU sans traitement supprimée, sa ZHE portée au bloc
		final ParcelleUnitaire sansTraitement = terrain.getBlocs().get(0).getParcellesUnitaire().remove(1);
		terrain.getBlocs().get(0).getZheAvecEpaisseurs().addAll(sansTraitement.getZheAvecEpaisseurs());
		correspondances.remove(sansTraitement);
		final RetourSpatialisation retour = new RetourSpatialisation(fenetre, new TraceManager(), correspondances, null,
				null, Set.of(), new ArrayList<ObjetMetier>());
		final Method miseAJour = RetourSpatialisation.class.getDeclaredMethod("updateDispositif", Dispositif.class);
		miseAJour.setAccessible(true);
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		try {
			miseAJour.invoke(retour, terrain);
		} finally {
			transaction.commit();
		}
		assertEquals(List.of(2, 1), List.of(bloc.getZheAvecEpaisseurs().size(), pus.get(0).getZheAvecEpaisseurs().size()));
		assertEquals(List.of(pus.get(0)), bloc.getParcellesUnitaire());
		assertEquals(List.of(bloc, blocASousBloc), bureau.getBlocs());
	}

	/**
	 * Le retour du terrain : son projet et ses saisies écrits par ParserUMPC dans le zip (transfert.xml, marqueur
	 * umpc) ; au bureau, ce que fait preExecution du zip choisi, puis la commande, toutes les sessions choisies.
	 */
	private static void retour(final String nom, final ProjetDeSaisie terrain, final List<Saisie> saisies)
			throws Exception {
		final File envoi = new File(dossier, "retour-" + nom);
		envoi.mkdirs();
		new ParserUMPC().write(terrain, saisies, new File(envoi, "transfert.xml").getPath());
		new File(envoi, "umpc").createNewFile();
		final File zip = new File(dossier, "Transfert-" + nom + ".zip");
		ArchiveUtil.zip(envoi, zip);

		final TransfertRetourHandler commande = new TransfertRetourHandler();
		fenetreDe(commande);
		champ(commande, "repertoireExtraction").set(commande, Files.createTempDirectory("AdonisRetour").toFile());
		final Method lecture = TransfertRetourHandler.class.getDeclaredMethod("performParse", File.class);
		lecture.setAccessible(true);
		lecture.invoke(commande, zip);
		final Parser parser = (Parser) champ(commande, "parser").get(commande);
		champ(commande, "projetTerrain").set(commande, parser.getProjetDeSaisie());
		champ(commande, "projetCourantBureau").set(commande, site.getProjetSaisieDAO().getProjetsDeSaisie(nom));
		sessionsChoisies = new ArrayList<Session>();
		for (final Saisie saisie : parser.getSaisies()) {
			sessionsChoisies.addAll(saisie.getSessions());
		}
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		try {
			commande.executeCommande(null, null);
		} finally {
			transaction.commit();
		}
	}

	/** Un projet du type donné sur D1, ajouté au site, puis la commande lancée sur lui vers dossier/nom.zip. */
	private static ProjetDeSaisie envoyer(final AbstractAdonisHandler commande, final String nom, final TypeDeSaisie type)
			throws Exception {
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		projet.setTypeSaisie(type);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setNomCourt("H");
		hauteur.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(hauteur);
		site.getProjetSaisieDAO().ajouteProjet(projet);
		fenetreDe(commande);
		champ(commande, "pds").set(commande, projet);
		champ(commande, "path").set(commande, dossier.getPath());
		champ(commande, "fichierDeTransfert").set(commande, new File(dossier, nom + ".zip").getPath());
		champ(commande, "reseau").set(commande, false);
		fenetre.forceActive();
		for (int i = 0; i < 500 && Display.getDefault().getActiveShell() != fenetre; i++) {
			Display.getDefault().readAndDispatch();
			Thread.sleep(10);
		}
		try {
			commande.getClass().getDeclaredMethod("executeCommande", List.class, ExecutionEvent.class).invoke(commande,
					null, null);
		} finally {
			transaction.commit();
		}
		return projet;
	}

	/** Ce que fait le terrain du zip reçu : décompressé, le projet lu dans nom.xml. */
	private static ProjetDeSaisie terrain(final String nom) throws Exception {
		final File extraction = new File(dossier, "terrain-" + nom);
		ArchiveUtil.uncompressZip(new File(dossier, nom + ".zip"), extraction);
		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao
				.loadAdonisTabletFile(new File(extraction, nom + ".xml").getPath());
		final ProjetDeSaisie projet = relu.getProjetDeSaisie();
		assertEquals(nom, projet.getNom());
		assertEquals("P1", projet.getPlateforme().getNom());
		assertEquals("D1", projet.getDispositifs().get(0).getNom());
		return projet;
	}

	/** La fenêtre active de la commande, comme execute la prend de l'événement. */
	private static void fenetreDe(final AbstractAdonisHandler commande) throws Exception {
		final Field champ = AbstractAdonisHandler.class.getDeclaredField("shell");
		champ.setAccessible(true);
		champ.set(commande, fenetre);
	}

	private static Field champ(final Object commande, final String nom) throws Exception {
		final Field champ = commande.getClass().getDeclaredField(nom);
		champ.setAccessible(true);
		return champ;
	}

	/**
	 * Ferme les boîtes que la commande ouvre sur le Display, une fois ouvertes (vues à deux passages) ; la fenêtre
	 * active, que demande la boîte de visualisation graphique, est un Shell ouvert, activé avant chaque commande.
	 */
	private static void fermerLesBoites(final Display display) {
		final Set<Shell> vues = new HashSet<Shell>();
		display.timerExec(200, new Runnable() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				for (final Shell shell : display.getShells()) {
					if (shell == fenetre || vues.add(shell)) {
						continue;
					}
					if (shell.getData() instanceof TransfertRetourDialog) { // toutes les sessions choisies
						try {
							final Field choix = TransfertRetourDialog.class.getDeclaredField("sessionsSelected");
							choix.setAccessible(true);
							((List<Session>) choix.get(shell.getData())).addAll(sessionsChoisies);
							final Method ok = Dialog.class.getDeclaredMethod("okPressed");
							ok.setAccessible(true);
							ok.invoke(shell.getData());
						} catch (final ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					} else {
						shell.close();
					}
				}
				display.timerExec(200, this);
			}
		});
	}
}
