/*
 * Opens one site database through Teneo and Hibernate and exposes its content to the rest of the
 * application. The constructor drops any earlier session controllers, then initialiseDB loads the
 * site and library resources into the resource set of the shared transactional editing domain, and
 * only then is the lock manager built. getSite reads, creates or migrates the Site on first use,
 * and the getters create DAOs lazily; all of them share the resource set, the session controller
 * and, in collaborative mode, the version manager. sauver saves every resource in weighted order
 * inside one Hibernate transaction, records versions after the commit and then releases the site
 * lock.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.logger.AdonisLogger;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.persistance.IGestionUtilisateurDAO;
import fr.lanvatia.adonis.persistance.IParametreSiteDAO;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;
import fr.lanvatia.adonis.persistance.IProjetSaisieDAO;
import fr.lanvatia.adonis.persistance.ISaisieDAO;
import fr.lanvatia.adonis.persistance.ITraceDAO;
import fr.lanvatia.adonis.persistance.SauvegardeException;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.VerrouManager;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.AbstractDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.GestionUtilisateurDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.ParametreSiteDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.ParametreSiteResource;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.PlateformeDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.ProjetSaisieDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.SaisieDAO;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.TraceDAO;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.teneo.StoreValidationException;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.HbMapperException;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.teneo.hibernate.resource.SessionController;
import org.eclipse.emf.teneo.resource.StoreResource;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.hibernate.PropertyValueException;
import org.hibernate.jdbc.Work;
import org.osgi.framework.Version;

public class SiteDAOTeneoResource extends SiteDAO {

	/**
	 * Key under which the shared session controller is registered. The constructor deregisters any
	 * controller still held under it, so that AbstractDAO.getSessionController builds one for the
	 * site being opened.
	 */
	public final static String ADONIS_SESSION_CONTROLLER = "adonisSessionController";

	private final AdonisLogger log = ActivatorPersistenceTeneo.getAdonisLog();

	/**
	 * Cached site, null until getSite first runs. getSite then fills it from resourceSite, or
	 * creates a new site when that resource is empty.
	 */
	private Site site;

	/**
	 * Utilitaire qui configure la base de donnees
	 * pour Adonis
	 */
	private final TeneoManagerUtils teneoManager;

	/**
	 * Le resourceSet correspondant au site dans l'editingDomain
	 */
	private final ResourceSet adonisResourceSet;

	/**
	 * L'editing Domain unique dédié pour Adonis
	 */
	private final InternalTransactionalEditingDomain adonisEditingDomain;

	/**
	 * la SessionController dédié à ce site pour pouvoir executer
	 * des queries
	 */
	private SessionController sessionController;

	/**
	 * la resource qui gère le site
	 */
	private HibernateResource resourceSite;

	/**
	 * la resource qui gère la <code>Bibliotheque</code>
	 */
	private HibernateResource resourceBibliotheque;

	/**
	 * Gestion collaborative
	 */
	private final boolean collaboratif;

	/**
	 * Each DAO and the parameter resource stay null until their getter is first called.
	 * sortResource skips the ones that are still null when it weights resources.
	 */
	private IGestionUtilisateurDAO gestionUtilisateurDAO;
	private IParametreSiteDAO parametreSiteDAO;
	private ProjetSaisieDAO projetSaisieDAO;
	private PlateformeDAO plateformeDAO;
	private SaisieDAO saisieDAO;
	private TraceDAO traceDAO;
	/**
	 * Only set by initialiseDB in collaborative mode. Otherwise it stays null and is passed as
	 * null to every resource and DAO built here.
	 */
	private SauvegardeVersionManager sauvegardeVersionManager;
	private ParametreSiteResource parametreSiteResource;

	/**
	 * Chosen once in the constructor: a VerrouManagerCollaboratif when the site is collaborative,
	 * a plain VerrouManager otherwise.
	 */
	private final VerrouManager verrouManager;  

	@Override
	public InternalTransactionalEditingDomain getAdonisEditingDomain() {
		return adonisEditingDomain;
	}

	/**
	 * Shared controller whose session wrapper runs find, the save transaction, direct deletes and
	 * the schema migration.
	 */
	public SessionController getSessionController() {
		return sessionController;
	}

	/**
	 * The order matters. Old session controllers are removed first. The editing domain must exist
	 * before initialiseDB, because initialiseDB creates resources in its resource set. The lock
	 * manager comes after initialiseDB, because the collaborative lock manager receives
	 * sauvegardeVersionManager, which initialiseDB sets.
	 */
	public SiteDAOTeneoResource(final SiteDescription siteDescription)
	throws IOException {

		this.collaboratif = siteDescription.isCollaboratif();

		// on deenregistre les sessions deja enregistrees avant le chargement du site

		if (SessionController.getSessionController(
				ADONIS_SESSION_CONTROLLER) != null)
			SessionController.deRegisterSessionController(
					ADONIS_SESSION_CONTROLLER);
		// The lock session controller is only cleared for a collaborative site.
		if (this.collaboratif && SessionController.getSessionController(
				"adonisVerrouSessionController") != null)
			SessionController.deRegisterSessionController(
					"adonisVerrouSessionController");

		teneoManager = TeneoManagerUtils.createInstance(siteDescription);

		// The internal type is needed for the startTransaction calls in getSite and reload.
		adonisEditingDomain = (InternalTransactionalEditingDomain) 
				EditorUtils.getTransactionalEditingDomain();
		adonisResourceSet = adonisEditingDomain.getResourceSet();

		initialiseDB();

		if (this.collaboratif) {
			this.verrouManager = new VerrouManagerCollaboratif(
					this, this.sauvegardeVersionManager);
		} else {
			this.verrouManager = new VerrouManager();
		}

		// Registers this instance with the plugin activator once construction has fully completed.
		ActivatorPersistenceTeneo.getDefault().registerSiteDaoTeneoResource(this);
	}

	/**
	 * @return the verrouManager
	 */
	@Override
	public VerrouManager getVerrouManager() {
		return this.verrouManager;
	}

	/**
	 * Builds the session controller from the configured data store. In collaborative mode it also
	 * builds the version manager. It then creates the site resource and the library resource from
	 * HQL query strings, inside one Hibernate transaction.
	 */
	protected void initialiseDB() {

		HbDataStore dataStore = teneoManager.getDataStore();
		this.sessionController = AbstractDAO.getSessionController(ADONIS_SESSION_CONTROLLER, dataStore);

		if (this.collaboratif)
			this.sauvegardeVersionManager = new SauvegardeVersionManager(this, dataStore);

		// Both resources are created between this begin and the commit below, so their loading
		// queries run in the same transaction.
		sessionController.getSessionWrapper().beginTransaction();
		long start = System.currentTimeMillis();
		resourceSite = AbstractDAO.createResource(this.sauvegardeVersionManager, adonisResourceSet,
				"query1=from Site", adonisEditingDomain);
		resourceBibliotheque = 
				AbstractDAO.createResource(this.sauvegardeVersionManager, adonisResourceSet,
						"query1=from " + Bibliotheque.class.getName(), adonisEditingDomain);
		sessionController.getSessionWrapper().commitTransaction();

		long end = System.currentTimeMillis();
		// Integer division truncates the elapsed time: 1500 ms is logged as 1s, and anything under
		// 1000 ms as 0s.
		ActivatorPersistenceTeneo.getAdonisLog().logInfo("resourceSite.load:" + (end - start)/1000 + "s");
	}

	/**
	 * @return true si la DB est une DB collaborative
	 */
	public boolean isCollaboratif() {
		return this.collaboratif;
	}

	/**
	 * @return les objets orphelins trouvés dans la base
	 */
	public List<EObject> checkSite() {

		ArrayList<EObject> objetsOrphelins = new ArrayList<EObject>();

		String puReferenceName = 
				PlateformePackage.eINSTANCE.getIndividu_ParcelleUnitaire().getName();
		String abstractblocReferenceName = 
				PlateformePackage.eINSTANCE.getParcelleUnitaire_AbstractBloc().getName();
		String sousblocReferenceName = 
				PlateformePackage.eINSTANCE.getSousBloc_Bloc().getName();
		String blocReferenceName = 
				PlateformePackage.eINSTANCE.getBloc_Dispositif().getName();
		String protocoleStructureInitialeReferenceName = 
				ProtocolePackage.eINSTANCE.getProtocole_StructureInitiale().getName();

		/* Individu orphelins */
		String hql = "FROM " + Individu.class.getName() + 
				" WHERE " + puReferenceName + 
				" is null";
		// find runs the HQL directly on the shared session, outside the resources.
		List<?> individusVide = find(hql);

		/* PU orphelines */
		hql = "FROM " + ParcelleUnitaire.class.getName() + 
				" WHERE " + abstractblocReferenceName + 
				" is null";
		List<?> pusVide = find(hql);


		/* Sous-blocs orphelins */
		hql = "FROM " + SousBloc.class.getName() + 
				" WHERE " + sousblocReferenceName +
				" is null";
		List<?> sbVide = find(hql);

		/* Blocs orphelins */
		hql = String.format("select distinct b from %1$s as b where " + 
				"(b.%3$s is null) and " + 
				"(not exists (from %2$s as proto where b in elements(proto.%4$s)))",
				Bloc.class.getName(), Protocole.class.getName(), blocReferenceName,
				protocoleStructureInitialeReferenceName);
		// This is the query that is executed: it selects blocks whose parent reference is null.
		// The protocol names passed to format are not referenced by it.
		hql = String.format("select distinct b from %1$s as b where " + 
				"(b.%3$s is null)",
				Bloc.class.getName(), Protocole.class.getName(), blocReferenceName, 
				protocoleStructureInitialeReferenceName);
		List<?> blocVide = find(hql);

		// A raw list merges every candidate. The container test further down decides which
		// candidates are really kept.
		ArrayList objetmetiersVide = new ArrayList();
		objetmetiersVide.addAll(individusVide);
		objetmetiersVide.addAll(pusVide);
		objetmetiersVide.addAll(sbVide);
		objetmetiersVide.addAll(blocVide);

		/* Mesure orphelines */
		hql = String.format("from %1$s", TestConditionnelEntreVariables.class.getName());
		// All conditional tests and all metadata are loaded once, so that each orphan measure can
		// be matched against them in memory.
		List<?> testsConditionnels = find(hql);
		hql = String.format("from %1$s", Metadonnee.class.getName());
		List<?> metaDonnees = find(hql);

		String mesureSessionReferenceName = 
				SaisieTerrainPackage.eINSTANCE.getMesureVariable_Session().getName();
		hql = String.format("select distinct mes from %1$s as mes where " + 
				"(mes.%2$s is null)",
				MesureVariable.class.getName(), mesureSessionReferenceName,
				protocoleStructureInitialeReferenceName);
		List<?> mesureVide = find(hql);

		// Each measure with no container costs one pass over every test and every piece of
		// metadata. Its dependents go straight into the result, and the measure joins the
		// candidates for the final filter.
		for (Object mes : mesureVide) {
			MesureVariable mv = (MesureVariable) mes;
			if (mv.eContainer() == null) {
				// on recupere les tests conditionnels et les metadonnées liés à la mesure
				for (Object t : testsConditionnels) {
					TestConditionnelEntreVariables test = (TestConditionnelEntreVariables) t;
					// Comparison is by identity, which relies on the session returning the same
					// instance for the same row.
					if (test.getValeurAAffecter() == mes || test.getValeurAComparer() == mes) {
						objetsOrphelins.add(test);
					}
				}
				for (Object m : metaDonnees) {
					Metadonnee metaD = (Metadonnee) m;
					if (metaD.getMesureVariable() == mes) {
						objetsOrphelins.add(metaD);
					}
				}
				objetmetiersVide.add(mes);
			}
		}

		StringBuffer message = new StringBuffer();
		// A candidate is kept only if it is an ObjetMetier or a MesureVariable and has no
		// container. Measures added above already passed that test, so they pass again.
		for (Object obj : objetmetiersVide) {
			if ((obj instanceof ObjetMetier || obj instanceof MesureVariable) && 
					((EObject)obj).eContainer() == null) {
				objetsOrphelins.add((EObject) obj);
				message.append(obj.getClass().getSimpleName() +
						"- " + AdonisLabelProvider.getInstance().getText(obj) + ", ");
			}
		}
		// The count logged is the number of candidates checked, while the message lists only the
		// objects that were kept.
		if (objetsOrphelins.size()>0)
			ActivatorPersistenceTeneo.getAdonisLog().logInfo(objetmetiersVide.size() + 
					" objets orphelins trouvés:" + message);

		return objetsOrphelins;
	}

	/**
	 * @return la Bibliotheque du site
	 */
	public Bibliotheque getBibliotheque() {
		// Goes through getSite, so the first call may load, create or migrate the site.
		return getSite().getBibliotheque();
	}

	/**
	 * Associe la <code>Bibliotheque</code> donnée au site courant.
	 * Si c'est déjà sa Bibliotheque, les <code>RacineExplorerBase</code> abonnés sont notifiés.
	 * @param biblio
	 */
	public void changeBibliotheque(Bibliotheque biblio) {

		Site site = this.getSite();
		// Setting the same library would change nothing and send no event. Instead, a SET
		// notification with identical old and new values is sent by hand, only to
		// RacineExplorerBase adapters, so that their trees reload.
		if (biblio == site.getBibliotheque()) {
			Iterator<Adapter> iterator = this.site.eAdapters().iterator();
			while (iterator.hasNext()) {
				Adapter adapter = iterator.next();
				if (adapter instanceof RacineExplorerBase)
					adapter.notifyChanged(new ENotificationImpl((InternalEObject) this.site, Notification.SET, 
							3, biblio, biblio));
			}

			// pour recharger arbre etc
			return;
		}

		// A different library goes through the setter, which notifies every adapter in the usual
		// EMF way.
		this.site.setBibliotheque(biblio);
	}

	public Site getSite() {
		if (this.site == null) {
			// The first object in the site resource is taken as the site.
			if (this.resourceSite.getContents().size() > 0) {
				this.site = (Site) this.resourceSite.getContents().get(0);
				// Existing sites without a library get an empty one, so getBibliotheque never
				// returns null after this point.
				if (this.site.getBibliotheque() == null) {
					this.site.setBibliotheque(SiteFactory.eINSTANCE.createBibliotheque());
				}

				// Any version text that differs, ignoring case, triggers migration. It runs inside
				// both an editing-domain transaction and a Hibernate transaction. On failure, both
				// are rolled back and the error is logged but not rethrown, so the site is still
				// returned.
				if (!CoreUtilActivator.ADONIS_VERSION.equalsIgnoreCase(this.site.getVersion())){ 
					// dans le cas d'un site existant d'une autre version
					InternalTransaction trans = null;
					try{
						trans = this.adonisEditingDomain.startTransaction(false, null);
						this.sessionController.getSessionWrapper().beginTransaction();
					    migrationSite();
						this.sessionController.getSessionWrapper().commitTransaction();
						trans.commit();
					}catch(Exception e){
						log.logError("Erreur lors de la mise à jour du site", e);
						if (this.sessionController.getSessionWrapper().isTransactionActive())
							this.sessionController.getSessionWrapper().rollbackTransaction();
						if (trans != null)
							trans.rollback();
					}
				}
			} else {
				// Empty database: a new site stamped with the current version and given a new
				// library is added to the two resources, inside both transactions.
				this.site = SiteFactory.eINSTANCE.createSite();
				this.site.setVersion(CoreUtilActivator.ADONIS_VERSION);
				this.site.setBibliotheque(SiteFactory.eINSTANCE.createBibliotheque());
				InternalTransaction trans = null;
				try{
					trans = this.adonisEditingDomain.startTransaction(false, null);
					sessionController.getSessionWrapper().beginTransaction();
					// La bibliothèque dans sa ressource, d'où elle sera relue : sinon Teneo la rattache sans
					// notification à celle du site, et le domaine d'édition n'enregistre pas ses changements.
					this.resourceBibliotheque.getContents().add(this.site.getBibliotheque());
					// The site is added after its library, which is already placed in its own
					// resource.
					this.resourceSite.getContents().add(this.site);
					sessionController.getSessionWrapper().commitTransaction();
					trans.commit();
				}catch(Exception e){
					log.logError("Erreur lors de l'ajout du site dans la resource", e);
					if (sessionController.getSessionWrapper().isTransactionActive())
						sessionController.getSessionWrapper().rollbackTransaction();
					if (trans != null)
						trans.rollback();
				}
			}
			// Creates the trace DAO as soon as a site exists. getTraceDAO calls getSite, which now
			// returns the cached field, so this does not recurse.
			if (this.site != null) this.getTraceDAO();
		}
		return this.site;
	}

	/**
	 * Runs inside the transactions opened by getSite. The OSGi Version comparison works field by
	 * field on numbers: 3.9.0 is below 3.11 because 9 < 11, so platform identifier correction runs
	 * for it. The schema migration and the version stamp run for every site that reaches this
	 * method.
	 */
	private void migrationSite() {
		String siteCurrentVersion = this.site.getVersion();
		// new Version throws IllegalArgumentException on text it cannot parse. getSite catches
		// that exception and rolls back.
		Version siteVersion = new Version(siteCurrentVersion);
		Version version1_11 = new Version("3.11");

		if (siteVersion.compareTo(version1_11) < 0) {
			// correction des identifiants des dispositifs
			if (!getVerrouManager().verrouillePlateformes(null, true) ||
					!getVerrouManager().verrouillePlateformes(null, false)) {
				// Both lock calls, with true and then false, must succeed. If either fails, an
				// error dialog is shown and the workbench is restarted.
				MessageDialog.openError(null, "Erreur de vérouillage", 
						"Impossible de migrer le site. " + 
								"Il est vérouillé par quelqu'un. \n Adonis va redémarer");
				PlatformUI.getWorkbench().restart();
				// Returning here skips the identifier correction, the schema migration and the
				// version stamp.
				return;
			}

			// Active and deactivated platforms are both checked. getPlateformeDAO can build its
			// DAO here because the site field is already set.
			for (Plateforme pf : getPlateformeDAO().getPlateformes()){
				IdGeneratorService.checkAndCorrectDipositifId(pf);
			}
			for (Plateforme pf : getPlateformeDAO().getPlateformesDesactives()){
				IdGeneratorService.checkAndCorrectDipositifId(pf);
			}
		}
		// migration HibernateTeneo
		this.migrateSqlSchema();

		// The current version is stamped last, so the next getSite sees a matching version and
		// does not migrate again.
		this.site.setVersion(CoreUtilActivator.ADONIS_VERSION);

	}

	/**
	 * Génère et exécute le code SQL pour mettre à jour le schéma de la base de données
	 */
	private void migrateSqlSchema() {
		// doWork hands over the JDBC connection of the current Hibernate session, so the ALTER
		// runs on the same connection as the migration transaction.
		this.sessionController.getSessionWrapper().getHibernateSession().doWork( new Work() {

			public void execute(Connection connection) throws SQLException {
				migrateSql(connection);            
			}	            
		} );

	}

	/**
	 * An SQLException is logged and not rethrown, so migrationSite still stamps the new version
	 * when the ALTER fails.
	 */
	private void migrateSql(Connection connection) {
		try {
			removeNotNull(connection, Anomalie.class, "objetmetier_objetmetier_e_id");
		} catch (SQLException e) {
			ActivatorPersistenceTeneo.getAdonisLog().logError(e);
		}

	}

	/**
	 * The format string from teneoManager is filled with the table name mapped to the class and
	 * the column name, in that order. The statement is closed in finally even if the update
	 * throws.
	 */
	private void removeNotNull(Connection connection, Class<? extends EObject> classObjet, 
			String columnName) throws SQLException {
		Statement statement = connection.createStatement();
		try {
			String sqlToUpdate = this.teneoManager.getAlterTableColumnNotNullStringFormat();
			sqlToUpdate = String.format(sqlToUpdate, this.teneoManager.getTableName(classObjet.getName()), 
					columnName);
			statement.executeUpdate(sqlToUpdate);
		} finally {
			statement.close();	
		}
	}


	/**
	 * Reloads the site resource first, then the platform, entry-project and measurement DAOs. The
	 * getters create any DAO that does not exist yet.
	 */
	private void reloadSite() throws Throwable {

		AbstractDAO.reload(this.sauvegardeVersionManager,
				this.resourceSite, adonisEditingDomain);
		((AbstractDAO)getPlateformeDAO()).reload();
		((AbstractDAO)getProjetSaisieDAO()).reload();
		((AbstractDAO)getSaisieDAO()).reload();
	}

	/**
	 * Does nothing unless the site is collaborative and has a version manager. The chosen resource
	 * is reloaded inside an editing-domain transaction, and any Throwable rolls that transaction
	 * back before being rethrown. Parameters are reloaded only once their DAO has been created.
	 */
	public void reload(final TypeVerrou typeVerrou) throws Throwable {

		if (this.collaboratif && this.sauvegardeVersionManager != null) {
			InternalTransaction trans = null;
			try{
				trans = this.adonisEditingDomain.startTransaction(false, null);
				if (TypeVerrou.Site == typeVerrou) {
					reloadSite();
				} else if (TypeVerrou.Bibliotheque == typeVerrou) {
					AbstractDAO.reload(this.sauvegardeVersionManager,
							this.resourceBibliotheque, adonisEditingDomain);
				} else if (TypeVerrou.ParametreSite == typeVerrou) {
					if (this.parametreSiteDAO != null)
						getParametreSiteResource().reload();
				}
				trans.commit();
			}catch(Throwable t){
				if(trans != null)
					trans.rollback();
				throw t;
			}
		}
	}

	/**
	 * All resources are saved in one Hibernate transaction, and versions are recorded only after
	 * the commit. On any exception, the transaction is rolled back and a SauvegardeException with
	 * a readable message is thrown, which skips the site unlock at the end.
	 */
	public void sauver() throws SauvegardeException {

		// SAUVEGARDE SUIVANT LES RESOURCES
		boolean transactionDone = false;
		try {
			sessionController.getSessionWrapper().beginTransaction();
			// Set only once beginTransaction has returned, so the catch block rolls back only a
			// transaction this method actually started.
			transactionDone = true;

			// Puts the cached site back into an empty site resource, for example when its earlier
			// addition in getSite failed.
			if (resourceSite.getContents().size() == 0)
				resourceSite.getContents().add(this.site);

			// The trace DAO is flushed first so that its pending entries are part of this save.
			if (this.traceDAO != null && this.traceDAO instanceof AbstractDAO) {
				((AbstractDAO)this.traceDAO).flushBeforeSave();
			}

			// Reorders the resource set itself, so the loop below saves resources in weighted
			// order.
			this.sortResource();
			boolean modified = false;
			ArrayList<HibernateResource> resourcesSaved = new ArrayList<HibernateResource>();
			for (Resource ressource : adonisResourceSet.getResources()) {
				// The modified flag is read before save, because saving clears it. Only resources
				// that had changes get a version recorded afterwards.
				modified = ressource.isModified();
				if (ressource instanceof StoreResource) {
					// Teneo ne retire de ses objets nouveaux que l'objet détaché et ses enfants directs : les
					// descendants d'un objet nouveau retiré (import refusé, création annulée) seraient enregistrés.
					final StoreResource store = (StoreResource) ressource;
					// An object is dropped from both the list and the set only when it no longer
					// belongs to this store and the set still held it.
					store.getNewEObjects().removeIf(nouveau -> nouveau.eResource() != store
							&& store.getNewEObjectSet().remove(nouveau));
				}
				ressource.save(Collections.EMPTY_MAP);
				if (modified && ressource instanceof HibernateResource)
					resourcesSaved.add((HibernateResource) ressource);
			}
			// A single commit covers every resource, so a failure in any save rolls back all of
			// them.
			sessionController.getSessionWrapper().commitTransaction();

			// comme tout à été sauvé, on peut faire le backup
			// pour chaque ressource qui a été sauvé

			if (this.sauvegardeVersionManager != null && !resourcesSaved.isEmpty()) {
				for (HibernateResource hRessource : resourcesSaved)
					this.sauvegardeVersionManager.enregistreVersion(hRessource);
			}
		} catch (Exception e) {

			// Unwrapping happens one level at a time. For an IllegalStateException wrapping an
			// HbMapperException that wraps a StoreValidationException, the message gets the
			// illegal-state prefix, then both wrappers are removed, and the diagnostics of the
			// validation exception are appended.
			Exception exSave = e;

			if (transactionDone
					&& sessionController.getSessionWrapper().isTransactionActive()) {
				sessionController.getSessionWrapper().rollbackTransaction();
			}

			String message = "";
			if (exSave instanceof IllegalStateException && exSave.getCause() != null
					&& exSave.getCause() instanceof Exception) {
				message += "Illagal exception:" + exSave.getMessage() + "\n";
				exSave = (Exception) exSave.getCause();
			}

			if (exSave instanceof HbMapperException && exSave.getCause() != null
					&& exSave.getCause() instanceof Exception) {
			    exSave = (Exception) exSave.getCause();
			}


			// In each diagnostic, the first data item is reported as the invalid object and the
			// second as the suspected attribute. A blank line separates one diagnostic from the
			// next.
			if (exSave instanceof StoreValidationException) {
				for (Diagnostic diag : ((StoreValidationException) exSave).getDiagnostics()) {
					if (diag.getData() != null && diag.getData().size() > 0) {
						Object source = diag.getData().get(0);
						message += "L'objet " + source.getClass().getSimpleName() + " " 
						+ AdonisLabelProvider.getInstance().getText(source) + " n'est pas valide.";
					}
					if (diag.getData() != null && diag.getData().size() > 1) {
						Object raison = diag.getData().get(1);
						message += "\nLa raison semble être l'attribut " + raison.toString();
					}
					message += "\n\n";
				}	
			} else if (exSave instanceof PropertyValueException) {
				message += "Erreur sur entité " + ((PropertyValueException) exSave).getEntityName();
				message += " au niveau de la propriété " + ((PropertyValueException) exSave).getPropertyName();
			} else {
				// Any other exception replaces the whole message with its own, which drops the
				// illegal-state prefix.
				message = exSave.getMessage();
			}
			throw new SauvegardeException("Erreur lors de la sauvegarde en base:\n" + 
					message, exSave);
		}

		// on libere le verrouillage

		this.getVerrouManager().deVerrouilleSite();
	}

	/**
	 * Runs HQL through the shared session wrapper. The overload below passes its parameter list to
	 * executeQuery unchanged.
	 */
	public List<?> find(String queryStr) {
		return sessionController.getSessionWrapper().executeQuery(queryStr);
	}

	public List<?> find(String queryStr, List<Object> parameters) {
		return sessionController.getSessionWrapper().executeQuery(queryStr,parameters);
	}

	private void traceResourceSite() {
	}

	/**
	 * The main data store. getVerrouDataStore below is package-private and returns the data store
	 * used for locks.
	 */
	public HbDataStore getDataStore() {
		return teneoManager.getDataStore();
	}

	HbDataStore getVerrouDataStore() {
		return teneoManager.getVerrouDataStore();
	}

	/**
	 * @return true si au moins une resource a été modifiée
	 */
	@Override
	public boolean hasChanged() {
		// True when any resource in the shared resource set is modified, including resources
		// created by the DAOs.
		for (Resource resource : adonisResourceSet.getResources()) {
			if (resource.isModified())
				return true;
		}
		return false;
	}

	/**
	 * Returns false only for a null or empty list. Objects held in a resource are removed through
	 * that resource, and the others are deleted directly in the Hibernate session.
	 */
	public boolean deleteFromSite(List<EObject> objetsToDelete) {

		if (objetsToDelete == null || objetsToDelete.size() == 0) {
			return false;
		}

		for (EObject obj : objetsToDelete) {
			if (obj.eResource()!=null)
				deleteObject(obj);
			else
				sessionController.getSessionWrapper().delete(obj);
		}
		return true;
	}

	/**
	 * Permet de supprimer un objet de sa resource
	 * @param objectTodelete
	 * @return toujours true
	 */
	public boolean deleteObject(EObject objectTodelete){
		// When the object's resource is not a HibernateResource, nothing happens and true is still
		// returned.
		HibernateResource hResource = getHibernateResource(objectTodelete);
		if (hResource != null) {
			hResource.removedEObject(objectTodelete);
		}
		return true;
	}

	/**
	 * Method to test if the given object is correct.
	 * 
	 * @param objectTovalidate object to validate
	 * @return boolean true if the object seems to be correct. False otherwise.
	 */
	public boolean validateObject(EObject objectTovalidate) {
		// A non-null diagnostic means the object is invalid: its children are copied into a
		// MultiStatus, shown in an error dialog, and false is returned. Objects without a
		// HibernateResource count as valid.
		HibernateResource hResource = getHibernateResource(objectTovalidate);

		if (hResource != null) {
			Diagnostic diagnostic = hResource.validateObject(objectTovalidate);
			if (diagnostic != null) {
				MultiStatus multiStatus = new MultiStatus("fr.lanvatia.adonis.persistance.teneo", diagnostic.getCode(),
						diagnostic.getMessage(), diagnostic.getException());

				for (Diagnostic d : diagnostic.getChildren()) {
					multiStatus.add(new Status(d.getSeverity(), d.getSource(), d.getCode(), d.getMessage(),
							d.getException()));
				}
				ErrorDialog.openError(Display.getDefault().getActiveShell(), "Error",
						"Erreur lors de la validation de l'objet: '" + AdonisLabelProvider.getInstance().getText(objectTovalidate) +
						"'\nL'opération est annulée.", multiStatus);

				return false;
			}
		}
		return true;
	}

	/**
	 * @param obj
	 * @return la HibernateResource de l'objet, ou null s'il n'en a pas
	 */
	private HibernateResource getHibernateResource(EObject obj) {
		// Null when the object is detached or held by a resource of another type.
		if (obj.eResource() != null && obj.eResource() instanceof HibernateResource) {
			return (HibernateResource) obj.eResource();
		}
		return null;
	}

	/**
	 * Both this DAO and the parameter DAO below are built on the ParametreSite read from the
	 * shared parameter resource, which is created if needed.
	 */
	public IGestionUtilisateurDAO getGestionUtilisateurDAO() {
		if (this.gestionUtilisateurDAO == null) {
			this.gestionUtilisateurDAO = 
					new GestionUtilisateurDAO(getParametreSiteResource().getParametreSite());
		} 
		return this.gestionUtilisateurDAO;
	}

	public IParametreSiteDAO getParametreSiteDAO() {
		if (this.parametreSiteDAO == null) {
			this.parametreSiteDAO = 
					new ParametreSiteDAO(getParametreSiteResource().getParametreSite());
		}
		return this.parametreSiteDAO;
	}

	/**
	 * Calls getSite, so the first access may load, create or migrate the site.
	 */
	public IPlateformeDAO getPlateformeDAO() {
		if (plateformeDAO == null) {
			this.plateformeDAO = new PlateformeDAO(adonisResourceSet, getSite(), this, this.sauvegardeVersionManager);
		}
		return plateformeDAO;
	}

	public IProjetSaisieDAO getProjetSaisieDAO() {
		if (projetSaisieDAO == null) {
			this.projetSaisieDAO = new ProjetSaisieDAO(adonisResourceSet, this, this.sauvegardeVersionManager);
		}
		return projetSaisieDAO;
	}

	public ISaisieDAO getSaisieDAO() {
		if (saisieDAO == null) {
			this.saisieDAO = new SaisieDAO(adonisResourceSet, this, this.sauvegardeVersionManager);
		}
		return saisieDAO;
	}

	public ITraceDAO getTraceDAO() {
		// Uses the editing domain, the site and the main data store. getSite calls this method
		// itself right after the site becomes available.
		if (traceDAO == null) {
			this.traceDAO = new TraceDAO(adonisEditingDomain, 
					adonisResourceSet, getSite(), this, 
					teneoManager.getDataStore());
		}
		return traceDAO;
	}

	/**
	 * Shares the version manager, which is null outside collaborative mode.
	 */
	private ParametreSiteResource getParametreSiteResource() {
		if (this.parametreSiteResource == null) {
			this.parametreSiteResource = 
					new ParametreSiteResource(adonisResourceSet, this, this.sauvegardeVersionManager);
		}
		return parametreSiteResource;
	}

	/**
	 * Weights are: entries 1, site parameters 2, entry projects 3, platforms 4, site resource 5,
	 * and every other resource Integer.MAX_VALUE. Later checks override earlier ones, so a
	 * resource claimed twice gets the later weight. Collections.sort is stable, so [site,
	 * platform, other] becomes [platform, site, other], and equal weights keep their order.
	 */
	private void sortResource() {
		// ordonne les resources avant la sauvegarde : saisies, parametres du site,
		// projets de saisie, plateformes, puis le site et enfin les autres resources

		List<Resource> resources = new ArrayList<Resource>(adonisResourceSet.getResources());
		Collections.sort(resources, new Comparator<Resource>() {


			@Override
			public int compare(Resource res1, Resource res2) {
				// au départ tout à le meme poids
				Integer poidsRes1 = Integer.MAX_VALUE;
				Integer poidsRes2 = Integer.MAX_VALUE;

				int indice = 1;

				if (saisieDAO != null) {
					if (saisieDAO.belongTo(res1))
						poidsRes1 = indice;
					if (saisieDAO.belongTo(res2))
						poidsRes2 = indice;
				}

				indice++;

				if (parametreSiteResource != null) {
					if (parametreSiteResource.belongTo(res1))
						poidsRes1 = indice;
					if (parametreSiteResource.belongTo(res2))
						poidsRes2 = indice;
				}

				indice++;
				if (projetSaisieDAO != null) {
					if (projetSaisieDAO.belongTo(res1))
						poidsRes1 = indice;
					if (projetSaisieDAO.belongTo(res2))
						poidsRes2 = indice;
				}

				indice++;
				if (plateformeDAO != null) {
					if (plateformeDAO.belongTo(res1))
						poidsRes1 = indice;
					if (plateformeDAO.belongTo(res2))
						poidsRes2 = indice;
				}

				indice++;
				if (resourceSite == res1)
					poidsRes1 = indice;
				if (resourceSite == res2)
					poidsRes2 = indice;

				// Integer.compareTo is used instead of subtraction, which would overflow when
				// MAX_VALUE is compared with a small weight.
				return poidsRes1.compareTo(poidsRes2);


			}
		});

		// Delivery is switched off so that listeners on the resource set do not receive the
		// removal and re-adding of every resource. The previous setting is then restored.
		boolean oldDeliver = adonisResourceSet.eDeliver();
		adonisResourceSet.eSetDeliver(false);

		// Removing every resource and adding the sorted copy back is how the new order is written
		// into the resource set.
		adonisResourceSet.getResources().removeAll(resources);
		adonisResourceSet.getResources().addAll(resources);
		adonisResourceSet.eSetDeliver(oldDeliver);

	}

	/**
	 * Adapters are attached to the site object, which getSite loads or creates when needed.
	 * removeAdapter below detaches them the same way.
	 */
	public void abonneAdapter(Adapter adapter) {
		getSite().eAdapters().add(adapter);
	}

	public void removeAdapter(Adapter adapter) {
		getSite().eAdapters().remove(adapter);
	}

	public Site getInternalSite() {
		return getSite();
	}
}
