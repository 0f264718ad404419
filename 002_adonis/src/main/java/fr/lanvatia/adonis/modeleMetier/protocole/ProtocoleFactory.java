/*
 * Builds instances of the protocol model classes for EMF. init reuses a factory registered for the
 * package's namespace URI, or falls back to a new instance, and eINSTANCE holds its result. create
 * maps a class's classifier ID to the matching creation method.
 */
package fr.lanvatia.adonis.modeleMetier.protocole;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The factory for the protocol model.
 */
public class ProtocoleFactory extends EFactoryImpl {
	/**
	 * The singleton instance of the factory.
	 */
	public static final ProtocoleFactory eINSTANCE = init();

	/**
	 * Returns the registered factory, or creates the default factory implementation.
	 */
	public static ProtocoleFactory init() {
		try {
			// If the registry holds a factory of another type, this cast throws; that exception,
			// like any other here, is logged and a default factory is returned.
			ProtocoleFactory theProtocoleFactory = (ProtocoleFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/protocole.ecore"); 
			if (theProtocoleFactory != null) {
				return theProtocoleFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProtocoleFactory();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ProtocoleFactory() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs 0 to 3 must follow the package's classifier order; for example, ID 2 yields a new
		// Modalite, and any other ID throws.
		switch (eClass.getClassifierID()) {
			case 0: return createProtocole();
			case 1: return createTraitement();
			case 2: return createModalite();
			case 3: return createFacteur();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Protocole createProtocole() {
		Protocole protocole = new Protocole();
		return protocole;
	}

	public Facteur createFacteur() {
		Facteur facteur = new Facteur();
		return facteur;
	}

	public Modalite createModalite() {
		Modalite modalite = new Modalite();
		return modalite;
	}

	public Traitement createTraitement() {
		Traitement traitement = new Traitement();
		return traitement;
	}

	/**
	 * Returns the package supported by this factory.
	 */
	public ProtocolePackage getProtocolePackage() {
		// The cast relies on this factory's package being a ProtocolePackage.
		return (ProtocolePackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ProtocolePackage getPackage() {
		return ProtocolePackage.eINSTANCE;
	}

} //ProtocoleFactory
