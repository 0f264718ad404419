/*
 * Imports a protocol and its factors through ImportTraitementsWizard, run inside
 * ImportGeneriqueWizardWithErrorDialog. preExecution builds the wizard from the treatment column
 * references and an ImportTraitementImpl builder. It also registers a listener that parses the CSV
 * whenever a BibliothequeWizardPage is shown. After a successful import, executeCommande attaches
 * the protocol to the model and the factors to the library, and it collects all of them in one
 * array that getObjectsToValidate returns.
 */
package fr.lanvatia.adonis.gestionprotocole.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.TraitementsColonnesRefs;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.builder.ImportTraitementImpl;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard.BibliothequeWizardPage;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard.ImportTraitementsWizard;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;

public class ImportProtocoleCommand extends AbstractAdonisHandler {

    private ImportTraitementsWizard protocoleImportWizard;
    // N.B: factors attached to the library and the protocol attached to the
	// current experiment are both validated in the end

	private EObject[] eObjectArrayToValidate;

    @Override
    protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
        // Users are locked only if the protocol lock, taken with false, succeeds first.
        if(getVerrouManager().verrouilleProtocoles(shell,false) 
                && getVerrouManager().verrouilleUtilisateurs(shell))
            return true;
        return false;
    }

    @Override
    protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
    	ImportTraitementImpl builder = new ImportTraitementImpl();
    	protocoleImportWizard = new ImportTraitementsWizard(TraitementsColonnesRefs.getSetTraitementsColRef(),builder);
        // on lance le wizard
        ImportGeneriqueWizardWithErrorDialog imprt = new ImportGeneriqueWizardWithErrorDialog(shell, protocoleImportWizard);
        // Each time the selected page is a BibliothequeWizardPage, the wizard parses the CSV again
        // for that page; changes to any other page trigger nothing.
        imprt.getDialog().addPageChangedListener(new IPageChangedListener() {

            @Override
            public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() instanceof IWizardPage) {
					IWizardPage selectedPage = (IWizardPage) event.getSelectedPage();
					if (selectedPage instanceof BibliothequeWizardPage)
						protocoleImportWizard
								.parseCSV((BibliothequeWizardPage) selectedPage);
				}
            }
        });
        // The result depends only on imprt.execute(), because builder was just created and so is
        // never null here.
        if (builder!=null && imprt.execute()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
    	
        Protocole protocole = protocoleImportWizard.attachProtocoleToModel();
        List<Facteur> attachFactorsToBibliotheque = protocoleImportWizard.attachFactorsToBibliotheque();
        if(attachFactorsToBibliotheque!=null){
			// One extra slot is kept for the protocol: with 3 factors the array has length 4, with
			// the factors at indices 0 to 2 and the protocol at index 3.
			eObjectArrayToValidate = new EObject[attachFactorsToBibliotheque.size()+1];
			for (int facteursIndex = 0 ; facteursIndex < attachFactorsToBibliotheque.size() ; facteursIndex++ ) {
				eObjectArrayToValidate[facteursIndex]=attachFactorsToBibliotheque.get(facteursIndex);
			}
        }else{
        	// With no factor list, the single slot holds only the protocol.
        	eObjectArrayToValidate= new EObject[1] ;
        }
        
        eObjectArrayToValidate[eObjectArrayToValidate.length-1]=protocole;
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() {
        return createListFromObject(eObjectArrayToValidate);
    }

}
