/*
 * A JFace wizard forms the start screen. It offers mode choice, sign-in, project choice, project
 * management, and transfers in both directions between tablet and desktop. performFinish and
 * canFinish both decide by the page currently shown, so finishing does something different on each
 * page. A transfer from the tablet zips each selected project's entries with its metadata and
 * deletes the local copy after backing it up. A transfer to the tablet unpacks a zip into the
 * projects root. Both transfers clear needToOpenRcp, which the caller reads after the wizard
 * closes.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import fr.lanvatia.adonis.communication.transfert.parser.ParserUMPC;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.DaoXmlRessourceException;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class AccueilWizard extends Wizard {

	private final AuthentificationPage authentificationPage;

	private final ChoixModePage choixModePage;

    private final ChoixProjetDeSaisiePage choixProjetSaisiePage;

    private final TransfertTabletVersBureauPage transfertTabletVersBureauPage;

    private final TransfertTabletVersBureauPageReseau transfertTabletVersBureauPageReseau;

    private final TransfertBureauVersTabletPage transfertBureauVersTabletPage;

    private final TransfertBureauVersTabletPageReseau transfertBureauVersTabletPageReseau;

    private final GestionProjetDeSaisiePage gestionPage;

	/**
	 * Set only to TRANSFERT_FROM_PC in this class, when a zip is imported; other code reads it
	 * back through getMode.
	 */
	private AdonisUmpcMode mode;

    /**
     * True until either transfer method starts, and cleared before any work, so a transfer that
     * fails still reports false.
     */
    private boolean needToOpenRcp = true;

    private final static String SEPARATOR = File.separator;

    public AccueilWizard() {


    	setWindowTitle("Adonis Terrain V" + CoreUtilActivator.ADONIS_VERSION);

		this.authentificationPage = new AuthentificationPage();
		this.choixModePage = new ChoixModePage();
		this.choixProjetSaisiePage = new ChoixProjetDeSaisiePage();
		this.transfertTabletVersBureauPage = new TransfertTabletVersBureauPage();
		this.transfertTabletVersBureauPageReseau = new TransfertTabletVersBureauPageReseau();
		this.transfertBureauVersTabletPage = new TransfertBureauVersTabletPage();
		this.transfertBureauVersTabletPageReseau = new TransfertBureauVersTabletPageReseau();
		this.gestionPage = new GestionProjetDeSaisiePage();

		// Needed so getContainer().run in transfertVersBureau has a progress monitor inside the
		// wizard dialog.
		this.setNeedsProgressMonitor(true);

	}

    @Override
	public void addPages() {
    	// Pages are added in this order, which is the order Next walks through them; the mode page
    	// always comes first.
    	addPage(this.choixModePage);
    	// Checked once, when the pages are built, so the sign-in page is left out whenever a
    	// current user already exists at that moment.
    	if(UtilisateurCourant.getInstance() == null) {
            addPage(this.authentificationPage);
    	}
    	addPage(this.choixProjetSaisiePage);
		addPage(this.transfertTabletVersBureauPage);
		addPage(this.transfertTabletVersBureauPageReseau);
		addPage(this.transfertBureauVersTabletPage);
		addPage(this.transfertBureauVersTabletPageReseau);
        addPage(this.gestionPage);

	}

    public TransfertBureauVersTabletPage getTransfertBureauVersTabletPage() {
        return this.transfertBureauVersTabletPage;
    }

    public TransfertBureauVersTabletPageReseau getTransfertBureauVersTabletPageReseau() {
        return this.transfertBureauVersTabletPageReseau;
    }

    @Override
    public IWizardPage getNextPage(final IWizardPage page) {
        return super.getNextPage(page);
    }

	/**
	 * Every branch ends by returning true, so the wizard closes even after an error. Any
	 * exception, including an IOException from the import or an InterruptedException from a failed
	 * export, is logged and its message is shown.
	 */
	@Override
	public boolean performFinish() {
        final IWizardPage pageCurrent = getContainer().getCurrentPage();
		try {

    		if (pageCurrent == this.transfertTabletVersBureauPage) {
    			transfertVersBureau(this.transfertTabletVersBureauPage.getSaisieFinishedToTransfert(),false);
    		} else if (pageCurrent == this.transfertTabletVersBureauPageReseau) {
    			transfertVersBureau(this.transfertTabletVersBureauPage.getSaisieFinishedToTransfert(), true);
    		} else if (pageCurrent == this.transfertBureauVersTabletPage) {
    			transfertBureauVersTablet(this.transfertBureauVersTabletPage.getZipPath());
    		} else if (pageCurrent == this.transfertBureauVersTabletPageReseau) {
    			this.transfertBureauVersTablet(this.transfertBureauVersTabletPageReseau.getZipPath());
    		} else if (pageCurrent == this.gestionPage) {
                // nothing to do on finish for the management page
            } else if (pageCurrent == this.choixProjetSaisiePage) {
            	// Only a warning: finish still closes the wizard, and the user carries on with
            	// restricted rights.
            	if (!this.choixProjetSaisiePage.checkUserDeclaration()) {
                	MessageDialog.openWarning(getShell(), "Attention", "Vous n'êtes pas déclaré sur le projet sélectionné, vous aurez des droits restreints");
            	}

            }


		} catch (final Exception e) {
            TabletRcpActivator.getLogger().logError(e);
    	    MessageDialog.openError(getShell(),"Une erreur est survenue!", e.getMessage());
		}
		return true;
	}

    /**
     * Imports a desktop zip into the projects root. The zip is unpacked into a fresh temp folder.
     * Each top-level XML file is checked and copied as the project's adonis.xml, then each
     * top-level sub-folder is copied into that project. Any IOException goes up to performFinish.
     */
    private void transfertBureauVersTablet(final String zipPath) throws IOException {
        this.setMode(AdonisUmpcMode.TRANSFERT_FROM_PC);
        this.needToOpenRcp = false;
        final File zipFile = new File(zipPath);
        // createTempFile reserves a unique name, and the file is then replaced by a directory of
        // that name. If the delete or mkdir fails, the method returns without a message.
        final File copyFolder = File.createTempFile("AdonisTransfert", "");
        // Registered while the path is still a plain file; at exit a directory is removed only if
        // it is empty.
        copyFolder.deleteOnExit();
        if (!copyFolder.delete()) {
            return;
        }
        if (!copyFolder.mkdir()) {
            return;
        }

        ArchiveUtil.uncompressZip(zipFile, copyFolder);

        String pdsName = null;

        try {

            // XML files that load to a null resource are skipped. If several XML files pass the
            // checks, pdsName ends up holding the last one's name.
            for (final File file : copyFolder.listFiles()) {
                if (file.isFile() && FileUtil.isFileOfTypeExtension(file.getName(), ".xml")) {
                    final String xmlPath = file.getAbsolutePath();
                    final AdonisFileResource resource = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(xmlPath);
                    if (resource != null) {
                        final List<Saisie> saisies = new ArrayList<Saisie>(resource.getListSaisie());
                        saisies.addAll(resource.getListSaisieTerminee());
                        // Both the running and the finished entries count: a single one of either
                        // kind aborts the whole import.
                        if (!saisies.isEmpty()) {
                            MessageDialog.openError(getShell(), "Erreur", "Impossible de transferer un projet contenant des saisies. \nLe transfert est annulé.");
                            return;
                        }
                        final String nomProjet = resource.getProjetDeSaisie().getNom();
                        final String pdsPath = References.getPathProjetSaisieDir(nomProjet);
                        // Both path forms of the name must resolve strictly inside the root. For
                        // example, with root /data/pds, the name "../etc" resolves to /data/etc
                        // and the name "." resolves to /data/pds itself; neither starts with
                        // "/data/pds/", so both are rejected.
                        if (nomProjet == null || !isInsideProjectsRoot(pdsPath)
                                || !isInsideProjectsRoot(References.ADONIS_ROOT_PDS + nomProjet)) {
                            MessageDialog.openError(getShell(), "Erreur", "Le nom du projet de saisie est incorrect. \nLe transfert est annulé.");
                            return;
                        }
                        pdsName = nomProjet;

                        // A false result is treated as the folder already being there. The user
                        // must confirm, or the import stops.
                        if (!FileUtil.createDirIfNotExist(pdsPath)) {
                            if(!MessageDialog.openQuestion(getShell(), "Attention projet existant!!",
                                    "Attention le projet '" + pdsName + "' existe déjà sur la machine!\n Voulez-vous l'écraser ? " +
                                    "\n\n Dans ce cas les données seront supprimées.")) {
                                return;
                            }
                        }
                        FileUtil.copyFile(xmlPath, pdsPath + References.SEPARATOR + "adonis.xml");
                    }
                }

            }

            // Sub-folders are copied only once a valid project name is known. All of them go under
            // that single project.
            if (pdsName != null) {
                for (final File file : copyFolder.listFiles()) {
                    if (file.isDirectory()) {
                        createFolderWithContent(file, pdsName, file.getName());
                    }
                }
            }

            FileUtil.deleteDir(copyFolder);

            // A null pdsName here means no XML file in the zip produced a resource.
            if (pdsName != null) {
                MessageDialog.openInformation(getShell(), "Information sur le transfert", "Le transfert du projet de saisie s'est effectué correctement.");
            } else {
                MessageDialog.openError(getShell(), "Erreur lors du transfert", "Le fichier xml dans le zip selectionné est incorrect !");
            }

        } catch (final DaoXmlRessourceException e) {
            MessageDialog.openError(getShell(), "Erreur lors du transfert", e.getMessage() + "\nLe transfert est annulé.");
        }

    }

    /**
     * Canonical paths resolve "..", "." and links before the compare. Throws IOException when a
     * path cannot be resolved.
     */
    private static boolean isInsideProjectsRoot(final String path) throws IOException {
        final String root = new File(References.ADONIS_ROOT_PDS).getCanonicalPath();
        final String target = new File(path).getCanonicalPath();
        // The trailing separator stops a sibling such as /data/pdsX from matching root /data/pds.
        // It also stops the root itself from counting as inside.
        return target.startsWith(root.endsWith(File.separator) ? root : root + File.separator);
    }

    /**
     * A copy failure is only logged, so the caller still reports the import as successful.
     */
    private void createFolderWithContent(final File srcFile, final String pdsName, final String folderName) {
        final String dstPath = References.ADONIS_ROOT_PDS + pdsName + References.SEPARATOR + folderName;
        FileUtil.createDirIfNotExist(dstPath);
        final File dstFile = new File(dstPath);

        try {
            FileUtil.copyDirectory(srcFile, dstFile);
        } catch (final IOException e) {
            TabletRcpActivator.getLogger().logError(e);
        }
    }

    /**
     * Runs on the UI thread (fork false) with no cancel button. For each project among the
     * selected entries, it writes the project's entries to transfert.xml, copies its metadata
     * folder, adds the umpc marker, zips the temp folder into the target directory and deletes the
     * temp folder.
     */
    public void transfertVersBureau(final Object[] selectedSaisie, final boolean reseau) throws InvocationTargetException,
    InterruptedException {
        TabletRcpActivator.getLogger().logInfo("Finish du transfert Bureau ...");
        // Kept in final locals so the anonymous runnable below can capture them.
        final String separator = SEPARATOR;
        this.needToOpenRcp=false;
        final String directory;
        if (!reseau) {
            directory = this.transfertTabletVersBureauPage.getDirectory();
        } else {
            // In network mode the zip goes into the workspace instance location instead of a
            // folder the user picked.
            final URL inLoc = Platform.getInstanceLocation().getURL();
            directory = inLoc.getPath();
        }

        getContainer().run(false, false, new IRunnableWithProgress() {
            @Override
            public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                // The total is the number of selected entries, but worked(1) is called once per
                // project.
                monitor.beginTask("Copie en cours ...", selectedSaisie.length);

                // Grouping by project gives one XML file and one zip per project, not per entry.
                final HashMap<ProjetDeSaisie, List<Saisie>> mapProjetDeSaisieSaisie = getMapSaisiesByProjet(selectedSaisie);
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

                for (final ProjetDeSaisie projet : mapProjetDeSaisieSaisie.keySet()) {
                    try {

                        // The same temp folder name is reused for every project, so it is deleted
                        // at the end of each pass before the next project is written.
                        final String pathTransfert = directory + separator + "tempTransfert";

                        FileUtil.createDirIfNotExist(pathTransfert);
                        final String fileName = "transfert.xml";
                        final ParserUMPC parser = new ParserUMPC();
                        parser.write(projet, mapProjetDeSaisieSaisie.get(projet), pathTransfert + separator + fileName);
                        monitor.worked(1);

                        final File to = new File(pathTransfert + separator + "metadonnees");

                        final String metaFolder = References.getPathMetaDonneeDir(projet);

                        final File from = new File(metaFolder);
                        FileUtil.copyDirectory(from, to);
                        // empty marker file
                        final File modeFile = new File(pathTransfert+separator+"umpc");
                        modeFile.createNewFile();
                        final File tozip = new File(pathTransfert);
                        String zipPath = "";
                        if (!reseau) {
                            // The local zip name carries the project name and a timestamp in the
                            // pattern above, for example Transfert-P1-<yyyy_MM_dd_HH_mm_ss>.zip.
                            // The network name is fixed.
                            zipPath = directory + separator + "Transfert-" + projet.getNom() + "-" + dateFormat.format(new Date())+".zip";
                        } else{
                           zipPath = directory + separator + "tempTransfert.zip";
                        }
                        System.out.println(zipPath);
                        final File zipfile = new File(zipPath);
                        ArchiveUtil.zip(tozip, zipfile);

                        final File dirTempToDel = new File(pathTransfert);
                        final boolean deleteOk = FileUtil.deleteDir(dirTempToDel);
                        TabletRcpActivator.getLogger().logInfo("Suppression repertoire temp ok?"+ deleteOk);

                    } catch (final TransfertException e) {
                        TabletRcpActivator.getLogger().logError("Erreur lors du transfert vers bureau : " + projet.toString(), e);
                        // Rethrowing stops the loop. run passes the exception out of this method,
                        // so the deletion below never happens for a failed export.
                        throw new InterruptedException();
                    } catch (final IOException e) {
                        TabletRcpActivator.getLogger().logError("Erreur lors du transfert vers bureau : " + projet.toString(), e);
                        throw new InterruptedException();
                    }

                }

                monitor.done();
            }

          });

        // Only local transfers remove the projects from the tablet, with a backup; network mode
        // neither deletes nor reports here.
        if(!reseau) {
            supprimerProjetsTransfere(selectedSaisie, true);
            MessageDialog.openInformation(getShell(), "Information sur le transfert",
                    "Le transfert s'est effectué correctement.");
        }
    }



    /**
     * Removes each project folder that exists for the selected entries, optionally copying it
     * first into its backup path. An IOException on one project is logged, and the next project is
     * still processed.
     */
    public void supprimerProjetsTransfere(final Object[] selectedSaisie, final boolean backup) {
        final HashMap<ProjetDeSaisie, List<Saisie>> mapProjetDeSaisieSaisie = getMapSaisiesByProjet(selectedSaisie);

        for (final ProjetDeSaisie projet : mapProjetDeSaisieSaisie.keySet()) {
            final String path = References.getPathProjetSaisieDir(projet);

            final File folderPDS = new File(path);
            if (folderPDS.exists() && folderPDS.isDirectory()) {
                try {
                    if (backup) {
                        final File backupFolderProject = new File(References.getPathBackupTransfertDir(projet));
                        // mkdir creates only this one parent level. An existing backup for the
                        // same project is removed so the copy starts from empty.
                        final File backupFolder = backupFolderProject.getParentFile();
                        if (!backupFolder.exists()) {
                            backupFolder.mkdir();
                        } else if (backupFolderProject.exists()){
                            FileUtil.deleteDir(backupFolderProject);
                        }

                        FileUtil.copyDirectory(folderPDS, backupFolderProject);
                    }
                    // Reached only after the backup copy succeeded, because an IOException from
                    // the copy jumps past this delete.
                    FileUtil.deleteDir(folderPDS);
                } catch (final IOException e) {
                    TabletRcpActivator.getLogger().logError(e);
                }
            }
        }

    }

    public AuthentificationPage getAuthentificationPage() {
        return this.authentificationPage;
    }

    public ChoixModePage getChoixModePage() {
        return this.choixModePage;
    }

    public ChoixProjetDeSaisiePage getChoixProjetSaisiePage() {
        return this.choixProjetSaisiePage;
    }

    public TransfertTabletVersBureauPage getTransfertTabletVersBureauPage() {
        return this.transfertTabletVersBureauPage;
    }

    public TransfertTabletVersBureauPageReseau getTransfertTabletVersBureauPageReseau() {
        return this.transfertTabletVersBureauPageReseau;
    }

    public GestionProjetDeSaisiePage getGestionPage() {
        return this.gestionPage;
    }

    public boolean needToOpenRcp() {
        return this.needToOpenRcp;
    }

	@Override
	public boolean canFinish() {
	    if (getContainer().getCurrentPage() == this.choixProjetSaisiePage) {
	        return this.choixProjetSaisiePage.isPageComplete();
	    }
	    if (getContainer().getCurrentPage() == this.transfertTabletVersBureauPage) {
	        if(this.transfertTabletVersBureauPage.transfReseau){
	            return false;
	        } else {
                return this.transfertTabletVersBureauPage.isPageComplete();
	        }
	    }
        if (getContainer().getCurrentPage() == this.transfertTabletVersBureauPageReseau) {
            return this.transfertTabletVersBureauPageReseau.isPageComplete();
        }
	    if (getContainer().getCurrentPage() == this.transfertBureauVersTabletPage) {
            if(this.transfertBureauVersTabletPage.transfReseau){
                return false;
            }else {
                return this.transfertBureauVersTabletPage.isPageComplete();
            }
	    }
        if (getContainer().getCurrentPage() == this.transfertBureauVersTabletPageReseau) {
            return this.transfertBureauVersTabletPageReseau.isPageComplete();
        }
        if (getContainer().getCurrentPage() == this.gestionPage) {
            return this.gestionPage.isPageComplete();
        }

        return super.canFinish();
	}

    public AdonisFileResource getProjetSaisieSelected() {
        return this.choixProjetSaisiePage.getProjetDeSaisieSelected();
    }

	public void setMode(final AdonisUmpcMode mode) {
		this.mode = mode;
	}

	public AdonisUmpcMode getMode() {
		return mode;
	}

    /**
     * Groups the selected entries by their project. Each element must be a Saisie, or the cast
     * throws ClassCastException. Keys are matched with ProjetDeSaisie equality. For example, [s1
     * of P1, s2 of P2, s3 of P1] gives {P1: [s1, s3], P2: [s2]}. HashMap iteration order, so the
     * order in which projects are processed, is unspecified.
     */
    private HashMap<ProjetDeSaisie, List<Saisie>> getMapSaisiesByProjet(final Object[] selectedSaisie) {
        final HashMap<ProjetDeSaisie, List<Saisie>> mapProjetDeSaisieSaisie = new HashMap<ProjetDeSaisie, List<Saisie>>();

        for (final Object item : selectedSaisie) {
                final Saisie s = (Saisie) item;
                if (!mapProjetDeSaisieSaisie.containsKey(s.getProjetDeSaisie())) {
                    mapProjetDeSaisieSaisie.put(s.getProjetDeSaisie(), new ArrayList<Saisie>());
                }
                mapProjetDeSaisieSaisie.get(s.getProjetDeSaisie()).add(s);
        }
        return mapProjetDeSaisieSaisie;
    }

}
