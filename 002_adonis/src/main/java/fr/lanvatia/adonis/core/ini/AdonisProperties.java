package fr.lanvatia.adonis.core.ini;

import fr.lanvatia.adonis.core.exceptions.AdonisInitialisationException;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Classe utilitaire permettant de manipuler les données du fichier adonis.ini
 */

public class AdonisProperties {
    private static final String CONTROLE_ACTIF = "controleActif";
    private static final String SPATIALISATION_ACTIVE = "spatialisationActive";
    private static final String ADONIS_WEBSERVER_URL = "adonisWebServer";
    private static final String LICENCE_ACTIF = "licence";
    private static final String AUTOMATIC_UPDATE_ACTIF = "automaticUpdate";   
    private static AdonisProperties adonisProperties;
    private static final String ADONIS_WEB_SERVER_DEFAULT_VALUE = "webserver.example";
    private static final String ADONIS_AUTHENTIFICATION_URL = "connectors/ABconnectionHandler.php";
    private static final String ADONIS_UPDATESITE_DEFAULT_VALUE = "https://webserver.example/updateSite";
    private static final String ADONIS_UPDATESITE_URL= "adonisUpdateSite";
    private static final String ADONIS_H2_DATABASE= "H2Database";
	//Properties permettant de récupérer les propriétés qui ne sont pas dans une section
    Properties globalProperties = new Properties();
    //Properties permettant de récupérer l'ensemble des sections
    private final Map<String, Properties> properties = new HashMap<String, Properties>();
    //fichier adonis.ini utilisé pour la lecture et la sauvegarde des propriétés
    private static File file;
    private static final String DEFAULT_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective";

    public static void setFile(File file) {
        AdonisProperties.file = file;
    }

    /**
     * This is a lazy singleton. setFile must be called first, otherwise the constructor receives a
     * null file. A file that is missing or unreadable falls back to DefaultAdonisProperties
     * instead of failing.
     */
    public static AdonisProperties getAdonisProperties() {
        if (adonisProperties == null) {
            try {
                adonisProperties = new AdonisProperties(file);
            } catch (AdonisInitialisationException e) {
                adonisProperties = new DefaultAdonisProperties();
            }
            //dans le cas où il n'y a aucune propriétés de déclarer on va les créer
            adonisProperties.setProperty("Perspective",CONTROLE_ACTIF, Boolean.toString(adonisProperties.isControlEnabled()));
            adonisProperties.setProperty("Perspective",SPATIALISATION_ACTIVE, Boolean.toString(adonisProperties.isSpatialisationEnabled()));
            adonisProperties.setProperty("Perspective",ADONIS_WEBSERVER_URL,adonisProperties.getAdonisWebServer());
            adonisProperties.setProperty("Perspective", ADONIS_UPDATESITE_URL, adonisProperties.getAdonisUpdateSite());
            adonisProperties.setProperty("Perspective", LICENCE_ACTIF, Boolean.toString(adonisProperties.isLicenceActive()));
            adonisProperties.setProperty("Perspective", AUTOMATIC_UPDATE_ACTIF, Boolean.toString(adonisProperties.isAutoUpdateActive()));
            adonisProperties.setProperty("Perspective", ADONIS_H2_DATABASE, Boolean.toString(adonisProperties.isH2Database()));
        }
        return adonisProperties;
    }


    /**
     * Cette méthode permet de récupérer la liste des sites déclarés dans le fichier adonis.ini.
     * @return la liste des sites déclarés dans le fichier adonis.ini.
     */
    public List<SiteDescription> getSitesList() {
        List<SiteDescription> sitesList = new ArrayList<SiteDescription>();

        String prefixeSite = "Site";
        int numeroSite = 1;
        String section = prefixeSite + numeroSite;
        //parcour de l'ensemble de properties contenu dans le fichier Adonis.ini
        for (Iterator<String> i = properties(section); i != null; i = properties(section)) {
            boolean flagBD = false;
            String collaboratif = getProperty(section, "collaboratif");
            // Only the exact text "true" (spaces trimmed, case sensitive) turns on collaborative
            // mode. "TRUE" does not.
            if (collaboratif != null && collaboratif.trim().equals("true")) flagBD = true;
            SiteDescription siteDesc = new SiteDescription(getProperty(section, "nom"), getProperty(section, "db"));

            if (flagBD) {
                siteDesc.setCollaboratif(getProperty(section, "repertoireSite"), getProperty(section, "urlbd"),
                        getProperty(section, "loginbd"),
                        getProperty(section, "passwordbd"));
            }
            sitesList.add(siteDesc);
            numeroSite++;
            section = prefixeSite + numeroSite;
        }
        return sitesList;
    }


