package fr.lanvatia.adonis.modeleMetier.protocole;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Facteur</b></em>'.
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Facteur#getModalites <em>Modalites</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Facteur#getNom <em>Nom</em>}</li>
 * </ul>
 * </p>
 */
public class Facteur extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getModalites() <em>Modalites</em>}' containment reference list.
	 * @see #getModalites()
	 */
	protected EList<Modalite> modalites;

	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * @see #getNom()
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * @see #getNom()
	 */
	protected String nom = NOM_EDEFAULT;

	protected Facteur() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProtocolePackage.Literals.FACTEUR;
	}

	/**
	 * Returns the value of the '<em><b>Nom</b></em>' attribute.
	 * @return the value of the '<em>Nom</em>' attribute.
	 * @see #setNom(String)
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.protocole.Facteur#getNom <em>Nom</em>}' attribute.
	 * @param newNom the new value of the '<em>Nom</em>' attribute.
	 * @see #getNom()
	 */
	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		// The 1 is the nom feature ID and must match the case in eGet and eSet. The notification
		// is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNom, nom));
	}

	/**
	 * Returns the value of the '<em><b>Modalites</b></em>' containment reference list. The list contents are of type
	 * {@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite}.
	 * @return the value of the '<em>Modalites</em>' containment reference list.
	 */
	public EList<Modalite> getModalites() {
		if (modalites == null) {
			// The list is created on first access, and this object becomes the container of every
			// Modalite added. An element added here is moved out of its previous container. The 0
			// must match the modalites feature ID.
			modalites = new EObjectContainmentEList<Modalite>(Modalite.class, this, 0);
		}
		return modalites;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called when a contained Modalite is moved elsewhere. It removes it from the list
				// without sending the inverse call back.
				return ((InternalEList<?>) getModalites()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getModalites();
			case 1:
				return getNom();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing first makes eSet replace the list instead of appending. A null newValue
				// would fail in addAll after the list was already emptied.
				getModalites().clear();
				getModalites().addAll((Collection<? extends Modalite>) newValue);
				return;
			case 1:
				setNom((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getModalites().clear();
				return;
			case 1:
				setNom(NOM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Checks the field, not the getter, so asking does not create the list. An empty
				// list counts as unset.
				return modalites != null && !modalites.isEmpty();
			case 1:
				// With a null default, any non-null nom counts as set.
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(')');
		return result.toString();
	}

} // Facteur
