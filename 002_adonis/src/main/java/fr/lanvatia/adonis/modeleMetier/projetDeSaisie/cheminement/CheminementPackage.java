package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.trace.TracePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory
 * @model kind="package"
 * @generated
 */
public class CheminementPackage extends EPackageImpl {
    /**
     * The package name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final String eNAME = "cheminement";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final String eNS_URI = "http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore";

    /**
     * The package namespace name.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final String eNS_PREFIX = "adonis.modeleMetier.projetDeSaisie.cheminement";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public static final CheminementPackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage
            .init();

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementImpl
     * <em>Cheminement</em>}' class. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementImpl
     * @see #getCheminement()
     * @generated
     */
    public static final int CHEMINEMENT = 1;

    /**
     * The feature id for the '<em><b>Objets Metiers</b></em>' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT__OBJETS_METIERS = 0;

    /**
     * The feature id for the '<em><b>Point Depart</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT__POINT_DEPART = 1;

    /**
     * The feature id for the '<em><b>Sens Deplacement</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT__SENS_DEPLACEMENT = 2;

    /**
     * The feature id for the '<em><b>Sens Depart</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT__SENS_DEPART = 3;

    /**
     * The feature id for the '<em><b>Niveau</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT__NIVEAU = 4;

    /**
     * The number of structural features of the '<em>Cheminement</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_FEATURE_COUNT = 5;

    /**
     * The meta object id for the
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementCalculeImpl
     * <em>Cheminement Calcule</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementCalculeImpl
     * @see #getCheminementCalcule()
     * @generated
     */
    public static final int CHEMINEMENT_CALCULE = 2;

    /**
     * The feature id for the '<em><b>Utilisateur</b></em>' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_CALCULE__UTILISATEUR = 0;

    /**
     * The feature id for the '<em><b>Objets</b></em>' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_CALCULE__OBJETS = 1;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_CALCULE__NOM = 2;

    /**
     * The feature id for the '<em><b>Declenchement</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_CALCULE__DECLENCHEMENT = 3;

    /**
     * The number of structural features of the '<em>Cheminement Calcule</em>'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int CHEMINEMENT_CALCULE_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
     * <em>Point Depart</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
     * @see #getPointDepart()
     * @generated
     */
    public static final int POINT_DEPART = 3;

    /**
     * The meta object id for the
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
     * <em>Sens Deplacement</em>}' enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
     * @see #getSensDeplacement()
     * @generated
     */
    public static final int SENS_DEPLACEMENT = 4;

    /**
     * The meta object id for the
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart <em>Sens Depart</em>}'
     * enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart
     * @see #getSensDepart()
     * @generated
     */
    public static final int SENS_DEPART = 5;

    /**
     * The meta object id for the
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie <em>Declenchement Saisie</em>}'
     * enum.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie
     * @see #getDeclenchementSaisie()
     * @generated
     */
    public static final int DECLENCHEMENT_SAISIE = 6;

    /**
     * The meta object id for the
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.SectionCheminementImpl
     * <em>Section Cheminement</em>}' class. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.SectionCheminementImpl
     * @see #getSectionCheminement()
     * @generated
     */
    public static final int SECTION_CHEMINEMENT = 0;

