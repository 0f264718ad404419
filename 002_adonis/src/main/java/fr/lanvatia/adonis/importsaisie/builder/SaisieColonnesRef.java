package fr.lanvatia.adonis.importsaisie.builder;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;
import fr.lanvatia.adonis.importgenerique.importcsv.ColonneRef;
import fr.lanvatia.adonis.importgenerique.importcsv.SetColonnesRef;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Static holder for the reference columns of the saisie import; every member is static and the
 * column set is shared by all callers.
 */
public final class SaisieColonnesRef {

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String X = "x";

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String Y = "y";

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String PU = "pu";

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String SOUS_BLOC = "sousbloc";

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String BLOC = "bloc";

  // NE PAS MODIFIER :
  // est utilisé dans le code comme une "colonne de référence" normale
  public static final String DISPOSITIF = "dispositif";

  /**
   * Single shared set: addDefaultColRef and addColRef mutate it, and ImportSaisieHandler passes
   * this same instance to every wizard it builds.
   */
  private final static SetColonnesRef SET_SAISIE_COL_REF = new SetColonnesRef();

  /**
   * Interdit l'instanciation
   */
  private SaisieColonnesRef() {

  }

  /**
   * Retourne la référence de colonne portant le nom spécifié ou null si aucune n'est trouvée
   * @param colName
   * @return
   */
  public static ColonneRef getSaisieColRef(String colName) {
    // Lookup is delegated to SetColonnesRef; this method adds no null check of its own.
    return SET_SAISIE_COL_REF.get(colName);
  }

  /**
   * Retourne la liste des colonnes de réference
   * @return
   */
  public static SetColonnesRef getSetSaisieColRef() {
    // Returns the live set, not a copy, so changes made through it are seen by every later caller.
    return SET_SAISIE_COL_REF;
  }

  /**
   * Ajout une colonne de référence
   */
  public static void addColRef(String nomCol, boolean required, TypeControl controlCol) {
    SET_SAISIE_COL_REF.add(nomCol, required, controlCol);
  }

  /**
   * Ajout les colonnes de référence intrinsèques à l'import de saisie
   */
  public static void addDefaultColRef() {
    // Nothing here guards against a second call, so calling it twice adds the six defaults again
    // to the shared set.
    SET_SAISIE_COL_REF.add(X, false, new TypeControl(TypeControl.Type.INTEGER, false));
    SET_SAISIE_COL_REF.add(Y, false, new TypeControl(TypeControl.Type.INTEGER, false));
    SET_SAISIE_COL_REF.add(PU, false, new TypeControl(TypeControl.Type.INTEGER, false));
    SET_SAISIE_COL_REF.add(SOUS_BLOC, false, new TypeControl(TypeControl.Type.INTEGER, false));
    SET_SAISIE_COL_REF.add(BLOC, false, new TypeControl(TypeControl.Type.INTEGER, false));
    // Only the device column is checked as a string; the five positional columns are checked as
    // integers.
    SET_SAISIE_COL_REF.add(DISPOSITIF, false, new TypeControl(TypeControl.Type.STRING, false));
  }

  /**
   * Retourne vrai si le champ passé en paramètre est une colonne de référence intrinsèque à
   * l'import de saisie
   */
  public static boolean isDefaultColRef(String name) {
    // Null and empty names are rejected before comparing, so equalsIgnoreCase is never called on
    // null.
    if (name == null || name.isEmpty()) {
      return false;
    } else {
      // Comparison ignores case, so "BLOC" or "Pu" count as default columns.
      return name.equalsIgnoreCase(X) || name.equalsIgnoreCase(Y) || name.equalsIgnoreCase(PU)
          || name.equalsIgnoreCase(SOUS_BLOC) || name.equalsIgnoreCase(BLOC)
          || name.equalsIgnoreCase(DISPOSITIF);
    }
  }
  
  /**
   * Retourne les noms possibles des colonnes de référence
   * 
   * @param uniteParcours l'unité de parcours du projet
   * @param puSurfaciqueMode la PU est elle de type surfacique
   * @return les noms attendus pour les colonnes
   */
  public static Collection<String> getColRefName(final TypeUniteParcours uniteParcours,
      final boolean puSurfaciqueMode) {
    // A new list on each call; an unrecognised unit yields an empty list.
    Collection<String> nomsColRefPossibles = new ArrayList<String>();
    if (uniteParcours == TypeUniteParcours.DISPOSITIF) {
      nomsColRefPossibles.add(DISPOSITIF);
    }

    if (uniteParcours == TypeUniteParcours.BLOC) {
      nomsColRefPossibles.add(BLOC);
    }

    if (uniteParcours == TypeUniteParcours.SOUS_BLOC) {
      nomsColRefPossibles.add(SOUS_BLOC);
    }

    // A parcel without surface mode is located by its PU number.
    if (uniteParcours == TypeUniteParcours.PARCELLE && !puSurfaciqueMode) {
      nomsColRefPossibles.add(PU);
    }

    // A parcel in surface mode, or an individual, is located by x/y coordinates, giving two names
    // in the order X then Y.
    if ((uniteParcours == TypeUniteParcours.PARCELLE && puSurfaciqueMode)
        || uniteParcours == TypeUniteParcours.INDIVIDU) {
      nomsColRefPossibles.add(X);
      nomsColRefPossibles.add(Y);
    }
    return nomsColRefPossibles;
  }
}
