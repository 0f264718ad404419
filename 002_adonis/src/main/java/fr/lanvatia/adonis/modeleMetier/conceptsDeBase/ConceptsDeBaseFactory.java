package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage
 * @generated
 */
public class ConceptsDeBaseFactory extends EFactoryImpl {
	public static final ConceptsDeBaseFactory eINSTANCE = init();

	/**
	 * Returns the factory registered for the package namespace URI, else a new one.
	 * @generated
	 */
	public static ConceptsDeBaseFactory init() {
		try {
			ConceptsDeBaseFactory theConceptsDeBaseFactory = (ConceptsDeBaseFactory)EPackage.Registry.INSTANCE.getEFactory("http:///adonis/modeleMetier/conceptsDeBase.ecore");
			if (theConceptsDeBaseFactory != null) {
				return theConceptsDeBaseFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConceptsDeBaseFactory();
	}

	public ConceptsDeBaseFactory() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createCodeEtat();
			case 2: return createPiecesJointes();
			case 3: return createRectangle();
			case 4: return createMinMaxDouble();
			case 5: return createMinMaxDate();
			case 6: return createNote();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 8:
				return createCodeEtatPropagationFromString(eDataType, initialValue);
			case 9:
				return createTypeOrientationFromString(eDataType, initialValue);
			case 10:
				return createStatutObjetMetierFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 8:
				return convertCodeEtatPropagationToString(eDataType, instanceValue);
			case 9:
				return convertTypeOrientationToString(eDataType, instanceValue);
			case 10:
				return convertStatutObjetMetierToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public CodeEtat createCodeEtat() {
		CodeEtat codeEtat = new CodeEtat();
		return codeEtat;
	}

	public PiecesJointes createPiecesJointes() {
		PiecesJointes piecesJointes = new PiecesJointes();
		return piecesJointes;
	}

	public Rectangle createRectangle() {
		Rectangle rectangle = new Rectangle();
		return rectangle;
	}

	public MinMaxDouble createMinMaxDouble() {
		MinMaxDouble minMaxDouble = new MinMaxDouble();
		return minMaxDouble;
	}

	public MinMaxDate createMinMaxDate() {
		MinMaxDate minMaxDate = new MinMaxDate();
		return minMaxDate;
	}

	public Note createNote() {
		Note note = new Note();
		return note;
	}

	public CodeEtatPropagation createCodeEtatPropagationFromString(EDataType eDataType, String initialValue) {
		CodeEtatPropagation result = CodeEtatPropagation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCodeEtatPropagationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TypeOrientation createTypeOrientationFromString(EDataType eDataType, String initialValue) {
		TypeOrientation result = TypeOrientation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeOrientationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public StatutObjetMetier createStatutObjetMetierFromString(EDataType eDataType, String initialValue) {
		StatutObjetMetier result = StatutObjetMetier.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatutObjetMetierToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConceptsDeBasePackage getConceptsDeBasePackage() {
		return (ConceptsDeBasePackage)getEPackage();
	}

	@Deprecated
	public static ConceptsDeBasePackage getPackage() {
		return ConceptsDeBasePackage.eINSTANCE;
	}

} //ConceptsDeBaseFactory
