package fr.lanvatia.adonis.modeleMetier.preference;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> for the model.
 * @see fr.lanvatia.adonis.modeleMetier.preference.PreferenceFactory
 */
public class PreferencePackage extends EPackageImpl {

	/**
	 * The package name.
	 */
	public static final String eNAME = "preference";

	/**
	 * The package namespace URI.
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/preference.ecore";

	/**
	 * The package namespace name.
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.preference";

	/**
	 * The singleton instance of the package.
	 */
	public static final PreferencePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage
			.init();

	/**
	 * The meta object id for the '<em>Fil Ariane Pref</em>' class.
	 */
	public static final int FIL_ARIANE_PREF = 0;

	/**
	 * The feature id for the '<em><b>Id Ind Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__ID_IND_VISIBLE = 0;

	/**
	 * The feature id for the '<em><b>Ind Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__IND_VISIBLE = 1;

	/**
	 * The feature id for the '<em><b>Pu Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__PU_VISIBLE = 2;

	/**
	 * The feature id for the '<em><b>Traitement Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__TRAITEMENT_VISIBLE = 3;

	/**
	 * The feature id for the '<em><b>Sb Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__SB_VISIBLE = 4;

	/**
	 * The feature id for the '<em><b>Bloc Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__BLOC_VISIBLE = 5;

	/**
	 * The feature id for the '<em><b>Dis Visible</b></em>' attribute.
	 */
	public static final int FIL_ARIANE_PREF__DIS_VISIBLE = 6;

	/**
	 * The number of structural features of the '<em>Fil Ariane Pref</em>' class.
	 */
	public static final int FIL_ARIANE_PREF_FEATURE_COUNT = 7;

	/**
	 * The meta object id for the '<em>Fenetre Saisie Pref</em>' class.
	 */
	public static final int FENETRE_SAISIE_PREF = 1;

	/**
	 * The feature id for the '<em><b>Zone Identification En Haut</b></em>' attribute.
	 */
	public static final int FENETRE_SAISIE_PREF__ZONE_IDENTIFICATION_EN_HAUT = 0;

	/**
	 * The feature id for the '<em><b>Zone Message En Haut</b></em>' attribute.
	 */
	public static final int FENETRE_SAISIE_PREF__ZONE_MESSAGE_EN_HAUT = 1;

	/**
	 * The feature id for the '<em><b>Niveau Standard</b></em>' attribute.
	 */
	public static final int FENETRE_SAISIE_PREF__NIVEAU_STANDARD = 2;

	/**
	 * The number of structural features of the '<em>Fenetre Saisie Pref</em>' class.
	 */
	public static final int FENETRE_SAISIE_PREF_FEATURE_COUNT = 3;

	/**
	 * Stays null until createPackageContents runs. Until then the getters for this class and its
	 * attributes fail with a NullPointerException.
	 */
	private EClass filArianePrefEClass = null;

	/**
	 * Same as above: null until createPackageContents has run.
	 */
	private EClass fenetreSaisiePrefEClass = null;

	private PreferencePackage() {
		// Binds the package to the factory singleton. getPreferenceFactory casts the value back,
		// so the factory registered here must be a PreferenceFactory.
		super(eNS_URI, PreferenceFactory.eINSTANCE);
	}

