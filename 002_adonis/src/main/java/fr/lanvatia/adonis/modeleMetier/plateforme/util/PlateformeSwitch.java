package fr.lanvatia.adonis.modeleMetier.plateforme.util;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnelEnum;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlacementAutomatique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZoneHorsExperimentation;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the
 * model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a
 * non-null result is returned, which is the result of the switch.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage
 * @generated
 */
public class PlateformeSwitch<T> {
	protected static PlateformePackage modelPackage;

	public PlateformeSwitch() {
		if (modelPackage == null) {
			modelPackage = PlateformePackage.eINSTANCE;
		}
	}

	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				Plateforme plateforme = (Plateforme)theEObject;
				T result = casePlateforme(plateforme);
				if (result == null) result = caseUniteDeParcours(plateforme);
				if (result == null) result = caseObjetMetier(plateforme);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				UniteDeParcours uniteDeParcours = (UniteDeParcours)theEObject;
				T result = caseUniteDeParcours(uniteDeParcours);
				if (result == null) result = caseObjetMetier(uniteDeParcours);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				ZheAvecEpaisseur zheAvecEpaisseur = (ZheAvecEpaisseur)theEObject;
				T result = caseZheAvecEpaisseur(zheAvecEpaisseur);
				if (result == null) result = caseZoneHorsExperimentation(zheAvecEpaisseur);
				if (result == null) result = caseObjetMetier(zheAvecEpaisseur);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				ZoneHorsExperimentation zoneHorsExperimentation = (ZoneHorsExperimentation)theEObject;
				T result = caseZoneHorsExperimentation(zoneHorsExperimentation);
				if (result == null) result = caseObjetMetier(zoneHorsExperimentation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				NatureZhe natureZhe = (NatureZhe)theEObject;
				T result = caseNatureZhe(natureZhe);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ZheSansEpaisseur zheSansEpaisseur = (ZheSansEpaisseur)theEObject;
				T result = caseZheSansEpaisseur(zheSansEpaisseur);
				if (result == null) result = caseZoneHorsExperimentation(zheSansEpaisseur);
				if (result == null) result = caseObjetMetier(zheSansEpaisseur);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				AbstractBloc abstractBloc = (AbstractBloc)theEObject;
				T result = caseAbstractBloc(abstractBloc);
				if (result == null) result = caseUniteDeParcours(abstractBloc);
				if (result == null) result = caseObjetMetier(abstractBloc);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				ParcelleUnitaire parcelleUnitaire = (ParcelleUnitaire)theEObject;
				T result = caseParcelleUnitaire(parcelleUnitaire);
				if (result == null) result = caseUniteDeParcours(parcelleUnitaire);
				if (result == null) result = caseObjetMetier(parcelleUnitaire);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				Bloc bloc = (Bloc)theEObject;
				T result = caseBloc(bloc);
				if (result == null) result = caseAbstractBloc(bloc);
				if (result == null) result = caseUniteDeParcours(bloc);
				if (result == null) result = caseObjetMetier(bloc);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				SousBloc sousBloc = (SousBloc)theEObject;
				T result = caseSousBloc(sousBloc);
				if (result == null) result = caseAbstractBloc(sousBloc);
				if (result == null) result = caseUniteDeParcours(sousBloc);
				if (result == null) result = caseObjetMetier(sousBloc);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				Individu individu = (Individu)theEObject;
				T result = caseIndividu(individu);
				if (result == null) result = caseObjetMetier(individu);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				PuIndividuel puIndividuel = (PuIndividuel)theEObject;
				T result = casePuIndividuel(puIndividuel);
				if (result == null) result = caseParcelleUnitaire(puIndividuel);
				if (result == null) result = caseUniteDeParcours(puIndividuel);
				if (result == null) result = caseObjetMetier(puIndividuel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				AbstractChampOptionnel abstractChampOptionnel = (AbstractChampOptionnel)theEObject;
				T result = caseAbstractChampOptionnel(abstractChampOptionnel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				PlacementAutomatique placementAutomatique = (PlacementAutomatique)theEObject;
				T result = casePlacementAutomatique(placementAutomatique);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				PuSurfacique puSurfacique = (PuSurfacique)theEObject;
				T result = casePuSurfacique(puSurfacique);
				if (result == null) result = caseParcelleUnitaire(puSurfacique);
				if (result == null) result = caseUniteDeParcours(puSurfacique);
				if (result == null) result = caseObjetMetier(puSurfacique);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				Anomalie anomalie = (Anomalie)theEObject;
				T result = caseAnomalie(anomalie);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				ChampOptionnel champOptionnel = (ChampOptionnel)theEObject;
				T result = caseChampOptionnel(champOptionnel);
				if (result == null) result = caseAbstractChampOptionnel(champOptionnel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				ChampOptionnelEnum champOptionnelEnum = (ChampOptionnelEnum)theEObject;
				T result = caseChampOptionnelEnum(champOptionnelEnum);
				if (result == null) result = caseAbstractChampOptionnel(champOptionnelEnum);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				Dispositif dispositif = (Dispositif)theEObject;
				T result = caseDispositif(dispositif);
				if (result == null) result = caseUniteDeParcours(dispositif);
				if (result == null) result = caseObjetMetier(dispositif);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Plateforme</em>'; null here.
	 * @generated
	 */
	public T casePlateforme(Plateforme object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Unite De Parcours</em>'; null here.
	 * @generated
	 */
	public T caseUniteDeParcours(UniteDeParcours object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Objet Metier</em>'; null here.
	 * @generated
	 */
	public T caseObjetMetier(ObjetMetier object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zhe Avec Epaisseur</em>'; null here.
	 * @generated
	 */
	public T caseZheAvecEpaisseur(ZheAvecEpaisseur object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zone Hors Experimentation</em>'; null here.
	 * @generated
	 */
	public T caseZoneHorsExperimentation(ZoneHorsExperimentation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Nature Zhe</em>'; null here.
	 * @generated
	 */
	public T caseNatureZhe(NatureZhe object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Zhe Sans Epaisseur</em>'; null here.
	 * @generated
	 */
	public T caseZheSansEpaisseur(ZheSansEpaisseur object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Bloc</em>'; null here.
	 * @generated
	 */
	public T caseAbstractBloc(AbstractBloc object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parcelle Unitaire</em>'; null here.
	 * @generated
	 */
	public T caseParcelleUnitaire(ParcelleUnitaire object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Bloc</em>'; null here.
	 * @generated
	 */
	public T caseBloc(Bloc object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sous Bloc</em>'; null here.
	 * @generated
	 */
	public T caseSousBloc(SousBloc object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Individu</em>'; null here.
	 * @generated
	 */
	public T caseIndividu(Individu object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pu Individuel</em>'; null here.
	 * @generated
	 */
	public T casePuIndividuel(PuIndividuel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Champ Optionnel</em>'; null here.
	 * @generated
	 */
	public T caseAbstractChampOptionnel(AbstractChampOptionnel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Placement Automatique</em>'; null here.
	 * @generated
	 */
	public T casePlacementAutomatique(PlacementAutomatique object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pu Surfacique</em>'; null here.
	 * @generated
	 */
	public T casePuSurfacique(PuSurfacique object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Anomalie</em>'; null here.
	 * @generated
	 */
	public T caseAnomalie(Anomalie object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Champ Optionnel</em>'; null here.
	 * @generated
	 */
	public T caseChampOptionnel(ChampOptionnel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Champ Optionnel Enum</em>'; null here.
	 * @generated
	 */
	public T caseChampOptionnelEnum(ChampOptionnelEnum object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dispositif</em>'; null here.
	 * @generated
	 */
	public T caseDispositif(Dispositif object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'; null here, the last case anyway.
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //PlateformeSwitch
