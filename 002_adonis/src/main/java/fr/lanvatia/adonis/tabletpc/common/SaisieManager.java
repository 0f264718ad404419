/*
 * Holds the single in-memory state of a field data-entry run. init builds the instance, and the
 * constructor then loads or creates the saisie through the XML data source according to the UMPC
 * mode. It also indexes the project's dispositifs and fills a map from each business object to its
 * variables and their measures. Lookup, navigation, deletion and closing methods read and update
 * that map together with the EMF model, and sauver persists both. A static printer manager,
 * created during init and bound to the print command's toggle, receives start, context, value and
 * closing messages. getInstance throws until init has run, so every other call depends on that
 * order.
 */
package fr.lanvatia.adonis.tabletpc.common;

import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.print.ImprimanteManager;
import fr.lanvatia.adonis.core.print.ImprimanteManagerFactory;
import fr.lanvatia.adonis.core.print.model.BlocContexteSaisie;
import fr.lanvatia.adonis.core.print.model.DispositifContexteSaisie;
import fr.lanvatia.adonis.core.print.model.IndividuOuPUSurfaciqueContexteSaisie;
import fr.lanvatia.adonis.core.print.model.PuIndividuelContexteSaisie;
import fr.lanvatia.adonis.core.print.model.Saisie;
import fr.lanvatia.adonis.core.print.model.SousBlocContexteSaisie;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.preference.FilArianePref;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.HandlerEvent;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.core.commands.State;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

/**
 * Classe de gestion des saisies.
 */
public final class SaisieManager {

	/**
	 * Identifier of the print toggle command; initialiseImprimante looks it up in the workbench
	 * command service to listen for its handler changes and to set its toggle state.
	 */
	private static final String COMMANDE_IMPRIMER = "fr.lanvatia.adonis.tabletpc.editeur.print.saisie";

    public static final String TRAITEMENT_FAUX = "Traitement Inconnu";

    /** Singleton du SaisieManager */
    private static SaisieManager saisieManager = null;

    /** Données */
    private final XmlDataSource xmlDataSource;

    /**
     * Resource handed to init. It also supplies the EMF resource that the shortcut and
     * window-preference lookups read, and the list of finished saisies.
     */
    private final AdonisFileResource adonisFileRessource;

    /**
     * Built in the constructor from the current project's dispositifs. deleteRec removes deleted
     * objects from its sets so later lookups no longer see them.
     */
    private final AdonisIndexer adonisIndexer;

    /**
     * Session courante du projet de saisie.
     */
    private Session sessionCourante;

    /**
     * Set by init right after construction; in this class it is only stored and returned.
     */
    private boolean auBureau;

    /**
     * Central index: each business object registered by initMapObjetMetier maps to every variable
     * of its unit type (plus generated variables) and the list of measures for that variable.
     * Lists start empty, may be refilled from previous sessions, grow through addMesureVariable
     * and cloturerCurrentSaisie, and entries are dropped by deleteRec. Objects that are not keys
     * here are ignored by addMesureVariable and fillMapObjetMetierWithPreviousSessions.
     */
    private final HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetsMetiers =
            new HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>>();

    /**
     * Objet metier selectionne dans l'arbre de navigation
     */
    private ObjetMetier objetMetierCurrent;

    /** Type d'unite de parcours courant. */
    private TypeUniteParcours typeUniteParcoursCurrent;

    /** Objets métier utilisés pour la navigation. */
    private List<ObjetMetier> objetsMetiersCourants;

    /**
     * Chosen at construction. It selects how the saisie is loaded and whether "already visited"
     * means a measure in the current session (CONTROLE) or any measure held in the map (other
     * modes).
     */
    private final AdonisUmpcMode modeUmpc;

    /**
     * Last leaf object (ZHE, individu or PU surfacique) that navigation moved away from; only
     * updated when the new object differs from the leaf being left.
     */
    private ObjetMetier lastObjetMetierFeuille = null;

    /**
     * Object that was current just before the last setObjetMetierCurrent call, updated on every
     * call, even when the same object is selected again.
     */
    private ObjetMetier lastObjetMetier = null;

    /**
     * Flag kept for callers; this class only stores and returns it.
     */
    private boolean associationCodeIdentite = false;

    /**
     * Keyed by a string name per optional field. The setter replaces the whole map, so a caller
     * holding the old reference no longer sees updates.
     */
    private Map<String, Boolean> visibiliteChampsOptionnels = new HashMap<String, Boolean>();

    /**
     * Gestion de l'imprimante directement dans le Saisie
     * Manager car elle est liee reellement a la saisie.
     */
    private static ImprimanteManager imprimanteManager;

    /**
     * This formatter instance is shared across all calls.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    /**
     * Retourne l'instance du singleton SaisieManager
     * 
     * @return
     */
    public static SaisieManager getInstance() {
        // Fails fast with a message instead of returning null, so callers never get a half-built
        // manager before init has completed.
        if (saisieManager == null) {
            throw new NullPointerException("Le Saisie Manager n'a pas été initialisé !");
        }
        return saisieManager;
    }

    /**
     * @return associationCodeIdentite
     */
    public boolean isAssociationCodeIdentite() {
        return associationCodeIdentite;
    }

    /**
     * @param associationCodeIdentite
     *            associationCodeIdentite
     */
    public void setAssociationCodeIdentite(boolean associationCodeIdentite) {
        this.associationCodeIdentite = associationCodeIdentite;
    }

    /**
     * Initialise le singleton SaisieManager
     * 
     * @param adonisFileRessource
     * @param modeUmpc
     * @throws Exception
     */
    public static void init(AdonisFileResource adonisFileRessource, AdonisUmpcMode modeUmpc) throws Exception {
        // Same as the three-argument init with auBureau set to false.
        init(adonisFileRessource, modeUmpc, false);
    }

    /**
     * Initialise le singleton SaisieManager
     * 
     * @param adonisFileRessource
     * @param modeUmpc
     * @throws Exception
     */
    public static void init(AdonisFileResource adonisFileRessource, AdonisUmpcMode modeUmpc,
            boolean auBureau) throws Exception {
        // The constructor does all loading before the static field is assigned. If it throws, the
        // field keeps its previous value and nothing below runs. Assigning it before the
        // cheminement service and printer setup lets code they run reach the instance through
        // getInstance.
        saisieManager = new SaisieManager(adonisFileRessource, modeUmpc);
        saisieManager.setAuBureau(auBureau);
        // Prepares the cheminement that checkTousObjetsSaisie and cloturerCurrentSaisie later ask
        // for on behalf of the current user.
        CheminementService.getInstance().init();
        
        // Gestion de l'imprimante.
        saisieManager.initialiseImprimante(adonisFileRessource.getProjetDeSaisie());
    }

