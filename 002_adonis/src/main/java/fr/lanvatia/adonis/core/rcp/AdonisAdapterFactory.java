/*
 * Holds one lazily built ComposedAdapterFactory that gathers the EMF item-provider factories of
 * twelve Adonis model packages. UI providers such as AdonisLabelProvider take their item providers
 * from it. The first call to getAdapterFactory creates the factory, links it to the global
 * descriptor registry and adds the package factories; later calls return the same object. The
 * class itself cannot be instantiated.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.provider.ConceptsDeBaseItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.provider.GraphiqueItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.provider.PlateformeItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.provider.CheminementItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.provider.GestionDroitsItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.provider.ProjetDeSaisieItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.provider.VariablesItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.ProtocoleItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider.SaisieTerrainItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.site.provider.SiteItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.provider.UtilisateurItemProviderAdapterFactory;
import fr.lanvatia.adonis.modeleMetier.verrouillage.provider.VerrouillageItemProviderAdapterFactory;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * Adapter factory for Adonis project
 */
public class AdonisAdapterFactory {

	/**
	 * Null until the first getAdapterFactory call and never reassigned afterwards within this
	 * class.
	 */
	private static ComposedAdapterFactory mnCompAdapterFactory;

	/**
	 * 
	 * @return A composed adapter factory for adonis item provider
	 */
	public static final ComposedAdapterFactory getAdapterFactory() {
		// Builds the factory only on the first call; every later call returns the same instance
		// with its factories already added.
		if (mnCompAdapterFactory == null) {
			// Passing the descriptor registry lets the composed factory fall back to globally
			// registered factories for types that none of the factories added below support.
			mnCompAdapterFactory = new ComposedAdapterFactory(
					ComposedAdapterFactory.Descriptor.Registry.INSTANCE);

			// Added factories are consulted in this order when a type is looked up, so the first
			// factory that supports a type supplies its item provider.
			mnCompAdapterFactory
					.addAdapterFactory(new PlateformeItemProviderAdapterFactory());
			mnCompAdapterFactory
					.addAdapterFactory(new SiteItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new ProjetDeSaisieItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new ProtocoleItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new SaisieTerrainItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new VariablesItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new ConceptsDeBaseItemProviderAdapterFactory());

            mnCompAdapterFactory
                    .addAdapterFactory(new UtilisateurItemProviderAdapterFactory());

            mnCompAdapterFactory
                    .addAdapterFactory(new CheminementItemProviderAdapterFactory());

            mnCompAdapterFactory
                    .addAdapterFactory(new GestionDroitsItemProviderAdapterFactory());

			mnCompAdapterFactory
					.addAdapterFactory(new GraphiqueItemProviderAdapterFactory());
			mnCompAdapterFactory
            .addAdapterFactory(new VerrouillageItemProviderAdapterFactory());

		}
		return mnCompAdapterFactory;
	}

	/**
	 * Private so that the class is reached only through its static accessor.
	 */
	private AdonisAdapterFactory() {

	}
	
}
