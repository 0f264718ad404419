package fr.lanvatia.adonis.modeleMetier.protocole;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.trace.TracePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class ProtocolePackage extends EPackageImpl
{
	public static final ProtocolePackage eINSTANCE = init();
	public static final String eNAME = "protocole";
	public static final String eNS_URI = "http:///adonis/modeleMetier/protocole.ecore";
	public static final String eNS_PREFIX = "adonis.modeleMetier.protocole";

	public static final int PROTOCOLE = 0;

	/**
	 * The feature id for the '<em><b>Dispositif</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__DISPOSITIF = 0;

	/**
	 * The feature id for the '<em><b>Facteurs</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__FACTEURS = 1;

	/**
	 * The feature id for the '<em><b>Pieces Jointes</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__PIECES_JOINTES = 2;

	/**
	 * The feature id for the '<em><b>Createur</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__CREATEUR = 3;

	/**
	 * The feature id for the '<em><b>Traitements</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__TRAITEMENTS = 4;

	/**
	 * The feature id for the '<em><b>Structure Initiale</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__STRUCTURE_INITIALE = 5;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__NOM = 6;

	/**
	 * The feature id for the '<em><b>Date Creation</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__DATE_CREATION = 7;

	/**
	 * The feature id for the '<em><b>Objectifs</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__OBJECTIFS = 8;

	/**
	 * The feature id for the '<em><b>Commentaire</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__COMMENTAIRE = 9;

	/**
	 * The feature id for the '<em><b>Nb Repetitions Traitement</b></em>' attribute.
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__NB_REPETITIONS_TRAITEMENT = 10;

	/**
	 * The feature id for the '<em><b>Algorithme Tirage</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE__ALGORITHME_TIRAGE = 11;

	/**
	 * The number of structural features of the '<em>Protocole</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '<em>Facteur</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFacteur()
	 * @generated
	 */
	public static final int FACTEUR = 3;

	/**
	 * The meta object id for the '<em>Modalite</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModalite()
	 * @generated
	 */
	public static final int MODALITE = 2;

	/**
	 * The meta object id for the '<em>Traitement</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTraitement()
	 * @generated
	 */
	public static final int TRAITEMENT = 1;

	/**
	 * The feature id for the '<em><b>Combinaisons</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int TRAITEMENT__COMBINAISONS = 0;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int TRAITEMENT__NOM = 1;

	/**
	 * The feature id for the '<em><b>Nom Court</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int TRAITEMENT__NOM_COURT = 2;

	/**
	 * The feature id for the '<em><b>Nb Repetitions</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int TRAITEMENT__NB_REPETITIONS = 3;

	/**
	 * The number of structural features of the '<em>Traitement</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int TRAITEMENT_FEATURE_COUNT = 4;

	/**
	 * The feature id for the '<em><b>Valeur</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MODALITE__VALEUR = 0;

	/**
	 * The feature id for the '<em><b>Identifiant</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MODALITE__IDENTIFIANT = 1;

	/**
	 * The feature id for the '<em><b>Nom Court</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MODALITE__NOM_COURT = 2;

	/**
	 * The number of structural features of the '<em>Modalite</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int MODALITE_FEATURE_COUNT = 3;

	/**
	 * The feature id for the '<em><b>Modalites</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int FACTEUR__MODALITES = 0;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int FACTEUR__NOM = 1;

	/**
	 * The number of structural features of the '<em>Facteur</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int FACTEUR_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '<em>Algorithme</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAlgorithme()
	 * @generated
	 */
	public static final int ALGORITHME = 4;

	/**
	 * The feature id for the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ALGORITHME__NOM = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ALGORITHME__DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Spatialisable</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ALGORITHME__SPATIALISABLE = 2;

	/**
	 * The number of structural features of the '<em>Algorithme</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	public static final int ALGORITHME_FEATURE_COUNT = 3;


	/**
	 * The meta object for the '<em>Protocole</em>' class.
	 * @see #getProtocole()
	 * @generated
	 */
	private EClass protocoleEClass = null;

	/**
	 * The meta object for the '<em>Facteur</em>' class.
	 * @see #getFacteur()
	 * @generated
	 */
	private EClass facteurEClass = null;

	/**
	 * The meta object for the '<em>Algorithme</em>' class.
	 * @see #getAlgorithme()
	 * @generated
	 */
	private EClass algorithmeEClass = null;

	/**
	 * The meta object for the '<em>Modalite</em>' class.
	 * @see #getModalite()
	 * @generated
	 */
	private EClass modaliteEClass = null;

	/**
	 * The meta object for the '<em>Traitement</em>' class.
	 * @see #getTraitement()
	 * @generated
	 */
	private EClass traitementEClass = null;

	private ProtocolePackage()
	{
		super(eNS_URI, ProtocoleFactory.eINSTANCE);
	}

private static boolean isInited = false;

public static ProtocolePackage init()
{
	if (isInited) return (ProtocolePackage)EPackage.Registry.INSTANCE.getEPackage(ProtocolePackage.eNS_URI);

	ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ProtocolePackage());

	isInited = true;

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
	VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
	TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

	// Create package meta-data objects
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
	theTracePackage.createPackageContents();

	// Initialize created meta-data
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
	theTracePackage.initializePackageContents();

	// Mark meta-data to indicate it can't be changed
	theProtocolePackage.freeze();

  
	// Update the registry and return the package
	EPackage.Registry.INSTANCE.put(ProtocolePackage.eNS_URI, theProtocolePackage);
	return theProtocolePackage;
}

