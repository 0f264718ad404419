/*
 * Static lookup from the comparison symbols offered to the user to internal operator keywords; for
 * example "<=" gives "inferieurouegal" and "CONTIENT" gives "like". The table is filled once in
 * the static initializer, and an unknown symbol yields null.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class OperateurComparaisonManager {

    private static Map<String, String> mapOperationComparaison;
  
   static {
	   mapOperationComparaison = new HashMap<String, String>();
       mapOperationComparaison.put("<", "inferieur");
       mapOperationComparaison.put(">", "superieur");
       mapOperationComparaison.put("<=", "inferieurouegal");
       mapOperationComparaison.put(">=", "superieurouegal");
       mapOperationComparaison.put("CONTIENT", "like");
       mapOperationComparaison.put("=", "egal");
       mapOperationComparaison.put("!=", "different");
   }

   public static String getOperateurComparaison(final String operation) {
       return mapOperationComparaison.get(operation);
   }

   public static Set<String> getKeys(){
       // The key set of a HashMap, so its iteration order is not the order of insertion.
       return mapOperationComparaison.keySet();
   }
   
   private OperateurComparaisonManager() {
       
   }
}
