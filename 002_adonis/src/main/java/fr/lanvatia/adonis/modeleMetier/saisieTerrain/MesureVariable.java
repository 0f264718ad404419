package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mesure Variable</b></em>': one value entered for
 * a variable on an objet metier during a session. The value itself is held by the typed subclasses.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getSession <em>Session</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getVariable <em>Variable</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getObjetMetier <em>Objet Metier</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getCodeEtat <em>Code Etat</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getMesuresGenerees <em>Mesures Generees</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getMesureGeneratrice <em>Mesure Generatrice</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getCommentaireBureau <em>Commentaire Bureau</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getHorodatage <em>Horodatage</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#isArchive <em>Is Archive</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable#getIndiceGeneratrice <em>Indice Generatrice</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getMesureVariable()
 * @model abstract="true"
 * @generated
 */
public abstract class MesureVariable extends EObjectImpl implements EObject {
    /**
     * The cached value of the '{@link #getVariable() <em>Variable</em>}' reference.
     * @generated
     * @ordered
     */
    protected Variable variable;

    /**
     * The cached value of the '{@link #getObjetMetier() <em>Objet Metier</em>}' reference.
     * @generated
     * @ordered
     */
    protected ObjetMetier objetMetier;

    /**
     * The cached value of the '{@link #getCodeEtat() <em>Code Etat</em>}' reference.
     * @generated
     * @ordered
     */
    protected CodeEtat codeEtat;

    /**
     * The cached value of the '{@link #getMesuresGenerees() <em>Mesures Generees</em>}' reference list.
     * @generated
     * @ordered
     */
    protected EList<MesureVariable> mesuresGenerees;

    /**
     * The cached value of the '{@link #getMesureGeneratrice() <em>Mesure Generatrice</em>}' reference.
     * @generated
     * @ordered
     */
    protected MesureVariable mesureGeneratrice;

    /**
     * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String COMMENTAIRE_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String commentaire = COMMENTAIRE_EDEFAULT;

    /**
     * The default value of the '{@link #getCommentaireBureau() <em>Commentaire Bureau</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String COMMENTAIRE_BUREAU_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String commentaireBureau = COMMENTAIRE_BUREAU_EDEFAULT;

    /**
     * The default value of the '{@link #getHorodatage() <em>Horodatage</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final Date HORODATAGE_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected Date horodatage = HORODATAGE_EDEFAULT;

    /**
     * The default value of the '{@link #isArchive() <em>Is Archive</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final boolean IS_ARCHIVE_EDEFAULT = false;

    /**
     * @generated
     * @ordered
     */
    protected boolean isArchive = IS_ARCHIVE_EDEFAULT;

    /**
     * The default value of the '{@link #getIndiceGeneratrice() <em>Indice Generatrice</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final int INDICE_GENERATRICE_EDEFAULT = 0;

    /**
     * @generated
     * @ordered
     */
    protected int indiceGeneratrice = INDICE_GENERATRICE_EDEFAULT;

