package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.logger.AdonisLogger;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;
import fr.lanvatia.adonis.persistance.teneo.SauvegardeVersionManager;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.teneo.hibernate.resource.SessionController;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.hibernate.UnresolvableObjectException;
import org.hibernate.mapping.PersistentClass;
import org.hibernate.mapping.Property;

/**
 * Subclasses decide which resources they own through belongTo and how to refresh them through
 * reload. The site and the resource set are fixed at construction.
 */
public abstract class AbstractDAO {

	/**
	 * This is HQL that selects one reference of the site, where %1$s is the reference name. For a
	 * reference x it gives "select site.x from fr.lanvatia.adonis.modeleMetier.site.Site site".
	 */
	public static final String FORMAT_SELECT_SITE = new StringBuilder()
			.append("select site.%1$s").append(" from ")
			.append(Site.class.getName()).append(" site").toString();

	/**
	 * This is the same query behind the "query1=" key, ready to follow "&" in a resource URI.
	 * ajouteResourceEObject appends a where clause to it.
	 */
	public static final String FORMAT_QUERY_SITE = new StringBuilder(
			"query1=").append(FORMAT_SELECT_SITE).toString();

	private final ResourceSet adonisResourceSet;

	private final Site site;

	/**
	 * reload and createResource use it to check whether a resource differs from the database and
	 * to record the version after a load.
	 */
	protected final SauvegardeVersionManager sauvegardeVersionManager;

	protected final AdonisLogger log = ActivatorPersistenceTeneo.getAdonisLog();

	/**
	 * @param adonisResourceSet
	 * @param site
	 * @param sauvegardeVersionManager
	 */
	public AbstractDAO(final ResourceSet adonisResourceSet, final Site site,
			final SauvegardeVersionManager sauvegardeVersionManager) {
		super();
		this.adonisResourceSet = adonisResourceSet;
		this.site = site;
		this.sauvegardeVersionManager = sauvegardeVersionManager;
	}

	/**
	 * Methode qui renvoi ou crée une liste d'eobjet du type passé en
	 * parametre contenant tous les elements de la liste de EObject.
	 * 
	 * @param <T>
	 * @param liste
	 * @return
	 */
	protected <T extends EObject> BasicEList<T> createFromListEObect(
			final EList<EObject> liste) {
		// A null list yields an empty list. addUnique skips the duplicate check, so duplicates are
		// kept. The cast to T is unchecked, so a wrong element type only fails later, where the
		// element is used as a T.
		final BasicEList<T> nouvelleListe = new BasicEList<T>();
		if (liste != null) {
			for (final EObject obj : liste) {
				nouvelleListe.addUnique((T) obj);
			}
			return nouvelleListe;
		} else {
			return nouvelleListe;
		}
	}

	/**
	 * @return the adonisResourceSet
	 */
	protected ResourceSet getAdonisResourceSet() {
		return this.adonisResourceSet;
	}

	/**
	 * @return the site
	 */
	protected Site getSite() {
		return this.site;
	}

	/**
	 * @param ressource
	 * @return true si la ressource passé en parametre appartient à ce dao
	 */
	public abstract boolean belongTo(Resource ressource);

