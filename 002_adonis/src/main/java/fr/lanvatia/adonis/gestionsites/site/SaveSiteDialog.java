/*
 * Shows a window where the user picks a non-collaborative site and a target folder, then copies
 * that site's database folder, the image files of notations, non-text metadata resources and the
 * report folder into a dated subfolder of the target. createContents builds the widgets and wires
 * their listeners, and open runs the SWT event loop until the shell is disposed. The save button
 * checks siteSelected and runs sauveSite on a worker thread under a ProgressMonitorDialog. On
 * success it shows a message and closes the window through syncExec; failures go through
 * gereErreur. The last folder picked with the browse button is written to a text file in the
 * workspace's sauvegardes folder and read back at the next opening.
 */
package fr.lanvatia.adonis.gestionsites.site;

import com.swtdesigner.ResourceManager;
import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestionsites.GestionSiteActivator;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SauvegardeException;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class SaveSiteDialog extends Dialog {

	public static final String REPERTOIRE_BASE = "baseAdonis";
	/**
	 * Static, so every dialog shares it; createContents resets it to the workspace file on each
	 * opening before the browse button can write to it.
	 */
	private static File lastDirSauvSiteFile ;
	private static final String PAGE_TITLE = "Sauvegarde d'un site";
	private static final String PAGE_DESC = "Veuillez s\u00e9lectionner le site que vous voulez\u00a0sauvegarder.";
	private static final String ERROR_SITE = "Vous devez s\u00e9lectionner un site";
	private static final String ERROR_SAVE = "Erreur durant la sauvegarde des modifications en cours";
	private static final String ERROR_BACKUP = "Erreur durant la sauvegarde de la base de donn\u00e9e";
	private CLabel erreurs = null;
	private Shell shell;
	private SiteDescription siteSelected;
	private String repertoireSauvegarde;
	/**
	 * Written by the save button and by gereErreur, possibly from the worker thread, and read by
	 * open once the shell is gone.
	 */
	private int returnCode = 0;

	/**
	 * Create the dialog
	 * @param parent
	 */
	public SaveSiteDialog(Shell parent) {
		super(parent, SWT.TITLE | SWT.CLOSE);
		// Stored on the Dialog and copied to the real shell's title in createContents through
		// getText().
		setText(PAGE_TITLE);
	}

	/**
	 * Open the dialog
	 * @return the result
	 */
	public int open() {
		// Must run before shell.open because it is what assigns the shell field.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		// Blocks the caller until the shell is disposed, either by the close box or by the success
		// message handler.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
            {
            	display.sleep();
            }
		}
		// 0 unless the last save attempt of this opening failed or had no site, which sets it to -1.
		return returnCode;
	}

	/**
	 * Create contents of the dialog
	 */
	private void createContents() {
		shell = new Shell(getParent(), SWT.SHELL_TRIM);
		shell.setImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.icons", "icons/save.png"));
		shell.setSize(590, 204);
		shell.setText(getText());
		// Five-column grid: the empty Labels fill the unused cells so each row holds five cells
		// (here the 2-column description plus three fillers).
		final GridLayout gl_shell = new GridLayout(5, false);
		gl_shell.marginTop = 5;
		gl_shell.horizontalSpacing = 2;
		shell.setLayout(gl_shell);

		final Label label = new Label(shell, SWT.WRAP);
		label.setFont(SWTResourceManager.getFont("Tahoma", 12, SWT.BOLD));
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		label.setText(PAGE_DESC);
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);

		this.erreurs = new CLabel(shell, SWT.NONE);
		this.erreurs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		this.erreurs.setForeground(shell.getDisplay().getSystemColor(SWT.COLOR_RED));

		CLabel clblSite = new CLabel(shell, SWT.NONE);
		clblSite.setText("Site: ");

		final ComboViewer siteComboViewer = new ComboViewer(shell, SWT.READ_ONLY);
		final Combo combo = siteComboViewer.getCombo();
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo.horizontalIndent = 2;
		combo.setLayoutData(gd_combo);
		siteComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		siteComboViewer.setContentProvider(new ArrayContentProvider());
		List<SiteDescription> siteList = new ArrayList<SiteDescription>();
		// Collaborative sites are left out, so the combo only lists the other sites.
		for(SiteDescription site : AdonisProperties.getAdonisProperties().getSitesList()){
			if(!site.isCollaboratif()){
				siteList.add(site);
			}
		}
		siteComboViewer.setInput(siteList.toArray());
		int indexSite = -1;

		// Preselects the site whose database name matches the open database; the loop does not
		// break, so if several match the last one wins. siteSelected is set here because the
		// selection listener is only added afterwards and is not told of this selection.
		if(DAOFactoryTeneo.getNomDB()!=null)
		{
			for(int i = 0; i<siteList.size();i++)
			{
				if(siteList.get(i).getNomDB().equals(DAOFactoryTeneo.getNomDB()))
				{
					indexSite=i;
					this.siteSelected = siteList.get(i);
				}
			}
			if(indexSite!=-1){
				siteComboViewer.getCombo().select(indexSite);
			}
		}

		siteComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) siteComboViewer.getSelection();
				// An empty selection clears siteSelected, which makes the save button show
				// ERROR_SITE.
				if(selection != null && selection.getFirstElement() instanceof SiteDescription){
					SaveSiteDialog.this.siteSelected = (SiteDescription)selection.getFirstElement();
				}
				else{
					SaveSiteDialog.this.siteSelected = null;
				}
			}
		});
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);

		Label dirlabel = new Label(shell, SWT.NONE);
		dirlabel.setText("R\u00E9pertoire :");
		final Text textdir = new Text(shell, SWT.SEARCH);
		textdir.setEditable(true);
		GridData gdDir = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gdDir.widthHint = 319;
		gdDir.horizontalIndent = 2;
		textdir.setLayoutData(gdDir);
		try {
			// Only the first line of the file is used. A missing file gives the default folder; an
			// IOException while reading leaves the field empty, which sauveSite also turns into
			// the default folder.
			lastDirSauvSiteFile = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString() + "/" + "sauvegardes/dirSauvSite.txt");
			FileReader fr1 = new FileReader(lastDirSauvSiteFile);
			BufferedReader br = new BufferedReader(fr1);
			try {
				String line;
				line = br.readLine();
				if(line != null)
				{
					textdir.setText(line);
				}
				else
				{
					textdir.setText(ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString() + "/" + "sauvegardes");
				}
				br.close();
				fr1.close();
			} catch (IOException exc) {
				System.out.println("Erreur lors de la lecture :" + exc.getMessage());
			}
		} catch (FileNotFoundException e1) {
			textdir.setText(ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString() + "/" + "sauvegardes");
		}
	    // Typed edits are not stored here; the save button reads textdir's text directly when it
	    // is clicked.
	    textdir.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
			}
		});

		final Button btnOuvrir = new Button(shell, SWT.NONE);
		GridData gd_btnOuvrir = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_btnOuvrir.widthHint = 31;
		gd_btnOuvrir.heightHint = 27;
		gd_btnOuvrir.minimumWidth = 30;
		gd_btnOuvrir.horizontalIndent = 2;
		btnOuvrir.setLayoutData(gd_btnOuvrir);
		btnOuvrir.setEnabled(true);
		btnOuvrir.setImage(IconsRegistry.IMG_FOLDER);
		btnOuvrir.addListener(SWT.Selection, new Listener() {

            public void handleEvent(Event e) {
                // The chooser opens on whatever path the field currently holds.
                DirectoryDialog fileDialog = new DirectoryDialog(shell);
                fileDialog.setFilterPath(textdir.getText());
                String selectedDir = fileDialog.open();
                // dialog cancelled: keep the current directory
                if (selectedDir == null) {
                	return;
                }
                repertoireSauvegarde = selectedDir;
                textdir.setText(repertoireSauvegarde);
                try {
					// Overwrites the file (append false) so the next opening shows this folder. If
					// the sauvegardes folder does not exist FileWriter throws, and the error is
					// only printed.
					FileWriter fw = new FileWriter(lastDirSauvSiteFile,false);
	                fw.write(repertoireSauvegarde);

	                fw.flush();
	                fw.close();
				} catch (IOException ex) {
					System.out.println("Erreur lors de l'ecriture : " + ex.getMessage());
				}
            }
        });

		new Label(shell, SWT.NONE);
		final Button btnSave = new Button(shell, SWT.FLAT);
		btnSave.setText("Sauvegarder");
		final GridData gd_btnSave = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnSave.widthHint = 105;
		gd_btnSave.verticalIndent = 20;
		btnSave.setLayoutData(gd_btnSave);
		btnSave.setImage(IconsRegistry.IMG_SAVE);
		//Validation
		btnSave.addListener(SWT.Selection,new Listener(){
			public void handleEvent(Event e) {
                // returnCode is reset on each click, so only the outcome of the last attempt
                // reaches open.
                if(siteSelected == null){
                	setMessageError(ERROR_SITE);
                	returnCode = -1;
                } else {
                	returnCode = 0;
                	// An empty field becomes null so that sauveSite falls back to the workspace
                	// sauvegardes folder.
                	repertoireSauvegarde = textdir.getText().length() > 0 ? textdir.getText() : null;
                	final ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
                	try {
                		// fork true runs sauveSite off the UI thread and cancelable false hides
                		// the cancel button; run blocks until it ends. Widget access from inside
                		// must therefore go through syncExec, as the success branch and gereErreur
                		// do.
                		dialog.run(true, false, new IRunnableWithProgress() {
                			public void run(IProgressMonitor monitor) {
                				monitor.beginTask("Sauvegarde en cours ...", IProgressMonitor.UNKNOWN);
                				final String dest = sauveSite();
                				monitor.done();
                				// sauveSite already returns null after any error; the returnCode
                				// check keeps the success box from showing once gereErreur has
                				// run.
                				if(dest!=null && returnCode != -1){
                					Display.getDefault().syncExec(new Runnable(){
                						@Override
                						public void run() {
                							MessageDialog.openInformation(shell, "Sauvegarde r\u00e9ussie", 
                									"La sauvegarde a r\u00e9ussi.\n" +
                									"Elle est stock\u00e9e dans le r\u00e9pertoire : "+dest);
                							shell.dispose();
                						}
                					});

                				}
                			}
                		});
                	} catch(Exception ex) {
                    	// Catches what the progress dialog itself throws, such as an
                    	// InvocationTargetException or an InterruptedException; here gereErreur
                    	// runs on the UI thread.
                    	gereErreur(ERROR_BACKUP,ex);
                	}
                }
            }
		});
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);
		new Label(shell, SWT.NONE);

	}

	/**
	 * The site chosen in the combo or preselected in createContents; null when none matched or the
	 * selection was cleared.
	 */
	public SiteDescription getNewSite(){
		return this.siteSelected;
	}

	private void setMessageError(String msg){
    	this.erreurs.setText(msg);
	}

	@SuppressWarnings("rawtypes")
	private String sauveSite() {
		String dest = null;
		try{
			//commir les changements s'il s'agit du site courant
			if(this.siteSelected.getNomSite().equals(SiteUtil.getCurrentSite())){
				AbstractDAOFactory.getInstance().getSiteDAO().sauver();
			}
			// Taken from the text field when the save starts; the default workspace folder is
			// used when the field is empty.
			if(this.repertoireSauvegarde==null){
				this.repertoireSauvegarde=ResourcesPlugin.getWorkspace().getRoot().getLocation().toPortableString() + "/" + "sauvegardes";
			}
			String repSauv = this.repertoireSauvegarde;
			String siteName = this.siteSelected.getNomSite();
			String dbName = this.siteSelected.getNomDB();
			IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();

			IPath workspaceLocation = root.getLocation();

			String chemin = workspaceLocation.toPortableString()+"/"+siteName+"/"+dbName;
			File rootDest = new File(repSauv);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
			// The folder name has only the day, so two saves of one site on the same day write
			// into the same folder.
			dest = repSauv+"/"+siteName+"_"+simpleDateFormat.format(new Date());
			if(!rootDest.exists()){
				// mkdir creates only the last level of the path.
				rootDest.mkdir();
			}
			FileUtil.copyDirectory(new File(chemin), new File(dest + "/" + REPERTOIRE_BASE));
			
			List<Notation> notationNonCopiee = new ArrayList<Notation>();
			String hql = "FROM "+Notation.class.getName()+" WHERE image is not null";
			List notationsACopier = AbstractDAOFactory.getInstance().getSiteDAO().find(hql);
			if(notationsACopier != null && !notationsACopier.isEmpty()){
				String destEchelle = dest + "/" + "echelles";
				FileUtil.createDirIfNotExist(destEchelle);
				// A notation whose copy throws is set aside in notationNonCopiee and the loop goes
				// on, so one bad image does not stop the backup.
				for(Object not : notationsACopier){
					Notation notation = (Notation) not;
					try{
						VariableUtil.copyNotation(notation, destEchelle, false);
					}
					catch(Exception e ){
						notationNonCopiee.add(notation);
					}
				}
			}
			
			List<Metadonnee> metadonneeNonCopiee = new ArrayList<Metadonnee>();
			// Metadata of nature TEXTE are excluded by comparing the nature column with the enum's
			// string form; each remaining one is written into the metadonnees subfolder.
			hql = "FROM "+Metadonnee.class.getName()+" WHERE nature != '"+NatureMetadonnee.TEXTE+"'";
			List metadonneesACopier = AbstractDAOFactory.getInstance().getSiteDAO().find(hql);
			if(metadonneesACopier != null && !metadonneesACopier.isEmpty()){
				String destMeta = dest + "/" + "metadonnees";
				FileUtil.createDirIfNotExist(destMeta);
				// As with notations, a failing resource is set aside in metadonneeNonCopiee and
				// the loop continues.
				for(Object meta : metadonneesACopier){
					Metadonnee metadonne = (Metadonnee) meta;
					try{
					MetadonneesUtil.enregistreRessource(metadonne, destMeta);
					}
					catch(Exception e ){
						metadonneeNonCopiee.add(metadonne);
					}
				}
			}
			
			//regarder s'il y a un repertoire rapport et l'exporter dans la sauvegarde
			try{
				// Any failure in the report copy is logged only, so the backup still counts as a
				// success and dest is returned.
				File repertoireDestRapport = new File(dest, "rapport");
				FileUtil.createDirIfNotExist(repertoireDestRapport.getAbsolutePath());							
				FileUtil.copy(new File(SiteUtil.getRapportBirtPath()), repertoireDestRapport);
			}catch(Exception e){
				//ne pas remonter l'erreur et simplement logguer le problème
				GestionSiteActivator.getLogger().logError(e);
			}
		}
		catch(SauvegardeException se){
			// A SauvegardeException from committing shows ERROR_SAVE; any other failure shows
			// ERROR_BACKUP. Both make the method return null.
			gereErreur(ERROR_SAVE,se);
			dest = null;
		}
		catch(Exception ioe){
			gereErreur(ERROR_BACKUP,ioe);
			dest = null;
		}
		return dest;
	}

	
	private void gereErreur(final String msgErreur, final Exception exception){
		// Set before the syncExec, so the worker's check in the save button sees -1 and skips the
		// success message.
		returnCode = -1;
		// syncExec makes the worker thread wait until the user closes the error box; the shell
		// stays open so the user can try again.
		Display.getDefault().syncExec(new Runnable(){
			@Override
			public void run() {
				setMessageError(msgErreur);
				MessageDialog.openError(shell, "La sauvegarde a \u00e9chou\u00e9", "Impossible de sauvegarder la base.\n" +
						"Details:"+exception.getMessage());
			}
		});
	}

}
