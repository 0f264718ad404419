package fr.lanvatia.adonis.importdispositif;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;

/**
 * Table des colonnes de références utilisées dans l'import de dispositifs.
 */
public final class DispositifColonnesRefs {

	/** Colonne X. */
	public static final String X = "x";

	/** Colonne Y. */
	public static final String Y = "y";

	/** Colonne identifiant. */
	public static final String IDENTIFIANT = "identifiant";

	/** Colonne unité de prélèvement. */
	public static final String PU = "pu";

	/** Colonne Traitement long. Le traitement long est composé d'une succession de facteurs. */
	public static final String TRAITEMENT_LONG = "traitement long";

	/** Colonne bloc. */
	public static final String BLOC = "bloc";

	/** Colonne sous-bloc. */
	public static final String SOUS_BLOC = "sous-bloc";

	/** Colonne dispositif. */
	public static final String DISPOSITIF = "dispositif";

	/** Colonne zhe. */
	public static final String ZHE = "zhe";

	/** Colonne facteur 1. */
	public static final String FACTEUR1 = "facteur 1";

	/** Colonne facteur 1 identifiant. */
	public static final String FACTEUR1_IDENTIFIANT = "facteur 1 identifiant";

	/** Colonne facteur 1 nom court. */
	public static final String FACTEUR1_NOM_COURT = "facteur 1 nom court";

	/** Colonne facteur 2. */
	public static final String FACTEUR2 = "facteur 2";

	/** Colonne facteur 2 identifiant. */
	public static final String FACTEUR2_IDENTIFIANT = "facteur 2 identifiant";

	/** Colonne facteur 2 nom court. */
	public static final String FACTEUR2_NOM_COURT = "facteur 2 nom court";

	/** Colonne facteur 3. */
	public static final String FACTEUR3 = "facteur 3";

	/** Colonne facteur 3 identifiant. */
	public static final String FACTEUR3_IDENTIFIANT = "facteur 3 identifiant";

	/** Colonne facteur 3 nom court. */
	public static final String FACTEUR3_NOM_COURT = "facteur 3 nom court";

	/** Liste des colonnes de référence pour l'import de dispositifs. */
	private static final SetColonnesRef SET_DISPOSITIF_COL_REF = new SetColonnesRef();

	/** Colonne traitement court. */
	public static final String TRAITEMENT_COURT = "traitement court";

	static {
		// Each entry gives the column name, a boolean flag, then a TypeControl pairing the
		// expected type with a second flag. What the two flags mean is decided inside
		// SetColonnesRef and TypeControl, so read those classes before changing any value here.
		SET_DISPOSITIF_COL_REF.add(X, true, new TypeControl(TypeControl.Type.INTEGER, true));
		// X and Y are set up the same way: both integers, with both flags true.
		SET_DISPOSITIF_COL_REF.add(Y, true, new TypeControl(TypeControl.Type.INTEGER, true));
		SET_DISPOSITIF_COL_REF.add(IDENTIFIANT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(PU, true, new TypeControl(TypeControl.Type.INTEGER, false));
		SET_DISPOSITIF_COL_REF.add(BLOC, true, new TypeControl(TypeControl.Type.INTEGER, false));
		SET_DISPOSITIF_COL_REF.add(SOUS_BLOC, false, new TypeControl(TypeControl.Type.INTEGER, false));
		// DISPOSITIF is the only string column whose TypeControl flag is true.
		SET_DISPOSITIF_COL_REF.add(DISPOSITIF, true, new TypeControl(TypeControl.Type.STRING, true));
		SET_DISPOSITIF_COL_REF.add(TRAITEMENT_LONG, true, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(TRAITEMENT_COURT, false, new TypeControl(TypeControl.Type.STRING, false));
		// Only the first factor has its first flag true. Factors 2 and 3, and their identifiant
		// and nom court columns, all have it false.
		SET_DISPOSITIF_COL_REF.add(FACTEUR1, true, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR1_IDENTIFIANT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR1_NOM_COURT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR2, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR2_IDENTIFIANT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR2_NOM_COURT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR3, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR3_IDENTIFIANT, false, new TypeControl(TypeControl.Type.STRING, false));
		SET_DISPOSITIF_COL_REF.add(FACTEUR3_NOM_COURT, false, new TypeControl(TypeControl.Type.STRING, false));
		// ZHE is registered last, but nothing in this class depends on the order in which columns
		// are added.
		SET_DISPOSITIF_COL_REF.add(ZHE, false, new TypeControl(TypeControl.Type.STRING, false));
	}

	/**
	 * Le constructeur n'est jamais appelé puisqu'il s'agit d'une table de données fixes.
	 */
	private DispositifColonnesRefs() {
	}

	/**
	 * Retourne la colonne de référence associée au nom.
	 *
	 * @param name nom de la colonne de référence à récupérer
	 * @return la colonne de référence associée au nom ou null si aucune colonne ne possède ce nom
	 */
	public static ColonneRef getSetDispositifColRef(final String name) {
		// The lookup is done by SetColonnesRef using the exact name string. The names are
		// lowercase and contain spaces, so callers must pass the constants rather than retyping
		// the text.
		return SET_DISPOSITIF_COL_REF.get(name);
	}

	/**
	 * This returns the shared static instance itself, so any change a caller makes to it affects
	 * every later import.
	 */
	public static SetColonnesRef getSetDispositifColRef() {
		return SET_DISPOSITIF_COL_REF;
	}
}
