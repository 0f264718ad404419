/*
 * Models one field data-entry run as an EMF object with fourteen features, numbered 0 to 13 in the
 * order the eGet switch lists them. These same numbers appear in the notifications, the list
 * constructors and every reflective switch, so they must stay in step. The project and platform
 * references are resolved lazily from proxies when read. Five child lists are created on first
 * access and own their elements, and the other attributes are plain values whose setters emit SET
 * notifications. Sessions and variables are two-way containments, so the inverse methods let
 * children attach or detach themselves through the same lists.
 */
package fr.lanvatia.adonis.modeleMetier.saisieTerrain;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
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
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A representation of the model object '<em><b>Saisie</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getProjetDeSaisie <em>Projet De Saisie</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getSessions <em>Sessions</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getPlateforme <em>Plateforme</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getVariables <em>Variables</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getTestsEchoues <em>Tests Echoues</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getMateriel <em>Materiel</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getVariablesConnectees <em>Variables Connectees</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getDateDebut <em>Date Debut</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getDateFin <em>Date Fin</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getCommentaire <em>Commentaire</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getStatusSaisie <em>Status Saisie</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getRapportModificationDispositif <em>Rapport Modification Dispositif</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#getNom <em>Nom</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie#isCheminementImpose <em>Cheminement Impose</em>}</li>
 * </ul>
 * </p>
 */
