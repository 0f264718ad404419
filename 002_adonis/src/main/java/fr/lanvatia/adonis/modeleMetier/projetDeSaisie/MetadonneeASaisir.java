package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Metadonnee ASaisir</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getObjetMetier
 * <em>Objet Metier</em>}</li>
 * <li>
 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCategories
 * <em>Categories</em>}</li>
 * <li>
 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getMotscles
 * <em>Motscles</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getTypeUniteParcours
 * <em>Type Unite Parcours</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getNature
 * <em>Nature</em>}</li>
 * <li>
 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCommentaire
 * <em>Commentaire</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isActive
 * <em>Active</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isAvantSaisie
 * <em>Avant Saisie</em>}</li>
 * <li>
 * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getPrefix
 * <em>Prefix</em>}</li>
 * </ul>
 * 
 * @model
 * @generated
 */
public class MetadonneeASaisir extends EObjectImpl implements EObject {
    /**
     * The cached value of the ' {@link #getObjetMetier() <em>Objet Metier</em>}
     * ' reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getObjetMetier()
     * @generated
     * @ordered
     */
    protected EList<ObjetMetier> objetMetier;

    /**
     * The cached value of the ' {@link #getCategories() <em>Categories</em>}'
     * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCategories()
     * @generated
     * @ordered
     */
    protected EList<String> categories;

    /**
     * The cached value of the ' {@link #getMotscles() <em>Motscles</em>}'
     * attribute list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getMotscles()
     * @generated
     * @ordered
     */
    protected EList<String> motscles;

    /**
     * The default value of the ' {@link #getTypeUniteParcours() <em>Type Unite
     * Parcours</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTypeUniteParcours()
     * @generated
     * @ordered
     */
    protected static final TypeUniteParcours TYPE_UNITE_PARCOURS_EDEFAULT = TypeUniteParcours.PARCELLE;

    /**
     * The cached value of the ' {@link #getTypeUniteParcours() <em>Type Unite
     * Parcours</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getTypeUniteParcours()
     * @generated
     * @ordered
     */
    protected TypeUniteParcours typeUniteParcours = TYPE_UNITE_PARCOURS_EDEFAULT;

    /**
     * The default value of the ' {@link #getNature() <em>Nature</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getNature()
     * @generated
     * @ordered
     */
    protected static final NatureMetadonnee NATURE_EDEFAULT = NatureMetadonnee.SON;

    /**
     * The cached value of the ' {@link #getNature() <em>Nature</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getNature()
     * @generated
     * @ordered
     */
    protected NatureMetadonnee nature = NATURE_EDEFAULT;

    /**
     * The default value of the ' {@link #getCommentaire() <em>Commentaire</em>}
     * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCommentaire()
     * @generated
     * @ordered
     */
    protected static final String COMMENTAIRE_EDEFAULT = null;

    /**
     * The cached value of the ' {@link #getCommentaire() <em>Commentaire</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getCommentaire()
     * @generated
     * @ordered
     */
    protected String commentaire = COMMENTAIRE_EDEFAULT;

    /**
     * The default value of the ' {@link #isActive() <em>Active</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isActive()
     * @generated
     * @ordered
     */
    protected static final boolean ACTIVE_EDEFAULT = false;

    /**
     * The cached value of the ' {@link #isActive() <em>Active</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isActive()
     * @generated
     * @ordered
     */
    protected boolean active = ACTIVE_EDEFAULT;

    /**
     * The default value of the ' {@link #isAvantSaisie() <em>Avant Saisie</em>}
     * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isAvantSaisie()
     * @generated
     * @ordered
     */
    protected static final boolean AVANT_SAISIE_EDEFAULT = false;

    /**
     * The cached value of the ' {@link #isAvantSaisie() <em>Avant Saisie</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #isAvantSaisie()
     * @generated
     * @ordered
     */
    protected boolean avantSaisie = AVANT_SAISIE_EDEFAULT;

    /**
     * The default value of the ' {@link #getPrefix() <em>Prefix</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPrefix()
     * @generated
     * @ordered
     */
    protected static final String PREFIX_EDEFAULT = null;