	/**
	 * Permet le rechargement d'une ressource si elle ce trouve en désaccord avec sa version en base.
	 * 
	 * @param hRessource
	 * @return
	 */
	public static boolean reload(
			final SauvegardeVersionManager sauvegardeVersionManager,
			final HibernateResource hRessource,
			final InternalTransactionalEditingDomain adonisDomain) {
		// With no version manager, or with an unchanged resource, nothing is done and true is
		// returned.
		if (sauvegardeVersionManager != null
				&& sauvegardeVersionManager.isRessourceChange(hRessource)) {
			ActivatorPersistenceTeneo.getAdonisLog().logInfo(
					"Reload global:" + hRessource.getURI().query());
			boolean reloadOk = true;
			// This is read first so the method knows whether the session transaction belongs to a
			// caller. In that case the contents are refreshed in place without unload/load, and
			// this method neither commits nor rolls back that transaction.
			final boolean isTransactionActive = hRessource
					.getSessionWrapper().isTransactionActive();
			// Tracking is off so the reload is not recorded as modifications. It is switched back
			// on only on the normal path.
			hRessource.setTrackingModification(false);
			InternalTransaction transaction = null;
			// An EMF write transaction is started only when none is active. If the wait is
			// interrupted, the method logs the error and returns false.
			if (adonisDomain.getActiveTransaction() == null) {
				try {
					transaction = adonisDomain.startTransaction(false, null);
				} catch (InterruptedException e) {
					ActivatorPersistenceTeneo.getAdonisLog().logError(e);
					return false;
				}
			}
			// Without an outer session transaction, the resource is re-read from the database. A
			// session transaction is then opened, so the per-object calls below find one active
			// and do not open their own.
			if (!isTransactionActive) {
				hRessource.unload();
				hRessource.load(Collections.EMPTY_MAP);
				hRessource.getSessionWrapper().beginTransaction();
			}
			try {
				for (final EObject obj : hRessource.getContents()) {
					reloadObjectFromHibernate(sauvegardeVersionManager,
							hRessource, obj, adonisDomain);
				}
				if (!isTransactionActive) {
					hRessource.getSessionWrapper().commitTransaction();
				}
				// A failed EMF commit is logged and makes the result false instead of throwing.
				if (transaction != null) {
					try {
						transaction.commit();
					} catch (final RollbackException e) {
						ActivatorPersistenceTeneo.getAdonisLog().logError(e);
						reloadOk = false;
					}
					transaction = null;
				}
				// The version is recorded last, and only when everything committed, so a failed
				// reload leaves the previously recorded version in place.
				if(reloadOk){
					sauvegardeVersionManager.loadVersion(hRessource);
				}
			} catch (final RuntimeException ex) {
				// Each transaction is rolled back only when this method opened it; the exception is
				// rethrown and tracking stays off.
				if (!isTransactionActive) {
					hRessource.getSessionWrapper().rollbackTransaction();
				}
				if (transaction != null) {
					transaction.rollback();
					transaction = null;
				}
				throw ex;
			}
			hRessource.setTrackingModification(true);
			return reloadOk;
		} else {
			return true;
		}
	}

