/*
 * Palette entry that swaps the treatments of exactly two selected unit plots. execute first checks
 * the selection size and the model types. Then, for each plot, it checks that the plot's
 * dispositif exists, is in state CREE, CONTROLE_AVALIDER or SAISIE_COORDONNEE_AVALIDER, and that
 * the current user has EDITER rights on it. If any check fails, an error dialog is shown and
 * nothing is modified. After the user confirms, the swap runs as a RecordingCommand on the
 * transactional editing domain's command stack.
 */
package fr.lanvatia.adonis.editeurgraphique.tools.palette;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.AdonisGraphicalEditor;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

/**
 * Tool entry permettant d'échanger les traitements associés à deux parcelles
 */
public class SwitchTraitementsToolEntry extends AdonisToolEntry {

	public SwitchTraitementsToolEntry() {
		super("Echanger les traitements", "Echanger les traitements des deux parcelles sélectionnées",
				ImageDescriptor.createFromImage(IconsRegistry.IMG_ACQUISITION), ImageDescriptor
						.createFromImage(IconsRegistry.IMG_ACQUISITION));

	}

	@Override
	public void execute(final AdonisGraphicalEditor editor) {
		// The selection order decides which plot becomes pu1 and which becomes pu2. The swap is
		// symmetric, so the order does not change the result.
		List partSelected = editor.getGraphicalViewer().getSelectedEditParts();
		if (partSelected.size() == 2) {
			EditPart obj1 = (EditPart) partSelected.get(0);
			EditPart obj2 = (EditPart) partSelected.get(1);
			if ((obj1.getModel() instanceof ParcelleUnitaire) && (obj2.getModel() instanceof ParcelleUnitaire)) {
				final ParcelleUnitaire pu1 = (ParcelleUnitaire) obj1.getModel();
				final ParcelleUnitaire pu2 = (ParcelleUnitaire) obj2.getModel();
				Dispositif disp = DispositifUtil.getDispositifFrom(pu1);
				// A missing dispositif, a state outside the three allowed ones, or a lack of
				// EDITER rights each leads to the same error message.
				if (disp == null
						|| (disp.getEtat() != EtatDispositif.CREE && disp.getEtat() != EtatDispositif.CONTROLE_AVALIDER
								&& disp.getEtat() != EtatDispositif.SAISIE_COORDONNEE_AVALIDER)
						|| !DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), disp,
								TypeAction.EDITER)) {
					MessageDialog.openError(editor.getGraphicalViewer().getControl().getShell(),
							"Opération impossible",
							"Les dispositifs concernés ne sont pas dans un état permettant cette opération.");
					return;
				}
				// The second plot is checked against its own dispositif, because it may belong to
				// a different one than the first plot. Both checks must pass before anything is
				// changed.
				Dispositif disp2 = DispositifUtil.getDispositifFrom(pu2);
				if (disp2 == null
						|| (disp2.getEtat() != EtatDispositif.CREE && disp2.getEtat() != EtatDispositif.CONTROLE_AVALIDER
								&& disp2.getEtat() != EtatDispositif.SAISIE_COORDONNEE_AVALIDER)
						|| !DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), disp2,
								TypeAction.EDITER)) {
					MessageDialog.openError(editor.getGraphicalViewer().getControl().getShell(),
							"Opération impossible",
							"Les dispositifs concernés ne sont pas dans un état permettant cette opération.");
					return;
				}

				// The question shows both current treatment names, read before any change.
				// Cancelling leaves the model untouched.
				boolean confirm = MessageDialog.openConfirm(editor.getSite().getShell(), "Echanger les traitements",
						"Voulez vous échanger les traitements " + pu1.getTraitement().getNom() + " et "
								+ pu2.getTraitement().getNom() + "?");
				if (confirm) {
					// t1 keeps pu1's treatment before the first setter overwrites it; without it,
					// pu2 would get its own treatment back. It is final so the anonymous command
					// can use it.
					final Traitement t1 = pu1.getTraitement();
					TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
					// In an EMF transactional editing domain, model writes must happen inside a
					// write transaction. Running the swap through the command stack also records
					// both setters as one undoable command.
					editDomain.getCommandStack().execute(new RecordingCommand(editDomain) {
						@Override
						protected void doExecute() {
							pu1.setTraitement(pu2.getTraitement());
							pu2.setTraitement(t1);
						}
					});
				}
			} else {
				// Reached when two parts are selected but at least one of them is not a unit plot.
				notAllowed(editor.getSite().getShell());
			}
		} else {
			// Reached when the selection does not contain exactly two edit parts, including an
			// empty selection.
			notAllowed(editor.getSite().getShell());
		}
	}

	/**
	 * Informe l'utilisateur de l'impossibilité de l'opération
	 */
	private void notAllowed(Shell parent) {
		// Shared error for the selection cases. The state and rights failures use their own
		// message instead.
		MessageDialog.openError(parent, "Opération impossible",
				"Sélectionnez deux parcelles pour réaliser l'échange de traitements");
	}
}
