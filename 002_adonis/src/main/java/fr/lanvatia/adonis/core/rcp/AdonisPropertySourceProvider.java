package fr.lanvatia.adonis.core.rcp;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Cette classe etend et remplace {@link AdapterFactoryContentProvider} de EMFEdit.
 * Son but est de produire des {@link IPropertySource} personnalises pour l'application Adonis.
 */
@SuppressWarnings("restriction")
public class AdonisPropertySourceProvider extends AdapterFactoryContentProvider {
	/**
	 * Lazily created singleton; the constructor stores itself here. It is not synchronized, so
	 * first access is expected from a single thread.
	 */
	private static AdonisPropertySourceProvider mInstance = null;

	/**
	 * Constructeur de la classe (prive).
	 */

	private AdonisPropertySourceProvider() {
		// Every provider instance shares the application-wide adapter factory.
		super(AdonisAdapterFactory.getAdapterFactory());
		// The constructor assigns the instance itself, which is why getInstance can discard the
		// result of new.
		mInstance = this;
	}

	public static AdonisPropertySourceProvider getInstance() {
		if (mInstance == null)
			new AdonisPropertySourceProvider();
		return mInstance;
	}

	/**
	 * @param object le {@link Object} auquel la source est applicable
	 * @param itemPropertySource la source
	 * @return une implementation de {@link IPropertySource} contenant les proprietes applicables a object
	 */
	protected IPropertySource createPropertySource(final Object object, final IItemPropertySource itemPropertySource) {
		// Called by the base class for model objects, so every EMF-backed property sheet gets
		// Adonis descriptors and the date stamping on variables.
		return new AdonisPropertySource(object, itemPropertySource);
	}

	/**
	 * @param object le {@link Object} pour lequel on veut les proprietes
	 * @return la source de proprietes
	 */
	@Override
	public IPropertySource getPropertySource(final Object object) {
		// Adaptable objects, such as explorer nodes, can supply their own property source. The EMF
		// path is used only when they return null.
		if (object instanceof IAdaptable) {
			final IPropertySource propertySource = ((IAdaptable) object).getAdapter(IPropertySource.class);
			if (propertySource != null) {
				return propertySource;
			}
		}
		return super.getPropertySource(object);
	}
}
