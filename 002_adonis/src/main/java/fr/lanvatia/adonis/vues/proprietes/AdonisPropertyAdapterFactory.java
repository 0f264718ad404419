/*
 * Adapts objects of the application's EMF model packages to the Eclipse property sheet and label
 * provider interfaces. The constructor wraps one item provider adapter factory per model package
 * into a content provider and a label provider, and records the instance class of every classifier
 * in those packages. getAdapter walks the providers in registration order and answers with the
 * first one whose factory handles the object. getAdapterList reports the collected classes.
 */
package fr.lanvatia.adonis.vues.proprietes;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.provider.ConceptsDeBaseItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.provider.GraphiqueItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.provider.PlateformeItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.provider.CheminementItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.provider.GestionDroitsItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.provider.ProjetDeSaisieItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider.VariablesItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.ProtocoleItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider.SaisieTerrainItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.provider.UtilisateurItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.views.properties.IPropertySource;

public class AdonisPropertyAdapterFactory implements IAdapterFactory {

	/**
	 * Content providers used to build property sources, one per registered package, kept in
	 * registration order.
	 */
	private List<AdapterFactoryContentProvider> emfEditFactories;
	/**
	 * Label providers built from the same adapter factories, in the same order as the content
	 * providers.
	 */
	private List<AdapterFactoryLabelProvider> emfLabelFactories;
	/**
	 * Instance classes of all classifiers of every registered package, returned by getAdapterList.
	 */
	@SuppressWarnings("unchecked")
	private List<Class> adapterList;


	public AdonisPropertyAdapterFactory() {
		super();
		emfEditFactories = new ArrayList<AdapterFactoryContentProvider>();
		emfLabelFactories = new ArrayList<AdapterFactoryLabelProvider>();
		adapterList = new ArrayList<Class>();
		// Registration order decides precedence, because getAdapter returns the first provider
		// whose factory accepts the object: the platform package is tried first and the base
		// concepts package last.
		registerAdapter(new PlateformeItemProviderAdapterFactory(),
				PlateformeFactory.eINSTANCE);
		registerAdapter(new GraphiqueItemProviderAdapterFactory(),
				GraphiqueFactory.eINSTANCE);
		registerAdapter(new CheminementItemProviderAdapterFactory(),
				CheminementFactory.eINSTANCE);
		registerAdapter(new GestionDroitsItemProviderAdapterFactory(),
				GestionDroitsFactory.eINSTANCE);
		registerAdapter(new ProjetDeSaisieItemProviderAdapterFactory(),
				ProjetDeSaisieFactory.eINSTANCE);
		registerAdapter(new VariablesItemProviderAdapterFactory(),
				VariablesFactory.eINSTANCE);
		registerAdapter(new ProtocoleItemProviderAdapterFactory(),
				ProtocoleFactory.eINSTANCE);
		registerAdapter(new SaisieTerrainItemProviderAdapterFactory(),
				SaisieTerrainFactory.eINSTANCE);
		registerAdapter(new UtilisateurItemProviderAdapterFactory(),
				UtilisateurFactory.eINSTANCE);
		registerAdapter(new ConceptsDeBaseItemProviderAdapterFactory(),
				ConceptsDeBaseFactory.eINSTANCE);
	}

	/**
	 * Wraps the given adapter factory in a new content provider and a new label provider. It then
	 * adds the Java instance class of each classifier in the EMF factory's package to the adapter
	 * list, so one call extends all three lists.
	 */
	@SuppressWarnings("unchecked")
	private void registerAdapter(ComposeableAdapterFactory adapterFactory,
			EFactoryImpl emfFactory) {
		emfEditFactories
				.add(new AdapterFactoryContentProvider(adapterFactory));
		emfLabelFactories.add(new AdapterFactoryLabelProvider(adapterFactory));
		for (EClassifier cls : emfFactory.getEPackage().getEClassifiers()) {
			adapterList.add(cls.getInstanceClass());
		}
	}

	/**
	 * Only two adapter types get an answer. For IPropertySource, the first matching content
	 * provider builds the property source for the object. For ILabelProvider, the first matching
	 * label provider is returned itself. Any other type, or an object that no registered factory
	 * handles, gives null.
	 */
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if (adapterType == IPropertySource.class) {
			for (AdapterFactoryContentProvider adaptfact : emfEditFactories) {
				if (adaptfact.getAdapterFactory().isFactoryForType(
						adaptableObject))
					return adaptfact.getPropertySource(adaptableObject);
			}
		}

		if (adapterType == ILabelProvider.class) {
			for (AdapterFactoryLabelProvider adaptfact : emfLabelFactories) {
				if (adaptfact.getAdapterFactory().isFactoryForType(
						adaptableObject))
					return adaptfact;
			}
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	public Class[] getAdapterList() {
		// Copies the collected classes into a new array, so callers cannot change the internal
		// list through the result.
		return adapterList.toArray(new Class[0]);
	}
}
