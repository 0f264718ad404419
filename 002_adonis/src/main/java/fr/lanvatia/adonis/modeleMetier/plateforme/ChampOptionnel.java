package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>ChampOptionnel</b></em>'.
 * Features 0 champs (contained), 1 nom, 2 separateur.
 * @generated
 */
public class ChampOptionnel extends AbstractChampOptionnel {
	protected EList<AbstractChampOptionnel> champs;

	protected static final String NOM_EDEFAULT = null;

	protected String nom = NOM_EDEFAULT;

	protected static final String SEPARATEUR_EDEFAULT = null;

	protected String separateur = SEPARATEUR_EDEFAULT;

	protected ChampOptionnel() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.CHAMP_OPTIONNEL;
	}

	public EList<AbstractChampOptionnel> getChamps() {
		if (champs == null) {
			champs = new EObjectContainmentEList<AbstractChampOptionnel>(AbstractChampOptionnel.class, this, 0);
		}
		return champs;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNom, nom));
	}

	public String getSeparateur() {
		return separateur;
	}

	public void setSeparateur(String newSeparateur) {
		String oldSeparateur = separateur;
		separateur = newSeparateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSeparateur, separateur));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getChamps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getChamps();
			case 1:
				return getNom();
			case 2:
				return getSeparateur();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getChamps().clear();
				getChamps().addAll((Collection<? extends AbstractChampOptionnel>)newValue);
				return;
			case 1:
				setNom((String)newValue);
				return;
			case 2:
				setSeparateur((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getChamps().clear();
				return;
			case 1:
				setNom(NOM_EDEFAULT);
				return;
			case 2:
				setSeparateur(SEPARATEUR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return champs != null && !champs.isEmpty();
			case 1:
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case 2:
				return SEPARATEUR_EDEFAULT == null ? separateur != null : !SEPARATEUR_EDEFAULT.equals(separateur);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", separateur: ");
		result.append(separateur);
		result.append(')');
		return result.toString();
	}

} //ChampOptionnel
