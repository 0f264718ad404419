package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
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
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>and each enum.</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory
 * @model kind="package"
 * @generated
 */
public class PlateformePackage extends EPackageImpl
{
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final String eNAME = "plateforme";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final String eNS_URI = "http:///adonis/modeleMetier/plateforme.ecore";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final String eNS_PREFIX = "adonis.modeleMetier.plateforme";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public static final PlateformePackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage.init();

    /**
     * The meta object id for the '<em>Plateforme</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPlateforme()
     * @generated
     */
    public static final int PLATEFORME = 0;

    /**
     * The meta object id for the '<em>Unite De Parcours</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUniteDeParcours()
     * @generated
     */
    public static final int UNITE_DE_PARCOURS = 1;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__CODE_ETAT = 0;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE = 1;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__NOTES = 2;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__X = 3;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__Y = 4;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__STATUT = 5;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__COMMENTAIRE = 6;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU = 7;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__CREATION_MANUELLE = 8;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__NUMERO = 9;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__STATUTS = 10;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__COULEUR = 11;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__TEXTURE = 12;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS = 13;

    /**
     * The number of structural features of the '<em>Unite De Parcours</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int UNITE_DE_PARCOURS_FEATURE_COUNT = 14;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__CODE_ETAT = UNITE_DE_PARCOURS__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int PLATEFORME__STRUCTURE_GRAPHIQUE = UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__NOTES = UNITE_DE_PARCOURS__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__X = UNITE_DE_PARCOURS__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__Y = UNITE_DE_PARCOURS__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__STATUT = UNITE_DE_PARCOURS__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__COMMENTAIRE = UNITE_DE_PARCOURS__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__COMMENTAIRE_BUREAU = UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__CREATION_MANUELLE = UNITE_DE_PARCOURS__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__NUMERO = UNITE_DE_PARCOURS__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__STATUTS = UNITE_DE_PARCOURS__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__COULEUR = UNITE_DE_PARCOURS__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__TEXTURE = UNITE_DE_PARCOURS__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__ZHE_AVEC_EPAISSEURS = UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Dispositifs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__DISPOSITIFS = UNITE_DE_PARCOURS_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Pieces Jointes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__PIECES_JOINTES = UNITE_DE_PARCOURS_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Createur</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__CREATEUR = UNITE_DE_PARCOURS_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>Zhe Sans Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__ZHE_SANS_EPAISSEURS = UNITE_DE_PARCOURS_FEATURE_COUNT + 3;

    /**
     * The feature id for the '<em><b>Zones De Texte</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__ZONES_DE_TEXTE = UNITE_DE_PARCOURS_FEATURE_COUNT + 4;

    /**
     * The feature id for the '<em><b>Fleche Nord</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__FLECHE_NORD = UNITE_DE_PARCOURS_FEATURE_COUNT + 5;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__NOM = UNITE_DE_PARCOURS_FEATURE_COUNT + 6;

    /**
     * The feature id for the '<em><b>Nom Site</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__NOM_SITE = UNITE_DE_PARCOURS_FEATURE_COUNT + 7;

    /**
     * The feature id for the '<em><b>Nom Lieu</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__NOM_LIEU = UNITE_DE_PARCOURS_FEATURE_COUNT + 8;

    /**
     * The feature id for the '<em><b>Date Creation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME__DATE_CREATION = UNITE_DE_PARCOURS_FEATURE_COUNT + 9;

    /**
     * The number of structural features of the '<em>Plateforme</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLATEFORME_FEATURE_COUNT = UNITE_DE_PARCOURS_FEATURE_COUNT + 10;

    /**
     * The meta object id for the '<em>Zone Hors Experimentation</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getZoneHorsExperimentation()
     * @generated
     */
    public static final int ZONE_HORS_EXPERIMENTATION = 3;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__CODE_ETAT = UNITE_DE_PARCOURS__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int ZONE_HORS_EXPERIMENTATION__STRUCTURE_GRAPHIQUE = UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__NOTES = UNITE_DE_PARCOURS__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__X = UNITE_DE_PARCOURS__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__Y = UNITE_DE_PARCOURS__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__STATUT = UNITE_DE_PARCOURS__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__COMMENTAIRE = UNITE_DE_PARCOURS__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__COMMENTAIRE_BUREAU = UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__CREATION_MANUELLE = UNITE_DE_PARCOURS__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__NUMERO = UNITE_DE_PARCOURS__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__STATUTS = UNITE_DE_PARCOURS__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__COULEUR = UNITE_DE_PARCOURS__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__TEXTURE = UNITE_DE_PARCOURS__TEXTURE;

    /**
     * The feature id for the '<em><b>Nature Zhe</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION__NATURE_ZHE = 13;

    /**
     * The number of structural features of the '<em>Zone Hors Experimentation</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT = 14;

    /**
     * The meta object id for the '<em>Zhe Avec Epaisseur</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getZheAvecEpaisseur()
     * @generated
     */
    public static final int ZHE_AVEC_EPAISSEUR = 2;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__CODE_ETAT = ZONE_HORS_EXPERIMENTATION__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int ZHE_AVEC_EPAISSEUR__STRUCTURE_GRAPHIQUE = ZONE_HORS_EXPERIMENTATION__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__NOTES = ZONE_HORS_EXPERIMENTATION__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__X = ZONE_HORS_EXPERIMENTATION__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__Y = ZONE_HORS_EXPERIMENTATION__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__STATUT = ZONE_HORS_EXPERIMENTATION__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__COMMENTAIRE = ZONE_HORS_EXPERIMENTATION__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__COMMENTAIRE_BUREAU = ZONE_HORS_EXPERIMENTATION__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__CREATION_MANUELLE = ZONE_HORS_EXPERIMENTATION__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__NUMERO = ZONE_HORS_EXPERIMENTATION__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__STATUTS = ZONE_HORS_EXPERIMENTATION__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__COULEUR = ZONE_HORS_EXPERIMENTATION__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__TEXTURE = ZONE_HORS_EXPERIMENTATION__TEXTURE;

    /**
     * The feature id for the '<em><b>Nature Zhe</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__NATURE_ZHE = ZONE_HORS_EXPERIMENTATION__NATURE_ZHE;

    /**
     * The feature id for the '<em><b>Unite De Parcours</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR__UNITE_DE_PARCOURS = ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Zhe Avec Epaisseur</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_AVEC_EPAISSEUR_FEATURE_COUNT = ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '<em>Nature Zhe</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNatureZhe()
     * @generated
     */
    public static final int NATURE_ZHE = 4;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int NATURE_ZHE__NOM = 0;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int NATURE_ZHE__COULEUR = 1;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int NATURE_ZHE__TEXTURE = 2;

    /**
     * The number of structural features of the '<em>Nature Zhe</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int NATURE_ZHE_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '<em>Zhe Sans Epaisseur</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getZheSansEpaisseur()
     * @generated
     */
    public static final int ZHE_SANS_EPAISSEUR = 5;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__CODE_ETAT = ZONE_HORS_EXPERIMENTATION__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int ZHE_SANS_EPAISSEUR__STRUCTURE_GRAPHIQUE = ZONE_HORS_EXPERIMENTATION__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__NOTES = ZONE_HORS_EXPERIMENTATION__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__X = ZONE_HORS_EXPERIMENTATION__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__Y = ZONE_HORS_EXPERIMENTATION__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__STATUT = ZONE_HORS_EXPERIMENTATION__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__COMMENTAIRE = ZONE_HORS_EXPERIMENTATION__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__COMMENTAIRE_BUREAU = ZONE_HORS_EXPERIMENTATION__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__CREATION_MANUELLE = ZONE_HORS_EXPERIMENTATION__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__NUMERO = ZONE_HORS_EXPERIMENTATION__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__STATUTS = ZONE_HORS_EXPERIMENTATION__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__COULEUR = ZONE_HORS_EXPERIMENTATION__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__TEXTURE = ZONE_HORS_EXPERIMENTATION__TEXTURE;

    /**
     * The feature id for the '<em><b>Nature Zhe</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__NATURE_ZHE = ZONE_HORS_EXPERIMENTATION__NATURE_ZHE;

    /**
     * The feature id for the '<em><b>Type Orientation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__TYPE_ORIENTATION = ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Coordonnee</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR__COORDONNEE = ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>Zhe Sans Epaisseur</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ZHE_SANS_EPAISSEUR_FEATURE_COUNT = ZONE_HORS_EXPERIMENTATION_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '<em>Abstract Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAbstractBloc()
     * @generated
     */
    public static final int ABSTRACT_BLOC = 6;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__CODE_ETAT = UNITE_DE_PARCOURS__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int ABSTRACT_BLOC__STRUCTURE_GRAPHIQUE = UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__NOTES = UNITE_DE_PARCOURS__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__X = UNITE_DE_PARCOURS__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__Y = UNITE_DE_PARCOURS__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__STATUT = UNITE_DE_PARCOURS__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__COMMENTAIRE = UNITE_DE_PARCOURS__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__COMMENTAIRE_BUREAU = UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__CREATION_MANUELLE = UNITE_DE_PARCOURS__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__NUMERO = UNITE_DE_PARCOURS__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__STATUTS = UNITE_DE_PARCOURS__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__COULEUR = UNITE_DE_PARCOURS__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__TEXTURE = UNITE_DE_PARCOURS__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__ZHE_AVEC_EPAISSEURS = UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Parcelles Unitaire</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__PARCELLES_UNITAIRE = UNITE_DE_PARCOURS_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Traitements</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC__TRAITEMENTS = UNITE_DE_PARCOURS_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>Abstract Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_BLOC_FEATURE_COUNT = UNITE_DE_PARCOURS_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '<em>Parcelle Unitaire</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParcelleUnitaire()
     * @generated
     */
    public static final int PARCELLE_UNITAIRE = 7;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__CODE_ETAT = UNITE_DE_PARCOURS__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int PARCELLE_UNITAIRE__STRUCTURE_GRAPHIQUE = UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__NOTES = UNITE_DE_PARCOURS__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__X = UNITE_DE_PARCOURS__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__Y = UNITE_DE_PARCOURS__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__STATUT = UNITE_DE_PARCOURS__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__COMMENTAIRE = UNITE_DE_PARCOURS__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__COMMENTAIRE_BUREAU = UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__CREATION_MANUELLE = UNITE_DE_PARCOURS__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__NUMERO = UNITE_DE_PARCOURS__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__STATUTS = UNITE_DE_PARCOURS__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__COULEUR = UNITE_DE_PARCOURS__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__TEXTURE = UNITE_DE_PARCOURS__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__ZHE_AVEC_EPAISSEURS = UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Traitement</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__TRAITEMENT = UNITE_DE_PARCOURS_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>D1</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__D1 = UNITE_DE_PARCOURS_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>D2</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__D2 = UNITE_DE_PARCOURS_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>D3</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__D3 = UNITE_DE_PARCOURS_FEATURE_COUNT + 3;

