package fr.lanvatia.adonis.modeleMetier.projetDeSaisie.util;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The Adapter Factory for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model.
 * </p>
 * 
 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage
 * @generated
 */
public class ProjetDeSaisieAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ProjetDeSaisiePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ProjetDeSaisieAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ProjetDeSaisiePackage.eINSTANCE;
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
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ProjetDeSaisieSwitch<Adapter> modelSwitch = new ProjetDeSaisieSwitch<Adapter>() {
		@Override
		public Adapter caseMetadonnee(Metadonnee object) {
			return createMetadonneeAdapter();
		}

		@Override
		public Adapter caseParametrage(Parametrage object) {
			return createParametrageAdapter();
		}

		@Override
		public Adapter caseMetadonneeASaisir(MetadonneeASaisir object) {
			return createMetadonneeASaisirAdapter();
		}

		@Override
		public Adapter caseAvertissement(Avertissement object) {
			return createAvertissementAdapter();
		}

		@Override
		public Adapter caseProjetDeSaisie(ProjetDeSaisie object) {
			return createProjetDeSaisieAdapter();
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
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee <em>Metadonnee</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee
	 * @generated
	 */
	public Adapter createMetadonneeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage <em>Parametrage</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Parametrage
	 * @generated
	 */
	public Adapter createParametrageAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir <em>Metadonnee ASaisir</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir
	 * @generated
	 */
	public Adapter createMetadonneeASaisirAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement <em>Avertissement</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement
	 * @generated
	 */
	public Adapter createAvertissementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie <em>Projet De Saisie</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie
	 * @generated
	 */
	public Adapter createProjetDeSaisieAdapter() {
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

}
