/*
 * Feeds a JFace tree viewer with a path-based hierarchy. The root elements are the given saisies;
 * a Saisie expands to its sessions, and a Session to the variables of its saisie's entry project.
 * Parents are known only for sessions, and the provider keeps no state across input changes.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.List;

import org.eclipse.jface.viewers.ITreePathContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

/**
 * Arborescence saisies / sessions / variables pour le transfert depuis le mode terrain.
 */
public class RetourTreeStructuredContentProvider implements ITreePathContentProvider {

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// NONE
	}

	@Override
	public void dispose() {
		// NONE
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// A List input is copied to an array; any other input is cast to Object[] and must be one.
		if (inputElement instanceof List<?>) {
			return ((List<?>) inputElement).toArray();
		} else {
			return (Object[]) inputElement;
		}
	}

	@Override
	public Object[] getChildren(TreePath parentPath) {
		Object lastSegment = parentPath.getLastSegment();
		if (lastSegment instanceof Saisie) {
			return ((Saisie) lastSegment).getSessions().toArray();
		} else if (lastSegment instanceof Session) {
			// Variables come from the session's saisie's project, so every session of one saisie
			// lists the same variables.
			return ((Session) lastSegment).getSaisie().getProjetDeSaisie().getVariables().toArray();
		} else {
			return new Object[0];
		}
	}

	@Override
	public TreePath[] getParents(Object element) {
		if (element instanceof Session) {
			return new TreePath[] { new TreePath(new Object[] { ((Session) element).getSaisie() }) };
		} else {
			// Null means no parent path is known for saisies, variables or any other element.
			return null;
		}
	}

	@Override
	public boolean hasChildren(TreePath path) {
		Object element = path.getLastSegment();
		if (element instanceof Saisie) {
			// Only a Saisie with at least one session reports children. Sessions report none here,
			// so the viewer draws expanders on saisie rows only.
			return !((Saisie) element).getSessions().isEmpty();
		} else {
			return false;
		}
	}

}
