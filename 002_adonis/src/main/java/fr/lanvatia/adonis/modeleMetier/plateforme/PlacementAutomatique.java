package fr.lanvatia.adonis.modeleMetier.plateforme;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Placement Automatique</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getDispositif <em>Dispositif</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getNbIndividusParRang <em>Nb Individus Par Rang</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getTypePositionnementIndividu <em>Type Positionnement Individu</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getNbPUsParRang <em>Nb PUs Par Rang</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getTypePositionnementPu <em>Type Positionnement Pu</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getNbSousBlocParRang <em>Nb Sous Bloc Par Rang</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getTypePositionnementSousBloc <em>Type Positionnement Sous Bloc</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getNbBlocsParRang <em>Nb Blocs Par Rang</em>}</li>
 *   <li>{@link fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique#getTypePositionnementBloc <em>Type Positionnement Bloc</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PlacementAutomatique extends EObjectImpl implements EObject {
	/**
	 * The cached value of the '{@link #getDispositif() <em>Dispositif</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDispositif()
	 * @generated
	 * @ordered
	 */
	protected Dispositif dispositif;
	/**
	 * The default value of the '{@link #getNbIndividusParRang() <em>Nb Individus Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbIndividusParRang()
	 * @generated
	 * @ordered
	 */
	protected static final int NB_INDIVIDUS_PAR_RANG_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getNbIndividusParRang() <em>Nb Individus Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbIndividusParRang()
	 * @generated
	 * @ordered
	 */
	protected int nbIndividusParRang = NB_INDIVIDUS_PAR_RANG_EDEFAULT;
	/**
	 * The default value of the '{@link #getTypePositionnementIndividu() <em>Type Positionnement Individu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementIndividu()
	 * @generated
	 * @ordered
	 */
	protected static final TypePositionnement TYPE_POSITIONNEMENT_INDIVIDU_EDEFAULT = TypePositionnement.VERTICAL;
	/**
	 * The cached value of the '{@link #getTypePositionnementIndividu() <em>Type Positionnement Individu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementIndividu()
	 * @generated
	 * @ordered
	 */
	protected TypePositionnement typePositionnementIndividu = TYPE_POSITIONNEMENT_INDIVIDU_EDEFAULT;
	/**
	 * The default value of the '{@link #getNbPUsParRang() <em>Nb PUs Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbPUsParRang()
	 * @generated
	 * @ordered
	 */
	protected static final int NB_PUS_PAR_RANG_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getNbPUsParRang() <em>Nb PUs Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbPUsParRang()
	 * @generated
	 * @ordered
	 */
	protected int nbPUsParRang = NB_PUS_PAR_RANG_EDEFAULT;
	/**
	 * The default value of the '{@link #getTypePositionnementPu() <em>Type Positionnement Pu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementPu()
	 * @generated
	 * @ordered
	 */
	protected static final TypePositionnement TYPE_POSITIONNEMENT_PU_EDEFAULT = TypePositionnement.VERTICAL;
	/**
	 * The cached value of the '{@link #getTypePositionnementPu() <em>Type Positionnement Pu</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementPu()
	 * @generated
	 * @ordered
	 */
	protected TypePositionnement typePositionnementPu = TYPE_POSITIONNEMENT_PU_EDEFAULT;
	/**
	 * The default value of the '{@link #getNbSousBlocParRang() <em>Nb Sous Bloc Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbSousBlocParRang()
	 * @generated
	 * @ordered
	 */
	protected static final int NB_SOUS_BLOC_PAR_RANG_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getNbSousBlocParRang() <em>Nb Sous Bloc Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbSousBlocParRang()
	 * @generated
	 * @ordered
	 */
	protected int nbSousBlocParRang = NB_SOUS_BLOC_PAR_RANG_EDEFAULT;
	/**
	 * The default value of the '{@link #getTypePositionnementSousBloc() <em>Type Positionnement Sous Bloc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementSousBloc()
	 * @generated
	 * @ordered
	 */
	protected static final TypePositionnement TYPE_POSITIONNEMENT_SOUS_BLOC_EDEFAULT = TypePositionnement.VERTICAL;
	/**
	 * The cached value of the '{@link #getTypePositionnementSousBloc() <em>Type Positionnement Sous Bloc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementSousBloc()
	 * @generated
	 * @ordered
	 */
	protected TypePositionnement typePositionnementSousBloc = TYPE_POSITIONNEMENT_SOUS_BLOC_EDEFAULT;
	/**
	 * The default value of the '{@link #getNbBlocsParRang() <em>Nb Blocs Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbBlocsParRang()
	 * @generated
	 * @ordered
	 */
	protected static final int NB_BLOCS_PAR_RANG_EDEFAULT = 0;
	/**
	 * The cached value of the '{@link #getNbBlocsParRang() <em>Nb Blocs Par Rang</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNbBlocsParRang()
	 * @generated
	 * @ordered
	 */
	protected int nbBlocsParRang = NB_BLOCS_PAR_RANG_EDEFAULT;
	/**
	 * The default value of the '{@link #getTypePositionnementBloc() <em>Type Positionnement Bloc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementBloc()
	 * @generated
	 * @ordered
	 */
	protected static final TypePositionnement TYPE_POSITIONNEMENT_BLOC_EDEFAULT = TypePositionnement.VERTICAL;
	/**
	 * The cached value of the '{@link #getTypePositionnementBloc() <em>Type Positionnement Bloc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypePositionnementBloc()
	 * @generated
	 * @ordered
	 */
	protected TypePositionnement typePositionnementBloc = TYPE_POSITIONNEMENT_BLOC_EDEFAULT;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected PlacementAutomatique() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PlateformePackage.Literals.PLACEMENT_AUTOMATIQUE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dispositif getDispositif() {
		if (dispositif != null && dispositif.eIsProxy()) {
			InternalEObject oldDispositif = (InternalEObject)dispositif;
			dispositif = (Dispositif)eResolveProxy(oldDispositif);
			if (dispositif != oldDispositif) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF, oldDispositif, dispositif));
			}
		}
		return dispositif;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dispositif basicGetDispositif() {
		return dispositif;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDispositif(Dispositif newDispositif) {
		Dispositif oldDispositif = dispositif;
		dispositif = newDispositif;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF, oldDispositif, dispositif));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getNbIndividusParRang() {
		return nbIndividusParRang;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNbIndividusParRang(int newNbIndividusParRang) {
		int oldNbIndividusParRang = nbIndividusParRang;
		nbIndividusParRang = newNbIndividusParRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG, oldNbIndividusParRang, nbIndividusParRang));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypePositionnement getTypePositionnementIndividu() {
		return typePositionnementIndividu;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypePositionnementIndividu(TypePositionnement newTypePositionnementIndividu) {
		TypePositionnement oldTypePositionnementIndividu = typePositionnementIndividu;
		typePositionnementIndividu = newTypePositionnementIndividu == null ? TYPE_POSITIONNEMENT_INDIVIDU_EDEFAULT : newTypePositionnementIndividu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU, oldTypePositionnementIndividu, typePositionnementIndividu));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getNbPUsParRang() {
		return nbPUsParRang;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNbPUsParRang(int newNbPUsParRang) {
		int oldNbPUsParRang = nbPUsParRang;
		nbPUsParRang = newNbPUsParRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG, oldNbPUsParRang, nbPUsParRang));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypePositionnement getTypePositionnementPu() {
		return typePositionnementPu;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypePositionnementPu(TypePositionnement newTypePositionnementPu) {
		TypePositionnement oldTypePositionnementPu = typePositionnementPu;
		typePositionnementPu = newTypePositionnementPu == null ? TYPE_POSITIONNEMENT_PU_EDEFAULT : newTypePositionnementPu;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU, oldTypePositionnementPu, typePositionnementPu));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getNbSousBlocParRang() {
		return nbSousBlocParRang;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNbSousBlocParRang(int newNbSousBlocParRang) {
		int oldNbSousBlocParRang = nbSousBlocParRang;
		nbSousBlocParRang = newNbSousBlocParRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG, oldNbSousBlocParRang, nbSousBlocParRang));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypePositionnement getTypePositionnementSousBloc() {
		return typePositionnementSousBloc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypePositionnementSousBloc(TypePositionnement newTypePositionnementSousBloc) {
		TypePositionnement oldTypePositionnementSousBloc = typePositionnementSousBloc;
		typePositionnementSousBloc = newTypePositionnementSousBloc == null ? TYPE_POSITIONNEMENT_SOUS_BLOC_EDEFAULT : newTypePositionnementSousBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC, oldTypePositionnementSousBloc, typePositionnementSousBloc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getNbBlocsParRang() {
		return nbBlocsParRang;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNbBlocsParRang(int newNbBlocsParRang) {
		int oldNbBlocsParRang = nbBlocsParRang;
		nbBlocsParRang = newNbBlocsParRang;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG, oldNbBlocsParRang, nbBlocsParRang));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TypePositionnement getTypePositionnementBloc() {
		return typePositionnementBloc;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTypePositionnementBloc(TypePositionnement newTypePositionnementBloc) {
		TypePositionnement oldTypePositionnementBloc = typePositionnementBloc;
		typePositionnementBloc = newTypePositionnementBloc == null ? TYPE_POSITIONNEMENT_BLOC_EDEFAULT : newTypePositionnementBloc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC, oldTypePositionnementBloc, typePositionnementBloc));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF:
				if (resolve) return getDispositif();
				return basicGetDispositif();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG:
				return getNbIndividusParRang();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU:
				return getTypePositionnementIndividu();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG:
				return getNbPUsParRang();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU:
				return getTypePositionnementPu();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG:
				return getNbSousBlocParRang();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC:
				return getTypePositionnementSousBloc();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG:
				return getNbBlocsParRang();
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC:
				return getTypePositionnementBloc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF:
				setDispositif((Dispositif)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG:
				setNbIndividusParRang((Integer)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU:
				setTypePositionnementIndividu((TypePositionnement)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG:
				setNbPUsParRang((Integer)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU:
				setTypePositionnementPu((TypePositionnement)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG:
				setNbSousBlocParRang((Integer)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC:
				setTypePositionnementSousBloc((TypePositionnement)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG:
				setNbBlocsParRang((Integer)newValue);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC:
				setTypePositionnementBloc((TypePositionnement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF:
				setDispositif((Dispositif)null);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG:
				setNbIndividusParRang(NB_INDIVIDUS_PAR_RANG_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU:
				setTypePositionnementIndividu(TYPE_POSITIONNEMENT_INDIVIDU_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG:
				setNbPUsParRang(NB_PUS_PAR_RANG_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU:
				setTypePositionnementPu(TYPE_POSITIONNEMENT_PU_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG:
				setNbSousBlocParRang(NB_SOUS_BLOC_PAR_RANG_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC:
				setTypePositionnementSousBloc(TYPE_POSITIONNEMENT_SOUS_BLOC_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG:
				setNbBlocsParRang(NB_BLOCS_PAR_RANG_EDEFAULT);
				return;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC:
				setTypePositionnementBloc(TYPE_POSITIONNEMENT_BLOC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__DISPOSITIF:
				return dispositif != null;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_INDIVIDUS_PAR_RANG:
				return nbIndividusParRang != NB_INDIVIDUS_PAR_RANG_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_INDIVIDU:
				return typePositionnementIndividu != TYPE_POSITIONNEMENT_INDIVIDU_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_PUS_PAR_RANG:
				return nbPUsParRang != NB_PUS_PAR_RANG_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_PU:
				return typePositionnementPu != TYPE_POSITIONNEMENT_PU_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_SOUS_BLOC_PAR_RANG:
				return nbSousBlocParRang != NB_SOUS_BLOC_PAR_RANG_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_SOUS_BLOC:
				return typePositionnementSousBloc != TYPE_POSITIONNEMENT_SOUS_BLOC_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__NB_BLOCS_PAR_RANG:
				return nbBlocsParRang != NB_BLOCS_PAR_RANG_EDEFAULT;
			case PlateformePackage.PLACEMENT_AUTOMATIQUE__TYPE_POSITIONNEMENT_BLOC:
				return typePositionnementBloc != TYPE_POSITIONNEMENT_BLOC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nbIndividusParRang: ");
		result.append(nbIndividusParRang);
		result.append(", typePositionnementIndividu: ");
		result.append(typePositionnementIndividu);
		result.append(", nbPUsParRang: ");
		result.append(nbPUsParRang);
		result.append(", typePositionnementPu: ");
		result.append(typePositionnementPu);
		result.append(", nbSousBlocParRang: ");
		result.append(nbSousBlocParRang);
		result.append(", typePositionnementSousBloc: ");
		result.append(typePositionnementSousBloc);
		result.append(", nbBlocsParRang: ");
		result.append(nbBlocsParRang);
		result.append(", typePositionnementBloc: ");
		result.append(typePositionnementBloc);
		result.append(')');
		return result.toString();
	}

} //PlacementAutomatique
