/*
 * Moves each selected business-object part to index 0 of its parent's child list, which is how
 * this editor sends objects to the graphical background. calculateEnabled rebuilds the shared
 * selection field from the viewer's selected parts. It enables the action only once the lock on
 * the editor's root object is granted. run reads that same field, so it relies on enablement
 * having been computed for the current selection. All list moves happen in one RecordingCommand on
 * the editing domain's command stack. Afterwards the moved parts, their parents, their siblings
 * and the diagram contents are refreshed.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.ui.actions.DirectEditAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 
 * {@link Action} permettant de mettre un objet metier à l'arriere plan Graphique
 */
public class ArrierePlanAction extends DirectEditAction {

	/**
	 * Identifiant du type {@link ArrierePlanAction}
	 */
	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.actions.ArrierePlanAction";

	/**
	 * Dao pour accèder au site
	 */
	private final SiteDAO siteDao;

	/**
	 * {@link ObjetMetier} courrant de l'eéditeur
	 */
	private final ObjetMetier rootObjectMetier;

	/**
	 * selection
	 */
	private final List<ObjetMetierPart> selection = new ArrayList<ObjetMetierPart>();

	/**
	 * 
	 * Constructeur
	 * @param part part
	 * @param rootObjectMetier rootObjectMetier
	 */
	public ArrierePlanAction(IWorkbenchPart part, ObjetMetier rootObjectMetier) {
		super(part);
		this.rootObjectMetier = rootObjectMetier;
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
		setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_ARRIEREPLAN));
		setText("Mettre à l'arrière plan");
	}

	@Override
	protected boolean calculateEnabled() {
		// The field is reused between calls, so it is emptied first; otherwise parts from an
		// earlier selection would still be moved by run.
		selection.clear();
		// on récupère les objets sélectionnés
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		@SuppressWarnings("unchecked")
		List<EditPart> list = editor.getGraphicalViewer().getSelectedEditParts();
		if (list == null) {
			return false;
		}
		for (Object o : list) {
			// on garde que les ObjetMetierPart valides
			if (o instanceof ObjetMetierPart && ((ObjetMetierPart) o).getParent()!=null) {
				selection.add((ObjetMetierPart) o);
			}
		}
		// Checked before the lock so that an empty selection never triggers a lock request.
		if (selection.isEmpty()) {
			return false;
		}

		// on demande la verrou pour pouvoir effectuer l'action
		final Shell shell = Display.getCurrent().getActiveShell();
		// Enablement depends on obtaining the lock on the editor's root object, not on the
		// selected objects themselves.
		if (!siteDao.getVerrouManager().verrouilleRessourceAssociee(shell, rootObjectMetier, false)) {
			return false;
		}
		return true;
	}

	@Override
	public void run() {
		TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// on execute la commande
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {

				// Each object is moved to index 0 in selection order, so the last one processed
				// ends up first: moving A then B within [X, A, B] gives [A, X, B], then [B, A, X].
				for (ObjetMetierPart select : selection) {
					// on recupere l'objet metier a partir du modele
					final ObjetMetier selectObjetMetier = (ObjetMetier) select.getModel();
					// on recupere le parent
					final ObjetMetier parentObjetMetier = (ObjetMetier) selectObjetMetier.eContainer();
					// The parent's type chooses the containment list, and the child is cast to
					// that list's element type. A parent of any other type leaves the order
					// unchanged.
					if(parentObjetMetier instanceof PuIndividuel){
						ECollections.move(((PuIndividuel)parentObjetMetier).getIndividus(), 0, (Individu)selectObjetMetier);
					}else if(parentObjetMetier instanceof AbstractBloc){
						if(selectObjetMetier instanceof ParcelleUnitaire){
							ECollections.move(((AbstractBloc)parentObjetMetier).getParcellesUnitaire(), 0, (ParcelleUnitaire)selectObjetMetier);
						}else if(selectObjetMetier instanceof SousBloc){
							// Sub-blocks are reordered through a cast of the parent to Bloc, while
							// unit plots use the AbstractBloc list.
							ECollections.move(((Bloc)parentObjetMetier).getSousBlocs(), 0, (SousBloc)selectObjetMetier);
						}
					}else if(parentObjetMetier instanceof Dispositif){
						ECollections.move(((Dispositif)parentObjetMetier).getBlocs(), 0, (Bloc)selectObjetMetier);
					}else if(parentObjetMetier instanceof Plateforme){
						ECollections.move(((Plateforme)parentObjetMetier).getDispositifs(), 0, (Dispositif)selectObjetMetier);
					}
				}
			}
		});
		//pour rafraichir le graphique
		for (ObjetMetierPart select : selection) {
			select.refresh();
			if (select.getParent() != null) {
				select.getParent().refresh();
				for (Object child : select.getParent().getChildren()) {
					if (child instanceof EditPart) {
						((EditPart) child).refresh();
					}	
				}
			}
			
		}
		// mise a jour de l'affichage
		AdonisGraphicalEditor editor = (AdonisGraphicalEditor) getWorkbenchPart();
		// Final refresh of the whole diagram contents, starting from the root edit part.
		editor.getGraphicalViewer().getRootEditPart().getContents().refresh();
	}

	@Override
	public String getId() {
		return ID;
	}

}
