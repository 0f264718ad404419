package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider;

import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Arbre des saisies à transférer vers le bureau : en racine les projets de saisie de la tablette
 * (un AdonisFileResource chacun, l'entrée étant un tableau), sous chacun ses saisies terminées.
 */
public class TransfertTabletVersBureauTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// The input must be an Object[]; any other type throws ClassCastException.
		return (Object[]) inputElement;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof AdonisFileResource) {
			// Only project files have children; finished saisies are leaves.
			return ((AdonisFileResource) parentElement).getListSaisieTerminee().toArray();
		}
		return new Object[0];
	}

	/**
	 * Une saisie ne connaît pas le fichier qui la contient : le parent n'est pas calculé.
	 */
	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// A file with no finished saisies is shown without an expand arrow.
		return getChildren(element).length > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
