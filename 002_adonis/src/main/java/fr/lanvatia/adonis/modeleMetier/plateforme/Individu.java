package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Individu</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getEtiquette <em>Etiquette</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getDateApparition <em>Date Apparition</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getDateDisparition <em>Date Disparition</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getLatitude <em>Latitude</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getLongitude <em>Longitude</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getIdRfidCodeBarre <em>Id Rfid Code Barre</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#isMailleVide <em>Maille Vide</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#isMort <em>Mort</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getParcelleUnitaire <em>Parcelle Unitaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getChampsOptionnels <em>Champs Optionnels</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class Individu extends ObjetMetier {
	/**
	 * The default value of the '{@link #getEtiquette() <em>Etiquette</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEtiquette()
	 * @generated
	 * @ordered
	 */
	protected static final String ETIQUETTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEtiquette() <em>Etiquette</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEtiquette()
	 * @generated
	 * @ordered
	 */
	protected String etiquette = ETIQUETTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateApparition() <em>Date Apparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateApparition()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_APPARITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateApparition() <em>Date Apparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateApparition()
	 * @generated
	 * @ordered
	 */
	protected Date dateApparition = DATE_APPARITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateDisparition() <em>Date Disparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateDisparition()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_DISPARITION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateDisparition() <em>Date Disparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateDisparition()
	 * @generated
	 * @ordered
	 */
	protected Date dateDisparition = DATE_DISPARITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLatitude()
	 * @generated
	 * @ordered
	 */
	protected static final double LATITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLatitude() <em>Latitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLatitude()
	 * @generated
	 * @ordered
	 */
	protected double latitude = LATITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongitude()
	 * @generated
	 * @ordered
	 */
	protected static final double LONGITUDE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getLongitude() <em>Longitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLongitude()
	 * @generated
	 * @ordered
	 */
	protected double longitude = LONGITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIdRfidCodeBarre() <em>Id Rfid Code Barre</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIdRfidCodeBarre()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_RFID_CODE_BARRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdRfidCodeBarre() <em>Id Rfid Code Barre</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIdRfidCodeBarre()
	 * @generated
	 * @ordered
	 */
	protected String idRfidCodeBarre = ID_RFID_CODE_BARRE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMailleVide() <em>Maille Vide</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMailleVide()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAILLE_VIDE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMailleVide() <em>Maille Vide</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMailleVide()
	 * @generated
	 * @ordered
	 */
	protected boolean mailleVide = MAILLE_VIDE_EDEFAULT;

	/**
	 * The default value of the '{@link #isMort() <em>Mort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMort()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MORT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMort() <em>Mort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMort()
	 * @generated
	 * @ordered
	 */
	protected boolean mort = MORT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChampsOptionnels() <em>Champs Optionnels</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChampsOptionnels()
	 * @generated
	 * @ordered
	 */
	protected EList<AbstractChampOptionnel> champsOptionnels;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Individu() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.INDIVIDU;
	}

	/**
	 * Returns the value of the '<em><b>Etiquette</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Etiquette</em>' attribute.
	 * @see #setEtiquette(String)
	 * @generated
	 */
	public String getEtiquette() {
		return etiquette;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getEtiquette <em>Etiquette</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newEtiquette the new value of the '<em>Etiquette</em>' attribute.
	 * @see #getEtiquette()
	 * @generated
	 */
	public void setEtiquette(String newEtiquette) {
		String oldEtiquette = etiquette;
		etiquette = newEtiquette;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldEtiquette, etiquette));
	}

	/**
	 * Returns the value of the '<em><b>Date Apparition</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Date Apparition</em>' attribute.
	 * @see #setDateApparition(Date)
	 * @generated
	 */
	public Date getDateApparition() {
		return dateApparition;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getDateApparition <em>Date Apparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDateApparition the new value of the '<em>Date Apparition</em>' attribute.
	 * @see #getDateApparition()
	 * @generated
	 */
	public void setDateApparition(Date newDateApparition) {
		Date oldDateApparition = dateApparition;
		dateApparition = newDateApparition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldDateApparition, dateApparition));
	}

	/**
	 * Returns the value of the '<em><b>Date Disparition</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Date Disparition</em>' attribute.
	 * @see #setDateDisparition(Date)
	 * @generated
	 */
	public Date getDateDisparition() {
		return dateDisparition;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getDateDisparition <em>Date Disparition</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDateDisparition the new value of the '<em>Date Disparition</em>' attribute.
	 * @see #getDateDisparition()
	 * @generated
	 */
	public void setDateDisparition(Date newDateDisparition) {
		Date oldDateDisparition = dateDisparition;
		dateDisparition = newDateDisparition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDateDisparition, dateDisparition));
	}

	/**
	 * Returns the value of the '<em><b>Latitude</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Latitude</em>' attribute.
	 * @see #setLatitude(double)
	 * @generated
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getLatitude <em>Latitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newLatitude the new value of the '<em>Latitude</em>' attribute.
	 * @see #getLatitude()
	 * @generated
	 */
	public void setLatitude(double newLatitude) {
		double oldLatitude = latitude;
		latitude = newLatitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldLatitude, latitude));
	}

	/**
	 * Returns the value of the '<em><b>Longitude</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Longitude</em>' attribute.
	 * @see #setLongitude(double)
	 * @generated
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getLongitude <em>Longitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newLongitude the new value of the '<em>Longitude</em>' attribute.
	 * @see #getLongitude()
	 * @generated
	 */
	public void setLongitude(double newLongitude) {
		double oldLongitude = longitude;
		longitude = newLongitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLongitude, longitude));
	}

	/**
	 * Returns the value of the '<em><b>Champs Optionnels</b></em>' containment reference list.
	 * The list contents are of type {@link fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Champs Optionnels</em>' containment reference list.
	 * @model containment="true"
	 * @generated
	 */
	public EList<AbstractChampOptionnel> getChampsOptionnels() {
		if (champsOptionnels == null) {
			champsOptionnels = new EObjectContainmentEList<AbstractChampOptionnel>(AbstractChampOptionnel.class, this, 14);
		}
		return champsOptionnels;
	}

	/**
	 * Returns the value of the '<em><b>Id Rfid Code Barre</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id Rfid Code Barre</em>' attribute.
	 * @see #setIdRfidCodeBarre(String)
	 * @generated
	 */
	public String getIdRfidCodeBarre() {
		return idRfidCodeBarre;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getIdRfidCodeBarre <em>Id Rfid Code Barre</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newIdRfidCodeBarre the new value of the '<em>Id Rfid Code Barre</em>' attribute.
	 * @see #getIdRfidCodeBarre()
	 * @generated
	 */
	public void setIdRfidCodeBarre(String newIdRfidCodeBarre) {
		String oldIdRfidCodeBarre = idRfidCodeBarre;
		idRfidCodeBarre = newIdRfidCodeBarre;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldIdRfidCodeBarre, idRfidCodeBarre));
	}

	/**
	 * Returns the value of the '<em><b>Maille Vide</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Maille Vide</em>' attribute.
	 * @see #setMailleVide(boolean)
	 * @generated
	 */
	public boolean isMailleVide() {
		return mailleVide;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#isMailleVide <em>Maille Vide</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newMailleVide the new value of the '<em>Maille Vide</em>' attribute.
	 * @see #isMailleVide()
	 * @generated
	 */
	public void setMailleVide(boolean newMailleVide) {
		boolean oldMailleVide = mailleVide;
		mailleVide = newMailleVide;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldMailleVide, mailleVide));
	}

	/**
	 * Returns the value of the '<em><b>Mort</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mort</em>' attribute.
	 * @see #setMort(boolean)
	 * @generated
	 */
	public boolean isMort() {
		return mort;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#isMort <em>Mort</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newMort the new value of the '<em>Mort</em>' attribute.
	 * @see #isMort()
	 * @generated
	 */
	public void setMort(boolean newMort) {
		boolean oldMort = mort;
		mort = newMort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldMort, mort));
	}

	/**
	 * Returns the value of the '<em><b>Parcelle Unitaire</b></em>' container reference.
	 * It is bidirectional, its opposite being a feature of {@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parcelle Unitaire</em>' container reference.
	 * @see #setParcelleUnitaire(PuIndividuel)
	 * @generated
	 */
	public PuIndividuel getParcelleUnitaire() {
		if (eContainerFeatureID() != 13) return null;
		return (PuIndividuel)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParcelleUnitaire(PuIndividuel newParcelleUnitaire, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParcelleUnitaire, 13, msgs);
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.plateforme.Individu#getParcelleUnitaire <em>Parcelle Unitaire</em>}' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newParcelleUnitaire the new value of the '<em>Parcelle Unitaire</em>' container reference.
	 * @see #getParcelleUnitaire()
	 * @generated
	 */
	public void setParcelleUnitaire(PuIndividuel newParcelleUnitaire) {
		if (newParcelleUnitaire != eInternalContainer() || (eContainerFeatureID() != 13 && newParcelleUnitaire != null)) {
			if (EcoreUtil.isAncestor(this, newParcelleUnitaire))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParcelleUnitaire != null)
				msgs = ((InternalEObject)newParcelleUnitaire).eInverseAdd(this, 30, PuIndividuel.class, msgs);
			msgs = basicSetParcelleUnitaire(newParcelleUnitaire, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newParcelleUnitaire, newParcelleUnitaire));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 13:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParcelleUnitaire((PuIndividuel)otherEnd, msgs);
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
			case 13:
				return basicSetParcelleUnitaire(null, msgs);
			case 14:
				return ((InternalEList<?>)getChampsOptionnels()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 13:
				return eInternalContainer().eInverseRemove(this, 30, PuIndividuel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 15:
				return getEtiquette();
			case 16:
				return getDateApparition();
			case 17:
				return getDateDisparition();
			case 18:
				return getLatitude();
			case 19:
				return getLongitude();
			case 14:
				return getChampsOptionnels();
			case 20:
				return getIdRfidCodeBarre();
			case 21:
				return isMailleVide();
			case 22:
				return isMort();
			case 13:
				return getParcelleUnitaire();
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
			case 15:
				setEtiquette((String)newValue);
				return;
			case 16:
				setDateApparition((Date)newValue);
				return;
			case 17:
				setDateDisparition((Date)newValue);
				return;
			case 18:
				setLatitude((Double)newValue);
				return;
			case 19:
				setLongitude((Double)newValue);
				return;
			case 14:
				getChampsOptionnels().clear();
				getChampsOptionnels().addAll((Collection<? extends AbstractChampOptionnel>)newValue);
				return;
			case 20:
				setIdRfidCodeBarre((String)newValue);
				return;
			case 21:
				setMailleVide((Boolean)newValue);
				return;
			case 22:
				setMort((Boolean)newValue);
				return;
			case 13:
				setParcelleUnitaire((PuIndividuel)newValue);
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
			case 15:
				setEtiquette(ETIQUETTE_EDEFAULT);
				return;
			case 16:
				setDateApparition(DATE_APPARITION_EDEFAULT);
				return;
			case 17:
				setDateDisparition(DATE_DISPARITION_EDEFAULT);
				return;
			case 18:
				setLatitude(LATITUDE_EDEFAULT);
				return;
			case 19:
				setLongitude(LONGITUDE_EDEFAULT);
				return;
			case 14:
				getChampsOptionnels().clear();
				return;
			case 20:
				setIdRfidCodeBarre(ID_RFID_CODE_BARRE_EDEFAULT);
				return;
			case 21:
				setMailleVide(MAILLE_VIDE_EDEFAULT);
				return;
			case 22:
				setMort(MORT_EDEFAULT);
				return;
			case 13:
				setParcelleUnitaire((PuIndividuel)null);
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
			case 15:
				return ETIQUETTE_EDEFAULT == null ? etiquette != null : !ETIQUETTE_EDEFAULT.equals(etiquette);
			case 16:
				return DATE_APPARITION_EDEFAULT == null ? dateApparition != null : !DATE_APPARITION_EDEFAULT.equals(dateApparition);
			case 17:
				return DATE_DISPARITION_EDEFAULT == null ? dateDisparition != null : !DATE_DISPARITION_EDEFAULT.equals(dateDisparition);
			case 18:
				return latitude != LATITUDE_EDEFAULT;
			case 19:
				return longitude != LONGITUDE_EDEFAULT;
			case 14:
				return champsOptionnels != null && !champsOptionnels.isEmpty();
			case 20:
				return ID_RFID_CODE_BARRE_EDEFAULT == null ? idRfidCodeBarre != null : !ID_RFID_CODE_BARRE_EDEFAULT.equals(idRfidCodeBarre);
			case 21:
				return mailleVide != MAILLE_VIDE_EDEFAULT;
			case 22:
				return mort != MORT_EDEFAULT;
			case 13:
				return getParcelleUnitaire() != null;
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
		result.append(" (etiquette: ");
		result.append(etiquette);
		result.append(", dateApparition: ");
		result.append(dateApparition);
		result.append(", dateDisparition: ");
		result.append(dateDisparition);
		result.append(", latitude: ");
		result.append(latitude);
		result.append(", longitude: ");
		result.append(longitude);
		result.append(", idRfidCodeBarre: ");
		result.append(idRfidCodeBarre);
		result.append(", mailleVide: ");
		result.append(mailleVide);
		result.append(", mort: ");
		result.append(mort);
		result.append(')');
		return result.toString();
	}

	public Dispositif getDispositifParent() {
		Dispositif d;
		try {
			AbstractBloc abstractBloc = this.getParcelleUnitaire().getAbstractBloc();
			Bloc bloc;
			
			if (abstractBloc instanceof SousBloc)
				bloc = ((SousBloc)abstractBloc).getBloc();
			else
				bloc = (Bloc) abstractBloc;
			
			d = bloc.getDispositif();
			
		} catch (NullPointerException e) {
			d = null;
		}
		
		return d;
	}
	
} //Individu