    /**
     * The feature id for the '<em><b>D4</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__D4 = UNITE_DE_PARCOURS_FEATURE_COUNT + 4;

    /**
     * The feature id for the '<em><b>Longueur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__LONGUEUR = UNITE_DE_PARCOURS_FEATURE_COUNT + 5;

    /**
     * The feature id for the '<em><b>Largeur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__LARGEUR = UNITE_DE_PARCOURS_FEATURE_COUNT + 6;

    /**
     * The feature id for the '<em><b>Surface Totale</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__SURFACE_TOTALE = UNITE_DE_PARCOURS_FEATURE_COUNT + 7;

    /**
     * The feature id for the '<em><b>Densite</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__DENSITE = UNITE_DE_PARCOURS_FEATURE_COUNT + 8;

    /**
     * The feature id for the '<em><b>Espacement Entre Rangs</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__ESPACEMENT_ENTRE_RANGS = UNITE_DE_PARCOURS_FEATURE_COUNT + 9;

    /**
     * The feature id for the '<em><b>Surface Utile</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__SURFACE_UTILE = UNITE_DE_PARCOURS_FEATURE_COUNT + 10;

    /**
     * The feature id for the '<em><b>Nombre De Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__NOMBRE_DE_RANG = UNITE_DE_PARCOURS_FEATURE_COUNT + 11;

    /**
     * The feature id for the '<em><b>Abstract Bloc</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE__ABSTRACT_BLOC = UNITE_DE_PARCOURS_FEATURE_COUNT + 12;

    /**
     * The number of structural features of the '<em>Parcelle Unitaire</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PARCELLE_UNITAIRE_FEATURE_COUNT = UNITE_DE_PARCOURS_FEATURE_COUNT + 13;

    /**
     * The meta object id for the '<em>Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBloc()
     * @generated
     */
    public static final int BLOC = 8;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__CODE_ETAT = ABSTRACT_BLOC__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int BLOC__STRUCTURE_GRAPHIQUE = ABSTRACT_BLOC__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__NOTES = ABSTRACT_BLOC__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__X = ABSTRACT_BLOC__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__Y = ABSTRACT_BLOC__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__STATUT = ABSTRACT_BLOC__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__COMMENTAIRE = ABSTRACT_BLOC__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__COMMENTAIRE_BUREAU = ABSTRACT_BLOC__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__CREATION_MANUELLE = ABSTRACT_BLOC__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__NUMERO = ABSTRACT_BLOC__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__STATUTS = ABSTRACT_BLOC__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__COULEUR = ABSTRACT_BLOC__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__TEXTURE = ABSTRACT_BLOC__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__ZHE_AVEC_EPAISSEURS = ABSTRACT_BLOC__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Parcelles Unitaire</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__PARCELLES_UNITAIRE = ABSTRACT_BLOC__PARCELLES_UNITAIRE;

    /**
     * The feature id for the '<em><b>Traitements</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__TRAITEMENTS = ABSTRACT_BLOC__TRAITEMENTS;

    /**
     * The feature id for the '<em><b>Dispositif</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__DISPOSITIF = ABSTRACT_BLOC_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Sous Blocs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC__SOUS_BLOCS = ABSTRACT_BLOC_FEATURE_COUNT + 1;

    /**
     * The number of structural features of the '<em>Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int BLOC_FEATURE_COUNT = ABSTRACT_BLOC_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '<em>Sous Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSousBloc()
     * @generated
     */
    public static final int SOUS_BLOC = 9;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__CODE_ETAT = ABSTRACT_BLOC__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int SOUS_BLOC__STRUCTURE_GRAPHIQUE = ABSTRACT_BLOC__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__NOTES = ABSTRACT_BLOC__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__X = ABSTRACT_BLOC__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__Y = ABSTRACT_BLOC__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__STATUT = ABSTRACT_BLOC__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__COMMENTAIRE = ABSTRACT_BLOC__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__COMMENTAIRE_BUREAU = ABSTRACT_BLOC__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__CREATION_MANUELLE = ABSTRACT_BLOC__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__NUMERO = ABSTRACT_BLOC__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__STATUTS = ABSTRACT_BLOC__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__COULEUR = ABSTRACT_BLOC__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__TEXTURE = ABSTRACT_BLOC__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__ZHE_AVEC_EPAISSEURS = ABSTRACT_BLOC__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Parcelles Unitaire</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__PARCELLES_UNITAIRE = ABSTRACT_BLOC__PARCELLES_UNITAIRE;

    /**
     * The feature id for the '<em><b>Traitements</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__TRAITEMENTS = ABSTRACT_BLOC__TRAITEMENTS;

    /**
     * The feature id for the '<em><b>Bloc</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC__BLOC = ABSTRACT_BLOC_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Sous Bloc</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int SOUS_BLOC_FEATURE_COUNT = ABSTRACT_BLOC_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '<em>Individu</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getIndividu()
     * @generated
     */
    public static final int INDIVIDU = 10;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__CODE_ETAT = 0;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int INDIVIDU__STRUCTURE_GRAPHIQUE = 1;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__NOTES = 2;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__X = 3;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__Y = 4;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__STATUT = 5;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__COMMENTAIRE = 6;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__COMMENTAIRE_BUREAU = 7;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__CREATION_MANUELLE = 8;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__NUMERO = 9;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__STATUTS = 10;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__COULEUR = 11;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__TEXTURE = 12;

    /**
     * The feature id for the '<em><b>Parcelle Unitaire</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__PARCELLE_UNITAIRE = 13;

    /**
     * The feature id for the '<em><b>Champs Optionnels</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__CHAMPS_OPTIONNELS = 14;

    /**
     * The feature id for the '<em><b>Etiquette</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__ETIQUETTE = 15;

    /**
     * The feature id for the '<em><b>Date Apparition</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__DATE_APPARITION = 16;

    /**
     * The feature id for the '<em><b>Date Disparition</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__DATE_DISPARITION = 17;

    /**
     * The feature id for the '<em><b>Latitude</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__LATITUDE = 18;

    /**
     * The feature id for the '<em><b>Longitude</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__LONGITUDE = 19;

    /**
     * The feature id for the '<em><b>Id Rfid Code Barre</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__ID_RFID_CODE_BARRE = 20;

    /**
     * The feature id for the '<em><b>Maille Vide</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__MAILLE_VIDE = 21;

    /**
     * The feature id for the '<em><b>Mort</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU__MORT = 22;

    /**
     * The number of structural features of the '<em>Individu</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int INDIVIDU_FEATURE_COUNT = 23;

    /**
     * The meta object id for the '<em>Pu Individuel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPuIndividuel()
     * @generated
     */
    public static final int PU_INDIVIDUEL = 11;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__CODE_ETAT = PARCELLE_UNITAIRE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int PU_INDIVIDUEL__STRUCTURE_GRAPHIQUE = PARCELLE_UNITAIRE__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__NOTES = PARCELLE_UNITAIRE__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__X = PARCELLE_UNITAIRE__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__Y = PARCELLE_UNITAIRE__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__STATUT = PARCELLE_UNITAIRE__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__COMMENTAIRE = PARCELLE_UNITAIRE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__COMMENTAIRE_BUREAU = PARCELLE_UNITAIRE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__CREATION_MANUELLE = PARCELLE_UNITAIRE__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__NUMERO = PARCELLE_UNITAIRE__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__STATUTS = PARCELLE_UNITAIRE__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__COULEUR = PARCELLE_UNITAIRE__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__TEXTURE = PARCELLE_UNITAIRE__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__ZHE_AVEC_EPAISSEURS = PARCELLE_UNITAIRE__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Traitement</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__TRAITEMENT = PARCELLE_UNITAIRE__TRAITEMENT;

    /**
     * The feature id for the '<em><b>D1</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__D1 = PARCELLE_UNITAIRE__D1;

    /**
     * The feature id for the '<em><b>D2</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__D2 = PARCELLE_UNITAIRE__D2;

    /**
     * The feature id for the '<em><b>D3</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__D3 = PARCELLE_UNITAIRE__D3;

    /**
     * The feature id for the '<em><b>D4</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__D4 = PARCELLE_UNITAIRE__D4;

    /**
     * The feature id for the '<em><b>Longueur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__LONGUEUR = PARCELLE_UNITAIRE__LONGUEUR;

    /**
     * The feature id for the '<em><b>Largeur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__LARGEUR = PARCELLE_UNITAIRE__LARGEUR;

    /**
     * The feature id for the '<em><b>Surface Totale</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__SURFACE_TOTALE = PARCELLE_UNITAIRE__SURFACE_TOTALE;

    /**
     * The feature id for the '<em><b>Densite</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__DENSITE = PARCELLE_UNITAIRE__DENSITE;

    /**
     * The feature id for the '<em><b>Espacement Entre Rangs</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__ESPACEMENT_ENTRE_RANGS = PARCELLE_UNITAIRE__ESPACEMENT_ENTRE_RANGS;

    /**
     * The feature id for the '<em><b>Surface Utile</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__SURFACE_UTILE = PARCELLE_UNITAIRE__SURFACE_UTILE;

    /**
     * The feature id for the '<em><b>Nombre De Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__NOMBRE_DE_RANG = PARCELLE_UNITAIRE__NOMBRE_DE_RANG;

    /**
     * The feature id for the '<em><b>Abstract Bloc</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__ABSTRACT_BLOC = PARCELLE_UNITAIRE__ABSTRACT_BLOC;

    /**
     * The feature id for the '<em><b>Nb Individus Par Ligne</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__NB_INDIVIDUS_PAR_LIGNE = PARCELLE_UNITAIRE_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Espacement Sur Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__ESPACEMENT_SUR_RANG = PARCELLE_UNITAIRE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Nb Individus</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__NB_INDIVIDUS = PARCELLE_UNITAIRE_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>Individus</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL__INDIVIDUS = PARCELLE_UNITAIRE_FEATURE_COUNT + 3;

    /**
     * The number of structural features of the '<em>Pu Individuel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_INDIVIDUEL_FEATURE_COUNT = PARCELLE_UNITAIRE_FEATURE_COUNT + 4;

    /**
     * The meta object id for the '<em>Abstract Champ Optionnel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAbstractChampOptionnel()
     * @generated
     */
    public static final int ABSTRACT_CHAMP_OPTIONNEL = 12;

    /**
     * The number of structural features of the '<em>Abstract Champ Optionnel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ABSTRACT_CHAMP_OPTIONNEL_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '<em>Placement Automatique</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPlacementAutomatique()
     * @generated
     */
    public static final int PLACEMENT_AUTOMATIQUE = 13;

