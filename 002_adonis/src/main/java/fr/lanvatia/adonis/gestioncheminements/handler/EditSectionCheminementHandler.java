/*
 * Lets the user edit an existing path section through the same wizard, then swaps the displayed
 * computed paths. preExecution resolves the project of the selected section and calls
 * getVerrouManager().verrouille; only if that returns true does it open the wizard in edit mode
 * inside a progress dialog, whose OK decides the return value. executeCommande then attaches the
 * edited section, refreshes the explorer, closes the editors of the paths that existed before, and
 * can open the new ones. The section, the wizard and the outcome flag are fields these methods
 * share, so executeCommande depends on an earlier preExecution that returned true.
 */
package fr.lanvatia.adonis.gestioncheminements.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.gestioncheminements.util.VisualiserChemUtil;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.handlers.HandlerUtil;

public class EditSectionCheminementHandler extends AbstractAdonisHandler
{
	private SectionCheminementWizard sectionChemWizard;
	private SectionCheminement sectionChem;
	private boolean continueTraitement;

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
		sectionChem = null;
		// Reset so that a failed lookup, a refused verrouille or a thrown exception all end with
		// false rather than with an earlier run's outcome.
		continueTraitement = false;
		IStructuredSelection selection = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		if (selection != null && selection.getFirstElement() instanceof SectionCheminement)
		{
			sectionChem = (SectionCheminement) selection.getFirstElement();
			// A section whose project cannot be found ends the command with false.
			ProjetDeSaisie pds = ProjetSaisieUtil.getProjetSaisie(sectionChem);
			if (pds != null)
			{
				if (getVerrouManager().verrouille(shell, pds))
				{
					sectionChemWizard = new SectionCheminementWizard(pds, sectionChem);
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
					try
					{
						// With fork false the runnable runs in the UI thread, so the wizard dialog
						// can open from it; cancelable false gives no cancel button. The outcome
						// goes into a field because the anonymous runnable cannot assign the
						// method's local variables.
						dialog.run(false, false, new IRunnableWithProgress()
						{
							public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
							{
								monitor.beginTask("Edition cheminement en cours ...", 100);
								// The wizard receives this monitor, begun with 100 units, to
								// report its own progress.
								sectionChemWizard.setMonitor(monitor);
								WizardDialog dialog = new WizardDialog(shell, sectionChemWizard);
								continueTraitement = (dialog.open() == Window.OK);
							}
						});
					} catch (Exception exception)
					{
						// Any failure of the progress dialog is treated like a cancelled wizard.
						continueTraitement = false;
					}
				}
			}
		}
		return continueTraitement;
	}
	/*
	 *(non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#executeCommande(java.util.List, org.eclipse.core.commands.ExecutionEvent)
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
	{
		// Copied before attachToModel because after attaching the section no longer lists these
		// paths, and their editors still have to be closed below.
		List<CheminementCalcule> oldCheminements = new ArrayList<CheminementCalcule>(sectionChem.getCheminementCalcules());
		sectionChemWizard.attachToModel(shell);
		// The explorer is told of the project's sections only: without this refresh it keeps the
		// old computed paths, now outside any section, under the edited one.
		selectObjectsInNavigator("fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie", createListFromObject(sectionChem));
		for (CheminementCalcule chem : oldCheminements)
		{
			VisualiserChemUtil.fermerEditeur(chem);
		}
		boolean visu = MessageDialog.openQuestion(shell, "Visualisation", "Voulez vous visualiser le cheminement?");
		if (visu)
		{
			SectionCheminement section = sectionChemWizard.getSectionsCheminement();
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
		return createListFromObject(sectionChem);
	}
}
