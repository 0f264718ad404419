package fr.lanvatia.adonis.gestionsites.info;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.graphique.ZoneDeTexte;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.gestionDroits.SectionAutorisation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.SiteDescription;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cette classe est la page qui contient les informations sur le remplissage du site.
 *
 */
public class InfoSitePage extends WizardPage
{

   /**
    * Fixed per-item byte estimates that getObjectSize multiplies by collection sizes. Only
    * STRING_SIZE, USER_SIZE and TRACE_SIZE are read in this class; the others are never used here.
    */
   private static final int    INT_SIZE       = 0x8;
   private static final int    STRING_SIZE    = 0x80;
   private static final int    DATE_SIZE      = 0xa;
   private static final int    USER_SIZE      = 0x64;
   private static final int    BOOL_SIZE      = 0x4;
   private static final int    ETAT_SIZE      = 0xa;
   private static final int    ID_SIZE        = 0xa;
   private static final int    SPATIA_SIZE    = 0xa;
   private static final int    PLACE_SIZE     = 0xa;
   private static final int    PROTO_SIZE     = 0x1e;
   private static final int    PARAM_SIZE     = 0x14;
   private static final int    TYPESAISIE_SIZE= 0x14;
   private static final int    ECH_SIZE       = 0xf;
   private static final int    UNITE_SIZE     = 0xa;
   private static final int    TYPE_SIZE      = 0xa;
   private static final int    TRACE_SIZE     = 0x1e;


   /**
    * Titre de la page
    */
   private static final String PAGE_TITLE     = "Informations site";

   /**
    * Description de la page
    */
   private static final String PAGE_DESC      = "Informations sur la place occupée par le site.";

   // The first table viewer on table of objects
   private TableViewer         tableViewer1;

   // The second table viewer on table of objects
   private TableViewer         tableViewer2;

   // The columns : for Propriétaires
   private final static String COLUMNS1[]       =
   {
         "Propriétaire",
         "Plateforme",
         "Dispositif",
         "Projet de saisie",
         "Saisie",
         "Volume" };

   // The columns : for Objects Nature
   private final static String COLUMNS2[]       =
   {
         "Elément",
         "Nombre",
         "Volume" };

   /**
    * Informations de base sur la source de la réplication
    */
   private SiteDescription     siteDescription;

   /**
    * Must be called before createControl, since createControl reads siteDescription with no null
    * check.
    */
   public void setSiteDescription(SiteDescription siteDescription) {
      this.siteDescription = siteDescription;
   }

   /**
    * @param siteDescription
    */
   protected InfoSitePage(SiteDescription siteDescription)
   {
      // The constructor stores the description but builds no widgets; JFace calls createControl
      // later, when the page is shown.
      super("wizardPage1");
      setTitle(PAGE_TITLE);
      setDescription(PAGE_DESC);
      this.setSiteDescription(siteDescription);
   }

   /**
    * {@inheritDoc}
    */
   public void createControl(Composite parent)
   {
      Composite container = new Composite(parent, SWT.NONE);
      setControl(container);
      container.setLayout(new GridLayout(1, false));

      Label l_siteName = new Label(container, SWT.NONE);
      // Reads siteDescription right away, so a page built with a null description fails here with
      // a NullPointerException.
      l_siteName.setText("Site : " + siteDescription.getNomSite() + " ("
                              + siteDescription.getNomDB() + ")");
      // Each call to AbstractDAOFactory.getInstance().getSiteDAO() runs here and again in both
      // fill methods. The user count and both tables are read once, when the page is created, and
      // are not refreshed afterwards.
      SiteDAO siteDAO = AbstractDAOFactory.getInstance().getSiteDAO();
      Label l_nbUser = new Label(container, SWT.NONE);
      l_nbUser.setText("Nombre d'utilisateurs : "
                       + siteDAO.getGestionUtilisateurDAO().nombreUtilisateur());
      
      Label l_Mode = new Label(container, SWT.NONE);
      if(this.siteDescription.isCollaboratif()){
         l_Mode.setText("Mode : Collaboratif");
      } else {
         l_Mode.setText("Mode : Autonome");
      }

      // Empty label used only as a blank spacer row in the one-column grid.
      new Label(container, SWT.NONE);

      // The table must be filled before its layout data is set. The height hints, 300 here and 100
      // for the second table, share the vertical space while both tables still fill and grow.
      tableViewer1 = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
      fillObjTable1();
      Table table1 = tableViewer1.getTable();
      final GridData gdTable1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
      gdTable1.heightHint = 300;
      table1.setLayoutData(gdTable1);

      tableViewer2 = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
      fillObjTable2();
      Table table2 = tableViewer2.getTable();
      final GridData gdTable2 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
      gdTable2.heightHint = 100;
      table2.setLayoutData(gdTable2);
   }