    /**
     * The feature id for the '<em><b>Dispositif</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__DISPOSITIF = 0;

    /**
     * The feature id for the '<em><b>Nb Individus Par Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG = 1;

    /**
     * The feature id for the '<em><b>Type Positionnement Individu</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU = 2;

    /**
     * The feature id for the '<em><b>Nb P Us Par Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG = 3;

    /**
     * The feature id for the '<em><b>Type Positionnement Pu</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU = 4;

    /**
     * The feature id for the '<em><b>Nb Sous Bloc Par Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG = 5;

    /**
     * The feature id for the '<em><b>Type Positionnement Sous Bloc</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC = 6;

    /**
     * The feature id for the '<em><b>Nb Blocs Par Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG = 7;

    /**
     * The feature id for the '<em><b>Type Positionnement Bloc</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC = 8;

    /**
     * The number of structural features of the '<em>Placement Automatique</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PLACEMENT_AUTOMATIQUE_FEATURE_COUNT = 9;

    /**
     * The meta object id for the '<em>Pu Surfacique</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPuSurfacique()
     * @generated
     */
    public static final int PU_SURFACIQUE = 14;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__CODE_ETAT = PARCELLE_UNITAIRE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int PU_SURFACIQUE__STRUCTURE_GRAPHIQUE = PARCELLE_UNITAIRE__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__NOTES = PARCELLE_UNITAIRE__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__X = PARCELLE_UNITAIRE__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__Y = PARCELLE_UNITAIRE__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__STATUT = PARCELLE_UNITAIRE__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__COMMENTAIRE = PARCELLE_UNITAIRE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__COMMENTAIRE_BUREAU = PARCELLE_UNITAIRE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__CREATION_MANUELLE = PARCELLE_UNITAIRE__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__NUMERO = PARCELLE_UNITAIRE__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__STATUTS = PARCELLE_UNITAIRE__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__COULEUR = PARCELLE_UNITAIRE__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__TEXTURE = PARCELLE_UNITAIRE__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__ZHE_AVEC_EPAISSEURS = PARCELLE_UNITAIRE__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Traitement</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__TRAITEMENT = PARCELLE_UNITAIRE__TRAITEMENT;

    /**
     * The feature id for the '<em><b>D1</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__D1 = PARCELLE_UNITAIRE__D1;

    /**
     * The feature id for the '<em><b>D2</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__D2 = PARCELLE_UNITAIRE__D2;

    /**
     * The feature id for the '<em><b>D3</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__D3 = PARCELLE_UNITAIRE__D3;

    /**
     * The feature id for the '<em><b>D4</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__D4 = PARCELLE_UNITAIRE__D4;

    /**
     * The feature id for the '<em><b>Longueur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__LONGUEUR = PARCELLE_UNITAIRE__LONGUEUR;

    /**
     * The feature id for the '<em><b>Largeur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__LARGEUR = PARCELLE_UNITAIRE__LARGEUR;

    /**
     * The feature id for the '<em><b>Surface Totale</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__SURFACE_TOTALE = PARCELLE_UNITAIRE__SURFACE_TOTALE;

    /**
     * The feature id for the '<em><b>Densite</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__DENSITE = PARCELLE_UNITAIRE__DENSITE;

    /**
     * The feature id for the '<em><b>Espacement Entre Rangs</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__ESPACEMENT_ENTRE_RANGS = PARCELLE_UNITAIRE__ESPACEMENT_ENTRE_RANGS;

    /**
     * The feature id for the '<em><b>Surface Utile</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__SURFACE_UTILE = PARCELLE_UNITAIRE__SURFACE_UTILE;

    /**
     * The feature id for the '<em><b>Nombre De Rang</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__NOMBRE_DE_RANG = PARCELLE_UNITAIRE__NOMBRE_DE_RANG;

    /**
     * The feature id for the '<em><b>Abstract Bloc</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__ABSTRACT_BLOC = PARCELLE_UNITAIRE__ABSTRACT_BLOC;

    /**
     * The feature id for the '<em><b>Date Apparition</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__DATE_APPARITION = PARCELLE_UNITAIRE_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Date Disparition</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__DATE_DISPARITION = PARCELLE_UNITAIRE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Id Rfid Code Barre</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__ID_RFID_CODE_BARRE = PARCELLE_UNITAIRE_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>Mort</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE__MORT = PARCELLE_UNITAIRE_FEATURE_COUNT + 3;

    /**
     * The number of structural features of the '<em>Pu Surfacique</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int PU_SURFACIQUE_FEATURE_COUNT = PARCELLE_UNITAIRE_FEATURE_COUNT + 4;

    /**
     * The meta object id for the '<em>Anomalie</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAnomalie()
     * @generated
     */
    public static final int ANOMALIE = 15;

    /**
     * The feature id for the '<em><b>Dispositif</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__DISPOSITIF = 0;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__OBJET_METIER = 1;

    /**
     * The feature id for the '<em><b>Description</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__DESCRIPTION = 2;

    /**
     * The feature id for the '<em><b>Type Anomalie</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__TYPE_ANOMALIE = 3;

    /**
     * The feature id for the '<em><b>Traitement Constate</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__TRAITEMENT_CONSTATE = 4;

    /**
     * The feature id for the '<em><b>Validee</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE__VALIDEE = 5;

    /**
     * The number of structural features of the '<em>Anomalie</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int ANOMALIE_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '<em>Champ Optionnel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getChampOptionnel()
     * @generated
     */
    public static final int CHAMP_OPTIONNEL = 16;

    /**
     * The feature id for the '<em><b>Champs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL__CHAMPS = 0;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL__NOM = 1;

    /**
     * The feature id for the '<em><b>Separateur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL__SEPARATEUR = 2;

    /**
     * The number of structural features of the '<em>Champ Optionnel</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '<em>Champ Optionnel Enum</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getChampOptionnelEnum()
     * @generated
     */
    public static final int CHAMP_OPTIONNEL_ENUM = 17;

    /**
     * The feature id for the '<em><b>Champ</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL_ENUM__CHAMP = 0;

    /**
     * The number of structural features of the '<em>Champ Optionnel Enum</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int CHAMP_OPTIONNEL_ENUM_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '<em>Dispositif</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDispositif()
     * @generated
     */
    public static final int DISPOSITIF = 18;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__CODE_ETAT = UNITE_DE_PARCOURS__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Structure Graphique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    public static final int DISPOSITIF__STRUCTURE_GRAPHIQUE = UNITE_DE_PARCOURS__STRUCTURE_GRAPHIQUE;

    /**
     * The feature id for the '<em><b>Notes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__NOTES = UNITE_DE_PARCOURS__NOTES;

    /**
     * The feature id for the '<em><b>X</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__X = UNITE_DE_PARCOURS__X;

    /**
     * The feature id for the '<em><b>Y</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__Y = UNITE_DE_PARCOURS__Y;

    /**
     * The feature id for the '<em><b>statut</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__STATUT = UNITE_DE_PARCOURS__STATUT;

    /**
     * The feature id for the '<em><b>commentaire</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__COMMENTAIRE = UNITE_DE_PARCOURS__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>commentaire Bureau</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__COMMENTAIRE_BUREAU = UNITE_DE_PARCOURS__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>creation manuelle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__CREATION_MANUELLE = UNITE_DE_PARCOURS__CREATION_MANUELLE;

    /**
     * The feature id for the '<em><b>numero</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__NUMERO = UNITE_DE_PARCOURS__NUMERO;

    /**
     * The feature id for the '<em><b>Statuts</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__STATUTS = UNITE_DE_PARCOURS__STATUTS;

    /**
     * The feature id for the '<em><b>Couleur</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__COULEUR = UNITE_DE_PARCOURS__COULEUR;

    /**
     * The feature id for the '<em><b>Texture</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__TEXTURE = UNITE_DE_PARCOURS__TEXTURE;

    /**
     * The feature id for the '<em><b>Zhe Avec Epaisseurs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__ZHE_AVEC_EPAISSEURS = UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS;

    /**
     * The feature id for the '<em><b>Plateforme</b></em>' container reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__PLATEFORME = UNITE_DE_PARCOURS_FEATURE_COUNT + 0;

    /**
     * The feature id for the '<em><b>Blocs</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__BLOCS = UNITE_DE_PARCOURS_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Anomalies</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__ANOMALIES = UNITE_DE_PARCOURS_FEATURE_COUNT + 2;

    /**
     * The feature id for the '<em><b>Createur</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__CREATEUR = UNITE_DE_PARCOURS_FEATURE_COUNT + 3;

    /**
     * The feature id for the '<em><b>Gestionnaires</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__GESTIONNAIRES = UNITE_DE_PARCOURS_FEATURE_COUNT + 4;

    /**
     * The feature id for the '<em><b>Pieces Jointes</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__PIECES_JOINTES = UNITE_DE_PARCOURS_FEATURE_COUNT + 5;

    /**
     * The feature id for the '<em><b>Placement Automatique</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__PLACEMENT_AUTOMATIQUE = UNITE_DE_PARCOURS_FEATURE_COUNT + 6;

    /**
     * The feature id for the '<em><b>Champs Optionnels</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__CHAMPS_OPTIONNELS = UNITE_DE_PARCOURS_FEATURE_COUNT + 7;

    /**
     * The feature id for the '<em><b>Dispositif Controle</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__DISPOSITIF_CONTROLE = UNITE_DE_PARCOURS_FEATURE_COUNT + 8;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__NOM = UNITE_DE_PARCOURS_FEATURE_COUNT + 9;

    /**
     * The feature id for the '<em><b>Date Creation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__DATE_CREATION = UNITE_DE_PARCOURS_FEATURE_COUNT + 10;

    /**
     * The feature id for the '<em><b>Mots Cles</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__MOTS_CLES = UNITE_DE_PARCOURS_FEATURE_COUNT + 11;

    /**
     * The feature id for the '<em><b>Source</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__SOURCE = UNITE_DE_PARCOURS_FEATURE_COUNT + 12;

    /**
     * The feature id for the '<em><b>Representation Spatiale</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__REPRESENTATION_SPATIALE = UNITE_DE_PARCOURS_FEATURE_COUNT + 13;

    /**
     * The feature id for the '<em><b>Etat</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__ETAT = UNITE_DE_PARCOURS_FEATURE_COUNT + 14;

    /**
     * The feature id for the '<em><b>Date Validation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__DATE_VALIDATION = UNITE_DE_PARCOURS_FEATURE_COUNT + 15;

    /**
     * The feature id for the '<em><b>Type Identifiant Rfid Code Barre</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__TYPE_IDENTIFIANT_RFID_CODE_BARRE = UNITE_DE_PARCOURS_FEATURE_COUNT + 16;

    /**
     * The feature id for the '<em><b>Spatialisation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__SPATIALISATION = UNITE_DE_PARCOURS_FEATURE_COUNT + 17;

    /**
     * The feature id for the '<em><b>Pu Surfacique</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__PU_SURFACIQUE = UNITE_DE_PARCOURS_FEATURE_COUNT + 18;

    /**
     * The feature id for the '<em><b>Fichier Anomalies</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__FICHIER_ANOMALIES = UNITE_DE_PARCOURS_FEATURE_COUNT + 19;

    /**
     * The feature id for the '<em><b>Date Dernier Controle</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__DATE_DERNIER_CONTROLE = UNITE_DE_PARCOURS_FEATURE_COUNT + 20;

    /**
     * The feature id for the '<em><b>Protocoles</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF__PROTOCOLES = UNITE_DE_PARCOURS_FEATURE_COUNT + 21;

    /**
     * The number of structural features of the '<em>Dispositif</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	public static final int DISPOSITIF_FEATURE_COUNT = UNITE_DE_PARCOURS_FEATURE_COUNT + 22;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours <em>Type Unite Parcours</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours
     * @see #getTypeUniteParcours()
     * @generated
     */
    public static final int TYPE_UNITE_PARCOURS = 19;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypePositionnement <em>Type Positionnement</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypePositionnement
     * @see #getTypePositionnement()
     * @generated
     */
    public static final int TYPE_POSITIONNEMENT = 21;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif <em>Etat Dispositif</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif
     * @see #getEtatDispositif()
     * @generated
     */
    public static final int ETAT_DISPOSITIF = 20;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeIdentifiantRfidCodeBarre <em>Type Identifiant Rfid Code Barre</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeIdentifiantRfidCodeBarre
     * @see #getTypeIdentifiantRfidCodeBarre()
     * @generated
     */
    public static final int TYPE_IDENTIFIANT_RFID_CODE_BARRE = 22;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation <em>Type Spatialisation</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation
     * @see #getTypeSpatialisation()
     * @generated
     */
    public static final int TYPE_SPATIALISATION = 23;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie <em>Type Anomalie</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie
     * @see #getTypeAnomalie()
     * @generated
     */
    public static final int TYPE_ANOMALIE = 24;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeChampOptionnel <em>Type Champ Optionnel</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeChampOptionnel
     * @see #getTypeChampOptionnel()
     * @generated
     */
    public static final int TYPE_CHAMP_OPTIONNEL = 25;

