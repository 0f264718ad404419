/*
 * Model object for a sub-block whose only own feature, ID 16, is its containing Bloc, paired with
 * containment feature 17 on Bloc. setBloc keeps both ends consistent: it detaches from the current
 * container, has the new bloc add this object through feature 17, and then records the new
 * container. eInverseAdd and eInverseRemove handle the same link when the change starts from the
 * Bloc side. Notifications gather in a chain and are dispatched once at the end.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A representation of the model object '<em><b>Sous Bloc</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc#getBloc <em>Bloc</em>}</li>
 * </ul>
 * Feature 16 is the containing bloc; 17 is the matching containment feature on Bloc.
 */
public class SousBloc extends AbstractBloc  {
	protected SousBloc() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.SOUS_BLOC;
	}

	public Bloc getBloc() {
		// Returns null both when there is no container and when the container holds this object
		// through a feature other than 16.
		if (eContainerFeatureID() != 16) return null;
		return (Bloc)eContainer();
	}

	public NotificationChain basicSetBloc(Bloc newBloc, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newBloc, 16, msgs);
		return msgs;
	}

	public void setBloc(Bloc newBloc) {
		// The link is rewritten when the bloc differs from the current container, or when it is
		// the same object held through another feature. Otherwise only a SET notification with
		// equal old and new values is sent.
		if (newBloc != eInternalContainer() || (eContainerFeatureID() != 16 && newBloc != null)) {
			// Rejects a bloc that lies inside this sub-block, since attaching to it would create a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newBloc))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container must drop this object from its list before the new link is made,
			// or both would hold it.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newBloc != null)
				msgs = ((InternalEObject)newBloc).eInverseAdd(this, 17, Bloc.class, msgs);
			msgs = basicSetBloc(newBloc, msgs);
			// Dispatching after both ends are updated means listeners never see a half-linked
			// state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newBloc, newBloc));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				// A call coming from the bloc side also detaches from any previous container
				// before recording the new one.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetBloc((Bloc)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 16:
				return basicSetBloc(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 16:
				// Asks the bloc to remove this object from its feature-17 list, so detaching
				// updates both ends.
				return eInternalContainer().eInverseRemove(this, 17, Bloc.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 16:
				return getBloc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 16:
				setBloc((Bloc)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 16:
				setBloc((Bloc)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 16:
				return getBloc() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Returns the dispositif of the containing bloc, or null when there is none.
	 */
	public Dispositif getDispositifParent() {

		Dispositif d;
		try {
			// A null bloc raises NullPointerException here, which the catch turns into a null
			// result. Any NullPointerException thrown inside getDispositif is also turned into
			// null.
			d=getBloc().getDispositif();
		} catch (NullPointerException e) {
			d=null;
		}
		return d;
	}
} // SousBloc
