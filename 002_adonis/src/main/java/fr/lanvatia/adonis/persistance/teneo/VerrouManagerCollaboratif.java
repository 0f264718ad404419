/*
 * Takes and releases collaborative locks, stored as Verrou rows in a separate Hibernate session
 * that is obtained from a named session controller over the lock data store. Each lock is keyed by
 * a resource string, either a lock-kind name or an object's URI fragment, and is owned by this
 * host name. Locking goes from the public verrouille* methods to verrouille(String, …), which
 * wraps verrouilleImpl in a transaction and then reloads the locked data when the lock was freshly
 * taken. The unlock methods query lock rows and delete them. Two pieces of state are shared
 * between calls: the cached list verrous of this machine's locks, and the flag
 * haveToUpdateRessource, which verrouilleImpl sets and its callers read right after it returns.
 */
package fr.lanvatia.adonis.persistance.teneo;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.verrouillage.Verrou;
import fr.lanvatia.adonis.modeleMetier.verrouillage.VerrouillageFactory;
import fr.lanvatia.adonis.persistance.AdonisEListNotifier;
import fr.lanvatia.adonis.persistance.VerrouManager;
import fr.lanvatia.adonis.persistance.teneo.daomultiressource.AbstractDAO;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.teneo.hibernate.HbUtil;
import org.eclipse.emf.teneo.hibernate.SessionWrapper;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.teneo.hibernate.resource.SessionController;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.hibernate.UnresolvableObjectException;

/**
 * Permet de placer ou non un verrou sur une ressource.
 * <p>
 * Ce gestionnaire n'est accessible qu'en mode collaboratif.
 */
public class VerrouManagerCollaboratif extends VerrouManager {
    /**
     * Name passed to AbstractDAO.getSessionController together with the lock data store, so that
     * the lock session is looked up under this key.
     */
    public static final String ADONIS_SESSION_VERROU_CONTROLLER = "adonisVerrouSessionController";
    /** Correspond au nom de la machine sur lequelle le client AdonisCollaboratif est en cours d'execution. */
    private final String machine = SystemUtils.getHostname();

    private static final String FORMAT_ERREUR_DEVERROUILLAGE =
            "Erreur lors de la libération des vérrous:\n%s";
    /**
     * Arguments, in order: display label of the resource, user name, and machine name of the
     * current holder.
     */
    private static final String FORMAT_ERREUR_DEJA_VERROUILLE =
            "Impossible de vérrouiller la ressource '%s' " +
                    "il est déjà vérrouillée par l'utilisateur '%s' (machine %s)";
    private static final String FORMAT_VERROUILLE_EXCEPTION =
            "Impossible de vérrouiller la ressource '%s' une erreur est survenue " +
                    "lors de la prise du vérrou:\n%s";

    /** Connexion vers la base de données contenant les informations portant sur les verrous. */
    private final SessionController verrouSessionControler;
    /** Accès aux données du Site, de la Bibliothèque et des paramètres. */
    private final SiteDAOTeneoResource siteDao;
    /** Indique si le reload sur le paramètre ressource doit être effectué. */
    private boolean haveToUpdateRessource;
    /** Les verrous que l'utilisateur détient. */
    private AdonisEListNotifier<Verrou> verrous = null;
    /**
     * Passed to AbstractDAO.reload when the resource of an EObject must be reloaded after a lock
     * is freshly taken on it.
     */
    private final SauvegardeVersionManager sauvegardeVersionManager;

    public VerrouManagerCollaboratif(SiteDAOTeneoResource siteDao,
                                     SauvegardeVersionManager sauvegardeVersionManager) {
        this.siteDao = siteDao;
        this.sauvegardeVersionManager = sauvegardeVersionManager;
        // Every lock query and write in this class goes through the session wrapper of this
        // controller.
        this.verrouSessionControler = getOrCreateVerrouSessionController(siteDao);
    }

    static SessionController getOrCreateVerrouSessionController(SiteDAOTeneoResource siteDao) {
        return AbstractDAO.getSessionController(ADONIS_SESSION_VERROU_CONTROLLER, siteDao.getVerrouDataStore());
    }

