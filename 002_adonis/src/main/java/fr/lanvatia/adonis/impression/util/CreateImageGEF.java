/*
 * Renders the graphical editor's diagrams off-screen to image bytes sized for BIRT reports. Each
 * method builds a ruler composite and a scrolling graphical viewer under the given parent,
 * configures the viewer through GraphicalConfigurator in a given mode, and sets a business object
 * as contents. It then hands the chosen figures to ExportImageUtil. Two methods draw a single
 * object in visualisation mode. The other path methods draw the project's platform once per
 * computed path, in path-creation mode, using either the project's own paths or paths rebuilt from
 * a data-entry session's measures. Failures are logged and give an empty array or the images made
 * so far.
 */
package fr.lanvatia.adonis.impression.util;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.tools.ConnectionsUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.ExportImageUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialException;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editparts.GridLayer;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public final class CreateImageGEF {

    /**
     * Target width and height passed to the image export; cast to int at each call.
     */
    private static final double IMAGE_BIRT_WIDTH = 760;
    private static final double IMAGE_BIRT_HEIGHT = 660;

    private CreateImageGEF() {

    }

    /**
     * Wraps each image from the path overload into a serial Blob. The order follows HashMap
     * iteration, not section order. An image that cannot be wrapped appears as a null entry.
     */
    public static List<Blob> getImageBlobs(Shell shell, ProjetDeSaisie pds, Saisie saisie) {
        List<Blob> blobs = new ArrayList<Blob>();
        for (byte[] bytes : getImage(shell, pds, saisie).values()) {
            blobs.add(createBlobFromBytes(bytes));
        }
        return blobs;
    }

    /**
     * Draws one object as the viewer contents in visualisation mode, then exports the figure of
     * the root part's first child plus the grid layer when present. If the root part has no child,
     * get(0) throws and an empty array is returned.
     */
    public static byte[] getImage(Shell shell, ObjetMetier dispo) {
        try {
            AdonisRulerComposite rulerComp = new AdonisRulerComposite(shell, SWT.NONE);
            rulerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

            ScrollingGraphicalViewer scrollviewer = new ScrollingGraphicalViewer();
            scrollviewer.createControl(rulerComp);
            GraphicalConfigurator.configureGraphicalViewer(scrollviewer, EditorModeEnum.VISUALISATION, dispo);
            scrollviewer.setContents(dispo);

            rulerComp.setGraphicalViewer(scrollviewer);
            AdonisRootEditPart adonisRootEditPart = (AdonisRootEditPart) scrollviewer.getRootEditPart();
            // Only this content figure is exported, whereas the path overload exports every child
            // of the printable layers.
            IFigure fig = ((AbstractGraphicalEditPart) adonisRootEditPart.getChildren().get(0)).getFigure();
            List<IFigure> figures = new ArrayList<IFigure>();
            figures.add(fig);
            GridLayer grid = adonisRootEditPart.getGridLayer();
            if (grid != null) {
                figures.add(grid);
            }

            return ExportImageUtil.createImageWithRuler(adonisRootEditPart, rulerComp, 5, shell.getDisplay(),
                    figures, (int) IMAGE_BIRT_WIDTH, (int) IMAGE_BIRT_HEIGHT);
        } catch (Exception e) {
            ImpressionActivator.getLogger().logError(e);
            return new byte[0];
        }
    }

    /**
     * Same rendering as getImage(Shell, ObjetMetier), but builds the controls inside the given
     * composite and takes the display from that composite's shell.
     */
    public static byte[] getImageOnComposite(Composite composite, ObjetMetier dispo) {
        try {
            AdonisRulerComposite rulerComp = new AdonisRulerComposite(composite, SWT.NONE);
            rulerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

            ScrollingGraphicalViewer scrollviewer = new ScrollingGraphicalViewer();
            scrollviewer.createControl(rulerComp);
            GraphicalConfigurator.configureGraphicalViewer(scrollviewer, EditorModeEnum.VISUALISATION, dispo);
            scrollviewer.setContents(dispo);

            rulerComp.setGraphicalViewer(scrollviewer);
            AdonisRootEditPart adonisRootEditPart = (AdonisRootEditPart) scrollviewer.getRootEditPart();
            IFigure fig = ((AbstractGraphicalEditPart) adonisRootEditPart.getChildren().get(0)).getFigure();
            List<IFigure> figures = new ArrayList<IFigure>();
            figures.add(fig);
            GridLayer grid = adonisRootEditPart.getGridLayer();
            if (grid != null) {
                figures.add(grid);
            }

            return ExportImageUtil.createImageWithRuler(adonisRootEditPart, rulerComp, 5, composite.getShell().getDisplay(),
                    figures, (int) IMAGE_BIRT_WIDTH, (int) IMAGE_BIRT_HEIGHT);
        } catch (Exception e) {
            ImpressionActivator.getLogger().logError(e);
            return new byte[0];
        }
    }

    /**
     * Returns null instead of throwing when the bytes cannot be wrapped; the error is logged.
     */
    private static Blob createBlobFromBytes(byte[] bytes) {
        Blob blob = null;
        try {
            blob = new SerialBlob(bytes);
        } catch (SerialException e) {
            ImpressionActivator.getLogger().logError(e);
        } catch (SQLException e) {
            ImpressionActivator.getLogger().logError(e);
        }
        return blob;
    }

    /**
     * Produces one image per computed path, keyed by section name, " : " and the user's label. Two
     * paths with the same key keep only the last image. pds supplies the platform drawn in every
     * case, so it must be non-null whenever there is a path to draw.
     */
    public static Map<String, byte[]> getImage(Shell shell, ProjetDeSaisie pds, Saisie saisie) {
        Map<String, byte[]> images = new HashMap<String, byte[]>();
        try {
            List<SectionCheminement> sections = new ArrayList<SectionCheminement>();
            // With a saisie, the project's paths are ignored. One section holding one path per
            // experimenter is rebuilt from what was actually measured.
            if (saisie != null) {
                Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
                for (Session session : saisie.getSessions()) {
                    // Only experimenters with at least one measure get a path, and the set keeps
                    // each user once across several sessions.
                    if (session.getMesureVariables() != null && !session.getMesureVariables().isEmpty()) {
                        utilisateurs.add(session.getExperimentateur());
                    }
                }
                for (Utilisateur u : utilisateurs) {
                    SectionCheminement section = CheminementFactory.eINSTANCE.createSectionCheminement();
                    CheminementCalcule cheminement = CheminementFactory.eINSTANCE.createCheminementCalcule();
                    cheminement.setUtilisateur(u);
                    // Each rebuilt path is named after its user and marked as triggered on entry.
                    cheminement.setDeclenchement(DeclenchementSaisie.ENTREE);
                    cheminement.setNom(u.getNom());
                    // Insertion order of this set becomes the path order, and each object appears
                    // only at its first visit.
                    Set<ObjetMetier> objets = new LinkedHashSet<ObjetMetier>();
                    for (Session session : saisie.getSessions()) {
                        // All of this user's sessions contribute, in the order getSessions returns
                        // them. Measures are sorted within each session only, so the path follows
                        // session order first, then time.
                        if (session.getExperimentateur().equals(u)) {
                            ArrayList<MesureVariable> list = new ArrayList<MesureVariable>(session.getMesureVariables());
                            Collections.sort(list, new Comparator<MesureVariable>() {

                                @Override
                                public int compare(MesureVariable o1, MesureVariable o2) {
                                    if (o2.getHorodatage() == null) {
                                        if (o1.getHorodatage() == null) {
                                            return 0;
                                        }
                                        return 1;
                                    }
                                    if (o1.getHorodatage() == null) {
                                        return -1;
                                    }
                                    return o1.getHorodatage().compareTo(o2.getHorodatage());
                                }
                            });

                            for (MesureVariable mesure : list) {
                                // Only individuals and surface units become path points; measures
                                // on other objects are skipped.
                                if (mesure.getObjetMetier() instanceof Individu || mesure.getObjetMetier() instanceof PuSurfacique) {
                                    if (!objets.contains(mesure.getObjetMetier())) {
                                        objets.add(mesure.getObjetMetier());
                                    }
                                }
                            }
                        }
                    }
                    cheminement.getObjets().addAll(objets);
                    section.getCheminementCalcules().add(cheminement);
                    sections.add(section);
                }
            } else {
                // Without a saisie, the paths already defined in the project are drawn as they
                // are.
                sections.addAll(pds.getSectionCheminements());
            }
            for (SectionCheminement sc : sections) {
                for (CheminementCalcule cc : sc.getCheminementCalcules()) {
                    // A new composite and viewer are built for each path, each showing the whole
                    // platform.
                    AdonisRulerComposite rulerComp = new AdonisRulerComposite(shell, SWT.NONE);
                    rulerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                    ScrollingGraphicalViewer scrollviewer = new ScrollingGraphicalViewer();
                    scrollviewer.createControl(rulerComp);
                    // Exposes the saisie, which is null for project paths, to code that reads the
                    // "saisie" viewer property.
                    scrollviewer.setProperty("saisie", saisie); //$NON-NLS-1$
                    GraphicalConfigurator.configureGraphicalViewer(scrollviewer, EditorModeEnum.CREATION_CHEMINEMENT,
                            pds.getPlateforme());
                    scrollviewer.setContents(pds.getPlateforme());
                    rulerComp.setGraphicalViewer(scrollviewer);
                    // Adds this path's connections on the contents part; the refresh and layout
                    // that follow bring figures and rulers up to date before capture.
                    ConnectionsUtil.createConnectionsGraphique(((ObjetMetierPart) scrollviewer.getContents()), cc);
                    scrollviewer.getContents().refresh();
                    rulerComp.doLayout();
                    AdonisRootEditPart adonisRootEditPart = (AdonisRootEditPart) scrollviewer.getRootEditPart();
                    List<IFigure> figures = new ArrayList<IFigure>();
                    // Every child of the printable layers is captured, plus the grid layer when
                    // present.
                    LayeredPane layer = adonisRootEditPart.getPrintableLayers();
                    for (Object fig : layer.getChildren()) {
                        figures.add((IFigure) fig);
                    }
                    GridLayer grid = adonisRootEditPart.getGridLayer();
                    if (grid != null) {
                        figures.add(grid);
                    }
                    byte[] bytes = ExportImageUtil.createImageWithRuler(adonisRootEditPart, rulerComp, 5,
                            shell.getDisplay(), figures, (int) IMAGE_BIRT_WIDTH, (int) IMAGE_BIRT_HEIGHT);
                    images.put(sc.getName() + " : " + AdonisLabelProvider.getInstance().getText(cc.getUtilisateur()), bytes);
                }
            }
            return images;
        } catch (Exception e) {
            // On any failure, the images produced so far are still returned.
            ImpressionActivator.getLogger().logError(e);
        }

        return images;
    }
}
