package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Cheminement</b></em>': the way the objets metiers
 * of one niveau are gone through, given by a starting corner, a first direction and a kind of
 * movement, or by the ordered list of objets metiers.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getObjetsMetiers <em>Objets Metiers</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getPointDepart <em>Point Depart</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getSensDeplacement <em>Sens Deplacement</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getSensDepart <em>Sens Depart</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement#getNiveau <em>Niveau</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getCheminement()
 * @model
 * @generated
 */
public class Cheminement extends EObjectImpl implements EObject {
    /**
     * The cached value of the '{@link #getObjetsMetiers() <em>Objets Metiers</em>}' reference list.
     * @generated
     * @ordered
     */
    protected EList<ObjetMetier> objetsMetiers;

    /**
     * The default value of the '{@link #getPointDepart() <em>Point Depart</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final PointDepart POINT_DEPART_EDEFAULT = PointDepart.AUCUN;

    /**
     * @generated
     * @ordered
     */
    protected PointDepart pointDepart = POINT_DEPART_EDEFAULT;

    /**
     * The default value of the '{@link #getSensDeplacement() <em>Sens Deplacement</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final SensDeplacement SENS_DEPLACEMENT_EDEFAULT = SensDeplacement.LIBRE;

    /**
     * @generated
     * @ordered
     */
    protected SensDeplacement sensDeplacement = SENS_DEPLACEMENT_EDEFAULT;

    /**
     * The default value of the '{@link #getSensDepart() <em>Sens Depart</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final SensDepart SENS_DEPART_EDEFAULT = SensDepart.AUCUN;

    /**
     * @generated
     * @ordered
     */
    protected SensDepart sensDepart = SENS_DEPART_EDEFAULT;

    /**
     * The default value of the '{@link #getNiveau() <em>Niveau</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final TypeUniteParcours NIVEAU_EDEFAULT = TypeUniteParcours.PARCELLE;

    /**
     * @generated
     * @ordered
     */
    protected TypeUniteParcours niveau = NIVEAU_EDEFAULT;

    /**
     * @generated
     */
    protected Cheminement() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return CheminementPackage.Literals.CHEMINEMENT;
    }

    /**
     * @generated
     */
    public EList<ObjetMetier> getObjetsMetiers() {
        if (objetsMetiers == null) {
            objetsMetiers = new EObjectResolvingEList<ObjetMetier>(ObjetMetier.class, this, 0);
        }
        return objetsMetiers;
    }

    /**
     * @generated
     */
    public PointDepart getPointDepart() {
        return pointDepart;
    }

    /**
     * @generated
     */
    public void setPointDepart(PointDepart newPointDepart) {
        PointDepart oldPointDepart = pointDepart;
        pointDepart = newPointDepart == null ? POINT_DEPART_EDEFAULT : newPointDepart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPointDepart, pointDepart));
    }

    /**
     * @generated
     */
    public SensDeplacement getSensDeplacement() {
        return sensDeplacement;
    }

    /**
     * @generated
     */
    public void setSensDeplacement(SensDeplacement newSensDeplacement) {
        SensDeplacement oldSensDeplacement = sensDeplacement;
        sensDeplacement = newSensDeplacement == null ? SENS_DEPLACEMENT_EDEFAULT : newSensDeplacement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSensDeplacement, sensDeplacement));
    }

    /**
     * @generated
     */
    public SensDepart getSensDepart() {
        return sensDepart;
    }

    /**
     * @generated
     */
    public void setSensDepart(SensDepart newSensDepart) {
        SensDepart oldSensDepart = sensDepart;
        sensDepart = newSensDepart == null ? SENS_DEPART_EDEFAULT : newSensDepart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSensDepart, sensDepart));
    }

    /**
     * @generated
     */
    public TypeUniteParcours getNiveau() {
        return niveau;
    }

    /**
     * @generated
     */
    public void setNiveau(TypeUniteParcours newNiveau) {
        TypeUniteParcours oldNiveau = niveau;
        niveau = newNiveau == null ? NIVEAU_EDEFAULT : newNiveau;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNiveau, niveau));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getObjetsMetiers();
            case 1:
                return getPointDepart();
            case 2:
                return getSensDeplacement();
            case 3:
                return getSensDepart();
            case 4:
                return getNiveau();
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
                getObjetsMetiers().clear();
                getObjetsMetiers().addAll((Collection<? extends ObjetMetier>)newValue);
                return;
            case 1:
                setPointDepart((PointDepart)newValue);
                return;
            case 2:
                setSensDeplacement((SensDeplacement)newValue);
                return;
            case 3:
                setSensDepart((SensDepart)newValue);
                return;
            case 4:
                setNiveau((TypeUniteParcours)newValue);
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
                getObjetsMetiers().clear();
                return;
            case 1:
                setPointDepart(POINT_DEPART_EDEFAULT);
                return;
            case 2:
                setSensDeplacement(SENS_DEPLACEMENT_EDEFAULT);
                return;
            case 3:
                setSensDepart(SENS_DEPART_EDEFAULT);
                return;
            case 4:
                setNiveau(NIVEAU_EDEFAULT);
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
                return objetsMetiers != null && !objetsMetiers.isEmpty();
            case 1:
                return pointDepart != POINT_DEPART_EDEFAULT;
            case 2:
                return sensDeplacement != SENS_DEPLACEMENT_EDEFAULT;
            case 3:
                return sensDepart != SENS_DEPART_EDEFAULT;
            case 4:
                return niveau != NIVEAU_EDEFAULT;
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
        result.append(" (pointDepart: ");
        result.append(pointDepart);
        result.append(", sensDeplacement: ");
        result.append(sensDeplacement);
        result.append(", sensDepart: ");
        result.append(sensDepart);
        result.append(", niveau: ");
        result.append(niveau);
        result.append(')');
        return result.toString();
    }

} // Cheminement
