package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Dispositif</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getBlocs <em>Blocs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getProtocoles <em>Protocoles</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getDateCreation <em>Date Creation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getMotsCles <em>Mots Cles</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getCreateur <em>Createur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getGestionnaires <em>Gestionnaires</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getSource <em>Source</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#isRepresentationSpatiale <em>Representation Spatiale</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getEtat <em>Etat</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getPiecesJointes <em>Pieces Jointes</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getDateValidation <em>Date Validation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getTypeIdentifiantRfidCodeBarre <em>Type Identifiant Rfid Code Barre</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getSpatialisation <em>Spatialisation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getPlacementAutomatique <em>Placement Automatique</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#isPuSurfacique <em>Pu Surfacique</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getChampsOptionnels <em>Champs Optionnels</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getDispositifControle <em>Dispositif Controle</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getFichierAnomalies <em>Fichier Anomalies</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getDateDernierControle <em>Date Dernier Controle</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getAnomalies <em>Anomalies</em>}</li>
 * </ul>
 */
public class Dispositif extends UniteDeParcours
{
	/**
	 * The cached value of the '{@link #getBlocs() <em>Blocs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlocs()
	 * @ordered
	 */
	protected EList<Bloc> blocs;

	/**
	 * The cached value of the '{@link #getAnomalies() <em>Anomalies</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAnomalies()
	 * @ordered
	 */
	protected EList<Anomalie> anomalies;

	/**
	 * The cached value of the '{@link #getCreateur() <em>Createur</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateur()
	 * @ordered
	 */
	protected Utilisateur createur;

	/**
	 * The cached value of the '{@link #getGestionnaires() <em>Gestionnaires</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGestionnaires()
	 * @ordered
	 */
	protected EList<Utilisateur> gestionnaires;

	/**
	 * The cached value of the '{@link #getPiecesJointes() <em>Pieces Jointes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPiecesJointes()
	 * @ordered
	 */
	protected EList<PiecesJointes> piecesJointes;

	/**
	 * The cached value of the '{@link #getPlacementAutomatique() <em>Placement Automatique</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPlacementAutomatique()
	 * @ordered
	 */
	protected PlacementAutomatique placementAutomatique;

	/**
	 * The cached value of the '{@link #getChampsOptionnels() <em>Champs Optionnels</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChampsOptionnels()
	 * @ordered
	 */
	protected EList<ChampOptionnel> champsOptionnels;

	/**
	 * The cached value of the '{@link #getDispositifControle() <em>Dispositif Controle</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDispositifControle()
	 * @ordered
	 */
	protected Dispositif dispositifControle;

	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNom()
	 * @ordered
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNom()
	 * @ordered
	 */
	protected String nom = NOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCreation()
	 * @ordered
	 */
	protected static final Date DATE_CREATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCreation()
	 * @ordered
	 */
	protected Date dateCreation = DATE_CREATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMotsCles() <em>Mots Cles</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotsCles()
	 * @ordered
	 */
	protected EList<String> motsCles;

	/**
	 * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @ordered
	 */
	protected static final String SOURCE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSource()
	 * @ordered
	 */
	protected String source = SOURCE_EDEFAULT;

	/**
	 * The default value of the '{@link #isRepresentationSpatiale() <em>Representation Spatiale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepresentationSpatiale()
	 * @ordered
	 */
	protected static final boolean REPRESENTATION_SPATIALE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRepresentationSpatiale() <em>Representation Spatiale</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRepresentationSpatiale()
	 * @ordered
	 */
	protected boolean representationSpatiale = false;

	/**
	 * The default value of the '{@link #getEtat() <em>Etat</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEtat()
	 * @ordered
	 */
	protected static final EtatDispositif ETAT_EDEFAULT = EtatDispositif.CREE;

