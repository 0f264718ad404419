package fr.lanvatia.adonis.modeleMetier.site;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>ParametreSite</b></em>'.
 * Features 0 to 7 are the contained settings of the site.
 * @generated
 */
public class ParametreSite extends EObjectImpl {
	protected FenetreSaisiePref preferencesFenetreSaisie;

	protected ConfigurationGraphique configurationGraphique;

	protected EList<Groupe> groupes;

	protected EList<Raccourci> raccourcisClavier;

	protected DroitTerrain droitUtilisateurAutre;

	protected DroitTerrain droitUtilisateurAuthentifie;

	protected EList<Utilisateur> utilisateursDesactives;

	protected EList<Utilisateur> utilisateurs;

	protected ParametreSite() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SitePackage.Literals.PARAMETRE_SITE;
	}

	public FenetreSaisiePref getPreferencesFenetreSaisie() {
		return preferencesFenetreSaisie;
	}

	public NotificationChain basicSetPreferencesFenetreSaisie(FenetreSaisiePref newPreferencesFenetreSaisie, NotificationChain msgs) {
		FenetreSaisiePref oldPreferencesFenetreSaisie = preferencesFenetreSaisie;
		preferencesFenetreSaisie = newPreferencesFenetreSaisie;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldPreferencesFenetreSaisie, newPreferencesFenetreSaisie);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPreferencesFenetreSaisie(FenetreSaisiePref newPreferencesFenetreSaisie) {
		if (newPreferencesFenetreSaisie != preferencesFenetreSaisie) {
			NotificationChain msgs = null;
			if (preferencesFenetreSaisie != null)
				msgs = ((InternalEObject)preferencesFenetreSaisie).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newPreferencesFenetreSaisie != null)
				msgs = ((InternalEObject)newPreferencesFenetreSaisie).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetPreferencesFenetreSaisie(newPreferencesFenetreSaisie, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newPreferencesFenetreSaisie, newPreferencesFenetreSaisie));
	}

	public ConfigurationGraphique getConfigurationGraphique() {
		return configurationGraphique;
	}

	public NotificationChain basicSetConfigurationGraphique(ConfigurationGraphique newConfigurationGraphique, NotificationChain msgs) {
		ConfigurationGraphique oldConfigurationGraphique = configurationGraphique;
		configurationGraphique = newConfigurationGraphique;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldConfigurationGraphique, newConfigurationGraphique);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConfigurationGraphique(ConfigurationGraphique newConfigurationGraphique) {
		if (newConfigurationGraphique != configurationGraphique) {
			NotificationChain msgs = null;
			if (configurationGraphique != null)
				msgs = ((InternalEObject)configurationGraphique).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newConfigurationGraphique != null)
				msgs = ((InternalEObject)newConfigurationGraphique).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetConfigurationGraphique(newConfigurationGraphique, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newConfigurationGraphique, newConfigurationGraphique));
	}

	public EList<Groupe> getGroupes() {
		if (groupes == null) {
			groupes = new EObjectContainmentEList<Groupe>(Groupe.class, this, 2);
		}
		return groupes;
	}

	public EList<Raccourci> getRaccourcisClavier() {
		if (raccourcisClavier == null) {
			raccourcisClavier = new EObjectContainmentEList<Raccourci>(Raccourci.class, this, 3);
		}
		return raccourcisClavier;
	}

	public DroitTerrain getDroitUtilisateurAutre() {
		return droitUtilisateurAutre;
	}

	public NotificationChain basicSetDroitUtilisateurAutre(DroitTerrain newDroitUtilisateurAutre, NotificationChain msgs) {
		DroitTerrain oldDroitUtilisateurAutre = droitUtilisateurAutre;
		droitUtilisateurAutre = newDroitUtilisateurAutre;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldDroitUtilisateurAutre, newDroitUtilisateurAutre);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDroitUtilisateurAutre(DroitTerrain newDroitUtilisateurAutre) {
		if (newDroitUtilisateurAutre != droitUtilisateurAutre) {
			NotificationChain msgs = null;
			if (droitUtilisateurAutre != null)
				msgs = ((InternalEObject)droitUtilisateurAutre).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newDroitUtilisateurAutre != null)
				msgs = ((InternalEObject)newDroitUtilisateurAutre).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetDroitUtilisateurAutre(newDroitUtilisateurAutre, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newDroitUtilisateurAutre, newDroitUtilisateurAutre));
	}

	public DroitTerrain getDroitUtilisateurAuthentifie() {
		return droitUtilisateurAuthentifie;
	}

	public NotificationChain basicSetDroitUtilisateurAuthentifie(DroitTerrain newDroitUtilisateurAuthentifie, NotificationChain msgs) {
		DroitTerrain oldDroitUtilisateurAuthentifie = droitUtilisateurAuthentifie;
		droitUtilisateurAuthentifie = newDroitUtilisateurAuthentifie;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDroitUtilisateurAuthentifie, newDroitUtilisateurAuthentifie);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDroitUtilisateurAuthentifie(DroitTerrain newDroitUtilisateurAuthentifie) {
		if (newDroitUtilisateurAuthentifie != droitUtilisateurAuthentifie) {
			NotificationChain msgs = null;
			if (droitUtilisateurAuthentifie != null)
				msgs = ((InternalEObject)droitUtilisateurAuthentifie).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDroitUtilisateurAuthentifie != null)
				msgs = ((InternalEObject)newDroitUtilisateurAuthentifie).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetDroitUtilisateurAuthentifie(newDroitUtilisateurAuthentifie, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newDroitUtilisateurAuthentifie, newDroitUtilisateurAuthentifie));
	}

	public EList<Utilisateur> getUtilisateursDesactives() {
		if (utilisateursDesactives == null) {
			utilisateursDesactives = new EObjectContainmentEList<Utilisateur>(Utilisateur.class, this, 6);
		}
		return utilisateursDesactives;
	}

	public EList<Utilisateur> getUtilisateurs() {
		if (utilisateurs == null) {
			utilisateurs = new EObjectContainmentEList<Utilisateur>(Utilisateur.class, this, 7);
		}
		return utilisateurs;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetPreferencesFenetreSaisie(null, msgs);
			case 1:
				return basicSetConfigurationGraphique(null, msgs);
			case 2:
				return ((InternalEList<?>)getGroupes()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)getRaccourcisClavier()).basicRemove(otherEnd, msgs);
			case 4:
				return basicSetDroitUtilisateurAutre(null, msgs);
			case 5:
				return basicSetDroitUtilisateurAuthentifie(null, msgs);
			case 6:
				return ((InternalEList<?>)getUtilisateursDesactives()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getUtilisateurs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPreferencesFenetreSaisie();
			case 1:
				return getConfigurationGraphique();
			case 2:
				return getGroupes();
			case 3:
				return getRaccourcisClavier();
			case 4:
				return getDroitUtilisateurAutre();
			case 5:
				return getDroitUtilisateurAuthentifie();
			case 6:
				return getUtilisateursDesactives();
			case 7:
				return getUtilisateurs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPreferencesFenetreSaisie((FenetreSaisiePref)newValue);
				return;
			case 1:
				setConfigurationGraphique((ConfigurationGraphique)newValue);
				return;
			case 2:
				getGroupes().clear();
				getGroupes().addAll((Collection<? extends Groupe>)newValue);
				return;
			case 3:
				getRaccourcisClavier().clear();
				getRaccourcisClavier().addAll((Collection<? extends Raccourci>)newValue);
				return;
			case 4:
				setDroitUtilisateurAutre((DroitTerrain)newValue);
				return;
			case 5:
				setDroitUtilisateurAuthentifie((DroitTerrain)newValue);
				return;
			case 6:
				getUtilisateursDesactives().clear();
				getUtilisateursDesactives().addAll((Collection<? extends Utilisateur>)newValue);
				return;
			case 7:
				getUtilisateurs().clear();
				getUtilisateurs().addAll((Collection<? extends Utilisateur>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPreferencesFenetreSaisie((FenetreSaisiePref)null);
				return;
			case 1:
				setConfigurationGraphique((ConfigurationGraphique)null);
				return;
			case 2:
				getGroupes().clear();
				return;
			case 3:
				getRaccourcisClavier().clear();
				return;
			case 4:
				setDroitUtilisateurAutre((DroitTerrain)null);
				return;
			case 5:
				setDroitUtilisateurAuthentifie((DroitTerrain)null);
				return;
			case 6:
				getUtilisateursDesactives().clear();
				return;
			case 7:
				getUtilisateurs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return preferencesFenetreSaisie != null;
			case 1:
				return configurationGraphique != null;
			case 2:
				return groupes != null && !groupes.isEmpty();
			case 3:
				return raccourcisClavier != null && !raccourcisClavier.isEmpty();
			case 4:
				return droitUtilisateurAutre != null;
			case 5:
				return droitUtilisateurAuthentifie != null;
			case 6:
				return utilisateursDesactives != null && !utilisateursDesactives.isEmpty();
			case 7:
				return utilisateurs != null && !utilisateurs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ParametreSite
