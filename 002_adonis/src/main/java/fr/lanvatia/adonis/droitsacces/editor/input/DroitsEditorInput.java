package fr.lanvatia.adonis.droitsacces.editor.input;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Entrée de l'éditeur des droits d'accès. Elle ne porte qu'un identifiant : deux entrées de même
 * identifiant sont égales, si bien qu'une seconde ouverture réactive l'éditeur déjà ouvert.
 */
public class DroitsEditorInput implements IEditorInput {

	private final int id;

	/**
	 * The id alone decides equality and hashCode, so any other state added later would not tell
	 * two inputs apart.
	 */
	public DroitsEditorInput(int id) {
		this.id = id;
	}

	@Override
	public boolean exists() {
		// false keeps the input out of the workbench's recently-opened list. getPersistable
		// returns null, so nothing is saved on exit.
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return "Droits d'acc\u00e8s";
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

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DroitsEditorInput && ((DroitsEditorInput) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
