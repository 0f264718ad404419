/*
 * Wizard that creates or edits a value list through one ListeValeurPage1 and then writes the
 * result into the model. performFinish only copies the page's name, values and library flag into
 * fields. attachToModel, called afterwards with a shell, creates the list if needed, replaces its
 * name and values, and sets it on the variable when one was given. Callers read the outcome
 * through getListeValeur, getVariable and isLibraryRequired.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.wizard;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;

public class ListeValeurWizard extends Wizard implements IAttacheToModel {

	private static final String WIZARD_TITLE_ADD = "Ajouter une liste de valeur";
	private static final String WIZARD_TITLE_EDIT = "Modifier une liste de valeur";

	private final ListeValeurPage1 addPage;

	private EList<String> listeValeurs = new BasicEList<String>();

	private ListeValeur listeValeur;

	private Variable variable = null;

	private boolean isLibraryRequired = false;

	String nom;

	public ListeValeurWizard(ListeValeur listeValeur, Variable var) {

		this.listeValeur = listeValeur;
		this.variable = var;

		if (listeValeur != null) {
			setWindowTitle(WIZARD_TITLE_EDIT);
			// Keeps the current name, so attachToModel writes it back unchanged if performFinish
			// has not run.
			this.nom = listeValeur.getNom();
		} else {
			setWindowTitle(WIZARD_TITLE_ADD);
		}

		addPage = new ListeValeurPage1(listeValeur, var);
	}

	public ListeValeurWizard(Variable var) {

		setWindowTitle(WIZARD_TITLE_ADD);
		this.variable = var;

		// listeValeur is still null at this point, so the page opens in creation mode.
		addPage = new ListeValeurPage1(listeValeur, var);
	}

	/**
	 * Add pages to the wizard.
	 */
	public void addPages() {
		addPage(addPage);
	}

	@Override
	public void attachToModel(Shell shell) {

		// In creation mode the list is built only here, on attach; until then getListeValeur
		// returns null.
		if (this.listeValeur == null) {
			this.listeValeur = VariablesFactory.eINSTANCE.createListeValeur();
		}

		listeValeur.setNom(nom);
		// Clears the old values before adding, so the edited values replace them rather than being
		// appended.
		listeValeur.getValeurs().clear();
		listeValeur.getValeurs().addAll(listeValeurs);

		if (this.variable != null) {
			variable.setListevaleur(listeValeur);
		}

	}

	public Variable getVariable() {
		return variable;
	}

	public ListeValeur getListeValeur() {
		return listeValeur;
	}

	public boolean performFinish() {
		// Reads the page while its widgets still exist; the model is not touched until
		// attachToModel runs.
		nom = addPage.getNomListe();
		listeValeurs = addPage.getValeursListe();
		isLibraryRequired = addPage.getSaveInBiblio();

		return true;
	}

	// Indique si la liste doit être rendu disponible dans la bibliothèque
	public boolean isLibraryRequired() {
		return isLibraryRequired;
	}
}
