package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Session</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getExperimentateur <em>Experimentateur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getMesureVariables <em>Mesure Variables</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getCheminementCalcule <em>Cheminement Calcule</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getMetadonnees <em>Metadonnees</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getDateDebut <em>Date Debut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getDateFin <em>Date Fin</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getCommentaireBureau <em>Commentaire Bureau</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#isAuthenticated <em>Is Authenticated</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session#getSaisie <em>Saisie</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage#getSession()
 * @model
 * @generated
 */
public class Session extends EObjectImpl implements EObject {
    /**
     * The cached value of the '{@link #getExperimentateur() <em>Experimentateur</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExperimentateur()
     * @generated
     * @ordered
     */
    protected Utilisateur experimentateur;

    /**
     * The cached value of the '{@link #getMesureVariables() <em>Mesure Variables</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMesureVariables()
     * @generated
     * @ordered
     */
    protected EList<MesureVariable> mesureVariables;

    /**
     * The cached value of the '{@link #getCheminementCalcule() <em>Cheminement Calcule</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCheminementCalcule()
     * @generated
     * @ordered
     */
    protected CheminementCalcule cheminementCalcule;

    /**
     * The cached value of the '{@link #getMetadonnees() <em>Metadonnees</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMetadonnees()
     * @generated
     * @ordered
     */
    protected EList<Metadonnee> metadonnees;

    /**
     * The default value of the '{@link #getDateDebut() <em>Date Debut</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDateDebut()
     * @generated
     * @ordered
     */
    protected static final Date DATE_DEBUT_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDateDebut() <em>Date Debut</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDateDebut()
     * @generated
     * @ordered
     */
    protected Date dateDebut = DATE_DEBUT_EDEFAULT;

    /**
     * The default value of the '{@link #getDateFin() <em>Date Fin</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDateFin()
     * @generated
     * @ordered
     */
    protected static final Date DATE_FIN_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDateFin() <em>Date Fin</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDateFin()
     * @generated
     * @ordered
     */
    protected Date dateFin = DATE_FIN_EDEFAULT;

    /**
     * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentaire()
     * @generated
     * @ordered
     */
    protected static final String COMMENTAIRE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentaire()
     * @generated
     * @ordered
     */
    protected String commentaire = COMMENTAIRE_EDEFAULT;

    /**
     * The default value of the '{@link #getCommentaireBureau() <em>Commentaire Bureau</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentaireBureau()
     * @generated
     * @ordered
     */
    protected static final String COMMENTAIRE_BUREAU_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCommentaireBureau() <em>Commentaire Bureau</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCommentaireBureau()
     * @generated
     * @ordered
     */
    protected String commentaireBureau = COMMENTAIRE_BUREAU_EDEFAULT;

    /**
     * The default value of the '{@link #isAuthenticated() <em>Is Authenticated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isAuthenticated()
     * @generated
     * @ordered
     */
    protected static final boolean IS_AUTHENTICATED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAuthenticated() <em>Is Authenticated</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isAuthenticated()
     * @generated
     * @ordered
     */
    protected boolean isAuthenticated = IS_AUTHENTICATED_EDEFAULT;