	/**
	 * Creates the shared printer manager and wires it to the print toggle command. When the
	 * factory returns null, an error dialog is shown and the method returns early: no listener is
	 * attached, the toggle state is left as it is, and imprimanteManager stays null.
	 */
	private void initialiseImprimante(final ProjetDeSaisie projetDeSaisie) {
		imprimanteManager = ImprimanteManagerFactory.create();
        if (imprimanteManager == null) {
            MessageDialog.openError(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Erreur configuration d'imprimante",
                    "Il n'y a pas d'imprimante par défaut de définie.");
            return;
        } 
        ICommandService commandService = PlatformUI.getWorkbench().getService(
                ICommandService.class);
        Command command = commandService.getCommand(COMMANDE_IMPRIMER);
        // The listener reacts to every handler change of the print command. When the handled flag
        // did not change, the closing message is sent first and printing is then switched off.
        // Otherwise printing is switched on first and the start message is sent after. Either way,
        // each message is sent while the manager is still, or already, enabled.
        command.getHandler().addHandlerListener(new IHandlerListener() {
            @Override
            public void handlerChanged(HandlerEvent handlerEvent) {
                boolean handledChanged = handlerEvent.isHandledChanged();
                if (!handledChanged) {
                    // La commande d'impression va passer à false, cela veut dire
                    // qu'elle est toujours à true avant le click.
                	imprimanteManager.imprimerMessageCloturerSaisie(createSaisie(projetDeSaisie));
                	imprimanteManager.setEnabled(handledChanged);
                } else {
                	imprimanteManager.setEnabled(handledChanged);
                	imprimanteManager.imprimerMessageDemarerUneNouvelleSaisie(createSaisie(projetDeSaisie));
                }
                CommonActivator.getLogger().logInfo(
                        "On a cliqué sur le sous-menu d'impression. Le nouvel etat de l'impression vaut "
                                + handledChanged);
            }
        });
        // Copies the manager's enabled flag into the command's toggle state, so the menu check
        // mark matches the printer at startup.
        State state = command.getState("org.eclipse.ui.commands.toggleState");
        state.setValue(imprimanteManager.isEnabled());
        CommonActivator.getLogger().logInfo(
                "L'état de l'impression au démarrage est " + imprimanteManager.isEnabled());
        // Sends a start message carrying the project name once the toggle is in sync.
        imprimanteManager.imprimerMessageDemarerUneNouvelleSaisie(createSaisie(projetDeSaisie));
	}

	/**
	 * Prints a context block for the currently selected object, chosen by its concrete type in
	 * this order: individu, PU surfacique, PU individuel, bloc, sous-bloc, dispositif. Any other
	 * type, and null, prints nothing. The current object is read through the singleton, which is
	 * this same instance once init has run.
	 */
	public void imprimerContextePUOuIndividu() {
		ObjetMetier objetMetierCurrent = SaisieManager.getInstance().getObjetMetierCurrent();
		if (objetMetierCurrent instanceof Individu) {
			Individu individu = (Individu)objetMetierCurrent;
			IndividuOuPUSurfaciqueContexteSaisie contexteSaisie = new IndividuOuPUSurfaciqueContexteSaisie();
			// An individu has no treatment of its own here; its short treatment name is taken from
			// its parent parcelle unitaire.
			contexteSaisie.setIdentifiant(individu.getIdRfidCodeBarre());
			contexteSaisie.setTraitementCourt(individu.getParcelleUnitaire().getTraitement().getNomCourt());
			contexteSaisie.setX(String.valueOf(individu.getX()));
			contexteSaisie.setY(String.valueOf(individu.getY()));
			contexteSaisie.setNumber(String.valueOf(individu.getNumero()));
			// A missing parent dispositif becomes an empty name rather than an error in this
			// branch and in the PU surfacique one.
			if (individu.getDispositifParent() != null) {
				contexteSaisie.setNomDispositif(individu.getDispositifParent().getNom());
			} else {
				contexteSaisie.setNomDispositif("");
			}
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		} else if (objetMetierCurrent instanceof PuSurfacique) {
			PuSurfacique puSurfacique = (PuSurfacique)objetMetierCurrent;
			IndividuOuPUSurfaciqueContexteSaisie contexteSaisie = new IndividuOuPUSurfaciqueContexteSaisie();
			if (puSurfacique.getDispositifParent() != null) {
				contexteSaisie.setNomDispositif(puSurfacique.getDispositifParent().getNom());
			} else {
				contexteSaisie.setNomDispositif("");
			}
			// Unlike the individu branch, the identifier is passed through String.valueOf, so a
			// null value prints as the text "null".
			contexteSaisie.setIdentifiant(String.valueOf(puSurfacique.getIdRfidCodeBarre()));
			contexteSaisie.setTraitementCourt(puSurfacique.getTraitement().getNomCourt());
			contexteSaisie.setX(String.valueOf(puSurfacique.getX()));
			contexteSaisie.setY(String.valueOf(puSurfacique.getY()));
			contexteSaisie.setNumber(String.valueOf(puSurfacique.getNumero()));
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		} else if (objetMetierCurrent instanceof PuIndividuel) {
			PuIndividuel puIndividuel = (PuIndividuel)objetMetierCurrent;
			PuIndividuelContexteSaisie contexteSaisie = new PuIndividuelContexteSaisie();
			contexteSaisie.setNomDispositif(puIndividuel.getDispositifParent().getNom());
			// The printed block number is read from the PU's abstract bloc, not from a sous-bloc.
			contexteSaisie.setNumeroBloc(String.valueOf(puIndividuel.getAbstractBloc().getNumero()));
			contexteSaisie.setNumeroPUIndividuel(String.valueOf(puIndividuel.getNumero()));
			contexteSaisie.setNomCourtTraitement(puIndividuel.getTraitement().getNomCourt());
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		} else if (objetMetierCurrent instanceof Bloc) {
			Bloc bloc = (Bloc)objetMetierCurrent;
			BlocContexteSaisie contexteSaisie = new BlocContexteSaisie();
			contexteSaisie.setNomDispositif(bloc.getDispositif().getNom());
			contexteSaisie.setNumeroBloc(String.valueOf(bloc.getNumero()));
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		} else if (objetMetierCurrent instanceof SousBloc) {
			SousBloc sousBloc = (SousBloc)objetMetierCurrent;
			SousBlocContexteSaisie contexteSaisie = new SousBlocContexteSaisie();
			contexteSaisie.setNomDispositif(sousBloc.getDispositifParent().getNom());
			// A sous-bloc prints both its parent bloc's number and its own.
			contexteSaisie.setNumeroBloc(String.valueOf(sousBloc.getBloc().getNumero()));
			contexteSaisie.setNumeroSousBloc(String.valueOf(sousBloc.getNumero()));
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		} else if (objetMetierCurrent instanceof Dispositif) {
			Dispositif dispositif = (Dispositif)objetMetierCurrent;
			DispositifContexteSaisie contexteSaisie = new DispositifContexteSaisie();
			contexteSaisie.setNomDispositif(dispositif.getNom());
			imprimanteManager.imprimerMessageContexteSaisie(contexteSaisie);
		}
	}
	
	/**
	 * Builds the print-model Saisie, which carries only the project name. It is separate from the
	 * model Saisie returned by getCurrentSaisie.
	 */
	private static Saisie createSaisie(final ProjetDeSaisie projetDeSaisie) {
		final Saisie saisie = new Saisie();
		saisie.setNom(projetDeSaisie.getNom());
		return saisie;
	}
    
