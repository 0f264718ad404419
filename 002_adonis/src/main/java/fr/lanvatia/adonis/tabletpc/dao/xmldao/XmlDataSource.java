package fr.lanvatia.adonis.tabletpc.dao.xmldao;

import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.preference.FilArianePref;
import fr.lanvatia.adonis.modeleMetier.preference.PreferenceFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.References;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * Repère le projet de saisie et la dernière saisie sur lequel on travaille. Ceci permet de charger les données et de sauvegarder les données. C'est une
 * interface cote Xml
 *
 */
public final class XmlDataSource {

    private Resource projetDeSaisieResource;

    private Resource preferenceResource;

    private ProjetDeSaisie projetDeSaisieCurrent;

    private Saisie saisieCurrent;

    private FilArianePref prefFilAriane;

    protected void setProjetDeSaisieResource(Resource projetDeSaisieResource) {
        this.projetDeSaisieResource = projetDeSaisieResource;
    }

    public Resource getPreferenceResource() {
        return this.preferenceResource;
    }

    public Resource getProjetDeSaisieResource() {
        return this.projetDeSaisieResource;
    }

    protected void setProjetDeSaisieCurrent(ProjetDeSaisie projetDeSaisieCurrent) {
        this.projetDeSaisieCurrent = projetDeSaisieCurrent;
    }

    public ProjetDeSaisie getProjetDeSaisieCurrent() {
        return this.projetDeSaisieCurrent;
    }

    protected void setSaisieCurrent(Saisie saisieCurrent) {
        this.saisieCurrent = saisieCurrent;
    }

    public FilArianePref getPrefFilAriane() {
        return this.prefFilAriane;
    }

    public Saisie getSaisieCurrent() {
        return this.saisieCurrent;
    }

    /** Enregistre le XML */
    public void persist() {
        try {
            DaoActivator.getLogger().logInfo("persist() - [Début] ... ");
            Map<Object, Object> options = new HashMap<Object, Object>();
            options.put(XMLResource.OPTION_ENCODING, "UTF-8");
            //On enlève les erreurs HREF lors de la sauvegarde
            options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
            //Conserve les informations par défaut des balises
            options.put(XMLResource.OPTION_KEEP_DEFAULT_CONTENT, Boolean.TRUE);
            // Saves the whole project resource, including any saisie added by
            // createNouvelleSaisie; a failure is logged and passed on to the caller.
            getProjetDeSaisieResource().save(options);
            DaoActivator.getLogger().logInfo("persist [Fin]  ");
        } catch (Exception e) {
            DaoActivator.getLogger().logError("persist [Problème]  ", e);
            throw new IllegalStateException("La saisie n'a pas pu être enregistrée : " + e.getMessage(), e);
        }
    }

    /** Analyse le fichier et extrais les informations nécéssaires */
    public void init(AdonisFileResource adonisFileResource) throws Exception {
        try {
            DaoActivator.getLogger().logInfo(new StringBuilder("Initialisation ... ").append(adonisFileResource).toString());
            // The resource must be set before the project, since later saves and lookups go
            // through this resource.
            setProjetDeSaisieResource(adonisFileResource.getResourceEmf());
            setProjetDeSaisieCurrent(adonisFileResource.getProjetDeSaisie());

            //initialise le répertoire principal du projet de saisie
            SiteUtil.setGeneralRessourcePath(References.getPathProjetSaisieDir(getProjetDeSaisieCurrent()));
        } catch (Exception e) {

            DaoActivator.getLogger().logError(e);
            throw e;
        }//try
    }

    /** Cree une nouvelle saisie */
    public void createNouvelleSaisie() {

        DaoActivator.getLogger().logInfo("Creation d'une nouvelle saisie ...");

        Saisie nvlSaisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
        nvlSaisie.setDateDebut(new Date());
        nvlSaisie.setStatusSaisie(StatutSaisie.EN_COURS);

        //Copie les variables depuis le projet
        EList<Variable> variables = getProjetDeSaisieCurrent().getVariables();
        // Deep copies the project variables so the saisie can change its own values without
        // touching the project's definitions.
        Collection<Variable> variablesDeSaisie = EcoreUtil.copyAll(variables);

        //On recopie les matériels
        int index = 0;
        for (Variable newVariable : variablesDeSaisie) {
            if (newVariable instanceof VariableSemiAuto) {
                ((VariableSemiAuto) newVariable).setMateriel(((VariableSemiAuto) variables.get(index)).getMateriel());
                // Adding the matériel to the saisie too: a semi-auto variable whose matériel
                // repeats adds it once per variable.
                nvlSaisie.getMateriel().add(((VariableSemiAuto) variables.get(index)).getMateriel());
            }
            ++index;
        }

        nvlSaisie.getVariables().addAll(variablesDeSaisie);

        //Copie le projet de saisie
        nvlSaisie.setProjetDeSaisie(getProjetDeSaisieCurrent());
        //Copie la plate forme
        nvlSaisie.setPlateforme(getProjetDeSaisieCurrent().getPlateforme());

        //On garde les informations en mémoire
        this.setSaisieCurrent(nvlSaisie);

        //Ajoute la saisie au fichier XML
        this.getProjetDeSaisieResource().getContents().add(this.getSaisieCurrent());

    }//createNouvelleSaisie

