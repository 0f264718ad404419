/*
 * Hibernate/Teneo implementation of the DAO factory, driven by static state. adonisSelected is the
 * site chosen for the next factory, and adonisCurrent is the site the last factory was built for.
 * The constructor validates the shared directory of a collaborative site, points SiteUtil at it
 * and builds the SiteDAOTeneoResource. registerFactory reuses the registered factory unless a
 * reload is requested and the selection has changed. checkVersion and getProjetSaisieTransfere
 * open a direct JDBC connection when a site other than the loaded one must be inspected.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.ini.DefaultAdonisProperties;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.osgi.framework.Version;

/**
 * Implémentation hibernate de l'Abstract factory
 * 
 */
public final class DAOFactoryTeneo extends AbstractDAOFactory {

    private final SiteDAOTeneoResource siteDAO;

    /**
     * Fallback name used by getNomDB and getSiteCourant when no site is selected.
     */
    private static String adonisDb = DefaultAdonisProperties.getDefaultBD();

    private static SiteDescription adonisSelected = new SiteDescription("siteAdonis", "AdonisDB");

    /**
     * Static, so getCurrentSite reports the site of the most recently constructed factory,
     * whichever instance it is called on.
     */
    private static SiteDescription adonisCurrent;

    DAOFactoryTeneo() throws IOException {
        SiteDescription siteSelection = getDBSelected();
        DAOFactoryTeneo.adonisCurrent = siteSelection;
        // Only collaborative sites use a shared working directory, and it must be readable and
        // writable before any DAO is created.
        if (siteSelection.isCollaboratif()) {
            // test d'utilisation du partage
            File repertoire = new File(siteSelection.getRepertoireTravailSite());
            boolean reperoireExiste = repertoire.isDirectory();
            try {
                if (!reperoireExiste) {
                    reperoireExiste = repertoire.mkdir();
                    // When the directory had to be created, its mkdir result is replaced by the
                    // read/write check. An already existing directory passes on isDirectory alone.
                    reperoireExiste = repertoire.canWrite() && repertoire.canRead();
                }
            } catch (Exception e) {
                reperoireExiste = false;
            }
            if (!reperoireExiste) {
                throw new IOException("Impossible d'accéder en lecture/écriture au repertoire partagé du site:"
                        + siteSelection.getRepertoireTravailSite());
            }
            SiteUtil.setGeneralRessourcePath(siteSelection.getRepertoireTravailSite());
        }
        SiteUtil.setCurrentSite(siteSelection.getNomSite());

        this.siteDAO = new SiteDAOTeneoResource(siteSelection);
    }

    @Override
    public SiteDAO getSiteDAO() {
        return this.siteDAO;
    }

    public static void registerFactory(boolean forceReloadIfNeeded) throws Exception {
        AbstractDAOFactory instance = AbstractDAOFactory.getInstance();
        if (instance != null && instance instanceof DAOFactoryTeneo) {
            if (forceReloadIfNeeded) {
                DAOFactoryTeneo daoFactory = (DAOFactoryTeneo) instance;
                // The comparison is by reference. Selecting an equal but distinct SiteDescription
                // still triggers a new factory.
                if (daoFactory.getCurrentSite() != getDBSelected()) {
                    instance = null;
                }
            }
        }
        if (instance == null) {
            try {
                // A creation failure is logged and rethrown, and the previously registered factory
                // is not replaced.
                AbstractDAOFactory.registerFactory(new DAOFactoryTeneo());
            } catch (Exception e) {
                ActivatorPersistenceTeneo.getAdonisLog().logError(
                        "Attention erreur lors de la création du DAOTeneo: " + e.getMessage(), e);
                throw e;
            }
        }
    };

    public SiteDescription getCurrentSite() {
        return adonisCurrent;
    }

    public static void setDBSelected(SiteDescription siteSelect) {
        adonisSelected = siteSelect;
    }

    public static SiteDescription getDBSelected() {
        return adonisSelected;
    }

    public static String getNomDB() {
        if (adonisSelected != null) {
            return adonisSelected.getNomDB();
        }
        return adonisDb;
    }

    /*
     * (non-Javadoc)
     * @see fr.lanvatia.adonis.persistance.AbstractDAOFactory#getSiteCourant()
     */
    @Override
    public String getSiteCourant() {
        if (adonisSelected != null) {
            return adonisSelected.getNomSite();
        }
        return adonisDb;
    }

