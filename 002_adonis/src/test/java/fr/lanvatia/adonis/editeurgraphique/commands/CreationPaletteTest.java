/*
 * Tests sub-block, parcel and individual creation against a fresh model for each test. The model
 * is a device whose protocol has one treatment, T1, and whose block 1 holds parcel 1 with
 * individuals 1 and 2 at (1,1) and (2,1). Each command gets the viewer, the target points and the
 * platform part, and its parent is set by hand. `canExecute` decides each placement, and the
 * static creation methods are then called with the command's points. The treatment wizard that the
 * creation opens is answered from a Display timer that is scheduled before the call.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

/**
 * Création d'un sous-bloc puis d'individus avec les outils de la palette (B-GE-5) par les commandes
 * SousBlocCreateCommand, PUCreateCommand et IndividuCreateCommand, sous Xvfb : le parent est donné à la
 * commande comme le ferait la sélection du viewer, et la création que fait executeCommand
 * (AbstractCreateCommand.createSousBloc, createIndividus) est jouée directement, sans le verrou du site que
 * prend AbstractCommand.execute ni le rafraîchissement des property testers qui suit, qui demandent la base
 * et le workbench. L'assistant du traitement est répondu par la première ligne.
 */
class CreationPaletteTest {

	/**
	 * Shortcut to the platform factory, used to build the model.
	 */
	private final PlateformeFactory f = PlateformeFactory.eINSTANCE;
	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private NodePart partie;
	private Dispositif dispositif;
	private Bloc bloc;

	/**
	 * Rebuilt before each test, so the single test always starts from block 1 with two
	 * individuals.
	 */
	@BeforeEach
	void modele() {
		final Utilisateur admin = UtilisateurFactory.eINSTANCE.createUtilisateur();
		admin.setRole(TypeRole.ADMINISTRATEUR_SITE);
		UtilisateurCourant.setInstance(admin);

		final Plateforme plateforme = f.createPlateforme();
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
		// This name is checked later on the parcel created in the sub-block.
		traitement.setNom("T1");
		protocole.getTraitements().add(traitement);
		dispositif = f.createDispositif();
		dispositif.setEtat(EtatDispositif.CREE);
		dispositif.setProtocoles(protocole);
		plateforme.getDispositifs().add(dispositif);
		bloc = f.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = f.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		for (int x = 1; x <= 2; x++) {
			final Individu individu = f.createIndividu();
			individu.setNumero(x);
			individu.setX(x);
			individu.setY(1);
			pu.getIndividus().add(individu);
		}

		shell = new Shell(Display.getDefault());
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// la plateforme, sans son dessin (textures du bundle des icônes)
		partie = new NodePart() {
			@Override
			protected IFigure createFigure() {
				return new Figure();
			}

			@Override
			public List getModelChildren() {
				// No model children, so the viewer has no parts for the device or the block; the
				// commands reach them only through `setParent`.
				return List.of();
			}

			@Override
			public void refreshVisuals() {
			}
		};
		partie.setModel(plateforme);
		viewer.setContents(partie);
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		UtilisateurCourant.setInstance(null);
	}

	/**
	 * Each call builds a new command whose parent is the block, because a command's points are
	 * fixed at construction.
	 */
	private SousBlocCreateCommand sousBloc(final Point... points) {
		final SousBlocCreateCommand commande = new SousBlocCreateCommand(viewer, List.of(points), partie);
		commande.setParent(bloc);
		return commande;
	}

