package fr.lanvatia.adonis.modeleMetier.site.util;

import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 * @see fr.lanvatia.adonis.modeleMetier.site.SitePackage
 * @generated
 */
public class SiteAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.  <!-- begin-user-doc -->  <!-- end-user-doc -->
	 * @generated
	 */
	protected static SitePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.  <!-- begin-user-doc -->  <!-- end-user-doc -->
	 * @generated
	 */
	public SiteAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SitePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if the object is either
	 * the model's package or is an instance object of the model. <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) { return true; }
		if (object instanceof EObject) { return ((EObject) object).eClass().getEPackage() == modelPackage; }
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.  <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SiteSwitch<Adapter> modelSwitch = new SiteSwitch<Adapter>() {
		@Override
		public Adapter caseSite(Site object) {
			return createSiteAdapter();
		}

		@Override
		public Adapter caseBibliotheque(Bibliotheque object) {
			return createBibliothequeAdapter();
		}

		@Override
		public Adapter caseMotCle(MotCle object) {
			return createMotCleAdapter();
		}

		@Override
		public Adapter caseParametreSite(ParametreSite object) {
			return createParametreSiteAdapter();
		}

		@Override
		public Adapter caseAdonisVersion(AdonisVersion object) {
			return createAdonisVersionAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> This default
	 * implementation returns null. <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.site.Site
	 * <em>Site</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Site
	 * @generated
	 */
	public Adapter createSiteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.site.Bibliotheque
	 * <em>Bibliotheque</em>}'. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all
	 * the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.site.Bibliotheque
	 * @generated
	 */
	public Adapter createBibliothequeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.site.MotCle
	 * <em>Mot Cle</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.site.MotCle
	 * @generated
	 */
	public Adapter createMotCleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.site.ParametreSite
	 * <em>Parametre Site</em>}'. <!-- begin-user-doc --> This default implementation returns null
	 * so that we can easily ignore cases; it's useful to ignore a case when inheritance will catch
	 * all the cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.site.ParametreSite
	 * @generated
	 */
	public Adapter createParametreSiteAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link fr.lanvatia.adonis.modeleMetier.site.AdonisVersion
	 * <em>Version</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see fr.lanvatia.adonis.modeleMetier.site.AdonisVersion
	 * @generated
	 */
	public Adapter createAdonisVersionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This default
	 * implementation returns null. <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
