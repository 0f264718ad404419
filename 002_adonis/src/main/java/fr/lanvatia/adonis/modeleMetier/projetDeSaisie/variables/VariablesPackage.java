/*
 * Builds, with EMF's Ecore API, the metamodel for variables, their validation tests, rating
 * scales, value lists and measuring equipment with drivers, and hands it out as a single
 * registered package object. Integer constants fix an ID for every classifier and for every
 * structural feature, counting inherited features first. createPackageContents makes the empty
 * classes, features and enums under those IDs. initializePackageContents then names and types
 * them, adds supertypes, bounds and opposite references, some of which point into sibling
 * packages. init runs the create phase for this package and thirteen others before any initialize
 * phase, then freezes this package and registers it under eNS_URI; the getters and the nested
 * Literals constants read the built objects back by list position.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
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
 * Inherits from EPackageImpl the createEClass, createEAttribute, createEReference, initEClass,
 * initEReference, initEAttribute and initEEnum helpers that do all the building here. The
 * constructor is private, so an instance can only come from init, which either reuses the registry
 * entry or makes one.
 */
public class VariablesPackage extends EPackageImpl
{

	public static final String eNAME = "variables";

	/**
	 * Key under which init looks the package up in EPackage.Registry.INSTANCE and under which it
	 * stores the finished package. initializePackageContents also copies it onto the package,
	 * together with eNAME and eNS_PREFIX.
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/projetDeSaisie/variables.ecore";

	public static final String eNS_PREFIX = "adonis.modeleMetier.projetDeSaisie.variables";

	/**
	 * Runs init when the class is first initialized, so the first use of any non-constant member
	 * builds this package and its thirteen siblings. The int constants below are compile-time
	 * constants, which Java inlines at the use site, so reading them alone does not trigger that
	 * build.
	 */
	public static final VariablesPackage eINSTANCE = init();

	/**
	 * Classifier IDs follow the order of the create calls in createPackageContents, not the order
	 * of these declarations: classes take 0 to 14 and enums take 15 to 22. For example,
	 * TEST_SUR_INTERVALLES is declared after TEST_ECHOUE but gets 9, because three other classes
	 * are created between them.
	 */
	public static final int ECHELLE_NOTATION = 0;

	
/**
 * EchelleNotation has no supertype, so its feature IDs start at 0 and equal the positions in its
 * own feature list. The notations reference is created before the four attributes, which is why it
 * holds 0 and nom holds 1.
 */
public static final int ECHELLE_NOTATION__NOTATIONS = 0;


public static final int ECHELLE_NOTATION__NOM = 1;


public static final int ECHELLE_NOTATION__VALEUR_MIN = 2;


public static final int ECHELLE_NOTATION__VALEUR_MAX = 3;


public static final int ECHELLE_NOTATION__EXCLUSIF = 4;


/**
 * Equals the number of features created for EchelleNotation (one reference plus four attributes).
 * Per-class counts like this one are the offsets from which any subclass numbers its own features.
 */
public static final int ECHELLE_NOTATION_FEATURE_COUNT = 5;


	public static final int NOTATION = 1;

	
/**
 * Notation features keep creation order: texte 0, image 1, valeur 2. getNotation_Texte,
 * getNotation_Image and getNotation_Valeur use the same positions.
 */
public static final int NOTATION__TEXTE = 0;


public static final int NOTATION__IMAGE = 1;


public static final int NOTATION__VALEUR = 2;


public static final int NOTATION_FEATURE_COUNT = 3;


	/**
	 * Test is marked abstract in initializePackageContents and is the supertype of four test
	 * classes. Its four features take IDs 0 to 3, and TEST_FEATURE_COUNT (4) is where every
	 * subclass starts numbering its own features.
	 */
	public static final int TEST = 2;

	
public static final int TEST__VARIABLE = 0;


public static final int TEST__TYPE = 1;


public static final int TEST__NOM = 2;


public static final int TEST__ACTIVE = 3;


public static final int TEST_FEATURE_COUNT = 4;


	public static final int TEST_COMBINAISON_ENTRE_VARIABLES = 3;

	
/**
 * A subclass reuses the IDs of the features it inherits, so a switch on feature ID handles
 * variable, type, nom and active the same way on Test and on every subclass.
 */
public static final int TEST_COMBINAISON_ENTRE_VARIABLES__VARIABLE = TEST__VARIABLE;


public static final int TEST_COMBINAISON_ENTRE_VARIABLES__TYPE = TEST__TYPE;


public static final int TEST_COMBINAISON_ENTRE_VARIABLES__NOM = TEST__NOM;


public static final int TEST_COMBINAISON_ENTRE_VARIABLES__ACTIVE = TEST__ACTIVE;


/**
 * 4 + 0 = 4, since the first four IDs belong to the inherited Test features. The list index used
 * by getTestCombinaisonEntreVariables_Operande1 is still 0, because a class's own feature list
 * holds only the features created on that class.
 */
public static final int TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE1 = TEST_FEATURE_COUNT + 0;


public static final int TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE2 = TEST_FEATURE_COUNT + 1;


public static final int TEST_COMBINAISON_ENTRE_VARIABLES__LIMITE = TEST_FEATURE_COUNT + 2;


/**
 * 4 + 3 = 7. This is the only attribute of the class; it is typed by the OperateurDeTest enum and
 * created after the three references.
 */
public static final int TEST_COMBINAISON_ENTRE_VARIABLES__OPERATEUR = TEST_FEATURE_COUNT + 3;


/**
 * 4 + 4 = 8: the four inherited Test features plus operande1, operande2, limite and operateur.
 */
public static final int TEST_COMBINAISON_ENTRE_VARIABLES_FEATURE_COUNT = TEST_FEATURE_COUNT + 4;


	public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES = 4;

	
public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE = TEST__VARIABLE;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__TYPE = TEST__TYPE;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__NOM = TEST__NOM;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__ACTIVE = TEST__ACTIVE;


/**
 * The five references and the condition attribute are numbered from 4 in creation order:
 * variableDeComparaison 4, variableAAffecter 5, valeurAComparer 6, valeurAAffecter 7,
 * variableAComparer 8, condition 9.
 */
public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_DE_COMPARAISON = TEST_FEATURE_COUNT + 0;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_AAFFECTER = TEST_FEATURE_COUNT + 1;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_ACOMPARER = TEST_FEATURE_COUNT + 2;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_AAFFECTER = TEST_FEATURE_COUNT + 3;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_ACOMPARER = TEST_FEATURE_COUNT + 4;


public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES__CONDITION = TEST_FEATURE_COUNT + 5;


/**
 * 4 + 6 = 10 features in all, of which only the last six are held in this class's own feature
 * list.
 */
public static final int TEST_CONDITIONNEL_ENTRE_VARIABLES_FEATURE_COUNT = TEST_FEATURE_COUNT + 6;


	/**
	 * TestEchoue gets no supertype in initializePackageContents, so despite its name its feature
	 * IDs start at 0 and are not offset by TEST_FEATURE_COUNT.
	 */
	public static final int TEST_ECHOUE = 5;

	
public static final int TEST_ECHOUE__MESURE_VARIABLE = 0;


public static final int TEST_ECHOUE__TEST = 1;


/**
 * Two references only: mesureVariable at 0 and test at 1, both non-containment.
 */
public static final int TEST_ECHOUE_FEATURE_COUNT = 2;


	/**
	 * ID 9 comes from creation order: materiel (6), driver (7) and variableSemiAuto (8) are
	 * created before this class even though their constants are declared further down.
	 */
	public static final int TEST_SUR_INTERVALLES = 9;

	
public static final int TEST_SUR_INTERVALLES__VARIABLE = TEST__VARIABLE;


public static final int TEST_SUR_INTERVALLES__TYPE = TEST__TYPE;


public static final int TEST_SUR_INTERVALLES__NOM = TEST__NOM;


public static final int TEST_SUR_INTERVALLES__ACTIVE = TEST__ACTIVE;


/**
 * The two interval limits take 4 and 5 after the inherited Test features, giving a count of 6;
 * both are contained MinMax objects.
 */
public static final int TEST_SUR_INTERVALLES__LIMITE_OPTIONNEL = TEST_FEATURE_COUNT + 0;


public static final int TEST_SUR_INTERVALLES__LIMITE_OBLIGATOIRE = TEST_FEATURE_COUNT + 1;


public static final int TEST_SUR_INTERVALLES_FEATURE_COUNT = TEST_FEATURE_COUNT + 2;


	/**
	 * ID 10. Like the other Test subclasses, it inherits IDs 0 to 3 and adds its own features from
	 * 4.
	 */
	public static final int TESTS_DE_COMPARAISON = 10;

	
public static final int TESTS_DE_COMPARAISON__VARIABLE = TEST__VARIABLE;


public static final int TESTS_DE_COMPARAISON__TYPE = TEST__TYPE;


public static final int TESTS_DE_COMPARAISON__NOM = TEST__NOM;


public static final int TESTS_DE_COMPARAISON__ACTIVE = TEST__ACTIVE;


/**
 * variableDeComparaison is 4 + 0 = 4 and ecart is 4 + 1 = 5; in getTestsDeComparaison_* they are
 * list positions 0 and 1.
 */
public static final int TESTS_DE_COMPARAISON__VARIABLE_DE_COMPARAISON = TEST_FEATURE_COUNT + 0;


public static final int TESTS_DE_COMPARAISON__ECART = TEST_FEATURE_COUNT + 1;


public static final int TESTS_DE_COMPARAISON_FEATURE_COUNT = TEST_FEATURE_COUNT + 2;


	/**
	 * Variable is created last of the classes, so it takes 14 even though its constant is declared
	 * before VARIABLE_GENERATRICE (11). It has no supertype, so its nine references take IDs 0 to
	 * 8 and its seventeen attributes take 9 to 25, because createPackageContents creates every
	 * reference before any attribute.
	 */
	public static final int VARIABLE = 14;

	
/**
 * The tests reference is created first, so it has ID 0 and list position 0 (see
 * getVariable_Tests).
 */
public static final int VARIABLE__TESTS = 0;


public static final int VARIABLE__SAISIE = 1;


public static final int VARIABLE__VARIABLE_GENERATRICE = 2;


public static final int VARIABLE__PROJET_DE_SAISIE = 3;


public static final int VARIABLE__ECHELLE = 4;


public static final int VARIABLE__UTILISATEUR = 5;


public static final int VARIABLE__VARIABLE_CONNECTEE = 6;


public static final int VARIABLE__MESURES_VARIABLES_PRECHARGEES = 7;


public static final int VARIABLE__LISTEVALEUR = 8;


/**
 * The first attribute comes after the nine references (0 to 8), hence 9; getVariable_Nom reads
 * position 9 for the same reason.
 */
public static final int VARIABLE__NOM = 9;


public static final int VARIABLE__NOM_COURT = 10;


public static final int VARIABLE__NB_REPETITION_SAISIES = 11;


public static final int VARIABLE__SAISIE_OBLIGATOIRE = 12;


public static final int VARIABLE__UNITE = 13;


public static final int VARIABLE__HORODATAGE = 14;


public static final int VARIABLE__PRECHARGEE = 15;


public static final int VARIABLE__UNITE_PARCOURS_TYPE = 16;


public static final int VARIABLE__DATE_CREATION = 17;


public static final int VARIABLE__DATE_DERNIERE_MODIFICATION = 18;


public static final int VARIABLE__MOTS_CLES = 19;


public static final int VARIABLE__COMMENTAIRE = 20;


public static final int VARIABLE__ORDRE = 21;


public static final int VARIABLE__ACTIVE = 22;


public static final int VARIABLE__FORMAT = 23;


public static final int VARIABLE__TYPE_VARIABLE = 24;


public static final int VARIABLE__VALEUR_DEFAUT = 25;


/**
 * 9 references plus 17 attributes = 26. This is the base for the extra features of
 * VariableGeneratrice and VariableSemiAuto.
 */
public static final int VARIABLE_FEATURE_COUNT = 26;


