/*
 * Drives two wizards through their handlers on a small H2 site, without a workbench. jouer calls
 * the handler's protected steps by reflection inside a RecordingCommand. Meanwhile a 100 ms
 * Display timer finds the open WizardDialog and applies the next scripted gesture to it. The
 * @BeforeAll method builds the state all tests share: the Source project with variable Hauteur and
 * Section A, and a finished saisie holding a copy of that variable. Anything a gesture cannot do,
 * and any dialog that opens with no gesture left, is written to vus; each test clears vus first
 * and asserts on it at the end.
 */
package fr.lanvatia.adonis.projetsaisie;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appeler;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appuyer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.premier;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.modifier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;
import fr.lanvatia.adonis.projetsaisie.ui.connectersaisie.ConnecterSaisieHandler;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.handler.ImportProjetSaisieHandler;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariablesPrechargees;

/**
 * Import d'une section de cheminement et d'une variable d'un autre projet de saisie de la plateforme (B-PDS-4,
 * ImportProjetSaisieHandler et ses trois pages) et connexion d'une saisie passée (B-PDS-5, ConnecterSaisieHandler :
 * variable de la saisie cochée, associée à une variable du projet de même niveau ; l'association gardée quand
 * l'assistant est rouvert), sur le petit site H2 de BureauSansEquinox ; assistants remplis par un minuteur du Display.
 */
class ImportEtConnexionDeProjetsTest {

