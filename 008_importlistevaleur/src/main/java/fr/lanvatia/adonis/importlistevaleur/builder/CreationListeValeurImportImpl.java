package fr.lanvatia.adonis.importlistevaleur.builder;

import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.IValidationMappingPage;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportPage2;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.Map;

import org.eclipse.swt.widgets.Combo;

/**
 * Builds one value list from CSV rows: consecutive rows with the same "nom" feed the same list,
 * and a new name starts a new list.
 */
public class CreationListeValeurImportImpl implements
		IValidationMappingPage, ICreationObjetImport {

	private ImportCsv importcsv;

	private ListeValeur currentListeVal;

	@Override
	public String validate(final Collection<String> selectedColumns) {
		return null;
	}

	/**
	 * Code exécuté juste avant le lancement de l'import
	 */
	@Override
	public void prepare() {
	}

	@Override
	public void construire(final Map<String, String> row, final int ligne) {
		try {
			// Only the last list built stays in currentListeVal; earlier lists with other names
			// are dropped and never attached.
			currentListeVal = getOrCreateListeValeur(row);
			// Duplicate values are added again, and a missing "valeur" column adds null.
			currentListeVal.getValeurs().add(row.get(ListeValeurColonnesRef.VALEUR));
		} catch (final Exception exception) {
			// Any failure on a row is recorded against that row number and the import goes on with
			// the next row; setImportCsv must have been called first or this line itself throws.
			this.importcsv.getListError().add(new ImportError(ligne, "Une erreur est survenue"));
		}
	}

	@Override
	public void setImportCsv(final ImportCsv importCsv) {
		this.importcsv = importCsv;
	}

	public void rattacheToModel() {
		// Nothing is attached when no row was ever built.
		if (this.currentListeVal != null) {
			AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getListesvaleurs().add(this.currentListeVal);
		}
	}

	/***
	 * Valide l'ensemble des champs. Cette vérification de la valeur trouvée sous la colonne mappée
	 * avec le nom de la liste valeur dans la biblothèque est à faire avec le processus de vérification
	 * des objets dans une petite page.
	 */
	@Override
	public boolean validate(final ImportPage2 page,
			final Collection<Combo> fieldToControl,
			final Map<Integer, String> mapIdxToColRef) {
		// XXX À implémenter
		boolean isOK = true;

		// Returns false when either argument is null, true otherwise; the columns are not checked
		// further.
		if (mapIdxToColRef == null || fieldToControl == null) {
			return !isOK;
		}

		return isOK;
	}

	/**
	 * Retourne la liste de valeurs courante, ou en crée une nouvelle si le nom
	 * de la ligne diffère de celui de la liste courante.
	 */
	private ListeValeur getOrCreateListeValeur(final Map<String, String> row) {
		// Equality is case-sensitive, so "Liste" and "liste" start two different lists.
		if (this.currentListeVal != null
				&& this.currentListeVal.getNom().equals(row.get(ListeValeurColonnesRef.NOM))){
			// Si c'est la même que la précédente, on la conserve
			}else{
				// Si on a en mémoire une autre liste de valeur (ou aucune)
				this.currentListeVal = VariablesFactory.eINSTANCE
						.createListeValeur();
				this.currentListeVal
						.setNom(row.get(ListeValeurColonnesRef.NOM));
			}
			return this.currentListeVal;
	}

	/**
	 * @return the currentListeVal
	 */
	public ListeValeur getListeValeur() {
		return currentListeVal;
	}


}