	/**
	 * ID 11. Because Variable is its supertype, its first 26 feature IDs repeat Variable's, which
	 * the aliases below spell out one by one.
	 */
	public static final int VARIABLE_GENERATRICE = 11;

	
/**
 * Inherited feature IDs alias Variable's constants, so code that switches on a Variable feature ID
 * also works for a VariableGeneratrice instance.
 */
public static final int VARIABLE_GENERATRICE__TESTS = VARIABLE__TESTS;


public static final int VARIABLE_GENERATRICE__SAISIE = VARIABLE__SAISIE;


public static final int VARIABLE_GENERATRICE__VARIABLE_GENERATRICE = VARIABLE__VARIABLE_GENERATRICE;


public static final int VARIABLE_GENERATRICE__PROJET_DE_SAISIE = VARIABLE__PROJET_DE_SAISIE;


public static final int VARIABLE_GENERATRICE__ECHELLE = VARIABLE__ECHELLE;


public static final int VARIABLE_GENERATRICE__UTILISATEUR = VARIABLE__UTILISATEUR;


public static final int VARIABLE_GENERATRICE__VARIABLE_CONNECTEE = VARIABLE__VARIABLE_CONNECTEE;


public static final int VARIABLE_GENERATRICE__MESURES_VARIABLES_PRECHARGEES = VARIABLE__MESURES_VARIABLES_PRECHARGEES;


public static final int VARIABLE_GENERATRICE__LISTEVALEUR = VARIABLE__LISTEVALEUR;


public static final int VARIABLE_GENERATRICE__NOM = VARIABLE__NOM;


public static final int VARIABLE_GENERATRICE__NOM_COURT = VARIABLE__NOM_COURT;


public static final int VARIABLE_GENERATRICE__NB_REPETITION_SAISIES = VARIABLE__NB_REPETITION_SAISIES;


public static final int VARIABLE_GENERATRICE__SAISIE_OBLIGATOIRE = VARIABLE__SAISIE_OBLIGATOIRE;


public static final int VARIABLE_GENERATRICE__UNITE = VARIABLE__UNITE;


public static final int VARIABLE_GENERATRICE__HORODATAGE = VARIABLE__HORODATAGE;


public static final int VARIABLE_GENERATRICE__PRECHARGEE = VARIABLE__PRECHARGEE;


public static final int VARIABLE_GENERATRICE__UNITE_PARCOURS_TYPE = VARIABLE__UNITE_PARCOURS_TYPE;


public static final int VARIABLE_GENERATRICE__DATE_CREATION = VARIABLE__DATE_CREATION;


public static final int VARIABLE_GENERATRICE__DATE_DERNIERE_MODIFICATION = VARIABLE__DATE_DERNIERE_MODIFICATION;


public static final int VARIABLE_GENERATRICE__MOTS_CLES = VARIABLE__MOTS_CLES;


public static final int VARIABLE_GENERATRICE__COMMENTAIRE = VARIABLE__COMMENTAIRE;


public static final int VARIABLE_GENERATRICE__ORDRE = VARIABLE__ORDRE;


public static final int VARIABLE_GENERATRICE__ACTIVE = VARIABLE__ACTIVE;


public static final int VARIABLE_GENERATRICE__FORMAT = VARIABLE__FORMAT;


public static final int VARIABLE_GENERATRICE__TYPE_VARIABLE = VARIABLE__TYPE_VARIABLE;


public static final int VARIABLE_GENERATRICE__VALEUR_DEFAUT = VARIABLE__VALEUR_DEFAUT;


/**
 * 26 + 0 = 26 for the first own feature. The matching getter reads list position 0, because the
 * local list does not hold the 26 inherited features.
 */
public static final int VARIABLE_GENERATRICE__VARIABLES_GENEREES = VARIABLE_FEATURE_COUNT + 0;


public static final int VARIABLE_GENERATRICE__PARCOURS = VARIABLE_FEATURE_COUNT + 1;


public static final int VARIABLE_GENERATRICE__NOM_GENERE = VARIABLE_FEATURE_COUNT + 2;


public static final int VARIABLE_GENERATRICE__EXTENSION = VARIABLE_FEATURE_COUNT + 3;


/**
 * 26 + 4 = 30, the last own feature; VARIABLE_GENERATRICE_FEATURE_COUNT is therefore 31.
 */
public static final int VARIABLE_GENERATRICE__DENOMBREMENT_PAR_INCREMENT = VARIABLE_FEATURE_COUNT + 4;


public static final int VARIABLE_GENERATRICE_FEATURE_COUNT = VARIABLE_FEATURE_COUNT + 5;


	/**
	 * ID 6. Materiel has no supertype: driver 0 and variables 1 are references created before the
	 * four string attributes 2 to 5.
	 */
	public static final int MATERIEL = 6;

	
public static final int MATERIEL__DRIVER = 0;


public static final int MATERIEL__VARIABLES = 1;


public static final int MATERIEL__NOM = 2;


public static final int MATERIEL__APPAREIL = 3;


public static final int MATERIEL__FABRIQUANT = 4;


public static final int MATERIEL__TYPE = 5;


public static final int MATERIEL_FEATURE_COUNT = 6;


	/**
	 * ID 7. Driver is the supertype of DriverCom, so its six attributes (0 to 5) are also
	 * DriverCom's first six feature IDs.
	 */
	public static final int DRIVER = 7;

	
public static final int DRIVER__TYPE = 0;


public static final int DRIVER__TIMEOUT = 1;


public static final int DRIVER__TAILLE_TRAME = 2;


public static final int DRIVER__DEBUT_TRAME = 3;


public static final int DRIVER__FIN_TRAME = 4;


public static final int DRIVER__SEPARATEUR_CSV = 5;


/**
 * Six attributes, from type to separateurCsv. DriverCom's own features are numbered from this
 * count.
 */
public static final int DRIVER_FEATURE_COUNT = 6;


	/**
	 * ID 8, a Variable subclass that adds a required materiel reference and integer debut and fin
	 * attributes.
	 */
	public static final int VARIABLE_SEMI_AUTO = 8;

	
public static final int VARIABLE_SEMI_AUTO__TESTS = VARIABLE__TESTS;


public static final int VARIABLE_SEMI_AUTO__SAISIE = VARIABLE__SAISIE;


public static final int VARIABLE_SEMI_AUTO__VARIABLE_GENERATRICE = VARIABLE__VARIABLE_GENERATRICE;


public static final int VARIABLE_SEMI_AUTO__PROJET_DE_SAISIE = VARIABLE__PROJET_DE_SAISIE;


public static final int VARIABLE_SEMI_AUTO__ECHELLE = VARIABLE__ECHELLE;


public static final int VARIABLE_SEMI_AUTO__UTILISATEUR = VARIABLE__UTILISATEUR;


public static final int VARIABLE_SEMI_AUTO__VARIABLE_CONNECTEE = VARIABLE__VARIABLE_CONNECTEE;


public static final int VARIABLE_SEMI_AUTO__MESURES_VARIABLES_PRECHARGEES = VARIABLE__MESURES_VARIABLES_PRECHARGEES;


public static final int VARIABLE_SEMI_AUTO__LISTEVALEUR = VARIABLE__LISTEVALEUR;


public static final int VARIABLE_SEMI_AUTO__NOM = VARIABLE__NOM;


public static final int VARIABLE_SEMI_AUTO__NOM_COURT = VARIABLE__NOM_COURT;


public static final int VARIABLE_SEMI_AUTO__NB_REPETITION_SAISIES = VARIABLE__NB_REPETITION_SAISIES;


public static final int VARIABLE_SEMI_AUTO__SAISIE_OBLIGATOIRE = VARIABLE__SAISIE_OBLIGATOIRE;


public static final int VARIABLE_SEMI_AUTO__UNITE = VARIABLE__UNITE;


public static final int VARIABLE_SEMI_AUTO__HORODATAGE = VARIABLE__HORODATAGE;


public static final int VARIABLE_SEMI_AUTO__PRECHARGEE = VARIABLE__PRECHARGEE;


public static final int VARIABLE_SEMI_AUTO__UNITE_PARCOURS_TYPE = VARIABLE__UNITE_PARCOURS_TYPE;


public static final int VARIABLE_SEMI_AUTO__DATE_CREATION = VARIABLE__DATE_CREATION;


public static final int VARIABLE_SEMI_AUTO__DATE_DERNIERE_MODIFICATION = VARIABLE__DATE_DERNIERE_MODIFICATION;


public static final int VARIABLE_SEMI_AUTO__MOTS_CLES = VARIABLE__MOTS_CLES;


public static final int VARIABLE_SEMI_AUTO__COMMENTAIRE = VARIABLE__COMMENTAIRE;


public static final int VARIABLE_SEMI_AUTO__ORDRE = VARIABLE__ORDRE;


public static final int VARIABLE_SEMI_AUTO__ACTIVE = VARIABLE__ACTIVE;


public static final int VARIABLE_SEMI_AUTO__FORMAT = VARIABLE__FORMAT;


public static final int VARIABLE_SEMI_AUTO__TYPE_VARIABLE = VARIABLE__TYPE_VARIABLE;


public static final int VARIABLE_SEMI_AUTO__VALEUR_DEFAUT = VARIABLE__VALEUR_DEFAUT;


/**
 * 26 + 0 = 26, then debut 27 and fin 28, so VARIABLE_SEMI_AUTO_FEATURE_COUNT is 29. In
 * getVariableSemiAuto_* the same three features are list positions 0, 1 and 2.
 */
public static final int VARIABLE_SEMI_AUTO__MATERIEL = VARIABLE_FEATURE_COUNT + 0;


public static final int VARIABLE_SEMI_AUTO__DEBUT = VARIABLE_FEATURE_COUNT + 1;


public static final int VARIABLE_SEMI_AUTO__FIN = VARIABLE_FEATURE_COUNT + 2;


public static final int VARIABLE_SEMI_AUTO_FEATURE_COUNT = VARIABLE_FEATURE_COUNT + 3;


