package fr.lanvatia.adonis.tabletpc.editeur.editors.pages;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;

import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Page onglet contenant un GraphicalComposite.
 */
public class GraphiquePage extends FormPage {
	// Connexion graphique utilisée pour indiquer le chemin parcouru par l'utilisateur
	private Connection connexion;
	private ObjetMetierPart objPartImgPositionCourante;
	private GraphicalCompositeTerrain comp;
	/**
	 * Set once the out-of-path greying has been computed, so the tree is walked only on the first
	 * activation of the page.
	 */
	private boolean objetsDansCheminementCalculeDone = false;
	private final AdonisUmpcMode modeUmpc;
	private SaisieFormEditor saisieEditor = null;

	public GraphiquePage(FormEditor editor, String id, String title, AdonisUmpcMode modeUmpc) {
		super(editor, id, title);
		this.saisieEditor = (SaisieFormEditor) editor;
		this.modeUmpc = modeUmpc;
		if (modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE) {
			objetsDansCheminementCalculeDone = false;
		}
	}

	public void enableAccessSaisie() {
		// comp exists only after createFormContent, so calls made before the page is built are
		// ignored.
		if (comp != null) {
			comp.enableAccessSaisie();
		}
	}

	public void disableAccessSaisie() {
		if (comp != null) {
			comp.disableAccessSaisie();
		}
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();

		Composite body = form.getBody();
		toolkit.paintBordersFor(body);

		FillLayout fillLayout = new FillLayout(SWT.VERTICAL);
		body.setLayout(fillLayout);

		comp = new GraphicalCompositeTerrain(body, null, saisieEditor);

		// Mode
		comp.setEditorMode(EditorModeEnum.VISUALISATION_TERRAIN);
		// Composants graphiques
		comp.createToolBar();

		// Root obj metier
		comp.setRootObjetMetier(SaisieManager.getInstance().getCurrentProjetDeSaisie().getPlateforme());

		comp.createRulerGraphicalViewer();
	}

	/**
	 * Evenement sur rentre sur la page graphique
	 */
	@Override
	public void setActive(boolean active) {
		if (active) {
			if (!objetsDansCheminementCalculeDone) {
				objetsDansCheminementCalculeDone = true;
				// A null or empty path for the current user leaves every part enabled.
				if (CheminementService.getInstance().getCheminementForCurrentUser() != null) {
					if (!CheminementService.getInstance().getCheminementForCurrentUser().isEmpty()) {
						affichePasDansCheminement(comp.getRootObjetMetierPart());
					}
				}
			}
			ObjetMetier objCourant = SaisieManager.getInstance().getObjetMetierCurrent();
			// objet précédent : dernier individu ou PU surfacique, à défaut dernier objet métier
			ObjetMetier objPrecedent = SaisieManager.getInstance().getLastIndividuPuSurfacique();
			// The previous position prefers the last Individu or PuSurfacique and falls back to
			// the last business object.
			if (objPrecedent == null) {
				objPrecedent = SaisieManager.getInstance().getLastObjetMetier();
			}
			if (modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE) {
				if (objPrecedent != null) {
					// In identity-entry mode, a current object that has children is a container,
					// so the marker is placed on the previous object instead; objCourant must not
					// be null here.
					if (objCourant.eContents().size() > 0) {
						objCourant = objPrecedent;
					}
				}
				afficheImgPositionCourante(objCourant);
			} else {
				afficheImgPositionCourante(objCourant);
				afficheConnexionChemin(objPrecedent, objCourant);
			}
			// Runs on every activation so parts visited since the last visit get their X label.
			afficheDejaParcouru(comp.getRootObjetMetierPart());
		}
		// The parent activation is called last, after the view has been updated.
		super.setActive(active);
	}

	/**
	 * Positionne le flag "disablePart" à vrai sur les parties qui ne sont PAS
	 * dans le cheminement de  parcours de saisie
	 * 
	 * @param objetMetierPart l'objet métier part racine de l'arbre 
	 * @return boolean true si l'arbre contient un élement du cheminement, faux sinon
	 */
	private boolean affichePasDansCheminement(ObjetMetierPart objetMetierPart) {
		boolean estDansChemin = false;
		if (objetMetierPart != null) {
			List<ObjetMetier> objetsDansChemin = CheminementService.getInstance().getCheminementForCurrentUser();
			Object model = (objetMetierPart).getModel();
			// A part with children counts as in the path when any descendant is; only leaves are
			// checked against the path list, so containers themselves never have to appear in it.
			if (!objetMetierPart.getChildren().isEmpty()) {
				for (Object child : objetMetierPart.getChildren()) {
					if (child instanceof ObjetMetierPart) {
						if (affichePasDansCheminement((ObjetMetierPart) child)) {
							estDansChemin = true;
						}
					}
				}
			} else {
				estDansChemin = objetsDansChemin.contains(model);
			}
			// Out-of-experiment zones are never greyed, whatever their path status.
			if (model instanceof ZoneHorsExperimentation) {
				(objetMetierPart).setDisablePart(false);
			} else {
				(objetMetierPart).setDisablePart(!estDansChemin);
			}
		}
		return estDansChemin;
	}

