/*
 * Loads the plug-in's icon files into one JFace ImageRegistry and exposes them as shared SWT Image
 * constants. Each icon has a private string key. getImageRegistry builds the registry once,
 * pairing each key with a descriptor whose URL newURL resolves inside the icons bundle. Each
 * public IMG_ constant is then filled by looking its key up, which makes the registry create that
 * Image. The IMG_ constants are initialized in declaration order when the class is first loaded,
 * so the first one brings the whole registry into existence and the rest reuse it. Loading the
 * class therefore needs an SWT Display on the current thread and the icons bundle present in the
 * running platform.
 */
package fr.lanvatia.adonis.icons;

import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Static holder only: the private constructor blocks instances, and all state lives in static
 * fields filled during class initialization. Every IMG_ image is created eagerly when the class
 * loads. Keys registered without an IMG_ constant stay as descriptors until someone asks the
 * registry for them by key.
 */
public final class IconsRegistry {


    /**
     * The registry shared by every constant and caller. It must keep having no initializer, or at
     * least stay declared before the IMG_ fields. Static initializers run in textual order, so an
     * initializer placed after the IMG_ fields would overwrite the registry they had already
     * built. As it stands it is null only until IMG_DISPO's initializer fills it.
     */
    private static ImageRegistry imageRegistry;

    /**
     * Registry keys. As static final String literals they are compile-time constants, inlined
     * wherever they are read, so the IMG_ initializers can use them without any ordering concern.
     * Each value must differ from every other, because the registry maps one key to one descriptor
     * and a repeated key would leave only one of the two icons reachable. They are private, so
     * outside code that needs an icon without an IMG_ constant must pass the same literal string
     * to getImageRegistry().get.
     */
    private static final String ID_DISPO = "dispo";
    private static final String ID_DISPO_VALID = "dispoValid";
    private static final String ID_DISPO_VERROUILL = "dispoVerrouill";
    private static final String ID_PROJETSAISIE_CREATION = "projetSaisieCreation";
    private static final String ID_PROJETSAISIE_TRANSFERER = "projetSaisieTransferer";
    private static final String ID_METADONNEE_TERRAIN_PHOTO = "metadonneeTerrainPhoto";
    private static final String ID_METADONNEE_PHOTO = "metadonneePhoto";
    private static final String ID_METADONNEE_TERRAIN_SON = "metadonneeTerrainSon";
    private static final String ID_METADONNEE_SON = "metadonneeSon";
    private static final String ID_METADONNEE_TERRAIN_TEXTE = "metadonneeTerrainTexte";
    private static final String ID_METADONNEE_TEXTE = "metadonneeTexte";
    private static final String ID_BLOC = "bloc";
    private static final String ID_SSBLOC = "ssbloc";
    private static final String ID_PU = "pu";
    private static final String ID_IND = "ind";
    private static final String ID_HISTOGRAMME = "histogramme";
    private static final String ID_ADONIS = "alt_window_16_8Bits";
    private static final String ID_ADD = "add";
    private static final String ID_EDIT = "edit";
    private static final String ID_EDIT_YES = "editYes";
    private static final String ID_EDIT_NO = "editNo";
    private static final String ID_DELETE = "delete";
    private static final String ID_TEST_ERR = "testErr";
    private static final String ID_UP = "up";
    private static final String ID_DOWN = "down";
    private static final String ID_LEFT = "left";
    private static final String ID_RIGHT = "right";
    private static final String ID_LEFTALL = "leftAll";
    private static final String ID_RIGHTALL = "rightAll";
    private static final String ID_CONFIRM = "confirm";
    private static final String ID_CANCEL = "cancel";
    private static final String ID_WARNING = "warning";
    private static final String ID_REFRESH = "refresh";
    private static final String ID_INFO = "info";
    private static final String ID_FAVORITE = "favorite";
    private static final String ID_LOAD = "load";
    private static final String ID_SAVE = "save";
    private static final String ID_SEARCH = "search";
    private static final String ID_ENTER = "enter";
    private static final String ID_EXIT = "exit";
    private static final String ID_FOLDER = "folder";
    private static final String ID_GRAPHIC = "graphic16";
    private static final String ID_ARRIEREPLAN = "arriereplan";
    private static final String ID_DEPL_LIBRE = "libre";
    private static final String ID_DEPL_GRAPHIC = "graphic";
    private static final String ID_DEPL_ALLERSIMPLE = "allerSimple";
    private static final String ID_DEPL_ALLERRETOUR = "allerRetour";
    private static final String ID_DEPL_SERPENTIN = "serpentin";
    private static final String ID_DEPL_DEMISERPENTIN = "demiSerpentin";
    private static final String ID_DEPL_ORDONNANCEUR = "ordonnanceur";
    private static final String ID_DELETE_SMALL = "bin";
    private static final String ID_DESACTIVATE_USER = "desactivateUser";
    private static final String ID_USER = "user";
    /**
     * These keys are whole phrases with accents and spaces. The registry accepts any string, so
     * they work as keys like the short identifiers above, but a lookup by literal must match the
     * text exactly, accents included.
     */
    private static final String ID_SENS_BASDROITE_BASHAUT = "en Bas à Droite et de Bas en Haut";
    private static final String ID_SENS_BASDROITE_DROITEGAUCHE = "en Bas à Droite et de Droite à Gauche";
    private static final String ID_SENS_BASGAUCHE_BASHAUT = "en Bas à Gauche et de Bas en Haut";
    private static final String ID_SENS_BASGAUCHE_GAUCHEDROITE = "en Bas à Gauche et de Gauche à Droite";
    private static final String ID_SENS_HAUTDROITE_DROITEGAUCHE = "en Haut à Droite et de Droite à Gauche";
    private static final String ID_SENS_HAUTDROITE_HAUTBAS = "en Haut à Droite et de Haut en Bas";
    private static final String ID_SENS_HAUTGAUCHE_GAUCHEDROITE = "en Haut à Gauche et de Gauche à Droite";
    private static final String ID_SENS_HAUTGAUCHE_HAUTBAS = "en Haut à Gauche et de Haut en Bas";