    // Meta objects, filled in by createPackageContents()
    private EClass plateformeEClass = null;
    private EClass uniteDeParcoursEClass = null;
    private EClass zheAvecEpaisseurEClass = null;
    private EClass zoneHorsExperimentationEClass = null;
    private EClass natureZheEClass = null;
    private EClass dispositifEClass = null;
    private EClass blocEClass = null;
    private EClass abstractBlocEClass = null;
    private EClass abstractChampOptionnelEClass = null;
    private EClass parcelleUnitaireEClass = null;
    private EClass individuEClass = null;
    private EClass champOptionnelEClass = null;
    private EClass champOptionnelEnumEClass = null;
    private EClass sousBlocEClass = null;
    private EClass anomalieEClass = null;
    private EClass zheSansEpaisseurEClass = null;
    private EClass placementAutomatiqueEClass = null;
    private EClass puSurfaciqueEClass = null;
    private EClass puIndividuelEClass = null;
    private EEnum typeUniteParcoursEEnum = null;
    private EEnum typePositionnementEEnum = null;
    private EEnum etatDispositifEEnum = null;
    private EEnum typeIdentifiantRfidCodeBarreEEnum = null;
    private EEnum typeSpatialisationEEnum = null;
    private EEnum typeAnomalieEEnum = null;
    private EEnum typeChampOptionnelEEnum = null;

    /**
     * Creates an instance of the model <b>Package</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#eNS_URI
     * @see #init()
     * @generated
     */
	private PlateformePackage()
    {
        super(eNS_URI, PlateformeFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #eNS_URI
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static PlateformePackage init()
    {
        if (isInited) return (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

        // Obtain or create and register package
        PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PlateformePackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PlateformePackage());

        isInited = true;

        // Obtain or create and register interdependencies
        ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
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
        thePlateformePackage.createPackageContents();
        theProtocolePackage.createPackageContents();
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
        thePlateformePackage.initializePackageContents();
        theProtocolePackage.initializePackageContents();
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
        thePlateformePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put(eNS_URI, thePlateformePackage);
        return thePlateformePackage;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getPlateforme()
    {
        return plateformeEClass;
    }

    public EReference getPlateforme_Dispositifs()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPlateforme_Nom()
    {
        return (EAttribute)plateformeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getPlateforme_NomSite()
    {
        return (EAttribute)plateformeEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getPlateforme_NomLieu()
    {
        return (EAttribute)plateformeEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getPlateforme_DateCreation()
    {
        return (EAttribute)plateformeEClass.getEStructuralFeatures().get(9);
    }

    public EReference getPlateforme_PiecesJointes()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(1);
    }

    public EReference getPlateforme_Createur()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getPlateforme_ZheSansEpaisseurs()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getPlateforme_ZonesDeTexte()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getPlateforme_FlecheNord()
    {
        return (EReference)plateformeEClass.getEStructuralFeatures().get(5);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getUniteDeParcours()
    {
        return uniteDeParcoursEClass;
    }

    public EReference getUniteDeParcours_ZheAvecEpaisseurs()
    {
        return (EReference)uniteDeParcoursEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getZheAvecEpaisseur()
    {
        return zheAvecEpaisseurEClass;
    }

    public EReference getZheAvecEpaisseur_UniteDeParcours()
    {
        return (EReference)zheAvecEpaisseurEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getZoneHorsExperimentation()
    {
        return zoneHorsExperimentationEClass;
    }

    public EReference getZoneHorsExperimentation_NatureZhe()
    {
        return (EReference)zoneHorsExperimentationEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EClass getNatureZhe()
    {
        return natureZheEClass;
    }

    public EAttribute getNatureZhe_Nom()
    {
        return (EAttribute)natureZheEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getNatureZhe_Couleur()
    {
        return (EAttribute)natureZheEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getNatureZhe_Texture()
    {
        return (EAttribute)natureZheEClass.getEStructuralFeatures().get(2);
    }

    public EClass getDispositif()
    {
        return dispositifEClass;
    }

    public EReference getDispositif_Blocs()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDispositif_Protocoles()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(21);
    }

    public EAttribute getDispositif_Nom()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getDispositif_DateCreation()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getDispositif_MotsCles()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(11);
    }

    public EReference getDispositif_Createur()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(3);
    }

    public EReference getDispositif_Gestionnaires()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getDispositif_Source()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(12);
    }

    public EAttribute getDispositif_RepresentationSpatiale()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(13);
    }

    public EAttribute getDispositif_Etat()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(14);
    }

    public EReference getDispositif_PiecesJointes()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getDispositif_DateValidation()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(15);
    }

    public EAttribute getDispositif_TypeIdentifiantRfidCodeBarre()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(16);
    }

    public EAttribute getDispositif_Spatialisation()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(17);
    }

    public EReference getDispositif_PlacementAutomatique()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getDispositif_PuSurfacique()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(18);
    }

    public EReference getDispositif_ChampsOptionnels()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(7);
    }

