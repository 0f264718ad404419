/*
 * Exports the project selected in the tree to a zip at the root of the workspace instance
 * location, unpacks it into a temporary folder, and loads the unpacked XML as a resource copied
 * into that project's directory. It then starts SaisieManager on that copy and shows it in a modal
 * bench dialog. preExecution must run first, because it stores the selected project that
 * executeCommande and compressProjetDeSaisie read. The private steps share the fields and must run
 * in the order compress, extract, load, initialise, since each one uses the previous step's
 * output.
 */
package fr.lanvatia.adonis.projetsaisie.activerbanctests.handler;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.projetsaisie.ProjetSaisieActivator;
import fr.lanvatia.adonis.tabletpc.common.AdonisEditorInput;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.DaoXmlRessourceException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler permettant d'activer les bancs de tests pour le projet de saisie sélectionné.
 *
 */
public class ActiverBancTestsHandler extends AbstractAdonisHandler
{
	private BancTestsDialog dialog;
	/**
	 * Set only in preExecution, from the first selected element, and reset to null on each call so
	 * that a project from an earlier run is not carried over.
	 */
	private ProjetDeSaisie projetDeSaisie;
	/**
	 * Filled by createEMFResource and read by initializeSaisieManager; it holds the resource
	 * loaded from the unpacked XML, not the tree selection.
	 */
	private AdonisFileResource resource;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		// Always enabled; the real checks are in preExecution, where they can explain a refusal
		// with a message.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		projetDeSaisie = null;
		boolean canExecute = false;

