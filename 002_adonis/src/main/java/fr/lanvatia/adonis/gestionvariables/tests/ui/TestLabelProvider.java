/*
 * Builds a viewer label for a test from its name, plus its variable's name and its type in
 * parentheses.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Classe de labelization de l'objet Test
 */
public class TestLabelProvider extends LabelProvider {
	public String getText(Object element) {
		// The element must be a Test with a non-null variable, or this line throws.
		return ((Test)element).getNom()+" ("+((Test)element).getVariable().getNom()+" "+ ((Test)element).getType()  +")";
	}
}