	/**
	 * ID 12. It inherits Driver's six features, then adds eight serial-link attributes.
	 */
	public static final int DRIVER_COM = 12;

	
public static final int DRIVER_COM__TYPE = DRIVER__TYPE;


public static final int DRIVER_COM__TIMEOUT = DRIVER__TIMEOUT;


public static final int DRIVER_COM__TAILLE_TRAME = DRIVER__TAILLE_TRAME;


public static final int DRIVER_COM__DEBUT_TRAME = DRIVER__DEBUT_TRAME;


public static final int DRIVER_COM__FIN_TRAME = DRIVER__FIN_TRAME;


public static final int DRIVER_COM__SEPARATEUR_CSV = DRIVER__SEPARATEUR_CSV;


/**
 * 6 + 0 = 6 for baudrate, up to 6 + 7 = 13 for port, giving DRIVER_COM_FEATURE_COUNT 14. The
 * getters read positions 0 to 7 of DriverCom's own list.
 */
public static final int DRIVER_COM__BAUDRATE = DRIVER_FEATURE_COUNT + 0;


public static final int DRIVER_COM__STOPBIT = DRIVER_FEATURE_COUNT + 1;


public static final int DRIVER_COM__PARITY = DRIVER_FEATURE_COUNT + 2;


public static final int DRIVER_COM__FLOWCONTROL = DRIVER_FEATURE_COUNT + 3;


public static final int DRIVER_COM__PUSH = DRIVER_FEATURE_COUNT + 4;


public static final int DRIVER_COM__REQUEST = DRIVER_FEATURE_COUNT + 5;


public static final int DRIVER_COM__DATABITS_FORMAT = DRIVER_FEATURE_COUNT + 6;


public static final int DRIVER_COM__PORT = DRIVER_FEATURE_COUNT + 7;


public static final int DRIVER_COM_FEATURE_COUNT = DRIVER_FEATURE_COUNT + 8;


	/**
	 * ID 13. ListeValeur holds a required name (0) and a string list valeurs (1) that must have at
	 * least one element.
	 */
	public static final int LISTE_VALEUR = 13;

	
public static final int LISTE_VALEUR__NOM = 0;


public static final int LISTE_VALEUR__VALEURS = 1;


public static final int LISTE_VALEUR_FEATURE_COUNT = 2;


	/**
	 * Enum IDs follow the createEEnum order: OperateurDeTest 15, then TypeVariableTest 16 before
	 * TypeCanalCommunication 17, which is the reverse of the order in which those two constants
	 * are declared.
	 */
	public static final int OPERATEUR_DE_TEST = 15;

	
	public static final int TYPE_CANAL_COMMUNICATION = 17;

	
	public static final int TYPE_VARIABLE_TEST = 16;

	
	public static final int TYPE_VARIABLE = 18;

	
	public static final int PARCOURS_GENERATION = 19;

	
	public static final int TYPE_EXTENSION_VARIABLE_GENEREE = 20;

	
	public static final int PARITY = 21;

	
	public static final int FLOW_CONTROL = 22;


	/**
	 * Every EClass and EEnum field stays null until createPackageContents assigns it, so the
	 * getters return null when called before that phase.
	 */
	private EClass echelleNotationEClass = null;

	private EClass notationEClass = null;

	private EClass testEClass = null;

	private EClass testCombinaisonEntreVariablesEClass = null;

	private EClass testConditionnelEntreVariablesEClass = null;

	
	private EClass testEchoueEClass = null;

	
	private EClass testSurIntervallesEClass = null;

	
	private EClass testsDeComparaisonEClass = null;

	
	private EClass variableGeneratriceEClass = null;

	
	private EClass materielEClass = null;

	
	private EClass driverEClass = null;

	
	private EClass variableSemiAutoEClass = null;

	
	private EClass driverComEClass = null;

	
	private EClass listeValeurEClass = null;

	private EClass variableEClass = null;

	
	/**
	 * Filled by createEEnum in createPackageContents; literals are added only later in
	 * initializePackageContents, so between the two phases each enum exists but is empty.
	 */
	private EEnum operateurDeTestEEnum = null;

	
	private EEnum typeCanalCommunicationEEnum = null;

	
	private EEnum typeVariableTestEEnum = null;

	
	private EEnum typeVariableEEnum = null;

	
	private EEnum parcoursGenerationEEnum = null;

	
	private EEnum typeExtensionVariableGenereeEEnum = null;

	
	private EEnum parityEEnum = null;

	
	private EEnum flowControlEEnum = null;

	
	/**
	 * Private, so instances come only from init. The URI and factory passed to super are what
	 * getVariablesFactory later casts back to VariablesFactory.
	 */
	private VariablesPackage()
	{
		super(eNS_URI, VariablesFactory.eINSTANCE);
	}

	
	/**
	 * Read at the very start of init to choose between the registry lookup and a full build.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance, creating and initializing it together with the thirteen
	 * packages it depends on or that depend on it. Every creation runs before any initialization,
	 * because initialization resolves classes, enums and opposite features that belong to other
	 * packages.
	 */
	public static VariablesPackage init()
	{
		// Already-set flag: instead of building anew, it hands back whatever is registered under
		// eNS_URI, cast to this type.
		if (isInited) return (VariablesPackage)EPackage.Registry.INSTANCE.getEPackage(VariablesPackage.eNS_URI);

		
		// Reuses an existing registry entry only if it really is a VariablesPackage; any other
		// object found under the URI is ignored and a new instance is made.
		VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof VariablesPackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new VariablesPackage());

		// Set before any sibling package is touched, so an init call that re-enters while those
		// packages load takes the early return instead of building a second package.
		isInited = true;