    /**
     * The cached value of the ' {@link #getPrefix() <em>Prefix</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getPrefix()
     * @generated
     * @ordered
     */
    protected String prefix = PREFIX_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected MetadonneeASaisir() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ProjetDeSaisiePackage.Literals.METADONNEE_ASAISIR;
    }

    /**
     * Returns the value of the '<em><b>Prefix</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * <!-- begin-model-doc -->
     * Prefixe Ador ajoute au nom de la métadonnee.
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Prefix</em>' attribute.
     * @see #setPrefix(String)
     * @model
     * @generated
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getPrefix
     * <em>Prefix</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @param newPrefix
     *            the new value of the '<em>Prefix</em>' attribute.
     * @see #getPrefix()
     * @generated
     */
    public void setPrefix(final String newPrefix) {
        final String oldPrefix = prefix;
        prefix = newPrefix;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    8, oldPrefix, prefix));
        }
    }

    /**
     * Returns the value of the '<em><b>Categories</b></em>' attribute list.
     * The list contents are of type {@link java.lang.String}. <!--
     * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
     * categories d'indexation
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Categories</em>' attribute list.
     * @model
     * @generated
     */
    public EList<String> getCategories() {
        if (categories == null) {
            categories = new EDataTypeEList<String>(String.class, this,
                    1);
        }
        return categories;
    }

    /**
     * Returns the value of the '<em><b>Motscles</b></em>' attribute list. The
     * list contents are of type {@link java.lang.String}. <!--
     * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
     * Mots Cles d'indexation.
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Motscles</em>' attribute list.
     * @model
     * @generated
     */
    public EList<String> getMotscles() {
        if (motscles == null) {
            motscles = new EDataTypeEList<String>(String.class, this,
                    2);
        }
        return motscles;
    }

    /**
     * Returns the value of the '<em><b>Type Unite Parcours</b></em>' attribute.
     * The literals are from the enumeration
     * {@link fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Type Unite Parcours</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours
     * @see #setTypeUniteParcours(TypeUniteParcours)
     * @model
     * @generated
     */
    public TypeUniteParcours getTypeUniteParcours() {
        return typeUniteParcours;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getTypeUniteParcours
     * <em>Type Unite Parcours</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param newTypeUniteParcours
     *            the new value of the '<em>Type Unite Parcours</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours
     * @see #getTypeUniteParcours()
     * @generated
     */
    public void setTypeUniteParcours(final TypeUniteParcours newTypeUniteParcours) {
        final TypeUniteParcours oldTypeUniteParcours = typeUniteParcours;
        typeUniteParcours = newTypeUniteParcours == null ? TYPE_UNITE_PARCOURS_EDEFAULT
                : newTypeUniteParcours;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3,
                    oldTypeUniteParcours, typeUniteParcours));
        }
    }

    /**
     * Returns the value of the '<em><b>Nature</b></em>' attribute. The literals
     * are from the enumeration
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Nature</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
     * @see #setNature(NatureMetadonnee)
     * @model
     * @generated
     */
    public NatureMetadonnee getNature() {
        return nature;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getNature
     * <em>Nature</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @param newNature
     *            the new value of the '<em>Nature</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee
     * @see #getNature()
     * @generated
     */
    public void setNature(final NatureMetadonnee newNature) {
        final NatureMetadonnee oldNature = nature;
        nature = newNature == null ? NATURE_EDEFAULT : newNature;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldNature, nature));
        }
    }

    /**
     * Returns the value of the '<em><b>Commentaire</b></em>' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * <!-- begin-model-doc -->
     * Commentaire propre a la metadonnee a saisir 
     * <i>commentaire propre a la metadonnée à saisir c.f. commentaire d'une métadonnée proprement dite.</i>
     * .
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Commentaire</em>' attribute.
     * @see #setCommentaire(String)
     * @model
     * @generated
     */
    public String getCommentaire() {
        return commentaire;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#getCommentaire
     * <em>Commentaire</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param newCommentaire
     *            the new value of the '<em>Commentaire</em>' attribute.
     * @see #getCommentaire()
     * @generated
     */
    public void setCommentaire(final String newCommentaire) {
        final String oldCommentaire = commentaire;
        commentaire = newCommentaire;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldCommentaire,
                    commentaire));
        }
    }

    /**
     * Returns the value of the '<em><b>Active</b></em>' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * <!-- begin-model-doc -->
     * Indique que la métadonnée est proposée à la saisie (active) ou inactive.
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Active</em>' attribute.
     * @see #setActive(boolean)
     * @model
     * @generated
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isActive
     * <em>Active</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     * 
     * @param newActive
     *            the new value of the '<em>Active</em>' attribute.
     * @see #isActive()
     * @generated
     */
    public void setActive(final boolean newActive) {
        final boolean oldActive = active;
        active = newActive;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldActive, active));
        }
    }

    /**
     * Returns the value of the '<em><b>Objet Metier</b></em>' reference list.
     * The list contents are of type
     * {@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier}. <!--
     * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
     * types d'Objet sur lesquels la metadonnees saisies seront appliquees
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Objet Metier</em>' reference list.
     * @model
     * @generated
     */
    public EList<ObjetMetier> getObjetMetier() {
        if (objetMetier == null) {
            objetMetier = new EObjectResolvingEList<ObjetMetier>(ObjetMetier.class, this,
                    0);
        }
        return objetMetier;
    }

    /**
     * Returns the value of the '<em><b>Avant Saisie</b></em>' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * <!-- begin-model-doc -->
     * Indique que la métadonnée sera prise en compte uniquement avant saisie et
     * n'apparaitra pas par la suite dans le dictionnaire dee métadonnées.
     * <!-- end-model-doc -->
     * 
     * @return the value of the '<em>Avant Saisie</em>' attribute.
     * @see #setAvantSaisie(boolean)
     * @model
     * @generated
     */
    public boolean isAvantSaisie() {
        return avantSaisie;
    }

    /**
     * Sets the value of the '
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir#isAvantSaisie
     * <em>Avant Saisie</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param newAvantSaisie
     *            the new value of the '<em>Avant Saisie</em>' attribute.
     * @see #isAvantSaisie()
     * @generated
     */
    public void setAvantSaisie(final boolean newAvantSaisie) {
        final boolean oldAvantSaisie = avantSaisie;
        avantSaisie = newAvantSaisie;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    7, oldAvantSaisie,
                    avantSaisie));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            return getObjetMetier();
        case 1:
            return getCategories();
        case 2:
            return getMotscles();
        case 3:
            return getTypeUniteParcours();
        case 4:
            return getNature();
        case 5:
            return getCommentaire();
        case 6:
            return isActive();
        case 7:
            return isAvantSaisie();
        case 8:
            return getPrefix();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0:
            getObjetMetier().clear();
            getObjetMetier().addAll((Collection<? extends ObjetMetier>) newValue);
            return;
        case 1:
            getCategories().clear();
            getCategories().addAll((Collection<? extends String>) newValue);
            return;
        case 2:
            getMotscles().clear();
            getMotscles().addAll((Collection<? extends String>) newValue);
            return;
        case 3:
            setTypeUniteParcours((TypeUniteParcours) newValue);
            return;
        case 4:
            setNature((NatureMetadonnee) newValue);
            return;
        case 5:
            setCommentaire((String) newValue);
            return;
        case 6:
            setActive((Boolean) newValue);
            return;
        case 7:
            setAvantSaisie((Boolean) newValue);
            return;
        case 8:
            setPrefix((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0:
            getObjetMetier().clear();
            return;
        case 1:
            getCategories().clear();
            return;
        case 2:
            getMotscles().clear();
            return;
        case 3:
            setTypeUniteParcours(TYPE_UNITE_PARCOURS_EDEFAULT);
            return;
        case 4:
            setNature(NATURE_EDEFAULT);
            return;
        case 5:
            setCommentaire(COMMENTAIRE_EDEFAULT);
            return;
        case 6:
            setActive(ACTIVE_EDEFAULT);
            return;
        case 7:
            setAvantSaisie(AVANT_SAISIE_EDEFAULT);
            return;
        case 8:
            setPrefix(PREFIX_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            return objetMetier != null && !objetMetier.isEmpty();
        case 1:
            return categories != null && !categories.isEmpty();
        case 2:
            return motscles != null && !motscles.isEmpty();
        case 3:
            return typeUniteParcours != TYPE_UNITE_PARCOURS_EDEFAULT;
        case 4:
            return nature != NATURE_EDEFAULT;
        case 5:
            return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT
                    .equals(commentaire);
        case 6:
            return active != ACTIVE_EDEFAULT;
        case 7:
            return avantSaisie != AVANT_SAISIE_EDEFAULT;
        case 8:
            return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (categories: ");
        result.append(categories);
        result.append(", motscles: ");
        result.append(motscles);
        result.append(", typeUniteParcours: ");
        result.append(typeUniteParcours);
        result.append(", nature: ");
        result.append(nature);
        result.append(", commentaire: ");
        result.append(commentaire);
        result.append(", active: ");
        result.append(active);
        result.append(", avantSaisie: ");
        result.append(avantSaisie);
        result.append(", prefix: ");
        result.append(prefix);
        result.append(')');
        return result.toString();
    }

} // MetadonneeASaisir
