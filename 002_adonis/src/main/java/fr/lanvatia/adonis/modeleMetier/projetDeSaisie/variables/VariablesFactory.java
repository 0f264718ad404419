package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create
 * method for each non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage
 * @generated
 */
public class VariablesFactory extends EFactoryImpl {
    /**
     * The singleton instance of the factory.
     * @generated
     */
    public static final VariablesFactory eINSTANCE = init();

    /**
     * Creates the default factory implementation.
     * @generated
     */
    public static VariablesFactory init() {
        try {
            final VariablesFactory theVariablesFactory = (VariablesFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore");
            if (theVariablesFactory != null) {
                return theVariablesFactory;
            }
        } catch (final Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new VariablesFactory();
    }

    /**
     * Creates an instance of the factory.
     * @generated
     */
    public VariablesFactory() {
        super();
    }

    /**
     * @generated
     */
    @Override
    public EObject create(final EClass eClass) {
        switch (eClass.getClassifierID()) {
        case 0:
            return createEchelleNotation();
        case 1:
            return createNotation();
        case 3:
            return createTestCombinaisonEntreVariables();
        case 4:
            return createTestConditionnelEntreVariables();
        case 5:
            return createTestEchoue();
        case 6:
            return createMateriel();
        case 7:
            return createDriver();
        case 8:
            return createVariableSemiAuto();
        case 9:
            return createTestSurIntervalles();
        case 10:
            return createTestsDeComparaison();
        case 11:
            return createVariableGeneratrice();
        case 12:
            return createDriverCom();
        case 13:
            return createListeValeur();
        case 14:
            return createVariable();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        switch (eDataType.getClassifierID()) {
        case 15:
            return createOperateurDeTestFromString(eDataType, initialValue);
        case 16:
            return createTypeVariableTestFromString(eDataType, initialValue);
        case 17:
            return createTypeCanalCommunicationFromString(eDataType, initialValue);
        case 18:
            return createTypeVariableFromString(eDataType, initialValue);
        case 19:
            return createParcoursGenerationFromString(eDataType, initialValue);
        case 20:
            return createTypeExtensionVariableGenereeFromString(eDataType, initialValue);
        case 21:
            return createParityFromString(eDataType, initialValue);
        case 22:
            return createFlowControlFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case 15:
            return convertOperateurDeTestToString(eDataType, instanceValue);
        case 16:
            return convertTypeVariableTestToString(eDataType, instanceValue);
        case 17:
            return convertTypeCanalCommunicationToString(eDataType, instanceValue);
        case 18:
            return convertTypeVariableToString(eDataType, instanceValue);
        case 19:
            return convertParcoursGenerationToString(eDataType, instanceValue);
        case 20:
            return convertTypeExtensionVariableGenereeToString(eDataType, instanceValue);
        case 21:
            return convertParityToString(eDataType, instanceValue);
        case 22:
            return convertFlowControlToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName()
                    + "' is not a valid classifier");
        }
    }

    /**
     * @generated
     */
    public EchelleNotation createEchelleNotation() {
        final EchelleNotation echelleNotation = new EchelleNotation();
        return echelleNotation;
    }

    /**
     * @generated
     */
    public Notation createNotation() {
        final Notation notation = new Notation();
        return notation;
    }

    /**
     * @generated
     */
    public TestCombinaisonEntreVariables createTestCombinaisonEntreVariables() {
        final TestCombinaisonEntreVariables testCombinaisonEntreVariables = new TestCombinaisonEntreVariables();
        return testCombinaisonEntreVariables;
    }

    /**
     * @generated
     */
    public TestConditionnelEntreVariables createTestConditionnelEntreVariables() {
        final TestConditionnelEntreVariables testConditionnelEntreVariables = new TestConditionnelEntreVariables();
        return testConditionnelEntreVariables;
    }

    /**
     * @generated
     */
    public TestEchoue createTestEchoue() {
        final TestEchoue testEchoue = new TestEchoue();
        return testEchoue;
    }

    /**
     * @generated
     */
    public Materiel createMateriel() {
        final Materiel materiel = new Materiel();
        return materiel;
    }

    /**
     * @generated
     */
    public Driver createDriver() {
        final Driver driver = new Driver();
        return driver;
    }

    /**
     * @generated
     */
    public VariableSemiAuto createVariableSemiAuto() {
        final VariableSemiAuto variableSemiAuto = new VariableSemiAuto();
        return variableSemiAuto;
    }

    /**
     * @generated
     */
    public TestSurIntervalles createTestSurIntervalles() {
        final TestSurIntervalles testSurIntervalles = new TestSurIntervalles();
        return testSurIntervalles;
    }

    /**
     * @generated
     */
    public TestsDeComparaison createTestsDeComparaison() {
        final TestsDeComparaison testsDeComparaison = new TestsDeComparaison();
        return testsDeComparaison;
    }

    /**
     * @generated
     */
    public VariableGeneratrice createVariableGeneratrice() {
        final VariableGeneratrice variableGeneratrice = new VariableGeneratrice();
        return variableGeneratrice;
    }

    /**
     * @generated
     */
    public DriverCom createDriverCom() {
        final DriverCom driverCom = new DriverCom();
        return driverCom;
    }

    /**
     * @generated
     */
    public ListeValeur createListeValeur() {
        final ListeValeur listeValeur = new ListeValeur();
        return listeValeur;
    }

    /**
     * @generated
     */
    public Variable createVariable() {
        final Variable variable = new Variable();
        return variable;
    }

    /**
     * @generated
     */
    public OperateurDeTest createOperateurDeTestFromString(final EDataType eDataType, final String initialValue) {
        final OperateurDeTest result = OperateurDeTest.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertOperateurDeTestToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public TypeVariableTest createTypeVariableTestFromString(final EDataType eDataType, final String initialValue) {
        final TypeVariableTest result = TypeVariableTest.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertTypeVariableTestToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public TypeCanalCommunication createTypeCanalCommunicationFromString(final EDataType eDataType, final String initialValue) {
        final TypeCanalCommunication result = TypeCanalCommunication.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertTypeCanalCommunicationToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public TypeVariable createTypeVariableFromString(final EDataType eDataType, final String initialValue) {
        final TypeVariable result = TypeVariable.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertTypeVariableToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public ParcoursGeneration createParcoursGenerationFromString(final EDataType eDataType, final String initialValue) {
        final ParcoursGeneration result = ParcoursGeneration.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertParcoursGenerationToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public TypeExtensionVariableGeneree createTypeExtensionVariableGenereeFromString(final EDataType eDataType, final String initialValue) {
        final TypeExtensionVariableGeneree result = TypeExtensionVariableGeneree.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertTypeExtensionVariableGenereeToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public Parity createParityFromString(final EDataType eDataType, final String initialValue) {
        final Parity result = Parity.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertParityToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public FlowControl createFlowControlFromString(final EDataType eDataType, final String initialValue) {
        final FlowControl result = FlowControl.get(initialValue);
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue
                    + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * @generated
     */
    public String convertFlowControlToString(final EDataType eDataType, final Object instanceValue) {
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * @generated
     */
    public VariablesPackage getVariablesPackage() {
        return (VariablesPackage) getEPackage();
    }

    /**
     * @deprecated
     * @generated
     */
    @Deprecated
    public static VariablesPackage getPackage() {
        return VariablesPackage.eINSTANCE;
    }

} // VariablesFactory
