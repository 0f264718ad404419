/*
 * Abstract GEF node edit part that draws one business object of the experimental plan and lets the
 * user act on it. It installs edit policies based on the viewer's "editorMode" property. It
 * derives visibility, label, texture, background colour and tooltip from the model's type and from
 * viewer properties such as "graphicalProperties", "layersToDisplay", the per-type "*ToDisplay"
 * filters and "saisie". It keeps its own source and target connection lists, which GEF reads back
 * through getModelSourceConnections and getModelTargetConnections. An EMF adapter is attached to
 * the model in activate and removed in deactivate, and it forwards every notification to the
 * subclass's propertyChanged.
 */
package fr.lanvatia.adonis.editeurgraphique.part;

import fr.lanvatia.adonis.core.rcp.AdonisPropertySourceProvider;
import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.AppConnectionPolicy;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.AdonisNonResizablePolicy;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.DeletePolicies;
import fr.lanvatia.adonis.editeurgraphique.editpolicies.ObjEditLayoutPolicy;
import fr.lanvatia.adonis.editeurgraphique.figure.FeuilleFigure;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Edit Part abstrait correspondant aux éléments du plan expérimental.
 */
public abstract class ObjetMetierPart extends AbstractGraphicalEditPart implements NodeEditPart {

	/**
	 * Static, so a single value is shared by every instance of every subclass; this class only
	 * stores it through the two static accessors and never reads it itself.
	 */
	private static boolean waitForRefresh = false;

	/** Connection Anchor for generating connections */
	protected ConnectionAnchor anchor;
	/** List of all connections that have this model element as a source. */
	private final List<Connection> sourceConnections = new ArrayList<Connection>();
	/** list of all connections that have this model element as a target. */
	private final List<Connection> targetConnections = new ArrayList<Connection>();

	/** Image qui définit la texture */
	private Image currentImage;
	/** Indicateur pour savoir si on doit griser l'élément ou pas */
	private boolean disablePart = false;

	public boolean isDisablePart() {
		return disablePart;
	}

	/**
	 * Repaints only when the value really changes, so calling it again with the same value does
	 * nothing; while the flag is true getColor returns light grey.
	 */
	public void setDisablePart(boolean disablePart) {
		if (disablePart != this.disablePart) {
			this.disablePart = disablePart;
			refreshVisuals();
		}

	}

	public static boolean waitForRefresh() {
		return waitForRefresh;
	}

