package fr.lanvatia.adonis.persistance.teneo.ihm;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Entrée de l'éditeur des verrous : en lecture seule il liste les verrous, sinon il permet de les
 * supprimer. Les deux modes sont des entrées distinctes et peuvent être ouverts ensemble.
 */
public class VerrouEditorInput implements IEditorInput {

	private final boolean readOnly;

	public VerrouEditorInput(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Returning false keeps this input out of the workbench's recently opened editor list.
	 */
	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return readOnly ? "Liste des verrous" : "Gestion des verrous";
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Equality depends only on readOnly, so the workbench reuses an already open editor of the
	 * same mode: at most one editor per mode.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof VerrouEditorInput && ((VerrouEditorInput) obj).readOnly == readOnly;
	}

	@Override
	public int hashCode() {
		return readOnly ? 1 : 0;
	}
}
