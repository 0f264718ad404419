/*
 * Holds nine independent boolean flags as an EMF model object, each with a getter, a setter and a
 * default of false. Each setter stores the new value and then, only when some adapter is
 * listening, sends a SET notification with the old value, the new value and a fixed feature number
 * from 0 to 8. The reflective methods eGet, eSet, eUnset and eIsSet dispatch on those same numbers
 * to the typed accessors, so generic EMF code and direct callers read and write the same fields.
 * Numbers not handled here fall through to the EObjectImpl versions.
 */
package fr.lanvatia.adonis.modeleMetier.utilisateur;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DroitTerrain extends EObjectImpl implements EObject {
	/**
	 * Every flag defaults to false. eUnset writes these constants back and eIsSet compares against
	 * them, so changing one changes what counts as set.
	 */
	protected static final boolean REPL_IND_EDEFAULT = false;

	protected boolean replInd = REPL_IND_EDEFAULT;

	protected static final boolean ADD_VAR_EDEFAULT = false;

	protected boolean addVar = ADD_VAR_EDEFAULT;

	protected static final boolean SUSP_VAR_EDEFAULT = false;

	protected boolean suspVar = SUSP_VAR_EDEFAULT;

	protected static final boolean ADD_TEST_EDEFAULT = false;

	protected boolean addTest = ADD_TEST_EDEFAULT;

	protected static final boolean SUSP_TEST_EDEFAULT = false;

	protected boolean suspTest = SUSP_TEST_EDEFAULT;

	protected static final boolean SUSP_META_EDEFAULT = false;

	protected boolean suspMeta = SUSP_META_EDEFAULT;

	protected static final boolean CHEM_IMP_ALIBRE_EDEFAULT = false;

	protected boolean chemImpALibre = CHEM_IMP_ALIBRE_EDEFAULT;

	protected static final boolean MODE_PARCOURS_VGEN_EDEFAULT = false;

	protected boolean modeParcoursVGen = MODE_PARCOURS_VGEN_EDEFAULT;

	protected static final boolean DESAC_SEMI_AUTO_EDEFAULT = false;

	protected boolean desacSemiAuto = DESAC_SEMI_AUTO_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can call it directly; no state is set beyond
	 * the field initialisers.
	 */
	protected DroitTerrain() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass that EObjectImpl reports through eClass() for this type.
		return UtilisateurPackage.Literals.DROIT_TERRAIN;
	}

	public boolean isReplInd() {
		return replInd;
	}

	public void setReplInd(final boolean newReplInd) {
		final boolean oldReplInd = replInd;
		replInd = newReplInd;
		// The notification is built only when eNotificationRequired() reports listeners, so
		// nothing is allocated otherwise. It is sent even when the new value equals the old one,
		// because no comparison is made. Feature number 0 here must match case 0 in the reflective
		// switches below.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldReplInd, replInd));
		}
	}

	public boolean isAddVar() {
		return addVar;
	}

	public void setAddVar(final boolean newAddVar) {
		final boolean oldAddVar = addVar;
		addVar = newAddVar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAddVar, addVar));
		}
	}

	public boolean isSuspVar() {
		return suspVar;
	}

	public void setSuspVar(final boolean newSuspVar) {
		final boolean oldSuspVar = suspVar;
		suspVar = newSuspVar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSuspVar, suspVar));
		}
	}

	public boolean isAddTest() {
		return addTest;
	}

	public void setAddTest(final boolean newAddTest) {
		final boolean oldAddTest = addTest;
		addTest = newAddTest;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAddTest, addTest));
		}
	}

	public boolean isSuspTest() {
		return suspTest;
	}

	public void setSuspTest(final boolean newSuspTest) {
		final boolean oldSuspTest = suspTest;
		suspTest = newSuspTest;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSuspTest, suspTest));
		}
	}

	public boolean isSuspMeta() {
		return suspMeta;
	}

	public void setSuspMeta(final boolean newSuspMeta) {
		final boolean oldSuspMeta = suspMeta;
		suspMeta = newSuspMeta;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSuspMeta, suspMeta));
		}
	}

	public boolean isChemImpALibre() {
		return chemImpALibre;
	}

	public void setChemImpALibre(final boolean newChemImpALibre) {
		final boolean oldChemImpALibre = chemImpALibre;
		chemImpALibre = newChemImpALibre;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldChemImpALibre, chemImpALibre));
		}
	}

	public boolean isModeParcoursVGen() {
		return modeParcoursVGen;
	}

	public void setModeParcoursVGen(final boolean newModeParcoursVGen) {
		final boolean oldModeParcoursVGen = modeParcoursVGen;
		modeParcoursVGen = newModeParcoursVGen;
		if (eNotificationRequired()) {
			// Number 7 pairs this flag with case 7 in eGet, eSet, eUnset and eIsSet. Renumbering
			// one place without the others would route reflective access to the wrong flag.
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldModeParcoursVGen, modeParcoursVGen));
		}
	}

	public boolean isDesacSemiAuto() {
		return desacSemiAuto;
	}

	public void setDesacSemiAuto(final boolean newDesacSemiAuto) {
		final boolean oldDesacSemiAuto = desacSemiAuto;
		desacSemiAuto = newDesacSemiAuto;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDesacSemiAuto, desacSemiAuto));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Results are boxed as Boolean; for example featureID 3 returns isAddTest(). Any number
		// outside 0 to 8 is handled by EObjectImpl.
		switch (featureID) {
			case 0:
				return isReplInd();
			case 1:
				return isAddVar();
			case 2:
				return isSuspVar();
			case 3:
				return isAddTest();
			case 4:
				return isSuspTest();
			case 5:
				return isSuspMeta();
			case 6:
				return isChemImpALibre();
			case 7:
				return isModeParcoursVGen();
			case 8:
				return isDesacSemiAuto();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// newValue is cast to Boolean and unboxed, so it must be a non-null Boolean for features 0
		// to 8. Otherwise a ClassCastException or NullPointerException is thrown before the field
		// changes.
		switch (featureID) {
			case 0:
				setReplInd((Boolean) newValue);
				return;
			case 1:
				setAddVar((Boolean) newValue);
				return;
			case 2:
				setSuspVar((Boolean) newValue);
				return;
			case 3:
				setAddTest((Boolean) newValue);
				return;
			case 4:
				setSuspTest((Boolean) newValue);
				return;
			case 5:
				setSuspMeta((Boolean) newValue);
				return;
			case 6:
				setChemImpALibre((Boolean) newValue);
				return;
			case 7:
				setModeParcoursVGen((Boolean) newValue);
				return;
			case 8:
				setDesacSemiAuto((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Unsetting goes through the setters, so listeners see an ordinary SET notification back
		// to false rather than a distinct unset event.
		switch (featureID) {
			case 0:
				setReplInd(REPL_IND_EDEFAULT);
				return;
			case 1:
				setAddVar(ADD_VAR_EDEFAULT);
				return;
			case 2:
				setSuspVar(SUSP_VAR_EDEFAULT);
				return;
			case 3:
				setAddTest(ADD_TEST_EDEFAULT);
				return;
			case 4:
				setSuspTest(SUSP_TEST_EDEFAULT);
				return;
			case 5:
				setSuspMeta(SUSP_META_EDEFAULT);
				return;
			case 6:
				setChemImpALibre(CHEM_IMP_ALIBRE_EDEFAULT);
				return;
			case 7:
				setModeParcoursVGen(MODE_PARCOURS_VGEN_EDEFAULT);
				return;
			case 8:
				setDesacSemiAuto(DESAC_SEMI_AUTO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A flag counts as set only when it differs from its default. An explicit
		// setSuspMeta(false) therefore leaves eIsSet(5) false, exactly as if the flag had never
		// been touched.
		switch (featureID) {
			case 0:
				return replInd != REPL_IND_EDEFAULT;
			case 1:
				return addVar != ADD_VAR_EDEFAULT;
			case 2:
				return suspVar != SUSP_VAR_EDEFAULT;
			case 3:
				return addTest != ADD_TEST_EDEFAULT;
			case 4:
				return suspTest != SUSP_TEST_EDEFAULT;
			case 5:
				return suspMeta != SUSP_META_EDEFAULT;
			case 6:
				return chemImpALibre != CHEM_IMP_ALIBRE_EDEFAULT;
			case 7:
				return modeParcoursVGen != MODE_PARCOURS_VGEN_EDEFAULT;
			case 8:
				return desacSemiAuto != DESAC_SEMI_AUTO_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy gets only the base description, without the flag values.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends every flag in declaration order after the base text, for example " (replInd:
		// true, addVar: false, ...)".
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (replInd: ");
		result.append(replInd);
		result.append(", addVar: ");
		result.append(addVar);
		result.append(", suspVar: ");
		result.append(suspVar);
		result.append(", addTest: ");
		result.append(addTest);
		result.append(", suspTest: ");
		result.append(suspTest);
		result.append(", suspMeta: ");
		result.append(suspMeta);
		result.append(", chemImpALibre: ");
		result.append(chemImpALibre);
		result.append(", modeParcoursVGen: ");
		result.append(modeParcoursVGen);
		result.append(", desacSemiAuto: ");
		result.append(desacSemiAuto);
		result.append(')');
		return result.toString();
	}

} // DroitTerrain
