package fr.lanvatia.adonis.modeleMetier.site;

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
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.site.SiteFactory
 * @model kind="package"
 * @generated
 */
public class SitePackage extends EPackageImpl {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNAME = "site";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/site.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.site";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final SitePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.site.SitePackage.init();

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.Site <em>Site</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final int SITE = 0;

	/**
	 * The feature id for the '<em><b>Plateformes</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PLATEFORMES = 0;

	/**
	 * The feature id for the '<em><b>Protocoles</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PROTOCOLES = 1;

	/**
	 * The feature id for the '<em><b>Dispositifs</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__DISPOSITIFS = 2;

	/**
	 * The feature id for the '<em><b>Bibliotheque</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__BIBLIOTHEQUE = 3;

	/**
	 * The feature id for the '<em><b>Projets De Saisie</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PROJETS_DE_SAISIE = 4;

	/**
	 * The feature id for the '<em><b>Saisies</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__SAISIES = 5;

	/**
	 * The feature id for the '<em><b>Protocoles Desactives</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PROTOCOLES_DESACTIVES = 6;

	/**
	 * The feature id for the '<em><b>Projets De Saisie Desactives</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PROJETS_DE_SAISIE_DESACTIVES = 7;

	/**
	 * The feature id for the '<em><b>Plateformes Desactives</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__PLATEFORMES_DESACTIVES = 8;

	/**
	 * The feature id for the '<em><b>Dispositifs Desactives</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__DISPOSITIFS_DESACTIVES = 9;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE__VERSION = 10;

	/**
	 * The number of structural features of the '<em>Site</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int SITE_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque <em>Bibliotheque</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final int BIBLIOTHEQUE = 1;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__VARIABLES = 0;

	/**
	 * The feature id for the '<em><b>Facteurs</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__FACTEURS = 1;

	/**
	 * The feature id for the '<em><b>Code Etats</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__CODE_ETATS = 2;

	/**
	 * The feature id for the '<em><b>Nature Zhe</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__NATURE_ZHE = 3;

	/**
	 * The feature id for the '<em><b>Materiels</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__MATERIELS = 4;

	/**
	 * The feature id for the '<em><b>Motscles</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__MOTSCLES = 5;

	/**
	 * The feature id for the '<em><b>Listesvaleurs</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE__LISTESVALEURS = 6;

	/**
	 * The number of structural features of the '<em>Bibliotheque</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int BIBLIOTHEQUE_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle <em>Mot Cle</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final int MOT_CLE = 2;

	/**
	 * The feature id for the '<em><b>Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MOT_CLE__TEXT = 0;

	/**
	 * The feature id for the '<em><b>Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MOT_CLE__TYPE = 1;

	/**
	 * The number of structural features of the '<em>Mot Cle</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MOT_CLE_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite <em>Parametre Site</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final int PARAMETRE_SITE = 3;

	/**
	 * The feature id for the '<em><b>Preferences Fenetre Saisie</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__PREFERENCES_FENETRE_SAISIE = 0;

	/**
	 * The feature id for the '<em><b>Configuration Graphique</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__CONFIGURATION_GRAPHIQUE = 1;

	/**
	 * The feature id for the '<em><b>Groupes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__GROUPES = 2;

	/**
	 * The feature id for the '<em><b>Raccourcis Clavier</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__RACCOURCIS_CLAVIER = 3;

	/**
	 * The feature id for the '<em><b>Droit Utilisateur Autre</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__DROIT_UTILISATEUR_AUTRE = 4;

	/**
	 * The feature id for the '<em><b>Droit Utilisateur Authentifie</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__DROIT_UTILISATEUR_AUTHENTIFIE = 5;

	/**
	 * The feature id for the '<em><b>Utilisateurs Desactives</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__UTILISATEURS_DESACTIVES = 6;

	/**
	 * The feature id for the '<em><b>Utilisateurs</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE__UTILISATEURS = 7;

	/**
	 * The number of structural features of the '<em>Parametre Site</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRE_SITE_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.AdonisVersion <em>Adonis Version</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final int ADONIS_VERSION = 4;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ADONIS_VERSION__VERSION = 0;

	/**
	 * The number of structural features of the '<em>Adonis Version</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ADONIS_VERSION_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.TypeMotCle <em>Type Mot Cle</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeMotCle
	 * @generated
	 */
	public static final int TYPE_MOT_CLE = 5;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.site.TypeOperation <em>Type Operation</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeOperation
	 * @generated
	 */
	public static final int TYPE_OPERATION = 6;