	/**
	 * Methode récursive de rechargement d'un Eobject.<br/>
	 * Les objets chargés et n'existant plus en base sont supprimé 
	 *
	 * @param hRessource
	 * @param objectToReload
	 * @return
	 */
	public static boolean reloadObjectFromHibernate(
			final SauvegardeVersionManager sauvegardeVersionManager,
			final HibernateResource hRessource, final EObject objectToReload,
			final InternalTransactionalEditingDomain adonisDomain) {
		// It returns true without doing anything when any argument is null or the resource is
		// unchanged.
		if (hRessource != null
				&& objectToReload != null
				&& sauvegardeVersionManager != null
				&& sauvegardeVersionManager.isRessourceChange(hRessource)) {
			InternalTransaction transaction = null;
			ActivatorPersistenceTeneo.getAdonisLog().logInfo(
					"Reload object:" + hRessource.getURI().query());
			// This flag is true when this call owns the session transaction; only then is an EMF
			// transaction also started, if none is active. After the commit the flag becomes false
			// and transaction becomes null, so the finally block does not roll back committed
			// work.
			boolean doitCreerTransaction = !hRessource
					.getSessionWrapper().isTransactionActive();
			hRessource.setTrackingModification(false);
			if (doitCreerTransaction) {
				hRessource.getSessionWrapper().beginTransaction();
				if (adonisDomain.getActiveTransaction() == null) {
					try {
						transaction = adonisDomain.startTransaction(false,
								null);
					} catch (InterruptedException e) {
						ActivatorPersistenceTeneo.getAdonisLog().logError(e);
						return false;
					}
				}
			}
			try {
				// The root is refreshed through the Hibernate session and then each descendant
				// through the session wrapper, so a descendant missing from the database fails on
				// its own.
				hRessource.getSessionWrapper().getHibernateSession().refresh(
						objectToReload);
				final Set<EObject> objetsADEtruire = new HashSet<EObject>();
				for (final TreeIterator<EObject> iter = objectToReload
						.eAllContents(); iter.hasNext();) {
					final EObject child = iter.next();
					try {
						hRessource.getSessionWrapper().refresh(child);
					} catch (final UnresolvableObjectException unresolvableEx) {
						// The child is marked as deleted only when the failure's identifier equals
						// the child's own id. Any other unresolvable object leaves the child in
						// place.
						if (unresolvableEx.getIdentifier() != null
								&& unresolvableEx.getIdentifier().equals(hRessource
										.getEMFDataStore().getId(child))) {
							// on est sur le bon objet qui n'existe plus dans la base.
							// on memorise l'objet pour le supprimer du contexte.
							objetsADEtruire.add(child);
						}
					}
				}
				// Removal waits until the walk ends, because removing during eAllContents would
				// change the tree the iterator is traversing.
				for (final EObject objToDelete : objetsADEtruire) {
					EcoreUtil.remove(objToDelete);
				}
				if (doitCreerTransaction) {
					hRessource.getSessionWrapper().commitTransaction();
					doitCreerTransaction = false;
				}
				if (transaction != null) {
					transaction.commit();
					transaction = null;
				}
				return true;
			} catch (RuntimeException ex) {
				throw ex;
			} catch (Exception e) {
				ActivatorPersistenceTeneo.getAdonisLog().logError(e);
			} finally {
				if (doitCreerTransaction) {
					hRessource.getSessionWrapper().rollbackTransaction();
					doitCreerTransaction = true;
				}
				if (transaction != null) {
					transaction.rollback();
					transaction = null;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @param eobj
	 * @param hd
	 * @return the version property of the eobject
	 */
	public static Property getVersion(final EObject eobj, final HbDataStore hd) {
		// The entity name comes from the data store's naming strategy applied to the object's
		// EClass. The result is null when no persistent class is mapped; otherwise it is the
		// mapping's version property.
		final PersistentClass pc = hd.getPersistentClass(hd
				.getEntityNameStrategy().toEntityName(eobj.eClass()));
		return pc == null ? null : pc.getVersion();
	}

	/**
	 * @param object
	 * @param resourcesRespository
	 * @param adonisDomain
	 * @param referenceSite
	 * @param queryAttribute
	 */
	protected void ajouteResourceEObject(final EObject object,
			final Collection<HibernateResource> resourcesRespository,
			final InternalTransactionalEditingDomain adonisDomain,
			final EReference referenceSite,
			final EAttribute... queryAttribute) {
		String resourceQuery;
		String formatWhere = new StringBuilder(FORMAT_QUERY_SITE).append(
				" where %2$s").toString();
		// If attributes a and b hold "l'x" and "y", nom becomes "a = 'l''x' and b = 'y'", and the
		// query becomes FORMAT_QUERY_SITE for the reference followed by " where " and nom. A null
		// attribute value throws from toString before the try and reaches the caller.
		String nom = "";
		for (EAttribute att : queryAttribute) {
			if (!nom.isEmpty()) {
				nom += " and ";
			}
			// les apostrophes de la valeur sont doublees pour rester dans le litteral de la requete
			nom += att.getName() + " = '" + object.eGet(att).toString().replace("'", "''") + "'";
		}
		try {
			resourceQuery = String.format(formatWhere, referenceSite
					.getName(), nom);
			boolean trouve = false;

			HibernateResource resourceEObject = null;
			for (final HibernateResource hRes : resourcesRespository) {
				// URIs built by createResource end with "&" followed by the query, so this finds
				// the resource already made for the same reference and values.
				if (hRes.getURI().toString().endsWith("&" + resourceQuery)) {
					resourceEObject = hRes;
					trouve = true;
					break;
				}
			}
			if (!trouve) {
				resourceEObject = createResource(resourceQuery, adonisDomain);
				resourcesRespository.add(resourceEObject);
			}
			InternalTransaction newTrans = null;
			try {
				// Both transactions are opened, and later committed or rolled back, only when no
				// EMF transaction is active. Otherwise the change joins the caller's transaction.
				if (adonisDomain.getActiveTransaction() == null) {
					newTrans = adonisDomain.startTransaction(false, null);
					resourceEObject.getSessionWrapper().beginTransaction();
				}

				// On ajoute l'objet
				resourceEObject.getContents().clear();
				resourceEObject.getContents().add(object);
				if (newTrans != null){
					resourceEObject
							.getSessionWrapper().commitTransaction();
					newTrans.commit();
				}

			} catch (final Exception e) {
				if (newTrans != null) {
					if (resourceEObject.getSessionWrapper().isTransactionActive()) {
						resourceEObject.getSessionWrapper().rollbackTransaction();
					}
					newTrans.rollback();
				}
				this.log
						.logError(
								"Erreur lors de l'ajout de la ressource lié à la plateforme raccourcis terrain sur le site",
								e);
			}
		} catch (final Exception e1) {
			// A failure in formatting, lookup or creation is logged, and the object is not added.
			ActivatorPersistenceTeneo.getAdonisLog().logError(
					"Erreur lors de la création de la ressource "
							+ referenceSite.getName() + " " + nom, e1);
		}

	}

	/**
	 * This empty hook does nothing here; subclasses may override it.
	 */
	public void flushBeforeSave() {
	}

	/**
	 * Permet de recharger la resource associé au dao uniquement si celle ci a été modifié.
	 * 
	 * @return true si le rechargement c'est bien passé
	 */
	public abstract boolean reload();

	/**
	 * Methode qui creer une resource Hibernate en fonction du nom de la
	 * reference.
	 * 
	 * @param eReferenceSite
	 * @return
	 */
	protected HibernateResource createResourceFromSiteReference(
			final EReference eReferenceSite,
			final InternalTransactionalEditingDomain adonisDomain) {
		// For a reference x the query is "query1=select site.x from
		// fr.lanvatia.adonis.modeleMetier.site.Site site".
		final String query = String.format(FORMAT_QUERY_SITE, eReferenceSite
				.getName());
		return createResource(query, adonisDomain);
	}

	/**
	 * Methode qui creer une resource Hibernate
	 * 
	 * @param query
	 * @return
	 */
	protected HibernateResource createResource(final String query, final InternalTransactionalEditingDomain adonisDomain) {
		return createResource(this.sauvegardeVersionManager, adonisResourceSet, query, adonisDomain);
	}

	/**
	 * Methode qui creer une resource Hibernate
	 * 
	 * @param query
	 * @return
	 */
	public static HibernateResource createResource(
			final SauvegardeVersionManager sauvegardeVersionManager,
			final ResourceSet adonisResourceSet,
			String nomSessionController,
			final String query,
			final InternalTransactionalEditingDomain adonisDomain) {
		InternalTransaction transaction = null;
		HibernateResource resource = null;
		// When the active EMF transaction is read-only, the method returns null without creating
		// anything.
		if (adonisDomain.getActiveTransaction() != null && adonisDomain.getActiveTransaction().isReadOnly()) {
			return null;
		} else {
			try {
				if (adonisDomain.getActiveTransaction() == null) {
					transaction = adonisDomain.startTransaction(false, null);
				}
				final URI uriSite = URI.createURI("hibernate://?"
						+ HibernateResource.SESSION_CONTROLLER_PARAM + "="
						+ nomSessionController + "&" + query);
				resource = (HibernateResource) adonisResourceSet
						.createResource(uriSite);
				// Tracking is off during the load, so the loaded contents are not recorded as
				// modifications.
				resource.setTrackingModification(false);
				resource.load(Collections.EMPTY_MAP);
				resource.setTrackingModification(true);
				if (transaction != null) {
					transaction.commit();
				}
				// The version is recorded after the commit. reload and reloadObjectFromHibernate
				// later ask the same manager whether to act.
				if (sauvegardeVersionManager != null) {
					sauvegardeVersionManager.loadVersion(resource);
				}
			} catch (final RollbackException e) {
				ActivatorPersistenceTeneo.getAdonisLog().logError(e);
			} catch (final Exception e) {
				ActivatorPersistenceTeneo.getAdonisLog().logError(e);
				if (transaction != null) {
					transaction.rollback();
				}

			}
		}
		return resource;
	}

	/**
	 * @param nomSessionController
	 * @param dataStore
	 * @return
	 */
	public static SessionController getSessionController(
			String nomSessionController, HbDataStore dataStore) {
		// This returns the controller registered under the name, or registers a new one bound to
		// dataStore. For an existing controller, dataStore is ignored.
		SessionController sessionControler = SessionController
				.getSessionController(nomSessionController);
		if (sessionControler == null) {
			sessionControler = new SessionController();
			SessionController.registerSessionController(nomSessionController,
					sessionControler);
			sessionControler.setHbDataStore(dataStore);
		}
		return sessionControler;
	}

	/**
	 * @param sauvegardeVersionManager
	 * @param adonisResourceSet
	 * @param query
	 * @return
	 */
	public static HibernateResource createResource(
			SauvegardeVersionManager sauvegardeVersionManager,
			ResourceSet adonisResourceSet, String query,
			InternalTransactionalEditingDomain adonisDomain) {
		// Every caller of this overload shares the controller named "adonisSessionController".
		return createResource(sauvegardeVersionManager, adonisResourceSet,
				"adonisSessionController", query, adonisDomain);
	}

}
