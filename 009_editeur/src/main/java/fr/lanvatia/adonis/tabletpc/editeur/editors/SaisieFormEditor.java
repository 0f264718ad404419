/*
 * Runs a tablet field-data-entry session as a multi-page Eclipse forms editor. init reads the
 * launch mode and entry project from an AdonisEditorInput, initializes SaisieManager with them,
 * registers a part listener and locks the first tab of the enclosing folder against closing.
 * addPages then builds the pages, choosing their order and presence from the mode. start may offer
 * code association before starting the entry page. pageChange grants or withdraws graphical access
 * to entry on every tab switch, and closing the editor interrupts the running entry for some
 * modes.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.AdonisEditorInput;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;
import fr.lanvatia.adonis.tabletpc.editeur.editors.commands.AbstractExitCommand;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.GraphiquePage;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.ParamPage;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.SituationPage;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.VisualisationPage;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.PageSaisieIdentite;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.statistiques.StatistiquesPage;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePage;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.editor.IFormPage;

/**
 * Editeur de saisie.
 *
 */
@SuppressWarnings("unchecked")
public class SaisieFormEditor extends FormEditor {

    /**
     * id de l'éditeur.
     */
    public static final String ID = "fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieVariablesEditor";

    /**
     * ID de la page graphique.
     */
    public static final String ID_GRAPHIQUE_PAGE = "graphiquePage";

    /** Page de saisie. */
    private SaisiePage saisiePage;

    /** Page de visualisation. */
    private VisualisationPage visualisationPage;

    /** Page de situation. */
    private SituationPage situationPage;

    /** Page de paramêtrage. */
    private ParamPage paramPage;

    /** La page graphique. */
    private GraphiquePage graphicalPage;

    /** Statistiques. */
    private StatistiquesPage statistiquesPage;

    /** Mode de lancement de l'umpc. */
    private AdonisUmpcMode modeUmpc;

    /** Listener sur les parties de l'application. */
    private IPartListener2 partListener;

    /**
     * super.init must come first so that getSite() returns this editor's site. addPages switches
     * on modeUmpc, so it relies on the input being an AdonisEditorInput; for any other input
     * modeUmpc stays null.
     */
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        super.init(site, input);
        // mise en place d'un listener sur les parties de l'application (éditeur, vue, ...).
        partListener = new TabletPartListener();
        // The listener is registered on the workbench page, so it hears about every part there.
        // dispose removes it again.
        getSite().getPage().addPartListener(partListener);

        // The tab folder holding the editor is the widget of the part stack that contains its part.
        Control control = (Control) site.getService(MPart.class).getParent().getWidget();
        if (control instanceof CTabFolder) {
            CTabFolder tabFolder = (CTabFolder) control;
            // Only the folder's first item loses its close button, whichever part that tab shows;
            // an empty folder is left untouched.
            if (tabFolder != null && tabFolder.getItemCount() > 0) {
                tabFolder.getItem(0).setShowClose(false);
            }
        }