    private static final String ID_PLAY_SOUND = "playSound";
    private static final String ID_REC_SOUND = "recSound";
    private static final String ID_STOP_SOUND = "stopSound";

    /**
     * ID_CODETAT backs no IMG_ constant. It, ID_DISPOSITIFS and several keys below are reachable
     * only through a registry lookup by key.
     */
    private static final String ID_CODETAT = "CodeEtat";

    private static final String ID_DISPOSITIFS = "Dispositifs";

    /**
     * Of this group only ID_NPLATEFORME and ID_NPROJETSDESAISIE back IMG_ constants
     * (IMG_PLATEFORME and IMG_PROJETDESAISIE). The others are used only through registry lookups.
     */
    private static final String ID_NCODESETATS = "NoeudCodesEtats";
    private static final String ID_NDISPOSITIF = "NoeudDispositif";
    private static final String ID_NEXPERIMENTATEUR = "NoeudExperimentateur";
    private static final String ID_NPLATEFORME = "NoeudPlateforme";
    private static final String ID_NPROJETSDESAISIE = "NoeudProjetDeSaisie";
    private static final String ID_NSAISIE = "NoeudSaisie";
    private static final String ID_NVARIABLES = "NoeudVariables";
    private static final String ID_NVARIABLES_PRECHARGEES = "NoeudVariablesPrechargees";
    private static final String ID_PLATEFORME_PDS = "PlateformeProjetDeSaisie";
    private static final String ID_PLATEFORMES = "Plateformes";

    /**
     * None of these deactivated-state keys backs an IMG_ constant. Each maps to its own .gif in
     * getImageRegistry.
     */
    private static final String ID_DISPOSITIF_DESACTIVE = "DispositifDesactive";
    private static final String ID_DISPOSITIFS_DESACTIVES = "DispositifsDesactives";
    private static final String ID_PLATEFORME_DESACTIVE = "PlateformeDesactive";
    private static final String ID_PLATEFORMES_DESACTIVES = "PlateformesDesactives";
    private static final String ID_PROJETDESAISIE_DESACTIVE = "ProjetDeSaisieDesactive";
    private static final String ID_PROJETSDESAISIES_DESACTIVES = "ProjetsDeSaisieDesactives";
    private static final String ID_PROTOCOLE_DESACTIVE = "ProtocoleDesactive";
    private static final String ID_PROTOCOLES_DESACTIVES = "ProtocolesDesactives";

    /**
     * ID_PROTOCOLES backs IMG_PROTOCOLE; the other keys here are reachable only by lookup.
     */
    private static final String ID_PROJETSDESAISIE = "ProjetsDeSaisie";
    private static final String ID_PROTOCOLES = "Protocoles";
    private static final String ID_SECTION_CHEM = "SectionCheminement";
    private static final String ID_BIBLIOTHEQUE = "BibliothequeRacine";
    private static final String ID_VARIABLES = "Variables";

    /**
     * No IMG_ constant reads these keys, so they are used only through getImageRegistry().get with
     * the literal value.
     */
    private static final String ID_FACTEURS = "Facteurs";
    private static final String ID_CODEETATS = "CodeEtats";
    private static final String ID_TRAITEMENTS = "Traitements";
    private static final String ID_METADONNEESAISIR = "NoeudMetadonnes";
    private static final String ID_MATERIELS = "Materiels";

    /**
     * Its only reader is IMG_CODEETAT, and getImageRegistry maps it to icons/down.png, the same
     * file as ID_DOWN.
     */
    private static final String ID_CODETAT_UMPC = "CodeEtatUmpc";

    private static final String ID_FILTER_16 = "filter16";
    private static final String ID_FILTER_24 = "filter24";

    private static final String ID_LISTE = "liste";

    private static final String ID_UP_BLUE = "upblue";
    private static final String ID_DOWN_BLUE = "downblue";
    private static final String ID_LEFT_BLUE = "leftblue";
    private static final String ID_RIGHT_BLUE = "rightblue";

    private static final String ID_ACQUISITION = "acquisition";

    private static final String ID_ECHELLE = "echelle";

    private static final String ID_METADONNEES = "metadonnees";

    private static final String ID_CODEBARRE = "codebarre";

    private static final String ID_RFID = "rfid";

    private static final String ID_CHEM_LIBRE = "chemlibre";
    private static final String ID_CHEM_IMPOSE = "chemimpose";
    private static final String ID_STAIRS_UP = "stairsUp";
    private static final String ID_STAIRS_DOWN = "stairsDown";
    private static final String ID_POSITION_COURANTE = "positionCourante";
    private static final String ID_CHANGEMENT_DIRECTION = "changementDirection";
    private static final String ID_FLECHE_NORD = "flecheNord";

    private static final String ID_FONT_IN = "font-in";
    private static final String ID_FONT_OUT = "font-out";

    private static final String ID_VAL_GEN_INC = "valGenInc";
    private static final String ID_VAL_GEN_DEC = "valGenDec";
    private static final String ID_SAISIE_GRAPHIQUE = "saisieGraphique";
    private static final String ID_SAISIE_GRAPHIQUE_DISABLED = "saisieGraphiqueDisabled";

    private static final String ID_ZOOM_IN = "zoomIn";
    private static final String ID_ZOOM_OUT = "zoomOut";
    private static final String ID_IMG_SAUV = "sauv";

    private static final String ID_ARRET_SAISIE = "arretSaisie";

    private static final String ID_NOTE = "note";

    /**
     * Private so the class is never instantiated; everything is reached through the static
     * members.
     */
    private IconsRegistry() {
    }

