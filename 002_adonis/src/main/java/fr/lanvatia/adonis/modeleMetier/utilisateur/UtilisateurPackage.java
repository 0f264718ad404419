package fr.lanvatia.adonis.modeleMetier.utilisateur;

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
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the user model: users, groups, their access rights (Action and one subclass per
 * kind of object), the field rights and the display preferences.
 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory
 * @generated
 */
public class UtilisateurPackage extends EPackageImpl {
	public static final String eNAME = "utilisateur"; //$NON-NLS-1$

	public static final String eNS_URI = "http:///adonis/modeleMetier/utilisateur.ecore"; //$NON-NLS-1$

	public static final String eNS_PREFIX = "adonis.modeleMetier.utilisateur"; //$NON-NLS-1$

	public static final UtilisateurPackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage.init();

	public static final int PREFERENCES = 0;

	public static final int PREFERENCES__TYPE_ORIENTATION_BLOC = 0;

	public static final int PREFERENCES__TYPE_ORIENTATION_SOUS_BLOC = 1;

	public static final int PREFERENCES__TYPE_ORIENTATION_PU = 2;

	public static final int PREFERENCES__NB_MAX_POUR_BLOC = 3;

	public static final int PREFERENCES__NB_MAX_POUR_SOUS_BLOC = 4;

	public static final int PREFERENCES__NB_MAX_POUR_PU = 5;

	public static final int PREFERENCES_FEATURE_COUNT = 6;

	public static final int GROUPE = 1;

	public static final int GROUPE__UTILISATEURS = 0;

	public static final int GROUPE__DROITS_ACCES = 1;

	public static final int GROUPE__NOM = 2;

	public static final int GROUPE_FEATURE_COUNT = 3;

	public static final int ACTION = 2;

	public static final int ACTION__TYPE_ACTION = 0;

	public static final int ACTION_FEATURE_COUNT = 1;

	public static final int ACTION_PROTOCOLE = 3;

	public static final int ACTION_PROTOCOLE__TYPE_ACTION = 0;

	public static final int ACTION_PROTOCOLE__PROTOCOLES = 1;

	public static final int ACTION_PROTOCOLE_FEATURE_COUNT = 2;

	public static final int ACTION_PLATEFORME = 4;

	public static final int ACTION_PLATEFORME__TYPE_ACTION = 0;

	public static final int ACTION_PLATEFORME__PLATEFORMES = 1;

	public static final int ACTION_PLATEFORME_FEATURE_COUNT = 2;

	public static final int ACTION_DISPOSITIF = 5;

	public static final int ACTION_DISPOSITIF__TYPE_ACTION = 0;

	public static final int ACTION_DISPOSITIF__DISPOSITIFS = 1;

	public static final int ACTION_DISPOSITIF_FEATURE_COUNT = 2;

	public static final int ACTION_PROJET_SAISIE = 6;

	public static final int ACTION_PROJET_SAISIE__TYPE_ACTION = 0;

	public static final int ACTION_PROJET_SAISIE__PROJET_DE_SAISIES = 1;

	public static final int ACTION_PROJET_SAISIE_FEATURE_COUNT = 2;

	public static final int DROIT_TERRAIN = 7;

	public static final int DROIT_TERRAIN__REPL_IND = 0;

	public static final int DROIT_TERRAIN__ADD_VAR = 1;

	public static final int DROIT_TERRAIN__SUSP_VAR = 2;

	public static final int DROIT_TERRAIN__ADD_TEST = 3;

	public static final int DROIT_TERRAIN__SUSP_TEST = 4;

	public static final int DROIT_TERRAIN__SUSP_META = 5;

	public static final int DROIT_TERRAIN__CHEM_IMP_ALIBRE = 6;

	public static final int DROIT_TERRAIN__MODE_PARCOURS_VGEN = 7;

	public static final int DROIT_TERRAIN__DESAC_SEMI_AUTO = 8;

	public static final int DROIT_TERRAIN_FEATURE_COUNT = 9;