private boolean isCreated = false;

public void createPackageContents()
{
	if (isCreated) return;
	isCreated = true;

	// Create classes and their features
	protocoleEClass = createEClass(PROTOCOLE);
	createEReference(protocoleEClass, PROTOCOLE__DISPOSITIF);
	createEReference(protocoleEClass, PROTOCOLE__FACTEURS);
	createEReference(protocoleEClass, PROTOCOLE__PIECES_JOINTES);
	createEReference(protocoleEClass, PROTOCOLE__CREATEUR);
	createEReference(protocoleEClass, PROTOCOLE__TRAITEMENTS);
	createEReference(protocoleEClass, PROTOCOLE__STRUCTURE_INITIALE);
	createEAttribute(protocoleEClass, PROTOCOLE__NOM);
	createEAttribute(protocoleEClass, PROTOCOLE__DATE_CREATION);
	createEAttribute(protocoleEClass, PROTOCOLE__OBJECTIFS);
	createEAttribute(protocoleEClass, PROTOCOLE__COMMENTAIRE);
	createEAttribute(protocoleEClass, PROTOCOLE__NB_REPETITIONS_TRAITEMENT);
	createEAttribute(protocoleEClass, PROTOCOLE__ALGORITHME_TIRAGE);

	traitementEClass = createEClass(TRAITEMENT);
	createEReference(traitementEClass, TRAITEMENT__COMBINAISONS);
	createEAttribute(traitementEClass, TRAITEMENT__NOM);
	createEAttribute(traitementEClass, TRAITEMENT__NOM_COURT);
	createEAttribute(traitementEClass, TRAITEMENT__NB_REPETITIONS);

	modaliteEClass = createEClass(MODALITE);
	createEAttribute(modaliteEClass, MODALITE__VALEUR);
	createEAttribute(modaliteEClass, MODALITE__IDENTIFIANT);
	createEAttribute(modaliteEClass, MODALITE__NOM_COURT);

	facteurEClass = createEClass(FACTEUR);
	createEReference(facteurEClass, FACTEUR__MODALITES);
	createEAttribute(facteurEClass, FACTEUR__NOM);

	algorithmeEClass = createEClass(ALGORITHME);
	createEAttribute(algorithmeEClass, ALGORITHME__NOM);
	createEAttribute(algorithmeEClass, ALGORITHME__DESCRIPTION);
	createEAttribute(algorithmeEClass, ALGORITHME__SPATIALISABLE);
}

