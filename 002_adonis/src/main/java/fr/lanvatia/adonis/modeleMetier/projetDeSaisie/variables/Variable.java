/*
 * Holds one variable of an EMF model: its plain attributes, the objects it owns or points to, and
 * the reflective switches that let EMF read, write, reset and test each feature by a numeric ID
 * from 0 to 25. A Variable can sit in one of three containers (Saisie, VariableGeneratrice,
 * ProjetDeSaisie). Which one holds it is known only from the container feature ID, so the getters
 * for those three return null unless that ID matches. Setters store the value and, when listeners
 * are attached, raise a SET notification with old and new values. Containment and bidirectional
 * changes follow a fixed order: detach from the old side, attach to the new side, update the local
 * field, then dispatch all gathered notifications together.
 */
package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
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
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature IDs used throughout: 0 tests, 1 to 3 the three possible containers, 4 echelle, 5
 * utilisateur, 6 variableConnectee, 7 mesuresVariablesPrechargees, 8 listevaleur, 9 to 25 the
 * attributes in field order. The eGet, eSet, eUnset and eIsSet switches must keep this same
 * numbering.
 */
public class Variable extends EObjectImpl implements EObject {
	/**
	 * Owned Test objects, created lazily by getTests; each Test points back to this variable
	 * through the list's inverse feature.
	 */
	protected EList<Test> tests;

	/**
	 * Single owned notation scale (feature 4); it is cleared through eInverseRemove case 4 when
	 * the scale is moved to another owner.
	 */
	protected EchelleNotation echelle;
	/**
	 * Plain reference that may hold an unresolved proxy until getUtilisateur resolves it.
	 */
	protected Utilisateur utilisateur;
	/**
	 * Non-owning references to other variables, created lazily; holding them does not change their
	 * container.
	 */
	protected EList<Variable> variableConnectee;
	/**
	 * Owned measures, created lazily; adding one here makes this variable its container.
	 */
	protected EList<MesureVariable> mesuresVariablesPrechargees;
	/**
	 * Single owned value list (feature 8), handled the same way as echelle.
	 */
	protected ListeValeur listevaleur;
	/**
	 * Each *_EDEFAULT constant is the value a feature starts with, returns to on eUnset, and is
	 * compared against in eIsSet.
	 */
	protected static final String NOM_EDEFAULT = null;
	protected String nom = NOM_EDEFAULT;

	protected static final String NOM_COURT_EDEFAULT = null;
	protected String nomCourt = NOM_COURT_EDEFAULT;

	protected static final int NB_REPETITION_SAISIES_EDEFAULT = 0;
	protected int nbRepetitionSaisies = NB_REPETITION_SAISIES_EDEFAULT;

	protected static final boolean SAISIE_OBLIGATOIRE_EDEFAULT = false;
	protected boolean saisieObligatoire = SAISIE_OBLIGATOIRE_EDEFAULT;

	protected static final String UNITE_EDEFAULT = null;
	protected String unite = UNITE_EDEFAULT;

	protected static final boolean HORODATAGE_EDEFAULT = false;
	protected boolean horodatage = HORODATAGE_EDEFAULT;

	protected static final boolean PRECHARGEE_EDEFAULT = false;
	protected boolean prechargee = PRECHARGEE_EDEFAULT;

	/**
	 * Default used when setUniteParcoursType receives null, so this field is never null.
	 */
	protected static final TypeUniteParcours UNITE_PARCOURS_TYPE_EDEFAULT = TypeUniteParcours.PARCELLE;
	protected TypeUniteParcours uniteParcoursType = UNITE_PARCOURS_TYPE_EDEFAULT;

	protected static final Date DATE_CREATION_EDEFAULT = null;
	protected Date dateCreation = DATE_CREATION_EDEFAULT;

	protected static final Date DATE_DERNIERE_MODIFICATION_EDEFAULT = null;
	protected Date dateDerniereModification = DATE_DERNIERE_MODIFICATION_EDEFAULT;

	/**
	 * Lazily created list of keyword strings (feature 19); stays null until getMotsCles is first
	 * called.
	 */
	protected EList<String> motsCles;
	protected static final String COMMENTAIRE_EDEFAULT = null;
	protected String commentaire = COMMENTAIRE_EDEFAULT;

