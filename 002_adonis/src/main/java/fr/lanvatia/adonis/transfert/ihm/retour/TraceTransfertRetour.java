/*
 * Holds one import trace: an immutable description and state, plus a count that starts at 1 and
 * that TraceManager raises when it merges identical messages.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

/**
 * Contient l'état d'une opération d'import pour une session de sauvegarde.
 */
public class TraceTransfertRetour {

	public enum Etat{
		info, 

		warn, 

		error
	}

	private final String description;

	private final Etat reussite;

	private int nb;
	

	public TraceTransfertRetour(final String desc, final Etat reussite) {
		this.description = desc;
		this.reussite = reussite;
		nb = 1;
	}

	public String getDescription() {
		return description;
	}

	public Etat getEtat() {
		return reussite;
	}

	

	/**
	 * Only the error state counts as not ok; info and warn both return true.
	 */
	public boolean isOk() {
		if(reussite != Etat.error) return true;
		return false;
	}

	

	public int getNb() {
		return nb;
	}
	
	public void incrementNb() {
		nb = nb + 1;
	}
}
