package fr.lanvatia.adonis.modeleMetier.graphique;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Labels</b></em>',
 * and utility methods for working with them.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getLabels()
 * @model
 * @generated
 */
public enum Labels implements Enumerator {
	/**
	 * The '<em><b>DISPO NOM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_NOM_VALUE
	 * @generated
	 * @ordered
	 */
	DISPO_NOM(0, "dispoNom", "dispoNom"),

	/**
	 * The '<em><b>BLOC NUM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BLOC_NUM_VALUE
	 * @generated
	 * @ordered
	 */
	BLOC_NUM(1, "blocNum", "blocNum"),

	/**
	 * The '<em><b>SOUSBLOC NUM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SOUSBLOC_NUM_VALUE
	 * @generated
	 * @ordered
	 */
	SOUSBLOC_NUM(2, "sousblocNum", "sousblocNum"),

	/**
	 * The '<em><b>PU NUM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_NUM_VALUE
	 * @generated
	 * @ordered
	 */
	PU_NUM(3, "puNum", "puNum"),

	/**
	 * The '<em><b>PU TRAITEMENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_TRAITEMENT_VALUE
	 * @generated
	 * @ordered
	 */
	PU_TRAITEMENT(4, "puTraitement", "puTraitement"),

	/**
	 * The '<em><b>IND X</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_X_VALUE
	 * @generated
	 * @ordered
	 */
	IND_X(5, "indX", "indX"),

	/**
	 * The '<em><b>IND Y</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_Y_VALUE
	 * @generated
	 * @ordered
	 */
	IND_Y(6, "indY", "indY"),

	/**
	 * The '<em><b>IND NUM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_NUM_VALUE
	 * @generated
	 * @ordered
	 */
	IND_NUM(7, "indNum", "indNum"),

	/**
	 * The '<em><b>PU FACT1</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT1_VALUE
	 * @generated
	 * @ordered
	 */
	PU_FACT1(8, "puFact1", "puFact1"),

	/**
	 * The '<em><b>PU FACT2</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT2_VALUE
	 * @generated
	 * @ordered
	 */
	PU_FACT2(9, "puFact2", "puFact2"),

	/**
	 * The '<em><b>PU FACT3</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT3_VALUE
	 * @generated
	 * @ordered
	 */
	PU_FACT3(10, "puFact3", "puFact3"),

	/**
	 * The '<em><b>PU TRAIT COURT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_TRAIT_COURT_VALUE
	 * @generated
	 * @ordered
	 */
	PU_TRAIT_COURT(11, "puTraitCourt", "puTraitCourt"),

	/**
	 * The '<em><b>DISPO ETAT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_ETAT_VALUE
	 * @generated
	 * @ordered
	 */
	DISPO_ETAT(12, "dispoEtat", "dispoEtat"),

	/**
	 * The '<em><b>DISPO NB BLOCS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_NB_BLOCS_VALUE
	 * @generated
	 * @ordered
	 */
	DISPO_NB_BLOCS(13, "dispoNbBlocs", "dispoNbBlocs"),

	/**
	 * The '<em><b>BLOC NB PU</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BLOC_NB_PU_VALUE
	 * @generated
	 * @ordered
	 */
	BLOC_NB_PU(14, "blocNbPu", "blocNbPu"),

	/**
	 * The '<em><b>PU NB IND</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_NB_IND_VALUE
	 * @generated
	 * @ordered
	 */
	PU_NB_IND(15, "puNbInd", "puNbInd"),

	/**
	 * The '<em><b>IND TRAITEMENT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_TRAITEMENT_VALUE
	 * @generated
	 * @ordered
	 */
	IND_TRAITEMENT(16, "indTraitement", "indTraitement"),

	/**
	 * The '<em><b>IND PU</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_PU_VALUE
	 * @generated
	 * @ordered
	 */
	IND_PU(17, "indPu", "indPu"),

	/**
	 * The '<em><b>IND SOUS BLOC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_SOUS_BLOC_VALUE
	 * @generated
	 * @ordered
	 */
	IND_SOUS_BLOC(18, "indSousBloc", "indSousBloc"),

	/**
	 * The '<em><b>IND BLOC</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_BLOC_VALUE
	 * @generated
	 * @ordered
	 */
	IND_BLOC(19, "indBloc", "indBloc"),

