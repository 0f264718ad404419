package fr.lanvatia.adonis.editeurgraphique.model;

import org.eclipse.gef.requests.CreationFactory;

/**
 * Classe appellée lors de la création graphique dans l'éditeur 
 * d'un ObjetMetierPart
 */
public class AdonisCreationFactory implements CreationFactory {

	/** Template de la classe en cours de création */
	private Class<?> template;

	/**
	 * Création d'un objet
	 * @param t template de l'objet métier à créér
	 */
	public AdonisCreationFactory(Class<?> t) {
		template = t;
	}

	/**
	 * 
	 * @see org.eclipse.gef.requests.CreationFactory#getNewObject()
	 */
	public Object getNewObject() {
		// Returns no object: the creation request carries only the type given by getObjectType.
		return null;
	}

	/**
	 * 
	 * @see org.eclipse.gef.requests.CreationFactory#getObjectType()
	 */
	public Object getObjectType() {
		// The class given to the constructor; may be null.
		return template;
	}
}
