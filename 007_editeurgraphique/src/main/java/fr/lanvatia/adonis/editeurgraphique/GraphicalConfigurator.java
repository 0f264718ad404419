/*
 * Prepares a GEF graphical viewer for an ObjetMetier. It first climbs from the given object to a
 * root: the Plateforme found above it if there is one, otherwise the Dispositif found above it,
 * possibly raised to an enclosing Dispositif or Plateforme. It then takes that root's
 * StructureGraphique, creating one if none exists. The display configuration comes from the site
 * parameters, or from built-in defaults in VISUALISATION_TERRAIN mode. Everything ends up in
 * viewer properties under the constants above, which other code reads back; the context menu, for
 * example, reads EDITOR_MODE.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.AppEditPartFactory;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Labels;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.rulers.RulerProvider;
import org.eclipse.swt.widgets.Shell;

/**
 * Utilisée pour configurer le graphicalViewer Permet de créer et de configurer
 * les propriétés graphiques du viewer
 */
public final class GraphicalConfigurator {

    /**
     * Object graphicalEditor.
     */
    public static final String GRAPHICAL_EDITOR = "graphicalEditor";
    /**
     * Object editorMode.
     */
    public static final String EDITOR_MODE = "editorMode";
    /**
     * Object graphicalProperties.
     */
    public static final String GRAPHICAL_PROPERTIES = "graphicalProperties";
    /**
     * Object ROOT_OBJETGRAPHIQUE.
     */
    public static final String ROOT_OBJETGRAPHIQUE = "uniteDeParcours";
    /**
     * Object HAVE_TO_CREATE_SOUS_BLOC.
     */
    public static final String HAVE_TO_CREATE_SOUS_BLOC = "wantToCreateSousBloc";
    /**
     * Object HAVE_TO_CREATE_PU_SURFACIQUE.
     */
    public static final String HAVE_TO_CREATE_PU_SURFACIQUE = "wantPuSufacique";
    /**
     * Object TYPE_OBJET_TO_CREATE.
     */
    public static final String TYPE_OBJET_TO_CREATE = "typeObjetToCreate";
    /**
     * Object NATURE_ZHE.
     */
    public static final String NATURE_ZHE = "natureZhe";
    /**
     * Objet LAYERS_TO_DISPLAY.
     */
    public static final String LAYERS_TO_DISPLAY = "layersToDisplay";
    /**
     * Objet SHIFT_PRESSED.
     */
    public static final String SHIFT_PRESSED = "shiftPressed";
    /**
     * Objet INDS_TO_DISPLAY.
     */
    public static final String INDS_TO_DISPLAY = "indsToDisplay";
    /**
     * Objet PUS_TO_DISPLAY.
     */
    public static final String PUS_TO_DISPLAY = "pusToDisplay";
    /**
     * Objet SSBLOCS_TO_DISPLAY.
     */
    public static final String SSBLOCS_TO_DISPLAY = "ssblocsToDisplay";
    /**
     * Objet BLOCS_TO_DISPLAY.
     */
    public static final String BLOCS_TO_DISPLAY = "blocsToDisplay";
    /**
     * Objet DISPOS_TO_DISPLAY.
     */
    public static final String DISPOS_TO_DISPLAY = "disposToDisplay";
    /**
     * Objet SAISIE.
     */
    public static final String SAISIE = "saisie";