	/**
	 * The '<em><b>CODE ETAT VALEUR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CODE_ETAT_VALEUR_VALUE
	 * @generated
	 * @ordered
	 */
	CODE_ETAT_VALEUR(20, "codeEtatValeur", "codeEtatValeur"),

	/**
	 * The '<em><b>FACTEUR NB MODALITES</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FACTEUR_NB_MODALITES_VALUE
	 * @generated
	 * @ordered
	 */
	FACTEUR_NB_MODALITES(21, "facteurNbModalites", "facteurNbModalites"),

	/**
	 * The '<em><b>VAR NOM LONG</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_NOM_LONG_VALUE
	 * @generated
	 * @ordered
	 */
	VAR_NOM_LONG(22, "varNomLong", "varNomLong"),

	/**
	 * The '<em><b>VAR TYPE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_TYPE_VALUE
	 * @generated
	 * @ordered
	 */
	VAR_TYPE(23, "varType", "varType"),

	/**
	 * The '<em><b>VAR ECHELLE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_ECHELLE_VALUE
	 * @generated
	 * @ordered
	 */
	VAR_ECHELLE(24, "varEchelle", "varEchelle"),

	/**
	 * The '<em><b>MATERIEL NOM LONG</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_NOM_LONG_VALUE
	 * @generated
	 * @ordered
	 */
	MATERIEL_NOM_LONG(25, "materielNomLong", "materielNomLong"),

	/**
	 * The '<em><b>MATERIEL PORT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_PORT_VALUE
	 * @generated
	 * @ordered
	 */
	MATERIEL_PORT(26, "materielPort", "materielPort"),

	/**
	 * The '<em><b>MATERIEL NB VAR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_NB_VAR_VALUE
	 * @generated
	 * @ordered
	 */
	MATERIEL_NB_VAR(27, "materielNbVar", "materielNbVar"),

	/**
	 * The '<em><b>PROTOCOLE NOM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NOM_VALUE
	 * @generated
	 * @ordered
	 */
	PROTOCOLE_NOM(28, "protocoleNom", "protocoleNom"),

	/**
	 * The '<em><b>PROTOCOLE ALGORITHME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_ALGORITHME_VALUE
	 * @generated
	 * @ordered
	 */
	PROTOCOLE_ALGORITHME(29, "protocoleAlgorithme", "protocoleAlgorithme"),

	/**
	 * The '<em><b>PROTOCOLE NB FACTEURS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NB_FACTEURS_VALUE
	 * @generated
	 * @ordered
	 */
	PROTOCOLE_NB_FACTEURS(30, "protocoleNbFacteurs", "protocoleNbFacteurs"),

	/**
	 * The '<em><b>PROTOCOLE NB TRAITEMENTS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NB_TRAITEMENTS_VALUE
	 * @generated
	 * @ordered
	 */
	PROTOCOLE_NB_TRAITEMENTS(31, "protocoleNbTraitements",
			"protocoleNbTraitements"),

	/**
	 * The '<em><b>PROJET SAISIE NOM</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_NOM_VALUE
	 * @generated
	 * @ordered
	 */
	PROJET_SAISIE_NOM(32, "projetSaisieNom", "projetSaisieNom"),

	/**
	 * The '<em><b>PROJET SAISIE NB VAR</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_NB_VAR_VALUE
	 * @generated
	 * @ordered
	 */
	PROJET_SAISIE_NB_VAR(33, "projetSaisieNbVar", "projetSaisieNbVar"),

	/**
	 * The '<em><b>PROJET SAISIE PLATEFORME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_PLATEFORME_VALUE
	 * @generated
	 * @ordered
	 */
	PROJET_SAISIE_PLATEFORME(34, "projetSaisiePlateforme",
			"projetSaisiePlateforme"),

	/**
	 * The '<em><b>PROJET SAISIE DISPOSITIF</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_DISPOSITIF_VALUE
	 * @generated
	 * @ordered
	 */
	PROJET_SAISIE_DISPOSITIF(35, "projetSaisieDispositif",
			"projetSaisieDispositif"),

	/**
	 * The '<em><b>PROJET SAISIE ETAT</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_ETAT_VALUE
	 * @generated
	 * @ordered
	 */
	PROJET_SAISIE_ETAT(36, "projetSaisieEtat", "projetSaisieEtat"),