   /**
    * Return the size in bytes of a Volume;
    * 
    * @param size : int
    * @return String
    */
   private String convertedVolumeSize(final int size)
   {
      // Binary units with two decimals. For example, 1536 gives "1,50 Ko" or "1.50 Ko" depending
      // on the default locale's decimal separator; 2097152 gives "2,00 Mo"; 900 gives "900
      // octets".
      DecimalFormat df = new DecimalFormat("0.00");

      // Integer division tests the threshold first, then a double division keeps the fraction. A
      // negative size, which can come from int overflow in the totals, falls through to "octets".
      if (size / (1024 * 1024) >= 1) { return df.format(size / (new Double(1024 * 1024))) + " Mo"; }
      if (size / (1024) >= 1) { return df.format(size / (new Double(1024))) + " Ko"; }
      return Integer.toString(size) + " octets";
   }

   /**
    * Configuration de toutes les colonnes de la table des Informations des objets dans la base.
    */
   private void fillObjTable2()
   {
      // Récupération de l'accesseur vers le site
      SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

      /**
       * Initialisation de l'affichage du tableau.
       */

      Table table = tableViewer2.getTable();
      // Widths are matched to COLUMNS2 by index, so the two arrays must keep the same length.
      int[] bounds =
      {
            200,
            80,
            80 };

      for (int i = 0; i < COLUMNS2.length; i++)
      {
         TableColumn column = new TableColumn(table, SWT.CENTER);
         column.setText(COLUMNS2[i]);
         column.setWidth(bounds[i]);
         column.setResizable(true);
         column.setMoveable(true);
      }
      table.setHeaderVisible(true);
      table.setLinesVisible(true);
      tableViewer2.setColumnProperties(COLUMNS2);
      /**
       * Fin d'initialisation
       */

      /**
       * Récupération des données
       */
      /** Ligne de l'affichage : Codes etat **/
      List<CodeEtat> codeEtats = site.getBibliotheque().getCodeEtats();
      TableItem item1 = new TableItem(table, SWT.NONE);
      item1.setText(0, "Codes état");
      item1.setText(1, Integer.toString(codeEtats.size()));
      // codeSize is reset for each row, while codeSizeTot adds up across all four library rows for
      // the TOTAL BIBLIOTHEQUE line. getObjectSize is called twice per object, so the estimate is
      // computed twice.
      int codeSize = 0;
      int codeSizeTot = 0;
      for (CodeEtat code : codeEtats)
      {
         codeSize += this.getObjectSize(code);
         codeSizeTot += this.getObjectSize(code);
      }
      item1.setText(2, this.convertedVolumeSize(codeSize));

      /** Ligne de l'affichage : Natures Zhe **/
      List<NatureZhe> natures = site.getBibliotheque().getNatureZhe();
      TableItem item2 = new TableItem(table, SWT.NONE);
      item2.setText(0, "Natures ZHE");
      item2.setText(1, Integer.toString(natures.size()));
      codeSize = 0;
      for (NatureZhe nature : natures)
      {
         codeSize += this.getObjectSize(nature);
         codeSizeTot += this.getObjectSize(nature);
      }
      item2.setText(2, this.convertedVolumeSize(codeSize));

      /** Ligne de l'affichage : Facteurs **/
      List<Facteur> facteurs = site.getBibliotheque().getFacteurs();
      TableItem item3 = new TableItem(table, SWT.NONE);
      item3.setText(0, "Facteurs");
      item3.setText(1, Integer.toString(facteurs.size()));
      codeSize = 0;
      for (Facteur facteur : facteurs)
      {
         codeSize += this.getObjectSize(facteur);
         codeSizeTot += this.getObjectSize(facteur);
      }
      item3.setText(2, this.convertedVolumeSize(codeSize));

      /** Ligne de l'affichage : Variables **/
      List<Variable> variables = site.getBibliotheque().getVariables();
      TableItem item4 = new TableItem(table, SWT.NONE);
      item4.setText(0, "Variables");
      item4.setText(1, Integer.toString(variables.size()));
      codeSize = 0;
      for (Variable variable : variables)
      {
         codeSize += this.getObjectSize(variable);
         codeSizeTot += this.getObjectSize(variable);
      }
      item4.setText(2, this.convertedVolumeSize(codeSize));

      /** Ligne de l'affichage : Total Bibliothèque **/
      TableItem item5 = new TableItem(table, SWT.NONE);
      item5.setText(0, "TOTAL BIBLIOTHEQUE");
      // The count total is the sum of the four list sizes, which matches the rows shown above it.
      item5.setText(1, Integer.toString(codeEtats.size() + natures.size() + facteurs.size()
                                        + variables.size()));
      item5.setText(2, this.convertedVolumeSize(codeSizeTot));

      /** Ligne de l'affichage : Log applicatif **/
      int nbTrace = site.getTraceDAO().tracesCount();
      TableItem item6 = new TableItem(table, SWT.NONE);
      item6.setText(0, "Log applicatif");
      item6.setText(1, Integer.toString(nbTrace));
      // Log volume is only an estimate: TRACE_SIZE (30) bytes per trace, so 1000 traces show as
      // "29,30 Ko". The product is an int and overflows past about 71 million traces.
      item6.setText(2, this.convertedVolumeSize(nbTrace * TRACE_SIZE));
   }

