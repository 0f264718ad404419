/*
 * Declares the checks a controller answers for an object: whether it, or one of its features, is
 * modifiable or not.
 */
package fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors;

import org.eclipse.emf.ecore.EStructuralFeature;

public interface IObjectController {

	public boolean isModifiable(Object object);

	public boolean isFeatureModifiable(Object object,
			EStructuralFeature feature);

	public boolean isFeatureNotModifiable(Object object,
			EStructuralFeature feature);
}
