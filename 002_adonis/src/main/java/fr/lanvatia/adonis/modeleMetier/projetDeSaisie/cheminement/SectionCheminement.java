package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Section Cheminement</b></em>': a named part of a
 * projet de saisie that owns the cheminements drawn on one unite de parcours and the cheminements
 * calcules from them.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminements <em>Cheminements</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getNiveau <em>Niveau</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getCheminementCalcules <em>Cheminement Calcules</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getSectionCheminement()
 * @model
 * @generated
 */
public class SectionCheminement extends EObjectImpl implements EObject {
    /**
     * The cached value of the '{@link #getCheminements() <em>Cheminements</em>}' containment reference list.
     * @generated
     * @ordered
     */
    protected EList<Cheminement> cheminements;

    /**
     * The cached value of the '{@link #getNiveau() <em>Niveau</em>}' reference.
     * @generated
     * @ordered
     */
    protected UniteDeParcours niveau;

    /**
     * The cached value of the '{@link #getCheminementCalcules() <em>Cheminement Calcules</em>}' containment reference list.
     * @generated
     * @ordered
     */
    protected EList<CheminementCalcule> cheminementCalcules;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * @generated
     */
    protected SectionCheminement() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return CheminementPackage.Literals.SECTION_CHEMINEMENT;
    }

    /**
     * @generated
     */
    public EList<Cheminement> getCheminements() {
        if (cheminements == null) {
            cheminements = new EObjectContainmentEList<Cheminement>(Cheminement.class, this, 0);
        }
        return cheminements;
    }

    /**
     * @generated
     */
    public UniteDeParcours getNiveau() {
        if (niveau != null && niveau.eIsProxy()) {
            InternalEObject oldNiveau = (InternalEObject)niveau;
            niveau = (UniteDeParcours)eResolveProxy(oldNiveau);
            if (niveau != oldNiveau) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldNiveau, niveau));
            }
        }
        return niveau;
    }

    /**
     * @generated
     */
    public UniteDeParcours basicGetNiveau() {
        return niveau;
    }

    /**
     * @generated
     */
    public void setNiveau(UniteDeParcours newNiveau) {
        UniteDeParcours oldNiveau = niveau;
        niveau = newNiveau;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNiveau, niveau));
    }

    /**
     * @generated
     */
    public EList<CheminementCalcule> getCheminementCalcules() {
        if (cheminementCalcules == null) {
            cheminementCalcules = new EObjectContainmentEList<CheminementCalcule>(CheminementCalcule.class, this, 2);
        }
        return cheminementCalcules;
    }

    /**
     * @generated
     */
    public String getName() {
        return name;
    }

    /**
     * @generated
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>)getCheminements()).basicRemove(otherEnd, msgs);
            case 2:
                return ((InternalEList<?>)getCheminementCalcules()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getCheminements();
            case 1:
                if (resolve) return getNiveau();
                return basicGetNiveau();
            case 2:
                return getCheminementCalcules();
            case 3:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                getCheminements().clear();
                getCheminements().addAll((Collection<? extends Cheminement>)newValue);
                return;
            case 1:
                setNiveau((UniteDeParcours)newValue);
                return;
            case 2:
                getCheminementCalcules().clear();
                getCheminementCalcules().addAll((Collection<? extends CheminementCalcule>)newValue);
                return;
            case 3:
                setName((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getCheminements().clear();
                return;
            case 1:
                setNiveau((UniteDeParcours)null);
                return;
            case 2:
                getCheminementCalcules().clear();
                return;
            case 3:
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return cheminements != null && !cheminements.isEmpty();
            case 1:
                return niveau != null;
            case 2:
                return cheminementCalcules != null && !cheminementCalcules.isEmpty();
            case 3:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // SectionCheminement