   /**
    * Configuration de toutes les colonnes de la table de Propriétaires.
    */
   private void fillObjTable1()
   {
      // Récupération de l'accesseur vers le site
      SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

      /**
       * Initialisation de l'affichage du tableau.
       */

      Table table = tableViewer1.getTable();
      // One width per entry of COLUMNS1, by index; the lengths must stay equal.
      int[] bounds =
      {
            200,
            80,
            80,
            80,
            80,
            80 };

      for (int i = 0; i < COLUMNS1.length; i++)
      {
         TableColumn column = new TableColumn(table, SWT.CENTER);
         column.setText(COLUMNS1[i]);
         column.setWidth(bounds[i]);
         column.setResizable(true);
         column.setMoveable(true);
      }
      table.setHeaderVisible(true);
      table.setLinesVisible(true);
      tableViewer1.setColumnProperties(COLUMNS1);
      /**
       * Fin d'initialisation
       */

      HashMap<Utilisateur, DatabaseSize> tab = new HashMap<Utilisateur, DatabaseSize>();
      // Clé : utilisateur
      // Info : pour chaque utilisateur donne le nombre de plateformes, dispositifs,
      // projets et saisies.

      // Récupération des plateformes dans la base
      DatabaseSize dbSize = null;
      // Groups by the creator object used as a HashMap key, so equals/hashCode of Utilisateur
      // decide whether two rows merge. A null creator is allowed as a key, but the display loop
      // below would then fail on user.getPrenom().
      Iterable<Plateforme> plateformes = site.getPlateformeDAO().getPlateformes();
      for (Plateforme plate : plateformes)
      {
         Utilisateur user = plate.getCreateur();
         if (tab.containsKey(user))
         {
            dbSize = tab.get(user);
            dbSize.setNbPlateformes(dbSize.getNbPlateformes() + 1);
         }
         else
         {
            dbSize = new DatabaseSize();
            dbSize.setNbPlateformes(1);
            tab.put(user, dbSize);
         }
         // Volume is added on both branches, so it covers every object whether the user is new to
         // the map or not.
         dbSize.setVolume(dbSize.getVolume() + this.getObjectSize(plate));
      }

      // Récupération des dispositifs non affectes dans la base
      Iterable<Dispositif> dispositifs = site.getPlateformeDAO().getDispositifNonAffectes();
      for (Dispositif dispo : dispositifs)
      {
         Utilisateur user = dispo.getCreateur();
         if (tab.containsKey(user))
         {
            dbSize = tab.get(user);
            dbSize.setNbDispositifs(dbSize.getNbDispositifs() + 1);
         }
         else
         {
            dbSize = new DatabaseSize();
            dbSize.setNbDispositifs(1);
            tab.put(user, dbSize);
         }
         dbSize.setVolume(dbSize.getVolume() + this.getObjectSize(dispo));
      }

      // Récupération des projets de saisie dans la base
      Iterable<ProjetDeSaisie> projets = site.getProjetSaisieDAO().getProjetsDeSaisie();
      for (ProjetDeSaisie projet : projets)
      {
         Utilisateur user = projet.getCreateur();
         if (tab.containsKey(user))
         {
            dbSize = tab.get(user);
            dbSize.setNbProjets(dbSize.getNbProjets() + 1);
         }
         else
         {
            dbSize = new DatabaseSize();
            dbSize.setNbProjets(1);
            tab.put(user, dbSize);
         }
         dbSize.setVolume(dbSize.getVolume() + this.getObjectSize(projet));
      }

      // Récupération des saisies dans la base
      Iterable<Saisie> saisies = site.getSaisieDAO().getSaisies();
      for (Saisie saisie : saisies)
      {
         // A saisie is credited to the creator of its projet de saisie, not to any user of the
         // saisie itself. A saisie whose projet is null throws here.
         Utilisateur user = saisie.getProjetDeSaisie().getCreateur();
         if (tab.containsKey(user))
         {
            dbSize = tab.get(user);
            dbSize.setNbSaisies(dbSize.getNbSaisies() + 1);
         }
         else
         {
            dbSize = new DatabaseSize();
            dbSize.setNbSaisies(1);
            tab.put(user, dbSize);
         }
         // The saisie volume also includes its whole projet and plateforme again, so the per-user
         // volumes overlap and the TOTAL is not a real disk size.
         dbSize.setVolume(dbSize.getVolume() + this.getObjectSize(saisie));
      }

      // Affichage de la table avec le nombre de chaque élément pour chaque
      // utilisateur
      // et les totaux.
      int totPlateformes = 0;
      int totDispos = 0;
      int totProjets = 0;
      int totSaisies = 0;
      int volumeTotal = 0;
      // HashMap iteration order is unspecified, so the user rows can appear in any order. The
      // TOTAL row is always added last.
      for (Utilisateur user : tab.keySet())
      {
         TableItem item = new TableItem(table, SWT.NONE);
         item.setText(0, user.getPrenom() + " " + user.getNom());
         item.setText(1, Integer.toString(tab.get(user).getNbPlateformes()));
         item.setText(2, Integer.toString(tab.get(user).getNbDispositifs()));
         item.setText(3, Integer.toString(tab.get(user).getNbProjets()));
         item.setText(4, Integer.toString(tab.get(user).getNbSaisies()));
         item.setText(5, this.convertedVolumeSize(tab.get(user).getVolume()));
         totPlateformes += tab.get(user).getNbPlateformes();
         totDispos += tab.get(user).getNbDispositifs();
         totProjets += tab.get(user).getNbProjets();
         totSaisies += tab.get(user).getNbSaisies();
         volumeTotal += tab.get(user).getVolume();
      }

      // Ligne de total
      TableItem item = new TableItem(table, SWT.NONE);
      item.setText(0, "TOTAL");
      item.setText(1, Integer.toString(totPlateformes));
      item.setText(2, Integer.toString(totDispos));
      item.setText(3, Integer.toString(totProjets));
      item.setText(4, Integer.toString(totSaisies));
      item.setText(5, this.convertedVolumeSize(volumeTotal));
   }

