/*
 * Changes the state of the first selected Dispositif through EtatsDialog. canExecute refuses a
 * dispositif with no Plateforme and otherwise locks it, and executeCommande applies the
 * EtatDispositif chosen in the dialog. Choosing VALIDE first runs valideDispositif. That method
 * walks the dispositif looking for empty blocs, PuIndividuel or dispositifs, and if it finds any
 * it warns the user, focuses the first one in the platform explorer and calls cancelCommand.
 * VALIDE also stamps the validation date, and VALIDE or VERROUILLE closes the dispositif's editor.
 * The dispositif field is shared with getObjectsToValidate.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.editeurgraphique.AdonisEditorInput;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.vues.explorateur.VueExplorateur;

import java.util.Calendar;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ChangeEtatHandler extends AbstractAdonisHandler {
	/**
	 * Set by canExecute and again by executeCommande, and reset to null when the selected
	 * dispositif has no Plateforme.
	 */
	private Dispositif dispositif;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Only the first selected element counts. An empty list, or a first element of another
		// type, gives false.
		if (!selectedElements.isEmpty() && selectedElements.get(0) instanceof Dispositif) {
			dispositif = (Dispositif) selectedElements.get(0);

			if (dispositif.getPlateforme() == null) {
				MessageDialog.openWarning(shell, "Action impossible",
						"Impossible de changer l'état d'un dispositif non rattaché");
				dispositif = null;
			} else {
				return getVerrouManager().verrouilleObjetMetier(shell, dispositif, false);
			}
		}
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { dispositif });
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (!selectedElements.isEmpty() && selectedElements.get(0) instanceof Dispositif) {
			// Read again from the selection instead of relying on the value canExecute stored.
			dispositif = (Dispositif) selectedElements.get(0);
			EtatsDialog dialog = new EtatsDialog(shell, dispositif);
			if (dialog.open() == Window.OK) {
				EtatDispositif etat = dialog.getNouvelEtat();
				// The emptiness check runs before setEtat is called.
				if (etat == EtatDispositif.VALIDE) {
					valideDispositif();
				}
				dispositif.setEtat(etat);
				if (etat == EtatDispositif.VALIDE) {
					// The date comes from the current clock at the moment the new state is
					// applied.
					dispositif.setDateValidation(Calendar.getInstance().getTime());
				}

				if (etat == EtatDispositif.VALIDE || etat == EtatDispositif.VERROUILLE) {
					AdonisEditorInput.closeEditor(dispositif, true);
				}
			}
		}
	}

	private void valideDispositif() {
		// Insertion order is kept, so the first object the traversal reaches is the one focused
		// later. An object reached twice is stored only once.
		final LinkedHashSet<ObjetMetier> objetsVide = new LinkedHashSet<ObjetMetier>();
		Parcours parcoureur = new Parcours() {

			@Override
			public void parcoursObjetMetier(ObjetMetier obj) {
				// An object counts as empty when eContents is null or has zero elements.
				if (obj.eContents() == null || obj.eContents().size() == 0) {
					if ((obj instanceof AbstractBloc) || (obj instanceof PuIndividuel)
							|| (obj instanceof Dispositif)) {
						objetsVide.add(obj);
					}
				}
			}

		};
		parcoureur.setAscendant(false);
		parcoureur.parcours(dispositif);
		if (objetsVide.size() > 0) {
			StringBuilder sb = new StringBuilder(
					"Attention des éléments du dispositif ne contiennent pas d'individu, de PUSurfacique ou de zhe:\n");
			int index = 0;
			for (ObjetMetier obj : objetsVide) {
				// At most five entries are listed. With six or more, indexes 0 to 4 are written,
				// then the sixth pass appends an ellipsis and stops. With exactly five, no
				// ellipsis appears.
				if (index > 4) {
					sb.append("...");
					break;
				}
				sb.append("-").append(obj.getClass().getSimpleName()).append(":")
						.append(AdonisLabelProvider.getInstance().getText(obj)).append("\n");
				index++;
			}
			sb.append("\nVeuillez les supprimer avant de valider.");
			MessageDialog.openWarning(shell, "Erreur Validation", sb.toString());
			String idExplorateurPlateforme = "fr.lanvatia.adonis.vues.explorateur.vuePlateforme";

			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage activePage = workbenchWindow.getActivePage();
			IViewReference findView = activePage.findViewReference(idExplorateurPlateforme);
			// The explorer is shown and focused only when its view reference already exists on the
			// active page. A PartInitException is ignored.
			if (findView != null) {
				try {
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
							.showView(idExplorateurPlateforme);
					VueExplorateur vueExplorateur = (VueExplorateur) findView.getPart(true);
					vueExplorateur.setFocusOnObjetMetier(objetsVide.iterator().next());
				} catch (PartInitException e) {
				}
			}
			// Reached whenever empty objects were found, whether or not the explorer could be
			// focused.
			cancelCommand("fr.lanvatia.adonis.gestionalgorithme", "Erreur Validation");
		}
	}
}
