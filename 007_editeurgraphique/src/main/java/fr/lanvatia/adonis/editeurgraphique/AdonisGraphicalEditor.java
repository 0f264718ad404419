/*
 * Hosts a GEF graphical editor for one business object (ObjetMetier) that the editor input
 * supplies as an adapter, along with an EditorModeEnum that decides which palette entries,
 * actions, part name and explorer link are set up. configureGraphicalViewer reads the root object
 * and mode and wires the viewer, the palette listener and the Synchronizer.
 * initializeGraphicalViewer then sets the viewer contents and scrolls to them, and dispose undoes
 * the listener wiring. Much of the state is shared through named viewer properties
 * ("shiftPressed", "typeObjetToCreate", "natureZhe", the "...ToDisplay" filters), which are set
 * here and read elsewhere. The static EditionGraphiqueCommand.editorOpened collection tracks which
 * units have an open editor. configureGraphicalViewer adds to paletteRoot, so getPaletteRoot must
 * already have built it.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisPropertySheetPage;
import fr.lanvatia.adonis.editeurgraphique.actions.ArrierePlanAction;
import fr.lanvatia.adonis.editeurgraphique.actions.CopyAction;
import fr.lanvatia.adonis.editeurgraphique.actions.CouleurAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ExportImageAction;
import fr.lanvatia.adonis.editeurgraphique.actions.FlecheNordAction;
import fr.lanvatia.adonis.editeurgraphique.actions.IndMortAction;
import fr.lanvatia.adonis.editeurgraphique.actions.IndReplanterAction;
import fr.lanvatia.adonis.editeurgraphique.actions.NiveauVisualisationAction;
import fr.lanvatia.adonis.editeurgraphique.actions.PasteAction;
import fr.lanvatia.adonis.editeurgraphique.actions.SupprimerAction;
import fr.lanvatia.adonis.editeurgraphique.actions.TextureAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ZdtEditAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ZoomInFontAction;
import fr.lanvatia.adonis.editeurgraphique.actions.ZoomOutFontAction;
import fr.lanvatia.adonis.editeurgraphique.model.AdonisCreationFactory;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.tools.Synchronizer;
import fr.lanvatia.adonis.editeurgraphique.tools.ViewUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.ZoomUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdonisPaletteSelectionTool;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdonisSelectionToolEntry;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdonisToolEntry;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdvancedFilterToolEntry;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdvancedSelectionToolEntry;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.SwitchTraitementsToolEntry;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.MouseWheelZoomHandler;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.Tool;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteListener;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.ToggleGridAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public class AdonisGraphicalEditor extends AbstractGraphicalEditor {
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.graphicaleditor";
	private ObjetMetier rootObjetMetier;
	private AdonisPropertySheetPage propertySheetPage;
	private AdonisRulerComposite rulerComp;
	private PaletteRoot paletteRoot;
	/**
	 * One creation tool per model class, filled by createPaletteActions; a second entry for the
	 * same class replaces the first, and getCreationTools hands out this same map.
	 */
	private final Map<Class<?>, Tool> creationTools = new HashMap<Class<?>, Tool>();
	/**
	 * Set, together with explorateur, only when the mode is not VISUALISATION_VARIABLE; otherwise
	 * both stay null, and dispose checks the same mode before using them.
	 */
	private Synchronizer synchronizer;
	private CommonNavigator explorateur;

	
	
	public AdonisRulerComposite getRulerComp() {
		return rulerComp;
	}

	public Synchronizer getSynchronizer() {
		return synchronizer;
	}

	public AdonisGraphicalEditor() {
		// Key events are intercepted here so handleKeyDown/handleKeyUp run before the default
		// edit-domain handling passes the event to the active tool. Their boolean results are
		// discarded, so the tool always sees the key as well.
		DefaultEditDomain editDomain = new DefaultEditDomain(this) {

			@Override
			public void keyDown(KeyEvent keyEvent, EditPartViewer viewer) {
				handleKeyDown(keyEvent);
				super.keyDown(keyEvent, viewer);
			}
			@Override
			public void keyUp(KeyEvent keyEvent, EditPartViewer viewer) {
				handleKeyUp(keyEvent);
				super.keyUp(keyEvent, viewer);
			}
		};
		setEditDomain(editDomain);
	}

	/**
	 * Returning false means closing the editor never prompts for a save, which matches the empty
	 * doSave below.
	 */
	@Override
	public boolean isSaveOnCloseNeeded() {
		return false;
	}
	
	@Override
	public void doSave(IProgressMonitor monitor) {
	}
	
	
	@Override
	public void dispose() {
		// The mode test mirrors configureGraphicalViewer: listeners were only added outside
		// VISUALISATION_VARIABLE, so they are only removed then, and explorateur is null in that
		// mode.
		final EditorModeEnum mode = getEditorInput().getAdapter(EditorModeEnum.class);
		if(mode != EditorModeEnum.VISUALISATION_VARIABLE){
			this.explorateur.removePropertyListener(this.synchronizer);
			this.getGraphicalViewer().removeSelectionChangedListener(this.synchronizer);
		}
		super.dispose();
		// The unit is removed from the shared open-editor set after super.dispose. Once the set is
		// empty, the outline view is closed through ViewUtil.closeView.
		EditionGraphiqueCommand.editorOpened.remove(rootObjetMetier);
		if(EditionGraphiqueCommand.editorOpened.size()==0)
			ViewUtil.closeView(IPageLayout.ID_OUTLINE);
	}

	@Override
	protected void createGraphicalViewer(Composite parent) {
		// The ruler composite is created first and used as the parent, so the viewer's control
		// sits inside it; the composite then receives the viewer, which must be a
		// ScrollingGraphicalViewer for the cast to succeed.
		rulerComp = new AdonisRulerComposite(parent, SWT.NONE);
		super.createGraphicalViewer(rulerComp);
		rulerComp.setGraphicalViewer((ScrollingGraphicalViewer) getGraphicalViewer());
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();

		final GraphicalViewer viewer = getGraphicalViewer();

		//ajout de le propriete graphicalEditor pour pouvoir recuperer l'editor graphique ouvert
		viewer.setProperty("graphicalEditor", this);

		// Mode and root object both come from the editor input's adapters; rootObjetMetier set
		// here is later read by initializeGraphicalViewer, the actions and createPaletteActions.
		EditorModeEnum mode = getEditorInput().getAdapter(EditorModeEnum.class);
		rootObjetMetier = getEditorInput().getAdapter(ObjetMetier.class);
		GraphicalConfigurator.configureGraphicalViewer(viewer, mode, rootObjetMetier);

		// Only platform editing gets the Traitements group and the creation entries; paletteRoot
		// must already exist at this point because getPaletteRoot builds it lazily.
		if(mode == EditorModeEnum.EDITION_PLATEFORME){
			PaletteGroup traitementsGroup = new PaletteGroup("Traitements");
			paletteRoot.add(traitementsGroup);
			traitementsGroup.add(new SwitchTraitementsToolEntry());
			createPaletteActions();
		}
		
		switch(mode){
		case CREATION_CHEMINEMENT:
			setPartName("Cheminements");
			break;
		case VISUALISATION:
			setPartName("Visualisation Graphique");
			break;
		case EDITION_PLATEFORME:
			setPartName("Edition Graphique");
			break;
		case VISUALISATION_VARIABLE:
			setPartName("Visualisation Graphique Variable " + VisualisationGraphiqueVariable.getVariable().getNom());
			break;	
		case VISUALISATION_CONTROLE:
			setPartName("Visualisation Graphique retour de contrôle");
			break;	
		default:
			setPartName("Editeur Graphique");
			break;
		}

		// Initialised to false so that readers of this property get a Boolean from the start;
		// handleKeyDown and handleKeyUp toggle it while Shift is held.
		getGraphicalViewer().setProperty("shiftPressed", false);
		
		final ContextMenuProvider contextMenu = new AdonisContextMenuProvider(viewer, getActionRegistry());
		viewer.setContextMenu(contextMenu);

		getActionRegistry().registerAction(new ToggleGridAction(viewer));

		ZoomUtil.configureZoom(getActionRegistry(), getGraphicalViewer());

		// Key 0 means no modifier keys, so a plain mouse-wheel turn zooms the view instead of
		// scrolling it.
		viewer.setProperty(MouseWheelHandler.KeyGenerator.getKey(0), MouseWheelZoomHandler.SINGLETON);

		createKeyHandler();
		
		// The palette's own default tool is replaced and loaded at once, so the custom selection
		// tool is active before any palette click.
		getPaletteViewer().getEditDomain().setDefaultTool(new AdonisPaletteSelectionTool());
		getPaletteViewer().getEditDomain().loadDefaultTool();
		
		final AdonisGraphicalEditor editor = this;
		getEditDomain().getPaletteViewer().addPaletteListener(new PaletteListener() {
			@Override
			public void activeToolChanged(PaletteViewer palette, ToolEntry tool) {
				// AdonisToolEntry items behave as one-shot commands: they run against this editor
				// and the palette falls back to the default selection entry, so the entry never
				// stays active.
				if(tool instanceof AdonisToolEntry){
					((AdonisToolEntry)tool).execute(editor);
					palette.setActiveTool(AdonisSelectionToolEntry.DEFAULT_TOOL_ENTRY);
				}else{
					//positionnement de la propriete global typeObjetToCreate en fonction du choix dans la palette
					Object factory = tool.getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY);
					if(factory != null && factory instanceof AdonisCreationFactory){
						Class<?> classObjectToCreate = (Class<?>)((AdonisCreationFactory)factory).getObjectType();
						viewer.setProperty("typeObjetToCreate", classObjectToCreate);
						if(classObjectToCreate == ZheAvecEpaisseur.class){
							//positionnement de la propriete global indiquant la nature de la zhe a creer
							getGraphicalViewer().setProperty("natureZhe", tool.getToolProperty("nature"));
							paletteRoot.setDefaultEntry(tool);//permet de rester en mode insertion pour creer de multiples objets
						}else{
							paletteRoot.setDefaultEntry(tool);//permet de rester en mode insertion pour creer de multiples objets
						}
					}
				}
			}
		});
		
		if(mode != EditorModeEnum.VISUALISATION_VARIABLE){
			
			// The explorer view must already be open and instantiated on the active page:
			// findViewReference yields null when the view is absent, and getPart(false) does not
			// create the part.
			final String idCNF = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage activePage = workbenchWindow.getActivePage();
			IViewReference findView = activePage.findViewReference(idCNF);
			explorateur = (CommonNavigator)findView.getPart(false);
			
			// The synchronizer listens both to the explorer's property changes and to this
			// viewer's selection, which links the two views in both directions; dispose removes
			// both listeners.
			this.synchronizer = new Synchronizer(getGraphicalViewer(),explorateur);
			this.explorateur.addPropertyListener(this.synchronizer);
			this.getGraphicalViewer().addSelectionChangedListener(this.synchronizer);
			
		}
	}

	@Override
	protected void initializeGraphicalViewer() {
		// Only a UniteDeParcours root is displayed. For any other root the viewer keeps no
		// contents, and the unit is not added to editorOpened.
		if(rootObjetMetier instanceof UniteDeParcours){
			final UniteDeParcours unite = (UniteDeParcours) rootObjetMetier;
			
			//titre de l'editeur graphique pour decrire ou il se situe
			this.setEditorDescription(unite);
			EditionGraphiqueCommand.editorOpened.add(unite);
			
			getGraphicalViewer().setContents(unite);
			
			// After the contents are set, their figure bounds give the top-left corner to scroll
			// to. Each range minimum is lowered to that corner if needed, so negative coordinates
			// stay reachable. Example: bounds at (-50, 20) with both minima at 0 give a horizontal
			// minimum of -50, leave the vertical minimum at 0, and put the view location at (-50,
			// 20).
			Rectangle contentsBounds = ((GraphicalEditPart)getGraphicalViewer().getContents()).getFigure().getBounds();
			int x = contentsBounds.x;
			int y = contentsBounds.y;
			FigureCanvas canvas = (FigureCanvas)getGraphicalViewer().getControl();
			FreeformViewport viewport = (FreeformViewport) canvas.getViewport();
			viewport.getHorizontalRangeModel().setMinimum(Math.min(x, viewport.getHorizontalRangeModel().getMinimum()));
			viewport.getVerticalRangeModel().setMinimum(Math.min(y, viewport.getVerticalRangeModel().getMinimum()));
			viewport.setViewLocation(x,y);
		}
	}

	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class type) {
		// The property sheet page is shared and created lazily, whereas each outline request
		// builds a new OutlinePage on the current viewer.
		if (IPropertySheetPage.class == type) {
			return getPropertySheetPage();
		} else if (type == ZoomManager.class) {
			// The cast assumes the viewer's root edit part is an AdonisRootEditPart.
			return ((AdonisRootEditPart) getGraphicalViewer().getRootEditPart()).getZoomManager(); 
		} else if (type == IContentOutlinePage.class) {
			return new OutlinePage(getGraphicalViewer());
		} else if(type == SnapToGrid.class){
			return null;
		} else {
			return super.getAdapter(type);
		}
	}

	public IPropertySheetPage getPropertySheetPage() {
		if(propertySheetPage == null)
			propertySheetPage = new AdonisPropertySheetPage();
		return propertySheetPage;
	}

	
	protected boolean handleKeyUp(KeyEvent keyEvent) {
		if(keyEvent.keyCode == SWT.SHIFT){
			getGraphicalViewer().setProperty("shiftPressed", false);
			return true;
		}
		return false;
	}

	protected boolean handleKeyDown(KeyEvent keyEvent) {
		// Escape resets both the palette's default entry and the active tool to selection, which
		// ends the insertion mode that the palette listener keeps by making creation entries the
		// default.
		if(keyEvent.keyCode == SWT.ESC){
		
			paletteRoot.setDefaultEntry(AdonisSelectionToolEntry.DEFAULT_TOOL_ENTRY);
			getEditDomain().getPaletteViewer().setActiveTool(AdonisSelectionToolEntry.DEFAULT_TOOL_ENTRY);
			return true;
		}
		if(keyEvent.keyCode == SWT.SHIFT){
			getGraphicalViewer().setProperty("shiftPressed", true);
			return true;
		}
		// The key is mapped to a registered action id: Delete, '+' or keypad add, '-' or keypad
		// subtract, Ctrl+C and Ctrl+V. stateMask must equal SWT.CTRL exactly, so Ctrl+Shift+C maps
		// to nothing.
		IAction action = null;
		if(keyEvent.keyCode == SWT.DEL)
			action = getActionRegistry().getAction(ActionFactory.DELETE.getId());
		else
			if(keyEvent.character == '+' || keyEvent.keyCode == SWT.KEYPAD_ADD)
				action = getActionRegistry().getAction(GEFActionConstants.ZOOM_IN);
		else
			if(keyEvent.character == '-' || keyEvent.keyCode == SWT.KEYPAD_SUBTRACT)
				action = getActionRegistry().getAction(GEFActionConstants.ZOOM_OUT);
		else
			if(keyEvent.stateMask == SWT.CTRL && keyEvent.keyCode == 'c')
				action = getActionRegistry().getAction(ActionFactory.COPY.getId());
			else
				if(keyEvent.stateMask == SWT.CTRL && keyEvent.keyCode == 'v')
					action = getActionRegistry().getAction(ActionFactory.PASTE.getId());

		// An action is run only if one is registered under the id and is currently enabled;
		// otherwise the key is reported as unhandled.
		if(action != null && action.isEnabled()){
			action.run();
			return true;
		}
		return false;
	}
	
	
	/**
	 * Installs an empty KeyHandler on the graphical and palette viewers;
	 * keys are handled by the edit domain.
	 */
	private void createKeyHandler() {
		// An empty KeyHandler is shared by the graphical viewer and the palette viewer.
		KeyHandler keyHandler = new KeyHandler() {};

		getGraphicalViewer().setKeyHandler(keyHandler);
		getEditDomain().getPaletteViewer().setKeyHandler(keyHandler);
		
	}

	private void setEditorDescription(UniteDeParcours unite){
		
		// The breadcrumb is built by walking up the parent chain until ParcoursUtil.getParent
		// returns null. The collected pieces run from nearest to farthest, so they are appended in
		// reverse. Example: if unit U has parent B and B has parent P, the list is [" > B..", " >
		// P.."] and the description reads " > P.. > B.. > U..".
		String navigation = "";
		ObjetMetier parent = ParcoursUtil.getParent(unite);
		AdonisLabelProvider labelProvider = AdonisLabelProvider.getInstance();
		List<String> orderNavigation = new ArrayList<String>();
		
		while(parent != null){
			orderNavigation.add(" > " + parent.getClass().getSimpleName() + " " + labelProvider.getText(parent));
			parent = ParcoursUtil.getParent(parent); 
		}
		
		for(int ind = orderNavigation.size(); ind > 0; ind--){
			navigation += orderNavigation.get(ind - 1);
		} 
		navigation += " > " + unite.getClass().getSimpleName() + " " + labelProvider.getText(unite);
		
		setContentDescription(navigation);
		
	}

	@Override
	protected void createActions() {
		super.createActions();

		IAction action;
		
		EditorModeEnum mode = getEditorInput().getAdapter(EditorModeEnum.class);
		// Editing actions exist only in platform editing and route creation modes. Each is
		// registered and its id is added to the selection actions; all except CopyAction receive
		// the root object as it stands when this method runs.
		if(mode == EditorModeEnum.EDITION_PLATEFORME || mode == EditorModeEnum.CREATION_CHEMINEMENT){
			action = new SupprimerAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new IndMortAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			action = new IndReplanterAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new CopyAction(this);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new PasteAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new ZdtEditAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new CouleurAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new TextureAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
			
			action = new ArrierePlanAction(this,rootObjetMetier);
			getActionRegistry().registerAction(action);
			getSelectionActions().add(action.getId());
		}
		
		// The font zoom and image export actions take the ruler composite created in
		// createGraphicalViewer, together with the viewer.
		getActionRegistry().registerAction(new ZoomOutFontAction(getGraphicalViewer(),getRulerComp()));
		getActionRegistry().registerAction(new ZoomInFontAction(getGraphicalViewer(),getRulerComp()));
		
		getActionRegistry().registerAction(new ExportImageAction(getGraphicalViewer(),getRulerComp()));
		
		getActionRegistry().registerAction(new FlecheNordAction(this));
		
		getActionRegistry().registerAction(new NiveauVisualisationAction(this));
	}

	
	public void createPaletteActions() {
		// The creation group is appended after the Traitements group that configureGraphicalViewer
		// has just added. Each entry's tool is also stored in creationTools under the model class
		// it creates.
		paletteRoot.add(new PaletteSeparator());

		PaletteGroup creationGroup = new PaletteGroup("Creation");
		paletteRoot.add(creationGroup);
		CreationToolEntry tool;
		
		// The free text zone entry is offered only when the root object is a Plateforme.
		if(rootObjetMetier instanceof Plateforme){
			//ZDT
			tool = new CreationToolEntry("Zone de texte", "Creation d'une zone de texte libre", new AdonisCreationFactory(ZoneDeTexte.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
			tool.setToolClass(CreationTool.class);
			creationTools.put(ZoneDeTexte.class, tool.createTool());
			creationGroup.add(tool);
			creationGroup.add(new PaletteSeparator());
		}
		
		//ZHE
		final List<NatureZhe> zheList = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getNatureZhe();
		for (NatureZhe nzhe : zheList) {
			tool = new CreationToolEntry("Zhe " + nzhe.getNom(), "Placer des Zones hors expérimentations", new AdonisCreationFactory(ZheAvecEpaisseur.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
			tool.setToolClass(CreationTool.class);
			tool.setToolProperty("nature", nzhe);//nature de la zhe, lue lors du changement d'outil actif
			creationTools.put(ZheAvecEpaisseur.class, tool.createTool());
			creationGroup.add(tool);
		}
		// The trailing separator is added only when at least one ZHE entry exists, so an empty
		// library does not leave two separators in a row.
		if ( ! zheList.isEmpty() )
			creationGroup.add(new PaletteSeparator());
		
		//individu
		tool = new CreationToolEntry("Placer Individu", "Placer des Individus", new AdonisCreationFactory(Individu.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
		tool.setToolClass(CreationTool.class);
		creationTools.put(Individu.class, tool.createTool());
		creationGroup.add(tool);
		
		//PU
		tool = new CreationToolEntry("PU Supplémentaire", "Creation d'une PU contenant un individu", new AdonisCreationFactory(ParcelleUnitaire.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
		tool.setToolClass(CreationTool.class);
		creationTools.put(ParcelleUnitaire.class, tool.createTool());
		creationGroup.add(tool);
		
		//SOUS_BLOC
		tool = new CreationToolEntry("Sous Bloc Supplémentaire", "Creation d'un sous bloc contenant une PU et un individu", new AdonisCreationFactory(SousBloc.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
		tool.setToolClass(CreationTool.class);
		creationTools.put(SousBloc.class, tool.createTool());
		creationGroup.add(tool);
		
		//BLOC
		tool = new CreationToolEntry("Bloc Supplémentaire", "Creation d'un bloc contenant un sous bloc optionnel, une PU et un individu", new AdonisCreationFactory(Bloc.class), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD), PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
		tool.setToolClass(CreationTool.class);
		creationTools.put(Bloc.class, tool.createTool());
		creationGroup.add(tool);
	}
	
	@Override
	protected PaletteRoot getPaletteRoot() {
		// The palette is built once and cached; later calls, including those that follow
		// createPaletteActions, return the same root with its added groups.
		if(paletteRoot != null)
			return paletteRoot;
		paletteRoot = new PaletteRoot();
		PaletteGroup manipGroup = new PaletteGroup("Manipulation");
    	paletteRoot.add(manipGroup);
    	manipGroup.add(AdonisSelectionToolEntry.DEFAULT_TOOL_ENTRY);
    	paletteRoot.setDefaultEntry(AdonisSelectionToolEntry.DEFAULT_TOOL_ENTRY);
    	
    	manipGroup.add(new AdvancedSelectionToolEntry());
    	
    	paletteRoot.add(new PaletteSeparator());
    	
    	PaletteGroup filtreGroup = new PaletteGroup("Filtres");
    	paletteRoot.add(filtreGroup);
		filtreGroup.add(new AdvancedFilterToolEntry());
		
		filtreGroup.add(new AdonisToolEntry("Annuler filtres","Retire les filtres graphiques",
				ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_16),ImageDescriptor.createFromImage(IconsRegistry.IMG_FILTER_16)){

			@Override
			public void execute(AdonisGraphicalEditor editor) {
				// Setting all five display filters to null is the cancel signal; refreshing the
				// contents then redraws without filtering. The editor argument is not used, and
				// the enclosing editor's viewer is used instead.
				getGraphicalViewer().setProperty("indsToDisplay", null);//ce qui donne le signal d'annulation
				getGraphicalViewer().setProperty("pusToDisplay", null);
				getGraphicalViewer().setProperty("ssblocsToDisplay", null);
				getGraphicalViewer().setProperty("blocsToDisplay", null);
				getGraphicalViewer().setProperty("disposToDisplay", null);
				getGraphicalViewer().getContents().refresh();
			}
		});
		
		paletteRoot.add(new PaletteSeparator());
		
		return paletteRoot;
	}

	public Map<Class<?>, Tool> getCreationTools() {
		return creationTools;
	}

	public ObjetMetier getRootObjetMetier() {
		return rootObjetMetier;
	}

	public static void refreshAllEditors(){

    	// Only editors on the active page of the active window are visited. They are matched by
    	// ID, and getEditor(true) restores an editor that has not been instantiated yet, so its
    	// contents can be refreshed.
    	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    	
    	for (int i = 0; i < page.getEditorReferences().length; i++) {
            IEditorReference edRef = page.getEditorReferences()[i];
            if (AdonisGraphicalEditor.ID.equals(edRef.getId())) {
            	AdonisGraphicalEditor editor = (AdonisGraphicalEditor) edRef.getEditor(true);
            	editor.getGraphicalViewer().getContents().refresh();
            }
        }
    }
	
}
