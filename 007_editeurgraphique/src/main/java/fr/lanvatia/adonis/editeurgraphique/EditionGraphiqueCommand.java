/*
 * Command handler that opens the graphical editor on the selected UniteDeParcours in
 * EDITION_PLATEFORME mode. It first locks the unit through the site DAO's lock manager and stops
 * if the lock is refused. It then replaces any editor already showing an equal input with a fresh
 * one and brings up the Outline view.
 */
package fr.lanvatia.adonis.editeurgraphique;

import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Ouvre une nouvelle page : éditeur graphique
 */
public class EditionGraphiqueCommand extends AbstractHandler {

	public static List<UniteDeParcours> editorOpened = new ArrayList<UniteDeParcours>();

	/**
	 * constructor
	 */
	public EditionGraphiqueCommand() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.
	 * ExecutionEvent)
	 */
	@Override
	public Object execute(ExecutionEvent event) {
		Object selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// Only the first selected element counts. If it is not a UniteDeParcours, the command does
		// nothing.
		Object selectionElement = ((IStructuredSelection) selection).getFirstElement();
		if (selectionElement instanceof UniteDeParcours) {
			Shell shell = HandlerUtil.getActiveShell(event);
			UniteDeParcours uniteParcours = (UniteDeParcours) selectionElement;
			// If the lock is refused, the command ends before any editor is built.
			boolean result = AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager().verrouilleObjetMetier(shell, uniteParcours, false);
			if (!result) {
				return null;
			}
			try {
				AdonisEditorInput editorInput = new AdonisEditorInput();
				editorInput.setRootObjetMetier(uniteParcours);
				editorInput.setEditorMode(EditorModeEnum.EDITION_PLATEFORME);
				openEditor(editorInput);
			} catch (Exception e) {
				EditeurGraphiqueActivator.getLogger().logError(e);
				MessageDialog.openError(shell, "Erreur editeur graphique", "Impossible de construire la représentation graphique ! ");
			}
		}
		return null;
	}

	/**
	 * @param editorInput
	 * @throws PartInitException
	 */
	private void openEditor(AdonisEditorInput editorInput) throws PartInitException {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// findEditor matches inputs through AdonisEditorInput.equals. An editor on a structurally
		// equal root is therefore closed, with a save prompt, before the new one opens.
		IEditorPart editorPart = page.findEditor(editorInput);
		if (editorPart != null) {
			page.closeEditor(editorPart,true);
		}
		// The editor opens without being activated, and then the Outline view is shown.
		page.openEditor(editorInput, "fr.lanvatia.adonis.editeurgraphique.graphicaleditor", false);
		page.showView(IPageLayout.ID_OUTLINE);
	}
}
