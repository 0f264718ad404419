package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>AbstractChampOptionnel</b></em>'.
 * Common type of the optional fields; it has no feature of its own.
 * @generated
 */
public abstract class AbstractChampOptionnel extends EObjectImpl {
	protected AbstractChampOptionnel() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.ABSTRACT_CHAMP_OPTIONNEL;
	}

} //AbstractChampOptionnel
