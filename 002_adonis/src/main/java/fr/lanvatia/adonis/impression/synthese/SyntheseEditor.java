/*
 * Read-only Eclipse editor that displays a generated report file in an embedded SWT browser. init
 * asks the input for its IBirtSynthese adapter and takes the file path from it, so init must run
 * before createPartControl. A null path leaves the editor area empty. The save calls do nothing,
 * and the part never reports itself dirty.
 */
package fr.lanvatia.adonis.impression.synthese;

import fr.lanvatia.adonis.impression.ImpressionActivator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class SyntheseEditor extends EditorPart
{
	public static final String ID = "fr.lanvatia.adonis.impression.synthese";
	/**
	 * Filled once in init; createPartControl rewrites it into URL form before loading.
	 */
	private String path;

	/**
	 * Initialisation de l'editeur
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		setSite(site);
		setInput(input);
		// The input must adapt to IBirtSynthese. For a SyntheseEditorInput, asking for the path
		// may generate the report file at this point.
		IBirtSynthese birtEditor = input.getAdapter(IBirtSynthese.class);
		path = birtEditor.getFileToPrint();
		setPartName(input.getName());
	}


	/**
	 * Cree le browser pour l'affichage du document BIRT dans l'editeur
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		if(path == null){//la generation du rapport a echoue
			return;
		}
		try{
			Browser browser = new Browser(parent, SWT.NONE);
			//normalisation des separateurs pour l'URL file://
			path = path.replace('\\', '/');
			// Collapses doubled slashes, e.g. a UNC path \\srv\r\a.pdf becomes //srv/r/a.pdf and
			// then /srv/r/a.pdf.
			path = path.replace("//", "/");
			browser.setUrl("file://" + path);
		}
		catch (RuntimeException e)
		{
			// A failure while creating the browser or setting its URL is logged, then shown in a
			// dialog that gives the file path and the exception message.
			ImpressionActivator.getLogger().logError("Pb lors de la lecture du fichier temporaire", e);
			MessageDialog.openError(parent.getShell(), "Erreur ouverture browser", "Erreur lors de l'ouverture du browser. Le document ne peut pas être ouvert dans adonis.\n" + "Le fichier se trouve : "
					+ path + "\n\nDétails:\n" + e.getMessage());
		}
	}


	@Override
	public void setFocus()
	{

	}


	@Override
	public boolean isDirty()
	{
		return false;
	}


	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}


	@Override
	public void doSave(IProgressMonitor monitor)
	{


	}


	@Override
	public void doSaveAs()
	{

	}


}
