package fr.lanvatia.adonis.gestionvariables.tests.ui;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Classe composite vide. Constitue un composant générique pour créer un switch d'affichage selon le type du test
 */
public class CompositeSwitchTypeTest extends Composite {
	
	/**
	 * Fixed initial size used because the layout is null; subclasses that set their own layout
	 * override it.
	 */
	private static final int HEIGHT = 300;
	private static final int WIDTH = 450;
	protected Variable variable;
	
	/**
	 * @param parent : le composite parent, défini dans l'éditeur
	 * @param style : le style de l'objet
	 */
	public CompositeSwitchTypeTest(Composite parent, int style) {
		super(parent, SWT.NONE);
		// Subclasses replace this null layout; without a layout, children must be positioned
		// explicitly.
		setLayout(null);
		setSize(WIDTH, HEIGHT);		
	}
	
	/**
	 * @return la variable associée au test
	 */
	public Variable getVariable() {
		return variable;
	}
	/**
	 * @param variable : la variable associée au test
	 */
	public void setVariable(Variable variable) {
		this.variable = variable;
	}
	
}