    /**
     * Constructeur (Singleton)
     * 
     * @param adonisFileRessource
     * @param modeUmpc
     * @throws Exception
     */
    private SaisieManager(AdonisFileResource adonisFileRessource, AdonisUmpcMode modeUmpc)
            throws Exception {
        this.xmlDataSource = new XmlDataSource();
        this.adonisFileRessource = adonisFileRessource;

        // The data source must be initialised before the preferences and the current project are
        // read; the indexer on the next lines depends on that project.
        xmlDataSource.init(adonisFileRessource);
        xmlDataSource.initPreferences();
        adonisIndexer = new AdonisIndexer(xmlDataSource.getProjetDeSaisieCurrent().getDispositifs());
        this.modeUmpc = modeUmpc;
        // Each mode decides how the saisie is obtained. Every branch builds the empty map before
        // any replay, because the replay only appends to object and variable entries that already
        // exist.
        switch (modeUmpc) {
            case SAISIE_IDENTITE_WITH_SAISIE: {
                // The boolean result tells whether a new saisie was created. Previous measures are
                // replayed only into an existing one, since a new saisie has no sessions to read.
                boolean isNouvelleSaisie = xmlDataSource.loadOrCreateSaisie(true);
                initMapObjetMetier();
                if (!isNouvelleSaisie) {
                    fillMapObjetMetierWithPreviousSessions();
                }
                // A fresh session is opened for this run, so earlier sessions stay untouched and
                // later measures are attached to this one.
                sessionCourante = xmlDataSource.createNewSession();
                break;
            }
            case NOUVELLE_SAISIE: {
                xmlDataSource.createNouvelleSaisie();
                initMapObjetMetier();
                sessionCourante = xmlDataSource.createNewSession();
                break;
            }
            case REPRISE_SAISIE: {
                // Resuming requires a saisie in progress. Without one, construction fails with the
                // project name in the message and the singleton is not assigned.
                boolean saisieTrouvee = xmlDataSource.loadDerniereSaisieEnCours(true);
                if (!saisieTrouvee) {
                    throw new Exception(
                            "Impossible de trouver une saisie en cours pour le projet de saisie "
                                    + xmlDataSource.getProjetDeSaisieCurrent().getNom());
                }
                initMapObjetMetier();
                fillMapObjetMetierWithPreviousSessions();
                sessionCourante = xmlDataSource.createNewSession();
                break;
            }
            case CONTROLE: {
                // Reprend la dernière session existante, ou en crée une s'il n'y en a aucune
                xmlDataSource.loadOrCreateSaisie(false);
                initMapObjetMetier();
                // The last stored session is reused when one exists. For example, with 3 sessions
                // the one at index 2 becomes current, and a new session is created only when there
                // are 0.
                int sizeSession = xmlDataSource.getSaisieCurrent().getSessions().size();
                if (sizeSession == 0) {
                    sessionCourante = xmlDataSource.createNewSession();
                } else {
                    sessionCourante =
                            xmlDataSource.getSaisieCurrent().getSessions().get(sizeSession - 1);
                }
                break;
            }
            default: {
                // Any other mode aborts construction, so init fails and getInstance keeps its
                // previous result.
                throw new Exception("Mode non pris en charge " + modeUmpc);
            }
        }

        // Makes sure the metadata directory for the current project exists before any metadata is
        // written; it is skipped when no project is loaded.
        if (getCurrentProjetDeSaisie() != null) {
            // crée le répertoire des métadonnées
            String path = References.getPathMetaDonneeDir(getCurrentProjetDeSaisie());
            FileUtil.createDirIfNotExist(path);
        }
    }

    /**
     * Retourne l'objet métier ayant les coordonnees x et y les plus faibles
     * 
     * @return
     */
    public ObjetMetier getLowerCoordObjetMetier() {
        // Only individus and PU surfaciques are compared. A candidate replaces the current pick
        // when its X is smaller, or, failing that, when its Y is smaller than the stored Y,
        // whatever its X. Trace: (5,5) is taken first; (7,2) has no smaller X but 2<5, so it is
        // taken; (6,9) has 6<7, so it is taken. The result therefore follows traversal order, not
        // a global minimum.
        class MParcours extends Parcours {
            private int minX = Integer.MAX_VALUE;

            private int minY = Integer.MAX_VALUE;

            public ObjetMetier result = null;

            @Override
            public void parcoursIndividu(Individu ind) {
                if (ind.getX() < minX) {
                    minX = ind.getX();
                    minY = ind.getY();
                    result = ind;
                } else {
                    if (ind.getY() < minY) {
                        minX = ind.getX();
                        minY = ind.getY();
                        result = ind;
                    }
                }
            }

            @Override
            public void parcoursPuSurfacique(PuSurfacique pu) {
                if (pu.getX() < minX) {
                    minX = pu.getX();
                    minY = pu.getY();
                    result = pu;
                } else {
                    if (pu.getY() < minY) {
                        minX = pu.getX();
                        minY = pu.getY();
                        result = pu;
                    }
                }
            }
        }

        MParcours parcours = new MParcours();
        parcours.setAscendant(false);
        for (Dispositif disp : getCurrentProjetDeSaisie().getDispositifs()) {
            parcours.parcours(disp);
            // Stops at the first dispositif that yields any candidate, so objects in later
            // dispositifs are never compared.
            if (parcours.result != null) {
                break;
            }
        }
        return parcours.result;
    }

    public AdonisIndexer getAdonisIndexer() {
        return adonisIndexer;
    }

    public FilArianePref getPreferences() {
        return xmlDataSource.getPrefFilAriane();
    }

    public Resource getPreferenceResource() {
        return xmlDataSource.getPreferenceResource();
    }

    public ProjetDeSaisie getCurrentProjetDeSaisie() {
        return xmlDataSource.getProjetDeSaisieCurrent();
    }

    public fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie getCurrentSaisie() {
        return xmlDataSource.getSaisieCurrent();
    }

    public Session getCurrentSession() {
        return sessionCourante;
    }

    public EList<Variable> getVariablesFromCurrentSaisie() {
        return xmlDataSource.getSaisieCurrent().getVariables();
    }

    /**
     * Scans only the current session's measures and matches the object by reference (==), not by
     * EMF equality. Any attached measure is enough to return true.
     */
    public boolean objetDejaControle(ObjetMetier objetAControler) {
        List<MesureVariable> mesures = getCurrentSession().getMesureVariables();
        boolean mesureAttached = false;
        for (MesureVariable mesure : mesures) {
            if (mesure.getObjetMetier() == objetAControler) {
                mesureAttached = true;
                break;
            }
        }
        return mesureAttached;
    }