   /**
    * Return the memory size of an Obj in bytes ;
    * 
    * @param obj ( Plateforme, Dispositif, Projet de Saisie, Saisie , Code etatData , NatureZhe,
    *           Facteur, Variable )
    * @return size
    */
   private int getObjectSize(final Object obj)
   {
      // Rough recursive estimate built from fixed base sizes per type plus the sizes of child
      // objects. It does not measure real memory or database storage.
      int size = 0;
      // A null reference counts as 0, so optional links such as a missing plateforme add nothing.
      if (obj == null) { return 0; }

      // Any exception, for example from lazily loaded collections, turns the whole object's
      // estimate into 0 instead of aborting the table.
      try
      {
         //
         // Volume des objets de la plateforme
         //
         if (obj instanceof Plateforme)
         {
            Plateforme plateforme = (Plateforme) obj;
            size = 888;

            // Sommation des volumes de tous les dispositifs
            for (Dispositif dispo : plateforme.getDispositifs())
            {
               size += this.getObjectSize(dispo);
            }

            // Sommation des volumes de tous les pieces jointes
            for (PiecesJointes piece : plateforme.getPiecesJointes())
            {
               size += this.getObjectSize(piece);
            }

            // Sommation des volumes de tous les ZHE sans epaisseur
            for (ZheSansEpaisseur zhe : plateforme.getZheSansEpaisseurs())
            {
               size += this.getObjectSize(zhe);
            }

            // Sommation des volumes de toutes les ZoneDeTexte
            for (ZoneDeTexte zone : plateforme.getZonesDeTexte())
            {
               size += this.getObjectSize(zone);
            }

            return size;
         }
         //
         // Volume des objets d'un dispositif
         //
         else if (obj instanceof Dispositif)
         {
            Dispositif dispo = (Dispositif) obj;
            size = 738;

            // Sommation des volumes de tous les blocs
            for (Bloc bloc : dispo.getBlocs())
            {
               size += this.getObjectSize(bloc);
            }

            // Sommation des volumes de toutes les anomalies
            for (Anomalie ano : dispo.getAnomalies())
            {
               size += this.getObjectSize(ano);
            }

            // Sommation des volumes de tous les motscles
            size += dispo.getMotsCles().size() * STRING_SIZE;

            // Sommation des volumes de tous les pieces jointes
            for (PiecesJointes piece : ((Dispositif) obj).getPiecesJointes())
            {
               size += this.getObjectSize(piece);
            }

            // Sommation des volumes de tous les champs optionnels
            for (ChampOptionnel champ : dispo.getChampsOptionnels())
            {
               size += this.getObjectSize(champ);
            }

            // Sommation des volumes de tous les fichiers trace
            size += dispo.getMotsCles().size() * TRACE_SIZE;

            return size;
         }
         //
         // Volume des objets d'un projet de saisie.
         //
         else if (obj instanceof ProjetDeSaisie)
         {
            ProjetDeSaisie projet = (ProjetDeSaisie) obj;
            size = 732;

            // Sommation des volumes de toutes les variables
            for (Variable var : projet.getVariables())
            {
               size += this.getObjectSize(var);
            }

            // Sommation des volumes de toutes les autorisations
            for (SectionAutorisation aut : projet.getSectionAutorisations())
            {
               size += this.getObjectSize(aut);
            }

            // The projet also counts its plateforme, and a saisie counts both its projet and its
            // plateforme. One plateforme can therefore be counted several times within a single
            // saisie.
            size += this.getObjectSize(projet.getPlateforme());

            // Sommation des volumes de tous les cheminements calcules
            for (CheminementCalcule chemin : projet.getCheminementCalcules())
            {
               size += this.getObjectSize(chemin);
            }

            // Sommation des volumes de tous les dispositifs
            for (Dispositif dispo : projet.getDispositifs())
            {
               size += this.getObjectSize(dispo);
            }

            // Sommation des volumes de tous les codes etats
            for (CodeEtat code : projet.getCodesEtats())
            {
               size += this.getObjectSize(code);
            }

            // Sommation des volumes de toutes les sections cheminements
            for (SectionCheminement section : projet.getSectionCheminements())
            {
               size += this.getObjectSize(section);
            }

            // Sommation des volumes de toutes les metadonnees a saisir
            for (MetadonneeASaisir meta : projet.getMetadonneesASaisir())
            {
               size += this.getObjectSize(meta);
            }

            // Sommation des volumes de tous les experimentateurs
            size += projet.getExperimentateurs().size() * USER_SIZE;

            return size;
         }
         //
         // Volume des objets d'une saisie.
         //
         else if (obj instanceof Saisie)
         {
            size = 572;

            // Sommation des volumes du projet de saisie
            size += this.getObjectSize(((Saisie) obj).getProjetDeSaisie());

            // Sommation des volumes de toutes les sessions
            for (Session ses : ((Saisie) obj).getSessions())
            {
               size += this.getObjectSize(ses);
            }

            size += this.getObjectSize(((Saisie) obj).getPlateforme());

            // Sommation des volumes de toutes les Variables
            for (Variable var : ((Saisie) obj).getVariables())
            {
               size += this.getObjectSize(var);
            }

            // Sommation des volumes de tous les Tests echoues
            for (TestEchoue test : ((Saisie) obj).getTestsEchoues())
            {
               size += this.getObjectSize(test);
            }

            return size;
         }
         //
         // Volume d'un Code Etat.
         //
         else if (obj instanceof CodeEtat)
         {
            size = 556;
            return size;
         }
         //
         // Volume d'une NatureZHE.
         //
         else if (obj instanceof NatureZhe)
         {
            size = 512;
            return size;
         }
         //
         // Volume d'un facteur.
         //
         else if (obj instanceof Facteur)
         {
            size = 256;

            // Sommation des volumes de toutes les modalités
            for (Modalite modal : ((Facteur) obj).getModalites())
            {
               size += this.getObjectSize(modal);
            }

            return size;
         }
         //
         // Volume d'une variable.
         //
         else if (obj instanceof Variable)
         {
            // Example: a variable with 2 tests and 3 keywords gives 1667 + 2*50 + 3*128 = 2151
            // bytes.
            size = 1667;

            // Sommation des volumes de tous les Tests
            for (Test test : ((Variable) obj).getTests())
            {
               size += this.getObjectSize(test);
            }

            // Sommation des volumes des mots cles
            size += ((Variable) obj).getMotsCles().size() * STRING_SIZE;

            return size;
         }
         //
         // Volume d'un autre objet.
         //
         else
         {
            // Any type without its own branch, such as Bloc, PiecesJointes, Session, Test or
            // Modalite, gets a flat 50 bytes.
            return 50;
         }

      }
      catch (Exception e)
      {
         return 0;
      }

   }

