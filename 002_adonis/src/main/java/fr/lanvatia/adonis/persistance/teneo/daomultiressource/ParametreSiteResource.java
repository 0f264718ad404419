/*
 * Keeps a site's parameters in a dedicated Hibernate resource, loaded with "query1=from" followed
 * by the ParametreSite class name. getParametreSite takes the resource's first root and caches it.
 * When the resource is empty, it builds a default ParametreSite with one blank shortcut per
 * Fonctionnalite, two DroitTerrain rights sets and input-window preferences, then adds it to the
 * resource inside EMF and session transactions. reload refreshes the resource through
 * AbstractDAO.reload with the site DAO's editing domain.
 */
package fr.lanvatia.adonis.persistance.teneo.daomultiressource;

import fr.lanvatia.adonis.logger.AdonisLogger;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.preference.PreferenceFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo;
import fr.lanvatia.adonis.persistance.teneo.SauvegardeVersionManager;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResource;
import org.eclipse.emf.transaction.impl.InternalTransaction;

public class ParametreSiteResource extends AbstractDAO {
    /**
     * This hides the inherited log field; both come from ActivatorPersistenceTeneo.getAdonisLog().
     */
    private final AdonisLogger log = ActivatorPersistenceTeneo.getAdonisLog();

    private final HibernateResource resourceParametreSite;

    /**
     * This is filled on the first getParametreSite call, and reload does not reset it.
     */
    private ParametreSite parametreSite;

    private final SiteDAOTeneoResource siteDao;

    public ParametreSiteResource(final ResourceSet adonisResourceSet, final SiteDAOTeneoResource siteDao,
            final SauvegardeVersionManager sauvegardeVersionManager) {
        super(adonisResourceSet, siteDao.getSite(), sauvegardeVersionManager);
        this.siteDao = siteDao;
        // The resource is created and loaded at construction, through the site DAO's editing
        // domain, and every later method works on it.
        this.resourceParametreSite = createResource(
                new StringBuilder("query1=from ").append(ParametreSite.class.getName()).toString(),
                siteDao.getAdonisEditingDomain());
    }

    /**
     * @return the hibernateResource
     */
    public HibernateResource getHibernateResource() {
        return this.resourceParametreSite;
    }

    @Override
    public boolean belongTo(final Resource ressource) {
        // The comparison is by identity, so only this exact resource instance belongs to the DAO.
        if (this.resourceParametreSite == ressource) {
            return true;
        }
        return false;
    }

    @Override
    public boolean reload() {
        // The resource is refreshed only when the version manager reports it changed; otherwise
        // the result is true.
        return reload(this.sauvegardeVersionManager, this.resourceParametreSite, this.siteDao.getAdonisEditingDomain());
    }

    public ParametreSite getParametreSite() {
        if (this.parametreSite == null) {
            // An existing root is used as is. If several are loaded, only the first counts.
            if (this.resourceParametreSite.getContents().size() > 0) {
                this.parametreSite = (ParametreSite) this.resourceParametreSite.getContents().get(0);
            } else {
                this.parametreSite = SiteFactory.eINSTANCE.createParametreSite();

                // The defaults are filled before the object joins the resource, so a single add
                // carries the complete object.
                initRaccourcisClavier();
                initDroits();
                initPreferencesFenetreSaisie();

                InternalTransaction trans = null;
                try {
                    // Both transactions are opened here without checking for an active one. Both
                    // commit only after the add succeeds.
                    trans = this.siteDao.getAdonisEditingDomain().startTransaction(false, null);
                    this.siteDao.getSessionController().getSessionWrapper().beginTransaction();
                    this.resourceParametreSite.getContents().add(this.parametreSite);
                    this.siteDao.getSessionController().getSessionWrapper().commitTransaction();
                    trans.commit();
                } catch (final Exception e) {
                    if (trans != null) {
                        trans.rollback();
                    }
                    this.log.logError("Erreur lors de l'ajout des parametres site dans la resource", e);
                }
            }
        }

        return this.parametreSite;
    }

    private void initDroits() {
        // The authenticated rights get all nine flags set to true. The other rights get only
        // AddVar, AddTest, ModeParcoursVGen and DesacSemiAuto set to true, and the remaining five
        // set to false.
        final DroitTerrain droitUtilisateurAuthentifie = UtilisateurFactory.eINSTANCE.createDroitTerrain();
        final DroitTerrain droitUtilisateurAutre = UtilisateurFactory.eINSTANCE.createDroitTerrain();

        droitUtilisateurAuthentifie.setReplInd(true);
        droitUtilisateurAuthentifie.setAddVar(true);
        droitUtilisateurAuthentifie.setSuspVar(true);
        droitUtilisateurAuthentifie.setAddTest(true);
        droitUtilisateurAuthentifie.setSuspTest(true);
        droitUtilisateurAuthentifie.setSuspMeta(true);
        droitUtilisateurAuthentifie.setChemImpALibre(true);
        droitUtilisateurAuthentifie.setModeParcoursVGen(true);
        droitUtilisateurAuthentifie.setDesacSemiAuto(true);

        droitUtilisateurAutre.setReplInd(false);
        droitUtilisateurAutre.setAddVar(true);
        droitUtilisateurAutre.setSuspVar(false);
        droitUtilisateurAutre.setAddTest(true);
        droitUtilisateurAutre.setSuspTest(false);
        droitUtilisateurAutre.setSuspMeta(false);
        droitUtilisateurAutre.setChemImpALibre(false);
        droitUtilisateurAutre.setModeParcoursVGen(true);
        droitUtilisateurAutre.setDesacSemiAuto(true);

        this.parametreSite.setDroitUtilisateurAuthentifie(droitUtilisateurAuthentifie);
        this.parametreSite.setDroitUtilisateurAutre(droitUtilisateurAutre);

    }

    private void initRaccourcisClavier() {
        // One Raccourci is made per Fonctionnalite value, in enum order, with both key fields
        // empty. Clearing first leaves exactly these entries.
        final List<Raccourci> listeRaccourcis = new ArrayList<Raccourci>();
        for (final Fonctionnalite f : Fonctionnalite.values()) {
            final Raccourci r = SaisieTerrainFactory.eINSTANCE.createRaccourci();
            r.setFonctionnalite(f);
            r.setRaccourciCfu1("");
            r.setRaccourciWap("");
            listeRaccourcis.add(r);
        }
        this.parametreSite.getRaccourcisClavier().clear();
        this.parametreSite.getRaccourcisClavier().addAll(listeRaccourcis);
    }

    private void initPreferencesFenetreSaisie() {
        // The preferences are built with their three flags set and then attached to the site
        // parameters being created.
        final FenetreSaisiePref fsp = PreferenceFactory.eINSTANCE.createFenetreSaisiePref();
        fsp.setZoneIdentificationEnHaut(true);
        fsp.setZoneMessageEnHaut(false);
        fsp.setNiveauStandard(true);
        this.parametreSite.setPreferencesFenetreSaisie(fsp);
    }

}
