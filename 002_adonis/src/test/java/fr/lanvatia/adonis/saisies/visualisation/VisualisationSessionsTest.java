/*
 * Tests the tabular display and editing of the measures of an entry, and the link from a measure
 * to the drawing. site() builds a new H2 site for each test, starts the headless desktop and its
 * activators, and adds the saisie inside a transaction. It then creates a 1200×400 Shell, which
 * fermer disposes. ouvrir initialises an editor with a proxy IEditorSite that returns null for
 * every call, builds the editor's controls in the Shell and returns its table, which must hold two
 * rows. Helpers find columns by title prefix and rows by cell text, type into cells through the
 * TableViewer and send double clicks. Tests reread objects through saisie() so that they follow a
 * reopened site.
 */
package fr.lanvatia.adonis.saisies.visualisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusActivator;
import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.saisies.SaisiesActivator;
import fr.lanvatia.adonis.saisies.edition.EditionSessionsEditor;
import fr.lanvatia.adonis.saisies.edition.EditionSessionsInput;
import fr.lanvatia.adonis.saisies.util.SaisieUtil;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireActivator;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;
import fr.lanvatia.adonis.visualisationtabulaire.filters.CombosFilterComponent;

/**
 * Visualisation (B-DS-1) et édition (B-DS-2) des mesures d'une saisie d'un site H2, et vue d'une variable sur le
 * dessin de la plateforme (B-DS-7). Les éditeurs sont ouverts comme VisualisationSessionsHandler et
 * EditionSessionsHandler les ouvrent (l'entrée porte les sessions de la saisie choisie) : le tableau montre une ligne
 * par individu mesuré et sa valeur, filtrées par individu ; la valeur changée dans la cellule est enregistrée avec
 * le site, la valeur brute gardée en métadonnée, une valeur non numérique refusée ; le double clic sur une mesure
 * donne au dessin (GraphicalProperties en mode VISUALISATION_VARIABLE) la valeur de chaque individu.
 * <p>
 * Hors du bureau lancé : le site de l'éditeur est un objet vide, la fenêtre un Shell ; l'ouverture de l'éditeur
 * graphique (PlatformUI) échoue après que la vue a reçu sa variable et ses mesures.
 */
class VisualisationSessionsTest {

	/**
	 * The nanoTime suffix gives every test instance its own database name, so sites of earlier
	 * tests are not reused. valeurModifieeEnregistreeAvecSaDonneeBrute reopens this same
	 * description to read what was saved.
	 */
	private final SiteDescription description = new SiteDescription("siteSessions" + System.nanoTime(), "AdonisDB");
	private SiteDAOTeneoResource site;
	private Shell shell;