   /**
    * 
    * Cette classe donne toutes les informations de la base de donnees.
    */
   private class DatabaseSize
   {

      /**
       * Per-user counters and an accumulated volume estimate. They are plain int fields, so large
       * sites can overflow them without any error.
       */
      private int nbPlateformes = 0;

      private int nbDispositifs = 0;

      private int nbProjets     = 0;

      private int nbSaisies     = 0;

      private int volume        = 0;

      /**
       * Return the volume.
       * 
       * @return int the volume to return.
       */
      public int getVolume()
      {
         return this.volume;
      }

      /**
       * Set the volume.
       * 
       * @paramvolume the volume to set.
       */
      public void setVolume(final int volume)
      {
         this.volume = volume;
      }

      /**
       * Return the nbDispositifs.
       * 
       * @return int the nbDispositifs to return.
       */
      public int getNbDispositifs()
      {
         return this.nbDispositifs;
      }

      /**
       * Set the nbDispositifs.
       * 
       * @paramnbDispositifs the nbDispositifs to set.
       */
      public void setNbDispositifs(final int nbDispositifs)
      {
         this.nbDispositifs = nbDispositifs;
      }

      /**
       * Return the nbPlateformes.
       * 
       * @return int the nbPlateformes to return.
       */
      public int getNbPlateformes()
      {
         return this.nbPlateformes;
      }

      /**
       * Set the nbPlateformes.
       * 
       * @paramnbPlateformes the nbPlateformes to set.
       */
      public void setNbPlateformes(final int nbPlateformes)
      {
         this.nbPlateformes = nbPlateformes;
      }

      /**
       * Return the nbProjets.
       * 
       * @return int the nbProjets to return.
       */
      public int getNbProjets()
      {
         return this.nbProjets;
      }

      /**
       * Set the nbProjets.
       * 
       * @paramnbProjets the nbProjets to set.
       */
      public void setNbProjets(final int nbProjets)
      {
         this.nbProjets = nbProjets;
      }

      /**
       * Return the nbSaisies.
       * 
       * @return int the nbSaisies to return.
       */
      public int getNbSaisies()
      {
         return this.nbSaisies;
      }

      /**
       * Set the nbSaisies.
       * 
       * @paramnbSaisies the nbSaisies to set.
       */
      public void setNbSaisies(final int nbSaisies)
      {
         this.nbSaisies = nbSaisies;
      }

   }

}
