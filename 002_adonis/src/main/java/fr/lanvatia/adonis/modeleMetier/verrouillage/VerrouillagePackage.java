package fr.lanvatia.adonis.modeleMetier.verrouillage;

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
import fr.lanvatia.adonis.modeleMetier.trace.TracePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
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
 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory
 * @model kind="package"
 * @generated
 */
public class VerrouillagePackage extends EPackageImpl {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNAME = "verrouillage";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/verrouillage.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.verrouillage";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final VerrouillagePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage.init();

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou <em>Verrou</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou
	 * @see #getVerrou()
	 * @generated
	 */
	public static final int VERROU = 0;

	/**
	 * The feature id for the '<em><b>Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Date a laquelle la ressource a ete verrouille.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__DATE = 0;

	/**
	 * The feature id for the '<em><b>Ressource</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Ressource verrouillé.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__RESSOURCE = 1;

	/**
	 * The feature id for the '<em><b>Machine</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * nom de la machine ayant effectué le verrouillage.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__MACHINE = 2;

	/**
	 * The feature id for the '<em><b>Verrouille</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Vrai tant que la ressource est verrouillée, Faux si le verrou a été libéré.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__VERROUILLE = 3;

	/**
	 * The feature id for the '<em><b>Utilise Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__UTILISE_ID = 4;

	/**
	 * The feature id for the '<em><b>Utilisateur</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * nom de l'utilisateur ayant effectué le verrouillage.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__UTILISATEUR = 5;

	/**
	 * The feature id for the '<em><b>Ressource Affichable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU__RESSOURCE_AFFICHABLE = 6;

	/**
	 * The number of structural features of the '<em>Verrou</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int VERROU_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent <em>Sauvegarde Ressource Event</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent
	 * @see #getSauvegardeRessourceEvent()
	 * @generated
	 */
	public static final int SAUVEGARDE_RESSOURCE_EVENT = 1;

