/*
 * Describes one column of the notes table as a tagged value: each static factory builds an empty
 * instance and fills only the fields for one column kind, such as a measured variable with its
 * repetition count, a variable's timestamp, the notes column, a generated-name column, a fixed
 * column or an optional field. Readers tell the kinds apart by which getter returns non-null or
 * true, as the label provider does with isNotes and getStaticColonne.
 */
package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

public class WrapperColonne {

	/**
	 * Fixed columns; WrapperNotesLabelProvider maps each to a level of the row's hierarchy or, for
	 * T, to the name of the row's type.
	 */
	public enum StaticColonne {
		X, Y, NUMERO, PU, SB, B, D, PF, ID, T, 
	}

	private Variable var = null;
	private boolean horodatage = false;
	private int nbRepetition = 0;
	private boolean notes = false;
	private ColNomGenere colGeneree = null;
	private ChampOptionnel champOptionnel = null;
	private StaticColonne staticColonne = null;

	/**
	 * Only this factory sets nbRepetition; every other kind keeps 0.
	 */
	public static WrapperColonne createColVar(Variable v, int nbr){
		WrapperColonne wc = new WrapperColonne();
		wc.var = v;
		wc.nbRepetition = nbr;
		return wc;
	}

	public static WrapperColonne createColHorodatage(Variable v){
		WrapperColonne wc = new WrapperColonne();
		wc.var = v;
		wc.horodatage = true;
		return wc;
	}

	public static WrapperColonne createColNotes(){
		WrapperColonne wc = new WrapperColonne();
		wc.notes = true;
		return wc;
	}

	public static WrapperColonne createColGen(ColNomGenere cng){
		WrapperColonne wc = new WrapperColonne();
		wc.colGeneree = cng;
		return wc;
	}

	public static WrapperColonne createColStatic(StaticColonne sc){
		WrapperColonne wc = new WrapperColonne();
		wc.staticColonne  = sc;
		return wc;
	}

	public static WrapperColonne createColChampOpt(ChampOptionnel co){
		WrapperColonne wc = new WrapperColonne();
		wc.champOptionnel  = co;
		return wc;
	}

	public Variable getVar() {
		return var;
	}
	public boolean isHorodatage() {
		return horodatage;
	}
	public int getNbRepetition() {
		return nbRepetition;
	}
	public boolean isNotes() {
		return notes;
	}
	public ColNomGenere getColGeneree() {
		return colGeneree;
	}
	public ChampOptionnel getChampOptionnel() {
		return champOptionnel;
	}
	public StaticColonne getStaticColonne() {
		return staticColonne;
	}
}