	protected static final int ORDRE_EDEFAULT = 0;
	protected int ordre = ORDRE_EDEFAULT;

	protected static final boolean ACTIVE_EDEFAULT = false;
	protected boolean active = ACTIVE_EDEFAULT;

	protected static final String FORMAT_EDEFAULT = null;
	protected String format = FORMAT_EDEFAULT;

	/**
	 * Default used when setTypeVariable receives null, so typeVariable is never null.
	 */
	protected static final TypeVariable TYPE_VARIABLE_EDEFAULT = TypeVariable.ALPHANUMERIQUE;
	protected TypeVariable typeVariable = TYPE_VARIABLE_EDEFAULT;

	protected static final boolean VALEUR_DEFAUT_EDEFAULT = false;
	protected boolean valeurDefaut = VALEUR_DEFAUT_EDEFAULT;

	/**
	 * Protected, so only subclasses or code in the same package can create instances directly.
	 */
	protected Variable() {
		super();
	}

	/**
	 * Gives EMF the metaclass whose feature numbering the switches below rely on.
	 */
	@Override
	protected EClass eStaticClass() {
		return VariablesPackage.Literals.VARIABLE;
	}

	/**
	 * The container is a Saisie only when it holds this variable through feature 1. Otherwise null
	 * is returned even if some other container exists.
	 */
	public Saisie getSaisie() {
		if (eContainerFeatureID() != 1)
			return null;
		return (Saisie)eContainer();
	}

	/**
	 * Returns null unless the current container feature is 2, so a variable held by a Saisie or
	 * ProjetDeSaisie reports no VariableGeneratrice.
	 */
	public VariableGeneratrice getVariableGeneratrice() {
		if (eContainerFeatureID() != 2)
			return null;
		return (VariableGeneratrice)eContainer();
	}

