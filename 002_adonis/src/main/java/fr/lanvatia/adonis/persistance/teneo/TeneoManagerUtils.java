package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBasePackage;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiquePackage;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformePackage;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.GestionDroitsPackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesPackage;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocolePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainPackage;
import fr.lanvatia.adonis.modeleMetier.site.SitePackage;
import fr.lanvatia.adonis.modeleMetier.trace.TracePackage;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;
import java.util.Properties;

import org.apache.derby.jdbc.EmbeddedDriver;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.HbDataStoreFactory;
import org.eclipse.emf.teneo.hibernate.HbHelper;
import org.eclipse.emf.teneo.hibernate.HbSessionDataStore;
import org.h2.Driver;
import org.hibernate.SessionFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;

/**
 * Classe de gestion de l'accès à la base de donnée par les instances hibernate créées selon le
 * ModeleMetier ecore de Adonis.
 */
public class TeneoManagerUtils {

	/**
	 * Nom de la description des tables dans Teneo
	 */
	private static final String DATA_STORE_NAME = "AdonisDataStore";

	/**
	 * La dataStore
	 */
	private HbDataStore dataStore;

	/**
	 * Classe d'ensemble de paramètres de définition d'une base de données
	 * 
	 */
	public static class TypeBase {

		/** nsURL */
		String nsURL;

		/** chemin */
		String chemin;

		/** driverName */
		String driverName;

		/** user */
		String user;

		/** pass */
		String pass;

		/** h2 */
		boolean h2;

		/**
		 * Classe d'ensemble de paramètres de définition d'une base de données
		 */
		public TypeBase() {
			super();
			this.user = "";
			this.h2 = false;
			this.pass = "";
		}

	}

	private static HbDataStoreFactory adonisDataStoreFactory = new HbDataStoreFactory() {
		@Override
		public HbDataStore createHbDataStore() {
			return new AdonisDataStore();
		}
	};
	
	private static HbDataStoreFactory emfDataStoreFactory = new HbDataStoreFactory() {
		@Override
		public HbDataStore createHbDataStore() {
			return new HbSessionDataStore();
		}
	};

	/**
	 * Constructeur.
	 * 
	 */
	protected TeneoManagerUtils() {
		super();
	}
	
	/**
	 * Registers the main store under DATA_STORE_NAME with every business EPackage and the Adonis
	 * factory; opening is left to open().
	 */
	protected void createDataStore (Properties props) {
		dataStore = createDataStore(DATA_STORE_NAME, props, new EPackage[] {ConceptsDeBasePackage.eINSTANCE,
				GraphiquePackage.eINSTANCE, PlateformePackage.eINSTANCE, ProjetDeSaisiePackage.eINSTANCE,
				CheminementPackage.eINSTANCE, GestionDroitsPackage.eINSTANCE, VariablesPackage.eINSTANCE,
				ProtocolePackage.eINSTANCE, SaisieTerrainPackage.eINSTANCE, UtilisateurPackage.eINSTANCE,
				SitePackage.eINSTANCE, PreferencePackage.eINSTANCE , TracePackage.eINSTANCE}, true);
	}

	/**
	 * Create the dataStore
	 * 
	 * @param dataStoreName le nom du dataStore
	 * 
	 * @param props les properties pour la DataBase
	 * 
	 * @param packages liste des {@link EPackage}
	 * 
	 * @param useAdonisFactory utiliser la fabrique de {@link AdonisDataStore}
	 */
	protected HbDataStore createDataStore(String dataStoreName, Properties props, EPackage[] packages, boolean useAdonisFactory) {

		// The factory is set on HbHelper globally, so it also applies to any store created later
		// until another call changes it.
		if (useAdonisFactory)
			HbHelper.setHbDataStoreFactory(adonisDataStoreFactory);
		else
			HbHelper.setHbDataStoreFactory(emfDataStoreFactory);
		
		// Drop an existing store of the same name so that createRegisterDataStore returns a fresh
		// one with these properties.
		if (HbHelper.INSTANCE.getDataStore(dataStoreName) != null) {
			HbHelper.INSTANCE.deRegisterDataStore(dataStoreName);
		}
		// The returned store is configured but not initialized; open(HbDataStore) does that.
		HbDataStore newDataStore = HbHelper.INSTANCE.createRegisterDataStore(dataStoreName);
		newDataStore.setProperties(props);
		newDataStore.setEPackages(packages);
		return newDataStore;
	}

