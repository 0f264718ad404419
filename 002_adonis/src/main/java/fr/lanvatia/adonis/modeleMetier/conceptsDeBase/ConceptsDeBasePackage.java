/*
 * Builds and registers, through the Ecore reflection API, the metamodel for eight classes
 * (CodeEtat, MinMax, PiecesJointes, Rectangle, MinMaxDouble, MinMaxDate, Note, ObjetMetier) and
 * three enumerations, each addressed by the integer ID constants declared below. Loading starts
 * with init(), which is reached through eINSTANCE. init() gathers this package and thirteen
 * sibling packages and runs every package's createPackageContents before any
 * initializePackageContents, so that types from other packages resolve. It then freezes this
 * package and stores it in the global registry under eNS_URI. createPackageContents fills the
 * private classifier fields in ID order, initializePackageContents names and types them, and the
 * getters and the Literals interface read those fields back by position.
 */
package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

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
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Singleton descriptor: the private constructor means instances are obtained only through init()
 * or eINSTANCE, and the isInited, isCreated and isInitialized flags make each build step run once.
 */
public class ConceptsDeBasePackage extends EPackageImpl {

    /**
     * Set as the package name in initializePackageContents; together with eNS_PREFIX and eNS_URI
     * it identifies this package when models are serialized.
     */
    public static final String eNAME = "conceptsDeBase";

    /**
     * Key under which init() looks up and stores this package in EPackage.Registry.INSTANCE; also
     * passed to the superclass constructor and to createResource. Saved models and other code that
     * refer to a changed URI would no longer find the package.
     */
    public static final String eNS_URI = "http:///adonis/modeleMetier/conceptsDeBase.ecore";

    public static final String eNS_PREFIX = "adonis.modeleMetier.conceptsDeBase";

    /**
     * Evaluated during class initialization, so the first touch of ConceptsDeBasePackage, or of
     * Literals (which reads it), runs the whole multi-package init().
     */
    public static final ConceptsDeBasePackage eINSTANCE = ConceptsDeBasePackage.init();

    /**
     * Classifier IDs: createPackageContents creates the classifiers in the order 0 through 10
     * (CODE_ETAT 0, MIN_MAX 1, PIECES_JOINTES 2, RECTANGLE 3, MIN_MAX_DOUBLE 4, MIN_MAX_DATE 5,
     * NOTE 6, OBJET_METIER 7, then the enums 8, 9, 10). Each classifier's position in the package
     * therefore matches its ID, and a new classifier must take the next free value and be created
     * in that slot.
     */
    public static final int CODE_ETAT = 0;

    /**
     * Feature IDs are local to their class and follow the creation order of that class's features:
     * CODE_ETAT__CODE 0 is the first attribute added to codeEtatEClass, and getCodeEtat_Code reads
     * index 0.
     */
    public static final int CODE_ETAT__CODE = 0;

    public static final int CODE_ETAT__INTITULE = 1;

    public static final int CODE_ETAT__SIGNIFICATION = 2;

    public static final int CODE_ETAT__PROPAGATION = 3;

    public static final int CODE_ETAT__COULEUR = 4;

    /**
     * One past the highest CodeEtat feature ID (4), which equals the five attributes created for
     * it.
     */
    public static final int CODE_ETAT_FEATURE_COUNT = 5;

    public static final int MIN_MAX = 1;

    /**
     * MinMax declares no features, so its count is 0, and its subtypes MinMaxDouble and MinMaxDate
     * number their own features from 0 (0 inherited plus their own index).
     */
    public static final int MIN_MAX_FEATURE_COUNT = 0;

    /**
     * Declared out of numeric order, but OBJET_METIER is created eighth, right after NOTE (6),
     * which gives it ID 7.
     */
    public static final int OBJET_METIER = 7;

    public static final int RECTANGLE = 3;

    public static final int MIN_MAX_DOUBLE = 4;

    public static final int MIN_MAX_DATE = 5;

    public static final int PIECES_JOINTES = 2;

    public static final int PIECES_JOINTES__NOM_FICHIER = 0;

    public static final int PIECES_JOINTES_FEATURE_COUNT = 1;

