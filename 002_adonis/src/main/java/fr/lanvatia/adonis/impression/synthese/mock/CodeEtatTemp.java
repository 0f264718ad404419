/*
 * Plain holder pairing a state-code value and its label with three counts: individuals, blocks and
 * dispositifs. Every field is read and written through plain getters and setters.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

public class CodeEtatTemp {
	
	private int valeur;
	private String intitule;
	private int nbInd;
	private int nbBloc;
	private int nbDispo;
	
	public CodeEtatTemp() {
		
	}
	
	/**
	 * The three counts stay 0 until their setters are called.
	 */
	public CodeEtatTemp(int valeur, String intitule) {
		this.valeur = valeur;
		this.intitule = intitule;
	}
	
	public int getValeur() {
		return valeur;
	}
	
	public void setValeur(int valeur) {
		this.valeur = valeur;
	}
	
	public String getIntitule() {
		return intitule;
	}
	
	public void setIntitule(String intitule) {
		this.intitule = intitule;
	}
	
	public int getNbInd() {
		return nbInd;
	}
	
	public void setNbInd(int nbInd) {
		this.nbInd = nbInd;
	}
	
	public int getNbBloc() {
		return nbBloc;
	}
	
	public void setNbBloc(int nbBloc) {
		this.nbBloc = nbBloc;
	}
	
	public int getNbDispo() {
		return nbDispo;
	}
	
	public void setNbDispo(int nbDispo) {
		this.nbDispo = nbDispo;
	}
	
	
}
