package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Pu Individuel</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel#getNbIndividusParLigne <em>Nb Individus Par Ligne</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel#getEspacementSurRang <em>Espacement Sur Rang</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel#getNbIndividus <em>Nb Individus</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel#getIndividus <em>Individus</em>}</li>
 * </ul>
 * Feature IDs: 27 nbIndividusParLigne, 28 espacementSurRang, 29 nbIndividus, 30 individus.
 */
public class PuIndividuel extends ParcelleUnitaire  {
	/**
	 * The default value of the '{@link #getNbIndividusParLigne() <em>Nb Individus Par Ligne</em>}' attribute.
	 * @see #getNbIndividusParLigne()
	 */
	protected static final int NB_INDIVIDUS_PAR_LIGNE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNbIndividusParLigne() <em>Nb Individus Par Ligne</em>}' attribute.
	 * @see #getNbIndividusParLigne()
	 */
	protected int nbIndividusParLigne = NB_INDIVIDUS_PAR_LIGNE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEspacementSurRang() <em>Espacement Sur Rang</em>}' attribute.
	 * @see #getEspacementSurRang()
	 */
	protected static final double ESPACEMENT_SUR_RANG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEspacementSurRang() <em>Espacement Sur Rang</em>}' attribute.
	 * @see #getEspacementSurRang()
	 */
	protected double espacementSurRang = ESPACEMENT_SUR_RANG_EDEFAULT;

	/**
	 * The default value of the '{@link #getNbIndividus() <em>Nb Individus</em>}' attribute.
	 * @see #getNbIndividus()
	 */
	protected static final int NB_INDIVIDUS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNbIndividus() <em>Nb Individus</em>}' attribute.
	 * @see #getNbIndividus()
	 */
	protected int nbIndividus = NB_INDIVIDUS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getIndividus() <em>Individus</em>}' containment reference list.
	 * @see #getIndividus()
	 */
	protected EList<Individu> individus;

	protected PuIndividuel() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties this object to the PU_INDIVIDUEL metaclass, which reflective access and the feature
		// IDs 27 to 30 are resolved against.
		return PlateformePackage.Literals.PU_INDIVIDUEL;
	}

	public int getNbIndividusParLigne() {
		return nbIndividusParLigne;
	}

	/**
	 * The field is assigned first and the SET notification carries old then new value; listeners
	 * are called only when eNotificationRequired says one is attached.
	 */
	public void setNbIndividusParLigne(int newNbIndividusParLigne) {
		int oldNbIndividusParLigne = nbIndividusParLigne;
		nbIndividusParLigne = newNbIndividusParLigne;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldNbIndividusParLigne, nbIndividusParLigne));
	}

	public double getEspacementSurRang() {
		return espacementSurRang;
	}

	/**
	 * espacementSurRang takes any double, negative values and NaN included; no range is checked.
	 */
	public void setEspacementSurRang(double newEspacementSurRang) {
		double oldEspacementSurRang = espacementSurRang;
		espacementSurRang = newEspacementSurRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldEspacementSurRang, espacementSurRang));
	}

	public int getNbIndividus() {
		return nbIndividus;
	}

	public void setNbIndividus(int newNbIndividus) {
		int oldNbIndividus = nbIndividus;
		nbIndividus = newNbIndividus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldNbIndividus, nbIndividus));
	}

	/**
	 * The list is built on first access, so an instance never read keeps individus null; eIsSet
	 * accounts for that.
	 */
	public EList<Individu> getIndividus() {
		if (individus == null) {
			// 13 is the inverse feature on Individu
			individus = new EObjectContainmentWithInverseEList<Individu>(Individu.class, this, 30, 13);
		}
		return individus;
	}

	/**
	 * Called when an Individu attaches itself to this unit through its inverse feature; basicAdd
	 * adds without sending the inverse call back and so avoids a loop.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIndividus()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Inverse of eInverseAdd: drops the Individu from the list without calling back to it.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				return ((InternalEList<?>)getIndividus()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Primitive values come back boxed, as Integer or Double, for reflective callers.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 27:
				return getNbIndividusParLigne();
			case 28:
				return getEspacementSurRang();
			case 29:
				return getNbIndividus();
			case 30:
				return getIndividus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setters unbox, so a null or wrongly typed value throws ClassCastException or
	 * NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 27:
				setNbIndividusParLigne((Integer)newValue);
				return;
			case 28:
				setEspacementSurRang((Double)newValue);
				return;
			case 29:
				setNbIndividus((Integer)newValue);
				return;
			// Replaces the whole list. Containment means each added Individu leaves its former
			// container.
			case 30:
				getIndividus().clear();
				getIndividus().addAll((Collection<? extends Individu>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset resets each attribute to its default of 0, which also makes eIsSet false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 27:
				setNbIndividusParLigne(NB_INDIVIDUS_PAR_LIGNE_EDEFAULT);
				return;
			case 28:
				setEspacementSurRang(ESPACEMENT_SUR_RANG_EDEFAULT);
				return;
			case 29:
				setNbIndividus(NB_INDIVIDUS_EDEFAULT);
				return;
			case 30:
				getIndividus().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A primitive attribute set back to its default, for example nbIndividus = 0, reads as unset
	 * and is not persisted.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 27:
				return nbIndividusParLigne != NB_INDIVIDUS_PAR_LIGNE_EDEFAULT;
			case 28:
				return espacementSurRang != ESPACEMENT_SUR_RANG_EDEFAULT;
			case 29:
				return nbIndividus != NB_INDIVIDUS_EDEFAULT;
			// An empty list and a list never created both count as unset.
			case 30:
				return individus != null && !individus.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the base form, because their attributes are not loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nbIndividusParLigne: ");
		result.append(nbIndividusParLigne);
		result.append(", espacementSurRang: ");
		result.append(espacementSurRang);
		result.append(", nbIndividus: ");
		result.append(nbIndividus);
		result.append(')');
		return result.toString();
	}

} // PuIndividuel
