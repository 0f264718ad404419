/*
 * Keeps the site's saisies in a single Hibernate-backed resource, built from the site's saisies
 * reference in both collaborative and non-collaborative modes. Adding and removing a saisie keeps
 * that resource in step with the Site list.
 */
package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.persistance.ISaisieDAO;
import fr.lanvatia.adonis.persistance.teneo.SauvegardeVersionManager;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;

public class SaisieDAO extends AbstractDAO implements ISaisieDAO {

	private final HibernateResource resourceSaisie;

	private final SiteDAOTeneoResource siteDao;

	/**
	 * Constructeur
	 * 
	 * @param adonisResourceSet
	 * @param siteDao
	 * @param sauvegardeVersionManager
	 *            permet de gérer la non collaboration 
	 */
	public SaisieDAO(ResourceSet adonisResourceSet, SiteDAOTeneoResource siteDao, SauvegardeVersionManager sauvegardeVersionManager) {
		super(adonisResourceSet, siteDao.getSite(), sauvegardeVersionManager);
		this.siteDao = siteDao;
		resourceSaisie = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_Saisies(), siteDao.getAdonisEditingDomain());
	}

	@Override
	public boolean belongTo(Resource resource) {
		if (resource == resourceSaisie) {
			return true;
		}
		return false;
	}

	/**
	 * Recharge les valeurs des attributes du DAO
	 * 
	 */
	@Override
	public boolean reload() {
		// Unlike the platform and project DAOs, this reload runs in both modes and hands the
		// single resource to the inherited reload.
		return reload(sauvegardeVersionManager, resourceSaisie, siteDao.getAdonisEditingDomain());
	}

	public void addSaisie(Saisie currentSaisie) {
		// The resource changes only when the site list reports a change, so adding a saisie that
		// is already present leaves both untouched.
		if (getSite().getSaisies().add(currentSaisie)) {
			resourceSaisie.getContents().add(currentSaisie);
		}
	}

	/**
	 * Find the saisies corresponding to the project in the Collection of Saisies.
	 * 
	 * @param projet
	 *            the project searched.
	 */
	public Collection<Saisie> findSaisies(ProjetDeSaisie projet) {
		Set<Saisie> saisies = new HashSet<Saisie>();

		for (Iterator<Saisie> iter = getSaisies().iterator(); iter.hasNext();) {
			Saisie saisie = iter.next();
			// The comparison is by identity, so a null projet collects the saisies that have no
			// project. The result is a new set, so callers can change it without touching the
			// site.
			if (saisie.getProjetDeSaisie() == projet) {
				saisies.add(saisie);
			}
		}
		return saisies;
	}

	public Iterable<Saisie> getSaisies() {
		return getSite().getSaisies();
	}

	public void removeSaisie(Saisie currentSaisie) {
		// Same rule as addSaisie: if the saisie was not in the site list, the resource is left as
		// it is.
		if (getSite().getSaisies().remove(currentSaisie)) {
			resourceSaisie.getContents().remove(currentSaisie);
		}

	}

}
