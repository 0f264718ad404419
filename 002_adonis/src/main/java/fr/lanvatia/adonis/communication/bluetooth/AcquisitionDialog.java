package fr.lanvatia.adonis.communication.bluetooth;

import fr.lanvatia.adonis.communication.serie.IDecodeurTrame;
import fr.lanvatia.adonis.communication.serie.ITrameReadListener;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Acquisition dialog for bluetooth connection
 *
 */
public class AcquisitionDialog extends Dialog implements ITrameReadListener {
	
	/**
	 * Constructeur de acquisition dialog
	 * @param parentShell Shell parent
	 * @param driverCom Drivercom
	 * @param decodeurTrame decodeurTrame
	 */
	public AcquisitionDialog(Shell parentShell, DriverCom driverCom, IDecodeurTrame decodeurTrame) {
		// Both listener callbacks do nothing here, so frames and errors passed to this dialog are
		// ignored.
		super(parentShell);
		// permet de fermer la boite de dialog
		setShellStyle(SWT.CLOSE | SWT.APPLICATION_MODAL | SWT.TITLE);
	}

	@Override
	public void errorSerial(String erreur) {
	}

	@Override
	public void newTrame(String trame) {
	}
}
