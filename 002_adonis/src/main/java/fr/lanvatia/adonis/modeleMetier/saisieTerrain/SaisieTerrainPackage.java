package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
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
 * The <b>Package</b> for the saisieTerrain model.
 * It contains the meta object ids and accessors for each class, each feature
 * of each class and each enum of the model, and builds the meta-model.
 * <p>
 *   To get an instance of the package use the {@link #eINSTANCE} static accessor.
 * </p>
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory
 */
public class SaisieTerrainPackage extends EPackageImpl
{
    /**
     * The package name.
     */
    public static final String eNAME = "saisieTerrain";

    /**
     * The package namespace URI.
     */
    public static final String eNS_URI = "http:///adonis/modeleMetier/saisieTerrain.ecore";

    /**
     * The package namespace name.
     */
    public static final String eNS_PREFIX = "adonis.modeleMetier.saisieTerrain";

    /**
     * The singleton instance of the package.
     */
    public static final SaisieTerrainPackage eINSTANCE = fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage.init();

    /**
     * The meta object id for the '<em>Saisie</em>' class.
     */
    public static final int SAISIE = 6;

    /**
     * The meta object id for the '<em>Session</em>' class.
     */
    public static final int SESSION = 7;

    /**
     * The meta object id for the '<em>Mesure Variable</em>' class.
     */
    public static final int MESURE_VARIABLE = 9;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE__SESSION = 0;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE__VARIABLE = 1;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE__OBJET_METIER = 2;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE__CODE_ETAT = 3;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE__MESURES_GENEREES = 4;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE__MESURE_GENERATRICE = 5;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE__COMMENTAIRE = 6;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE__COMMENTAIRE_BUREAU = 7;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE__HORODATAGE = 8;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE__IS_ARCHIVE = 9;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE__INDICE_GENERATRICE = 10;

    /**
     * The number of structural features of the '<em>Mesure Variable</em>' class.
     */
    public static final int MESURE_VARIABLE_FEATURE_COUNT = 11;
    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere <em>Mesure Variable Entiere</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere
     * @see #getMesureVariableEntiere()
     */
    public static final int MESURE_VARIABLE_ENTIERE = 3;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique <em>Mesure Variable Alphanumerique</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique
     * @see #getMesureVariableAlphanumerique()
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE = 0;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate <em>Mesure Variable Date</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate
     * @see #getMesureVariableDate()
     */
    public static final int MESURE_VARIABLE_DATE = 2;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen <em>Mesure Variable Booleen</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen
     * @see #getMesureVariableBooleen()
     */
    public static final int MESURE_VARIABLE_BOOLEEN = 1;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel <em>Mesure Variable Reel</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel
     * @see #getMesureVariableReel()
     */
    public static final int MESURE_VARIABLE_REEL = 5;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure <em>Mesure Variable Heure</em>}' class.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure
     * @see #getMesureVariableHeure()
     */
    public static final int MESURE_VARIABLE_HEURE = 4;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Alphanumerique</em>' class.
     */
    public static final int MESURE_VARIABLE_ALPHANUMERIQUE_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_BOOLEEN__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Booleen</em>' class.
     */
    public static final int MESURE_VARIABLE_BOOLEEN_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_DATE__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_DATE__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_DATE__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_DATE__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_DATE__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_DATE__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_DATE__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Date</em>' class.
     */
    public static final int MESURE_VARIABLE_DATE_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_ENTIERE__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ENTIERE__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ENTIERE__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ENTIERE__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_ENTIERE__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_ENTIERE__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_ENTIERE__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Entiere</em>' class.
     */
    public static final int MESURE_VARIABLE_ENTIERE_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_HEURE__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_HEURE__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_HEURE__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_HEURE__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_HEURE__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_HEURE__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_HEURE__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Heure</em>' class.
     */
    public static final int MESURE_VARIABLE_HEURE_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Session</b></em>' container reference.
     */
    public static final int MESURE_VARIABLE_REEL__SESSION = MESURE_VARIABLE__SESSION;

    /**
     * The feature id for the '<em><b>Variable</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_REEL__VARIABLE = MESURE_VARIABLE__VARIABLE;

    /**
     * The feature id for the '<em><b>Objet Metier</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_REEL__OBJET_METIER = MESURE_VARIABLE__OBJET_METIER;

    /**
     * The feature id for the '<em><b>Code Etat</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_REEL__CODE_ETAT = MESURE_VARIABLE__CODE_ETAT;

    /**
     * The feature id for the '<em><b>Mesures Generees</b></em>' reference list.
     */
    public static final int MESURE_VARIABLE_REEL__MESURES_GENEREES = MESURE_VARIABLE__MESURES_GENEREES;

    /**
     * The feature id for the '<em><b>Mesure Generatrice</b></em>' reference.
     */
    public static final int MESURE_VARIABLE_REEL__MESURE_GENERATRICE = MESURE_VARIABLE__MESURE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__COMMENTAIRE = MESURE_VARIABLE__COMMENTAIRE;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__COMMENTAIRE_BUREAU = MESURE_VARIABLE__COMMENTAIRE_BUREAU;

    /**
     * The feature id for the '<em><b>Horodatage</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__HORODATAGE = MESURE_VARIABLE__HORODATAGE;

    /**
     * The feature id for the '<em><b>Is Archive</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__IS_ARCHIVE = MESURE_VARIABLE__IS_ARCHIVE;

    /**
     * The feature id for the '<em><b>Indice Generatrice</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__INDICE_GENERATRICE = MESURE_VARIABLE__INDICE_GENERATRICE;

    /**
     * The feature id for the '<em><b>Valeur</b></em>' attribute.
     */
    public static final int MESURE_VARIABLE_REEL__VALEUR = MESURE_VARIABLE_FEATURE_COUNT + 0;

    /**
     * The number of structural features of the '<em>Mesure Variable Reel</em>' class.
     */
    public static final int MESURE_VARIABLE_REEL_FEATURE_COUNT = MESURE_VARIABLE_FEATURE_COUNT + 1;

    /**
     * The feature id for the '<em><b>Projet De Saisie</b></em>' reference.
     */
    public static final int SAISIE__PROJET_DE_SAISIE = 0;

    /**
     * The feature id for the '<em><b>Sessions</b></em>' containment reference list.
     */
    public static final int SAISIE__SESSIONS = 1;

    /**
     * The feature id for the '<em><b>Plateforme</b></em>' reference.
     */
    public static final int SAISIE__PLATEFORME = 2;

    /**
     * The feature id for the '<em><b>Variables</b></em>' containment reference list.
     */
    public static final int SAISIE__VARIABLES = 3;

    /**
     * The feature id for the '<em><b>Tests Echoues</b></em>' containment reference list.
     */
    public static final int SAISIE__TESTS_ECHOUES = 4;

    /**
     * The feature id for the '<em><b>Materiel</b></em>' containment reference list.
     */
    public static final int SAISIE__MATERIEL = 5;

    /**
     * The feature id for the '<em><b>Variables Connectees</b></em>' containment reference list.
     */
    public static final int SAISIE__VARIABLES_CONNECTEES = 6;

    /**
     * The feature id for the '<em><b>Date Debut</b></em>' attribute.
     */
    public static final int SAISIE__DATE_DEBUT = 7;

    /**
     * The feature id for the '<em><b>Date Fin</b></em>' attribute.
     */
    public static final int SAISIE__DATE_FIN = 8;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int SAISIE__COMMENTAIRE = 9;

    /**
     * The feature id for the '<em><b>Status Saisie</b></em>' attribute.
     */
    public static final int SAISIE__STATUS_SAISIE = 10;

    /**
     * The feature id for the '<em><b>Rapport Modification Dispositif</b></em>' attribute.
     */
    public static final int SAISIE__RAPPORT_MODIFICATION_DISPOSITIF = 11;

    /**
     * The feature id for the '<em><b>Nom</b></em>' attribute.
     */
    public static final int SAISIE__NOM = 12;

    /**
     * The feature id for the '<em><b>Cheminement Impose</b></em>' attribute.
     */
    public static final int SAISIE__CHEMINEMENT_IMPOSE = 13;

    /**
     * The number of structural features of the '<em>Saisie</em>' class.
     */
    public static final int SAISIE_FEATURE_COUNT = 14;

    /**
     * The feature id for the '<em><b>Experimentateur</b></em>' reference.
     */
    public static final int SESSION__EXPERIMENTATEUR = 0;

    /**
     * The feature id for the '<em><b>Mesure Variables</b></em>' containment reference list.
     */
    public static final int SESSION__MESURE_VARIABLES = 1;

    /**
     * The feature id for the '<em><b>Cheminement Calcule</b></em>' reference.
     */
    public static final int SESSION__CHEMINEMENT_CALCULE = 2;

    /**
     * The feature id for the '<em><b>Metadonnees</b></em>' containment reference list.
     */
    public static final int SESSION__METADONNEES = 3;

    /**
     * The feature id for the '<em><b>Date Debut</b></em>' attribute.
     */
    public static final int SESSION__DATE_DEBUT = 4;

    /**
     * The feature id for the '<em><b>Date Fin</b></em>' attribute.
     */
    public static final int SESSION__DATE_FIN = 5;

    /**
     * The feature id for the '<em><b>Commentaire</b></em>' attribute.
     */
    public static final int SESSION__COMMENTAIRE = 6;

    /**
     * The feature id for the '<em><b>Commentaire Bureau</b></em>' attribute.
     */
    public static final int SESSION__COMMENTAIRE_BUREAU = 7;

    /**
     * The feature id for the '<em><b>Is Authenticated</b></em>' attribute.
     */
    public static final int SESSION__IS_AUTHENTICATED = 8;

    /**
     * The feature id for the '<em><b>Saisie</b></em>' container reference.
     */
    public static final int SESSION__SAISIE = 9;

    /**
     * The number of structural features of the '<em>Session</em>' class.
     */
    public static final int SESSION_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '<em>Raccourci</em>' class.
     */
    public static final int RACCOURCI = 8;

    /**
     * The feature id for the '<em><b>Fonctionnalite</b></em>' attribute.
     */
    public static final int RACCOURCI__FONCTIONNALITE = 0;

    /**
     * The feature id for the '<em><b>Raccourci Cfu1</b></em>' attribute.
     */
    public static final int RACCOURCI__RACCOURCI_CFU1 = 1;

    /**
     * The feature id for the '<em><b>Raccourci Wap</b></em>' attribute.
     */
    public static final int RACCOURCI__RACCOURCI_WAP = 2;

    /**
     * The number of structural features of the '<em>Raccourci</em>' class.
     */
    public static final int RACCOURCI_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie <em>Statut Saisie</em>}' enum.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie
     * @see #getStatutSaisie()
     */
    public static final int STATUT_SAISIE = 10;

    /**
     * The meta object id for the '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite <em>Fonctionnalite</em>}' enum.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite
     * @see #getFonctionnalite()
     */
    public static final int FONCTIONNALITE = 11;

    private EClass saisieEClass = null;

    private EClass sessionEClass = null;

    private EClass raccourciEClass = null;

    private EEnum statutSaisieEEnum = null;

    private EEnum fonctionnaliteEEnum = null;

    private EClass mesureVariableEClass = null;

    private EClass mesureVariableEntiereEClass = null;

    private EClass mesureVariableAlphanumeriqueEClass = null;

    private EClass mesureVariableDateEClass = null;

    private EClass mesureVariableBooleenEClass = null;

    private EClass mesureVariableReelEClass = null;

    private EClass mesureVariableHeureEClass = null;

    private SaisieTerrainPackage()
    {
        // The package is bound to the factory singleton, which getSaisieTerrainFactory casts back.
        super(eNS_URI, SaisieTerrainFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers and initializes the package and the packages it depends on.
     * Once done, later calls return the registered instance.
     */
    public static SaisieTerrainPackage init()
    {
        // Once the flag is set, the instance comes from the registry rather than from a field. The
        // package is only put there at the end of this method, so the lookup depends on that
        // registration having happened.
        if (isInited) return (SaisieTerrainPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

        // This reuses an instance already registered under the namespace URI when it has the right
        // type. Otherwise it builds one through the private constructor, so only one package
        // object exists per URI.
        SaisieTerrainPackage theSaisieTerrainPackage = (SaisieTerrainPackage)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof SaisieTerrainPackage ? EPackage.Registry.INSTANCE.get(eNS_URI) : new SaisieTerrainPackage());

        // The flag is set before the dependent packages are touched. A re-entrant call made while
        // they initialize then returns at once instead of building a second instance.
        isInited = true;

        // Obtain the dependent packages
        ProtocolePackage theProtocolePackage = (ProtocolePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") instanceof ProtocolePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/protocole.ecore") : ProtocolePackage.eINSTANCE);
        // Each dependency prefers the registered instance and falls back to its own eINSTANCE,
        // which runs that package's own initialization if it has not run yet.
        PlateformePackage thePlateformePackage = (PlateformePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") instanceof PlateformePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore") : PlateformePackage.eINSTANCE);
        ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") instanceof ConceptsDeBasePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore") : ConceptsDeBasePackage.eINSTANCE);
        GraphiquePackage theGraphiquePackage = (GraphiquePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") instanceof GraphiquePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/graphique.ecore") : GraphiquePackage.eINSTANCE);
        UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") instanceof UtilisateurPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore") : UtilisateurPackage.eINSTANCE);
        ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") instanceof ProjetDeSaisiePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore") : ProjetDeSaisiePackage.eINSTANCE);
        CheminementPackage theCheminementPackage = (CheminementPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") instanceof CheminementPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore") : CheminementPackage.eINSTANCE);
        GestionDroitsPackage theGestionDroitsPackage = (GestionDroitsPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") instanceof GestionDroitsPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/gestionDroits.ecore") : GestionDroitsPackage.eINSTANCE);
        VariablesPackage theVariablesPackage = (VariablesPackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") instanceof VariablesPackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore") : VariablesPackage.eINSTANCE);
        SitePackage theSitePackage = (SitePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") instanceof SitePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/site.ecore") : SitePackage.eINSTANCE);
        PreferencePackage thePreferencePackage = (PreferencePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") instanceof PreferencePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/preference.ecore") : PreferencePackage.eINSTANCE);
        VerrouillagePackage theVerrouillagePackage = (VerrouillagePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") instanceof VerrouillagePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/verrouillage.ecore") : VerrouillagePackage.eINSTANCE);
        TracePackage theTracePackage = (TracePackage)(EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") instanceof TracePackage ? EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/trace.ecore") : TracePackage.eINSTANCE);

        // Create package meta-data objects
        theSaisieTerrainPackage.createPackageContents();
        // Every package creates its classifiers before any package initializes. Initialization
        // links features to classifiers of other packages, such as ProjetDeSaisie or Variable,
        // which must already exist.
        theProtocolePackage.createPackageContents();
        thePlateformePackage.createPackageContents();
        theConceptsDeBasePackage.createPackageContents();
        theGraphiquePackage.createPackageContents();
        theUtilisateurPackage.createPackageContents();
        theProjetDeSaisiePackage.createPackageContents();
        theCheminementPackage.createPackageContents();
        theGestionDroitsPackage.createPackageContents();
        theVariablesPackage.createPackageContents();
        theSitePackage.createPackageContents();
        thePreferencePackage.createPackageContents();
        theVerrouillagePackage.createPackageContents();
        theTracePackage.createPackageContents();

        // Initialize created meta-data
        theSaisieTerrainPackage.initializePackageContents();
        // This phase runs only after all creation is complete. Each call is guarded, so packages
        // already initialized elsewhere are skipped.
        theProtocolePackage.initializePackageContents();
        thePlateformePackage.initializePackageContents();
        theConceptsDeBasePackage.initializePackageContents();
        theGraphiquePackage.initializePackageContents();
        theUtilisateurPackage.initializePackageContents();
        theProjetDeSaisiePackage.initializePackageContents();
        theCheminementPackage.initializePackageContents();
        theGestionDroitsPackage.initializePackageContents();
        theVariablesPackage.initializePackageContents();
        theSitePackage.initializePackageContents();
        thePreferencePackage.initializePackageContents();
        theVerrouillagePackage.initializePackageContents();
        theTracePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theSaisieTerrainPackage.freeze();

        // Registration comes last, so the registry only maps the URI to a package that is fully
        // built and frozen.
        EPackage.Registry.INSTANCE.put(eNS_URI, theSaisieTerrainPackage);
        return theSaisieTerrainPackage;
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie <em>Saisie</em>}'.
     * @return the meta object for class '<em>Saisie</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie
     */
    public EClass getSaisie()
    {
        return saisieEClass;
    }

    /**
     * Returns the meta object for the reference '<em>Projet De Saisie</em>'.
     * @return the meta object for the reference '<em>Projet De Saisie</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_ProjetDeSaisie()
    {
        // The index must equal the position of the feature in createPackageContents, not the order
        // of the accessors in this file. Here 0 is SAISIE__PROJET_DE_SAISIE.
        return (EReference)saisieEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Sessions</em>'.
     * @return the meta object for the containment reference list '<em>Sessions</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_Sessions()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '<em>Date Debut</em>'.
     * @return the meta object for the attribute '<em>Date Debut</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_DateDebut()
    {
        // Attributes follow the seven references in creation order, so Date Debut sits at 7, not
        // 2.
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for the attribute '<em>Date Fin</em>'.
     * @return the meta object for the attribute '<em>Date Fin</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_DateFin()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Returns the meta object for the attribute '<em>Commentaire</em>'.
     * @return the meta object for the attribute '<em>Commentaire</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_Commentaire()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Returns the meta object for the reference '<em>Plateforme</em>'.
     * @return the meta object for the reference '<em>Plateforme</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_Plateforme()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Variables</em>'.
     * @return the meta object for the containment reference list '<em>Variables</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_Variables()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '<em>Status Saisie</em>'.
     * @return the meta object for the attribute '<em>Status Saisie</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_StatusSaisie()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Tests Echoues</em>'.
     * @return the meta object for the containment reference list '<em>Tests Echoues</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_TestsEchoues()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '<em>Rapport Modification Dispositif</em>'.
     * @return the meta object for the attribute '<em>Rapport Modification Dispositif</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_RapportModificationDispositif()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(11);
    }

    /**
     * Returns the meta object for the attribute '<em>Nom</em>'.
     * @return the meta object for the attribute '<em>Nom</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_Nom()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(12);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Materiel</em>'.
     * @return the meta object for the containment reference list '<em>Materiel</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_Materiel()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Variables Connectees</em>'.
     * @return the meta object for the containment reference list '<em>Variables Connectees</em>'.
     * @see #getSaisie()
     */
    public EReference getSaisie_VariablesConnectees()
    {
        return (EReference)saisieEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the attribute '<em>Cheminement Impose</em>'.
     * @return the meta object for the attribute '<em>Cheminement Impose</em>'.
     * @see #getSaisie()
     */
    public EAttribute getSaisie_CheminementImpose()
    {
        return (EAttribute)saisieEClass.getEStructuralFeatures().get(13);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session <em>Session</em>}'.
     * @return the meta object for class '<em>Session</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session
     */
    public EClass getSession()
    {
        return sessionEClass;
    }

    /**
     * Returns the meta object for the reference '<em>Experimentateur</em>'.
     * @return the meta object for the reference '<em>Experimentateur</em>'.
     * @see #getSession()
     */
    public EReference getSession_Experimentateur()
    {
        return (EReference)sessionEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '<em>Date Debut</em>'.
     * @return the meta object for the attribute '<em>Date Debut</em>'.
     * @see #getSession()
     */
    public EAttribute getSession_DateDebut()
    {
        // Attributes follow the four references of Session, so Date Debut is at 4.
        return (EAttribute)sessionEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the attribute '<em>Date Fin</em>'.
     * @return the meta object for the attribute '<em>Date Fin</em>'.
     * @see #getSession()
     */
    public EAttribute getSession_DateFin()
    {
        return (EAttribute)sessionEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the attribute '<em>Commentaire</em>'.
     * @return the meta object for the attribute '<em>Commentaire</em>'.
     * @see #getSession()
     */
    public EAttribute getSession_Commentaire()
    {
        return (EAttribute)sessionEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Mesure Variables</em>'.
     * @return the meta object for the containment reference list '<em>Mesure Variables</em>'.
     * @see #getSession()
     */
    public EReference getSession_MesureVariables()
    {
        return (EReference)sessionEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '<em>Commentaire Bureau</em>'.
     * @return the meta object for the attribute '<em>Commentaire Bureau</em>'.
     * @see #getSession()
     */
    public EAttribute getSession_CommentaireBureau()
    {
        return (EAttribute)sessionEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for the reference '<em>Cheminement Calcule</em>'.
     * @return the meta object for the reference '<em>Cheminement Calcule</em>'.
     * @see #getSession()
     */
    public EReference getSession_CheminementCalcule()
    {
        return (EReference)sessionEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the containment reference list '<em>Metadonnees</em>'.
     * @return the meta object for the containment reference list '<em>Metadonnees</em>'.
     * @see #getSession()
     */
    public EReference getSession_Metadonnees()
    {
        return (EReference)sessionEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '<em>Is Authenticated</em>'.
     * @return the meta object for the attribute '<em>Is Authenticated</em>'.
     * @see #getSession()
     */
    public EAttribute getSession_IsAuthenticated()
    {
        return (EAttribute)sessionEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Returns the meta object for the container reference '<em>Saisie</em>'.
     * @return the meta object for the container reference '<em>Saisie</em>'.
     * @see #getSession()
     */
    public EReference getSession_Saisie()
    {
        // Saisie was created after all the attributes, so it is last at 9, even though it is a
        // reference.
        return (EReference)sessionEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci <em>Raccourci</em>}'.
     * @return the meta object for class '<em>Raccourci</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci
     */
    public EClass getRaccourci()
    {
        return raccourciEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Fonctionnalite</em>'.
     * @return the meta object for the attribute '<em>Fonctionnalite</em>'.
     * @see #getRaccourci()
     */
    public EAttribute getRaccourci_Fonctionnalite()
    {
        return (EAttribute)raccourciEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '<em>Raccourci Cfu1</em>'.
     * @return the meta object for the attribute '<em>Raccourci Cfu1</em>'.
     * @see #getRaccourci()
     */
    public EAttribute getRaccourci_RaccourciCfu1()
    {
        return (EAttribute)raccourciEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '<em>Raccourci Wap</em>'.
     * @return the meta object for the attribute '<em>Raccourci Wap</em>'.
     * @see #getRaccourci()
     */
    public EAttribute getRaccourci_RaccourciWap()
    {
        return (EAttribute)raccourciEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie <em>Statut Saisie</em>}'.
     * @return the meta object for enum '<em>Statut Saisie</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie
     */
    public EEnum getStatutSaisie()
    {
        return statutSaisieEEnum;
    }

    /**
     * Returns the meta object for enum '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite <em>Fonctionnalite</em>}'.
     * @return the meta object for enum '<em>Fonctionnalite</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite
     */
    public EEnum getFonctionnalite()
    {
        return fonctionnaliteEEnum;
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable <em>Mesure Variable</em>}'.
     * @return the meta object for class '<em>Mesure Variable</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable
     */
    public EClass getMesureVariable()
    {
        return mesureVariableEClass;
    }

    /**
     * Returns the meta object for the container reference '<em>Session</em>'.
     * @return the meta object for the container reference '<em>Session</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_Session()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the reference '<em>Variable</em>'.
     * @return the meta object for the reference '<em>Variable</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_Variable()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the reference '<em>Objet Metier</em>'.
     * @return the meta object for the reference '<em>Objet Metier</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_ObjetMetier()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '<em>Commentaire</em>'.
     * @return the meta object for the attribute '<em>Commentaire</em>'.
     * @see #getMesureVariable()
     */
    public EAttribute getMesureVariable_Commentaire()
    {
        // References occupy 0 to 5, so the first attribute, Commentaire, is at 6.
        return (EAttribute)mesureVariableEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for the attribute '<em>Commentaire Bureau</em>'.
     * @return the meta object for the attribute '<em>Commentaire Bureau</em>'.
     * @see #getMesureVariable()
     */
    public EAttribute getMesureVariable_CommentaireBureau()
    {
        return (EAttribute)mesureVariableEClass.getEStructuralFeatures().get(7);
    }

    /**
     * Returns the meta object for the attribute '<em>Horodatage</em>'.
     * @return the meta object for the attribute '<em>Horodatage</em>'.
     * @see #getMesureVariable()
     */
    public EAttribute getMesureVariable_Horodatage()
    {
        return (EAttribute)mesureVariableEClass.getEStructuralFeatures().get(8);
    }

    /**
     * Returns the meta object for the attribute '<em>Is Archive</em>'.
     * @return the meta object for the attribute '<em>Is Archive</em>'.
     * @see #getMesureVariable()
     */
    public EAttribute getMesureVariable_IsArchive()
    {
        return (EAttribute)mesureVariableEClass.getEStructuralFeatures().get(9);
    }

    /**
     * Returns the meta object for the reference '<em>Code Etat</em>'.
     * @return the meta object for the reference '<em>Code Etat</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_CodeEtat()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '<em>Indice Generatrice</em>'.
     * @return the meta object for the attribute '<em>Indice Generatrice</em>'.
     * @see #getMesureVariable()
     */
    public EAttribute getMesureVariable_IndiceGeneratrice()
    {
        return (EAttribute)mesureVariableEClass.getEStructuralFeatures().get(10);
    }

    /**
     * Returns the meta object for the reference list '<em>Mesures Generees</em>'.
     * @return the meta object for the reference list '<em>Mesures Generees</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_MesuresGenerees()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the reference '<em>Mesure Generatrice</em>'.
     * @return the meta object for the reference '<em>Mesure Generatrice</em>'.
     * @see #getMesureVariable()
     */
    public EReference getMesureVariable_MesureGeneratrice()
    {
        return (EReference)mesureVariableEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere <em>Mesure Variable Entiere</em>}'.
     * @return the meta object for class '<em>Mesure Variable Entiere</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere
     */
    public EClass getMesureVariableEntiere()
    {
        return mesureVariableEntiereEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableEntiere()
     */
    public EAttribute getMesureVariableEntiere_Valeur()
    {
        return (EAttribute)mesureVariableEntiereEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique <em>Mesure Variable Alphanumerique</em>}'.
     * @return the meta object for class '<em>Mesure Variable Alphanumerique</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique
     */
    public EClass getMesureVariableAlphanumerique()
    {
        return mesureVariableAlphanumeriqueEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableAlphanumerique()
     */
    public EAttribute getMesureVariableAlphanumerique_Valeur()
    {
        return (EAttribute)mesureVariableAlphanumeriqueEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate <em>Mesure Variable Date</em>}'.
     * @return the meta object for class '<em>Mesure Variable Date</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate
     */
    public EClass getMesureVariableDate()
    {
        return mesureVariableDateEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableDate()
     */
    public EAttribute getMesureVariableDate_Valeur()
    {
        return (EAttribute)mesureVariableDateEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen <em>Mesure Variable Booleen</em>}'.
     * @return the meta object for class '<em>Mesure Variable Booleen</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen
     */
    public EClass getMesureVariableBooleen()
    {
        return mesureVariableBooleenEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableBooleen()
     */
    public EAttribute getMesureVariableBooleen_Valeur()
    {
        return (EAttribute)mesureVariableBooleenEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel <em>Mesure Variable Reel</em>}'.
     * @return the meta object for class '<em>Mesure Variable Reel</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel
     */
    public EClass getMesureVariableReel()
    {
        return mesureVariableReelEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableReel()
     */
    public EAttribute getMesureVariableReel_Valeur()
    {
        return (EAttribute)mesureVariableReelEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure <em>Mesure Variable Heure</em>}'.
     * @return the meta object for class '<em>Mesure Variable Heure</em>'.
     * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure
     */
    public EClass getMesureVariableHeure()
    {
        return mesureVariableHeureEClass;
    }

    /**
     * Returns the meta object for the attribute '<em>Valeur</em>'.
     * @return the meta object for the attribute '<em>Valeur</em>'.
     * @see #getMesureVariableHeure()
     */
    public EAttribute getMesureVariableHeure_Valeur()
    {
        // Index 0 is the position in this class's own feature list, which holds only Valeur. It is
        // not the feature id, which is 11 once the inherited features are counted.
        return (EAttribute)mesureVariableHeureEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the factory that creates the instances of the model.
     * @return the factory that creates the instances of the model.
     */
    public SaisieTerrainFactory getSaisieTerrainFactory()
    {
        // The cast holds because the constructor passed SaisieTerrainFactory.eINSTANCE as the
        // factory.
        return (SaisieTerrainFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     */
    public void createPackageContents()
    {
        // Both the init of this package and the init of other packages may call this method. The
        // guard keeps a second call from creating duplicate classifiers.
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        mesureVariableAlphanumeriqueEClass = createEClass(MESURE_VARIABLE_ALPHANUMERIQUE);
        // The Valeur attribute is the only feature the subtype declares itself, so its accessor
        // reads index 0 of the local list. Its feature id is MESURE_VARIABLE_FEATURE_COUNT + 0,
        // which is 11, because the 11 inherited MesureVariable features come first.
        createEAttribute(mesureVariableAlphanumeriqueEClass, MESURE_VARIABLE_ALPHANUMERIQUE__VALEUR);

        mesureVariableBooleenEClass = createEClass(MESURE_VARIABLE_BOOLEEN);
        createEAttribute(mesureVariableBooleenEClass, MESURE_VARIABLE_BOOLEEN__VALEUR);

        mesureVariableDateEClass = createEClass(MESURE_VARIABLE_DATE);
        createEAttribute(mesureVariableDateEClass, MESURE_VARIABLE_DATE__VALEUR);

        mesureVariableEntiereEClass = createEClass(MESURE_VARIABLE_ENTIERE);
        createEAttribute(mesureVariableEntiereEClass, MESURE_VARIABLE_ENTIERE__VALEUR);

        mesureVariableHeureEClass = createEClass(MESURE_VARIABLE_HEURE);
        createEAttribute(mesureVariableHeureEClass, MESURE_VARIABLE_HEURE__VALEUR);

        mesureVariableReelEClass = createEClass(MESURE_VARIABLE_REEL);
        createEAttribute(mesureVariableReelEClass, MESURE_VARIABLE_REEL__VALEUR);

        // Features are created in feature id order (0 to 13). The getSaisie_* accessors read
        // getEStructuralFeatures() by those same positions, so the creation order, the constants
        // and the accessor indexes must change together.
        saisieEClass = createEClass(SAISIE);
        createEReference(saisieEClass, SAISIE__PROJET_DE_SAISIE);
        createEReference(saisieEClass, SAISIE__SESSIONS);
        createEReference(saisieEClass, SAISIE__PLATEFORME);
        createEReference(saisieEClass, SAISIE__VARIABLES);
        createEReference(saisieEClass, SAISIE__TESTS_ECHOUES);
        createEReference(saisieEClass, SAISIE__MATERIEL);
        createEReference(saisieEClass, SAISIE__VARIABLES_CONNECTEES);
        createEAttribute(saisieEClass, SAISIE__DATE_DEBUT);
        createEAttribute(saisieEClass, SAISIE__DATE_FIN);
        createEAttribute(saisieEClass, SAISIE__COMMENTAIRE);
        createEAttribute(saisieEClass, SAISIE__STATUS_SAISIE);
        createEAttribute(saisieEClass, SAISIE__RAPPORT_MODIFICATION_DISPOSITIF);
        createEAttribute(saisieEClass, SAISIE__NOM);
        createEAttribute(saisieEClass, SAISIE__CHEMINEMENT_IMPOSE);

        // The creation order here fixes the positions read by the getSession_* accessors. For
        // example, Saisie, created last, sits at 9, which is SESSION__SAISIE.
        sessionEClass = createEClass(SESSION);
        createEReference(sessionEClass, SESSION__EXPERIMENTATEUR);
        createEReference(sessionEClass, SESSION__MESURE_VARIABLES);
        createEReference(sessionEClass, SESSION__CHEMINEMENT_CALCULE);
        createEReference(sessionEClass, SESSION__METADONNEES);
        createEAttribute(sessionEClass, SESSION__DATE_DEBUT);
        createEAttribute(sessionEClass, SESSION__DATE_FIN);
        createEAttribute(sessionEClass, SESSION__COMMENTAIRE);
        createEAttribute(sessionEClass, SESSION__COMMENTAIRE_BUREAU);
        createEAttribute(sessionEClass, SESSION__IS_AUTHENTICATED);
        createEReference(sessionEClass, SESSION__SAISIE);

        raccourciEClass = createEClass(RACCOURCI);
        createEAttribute(raccourciEClass, RACCOURCI__FONCTIONNALITE);
        createEAttribute(raccourciEClass, RACCOURCI__RACCOURCI_CFU1);
        createEAttribute(raccourciEClass, RACCOURCI__RACCOURCI_WAP);

        // The order gives positions 0 to 10, and MESURE_VARIABLE_FEATURE_COUNT (11) is the offset
        // every subtype adds to its own feature ids. Adding a feature here shifts all subtype
        // Valeur ids.
        mesureVariableEClass = createEClass(MESURE_VARIABLE);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__SESSION);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__VARIABLE);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__OBJET_METIER);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__CODE_ETAT);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__MESURES_GENEREES);
        createEReference(mesureVariableEClass, MESURE_VARIABLE__MESURE_GENERATRICE);
        createEAttribute(mesureVariableEClass, MESURE_VARIABLE__COMMENTAIRE);
        createEAttribute(mesureVariableEClass, MESURE_VARIABLE__COMMENTAIRE_BUREAU);
        createEAttribute(mesureVariableEClass, MESURE_VARIABLE__HORODATAGE);
        createEAttribute(mesureVariableEClass, MESURE_VARIABLE__IS_ARCHIVE);
        createEAttribute(mesureVariableEClass, MESURE_VARIABLE__INDICE_GENERATRICE);

        // Create enums
        statutSaisieEEnum = createEEnum(STATUT_SAISIE);
        fonctionnaliteEEnum = createEEnum(FONCTIONNALITE);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents()
    {
        // The guard prevents supertypes, literals and the resource from being added twice when
        // several package inits reach this method.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName(eNAME);
        setNsPrefix(eNS_PREFIX);
        setNsURI(eNS_URI);

        // Obtain other dependent packages
        ProjetDeSaisiePackage theProjetDeSaisiePackage = (ProjetDeSaisiePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie.ecore");
        // These lookups cast the registry entries directly. They depend on init having registered
        // or created each dependency first, otherwise the result is null.
        PlateformePackage thePlateformePackage = (PlateformePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/plateforme.ecore");
        VariablesPackage theVariablesPackage = (VariablesPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/variables.ecore");
        UtilisateurPackage theUtilisateurPackage = (UtilisateurPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/utilisateur.ecore");
        CheminementPackage theCheminementPackage = (CheminementPackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/projetDeSaisie/cheminement.ecore");
        ConceptsDeBasePackage theConceptsDeBasePackage = (ConceptsDeBasePackage)EPackage.Registry.INSTANCE.getEPackage("http:///adonis/modeleMetier/conceptsDeBase.ecore");

        // Add supertypes to classes
        mesureVariableAlphanumeriqueEClass.getESuperTypes().add(this.getMesureVariable());
        mesureVariableBooleenEClass.getESuperTypes().add(this.getMesureVariable());
        mesureVariableDateEClass.getESuperTypes().add(this.getMesureVariable());
        mesureVariableEntiereEClass.getESuperTypes().add(this.getMesureVariable());
        mesureVariableHeureEClass.getESuperTypes().add(this.getMesureVariable());
        mesureVariableReelEClass.getESuperTypes().add(this.getMesureVariable());

        // Initialize classes and features; add operations and parameters
        initEClass(mesureVariableAlphanumeriqueEClass, MesureVariableAlphanumerique.class, "MesureVariableAlphanumerique", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 0 means Valeur may be left unset (null) for the String, Date and Heure
        // measures.
        initEAttribute(getMesureVariableAlphanumerique_Valeur(), ecorePackage.getEString(), "valeur", null, 0, 1, MesureVariableAlphanumerique.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(mesureVariableBooleenEClass, MesureVariableBooleen.class, "MesureVariableBooleen", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Boolean, int and double Valeur attributes have lower bound 1, since a primitive always
        // holds a value.
        initEAttribute(getMesureVariableBooleen_Valeur(), ecorePackage.getEBoolean(), "valeur", null, 1, 1, MesureVariableBooleen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(mesureVariableDateEClass, MesureVariableDate.class, "MesureVariableDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMesureVariableDate_Valeur(), ecorePackage.getEDate(), "valeur", null, 0, 1, MesureVariableDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(mesureVariableEntiereEClass, MesureVariableEntiere.class, "MesureVariableEntiere", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMesureVariableEntiere_Valeur(), ecorePackage.getEInt(), "valeur", null, 1, 1, MesureVariableEntiere.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(mesureVariableHeureEClass, MesureVariableHeure.class, "MesureVariableHeure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMesureVariableHeure_Valeur(), ecorePackage.getEDate(), "valeur", null, 0, 1, MesureVariableHeure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(mesureVariableReelEClass, MesureVariableReel.class, "MesureVariableReel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMesureVariableReel_Valeur(), ecorePackage.getEDouble(), "valeur", null, 1, 1, MesureVariableReel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(saisieEClass, Saisie.class, "Saisie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSaisie_ProjetDeSaisie(), theProjetDeSaisiePackage.getProjetDeSaisie(), null, "projetDeSaisie", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // Bounds 1 and -1 mean at least one session, with no upper limit. The opposite,
        // Session.saisie, makes this a two-way containment, so adding a session sets its
        // container.
        initEReference(getSaisie_Sessions(), this.getSession(), this.getSession_Saisie(), "sessions", null, 1, -1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSaisie_Plateforme(), thePlateformePackage.getPlateforme(), null, "plateforme", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // This is a containment with an opposite in the Variables package, so a variable held here
        // has its saisie set to this object.
        initEReference(getSaisie_Variables(), theVariablesPackage.getVariable(), theVariablesPackage.getVariable_Saisie(), "variables", null, 0, -1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSaisie_TestsEchoues(), theVariablesPackage.getTestEchoue(), null, "testsEchoues", null, 0, -1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSaisie_Materiel(), theVariablesPackage.getMateriel(), null, "materiel", null, 0, -1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // This containment has no opposite, unlike variables, even though both hold Variable
        // objects.
        initEReference(getSaisie_VariablesConnectees(), theVariablesPackage.getVariable(), null, "variablesConnectees", null, 0, -1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_DateDebut(), ecorePackage.getEDate(), "dateDebut", null, 1, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_DateFin(), ecorePackage.getEDate(), "dateFin", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_StatusSaisie(), this.getStatutSaisie(), "statusSaisie", null, 1, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_RapportModificationDispositif(), ecorePackage.getEString(), "rapportModificationDispositif", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_Nom(), ecorePackage.getEString(), "nom", null, 0, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSaisie_CheminementImpose(), ecorePackage.getEBoolean(), "cheminementImpose", null, 1, 1, Saisie.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // A null type declares the operation with no return type. Bounds 1 and 1 apply to that
        // declaration.
        addEOperation(saisieEClass, null, "getDureeSaisie", 1, 1, IS_UNIQUE, !IS_ORDERED);

        initEClass(sessionEClass, Session.class, "Session", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getSession_Experimentateur(), theUtilisateurPackage.getUtilisateur(), null, "experimentateur", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSession_MesureVariables(), this.getMesureVariable(), this.getMesureVariable_Session(), "mesureVariables", null, 0, -1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // Cheminement Calcule is declared not changeable, so it cannot be set through the generic
        // reflective set.
        initEReference(getSession_CheminementCalcule(), theCheminementPackage.getCheminementCalcule(), null, "cheminementCalcule", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getSession_Metadonnees(), theProjetDeSaisiePackage.getMetadonnee(), theProjetDeSaisiePackage.getMetadonnee_Session(), "metadonnees", null, 0, -1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSession_DateDebut(), ecorePackage.getEDate(), "dateDebut", null, 1, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSession_DateFin(), ecorePackage.getEDate(), "dateFin", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSession_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSession_CommentaireBureau(), ecorePackage.getEString(), "commentaireBureau", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getSession_IsAuthenticated(), ecorePackage.getEBoolean(), "isAuthenticated", null, 0, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // This is the container side of Saisie.sessions. Its lower bound of 1 states that a
        // session belongs to exactly one saisie.
        initEReference(getSession_Saisie(), this.getSaisie(), this.getSaisie_Sessions(), "saisie", null, 1, 1, Session.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        initEClass(raccourciEClass, Raccourci.class, "Raccourci", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRaccourci_Fonctionnalite(), this.getFonctionnalite(), "fonctionnalite", null, 1, 1, Raccourci.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getRaccourci_RaccourciCfu1(), ecorePackage.getEString(), "raccourciCfu1", null, 1, 1, Raccourci.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getRaccourci_RaccourciWap(), ecorePackage.getEString(), "raccourciWap", null, 1, 1, Raccourci.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // MesureVariable is abstract, so only its six typed subclasses can be instantiated.
        initEClass(mesureVariableEClass, MesureVariable.class, "MesureVariable", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // This is the container side of Session.mesureVariables, and it does not resolve proxies,
        // as is the rule for container references.
        initEReference(getMesureVariable_Session(), this.getSession(), this.getSession_MesureVariables(), "session", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getMesureVariable_Variable(), theVariablesPackage.getVariable(), null, "variable", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getMesureVariable_ObjetMetier(), theConceptsDeBasePackage.getObjetMetier(), null, "objetMetier", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getMesureVariable_CodeEtat(), theConceptsDeBasePackage.getCodeEtat(), null, "codeEtat", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        // Mesures Generees and Mesure Generatrice are opposites on the same class. Setting one end
        // updates the other, without containment.
        initEReference(getMesureVariable_MesuresGenerees(), this.getMesureVariable(), this.getMesureVariable_MesureGeneratrice(), "mesuresGenerees", null, 0, -1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEReference(getMesureVariable_MesureGeneratrice(), this.getMesureVariable(), this.getMesureVariable_MesuresGenerees(), "mesureGeneratrice", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMesureVariable_Commentaire(), ecorePackage.getEString(), "commentaire", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMesureVariable_CommentaireBureau(), ecorePackage.getEString(), "commentaireBureau", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMesureVariable_Horodatage(), ecorePackage.getEDate(), "horodatage", null, 0, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMesureVariable_IsArchive(), ecorePackage.getEBoolean(), "isArchive", null, 1, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
        initEAttribute(getMesureVariable_IndiceGeneratrice(), ecorePackage.getEInt(), "indiceGeneratrice", null, 1, 1, MesureVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(statutSaisieEEnum, StatutSaisie.class, "StatutSaisie");
        // Literals are added in this order, which is the order the enum lists them in.
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.NON_COMMENCEE);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.EN_COURS);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.SUPSPENDUE);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.TERMINEE);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.ABANDONEE);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.DECHARGEE_PC);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.FUSIONNEE);
        addEEnumLiteral(statutSaisieEEnum, StatutSaisie.IMPORTEE);

        initEEnum(fonctionnaliteEEnum, Fonctionnalite.class, "Fonctionnalite");
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.NIV_INF_VGEN);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.NIV_SUP_VGEN);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.TOGGLE_ONGLET);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.OPEN_META);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SWITCH_CHEMIN);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SWITCH_SAISIE);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.ACQ_SEMIAUTO);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SWITCH_RFID);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SWITCH_CODEBARRE);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SHOW_MAP);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SHOW_SAISIE);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SHOW_STATS);
        addEEnumLiteral(fonctionnaliteEEnum, Fonctionnalite.SUSP_SAISIE);

        // Create resource
        createResource(eNS_URI);
    }

    /**
     * Constants for each meta object of the package: each class, each feature of
     * each class and each enum.
     */
    public interface Literals
    {
        /**
         * The first use of any constant triggers eINSTANCE, and with it the full init, so these
         * values are already-built meta objects.
         */
        EClass SAISIE = SaisieTerrainPackage.eINSTANCE.getSaisie();
        EReference SAISIE__PROJET_DE_SAISIE = SaisieTerrainPackage.eINSTANCE.getSaisie_ProjetDeSaisie();
        EReference SAISIE__SESSIONS = SaisieTerrainPackage.eINSTANCE.getSaisie_Sessions();
        EAttribute SAISIE__DATE_DEBUT = SaisieTerrainPackage.eINSTANCE.getSaisie_DateDebut();
        EAttribute SAISIE__DATE_FIN = SaisieTerrainPackage.eINSTANCE.getSaisie_DateFin();
        EAttribute SAISIE__COMMENTAIRE = SaisieTerrainPackage.eINSTANCE.getSaisie_Commentaire();
        EReference SAISIE__PLATEFORME = SaisieTerrainPackage.eINSTANCE.getSaisie_Plateforme();
        EReference SAISIE__VARIABLES = SaisieTerrainPackage.eINSTANCE.getSaisie_Variables();
        EAttribute SAISIE__STATUS_SAISIE = SaisieTerrainPackage.eINSTANCE.getSaisie_StatusSaisie();
        EReference SAISIE__TESTS_ECHOUES = SaisieTerrainPackage.eINSTANCE.getSaisie_TestsEchoues();
        EAttribute SAISIE__RAPPORT_MODIFICATION_DISPOSITIF = SaisieTerrainPackage.eINSTANCE.getSaisie_RapportModificationDispositif();
        EAttribute SAISIE__NOM = SaisieTerrainPackage.eINSTANCE.getSaisie_Nom();
        EReference SAISIE__MATERIEL = SaisieTerrainPackage.eINSTANCE.getSaisie_Materiel();
        EReference SAISIE__VARIABLES_CONNECTEES = SaisieTerrainPackage.eINSTANCE.getSaisie_VariablesConnectees();
        EAttribute SAISIE__CHEMINEMENT_IMPOSE = SaisieTerrainPackage.eINSTANCE.getSaisie_CheminementImpose();
        EClass SESSION = SaisieTerrainPackage.eINSTANCE.getSession();
        EReference SESSION__EXPERIMENTATEUR = SaisieTerrainPackage.eINSTANCE.getSession_Experimentateur();
        EAttribute SESSION__DATE_DEBUT = SaisieTerrainPackage.eINSTANCE.getSession_DateDebut();
        EAttribute SESSION__DATE_FIN = SaisieTerrainPackage.eINSTANCE.getSession_DateFin();
        EAttribute SESSION__COMMENTAIRE = SaisieTerrainPackage.eINSTANCE.getSession_Commentaire();
        EReference SESSION__MESURE_VARIABLES = SaisieTerrainPackage.eINSTANCE.getSession_MesureVariables();
        EAttribute SESSION__COMMENTAIRE_BUREAU = SaisieTerrainPackage.eINSTANCE.getSession_CommentaireBureau();
        EReference SESSION__CHEMINEMENT_CALCULE = SaisieTerrainPackage.eINSTANCE.getSession_CheminementCalcule();
        EReference SESSION__METADONNEES = SaisieTerrainPackage.eINSTANCE.getSession_Metadonnees();
        EAttribute SESSION__IS_AUTHENTICATED = SaisieTerrainPackage.eINSTANCE.getSession_IsAuthenticated();
        EReference SESSION__SAISIE = SaisieTerrainPackage.eINSTANCE.getSession_Saisie();
        EClass RACCOURCI = SaisieTerrainPackage.eINSTANCE.getRaccourci();
        EAttribute RACCOURCI__FONCTIONNALITE = SaisieTerrainPackage.eINSTANCE.getRaccourci_Fonctionnalite();
        EAttribute RACCOURCI__RACCOURCI_CFU1 = SaisieTerrainPackage.eINSTANCE.getRaccourci_RaccourciCfu1();
        EAttribute RACCOURCI__RACCOURCI_WAP = SaisieTerrainPackage.eINSTANCE.getRaccourci_RaccourciWap();
        EEnum STATUT_SAISIE = SaisieTerrainPackage.eINSTANCE.getStatutSaisie();
        EEnum FONCTIONNALITE = SaisieTerrainPackage.eINSTANCE.getFonctionnalite();
        EClass MESURE_VARIABLE = SaisieTerrainPackage.eINSTANCE.getMesureVariable();
        EReference MESURE_VARIABLE__SESSION = SaisieTerrainPackage.eINSTANCE.getMesureVariable_Session();
        EReference MESURE_VARIABLE__VARIABLE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_Variable();
        EReference MESURE_VARIABLE__OBJET_METIER = SaisieTerrainPackage.eINSTANCE.getMesureVariable_ObjetMetier();
        EAttribute MESURE_VARIABLE__COMMENTAIRE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_Commentaire();
        EAttribute MESURE_VARIABLE__COMMENTAIRE_BUREAU = SaisieTerrainPackage.eINSTANCE.getMesureVariable_CommentaireBureau();
        EAttribute MESURE_VARIABLE__HORODATAGE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_Horodatage();
        EAttribute MESURE_VARIABLE__IS_ARCHIVE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_IsArchive();
        EReference MESURE_VARIABLE__CODE_ETAT = SaisieTerrainPackage.eINSTANCE.getMesureVariable_CodeEtat();
        EAttribute MESURE_VARIABLE__INDICE_GENERATRICE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_IndiceGeneratrice();
        EReference MESURE_VARIABLE__MESURES_GENEREES = SaisieTerrainPackage.eINSTANCE.getMesureVariable_MesuresGenerees();
        EReference MESURE_VARIABLE__MESURE_GENERATRICE = SaisieTerrainPackage.eINSTANCE.getMesureVariable_MesureGeneratrice();
        EClass MESURE_VARIABLE_ENTIERE = SaisieTerrainPackage.eINSTANCE.getMesureVariableEntiere();
        EAttribute MESURE_VARIABLE_ENTIERE__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableEntiere_Valeur();
        EClass MESURE_VARIABLE_ALPHANUMERIQUE = SaisieTerrainPackage.eINSTANCE.getMesureVariableAlphanumerique();
        EAttribute MESURE_VARIABLE_ALPHANUMERIQUE__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableAlphanumerique_Valeur();
        EClass MESURE_VARIABLE_DATE = SaisieTerrainPackage.eINSTANCE.getMesureVariableDate();
        EAttribute MESURE_VARIABLE_DATE__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableDate_Valeur();
        EClass MESURE_VARIABLE_BOOLEEN = SaisieTerrainPackage.eINSTANCE.getMesureVariableBooleen();
        EAttribute MESURE_VARIABLE_BOOLEEN__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableBooleen_Valeur();
        EClass MESURE_VARIABLE_REEL = SaisieTerrainPackage.eINSTANCE.getMesureVariableReel();
        EAttribute MESURE_VARIABLE_REEL__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableReel_Valeur();
        EClass MESURE_VARIABLE_HEURE = SaisieTerrainPackage.eINSTANCE.getMesureVariableHeure();
        EAttribute MESURE_VARIABLE_HEURE__VALEUR = SaisieTerrainPackage.eINSTANCE.getMesureVariableHeure_Valeur();
    }

} //SaisieTerrainPackage
