/*
 * Builds the objects of the plateforme EMF model and converts its enumerated values to and from
 * text. init looks up the factory already registered under the package namespace URI in the global
 * EPackage registry, and builds a new factory when the lookup yields nothing or throws; eINSTANCE
 * keeps that result. create dispatches on the classifier ID of an EClass to one creation method
 * per class, while createFromString and convertToString dispatch on data type IDs 19 to 25 to one
 * method pair per enumeration. Any ID without a case, such as 1, 3, 6, 7 or 12 for create, reaches
 * the default branch and throws IllegalArgumentException.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * Classifier IDs 0 to 18 are model classes, 19 to 25 are enumerated data types.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage
 */
public class PlateformeFactory extends EFactoryImpl {
	/**
	 * The singleton instance of the factory.
	 */
	public static final PlateformeFactory eINSTANCE = init();

	/**
	 * Creates the default factory implementation.
	 */
	public static PlateformeFactory init() {
		try {
			// The cast fails with ClassCastException if the registry holds a factory of another
			// type for this URI; the catch below absorbs it, so the caller still gets a usable
			// factory.
			PlateformeFactory thePlateformeFactory = (PlateformeFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/plateforme.ecore"); 
			// A null result means no factory is registered under the URI yet, so control drops to
			// building one.
			if (thePlateformeFactory != null) {
				return thePlateformeFactory;
			}
		}
		catch (Exception exception) {
			// Only logs the failure; control continues to the fallback below rather than
			// propagating the exception.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PlateformeFactory();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public PlateformeFactory() {
		super();
	}

	public EObject create(EClass eClass) {
		// The classifier ID alone selects the object to build; for example, an EClass whose ID is
		// 9 yields a new SousBloc and one whose ID is 18 yields a new Dispositif.
		switch (eClass.getClassifierID()) {
			case 0: return createPlateforme();
			case 2: return createZheAvecEpaisseur();
			case 4: return createNatureZhe();
			case 5: return createZheSansEpaisseur();
			case 8: return createBloc();
			case 9: return createSousBloc();
			case 10: return createIndividu();
			case 11: return createPuIndividuel();
			case 13: return createPlacementAutomatique();
			case 14: return createPuSurfacique();
			case 15: return createAnomalie();
			case 16: return createChampOptionnel();
			case 17: return createChampOptionnelEnum();
			case 18: return createDispositif();
			default:
				// The message carries the class name so the failing classifier can be identified
				// from the log.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		// For example, a data type with ID 24 routes the text to createTypeAnomalieFromString,
		// which throws IllegalArgumentException when no TypeAnomalie literal matches.
		switch (eDataType.getClassifierID()) {
			case 19:
				return createTypeUniteParcoursFromString(eDataType, initialValue);
			case 20:
				return createEtatDispositifFromString(eDataType, initialValue);
			case 21:
				return createTypePositionnementFromString(eDataType, initialValue);
			case 22:
				return createTypeIdentifiantRfidCodeBarreFromString(eDataType, initialValue);
			case 23:
				return createTypeSpatialisationFromString(eDataType, initialValue);
			case 24:
				return createTypeAnomalieFromString(eDataType, initialValue);
			case 25:
				return createTypeChampOptionnelFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Uses the same ID-to-enumeration mapping as createFromString, so a value written here can
		// be read back through that method with the same data type.
		switch (eDataType.getClassifierID()) {
			case 19:
				return convertTypeUniteParcoursToString(eDataType, instanceValue);
			case 20:
				return convertEtatDispositifToString(eDataType, instanceValue);
			case 21:
				return convertTypePositionnementToString(eDataType, instanceValue);
			case 22:
				return convertTypeIdentifiantRfidCodeBarreToString(eDataType, instanceValue);
			case 23:
				return convertTypeSpatialisationToString(eDataType, instanceValue);
			case 24:
				return convertTypeAnomalieToString(eDataType, instanceValue);
			case 25:
				return convertTypeChampOptionnelToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each creation method only calls the no-argument constructor. The constructors shown for
	 * these model classes are protected, and this factory reaches them because it lives in the
	 * same package.
	 */
	public Plateforme createPlateforme() {
		Plateforme plateforme = new Plateforme();
		return plateforme;
	}

	public ZheAvecEpaisseur createZheAvecEpaisseur() {
		ZheAvecEpaisseur zheAvecEpaisseur = new ZheAvecEpaisseur();
		return zheAvecEpaisseur;
	}

	public NatureZhe createNatureZhe() {
		NatureZhe natureZhe = new NatureZhe();
		return natureZhe;
	}

	public Dispositif createDispositif() {
		Dispositif dispositif = new Dispositif();
		return dispositif;
	}

	public Bloc createBloc() {
		Bloc bloc = new Bloc();
		return bloc;
	}

	public Individu createIndividu() {
		Individu individu = new Individu();
		return individu;
	}

	public ChampOptionnel createChampOptionnel() {
		ChampOptionnel champOptionnel = new ChampOptionnel();
		return champOptionnel;
	}

	public ChampOptionnelEnum createChampOptionnelEnum() {
		ChampOptionnelEnum champOptionnelEnum = new ChampOptionnelEnum();
		return champOptionnelEnum;
	}

	public SousBloc createSousBloc() {
		SousBloc sousBloc = new SousBloc();
		return sousBloc;
	}

	public Anomalie createAnomalie() {
		Anomalie anomalie = new Anomalie();
		return anomalie;
	}

	public ZheSansEpaisseur createZheSansEpaisseur() {
		ZheSansEpaisseur zheSansEpaisseur = new ZheSansEpaisseur();
		return zheSansEpaisseur;
	}

	public PlacementAutomatique createPlacementAutomatique() {
		PlacementAutomatique placementAutomatique = new PlacementAutomatique();
		return placementAutomatique;
	}

	public PuSurfacique createPuSurfacique() {
		PuSurfacique puSurfacique = new PuSurfacique();
		return puSurfacique;
	}

	public PuIndividuel createPuIndividuel() {
		PuIndividuel puIndividuel = new PuIndividuel();
		return puIndividuel;
	}

	public TypeUniteParcours createTypeUniteParcoursFromString(EDataType eDataType, String initialValue) {
		// get returns null when the text matches no literal, and the next line turns that null
		// into an IllegalArgumentException naming both the value and the data type.
		TypeUniteParcours result = TypeUniteParcours.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypeUniteParcoursToString(EDataType eDataType, Object instanceValue) {
		// A null value converts to null instead of throwing, and any other value converts through
		// the literal's toString. The six other convert methods below follow the same rule.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypePositionnement createTypePositionnementFromString(EDataType eDataType, String initialValue) {
		TypePositionnement result = TypePositionnement.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypePositionnementToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EtatDispositif createEtatDispositifFromString(EDataType eDataType, String initialValue) {
		EtatDispositif result = EtatDispositif.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertEtatDispositifToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeIdentifiantRfidCodeBarre createTypeIdentifiantRfidCodeBarreFromString(EDataType eDataType, String initialValue) {
		TypeIdentifiantRfidCodeBarre result = TypeIdentifiantRfidCodeBarre.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypeIdentifiantRfidCodeBarreToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeSpatialisation createTypeSpatialisationFromString(EDataType eDataType, String initialValue) {
		TypeSpatialisation result = TypeSpatialisation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypeSpatialisationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeAnomalie createTypeAnomalieFromString(EDataType eDataType, String initialValue) {
		TypeAnomalie result = TypeAnomalie.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypeAnomalieToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeChampOptionnel createTypeChampOptionnelFromString(EDataType eDataType, String initialValue) {
		TypeChampOptionnel result = TypeChampOptionnel.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value \'" + initialValue + "\' is not a valid enumerator of \'" + eDataType.getName() + "\'");
		return result;
	}

	public String convertTypeChampOptionnelToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PlateformePackage getPlateformePackage() {
		// Casts whatever package this factory instance is attached to. The cast fails if that
		// package is not a PlateformePackage.
		return (PlateformePackage)getEPackage();
	}

	@Deprecated
	public static PlateformePackage getPackage() {
		// Marked deprecated; it reads the static package singleton directly instead of the package
		// attached to this factory instance.
		return PlateformePackage.eINSTANCE;
	}

} //PlateformeFactory
