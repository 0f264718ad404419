package fr.lanvatia.adonis.importgenerique.importcsv;

import java.util.Collection;
import java.util.Map;

public interface ICreationObjetImport {

	/**
	 * Indicate which element in the colonneRef are not effective.
	 * @param listeColonnesReference list of required element.
	 * @return a message on the first element not effective.
	 */
	String validate(Collection<String> listeColonnesReference);
	
	void prepare();

	/**
	 * Reading a line in the file.
	 * @param param parameters with value.
	 * @param ligne line index.
	 */
	void construire(Map<String, String> param, int ligne);

	void setImportCsv(ImportCsv importCsv);
	
	void rattacheToModel();

}