    /**    1. Tente de charger une Saisie en cours (avec le status EN_COURS)
     *     2. S'il n'y a aucune Saisie en Cours, alors création d'une nouvelle
     * @return    <code>true</code> si une nouvelle saisie a été crée <code>false</code> si une ancienne saisie a été ouverte
     */
    public boolean loadOrCreateSaisie(boolean checkStatus) {
        // Returns true only when no existing saisie matched and a new one was made.
        boolean saisieCree = false;

        //Charge la saisie si elle est encore en cours 
        boolean saisieTrouvee = loadDerniereSaisieEnCours(checkStatus);
        if (!saisieTrouvee) {
            //Crée la nouvelle saisie
            this.createNouvelleSaisie();
            saisieCree = true;
        }

        return saisieCree;
    }

    public Session createNewSession() {
        Session sessionCourante = SaisieTerrainFactory.eINSTANCE.createSession();
        sessionCourante.setDateDebut(new Date());
        sessionCourante.setExperimentateur(UtilisateurCourant.getInstance());
        sessionCourante.setIsAuthenticated(UtilisateurCourant.isAuthentified());
        // Needs a current saisie; call loadOrCreateSaisie or createNouvelleSaisie first, or this
        // throws on null.
        getSaisieCurrent().getSessions().add(sessionCourante);
        return sessionCourante;
    }

    /** @param checkStatus Si <code>true</code> alors ajoute le test sur le StatutSaisie.
     * @return Retourne <code>true</code> s'il a trouvé une saisie en cours, sinon <code>false</code> */
    public boolean loadDerniereSaisieEnCours(boolean checkStatus) {
        // Takes the first matching saisie in file order, not the most recent by date.
        for (EObject e : projetDeSaisieResource.getContents()) {
            if (e instanceof Saisie) {
                Saisie saisie = ((Saisie) e);
                // Identity comparison: only saisies referring to this very project object count.
                if (saisie.getProjetDeSaisie() != this.projetDeSaisieCurrent) {
                    continue;//Associée à un autre Projet de saisie
                }
                if (checkStatus && saisie.getStatusSaisie() != StatutSaisie.EN_COURS) {
                    continue;//Pas en cours
                }
                DaoActivator.getLogger().logInfo("Saisie trouvée");
                saisieCurrent = saisie;
                break;
            }
        }

        //Si une Saisie a été trouvée, on retourne true sinon false
        if (saisieCurrent != null) {
            return true;
        }
        return false;
    }

    /** Initialise les préférences. Cette opération est à effectuer qu'une seule fois. */
    public void initPreferences() {
        // Without a project no preference path can be built, so nothing is loaded and
        // prefFilAriane stays as it was.
        if (projetDeSaisieCurrent == null) {
            DaoActivator.getLogger().logInfo("Erreur : Projet de saisie null");
            return;
        }

        try {
            String prefPath = References.getPathPreferenceXML(projetDeSaisieCurrent);
            File prefFile = new File(prefPath);
            if (prefFile.exists()) {
                //Charge les préférences
                preferenceResource = AdonisEMFRessourceAnalyserDao.loadEMFRessource(prefPath);//Résource
                // If the file has no FilArianePref, prefFilAriane is left unchanged and may stay
                // null.
                for (EObject obj : preferenceResource.getContents()) {
                    if (obj instanceof FilArianePref) {
                        prefFilAriane = (FilArianePref) obj;
                        break;
                    }
                }
            } else {
                //Créé les préférences par défaut
                this.createPreferences();
            }
        } catch (Exception e) {
            DaoActivator.getLogger().logError("Probleme lors du chargement des preferences! Regéneration ...", e);
            // Any load error replaces the preferences with defaults and overwrites the file.
            this.createPreferences();
        }
    }

    public void sauverPreferences() throws IOException {
        try {
            Map<Object, Object> options = new HashMap<Object, Object>();
            options.put(XMLResource.OPTION_ENCODING, "UTF-8");
            // Throws NullPointerException if called before initPreferences set preferenceResource.
            preferenceResource.save(options);
        } catch (IOException e) {
            DaoActivator.getLogger().logError("savePreferences()", e);
            throw e;
        }
    }

    /**
     * Builds defaults with every level of the fil d'Ariane visible and writes them at once; a save
     * error is logged and the defaults stay in memory only.
     */
    private void createPreferences() {

        try {
            //Création des préférences par défaut
            prefFilAriane = PreferenceFactory.eINSTANCE.createFilArianePref();
            prefFilAriane.setIdIndVisible(true);
            prefFilAriane.setIndVisible(true);
            prefFilAriane.setPuVisible(true);
            prefFilAriane.setSbVisible(true);
            prefFilAriane.setBlocVisible(true);
            prefFilAriane.setDisVisible(true);

            //Nouvelle ressource
            ResourceSet resourceSet = new ResourceSetImpl();
            URI fileURI = URI.createFileURI(References.getPathPreferenceXML(projetDeSaisieCurrent));
            preferenceResource = resourceSet.createResource(fileURI);
            preferenceResource.getContents().add(prefFilAriane);

            //Enregistre les préférences
            sauverPreferences();
        } catch (IOException e) {
            DaoActivator.getLogger().logError("Impossible de sauvegarder les preferences!", e);
        }
    }


}