	/**
	 * The '<em><b>SAISIE DATE FIN</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_DATE_FIN_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_DATE_FIN(37, "saisieDateFin", "saisieDateFin"),

	/**
	 * The '<em><b>SAISIE PROJET SAISIE</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_PROJET_SAISIE_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_PROJET_SAISIE(38, "saisieProjetSaisie", "saisieProjetSaisie"),

	/**
	 * The '<em><b>SAISIE DISPO</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_DISPO_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_DISPO(39, "saisieDispo", "saisieDispo"),

	/**
	 * The '<em><b>SAISIE PLATEFORME</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_PLATEFORME_VALUE
	 * @generated
	 * @ordered
	 */
	SAISIE_PLATEFORME(40, "saisiePlateforme", "saisiePlateforme"),

	/**
	 * The '<em><b>VAR UNITE PARCOURS</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_UNITE_PARCOURS_VALUE
	 * @generated
	 * @ordered
	 */
	VAR_UNITE_PARCOURS(41, "varUniteParcours", "varUniteParcours"),

	/**
	 * The '<em><b>PU CODE ID</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_CODE_ID_VALUE
	 * @generated
	 * @ordered
	 */
	PU_CODE_ID(42, "puCodeId", "puCodeId"),

	/**
	 * The '<em><b>IND CODE ID</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_CODE_ID_VALUE
	 * @generated
	 * @ordered
	 */
	IND_CODE_ID(43, "indCodeId", "indCodeId");

	/**
	 * The '<em><b>DISPO NOM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_NOM
	 * @model name="dispoNom"
	 * @generated
	 * @ordered
	 */
	public static final int DISPO_NOM_VALUE = 0;

	/**
	 * The '<em><b>BLOC NUM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BLOC_NUM
	 * @model name="blocNum"
	 * @generated
	 * @ordered
	 */
	public static final int BLOC_NUM_VALUE = 1;

	/**
	 * The '<em><b>SOUSBLOC NUM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SOUSBLOC_NUM
	 * @model name="sousblocNum"
	 * @generated
	 * @ordered
	 */
	public static final int SOUSBLOC_NUM_VALUE = 2;

	/**
	 * The '<em><b>PU NUM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_NUM
	 * @model name="puNum"
	 * @generated
	 * @ordered
	 */
	public static final int PU_NUM_VALUE = 3;

	/**
	 * The '<em><b>PU TRAITEMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_TRAITEMENT
	 * @model name="puTraitement"
	 * @generated
	 * @ordered
	 */
	public static final int PU_TRAITEMENT_VALUE = 4;

	/**
	 * The '<em><b>IND X</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_X
	 * @model name="indX"
	 * @generated
	 * @ordered
	 */
	public static final int IND_X_VALUE = 5;

	/**
	 * The '<em><b>IND Y</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_Y
	 * @model name="indY"
	 * @generated
	 * @ordered
	 */
	public static final int IND_Y_VALUE = 6;

	/**
	 * The '<em><b>IND NUM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_NUM
	 * @model name="indNum"
	 * @generated
	 * @ordered
	 */
	public static final int IND_NUM_VALUE = 7;

	/**
	 * The '<em><b>PU FACT1</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT1
	 * @model name="puFact1"
	 * @generated
	 * @ordered
	 */
	public static final int PU_FACT1_VALUE = 8;

	/**
	 * The '<em><b>PU FACT2</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT2
	 * @model name="puFact2"
	 * @generated
	 * @ordered
	 */
	public static final int PU_FACT2_VALUE = 9;

	/**
	 * The '<em><b>PU FACT3</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_FACT3
	 * @model name="puFact3"
	 * @generated
	 * @ordered
	 */
	public static final int PU_FACT3_VALUE = 10;

	/**
	 * The '<em><b>PU TRAIT COURT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_TRAIT_COURT
	 * @model name="puTraitCourt"
	 * @generated
	 * @ordered
	 */
	public static final int PU_TRAIT_COURT_VALUE = 11;

	/**
	 * The '<em><b>DISPO ETAT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_ETAT
	 * @model name="dispoEtat"
	 * @generated
	 * @ordered
	 */
	public static final int DISPO_ETAT_VALUE = 12;

