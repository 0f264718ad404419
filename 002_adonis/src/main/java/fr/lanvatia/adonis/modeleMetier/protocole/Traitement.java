package fr.lanvatia.adonis.modeleMetier.protocole;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * representation of the object <b>Traitement</b>
 * 
 */
public class Traitement extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getCombinaisons() <em>Combinaisons</em>}' reference list.
	 * @see #getCombinaisons()
	 * @ordered
	 */
	protected EList<Modalite> combinaisons;

	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute
	 * @see #getNom()
	 * @ordered
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute
	 * @see #getNom()
	 * @ordered
	 */
	protected String nom = NOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getNomCourt() <em>Nom Court</em>}' attribute
	 * @see #getNomCourt()
	 * @ordered
	 */
	protected static final String NOM_COURT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNomCourt() <em>Nom Court</em>}' attribute
	 * @see #getNomCourt()
	 * @ordered
	 */
	protected String nomCourt = NOM_COURT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNbRepetitions() <em>Nb Repetitions</em>}' attribute
	 * @see #getNbRepetitions()
	 * @ordered
	 */
	protected static final int NB_REPETITIONS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNbRepetitions() <em>Nb Repetitions</em>}' attribute
	 * @see #getNbRepetitions()
	 * @ordered
	 */
	protected int nbRepetitions = NB_REPETITIONS_EDEFAULT;

	protected Traitement() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProtocolePackage.Literals.TRAITEMENT;
	}

	public EList<Modalite> getCombinaisons() {
		if (combinaisons == null) {
			// Created lazily with feature ID 0, which must stay equal to the Combinaisons case in
			// eGet, eSet, eUnset and eIsSet; the list holds references to Modalite objects without
			// containing them.
			combinaisons = new EObjectResolvingEList<Modalite>(Modalite.class, this, 0);
		}
		return combinaisons;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		// Listeners are only notified when adapters are attached; the notification carries feature
		// ID 1, the same ID eGet uses for Nom.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNom, nom));
	}

	public String getNomCourt() {
		return nomCourt;
	}

	public void setNomCourt(String newNomCourt) {
		String oldNomCourt = nomCourt;
		nomCourt = newNomCourt;
		// Feature ID 2 here must match the Nom Court case in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNomCourt, nomCourt));
	}

	public int getNbRepetitions() {
		return nbRepetitions;
	}

	public void setNbRepetitions(int newNbRepetitions) {
		int oldNbRepetitions = nbRepetitions;
		nbRepetitions = newNbRepetitions;
		// Feature ID 3 here must match the Nb Repetitions case in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldNbRepetitions, nbRepetitions));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCombinaisons();
			case 1:
				return getNom();
			case 2:
				return getNomCourt();
			case 3:
				return getNbRepetitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Setting the list replaces its whole content; a null newValue makes addAll throw
				// after the list has already been cleared.
				getCombinaisons().clear();
				getCombinaisons().addAll((Collection<? extends Modalite>)newValue);
				return;
			case 1:
				setNom((String)newValue);
				return;
			case 2:
				setNomCourt((String)newValue);
				return;
			case 3:
				// Unboxing throws on a null newValue, so Nb Repetitions cannot be reset through
				// eSet; eUnset restores 0 instead.
				setNbRepetitions((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getCombinaisons().clear();
				return;
			case 1:
				setNom(NOM_EDEFAULT);
				return;
			case 2:
				setNomCourt(NOM_COURT_EDEFAULT);
				return;
			case 3:
				setNbRepetitions(NB_REPETITIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// An empty list counts as unset, the same state eUnset leaves, so an untouched
				// list is never created just to answer this.
				return combinaisons != null && !combinaisons.isEmpty();
			case 1:
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case 2:
				return NOM_COURT_EDEFAULT == null ? nomCourt != null : !NOM_COURT_EDEFAULT.equals(nomCourt);
			case 3:
				// A value explicitly set to 0 is reported as unset because it equals the default.
				return nbRepetitions != NB_REPETITIONS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that is not resolved shows only the base description, since its attribute fields
		// have not been loaded.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", nomCourt: ");
		result.append(nomCourt);
		result.append(", nbRepetitions: ");
		result.append(nbRepetitions);
		result.append(')');
		return result.toString();
	}

} //Traitement
