package fr.lanvatia.adonis.parametresterrain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.bureau.menus.MenusUtils;
import fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Les paramètres terrain du site H2 (ParametresTerrainHandler dans la commande du domaine d'édition, comme
 * AbstractAdonisHandler la lance, sous le Realm que pose le plan de travail) : dans le dialogue, le droit « Replanter
 * un individu » coché pour les autres utilisateurs et la zone d'identification mise en bas, puis OK ; les réglages
 * sont enregistrés avec le site et relus à la réouverture.
 */
class ParametresTerrainTest {

	@Test
	void droitsEtFenetreDeSaisieEnregistres() throws Exception {
		BureauSansEquinox.demarrer();
		BureauSansEquinox.demarrerActivateurs(new ActivatorLogApplicatf());
		// The timestamp gives a fresh H2 site on each run, so the right starts out unticked.
		final SiteDescription description = new SiteDescription("siteParametres" + System.currentTimeMillis(), "AdonisDB");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(description);
		BureauSansEquinox.remplir(site);
		assertFalse(site.getGestionUtilisateurDAO().getDroitUtilisateurAutre().isReplInd());
		final Display display = Display.getDefault();
		// The dialog is modal, so its edits are scheduled on the Display before it opens. If no
		// dialog shell is open when the timer fires, nothing is changed.
		display.timerExec(500, () -> {
			for (final Shell shell : display.getShells()) {
				if (shell.getData() instanceof ParametresTerrainDialog) {
					modifierPuisValider((ParametresTerrainDialog) shell.getData());
				}
			}
		});
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		final RecordingCommand commande = new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				new ParametresTerrainHandler().executeCommande(null, null);
			}
		};
		// The dialog's data binding needs a default Realm, which the workbench would otherwise
		// provide.
		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> domaine.getCommandStack().execute(commande));
		assertTrue(MenusUtils.save());

		// Restarting gives a new editing domain, so the values below come from the database and
		// not from the model already in memory.
		BureauSansEquinox.demarrer();
		final SiteDAOTeneoResource relu = BureauSansEquinox.ouvrir(description);
		assertTrue(relu.getGestionUtilisateurDAO().getDroitUtilisateurAutre().isReplInd());
		assertFalse(relu.getGestionUtilisateurDAO().getDroitUtilisateurAutre().isSuspVar());
		// Only the other users' box was ticked; the authenticated user's right is expected to be
		// on already.
		assertTrue(relu.getGestionUtilisateurDAO().getDroitUtilisateurAuthentifie().isReplInd());
		assertFalse(relu.getParametreSiteDAO().getPreferencesFenetreSaisie().isZoneIdentificationEnHaut());
		// One keyboard shortcut per Fonctionnalite value.
		assertEquals(Fonctionnalite.values().length, relu.getParametreSiteDAO().getRaccourcisClavier().size());
	}

	/** Coche « Replanter un individu » des autres utilisateurs, met la zone d'identification en bas, puis OK. */
	private static void modifierPuisValider(final ParametresTerrainDialog dialogue) {
		final List<Control> controles = new ArrayList<Control>();
		lister(dialogue.getShell(), controles);
		for (final Control controle : controles) {
			if (controle instanceof Table && "Fonctionnalité".equals(((Table) controle).getColumn(0).getText())) {
				// une ligne par droit, dans l'ordre de leurs noms (addTest, addVar, chemImpALibre, replInd...) ;
				// deux cases par ligne : utilisateur authentifié, autres utilisateurs
				final Button replIndAutre = (Button) ((Table) controle).getChildren()[7];
				replIndAutre.setSelection(true);
				replIndAutre.notifyListeners(SWT.Selection, new Event());
			}
		}
		// The first combo found in the dialog is taken as the identification-zone position.
		final Combo identification = controles.stream().filter(c -> c instanceof Combo).map(c -> (Combo) c).findFirst().get();
		identification.select(identification.indexOf(ParametresTerrainDialog.POSITION_BAS));
		identification.notifyListeners(SWT.Selection, new Event());
		try {
			// okPressed is protected on Dialog; calling it runs the dialog's own store-and-close
			// path, as the OK button would.
			final Method ok = Dialog.class.getDeclaredMethod("okPressed");
			ok.setAccessible(true);
			ok.invoke(dialogue);
		} catch (final ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void lister(final Composite parent, final List<Control> controles) {
		for (final Control controle : parent.getChildren()) {
			controles.add(controle);
			// Table cells are not descended into, so the row checkboxes stay out of the list and
			// are reached only through the table itself.
			if (controle instanceof Composite && !(controle instanceof Table)) {
				lister((Composite) controle, controles);
			}
		}
	}
}
