package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;
import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;
import fr.lanvatia.adonis.persistance.teneo.SauvegardeVersionManager;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.swt.widgets.Display;

public class ProjetSaisieDAO extends AbstractDAO implements IProjetSaisieDAO {
	/**
	 * Résource des projets de saisie du site (ressource unique dans le cas non collaboratif et les ressources des projet de saisies (une ressource par projet, quelque soit la plateforme) 
	 * sinon
	 */
	private List<HibernateResource> resourceProjetDeSaisies;
	private HibernateResource resourceProjetDeSaisie;

	/**
	 * Résource des projets de saisie désactivé
	 */
	private final HibernateResource resourceProjetDeSaisieDesactive;

	private final SiteDAOTeneoResource siteDao;

	/**
	 * Création des ressources associés aux différents collections du DAO (peut dépendre suivant le mode de
	 * fonctionnement collaboratif / non collaboratif)
	 * 
	 * @param adonisResourceSet
	 * @param siteDao
	 * @param sauvegardeVersionManager
	 *            permet de gérer la non collaboration
	 */
	public ProjetSaisieDAO(ResourceSet adonisResourceSet, SiteDAOTeneoResource siteDao, SauvegardeVersionManager sauvegardeVersionManager) {
		super(adonisResourceSet, siteDao.getSite(), sauvegardeVersionManager);
		this.siteDao = siteDao;
		// Collaborative mode: one resource per data entry project, whatever its platform;
		// resourceProjetDeSaisie stays null.
		if (siteDao.isCollaboratif()) {
			resourceProjetDeSaisies = new ArrayList<HibernateResource>();
			List<?> objects = siteDao.find(String.format(FORMAT_SELECT_SITE, SitePackage.eINSTANCE.getSite_ProjetsDeSaisie().getName()));
			for (Object obj : objects) {
				if (obj instanceof ProjetDeSaisie) {
					// Unlike PlateformeDAO, a failure here is not caught and stops the
					// constructor.
					ajouteResourceProjetDeSaisie((ProjetDeSaisie) obj);
				}
			}
		} else {
			resourceProjetDeSaisie = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_ProjetsDeSaisie(), siteDao.getAdonisEditingDomain());
		}
		// cette ressource est créée quel que soit le mode
		resourceProjetDeSaisieDesactive = createResourceFromSiteReference(SitePackage.eINSTANCE.getSite_ProjetsDeSaisieDesactives(), siteDao.getAdonisEditingDomain());
	}

	@Override
	public boolean belongTo(Resource resource) {
		// resourceProjetDeSaisies is null outside collaborative mode, hence the check.
		if (resourceProjetDeSaisies != null && resourceProjetDeSaisies.contains(resource)) {
			return true;
		} else if (resource == resourceProjetDeSaisie || resource == resourceProjetDeSaisieDesactive) {
			return true;
		}
		return false;
	}

	private void ajouteResourceProjetDeSaisie(ProjetDeSaisie projet) {
		if (!siteDao.isCollaboratif()) {
			resourceProjetDeSaisie.getContents().add(projet);
		} else {
			ajouteResourceEObject(projet, resourceProjetDeSaisies, siteDao.getAdonisEditingDomain(), SitePackage.eINSTANCE.getSite_ProjetsDeSaisie(),
					ProjetDeSaisiePackage.eINSTANCE.getProjetDeSaisie_Nom());
		}
	}

	/**
	 * Rechargement des ressources liés aux projet de saisie
	 * @return vrai si ne s'est pas mal passé
	 */
	@Override
	public boolean reload() {
		// mode non collaboratif : rien à faire 
		if (!siteDao.isCollaboratif())
			return true;

		// The per-project resources are only completed when the deactivated resource reloaded
		// correctly; otherwise the method returns false at once.
		boolean loadOk = reload(sauvegardeVersionManager, resourceProjetDeSaisieDesactive, siteDao.getAdonisEditingDomain());
		if (loadOk) {
			Site site = siteDao.getSite();
			List<ProjetDeSaisie> projetsSite = site.getProjetsDeSaisie();
			for (ProjetDeSaisie projet: projetsSite) {
				// si le projet possède déjà une ressource du DAO on ne fait rien
				if (projet.eResource() == null || !resourceProjetDeSaisies.contains(projet.eResource())) {
					 try {
						ajouteResourceProjetDeSaisie(projet);
					 }   catch (Exception e) {
			                ActivatorPersistenceTeneo.getAdonisLog().logError(new StringBuilder("Erreur lors de la création de la ressource projet de saisie ").append(projet.getNom()).toString(), e);
			                loadOk = false;
			             }
				}
			}
		}
		return loadOk;
	}

	public void ajouteProjet(ProjetDeSaisie projetDeSaisie) {
		if (getSite().getProjetsDeSaisie().add(projetDeSaisie)) {
			// si le projet existe dans les désactivé il doit etre enlevé
			getSite().getProjetsDeSaisieDesactives().remove(projetDeSaisie);
			ajouteResourceProjetDeSaisie(projetDeSaisie);
			// A refused lock cancels the current command after the project has already been added.
			if (!siteDao.getVerrouManager().verrouille(Display.getCurrent().getActiveShell(), projetDeSaisie)) {
				AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.persistance.teneo", "Verrouillage projet impossible");
			}
		}
	}

	public void ajouteProjetDeactive(ProjetDeSaisie projetDeSaisie) {
		if (getSite().getProjetsDeSaisieDesactives().add(projetDeSaisie)) {
			getSite().getProjetsDeSaisie().remove(projetDeSaisie);
			// resourceProjetDeSaisie is null in collaborative mode, so removal from it is only
			// done in the other mode.
			if (resourceProjetDeSaisie != null) {
				resourceProjetDeSaisie.getContents().remove(projetDeSaisie);
			}
			resourceProjetDeSaisieDesactive.getContents().add(projetDeSaisie);
		}
	}

	@Override
	public Iterable<ProjetDeSaisie> getProjetsDeSaisie() {
		return getSite().getProjetsDeSaisie();
	}

	public Iterable<ProjetDeSaisie> getProjetsDeSaisieDesactives() {
		return getSite().getProjetsDeSaisieDesactives();
	}

	public boolean estDesactive(ProjetDeSaisie projetDeSaisie) {
		return resourceProjetDeSaisieDesactive.getContents().contains(projetDeSaisie);
	}

	/**
	 * Donne les projets de saisie concernant la plateforme en paramètres
	 * 
	 * @param plateforme
	 * @return une nouvelle collections de projet de saisie
	 */
	public Collection<ProjetDeSaisie> getProjetsDeSaisie(Plateforme plateforme) {
		Set<ProjetDeSaisie> projets = new HashSet<ProjetDeSaisie>();
		for (Iterator iterator = getProjetsDeSaisie().iterator(); iterator.hasNext();) {
			ProjetDeSaisie projet = (ProjetDeSaisie) iterator.next();
			// Compares by identity, so only the very same platform instance matches.
			if (projet.getPlateforme() == plateforme)
				projets.add(projet);
		}
		return projets;
	}

	/**
	 * Retourne le projet de saisie d'un nom donné.
	 * 
	 * @param nom
	 *            , son nom.
	 */
	public ProjetDeSaisie getProjetsDeSaisie(String nom) {
		for (Iterator iterator = getProjetsDeSaisie().iterator(); iterator.hasNext();) {
			ProjetDeSaisie projet = (ProjetDeSaisie) iterator.next();
			// Calling nom.equals means a null nom throws; the first project with that name is
			// returned, or null if none.
			if (nom.equals(projet.getNom()))
				return projet;
		}
		return null;
	}
}
