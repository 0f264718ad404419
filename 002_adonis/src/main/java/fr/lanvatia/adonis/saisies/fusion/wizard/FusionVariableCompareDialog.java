/*
 * Declares a plain JFace dialog subclass that only passes its shell provider on to Dialog.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.IShellProvider;

public class FusionVariableCompareDialog extends Dialog
{
	protected FusionVariableCompareDialog(IShellProvider parentShell)
	{
		super(parentShell);
	}
}