    /**
     * With tousLesVerrous false, returns the cached list if there is one; otherwise it queries
     * this machine's rows and caches the result. With true, it queries the rows of all machines on
     * every call. Only rows whose isVerrouille is true are kept, and the contains check keeps
     * duplicates out.
     */
    @Override
    public AdonisEListNotifier<Verrou> getVerrous(boolean tousLesVerrous) {
        AdonisEListNotifier<Verrou> nouveauxVerrous = this.verrous;
        if (nouveauxVerrous == null || tousLesVerrous) {
            nouveauxVerrous = new AdonisEListNotifier<Verrou>();
            Verrou verrou = null;
            SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
            String queryStr = "from " + Verrou.class.getName();
            if (!tousLesVerrous) {
                // Single quotes are doubled so that a host name containing an apostrophe stays
                // inside the query literal; for example, pc'a becomes pc''a.
                queryStr += " where machine ='" + this.machine.replace("'", "''") + "'";
            }
            List<?> objets = sessionWrapper.executeQuery(queryStr, false);
            for (Object v : objets) {
                verrou = (Verrou) v;
                if (verrou.isVerrouille() && !nouveauxVerrous.contains(verrou)) {
                    nouveauxVerrous.addUnique(verrou);
                }
            }
            // Only the machine-filtered list is cached, so verrous never holds the locks of other
            // machines.
            if (!tousLesVerrous) {
                this.verrous = nouveauxVerrous;
            }
        }
        return nouveauxVerrous;
    }

    /**
     * Releases the Bibliotheque, Site and ParametreSite locks, but only those whose machine is
     * this host. A transaction is begun and committed here only when none was already open.
     */
    @Override
    public void deVerrouilleSite() {
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        boolean transactionActive = sessionWrapper.isTransactionActive();
        try {
            if (!transactionActive) {
                sessionWrapper.beginTransaction();
                // Clearing the session drops cached entities, so the lock rows that follow are
                // read fresh from the database.
                sessionWrapper.clear();
            }
            deVerrouille(getVerrou(TypeVerrou.Bibliotheque), sessionWrapper, true);
            deVerrouille(getVerrou(TypeVerrou.Site), sessionWrapper, true);
            deVerrouille(getVerrou(TypeVerrou.ParametreSite), sessionWrapper, true);
        } catch (Throwable t) {
            // The rollback inside the handler only applies to a transaction that was open before
            // this call; a transaction begun here is still committed in the finally block if it
            // remains active.
            gereExceptionDeverrouillage(sessionWrapper, transactionActive, t);
        } finally {
            if (!transactionActive && sessionWrapper.isTransactionActive()) {
                sessionWrapper.commitTransaction();
            }
        }
    }

    /**
     * Deletes every lock row that carries this machine's name, whatever resource it covers.
     */
    @Override
    public void deVerrouilleTout() {
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        ActivatorPersistenceTeneo.getAdonisLog().logInfo("deVerrouilleTout");
        boolean transactionActive = sessionWrapper.isTransactionActive();

        try {
            if (!transactionActive) {
                sessionWrapper.beginTransaction();
                sessionWrapper.clear();
            }
            List<?> objets = sessionWrapper.executeQuery("from " + Verrou.class.getName() + " where machine ='" + this.machine.replace("'", "''") + "'", false);
            for (Object v : objets) {
                Verrou verrou = (Verrou) v;
                deVerrouille(verrou, sessionWrapper, true);
            }
        } catch (Throwable t) {
            gereExceptionDeverrouillage(sessionWrapper, transactionActive, t);
        } finally {
            if (!transactionActive && sessionWrapper.isTransactionActive()) {
                sessionWrapper.commitTransaction();
            }
        }
    }

    /**
     * Passes false to deVerrouille, so locks held by other machines in the collection are deleted
     * as well.
     */
    @Override
    public void deVerrouilleVerrous(Collection<Verrou> verrousASupprimer) {
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        boolean transactionActive = sessionWrapper.isTransactionActive();

        try {
            if (!transactionActive) {
                sessionWrapper.beginTransaction();
                sessionWrapper.clear();
            }
            for (Verrou verrou : verrousASupprimer) {
                deVerrouille(verrou, sessionWrapper, false);
            }
        } catch (Throwable t) {
            gereExceptionDeverrouillage(sessionWrapper, transactionActive, t);
        } finally {
            if (!transactionActive && sessionWrapper.isTransactionActive()) {
                sessionWrapper.commitTransaction();
            }
        }
    }