		// Only the first element of the selection is considered, so the other elements of a
		// multiple selection are ignored.
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);

		if( e != null && (ProjetDeSaisie.class.isInstance(e.getFirstElement())) ) {
			projetDeSaisie = (ProjetDeSaisie) e.getFirstElement();
			
			// A project with no variables has nothing to test, so the user is told and the command
			// does not go on.
			if(projetDeSaisie.getVariables().size() == 0) {
				MessageDialog.openInformation(shell, "Banc de test", "Il n'y a aucune variable à tester");
			}
			else {
				// For a spatialisation project, every device must be VERROUILLE or SPATIALISE, and
				// one device in any other state is enough to refuse. For example, VERROUILLE,
				// SPATIALISE plus one other state gives false. A project with no devices passes,
				// and other project types are accepted without checking devices.
				if(projetDeSaisie.getTypeSaisie() == TypeDeSaisie.SPATIALISATION) {
					canExecute = true;
					
					
					for(Dispositif disp : projetDeSaisie.getDispositifs()) {
						if(!(disp.getEtat() == EtatDispositif.VERROUILLE || disp.getEtat() == EtatDispositif.SPATIALISE)) {
							canExecute = false;
						}
					}
					
					if(!canExecute)
						MessageDialog.openInformation(shell, "Banc de test", "Le banc de test n'est pas utilisable sur un projet de spatialisation dont les dipsotifs ne sont pas spatilisés.");
				}
				else
					canExecute = true;
			}
		}
		
		return canExecute;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {
		if(projetDeSaisie != null) {
			
			try {
				// Each step feeds the next: the zip path, then the folder it was unpacked into,
				// then the loaded resource, which the manager uses.
				String filename = compressProjetDeSaisie();
				File copyFolder = extractProjetDeSaisie(filename);
				createEMFResource(copyFolder);
				initializeSaisieManager();
				
				dialog = new BancTestsDialog(shell);
				dialog.open();
			}
			catch (Exception e) {
				// Any exception thrown by these steps ends in a single error dialog with its
				// message, and the bench dialog is then not opened.
				MessageDialog.openError(shell, "Erreur", "Impossible d'activer le banc de test.\n" + e.getMessage());
			}
			finally {
				// Runs on success and on failure alike; on success this happens once the blocking
				// bench dialog has been closed.
				SiteUtil.setGeneralRessourcePath(null);
			}
			
			cancelCommand(ProjetSaisieActivator.PLUGIN_ID, "Banc de test");
		}
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Aucune validation à ce stade
		return null;
	}
	
	/**
	 * Writes the project together with its platform to <instance path>/<project name>.zip, using
	 * the site library and site parameters from the DAO factory, and returns that path.
	 */
	private String compressProjetDeSaisie() throws TransfertException
	{
		Parser parser = new Parser();
		final String filename = Platform.getInstanceLocation().getURL().getPath() + File.separator + projetDeSaisie.getNom() + ".zip";
		parser.setBibliotheque(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque());
        parser.setParametreSite(AbstractDAOFactory.getInstance().getSiteDAO().getParametreSiteDAO().getParametreSite());
        parser.write(filename, projetDeSaisie.getPlateforme(), projetDeSaisie, true, true);
        
        return filename;
	}
	
	/**
	 * Reserves a unique temporary name, replaces the file by a directory of that name and unpacks
	 * the zip into it. It returns null if the delete or mkdir fails; a failed unzip is only logged
	 * and the folder is still returned.
	 */
	private File extractProjetDeSaisie(String filename) 
	{
		File zipFile = new File(filename);
		File copyFolder = null;
		try
		{
			copyFolder = File.createTempFile("AdonisTransfert", "");
		}
		catch (IOException e2)
		{
		    ProjetSaisieActivator.getLogger().logError(e2);
		}
		// Registered while the path is still a file, so the path is queued for deletion when the
		// JVM exits.
		copyFolder.deleteOnExit();
		
		// replace the temporary file by a directory of the same name
		if ( !copyFolder.delete() )
		{
		    return null;
		}
		
		if ( !copyFolder.mkdir() )
		{
		    return null;
		}
		
		try
		{
		    ArchiveUtil.uncompressZip(zipFile, copyFolder);
		}
		catch (IOException e1)
		{
		    ProjetSaisieActivator.getLogger().logError(e1);
		}
		
		return copyFolder;
	}
	

	/**
	 * Loads the PDS resource from the xml file of the copy folder and copies the extracted files into the PDS directory.
	 *
	 * @param copyFolder
	 *            the copy folder of the PDS ressource(s)
	 * @throws DaoXmlRessourceException
	 *             the dao xml ressource exception
	 */
	private void createEMFResource(File copyFolder) throws DaoXmlRessourceException
	{
		String pdsPath = null;
		
		// find and load the xml file
		for (File file : copyFolder.listFiles())
		{
			if (file.isFile())
			{   
				if (FileUtil.isFileOfTypeExtension(file.getName(), ".xml"))
				{
					String xmlPath = file.getAbsolutePath();
	
					resource = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(xmlPath);
					// Only the first XML file that loads to a non-null resource is used: a null
					// result moves on to the next file, and the break stops the loop at the first
					// success.
					if (resource != null)
					{
						ProjetDeSaisie pds = resource.getProjetDeSaisie();
						// The destination is derived from the loaded project itself, so the copy
						// lands wherever References places that project.
						pdsPath = References.getPathProjetSaisieDir(pds);
						FileUtil.createDirIfNotExist(pdsPath);
						// copy the xml file
						try
						{
							// The XML is stored under the fixed name adonis.xml, whatever its name
							// in the archive.
							FileUtil.copyFile(xmlPath, pdsPath + References.SEPARATOR + "adonis.xml");
						}
						catch (IOException e)
						{
						    ProjetSaisieActivator.getLogger().logError(e);
						}
	
						break;
					}
				}
			}
		}
		
		// copy the sub-directories
		for (File file : copyFolder.listFiles())
		{
			// Each unpacked sub-directory is copied under the same name beside adonis.xml; plain
			// files other than the loaded XML are not copied.
			if (! file.isFile())
			{   
				try
				{
					FileUtil.copyDirectory(file, new File(pdsPath + References.SEPARATOR + file.getName()));
				}
				catch (IOException e)
				{
				    ProjetSaisieActivator.getLogger().logError(e);
				}
			}
		}
	}
	
	/**
	 * Builds an editor input in new-entry mode over the loaded resource. It marks that resource's
	 * project as TRANSFERER and each of its devices as SAISIE_COORDONNEE_EN_COURS, so the entry
	 * starts in the states it uses in the field.
	 */
	private void initializeSaisieManager() {
		AdonisEditorInput adonisInput = new AdonisEditorInput();
		adonisInput.setProjetSaisie(resource);
		adonisInput.setModeTablet(AdonisUmpcMode.NOUVELLE_SAISIE);
		
		ProjetDeSaisie pds = resource.getProjetDeSaisie();
		pds.setEtat(ProjetDeSaisieEtat.TRANSFERER);
		for(Dispositif d : pds.getDispositifs())
			d.setEtat(EtatDispositif.SAISIE_COORDONNEE_EN_COURS);
		
		// La saisie lit adonisUmpc.ini comme sur le terrain (son Application le crée dans son emplacement d'état) :
		// ici celui du bureau.
		final File ini = ProjetSaisieActivator.getDefault().getStateLocation().append("adonisUmpc.ini").toFile();
		try {
			// createNewFile leaves an existing file untouched, so settings written by an earlier
			// bench run are kept.
			ini.createNewFile();
		} catch (IOException e) {
			ProjetSaisieActivator.getLogger().logError(e);
		}
		// The settings file must be set before SaisieManager.init below.
		AdonisUmpcProperties.setFile(ini);

		try {
			// An init failure is only logged, so executeCommande still opens the dialog
			// afterwards.
			SaisieManager.init(adonisInput.getProjetSaisie(), adonisInput.getModeTablet(), true);
		}
		catch(Exception e) {
			ProjetSaisieActivator.getLogger().logError(e);
		}
	}
}