	@BeforeEach
	void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new SaisiesActivator(), new VisualisationTabulaireActivator(),
				new ActivatorLogApplicatf(), new MenusActivator());
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		// Both DAO additions and the bloc that saisie attaches to the dispositif are written in
		// one transaction.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Saisie saisie = saisie(site.getPlateformeDAO().getPlateformes().iterator().next());
		site.getProjetSaisieDAO().ajouteProjet(saisie.getProjetDeSaisie());
		site.getSaisieDAO().addSaisie(saisie);
		transaction.commit();
		// Display.getDefault creates the display on its first call from this thread.
		shell = new Shell(Display.getDefault());
		shell.setSize(1200, 400);
	}

	@AfterEach
	void fermer() {
		shell.dispose();
	}

	@Test
	void mesuresMontreesParIndividuEtVueSurLeDessin() throws Exception {
		// The input carries every session of the site's single saisie, as the handler would pass
		// them.
		final VisualisationSessionsInput entree = new VisualisationSessionsInput();
		entree.getListSession().addAll(saisie().getSessions());
		final Table table = ouvrir(new VisualisationSessionsEditor(), entree);
		final int hauteur = colonne(table, "Hauteur");
		final List<String> lignes = new ArrayList<String>();
		// One "individual=height" string per row. The list is sorted because the table order is
		// not asserted.
		for (int i = 0; i < table.getItemCount(); i++) {
			lignes.add(table.getItem(i).getText(colonne(table, "Ind")) + "=" + table.getItem(i).getText(hauteur));
		}
		lignes.sort(null);
		// The table formats reals with three decimals.
		assertEquals(List.of("1=87.500", "2=91.000"), lignes);

		// double clic sur une mesure : la vue graphique reçoit la variable et les mesures de la colonne
		doubleClic(table, ligne(table, hauteur, "91.000"), hauteur);
		final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
		structure.setOrigine(Origine.HAUT_GAUCHE);
		// A new GraphicalProperties still shows the clicked column's values. Those values are
		// therefore held outside this instance, and the test depends on the double click having
		// stored them first.
		final GraphicalProperties dessin = new GraphicalProperties(EditorModeEnum.VISUALISATION_VARIABLE, structure,
				GraphiqueFactory.eINSTANCE.createConfigurationGraphique());
		final List<Individu> individus = individus();
		// In the drawing the same reals appear without padding: 87.5, not 87.500.
		assertEquals("87.5", dessin.getIndividuLabel(individus.get(0)));
		assertEquals("91.0", dessin.getIndividuLabel(individus.get(1)));
		doubleClic(table, ligne(table, hauteur, "87.500"), colonne(table, "Floraison")); // une heure, mesurée sur l'individu 1 seul
		// The second click replaced the Hauteur values. Individual 2 has no Floraison measure, so
		// its label is empty.
		assertEquals("14:30", dessin.getIndividuLabel(individus.get(0)));
		assertEquals("", dessin.getIndividuLabel(individus.get(1)));

		// le filtre de l'individu 2 ne garde que sa ligne
		for (final Control c : ((Composite) shell.getChildren()[0]).getChildren()) {
			if (c instanceof CombosFilterComponent) {
				((CombosFilterComponent) c).getComboNumIndividuViewer()
						.setSelection(new StructuredSelection(individus.get(1)));
			}
		}
		// The selection filters the table at once; only the row of individual 2 remains.
		assertEquals(1, table.getItemCount());
		assertEquals("91.000", table.getItem(0).getText(hauteur));
	}

	@Test
	void valeurModifieeEnregistreeAvecSaDonneeBrute() throws Exception {
		final EditionSessionsInput entree = new EditionSessionsInput();
		entree.getListSession().addAll(saisie().getSessions());
		final Table table = ouvrir(new EditionSessionsEditor(), entree);
		// The editor's composite is the Shell's first child and is the tabular component itself.
		final VisualisationTabulaireComponent composant = (VisualisationTabulaireComponent) shell.getChildren()[0];
		final int hauteur = colonne(table, "Hauteur");
		final int ligne = ligne(table, hauteur, "87.500");
		saisir(composant, ligne, hauteur, "abc"); // refusée : la cellule garde sa valeur, sans métadonnée
		assertEquals("87.500", table.getItem(ligne).getText(hauteur));
		assertEquals(0, saisie().getSessions().get(0).getMetadonnees().size());
		// A numeric value is accepted and displayed with three decimals.
		saisir(composant, ligne, hauteur, "80.25");
		assertEquals("80.250", table.getItem(ligne).getText(hauteur));
		final List<String> erreurs = new ArrayList<String>();
		// The timer starts before save, so message dialogs that open during saving are recorded
		// and closed and do not block the test.
		fermerLesBoites(erreurs);
		// The recorded dialog titles are the failure message.
		assertTrue(MenusUtils.save(), erreurs.toString());
		assertEquals(List.of(), erreurs);

		// Restarts and reopens the same description, so the checks below read what was saved
		// instead of the objects in memory. site is reassigned so that saisie() reads from the
		// reopened site.
		BureauSansEquinox.demarrer();
		site = BureauSansEquinox.ouvrir(description);
		final Session session = saisie().getSessions().get(0);
		final List<String> valeurs = new ArrayList<String>();
		session.getMesureVariables().stream().filter(m -> m instanceof MesureVariableReel)
				.forEach(m -> valeurs.add(String.valueOf(((MesureVariableReel) m).getValeur())));
		valeurs.sort(null);
		// 80.25 replaced 87.5 on individual 1; 91.0 on individual 2 is unchanged.
		assertEquals(List.of("80.25", "91.0"), valeurs);
		assertEquals(1, session.getMetadonnees().size());
		// The metadata keeps the value before the change, 87.5, together with the name of the
		// current user.
		assertEquals("Donnée brute Hauteur : 87.5 modifiée par Dupont Jean", session.getMetadonnees().get(0).getDonnee());
	}

	@Test
	void valeurReelleGardeeEnDouble() throws Exception {
		final Session session = saisie().getSessions().get(0);
		final MesureVariableReel mesure = (MesureVariableReel) session.getMesureVariables().stream()
				.filter(m -> m instanceof MesureVariableReel).findFirst().get();
		BureauSansEquinox.modifier(() -> mesure.setValeur(20.3)); // une hauteur tapée au terrain
		final EditionSessionsInput entree = new EditionSessionsInput();
		entree.getListSession().addAll(saisie().getSessions());
		final Table table = ouvrir(new EditionSessionsEditor(), entree);
		final VisualisationTabulaireComponent composant = (VisualisationTabulaireComponent) shell.getChildren()[0];
		final int hauteur = colonne(table, "Hauteur");
		saisir(composant, ligne(table, hauteur, "20.300"), hauteur, "20.3"); // la même valeur : rien de modifié
		// Typing the value the cell already holds adds no metadata.
		assertEquals(0, session.getMetadonnees().size());
		saisir(composant, ligne(table, hauteur, "20.300"), hauteur, "20.1");
		// A delta of 0 requires the stored double to be exactly the double of the literal 20.1.
		assertEquals(20.1, mesure.getValeur(), 0);
	}

	/** B-DS-1 : les mesures « Donnée Manquante » ne vont qu'aux objets du cheminement calculé de l'utilisateur courant. */
	@Test
	void donneesManquantesDuSeulCheminementDeLUtilisateur() {
		final Saisie saisie = saisie();
		final Bloc bloc = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0).getBlocs().get(0);
		final ParcelleUnitaire pu = bloc.getParcellesUnitaire().get(0);
		final Utilisateur autre = UtilisateurFactory.eINSTANCE.createUtilisateur();
		autre.setNom("Durand");
		autre.setPrenom("Marie");
		BureauSansEquinox.modifier(() -> {
			final CodeEtat manquante = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
			manquante.setIntitule("Donnée Manquante");
			saisie.getProjetDeSaisie().getCodesEtats().add(manquante);
			for (final Utilisateur utilisateur : List.of(UtilisateurCourant.getInstance(), autre)) {
				final CheminementCalcule chemin = CheminementFactory.eINSTANCE.createCheminementCalcule();
				chemin.setUtilisateur(utilisateur);
				// The other user's path holds the bloc and the current user's path holds the PU.
				// Only the PU should get a measure.
				chemin.getObjets().add(utilisateur == autre ? bloc : pu);
				saisie.getProjetDeSaisie().getCheminementCalcules().add(chemin);
			}
		});
		// The map is keyed by business object: the expected result is the PU present and the bloc
		// absent.
		final Map<ObjetMetier, ?> mesures = SaisieUtil.createMapMesures(saisie.getSessions());
		assertEquals(List.of(true, false), List.of(mesures.containsKey(pu), mesures.containsKey(bloc)));
	}

	/** Le double clic sur la cellule, montrée d'abord. */
	private static void doubleClic(final Table table, final int ligne, final int colonne) {
		// showColumn scrolls the table. The loop runs until no event is pending, so the cell
		// bounds read next account for the scroll.
		table.showColumn(table.getColumn(colonne));
		while (Display.getDefault().readAndDispatch()) {
			// le défilement jusqu'à la colonne
		}
		// The click lands 2 pixels inside the cell's top-left corner so it hits that cell and not
		// its border.
		final Rectangle cellule = table.getItem(ligne).getBounds(colonne);
		final Event clic = new Event();
		clic.x = cellule.x + 2;
		clic.y = cellule.y + 2;
		try {
			// notifyListeners runs the listeners synchronously. The values reach the drawing
			// before opening the graphical editor throws.
			table.notifyListeners(SWT.MouseDoubleClick, clic);
		} catch (IllegalStateException sansWorkbench) { // showEditor : PlatformUI.getWorkbench
		}
	}

	/** La valeur tapée dans l'éditeur de la cellule, ouvert dans le tableau, puis validée. */
	private static void saisir(final VisualisationTabulaireComponent composant, final int ligne, final int colonne,
			final String valeur) {
		// editElement opens the cell editor for that row's element and column. The test then takes
		// the table's first child as the editor's Text.
		final Table table = composant.getTableViewer().getTable();
		composant.getTableViewer().editElement(table.getItem(ligne).getData(), colonne);
		((Text) table.getChildren()[0]).setText(valeur);
		// applyEditorValue commits the typed text as if it were validated from the keyboard.
		composant.getTableViewer().applyEditorValue();
	}

	/** L'éditeur ouvert dans le Shell, comme le fait la page du bureau ; rend son tableau. */
	private Table ouvrir(final VisualisationSessionsEditor editeur, final org.eclipse.ui.IEditorInput entree)
			throws Exception {
		editeur.init((IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IEditorSite.class},
				(p, m, a) -> null), entree);
		editeur.createPartControl(shell);
		shell.layout(true, true);
		shell.open();
		final Table table = ((VisualisationTabulaireComponent) shell.getChildren()[0]).getTableViewer().getTable();
		assertEquals(2, table.getItemCount());
		return table;
	}

	/** Relève et ferme les boîtes de message (erreur d'enregistrement) qui s'ouvrent. */
	private static void fermerLesBoites(final List<String> textes) {
		final Display display = Display.getDefault();
		// Every 200 ms, closes each visible MessageDialog shell after recording its title, then
		// schedules itself again. It keeps running as long as the display lives.
		display.timerExec(200, new Runnable() {
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof org.eclipse.jface.dialogs.MessageDialog && s.isVisible()) {
						textes.add(s.getText());
						s.close();
					}
				}
				if (!display.isDisposed()) {
					display.timerExec(200, this);
				}
			}
		});
	}

	/** La ligne dont la cellule de cette colonne montre ce texte. */
	private static int ligne(final Table table, final int colonne, final String texte) {
		// Scans from row 0. When no row matches, SWT's getItem throws IllegalArgumentException
		// once the index passes the last row.
		int ligne = 0;
		while (!texte.equals(table.getItem(ligne).getText(colonne))) {
			ligne++;
		}
		return ligne;
	}

	/** L'indice de la colonne dont le titre commence par ce nom (hors horodatage). */
	private static int colonne(final Table table, final String nom) {
		// Returns the first title that starts with the name, skipping titles that end with
		// "horodatage". For example, with "Hauteur" that skips any timestamp column whose title
		// also starts with "Hauteur".
		for (int i = 0; i < table.getColumnCount(); i++) {
			final String titre = table.getColumn(i).getText();
			if (titre.startsWith(nom) && !titre.endsWith("horodatage")) {
				return i;
			}
		}
		// An unknown name fails immediately instead of returning a wrong index.
		throw new IllegalArgumentException(nom);
	}

	private Saisie saisie() {
		// The single saisie added by site(), read from whichever site is currently open.
		return site.getSaisieDAO().getSaisies().iterator().next();
	}

	private List<Individu> individus() {
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		// The cast holds because saisie creates this PU as a PuIndividuel.
		return ((PuIndividuel) plateforme.getDispositifs().get(0).getBlocs().get(0).getParcellesUnitaire().get(0))
				.getIndividus();
	}

	/**
	 * Un projet sur D1 (un bloc, une PU de deux individus, les variables Hauteur et Floraison) et sa saisie : hauteurs
	 * 87.5 et 91, floraison à 14:30 sur l'individu 1.
	 */
	private static Saisie saisie(final Plateforme plateforme) {
		final Dispositif dispositif = plateforme.getDispositifs().get(0);
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Bloc bloc = p.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = p.createPuIndividuel();
		pu.setNumero(1);
		// A factor with one modality and a treatment T1 built on it, assigned to the PU.
		final Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
		facteur.setNom("Irrigation");
		dispositif.getProtocoles().getFacteurs().add(facteur);
		final Modalite modalite = ProtocoleFactory.eINSTANCE.createModalite();
		modalite.setValeur("oui");
		facteur.getModalites().add(modalite);
		final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
		traitement.setNom("T1");
		traitement.setNomCourt("1");
		traitement.setNbRepetitions(1);
		traitement.getCombinaisons().add(modalite);
		dispositif.getProtocoles().getTraitements().add(traitement);
		pu.setTraitement(traitement);
		bloc.getParcellesUnitaire().add(pu);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setNomCourt("Hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		hauteur.setNbRepetitionSaisies(1);
		hauteur.setDateCreation(new Date());
		projet.getVariables().add(hauteur);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(plateforme);
		saisie.setDateDebut(new Date());
		saisie.setDateFin(new Date());
		final Variable floraison = VariablesFactory.eINSTANCE.createVariable();
		floraison.setNom("Floraison");
		floraison.setNomCourt("Floraison");
		floraison.setTypeVariable(TypeVariable.HEURE);
		floraison.setNbRepetitionSaisies(1);
		floraison.setDateCreation(new Date());
		projet.getVariables().add(floraison);
		// The saisie gets copies of both variables. Index 0 is the Hauteur copy and index 1 the
		// Floraison copy, which the HEURE measure below uses.
		final Variable mesuree = EcoreUtil.copy(hauteur);
		saisie.getVariables().add(mesuree);
		saisie.getVariables().add(EcoreUtil.copy(floraison));
		final Session session = SaisieTerrainFactory.eINSTANCE.createSession();
		session.setDateDebut(new Date());
		session.setDateFin(new Date());
		session.setExperimentateur(plateforme.getCreateur());
		saisie.getSessions().add(session);
		// Each pass creates the next individual, numbered from the PU's current size: 1, then 2.
		// It then records that individual's real measure on the Hauteur copy.
		for (final double valeur : new double[] {87.5, 91.0}) {
			final Individu individu = p.createIndividu();
			individu.setNumero(pu.getIndividus().size() + 1);
			pu.getIndividus().add(individu);
			final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
			mesure.setVariable(mesuree);
			mesure.setObjetMetier(individu);
			mesure.setValeur(valeur);
			mesure.setHorodatage(new Date());
			session.getMesureVariables().add(mesure);
		}
		final MesureVariableHeure heure = SaisieTerrainFactory.eINSTANCE.createMesureVariableHeure();
		heure.setVariable(saisie.getVariables().get(1));
		heure.setObjetMetier(pu.getIndividus().get(0));
		// The month argument counts from zero. The drawing label shows this value as 14:30.
		heure.setValeur(new GregorianCalendar(2026, 5, 1, 14, 30).getTime());
		heure.setHorodatage(new Date());
		session.getMesureVariables().add(heure);
		return saisie;
	}
}
