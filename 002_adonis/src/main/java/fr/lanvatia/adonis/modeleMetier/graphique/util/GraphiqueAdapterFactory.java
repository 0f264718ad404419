package fr.lanvatia.adonis.modeleMetier.graphique.util;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage
 * @generated
 */
public class GraphiqueAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static GraphiquePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GraphiqueAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = GraphiquePackage.eINSTANCE;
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
	protected GraphiqueSwitch<Adapter> modelSwitch = new GraphiqueSwitch<Adapter>() {
		@Override
		public Adapter caseZoneDeTexte(ZoneDeTexte object) {
			return createZoneDeTexteAdapter();
		}
		
		@Override
		public Adapter caseConfigurationGraphique(ConfigurationGraphique object) {
			return createConfigurationGraphiqueAdapter();
		}
		
		@Override
		public Adapter caseFlecheNord(FlecheNord object) {
			return createFlecheNordAdapter();
		}
		
		@Override
		public Adapter caseStructureGraphique(StructureGraphique object) {
			return createStructureGraphiqueAdapter();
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
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte <em>Zone De Texte</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte
	 * @generated
	 */
	public Adapter createZoneDeTexteAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique <em>Configuration Graphique</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique
	 * @generated
	 */
	public Adapter createConfigurationGraphiqueAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord <em>Fleche Nord</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.FlecheNord
	 * @generated
	 */
	public Adapter createFlecheNordAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique <em>Structure Graphique</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique
	 * @generated
	 */
	public Adapter createStructureGraphiqueAdapter() {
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

} //GraphiqueAdapterFactory
