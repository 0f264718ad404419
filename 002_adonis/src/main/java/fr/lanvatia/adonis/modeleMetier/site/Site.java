/*
 * A Site object holds references to Plateforme, Protocole, Dispositif, ProjetDeSaisie and Saisie
 * objects, a disabled-item list for each of these except Saisie, one Bibliotheque and a version
 * string. Each list is created the first time its getter is called. The reflective methods eGet,
 * eSet, eUnset and eIsSet map SitePackage feature IDs onto those getters and setters, so generic
 * EMF code reaches the same state as the typed API. The setters send notifications to attached
 * adapters whenever eNotificationRequired() is true. Because the constructor is protected, code
 * outside the package and its subclasses gets instances through SiteFactory.createSite.
 */
package fr.lanvatia.adonis.modeleMetier.site;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class Site extends EObjectImpl implements EObject {
	/**
	 * Each list field stays null until its getter runs. eIsSet reads the fields directly, so a
	 * list nobody asked for counts as unset without being allocated.
	 */
	protected EList<Plateforme> plateformes;

	protected EList<Protocole> protocoles;

	protected EList<Dispositif> dispositifs;

	protected Bibliotheque bibliotheque;

	protected EList<ProjetDeSaisie> projetsDeSaisie;

	protected EList<Saisie> saisies;

	protected EList<Protocole> protocolesDesactives;

	protected EList<ProjetDeSaisie> projetsDeSaisieDesactives;

	protected EList<Plateforme> plateformesDesactives;

	protected EList<Dispositif> dispositifsDesactives;

	/**
	 * New sites start with version "3.2", eUnset puts this value back, and eIsSet treats a version
	 * equal to it as not set.
	 */
	protected static final String VERSION_EDEFAULT = "3.2";

	protected String version = VERSION_EDEFAULT;

	protected Site() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this instance to the SITE metaclass, which the inherited reflective code uses to
		// look up features.
		return SitePackage.Literals.SITE;
	}

	public EList<Plateforme> getPlateformes() {
		// The list is created lazily as an EObjectResolvingEList: it does not contain its
		// elements, and it resolves proxies when they are read. Passing this object and the
		// feature ID lets the list tag its change notifications with SITE__PLATEFORMES. Every
		// later call returns the same live list.
		if (plateformes == null) {
			plateformes = new EObjectResolvingEList<Plateforme>(Plateforme.class, this,
					SitePackage.SITE__PLATEFORMES);
		}
		return plateformes;
	}

	public EList<Protocole> getProtocoles() {
		if (protocoles == null) {
			protocoles = new EObjectResolvingEList<Protocole>(Protocole.class, this,
					SitePackage.SITE__PROTOCOLES);
		}
		return protocoles;
	}

	public EList<Dispositif> getDispositifs() {
		if (dispositifs == null) {
			dispositifs = new EObjectResolvingEList<Dispositif>(Dispositif.class, this,
					SitePackage.SITE__DISPOSITIFS);
		}
		return dispositifs;
	}

	public Bibliotheque getBibliotheque() {
		// Only a proxy reference is resolved. If eResolveProxy returns a different object, the
		// field is replaced and a RESOLVE notification carries the old proxy and the new target.
		// If resolution gives back the same proxy, the field and listeners are left unchanged.
		if (bibliotheque != null && bibliotheque.eIsProxy()) {
			final InternalEObject oldBibliotheque = (InternalEObject) bibliotheque;
			bibliotheque = (Bibliotheque) eResolveProxy(oldBibliotheque);
			if (bibliotheque != oldBibliotheque) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							SitePackage.SITE__BIBLIOTHEQUE, oldBibliotheque, bibliotheque));
				}
			}
		}
		return bibliotheque;
	}

	/**
	 * Returns the raw field, possibly an unresolved proxy, without trying to resolve it. eGet uses
	 * it when resolve is false.
	 */
	public Bibliotheque basicGetBibliotheque() {
		return bibliotheque;
	}

	public void setBibliotheque(Bibliotheque newBibliotheque) {
		// The old value is captured before the assignment so the SET notification can carry both
		// values. The notification is sent even when the new value is the same as the old one.
		final Bibliotheque oldBibliotheque = bibliotheque;
		bibliotheque = newBibliotheque;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, SitePackage.SITE__BIBLIOTHEQUE, oldBibliotheque, bibliotheque));
		}
	}

	public EList<ProjetDeSaisie> getProjetsDeSaisie() {
		if (projetsDeSaisie == null) {
			projetsDeSaisie = new EObjectResolvingEList<ProjetDeSaisie>(ProjetDeSaisie.class, this,
					SitePackage.SITE__PROJETS_DE_SAISIE);
		}
		return projetsDeSaisie;
	}

	public EList<Saisie> getSaisies() {
		if (saisies == null) {
			// Same lazy, proxy-resolving, non-containing list pattern as getPlateformes, tagged
			// with SITE__SAISIES.
			saisies = new EObjectResolvingEList<Saisie>(Saisie.class, this, SitePackage.SITE__SAISIES);
		}
		return saisies;
	}

	public EList<Protocole> getProtocolesDesactives() {
		// The disabled lists are separate lists of the same element types. Nothing here keeps them
		// disjoint from the matching active lists.
		if (protocolesDesactives == null) {
			protocolesDesactives = new EObjectResolvingEList<Protocole>(Protocole.class, this,
					SitePackage.SITE__PROTOCOLES_DESACTIVES);
		}
		return protocolesDesactives;
	}

	public EList<ProjetDeSaisie> getProjetsDeSaisieDesactives() {
		if (projetsDeSaisieDesactives == null) {
			projetsDeSaisieDesactives = new EObjectResolvingEList<ProjetDeSaisie>(ProjetDeSaisie.class,
					this, SitePackage.SITE__PROJETS_DE_SAISIE_DESACTIVES);
		}
		return projetsDeSaisieDesactives;
	}

	public EList<Plateforme> getPlateformesDesactives() {
		if (plateformesDesactives == null) {
			plateformesDesactives = new EObjectResolvingEList<Plateforme>(Plateforme.class, this,
					SitePackage.SITE__PLATEFORMES_DESACTIVES);
		}
		return plateformesDesactives;
	}

	public EList<Dispositif> getDispositifsDesactives() {
		if (dispositifsDesactives == null) {
			dispositifsDesactives = new EObjectResolvingEList<Dispositif>(Dispositif.class, this,
					SitePackage.SITE__DISPOSITIFS_DESACTIVES);
		}
		return dispositifsDesactives;
	}

	public String getVersion() {
		// Returns the field as stored, "3.2" unless setVersion or eSet changed it.
		return version;
	}

	public void setVersion(String newVersion) {
		// Null is accepted. eIsSet then reports the version as set, because null differs from
		// "3.2".
		final String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, SitePackage.SITE__VERSION,
					oldVersion, version));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Only SITE__BIBLIOTHEQUE looks at the resolve flag. The list cases return the live list
		// field, so callers that change the result change this Site. IDs not listed here go to the
		// superclass.
		switch (featureID) {
		case SitePackage.SITE__PLATEFORMES:
			return getPlateformes();
		case SitePackage.SITE__PROTOCOLES:
			return getProtocoles();
		case SitePackage.SITE__DISPOSITIFS:
			return getDispositifs();
		case SitePackage.SITE__BIBLIOTHEQUE:
			if (resolve) {
				return getBibliotheque();
			}
			return basicGetBibliotheque();
		case SitePackage.SITE__PROJETS_DE_SAISIE:
			return getProjetsDeSaisie();
		case SitePackage.SITE__SAISIES:
			return getSaisies();
		case SitePackage.SITE__PROTOCOLES_DESACTIVES:
			return getProtocolesDesactives();
		case SitePackage.SITE__PROJETS_DE_SAISIE_DESACTIVES:
			return getProjetsDeSaisieDesactives();
		case SitePackage.SITE__PLATEFORMES_DESACTIVES:
			return getPlateformesDesactives();
		case SitePackage.SITE__DISPOSITIFS_DESACTIVES:
			return getDispositifsDesactives();
		case SitePackage.SITE__VERSION:
			return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		// A list feature is replaced by clearing the live list and then adding every element of
		// newValue. newValue must be a Collection, or the cast throws ClassCastException. The
		// clear and the add each produce their own notifications.
		switch (featureID) {
		case SitePackage.SITE__PLATEFORMES:
			getPlateformes().clear();
			getPlateformes().addAll((Collection<? extends Plateforme>) newValue);
			return;
		case SitePackage.SITE__PROTOCOLES:
			getProtocoles().clear();
			getProtocoles().addAll((Collection<? extends Protocole>) newValue);
			return;
		case SitePackage.SITE__DISPOSITIFS:
			getDispositifs().clear();
			getDispositifs().addAll((Collection<? extends Dispositif>) newValue);
			return;
		case SitePackage.SITE__BIBLIOTHEQUE:
			setBibliotheque((Bibliotheque) newValue);
			return;
		case SitePackage.SITE__PROJETS_DE_SAISIE:
			getProjetsDeSaisie().clear();
			getProjetsDeSaisie().addAll((Collection<? extends ProjetDeSaisie>) newValue);
			return;
		case SitePackage.SITE__SAISIES:
			getSaisies().clear();
			getSaisies().addAll((Collection<? extends Saisie>) newValue);
			return;
		case SitePackage.SITE__PROTOCOLES_DESACTIVES:
			getProtocolesDesactives().clear();
			getProtocolesDesactives().addAll((Collection<? extends Protocole>) newValue);
			return;
		case SitePackage.SITE__PROJETS_DE_SAISIE_DESACTIVES:
			getProjetsDeSaisieDesactives().clear();
			getProjetsDeSaisieDesactives().addAll((Collection<? extends ProjetDeSaisie>) newValue);
			return;
		case SitePackage.SITE__PLATEFORMES_DESACTIVES:
			getPlateformesDesactives().clear();
			getPlateformesDesactives().addAll((Collection<? extends Plateforme>) newValue);
			return;
		case SitePackage.SITE__DISPOSITIFS_DESACTIVES:
			getDispositifsDesactives().clear();
			getDispositifsDesactives().addAll((Collection<? extends Dispositif>) newValue);
			return;
		case SitePackage.SITE__VERSION:
			setVersion((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset lists are emptied but stay allocated, which is enough for eIsSet to report them
		// unset. The reference becomes null, and the version goes back to VERSION_EDEFAULT through
		// setVersion, so a SET notification is sent.
		switch (featureID) {
		case SitePackage.SITE__PLATEFORMES:
			getPlateformes().clear();
			return;
		case SitePackage.SITE__PROTOCOLES:
			getProtocoles().clear();
			return;
		case SitePackage.SITE__DISPOSITIFS:
			getDispositifs().clear();
			return;
		case SitePackage.SITE__BIBLIOTHEQUE:
			setBibliotheque((Bibliotheque) null);
			return;
		case SitePackage.SITE__PROJETS_DE_SAISIE:
			getProjetsDeSaisie().clear();
			return;
		case SitePackage.SITE__SAISIES:
			getSaisies().clear();
			return;
		case SitePackage.SITE__PROTOCOLES_DESACTIVES:
			getProtocolesDesactives().clear();
			return;
		case SitePackage.SITE__PROJETS_DE_SAISIE_DESACTIVES:
			getProjetsDeSaisieDesactives().clear();
			return;
		case SitePackage.SITE__PLATEFORMES_DESACTIVES:
			getPlateformesDesactives().clear();
			return;
		case SitePackage.SITE__DISPOSITIFS_DESACTIVES:
			getDispositifsDesactives().clear();
			return;
		case SitePackage.SITE__VERSION:
			setVersion(VERSION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A list counts as set only when it is allocated and non-empty. The version test is
		// null-safe on the default. Because the default is non-null, the equals branch decides it:
		// "3.2" gives false, while "3.3" or null gives true.
		switch (featureID) {
		case SitePackage.SITE__PLATEFORMES:
			return plateformes != null && !plateformes.isEmpty();
		case SitePackage.SITE__PROTOCOLES:
			return protocoles != null && !protocoles.isEmpty();
		case SitePackage.SITE__DISPOSITIFS:
			return dispositifs != null && !dispositifs.isEmpty();
		case SitePackage.SITE__BIBLIOTHEQUE:
			return bibliotheque != null;
		case SitePackage.SITE__PROJETS_DE_SAISIE:
			return projetsDeSaisie != null && !projetsDeSaisie.isEmpty();
		case SitePackage.SITE__SAISIES:
			return saisies != null && !saisies.isEmpty();
		case SitePackage.SITE__PROTOCOLES_DESACTIVES:
			return protocolesDesactives != null && !protocolesDesactives.isEmpty();
		case SitePackage.SITE__PROJETS_DE_SAISIE_DESACTIVES:
			return projetsDeSaisieDesactives != null && !projetsDeSaisieDesactives.isEmpty();
		case SitePackage.SITE__PLATEFORMES_DESACTIVES:
			return plateformesDesactives != null && !plateformesDesactives.isEmpty();
		case SitePackage.SITE__DISPOSITIFS_DESACTIVES:
			return dispositifsDesactives != null && !dispositifsDesactives.isEmpty();
		case SitePackage.SITE__VERSION:
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT
					.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base text. Otherwise the version is appended, for example base
		// text followed by " (version: 3.2)".
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (version: "); //$NON-NLS-1$
		result.append(version);
		result.append(')');
		return result.toString();
	}

}