    /**
     * Cette méthode permet de récupérer le nombre de site. L'utilisation réelle est d'en déduire la valeur du N
     * pour la création d'une nouvelle section sous la forme SiteN
     * @return le nombre de site défini dans le fichier adonis.ini.
     */
    public int getNbSites() {
        String prefixeSite = "Site";
        int numeroSite = 1;
        String section = prefixeSite + numeroSite;
        //parcour de l'ensemble de properties contenu dans le fichier Adonis.ini
        for (Iterator<String> i = properties(section); i != null; i = properties(section)) {
            numeroSite++;
            section = prefixeSite + numeroSite;
        }
        // The loop exits one past the last existing site. With Site1 and Site2 present, numeroSite
        // ends at 3 and the method returns 2.
        return numeroSite - 1;
    }

    /**
     * Cette méthode permet de rajouter une nouvelle entrée de site dans le fichier adonis.ini.
     * Un site est identifié par un numéro unique. Pour chaque numéro, plusieurs propriétés sont déclarées:
     * le nom du site, le nom de la base de données et les paramètres du mode collaboratif.
     * Dès qu'un numéro n'est pas renseigné, alors cela signifie qu'il n'y a plus de site.
     *
     * @param newSite un object SiteDescription
     */
    public void addSite(SiteDescription newSite) {
        // The new section takes the next free number after the contiguous run of sites. addSite
        // and deleteSite keep the numbering contiguous by renumbering.
        String section = "Site" + (getNbSites() + 1);
        setProperty(section, "nom", newSite.getNomSite());
        setProperty(section, "db", newSite.getNomDB());
        //gestion du mode collaboratif
        setProperty(section, "collaboratif", String.valueOf(newSite.isCollaboratif()));
        setProperty(section, "repertoireSite", newSite.getRepertoireTravailSite());
        setProperty(section, "urlbd", newSite.getBDUrl());
        setProperty(section, "loginbd", newSite.getBDLogin());
        setProperty(section, "passwordbd", newSite.getBDPassword());

        //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
        PrintStream out = null;
        try {
            // The whole file is rewritten from memory, so any comments and the original order of
            // the file are lost on every save.
            out = new PrintStream(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
            //lancement du dump du fichier properties
            this.dump(out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            out.close();
        }
    }


    /**
     * Permet de supprimer un site de la description
     *
     * @param siteSelected le site sélectionné à supprimer
     */
    public void deleteSite(SiteDescription siteSelected) {
        String prefixeSite = "Site";
        String sectionSite = getSection(siteSelected);
        if (sectionSite != null && !sectionSite.isEmpty()) {
            //suppression de la section
            if (this.removeProperties(sectionSite)) {
                //Dans le cas ou la section est supprimé, on récupère le numero afin d'effectuer le reclassement
                int numberSite = Integer.parseInt(sectionSite.replace(prefixeSite, ""));
                //on récupère le numéro en cours de suppression
                String previousSection = prefixeSite + numberSite;
                //on récupère le numéro suivant
                numberSite++;
                String newSection = prefixeSite + numberSite;
                //tant qu'il existe des renommages, il faut continuer à effectuer des modifications
                while (renameProperties(newSection, previousSection)) {
                    //rolling des sections
                    previousSection = prefixeSite + numberSite;
                    numberSite++;
                    newSection = prefixeSite + numberSite;
                }
            }

            //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
            PrintStream out = null;
            try {
                out = new PrintStream(file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                //lancement du dump du fichier properties
                this.dump(out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) out.close();
            }
        }
    }

    /**
     * Permet de mettre à jour un site de la description
     *
     * @param ancienNomSite le nom du site avant modification
     */
    public void updateSite(String ancienNomSite, SiteDescription siteDescription) {
        // The section is found by the old name, and the first section with a matching "nom" wins.
        // If two sites share a name, the first one found is the one updated.
        String sectionSite = getSection(ancienNomSite);
        if (sectionSite != null && !sectionSite.isEmpty()) {
            setProperty(sectionSite, "nom", siteDescription.getNomSite());
            setProperty(sectionSite, "db", siteDescription.getNomDB());
            if (siteDescription.isCollaboratif()) {
                // on active le mode collaboratif
                setProperty(sectionSite, "collaboratif", "true");
                // si le répertoire de travail est renseigné, on le change
                if (siteDescription.getRepertoireTravailSite() != null)
                    setProperty(sectionSite, "repertoireSite", siteDescription.getRepertoireTravailSite());
            }
            else {
                // sinon on désactive le mode collaboratif
                setProperty(sectionSite, "collaboratif", "false");
            }
            setProperty(sectionSite, "urlbd", siteDescription.getBDUrl());
            setProperty(sectionSite, "loginbd", siteDescription.getBDLogin());
            setProperty(sectionSite, "passwordbd", siteDescription.getBDPassword());

            //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
            PrintStream out = null;
            try {
                out = new PrintStream(file.getAbsolutePath());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                //lancement du dump du fichier properties
                this.dump(out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) out.close();
            }
        }
    }


    /**
     * Cette méthode permet de récupérer la dernière perspective utilisé.
     *
     * @return la perspective par défaut
     */
    public String getPreferredPerspective(String login) {
        // The preferred perspective is stored under the user's login as the key, in the same
        // Perspective section as the settings. A login equal to a setting name, such as
        // "lastLogin", would collide with that setting.
        if (getProperty("Perspective", login) == null)
            return DEFAULT_PERSPECTIVE_ID;
        else
            return getProperty("Perspective", login);
    }

    /**
     * Cette méthode permet de mettre à jour la propriété de la dernière perspective utilisée.
     *
     * @param perspectiveId String représentant la perspective utilisé précédemment.
     */
    public void addPerspective(String perspectiveId, String loggedUser) {
        String section = "Perspective";
        setProperty(section, loggedUser, perspectiveId);

        //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
        PrintStream out = null;
        try {
            out = new PrintStream(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            //lancement du dump du fichier properties
            this.dump(out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) out.close();
        }

    }


    /**
     * Cette méthode permet de récupérer l'adresse du serveur web Adonis
     *
     * @return l'adresse du serveur web
     */
    public String getAdonisWebServer() {
        if (getProperty("Perspective", ADONIS_WEBSERVER_URL) == null) {
            return ADONIS_WEB_SERVER_DEFAULT_VALUE;
        }
        else {
            return getProperty("Perspective", ADONIS_WEBSERVER_URL);
        }
    }

    /**
     * Cette méthode permet de récupérer l'url du service web d'authentification
     *
     * @return l'url du service web d'authentification
     */
    public String getAdonisAuthentificationWebService() {
        return "https://" + this.getAdonisWebServer() + "/" + ADONIS_AUTHENTIFICATION_URL;
    }

    
    
    public String getAdonisUpdateSite(){
    	 if (getProperty("Perspective", ADONIS_UPDATESITE_URL) == null) {
             return ADONIS_UPDATESITE_DEFAULT_VALUE;
         } else {
             return getProperty("Perspective", ADONIS_UPDATESITE_URL);

         }
    }

    /**
     * Cette méthode permet de déterminer si le contrôle automatique des données est activé ou non.
     * Si la propriété controleActif existe, alors le contrôle des données est activé que si le texte "true" est trouvé.
     * Dans le cas contraire, on considère que la propriété n'existe pas et donc est intitialisée par défaut à la valeur true.
     *
     * @return False dans le cas où le contrôle est désactivé.
     *         True dans le cas où le contrôle est activé ou dans le cas où la propriété n'existe pas.
     */
    public boolean isControlEnabled() {
        Object prop = getProperty("Perspective", CONTROLE_ACTIF);
        // Missing or any case of "true" means enabled. Any other text, including an empty one,
        // means disabled.
        if (prop == null || "true".compareToIgnoreCase(prop.toString()) == 0) return true;
        else return false;
    }

    /**
     * Cette méthode permet de déterminer si la spatialisation automatique est activée ou non.
     *
     * @return False dans le cas où la spatialisation est désactivée.
     *         True dans les autres cas.
     */
    public boolean isSpatialisationEnabled() {
        Object prop = getProperty("Perspective", SPATIALISATION_ACTIVE);
        if (prop == null) return true;
        else if (!("true".compareToIgnoreCase(prop.toString()) == 0)) return false;
        else return true;
    }


    /**
     * Cette méthode permet de récupérer l'identifiant du dernier utilisateur connecté.
     * C'est ce login (associé à la préférence de perspective) qui sera utilisé pour le chargement de la perspective
     * préférée, mais également pour proposer l'utilisateur en cours par défaut flux connecteur
     *
     * @return La chaine de caractère contenu dans la propriété 'lastLogin' du fichier adonis.ini.
     */
    public String getLastLogin() {
        if (getProperty("Perspective", "lastLogin") == null) return "";
        else return getProperty("Perspective", "lastLogin");
    }
    
    public boolean isLicenceActive() {
  
    	return false;
    }

    public boolean isAutoUpdateActive() {

    	return false;
    }
    
    /**
    *
    * @return true if H2 Database is used for spacial data store
    */
    public boolean isH2Database() {
    	
        Object prop = getProperty("Perspective", ADONIS_H2_DATABASE);
        // Like isControlEnabled, the H2 store is used by default whenever the key is absent.
        if (prop == null || "true".compareToIgnoreCase(prop.toString()) == 0) return true;
        else return false;
    }
    /**
     * Cette méthode permet de positionner dans le fichier adonis la propriété 'lastLogin' du fichier adonis.ini.
     *
     * @param loggedUser La chaine de caractère à renseigner dans la propriété 'lastLogin' du fichier adonis.ini.
     */
    public void setLastLogin(String loggedUser) {
        String section = "Perspective";
        setProperty(section, "lastLogin", loggedUser);
        //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
        PrintStream out = null;
        try {
            out = new PrintStream(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            //lancement du dump du fichier properties
            this.dump(out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) out.close();
        }
    }

    /**
     * Cette méthode permet de récupérer le nom du dernier site consulté (et l'ouvrir directement en se connectant)
     *
     * @return le nom du dernier site consulté
     */
    public String getLastSite() {
        // This can return null when no site has been recorded yet.
        return getProperty("Perspective", "lastSite");
    }


    /**
     * Cette méthode permet de renseigner le nom du dernier site consulté (et l'ouvrir directement en se connectant)
     *
     * @param nomSite le nom du site
     */
    public void setLastSite(String nomSite) {
        String section = "Perspective";
        setProperty(section, "lastSite", nomSite);
        //Nous avons besoin de sauvegarder directement sur le fichier ini le nouveau site
        PrintStream out = null;
        try {
            out = new PrintStream(file.getAbsolutePath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            //lancement du dump du fichier properties
            this.dump(out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) out.close();
        }
    }

    /**
     * Constructeur d'un objet Adonis Properties.
     *
     * @throws AdonisInitialisationException
     */
    private AdonisProperties(File iniFile) throws AdonisInitialisationException {
        InputStream in;
        try {
            in = new FileInputStream(iniFile);
            // load() can be called several times. Values are merged, and later keys override
            // earlier ones.
            this.load(in);
            in.close();
        } catch (IOException e) {
            throw new AdonisInitialisationException("Problème lecture fichier adonis.ini");
        }
    }

    //uniquement pour l'utilisation particulière de la classe  DefaultAdonisProperties
    AdonisProperties() {
    }

    /**
     * The parser states. COMMENT skips bytes up to the end of the line. ESCAPE takes the next byte
     * literally. ESC_CRNL remembers that the escaped character was '\r', so that a following '\n'
     * is kept as part of the same value.
     */
    enum ParseState {NORMAL, ESCAPE, ESC_CRNL, COMMENT}

    /**
     * This stray semicolon after the enum is an empty declaration and has no effect.
     */
    ;

    /**
     * la méthode lit l'ensemble des propriétés contenu dans le fichier adonis.ini
     * elle parcours son contenu afin de récupérer les propriétés contenu dans un section
     * ou en dehors d'une section.
     *
     * @param in input stream de lecture du fichier properties
     * @throws IOException gestion des exceptions
     */
    public void load(InputStream in) throws IOException {
        // The parser reads the file in chunks of 4096 chars, decoded with the platform charset
        // that the PrintStream of the saves writes with.
        int bufSize = 4096;
        InputStreamReader reader = new InputStreamReader(in);
        char buffer[] = new char[bufSize];
        int n = reader.read(buffer, 0, bufSize);
        ParseState state = ParseState.NORMAL;
        boolean section_open = false;
        String current_section = null;
        String key = null;
        String value = null;
        StringBuilder sb = new StringBuilder();
        while (n >= 0) {
            for (int i = 0; i < n; i++) {
                char c = buffer[i];
                // When a comment ends, the same '\r' or '\n' falls through to the switch below.
                // That is how a "key = value ; comment" line still stores its value.
                if (state == ParseState.COMMENT) {
                    if (c == '\r' || c == '\n') state = ParseState.NORMAL;
                    else continue;
                }
                // An escaped byte is appended literally, whatever it is. This is how the load
                // reads back the "\\", "\;", "\#" and escaped line breaks that dumpPropriete
                // writes.
                if (state == ParseState.ESCAPE) {
                    sb.append(c);
                    if (c == '\r') state = ParseState.ESC_CRNL;
                    else state = ParseState.NORMAL;
                    continue;
                }
                switch (c) {
                    case ':':
                    case '=':
                        if (key == null) {
                            key = sb.toString().trim();
                            sb = new StringBuilder();
                        }
                        else sb.append(c);
                        break;
                    case '\\':
                        state = ParseState.ESCAPE;
                        break;
                    case ';':
                    case '#':
                        state = ParseState.COMMENT;
                        break;
                    case '\r':
                    case '\n':
                        // This '\n' follows an escaped '\r', so it belongs to the value. The line
                        // does not end here.
                        if (state == ParseState.ESC_CRNL && c == '\n') {
                            sb.append(c);
                            state = ParseState.NORMAL;
                            break;
                        }
                        // A line with no text after the key stores nothing, so "key =" leaves the
                        // key absent rather than empty. Key and value are reset on every line
                        // break, so a value is never carried over to the next line.
                        if (sb.length() > 0) {
                            value = sb.toString().trim();
                            sb = new StringBuilder();
                            if (key != null) {
                                if (current_section == null) setProperty(key, value);
                                else setProperty(current_section, key, value);
                            }
                        }
                        key = null;
                        value = null;
                        break;
                    // Any text collected before '[' on the same line is thrown away. Only the text
                    // between the brackets becomes the section name.
                    case '[':
                        sb = new StringBuilder();
                        section_open = true;
                        break;
                    case ']':
                        if (section_open) {

                            current_section = sb.toString().trim();
                            sb = new StringBuilder();
                            // Declaring a section replaces any earlier section with the same name.
                            // If a section header is repeated, only the properties after the last
                            // header are kept.
                            properties.put(current_section, new Properties());
                            section_open = false;
                        }
                        else sb.append(c);
                        break;
                    default:
                        sb.append(c);
                }
            }
            // The 40000-character check runs only after a whole 4096-char chunk. It stops reading
            // once a single pending token has grown that large, and everything after that point is
            // ignored.
            if (sb.length() > 40000) {
              CoreUtilActivator.getLogger().logError("Adonis propriete - Erreur lors de la lecture du ficher de propriete la lecture est abandonnée", null);
              break;
            }
            else {
              n = reader.read(buffer, 0, bufSize);
            }
        }
        if (n < 0 && key != null && sb.length() > 0) {
            value = sb.toString().trim();
            if (current_section == null) setProperty(key, value);
            else setProperty(current_section, key, value);
        }
    }

    /**
     * Retourne la valeur à partir du nom de la propriété passé en paramètre
     * ne prenant pas en compte les sections
     *
     * @param name le nom de la propriété à récupérer
     * @return la valeur correspondant à la propriété passé en paramètre
     */
    public String getProperty(String name) {
        return globalProperties.getProperty(name);
    }

    /**
     * On utilise cette méthode pour renseigner des propriétés ne faisant pas
     * parti d'une section particulière
     *
     * @param name  le nom de la propriété
     * @param value la valeur de la propriété
     */
    public void setProperty(String name, String value) {
        globalProperties.setProperty(name, value);
    }

    /**
     * On utilise cette méthode pour récupérer l'ensemble des propriétés ne faisant pas
     * parti d'une section particulière
     *
     * @return l'iterator sur l'ensemble des propriétés ne faisant pas parti d'une section
     */
    public Iterator<String> properties() {
        return new IteratorFromEnumeration<String>((Enumeration<String>) globalProperties.propertyNames());
    }

    /**
     * On utilise cette méthode pour récupérer une propriété faisant parti d'une section
     *
     * @param section la section de la propriété
     * @param name    le nom de la propriété
     * @return la valeur de la propriété
     */
    public String getProperty(String section, String name) {
        // An unknown section gives null, the same as an unknown key.
        Properties p = properties.get(section);
        return p == null ? null : p.getProperty(name);
    }

    /**
     * On utilise cette méthode pour renseigner une propriété faisant parti d'une section particulière
     *
     * @param section la section de la propriété
     * @param name    le nom de la propriété
     * @param value   la valeur de la propriété
     */
    public void setProperty(String section, String name, String value) {
        // A null value is silently ignored, so a field with no value never creates or erases an
        // entry. Because of this, a site can never clear a value it already has through this
        // method.
        if (value == null) return;
        Properties p = properties.get(section);
        if (p == null) {
            p = new Properties();
            properties.put(section, p);
        }
        p.setProperty(name, value);
    }


    /**
     * fonction permettant de supprimer une section et l 'ensemble des propriétés de cette section.
     *
     * @param section le nom de la section à supprimer.
     */
    public boolean removeProperties(String section) {
        // Null, empty or unknown sections are rejected, so the caller's renumbering only runs
        // after a real removal.
        if (section != null && !section.isEmpty() && properties.containsKey(section)) {
            properties.remove(section);
            return true;
        }
        else return false;
    }

    /**
     * @param sectionSrc  : ancienne section
     * @param sectionDest : nouvelle section
     */
    private boolean renameProperties(String sectionSrc, String sectionDest) {
        Properties p = properties.get(sectionSrc);
        if (p != null) {
            // Any existing section named sectionDest is overwritten. deleteSite relies on this,
            // since it always renames into the slot that has just been freed.
            properties.put(sectionDest, p);
            properties.remove(sectionSrc);
            return true;
        }
        else return false;
    }

    /**
     * On utilise cette méthode pour récupérer l'ensemble des propriétés faisant parti d'une
     * section particulière.
     *
     * @param section le nom de la section à paserser pour récupérer les propriétés
     * @return l'iterator sur l'ensemble des propriétés faisant parti d'une section
     */
    public Iterator<String> properties(String section) {
        Properties p = properties.get(section);
        // A null result, not an empty iterator, is how callers detect that a section does not
        // exist.
        if (p == null) return null;
        return new IteratorFromEnumeration<String>((Enumeration<String>) p.propertyNames());
    }


    /**
     * On utilise cette méthode permettant de récupérer l'ensemble des sections
     *
     * @return l'iterator sur l'ensemble des sections faisant parti du fichier adonis
     */
    public Iterator<String> sections() {
        return properties.keySet().iterator();
    }


    /**
     * On utilise cette méthode permettant de sauvegarder les données sur le fichier adonis
     *
     * @param out le print stream utilisé pour écrire sur le fichier
     * @throws IOException
     */
    public void dump(PrintStream out) throws IOException {
        String name, section;
        Iterator<String> props = properties();
        while (props.hasNext()) {
            name = props.next();
            // Global properties are written first, before any section header. This matters because
            // load files every key that appears after a header into that section.
            out.printf("%s = %s\n", name, dumpPropriete(null, name));
        }
        Iterator<String> sections = sections();
        while (sections.hasNext()) {
            section = sections.next();
            // The order of sections follows the HashMap, so Site sections may not be written in
            // numeric order. Reading them back still works because lookups are by name.
            out.printf("\n[%s]\n", section);
            props = properties(section);
            while (props.hasNext()) {
                name = props.next();
                out.printf("%s = %s\n", name, dumpPropriete(section, name));
            }
        }
    }


    /**
     * Afin de pouvoir sauvegarder les préférences Adonis et conserver les \, ; et # des valeurs (par exemple l'URL urlbd),
     * il est impératif de les faire précéder d'un autre caractère \ pour signaler qu'il s'agit d'un caractère qu'il
     * ne faut pas interpréter.
     * La méthode suivante effectue ce doublement.
     *
     * @param section la section de la propriété (vide ou null pour une propriété hors section)
     * @param nomPropriete le nom de la propriété à transformer.
     * @return la chaine de caractère coorespondant à la valeur de départ avec des caractère d'échappement ajoutés.
     */
    private String dumpPropriete(String section, String nomPropriete) {
        String valeur;

        if (section == null || section.length() == 0) {
            valeur = getProperty(nomPropriete);
            section = "";
        }
        else {
            valeur = getProperty(section, nomPropriete);
        }
        //vérification de la taille de la valeur avant de la sauvegarder
        if (valeur.length() > 40000) {
            // alors erreur on envoie un message et on renvoie une valeur vide
            final String messageErreur = "Erreur lors de la sauvegarde du fichier de propriété adonis.ini.\nLa propriété:" + nomPropriete + "- section:" + section + "\n la valeur est incohérente.\n Cette valeur sera ignorée";
            CoreUtilActivator.getLogger().logError(messageErreur, null);
            // Display.getCurrent() is null off the UI thread, so this path only works when dump is
            // called from the SWT thread.
            Display.getCurrent().syncExec(new Runnable() {
                public void run() {
                    MessageDialog.openError(Display.getCurrent().getActiveShell(), "Erreur", messageErreur);
                }
            });
            // The oversized value is written as empty. The line is still "key =", so on reload the
            // key is dropped rather than kept with its old content.
            return "";
        }
        else {
            // Backslashes are doubled first. If this were done later, the backslashes added for
            // ';', '#' and line breaks would be doubled too. For example, "a;b\c" becomes
            // "a\;b\\c".
            return valeur.replaceAll("\\\\", "\\\\\\\\")
                    .replaceAll("\\[", "\\\\[")
                    .replaceAll("\\]", "\\\\]")
                    .replaceAll(";", "\\\\;")
                    .replaceAll("#", "\\\\#")
                    .replaceAll("(\r?\n|\r)", "\\\\$1");
        }
    }

    /**
     * Adapts an Enumeration to the Iterator interface so callers can walk property names in the
     * same way as section names. It is read-only: remove() always throws
     * UnsupportedOperationException.
     */
    private static class IteratorFromEnumeration<E> implements Iterator<E> {
        private final Enumeration<E> e;

        public IteratorFromEnumeration(Enumeration<E> e) {
            this.e = e;
        }

        public boolean hasNext() {
            return e.hasMoreElements();
        }

        public E next() {
            return e.nextElement();
        }

        public void remove() {
            throw new UnsupportedOperationException("Can't change underlying enumeration");
        }
    }


    /**
     * Cette méthode permet de récupérer la section correspondant à un site donné
     *
     * @param nomSite le site concerné
     * @return la section du site
     */
    private String getSection(String nomSite) {
        // This scans every section, not only Site sections, for a "nom" key. It returns "" when
        // nothing matches, and callers treat "" as not found.
        Iterator<String> sections = sections();
        while (sections.hasNext()) {
            String section = sections.next();
            Iterator<String> i = properties(section);
            while (i.hasNext()) {
                String name = i.next();
                if (name.equals("nom")) {
                    String nomSiteSection = getProperty(section, name);
                    if (nomSiteSection.equals(nomSite)) {
                        return section;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Cette méthode permet de récupérer la section d'un site
     *
     * @param siteDescription le site dont on veut la section
     * @return la section du site indiqué
     */
    private String getSection(SiteDescription siteDescription) {
        return getSection(siteDescription.getNomSite());
    }

}