    /**
     * @generated
     */
    protected MesureVariable() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return SaisieTerrainPackage.Literals.MESURE_VARIABLE;
    }

    /**
     * Container side of {@link Session#getMesureVariables()}.
     * @generated
     */
    public Session getSession() {
        if (eContainerFeatureID() != 0) return null;
        return (Session)eContainer();
    }

    /**
     * @generated
     */
    public NotificationChain basicSetSession(Session newSession, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newSession, 0, msgs);
        return msgs;
    }

    /**
     * @generated
     */
    public void setSession(Session newSession) {
        if (newSession != eInternalContainer() || (eContainerFeatureID() != 0 && newSession != null)) {
            if (EcoreUtil.isAncestor(this, newSession))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newSession != null)
                msgs = ((InternalEObject)newSession).eInverseAdd(this, 1, Session.class, msgs);
            msgs = basicSetSession(newSession, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, newSession, newSession));
    }

    /**
     * @generated
     */
    public Variable getVariable() {
        if (variable != null && variable.eIsProxy()) {
            InternalEObject oldVariable = (InternalEObject)variable;
            variable = (Variable)eResolveProxy(oldVariable);
            if (variable != oldVariable) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldVariable, variable));
            }
        }
        return variable;
    }

    /**
     * @generated
     */
    public Variable basicGetVariable() {
        return variable;
    }

    /**
     * @generated
     */
    public void setVariable(Variable newVariable) {
        Variable oldVariable = variable;
        variable = newVariable;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVariable, variable));
    }

    /**
     * @generated
     */
    public ObjetMetier getObjetMetier() {
        if (objetMetier != null && objetMetier.eIsProxy()) {
            InternalEObject oldObjetMetier = (InternalEObject)objetMetier;
            objetMetier = (ObjetMetier)eResolveProxy(oldObjetMetier);
            if (objetMetier != oldObjetMetier) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldObjetMetier, objetMetier));
            }
        }
        return objetMetier;
    }

    /**
     * @generated
     */
    public ObjetMetier basicGetObjetMetier() {
        return objetMetier;
    }

    /**
     * @generated
     */
    public void setObjetMetier(ObjetMetier newObjetMetier) {
        ObjetMetier oldObjetMetier = objetMetier;
        objetMetier = newObjetMetier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldObjetMetier, objetMetier));
    }

    /**
     * @generated
     */
    public CodeEtat getCodeEtat() {
        if (codeEtat != null && codeEtat.eIsProxy()) {
            InternalEObject oldCodeEtat = (InternalEObject)codeEtat;
            codeEtat = (CodeEtat)eResolveProxy(oldCodeEtat);
            if (codeEtat != oldCodeEtat) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldCodeEtat, codeEtat));
            }
        }
        return codeEtat;
    }

    /**
     * @generated
     */
    public CodeEtat basicGetCodeEtat() {
        return codeEtat;
    }

    /**
     * @generated
     */
    public void setCodeEtat(CodeEtat newCodeEtat) {
        CodeEtat oldCodeEtat = codeEtat;
        codeEtat = newCodeEtat;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCodeEtat, codeEtat));
    }

    /**
     * Opposite of {@link #getMesureGeneratrice()}: adding a mesure here sets its generatrice.
     * @generated
     */
    public EList<MesureVariable> getMesuresGenerees() {
        if (mesuresGenerees == null) {
            mesuresGenerees = new EObjectWithInverseResolvingEList<MesureVariable>(MesureVariable.class, this, 4, 5);
        }
        return mesuresGenerees;
    }

    /**
     * @generated
     */
    public MesureVariable getMesureGeneratrice() {
        if (mesureGeneratrice != null && mesureGeneratrice.eIsProxy()) {
            InternalEObject oldMesureGeneratrice = (InternalEObject)mesureGeneratrice;
            mesureGeneratrice = (MesureVariable)eResolveProxy(oldMesureGeneratrice);
            if (mesureGeneratrice != oldMesureGeneratrice) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldMesureGeneratrice, mesureGeneratrice));
            }
        }
        return mesureGeneratrice;
    }

    /**
     * @generated
     */
    public MesureVariable basicGetMesureGeneratrice() {
        return mesureGeneratrice;
    }

    /**
     * @generated
     */
    public NotificationChain basicSetMesureGeneratrice(MesureVariable newMesureGeneratrice, NotificationChain msgs) {
        MesureVariable oldMesureGeneratrice = mesureGeneratrice;
        mesureGeneratrice = newMesureGeneratrice;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldMesureGeneratrice, newMesureGeneratrice);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Also moves this mesure from the old generatrice's {@link #getMesuresGenerees()} to the new one's.
     * @generated
     */
    public void setMesureGeneratrice(MesureVariable newMesureGeneratrice) {
        if (newMesureGeneratrice != mesureGeneratrice) {
            NotificationChain msgs = null;
            if (mesureGeneratrice != null)
                msgs = ((InternalEObject)mesureGeneratrice).eInverseRemove(this, 4, MesureVariable.class, msgs);
            if (newMesureGeneratrice != null)
                msgs = ((InternalEObject)newMesureGeneratrice).eInverseAdd(this, 4, MesureVariable.class, msgs);
            msgs = basicSetMesureGeneratrice(newMesureGeneratrice, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newMesureGeneratrice, newMesureGeneratrice));
    }

    /**
     * @generated
     */
    public String getCommentaire() {
        return commentaire;
    }

    /**
     * @generated
     */
    public void setCommentaire(String newCommentaire) {
        String oldCommentaire = commentaire;
        commentaire = newCommentaire;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommentaire, commentaire));
    }

    /**
     * @generated
     */
    public String getCommentaireBureau() {
        return commentaireBureau;
    }

    /**
     * @generated
     */
    public void setCommentaireBureau(String newCommentaireBureau) {
        String oldCommentaireBureau = commentaireBureau;
        commentaireBureau = newCommentaireBureau;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCommentaireBureau, commentaireBureau));
    }

    /**
     * @generated
     */
    public Date getHorodatage() {
        return horodatage;
    }

    /**
     * @generated
     */
    public void setHorodatage(Date newHorodatage) {
        Date oldHorodatage = horodatage;
        horodatage = newHorodatage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHorodatage, horodatage));
    }

    /**
     * @generated
     */
    public boolean isArchive() {
        return isArchive;
    }

    /**
     * @generated
     */
    public void setIsArchive(boolean newIsArchive) {
        boolean oldIsArchive = isArchive;
        isArchive = newIsArchive;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldIsArchive, isArchive));
    }

    /**
     * @generated
     */
    public int getIndiceGeneratrice() {
        return indiceGeneratrice;
    }

    /**
     * @generated
     */
    public void setIndiceGeneratrice(int newIndiceGeneratrice) {
        int oldIndiceGeneratrice = indiceGeneratrice;
        indiceGeneratrice = newIndiceGeneratrice;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIndiceGeneratrice, indiceGeneratrice));
    }

    /**
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetSession((Session)otherEnd, msgs);
            case 4:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getMesuresGenerees()).basicAdd(otherEnd, msgs);
            case 5:
                if (mesureGeneratrice != null)
                    msgs = ((InternalEObject)mesureGeneratrice).eInverseRemove(this, 4, MesureVariable.class, msgs);
                return basicSetMesureGeneratrice((MesureVariable)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetSession(null, msgs);
            case 4:
                return ((InternalEList<?>)getMesuresGenerees()).basicRemove(otherEnd, msgs);
            case 5:
                return basicSetMesureGeneratrice(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * @generated
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 0:
                return eInternalContainer().eInverseRemove(this, 1, Session.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getSession();
            case 1:
                if (resolve) return getVariable();
                return basicGetVariable();
            case 2:
                if (resolve) return getObjetMetier();
                return basicGetObjetMetier();
            case 3:
                if (resolve) return getCodeEtat();
                return basicGetCodeEtat();
            case 4:
                return getMesuresGenerees();
            case 5:
                if (resolve) return getMesureGeneratrice();
                return basicGetMesureGeneratrice();
            case 6:
                return getCommentaire();
            case 7:
                return getCommentaireBureau();
            case 8:
                return getHorodatage();
            case 9:
                return isArchive();
            case 10:
                return getIndiceGeneratrice();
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
                setSession((Session)newValue);
                return;
            case 1:
                setVariable((Variable)newValue);
                return;
            case 2:
                setObjetMetier((ObjetMetier)newValue);
                return;
            case 3:
                setCodeEtat((CodeEtat)newValue);
                return;
            case 4:
                getMesuresGenerees().clear();
                getMesuresGenerees().addAll((Collection<? extends MesureVariable>)newValue);
                return;
            case 5:
                setMesureGeneratrice((MesureVariable)newValue);
                return;
            case 6:
                setCommentaire((String)newValue);
                return;
            case 7:
                setCommentaireBureau((String)newValue);
                return;
            case 8:
                setHorodatage((Date)newValue);
                return;
            case 9:
                setIsArchive((Boolean)newValue);
                return;
            case 10:
                setIndiceGeneratrice((Integer)newValue);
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
                setSession((Session)null);
                return;
            case 1:
                setVariable((Variable)null);
                return;
            case 2:
                setObjetMetier((ObjetMetier)null);
                return;
            case 3:
                setCodeEtat((CodeEtat)null);
                return;
            case 4:
                getMesuresGenerees().clear();
                return;
            case 5:
                setMesureGeneratrice((MesureVariable)null);
                return;
            case 6:
                setCommentaire(COMMENTAIRE_EDEFAULT);
                return;
            case 7:
                setCommentaireBureau(COMMENTAIRE_BUREAU_EDEFAULT);
                return;
            case 8:
                setHorodatage(HORODATAGE_EDEFAULT);
                return;
            case 9:
                setIsArchive(IS_ARCHIVE_EDEFAULT);
                return;
            case 10:
                setIndiceGeneratrice(INDICE_GENERATRICE_EDEFAULT);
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
                return getSession() != null;
            case 1:
                return variable != null;
            case 2:
                return objetMetier != null;
            case 3:
                return codeEtat != null;
            case 4:
                return mesuresGenerees != null && !mesuresGenerees.isEmpty();
            case 5:
                return mesureGeneratrice != null;
            case 6:
                return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
            case 7:
                return COMMENTAIRE_BUREAU_EDEFAULT == null ? commentaireBureau != null : !COMMENTAIRE_BUREAU_EDEFAULT.equals(commentaireBureau);
            case 8:
                return HORODATAGE_EDEFAULT == null ? horodatage != null : !HORODATAGE_EDEFAULT.equals(horodatage);
            case 9:
                return isArchive != IS_ARCHIVE_EDEFAULT;
            case 10:
                return indiceGeneratrice != INDICE_GENERATRICE_EDEFAULT;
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
        result.append(" (commentaire: ");
        result.append(commentaire);
        result.append(", commentaireBureau: ");
        result.append(commentaireBureau);
        result.append(", horodatage: ");
        result.append(horodatage);
        result.append(", isArchive: ");
        result.append(isArchive);
        result.append(", indiceGeneratrice: ");
        result.append(indiceGeneratrice);
        result.append(')');
        return result.toString();
    }

} // MesureVariable
