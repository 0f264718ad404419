/*
 * Defines an abstract EMF model object holding a reference to a Traitement, eleven numeric
 * attributes and a container link to an AbstractBloc. Each setter stores its value and then, if
 * listeners are attached, emits a SET notification tagged with the feature ID that eGet, eSet,
 * eUnset and eIsSet also switch on; IDs outside 14 to 26 go to the superclass. The container link
 * stays two-sided through setAbstractBloc, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature, which keep this object and its AbstractBloc in step.
 * getDispositifParent climbs from the container, through a SousBloc when present, up to a Bloc's
 * Dispositif.
 */
package fr.lanvatia.adonis.modeleMetier.plateforme;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Abstract, so instances come only from subclasses, which take over feature IDs 14 to 26 through
 * the switches below.
 */
public abstract class ParcelleUnitaire extends UniteDeParcours {
	/**
	 * A plain reference, not a containment, so it can hold an unresolved proxy until getTraitement
	 * resolves it.
	 */
	protected Traitement traitement;
	/**
	 * Each *_EDEFAULT constant serves as both the starting value and the value eUnset restores,
	 * and eIsSet treats a field equal to it as unset.
	 */
	protected static final double D1_EDEFAULT = 0.0;
	protected double d1 = D1_EDEFAULT;
	protected static final double D2_EDEFAULT = 0.0;
	protected double d2 = D2_EDEFAULT;
	protected static final double D3_EDEFAULT = 0.0;
	protected double d3 = D3_EDEFAULT;
	protected static final double D4_EDEFAULT = 0.0;
	protected double d4 = D4_EDEFAULT;
	protected static final double LONGUEUR_EDEFAULT = 0.0;
	protected double longueur = LONGUEUR_EDEFAULT;
	protected static final double LARGEUR_EDEFAULT = 0.0;
	protected double largeur = LARGEUR_EDEFAULT;
	protected static final double SURFACE_TOTALE_EDEFAULT = 0.0;
	protected double surfaceTotale = SURFACE_TOTALE_EDEFAULT;
	protected static final double DENSITE_EDEFAULT = 0.0;
	protected double densite = DENSITE_EDEFAULT;
	protected static final double ESPACEMENT_ENTRE_RANGS_EDEFAULT = 0.0;
	protected double espacementEntreRangs = ESPACEMENT_ENTRE_RANGS_EDEFAULT;
	protected static final double SURFACE_UTILE_EDEFAULT = 0.0;
	protected double surfaceUtile = SURFACE_UTILE_EDEFAULT;
	protected static final int NOMBRE_DE_RANG_EDEFAULT = 0;
	protected int nombreDeRang = NOMBRE_DE_RANG_EDEFAULT;

