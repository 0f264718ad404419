package fr.lanvatia.adonis.modeleMetier.preference;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage
 */
public class PreferenceFactory extends EFactoryImpl {

    /**
     * The singleton instance of the factory.
     */
    public static final PreferenceFactory eINSTANCE = init();

    /**
     * Creates the default factory implementation, or returns the one
     * already registered for the package namespace.
     */
    public static PreferenceFactory init() {
        // A factory already registered under the package namespace URI is reused, so every caller
        // shares one instance per URI.
        try {
			// This cast throws if the registry holds a factory of another type for this URI; that
			// exception is caught and logged below.
			PreferenceFactory thePreferenceFactory = (PreferenceFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/preference.ecore"); 
			if (thePreferenceFactory != null) {
				return thePreferenceFactory;
			}
        }
        catch (Exception exception) {
			// The failure is logged rather than thrown, so class initialization of eINSTANCE still
			// succeeds with a fresh factory.
			EcorePlugin.INSTANCE.log(exception);
        }
        return new PreferenceFactory();
    }

    /**
     * Creates an instance of the factory.
     */
    public PreferenceFactory() {
        super();
    }

    @Override
    public EObject create(EClass eClass) {
		// Classifier IDs 0 and 1 are positions in the package's EClass list, so they must match
		// the order in which the package defines the two classes.
		switch (eClass.getClassifierID()) {
            case 0: return createFilArianePref();
            case 1: return createFenetreSaisiePref();
            default:
                // An EClass from another package, or an abstract one, ends up here instead of
                // returning null.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public FilArianePref createFilArianePref() {
        FilArianePref filArianePref = new FilArianePref();
        return filArianePref;
    }

    public FenetreSaisiePref createFenetreSaisiePref() {
        FenetreSaisiePref fenetreSaisiePref = new FenetreSaisiePref();
        return fenetreSaisiePref;
    }

    public PreferencePackage getPreferencePackage() {
        // The cast assumes this factory was attached to a PreferencePackage; until then
        // getEPackage may give nothing useful.
        return (PreferencePackage)getEPackage();
    }

	/**
	 * Kept for older callers; PreferencePackage.eINSTANCE gives the same package directly.
	 */
	@Deprecated
	public static PreferencePackage getPackage() {
        return PreferencePackage.eINSTANCE;
    }

} //PreferenceFactory