	/**
	 * The '<em><b>DISPO NB BLOCS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DISPO_NB_BLOCS
	 * @model name="dispoNbBlocs"
	 * @generated
	 * @ordered
	 */
	public static final int DISPO_NB_BLOCS_VALUE = 13;

	/**
	 * The '<em><b>BLOC NB PU</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #BLOC_NB_PU
	 * @model name="blocNbPu"
	 * @generated
	 * @ordered
	 */
	public static final int BLOC_NB_PU_VALUE = 14;

	/**
	 * The '<em><b>PU NB IND</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_NB_IND
	 * @model name="puNbInd"
	 * @generated
	 * @ordered
	 */
	public static final int PU_NB_IND_VALUE = 15;

	/**
	 * The '<em><b>IND TRAITEMENT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_TRAITEMENT
	 * @model name="indTraitement"
	 * @generated
	 * @ordered
	 */
	public static final int IND_TRAITEMENT_VALUE = 16;

	/**
	 * The '<em><b>IND PU</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_PU
	 * @model name="indPu"
	 * @generated
	 * @ordered
	 */
	public static final int IND_PU_VALUE = 17;

	/**
	 * The '<em><b>IND SOUS BLOC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_SOUS_BLOC
	 * @model name="indSousBloc"
	 * @generated
	 * @ordered
	 */
	public static final int IND_SOUS_BLOC_VALUE = 18;

	/**
	 * The '<em><b>IND BLOC</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_BLOC
	 * @model name="indBloc"
	 * @generated
	 * @ordered
	 */
	public static final int IND_BLOC_VALUE = 19;

	/**
	 * The '<em><b>CODE ETAT VALEUR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #CODE_ETAT_VALEUR
	 * @model name="codeEtatValeur"
	 * @generated
	 * @ordered
	 */
	public static final int CODE_ETAT_VALEUR_VALUE = 20;

	/**
	 * The '<em><b>FACTEUR NB MODALITES</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FACTEUR_NB_MODALITES
	 * @model name="facteurNbModalites"
	 * @generated
	 * @ordered
	 */
	public static final int FACTEUR_NB_MODALITES_VALUE = 21;

	/**
	 * The '<em><b>VAR NOM LONG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_NOM_LONG
	 * @model name="varNomLong"
	 * @generated
	 * @ordered
	 */
	public static final int VAR_NOM_LONG_VALUE = 22;

	/**
	 * The '<em><b>VAR TYPE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_TYPE
	 * @model name="varType"
	 * @generated
	 * @ordered
	 */
	public static final int VAR_TYPE_VALUE = 23;

	/**
	 * The '<em><b>VAR ECHELLE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_ECHELLE
	 * @model name="varEchelle"
	 * @generated
	 * @ordered
	 */
	public static final int VAR_ECHELLE_VALUE = 24;

	/**
	 * The '<em><b>MATERIEL NOM LONG</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_NOM_LONG
	 * @model name="materielNomLong"
	 * @generated
	 * @ordered
	 */
	public static final int MATERIEL_NOM_LONG_VALUE = 25;

	/**
	 * The '<em><b>MATERIEL PORT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_PORT
	 * @model name="materielPort"
	 * @generated
	 * @ordered
	 */
	public static final int MATERIEL_PORT_VALUE = 26;

	/**
	 * The '<em><b>MATERIEL NB VAR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #MATERIEL_NB_VAR
	 * @model name="materielNbVar"
	 * @generated
	 * @ordered
	 */
	public static final int MATERIEL_NB_VAR_VALUE = 27;

	/**
	 * The '<em><b>PROTOCOLE NOM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NOM
	 * @model name="protocoleNom"
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE_NOM_VALUE = 28;

	/**
	 * The '<em><b>PROTOCOLE ALGORITHME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_ALGORITHME
	 * @model name="protocoleAlgorithme"
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE_ALGORITHME_VALUE = 29;

	/**
	 * The '<em><b>PROTOCOLE NB FACTEURS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NB_FACTEURS
	 * @model name="protocoleNbFacteurs"
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE_NB_FACTEURS_VALUE = 30;

	/**
	 * The '<em><b>PROTOCOLE NB TRAITEMENTS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROTOCOLE_NB_TRAITEMENTS
	 * @model name="protocoleNbTraitements"
	 * @generated
	 * @ordered
	 */
	public static final int PROTOCOLE_NB_TRAITEMENTS_VALUE = 31;