    /**
     * This is the first static field initializer to run. getImageRegistry finds imageRegistry null
     * here and builds the whole registry, so every later IMG_ initializer only performs a lookup.
     * get creates the Image from the stored descriptor on first request and caches it in the
     * registry, which keeps ownership. Callers share this instance and must not dispose it, since
     * the registry disposes its images together with the Display.
     */
    public static final Image IMG_DISPO = getImageRegistry().get(ID_DISPO);

    public static final Image IMG_DISPO_VALID = getImageRegistry().get(
            ID_DISPO_VALID);

    public static final Image IMG_DISPO_VERROUILL = getImageRegistry().get(
            ID_DISPO_VERROUILL);

    public static final Image IMG_PROJETSAISIE_CREATION = getImageRegistry()
            .get(ID_PROJETSAISIE_CREATION);

    public static final Image IMG_PROJETSAISIE_TRANSFERER = getImageRegistry()
            .get(ID_PROJETSAISIE_TRANSFERER);

    public static final Image IMG_METADONNEE_TERRAIN_PHOTO = getImageRegistry()
            .get(ID_METADONNEE_TERRAIN_PHOTO);

    public static final Image IMG_METADONNEE_PHOTO = getImageRegistry().get(
            ID_METADONNEE_PHOTO);

    public static final Image IMG_METADONNEE_TERRAIN_SON = getImageRegistry()
            .get(ID_METADONNEE_TERRAIN_SON);

    public static final Image IMG_METADONNEE_SON = getImageRegistry().get(
            ID_METADONNEE_SON);

    public static final Image IMG_METADONNEE_TERRAIN_TEXTE = getImageRegistry()
            .get(ID_METADONNEE_TERRAIN_TEXTE);

    public static final Image IMG_METADONNEE_TEXTE = getImageRegistry().get(
            ID_METADONNEE_TEXTE);

    public static final Image IMG_HISTOGRAMME = getImageRegistry().get(
            ID_HISTOGRAMME);

    public static final Image IMG_ADONIS = getImageRegistry().get(ID_ADONIS);

    public static final Image IMG_BLOC = getImageRegistry().get(ID_BLOC);

    public static final Image IMG_SSBLOC = getImageRegistry().get(ID_SSBLOC);

    public static final Image IMG_PU = getImageRegistry().get(ID_PU);

    public static final Image IMG_IND = getImageRegistry().get(ID_IND);

    /**
     * Keyed by ID_NPLATEFORME, so this is the NoeudPlateforme.gif icon, not the Plateformes.gif
     * registered under ID_PLATEFORMES.
     */
    public static final Image IMG_PLATEFORME = getImageRegistry().get(
            ID_NPLATEFORME);

    /**
     * Keyed by ID_NPROJETSDESAISIE, which loads NoeudProjetDeSaisie.gif rather than the
     * ProjetsDeSaisies.gif file behind ID_PROJETSDESAISIE.
     */
    public static final Image IMG_PROJETDESAISIE = getImageRegistry().get(
            ID_NPROJETSDESAISIE);

    /**
     * Uses the plural key ID_PROTOCOLES, that is Protocoles.gif; the only singular protocol key is
     * the deactivated ID_PROTOCOLE_DESACTIVE.
     */
    public static final Image IMG_PROTOCOLE = getImageRegistry().get(
            ID_PROTOCOLES);

    public static final Image IMG_ADD = getImageRegistry().get(ID_ADD);

    public static final Image IMG_EDIT = getImageRegistry().get(ID_EDIT);

    public static final Image IMG_EDIT_YES = getImageRegistry().get(
            ID_EDIT_YES);

    public static final Image IMG_EDIT_NO = getImageRegistry().get(ID_EDIT_NO);

    public static final Image IMG_DELETE = getImageRegistry().get(ID_DELETE);

    /**
     * ID_TEST_ERR is registered with the same delete.png file as ID_DELETE, but as a separate
     * registry entry. This is therefore a distinct Image object with identical pixels, and
     * comparing it to IMG_DELETE by reference gives false.
     */
    public static final Image IMG_TEST_ERR = getImageRegistry().get(
            ID_TEST_ERR);

    public static final Image IMG_UP = getImageRegistry().get(ID_UP);

    public static final Image IMG_DOWN = getImageRegistry().get(ID_DOWN);

    public static final Image IMG_LEFT = getImageRegistry().get(ID_LEFT);

    public static final Image IMG_RIGHT = getImageRegistry().get(ID_RIGHT);

    public static final Image IMG_LEFTALL = getImageRegistry().get(ID_LEFTALL);

    public static final Image IMG_RIGHTALL = getImageRegistry().get(
            ID_RIGHTALL);

    public static final Image IMG_CONFIRM = getImageRegistry().get(ID_CONFIRM);

    public static final Image IMG_CANCEL = getImageRegistry().get(ID_CANCEL);

    public static final Image IMG_WARNING = getImageRegistry().get(ID_WARNING);

    public static final Image IMG_REFRESH = getImageRegistry().get(ID_REFRESH);

    public static final Image IMG_INFO = getImageRegistry().get(ID_INFO);

    public static final Image IMG_FAVORITE = getImageRegistry().get(
            ID_FAVORITE);

    public static final Image IMG_LOAD = getImageRegistry().get(ID_LOAD);

    public static final Image IMG_SAVE = getImageRegistry().get(ID_SAVE);

    public static final Image IMG_SEARCH = getImageRegistry().get(ID_SEARCH);

    public static final Image IMG_ENTER = getImageRegistry().get(ID_ENTER);

    public static final Image IMG_EXIT = getImageRegistry().get(ID_EXIT);

    public static final Image IMG_FOLDER = getImageRegistry().get(ID_FOLDER);