	/**
	 * Construit et renvoi les propriétés nécessaires à la création de la connexion à la base de données
	 * 
	 * @return {@link Properties}
	 */
	protected Properties createPersistenceProprerty() {
		Properties props = new Properties();
		props.setProperty("hibernate.cache.use_second_level_cache", "false");
		props.setProperty("teneo.mapping.cascade_policy_on_containment", "REMOVE,PERSIST,MERGE");
		props.setProperty("teneo.mapping.set_default_cascade_on_non_containment", "true");
		props.setProperty("teneo.mapping.disable_econtainer", "true");
		props.setProperty("teneo.mapping.default_varchar_length", "1000");
		return props;
	}

	/**
	 * Renvoi la chaine de caractère  utilisée par Teneo pour supprimer la propriété not null d'une
	 * colonne
	 * 
	 * @return {@link String}
	 */
	protected String getAlterTableColumnNotNullStringFormat() {
		// The table name fills the first %s and the column the second, so ("T", "c") gives ALTER
		// TABLE T alter "c" NULL.
		return "ALTER TABLE %s alter \"%s\" NULL";
	}

	/**
	 * Fabrique un type de base Derby à partir d'une description préalable du site
	 * 
	 * @param siteDescription {@link SiteDescription}
	 * @return {@link TypeBase}
	 */
	static TypeBase createTypeBaseDerby(SiteDescription siteDescription) {
		// Returns null for a collaborative site; otherwise the URL and chemin both name the Derby
		// directory <app>/<site>/<db>.
		TypeBase typeBase = null;
		if (!siteDescription.isCollaboratif()) {
			typeBase = new TypeBase();
			String chemin = SiteUtil.getRepertoireApplication() + "/" + siteDescription.getNomSite() + "/" + siteDescription.getNomDB();
			typeBase.nsURL = "jdbc:derby:" + chemin;
			typeBase.chemin = chemin;
			typeBase.driverName = EmbeddedDriver.class.getName();
			typeBase.user = "APP";
		}
		return typeBase;
	}

	/**
	 * Fabrique un type de base H2 à partir d'une description préalable du site
	 * 
	 * @param siteDescription {@link SiteDescription}
	 * @return {@link TypeBase}
	 */
	static TypeBase createTypeBaseH2(SiteDescription siteDescription) {
		// Returns null for a collaborative site. The file expected is
		// <app>/<site>/<db>/<db>.h2.db.
		TypeBase typeBase = null;
		if (!siteDescription.isCollaboratif()) {
			typeBase = new TypeBase();
			String chemin = SiteUtil.getRepertoireApplication() + "/" + siteDescription.getNomSite() + "/" + siteDescription.getNomDB();
			File repertoire = new File(chemin);
			chemin = chemin + "/" + siteDescription.getNomDB();
			if (repertoire.exists()) {
				File fileChemin = new File(chemin + ".h2.db");
				// If the expected file is missing, fall back on the first H2 file found in the
				// directory.
				if (!fileChemin.exists()) {

					// On tente de retrouver une autre base H2 présente dans le répertoire
					for (File f : repertoire.listFiles()) {
						String nomFichier = f.getName().toLowerCase();
						// Skip doubled suffixes. The path uses the file name with its ".h2.db"
						// suffix removed, so "Old.h2.db" gives <dir>/Old.
						if (nomFichier.endsWith(".h2.db") && !nomFichier.endsWith(".h2.db.h2.db")) {
							// On remplace le nom de la base dans le chemin pour
							// que cela soit ok.
							chemin = repertoire.getAbsolutePath() + "/" + f.getName().substring(0, nomFichier.length() - ".h2.db".length());
							break;
						}
					}
				}
			}
			typeBase.nsURL = "jdbc:h2:" + chemin;
			// chemin holds the file path with its suffix, which getTypeBase tests for existence,
			// while the URL omits the suffix.
			typeBase.chemin = chemin + ".h2.db";
			typeBase.driverName = Driver.class.getName();
			typeBase.user = "";
			typeBase.h2 = true;
		}
		return typeBase;
	}

