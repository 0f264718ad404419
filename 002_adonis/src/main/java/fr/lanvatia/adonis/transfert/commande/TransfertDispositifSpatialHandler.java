/*
 * Exports a data-entry project chosen in the spatial dialog to a zip transfer file, after checking
 * that no spatialisation project of the same platform is already in TRANSFERER state. preExecution
 * picks the project, runs that check, locks the project and its platform, asks for local or
 * network mode and builds the target path into the fields; executeCommande depends on all of them.
 * executeCommande moves a project still in creation to TRANSFERER and walks its tree to zero the
 * coordinates of every PuSurfacique and Individu and flag each device for coordinate entry. It
 * then writes the file and either reports it or starts the network send.
 */
package fr.lanvatia.adonis.transfert.commande;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.TransfertPdsSpatialDialog;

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

public class TransfertDispositifSpatialHandler extends AbstractAdonisHandler
{
	/**
	 * Project returned by the dialog; read by executeCommande and getObjectsToValidate.
	 */
	private ProjetDeSaisie pds;
	
	/**
	 * Destination folder: the workspace location in network mode, the picked folder otherwise, or
	 * null when the folder dialog is cancelled.
	 */
	private String path;
	
	private boolean reseau;
	
	/**
	 * Full zip path passed to the parser and to the network helper.
	 */
	private String fichierDeTransfert;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event)
	{
		// Enabled for any selection; preExecution copes with an empty or non-project selection.
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event)
	{

			ProjetDeSaisie projetDeSaisie = null;
			// Only a project as first selected element is used to preselect the dialog.
			if (selectedElements != null && !selectedElements.isEmpty() && selectedElements.get(0) instanceof ProjetDeSaisie) {

				projetDeSaisie = (ProjetDeSaisie) selectedElements.get(0);
			}

			TransfertPdsSpatialDialog pdsDialog = new TransfertPdsSpatialDialog(shell, projetDeSaisie);
			if (pdsDialog.open() == TransfertPdsSpatialDialog.OK) {

				pds = pdsDialog.getProjetSelected();
				
				// The one-transfer-per-platform rule applies only to SPATIALISATION projects;
				// other types go straight to locking.
				if(pds.getTypeSaisie()==TypeDeSaisie.SPATIALISATION){
				    ProjetDeSaisie pdsTransfereFound = null;
					// The chosen project already being in TRANSFERER counts as a conflict without
					// any lookup.
					if (pds.getEtat()==ProjetDeSaisieEtat.TRANSFERER)
						pdsTransfereFound = pds;
					else{
						// Otherwise the platform's projects are scanned, and the first
						// spatialisation project in TRANSFERER ends the search.
						Collection<ProjetDeSaisie> pdsAssocies = AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie(pds.getPlateforme());
						for (ProjetDeSaisie projet:pdsAssocies ){
							if(projet.getTypeSaisie()==TypeDeSaisie.SPATIALISATION && projet.getEtat() == ProjetDeSaisieEtat.TRANSFERER){
								pdsTransfereFound = projet;
								break;
							}
						}
					}
					if(pdsTransfereFound!=null){
						String messageErreur = "Le projet '"+AdonisLabelProvider.getInstance().getText(pdsTransfereFound)+"' associé à la même plateforme est en cours de transfert. \n";
						messageErreur +="Vous devez effectuer un retour depuis le terrain de ce projet avant de pouvoir transferer le projet '"+ AdonisLabelProvider.getInstance().getText(pds)+"'";
						// When the conflict is the project itself, the two-part message is
						// replaced by a shorter one.
						if(pdsTransfereFound == pds)
							messageErreur = "Ce projet est déjà en cours de transfert. \nVous ne pouvez pas le transferer à nouveau.";
						
						MessageDialog.openWarning(shell, "Transfert impossible", messageErreur);
						// This return happens before any lock is taken.
						return false;
					}
				}
				// Locks are taken only after the conflict check passes, project first and then
				// platform; a refused lock stops the command.
				if (!getVerrouManager().verrouille(shell, pds))
					return false;
				if (!getVerrouManager().verrouille(shell, pds.getPlateforme()))
					return false;

				reseau = MessageDialog.openQuestion(shell, "Type de transfert", "Voulez-vous effectuer un transfert réseau ?");

				if (reseau) {

					// In network mode the file goes to the workspace instance location, with no
					// folder dialog.
					path = Platform.getInstanceLocation().getURL().getPath();
				}
				else {

					DirectoryDialog dirDialog = new DirectoryDialog(shell);
					dirDialog.setText("Répertoire de destination");
					dirDialog.setMessage("Choisissez un répertoire où créer le fichier de transfert : ");
					path = dirDialog.open();
				}
				
				if (path != null) {
					
					// Both kinds of slash are stripped from the name; for example 'Zone\1/B'
					// becomes 'Zone1B.zip' inside the chosen folder.
					fichierDeTransfert = path + File.separator
							+ pds.getNom().replace("/", "").replace("\\", "") + ".zip";
					
					File f = new File(fichierDeTransfert);
					// An existing file triggers a replace prompt only in local mode.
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

		// False here means the folder dialog was cancelled and path stayed null.
		return (pds != null && path != null);
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
	{
		Parser parser = new Parser();

		// The platform's id check runs before the walk and the write, so the file uses the checked
		// ids.
		IdGeneratorService.checkAndCorrectDipositifId(pds.getPlateforme());
		if(pds.getEtat() == ProjetDeSaisieEtat.EN_CREATION)
			pds.setEtat(ProjetDeSaisieEtat.TRANSFERER);
		
		// The walk changes the model in memory before the write, so the exported file carries zero
		// X and Y; these changes are not reverted if the write fails.
		Parcours parcours = new Parcours(){
			@Override
			public void parcoursPuSurfacique(PuSurfacique pu)
			{
				pu.setX(0);
				pu.setY(0);
			};
			
			@Override
			public void parcoursIndividu(Individu ind)
			{
				ind.setX(0);
				ind.setY(0);
			};
			
			@Override
			public void parcoursDispositif(Dispositif disp)
			{
				// Every device reached is set to SAISIE_COORDONNEE_EN_COURS before export.
				disp.setEtat(EtatDispositif.SAISIE_COORDONNEE_EN_COURS);
			};
		};
		parcours.setAscendant(false);
		parcours.parcours(pds);
		
		try
		{
			// Site library and site parameters must be on the parser before write.
			parser.setBibliotheque(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque());
			parser.setParametreSite(AbstractDAOFactory.getInstance().getSiteDAO().getParametreSiteDAO().getParametreSite());
			parser.write(fichierDeTransfert, pds.getPlateforme(), pds, true, false);
			
			if (!reseau) {
				
				MessageDialog.openInformation(shell, "Fichier de transfert créé", "Le projet de spatialisation est transféré dans le fichier : " + fichierDeTransfert);
			}
			else {
				
				int status = TransfertReseauHelper.openNetworkTransfert(shell, this.fichierDeTransfert);
				// If the user cancels the network transfer, the command is cancelled under this
				// plug-in's id.
				if (status == Window.CANCEL)
					cancelCommand(TransfertActivator.PLUGIN_ID,"Annulation transfert");
			}
		}
		catch (TransfertException e)
		{
			TransfertActivator.getLogger().logError(e);
			// The failure is logged, then shown with a fixed explanation placed before the
			// exception message.
			MessageDialog.openError(shell, "Erreur lors du transfert", "Impossible d'effectuer le transfert\n" + "Détails:"+e.getMessage());
		}
		
	}

	@Override
	protected Collection< ? extends EObject> getObjectsToValidate() {
		// Only the exported project is returned for validation.
		return createListFromObject(new EObject[]{pds});
	}

}
