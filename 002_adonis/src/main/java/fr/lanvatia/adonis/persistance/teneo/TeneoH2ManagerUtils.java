package fr.lanvatia.adonis.persistance.teneo;

import java.util.Properties;

import org.h2.tools.Server;
import org.hibernate.dialect.H2Dialect;

/**
 * H2 variant of the Teneo manager, built from a TypeBase whose driver and URL point at an H2 file.
 */
public class TeneoH2ManagerUtils extends TeneoManagerUtils {

	/** Le serveur H2 */
	protected static Server server = null;
	
	/**
	 * Constructeur.
	 * 
	 */
	TeneoH2ManagerUtils(TypeBase typeBase) {
		super();
		// Assign typeBase before building the properties, because the overridden
		// createPersistenceProprerty reads it.
		this.typeBase = typeBase;
		Properties props = createPersistenceProprerty();
		createDataStore(props);
		open();
	}

	/**
	 * Construit et renvoi les propriétés nécessaires à la création de la connexion à la base de données
	 * 
	 * @return {@link Properties}
	 */
	@Override
	protected Properties createPersistenceProprerty() {
		Properties props = super.createPersistenceProprerty();
		props.setProperty("hibernate.connection.driver_class", typeBase.driverName);
		props.setProperty("hibernate.connection.url", typeBase.nsURL + ";create=true;MV_STORE=FALSE;WRITE_DELAY=0");
		props.setProperty("hibernate.dialect", H2Dialect.class.getName());
		props.setProperty("hibernate.hbm2ddl.auto", "update");
		return props;
	}

	/**
	 * H2 1.4 lit "alter c NULL" comme un changement de type : la colonne est rendue nullable par SET NULL.
	 */
	@Override
	protected String getAlterTableColumnNotNullStringFormat() {
		return "ALTER TABLE %s ALTER COLUMN \"%s\" SET NULL";
	}

	/** Le type de base de données */
	private final TypeBase typeBase;

}