    public static final Image IMG_FILTER_16 = getImageRegistry().get(
            ID_FILTER_16);

    public static final Image IMG_FILTER_24 = getImageRegistry().get(
            ID_FILTER_24);

    public static final Image IMG_GRAPHIC = getImageRegistry().get(ID_GRAPHIC);

    public static final Image IMG_ARRIEREPLAN = getImageRegistry().get(
            ID_ARRIEREPLAN);

    public static final Image IMG_DEPL_LIBRE = getImageRegistry().get(
            ID_DEPL_LIBRE);

    public static final Image IMG_DEPL_GRAPHIC = getImageRegistry().get(
            ID_DEPL_GRAPHIC);

    public static final Image IMG_DEPL_ALLERSIMPLE = getImageRegistry().get(
            ID_DEPL_ALLERSIMPLE);

    public static final Image IMG_DEPL_ALLERRETOUR = getImageRegistry().get(
            ID_DEPL_ALLERRETOUR);

    public static final Image IMG_DEPL_SERPENTIN = getImageRegistry().get(
            ID_DEPL_SERPENTIN);

    public static final Image IMG_DEPL_DEMISERPENTIN = getImageRegistry().get(
            ID_DEPL_DEMISERPENTIN);

    public static final Image IMG_DEPL_ORDONNANCEUR = getImageRegistry().get(
            ID_DEPL_ORDONNANCEUR);

    /**
     * ID_DELETE_SMALL has the key value "bin" and maps to delete12x12.png, a different file from
     * the delete.png behind IMG_DELETE.
     */
    public static final Image IMG_DELETE_SMALL = getImageRegistry().get(
            ID_DELETE_SMALL);

    public static final Image IMG_DESACTIVATE_USER = getImageRegistry().get(
            ID_DESACTIVATE_USER);

    public static final Image IMG_USER = getImageRegistry().get(ID_USER);

    /**
     * These eight constants follow one pattern: an accented phrase key mapped to a sens_*.jpg
     * file. Like every IMG_ constant, each image is created here at class load.
     */
    public static final Image IMG_SENS_BASDROITE_BASHAUT = getImageRegistry()
            .get(ID_SENS_BASDROITE_BASHAUT);

    public static final Image IMG_SENS_BASDROITE_DROITEGAUCHE = getImageRegistry()
            .get(ID_SENS_BASDROITE_DROITEGAUCHE);

    public static final Image IMG_SENS_BASGAUCHE_BASHAUT = getImageRegistry()
            .get(ID_SENS_BASGAUCHE_BASHAUT);

    public static final Image IMG_SENS_BASGAUCHE_GAUCHEDROITE = getImageRegistry()
            .get(ID_SENS_BASGAUCHE_GAUCHEDROITE);

    public static final Image IMG_SENS_HAUTDROITE_DROITEGAUCHE = getImageRegistry()
            .get(ID_SENS_HAUTDROITE_DROITEGAUCHE);

    public static final Image IMG_SENS_HAUTDROITE_HAUTBAS = getImageRegistry()
            .get(ID_SENS_HAUTDROITE_HAUTBAS);

    public static final Image IMG_SENS_HAUTGAUCHE_GAUCHEDROITE = getImageRegistry()
            .get(ID_SENS_HAUTGAUCHE_GAUCHEDROITE);

    public static final Image IMG_SENS_HAUTGAUCHE_HAUTBAS = getImageRegistry()
            .get(ID_SENS_HAUTGAUCHE_HAUTBAS);

    public static final Image IMG_PLAY_SOUND = getImageRegistry().get(
            ID_PLAY_SOUND);

    public static final Image IMG_REC_SOUND = getImageRegistry().get(
            ID_REC_SOUND);

    public static final Image IMG_STOP_SOUND = getImageRegistry().get(
            ID_STOP_SOUND);

    public static final Image IMG_LISTE = getImageRegistry().get(ID_LISTE);

    public static final Image IMG_UP_BLUE = getImageRegistry().get(ID_UP_BLUE);

    public static final Image IMG_DOWN_BLUE = getImageRegistry().get(
            ID_DOWN_BLUE);

    public static final Image IMG_LEFT_BLUE = getImageRegistry().get(
            ID_LEFT_BLUE);

    public static final Image IMG_RIGHT_BLUE = getImageRegistry().get(
            ID_RIGHT_BLUE);

    public static final Image IMG_ACQUISITION = getImageRegistry().get(
            ID_ACQUISITION);;

    /**
     * Resolves through ID_CODETAT_UMPC, which is registered with icons/down.png. This constant
     * therefore shows the same picture as IMG_DOWN while being a separate Image. The CodeEtat.gif
     * icon under ID_CODETAT is not what it returns.
     */
    public static final Image IMG_CODEETAT = getImageRegistry().get(
            ID_CODETAT_UMPC);

    public static final Image IMG_ECHELLE = getImageRegistry().get(ID_ECHELLE);

    public static final Image IMG_METADONNEES = getImageRegistry().get(
            ID_METADONNEES);

    public static final Image IMG_CODEBARRE = getImageRegistry().get(
            ID_CODEBARRE);

    public static final Image IMG_RFID = getImageRegistry().get(ID_RFID);

    public static final Image IMG_CHEM_LIBRE = getImageRegistry().get(
            ID_CHEM_LIBRE);

    public static final Image IMG_CHEM_IMPOSE = getImageRegistry().get(
            ID_CHEM_IMPOSE);

    public static final Image IMG_STAIRS_UP = getImageRegistry().get(
            ID_STAIRS_UP);

    public static final Image IMG_STAIRS_DOWN = getImageRegistry().get(
            ID_STAIRS_DOWN);

    /**
     * ID_POSITION_COURANTE loads favorite1.png, a file distinct from the favorite.png behind
     * IMG_FAVORITE.
     */
    public static final Image IMG_POSITION_COURANTE = getImageRegistry().get(
            ID_POSITION_COURANTE);