	/**
	 * Only updates the container pointer and queues its notification; it does not touch the
	 * VariableGeneratrice's own list, so callers must handle the other side themselves.
	 */
	public NotificationChain basicSetVariableGeneratrice(
			VariableGeneratrice newVariableGeneratrice, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newVariableGeneratrice
				, 2, msgs);
		return msgs;
	}

	/**
	 * Acts when the target differs from the current container, or is the same object but holds
	 * this variable under another feature. Re-setting the current VariableGeneratrice only emits a
	 * SET whose old and new values are equal.
	 */
	public void setVariableGeneratrice(VariableGeneratrice newVariableGeneratrice) {
		if (newVariableGeneratrice != eInternalContainer()
				|| (eContainerFeatureID() != 2 && newVariableGeneratrice != null)) {
			// Refuses a target that is this variable or one of its descendants, since making it
			// the container would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newVariableGeneratrice))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The variable leaves its old container first, whatever type it was, because an object
			// can have only one container.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Asks the new VariableGeneratrice to add this variable to its own feature 26, keeping
			// both ends in step before the local pointer changes.
			if (newVariableGeneratrice != null)
				msgs = ((InternalEObject)newVariableGeneratrice).eInverseAdd(this, 26, VariableGeneratrice.class, msgs);
			msgs = basicSetVariableGeneratrice(newVariableGeneratrice, msgs);
			// All notifications from removal, addition and pointer change go out together, so
			// listeners see the finished state.
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newVariableGeneratrice, newVariableGeneratrice));
	}

	/**
	 * Non-null only when the container feature ID is 3.
	 */
	public ProjetDeSaisie getProjetDeSaisie() {
		if (eContainerFeatureID() != 3)
			return null;
		return (ProjetDeSaisie)eContainer();
	}

	/**
	 * Sets the container pointer with feature 3 and chains the notification; the ProjetDeSaisie
	 * side is left to the caller.
	 */
	public NotificationChain basicSetProjetDeSaisie(ProjetDeSaisie newProjetDeSaisie,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newProjetDeSaisie
				, 3, msgs);
		return msgs;
	}

	/**
	 * Same steps as setVariableGeneratrice, except the ProjetDeSaisie side is updated through its
	 * feature 0.
	 */
	public void setProjetDeSaisie(ProjetDeSaisie newProjetDeSaisie) {
		if (newProjetDeSaisie != eInternalContainer()
				|| (eContainerFeatureID() != 3 && newProjetDeSaisie != null)) {
			if (EcoreUtil.isAncestor(this, newProjetDeSaisie))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newProjetDeSaisie != null)
				msgs = ((InternalEObject)newProjetDeSaisie).eInverseAdd(this, 0, ProjetDeSaisie.class, msgs);
			msgs = basicSetProjetDeSaisie(newProjetDeSaisie, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newProjetDeSaisie, newProjetDeSaisie));
	}

	/**
	 * Created on first access with feature 0 on both ends. Adding a Test attaches it here and sets
	 * its back-pointer; removing one clears it.
	 */
	public EList<Test> getTests() {
		if (tests == null) {
			tests = new EObjectContainmentWithInverseEList<Test>(Test.class, this, 0, 0);
		}
		return tests;
	}

	public String getNom() {
		return nom;
	}

	/**
	 * The setters from here on store the value even when it equals the old one, and notify only if
	 * listeners are attached.
	 */
	public void setNom(String newNom) {
		String oldNom = nom;
		nom = newNom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNom, nom));
	}

	public String getNomCourt() {
		return nomCourt;
	}

	public void setNomCourt(String newNomCourt) {
		String oldNomCourt = nomCourt;
		nomCourt = newNomCourt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldNomCourt, nomCourt));
	}

	public int getNbRepetitionSaisies() {
		return nbRepetitionSaisies;
	}

	public void setNbRepetitionSaisies(int newNbRepetitionSaisies) {
		int oldNbRepetitionSaisies = nbRepetitionSaisies;
		nbRepetitionSaisies = newNbRepetitionSaisies;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldNbRepetitionSaisies, nbRepetitionSaisies));
	}

	public boolean isSaisieObligatoire() {
		return saisieObligatoire;
	}

	public void setSaisieObligatoire(boolean newSaisieObligatoire) {
		boolean oldSaisieObligatoire = saisieObligatoire;
		saisieObligatoire = newSaisieObligatoire;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSaisieObligatoire, saisieObligatoire));
	}

	public String getUnite() {
		return unite;
	}

	public void setUnite(String newUnite) {
		String oldUnite = unite;
		unite = newUnite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldUnite, unite));
	}

	public EchelleNotation getEchelle() {
		return echelle;
	}

	/**
	 * Swaps the field and queues a SET notification on msgs, or starts a new chain when msgs is
	 * null. It leaves the scale's own container pointer unchanged.
	 */
	public NotificationChain basicSetEchelle(EchelleNotation newEchelle, NotificationChain msgs) {
		EchelleNotation oldEchelle = echelle;
		echelle = newEchelle;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldEchelle, newEchelle);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When the scale changes, the old one is told it is no longer contained here and the new one
	 * that this variable now contains it, using the opposite-feature offset for feature 4. Only
	 * then does the field change.
	 */
	public void setEchelle(EchelleNotation newEchelle) {
		if (newEchelle != echelle) {
			NotificationChain msgs = null;
			if (echelle != null)
				msgs = ((InternalEObject)echelle).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newEchelle != null)
				msgs = ((InternalEObject)newEchelle).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetEchelle(newEchelle, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newEchelle, newEchelle));
	}

	public boolean isHorodatage() {
		return horodatage;
	}

	public void setHorodatage(boolean newHorodatage) {
		boolean oldHorodatage = horodatage;
		horodatage = newHorodatage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldHorodatage, horodatage));
	}

	public boolean isPrechargee() {
		return prechargee;
	}

	public void setPrechargee(boolean newPrechargee) {
		boolean oldPrechargee = prechargee;
		prechargee = newPrechargee;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPrechargee, prechargee));
	}

	/**
	 * Returns PARCELLE until something else is set, because null is never stored.
	 */
	public TypeUniteParcours getUniteParcoursType() {
		return uniteParcoursType;
	}

	public void setUniteParcoursType(TypeUniteParcours newUniteParcoursType) {
		TypeUniteParcours oldUniteParcoursType = uniteParcoursType;
		// A null argument falls back to the default. For example, setUniteParcoursType(null)
		// stores PARCELLE, and eIsSet(16) then returns false.
		uniteParcoursType = newUniteParcoursType == null ? UNITE_PARCOURS_TYPE_EDEFAULT : newUniteParcoursType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldUniteParcoursType, uniteParcoursType));
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public void setDateCreation(Date newDateCreation) {
		Date oldDateCreation = dateCreation;
		dateCreation = newDateCreation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDateCreation, dateCreation));
	}

	public Date getDateDerniereModification() {
		return dateDerniereModification;
	}

	public void setDateDerniereModification(Date newDateDerniereModification) {
		Date oldDateDerniereModification = dateDerniereModification;
		dateDerniereModification = newDateDerniereModification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDateDerniereModification, dateDerniereModification));
	}

	/**
	 * A proxy is replaced by the resolved object and stored back. A RESOLVE notification is sent
	 * only when resolution gives a different object.
	 */
	public Utilisateur getUtilisateur() {
		if (utilisateur != null && utilisateur.eIsProxy()) {
			InternalEObject oldUtilisateur = (InternalEObject)utilisateur;
			utilisateur = (Utilisateur)eResolveProxy(oldUtilisateur);
			if (utilisateur != oldUtilisateur) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldUtilisateur, utilisateur));
			}
		}
		return utilisateur;
	}

	/**
	 * Returns the stored value without resolving, so it may be a proxy.
	 */
	public Utilisateur basicGetUtilisateur() {
		return utilisateur;
	}

	/**
	 * Plain reference: nothing is done on the Utilisateur side, unlike echelle and listevaleur.
	 */
	public void setUtilisateur(Utilisateur newUtilisateur) {
		Utilisateur oldUtilisateur = utilisateur;
		utilisateur = newUtilisateur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUtilisateur, utilisateur));
	}

	/**
	 * Lazily built list of String values for feature 19; list edits raise their own notifications.
	 */
	public EList<String> getMotsCles() {
		if (motsCles == null) {
			motsCles = new EDataTypeEList<String>(String.class, this, 19);
		}
		return motsCles;
	}

	public String getCommentaire() {
		return commentaire;
	}

	public void setCommentaire(String newCommentaire) {
		String oldCommentaire = commentaire;
		commentaire = newCommentaire;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldCommentaire, commentaire));
	}

	public int getOrdre() {
		return ordre;
	}

	public void setOrdre(int newOrdre) {
		int oldOrdre = ordre;
		ordre = newOrdre;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldOrdre, ordre));
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldActive, active));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldFormat, format));
	}

	public TypeVariable getTypeVariable() {
		return typeVariable;
	}

	public void setTypeVariable(TypeVariable newTypeVariable) {
		TypeVariable oldTypeVariable = typeVariable;
		// A null argument is stored as ALPHANUMERIQUE, so getTypeVariable never returns null.
		typeVariable = newTypeVariable == null ? TYPE_VARIABLE_EDEFAULT : newTypeVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldTypeVariable, typeVariable));
	}

	public boolean isValeurDefaut() {
		return valeurDefaut;
	}

	public void setValeurDefaut(boolean newValeurDefaut) {
		boolean oldValeurDefaut = valeurDefaut;
		valeurDefaut = newValeurDefaut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldValeurDefaut, valeurDefaut));
	}

	/**
	 * Resolving list: proxies inside it are resolved when elements are read, and adding a variable
	 * here does not change that variable's container.
	 */
	public EList<Variable> getVariableConnectee() {
		if (variableConnectee == null) {
			variableConnectee = new EObjectResolvingEList<Variable>(Variable.class, this, 6);
		}
		return variableConnectee;
	}

	/**
	 * Containment list with no back-pointer: an added measure is removed from any former
	 * container, and its removal reaches this class through eInverseRemove case 7.
	 */
	public EList<MesureVariable> getMesuresVariablesPrechargees() {
		if (mesuresVariablesPrechargees == null) {
			mesuresVariablesPrechargees = new EObjectContainmentEList<MesureVariable>(MesureVariable.class, this, 7);
		}
		return mesuresVariablesPrechargees;
	}

	public ListeValeur getListevaleur() {
		return listevaleur;
	}

	/**
	 * Same as basicSetEchelle but for feature 8: field swap plus queued notification, with no
	 * change on the ListeValeur side.
	 */
	public NotificationChain basicSetListevaleur(ListeValeur newListevaleur, NotificationChain msgs) {
		ListeValeur oldListevaleur = listevaleur;
		listevaleur = newListevaleur;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldListevaleur, newListevaleur);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the previous value list, attaches the new one under the opposite-feature offset for
	 * feature 8, then updates the field and dispatches.
	 */
	public void setListevaleur(ListeValeur newListevaleur) {
		if (newListevaleur != listevaleur) {
			NotificationChain msgs = null;
			if (listevaleur != null)
				msgs = ((InternalEObject)listevaleur).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newListevaleur != null)
				msgs = ((InternalEObject)newListevaleur).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetListevaleur(newListevaleur, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newListevaleur, newListevaleur));
	}

	/**
	 * Called by the other end when it starts holding or referencing this variable, so only the
	 * local side is updated here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// A Test joining this variable goes straight into the list with basicAdd, which
				// skips calling back into the Test.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTests()).basicAdd(otherEnd, msgs);
			case 1:
				// Feature 1 has no basic setter, so the Saisie container is set directly after
				// leaving any current container.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 1, msgs);
			case 2:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetVariableGeneratrice((VariableGeneratrice)otherEnd, msgs);
			case 3:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetProjetDeSaisie((ProjetDeSaisie)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the other end when it lets go of this variable or of an object owned by it. Each
	 * case clears only the local pointer or list entry.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getTests()).basicRemove(otherEnd, msgs);
			case 1:
				return eBasicSetContainer(null, 1, msgs);
			case 2:
				return basicSetVariableGeneratrice(null, msgs);
			case 3:
				return basicSetProjetDeSaisie(null, msgs);
			case 4:
				// Reached when the owned scale is moved to another container; the field is set to
				// null without touching the scale again.
				return basicSetEchelle(null, msgs);
			case 7:
				return ((InternalEList<?>)getMesuresVariablesPrechargees()).basicRemove(otherEnd, msgs);
			case 8:
				return basicSetListevaleur(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Tells the current container to drop this variable from its own feature: 3 on Saisie, 26 on
	 * VariableGeneratrice, 0 on ProjetDeSaisie.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 1:
				return eInternalContainer().eInverseRemove(this, 3, Saisie.class, msgs);
			case 2:
				return eInternalContainer().eInverseRemove(this, 26, VariableGeneratrice.class, msgs);
			case 3:
				return eInternalContainer().eInverseRemove(this, 0, ProjetDeSaisie.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * Reflective read by feature ID. Numeric and boolean attributes are boxed, and list features
	 * return the live lists, created on demand.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTests();
			case 1:
				return getSaisie();
			case 2:
				return getVariableGeneratrice();
			case 3:
				return getProjetDeSaisie();
			case 4:
				return getEchelle();
			case 5:
				// With resolve false the stored, possibly proxy, value is returned, which lets
				// tooling read it without triggering resolution.
				if (resolve) return getUtilisateur();
				return basicGetUtilisateur();
			case 6:
				return getVariableConnectee();
			case 7:
				return getMesuresVariablesPrechargees();
			case 8:
				return getListevaleur();
			case 9:
				return getNom();
			case 10:
				return getNomCourt();
			case 11:
				return getNbRepetitionSaisies();
			case 12:
				return isSaisieObligatoire();
			case 13:
				return getUnite();
			case 14:
				return isHorodatage();
			case 15:
				return isPrechargee();
			case 16:
				return getUniteParcoursType();
			case 17:
				return getDateCreation();
			case 18:
				return getDateDerniereModification();
			case 19:
				return getMotsCles();
			case 20:
				return getCommentaire();
			case 21:
				return getOrdre();
			case 22:
				return isActive();
			case 23:
				return getFormat();
			case 24:
				return getTypeVariable();
			case 25:
				return isValeurDefaut();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. For list features the whole content is replaced: the list is cleared, then
	 * every element of the given collection is added.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTests().clear();
				getTests().addAll((Collection<? extends Test>)newValue);
				return;
			case 2:
				setVariableGeneratrice((VariableGeneratrice)newValue);
				return;
			case 3:
				setProjetDeSaisie((ProjetDeSaisie)newValue);
				return;
			case 4:
				setEchelle((EchelleNotation)newValue);
				return;
			case 5:
				setUtilisateur((Utilisateur)newValue);
				return;
			case 6:
				getVariableConnectee().clear();
				getVariableConnectee().addAll((Collection<? extends Variable>)newValue);
				return;
			case 7:
				getMesuresVariablesPrechargees().clear();
				getMesuresVariablesPrechargees().addAll((Collection<? extends MesureVariable>)newValue);
				return;
			case 8:
				setListevaleur((ListeValeur)newValue);
				return;
			case 9:
				setNom((String)newValue);
				return;
			case 10:
				setNomCourt((String)newValue);
				return;
			case 11:
				// The value is unboxed, so a null passed for any int or boolean feature throws a
				// NullPointerException.
				setNbRepetitionSaisies((Integer)newValue);
				return;
			case 12:
				setSaisieObligatoire((Boolean)newValue);
				return;
			case 13:
				setUnite((String)newValue);
				return;
			case 14:
				setHorodatage((Boolean)newValue);
				return;
			case 15:
				setPrechargee((Boolean)newValue);
				return;
			case 16:
				setUniteParcoursType((TypeUniteParcours)newValue);
				return;
			case 17:
				setDateCreation((Date)newValue);
				return;
			case 18:
				setDateDerniereModification((Date)newValue);
				return;
			case 19:
				getMotsCles().clear();
				getMotsCles().addAll((Collection<? extends String>)newValue);
				return;
			case 20:
				setCommentaire((String)newValue);
				return;
			case 21:
				setOrdre((Integer)newValue);
				return;
			case 22:
				setActive((Boolean)newValue);
				return;
			case 23:
				setFormat((String)newValue);
				return;
			case 24:
				setTypeVariable((TypeVariable)newValue);
				return;
			case 25:
				setValeurDefaut((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Puts each feature back to its default: lists are emptied, references set to null, and
	 * attributes reset to their *_EDEFAULT constants.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTests().clear();
				return;
			case 2:
				setVariableGeneratrice((VariableGeneratrice)null);
				return;
			case 3:
				setProjetDeSaisie((ProjetDeSaisie)null);
				return;
			case 4:
				setEchelle((EchelleNotation)null);
				return;
			case 5:
				setUtilisateur((Utilisateur)null);
				return;
			case 6:
				getVariableConnectee().clear();
				return;
			case 7:
				getMesuresVariablesPrechargees().clear();
				return;
			case 8:
				setListevaleur((ListeValeur)null);
				return;
			case 9:
				setNom(NOM_EDEFAULT);
				return;
			case 10:
				setNomCourt(NOM_COURT_EDEFAULT);
				return;
			case 11:
				setNbRepetitionSaisies(NB_REPETITION_SAISIES_EDEFAULT);
				return;
			case 12:
				setSaisieObligatoire(SAISIE_OBLIGATOIRE_EDEFAULT);
				return;
			case 13:
				setUnite(UNITE_EDEFAULT);
				return;
			case 14:
				setHorodatage(HORODATAGE_EDEFAULT);
				return;
			case 15:
				setPrechargee(PRECHARGEE_EDEFAULT);
				return;
			case 16:
				setUniteParcoursType(UNITE_PARCOURS_TYPE_EDEFAULT);
				return;
			case 17:
				setDateCreation(DATE_CREATION_EDEFAULT);
				return;
			case 18:
				setDateDerniereModification(DATE_DERNIERE_MODIFICATION_EDEFAULT);
				return;
			case 19:
				getMotsCles().clear();
				return;
			case 20:
				setCommentaire(COMMENTAIRE_EDEFAULT);
				return;
			case 21:
				setOrdre(ORDRE_EDEFAULT);
				return;
			case 22:
				setActive(ACTIVE_EDEFAULT);
				return;
			case 23:
				setFormat(FORMAT_EDEFAULT);
				return;
			case 24:
				setTypeVariable(TYPE_VARIABLE_EDEFAULT);
				return;
			case 25:
				setValeurDefaut(VALEUR_DEFAUT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when it differs from its default. Lists count only when non-empty,
	 * and a list that was never created counts as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return tests != null && !tests.isEmpty();
			case 1:
				return getSaisie() != null;
			case 2:
				return getVariableGeneratrice() != null;
			case 3:
				return getProjetDeSaisie() != null;
			case 4:
				return echelle != null;
			case 5:
				return utilisateur != null;
			case 6:
				return variableConnectee != null && !variableConnectee.isEmpty();
			case 7:
				return mesuresVariablesPrechargees != null && !mesuresVariablesPrechargees.isEmpty();
			case 8:
				return listevaleur != null;
			case 9:
				// With a null default, any non-null value counts as set. For example, a nom of ""
				// is reported as set.
				return NOM_EDEFAULT == null ? nom != null : !NOM_EDEFAULT.equals(nom);
			case 10:
				return NOM_COURT_EDEFAULT == null ? nomCourt != null : !NOM_COURT_EDEFAULT.equals(nomCourt);
			case 11:
				return nbRepetitionSaisies != NB_REPETITION_SAISIES_EDEFAULT;
			case 12:
				return saisieObligatoire != SAISIE_OBLIGATOIRE_EDEFAULT;
			case 13:
				return UNITE_EDEFAULT == null ? unite != null : !UNITE_EDEFAULT.equals(unite);
			case 14:
				return horodatage != HORODATAGE_EDEFAULT;
			case 15:
				return prechargee != PRECHARGEE_EDEFAULT;
			case 16:
				// Enums are compared by identity, which holds because setters never store null and
				// enum constants are single instances.
				return uniteParcoursType != UNITE_PARCOURS_TYPE_EDEFAULT;
			case 17:
				return DATE_CREATION_EDEFAULT == null ? dateCreation != null : !DATE_CREATION_EDEFAULT.equals(dateCreation);
			case 18:
				return DATE_DERNIERE_MODIFICATION_EDEFAULT == null ? dateDerniereModification != null : !DATE_DERNIERE_MODIFICATION_EDEFAULT.equals(dateDerniereModification);
			case 19:
				return motsCles != null && !motsCles.isEmpty();
			case 20:
				return COMMENTAIRE_EDEFAULT == null ? commentaire != null : !COMMENTAIRE_EDEFAULT.equals(commentaire);
			case 21:
				return ordre != ORDRE_EDEFAULT;
			case 22:
				return active != ACTIVE_EDEFAULT;
			case 23:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case 24:
				return typeVariable != TYPE_VARIABLE_EDEFAULT;
			case 25:
				return valeurDefaut != VALEUR_DEFAUT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the base description, since their attributes are not loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nom: ");
		result.append(nom);
		result.append(", nomCourt: ");
		result.append(nomCourt);
		result.append(", nbRepetitionSaisies: ");
		result.append(nbRepetitionSaisies);
		result.append(", saisieObligatoire: ");
		result.append(saisieObligatoire);
		result.append(", unite: ");
		result.append(unite);
		result.append(", horodatage: ");
		result.append(horodatage);
		result.append(", prechargee: ");
		result.append(prechargee);
		result.append(", uniteParcoursType: ");
		result.append(uniteParcoursType);
		result.append(", dateCreation: ");
		result.append(dateCreation);
		result.append(", dateDerniereModification: ");
		result.append(dateDerniereModification);
		result.append(", motsCles: ");
		// Prints null if getMotsCles was never called, and the list's contents otherwise.
		result.append(motsCles);
		result.append(", commentaire: ");
		result.append(commentaire);
		result.append(", ordre: ");
		result.append(ordre);
		result.append(", active: ");
		result.append(active);
		result.append(", format: ");
		result.append(format);
		result.append(", typeVariable: ");
		result.append(typeVariable);
		result.append(", valeurDefaut: ");
		result.append(valeurDefaut);
		result.append(')');
		return result.toString();
	}

} //Variable
