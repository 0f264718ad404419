/*
 * Gives a ConfigurationGraphique model object its presence in an EMF.Edit editor: a property-sheet
 * entry for each of 34 features, a tree label and icon, and viewer refresh events when values
 * change. getPropertyDescriptors fills the inherited itemPropertyDescriptors list on its first
 * call by running the add…PropertyDescriptor methods in a fixed order. Each of those methods
 * appends one settable descriptor whose name and description strings come from the resource
 * locator returned by getResourceLocator. notifyChanged receives changes from the adapted object
 * and turns attribute changes into label-only viewer notifications. Every string and image is
 * looked up through AdonisEditPlugin.INSTANCE, so keys such as _UI_ConfigurationGraphique_type
 * must be resolvable there.
 */
package fr.lanvatia.adonis.modeleMetier.graphique.provider;

import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.provider.AdonisEditPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Gets the behaviour of all five provider interfaces from ItemProviderAdapter and overrides only
 * the property descriptors, label, image, change handling, child descriptors and resource locator;
 * tree and content queries fall back to the superclass.
 */
public class ConfigurationGraphiqueItemProvider
	extends ItemProviderAdapter
	implements	
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	
	/**
	 * Keeps the creating factory; every descriptor method casts it to ComposeableAdapterFactory to
	 * reach the root factory, so a factory of another type makes the first getPropertyDescriptors
	 * call throw ClassCastException.
	 */
	public ConfigurationGraphiqueItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once: after the first call the inherited field is non-null, and later
		// calls return the same cached descriptors whatever object they pass.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the empty itemPropertyDescriptors list that every add
			// method below appends to; calling an add method before this point would dereference
			// null.
			super.getPropertyDescriptors(object);

			// Call order fixes the list order: a couleur/texture pair for each element kind at
			// indexes 0 to 19, then the labels entries from 20 to 33 with tooltipActive at 26; a
			// new call inserted here shifts every later index.
			addCouleurPlateformePropertyDescriptor(object);
			addTexturePlateformePropertyDescriptor(object);
			addCouleurDispositifPropertyDescriptor(object);
			addTextureDispositifPropertyDescriptor(object);
			addCouleurBlocPropertyDescriptor(object);
			addTextureBlocPropertyDescriptor(object);
			addCouleurSousBlocPropertyDescriptor(object);
			addTextureSousBlocPropertyDescriptor(object);
			addCouleurPuIndividuelPropertyDescriptor(object);
			addTexturePuIndividuelPropertyDescriptor(object);
			addCouleurPuSurfaciquePropertyDescriptor(object);
			addTexturePuSurfaciquePropertyDescriptor(object);
			addCouleurPuAnomaliePropertyDescriptor(object);
			addTexturePuAnomaliePropertyDescriptor(object);
			addCouleurIndividuPropertyDescriptor(object);
			addTextureIndividuPropertyDescriptor(object);
			addCouleurIndAnomaliePropertyDescriptor(object);
			addTextureIndAnomaliePropertyDescriptor(object);
			addCouleurMailleVidePropertyDescriptor(object);
			addTextureMailleVidePropertyDescriptor(object);
			addLabelsDispoPropertyDescriptor(object);
			addLabelsBlocPropertyDescriptor(object);
			addLabelsSousBlocPropertyDescriptor(object);
			addLabelsPuIndividuelPropertyDescriptor(object);
			addLabelsIndividuPropertyDescriptor(object);
			addLabelsPuSurfaciquePropertyDescriptor(object);
			addTooltipActivePropertyDescriptor(object);
			addLabelsCodeEtatPropertyDescriptor(object);
			addLabelsFacteurPropertyDescriptor(object);
			addLabelsVarIndPropertyDescriptor(object);
			addLabelsMaterielPropertyDescriptor(object);
			addLabelsProtocolePropertyDescriptor(object);
			addLabelsProjetSaisiePropertyDescriptor(object);
			addLabelsSaisiePropertyDescriptor(object);
		}
		// Returns the inherited field itself rather than a copy, so a caller that changes this
		// list changes what every later call returns.
		return itemPropertyDescriptors;
	}

	/**
	 * Fills index 0 of the cached list; the object argument is never read, because the descriptor
	 * is bound to the feature literal and reads values from whichever object the property sheet
	 * passes it later.
	 */
	protected void addCouleurPlateformePropertyDescriptor(Object object) {
		// Arguments in order: root adapter factory, resource locator, display name, a description
		// made by substituting the feature and type strings into the
		// _UI_PropertyDescriptor_description template, the feature, settable true, multiLine
		// false, sortChoices false, a generic value icon, then null category and null filter
		// flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurPlateforme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurPlateforme_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_PLATEFORME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 1, directly after couleurPlateforme; its place in the sheet comes from the call
	 * order in getPropertyDescriptors, not from anything inside this method.
	 */
	protected void addTexturePlateformePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_texturePlateforme_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_texturePlateforme_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_PLATEFORME,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 2 and begins the Dispositif pair; like the other couleur entries it is editable
	 * because the settable argument is true.
	 */
	protected void addCouleurDispositifPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurDispositif_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurDispositif_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_DISPOSITIF,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 3, completing the Dispositif pair; the description key combines this feature's
	 * key with _UI_ConfigurationGraphique_type, so both must be present in the plugin resources.
	 */
	protected void addTextureDispositifPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureDispositif_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureDispositif_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_DISPOSITIF,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 4 for the Bloc colour; apart from the feature literal and its two keys, its
	 * arguments are the same as the platform colour's.
	 */
	protected void addCouleurBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 5, the Bloc texture, shown with the generic value icon and no category, so it
	 * sits in the sheet's default group.
	 */
	protected void addTextureBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 6 for the SousBloc colour; removing this call would shift every later entry one
	 * index down.
	 */
	protected void addCouleurSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurSousBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurSousBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_SOUS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 7, closing the SousBloc pair; single-line editing is set by the multiLine
	 * argument being false.
	 */
	protected void addTextureSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureSousBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureSousBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_SOUS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 8 for the PuIndividuel colour; sortChoices is false, so any value choices keep
	 * the order supplied to the descriptor.
	 */
	protected void addCouleurPuIndividuelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurPuIndividuel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurPuIndividuel_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_PU_INDIVIDUEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 9 for the PuIndividuel texture; null filter flags leave the entry visible under
	 * every property-sheet filter.
	 */
	protected void addTexturePuIndividuelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_texturePuIndividuel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_texturePuIndividuel_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_PU_INDIVIDUEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 10 for the PuSurfacique colour; its labels entry sits much later, at index 25,
	 * not beside this pair.
	 */
	protected void addCouleurPuSurfaciquePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurPuSurfacique_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurPuSurfacique_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_PU_SURFACIQUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 11 for the PuSurfacique texture, using the same root adapter factory as every
	 * other descriptor in this class.
	 */
	protected void addTexturePuSurfaciquePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_texturePuSurfacique_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_texturePuSurfacique_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_PU_SURFACIQUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 12 for the PuAnomalie colour; the display name is resolved through getString
	 * when the list is first built.
	 */
	protected void addCouleurPuAnomaliePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurPuAnomalie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurPuAnomalie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_PU_ANOMALIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 13 for the PuAnomalie texture; it is editable because settable is true, like
	 * every entry here.
	 */
	protected void addTexturePuAnomaliePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_texturePuAnomalie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_texturePuAnomalie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_PU_ANOMALIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 14 for the Individu colour; renaming its feature key in the resources means
	 * updating both getString calls below.
	 */
	protected void addCouleurIndividuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurIndividu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurIndividu_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_INDIVIDU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 15 for the Individu texture; its labels entry is at index 24, just before
	 * labelsPuSurfacique.
	 */
	protected void addTextureIndividuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureIndividu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureIndividu_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_INDIVIDU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 16 for the IndAnomalie colour, the second anomaly pair after PuAnomalie at 12
	 * and 13.
	 */
	protected void addCouleurIndAnomaliePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurIndAnomalie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurIndAnomalie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_IND_ANOMALIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 17 for the IndAnomalie texture, with the same generic icon, no category and no
	 * filter flags as the colour before it.
	 */
	protected void addTextureIndAnomaliePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureIndAnomalie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureIndAnomalie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_IND_ANOMALIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 18 for the MailleVide colour, the last colour entry in the list.
	 */
	protected void addCouleurMailleVidePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_couleurMailleVide_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_couleurMailleVide_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__COULEUR_MAILLE_VIDE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 19 for the MailleVide texture, the last of the 20 couleur/texture entries that
	 * open the list.
	 */
	protected void addTextureMailleVidePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_textureMailleVide_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_textureMailleVide_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TEXTURE_MAILLE_VIDE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 20, the first labels entry; it shows the generic value icon like every
	 * descriptor except tooltipActive.
	 */
	protected void addLabelsDispoPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsDispo_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsDispo_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_DISPO,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 21 for labelsBloc; the labels entries keep the element order of the colour pairs
	 * until labelsPuSurfacique.
	 */
	protected void addLabelsBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 22 for labelsSousBloc, which follows labelsBloc as the colour pairs at 4 to 7
	 * do.
	 */
	protected void addLabelsSousBlocPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsSousBloc_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsSousBloc_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_SOUS_BLOC,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 23 for labelsPuIndividuel; its display string is built from the key
	 * _UI_ConfigurationGraphique_labelsPuIndividuel_feature.
	 */
	protected void addLabelsPuIndividuelPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsPuIndividuel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsPuIndividuel_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_PU_INDIVIDUEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 24 for labelsIndividu, which comes before labelsPuSurfacique even though the
	 * PuSurfacique colour pair precedes the Individu pair.
	 */
	protected void addLabelsIndividuPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsIndividu_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsIndividu_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_INDIVIDU,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 25 for labelsPuSurfacique, the last labels entry before tooltipActive.
	 */
	protected void addLabelsPuSurfaciquePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsPuSurfacique_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsPuSurfacique_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_PU_SURFACIQUE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 26; this is the only descriptor here that uses BOOLEAN_VALUE_IMAGE, so the sheet
	 * shows a boolean icon beside it.
	 */
	protected void addTooltipActivePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_tooltipActive_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_tooltipActive_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__TOOLTIP_ACTIVE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 27 for labelsCodeEtat, the first of seven labels entries placed after
	 * tooltipActive.
	 */
	protected void addLabelsCodeEtatPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsCodeEtat_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsCodeEtat_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_CODE_ETAT,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 28 for labelsFacteur; the settable, single-line, unsorted settings match the
	 * other labels entries.
	 */
	protected void addLabelsFacteurPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsFacteur_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsFacteur_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_FACTEUR,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 29 for labelsVarInd; its description key takes this feature's key and the type
	 * key as its two substitutions.
	 */
	protected void addLabelsVarIndPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsVarInd_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsVarInd_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_VAR_IND,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 30 for labelsMateriel, registered against GraphiquePackage.Literals like every
	 * other entry.
	 */
	protected void addLabelsMaterielPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsMateriel_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsMateriel_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_MATERIEL,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 31 for labelsProtocole; the strings come from AdonisEditPlugin.INSTANCE through
	 * getResourceLocator.
	 */
	protected void addLabelsProtocolePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsProtocole_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsProtocole_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_PROTOCOLE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 32 for labelsProjetSaisie, the next-to-last descriptor.
	 */
	protected void addLabelsProjetSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsProjetSaisie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsProjetSaisie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_PROJET_SAISIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * Fills index 33, the last entry, so a fully built list holds 34 descriptors at indexes 0 to
	 * 33.
	 */
	protected void addLabelsSaisiePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_ConfigurationGraphique_labelsSaisie_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_ConfigurationGraphique_labelsSaisie_feature", "_UI_ConfigurationGraphique_type"),
				 GraphiquePackage.Literals.CONFIGURATION_GRAPHIQUE__LABELS_SAISIE,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
				 null,
				 null));
	}

	@Override
	public Object getImage(Object object) {
		// overlayImage lets the superclass decorate the base icon, whose key
		// full/obj16/ConfigurationGraphique is resolved against the plugin's resources.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/ConfigurationGraphique"));
	}

	@Override
	public String getText(Object object) {
		// The cast requires a ConfigurationGraphique argument, otherwise ClassCastException;
		// couleurPlateforme is the distinguishing text, so a null or empty value gives only the
		// type name, while a value rouge gives the type name, a space, then rouge.
		String label = ((ConfigurationGraphique)object).getCouleurPlateforme();
		return label == null || label.length() == 0 ?
			getString("_UI_ConfigurationGraphique_type") :
			getString("_UI_ConfigurationGraphique_type") + " " + label;
	}

	@Override
	public void notifyChanged(Notification notification) {
		// Lets the superclass update any children it stores for this notification before a viewer
		// event is fired.
		updateChildren(notification);

		// feature IDs 0..33 are the attributes shown as properties
		switch (notification.getFeatureID(ConfigurationGraphique.class)) {
			// For any ID from 0 to 33, for example 12, the handler fires an event with
			// contentRefresh false and labelUpdate true, then returns without calling the
			// superclass; an ID outside that range, such as 34, falls through.
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
				// Sends a label-only refresh for the notifier, which keeps getText's
				// couleurPlateforme text current in viewers while leaving tree content alone.
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Notifications for any other feature ID go to the superclass handler.
		super.notifyChanged(notification);
	}

	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// Adds no creatable children of its own, so the descriptors offered for new children are
		// only what the superclass supplies.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public ResourceLocator getResourceLocator() {
		// All getString and image lookups in this class go through this locator, so returning a
		// different one changes where the 34 descriptor labels, the type name and the icon are
		// read from.
		return AdonisEditPlugin.INSTANCE;
	}

}
