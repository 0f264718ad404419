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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage
 * @generated
 */
public class PlateformeAdapterFactory extends AdapterFactoryImpl {
	protected static PlateformePackage modelPackage;

	public PlateformeAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = PlateformePackage.eINSTANCE;
		}
	}

	/**
	 * Returns true for the model's package and for the instance objects of the model.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected PlateformeSwitch<Adapter> modelSwitch =
		new PlateformeSwitch<Adapter>() {
			@Override
			public Adapter casePlateforme(Plateforme object) {
				return createPlateformeAdapter();
			}
			@Override
			public Adapter caseUniteDeParcours(UniteDeParcours object) {
				return createUniteDeParcoursAdapter();
			}
			@Override
			public Adapter caseObjetMetier(ObjetMetier object) {
				return createObjetMetierAdapter();
			}
			@Override
			public Adapter caseZheAvecEpaisseur(ZheAvecEpaisseur object) {
				return createZheAvecEpaisseurAdapter();
			}
			@Override
			public Adapter caseZoneHorsExperimentation(ZoneHorsExperimentation object) {
				return createZoneHorsExperimentationAdapter();
			}
			@Override
			public Adapter caseNatureZhe(NatureZhe object) {
				return createNatureZheAdapter();
			}
			@Override
			public Adapter caseZheSansEpaisseur(ZheSansEpaisseur object) {
				return createZheSansEpaisseurAdapter();
			}
			@Override
			public Adapter caseAbstractBloc(AbstractBloc object) {
				return createAbstractBlocAdapter();
			}
			@Override
			public Adapter caseParcelleUnitaire(ParcelleUnitaire object) {
				return createParcelleUnitaireAdapter();
			}
			@Override
			public Adapter caseBloc(Bloc object) {
				return createBlocAdapter();
			}
			@Override
			public Adapter caseSousBloc(SousBloc object) {
				return createSousBlocAdapter();
			}
			@Override
			public Adapter caseIndividu(Individu object) {
				return createIndividuAdapter();
			}
			@Override
			public Adapter casePuIndividuel(PuIndividuel object) {
				return createPuIndividuelAdapter();
			}
			@Override
			public Adapter caseAbstractChampOptionnel(AbstractChampOptionnel object) {
				return createAbstractChampOptionnelAdapter();
			}
			@Override
			public Adapter casePlacementAutomatique(PlacementAutomatique object) {
				return createPlacementAutomatiqueAdapter();
			}
			@Override
			public Adapter casePuSurfacique(PuSurfacique object) {
				return createPuSurfaciqueAdapter();
			}
			@Override
			public Adapter caseAnomalie(Anomalie object) {
				return createAnomalieAdapter();
			}
			@Override
			public Adapter caseChampOptionnel(ChampOptionnel object) {
				return createChampOptionnelAdapter();
			}
			@Override
			public Adapter caseChampOptionnelEnum(ChampOptionnelEnum object) {
				return createChampOptionnelEnumAdapter();
			}
			@Override
			public Adapter caseDispositif(Dispositif object) {
				return createDispositifAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '<em>Plateforme</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createPlateformeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Unite De Parcours</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createUniteDeParcoursAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Objet Metier</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createObjetMetierAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Zhe Avec Epaisseur</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createZheAvecEpaisseurAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Zone Hors Experimentation</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createZoneHorsExperimentationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Nature Zhe</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createNatureZheAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Zhe Sans Epaisseur</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createZheSansEpaisseurAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Abstract Bloc</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createAbstractBlocAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Parcelle Unitaire</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createParcelleUnitaireAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Bloc</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createBlocAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Sous Bloc</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createSousBlocAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Individu</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createIndividuAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Pu Individuel</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createPuIndividuelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Abstract Champ Optionnel</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createAbstractChampOptionnelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Placement Automatique</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createPlacementAutomatiqueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Pu Surfacique</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createPuSurfaciqueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Anomalie</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createAnomalieAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Champ Optionnel</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createChampOptionnelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Champ Optionnel Enum</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createChampOptionnelEnumAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '<em>Dispositif</em>'; null here, so that cases can be ignored.
	 * @generated
	 */
	public Adapter createDispositifAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case; null here.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //PlateformeAdapterFactory
