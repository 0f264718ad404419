package fr.lanvatia.adonis.importgenerique.controle;

/**
 * Stock the informations about a error on the file's import process.
 * 
 */
public class ImportError {
	
	/** Genarated serial version UID */
	private static final long serialVersionUID = 1L;
	
	/** Number of the error's line. */
	private int errorLigne;
	
	/** Error's message*/
	private String message;

	
	/**
	 * Constructor with parameter.
	 * @param errorLigne Line number.
	 * @param message Message to transfert.
	 */
	public ImportError(int errorLigne, String message)
	{
		// The line number is the file line, counting the header as line 1, as given by ImportCsv.
		this.errorLigne = errorLigne;
		this.setMessage(message);
	}
	
	public void setErrorLigne(int errorLigne) {
		this.errorLigne = errorLigne;
	}
	public int getErrorLigne() {
		return errorLigne;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage() {
		return message;
	}
}