	/**
	 * The '<em><b>PROJET SAISIE NOM</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_NOM
	 * @model name="projetSaisieNom"
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_SAISIE_NOM_VALUE = 32;

	/**
	 * The '<em><b>PROJET SAISIE NB VAR</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_NB_VAR
	 * @model name="projetSaisieNbVar"
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_SAISIE_NB_VAR_VALUE = 33;

	/**
	 * The '<em><b>PROJET SAISIE PLATEFORME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_PLATEFORME
	 * @model name="projetSaisiePlateforme"
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_SAISIE_PLATEFORME_VALUE = 34;

	/**
	 * The '<em><b>PROJET SAISIE DISPOSITIF</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_DISPOSITIF
	 * @model name="projetSaisieDispositif"
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_SAISIE_DISPOSITIF_VALUE = 35;

	/**
	 * The '<em><b>PROJET SAISIE ETAT</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PROJET_SAISIE_ETAT
	 * @model name="projetSaisieEtat"
	 * @generated
	 * @ordered
	 */
	public static final int PROJET_SAISIE_ETAT_VALUE = 36;

	/**
	 * The '<em><b>SAISIE DATE FIN</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_DATE_FIN
	 * @model name="saisieDateFin"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_DATE_FIN_VALUE = 37;

	/**
	 * The '<em><b>SAISIE PROJET SAISIE</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_PROJET_SAISIE
	 * @model name="saisieProjetSaisie"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_PROJET_SAISIE_VALUE = 38;

	/**
	 * The '<em><b>SAISIE DISPO</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_DISPO
	 * @model name="saisieDispo"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_DISPO_VALUE = 39;

	/**
	 * The '<em><b>SAISIE PLATEFORME</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #SAISIE_PLATEFORME
	 * @model name="saisiePlateforme"
	 * @generated
	 * @ordered
	 */
	public static final int SAISIE_PLATEFORME_VALUE = 40;

	/**
	 * The '<em><b>VAR UNITE PARCOURS</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VAR_UNITE_PARCOURS
	 * @model name="varUniteParcours"
	 * @generated
	 * @ordered
	 */
	public static final int VAR_UNITE_PARCOURS_VALUE = 41;

	/**
	 * The '<em><b>PU CODE ID</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #PU_CODE_ID
	 * @model name="puCodeId"
	 * @generated
	 * @ordered
	 */
	public static final int PU_CODE_ID_VALUE = 42;

	/**
	 * The '<em><b>IND CODE ID</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #IND_CODE_ID
	 * @model name="indCodeId"
	 * @generated
	 * @ordered
	 */
	public static final int IND_CODE_ID_VALUE = 43;

