/*
 * Imports a path ("cheminement") from a file into the entry project selected in the workbench.
 * preExecution checks that the selection is a ProjetDeSaisie that is not of spatialisation type
 * and has no section of this kind yet. It then builds the file page, the row builder and the
 * wizard, runs the wizard with its error dialog, and asks the lock manager to lock the wizard's
 * project; it returns true only when every step succeeds. executeCommande attaches the section and
 * user that the wizard holds to that project, and getObjectsToValidate passes the section and
 * project on. The builder, wizard and section are kept in fields so these later calls see the
 * state set up in preExecution.
 */
package fr.lanvatia.adonis.importcheminement.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.importcheminement.builder.CheminementColonnesRef;
import fr.lanvatia.adonis.importcheminement.builder.CreationCheminementImportImpl;
import fr.lanvatia.adonis.importcheminement.wizard.ImportCheminementWizard;
import fr.lanvatia.adonis.importcheminement.wizard.pages.ImportFichierPage;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Allow to import a 'cheminement' into a 'projet de saisie'.
 */
public class ImportCheminementHandler extends AbstractAdonisHandler {

	
	/**
	 * Builder 'cheminement'.
	 */
	private CreationCheminementImportImpl builder;
	/**
	 * Wizard 'cheminement'.
	 */
	private ImportCheminementWizard wizard;
	/**
	 * Import.
	 */
	private ImportGeneriqueWizardWithErrorDialog imprt;
	
	/**
	 * Section 'cheminement' created.
	 */
	private  SectionCheminement sectionChem;

	/**
	* {@inheritDoc} const
	 */
	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Always enabled; the checks on the selection are made in preExecution instead.
		return true;
	}

	/**
	* {@inheritDoc} const
	 */
	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		ProjetDeSaisie projetSaisie = null;
		
		IStructuredSelection e = (IStructuredSelection) HandlerUtil.getCurrentSelection(event);
		
		// Only the first selected element is looked at; any other selection falls through to the
		// final return false.
		if(e != null && e.getFirstElement() instanceof ProjetDeSaisie) {
			projetSaisie = (ProjetDeSaisie) e.getFirstElement();
			
			// Spatialisation projects are refused before any wizard is built.
			if(projetSaisie.getTypeSaisie() == TypeDeSaisie.SPATIALISATION) {
			
				MessageDialog.openInformation(shell, "Import cheminement impossible", "Impossible d'importer un cehminement dans un projet de 'spatialisation'.");
				
				return false;
				
			} else {
				
				// A null list is treated like an empty one, while a non-empty list stops the
				// import, so a project keeps at most one such section through this command.
				if(projetSaisie.getSectionCheminements()!=null && !projetSaisie.getSectionCheminements().isEmpty()) {
					
					MessageDialog.openInformation(shell, "Import cheminement impossible", "Un cheminement existe déjà vous ne pouvez importer un nouveau cheminement");
					
					return false;
				
				} else {
					
					// création des wizards
					List<WizardPage> pagesBefore = new ArrayList<WizardPage>();
					pagesBefore.add(new ImportFichierPage(projetSaisie));
			
					
					builder = new CreationCheminementImportImpl(shell);
					wizard = new ImportCheminementWizard(CheminementColonnesRef.getSetSaisieColRef(), builder, pagesBefore, null);
			
					imprt = new ImportGeneriqueWizardWithErrorDialog(shell, wizard);
			
					// All three conditions must hold to go on: the wizard finished, it holds a
					// project, and the lock on that project was granted.
					if (imprt.execute()){
						if(wizard.getProjetSaisie() != null) {
							//récupération de la clef de verrouillage
							if(getVerrouManager().verrouille(shell, wizard.getProjetSaisie()) ){
								return true;
							}
						}
					}
					
				}
				return false;
			}
		}


		return false;
	}

	/**
	* {@inheritDoc} const
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		//récupération de la section cheminement ajoutée au projet
		sectionChem = wizard.getSectionCheminement();
		// The wizard field is only assigned in preExecution, so this method relies on that call
		// having run first.
		ProjetDeSaisie projetSaisie = wizard.getProjetSaisie();
		//récupération de l'utilisateur responsable
		Utilisateur utilisateur = wizard.getUser();
		
		// If either value is missing, nothing is added and no message is shown.
		if(projetSaisie != null && sectionChem != null) {
			projetSaisie.getSectionCheminements().add(sectionChem);

			// The contains check keeps the responsible user from being listed twice among the
			// experimenters.
			if (utilisateur != null && !projetSaisie.getExperimentateurs().contains(utilisateur)) {
				projetSaisie.getExperimentateurs().add(utilisateur);
			}
			
			MessageDialog.openInformation(shell, "Import cheminement", "Cheminement importé");
		}
	}
	
	/**
	* {@inheritDoc} const
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Validation covers both the new section read in executeCommande and the project it was
		// added to.
		return createListFromObject(new EObject[]{sectionChem, wizard.getProjetSaisie()});
	}

}
