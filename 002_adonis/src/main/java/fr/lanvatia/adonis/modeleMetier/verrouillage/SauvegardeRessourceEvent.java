package fr.lanvatia.adonis.modeleMetier.verrouillage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>SauvegardeRessourceEvent</b></em>'.
 * Features 0 ressource and 1 version: the version last saved for a resource.
 * @generated
 */
public class SauvegardeRessourceEvent extends EObjectImpl {
	protected static final String RESSOURCE_EDEFAULT = null;

	protected String ressource = RESSOURCE_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected SauvegardeRessourceEvent() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VerrouillagePackage.Literals.SAUVEGARDE_RESSOURCE_EVENT;
	}

	public String getRessource() {
		return ressource;
	}

	public void setRessource(String newRessource) {
		String oldRessource = ressource;
		ressource = newRessource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRessource, ressource));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVersion, version));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getRessource();
			case 1:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setRessource((String)newValue);
				return;
			case 1:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setRessource(RESSOURCE_EDEFAULT);
				return;
			case 1:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return RESSOURCE_EDEFAULT == null ? ressource != null : !RESSOURCE_EDEFAULT.equals(ressource);
			case 1:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (ressource: ");
		result.append(ressource);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //SauvegardeRessourceEvent
