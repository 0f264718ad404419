package fr.lanvatia.adonis.editeurgraphique.model;

import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;

/**
 * Classe décrivant une connexion graphique entre deux objets graphiques 
 * 
 */
public class Connection {

	// ==================
	// == Constantes
	// ==================

	/**
	 * Accroches de type - standard 
	 */
	public static final int CONNECTION_DEFAULT = 1;
	
	/** Style de la ligne */
	private int lineStyle;

	// ==================
	// == Attributs
	// ==================

	/**
	 * Type de la connexion
	 */
	private int connectionType;

	/**
	 *  Source de la connection
	 */
	private ObjetMetierPart sourceObjGraphique;

	/**
	 * Cible de la connection
	 */
	private ObjetMetierPart targetObjGraphique;

	// =======================
	// Constructeur et Setter
	// =======================

	/**
	 * Constructeur
	 * @param sourceNode source de la connection
	 * @param targetNode cible de la connexion
	 * @param connectionType type de la connexion
	 */
	public Connection(ObjetMetierPart sourceNode, ObjetMetierPart targetNode, int connectionType) {
		this.sourceObjGraphique = sourceNode;
		this.targetObjGraphique = targetNode;
		this.connectionType = connectionType;
	}


	/**
	 * Ajout de la connexion à la source et à la cible
	 */
	public void connect() {
		// Registration happens only when both ends are set, so a connection with one end missing
		// is never attached to either end.
		if (sourceObjGraphique != null && targetObjGraphique != null) {
			sourceObjGraphique.addConnection(this);
			targetObjGraphique.addConnection(this);
		}

	}

	/**
	 * Retrait de la connexion de la source et de la cible
	 */
	public void disconnect() {
		if (sourceObjGraphique != null && targetObjGraphique != null) {
			sourceObjGraphique.removeConnection(this);
			targetObjGraphique.removeConnection(this);
		}
	}

	/**
	 * Déplace la connection depuis un node donné
	 * @param sourceNode source de la connection
	 * @param targetNode cible de la connexion
	 */
	public void reconnect(ObjetMetierPart sourceNode, ObjetMetierPart targetNode) {
		// Reconnecting is refused for a null end or a loop onto one node, and the old ends are
		// kept; otherwise the connection is detached from its old ends before being attached to
		// the new ones.
		if (sourceNode != null && targetNode != null && sourceNode != targetNode) {
			disconnect();

			this.sourceObjGraphique = sourceNode;
			this.targetObjGraphique = targetNode;

			connect();
		}
	}

	// =======================
	// Getter et Setter
	// =======================

	/**
	 * @return la source des la connection
	 */
	public ObjetMetierPart getSource() {
		return sourceObjGraphique;
	}

	/**
	 * @return la cible de la connection
	 */
	public ObjetMetierPart getTarget() {
		return targetObjGraphique;
	}

	/**
	 * Setter du type de la connection
	 * @param connectionType valeur souhaitée
	 */
	public void setConnectionType(int connectionType) {
		this.connectionType = connectionType;
	}

	/**
	 * @return le type de connection
	 */
	public int getConnectionType() {
		return connectionType;
	}

	/**
	 * @return le style de ligne.
	 */
	public int getLineStyle() {
		return lineStyle;
	}

	/**
	 * @param lineStyle le style de ligne à définir.
	 */
	public void setLineStyle(int lineStyle) {
		this.lineStyle = lineStyle;
	}

}