	/**
	 * The feature id for the '<em><b>Ressource</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * Ressource sauvegardée.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SAUVEGARDE_RESSOURCE_EVENT__RESSOURCE = 0;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * version de la ressource sauvegardé.
	 * <!-- end-model-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SAUVEGARDE_RESSOURCE_EVENT__VERSION = 1;

	/**
	 * The number of structural features of the '<em>Sauvegarde Ressource Event</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SAUVEGARDE_RESSOURCE_EVENT_FEATURE_COUNT = 2;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass verrouEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass sauvegardeRessourceEventEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with its namespace URI and factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private VerrouillagePackage() {
		super(eNS_URI, fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory.eINSTANCE);
	}

	/**
	 * This is used to determine if the package has already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * <p>
	 * <!-- begin-user-doc --> This method is used to initialize {@link VerrouillagePackage#eINSTANCE} when that field is accessed. Clients should not invoke
	 * it directly. Instead, they should simply access that field to obtain the package. <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static VerrouillagePackage init() {
		if (isInited) return (VerrouillagePackage)EPackage.Registry.INSTANCE.getEPackage(VerrouillagePackage.eNS_URI);

		// Obtain or create and register package
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new VerrouillagePackage());

		isInited = true;

		// Obtain or create and register interdependencies
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE);
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE);
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE);
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE);
		CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE);
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE);
		VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE);
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE);
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		theVerrouillagePackage.createPackageContents();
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
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theVerrouillagePackage.initializePackageContents();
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
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theVerrouillagePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(VerrouillagePackage.eNS_URI, theVerrouillagePackage);
		return theVerrouillagePackage;
	}


	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou <em>Verrou</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou
	 * @generated
	 */
	public EClass getVerrou() {
		return verrouEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getDate <em>Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getDate()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_Date() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getRessource <em>Ressource</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getRessource()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_Ressource() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getMachine <em>Machine</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getMachine()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_Machine() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getVerrouille <em>Verrouille</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getVerrouille()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_Verrouille() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getUtilisateur <em>Utilisateur</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getUtilisateur()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_Utilisateur() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getRessourceAffichable <em>Ressource Affichable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getRessourceAffichable()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_RessourceAffichable() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent <em>Sauvegarde Ressource Event</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent
	 * @generated
	 */
	public EClass getSauvegardeRessourceEvent() {
		return sauvegardeRessourceEventEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent#getRessource <em>Ressource</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent#getRessource()
	 * @see #getSauvegardeRessourceEvent()
	 * @generated
	 */
	public EAttribute getSauvegardeRessourceEvent_Ressource() {
		return (EAttribute)sauvegardeRessourceEventEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent#getVersion()
	 * @see #getSauvegardeRessourceEvent()
	 * @generated
	 */
	public EAttribute getSauvegardeRessourceEvent_Version() {
		return (EAttribute)sauvegardeRessourceEventEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getUtiliseId <em>Utilise Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou#getUtiliseId()
	 * @see #getVerrou()
	 * @generated
	 */
	public EAttribute getVerrou_UtiliseId() {
		return (EAttribute)verrouEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public VerrouillageFactory getVerrouillageFactory() {
		return (VerrouillageFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		verrouEClass = createEClass(VERROU);
		createEAttribute(verrouEClass, VERROU__DATE);
		createEAttribute(verrouEClass, VERROU__RESSOURCE);
		createEAttribute(verrouEClass, VERROU__MACHINE);
		createEAttribute(verrouEClass, VERROU__VERROUILLE);
		createEAttribute(verrouEClass, VERROU__UTILISE_ID);
		createEAttribute(verrouEClass, VERROU__UTILISATEUR);
		createEAttribute(verrouEClass, VERROU__RESSOURCE_AFFICHABLE);

		sauvegardeRessourceEventEClass = createEClass(SAUVEGARDE_RESSOURCE_EVENT);
		createEAttribute(sauvegardeRessourceEventEClass, SAUVEGARDE_RESSOURCE_EVENT__RESSOURCE);
		createEAttribute(sauvegardeRessourceEventEClass, SAUVEGARDE_RESSOURCE_EVENT__VERSION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features
		initEClass(verrouEClass, Verrou.class, "Verrou", false, false, true);
		initEAttribute(getVerrou_Date(), ecorePackage.getEDate(), "date", null, 0, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_Ressource(), ecorePackage.getEString(), "ressource", null, 0, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_Machine(), ecorePackage.getEString(), "machine", null, 0, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_Verrouille(), ecorePackage.getEBoolean(), "verrouille", null, 1, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_UtiliseId(), ecorePackage.getEBoolean(), "utiliseId", null, 1, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_Utilisateur(), ecorePackage.getEString(), "utilisateur", null, 0, 1, Verrou.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVerrou_RessourceAffichable(), ecorePackage.getEString(), "ressourceAffichable", null, 0, 1, Verrou.class, false, false, true, false, false, false, false, false);

		initEClass(sauvegardeRessourceEventEClass, SauvegardeRessourceEvent.class, "SauvegardeRessourceEvent", false, false, true);
		initEAttribute(getSauvegardeRessourceEvent_Ressource(), ecorePackage.getEString(), "ressource", null, 1, 1, SauvegardeRessourceEvent.class, false, false, true, false, false, false, false, false);
		initEAttribute(getSauvegardeRessourceEvent_Version(), ecorePackage.getEString(), "version", null, 0, 1, SauvegardeRessourceEvent.class, false, false, true, false, false, false, false, false);

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>and each feature of each class</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou <em>Verrou</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou
		 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage#getVerrou()
		 * @generated
		 */
		public static final EClass VERROU = eINSTANCE.getVerrou();

		/**
		 * The meta object literal for the '<em><b>Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * Date a laquelle la ressource a ete verrouille.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__DATE = eINSTANCE.getVerrou_Date();

		/**
		 * The meta object literal for the '<em><b>Ressource</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * Ressource verrouillé.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__RESSOURCE = eINSTANCE.getVerrou_Ressource();

		/**
		 * The meta object literal for the '<em><b>Machine</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * nom de la machine ayant effectué le verrouillage.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__MACHINE = eINSTANCE.getVerrou_Machine();

		/**
		 * The meta object literal for the '<em><b>Verrouille</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * Vrai tant que la ressource est verrouillée, Faux si le verrou a été libéré.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__VERROUILLE = eINSTANCE.getVerrou_Verrouille();

		/**
		 * The meta object literal for the '<em><b>Utilisateur</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * nom de l'utilisateur ayant effectué le verrouillage.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__UTILISATEUR = eINSTANCE.getVerrou_Utilisateur();

		/**
		 * The meta object literal for the '<em><b>Ressource Affichable</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__RESSOURCE_AFFICHABLE = eINSTANCE.getVerrou_RessourceAffichable();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent <em>Sauvegarde Ressource Event</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent
		 * @see fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage#getSauvegardeRessourceEvent()
		 * @generated
		 */
		public static final EClass SAUVEGARDE_RESSOURCE_EVENT = eINSTANCE.getSauvegardeRessourceEvent();

		/**
		 * The meta object literal for the '<em><b>Ressource</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * Ressource sauvegardée.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute SAUVEGARDE_RESSOURCE_EVENT__RESSOURCE = eINSTANCE.getSauvegardeRessourceEvent_Ressource();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * <!-- begin-model-doc -->
		 * version de la ressource sauvegardé.
		 * <!-- end-model-doc -->
		 * @generated
		 */
		public static final EAttribute SAUVEGARDE_RESSOURCE_EVENT__VERSION = eINSTANCE.getSauvegardeRessourceEvent_Version();

		/**
		 * The meta object literal for the '<em><b>Utilise Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute VERROU__UTILISE_ID = eINSTANCE.getVerrou_UtiliseId();

	}

} //VerrouillagePackage