    public static final Image IMG_CHANGEMENT_DIRECTION = getImageRegistry()
            .get(ID_CHANGEMENT_DIRECTION);

    public static final Image IMG_FLECHE_NORD = getImageRegistry().get(
            ID_FLECHE_NORD);

    /**
     * A file name, not an image. It equals the icons/flecheNord.png entry registered for
     * ID_FLECHE_NORD without the icons/ prefix, so renaming that file means updating both places.
     */
    public static final String NOM_FLECHE_NORD = "flecheNord.png";

    public static final Image IMG_FONT_IN = getImageRegistry().get(ID_FONT_IN);

    public static final Image IMG_FONT_OUT = getImageRegistry().get(
            ID_FONT_OUT);

    public static final Image IMG_VAL_GEN_INC = getImageRegistry().get(
            ID_VAL_GEN_INC);

    public static final Image IMG_VAL_GEN_DEC = getImageRegistry().get(
            ID_VAL_GEN_DEC);

    public static final Image IMG_SAISIE_GRAPHIQUE = getImageRegistry().get(
            ID_SAISIE_GRAPHIQUE);

    public static final Image IMG_SAISIE_GRAPHIQUE_DISABLED = getImageRegistry()
            .get(ID_SAISIE_GRAPHIQUE_DISABLED);

    public static final Image IMG_ZOOM_IN = getImageRegistry().get(ID_ZOOM_IN);

    public static final Image IMG_ZOOM_OUT = getImageRegistry()
            .get(ID_ZOOM_OUT);

    public static final Image IMG_ARRET_SAISIE = getImageRegistry().get(
            ID_ARRET_SAISIE);

    public static final Image IMG_SAUV = getImageRegistry().get(ID_IMG_SAUV);

    
    /**
     * Like every IMG_ initializer, this reads a key that must be put in getImageRegistry. get
     * returns null for a key that was never put, and the final constant would keep that null.
     */
    public static final Image IMG_NOTE = getImageRegistry().get(ID_NOTE);
    
