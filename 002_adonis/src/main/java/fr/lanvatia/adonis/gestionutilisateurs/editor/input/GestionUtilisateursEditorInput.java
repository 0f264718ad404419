package fr.lanvatia.adonis.gestionutilisateurs.editor.input;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Entrée des éditeurs de gestion des utilisateurs (groupes, utilisateurs, objets métier). Chaque
 * commande passe son propre identifiant ; deux entrées de même identifiant sont égales, si bien
 * qu'une seconde ouverture réactive l'éditeur déjà ouvert.
 */
public class GestionUtilisateursEditorInput implements IEditorInput {

	private final int id;

	public GestionUtilisateursEditorInput(int id) {
		this.id = id;
	}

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
		return "Gestion des utilisateurs";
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
		return obj instanceof GestionUtilisateursEditorInput && ((GestionUtilisateursEditorInput) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
