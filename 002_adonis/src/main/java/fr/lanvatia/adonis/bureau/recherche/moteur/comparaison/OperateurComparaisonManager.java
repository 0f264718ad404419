/*
 * Maps comparison symbols from a query to the names of the comparison methods that the parser
 * looks up on a field's type by reflection. A second map holds the subset of operators =, != and
 * CONTIENT.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.comparaison;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OperateurComparaisonManager {
  private static Map<String, String> mapOperationComparaison = new HashMap<String, String>();
  /**
   * Only reachable through getAlphaKeys; getOperateurComparaison always reads the full map.
   */
  private static Map<String, String> mapOperationComparaisonAlpha = new HashMap<String, String>();

  static {
    mapOperationComparaison.put("<", "inferieur");
    mapOperationComparaison.put(">", "superieur");
    mapOperationComparaison.put("<=", "inferieurouegal");
    mapOperationComparaison.put(">=", "superieurouegal");
    mapOperationComparaison.put("CONTIENT", "like");
    mapOperationComparaison.put("=", "egal");
    mapOperationComparaison.put("!=", "different");
    mapOperationComparaisonAlpha.put("CONTIENT", "like");
    mapOperationComparaisonAlpha.put("=", "egal");
    mapOperationComparaisonAlpha.put("!=", "different");
  }

  /**
   * Keys are uppercase and the parser uppercases the operator first; an unknown key returns null,
   * which the parser rejects.
   */
  public static String getOperateurComparaison(String key) {
    return mapOperationComparaison.get(key);
  }

  public static Set<String> getKeys() {
    return mapOperationComparaison.keySet();
  }

  public static Set<String> getAlphaKeys() {
    return mapOperationComparaisonAlpha.keySet();
  }
}
