/*
 * Registries of shared logical operator instances for search expressions, looked up by keyword: OU
 * and ET map to binary operators and NON to the unary one.
 */
package fr.lanvatia.adonis.bureau.recherche.moteur.logique;

import fr.lanvatia.adonis.bureau.recherche.moteur.element.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * Classe abstraite implémentant la logique d'un opérateur d'une expression de recherche
 */
public abstract class Operateur extends Element {

	static Map<String, OperateurBinaire> mapOperateursLogiquesBinaires = new HashMap<String, OperateurBinaire>();
	static Map<String, OperateurUnitaire> mapOperateursLogiquesUnitaires = new HashMap<String, OperateurUnitaire>();

	static {
		mapOperateursLogiquesBinaires.put("OU", new OperateurOU());
		mapOperateursLogiquesBinaires.put("ET", new OperateurET());
		mapOperateursLogiquesUnitaires.put("NON", new OperateurNON());
	}

	/**
	 * Lookup is an exact, case-sensitive HashMap get, so an unknown or lower-case key such as "et"
	 * yields null; each caller receives the same shared instance.
	 */
	public static OperateurBinaire getOperateurLogiqueBinaire(String key) {
		return mapOperateursLogiquesBinaires.get(key);
	}

	public static OperateurUnitaire getOperateurLogiqueUnitaire(String key) {
		return mapOperateursLogiquesUnitaires.get(key);
	}
}
