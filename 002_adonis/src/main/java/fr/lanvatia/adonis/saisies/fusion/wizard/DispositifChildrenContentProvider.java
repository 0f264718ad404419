/*
 * Supplies an EMF containment tree to a JFace tree viewer, based on tree paths. The root elements
 * come from a List or array input. The children of each node are the objects it directly contains
 * that are ObjetMetier instances, with ZoneHorsExperimentation entries left out.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreePathContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

public final class DispositifChildrenContentProvider implements ITreePathContentProvider
{

	@Override
	public Object[] getChildren(TreePath parentPath)
	{
		Object lastSegment = parentPath.getLastSegment();
		if (lastSegment instanceof EObject) {
			@SuppressWarnings("unchecked")
			EList<EObject> contents = ((EObject) lastSegment).eContents();
			List<EObject> toReturn = new ArrayList<EObject>();

			// The order follows eContents; contents that are not ObjetMetier, and any
			// ZoneHorsExperimentation, are dropped.
			for (EObject eObject : contents) {
				if (eObject instanceof ObjetMetier && !(eObject instanceof ZoneHorsExperimentation)) {
					toReturn.add(eObject);
				}
			}
			return toReturn.toArray();
		} else {
			return new Object[0];
		}
	}

	@Override
	public TreePath[] getParents(Object element)
	{
		if (element instanceof EObject) {
			// Returns a single one-segment path holding the direct container, not the full path
			// from the root.
			return new TreePath[] { new TreePath(new Object[] { ((EObject) element).eContainer() }) };
		} else {
			return null;
		}
	}

	@Override
	public boolean hasChildren(TreePath path)
	{
		Object element = path.getLastSegment();
		if (element instanceof EObject) {
			// Tests the unfiltered contents, so a node whose only contents are filtered out by
			// getChildren still reports having children.
			return !((EObject) element).eContents().isEmpty();
		} else {
			return false;
		}
	}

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
		// Any input other than a List must already be an Object[]; any other type throws
		// ClassCastException.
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

}
