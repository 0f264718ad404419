package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Plateforme</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getDispositifs <em>Dispositifs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getNomSite <em>Nom Site</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getNomLieu <em>Nom Lieu</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getDateCreation <em>Date Creation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getPiecesJointes <em>Pieces Jointes</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getCreateur <em>Createur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getZheSansEpaisseurs <em>Zhe Sans Epaisseurs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getZonesDeTexte <em>Zones De Texte</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme#getFlecheNord <em>Fleche Nord</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Plateforme extends UniteDeParcours {
	/**
	 * The cached value of the '{@link #getDispositifs() <em>Dispositifs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDispositifs()
	 * @generated NOT
	 * @ordered
	 */
	protected EList<Dispositif> dispositifs;

	/**
	 * The cached value of the '{@link #getPiecesJointes() <em>Pieces Jointes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPiecesJointes()
	 * @generated
	 * @ordered
	 */
	protected EList<PiecesJointes> piecesJointes;

	/**
	 * The cached value of the '{@link #getCreateur() <em>Createur</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateur()
	 * @generated
	 * @ordered
	 */
	protected Utilisateur createur;

	/**
	 * The cached value of the '{@link #getZheSansEpaisseurs() <em>Zhe Sans Epaisseurs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getZheSansEpaisseurs()
	 * @generated
	 * @ordered
	 */
	protected EList<ZheSansEpaisseur> zheSansEpaisseurs;

	/**
	 * The cached value of the '{@link #getZonesDeTexte() <em>Zones De Texte</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getZonesDeTexte()
	 * @generated
	 * @ordered
	 */
	protected EList<ZoneDeTexte> zonesDeTexte;

	/**
	 * The cached value of the '{@link #getFlecheNord() <em>Fleche Nord</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFlecheNord()
	 * @generated
	 * @ordered
	 */
	protected FlecheNord flecheNord;

	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNom()
	 * @generated
	 * @ordered
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNom()
	 * @generated
	 * @ordered
	 */
	protected String nom = NOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNomSite() <em>Nom Site</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNomSite()
	 * @generated
	 * @ordered
	 */
	protected static final String NOM_SITE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNomSite() <em>Nom Site</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNomSite()
	 * @generated
	 * @ordered
	 */
	protected String nomSite = NOM_SITE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNomLieu() <em>Nom Lieu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNomLieu()
	 * @generated
	 * @ordered
	 */
	protected static final String NOM_LIEU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNomLieu() <em>Nom Lieu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNomLieu()
	 * @generated
	 * @ordered
	 */
	protected String nomLieu = NOM_LIEU_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCreation()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_CREATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCreation()
	 * @generated
	 * @ordered
	 */
	protected Date dateCreation = DATE_CREATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected Plateforme() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.PLATEFORME;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Dispositifs</b></em>'
	 * containment reference list. The list contents are of type
	 * {@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif}. It is bidirectional
	 * and its opposite is '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getPlateforme_ <em>Plateforme</em>}'. <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Dispositifs</em>' containment reference list.
	 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getPlateforme_Dispositifs()
	 * @see fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif#getPlateforme_
	 * @generated NOT
	 */
	public EList<Dispositif> getDispositifs() {
		if (dispositifs == null) {
			// 14: feature ID of the opposite reference in Dispositif
			dispositifs = new EObjectContainmentWithInverseEList<Dispositif>(Dispositif.class, this, PlateformePackage.PLATEFORME__DISPOSITIFS, 14);
		}
		return dispositifs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__NOM, oldNom, nom));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNomSite() {
		return nomSite;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNomSite(String newNomSite) {
		String oldNomSite = nomSite;
		nomSite = newNomSite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__NOM_SITE, oldNomSite, nomSite));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getNomLieu() {
		return nomLieu;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNomLieu(String newNomLieu) {
		String oldNomLieu = nomLieu;
		nomLieu = newNomLieu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__NOM_LIEU, oldNomLieu, nomLieu));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getDateCreation() {
		return dateCreation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDateCreation(Date newDateCreation) {
		Date oldDateCreation = dateCreation;
		dateCreation = newDateCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__DATE_CREATION, oldDateCreation, dateCreation));
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Pieces Jointes</b></em>' containment reference list. The list
	 * contents are of type {@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes}. <!-- begin-model-doc --> Liste
	 * de piéces jointes à un objet. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Pieces Jointes</em>' containment reference list.
	 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getPlateforme_PiecesJointes()
	 * @generated
	 */
	public EList<PiecesJointes> getPiecesJointes() {
		if (piecesJointes == null) {
			piecesJointes = new EObjectContainmentEList<PiecesJointes>(PiecesJointes.class, this, PlateformePackage.PLATEFORME__PIECES_JOINTES);
		}
		return piecesJointes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Utilisateur getCreateur() {
		if (createur != null && createur.eIsProxy()) {
			InternalEObject oldCreateur = (InternalEObject)createur;
			createur = (Utilisateur)eResolveProxy(oldCreateur);
			if (createur != oldCreateur) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PlateformePackage.PLATEFORME__CREATEUR, oldCreateur, createur));
			}
		}
		return createur;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Utilisateur basicGetCreateur() {
		return createur;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCreateur(Utilisateur newCreateur) {
		Utilisateur oldCreateur = createur;
		createur = newCreateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__CREATEUR, oldCreateur, createur));
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Zhe Sans Epaisseurs</b></em>' containment reference list. The
	 * list contents are of type {@link fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur}. <!--
	 * begin-model-doc --> Liste des ZheSansEpaisseur inclus dans la plateforme. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Zhe Sans Epaisseurs</em>' containment reference list.
	 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getPlateforme_ZheSansEpaisseurs()
	 * @generated
	 */
	public EList<ZheSansEpaisseur> getZheSansEpaisseurs() {
		if (zheSansEpaisseurs == null) {
			zheSansEpaisseurs = new EObjectContainmentEList<ZheSansEpaisseur>(ZheSansEpaisseur.class, this, PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS);
		}
		return zheSansEpaisseurs;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Zones De Texte</b></em>' containment reference list. The list
	 * contents are of type {@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte}. <!-- begin-model-doc
	 * --> // Terme / définition ZoneDeTexte : Zone de texte permettant de faire des annotations graphiques en dehors des zones
	 * prévues pour figurer la structure de la plateforme. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Zones De Texte</em>' containment reference list.
	 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage#getPlateforme_ZonesDeTexte()
	 * @generated
	 */
	public EList<ZoneDeTexte> getZonesDeTexte() {
		if (zonesDeTexte == null) {
			zonesDeTexte = new EObjectContainmentEList<ZoneDeTexte>(ZoneDeTexte.class, this, PlateformePackage.PLATEFORME__ZONES_DE_TEXTE);
		}
		return zonesDeTexte;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FlecheNord getFlecheNord() {
		return flecheNord;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFlecheNord(FlecheNord newFlecheNord, NotificationChain msgs) {
		FlecheNord oldFlecheNord = flecheNord;
		flecheNord = newFlecheNord;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__FLECHE_NORD, oldFlecheNord, newFlecheNord);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFlecheNord(FlecheNord newFlecheNord) {
		if (newFlecheNord != flecheNord) {
			NotificationChain msgs = null;
			if (flecheNord != null)
				msgs = ((InternalEObject)flecheNord).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PlateformePackage.PLATEFORME__FLECHE_NORD, null, msgs);
			if (newFlecheNord != null)
				msgs = ((InternalEObject)newFlecheNord).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PlateformePackage.PLATEFORME__FLECHE_NORD, null, msgs);
			msgs = basicSetFlecheNord(newFlecheNord, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLATEFORME__FLECHE_NORD, newFlecheNord, newFlecheNord));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getDispositifs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				return ((InternalEList<?>)getDispositifs()).basicRemove(otherEnd, msgs);
			case PlateformePackage.PLATEFORME__PIECES_JOINTES:
				return ((InternalEList<?>)getPiecesJointes()).basicRemove(otherEnd, msgs);
			case PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS:
				return ((InternalEList<?>)getZheSansEpaisseurs()).basicRemove(otherEnd, msgs);
			case PlateformePackage.PLATEFORME__ZONES_DE_TEXTE:
				return ((InternalEList<?>)getZonesDeTexte()).basicRemove(otherEnd, msgs);
			case PlateformePackage.PLATEFORME__FLECHE_NORD:
				return basicSetFlecheNord(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				return getDispositifs();
			case PlateformePackage.PLATEFORME__PIECES_JOINTES:
				return getPiecesJointes();
			case PlateformePackage.PLATEFORME__CREATEUR:
				if (resolve) return getCreateur();
				return basicGetCreateur();
			case PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS:
				return getZheSansEpaisseurs();
			case PlateformePackage.PLATEFORME__ZONES_DE_TEXTE:
				return getZonesDeTexte();
			case PlateformePackage.PLATEFORME__FLECHE_NORD:
				return getFlecheNord();
			case PlateformePackage.PLATEFORME__NOM:
				return getNom();
			case PlateformePackage.PLATEFORME__NOM_SITE:
				return getNomSite();
			case PlateformePackage.PLATEFORME__NOM_LIEU:
				return getNomLieu();
			case PlateformePackage.PLATEFORME__DATE_CREATION:
				return getDateCreation();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				getDispositifs().clear();
				getDispositifs().addAll((Collection<? extends Dispositif>)newValue);
				return;
			case PlateformePackage.PLATEFORME__PIECES_JOINTES:
				getPiecesJointes().clear();
				getPiecesJointes().addAll((Collection<? extends PiecesJointes>)newValue);
				return;
			case PlateformePackage.PLATEFORME__CREATEUR:
				setCreateur((Utilisateur)newValue);
				return;
			case PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS:
				getZheSansEpaisseurs().clear();
				getZheSansEpaisseurs().addAll((Collection<? extends ZheSansEpaisseur>)newValue);
				return;
			case PlateformePackage.PLATEFORME__ZONES_DE_TEXTE:
				getZonesDeTexte().clear();
				getZonesDeTexte().addAll((Collection<? extends ZoneDeTexte>)newValue);
				return;
			case PlateformePackage.PLATEFORME__FLECHE_NORD:
				setFlecheNord((FlecheNord)newValue);
				return;
			case PlateformePackage.PLATEFORME__NOM:
				setNom((String)newValue);
				return;
			case PlateformePackage.PLATEFORME__NOM_SITE:
				setNomSite((String)newValue);
				return;
			case PlateformePackage.PLATEFORME__NOM_LIEU:
				setNomLieu((String)newValue);
				return;
			case PlateformePackage.PLATEFORME__DATE_CREATION:
				setDateCreation((Date)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				getDispositifs().clear();
				return;
			case PlateformePackage.PLATEFORME__PIECES_JOINTES:
				getPiecesJointes().clear();
				return;
			case PlateformePackage.PLATEFORME__CREATEUR:
				setCreateur((Utilisateur)null);
				return;
			case PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS:
				getZheSansEpaisseurs().clear();
				return;
			case PlateformePackage.PLATEFORME__ZONES_DE_TEXTE:
				getZonesDeTexte().clear();
				return;
			case PlateformePackage.PLATEFORME__FLECHE_NORD:
				setFlecheNord((FlecheNord)null);
				return;
			case PlateformePackage.PLATEFORME__NOM:
				setNom(NOM_EDEFAULT);
				return;
			case PlateformePackage.PLATEFORME__NOM_SITE:
				setNomSite(NOM_SITE_EDEFAULT);
				return;
			case PlateformePackage.PLATEFORME__NOM_LIEU:
				setNomLieu(NOM_LIEU_EDEFAULT);
				return;
			case PlateformePackage.PLATEFORME__DATE_CREATION:
				setDateCreation(DATE_CREATION_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PlateformePackage.PLATEFORME__DISPOSITIFS:
				return dispositifs != null && !dispositifs.isEmpty();
			case PlateformePackage.PLATEFORME__PIECES_JOINTES:
				return piecesJointes != null && !piecesJointes.isEmpty();
			case PlateformePackage.PLATEFORME__CREATEUR:
				return createur != null;
			case PlateformePackage.PLATEFORME__ZHE_SANS_EPAISSEURS:
				return zheSansEpaisseurs != null && !zheSansEpaisseurs.isEmpty();
			case PlateformePackage.PLATEFORME__ZONES_DE_TEXTE:
				return zonesDeTexte != null && !zonesDeTexte.isEmpty();
			case PlateformePackage.PLATEFORME__FLECHE_NORD:
				return flecheNord != null;
			case PlateformePackage.PLATEFORME__NOM:
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case PlateformePackage.PLATEFORME__NOM_SITE:
				return NOM_SITE_EDEFAULT == null ? nomSite != null : !NOM_SITE_EDEFAULT.equals(nomSite);
			case PlateformePackage.PLATEFORME__NOM_LIEU:
				return NOM_LIEU_EDEFAULT == null ? nomLieu != null : !NOM_LIEU_EDEFAULT.equals(nomLieu);
			case PlateformePackage.PLATEFORME__DATE_CREATION:
				return DATE_CREATION_EDEFAULT == null ? dateCreation != null : !DATE_CREATION_EDEFAULT.equals(dateCreation);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", nomSite: ");
		result.append(nomSite);
		result.append(", nomLieu: ");
		result.append(nomLieu);
		result.append(", dateCreation: ");
		result.append(dateCreation);
		result.append(')');
		return result.toString();
	}
} // Plateforme
