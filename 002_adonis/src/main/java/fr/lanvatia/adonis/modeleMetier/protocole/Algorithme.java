package fr.lanvatia.adonis.modeleMetier.protocole;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Algorithme</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Algorithme#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Algorithme#getDescription <em>Description</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.protocole.Algorithme#isSpatialisable <em>Spatialisable</em>}</li>
 * </ul>
 * </p>
 */
public abstract class Algorithme extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * 
	 * @see #getNom()
	 */
	protected static final String NOM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * 
	 * @see #getNom()
	 */
	protected String nom = NOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #isSpatialisable() <em>Spatialisable</em>}' attribute.
	 * 
	 * @see #isSpatialisable()
	 */
	protected static final boolean SPATIALISABLE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSpatialisable() <em>Spatialisable</em>}' attribute.
	 * 
	 * @see #isSpatialisable()
	 */
	protected boolean spatialisable = SPATIALISABLE_EDEFAULT;

	protected Algorithme() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs used in eGet and eIsSet below are indices into this EClass, so they must
		// stay in step with it.
		return ProtocolePackage.Literals.ALGORITHME;
	}

	/**
	 * Returns the value of the '<em><b>Nom</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Nom</em>' attribute.
	 */
	public String getNom() {
		return nom;
	}

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Description</em>' attribute.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the value of the '<em><b>Spatialisable</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Spatialisable</em>' attribute.
	 */
	public boolean isSpatialisable() {
		return spatialisable;
	}

	/**
	 * Tells whether this algorithm can be applied to the given protocol.
	 */
	public abstract boolean estCoherent(Protocole protocole);

	/**
	 * Randomly draws the blocks for the given protocol.
	 */
	public abstract EList<Bloc> tirageAleatoire(Protocole protocole, boolean transformationBlocsEnUnites,
			TypeSpatialisation typeSpatialisation);

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// 0 is nom, 1 description, 2 spatialisable; any other ID goes to the superclass. No eSet
		// is overridden, so these features are read-only through reflection here.
		switch (featureID) {
		case 0:
			return getNom();
		case 1:
			return getDescription();
		case 2:
			// The boolean is autoboxed because eGet returns Object.
			return isSpatialisable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// With a null default, any non-null nom counts as set, including an empty string.
			return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
		case 1:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 2:
			// The default is true, so only false counts as set, and a freshly built instance
			// reports this feature as unset.
			return spatialisable != SPATIALISABLE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the superclass description (which
		// includes the proxy URI) is useful.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", description: ");
		result.append(description);
		result.append(", spatialisable: ");
		result.append(spatialisable);
		result.append(')');
		return result.toString();
	}

} // Algorithme
