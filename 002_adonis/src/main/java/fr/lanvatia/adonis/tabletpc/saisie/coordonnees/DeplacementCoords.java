/*
 * Holds two positions, the X and Y of a previous object and of the current object; the constructor
 * sets them and setters can change them. DeplacementTooltip reads all four to display them and
 * their difference.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

/**
 * Coordonnees de l'objet precedent et de l'objet en cours de selection.
 */
public class DeplacementCoords {

	private int xPrecedent;
	private int yPrecedent;
	private int xCourant;
	private int yCourant;

	public DeplacementCoords(int xPrecedent, int yPrecedent, int xCourant, int yCourant) {
		this.xPrecedent = xPrecedent;
		this.yPrecedent = yPrecedent;
		this.xCourant = xCourant;
		this.yCourant = yCourant;
	}

	public int getxPrecedent() {
		return xPrecedent;
	}
	public void setxPrecedent(int x) {
		xPrecedent = x;
	}

	public int getyPrecedent() {
		return yPrecedent;
	}
	public void setyPrecedent(int y) {
		yPrecedent = y;
	}

	public int getxCourant() {
		return xCourant;
	}
	public void setxCourant(int x) {
		xCourant = x;
	}

	public int getyCourant() {
		return yCourant;
	}
	public void setyCourant(int y) {
		yCourant = y;
	}
	
}
