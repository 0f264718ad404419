package fr.lanvatia.adonis.gestionnatureszhe.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISources;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.gestionnatureszhe.GestionNatureZheActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les natures de ZHE de la bibliothèque : B-ZHE-1 ajout (NatureZheWizard, nom en double refusé) et B-ZHE-2
 * modification, sur le petit site H2 de BureauSansEquinox.
 * <p>
 * Les handlers sont joués comme AbstractAdonisHandler.execute les joue, sans le rafraîchissement des property
 * testers qui demande un workbench ; l'assistant est rempli par un minuteur du Display.
 */
class NaturesZheTest {

	/** Ce que fait chaque boîte qui s'ouvre, dans l'ordre. */
	private static final Deque<Consumer<Shell>> boites = new ArrayDeque<>();
	private static SiteDAOTeneoResource site;

	@BeforeAll
	static void site() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new GestionNatureZheActivator());
		BureauSansEquinox.imagesDesFragments();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		site = BureauSansEquinox.ouvrir(new SiteDescription("natureszhe" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		repondre(Display.getDefault());
	}

	@Test
	void natureAjouteeUneFoisPuisRenommee() throws Exception {
		boites.add(s -> terminer(s, "Friche", "RGB {0, 128, 0}"));
		lancer(new AddNatureZheHandler());
		final NatureZhe friche = nature("Friche");
		assertEquals("RGB {0, 128, 0}", friche.getCouleur());

		final boolean[] terminable = {true};
		boites.add(s -> {
			textes(s).get(0).setText("Friche "); // le même nom, aux blancs près
			textes(s).get(1).setText("RGB {1, 1, 1}");
			terminable[0] = s.getDefaultButton().isEnabled();
			s.close();
		});
		lancer(new AddNatureZheHandler());
		assertFalse(terminable[0], "un nom déjà pris laisse Terminer grisé");
		assertEquals(1, site.getBibliotheque().getNatureZhe().stream().filter(n -> "Friche".equals(n.getNom())).count());

		boites.add(s -> terminer(s, "Jachère", "RGB {200, 200, 0}"));
		lancer(new EditNatureZheHandler(), friche);
		assertTrue(site.getBibliotheque().getNatureZhe().contains(friche));
		assertEquals("Jachère", friche.getNom());
		assertEquals("RGB {200, 200, 0}", friche.getCouleur());
	}

	private static NatureZhe nature(final String nom) {
		return site.getBibliotheque().getNatureZhe().stream().filter(n -> nom.equals(n.getNom())).findFirst().orElseThrow();
	}

	/** Nom et couleur saisis, puis Terminer. */
	private static void terminer(final Shell s, final String nom, final String couleur) {
		textes(s).get(0).setText(nom);
		textes(s).get(1).setText(couleur);
		s.getDefaultButton().notifyListeners(SWT.Selection, null);
	}

	private static void repondre(final Display display) {
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				if (s.isVisible() && !boites.isEmpty()) {
					boites.poll().accept(s);
					break;
				}
			}
			repondre(display);
		});
	}

	private static List<Text> textes(final Control c) {
		final List<Text> champs = new ArrayList<>();
		if (c instanceof Text) {
			champs.add((Text) c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				champs.addAll(textes(enfant));
			}
		}
		return champs;
	}

	/** Ce que fait AbstractAdonisHandler.execute avec ces objets sélectionnés. */
	private static void lancer(final AbstractAdonisHandler handler, final EObject... selection) throws Exception {
		final Field shell = AbstractAdonisHandler.class.getDeclaredField("shell"); // HandlerUtil.getActiveShell
		shell.setAccessible(true);
		shell.set(handler, new Shell());
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selection));
		final ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, contexte);
		final List<EObject> elements = new ArrayList<>(List.of(selection));
		if ((Boolean) appeler(handler, "canExecute", elements, event)
				&& (Boolean) appeler(handler, "preExecution", elements, event)) {
			BureauSansEquinox.domaine().getCommandStack().execute(new RecordingCommand(BureauSansEquinox.domaine()) {
				@Override
				protected void doExecute() {
					appeler(handler, "executeCommande", elements, event);
					appeler(handler, "validateObjects", appeler(handler, "getObjectsToValidate"));
				}
			});
		}
	}

	private static Object appeler(final AbstractAdonisHandler handler, final String nom, final Object... arguments) {
		for (Method methode : AbstractAdonisHandler.class.getDeclaredMethods()) {
			if (methode.getName().equals(nom)) {
				methode.setAccessible(true);
				try {
					return methode.invoke(handler, arguments);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
							: new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(nom);
	}
}
