/*
 * Lets the user create the single path section of a data-entry project through a wizard, after
 * checking that the project's devices are spatialised and that no section exists yet. preExecution
 * finds the project from the selection, runs the checks and opens the wizard; on OK it returns the
 * result of getVerrouManager().verrouille for the project. executeCommande then attaches the
 * wizard's section to the model and can open each computed path. The project and the wizard live
 * in fields these methods share, so executeCommande relies on an earlier preExecution that
 * returned true, and getObjectsToValidate reports the project found there.
 */
package fr.lanvatia.adonis.gestioncheminements.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.setobjetmetier.SetObjetMetier;
import fr.lanvatia.adonis.gestioncheminements.util.VisualiserChemUtil;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddSectionCheminementHandler extends AbstractAdonisHandler
{
	private SectionCheminementWizard sectionChemWizard;
	private ProjetDeSaisie projetDeSaisie;

	/*
	 *(non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#canExecute(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event)
	{
		return true;
	}
	/*
	 *(non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#preExecution(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event)
	{
		// Both fields are cleared first because the handler keeps them between invocations; a
		// selection that yields no project then ends with false instead of reusing the last
		// project or wizard.
		projetDeSaisie = null;
		sectionChemWizard = null;
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		// The project is taken either from the selection itself or from the parent of a selected
		// explorer node such as PlateformeNode; any other selection leaves it null, and the method
		// returns false without a message.
		if (selection != null && ProjetDeSaisie.class.isInstance(selection.getFirstElement()))
		{
			projetDeSaisie = (ProjetDeSaisie) selection.getFirstElement();
		} else if (selection != null && selection.getFirstElement() instanceof INoeudExplorateur)
		{
			Object parent = ((INoeudExplorateur) selection.getFirstElement()).getParent();
			if (ProjetDeSaisie.class.isInstance(parent))
			{
				projetDeSaisie = (ProjetDeSaisie) parent;
			}
		}
		// Set once any device blocks creation and never reset, so one blocking device among many
		// is enough; a project with no devices passes this check.
		boolean enCoursDeSpatialisation = false;
		if (projetDeSaisie != null)
		{
			for (Dispositif dispo : projetDeSaisie.getDispositifs())
			{
				// A device in one of these two coordinate-entry states counts as not spatialised;
				// any other device blocks only when getIndividusOuPuSurfacique finds no objects
				// for it.
				if (dispo.getEtat() == EtatDispositif.SAISIE_COORDONNEE_AVALIDER || dispo.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS)
				{
					enCoursDeSpatialisation = true;
				} else
				{
					SetObjetMetier set = new SetObjetMetier(projetDeSaisie);
					List<ObjetMetier> objets = set.getIndividusOuPuSurfacique(dispo);
					if (objets == null || objets.size() == 0)
					{
						enCoursDeSpatialisation = true;
					}
				}
			}
			// si les objets ne sont pas spatialisés
			if (enCoursDeSpatialisation)
			{
				MessageDialog.openError(shell, "Cr\u00e9ation de cheminement impossible", "Il n'est pas possible de creer un cheminement sur un dispositif non spatialis\u00e9.");
			} else
			// si un chemin existe
			if (projetDeSaisie.getSectionCheminements() != null && projetDeSaisie.getSectionCheminements().size() > 0)
			{
				MessageDialog.openError(shell, "Cr\u00e9ation de cheminement impossible",
						"Il n'est pas possible de cr\u00e9er plusieurs cheminements. Veuillez modifier ou supprimer le cheminement existant.");
			} else
			{
				sectionChemWizard = new SectionCheminementWizard(projetDeSaisie);
				WizardDialog dialog = new WizardDialog(shell, sectionChemWizard);
				// Cancelling the wizard falls through to return false, so nothing is attached.
				if (dialog.open() == Window.OK)
				{
					return getVerrouManager().verrouille(shell, projetDeSaisie);
				}
			}
		}
		return false;
	}
	/*
	 *(non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#executeCommande(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
	{
		// Assumes sectionChemWizard was built by a successful preExecution; attaching writes the
		// wizard's section into the model before anything is displayed.
		sectionChemWizard.attachToModel(shell);
		boolean visu = MessageDialog.openQuestion(shell, "Visualisation", "Voulez vous visualiser le cheminement?");
		if (visu)
		{
			SectionCheminement section = sectionChemWizard.getSectionsCheminement();
			// Each computed path of the new section is opened in turn when the user answers yes.
			for (CheminementCalcule chem : section.getCheminementCalcules())
			{
				VisualiserChemUtil.visualiser(chem);
			}
		}
	}
	/*
	 *(non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#getObjectsToValidate()
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate()
	{
		return createListFromObject(projetDeSaisie);
	}
}