private boolean isInitialized = false;

public void initializePackageContents()
{
	if (isInitialized) return;
	isInitialized = true;

	// Initialize package
	setName(eNAME);
	setNsPrefix(eNS_PREFIX);
	setNsURI(eNS_URI);

	// Obtain other dependent packages
	PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore");
	ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
	UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");

	// Initialize classes and features; add operations and parameters
	initEClass(protocoleEClass, Protocole.class, "Protocole", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEReference(getProtocole_Dispositif(), thePlateformePackage.getDispositif(), thePlateformePackage.getDispositif_Protocoles(), "dispositif", null, 0, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEReference(getProtocole_Facteurs(), this.getFacteur(), null, "facteurs", null, 0, -1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEReference(getProtocole_PiecesJointes(), theConceptsDeBasePackage.getPiecesJointes(), null, "piecesJointes", null, 0, -1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEReference(getProtocole_Createur(), theUtilisateurPackage.getUtilisateur(), null, "createur", null, 1, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEReference(getProtocole_Traitements(), this.getTraitement(), null, "traitements", null, 0, -1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEReference(getProtocole_StructureInitiale(), thePlateformePackage.getBloc(), null, "structureInitiale", null, 0, -1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_Objectifs(), ecorePackage.getEString(), "objectifs", null, 0, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_NbRepetitionsTraitement(), ecorePackage.getEInt(), "nbRepetitionsTraitement", null, 1, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getProtocole_AlgorithmeTirage(), ecorePackage.getEString(), "algorithmeTirage", null, 1, 1, Protocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

	initEClass(traitementEClass, Traitement.class, "Traitement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEReference(getTraitement_Combinaisons(), this.getModalite(), null, "combinaisons", null, 1, 3, Traitement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getTraitement_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Traitement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getTraitement_NomCourt(), ecorePackage.getEString(), "nomCourt", null, 0, 1, Traitement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getTraitement_NbRepetitions(), ecorePackage.getEInt(), "nbRepetitions", null, 1, 1, Traitement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

	initEClass(modaliteEClass, Modalite.class, "Modalite", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getModalite_Valeur(), ecorePackage.getEString(), "valeur", null, 1, 1, Modalite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getModalite_Identifiant(), ecorePackage.getEString(), "identifiant", null, 0, 1, Modalite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getModalite_NomCourt(), ecorePackage.getEString(), "nomCourt", null, 0, 1, Modalite.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

	initEClass(facteurEClass, Facteur.class, "Facteur", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEReference(getFacteur_Modalites(), this.getModalite(), null, "modalites", null, 0, -1, Facteur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getFacteur_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Facteur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

	initEClass(algorithmeEClass, Algorithme.class, "Algorithme", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	initEAttribute(getAlgorithme_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Algorithme.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getAlgorithme_Description(), ecorePackage.getEString(), "description", null, 1, 1, Algorithme.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
	initEAttribute(getAlgorithme_Spatialisable(), ecorePackage.getEBoolean(), "spatialisable", "true", 1, 1, Algorithme.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

	EOperation op = addEOperation(algorithmeEClass, ecorePackage.getEBoolean(), "estCoherent", 1, 1, !IS_UNIQUE, !IS_ORDERED);
	addEParameter(op, this.getProtocole(), "protocole", 1, 1, !IS_UNIQUE, !IS_ORDERED);

	op = addEOperation(algorithmeEClass, thePlateformePackage.getBloc(), "tirageAleatoire", 0, -1, !IS_UNIQUE, !IS_ORDERED);
	addEParameter(op, this.getProtocole(), "protocole", 1, 1, !IS_UNIQUE, !IS_ORDERED);
	addEParameter(op, ecorePackage.getEBoolean(), "surfacique", 1, 1, !IS_UNIQUE, !IS_ORDERED);
	addEParameter(op, thePlateformePackage.getTypeSpatialisation(), "spatialisation", 1, 1, !IS_UNIQUE, !IS_ORDERED);

	// Create resource
	createResource(eNS_URI);
}

/**
 * Returns the meta object for class '<em>Protocole</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public EClass getProtocole()
{
	return protocoleEClass;
}

/**
 * Returns the meta object for the reference '<em>Dispositif</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the reference '<em>Dispositif</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_Dispositif()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(0);
}

/**
 * Returns the meta object for the attribute '<em>Nom</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_Nom()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(6);
}

/**
 * Returns the meta object for the attribute '<em>Date Creation</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Date Creation</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_DateCreation()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(7);
}

/**
 * Returns the meta object for the attribute '<em>Objectifs</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Objectifs</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_Objectifs()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(8);
}

/**
 * Returns the meta object for the containment reference list '<em>Facteurs</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the containment reference list '<em>Facteurs</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_Facteurs()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(1);
}

/**
 * Returns the meta object for the attribute '<em>Commentaire</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Commentaire</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_Commentaire()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(9);
}

/**
 * Returns the meta object for the containment reference list '<em>Pieces Jointes</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the containment reference list '<em>Pieces Jointes</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_PiecesJointes()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(2);
}

/**
 * Returns the meta object for the reference '<em>Createur</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the reference '<em>Createur</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_Createur()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(3);
}

/**
 * Returns the meta object for the containment reference list '<em>Traitements</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the containment reference list '<em>Traitements</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_Traitements()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(4);
}

/**
 * Returns the meta object for the attribute '<em>Nb Repetitions Traitement</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nb Repetitions Traitement</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_NbRepetitionsTraitement()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(10);
}

/**
 * Returns the meta object for the containment reference list '<em>Structure Initiale</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the containment reference list '<em>Structure Initiale</em>'.
 * @see #getProtocole()
 * @generated
 */
public EReference getProtocole_StructureInitiale()
{
	return (EReference)protocoleEClass.getEStructuralFeatures().get(5);
}

/**
 * Returns the meta object for the attribute '<em>Algorithme Tirage</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Algorithme Tirage</em>'.
 * @see #getProtocole()
 * @generated
 */
public EAttribute getProtocole_AlgorithmeTirage()
{
	return (EAttribute)protocoleEClass.getEStructuralFeatures().get(11);
}

/**
 * Returns the meta object for class '<em>Traitement</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for class '<em>Traitement</em>'.
 * @generated
 */
public EClass getTraitement()
{
	return traitementEClass;
}

/**
 * Returns the meta object for the reference list '<em>Combinaisons</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the reference list '<em>Combinaisons</em>'.
 * @see #getTraitement()
 * @generated
 */
public EReference getTraitement_Combinaisons()
{
	return (EReference)traitementEClass.getEStructuralFeatures().get(0);
}

/**
 * Returns the meta object for the attribute '<em>Nom</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom</em>'.
 * @see #getTraitement()
 * @generated
 */
public EAttribute getTraitement_Nom()
{
	return (EAttribute)traitementEClass.getEStructuralFeatures().get(1);
}

/**
 * Returns the meta object for the attribute '<em>Nom Court</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom Court</em>'.
 * @see #getTraitement()
 * @generated
 */
public EAttribute getTraitement_NomCourt()
{
	return (EAttribute)traitementEClass.getEStructuralFeatures().get(2);
}

/**
 * Returns the meta object for the attribute '<em>Nb Repetitions</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nb Repetitions</em>'.
 * @see #getTraitement()
 * @generated
 */
public EAttribute getTraitement_NbRepetitions()
{
	return (EAttribute)traitementEClass.getEStructuralFeatures().get(3);
}

/**
 * Returns the meta object for class '<em>Modalite</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for class '<em>Modalite</em>'.
 * @generated
 */
public EClass getModalite()
{
	return modaliteEClass;
}

/**
 * Returns the meta object for the attribute '<em>Valeur</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Valeur</em>'.
 * @see #getModalite()
 * @generated
 */
public EAttribute getModalite_Valeur()
{
	return (EAttribute)modaliteEClass.getEStructuralFeatures().get(0);
}

/**
 * Returns the meta object for the attribute '<em>Identifiant</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Identifiant</em>'.
 * @see #getModalite()
 * @generated
 */
public EAttribute getModalite_Identifiant()
{
	return (EAttribute)modaliteEClass.getEStructuralFeatures().get(1);
}

/**
 * Returns the meta object for the attribute '<em>Nom Court</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom Court</em>'.
 * @see #getModalite()
 * @generated
 */
public EAttribute getModalite_NomCourt()
{
	return (EAttribute)modaliteEClass.getEStructuralFeatures().get(2);
}

/**
 * Returns the meta object for class '<em>Facteur</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for class '<em>Facteur</em>'.
 * @generated
 */
public EClass getFacteur()
{
	return facteurEClass;
}

/**
 * Returns the meta object for the containment reference list '<em>Modalites</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the containment reference list '<em>Modalites</em>'.
 * @see #getFacteur()
 * @generated
 */
public EReference getFacteur_Modalites()
{
	return (EReference)facteurEClass.getEStructuralFeatures().get(0);
}

/**
 * Returns the meta object for the attribute '<em>Nom</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom</em>'.
 * @see #getFacteur()
 * @generated
 */
public EAttribute getFacteur_Nom()
{
	return (EAttribute)facteurEClass.getEStructuralFeatures().get(1);
}

/**
 * Returns the meta object for class '<em>Algorithme</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for class '<em>Algorithme</em>'.
 * @generated
 */
public EClass getAlgorithme()
{
	return algorithmeEClass;
}

/**
 * Returns the meta object for the attribute '<em>Nom</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Nom</em>'.
 * @see #getAlgorithme()
 * @generated
 */
public EAttribute getAlgorithme_Nom()
{
	return (EAttribute)algorithmeEClass.getEStructuralFeatures().get(0);
}

/**
 * Returns the meta object for the attribute '<em>Description</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Description</em>'.
 * @see #getAlgorithme()
 * @generated
 */
public EAttribute getAlgorithme_Description()
{
	return (EAttribute)algorithmeEClass.getEStructuralFeatures().get(1);
}

/**
 * Returns the meta object for the attribute '<em>Spatialisable</em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the meta object for the attribute '<em>Spatialisable</em>'.
 * @see #getAlgorithme()
 * @generated
 */
public EAttribute getAlgorithme_Spatialisable()
{
	return (EAttribute)algorithmeEClass.getEStructuralFeatures().get(2);
}

/**
 * Returns the factory that creates the instances of the model.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @return the factory that creates the instances of the model.
 * @generated
 */
public ProtocoleFactory getProtocoleFactory()
{
	return (ProtocoleFactory)getEFactoryInstance();
}

/**
 * Defines literals for the meta objects that represent
 * <ul>
 *   <li>each class,</li>
 *   <li>and each feature of each class</li>
 * </ul>
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public interface Literals
{
	/**
	 * The meta object literal for the '<em>Protocole</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ProtocolePackage#getProtocole()
	 * @generated
	 */
	public static final EClass PROTOCOLE = eINSTANCE.getProtocole();

	/**
	 * The meta object literal for the '<em><b>Dispositif</b></em>' reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__DISPOSITIF = eINSTANCE.getProtocole_Dispositif();

	/**
	 * The meta object literal for the '<em><b>Nom</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__NOM = eINSTANCE.getProtocole_Nom();

	/**
	 * The meta object literal for the '<em><b>Date Creation</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__DATE_CREATION = eINSTANCE.getProtocole_DateCreation();

	/**
	 * The meta object literal for the '<em><b>Objectifs</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__OBJECTIFS = eINSTANCE.getProtocole_Objectifs();

	/**
	 * The meta object literal for the '<em><b>Facteurs</b></em>' containment reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__FACTEURS = eINSTANCE.getProtocole_Facteurs();

	/**
	 * The meta object literal for the '<em><b>Commentaire</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__COMMENTAIRE = eINSTANCE.getProtocole_Commentaire();

	/**
	 * The meta object literal for the '<em><b>Pieces Jointes</b></em>' containment reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__PIECES_JOINTES = eINSTANCE.getProtocole_PiecesJointes();

	/**
	 * The meta object literal for the '<em><b>Createur</b></em>' reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__CREATEUR = eINSTANCE.getProtocole_Createur();

	/**
	 * The meta object literal for the '<em><b>Traitements</b></em>' containment reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__TRAITEMENTS = eINSTANCE.getProtocole_Traitements();

	/**
	 * The meta object literal for the '<em><b>Nb Repetitions Traitement</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__NB_REPETITIONS_TRAITEMENT = eINSTANCE.getProtocole_NbRepetitionsTraitement();

	/**
	 * The meta object literal for the '<em><b>Structure Initiale</b></em>' containment reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference PROTOCOLE__STRUCTURE_INITIALE = eINSTANCE.getProtocole_StructureInitiale();

	/**
	 * The meta object literal for the '<em><b>Algorithme Tirage</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute PROTOCOLE__ALGORITHME_TIRAGE = eINSTANCE.getProtocole_AlgorithmeTirage();

	/**
	 * The meta object literal for the '<em>Traitement</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ProtocolePackage#getTraitement()
	 * @generated
	 */
	public static final EClass TRAITEMENT = eINSTANCE.getTraitement();

	/**
	 * The meta object literal for the '<em><b>Combinaisons</b></em>' reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference TRAITEMENT__COMBINAISONS = eINSTANCE.getTraitement_Combinaisons();

	/**
	 * The meta object literal for the '<em><b>Nom</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute TRAITEMENT__NOM = eINSTANCE.getTraitement_Nom();

	/**
	 * The meta object literal for the '<em><b>Nom Court</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute TRAITEMENT__NOM_COURT = eINSTANCE.getTraitement_NomCourt();

	/**
	 * The meta object literal for the '<em><b>Nb Repetitions</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute TRAITEMENT__NB_REPETITIONS = eINSTANCE.getTraitement_NbRepetitions();

	/**
	 * The meta object literal for the '<em>Modalite</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ProtocolePackage#getModalite()
	 * @generated
	 */
	public static final EClass MODALITE = eINSTANCE.getModalite();

	/**
	 * The meta object literal for the '<em><b>Valeur</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute MODALITE__VALEUR = eINSTANCE.getModalite_Valeur();

	/**
	 * The meta object literal for the '<em><b>Identifiant</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute MODALITE__IDENTIFIANT = eINSTANCE.getModalite_Identifiant();

	/**
	 * The meta object literal for the '<em><b>Nom Court</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute MODALITE__NOM_COURT = eINSTANCE.getModalite_NomCourt();

	/**
	 * The meta object literal for the '<em>Facteur</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ProtocolePackage#getFacteur()
	 * @generated
	 */
	public static final EClass FACTEUR = eINSTANCE.getFacteur();

	/**
	 * The meta object literal for the '<em><b>Modalites</b></em>' containment reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EReference FACTEUR__MODALITES = eINSTANCE.getFacteur_Modalites();

	/**
	 * The meta object literal for the '<em><b>Nom</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute FACTEUR__NOM = eINSTANCE.getFacteur_Nom();

	/**
	 * The meta object literal for the '<em>Algorithme</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see ProtocolePackage#getAlgorithme()
	 * @generated
	 */
	public static final EClass ALGORITHME = eINSTANCE.getAlgorithme();

	/**
	 * The meta object literal for the '<em><b>Nom</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute ALGORITHME__NOM = eINSTANCE.getAlgorithme_Nom();

	/**
	 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute ALGORITHME__DESCRIPTION = eINSTANCE.getAlgorithme_Description();

	/**
	 * The meta object literal for the '<em><b>Spatialisable</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final EAttribute ALGORITHME__SPATIALISABLE = eINSTANCE.getAlgorithme_Spatialisable();

}

}