    /**
     * Builds the registry on the first call and returns the same instance afterwards. Calling this
     * static method from outside first triggers class initialization, whose IMG_DISPO initializer
     * already makes the first call. The null branch therefore runs inside class initialization,
     * which the JVM performs once under its own lock. The branch only stores descriptors; Images
     * are made later, per key, when get is first called for that key.
     */
    public static ImageRegistry getImageRegistry() {
        if (imageRegistry == null) {
            // The no-argument constructor binds to Display.getCurrent(), so this must run on a
            // thread that owns an SWT Display. The registry then disposes its images when that
            // Display is disposed.
            imageRegistry = new ImageRegistry();
            // Each entry pairs a key with a descriptor built from the bundle URL that newURL
            // returns. Nothing is decoded until the image for that key is requested, so a path
            // that is not in the bundle is not detected at this point.
            imageRegistry.put(ID_DISPO, ImageDescriptor
                    .createFromURL(newURL("icons/Dispositif.gif")));
            imageRegistry.put(ID_DISPO_VALID, ImageDescriptor
                    .createFromURL(newURL("icons/DispositifValide.gif")));
            imageRegistry.put(ID_DISPO_VERROUILL, ImageDescriptor
                    .createFromURL(newURL("icons/DispositifVerrouille.gif")));
            imageRegistry.put(ID_PROJETSAISIE_CREATION, ImageDescriptor
                    .createFromURL(newURL("icons/ProjetSaisieCreation.gif")));
            imageRegistry.put(ID_PROJETSAISIE_TRANSFERER, ImageDescriptor
                    .createFromURL(newURL("icons/ProjetSaisieTransferer.gif")));
            imageRegistry.put(ID_METADONNEE_TERRAIN_PHOTO, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneeTerrainPhoto.png")));
            imageRegistry.put(ID_METADONNEE_PHOTO, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneePhoto.png")));
            imageRegistry.put(ID_METADONNEE_TERRAIN_SON, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneeTerrainSon.png")));
            imageRegistry.put(ID_METADONNEE_SON, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneeSon.png")));
            imageRegistry.put(ID_METADONNEE_TERRAIN_TEXTE, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneeTerrainTexte.png")));
            imageRegistry.put(ID_METADONNEE_TEXTE, ImageDescriptor
                    .createFromURL(newURL("icons/MetadonneeTexte.png")));
            imageRegistry.put(ID_BLOC, ImageDescriptor
                    .createFromURL(newURL("icons/Bloc.gif")));
            imageRegistry.put(ID_SSBLOC, ImageDescriptor
                    .createFromURL(newURL("icons/SousBloc.gif")));
            imageRegistry.put(ID_PU, ImageDescriptor
                    .createFromURL(newURL("icons/Parcelle.gif")));
            imageRegistry.put(ID_IND, ImageDescriptor
                    .createFromURL(newURL("icons/Individu.gif")));
            imageRegistry.put(ID_HISTOGRAMME, ImageDescriptor
                    .createFromURL(newURL("icons/Histogramme.png")));
            imageRegistry.put(ID_ADONIS, ImageDescriptor
                    .createFromURL(newURL("icons/alt_window_16_8Bits.bmp")));
            imageRegistry.put(ID_ADD, ImageDescriptor
                    .createFromURL(newURL("icons/add.png")));
            imageRegistry.put(ID_EDIT, ImageDescriptor
                    .createFromURL(newURL("icons/edit.png")));
            imageRegistry.put(ID_EDIT_YES, ImageDescriptor
                    .createFromURL(newURL("icons/editYes.png")));
            imageRegistry.put(ID_EDIT_NO, ImageDescriptor
                    .createFromURL(newURL("icons/editNo.png")));
            imageRegistry.put(ID_DELETE, ImageDescriptor
                    .createFromURL(newURL("icons/delete.png")));

            // A second entry for delete.png; the registry keeps Images per entry, so this file is
            // decoded again for ID_TEST_ERR.
            imageRegistry.put(ID_TEST_ERR, ImageDescriptor
                    .createFromURL(newURL("icons/delete.png")));

            imageRegistry.put(ID_UP, ImageDescriptor
                    .createFromURL(newURL("icons/up.png")));
            imageRegistry.put(ID_DOWN, ImageDescriptor
                    .createFromURL(newURL("icons/down.png")));
            imageRegistry.put(ID_LEFT, ImageDescriptor
                    .createFromURL(newURL("icons/left.png")));
            imageRegistry.put(ID_RIGHT, ImageDescriptor
                    .createFromURL(newURL("icons/right.png")));
            imageRegistry.put(ID_LEFTALL, ImageDescriptor
                    .createFromURL(newURL("icons/leftAll.png")));
            imageRegistry.put(ID_RIGHTALL, ImageDescriptor
                    .createFromURL(newURL("icons/rightAll.png")));
            imageRegistry.put(ID_CONFIRM, ImageDescriptor
                    .createFromURL(newURL("icons/confirm.png")));
            imageRegistry.put(ID_CANCEL, ImageDescriptor
                    .createFromURL(newURL("icons/cancel.png")));
            imageRegistry.put(ID_WARNING, ImageDescriptor
                    .createFromURL(newURL("icons/warning.png")));
            imageRegistry.put(ID_REFRESH, ImageDescriptor
                    .createFromURL(newURL("icons/refresh.png")));
            imageRegistry.put(ID_INFO, ImageDescriptor
                    .createFromURL(newURL("icons/info.png")));
            imageRegistry.put(ID_FAVORITE, ImageDescriptor
                    .createFromURL(newURL("icons/favorite.png")));
            imageRegistry.put(ID_LOAD, ImageDescriptor
                    .createFromURL(newURL("icons/load.png")));
            imageRegistry.put(ID_SAVE, ImageDescriptor
                    .createFromURL(newURL("icons/save.png")));
            imageRegistry.put(ID_SEARCH, ImageDescriptor
                    .createFromURL(newURL("icons/search.png")));
            imageRegistry.put(ID_ENTER, ImageDescriptor
                    .createFromURL(newURL("icons/door_in.png")));
            imageRegistry.put(ID_EXIT, ImageDescriptor
                    .createFromURL(newURL("icons/exit.png")));
            imageRegistry.put(ID_FOLDER, ImageDescriptor
                    .createFromURL(newURL("icons/folder.png")));
            imageRegistry.put(ID_GRAPHIC, ImageDescriptor
                    .createFromURL(newURL("icons/graphic3_16.png")));
            imageRegistry.put(ID_ARRIEREPLAN, ImageDescriptor
                    .createFromURL(newURL("icons/arriereplan.png")));
            imageRegistry.put(ID_DEPL_LIBRE, ImageDescriptor
                    .createFromURL(newURL("icons/libre.png")));
            imageRegistry.put(ID_DEPL_GRAPHIC, ImageDescriptor
                    .createFromURL(newURL("icons/graphic.png")));
            imageRegistry.put(ID_DEPL_ALLERSIMPLE, ImageDescriptor
                    .createFromURL(newURL("icons/allerSimple.png")));
            imageRegistry.put(ID_DEPL_ALLERRETOUR, ImageDescriptor
                    .createFromURL(newURL("icons/allerRetour.png")));
            imageRegistry.put(ID_DEPL_SERPENTIN, ImageDescriptor
                    .createFromURL(newURL("icons/serpentin.png")));
            imageRegistry.put(ID_DEPL_DEMISERPENTIN, ImageDescriptor
                    .createFromURL(newURL("icons/demiSerpentin.png")));
            imageRegistry.put(ID_DEPL_ORDONNANCEUR, ImageDescriptor
                    .createFromURL(newURL("icons/ordonnanceur.png")));
            imageRegistry.put(ID_DELETE_SMALL, ImageDescriptor
                    .createFromURL(newURL("icons/delete12x12.png")));
            imageRegistry.put(ID_DESACTIVATE_USER, ImageDescriptor
                    .createFromURL(newURL("icons/desactivate_user.png")));
            imageRegistry.put(ID_USER, ImageDescriptor
                    .createFromURL(newURL("icons/user.png")));
            // The eight sens keys below use the accented phrases declared above, and their files
            // are .jpg, unlike the .png, .gif and .bmp icons around them.
            imageRegistry.put(ID_SENS_BASDROITE_BASHAUT, ImageDescriptor
                    .createFromURL(newURL("icons/sens_BasDroite_BasHaut.jpg")));
            imageRegistry
                    .put(ID_SENS_BASDROITE_DROITEGAUCHE, ImageDescriptor
                            .createFromURL(newURL("icons/sens_BasDroite_DroiteGauche.jpg")));
            imageRegistry.put(ID_SENS_BASGAUCHE_BASHAUT, ImageDescriptor
                    .createFromURL(newURL("icons/sens_BasGauche_BasHaut.jpg")));
            imageRegistry.put(ID_SENS_BASGAUCHE_GAUCHEDROITE,
                    ImageDescriptor
                            .createFromURL(newURL("icons/sens_BasGauche_GaucheDroite.jpg")));
            imageRegistry.put(ID_SENS_HAUTDROITE_DROITEGAUCHE,
                    ImageDescriptor
                            .createFromURL(newURL("icons/sens_HautDroite_DroiteGauche.jpg")));
            imageRegistry.put(ID_SENS_HAUTDROITE_HAUTBAS, ImageDescriptor
                    .createFromURL(newURL("icons/sens_HautDroite_HautBas.jpg")));
            imageRegistry.put(ID_SENS_HAUTGAUCHE_GAUCHEDROITE,
                    ImageDescriptor
                            .createFromURL(newURL("icons/sens_HautGauche_GaucheDroite.jpg")));
            imageRegistry.put(ID_SENS_HAUTGAUCHE_HAUTBAS, ImageDescriptor
                    .createFromURL(newURL("icons/sens_HautGauche_HautBas.jpg")));
            imageRegistry.put(ID_PLAY_SOUND, ImageDescriptor
                    .createFromURL(newURL("icons/player_play.png")));
            imageRegistry.put(ID_REC_SOUND, ImageDescriptor
                    .createFromURL(newURL("icons/krec_record.png")));
            imageRegistry.put(ID_STOP_SOUND, ImageDescriptor
                    .createFromURL(newURL("icons/player_stop.png")));
            imageRegistry.put(ID_CODETAT, ImageDescriptor
                    .createFromURL(newURL("icons/CodeEtat.gif")));
            imageRegistry.put(ID_CODETAT_UMPC, ImageDescriptor
                    .createFromURL(newURL("icons/down.png")));
            imageRegistry.put(ID_DISPOSITIFS, ImageDescriptor
                    .createFromURL(newURL("icons/Dispositifs.gif")));
            imageRegistry.put(ID_NCODESETATS, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudCodesEtats.gif")));
            imageRegistry.put(ID_NDISPOSITIF, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudDispositif.gif")));
            imageRegistry.put(ID_NEXPERIMENTATEUR, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudExperimentateur.gif")));
            imageRegistry.put(ID_NPLATEFORME, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudPlateforme.gif")));
            imageRegistry.put(ID_NPROJETSDESAISIE, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudProjetDeSaisie.gif")));
            imageRegistry.put(ID_NSAISIE, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudSaisie.gif")));
            imageRegistry.put(ID_NVARIABLES, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudVariables.gif")));
            // ID_NVARIABLES_PRECHARGEES reuses NoeudVariables.gif from the previous entry, giving
            // two separate entries for one file.
            imageRegistry.put(ID_NVARIABLES_PRECHARGEES, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudVariables.gif")));
            imageRegistry.put(ID_PLATEFORME_PDS, ImageDescriptor
                    .createFromURL(newURL("icons/PlateformeProjetDeSaisie.gif")));
            imageRegistry.put(ID_PLATEFORMES, ImageDescriptor
                    .createFromURL(newURL("icons/Plateformes.gif")));
            // The file is ProjetsDeSaisies.gif, spelled differently from the key value
            // ProjetsDeSaisie. Paths are matched exactly against the bundle, so edits must keep
            // the file's own spelling.
            imageRegistry.put(ID_PROJETSDESAISIE, ImageDescriptor
                    .createFromURL(newURL("icons/ProjetsDeSaisies.gif")));
            imageRegistry.put(ID_PROTOCOLES, ImageDescriptor
                    .createFromURL(newURL("icons/Protocoles.gif")));
            imageRegistry.put(ID_SECTION_CHEM, ImageDescriptor
                    .createFromURL(newURL("icons/SectionCheminement.gif")));
            imageRegistry.put(ID_BIBLIOTHEQUE, ImageDescriptor
                    .createFromURL(newURL("icons/BibliothequeRacine.gif")));
            imageRegistry.put(ID_VARIABLES, ImageDescriptor
                    .createFromURL(newURL("icons/Variables.gif")));

            imageRegistry.put(ID_FACTEURS, ImageDescriptor
                    .createFromURL(newURL("icons/Facteurs.gif")));
            // ID_CODEETATS reuses the NoeudCodesEtats.gif file already registered for
            // ID_NCODESETATS rather than a file of its own.
            imageRegistry.put(ID_CODEETATS, ImageDescriptor
                    .createFromURL(newURL("icons/NoeudCodesEtats.gif")));
            imageRegistry.put(ID_TRAITEMENTS, ImageDescriptor
                    .createFromURL(newURL("icons/Traitements.gif")));

            imageRegistry.put(ID_METADONNEESAISIR, ImageDescriptor
                    .createFromURL(newURL("icons/Metadonnees.gif")));
            // ID_MATERIELS reuses Variables.gif, the file registered for ID_VARIABLES, so the two
            // keys give look-alike but separate Images.
            imageRegistry.put(ID_MATERIELS, ImageDescriptor
                    .createFromURL(newURL("icons/Variables.gif")));

            imageRegistry.put(ID_DISPOSITIF_DESACTIVE, ImageDescriptor
                    .createFromURL(newURL("icons/DispositifDesactive.gif")));
            imageRegistry.put(ID_DISPOSITIFS_DESACTIVES, ImageDescriptor
                    .createFromURL(newURL("icons/DispositifsDesactives.gif")));
            imageRegistry.put(ID_PLATEFORME_DESACTIVE, ImageDescriptor
                    .createFromURL(newURL("icons/PlateformeDesactive.gif")));
            // The file name PlateformesDesactivees.gif differs in spelling from the key value
            // PlateformesDesactives; the path must match the bundle entry, not the key.
            imageRegistry.put(ID_PLATEFORMES_DESACTIVES, ImageDescriptor
                    .createFromURL(newURL("icons/PlateformesDesactivees.gif")));
            imageRegistry.put(ID_PROJETDESAISIE_DESACTIVE, ImageDescriptor
                    .createFromURL(newURL("icons/ProjetDeSaisieDesactive.gif")));
            imageRegistry
                    .put(ID_PROJETSDESAISIES_DESACTIVES,
                            ImageDescriptor
                                    .createFromURL(newURL("icons/ProjetsDeSaisieDesactives.gif")));
            imageRegistry
                    .put(ID_PROTOCOLE_DESACTIVE, ImageDescriptor
                            .createFromURL(newURL("icons/ProtocoleDesactive.gif")));
            imageRegistry
                    .put(ID_PROTOCOLES_DESACTIVES, ImageDescriptor
                            .createFromURL(newURL("icons/ProtocolesDesactives.gif")));

            imageRegistry.put(ID_FILTER_16, ImageDescriptor
                    .createFromURL(newURL("icons/filter16.png")));
            imageRegistry.put(ID_FILTER_24, ImageDescriptor
                    .createFromURL(newURL("icons/filter24.png")));
            imageRegistry.put(ID_ACQUISITION, ImageDescriptor
                    .createFromURL(newURL("icons/acquisition.png")));
            // The key echelle loads echelle2.png, so the key value and the file name differ.
            imageRegistry.put(ID_ECHELLE, ImageDescriptor
                    .createFromURL(newURL("icons/echelle2.png")));
            // ID_METADONNEES loads MetadataNouveau.png, while ID_METADONNEESAISIR loads
            // Metadonnees.gif; the two keys point at different files.
            imageRegistry.put(ID_METADONNEES, ImageDescriptor
                    .createFromURL(newURL("icons/MetadataNouveau.png")));
            imageRegistry.put(ID_CODEBARRE, ImageDescriptor
                    .createFromURL(newURL("icons/CodeBarre.bmp")));
            imageRegistry.put(ID_RFID, ImageDescriptor
                    .createFromURL(newURL("icons/rfid.jpg")));

            imageRegistry.put(ID_CHEM_LIBRE, ImageDescriptor
                    .createFromURL(newURL("icons/CheminementLibre.bmp")));
            imageRegistry.put(ID_CHEM_IMPOSE, ImageDescriptor
                    .createFromURL(newURL("icons/CheminementImpose.bmp")));
            imageRegistry.put(ID_LISTE, ImageDescriptor
                    .createFromURL(newURL("icons/liste.png")));

            // The order of put calls does not matter, since entries are independent. The blue
            // arrows are put down-first here while their keys are declared up-first.
            imageRegistry.put(ID_DOWN_BLUE, ImageDescriptor
                    .createFromURL(newURL("icons/down-blue.png")));
            imageRegistry.put(ID_UP_BLUE, ImageDescriptor
                    .createFromURL(newURL("icons/up-blue.png")));
            imageRegistry.put(ID_LEFT_BLUE, ImageDescriptor
                    .createFromURL(newURL("icons/left-blue.png")));
            imageRegistry.put(ID_RIGHT_BLUE, ImageDescriptor
                    .createFromURL(newURL("icons/right-blue.png")));

            imageRegistry.put(ID_STAIRS_UP, ImageDescriptor
                    .createFromURL(newURL("icons/stairs-up.png")));
            imageRegistry.put(ID_STAIRS_DOWN, ImageDescriptor
                    .createFromURL(newURL("icons/stairs-down.png")));
            imageRegistry.put(ID_POSITION_COURANTE, ImageDescriptor
                    .createFromURL(newURL("icons/favorite1.png")));
            imageRegistry.put(ID_CHANGEMENT_DIRECTION, ImageDescriptor
                    .createFromURL(newURL("icons/direction.png")));
            imageRegistry.put(ID_FLECHE_NORD, ImageDescriptor
                    .createFromURL(newURL("icons/flecheNord.png")));

            imageRegistry.put(ID_FONT_IN, ImageDescriptor
                    .createFromURL(newURL("icons/font-in.png")));
            imageRegistry.put(ID_FONT_OUT, ImageDescriptor
                    .createFromURL(newURL("icons/font-out.png")));

            imageRegistry.put(ID_VAL_GEN_INC, ImageDescriptor
                    .createFromURL(newURL("icons/val-gen-inc.png")));
            imageRegistry.put(ID_VAL_GEN_DEC, ImageDescriptor
                    .createFromURL(newURL("icons/val-gen-dec.png")));
            imageRegistry.put(ID_SAISIE_GRAPHIQUE, ImageDescriptor
                    .createFromURL(newURL("icons/AllerSaisieLibre.png")));
            imageRegistry.put(ID_SAISIE_GRAPHIQUE_DISABLED, ImageDescriptor
                    .createFromURL(newURL("icons/AllerSaisieLibreDisabled.png")));

            imageRegistry.put(ID_ZOOM_IN, ImageDescriptor
                    .createFromURL(newURL("icons/zoomIn.png")));
            imageRegistry.put(ID_ZOOM_OUT, ImageDescriptor
                    .createFromURL(newURL("icons/zoomOut.png")));
            imageRegistry.put(ID_IMG_SAUV, ImageDescriptor
                    .createFromURL(newURL("icons/sauv.png")));
            imageRegistry.put(ID_ARRET_SAISIE, ImageDescriptor
                    .createFromURL(newURL("icons/mBtnArretImage.png")));
            
            // The put calls must cover every key an IMG_ constant reads. Adding an icon means
            // adding its key constant and a put here, and an IMG_ field only if it should be
            // exposed as a constant.
            imageRegistry.put(ID_NOTE, ImageDescriptor
                    .createFromURL(newURL("icons/Note.png")));
            
        }
        // After the first call this is the only path taken, returning the same registry every
        // time.
        return imageRegistry;
    }

    /**
     * Turns a path relative to the icons bundle's root into a URL for that entry. getEntry
     * searches only that bundle's own contents, not its class loader, and returns null when no
     * entry exists at the path. Paths must therefore match the bundle's files exactly, extension
     * included.
     */
    public static URL newURL(final String urlPath) {
        // The bundle is looked up by symbolic name on every call, which means once per registered
        // icon during the build. A bundle with this name must be present in the running platform
        // for getEntry to have something to read from.
        Bundle bundle = Platform.getBundle("fr.lanvatia.adonis.icons");
        return bundle.getEntry(urlPath);
    }
}
