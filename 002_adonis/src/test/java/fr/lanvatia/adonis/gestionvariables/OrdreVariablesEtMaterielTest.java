/*
 * Opens an H2 site with a Notation project holding three real variables, then drives
 * OrdonneVarHandler, EditMaterielHandler and DriverDialog through their SWT dialogs. jouer
 * reproduces a handler's execute sequence while a Display timer hands the open dialog to a
 * scripted gesture. The gesture acts on widgets and records what it saw in the shared list vus,
 * which the tests that read it clear first. DriverDialog is opened without blocking, so those
 * tests act on its shell directly and need no timer. Each test then checks what the dialog wrote
 * into the model.
 */
package fr.lanvatia.adonis.gestionvariables;

import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appeler;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.appuyer;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.controles;
import static fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox.premier;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.gestionvariables.command.EditMaterielHandler;
import fr.lanvatia.adonis.gestionvariables.ui.DriverDialog;
import fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables.OrdonneVarHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Ordre des variables d'un projet de saisie (B-VAR-5, OrdonneVarHandler et sa boîte OrdonnanceurDialog) et édition
 * d'un matériel de la bibliothèque (B-VAR-7, EditMaterielHandler et MaterielDialog), sur le petit site H2 de
 * BureauSansEquinox ; les boîtes sont remplies par un minuteur du Display.
 */
class OrdreVariablesEtMaterielTest {

