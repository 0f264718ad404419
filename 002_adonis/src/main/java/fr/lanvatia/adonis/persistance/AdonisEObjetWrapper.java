/*
 * Exposes the contents and cross-references of an EMF root object that a subclass sets through
 * load. Both accessors return null before load or after unload; otherwise they return the root's
 * own lists.
 */
package fr.lanvatia.adonis.persistance;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public abstract class AdonisEObjetWrapper {

	private EObject root;
	
	protected void load(EObject root) {
		this.root = root;		
	}
	
	protected void unload() {
		this.root = null;
	}
	

	public EList<EObject> eContents() {
		EList<EObject> contents = null;
		if(root != null) {
			contents = root.eContents();
		}
		return contents;
	}

	public EList<EObject> eCrossReferences() {
		EList<EObject> references = null;
		if(root != null) {
			references = root.eCrossReferences();
		}
		return references;
	}

}
