/*
 * Imports one value list from a CSV file and adds it to the library, through the commands
 * framework. canExecute first requires a library lock. preExecution then builds the builder, the
 * wizard and the wizard-with-error-dialog, runs the import, and asks for a list name.
 * executeCommande then attaches the result through the same wizard-with-error-dialog object, so it
 * depends on preExecution having run and returned true.
 */
package fr.lanvatia.adonis.importlistevaleur.handler;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.importgenerique.ui.ImportGeneriqueWizardWithErrorDialog;
import fr.lanvatia.adonis.importlistevaleur.builder.CreationListeValeurImportImpl;
import fr.lanvatia.adonis.importlistevaleur.builder.ListeValeurColonnesRef;
import fr.lanvatia.adonis.importlistevaleur.wizard.ListeValeurImportWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;

public class ImportListeValeurHandler extends AbstractAdonisHandler {

	private CreationListeValeurImportImpl builder;
	private ListeValeurImportWizard wizard;
	private ImportGeneriqueWizardWithErrorDialog imprt;
	/**
	 * The library's value lists, looked up once at construction; ListNameValidator checks typed
	 * names against it on every keystroke.
	 */
	private final List<ListeValeur> listesbiblio;


	public ImportListeValeurHandler() {

		listesbiblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getListesvaleurs();

	}

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {

		// Control sur la biblothèque
		return getVerrouManager().verrouilleBibliotheque(shell);
	}

	@Override
	protected boolean preExecution(final List<EObject> selectedElements,
			final ExecutionEvent event) {

		// A new builder for each run, so the current list left over from an earlier import is not
		// reused.
		this.builder = new CreationListeValeurImportImpl();
		this.wizard = new ListeValeurImportWizard(
				ListeValeurColonnesRef.getSetListeValeurColRef(), this.builder);
		this.imprt = new ImportGeneriqueWizardWithErrorDialog(this.shell, this.wizard);

		// The name dialog only appears when the import succeeded. Its default text is the name
		// read from the last group of rows the builder saw.
		if(this.imprt.execute()){
			final InputDialog dlg = new InputDialog(shell,
					"Importer une liste de Valeur",
					"Nom de la liste : ",
					builder.getListeValeur().getNom(),
					new ListNameValidator());
			if(dlg.open() == Window.OK){
				// Renames the builder's current list, the same object that is attached later.
				builder.getListeValeur().setNom(dlg.getValue());
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements,
			final ExecutionEvent event) {
		this.imprt.attachToModel(this.shell);
	}

	class ListNameValidator implements IInputValidator {

		@Override
		public String isValid(final String newText) {
			ListeValeur existant;
			// Returning a non-null string makes InputDialog show it and disable OK. Null means the
			// name is accepted.
			if (newText.isEmpty()) {
				return "Nom invalide";
			}
			for(final Iterator iterator = listesbiblio.iterator() ; iterator.hasNext();){
				existant=(ListeValeur) iterator.next();
				// The match is exact and case-sensitive. If "Couleurs" exists, typing "Couleurs"
				// is rejected but "couleurs" is accepted.
				if (newText.equals(existant.getNom())) {
					return "Une liste de valeurs porte d\u00e9j\u00e0 le m\u00eame nom.";
				}
			}
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.command.AbstractAdonisHandler#getObjectsToValidate()
	 */
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return null;
	}
}
