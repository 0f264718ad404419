/*
 * Tests two editor features on a freshly filled H2 site: the north arrow, shown or hidden by the
 * action's checked state, and the deletion of a block, which renumbers the block after it. Setup
 * opens the site and keeps its first platform and that platform's first device. It then puts a
 * stub edit part for the platform into a viewer inside a bare shell. Each test drives the action
 * or the command directly and sends its model writes through the transactional domain.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.commands.DeleteCommand;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * Flèche nord affichée puis masquée (B-GE-10) par FlecheNordAction.run, et suppression d'un bloc (B-GE-6) par
 * DeleteCommand, sur un site H2 ouvert comme Login l'ouvre (verrou de la plateforme, cheminements lus en
 * base), sous Xvfb. L'éditeur graphique n'est pas ouvert dans un workbench : l'action reçoit un
 * AdonisGraphicalEditor qui rend le viewer (contenu neutre, le dessin demande OSGi) et la plateforme ; la
 * suppression est jouée comme AbstractCommand.execute la joue, sans le rafraîchissement des property
 * testers qui suit et demande le workbench.
 */
class FlecheNordEtSuppressionTest {

	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private Plateforme plateforme;
	/**
	 * First device of the platform: the deletion test adds its blocks here and later validates it.
	 */
	private Dispositif d1;

	@BeforeEach
	void site() throws Exception {
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		// The timestamp gives each setup a site name not used before, so the blocks one test adds
		// are never seen by another.
		final SiteDAOTeneoResource site = BureauSansEquinox
				.ouvrir(new SiteDescription("editeur" + System.currentTimeMillis(), "AdonisDB"));
		BureauSansEquinox.remplir(site);
		plateforme = site.getPlateformeDAO().getPlateformes().iterator().next();
		d1 = plateforme.getDispositifs().get(0);
		shell = new Shell(Display.getDefault());
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// Only the platform's stub part is in the viewer; the parts handed to the delete command
		// are built separately and never added to it.
		viewer.setContents(part(plateforme));
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		// Clears the current-user singleton, so that a user set during one test does not carry
		// over into the next.
		UtilisateurCourant.setInstance(null);
	}

	/**
	 * Builds an edit part that only carries its model: an empty figure, no children and no visual
	 * refresh, so no drawing code is reached.
	 */
	private static NodePart part(final ObjetMetier modele) {
		final NodePart part = new NodePart() {
			@Override
			protected IFigure createFigure() {
				return new Figure();
			}

			@Override
			public List getModelChildren() {
				return List.of();
			}

			@Override
			public void refreshVisuals() {
			}
		};
		part.setModel(modele);
		return part;
	}

	private static void jouer(final Runnable modification) {
		final TransactionalEditingDomain domaine = BureauSansEquinox.domaine();
		// Model writes go through a RecordingCommand on the domain's command stack, which runs
		// them inside a write transaction.
		domaine.getCommandStack().execute(new RecordingCommand(domaine) {
			@Override
			protected void doExecute() {
				modification.run();
			}
		});
	}

	@Test
	void flecheNordAfficheePuisMasquee() {
		final FlecheNordAction action = new FlecheNordAction(new AdonisGraphicalEditor() {
			@Override
			public GraphicalViewer getGraphicalViewer() {
				return viewer;
			}

			@Override
			public ObjetMetier getRootObjetMetier() {
				return plateforme;
			}

			@Override
			protected PaletteRoot getPaletteRoot() {
				return null; // la palette demande le bundle de compatibilité de JFace
			}
		});
		// The checked state decides what run does: checked shows the arrow, which is created here
		// at (1,1); unchecked hides it.
		action.setChecked(true);
		action.run();
		assertTrue(plateforme.getFlecheNord().isAfficher());
		assertEquals(List.of(1, 1), List.of(plateforme.getFlecheNord().getX(), plateforme.getFlecheNord().getY()));
		// The arrow is moved before unchecking so the test can show that hiding keeps the existing
		// arrow: X is still 4 afterwards.
		plateforme.getFlecheNord().setX(4);
		action.setChecked(false);
		action.run();
		assertFalse(plateforme.getFlecheNord().isAfficher());
		assertEquals(4, plateforme.getFlecheNord().getX(), "la flèche existante est gardée");
	}

	@Test
	void blocSupprimeEtBlocSuivantRenumerote() throws Exception {
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		// Creates two blocks numbered 1 and 2, each holding one plot with one individual at x
		// equal to that number and y equal to 1.
		for (int numero = 1; numero <= 2; numero++) {
			final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
			bloc.setNumero(numero);
			d1.getBlocs().add(bloc);
			final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
			pu.setNumero(numero);
			bloc.getParcellesUnitaire().add(pu);
			final Individu individu = PlateformeFactory.eINSTANCE.createIndividu();
			individu.setNumero(numero);
			individu.setX(numero);
			individu.setY(1);
			pu.getIndividus().add(individu);
		}
		transaction.commit();
		final Bloc bloc1 = d1.getBlocs().get(0);
		final Bloc bloc2 = d1.getBlocs().get(1);
		final List<EditPart> aSupprimer = List.of(part(bloc1));

		final DeleteCommand suppression = new DeleteCommand(viewer, aSupprimer, plateforme, shell, null);
		assertTrue(suppression.canExecute());
		// Deleting block 1 leaves only block 2, and its number drops from 2 to 1.
		jouer(suppression::executeCommand);
		assertEquals(List.of(bloc2), d1.getBlocs());
		assertEquals(1, bloc2.getNumero());

		// Once the device is VALIDE, a delete command on the remaining block reports that it
		// cannot execute.
		jouer(() -> d1.setEtat(EtatDispositif.VALIDE));
		assertFalse(new DeleteCommand(viewer, List.of(part(bloc2)), plateforme, shell, null).canExecute(), "dispositif validé");
	}
}
