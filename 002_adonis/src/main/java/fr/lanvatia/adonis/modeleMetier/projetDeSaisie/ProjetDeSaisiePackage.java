package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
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
 * 
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory
 * @model kind="package"
 * @generated
 */
public class ProjetDeSaisiePackage extends EPackageImpl {
	/**
	 * The package name.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNAME = "projetDeSaisie";

	/**
	 * The package namespace URI.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/projetDeSaisie.ecore";

	/**
	 * The package namespace name.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.projetDeSaisie";

	/**
	 * The singleton instance of the package.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final ProjetDeSaisiePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage.init();

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie <em>Projet De Saisie</em>}' class.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getProjetDeSaisie()
	 * @generated
	 */
	public static final int PROJET_DE_SAISIE = 4;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage <em>Parametrage</em>}' class.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getParametrage()
	 * @generated
	 */
	public static final int PARAMETRAGE = 1;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee <em>Metadonnee</em>}' class.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getMetadonnee()
	 * @generated
	 */
	public static final int METADONNEE = 0;

	/**
	 * The feature id for the '<em><b>Objet Metier</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__OBJET_METIER = 0;

	/**
	 * The feature id for the '<em><b>Mesure Variable</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__MESURE_VARIABLE = 1;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__NOM = 2;

	/**
	 * The feature id for the '<em><b>Categorie</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__CATEGORIE = 3;

	/**
	 * The feature id for the '<em><b>Motscles</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__MOTSCLES = 4;

	/**
	 * The feature id for the '<em><b>Nature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__NATURE = 5;

	/**
	 * The feature id for the '<em><b>Commentaire</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__COMMENTAIRE = 6;

	/**
	 * The feature id for the '<em><b>Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__DATE = 7;

	/**
	 * The feature id for the '<em><b>Donnee</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__DONNEE = 8;

	/**
	 * The feature id for the '<em><b>Session</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE__SESSION = 9;

	/**
	 * The number of structural features of the '<em>Metadonnee</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir <em>Metadonnee ASaisir</em>}' class.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getMetadonneeASaisir()
	 * @generated
	 */
	public static final int METADONNEE_ASAISIR = 2;

	/**
	 * The feature id for the '<em><b>Objet Metier</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__OBJET_METIER = 0;

	/**
	 * The feature id for the '<em><b>Categories</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__CATEGORIES = 1;

	/**
	 * The feature id for the '<em><b>Motscles</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__MOTSCLES = 2;

	/**
	 * The feature id for the '<em><b>Type Unite Parcours</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__TYPE_UNITE_PARCOURS = 3;

	/**
	 * The feature id for the '<em><b>Nature</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__NATURE = 4;

	/**
	 * The feature id for the '<em><b>Commentaire</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__COMMENTAIRE = 5;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__ACTIVE = 6;

	/**
	 * The feature id for the '<em><b>Avant Saisie</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__AVANT_SAISIE = 7;

	/**
	 * The feature id for the '<em><b>Prefix</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR__PREFIX = 8;

	/**
	 * The number of structural features of the '<em>Metadonnee ASaisir</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int METADONNEE_ASAISIR_FEATURE_COUNT = 9;

	/**
	 * The number of structural features of the '<em>Parametrage</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PARAMETRAGE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement <em>Avertissement</em>}' class.
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getAvertissement()
	 * @generated
	 */
	public static final int AVERTISSEMENT = 3;

	/**
	 * The feature id for the '<em><b>Type Avertissement</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AVERTISSEMENT__TYPE_AVERTISSEMENT = 0;

	/**
	 * The feature id for the '<em><b>Fichier Mp3</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AVERTISSEMENT__FICHIER_MP3 = 1;

	/**
	 * The number of structural features of the '<em>Avertissement</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int AVERTISSEMENT_FEATURE_COUNT = 2;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__VARIABLES = 0;

	/**
	 * The feature id for the '<em><b>Createur</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__CREATEUR = 1;

	/**
	 * The feature id for the '<em><b>Section Autorisations</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__SECTION_AUTORISATIONS = 2;

	/**
	 * The feature id for the '<em><b>Parametrage Fenetre</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__PARAMETRAGE_FENETRE = 3;

	/**
	 * The feature id for the '<em><b>Parametrage Clavier</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__PARAMETRAGE_CLAVIER = 4;

	/**
	 * The feature id for the '<em><b>Plateforme</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__PLATEFORME = 5;

	/**
	 * The feature id for the '<em><b>Cheminement Calcules</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__CHEMINEMENT_CALCULES = 6;

	/**
	 * The feature id for the '<em><b>Dispositifs</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__DISPOSITIFS = 7;

	/**
	 * The feature id for the '<em><b>Codes Etats</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__CODES_ETATS = 8;

	/**
	 * The feature id for the '<em><b>Section Cheminements</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__SECTION_CHEMINEMENTS = 9;

	/**
	 * The feature id for the '<em><b>Metadonnees ASaisir</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__METADONNEES_ASAISIR = 10;

	/**
	 * The feature id for the '<em><b>Experimentateurs</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__EXPERIMENTATEURS = 11;

	/**
	 * The feature id for the '<em><b>Variables Connectees</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__VARIABLES_CONNECTEES = 12;

	/**
	 * The feature id for the '<em><b>Avertissement Direction</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__AVERTISSEMENT_DIRECTION = 13;

	/**
	 * The feature id for the '<em><b>Avertissement Test</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__AVERTISSEMENT_TEST = 14;

	/**
	 * The feature id for the '<em><b>Droit Utilisateur Authentifie</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE = 15;

	/**
	 * The feature id for the '<em><b>Droit Utilisateur Autre</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE = 16;

	/**
	 * The feature id for the '<em><b>Materiel</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__MATERIEL = 17;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__NOM = 18;

	/**
	 * The feature id for the '<em><b>Date Creation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__DATE_CREATION = 19;

	/**
	 * The feature id for the '<em><b>Type Saisie</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__TYPE_SAISIE = 20;

	/**
	 * The feature id for the '<em><b>Commentaire</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__COMMENTAIRE = 21;

	/**
	 * The feature id for the '<em><b>Etat</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__ETAT = 22;

	/**
	 * The feature id for the '<em><b>Graph Invisible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE__GRAPH_INVISIBLE = 23;

	/**
	 * The number of structural features of the '<em>Projet De Saisie</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_DE_SAISIE_FEATURE_COUNT = 24;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee <em>Nature Metadonnee</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getNatureMetadonnee()
	 * @generated
	 */
	public static final int NATURE_METADONNEE = 5;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie <em>Type De Saisie</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getTypeDeSaisie()
	 * @generated
	 */
	public static final int TYPE_DE_SAISIE = 6;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat <em>Projet De Saisie Etat</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getProjetDeSaisieEtat()
	 * @generated
	 */
	public static final int PROJET_DE_SAISIE_ETAT = 7;

	/**
	 * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement <em>Type Avertissement</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage#getTypeAvertissement()
	 * @generated
	 */
	public static final int TYPE_AVERTISSEMENT = 8;

	private EClass projetDeSaisieEClass = null;

	private EEnum natureMetadonneeEEnum = null;

	private EClass parametrageEClass = null;

	private EClass metadonneeASaisirEClass = null;

	private EClass avertissementEClass = null;

	private EClass metadonneeEClass = null;

	private EEnum typeDeSaisieEEnum = null;

	private EEnum projetDeSaisieEtatEEnum = null;

	private EEnum typeAvertissementEEnum = null;

	/**
	 * Creates the package instance; use {@link #init()} to obtain the registered one.
	 */
	private ProjetDeSaisiePackage() {
		super(eNS_URI, ProjetDeSaisieFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the package and the packages it depends on,
	 * or returns the already registered instance.
	 */
	public static ProjetDeSaisiePackage init() {
		if (isInited) return (ProjetDeSaisiePackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create and register package
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ProjetDeSaisiePackage());

		isInited = true;

		// Obtain or create and register interdependencies
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE);
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE);
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE);
		CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE);
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE);
		VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE);
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE);
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		theProjetDeSaisiePackage.createPackageContents();
		theProtocolePackage.createPackageContents();
		thePlateformePackage.createPackageContents();
		theConceptsDeBasePackage.createPackageContents();
		theGraphiquePackage.createPackageContents();
		theUtilisateurPackage.createPackageContents();
		theCheminementPackage.createPackageContents();
		theGestionDroitsPackage.createPackageContents();
		theVariablesPackage.createPackageContents();
		theSaisieTerrainPackage.createPackageContents();
		theSitePackage.createPackageContents();
		thePreferencePackage.createPackageContents();
		theVerrouillagePackage.createPackageContents();
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theProjetDeSaisiePackage.initializePackageContents();
		theProtocolePackage.initializePackageContents();
		thePlateformePackage.initializePackageContents();
		theConceptsDeBasePackage.initializePackageContents();
		theGraphiquePackage.initializePackageContents();
		theUtilisateurPackage.initializePackageContents();
		theCheminementPackage.initializePackageContents();
		theGestionDroitsPackage.initializePackageContents();
		theVariablesPackage.initializePackageContents();
		theSaisieTerrainPackage.initializePackageContents();
		theSitePackage.initializePackageContents();
		thePreferencePackage.initializePackageContents();
		theVerrouillagePackage.initializePackageContents();
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theProjetDeSaisiePackage.freeze();

		EPackage.Registry.INSTANCE.put(eNS_URI, theProjetDeSaisiePackage);
		return theProjetDeSaisiePackage;
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie <em>Projet De Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Projet De Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie
	 * @generated
	 */
	public EClass getProjetDeSaisie() {
		return projetDeSaisieEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getNom <em>Nom</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nom</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getNom()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_Nom() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDateCreation <em>Date Creation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Date Creation</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDateCreation()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_DateCreation() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCreateur <em>Createur</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Createur</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCreateur()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Createur() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionAutorisations <em>Section Autorisations</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Section Autorisations</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionAutorisations()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_SectionAutorisations() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageFenetre <em>Parametrage Fenetre</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parametrage Fenetre</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageFenetre()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_ParametrageFenetre() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageClavier <em>Parametrage Clavier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Parametrage Clavier</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageClavier()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_ParametrageClavier() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getPlateforme <em>Plateforme</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Plateforme</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getPlateforme()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Plateforme() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCheminementCalcules <em>Cheminement Calcules</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Cheminement Calcules</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCheminementCalcules()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_CheminementCalcules() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariables <em>Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Variables</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariables()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Variables() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDispositifs <em>Dispositifs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Dispositifs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDispositifs()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Dispositifs() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCodesEtats <em>Codes Etats</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Codes Etats</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCodesEtats()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_CodesEtats() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getTypeSaisie <em>Type Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getTypeSaisie()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_TypeSaisie() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCommentaire <em>Commentaire</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Commentaire</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCommentaire()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_Commentaire() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getEtat <em>Etat</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Etat</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getEtat()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_Etat() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionCheminements <em>Section Cheminements</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Section Cheminements</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionCheminements()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_SectionCheminements() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMetadonneesASaisir <em>Metadonnees ASaisir</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Metadonnees ASaisir</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMetadonneesASaisir()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_MetadonneesASaisir() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getExperimentateurs <em>Experimentateurs</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Experimentateurs</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getExperimentateurs()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Experimentateurs() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariablesConnectees <em>Variables Connectees</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Variables Connectees</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariablesConnectees()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_VariablesConnectees() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementDirection <em>Avertissement Direction</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Avertissement Direction</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementDirection()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_AvertissementDirection() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementTest <em>Avertissement Test</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Avertissement Test</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementTest()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_AvertissementTest() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAuthentifie <em>Droit Utilisateur Authentifie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Droit Utilisateur Authentifie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAuthentifie()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_DroitUtilisateurAuthentifie() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the containment reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAutre <em>Droit Utilisateur Autre</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Droit Utilisateur Autre</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAutre()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_DroitUtilisateurAutre() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMateriel <em>Materiel</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Materiel</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMateriel()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EReference getProjetDeSaisie_Materiel() {
		return (EReference)projetDeSaisieEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#isGraphInvisible <em>Graph Invisible</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Graph Invisible</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#isGraphInvisible()
	 * @see #getProjetDeSaisie()
	 * @generated
	 */
	public EAttribute getProjetDeSaisie_GraphInvisible() {
		return (EAttribute)projetDeSaisieEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee <em>Nature Metadonnee</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Nature Metadonnee</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
	 * @generated
	 */
	public EEnum getNatureMetadonnee() {
		return natureMetadonneeEEnum;
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage <em>Parametrage</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parametrage</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage
	 * @generated
	 */
	public EClass getParametrage() {
		return parametrageEClass;
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir <em>Metadonnee ASaisir</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Metadonnee ASaisir</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir
	 * @generated
	 */
	public EClass getMetadonneeASaisir() {
		return metadonneeASaisirEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getPrefix <em>Prefix</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Prefix</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getPrefix()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Prefix() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCategories <em>Categories</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Categories</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCategories()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Categories() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getMotscles <em>Motscles</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Motscles</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getMotscles()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Motscles() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getTypeUniteParcours <em>Type Unite Parcours</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Unite Parcours</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getTypeUniteParcours()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_TypeUniteParcours() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getNature <em>Nature</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nature</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getNature()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Nature() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCommentaire <em>Commentaire</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Commentaire</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCommentaire()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Commentaire() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isActive <em>Active</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isActive()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_Active() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getObjetMetier <em>Objet Metier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Objet Metier</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getObjetMetier()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EReference getMetadonneeASaisir_ObjetMetier() {
		return (EReference)metadonneeASaisirEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isAvantSaisie <em>Avant Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Avant Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isAvantSaisie()
	 * @see #getMetadonneeASaisir()
	 * @generated
	 */
	public EAttribute getMetadonneeASaisir_AvantSaisie() {
		return (EAttribute)metadonneeASaisirEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement <em>Avertissement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Avertissement</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement
	 * @generated
	 */
	public EClass getAvertissement() {
		return avertissementEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getTypeAvertissement <em>Type Avertissement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Avertissement</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getTypeAvertissement()
	 * @see #getAvertissement()
	 * @generated
	 */
	public EAttribute getAvertissement_TypeAvertissement() {
		return (EAttribute)avertissementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getFichierMp3 <em>Fichier Mp3</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fichier Mp3</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement#getFichierMp3()
	 * @see #getAvertissement()
	 * @generated
	 */
	public EAttribute getAvertissement_FichierMp3() {
		return (EAttribute)avertissementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee <em>Metadonnee</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Metadonnee</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee
	 * @generated
	 */
	public EClass getMetadonnee() {
		return metadonneeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNom <em>Nom</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nom</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNom()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Nom() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCategorie <em>Categorie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Categorie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCategorie()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Categorie() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute list '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMotscles <em>Motscles</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Motscles</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMotscles()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Motscles() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNature <em>Nature</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Nature</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNature()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Nature() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getObjetMetier <em>Objet Metier</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Objet Metier</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getObjetMetier()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EReference getMetadonnee_ObjetMetier() {
		return (EReference)metadonneeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMesureVariable <em>Mesure Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Mesure Variable</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMesureVariable()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EReference getMetadonnee_MesureVariable() {
		return (EReference)metadonneeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCommentaire <em>Commentaire</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Commentaire</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCommentaire()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Commentaire() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDate <em>Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Date</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDate()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Date() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDonnee <em>Donnee</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Donnee</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDonnee()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EAttribute getMetadonnee_Donnee() {
		return (EAttribute)metadonneeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getSession <em>Session</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Session</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getSession()
	 * @see #getMetadonnee()
	 * @generated
	 */
	public EReference getMetadonnee_Session() {
		return (EReference)metadonneeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie <em>Type De Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Type De Saisie</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie
	 * @generated
	 */
	public EEnum getTypeDeSaisie() {
		return typeDeSaisieEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat <em>Projet De Saisie Etat</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Projet De Saisie Etat</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat
	 * @generated
	 */
	public EEnum getProjetDeSaisieEtat() {
		return projetDeSaisieEtatEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement <em>Type Avertissement</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Type Avertissement</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement
	 * @generated
	 */
	public EEnum getTypeAvertissement() {
		return typeAvertissementEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	public ProjetDeSaisieFactory getProjetDeSaisieFactory() {
		return (ProjetDeSaisieFactory)getEFactoryInstance();
	}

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
		metadonneeEClass = createEClass(METADONNEE);
		createEReference(metadonneeEClass, METADONNEE__OBJET_METIER);
		createEReference(metadonneeEClass, METADONNEE__MESURE_VARIABLE);
		createEAttribute(metadonneeEClass, METADONNEE__NOM);
		createEAttribute(metadonneeEClass, METADONNEE__CATEGORIE);
		createEAttribute(metadonneeEClass, METADONNEE__MOTSCLES);
		createEAttribute(metadonneeEClass, METADONNEE__NATURE);
		createEAttribute(metadonneeEClass, METADONNEE__COMMENTAIRE);
		createEAttribute(metadonneeEClass, METADONNEE__DATE);
		createEAttribute(metadonneeEClass, METADONNEE__DONNEE);
		createEReference(metadonneeEClass, METADONNEE__SESSION);

		parametrageEClass = createEClass(PARAMETRAGE);

		metadonneeASaisirEClass = createEClass(METADONNEE_ASAISIR);
		createEReference(metadonneeASaisirEClass, METADONNEE_ASAISIR__OBJET_METIER);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__CATEGORIES);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__MOTSCLES);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__TYPE_UNITE_PARCOURS);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__NATURE);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__COMMENTAIRE);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__ACTIVE);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__AVANT_SAISIE);
		createEAttribute(metadonneeASaisirEClass, METADONNEE_ASAISIR__PREFIX);

		avertissementEClass = createEClass(AVERTISSEMENT);
		createEAttribute(avertissementEClass, AVERTISSEMENT__TYPE_AVERTISSEMENT);
		createEAttribute(avertissementEClass, AVERTISSEMENT__FICHIER_MP3);

		projetDeSaisieEClass = createEClass(PROJET_DE_SAISIE);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__VARIABLES);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__CREATEUR);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__SECTION_AUTORISATIONS);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__PARAMETRAGE_FENETRE);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__PARAMETRAGE_CLAVIER);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__PLATEFORME);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__CHEMINEMENT_CALCULES);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__DISPOSITIFS);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__CODES_ETATS);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__SECTION_CHEMINEMENTS);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__METADONNEES_ASAISIR);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__EXPERIMENTATEURS);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__VARIABLES_CONNECTEES);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__AVERTISSEMENT_DIRECTION);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__AVERTISSEMENT_TEST);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE);
		createEReference(projetDeSaisieEClass, PROJET_DE_SAISIE__MATERIEL);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__NOM);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__DATE_CREATION);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__TYPE_SAISIE);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__COMMENTAIRE);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__ETAT);
		createEAttribute(projetDeSaisieEClass, PROJET_DE_SAISIE__GRAPH_INVISIBLE);

		// Create enums
		natureMetadonneeEEnum = createEEnum(NATURE_METADONNEE);
		typeDeSaisieEEnum = createEEnum(TYPE_DE_SAISIE);
		projetDeSaisieEtatEEnum = createEEnum(PROJET_DE_SAISIE_ETAT);
		typeAvertissementEEnum = createEEnum(TYPE_AVERTISSEMENT);
	}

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
		CheminementPackage theCheminementPackage = (CheminementPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore");
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore");
		VariablesPackage theVariablesPackage = (VariablesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore");
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore");
		PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore");
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");

		// Add subpackages
		getESubpackages().add(theCheminementPackage);
		getESubpackages().add(theGestionDroitsPackage);
		getESubpackages().add(theVariablesPackage);

		// Initialize classes and features
		initEClass(metadonneeEClass, Metadonnee.class, "Metadonnee", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMetadonnee_ObjetMetier(), theConceptsDeBasePackage.getObjetMetier(), null, "objetMetier", null, 0, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getMetadonnee_MesureVariable(), theSaisieTerrainPackage.getMesureVariable(), null, "mesureVariable", null, 0, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Nom(), ecorePackage.getEString(), "nom", null, 0, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Categorie(), ecorePackage.getEString(), "categorie", null, 0, -1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Motscles(), ecorePackage.getEString(), "motscles", null, 0, -1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Nature(), this.getNatureMetadonnee(), "nature", null, 1, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Date(), ecorePackage.getEDate(), "date", null, 1, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonnee_Donnee(), ecorePackage.getEString(), "donnee", null, 1, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getMetadonnee_Session(), theSaisieTerrainPackage.getSession(), theSaisieTerrainPackage.getSession_Metadonnees(), "session", null, 1, 1, Metadonnee.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(parametrageEClass, Parametrage.class, "Parametrage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(metadonneeASaisirEClass, MetadonneeASaisir.class, "MetadonneeASaisir", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMetadonneeASaisir_ObjetMetier(), theConceptsDeBasePackage.getObjetMetier(), null, "objetMetier", null, 0, -1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Categories(), ecorePackage.getEString(), "categories", null, 0, -1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Motscles(), ecorePackage.getEString(), "motscles", null, 0, -1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_TypeUniteParcours(), thePlateformePackage.getTypeUniteParcours(), "typeUniteParcours", null, 1, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Nature(), getNatureMetadonnee(), "nature", null, 1, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Active(), ecorePackage.getEBoolean(), "active", null, 1, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_AvantSaisie(), ecorePackage.getEBoolean(), "avantSaisie", null, 0, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getMetadonneeASaisir_Prefix(), ecorePackage.getEString(), "prefix", null, 0, 1, MetadonneeASaisir.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(avertissementEClass, Avertissement.class, "Avertissement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAvertissement_TypeAvertissement(), this.getTypeAvertissement(), "typeAvertissement", null, 1, 1, Avertissement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getAvertissement_FichierMp3(), ecorePackage.getEString(), "fichierMp3", null, 0, 1, Avertissement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(projetDeSaisieEClass, ProjetDeSaisie.class, "ProjetDeSaisie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getProjetDeSaisie_Variables(), theVariablesPackage.getVariable(), theVariablesPackage.getVariable_ProjetDeSaisie(), "variables", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_Createur(), theUtilisateurPackage.getUtilisateur(), null, "createur", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_SectionAutorisations(), theGestionDroitsPackage.getSectionAutorisation(), null, "sectionAutorisations", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_ParametrageFenetre(), this.getParametrage(), null, "parametrageFenetre", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_ParametrageClavier(), this.getParametrage(), null, "parametrageClavier", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_Plateforme(), thePlateformePackage.getPlateforme(), null, "plateforme", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_CheminementCalcules(), theCheminementPackage.getCheminementCalcule(), null, "cheminementCalcules", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_Dispositifs(), thePlateformePackage.getDispositif(), null, "dispositifs", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_CodesEtats(), theConceptsDeBasePackage.getCodeEtat(), null, "codesEtats", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_SectionCheminements(), theCheminementPackage.getSectionCheminement(), null, "sectionCheminements", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_MetadonneesASaisir(), this.getMetadonneeASaisir(), null, "metadonneesASaisir", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_Experimentateurs(), theUtilisateurPackage.getUtilisateur(), null, "experimentateurs", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_VariablesConnectees(), theVariablesPackage.getVariable(), null, "variablesConnectees", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_AvertissementDirection(), this.getAvertissement(), null, "avertissementDirection", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_AvertissementTest(), this.getAvertissement(), null, "avertissementTest", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_DroitUtilisateurAuthentifie(), theUtilisateurPackage.getDroitTerrain(), null, "droitUtilisateurAuthentifie", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_DroitUtilisateurAutre(), theUtilisateurPackage.getDroitTerrain(), null, "droitUtilisateurAutre", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getProjetDeSaisie_Materiel(), theVariablesPackage.getMateriel(), null, "materiel", null, 0, -1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_TypeSaisie(), this.getTypeDeSaisie(), "typeSaisie", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_Etat(), this.getProjetDeSaisieEtat(), "etat", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getProjetDeSaisie_GraphInvisible(), ecorePackage.getEBoolean(), "graphInvisible", null, 1, 1, ProjetDeSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(natureMetadonneeEEnum, NatureMetadonnee.class, "NatureMetadonnee");
		addEEnumLiteral(natureMetadonneeEEnum, NatureMetadonnee.SON);
		addEEnumLiteral(natureMetadonneeEEnum, NatureMetadonnee.PHOTO);
		addEEnumLiteral(natureMetadonneeEEnum, NatureMetadonnee.TEXTE);

		initEEnum(typeDeSaisieEEnum, TypeDeSaisie.class, "TypeDeSaisie");
		addEEnumLiteral(typeDeSaisieEEnum, TypeDeSaisie.SAISIE);
		addEEnumLiteral(typeDeSaisieEEnum, TypeDeSaisie.CONTROLE);
		addEEnumLiteral(typeDeSaisieEEnum, TypeDeSaisie.SPATIALISATION);

		initEEnum(projetDeSaisieEtatEEnum, ProjetDeSaisieEtat.class, "ProjetDeSaisieEtat");
		addEEnumLiteral(projetDeSaisieEtatEEnum, ProjetDeSaisieEtat.EN_CREATION);
		addEEnumLiteral(projetDeSaisieEtatEEnum, ProjetDeSaisieEtat.TRANSFERER);
		addEEnumLiteral(projetDeSaisieEtatEEnum, ProjetDeSaisieEtat.ACORRIGER);
		addEEnumLiteral(projetDeSaisieEtatEEnum, ProjetDeSaisieEtat.IMPROVISE);

		initEEnum(typeAvertissementEEnum, TypeAvertissement.class, "TypeAvertissement");
		addEEnumLiteral(typeAvertissementEEnum, TypeAvertissement.BEEP);
		addEEnumLiteral(typeAvertissementEEnum, TypeAvertissement.IMAGE);
		addEEnumLiteral(typeAvertissementEEnum, TypeAvertissement.SON_MP3);

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * Constants for each class, each feature of each class and each enum of the package.
	 */
	public interface Literals {
		EClass PROJET_DE_SAISIE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie();
		EAttribute PROJET_DE_SAISIE__NOM = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Nom();
		EAttribute PROJET_DE_SAISIE__DATE_CREATION = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_DateCreation();
		EReference PROJET_DE_SAISIE__CREATEUR = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Createur();
		EReference PROJET_DE_SAISIE__SECTION_AUTORISATIONS = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_SectionAutorisations();
		EReference PROJET_DE_SAISIE__PARAMETRAGE_FENETRE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_ParametrageFenetre();
		EReference PROJET_DE_SAISIE__PARAMETRAGE_CLAVIER = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_ParametrageClavier();
		EReference PROJET_DE_SAISIE__PLATEFORME = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Plateforme();
		EReference PROJET_DE_SAISIE__CHEMINEMENT_CALCULES = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_CheminementCalcules();
		EReference PROJET_DE_SAISIE__VARIABLES = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Variables();
		EReference PROJET_DE_SAISIE__DISPOSITIFS = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Dispositifs();
		EReference PROJET_DE_SAISIE__CODES_ETATS = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_CodesEtats();
		EAttribute PROJET_DE_SAISIE__TYPE_SAISIE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_TypeSaisie();
		EAttribute PROJET_DE_SAISIE__COMMENTAIRE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Commentaire();
		EAttribute PROJET_DE_SAISIE__ETAT = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Etat();
		EReference PROJET_DE_SAISIE__SECTION_CHEMINEMENTS = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_SectionCheminements();
		EReference PROJET_DE_SAISIE__METADONNEES_ASAISIR = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_MetadonneesASaisir();
		EReference PROJET_DE_SAISIE__EXPERIMENTATEURS = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Experimentateurs();
		EReference PROJET_DE_SAISIE__VARIABLES_CONNECTEES = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_VariablesConnectees();
		EReference PROJET_DE_SAISIE__AVERTISSEMENT_DIRECTION = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_AvertissementDirection();
		EReference PROJET_DE_SAISIE__AVERTISSEMENT_TEST = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_AvertissementTest();
		EReference PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTHENTIFIE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_DroitUtilisateurAuthentifie();
		EReference PROJET_DE_SAISIE__DROIT_UTILISATEUR_AUTRE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_DroitUtilisateurAutre();
		EReference PROJET_DE_SAISIE__MATERIEL = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Materiel();
		EAttribute PROJET_DE_SAISIE__GRAPH_INVISIBLE = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_GraphInvisible();
		EEnum NATURE_METADONNEE = ProjetDeSaisiePackage.eINSTANCE.getNatureMetadonnee();
		EClass PARAMETRAGE = ProjetDeSaisiePackage.eINSTANCE.getParametrage();
		EClass METADONNEE_ASAISIR = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir();
		EAttribute METADONNEE_ASAISIR__PREFIX = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Prefix();
		EAttribute METADONNEE_ASAISIR__CATEGORIES = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Categories();
		EAttribute METADONNEE_ASAISIR__MOTSCLES = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Motscles();
		EAttribute METADONNEE_ASAISIR__TYPE_UNITE_PARCOURS = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_TypeUniteParcours();
		EAttribute METADONNEE_ASAISIR__NATURE = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Nature();
		EAttribute METADONNEE_ASAISIR__COMMENTAIRE = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Commentaire();
		EAttribute METADONNEE_ASAISIR__ACTIVE = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_Active();
		EReference METADONNEE_ASAISIR__OBJET_METIER = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_ObjetMetier();
		EAttribute METADONNEE_ASAISIR__AVANT_SAISIE = ProjetDeSaisiePackage.eINSTANCE.getMetadonneeASaisir_AvantSaisie();
		EClass AVERTISSEMENT = ProjetDeSaisiePackage.eINSTANCE.getAvertissement();
		EAttribute AVERTISSEMENT__TYPE_AVERTISSEMENT = ProjetDeSaisiePackage.eINSTANCE.getAvertissement_TypeAvertissement();
		EAttribute AVERTISSEMENT__FICHIER_MP3 = ProjetDeSaisiePackage.eINSTANCE.getAvertissement_FichierMp3();
		EClass METADONNEE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee();
		EAttribute METADONNEE__NOM = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Nom();
		EAttribute METADONNEE__CATEGORIE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Categorie();
		EAttribute METADONNEE__MOTSCLES = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Motscles();
		EAttribute METADONNEE__NATURE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Nature();
		EReference METADONNEE__OBJET_METIER = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_ObjetMetier();
		EReference METADONNEE__MESURE_VARIABLE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_MesureVariable();
		EAttribute METADONNEE__COMMENTAIRE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Commentaire();
		EAttribute METADONNEE__DATE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Date();
		EAttribute METADONNEE__DONNEE = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Donnee();
		EReference METADONNEE__SESSION = ProjetDeSaisiePackage.eINSTANCE.getMetadonnee_Session();
		EEnum TYPE_DE_SAISIE = ProjetDeSaisiePackage.eINSTANCE.getTypeDeSaisie();
		EEnum PROJET_DE_SAISIE_ETAT = ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisieEtat();
		EEnum TYPE_AVERTISSEMENT = ProjetDeSaisiePackage.eINSTANCE.getTypeAvertissement();
	}

} //ProjetDeSaisiePackage
