/*
 * Detects whether a persisted resource was saved elsewhere since this client last read its
 * version. Each resource name has one SauvegardeRessourceEvent row holding a version string.
 * loadVersion copies that string into memory, enregistreVersion writes a fresh one and remembers
 * it, and isRessourceChange compares the stored and remembered values. Only resources of the data
 * store given to the constructor are handled. All queries and saves go through the session
 * controller shared with VerrouManagerCollaboratif.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.modeleMetier.verrouillage.SauvegardeRessourceEvent;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.teneo.hibernate.HbDataStore;
import org.eclipse.emf.teneo.hibernate.SessionWrapper;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.teneo.hibernate.resource.SessionController;

public class SauvegardeVersionManager {

    private final SessionController sessionControler;
    private final String machine;
    /**
     * Version last read or written by this client, per resource. Entries are never removed.
     */
    private final HashMap<HibernateResource, String> mapResourceVersion;
    private final HbDataStore hbDataStore;

    /**
     * Constructor
     */
    public SauvegardeVersionManager(SiteDAOTeneoResource siteDao, HbDataStore hbDataStore) {
        this.hbDataStore = hbDataStore;
        this.sessionControler = VerrouManagerCollaboratif.getOrCreateVerrouSessionController(siteDao);
        this.mapResourceVersion = new HashMap<HibernateResource, String>();
        String host = SystemUtils.getHostname();
        // An empty or null host name falls back to the MAC address, to identify this machine
        // inside version strings.
        if (host == null || host.isEmpty()) {
            host = SystemUtils.getMacAddress();
        }
        this.machine = host;
    }

    /**
     * Returns false when there is no stored event for the resource or it belongs to another store.
     * Returns true when an event exists but nothing was remembered, or when the two strings differ
     * ignoring case.
     */
    public boolean isRessourceChange(HibernateResource hRessource) {
        boolean change = false;
        if (hRessource.getEMFDataStore() == hbDataStore) {
            SauvegardeRessourceEvent sauvegardeRessourceEvent = getRessourceSauvegardeEvent(hRessource);
            if (sauvegardeRessourceEvent != null) {
                String versionMemoire = mapResourceVersion.get(hRessource);
                if (versionMemoire == null || !versionMemoire.equalsIgnoreCase(sauvegardeRessourceEvent.getVersion())) {
                    change = true;
                }
            }
        }
        return change;
    }

    public void loadVersion(HibernateResource hRessource) {
        if (hRessource.getEMFDataStore() == hbDataStore) {
            SauvegardeRessourceEvent sauvegardeRessourceEvent = getRessourceSauvegardeEvent(hRessource);
            if (sauvegardeRessourceEvent != null) {
                mapResourceVersion.put(hRessource, sauvegardeRessourceEvent.getVersion());
            }
        }
    }

    public void enregistreVersion(HibernateResource hRessource) {
        if (hRessource.getEMFDataStore() == hbDataStore) {
            // The version is the machine id followed by the current epoch milliseconds. For
            // example, host "pc" at 12345 ms gives "pc12345".
            String version = machine + new Date().getTime();
            SauvegardeRessourceEvent sauvegardeRessourceEvent = getRessourceSauvegardeEvent(hRessource);
            if (sauvegardeRessourceEvent == null) {
                sauvegardeRessourceEvent = VerrouillageFactory.eINSTANCE.createSauvegardeRessourceEvent();
            }
            sauvegardeRessourceEvent.setRessource(getResourceName(hRessource));
            // The map is updated before Sauve runs. If the save fails, the next isRessourceChange
            // compares against the older stored version and reports a change.
            this.mapResourceVersion.put(hRessource, version);
            sauvegardeRessourceEvent.setVersion(version);
            Sauve(sauvegardeRessourceEvent);
        }
    }

    /**
     * Uses the query part of the resource URI as the key, or the whole URI when there is no query.
     */
    private String getResourceName(HibernateResource hRessource) {
        String name = hRessource.getURI().query();
        if (name == null) {
            name = hRessource.getURI().toString();
        }
        return name;
    }

    private void Sauve(SauvegardeRessourceEvent sauvegardeRessourceEvent) {
        SessionWrapper sessionWrapper = this.sessionControler.getSessionWrapper();
        // Joins a transaction that is already open. Otherwise it opens one and commits or rolls
        // back only that one, so it never ends a caller's transaction.
        boolean creerTransaction = !sessionWrapper.isTransactionActive();
        try {
            if (creerTransaction) {
                sessionWrapper.beginTransaction();
            }
            sessionWrapper.saveOrUpdate(sauvegardeRessourceEvent);
            if (creerTransaction) {
                if (sessionWrapper.isTransactionActive()) {
                    sessionWrapper.commitTransaction();
                }
            }
        } catch (Throwable t) {
            if (creerTransaction) {
                if (sessionWrapper.isTransactionActive()) {
                    sessionWrapper.rollbackTransaction();
                }
            }
        }
    }

    private SauvegardeRessourceEvent getRessourceSauvegardeEvent(HibernateResource ressource) {
        SauvegardeRessourceEvent sauvegardeRessourceEvent = null;
        String ressourceName = getResourceName(ressource);
        SessionWrapper sessionWrapper = this.sessionControler.getSessionWrapper();
        List<Object> parametres = new ArrayList<Object>();
        parametres.add(ressourceName);
        // Positional HQL parameter bound to the resource name.
        List<?> objets =
                sessionWrapper.executeQuery("from " + SauvegardeRessourceEvent.class.getName() + " where ressource =?",
                        parametres);
        for (Iterator<?> iterator = objets.iterator(); iterator.hasNext();) {
            Object objet = iterator.next();
            sauvegardeRessourceEvent = (SauvegardeRessourceEvent) objet;
            // The refresh reloads the row from the database so that a version written by another
            // machine is seen despite the session cache. Only the first match is used.
            sessionWrapper.refresh(sauvegardeRessourceEvent);
            break;
        }
        return sauvegardeRessourceEvent;
    }
}
