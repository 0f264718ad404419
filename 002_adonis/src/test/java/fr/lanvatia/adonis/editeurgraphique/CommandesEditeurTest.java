/*
 * Runs graphical-editor commands on a real transactional domain registered under the Adonis domain
 * id, with an administrator as current user and an SWT shell hosting a viewer whose only content
 * is an empty figure. Each test builds a platform in memory through dispositif, which places one
 * block, one PU and one individual per x coordinate on row 1. Commands run through jouer as
 * recorded commands on the domain's stack, so undo restores the model; block creation opens a
 * treatment wizard that choisirTraitement answers from a timer.
 */
package fr.lanvatia.adonis.editeurgraphique;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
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

import fr.lanvatia.adonis.core.controle.Deplacement.SensDeplacement;
import fr.lanvatia.adonis.core.util.AdonisTransactionalEditingDomainImpl;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.commands.AbstractCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.TranslateCommand;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

/**
 * Création d'un bloc, déplacement et annulation par le code des commandes de l'éditeur graphique, sur le
 * domaine d'édition de la fabrique que déclare plugin.xml, sous Xvfb (les commandes prennent le viewer, la
 * création ouvre l'assistant du traitement). Les commandes sont jouées comme AbstractCommand.execute les joue
 * (une RecordingCommand sur la pile du domaine), sans le rafraîchissement des property testers qui suit et
 * demande un workbench ; le dessin de la plateforme (textures du bundle des icônes) demande OSGi : le viewer
 * n'a ici qu'un contenu neutre.
 */
class CommandesEditeurTest {

	private final PlateformeFactory f = PlateformeFactory.eINSTANCE;
	private TransactionalEditingDomain domain;
	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private Plateforme plateforme;
	private Dispositif d1;

	@BeforeEach
	void modele() {
		// A fresh domain per test, registered under EditorUtils.ADONIS_EDITING_DOMAIN_ID so code
		// that looks the domain up by that id reaches this one.
		domain = new AdonisTransactionalEditingDomainImpl.AdonisFactoryImpl().createEditingDomain();
		TransactionalEditingDomain.Registry.INSTANCE.add(EditorUtils.ADONIS_EDITING_DOMAIN_ID, domain);
		final Utilisateur admin = UtilisateurFactory.eINSTANCE.createUtilisateur();
		admin.setRole(TypeRole.ADMINISTRATEUR_SITE);
		// The current user is an administrator for each test; fermer resets it to null so it does
		// not carry into later tests.
		UtilisateurCourant.setInstance(admin);

		plateforme = f.createPlateforme();
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		final Traitement traitement = ProtocoleFactory.eINSTANCE.createTraitement();
		traitement.setNom("T1");
		protocole.getTraitements().add(traitement);
		// d1 holds individuals at (1,1) and (2,1); its protocol has the single treatment T1, which
		// the wizard offers.
		d1 = dispositif(EtatDispositif.CREE, 1, 2);
		d1.setProtocoles(protocole);
		// The platform sits in an in-memory resource added to the domain's resource set, so
		// commands change it inside the domain and undo can revert them.
		final Resource resource = new ResourceImpl(URI.createURI("memoire:/plateforme"));
		resource.getContents().add(plateforme);
		domain.getResourceSet().getResources().add(resource);

		shell = new Shell(Display.getDefault());
		viewer = new ScrollingGraphicalViewer();
		// The viewer needs a control under the shell; the shell itself is never opened, so
		// choisirTraitement never takes it for the wizard.
		viewer.createControl(shell);
		viewer.setProperty(GraphicalConfigurator.SHIFT_PRESSED, false);
		viewer.setContents(new AbstractGraphicalEditPart() {
			@Override
			protected IFigure createFigure() {
				return new Figure();
			}

			@Override
			protected void createEditPolicies() {
			}
		});
	}

	@AfterEach
	void fermer() {
		shell.dispose();
		UtilisateurCourant.setInstance(null);
	}

	/** Un dispositif de la plateforme : un bloc, une PU, un individu par abscisse donnée (ordonnée 1). */
	private Dispositif dispositif(final EtatDispositif etat, final int... abscisses) {
		final Dispositif dispositif = f.createDispositif();
		dispositif.setEtat(etat);
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		bloc.setNumero(1);
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = f.createPuIndividuel();
		pu.setNumero(1);
		bloc.getParcellesUnitaire().add(pu);
		// Each x gives an individual numbered x at (x,1), all in the single PU of block 1.
		for (int x : abscisses) {
			final Individu individu = f.createIndividu();
			individu.setNumero(x);
			individu.setX(x);
			individu.setY(1);
			pu.getIndividus().add(individu);
		}
		return dispositif;
	}

