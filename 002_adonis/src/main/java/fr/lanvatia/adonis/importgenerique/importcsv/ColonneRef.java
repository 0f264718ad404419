package fr.lanvatia.adonis.importgenerique.importcsv;

import fr.lanvatia.adonis.importgenerique.controle.TypeControl;

/**
 * Reference columns to the database.
 * 
 */
public class ColonneRef {

	/** Name of the columns. */
	private String nomCol;
	
	/** Indicate if the col is required. */
	private boolean required;
	
	/** Type of field. */
	private TypeControl controlCol;

	/**
	 * @return the colonneName
	 */
	public String getNomCol() {
		return nomCol;
	}

	/**
	 * @param colonneName the colonneName to set
	 */
	public void setNomCol(String colonneName) {
		// Names are stored in lower case so lookups can ignore the case used in the file.
		this.nomCol = colonneName.toLowerCase();
	}

	/**
	 * @return the required
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * @param required the required to set
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * @return the controlCol
	 */
	public TypeControl getControlCol() {
		return controlCol;
	}

	/**
	 * @param controlCol the controlCol to set
	 */
	public void setControlCol(TypeControl controlCol) {
		this.controlCol = controlCol;
	}
	
}