	/**
	 * Met à jour la propriété "label" de chaque ObjetMetierPart pour afficher un X si l'objet a déjà été parcouru.
	 * 
	 * @param objetMetierPart l'objet métier part racine de l'arbre
	 */
	private void afficheDejaParcouru(ObjetMetierPart objetMetierPart) {
		if (objetMetierPart != null) {
			Object model = (objetMetierPart).getModel();
			if (!objetMetierPart.getChildren().isEmpty()) {
				for (Object child : objetMetierPart.getChildren()) {
					if (child instanceof ObjetMetierPart) {
						afficheDejaParcouru((ObjetMetierPart) child);
					}
				}
				return;

			} else if (model instanceof ObjetMetier) {
				if (SaisieManager.getInstance().objetDejaParcouru((ObjetMetier) model)) {
					// Labels M and T are kept and never replaced by X.
					if (!objetMetierPart.getLabel().equals("M") && !objetMetierPart.getLabel().equals("T")) {
						objetMetierPart.setLabel("X");
						System.out.println("X devrait être affiché");
					}
					Date dateFound = null;
					if (model instanceof Individu) {
						dateFound = ((Individu) model).getDateApparition();
						if (dateFound == null) {
							dateFound = ((Individu) model).getDateDisparition();
						}
					} else if (model instanceof PuSurfacique) {
						dateFound = ((PuSurfacique) model).getDateApparition();
						if (dateFound == null) {
							dateFound = ((PuSurfacique) model).getDateDisparition();
						}
					}
					// Only a PuSurfacique with an appearance or disappearance date is redrawn; the
					// date found for an Individu changes nothing.
					if (dateFound != null && model instanceof PuSurfacique) {
						objetMetierPart.refreshVisuals();
					}
				}

			}
		}
	}

	/**
	 * Met à jour la connexion entre la derniere position courante et la nouvelle position courante.
	 * Le tracé est uniquement affiché à partir du parcellaire et donc sur les ParcelleUnitaire et les Individu  
	 *
	 * Si on se trouve en mode AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE, on n'affiche pas 
	 * de connexion parcourue
	 *
	 * @param indPrecedent : objet metier pour l'ancienne position 
	 * @param objCourant : objet metier pour la nouvelle position
	 */
	private void afficheConnexionChemin(ObjetMetier indPrecedent, ObjetMetier objCourant) {
		if (modeUmpc == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE) {
			return;
		}
		try {
			ObjetMetierPart root = comp.getRootObjetMetierPart();
			// on supprime le chemin précedémment dessiné
			if (connexion != null) {
				connexion.disconnect();
			}

			// affiche le nouveau chemin parcouru
			if ((objCourant instanceof Individu || objCourant instanceof ParcelleUnitaire)) {
				// No line is drawn when there is no previous object or it equals the current one;
				// the old line has already been disconnected above, so the view then shows none.
				if (indPrecedent != null && indPrecedent != objCourant) {
					ObjetMetierPart partPrecedent = (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(root, indPrecedent);
					ObjetMetierPart partCourant = (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(root, objCourant);
					// parcoursEditParts may return null when an object has no part in the view;
					// any resulting error is logged and leaves no connection drawn.
					connexion = new Connection(partPrecedent, partCourant, 1);
					connexion.connect();
				}
			}
		} catch (Exception e) {
			EditeurActivator.getLogger().logError(e);
		}
	}

	/**
	 * Changement de l'image indiquant la position dans la vue graphique.
	 * 
	 * @param indCurrent l'objet métier courant à afficher
	 */
	private void afficheImgPositionCourante(ObjetMetier indCurrent) {
		try {
			// The previous marker is cleared only while its part is still attached to a parent.
			if (objPartImgPositionCourante != null && objPartImgPositionCourante.getParent() != null) { // enlève l'ancienne
																										// image si existante
				objPartImgPositionCourante.setImage(null);
				objPartImgPositionCourante.refreshVisuals();
			}
			objPartImgPositionCourante = (ObjetMetierPart) ObjectSelectionUtil.parcoursEditParts(comp.getRootObjetMetierPart(),
				indCurrent);
			if (objPartImgPositionCourante != null) {
				objPartImgPositionCourante.setImage(IconsRegistry.IMG_POSITION_COURANTE);
				// remet le focus positionnement
				comp.getGraphicalViewer().select(objPartImgPositionCourante);
				// remet le focus de visualisation
				comp.getGraphicalViewer().reveal(objPartImgPositionCourante);
				// ajout de l'image indiquant la position courant dans la vue graphique
				objPartImgPositionCourante.refreshVisuals();
			}
		} catch (Exception e) {
			EditeurActivator.getLogger().logError(e);
		}
	}
}
