/*
 * Print command handler that prepares report data for the first selected element and opens the
 * synthese editor on it. For each supported type it fills the matching static or singleton Mock
 * holder with the object. For some types it also adds images drawn by CreateImageGEF with the
 * active shell. In every branch the holder is filled before openEditor is called. Unsupported
 * types, a null element and a missing selection are only logged. Editor failures are also only
 * logged, with no dialog.
 */
package fr.lanvatia.adonis.impression.handler;

import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.DispositifMock;
import fr.lanvatia.adonis.impression.synthese.mock.PlateformeMock;
import fr.lanvatia.adonis.impression.synthese.mock.ProjetSaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.ProtocoleMock;
import fr.lanvatia.adonis.impression.synthese.mock.SaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.VariableMock;
import fr.lanvatia.adonis.impression.util.CreateImageGEF;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.sql.Blob;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler of the printing operation.
 */
public class PrintHandler extends AbstractHandler {

	/**
	 * Refreshed on each execute and passed to CreateImageGEF for drawing images.
	 */
	private Shell shell;

	/**
	 * {@inheritDoc}
	 */
	public Object execute(final ExecutionEvent event) {
		shell = HandlerUtil.getActiveShell(event);
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil
				.getCurrentSelection(event);
		if (selection != null) {
			Object obj = selection.getFirstElement();
			if (obj != null) {
				if (obj instanceof Plateforme) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression plateforme...");
					PlateformeMock.setPlateforme((Plateforme) obj);
					// The platform image is drawn with the current shell and stored beside the
					// platform.
					PlateformeMock.setImage(CreateImageGEF.getImage(shell,
							(Plateforme) obj));
					openEditor((EObject) obj);
				} else if (obj instanceof Dispositif) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression dispositif...");
					DispositifMock.setDispositif((Dispositif) obj);
					DispositifMock.setImage(CreateImageGEF
							.getImage(shell, (Dispositif) obj));
					openEditor((EObject) obj);
				} else if (obj instanceof Protocole) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression protocole...");
					ProtocoleMock.setProtocole((Protocole) obj);
					openEditor((EObject) obj);
				} else if (obj instanceof ProjetDeSaisie) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression projet de saisie...");
					// The third argument is null. The result is a map of images keyed by String,
					// handed to the project-de-saisie holder.
					Map<String, byte[]> images = CreateImageGEF
							.getImage(shell, (ProjetDeSaisie) obj, null);
					ProjetSaisieMock.getInstance().setProjetSaisie(
							(ProjetDeSaisie) obj);
					ProjetSaisieMock.getInstance().setImages(images);
					openEditor((EObject) obj);
				} else if (obj instanceof Variable) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression variable...");
					Variable var = (Variable) obj;
					// A Variable is printed only when VariableUtil finds a Saisie for it.
					// Otherwise nothing happens, with no log and no message.
					if (VariableUtil.getSaisie(var) != null) {
						VariableMock.getInstance().setVariable(var);
						// computeMesures is called after setVariable, on the same singleton
						// instance.
						VariableMock.getInstance().computeMesures();
						openEditor(var);
					}
				} else if (obj instanceof Saisie) {
					ImpressionActivator.getLogger().logInfo(
							"Lancement impression saisie...");
					// The images are built from the saisie's own projet de saisie together with
					// the saisie itself.
					List<Blob> blobs = CreateImageGEF.getImageBlobs(shell,
							((Saisie) obj).getProjetDeSaisie(),
							(Saisie) obj);
					// SaisieMock is the only holder that is reset before being filled again.
					SaisieMock.reset();
					SaisieMock.setSaisie((Saisie) obj);
					SaisieMock.setBlobImages(blobs);
					openEditor((EObject) obj);
				} else {
					ImpressionActivator.getLogger().logError(
							"Type objet sélectionné pour impression non géré", null);
				}
			} else {
				ImpressionActivator.getLogger().logError(
						"Objet sélectionné pour impression null", null);
			}
		} else {
			ImpressionActivator.getLogger().logError("Lancement impression sans sélection",
					null);
		}
		return null;
	}

	/**
	 * The editor input wraps the model object itself. Any exception is logged only, so the user
	 * sees nothing when the editor fails to open.
	 */
	private void openEditor(final EObject obj) {
		try {
			SyntheseEditorInput editorInput = new SyntheseEditorInput(obj);
			IWorkbenchPage page = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage();
			page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);// 'false' => not to activate
		} catch (Exception e) {
			ImpressionActivator.getLogger().logError(e);
		}
	}
}