	public static void setWaitForRefresh(boolean waitForRefresh) {
		ObjetMetierPart.waitForRefresh = waitForRefresh;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createEditPolicies()
	 */
	@Override
	protected void createEditPolicies() {
		// retour visuel de la sélection
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new AdonisNonResizablePolicy());
		// Layout des objets dans la feuille
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ObjEditLayoutPolicy());
		// suppression des objets
		if (getViewer().getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
			// Deletion is offered only in platform-edition mode; the == test works because the
			// property holds the enum constant itself.
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new DeletePolicies(null));
		}
		// édition des liens entre objets
		if (getViewer().getProperty("editorMode") == EditorModeEnum.CREATION_CHEMINEMENT) {
			// Checked independently of the delete branch, so a mode matching neither test gets
			// only the selection and layout policies.
			installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new AppConnectionPolicy());
		}
	}

	/**
	 * Applies two filters in order, the per-type whitelist and then the layer list; the first
	 * filter that fails hides the figure and returns, and passing both (or having neither) shows
	 * it.
	 */
	protected void setVisibility(Figure figure) {
		ObjetMetier objMetier = (ObjetMetier) getModel();
		// la propriété indsToDisplay, pusToDisplay...etc permettent de faire un filtre pour ne pas tout afficher
		Object objects = null;
		// Only these five types are looked up; any other model (platform, zone, text) keeps
		// objects at null and is judged by the layer filter alone.
		if (objMetier instanceof Individu) {
			objects = getViewer().getProperty("indsToDisplay");
		} else if (objMetier instanceof ParcelleUnitaire) {
			objects = getViewer().getProperty("pusToDisplay");
		} else if (objMetier instanceof SousBloc) {
			objects = getViewer().getProperty("ssblocsToDisplay");
		} else if (objMetier instanceof Bloc) {
			objects = getViewer().getProperty("blocsToDisplay");
		} else if (objMetier instanceof Dispositif) {
			objects = getViewer().getProperty("disposToDisplay");
		}

		// si l'objet n'est pas dans la liste des objets à filtrer on ne l'affiche pas
		if (null != objects) {
			@SuppressWarnings("unchecked")
			Collection<ObjetMetier> objectsToDisplay = (Collection<ObjetMetier>) objects;
			if (!objectsToDisplay.contains(objMetier)) {
				figure.setVisible(false);
				return;
			}

		}

		// layersToDisplay permettent de filtrer par rapport aux types de parcours
		Object layers = getViewer().getProperty("layersToDisplay");
		if (layers != null) {
			@SuppressWarnings("unchecked")
			List<TypeUniteParcours> layersToDisplay = (List<TypeUniteParcours>) layers;

			// si l'objet n'est pas dans le bon layoutDeParcours alors on ne l'affiche pas
			TypeUniteParcours unite = DispositifUtil.getTypeUniteParcours(objMetier);
			// Objects for which DispositifUtil returns no unit type pass this filter whatever
			// layers are selected.
			if (null != unite && !layersToDisplay.contains(unite)) {
				figure.setVisible(false);
				return;
			}
		}

		// Needed so that an object hidden by an earlier call reappears once the filters no longer
		// exclude it.
		figure.setVisible(true);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.GraphicalEditPart#refreshVisuals()
	 */
	@Override
	public void refreshVisuals() {
		super.refreshVisuals();
	}

	/**
	 * Returns the source connections for the model.
	 * 
	 * @return liste des connexions
	 */
	@Override
	public List<Connection> getModelSourceConnections() {
		// The list itself is returned, so addConnection and removeConnection change what GEF sees
		// on the next refresh.
		return sourceConnections;
	}

	/**
	 * Returns the target connections for the model.
	 * 
	 * @return liste des connexions
	 */
	@Override
	public List<Connection> getModelTargetConnections() {
		return targetConnections;
	}

	/**
	 * lazy initialisation of the anchor
	 * 
	 * @return ConnectionAnchor
	 */
	protected ConnectionAnchor getConnectionAnchor() {
		// Built once from the figure present at first use; all four anchor getters share it, so
		// connections attach to the figure's box both as source and as target.
		if (anchor == null) {
			anchor = new ChopboxAnchor(getFigure());
		}
		return anchor;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return getConnectionAnchor();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getSourceConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return getConnectionAnchor();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.ConnectionEditPart)
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return getConnectionAnchor();
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.NodeEditPart#getTargetConnectionAnchor(org.eclipse.gef.Request)
	 */
	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return getConnectionAnchor();
	}

	/**
	 * Adds a connection to this node.
	 * 
	 * @param conn
	 *            connexion a examiner
	 */
	public void addConnection(Connection conn) {
		// Rejects null and loops where source and target are the same; a connection already in the
		// list is not added twice.
		if ((conn == null) || (conn.getSource() == conn.getTarget())) {
			throw new IllegalArgumentException();
		}

		// Source is tested first; a connection that neither starts nor ends at this part is
		// silently ignored.
		if (conn.getSource() == this) {
			if (!sourceConnections.contains(conn)) {
				sourceConnections.add(conn);
				refreshSourceConnections();
			}
		} else if (conn.getTarget() == this) {
			if (!targetConnections.contains(conn)) {
				targetConnections.add(conn);
				refreshTargetConnections();
			}
		}
	}

	/**
	 * Removes a connection from this node.
	 * 
	 * @param conn
	 *            connexion à retirer
	 */
	public void removeConnection(Connection conn) {
		// The refresh runs even if the connection was not in the list; a connection unrelated to
		// this part changes nothing.
		if (conn == null) {
			throw new IllegalArgumentException();
		}
		if (conn.getSource() == this) {
			sourceConnections.remove(conn);
			refreshSourceConnections();

		} else if (conn.getTarget() == this) {
			targetConnections.remove(conn);
			this.refreshTargetConnections();

		}
	}

	@Override
	public Object getAdapter(Class key) {
		// The properties view gets its property source from the shared provider, and asking for
		// ObjetMetier.class yields the raw model.
		if (key == IPropertySource.class) {
			return AdonisPropertySourceProvider.getInstance().getPropertySource(getModel());
		} else if (key == ObjetMetier.class) {
			return getModel();
		}
		return super.getAdapter(key);
	}

	// ------------------------------------
	// méthodes pour faciliter le traitement
	// -----------------------------------

	/**
	 * Get the children by recursive descent.
	 * 
	 * @return the leaf parts below this part
	 */
	protected List<FeuillePart> getChildrenRec() {
		// FeuillePart children are collected directly and NodePart children are descended into;
		// any other child part and its subtree is skipped. Example: a part with one NodePart
		// holding two FeuillePart children returns those two leaves.
		List<FeuillePart> result = new ArrayList<FeuillePart>();
		for (Object child : this.getChildren()) {
			if (child instanceof FeuillePart) {
				result.add((FeuillePart) child);
			} else if (child instanceof NodePart) {
				result.addAll(((NodePart) child).getChildrenRec());
			}
		}
		return result;
	}

	@Override
	public void showTargetFeedback(Request request) {

		// Guards against calls on a part that is detached from its parent, root or viewer.
		if (getParent() == null || getRoot() == null || getViewer() == null) {
			return;
		}

		GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");
		// When tooltips are off or no properties are set, super.showTargetFeedback is not called
		// either, so no feedback is shown at all.
		if (properties != null && properties.isTooltipsActive()) {

			super.showTargetFeedback(request);

			// The tooltip Label is created on first hover and reused afterwards, with only its
			// text replaced.
			Label tooltip = (Label) getFigure().getToolTip();

			if (tooltip == null) {
				tooltip = new Label();
				getFigure().setToolTip(tooltip);
			}

			ObjetMetier model = (ObjetMetier) getModel();
			StringBuffer strBuffer = new StringBuffer();
			// The text is the model's simple class name, a space and then type-specific text; a
			// type matching none of the branches gets only the name and the trailing space.
			strBuffer.append(model.getClass().getSimpleName());
			strBuffer.append(" ");
			if (model instanceof Plateforme) {
				strBuffer.append(properties.getPlateformeLabel((Plateforme) model));
			} else if (model instanceof Dispositif) {
				strBuffer.append(properties.getDispositifTooltip((Dispositif) model));
			} else if (model instanceof Bloc) {
				strBuffer.append(properties.getBlocTooltip((Bloc) model));
			} else if (model instanceof SousBloc) {
				strBuffer.append(properties.getSousBlocTooltip((SousBloc) model));
			} else if (model instanceof ParcelleUnitaire) {
				strBuffer.append(properties.getParcelleTooltip((ParcelleUnitaire) model));
			} else if (model instanceof Individu) {
				strBuffer.append(properties.getIndividuTooltip((Individu) model));
			} else if (model instanceof ZheAvecEpaisseur) {
				strBuffer.append(properties.getZheLabel((ZheAvecEpaisseur) model));
			}
			tooltip.setText(strBuffer.toString());

		}

	}

	/**
	 * Get the list of children.
	 */
	@Override
	public List getModelChildren() {
		// A new list is built on every call. A Bloc lists its sub-blocks before its plots, and a
		// Plateforme lists devices, then text zones, then the north arrow if present.
		ObjetMetier model = (ObjetMetier) getModel();
		List<Object> children = new ArrayList<Object>();
		if (model instanceof PuIndividuel) {
			children.addAll(((PuIndividuel) model).getIndividus());
		} else if (model instanceof SousBloc) {
			children.addAll(((SousBloc) model).getParcellesUnitaire());
		} else if (model instanceof Bloc) {
			children.addAll(((Bloc) model).getSousBlocs());
			children.addAll(((Bloc) model).getParcellesUnitaire());
		} else if (model instanceof Dispositif) {
			children.addAll(((Dispositif) model).getBlocs());
		} else if (model instanceof Plateforme) {
			children.addAll(((Plateforme) model).getDispositifs());
			children.addAll(((Plateforme) model).getZonesDeTexte());
			if (((Plateforme) model).getFlecheNord() != null) {
				children.add(((Plateforme) model).getFlecheNord());
			}
		}
		// A separate if rather than else: any UniteDeParcours also gets its zones with thickness
		// appended after its type-specific children.
		if (model instanceof UniteDeParcours) {
			children.addAll(((UniteDeParcours) model).getZheAvecEpaisseurs());
		}
		return children;
	}

	/**
	 * Get label according to model and layer.
	 * 
	 * @return the label, or an empty string
	 */
	public String getLabel() {
		// The viewer must carry a "graphicalProperties" value here, because it is dereferenced
		// without a null test.
		ObjetMetier model = (ObjetMetier) getModel();

		GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");

		if (model instanceof ZheAvecEpaisseur) {
			return properties.getZheLabel((ZheAvecEpaisseur) model);
		} else {
			Object layers = getViewer().getProperty("layersToDisplay");
			if (null != layers) {
				@SuppressWarnings("unchecked")
				List<TypeUniteParcours> layersToDisplay = (List<TypeUniteParcours>) layers;
				// Only the first layer found in the order INDIVIDU, PARCELLE, SOUS_BLOC, BLOC,
				// DISPOSITIF counts. Example: layers [BLOC, PARCELLE] take the PARCELLE branch, so
				// a Bloc part gets "" even though BLOC is shown.
				if (layersToDisplay.contains(TypeUniteParcours.INDIVIDU)) {
					if (model instanceof Individu) {
						return properties.getIndividuLabel((Individu) model);
					} else if (model instanceof PuSurfacique) {
						return properties.getParcelleLabel((ParcelleUnitaire) model);
					}
				} else if (layersToDisplay.contains(TypeUniteParcours.PARCELLE)) {
					if (model instanceof ParcelleUnitaire) {
						return properties.getParcelleLabel((ParcelleUnitaire) model);
					}
				} else if (layersToDisplay.contains(TypeUniteParcours.SOUS_BLOC)) {
					if (model instanceof SousBloc) {
						return properties.getSousBlocLabel((SousBloc) model);
					}
				} else if (layersToDisplay.contains(TypeUniteParcours.BLOC)) {
					if (model instanceof Bloc) {
						return properties.getBlocLabel((Bloc) model);
					}
				} else if (layersToDisplay.contains(TypeUniteParcours.DISPOSITIF)) {
					if (model instanceof Dispositif) {
						return properties.getDispositifLabel((Dispositif) model);
					}
				}
			} else {
				// Without a layer filter, only individuals and surface plots receive a label.
				if (model instanceof Individu) {
					return properties.getIndividuLabel((Individu) model);
				} else if (model instanceof PuSurfacique) {
					return properties.getParcelleLabel((ParcelleUnitaire) model);
				}
			}
		}
		return "";
	}

	/**
	 * Get the texture according to model element. An image set through setImage takes precedence.
	 * 
	 * @return the texture, or null
	 */
	public Image getTexture() {
		Image t = null;
		// An image set through setImage wins, and the model is not consulted at all.
		if (null != currentImage) {
			return currentImage;
		}
		ObjetMetier model = (ObjetMetier) getModel();

		GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");

		if (model instanceof Plateforme) {
			t = properties.getPlateformeTexture((Plateforme) model);
		} else if (model instanceof Dispositif) {
			t = properties.getDispositifTexture((Dispositif) model);
		} else if (model instanceof Bloc) {
			t = properties.getBlocTexture((Bloc) model);
		} else if (model instanceof SousBloc) {
			t = properties.getSousBlocTexture((SousBloc) model);
		} else if (model instanceof ParcelleUnitaire) {
			t = properties.getParcelleTexture((ParcelleUnitaire) model);
		} else if (model instanceof Individu) {
			t = properties.getIndividuTexture((Individu) model);
		} else if (model instanceof ZheAvecEpaisseur) {
			ZheAvecEpaisseur zhe = (ZheAvecEpaisseur) model;
			// The zone's own texture is used first, then its nature's texture; with neither, the
			// result stays null.
			if (null != zhe.getTexture()) {
				t = ColorUtil.getTexture(zhe.getTexture());
			} else if (null != zhe.getNatureZhe() && null != zhe.getNatureZhe().getTexture()) {
				t = ColorUtil.getTexture(zhe.getNatureZhe().getTexture());
			}
		}

		return t;
	}

	/**
	 * Get the color according to model element. Em Plus retourne une autre couleur si l'objet métier courant n'a pas de
	 * mesure variable.
	 * 
	 * @return the background color
	 */
	public Color getColor() {
		// Starts from white, and a disabled part turns light grey. Otherwise the colour comes from
		// the properties, and when a saisie is present it stays only if some measured object lies
		// under this model.
		Color c = ColorConstants.white;
		if (!disablePart) {
			ObjetMetier model = (ObjetMetier) getModel();

			try {
				// Any exception inside the try leaves c at the last value reached: white if the
				// properties are missing, or the background colour if a later step fails.
				GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");

				c = properties.getObjetMetierBackgroundColor(model);

				Saisie saisie = (Saisie) getViewer().getProperty("saisie");
				// Caches objects already tested and found to lie outside this model. Example:
				// three sessions measuring the same individual trigger only one getParent call for
				// it.
				Set<ObjetMetier> objetsDejaTraites = new HashSet<ObjetMetier>();
				// ne pas griser le background si c'est une zone hors expérimentation
				if (null != saisie && !(model instanceof ZoneHorsExperimentation)) {
					for (Session session : saisie.getSessions()) {
						for (MesureVariable mv : session.getMesureVariables()) {
							if (!objetsDejaTraites.contains(mv.getObjetMetier())) {
								// Compares by identity the ancestor of the model's own class; the
								// first match returns the normal background without scanning the
								// rest.
								if (DispositifUtil.getParent(mv.getObjetMetier(), model.getClass()) == model) {
									return c;
								} else {
									objetsDejaTraites.add(mv.getObjetMetier());
								}
							}
						}
					}
					// gris car l'objet metier n'a pas de MV associee
					c = ColorConstants.lightGray;
				}
			} catch (Exception e) {
				// problème dans le getColor : on garde la couleur déjà obtenue
			}
		} else {
			c = ColorConstants.lightGray;
		}
		return c;
	}

	protected int getFacteurFont() {
		GraphicalProperties properties = (GraphicalProperties) getViewer().getProperty("graphicalProperties");
		return properties.getFacteurFont();
	}

	/*
	 * Commodity method.
	 */
	public static int getShrinkValue(ObjetMetier model) {
		// The value grows with nesting depth: 2 for a device, 6 for a block, 8 for a sub-block, 10
		// for a plot, and 12 for individuals and zones. Platforms and unmatched types get 0, and
		// the first matching instanceof wins.
		int shrinkValue = 0;
		if (model instanceof ZheAvecEpaisseur) {
			shrinkValue = 12;
		} else if (model instanceof Individu) {
			shrinkValue = 12;
		} else if (model instanceof ParcelleUnitaire) {
			shrinkValue = 10;
		} else if (model instanceof SousBloc) {
			shrinkValue = 8;
		} else if (model instanceof Bloc) {
			shrinkValue = 6;
		} else if (model instanceof Dispositif) {
			shrinkValue = 2;
		} else if (model instanceof Plateforme) {
			shrinkValue = 0;
		}
		return shrinkValue;
	}

	/**
	 * Model callbacks.
	 */
	protected abstract void propertyChanged(Notification evt);

	/**
	 * One adapter instance per part, so the remove in deactivate finds exactly the object that
	 * activate added.
	 */
	protected AdapterImpl adapter = new AdapterImpl() {
		@Override
		public void notifyChanged(Notification notification) {
			propertyChanged(notification);
		}
	};

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	@Override
	public void activate() {
		// The listener is added after super.activate, and deactivate removes it before
		// super.deactivate, so the two happen in mirrored order.
		super.activate();
		ObjetMetier og = (ObjetMetier) getModel();
		if (og != null) {
			og.eAdapters().add(adapter);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	@Override
	public void deactivate() {
		ObjetMetier og = (ObjetMetier) getModel();
		if (og != null) {
			og.eAdapters().remove(adapter);
		}
		super.deactivate();
	}

	/**
	 * Set the current image.
	 * 
	 * @param image
	 *            nouvelle image
	 */
	public void setImage(Image image) {
		// The image is stored so that getTexture returns it later, and passing null brings back
		// the model-derived texture. Only a FeuilleFigure is given the image directly, but a
		// repaint is requested in every case.
		currentImage = image;
		if (getFigure() instanceof FeuilleFigure) {
			((FeuilleFigure) getFigure()).setImage(currentImage);
		}
		getFigure().repaint();
	}

	/**
	 * Set the label.
	 * 
	 * @param label
	 *            nouveau libellé
	 */
	public void setLabel(String label) {
		// Unlike setImage, the label is not stored on the part; a figure that is not a
		// FeuilleFigure is only repainted.
		if (getFigure() instanceof FeuilleFigure) {
			((FeuilleFigure) getFigure()).setLabel(label);
		}
		getFigure().repaint();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getDragTracker(org.eclipse.gef.Request)
	 */
	@Override
	public DragTracker getDragTracker(Request request) {
		// The shift flag is reset on the viewer each time a drag starts, before the tracker is
		// built.
		getViewer().setProperty("shiftPressed", false);
		return new ObjetMetierDragTracker(this);
	}

	// on supprime toutes les connexions de cet élément et de ses fils
	public void removeAllConnections() {
		// Clears this part's lists without calling refreshSourceConnections or
		// refreshTargetConnections, then recurses into every ObjetMetierPart child.
		sourceConnections.clear();
		targetConnections.clear();
		for (Object fils : getChildren()) {
			// RAZ de tous les fils
			if (fils instanceof ObjetMetierPart) {
				((ObjetMetierPart) fils).removeAllConnections();
			}
		}
	}

}