    /**
     * In CONTROLE only the current session counts. In other modes any non-empty measure list in
     * the map counts, including measures replayed from earlier sessions. An object with no map
     * entry gives false.
     */
    public boolean objetDejaParcouru(ObjetMetier objetAVerifier) {
        if (modeUmpc == AdonisUmpcMode.CONTROLE) {
            return objetDejaControle(objetAVerifier);
        } else {
            Map<Variable, List<MesureVariable>> map =
                    SaisieManager.getInstance().getMapObjetsMetiers().get(objetAVerifier);
            if (map != null) {
                for (List<MesureVariable> mesures : map.values()) {
                    if (mesures.size() > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    
    /**
     * Retourne la HashMap courante des variables avec leurs mesures pour chaque objetMetier
     * 
     * @return
     */
    public HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> getMapObjetsMetiers() {
        return mapObjetsMetiers;
    }

    /**
     * When the object is registered, the returned set is the inner map's live key view: removing
     * from it removes variables from the map, and adding to it is not supported. Otherwise a new
     * empty set is returned.
     */
    public Set<Variable> getListVariablesForObjetMetier(ObjetMetier obj) {
        Set<Variable> setRes = new LinkedHashSet<Variable>();
        HashMap<Variable, List<MesureVariable>> mapVarMesure = mapObjetsMetiers.get(obj);
        if (mapVarMesure != null) {
            setRes = mapVarMesure.keySet();
        }
        return setRes;
    }

    /**
     * Retourne <i>true</i> si tous les objets de saisie contiennent une ou plusieurs mesure
     * variable. Retourne <i>false</i> si au moins un objet ne contient pas de mesure variable.
     * <p>
     * En mode contrôle retourne toujours <i>true</i>.
     * 
     * @return
     */
    public boolean checkTousObjetsSaisie() {
        // Checks only objects that carry at least one active variable. Example: with a cheminement
        // [A, B], where A has an active variable and measures and B has an active variable but
        // none, the result is false as soon as B is reached. In CONTROLE the loop is skipped and
        // true is returned.
        boolean allObjectsHasMesure = true;

        if (modeUmpc != AdonisUmpcMode.CONTROLE) {
            List<ObjetMetier> objetsAParcourir =
                    CheminementService.getInstance().getCheminementForCurrentUser();
            // With no cheminement for the user, or an empty one, every registered object is
            // checked instead, in HashMap key order.
            if (objetsAParcourir == null || objetsAParcourir.isEmpty()) {
                objetsAParcourir = new ArrayList<ObjetMetier>(getMapObjetsMetiers().keySet());
            }
            for (ObjetMetier obj : objetsAParcourir) {
                if (hasVariables(obj)) {
                    if (!objetDejaParcouru(obj)) {
                        return false;
                    }
                }
            }
        }
        return allObjectsHasMesure;
    }

    /**
     * Initalise la HashMap des objets métier
     */
    private void initMapObjetMetier() {
        // Registers every dispositif, bloc, sous-bloc, parcelle unitaire and individu met while
        // walking each dispositif, tagging each with its unit type. Types without an override
        // here, such as ZHEs, get no map entry.
        Parcours parcours = new Parcours() {

            @Override
            public void parcoursIndividu(Individu ind) {
                addObjetMetierToMap(ind, TypeUniteParcours.INDIVIDU);
            }

            @Override
            public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
                addObjetMetierToMap(pu, TypeUniteParcours.PARCELLE);
            }

            @Override
            public void parcoursSousBloc(SousBloc sb) {
                addObjetMetierToMap(sb, TypeUniteParcours.SOUS_BLOC);
            }

            @Override
            public void parcoursBloc(Bloc b) {
                addObjetMetierToMap(b, TypeUniteParcours.BLOC);
            }

            @Override
            public void parcoursDispositif(Dispositif disp) {
                addObjetMetierToMap(disp, TypeUniteParcours.DISPOSITIF);
            }
        };
        parcours.setAscendant(false);
        for (Dispositif disp : getCurrentProjetDeSaisie().getDispositifs()) {
            parcours.parcours(disp);
        }
    }

    /**
     * Ajoute un objet métier à la HashMap des objets métier.
     * 
     * @param objetMetier
     * @param typeUnite
     */
    public void addObjetMetierToMap(ObjetMetier objetMetier, TypeUniteParcours typeUnite) {
        // Keeps only variables whose unit type equals typeUnite, plus everything they generate.
        // Calling this again for a registered object replaces its entry with fresh empty lists,
        // which drops the measures it held.
        HashMap<Variable, List<MesureVariable>> listVariables =
                new HashMap<Variable, List<MesureVariable>>();

        for (Variable variable : getVariablesFromCurrentSaisie()) {
            if (variable.getUniteParcoursType().equals(typeUnite)) {
                listVariables.put(variable, new ArrayList<MesureVariable>());
                if (variable instanceof VariableGeneratrice) {
                    recursiveAdd(listVariables, (VariableGeneratrice) variable);
                }
            }
        }
        mapObjetsMetiers.put(objetMetier, listVariables);
    }

    /**
     * Walks the generation tree depth first and keys every generated variable on the same object,
     * whatever its own unit type. A variable reached twice gets one key, whose list is reset to
     * empty by the second put.
     */
    private void recursiveAdd(HashMap<Variable, List<MesureVariable>> listVariables,
            VariableGeneratrice variableGeneratrice) {
        for (Variable v : variableGeneratrice.getVariablesGenerees()) {
            listVariables.put(v, new ArrayList<MesureVariable>());
            if (v instanceof VariableGeneratrice) {
                recursiveAdd(listVariables, (VariableGeneratrice) v);
            }
        }
    }

    /**
     * Remplit la HashMap des objets métier avec les mesures des sessions précédentes.
     */
    private void fillMapObjetMetierWithPreviousSessions() {
        Date dateLastMesure = null;

        // Sessions and their measures are read in stored order, so each list receives measures
        // session by session. A measure whose object or variable has no entry in the map is
        // skipped.
        for (Session sessionPrev : getCurrentSaisie().getSessions()) {
            for (MesureVariable mesurePrev : sessionPrev.getMesureVariables()) {
                ObjetMetier objetMetier = mesurePrev.getObjetMetier();
                Variable variable = mesurePrev.getVariable();
                if (mapObjetsMetiers.get(objetMetier) != null
                        && mapObjetsMetiers.get(objetMetier).get(variable) != null) {
                    mapObjetsMetiers.get(objetMetier).get(variable).add(mesurePrev);
                }
                if (dateLastMesure == null) {
                    dateLastMesure = mesurePrev.getHorodatage();
                }
            }
        }

    }

    /**
     * 
     * Effacer Objet Metier,les mesures avec la variable liées,les métas données liées avec l'objet
     * métier et les mesureVar,les métadonnées des enfants.
     * 
     * @param obj
     */
    public void deleteToMapAndRessource(ObjetMetier obj) {
        // Everything to remove is collected first and removed afterwards, so deleteRec can walk
        // containment lists without them changing under it. The saisie is then saved at once.
        List<EObject> listObjToDelete = deleteRec(obj);
        for (EObject objToDelete : listObjToDelete) {
            EcoreUtil.remove(objToDelete);
        }
        sauver();
    }

    /**
     * Builds the removal list depth first. Descendants' items come first, then this object's ZHEs,
     * its measures and their metadata, and the object itself last. ZHEs are collected only when
     * ParcoursUtil reports a non-null child list.
     */
    private List<EObject> deleteRec(ObjetMetier obj) {
        List<EObject> listObjToDelete = new ArrayList<EObject>();

        List<ObjetMetier> children = ParcoursUtil.getChildren(obj);

        if (children != null) {
            for (ObjetMetier child : children) {
                listObjToDelete.addAll(deleteRec(child));
            }

            if (obj instanceof UniteDeParcours) {
                // ZHEs are both queued for removal and dropped from the indexer's ZHE set right
                // away.
                listObjToDelete.addAll(((UniteDeParcours) obj).getZheAvecEpaisseurs());
                adonisIndexer.getSetZHE().removeAll(((UniteDeParcours) obj).getZheAvecEpaisseurs());
            }
        }

        // supprimer l'objet de l'indexer

        adonisIndexer.getSetBloc().remove(obj);
        // The object is removed from every index set whatever its type; a set that does not hold
        // it is left unchanged.
        adonisIndexer.getSetSousBloc().remove(obj);
        adonisIndexer.getSetPU().remove(obj);
        adonisIndexer.getSetIndividu().remove(obj);
        adonisIndexer.getSetZHE().remove(obj);

        // ZHEs are not keys of the map and have no measures there, so only other objects go
        // through measure and metadata cleanup.
        if (!(obj instanceof ZheAvecEpaisseur)) {
            List<MesureVariable> listMesureVarToDelete = new ArrayList<MesureVariable>();
            List<Metadonnee> listMetaToDelete = new ArrayList<Metadonnee>();

            HashMap<Variable, List<MesureVariable>> mesures = mapObjetsMetiers.get(obj);
            if (mesures != null) {
                for (Variable v : mesures.keySet()) {
                    listMesureVarToDelete.addAll(mesures.get(v));
                }
            }
            // The map entry is removed here; its measures were copied into the removal list above,
            // so they are still removed from the model.
            mapObjetsMetiers.remove(obj);
            // Metadata from every session is checked, not just the current one. A metadata item is
            // queued when it refers to the object or to any of its measures, so one item can be
            // queued more than once.
            for (Session sess : getCurrentSaisie().getSessions()) {
                for (Metadonnee meta : sess.getMetadonnees()) {
                    // EcoreUtil.equals compares EMF objects structurally rather than by reference.
                    if (EcoreUtil.equals(meta.getObjetMetier(), obj)) {
                        listMetaToDelete.add(meta);
                    }
                    for (MesureVariable mesure : listMesureVarToDelete) {
                        if (EcoreUtil.equals(meta.getMesureVariable(), mesure)) {
                            listMetaToDelete.add(meta);
                        }
                    }
                }
            }

            listObjToDelete.addAll(listMesureVarToDelete);
            listObjToDelete.addAll(listMetaToDelete);
        }

        // Added last, so measures, metadata and children are queued ahead of the object that owns
        // or references them.
        listObjToDelete.add(obj);

        return listObjToDelete;
    }

    /**
     * Searches only registered individus, in HashMap order, so if two share coordinates either may
     * be returned. Null when none matches.
     */
    public Individu getIndividuWithXY(int x, int y) {
        for (ObjetMetier obj : mapObjetsMetiers.keySet()) {
            if (obj instanceof Individu) {
                Individu ind = (Individu) obj;
                if (ind.getX() == x && ind.getY() == y) {
                    return ind;
                }
            }
        }
        return null;
    }

    /**
     * Gathers the tests of every saisie variable, descending into generated variables depth first;
     * a variable with no tests adds nothing.
     */
    public List<Test> getAllTestFromCurrentSaisie() {
        List<Test> listTests = new ArrayList<Test>();
        buildVarList(getCurrentSaisie().getVariables(), listTests);
        return listTests;
    }

    private void buildVarList(List<Variable> variables, List<Test> listTests) {
        for (Variable v : variables) {
            listTests.addAll(v.getTests());
            if (v instanceof VariableGeneratrice) {
                buildVarList(((VariableGeneratrice) v).getVariablesGenerees(), listTests);
            }
        }
    }

    /**
     * Sauvegarde la saisie.
     */
    public void sauver() {

        // End dates are refreshed before each persist, so every save moves the saisie's and
        // session's end forward to the save time.
        if (getCurrentSaisie() != null) {
            getCurrentSaisie().setDateFin(new Date());
            if (getCurrentSession() != null) {
                getCurrentSession().setDateFin(new Date());
            }
        }

        // On IllegalStateException the user sees the message and the exception is rethrown.
        // Callers such as interrompreCurrentSaisie therefore stop before printing or showing their
        // own dialog.
        try {
            xmlDataSource.persist();
        } catch (IllegalStateException e) {
            // The user is told, and the caller stops: an interruption or closing is not reported
            // as done.
            MessageDialog.openError(Display.getCurrent().getActiveShell(), "Sauvegarde", e.getMessage());
            throw e;
        }
        CommonActivator.getLogger().logInfo("Enregistrement saisie");
    }

    public void sauverPreferences() {
        try {
            // A failed preference write is only logged. The info line below is logged in both
            // cases.
            xmlDataSource.sauverPreferences();
        } catch (IOException e) {
            CommonActivator.getLogger().logError("Erreur lors de l'enregistrement des  préférences!", e);
        }
        CommonActivator.getLogger().logInfo("Enregistrement préferences");
    }

    /**
     * Matches the object with equals and the variable by name rather than identity, so every key
     * sharing the name contributes. Example: two keys named "H" holding 1 and 2 measures return 3
     * measures.
     */
    public List<MesureVariable> getListMesureVariable(ObjetMetier obj, Variable v) {
        List<MesureVariable> mesures = new ArrayList<MesureVariable>();
        Set<ObjetMetier> objets = getMapObjetsMetiers().keySet();
        for (ObjetMetier objet : objets) {
            if (objet.equals(obj)) {
                HashMap<Variable, List<MesureVariable>> mesuresParVariable =
                        getMapObjetsMetiers().get(objet);
                Set<Variable> variables = mesuresParVariable.keySet();
                for (Variable variable : variables) {
                    if (variable.getNom().equals(v.getNom())) {
                        mesures.addAll(mesuresParVariable.get(variable));
                    }
                }
            }
        }
        return mesures;
    }

    /**
     * Counts matching variables that have at least one measure, not measures. With the same two
     * "H" keys holding 1 and 2 measures, this returns 2.
     */
    public int getNbMesureVariable(ObjetMetier obj, Variable v) {
        int nbMesures = 0;
        Set<ObjetMetier> objets = getMapObjetsMetiers().keySet();
        for (ObjetMetier objet : objets) {
            if (objet.equals(obj)) {
                HashMap<Variable, List<MesureVariable>> mesuresParVariable =
                        getMapObjetsMetiers().get(objet);
                Set<Variable> variables = mesuresParVariable.keySet();
                for (Variable variable : variables) {
                    if (variable.getNom().equals(v.getNom())) {
                        if (mesuresParVariable.get(variable).size() > 0) {
                            nbMesures++;
                        }

                    }
                }
            }
        }
        return nbMesures;
    }

    /**
     * retourne true si une des variables de l'objet métier est active
     * 
     * @param objetMetier
     *            objetMetier
     * @return si une des variables de l'objet métier est active
     */
    public boolean hasVariables(ObjetMetier objetMetier) {
        // Unregistered objects and objects whose variables are all inactive both give false.
        boolean hasVariables = false;
        if (mapObjetsMetiers.containsKey(objetMetier)) {
            HashMap<Variable, List<MesureVariable>> list = mapObjetsMetiers.get(objetMetier);
            for (Variable v : list.keySet()) {
                if (v.isActive()) {
                    hasVariables = true;
                    break;
                }
            }
        }
        return hasVariables;
    }

    /**
     * Définit l'objet métier en cours de saisie, en mémorisant l'objet métier précédent ainsi que
     * la dernière feuille (ZHE, individu ou PU surfacique) quittée.
     * 
     * @param objetMetier
     */
    public void setObjetMetierCurrent(ObjetMetier objetMetier) {

        if ((objetMetierCurrent instanceof ZheAvecEpaisseur
                || objetMetierCurrent instanceof Individu || objetMetierCurrent instanceof PuSurfacique)
                && objetMetierCurrent != objetMetier) {
            lastObjetMetierFeuille = objetMetierCurrent;
        }
        lastObjetMetier = objetMetierCurrent;
        objetMetierCurrent = objetMetier;
    }

    public ObjetMetier getObjetMetierCurrent() {
        return objetMetierCurrent;
    }

    /**
     * Returns the last leaf recorded by setObjetMetierCurrent, which can also be a ZHE.
     */
    public ObjetMetier getLastIndividuPuSurfacique() {
        return lastObjetMetierFeuille;
    }

    public ObjetMetier getLastObjetMetier() {
        return lastObjetMetier;
    }

    /**
     * Récupère la liste des saisies terminées.
     * 
     * @return
     */
    public List<fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie> getListeSaisiesTerminees() {
        return adonisFileRessource.getListSaisieTerminee();
    }

    /**
     * Interrompt la saisie en cours. En mode saisie (Nouvelle saisie ou Reprise saisie), la session
     * courante est retirée si elle est vide.
     */
    public void interrompreCurrentSaisie() {
        // An empty session is dropped only in these two modes. SAISIE_IDENTITE_WITH_SAISIE and
        // CONTROLE keep it even when empty.
        if (modeUmpc == AdonisUmpcMode.NOUVELLE_SAISIE || modeUmpc == AdonisUmpcMode.REPRISE_SAISIE) {
            if (getCurrentSession().getMesureVariables().isEmpty()
                    && getCurrentSession().getMetadonnees().isEmpty()) {
                getCurrentSaisie().getSessions().remove(getCurrentSession());
            }
        }
        // Saving comes before the closing message and the dialog. A failed save throws out of the
        // method, so neither appears.
        sauver();
        
        imprimanteManager.imprimerMessageCloturerSaisie(createSaisie(getCurrentSaisie().getProjetDeSaisie()));
        
        MessageDialog
                .openInformation(
                        Display.getCurrent().getActiveShell(),
                        "Information",
                        "Votre saisie est interrompue. Vous pourrez la reprendre ulterieurement.\nMerci et à bientôt!");
    }

    /**
     * Interrompt le mode spatialisation
     */
    public void interrompreCurrentSaisieSpatialisation() {
        // Spatialisation is paused with status EN_COURS so it can be resumed. No session is
        // removed and nothing is printed, unlike the other exits.
        getCurrentSession().setDateFin(new Date());
        getCurrentSaisie().setDateFin(new Date());
        getCurrentSaisie().setStatusSaisie(StatutSaisie.EN_COURS);
        sauver();
        MessageDialog
                .openInformation(
                        Display.getCurrent().getActiveShell(),
                        "Information",
                        "Votre spatalisation est interrompue. Vous pourrez la reprendre ulterieurement.\nMerci et à bientôt!");
    }

    /**
     * Abandonne la saisie.
     */
    public void abandonnerCurrentSaisie(boolean askDialog) {
        // Dates and the ABANDONEE status are set before the empty-session check and the save, so
        // they are persisted together.
        getCurrentSession().setDateFin(new Date());
        getCurrentSaisie().setDateFin(new Date());
        getCurrentSaisie().setStatusSaisie(StatutSaisie.ABANDONEE);
        if (modeUmpc == AdonisUmpcMode.NOUVELLE_SAISIE || modeUmpc == AdonisUmpcMode.REPRISE_SAISIE) {
            if (getCurrentSession().getMesureVariables().isEmpty()
                    && getCurrentSession().getMetadonnees().isEmpty()) {
                getCurrentSaisie().getSessions().remove(getCurrentSession());
            }
        }
        sauver();
        
        imprimanteManager.imprimerMessageCloturerSaisie(createSaisie(getCurrentSaisie().getProjetDeSaisie()));

        // The closing message is printed whether or not the dialog is requested.
        if (askDialog) {
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), "Information",
                    "Votre saisie est abandonnée.\nMerci et à bientôt!");
        }
    }

    /**
     * Cloture la saisie en cours avec message de fin de saisie, puis imprime le message de
     * clôture.
     */
    public void cloturerCurrentSaisie() {
        // The dialog is shown first and the closing message printed afterwards. The boolean
        // variant called on its own prints nothing.
        cloturerCurrentSaisie(true);
        
        imprimanteManager.imprimerMessageCloturerSaisie(createSaisie(getCurrentSaisie().getProjetDeSaisie()));
    }

    /**
     * Cloture la saisie en cours, avec message de fin de saisie si demandé.
     * 
     * @param askDialog
     */
    public void cloturerCurrentSaisie(boolean askDialog) {
        getCurrentSession().setDateFin(new Date());
        getCurrentSaisie().setDateFin(new Date());
        getCurrentSaisie().setStatusSaisie(StatutSaisie.TERMINEE);

        // The missing-data code is found by its exact label. If the project has none, or no
        // project is set, the filler measures below get a null code.
        CodeEtat donneeManquante = null;
        if (getCurrentSaisie().getProjetDeSaisie() != null) {
            for (CodeEtat code : getCurrentSaisie().getProjetDeSaisie().getCodesEtats()) {
                if (code.getIntitule().equals("Donnée Manquante")) {
                    donneeManquante = code;
                    break;
                }
            }
        }
        HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjets =
                getMapObjetsMetiers();
        List<ObjetMetier> cheminement =
                CheminementService.getInstance().getCheminementForCurrentUser();
        // Reset first, so a saisie without a cheminement is stored as not imposed. It is set to
        // true below only for a non-empty cheminement.
        getCurrentSaisie().setCheminementImpose(false);

        if (cheminement != null) {

            // Every variable of each object in the cheminement with no measure is filled with
            // nbRepetitionSaisies measures tied to the current session. Example: a variable with 3
            // repetitions and no measure gets 3 missing-data measures. Variables that already have
            // measures, and objects with no map entry, are left alone.
            for (ObjetMetier om : cheminement) {
                HashMap<Variable, List<MesureVariable>> mapVariables = mapObjets.get(om);
                if (mapVariables != null) {
                    for (Variable v : mapVariables.keySet()) {
                        if (mapVariables.get(v).size() == 0) {
                            for (int i = 0; i < v.getNbRepetitionSaisies(); i++) {
                                MesureVariable mesure = MesureUtil.createMesureVariable(om, v);
                                mesure.setSession(getCurrentSession());
                                mesure.setCodeEtat(donneeManquante);
                                mapVariables.get(v).add(mesure);
                            }
                        }
                    }
                }
            }
            getCurrentSaisie().setCheminementImpose(!cheminement.isEmpty());
        }
        // Same empty-session rule as interrompreCurrentSaisie, applied after the filler measures
        // are created.
        if (modeUmpc == AdonisUmpcMode.NOUVELLE_SAISIE || modeUmpc == AdonisUmpcMode.REPRISE_SAISIE) {
            // session vide : on ne la conserve pas
            if (getCurrentSession().getMesureVariables().isEmpty()
                    && getCurrentSession().getMetadonnees().isEmpty()) {
                getCurrentSaisie().getSessions().remove(getCurrentSession());
            }
        }
        sauver();

        if (askDialog) {
            MessageDialog.openInformation(Display.getCurrent().getActiveShell(), "Information",
                    "La saisie est désormais cloturée. Merci et à bientôt!");
        }
    }

    /**
     * Retourne l'individu ou la PU surfacique situé aux coordonnées (x,y), ou null si aucun objet
     * n'y est trouvé ou si x ou y ne sont pas strictement positifs.
     * 
     * @return
     */
    public ObjetMetier getObjetMetier(final int x, final int y) {
        // Coordinates of zero or below return null without walking the model.
        if (x > 0 && y > 0) {
            class MParcours extends Parcours {
                public ObjetMetier result = null;

                @Override
                public void parcoursIndividu(Individu ind) {
                    if (ind.getX() == x && ind.getY() == y) {
                        result = ind;
                        // Stops the traversal of the current dispositif at the first individu or
                        // PU surfacique at (x,y); the outer loop then breaks before the next
                        // dispositif.
                        setStopParcours(true);
                    }
                }

                @Override
                public void parcoursPuSurfacique(PuSurfacique pu) {
                    if (pu.getX() == x && pu.getY() == y) {
                        result = pu;
                        setStopParcours(true);
                    }
                }
            }

            MParcours parcours = new MParcours();
            parcours.setAscendant(false);
            for (Dispositif disp : getCurrentProjetDeSaisie().getDispositifs()) {
                parcours.parcours(disp);
                if (parcours.result != null) {
                    break;
                }
            }
            return parcours.result;
        }
        return null;
    }

    /**
     * Finds the first object of the given unit type whose number equals num, in traversal order.
     * Types not handled by any branch below, and numbers that are not found, give null.
     */
    public ObjetMetier getObjetMetier(final TypeUniteParcours type, final int num) {
        class MParcours extends Parcours {
            public ObjetMetier result = null;

            @Override
            public void parcoursIndividu(Individu ind) {
                if (type == TypeUniteParcours.INDIVIDU) {
                    if (ind.getNumero() == num) {
                        result = ind;
                        setStopParcours(true);
                    }
                }
            }

            @Override
            public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
                if (type == TypeUniteParcours.PARCELLE) {
                    if (pu.getNumero() == num) {
                        result = pu;
                        setStopParcours(true);
                    }
                }
            }

            @Override
            public void parcoursSousBloc(SousBloc sb) {
                if (type == TypeUniteParcours.SOUS_BLOC) {
                    if (sb.getNumero() == num) {
                        result = sb;
                        setStopParcours(true);
                    }
                }
            }

            @Override
            public void parcoursBloc(Bloc b) {
                if (type == TypeUniteParcours.BLOC) {
                    if (b.getNumero() == num) {
                        result = b;
                        setStopParcours(true);
                    }
                }
            }

            @Override
            public void parcoursDispositif(Dispositif disp) {
                if (type == TypeUniteParcours.DISPOSITIF) {
                    if (disp.getNumero() == num) {
                        result = disp;
                        setStopParcours(true);
                    }
                }
            }
        }
        MParcours parcours = new MParcours();
        parcours.setAscendant(false);
        for (Dispositif disp : getCurrentProjetDeSaisie().getDispositifs()) {
            parcours.parcours(disp);
            if (parcours.result != null) {
                break;
            }
        }
        return parcours.result;
    }

    public String getEchellePath() {
        ProjetDeSaisie pds = getCurrentProjetDeSaisie();
        // The trailing separator lets callers append a file name directly.
        return References.getPathEchelleDir(pds) + References.SEPARATOR;
    }

    /**
     * Measures for objects without a map entry are silently dropped. A missing variable list is
     * created, so variables outside the initial set can still be recorded for a registered object.
     */
    public void addMesureVariable(MesureVariable mesure) {
        HashMap<Variable, List<MesureVariable>> mapVarMesure =
                mapObjetsMetiers.get(mesure.getObjetMetier());
        if (mapVarMesure != null) {
            List<MesureVariable> mesures = mapVarMesure.get(mesure.getVariable());
            if (mesures == null) {
                mesures = new ArrayList<MesureVariable>();
                mapVarMesure.put(mesure.getVariable(), mesures);
            }
            mesures.add(mesure);
        }
    }

    /**
     * imprime le nom + la valeur des mesures variables, y compris les mesures générées
     * 
     * @param mesure
     *            la mesure à imprimer.
     * @param prefix
     *            le prefix
     */
    public void imprimerArborescenceValeurs(
			final MesureVariable mesure, String prefix) {
        // For a generatrice measure, its own line uses the incoming prefix. Each generated child
        // then uses a new prefix: a generatrice child uses its own generated name plus "-" and
        // recurses, while a plain child uses the parent's generated name plus "-". Example: parent
        // generated name "Fruit" and plain child short name "poids" print "Fruit-poids".
        if (mesure.getVariable() instanceof VariableGeneratrice) {
            imprimerValeur(mesure,prefix);
            EList<MesureVariable> mesuresGenerees = mesure.getMesuresGenerees();
            for (MesureVariable mesureVariable : mesuresGenerees) {
                if (mesureVariable.getVariable() instanceof VariableGeneratrice) {
                    prefix = ((VariableGeneratrice) mesureVariable.getVariable()).getNomGenere();
                    prefix = ajouterSeparateurDansLibelleVariable(prefix);
                    imprimerArborescenceValeurs(mesureVariable, prefix);
                } else {
                    prefix = ((VariableGeneratrice) mesure.getVariable()).getNomGenere();
                    prefix = ajouterSeparateurDansLibelleVariable(prefix);
                    imprimerValeur(mesureVariable,prefix);
                }
            }

        } else {
        	imprimerValeur(mesure,prefix);
        }
    }

	/**
	 * Returns the prefix followed by "-". The assignment only changes the local parameter, so the
	 * caller's variable keeps its old value.
	 */
	private String ajouterSeparateurDansLibelleVariable(String prefix) {
		return prefix = prefix.concat("-");
	}

    public TypeUniteParcours getTypeUniteParcoursCurrent() {
        return typeUniteParcoursCurrent;
    }

    public void setTypeUniteParcoursCurrent(TypeUniteParcours typeUniteParcoursCurrent) {
        this.typeUniteParcoursCurrent = typeUniteParcoursCurrent;
    }

    public void setObjetMetiersCourants(List<ObjetMetier> objetsMetierCourants) {
        // The caller's list is stored as given, not copied, so later changes to it show through
        // the getter.
        this.objetsMetiersCourants = objetsMetierCourants;
    }

    public List<ObjetMetier> getObjetMetiersCourants() {
        return objetsMetiersCourants;
    }

    public Map<String, Boolean> getVisibiliteChampsOptionnels() {
        return visibiliteChampsOptionnels;
    }

    public void setVisibiliteChampsOptionnels(Map<String, Boolean> visibiliteChampsOptionnels) {
        this.visibiliteChampsOptionnels = visibiliteChampsOptionnels;
    }

    public boolean isAuBureau() {
        return auBureau;
    }

    public void setAuBureau(boolean auBureau) {
        this.auBureau = auBureau;
    }

    /**
     * Récupération de la liste globale des raccourcis clavier.
     */
    public List<Raccourci> getRaccourcisClavier() {
        // A raccourcis.xml file in the workspace instance location takes precedence. If it is
        // absent or fails to load, the project's EMF resource is used, and the failure is logged.
        List<Raccourci> resList = new ArrayList<Raccourci>();
        Resource resource;

        File raccourcisUtilisateur =
                new File(Platform.getInstanceLocation().getURL().getPath() + References.SEPARATOR
                        + "raccourcis.xml");

        if (raccourcisUtilisateur.exists()) {
            try {
                resource = AdonisEMFRessourceAnalyserDao.loadEMFRessource(raccourcisUtilisateur.getPath());
            } catch (Exception exception) {
                resource = adonisFileRessource.getResourceEmf();
                CommonActivator.getLogger().logError(exception);
            }
        } else {
            resource = adonisFileRessource.getResourceEmf();
        }

        if (resource != null) {
            // Only top-level contents of type Raccourci are kept. An empty list is returned, never
            // null, when nothing is found.
            for (EObject e : resource.getContents()) {
                if (e instanceof Raccourci) {
                    resList.add((Raccourci) e);
                }
            }
            return resList;
        }
        return resList;
    }

    /**
     * Retourne la préférence de fenêtre de saisie, ou null si elle n'est pas trouvée.
     */
    public FenetreSaisiePref getFenetreSaisiePreference() {

        Resource resource = adonisFileRessource.getResourceEmf();

        if (resource != null) {
            // Returns the first top-level FenetreSaisiePref in the project resource. The user's
            // raccourcis file is not consulted here.
            for (EObject e : resource.getContents()) {
                if (e instanceof FenetreSaisiePref) {
                    return (FenetreSaisiePref) e;
                }
            }
        }

        return null;
    }

    public AdonisFileResource getAdonisFileRessource() {
        return adonisFileRessource;
    }
    
    /**
     * Builds a print line of short name (with the optional prefix), value and timestamp formatted
     * as dd/MM/yyyy HH:mm. A state code replaces the value but keeps the timestamp. A measure of
     * none of the six listed types has a null value and timestamp unless it carries a code.
     */
    public void imprimerValeur(MesureVariable mesure, String prefix) {
    	fr.lanvatia.adonis.core.print.model.Variable v = new fr.lanvatia.adonis.core.print.model.Variable();
		if (prefix != null) {
			v.setNomCourt(prefix.concat(mesure.getVariable().getNomCourt()));
		} else {
			v.setNomCourt(mesure.getVariable().getNomCourt());
		}
		
		String valeur = null;
		String horodatage = null;
		 
		if (mesure instanceof MesureVariableEntiere) {
			MesureVariableEntiere mesureVariableEntiere = (MesureVariableEntiere)mesure;
			valeur = String.valueOf(mesureVariableEntiere.getValeur());
			horodatage = format.format(mesureVariableEntiere.getHorodatage());
		} else if (mesure instanceof MesureVariableAlphanumerique) {
			MesureVariableAlphanumerique mesureVariableAlphanumerique = (MesureVariableAlphanumerique) mesure;
			valeur = String.valueOf(mesureVariableAlphanumerique.getValeur());
			horodatage = format.format(mesureVariableAlphanumerique.getHorodatage());
		} else if (mesure instanceof MesureVariableBooleen) {
			MesureVariableBooleen mesureVariableBooleen = (MesureVariableBooleen) mesure;
			valeur = String.valueOf(mesureVariableBooleen.isValeur());
			horodatage = format.format(mesureVariableBooleen.getHorodatage());
		} else if (mesure instanceof MesureVariableDate) {
			MesureVariableDate mesureVariableDate = (MesureVariableDate) mesure;
			valeur = String.valueOf(mesureVariableDate.getValeur());
			horodatage = format.format(mesureVariableDate.getHorodatage());
		} else if (mesure instanceof MesureVariableHeure) {
			MesureVariableHeure mesureVariableHeure = (MesureVariableHeure) mesure;
			valeur = String.valueOf(mesureVariableHeure.getValeur());
			horodatage = format.format(mesureVariableHeure.getHorodatage());
		} else if (mesure instanceof MesureVariableReel) {
			MesureVariableReel mesureVariableReel = (MesureVariableReel) mesure;
			valeur = String.valueOf(mesureVariableReel.getValeur());
			horodatage = format.format(mesureVariableReel.getHorodatage());
		} 
		if (mesure.getCodeEtat() != null) {
			valeur = String.valueOf(mesure.getCodeEtat().getCode());
		}
		v.setValeur(valeur);
		v.setHorodatage(horodatage);
		// Generatrice variables are sent through a separate printer call from plain ones.
		if (mesure.getVariable() instanceof VariableGeneratrice) {
			imprimanteManager.imprimerSaisieVariableGeneratrice(v);
		} else {
			imprimanteManager.imprimerSaisieVariable(v);
		}
    }
    
    /**
     * Remembers whether printing was on at the last disablePrint call, so enablePrint restores
     * only what it switched off.
     */
    boolean mustReactivatePrinting = false;
    
    /**
     * The flag is not cleared here, so each later call re-enables printing until disablePrint
     * records a new state.
     */
    public void enablePrint() {
        if (mustReactivatePrinting) {
                imprimanteManager.setEnabled(true);
        }
    }
    
    public void disablePrint() {
            // Pairs do not nest: calling disablePrint twice records false the second time, because
            // printing is already off, and enablePrint then leaves it off.
            mustReactivatePrinting = imprimanteManager.isEnabled();
            if (mustReactivatePrinting) {
                    imprimanteManager.setEnabled(false);
            }
    }
}