	/**
	 * The site is opened once for the class, so projects made by one test stay in it and also
	 * appear in later wizards' project lists.
	 */
	private static SiteDAOTeneoResource site;
	private static ProjetDeSaisie source;
	private static Saisie saisie;
	/**
	 * The list is static so that the timer lambda and the helpers can write to it; each test
	 * clears it at the start.
	 */
	private static final List<String> vus = new ArrayList<>();

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CoreUtilActivator()); // son journal
		BureauSansEquinox.imagesDesFragments();
		site = BureauSansEquinox.ouvrir(new SiteDescription("importProjets" + System.currentTimeMillis(), "AdonisDB"));
		// remplir provides platform P1 with device D1 and a creator, which projet reads through
		// get(0) and getCreateur.
		BureauSansEquinox.remplir(site);
		source = projet("Source", "Hauteur");
		final SectionCheminement section = CheminementFactory.eINSTANCE.createSectionCheminement();
		section.setName("Section A");
		saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.setNom("Saisie 2025");
		saisie.setStatusSaisie(StatutSaisie.TERMINEE);
		saisie.setProjetDeSaisie(source);
		saisie.setPlateforme(source.getPlateforme());
		saisie.setDateDebut(new Date());
		// The variable is copied, since adding the Source variable itself to this containment list
		// would move it out of Source.
		saisie.getVariables().add(EcoreUtil.copy(source.getVariables().get(0)));
		// The section and the saisie are added together in one modifier block, after the saisie is
		// fully set up.
		modifier(() -> {
			source.getSectionCheminements().add(section);
			site.getSaisieDAO().addSaisie(saisie);
		});
	}

	@Test
	void sectionEtVariableImporteesDUnAutreProjet() {
		vus.clear();
		// Cible starts with no variables, so any variable it ends up with comes from the import.
		final ProjetDeSaisie cible = projet("Cible");
		jouer(new ImportProjetSaisieHandler(), cible,
				d -> {
					cocher((Button) premier(d.getShell(), texte("Importer la section cheminements")));
					cocher((Button) premier(d.getShell(), texte("Importer la section variables")));
					suivant(d);
				},
				d -> {
					// Presses the first button inside the section ListSelector; Section A reaching
					// cible depends on this press.
					appuyer(premier(premier(d.getCurrentPage().getControl(), ListSelector.class::isInstance), Button.class::isInstance));
					suivant(d);
				},
				d -> {
					// Both radio states are set by hand because setSelection sends no event; the
					// Selection event then goes to the library button.
					final Button bibliotheque = (Button) premier(d.getShell(), texte("la bibliothèque"));
					((Button) premier(d.getShell(), texte("un projet de saisie"))).setSelection(true);
					bibliotheque.setSelection(false);
					appuyer(bibliotheque);
					final Combo projets = (Combo) premier(d.getCurrentPage().getControl(), Combo.class::isInstance);
					// The Source entry is picked by its label; if it were absent, indexOf would
					// give -1, which Combo.select ignores.
					projets.select(List.of(projets.getItems()).indexOf("Source"));
					// Sends Selection so the page reacts to the chosen project before the variable
					// table is read.
					appuyer(projets);
					final Table variables = (Table) premier(d.getCurrentPage().getControl(), Table.class::isInstance);
					variables.select(0);
					// The double-click is sent as a DefaultSelection event with the row as its
					// item, which is how SWT reports a double-click.
					final Event double_clic = new Event();
					double_clic.item = variables.getItem(0);
					variables.notifyListeners(SWT.DefaultSelection, double_clic);
					terminer(d);
				});
		// An empty list means Finish was enabled and no unexpected dialog opened.
		assertEquals(List.of(), vus);
		assertEquals(List.of("Section A"), cible.getSectionCheminements().stream().map(SectionCheminement::getName).collect(Collectors.toList()));
		// The objects differ because the section is copied into cible, not moved.
		assertNotSame(source.getSectionCheminements().get(0), cible.getSectionCheminements().get(0));
		assertEquals(List.of("Hauteur"), noms(cible.getVariables()));
		assertNotSame(source.getVariables().get(0), cible.getVariables().get(0));
		assertEquals(List.of("Hauteur"), noms(source.getVariables()), "la source garde les siennes");
	}

	@Test
	void flechesDuChoixDesSectionsAffichees() {
		vus.clear();
		jouer(new ImportProjetSaisieHandler(), projet("Sans section"),
				d -> {
					cocher((Button) premier(d.getShell(), texte("Importer la section cheminements")));
					suivant(d);
				},
				d -> {
					final Control fleche = premier(premier(d.getCurrentPage().getControl(), ListSelector.class::isInstance), Button.class::isInstance);
					if ((fleche.getParent().getStyle() & SWT.EMBEDDED) != 0) { // sous GTK, un Composite EMBEDDED ne montre pas ses enfants
						vus.add("flèches cachées");
					}
					d.close();
				});
		assertEquals(List.of(), vus);
	}

	@Test
	void variableDeLaSaisieConnecteeEtAssociee() throws Exception {
		vus.clear();
		// Vigueur sits at index 0 and Hauteur at index 1, the ranks that associer picks.
		final ProjetDeSaisie cible = projet("Suivi", "Vigueur", "Hauteur");
		// Vigueur moves to PARCELLE while the saisie's Hauteur copy stays at INDIVIDU, so the
		// association at rank 0 is refused.
		modifier(() -> cible.getVariables().get(0).setUniteParcoursType(TypeUniteParcours.PARCELLE));
		final Variable mesuree = saisie.getVariables().get(0);
		final Variable hauteur = cible.getVariables().get(1);
		final NoeudVariablesPrechargees noeud = new NoeudVariablesPrechargees(cible, null);
		jouer(new ConnecterSaisieHandler(), noeud,
				d -> {
					final Tree arbre = (Tree) premier(d.getCurrentPage().getControl(), Tree.class::isInstance);
					final TreeItem item = arbre.getItem(0).getItem(0);
					item.setChecked(true);
					// Checking an item in code sends no event, so a Selection event with detail
					// CHECK is sent, as SWT does for a checkbox click.
					final Event coche = new Event();
					coche.detail = SWT.CHECK;
					coche.item = item;
					arbre.notifyListeners(SWT.Selection, coche);
					suivant(d);
				},
				d -> {
					associer(d, 0); // Vigueur, à la parcelle : refusée
					// The refusal message is recorded so that the assertion below can compare it.
					vus.add(d.getCurrentPage().getErrorMessage());
					associer(d, 1);
					terminer(d);
				});
		// The refusal message is the only entry, so Finish was enabled after the association at
		// rank 1.
		assertEquals(List.of("Il est impossible de connecter des variables de niveau diff\ufffdrent"), vus);
		assertEquals(List.of(mesuree), cible.getVariablesConnectees());
		assertTrue(mesuree.isPrechargee());
		assertEquals(List.of(mesuree), hauteur.getVariableConnectee());

		// rouvert : la variable reste cochée et son association proposée
		vus.clear();
		// Only Next and Finish are played here. vus stays empty only if Finish is enabled with the
		// kept check and association, and the assertions below show that neither was lost.
		jouer(new ConnecterSaisieHandler(), noeud, ImportEtConnexionDeProjetsTest::suivant, ImportEtConnexionDeProjetsTest::terminer);
		assertEquals(List.of(), vus);
		assertEquals(List.of(mesuree), cible.getVariablesConnectees());
		assertEquals(List.of(mesuree), hauteur.getVariableConnectee());
	}

	/** Choisit la variable du projet de ce rang dans la liste de la colonne « Variable du projet de saisie ». */
	private static void associer(final WizardDialog d, final int rang) {
		final TableViewer table;
		try {
			// getDeclaredField looks only at the page's own class, not at its superclasses; a
			// missing field becomes an IllegalStateException.
			final Field champ = d.getCurrentPage().getClass().getDeclaredField("tableViewer");
			champ.setAccessible(true);
			table = (TableViewer) champ.get(d.getCurrentPage());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// Opens the cell editor of column 1 on row 0; its CCombo is then found among the table's
		// children.
		table.editElement(table.getElementAt(0), 1);
		final CCombo liste = (CCombo) premier(table.getTable(), CCombo.class::isInstance);
		liste.select(rang);
		// The DefaultSelection event is what makes the combo cell editor apply the chosen entry.
		liste.notifyListeners(SWT.DefaultSelection, new Event());
	}

	/** Un projet de saisie de P1 sur D1, avec ces variables (réelles, à l'individu), ajouté par le DAO. */
	private static ProjetDeSaisie projet(final String nom, final String... variables) {
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom(nom);
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		for (final String v : variables) {
			final Variable variable = VariablesFactory.eINSTANCE.createVariable();
			variable.setNom(v);
			// The short name is the first letter of the name; an empty name would make substring
			// throw.
			variable.setNomCourt(v.substring(0, 1));
			variable.setTypeVariable(TypeVariable.REEL);
			variable.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
			variable.setDateCreation(new Date());
			projet.getVariables().add(variable);
		}
		modifier(() -> site.getProjetSaisieDAO().ajouteProjet(projet));
		return projet;
	}

	private static List<String> noms(final List<Variable> variables) {
		return variables.stream().map(Variable::getNom).collect(Collectors.toList());
	}

	private static Predicate<Control> texte(final String texte) {
		// Matches only Buttons whose text equals the label exactly; it is used for check boxes,
		// radio buttons and wizard buttons alike.
		return c -> c instanceof Button && texte.equals(((Button) c).getText());
	}

	private static void cocher(final Button b) {
		// setSelection sends no event, so appuyer follows to make the page's listeners see the
		// check.
		b.setSelection(true);
		appuyer(b);
	}

	private static void suivant(final WizardDialog d) {
		appuyer(premier(d.getShell(), texte(IDialogConstants.NEXT_LABEL)));
	}

	private static void terminer(final WizardDialog d) {
		final Control fin = premier(d.getShell(), texte(IDialogConstants.FINISH_LABEL));
		// When Finish is greyed, the page's error message is noted and the dialog is closed, so
		// the handler returns and the test fails on vus.
		if (fin.isEnabled()) {
			appuyer(fin);
		} else {
			vus.add("Terminer grisé : " + d.getCurrentPage().getErrorMessage());
			d.close();
		}
	}


	/**
	 * Joue le handler sur cet objet sélectionné comme AbstractAdonisHandler.execute ; chaque geste s'applique, à un
	 * tour du minuteur, à l'assistant ouvert. Un assistant ouvert sans geste restant est noté et fermé.
	 */
	@SafeVarargs
	private static void jouer(final AbstractAdonisHandler h, final Object selection, final Consumer<WizardDialog>... gestes) {
		// A mutable copy; each gesture is removed as it is played.
		final List<Consumer<WizardDialog>> aJouer = new ArrayList<>(List.of(gestes));
		final Display display = Display.getDefault();
		// A one-element array lets the lambda reschedule itself.
		final Runnable[] tour = new Runnable[1];
		tour[0] = () -> {
			// The timer is rescheduled first, so polling goes on every 100 ms for as long as the
			// handler runs the event loop.
			display.timerExec(100, tour[0]);
			for (final Shell s : display.getShells()) {
				// A JFace Window stores itself in its shell's data, which is how visible wizard
				// shells are picked out.
				if (s.isVisible() && s.getData() instanceof WizardDialog) {
					if (aJouer.isEmpty()) {
						vus.add("inattendue : " + s.getText());
						s.close();
					} else {
						aJouer.remove(0).accept((WizardDialog) s.getData());
					}
					break;
				}
			}
		};
		display.timerExec(100, tour[0]);
		try {
			final EvaluationContext contexte = new EvaluationContext(null, new Object());
			// The selected object is offered as the current selection, as a command would receive
			// it.
			contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selection));
			final ExecutionEvent e = new ExecutionEvent(null, Map.of(), null, contexte);
			final List<EObject> l = new ArrayList<>();
			// The list passed to the steps holds the selection only when it is an EObject;
			// otherwise it stays empty.
			if (selection instanceof EObject) {
				l.add((EObject) selection);
			}
			// preExecution runs only when canExecute answers true; if either answers false,
			// nothing runs and the gesture count check below fails.
			if ((Boolean) appeler(h, "canExecute", l, e) && (Boolean) appeler(h, "preExecution", l, e)) {
				// The command and the validation run in one RecordingCommand on the domain's
				// command stack, so the model changes happen inside its write transaction.
				BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
					@Override
					protected void doExecute() {
						appeler(h, "executeCommande", l, e);
						appeler(h, "validateObjects", appeler(h, "getObjectsToValidate"));
					}
				});
			}
		} finally {
			// A negative delay cancels the timer, and this also happens when the handler throws.
			display.timerExec(-1, tour[0]);
		}
		// Every gesture must have been used, one for each page that opened.
		assertEquals(0, aJouer.size(), "gestes non joués");
	}
}
