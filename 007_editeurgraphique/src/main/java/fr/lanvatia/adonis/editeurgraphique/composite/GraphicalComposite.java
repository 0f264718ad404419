/*
 * A white SWT panel that hosts a GEF graphical viewer, with an optional title, an optional palette
 * and a toolbar that depends on the editor mode. Callers first set the editor mode, palette root,
 * root object, objects and devices to show, and layers through the setters. They then call
 * createRulerGraphicalViewerWithPalette or createRulerGraphicalViewer, which build a
 * DefaultEditDomain before anything else and then a ScrollingGraphicalViewer inside a ruler
 * composite, configured and filled from those fields. Toolbar buttons act on the edit domain's
 * command stack, the viewer's zoom manager, CheminementGraphFactory's cancel flag and the shell.
 * Because every part is appended to this composite's one-column grid, the order of createToolBar
 * and the viewer-creation calls decides the vertical layout.
 */
package fr.lanvatia.adonis.editeurgraphique.composite;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.GraphicalConfigurator;
import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;
import fr.lanvatia.adonis.editeurgraphique.part.AdonisRootEditPart;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.rulers.custom.AdonisRulerComposite;
import fr.lanvatia.adonis.editeurgraphique.tools.ZoomUtil;
import fr.lanvatia.adonis.editeurgraphique.tools.palette.AdonisPaletteSelectionTool;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.MouseWheelHandler;
import org.eclipse.gef.MouseWheelZoomHandler;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.DeleteAction;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.ZoomInRetargetAction;
import org.eclipse.gef.ui.actions.ZoomOutRetargetAction;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;

/**
 * Creation d'une vue graphique.
 * 
 * 
 */
public class GraphicalComposite extends Composite {
	/** The ruler comp. */
	private AdonisRulerComposite rulerComp;

	/** The viewer. */
	protected GraphicalViewer viewer;

	/** The edit domain. */
	private DefaultEditDomain editDomain;

	/** The palette viewer. */
	private PaletteViewer paletteViewer;

	/** The mode. */
	private EditorModeEnum editorMode;

	/** The palette root. */
	private PaletteRoot paletteRoot;

	/** The root. */
	private ObjetMetier rootObjetMetier;

	/** The inds to display. */
	private Collection<ObjetMetier> objectsToDisplay;

	/** The dispos to display. */
	private Collection<ObjetMetier> disposToDisplay;

	/** The layers to display. */
	private List<TypeUniteParcours> layersToDisplay;

