package fr.lanvatia.adonis.importlistevaleur.builder;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;

/**
 * Liste des colonnes de référence pour l'import de listes de valeurs.
 */
public final class ListeValeurColonnesRef {
	/** nom de la colonne de référence "nom" */
	public static final String NOM = "nom";
	/** nom de la colonne de référence "valeur" */
	public static final String VALEUR = "valeur";
	/**
	 * Filled once in the static block with the two required string columns "nom" and "valeur".
	 */
	private static final SetColonnesRef SET_LISTE_COL_REF;
	static {
		SET_LISTE_COL_REF = new SetColonnesRef();
		SET_LISTE_COL_REF
				.add(NOM, true, new TypeControl(TypeControl.Type.STRING, true));
		SET_LISTE_COL_REF
				.add(VALEUR, true,
						new TypeControl(TypeControl.Type.STRING, true));
	}

	/**
	 * private constructeur
	 */
	private ListeValeurColonnesRef() {
		// rien
	}

	/**
	 * @param colName
	 *            nom de la colonne de référence
	 * @return la ColonneRef correspondant à colName, ou null sinon
	 */
	public static ColonneRef getSaisieColRef(final String colName) {
		return SET_LISTE_COL_REF.get(colName);
	}

	/**
	 * @return la liste de colonnes de référence des listes de valeurs
	 */
	public static SetColonnesRef getSetListeValeurColRef() {
		return SET_LISTE_COL_REF;
	}

	/**
	 * @param nomCol
	 *            nom de la colonne
	 * @param required
	 *            true si le colonne doit etre non nulle
	 * @param controlCol
	 *            controle de la colonne
	 */
	public static void addColRef(final String nomCol, final boolean required,
			final TypeControl controlCol) {
		SET_LISTE_COL_REF.add(nomCol, required, controlCol);
	}

	/**
	 * ajout des colonnes obligatoire pour la saisie dans le SetColonnesRef.
	 */
	public static void addDefaultColRef() {
		// Adds the same two columns as the static block; whether a second add replaces or
		// duplicates them depends on SetColonnesRef.
		SET_LISTE_COL_REF.add(NOM, true,
				new TypeControl(TypeControl.Type.STRING, true));
		SET_LISTE_COL_REF.add(VALEUR, true,
				new TypeControl(TypeControl.Type.STRING, true));
	}

	/**
	 * @param name
	 * @return true si le nom est "nom" ou "valeur" (sans tenir compte de la casse)
	 */
	public static boolean isDefaultColRef(final String name) {
		boolean isDefault = false;
		// Null and empty names are not default columns; the comparison ignores case, so "NOM"
		// matches.
		if (name != null && !name.isEmpty()) {
			if (name.equalsIgnoreCase(VALEUR)
					|| name.equalsIgnoreCase(NOM)) {
				isDefault = true;
			}
		}
		return isDefault;
	}
}
