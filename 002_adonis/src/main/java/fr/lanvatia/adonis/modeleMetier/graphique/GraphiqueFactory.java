package fr.lanvatia.adonis.modeleMetier.graphique;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage
 * @generated
 */
public class GraphiqueFactory extends EFactoryImpl {
	public static final GraphiqueFactory eINSTANCE = init();

	/**
	 * Returns the factory registered for the package namespace URI, else a new one.
	 * @generated
	 */
	public static GraphiqueFactory init() {
		try {
			GraphiqueFactory theGraphiqueFactory = (GraphiqueFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/graphique.ecore");
			if (theGraphiqueFactory != null) {
				return theGraphiqueFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new GraphiqueFactory();
	}

	public GraphiqueFactory() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createZoneDeTexte();
			case 1: return createConfigurationGraphique();
			case 2: return createFlecheNord();
			case 3: return createStructureGraphique();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return createModeRepresentationFromString(eDataType, initialValue);
			case 5:
				return createOrigineFromString(eDataType, initialValue);
			case 6:
				return createLabelsFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertModeRepresentationToString(eDataType, instanceValue);
			case 5:
				return convertOrigineToString(eDataType, instanceValue);
			case 6:
				return convertLabelsToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ZoneDeTexte createZoneDeTexte() {
		ZoneDeTexte zoneDeTexte = new ZoneDeTexte();
		return zoneDeTexte;
	}

	public ConfigurationGraphique createConfigurationGraphique() {
		ConfigurationGraphique configurationGraphique = new ConfigurationGraphique();
		return configurationGraphique;
	}

	public FlecheNord createFlecheNord() {
		FlecheNord flecheNord = new FlecheNord();
		return flecheNord;
	}

	public StructureGraphique createStructureGraphique() {
		StructureGraphique structureGraphique = new StructureGraphique();
		return structureGraphique;
	}

	public ModeRepresentation createModeRepresentationFromString(EDataType eDataType, String initialValue) {
		ModeRepresentation result = ModeRepresentation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertModeRepresentationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Origine createOrigineFromString(EDataType eDataType, String initialValue) {
		Origine result = Origine.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOrigineToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Labels createLabelsFromString(EDataType eDataType, String initialValue) {
		Labels result = Labels.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLabelsToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public GraphiquePackage getGraphiquePackage() {
		return (GraphiquePackage)getEPackage();
	}

	@Deprecated
	public static GraphiquePackage getPackage() {
		return GraphiquePackage.eINSTANCE;
	}

} //GraphiqueFactory
