/*
 * GEF creation factory that carries only a connection type: getNewObject returns null, and
 * getObjectType returns the type boxed as an Integer.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.factory;

import org.eclipse.gef.requests.CreationFactory;

public class ConnectionCreationFactory implements CreationFactory {
	private int connectionType;

	public ConnectionCreationFactory(int connectionType) {
		super();
		this.connectionType = connectionType;
	}

	public Object getNewObject() {
		return null;
	}

	public Object getObjectType() {
		return this.connectionType;
	}

}
