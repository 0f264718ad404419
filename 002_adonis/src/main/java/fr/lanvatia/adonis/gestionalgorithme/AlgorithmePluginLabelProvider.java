/*
 * Gives viewers a text for each element: an Algorithme's name, or toString() for anything else.
 */
package fr.lanvatia.adonis.gestionalgorithme;

import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;

import org.eclipse.jface.viewers.LabelProvider;

public class AlgorithmePluginLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Algorithme) {
			return ((Algorithme) element).getNom();
		}
		return element.toString();
	}

}
