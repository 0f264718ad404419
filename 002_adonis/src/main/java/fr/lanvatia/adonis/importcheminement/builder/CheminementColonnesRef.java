package fr.lanvatia.adonis.importcheminement.builder;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;

/**
 * Manage all column for a 'cheminement'.
 */
public final class CheminementColonnesRef {

	/**
	 * X position of an individual.
	 */
	public static final String X = "x";
	/**
	 * Y position of an individual.
	 */
	public static final String Y = "y";
	/**
	 * Order of the pass for an individual in a 'cheminement'.
	 */
	public static final String ORDRE = "ordre";
	/**
	 * Identifier of an individual.
	 */
	public static final String IDENTITE = "identite";

	/**
	 * Set of all column for a 'saisie.
	 */
	private static final SetColonnesRef SET_SAISIE_COL_REF = new SetColonnesRef();

	/**
	 * Registers the columns.
	 */
	static {
		// aucune colonne n'est obligatoire
		SET_SAISIE_COL_REF.add(CheminementColonnesRef.X, false, new TypeControl( TypeControl.Type.INTEGER, false));
		// No column is registered as required; which columns must be present is checked by
		// CreationCheminementImportImpl.validate.
		SET_SAISIE_COL_REF.add(CheminementColonnesRef.Y, false, new TypeControl( TypeControl.Type.INTEGER, false));
		SET_SAISIE_COL_REF.add(CheminementColonnesRef.ORDRE, false, new TypeControl( TypeControl.Type.INTEGER, false));
		SET_SAISIE_COL_REF.add(CheminementColonnesRef.IDENTITE, false, new TypeControl( TypeControl.Type.STRING, false));
	}

	/**
	 * Constructor empty.
	 */
	private CheminementColonnesRef() {
		// utility class
	}

	/**
	 * Return column reference.
	 * @param colName column name to get
	 * @return colonne reference if exist, or null
	 */
	public static ColonneRef getSaisieColRef(String colName) {
		return SET_SAISIE_COL_REF.get(colName);
	}

	/**
	 * Return set of column references.
	 * @return set of column references
	 */
	public static SetColonnesRef getSetSaisieColRef() {
		return SET_SAISIE_COL_REF;
	}
	
	/**
	 * Adds a column reference.
	 * @param nomCol column name
	 * @param required flag required
	 * @param controlCol control column
	 */
	public static void addColRef(String nomCol, boolean required, TypeControl controlCol) {
		// Adds to the shared static set, so the new column applies to every later import in the
		// session.
		SET_SAISIE_COL_REF.add(nomCol, required, controlCol);
	}

}
