/*
 * Declares the column ids that a treatment import file may map, and registers each one in a shared
 * SetColonnesRef when the class is loaded, with a flag and a TypeControl. There are three factor
 * groups, each with a value, an identifier and a short name, plus the treatment's long name, short
 * name and repetition count. The importer reads each row by these ids. Callers get either the
 * whole set or one entry by id.
 */
package fr.lanvatia.adonis.gestionprotocole.importtraitements;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.controle.TypeControl.Type;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;

/**
 * liste des identifiants de colonnes du fichier d'import
 */
public final class TraitementsColonnesRefs {

    /**
     * For each factor, the file column mapped to this id gives the factor's name, and each row's
     * value becomes a modality of that factor.
     */
    public final static String FACTEUR1 = "facteur1";
    public final static String FACTEUR1_IDENTIFIANT = "facteur1 identifiant";
    public final static String FACTEUR1_NOM_COURT = "facteur1 nom court";
    public final static String FACTEUR2 = "facteur2";
    public final static String FACTEUR2_IDENTIFIANT = "facteur2 identifiant";
    public final static String FACTEUR2_NOM_COURT = "facteur2 nom court";
    public final static String FACTEUR3 = "facteur3";
    public final static String FACTEUR3_IDENTIFIANT = "facteur3 identifiant";
    public final static String FACTEUR3_NOM_COURT = "facteur3 nom court";
    public final static String TRAITEMENT_NOM_LONG = "traitement long";
    /**
     * When this column is absent or empty, the importer uses its running row count instead, so the
     * first row gets "1".
     */
    public final static String TRAITEMENT_NOM_COURT = "traitement court";
    /**
     * The importer parses this column with Integer.parseInt, so a non-numeric value there raises
     * NumberFormatException.
     */
    public final static String NB_REPETITIONS = "repetitions";
    /** Liste des colonnes references pour le traitement par defaut. */
    private final static SetColonnesRef SET_TRAITEMENTS_COL_REF = new SetColonnesRef();

    static {
        // FACTEUR1, TRAITEMENT_NOM_LONG and NB_REPETITIONS are the only ids added with true as the
        // second argument.
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR1, true,
                new TypeControl(Type.STRING, true));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR1_NOM_COURT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR1_IDENTIFIANT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR2, false,
                new TypeControl(Type.STRING, true));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR2_NOM_COURT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR2_IDENTIFIANT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR3, false,
                new TypeControl(Type.STRING, true));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR3_NOM_COURT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.FACTEUR3_IDENTIFIANT, false,
                new TypeControl(Type.STRING, false));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.TRAITEMENT_NOM_LONG, true,
                new TypeControl(Type.STRING, true));
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.TRAITEMENT_NOM_COURT, false,
                new TypeControl(Type.STRING, false));
        // NB_REPETITIONS is the only column declared as Type.INTEGER; every other column is
        // Type.STRING.
        TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.add(TraitementsColonnesRefs.NB_REPETITIONS, true,
                new TypeControl(Type.INTEGER, false));
    }

    /** private constructor to avoid instanciation */
    private TraitementsColonnesRefs() {
    }

    public static ColonneRef getSetTraitementsColRef(String id) {
        return TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF.get(id);
    }

    /**
     * Returns the shared static instance, so any change a caller makes to it is seen by every
     * later caller.
     */
    public static SetColonnesRef getSetTraitementsColRef() {
        return TraitementsColonnesRefs.SET_TRAITEMENTS_COL_REF;
    }

}
