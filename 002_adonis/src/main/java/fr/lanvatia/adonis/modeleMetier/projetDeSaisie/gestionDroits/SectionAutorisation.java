package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Section Autorisation</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation#getAutorisation
 * <em>Autorisation</em>}</li>
 * </ul>
 * </p>
 * 
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage#getSectionAutorisation()
 * @model
 * @generated
 */
public class SectionAutorisation
		extends EObjectImpl implements EObject {

	/**
	 * The cached value of the '{@link #getAutorisation()
	 * <em>Autorisation</em>}' reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @see #getAutorisation()
	 * @generated
	 * @ordered
	 */
	protected Autorisation autorisation;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected SectionAutorisation() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return GestionDroitsPackage.Literals.SECTION_AUTORISATION;
	}

	/**
	 * Returns the value of the '<em><b>Autorisation</b></em>'
	 * reference, resolving it first if it is a proxy.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Autorisation</em>' reference.
	 * @see #setAutorisation(Autorisation)
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage#getSectionAutorisation_Autorisation()
	 * @generated
	 */
	public Autorisation getAutorisation() {
		if (autorisation != null && autorisation.eIsProxy()) {
			InternalEObject oldAutorisation = autorisation;
			autorisation = (Autorisation) eResolveProxy(oldAutorisation);
			if (autorisation != oldAutorisation) {
				if (eNotificationRequired())
					eNotify(
						new ENotificationImpl(
							this,
							Notification.RESOLVE,
							GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION,
							oldAutorisation,
							autorisation));
			}
		}
		return autorisation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Autorisation basicGetAutorisation() {
		return autorisation;
	}

	/**
	 * Sets the value of the '
	 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation#getAutorisation
	 * <em>Autorisation</em>}' reference. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @param newAutorisation the new value of the '<em>Autorisation</em>'
	 *            reference.
	 * @see #getAutorisation()
	 * @generated NOT
	 */
	public void setAutorisation(Autorisation newAutorisation) {
		
		Autorisation oldAutorisation = autorisation;
		autorisation = newAutorisation;
		if(eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION, oldAutorisation, newAutorisation));
		
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION:
				if (resolve) return getAutorisation();
				return basicGetAutorisation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION:
				setAutorisation((Autorisation) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION:
				setAutorisation((Autorisation) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GestionDroitsPackage.SECTION_AUTORISATION__AUTORISATION:
				return autorisation != null;
		}
		return super.eIsSet(featureID);
	}

} // SectionAutorisation
