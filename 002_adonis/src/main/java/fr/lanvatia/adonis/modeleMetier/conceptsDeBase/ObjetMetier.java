package fr.lanvatia.adonis.modeleMetier.conceptsDeBase;

import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;

import java.util.Collection;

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
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Objet Metier</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCodeEtat <em>Code Etat</em>
 * }</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStructureGraphique
 * <em>Structure Graphique</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getNotes <em>Notes</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getX <em>X</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getY <em>Y</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStatut <em>Statut</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCommentaire <em>Commentaire
 * </em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCommentaireBureau
 * <em>Commentaire Bureau</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#isCreationManuelle
 * <em>Creation Manuelle</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getNumero <em>Numero</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStatuts <em>Statuts</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCouleur <em>Couleur</em>}
 * </li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getTexture <em>Texture</em>}
 * </li>
 * </ul>
 * </p>
 * 
 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier()
 * @generated
 */
public abstract class ObjetMetier extends EObjectImpl implements EObject {
	/**
	 * Constructeur pour EMF, NE JAMAIS UTILISER directement
	 */
	protected ObjetMetier() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConceptsDeBasePackage.Literals.OBJET_METIER;
	}

	/**
	 * The cached value of the '{@link #getCodeEtat() <em>Code Etat</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCodeEtat()
	 * @generated
	 * @ordered
	 */
	protected CodeEtat codeEtat;

	/**
	 * The cached value of the '{@link #getStructureGraphique() <em>Structure Graphique</em>}'
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStructureGraphique()
	 * @generated
	 * @ordered
	 */
	protected StructureGraphique structureGraphique;

	/**
	 * The cached value of the '{@link #getNotes() <em>Notes</em>}' containment reference list.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getNotes()
	 * @generated
	 * @ordered
	 */
	protected EList<Note> notes;

	/**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected static final int X_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected int x = X_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>X</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>X</em>' attribute.
	 * @see #setX(int)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_X()
	 * @generated
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getX
	 * <em>X</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newX the new value of the '<em>X</em>' attribute.
	 * @see #getX()
	 * @generated
	 */
	public void setX(final int newX) {
		final int oldX = this.x;
		this.x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldX, this.x));
	}

	/**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected static final int Y_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected int y = Y_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Y</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Y</em>' attribute.
	 * @see #setY(int)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Y()
	 * @generated
	 */
	public int getY() {
		return this.y;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getY
	 * <em>Y</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newY the new value of the '<em>Y</em>' attribute.
	 * @see #getY()
	 * @generated
	 */
	public void setY(final int newY) {
		final int oldY = this.y;
		this.y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldY, this.y));
	}

	/**
	 * The default value of the '{@link #getStatut() <em>Statut</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getStatut()
	 * @generated
	 * @ordered
	 */
	protected static final String STATUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatut() <em>Statut</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStatut()
	 * @generated
	 * @ordered
	 */
	protected String statut = STATUT_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Statut</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Statut</em>' attribute.
	 * @see #setStatut(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Statut()
	 * @generated
	 */
	public String getStatut() {
		return this.statut;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStatut
	 * <em>Statut</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newStatut the new value of the '<em>Statut</em>' attribute.
	 * @see #getStatut()
	 * @generated
	 */
	public void setStatut(final String newStatut) {
		final String oldStatut = this.statut;
		this.statut = newStatut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldStatut, this.statut));
	}

	/**
	 * The default value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCommentaire()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENTAIRE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommentaire() <em>Commentaire</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCommentaire()
	 * @generated
	 * @ordered
	 */
	protected String commentaire = COMMENTAIRE_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Commentaire</b></em>' attribute. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Commentaire</em>' attribute isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Commentaire</em>' attribute.
	 * @see #setCommentaire(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Commentaire()
	 * @generated
	 */
	public String getCommentaire() {
		return this.commentaire;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCommentaire
	 * <em>Commentaire</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCommentaire the new value of the '<em>Commentaire</em>' attribute.
	 * @see #getCommentaire()
	 * @generated
	 */
	public void setCommentaire(final String newCommentaire) {
		final String oldCommentaire = this.commentaire;
		this.commentaire = newCommentaire;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldCommentaire,
					this.commentaire));
	}

	/**
	 * The default value of the '{@link #getCommentaireBureau() <em>Commentaire Bureau</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCommentaireBureau()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENTAIRE_BUREAU_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCommentaireBureau() <em>Commentaire Bureau</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCommentaireBureau()
	 * @generated
	 * @ordered
	 */
	protected String commentaireBureau = COMMENTAIRE_BUREAU_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Commentaire Bureau</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Commentaire Bureau</em>' attribute.
	 * @see #setCommentaireBureau(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_CommentaireBureau()
	 * @generated
	 */
	public String getCommentaireBureau() {
		return this.commentaireBureau;
	}

	/**
	 * Sets the value of the '{@link
	 * fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCommentaireBureau <em>Commentaire
	 * Bureau</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCommentaireBureau the new value of the '<em>Commentaire Bureau</em>' attribute.
	 * @see #getCommentaireBureau()
	 * @generated
	 */
	public void setCommentaireBureau(final String newCommentaireBureau) {
		final String oldCommentaireBureau = this.commentaireBureau;
		this.commentaireBureau = newCommentaireBureau;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldCommentaireBureau, this.commentaireBureau));
	}

	/**
	 * The default value of the '{@link #isCreationManuelle() <em>Creation Manuelle</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCreationManuelle()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CREATION_MANUELLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreationManuelle() <em>Creation Manuelle</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isCreationManuelle()
	 * @generated
	 * @ordered
	 */
	protected boolean creationManuelle = CREATION_MANUELLE_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Creation Manuelle</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Creation Manuelle</em>' attribute.
	 * @see #setCreationManuelle(boolean)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_CreationManuelle()
	 * @generated
	 */
	public boolean isCreationManuelle() {
		return this.creationManuelle;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#isCreationManuelle <em>Creation Manuelle</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param newCreationManuelle the new value of the '<em>Creation Manuelle</em>' attribute.
	 * @see #isCreationManuelle()
	 * @generated
	 */
	public void setCreationManuelle( final boolean newCreationManuelle ) {
		final boolean oldCreationManuelle = this.creationManuelle;
		this.creationManuelle = newCreationManuelle;
		if ( eNotificationRequired() )
			eNotify( new ENotificationImpl( this, Notification.SET,
				8, oldCreationManuelle,
				this.creationManuelle ) );
	}

	/**
	 * The default value of the '{@link #getNumero() <em>Numero</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getNumero()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMERO_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumero() <em>Numero</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getNumero()
	 * @generated
	 * @ordered
	 */
	protected int numero = NUMERO_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Numero</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Numero</em>' attribute.
	 * @see #setNumero(int)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Numero()
	 * @generated
	 */
	public int getNumero() {
		return this.numero;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getNumero
	 * <em>Numero</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newNumero the new value of the '<em>Numero</em>' attribute.
	 * @see #getNumero()
	 * @generated
	 */
	public void setNumero(final int newNumero) {
		final int oldNumero = this.numero;
		this.numero = newNumero;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldNumero, this.numero));
	}

	/**
	 * The cached value of the '{@link #getStatuts() <em>Statuts</em>}' attribute list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStatuts()
	 * @generated
	 * @ordered
	 */
	protected EList<StatutObjetMetier> statuts;

	/**
	 * Returns the value of the '<em><b>Statuts</b></em>' attribute list. <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Statuts</em>' attribute list isn't clear, there really should be
	 * more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Statuts</em>' attribute list.
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Statuts()
	 * @generated
	 */
	public EList<StatutObjetMetier> getStatuts() {
		if (this.statuts == null) this.statuts = new EDataTypeEList<StatutObjetMetier>(
				StatutObjetMetier.class, this, 10);
		return this.statuts;
	}

	/**
	 * Returns the value of the '<em><b>Code Etat</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Code Etat</em>' containment reference.
	 * @see #setCodeEtat(CodeEtat)
	 * @generated
	 */
	public CodeEtat getCodeEtat() {
		return this.codeEtat;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetCodeEtat(final CodeEtat newCodeEtat, NotificationChain msgs) {
		final CodeEtat oldCodeEtat = this.codeEtat;
		this.codeEtat = newCodeEtat;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					0, oldCodeEtat, newCodeEtat);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCodeEtat
	 * <em>Code Etat</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCodeEtat the new value of the '<em>Code Etat</em>' containment reference.
	 * @see #getCodeEtat()
	 * @generated
	 */
	public void setCodeEtat(final CodeEtat newCodeEtat) {
		if (newCodeEtat != this.codeEtat) {
			NotificationChain msgs = null;
			if (this.codeEtat != null)
				msgs = ((InternalEObject) this.codeEtat).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE, null, msgs);
			if (newCodeEtat != null)
				msgs = ((InternalEObject) newCodeEtat).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE, null, msgs);
			msgs = basicSetCodeEtat(newCodeEtat, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, newCodeEtat, newCodeEtat));
	}

	/**
	 * Returns the value of the '<em><b>Structure Graphique</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Structure Graphique</em>' reference.
	 * @see #setStructureGraphique(StructureGraphique)
	 * @generated
	 */
	public StructureGraphique getStructureGraphique() {
		return this.structureGraphique;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetStructureGraphique(final StructureGraphique newStructureGraphique,
			NotificationChain msgs) {
		final StructureGraphique oldStructureGraphique = this.structureGraphique;
		this.structureGraphique = newStructureGraphique;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					1, oldStructureGraphique, newStructureGraphique);
			if (msgs == null) msgs = notification;
			else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getStructureGraphique
	 * <em>Structure Graphique</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newStructureGraphique the new value of the '<em>Structure Graphique</em>' reference.
	 * @see #getStructureGraphique()
	 * @generated
	 */
	public void setStructureGraphique(final StructureGraphique newStructureGraphique) {
		if (newStructureGraphique != this.structureGraphique) {
			NotificationChain msgs = null;
			// 3 is the opposite feature on the StructureGraphique side
			if (this.structureGraphique != null)
				msgs = ((InternalEObject) this.structureGraphique).eInverseRemove(this, 3,
						StructureGraphique.class, msgs);
			if (newStructureGraphique != null)
				msgs = ((InternalEObject) newStructureGraphique).eInverseAdd(this, 3,
						StructureGraphique.class, msgs);
			msgs = basicSetStructureGraphique(newStructureGraphique, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, newStructureGraphique, newStructureGraphique));
	}

	/**
	 * Returns the value of the '<em><b>Notes</b></em>' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Notes</em>' containment reference list.
	 * @generated
	 */
	public EList<Note> getNotes() {
		if (this.notes == null) this.notes = new EObjectContainmentEList<Note>(Note.class, this, 2);
		return this.notes;
	}

	/**
	 * The default value of the '{@link #getCouleur() <em>Couleur</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCouleur()
	 * @generated
	 * @ordered
	 */
	protected static final String COULEUR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCouleur() <em>Couleur</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCouleur()
	 * @generated
	 * @ordered
	 */
	protected String couleur = COULEUR_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Couleur</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Couleur</em>' attribute.
	 * @see #setCouleur(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Couleur()
	 * @generated
	 */
	public String getCouleur() {
		return this.couleur;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getCouleur
	 * <em>Couleur</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCouleur the new value of the '<em>Couleur</em>' attribute.
	 * @see #getCouleur()
	 * @generated
	 */
	public void setCouleur(final String newCouleur) {
		final String oldCouleur = this.couleur;
		this.couleur = newCouleur;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldCouleur, this.couleur));
	}

	/**
	 * The default value of the '{@link #getTexture() <em>Texture</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTexture()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXTURE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTexture() <em>Texture</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTexture()
	 * @generated
	 * @ordered
	 */
	protected String texture = TEXTURE_EDEFAULT;

	/**
	 * Returns the value of the '<em><b>Texture</b></em>' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the value of the '<em>Texture</em>' attribute.
	 * @see #setTexture(String)
	 * @see fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage#getObjetMetier_Texture()
	 * @generated
	 */
	public String getTexture() {
		return this.texture;
	}

	/**
	 * Sets the value of the '{@link fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier#getTexture
	 * <em>Texture</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newTexture the new value of the '<em>Texture</em>' attribute.
	 * @see #getTexture()
	 * @generated
	 */
	public void setTexture(final String newTexture) {
		final String oldTexture = this.texture;
		this.texture = newTexture;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldTexture, this.texture));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 1:
			if (this.structureGraphique != null)
				msgs = ((InternalEObject) this.structureGraphique).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			return basicSetStructureGraphique((StructureGraphique) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return basicSetCodeEtat(null, msgs);
		case 1:
			return basicSetStructureGraphique(null, msgs);
		case 2:
			return ((InternalEList<?>) getNotes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getCodeEtat();
		case 1:
			return getStructureGraphique();
		case 2:
			return getNotes();
		case 3:
			return getX();
		case 4:
			return getY();
		case 5:
			return getStatut();
		case 6:
			return getCommentaire();
		case 7:
			return getCommentaireBureau();
		case 8:
			return isCreationManuelle() ? Boolean.TRUE : Boolean.FALSE;
		case 9:
			return getNumero();
		case 10:
			return getStatuts();
		case 11:
			return getCouleur();
		case 12:
			return getTexture();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setCodeEtat((CodeEtat) newValue);
			return;
		case 1:
			setStructureGraphique((StructureGraphique) newValue);
			return;
		case 2:
			getNotes().clear();
			getNotes().addAll((Collection<? extends Note>) newValue);
			return;
		case 3:
			setX((Integer) newValue);
			return;
		case 4:
			setY((Integer) newValue);
			return;
		case 5:
			setStatut((String) newValue);
			return;
		case 6:
			setCommentaire((String) newValue);
			return;
		case 7:
			setCommentaireBureau((String) newValue);
			return;
		case 8:
			setCreationManuelle((Boolean) newValue);
			return;
		case 9:
			setNumero((Integer) newValue);
			return;
		case 10:
			getStatuts().clear();
			getStatuts().addAll((Collection<? extends StatutObjetMetier>) newValue);
			return;
		case 11:
			setCouleur((String) newValue);
			return;
		case 12:
			setTexture((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			setCodeEtat((CodeEtat) null);
			return;
		case 1:
			setStructureGraphique((StructureGraphique) null);
			return;
		case 2:
			getNotes().clear();
			return;
		case 3:
			setX(X_EDEFAULT);
			return;
		case 4:
			setY(Y_EDEFAULT);
			return;
		case 5:
			setStatut(STATUT_EDEFAULT);
			return;
		case 6:
			setCommentaire(COMMENTAIRE_EDEFAULT);
			return;
		case 7:
			setCommentaireBureau(COMMENTAIRE_BUREAU_EDEFAULT);
			return;
		case 8:
			setCreationManuelle(CREATION_MANUELLE_EDEFAULT);
			return;
		case 9:
			setNumero(NUMERO_EDEFAULT);
			return;
		case 10:
			getStatuts().clear();
			return;
		case 11:
			setCouleur(COULEUR_EDEFAULT);
			return;
		case 12:
			setTexture(TEXTURE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return this.codeEtat != null;
		case 1:
			return this.structureGraphique != null;
		case 2:
			return this.notes != null && !this.notes.isEmpty();
		case 3:
			return this.x != X_EDEFAULT;
		case 4:
			return this.y != Y_EDEFAULT;
		case 5:
			return STATUT_EDEFAULT == null ? this.statut != null : !STATUT_EDEFAULT.equals(this.statut);
		case 6:
			return COMMENTAIRE_EDEFAULT == null ? this.commentaire != null
					: !COMMENTAIRE_EDEFAULT.equals(this.commentaire);
		case 7:
			return COMMENTAIRE_BUREAU_EDEFAULT == null ? this.commentaireBureau != null
					: !COMMENTAIRE_BUREAU_EDEFAULT.equals(this.commentaireBureau);
		case 8:
			return this.creationManuelle != CREATION_MANUELLE_EDEFAULT;
		case 9:
			return this.numero != NUMERO_EDEFAULT;
		case 10:
			return this.statuts != null && !this.statuts.isEmpty();
		case 11:
			return COULEUR_EDEFAULT == null ? this.couleur != null
					: !COULEUR_EDEFAULT.equals(this.couleur);
		case 12:
			return TEXTURE_EDEFAULT == null ? this.texture != null
					: !TEXTURE_EDEFAULT.equals(this.texture);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		result.append(this.x);
		result.append(", y: ");
		result.append(this.y);
		result.append(", statut: ");
		result.append(this.statut);
		result.append(", commentaire: ");
		result.append(this.commentaire);
		result.append(", commentaireBureau: ");
		result.append(this.commentaireBureau);
		result.append(", creationManuelle: ");
		result.append(this.creationManuelle);
		result.append(", numero: ");
		result.append(this.numero);
		result.append(", statuts: ");
		result.append(this.statuts);
		result.append(", couleur: ");
		result.append(this.couleur);
		result.append(", texture: ");
		result.append(this.texture);
		result.append(')');
		return result.toString();
	}

}