	// Meta objects filled in by createPackageContents()
	private EClass siteEClass = null;

	private EClass bibliothequeEClass = null;

	private EClass motCleEClass = null;

	private EClass parametreSiteEClass = null;

	private EClass adonisVersionEClass = null;

	private EEnum typeMotCleEEnum = null;

	private EEnum typeOperationEEnum = null;

	/**
	 * Creates the package instance bound to the site factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private SitePackage() {
		super(eNS_URI, SiteFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes this package and the packages it depends on,
	 * or returns the registered instance when this has already been done.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static SitePackage init() {
		if (isInited) return (SitePackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SitePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SitePackage());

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
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		theSitePackage.createPackageContents();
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
		thePreferencePackage.createPackageContents();
		theVerrouillagePackage.createPackageContents();
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theSitePackage.initializePackageContents();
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
		thePreferencePackage.initializePackageContents();
		theVerrouillagePackage.initializePackageContents();
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSitePackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, theSitePackage);
		return theSitePackage;
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.site.Site <em>Site</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Site</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site
	 * @generated
	 */
	public EClass getSite() {
		return siteEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getPlateformes <em>Plateformes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Plateformes</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getPlateformes()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_Plateformes() {
		return (EReference)siteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getProtocoles <em>Protocoles</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Protocoles</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getProtocoles()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_Protocoles() {
		return (EReference)siteEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getDispositifs <em>Dispositifs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Dispositifs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getDispositifs()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_Dispositifs() {
		return (EReference)siteEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getBibliotheque <em>Bibliotheque</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Bibliotheque</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getBibliotheque()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_Bibliotheque() {
		return (EReference)siteEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getProjetsDeSaisie <em>Projets De Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Projets De Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getProjetsDeSaisie()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_ProjetsDeSaisie() {
		return (EReference)siteEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getSaisies <em>Saisies</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Saisies</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getSaisies()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_Saisies() {
		return (EReference)siteEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getProtocolesDesactives <em>Protocoles Desactives</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Protocoles Desactives</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getProtocolesDesactives()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_ProtocolesDesactives() {
		return (EReference)siteEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getProjetsDeSaisieDesactives <em>Projets De Saisie Desactives</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Projets De Saisie Desactives</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getProjetsDeSaisieDesactives()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_ProjetsDeSaisieDesactives() {
		return (EReference)siteEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getPlateformesDesactives <em>Plateformes Desactives</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Plateformes Desactives</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getPlateformesDesactives()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_PlateformesDesactives() {
		return (EReference)siteEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getDispositifsDesactives <em>Dispositifs Desactives</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Dispositifs Desactives</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getDispositifsDesactives()
	 * @see #getSite()
	 * @generated
	 */
	public EReference getSite_DispositifsDesactives() {
		return (EReference)siteEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.site.Site#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site#getVersion()
	 * @see #getSite()
	 * @generated
	 */
	public EAttribute getSite_Version() {
		return (EAttribute)siteEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque <em>Bibliotheque</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Bibliotheque</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque
	 * @generated
	 */
	public EClass getBibliotheque() {
		return bibliothequeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getVariables <em>Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variables</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getVariables()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_Variables() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getFacteurs <em>Facteurs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Facteurs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getFacteurs()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_Facteurs() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getCodeEtats <em>Code Etats</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Code Etats</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getCodeEtats()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_CodeEtats() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getNatureZhe <em>Nature Zhe</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Nature Zhe</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getNatureZhe()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_NatureZhe() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getMateriels <em>Materiels</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Materiels</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getMateriels()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_Materiels() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getMotscles <em>Motscles</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Motscles</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getMotscles()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_Motscles() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getListesvaleurs <em>Listesvaleurs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Listesvaleurs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque#getListesvaleurs()
	 * @see #getBibliotheque()
	 * @generated
	 */
	public EReference getBibliotheque_Listesvaleurs() {
		return (EReference)bibliothequeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle <em>Mot Cle</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Mot Cle</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.MotCle
	 * @generated
	 */
	public EClass getMotCle() {
		return motCleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle#getText <em>Text</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Text</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.MotCle#getText()
	 * @see #getMotCle()
	 * @generated
	 */
	public EAttribute getMotCle_Text() {
		return (EAttribute)motCleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle#getType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.MotCle#getType()
	 * @see #getMotCle()
	 * @generated
	 */
	public EAttribute getMotCle_Type() {
		return (EAttribute)motCleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite <em>Parametre Site</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parametre Site</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite
	 * @generated
	 */
	public EClass getParametreSite() {
		return parametreSiteEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getPreferencesFenetreSaisie <em>Preferences Fenetre Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Preferences Fenetre Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getPreferencesFenetreSaisie()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_PreferencesFenetreSaisie() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getConfigurationGraphique <em>Configuration Graphique</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Configuration Graphique</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getConfigurationGraphique()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_ConfigurationGraphique() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getGroupes <em>Groupes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Groupes</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getGroupes()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_Groupes() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getRaccourcisClavier <em>Raccourcis Clavier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Raccourcis Clavier</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getRaccourcisClavier()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_RaccourcisClavier() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getDroitUtilisateurAutre <em>Droit Utilisateur Autre</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Droit Utilisateur Autre</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getDroitUtilisateurAutre()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_DroitUtilisateurAutre() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getDroitUtilisateurAuthentifie <em>Droit Utilisateur Authentifie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Droit Utilisateur Authentifie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getDroitUtilisateurAuthentifie()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_DroitUtilisateurAuthentifie() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getUtilisateursDesactives <em>Utilisateurs Desactives</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Utilisateurs Desactives</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getUtilisateursDesactives()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_UtilisateursDesactives() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getUtilisateurs <em>Utilisateurs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Utilisateurs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite#getUtilisateurs()
	 * @see #getParametreSite()
	 * @generated
	 */
	public EReference getParametreSite_Utilisateurs() {
		return (EReference)parametreSiteEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.site.AdonisVersion <em>Adonis Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Adonis Version</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.AdonisVersion
	 * @generated
	 */
	public EClass getAdonisVersion() {
		return adonisVersionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.site.AdonisVersion#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.AdonisVersion#getVersion()
	 * @see #getAdonisVersion()
	 * @generated
	 */
	public EAttribute getAdonisVersion_Version() {
		return (EAttribute)adonisVersionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.site.TypeMotCle <em>Type Mot Cle</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Type Mot Cle</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeMotCle
	 * @generated
	 */
	public EEnum getTypeMotCle() {
		return typeMotCleEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.site.TypeOperation <em>Type Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Type Operation</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.site.TypeOperation
	 * @generated
	 */
	public EEnum getTypeOperation() {
		return typeOperationEEnum;
	}


	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public SiteFactory getSiteFactory() {
		return (SiteFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is a simple memento to prevent multiple invocations.
	 * <!-- end-user-doc -->
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.
	 * This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		siteEClass = createEClass(SITE);
		createEReference(siteEClass, SITE__PLATEFORMES);
		createEReference(siteEClass, SITE__PROTOCOLES);
		createEReference(siteEClass, SITE__DISPOSITIFS);
		createEReference(siteEClass, SITE__BIBLIOTHEQUE);
		createEReference(siteEClass, SITE__PROJETS_DE_SAISIE);
		createEReference(siteEClass, SITE__SAISIES);
		createEReference(siteEClass, SITE__PROTOCOLES_DESACTIVES);
		createEReference(siteEClass, SITE__PROJETS_DE_SAISIE_DESACTIVES);
		createEReference(siteEClass, SITE__PLATEFORMES_DESACTIVES);
		createEReference(siteEClass, SITE__DISPOSITIFS_DESACTIVES);
		createEAttribute(siteEClass, SITE__VERSION);

		bibliothequeEClass = createEClass(BIBLIOTHEQUE);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__VARIABLES);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__FACTEURS);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__CODE_ETATS);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__NATURE_ZHE);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__MATERIELS);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__MOTSCLES);
		createEReference(bibliothequeEClass, BIBLIOTHEQUE__LISTESVALEURS);

		motCleEClass = createEClass(MOT_CLE);
		createEAttribute(motCleEClass, MOT_CLE__TEXT);
		createEAttribute(motCleEClass, MOT_CLE__TYPE);

		parametreSiteEClass = createEClass(PARAMETRE_SITE);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__PREFERENCES_FENETRE_SAISIE);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__CONFIGURATION_GRAPHIQUE);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__GROUPES);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__RACCOURCIS_CLAVIER);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__DROIT_UTILISATEUR_AUTRE);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__DROIT_UTILISATEUR_AUTHENTIFIE);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__UTILISATEURS_DESACTIVES);
		createEReference(parametreSiteEClass, PARAMETRE_SITE__UTILISATEURS);

		adonisVersionEClass = createEClass(ADONIS_VERSION);
		createEAttribute(adonisVersionEClass, ADONIS_VERSION__VERSION);

		// Create enums
		typeMotCleEEnum = createEEnum(TYPE_MOT_CLE);
		typeOperationEEnum = createEEnum(TYPE_OPERATION);
	}

	/**
	 * <!-- begin-user-doc -->
	 * This is a simple memento to prevent multiple invocations.
	 * <!-- end-user-doc -->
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

		// Obtain other dependent packages
		PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore");
		ProtocolePackage theProtocolePackage = (ProtocolePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore");
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore");
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore");
		VariablesPackage theVariablesPackage = (VariablesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore");
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
		PreferencePackage thePreferencePackage = (PreferencePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore");
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore");
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");

		// Initialize classes, features, and operations; add parameters
		initEClass(siteEClass, Site.class, "Site", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSite_Plateformes(), thePlateformePackage.getPlateforme(), null, "plateformes", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_Protocoles(), theProtocolePackage.getProtocole(), null, "protocoles", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_Dispositifs(), thePlateformePackage.getDispositif(), null, "dispositifs", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_Bibliotheque(), this.getBibliotheque(), null, "bibliotheque", null, 1, 1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_ProjetsDeSaisie(), theProjetDeSaisiePackage.getProjetDeSaisie(), null, "projetsDeSaisie", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_Saisies(), theSaisieTerrainPackage.getSaisie(), null, "saisies", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_ProtocolesDesactives(), theProtocolePackage.getProtocole(), null, "protocolesDesactives", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_ProjetsDeSaisieDesactives(), theProjetDeSaisiePackage.getProjetDeSaisie(), null, "projetsDeSaisieDesactives", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_PlateformesDesactives(), thePlateformePackage.getPlateforme(), null, "plateformesDesactives", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getSite_DispositifsDesactives(), thePlateformePackage.getDispositif(), null, "dispositifsDesactives", null, 0, -1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getSite_Version(), ecorePackage.getEString(), "version", "3.2", 0, 1, Site.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(bibliothequeEClass, Bibliotheque.class, "Bibliotheque", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getBibliotheque_Variables(), theVariablesPackage.getVariable(), null, "variables", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_Facteurs(), theProtocolePackage.getFacteur(), null, "facteurs", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_CodeEtats(), theConceptsDeBasePackage.getCodeEtat(), null, "codeEtats", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_NatureZhe(), thePlateformePackage.getNatureZhe(), null, "natureZhe", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_Materiels(), theVariablesPackage.getMateriel(), null, "materiels", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_Motscles(), this.getMotCle(), null, "motscles", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getBibliotheque_Listesvaleurs(), theVariablesPackage.getListeValeur(), null, "listesvaleurs", null, 0, -1, Bibliotheque.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(motCleEClass, MotCle.class, "MotCle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMotCle_Text(), ecorePackage.getEString(), "text", null, 1, 1, MotCle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMotCle_Type(), this.getTypeMotCle(), "type", null, 0, 1, MotCle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(parametreSiteEClass, ParametreSite.class, "ParametreSite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParametreSite_PreferencesFenetreSaisie(), thePreferencePackage.getFenetreSaisiePref(), null, "preferencesFenetreSaisie", null, 0, 1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_ConfigurationGraphique(), theGraphiquePackage.getConfigurationGraphique(), null, "configurationGraphique", null, 0, 1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_Groupes(), theUtilisateurPackage.getGroupe(), null, "groupes", null, 0, -1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_RaccourcisClavier(), theSaisieTerrainPackage.getRaccourci(), null, "raccourcisClavier", null, 0, -1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_DroitUtilisateurAutre(), theUtilisateurPackage.getDroitTerrain(), null, "droitUtilisateurAutre", null, 0, 1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_DroitUtilisateurAuthentifie(), theUtilisateurPackage.getDroitTerrain(), null, "droitUtilisateurAuthentifie", null, 0, 1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_UtilisateursDesactives(), theUtilisateurPackage.getUtilisateur(), null, "utilisateursDesactives", null, 0, -1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getParametreSite_Utilisateurs(), theUtilisateurPackage.getUtilisateur(), null, "utilisateurs", null, 0, -1, ParametreSite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(adonisVersionEClass, AdonisVersion.class, "AdonisVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAdonisVersion_Version(), ecorePackage.getEString(), "version", "3.2", 0, 1, AdonisVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(typeMotCleEEnum, TypeMotCle.class, "TypeMotCle");
		addEEnumLiteral(typeMotCleEEnum, TypeMotCle.DISPOSITIF);
		addEEnumLiteral(typeMotCleEEnum, TypeMotCle.VARIABLE);
		addEEnumLiteral(typeMotCleEEnum, TypeMotCle.METADONNEE);

		initEEnum(typeOperationEEnum, TypeOperation.class, "TypeOperation");
		addEEnumLiteral(typeOperationEEnum, TypeOperation.CREATION);
		addEEnumLiteral(typeOperationEEnum, TypeOperation.SUPPRESSION);
		addEEnumLiteral(typeOperationEEnum, TypeOperation.MODIFICATION_ATTRIBUT);
		addEEnumLiteral(typeOperationEEnum, TypeOperation.CHANGEMENT_STATUT);

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * The meta object literals of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {
	/**
	 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.Site <em>Site</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
		public static final EClass SITE = eINSTANCE.getSite();

		/**
		 * The meta object literal for the '<em><b>Plateformes</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PLATEFORMES = eINSTANCE.getSite_Plateformes();

		/**
		 * The meta object literal for the '<em><b>Protocoles</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PROTOCOLES = eINSTANCE.getSite_Protocoles();

		/**
		 * The meta object literal for the '<em><b>Dispositifs</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__DISPOSITIFS = eINSTANCE.getSite_Dispositifs();

		/**
		 * The meta object literal for the '<em><b>Bibliotheque</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__BIBLIOTHEQUE = eINSTANCE.getSite_Bibliotheque();

		/**
		 * The meta object literal for the '<em><b>Projets De Saisie</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PROJETS_DE_SAISIE = eINSTANCE.getSite_ProjetsDeSaisie();

		/**
		 * The meta object literal for the '<em><b>Saisies</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__SAISIES = eINSTANCE.getSite_Saisies();

		/**
		 * The meta object literal for the '<em><b>Protocoles Desactives</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PROTOCOLES_DESACTIVES = eINSTANCE.getSite_ProtocolesDesactives();

		/**
		 * The meta object literal for the '<em><b>Projets De Saisie Desactives</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PROJETS_DE_SAISIE_DESACTIVES = eINSTANCE.getSite_ProjetsDeSaisieDesactives();

		/**
		 * The meta object literal for the '<em><b>Plateformes Desactives</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__PLATEFORMES_DESACTIVES = eINSTANCE.getSite_PlateformesDesactives();

		/**
		 * The meta object literal for the '<em><b>Dispositifs Desactives</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference SITE__DISPOSITIFS_DESACTIVES = eINSTANCE.getSite_DispositifsDesactives();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute SITE__VERSION = eINSTANCE.getSite_Version();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque <em>Bibliotheque</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EClass BIBLIOTHEQUE = eINSTANCE.getBibliotheque();

		/**
		 * The meta object literal for the '<em><b>Variables</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__VARIABLES = eINSTANCE.getBibliotheque_Variables();

		/**
		 * The meta object literal for the '<em><b>Facteurs</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__FACTEURS = eINSTANCE.getBibliotheque_Facteurs();

		/**
		 * The meta object literal for the '<em><b>Code Etats</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__CODE_ETATS = eINSTANCE.getBibliotheque_CodeEtats();

		/**
		 * The meta object literal for the '<em><b>Nature Zhe</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__NATURE_ZHE = eINSTANCE.getBibliotheque_NatureZhe();

		/**
		 * The meta object literal for the '<em><b>Materiels</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__MATERIELS = eINSTANCE.getBibliotheque_Materiels();

		/**
		 * The meta object literal for the '<em><b>Motscles</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__MOTSCLES = eINSTANCE.getBibliotheque_Motscles();

		/**
		 * The meta object literal for the '<em><b>Listesvaleurs</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference BIBLIOTHEQUE__LISTESVALEURS = eINSTANCE.getBibliotheque_Listesvaleurs();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle <em>Mot Cle</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EClass MOT_CLE = eINSTANCE.getMotCle();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute MOT_CLE__TEXT = eINSTANCE.getMotCle_Text();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute MOT_CLE__TYPE = eINSTANCE.getMotCle_Type();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite <em>Parametre Site</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EClass PARAMETRE_SITE = eINSTANCE.getParametreSite();

		/**
		 * The meta object literal for the '<em><b>Preferences Fenetre Saisie</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__PREFERENCES_FENETRE_SAISIE = eINSTANCE.getParametreSite_PreferencesFenetreSaisie();

		/**
		 * The meta object literal for the '<em><b>Configuration Graphique</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__CONFIGURATION_GRAPHIQUE = eINSTANCE.getParametreSite_ConfigurationGraphique();

		/**
		 * The meta object literal for the '<em><b>Groupes</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__GROUPES = eINSTANCE.getParametreSite_Groupes();

		/**
		 * The meta object literal for the '<em><b>Raccourcis Clavier</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__RACCOURCIS_CLAVIER = eINSTANCE.getParametreSite_RaccourcisClavier();

		/**
		 * The meta object literal for the '<em><b>Droit Utilisateur Autre</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__DROIT_UTILISATEUR_AUTRE = eINSTANCE.getParametreSite_DroitUtilisateurAutre();

		/**
		 * The meta object literal for the '<em><b>Droit Utilisateur Authentifie</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__DROIT_UTILISATEUR_AUTHENTIFIE = eINSTANCE.getParametreSite_DroitUtilisateurAuthentifie();

		/**
		 * The meta object literal for the '<em><b>Utilisateurs Desactives</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__UTILISATEURS_DESACTIVES = eINSTANCE.getParametreSite_UtilisateursDesactives();

		/**
		 * The meta object literal for the '<em><b>Utilisateurs</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EReference PARAMETRE_SITE__UTILISATEURS = eINSTANCE.getParametreSite_Utilisateurs();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.AdonisVersion <em>Adonis Version</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EClass ADONIS_VERSION = eINSTANCE.getAdonisVersion();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		public static final EAttribute ADONIS_VERSION__VERSION = eINSTANCE.getAdonisVersion_Version();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.TypeMotCle <em>Type Mot Cle</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.site.TypeMotCle
		 * @generated
		 */
		public static final EEnum TYPE_MOT_CLE = eINSTANCE.getTypeMotCle();

		/**
		 * The meta object literal for the '{@link fr.lanvatia.adonis.modeleMetier.site.TypeOperation <em>Type Operation</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see fr.lanvatia.adonis.modeleMetier.site.TypeOperation
		 * @generated
		 */
		public static final EEnum TYPE_OPERATION = eINSTANCE.getTypeOperation();


	}

} //SitePackage
