package fr.lanvatia.adonis.modeleMetier.projetDeSaisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Projet De Saisie</b></em>'.
 *
 * <p>The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDateCreation <em>Date Creation</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCreateur <em>Createur</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionAutorisations <em>Section Autorisations</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageFenetre <em>Parametrage Fenetre</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageClavier <em>Parametrage Clavier</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getPlateforme <em>Plateforme</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCheminementCalcules <em>Cheminement Calcules</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariables <em>Variables</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDispositifs <em>Dispositifs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCodesEtats <em>Codes Etats</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getTypeSaisie <em>Type Saisie</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getEtat <em>Etat</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getSectionCheminements <em>Section Cheminements</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMetadonneesASaisir <em>Metadonnees ASaisir</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getExperimentateurs <em>Experimentateurs</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getVariablesConnectees <em>Variables Connectees</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementDirection <em>Avertissement Direction</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementTest <em>Avertissement Test</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAuthentifie <em>Droit Utilisateur Authentifie</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAutre <em>Droit Utilisateur Autre</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getMateriel <em>Materiel</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#isGraphInvisible <em>Graph Invisible</em>}</li>
 * </ul>
 * </p>
 */
public class ProjetDeSaisie extends EObjectImpl implements EObject
{

    /**
     * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
     *
     * @see #getNom()
     */
    protected static final String NOM_EDEFAULT = null;
    /**
     * Variables is feature 0, and it is the only list kept in sync with an inverse feature on the
     * element side.
     */
    protected EList<Variable> variables;
    protected static final Date DATE_CREATION_EDEFAULT = null;
    /**
     * The default type of an entry project, restored when null is set.
     */
    protected static final TypeDeSaisie TYPE_SAISIE_EDEFAULT = TypeDeSaisie.SAISIE;
    protected static final String COMMENTAIRE_EDEFAULT = null;
    /**
     * A new project starts in the EN_CREATION state, which is also the value restored when null is
     * set.
     */
    protected static final ProjetDeSaisieEtat ETAT_EDEFAULT = ProjetDeSaisieEtat.EN_CREATION;
    /**
     * The default value of the '{@link #isGraphInvisible() <em>Graph Invisible</em>}' attribute.
     *
     * @see #isGraphInvisible()
     */
    protected static final boolean GRAPH_INVISIBLE_EDEFAULT = false;
    protected Utilisateur createur;
    protected EList<SectionAutorisation> sectionAutorisations;
    protected Parametrage parametrageFenetre;
    protected Parametrage parametrageClavier;
    protected Plateforme plateforme;
    protected EList<CheminementCalcule> cheminementCalcules;
    protected EList<Dispositif> dispositifs;
    protected EList<CodeEtat> codesEtats;
    /**
     * The value of the '{@link #getNom() <em>Nom</em>}' attribute.
     *
     * @see #getNom()
     */
    protected String nom = NOM_EDEFAULT;
    /**
     * The value of the '{@link #getDateCreation() <em>Date Creation</em>}' attribute.
     *
     * @see #getDateCreation()
     */
    protected Date dateCreation = DATE_CREATION_EDEFAULT;
    /**
     * The value of the '{@link #getTypeSaisie() <em>Type Saisie</em>}' attribute.
     *
     * @see #getTypeSaisie()
     */
    protected TypeDeSaisie typeSaisie = TYPE_SAISIE_EDEFAULT;
    /**
     * The value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
     *
     * @see #getCommentaire()
     */
    protected String commentaire = COMMENTAIRE_EDEFAULT;
    /**
     * The value of the '{@link #getEtat() <em>Etat</em>}' attribute.
     *
     * @see #getEtat()
     */
    protected ProjetDeSaisieEtat etat = ETAT_EDEFAULT;
    protected EList<SectionCheminement> sectionCheminements;
    protected EList<MetadonneeASaisir> metadonneesASaisir;
    protected EList<Utilisateur> experimentateurs;
    protected EList<Variable> variablesConnectees;
    protected Avertissement avertissementDirection;
    protected Avertissement avertissementTest;
    protected DroitTerrain droitUtilisateurAuthentifie;
    protected DroitTerrain droitUtilisateurAutre;
    protected EList<Materiel> materiel;
    /**
     * The value of the '{@link #isGraphInvisible() <em>Graph Invisible</em>}' attribute.
     *
     * @see #isGraphInvisible()
     */
    protected boolean graphInvisible = GRAPH_INVISIBLE_EDEFAULT;