	public static final int UTILISATEUR = 8;

	public static final int UTILISATEUR__DROITS_ACCES = 0;

	public static final int UTILISATEUR__NOM = 1;

	public static final int UTILISATEUR__PRENOM = 2;

	public static final int UTILISATEUR__LOGIN = 3;

	public static final int UTILISATEUR__MOT_DE_PASSE = 4;

	public static final int UTILISATEUR__EMAIL = 5;

	public static final int UTILISATEUR__ROLE = 6;

	public static final int UTILISATEUR_FEATURE_COUNT = 7;

	public static final int TYPE_ROLE = 9;

	public static final int TYPE_ACTION = 10;

	public static final int ENTITE = 11;

	private EClass preferencesEClass = null;

	private EClass groupeEClass = null;

	private EClass actionEClass = null;

	private EClass actionProtocoleEClass = null;

	private EClass actionPlateformeEClass = null;

	private EClass actionDispositifEClass = null;

	private EClass actionProjetSaisieEClass = null;

	private EClass droitTerrainEClass = null;

	private EClass utilisateurEClass = null;

	private EEnum typeRoleEEnum = null;

	private EEnum typeActionEEnum = null;

	private EEnum entiteEEnum = null;

	private UtilisateurPackage() {
		super(eNS_URI, UtilisateurFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes the package and the model packages it depends on, as the
	 * other packages' init() do.
	 */
	public static UtilisateurPackage init() {
		if (isInited) return (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage(UtilisateurPackage.eNS_URI);

		// Obtain or create and register package
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new UtilisateurPackage());

		isInited = true;

		// Obtain or create and register interdependencies
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") : SaisieTerrainPackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$

		// Create package meta-data objects
		theUtilisateurPackage.createPackageContents();
		theProtocolePackage.createPackageContents();
		thePlateformePackage.createPackageContents();
		theConceptsDeBasePackage.createPackageContents();
		theGraphiquePackage.createPackageContents();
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
		theUtilisateurPackage.initializePackageContents();
		theProtocolePackage.initializePackageContents();
		thePlateformePackage.initializePackageContents();
		theConceptsDeBasePackage.initializePackageContents();
		theGraphiquePackage.initializePackageContents();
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
		theUtilisateurPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(UtilisateurPackage.eNS_URI, theUtilisateurPackage);
		return theUtilisateurPackage;
	}

	public EClass getPreferences() {
		return preferencesEClass;
	}

	public EAttribute getPreferences_TypeOrientationBloc() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPreferences_TypeOrientationSousBloc() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPreferences_TypeOrientationPu() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPreferences_NbMaxPourBloc() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPreferences_NbMaxPourSousBloc() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPreferences_NbMaxPourPu() {
		return (EAttribute)preferencesEClass.getEStructuralFeatures().get(5);
	}

	public EClass getGroupe() {
		return groupeEClass;
	}

	public EReference getGroupe_Utilisateurs() {
		return (EReference)groupeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getGroupe_DroitsAcces() {
		return (EReference)groupeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getGroupe_Nom() {
		return (EAttribute)groupeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAction() {
		return actionEClass;
	}

	public EAttribute getAction_TypeAction() {
		return (EAttribute)actionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActionProtocole() {
		return actionProtocoleEClass;
	}

	public EReference getActionProtocole_Protocoles() {
		return (EReference)actionProtocoleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActionPlateforme() {
		return actionPlateformeEClass;
	}

	public EReference getActionPlateforme_Plateformes() {
		return (EReference)actionPlateformeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActionDispositif() {
		return actionDispositifEClass;
	}

	public EReference getActionDispositif_Dispositifs() {
		return (EReference)actionDispositifEClass.getEStructuralFeatures().get(0);
	}

	public EClass getActionProjetSaisie() {
		return actionProjetSaisieEClass;
	}

	public EReference getActionProjetSaisie_ProjetDeSaisies() {
		return (EReference)actionProjetSaisieEClass.getEStructuralFeatures().get(0);
	}

	public EClass getDroitTerrain() {
		return droitTerrainEClass;
	}

	public EAttribute getDroitTerrain_ReplInd() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDroitTerrain_AddVar() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDroitTerrain_SuspVar() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDroitTerrain_AddTest() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDroitTerrain_SuspTest() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDroitTerrain_SuspMeta() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDroitTerrain_ChemImpALibre() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDroitTerrain_ModeParcoursVGen() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDroitTerrain_DesacSemiAuto() {
		return (EAttribute)droitTerrainEClass.getEStructuralFeatures().get(8);
	}

	public EClass getUtilisateur() {
		return utilisateurEClass;
	}

	public EReference getUtilisateur_DroitsAcces() {
		return (EReference)utilisateurEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getUtilisateur_Nom() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getUtilisateur_Prenom() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getUtilisateur_Login() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getUtilisateur_MotDePasse() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getUtilisateur_Email() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getUtilisateur_Role() {
		return (EAttribute)utilisateurEClass.getEStructuralFeatures().get(6);
	}

	public EEnum getTypeRole() {
		return typeRoleEEnum;
	}

	public EEnum getTypeAction() {
		return typeActionEEnum;
	}

	public EEnum getEntite() {
		return entiteEEnum;
	}

	public UtilisateurFactory getUtilisateurFactory() {
		return (UtilisateurFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects. Each class gets only its own features, in the order the
	 * indexed getters above read them; an Action subclass's list feature is at index 0, id 1.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		preferencesEClass = createEClass(PREFERENCES);
		createEAttribute(preferencesEClass, PREFERENCES__TYPE_ORIENTATION_BLOC);
		createEAttribute(preferencesEClass, PREFERENCES__TYPE_ORIENTATION_SOUS_BLOC);
		createEAttribute(preferencesEClass, PREFERENCES__TYPE_ORIENTATION_PU);
		createEAttribute(preferencesEClass, PREFERENCES__NB_MAX_POUR_BLOC);
		createEAttribute(preferencesEClass, PREFERENCES__NB_MAX_POUR_SOUS_BLOC);
		createEAttribute(preferencesEClass, PREFERENCES__NB_MAX_POUR_PU);

		groupeEClass = createEClass(GROUPE);
		createEReference(groupeEClass, GROUPE__UTILISATEURS);
		createEReference(groupeEClass, GROUPE__DROITS_ACCES);
		createEAttribute(groupeEClass, GROUPE__NOM);

		actionEClass = createEClass(ACTION);
		createEAttribute(actionEClass, ACTION__TYPE_ACTION);

		actionProtocoleEClass = createEClass(ACTION_PROTOCOLE);
		createEReference(actionProtocoleEClass, ACTION_PROTOCOLE__PROTOCOLES);

		actionPlateformeEClass = createEClass(ACTION_PLATEFORME);
		createEReference(actionPlateformeEClass, ACTION_PLATEFORME__PLATEFORMES);

		actionDispositifEClass = createEClass(ACTION_DISPOSITIF);
		createEReference(actionDispositifEClass, ACTION_DISPOSITIF__DISPOSITIFS);

		actionProjetSaisieEClass = createEClass(ACTION_PROJET_SAISIE);
		createEReference(actionProjetSaisieEClass, ACTION_PROJET_SAISIE__PROJET_DE_SAISIES);

		droitTerrainEClass = createEClass(DROIT_TERRAIN);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__REPL_IND);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__ADD_VAR);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__SUSP_VAR);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__ADD_TEST);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__SUSP_TEST);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__SUSP_META);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__CHEM_IMP_ALIBRE);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__MODE_PARCOURS_VGEN);
		createEAttribute(droitTerrainEClass, DROIT_TERRAIN__DESAC_SEMI_AUTO);

		utilisateurEClass = createEClass(UTILISATEUR);
		createEReference(utilisateurEClass, UTILISATEUR__DROITS_ACCES);
		createEAttribute(utilisateurEClass, UTILISATEUR__NOM);
		createEAttribute(utilisateurEClass, UTILISATEUR__PRENOM);
		createEAttribute(utilisateurEClass, UTILISATEUR__LOGIN);
		createEAttribute(utilisateurEClass, UTILISATEUR__MOT_DE_PASSE);
		createEAttribute(utilisateurEClass, UTILISATEUR__EMAIL);
		createEAttribute(utilisateurEClass, UTILISATEUR__ROLE);

		// Create enums
		typeRoleEEnum = createEEnum(TYPE_ROLE);
		typeActionEEnum = createEEnum(TYPE_ACTION);
		entiteEEnum = createEEnum(ENTITE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore"); //$NON-NLS-1$
		ProtocolePackage theProtocolePackage = (ProtocolePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore"); //$NON-NLS-1$
		PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore"); //$NON-NLS-1$
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore"); //$NON-NLS-1$

		// Add supertypes to classes
		actionProtocoleEClass.getESuperTypes().add(this.getAction());
		actionPlateformeEClass.getESuperTypes().add(this.getAction());
		actionDispositifEClass.getESuperTypes().add(this.getAction());
		actionProjetSaisieEClass.getESuperTypes().add(this.getAction());

		// Initialize classes and features
		initEClass(preferencesEClass, Preferences.class, "Preferences", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getPreferences_TypeOrientationBloc(), theConceptsDeBasePackage.getTypeOrientation(), "typeOrientationBloc", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPreferences_TypeOrientationSousBloc(), theConceptsDeBasePackage.getTypeOrientation(), "typeOrientationSousBloc", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPreferences_TypeOrientationPu(), theConceptsDeBasePackage.getTypeOrientation(), "typeOrientationPu", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPreferences_NbMaxPourBloc(), ecorePackage.getEInt(), "nbMaxPourBloc", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPreferences_NbMaxPourSousBloc(), ecorePackage.getEInt(), "nbMaxPourSousBloc", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPreferences_NbMaxPourPu(), ecorePackage.getEInt(), "nbMaxPourPu", null, 1, 1, Preferences.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(groupeEClass, Groupe.class, "Groupe", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getGroupe_Utilisateurs(), this.getUtilisateur(), null, "utilisateurs", null, 0, -1, Groupe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEReference(getGroupe_DroitsAcces(), this.getAction(), null, "droitsAcces", null, 0, -1, Groupe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getGroupe_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Groupe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(actionEClass, Action.class, "Action", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getAction_TypeAction(), this.getTypeAction(), "typeAction", null, 1, 1, Action.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(actionProtocoleEClass, ActionProtocole.class, "ActionProtocole", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getActionProtocole_Protocoles(), theProtocolePackage.getProtocole(), null, "protocoles", null, 0, -1, ActionProtocole.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(actionPlateformeEClass, ActionPlateforme.class, "ActionPlateforme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getActionPlateforme_Plateformes(), thePlateformePackage.getPlateforme(), null, "plateformes", null, 0, -1, ActionPlateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(actionDispositifEClass, ActionDispositif.class, "ActionDispositif", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getActionDispositif_Dispositifs(), thePlateformePackage.getDispositif(), null, "dispositifs", null, 0, -1, ActionDispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(actionProjetSaisieEClass, ActionProjetSaisie.class, "ActionProjetSaisie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getActionProjetSaisie_ProjetDeSaisies(), theProjetDeSaisiePackage.getProjetDeSaisie(), null, "projetDeSaisies", null, 0, -1, ActionProjetSaisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(droitTerrainEClass, DroitTerrain.class, "DroitTerrain", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_ReplInd(), ecorePackage.getEBoolean(), "replInd", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_AddVar(), ecorePackage.getEBoolean(), "addVar", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_SuspVar(), ecorePackage.getEBoolean(), "suspVar", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_AddTest(), ecorePackage.getEBoolean(), "addTest", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_SuspTest(), ecorePackage.getEBoolean(), "suspTest", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_SuspMeta(), ecorePackage.getEBoolean(), "suspMeta", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_ChemImpALibre(), ecorePackage.getEBoolean(), "chemImpALibre", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_ModeParcoursVGen(), ecorePackage.getEBoolean(), "modeParcoursVGen", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDroitTerrain_DesacSemiAuto(), ecorePackage.getEBoolean(), "desacSemiAuto", null, 1, 1, DroitTerrain.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		initEClass(utilisateurEClass, Utilisateur.class, "Utilisateur", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getUtilisateur_DroitsAcces(), this.getAction(), null, "droitsAcces", null, 0, -1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_Nom(), ecorePackage.getEString(), "nom", null, 0, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_Prenom(), ecorePackage.getEString(), "prenom", null, 0, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_Login(), ecorePackage.getEString(), "login", null, 0, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_MotDePasse(), ecorePackage.getEString(), "motDePasse", null, 0, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_Email(), ecorePackage.getEString(), "email", null, 0, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getUtilisateur_Role(), this.getTypeRole(), "role", null, 1, 1, Utilisateur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(typeRoleEEnum, TypeRole.class, "TypeRole"); //$NON-NLS-1$
		addEEnumLiteral(typeRoleEEnum, TypeRole.EXPERIMENTATEUR);
		addEEnumLiteral(typeRoleEEnum, TypeRole.GESTIONNAIRE_EXPERIMENTATION);
		addEEnumLiteral(typeRoleEEnum, TypeRole.GESTIONNAIRE_PLATEFORME);
		addEEnumLiteral(typeRoleEEnum, TypeRole.ADMINISTRATEUR_SITE);

		initEEnum(typeActionEEnum, TypeAction.class, "TypeAction"); //$NON-NLS-1$
		addEEnumLiteral(typeActionEEnum, TypeAction.VISUALISER);
		addEEnumLiteral(typeActionEEnum, TypeAction.EDITER);
		addEEnumLiteral(typeActionEEnum, TypeAction.EFFECTUER_SAISIE);
		addEEnumLiteral(typeActionEEnum, TypeAction.REMONTER_DONNEES_SAISIES);

		initEEnum(entiteEEnum, Entite.class, "Entite"); //$NON-NLS-1$
		addEEnumLiteral(entiteEEnum, Entite.PROTOCOLE);
		addEEnumLiteral(entiteEEnum, Entite.DISPOSITIF);
		addEEnumLiteral(entiteEEnum, Entite.PLATEFORME);
		addEEnumLiteral(entiteEEnum, Entite.PROJET_DE_SAISIE);
		addEEnumLiteral(entiteEEnum, Entite.SAISIE);
		addEEnumLiteral(entiteEEnum, Entite.PARAMETRAGE_SAISIE);
		addEEnumLiteral(entiteEEnum, Entite.REPARAMETRAGE);

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * Literals for the meta objects of each class, each feature of each class and each enum.
	 */
	public interface Literals {
		public static final EClass PREFERENCES = eINSTANCE.getPreferences();

		public static final EAttribute PREFERENCES__TYPE_ORIENTATION_BLOC = eINSTANCE.getPreferences_TypeOrientationBloc();

		public static final EAttribute PREFERENCES__TYPE_ORIENTATION_SOUS_BLOC = eINSTANCE.getPreferences_TypeOrientationSousBloc();

		public static final EAttribute PREFERENCES__TYPE_ORIENTATION_PU = eINSTANCE.getPreferences_TypeOrientationPu();

		public static final EAttribute PREFERENCES__NB_MAX_POUR_BLOC = eINSTANCE.getPreferences_NbMaxPourBloc();

		public static final EAttribute PREFERENCES__NB_MAX_POUR_SOUS_BLOC = eINSTANCE.getPreferences_NbMaxPourSousBloc();

		public static final EAttribute PREFERENCES__NB_MAX_POUR_PU = eINSTANCE.getPreferences_NbMaxPourPu();

		public static final EClass GROUPE = eINSTANCE.getGroupe();

		public static final EReference GROUPE__UTILISATEURS = eINSTANCE.getGroupe_Utilisateurs();

		public static final EReference GROUPE__DROITS_ACCES = eINSTANCE.getGroupe_DroitsAcces();

		public static final EAttribute GROUPE__NOM = eINSTANCE.getGroupe_Nom();

		public static final EClass ACTION = eINSTANCE.getAction();

		public static final EAttribute ACTION__TYPE_ACTION = eINSTANCE.getAction_TypeAction();

		public static final EClass ACTION_PROTOCOLE = eINSTANCE.getActionProtocole();

		public static final EReference ACTION_PROTOCOLE__PROTOCOLES = eINSTANCE.getActionProtocole_Protocoles();

		public static final EClass ACTION_PLATEFORME = eINSTANCE.getActionPlateforme();

		public static final EReference ACTION_PLATEFORME__PLATEFORMES = eINSTANCE.getActionPlateforme_Plateformes();

		public static final EClass ACTION_DISPOSITIF = eINSTANCE.getActionDispositif();

		public static final EReference ACTION_DISPOSITIF__DISPOSITIFS = eINSTANCE.getActionDispositif_Dispositifs();

		public static final EClass ACTION_PROJET_SAISIE = eINSTANCE.getActionProjetSaisie();

		public static final EReference ACTION_PROJET_SAISIE__PROJET_DE_SAISIES = eINSTANCE.getActionProjetSaisie_ProjetDeSaisies();

		public static final EClass DROIT_TERRAIN = eINSTANCE.getDroitTerrain();

		public static final EAttribute DROIT_TERRAIN__REPL_IND = eINSTANCE.getDroitTerrain_ReplInd();

		public static final EAttribute DROIT_TERRAIN__ADD_VAR = eINSTANCE.getDroitTerrain_AddVar();

		public static final EAttribute DROIT_TERRAIN__SUSP_VAR = eINSTANCE.getDroitTerrain_SuspVar();

		public static final EAttribute DROIT_TERRAIN__ADD_TEST = eINSTANCE.getDroitTerrain_AddTest();

		public static final EAttribute DROIT_TERRAIN__SUSP_TEST = eINSTANCE.getDroitTerrain_SuspTest();

		public static final EAttribute DROIT_TERRAIN__SUSP_META = eINSTANCE.getDroitTerrain_SuspMeta();

		public static final EAttribute DROIT_TERRAIN__CHEM_IMP_ALIBRE = eINSTANCE.getDroitTerrain_ChemImpALibre();

		public static final EAttribute DROIT_TERRAIN__MODE_PARCOURS_VGEN = eINSTANCE.getDroitTerrain_ModeParcoursVGen();

		public static final EAttribute DROIT_TERRAIN__DESAC_SEMI_AUTO = eINSTANCE.getDroitTerrain_DesacSemiAuto();

		public static final EClass UTILISATEUR = eINSTANCE.getUtilisateur();

		public static final EReference UTILISATEUR__DROITS_ACCES = eINSTANCE.getUtilisateur_DroitsAcces();

		public static final EAttribute UTILISATEUR__NOM = eINSTANCE.getUtilisateur_Nom();

		public static final EAttribute UTILISATEUR__PRENOM = eINSTANCE.getUtilisateur_Prenom();

		public static final EAttribute UTILISATEUR__LOGIN = eINSTANCE.getUtilisateur_Login();

		public static final EAttribute UTILISATEUR__MOT_DE_PASSE = eINSTANCE.getUtilisateur_MotDePasse();

		public static final EAttribute UTILISATEUR__EMAIL = eINSTANCE.getUtilisateur_Email();

		public static final EAttribute UTILISATEUR__ROLE = eINSTANCE.getUtilisateur_Role();

		public static final EEnum TYPE_ROLE = eINSTANCE.getTypeRole();

		public static final EEnum TYPE_ACTION = eINSTANCE.getTypeAction();

		public static final EEnum ENTITE = eINSTANCE.getEntite();

	}

} //UtilisateurPackage
