/*
 * Keeps one process-wide DAO factory. An implementation registers itself with registerFactory, and
 * callers reach it through getInstance, which returns null until a registration has happened.
 * Registering a different factory logs a notice and replaces the old one. Registering the same
 * factory again is silent.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;

import java.sql.SQLException;
import java.util.Collection;

public abstract class AbstractDAOFactory {

    protected AbstractDAOFactory() {
    	
    }
    
    private static AbstractDAOFactory instance = null;

    public static AbstractDAOFactory getInstance() {
        return instance;
    }

    public static void registerFactory(AbstractDAOFactory factory) {
        if(instance!=null && instance !=factory ) {
            ActivatorPersistenceTeneo.getAdonisLog().logInfo("Attention une factory DAO existe déjà elle est supprimée!");
        }
        instance = factory;
    }
    
    public abstract SiteDAO getSiteDAO();
    
    public String getSiteCourant() {
		return "";
	}
    
	public String getNomDBCourant() {
		return "";
	}
    
	public SiteDescription getCurrentSite() {
		return null;
	}
	
	public abstract Collection<String> getProjetSaisieTransfere(SiteDescription siteDescription) throws ClassNotFoundException, SQLException;
    	
}
