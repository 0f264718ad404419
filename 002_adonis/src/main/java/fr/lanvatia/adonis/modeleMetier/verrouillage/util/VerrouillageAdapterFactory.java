/*
 * Builds EMF adapters for the objects of the locking model package. isFactoryForType accepts the
 * package itself or any EObject whose EClass belongs to it. createAdapter sends the target through
 * a type switch that calls one factory method per modelled class. Every factory method here
 * returns null, so this class yields no adapters unless a subclass overrides them.
 */
package fr.lanvatia.adonis.modeleMetier.verrouillage.util;

import fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class VerrouillageAdapterFactory extends AdapterFactoryImpl {
	protected static VerrouillagePackage modelPackage;
	
	public VerrouillageAdapterFactory() {
		// The package reference is static and set by the first constructor call, so every instance
		// shares it.
		if (modelPackage == null) {
			modelPackage = VerrouillagePackage.eINSTANCE;
		}
	}
	
    @Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}
	
	protected VerrouillageSwitch<Adapter> modelSwitch = new VerrouillageSwitch<Adapter>() {
		@Override
		public Adapter caseVerrou(Verrou object) {
			return createVerrouAdapter();
		}
		
		@Override
		public Adapter caseSauvegardeRessourceEvent(SauvegardeRessourceEvent object) {
			return createSauvegardeRessourceEventAdapter();
		}
		
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	public Adapter createAdapter(Notifier target) {
		// The target is cast to EObject before dispatch, so the switch picks the factory method by
		// the object's model type.
		return modelSwitch.doSwitch((EObject) target);
	}

	public Adapter createVerrouAdapter() {
		return null;
	}

	public Adapter createSauvegardeRessourceEventAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}
	
}
