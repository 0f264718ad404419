package fr.lanvatia.adonis.modeleMetier.graphique;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> A representation of the model object
 * '<em><b>Structure Graphique</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> Permet de stocker la structure graphique d'un
 * dispositif (bloc, sous bloc, microparcelle). <!-- end-model-doc -->
 * 
 * 
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getStructureGraphique()
 * @model
 * @generated
 */
public class StructureGraphique extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getOrigine() <em>Origine</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOrigine()
	 * @generated
	 * @ordered
	 */
	protected static final Origine ORIGINE_EDEFAULT = Origine.BAS_DROITE;

	/**
	 * The cached value of the '{@link #getOrigine() <em>Origine</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getOrigine()
	 * @generated
	 * @ordered
	 */
	protected Origine origine = ORIGINE_EDEFAULT;

	/**
	 * The default value of the '{@link #getHauteurMaille() <em>Hauteur
	 * Maille</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHauteurMaille()
	 * @generated
	 * @ordered
	 */
	protected static final int HAUTEUR_MAILLE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHauteurMaille() <em>Hauteur Maille</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getHauteurMaille()
	 * @generated
	 * @ordered
	 */
	protected int hauteurMaille = HAUTEUR_MAILLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLargeurMaille() <em>Largeur
	 * Maille</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLargeurMaille()
	 * @generated
	 * @ordered
	 */
	protected static final int LARGEUR_MAILLE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLargeurMaille()
	 * <em>Largeur Maille</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLargeurMaille()
	 * @generated
	 * @ordered
	 */
	protected int largeurMaille = LARGEUR_MAILLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected StructureGraphique() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GraphiquePackage.Literals.STRUCTURE_GRAPHIQUE;
	}

	/**
	 * Returns the value of the '<em><b>Origine</b></em>' attribute. The
	 * default value is <code>"basDroite"</code>. The literals are from the
	 * enumeration {@link fr.lanvatia.adonis.modeleMetier.graphique.Origine}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Origine</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.Origine
	 * @see #setOrigine(Origine)
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getStructureGraphique_Origine()
	 * @model default="basDroite"
	 * @generated
	 */
	public Origine getOrigine() {
		return origine;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique#getOrigine <em>Origine</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newOrigine the new value of the '<em>Origine</em>' attribute.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.Origine
	 * @see #getOrigine()
	 * @generated
	 */
	public void setOrigine(Origine newOrigine) {
		Origine oldOrigine = origine;
		origine = newOrigine == null ? ORIGINE_EDEFAULT : newOrigine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOrigine, origine));
	}

	/**
	 * Returns the value of the '<em><b>Objet Metier</b></em>' container
	 * reference. It is bidirectional and its opposite is
	 * '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStructureGraphique
	 * <em>Structure Graphique</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Objet Metier</em>' container reference.
	 * @see #setObjetMetier(ObjetMetier)
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getStructureGraphique_ObjetMetier()
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStructureGraphique
	 * @model opposite="structureGraphique" resolveProxies="false"
	 *        transient="false"
	 * @generated
	 */
	public ObjetMetier getObjetMetier() {
		if (eContainerFeatureID() != 3)
			return null;
		return (ObjetMetier) eContainer();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetObjetMetier(ObjetMetier newObjetMetier,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newObjetMetier,
				3, msgs);
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique#getObjetMetier <em>Objet Metier</em>}' container reference.
	 * It is bidirectional and its opposite is '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStructureGraphique <em>Structure Graphique</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newObjetMetier the new value of the '<em>Objet Metier</em>' container reference.
	 * @see #getObjetMetier()
	 * @generated
	 */
	public void setObjetMetier(ObjetMetier newObjetMetier) {
		if (newObjetMetier != eInternalContainer()
				|| (eContainerFeatureID() != 3 && newObjetMetier != null)) {
			if (EcoreUtil.isAncestor(this, newObjetMetier))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 1 is the feature ID of the opposite reference on ObjetMetier
			if (newObjetMetier != null)
				msgs = ((InternalEObject) newObjetMetier).eInverseAdd(this, 1, ObjetMetier.class, msgs);
			msgs = basicSetObjetMetier(newObjetMetier, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newObjetMetier, newObjetMetier));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetObjetMetier((ObjetMetier)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return basicSetObjetMetier(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 3:
				return eInternalContainer().eInverseRemove(this, 1, ObjetMetier.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Returns the value of the '<em><b>Hauteur Maille</b></em>'
	 * attribute. The default value is <code>"0"</code>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Hauteur Maille</em>' attribute.
	 * @see #setHauteurMaille(int)
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getStructureGraphique_HauteurMaille()
	 * @model default="0"
	 * @generated
	 */
	public int getHauteurMaille() {
		return hauteurMaille;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique#getHauteurMaille <em>Hauteur Maille</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newHauteurMaille the new value of the '<em>Hauteur Maille</em>' attribute.
	 * @see #getHauteurMaille()
	 * @generated
	 */
	public void setHauteurMaille(int newHauteurMaille) {
		int oldHauteurMaille = hauteurMaille;
		hauteurMaille = newHauteurMaille;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHauteurMaille, hauteurMaille));
	}

	/**
	 * Returns the value of the '<em><b>Largeur Maille</b></em>'
	 * attribute. The default value is <code>"0"</code>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Largeur Maille</em>' attribute.
	 * @see #setLargeurMaille(int)
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage#getStructureGraphique_LargeurMaille()
	 * @model default="0"
	 * @generated
	 */
	public int getLargeurMaille() {
		return largeurMaille;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique#getLargeurMaille <em>Largeur Maille</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newLargeurMaille the new value of the '<em>Largeur Maille</em>' attribute.
	 * @see #getLargeurMaille()
	 * @generated
	 */
	public void setLargeurMaille(int newLargeurMaille) {
		int oldLargeurMaille = largeurMaille;
		largeurMaille = newLargeurMaille;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLargeurMaille, largeurMaille));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getOrigine();
			case 1:
				return getHauteurMaille();
			case 2:
				return getLargeurMaille();
			case 3:
				return getObjetMetier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setOrigine((Origine)newValue);
				return;
			case 1:
				setHauteurMaille((Integer)newValue);
				return;
			case 2:
				setLargeurMaille((Integer)newValue);
				return;
			case 3:
				setObjetMetier((ObjetMetier)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setOrigine(ORIGINE_EDEFAULT);
				return;
			case 1:
				setHauteurMaille(HAUTEUR_MAILLE_EDEFAULT);
				return;
			case 2:
				setLargeurMaille(LARGEUR_MAILLE_EDEFAULT);
				return;
			case 3:
				setObjetMetier((ObjetMetier)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return origine != ORIGINE_EDEFAULT;
			case 1:
				return hauteurMaille != HAUTEUR_MAILLE_EDEFAULT;
			case 2:
				return largeurMaille != LARGEUR_MAILLE_EDEFAULT;
			case 3:
				return getObjetMetier() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (origine: ");
		result.append(origine);
		result.append(", hauteurMaille: ");
		result.append(hauteurMaille);
		result.append(", largeurMaille: ");
		result.append(largeurMaille);
		result.append(')');
		return result.toString();
	}

} // StructureGraphique