    /**
     * Rectangle's four double edges take IDs 0 to 3 in the order gauche, droite, haut, bas;
     * getRectangle_Gauche through getRectangle_Bas read the same indices.
     */
    public static final int RECTANGLE__GAUCHE = 0;

    public static final int RECTANGLE__DROITE = 1;

    public static final int RECTANGLE__HAUT = 2;

    public static final int RECTANGLE__BAS = 3;

    public static final int RECTANGLE_FEATURE_COUNT = 4;

    /**
     * These start at 0 because MinMax contributes no features; adding a feature to MinMax would
     * shift these IDs and both subtype counts by one.
     */
    public static final int MIN_MAX_DOUBLE__MIN_DOUBLE = 0;

    public static final int MIN_MAX_DOUBLE__MAX_DOUBLE = 1;

    public static final int MIN_MAX_DOUBLE_FEATURE_COUNT = 2;

    public static final int MIN_MAX_DATE__MIN_DATE = 0;

    public static final int MIN_MAX_DATE__MAX_DATE = 1;

    public static final int MIN_MAX_DATE_FEATURE_COUNT = 2;

    public static final int NOTE = 6;

    public static final int NOTE__DATE_CREATION = 0;

    public static final int NOTE__TEXTE = 1;

    public static final int NOTE__ONLINE_USER_URI = 2;

    public static final int NOTE__LOGIN_CREATEUR = 3;

    /**
     * Index of the only attribute in this package that is given a non-null default literal
     * ("false") in initializePackageContents.
     */
    public static final int NOTE__SUPPRIME = 4;

    public static final int NOTE_FEATURE_COUNT = 5;

    /**
     * ObjetMetier's three references take IDs 0 to 2 and its ten attributes take 3 to 12, because
     * createPackageContents creates the references first. This is why getObjetMetier_X reads index
     * 3, not 0.
     */
    public static final int OBJET_METIER__CODE_ETAT = 0;

    public static final int OBJET_METIER__STRUCTURE_GRAPHIQUE = 1;

    public static final int OBJET_METIER__NOTES = 2;

    public static final int OBJET_METIER__X = 3;

    public static final int OBJET_METIER__Y = 4;

    public static final int OBJET_METIER__STATUT = 5;

    public static final int OBJET_METIER__COMMENTAIRE = 6;

    public static final int OBJET_METIER__COMMENTAIRE_BUREAU = 7;

    public static final int OBJET_METIER__CREATION_MANUELLE = 8;

    public static final int OBJET_METIER__NUMERO = 9;

    public static final int OBJET_METIER__STATUTS = 10;

    public static final int OBJET_METIER__COULEUR = 11;

    public static final int OBJET_METIER__TEXTURE = 12;

    /**
     * 13 = 3 references + 10 attributes.
     */
    public static final int OBJET_METIER_FEATURE_COUNT = 13;

    /**
     * Enum classifier IDs 8 to 10 follow all the classes. TYPE_ORIENTATION (9) is created before
     * STATUT_OBJET_METIER (10), even though it is declared after it here.
     */
    public static final int CODE_ETAT_PROPAGATION = 8;

    public static final int STATUT_OBJET_METIER = 10;

    public static final int TYPE_ORIENTATION = 9;

    /**
     * Classifier handles stay null until createPackageContents runs. Every feature getter
     * dereferences them, so calling one before that step throws NullPointerException.
     */
    private EClass codeEtatEClass = null;

    private EClass minMaxEClass = null;

    private EClass objetMetierEClass = null;

    /**
     * Enum handles are created last in createPackageContents and receive their literals only in
     * initializePackageContents.
     */
    private EEnum codeEtatPropagationEEnum = null;

    private EClass rectangleEClass = null;

    private EClass minMaxDoubleEClass = null;

    private EClass minMaxDateEClass = null;

    private EClass noteEClass = null;

    private EClass piecesJointesEClass = null;

    private EEnum statutObjetMetierEEnum = null;

    private EEnum typeOrientationEEnum = null;

    /**
     * Private, so instances come only from init(). The factory singleton is handed to the
     * superclass, and getConceptsDeBaseFactory later casts it back.
     */
    private ConceptsDeBasePackage() {
        super(eNS_URI, ConceptsDeBaseFactory.eINSTANCE);
    }