	@Test
	void sousBlocContreLeBlocPuisIndividusContreLeurPu() {
		// (5,5) is refused because it is not next to the block's existing individuals.
		assertFalse(sousBloc(new Point(5, 5)).canExecute(), "loin du bloc, qui a déjà des individus");
		// (2,1) is already taken by individual 2.
		assertFalse(sousBloc(new Point(2, 1)).canExecute(), "maille occupée");
		// (3,1) and (3,2) sit beside individual 2 at (2,1), so this placement is accepted.
		final SousBlocCreateCommand creation = sousBloc(new Point(3, 1), new Point(3, 2));
		assertTrue(creation.canExecute());

		// Scheduled before the call, because the wizard has to be answered while `createSousBloc`
		// runs; Cancel here must leave no empty sub-block.
		repondreTraitement(shell.getDisplay(), IDialogConstants.CANCEL_ID);
		AbstractCreateCommand.createSousBloc(creation.getListPointToAdd(), bloc, dispositif);
		assertTrue(bloc.getSousBlocs().isEmpty(), "assistant annulé : pas de sous-bloc vide");
		repondreTraitement(shell.getDisplay(), IDialogConstants.FINISH_ID);
		AbstractCreateCommand.createSousBloc(creation.getListPointToAdd(), bloc, dispositif);
		final SousBloc sousBloc = bloc.getSousBlocs().get(0);
		assertEquals(1, sousBloc.getNumero());
		final PuIndividuel pu = (PuIndividuel) sousBloc.getParcellesUnitaire().get(0);
		// The new parcel is numbered 2, after parcel 1. Its two individuals take numbers 3 and 4,
		// after 1 and 2: one individual for each point.
		assertEquals(2, pu.getNumero());
		assertEquals("T1", pu.getTraitement().getNom());
		assertEquals(List.of(3, 4), pu.getIndividus().stream().map(Individu::getNumero).toList());

		final PUCreateCommand puAilleurs = new PUCreateCommand(viewer, List.of(new Point(1, 3)), partie);
		puAilleurs.setParent(sousBloc);
		assertFalse(puAilleurs.canExecute(), "(1,3) ne touche pas le sous-bloc");

		// (4,2) lies next to the sub-block's individual at (3,2).
		final IndividuCreateCommand individus = new IndividuCreateCommand(viewer, List.of(new Point(4, 2)), partie);
		individus.setParent(pu);
		final IndividuCreateCommand contreUneAutrePu = new IndividuCreateCommand(viewer, List.of(new Point(1, 2)), partie);
		contreUneAutrePu.setParent(pu);
		assertFalse(contreUneAutrePu.canExecute(), "(1,2) touche la PU 1, pas la PU 2");
		assertTrue(individus.canExecute());
		AbstractCreateCommand.createIndividus(individus.getListPointToAdd(), pu, dispositif);
		// The third individual of parcel 2 is numbered 5, after individuals 1 to 4.
		assertEquals(5, pu.getIndividus().get(2).getNumero());

		dispositif.setEtat(EtatDispositif.VALIDE);
		assertFalse(sousBloc(new Point(3, 3)).canExecute(), "dispositif validé");
	}

	/** Répond à l'assistant du traitement dès qu'il s'ouvre : première ligne, puis le bouton donné (Terminer, Annuler). */
	private static void repondreTraitement(final Display display, final int bouton) {
		// Polls every 100 ms until a visible shell shows a table with at least one row and the
		// requested button, then stops.
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				// Hidden shells are skipped; only the first table found depth-first in each shell
				// is used.
				final Table table = s.isVisible() ? chercher(s, Table.class) : null;
				if (table != null && table.getItemCount() > 0) {
					table.select(0);
					// `select` alone sends no event, so Selection is fired by hand to let the
					// wizard's listeners see row 0.
					table.notifyListeners(SWT.Selection, null);
					final Button terminer = chercherBouton(s, bouton);
					// If the button is not there yet, the scan goes on and the task is scheduled
					// again.
					if (terminer != null) {
						terminer.notifyListeners(SWT.Selection, null);
						return;
					}
				}
			}
			repondreTraitement(display, bouton);
		});
	}

	/**
	 * Depth-first search that returns the control itself when it matches, otherwise the first
	 * matching descendant, or null.
	 */
	private static <T> T chercher(final Control c, final Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final T t = chercher(enfant, type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	private static Button chercherBouton(final Control c, final int id) {
		// JFace dialog buttons carry their id as Integer data, which is how Finish or Cancel is
		// recognised here.
		if (c instanceof Button && Integer.valueOf(id).equals(c.getData())) {
			return (Button) c;
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final Button b = chercherBouton(enfant, id);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
