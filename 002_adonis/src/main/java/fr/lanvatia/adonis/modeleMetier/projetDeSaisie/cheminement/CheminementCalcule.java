package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Cheminement Calcule</b></em>': the ordered list
 * of objets metiers computed from the cheminements of a section, with the moment the capture is
 * triggered and the user it is meant for.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getUtilisateur <em>Utilisateur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getObjets <em>Objets</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule#getDeclenchement <em>Declenchement</em>}</li>
 * </ul>
 *
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage#getCheminementCalcule()
 * @model
 * @generated
 */
public class CheminementCalcule extends EObjectImpl implements EObject {
    /**
     * The cached value of the '{@link #getUtilisateur() <em>Utilisateur</em>}' reference.
     * @generated
     * @ordered
     */
    protected Utilisateur utilisateur;

    /**
     * The cached value of the '{@link #getObjets() <em>Objets</em>}' reference list.
     * @generated
     * @ordered
     */
    protected EList<ObjetMetier> objets;

    /**
     * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final String NOM_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String nom = NOM_EDEFAULT;

    /**
     * The default value of the '{@link #getDeclenchement() <em>Declenchement</em>}' attribute.
     * @generated
     * @ordered
     */
    protected static final DeclenchementSaisie DECLENCHEMENT_EDEFAULT = DeclenchementSaisie.ENTREE;

    /**
     * @generated
     * @ordered
     */
    protected DeclenchementSaisie declenchement = DECLENCHEMENT_EDEFAULT;

    /**
     * @generated
     */
    protected CheminementCalcule() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return CheminementPackage.Literals.CHEMINEMENT_CALCULE;
    }

    /**
     * @generated
     */
    public Utilisateur getUtilisateur() {
        if (utilisateur != null && utilisateur.eIsProxy()) {
            InternalEObject oldUtilisateur = (InternalEObject)utilisateur;
            utilisateur = (Utilisateur)eResolveProxy(oldUtilisateur);
            if (utilisateur != oldUtilisateur) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldUtilisateur, utilisateur));
            }
        }
        return utilisateur;
    }

    /**
     * @generated
     */
    public Utilisateur basicGetUtilisateur() {
        return utilisateur;
    }

    /**
     * @generated
     */
    public void setUtilisateur(Utilisateur newUtilisateur) {
        Utilisateur oldUtilisateur = utilisateur;
        utilisateur = newUtilisateur;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldUtilisateur, utilisateur));
    }

    /**
     * @generated
     */
    public EList<ObjetMetier> getObjets() {
        if (objets == null) {
            objets = new EObjectResolvingEList<ObjetMetier>(ObjetMetier.class, this, 1);
        }
        return objets;
    }

    /**
     * @generated
     */
    public String getNom() {
        return nom;
    }

    /**
     * @generated
     */
    public void setNom(String newNom) {
        String oldNom = nom;
        nom = newNom;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNom, nom));
    }

    /**
     * @generated
     */
    public DeclenchementSaisie getDeclenchement() {
        return declenchement;
    }

    /**
     * @generated
     */
    public void setDeclenchement(DeclenchementSaisie newDeclenchement) {
        DeclenchementSaisie oldDeclenchement = declenchement;
        declenchement = newDeclenchement == null ? DECLENCHEMENT_EDEFAULT : newDeclenchement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDeclenchement, declenchement));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                if (resolve) return getUtilisateur();
                return basicGetUtilisateur();
            case 1:
                return getObjets();
            case 2:
                return getNom();
            case 3:
                return getDeclenchement();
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
                setUtilisateur((Utilisateur)newValue);
                return;
            case 1:
                getObjets().clear();
                getObjets().addAll((Collection<? extends ObjetMetier>)newValue);
                return;
            case 2:
                setNom((String)newValue);
                return;
            case 3:
                setDeclenchement((DeclenchementSaisie)newValue);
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
                setUtilisateur((Utilisateur)null);
                return;
            case 1:
                getObjets().clear();
                return;
            case 2:
                setNom(NOM_EDEFAULT);
                return;
            case 3:
                setDeclenchement(DECLENCHEMENT_EDEFAULT);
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
                return utilisateur != null;
            case 1:
                return objets != null && !objets.isEmpty();
            case 2:
                return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
            case 3:
                return declenchement != DECLENCHEMENT_EDEFAULT;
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
        result.append(" (nom: ");
        result.append(nom);
        result.append(", declenchement: ");
        result.append(declenchement);
        result.append(')');
        return result.toString();
    }

} // CheminementCalcule