	/**
	 * An array of all the '<em><b>Labels</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final Labels[] VALUES_ARRAY = new Labels[] { DISPO_NOM,
			BLOC_NUM, SOUSBLOC_NUM, PU_NUM, PU_TRAITEMENT, IND_X, IND_Y,
			IND_NUM, PU_FACT1, PU_FACT2, PU_FACT3, PU_TRAIT_COURT, DISPO_ETAT,
			DISPO_NB_BLOCS, BLOC_NB_PU, PU_NB_IND, IND_TRAITEMENT, IND_PU,
			IND_SOUS_BLOC, IND_BLOC, CODE_ETAT_VALEUR, FACTEUR_NB_MODALITES,
			VAR_NOM_LONG, VAR_TYPE, VAR_ECHELLE, MATERIEL_NOM_LONG,
			MATERIEL_PORT, MATERIEL_NB_VAR, PROTOCOLE_NOM,
			PROTOCOLE_ALGORITHME, PROTOCOLE_NB_FACTEURS,
			PROTOCOLE_NB_TRAITEMENTS, PROJET_SAISIE_NOM,
			PROJET_SAISIE_NB_VAR, PROJET_SAISIE_PLATEFORME,
			PROJET_SAISIE_DISPOSITIF, PROJET_SAISIE_ETAT, SAISIE_DATE_FIN,
			SAISIE_PROJET_SAISIE, SAISIE_DISPO, SAISIE_PLATEFORME,
			VAR_UNITE_PARCOURS, PU_CODE_ID, IND_CODE_ID, };

	/**
	 * A public read-only list of all the '<em><b>Labels</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<Labels> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Labels</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static Labels get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Labels result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Labels</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static Labels getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			Labels result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Labels</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static Labels get(int value) {
		switch (value) {
		case DISPO_NOM_VALUE:
			return DISPO_NOM;
		case BLOC_NUM_VALUE:
			return BLOC_NUM;
		case SOUSBLOC_NUM_VALUE:
			return SOUSBLOC_NUM;
		case PU_NUM_VALUE:
			return PU_NUM;
		case PU_TRAITEMENT_VALUE:
			return PU_TRAITEMENT;
		case IND_X_VALUE:
			return IND_X;
		case IND_Y_VALUE:
			return IND_Y;
		case IND_NUM_VALUE:
			return IND_NUM;
		case PU_FACT1_VALUE:
			return PU_FACT1;
		case PU_FACT2_VALUE:
			return PU_FACT2;
		case PU_FACT3_VALUE:
			return PU_FACT3;
		case PU_TRAIT_COURT_VALUE:
			return PU_TRAIT_COURT;
		case DISPO_ETAT_VALUE:
			return DISPO_ETAT;
		case DISPO_NB_BLOCS_VALUE:
			return DISPO_NB_BLOCS;
		case BLOC_NB_PU_VALUE:
			return BLOC_NB_PU;
		case PU_NB_IND_VALUE:
			return PU_NB_IND;
		case IND_TRAITEMENT_VALUE:
			return IND_TRAITEMENT;
		case IND_PU_VALUE:
			return IND_PU;
		case IND_SOUS_BLOC_VALUE:
			return IND_SOUS_BLOC;
		case IND_BLOC_VALUE:
			return IND_BLOC;
		case CODE_ETAT_VALEUR_VALUE:
			return CODE_ETAT_VALEUR;
		case FACTEUR_NB_MODALITES_VALUE:
			return FACTEUR_NB_MODALITES;
		case VAR_NOM_LONG_VALUE:
			return VAR_NOM_LONG;
		case VAR_TYPE_VALUE:
			return VAR_TYPE;
		case VAR_ECHELLE_VALUE:
			return VAR_ECHELLE;
		case MATERIEL_NOM_LONG_VALUE:
			return MATERIEL_NOM_LONG;
		case MATERIEL_PORT_VALUE:
			return MATERIEL_PORT;
		case MATERIEL_NB_VAR_VALUE:
			return MATERIEL_NB_VAR;
		case PROTOCOLE_NOM_VALUE:
			return PROTOCOLE_NOM;
		case PROTOCOLE_ALGORITHME_VALUE:
			return PROTOCOLE_ALGORITHME;
		case PROTOCOLE_NB_FACTEURS_VALUE:
			return PROTOCOLE_NB_FACTEURS;
		case PROTOCOLE_NB_TRAITEMENTS_VALUE:
			return PROTOCOLE_NB_TRAITEMENTS;
		case PROJET_SAISIE_NOM_VALUE:
			return PROJET_SAISIE_NOM;
		case PROJET_SAISIE_NB_VAR_VALUE:
			return PROJET_SAISIE_NB_VAR;
		case PROJET_SAISIE_PLATEFORME_VALUE:
			return PROJET_SAISIE_PLATEFORME;
		case PROJET_SAISIE_DISPOSITIF_VALUE:
			return PROJET_SAISIE_DISPOSITIF;
		case PROJET_SAISIE_ETAT_VALUE:
			return PROJET_SAISIE_ETAT;
		case SAISIE_DATE_FIN_VALUE:
			return SAISIE_DATE_FIN;
		case SAISIE_PROJET_SAISIE_VALUE:
			return SAISIE_PROJET_SAISIE;
		case SAISIE_DISPO_VALUE:
			return SAISIE_DISPO;
		case SAISIE_PLATEFORME_VALUE:
			return SAISIE_PLATEFORME;
		case VAR_UNITE_PARCOURS_VALUE:
			return VAR_UNITE_PARCOURS;
		case PU_CODE_ID_VALUE:
			return PU_CODE_ID;
		case IND_CODE_ID_VALUE:
			return IND_CODE_ID;
		}
		return null;
	}

	/**
	 * The literal value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates an instance of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private Labels(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its int value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		return literal;
	}

}
