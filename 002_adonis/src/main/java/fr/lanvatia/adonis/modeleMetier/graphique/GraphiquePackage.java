package fr.lanvatia.adonis.modeleMetier.graphique;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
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
 * 
 * Cette classe sert de point d'entrée du module du modèle métier portant sur la configuration graphique. Elle fournit l'accès aux informations du 
 * méta-modèle et aux attributs, références et aux énumérations de ce module. Elle fournit également l'accès à la fabrique de ce module. 
 * {@link org.eclipse.emf.ecore.EPackage}.
 * 
 */
public class GraphiquePackage extends EPackageImpl {
	/**
	 * Constante qui donne le nom du module portant sur la configuration graphique.
	 */
	public static final String eNAME = "graphique";
	
	/**
	 * Constante qui indique l'identifiant du méta-modèle portant sur la configuration graphique
	 */
	public static final String eNS_URI = "http:///adonis/modeleMetier/graphique.ecore";
	
	/**
	 * Constante qui indique le préfixe du module portant sur la configuration graphique
	 */
	public static final String eNS_PREFIX = "adonis.modeleMetier.graphique";
	
	/**
	 * @generated
	 */
	public static final GraphiquePackage eINSTANCE = init();
	public static final int STRUCTURE_GRAPHIQUE = 3;
	
	
	public static final int CONFIGURATION_GRAPHIQUE = 1;
	
	
	public static final int ZONE_DE_TEXTE = 0;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité x (ZoneDeTexte.x).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__X = 0;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité y (ZoneDeTexte.y).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__Y = 1;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité longueur (ZoneDeTexte.longueur).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__LONGUEUR = 2;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité hauteur (ZoneDeTexte.hauteur).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__HAUTEUR = 3;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité texte (ZoneDeTexte.texte).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__TEXTE = 4;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité police (ZoneDeTexte.police).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__POLICE = 5;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurFond (ZoneDeTexte.couleurFond).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__COULEUR_FOND = 6;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurTexte (ZoneDeTexte.couleurTexte).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__COULEUR_TEXTE = 7;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité tailleTexte (ZoneDeTexte.tailleTexte).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__TAILLE_TEXTE = 8;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité styleTexte (ZoneDeTexte.styleTexte).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE__STYLE_TEXTE = 9;
	