    /**
     * Shows the error, then commits rather than rolls back when the flag is true and a transaction
     * is still active. Callers pass transactionDone, so the commit applies only to a transaction
     * they began themselves.
     */
    private void gereExceptionVerrouillage(Shell shellCourant,
                                           SessionWrapper sessionWrapper, boolean transactionActive,
                                           String ressourceAffichable,
                                           Throwable t) {
        String message = String.format(FORMAT_VERROUILLE_EXCEPTION, ressourceAffichable, t.getLocalizedMessage());
        afficheErreur(shellCourant, message);

        if (transactionActive && sessionWrapper.isTransactionActive()) {
            sessionWrapper.commitTransaction();
        }
    }

    /**
     * A dialog is used only on a UI thread, where Display.getCurrent() is non-null and an active
     * shell exists; otherwise the error is logged along with the throwable.
     */
    private void gereExceptionDeverrouillage(SessionWrapper sessionWrapper,
                                             boolean transactionActive,
                                             Throwable t) {
        Shell shellCourant = null;
        if (Display.getCurrent() != null) {
            shellCourant = Display.getCurrent().getActiveShell();
        }
        String message = String.format(FORMAT_ERREUR_DEVERROUILLAGE, t.getLocalizedMessage());

        if (shellCourant != null) {
            afficheErreur(shellCourant, message);
        } else {
            ActivatorPersistenceTeneo.getAdonisLog().logError(message, t);
        }

        if (transactionActive && sessionWrapper.isTransactionActive()) {
            sessionWrapper.rollbackTransaction();
        }
    }

    /**
     * Same reporting path as gereExceptionDeverrouillage, but the caller supplies both the message
     * and the shell.
     */
    private void gereExceptionSessionWrapper(Shell shellCourant,
                                             String message,
                                             SessionWrapper sessionWrapper,
                                             boolean transactionActive,
                                             Throwable t) {
        if (shellCourant != null) {
            afficheErreur(shellCourant, message);
        } else {
            ActivatorPersistenceTeneo.getAdonisLog().logError(message, t);
        }

        if (transactionActive && sessionWrapper.isTransactionActive()) {
            sessionWrapper.rollbackTransaction();
        }
    }

    /**
     * The lock is deleted only when it is non-null and, if seulementMachineCourante is true, when
     * its machine matches this host, ignoring case. The matching cache entry is removed first. Its
     * fields are blanked only when a cache exists.
     */
    private void deVerrouille(Verrou verrou, SessionWrapper sessionWrapper, boolean seulementMachineCourante) {
        if ((verrou != null && (!seulementMachineCourante || this.machine.equalsIgnoreCase(verrou.getMachine())))) {
            if (verrous != null) {
                for (Verrou v : verrous) {
                    // Prefixing with "" turns a null machine or resource into "null" so that
                    // equals cannot throw; for example, two entries with null machines count as a
                    // match.
                    if (("" + v.getMachine()).equals("" + verrou.getMachine()) && ("" + v.getRessource()).equals("" + verrou.getRessource())) {
                        verrous.remove(v);
                        break;
                    }
                }
                verrou.setMachine(null);
                verrou.setUtilisateur(null);
                verrou.setDate(new Date());
                verrou.setVerrouille(false);
            }
            try {
                // Re-read first: a row already gone (released by a save or another machine) raises
                // UnresolvableObjectException here instead of failing the commit.
                sessionWrapper.refresh(verrou);
                sessionWrapper.delete(verrou);
            } catch (UnresolvableObjectException e) {
            }
        }
    }

    /**
     * Used to undo a site-level lock when reloading its data fails. Only a lock held by this host
     * is removed from the cache and then deleted.
     */
    private void deVerrouille(TypeVerrou typeVerrou, SessionWrapper sessionWrapper) {
        Verrou verrou = getVerrou(typeVerrou);
        if (verrou != null && this.machine.equalsIgnoreCase(verrou.getMachine())) {
            if (verrous != null) {
                verrous.remove(verrou);
            }
            sessionWrapper.delete(verrou);
        }
    }

    /**
     * The key is the object's URI fragment, as when it was locked. A null id means the object was
     * never saved and no lock exists. The delete runs in whatever transaction state the lock
     * session currently has.
     */
    private void deVerrouille(EObject object) {
        String id = getIDFragmentEObject(object);
        if (id != null) {
            Verrou verrou = getVerrou(id);
            if (verrou != null && this.machine.equalsIgnoreCase(verrou.getMachine())) {
                if (verrous != null) {
                    verrous.remove(verrou);
                }
                this.verrouSessionControler.getSessionWrapper().delete(verrou);
            }
        }
    }

    public boolean verrouilleBibliotheque(Shell shell) {
        return verrouille(TypeVerrou.Bibliotheque, false, shell);
    }

    @Override
    public boolean verrouille(Shell shell, Plateforme plateforme) {
        // The lock key is the URI fragment of the platform; the "Plateforme " label is only what
        // gets shown in messages.
        return verrouille(plateforme, "Plateforme " + plateforme.getNom(), shell);
    }

    @Override
    public boolean verrouillePlateformes(Shell shell, boolean desactive) {
        if (this.verrouille(TypeVerrou.Site, false, shell)) {
            return true;
        }
        return false;
    }

    public boolean verrouilleDispositifs(Shell shell, boolean desactive) {
        if (this.verrouille(TypeVerrou.Site, false, shell)) {
            return true;
        }
        return false;
    }

    public boolean verrouilleProtocoles(Shell shell, boolean desactive) {
        if (this.verrouille(TypeVerrou.Site, false, shell)) {
            return true;
        }
        return false;
    }