    /**
     * Set to true before the sibling packages are touched, so a re-entrant call to init() takes
     * the early return instead of building a second instance.
     */
    private static boolean isInited = false;

    /**
     * Returns the registry entry on repeat calls. On the first call it builds this package,
     * obtains the thirteen packages it depends on, runs the two-phase build across all fourteen,
     * then freezes and registers this one.
     */
    public static ConceptsDeBasePackage init() {
        // Second and later calls, including any made while the first call is still in progress,
        // return whatever the registry holds for eNS_URI.
        if (isInited)
            return (ConceptsDeBasePackage) EPackage.Registry.INSTANCE.getEPackage(ConceptsDeBasePackage.eNS_URI);

        // Reuses a ConceptsDeBasePackage already registered under eNS_URI; otherwise it constructs
        // a new one.
        ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE
                .get(eNS_URI) : new ConceptsDeBasePackage());

        // Must precede the sibling lookups below: reading a sibling's eINSTANCE can start that
        // package's own init, and if that path reaches this method it must return early.
        isInited = true;

        // Each sibling is taken from the registry when an instance of the right type is already
        // stored under its URI; otherwise its eINSTANCE is read, which initializes that package
        // class.
        ProtocolePackage theProtocolePackage = (ProtocolePackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
        PlateformePackage thePlateformePackage = (PlateformePackage) (EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);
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

        // Phase one: every package creates its bare classifiers and features before any is
        // initialized. This lets initializePackageContents refer to classifiers owned by another
        // package, such as GraphiquePackage's StructureGraphique here. The isCreated guard makes a
        // repeated call on this package a no-op.
        theConceptsDeBasePackage.createPackageContents();
        theProtocolePackage.createPackageContents();
        thePlateformePackage.createPackageContents();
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

        // Phase two runs only after all fourteen packages have finished phase one. Interleaving
        // the two phases per package could let an initialization read another package's classifier
        // field while it is still null.
        theConceptsDeBasePackage.initializePackageContents();
        theProtocolePackage.initializePackageContents();
        thePlateformePackage.initializePackageContents();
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

        // Only this package is frozen here, after its contents are complete.
        theConceptsDeBasePackage.freeze();

        // Registration comes last and uses the same eNS_URI key that the early return at the top
        // of init() reads.
        EPackage.Registry.INSTANCE.put(ConceptsDeBasePackage.eNS_URI, theConceptsDeBasePackage);
        return theConceptsDeBasePackage;
    }

    /**
     * Returns the field filled by createPackageContents; null if read before that step.
     */
    public EClass getCodeEtat() {
        return codeEtatEClass;
    }