	/**
	 * Constante indiquant le nombre de fonctionnalités (ZoneDeTexte.nombre).
	 * @generated
	 */
	public static final int ZONE_DE_TEXTE_FEATURE_COUNT = 10;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurPlateforme (ConfigurationGraphique.couleurPlateforme).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_PLATEFORME = 0;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité texturePlateforme (ConfigurationGraphique.texturePlateforme).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_PLATEFORME = 1;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurDispositif (ConfigurationGraphique.couleurDispositif).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_DISPOSITIF = 2;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureDispositif (ConfigurationGraphique.textureDispositif).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_DISPOSITIF = 3;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurBloc (ConfigurationGraphique.couleurBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_BLOC = 4;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureBloc (ConfigurationGraphique.textureBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_BLOC = 5;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurSousBloc (ConfigurationGraphique.couleurSousBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_SOUS_BLOC = 6;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureSousBloc (ConfigurationGraphique.textureSousBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_SOUS_BLOC = 7;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurPuIndividuel (ConfigurationGraphique.couleurPuIndividuel).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_PU_INDIVIDUEL = 8;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité texturePuIndividuel (ConfigurationGraphique.texturePuIndividuel).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_PU_INDIVIDUEL = 9;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurPuSurfacique (ConfigurationGraphique.couleurPuSurfacique).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_PU_SURFACIQUE = 10;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité texturePuSurfacique (ConfigurationGraphique.texturePuSurfacique).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_PU_SURFACIQUE = 11;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurPuAnomalie (ConfigurationGraphique.couleurPuAnomalie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_PU_ANOMALIE = 12;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité texturePuAnomalie (ConfigurationGraphique.texturePuAnomalie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_PU_ANOMALIE = 13;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurIndividu (ConfigurationGraphique.couleurIndividu).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_INDIVIDU = 14;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureIndividu (ConfigurationGraphique.textureIndividu).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_INDIVIDU = 15;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurIndAnomalie (ConfigurationGraphique.couleurIndAnomalie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_IND_ANOMALIE = 16;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureIndAnomalie (ConfigurationGraphique.textureIndAnomalie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_IND_ANOMALIE = 17;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité couleurMailleVide (ConfigurationGraphique.couleurMailleVide).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__COULEUR_MAILLE_VIDE = 18;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité textureMailleVide (ConfigurationGraphique.textureMailleVide).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TEXTURE_MAILLE_VIDE = 19;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsDispo (ConfigurationGraphique.labelsDispo).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_DISPO = 20;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsBloc (ConfigurationGraphique.labelsBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_BLOC = 21;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsSousBloc (ConfigurationGraphique.labelsSousBloc).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_SOUS_BLOC = 22;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsPuIndividuel (ConfigurationGraphique.labelsPuIndividuel).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_PU_INDIVIDUEL = 23;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsIndividu (ConfigurationGraphique.labelsIndividu).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_INDIVIDU = 24;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsPuSurfacique (ConfigurationGraphique.labelsPuSurfacique).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_PU_SURFACIQUE = 25;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité tooltipActive (ConfigurationGraphique.tooltipActive).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__TOOLTIP_ACTIVE = 26;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsCodeEtat (ConfigurationGraphique.labelsCodeEtat).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_CODE_ETAT = 27;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsFacteur (ConfigurationGraphique.labelsFacteur).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_FACTEUR = 28;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsVarInd (ConfigurationGraphique.labelsVarInd).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_VAR_IND = 29;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsMateriel (ConfigurationGraphique.labelsMateriel).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_MATERIEL = 30;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsProtocole (ConfigurationGraphique.labelsProtocole).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_PROTOCOLE = 31;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsProjetSaisie (ConfigurationGraphique.labelsProjetSaisie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_PROJET_SAISIE = 32;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité labelsSaisie (ConfigurationGraphique.labelsSaisie).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE__LABELS_SAISIE = 33;
	
	/**
	 * Constante indiquant le nombre de fonctionnalités (ConfigurationGraphique.nombre).
	 * @generated
	 */
	public static final int CONFIGURATION_GRAPHIQUE_FEATURE_COUNT = 34;
	
	/**
	 * Constante indiquant l'identifiant de la classe FlecheNord.
	 * @generated
	 */
	public static final int FLECHE_NORD = 2;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité afficher (FlecheNord.afficher).
	 * @generated
	 */
	public static final int FLECHE_NORD__AFFICHER = 0;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité angleNord (FlecheNord.angleNord).
	 * @generated
	 */
	public static final int FLECHE_NORD__ANGLE_NORD = 1;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité x (FlecheNord.x).
	 * @generated
	 */
	public static final int FLECHE_NORD__X = 2;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité y (FlecheNord.y).
	 * @generated
	 */
	public static final int FLECHE_NORD__Y = 3;
	
	/**
	 * Constante indiquant le nombre de fonctionnalités (FlecheNord.nombre).
	 * @generated
	 */
	public static final int FLECHE_NORD_FEATURE_COUNT = 4;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité origine (StructureGraphique.origine).
	 * @generated
	 */
	public static final int STRUCTURE_GRAPHIQUE__ORIGINE = 0;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité hauteurMaille (StructureGraphique.hauteurMaille).
	 * @generated
	 */
	public static final int STRUCTURE_GRAPHIQUE__HAUTEUR_MAILLE = 1;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité largeurMaille (StructureGraphique.largeurMaille).
	 * @generated
	 */
	public static final int STRUCTURE_GRAPHIQUE__LARGEUR_MAILLE = 2;
	
	/**
	 * Constante indiquant l'index de la fonctionnalité objetMetier (StructureGraphique.objetMetier).
	 * @generated
	 */
	public static final int STRUCTURE_GRAPHIQUE__OBJET_METIER = 3;
	
	/**
	 * Constante indiquant le nombre de fonctionnalités (StructureGraphique.nombre).
	 * @generated
	 */
	public static final int STRUCTURE_GRAPHIQUE_FEATURE_COUNT = 4;
	
	
	public static final int MODE_REPRESENTATION = 4;
	
	
	public static final int ORIGINE = 5;
	
	
	public static final int LABELS = 6;
	
	/**
	* @generated
	*/
	private EClass structureGraphiqueEClass = null;
	
	/**
	* @generated
	*/
	private EClass configurationGraphiqueEClass = null;
	
	/**
	* @generated
	*/
	private EClass flecheNordEClass = null;
	
	/**
	* @generated
	*/
	private EClass zoneDeTexteEClass = null;
	
	/**
	* @generated
	*/
	private EEnum modeRepresentationEEnum = null;
	
	/**
	* @generated
	*/
	private EEnum origineEEnum = null;
	
	private EEnum labelsEEnum = null;

	
	private GraphiquePackage() {
		super(eNS_URI, GraphiqueFactory.eINSTANCE);
	}
	
	/**
	* @generated
	*/
	private static boolean isInited = false;
	
	public static GraphiquePackage init() {
		if (isInited)
			return (GraphiquePackage) EPackage.Registry.INSTANCE.getEPackage(GraphiquePackage.eNS_URI);
		GraphiquePackage theGraphiquePackage = (GraphiquePackage) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new GraphiquePackage());
		isInited = true;
		
		 
		ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore")
				: ProtocolePackage.eINSTANCE);
		PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore")
                : PlateformePackage.eINSTANCE);
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore")
                : ConceptsDeBasePackage.eINSTANCE);
		UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore")
                : UtilisateurPackage.eINSTANCE);
		ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore")
                : ProjetDeSaisiePackage.eINSTANCE);
        CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore")
                : CheminementPackage.eINSTANCE);
        GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore")
                : GestionDroitsPackage.eINSTANCE);
        VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore")
                : VariablesPackage.eINSTANCE);
        SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore") instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/saisieTerrain.ecore")
                : SaisieTerrainPackage.eINSTANCE);        
		SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore")
                : SitePackage.eINSTANCE);
		PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ?
		        EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
		VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ?
				EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
		TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ?
				EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);
		// Create package meta-data objects
		theGraphiquePackage.createPackageContents();
		theProtocolePackage.createPackageContents();
	    thePlateformePackage.createPackageContents();
	    theConceptsDeBasePackage.createPackageContents();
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
		theGraphiquePackage.initializePackageContents();
		theProtocolePackage.initializePackageContents();
	    thePlateformePackage.initializePackageContents();
	    theConceptsDeBasePackage.initializePackageContents();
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
		theGraphiquePackage.freeze();
		
		EPackage.Registry.INSTANCE.put(eNS_URI, theGraphiquePackage);
		return theGraphiquePackage;
	}
	
	/**
	* @generated
	*/
	public EClass getStructureGraphique() {
		return structureGraphiqueEClass;
	}
	
	/**
	* @generated
	*/
	public EAttribute getStructureGraphique_Origine() {
		return (EAttribute) structureGraphiqueEClass.getEStructuralFeatures().get(0);
	}
	
	/**
	* @generated
	*/
	public EReference getStructureGraphique_ObjetMetier() {
		return (EReference) structureGraphiqueEClass.getEStructuralFeatures().get(3);
	}
	
	/**
	* @generated
	*/
	public EAttribute getStructureGraphique_HauteurMaille() {
		return (EAttribute) structureGraphiqueEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	* @generated
	*/
	public EAttribute getStructureGraphique_LargeurMaille() {
		return (EAttribute) structureGraphiqueEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	* @generated
	*/
	public EClass getConfigurationGraphique() {
		return configurationGraphiqueEClass;
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurPlateforme() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getConfigurationGraphique_TexturePlateforme() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurDispositif() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureDispositif() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurSousBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(6);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureSousBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(7);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurPuIndividuel() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(8);
	}
	
	
	public EAttribute getConfigurationGraphique_TexturePuIndividuel() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(9);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurPuSurfacique() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(10);
	}
	
	
	public EAttribute getConfigurationGraphique_TexturePuSurfacique() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(11);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurPuAnomalie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(12);
	}
	
	
	public EAttribute getConfigurationGraphique_TexturePuAnomalie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(13);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurIndividu() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(14);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureIndividu() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(15);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurIndAnomalie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(16);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureIndAnomalie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(17);
	}
	
	
	public EAttribute getConfigurationGraphique_CouleurMailleVide() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(18);
	}
	
	
	public EAttribute getConfigurationGraphique_TextureMailleVide() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(19);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsDispo() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(20);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(21);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsSousBloc() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(22);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsPuIndividuel() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(23);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsIndividu() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(24);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsPuSurfacique() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(25);
	}
	
	
	public EAttribute getConfigurationGraphique_TooltipActive() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(26);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsCodeEtat() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(27);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsFacteur() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(28);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsVarInd() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(29);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsMateriel() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(30);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsProtocole() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(31);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsProjetSaisie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(32);
	}
	
	
	public EAttribute getConfigurationGraphique_LabelsSaisie() {
		return (EAttribute) configurationGraphiqueEClass.getEStructuralFeatures().get(33);
	}
	
	
	public EClass getFlecheNord() {
		return flecheNordEClass;
	}
	
	
	public EAttribute getFlecheNord_Afficher() {
		return (EAttribute) flecheNordEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getFlecheNord_AngleNord() {
		return (EAttribute) flecheNordEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getFlecheNord_X() {
		return (EAttribute) flecheNordEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getFlecheNord_Y() {
		return (EAttribute) flecheNordEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EClass getZoneDeTexte() {
		return zoneDeTexteEClass;
	}
	
	
	public EAttribute getZoneDeTexte_X() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(0);
	}
	
	
	public EAttribute getZoneDeTexte_Y() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(1);
	}
	
	
	public EAttribute getZoneDeTexte_Longueur() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(2);
	}
	
	
	public EAttribute getZoneDeTexte_Hauteur() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(3);
	}
	
	
	public EAttribute getZoneDeTexte_Texte() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(4);
	}
	
	
	public EAttribute getZoneDeTexte_Police() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(5);
	}
	
	
	public EAttribute getZoneDeTexte_CouleurFond() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(6);
	}
	
	
	public EAttribute getZoneDeTexte_CouleurTexte() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(7);
	}
	
	
	public EAttribute getZoneDeTexte_TailleTexte() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(8);
	}
	
	
	public EAttribute getZoneDeTexte_StyleTexte() {
		return (EAttribute) zoneDeTexteEClass.getEStructuralFeatures().get(9);
	}

	public EEnum getModeRepresentation() {
		return modeRepresentationEEnum;
	}
	
	/**
	* @generated
	*/
	public EEnum getOrigine() {
		return origineEEnum;
	}

	
	/**
	 * @generated
	 */
	public EEnum getLabels() {
		return labelsEEnum;
	}
	
	/**
	* @generated
	*/
	public GraphiqueFactory getGraphiqueFactory() {
		return (GraphiqueFactory) getEFactoryInstance();
	}
	
	/**
	* @generated
	*/
	private boolean isCreated = false;
	
	/**
	* @generated
	*/
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
		
		// Create classes and their features
	
		zoneDeTexteEClass = createEClass(ZONE_DE_TEXTE);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__X);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__Y);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__LONGUEUR);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__HAUTEUR);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__TEXTE);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__POLICE);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__COULEUR_FOND);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__COULEUR_TEXTE);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__TAILLE_TEXTE);
		createEAttribute(zoneDeTexteEClass, ZONE_DE_TEXTE__STYLE_TEXTE);
		
		configurationGraphiqueEClass = createEClass(CONFIGURATION_GRAPHIQUE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_PLATEFORME); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_PLATEFORME);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_DISPOSITIF); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_DISPOSITIF);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_BLOC);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_BLOC); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_SOUS_BLOC);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_SOUS_BLOC);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_PU_INDIVIDUEL);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_PU_INDIVIDUEL); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_PU_SURFACIQUE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_PU_SURFACIQUE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_PU_ANOMALIE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_PU_ANOMALIE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_INDIVIDU);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_INDIVIDU); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_IND_ANOMALIE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_IND_ANOMALIE); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__COULEUR_MAILLE_VIDE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TEXTURE_MAILLE_VIDE); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_DISPO);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_BLOC);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_SOUS_BLOC);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_PU_INDIVIDUEL);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_INDIVIDU);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_PU_SURFACIQUE); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__TOOLTIP_ACTIVE); 
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_CODE_ETAT);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_FACTEUR);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_VAR_IND);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_MATERIEL);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_PROTOCOLE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_PROJET_SAISIE);
		createEAttribute(configurationGraphiqueEClass, CONFIGURATION_GRAPHIQUE__LABELS_SAISIE);

		flecheNordEClass = createEClass(FLECHE_NORD);
		createEAttribute(flecheNordEClass, FLECHE_NORD__AFFICHER); 
		createEAttribute(flecheNordEClass, FLECHE_NORD__ANGLE_NORD); 
		createEAttribute(flecheNordEClass, FLECHE_NORD__X);
		createEAttribute(flecheNordEClass, FLECHE_NORD__Y);

		structureGraphiqueEClass = createEClass(STRUCTURE_GRAPHIQUE);
		createEAttribute(structureGraphiqueEClass, STRUCTURE_GRAPHIQUE__ORIGINE);
		createEAttribute(structureGraphiqueEClass, STRUCTURE_GRAPHIQUE__HAUTEUR_MAILLE);
		createEAttribute(structureGraphiqueEClass, STRUCTURE_GRAPHIQUE__LARGEUR_MAILLE);
		createEReference(structureGraphiqueEClass, STRUCTURE_GRAPHIQUE__OBJET_METIER);
		
		// Create enums
		modeRepresentationEEnum = createEEnum(MODE_REPRESENTATION);
		origineEEnum = createEEnum(ORIGINE);
		labelsEEnum = createEEnum(LABELS);
	}
	
	/**
	* @generated
	*/
	private boolean isInitialized = false;
	
	/**
	* @generated
	*/
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;
		
		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		
		ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");
		
		// Initialize classes and features; add operations and parameters
		initEClass(zoneDeTexteEClass, ZoneDeTexte.class, "ZoneDeTexte", !IS_ABSTRACT, !IS_INTERFACE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getZoneDeTexte_X(), ecorePackage.getEInt(), "x", null, 1, 1, ZoneDeTexte.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getZoneDeTexte_Y(), ecorePackage.getEInt(), "y", null, 1, 1, ZoneDeTexte.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getZoneDeTexte_Longueur(), ecorePackage.getEInt(), "longueur", null, 1, 1, ZoneDeTexte.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getZoneDeTexte_Hauteur(), ecorePackage.getEInt(), "hauteur", null, 1, 1, ZoneDeTexte.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getZoneDeTexte_Texte(), ecorePackage.getEString(), "texte", null, 1, 1, ZoneDeTexte.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getZoneDeTexte_Police(), ecorePackage.getEString(), "police", null, 1, 1, ZoneDeTexte.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getZoneDeTexte_CouleurFond(), ecorePackage.getEString(), "couleurFond", null, 1, 1,
				ZoneDeTexte.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getZoneDeTexte_CouleurTexte(), ecorePackage.getEString(), "couleurTexte", null, 1, 1,
				ZoneDeTexte.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getZoneDeTexte_TailleTexte(), ecorePackage.getEInt(), "tailleTexte", null, 1, 1,
				ZoneDeTexte.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getZoneDeTexte_StyleTexte(), ecorePackage.getEInt(), "styleTexte", null, 1, 1, ZoneDeTexte.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		

		initEClass(configurationGraphiqueEClass, ConfigurationGraphique.class, "ConfigurationGraphique", !IS_ABSTRACT,
				!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigurationGraphique_CouleurPlateforme(), ecorePackage.getEString(), "couleurPlateforme",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TexturePlateforme(), ecorePackage.getEString(), "texturePlateforme",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurDispositif(), ecorePackage.getEString(), "couleurDispositif",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureDispositif(), ecorePackage.getEString(), "textureDispositif",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurBloc(), ecorePackage.getEString(), "couleurBloc", null, 1, 1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureBloc(), ecorePackage.getEString(), "textureBloc", null, 0, 1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurSousBloc(), ecorePackage.getEString(), "couleurSousBloc", null,
				1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureSousBloc(), ecorePackage.getEString(), "textureSousBloc", null,
				0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurPuIndividuel(), ecorePackage.getEString(), "couleurPuIndividuel",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TexturePuIndividuel(), ecorePackage.getEString(), "texturePuIndividuel",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurPuSurfacique(), ecorePackage.getEString(), "couleurPuSurfacique",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TexturePuSurfacique(), ecorePackage.getEString(), "texturePuSurfacique",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurPuAnomalie(), ecorePackage.getEString(), "couleurPuAnomalie",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TexturePuAnomalie(), ecorePackage.getEString(), "texturePuAnomalie",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurIndividu(), ecorePackage.getEString(), "couleurIndividu", null,
				1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureIndividu(), ecorePackage.getEString(), "textureIndividu", null,
				0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurIndAnomalie(), ecorePackage.getEString(), "couleurIndAnomalie",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureIndAnomalie(), ecorePackage.getEString(), "textureIndAnomalie",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_CouleurMailleVide(), ecorePackage.getEString(), "couleurMailleVide",
				null, 1, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TextureMailleVide(), ecorePackage.getEString(), "textureMailleVide",
				null, 0, 1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsDispo(), (EEnum) getLabels(), "labelsDispo", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsBloc(), (EEnum) getLabels(), "labelsBloc", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsSousBloc(), (EEnum) getLabels(), "labelsSousBloc", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsPuIndividuel(), (EEnum) getLabels(), "labelsPuIndividuel", null,
				0, -1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsIndividu(), (EEnum) getLabels(), "labelsIndividu", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsPuSurfacique(), (EEnum) getLabels(), "labelsPuSurfacique", null,
				0, -1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_TooltipActive(), ecorePackage.getEBoolean(), "tooltipActive", "true", 0,
				1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsCodeEtat(), (EEnum) getLabels(), "labelsCodeEtat", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsFacteur(), (EEnum) getLabels(), "labelsFacteur", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsVarInd(), (EEnum) getLabels(), "labelsVarInd", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsMateriel(), (EEnum) getLabels(), "labelsMateriel", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsProtocole(), (EEnum) getLabels(), "labelsProtocole", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsProjetSaisie(), (EEnum) getLabels(), "labelsProjetSaisie", null,
				0, -1, ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getConfigurationGraphique_LabelsSaisie(), (EEnum) getLabels(), "labelsSaisie", null, 0, -1,
				ConfigurationGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(flecheNordEClass, FlecheNord.class, "FlecheNord", !IS_ABSTRACT,
				!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFlecheNord_Afficher(), ecorePackage.getEBoolean(), "afficher", null, 1, 1,
				FlecheNord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFlecheNord_AngleNord(), ecorePackage.getEInt(), "angleNord", null, 1, 1,
				FlecheNord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFlecheNord_X(), ecorePackage.getEInt(), "x", "1", 1, 1,
				FlecheNord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getFlecheNord_Y(), ecorePackage.getEInt(), "y", "1", 1, 1,
				FlecheNord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(structureGraphiqueEClass, StructureGraphique.class, "StructureGraphique", !IS_ABSTRACT,
				!IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStructureGraphique_Origine(), (EEnum) getOrigine(), "origine", null, 1, 1,
				StructureGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getStructureGraphique_HauteurMaille(), ecorePackage.getEInt(), "hauteurMaille", null, 1, 1,
				StructureGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getStructureGraphique_LargeurMaille(), ecorePackage.getEInt(), "largeurMaille", null, 1, 1,
				StructureGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getStructureGraphique_ObjetMetier(), theConceptsDeBasePackage.getObjetMetier(),
				theConceptsDeBasePackage.getObjetMetier_StructureGraphique(), "objetMetier", null, 0, 1,
				StructureGraphique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		

		// Initialize enums and add enum literals
		initEEnum(modeRepresentationEEnum, ModeRepresentation.class, "ModeRepresentation");
		addEEnumLiteral(modeRepresentationEEnum, ModeRepresentation.SCHEMATIQUE);
		addEEnumLiteral(modeRepresentationEEnum, ModeRepresentation.REEL);
		
		initEEnum(origineEEnum, Origine.class, "Origine");
		addEEnumLiteral(origineEEnum, Origine.BAS_DROITE);
		addEEnumLiteral(origineEEnum, Origine.BAS_GAUCHE);
		addEEnumLiteral(origineEEnum, Origine.HAUT_DROITE);
		addEEnumLiteral(origineEEnum, Origine.HAUT_GAUCHE);

		initEEnum(labelsEEnum, Labels.class, "Labels");
		addEEnumLiteral(labelsEEnum, Labels.DISPO_NOM);
		addEEnumLiteral(labelsEEnum, Labels.BLOC_NUM);
		addEEnumLiteral(labelsEEnum, Labels.SOUSBLOC_NUM);
		addEEnumLiteral(labelsEEnum, Labels.PU_NUM);
		addEEnumLiteral(labelsEEnum, Labels.PU_TRAITEMENT);
		addEEnumLiteral(labelsEEnum, Labels.IND_X);
		addEEnumLiteral(labelsEEnum, Labels.IND_Y);
		addEEnumLiteral(labelsEEnum, Labels.IND_NUM);
		addEEnumLiteral(labelsEEnum, Labels.PU_FACT1);
		addEEnumLiteral(labelsEEnum, Labels.PU_FACT2);
		addEEnumLiteral(labelsEEnum, Labels.PU_FACT3);
		addEEnumLiteral(labelsEEnum, Labels.PU_TRAIT_COURT);
		addEEnumLiteral(labelsEEnum, Labels.DISPO_ETAT);
		addEEnumLiteral(labelsEEnum, Labels.DISPO_NB_BLOCS);
		addEEnumLiteral(labelsEEnum, Labels.BLOC_NB_PU);
		addEEnumLiteral(labelsEEnum, Labels.PU_NB_IND);
		addEEnumLiteral(labelsEEnum, Labels.IND_TRAITEMENT);
		addEEnumLiteral(labelsEEnum, Labels.IND_PU);
		addEEnumLiteral(labelsEEnum, Labels.IND_SOUS_BLOC);
		addEEnumLiteral(labelsEEnum, Labels.IND_BLOC);
		addEEnumLiteral(labelsEEnum, Labels.CODE_ETAT_VALEUR);
		addEEnumLiteral(labelsEEnum, Labels.FACTEUR_NB_MODALITES);
		addEEnumLiteral(labelsEEnum, Labels.VAR_NOM_LONG);
		addEEnumLiteral(labelsEEnum, Labels.VAR_TYPE);
		addEEnumLiteral(labelsEEnum, Labels.VAR_ECHELLE);
		addEEnumLiteral(labelsEEnum, Labels.MATERIEL_NOM_LONG);
		addEEnumLiteral(labelsEEnum, Labels.MATERIEL_PORT);
		addEEnumLiteral(labelsEEnum, Labels.MATERIEL_NB_VAR);
		addEEnumLiteral(labelsEEnum, Labels.PROTOCOLE_NOM);
		addEEnumLiteral(labelsEEnum, Labels.PROTOCOLE_ALGORITHME);
		addEEnumLiteral(labelsEEnum, Labels.PROTOCOLE_NB_FACTEURS);
		addEEnumLiteral(labelsEEnum, Labels.PROTOCOLE_NB_TRAITEMENTS);
		addEEnumLiteral(labelsEEnum, Labels.PROJET_SAISIE_NOM);
		addEEnumLiteral(labelsEEnum, Labels.PROJET_SAISIE_NB_VAR);
		addEEnumLiteral(labelsEEnum, Labels.PROJET_SAISIE_PLATEFORME);
		addEEnumLiteral(labelsEEnum, Labels.PROJET_SAISIE_DISPOSITIF);
		addEEnumLiteral(labelsEEnum, Labels.PROJET_SAISIE_ETAT);
		addEEnumLiteral(labelsEEnum, Labels.SAISIE_DATE_FIN);
		addEEnumLiteral(labelsEEnum, Labels.SAISIE_PROJET_SAISIE);
		addEEnumLiteral(labelsEEnum, Labels.SAISIE_DISPO);
		addEEnumLiteral(labelsEEnum, Labels.SAISIE_PLATEFORME);
		addEEnumLiteral(labelsEEnum, Labels.VAR_UNITE_PARCOURS);
		addEEnumLiteral(labelsEEnum, Labels.PU_CODE_ID);
		addEEnumLiteral(labelsEEnum, Labels.IND_CODE_ID);
		
		// Create resource
		createResource(eNS_URI);
	}

	public interface Literals {
		public static final EClass STRUCTURE_GRAPHIQUE = GraphiquePackage.eINSTANCE.getStructureGraphique();

		public static final EAttribute STRUCTURE_GRAPHIQUE__ORIGINE = GraphiquePackage.eINSTANCE.getStructureGraphique_Origine();

		public static final EReference STRUCTURE_GRAPHIQUE__OBJET_METIER = GraphiquePackage.eINSTANCE.getStructureGraphique_ObjetMetier();

		public static final EAttribute STRUCTURE_GRAPHIQUE__HAUTEUR_MAILLE = GraphiquePackage.eINSTANCE.getStructureGraphique_HauteurMaille();

		public static final EAttribute STRUCTURE_GRAPHIQUE__LARGEUR_MAILLE = GraphiquePackage.eINSTANCE.getStructureGraphique_LargeurMaille();

		public static final EClass CONFIGURATION_GRAPHIQUE = GraphiquePackage.eINSTANCE.getConfigurationGraphique();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_PLATEFORME = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurPlateforme();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_PLATEFORME = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TexturePlateforme();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_DISPOSITIF = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurDispositif();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_DISPOSITIF = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureDispositif();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_SOUS_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurSousBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_SOUS_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureSousBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_PU_INDIVIDUEL = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurPuIndividuel();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_PU_INDIVIDUEL = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TexturePuIndividuel();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_PU_SURFACIQUE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurPuSurfacique();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_PU_SURFACIQUE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TexturePuSurfacique();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_PU_ANOMALIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurPuAnomalie();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_PU_ANOMALIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TexturePuAnomalie();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_INDIVIDU = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurIndividu();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_INDIVIDU = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureIndividu();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_IND_ANOMALIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurIndAnomalie();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_IND_ANOMALIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureIndAnomalie();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__COULEUR_MAILLE_VIDE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_CouleurMailleVide();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TEXTURE_MAILLE_VIDE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TextureMailleVide();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_DISPO = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsDispo();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_SOUS_BLOC = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsSousBloc();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_PU_INDIVIDUEL = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsPuIndividuel();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_INDIVIDU = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsIndividu();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_PU_SURFACIQUE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsPuSurfacique();

		public static final EAttribute CONFIGURATION_GRAPHIQUE__TOOLTIP_ACTIVE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_TooltipActive();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_CODE_ETAT = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsCodeEtat();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_FACTEUR = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsFacteur();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_VAR_IND = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsVarInd();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_MATERIEL = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsMateriel();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_PROTOCOLE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsProtocole();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_PROJET_SAISIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsProjetSaisie();
		
		public static final EAttribute CONFIGURATION_GRAPHIQUE__LABELS_SAISIE = GraphiquePackage.eINSTANCE.getConfigurationGraphique_LabelsSaisie();

		public static final EClass FLECHE_NORD = GraphiquePackage.eINSTANCE.getFlecheNord();

		public static final EAttribute FLECHE_NORD__AFFICHER = GraphiquePackage.eINSTANCE.getFlecheNord_Afficher();

		public static final EAttribute FLECHE_NORD__ANGLE_NORD = GraphiquePackage.eINSTANCE.getFlecheNord_AngleNord();

		public static final EAttribute FLECHE_NORD__X = GraphiquePackage.eINSTANCE.getFlecheNord_X();

		public static final EAttribute FLECHE_NORD__Y = GraphiquePackage.eINSTANCE.getFlecheNord_Y();

		public static final EClass ZONE_DE_TEXTE = GraphiquePackage.eINSTANCE.getZoneDeTexte();

		public static final EAttribute ZONE_DE_TEXTE__X = GraphiquePackage.eINSTANCE.getZoneDeTexte_X();

		public static final EAttribute ZONE_DE_TEXTE__Y = GraphiquePackage.eINSTANCE.getZoneDeTexte_Y();

		public static final EAttribute ZONE_DE_TEXTE__LONGUEUR = GraphiquePackage.eINSTANCE.getZoneDeTexte_Longueur();

		public static final EAttribute ZONE_DE_TEXTE__HAUTEUR = GraphiquePackage.eINSTANCE.getZoneDeTexte_Hauteur();

		public static final EAttribute ZONE_DE_TEXTE__TEXTE = GraphiquePackage.eINSTANCE.getZoneDeTexte_Texte();

		public static final EAttribute ZONE_DE_TEXTE__POLICE = GraphiquePackage.eINSTANCE.getZoneDeTexte_Police();

		public static final EAttribute ZONE_DE_TEXTE__COULEUR_FOND = GraphiquePackage.eINSTANCE.getZoneDeTexte_CouleurFond();

		public static final EAttribute ZONE_DE_TEXTE__COULEUR_TEXTE = GraphiquePackage.eINSTANCE.getZoneDeTexte_CouleurTexte();

		public static final EAttribute ZONE_DE_TEXTE__TAILLE_TEXTE = GraphiquePackage.eINSTANCE.getZoneDeTexte_TailleTexte();

		public static final EAttribute ZONE_DE_TEXTE__STYLE_TEXTE = GraphiquePackage.eINSTANCE.getZoneDeTexte_StyleTexte();

		

		public static final EEnum MODE_REPRESENTATION = GraphiquePackage.eINSTANCE.getModeRepresentation();

		public static final EEnum ORIGINE = GraphiquePackage.eINSTANCE.getOrigine();
		
		public static final EEnum LABELS = GraphiquePackage.eINSTANCE.getLabels();
		

	 }

} //GraphiquePackage