	/**
	 * Library of the opened site, where the material test adds its Balance and Masse.
	 */
	private static Bibliotheque bibliotheque;
	/**
	 * Project whose variable order the first test changes.
	 */
	private static ProjetDeSaisie projet;
	/**
	 * What gestures observed, plus one entry for each unexpected dialog that jouer closes; the
	 * tests that use it assert its exact content.
	 */
	private static final List<String> vus = new ArrayList<>();

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new CoreUtilActivator()); // son journal
		BureauSansEquinox.imagesDesFragments();
		// The time suffix gives each run a new site name.
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription("ordreVariables" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		bibliotheque = site.getBibliotheque();
		final Plateforme plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setCreateur(plateforme.getCreateur());
		projet.setDateCreation(new Date());
		projet.setPlateforme(plateforme);
		// Assumes the filled platform has at least one dispositif.
		projet.getDispositifs().add(plateforme.getDispositifs().get(0));
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		site.getProjetSaisieDAO().ajouteProjet(projet);
		// Added in this order, so Poids is third in the list the ordering dialog shows.
		for (final String nom : new String[] {"Hauteur", "Largeur", "Poids"}) {
			projet.getVariables().add(variable(VariablesFactory.eINSTANCE.createVariable(), nom));
		}
		transaction.commit();
	}

	@Test
	void poidsRemonteEnTeteDuProjet() {
		vus.clear();
		jouer(new OrdonneVarHandler(), projet, s -> {
			// Selects Poids at index 2 and then sends a Selection event, since select alone sends
			// none and the dialog would not learn of the choice.
			final org.eclipse.swt.widgets.List liste = (org.eclipse.swt.widgets.List) premier(s, org.eclipse.swt.widgets.List.class::isInstance);
			liste.select(2);
			liste.notifyListeners(SWT.Selection, new Event());
			// Each press moves Poids up one place: from 2 to 1, then to 0.
			final Control monter = premier(s, c -> c instanceof Button && "Décrémenter".equals(c.getToolTipText()));
			appuyer(monter);
			appuyer(monter);
			// The order is shown counting from 1, so the moved variable, stored at 0, should
			// appear as 1 in a Text field.
			vus.add(((Text) premier(s, c -> c instanceof Text && "1".equals(((Text) c).getText()))).getText());
			appuyer(s.getDefaultButton());
		});
		assertEquals(List.of("1"), vus, "l'ordre affiché de la variable déplacée");
		// The list itself is reordered, and each ordre matches its new index.
		assertEquals(List.of("Poids:0", "Hauteur:1", "Largeur:2"),
				projet.getVariables().stream().map(v -> v.getNom() + ":" + v.getOrdre()).collect(Collectors.toList()));
	}

	@Test
	void materielRenommeEnPlace() throws Exception {
		vus.clear();
		final Materiel balance = VariablesFactory.eINSTANCE.createMateriel();
		balance.setNom("Balance");
		balance.setAppareil("appareil");
		balance.setFabriquant("fabricant");
		balance.setDriver(VariablesFactory.eINSTANCE.createDriverCom());
		final VariableSemiAuto masse = (VariableSemiAuto) variable(VariablesFactory.eINSTANCE.createVariableSemiAuto(), "Masse");
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		bibliotheque.getMateriels().add(balance);
		// Masse is linked both ways to Balance and also kept in the library; these are the links
		// the edit must preserve.
		masse.setMateriel(balance);
		balance.getVariables().add(masse);
		bibliotheque.getVariables().add(masse);
		transaction.commit();

		jouer(new EditMaterielHandler(), balance, s -> {
			// Text fields in creation order: 0 is the name, 1 the device and 3 the type, as the
			// final assertion shows; field 2 keeps the manufacturer.
			final List<Control> textes = controles(s, Text.class::isInstance);
			((Text) textes.get(1)).setText(""); // l'appareil est obligatoire
			vus.add("OK " + s.getDefaultButton().isEnabled());
			((Text) textes.get(0)).setText("Balance B2");
			((Text) textes.get(1)).setText("Balance de précision");
			((Text) textes.get(3)).setText("électronique");
			// With the device filled in again, OK must be enabled.
			vus.add("OK " + s.getDefaultButton().isEnabled());
			appuyer(s.getDefaultButton());
		});
		assertEquals(List.of("OK false", "OK true"), vus);
		// The same object stays last in the library, and its fields carry the edits.
		assertSame(balance, bibliotheque.getMateriels().get(bibliotheque.getMateriels().size() - 1));
		assertEquals(List.of("Balance B2", "Balance de précision", "fabricant", "électronique"),
				List.of(balance.getNom(), balance.getAppareil(), balance.getFabriquant(), balance.getType()));
		// Its variable list and the library's variables are unchanged by the edit.
		assertEquals(List.of(masse), balance.getVariables());
		assertTrue(bibliotheque.getVariables().contains(masse));
	}

	/** Le driver RS232 du matériel (DriverDialog) : bits de données et bit d'arrêt se choisissent dans leur liste. */
	@Test
	void driverSerieAuxListesFermees() {
		// 7 data bits and a 1.5 stop bit are the values the dialog must keep.
		final DriverCom driver = VariablesFactory.eINSTANCE.createDriverCom();
		driver.setDatabitsFormat(7);
		driver.setStopbit(1.5f);
		final DriverDialog dialog = new DriverDialog(new Shell(), driver, TypeCanalCommunication.RS232) {
		};
		// Without blocking, open returns at once and the test works on the shell itself.
		dialog.setBlockOnOpen(false);
		dialog.open();
		final List<Control> listes = controles(dialog.getShell(), Combo.class::isInstance); // bits, flux, parité, arrêt
		((Combo) listes.get(0)).setText("abc");
		((Combo) listes.get(3)).setText("abc");
		appuyer(dialog.getShell().getDefaultButton());
		// Text typed into the data-bit and stop-bit lists does not replace the chosen values after
		// OK.
		assertEquals(List.of(7, 1.5f), List.of(driver.getDatabitsFormat(), driver.getStopbit()));
	}

	/** Un driver USB neuf (DriverDialog) garde la trame CSV cochée et son séparateur, que l'assistant de variable relit. */
	@Test
	void driverUsbEnTrameCsv() {
		// No driver is given, so the driver the dialog creates itself is read back through
		// getDriver.
		final DriverDialog dialog = new DriverDialog(new Shell(), null, TypeCanalCommunication.USB) {
		};
		dialog.setBlockOnOpen(false);
		dialog.open();
		((Button) premier(dialog.getShell(), c -> c instanceof Button && "Trame CSV".equals(((Button) c).getText())))
				.setSelection(true);
		((Text) controles(dialog.getShell(), Text.class::isInstance).get(3)).setText(";");
		appuyer(dialog.getShell().getDefaultButton());
		assertEquals(";", dialog.getDriver().getSeparateurCsv());
	}

	private static Variable variable(final Variable variable, final String nom) {
		variable.setNom(nom);
		// The short name is the first letter: Hauteur gives H.
		variable.setNomCourt(nom.substring(0, 1));
		variable.setTypeVariable(TypeVariable.REEL);
		variable.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		variable.setDateCreation(new Date());
		// Returns the argument itself, so callers may cast it back to its subtype, as the material
		// test does with VariableSemiAuto.
		return variable;
	}


	/**
	 * Joue le handler sur cet objet sélectionné comme AbstractAdonisHandler.execute ; le geste s'applique, à un tour
	 * du minuteur, à la boîte ouverte. Une boîte ouverte une fois le geste joué est notée et fermée.
	 */
	private static void jouer(final AbstractAdonisHandler h, final EObject selection, final Consumer<Shell> geste) {
		// Gestures left to play; jouer expects exactly this one to be consumed.
		final List<Consumer<Shell>> aJouer = new ArrayList<>(List.of(geste));
		final Display display = Display.getDefault();
		// A one-slot array lets the lambda reschedule itself, which a lambda cannot do by naming
		// itself.
		final Runnable[] tour = new Runnable[1];
		tour[0] = () -> {
			// Rescheduled first, so the timer keeps firing every 100 ms even if a gesture throws.
			display.timerExec(100, tour[0]);
			for (final Shell s : display.getShells()) {
				// Only a visible shell with a default button counts as a dialog, and the break
				// handles at most one per tick.
				if (s.isVisible() && s.getDefaultButton() != null) {
					if (aJouer.isEmpty()) {
						// A dialog that appears after the scripted gesture is recorded by its
						// title and closed, so the test fails on vus instead of hanging.
						vus.add("inattendue : " + s.getText());
						s.close();
					} else {
						aJouer.remove(0).accept(s);
					}
					break;
				}
			}
		};
		display.timerExec(100, tour[0]);
		try {
			// The selection is published under the current-selection variable, where the handler
			// reads it.
			final EvaluationContext contexte = new EvaluationContext(null, new Object());
			contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selection));
			final ExecutionEvent e = new ExecutionEvent(null, Map.of(), null, contexte);
			final List<EObject> l = new ArrayList<>(List.of(selection));
			// The protected handler methods are called by reflection in execute's order; if
			// canExecute or preExecution answers false, nothing runs and the final assertion
			// fails.
			if ((Boolean) appeler(h, "canExecute", l, e) && (Boolean) appeler(h, "preExecution", l, e)) {
				// executeCommande and the validation run in a RecordingCommand on the domain's
				// command stack, so their model changes happen inside a write transaction; the
				// dialog opened there spins the event loop, which lets the timer fire.
				BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
					@Override
					protected void doExecute() {
						appeler(h, "executeCommande", l, e);
						appeler(h, "validateObjects", appeler(h, "getObjectsToValidate"));
					}
				});
			}
		} finally {
			// A negative delay cancels the pending timer, so no tick outlives this call, even if
			// the handler throws.
			display.timerExec(-1, tour[0]);
		}
		// Fails if no dialog with a default button ever opened to take the gesture.
		assertTrue(aJouer.isEmpty(), "la boîte ne s'est pas ouverte");
	}
}
