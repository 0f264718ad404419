/*
 * Derby variant of the Teneo manager. It overrides the generic Hibernate properties with the Derby
 * driver, a URL that creates the database if it is missing, the Derby dialect and schema updating.
 * The constructor then builds the data store and opens it.
 */
package fr.lanvatia.adonis.persistance.teneo;

import java.util.Properties;

import org.apache.derby.drda.NetworkServerControl;
import org.hibernate.dialect.DerbyDialect;

public class TeneoDerbyManagerUtils
       extends
          TeneoManagerUtils {

    protected static NetworkServerControl server = null;

    private final TypeBase typeBase;

    TeneoDerbyManagerUtils(TypeBase typeBase) {
        // The field must be set before createPersistenceProprerty is called, because the override
        // reads it.
        this.typeBase = typeBase;
        Properties props = createPersistenceProprerty();

        createDataStore(props);
        open();
    }

    @Override
    protected Properties createPersistenceProprerty() {

        Properties props = super.createPersistenceProprerty();
        //mise à jour des propriètés genereiques par les proprités spécifique
        props.setProperty("hibernate.connection.driver_class", typeBase.driverName);
        // Appending ";create=true" makes Derby create the database when it does not yet exist.
        props.setProperty("hibernate.connection.url", typeBase.nsURL + ";create=true");
        props.setProperty("hibernate.dialect", DerbyDialect.class.getName());
        // "update" lets Hibernate alter the existing schema to match the mappings instead of
        // recreating it.
        props.setProperty("hibernate.hbm2ddl.auto", "update");
        return props;
    }
}