    public EReference getDispositif_DispositifControle()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getDispositif_FichierAnomalies()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(19);
    }

    public EAttribute getDispositif_DateDernierControle()
    {
        return (EAttribute)dispositifEClass.getEStructuralFeatures().get(20);
    }

    public EReference getDispositif_Anomalies()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(2);
    }

    public EReference getDispositif_Plateforme()
    {
        return (EReference)dispositifEClass.getEStructuralFeatures().get(0);
    }

    public EClass getBloc()
    {
        return blocEClass;
    }

    public EReference getBloc_SousBlocs()
    {
        return (EReference)blocEClass.getEStructuralFeatures().get(1);
    }

    public EReference getBloc_Dispositif()
    {
        return (EReference)blocEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAbstractBloc()
    {
        return abstractBlocEClass;
    }

    public EReference getAbstractBloc_ParcellesUnitaire()
    {
        return (EReference)abstractBlocEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAbstractChampOptionnel()
    {
        return abstractChampOptionnelEClass;
    }

    public EReference getAbstractBloc_Traitements()
    {
        return (EReference)abstractBlocEClass.getEStructuralFeatures().get(1);
    }

    public EClass getParcelleUnitaire()
    {
        return parcelleUnitaireEClass;
    }

    public EReference getParcelleUnitaire_Traitement()
    {
        return (EReference)parcelleUnitaireEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getParcelleUnitaire_D1()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getParcelleUnitaire_D2()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getParcelleUnitaire_D3()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getParcelleUnitaire_D4()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getParcelleUnitaire_Longueur()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getParcelleUnitaire_Largeur()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getParcelleUnitaire_SurfaceTotale()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getParcelleUnitaire_Densite()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getParcelleUnitaire_EspacementEntreRangs()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(9);
    }

    public EAttribute getParcelleUnitaire_SurfaceUtile()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(10);
    }

    public EAttribute getParcelleUnitaire_NombreDeRang()
    {
        return (EAttribute)parcelleUnitaireEClass.getEStructuralFeatures().get(11);
    }

    public EReference getParcelleUnitaire_AbstractBloc()
    {
        return (EReference)parcelleUnitaireEClass.getEStructuralFeatures().get(12);
    }

    public EClass getIndividu()
    {
        return individuEClass;
    }

    public EAttribute getIndividu_Etiquette()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getIndividu_DateApparition()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getIndividu_DateDisparition()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getIndividu_Latitude()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getIndividu_Longitude()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(6);
    }

    public EReference getIndividu_ChampsOptionnels()
    {
        return (EReference)individuEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getIndividu_IdRfidCodeBarre()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getIndividu_MailleVide()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(8);
    }

    public EAttribute getIndividu_Mort()
    {
        return (EAttribute)individuEClass.getEStructuralFeatures().get(9);
    }

    public EReference getIndividu_ParcelleUnitaire()
    {
        return (EReference)individuEClass.getEStructuralFeatures().get(0);
    }

    public EClass getChampOptionnel()
    {
        return champOptionnelEClass;
    }

    public EReference getChampOptionnel_Champs()
    {
        return (EReference)champOptionnelEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getChampOptionnel_Nom()
    {
        return (EAttribute)champOptionnelEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getChampOptionnel_Separateur()
    {
        return (EAttribute)champOptionnelEClass.getEStructuralFeatures().get(2);
    }

    public EClass getChampOptionnelEnum()
    {
        return champOptionnelEnumEClass;
    }

    public EAttribute getChampOptionnelEnum_Champ()
    {
        return (EAttribute)champOptionnelEnumEClass.getEStructuralFeatures().get(0);
    }

    public EClass getSousBloc()
    {
        return sousBlocEClass;
    }

    public EReference getSousBloc_Bloc()
    {
        return (EReference)sousBlocEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAnomalie()
    {
        return anomalieEClass;
    }

    public EAttribute getAnomalie_Description()
    {
        return (EAttribute)anomalieEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getAnomalie_TypeAnomalie()
    {
        return (EAttribute)anomalieEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAnomalie_ObjetMetier()
    {
        return (EReference)anomalieEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAnomalie_TraitementConstate()
    {
        return (EReference)anomalieEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getAnomalie_Validee()
    {
        return (EAttribute)anomalieEClass.getEStructuralFeatures().get(5);
    }

    public EReference getAnomalie_Dispositif()
    {
        return (EReference)anomalieEClass.getEStructuralFeatures().get(0);
    }

    public EClass getZheSansEpaisseur()
    {
        return zheSansEpaisseurEClass;
    }

    public EAttribute getZheSansEpaisseur_TypeOrientation()
    {
        return (EAttribute)zheSansEpaisseurEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getZheSansEpaisseur_Coordonnee()
    {
        return (EAttribute)zheSansEpaisseurEClass.getEStructuralFeatures().get(1);
    }

    public EClass getPlacementAutomatique()
    {
        return placementAutomatiqueEClass;
    }

    public EReference getPlacementAutomatique_Dispositif()
    {
        return (EReference)placementAutomatiqueEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPlacementAutomatique_NbIndividusParRang()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getPlacementAutomatique_TypePositionnementIndividu()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getPlacementAutomatique_NbPUsParRang()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getPlacementAutomatique_TypePositionnementPu()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getPlacementAutomatique_NbSousBlocParRang()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getPlacementAutomatique_TypePositionnementSousBloc()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getPlacementAutomatique_NbBlocsParRang()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(7);
    }

    public EAttribute getPlacementAutomatique_TypePositionnementBloc()
    {
        return (EAttribute)placementAutomatiqueEClass.getEStructuralFeatures().get(8);
    }

    public EClass getPuSurfacique()
    {
        return puSurfaciqueEClass;
    }

    public EAttribute getPuSurfacique_DateApparition()
    {
        return (EAttribute)puSurfaciqueEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPuSurfacique_DateDisparition()
    {
        return (EAttribute)puSurfaciqueEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getPuSurfacique_IdRfidCodeBarre()
    {
        return (EAttribute)puSurfaciqueEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getPuSurfacique_Mort()
    {
        return (EAttribute)puSurfaciqueEClass.getEStructuralFeatures().get(3);
    }

    public EClass getPuIndividuel()
    {
        return puIndividuelEClass;
    }

    public EAttribute getPuIndividuel_NbIndividusParLigne()
    {
        return (EAttribute)puIndividuelEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getPuIndividuel_EspacementSurRang()
    {
        return (EAttribute)puIndividuelEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getPuIndividuel_NbIndividus()
    {
        return (EAttribute)puIndividuelEClass.getEStructuralFeatures().get(2);
    }

    public EReference getPuIndividuel_Individus()
    {
        return (EReference)puIndividuelEClass.getEStructuralFeatures().get(3);
    }

    public EEnum getTypeUniteParcours()
    {
        return typeUniteParcoursEEnum;
    }

    public EEnum getTypePositionnement()
    {
        return typePositionnementEEnum;
    }

    public EEnum getEtatDispositif()
    {
        return etatDispositifEEnum;
    }

    public EEnum getTypeIdentifiantRfidCodeBarre()
    {
        return typeIdentifiantRfidCodeBarreEEnum;
    }

    public EEnum getTypeSpatialisation()
    {
        return typeSpatialisationEEnum;
    }

    public EEnum getTypeAnomalie()
    {
        return typeAnomalieEEnum;
    }

    public EEnum getTypeChampOptionnel()
    {
        return typeChampOptionnelEEnum;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public PlateformeFactory getPlateformeFactory()
    {
        return (PlateformeFactory)getEFactoryInstance();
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
    public void createPackageContents()
    {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        plateformeEClass = createEClass(PLATEFORME);
        createEReference(plateformeEClass, PLATEFORME__DISPOSITIFS);
        createEReference(plateformeEClass, PLATEFORME__PIECES_JOINTES);
        createEReference(plateformeEClass, PLATEFORME__CREATEUR);
        createEReference(plateformeEClass, PLATEFORME__ZHE_SANS_EPAISSEURS);
        createEReference(plateformeEClass, PLATEFORME__ZONES_DE_TEXTE);
        createEReference(plateformeEClass, PLATEFORME__FLECHE_NORD);
        createEAttribute(plateformeEClass, PLATEFORME__NOM);
        createEAttribute(plateformeEClass, PLATEFORME__NOM_SITE);
        createEAttribute(plateformeEClass, PLATEFORME__NOM_LIEU);
        createEAttribute(plateformeEClass, PLATEFORME__DATE_CREATION);

        uniteDeParcoursEClass = createEClass(UNITE_DE_PARCOURS);
        createEReference(uniteDeParcoursEClass, UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS);

        zheAvecEpaisseurEClass = createEClass(ZHE_AVEC_EPAISSEUR);
        createEReference(zheAvecEpaisseurEClass, ZHE_AVEC_EPAISSEUR__UNITE_DE_PARCOURS);

        zoneHorsExperimentationEClass = createEClass(ZONE_HORS_EXPERIMENTATION);
        createEReference(zoneHorsExperimentationEClass, ZONE_HORS_EXPERIMENTATION__NATURE_ZHE);

        natureZheEClass = createEClass(NATURE_ZHE);
        createEAttribute(natureZheEClass, NATURE_ZHE__NOM);
        createEAttribute(natureZheEClass, NATURE_ZHE__COULEUR);
        createEAttribute(natureZheEClass, NATURE_ZHE__TEXTURE);

        zheSansEpaisseurEClass = createEClass(ZHE_SANS_EPAISSEUR);
        createEAttribute(zheSansEpaisseurEClass, ZHE_SANS_EPAISSEUR__TYPE_ORIENTATION);
        createEAttribute(zheSansEpaisseurEClass, ZHE_SANS_EPAISSEUR__COORDONNEE);

        abstractBlocEClass = createEClass(ABSTRACT_BLOC);
        createEReference(abstractBlocEClass, ABSTRACT_BLOC__PARCELLES_UNITAIRE);
        createEReference(abstractBlocEClass, ABSTRACT_BLOC__TRAITEMENTS);

        parcelleUnitaireEClass = createEClass(PARCELLE_UNITAIRE);
        createEReference(parcelleUnitaireEClass, PARCELLE_UNITAIRE__TRAITEMENT);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__D1);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__D2);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__D3);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__D4);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__LONGUEUR);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__LARGEUR);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__SURFACE_TOTALE);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__DENSITE);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__ESPACEMENT_ENTRE_RANGS);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__SURFACE_UTILE);
        createEAttribute(parcelleUnitaireEClass, PARCELLE_UNITAIRE__NOMBRE_DE_RANG);
        createEReference(parcelleUnitaireEClass, PARCELLE_UNITAIRE__ABSTRACT_BLOC);

        blocEClass = createEClass(BLOC);
        createEReference(blocEClass, BLOC__DISPOSITIF);
        createEReference(blocEClass, BLOC__SOUS_BLOCS);

        sousBlocEClass = createEClass(SOUS_BLOC);
        createEReference(sousBlocEClass, SOUS_BLOC__BLOC);

        individuEClass = createEClass(INDIVIDU);
        createEReference(individuEClass, INDIVIDU__PARCELLE_UNITAIRE);
        createEReference(individuEClass, INDIVIDU__CHAMPS_OPTIONNELS);
        createEAttribute(individuEClass, INDIVIDU__ETIQUETTE);
        createEAttribute(individuEClass, INDIVIDU__DATE_APPARITION);
        createEAttribute(individuEClass, INDIVIDU__DATE_DISPARITION);
        createEAttribute(individuEClass, INDIVIDU__LATITUDE);
        createEAttribute(individuEClass, INDIVIDU__LONGITUDE);
        createEAttribute(individuEClass, INDIVIDU__ID_RFID_CODE_BARRE);
        createEAttribute(individuEClass, INDIVIDU__MAILLE_VIDE);
        createEAttribute(individuEClass, INDIVIDU__MORT);

        puIndividuelEClass = createEClass(PU_INDIVIDUEL);
        createEAttribute(puIndividuelEClass, PU_INDIVIDUEL__NB_INDIVIDUS_PAR_LIGNE);
        createEAttribute(puIndividuelEClass, PU_INDIVIDUEL__ESPACEMENT_SUR_RANG);
        createEAttribute(puIndividuelEClass, PU_INDIVIDUEL__NB_INDIVIDUS);
        createEReference(puIndividuelEClass, PU_INDIVIDUEL__INDIVIDUS);

        abstractChampOptionnelEClass = createEClass(ABSTRACT_CHAMP_OPTIONNEL);

        placementAutomatiqueEClass = createEClass(PLACEMENT_AUTOMATIQUE);
        createEReference(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__DISPOSITIF);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG);
        createEAttribute(placementAutomatiqueEClass, PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC);

        puSurfaciqueEClass = createEClass(PU_SURFACIQUE);
        createEAttribute(puSurfaciqueEClass, PU_SURFACIQUE__DATE_APPARITION);
        createEAttribute(puSurfaciqueEClass, PU_SURFACIQUE__DATE_DISPARITION);
        createEAttribute(puSurfaciqueEClass, PU_SURFACIQUE__ID_RFID_CODE_BARRE);
        createEAttribute(puSurfaciqueEClass, PU_SURFACIQUE__MORT);

        anomalieEClass = createEClass(ANOMALIE);
        createEReference(anomalieEClass, ANOMALIE__DISPOSITIF);
        createEReference(anomalieEClass, ANOMALIE__OBJET_METIER);
        createEAttribute(anomalieEClass, ANOMALIE__DESCRIPTION);
        createEAttribute(anomalieEClass, ANOMALIE__TYPE_ANOMALIE);
        createEReference(anomalieEClass, ANOMALIE__TRAITEMENT_CONSTATE);
        createEAttribute(anomalieEClass, ANOMALIE__VALIDEE);

        champOptionnelEClass = createEClass(CHAMP_OPTIONNEL);
        createEReference(champOptionnelEClass, CHAMP_OPTIONNEL__CHAMPS);
        createEAttribute(champOptionnelEClass, CHAMP_OPTIONNEL__NOM);
        createEAttribute(champOptionnelEClass, CHAMP_OPTIONNEL__SEPARATEUR);

        champOptionnelEnumEClass = createEClass(CHAMP_OPTIONNEL_ENUM);
        createEAttribute(champOptionnelEnumEClass, CHAMP_OPTIONNEL_ENUM__CHAMP);

        dispositifEClass = createEClass(DISPOSITIF);
        createEReference(dispositifEClass, DISPOSITIF__PLATEFORME);
        createEReference(dispositifEClass, DISPOSITIF__BLOCS);
        createEReference(dispositifEClass, DISPOSITIF__ANOMALIES);
        createEReference(dispositifEClass, DISPOSITIF__CREATEUR);
        createEReference(dispositifEClass, DISPOSITIF__GESTIONNAIRES);
        createEReference(dispositifEClass, DISPOSITIF__PIECES_JOINTES);
        createEReference(dispositifEClass, DISPOSITIF__PLACEMENT_AUTOMATIQUE);
        createEReference(dispositifEClass, DISPOSITIF__CHAMPS_OPTIONNELS);
        createEReference(dispositifEClass, DISPOSITIF__DISPOSITIF_CONTROLE);
        createEAttribute(dispositifEClass, DISPOSITIF__NOM);
        createEAttribute(dispositifEClass, DISPOSITIF__DATE_CREATION);
        createEAttribute(dispositifEClass, DISPOSITIF__MOTS_CLES);
        createEAttribute(dispositifEClass, DISPOSITIF__SOURCE);
        createEAttribute(dispositifEClass, DISPOSITIF__REPRESENTATION_SPATIALE);
        createEAttribute(dispositifEClass, DISPOSITIF__ETAT);
        createEAttribute(dispositifEClass, DISPOSITIF__DATE_VALIDATION);
        createEAttribute(dispositifEClass, DISPOSITIF__TYPE_IDENTIFIANT_RFID_CODE_BARRE);
        createEAttribute(dispositifEClass, DISPOSITIF__SPATIALISATION);
        createEAttribute(dispositifEClass, DISPOSITIF__PU_SURFACIQUE);
        createEAttribute(dispositifEClass, DISPOSITIF__FICHIER_ANOMALIES);
        createEAttribute(dispositifEClass, DISPOSITIF__DATE_DERNIER_CONTROLE);
        createEReference(dispositifEClass, DISPOSITIF__PROTOCOLES);

        // Create enums
        typeUniteParcoursEEnum = createEEnum(TYPE_UNITE_PARCOURS);
        etatDispositifEEnum = createEEnum(ETAT_DISPOSITIF);
        typePositionnementEEnum = createEEnum(TYPE_POSITIONNEMENT);
        typeIdentifiantRfidCodeBarreEEnum = createEEnum(TYPE_IDENTIFIANT_RFID_CODE_BARRE);
        typeSpatialisationEEnum = createEEnum(TYPE_SPATIALISATION);
        typeAnomalieEEnum = createEEnum(TYPE_ANOMALIE);
        typeChampOptionnelEEnum = createEEnum(TYPE_CHAMP_OPTIONNEL);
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
        UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");
        GraphiquePackage theGraphiquePackage = (GraphiquePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore");
        ProtocolePackage theProtocolePackage = (ProtocolePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore");

        // Add supertypes to classes
        plateformeEClass.getESuperTypes().add(this.getUniteDeParcours());
        uniteDeParcoursEClass.getESuperTypes().add(theConceptsDeBasePackage.getObjetMetier());
        zheAvecEpaisseurEClass.getESuperTypes().add(this.getZoneHorsExperimentation());
        zoneHorsExperimentationEClass.getESuperTypes().add(theConceptsDeBasePackage.getObjetMetier());
        zheSansEpaisseurEClass.getESuperTypes().add(this.getZoneHorsExperimentation());
        abstractBlocEClass.getESuperTypes().add(this.getUniteDeParcours());
        parcelleUnitaireEClass.getESuperTypes().add(this.getUniteDeParcours());
        blocEClass.getESuperTypes().add(this.getAbstractBloc());
        sousBlocEClass.getESuperTypes().add(this.getAbstractBloc());
        individuEClass.getESuperTypes().add(theConceptsDeBasePackage.getObjetMetier());
        puIndividuelEClass.getESuperTypes().add(this.getParcelleUnitaire());
        puSurfaciqueEClass.getESuperTypes().add(this.getParcelleUnitaire());
        champOptionnelEClass.getESuperTypes().add(this.getAbstractChampOptionnel());
        champOptionnelEnumEClass.getESuperTypes().add(this.getAbstractChampOptionnel());
        dispositifEClass.getESuperTypes().add(this.getUniteDeParcours());

        // Initialize classes and features; add operations and parameters
        initEClass(plateformeEClass, Plateforme.class, "Plateforme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPlateforme_Dispositifs(), this.getDispositif(), this.getDispositif_Plateforme(), "dispositifs", null, 0, -1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPlateforme_PiecesJointes(), theConceptsDeBasePackage.getPiecesJointes(), null, "piecesJointes", null, 0, -1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPlateforme_Createur(), theUtilisateurPackage.getUtilisateur(), null, "createur", null, 1, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPlateforme_ZheSansEpaisseurs(), this.getZheSansEpaisseur(), null, "zheSansEpaisseurs", null, 0, -1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPlateforme_ZonesDeTexte(), theGraphiquePackage.getZoneDeTexte(), null, "zonesDeTexte", null, 0, -1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPlateforme_FlecheNord(), theGraphiquePackage.getFlecheNord(), null, "flecheNord", null, 0, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlateforme_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlateforme_NomSite(), ecorePackage.getEString(), "nomSite", null, 1, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlateforme_NomLieu(), ecorePackage.getEString(), "nomLieu", null, 1, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlateforme_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, Plateforme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(uniteDeParcoursEClass, UniteDeParcours.class, "UniteDeParcours", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getUniteDeParcours_ZheAvecEpaisseurs(), this.getZheAvecEpaisseur(), this.getZheAvecEpaisseur_UniteDeParcours(), "zheAvecEpaisseurs", null, 0, -1, UniteDeParcours.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(zheAvecEpaisseurEClass, ZheAvecEpaisseur.class, "ZheAvecEpaisseur", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getZheAvecEpaisseur_UniteDeParcours(), this.getUniteDeParcours(), this.getUniteDeParcours_ZheAvecEpaisseurs(), "uniteDeParcours", null, 1, 1, ZheAvecEpaisseur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(zoneHorsExperimentationEClass, ZoneHorsExperimentation.class, "ZoneHorsExperimentation", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getZoneHorsExperimentation_NatureZhe(), this.getNatureZhe(), null, "natureZhe", null, 0, 1, ZoneHorsExperimentation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(natureZheEClass, NatureZhe.class, "NatureZhe", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getNatureZhe_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, NatureZhe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getNatureZhe_Couleur(), ecorePackage.getEString(), "couleur", null, 0, 1, NatureZhe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getNatureZhe_Texture(), ecorePackage.getEString(), "texture", null, 0, 1, NatureZhe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(zheSansEpaisseurEClass, ZheSansEpaisseur.class, "ZheSansEpaisseur", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getZheSansEpaisseur_TypeOrientation(), theConceptsDeBasePackage.getTypeOrientation(), "typeOrientation", null, 1, 1, ZheSansEpaisseur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getZheSansEpaisseur_Coordonnee(), ecorePackage.getEInt(), "coordonnee", null, 1, 1, ZheSansEpaisseur.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(abstractBlocEClass, AbstractBloc.class, "AbstractBloc", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAbstractBloc_ParcellesUnitaire(), this.getParcelleUnitaire(), this.getParcelleUnitaire_AbstractBloc(), "parcellesUnitaire", null, 0, -1, AbstractBloc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getAbstractBloc_Traitements(), theProtocolePackage.getTraitement(), null, "traitements", null, 0, -1, AbstractBloc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(parcelleUnitaireEClass, ParcelleUnitaire.class, "ParcelleUnitaire", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getParcelleUnitaire_Traitement(), theProtocolePackage.getTraitement(), null, "traitement", null, 0, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_D1(), ecorePackage.getEDouble(), "d1", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_D2(), ecorePackage.getEDouble(), "d2", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_D3(), ecorePackage.getEDouble(), "d3", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_D4(), ecorePackage.getEDouble(), "d4", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_Longueur(), ecorePackage.getEDouble(), "longueur", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_Largeur(), ecorePackage.getEDouble(), "largeur", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_SurfaceTotale(), ecorePackage.getEDouble(), "surfaceTotale", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_Densite(), ecorePackage.getEDouble(), "densite", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_EspacementEntreRangs(), ecorePackage.getEDouble(), "espacementEntreRangs", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_SurfaceUtile(), ecorePackage.getEDouble(), "surfaceUtile", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getParcelleUnitaire_NombreDeRang(), ecorePackage.getEInt(), "nombreDeRang", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getParcelleUnitaire_AbstractBloc(), this.getAbstractBloc(), this.getAbstractBloc_ParcellesUnitaire(), "abstractBloc", null, 1, 1, ParcelleUnitaire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(blocEClass, Bloc.class, "Bloc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getBloc_Dispositif(), this.getDispositif(), this.getDispositif_Blocs(), "dispositif", null, 0, 1, Bloc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getBloc_SousBlocs(), this.getSousBloc(), this.getSousBloc_Bloc(), "sousBlocs", null, 0, -1, Bloc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(sousBlocEClass, SousBloc.class, "SousBloc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSousBloc_Bloc(), this.getBloc(), this.getBloc_SousBlocs(), "bloc", null, 1, 1, SousBloc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(individuEClass, Individu.class, "Individu", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getIndividu_ParcelleUnitaire(), this.getPuIndividuel(), this.getPuIndividuel_Individus(), "parcelleUnitaire", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getIndividu_ChampsOptionnels(), this.getAbstractChampOptionnel(), null, "champsOptionnels", null, 0, 10, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_Etiquette(), ecorePackage.getEString(), "etiquette", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_DateApparition(), ecorePackage.getEDate(), "dateApparition", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_DateDisparition(), ecorePackage.getEDate(), "dateDisparition", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_Latitude(), ecorePackage.getEDouble(), "latitude", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_Longitude(), ecorePackage.getEDouble(), "longitude", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_IdRfidCodeBarre(), ecorePackage.getEString(), "idRfidCodeBarre", null, 0, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_MailleVide(), ecorePackage.getEBoolean(), "mailleVide", null, 1, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getIndividu_Mort(), ecorePackage.getEBoolean(), "mort", null, 1, 1, Individu.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(puIndividuelEClass, PuIndividuel.class, "PuIndividuel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPuIndividuel_NbIndividusParLigne(), ecorePackage.getEInt(), "nbIndividusParLigne", null, 1, 1, PuIndividuel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPuIndividuel_EspacementSurRang(), ecorePackage.getEDouble(), "espacementSurRang", null, 1, 1, PuIndividuel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPuIndividuel_NbIndividus(), ecorePackage.getEInt(), "nbIndividus", null, 1, 1, PuIndividuel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getPuIndividuel_Individus(), this.getIndividu(), this.getIndividu_ParcelleUnitaire(), "individus", null, 0, -1, PuIndividuel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(abstractChampOptionnelEClass, AbstractChampOptionnel.class, "AbstractChampOptionnel", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(placementAutomatiqueEClass, PlacementAutomatique.class, "PlacementAutomatique", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPlacementAutomatique_Dispositif(), this.getDispositif(), null, "dispositif", null, 0, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_NbIndividusParRang(), ecorePackage.getEInt(), "nbIndividusParRang", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_TypePositionnementIndividu(), this.getTypePositionnement(), "typePositionnementIndividu", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_NbPUsParRang(), ecorePackage.getEInt(), "nbPUsParRang", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_TypePositionnementPu(), this.getTypePositionnement(), "typePositionnementPu", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_NbSousBlocParRang(), ecorePackage.getEInt(), "nbSousBlocParRang", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_TypePositionnementSousBloc(), this.getTypePositionnement(), "typePositionnementSousBloc", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_NbBlocsParRang(), ecorePackage.getEInt(), "nbBlocsParRang", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPlacementAutomatique_TypePositionnementBloc(), this.getTypePositionnement(), "typePositionnementBloc", null, 1, 1, PlacementAutomatique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(puSurfaciqueEClass, PuSurfacique.class, "PuSurfacique", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPuSurfacique_DateApparition(), ecorePackage.getEDate(), "dateApparition", null, 0, 1, PuSurfacique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPuSurfacique_DateDisparition(), ecorePackage.getEDate(), "dateDisparition", null, 0, 1, PuSurfacique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPuSurfacique_IdRfidCodeBarre(), ecorePackage.getEString(), "idRfidCodeBarre", null, 0, 1, PuSurfacique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getPuSurfacique_Mort(), ecorePackage.getEBoolean(), "mort", null, 1, 1, PuSurfacique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(anomalieEClass, Anomalie.class, "Anomalie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAnomalie_Dispositif(), this.getDispositif(), this.getDispositif_Anomalies(), "dispositif", null, 0, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getAnomalie_ObjetMetier(), theConceptsDeBasePackage.getObjetMetier(), null, "objetMetier", null, 0, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getAnomalie_Description(), ecorePackage.getEString(), "description", null, 0, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getAnomalie_TypeAnomalie(), this.getTypeAnomalie(), "typeAnomalie", null, 1, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getAnomalie_TraitementConstate(), theProtocolePackage.getTraitement(), null, "traitementConstate", null, 0, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getAnomalie_Validee(), ecorePackage.getEBoolean(), "validee", null, 0, 1, Anomalie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(champOptionnelEClass, ChampOptionnel.class, "ChampOptionnel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getChampOptionnel_Champs(), this.getAbstractChampOptionnel(), null, "champs", null, 0, -1, ChampOptionnel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getChampOptionnel_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, ChampOptionnel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getChampOptionnel_Separateur(), ecorePackage.getEString(), "separateur", null, 1, 1, ChampOptionnel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(champOptionnelEnumEClass, ChampOptionnelEnum.class, "ChampOptionnelEnum", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getChampOptionnelEnum_Champ(), this.getTypeChampOptionnel(), "champ", null, 1, 1, ChampOptionnelEnum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(dispositifEClass, Dispositif.class, "Dispositif", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDispositif_Plateforme(), this.getPlateforme(), this.getPlateforme_Dispositifs(), "plateforme", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_Blocs(), this.getBloc(), this.getBloc_Dispositif(), "blocs", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_Anomalies(), this.getAnomalie(), this.getAnomalie_Dispositif(), "anomalies", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_Createur(), theUtilisateurPackage.getUtilisateur(), null, "createur", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_Gestionnaires(), theUtilisateurPackage.getUtilisateur(), null, "gestionnaires", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_PiecesJointes(), theConceptsDeBasePackage.getPiecesJointes(), null, "piecesJointes", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_PlacementAutomatique(), this.getPlacementAutomatique(), null, "placementAutomatique", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_ChampsOptionnels(), this.getChampOptionnel(), null, "champsOptionnels", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_DispositifControle(), this.getDispositif(), null, "dispositifControle", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_Nom(), ecorePackage.getEString(), "nom", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_DateCreation(), ecorePackage.getEDate(), "dateCreation", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_MotsCles(), ecorePackage.getEString(), "motsCles", null, 0, -1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_Source(), ecorePackage.getEString(), "source", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_RepresentationSpatiale(), ecorePackage.getEBoolean(), "representationSpatiale", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_Etat(), this.getEtatDispositif(), "etat", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_DateValidation(), ecorePackage.getEDate(), "dateValidation", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_TypeIdentifiantRfidCodeBarre(), this.getTypeIdentifiantRfidCodeBarre(), "typeIdentifiantRfidCodeBarre", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_Spatialisation(), this.getTypeSpatialisation(), "spatialisation", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_PuSurfacique(), ecorePackage.getEBoolean(), "puSurfacique", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_FichierAnomalies(), ecorePackage.getEString(), "fichierAnomalies", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getDispositif_DateDernierControle(), ecorePackage.getEDate(), "dateDernierControle", null, 0, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getDispositif_Protocoles(), theProtocolePackage.getProtocole(), theProtocolePackage.getProtocole_Dispositif(), "protocoles", null, 1, 1, Dispositif.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.class, "TypeUniteParcours");
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.PARCELLE);
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.BLOC);
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.SOUS_BLOC);
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.DISPOSITIF);
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.PLATEFORME);
        addEEnumLiteral(typeUniteParcoursEEnum, fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours.INDIVIDU);

        initEEnum(etatDispositifEEnum, EtatDispositif.class, "EtatDispositif");
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.CREE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.SPATIALISE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.CONTROLE_EN_COURS);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.CONTROLE_AVALIDER);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.SAISIE_COORDONNEE_EN_COURS);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.SAISIE_COORDONNEE_AVALIDER);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.VALIDE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.DEVALIDE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.VERROUILLE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.NON_DEVERROUILLABLE);
        addEEnumLiteral(etatDispositifEEnum, EtatDispositif.DESACTIVE);

        initEEnum(typePositionnementEEnum, TypePositionnement.class, "TypePositionnement");
        addEEnumLiteral(typePositionnementEEnum, TypePositionnement.VERTICAL);
        addEEnumLiteral(typePositionnementEEnum, TypePositionnement.HORIZONTAL);
        addEEnumLiteral(typePositionnementEEnum, TypePositionnement.AUTOMATIQUE_COMPLET);

        initEEnum(typeIdentifiantRfidCodeBarreEEnum, TypeIdentifiantRfidCodeBarre.class, "TypeIdentifiantRfidCodeBarre");
        addEEnumLiteral(typeIdentifiantRfidCodeBarreEEnum, TypeIdentifiantRfidCodeBarre.SANS_IDENTIFIANT);
        addEEnumLiteral(typeIdentifiantRfidCodeBarreEEnum, TypeIdentifiantRfidCodeBarre.IDENTIFIANT_ADONIS);
        addEEnumLiteral(typeIdentifiantRfidCodeBarreEEnum, TypeIdentifiantRfidCodeBarre.IDENTIFIANT_EXTERNE);

        initEEnum(typeSpatialisationEEnum, TypeSpatialisation.class, "TypeSpatialisation");
        addEEnumLiteral(typeSpatialisationEEnum, TypeSpatialisation.BUREAU);
        addEEnumLiteral(typeSpatialisationEEnum, TypeSpatialisation.TERRAIN);

        initEEnum(typeAnomalieEEnum, TypeAnomalie.class, "TypeAnomalie");
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.INDIVIDU_MANQUANT);
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.TRAITEMENT_NON_SPATIALISE);
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.INDIVIDU_NON_CONTROLE);
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.PU_NON_CONTROLE);
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);
        addEEnumLiteral(typeAnomalieEEnum, TypeAnomalie.INDIVIDU_DEJA_UTILISE);

        initEEnum(typeChampOptionnelEEnum, TypeChampOptionnel.class, "TypeChampOptionnel");
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.X);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.Y);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.INDIVIDU);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.PARCELLE);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.SOUS_BLOC);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.BLOC);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.DISPOSITIF);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.TRAITEMENT);
        addEEnumLiteral(typeChampOptionnelEEnum, TypeChampOptionnel.MODALITES);

        // Create resource
        createResource(eNS_URI);
    }

    /**
     * The meta object literals for the model elements.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static interface Literals
    {
        public static final EClass PLATEFORME = eINSTANCE.getPlateforme();
        public static final EReference PLATEFORME__DISPOSITIFS = eINSTANCE.getPlateforme_Dispositifs();
        public static final EAttribute PLATEFORME__NOM = eINSTANCE.getPlateforme_Nom();
        public static final EAttribute PLATEFORME__NOM_SITE = eINSTANCE.getPlateforme_NomSite();
        public static final EAttribute PLATEFORME__NOM_LIEU = eINSTANCE.getPlateforme_NomLieu();
        public static final EAttribute PLATEFORME__DATE_CREATION = eINSTANCE.getPlateforme_DateCreation();
        public static final EReference PLATEFORME__PIECES_JOINTES = eINSTANCE.getPlateforme_PiecesJointes();
        public static final EReference PLATEFORME__CREATEUR = eINSTANCE.getPlateforme_Createur();
        public static final EReference PLATEFORME__ZHE_SANS_EPAISSEURS = eINSTANCE.getPlateforme_ZheSansEpaisseurs();
        public static final EReference PLATEFORME__ZONES_DE_TEXTE = eINSTANCE.getPlateforme_ZonesDeTexte();
        public static final EReference PLATEFORME__FLECHE_NORD = eINSTANCE.getPlateforme_FlecheNord();
        public static final EClass UNITE_DE_PARCOURS = eINSTANCE.getUniteDeParcours();
        public static final EReference UNITE_DE_PARCOURS__ZHE_AVEC_EPAISSEURS = eINSTANCE.getUniteDeParcours_ZheAvecEpaisseurs();
        public static final EClass ZHE_AVEC_EPAISSEUR = eINSTANCE.getZheAvecEpaisseur();
        public static final EReference ZHE_AVEC_EPAISSEUR__UNITE_DE_PARCOURS = eINSTANCE.getZheAvecEpaisseur_UniteDeParcours();
        public static final EClass ZONE_HORS_EXPERIMENTATION = eINSTANCE.getZoneHorsExperimentation();
        public static final EReference ZONE_HORS_EXPERIMENTATION__NATURE_ZHE = eINSTANCE.getZoneHorsExperimentation_NatureZhe();
        public static final EClass NATURE_ZHE = eINSTANCE.getNatureZhe();
        public static final EAttribute NATURE_ZHE__NOM = eINSTANCE.getNatureZhe_Nom();
        public static final EAttribute NATURE_ZHE__COULEUR = eINSTANCE.getNatureZhe_Couleur();
        public static final EAttribute NATURE_ZHE__TEXTURE = eINSTANCE.getNatureZhe_Texture();
        public static final EClass DISPOSITIF = eINSTANCE.getDispositif();
        public static final EReference DISPOSITIF__BLOCS = eINSTANCE.getDispositif_Blocs();
        public static final EReference DISPOSITIF__PROTOCOLES = eINSTANCE.getDispositif_Protocoles();
        public static final EAttribute DISPOSITIF__NOM = eINSTANCE.getDispositif_Nom();
        public static final EAttribute DISPOSITIF__DATE_CREATION = eINSTANCE.getDispositif_DateCreation();
        public static final EAttribute DISPOSITIF__MOTS_CLES = eINSTANCE.getDispositif_MotsCles();
        public static final EReference DISPOSITIF__CREATEUR = eINSTANCE.getDispositif_Createur();
        public static final EReference DISPOSITIF__GESTIONNAIRES = eINSTANCE.getDispositif_Gestionnaires();
        public static final EAttribute DISPOSITIF__SOURCE = eINSTANCE.getDispositif_Source();
        public static final EAttribute DISPOSITIF__REPRESENTATION_SPATIALE = eINSTANCE.getDispositif_RepresentationSpatiale();
        public static final EAttribute DISPOSITIF__ETAT = eINSTANCE.getDispositif_Etat();
        public static final EReference DISPOSITIF__PIECES_JOINTES = eINSTANCE.getDispositif_PiecesJointes();
        public static final EAttribute DISPOSITIF__DATE_VALIDATION = eINSTANCE.getDispositif_DateValidation();
        public static final EAttribute DISPOSITIF__TYPE_IDENTIFIANT_RFID_CODE_BARRE = eINSTANCE.getDispositif_TypeIdentifiantRfidCodeBarre();
        public static final EAttribute DISPOSITIF__SPATIALISATION = eINSTANCE.getDispositif_Spatialisation();
        public static final EReference DISPOSITIF__PLACEMENT_AUTOMATIQUE = eINSTANCE.getDispositif_PlacementAutomatique();
        public static final EAttribute DISPOSITIF__PU_SURFACIQUE = eINSTANCE.getDispositif_PuSurfacique();
        public static final EReference DISPOSITIF__CHAMPS_OPTIONNELS = eINSTANCE.getDispositif_ChampsOptionnels();
        public static final EReference DISPOSITIF__DISPOSITIF_CONTROLE = eINSTANCE.getDispositif_DispositifControle();
        public static final EAttribute DISPOSITIF__FICHIER_ANOMALIES = eINSTANCE.getDispositif_FichierAnomalies();
        public static final EAttribute DISPOSITIF__DATE_DERNIER_CONTROLE = eINSTANCE.getDispositif_DateDernierControle();
        public static final EReference DISPOSITIF__ANOMALIES = eINSTANCE.getDispositif_Anomalies();
        public static final EReference DISPOSITIF__PLATEFORME = eINSTANCE.getDispositif_Plateforme();
        public static final EClass BLOC = eINSTANCE.getBloc();
        public static final EReference BLOC__SOUS_BLOCS = eINSTANCE.getBloc_SousBlocs();
        public static final EReference BLOC__DISPOSITIF = eINSTANCE.getBloc_Dispositif();
        public static final EClass ABSTRACT_BLOC = eINSTANCE.getAbstractBloc();
        public static final EReference ABSTRACT_BLOC__PARCELLES_UNITAIRE = eINSTANCE.getAbstractBloc_ParcellesUnitaire();
        public static final EClass ABSTRACT_CHAMP_OPTIONNEL = eINSTANCE.getAbstractChampOptionnel();
        public static final EReference ABSTRACT_BLOC__TRAITEMENTS = eINSTANCE.getAbstractBloc_Traitements();
        public static final EClass PARCELLE_UNITAIRE = eINSTANCE.getParcelleUnitaire();
        public static final EReference PARCELLE_UNITAIRE__TRAITEMENT = eINSTANCE.getParcelleUnitaire_Traitement();
        public static final EAttribute PARCELLE_UNITAIRE__D1 = eINSTANCE.getParcelleUnitaire_D1();
        public static final EAttribute PARCELLE_UNITAIRE__D2 = eINSTANCE.getParcelleUnitaire_D2();
        public static final EAttribute PARCELLE_UNITAIRE__D3 = eINSTANCE.getParcelleUnitaire_D3();
        public static final EAttribute PARCELLE_UNITAIRE__D4 = eINSTANCE.getParcelleUnitaire_D4();
        public static final EAttribute PARCELLE_UNITAIRE__LONGUEUR = eINSTANCE.getParcelleUnitaire_Longueur();
        public static final EAttribute PARCELLE_UNITAIRE__LARGEUR = eINSTANCE.getParcelleUnitaire_Largeur();
        public static final EAttribute PARCELLE_UNITAIRE__SURFACE_TOTALE = eINSTANCE.getParcelleUnitaire_SurfaceTotale();
        public static final EAttribute PARCELLE_UNITAIRE__DENSITE = eINSTANCE.getParcelleUnitaire_Densite();
        public static final EAttribute PARCELLE_UNITAIRE__ESPACEMENT_ENTRE_RANGS = eINSTANCE.getParcelleUnitaire_EspacementEntreRangs();
        public static final EAttribute PARCELLE_UNITAIRE__SURFACE_UTILE = eINSTANCE.getParcelleUnitaire_SurfaceUtile();
        public static final EAttribute PARCELLE_UNITAIRE__NOMBRE_DE_RANG = eINSTANCE.getParcelleUnitaire_NombreDeRang();
        public static final EReference PARCELLE_UNITAIRE__ABSTRACT_BLOC = eINSTANCE.getParcelleUnitaire_AbstractBloc();
        public static final EClass INDIVIDU = eINSTANCE.getIndividu();
        public static final EAttribute INDIVIDU__ETIQUETTE = eINSTANCE.getIndividu_Etiquette();
        public static final EAttribute INDIVIDU__DATE_APPARITION = eINSTANCE.getIndividu_DateApparition();
        public static final EAttribute INDIVIDU__DATE_DISPARITION = eINSTANCE.getIndividu_DateDisparition();
        public static final EAttribute INDIVIDU__LATITUDE = eINSTANCE.getIndividu_Latitude();
        public static final EAttribute INDIVIDU__LONGITUDE = eINSTANCE.getIndividu_Longitude();
        public static final EReference INDIVIDU__CHAMPS_OPTIONNELS = eINSTANCE.getIndividu_ChampsOptionnels();
        public static final EAttribute INDIVIDU__ID_RFID_CODE_BARRE = eINSTANCE.getIndividu_IdRfidCodeBarre();
        public static final EAttribute INDIVIDU__MAILLE_VIDE = eINSTANCE.getIndividu_MailleVide();
        public static final EAttribute INDIVIDU__MORT = eINSTANCE.getIndividu_Mort();
        public static final EReference INDIVIDU__PARCELLE_UNITAIRE = eINSTANCE.getIndividu_ParcelleUnitaire();
        public static final EClass CHAMP_OPTIONNEL = eINSTANCE.getChampOptionnel();
        public static final EReference CHAMP_OPTIONNEL__CHAMPS = eINSTANCE.getChampOptionnel_Champs();
        public static final EAttribute CHAMP_OPTIONNEL__NOM = eINSTANCE.getChampOptionnel_Nom();
        public static final EAttribute CHAMP_OPTIONNEL__SEPARATEUR = eINSTANCE.getChampOptionnel_Separateur();
        public static final EClass CHAMP_OPTIONNEL_ENUM = eINSTANCE.getChampOptionnelEnum();
        public static final EAttribute CHAMP_OPTIONNEL_ENUM__CHAMP = eINSTANCE.getChampOptionnelEnum_Champ();
        public static final EClass SOUS_BLOC = eINSTANCE.getSousBloc();
        public static final EReference SOUS_BLOC__BLOC = eINSTANCE.getSousBloc_Bloc();
        public static final EClass ANOMALIE = eINSTANCE.getAnomalie();
        public static final EAttribute ANOMALIE__DESCRIPTION = eINSTANCE.getAnomalie_Description();
        public static final EAttribute ANOMALIE__TYPE_ANOMALIE = eINSTANCE.getAnomalie_TypeAnomalie();
        public static final EReference ANOMALIE__OBJET_METIER = eINSTANCE.getAnomalie_ObjetMetier();
        public static final EReference ANOMALIE__TRAITEMENT_CONSTATE = eINSTANCE.getAnomalie_TraitementConstate();
        public static final EAttribute ANOMALIE__VALIDEE = eINSTANCE.getAnomalie_Validee();
        public static final EReference ANOMALIE__DISPOSITIF = eINSTANCE.getAnomalie_Dispositif();
        public static final EClass ZHE_SANS_EPAISSEUR = eINSTANCE.getZheSansEpaisseur();
        public static final EAttribute ZHE_SANS_EPAISSEUR__TYPE_ORIENTATION = eINSTANCE.getZheSansEpaisseur_TypeOrientation();
        public static final EAttribute ZHE_SANS_EPAISSEUR__COORDONNEE = eINSTANCE.getZheSansEpaisseur_Coordonnee();
        public static final EClass PLACEMENT_AUTOMATIQUE = eINSTANCE.getPlacementAutomatique();
        public static final EReference PLACEMENT_AUTOMATIQUE__DISPOSITIF = eINSTANCE.getPlacementAutomatique_Dispositif();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG = eINSTANCE.getPlacementAutomatique_NbIndividusParRang();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU = eINSTANCE.getPlacementAutomatique_TypePositionnementIndividu();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG = eINSTANCE.getPlacementAutomatique_NbPUsParRang();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU = eINSTANCE.getPlacementAutomatique_TypePositionnementPu();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG = eINSTANCE.getPlacementAutomatique_NbSousBlocParRang();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC = eINSTANCE.getPlacementAutomatique_TypePositionnementSousBloc();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG = eINSTANCE.getPlacementAutomatique_NbBlocsParRang();
        public static final EAttribute PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC = eINSTANCE.getPlacementAutomatique_TypePositionnementBloc();
        public static final EClass PU_SURFACIQUE = eINSTANCE.getPuSurfacique();
        public static final EAttribute PU_SURFACIQUE__DATE_APPARITION = eINSTANCE.getPuSurfacique_DateApparition();
        public static final EAttribute PU_SURFACIQUE__DATE_DISPARITION = eINSTANCE.getPuSurfacique_DateDisparition();
        public static final EAttribute PU_SURFACIQUE__ID_RFID_CODE_BARRE = eINSTANCE.getPuSurfacique_IdRfidCodeBarre();
        public static final EAttribute PU_SURFACIQUE__MORT = eINSTANCE.getPuSurfacique_Mort();
        public static final EClass PU_INDIVIDUEL = eINSTANCE.getPuIndividuel();
        public static final EAttribute PU_INDIVIDUEL__NB_INDIVIDUS_PAR_LIGNE = eINSTANCE.getPuIndividuel_NbIndividusParLigne();
        public static final EAttribute PU_INDIVIDUEL__ESPACEMENT_SUR_RANG = eINSTANCE.getPuIndividuel_EspacementSurRang();
        public static final EAttribute PU_INDIVIDUEL__NB_INDIVIDUS = eINSTANCE.getPuIndividuel_NbIndividus();
        public static final EReference PU_INDIVIDUEL__INDIVIDUS = eINSTANCE.getPuIndividuel_Individus();
        public static final EEnum TYPE_UNITE_PARCOURS = eINSTANCE.getTypeUniteParcours();
        public static final EEnum TYPE_POSITIONNEMENT = eINSTANCE.getTypePositionnement();
        public static final EEnum ETAT_DISPOSITIF = eINSTANCE.getEtatDispositif();
        public static final EEnum TYPE_IDENTIFIANT_RFID_CODE_BARRE = eINSTANCE.getTypeIdentifiantRfidCodeBarre();
        public static final EEnum TYPE_SPATIALISATION = eINSTANCE.getTypeSpatialisation();
        public static final EEnum TYPE_ANOMALIE = eINSTANCE.getTypeAnomalie();
        public static final EEnum TYPE_CHAMP_OPTIONNEL = eINSTANCE.getTypeChampOptionnel();
    }

} //PlateformePackage
