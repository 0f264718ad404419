/*
 * Dialog titled "Note de version" that shows read-only text: a header naming the application and
 * CoreUtilActivator.ADONIS_VERSION, followed by the lines of conf/version.ini in the bureau plugin
 * folder. createDialogArea builds the widgets and fills the text through getAdonisVersionFile, so
 * the file is read each time a dialog is created. The protected constructor limits creation to
 * this package and to subclasses, for example AdonisVersionHandler.
 */
package fr.lanvatia.adonis.bureau.menus.adonis;

import fr.lanvatia.adonis.bureau.menus.MenusActivator;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AdonisVersionDialog extends Dialog {
	
	/**
	 * Holds the text widget and is returned as the dialog area.
	 */
	private Composite container;

	protected AdonisVersionDialog(Shell parentShell) {
		super(parentShell);
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Note de version");
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));
		
		StyledText text = new StyledText(container, SWT.READ_ONLY);
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Reads the file from disk right away, so its content is fixed for the life of this
		// dialog.
		text.setText(getAdonisVersionFile());
		
		return container;
	}
	
	/**
	 * Builds the header first, so a missing or unreadable file still gives the two header lines.
	 * For the file lines "a" and "b" it returns "Application Adonis bureau\r\nVersion " plus the
	 * version, "\r\n", then "a\nb\n". The header lines end with CRLF and the file lines with LF.
	 */
	private String getAdonisVersionFile(){
		String chaine = "";
		File file;
		String path = FileUtil.getPluginFolder("fr.lanvatia.adonis.bureau").getAbsolutePath();
		path = path + "/conf/version.ini";
		file = new File(path);
		
		chaine = "Application Adonis bureau\r\n"
				+ "Version " + CoreUtilActivator.ADONIS_VERSION + "\r\n";
		
		if (file.exists()) {
			try {
				InputStream in = new FileInputStream(file);
				// Decodes the bytes as UTF-8 whatever the platform's default charset.
				InputStreamReader ipsr = new InputStreamReader(in, "UTF-8");
				BufferedReader br = new BufferedReader(ipsr);
				String ligne;
				while ((ligne = br.readLine()) != null) {
					// Appends one line at a time; readLine removes each line's own terminator,
					// which is replaced here by "\n".
					chaine = chaine + (ligne + "\n");
				}
				br.close();
				ipsr.close();
				in.close();

				return chaine;
			} catch (FileNotFoundException e) {
				// On a read error the problem is logged and the text built up to that point is
				// returned.
				MenusActivator.getLogger().logError(e);
			} catch (IOException e) {
				MenusActivator.getLogger().logError(e);
			} 
		}
		return chaine;
	}
}