	/**
	 * Récupère le bon type de base de donnée à ouvrir selon le site demandé et créée précédemment en
	 * tant H2 ou Derby
	 * 
	 * @param siteDescription {@link SiteDescription}
	 * @return {@link TypeBase}
	 */
	static TypeBase getTypeBase(SiteDescription siteDescription) {
		// An H2 file is preferred. The Derby directory is tried next, and null means no local
		// database exists yet. A collaborative site always gets PostgreSQL settings.
		TypeBase typeBase = null;
		if (!siteDescription.isCollaboratif()) {
			typeBase = createTypeBaseH2(siteDescription);
			File fileChemin = new File(typeBase.chemin);
			if (!fileChemin.exists()) {
				// si le fichier est h2 existe pas c'est peut être un fichier derby,
				// auquel cas renvoi type derby
				typeBase = createTypeBaseDerby(siteDescription);
				fileChemin = new File(typeBase.chemin);
				if (!fileChemin.exists()) {
					typeBase = null;
				}
			}
		}
		else {
			typeBase = new TypeBase();
			typeBase.driverName = org.postgresql.Driver.class.getName();
			typeBase.nsURL = "jdbc:postgresql://" + siteDescription.getBDUrl() + "/" + siteDescription.getNomDB();
			typeBase.user = siteDescription.getBDLogin();
			typeBase.pass = siteDescription.getBDPassword();
		}
		return typeBase;
	}

	/**
	 * Collaborative sites get the PostgreSQL manager. Otherwise the current site is set before the
	 * paths are resolved.
	 */
	static TeneoManagerUtils createInstance(SiteDescription siteDescription) {
		TeneoManagerUtils instance = null;
		if (siteDescription.isCollaboratif()) {
			instance = new TeneoPostGreManagerUtils(siteDescription);
		}
		else {
			SiteUtil.setCurrentSite(siteDescription.getNomSite());	
			SiteUtil.setGeneralRessourcePath(null);
						
			// Si je suis standalone, je me positionne dans le repertoire databases
			String nomBase = SiteUtil.getAdonisDatabaseRootPath() + "/" + siteDescription.getNomDB();
			TypeBase typeBase = TeneoManagerUtils.getTypeBase(siteDescription);
			// With no existing database, the application property picks H2 or Derby for the new
			// one.
			if (typeBase == null){
				if (AdonisProperties.getAdonisProperties().isH2Database()){
					typeBase = TeneoManagerUtils.createTypeBaseH2(siteDescription);
				}
				else{
					typeBase = TeneoManagerUtils.createTypeBaseDerby(siteDescription);
				}
			}
			// The manager subclass is chosen from the h2 flag only, since the Derby TypeBase
			// leaves it false.
			if (typeBase.h2){
				instance = new TeneoH2ManagerUtils(typeBase);
			}
			else{
				instance = new TeneoDerbyManagerUtils(typeBase);
			}
		}
		return instance;
	}
	
	/**
	 * Ferme la source de données
	 */
	public void close() {
		dataStore.close();
	}

	/**
	 * Ouvre la source de données
	 */
	public void open() {
		open(dataStore);
	}

    protected static void open(HbDataStore dataStore) {
		// Initialization runs only once per store. The time is logged in whole seconds, so 1500 ms
		// shows as "1s".
		if (!dataStore.isInitialized()) {
			long start = System.currentTimeMillis();
			dataStore.initialize();
			long end = System.currentTimeMillis();
			ActivatorPersistenceTeneo.getAdonisLog().logInfo("dataStore initialized:" + (end - start) / 1000 + "s");
		}
	}
    
	/**
	 * Retourne la base de données création le EPackage
	 * 
	 * @return {@link HbDataStore}
	 */
	public HbDataStore getDataStore() {
		return dataStore;
	}

    
    /**
     * Charge le nom de la table de la classe à partir du {@link SessionFactory}
     * 
     * @param className le nom de la classe à charger
     * @return le nom de la table
     */
    protected String getTableName(String className) {
            // Falls back to the class name itself when the store is not a SessionFactory or has no
            // entity persister for it.
            String table = className;

            if (dataStore instanceof SessionFactoryImplementor) {
                    SessionFactoryImplementor sess = (SessionFactoryImplementor) dataStore;
                    // Teneo names each entity after its EClass, so the class name is resolved to it first.
                    String[] entites = sess.getImplementors(className);
                    ClassMetadata meta = sess.getClassMetadata(entites.length > 0 ? entites[0] : className);
                    if (meta instanceof AbstractEntityPersister)
                            table = ( (AbstractEntityPersister) meta ).getTableName();
            }
            return table;
    }

    /**
     * Only the PostgreSQL manager has a lock store; the local managers return null here.
     */
    public HbDataStore getVerrouDataStore(){
    	return null;
    }
    
}