	/**
	 * The cached value of the '{@link #getEtat() <em>Etat</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEtat()
	 * @ordered
	 */
	protected EtatDispositif etat = ETAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateValidation() <em>Date Validation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateValidation()
	 * @ordered
	 */
	protected static final Date DATE_VALIDATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateValidation() <em>Date Validation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateValidation()
	 * @ordered
	 */
	protected Date dateValidation = DATE_VALIDATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeIdentifiantRfidCodeBarre() <em>Type Identifiant Rfid Code Barre</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeIdentifiantRfidCodeBarre()
	 * @ordered
	 */
	protected static final TypeIdentifiantRfidCodeBarre TYPE_IDENTIFIANT_RFID_CODE_BARRE_EDEFAULT = TypeIdentifiantRfidCodeBarre.SANS_IDENTIFIANT;

	/**
	 * The cached value of the '{@link #getTypeIdentifiantRfidCodeBarre() <em>Type Identifiant Rfid Code Barre</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeIdentifiantRfidCodeBarre()
	 * @ordered
	 */
	protected TypeIdentifiantRfidCodeBarre typeIdentifiantRfidCodeBarre = TYPE_IDENTIFIANT_RFID_CODE_BARRE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSpatialisation() <em>Spatialisation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpatialisation()
	 * @ordered
	 */
	protected static final TypeSpatialisation SPATIALISATION_EDEFAULT = TypeSpatialisation.BUREAU;

	/**
	 * The cached value of the '{@link #getSpatialisation() <em>Spatialisation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpatialisation()
	 * @ordered
	 */
	protected TypeSpatialisation spatialisation = SPATIALISATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isPuSurfacique() <em>Pu Surfacique</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPuSurfacique()
	 * @ordered
	 */
	protected static final boolean PU_SURFACIQUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPuSurfacique() <em>Pu Surfacique</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPuSurfacique()
	 * @ordered
	 */
	protected boolean puSurfacique = false;

