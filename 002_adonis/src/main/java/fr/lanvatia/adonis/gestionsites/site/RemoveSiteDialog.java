/*
 * Shows a dialog where the user picks a registered site other than the one currently connected,
 * then unregisters it and deletes its workspace database folder unless the site is collaborative.
 * open builds the widgets through createContents, which fills the combo via remplirCombo, then
 * blocks in the event loop until the shell is disposed and returns returnCode. The combo listener
 * keeps siteSelected in step with the selection, and the button reads it, asks for confirmation
 * and calls deleteSite. Failures go through gereErreur, which sets returnCode to -1 and shows the
 * message in the red label and in an error box.
 */
package fr.lanvatia.adonis.gestionsites.site;

import com.swtdesigner.ResourceManager;
import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RemoveSiteDialog extends Dialog {
	private static final String PAGE_TITLE = "Suprresion de site";
	private static final String PAGE_DESC  = "Veuillez sélectionner le site que vous voulez\u00a0supprimer.";
	private static final String ERROR_SITE = "Vous devez sélectionner un site";
	private static final String ERROR_BACKUP = "Erreur durant la sauvegarde de la base de donnée";

	private CLabel erreurs = null;
	
	private Shell shell;
	
	private SiteDescription siteSelected;
	
	/**
	 * Starts at 0 and is only ever set to -1, by a click with no site chosen or by gereErreur; a
	 * later successful deletion does not set it back.
	 */
	private int returnCode = 0;
	
	private List<SiteDescription> siteList;
	
	/**
	 * Create the dialog.
	 * @param parent
	 */
	public RemoveSiteDialog(Shell parent) {
		// The same CLOSE | TITLE flags are used again in createContents when the real shell is
		// built.
		super(parent, SWT.CLOSE | SWT.TITLE);
		setText(PAGE_TITLE);
	}

	/**
	 * Open the dialog.
	 * @return the result
	 */
	public int open() {
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// open does not return until the user closes the window, so returnCode reflects everything
		// done while the dialog was up.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return returnCode;
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell = new Shell(getParent(), SWT.CLOSE | SWT.TITLE);
		shell.setImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/delete.png"));
		shell.setSize(500, 300);
		shell.setText(getText());
		GridLayout gl_shell = new GridLayout(2, false);
		gl_shell.marginTop = 5;
		shell.setLayout(gl_shell);
		
		Label label = new Label(shell, SWT.WRAP);
		label.setFont(SWTResourceManager.getFont("Tahoma", 12, SWT.BOLD));
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		label.setText(PAGE_DESC);
		
		// Red label that starts empty and receives the text passed to setMessageError.
		erreurs = new CLabel(shell, SWT.NONE);
		erreurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		erreurs.setForeground(shell.getDisplay().getSystemColor(SWT.COLOR_RED));

		CLabel clblSite = new CLabel(shell, SWT.NONE);
		clblSite.setText("Site: ");
		ComboViewer siteComboViewer = new ComboViewer(shell, SWT.READ_ONLY);
		Combo combo = siteComboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Empty filler for the first column of the two-column grid, so the button lines up under
		// the combo.
		new Label(shell, SWT.NONE);
		Button btnDelete = new Button(shell, SWT.FLAT);
		GridData gd_btnDelete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnDelete.verticalIndent = 20;
		btnDelete.setLayoutData(gd_btnDelete);
		btnDelete.setText("Sauvegarder");
		btnDelete.setImage(IconsRegistry.IMG_DELETE);
		btnDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					// On vérifie que l'on à un site seléctionné
					if(siteSelected == null) {
						RemoveSiteDialog.this.setMessageError(ERROR_SITE);
						returnCode = -1;
						return;
					}

					// Built before the confirmation so the question names the site and says
					// whether its database will survive.
					String message = "Etes-vous sûr de vouloir supprimer le site '"+siteSelected.getNomSite()+"\n";
					// The warning text differs for collaborative sites, and deleteSite below keeps
					// their database.
					if (siteSelected.isCollaboratif()) {
						message += "Le site est collaboratif. La base ne sera pas supprimée.";
					} else {
						message += "Le site ainsi que la base de donnée sera supprimer. Le site ne sera plus utilisable.";
					}

					// Nothing is deleted when the user answers no; the dialog stays open for
					// another choice.
					if(MessageDialog.openQuestion(shell, "Voulez-vous supprimer le site?", message)){
						deleteSite();
					}

				} catch(Exception ex) {
					gereErreur(ERROR_BACKUP, ex);
				} 
			}
		});
		
		// Filled last, once the combo viewer exists, so the combo widget is already laid out.
		remplirCombo(siteComboViewer);
	}
	
	/**
	 * Ajoute à la liste tous les sites existants, sauf le site courant
	 * @param siteComboViewer
	 */
	private void remplirCombo(final ComboViewer siteComboViewer){
		// The connected site is left out of the list. For example, with sites A, B and C and B
		// connected, the combo offers A and C.
		SiteDescription siteCourant = DAOFactoryTeneo.getDBSelected();
		siteList = new ArrayList<SiteDescription>(); 
		for (SiteDescription site : AdonisProperties.getAdonisProperties().getSitesList()){
			// Uses SiteDescription.equals, so the exclusion depends on how that class defines
			// equality.
			if (!siteCourant.equals(site)){
				siteList.add(site);
			}
		}
		siteComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		siteComboViewer.setContentProvider(new ArrayContentProvider());
		siteComboViewer.setInput(siteList);
		
		siteComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// An empty selection has no first element, so siteSelected falls back to null.
				IStructuredSelection selection = (IStructuredSelection) siteComboViewer.getSelection();
				if(selection != null && selection.getFirstElement() instanceof SiteDescription) {
					siteSelected = (SiteDescription) selection.getFirstElement();
				} else {
					siteSelected = null;
				}
			}
		});
	}
	
	/**
	 * Affiche un message d'erreur
	 * @param msg
	 */
	private void setMessageError(String msg){
		erreurs.setText(msg);
	}
	
	
	/**
	 * Supprime le site specifié
	 */
	private void deleteSite(){
		try {
			String siteName = siteSelected.getNomSite();
			String dbName = siteSelected.getNomDB();
			
			IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();
			IPath workspaceLocation= root.getLocation();
			// For example, workspace /ws, site "Nord" and database "baseAdonis" give
			// /ws/Nord/baseAdonis.
			String chemin = workspaceLocation.toPortableString()+"/"+siteName+"/"+dbName;
			
			File siteADetruire = new File(chemin);
			// If deleteDir returns false, the site stays registered and no message is shown.
			// A collaborative site keeps its database folder and is only unregistered.
			if (siteSelected.isCollaboratif() || !siteADetruire.exists()){
				// A non-collaborative site whose folder is already gone is also only unregistered,
				// with nothing to delete.
				AdonisProperties.getAdonisProperties().deleteSite(siteSelected);
			} else {
				if (FileUtil.deleteDir(siteADetruire)) {	
					// An existing folder is deleted before the site is unregistered, so a failed
					// deletion never leaves an unregistered site with its folder.
					AdonisProperties.getAdonisProperties().deleteSite(siteSelected);
				}
			}
		} catch (Exception ioe) {
			// Exceptions here are handled locally, so the button handler's own catch does not see
			// them.
			gereErreur(ERROR_BACKUP, ioe);
		}
	}
	
		
	/**
	 * Affiche l'erreur et positionne le code retour en échec.
	 * @param msgErreur
	 * @param exception
	 */
	private void gereErreur(final String msgErreur, final Exception exception) {
		returnCode = -1;
		// syncExec makes the widget updates run on the UI thread and waits for them to finish.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				RemoveSiteDialog.this.setMessageError(msgErreur);
				MessageDialog.openError(shell, "La sauvegarde a échoué", "Impossible de sauvegarder la base."+"\nDetails:" + exception.getMessage());
			}
		});
	}
}
