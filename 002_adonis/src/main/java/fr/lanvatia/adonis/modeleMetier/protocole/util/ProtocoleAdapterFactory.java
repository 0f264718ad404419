package fr.lanvatia.adonis.modeleMetier.protocole.util;

import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage
 * @generated
 */
public class ProtocoleAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ProtocolePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProtocoleAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ProtocolePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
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

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProtocoleSwitch<Adapter> modelSwitch =
		new ProtocoleSwitch<Adapter>() {
			@Override
			public Adapter caseProtocole(Protocole object) {
				return createProtocoleAdapter();
			}
			@Override
			public Adapter caseTraitement(Traitement object) {
				return createTraitementAdapter();
			}
			@Override
			public Adapter caseModalite(Modalite object) {
				return createModaliteAdapter();
			}
			@Override
			public Adapter caseFacteur(Facteur object) {
				return createFacteurAdapter();
			}
			@Override
			public Adapter caseAlgorithme(Algorithme object) {
				return createAlgorithmeAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.protocole.Protocole <em>Protocole</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Protocole
	 * @generated
	 */
	public Adapter createProtocoleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.protocole.Traitement <em>Traitement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Traitement
	 * @generated
	 */
	public Adapter createTraitementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.protocole.Modalite <em>Modalite</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Modalite
	 * @generated
	 */
	public Adapter createModaliteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.protocole.Facteur <em>Facteur</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Facteur
	 * @generated
	 */
	public Adapter createFacteurAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.protocole.Algorithme <em>Algorithme</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Algorithme
	 * @generated
	 */
	public Adapter createAlgorithmeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ProtocoleAdapterFactory
