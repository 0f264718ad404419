package fr.lanvatia.adonis.gestionvariables.listevaleur.controls;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;

import java.util.List;
import java.util.Locale;

/**
 * Utilitaire pour la liste de valeur possible.
 * Detecte les repetitions
 * 
 */
public final class ListeValeurController {
	
	private ListeValeurController(){
		
	}
	
	/**
	 * Retourne true si une autre liste de valeurs porte deja cet intitule.
	 * 
	 * @param intitule intitule de la nouvelle valeur.
	 * @param listesValeurs Liste de valeurs accesible, pour recherche.
	 * @param edited La valeur qui est en cours de modification.
	 * @return true si la liste de valeurs existe.
	 */
	public static boolean isIntituleExiste(String intitule, List<ListeValeur> listesValeurs, ListeValeur edited){
		//Comparaison insensible a la casse
		intitule = intitule.toLowerCase(Locale.FRENCH);
		//et aux accents
		intitule = intitule.replace("\u00e9", "e");
		intitule = intitule.replace("\u00e8", "e");
		boolean res = false;
		if(listesValeurs != null && listesValeurs.size() >0){
			for (ListeValeur listeVal : listesValeurs) {
				//Comparaison insensible a la casse
				String nom = listeVal.getNom().toLowerCase(Locale.FRENCH);
				//et aux accents
				nom = nom.replace("\u00e9", "e");
				nom = nom.replace("\u00e8", "e");
				// Skips the list being edited by identity, so renaming a list while keeping its
				// own name is not reported as a duplicate.
				if(listeVal != edited && nom.equals(intitule)){
					res = true;
					break;
				}
			}
		}
		return res;
	}
	
}
