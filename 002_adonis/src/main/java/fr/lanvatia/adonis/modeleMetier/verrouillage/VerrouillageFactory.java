/*
 * Creates the objects of this package, Verrou and SauvegardeRessourceEvent, dispatching on the
 * classifier ID of the EClass passed to create. The shared eINSTANCE comes from init, which
 * prefers the factory registered under the package namespace URI and otherwise builds a new one.
 */
package fr.lanvatia.adonis.modeleMetier.verrouillage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class VerrouillageFactory extends EFactoryImpl {
	public static final VerrouillageFactory eINSTANCE = init();

	public static VerrouillageFactory init() {
		try {
			// A registered factory wins; if the lookup or the cast throws, the exception is logged
			// and a fresh factory is returned instead.
			VerrouillageFactory theVerrouillageFactory = (VerrouillageFactory)EPackage.Registry.INSTANCE
					.getEFactory("http:///adonis/modeleMetier/verrouillage.ecore");
			if (theVerrouillageFactory != null) {
				return theVerrouillageFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new VerrouillageFactory();
	}

	public VerrouillageFactory() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// ID 0 builds a Verrou and ID 1 a SauvegardeRessourceEvent; any other ID throws
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
		case 0:
			return createVerrou();
		case 1:
			return createSauvegardeRessourceEvent();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Verrou createVerrou() {
		Verrou verrou = new Verrou();
		return verrou;
	}

	public SauvegardeRessourceEvent createSauvegardeRessourceEvent() {
		SauvegardeRessourceEvent sauvegardeRessourceEvent = new SauvegardeRessourceEvent();
		return sauvegardeRessourceEvent;
	}

	public VerrouillagePackage getVerrouillagePackage() {
		// The cast holds only while this factory is attached to a VerrouillagePackage.
		return (VerrouillagePackage)getEPackage();
	}

	@Deprecated
	public static VerrouillagePackage getPackage() {
		return VerrouillagePackage.eINSTANCE;
	}

}
