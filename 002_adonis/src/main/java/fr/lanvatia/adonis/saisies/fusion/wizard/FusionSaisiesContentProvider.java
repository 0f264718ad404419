/*
 * Feeds a two-level tree of saisies and their variables to a JFace tree viewer. The List or array
 * input gives the saisies at the root, each saisie's variables are its children, and variables are
 * leaves. getParents goes back from a variable to its saisie through VariableUtil.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.List;

import org.eclipse.jface.viewers.ITreePathContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

public final class FusionSaisiesContentProvider implements ITreePathContentProvider
{

	@SuppressWarnings("unchecked")
	@Override
	/** Transforme l'entree en tableau
	 *
	 */
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof List) {
			return ((List<Object>) inputElement).toArray();
		}
		// Inputs other than a List must be an Object[]; any other type fails the cast.
		return (Object[]) inputElement;
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{

	}

	@Override
	public Object[] getChildren(TreePath parentPath)
	{
		Object lastSegment = parentPath.getLastSegment();
		if (lastSegment instanceof Saisie) {
			// Only a Saisie has children; variables and all other objects give an empty array.
			return ((Saisie) lastSegment).getVariables().toArray();
		} else {
			return new Object[0];
		}
	}

	@Override
	public TreePath[] getParents(Object element)
	{
		if (element instanceof Variable) {
			// Returns a one-segment path holding the owning saisie, which matches the two-level
			// shape of the tree.
			return new TreePath[] { new TreePath(new Object[] { VariableUtil.getSaisie((Variable) element) }) };
		} else {
			return null;
		}
	}

	@Override
	public boolean hasChildren(TreePath path)
	{
		Object element = path.getLastSegment();
		if (element instanceof Saisie) {
			return !((Saisie) element).getVariables().isEmpty();
		} else {
			return false;
		}
	}

}