		// Obtain or create and register package
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);

		// Obtain or create and register package
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);

		// Obtain or create and register package
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE);

		// Obtain or create and register package
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE);

		// Obtain or create and register package
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE);

		// Obtain or create and register package
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE);

		// Obtain or create and register package
		CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE);

		// Obtain or create and register package
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE);

		// Obtain or create and register package
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE);

		// Obtain or create and register package
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);

		// Obtain or create and register package
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);

		// Obtain or create and register package
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);

		// Obtain or create and register package
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		theVariablesPackage.createPackageContents();
		// The sibling packages are created only after this one, and before any initialize call.
		// This lets initializePackageContents here find types such as MinMax and MesureVariable,
		// and opposites such as Saisie_Variables, already in place.
		theProtocolePackage.createPackageContents();
		thePlateformePackage.createPackageContents();
		theConceptsDeBasePackage.createPackageContents();
		theGraphiquePackage.createPackageContents();
		theUtilisateurPackage.createPackageContents();
		theProjetDeSaisiePackage.createPackageContents();
		theCheminementPackage.createPackageContents();
		theGestionDroitsPackage.createPackageContents();
		theSaisieTerrainPackage.createPackageContents();
		theSitePackage.createPackageContents();
		thePreferencePackage.createPackageContents();
		theVerrouillagePackage.createPackageContents();
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		theVariablesPackage.initializePackageContents();
		// Starts only once all fourteen create calls above are done. Here opposite references,
		// supertypes and cross-package types are set, and each of them needs its target objects to
		// exist.
		theProtocolePackage.initializePackageContents();
		thePlateformePackage.initializePackageContents();
		theConceptsDeBasePackage.initializePackageContents();
		theGraphiquePackage.initializePackageContents();
		theUtilisateurPackage.initializePackageContents();
		theProjetDeSaisiePackage.initializePackageContents();
		theCheminementPackage.initializePackageContents();
		theGestionDroitsPackage.initializePackageContents();
		theSaisieTerrainPackage.initializePackageContents();
		theSitePackage.initializePackageContents();
		thePreferencePackage.initializePackageContents();
		theVerrouillagePackage.initializePackageContents();
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theVariablesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(VariablesPackage.eNS_URI, theVariablesPackage);
		// The registry entry under eNS_URI is set to this instance just before it is returned, so
		// later lookups by URI find the finished, frozen package.
		return theVariablesPackage;
	}

	/**
	 * Returns the field set by createPackageContents, so it is null until that phase has run. The
	 * other classifier getters behave the same way.
	 */
	public EClass getEchelleNotation()
	{
		return echelleNotationEClass;
	}

	/**
	 * Position 1 of EchelleNotation's own feature list, because the notations reference was
	 * created first at 0. Each feature getter indexes by creation order, so reordering the create
	 * calls changes what these getters return.
	 */
	public EAttribute getEchelleNotation_Nom()
	{
		return (EAttribute)echelleNotationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEchelleNotation_ValeurMin()
	{
		return (EAttribute)echelleNotationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEchelleNotation_ValeurMax()
	{
		return (EAttribute)echelleNotationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 0, the first feature created on EchelleNotation; initializePackageContents gives it
	 * the name notations and makes it a containment list of Notation.
	 */
	public EReference getEchelleNotation_Notations()
	{
		return (EReference)echelleNotationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEchelleNotation_Exclusif()
	{
		return (EAttribute)echelleNotationEClass.getEStructuralFeatures().get(4);
	}

	public EClass getNotation()
	{
		return notationEClass;
	}

	public EAttribute getNotation_Texte()
	{
		return (EAttribute)notationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getNotation_Image()
	{
		return (EAttribute)notationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getNotation_Valeur()
	{
		return (EAttribute)notationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTest()
	{
		return testEClass;
	}

	/**
	 * Position 0 of Test's own list, created as a reference before type, nom and active.
	 */
	public EReference getTest_Variable()
	{
		return (EReference)testEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTest_Type()
	{
		return (EAttribute)testEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTest_Nom()
	{
		return (EAttribute)testEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTest_Active()
	{
		return (EAttribute)testEClass.getEStructuralFeatures().get(3);
	}

	public EClass getTestCombinaisonEntreVariables()
	{
		return testCombinaisonEntreVariablesEClass;
	}

	/**
	 * Read at position 3 even though TEST_COMBINAISON_ENTRE_VARIABLES__OPERATEUR is 7: the list
	 * returned by getEStructuralFeatures holds only the four features created on this class, not
	 * the four inherited from Test.
	 */
	public EAttribute getTestCombinaisonEntreVariables_Operateur()
	{
		return (EAttribute)testCombinaisonEntreVariablesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 0 here but feature ID 4; operande2 and limite follow at positions 1 and 2.
	 */
	public EReference getTestCombinaisonEntreVariables_Operande1()
	{
		return (EReference)testCombinaisonEntreVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTestCombinaisonEntreVariables_Operande2()
	{
		return (EReference)testCombinaisonEntreVariablesEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTestCombinaisonEntreVariables_Limite()
	{
		return (EReference)testCombinaisonEntreVariablesEClass.getEStructuralFeatures().get(2);
	}

	public EClass getTestConditionnelEntreVariables()
	{
		return testConditionnelEntreVariablesEClass;
	}

	/**
	 * Position 2 corresponds to ID 4 + 2 = 6, the third reference created on this class.
	 */
	public EReference getTestConditionnelEntreVariables_ValeurAComparer()
	{
		return (EReference)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(2);
	}

	public EReference getTestConditionnelEntreVariables_ValeurAAffecter()
	{
		return (EReference)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(3);
	}

	public EReference getTestConditionnelEntreVariables_VariableAComparer()
	{
		return (EReference)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 0 corresponds to ID 4, the first reference created on this class.
	 */
	public EReference getTestConditionnelEntreVariables_VariableDeComparaison()
	{
		return (EReference)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTestConditionnelEntreVariables_VariableAAffecter()
	{
		return (EReference)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 5, the last own feature and the only attribute; its ID is 4 + 5 = 9.
	 */
	public EAttribute getTestConditionnelEntreVariables_Condition()
	{
		return (EAttribute)testConditionnelEntreVariablesEClass.getEStructuralFeatures().get(5);
	}

	public EClass getTestEchoue()
	{
		return testEchoueEClass;
	}

	/**
	 * TestEchoue has no supertype, so position 0 matches TEST_ECHOUE__MESURE_VARIABLE exactly.
	 */
	public EReference getTestEchoue_MesureVariable()
	{
		return (EReference)testEchoueEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTestEchoue_Test()
	{
		return (EReference)testEchoueEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTestSurIntervalles()
	{
		return testSurIntervallesEClass;
	}

	/**
	 * Own position 0 versus feature ID 4; limiteObligatoire follows at position 1, ID 5.
	 */
	public EReference getTestSurIntervalles_LimiteOptionnel()
	{
		return (EReference)testSurIntervallesEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTestSurIntervalles_LimiteObligatoire()
	{
		return (EReference)testSurIntervallesEClass.getEStructuralFeatures().get(1);
	}

	public EClass getTestsDeComparaison()
	{
		return testsDeComparaisonEClass;
	}

	/**
	 * Position 0, ID 4; ecart is at position 1, ID 5.
	 */
	public EReference getTestsDeComparaison_VariableDeComparaison()
	{
		return (EReference)testsDeComparaisonEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTestsDeComparaison_Ecart()
	{
		return (EReference)testsDeComparaisonEClass.getEStructuralFeatures().get(1);
	}

	public EClass getVariableGeneratrice()
	{
		return variableGeneratriceEClass;
	}

	/**
	 * Position 0 of the subclass's own list, whose feature ID is 26 once Variable's 26 features
	 * are counted.
	 */
	public EReference getVariableGeneratrice_VariablesGenerees()
	{
		return (EReference)variableGeneratriceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVariableGeneratrice_Parcours()
	{
		return (EAttribute)variableGeneratriceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getVariableGeneratrice_NomGenere()
	{
		return (EAttribute)variableGeneratriceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getVariableGeneratrice_Extension()
	{
		return (EAttribute)variableGeneratriceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getVariableGeneratrice_DenombrementParIncrement()
	{
		return (EAttribute)variableGeneratriceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getMateriel()
	{
		return materielEClass;
	}

	/**
	 * Position 2, because driver (0) and variables (1) were created before any attribute of
	 * Materiel.
	 */
	public EAttribute getMateriel_Nom()
	{
		return (EAttribute)materielEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMateriel_Appareil()
	{
		return (EAttribute)materielEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMateriel_Fabriquant()
	{
		return (EAttribute)materielEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMateriel_Type()
	{
		return (EAttribute)materielEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 0; initializePackageContents makes it a required containment of one Driver.
	 */
	public EReference getMateriel_Driver()
	{
		return (EReference)materielEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMateriel_Variables()
	{
		return (EReference)materielEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDriver()
	{
		return driverEClass;
	}

	/**
	 * Driver has no supertype, so positions 0 to 5 match its feature IDs directly.
	 */
	public EAttribute getDriver_Type()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDriver_Timeout()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDriver_TailleTrame()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDriver_DebutTrame()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDriver_FinTrame()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDriver_SeparateurCsv()
	{
		return (EAttribute)driverEClass.getEStructuralFeatures().get(5);
	}

	public EClass getVariableSemiAuto()
	{
		return variableSemiAutoEClass;
	}

	/**
	 * Position 1, ID 27; materiel occupies position 0 and fin position 2.
	 */
	public EAttribute getVariableSemiAuto_Debut()
	{
		return (EAttribute)variableSemiAutoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getVariableSemiAuto_Fin()
	{
		return (EAttribute)variableSemiAutoEClass.getEStructuralFeatures().get(2);
	}

	public EReference getVariableSemiAuto_Materiel()
	{
		return (EReference)variableSemiAutoEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDriverCom()
	{
		return driverComEClass;
	}

	/**
	 * Position 0 of DriverCom's own list, while DRIVER_COM__BAUDRATE is 6 because the six Driver
	 * attributes come first.
	 */
	public EAttribute getDriverCom_Baudrate()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDriverCom_Stopbit()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDriverCom_Parity()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDriverCom_Flowcontrol()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDriverCom_Push()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDriverCom_Request()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDriverCom_DatabitsFormat()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, the last own feature, with ID 6 + 7 = 13.
	 */
	public EAttribute getDriverCom_Port()
	{
		return (EAttribute)driverComEClass.getEStructuralFeatures().get(7);
	}

	public EClass getListeValeur()
	{
		return listeValeurEClass;
	}

	public EAttribute getListeValeur_Nom()
	{
		// Position 0, matching LISTE_VALEUR__NOM since ListeValeur has no supertype.
		return (EAttribute)listeValeurEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getListeValeur_Valeurs()
	{
		return (EAttribute)listeValeurEClass.getEStructuralFeatures().get(1);
	}

	public EClass getVariable()
	{
		return variableEClass;
	}

	/**
	 * Variable has no supertype, so each getter's position equals its VARIABLE__ constant; here
	 * saisie is at 1.
	 */
	public EReference getVariable_Saisie()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getVariable_VariableGeneratrice()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getVariable_ProjetDeSaisie()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getVariable_Tests()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 9, the first attribute after the nine references created at 0 to 8.
	 */
	public EAttribute getVariable_Nom()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getVariable_NomCourt()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getVariable_NbRepetitionSaisies()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getVariable_SaisieObligatoire()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getVariable_Unite()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 4, among the references, even though this getter is declared among the attribute
	 * getters.
	 */
	public EReference getVariable_Echelle()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getVariable_Horodatage()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getVariable_Prechargee()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getVariable_UniteParcoursType()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getVariable_DateCreation()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getVariable_DateDerniereModification()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 5, the utilisateur reference; initializePackageContents types it with the
	 * Utilisateur class of the utilisateur package.
	 */
	public EReference getVariable_Utilisateur()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getVariable_MotsCles()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getVariable_Commentaire()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getVariable_Ordre()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getVariable_Active()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getVariable_Format()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getVariable_TypeVariable()
	{
		return (EAttribute)variableEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getVariable_ValeurDefaut()
	{
		// Position 25, the last of the 26 features created on Variable.
		return (EAttribute)variableEClass.getEStructuralFeatures().get(25);
	}

	public EReference getVariable_VariableConnectee()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(6);
	}

	public EReference getVariable_MesuresVariablesPrechargees()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(7);
	}

	public EReference getVariable_Listevaleur()
	{
		return (EReference)variableEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Enum getters return the fields assigned by createEEnum; the literals are only present after
	 * initializePackageContents.
	 */
	public EEnum getOperateurDeTest()
	{
		return operateurDeTestEEnum;
	}

	public EEnum getTypeCanalCommunication()
	{
		return typeCanalCommunicationEEnum;
	}

	public EEnum getTypeVariableTest()
	{
		return typeVariableTestEEnum;
	}

	public EEnum getTypeVariable()
	{
		return typeVariableEEnum;
	}

	public EEnum getParcoursGeneration()
	{
		return parcoursGenerationEEnum;
	}

	public EEnum getTypeExtensionVariableGeneree()
	{
		return typeExtensionVariableGenereeEEnum;
	}

	public EEnum getParity()
	{
		return parityEEnum;
	}

	public EEnum getFlowControl()
	{
		return flowControlEEnum;
	}

	/**
	 * Casts the factory handed to the constructor; with the constructor above that is
	 * VariablesFactory.eINSTANCE.
	 */
	public VariablesFactory getVariablesFactory()
	{
		return (VariablesFactory)getEFactoryInstance();
	}

	
	/**
	 * Guard that makes createPackageContents run its body at most once per instance.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: creates each class with its own features, then each enum, under the IDs
	 * declared above. It sets no names, types or supertypes, so the objects are only usable after
	 * initializePackageContents.
	 */
	public void createPackageContents()
	{
		// The flag is set before any work is done, so a repeated call returns at once and does not
		// append a second set of features to the same classes.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		echelleNotationEClass = createEClass(ECHELLE_NOTATION);
		// Creating the reference before the attributes puts it at list position 0, which is the
		// position getEchelleNotation_Notations reads.
		createEReference(echelleNotationEClass, ECHELLE_NOTATION__NOTATIONS);
		createEAttribute(echelleNotationEClass, ECHELLE_NOTATION__NOM);
		createEAttribute(echelleNotationEClass, ECHELLE_NOTATION__VALEUR_MIN);
		createEAttribute(echelleNotationEClass, ECHELLE_NOTATION__VALEUR_MAX);
		createEAttribute(echelleNotationEClass, ECHELLE_NOTATION__EXCLUSIF);

		notationEClass = createEClass(NOTATION);
		createEAttribute(notationEClass, NOTATION__TEXTE);
		createEAttribute(notationEClass, NOTATION__IMAGE);
		createEAttribute(notationEClass, NOTATION__VALEUR);

		// Only Test's own four features are created; the subclasses below receive them through the
		// supertypes added in initializePackageContents, not through copies made here.
		testEClass = createEClass(TEST);
		createEReference(testEClass, TEST__VARIABLE);
		createEAttribute(testEClass, TEST__TYPE);
		createEAttribute(testEClass, TEST__NOM);
		createEAttribute(testEClass, TEST__ACTIVE);

		// The feature IDs passed here start at 4 (TEST_FEATURE_COUNT + 0), but the objects are
		// appended to this class's own list starting at position 0.
		testCombinaisonEntreVariablesEClass = createEClass(TEST_COMBINAISON_ENTRE_VARIABLES);
		createEReference(testCombinaisonEntreVariablesEClass, TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE1);
		createEReference(testCombinaisonEntreVariablesEClass, TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE2);
		createEReference(testCombinaisonEntreVariablesEClass, TEST_COMBINAISON_ENTRE_VARIABLES__LIMITE);
		createEAttribute(testCombinaisonEntreVariablesEClass, TEST_COMBINAISON_ENTRE_VARIABLES__OPERATEUR);

		// Five references, then one attribute, in the order that the six
		// getTestConditionnelEntreVariables_* positions 0 to 5 expect.
		testConditionnelEntreVariablesEClass = createEClass(TEST_CONDITIONNEL_ENTRE_VARIABLES);
		createEReference(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_DE_COMPARAISON);
		createEReference(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_AAFFECTER);
		createEReference(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_ACOMPARER);
		createEReference(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_AAFFECTER);
		createEReference(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_ACOMPARER);
		createEAttribute(testConditionnelEntreVariablesEClass, TEST_CONDITIONNEL_ENTRE_VARIABLES__CONDITION);

		// Created as class 5. Its two references are the only features it has, since no supertype
		// is added for it.
		testEchoueEClass = createEClass(TEST_ECHOUE);
		createEReference(testEchoueEClass, TEST_ECHOUE__MESURE_VARIABLE);
		createEReference(testEchoueEClass, TEST_ECHOUE__TEST);

		// Materiel, Driver and VariableSemiAuto are created here, before TestSurIntervalles, which
		// is why they take classifier IDs 6, 7 and 8.
		materielEClass = createEClass(MATERIEL);
		createEReference(materielEClass, MATERIEL__DRIVER);
		createEReference(materielEClass, MATERIEL__VARIABLES);
		createEAttribute(materielEClass, MATERIEL__NOM);
		createEAttribute(materielEClass, MATERIEL__APPAREIL);
		createEAttribute(materielEClass, MATERIEL__FABRIQUANT);
		createEAttribute(materielEClass, MATERIEL__TYPE);

		driverEClass = createEClass(DRIVER);
		createEAttribute(driverEClass, DRIVER__TYPE);
		createEAttribute(driverEClass, DRIVER__TIMEOUT);
		createEAttribute(driverEClass, DRIVER__TAILLE_TRAME);
		createEAttribute(driverEClass, DRIVER__DEBUT_TRAME);
		createEAttribute(driverEClass, DRIVER__FIN_TRAME);
		createEAttribute(driverEClass, DRIVER__SEPARATEUR_CSV);

		// Only the three own features are created; the 26 Variable features arrive once
		// variableSemiAutoEClass gets Variable as supertype.
		variableSemiAutoEClass = createEClass(VARIABLE_SEMI_AUTO);
		createEReference(variableSemiAutoEClass, VARIABLE_SEMI_AUTO__MATERIEL);
		createEAttribute(variableSemiAutoEClass, VARIABLE_SEMI_AUTO__DEBUT);
		createEAttribute(variableSemiAutoEClass, VARIABLE_SEMI_AUTO__FIN);

		testSurIntervallesEClass = createEClass(TEST_SUR_INTERVALLES);
		createEReference(testSurIntervallesEClass, TEST_SUR_INTERVALLES__LIMITE_OPTIONNEL);
		createEReference(testSurIntervallesEClass, TEST_SUR_INTERVALLES__LIMITE_OBLIGATOIRE);

		testsDeComparaisonEClass = createEClass(TESTS_DE_COMPARAISON);
		createEReference(testsDeComparaisonEClass, TESTS_DE_COMPARAISON__VARIABLE_DE_COMPARAISON);
		createEReference(testsDeComparaisonEClass, TESTS_DE_COMPARAISON__ECART);

		// Created as class 11, before DriverCom (12), ListeValeur (13) and Variable (14).
		variableGeneratriceEClass = createEClass(VARIABLE_GENERATRICE);
		createEReference(variableGeneratriceEClass, VARIABLE_GENERATRICE__VARIABLES_GENEREES);
		createEAttribute(variableGeneratriceEClass, VARIABLE_GENERATRICE__PARCOURS);
		createEAttribute(variableGeneratriceEClass, VARIABLE_GENERATRICE__NOM_GENERE);
		createEAttribute(variableGeneratriceEClass, VARIABLE_GENERATRICE__EXTENSION);
		createEAttribute(variableGeneratriceEClass, VARIABLE_GENERATRICE__DENOMBREMENT_PAR_INCREMENT);

		// Eight own attributes in the order baudrate, stopbit, parity, flowcontrol, push, request,
		// databitsFormat, port, matching positions 0 to 7 in the getDriverCom_* getters.
		driverComEClass = createEClass(DRIVER_COM);
		createEAttribute(driverComEClass, DRIVER_COM__BAUDRATE);
		createEAttribute(driverComEClass, DRIVER_COM__STOPBIT);
		createEAttribute(driverComEClass, DRIVER_COM__PARITY);
		createEAttribute(driverComEClass, DRIVER_COM__FLOWCONTROL);
		createEAttribute(driverComEClass, DRIVER_COM__PUSH);
		createEAttribute(driverComEClass, DRIVER_COM__REQUEST);
		createEAttribute(driverComEClass, DRIVER_COM__DATABITS_FORMAT);
		createEAttribute(driverComEClass, DRIVER_COM__PORT);

		listeValeurEClass = createEClass(LISTE_VALEUR);
		createEAttribute(listeValeurEClass, LISTE_VALEUR__NOM);
		createEAttribute(listeValeurEClass, LISTE_VALEUR__VALEURS);

		// Variable is created last among the classes, so it gets 14 even though two of its
		// subclasses were created before it.
		variableEClass = createEClass(VARIABLE);
		createEReference(variableEClass, VARIABLE__TESTS);
		createEReference(variableEClass, VARIABLE__SAISIE);
		createEReference(variableEClass, VARIABLE__VARIABLE_GENERATRICE);
		createEReference(variableEClass, VARIABLE__PROJET_DE_SAISIE);
		createEReference(variableEClass, VARIABLE__ECHELLE);
		createEReference(variableEClass, VARIABLE__UTILISATEUR);
		createEReference(variableEClass, VARIABLE__VARIABLE_CONNECTEE);
		createEReference(variableEClass, VARIABLE__MESURES_VARIABLES_PRECHARGEES);
		createEReference(variableEClass, VARIABLE__LISTEVALEUR);
		// All nine references were appended first, so nom lands at position 9 and the attributes
		// occupy 9 to 25.
		createEAttribute(variableEClass, VARIABLE__NOM);
		createEAttribute(variableEClass, VARIABLE__NOM_COURT);
		createEAttribute(variableEClass, VARIABLE__NB_REPETITION_SAISIES);
		createEAttribute(variableEClass, VARIABLE__SAISIE_OBLIGATOIRE);
		createEAttribute(variableEClass, VARIABLE__UNITE);
		createEAttribute(variableEClass, VARIABLE__HORODATAGE);
		createEAttribute(variableEClass, VARIABLE__PRECHARGEE);
		createEAttribute(variableEClass, VARIABLE__UNITE_PARCOURS_TYPE);
		createEAttribute(variableEClass, VARIABLE__DATE_CREATION);
		createEAttribute(variableEClass, VARIABLE__DATE_DERNIERE_MODIFICATION);
		createEAttribute(variableEClass, VARIABLE__MOTS_CLES);
		createEAttribute(variableEClass, VARIABLE__COMMENTAIRE);
		createEAttribute(variableEClass, VARIABLE__ORDRE);
		createEAttribute(variableEClass, VARIABLE__ACTIVE);
		createEAttribute(variableEClass, VARIABLE__FORMAT);
		createEAttribute(variableEClass, VARIABLE__TYPE_VARIABLE);
		createEAttribute(variableEClass, VARIABLE__VALEUR_DEFAUT);

		// Create enums
		operateurDeTestEEnum = createEEnum(OPERATEUR_DE_TEST);
		// TypeVariableTest is created before TypeCanalCommunication to match their IDs 16 and 17.
		typeVariableTestEEnum = createEEnum(TYPE_VARIABLE_TEST);
		typeCanalCommunicationEEnum = createEEnum(TYPE_CANAL_COMMUNICATION);
		typeVariableEEnum = createEEnum(TYPE_VARIABLE);
		parcoursGenerationEEnum = createEEnum(PARCOURS_GENERATION);
		typeExtensionVariableGenereeEEnum = createEEnum(TYPE_EXTENSION_VARIABLE_GENEREE);
		parityEEnum = createEEnum(PARITY);
		flowControlEEnum = createEEnum(FLOW_CONTROL);
	}

	
	/**
	 * Guard that makes initializePackageContents run its body at most once per instance.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase, which needs createPackageContents already done on this package and on the five
	 * packages it looks up below. Feature getters are used to reach the objects, so they return
	 * the positions filled in the first phase.
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
		// A plain cast of the registry entry, with no fallback: it relies on init having created
		// and registered these packages first, since their types and opposite features are used
		// below.
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore");
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore");
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");
		PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore");

		// Add supertypes to classes
		testCombinaisonEntreVariablesEClass.getESuperTypes().add(this.getTest());
		// Seven supertypes in all: four classes extend Test, VariableSemiAuto and
		// VariableGeneratrice extend Variable, and DriverCom extends Driver. TestEchoue and the
		// other classes get none.
		testConditionnelEntreVariablesEClass.getESuperTypes().add(this.getTest());
		variableSemiAutoEClass.getESuperTypes().add(this.getVariable());
		testSurIntervallesEClass.getESuperTypes().add(this.getTest());
		testsDeComparaisonEClass.getESuperTypes().add(this.getTest());
		variableGeneratriceEClass.getESuperTypes().add(this.getVariable());
		driverComEClass.getESuperTypes().add(this.getDriver());

		// Initialize classes and features
		initEClass(echelleNotationEClass, EchelleNotation.class, "EchelleNotation", false, false, true);
		// notations is a containment list of Notation, with bounds 0 and -1; -1 means an unbounded
		// upper limit. The opposite and default value are null.
		initEReference(getEchelleNotation_Notations(), this.getNotation(), null, "notations", null, 0, -1, EchelleNotation.class, false, false, true, true, false, false, true, false, false);
		// Bounds 1 and 1 make the name a required single value; the flags that follow mark it
		// changeable, not transient, volatile, unsettable or derived.
		initEAttribute(getEchelleNotation_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, EchelleNotation.class, false, false, true, false, false, false, false, false);
		initEAttribute(getEchelleNotation_ValeurMin(), ecorePackage.getEInt(), "valeurMin", null, 1, 1, EchelleNotation.class, false, false, true, false, false, false, false, false);
		initEAttribute(getEchelleNotation_ValeurMax(), ecorePackage.getEInt(), "valeurMax", null, 1, 1, EchelleNotation.class, false, false, true, false, false, false, false, false);
		initEAttribute(getEchelleNotation_Exclusif(), ecorePackage.getEBoolean(), "exclusif", null, 1, 1, EchelleNotation.class, false, false, true, false, false, false, false, false);

		initEClass(notationEClass, Notation.class, "Notation", false, false, true);
		// texte and image are optional (lower bound 0), while valeur below is a required integer.
		initEAttribute(getNotation_Texte(), ecorePackage.getEString(), "texte", null, 0, 1, Notation.class, false, false, true, false, false, false, false, false);
		initEAttribute(getNotation_Image(), ecorePackage.getEString(), "image", null, 0, 1, Notation.class, false, false, true, false, false, false, false, false);
		initEAttribute(getNotation_Valeur(), ecorePackage.getEInt(), "valeur", null, 1, 1, Notation.class, false, false, true, false, false, false, false, false);

		// The fourth argument is true only for Test, so it is the one abstract class in this
		// package; its instances can only be of its four concrete subclasses.
		initEClass(testEClass, Test.class, "Test", true, false, true);
		// Opposite of Variable.tests, which is the containment side, so this reference leads from
		// a test back to the variable that holds it; it does not resolve proxies.
		initEReference(getTest_Variable(), this.getVariable(), this.getVariable_Tests(), "variable", null, 1, 1, Test.class, false, false, true, false, false, false, true, false, false);
		initEAttribute(getTest_Type(), this.getTypeVariableTest(), "type", null, 1, 1, Test.class, false, false, true, false, false, false, false, false);
		initEAttribute(getTest_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Test.class, false, false, true, false, false, false, false, false);
		initEAttribute(getTest_Active(), ecorePackage.getEBoolean(), "active", null, 1, 1, Test.class, false, false, true, false, false, false, false, false);

		initEClass(testCombinaisonEntreVariablesEClass, TestCombinaisonEntreVariables.class, "TestCombinaisonEntreVariables", false, false, true);
		// A required cross reference to another Variable: not containment, and it resolves
		// proxies, so the target may live in another resource.
		initEReference(getTestCombinaisonEntreVariables_Operande1(), this.getVariable(), null, "operande1", null, 1, 1, TestCombinaisonEntreVariables.class, false, false, true, false, true, false, true, false, false);
		initEReference(getTestCombinaisonEntreVariables_Operande2(), this.getVariable(), null, "operande2", null, 1, 1, TestCombinaisonEntreVariables.class, false, false, true, false, true, false, true, false, false);
		// limite is a contained MinMax from the conceptsDeBase package, so deleting the test also
		// removes its limits.
		initEReference(getTestCombinaisonEntreVariables_Limite(), theConceptsDeBasePackage.getMinMax(), null, "limite", null, 1, 1, TestCombinaisonEntreVariables.class, false, false, true, true, false, false, true, false, false);
		initEAttribute(getTestCombinaisonEntreVariables_Operateur(), this.getOperateurDeTest(), "operateur", null, 1, 1, TestCombinaisonEntreVariables.class, false, false, true, false, false, false, false, false);

		initEClass(testConditionnelEntreVariablesEClass, TestConditionnelEntreVariables.class, "TestConditionnelEntreVariables", false, false, true);
		initEReference(getTestConditionnelEntreVariables_VariableDeComparaison(), this.getVariable(), null, "variableDeComparaison", null, 1, 1, TestConditionnelEntreVariables.class, false, false, true, false, true, false, true, false, false);
		initEReference(getTestConditionnelEntreVariables_VariableAAffecter(), this.getVariable(), null, "variableAAffecter", null, 1, 1, TestConditionnelEntreVariables.class, false, false, true, false, true, false, true, false, false);
		// valeurAComparer is optional (0..1) but valeurAAffecter is required (1..1); both are
		// MesureVariable objects contained by the test.
		initEReference(getTestConditionnelEntreVariables_ValeurAComparer(), theSaisieTerrainPackage.getMesureVariable(), null, "valeurAComparer", null, 0, 1, TestConditionnelEntreVariables.class, false, false, true, true, false, false, true, false, false);
		initEReference(getTestConditionnelEntreVariables_ValeurAAffecter(), theSaisieTerrainPackage.getMesureVariable(), null, "valeurAAffecter", null, 1, 1, TestConditionnelEntreVariables.class, false, false, true, true, false, false, true, false, false);
		// Unlike variableDeComparaison, this cross reference has lower bound 0, so it may be left
		// empty.
		initEReference(getTestConditionnelEntreVariables_VariableAComparer(), this.getVariable(), null, "variableAComparer", null, 0, 1, TestConditionnelEntreVariables.class, false, false, true, false, true, false, true, false, false);
		initEAttribute(getTestConditionnelEntreVariables_Condition(), ecorePackage.getEString(), "condition", null, 1, 1, TestConditionnelEntreVariables.class, false, false, true, false, false, false, false, false);

		initEClass(testEchoueEClass, TestEchoue.class, "TestEchoue", false, false, true);
		// Both references are required, non-containment and resolve proxies, so a TestEchoue only
		// points at an existing measure and test and does not own them.
		initEReference(getTestEchoue_MesureVariable(), theSaisieTerrainPackage.getMesureVariable(), null, "mesureVariable", null, 1, 1, TestEchoue.class, false, false, true, false, true, false, true, false, false);
		initEReference(getTestEchoue_Test(), this.getTest(), null, "test", null, 1, 1, TestEchoue.class, false, false, true, false, true, false, true, false, false);

		initEClass(materielEClass, Materiel.class, "Materiel", false, false, true);
		// The driver is contained in the Materiel and required, while variables below is an
		// unbounded, non-containment list of VariableSemiAuto with no opposite set, so it is not
		// kept in step with VariableSemiAuto.materiel.
		initEReference(getMateriel_Driver(), this.getDriver(), null, "driver", null, 1, 1, Materiel.class, false, false, true, true, false, false, true, false, false);
		initEReference(getMateriel_Variables(), this.getVariableSemiAuto(), null, "variables", null, 0, -1, Materiel.class, false, false, true, false, true, false, true, false, false);
		initEAttribute(getMateriel_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Materiel.class, false, false, true, false, false, false, false, false);
		initEAttribute(getMateriel_Appareil(), ecorePackage.getEString(), "appareil", null, 1, 1, Materiel.class, false, false, true, false, false, false, false, false);
		initEAttribute(getMateriel_Fabriquant(), ecorePackage.getEString(), "fabriquant", null, 0, 1, Materiel.class, false, false, true, false, false, false, false, false);
		initEAttribute(getMateriel_Type(), ecorePackage.getEString(), "type", null, 0, 1, Materiel.class, false, false, true, false, false, false, false, false);

		initEClass(driverEClass, Driver.class, "Driver", false, false, true);
		// The communication channel type is required and takes its values from the
		// TypeCanalCommunication enum.
		initEAttribute(getDriver_Type(), this.getTypeCanalCommunication(), "type", null, 1, 1, Driver.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriver_Timeout(), ecorePackage.getEInt(), "timeout", null, 1, 1, Driver.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriver_TailleTrame(), ecorePackage.getEInt(), "tailleTrame", null, 1, 1, Driver.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriver_DebutTrame(), ecorePackage.getEString(), "debutTrame", null, 0, 1, Driver.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriver_FinTrame(), ecorePackage.getEString(), "finTrame", null, 0, 1, Driver.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriver_SeparateurCsv(), ecorePackage.getEString(), "separateurCsv", null, 0, 1, Driver.class, false, false, true, false, false, false, false, false);

		initEClass(variableSemiAutoEClass, VariableSemiAuto.class, "VariableSemiAuto", false, false, true);
		// Required cross reference with proxy resolution and no opposite; Materiel.variables does
		// not update when it is set.
		initEReference(getVariableSemiAuto_Materiel(), this.getMateriel(), null, "materiel", null, 1, 1, VariableSemiAuto.class, false, false, true, false, true, false, true, false, false);
		initEAttribute(getVariableSemiAuto_Debut(), ecorePackage.getEInt(), "debut", null, 1, 1, VariableSemiAuto.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariableSemiAuto_Fin(), ecorePackage.getEInt(), "fin", null, 1, 1, VariableSemiAuto.class, false, false, true, false, false, false, false, false);

		initEClass(testSurIntervallesEClass, TestSurIntervalles.class, "TestSurIntervalles", false, false, true);
		// Both limits are required and contained MinMax objects, so a TestSurIntervalles holds two
		// separate MinMax instances.
		initEReference(getTestSurIntervalles_LimiteOptionnel(), theConceptsDeBasePackage.getMinMax(), null, "limiteOptionnel", null, 1, 1, TestSurIntervalles.class, false, false, true, true, false, false, true, false, false);
		initEReference(getTestSurIntervalles_LimiteObligatoire(), theConceptsDeBasePackage.getMinMax(), null, "limiteObligatoire", null, 1, 1, TestSurIntervalles.class, false, false, true, true, false, false, true, false, false);

		initEClass(testsDeComparaisonEClass, TestsDeComparaison.class, "TestsDeComparaison", false, false, true);
		initEReference(getTestsDeComparaison_VariableDeComparaison(), this.getVariable(), null, "variableDeComparaison", null, 1, 1, TestsDeComparaison.class, false, false, true, false, true, false, true, false, false);
		// ecart is a required MinMax contained by the test, while variableDeComparaison above only
		// refers to another variable.
		initEReference(getTestsDeComparaison_Ecart(), theConceptsDeBasePackage.getMinMax(), null, "ecart", null, 1, 1, TestsDeComparaison.class, false, false, true, true, false, false, true, false, false);

		initEClass(variableGeneratriceEClass, VariableGeneratrice.class, "VariableGeneratrice", false, false, true);
		// Containment list whose opposite is Variable.variableGeneratrice, so each generated
		// variable points back at the generator that holds it.
		initEReference(getVariableGeneratrice_VariablesGenerees(), this.getVariable(), this.getVariable_VariableGeneratrice(), "variablesGenerees", null, 0, -1, VariableGeneratrice.class, false, false, true, true, false, false, true, false, false);
		initEAttribute(getVariableGeneratrice_Parcours(), this.getParcoursGeneration(), "parcours", null, 1, 1, VariableGeneratrice.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariableGeneratrice_NomGenere(), ecorePackage.getEString(), "nomGenere", null, 0, 1, VariableGeneratrice.class, false, false, true, false, false, false, false, false);
		// extension is required and typed by TypeExtensionVariableGeneree, while nomGenere and
		// denombrementParIncrement are optional.
		initEAttribute(getVariableGeneratrice_Extension(), this.getTypeExtensionVariableGeneree(), "extension", null, 1, 1, VariableGeneratrice.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariableGeneratrice_DenombrementParIncrement(), ecorePackage.getEBoolean(), "denombrementParIncrement", null, 0, 1, VariableGeneratrice.class, false, false, true, false, false, false, false, false);

		initEClass(driverComEClass, DriverCom.class, "DriverCom", false, false, true);
		initEAttribute(getDriverCom_Baudrate(), ecorePackage.getEInt(), "baudrate", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		// stopbit is an EFloat rather than an integer, so fractional values can be stored.
		initEAttribute(getDriverCom_Stopbit(), ecorePackage.getEFloat(), "stopbit", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		// Parity and flow control are required enum values typed by the Parity and FlowControl
		// enums of this package.
		initEAttribute(getDriverCom_Parity(), this.getParity(), "parity", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriverCom_Flowcontrol(), this.getFlowControl(), "flowcontrol", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriverCom_Push(), ecorePackage.getEBoolean(), "push", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriverCom_Request(), ecorePackage.getEString(), "request", null, 0, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriverCom_DatabitsFormat(), ecorePackage.getEInt(), "databitsFormat", null, 1, 1, DriverCom.class, false, false, true, false, false, false, false, false);
		initEAttribute(getDriverCom_Port(), ecorePackage.getEString(), "port", null, 0, 1, DriverCom.class, false, false, true, false, false, false, false, false);

		initEClass(listeValeurEClass, ListeValeur.class, "ListeValeur", false, false, true);
		initEAttribute(getListeValeur_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, ListeValeur.class, false, false, true, false, false, false, false, false);
		// Bounds 1 and -1: at least one string and no upper limit. The sixth flag, isUnique, is
		// false, so repeated values are kept.
		initEAttribute(getListeValeur_Valeurs(), ecorePackage.getEString(), "valeurs", null, 1, -1, ListeValeur.class, false, false, true, false, false, false, false, false);

		initEClass(variableEClass, Variable.class, "Variable", false, false, true);
		// Containment list of tests, paired with Test.variable as its opposite; it is the
		// reference that holds each Test in a Variable.
		initEReference(getVariable_Tests(), this.getTest(), this.getTest_Variable(), "tests", null, 0, -1, Variable.class, false, false, true, true, false, false, true, false, false);
		// The third flag, isChangeable, is false, so saisie cannot be set from this side; its
		// value follows from the opposite Saisie.variables in the saisieTerrain package.
		initEReference(getVariable_Saisie(), theSaisieTerrainPackage.getSaisie(), theSaisieTerrainPackage.getSaisie_Variables(), "saisie", null, 0, 1, Variable.class, false, false, false, false, false, false, true, false, false);
		// The container side of VariableGeneratrice.variablesGenerees; it is null for a variable
		// that is not held by a generator.
		initEReference(getVariable_VariableGeneratrice(), this.getVariableGeneratrice(), this.getVariableGeneratrice_VariablesGenerees(), "variableGeneratrice", null, 0, 1, Variable.class, false, false, true, false, false, false, true, false, false);
		// Opposite of ProjetDeSaisie.variables in the projetDeSaisie package; bounds 0..1 and no
		// proxy resolution.
		initEReference(getVariable_ProjetDeSaisie(), theProjetDeSaisiePackage.getProjetDeSaisie(), theProjetDeSaisiePackage.getProjetDeSaisie_Variables(), "projetDeSaisie", null, 0, 1, Variable.class, false, false, true, false, false, false, true, false, false);
		initEReference(getVariable_Echelle(), this.getEchelleNotation(), null, "echelle", null, 0, 1, Variable.class, false, false, true, true, false, false, true, false, false);
		initEReference(getVariable_Utilisateur(), theUtilisateurPackage.getUtilisateur(), null, "utilisateur", null, 0, 1, Variable.class, false, false, true, false, true, false, true, false, false);
		// Unbounded list of other variables, not containment and with no opposite, so links are
		// one-way and resolve proxies.
		initEReference(getVariable_VariableConnectee(), this.getVariable(), null, "variableConnectee", null, 0, -1, Variable.class, false, false, true, false, true, false, true, false, false);
		// Preloaded measures are MesureVariable objects contained by the variable, in an unbounded
		// list.
		initEReference(getVariable_MesuresVariablesPrechargees(), theSaisieTerrainPackage.getMesureVariable(), null, "mesuresVariablesPrechargees", null, 0, -1, Variable.class, false, false, true, true, false, false, true, false, false);
		initEReference(getVariable_Listevaleur(), this.getListeValeur(), null, "listevaleur", null, 0, 1, Variable.class, false, false, true, true, false, false, true, false, false);
		initEAttribute(getVariable_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_NomCourt(), ecorePackage.getEString(), "nomCourt", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_NbRepetitionSaisies(), ecorePackage.getEInt(), "nbRepetitionSaisies", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_SaisieObligatoire(), ecorePackage.getEBoolean(), "saisieObligatoire", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Unite(), ecorePackage.getEString(), "unite", null, 0, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Horodatage(), ecorePackage.getEBoolean(), "horodatage", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Prechargee(), ecorePackage.getEBoolean(), "prechargee", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		// The type comes from the plateforme package, which is why init has to create that package
		// before this initialization runs.
		initEAttribute(getVariable_UniteParcoursType(), thePlateformePackage.getTypeUniteParcours(), "uniteParcoursType", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		// dateCreation is a required EDate, while dateDerniereModification below may be left
		// empty.
		initEAttribute(getVariable_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_DateDerniereModification(), ecorePackage.getEDate(), "dateDerniereModification", null, 0, 1, Variable.class, false, false, true, false, false, false, false, false);
		// Multi-valued string attribute with isUnique false, so the same keyword can appear more
		// than once.
		initEAttribute(getVariable_MotsCles(), ecorePackage.getEString(), "motsCles", null, 0, -1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Ordre(), ecorePackage.getEInt(), "ordre", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Active(), ecorePackage.getEBoolean(), "active", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_Format(), ecorePackage.getEString(), "format", null, 0, 1, Variable.class, false, false, true, false, false, false, false, false);
		initEAttribute(getVariable_TypeVariable(), this.getTypeVariable(), "typeVariable", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);
		// Although its name is shared with no other feature here, valeurDefaut is a required
		// EBoolean, not a value of the variable's own type.
		initEAttribute(getVariable_ValeurDefaut(), ecorePackage.getEBoolean(), "valeurDefaut", null, 1, 1, Variable.class, false, false, true, false, false, false, false, false);

		// Initialize enums and add enum literals
		initEEnum(operateurDeTestEEnum, OperateurDeTest.class, "OperateurDeTest");
		addEEnumLiteral(operateurDeTestEEnum, OperateurDeTest.ADDITION);
		addEEnumLiteral(operateurDeTestEEnum, OperateurDeTest.SOUSTRACTION);
		addEEnumLiteral(operateurDeTestEEnum, OperateurDeTest.MULTIPLICATION);
		addEEnumLiteral(operateurDeTestEEnum, OperateurDeTest.DIVISION);

		// TypeVariableTest, the type of Test.type, gets four literals.
		initEEnum(typeVariableTestEEnum, TypeVariableTest.class, "TypeVariableTest");
		addEEnumLiteral(typeVariableTestEEnum, TypeVariableTest.CONDITIONNEL);
		addEEnumLiteral(typeVariableTestEEnum, TypeVariableTest.COMBINAISON);
		addEEnumLiteral(typeVariableTestEEnum, TypeVariableTest.COMPARAISON);
		addEEnumLiteral(typeVariableTestEEnum, TypeVariableTest.INTERVALLE);

		// TypeCanalCommunication types Driver.type, and so also DriverCom.type through
		// inheritance.
		initEEnum(typeCanalCommunicationEEnum, TypeCanalCommunication.class, "TypeCanalCommunication");
		addEEnumLiteral(typeCanalCommunicationEEnum, TypeCanalCommunication.RS232);
		addEEnumLiteral(typeCanalCommunicationEEnum, TypeCanalCommunication.USB);
		addEEnumLiteral(typeCanalCommunicationEEnum, TypeCanalCommunication.BLUETOOTH);

		// Six literals for TypeVariable, the type of Variable.typeVariable.
		initEEnum(typeVariableEEnum, TypeVariable.class, "TypeVariable");
		addEEnumLiteral(typeVariableEEnum, TypeVariable.ALPHANUMERIQUE);
		addEEnumLiteral(typeVariableEEnum, TypeVariable.REEL);
		addEEnumLiteral(typeVariableEEnum, TypeVariable.BOOLEEN);
		addEEnumLiteral(typeVariableEEnum, TypeVariable.ENTIERE);
		addEEnumLiteral(typeVariableEEnum, TypeVariable.DATE);
		addEEnumLiteral(typeVariableEEnum, TypeVariable.HEURE);

		// Two literals each for ParcoursGeneration and TypeExtensionVariableGeneree, used by
		// VariableGeneratrice.parcours and VariableGeneratrice.extension.
		initEEnum(parcoursGenerationEEnum, ParcoursGeneration.class, "ParcoursGeneration");
		addEEnumLiteral(parcoursGenerationEEnum, ParcoursGeneration.LINEAIRE_HORIZONTAL);
		addEEnumLiteral(parcoursGenerationEEnum, ParcoursGeneration.LINEAIRE_VERTICAL);

		initEEnum(typeExtensionVariableGenereeEEnum, TypeExtensionVariableGeneree.class, "TypeExtensionVariableGeneree");
		addEEnumLiteral(typeExtensionVariableGenereeEEnum, TypeExtensionVariableGeneree.NUMERIQUE);
		addEEnumLiteral(typeExtensionVariableGenereeEEnum, TypeExtensionVariableGeneree.ALPHABETIQUE);

		// Five parity literals, the value set of DriverCom.parity.
		initEEnum(parityEEnum, Parity.class, "Parity");
		addEEnumLiteral(parityEEnum, Parity.ODD);
		addEEnumLiteral(parityEEnum, Parity.EVEN);
		addEEnumLiteral(parityEEnum, Parity.NONE);
		addEEnumLiteral(parityEEnum, Parity.MARK);
		addEEnumLiteral(parityEEnum, Parity.SPACE);

		// Three literals for FlowControl, the type of DriverCom.flowcontrol.
		initEEnum(flowControlEEnum, FlowControl.class, "FlowControl");
		addEEnumLiteral(flowControlEEnum, FlowControl.NONE);
		addEEnumLiteral(flowControlEEnum, FlowControl.XONXOFF);
		addEEnumLiteral(flowControlEEnum, FlowControl.RTSCTS);
	}

	
	/**
	 * Each constant is read once, when this interface is initialized, through the getters of
	 * eINSTANCE, so it holds the same objects the getters return. Using any constant here
	 * therefore first forces init if it has not yet run.
	 */
	public interface Literals
	{
    	/**
    	 * Holds the EClass, not the int ID: the outer class's ECHELLE_NOTATION is the classifier
    	 * number 0, while this constant is the object itself.
    	 */
    	public static final EClass ECHELLE_NOTATION = eINSTANCE.getEchelleNotation();

    	/**
    	 * Declaration order here does not affect the result, because each constant calls its own
    	 * getter, which indexes by creation position.
    	 */
    	public static final EAttribute ECHELLE_NOTATION__NOM = eINSTANCE.getEchelleNotation_Nom();

    	public static final EAttribute ECHELLE_NOTATION__VALEUR_MIN = eINSTANCE.getEchelleNotation_ValeurMin();

    	public static final EAttribute ECHELLE_NOTATION__VALEUR_MAX = eINSTANCE.getEchelleNotation_ValeurMax();

    	public static final EReference ECHELLE_NOTATION__NOTATIONS = eINSTANCE.getEchelleNotation_Notations();

    	public static final EAttribute ECHELLE_NOTATION__EXCLUSIF = eINSTANCE.getEchelleNotation_Exclusif();

    	public static final EClass NOTATION = eINSTANCE.getNotation();

    	public static final EAttribute NOTATION__TEXTE = eINSTANCE.getNotation_Texte();

    	public static final EAttribute NOTATION__IMAGE = eINSTANCE.getNotation_Image();

    	public static final EAttribute NOTATION__VALEUR = eINSTANCE.getNotation_Valeur();

    	/**
    	 * Refers to the abstract Test class; its features below are the ones the four test
    	 * subclasses inherit.
    	 */
    	public static final EClass TEST = eINSTANCE.getTest();

    	public static final EReference TEST__VARIABLE = eINSTANCE.getTest_Variable();

    	public static final EAttribute TEST__TYPE = eINSTANCE.getTest_Type();

    	public static final EAttribute TEST__NOM = eINSTANCE.getTest_Nom();

    	public static final EAttribute TEST__ACTIVE = eINSTANCE.getTest_Active();

    	public static final EClass TEST_COMBINAISON_ENTRE_VARIABLES = eINSTANCE.getTestCombinaisonEntreVariables();

    	/**
    	 * Resolved through getTestCombinaisonEntreVariables_Operateur, which reads own-list
    	 * position 3, not feature ID 7.
    	 */
    	public static final EAttribute TEST_COMBINAISON_ENTRE_VARIABLES__OPERATEUR = eINSTANCE.getTestCombinaisonEntreVariables_Operateur();

    	public static final EReference TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE1 = eINSTANCE.getTestCombinaisonEntreVariables_Operande1();

    	public static final EReference TEST_COMBINAISON_ENTRE_VARIABLES__OPERANDE2 = eINSTANCE.getTestCombinaisonEntreVariables_Operande2();

    	public static final EReference TEST_COMBINAISON_ENTRE_VARIABLES__LIMITE = eINSTANCE.getTestCombinaisonEntreVariables_Limite();

    	public static final EClass TEST_CONDITIONNEL_ENTRE_VARIABLES = eINSTANCE.getTestConditionnelEntreVariables();

    	public static final EReference TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_ACOMPARER = eINSTANCE.getTestConditionnelEntreVariables_ValeurAComparer();

    	public static final EReference TEST_CONDITIONNEL_ENTRE_VARIABLES__VALEUR_AAFFECTER = eINSTANCE.getTestConditionnelEntreVariables_ValeurAAffecter();

    	public static final EReference TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_ACOMPARER = eINSTANCE.getTestConditionnelEntreVariables_VariableAComparer();

    	public static final EReference TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_DE_COMPARAISON = eINSTANCE.getTestConditionnelEntreVariables_VariableDeComparaison();

    	public static final EReference TEST_CONDITIONNEL_ENTRE_VARIABLES__VARIABLE_AAFFECTER = eINSTANCE.getTestConditionnelEntreVariables_VariableAAffecter();

    	public static final EAttribute TEST_CONDITIONNEL_ENTRE_VARIABLES__CONDITION = eINSTANCE.getTestConditionnelEntreVariables_Condition();

    	/**
    	 * The EClass for TestEchoue, which has no supertype in this package.
    	 */
    	public static final EClass TEST_ECHOUE = eINSTANCE.getTestEchoue();

    	public static final EReference TEST_ECHOUE__MESURE_VARIABLE = eINSTANCE.getTestEchoue_MesureVariable();

    	public static final EReference TEST_ECHOUE__TEST = eINSTANCE.getTestEchoue_Test();

    	public static final EClass TEST_SUR_INTERVALLES = eINSTANCE.getTestSurIntervalles();

    	public static final EReference TEST_SUR_INTERVALLES__LIMITE_OPTIONNEL = eINSTANCE.getTestSurIntervalles_LimiteOptionnel();

    	public static final EReference TEST_SUR_INTERVALLES__LIMITE_OBLIGATOIRE = eINSTANCE.getTestSurIntervalles_LimiteObligatoire();

    	public static final EClass TESTS_DE_COMPARAISON = eINSTANCE.getTestsDeComparaison();

    	public static final EReference TESTS_DE_COMPARAISON__VARIABLE_DE_COMPARAISON = eINSTANCE.getTestsDeComparaison_VariableDeComparaison();

    	public static final EReference TESTS_DE_COMPARAISON__ECART = eINSTANCE.getTestsDeComparaison_Ecart();

    	/**
    	 * Its feature constants cover only the five own features; inherited ones are reached
    	 * through the VARIABLE__ constants.
    	 */
    	public static final EClass VARIABLE_GENERATRICE = eINSTANCE.getVariableGeneratrice();

    	public static final EReference VARIABLE_GENERATRICE__VARIABLES_GENEREES = eINSTANCE.getVariableGeneratrice_VariablesGenerees();

    	public static final EAttribute VARIABLE_GENERATRICE__PARCOURS = eINSTANCE.getVariableGeneratrice_Parcours();

    	public static final EAttribute VARIABLE_GENERATRICE__NOM_GENERE = eINSTANCE.getVariableGeneratrice_NomGenere();

    	public static final EAttribute VARIABLE_GENERATRICE__EXTENSION = eINSTANCE.getVariableGeneratrice_Extension();

    	public static final EAttribute VARIABLE_GENERATRICE__DENOMBREMENT_PAR_INCREMENT = eINSTANCE.getVariableGeneratrice_DenombrementParIncrement();

    	public static final EClass MATERIEL = eINSTANCE.getMateriel();

    	public static final EAttribute MATERIEL__NOM = eINSTANCE.getMateriel_Nom();

    	public static final EAttribute MATERIEL__APPAREIL = eINSTANCE.getMateriel_Appareil();

    	public static final EAttribute MATERIEL__FABRIQUANT = eINSTANCE.getMateriel_Fabriquant();

    	public static final EAttribute MATERIEL__TYPE = eINSTANCE.getMateriel_Type();

    	public static final EReference MATERIEL__DRIVER = eINSTANCE.getMateriel_Driver();

    	public static final EReference MATERIEL__VARIABLES = eINSTANCE.getMateriel_Variables();

    	/**
    	 * Driver's attribute constants also apply to DriverCom instances, since DriverCom extends
    	 * Driver.
    	 */
    	public static final EClass DRIVER = eINSTANCE.getDriver();

    	public static final EAttribute DRIVER__TYPE = eINSTANCE.getDriver_Type();

    	public static final EAttribute DRIVER__TIMEOUT = eINSTANCE.getDriver_Timeout();

    	public static final EAttribute DRIVER__TAILLE_TRAME = eINSTANCE.getDriver_TailleTrame();

    	public static final EAttribute DRIVER__DEBUT_TRAME = eINSTANCE.getDriver_DebutTrame();

    	public static final EAttribute DRIVER__FIN_TRAME = eINSTANCE.getDriver_FinTrame();

    	public static final EAttribute DRIVER__SEPARATEUR_CSV = eINSTANCE.getDriver_SeparateurCsv();

    	/**
    	 * Only debut, fin and materiel are listed, because the getters reach only
    	 * VariableSemiAuto's own features.
    	 */
    	public static final EClass VARIABLE_SEMI_AUTO = eINSTANCE.getVariableSemiAuto();

    	public static final EAttribute VARIABLE_SEMI_AUTO__DEBUT = eINSTANCE.getVariableSemiAuto_Debut();

    	public static final EAttribute VARIABLE_SEMI_AUTO__FIN = eINSTANCE.getVariableSemiAuto_Fin();

    	public static final EReference VARIABLE_SEMI_AUTO__MATERIEL = eINSTANCE.getVariableSemiAuto_Materiel();

    	/**
    	 * The eight DRIVER_COM__ constants below map to own-list positions 0 to 7 of DriverCom.
    	 */
    	public static final EClass DRIVER_COM = eINSTANCE.getDriverCom();

    	public static final EAttribute DRIVER_COM__BAUDRATE = eINSTANCE.getDriverCom_Baudrate();

    	public static final EAttribute DRIVER_COM__STOPBIT = eINSTANCE.getDriverCom_Stopbit();

    	public static final EAttribute DRIVER_COM__PARITY = eINSTANCE.getDriverCom_Parity();

    	public static final EAttribute DRIVER_COM__FLOWCONTROL = eINSTANCE.getDriverCom_Flowcontrol();

    	public static final EAttribute DRIVER_COM__PUSH = eINSTANCE.getDriverCom_Push();

    	public static final EAttribute DRIVER_COM__REQUEST = eINSTANCE.getDriverCom_Request();

    	public static final EAttribute DRIVER_COM__DATABITS_FORMAT = eINSTANCE.getDriverCom_DatabitsFormat();

    	public static final EAttribute DRIVER_COM__PORT = eINSTANCE.getDriverCom_Port();

    	/**
    	 * ListeValeur's two attributes follow: nom, and the unbounded string list valeurs.
    	 */
    	public static final EClass LISTE_VALEUR = eINSTANCE.getListeValeur();

    	public static final EAttribute LISTE_VALEUR__NOM = eINSTANCE.getListeValeur_Nom();

    	public static final EAttribute LISTE_VALEUR__VALEURS = eINSTANCE.getListeValeur_Valeurs();

    	/**
    	 * The Variable constants are declared in an order different from their feature IDs; each
    	 * is still fixed by its getter's list position.
    	 */
    	public static final EClass VARIABLE = eINSTANCE.getVariable();

    	/**
    	 * Refers to the saisie reference that cannot be changed from this side.
    	 */
    	public static final EReference VARIABLE__SAISIE = eINSTANCE.getVariable_Saisie();

    	public static final EReference VARIABLE__VARIABLE_GENERATRICE = eINSTANCE.getVariable_VariableGeneratrice();

    	public static final EReference VARIABLE__PROJET_DE_SAISIE = eINSTANCE.getVariable_ProjetDeSaisie();

    	public static final EReference VARIABLE__TESTS = eINSTANCE.getVariable_Tests();

    	public static final EAttribute VARIABLE__NOM = eINSTANCE.getVariable_Nom();

    	public static final EAttribute VARIABLE__NOM_COURT = eINSTANCE.getVariable_NomCourt();

    	public static final EAttribute VARIABLE__NB_REPETITION_SAISIES = eINSTANCE.getVariable_NbRepetitionSaisies();

    	public static final EAttribute VARIABLE__SAISIE_OBLIGATOIRE = eINSTANCE.getVariable_SaisieObligatoire();

    	public static final EAttribute VARIABLE__UNITE = eINSTANCE.getVariable_Unite();

    	public static final EReference VARIABLE__ECHELLE = eINSTANCE.getVariable_Echelle();

    	public static final EAttribute VARIABLE__HORODATAGE = eINSTANCE.getVariable_Horodatage();

    	public static final EAttribute VARIABLE__PRECHARGEE = eINSTANCE.getVariable_Prechargee();

    	public static final EAttribute VARIABLE__UNITE_PARCOURS_TYPE = eINSTANCE.getVariable_UniteParcoursType();

    	public static final EAttribute VARIABLE__DATE_CREATION = eINSTANCE.getVariable_DateCreation();

    	public static final EAttribute VARIABLE__DATE_DERNIERE_MODIFICATION = eINSTANCE.getVariable_DateDerniereModification();

    	public static final EReference VARIABLE__UTILISATEUR = eINSTANCE.getVariable_Utilisateur();

    	public static final EAttribute VARIABLE__MOTS_CLES = eINSTANCE.getVariable_MotsCles();

    	public static final EAttribute VARIABLE__COMMENTAIRE = eINSTANCE.getVariable_Commentaire();

    	public static final EAttribute VARIABLE__ORDRE = eINSTANCE.getVariable_Ordre();

    	public static final EAttribute VARIABLE__ACTIVE = eINSTANCE.getVariable_Active();

    	public static final EAttribute VARIABLE__FORMAT = eINSTANCE.getVariable_Format();

    	public static final EAttribute VARIABLE__TYPE_VARIABLE = eINSTANCE.getVariable_TypeVariable();

    	public static final EAttribute VARIABLE__VALEUR_DEFAUT = eINSTANCE.getVariable_ValeurDefaut();

    	public static final EReference VARIABLE__VARIABLE_CONNECTEE = eINSTANCE.getVariable_VariableConnectee();

    	public static final EReference VARIABLE__MESURES_VARIABLES_PRECHARGEES = eINSTANCE.getVariable_MesuresVariablesPrechargees();

    	public static final EReference VARIABLE__LISTEVALEUR = eINSTANCE.getVariable_Listevaleur();

    	/**
    	 * Enum constants hold EEnum objects whose literals are present only because init has run
    	 * initializePackageContents before these fields are read.
    	 */
    	public static final EEnum OPERATEUR_DE_TEST = eINSTANCE.getOperateurDeTest();

    	public static final EEnum TYPE_CANAL_COMMUNICATION = eINSTANCE.getTypeCanalCommunication();

    	public static final EEnum TYPE_VARIABLE_TEST = eINSTANCE.getTypeVariableTest();

    	public static final EEnum TYPE_VARIABLE = eINSTANCE.getTypeVariable();

    	public static final EEnum PARCOURS_GENERATION = eINSTANCE.getParcoursGeneration();

    	public static final EEnum TYPE_EXTENSION_VARIABLE_GENEREE = eINSTANCE.getTypeExtensionVariableGeneree();

    	public static final EEnum PARITY = eINSTANCE.getParity();

    	/**
    	 * Last literal constant; it is filled by createEEnum(FLOW_CONTROL) in the create phase and
    	 * given its three literals in the initialize phase.
    	 */
    	public static final EEnum FLOW_CONTROL = eINSTANCE.getFlowControl();

	}

}