    public boolean verrouilleProjetsSaisie(Shell shell) {
        if (this.verrouille(TypeVerrou.Site, false, shell)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean verrouille(Shell shell, ProjetDeSaisie projetDeSaisie) {
        return this.verrouille(projetDeSaisie, "ProjetDeSaisie " + projetDeSaisie.getNom(), shell);
    }

    /**
     * Any Saisie takes the whole Site lock; the saisie argument is not used.
     */
    public boolean verrouille(Shell shell, Saisie saisie) {
        return this.verrouilleSaisies(shell);
    }

    public boolean verrouilleSaisies(Shell shell) {
        if (this.verrouille(TypeVerrou.Site, false, shell)) {
            return true;
        }
        return false;
    }

    public boolean verrouilleParametrage(Shell shell) {
        if (this.verrouille(TypeVerrou.ParametreSite, false, shell)) {
            return true;
        }
        return false;
    }

    /**
     * Users and groups share the ParametreSite lock with the parameter settings.
     */
    public boolean verrouilleUtilisateurs(Shell shell) {
        return verrouilleParametrage(shell);
    }

    public boolean verrouilleGroupes(Shell shell) {
        return verrouilleParametrage(shell);
    }

    /**
     * Core locking path. verrouilleImpl runs inside a transaction that is committed here if it was
     * begun here. On any throwable, the error is shown and the method returns false. For a
     * lock-kind name that has just been created or re-armed, the matching site data is then
     * reloaded. If that reload fails, the lock is released and false is returned.
     */
    private boolean verrouille(String ressourceName,
                               String ressourceAffichable,
                               boolean isId,
                               Shell shellCourant) {
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        boolean transactionActive = sessionWrapper.isTransactionActive();
        boolean verrouillageOk = true;
        // Records whether this call began the transaction, so that commits and handlers touch only
        // a transaction owned here.
        boolean transactionDone = false;
        TypeVerrou typeVerrou = TypeVerrou.Aucun;

        try {
            if (!transactionActive) {
                sessionWrapper.beginTransaction();
                transactionDone = true;
            }
            verrouillageOk = verrouilleImpl(ressourceName, ressourceAffichable, isId, shellCourant);
            if (transactionDone && sessionWrapper.isTransactionActive()) {
                sessionWrapper.commitTransaction();
            }
        } catch (Throwable t) {
            gereExceptionVerrouillage(shellCourant, sessionWrapper, transactionDone, ressourceAffichable, t);
            verrouillageOk = false;
        }
        // haveToUpdateRessource is true only when verrouilleImpl created or re-armed the row;
        // re-locking a resource this host already holds triggers no reload.
        if (verrouillageOk && !isId && haveToUpdateRessource) {
            // Example: a ressourceName equal to TypeVerrou.Site.getNom() reloads the Site data. A
            // name matching none of the three kinds leaves Aucun, and nothing is reloaded.
            if (TypeVerrou.Site.getNom().equals(ressourceName)) {
                typeVerrou = TypeVerrou.Site;
            } else if (TypeVerrou.Bibliotheque.getNom().equals(ressourceName)) {
                typeVerrou = TypeVerrou.Bibliotheque;
            } else if (TypeVerrou.ParametreSite.getNom().equals(ressourceName)) {
                typeVerrou = TypeVerrou.ParametreSite;
            }
            if (typeVerrou != TypeVerrou.Aucun) {
                try {
                    this.siteDao.reload(typeVerrou);
                } catch (Throwable e) {
                    // The earlier commit has closed the transaction begun here, so a new one is
                    // needed to delete the lock; inside a caller's transaction, the delete joins
                    // that transaction instead.
                    if (!transactionActive) {
                        sessionWrapper.beginTransaction();
                        transactionDone = true;
                    }
                    deVerrouille(typeVerrou, this.verrouSessionControler.getSessionWrapper());
                    gereExceptionVerrouillage(shellCourant, sessionWrapper, transactionDone, ressourceAffichable, e);
                    verrouillageOk = false;
                }
            }
        }
        return verrouillageOk;
    }

    private boolean verrouille(TypeVerrou typeVerrou,
                               boolean isId,
                               Shell shellCourant) {
        // toString() serves as both key and label, while the reload branch and
        // getVerrou(TypeVerrou) match on getNom(). Reload and site-level release therefore depend
        // on both methods giving the same text.
        return verrouille(typeVerrou.toString(), typeVerrou.toString(), isId, shellCourant);
    }

    /**
     * Returns null while HbUtil finds no database id for the object. The cast assumes that the
     * object's resource is a HibernateResource, which verrouille(EObject, …) checks beforehand.
     */
    private String getIDFragmentEObject(EObject objet) {
        HibernateResource hResource = (HibernateResource) objet.eResource();
        if (HbUtil.idToString(objet, hResource.getEMFDataStore(), hResource.getSession()) == null) {
            return null; //Ressource pas encore sauvé
        }
        return objet.eResource().getURIFragment(objet);
    }

    /**
     * Objects outside a HibernateResource, or not yet saved, need no lock, so true is returned. A
     * freshly taken lock causes the whole resource to be reloaded through AbstractDAO.reload. If
     * the reload fails or throws, the lock is released and false is returned.
     */
    private boolean verrouille(EObject objet, String ressourceAffichable, Shell shellCourant) {
        if (objet.eResource() == null || !(objet.eResource() instanceof HibernateResource)) {
            return true; //Ressource pas encore sauvé
        }
        HibernateResource hResource = (HibernateResource) objet.eResource();
        String id = getIDFragmentEObject(objet);

        if (id == null) {
            return true;
        }
        if (verrouille(id, ressourceAffichable, true, shellCourant)) {
            if (haveToUpdateRessource) {
                boolean reloadOk = false;
                try {
                    reloadOk = (AbstractDAO.reload(sauvegardeVersionManager, hResource, this.siteDao.getAdonisEditingDomain()));
                } catch (RuntimeException re) {
                    afficheErreur(shellCourant, "Impossible de recharger '" + AdonisLabelProvider.getInstance().getText(objet)
                            + "'\n" + "Il a peut être été détruit par un autre utilisateur." + "\n\n" + "Détail interne:" + re.getLocalizedMessage());
                    reloadOk = false;
                }
                if (!reloadOk) {
                    deVerrouille(objet);
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Resets haveToUpdateRessource, then handles four cases. With no row, a new lock is created
     * and persisted. A row locked by another host is refused with a dialog. A row that is not
     * locked is re-armed with saveOrUpdate. A row already locked by this host is accepted without
     * any write. Only the first two writing cases set the flag.
     */
    private boolean verrouilleImpl(String ressourceName,
                                   String ressourceAffichable,
                                   boolean isId,
                                   Shell shellCourant) {
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        boolean verrouillageOk = true;
        this.haveToUpdateRessource = false;
        Verrou verrou = getVerrou(ressourceName);
        if (verrou == null) {
            verrouillageOk = true;
            verrou = VerrouillageFactory.eINSTANCE.createVerrou();
            mettreAJour(ressourceName, ressourceAffichable, isId, verrou);
            sessionWrapper.persist(verrou);
            this.haveToUpdateRessource = true;
        } else {
            verrouillageOk = true;
            // The host comparison ignores case, so the same machine reported as PC1 or pc1 still
            // counts as the owner.
            if (verrou.isVerrouille() && !this.machine.equalsIgnoreCase(verrou.getMachine())) {
                verrouillageOk = false;
            }
            if (!verrouillageOk) {
                String message = String.format(FORMAT_ERREUR_DEJA_VERROUILLE, ressourceAffichable,
                        verrou.getUtilisateur(), verrou.getMachine());
                afficheErreur(shellCourant, message);
            } else if (!verrou.isVerrouille()) {
                mettreAJour(ressourceName, ressourceAffichable, isId, verrou);
                sessionWrapper.saveOrUpdate(verrou);
                this.haveToUpdateRessource = true;
            }
        }

        // The cache gets the lock only when it matches neither by equals nor by machine and
        // resource text; the second test catches a different instance of the same row.
        if (verrouillageOk && verrous != null && !verrous.contains(verrou)) {
            boolean constains = false;
            for (Verrou v : verrous) {
                if (("" + v.getMachine()).equals("" + verrou.getMachine()) && ("" + v.getRessource()).equals("" + verrou.getRessource())) {
                    constains = true;
                    break;
                }
            }
            if (!constains) {
                verrous.addUnique(verrou);
            }
        }
        return verrouillageOk;
    }

    /**
     * Stamps the current date, the key and label, the locked state, whether the key is an object
     * id, this host, and the user's "first last" name. The last two are what other users see in
     * the refusal message.
     */
    private void mettreAJour(String ressourceName, String ressourceAffichable,
                             boolean isId, Verrou verrou) {
        verrou.setDate(new Date());
        verrou.setRessource(ressourceName);
        verrou.setRessourceAffichable(ressourceAffichable);
        verrou.setVerrouille(true);
        verrou.setUtiliseId(isId);
        verrou.setMachine(this.machine);
        verrou.setUtilisateur(UtilisateurCourant.getInstance().getPrenom() + " " + UtilisateurCourant.getInstance().getNom());
    }

    private Verrou getVerrou(TypeVerrou typeVerrou) {
        return getVerrou(typeVerrou.getNom());
    }

    /**
     * Returns the first row for the key, refreshed so that its locked state reflects the database
     * rather than the session cache, or null when no row exists. Any further rows with the same
     * key are ignored.
     */
    private Verrou getVerrou(String ressourceName) {
        Verrou verrou = null;
        SessionWrapper sessionWrapper = this.verrouSessionControler.getSessionWrapper();
        List<?> objets = sessionWrapper.executeQuery("from " + Verrou.class.getName() + " where ressource ='" + ressourceName.replace("'", "''") + "'", false);

        for (Object v : objets) {
            verrou = (Verrou) v;
            sessionWrapper.refresh(verrou);
            break;
        }
        return verrou;
    }

    /**
     * Must run on a thread that owns a Display, since Display.getCurrent() is null elsewhere.
     * syncExec blocks until the user has closed the error dialog.
     */
    private void afficheErreur(final Shell shell, final String message) {
        Display.getCurrent().syncExec(new Runnable() {
            @Override
            public void run() {
                MessageDialog.openError(shell, "Vérrouillage impossible", message);
            }
        });
    }
}