	/**
	 * Shared by all callers of init(). Once true, init() only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and drives the initialization of the packages it depends on,
	 * in parallel with this package, itself.
	 * <p>The packages are initialized in two steps: meta-model objects for
	 * all of the packages are created before any are initialized, since one
	 * package's meta-model objects may refer to those of another.
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static PreferencePackage init() {
		// Every call after the first returns the instance held in the global registry rather than
		// creating a new one. Callers normally reach this through eINSTANCE, so the class's static
		// initialisation runs it exactly once.
		if (isInited) return (PreferencePackage)EPackage.Registry.INSTANCE.getEPackage(PreferencePackage.eNS_URI);

		// Obtain or create the package
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PreferencePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PreferencePackage());

		// Set before the dependency packages are looked up, because resolving them can call back
		// into this method while they initialise themselves. With the flag already set, such a
		// re-entrant call returns at once instead of building a second instance.
		isInited = true;

		// Obtain interdependencies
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
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

		// Create package meta-data objects
		thePreferencePackage.createPackageContents();
		// Every package creates its classes and features before any package initialises them. An
		// initialise step may refer to another package's meta-objects, and those must already
		// exist.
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
		theVerrouillagePackage.createPackageContents();
		theTracePackage.createPackageContents();

		// Initialize created meta-data
		thePreferencePackage.initializePackageContents();
		// This runs only after all the create calls above, so cross-package references resolve to
		// meta-objects that exist. Each call is guarded, so a package already initialised through
		// another path is not initialised twice.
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
		theVerrouillagePackage.initializePackageContents();
		theTracePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePreferencePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PreferencePackage.eNS_URI, thePreferencePackage);
		// Registration happens only after freezing, so a lookup by eNS_URI finds the fully built
		// and frozen package.
		return thePreferencePackage;
	}


	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref <em>Fil Ariane Pref</em>}'.
	 * @return the meta object for class '<em>Fil Ariane Pref</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.preference.FilArianePref
	 */
	public EClass getFilArianePref() {
		return filArianePrefEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Id Ind Visible</em>'.
	 * @return the meta object for the attribute '<em>Id Ind Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_IdIndVisible() {
		// The index must equal FIL_ARIANE_PREF__ID_IND_VISIBLE (0). Positions follow the order of
		// the createEAttribute calls in createPackageContents, so reordering those calls changes
		// which attribute each getter returns.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Ind Visible</em>'.
	 * @return the meta object for the attribute '<em>Ind Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_IndVisible() {
		// Index 1, which must match FIL_ARIANE_PREF__IND_VISIBLE and the second createEAttribute
		// call.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Pu Visible</em>'.
	 * @return the meta object for the attribute '<em>Pu Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_PuVisible() {
		// Index 2, which must match FIL_ARIANE_PREF__PU_VISIBLE.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Traitement Visible</em>'.
	 * @return the meta object for the attribute '<em>Traitement Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_TraitementVisible() {
		// Index 3, which must match FIL_ARIANE_PREF__TRAITEMENT_VISIBLE.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Sb Visible</em>'.
	 * @return the meta object for the attribute '<em>Sb Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_SbVisible() {
		// Index 4, which must match FIL_ARIANE_PREF__SB_VISIBLE.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Bloc Visible</em>'.
	 * @return the meta object for the attribute '<em>Bloc Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_BlocVisible() {
		// Index 5, which must match FIL_ARIANE_PREF__BLOC_VISIBLE.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>Dis Visible</em>'.
	 * @return the meta object for the attribute '<em>Dis Visible</em>'.
	 * @see #getFilArianePref()
	 */
	public EAttribute getFilArianePref_DisVisible() {
		// Index 6, the last feature. FIL_ARIANE_PREF_FEATURE_COUNT (7) is one past it.
		return (EAttribute)filArianePrefEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref <em>Fenetre Saisie Pref</em>}'.
	 * @return the meta object for class '<em>Fenetre Saisie Pref</em>'.
	 * @see fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref
	 */
	public EClass getFenetreSaisiePref() {
		return fenetreSaisiePrefEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Zone Identification En Haut</em>'.
	 * @return the meta object for the attribute '<em>Zone Identification En Haut</em>'.
	 * @see #getFenetreSaisiePref()
	 */
	public EAttribute getFenetreSaisiePref_ZoneIdentificationEnHaut() {
		// Index 0 within FenetreSaisiePref. Feature ids restart at 0 for each class, so this is
		// not the same attribute as index 0 of FilArianePref.
		return (EAttribute)fenetreSaisiePrefEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Zone Message En Haut</em>'.
	 * @return the meta object for the attribute '<em>Zone Message En Haut</em>'.
	 * @see #getFenetreSaisiePref()
	 */
	public EAttribute getFenetreSaisiePref_ZoneMessageEnHaut() {
		// Index 1, which must match FENETRE_SAISIE_PREF__ZONE_MESSAGE_EN_HAUT.
		return (EAttribute)fenetreSaisiePrefEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Niveau Standard</em>'.
	 * @return the meta object for the attribute '<em>Niveau Standard</em>'.
	 * @see #getFenetreSaisiePref()
	 */
	public EAttribute getFenetreSaisiePref_NiveauStandard() {
		// Index 2, the last feature. FENETRE_SAISIE_PREF_FEATURE_COUNT (3) is one past it.
		return (EAttribute)fenetreSaisiePrefEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public PreferenceFactory getPreferenceFactory() {
		// The cast holds because the constructor passed PreferenceFactory.eINSTANCE as the
		// factory.
		return (PreferenceFactory)getEFactoryInstance();
	}

	/**
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>and each feature of each class</li>
	 * </ul>
	 */
	public interface Literals {

		/**
		 * The meta object literal for the '<em>Fil Ariane Pref</em>' class.
		 */
		public static final EClass FIL_ARIANE_PREF = eINSTANCE.getFilArianePref();

		/**
		 * The meta object literal for the '<em><b>Id Ind Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__ID_IND_VISIBLE = eINSTANCE.getFilArianePref_IdIndVisible();

		/**
		 * The meta object literal for the '<em><b>Ind Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__IND_VISIBLE = eINSTANCE.getFilArianePref_IndVisible();

		/**
		 * The meta object literal for the '<em><b>Pu Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__PU_VISIBLE = eINSTANCE.getFilArianePref_PuVisible();

		/**
		 * The meta object literal for the '<em><b>Traitement Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__TRAITEMENT_VISIBLE = eINSTANCE.getFilArianePref_TraitementVisible();

		/**
		 * The meta object literal for the '<em><b>Sb Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__SB_VISIBLE = eINSTANCE.getFilArianePref_SbVisible();

		/**
		 * The meta object literal for the '<em><b>Bloc Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__BLOC_VISIBLE = eINSTANCE.getFilArianePref_BlocVisible();

		/**
		 * The meta object literal for the '<em><b>Dis Visible</b></em>' attribute feature.
		 */
		public static final EAttribute FIL_ARIANE_PREF__DIS_VISIBLE = eINSTANCE.getFilArianePref_DisVisible();

		/**
		 * The meta object literal for the '<em>Fenetre Saisie Pref</em>' class.
		 */
		public static final EClass FENETRE_SAISIE_PREF = eINSTANCE.getFenetreSaisiePref();

		/**
		 * The meta object literal for the '<em><b>Zone Identification En Haut</b></em>' attribute feature.
		 */
		public static final EAttribute FENETRE_SAISIE_PREF__ZONE_IDENTIFICATION_EN_HAUT = eINSTANCE.getFenetreSaisiePref_ZoneIdentificationEnHaut();

		/**
		 * The meta object literal for the '<em><b>Zone Message En Haut</b></em>' attribute feature.
		 */
		public static final EAttribute FENETRE_SAISIE_PREF__ZONE_MESSAGE_EN_HAUT = eINSTANCE.getFenetreSaisiePref_ZoneMessageEnHaut();

		/**
		 * The meta object literal for the '<em><b>Niveau Standard</b></em>' attribute feature.
		 */
		public static final EAttribute FENETRE_SAISIE_PREF__NIVEAU_STANDARD = eINSTANCE.getFenetreSaisiePref_NiveauStandard();

	}

	/**
	 * Guards createPackageContents, which init() may reach both directly and through dependency
	 * packages.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A repeat call must not append duplicate attributes. Duplicates would shift the fixed
		// indexes used by the getters.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		filArianePrefEClass = createEClass(FIL_ARIANE_PREF);
		// The call order fixes the list positions 0 to 6. It must follow the FIL_ARIANE_PREF__*
		// constants exactly.
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__ID_IND_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__IND_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__PU_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__TRAITEMENT_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__SB_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__BLOC_VISIBLE);
		createEAttribute(filArianePrefEClass, FIL_ARIANE_PREF__DIS_VISIBLE);

		// Created second, matching the class id FENETRE_SAISIE_PREF = 1. Its attribute order must
		// follow the FENETRE_SAISIE_PREF__* constants, 0 to 2.
		fenetreSaisiePrefEClass = createEClass(FENETRE_SAISIE_PREF);
		createEAttribute(fenetreSaisiePrefEClass, FENETRE_SAISIE_PREF__ZONE_IDENTIFICATION_EN_HAUT);
		createEAttribute(fenetreSaisiePrefEClass, FENETRE_SAISIE_PREF__ZONE_MESSAGE_EN_HAUT);
		createEAttribute(fenetreSaisiePrefEClass, FENETRE_SAISIE_PREF__NIVEAU_STANDARD);
	}

	/**
	 * Guards initializePackageContents against being run again through another package's init.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Depends on createPackageContents having run first. Otherwise the EClass fields are null
		// and the getters below fail.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// Name, prefix and URI come from the constants, so eNS_URI here matches the key used for
		// registration in init().
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes and features
		initEClass(filArianePrefEClass, FilArianePref.class, "FilArianePref", false, false, true);
		// Each attribute is a required single boolean, with lower and upper bounds both 1 and no
		// default literal. The flags mark it changeable, not transient, not volatile, not
		// unsettable, not an ID, not derived, and neither unique nor ordered.
		initEAttribute(getFilArianePref_IdIndVisible(), ecorePackage.getEBoolean(), "idIndVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_IndVisible(), ecorePackage.getEBoolean(), "indVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_PuVisible(), ecorePackage.getEBoolean(), "puVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_TraitementVisible(), ecorePackage.getEBoolean(), "traitementVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_SbVisible(), ecorePackage.getEBoolean(), "sbVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_BlocVisible(), ecorePackage.getEBoolean(), "blocVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFilArianePref_DisVisible(), ecorePackage.getEBoolean(), "disVisible", null, 1, 1, FilArianePref.class, false, false, true, false, false, false, false, false);

		// Initialised after FilArianePref, in the same order as the creation step. Its three
		// attributes use the same boolean, required and single-valued settings.
		initEClass(fenetreSaisiePrefEClass, FenetreSaisiePref.class, "FenetreSaisiePref", false, false, true);
		initEAttribute(getFenetreSaisiePref_ZoneIdentificationEnHaut(), ecorePackage.getEBoolean(), "zoneIdentificationEnHaut", null, 1, 1, FenetreSaisiePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFenetreSaisiePref_ZoneMessageEnHaut(), ecorePackage.getEBoolean(), "zoneMessageEnHaut", null, 1, 1, FenetreSaisiePref.class, false, false, true, false, false, false, false, false);
		initEAttribute(getFenetreSaisiePref_NiveauStandard(), ecorePackage.getEBoolean(), "niveauStandard", null, 1, 1, FenetreSaisiePref.class, false, false, true, false, false, false, false, false);

		// Create resource
		createResource(eNS_URI);
	}

} //PreferencePackage