    /*
     * (non-Javadoc)
     * @see fr.lanvatia.adonis.persistance.AbstractDAOFactory#getNomDBCourant()
     */
    @Override
    public String getNomDBCourant() {
        return getNomDB();
    }

    /**
     * permet de verifier que la version de la base et la version de l'outil sont compatibles
     * la base est compatible si sa version est inferieure ou égale à celle de l'outil
     * 
     * @param siteDescription
     * @return
     */
    public static boolean checkVersion(SiteDescription siteDescription) throws SQLException, ClassNotFoundException {
        String querySql = "select \"version\" from \"site\"";
        Connection conn = null;
        try {
            conn = getConnection(siteDescription);
            if (conn != null) {

                boolean pgtableWorked = true;
                Statement stmt = conn.createStatement();

                // On a collaborative site, pg_tables is queried first. A count of 0 means the
                // schema has not been created yet, so there is nothing to check.
                if (siteDescription.isCollaboratif()) {
                    String querySqlCheckTable = "SELECT count(*) tableName FROM pg_tables where tablename='site'";
                    try {
                        ResultSet rs = stmt.executeQuery(querySqlCheckTable);
                        if (rs.next()) {
                            if (rs.getInt(1) == 0) {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } catch (SQLException e) {
                        // If pg_tables cannot be queried, a later failure of the version query is
                        // treated as "no table" and returns true instead of throwing.
                        pgtableWorked = false;
                    }
                }
                try {
                    ResultSet rs = stmt.executeQuery(querySql);

                    if (rs.next()) {
                        Version currentVersion = new Version(CoreUtilActivator.ADONIS_VERSION);
                        Version baseVersion = new Version(rs.getString(1));
                        return baseVersion.compareTo(currentVersion) <= 0;
                    } else {
                        /* s'il n'y a pas de versions, il n'y a pas de table donc pas de verification a faire */
                        return true;
                    }
                } catch (SQLException sqlEx) {
                    if (!pgtableWorked) {
                        return true;
                    }
                    throw sqlEx;
                }
            } else {
                return true;
            }
        } finally {
            // The connection is closed on every path, including the early returns and thrown
            // exceptions.
            if (conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Returns null when getTypeBase gives no type, which callers treat as "nothing to check".
     * Class.forName loads the JDBC driver before DriverManager is asked for a connection.
     */
    private static Connection getConnection(SiteDescription siteDescription) throws ClassNotFoundException,
            SQLException {
        Connection conn;
        TeneoManagerUtils.TypeBase typeBase = TeneoManagerUtils.getTypeBase(siteDescription);
        if (typeBase == null) {
            return null;// sqlite, le fichier n'existe pas donc pas de verification a faire
        }
        Class.forName(typeBase.driverName);
        conn = DriverManager.getConnection(typeBase.nsURL, typeBase.user, typeBase.pass);
        return conn;
    }

    /**
     * Collects the names of projects whose state is TRANSFERER. For the currently loaded database,
     * the names come from the in-memory projet DAO. For any other database, they come from an SQL
     * query matching the enum's toString value.
     */
    public Collection<String> getProjetSaisieTransfere(SiteDescription siteDescription) throws ClassNotFoundException,
            SQLException {
        List<String> projetsNonTransferes = new ArrayList<String>();
        // Databases are matched by name, so the same name on two sites is treated as the loaded
        // database.
        if (getNomDB().equals(siteDescription.getNomDB())) {
            for (ProjetDeSaisie projet : this.siteDAO.getProjetSaisieDAO().getProjetsDeSaisie()) {
                if (projet.getEtat() == ProjetDeSaisieEtat.TRANSFERER) {
                    projetsNonTransferes.add(projet.getNom());
                }
            }
            return projetsNonTransferes;
        } else {
            String querySql = "select * from \"projetdesaisie\" where \"etat\" = ?";
            Connection conn = null;
            try {
                conn = getConnection(siteDescription);
                if (conn != null) {
                    PreparedStatement s = conn.prepareStatement(querySql);
                    s.setString(1, ProjetDeSaisieEtat.TRANSFERER.toString());
                    ResultSet rs = s.executeQuery();
                    while (rs.next()) {
                        projetsNonTransferes.add(rs.getString("nom"));
                    }
                    return projetsNonTransferes;
                } else {
                    return projetsNonTransferes;
                }
            } finally {
                if (conn != null) {
                    try {
                        conn.close();
                    } catch (SQLException e) {
                        // A failure to close is logged and does not hide the returned list.
                        ActivatorPersistenceTeneo.getAdonisLog().logError(e);
                    }
                }
            }
        }
    }
}