    /**
     * The feature id for the '<em><b>Cheminements</b></em>' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SECTION_CHEMINEMENT__CHEMINEMENTS = 0;

    /**
     * The feature id for the '<em><b>Niveau</b></em>' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SECTION_CHEMINEMENT__NIVEAU = 1;

    /**
     * The feature id for the '<em><b>Cheminement Calcules</b></em>' containment
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SECTION_CHEMINEMENT__CHEMINEMENT_CALCULES = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SECTION_CHEMINEMENT__NAME = 3;

    /**
     * The number of structural features of the '<em>Section Cheminement</em>'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SECTION_CHEMINEMENT_FEATURE_COUNT = 4;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry
     * EPackage.Registry} by the package
     * package URI value.
     * <p>
     * Note: the correct way to create the package is via the static factory
     * method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package, if one
     * already exists. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#eNS_URI
     * @see #init()
     * @generated
     */
    private CheminementPackage() {
        super(eNS_URI, CheminementFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model,
     * and for any others upon which it depends. This method drives
     * initialization for interdependent packages directly, in parallel with
     * this package, itself. <!--
     * begin-user-doc --> <!--
     * end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static CheminementPackage init() {
        if (isInited) {
            return (CheminementPackage) EPackage.Registry.INSTANCE.getEPackage(CheminementPackage.eNS_URI);
        }
        // Obtain or create and register package
        CheminementPackage theCheminementPackage = (CheminementPackage) (EPackage.Registry.INSTANCE
                .get(eNS_URI) instanceof CheminementPackage ? EPackage.Registry.INSTANCE.get(eNS_URI)
                : new CheminementPackage());
        isInited = true;
        // Obtain or create and register interdependencies
        ProtocolePackage theProtocolePackage = (ProtocolePackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/protocole.ecore")
                : ProtocolePackage.eINSTANCE);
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
        GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE);
        VariablesPackage theVariablesPackage = (VariablesPackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE);
        SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE);
        SitePackage theSitePackage = (SitePackage) (EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);
        PreferencePackage thePreferencePackage = (PreferencePackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
        VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
        TracePackage theTracePackage = (TracePackage) (EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);
        // Create package meta-data objects
        theCheminementPackage.createPackageContents();
        theProtocolePackage.createPackageContents();
        thePlateformePackage.createPackageContents();
        theConceptsDeBasePackage.createPackageContents();
        theGraphiquePackage.createPackageContents();
        theUtilisateurPackage.createPackageContents();
        theProjetDeSaisiePackage.createPackageContents();
        theGestionDroitsPackage.createPackageContents();
        theVariablesPackage.createPackageContents();
        theSaisieTerrainPackage.createPackageContents();
        theSitePackage.createPackageContents();
        thePreferencePackage.createPackageContents();
        theVerrouillagePackage.createPackageContents();
        theTracePackage.createPackageContents();
        // Initialize created meta-data
        theCheminementPackage.initializePackageContents();
        theProtocolePackage.initializePackageContents();
        thePlateformePackage.initializePackageContents();
        theConceptsDeBasePackage.initializePackageContents();
        theGraphiquePackage.initializePackageContents();
        theUtilisateurPackage.initializePackageContents();
        theProjetDeSaisiePackage.initializePackageContents();
        theGestionDroitsPackage.initializePackageContents();
        theVariablesPackage.initializePackageContents();
        theSaisieTerrainPackage.initializePackageContents();
        theSitePackage.initializePackageContents();
        thePreferencePackage.initializePackageContents();
        theVerrouillagePackage.initializePackageContents();
        theTracePackage.initializePackageContents();
        // Mark meta-data to indicate it can't be changed
        theCheminementPackage.freeze();
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(CheminementPackage.eNS_URI, theCheminementPackage);
        return theCheminementPackage;
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EClass cheminementEClass = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EClass cheminementCalculeEClass = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EEnum pointDepartEEnum = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EEnum sensDeplacementEEnum = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EEnum sensDepartEEnum = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EEnum declenchementSaisieEEnum = null;

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private EClass sectionCheminementEClass = null;

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * <em>Cheminement</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for class '<em>Cheminement</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * @generated
     */
    public EClass getCheminement() {
        return cheminementEClass;
    }

    /**
     * Returns the meta object for the reference list '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * #getObjetsMetiers <em>Objets Metiers</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the reference list '
     *         <em>Objets Metiers</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     *      #getObjetsMetiers()
     * @see #getCheminement()
     * @generated
     */
    public EReference getCheminement_ObjetsMetiers() {
        return (EReference) cheminementEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * #getPointDepart <em>Point Depart</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Point Depart</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     *      #getPointDepart()
     * @see #getCheminement()
     * @generated
     */
    public EAttribute getCheminement_PointDepart() {
        return (EAttribute) cheminementEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * #getSensDeplacement <em>Sens Deplacement</em>}'. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Sens Deplacement</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     *      #getSensDeplacement()
     * @see #getCheminement()
     * @generated
     */
    public EAttribute getCheminement_SensDeplacement() {
        return (EAttribute) cheminementEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     * #getSensDepart <em>Sens Depart</em>}' . <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Sens Depart</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement
     *      #getSensDepart()
     * @see #getCheminement()
     * @generated
     */
    public EAttribute getCheminement_SensDepart() {
        return (EAttribute) cheminementEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getNiveau <em>Niveau</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the attribute '<em>Niveau</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getNiveau()
     * @see #getCheminement()
     * @generated
     */
    public EAttribute getCheminement_Niveau() {
        return (EAttribute) cheminementEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule
     * <em>Cheminement Calcule</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for class '<em>Cheminement Calcule</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule
     * @generated
     */
    public EClass getCheminementCalcule() {
        return cheminementCalculeEClass;
    }

    /**
     * Returns the meta object for the reference
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getUtilisateur <em>Utilisateur</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the reference '<em>Utilisateur</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getUtilisateur()
     * @see #getCheminementCalcule()
     * @generated
     */
    public EReference getCheminementCalcule_Utilisateur() {
        return (EReference) cheminementCalculeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference list
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getObjets <em>Objets</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the reference list '
     *         <em>Objets</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getObjets()
     * @see #getCheminementCalcule()
     * @generated
     */
    public EReference getCheminementCalcule_Objets() {
        return (EReference) cheminementCalculeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getNom <em>Nom</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the attribute '<em>Nom</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getNom()
     * @see #getCheminementCalcule()
     * @generated
     */
    public EAttribute getCheminementCalcule_Nom() {
        return (EAttribute) cheminementCalculeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getDeclenchement <em>Declenchement</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the attribute '<em>Declenchement</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getDeclenchement()
     * @see #getCheminementCalcule()
     * @generated
     */
    public EAttribute getCheminementCalcule_Declenchement() {
        return (EAttribute) cheminementCalculeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for enum '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
     * <em>Point Depart</em>}'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for enum '<em>Point Depart</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
     * @generated
     */
    public EEnum getPointDepart() {
        return pointDepartEEnum;
    }

    /**
     * Returns the meta object for enum '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
     * <em>Sens Deplacement</em>}'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for enum '<em>Sens Deplacement</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
     * @generated
     */
    public EEnum getSensDeplacement() {
        return sensDeplacementEEnum;
    }

    /**
     * Returns the meta object for enum '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart
     * <em>Sens Depart</em>}' . <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for enum '<em>Sens Depart</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart
     * @generated
     */
    public EEnum getSensDepart() {
        return sensDepartEEnum;
    }

    /**
     * Returns the meta object for enum '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie
     * <em>Declenchement Saisie</em>}'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for enum '<em>Declenchement Saisie</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie
     * @generated
     */
    public EEnum getDeclenchementSaisie() {
        return declenchementSaisieEEnum;
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement
     * <em>Section Cheminement</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for class '<em>Section Cheminement</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement
     * @generated
     */
    public EClass getSectionCheminement() {
        return sectionCheminementEClass;
    }

    /**
     * Returns the meta object for the containment reference list '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminements
     * <em>Cheminements</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the meta object for the containment reference list '
     *         <em>Cheminements</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminements()
     * @see #getSectionCheminement()
     * @generated
     */
    public EReference getSectionCheminement_Cheminements() {
        return (EReference) sectionCheminementEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute
     * '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getName <em>Name</em>}'.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getName()
     * @see #getSectionCheminement()
     * @generated
     */
    public EAttribute getSectionCheminement_Name() {
        return (EAttribute) sectionCheminementEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the reference '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getNiveau
     * <em>Niveau</em>}'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the reference '<em>Niveau</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getNiveau()
     * @see #getSectionCheminement()
     * @generated
     */
    public EReference getSectionCheminement_Niveau() {
        return (EReference) sectionCheminementEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the containment reference list '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminementCalcules
     * <em>Cheminement Calcules</em>}' . <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the meta object for the containment reference list '
     *         <em>Cheminement Calcules</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminementCalcules()
     * @see #getSectionCheminement()
     * @generated
     */
    public EReference getSectionCheminement_CheminementCalcules() {
        return (EReference) sectionCheminementEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    public CheminementFactory getCheminementFactory() {
        return (CheminementFactory) getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no affect on any invocation but its first.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) {
            return;
        }
        isCreated = true;
        // Create classes and their features
        sectionCheminementEClass = createEClass(SECTION_CHEMINEMENT);
        createEReference(sectionCheminementEClass, SECTION_CHEMINEMENT__CHEMINEMENTS);
        createEReference(sectionCheminementEClass, SECTION_CHEMINEMENT__NIVEAU);
        createEReference(sectionCheminementEClass, SECTION_CHEMINEMENT__CHEMINEMENT_CALCULES);
        createEAttribute(sectionCheminementEClass, SECTION_CHEMINEMENT__NAME);
        cheminementEClass = createEClass(CHEMINEMENT);
        createEReference(cheminementEClass, CHEMINEMENT__OBJETS_METIERS);
        createEAttribute(cheminementEClass, CHEMINEMENT__POINT_DEPART);
        createEAttribute(cheminementEClass, CHEMINEMENT__SENS_DEPLACEMENT);
        createEAttribute(cheminementEClass, CHEMINEMENT__SENS_DEPART);
        createEAttribute(cheminementEClass, CHEMINEMENT__NIVEAU);
        cheminementCalculeEClass = createEClass(CHEMINEMENT_CALCULE);
        createEReference(cheminementCalculeEClass, CHEMINEMENT_CALCULE__UTILISATEUR);
        createEReference(cheminementCalculeEClass, CHEMINEMENT_CALCULE__OBJETS);
        createEAttribute(cheminementCalculeEClass, CHEMINEMENT_CALCULE__NOM);
        createEAttribute(cheminementCalculeEClass, CHEMINEMENT_CALCULE__DECLENCHEMENT);
        // Create enums
        pointDepartEEnum = createEEnum(POINT_DEPART);
        sensDeplacementEEnum = createEEnum(SENS_DEPLACEMENT);
        sensDepartEEnum = createEEnum(SENS_DEPART);
        declenchementSaisieEEnum = createEEnum(DECLENCHEMENT_SAISIE);
    }

    /**
     * <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model. This method
     * is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);
        // Obtain other dependent packages
        PlateformePackage thePlateformePackage = (PlateformePackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/plateforme.ecore");
        ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
        UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");
        // Initialize classes and features; add operations and parameters
        initEClass(sectionCheminementEClass, SectionCheminement.class, "SectionCheminement", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSectionCheminement_Cheminements(), this.getCheminement(), null, "cheminements", null, 0, -1,
                SectionCheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSectionCheminement_Niveau(), thePlateformePackage.getUniteDeParcours(), null, "niveau", null,
                0, 1, SectionCheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSectionCheminement_CheminementCalcules(), this.getCheminementCalcule(), null,
                "cheminementCalcules", null, 0, -1, SectionCheminement.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSectionCheminement_Name(), ecorePackage.getEString(), "name", null, 1, 1,
                SectionCheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(cheminementEClass, Cheminement.class, "Cheminement", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEReference(getCheminement_ObjetsMetiers(), theConceptsDeBasePackage.getObjetMetier(), null,
                "objetsMetiers", null, 0, -1, Cheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCheminement_PointDepart(), this.getPointDepart(), "pointDepart", null, 1, 1, Cheminement.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                !IS_ORDERED);
        initEAttribute(getCheminement_SensDeplacement(), this.getSensDeplacement(), "sensDeplacement", null, 1, 1,
                Cheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCheminement_SensDepart(), this.getSensDepart(), "sensDepart", null, 1, 1, Cheminement.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
                !IS_ORDERED);
        initEAttribute(getCheminement_Niveau(), thePlateformePackage.getTypeUniteParcours(), "niveau", null, 1, 1,
                Cheminement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEClass(cheminementCalculeEClass, CheminementCalcule.class, "CheminementCalcule", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getCheminementCalcule_Utilisateur(), theUtilisateurPackage.getUtilisateur(), null,
                "utilisateur", null, 0, 1, CheminementCalcule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getCheminementCalcule_Objets(), theConceptsDeBasePackage.getObjetMetier(), null, "objets", null,
                0, -1, CheminementCalcule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
                IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCheminementCalcule_Nom(), ecorePackage.getEString(), "nom", null, 1, 1,
                CheminementCalcule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCheminementCalcule_Declenchement(), this.getDeclenchementSaisie(), "declenchement", null, 1,
                1, CheminementCalcule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
                !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEEnum(pointDepartEEnum, PointDepart.class, "PointDepart");
        addEEnumLiteral(pointDepartEEnum, PointDepart.AUCUN);
        addEEnumLiteral(pointDepartEEnum, PointDepart.BAS_GAUCHE);
        addEEnumLiteral(pointDepartEEnum, PointDepart.BAS_DROITE);
        addEEnumLiteral(pointDepartEEnum, PointDepart.HAUT_GAUCHE);
        addEEnumLiteral(pointDepartEEnum, PointDepart.HAUT_DROITE);
        initEEnum(sensDeplacementEEnum, SensDeplacement.class, "SensDeplacement");
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.LIBRE);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.ALLER_SIMPLE);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.ALLER_RETOUR);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.SERPENTIN);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.DEMI_SERPENTIN);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.GRAPHIQUE);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.ORDONNANCEUR);
        addEEnumLiteral(sensDeplacementEEnum, SensDeplacement.FICHIER_PREDEFINI);
        initEEnum(sensDepartEEnum, SensDepart.class, "SensDepart");
        addEEnumLiteral(sensDepartEEnum, SensDepart.AUCUN);
        addEEnumLiteral(sensDepartEEnum, SensDepart.GAUCHE_DROITE);
        addEEnumLiteral(sensDepartEEnum, SensDepart.DROITE_GAUCHE);
        addEEnumLiteral(sensDepartEEnum, SensDepart.BAS_HAUT);
        addEEnumLiteral(sensDepartEEnum, SensDepart.HAUT_BAS);
        initEEnum(declenchementSaisieEEnum, DeclenchementSaisie.class, "DeclenchementSaisie");
        addEEnumLiteral(declenchementSaisieEEnum, DeclenchementSaisie.ENTREE);
        addEEnumLiteral(declenchementSaisieEEnum, DeclenchementSaisie.SORTIE);
    }

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each operation of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     * @generated
     */
    public interface Literals {
        /**
         * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementImpl
         * <em>Cheminement</em>}' class. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementImpl
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getCheminement()
         * @generated
         */
        public static final EClass CHEMINEMENT = eINSTANCE.getCheminement();

        /**
         * The meta object literal for the '<em><b>Objets Metiers</b></em>'
         * reference list feature.
         * <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference CHEMINEMENT__OBJETS_METIERS = eINSTANCE.getCheminement_ObjetsMetiers();

        /**
         * The meta object literal for the '<em><b>Point Depart</b></em>'
         * attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT__POINT_DEPART = eINSTANCE.getCheminement_PointDepart();

        /**
         * The meta object literal for the '<em><b>Sens Deplacement</b></em>'
         * attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT__SENS_DEPLACEMENT = eINSTANCE.getCheminement_SensDeplacement();

        /**
         * The meta object literal for the '<em><b>Sens Depart</b></em>' attribute
         * feature. <!-- begin-user-doc --> <!-- end-user-doc
         * -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT__SENS_DEPART = eINSTANCE.getCheminement_SensDepart();

        /**
         * The meta object literal for the '<em><b>Niveau</b></em>' attribute
         * feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT__NIVEAU = eINSTANCE.getCheminement_Niveau();

        /**
         * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementCalculeImpl
         * <em>Cheminement Calcule</em>}' class. <!-- begin-user-doc
         * --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.CheminementCalculeImpl
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getCheminementCalcule()
         * @generated
         */
        public static final EClass CHEMINEMENT_CALCULE = eINSTANCE.getCheminementCalcule();

        /**
         * The meta object literal for the '<em><b>Utilisateur</b></em>' reference
         * feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference CHEMINEMENT_CALCULE__UTILISATEUR = eINSTANCE.getCheminementCalcule_Utilisateur();

        /**
         * The meta object literal for the '<em><b>Objets</b></em>'
         * reference list feature.
         * <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference CHEMINEMENT_CALCULE__OBJETS = eINSTANCE.getCheminementCalcule_Objets();

        /**
         * The meta object literal for the '<em><b>Nom</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT_CALCULE__NOM = eINSTANCE.getCheminementCalcule_Nom();

        /**
         * The meta object literal for the '<em><b>Declenchement</b></em>'
         * attribute feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EAttribute CHEMINEMENT_CALCULE__DECLENCHEMENT = eINSTANCE.getCheminementCalcule_Declenchement();

        /**
         * The meta object literal for the '
         * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
         * <em>Point Depart</em>}' enum. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getPointDepart()
         * @generated
         */
        public static final EEnum POINT_DEPART = eINSTANCE.getPointDepart();

        /**
         * The meta object literal for the '
         * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
         * <em>Sens Deplacement</em>}' enum. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSensDeplacement()
         * @generated
         */
        public static final EEnum SENS_DEPLACEMENT = eINSTANCE.getSensDeplacement();

        /**
         * The meta object literal for the '
         * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart
         * <em>Sens Depart</em>}' enum. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSensDepart()
         * @generated
         */
        public static final EEnum SENS_DEPART = eINSTANCE.getSensDepart();

        /**
         * The meta object literal for the '
         * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie
         * <em>Declenchement Saisie</em>}' enum. <!--
         * begin-user-doc --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getDeclenchementSaisie()
         * @generated
         */
        public static final EEnum DECLENCHEMENT_SAISIE = eINSTANCE.getDeclenchementSaisie();

        /**
         * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.SectionCheminementImpl
         * <em>Section Cheminement</em>}' class. <!-- begin-user-doc
         * --> <!-- end-user-doc -->
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.impl.SectionCheminementImpl
         * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSectionCheminement()
         * @generated
         */
        public static final EClass SECTION_CHEMINEMENT = eINSTANCE.getSectionCheminement();

        /**
         * The meta object literal for the '<em><b>Cheminements</b></em>'
         * containment reference list feature.
         * <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference SECTION_CHEMINEMENT__CHEMINEMENTS = eINSTANCE.getSectionCheminement_Cheminements();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * @generated
         */
        public static final EAttribute SECTION_CHEMINEMENT__NAME = eINSTANCE.getSectionCheminement_Name();

        /**
         * The meta object literal for the '<em><b>Niveau</b></em>' reference
         * feature. <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference SECTION_CHEMINEMENT__NIVEAU = eINSTANCE.getSectionCheminement_Niveau();

        /**
         * The meta object literal for the '<em><b>Cheminement Calcules</b></em>'
         * containment reference list feature.
         * <!-- begin-user-doc --> <!--
         * end-user-doc -->
         * @generated
         */
        public static final EReference SECTION_CHEMINEMENT__CHEMINEMENT_CALCULES = eINSTANCE.getSectionCheminement_CheminementCalcules();

    }

} //CheminementPackage
