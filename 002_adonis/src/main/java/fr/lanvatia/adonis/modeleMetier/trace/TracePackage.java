package fr.lanvatia.adonis.modeleMetier.trace;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * each class and each feature of each class.
 * @see fr.lanvatia.adonis.modeleMetier.trace.TraceFactory
 */
public class TracePackage extends EPackageImpl {
	/**
	 * The package name.
	 */
	public static final String eNAME = "trace"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/trace.ecore"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.trace"; //$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 */
	public static final TracePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.trace.TracePackage.init();

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace <em>Trace</em>}' class.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace
	 * @see fr.lanvatia.adonis.modeleMetier.trace.TracePackage#getTrace()
	 */
	public static final int TRACE = 0;

	/**
	 * The feature id for the '<em><b>Date Action</b></em>' attribute.
	 */
	public static final int TRACE__DATE_ACTION = 0;

	/**
	 * The feature id for the '<em><b>Type Operation</b></em>' attribute.
	 */
	public static final int TRACE__TYPE_OPERATION = 1;

	/**
	 * The feature id for the '<em><b>Message</b></em>' attribute.
	 */
	public static final int TRACE__MESSAGE = 2;

	/**
	 * The feature id for the '<em><b>Element</b></em>' attribute.
	 */
	public static final int TRACE__ELEMENT = 3;

	/**
	 * The feature id for the '<em><b>Utilisateur</b></em>' attribute.
	 */
	public static final int TRACE__UTILISATEUR = 4;

	/**
	 * The number of structural features of the '<em>Trace</em>' class.
	 */
	public static final int TRACE_FEATURE_COUNT = 5;

	/**
	 * The meta object for the '<em>Trace</em>' class.
	 */
	private EClass traceEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see fr.lanvatia.adonis.modeleMetier.trace.TracePackage#eNS_URI
	 * @see #init()
	 */
	private TracePackage() {
		// Any code outside this class has to use init() instead of this constructor. That way
		// exactly one package is registered under eNS_URI and its contents are built only once.
		super(eNS_URI, TraceFactory.eINSTANCE);
	}

	/**
	 * A flag indicating if the package singleton object has been initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static TracePackage init() {
		// Later calls return whatever the registry holds under eNS_URI instead of this class's own
		// field, so the result depends on the registry entry written at the end of the first call.
		if (isInited) return (TracePackage)EPackage.Registry.INSTANCE.getEPackage(TracePackage.eNS_URI);

		// Obtain or create and register package
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof TracePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new TracePackage());

		// The flag is set before the dependent packages are touched because their own init code
		// can call back into this method while it is still running. Setting it later would let
		// that re-entrant call build a second TracePackage instead of returning early.
		isInited = true;

		// Obtain or create and register interdependencies
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		// Each dependency is taken from the registry when a package of the right type is already
		// there, and otherwise from its eINSTANCE. Reading eINSTANCE runs that package's own
		// static init, which is why the flag above must already be true at this point.
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$

		// Create package meta-data objects
		theTracePackage.createPackageContents();
		// Every package's classes and features must be created before any of them is initialized.
		// Initialization resolves types across packages, as this package does with the site
		// package's type operation, and that lookup needs the target objects to already exist.
		theProtocolePackage.createPackageContents();
		thePlateformePackage.createPackageContents();
		theConceptsDeBasePackage.createPackageContents();
		theGraphiquePackage.createPackageContents();
		theUtilisateurPackage.createPackageContents();
		theProjetDeSaisiePackage.createPackageContents();
		theCheminementPackage.createPackageContents();
		theGestionDroitsPackage.createPackageContents();
		theVariablesPackage.createPackageContents();
		theSaisieTerrainPackage.createPackageContents();
		theSitePackage.createPackageContents();
		thePreferencePackage.createPackageContents();
		theVerrouillagePackage.createPackageContents();

		// Initialize created meta-data
		theTracePackage.initializePackageContents();
		// This pass runs only after the whole create pass above has finished, so that every
		// cross-package reference found here points at a created object. Because each method
		// guards itself, calling it on a package that is already done has no effect.
		theProtocolePackage.initializePackageContents();
		thePlateformePackage.initializePackageContents();
		theConceptsDeBasePackage.initializePackageContents();
		theGraphiquePackage.initializePackageContents();
		theUtilisateurPackage.initializePackageContents();
		theProjetDeSaisiePackage.initializePackageContents();
		theCheminementPackage.initializePackageContents();
		theGestionDroitsPackage.initializePackageContents();
		theVariablesPackage.initializePackageContents();
		theSaisieTerrainPackage.initializePackageContents();
		theSitePackage.initializePackageContents();
		thePreferencePackage.initializePackageContents();
		theVerrouillagePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTracePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TracePackage.eNS_URI, theTracePackage);
		// The package is frozen and registered before it is returned, so later lookups by eNS_URI,
		// including the early return at the top, find this same instance.
		return theTracePackage;
	}


	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace <em>Trace</em>}'.
	 * @return the meta object for class '<em>Trace</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace
	 */
	public EClass getTrace() {
		return traceEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getDateAction <em>Date Action</em>}'.
	 * @return the meta object for the attribute '<em>Date Action</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace#getDateAction()
	 * @see #getTrace()
	 */
	public EAttribute getTrace_DateAction() {
		// The index must match TRACE__DATE_ACTION, meaning the order in which
		// createPackageContents adds the features. The getters below rely on the same order, 0 to
		// 4.
		return (EAttribute)traceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getTypeOperation <em>Type Operation</em>}'.
	 * @return the meta object for the attribute '<em>Type Operation</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace#getTypeOperation()
	 * @see #getTrace()
	 */
	public EAttribute getTrace_TypeOperation() {
		return (EAttribute)traceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getMessage <em>Message</em>}'.
	 * @return the meta object for the attribute '<em>Message</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace#getMessage()
	 * @see #getTrace()
	 */
	public EAttribute getTrace_Message() {
		return (EAttribute)traceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getElement <em>Element</em>}'.
	 * @return the meta object for the attribute '<em>Element</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace#getElement()
	 * @see #getTrace()
	 */
	public EAttribute getTrace_Element() {
		return (EAttribute)traceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace#getUtilisateur <em>Utilisateur</em>}'.
	 * @return the meta object for the attribute '<em>Utilisateur</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace#getUtilisateur()
	 * @see #getTrace()
	 */
	public EAttribute getTrace_Utilisateur() {
		// Index 4 is the last slot, which is why TRACE_FEATURE_COUNT is 5. Adding a feature means
		// updating the ids, the count, and the create order together.
		return (EAttribute)traceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public TraceFactory getTraceFactory() {
		// This cast holds only while the factory passed to the constructor is a TraceFactory.
		return (TraceFactory)getEFactoryInstance();
	}

	/**
	 * A flag indicating if the package contents have been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// This guard lets init() call the method on every package without caring whether an
		// earlier init of another package has already created these contents.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		traceEClass = createEClass(TRACE);
		// Features are added in id order, so each one's position in getEStructuralFeatures()
		// equals its feature id. Reordering these lines would make the indexed getters return the
		// wrong attribute.
		createEAttribute(traceEClass, TRACE__DATE_ACTION);
		createEAttribute(traceEClass, TRACE__TYPE_OPERATION);
		createEAttribute(traceEClass, TRACE__MESSAGE);
		createEAttribute(traceEClass, TRACE__ELEMENT);
		createEAttribute(traceEClass, TRACE__UTILISATEUR);
	}

	/**
	 * A flag indicating if the package contents have been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// This guard makes repeated calls from other packages' init code do nothing.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SitePackage theSitePackage = (SitePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore"); //$NON-NLS-1$

		// Initialize classes and features
		initEClass(traceEClass, Trace.class, "Trace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// In this call and the ones below, the bounds 1, 1 make the attribute required and
		// single-valued. Only message, with bounds 0, 1, may be left unset.
		initEAttribute(getTrace_DateAction(), ecorePackage.getEDate(), "dateAction", null, 1, 1, Trace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		// The type comes from the site package looked up in the registry. That package must
		// therefore have been registered and created first, which init() ensures before it reaches
		// this point.
		initEAttribute(getTrace_TypeOperation(), theSitePackage.getTypeOperation(), "typeOperation", null, 1, 1, Trace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTrace_Message(), ecorePackage.getEString(), "message", null, 0, 1, Trace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTrace_Element(), ecorePackage.getEString(), "element", null, 1, 1, Trace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTrace_Utilisateur(), ecorePackage.getEString(), "utilisateur", null, 1, 1, Trace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * Defines literals for the meta objects that represent the class
	 * and each feature of the class.
	 */
	public interface Literals {

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.trace.Trace <em>Trace</em>}' class.
		 * @see fr.lanvatia.adonis.modeleMetier.trace.Trace
		 * @see fr.lanvatia.adonis.modeleMetier.trace.TracePackage#getTrace()
		 */
		public static final EClass TRACE = eINSTANCE.getTrace();

		/**
		 * The meta object literal for the '<em><b>Date Action</b></em>' attribute feature.
		 */
		public static final EAttribute TRACE__DATE_ACTION = eINSTANCE.getTrace_DateAction();

		/**
		 * The meta object literal for the '<em><b>Type Operation</b></em>' attribute feature.
		 */
		public static final EAttribute TRACE__TYPE_OPERATION = eINSTANCE.getTrace_TypeOperation();

		/**
		 * The meta object literal for the '<em><b>Message</b></em>' attribute feature.
		 */
		public static final EAttribute TRACE__MESSAGE = eINSTANCE.getTrace_Message();

		/**
		 * The meta object literal for the '<em><b>Element</b></em>' attribute feature.
		 */
		public static final EAttribute TRACE__ELEMENT = eINSTANCE.getTrace_Element();

		/**
		 * The meta object literal for the '<em><b>Utilisateur</b></em>' attribute feature.
		 */
		public static final EAttribute TRACE__UTILISATEUR = eINSTANCE.getTrace_Utilisateur();

	}

} //TracePackage
