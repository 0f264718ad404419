package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc -->
 * An object to represent the following entity "Metadonnee".
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getObjetMetier <em>Objet Metier</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMesureVariable <em>Mesure Variable</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCategorie <em>Categorie</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMotscles <em>Motscles</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNature <em>Nature</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDate <em>Date</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDonnee <em>Donnee</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getSession <em>Session</em>}</li>
 * </ul>
 * </p>
 *
 * @model
 * @generated
 */
public class Metadonnee extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getObjetMetier() <em>Objet Metier</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjetMetier()
	 * @generated
	 * @ordered
	 */
	protected ObjetMetier objetMetier;

	/**
	 * The cached value of the '{@link #getMesureVariable() <em>Mesure Variable</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMesureVariable()
	 * @generated
	 * @ordered
	 */
	protected MesureVariable mesureVariable;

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
	 * The cached value of the '{@link #getCategorie() <em>Categorie</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategorie()
	 * @generated
	 * @ordered
	 */
	protected EList<String> categorie;

	/**
	 * The cached value of the '{@link #getMotscles() <em>Motscles</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotscles()
	 * @generated
	 * @ordered
	 */
	protected EList<String> motscles;

	/**
	 * The default value of the '{@link #getNature() <em>Nature</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNature()
	 * @generated
	 * @ordered
	 */
	protected static final NatureMetadonnee NATURE_EDEFAULT = NatureMetadonnee.SON;

	/**
	 * The cached value of the '{@link #getNature() <em>Nature</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNature()
	 * @generated
	 * @ordered
	 */
	protected NatureMetadonnee nature = NATURE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommentaire()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENTAIRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommentaire()
	 * @generated
	 * @ordered
	 */
	protected String commentaire = COMMENTAIRE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDate()
	 * @generated
	 * @ordered
	 */
	protected Date date = DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDonnee() <em>Donnee</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDonnee()
	 * @generated
	 * @ordered
	 */
	protected static final String DONNEE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDonnee() <em>Donnee</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDonnee()
	 * @generated
	 * @ordered
	 */
	protected String donnee = DONNEE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected Metadonnee() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjetDeSaisiePackage.Literals.METADONNEE;
	}

	/**
	 * Returns the value of the '<em><b>Nom</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Nom</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Nom</em>' attribute.
	 * @see #setNom(String)
	 * @model
	 * @generated
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNom <em>Nom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newNom the new value of the '<em>Nom</em>' attribute.
	 * @see #getNom()
	 * @generated
	 */
	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNom, nom));
	}

	/**
	 * Returns the value of the '<em><b>Categorie</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Categorie</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Categorie</em>' attribute list.
	 * @model
	 * @generated
	 */
	public EList<String> getCategorie() {
		if (categorie == null) {
			categorie = new EDataTypeEList<String>(String.class, this, 3);
		}
		return categorie;
	}

	/**
	 * Returns the value of the '<em><b>Motscles</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Motscles</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Motscles</em>' attribute list.
	 * @model
	 * @generated
	 */
	public EList<String> getMotscles() {
		if (motscles == null) {
			motscles = new EDataTypeEList<String>(String.class, this, 4);
		}
		return motscles;
	}

	/**
	 * Returns the value of the '<em><b>Nature</b></em>' attribute.
	 * The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Nature</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Nature</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
	 * @see #setNature(NatureMetadonnee)
	 * @generated
	 */
	public NatureMetadonnee getNature() {
		return nature;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getNature <em>Nature</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newNature the new value of the '<em>Nature</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
	 * @see #getNature()
	 * @generated
	 */
	public void setNature(NatureMetadonnee newNature) {
		NatureMetadonnee oldNature = nature;
		nature = newNature == null ? NATURE_EDEFAULT : newNature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNature, nature));
	}

	/**
	 * Returns the value of the '<em><b>Objet Metier</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Objet Metier</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Objet Metier</em>' reference.
	 * @see #setObjetMetier(ObjetMetier)
	 * @model
	 * @generated
	 */
	public ObjetMetier getObjetMetier() {
		if (objetMetier != null && objetMetier.eIsProxy()) {
			InternalEObject oldObjetMetier = (InternalEObject)objetMetier;
			objetMetier = (ObjetMetier)eResolveProxy(oldObjetMetier);
			if (objetMetier != oldObjetMetier) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldObjetMetier, objetMetier));
			}
		}
		return objetMetier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ObjetMetier basicGetObjetMetier() {
		return objetMetier;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getObjetMetier <em>Objet Metier</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newObjetMetier the new value of the '<em>Objet Metier</em>' reference.
	 * @see #getObjetMetier()
	 * @generated
	 */
	public void setObjetMetier(ObjetMetier newObjetMetier) {
		ObjetMetier oldObjetMetier = objetMetier;
		objetMetier = newObjetMetier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldObjetMetier, objetMetier));
	}

	/**
	 * Returns the value of the '<em><b>Mesure Variable</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Mesure Variable</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Mesure Variable</em>' reference.
	 * @see #setMesureVariable(MesureVariable)
	 * @model
	 * @generated
	 */
	public MesureVariable getMesureVariable() {
		if (mesureVariable != null && mesureVariable.eIsProxy()) {
			InternalEObject oldMesureVariable = (InternalEObject)mesureVariable;
			mesureVariable = (MesureVariable)eResolveProxy(oldMesureVariable);
			if (mesureVariable != oldMesureVariable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldMesureVariable, mesureVariable));
			}
		}
		return mesureVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MesureVariable basicGetMesureVariable() {
		return mesureVariable;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getMesureVariable <em>Mesure Variable</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newMesureVariable the new value of the '<em>Mesure Variable</em>' reference.
	 * @see #getMesureVariable()
	 * @generated
	 */
	public void setMesureVariable(MesureVariable newMesureVariable) {
		MesureVariable oldMesureVariable = mesureVariable;
		mesureVariable = newMesureVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMesureVariable, mesureVariable));
	}

	/**
	 * Returns the value of the '<em><b>Commentaire</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Commentaire</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Commentaire</em>' attribute.
	 * @see #setCommentaire(String)
	 * @model
	 * @generated
	 */
	public String getCommentaire() {
		return commentaire;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getCommentaire <em>Commentaire</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newCommentaire the new value of the '<em>Commentaire</em>' attribute.
	 * @see #getCommentaire()
	 * @generated
	 */
	public void setCommentaire(String newCommentaire) {
		String oldCommentaire = commentaire;
		commentaire = newCommentaire;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommentaire, commentaire));
	}

	/**
	 * Returns the value of the '<em><b>Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Date</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Date</em>' attribute.
	 * @see #setDate(Date)
	 * @model
	 * @generated
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDate <em>Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDate the new value of the '<em>Date</em>' attribute.
	 * @see #getDate()
	 * @generated
	 */
	public void setDate(Date newDate) {
		Date oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDate, date));
	}

	/**
	 * Returns the value of the '<em><b>Donnee</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Donnee</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Donnee</em>' attribute.
	 * @see #setDonnee(String)
	 * @model
	 * @generated
	 */
	public String getDonnee() {
		return donnee;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee#getDonnee <em>Donnee</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newDonnee the new value of the '<em>Donnee</em>' attribute.
	 * @see #getDonnee()
	 * @generated
	 */
	public void setDonnee(String newDonnee) {
		String oldDonnee = donnee;
		donnee = newDonnee;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDonnee, donnee));
	}

	/**
	 * Returns the value of the '<em><b>Session</b></em>' container reference.
	 * It is bidirectional; its opposite is a containment feature of {@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Session</em>' container reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Session</em>' container reference.
	 * @generated
	 */
	public Session getSession() {
		if (eContainerFeatureID() != 9) return null;
		return (Session)eContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 9, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return eBasicSetContainer(null, 9, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9:
				return eInternalContainer().eInverseRemove(this, 3, Session.class, msgs);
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
			case 0:
				if (resolve) return getObjetMetier();
				return basicGetObjetMetier();
			case 1:
				if (resolve) return getMesureVariable();
				return basicGetMesureVariable();
			case 2:
				return getNom();
			case 3:
				return getCategorie();
			case 4:
				return getMotscles();
			case 5:
				return getNature();
			case 6:
				return getCommentaire();
			case 7:
				return getDate();
			case 8:
				return getDonnee();
			case 9:
				return getSession();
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
			case 0:
				setObjetMetier((ObjetMetier)newValue);
				return;
			case 1:
				setMesureVariable((MesureVariable)newValue);
				return;
			case 2:
				setNom((String)newValue);
				return;
			case 3:
				getCategorie().clear();
				getCategorie().addAll((Collection<? extends String>)newValue);
				return;
			case 4:
				getMotscles().clear();
				getMotscles().addAll((Collection<? extends String>)newValue);
				return;
			case 5:
				setNature((NatureMetadonnee)newValue);
				return;
			case 6:
				setCommentaire((String)newValue);
				return;
			case 7:
				setDate((Date)newValue);
				return;
			case 8:
				setDonnee((String)newValue);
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
			case 0:
				setObjetMetier((ObjetMetier)null);
				return;
			case 1:
				setMesureVariable((MesureVariable)null);
				return;
			case 2:
				setNom(NOM_EDEFAULT);
				return;
			case 3:
				getCategorie().clear();
				return;
			case 4:
				getMotscles().clear();
				return;
			case 5:
				setNature(NATURE_EDEFAULT);
				return;
			case 6:
				setCommentaire(COMMENTAIRE_EDEFAULT);
				return;
			case 7:
				setDate(DATE_EDEFAULT);
				return;
			case 8:
				setDonnee(DONNEE_EDEFAULT);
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
			case 0:
				return objetMetier != null;
			case 1:
				return mesureVariable != null;
			case 2:
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case 3:
				return categorie != null && !categorie.isEmpty();
			case 4:
				return motscles != null && !motscles.isEmpty();
			case 5:
				return nature != NATURE_EDEFAULT;
			case 6:
				return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
			case 7:
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
			case 8:
				return DONNEE_EDEFAULT == null ? donnee != null : !DONNEE_EDEFAULT.equals(donnee);
			case 9:
				return getSession() != null;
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
		result.append(", categorie: ");
		result.append(categorie);
		result.append(", motscles: ");
		result.append(motscles);
		result.append(", nature: ");
		result.append(nature);
		result.append(", commentaire: ");
		result.append(commentaire);
		result.append(", date: ");
		result.append(date);
		result.append(", donnee: ");
		result.append(donnee);
		result.append(')');
		return result.toString();
	}

} //Metadonnee
