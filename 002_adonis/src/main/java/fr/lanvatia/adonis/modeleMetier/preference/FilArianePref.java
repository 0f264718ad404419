package fr.lanvatia.adonis.modeleMetier.preference;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A representation of the model object '<em><b>Fil Ariane Pref</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isIdIndVisible <em>Id Ind Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isIndVisible <em>Ind Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isPuVisible <em>Pu Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isTraitementVisible <em>Traitement Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isSbVisible <em>Sb Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isBlocVisible <em>Bloc Visible</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isDisVisible <em>Dis Visible</em>}</li>
 * </ul>
 * </p>
 */
public class FilArianePref extends EObjectImpl implements EObject {

    /**
     * The default value of the '{@link #isIdIndVisible() <em>Id Ind Visible</em>}' attribute.
     * @see #isIdIndVisible()
     */
	protected static final boolean ID_IND_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIdIndVisible() <em>Id Ind Visible</em>}' attribute.
     * @see #isIdIndVisible()
     */
	protected boolean idIndVisible = ID_IND_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isIndVisible() <em>Ind Visible</em>}' attribute.
     * @see #isIndVisible()
     */
	protected static final boolean IND_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isIndVisible() <em>Ind Visible</em>}' attribute.
     * @see #isIndVisible()
     */
	protected boolean indVisible = IND_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isPuVisible() <em>Pu Visible</em>}' attribute.
     * @see #isPuVisible()
     */
	protected static final boolean PU_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPuVisible() <em>Pu Visible</em>}' attribute.
     * @see #isPuVisible()
     */
	protected boolean puVisible = PU_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isTraitementVisible() <em>Traitement Visible</em>}' attribute.
     * @see #isTraitementVisible()
     */
	protected static final boolean TRAITEMENT_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isTraitementVisible() <em>Traitement Visible</em>}' attribute.
     * @see #isTraitementVisible()
     */
	protected boolean traitementVisible = TRAITEMENT_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isSbVisible() <em>Sb Visible</em>}' attribute.
     * @see #isSbVisible()
     */
	protected static final boolean SB_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSbVisible() <em>Sb Visible</em>}' attribute.
     * @see #isSbVisible()
     */
	protected boolean sbVisible = SB_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isBlocVisible() <em>Bloc Visible</em>}' attribute.
     * @see #isBlocVisible()
     */
	protected static final boolean BLOC_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isBlocVisible() <em>Bloc Visible</em>}' attribute.
     * @see #isBlocVisible()
     */
	protected boolean blocVisible = BLOC_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isDisVisible() <em>Dis Visible</em>}' attribute.
     * @see #isDisVisible()
     */
	protected static final boolean DIS_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDisVisible() <em>Dis Visible</em>}' attribute.
     * @see #isDisVisible()
     */
	protected boolean disVisible = DIS_VISIBLE_EDEFAULT;

	/**
	 * Creation goes through PreferenceFactory.createFilArianePref; the constructor is protected to
	 * steer callers there.
	 */
	protected FilArianePref() {
        super();
    }

	/**
	 * The seven feature IDs 0 to 6 used in this class are positions in the EClass returned here;
	 * reordering the model's attributes without updating every switch would tie values to the
	 * wrong flags.
	 */
	@Override
	protected EClass eStaticClass() {
        return PreferencePackage.Literals.FIL_ARIANE_PREF;
    }

    /**
     * Returns the value of the '<em><b>Id Ind Visible</b></em>' attribute.
     * @return the value of the '<em>Id Ind Visible</em>' attribute.
     * @see #setIdIndVisible(boolean)
     */
	public boolean isIdIndVisible() {
        return idIndVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isIdIndVisible <em>Id Ind Visible</em>}' attribute.
     * @param newIdIndVisible the new value of the '<em>Id Ind Visible</em>' attribute.
     * @see #isIdIndVisible()
     */
	public void setIdIndVisible(boolean newIdIndVisible) {
        // The previous value is kept so the SET notification can report the change from old to
        // new; a notification is sent even when the value stays the same.
        boolean oldIdIndVisible = idIndVisible;
        idIndVisible = newIdIndVisible;
        // When no adapters are attached, no notification object is allocated.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdIndVisible, idIndVisible));
    }

    /**
     * Returns the value of the '<em><b>Ind Visible</b></em>' attribute.
     * @return the value of the '<em>Ind Visible</em>' attribute.
     * @see #setIndVisible(boolean)
     */
	public boolean isIndVisible() {
        return indVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isIndVisible <em>Ind Visible</em>}' attribute.
     * @param newIndVisible the new value of the '<em>Ind Visible</em>' attribute.
     * @see #isIndVisible()
     */
	public void setIndVisible(boolean newIndVisible) {
        // Feature ID 1 here has to match case 1 in eGet, eSet, eUnset and eIsSet.
        boolean oldIndVisible = indVisible;
        indVisible = newIndVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIndVisible, indVisible));
    }

    /**
     * Returns the value of the '<em><b>Pu Visible</b></em>' attribute.
     * @return the value of the '<em>Pu Visible</em>' attribute.
     * @see #setPuVisible(boolean)
     */
	public boolean isPuVisible() {
        return puVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isPuVisible <em>Pu Visible</em>}' attribute.
     * @param newPuVisible the new value of the '<em>Pu Visible</em>' attribute.
     * @see #isPuVisible()
     */
	public void setPuVisible(boolean newPuVisible) {
        // Feature ID 2 here has to match case 2 in the reflective methods.
        boolean oldPuVisible = puVisible;
        puVisible = newPuVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPuVisible, puVisible));
    }

    /**
     * Returns the value of the '<em><b>Traitement Visible</b></em>' attribute.
     * @return the value of the '<em>Traitement Visible</em>' attribute.
     * @see #setTraitementVisible(boolean)
     */
	public boolean isTraitementVisible() {
        return traitementVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isTraitementVisible <em>Traitement Visible</em>}' attribute.
     * @param newTraitementVisible the new value of the '<em>Traitement Visible</em>' attribute.
     * @see #isTraitementVisible()
     */
	public void setTraitementVisible(boolean newTraitementVisible) {
        // Feature ID 3 here has to match case 3 in the reflective methods.
        boolean oldTraitementVisible = traitementVisible;
        traitementVisible = newTraitementVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTraitementVisible, traitementVisible));
    }

    /**
     * Returns the value of the '<em><b>Sb Visible</b></em>' attribute.
     * @return the value of the '<em>Sb Visible</em>' attribute.
     * @see #setSbVisible(boolean)
     */
	public boolean isSbVisible() {
        return sbVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isSbVisible <em>Sb Visible</em>}' attribute.
     * @param newSbVisible the new value of the '<em>Sb Visible</em>' attribute.
     * @see #isSbVisible()
     */
	public void setSbVisible(boolean newSbVisible) {
        // Feature ID 4 here has to match case 4 in the reflective methods.
        boolean oldSbVisible = sbVisible;
        sbVisible = newSbVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSbVisible, sbVisible));
    }

    /**
     * Returns the value of the '<em><b>Bloc Visible</b></em>' attribute.
     * @return the value of the '<em>Bloc Visible</em>' attribute.
     * @see #setBlocVisible(boolean)
     */
	public boolean isBlocVisible() {
        return blocVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isBlocVisible <em>Bloc Visible</em>}' attribute.
     * @param newBlocVisible the new value of the '<em>Bloc Visible</em>' attribute.
     * @see #isBlocVisible()
     */
	public void setBlocVisible(boolean newBlocVisible) {
        // Feature ID 5 here has to match case 5 in the reflective methods.
        boolean oldBlocVisible = blocVisible;
        blocVisible = newBlocVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldBlocVisible, blocVisible));
    }

    /**
     * Returns the value of the '<em><b>Dis Visible</b></em>' attribute.
     * @return the value of the '<em>Dis Visible</em>' attribute.
     * @see #setDisVisible(boolean)
     */
	public boolean isDisVisible() {
        return disVisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.preference.FilArianePref#isDisVisible <em>Dis Visible</em>}' attribute.
     * @param newDisVisible the new value of the '<em>Dis Visible</em>' attribute.
     * @see #isDisVisible()
     */
	public void setDisVisible(boolean newDisVisible) {
        // Feature ID 6 is the last one this class handles; any higher ID falls through to the
        // superclass in the reflective methods.
        boolean oldDisVisible = disVisible;
        disVisible = newDisVisible;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisVisible, disVisible));
    }

    /**
     * Each case returns the flag autoboxed; IDs this class does not declare are delegated to the
     * superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return isIdIndVisible();
            case 1:
                return isIndVisible();
            case 2:
                return isPuVisible();
            case 3:
                return isTraitementVisible();
            case 4:
                return isSbVisible();
            case 5:
                return isBlocVisible();
            case 6:
                return isDisVisible();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The Boolean cast is unboxed for the primitive setter, so null throws a NullPointerException
     * and any other type throws a ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setIdIndVisible((Boolean)newValue);
                return;
            case 1:
                setIndVisible((Boolean)newValue);
                return;
            case 2:
                setPuVisible((Boolean)newValue);
                return;
            case 3:
                setTraitementVisible((Boolean)newValue);
                return;
            case 4:
                setSbVisible((Boolean)newValue);
                return;
            case 5:
                setBlocVisible((Boolean)newValue);
                return;
            case 6:
                setDisVisible((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Each reset calls the setter so adapters see a SET back to the default, which is false for
     * all seven flags.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setIdIndVisible(ID_IND_VISIBLE_EDEFAULT);
                return;
            case 1:
                setIndVisible(IND_VISIBLE_EDEFAULT);
                return;
            case 2:
                setPuVisible(PU_VISIBLE_EDEFAULT);
                return;
            case 3:
                setTraitementVisible(TRAITEMENT_VISIBLE_EDEFAULT);
                return;
            case 4:
                setSbVisible(SB_VISIBLE_EDEFAULT);
                return;
            case 5:
                setBlocVisible(BLOC_VISIBLE_EDEFAULT);
                return;
            case 6:
                setDisVisible(DIS_VISIBLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * "Set" means different from the default, so a flag holding false is reported as unset even
     * after an explicit set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return idIndVisible != ID_IND_VISIBLE_EDEFAULT;
            case 1:
                return indVisible != IND_VISIBLE_EDEFAULT;
            case 2:
                return puVisible != PU_VISIBLE_EDEFAULT;
            case 3:
                return traitementVisible != TRAITEMENT_VISIBLE_EDEFAULT;
            case 4:
                return sbVisible != SB_VISIBLE_EDEFAULT;
            case 5:
                return blocVisible != BLOC_VISIBLE_EDEFAULT;
            case 6:
                return disVisible != DIS_VISIBLE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies show only the superclass text because their attribute fields hold no loaded data.
     */
    @Override
    public String toString() {
        // With all flags at their defaults, the suffix reads " (idIndVisible: false, indVisible:
        // false, ... , disVisible: false)", in field order.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (idIndVisible: ");
        result.append(idIndVisible);
        result.append(", indVisible: ");
        result.append(indVisible);
        result.append(", puVisible: ");
        result.append(puVisible);
        result.append(", traitementVisible: ");
        result.append(traitementVisible);
        result.append(", sbVisible: ");
        result.append(sbVisible);
        result.append(", blocVisible: ");
        result.append(blocVisible);
        result.append(", disVisible: ");
        result.append(disVisible);
        result.append(')');
        return result.toString();
    }

} // FilArianePref
