package fr.lanvatia.adonis.core.controle;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

/**
 * Exception pour le traitement lors d'un déplacement sur le plan lorsque l'un des 
 * objets déplacés appartient à un dispositif avec la coordonnée déjà saisie.
 */
public class DeplacementInterditException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The dispositif whose state forbade the move, or null if none was given.
	 */
	private Dispositif dispositif;
	
	public DeplacementInterditException(Dispositif dispo){
		dispositif = dispo;
	}
	
	public Dispositif getDispositif(){
		return dispositif;
	}

}