public class Saisie extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getProjetDeSaisie() <em>Projet De Saisie</em>}' reference.
	 * @see #getProjetDeSaisie()
	 */
	protected ProjetDeSaisie projetDeSaisie;
	/**
	 * The cached value of the '{@link #getSessions() <em>Sessions</em>}' containment reference list.
	 * @see #getSessions()
	 */
	protected EList<Session> sessions;
	/**
	 * The cached value of the '{@link #getPlateforme() <em>Plateforme</em>}' reference.
	 * @see #getPlateforme()
	 */
	protected Plateforme plateforme;
	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference list.
	 * @see #getVariables()
	 */
	protected EList<Variable> variables;
	/**
	 * The cached value of the '{@link #getTestsEchoues() <em>Tests Echoues</em>}' containment reference list.
	 * @see #getTestsEchoues()
	 */
	protected EList<TestEchoue> testsEchoues;
	/**
	 * The cached value of the '{@link #getMateriel() <em>Materiel</em>}' containment reference list.
	 * @see #getMateriel()
	 */
	protected EList<Materiel> materiel;
	/**
	 * The cached value of the '{@link #getVariablesConnectees() <em>Variables Connectees</em>}' containment reference list.
	 * @see #getVariablesConnectees()
	 */
	protected EList<Variable> variablesConnectees;
	/**
	 * The default value of the '{@link #getDateDebut() <em>Date Debut</em>}' attribute.
	 * @see #getDateDebut()
	 */
	protected static final Date DATE_DEBUT_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDateDebut() <em>Date Debut</em>}' attribute.
	 * @see #getDateDebut()
	 */
	protected Date dateDebut = DATE_DEBUT_EDEFAULT;
	/**
	 * The default value of the '{@link #getDateFin() <em>Date Fin</em>}' attribute.
	 * @see #getDateFin()
	 */
	protected static final Date DATE_FIN_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDateFin() <em>Date Fin</em>}' attribute.
	 * @see #getDateFin()
	 */
	protected Date dateFin = DATE_FIN_EDEFAULT;
	/**
	 * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * @see #getCommentaire()
	 */
	protected static final String COMMENTAIRE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute.
	 * @see #getCommentaire()
	 */
	protected String commentaire = COMMENTAIRE_EDEFAULT;
	/**
	 * The default value of the '{@link #getStatusSaisie() <em>Status Saisie</em>}' attribute.
	 * @see #getStatusSaisie()
	 */
	protected static final StatutSaisie STATUS_SAISIE_EDEFAULT = StatutSaisie.NON_COMMENCEE;
	/**
	 * The cached value of the '{@link #getStatusSaisie() <em>Status Saisie</em>}' attribute.
	 * @see #getStatusSaisie()
	 */
	protected StatutSaisie statusSaisie = STATUS_SAISIE_EDEFAULT;
	/**
	 * The default value of the '{@link #getRapportModificationDispositif() <em>Rapport Modification Dispositif</em>}' attribute.
	 * @see #getRapportModificationDispositif()
	 */
	protected static final String RAPPORT_MODIFICATION_DISPOSITIF_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getRapportModificationDispositif() <em>Rapport Modification Dispositif</em>}' attribute.
	 * @see #getRapportModificationDispositif()
	 */
	protected String rapportModificationDispositif = RAPPORT_MODIFICATION_DISPOSITIF_EDEFAULT;
	/**
	 * The default value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * @see #getNom()
	 */
	protected static final String NOM_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getNom() <em>Nom</em>}' attribute.
	 * @see #getNom()
	 */
	protected String nom = NOM_EDEFAULT;
	/**
	 * The default value of the '{@link #isCheminementImpose() <em>Cheminement Impose</em>}' attribute.
	 * @see #isCheminementImpose()
	 */
	protected static final boolean CHEMINEMENT_IMPOSE_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isCheminementImpose() <em>Cheminement Impose</em>}' attribute.
	 * @see #isCheminementImpose()
	 */
	protected boolean cheminementImpose = CHEMINEMENT_IMPOSE_EDEFAULT;

	protected Saisie() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the metaclass that EMF's reflective machinery uses to map the feature IDs below
		// to their descriptions.
		return SaisieTerrainPackage.Literals.SAISIE;
	}

	public ProjetDeSaisie getProjetDeSaisie() {
		// Only a stored proxy triggers resolution. eResolveProxy returns the proxy unchanged when
		// it cannot be resolved, so an unresolvable proxy stays in the field and is returned as
		// is.
		if ( this.projetDeSaisie != null && this.projetDeSaisie.eIsProxy() ) {
			final InternalEObject oldProjetDeSaisie = (InternalEObject)this.projetDeSaisie;
			this.projetDeSaisie = (ProjetDeSaisie)this.eResolveProxy(oldProjetDeSaisie);
			// A RESOLVE notification for feature 0 is sent only when resolution produced a
			// different object, and the resolved object replaces the proxy so later reads skip
			// this work.
			if ( this.projetDeSaisie != oldProjetDeSaisie ) {
				if ( this.eNotificationRequired() ) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldProjetDeSaisie, this.projetDeSaisie));
				}
			}
		}
		return this.projetDeSaisie;
	}

	/**
	 * Returns the field without resolving, so the result may be a proxy; eGet uses it when its
	 * resolve flag is false.
	 */
	public ProjetDeSaisie basicGetProjetDeSaisie() {
		return this.projetDeSaisie;
	}

	/**
	 * A plain one-way reference: nothing on the ProjetDeSaisie side is updated, and null clears
	 * the reference.
	 */
	public void setProjetDeSaisie(final ProjetDeSaisie newProjetDeSaisie) {
		final ProjetDeSaisie oldProjetDeSaisie = this.projetDeSaisie;
		this.projetDeSaisie = newProjetDeSaisie;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProjetDeSaisie, this.projetDeSaisie));
		}
	}

	public EList<Session> getSessions() {
		if ( this.sessions == null ) {
			// Created on the first call, so the field stays null until then; eIsSet treats null
			// and empty alike. The list uses feature ID 1 on this side and 9 as the ID of the
			// reference on Session that points back, so adding a session sets that back-reference
			// to this Saisie and removing it clears it.
			this.sessions = new EObjectContainmentWithInverseEList<Session>(Session.class, this, 1, 9);
		}
		return this.sessions;
	}

	public Date getDateDebut() {
		return this.dateDebut;
	}

	/**
	 * Stores the date as given, null included; with a null default, eIsSet(7) becomes true for any
	 * non-null date.
	 */
	public void setDateDebut(final Date newDateDebut) {
		final Date oldDateDebut = this.dateDebut;
		this.dateDebut = newDateDebut;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDateDebut, this.dateDebut));
		}
	}

	public Date getDateFin() {
		return this.dateFin;
	}

	public void setDateFin(final Date newDateFin) {
		final Date oldDateFin = this.dateFin;
		this.dateFin = newDateFin;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDateFin, this.dateFin));
		}
	}

	public String getCommentaire() {
		return this.commentaire;
	}

	public void setCommentaire(final String newCommentaire) {
		final String oldCommentaire = this.commentaire;
		this.commentaire = newCommentaire;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 9, oldCommentaire, this.commentaire));
		}
	}

	public Plateforme getPlateforme() {
		// Same lazy proxy resolution as getProjetDeSaisie, but the RESOLVE notification carries
		// feature ID 2.
		if ( this.plateforme != null && this.plateforme.eIsProxy() ) {
			final InternalEObject oldPlateforme = (InternalEObject)this.plateforme;
			this.plateforme = (Plateforme)this.eResolveProxy(oldPlateforme);
			if ( this.plateforme != oldPlateforme ) {
				if ( this.eNotificationRequired() ) {
					this.eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldPlateforme, this.plateforme));
				}
			}
		}
		return this.plateforme;
	}

	public Plateforme basicGetPlateforme() {
		return this.plateforme;
	}

	/**
	 * One-way reference like the project: only this object's field changes and a SET notification
	 * with ID 2 is sent.
	 */
	public void setPlateforme(final Plateforme newPlateforme) {
		final Plateforme oldPlateforme = this.plateforme;
		this.plateforme = newPlateforme;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPlateforme, this.plateforme));
		}
	}

	public EList<Variable> getVariables() {
		if ( this.variables == null ) {
			// Two-way containment: 3 is this list's feature ID and 1 is the ID of the
			// back-reference on Variable that the list maintains on add and remove.
			this.variables = new EObjectContainmentWithInverseEList<Variable>(Variable.class, this, 3, 1);
		}
		return this.variables;
	}

	public StatutSaisie getStatusSaisie() {
		return this.statusSaisie;
	}

	public void setStatusSaisie(final StatutSaisie newStatusSaisie) {
		final StatutSaisie oldStatusSaisie = this.statusSaisie;
		// A null argument is replaced by NON_COMMENCEE. For example, setStatusSaisie(null) stores
		// NON_COMMENCEE, so getStatusSaisie() never returns null and eIsSet(10) is false
		// afterwards.
		this.statusSaisie = newStatusSaisie == null ? STATUS_SAISIE_EDEFAULT : newStatusSaisie;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 10, oldStatusSaisie, this.statusSaisie));
		}
	}

	public EList<TestEchoue> getTestsEchoues() {
		if ( this.testsEchoues == null ) {
			// One-way containment with no back-reference field on TestEchoue. Adding an element
			// still makes this Saisie its container and removes it from any previous container.
			this.testsEchoues = new EObjectContainmentEList<TestEchoue>(TestEchoue.class, this, 4);
		}
		return this.testsEchoues;
	}

	public String getRapportModificationDispositif() {
		return this.rapportModificationDispositif;
	}

	public void setRapportModificationDispositif(final String newRapportModificationDispositif) {
		final String oldRapportModificationDispositif = this.rapportModificationDispositif;
		this.rapportModificationDispositif = newRapportModificationDispositif;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRapportModificationDispositif, this.rapportModificationDispositif));
		}
	}

	public String getNom() {
		return this.nom;
	}

	public void setNom(final String newNom) {
		final String oldNom = this.nom;
		this.nom = newNom;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 12, oldNom, this.nom));
		}
	}

	public EList<Materiel> getMateriel() {
		if ( this.materiel == null ) {
			// One-way containment list for Materiel under feature ID 5, created lazily like the
			// other lists.
			this.materiel = new EObjectContainmentEList<Materiel>(Materiel.class, this, 5);
		}
		return this.materiel;
	}

	public EList<Variable> getVariablesConnectees() {
		if ( this.variablesConnectees == null ) {
			// Also contains Variable objects, separately from getVariables(). An object has at
			// most one container, so adding a Variable already held in variables moves it out of
			// that list.
			this.variablesConnectees = new EObjectContainmentEList<Variable>(Variable.class, this, 6);
		}
		return this.variablesConnectees;
	}

	public boolean isCheminementImpose() {
		return this.cheminementImpose;
	}

	/**
	 * Primitive boolean, so there is no null case; the notification is built from the old and new
	 * boolean values.
	 */
	public void setCheminementImpose(final boolean newCheminementImpose) {
		final boolean oldCheminementImpose = this.cheminementImpose;
		this.cheminementImpose = newCheminementImpose;
		if ( this.eNotificationRequired() ) {
			this.eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCheminementImpose, this.cheminementImpose));
		}
	}

	public void getDureeSaisie() {
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// The double cast lets the typed Session list accept a raw InternalEObject.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)this.getSessions()).basicAdd(otherEnd, msgs);
			case 3:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)this.getVariables()).basicAdd(otherEnd, msgs);
		}
		// IDs with no opposite on this class, including the one-way lists 4 to 6, are passed to
		// the superclass.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)this.getSessions()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList<?>)this.getVariables()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList<?>)this.getTestsEchoues()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList<?>)this.getMateriel()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList<?>)this.getVariablesConnectees()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				// With resolve false, the stored value is returned even if it is still a proxy,
				// and no RESOLVE notification can be sent.
				if ( resolve ) {
					return this.getProjetDeSaisie();
				}
				return this.basicGetProjetDeSaisie();
			case 1:
				// Reading a list through eGet creates it if needed, so the returned value is never
				// null for IDs 1 and 3 to 6.
				return this.getSessions();
			case 2:
				if ( resolve ) {
					return this.getPlateforme();
				}
				return this.basicGetPlateforme();
			case 3:
				return this.getVariables();
			case 4:
				return this.getTestsEchoues();
			case 5:
				return this.getMateriel();
			case 6:
				return this.getVariablesConnectees();
			case 7:
				return this.getDateDebut();
			case 8:
				return this.getDateFin();
			case 9:
				return this.getCommentaire();
			case 10:
				return this.getStatusSaisie();
			case 11:
				return this.getRapportModificationDispositif();
			case 12:
				return this.getNom();
			case 13:
				// The primitive is boxed to Boolean because the reflective API returns Object.
				return this.isCheminementImpose();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				this.setProjetDeSaisie((ProjetDeSaisie)newValue);
				return;
			case 1:
				// Lists are replaced by clearing and then adding all of newValue, which must be a
				// Collection of the right element type. Clearing detaches the old children; adding
				// makes this Saisie the container of each new one.
				this.getSessions().clear();
				// For sessions, each added Session also gets its back-reference (ID 9) pointed at
				// this Saisie through the inverse list.
				this.getSessions().addAll((Collection<? extends Session>)newValue);
				return;
			case 2:
				this.setPlateforme((Plateforme)newValue);
				return;
			case 3:
				this.getVariables().clear();
				this.getVariables().addAll((Collection<? extends Variable>)newValue);
				return;
			case 4:
				this.getTestsEchoues().clear();
				this.getTestsEchoues().addAll((Collection<? extends TestEchoue>)newValue);
				return;
			case 5:
				this.getMateriel().clear();
				this.getMateriel().addAll((Collection<? extends Materiel>)newValue);
				return;
			case 6:
				this.getVariablesConnectees().clear();
				this.getVariablesConnectees().addAll((Collection<? extends Variable>)newValue);
				return;
			case 7:
				this.setDateDebut((Date)newValue);
				return;
			case 8:
				this.setDateFin((Date)newValue);
				return;
			case 9:
				this.setCommentaire((String)newValue);
				return;
			case 10:
				// A null value goes through setStatusSaisie and becomes NON_COMMENCEE.
				this.setStatusSaisie((StatutSaisie)newValue);
				return;
			case 11:
				this.setRapportModificationDispositif((String)newValue);
				return;
			case 12:
				this.setNom((String)newValue);
				return;
			case 13:
				// Unboxing requires a non-null Boolean; passing null here throws
				// NullPointerException.
				this.setCheminementImpose((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				// References are unset by storing null. Lists are emptied but the list object is
				// kept, and attributes return to their EDEFAULT values.
				this.setProjetDeSaisie((ProjetDeSaisie)null);
				return;
			case 1:
				this.getSessions().clear();
				return;
			case 2:
				this.setPlateforme((Plateforme)null);
				return;
			case 3:
				this.getVariables().clear();
				return;
			case 4:
				this.getTestsEchoues().clear();
				return;
			case 5:
				this.getMateriel().clear();
				return;
			case 6:
				this.getVariablesConnectees().clear();
				return;
			case 7:
				this.setDateDebut(DATE_DEBUT_EDEFAULT);
				return;
			case 8:
				this.setDateFin(DATE_FIN_EDEFAULT);
				return;
			case 9:
				this.setCommentaire(COMMENTAIRE_EDEFAULT);
				return;
			case 10:
				// Returns the status to NON_COMMENCEE, its default, so eIsSet(10) then reports
				// false.
				this.setStatusSaisie(STATUS_SAISIE_EDEFAULT);
				return;
			case 11:
				this.setRapportModificationDispositif(RAPPORT_MODIFICATION_DISPOSITIF_EDEFAULT);
				return;
			case 12:
				this.setNom(NOM_EDEFAULT);
				return;
			case 13:
				this.setCheminementImpose(CHEMINEMENT_IMPOSE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				// The field is read directly without resolving, so an unresolved proxy still
				// counts as set.
				return this.projetDeSaisie != null;
			case 1:
				// A list never created and a list created but emptied both count as unset.
				// Checking the field avoids creating the list just to test it.
				return this.sessions != null && !this.sessions.isEmpty();
			case 2:
				return this.plateforme != null;
			case 3:
				return this.variables != null && !this.variables.isEmpty();
			case 4:
				return this.testsEchoues != null && !this.testsEchoues.isEmpty();
			case 5:
				return this.materiel != null && !this.materiel.isEmpty();
			case 6:
				return this.variablesConnectees != null && !this.variablesConnectees.isEmpty();
			case 7:
				// The default is null, so the date counts as set exactly when it is non-null.
				return DATE_DEBUT_EDEFAULT == null ? this.dateDebut != null : !DATE_DEBUT_EDEFAULT.equals(this.dateDebut);
			case 8:
				return DATE_FIN_EDEFAULT == null ? this.dateFin != null : !DATE_FIN_EDEFAULT.equals(this.dateFin);
			case 9:
				return COMMENTAIRE_EDEFAULT == null ? this.commentaire != null : !COMMENTAIRE_EDEFAULT.equals(this.commentaire);
			case 10:
				// Enum constants are singletons, so identity comparison is enough. The status
				// counts as set only when it differs from NON_COMMENCEE, even if NON_COMMENCEE was
				// assigned explicitly.
				return this.statusSaisie != STATUS_SAISIE_EDEFAULT;
			case 11:
				return RAPPORT_MODIFICATION_DISPOSITIF_EDEFAULT == null ? this.rapportModificationDispositif != null : !RAPPORT_MODIFICATION_DISPOSITIF_EDEFAULT.equals(this.rapportModificationDispositif);
			case 12:
				return NOM_EDEFAULT == null ? this.nom != null : !NOM_EDEFAULT.equals(this.nom);
			case 13:
				// Set only when true, since the default is false.
				return this.cheminementImpose != CHEMINEMENT_IMPOSE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only the superclass text is printed, without these attributes.
		if ( this.eIsProxy() ) {
			return super.toString();
		}
		// Only the seven attributes are appended; the references and lists are left out.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dateDebut: ");
		result.append(this.dateDebut);
		result.append(", dateFin: ");
		result.append(this.dateFin);
		result.append(", commentaire: ");
		result.append(this.commentaire);
		result.append(", statusSaisie: ");
		result.append(this.statusSaisie);
		result.append(", rapportModificationDispositif: ");
		result.append(this.rapportModificationDispositif);
		result.append(", nom: ");
		result.append(this.nom);
		result.append(", cheminementImpose: ");
		result.append(this.cheminementImpose);
		result.append(')');
		return result.toString();
	}
	
} // Saisie
