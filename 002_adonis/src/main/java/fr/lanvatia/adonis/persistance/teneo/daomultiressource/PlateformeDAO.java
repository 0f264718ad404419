/*
 * Keeps a site's platforms, devices and protocols, each in an active and a deactivated form, in
 * Hibernate-backed EMF resources. Every move between the site's lists is mirrored into those
 * resources. The constructor chooses the layout once from siteDao.isCollaboratif(): in
 * collaborative mode each platform gets its own resource in resourcePlateformes, otherwise all
 * platforms share resourcePlateforme. The five device and protocol resources exist in both modes.
 * The ajoute methods update the Site lists first and touch a resource only when that add reported
 * a change, while the estDesactive checks read resource contents, so both sides must stay in step.
 */
package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;
import fr.lanvatia.adonis.persistance.teneo.SauvegardeVersionManager;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;

/**
 * DAO dédié à l'entité Plateforme, gère les ressources des plateformes, des protocoles, des dispositifs
 * 
 */
public class PlateformeDAO extends AbstractDAO implements IPlateformeDAO {

	/**
	 * Les ressource issues d'une plateforme (dans le cas collaboratif)
	 */
	protected List<HibernateResource> resourcePlateformes;

	/**
	 * La ressource des plateformes associés au site
	 */
	protected HibernateResource resourcePlateforme;

	/**
	 * La ressource des plateformes désactivés
	 */
	protected HibernateResource resourcePlateformeDesactive;
	
	/**
	 * Les dispositifs associés au site mais non encore affectés
	 */
	protected HibernateResource resourceDispositif;

	/**
	 * Les dispositifs désactivés
	 */
	protected HibernateResource resourceDispositifDesactive;
	
	protected HibernateResource resourceProtocole;
	

	// protocoles désactivés
	protected HibernateResource resourceProtocoleDesactive;


	/**
	 * Supplies the collaborative flag, the editing domain, the lock manager and the site queries.
	 * ajouteResourcePlateforme reads the flag again later, so it must report the same mode as at
	 * construction, or the matching platform field is null.
	 */
	private final SiteDAOTeneoResource siteDao;