	/** The background color. */
	private final Color backgroundColor = Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);

	/** The default font. */
	private final Font defaultFont = SWTResourceManager.getFont("Segoe UI", 14, SWT.NORMAL);

	/** The tool bar font. */
	private final Font toolBarFont = SWTResourceManager.getFont("Tahoma", 10, SWT.BOLD);

	/** The lbl title. */
	private Label lblTitle;

	/**
	 * Assigned only in EDITION_PLATEFORME mode; the CREATION_CHEMINEMENT branch builds its own
	 * local cancel item, so this field stays null in every other mode.
	 */
	private ToolItem tltmAnnuler;

	/**
	 * Null until createToolBar runs.
	 */
	protected ToolBar toolBar;

	/** The action registry. */
	private ActionRegistry actionRegistry;

	/**
	 * Instantiates a new graphical composite.
	 * 
	 * @param parent the parent
	 * @param title the title
	 */
	public GraphicalComposite(final Composite parent, final String title) {
		// Only the optional title and separator are built here; the toolbar and viewer come from
		// later explicit calls.
		super(parent, SWT.NONE);

		setBackground(backgroundColor);

		final GridLayout gridLayout = new GridLayout(1, false);
		this.setLayout(gridLayout);

		// A null or empty title leaves lblTitle null, which changeTitre checks before use.
		if ((title != null) && !title.isEmpty()) {
			this.lblTitle = new Label(this, SWT.NONE);
			this.lblTitle.setBackground(backgroundColor);
			this.lblTitle.setFont(defaultFont);

			final GridData gdLblTitle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			// Fixes the title row at 30 pixels high, while the label still stretches horizontally.
			gdLblTitle.heightHint = 30;
			this.lblTitle.setLayoutData(gdLblTitle);
			this.lblTitle.setText(title);

			/** the lbl sep. */
			final Label lblSep = new Label(this, SWT.SEPARATOR | SWT.HORIZONTAL);
			lblSep.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		}

	}

	/**
	 * Gets the ruler comp.
	 * 
	 * @return the ruler comp
	 */
	public AdonisRulerComposite getRulerComp() {
		return rulerComp;
	}

	/**
	 * Change titre.
	 * 
	 * @param nouveauTitre the nouveau titre
	 */
	public void changeTitre(String nouveauTitre) {
		if (lblTitle != null) {
			lblTitle.setText(nouveauTitre);
		}
	}

	/**
	 * Creates the tool bar.
	 */
	public void createToolBar() {
		// Each call creates a new toolbar row under whatever is already in the grid.
		toolBar = new ToolBar(this, SWT.SHADOW_OUT | SWT.FLAT | SWT.RIGHT);
		toolBar.setFont(toolBarFont);
		toolBar.setBackground(backgroundColor);

		// Route-creation mode offers undo, redo, confirm, cancel and the zoom group.
		if (editorMode == EditorModeEnum.CREATION_CHEMINEMENT) {
			ToolItem tltmUndo = new ToolItem(toolBar, SWT.NONE);
			tltmUndo.setText("Undo");
			tltmUndo.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_UNDO"));
			tltmUndo.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					// editDomain is null until one of the viewer-creation methods runs, so
					// clicking before that does nothing rather than failing.
					if ((editDomain != null) && editDomain.getCommandStack().canUndo()) {
						editDomain.getCommandStack().undo();
					}
				}
			});

			ToolItem tltmRedo = new ToolItem(toolBar, SWT.NONE);
			tltmRedo.setText("Redo");
			tltmRedo.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_REDO"));
			tltmRedo.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					if ((editDomain != null) && editDomain.getCommandStack().canRedo()) {
						editDomain.getCommandStack().redo();
					}
				}
			});

			ToolItem tltmValider = new ToolItem(toolBar, SWT.NONE);
			tltmValider.setText("Valider");
			tltmValider.setImage(IconsRegistry.IMG_CONFIRM);
			tltmValider.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The result is discarded. The shell closes only when isCloseEditor then
					// reports true, and the cancel flag is cleared first so whoever reads it after
					// closing sees a confirmation.
					CheminementGraphFactory.getInstance().getObjetsOrdonnes();
					if (CheminementGraphFactory.getInstance().isCloseEditor()) {
						CheminementGraphFactory.getInstance().setCancel(false);
						GraphicalComposite.this.getShell().close();
					}
				}
			});

			ToolItem tltmAnnuler = new ToolItem(toolBar, SWT.NONE);
			tltmAnnuler.setText("Annuler");
			tltmAnnuler.setImage(IconsRegistry.IMG_CANCEL);
			tltmAnnuler.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Closing only happens after the user answers yes. The cancel flag is then set
					// to true, while a no answer leaves both the flag and the shell untouched.
					if (MessageDialog.openQuestion(
							GraphicalComposite.this.getShell(),
							"Création cheminement",
							"Etes-vous sûr de vouloir annuler la création graphique?")) {
						CheminementGraphFactory.getInstance().setCancel(true);
						GraphicalComposite.this.getShell().close();
					}
				}
			});

			ajouterActionZoom(toolBar);
		}

		// In platform editing both confirm and cancel just close the shell. A caller tells them
		// apart by attaching its own listener to cancel through setCancelListener.
		if (editorMode == EditorModeEnum.EDITION_PLATEFORME) {
			ToolItem tltmValider = new ToolItem(toolBar, SWT.NONE);
			tltmValider.setText("Valider");
			tltmValider.setImage(IconsRegistry.IMG_CONFIRM);
			tltmValider.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					GraphicalComposite.this.getShell().close();
				}
			});

			tltmAnnuler = new ToolItem(toolBar, SWT.NONE);
			tltmAnnuler.setText("Annuler");
			tltmAnnuler.setImage(IconsRegistry.IMG_CANCEL);
			tltmAnnuler.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					GraphicalComposite.this.getShell().close();
				}
			});
			ajouterActionZoom(toolBar);
		}

		// Field view mode has only two zoom buttons and keeps the zoom manager's own levels,
		// without installing the custom list used by ajouterActionZoom.
		if (editorMode == EditorModeEnum.VISUALISATION_TERRAIN) {
			// In field view mode the buttons call the zoom manager directly.
			ToolItem tltmZoomOut = new ToolItem(toolBar, SWT.NONE);
			tltmZoomOut.setImage(IconsRegistry.IMG_ZOOM_OUT);
			// The viewer must exist by the time the button is clicked, since the listener reads
			// viewer on each click.
			tltmZoomOut.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().zoomOut();
				}
			});

			ToolItem tltmZoomIn = new ToolItem(toolBar, SWT.NONE);
			tltmZoomIn.setImage(IconsRegistry.IMG_ZOOM_IN);
			tltmZoomIn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().zoomIn();
				}
			});
		}
	}

	/**
	 * Ajouter action zoom.
	 * 
	 * @param toolBar the tool bar
	 */
	private void ajouterActionZoom(ToolBar toolBar) {
		// Fits the whole diagram into the visible area through ZoomManager.FIT_ALL, passed as zoom
		// text.
		ToolItem tltmFit = new ToolItem(toolBar, SWT.NONE);
		tltmFit.setText("Ajuster à la fenêtre");

		/** the fit listener. */
		tltmFit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String zoomString = ZoomManager.FIT_ALL;
				((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().setZoomAsText(zoomString);
			}
		});

		ToolItem tltmZoomOut = new ToolItem(toolBar, SWT.NONE);
		Action zoomOut = new ZoomOutRetargetAction();
		// Only the icon is taken from the retarget action; the action itself is never registered
		// or run.
		tltmZoomOut.setImage(zoomOut.getImageDescriptor().createImage());
		// Both buttons install this list on each click before zooming, so a step moves to the
		// neighbouring entry; for example, from 1 zoom-in gives 1.5 and zoom-out gives 0.75.
		final double[] zoomLevels = new double[] { 0.05, 0.1, 0.25, 0.5, 0.75, 1, 1.5, 2, 2.5,
				3, 4, };
		tltmZoomOut.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().setZoomLevels(zoomLevels);
				((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().zoomOut();
			}
		});

		ToolItem tltmZoomIn = new ToolItem(toolBar, SWT.NONE);
		Action zoomIn = new ZoomInRetargetAction();
		tltmZoomIn.setImage(zoomIn.getImageDescriptor().createImage());
		tltmZoomIn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().setZoomLevels(zoomLevels);
				((AdonisRootEditPart) viewer.getRootEditPart()).getZoomManager().zoomIn();
			}
		});
	}

	/**
	 * Creates the ruler graphical viewer with palette.
	 */
	public void createRulerGraphicalViewerWithPalette() {
		// The edit domain must exist first, because the palette viewer and graphical viewer both
		// register with it.
		initEditDomain();

		final SashForm sashForm = new SashForm(this, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		createPaletteViewer(sashForm);
		createRulerGraphicalViewerDefault(sashForm);

		// Gives the palette one sixth of the width and the viewer five sixths.
		sashForm.setWeights(new int[] { 1, 5 });
	}

	/**
	 * Inits the edit domain.
	 */
	private void initEditDomain() {
		// The domain is created with no editor part.
		editDomain = new DefaultEditDomain(null);

		/** on positionne l'outil par défaut **/
		editDomain.setDefaultTool(new AdonisPaletteSelectionTool());
		// Activates the selection tool at once, so the viewer has an active tool before any
		// palette entry is chosen.
		editDomain.loadDefaultTool();

	}

	/**
	 * Creates the palette viewer.
	 * 
	 * @param parent the parent
	 */
	private void createPaletteViewer(Composite parent) {
		paletteViewer = new PaletteViewer();
		paletteViewer.createControl(parent);
		editDomain.setPaletteViewer(paletteViewer);
		// GEF 3.2 : la racine est donnée au viewer de palette (et son outil chargé) une fois ce viewer connu
		editDomain.setPaletteRoot(this.paletteRoot);
		// setPaletteRoot must have been called first. Only the last top-level entry is searched;
		// if it is a container, its first child labelled "Outil cheminement" becomes the active
		// tool when it is a ToolEntry, and the loop stops at that first match in either case.
		int nb = paletteRoot.getChildren().size();
		if (nb > 0) {
			PaletteEntry p = (PaletteEntry) paletteRoot.getChildren().get(nb - 1);
			if (p instanceof PaletteContainer) {
				PaletteContainer pContainer = (PaletteContainer) p;
				for (int i = 0; i < pContainer.getChildren().size(); i++) {
					PaletteEntry entry = (PaletteEntry) pContainer.getChildren().get(i);
					if ("Outil cheminement".equals(entry.getLabel())) {
						if (entry instanceof ToolEntry) {
							editDomain.getPaletteViewer().setActiveTool((ToolEntry) entry);
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Creates the ruler graphical viewer default.
	 * 
	 * @param parent the parent
	 */
	private void createRulerGraphicalViewerDefault(Composite parent) {
		// The ruler composite is the direct parent of the viewer's control and takes all remaining
		// grid space.
		rulerComp = new AdonisRulerComposite(parent, SWT.NONE);
		rulerComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		createGraphicalViewer(rulerComp);
		// The cast holds because createGraphicalViewer always builds a ScrollingGraphicalViewer.
		rulerComp.setGraphicalViewer((ScrollingGraphicalViewer) viewer);
	}

	/**
	 * Creates the ruler graphical viewer.
	 */
	public void createRulerGraphicalViewer() {
		// Same viewer without a palette, placed directly in this composite.
		initEditDomain();
		createRulerGraphicalViewerDefault(this);
	}

	/**
	 * Creates the graphical viewer.
	 * 
	 * @param parent the parent
	 */
	private void createGraphicalViewer(Composite parent) {
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(parent);
		// Registering with the domain gives the viewer the domain's active tool and command stack.
		editDomain.addViewer(viewer);
		// Uses editorMode and rootObjetMetier as set at this moment, so their setters must run
		// before viewer creation.
		GraphicalConfigurator.configureGraphicalViewer(viewer, editorMode, rootObjetMetier);
		// The keypad bindings in initializeGraphicalViewer read the zoom actions from this same
		// lazily built registry, so this call comes first.
		ZoomUtil.configureZoom(getActionRegistry(), viewer);

		// The plain mouse wheel, with no modifier key, zooms instead of scrolling.
		viewer.setProperty(MouseWheelHandler.KeyGenerator.getKey(SWT.NONE), MouseWheelZoomHandler.SINGLETON);

		initializeGraphicalViewer();
	}

	/**
	 * Initialize graphical viewer.
	 */
	public void initializeGraphicalViewer() {
		// The display properties are stored before setContents so the edit parts built from the
		// contents can read them.
		viewer.setProperty("indsToDisplay", objectsToDisplay);
		viewer.setProperty("layersToDisplay", layersToDisplay);
		// The device collection is passed on only in route-creation mode.
		if (editorMode == EditorModeEnum.CREATION_CHEMINEMENT) {
			viewer.setProperty("disposToDisplay", disposToDisplay);
		}
		// Public so that callers can refill the viewer after changing the display fields; each
		// call also replaces the key handler.
		viewer.setContents(rootObjetMetier);

		GraphicalViewerKeyHandler keyHandler = new GraphicalViewerKeyHandler(viewer);
		// Keypad plus and minus trigger the registry's zoom-in and zoom-out actions.
		keyHandler.put(KeyStroke.getPressed('+', SWT.KEYPAD_ADD, 0), getActionRegistry().getAction(GEFActionConstants.ZOOM_IN));
		keyHandler.put(KeyStroke.getPressed('-', SWT.KEYPAD_SUBTRACT, 0), getActionRegistry().getAction(GEFActionConstants.ZOOM_OUT));

		// key handler for delete
		if (editorMode != EditorModeEnum.VISUALISATION_TERRAIN) {
			// Delete runs on the domain's command stack against the viewer's current selection,
			// and it is forced enabled regardless of selection. It is not bound in field view
			// mode.
			keyHandler.put(KeyStroke.getPressed(SWT.DEL, 127, 0), new DeleteAction(null) {
				protected CommandStack getCommandStack() {
					return editDomain.getCommandStack();
				}

				protected List getSelectedObjects() {
					return viewer.getSelectedEditParts();
				}

				public boolean isEnabled() {
					return true;
				}
			});
		}
		viewer.setKeyHandler(keyHandler);
	}

	/**
	 * Gets the action registry.
	 * 
	 * @return the action registry
	 */
	protected ActionRegistry getActionRegistry() {
		// Created on first request, so every caller shares one registry.
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}

	/**
	 * Sets the editor mode.
	 * 
	 * @param mode the new editor mode
	 */
	public void setEditorMode(EditorModeEnum mode) {
		this.editorMode = mode;
	}

	/**
	 * Sets the palette root.
	 * 
	 * @param paletteRoot the new palette root
	 */
	public void setPaletteRoot(PaletteRoot paletteRoot) {
		this.paletteRoot = paletteRoot;
	}

	/**
	 * Gets the root.
	 * 
	 * @return the root
	 */
	public ObjetMetier getRootObjetMetier() {
		return rootObjetMetier;
	}

	/**
	 * Sets the root.
	 * 
	 * @param rootObjetMetier the new root
	 */
	public void setRootObjetMetier(ObjetMetier rootObjetMetier) {
		this.rootObjetMetier = rootObjetMetier;
	}

	/**
	 * Gets the inds to display.
	 * 
	 * @return the inds to display
	 */
	public Collection<ObjetMetier> getObjectsToDisplay() {
		return objectsToDisplay;
	}

	/**
	 * Sets the inds to display.
	 * 
	 * @param objectsToDisplay the new inds to display
	 */
	public void setObjectsToDisplay(Collection<ObjetMetier> objectsToDisplay) {
		this.objectsToDisplay = objectsToDisplay;
	}

	/**
	 * Sets the dispos to display.
	 * 
	 * @param disposToDisplay the new dispos to display
	 */
	public void setDisposToDisplay(Collection<ObjetMetier> disposToDisplay) {
		this.disposToDisplay = disposToDisplay;
	}

	/**
	 * Gets the root edit part.
	 * 
	 * @return the root edit part
	 */
	public ObjetMetierPart getRootObjetMetierPart() {
		// Valid only after a viewer exists and has contents; the cast expects the contents part to
		// be an ObjetMetierPart.
		return (ObjetMetierPart) viewer.getContents();
	}

	/**
	 * Sets the layers to display.
	 * 
	 * @param level the new layers to display
	 */
	public void setLayersToDisplay(TypeUniteParcours level) {
		// Layers are cumulative from the platform down to the given level; for example, BLOC
		// yields PLATEFORME, DISPOSITIF and BLOC. Any value not listed, including null, yields
		// PLATEFORME alone.
		this.layersToDisplay = new ArrayList<TypeUniteParcours>();
		layersToDisplay.add(TypeUniteParcours.PLATEFORME);

		if (level == TypeUniteParcours.DISPOSITIF) {
			layersToDisplay.add(TypeUniteParcours.DISPOSITIF);
		} else if (level == TypeUniteParcours.BLOC) {
			layersToDisplay.add(TypeUniteParcours.DISPOSITIF);
			layersToDisplay.add(TypeUniteParcours.BLOC);
		} else if (level == TypeUniteParcours.SOUS_BLOC) {
			layersToDisplay.add(TypeUniteParcours.DISPOSITIF);
			layersToDisplay.add(TypeUniteParcours.BLOC);
			layersToDisplay.add(TypeUniteParcours.SOUS_BLOC);
		} else if (level == TypeUniteParcours.PARCELLE) {
			layersToDisplay.add(TypeUniteParcours.DISPOSITIF);
			layersToDisplay.add(TypeUniteParcours.BLOC);
			layersToDisplay.add(TypeUniteParcours.SOUS_BLOC);
			layersToDisplay.add(TypeUniteParcours.PARCELLE);
		} else if (level == TypeUniteParcours.INDIVIDU) {
			layersToDisplay.add(TypeUniteParcours.DISPOSITIF);
			layersToDisplay.add(TypeUniteParcours.BLOC);
			layersToDisplay.add(TypeUniteParcours.SOUS_BLOC);
			layersToDisplay.add(TypeUniteParcours.PARCELLE);
			layersToDisplay.add(TypeUniteParcours.INDIVIDU);
		}

	}

	/**
	 * Gets the graphical viewer.
	 * 
	 * @return the graphical viewer
	 */
	public GraphicalViewer getGraphicalViewer() {
		return viewer;
	}

	/**
	 * Requires createToolBar to have run in EDITION_PLATEFORME mode, since only that branch fills
	 * tltmAnnuler.
	 */
	public void setCancelListener(SelectionListener listener) {
		this.tltmAnnuler.addSelectionListener(listener);
	}
}
