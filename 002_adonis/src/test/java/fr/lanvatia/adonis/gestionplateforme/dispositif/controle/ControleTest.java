/*
 * Tests the anomalies of a dispositif's control against a small H2 site built once in site(): D1
 * gets block 3, PU 7 in T1 with three individuals, and a deep copy that holds one anomaly per
 * individual, plus a control project and the anomaly and individual colours. The first test runs
 * ControleHandler on a control node and reads the dialog's tables through a Display timer. The
 * second configures a graphical viewer in control mode and checks each individual's label and
 * colour. Both tests read the static d1, so they depend on site() having run first.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.controle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.vues.explorateur.model.DispositifControle;

/**
 * Les anomalies d'un contrôle de dispositif en texte (B-PF-21) et sur le dessin (B-PF-22) : ControleHandler sur le nœud « Contrôle du
 * dispositif » de l'explorateur, qui ouvre AnomaliesDialog pour le projet de contrôle du dispositif, sur le petit
 * site H2 de BureauSansEquinox, et leur dessin (B-PF-22). Le PDF (bouton « Générer PDF ») s'ouvre dans un éditeur du workbench : pas ici.
 */
class ControleTest {

	/**
	 * Set once by site() and read by both tests; its control copy carries the anomalies.
	 */
	private static Dispositif d1;

	/** D1 : un bloc 3, sa PU 7 en T1 de trois individus, contrôlés dans le dispositif de contrôle avec trois anomalies. */
	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp gives each run a new site name.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("controle" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		// Takes the first dispositif of the first platform, so remplir must have created at least
		// one.
		d1 = site.getPlateformeDAO().getPlateformes().iterator().next().getDispositifs().get(0);
		// Every model change below happens in this one write transaction (false means not
		// read-only), committed at the end of the method.
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		final Traitement t1 = traitement(d1, "T1");
		// T2 is never put on a PU; it only serves as the treatment observed in the first anomaly.
		final Traitement t2 = traitement(d1, "T2");
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		bloc.setNumero(3);
		d1.getBlocs().add(bloc);
		final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
		pu.setNumero(7);
		pu.setTraitement(t1);
		bloc.getParcellesUnitaire().add(pu);
		// Individuals sit at x = 4, y = 1..3; together with PU 7 and block 3, these values come
		// back at the start of each expected dialog row.
		for (int y = 1; y <= 3; y++) {
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setX(4);
			individu.setY(y);
			pu.getIndividus().add(individu);
		}
		// EcoreUtil.copy gives the control its own blocks and individuals, so the anomalies below
		// point at the copy's individuals, not D1's. The second test depends on this when it
		// expects D1's individual to keep the normal colour.
		final Dispositif controle = EcoreUtil.copy(d1); // le dispositif relevé au terrain
		d1.setDispositifControle(controle);
		// Assumes block 3 is the copy's first block and PU 7 its first unit.
		final List<Individu> releves = ((PuIndividuel) controle.getBlocs().get(0).getParcellesUnitaire().get(0)).getIndividus();
		// One anomaly per individual, in y order: wrong treatment (observed T2, with a
		// description), missing, not controlled.
		anomalie(controle, releves.get(0), TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT, t2, "planté en T2");
		anomalie(controle, releves.get(1), TypeAnomalie.INDIVIDU_MANQUANT, null, null);
		anomalie(controle, releves.get(2), TypeAnomalie.INDIVIDU_NON_CONTROLE, null, null);
		// A CONTROLE project that holds D1, saved through the site's project DAO.
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Contrôle");
		projet.setTypeSaisie(TypeDeSaisie.CONTROLE);
		projet.setCreateur(d1.getCreateur());
		projet.setDateCreation(new Date());
		projet.getDispositifs().add(d1);
		site.getProjetSaisieDAO().ajouteProjet(projet);
		final ConfigurationGraphique configuration = GraphiqueFactory.eINSTANCE.createConfigurationGraphique();
		// Stored as RGB strings; the second test expects them back as RGB(255,255,0) for anomalies
		// and RGB(0,0,255) for plain individuals.
		configuration.setCouleurIndAnomalie("RGB{255,255,0}");
		configuration.setCouleurIndividu("RGB{0,0,255}");
		site.getParametreSiteDAO().setConfigurationGraphique(configuration);
		transaction.commit();
	}