	protected ParcelleUnitaire() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.PARCELLE_UNITAIRE;
	}

	/**
	 * Lazily swaps a proxy for the real object. A RESOLVE notification is sent only when
	 * resolution gives a different instance, and the resolved object is stored so later calls skip
	 * the lookup.
	 */
	public Traitement getTraitement() {
		if (traitement != null && traitement.eIsProxy()) {
			InternalEObject oldTraitement = (InternalEObject)traitement;
			traitement = (Traitement)eResolveProxy(oldTraitement);
			if (traitement != oldTraitement) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 14, oldTraitement, traitement));
			}
		}
		return traitement;
	}

	/**
	 * Skips proxy resolution and may return a proxy; eGet uses it when resolve is false.
	 */
	public Traitement basicGetTraitement() {
		return traitement;
	}

	public void setTraitement(Traitement newTraitement) {
		Traitement oldTraitement = traitement;
		traitement = newTraitement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTraitement, traitement));
	}

	public double getD1() {
		return d1;
	}

	/**
	 * Same shape as every setter here: the old value is captured before the assignment so the
	 * notification carries both old and new. It fires even when the value does not change, for
	 * example setting 2.0 over 2.0.
	 */
	public void setD1(double newD1) {
		double oldD1 = d1;
		d1 = newD1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldD1, d1));
	}

	public double getD2() {
		return d2;
	}

	public void setD2(double newD2) {
		double oldD2 = d2;
		d2 = newD2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldD2, d2));
	}

	public double getD3() {
		return d3;
	}

	public void setD3(double newD3) {
		double oldD3 = d3;
		d3 = newD3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldD3, d3));
	}

	public double getD4() {
		return d4;
	}

	public void setD4(double newD4) {
		double oldD4 = d4;
		d4 = newD4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldD4, d4));
	}

	public double getLongueur() {
		return longueur;
	}

	public void setLongueur(double newLongueur) {
		double oldLongueur = longueur;
		longueur = newLongueur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLongueur, longueur));
	}

	public double getLargeur() {
		return largeur;
	}

	public void setLargeur(double newLargeur) {
		double oldLargeur = largeur;
		largeur = newLargeur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLargeur, largeur));
	}

	public AbstractBloc getAbstractBloc() {
		// Returns null not only when there is no container but also when this object is held
		// through some other feature of its container.
		if (eContainerFeatureID() != 26) return null;
		return (AbstractBloc)eContainer();
	}

	/**
	 * Sets only this side of the link and appends its notification to msgs; the caller must update
	 * the AbstractBloc side and dispatch.
	 */
	public NotificationChain basicSetAbstractBloc(AbstractBloc newAbstractBloc, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAbstractBloc, 26, msgs);
		return msgs;
	}

	public void setAbstractBloc(AbstractBloc newAbstractBloc) {
		// A real move happens when the target differs from the current container, or when it is
		// the same object but holds this through another feature. Example: with container B held
		// through feature 26, setAbstractBloc(B) skips to the else branch, while
		// setAbstractBloc(C) moves.
		if (newAbstractBloc != eInternalContainer() || (eContainerFeatureID() != 26 && newAbstractBloc != null)) {
			// Stops a cycle: fails when newAbstractBloc is this object or lies inside it.
			if (EcoreUtil.isAncestor(this, newAbstractBloc))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching first keeps this object in at most one container; the old container gets
			// its inverse remove before the new one adds.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 14 is the opposite containment feature on the AbstractBloc side
			if (newAbstractBloc != null)
				msgs = ((InternalEObject)newAbstractBloc).eInverseAdd(this, 14, AbstractBloc.class, msgs);
			msgs = basicSetAbstractBloc(newAbstractBloc, msgs);
			// All notifications gathered from the remove, add and set are sent together, only
			// after both sides agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, newAbstractBloc, newAbstractBloc));
	}

	public double getSurfaceTotale() {
		return surfaceTotale;
	}

	public void setSurfaceTotale(double newSurfaceTotale) {
		double oldSurfaceTotale = surfaceTotale;
		surfaceTotale = newSurfaceTotale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSurfaceTotale, surfaceTotale));
	}

	public double getDensite() {
		return densite;
	}

	public void setDensite(double newDensite) {
		double oldDensite = densite;
		densite = newDensite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldDensite, densite));
	}

	public double getEspacementEntreRangs() {
		return espacementEntreRangs;
	}

	public void setEspacementEntreRangs(double newEspacementEntreRangs) {
		double oldEspacementEntreRangs = espacementEntreRangs;
		espacementEntreRangs = newEspacementEntreRangs;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldEspacementEntreRangs, espacementEntreRangs));
	}

	public double getSurfaceUtile() {
		return surfaceUtile;
	}

	public void setSurfaceUtile(double newSurfaceUtile) {
		double oldSurfaceUtile = surfaceUtile;
		surfaceUtile = newSurfaceUtile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldSurfaceUtile, surfaceUtile));
	}

	public int getNombreDeRang() {
		return nombreDeRang;
	}

	public void setNombreDeRang(int newNombreDeRang) {
		int oldNombreDeRang = nombreDeRang;
		nombreDeRang = newNombreDeRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldNombreDeRang, nombreDeRang));
	}

	/**
	 * Called when an AbstractBloc adopts this object from its own side. Any previous container is
	 * dropped first, then only this side is set.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 26:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAbstractBloc((AbstractBloc)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// The AbstractBloc side has already removed this object, so only this side's link is
			// cleared.
			case 26:
				return basicSetAbstractBloc(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 26:
				// When held through feature 26, the container is asked to drop this object from
				// its side, which in turn calls eInverseRemove here.
				return eInternalContainer().eInverseRemove(this, 14, AbstractBloc.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				// With resolve true a proxy reference is resolved and may emit a RESOLVE
				// notification; with false the raw, possibly proxy, value is returned.
				if (resolve) return getTraitement();
				return basicGetTraitement();
			case 15:
				return getD1();
			case 16:
				return getD2();
			case 17:
				return getD3();
			case 18:
				return getD4();
			case 19:
				return getLongueur();
			case 20:
				return getLargeur();
			case 21:
				return getSurfaceTotale();
			case 22:
				return getDensite();
			case 23:
				return getEspacementEntreRangs();
			case 24:
				return getSurfaceUtile();
			case 25:
				return getNombreDeRang();
			case 26:
				return getAbstractBloc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setTraitement((Traitement)newValue);
				return;
			case 15:
				// Casts unbox, so a null newValue for a numeric feature throws
				// NullPointerException; Traitement and AbstractBloc accept null.
				setD1((Double)newValue);
				return;
			case 16:
				setD2((Double)newValue);
				return;
			case 17:
				setD3((Double)newValue);
				return;
			case 18:
				setD4((Double)newValue);
				return;
			case 19:
				setLongueur((Double)newValue);
				return;
			case 20:
				setLargeur((Double)newValue);
				return;
			case 21:
				setSurfaceTotale((Double)newValue);
				return;
			case 22:
				setDensite((Double)newValue);
				return;
			case 23:
				setEspacementEntreRangs((Double)newValue);
				return;
			case 24:
				setSurfaceUtile((Double)newValue);
				return;
			case 25:
				setNombreDeRang((Integer)newValue);
				return;
			case 26:
				setAbstractBloc((AbstractBloc)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				// Resets go through the setters, so listeners are notified just as for an ordinary
				// set.
				setTraitement((Traitement)null);
				return;
			case 15:
				setD1(D1_EDEFAULT);
				return;
			case 16:
				setD2(D2_EDEFAULT);
				return;
			case 17:
				setD3(D3_EDEFAULT);
				return;
			case 18:
				setD4(D4_EDEFAULT);
				return;
			case 19:
				setLongueur(LONGUEUR_EDEFAULT);
				return;
			case 20:
				setLargeur(LARGEUR_EDEFAULT);
				return;
			case 21:
				setSurfaceTotale(SURFACE_TOTALE_EDEFAULT);
				return;
			case 22:
				setDensite(DENSITE_EDEFAULT);
				return;
			case 23:
				setEspacementEntreRangs(ESPACEMENT_ENTRE_RANGS_EDEFAULT);
				return;
			case 24:
				setSurfaceUtile(SURFACE_UTILE_EDEFAULT);
				return;
			case 25:
				setNombreDeRang(NOMBRE_DE_RANG_EDEFAULT);
				return;
			case 26:
				setAbstractBloc((AbstractBloc)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return traitement != null;
			case 15:
				// A value equal to the default counts as unset: after setD1(0.0), and also after
				// setD1(-0.0) since -0.0 == 0.0, this returns false, while NaN reads as set.
				return d1 != D1_EDEFAULT;
			case 16:
				return d2 != D2_EDEFAULT;
			case 17:
				return d3 != D3_EDEFAULT;
			case 18:
				return d4 != D4_EDEFAULT;
			case 19:
				return longueur != LONGUEUR_EDEFAULT;
			case 20:
				return largeur != LARGEUR_EDEFAULT;
			case 21:
				return surfaceTotale != SURFACE_TOTALE_EDEFAULT;
			case 22:
				return densite != DENSITE_EDEFAULT;
			case 23:
				return espacementEntreRangs != ESPACEMENT_ENTRE_RANGS_EDEFAULT;
			case 24:
				return surfaceUtile != SURFACE_UTILE_EDEFAULT;
			case 25:
				return nombreDeRang != NOMBRE_DE_RANG_EDEFAULT;
			case 26:
				// Counts only a container held through feature 26, matching getAbstractBloc.
				return getAbstractBloc() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the superclass text is returned, as the fields hold no
		// loaded data. Neither the Traitement reference nor the container is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (d1: ");
		result.append(d1);
		result.append(", d2: ");
		result.append(d2);
		result.append(", d3: ");
		result.append(d3);
		result.append(", d4: ");
		result.append(d4);
		result.append(", longueur: ");
		result.append(longueur);
		result.append(", largeur: ");
		result.append(largeur);
		result.append(", surfaceTotale: ");
		result.append(surfaceTotale);
		result.append(", densite: ");
		result.append(densite);
		result.append(", espacementEntreRangs: ");
		result.append(espacementEntreRangs);
		result.append(", surfaceUtile: ");
		result.append(surfaceUtile);
		result.append(", nombreDeRang: ");
		result.append(nombreDeRang);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * Returns null when there is no container, when a SousBloc has no Bloc, or when the chain is
	 * otherwise broken before getDispositif.
	 */
	public Dispositif getDispositifParent(){
		Dispositif d;
		try{
			AbstractBloc abstractBloc = this.getAbstractBloc();
			Bloc bloc;
			// A SousBloc is one level deeper, so its Bloc is looked up first; any other
			// AbstractBloc is cast straight to Bloc.
			if(abstractBloc instanceof SousBloc){
				bloc = ((SousBloc)abstractBloc).getBloc();
			}else{
				bloc = (Bloc)abstractBloc;
			}
			d = bloc.getDispositif();
		}catch (NullPointerException e) {
			d = null;
		}
		return d;
	}
}
