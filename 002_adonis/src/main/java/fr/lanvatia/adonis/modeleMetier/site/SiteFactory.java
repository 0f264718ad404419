/*
 * Creates the objects of the site package and converts its two enumerated data types to and from
 * strings, choosing each case by the classifier ID constants in SitePackage. The shared instance
 * comes from the global EPackage registry under the package namespace URI. If the registry has no
 * factory there, or the lookup throws, a new SiteFactory is used instead. Any classifier outside
 * the handled set makes the create and convert methods throw IllegalArgumentException with the
 * classifier name.
 */
package fr.lanvatia.adonis.modeleMetier.site;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class SiteFactory extends EFactoryImpl {
	/**
	 * Set once when the class is initialized, and never null because init always returns an
	 * instance.
	 */
	public static final SiteFactory eINSTANCE = init();

	public static SiteFactory init() {
		try {
			// Registry lookup first, so this singleton matches the factory the registry hands out.
			// An exception is logged rather than thrown, and control falls through to the new
			// SiteFactory below.
			final SiteFactory theSiteFactory = (SiteFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///adonis/modeleMetier/site.ecore");
			if (theSiteFactory != null) {
				return theSiteFactory;
			}
		} catch (final Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SiteFactory();
	}

	@Override
	public EObject create(EClass eClass) {
		// Five classes can be instantiated. For any other classifier ID the exception message
		// names the class, for example "The class 'X' is not a valid classifier".
		switch (eClass.getClassifierID()) {
		case SitePackage.SITE:
			return createSite();
		case SitePackage.BIBLIOTHEQUE:
			return createBibliotheque();
		case SitePackage.MOT_CLE:
			return createMotCle();
		case SitePackage.PARAMETRE_SITE:
			return createParametreSite();
		case SitePackage.ADONIS_VERSION:
			return createAdonisVersion();
		default:
			throw new IllegalArgumentException(new StringBuilder("The class '").append(eClass.getName())
					.append("' is not a valid classifier").toString());
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only the TYPE_MOT_CLE and TYPE_OPERATION data types can be parsed. Any other data type
		// throws.
		switch (eDataType.getClassifierID()) {
		case SitePackage.TYPE_MOT_CLE:
			return createTypeMotCleFromString(eDataType, initialValue);
		case SitePackage.TYPE_OPERATION:
			return createTypeOperationFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName())
					.append("' is not a valid classifier").toString());
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// The reverse of createFromString, for the same two data types.
		switch (eDataType.getClassifierID()) {
		case SitePackage.TYPE_MOT_CLE:
			return convertTypeMotCleToString(eDataType, instanceValue);
		case SitePackage.TYPE_OPERATION:
			return convertTypeOperationToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException(new StringBuilder("The datatype '").append(eDataType.getName())
					.append("' is not a valid classifier").toString());
		}
	}

	public Site createSite() {
		final Site site = new Site();
		return site;
	}

	public Bibliotheque createBibliotheque() {
		final Bibliotheque bibliotheque = new Bibliotheque();
		return bibliotheque;
	}

	public MotCle createMotCle() {
		final MotCle motCle = new MotCle();
		return motCle;
	}

	public ParametreSite createParametreSite() {
		final ParametreSite parametreSite = new ParametreSite();
		return parametreSite;
	}

	public AdonisVersion createAdonisVersion() {
		final AdonisVersion adonisVersion = new AdonisVersion();
		return adonisVersion;
	}

	public TypeMotCle createTypeMotCleFromString(EDataType eDataType, String initialValue) {
		// A null result from TypeMotCle.get means the string matched no enumerator. The exception
		// then names both the bad value and the data type.
		final TypeMotCle result = TypeMotCle.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue)
					.append("' is not a valid enumerator of '").append(eDataType.getName()).append("'")
					.toString());
		return result;
	}

	public String convertTypeMotCleToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null, and any other value to its toString() text. The value is not checked
		// to be a TypeMotCle.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeOperation createTypeOperationFromString(EDataType eDataType, String initialValue) {
		// Same lookup-or-throw rule as createTypeMotCleFromString, applied to TypeOperation.
		final TypeOperation result = TypeOperation.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(new StringBuilder("The value '").append(initialValue)
					.append("' is not a valid enumerator of '").append(eDataType.getName()).append("'")
					.toString());
		return result;
	}

	public String convertTypeOperationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SitePackage getSitePackage() {
		// Casts the package this factory belongs to, and throws ClassCastException if that package
		// is not a SitePackage.
		return (SitePackage) getEPackage();
	}

	@Deprecated
	public static SitePackage getPackage() {
		// Returns the static SitePackage.eINSTANCE without going through any factory instance.
		return SitePackage.eINSTANCE;
	}

}
