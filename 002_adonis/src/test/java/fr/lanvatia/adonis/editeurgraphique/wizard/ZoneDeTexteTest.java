/*
 * Checks how a text zone is placed, edited, then moved and resized on a plateforme. The test
 * builds a GEF viewer whose root is a stub NodePart over an empty Plateforme, with a 20 by 20
 * pixel mesh grid. It runs ZoneDeTexteCreateCommand directly and compares the stored mesh position
 * and size. It then drives ZoneDeTexteEditDialog through `editer`, where a Display timer types the
 * text and presses OK. Last, it runs the change-constraint command from ObjEditLayoutPolicy. The
 * `shell` field is shared by the test and `editer`, and it is disposed after each test.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.commands.AbstractCommand;
import fr.lanvatia.adonis.editeurgraphique.commands.ZoneDeTexteCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.ObjEditLayoutPolicy;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.editeurgraphique.part.ZoneDeTextePart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

/**
 * Zone de texte posée avec l'outil de la palette (B-GE-5, ZoneDeTexteCreateCommand.executeCommand, sans le
 * verrou du site que prend AbstractCommand.execute) puis éditée (B-GE-9) par ZoneDeTexteEditDialog, le
 * dialogue qu'ouvre ZdtEditAction (l'action demande l'éditeur du workbench), sous Xvfb : le texte est saisi
 * et OK pressé par le test ; les couleurs enregistrées doivent se relire à la réouverture. Enfin la zone est
 * glissée et retaillée (B-GE-6) par la commande que rend ObjEditLayoutPolicy, jouée comme la précédente.
 */
class ZoneDeTexteTest {

	/**
	 * Parent of the viewer control and of the edit dialog; `editer` takes its Display from it, so
	 * the test must create it before editing.
	 */
	private Shell shell;

	@AfterEach
	void fermer() {
		// Disposing the parent shell also disposes its children, including the viewer's control.
		shell.dispose();
	}

	@Test
	void zonePoseeEnMaillesPuisTexteEdite() {
		shell = new Shell(Display.getDefault());
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		viewer.setRootEditPart(new AdonisRootEditPart());
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		// Stub host: it draws an empty figure, has no model children and does nothing on refresh.
		// It never renders the plateforme and only serves as the policy's host later.
		final NodePart partie = new NodePart() {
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
		partie.setModel(plateforme);
		viewer.setContents(partie);
		// Grid used to turn pixels into meshes: origin at the top left, each mesh 20 pixels wide
		// and high.
		final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
		structure.setOrigine(Origine.HAUT_GAUCHE);
		structure.setLargeurMaille(20);
		structure.setHauteurMaille(20);
		// The graphical properties, holding the grid, are stored on the viewer under this key; the
		// commands below are given the viewer.
		viewer.setProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES, new GraphicalProperties(EditorModeEnum.EDITION_PLATEFORME,
				structure, GraphiqueFactory.eINSTANCE.createConfigurationGraphique()));

		// tracée à partir du pixel (45, 25) : maille (3, 2) ; une largeur nulle devient 1
		new ZoneDeTexteCreateCommand(viewer, new Rectangle(45, 25, 0, 30), plateforme).executeCommand();
		// The command appended the zone to the plateforme, so index 0 is the zone just created.
		// The height of 30 comes back unchanged, while the position is converted to meshes.
		final ZoneDeTexte zone = plateforme.getZonesDeTexte().get(0);
		assertEquals(List.of(3, 2, 1, 30), List.of(zone.getX(), zone.getY(), zone.getLongueur(), zone.getHauteur()));

		// With the origin at the bottom right and the offsets negated, the same 45 by 25 pixel
		// distance is expected at mesh (2, 1), not (3, 2). The mapping therefore depends on the
		// origin.
		structure.setOrigine(Origine.BAS_DROITE);
		new ZoneDeTexteCreateCommand(viewer, new Rectangle(-45, -25, 10, 10), plateforme).executeCommand();
		final ZoneDeTexte aDroite = plateforme.getZonesDeTexte().get(1);
		assertEquals(List.of(2, 1), List.of(aDroite.getX(), aDroite.getY()));

		// Returns Window.OK only once the timer in `editer` has found the dialog and pressed OK.
		assertEquals(Window.OK, editer(zone, "Parcelle nord"));
		assertEquals("Parcelle nord", zone.getTexte());
		// Values saved on the first OK: size 12, a white background and black text. The colours
		// are stored in a form that ColorUtil.getColor turns back into an SWT colour.
		assertEquals(12, zone.getTailleTexte());
		assertEquals(new RGB(255, 255, 255), ColorUtil.getColor(zone.getCouleurFond()).getRGB());
		assertEquals(new RGB(0, 0, 0), ColorUtil.getColor(zone.getCouleurTexte()).getRGB());
		assertEquals(Window.OK, editer(zone, "Parcelle sud"), "la zone enregistrée se rouvre");
		assertEquals("Parcelle sud", zone.getTexte());

		// glissée de 3 mailles à gauche et 1 en bas en étant retaillée (B-GE-6) : elle reste dans le repère
		structure.setOrigine(Origine.HAUT_GAUCHE);
		viewer.setProperty(GraphicalConfigurator.EDITOR_MODE, EditorModeEnum.EDITION_PLATEFORME);
		// Anonymous subclass that only exposes the protected createChangeConstraintCommand, so the
		// test can get the command without a real drag.
		final var politique = new ObjEditLayoutPolicy() {
			Command changer(final ChangeBoundsRequest requete, final EditPart enfant, final Rectangle bornes) {
				return createChangeConstraintCommand(requete, enfant, bornes);
			}
		};
		politique.setHost(partie);
		// The zone part is not added to the viewer; only its model is set, and the policy gets it
		// as the child to change.
		final ZoneDeTextePart partZone = new ZoneDeTextePart();
		partZone.setModel(zone);
		final ChangeBoundsRequest requete = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE_CHILDREN);
		// The delta is -60, 20 pixels, that is three meshes left and one down. From mesh (3, 2)
		// that alone would reach column 0. The expected (1, 3) matches the new bounds under the
		// creation rule: pixel 0 gives mesh 1 and pixel 40 gives mesh 3. Width 80 and height 40
		// are kept as given.
		requete.setMoveDelta(new Point(-60, 20));
		((AbstractCommand) politique.changer(requete, partZone, new Rectangle(0, 40, 80, 40))).executeCommand();
		assertEquals(List.of(1, 3, 80, 40), List.of(zone.getX(), zone.getY(), zone.getLongueur(), zone.getHauteur()));
	}

	/** Ouvre le dialogue sur la zone, y saisit le texte et presse OK. */
	private int editer(final ZoneDeTexte zone, final String texte) {
		// open() below blocks in the dialog's own event loop, so the answer must come from a timer
		// that runs inside that loop.
		final Display display = shell.getDisplay();
		display.timerExec(200, new Runnable() {
			@Override
			public void run() {
				// Looks for a visible shell that holds both an editable multi-line field and an OK
				// button. On success it stops without rescheduling.
				for (Shell s : display.getShells()) {
					final Text saisie = s.isVisible() ? chercherSaisie(s) : null;
					final Button ok = saisie == null ? null : chercherBouton(s, IDialogConstants.OK_ID);
					if (ok != null) {
						saisie.setText(texte);
						// Fires the Selection listeners as a click would. Passing null lets SWT
						// build the event.
						ok.notifyListeners(SWT.Selection, null);
						return;
					}
				}
				// The dialog is not up yet, so the check runs again 100 ms later. If it never
				// appears, the check keeps repeating and open() never returns.
				display.timerExec(100, this);
			}
		});
		// Parented on the test shell; the return code is the one set by the button that closed the
		// dialog.
		return new ZoneDeTexteEditDialog(shell, zone).open();
	}

	/**
	 * Depth-first search for the first Text that is multi-line and not read-only. Single-line and
	 * read-only fields are skipped, and null is returned when none is found.
	 */
	private static Text chercherSaisie(final Control c) {
		if (c instanceof Text && (c.getStyle() & SWT.MULTI) != 0 && (c.getStyle() & SWT.READ_ONLY) == 0) {
			return (Text) c;
		}
		if (c instanceof Composite) {
			for (Control enfant : ((Composite) c).getChildren()) {
				final Text t = chercherSaisie(enfant);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * JFace dialogs store the button id as the button's data, so OK is matched by
	 * IDialogConstants.OK_ID rather than by its label.
	 */
	private static Button chercherBouton(final Control c, final int id) {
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