	/**
	 * The default value of the '{@link #getFichierAnomalies() <em>Fichier Anomalies</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFichierAnomalies()
	 * @ordered
	 */
	protected static final String FICHIER_ANOMALIES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFichierAnomalies() <em>Fichier Anomalies</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFichierAnomalies()
	 * @ordered
	 */
	protected String fichierAnomalies = FICHIER_ANOMALIES_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateDernierControle() <em>Date Dernier Controle</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateDernierControle()
	 * @ordered
	 */
	protected static final Date DATE_DERNIER_CONTROLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateDernierControle() <em>Date Dernier Controle</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateDernierControle()
	 * @ordered
	 */
	protected Date dateDernierControle = DATE_DERNIER_CONTROLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProtocoles() <em>Protocoles</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtocoles()
	 * @ordered
	 */
	protected Protocole protocoles;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Dispositif()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PlateformePackage.Literals.DISPOSITIF;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Bloc> getBlocs()
	{
		if (blocs == null)
		{
			blocs = new EObjectContainmentWithInverseEList<Bloc>(Bloc.class, this, 15, 16);
		}
		return blocs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Protocole getProtocoles()
	{
		return protocoles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProtocoles(Protocole newProtocoles, NotificationChain msgs)
	{
		Protocole oldProtocoles = protocoles;
		protocoles = newProtocoles;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 35, oldProtocoles, newProtocoles);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProtocoles(Protocole newProtocoles)
	{
		if (newProtocoles != protocoles)
		{
			NotificationChain msgs = null;
			if (protocoles != null)
				msgs = ((InternalEObject)protocoles).eInverseRemove(this, 0, Protocole.class, msgs);
			if (newProtocoles != null)
				msgs = ((InternalEObject)newProtocoles).eInverseAdd(this, 0, Protocole.class, msgs);
			msgs = basicSetProtocoles(newProtocoles, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, newProtocoles, newProtocoles));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNom()
	{
		return nom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNom(String newNom)
	{
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldNom, nom));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getDateCreation()
	{
		return dateCreation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDateCreation(Date newDateCreation)
	{
		Date oldDateCreation = dateCreation;
		dateCreation = newDateCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDateCreation, dateCreation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<String> getMotsCles()
	{
		if (motsCles == null)
		{
			motsCles = new EDataTypeEList<String>(String.class, this, 25);
		}
		return motsCles;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Utilisateur getCreateur()
	{
		if (createur != null && createur.eIsProxy())
		{
			InternalEObject oldCreateur = (InternalEObject)createur;
			createur = (Utilisateur)eResolveProxy(oldCreateur);
			if (createur != oldCreateur)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldCreateur, createur));
			}
		}
		return createur;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Utilisateur basicGetCreateur()
	{
		return createur;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreateur(Utilisateur newCreateur)
	{
		Utilisateur oldCreateur = createur;
		createur = newCreateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldCreateur, createur));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Utilisateur> getGestionnaires()
	{
		if (gestionnaires == null)
		{
			gestionnaires = new EObjectResolvingEList<Utilisateur>(Utilisateur.class, this, 18);
		}
		return gestionnaires;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSource()
	{
		return source;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSource(String newSource)
	{
		String oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSource, source));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRepresentationSpatiale()
	{
		return representationSpatiale;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRepresentationSpatiale(boolean newRepresentationSpatiale)
	{
		boolean oldRepresentationSpatiale = representationSpatiale;
		representationSpatiale = newRepresentationSpatiale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldRepresentationSpatiale, representationSpatiale));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EtatDispositif getEtat()
	{
		return etat;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEtat(EtatDispositif newEtat)
	{
		EtatDispositif oldEtat = etat;
		etat = newEtat == null ? ETAT_EDEFAULT : newEtat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldEtat, etat));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PiecesJointes> getPiecesJointes()
	{
		if (piecesJointes == null)
		{
			piecesJointes = new EObjectContainmentEList<PiecesJointes>(PiecesJointes.class, this, 19);
		}
		return piecesJointes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getDateValidation()
	{
		return dateValidation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDateValidation(Date newDateValidation)
	{
		Date oldDateValidation = dateValidation;
		dateValidation = newDateValidation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldDateValidation, dateValidation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypeIdentifiantRfidCodeBarre getTypeIdentifiantRfidCodeBarre()
	{
		return typeIdentifiantRfidCodeBarre;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre newTypeIdentifiantRfidCodeBarre)
	{
		TypeIdentifiantRfidCodeBarre oldTypeIdentifiantRfidCodeBarre = typeIdentifiantRfidCodeBarre;
		typeIdentifiantRfidCodeBarre = newTypeIdentifiantRfidCodeBarre == null ? TYPE_IDENTIFIANT_RFID_CODE_BARRE_EDEFAULT : newTypeIdentifiantRfidCodeBarre;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldTypeIdentifiantRfidCodeBarre, typeIdentifiantRfidCodeBarre));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypeSpatialisation getSpatialisation()
	{
		return spatialisation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSpatialisation(TypeSpatialisation newSpatialisation)
	{
		TypeSpatialisation oldSpatialisation = spatialisation;
		spatialisation = newSpatialisation == null ? SPATIALISATION_EDEFAULT : newSpatialisation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldSpatialisation, spatialisation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PlacementAutomatique getPlacementAutomatique()
	{
		return placementAutomatique;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPlacementAutomatique(PlacementAutomatique newPlacementAutomatique, NotificationChain msgs)
	{
		PlacementAutomatique oldPlacementAutomatique = placementAutomatique;
		placementAutomatique = newPlacementAutomatique;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldPlacementAutomatique, newPlacementAutomatique);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPlacementAutomatique(PlacementAutomatique newPlacementAutomatique)
	{
		if (newPlacementAutomatique != placementAutomatique)
		{
			NotificationChain msgs = null;
			if (placementAutomatique != null)
				msgs = ((InternalEObject)placementAutomatique).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newPlacementAutomatique != null)
				msgs = ((InternalEObject)newPlacementAutomatique).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			msgs = basicSetPlacementAutomatique(newPlacementAutomatique, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newPlacementAutomatique, newPlacementAutomatique));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPuSurfacique()
	{
		return puSurfacique;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPuSurfacique(boolean newPuSurfacique)
	{
		boolean oldPuSurfacique = puSurfacique;
		puSurfacique = newPuSurfacique;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldPuSurfacique, puSurfacique));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<ChampOptionnel> getChampsOptionnels()
	{
		if (champsOptionnels == null)
		{
			champsOptionnels = new EObjectContainmentEList<ChampOptionnel>(ChampOptionnel.class, this, 21);
		}
		return champsOptionnels;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dispositif getDispositifControle()
	{
		return dispositifControle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDispositifControle(Dispositif newDispositifControle, NotificationChain msgs)
	{
		Dispositif oldDispositifControle = dispositifControle;
		dispositifControle = newDispositifControle;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldDispositifControle, newDispositifControle);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDispositifControle(Dispositif newDispositifControle)
	{
		if (newDispositifControle != dispositifControle)
		{
			NotificationChain msgs = null;
			if (dispositifControle != null)
				msgs = ((InternalEObject)dispositifControle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			if (newDispositifControle != null)
				msgs = ((InternalEObject)newDispositifControle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			msgs = basicSetDispositifControle(newDispositifControle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newDispositifControle, newDispositifControle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getFichierAnomalies()
	{
		return fichierAnomalies;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFichierAnomalies(String newFichierAnomalies)
	{
		String oldFichierAnomalies = fichierAnomalies;
		fichierAnomalies = newFichierAnomalies;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldFichierAnomalies, fichierAnomalies));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getDateDernierControle()
	{
		return dateDernierControle;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDateDernierControle(Date newDateDernierControle)
	{
		Date oldDateDernierControle = dateDernierControle;
		dateDernierControle = newDateDernierControle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldDateDernierControle, dateDernierControle));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Anomalie> getAnomalies()
	{
		if (anomalies == null)
		{
			anomalies = new EObjectContainmentWithInverseEList<Anomalie>(Anomalie.class, this, 16, 0);
		}
		return anomalies;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Plateforme getPlateforme()
	{
		if (eContainerFeatureID() != 14) return null;
		return (Plateforme)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPlateforme(Plateforme newPlateforme, NotificationChain msgs)
	{
		msgs = eBasicSetContainer((InternalEObject)newPlateforme, 14, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPlateforme(Plateforme newPlateforme)
	{
		if (newPlateforme != eInternalContainer() || (eContainerFeatureID() != 14 && newPlateforme != null))
		{
			if (EcoreUtil.isAncestor(this, newPlateforme))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPlateforme != null)
				msgs = ((InternalEObject)newPlateforme).eInverseAdd(this, 14, Plateforme.class, msgs);
			msgs = basicSetPlateforme(newPlateforme, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newPlateforme, newPlateforme));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 14:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPlateforme((Plateforme)otherEnd, msgs);
			case 15:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getBlocs()).basicAdd(otherEnd, msgs);
			case 16:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getAnomalies()).basicAdd(otherEnd, msgs);
			case 35:
				if (protocoles != null)
					msgs = ((InternalEObject)protocoles).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 35, null, msgs);
				return basicSetProtocoles((Protocole)otherEnd, msgs);
			default:
				return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 15:
				return ((InternalEList<?>)getBlocs()).basicRemove(otherEnd, msgs);
			case 19:
				return ((InternalEList<?>)getPiecesJointes()).basicRemove(otherEnd, msgs);
			case 20:
				return basicSetPlacementAutomatique(null, msgs);
			case 21:
				return ((InternalEList<?>)getChampsOptionnels()).basicRemove(otherEnd, msgs);
			case 22:
				return basicSetDispositifControle(null, msgs);
			case 16:
				return ((InternalEList<?>)getAnomalies()).basicRemove(otherEnd, msgs);
			case 14:
				return basicSetPlateforme(null, msgs);
			case 35:
				return basicSetProtocoles(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
	{
		switch (eContainerFeatureID())
		{
			case 14:
				return eInternalContainer().eInverseRemove(this, 14, Plateforme.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 15:
				return getBlocs();
			case 35:
				return getProtocoles();
			case 23:
				return getNom();
			case 24:
				return getDateCreation();
			case 25:
				return getMotsCles();
			case 17:
				if (resolve) return getCreateur();
				return basicGetCreateur();
			case 18:
				return getGestionnaires();
			case 26:
				return getSource();
			case 27:
				return isRepresentationSpatiale();
			case 28:
				return getEtat();
			case 19:
				return getPiecesJointes();
			case 29:
				return getDateValidation();
			case 30:
				return getTypeIdentifiantRfidCodeBarre();
			case 31:
				return getSpatialisation();
			case 20:
				return getPlacementAutomatique();
			case 32:
				return isPuSurfacique();
			case 21:
				return getChampsOptionnels();
			case 22:
				return getDispositifControle();
			case 33:
				return getFichierAnomalies();
			case 34:
				return getDateDernierControle();
			case 16:
				return getAnomalies();
			case 14:
				return getPlateforme();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 15:
				getBlocs().clear();
				getBlocs().addAll((Collection<? extends Bloc>)newValue);
				return;
			case 35:
				setProtocoles((Protocole)newValue);
				return;
			case 23:
				setNom((String)newValue);
				return;
			case 24:
				setDateCreation((Date)newValue);
				return;
			case 25:
				getMotsCles().clear();
				getMotsCles().addAll((Collection<? extends String>)newValue);
				return;
			case 17:
				setCreateur((Utilisateur)newValue);
				return;
			case 18:
				getGestionnaires().clear();
				getGestionnaires().addAll((Collection<? extends Utilisateur>)newValue);
				return;
			case 26:
				setSource((String)newValue);
				return;
			case 27:
				setRepresentationSpatiale((Boolean)newValue);
				return;
			case 28:
				setEtat((EtatDispositif)newValue);
				return;
			case 19:
				getPiecesJointes().clear();
				getPiecesJointes().addAll((Collection<? extends PiecesJointes>)newValue);
				return;
			case 29:
				setDateValidation((Date)newValue);
				return;
			case 30:
				setTypeIdentifiantRfidCodeBarre((TypeIdentifiantRfidCodeBarre)newValue);
				return;
			case 31:
				setSpatialisation((TypeSpatialisation)newValue);
				return;
			case 20:
				setPlacementAutomatique((PlacementAutomatique)newValue);
				return;
			case 32:
				setPuSurfacique((Boolean)newValue);
				return;
			case 21:
				getChampsOptionnels().clear();
				getChampsOptionnels().addAll((Collection<? extends ChampOptionnel>)newValue);
				return;
			case 22:
				setDispositifControle((Dispositif)newValue);
				return;
			case 33:
				setFichierAnomalies((String)newValue);
				return;
			case 34:
				setDateDernierControle((Date)newValue);
				return;
			case 16:
				getAnomalies().clear();
				getAnomalies().addAll((Collection<? extends Anomalie>)newValue);
				return;
			case 14:
				setPlateforme((Plateforme)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 15:
				getBlocs().clear();
				return;
			case 35:
				setProtocoles((Protocole)null);
				return;
			case 23:
				setNom(NOM_EDEFAULT);
				return;
			case 24:
				setDateCreation(DATE_CREATION_EDEFAULT);
				return;
			case 25:
				getMotsCles().clear();
				return;
			case 17:
				setCreateur((Utilisateur)null);
				return;
			case 18:
				getGestionnaires().clear();
				return;
			case 26:
				setSource(SOURCE_EDEFAULT);
				return;
			case 27:
				setRepresentationSpatiale(REPRESENTATION_SPATIALE_EDEFAULT);
				return;
			case 28:
				setEtat(ETAT_EDEFAULT);
				return;
			case 19:
				getPiecesJointes().clear();
				return;
			case 29:
				setDateValidation(DATE_VALIDATION_EDEFAULT);
				return;
			case 30:
				setTypeIdentifiantRfidCodeBarre(TYPE_IDENTIFIANT_RFID_CODE_BARRE_EDEFAULT);
				return;
			case 31:
				setSpatialisation(SPATIALISATION_EDEFAULT);
				return;
			case 20:
				setPlacementAutomatique((PlacementAutomatique)null);
				return;
			case 32:
				setPuSurfacique(PU_SURFACIQUE_EDEFAULT);
				return;
			case 21:
				getChampsOptionnels().clear();
				return;
			case 22:
				setDispositifControle((Dispositif)null);
				return;
			case 33:
				setFichierAnomalies(FICHIER_ANOMALIES_EDEFAULT);
				return;
			case 34:
				setDateDernierControle(DATE_DERNIER_CONTROLE_EDEFAULT);
				return;
			case 16:
				getAnomalies().clear();
				return;
			case 14:
				setPlateforme((Plateforme)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 15:
				return blocs != null && !blocs.isEmpty();
			case 35:
				return protocoles != null;
			case 23:
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case 24:
				return DATE_CREATION_EDEFAULT == null ? dateCreation != null : !DATE_CREATION_EDEFAULT.equals(dateCreation);
			case 25:
				return motsCles != null && !motsCles.isEmpty();
			case 17:
				return createur != null;
			case 18:
				return gestionnaires != null && !gestionnaires.isEmpty();
			case 26:
				return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
			case 27:
				return representationSpatiale != REPRESENTATION_SPATIALE_EDEFAULT;
			case 28:
				return etat != ETAT_EDEFAULT;
			case 19:
				return piecesJointes != null && !piecesJointes.isEmpty();
			case 29:
				return DATE_VALIDATION_EDEFAULT == null ? dateValidation != null : !DATE_VALIDATION_EDEFAULT.equals(dateValidation);
			case 30:
				return typeIdentifiantRfidCodeBarre != TYPE_IDENTIFIANT_RFID_CODE_BARRE_EDEFAULT;
			case 31:
				return spatialisation != SPATIALISATION_EDEFAULT;
			case 20:
				return placementAutomatique != null;
			case 32:
				return puSurfacique != PU_SURFACIQUE_EDEFAULT;
			case 21:
				return champsOptionnels != null && !champsOptionnels.isEmpty();
			case 22:
				return dispositifControle != null;
			case 33:
				return FICHIER_ANOMALIES_EDEFAULT == null ? fichierAnomalies != null : !FICHIER_ANOMALIES_EDEFAULT.equals(fichierAnomalies);
			case 34:
				return DATE_DERNIER_CONTROLE_EDEFAULT == null ? dateDernierControle != null : !DATE_DERNIER_CONTROLE_EDEFAULT.equals(dateDernierControle);
			case 16:
				return anomalies != null && !anomalies.isEmpty();
			case 14:
				return getPlateforme() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", dateCreation: ");
		result.append(dateCreation);
		result.append(", motsCles: ");
		result.append(motsCles);
		result.append(", source: ");
		result.append(source);
		result.append(", representationSpatiale: ");
		result.append(representationSpatiale);
		result.append(", etat: ");
		result.append(etat);
		result.append(", dateValidation: ");
		result.append(dateValidation);
		result.append(", typeIdentifiantRfidCodeBarre: ");
		result.append(typeIdentifiantRfidCodeBarre);
		result.append(", spatialisation: ");
		result.append(spatialisation);
		result.append(", puSurfacique: ");
		result.append(puSurfacique);
		result.append(", fichierAnomalies: ");
		result.append(fichierAnomalies);
		result.append(", dateDernierControle: ");
		result.append(dateDernierControle);
		result.append(')');
		return result.toString();
	}

} //Dispositif
