/*
 * Describes one column of the tabular view. Each static factory sets just one kind of content: a
 * variable with a repetition count, a variable's timestamp, metadata, a generated-name column, a
 * fixed StaticColonne or an optional field. It leaves the other fields at null, false or 0, so
 * readers tell the kind by which getter is set.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

public class WrapperColonne {

	public enum StaticColonne {

		X, Y, NUMERO, PU, MORT, DATE_D_APPARITION, DATE_DE_DISPARITION, SB, B, D, PF, TRT, TRT_C, F1, FACTEUR_1_NOM_COURT, FACTEUR_1_IDENTIFIANT, F2, FACTEUR_2_NOM_COURT, FACTEUR_2_IDENTIFIANT, F3, FACTEUR_3_NOM_COURT, FACTEUR_3_IDENTIFIANT, OP, ID

	}

	public static WrapperColonne createColVar(final Variable v, final int nbr) {
		final WrapperColonne wc = new WrapperColonne();
		wc.var = v;
		wc.nbRepetition = nbr;
		return wc;
	}

	/**
	 * Maps the three columns of each factor to its zero-based factor position, e.g.
	 * FACTEUR_2_NOM_COURT gives 1. Any other column gives -1, and a null argument makes the switch
	 * throw NullPointerException.
	 */
	public static int getIndexForFactorColumn(final StaticColonne colonne) {
		int index = -1;

		switch (colonne) {
			case F1:
			case FACTEUR_1_NOM_COURT:
			case FACTEUR_1_IDENTIFIANT:
				index = 0;
				break;
			case F2:
			case FACTEUR_2_NOM_COURT:
			case FACTEUR_2_IDENTIFIANT:
				index = 1;
				break;
			case F3:
			case FACTEUR_3_NOM_COURT:
			case FACTEUR_3_IDENTIFIANT:
				index = 2;
				break;

			default:
				break;
		}
		return index;
	}

	/**
	 * Shares the variable with createColVar but flags the timestamp column; nbRepetition stays 0.
	 */
	public static WrapperColonne createColHorodatage(final Variable v) {
		final WrapperColonne wc = new WrapperColonne();
		wc.var = v;
		wc.horodatage = true;
		return wc;
	}

	public static WrapperColonne createColMeta() {
		final WrapperColonne wc = new WrapperColonne();
		wc.metadonnees = true;
		return wc;
	}

	public static WrapperColonne createColGen(final ColNomGenere cng) {
		final WrapperColonne wc = new WrapperColonne();
		wc.colGeneree = cng;
		return wc;
	}

	public static WrapperColonne createColStatic(final StaticColonne sc) {
		final WrapperColonne wc = new WrapperColonne();
		wc.staticColonne = sc;
		return wc;
	}

	public static WrapperColonne createColChampOpt(final ChampOptionnel co) {
		final WrapperColonne wc = new WrapperColonne();
		wc.champOptionnel = co;
		return wc;
	}

	/**
	 * No setters exist, so a column's fields are fixed once a factory returns it.
	 */
	private Variable var = null;

	private boolean horodatage = false;

	private int nbRepetition = 0;

	private boolean metadonnees = false;

	private ColNomGenere colGeneree = null;

	private ChampOptionnel champOptionnel = null;

	private StaticColonne staticColonne = null;

	public Variable getVar() {
		return var;
	}

	public boolean isHorodatage() {
		return horodatage;
	}

	public int getNbRepetition() {
		return nbRepetition;
	}

	public boolean isMetadonnees() {
		return metadonnees;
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
