/*
 * Shows a dialog that restores a site from one of the folders under the workspace's "sauvegardes"
 * directory. createContents lists those folder names in a read-only combo, records the choice in
 * saveSelected and offers an optional new site name. The Restaurer button checks that a backup is
 * chosen and that the resulting name is not already registered before calling restoreSite.
 * restoreSite copies the backup folder into a workspace folder named after the site inside a
 * progress dialog. It then registers a SiteDescription with database "baseAdonis", and on the UI
 * thread informs the user and closes the shell. setMessageError routes label updates through
 * syncExec so the progress thread can use it.
 */
package fr.lanvatia.adonis.gestionsites.site;

import com.swtdesigner.ResourceManager;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RestoreSiteDialog extends Dialog {
	private static final String PAGE_TITLE = "Restauration d'un site";

	private SiteDescription siteSelected;
	private String saveSelected;
	private static final String ERROR_SITE = "Vous devez sélectionner une sauvegarde";
	private static final String ERROR_SITE_EXIST = "Vous devez renommer le site car il existe déjà.";
	private static final String ERROR_RESTORE = "Erreur durant la restauration de la base de donnée";

	protected CLabel erreurs = null;

	private Text nouveauNomSite;

	protected Shell shell;

	/**
	 * Create the dialog.
	 * @param parent
	 * @param style
	 */
	public RestoreSiteDialog(Shell parent, int style) {
		// The style argument is not forwarded, so the getStyle() call in createContents works from
		// the fixed CLOSE | TITLE flags.
		super(parent, SWT.CLOSE | SWT.TITLE);
		setText(PAGE_TITLE);
	}

	/**
	 * Open the dialog.
	 */
	public void open() {
		createContents();
		// The size is set after createContents builds the shell and before it is shown.
		shell.setSize(500, 300);
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Blocks until the shell is disposed, either by Annuler or by the success message in
		// restoreSite.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * Create contents of the dialog.
	 */
	private void createContents() {
		shell = new Shell(getParent(), getStyle());
		shell.setImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/ValiderMesure.png"));
		shell.setText(getText());
		shell.setLayout(new GridLayout(1, false));

		Composite container = new Composite(shell, SWT.NONE);
		GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_container.minimumHeight = 150;
		gd_container.minimumWidth = 200;
		container.setLayoutData(gd_container);
		container.setLayout(new GridLayout(2, false));

		erreurs = new CLabel(container, SWT.NONE);
		erreurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		erreurs.setForeground(shell.getDisplay().getSystemColor(SWT.COLOR_RED));

		CLabel clblSite = new CLabel(container, SWT.NONE);
		clblSite.setText("Sauvegarde : ");
		final ComboViewer siteComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		Combo combo = siteComboViewer.getCombo();
		GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdCombo.minimumWidth = 100;
		gdCombo.horizontalIndent = 5;
		gdCombo.verticalIndent = 10;
		combo.setLayoutData(gdCombo);

		siteComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		siteComboViewer.setContentProvider(new ArrayContentProvider());
		Label lblCode = new Label(container, SWT.NONE);
		lblCode.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCode.setText("Nouveau nom du site: ");

		nouveauNomSite = new Text(container, SWT.BORDER);
		GridData gd_text = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_text.verticalIndent = 5;
		gd_text.horizontalIndent = 5;
		nouveauNomSite.setLayoutData(gd_text);
		
		// On ajoute le nom des dossiers présents dans le repertoire de sauvegarde.
		IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();
		IPath workspaceLocation= root.getLocation();
		File rootSave = new File (workspaceLocation.toPortableString()+"/"+"sauvegardes");
		List<String> saveList = new ArrayList<String>();
		// When the backup directory does not exist, the combo stays empty and every click on
		// Restaurer shows ERROR_SITE.
		if (rootSave.exists()){
			for (File f : rootSave.listFiles()){
				// Only folders count as backups; plain files in the directory are skipped.
				if (f.isDirectory()){
					saveList.add(f.getName());
				}
			}
		}
		siteComboViewer.setInput(saveList.toArray());
		
		siteComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) siteComboViewer.getSelection();
				// Each entry is a folder name, so the selection is a String; an empty selection
				// resets saveSelected to null.
				if(selection != null && selection.getFirstElement() instanceof String) {
					saveSelected = (String) selection.getFirstElement();
				} else {
					saveSelected = null;
				}
			}
		});

		Button btnRestore = new Button(container, SWT.FLAT);
		GridData gd_btnRestore = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_btnRestore.minimumWidth = 70;
		gd_btnRestore.verticalIndent = 20;
		btnRestore.setLayoutData(gd_btnRestore);
		btnRestore.setText("Restaurer");
		btnRestore.setImage(IconsRegistry.IMG_LOAD);
		btnRestore.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e) {
				if(saveSelected == null) {
					setMessageError(ERROR_SITE);
				} else {
					// Clears any earlier error before the new checks run.
					setMessageError("");
					String nomSite = nouveauNomSite.getText().trim();
					// Le champ nom du site est vide lorsque l'on à pas renseigné de nouveau nom.
					if (nomSite.isEmpty()){
						nomSite = saveSelected; // car le nom de la sauvegarde est le meme que celui du site.
					} 
					List<SiteDescription> siteList = AdonisProperties.getAdonisProperties().getSitesList();
					// The name check is exact and case-sensitive. For example, backup "Lyon" with
					// a blank name field and a registered site "Lyon" shows ERROR_SITE_EXIST and
					// nothing is copied.
					for (SiteDescription sd : siteList){
						if (sd.getNomSite().equals(nomSite)){
							setMessageError(ERROR_SITE_EXIST);
							return;
						}
					}
					restoreSite(nomSite);
				}
			}
		});
		Button btnAnnuler = new Button(container, SWT.NONE);
		GridData gd_btnAnnuler = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnAnnuler.verticalIndent = 20;
		btnAnnuler.setLayoutData(gd_btnAnnuler);
		btnAnnuler.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event e) {
				// Closing the shell ends the event loop in open.
				shell.close();
			}
		});
		btnAnnuler.setText("Annuler     ");
		btnAnnuler.setImage(IconsRegistry.IMG_CANCEL);

	}
	
	/**
	 * Permet de restaurer un site à partir d'une sauvegarde.
	 * @param nomSite, le nom donné au nouveau site
	 */
	private void restoreSite(final String nomSite){
		IPath workspaceLocation= ResourcesPlugin.getWorkspace().getRoot().getLocation();
		// For example, backup "Lyon" restored as "Lyon2" copies /ws/sauvegardes/Lyon into
		// /ws/Lyon2.
		final String chemin = workspaceLocation.toPortableString() + "/" + nomSite;
		final String save = workspaceLocation.toPortableString() + "/"+"sauvegardes"+"/"+saveSelected;
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
		try {
			// Runs the runnable on a separate thread with cancel disabled, so every widget access
			// inside it must go through the display.
			dialog.run(true, false, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) {
					// UNKNOWN gives an indeterminate progress bar because the copy reports no
					// amount of work.
					monitor.beginTask("Restauration en cours ...", IProgressMonitor.UNKNOWN);

					try {
						FileUtil.copyDirectory(new File(save), new File(chemin));
						// The site is registered only after the copy succeeds; an IOException
						// skips both registration and closing.
						AdonisProperties.getAdonisProperties().addSite(new SiteDescription(nomSite, "baseAdonis")); 
						// The message box and shell.close have to run on the UI thread, hence
						// syncExec from the worker thread.
						Display.getDefault().syncExec(new Runnable() {
							@Override
							public void run() {
								MessageDialog.openInformation(RestoreSiteDialog.this.getParent(), "Restauration réussie", 
										"La restauration du site a bien été réalisée.\n Attention, vous devrez vous déconnecter et vous reconnecter pour utiliser votre base restaurée.");
								shell.close();
							}
						});
					} catch (IOException e){
						// The error appears in the red label and the dialog stays open for another
						// attempt.
						setMessageError(ERROR_RESTORE);
					}
					// Reached after both success and IOException, so the progress dialog always
					// finishes.
					monitor.done();
				}
			});
		} catch (Exception ex) {
			// Catches the exceptions thrown by run itself, such as a runtime error wrapped by the
			// progress dialog or an interruption.
			MessageDialog.openError(shell, "Restauration échouée", "Erreur lors de la restauration : " + ex.getLocalizedMessage());
		}
	}
	
	public SiteDescription getNewSite() {
		return siteSelected;
	}

	/**
	 * Affiche un message d'erreur.
	 * @param msg, à afficher
	 */
	private void setMessageError(final String msg){
		// Waits until the UI thread has updated the label, which works both from the button
		// handler and from the progress thread.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				erreurs.setText(msg);
			}
		});
	}


}
