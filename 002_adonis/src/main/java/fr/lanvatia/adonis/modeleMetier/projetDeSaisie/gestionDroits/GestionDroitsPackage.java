package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.trace.TracePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>and each feature of each class</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsFactory
 * @model kind="package"
 * @generated
 */
public class GestionDroitsPackage
		extends EPackageImpl {

	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNAME = "gestionDroits";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.projetDeSaisie.gestionDroits";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
	public static final GestionDroitsPackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage.init();

	/**
	 * The meta object id for the '<em><b>Section Autorisation</b>
	 * </em>' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation
	 * @see #getSectionAutorisation()
	 * @generated
	 */
	public static final int SECTION_AUTORISATION = 0;

	/**
	 * The feature id for the '<em><b>Autorisation</b></em>'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SECTION_AUTORISATION__AUTORISATION = 0;

	/**
	 * The number of structural features of the '<em>Section
	 * Autorisation</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SECTION_AUTORISATION_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '<em>Autorisation</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getAutorisation()
	 * @generated
	 */
	public static final int AUTORISATION = 1;
	/**
	 * The feature id for the '
	 * <em><b>Variables</b></em>' reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AUTORISATION__VARIABLES = 0;
	/**
	 * The feature id for the '<em><b>Groupes</b></em>' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AUTORISATION__GROUPES = 1;
	/**
	 * The feature id for the '<em><b>Tests</b></em>' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AUTORISATION__TESTS = 2;
	/**
	 * The feature id for the '<em><b>Modifiable</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AUTORISATION__MODIFIABLE = 3;
	/**
	 * The number of structural features of the '
	 * <em>Autorisation</em>' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AUTORISATION_FEATURE_COUNT = 4;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass autorisationEClass = null;
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass sectionAutorisationEClass = null;

	/**
	 * Creates the package with its namespace URI and factory.
	 * Clients should not invoke it directly; they should access
	 * {@link GestionDroitsPackage#eINSTANCE} instead.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #init()
	 * @generated
	 */
	private GestionDroitsPackage() {
		super(eNS_URI, fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for
	 * this model, and for any others upon which it depends.
	 * 
	 * <p>
	 * This method is used to initialize {@link GestionDroitsPackage#eINSTANCE}.
	 * Clients should simply access that field to obtain the package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static GestionDroitsPackage init() {
		if (isInited) return (GestionDroitsPackage) EPackage.Registry.INSTANCE.getEPackage(GestionDroitsPackage.eNS_URI);

		// Obtain or create and register package
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new GestionDroitsPackage());

		isInited = true;

		// Obtain or create and register interdependencies
		ProtocolePackage theProtocolePackage = (ProtocolePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
		PlateformePackage thePlateformePackage = (PlateformePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE);
		GraphiquePackage theGraphiquePackage = (GraphiquePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE);
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE);
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE);
		CheminementPackage theCheminementPackage = (CheminementPackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE);
		VariablesPackage theVariablesPackage = (VariablesPackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE);
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE);
		SitePackage theSitePackage = (SitePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);
		PreferencePackage thePreferencePackage = (PreferencePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage) (EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		theGestionDroitsPackage.createPackageContents();
		theProtocolePackage.createPackageContents();
		thePlateformePackage.createPackageContents();
		theConceptsDeBasePackage.createPackageContents();
		theGraphiquePackage.createPackageContents();
		theUtilisateurPackage.createPackageContents();
		theProjetDeSaisiePackage.createPackageContents();
		theCheminementPackage.createPackageContents();
		theVariablesPackage.createPackageContents();
		theSaisieTerrainPackage.createPackageContents();
		theSitePackage.createPackageContents();
		thePreferencePackage.createPackageContents();
		theVerrouillagePackage.createPackageContents();
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theGestionDroitsPackage.initializePackageContents();
		theProtocolePackage.initializePackageContents();
		thePlateformePackage.initializePackageContents();
		theConceptsDeBasePackage.initializePackageContents();
		theGraphiquePackage.initializePackageContents();
		theUtilisateurPackage.initializePackageContents();
		theProjetDeSaisiePackage.initializePackageContents();
		theCheminementPackage.initializePackageContents();
		theVariablesPackage.initializePackageContents();
		theSaisieTerrainPackage.initializePackageContents();
		theSitePackage.initializePackageContents();
		thePreferencePackage.initializePackageContents();
		theVerrouillagePackage.initializePackageContents();
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theGestionDroitsPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(
				GestionDroitsPackage.eNS_URI, theGestionDroitsPackage);
		return theGestionDroitsPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getAutorisation() {
		return autorisationEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAutorisation_Variables() {
		return (EReference) autorisationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getAutorisation_Modifiable() {
		return (EAttribute) autorisationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAutorisation_Groupes() {
		return (EReference) autorisationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getAutorisation_Tests() {
		return (EReference) autorisationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getSectionAutorisation() {
		return sectionAutorisationEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EReference getSectionAutorisation_Autorisation() {
		return (EReference) sectionAutorisationEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public GestionDroitsFactory getGestionDroitsFactory() {
		return (GestionDroitsFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method
	 * is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		sectionAutorisationEClass = createEClass(SECTION_AUTORISATION);
		createEReference(
				sectionAutorisationEClass,
				SECTION_AUTORISATION__AUTORISATION);

		autorisationEClass = createEClass(AUTORISATION);
		createEReference(autorisationEClass, AUTORISATION__VARIABLES);
		createEReference(autorisationEClass, AUTORISATION__GROUPES);
		createEReference(autorisationEClass, AUTORISATION__TESTS);
		createEAttribute(autorisationEClass, AUTORISATION__MODIFIABLE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.
	 * This method is guarded to have no affect on any invocation
	 * but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		VariablesPackage theVariablesPackage = (VariablesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore");
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");

		// Initialize classes and features
		initEClass(
				sectionAutorisationEClass,
				SectionAutorisation.class,
				"SectionAutorisation",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(
				getSectionAutorisation_Autorisation(),
				this.getAutorisation(),
				null,
				"autorisation",
				null,
				0,
				1,
				SectionAutorisation.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);

		initEClass(
				autorisationEClass,
				Autorisation.class,
				"Autorisation",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(
				getAutorisation_Variables(),
				theVariablesPackage.getVariable(),
				null,
				"variables",
				null,
				0,
				-1,
				Autorisation.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEReference(
				getAutorisation_Groupes(),
				theUtilisateurPackage.getGroupe(),
				null,
				"groupes",
				null,
				0,
				-1,
				Autorisation.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEReference(
				getAutorisation_Tests(),
				theVariablesPackage.getTest(),
				null,
				"tests",
				null,
				0,
				-1,
				Autorisation.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(
				getAutorisation_Modifiable(),
				ecorePackage.getEString(),
				"modifiable",
				null,
				1,
				1,
				Autorisation.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				!IS_UNIQUE,
				!IS_DERIVED,
				!IS_ORDERED);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {

		/**
		 * The meta object literal for the '
		 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.Autorisation
		 * <em>Autorisation</em>}' class. <!-- begin-user-doc
		 * --> <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage#getAutorisation()
		 * @generated
		 */
		public static final EClass AUTORISATION = GestionDroitsPackage.eINSTANCE
				.getAutorisation();

		/**
		 * The meta object literal for the '
		 * <em><b>Variables</b></em>' reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference AUTORISATION__VARIABLES = GestionDroitsPackage.eINSTANCE
				.getAutorisation_Variables();

		/**
		 * The meta object literal for the '
		 * <em><b>Modifiable</b></em>' attribute feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute AUTORISATION__MODIFIABLE = GestionDroitsPackage.eINSTANCE
				.getAutorisation_Modifiable();

		/**
		 * The meta object literal for the '
		 * <em><b>Groupes</b></em>' reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference AUTORISATION__GROUPES = GestionDroitsPackage.eINSTANCE
				.getAutorisation_Groupes();

		/**
		 * The meta object literal for the '
		 * <em><b>Tests</b></em>' reference list feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference AUTORISATION__TESTS = GestionDroitsPackage.eINSTANCE
				.getAutorisation_Tests();

		/**
		 * The meta object literal for the '
		 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation
		 * <em>Section Autorisation</em>}' class. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage#getSectionAutorisation()
		 * @generated
		 */
		public static final EClass SECTION_AUTORISATION = GestionDroitsPackage.eINSTANCE
				.getSectionAutorisation();

		/**
		 * The meta object literal for the '
		 * <em><b>Autorisation</b></em>' reference feature. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SECTION_AUTORISATION__AUTORISATION = GestionDroitsPackage.eINSTANCE
				.getSectionAutorisation_Autorisation();

	}

} // GestionDroitsPackage