	/**
	 * Constructeur créant les ressources associés aux différents collections du DAO (peut dépendre suivant le mode de fonctionnement collaboratif / non
	 * collaboratif)
	 * 
	 * @param adonisResourceSet
	 * @param site
	 * @param siteDao
	 * @param sauvegardeVersionManager
	 *            la gestion des versions pour gérer la non collaboration
	 */
	public PlateformeDAO(ResourceSet adonisResourceSet, Site site, SiteDAOTeneoResource siteDao, SauvegardeVersionManager sauvegardeVersionManager) {
		super(adonisResourceSet, site, sauvegardeVersionManager);
		this.siteDao = siteDao;
		// From here exactly one of resourcePlateformes and resourcePlateforme is set; the other
		// stays null.
		if (siteDao.isCollaboratif()) {
			resourcePlateformes = new ArrayList<HibernateResource>();
			List<?> objects = siteDao.find(String.format(FORMAT_SELECT_SITE, SitePackage.eINSTANCE.getSite_Plateformes().getName()));
			for (Object obj : objects) {
				if (obj instanceof Plateforme) {
					Plateforme plat = (Plateforme) obj;
					try {
						// A failure for one platform is logged and skipped, so the remaining
						// platforms still get resources and construction completes.
						ajouteResourcePlateforme(plat);
					} catch (Exception e) {
						ActivatorPersistenceTeneo.getAdonisLog().logError(new StringBuilder("Erreur lors de la création de la ressource plateforme").append(plat.getNom()).toString(), e);
					}
				}
			}
		} else {
			resourcePlateforme = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_Plateformes(), siteDao.getAdonisEditingDomain());
		}
		// ces ressources sont créées quel que soit le mode
		resourceDispositif = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_Dispositifs(), siteDao.getAdonisEditingDomain());
		resourceDispositifDesactive = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_DispositifsDesactives(), siteDao.getAdonisEditingDomain());
		resourcePlateformeDesactive = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_PlateformesDesactives(), siteDao.getAdonisEditingDomain());
		resourceProtocole = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_Protocoles(), siteDao.getAdonisEditingDomain());
		resourceProtocoleDesactive = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_ProtocolesDesactives(), siteDao.getAdonisEditingDomain());
	}

	@Override
	public boolean belongTo(Resource resource) {
		// The list exists only in collaborative mode, hence the null check; the other resources
		// are matched by identity, not by equals.
		if (resourcePlateformes != null && resourcePlateformes.contains(resource)) {
			return true;
		} else if (resource == resourcePlateforme || resourcePlateformeDesactive == resource || resource == resourceDispositif
				|| resource == resourceDispositifDesactive || resource == resourceProtocole || resource == resourceProtocoleDesactive) {
			return true;
		}
		return false;
	}

	/**
	 * Recharge les valeurs des attributs
	 * 
	 * @return vrai si le rechargement a bienfonctionné
	 */
	@Override
	public boolean reload() {
		// mode non collaboratif on ne charge pas
		if (!siteDao.isCollaboratif())
			return true;

		boolean loadOk = true;
		InternalTransactionalEditingDomain adonisDomain = siteDao.getAdonisEditingDomain();
		// Only collaborative mode reaches this point, and resourcePlateforme is null in that mode,
		// so this branch is skipped and loadOk starts true.
		if (resourcePlateforme != null) {
			loadOk = reload(sauvegardeVersionManager, resourcePlateforme, adonisDomain);
		}
		// &= does not short-circuit, so every resource is reloaded even after an earlier one
		// failed. For example, if the device reload returns false, both protocol resources are
		// still reloaded and the method returns false.
		loadOk &= reload(sauvegardeVersionManager, resourcePlateformeDesactive, adonisDomain);
		loadOk &= reload(sauvegardeVersionManager, resourceDispositif, adonisDomain);
		loadOk &= reload(sauvegardeVersionManager, resourceDispositifDesactive, adonisDomain);
		loadOk &= reload(sauvegardeVersionManager, resourceProtocole, adonisDomain);
		loadOk &= reload(sauvegardeVersionManager, resourceProtocoleDesactive, adonisDomain);
		Site site = siteDao.getSite();
		
		// A platform added to the site since the last load, or whose resource is not one of this
		// DAO's, gets a new resource here; platforms already in the list keep theirs.
		List<Plateforme> plateformesSite = site.getPlateformes();
		for (Plateforme plat: plateformesSite) {
			// si la plateforme possède déjà une ressource du DAO on ne fait rien
			if (plat.eResource() == null || !resourcePlateformes.contains(plat.eResource())) {
				 try {
					 ajouteResourcePlateforme(plat);
				 }   catch (Exception e) {
	                ActivatorPersistenceTeneo.getAdonisLog().logError(new StringBuilder("Erreur lors de la création de la ressource plateforme").append(plat.getNom()).toString(), e);
	                // One failed platform marks the whole reload as failed, but the loop goes on
	                // with the next platform.
	                loadOk = false;
	             }
			}
		}
		return loadOk;
	}
	
	


	/**
	 * Ajoute la plateforme à une nouvelle ressource du DAO
	 * 
	 * @param plateforme
	 */
	private void ajouteResourcePlateforme(Plateforme plateforme) {
		if (!siteDao.isCollaboratif()) {
			resourcePlateforme.getContents().add(plateforme);
		} else {
			ajouteResourceEObject(plateforme, resourcePlateformes, siteDao.getAdonisEditingDomain(), SitePackage.eINSTANCE.getSite_Plateformes(),
					PlateformePackage.eINSTANCE.getPlateforme_Nom());
		}
	}

	public void ajouteDispositifDesactives(Dispositif dispositif) {
		// Nothing happens when the site list reports no change. Otherwise the device leaves the
		// unassigned list, loses its platform link and goes into the deactivated resource, so
		// estDesactive(Dispositif) then returns true.
		if (getSite().getDispositifsDesactives().add(dispositif)) {
			getSite().getDispositifs().remove(dispositif);
			if (dispositif.getPlateforme() != null) {
				// on enlève la référence à la plateforme
				dispositif.setPlateforme(null);
			}
			resourceDispositifDesactive.getContents().add(dispositif);
		}
	}

	/**
	 * Mirror of ajouteDispositifDesactives: it brings a device back to the unassigned list and
	 * resource and also drops any platform link.
	 */
	public void ajouteDispositifNonAffectes(Dispositif dispositif) {
		if (getSite().getDispositifs().add(dispositif)) {
			getSite().getDispositifsDesactives().remove(dispositif);
			if (dispositif.getPlateforme() != null) {
				// on enlève la référence à la plateforme
				dispositif.setPlateforme(null);
			}
			resourceDispositif.getContents().add(dispositif);
		}
	}

	/**
	 * Only the two site lists change; neither device resource is touched here.
	 */
	public void removeDispositifNonAffectesEtDeasactive(Dispositif dispositif) {
		getSite().getDispositifs().remove(dispositif);
		getSite().getDispositifsDesactives().remove(dispositif);
	}

	public void ajoutePlateforme(Plateforme plateforme) {
		if (getSite().getPlateformes().add(plateforme)) {
			getSite().getPlateformesDesactives().remove(plateforme);
			ajouteResourcePlateforme(plateforme);
			// Display.getCurrent() is null off the SWT UI thread, so this must run on that thread.
			// A refused lock cancels the command through cancelCommand after the platform has
			// already been added to the site and to a resource.
			if (!siteDao.getVerrouManager().verrouille(Display.getCurrent().getActiveShell(), plateforme)) {
				AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.persistance.teneo", "Verrouillage plateforme impossible");
			}
		}

	}

	/**
	 * No lock is requested here; the platform goes into the deactivated resource, which
	 * estDesactive(Plateforme) checks.
	 */
	public void ajoutePlateformeDesactive(Plateforme plateforme) {
		if (getSite().getPlateformesDesactives().add(plateforme)) {
			getSite().getPlateformes().remove(plateforme);
			resourcePlateformeDesactive.getContents().add(plateforme);
		}
	}

	public void ajouteProtocole(Protocole protocole) {
		if (getSite().getProtocoles().add(protocole)) {
			getSite().getProtocolesDesactives().remove(protocole);
			resourceProtocole.getContents().add(protocole);
		}
	}

	public void ajouteProtocoleDesactives(Protocole protocole) {
		if (getSite().getProtocolesDesactives().add(protocole)) {
			getSite().getProtocoles().remove(protocole);
			resourceProtocoleDesactive.getContents().add(protocole);
		}

	}

	/**
	 * Indique si la plateforme est désactivée ou non
	 * 
	 * @param plateforme
	 * @return vrai si tel est le cas
	 */
	public boolean estDesactive(Plateforme plateforme) {
		// Checks the resource contents, not the site list, so a platform placed in the site's
		// deactivated list without going through ajoutePlateformeDesactive reads as active.
		return resourcePlateformeDesactive.getContents().contains(plateforme);
	}

	/**
	 * Indique si le dispositif est désactivée ou non
	 * 
	 * @param dispo
	 * @return vrai si tel est le cas
	 */
	public boolean estDesactive(Dispositif dispo) {
		return resourceDispositifDesactive.getContents().contains(dispo);
	}

	public boolean isProtocolesDesactive(Protocole protocole) {
		return resourceProtocoleDesactive.getContents().contains(protocole);
	}

	/**
	 * Builds a new list with the unassigned devices first, then each active platform's devices in
	 * platform order. Deactivated devices are not included and duplicates are not removed.
	 */
	public Collection<Dispositif> getAllDispositifs() {
		List<Dispositif> dispositifs = new ArrayList<Dispositif>();
		SiteDAO.remplirListe(getDispositifNonAffectes(), dispositifs);
		Iterable<Plateforme> plateformes = getPlateformes();
		for (Plateforme plateforme : plateformes) {
			dispositifs.addAll(plateforme.getDispositifs());
		}
		return dispositifs;
	}

	/**
	 * Reads the contents of resourceDispositif rather than the site list, unlike the platform and
	 * protocol getters below, which read the Site.
	 */
	public Iterable<Dispositif> getDispositifNonAffectes() {
		return createFromListEObect(resourceDispositif.getContents());
	}

	public Iterable<Dispositif> getDispositifsDesactives() {
		return createFromListEObect(resourceDispositifDesactive.getContents());
	}

	@Override
	public Iterable<Plateforme> getPlateformes() {
		return getSite().getPlateformes();
	}

	@Override
	public Iterable<Plateforme> getPlateformesDesactives() {
		return getSite().getPlateformesDesactives();
	}


	public Iterable<Protocole> getProtocoles() {
		return getSite().getProtocoles();
	}

	public Iterable<Protocole> getProtocolesDesactives() {
		return getSite().getProtocolesDesactives();
	}
}
