package fr.lanvatia.adonis.importgenerique.importcsv;

import fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Column de reference for the model objects.
 */
public class SetColonnesRef {

	/** List of required columns. */
	private final List<ColonneRef> listeColonnesRef = new ArrayList<ColonneRef>();
	
	/** Mapping between the names and columns. */
	private final HashMap<String, ColonneRef> mapNameColRef = new HashMap<String, ColonneRef>();

	/**
	 * @return the listeColonnesRef
	 */
	public List<ColonneRef> getAllColonnes() {
		return listeColonnesRef;
	}
	
	/**
	 * Ajouter une colonneRef.
	 * 
	 * @param nomCol nom de la colonne.
	 * @param required indiquer si la colonne est requise.
	 * @param controlCol le control à faire
	 */
	public void add(String nomCol, boolean required, TypeControl controlCol) {
		ColonneRef colRef = new ColonneRef();
		// The stored name is lower case, but the map key keeps the original case given here.
		colRef.setNomCol(nomCol.toLowerCase());
		colRef.setRequired(required);
		colRef.setControlCol(controlCol);
		listeColonnesRef.add(colRef);
		mapNameColRef.put(nomCol, colRef);
	}

	/**
	 * Return the ColonneRef corresponding to the name.
	 * 
	 * @param colName
	 * @return
	 */
	public ColonneRef get(String colName) {
		
		ColonneRef col = mapNameColRef.get(colName);
		
		// second essai avec le nom en minuscules
		if(col == null) col = mapNameColRef.get(colName.toLowerCase()); 
		
		if(col == null) ImportGeneriqueActivator.logger.logError("Impossible de trouver la colonne de reference pour la colonne " + colName.toLowerCase(), null);
		
		return col;
	}
	
	public boolean exist(String colName)
	{
		// Matching is exact and case-sensitive on the key, with no lower-case retry like get has.
		return mapNameColRef.containsKey(colName);
	}
}