    /**
     * Feature getters index into the class's own feature list by creation position. Index 0 here
     * is the attribute created with CODE_ETAT__CODE, so reordering the createEAttribute calls
     * would silently return a different feature.
     */
    public EAttribute getCodeEtat_Code() {
        return (EAttribute) codeEtatEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCodeEtat_Intitule() {
        return (EAttribute) codeEtatEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCodeEtat_Signification() {
        return (EAttribute) codeEtatEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCodeEtat_Propagation() {
        return (EAttribute) codeEtatEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getCodeEtat_Couleur() {
        return (EAttribute) codeEtatEClass.getEStructuralFeatures().get(4);
    }

    public EClass getMinMax() {
        return minMaxEClass;
    }

    public EClass getObjetMetier() {
        return objetMetierEClass;
    }

    /**
     * Attribute getters for ObjetMetier start at index 3 because the three references occupy 0 to
     * 2. A cast to EAttribute would throw ClassCastException if an index pointed at a reference.
     */
    public EAttribute getObjetMetier_X() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getObjetMetier_Y() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getObjetMetier_Statut() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getObjetMetier_Commentaire() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getObjetMetier_CommentaireBureau() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getObjetMetier_CreationManuelle() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getObjetMetier_Numero() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getObjetMetier_Statuts() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(10);
    }

    /**
     * The references sit at indices 0 to 2 and are cast to EReference. They are listed after the
     * attribute getters here but come first in the feature list.
     */
    public EReference getObjetMetier_CodeEtat() {
        return (EReference) objetMetierEClass.getEStructuralFeatures().get(0);
    }

    public EReference getObjetMetier_StructureGraphique() {
        return (EReference) objetMetierEClass.getEStructuralFeatures().get(1);
    }

    public EReference getObjetMetier_Notes() {
        return (EReference) objetMetierEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getObjetMetier_Couleur() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(11);
    }

    public EAttribute getObjetMetier_Texture() {
        return (EAttribute) objetMetierEClass.getEStructuralFeatures().get(12);
    }

    public EEnum getCodeEtatPropagation() {
        return codeEtatPropagationEEnum;
    }

    public EClass getRectangle() {
        return rectangleEClass;
    }

    public EAttribute getRectangle_Gauche() {
        return (EAttribute) rectangleEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getRectangle_Droite() {
        return (EAttribute) rectangleEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getRectangle_Haut() {
        return (EAttribute) rectangleEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getRectangle_Bas() {
        return (EAttribute) rectangleEClass.getEStructuralFeatures().get(3);
    }

    /**
     * getEStructuralFeatures lists only features declared on MinMaxDouble itself, so its indices
     * are 0 and 1 whatever the MinMax supertype holds.
     */
    public EClass getMinMaxDouble() {
        return minMaxDoubleEClass;
    }

    public EAttribute getMinMaxDouble_MinDouble() {
        return (EAttribute) minMaxDoubleEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getMinMaxDouble_MaxDouble() {
        return (EAttribute) minMaxDoubleEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Same layout as MinMaxDouble: minDate at 0 and maxDate at 1, both typed as dates in
     * initializePackageContents.
     */
    public EClass getMinMaxDate() {
        return minMaxDateEClass;
    }

    public EAttribute getMinMaxDate_MinDate() {
        return (EAttribute) minMaxDateEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getMinMaxDate_MaxDate() {
        return (EAttribute) minMaxDateEClass.getEStructuralFeatures().get(1);
    }

    public EClass getNote() {
        return noteEClass;
    }

    public EAttribute getNote_DateCreation() {
        return (EAttribute) noteEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getNote_Texte() {
        return (EAttribute) noteEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getNote_OnlineUserUri() {
        return (EAttribute) noteEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getNote_LoginCreateur() {
        return (EAttribute) noteEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Index 4 is the boolean attribute whose default is "false".
     */
    public EAttribute getNote_Supprime() {
        return (EAttribute) noteEClass.getEStructuralFeatures().get(4);
    }

    public EClass getPiecesJointes() {
        return piecesJointesEClass;
    }

    public EAttribute getPiecesJointes_NomFichier() {
        return (EAttribute) piecesJointesEClass.getEStructuralFeatures().get(0);
    }

    public EEnum getStatutObjetMetier() {
        return statutObjetMetierEEnum;
    }

    public EEnum getTypeOrientation() {
        return typeOrientationEEnum;
    }

    /**
     * Casts the factory passed to the superclass constructor; the cast holds as long as
     * getEFactoryInstance still returns that instance.
     */
    public ConceptsDeBaseFactory getConceptsDeBaseFactory() {
        return (ConceptsDeBaseFactory) getEFactoryInstance();
    }

    /**
     * Keeps createPackageContents to a single run even though init() may reach it more than once.
     */
    private boolean isCreated = false;

    /**
     * Creates each classifier with its ID and each feature with its per-class ID, in exactly the
     * order the ID constants and the index-based getters assume; nothing is named, typed or linked
     * yet.
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // CodeEtat first (ID 0), with its five attributes in feature-ID order 0 to 4.
        codeEtatEClass = createEClass(CODE_ETAT);
        createEAttribute(codeEtatEClass, CODE_ETAT__CODE);
        createEAttribute(codeEtatEClass, CODE_ETAT__INTITULE);
        createEAttribute(codeEtatEClass, CODE_ETAT__SIGNIFICATION);
        createEAttribute(codeEtatEClass, CODE_ETAT__PROPAGATION);
        createEAttribute(codeEtatEClass, CODE_ETAT__COULEUR);

        // MinMax gets no features; its subtypes are linked to it only in
        // initializePackageContents.
        minMaxEClass = createEClass(MIN_MAX);

        piecesJointesEClass = createEClass(PIECES_JOINTES);
        createEAttribute(piecesJointesEClass, PIECES_JOINTES__NOM_FICHIER);

        rectangleEClass = createEClass(RECTANGLE);
        createEAttribute(rectangleEClass, RECTANGLE__GAUCHE);
        createEAttribute(rectangleEClass, RECTANGLE__DROITE);
        createEAttribute(rectangleEClass, RECTANGLE__HAUT);
        createEAttribute(rectangleEClass, RECTANGLE__BAS);

        // MinMaxDouble (4) and MinMaxDate (5) each get two attributes numbered from 0.
        minMaxDoubleEClass = createEClass(MIN_MAX_DOUBLE);
        createEAttribute(minMaxDoubleEClass, MIN_MAX_DOUBLE__MIN_DOUBLE);
        createEAttribute(minMaxDoubleEClass, MIN_MAX_DOUBLE__MAX_DOUBLE);

        minMaxDateEClass = createEClass(MIN_MAX_DATE);
        createEAttribute(minMaxDateEClass, MIN_MAX_DATE__MIN_DATE);
        createEAttribute(minMaxDateEClass, MIN_MAX_DATE__MAX_DATE);

        noteEClass = createEClass(NOTE);
        createEAttribute(noteEClass, NOTE__DATE_CREATION);
        createEAttribute(noteEClass, NOTE__TEXTE);
        createEAttribute(noteEClass, NOTE__ONLINE_USER_URI);
        createEAttribute(noteEClass, NOTE__LOGIN_CREATEUR);
        createEAttribute(noteEClass, NOTE__SUPPRIME);

        // Created after Note so the order yields ID 7. The three references precede the attributes
        // so they receive feature IDs 0 to 2.
        objetMetierEClass = createEClass(OBJET_METIER);
        createEReference(objetMetierEClass, OBJET_METIER__CODE_ETAT);
        createEReference(objetMetierEClass, OBJET_METIER__STRUCTURE_GRAPHIQUE);
        createEReference(objetMetierEClass, OBJET_METIER__NOTES);
        createEAttribute(objetMetierEClass, OBJET_METIER__X);
        createEAttribute(objetMetierEClass, OBJET_METIER__Y);
        createEAttribute(objetMetierEClass, OBJET_METIER__STATUT);
        createEAttribute(objetMetierEClass, OBJET_METIER__COMMENTAIRE);
        createEAttribute(objetMetierEClass, OBJET_METIER__COMMENTAIRE_BUREAU);
        createEAttribute(objetMetierEClass, OBJET_METIER__CREATION_MANUELLE);
        createEAttribute(objetMetierEClass, OBJET_METIER__NUMERO);
        createEAttribute(objetMetierEClass, OBJET_METIER__STATUTS);
        createEAttribute(objetMetierEClass, OBJET_METIER__COULEUR);
        createEAttribute(objetMetierEClass, OBJET_METIER__TEXTURE);

        // Enums come after all classes, in the order 8, 9, 10 that their constants expect.
        codeEtatPropagationEEnum = createEEnum(CODE_ETAT_PROPAGATION);
        typeOrientationEEnum = createEEnum(TYPE_ORIENTATION);
        statutObjetMetierEEnum = createEEnum(STATUT_OBJET_METIER);
    }

    private boolean isInitialized = false;

    /**
     * Second phase: names the package, wires supertypes and configures every classifier and
     * feature. It reads the fields set by this package's createPackageContents and the
     * StructureGraphique classifier from GraphiquePackage, so both packages must have finished
     * phase one.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Looked up by URI in the registry, so GraphiquePackage must already be registered there;
        // a null result would make the structureGraphique setup below throw NullPointerException.
        GraphiquePackage theGraphiquePackage = (GraphiquePackage) EPackage.Registry.INSTANCE
                .getEPackage("http:///adonis/modeleMetier/graphique.ecore");

        // Both range classes inherit from abstract MinMax. Because MinMax has no features, the
        // subtypes inherit none, which keeps their feature IDs starting at 0.
        minMaxDoubleEClass.getESuperTypes().add(this.getMinMax());
        minMaxDateEClass.getESuperTypes().add(this.getMinMax());

        // CodeEtat is concrete. Its five attributes are required single values (bounds 1..1) with
        // no default.
        initEClass(codeEtatEClass, CodeEtat.class, "CodeEtat", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCodeEtat_Code(), ecorePackage.getEInt(), "code", null, 1, 1, CodeEtat.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCodeEtat_Intitule(), ecorePackage.getEString(), "intitule", null, 1, 1, CodeEtat.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCodeEtat_Signification(), ecorePackage.getEString(), "signification", null, 1, 1,
                CodeEtat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        // Typed by this package's own enum, so codeEtatPropagationEEnum must already exist, which
        // createPackageContents ensures.
        initEAttribute(getCodeEtat_Propagation(), this.getCodeEtatPropagation(), "propagation", null, 1, 1,
                CodeEtat.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getCodeEtat_Couleur(), ecorePackage.getEString(), "couleur", null, 1, 1, CodeEtat.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // Abstract, so MinMax itself cannot be instantiated; only MinMaxDouble and MinMaxDate can.
        initEClass(minMaxEClass, MinMax.class, "MinMax", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(piecesJointesEClass, PiecesJointes.class, "PiecesJointes", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPiecesJointes_NomFichier(), ecorePackage.getEString(), "nomFichier", null, 1, 1,
                PiecesJointes.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);

        // Rectangle's four edges are required doubles in the order gauche, droite, haut, bas,
        // matching feature IDs 0 to 3.
        initEClass(rectangleEClass, Rectangle.class, "Rectangle", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRectangle_Gauche(), ecorePackage.getEDouble(), "gauche", null, 1, 1, Rectangle.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getRectangle_Droite(), ecorePackage.getEDouble(), "droite", null, 1, 1, Rectangle.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getRectangle_Haut(), ecorePackage.getEDouble(), "haut", null, 1, 1, Rectangle.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getRectangle_Bas(), ecorePackage.getEDouble(), "bas", null, 1, 1, Rectangle.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(minMaxDoubleEClass, MinMaxDouble.class, "MinMaxDouble", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMinMaxDouble_MinDouble(), ecorePackage.getEDouble(), "minDouble", null, 1, 1,
                MinMaxDouble.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMinMaxDouble_MaxDouble(), ecorePackage.getEDouble(), "maxDouble", null, 1, 1,
                MinMaxDouble.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);

        initEClass(minMaxDateEClass, MinMaxDate.class, "MinMaxDate", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMinMaxDate_MinDate(), ecorePackage.getEDate(), "minDate", null, 1, 1, MinMaxDate.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMinMaxDate_MaxDate(), ecorePackage.getEDate(), "maxDate", null, 1, 1, MinMaxDate.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // Note's five attributes are all required single values; dateCreation is a date, supprime
        // a boolean and the other three are strings.
        initEClass(noteEClass, Note.class, "Note", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNote_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, Note.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getNote_Texte(), ecorePackage.getEString(), "texte", null, 1, 1, Note.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getNote_OnlineUserUri(), ecorePackage.getEString(), "onlineUserUri", null, 1, 1, Note.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getNote_LoginCreateur(), ecorePackage.getEString(), "loginCreateur", null, 1, 1, Note.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // The only attribute here with a non-null default: a new Note reads supprime as false
        // until it is set.
        initEAttribute(getNote_Supprime(), ecorePackage.getEBoolean(), "supprime", "false", 1, 1, Note.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // ObjetMetier is abstract, so only subclasses of it can be instantiated. All three of its
        // references are containments with lower bound 0.
        initEClass(objetMetierEClass, ObjetMetier.class, "ObjetMetier", IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // Containment (IS_COMPOSITE) with no opposite and bounds 0..1. An ObjetMetier owns at most
        // one CodeEtat, and assigning a CodeEtat to another object moves it out of its previous
        // container.
        initEReference(getObjetMetier_CodeEtat(), this.getCodeEtat(), null, "codeEtat", null, 0, 1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // The only reference here with an opposite. structureGraphique pairs with
        // StructureGraphique's objetMetier from GraphiquePackage, so setting one end also updates
        // the other.
        initEReference(getObjetMetier_StructureGraphique(), theGraphiquePackage.getStructureGraphique(),
                theGraphiquePackage.getStructureGraphique_ObjetMetier(), "structureGraphique", null, 0, 1,
                ObjetMetier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // Upper bound -1 means unbounded. notes is a contained, unique list of Note, so the same
        // Note cannot appear in it twice.
        initEReference(getObjetMetier_Notes(), this.getNote(), null, "notes", null, 0, -1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_X(), ecorePackage.getEInt(), "x", null, 1, 1, ObjetMetier.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_Y(), ecorePackage.getEInt(), "y", null, 1, 1, ObjetMetier.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // statut, commentaire, commentaireBureau, couleur and texture are optional strings (lower
        // bound 0). x, y, creationManuelle and numero are required (1..1).
        initEAttribute(getObjetMetier_Statut(), ecorePackage.getEString(), "statut", null, 0, 1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1,
                ObjetMetier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_CommentaireBureau(), ecorePackage.getEString(), "commentaireBureau", null, 0, 1,
                ObjetMetier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_CreationManuelle(), ecorePackage.getEBoolean(), "creationManuelle", null, 1, 1,
                ObjetMetier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
                !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_Numero(), ecorePackage.getEInt(), "numero", null, 1, 1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // Multi-valued enum attribute, 0..-1 and non-unique, so the same StatutObjetMetier literal
        // may be stored more than once. It is separate from the single string attribute statut.
        initEAttribute(getObjetMetier_Statuts(), this.getStatutObjetMetier(), "statuts", null, 0, -1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_Couleur(), ecorePackage.getEString(), "couleur", null, 0, 1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getObjetMetier_Texture(), ecorePackage.getEString(), "texture", null, 0, 1, ObjetMetier.class,
                !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // Literals are added in this order, which sets their order in the enum;
        // CodeEtatPropagation has seven of them.
        initEEnum(codeEtatPropagationEEnum, CodeEtatPropagation.class, "CodeEtatPropagation");
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.AUCUN);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.PARCELLE);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.BLOC);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.SOUS_BLOC);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.DISPOSITIF);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.PLATEFORME);
        addEEnumLiteral(codeEtatPropagationEEnum, CodeEtatPropagation.INDIVIDU);

        // TypeOrientation has two literals and StatutObjetMetier has five; no attribute in this
        // package is typed by TypeOrientation.
        initEEnum(typeOrientationEEnum, TypeOrientation.class, "TypeOrientation");
        addEEnumLiteral(typeOrientationEEnum, TypeOrientation.VERTICAL);
        addEEnumLiteral(typeOrientationEEnum, TypeOrientation.HORIZONTAL);

        initEEnum(statutObjetMetierEEnum, StatutObjetMetier.class, "StatutObjetMetier");
        addEEnumLiteral(statutObjetMetierEEnum, StatutObjetMetier.REPRESENTE);
        addEEnumLiteral(statutObjetMetierEEnum, StatutObjetMetier.NON_REPRESENTE);
        addEEnumLiteral(statutObjetMetierEEnum, StatutObjetMetier.NOUVEAU);
        addEEnumLiteral(statutObjetMetierEEnum, StatutObjetMetier.DECRIT);
        addEEnumLiteral(statutObjetMetierEEnum, StatutObjetMetier.NON_DECRIT);

        // Done last, once all contents are complete: wraps the package in a resource under eNS_URI
        // so its classifiers can be addressed by URI.
        createResource(eNS_URI);
    }

    /**
     * Constant handles for every classifier and feature, for reflective calls such as eGet and
     * eSet. Each field reads eINSTANCE, so the first use of Literals completes init() if it has
     * not already run.
     */
    public static interface Literals {
        public static final EClass CODE_ETAT = eINSTANCE.getCodeEtat();

        public static final EAttribute CODE_ETAT__CODE = eINSTANCE.getCodeEtat_Code();

        public static final EAttribute CODE_ETAT__INTITULE = eINSTANCE.getCodeEtat_Intitule();

        public static final EAttribute CODE_ETAT__SIGNIFICATION = eINSTANCE.getCodeEtat_Signification();

        public static final EAttribute CODE_ETAT__PROPAGATION = eINSTANCE.getCodeEtat_Propagation();

        public static final EAttribute CODE_ETAT__COULEUR = eINSTANCE.getCodeEtat_Couleur();

        public static final EClass MIN_MAX = eINSTANCE.getMinMax();

        public static final EClass OBJET_METIER = eINSTANCE.getObjetMetier();

        public static final EAttribute OBJET_METIER__X = eINSTANCE.getObjetMetier_X();

        public static final EAttribute OBJET_METIER__Y = eINSTANCE.getObjetMetier_Y();

        public static final EAttribute OBJET_METIER__STATUT = eINSTANCE.getObjetMetier_Statut();

        public static final EAttribute OBJET_METIER__COMMENTAIRE = eINSTANCE.getObjetMetier_Commentaire();

        public static final EAttribute OBJET_METIER__COMMENTAIRE_BUREAU = eINSTANCE.getObjetMetier_CommentaireBureau();

        public static final EAttribute OBJET_METIER__CREATION_MANUELLE = eINSTANCE.getObjetMetier_CreationManuelle();

        public static final EAttribute OBJET_METIER__NUMERO = eINSTANCE.getObjetMetier_Numero();

        public static final EAttribute OBJET_METIER__STATUTS = eINSTANCE.getObjetMetier_Statuts();

        /**
         * Reference literals are listed after the attributes here. The order has no effect,
         * because each handle is fetched by its own getter rather than by position.
         */
        public static final EReference OBJET_METIER__CODE_ETAT = eINSTANCE.getObjetMetier_CodeEtat();

        public static final EReference OBJET_METIER__STRUCTURE_GRAPHIQUE = eINSTANCE.getObjetMetier_StructureGraphique();

        public static final EReference OBJET_METIER__NOTES = eINSTANCE.getObjetMetier_Notes();

        public static final EAttribute OBJET_METIER__COULEUR = eINSTANCE.getObjetMetier_Couleur();

        public static final EAttribute OBJET_METIER__TEXTURE = eINSTANCE.getObjetMetier_Texture();

        public static final EEnum CODE_ETAT_PROPAGATION = eINSTANCE.getCodeEtatPropagation();

        public static final EClass RECTANGLE = eINSTANCE.getRectangle();

        public static final EAttribute RECTANGLE__GAUCHE = eINSTANCE.getRectangle_Gauche();

        public static final EAttribute RECTANGLE__DROITE = eINSTANCE.getRectangle_Droite();

        public static final EAttribute RECTANGLE__HAUT = eINSTANCE.getRectangle_Haut();

        public static final EAttribute RECTANGLE__BAS = eINSTANCE.getRectangle_Bas();

        public static final EClass MIN_MAX_DOUBLE = eINSTANCE.getMinMaxDouble();

        public static final EAttribute MIN_MAX_DOUBLE__MIN_DOUBLE = eINSTANCE.getMinMaxDouble_MinDouble();

        public static final EAttribute MIN_MAX_DOUBLE__MAX_DOUBLE = eINSTANCE.getMinMaxDouble_MaxDouble();

        public static final EClass MIN_MAX_DATE = eINSTANCE.getMinMaxDate();

        public static final EAttribute MIN_MAX_DATE__MIN_DATE = eINSTANCE.getMinMaxDate_MinDate();

        public static final EAttribute MIN_MAX_DATE__MAX_DATE = eINSTANCE.getMinMaxDate_MaxDate();

        public static final EClass NOTE = eINSTANCE.getNote();

        public static final EAttribute NOTE__DATE_CREATION = eINSTANCE.getNote_DateCreation();

        public static final EAttribute NOTE__TEXTE = eINSTANCE.getNote_Texte();

        public static final EAttribute NOTE__ONLINE_USER_URI = eINSTANCE.getNote_OnlineUserUri();

        public static final EAttribute NOTE__LOGIN_CREATEUR = eINSTANCE.getNote_LoginCreateur();

        public static final EAttribute NOTE__SUPPRIME = eINSTANCE.getNote_Supprime();

        public static final EClass PIECES_JOINTES = eINSTANCE.getPiecesJointes();

        public static final EAttribute PIECES_JOINTES__NOM_FICHIER = eINSTANCE.getPiecesJointes_NomFichier();

        public static final EEnum STATUT_OBJET_METIER = eINSTANCE.getStatutObjetMetier();

        /**
         * Last literal. A classifier added to the package needs its ID constant, field, create and
         * init calls, getter and a line here, all kept consistent.
         */
        public static final EEnum TYPE_ORIENTATION = eINSTANCE.getTypeOrientation();

    }

}