	private void jouer(final Runnable commande) {
		// Each call is one entry on the command stack, so each later undo reverts exactly one
		// jouer.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				commande.run();
			}
		});
	}

	private static Individu individu(final Bloc bloc) {
		return ((PuIndividuel) bloc.getParcellesUnitaire().get(0)).getIndividus().get(0);
	}

	/** Répond à l'assistant du traitement dès qu'il s'ouvre : première ligne, puis Terminer. */
	private static void choisirTraitement(final Display display) {
		// Polls every 100 ms from the event loop and re-arms itself until a visible shell with a
		// non-empty table and a Finish button is found; after pressing Finish it stops.
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				final Table table = s.isVisible() ? chercher(s, Table.class) : null;
				if (table != null && table.getItemCount() > 0) {
					table.select(0);
					// The Selection event is sent by hand, since select alone fires none, so the
					// wizard reacts to the chosen row before Finish.
					table.notifyListeners(SWT.Selection, null);
					for (Control c : ((Composite) s).getChildren()) {
						final Button terminer = chercherBouton(c);
						if (terminer != null) {
							terminer.notifyListeners(SWT.Selection, null);
							return;
						}
					}
				}
			}
			choisirTraitement(display);
		});
	}

	/**
	 * Depth-first search returning the first control of the given type, or null.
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

	private static Button chercherBouton(final Control c) {
		// JFace dialog buttons carry their id as data, so Finish is found by FINISH_ID.
		if (c instanceof Button && Integer.valueOf(IDialogConstants.FINISH_ID).equals(c.getData())) {
			return (Button) c;
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final Button b = chercherBouton(enfant);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	void blocCreeDeplaceSurUnAutrePuisAnnule() {
		// With individuals at x 1 and 2 on row 1, (3,1) is a neighbour of the block and is listed
		// exactly once.
		assertEquals(1, AbstractCreateCommand.getListCoordVoisins(d1).stream()
				.filter(c -> c.getX() == 3 && c.getY() == 1).count(), "(3,1) touche le bloc 1");
		// Armed before createBloc, which opens the treatment wizard.
		choisirTraitement(shell.getDisplay());
		jouer(() -> AbstractCreateCommand.createBloc(List.of(new Point(3, 1)), d1, false));
		final Bloc bloc1 = d1.getBlocs().get(0);
		final Bloc bloc2 = d1.getBlocs().get(1);
		// The new block is numbered 2, its PU gets T1 picked in the wizard, and its individual
		// sits at x 3.
		assertEquals(2, bloc2.getNumero());
		assertEquals("T1", bloc2.getParcellesUnitaire().get(0).getTraitement().getNom());
		assertEquals(3, individu(bloc2).getX());

		// le bloc 2 glisse d'une maille à gauche, sur l'individu (2,1) du bloc 1, qui est poussé à droite
		final TranslateCommand deplacement = new TranslateCommand(-1, 0, SensDeplacement.Horizontal, viewer, bloc2);
		deplacement.addObj(bloc2);
		assertTrue(deplacement.canExecute());
		jouer(deplacement::executeCommand);
		assertEquals(2, individu(bloc2).getX());
		// Traced: block 2's individual goes from x 3 to 2, and block 1's individuals at x 1 and 2
		// end up at 3 and 4.
		assertEquals(List.of(3, 4), List.of(individu(bloc1).getX(),
				((PuIndividuel) bloc1.getParcellesUnitaire().get(0)).getIndividus().get(1).getX()));

		// Undo is last in first out: the first reverts the move, restoring x 3 and x 1, the second
		// removes the created block.
		domain.getCommandStack().undo();
		assertEquals(3, individu(bloc2).getX());
		assertEquals(1, individu(bloc1).getX());
		domain.getCommandStack().undo();
		assertEquals(1, d1.getBlocs().size());
	}

	@Test
	void deplacementRefuseSilEmporteUnDispositifEnControle() {
		// A second dispositif under control, with its only individual at (5,1).
		dispositif(EtatDispositif.CONTROLE_EN_COURS, 5);
		final Bloc bloc1 = d1.getBlocs().get(0);
		// A shift of 3 takes block 1's individuals from x 1 and 2 to 4 and 5, onto that
		// individual.
		final TranslateCommand versD2 = new TranslateCommand(3, 0, SensDeplacement.Horizontal, viewer, bloc1);
		versD2.addObj(bloc1);
		assertFalse(versD2.canExecute(), "le bloc 1 pousserait l'individu (5,1) du dispositif en contrôle");
		// A shift of 1 lands on x 2 and 3, clear of x 5, and is allowed.
		final TranslateCommand court = new TranslateCommand(1, 0, SensDeplacement.Horizontal, viewer, bloc1);
		court.addObj(bloc1);
		assertTrue(court.canExecute());
	}
}