	@Test
	void anomaliesDuControleRangeesParType() throws Exception {
		final List<List<String>> lignes = new ArrayList<>();
		final Display display = Display.getDefault();
		// The timer fires once, 500 ms later: it reads the rows of every table in the "Liste des
		// anomalies" shell, in widget order, and then closes that shell.
		display.timerExec(500, () -> { // les trois tableaux lus, puis OK
			for (Shell s : display.getShells()) {
				if (s.isVisible() && "Liste des anomalies".equals(s.getText())) {
					final List<Table> tables = new ArrayList<>();
					tous(s, Table.class, tables);
					for (Table table : tables) {
						for (TableItem item : table.getItems()) {
							final List<String> ligne = new ArrayList<>();
							// Each row is as wide as its own table, so rows from different tables
							// can differ in length: 9 cells for the first expected row, 7 for the
							// others.
							for (int i = 0; i < table.getColumnCount(); i++) {
								ligne.add(item.getText(i));
							}
							lignes.add(ligne);
						}
					}
					// Closing the shell ends the modal dialog, which lets execute return and the
					// assertion run.
					s.close();
				}
			}
		});
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		// The selection is a control node for d1 (second argument null), passed as the current
		// selection in the evaluation context the handler receives.
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(new DispositifControle(d1, null)));
		new ControleHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null, contexte));

		// One row per anomaly, in the order the anomalies were added; only the wrong-treatment row
		// adds the observed treatment "[T2] T2" and the description.
		assertEquals(List.of(List.of("4", "1", "7", "", "3", "Non", "[T1] T1", "[T2] T2", "planté en T2"),
				List.of("4", "2", "7", "", "3", "Non", "[T1] T1"), List.of("4", "3", "7", "", "3", "Non", "[T1] T1")), lignes);
	}

	/**
	 * B-PF-22 : ControleGraphiqueHandler ouvre l'éditeur graphique du dispositif de contrôle en mode
	 * VISUALISATION_CONTROLE, ce qui demande le workbench ; ici, ce que fait l'éditeur ouvert
	 * (GraphicalConfigurator.configureGraphicalViewer) puis le libellé et la couleur de chaque individu dessiné.
	 */
	@Test
	void anomaliesDuControleMarqueesSurLeDessin() {
		final Dispositif controle = d1.getDispositifControle();
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		// createControl needs a parent; the shell is never opened.
		viewer.createControl(new Shell());
		GraphicalConfigurator.configureGraphicalViewer(viewer, EditorModeEnum.VISUALISATION_CONTROLE, controle);
		// configureGraphicalViewer stores its GraphicalProperties on the viewer under this key.
		final GraphicalProperties dessin = (GraphicalProperties) viewer.getProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES);
		final List<Individu> releves = ((PuIndividuel) controle.getBlocs().get(0).getParcellesUnitaire().get(0)).getIndividus();
		// Expected labels: "T" for the wrong-treatment individual and "M" for the missing one.
		assertEquals("T", dessin.getIndividuLabel(releves.get(0)), "mauvais traitement");
		assertEquals("M", dessin.getIndividuLabel(releves.get(1)), "manquant");
		assertEquals(new RGB(255, 255, 0), dessin.getObjetMetierBackgroundColor(releves.get(0)).getRGB(), "couleur d'anomalie");
		// D1's own first individual has no anomaly, so it gets the configured individual colour.
		assertEquals(new RGB(0, 0, 255), dessin.getObjetMetierBackgroundColor(
				((PuIndividuel) d1.getBlocs().get(0).getParcellesUnitaire().get(0)).getIndividus().get(0)).getRGB(), "D1 lui-même");
	}

	/**
	 * Adds a factor "F"+name with one modality of value name to the dispositif's protocol, and a
	 * treatment named name whose only combination is that modality. It must be called inside an
	 * open transaction.
	 */
	private static Traitement traitement(final Dispositif dispositif, final String nom) {
		final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
		traitement.setNom(nom);
		traitement.setNomCourt(nom);
		final Modalite modalite = ProtocoleFactory.eINSTANCE.createModalite(); // une combinaison, que la validation demande
		modalite.setValeur(nom);
		final Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
		facteur.setNom("F" + nom);
		facteur.getModalites().add(modalite);
		dispositif.getProtocoles().getFacteurs().add(facteur);
		traitement.getCombinaisons().add(modalite);
		dispositif.getProtocoles().getTraitements().add(traitement);
		return traitement;
	}

	/**
	 * Attaches one anomaly to the control dispositif; constate and description may be null, as
	 * they are for the missing and not-controlled cases.
	 */
	private static void anomalie(final Dispositif controle, final Individu individu, final TypeAnomalie type,
			final Traitement constate, final String description) {
		final Anomalie anomalie = PlateformeFactory.eINSTANCE.createAnomalie();
		anomalie.setObjetMetier(individu);
		anomalie.setTypeAnomalie(type);
		anomalie.setTraitementConstate(constate);
		anomalie.setDescription(description);
		controle.getAnomalies().add(anomalie);
	}

	/**
	 * Returns the first match in depth-first order, parent before children; throws
	 * IndexOutOfBoundsException when nothing matches.
	 */
	private static <T> T chercher(final Control c, final Class<T> type) {
		final List<T> trouves = new ArrayList<>();
		tous(c, type, trouves);
		return trouves.get(0);
	}

	/**
	 * Walks the widget tree in pre-order and appends every instance of type to trouves, so the
	 * list order matches what chercher and the table reader rely on.
	 */
	private static <T> void tous(final Control c, final Class<T> type, final List<T> trouves) {
		if (type.isInstance(c)) {
			trouves.add(type.cast(c));
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				tous(enfant, type, trouves);
			}
		}
	}

}