    protected Session() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SaisieTerrainPackage.Literals.SESSION;
    }

    public Utilisateur getExperimentateur() {
        if (experimentateur != null && experimentateur.eIsProxy()) {
            InternalEObject oldExperimentateur = (InternalEObject)experimentateur;
            experimentateur = (Utilisateur)eResolveProxy(oldExperimentateur);
            if (experimentateur != oldExperimentateur) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldExperimentateur, experimentateur));
            }
        }
        return experimentateur;
    }

    public Utilisateur basicGetExperimentateur() {
        return experimentateur;
    }

    public void setExperimentateur(Utilisateur newExperimentateur) {
        Utilisateur oldExperimentateur = experimentateur;
        experimentateur = newExperimentateur;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldExperimentateur, experimentateur));
    }

    public Date getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(Date newDateDebut) {
        Date oldDateDebut = dateDebut;
        dateDebut = newDateDebut;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDateDebut, dateDebut));
    }

    public Date getDateFin() {
        return dateFin;
    }

    public void setDateFin(Date newDateFin) {
        Date oldDateFin = dateFin;
        dateFin = newDateFin;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDateFin, dateFin));
    }

    public String getCommentaire() {
        return commentaire;
    }

    public void setCommentaire(String newCommentaire) {
        String oldCommentaire = commentaire;
        commentaire = newCommentaire;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCommentaire, commentaire));
    }

    public EList<MesureVariable> getMesureVariables() {
        if (mesureVariables == null) {
            mesureVariables = new EObjectContainmentWithInverseEList<MesureVariable>(MesureVariable.class, this, 1, 0);
        }
        return mesureVariables;
    }

    public String getCommentaireBureau() {
        return commentaireBureau;
    }

    public void setCommentaireBureau(String newCommentaireBureau) {
        String oldCommentaireBureau = commentaireBureau;
        commentaireBureau = newCommentaireBureau;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldCommentaireBureau, commentaireBureau));
    }

    public CheminementCalcule getCheminementCalcule() {
        if (cheminementCalcule != null && cheminementCalcule.eIsProxy()) {
            InternalEObject oldCheminementCalcule = (InternalEObject)cheminementCalcule;
            cheminementCalcule = (CheminementCalcule)eResolveProxy(oldCheminementCalcule);
            if (cheminementCalcule != oldCheminementCalcule) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldCheminementCalcule, cheminementCalcule));
            }
        }
        return cheminementCalcule;
    }

    public CheminementCalcule basicGetCheminementCalcule() {
        return cheminementCalcule;
    }

    public EList<Metadonnee> getMetadonnees() {
        if (metadonnees == null) {
            metadonnees = new EObjectContainmentWithInverseEList<Metadonnee>(Metadonnee.class, this, 3, 9);
        }
        return metadonnees;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(boolean newIsAuthenticated) {
        boolean oldIsAuthenticated = isAuthenticated;
        isAuthenticated = newIsAuthenticated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldIsAuthenticated, isAuthenticated));
    }

    public Saisie getSaisie() {
        if (eContainerFeatureID() != 9) return null;
        return (Saisie)eContainer();
    }

    public NotificationChain basicSetSaisie(Saisie newSaisie, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newSaisie, 9, msgs);
        return msgs;
    }

    public void setSaisie(Saisie newSaisie) {
        if (newSaisie != eInternalContainer() || (eContainerFeatureID() != 9 && newSaisie != null)) {
            if (EcoreUtil.isAncestor(this, newSaisie))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newSaisie != null)
                msgs = ((InternalEObject)newSaisie).eInverseAdd(this, 1, Saisie.class, msgs);
            msgs = basicSetSaisie(newSaisie, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newSaisie, newSaisie));
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getMesureVariables()).basicAdd(otherEnd, msgs);
            case 3:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getMetadonnees()).basicAdd(otherEnd, msgs);
            case 9:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetSaisie((Saisie)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                return ((InternalEList<?>)getMesureVariables()).basicRemove(otherEnd, msgs);
            case 3:
                return ((InternalEList<?>)getMetadonnees()).basicRemove(otherEnd, msgs);
            case 9:
                return basicSetSaisie(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 9:
                return eInternalContainer().eInverseRemove(this, 1, Saisie.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                if (resolve) return getExperimentateur();
                return basicGetExperimentateur();
            case 1:
                return getMesureVariables();
            case 2:
                if (resolve) return getCheminementCalcule();
                return basicGetCheminementCalcule();
            case 3:
                return getMetadonnees();
            case 4:
                return getDateDebut();
            case 5:
                return getDateFin();
            case 6:
                return getCommentaire();
            case 7:
                return getCommentaireBureau();
            case 8:
                return isAuthenticated();
            case 9:
                return getSaisie();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setExperimentateur((Utilisateur)newValue);
                return;
            case 1:
                getMesureVariables().clear();
                getMesureVariables().addAll((Collection<? extends MesureVariable>)newValue);
                return;
            case 3:
                getMetadonnees().clear();
                getMetadonnees().addAll((Collection<? extends Metadonnee>)newValue);
                return;
            case 4:
                setDateDebut((Date)newValue);
                return;
            case 5:
                setDateFin((Date)newValue);
                return;
            case 6:
                setCommentaire((String)newValue);
                return;
            case 7:
                setCommentaireBureau((String)newValue);
                return;
            case 8:
                setIsAuthenticated((Boolean)newValue);
                return;
            case 9:
                setSaisie((Saisie)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setExperimentateur((Utilisateur)null);
                return;
            case 1:
                getMesureVariables().clear();
                return;
            case 3:
                getMetadonnees().clear();
                return;
            case 4:
                setDateDebut(DATE_DEBUT_EDEFAULT);
                return;
            case 5:
                setDateFin(DATE_FIN_EDEFAULT);
                return;
            case 6:
                setCommentaire(COMMENTAIRE_EDEFAULT);
                return;
            case 7:
                setCommentaireBureau(COMMENTAIRE_BUREAU_EDEFAULT);
                return;
            case 8:
                setIsAuthenticated(IS_AUTHENTICATED_EDEFAULT);
                return;
            case 9:
                setSaisie((Saisie)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return experimentateur != null;
            case 1:
                return mesureVariables != null && !mesureVariables.isEmpty();
            case 2:
                return cheminementCalcule != null;
            case 3:
                return metadonnees != null && !metadonnees.isEmpty();
            case 4:
                return DATE_DEBUT_EDEFAULT == null ? dateDebut != null : !DATE_DEBUT_EDEFAULT.equals(dateDebut);
            case 5:
                return DATE_FIN_EDEFAULT == null ? dateFin != null : !DATE_FIN_EDEFAULT.equals(dateFin);
            case 6:
                return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
            case 7:
                return COMMENTAIRE_BUREAU_EDEFAULT == null ? commentaireBureau != null : !COMMENTAIRE_BUREAU_EDEFAULT.equals(commentaireBureau);
            case 8:
                return isAuthenticated != IS_AUTHENTICATED_EDEFAULT;
            case 9:
                return getSaisie() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (dateDebut: ");
        result.append(dateDebut);
        result.append(", dateFin: ");
        result.append(dateFin);
        result.append(", commentaire: ");
        result.append(commentaire);
        result.append(", commentaireBureau: ");
        result.append(commentaireBureau);
        result.append(", isAuthenticated: ");
        result.append(isAuthenticated);
        result.append(')');
        return result.toString();
    }

} // Session
