package fr.lanvatia.adonis.modeleMetier.utilisateur.util;

import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class UtilisateurAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static UtilisateurPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public UtilisateurAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = UtilisateurPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected UtilisateurSwitch<Adapter> modelSwitch = new UtilisateurSwitch<Adapter>() {
				@Override
				public Adapter casePreferences(Preferences object) {
					return createPreferencesAdapter();
				}
				@Override
				public Adapter caseGroupe(Groupe object) {
					return createGroupeAdapter();
				}
				@Override
				public Adapter caseAction(Action object) {
					return createActionAdapter();
				}
				@Override
				public Adapter caseActionProtocole(ActionProtocole object) {
					return createActionProtocoleAdapter();
				}
				@Override
				public Adapter caseActionPlateforme(ActionPlateforme object) {
					return createActionPlateformeAdapter();
				}
				@Override
				public Adapter caseActionDispositif(ActionDispositif object) {
					return createActionDispositifAdapter();
				}
				@Override
				public Adapter caseActionProjetSaisie(ActionProjetSaisie object) {
					return createActionProjetSaisieAdapter();
				}
				@Override
				public Adapter caseDroitTerrain(DroitTerrain object) {
					return createDroitTerrainAdapter();
				}
				@Override
				public Adapter caseUtilisateur(Utilisateur object) {
					return createUtilisateurAdapter();
				}
				@Override
				public Adapter defaultCase(EObject object) {
					return createEObjectAdapter();
				}
			};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences <em>Preferences</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.Preferences
	 * @generated
	 */
	public Adapter createPreferencesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe <em>Groupe</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe
	 * @generated
	 */
	public Adapter createGroupeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Action <em>Action</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.Action
	 * @generated
	 */
	public Adapter createActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole <em>Action Protocole</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole
	 * @generated
	 */
	public Adapter createActionProtocoleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme <em>Action Plateforme</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme
	 * @generated
	 */
	public Adapter createActionPlateformeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif <em>Action Dispositif</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif
	 * @generated
	 */
	public Adapter createActionDispositifAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie <em>Action Projet Saisie</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie
	 * @generated
	 */
	public Adapter createActionProjetSaisieAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain <em>Droit Terrain</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain
	 * @generated
	 */
	public Adapter createDroitTerrainAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur <em>Utilisateur</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur
	 * @generated
	 */
	public Adapter createUtilisateurAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //UtilisateurAdapterFactory
