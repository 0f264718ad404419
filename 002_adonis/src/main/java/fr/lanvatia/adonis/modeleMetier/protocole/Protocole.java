package fr.lanvatia.adonis.modeleMetier.protocole;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Protocole</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getDispositif <em>Dispositif</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getFacteurs <em>Facteurs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getPiecesJointes <em>Pieces Jointes</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getCreateur <em>Createur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getTraitements <em>Traitements</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getStructureInitiale <em>Structure Initiale</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getDateCreation <em>Date Creation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getObjectifs <em>Objectifs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getNbRepetitionsTraitement <em>Nb Repetitions Traitement</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getAlgorithmeTirage <em>Algorithme Tirage</em>}</li>
 * </ul>
 * </p>
 */
public class Protocole extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getFacteurs() <em>Facteurs</em>}' containment reference list.
	 * 
	 * @see #getFacteurs()
	 */
	protected EList<Facteur> facteurs;

	/**
	 * The cached value of the '{@link #getPiecesJointes() <em>Pieces Jointes</em>}' containment reference list.
	 * 
	 * @see #getPiecesJointes()
	 */
	protected EList<PiecesJointes> piecesJointes;

	/**
	 * The cached value of the '{@link #getCreateur() <em>Createur</em>}' reference.
	 * 
	 * @see #getCreateur()
	 */
	protected Utilisateur createur;

	/**
	 * The cached value of the '{@link #getTraitements() <em>Traitements</em>}' containment reference list.
	 * 
	 * @see #getTraitements()
	 */
	protected EList<Traitement> traitements;

	/**
	 * The cached value of the '{@link #getStructureInitiale() <em>Structure Initiale</em>}' containment reference list.
	 * 
	 * @see #getStructureInitiale()
	 */
	protected EList<Bloc> structureInitiale;

	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * 
	 * @see #getNom()
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * 
	 * @see #getNom()
	 */
	protected String nom = NOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * 
	 * @see #getDateCreation()
	 */
	protected static final Date DATE_CREATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
	 * 
	 * @see #getDateCreation()
	 */
	protected Date dateCreation = DATE_CREATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getObjectifs() <em>Objectifs</em>}' attribute.
	 * 
	 * @see #getObjectifs()
	 */
	protected static final String OBJECTIFS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObjectifs() <em>Objectifs</em>}' attribute.
	 * 
	 * @see #getObjectifs()
	 */
	protected String objectifs = OBJECTIFS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * 
	 * @see #getCommentaire()
	 */
	protected static final String COMMENTAIRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * 
	 * @see #getCommentaire()
	 */
	protected String commentaire = COMMENTAIRE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNbRepetitionsTraitement() <em>Nb Repetitions Traitement</em>}' attribute.
	 * 
	 * @see #getNbRepetitionsTraitement()
	 */
	protected static final int NB_REPETITIONS_TRAITEMENT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNbRepetitionsTraitement() <em>Nb Repetitions Traitement</em>}' attribute.
	 * 
	 * @see #getNbRepetitionsTraitement()
	 */
	protected int nbRepetitionsTraitement = NB_REPETITIONS_TRAITEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAlgorithmeTirage() <em>Algorithme Tirage</em>}' attribute.
	 * 
	 * @see #getAlgorithmeTirage()
	 */
	protected static final String ALGORITHME_TIRAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAlgorithmeTirage() <em>Algorithme Tirage</em>}' attribute.
	 * 
	 * @see #getAlgorithmeTirage()
	 */
	protected String algorithmeTirage = ALGORITHME_TIRAGE_EDEFAULT;

	protected Protocole() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProtocolePackage.Literals.PROTOCOLE;
	}

	/**
	 * Returns the value of the '<em><b>Dispositif</b></em>' container reference.
	 * 
	 * @return the value of the '<em>Dispositif</em>' container reference.
	 * @see #setDispositif(Dispositif)
	 */
	public Dispositif getDispositif() {
		// Dispositif is a container reference with no field of its own. It is derived from
		// eContainer and applies only when this object sits in feature 0 of its container.
		// Otherwise null is returned, even if some other object holds it.
		if (eContainerFeatureID() != 0)
			return null;
		return (Dispositif) eContainer();
	}

	public NotificationChain basicSetDispositif(Dispositif newDispositif, NotificationChain msgs) {
		// This only records the container link. The caller must already have handled the opposite
		// side in Dispositif.
		msgs = eBasicSetContainer((InternalEObject) newDispositif, 0, msgs);
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getDispositif <em>Dispositif</em>}'
	 * container reference.
	 * 
	 * @param newDispositif
	 *            the new value of the '<em>Dispositif</em>' container reference.
	 * @see #getDispositif()
	 */
	public void setDispositif(Dispositif newDispositif) {
		// Nothing is relinked when the same container is set again through the same feature; only
		// a touch notification is sent.
		if (newDispositif != eInternalContainer() || (eContainerFeatureID() != 0 && newDispositif != null)) {
			// This stops a Protocole from being placed inside one of its own descendants, which
			// would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newDispositif))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The Protocole must leave its old container before it is added to the new one,
			// because an object can have only one container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 35 is the feature ID of the opposite reference in Dispositif
			if (newDispositif != null)
				msgs = ((InternalEObject) newDispositif).eInverseAdd(this, 35, Dispositif.class, msgs);
			// Notifications from the removal, the inverse add and the new link are collected and
			// dispatched once at the end.
			msgs = basicSetDispositif(newDispositif, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDispositif, newDispositif));
	}

	/**
	 * Returns the value of the '<em><b>Nom</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Nom</em>' attribute.
	 * @see #setNom(String)
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getNom <em>Nom</em>}' attribute.
	 * 
	 * @param newNom
	 *            the new value of the '<em>Nom</em>' attribute.
	 * @see #getNom()
	 */
	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNom, nom));
	}

	/**
	 * Returns the value of the '<em><b>Date Creation</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Date Creation</em>' attribute.
	 * @see #setDateCreation(Date)
	 */
	public Date getDateCreation() {
		return dateCreation;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getDateCreation
	 * <em>Date Creation</em>}' attribute.
	 * 
	 * @param newDateCreation
	 *            the new value of the '<em>Date Creation</em>' attribute.
	 * @see #getDateCreation()
	 */
	public void setDateCreation(Date newDateCreation) {
		Date oldDateCreation = dateCreation;
		dateCreation = newDateCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldDateCreation, dateCreation));
	}

	/**
	 * Returns the value of the '<em><b>Objectifs</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Objectifs</em>' attribute.
	 * @see #setObjectifs(String)
	 */
	public String getObjectifs() {
		return objectifs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getObjectifs <em>Objectifs</em>}'
	 * attribute.
	 * 
	 * @param newObjectifs
	 *            the new value of the '<em>Objectifs</em>' attribute.
	 * @see #getObjectifs()
	 */
	public void setObjectifs(String newObjectifs) {
		String oldObjectifs = objectifs;
		objectifs = newObjectifs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldObjectifs,
					objectifs));
	}

	/**
	 * Returns the value of the '<em><b>Facteurs</b></em>' containment reference list. The list contents are of type
	 * {@link fr.lanvatia.adonis.modeleMetier.protocole.Facteur}.
	 * 
	 * @return the value of the '<em>Facteurs</em>' containment reference list.
	 */
	public EList<Facteur> getFacteurs() {
		// The list is created on first access, and this object contains every Facteur added. The 1
		// is the facteurs feature ID.
		if (facteurs == null) {
			facteurs = new EObjectContainmentEList<Facteur>(Facteur.class, this, 1);
		}
		return facteurs;
	}

	/**
	 * Returns the value of the '<em><b>Commentaire</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Commentaire</em>' attribute.
	 * @see #setCommentaire(String)
	 */
	public String getCommentaire() {
		return commentaire;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getCommentaire
	 * <em>Commentaire</em>}' attribute.
	 * 
	 * @param newCommentaire
	 *            the new value of the '<em>Commentaire</em>' attribute.
	 * @see #getCommentaire()
	 */
	public void setCommentaire(String newCommentaire) {
		String oldCommentaire = commentaire;
		commentaire = newCommentaire;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldCommentaire, commentaire));
	}

	/**
	 * Returns the value of the '<em><b>Pieces Jointes</b></em>' containment reference list. The list contents are of
	 * type {@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes}.
	 * 
	 * @return the value of the '<em>Pieces Jointes</em>' containment reference list.
	 */
	public EList<PiecesJointes> getPiecesJointes() {
		if (piecesJointes == null) {
			piecesJointes = new EObjectContainmentEList<PiecesJointes>(PiecesJointes.class, this,
					2);
		}
		return piecesJointes;
	}

	/**
	 * Returns the value of the '<em><b>Createur</b></em>' reference, resolving it first if it is a proxy.
	 * 
	 * @return the value of the '<em>Createur</em>' reference.
	 * @see #setCreateur(Utilisateur)
	 */
	public Utilisateur getCreateur() {
		// Createur is a non-containment reference that may be a proxy. It is resolved on the first
		// read and a RESOLVE notification is sent if the object changes.
		if (createur != null && createur.eIsProxy()) {
			InternalEObject oldCreateur = (InternalEObject) createur;
			createur = (Utilisateur) eResolveProxy(oldCreateur);
			if (createur != oldCreateur) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3,
							oldCreateur, createur));
			}
		}
		return createur;
	}

	/**
	 * Returns the reference without resolving it, so the result may still be a proxy.
	 */
	public Utilisateur basicGetCreateur() {
		return createur;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getCreateur <em>Createur</em>}'
	 * reference.
	 * 
	 * @param newCreateur
	 *            the new value of the '<em>Createur</em>' reference.
	 * @see #getCreateur()
	 */
	public void setCreateur(Utilisateur newCreateur) {
		Utilisateur oldCreateur = createur;
		createur = newCreateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCreateur,
					createur));
	}

	/**
	 * Returns the value of the '<em><b>Traitements</b></em>' containment reference list. The list contents are of type
	 * {@link fr.lanvatia.adonis.modeleMetier.protocole.Traitement}.
	 * 
	 * @return the value of the '<em>Traitements</em>' containment reference list.
	 */
	public EList<Traitement> getTraitements() {
		if (traitements == null) {
			traitements = new EObjectContainmentEList<Traitement>(Traitement.class, this,
					4);
		}
		return traitements;
	}

	/**
	 * Returns the value of the '<em><b>Nb Repetitions Traitement</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Nb Repetitions Traitement</em>' attribute.
	 * @see #setNbRepetitionsTraitement(int)
	 */
	public int getNbRepetitionsTraitement() {
		return nbRepetitionsTraitement;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getNbRepetitionsTraitement <em>Nb
	 * Repetitions Traitement</em>}' attribute.
	 * 
	 * @param newNbRepetitionsTraitement
	 *            the new value of the '<em>Nb Repetitions Traitement</em>' attribute.
	 * @see #getNbRepetitionsTraitement()
	 */
	public void setNbRepetitionsTraitement(int newNbRepetitionsTraitement) {
		int oldNbRepetitionsTraitement = nbRepetitionsTraitement;
		nbRepetitionsTraitement = newNbRepetitionsTraitement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldNbRepetitionsTraitement,
					nbRepetitionsTraitement));
	}

	/**
	 * Returns the value of the '<em><b>Structure Initiale</b></em>' containment reference list. The list contents are
	 * of type {@link fr.lanvatia.adonis.modeleMetier.plateforme.Bloc}.
	 * 
	 * @return the value of the '<em>Structure Initiale</em>' containment reference list.
	 */
	public EList<Bloc> getStructureInitiale() {
		if (structureInitiale == null) {
			// The Bloc objects added here become contained by this Protocole and are removed from
			// any previous container.
			structureInitiale = new EObjectContainmentEList<Bloc>(Bloc.class, this,
					5);
		}
		return structureInitiale;
	}

	/**
	 * Returns the value of the '<em><b>Algorithme Tirage</b></em>' attribute.
	 * @return the value of the '<em>Algorithme Tirage</em>' attribute.
	 * @see #setAlgorithmeTirage(String)
	 */
	public String getAlgorithmeTirage() {
		return algorithmeTirage;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole#getAlgorithmeTirage <em>Algorithme Tirage</em>}' attribute.
	 * @param newAlgorithmeTirage the new value of the '<em>Algorithme Tirage</em>' attribute.
	 * @see #getAlgorithmeTirage()
	 */
	public void setAlgorithmeTirage(String newAlgorithmeTirage) {
		String oldAlgorithmeTirage = algorithmeTirage;
		algorithmeTirage = newAlgorithmeTirage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldAlgorithmeTirage, algorithmeTirage));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// When a Dispositif adopts this Protocole from its side, any old container is left
			// first. This keeps the single-container rule without calling back into the new
			// Dispositif.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetDispositif((Dispositif) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Removing from the Dispositif side only clears the container link here.
			return basicSetDispositif(null, msgs);
		case 1:
			return ((InternalEList<?>) getFacteurs()).basicRemove(otherEnd, msgs);
		case 2:
			return ((InternalEList<?>) getPiecesJointes()).basicRemove(otherEnd, msgs);
		case 4:
			return ((InternalEList<?>) getTraitements()).basicRemove(otherEnd, msgs);
		case 5:
			return ((InternalEList<?>) getStructureInitiale()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 0:
			// Leaving a Dispositif must also update its opposite list, which has feature ID 35 in
			// Dispositif.
			return eInternalContainer().eInverseRemove(this, 35,
					Dispositif.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getDispositif();
		case 1:
			return getFacteurs();
		case 2:
			return getPiecesJointes();
		case 3:
			// Reflective callers can pass resolve=false to read createur without loading the
			// proxy.
			if (resolve)
				return getCreateur();
			return basicGetCreateur();
		case 4:
			return getTraitements();
		case 5:
			return getStructureInitiale();
		case 6:
			return getNom();
		case 7:
			return getDateCreation();
		case 8:
			return getObjectifs();
		case 9:
			return getCommentaire();
		case 10:
			return getNbRepetitionsTraitement();
		case 11:
			return getAlgorithmeTirage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setDispositif((Dispositif) newValue);
			return;
		case 1:
			getFacteurs().clear();
			// Each list feature is replaced: it is cleared, then filled from newValue. A null
			// collection fails after the clear.
			getFacteurs().addAll((Collection<? extends Facteur>) newValue);
			return;
		case 2:
			getPiecesJointes().clear();
			getPiecesJointes().addAll((Collection<? extends PiecesJointes>) newValue);
			return;
		case 3:
			setCreateur((Utilisateur) newValue);
			return;
		case 4:
			getTraitements().clear();
			getTraitements().addAll((Collection<? extends Traitement>) newValue);
			return;
		case 5:
			getStructureInitiale().clear();
			getStructureInitiale().addAll((Collection<? extends Bloc>) newValue);
			return;
		case 6:
			setNom((String) newValue);
			return;
		case 7:
			setDateCreation((Date) newValue);
			return;
		case 8:
			setObjectifs((String) newValue);
			return;
		case 9:
			setCommentaire((String) newValue);
			return;
		case 10:
			// Unboxing requires a non-null Integer. A null value throws NullPointerException.
			setNbRepetitionsTraitement((Integer) newValue);
			return;
		case 11:
			setAlgorithmeTirage((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Unsetting the container removes this Protocole from its Dispositif through
			// setDispositif.
			setDispositif((Dispositif) null);
			return;
		case 1:
			getFacteurs().clear();
			return;
		case 2:
			getPiecesJointes().clear();
			return;
		case 3:
			setCreateur((Utilisateur) null);
			return;
		case 4:
			getTraitements().clear();
			return;
		case 5:
			getStructureInitiale().clear();
			return;
		case 6:
			setNom(NOM_EDEFAULT);
			return;
		case 7:
			setDateCreation(DATE_CREATION_EDEFAULT);
			return;
		case 8:
			setObjectifs(OBJECTIFS_EDEFAULT);
			return;
		case 9:
			setCommentaire(COMMENTAIRE_EDEFAULT);
			return;
		case 10:
			setNbRepetitionsTraitement(NB_REPETITIONS_TRAITEMENT_EDEFAULT);
			return;
		case 11:
			setAlgorithmeTirage(ALGORITHME_TIRAGE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// Uses the derived getter, because there is no field for the container reference.
			return getDispositif() != null;
		case 1:
			return facteurs != null && !facteurs.isEmpty();
		case 2:
			return piecesJointes != null && !piecesJointes.isEmpty();
		case 3:
			// Checks the raw field, so an unresolved proxy still counts as set.
			return createur != null;
		case 4:
			return traitements != null && !traitements.isEmpty();
		case 5:
			return structureInitiale != null && !structureInitiale.isEmpty();
		case 6:
			return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
		case 7:
			return DATE_CREATION_EDEFAULT == null ? dateCreation != null : !DATE_CREATION_EDEFAULT.equals(dateCreation);
		case 8:
			return OBJECTIFS_EDEFAULT == null ? objectifs != null : !OBJECTIFS_EDEFAULT.equals(objectifs);
		case 9:
			return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
		case 10:
			// The default is 0, so a repetition count of 0 is reported as unset.
			return nbRepetitionsTraitement != NB_REPETITIONS_TRAITEMENT_EDEFAULT;
		case 11:
			return ALGORITHME_TIRAGE_EDEFAULT == null ? algorithmeTirage != null : !ALGORITHME_TIRAGE_EDEFAULT.equals(algorithmeTirage);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Only attributes are printed. References and lists are left out, which avoids walking the
		// contained objects.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", dateCreation: ");
		result.append(dateCreation);
		result.append(", objectifs: ");
		result.append(objectifs);
		result.append(", commentaire: ");
		result.append(commentaire);
		result.append(", nbRepetitionsTraitement: ");
		result.append(nbRepetitionsTraitement);
		result.append(", algorithmeTirage: ");
		result.append(algorithmeTirage);
		result.append(')');
		return result.toString();
	}

} // Protocole
