/*
 * Exports a control-type data-entry project to a zip transfer file, either into a folder the user
 * picks or into the workspace for a network send. preExecution asks for the project, locks it and
 * its platform, asks for the transfer mode and builds the file path, storing all of these in the
 * fields. executeCommande reads those fields, so it needs preExecution to have returned true
 * first. It marks each device as under control, writes the file with the parser, then either
 * reports the file name or opens the network transfer. getObjectsToValidate hands back the same
 * project.
 */
package fr.lanvatia.adonis.transfert.commande;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.TransfertPdsSaisieDialog;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;

public class TransfertDispositifControleHandler extends AbstractAdonisHandler
{

	/**
	 * Project chosen in the dialog; set by preExecution and read by executeCommande and
	 * getObjectsToValidate.
	 */
	private ProjetDeSaisie pds;
	
	private String path;
	
	/**
	 * True when the user chose a network transfer; it decides both the destination folder and what
	 * happens after the file is written.
	 */
	private boolean reseau;
	
	/**
	 * Full zip path built in preExecution and passed to the parser and to the network helper.
	 */
	private String fichierDeTransfert;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event)
	{
		// Enabled for any selection; a missing or non-project selection only means the dialog
		// opens without a preselected project.
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event)
	{
		ProjetDeSaisie projetDeSaisie = null;
		// Only the first selected element is used, and only when it is a project; otherwise the
		// dialog receives null.
		if (selectedElements != null && !selectedElements.isEmpty() && selectedElements.get(0) instanceof ProjetDeSaisie) 
		{
			projetDeSaisie = (ProjetDeSaisie) selectedElements.get(0);
		}
		
		TransfertPdsSaisieDialog pdsDialog = new TransfertPdsSaisieDialog(shell, projetDeSaisie, TypeDeSaisie.CONTROLE);
		if(pdsDialog.open() == TransfertPdsSaisieDialog.OK)
		{
			pds = pdsDialog.getProjetSelected();
			// The project is locked before its platform; if either lock is refused the command
			// stops.
			if(!getVerrouManager().verrouille(shell, pds))
				return false;
			if(!getVerrouManager().verrouille(shell, pds.getPlateforme()))
				return false;
			if(pds.getVariables().size() > 0)
				MessageDialog.openInformation(shell, "Information", "Le projet de saisie sélectionné contient des variables, elles ne seront pas prise en compte pour le contrôle des dispositifs.");
			reseau = MessageDialog.openQuestion(null, "Type de transfert", "Voulez-vous effectuer un transfert réseau ?");
			
			if (reseau) {

				// Network mode writes into the workspace instance location, so no folder dialog is
				// shown.
				path = Platform.getInstanceLocation().getURL().getPath();
			}
			else {

				DirectoryDialog dirDialog = new DirectoryDialog(shell);
				dirDialog.setText("Répertoire de destination");
				dirDialog.setMessage("Choisissez un répertoire où créer le fichier de transfert : ");
				// Returns null when the user cancels, which makes the final check return false.
				path = dirDialog.open();
			}
			
			if (path != null) {
				
				// Both kinds of slash are removed from the project name so it stays a single file
				// name; for example folder /tmp and name 'Lot/A\B' give /tmp/LotAB.zip with '/' as
				// separator.
				fichierDeTransfert = path + File.separator
						+ pds.getNom().replace("/", "").replace("\\", "") + ".zip";
				
				File f = new File(fichierDeTransfert);
				// The overwrite confirmation is asked only in local mode; in network mode an
				// existing file is not checked.
				if (f.exists() && !reseau) {
					
					boolean resConfirme = MessageDialog.openConfirm(shell, "Demande de confirmation", "Le fichier " + fichierDeTransfert 
							+ " existe déja.\nSouhaitez-vous le remplacer?");
					if (!resConfirme) {
						
						return false;
					}
				}
			}
		}
		else {
			
			return false;
		}
				
		// Reaches false when the folder dialog was cancelled, leaving path null.
		return (pds != null && path != null);
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
	{
		// The platform's id check runs before the state changes and the write, so the file is
		// built from the checked ids.
		IdGeneratorService.checkAndCorrectDipositifId(pds.getPlateforme());
		
		Parser parser = new Parser();
		// Only a project still in creation moves to TRANSFERER; any other state is kept.
		if(pds.getEtat() == ProjetDeSaisieEtat.EN_CREATION)
			pds.setEtat(ProjetDeSaisieEtat.TRANSFERER);

		// Each device is marked as under control and its link to a control device cleared before
		// writing, so the file carries these values; they are not undone if the write fails.
		for(Dispositif d : pds.getDispositifs())
		{
			d.setEtat(EtatDispositif.CONTROLE_EN_COURS);
			d.setDispositifControle(null);
		}
		try
		{
			// The parser needs the site library and site parameters set before write is called.
			parser.setBibliotheque(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque());
			parser.setParametreSite(AbstractDAOFactory.getInstance().getSiteDAO().getParametreSiteDAO().getParametreSite());
			parser.write(fichierDeTransfert, pds.getPlateforme(), pds, true, false);
			
			if (!reseau) {
				
				MessageDialog.openInformation(shell,  "Fichier de transfert créé", "Le projet de saisie est transféré dans le fichier : " + fichierDeTransfert);
			}
			else {
				
				// A cancelled network transfer cancels the command under this plug-in's id.
				int status = TransfertReseauHelper.openNetworkTransfert(shell, this.fichierDeTransfert);
				if (status == Window.CANCEL)
					cancelCommand(TransfertActivator.PLUGIN_ID,"Annulation transfert");
			}
		}
		catch (TransfertException e)
		{
			// A transfer failure is logged and its message shown; the model changes made above
			// remain.
			TransfertActivator.getLogger().logError(e);
			MessageDialog.openError(shell, "Erreur lors du transfert", e.getMessage());
		}
		
	}

	@Override
	protected Collection< ? extends EObject> getObjectsToValidate()
	{
		// The selected project is the only object handed back for validation.
		return createListFromObject(new EObject[]{pds});
	}

}
