package fr.lanvatia.adonis.modeleMetier.graphique;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Zone De Texte</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getX <em>X</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getY <em>Y</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getLongueur <em>Longueur</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getHauteur <em>Hauteur</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getTexte <em>Texte</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getPolice <em>Police</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getCouleurFond <em>Couleur Fond</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getCouleurTexte <em>Couleur Texte</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getTailleTexte <em>Taille Texte</em>}</li>
 * <li>{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte#getStyleTexte <em>Style Texte</em>}</li>
 * </ul>
 * 
 * @model
 * @generated
 */
public class ZoneDeTexte extends EObjectImpl implements EObject {
	/**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected static final int X_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getX()
	 * @generated
	 * @ordered
	 */
	protected int x = ZoneDeTexte.X_EDEFAULT;

	/**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected static final int Y_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getY()
	 * @generated
	 * @ordered
	 */
	protected int y = ZoneDeTexte.Y_EDEFAULT;

	/**
	 * The default value of the '{@link #getLongueur() <em>Longueur</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLongueur()
	 * @generated
	 * @ordered
	 */
	protected static final int LONGUEUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLongueur() <em>Longueur</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getLongueur()
	 * @generated
	 * @ordered
	 */
	protected int longueur = ZoneDeTexte.LONGUEUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getHauteur() <em>Hauteur</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getHauteur()
	 * @generated
	 * @ordered
	 */
	protected static final int HAUTEUR_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getHauteur() <em>Hauteur</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getHauteur()
	 * @generated
	 * @ordered
	 */
	protected int hauteur = ZoneDeTexte.HAUTEUR_EDEFAULT;

	/**
	 * The default value of the '{@link #getTexte() <em>Texte</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTexte()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTexte() <em>Texte</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getTexte()
	 * @generated
	 * @ordered
	 */
	protected String texte = ZoneDeTexte.TEXTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPolice() <em>Police</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getPolice()
	 * @generated
	 * @ordered
	 */
	protected static final String POLICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPolice() <em>Police</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getPolice()
	 * @generated
	 * @ordered
	 */
	protected String police = ZoneDeTexte.POLICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCouleurFond() <em>Couleur Fond</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCouleurFond()
	 * @generated
	 * @ordered
	 */
	protected static final String COULEUR_FOND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCouleurFond() <em>Couleur Fond</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCouleurFond()
	 * @generated
	 * @ordered
	 */
	protected String couleurFond = ZoneDeTexte.COULEUR_FOND_EDEFAULT;

	/**
	 * The default value of the '{@link #getCouleurTexte() <em>Couleur Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCouleurTexte()
	 * @generated
	 * @ordered
	 */
	protected static final String COULEUR_TEXTE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCouleurTexte() <em>Couleur Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCouleurTexte()
	 * @generated
	 * @ordered
	 */
	protected String couleurTexte = ZoneDeTexte.COULEUR_TEXTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTailleTexte() <em>Taille Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTailleTexte()
	 * @generated
	 * @ordered
	 */
	protected static final int TAILLE_TEXTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTailleTexte() <em>Taille Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getTailleTexte()
	 * @generated
	 * @ordered
	 */
	protected int tailleTexte = ZoneDeTexte.TAILLE_TEXTE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStyleTexte() <em>Style Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStyleTexte()
	 * @generated
	 * @ordered
	 */
	protected static final int STYLE_TEXTE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getStyleTexte() <em>Style Texte</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStyleTexte()
	 * @generated
	 * @ordered
	 */
	protected int styleTexte = ZoneDeTexte.STYLE_TEXTE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ZoneDeTexte() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return GraphiquePackage.Literals.ZONE_DE_TEXTE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setX(final int newX) {
		final int oldX = this.x;
		this.x = newX;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldX, this.x));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getY() {
		return this.y;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setY(final int newY) {
		final int oldY = this.y;
		this.y = newY;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldY, this.y));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getLongueur() {
		return this.longueur;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLongueur(final int newLongueur) {
		final int oldLongueur = this.longueur;
		this.longueur = newLongueur;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLongueur,
					this.longueur));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getHauteur() {
		return this.hauteur;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setHauteur(final int newHauteur) {
		final int oldHauteur = this.hauteur;
		this.hauteur = newHauteur;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHauteur,
					this.hauteur));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getTexte() {
		return this.texte;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTexte(final String newTexte) {
		final String oldTexte = this.texte;
		this.texte = newTexte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTexte,
					this.texte));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getPolice() {
		return this.police;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPolice(final String newPolice) {
		final String oldPolice = this.police;
		this.police = newPolice;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldPolice,
					this.police));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCouleurFond() {
		return this.couleurFond;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCouleurFond(final String newCouleurFond) {
		final String oldCouleurFond = this.couleurFond;
		this.couleurFond = newCouleurFond;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldCouleurFond, this.couleurFond));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getCouleurTexte() {
		return this.couleurTexte;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCouleurTexte(final String newCouleurTexte) {
		final String oldCouleurTexte = this.couleurTexte;
		this.couleurTexte = newCouleurTexte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldCouleurTexte, this.couleurTexte));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getTailleTexte() {
		return this.tailleTexte;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setTailleTexte(final int newTailleTexte) {
		final int oldTailleTexte = this.tailleTexte;
		this.tailleTexte = newTailleTexte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldTailleTexte, this.tailleTexte));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getStyleTexte() {
		return this.styleTexte;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setStyleTexte(final int newStyleTexte) {
		final int oldStyleTexte = this.styleTexte;
		this.styleTexte = newStyleTexte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldStyleTexte, this.styleTexte));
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
			return getX();
		case 1:
			return getY();
		case 2:
			return getLongueur();
		case 3:
			return getHauteur();
		case 4:
			return getTexte();
		case 5:
			return getPolice();
		case 6:
			return getCouleurFond();
		case 7:
			return getCouleurTexte();
		case 8:
			return getTailleTexte();
		case 9:
			return getStyleTexte();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setX((Integer) newValue);
			return;
		case 1:
			setY((Integer) newValue);
			return;
		case 2:
			setLongueur((Integer) newValue);
			return;
		case 3:
			setHauteur((Integer) newValue);
			return;
		case 4:
			setTexte((String) newValue);
			return;
		case 5:
			setPolice((String) newValue);
			return;
		case 6:
			setCouleurFond((String) newValue);
			return;
		case 7:
			setCouleurTexte((String) newValue);
			return;
		case 8:
			setTailleTexte((Integer) newValue);
			return;
		case 9:
			setStyleTexte((Integer) newValue);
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
			setX(ZoneDeTexte.X_EDEFAULT);
			return;
		case 1:
			setY(ZoneDeTexte.Y_EDEFAULT);
			return;
		case 2:
			setLongueur(ZoneDeTexte.LONGUEUR_EDEFAULT);
			return;
		case 3:
			setHauteur(ZoneDeTexte.HAUTEUR_EDEFAULT);
			return;
		case 4:
			setTexte(ZoneDeTexte.TEXTE_EDEFAULT);
			return;
		case 5:
			setPolice(ZoneDeTexte.POLICE_EDEFAULT);
			return;
		case 6:
			setCouleurFond(ZoneDeTexte.COULEUR_FOND_EDEFAULT);
			return;
		case 7:
			setCouleurTexte(ZoneDeTexte.COULEUR_TEXTE_EDEFAULT);
			return;
		case 8:
			setTailleTexte(ZoneDeTexte.TAILLE_TEXTE_EDEFAULT);
			return;
		case 9:
			setStyleTexte(ZoneDeTexte.STYLE_TEXTE_EDEFAULT);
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
			return this.x != ZoneDeTexte.X_EDEFAULT;
		case 1:
			return this.y != ZoneDeTexte.Y_EDEFAULT;
		case 2:
			return this.longueur != ZoneDeTexte.LONGUEUR_EDEFAULT;
		case 3:
			return this.hauteur != ZoneDeTexte.HAUTEUR_EDEFAULT;
		case 4:
			return ZoneDeTexte.TEXTE_EDEFAULT == null ? this.texte != null : !ZoneDeTexte.TEXTE_EDEFAULT
					.equals(this.texte);
		case 5:
			return ZoneDeTexte.POLICE_EDEFAULT == null ? this.police != null : !ZoneDeTexte.POLICE_EDEFAULT
					.equals(this.police);
		case 6:
			return ZoneDeTexte.COULEUR_FOND_EDEFAULT == null ? this.couleurFond != null
					: !ZoneDeTexte.COULEUR_FOND_EDEFAULT.equals(this.couleurFond);
		case 7:
			return ZoneDeTexte.COULEUR_TEXTE_EDEFAULT == null ? this.couleurTexte != null
					: !ZoneDeTexte.COULEUR_TEXTE_EDEFAULT.equals(this.couleurTexte);
		case 8:
			return this.tailleTexte != ZoneDeTexte.TAILLE_TEXTE_EDEFAULT;
		case 9:
			return this.styleTexte != ZoneDeTexte.STYLE_TEXTE_EDEFAULT;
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
		result.append(" (x: "); //$NON-NLS-1$
		result.append(this.x);
		result.append(", y: "); //$NON-NLS-1$
		result.append(this.y);
		result.append(", longueur: "); //$NON-NLS-1$
		result.append(this.longueur);
		result.append(", hauteur: "); //$NON-NLS-1$
		result.append(this.hauteur);
		result.append(", texte: "); //$NON-NLS-1$
		result.append(this.texte);
		result.append(", police: "); //$NON-NLS-1$
		result.append(this.police);
		result.append(", couleurFond: "); //$NON-NLS-1$
		result.append(this.couleurFond);
		result.append(", couleurTexte: "); //$NON-NLS-1$
		result.append(this.couleurTexte);
		result.append(", tailleTexte: "); //$NON-NLS-1$
		result.append(this.tailleTexte);
		result.append(", styleTexte: "); //$NON-NLS-1$
		result.append(this.styleTexte);
		result.append(')');
		return result.toString();
	}

} // ZoneDeTexte