    /**
     * Constructor.
     *
     */
    protected ProjetDeSaisie()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Ties this class to its generated metadata. The feature IDs used in this class index into
        // that EClass's features.
        return ProjetDeSaisiePackage.Literals.PROJET_DE_SAISIE;
    }

    /**
     * Returns the value of the '<em><b>Nom</b></em>' attribute, the name of the project.
     *
     * @return the value of the '<em>Nom</em>' attribute.
     */
    public String getNom()
    {
        return nom;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getNom
     * <em>Nom</em>}' attribute.
     *
     * @param newNom
     *            the new value of the '<em>Nom</em>' attribute.
     * @see #getNom()
     */
    public void setNom(String newNom)
    {
        String oldNom = nom;
        nom = newNom;
        if (eNotificationRequired()) {
            // 18 is this attribute's feature ID. It must match the case labels in eGet, eSet,
            // eUnset and eIsSet, or listeners will get the wrong feature.
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldNom,
                    nom));
        }
    }

    /**
     * Returns the value of the '<em><b>Date Creation</b></em>' attribute, the creation date of the project.
     *
     * @return the value of the '<em>Date Creation</em>' attribute.
     */
    public Date getDateCreation()
    {
        return dateCreation;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDateCreation
     * <em>Date Creation</em>}' attribute.
     *
     * @param newDateCreation
     *            the new value of the '<em>Date Creation</em>' attribute.
     * @see #getDateCreation()
     */
    public void setDateCreation(Date newDateCreation)
    {
        Date oldDateCreation = dateCreation;
        dateCreation = newDateCreation;
        if (eNotificationRequired()) {
            // 19 is the Date Creation feature ID. The Date is stored as given.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    19, oldDateCreation, dateCreation));
        }
    }

    /**
     * Returns the value of the '<em><b>Createur</b></em>' reference, the creator of the project,
     * resolving it if it is a proxy.
     *
     * @return the value of the '<em>Createur</em>' reference.
     */
    public Utilisateur getCreateur()
    {
        // Proxy resolution is lazy. The field is replaced by the resolved object, and RESOLVE is
        // sent only when resolving actually gave a different object. A proxy that cannot be
        // resolved stays in the field, and it is returned again on the next call.
        if (createur != null && createur.eIsProxy()) {
            InternalEObject oldCreateur = (InternalEObject) createur;
            createur = (Utilisateur) eResolveProxy(oldCreateur);
            if (createur != oldCreateur) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            1, oldCreateur, createur));
                }
            }
        }
        return createur;
    }

    /**
     * Returns the createur without resolving proxies.
     *
     * @return the createur.
     */
    public Utilisateur basicGetCreateur()
    {
        // Returns the stored value, possibly an unresolved proxy. eGet uses this when resolve is
        // false.
        return createur;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCreateur
     * <em>Createur</em>}' reference.
     *
     * @param newCreateur
     *            the new value of the '<em>Createur</em>' reference.
     * @see #getCreateur()
     */
    public void setCreateur(Utilisateur newCreateur)
    {
        // This is a plain, non-containment reference. The Utilisateur is not detached from
        // anything, and no inverse is updated. SET is sent even when the value does not change.
        Utilisateur oldCreateur = createur;
        createur = newCreateur;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    1, oldCreateur, createur));
        }
    }

    /**
     * Returns the value of the '<em><b>Section Autorisations</b></em>' reference list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation}.
     *
     * @return the value of the '<em>Section Autorisations</em>' reference list.
     */
    public EList<SectionAutorisation> getSectionAutorisations()
    {
        // The list is created lazily on first access, and the field stays null until then. It is a
        // non-containment list that resolves proxies when its elements are read, so adding a
        // SectionAutorisation does not change that object's container.
        if (sectionAutorisations == null) {
            sectionAutorisations = new EObjectResolvingEList<>(SectionAutorisation.class, this,
                    2);
        }
        return sectionAutorisations;
    }

    /**
     * Returns the value of the '<em><b>Parametrage Fenetre</b></em>' reference, the window
     * settings of the project, resolving it if it is a proxy.
     *
     * @return the value of the '<em>Parametrage Fenetre</em>' reference.
     */
    public Parametrage getParametrageFenetre()
    {
        // Same lazy proxy resolution as getCreateur, with feature ID 3.
        if (parametrageFenetre != null && parametrageFenetre.eIsProxy()) {
            InternalEObject oldParametrageFenetre = (InternalEObject) parametrageFenetre;
            parametrageFenetre = (Parametrage) eResolveProxy(oldParametrageFenetre);
            if (parametrageFenetre != oldParametrageFenetre) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            3, oldParametrageFenetre,
                            parametrageFenetre));
                }
            }
        }
        return parametrageFenetre;
    }

    /**
     * Returns the parametrageFenetre without resolving proxies.
     *
     * @return the parametrageFenetre.
     */
    public Parametrage basicGetParametrageFenetre()
    {
        return parametrageFenetre;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageFenetre
     * <em>Parametrage Fenetre</em>}' reference.
     *
     * @param newParametrageFenetre
     *            the new value of the '<em>Parametrage Fenetre</em>' reference.
     * @see #getParametrageFenetre()
     */
    public void setParametrageFenetre(Parametrage newParametrageFenetre)
    {
        Parametrage oldParametrageFenetre = parametrageFenetre;
        parametrageFenetre = newParametrageFenetre;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    3, oldParametrageFenetre,
                    parametrageFenetre));
        }
    }

    /**
     * Returns the value of the '<em><b>Parametrage Clavier</b></em>' reference, the keyboard
     * settings of the project, resolving it if it is a proxy.
     *
     * @return the value of the '<em>Parametrage Clavier</em>' reference.
     */
    public Parametrage getParametrageClavier()
    {
        // Same lazy proxy resolution as getCreateur, with feature ID 4.
        if (parametrageClavier != null && parametrageClavier.eIsProxy()) {
            InternalEObject oldParametrageClavier = (InternalEObject) parametrageClavier;
            parametrageClavier = (Parametrage) eResolveProxy(oldParametrageClavier);
            if (parametrageClavier != oldParametrageClavier) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            4, oldParametrageClavier,
                            parametrageClavier));
                }
            }
        }
        return parametrageClavier;
    }

    /**
     * Returns the parametrageClavier without resolving proxies.
     *
     * @return the parametrageClavier.
     */
    public Parametrage basicGetParametrageClavier()
    {
        return parametrageClavier;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getParametrageClavier
     * <em>Parametrage Clavier</em>}' reference.
     *
     * @param newParametrageClavier
     *            the new value of the '<em>Parametrage Clavier</em>' reference.
     * @see #getParametrageClavier()
     */
    public void setParametrageClavier(Parametrage newParametrageClavier)
    {
        Parametrage oldParametrageClavier = parametrageClavier;
        parametrageClavier = newParametrageClavier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldParametrageClavier,
                    parametrageClavier));
        }
    }

    /**
     * Returns the value of the '<em><b>Plateforme</b></em>' reference, resolving it if it is a proxy.
     *
     * @return the value of the '<em>Plateforme</em>' reference.
     */
    public Plateforme getPlateforme()
    {
        // Same lazy proxy resolution as getCreateur, with feature ID 5.
        if (plateforme != null && plateforme.eIsProxy()) {
            InternalEObject oldPlateforme = (InternalEObject) plateforme;
            plateforme = (Plateforme) eResolveProxy(oldPlateforme);
            if (plateforme != oldPlateforme) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            5, oldPlateforme, plateforme));
                }
            }
        }
        return plateforme;
    }

    /**
     * Returns the plateforme without resolving proxies.
     *
     * @return the plateforme.
     */
    public Plateforme basicGetPlateforme()
    {
        return plateforme;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getPlateforme <em>Plateforme</em>}'
     * reference.
     *
     * @param newPlateforme
     *            the new value of the '<em>Plateforme</em>' reference.
     * @see #getPlateforme()
     */
    public void setPlateforme(Plateforme newPlateforme)
    {
        Plateforme oldPlateforme = plateforme;
        plateforme = newPlateforme;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldPlateforme, plateforme));
        }
    }

    /**
     * Returns the value of the '<em><b>Cheminement Calcules</b></em>' reference list.
     *
     * @return the value of the '<em>Cheminement Calcules</em>' reference list.
     */
    public EList<CheminementCalcule> getCheminementCalcules()
    {
        // Lazy non-containment list with proxy resolution, feature ID 6.
        if (cheminementCalcules == null) {
            cheminementCalcules = new EObjectResolvingEList<>(CheminementCalcule.class, this,
                    6);
        }
        return cheminementCalcules;
    }

    /**
     * Returns the value of the '<em><b>Variables</b></em>' containment reference list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable}. It is
     * bidirectional: each contained variable is told about this project through its inverse feature.
     *
     * @return the value of the '<em>Variables</em>' containment reference list.
     */
    public EList<Variable> getVariables()
    {
        if (variables == null) {
            // The numbers are feature IDs. 0 is this list's ID in ProjetDeSaisie, and 3 is the ID
            // of the opposite feature on Variable. Adding a variable here also sets that feature
            // on the Variable, and removing it clears it. A variable already held by another
            // container is moved here, not shared. If either number stops matching the generated
            // package, the two ends will disagree.
            variables = new EObjectContainmentWithInverseEList<>(Variable.class, this,
                    0,
                    3);
        }
        return variables;
    }

    /**
     * Returns the value of the '<em><b>Dispositifs</b></em>' reference list.
     *
     * @return the value of the '<em>Dispositifs</em>' reference list.
     */
    public EList<Dispositif> getDispositifs()
    {
        // Lazy non-containment list with proxy resolution, feature ID 7.
        if (dispositifs == null) {
            dispositifs = new EObjectResolvingEList<>(Dispositif.class, this,
                    7);
        }
        return dispositifs;
    }

    /**
     * Returns the value of the '<em><b>Codes Etats</b></em>' containment reference list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat}.
     *
     * @return the value of the '<em>Codes Etats</em>' containment reference list.
     */
    public EList<CodeEtat> getCodesEtats()
    {
        if (codesEtats == null) {
            // This is a containment list with no inverse, feature ID 8. A CodeEtat added here is
            // taken out of any previous container.
            codesEtats = new EObjectContainmentEList<>(CodeEtat.class, this,
                    8);
        }
        return codesEtats;
    }

    /**
     * Returns the value of the '<em><b>Type Saisie</b></em>' attribute. The default value is
     * <code>SAISIE</code>. The literals are from the enumeration {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie}.
     *
     * @return the value of the '<em>Type Saisie</em>' attribute.
     */
    public TypeDeSaisie getTypeSaisie()
    {
        return typeSaisie;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getTypeSaisie <em>Type
     * Saisie</em>}' attribute. A <code>null</code> value resets it to the default.
     *
     * @param newTypeSaisie
     *            the new value of the '<em>Type Saisie</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie
     * @see #getTypeSaisie()
     */
    public void setTypeSaisie(TypeDeSaisie newTypeSaisie)
    {
        TypeDeSaisie oldTypeSaisie = typeSaisie;
        // A null value is replaced by SAISIE, so typeSaisie is never null. The notification
        // carries the stored value, not the argument.
        typeSaisie = newTypeSaisie == null ? TYPE_SAISIE_EDEFAULT : newTypeSaisie;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    20, oldTypeSaisie, typeSaisie));
        }
    }

    /**
     * Returns the value of the '<em><b>Commentaire</b></em>' attribute, the comment of the project.
     *
     * @return the value of the '<em>Commentaire</em>' attribute.
     */
    public String getCommentaire()
    {
        return commentaire;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getCommentaire
     * <em>Commentaire</em>}' attribute.
     *
     * @param newCommentaire
     *            the new value of the '<em>Commentaire</em>' attribute.
     * @see #getCommentaire()
     */
    public void setCommentaire(String newCommentaire)
    {
        String oldCommentaire = commentaire;
        commentaire = newCommentaire;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    21, oldCommentaire, commentaire));
        }
    }

    /**
     * Returns the value of the '<em><b>Etat</b></em>' attribute, the state of the project. The
     * default value is <code>EN_CREATION</code>. The literals are from the enumeration
     * {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat}.
     *
     * @return the value of the '<em>Etat</em>' attribute.
     */
    public ProjetDeSaisieEtat getEtat()
    {
        return etat;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getEtat <em>Etat</em>}'
     * attribute. A <code>null</code> value resets it to the default.
     *
     * @param newEtat
     *            the new value of the '<em>Etat</em>' attribute.
     * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat
     * @see #getEtat()
     */
    public void setEtat(ProjetDeSaisieEtat newEtat)
    {
        ProjetDeSaisieEtat oldEtat = etat;
        // A null value is replaced by EN_CREATION, so etat is never null.
        etat = newEtat == null ? ETAT_EDEFAULT : newEtat;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    22, oldEtat, etat));
        }
    }

    /**
     * Returns the value of the '<em><b>Section Cheminements</b></em>' containment reference list.
     * The list contents are of type {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement}.
     *
     * @return the value of the '<em>Section Cheminements</em>' containment reference list.
     */
    public EList<SectionCheminement> getSectionCheminements()
    {
        if (sectionCheminements == null) {
            // Containment list with no inverse, feature ID 9. Adding an element moves it out of
            // its previous container.
            sectionCheminements = new EObjectContainmentEList<>(SectionCheminement.class, this,
                    9);
        }
        return sectionCheminements;
    }

    /**
     * Returns the value of the '<em><b>Metadonnees ASaisir</b></em>' containment reference list.
     * The list contents are of type {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir}.
     *
     * @return the value of the '<em>Metadonnees ASaisir</em>' containment reference list.
     */
    public EList<MetadonneeASaisir> getMetadonneesASaisir()
    {
        if (metadonneesASaisir == null) {
            // Containment list with no inverse, feature ID 10. Adding an element moves it out of
            // its previous container.
            metadonneesASaisir = new EObjectContainmentEList<>(MetadonneeASaisir.class, this,
                    10);
        }
        return metadonneesASaisir;
    }

    /**
     * Returns the value of the '<em><b>Experimentateurs</b></em>' reference list, the
     * experimenters of the project.
     *
     * @return the value of the '<em>Experimentateurs</em>' reference list.
     */
    public EList<Utilisateur> getExperimentateurs()
    {
        // Lazy non-containment list with proxy resolution, feature ID 11. The same Utilisateur may
        // also be the createur.
        if (experimentateurs == null) {
            experimentateurs = new EObjectResolvingEList<>(Utilisateur.class, this,
                    11);
        }
        return experimentateurs;
    }

    /**
     * Returns the value of the '<em><b>Variables Connectees</b></em>' reference list, the
     * connected variables of the project.
     *
     * @return the value of the '<em>Variables Connectees</em>' reference list.
     */
    public EList<Variable> getVariablesConnectees()
    {
        if (variablesConnectees == null) {
            // Lazy non-containment list with proxy resolution, feature ID 12. Entries do not have
            // to belong to this project's own variables list, and adding one does not move it.
            variablesConnectees = new EObjectResolvingEList<>(Variable.class, this,
                    12);
        }
        return variablesConnectees;
    }

    /**
     * Returns the value of the '<em><b>Avertissement Direction</b></em>' containment reference.
     *
     * @return the value of the '<em>Avertissement Direction</em>' containment reference.
     */
    public Avertissement getAvertissementDirection()
    {
        return avertissementDirection;
    }

    /**
     * Sets the '<em>Avertissement Direction</em>' reference without inverse handling, adding the
     * notification to the given chain.
     *
     * @return the notification chain, possibly extended.
     */
    public NotificationChain basicSetAvertissementDirection(Avertissement newAvertissementDirection,
            NotificationChain msgs)
    {
        // The field is set without touching the child's container link. Callers must handle the
        // inverse side themselves, as setAvertissementDirection and eInverseRemove do. When the
        // chain is null, this notification becomes the chain. Otherwise it is appended to it.
        Avertissement oldAvertissementDirection = avertissementDirection;
        avertissementDirection = newAvertissementDirection;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    13, oldAvertissementDirection,
                    newAvertissementDirection);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementDirection
     * <em>Avertissement Direction</em>}' containment reference.
     *
     * @param newAvertissementDirection
     *            the new value of the '<em>Avertissement Direction</em>' containment reference.
     * @see #getAvertissementDirection()
     */
    public void setAvertissementDirection(Avertissement newAvertissementDirection)
    {
        // Order matters: the old child is detached first, then the new child is attached, then the
        // field is set. All notifications gather in one chain and go out together once this is
        // done, so listeners never see a half-changed state. If old and new are the same object,
        // nothing is detached, and a single SET notification with equal old and new values still
        // goes out.
        if (newAvertissementDirection != avertissementDirection) {
            NotificationChain msgs = null;
            if (avertissementDirection != null) {
                // The old child has no explicit opposite feature, so the ID is given as
                // EOPPOSITE_FEATURE_BASE minus this feature's ID (13). This only releases the
                // child's container link. The field itself is changed further down by
                // basicSetAvertissementDirection.
                msgs = ((InternalEObject) avertissementDirection).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 13, null,
                        msgs);
            }
            if (newAvertissementDirection != null) {
                msgs = ((InternalEObject) newAvertissementDirection).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 13, null,
                        msgs);
            }
            // The basicSet method adds its own SET notification to the chain already holding the
            // inverse notifications. msgs stays null when no listener needs notifying and neither
            // inverse call produced anything.
            msgs = basicSetAvertissementDirection(newAvertissementDirection, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    13, newAvertissementDirection,
                    newAvertissementDirection));
        }
    }

    /**
     * Returns the value of the '<em><b>Avertissement Test</b></em>' containment reference.
     *
     * @return the value of the '<em>Avertissement Test</em>' containment reference.
     */
    public Avertissement getAvertissementTest()
    {
        return avertissementTest;
    }

    /**
     * Sets the '<em>Avertissement Test</em>' reference without inverse handling, adding the
     * notification to the given chain.
     *
     * @return the notification chain, possibly extended.
     */
    public NotificationChain basicSetAvertissementTest(Avertissement newAvertissementTest, NotificationChain msgs)
    {
        // Same rule as basicSetAvertissementDirection, for feature ID 14: no inverse handling, and
        // the notification goes into the given chain.
        Avertissement oldAvertissementTest = avertissementTest;
        avertissementTest = newAvertissementTest;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    14, oldAvertissementTest,
                    newAvertissementTest);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getAvertissementTest
     * <em>Avertissement Test</em>}' containment reference.
     *
     * @param newAvertissementTest
     *            the new value of the '<em>Avertissement Test</em>' containment reference.
     * @see #getAvertissementTest()
     */
    public void setAvertissementTest(Avertissement newAvertissementTest)
    {
        // Same three steps as setAvertissementDirection, using feature ID 14: detach the old
        // child, attach the new one, set the field, then dispatch the chain once.
        if (newAvertissementTest != avertissementTest) {
            NotificationChain msgs = null;
            if (avertissementTest != null) {
                msgs = ((InternalEObject) avertissementTest).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 14, null, msgs);
            }
            if (newAvertissementTest != null) {
                msgs = ((InternalEObject) newAvertissementTest).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 14, null, msgs);
            }
            msgs = basicSetAvertissementTest(newAvertissementTest, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    14, newAvertissementTest,
                    newAvertissementTest));
        }
    }

    /**
     * Returns the value of the '<em><b>Droit Utilisateur Authentifie</b></em>' containment
     * reference, the rights of the authenticated user.
     *
     * @return the value of the '<em>Droit Utilisateur Authentifie</em>' containment reference.
     */
    public DroitTerrain getDroitUtilisateurAuthentifie()
    {
        return droitUtilisateurAuthentifie;
    }

    /**
     * Sets the '<em>Droit Utilisateur Authentifie</em>' reference without inverse handling, adding
     * the notification to the given chain.
     *
     * @return the notification chain, possibly extended.
     */
    public NotificationChain basicSetDroitUtilisateurAuthentifie(DroitTerrain newDroitUtilisateurAuthentifie,
            NotificationChain msgs)
    {
        // Same rule as basicSetAvertissementDirection, for feature ID 15.
        DroitTerrain oldDroitUtilisateurAuthentifie = droitUtilisateurAuthentifie;
        droitUtilisateurAuthentifie = newDroitUtilisateurAuthentifie;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    15, oldDroitUtilisateurAuthentifie,
                    newDroitUtilisateurAuthentifie);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAuthentifie
     * <em>Droit Utilisateur Authentifie</em>}' containment reference.
     *
     * @param newDroitUtilisateurAuthentifie
     *            the new value of the '<em>Droit Utilisateur Authentifie</em>' containment reference.
     * @see #getDroitUtilisateurAuthentifie()
     */
    public void setDroitUtilisateurAuthentifie(DroitTerrain newDroitUtilisateurAuthentifie)
    {
        // Same three steps as setAvertissementDirection, using feature ID 15 for the containment
        // of the authenticated user's DroitTerrain.
        if (newDroitUtilisateurAuthentifie != droitUtilisateurAuthentifie) {
            NotificationChain msgs = null;
            if (droitUtilisateurAuthentifie != null) {
                msgs = ((InternalEObject) droitUtilisateurAuthentifie).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 15, null,
                        msgs);
            }
            if (newDroitUtilisateurAuthentifie != null) {
                msgs = ((InternalEObject) newDroitUtilisateurAuthentifie).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 15, null,
                        msgs);
            }
            msgs = basicSetDroitUtilisateurAuthentifie(newDroitUtilisateurAuthentifie, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    15, newDroitUtilisateurAuthentifie,
                    newDroitUtilisateurAuthentifie));
        }
    }

    /**
     * Returns the value of the '<em><b>Droit Utilisateur Autre</b></em>' containment reference,
     * the rights of other users.
     *
     * @return the value of the '<em>Droit Utilisateur Autre</em>' containment reference.
     */
    public DroitTerrain getDroitUtilisateurAutre()
    {
        return droitUtilisateurAutre;
    }

    /**
     * Sets the '<em>Droit Utilisateur Autre</em>' reference without inverse handling, adding the
     * notification to the given chain.
     *
     * @return the notification chain, possibly extended.
     */
    public NotificationChain basicSetDroitUtilisateurAutre(DroitTerrain newDroitUtilisateurAutre, NotificationChain msgs)
    {
        // Same rule as basicSetAvertissementDirection, for feature ID 16.
        DroitTerrain oldDroitUtilisateurAutre = droitUtilisateurAutre;
        droitUtilisateurAutre = newDroitUtilisateurAutre;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    16, oldDroitUtilisateurAutre,
                    newDroitUtilisateurAutre);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#getDroitUtilisateurAutre
     * <em>Droit Utilisateur Autre</em>}' containment reference.
     *
     * @param newDroitUtilisateurAutre
     *            the new value of the '<em>Droit Utilisateur Autre</em>' containment reference.
     * @see #getDroitUtilisateurAutre()
     */
    public void setDroitUtilisateurAutre(DroitTerrain newDroitUtilisateurAutre)
    {
        // Same three steps as setAvertissementDirection, using feature ID 16 for the containment
        // of the other users' DroitTerrain.
        if (newDroitUtilisateurAutre != droitUtilisateurAutre) {
            NotificationChain msgs = null;
            if (droitUtilisateurAutre != null) {
                msgs = ((InternalEObject) droitUtilisateurAutre).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 16, null,
                        msgs);
            }
            if (newDroitUtilisateurAutre != null) {
                msgs = ((InternalEObject) newDroitUtilisateurAutre).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 16, null,
                        msgs);
            }
            msgs = basicSetDroitUtilisateurAutre(newDroitUtilisateurAutre, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    16, newDroitUtilisateurAutre,
                    newDroitUtilisateurAutre));
        }
    }

    /**
     * Returns the value of the '<em><b>Materiel</b></em>' containment reference list. The list
     * contents are of type {@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel}.
     *
     * @return the value of the '<em>Materiel</em>' containment reference list.
     */
    public EList<Materiel> getMateriel()
    {
        if (materiel == null) {
            // Containment list with no inverse, feature ID 17. Adding an element moves it out of
            // its previous container.
            materiel = new EObjectContainmentEList<>(Materiel.class, this,
                    17);
        }
        return materiel;
    }

    /**
     * Returns the value of the '<em><b>Graph Invisible</b></em>' attribute. The default value is
     * <code>false</code>.
     *
     * @return the value of the '<em>Graph Invisible</em>' attribute.
     * @see #setGraphInvisible(boolean)
     */
    public boolean isGraphInvisible()
    {
        return graphInvisible;
    }

    /**
     * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie#isGraphInvisible
     * <em>Graph Invisible</em>}' attribute.
     *
     * @param newGraphInvisible
     *            the new value of the '<em>Graph Invisible</em>' attribute.
     * @see #isGraphInvisible()
     */
    public void setGraphInvisible(boolean newGraphInvisible)
    {
        boolean oldGraphInvisible = graphInvisible;
        graphInvisible = newGraphInvisible;
        if (eNotificationRequired()) {
            // 23 is the Graph Invisible feature ID. It is notified even when the value does not
            // change.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    23, oldGraphInvisible, graphInvisible));
        }
    }

    /**
     * Only feature 0 (variables) has an inverse link back to this project, so it is the only
     * feature whose inverse add needs handling here. When a Variable sets its own side of the
     * link, this call adds it to the list with basicAdd, which skips the inverse call and so
     * avoids looping between the two ends. Every other feature ID goes to the superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID) {
        case 0:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getVariables()).basicAdd(otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    /**
     * Called when a contained object leaves this project, for example when it is added to another
     * container. The child is removed from the matching list, or the single-valued field is set to
     * null, using the basic methods so that no inverse call comes back. Resolving lists (2, 6, 7,
     * 11, 12) and plain references never reach this method, so they are not listed.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID) {
        case 0:
            return ((InternalEList<?>) getVariables()).basicRemove(otherEnd, msgs);
        case 8:
            return ((InternalEList<?>) getCodesEtats()).basicRemove(otherEnd, msgs);
        case 9:
            return ((InternalEList<?>) getSectionCheminements()).basicRemove(otherEnd, msgs);
        case 10:
            return ((InternalEList<?>) getMetadonneesASaisir()).basicRemove(otherEnd, msgs);
        case 13:
            return basicSetAvertissementDirection(null, msgs);
        case 14:
            return basicSetAvertissementTest(null, msgs);
        case 15:
            return basicSetDroitUtilisateurAuthentifie(null, msgs);
        case 16:
            return basicSetDroitUtilisateurAutre(null, msgs);
        case 17:
            return ((InternalEList<?>) getMateriel()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    /**
     * Reflective read by feature ID. The IDs 0 to 23 must match the ones used in the setters'
     * notifications and in eSet, eUnset and eIsSet. For the single references 1, 3, 4 and 5,
     * resolve=false returns a possible proxy as it is, without loading it. List features always
     * return the live list, creating it on first access.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID) {
        case 0:
            return getVariables();
        case 1:
            if (resolve) {
                return getCreateur();
            }
            return basicGetCreateur();
        case 2:
            return getSectionAutorisations();
        case 3:
            if (resolve) {
                return getParametrageFenetre();
            }
            return basicGetParametrageFenetre();
        case 4:
            if (resolve) {
                return getParametrageClavier();
            }
            return basicGetParametrageClavier();
        case 5:
            if (resolve) {
                return getPlateforme();
            }
            return basicGetPlateforme();
        case 6:
            return getCheminementCalcules();
        case 7:
            return getDispositifs();
        case 8:
            return getCodesEtats();
        case 9:
            return getSectionCheminements();
        case 10:
            return getMetadonneesASaisir();
        case 11:
            return getExperimentateurs();
        case 12:
            return getVariablesConnectees();
        case 13:
            return getAvertissementDirection();
        case 14:
            return getAvertissementTest();
        case 15:
            return getDroitUtilisateurAuthentifie();
        case 16:
            return getDroitUtilisateurAutre();
        case 17:
            return getMateriel();
        case 18:
            return getNom();
        case 19:
            return getDateCreation();
        case 20:
            return getTypeSaisie();
        case 21:
            return getCommentaire();
        case 22:
            return getEtat();
        case 23:
            return isGraphInvisible();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write. For list features, newValue must be a Collection. The list is cleared,
     * then refilled. If newValue is this very list, clear empties it first and nothing is added
     * back. A null newValue fails inside addAll. Clearing a containment list also detaches the old
     * children.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID) {
        case 0:
            getVariables().clear();
            getVariables().addAll((Collection<? extends Variable>) newValue);
            return;
        case 1:
            setCreateur((Utilisateur) newValue);
            return;
        case 2:
            getSectionAutorisations().clear();
            getSectionAutorisations().addAll((Collection<? extends SectionAutorisation>) newValue);
            return;
        case 3:
            setParametrageFenetre((Parametrage) newValue);
            return;
        case 4:
            setParametrageClavier((Parametrage) newValue);
            return;
        case 5:
            setPlateforme((Plateforme) newValue);
            return;
        case 6:
            getCheminementCalcules().clear();
            getCheminementCalcules().addAll((Collection<? extends CheminementCalcule>) newValue);
            return;
        case 7:
            getDispositifs().clear();
            getDispositifs().addAll((Collection<? extends Dispositif>) newValue);
            return;
        case 8:
            getCodesEtats().clear();
            getCodesEtats().addAll((Collection<? extends CodeEtat>) newValue);
            return;
        case 9:
            getSectionCheminements().clear();
            getSectionCheminements().addAll((Collection<? extends SectionCheminement>) newValue);
            return;
        case 10:
            getMetadonneesASaisir().clear();
            getMetadonneesASaisir().addAll((Collection<? extends MetadonneeASaisir>) newValue);
            return;
        case 11:
            getExperimentateurs().clear();
            getExperimentateurs().addAll((Collection<? extends Utilisateur>) newValue);
            return;
        case 12:
            getVariablesConnectees().clear();
            getVariablesConnectees().addAll((Collection<? extends Variable>) newValue);
            return;
        case 13:
            setAvertissementDirection((Avertissement) newValue);
            return;
        case 14:
            setAvertissementTest((Avertissement) newValue);
            return;
        case 15:
            setDroitUtilisateurAuthentifie((DroitTerrain) newValue);
            return;
        case 16:
            setDroitUtilisateurAutre((DroitTerrain) newValue);
            return;
        case 17:
            getMateriel().clear();
            getMateriel().addAll((Collection<? extends Materiel>) newValue);
            return;
        case 18:
            setNom((String) newValue);
            return;
        case 19:
            setDateCreation((Date) newValue);
            return;
        case 20:
            // A null value is turned into SAISIE by setTypeSaisie, so this reflective path cannot
            // store null.
            setTypeSaisie((TypeDeSaisie) newValue);
            return;
        case 21:
            setCommentaire((String) newValue);
            return;
        case 22:
            // A null value is turned into EN_CREATION by setEtat.
            setEtat((ProjetDeSaisieEtat) newValue);
            return;
        case 23:
            // The value is unboxed, so a null value throws here instead of resetting to the
            // default.
            setGraphInvisible((Boolean) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Reflective unset. Lists are emptied but the list object is kept. References are set to null,
     * and attributes go back to their *_EDEFAULT constants through the normal setters, so
     * listeners are still notified.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID) {
        case 0:
            getVariables().clear();
            return;
        case 1:
            setCreateur((Utilisateur) null);
            return;
        case 2:
            getSectionAutorisations().clear();
            return;
        case 3:
            setParametrageFenetre((Parametrage) null);
            return;
        case 4:
            setParametrageClavier((Parametrage) null);
            return;
        case 5:
            setPlateforme((Plateforme) null);
            return;
        case 6:
            getCheminementCalcules().clear();
            return;
        case 7:
            getDispositifs().clear();
            return;
        case 8:
            getCodesEtats().clear();
            return;
        case 9:
            getSectionCheminements().clear();
            return;
        case 10:
            getMetadonneesASaisir().clear();
            return;
        case 11:
            getExperimentateurs().clear();
            return;
        case 12:
            getVariablesConnectees().clear();
            return;
        case 13:
            setAvertissementDirection((Avertissement) null);
            return;
        case 14:
            setAvertissementTest((Avertissement) null);
            return;
        case 15:
            setDroitUtilisateurAuthentifie((DroitTerrain) null);
            return;
        case 16:
            setDroitUtilisateurAutre((DroitTerrain) null);
            return;
        case 17:
            getMateriel().clear();
            return;
        case 18:
            setNom(NOM_EDEFAULT);
            return;
        case 19:
            setDateCreation(DATE_CREATION_EDEFAULT);
            return;
        case 20:
            setTypeSaisie(TYPE_SAISIE_EDEFAULT);
            return;
        case 21:
            setCommentaire(COMMENTAIRE_EDEFAULT);
            return;
        case 22:
            setEtat(ETAT_EDEFAULT);
            return;
        case 23:
            setGraphInvisible(GRAPH_INVISIBLE_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Checks the fields directly instead of calling the getters. This avoids creating empty lists
     * and loading proxies. A list that was never created counts as not set, and so does one that
     * is empty.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID) {
        case 0:
            return variables != null && !variables.isEmpty();
        case 1:
            return createur != null;
        case 2:
            return sectionAutorisations != null && !sectionAutorisations.isEmpty();
        case 3:
            return parametrageFenetre != null;
        case 4:
            return parametrageClavier != null;
        case 5:
            return plateforme != null;
        case 6:
            return cheminementCalcules != null && !cheminementCalcules.isEmpty();
        case 7:
            return dispositifs != null && !dispositifs.isEmpty();
        case 8:
            return codesEtats != null && !codesEtats.isEmpty();
        case 9:
            return sectionCheminements != null && !sectionCheminements.isEmpty();
        case 10:
            return metadonneesASaisir != null && !metadonneesASaisir.isEmpty();
        case 11:
            return experimentateurs != null && !experimentateurs.isEmpty();
        case 12:
            return variablesConnectees != null && !variablesConnectees.isEmpty();
        case 13:
            return avertissementDirection != null;
        case 14:
            return avertissementTest != null;
        case 15:
            return droitUtilisateurAuthentifie != null;
        case 16:
            return droitUtilisateurAutre != null;
        case 17:
            return materiel != null && !materiel.isEmpty();
        case 18:
            // NOM_EDEFAULT is null, so this reduces to nom != null. The equals branch only matters
            // if the default changes.
            return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
        case 19:
            return DATE_CREATION_EDEFAULT == null ? dateCreation != null : !DATE_CREATION_EDEFAULT.equals(dateCreation);
        case 20:
            // This is an identity comparison with the default literal. A type set explicitly to
            // SAISIE therefore reads as not set, the same as one never touched.
            return typeSaisie != TYPE_SAISIE_EDEFAULT;
        case 21:
            return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
        case 22:
            // Same rule as Type Saisie: an etat of EN_CREATION always reads as not set.
            return etat != ETAT_EDEFAULT;
        case 23:
            return graphInvisible != GRAPH_INVISIBLE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // When this object is an unresolved proxy, its attribute fields have no meaning, so only
        // the superclass text, which includes the proxy URI, is printed.
        if (eIsProxy()) {
            return super.toString();
        }

        // Only attributes are printed. References and lists are left out, so printing does not
        // resolve proxies or create lists.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (nom: ");
        result.append(nom);
        result.append(", dateCreation: ");
        result.append(dateCreation);
        result.append(", typeSaisie: ");
        result.append(typeSaisie);
        result.append(", commentaire: ");
        result.append(commentaire);
        result.append(", etat: ");
        result.append(etat);
        result.append(", graphInvisible: ");
        result.append(graphInvisible);
        result.append(')');
        return result.toString();
    }

} // ProjetDeSaisie
