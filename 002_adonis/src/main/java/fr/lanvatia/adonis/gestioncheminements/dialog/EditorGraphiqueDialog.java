package fr.lanvatia.adonis.gestioncheminements.dialog;

import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;
import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.PaletteFactory;
import fr.lanvatia.adonis.editeurgraphique.composite.GraphicalComposite;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * <b>EditorGraphiqueDialog</b><br>
 * Modélise le genre du dialog contenant l'éditeur graphique de cheminement.
 */
public class EditorGraphiqueDialog
    extends Dialog
{
    private static final String TITRE = "Construction graphique d'un cheminement";
    protected List<ObjetMetier> result;
    protected Shell shell;
    private final Cheminement cheminement;
    private final Plateforme plateforme;
    private GraphicalComposite graphicalComposite;
    private final boolean calculeConnection;
    /**
     * Order of this list is the order in which connections are rebuilt; it may be null or empty,
     * in which case nothing is drawn.
     */
    private final List<ObjetMetier> oldListe;

    /**
     * @param parent
     *            le shell parent
     * @param pf
     *            la platefome
     * @param chem
     *            le cheminement
     * @param individus
     *            la liste des individus
     * @param oldListe
     *            l'ancien cheminement
     * @param calculeConnection
     *            si l'on doit calculer les connections
     */
    public EditorGraphiqueDialog(Shell parent, Plateforme pf, Cheminement chem, List<ObjetMetier> individus,
        List<ObjetMetier> oldListe, boolean calculeConnection) {
        // No CLOSE style, so the title bar offers no close button. Together with Escape being
        // blocked below, the dialog is meant to be left only through the editor.
        super(parent, SWT.TITLE | SWT.APPLICATION_MODAL);
        setText("Création cheminement");
        this.plateforme = pf;
        this.cheminement = chem;
        this.calculeConnection = calculeConnection;
        this.oldListe = oldListe;
        // Loads the shared singleton factory with the level and the individuals. Every later call
        // in this class reads this state, so a second dialog opened at the same time would
        // overwrite it.
        CheminementGraphFactory.getInstance().set(cheminement.getNiveau(), individus);
    }

    /**
     * @return list des feuilles du cheminement par ordonancement
     */
    public List<ObjetMetier> open() {
        createContents();
        if (calculeConnection) {
            // Must come after createContents, because the edit parts used to find objects exist
            // only once the viewer has been built.
            createConnectionsGraphique();
        }
        metAJourTitre(CheminementGraphFactory.getInstance());
        shell.open();
        shell.layout();
        Display display = getParent().getDisplay();

        CheminementGraphFactory.ICheminementChange cheminementChange =
            new CheminementGraphFactory.ICheminementChange() {
                public void cheminementChange(CheminementGraphFactory factory) {
                    metAJourTitre(factory);
                }
            };

        // Registered only for the lifetime of the loop and removed right after it, so the title is
        // not updated on a disposed composite.
        CheminementGraphFactory.getInstance().addListenerCheminementChange(cheminementChange);
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        CheminementGraphFactory.getInstance().removeListenerCheminementChange(cheminementChange);
        // Cancellation is read from the factory rather than from this dialog; null means the
        // caller keeps its previous path.
        if (CheminementGraphFactory.getInstance().isCancel()) {
            return null;
        }
        return CheminementGraphFactory.getInstance().getListObjetsMetierOrdonnes();
    }

    /**
     * @param factory la factory du cheminement en cours
     */
    private void metAJourTitre(final CheminementGraphFactory factory) {
        // Example: 3 objects visited out of 10 gives the title text followed by six spaces and
        // then "3 / 10".
        graphicalComposite.changeTitre(TITRE + "      " + factory.getNbObjetsParcourus() + " / "
            + factory.getNbObjetsAParcourir());
    }

    /**
     * Relie graphiquement, dans l'ordre, les objets de l'ancien cheminement.
     */
    private void createConnectionsGraphique() {
        ObjetMetierPart root = graphicalComposite.getRootObjetMetierPart();
        List<ObjetMetier> objets = oldListe;
        if (objets != null && objets.size() > 0) {
            ObjetMetier previousObj = null;
            for (ObjetMetier currentObj : objets) {
                // Each object is linked to the one before it, so n objects give up to n-1
                // connections.
                if (previousObj == null) {
                    // Sur le premier, on ne connect rien
                } else {
                    // On connect le current au precedent
                    ObjetMetierPart og1 =
                        (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(root, previousObj);
                    ObjetMetierPart og2 =
                        (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(root, currentObj);
                    // Objects without a part in the current viewer, for example ones filtered out,
                    // are skipped, which leaves a gap in the chain instead of an error.
                    if (og1 != null && og2 != null) {
                        Connection con = new Connection(og1, og2, 1);
                        con.connect();
                        CheminementGraphFactory.getInstance().addConnection(con);
                    }
                }
                // On memorise le precedent
                previousObj = currentObj;
            }
        }
    }

    /**
     * Create contents of the dialog.
     */
    private void createContents() {
        // This shell takes the dialog's own style from getStyle() and adds resizing styles.
        shell = new Shell(getParent(), getStyle() | SWT.MAX | SWT.RESIZE);
        shell.setSize(800, 650);
        shell.setText(getText());
        shell.setImage(IconsRegistry.IMG_GRAPHIC);
        shell.setLayout(new FillLayout(SWT.HORIZONTAL));

        graphicalComposite = new GraphicalComposite(shell, TITRE);

        graphicalComposite.setEditorMode(EditorModeEnum.CREATION_CHEMINEMENT);

        // On cree la toolbar
        graphicalComposite.createToolBar();

        // On associe la palette racine
        graphicalComposite.setPaletteRoot(PaletteFactory.getPaletteRoot());

        // On renseigne la plateforme root
        graphicalComposite.setRootObjetMetier(plateforme);

        // On alimente avec les individus
        List<ObjetMetier> feuillesSelected = new ArrayList<ObjetMetier>();
        // The list is copied so that the composite receives its own list, not the factory's
        // collection.
        for (ObjetMetier ind : CheminementGraphFactory.getInstance().getIndividusFiltres()) {
            feuillesSelected.add(ind);
        }
        graphicalComposite.setObjectsToDisplay(feuillesSelected);

        Collection<ObjetMetier> lobjs = CheminementUtil
            .getObjetsByNiveau(TypeUniteParcours.DISPOSITIF, cheminement.getObjetsMetiers());
        graphicalComposite.setDisposToDisplay(lobjs);

        // on positionne la couche
        TypeUniteParcours level = CheminementGraphFactory.getInstance().getNiveau();
        graphicalComposite.setLayersToDisplay(level);
        graphicalComposite.createRulerGraphicalViewerWithPalette();
        // On positionne le dialog au centre
        DialogUtil.placeDialogInCenter(getParent(), shell);
        // On cable le Shell d'edition
        shell.addListener(SWT.Traverse, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // Escape would otherwise close the shell without passing through the editor's
                // confirm or cancel path.
                if (event.detail == SWT.TRAVERSE_ESCAPE) {
                    // do nothing with escape button pressed
                    event.doit = false;
                }
            }
        });
    }

    /**
     * @return le shell du dialog
     */
    public Shell getShell() {
        return shell;
    }
}
