package fr.lanvatia.adonis.modeleMetier.plateforme;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Bloc</b></em>'.
 * Feature 16 is the containing dispositif (its feature 15), 17 the sub-blocks (their feature 16).
 * @generated
 */
public class Bloc extends AbstractBloc {
	protected EList<SousBloc> sousBlocs;

	protected Bloc() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.BLOC;
	}

	public Dispositif getDispositif() {
		if (eContainerFeatureID() != 16) return null;
		return (Dispositif)eInternalContainer();
	}

	public NotificationChain basicSetDispositif(Dispositif newDispositif, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDispositif, 16, msgs);
		return msgs;
	}

	public void setDispositif(Dispositif newDispositif) {
		if (newDispositif != eInternalContainer() || (eContainerFeatureID() != 16 && newDispositif != null)) {
			if (EcoreUtil.isAncestor(this, newDispositif))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDispositif != null)
				msgs = ((InternalEObject)newDispositif).eInverseAdd(this, 15, Dispositif.class, msgs);
			msgs = basicSetDispositif(newDispositif, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newDispositif, newDispositif));
	}

	public EList<SousBloc> getSousBlocs() {
		if (sousBlocs == null) {
			sousBlocs = new EObjectContainmentWithInverseEList<SousBloc>(SousBloc.class, this, 17, 16);
		}
		return sousBlocs;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDispositif((Dispositif)otherEnd, msgs);
			case 17:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSousBlocs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				return basicSetDispositif(null, msgs);
			case 17:
				return ((InternalEList<?>)getSousBlocs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 16:
				return eInternalContainer().eInverseRemove(this, 15, Dispositif.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getDispositif();
			case 17:
				return getSousBlocs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				setDispositif((Dispositif)newValue);
				return;
			case 17:
				getSousBlocs().clear();
				getSousBlocs().addAll((Collection<? extends SousBloc>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				setDispositif((Dispositif)null);
				return;
			case 17:
				getSousBlocs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				return getDispositif() != null;
			case 17:
				return sousBlocs != null && !sousBlocs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //Bloc
