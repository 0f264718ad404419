/*
 * Tests block copy and paste against an in-memory platform model: a device holding block 1, whose
 * parcel has two individuals at x = 1 and x = 2 on row 1. The model is placed in the resource set
 * of a transactional editing domain registered under the Adonis id, and shown in a GEF viewer
 * whose parts are built by `part`. The test runs the copy first, then selects a target and runs
 * the paste. The paste is completed by a mouse move and a mouse down, and is then undone through
 * the domain's command stack. The static current user is set to an administrator and cleared after
 * each test.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.util.AdonisTransactionalEditingDomainImpl;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.NodePart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;

/**
 * Copier-coller d'un bloc (B-GE-6) par CopyCommand et PasteCommand, comme CopyAction et PasteAction les
 * jouent, sous Xvfb : la copie met les parts dans le presse-papiers de GEF, le collage suit la souris
 * (fantôme décalé de deux mailles) puis, au clic, copie le bloc dans le dispositif sélectionné, renumérote
 * et décale la copie, en une commande du domaine d'édition. Les parts n'ont qu'une figure neutre (le
 * dessin de la plateforme demande OSGi pour ses textures) ; les actions demandent l'éditeur du workbench.
 */
class CopierCollerTest {

	/**
	 * Created inside the test, so that the teardown can dispose of it.
	 */
	private Shell shell;

	@AfterEach
	void fermer() {
		shell.dispose();
		// Clears the static current user so that the administrator set by the test does not carry
		// over into other tests.
		UtilisateurCourant.setInstance(null);
	}

	/** Part neutre d'un objet du dessin : une figure aux bornes données, les enfants modèles donnés. */
	private static NodePart part(final ObjetMetier modele, final Rectangle bornes, final Object... enfants) {
		// Overrides figure creation, model children and visuals, so that the part never reads its
		// model in order to draw.
		final NodePart part = new NodePart() {
			@Override
			protected IFigure createFigure() {
				final Figure figure = new Figure();
				figure.setBounds(bornes);
				return figure;
			}

			@Override
			public List getModelChildren() {
				// With no `enfants` given, the list is empty and the part is a leaf.
				return List.of(enfants);
			}

			@Override
			public void refreshVisuals() {
			}
		};
		part.setModel(modele);
		return part;
	}

	@Test
	void blocCopieCollePlusLoinDansLeDispositifPuisAnnule() {
		final TransactionalEditingDomain domain = new AdonisTransactionalEditingDomainImpl.AdonisFactoryImpl().createEditingDomain();
		// Registered under the Adonis id; the undo at the end goes through this same domain's
		// command stack.
		TransactionalEditingDomain.Registry.INSTANCE.add(EditorUtils.ADONIS_EDITING_DOMAIN_ID, domain);
		final Utilisateur admin = UtilisateurFactory.eINSTANCE.createUtilisateur();
		admin.setRole(TypeRole.ADMINISTRATEUR_SITE);
		UtilisateurCourant.setInstance(admin);
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		final Plateforme plateforme = f.createPlateforme();
		final Dispositif dispositif = f.createDispositif();
		// State CREE accepts the paste; switching to VALIDE at the end makes the paste refuse.
		dispositif.setEtat(EtatDispositif.CREE);
		dispositif.setProtocoles(ProtocoleFactory.eINSTANCE.createProtocole());
		plateforme.getDispositifs().add(dispositif);
		final Bloc bloc = f.createBloc();
		// The existing block is numbered 1, so the pasted block is expected to be numbered 2.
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
		// Places the platform in a resource of the domain's resource set, so the model objects
		// belong to that domain.
		final Resource resource = new ResourceImpl(URI.createURI("memoire:/plateforme"));
		resource.getContents().add(plateforme);
		domain.getResourceSet().getResources().add(resource);

		shell = new Shell(Display.getDefault());
		final ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
		structure.setOrigine(Origine.HAUT_GAUCHE);
		// A mesh is 20 × 20 pixels. The mouse at x = 40 is therefore 40 / 20 = 2 meshes, which
		// moves individuals 1 and 2 to 3 and 4.
		structure.setLargeurMaille(20);
		structure.setHauteurMaille(20);
		viewer.setProperty(GraphicalConfigurator.GRAPHICAL_PROPERTIES, new GraphicalProperties(EditorModeEnum.EDITION_PLATEFORME,
				structure, GraphiqueFactory.eINSTANCE.createConfigurationGraphique()));
		viewer.setProperty(GraphicalConfigurator.SHIFT_PRESSED, false);
		viewer.setRootEditPart(new AdonisRootEditPart());
		final Rectangle bornesBloc = new Rectangle(0, 0, 40, 20);
		// Every child part gets the block's bounds of 40 × 20 and no children, including the
		// device part.
		viewer.setEditPartFactory((context, modele) -> part((ObjetMetier) modele, bornesBloc));
		// The platform part's only model child is the device, so child 0 at the next line is the
		// device's part.
		viewer.setContents(part(plateforme, new Rectangle(0, 0, 200, 100), dispositif));
		final EditPart partDispositif = (EditPart) viewer.getContents().getChildren().get(0);

		final CopyCommand copie = new CopyCommand(plateforme, shell);
		// The copied part is built apart and is not in the viewer; only its model, the block,
		// matters to the copy.
		copie.addElement(part(bloc, bornesBloc));
		assertTrue(copie.canExecute());
		copie.executeCommand();

		viewer.select(viewer.getContents());
		// A block pasted onto the platform is refused; the target has to be a device.
		assertFalse(new PasteCommand(viewer).canExecute(), "un bloc ne se colle pas dans la plateforme");
		viewer.select(partDispositif);
		final PasteCommand collage = new PasteCommand(viewer);
		assertTrue(collage.canExecute());
		// `execute` only starts the paste. The copy into the device happens on the mouse down
		// below.
		collage.execute();
		final Event souris = new Event();
		souris.widget = viewer.getControl();
		souris.x = 40;
		souris.y = 0;
		// The move places the ghost at x = 40, and the down at the same point drops it there.
		collage.mouseMove(new MouseEvent(souris));
		collage.mouseDown(new MouseEvent(souris));

		assertEquals(2, dispositif.getBlocs().size());
		final Bloc colle = dispositif.getBlocs().get(1);
		assertEquals(2, colle.getNumero());
		final List<Individu> individus = ((PuIndividuel) colle.getParcellesUnitaire().get(0)).getIndividus();
		assertEquals(List.of(3, 4), individus.stream().map(Individu::getX).toList(), "décalé de deux mailles");
		// The original parcel keeps x = 1 and x = 2, so the paste works on copies.
		assertEquals(List.of(1, 2), pu.getIndividus().stream().map(Individu::getX).toList());

		// One undo removes the whole paste, which shows it was done as a single command on the
		// domain's stack.
		domain.getCommandStack().undo();
		assertEquals(1, dispositif.getBlocs().size());

		dispositif.setEtat(EtatDispositif.VALIDE);
		assertFalse(new PasteCommand(viewer).canExecute(), "dispositif validé");
	}
}
