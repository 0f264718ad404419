package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>MinMax</b></em>'.
 * Abstract bounds with no feature of their own; T is the type of the bounds of the
 * concrete subclass (MinMaxDouble, MinMaxDate), which the metadata does not carry.
 * @generated
 */
public abstract class MinMax<T> extends EObjectImpl {
	protected MinMax() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.MIN_MAX;
	}

} //MinMax
