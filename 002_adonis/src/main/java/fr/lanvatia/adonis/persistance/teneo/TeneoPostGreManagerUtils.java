package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillagePackage;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.util.Properties;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.hibernate.dialect.PostgreSQLDialect;
import org.postgresql.Driver;

/**
 * PostgreSQL manager for collaborative sites; it keeps a second store holding the lock model next
 * to the main one.
 */
public class TeneoPostGreManagerUtils extends TeneoManagerUtils {

    /**
     * Nom de la description des tables de verrouillage dans Teneo
     */
    private static final String DATA_STORE_VERROU_NAME = "AdonisVerrouDataStore";

    /**
     * La dataStore
     */
    private HbDataStore verrouDataStore;

    /** La description du site */
    private final SiteDescription siteDescription;

    /**
     * Constructeur.
     *
     */
    public TeneoPostGreManagerUtils(SiteDescription siteDescription) {
        super();
        // Must be set before createPersistenceProprerty, whose override reads the connection
        // settings from it.
        this.siteDescription = siteDescription;
        Properties props = createPersistenceProprerty();
        createDataStore(props);
        open();
    }

    /**
     * {@inheritDoc}
     */
    @Override
	protected void createDataStore(Properties props) {
		super.createDataStore(props);
		// Set only after the main store has received props. The lock store is built with the plain
		// EMF factory, not the Adonis one.
		props.setProperty("teneo.mapping.always_version", "false");
		verrouDataStore = createDataStore(DATA_STORE_VERROU_NAME, props, new EPackage[]{VerrouillagePackage.eINSTANCE}, false);
	}

	/**
    * Construit et renvoi les propriétés nécessaires à la création de la connexion à la base de données
    *
    * @return {@link Properties}
    */
    @Override
    protected Properties createPersistenceProprerty() {
        Properties props = super.createPersistenceProprerty();
        props.setProperty("hibernate.connection.driver_class", Driver.class.getName());
        props.setProperty("hibernate.connection.url", "jdbc:postgresql://" + siteDescription.getBDUrl() + "/" + siteDescription.getNomDB());
        props.setProperty("hibernate.connection.username", siteDescription.getBDLogin());
        props.setProperty("hibernate.connection.password", siteDescription.getBDPassword());
        props.setProperty("hibernate.dialect", PostgreSQLDialect.class.getName());
        props.setProperty("hibernate.hbm2ddl.auto", "update");
        props.setProperty("hibernate.cache.use_second_level_cache", "false");
        return props;
    }

    @Override
    public void open() {
    	super.open();
    	// The main store is opened first, then the lock store.
    	open(verrouDataStore);
        
    }
    
    @Override
    public void close() {
    	super.close();
    	
    	if (verrouDataStore != null) {
    		verrouDataStore.close();
    	}
    	
    }
    
  /**
     * Renvoi la chaine de caractère  utilisée par Teneo pour supprimer la propriété not null d'une
     * colonne
     *
     * @return {@link String}
     */
    @Override
	protected String getAlterTableColumnNotNullStringFormat() {
        // PostgreSQL syntax. The column name is not quoted here, unlike the base format.
        return "ALTER TABLE %s ALTER column %s DROP NOT NULL";
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public HbDataStore getVerrouDataStore(){
    	return verrouDataStore;
    }
    

}
