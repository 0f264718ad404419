package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Note</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getDateCreation <em>Date Creation</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getTexte <em>Texte</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getOnlineUserUri <em>Online User Uri
 * </em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getLoginCreateur <em>Login Createur
 * </em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#isSupprime <em>Supprime</em>}</li>
 * </ul>
 * </p>
 * 
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote()
 * @generated
 */
public class Note extends EObjectImpl implements EObject {
	/**
	 * Constructeur pour EMF, NE JAMAIS UTILISER directement
	 */
	protected Note() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.NOTE;
	}

	/**
	 * The default value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDateCreation()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_CREATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDateCreation()
	 * @generated
	 * @ordered
	 */
	protected Date dateCreation = DATE_CREATION_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Date Creation</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Date Creation</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Date Creation</em>' attribute.
	 * @see #setDateCreation(Date)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote_DateCreation()
	 * @generated
	 */
	public Date getDateCreation() {
		return this.dateCreation;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getDateCreation
	 * <em>Date Creation</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newDateCreation the new value of the '<em>Date Creation</em>' attribute.
	 * @see #getDateCreation()
	 * @generated
	 */
	public void setDateCreation(final Date newDateCreation) {
		final Date oldDateCreation = this.dateCreation;
		this.dateCreation = newDateCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0,
					oldDateCreation, this.dateCreation));
	}

	/**
	 * The default value of the '{@link #getTexte() <em>Texte</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getTexte()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTexte() <em>Texte</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getTexte()
	 * @generated
	 * @ordered
	 */
	protected String texte = TEXTE_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Texte</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Texte</em>' attribute.
	 * @see #setTexte(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote_Texte()
	 * @generated
	 */
	public String getTexte() {
		return this.texte;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getTexte
	 * <em>Texte</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newTexte the new value of the '<em>Texte</em>' attribute.
	 * @see #getTexte()
	 * @generated
	 */
	public void setTexte(final String newTexte) {
		final String oldTexte = this.texte;
		this.texte = newTexte;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldTexte, this.texte));
	}

	/**
	 * The default value of the '{@link #getOnlineUserUri() <em>Online User Uri</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOnlineUserUri()
	 * @generated
	 * @ordered
	 */
	protected static final String ONLINE_USER_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOnlineUserUri() <em>Online User Uri</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOnlineUserUri()
	 * @generated
	 * @ordered
	 */
	protected String onlineUserUri = ONLINE_USER_URI_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Online User Uri</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Online User Uri</em>' attribute isn't clear, there really should
	 * be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Online User Uri</em>' attribute.
	 * @see #setOnlineUserUri(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote_OnlineUserUri()
	 * @generated
	 */
	public String getOnlineUserUri() {
		return this.onlineUserUri;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getOnlineUserUri
	 * <em>Online User Uri</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newOnlineUserUri the new value of the '<em>Online User Uri</em>' attribute.
	 * @see #getOnlineUserUri()
	 * @generated
	 */
	public void setOnlineUserUri(final String newOnlineUserUri) {
		final String oldOnlineUserUri = this.onlineUserUri;
		this.onlineUserUri = newOnlineUserUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldOnlineUserUri,
					this.onlineUserUri));
	}

	/**
	 * The default value of the '{@link #getLoginCreateur() <em>Login Createur</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLoginCreateur()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGIN_CREATEUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoginCreateur() <em>Login Createur</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLoginCreateur()
	 * @generated
	 * @ordered
	 */
	protected String loginCreateur = LOGIN_CREATEUR_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Login Createur</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Login Createur</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Login Createur</em>' attribute.
	 * @see #setLoginCreateur(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote_LoginCreateur()
	 * @generated
	 */
	public String getLoginCreateur() {
		return this.loginCreateur;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#getLoginCreateur
	 * <em>Login Createur</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newLoginCreateur the new value of the '<em>Login Createur</em>' attribute.
	 * @see #getLoginCreateur()
	 * @generated
	 */
	public void setLoginCreateur(final String newLoginCreateur) {
		final String oldLoginCreateur = this.loginCreateur;
		this.loginCreateur = newLoginCreateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldLoginCreateur,
					this.loginCreateur));
	}

	/**
	 * The default value of the '{@link #isSupprime() <em>Supprime</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSupprime()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SUPPRIME_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSupprime() <em>Supprime</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isSupprime()
	 * @generated
	 * @ordered
	 */
	protected boolean supprime = SUPPRIME_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Supprime</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Supprime</em>' attribute.
	 * @see #setSupprime(boolean)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getNote_Supprime()
	 * @generated
	 */
	public boolean isSupprime() {
		return this.supprime;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note#isSupprime
	 * <em>Supprime</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newSupprime the new value of the '<em>Supprime</em>' attribute.
	 * @see #isSupprime()
	 * @generated
	 */
	public void setSupprime(final boolean newSupprime) {
		final boolean oldSupprime = this.supprime;
		this.supprime = newSupprime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldSupprime, this.supprime));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getDateCreation();
		case 1:
			return getTexte();
		case 2:
			return getOnlineUserUri();
		case 3:
			return getLoginCreateur();
		case 4:
			return isSupprime() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setDateCreation((Date) newValue);
			return;
		case 1:
			setTexte((String) newValue);
			return;
		case 2:
			setOnlineUserUri((String) newValue);
			return;
		case 3:
			setLoginCreateur((String) newValue);
			return;
		case 4:
			setSupprime((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			setDateCreation(DATE_CREATION_EDEFAULT);
			return;
		case 1:
			setTexte(TEXTE_EDEFAULT);
			return;
		case 2:
			setOnlineUserUri(ONLINE_USER_URI_EDEFAULT);
			return;
		case 3:
			setLoginCreateur(LOGIN_CREATEUR_EDEFAULT);
			return;
		case 4:
			setSupprime(SUPPRIME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return DATE_CREATION_EDEFAULT == null ? this.dateCreation != null
					: !DATE_CREATION_EDEFAULT.equals(this.dateCreation);
		case 1:
			return TEXTE_EDEFAULT == null ? this.texte != null : !TEXTE_EDEFAULT.equals(this.texte);
		case 2:
			return ONLINE_USER_URI_EDEFAULT == null ? this.onlineUserUri != null
					: !ONLINE_USER_URI_EDEFAULT.equals(this.onlineUserUri);
		case 3:
			return LOGIN_CREATEUR_EDEFAULT == null ? this.loginCreateur != null
					: !LOGIN_CREATEUR_EDEFAULT.equals(this.loginCreateur);
		case 4:
			return this.supprime != SUPPRIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dateCreation: ");
		result.append(this.dateCreation);
		result.append(", texte: ");
		result.append(this.texte);
		result.append(", onlineUserUri: ");
		result.append(this.onlineUserUri);
		result.append(", loginCreateur: ");
		result.append(this.loginCreateur);
		result.append(", supprime: ");
		result.append(this.supprime);
		result.append(')');
		return result.toString();
	}

}