        if (input instanceof AdonisEditorInput) {
            AdonisEditorInput adonisInput = (AdonisEditorInput) input;
            modeUmpc = adonisInput.getModeTablet();
            try {
                // If loading the entry project fails, the error is logged, the user is shown a
                // message and the whole workbench is asked to close.
                SaisieManager.init(adonisInput.getProjetSaisie(), modeUmpc);
            } catch (Exception e) {
                EditeurActivator.getLogger().logError("Erreur à l'initialisation", e);
                MessageDialog.openError(Display.getCurrent().getActiveShell(), "Erreur",
                    "Un problème est survenu lors du chargement du projet de saisie!");
                PlatformUI.getWorkbench().close();
            }
            // affectation du nom pour l'editeur
            setPartName(adonisInput.getProjetSaisie().getProjetDeSaisie().getNom());
        }
        // Registered with the RaccourciManager singleton whatever the input type, so the shortcut
        // handling can reach this editor.
        RaccourciManager.getInstance().setSaisieFormEditor(this);
    }

    /**
     * Looks only at the first PuSurfacique or Individu met while iterating the keys of the
     * business-object map, then stops. If that object's identification code is null or empty, the
     * user is asked whether to associate codes; a yes sets the association flag on SaisieManager.
     * If the map holds neither type, nothing is asked.
     */
    public void gereCodeIdentification() {
        SaisieManager manager = SaisieManager.getInstance();
        boolean surfacique = false;
        boolean codesAssociesAuBureau = true;
        for (ObjetMetier obj : manager.getMapObjetsMetiers().keySet()) {
            if (obj instanceof PuSurfacique) {
                surfacique = true;
                if (((PuSurfacique) obj).getIdRfidCodeBarre() == null
                    || ((PuSurfacique) obj).getIdRfidCodeBarre().length() == 0) {
                    codesAssociesAuBureau = false;
                }
                break;
            } else if (obj instanceof Individu) {
                surfacique = false;
                if (((Individu) obj).getIdRfidCodeBarre() == null
                    || ((Individu) obj).getIdRfidCodeBarre().length() == 0) {
                    codesAssociesAuBureau = false;
                }
                break;
            }
        }
        // Example: the first match is an Individu with code "" gives surfacique false and
        // codesAssociesAuBureau false, so the code-individu question is shown.
        if (!codesAssociesAuBureau) {
            if (surfacique) {
                if (MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Association de codes",
                    "Souhaitez vous procéder à l’association code-PU ?")) {
                    SaisieManager.getInstance().setAssociationCodeIdentite(true);
                }
            } else {
                if (MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Association de codes",
                    "Souhaitez vous procéder à l’association code-individu ?")) {
                    SaisieManager.getInstance().setAssociationCodeIdentite(true);
                }
            }
        }
    }

    /**
     * Démarrer la saisie. C'est à dire positionner l'UMPC sur la page de saisie et démarrer le cheminement.
     */
    public void start() {
        // Vérification de l'association des codes aux PU / individus
        gereCodeIdentification();
        // saisiePage is created in addPages; before that, start only runs the code-association
        // check.
        if (saisiePage != null) {
            // positionnement sur la page "saisie"
            int oldPage = getActivePage();
            setActivePage(saisiePage.getId());
            saisiePage.start();
            // on remet la page active à la page présente au moment du lancement du start.
            setActivePage(oldPage);
        }
    }

    /**
     * Retourne la page de visualisation.
     *
     * @return la page de visualisation.
     */
    public VisualisationPage getVisualisationPage() {
        return visualisationPage;
    }

    /**
     * Retourne la page de saisie.
     *
     * @return la page de saisie.
     */
    public SaisiePage getSaisiePage() {
        return saisiePage;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    /**
     * Only delegates; the override makes the method public, while MultiPageEditorPart declares it
     * protected.
     */
    @Override
    public int getPageCount() {
        return super.getPageCount();
    }

    /**
     * Only delegates, but it makes the index-based setter public so other classes can switch tabs.
     */
    @Override
    public void setActivePage(int index) {
        super.setActivePage(index);
    }

    @Override
    protected void addPages() {
        try {
            String formTitle = "";
            String tabTitle = "";

            // Only the tab and form titles depend on the mode here; any other mode keeps both
            // titles empty.
            switch (modeUmpc) {
            case SAISIE_IDENTITE_WITH_SAISIE:
                formTitle = "Spatialisation";
                tabTitle = "Saisie";
                break;
            case NOUVELLE_SAISIE:
                formTitle = "Saisie d'une variable";
                tabTitle = "Saisie";
                break;
            case REPRISE_SAISIE:
                formTitle = "Reprise d'une saisie";
                tabTitle = "Saisie";
                break;
            case CONTROLE:
                formTitle = "";
                tabTitle = "Contrôle";
                break;
            default:
                break;
            }

            // liste des sessions.
            List<Session> listSession = SaisieManager.getInstance().getCurrentSaisie().getSessions();

            // Every auxiliary page is built in all modes, even though CONTROLE adds none of these
            // four.
            visualisationPage = new VisualisationPage(this);
            paramPage = new ParamPage(this);
            situationPage = new SituationPage(this, modeUmpc);

            graphicalPage = new GraphiquePage(this, ID_GRAPHIQUE_PAGE, "Graphique", modeUmpc);

            statistiquesPage = new StatistiquesPage(this, listSession);

            IFormPage page;
            // Spatialisation mode adds the tabs entry, graphique (unless the project hides graphs)
            // and identity, and opens on the identity page. The param page gets both the entry
            // manager and the spatial manager.
            if (modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE) {
                PageSaisieIdentite spatialPage = new PageSaisieIdentite(this, modeUmpc);
                saisiePage = new SaisiePage(this, formTitle, tabTitle, RaccourciManager.getInstance(), modeUmpc);

                // The shortcut manager uses the menu manager of the entry page's page manager.
                RaccourciManager.getInstance().setMenuManager(saisiePage.getPageManager().getMenuManager());

                // on donne a la page de parametrage la manager de la page de saisie
                paramPage.setSaisiePageManager(saisiePage.getPageManager());
                paramPage.setSaisiePageManagerSpatial(spatialPage.getSaisiePageManager());

                addPage(saisiePage);
                if (!SaisieManager.getInstance().getCurrentProjetDeSaisie().isGraphInvisible()) {
                   addPage(graphicalPage);
                }
                addPage(spatialPage);
                page = spatialPage;
                
            } else {
                // ajout de la page de saisie
               saisiePage = new SaisiePage(this, formTitle, tabTitle, RaccourciManager.getInstance(), modeUmpc);

                RaccourciManager.getInstance().setMenuManager(saisiePage.getPageManager().getMenuManager());
                // on donne a la page de parametrage la manager de la page de saisie
                paramPage.setSaisiePageManager(saisiePage.getPageManager());

                // On intervertit l'ordre de la page saisie et graphie en mode controle
                if (modeUmpc == AdonisUmpcMode.CONTROLE) {
                    addPage(graphicalPage);
                    addPage(saisiePage);
                } else {
                    addPage(saisiePage);
                    if (!SaisieManager.getInstance().getCurrentProjetDeSaisie().isGraphInvisible()) {
                        addPage(graphicalPage);
                    }
                }
                
                page = saisiePage;
            }

            // Visualisation, situation, statistiques and param come last, in that order, except in
            // CONTROLE.
            if (modeUmpc != AdonisUmpcMode.CONTROLE) {
                addPage(visualisationPage);
                addPage(situationPage);
                addPage(statistiquesPage);
                addPage(paramPage);
            }

            // active la page de saisie par défaut
            setActivePage(((FormPage) page).getId());

        } catch (PartInitException e) {
            // A PartInitException from addPage is only logged; pages added before it stay in the
            // editor.
            EditeurActivator.getLogger().logError(e);
        }
    }
      
    /**
     * Listener qui surveille la fermeture de l'éditeur/vue de l'UMPC.
     */
    private final class TabletPartListener implements IPartListener2 {
        /*
         * @see org.eclipse.ui.IPartListener2#partVisible(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partVisible(IWorkbenchPartReference partRef) {
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partOpened(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partOpened(IWorkbenchPartReference partRef) {
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partInputChanged(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partInputChanged(IWorkbenchPartReference partRef) {

        }

        /*
         * @see org.eclipse.ui.IPartListener2#partHidden(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partHidden(IWorkbenchPartReference partRef) {
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partDeactivated(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partDeactivated(IWorkbenchPartReference partRef) {
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partClosed(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partClosed(IWorkbenchPartReference partRef) {

            // partClosed fires for any part on the page, so only this editor's id is handled.
            if (SaisieFormEditor.ID.equals(partRef.getId())) {                            
                EditeurActivator.getLogger().logInfo("SaisieFormEditor.Part Closed");

                // Fermeture de l'éditeur durant la saisie d'une variable
                if (modeUmpc != AdonisUmpcMode.NOUVELLE_SAISIE && modeUmpc != AdonisUmpcMode.REPRISE_SAISIE) {
                    // Saisie de l'identité
                    if(modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE) {
                        if(!AbstractExitCommand.isExitCommandLaunch) {
                            SaisieManager.getInstance().interrompreCurrentSaisieSpatialisation();
                        }
                    }
                } else {
                    // On interrompt la saisie
                    if(!AbstractExitCommand.isExitCommandLaunch) {
                        SaisieManager.getInstance().interrompreCurrentSaisie();
                    }
                }
            }
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partBroughtToTop(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partBroughtToTop(IWorkbenchPartReference partRef) {
        }

        /*
         * @see org.eclipse.ui.IPartListener2#partActivated(org.eclipse.ui.IWorkbenchPartReference)
         */
        public void partActivated(IWorkbenchPartReference partRef) {
        }
    }

    /**
     * Nothing is persisted through the editor save action.
     */
    public void doSave(IProgressMonitor monitor) {

    }

    @Override
    public void dispose() {
        // The listener is detached before super.dispose so the page stops notifying a disposed
        // editor; nulling the field makes a second dispose skip this step.
        if (partListener != null) {
            getSite().getPage().removePartListener(partListener);
            partListener = null;
        }
        super.dispose();
    }

    public void doSaveAs() {

    }

    @Override
    protected void pageChange(int newPageIndex) {
        // Runs before every tab switch and needs saisiePage and graphicalPage to exist. Graphical
        // access to entry is granted only when the zone type is neither form nor tabular and the
        // current route is CHEMINEMENT_LIBRE. Example: a tabular zone gives disableAccessSaisie
        // whatever the route.
        if (getSaisiePage().getPageManager().getTypeZoneSaisie() != AbstractZoneSaisie.TypeZoneSaisie.SAISIE_FORMULAIRE && getSaisiePage().getPageManager().getTypeZoneSaisie() != AbstractZoneSaisie.TypeZoneSaisie.SAISIE_TABULAIRE) {
            if (getSaisiePage().getPageManager().getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_LIBRE) {
                graphicalPage.enableAccessSaisie();
            } else {
                graphicalPage.disableAccessSaisie();
            }
        } else {
            graphicalPage.disableAccessSaisie();
        }

        // si on arrive sur la page de situation, mettre à jours les listes.
        if (newPageIndex == situationPage.getIndex()) {
            situationPage.remplissage();
        }

        // The base class does the actual switch and notification after the graphical access and
        // situation lists have been updated.
        super.pageChange(newPageIndex);
    }

    public SituationPage getSituationPage() {
        return situationPage;
    }
}
