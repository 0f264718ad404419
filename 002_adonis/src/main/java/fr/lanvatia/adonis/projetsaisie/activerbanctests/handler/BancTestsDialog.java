/*
 * Shows an explanation banner above an entry screen built on SaisieManager's current object, so
 * that field entry and its tests can be rehearsed on the desktop. SaisieManager must have been
 * initialised before the dialog is created. The only button closes the dialog, and a cancel is
 * routed to the same OK path.
 */
package fr.lanvatia.adonis.projetsaisie.activerbanctests.handler;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieComposite;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog permettant d'afficher le banc de tests.
 *
 */
public class BancTestsDialog extends Dialog
{
	private static final String BANC_DE_TEST_ROLE = "Le banc de test permet de simuler la saisie des mesures sur le terrain" +
			" et notamment le déroulement des tests associés aux variables";
	
	protected BancTestsDialog(Shell parentShell) {
		super(parentShell);
		
		// Resizable and modal to the whole application, so the rest of the workbench is blocked
		// while the bench is open.
		setShellStyle(SWT.RESIZE | SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void configureShell(final Shell shell)
	{	
		super.configureShell(shell);
		shell.setText("Banc de tests");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Point getInitialSize()
	{
		return new Point(800, 600);
	}
	
	@Override
	protected Control createContents(Composite parent)
	{
		return super.createContents(parent);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createDialogArea(final Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		
		// affichage en tête avec les explications
		final Label lblLeBancDe = new Label(composite, SWT.WRAP);
		lblLeBancDe.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblLeBancDe.setFont(SWTResourceManager.getFont("Tahoma", 16, SWT.NORMAL));
		lblLeBancDe.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
		lblLeBancDe.setText(BANC_DE_TEST_ROLE);
		
		final SaisieComposite container = new SaisieComposite(composite, SWT.NONE);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Reads SaisieManager's current object, which is why the manager has to be initialised
		// before this dialog opens.
		container.getPageManager().currentObjetMetier(SaisieManager.getInstance().getObjetMetierCurrent());
		
		parent.pack();
		
		// Startup mode is switched off only after the layout has been computed by pack.
		container.getPageManager().setDemarrageEnCours(false);
		return composite;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean isResizable()
	{
		return true;
	}
	
	// seul le bouton OK est créé, renommé en bouton de fermeture
	@Override
	protected Button createButton(Composite parent, int id, String label,
			boolean defaultButton) {
		// The base dialog asks for OK and Cancel; returning null for every id but OK leaves a
		// single close button. Passing false keeps it from being the default button, so Enter does
		// not trigger it.
		if(id == IDialogConstants.OK_ID) {
			label = "Fermer banc de tests";
			return super.createButton(parent, id, label, false);
		}
		else
			return null;
	}
	
	@Override
	protected void cancelPressed() {
		// Cancel ends the dialog through okPressed, so it closes with the OK return code.
		okPressed();
	}
}
