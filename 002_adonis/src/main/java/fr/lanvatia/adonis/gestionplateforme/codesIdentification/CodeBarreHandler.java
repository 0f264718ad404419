package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler pour la gestion de la saisie des codes barres.
 * 
 */
public class CodeBarreHandler extends AbstractHandler {
	public CodeBarreWizard codeBarreWizard=null;
	/**
	 * Ouvre l'assistant de code barre 
	 */
	@Override
	public Object execute(ExecutionEvent event) {
			
		// A new wizard is created on each run and kept in a public field; execute returns whether
		// the dialog closed with OK.
		codeBarreWizard=new CodeBarreWizard();
		WizardDialog dialog = new WizardDialog(HandlerUtil.getActiveShell(event), codeBarreWizard);

		if (dialog.open() == Window.OK) {
			return true; 
		}
		else
		{
			return false;
		}
	}
}