    /**
     * Configure le viewer afin de :
     *
     *
     * - Définir les propriétés graphiques - Définir la Factory graphique (appel à
     * AppEditPartFactory) - Définir la Root EditPart - Créer les
     * rulers
     *
     *
     *
     * @param viewer a configurer
     * @param mode du graphicalEditor
     * @param obj l'objet métier racine affiché
     */
    public static void configureGraphicalViewer(final GraphicalViewer viewer, final EditorModeEnum mode, final ObjetMetier obj) {
        // The root is worked out first because the structure and the configuration hang off it.
        // The object passed in is still stored separately under ROOT_OBJETGRAPHIQUE.
        final ObjetMetier root;
        ObjetMetier rootTemp  = null;
        final Plateforme pf = DispositifUtil.getParent(obj, Plateforme.class);
        if (pf != null) {
            rootTemp = pf;
        } else {
            // With no Plateforme found, this path needs a Dispositif ancestor, because the next
            // line dereferences it.
            rootTemp = (ObjetMetier) DispositifUtil.getParent(obj, Dispositif.class);
            // Climbs at most one enclosing Dispositif and then one enclosing Plateforme, so the
            // root can end up two levels above the Dispositif that was found.
            if (rootTemp.eContainer() instanceof Dispositif) {
                rootTemp = (ObjetMetier) rootTemp.eContainer();
            }
            if ((rootTemp.eContainer()!=null) && (rootTemp.eContainer() instanceof Plateforme)) {
                rootTemp = (ObjetMetier) rootTemp.eContainer();
            }
        }
        root = rootTemp;
        ConfigurationGraphique conf = null;
        StructureGraphique structure = root.getStructureGraphique();
        // A root without a structure gets a new one, which is attached to the root only if the
        // lock can be taken.
        if (structure == null) {
            structure = createStructureGraphique(viewer.getControl().getShell(),root);
        }
        // VISUALISATION_TERRAIN builds its configuration in memory and skips validation. Every
        // other mode reads the site configuration and validates the root, and validates the
        // structure only when the root passes.
        if(mode == EditorModeEnum.VISUALISATION_TERRAIN)
        	conf = createConfigurationGraphique();
        else {
        	SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
        	conf = site.getParametreSiteDAO().getConfigurationGraphique();
                boolean res = site.validateObject(root);
                if (res) {
                    res = site.validateObject(structure);
                }
        }
        // GraphicalProperties combines the mode, structure and configuration. Its mesh width and
        // height set the grid spacing, and its ruler providers feed both rulers below.
        GraphicalProperties props = new GraphicalProperties(mode, structure, conf);
        viewer.setProperty(GRAPHICAL_PROPERTIES, props);
        viewer.getControl().setBackground(ColorConstants.listBackground);
        viewer.setProperty(ROOT_OBJETGRAPHIQUE, obj);
        viewer.setEditPartFactory(new AppEditPartFactory());
        viewer.setRootEditPart(new AdonisRootEditPart());
        // The grid is shown but snapping is off, so parts are not pulled onto grid points.
        viewer.setProperty(SnapToGrid.PROPERTY_GRID_ENABLED, false);
        viewer.setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, true);
        viewer.setProperty(SnapToGrid.PROPERTY_GRID_SPACING,
                new Dimension(props.getLargeurMaille(), props.getHauteurMaille()));
        viewer.setProperty(RulerProvider.PROPERTY_HORIZONTAL_RULER, props.getHorizontalRulerProvider());
        viewer.setProperty(RulerProvider.PROPERTY_VERTICAL_RULER, props.getVerticalRulerProvider());
        viewer.setProperty("ruler$visibility", true);
        // Stored under the same key the context menu reads to decide whether to offer editing
        // entries.
        viewer.setProperty(EDITOR_MODE,mode);
        // This is reset last, once every other viewer property has been set.
        ObjetMetierPart.setWaitForRefresh(false);
    }

    /**
     * Builds a blank structure with a top-left origin and a 50 by 50 mesh. Each link in the DAO
     * chain is checked for null before locking. If any link is missing or the lock is refused, the
     * structure comes back without being attached to the root.
     */
    private static StructureGraphique createStructureGraphique(Shell shell, final ObjetMetier root) {
        final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
        structure.setOrigine(Origine.HAUT_GAUCHE);
        structure.setHauteurMaille(50);
        structure.setLargeurMaille(50);
        if (AbstractDAOFactory.getInstance()!=null
            && AbstractDAOFactory.getInstance().getSiteDAO()!=null  
            && AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager()!=null
            && AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleObjetMetier(shell, root, false)) {
            TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
            // The link to the root is made inside a RecordingCommand run on the command stack. A
            // transactional editing domain allows model changes only within a write transaction.
            editDomain.getCommandStack().execute(new RecordingCommand(editDomain) {
                protected void doExecute() {
                    structure.setObjetMetier(root);
                }
            });
        }
        return structure;
    }

    /**
     * Built in memory for VISUALISATION_TERRAIN. It gives each kind of object a fixed colour and a
     * null texture.
     */
    private static ConfigurationGraphique createConfigurationGraphique() {
        final ConfigurationGraphique conf = GraphiqueFactory.eINSTANCE.createConfigurationGraphique();
        conf.setCouleurPlateforme("RGB{255,255,255}");
        conf.setTexturePlateforme(null);
        conf.setCouleurDispositif("RGB{153,255,153}");
        conf.setTextureDispositif(null);
        conf.setCouleurBloc("RGB{51,153,204}");
        conf.setTextureBloc(null);
        conf.setCouleurSousBloc("RGB{51,204,255}");
        conf.setTextureSousBloc(null);
        conf.setCouleurPuIndividuel("RGB{51,204,0}");
        conf.setTexturePuIndividuel(null);
        conf.setCouleurPuSurfacique("RGB{51,204,0}");
        conf.setTexturePuSurfacique(null);
        conf.setCouleurPuAnomalie("RGB{51,204,0}");
        conf.setTexturePuAnomalie(null);
        conf.setCouleurIndividu("RGB{255,255,0}");
        conf.setTextureIndividu(null);
        conf.setCouleurIndAnomalie("RGB{255,255,0}");
        conf.setTextureIndAnomalie(null);
        conf.setCouleurMailleVide("RGB{255,255,153}");
        conf.setTextureMailleVide(null);

        // Each label list gets a single entry. Dispositifs show DISPO_NOM, blocks and sub-blocks
        // their number, both PU kinds PU_TRAITEMENT, and individuals IND_NUM.
        conf.getLabelsDispo().add(Labels.DISPO_NOM);
        conf.getLabelsBloc().add(Labels.BLOC_NUM);
        conf.getLabelsSousBloc().add(Labels.SOUSBLOC_NUM);
        conf.getLabelsPuIndividuel().add(Labels.PU_TRAITEMENT);
        conf.getLabelsPuSurfacique().add(Labels.PU_TRAITEMENT);
        conf.getLabelsIndividu().add(Labels.IND_NUM);
        return conf;
    }

    /**
     * The constructor is private, so the class cannot be instantiated, and all of its methods are
     * static.
     */
    private GraphicalConfigurator() {
    }
}
