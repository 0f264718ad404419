/*
 * Builds and refreshes a read-only form page that sums up the current field data entry: project,
 * entry status, operator, session counts and times, per-level measure counts, failed tests and
 * dead individuals. createFormContent lays out the widgets once. It then hides panels according to
 * the launch mode given to the constructor, sets the created flag and calls remplissage.
 * remplissage can be called again later to refresh every value. On each call it rebuilds the
 * variable and metadata lists of five StatTypeUnite holders and walks the project's dispositifs to
 * count visited units and measures, then writes the results into labels and two trees. All data
 * comes from the SaisieManager singleton, and path filtering comes from the CheminementService
 * singleton.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.SituationSpatialisation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Form page of the entry editor. Its widget fields stay null until createFormContent runs, and
 * every later update goes through remplissage.
 */
public class SituationPage extends FormPage {

	
	/**
	 * Fixed French texts for group titles, tree nodes and row titles. UNITES_PARCOURUES and
	 * SAISIES_MANUELLES are also used in fillTree as prefixes in front of counts.
	 */
	private static final String ERREURS_CONSTATEES = "Erreurs constatées";
	private static final String BLOCS_CONTROLES = "Blocs contrôlés";
	private static final String PU_CONTROLEES = "PU contrôlées";
	private static final String INDIVIDUS_CONTROLES = "Individus contrôles";
	private static final String CONTROLE_DISPOSITIF = "Contrôle dispositif";
	private static final String SESSION_EN_COURS = "Session en cours";
	private static final String INDIVIDUS_MORTS = "Individus morts";
	private static final String TESTS_CONDITIONNELS_EN_ECHEC = "Précalculs conditionnels en échec";	
	private static final String TESTS_DE_COMBINAISON_EN_ECHEC = "Tests de combinaison en échec";
	private static final String TESTS_D_ACCROISSEMENT_EN_ECHEC = "Tests d'accroissement en échec";
	private static final String TESTS_SUR_INTERVALLE_EN_ECHEC = "Tests sur intervalle en échec";
	private static final String STATUT = "Statut";
	private static final String UNITES_PARCOURUES = "Unités parcourues: ";
	private static final String SAISIES_MANUELLES = "Saisies manuelles: ";
	private static final String MESURES_REALISEES = "Mesures réalisées";
	private static final String SESSIONS_POUR_SAISIE = "Sessions saisie en cours:";
	private static final String DUREE = "Durée: ";
	private static final String HEURE_DEBUT = "Heure de début: ";
	private static final String DUREE_RESTANTE_ESTIMEE = "Durée restante estimée: ";
	private static final String EXPERIMENTATEUR = "Expérimentateur: ";
	/**
	 * A single italic font shared by every value label, so values stand apart from their
	 * plain-text titles.
	 */
	private static final Font FONT_ITALIC = SWTResourceManager.getFont("Segoe UI", 9, SWT.ITALIC);
	private static final String MODE_DE_CHEMINEMENT = "Mode cheminement: ";
	private static final String MULTI_OPERATEUR = "Multi opérateur: ";
	private static final String SESSIONS_DE_SAISIE = "Sessions de saisie: ";
	private static final String CAS_DE_SAISIE = "Cas de saisie: ";
	private static final String PROJET_DE_SAISIE = "Projet de saisie: ";
	private static final String INDIVIDU = "Individu";
	private static final String SOUS_BLOC = "Sous-bloc";
	private static final String BLOC = "Bloc";
	private static final String PU = "PU";
	private static final String DISPOSITIF = "Dispositif";
	private static final String VARIABLES_A_SAISIR = "Variables à saisir";
	private static final String SAISIE_EN_COURS = "Saisie en cours";
	private static final String TITLE = "Situation de saisie";
	/**
	 * Page id handed to FormPage together with TITLE by the constructor.
	 */
	private static final String ID = "situationPage";
	// Members
	private SaisieManager _saisieManager;
	/**
	 * Value labels written by remplissage. Each sits in a column parallel to its title label, and
	 * because both columns are filled in the same order, the n-th value lines up with the n-th
	 * title.
	 */
	private Label nomProjetSaisie;
	private Label labelNbSessionsSaisie;
	private Button buttonMultiOperateur;
	private Label labelModeCheminement;
	private Label labelNomExperimentateur;
	private Label labelDureeRestanteEstimee;
	private Label labelHeureDebutSaisie;
	private Label labelDureeSaisie;
	private Label labelNbSessionsSaisieEnCours;
	private Label labelTestsSurIntervalleEnEchec;
	private Label labelTestsAccroissementEnEchec;
	private Label labelTestsCombinaisonEnEchec;
	private Label labelTestsConditionnelsEnEchec;
	private Label labelIndividusMorts;
	private Label labelHeureDebut;
	private Label labelDuree;
	/**
	 * Set at the end of widget creation. remplissage does nothing while it is false, because every
	 * label it writes to would still be null.
	 */
	private boolean PartCreated = false;
	/**
	 * One statistics holder per unit level. Each holder owns its counters, its lists and its own
	 * nodes in both trees.
	 */
	private final StatTypeUnite statsIndividu = new StatTypeUnite(INDIVIDU);
	private final StatTypeUnite statsPu = new StatTypeUnite(PU);
	private final StatTypeUnite statSousbloc = new StatTypeUnite(SOUS_BLOC);
	private final StatTypeUnite statBloc = new StatTypeUnite(BLOC);
	private final StatTypeUnite statDispo = new StatTypeUnite(DISPOSITIF);
	/**
	 * Maps each unit type to its holder. The LinkedHashMap keeps the constructor's insertion order
	 * (dispositif, bloc, sous-bloc, PU, individu). That is the order in which remplissage calls
	 * fillTree, and therefore the order in which the tree nodes are first appended.
	 */
	private final Map<TypeUniteParcours, StatTypeUnite> associations = new LinkedHashMap<TypeUniteParcours, StatTypeUnite>();
	/**
	 * Launch mode fixed at construction. It decides which panels are visible and whether measures
	 * and spatialisation are refreshed.
	 */
	private final AdonisUmpcMode modeTablet;
	private Label labelCasDeSaisie;
	/**
	 * Value labels of the control group, which is visible only in CONTROLE mode.
	 */
	private Label labelNbIndControles;
	private Label labelNbPUControles;
	private Label labelNbBlocsControles;
	private Label labelNbErreursConstatees;
	/**
	 * The title labels of the four failed-test rows are kept as fields because computeTestsEnEchec
	 * hides or shows each one together with its value label.
	 */
	private Label titleTestSurIntervalleEnEchec;
	private Label titleTestAccroissementEnEchec;
	private Label titleTestsCombinaisonEnEchec;
	private Label titleTestsConditionnelsEnEchec;
	/**
	 * Spatialisation panel, shown and refreshed only in SPATIALISATION and
	 * SAISIE_IDENTITE_WITH_SAISIE modes.
	 */
	private SituationSpatialisation situationSpatialisation;
	
	/**
	 * @noreference This class is not intended to be referenced by clients.
	 * @noextend This class is not intended to be subclassed by clients.
	 */
	private class StatTypeUnite{
		/**
		 * Text of this level's node in both trees.
		 */
		final String titre;
		/**
		 * Sum, over every unit passed to computeInfo, of the measures recorded for each variable
		 * in listeVariable.
		 */
		private int nbSaisiesManuelles;
		/**
		 * Units for which at least one variable has a measure.
		 */
		private int nbUnitesParcourues;
		/**
		 * Count of matches between metadata to enter and the metadata recorded in the current
		 * session for the units seen.
		 */
		private int nbMetadonnees;
		/**
		 * When true at the first fillTree, buildAllTree creates no nodes for this level. The
		 * measure walk sets it depending on whether sous-blocs or individual PUs are present.
		 */
		boolean disable;
		/**
		 * Units passed to computeInfo since the last Clear. It multiplies the per-unit list sizes
		 * to give the denominators shown in the tree.
		 */
		private int nb;
		/**
		 * Active items for this level, filled by computeListsUnitesParcours from the current entry
		 * and project.
		 */
		List<MetadonneeASaisir> listeMetaDonnees;
		ArrayList<Variable> listeVariable;
		/**
		 * Active variables produced by generator variables. They count only toward the "Variables
		 * à saisir" total, never toward expected measures.
		 */
		ArrayList<Variable> listeVariableGeneree;
		/**
		 * Tree nodes created lazily by buildAllTree. They stay null while the level has not been
		 * built.
		 */
		TreeItem treeItemSaisiesManuelles;
		TreeItem treeItemMetaDonnees;
		TreeItem treeItemUnitesParcourues;
		TreeItem treeItemNbVariables;
		
		/**
		 * Clear(true) allocates the three lists, so fillTree and computeInfo never meet null
		 * lists, even before the first refresh.
		 */
		public StatTypeUnite(String titre) {
			super();
			this.titre = titre;
			Clear(true);
		}

		/**
		 * Parent nodes recorded by the two build methods from createFormContent. buildAllTree
		 * needs both of them set before it runs.
		 */
		private TreeItem treeItemMesureRealiseesParent = null;
		private TreeItem treeItemNbVariableParent = null;
		
		/**
		 * @noreference This method is not intended to be referenced by clients.
		 */
		public void buildTreeItemMesureRealisees(TreeItem parent){
			// Only records the parent. The child nodes are created later by buildAllTree, on the
			// first fillTree.
			treeItemMesureRealiseesParent = parent;
		}
		
		/**
		 * @noreference This method is not intended to be referenced by clients.
		 */
		public void buildTreeItemNbVariable(TreeItem parent){
			treeItemNbVariableParent = parent;
		}
		
		/**
		 * Creates this level's nodes once: a titled node with three children under the measures
		 * parent, and a count node under the variables parent. The null test on
		 * treeItemSaisiesManuelles keeps repeated refreshes from adding duplicates. Because nodes
		 * are appended, a level first built on a later refresh lands after the levels already
		 * present.
		 */
		private void buildAllTree(){
			if(treeItemSaisiesManuelles == null && !disable){
				TreeItem treeItem = new TreeItem(treeItemMesureRealiseesParent, SWT.NONE);
				treeItem.setText(titre);
				
				treeItemSaisiesManuelles = new TreeItem(treeItem, SWT.NONE);
				
				treeItemMetaDonnees = new TreeItem(treeItem, SWT.NONE);
				
				treeItemUnitesParcourues = new TreeItem(treeItem, SWT.NONE);
				treeItem.setExpanded(true);
				treeItemMesureRealiseesParent.setExpanded(true);
				treeItemNbVariables = new TreeItem(treeItemNbVariableParent, SWT.NONE);
				
				treeItemNbVariables.setExpanded(true);
				treeItemNbVariableParent.setExpanded(true);
			}
		}
		
		/**
		 * @noreference This method is not intended to be referenced by clients.
		 */
		void Clear(boolean all){
			// Resets the counters on every refresh so that computeInfo increments start from zero.
			// With all set to true, the lists are also replaced, which computeListsUnitesParcours
			// relies on before refilling them.
			nbSaisiesManuelles = 0;
			nbUnitesParcourues = 0;
			nb = 0;
			nbMetadonnees = 0;
			if (all) {
				listeMetaDonnees = new ArrayList<MetadonneeASaisir>();
				listeVariable = new ArrayList<Variable>();
				listeVariableGeneree = new ArrayList<Variable>();
			}
		}
		
		/**
		 * @noreference This method is not intended to be referenced by clients.
		 */
		void fillTree(){
			// Does nothing visible while the level is still disabled and its nodes were never
			// built.
			buildAllTree();
			if(treeItemSaisiesManuelles != null){
				
				// Shows done over expected, where expected is the number of variables per unit
				// times the units seen. For example, 3 variables over 4 units with 5 measures
				// gives "Saisies manuelles: 5/12", and the units row shows the units with a
				// measure over 4.
				treeItemSaisiesManuelles.setText(new StringBuilder(SAISIES_MANUELLES).append(nbSaisiesManuelles).append("/").append(listeVariable.size()* nb).toString());
				treeItemMetaDonnees.setText( new StringBuilder("Métadonnées imposées: ").append(nbMetadonnees).append("/").append(listeMetaDonnees.size()* nb).toString());
				treeItemUnitesParcourues.setText(new StringBuilder(UNITES_PARCOURUES).append(nbUnitesParcourues).append("/").append(nb).toString());
				try{
					// Collapses the level node when no manual value and no metadata is expected,
					// for example when no unit of this level was seen. Tree errors are logged, and
					// the variable count below is still written.
					if (listeVariable.size()* nb == 0 && listeMetaDonnees.size()* nb == 0) {
                        treeItemSaisiesManuelles.getParentItem().setExpanded(false);
                    } else {
                        treeItemSaisiesManuelles.getParentItem().setExpanded(true);
                    }
				} catch (Exception e){
					EditeurActivator.getLogger().logError(e);
				}
				// The variable count adds direct and generated variables; for example, 2 direct
				// and 3 generated give "PU: 5".
				treeItemNbVariables.setText(new StringBuilder(titre).append(": ").append(listeVariable.size()+listeVariableGeneree.size()).toString());
			}
		}
		
		/**
		 * Counts one unit. nb always grows, and every measure of each direct variable on this
		 * object is added. The unit counts as visited only if at least one variable has a measure;
		 * metadata never marks a unit as visited. This needs _saisieManager and its current
		 * session to be set, which remplissage does before the walk.
		 */
		private boolean computeInfo(final ObjetMetier objet){
			boolean estRenseigneDispo = false;
			nb++;
			for(Variable v : listeVariable){
				int nbMesures = _saisieManager.getNbMesureVariable(objet, v);
				if(nbMesures>0){
					nbSaisiesManuelles += nbMesures;
					estRenseigneDispo = true;
				}
			}
			
                // Adds one for each pair made of an item to enter and a metadata recorded in the
                // current session, when that metadata is attached to this same object (==
                // identity) and its object's unit type equals the item's type.
                for(MetadonneeASaisir metaASaisir : listeMetaDonnees){
                    //on comptabilise ici les métadonnées imposées
                    for(Metadonnee metaSaisie : _saisieManager.getCurrentSession().getMetadonnees()) {
                        if(metaSaisie.getObjetMetier() == objet && metaASaisir.getTypeUniteParcours() == DispositifUtil.getTypeUniteParcours(metaSaisie.getObjetMetier())){
                            nbMetadonnees++;
                        }
                        
                    }
                }
			if (estRenseigneDispo) {
                nbUnitesParcourues++;
            }
			return estRenseigneDispo;
		}
		
	}
	
	/**
	 * Create the form page.
	 * @param saisieFormEditor
	 * @param modeTablet
	 */

	public SituationPage(SaisieFormEditor saisieFormEditor, AdonisUmpcMode modeTablet) {
		// Registers the five holders under their unit types. PARCELLE maps to the PU holder.
		super(saisieFormEditor, ID, TITLE);
		this.modeTablet = modeTablet;
		
		associations.put(TypeUniteParcours.DISPOSITIF, statDispo);
		associations.put(TypeUniteParcours.BLOC, statBloc);
		associations.put(TypeUniteParcours.SOUS_BLOC, statSousbloc);
		associations.put(TypeUniteParcours.PARCELLE, statsPu);
		associations.put(TypeUniteParcours.INDIVIDU, statsIndividu);
	}

	/**
	 * Create contents of the form.
	 * @param managedForm
	 */
	protected void createFormContent(IManagedForm managedForm) {
		// Builds the whole widget tree once. Every widget that later receives values is kept in a
		// field so that remplissage can update it.
		FormToolkit toolkit = managedForm.getToolkit();
		ScrolledForm form = managedForm.getForm();
		Composite body = form.getBody();
		toolkit.paintBordersFor(body);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.verticalSpacing = 0;
		managedForm.getForm().getBody().setLayout(gridLayout);
	
		Group grpSaisieEnCours = new Group(body, SWT.NONE);
		grpSaisieEnCours.setText(SAISIE_EN_COURS);
		// The seven columns hold, on one row, the seven children added below: variables tree,
		// separator, titles, values, separator, titles, values.
		GridLayout glGrpSaisieEnCours = new GridLayout(7, false);
		glGrpSaisieEnCours.marginHeight = 0;
		glGrpSaisieEnCours.marginWidth = 0;
		glGrpSaisieEnCours.verticalSpacing = 0;
		grpSaisieEnCours.setLayout(glGrpSaisieEnCours);		
		grpSaisieEnCours.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		managedForm.getToolkit().adapt(grpSaisieEnCours);
		managedForm.getToolkit().paintBordersFor(grpSaisieEnCours);
		
		
		// Le panneau des variables a saisir
		Tree treeVariablesASaisir = new Tree(grpSaisieEnCours, SWT.BORDER );
		treeVariablesASaisir.setLayoutData(new GridData(SWT.BEGINNING, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(treeVariablesASaisir);
		managedForm.getToolkit().paintBordersFor(treeVariablesASaisir);

		// Root of the variables tree. Each holder only records it here; its own child node appears
		// on the first fillTree.
		TreeItem trtmNombreDeVariables = new TreeItem(treeVariablesASaisir, SWT.NONE);
		trtmNombreDeVariables.setText(VARIABLES_A_SAISIR);
		statDispo.buildTreeItemNbVariable(trtmNombreDeVariables);
		statBloc.buildTreeItemNbVariable(trtmNombreDeVariables);
		statSousbloc.buildTreeItemNbVariable(trtmNombreDeVariables);
		statsPu.buildTreeItemNbVariable(trtmNombreDeVariables);
		statsIndividu.buildTreeItemNbVariable(trtmNombreDeVariables);
		trtmNombreDeVariables.setExpanded(true);
				
		Label separatorVariables = new Label(grpSaisieEnCours, SWT.SEPARATOR | SWT.VERTICAL);
		separatorVariables.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		managedForm.getToolkit().adapt(separatorVariables, true, true);
		
		Composite compositeProjet = new Composite(grpSaisieEnCours, SWT.NONE);
		GridLayout glCompositeProjet = new GridLayout(1, false);
		glCompositeProjet.marginWidth = 0;
		glCompositeProjet.marginHeight = 0;
		compositeProjet.setLayout(glCompositeProjet);
		compositeProjet.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(compositeProjet);
		managedForm.getToolkit().paintBordersFor(compositeProjet);
		
		// Titles in this column and values in compositeValeurs are added in the same order so that
		// each value sits beside its title. The multi-operator row uses a checkbox instead of a
		// label.
		Label lblProjetDeSaisie = new Label(compositeProjet, SWT.NONE);
		managedForm.getToolkit().adapt(lblProjetDeSaisie, true, true);
		lblProjetDeSaisie.setText(PROJET_DE_SAISIE);
		
		Label lblCasDeSaisie = new Label(compositeProjet, SWT.NONE);
		lblCasDeSaisie.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(lblCasDeSaisie, true, true);
		lblCasDeSaisie.setText(CAS_DE_SAISIE);
		
		Label lblSessionsDeSaisie = new Label(compositeProjet, SWT.NONE);
		managedForm.getToolkit().adapt(lblSessionsDeSaisie, true, true);
		lblSessionsDeSaisie.setText(SESSIONS_DE_SAISIE);
		
		Label lblMultiOprateur = new Label(compositeProjet, SWT.NONE);
		managedForm.getToolkit().adapt(lblMultiOprateur, true, true);
		lblMultiOprateur.setText(MULTI_OPERATEUR);
		
		Label lblModeDeCheminement = new Label(compositeProjet, SWT.NONE);
		managedForm.getToolkit().adapt(lblModeDeCheminement, true, true);
		lblModeDeCheminement.setText(MODE_DE_CHEMINEMENT);
		
		Composite compositeValeurs = new Composite(grpSaisieEnCours, SWT.NONE);
		compositeValeurs.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(compositeValeurs);
		managedForm.getToolkit().paintBordersFor(compositeValeurs);
		GridLayout glCompositeValeurs = new GridLayout(1, false);
		glCompositeValeurs.marginHeight = 0;
		glCompositeValeurs.marginWidth = 0;
		glCompositeValeurs.horizontalSpacing = 0;
		compositeValeurs.setLayout(glCompositeValeurs);
		
		
		nomProjetSaisie = new Label(compositeValeurs, SWT.NONE);
		nomProjetSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		nomProjetSaisie.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(nomProjetSaisie, true, true);
		
		labelCasDeSaisie = new Label(compositeValeurs, SWT.NONE);
		labelCasDeSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		labelCasDeSaisie.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelCasDeSaisie, true, true);
		
		labelNbSessionsSaisie = new Label(compositeValeurs, SWT.NONE);
		labelNbSessionsSaisie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		labelNbSessionsSaisie.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelNbSessionsSaisie, true, true);
		
		// Disabled, so the user sees the multi-operator flag that remplissage sets but cannot
		// change it.
		buttonMultiOperateur = new Button(compositeValeurs, SWT.CHECK);
		buttonMultiOperateur.setEnabled(false);
		managedForm.getToolkit().adapt(buttonMultiOperateur, true, true);
		
		labelModeCheminement = new Label(compositeValeurs, SWT.NONE);
		labelModeCheminement.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		labelModeCheminement.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelModeCheminement, true, true);
		
		Label separatorExperimentateur = new Label(grpSaisieEnCours, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gdSeparatorExperimentateur = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
		gdSeparatorExperimentateur.widthHint = 2;
		separatorExperimentateur.setLayoutData(gdSeparatorExperimentateur);
		managedForm.getToolkit().adapt(separatorExperimentateur, true, true);
		
		Composite compositeExperimentateur = new Composite(grpSaisieEnCours, SWT.NONE);
		compositeExperimentateur.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(compositeExperimentateur);
		managedForm.getToolkit().paintBordersFor(compositeExperimentateur);
		GridLayout glCompositeExperimentateur = new GridLayout(1, false);
		glCompositeExperimentateur.marginHeight = 0;
		glCompositeExperimentateur.marginWidth = 0;
		compositeExperimentateur.setLayout(glCompositeExperimentateur);
		
		// Titles that match, row by row, the value labels created in compositeSessionSaisie.
		Label lblExprimentateur = new Label(compositeExperimentateur, SWT.NONE);
		managedForm.getToolkit().adapt(lblExprimentateur, true, true);
		lblExprimentateur.setText(EXPERIMENTATEUR);
		
		Label lblDureRestanteEstimee = new Label(compositeExperimentateur, SWT.NONE);
		managedForm.getToolkit().adapt(lblDureRestanteEstimee, true, true);
		lblDureRestanteEstimee.setText(DUREE_RESTANTE_ESTIMEE);
		
		Label lblHeureDeDebut = new Label(compositeExperimentateur, SWT.NONE);
		managedForm.getToolkit().adapt(lblHeureDeDebut, true, true);
		lblHeureDeDebut.setText(HEURE_DEBUT);
		
		Label lblDure = new Label(compositeExperimentateur, SWT.NONE);
		managedForm.getToolkit().adapt(lblDure, true, true);
		lblDure.setText(DUREE);
		
		Label lblSessionsPourSaisie = new Label(compositeExperimentateur, SWT.NONE);
		managedForm.getToolkit().adapt(lblSessionsPourSaisie, true, true);
		lblSessionsPourSaisie.setText(SESSIONS_POUR_SAISIE);
		
		Composite compositeSessionSaisie = new Composite(grpSaisieEnCours, SWT.NONE);
		compositeSessionSaisie.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		managedForm.getToolkit().adapt(compositeSessionSaisie);
		managedForm.getToolkit().paintBordersFor(compositeSessionSaisie);
		GridLayout glCompositeSessionSaisie = new GridLayout(1, false);
		glCompositeSessionSaisie.marginWidth = 0;
		glCompositeSessionSaisie.marginHeight = 0;
		compositeSessionSaisie.setLayout(glCompositeSessionSaisie);
		
		labelNomExperimentateur = new Label(compositeSessionSaisie, SWT.NONE);
		labelNomExperimentateur.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelNomExperimentateur, true, true);

		labelDureeRestanteEstimee = new Label(compositeSessionSaisie, SWT.NONE);
		labelDureeRestanteEstimee.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelDureeRestanteEstimee, true, true);
		
		labelHeureDebutSaisie = new Label(compositeSessionSaisie, SWT.NONE);
		labelHeureDebutSaisie.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelHeureDebutSaisie, true, true);
		
		labelDureeSaisie = new Label(compositeSessionSaisie, SWT.NONE);
		labelDureeSaisie.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelDureeSaisie, true, true);
		
		labelNbSessionsSaisieEnCours = new Label(compositeSessionSaisie, SWT.NONE);
		labelNbSessionsSaisieEnCours.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelNbSessionsSaisieEnCours, true, true);
		
		Group grpMesuresRealises = new Group(managedForm.getForm().getBody(), SWT.NONE);
		// Two columns: the measures tree on the left, and on the right the stacked session,
		// spatialisation, control and status panels.
		GridLayout glGrpMesuresRealises = new GridLayout(2, false);
		glGrpMesuresRealises.verticalSpacing = 0;
		glGrpMesuresRealises.marginWidth = 0;
		glGrpMesuresRealises.marginHeight = 0;
		grpMesuresRealises.setLayout(glGrpMesuresRealises);		
		grpMesuresRealises.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
		managedForm.getToolkit().adapt(grpMesuresRealises);
		managedForm.getToolkit().paintBordersFor(grpMesuresRealises);
		
		Tree treeMesuresRealisees = new Tree(grpMesuresRealises, SWT.BORDER);
		treeMesuresRealisees.setToolTipText("");
		treeMesuresRealisees.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(treeMesuresRealisees);
		managedForm.getToolkit().paintBordersFor(treeMesuresRealisees);
		
		
		// Root for the per-level measure nodes, with the same deferred creation as the variables
		// tree.
		TreeItem trtmMesures = new TreeItem(treeMesuresRealisees, SWT.NONE);
		trtmMesures.setText(MESURES_REALISEES);
		statDispo.buildTreeItemMesureRealisees(trtmMesures);
		statBloc.buildTreeItemMesureRealisees(trtmMesures);
		statSousbloc.buildTreeItemMesureRealisees(trtmMesures);
		statsPu.buildTreeItemMesureRealisees(trtmMesures);
		statsIndividu.buildTreeItemMesureRealisees(trtmMesures);
		trtmMesures.setExpanded(true);
		
		Composite compositeSessions = new Composite(grpMesuresRealises, SWT.NONE);
		compositeSessions.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		managedForm.getToolkit().adapt(compositeSessions);
		managedForm.getToolkit().paintBordersFor(compositeSessions);
		compositeSessions.setLayout(new GridLayout(1, false));

		Group grpSessionEnCours = new Group(compositeSessions, SWT.NONE);
		// Four columns put two title/value pairs on one row: the start time and the duration of
		// the current session.
		grpSessionEnCours.setLayout(new GridLayout(4, false));
		grpSessionEnCours.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		grpSessionEnCours.setText(SESSION_EN_COURS);
		managedForm.getToolkit().adapt(grpSessionEnCours);
		managedForm.getToolkit().paintBordersFor(grpSessionEnCours);
		
		Label titleHeureDeDbut = new Label(grpSessionEnCours, SWT.NONE);
		managedForm.getToolkit().adapt(titleHeureDeDbut, true, true);
		titleHeureDeDbut.setText(HEURE_DEBUT);
		
		labelHeureDebut = new Label(grpSessionEnCours, SWT.NONE);
		labelHeureDebut.setFont(FONT_ITALIC);
		labelHeureDebut.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(labelHeureDebut, true, true);
		
		Label titleDuree = new Label(grpSessionEnCours, SWT.NONE);
		managedForm.getToolkit().adapt(titleDuree, true, true);
		titleDuree.setText(DUREE);
		
		labelDuree = new Label(grpSessionEnCours, SWT.NONE);
		managedForm.getToolkit().adapt(labelDuree, true, true);
		labelDuree.setFont(FONT_ITALIC);
		labelDuree.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		
		
		// The spatialisation panel is created in every mode; its visibility is decided below.
		situationSpatialisation = new SituationSpatialisation(compositeSessions,SWT.NONE,managedForm);
		situationSpatialisation.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		managedForm.getToolkit().adapt(situationSpatialisation, true, true);

		
		final Group grpControle = new Group(compositeSessions, SWT.NONE);
		// Four equal columns hold title/value pairs for individuals, PUs, blocs and errors, two
		// pairs per row.
		grpControle.setLayout(new GridLayout(4, true));
		GridData gdGrpControle = new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1);
		grpControle.setLayoutData(gdGrpControle);
		grpControle.setText(CONTROLE_DISPOSITIF);
		managedForm.getToolkit().adapt(grpControle);
		managedForm.getToolkit().paintBordersFor(grpControle);
		
		Label titreIndividusControles = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(titreIndividusControles, true, true);
		titreIndividusControles.setText(INDIVIDUS_CONTROLES);
		
		labelNbIndControles = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(labelNbIndControles, true, true);
		
		Label titrePuControlees = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(titrePuControlees, true, true);
		titrePuControlees.setText(PU_CONTROLEES);
		
		labelNbPUControles = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(labelNbPUControles, true, true);
		
		Label titreBlocsControles = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(titreBlocsControles, true, true);
		titreBlocsControles.setText(BLOCS_CONTROLES);
		
		labelNbBlocsControles = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(labelNbBlocsControles, true, true);
		
		Label titreErreursConstatees = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(titreErreursConstatees, true, true);
		titreErreursConstatees.setText(ERREURS_CONSTATEES);
		
		labelNbErreursConstatees = new Label(grpControle, SWT.NONE);
		managedForm.getToolkit().adapt(labelNbErreursConstatees, true, true);
		
		Group grpStatut = new Group(compositeSessions, SWT.NONE);
		grpStatut.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		grpStatut.setText(STATUT);
		managedForm.getToolkit().adapt(grpStatut);
		managedForm.getToolkit().paintBordersFor(grpStatut);
		// Two columns: each row is a title followed by its right-aligned count.
		grpStatut.setLayout(new GridLayout(2, false));
		
		Label titleIndividusMorts = new Label(grpStatut, SWT.NONE);
		titleIndividusMorts.setText(INDIVIDUS_MORTS);
		managedForm.getToolkit().adapt(titleIndividusMorts, true, true);
		
		labelIndividusMorts = new Label(grpStatut, SWT.NONE);
		labelIndividusMorts.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelIndividusMorts.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelIndividusMorts, true, true);
		
		titleTestSurIntervalleEnEchec = new Label(grpStatut, SWT.NONE);
		titleTestSurIntervalleEnEchec.setText(TESTS_SUR_INTERVALLE_EN_ECHEC);
		managedForm.getToolkit().adapt(titleTestSurIntervalleEnEchec, true, true);
		
		labelTestsSurIntervalleEnEchec = new Label(grpStatut, SWT.NONE);
		labelTestsSurIntervalleEnEchec.setFont(FONT_ITALIC);
		labelTestsSurIntervalleEnEchec.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		managedForm.getToolkit().adapt(labelTestsSurIntervalleEnEchec, true, true);
		
		titleTestAccroissementEnEchec = new Label(grpStatut, SWT.NONE);
		titleTestAccroissementEnEchec.setText(TESTS_D_ACCROISSEMENT_EN_ECHEC);
		managedForm.getToolkit().adapt(titleTestAccroissementEnEchec, true, true);
		
		labelTestsAccroissementEnEchec = new Label(grpStatut, SWT.NONE);
		labelTestsAccroissementEnEchec.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelTestsAccroissementEnEchec.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelTestsAccroissementEnEchec, true, true);
		
		titleTestsCombinaisonEnEchec = new Label(grpStatut, SWT.NONE);
		titleTestsCombinaisonEnEchec.setText(TESTS_DE_COMBINAISON_EN_ECHEC);
		managedForm.getToolkit().adapt(titleTestsCombinaisonEnEchec, true, true);
		
		labelTestsCombinaisonEnEchec = new Label(grpStatut, SWT.NONE);
		labelTestsCombinaisonEnEchec.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelTestsCombinaisonEnEchec.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelTestsCombinaisonEnEchec, true, true);
		
		titleTestsConditionnelsEnEchec = new Label(grpStatut, SWT.NONE);
		titleTestsConditionnelsEnEchec.setText(TESTS_CONDITIONNELS_EN_ECHEC);
		managedForm.getToolkit().adapt(titleTestsConditionnelsEnEchec, true, true);
		
		labelTestsConditionnelsEnEchec = new Label(grpStatut, SWT.NONE);
		labelTestsConditionnelsEnEchec.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		labelTestsConditionnelsEnEchec.setFont(FONT_ITALIC);
		managedForm.getToolkit().adapt(labelTestsConditionnelsEnEchec, true, true);
		
		// Set before the first refresh so that the remplissage call below actually runs.
		PartCreated = true;
		
		//Masquage des panels selon le mode de lancement
		if(modeTablet != AdonisUmpcMode.NOUVELLE_SAISIE && modeTablet !=AdonisUmpcMode.REPRISE_SAISIE && modeTablet != AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE){
			grpStatut.setVisible(false);
			treeMesuresRealisees.setVisible(false);
		} else {
			grpStatut.setVisible(true);
			treeMesuresRealisees.setVisible(true);
		}
		if(modeTablet != AdonisUmpcMode.SPATIALISATION && modeTablet != AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE){
			situationSpatialisation.hide();
		} else {
			situationSpatialisation.show();
		}
		// In any mode other than CONTROLE, exclude removes the control group from the layout;
		// setVisible alone would leave an empty area.
		if(modeTablet == AdonisUmpcMode.CONTROLE){
			grpControle.setVisible(true);
		} else {
			grpControle.setVisible(false);
			gdGrpControle.exclude = true;
		}
		
		//Remplissage des infos
		remplissage();
	}
	

	/**
	 * Can be called repeatedly once the page is built. It recomputes every list and counter from
	 * scratch before writing labels and trees, and it does nothing before creation.
	 */
	public void remplissage(){
		if(PartCreated){
			_saisieManager = SaisieManager.getInstance();
			// Must come before the measure walk, because it clears the counters and lists that
			// computeInfo adds to.
			computeListsUnitesParcours();
			nomProjetSaisie.setText(_saisieManager.getCurrentProjetDeSaisie().getNom());
			
			// Falls back to "Inconnu" when no user is known. An authenticated user is named
			// directly, while an unauthenticated one needs both the first name and the last name
			// present.
			String nomExp = "Inconnu";
			if(UtilisateurCourant.isAuthentified() && UtilisateurCourant.getInstance()!=null){
				nomExp = new StringBuilder().append(UtilisateurCourant.getInstance().getPrenom()).append(" ").append(UtilisateurCourant.getInstance().getNom()).toString();
			} else if (UtilisateurCourant.getInstance()!=null && UtilisateurCourant.getInstance().getPrenom()!=null&& UtilisateurCourant.getInstance().getNom()!=null){
				nomExp = new StringBuilder().append(UtilisateurCourant.getInstance().getPrenom()).append(" ").append(UtilisateurCourant.getInstance().getNom()).toString();
			}
			
			labelNomExperimentateur.setText(nomExp);
			
			// Maps each entry status to a French text. A status not listed here leaves the label
			// text from the previous refresh.
			switch (_saisieManager.getCurrentSaisie().getStatusSaisie()) {
			case NON_COMMENCEE:
				labelCasDeSaisie.setText("Non commencée");
				break;
			case EN_COURS:
				labelCasDeSaisie.setText("En cours");
				break;
			case SUPSPENDUE:
				labelCasDeSaisie.setText("Suspendue");
				break;

			case TERMINEE:
				labelCasDeSaisie.setText("Terminée");
				break;	
			case ABANDONEE:
				labelCasDeSaisie.setText("Abandonnée");
				break;
			case DECHARGEE_PC:
				labelCasDeSaisie.setText("PC déchargé");
				break;
			default:
				break;
			}
			
			// The session count covers the finished entries of the same project object (compared
			// with ==) plus the current entry. For example, finished entries with 3 and 2 sessions
			// and a current entry with 1 session show 6.
			List<Session> listeSessionsSaisie = new ArrayList<Session>();
			for (Saisie s : _saisieManager.getListeSaisiesTerminees()){
				if(s.getProjetDeSaisie() == _saisieManager.getCurrentProjetDeSaisie()){
					listeSessionsSaisie.addAll(s.getSessions());
				}
			}
			listeSessionsSaisie.addAll(_saisieManager.getCurrentSaisie().getSessions());
			labelNbSessionsSaisie.setText(new StringBuilder().append(listeSessionsSaisie.size()).toString());
			
			//Compter le nombre d'utilisateurs pour la saisie
			if(_saisieManager.getCurrentProjetDeSaisie().getExperimentateurs()!=null && _saisieManager.getCurrentProjetDeSaisie().getExperimentateurs().size()>1){
				buttonMultiOperateur.setSelection(true);
			}
			
			//Mode de cheminement : calculé ou libre
			List<CheminementCalcule> chems = SaisieManager.getInstance().getCurrentProjetDeSaisie().getCheminementCalcules();
			// A project without computed paths is shown as free path mode.
			if(chems == null || chems.isEmpty()){
				labelModeCheminement.setText("libre");
			} else {
				labelModeCheminement.setText("calculé");
			}
			
			// Counts only the sessions of the current entry, unlike the project-wide total above.
			labelNbSessionsSaisieEnCours.setText(new StringBuilder().append(_saisieManager.getCurrentSaisie().getSessions().size()).toString());
			
			// Shows the entry start time and total duration. Minutes are truncated by integer
			// division; for example, 125000 ms shows "2 mn".
			if(_saisieManager.getCurrentSaisie().getDateDebut() != null){
				labelHeureDebutSaisie.setText((new SimpleDateFormat("HH:mm:ss")).format(_saisieManager.getCurrentSaisie().getDateDebut()));
				labelDureeSaisie.setText(new StringBuilder().append(computeDureeSaisie()/60000).append(" mn").toString());
			}
			
			//Affichage des mesures réalisées si le mode le demande
			if(modeTablet == AdonisUmpcMode.NOUVELLE_SAISIE || modeTablet ==AdonisUmpcMode.REPRISE_SAISIE || modeTablet == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE){
				computeMesuresRealisees();
				for(StatTypeUnite stat : associations.values()){
					stat.fillTree();
				}
			}
					
			// Failed tests and dead individuals are recomputed in every mode, even when the status
			// group is hidden.
			computeTestsEnEchec();
			computeNbIndividusMorts();
			
			// Current-session block. The remaining-time estimate runs here and reads the PU or
			// individual counters filled above.
			if(_saisieManager.getCurrentSession().getDateDebut() != null){
				labelHeureDebut.setText((new SimpleDateFormat("HH:mm:ss")).format(_saisieManager.getCurrentSession().getDateDebut()));
				labelDuree.setText(new StringBuilder().append(computeDureeSession()/60000).append(" mn").toString());
				computeDureeRestanteEstimeeSaisie();
			}
			
			// Same modes in which createFormContent shows the spatialisation panel.
			if(modeTablet == AdonisUmpcMode.SPATIALISATION || modeTablet == AdonisUmpcMode.SAISIE_IDENTITE_WITH_SAISIE){
				situationSpatialisation.refresh();
			}
				
		}
	}


	/**
	 * Walks dispositif, then bloc, then sous-bloc or PU, and counts a higher level only when
	 * something beneath it is in the current user's path. A sous-bloc counts if one of its PUs or
	 * individuals does. A bloc counts if one of its sous-blocs does, or, when it has no
	 * sous-blocs, if one of its own PUs does. A dispositif counts if one of its blocs does.
	 */
	private void computeMesuresRealisees() {
		for(Dispositif d : _saisieManager.getCurrentProjetDeSaisie().getDispositifs()){
			boolean dispositifTraite = false;
			boolean blocTraite;
			for (Bloc b : d.getBlocs()) {
				blocTraite = false;
				if(!b.getSousBlocs().isEmpty()){
					for (SousBloc sb : b.getSousBlocs()) {
						if(computeMesuresRealisees(sb)){
							statSousbloc.computeInfo(sb);
							blocTraite = true;
						}
					}
					// The sous-bloc level's disable flag is rewritten for each bloc, so after the
					// walk it holds the value set for the last bloc examined. fillTree reads it
					// afterwards.
					statSousbloc.disable = false;
				} else {
					statSousbloc.disable = true;
					blocTraite =  computeMesuresRealisees(b);
				}

				if(blocTraite){
					statBloc.computeInfo(b);
					dispositifTraite = true;
				}
			}
			if(dispositifTraite) {
                statDispo.computeInfo(d);
            }
		}
	}


	/**
	 * Returns true when some PU, or some individual of a PU, was in the path. Surface PUs are
	 * counted in statsPu and mark the bloc as well.
	 */
	private boolean computeMesuresRealisees(AbstractBloc bloc) {
		boolean blocDansCheminement = false;
		boolean puDansCheminement;
		for (ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
			puDansCheminement = false;
			// Individuals are checked first, each starting from false, so that each one is counted
			// only by its own membership in the path.
			if(pu instanceof PuIndividuel) {
				for(Individu ind : ((PuIndividuel) pu).getIndividus()){
					if(computeMesureRalisees(false, ind)){
						puDansCheminement = true;
						blocDansCheminement = true;
					}
				}
				// Same rule as for sous-blocs: after the walk, the individual level's flag holds
				// the value set for the last PU examined.
				statsIndividu.disable = false;
			} else {
				statsIndividu.disable = true;
			}
			// A PU with an individual in the path is passed in as already in the path, so it is
			// counted even if the PU itself is not listed in the path.
			puDansCheminement = computeMesureRalisees(puDansCheminement, pu);
			if(puDansCheminement){
				blocDansCheminement = true;
			}
		}
		return blocDansCheminement;
	}


	/**
	 * Decides path membership and counts the object in the holder for its unit type. If the
	 * current user has no path, or an empty one, every object is in the path; otherwise the object
	 * must be listed, unless the caller already passes true. For example, with an empty path every
	 * individual, PU, sous-bloc, bloc and dispositif reached is counted.
	 */
	private boolean computeMesureRalisees(boolean objDansCheminement, ObjetMetier obj ) {
		StatTypeUnite stat = associations.get(DispositifUtil.getTypeUniteParcours(obj));
		if (CheminementService.getInstance().getCheminementForCurrentUser() == null || CheminementService.getInstance().getCheminementForCurrentUser().isEmpty() || CheminementService.getInstance().getCheminementForCurrentUser().contains(obj)) {
            objDansCheminement = true;
        }
		if(objDansCheminement){
			stat.computeInfo(obj);
		}
		return objDansCheminement;
	}


	/**
	 * Counts the current entry's failed tests according to the class of the failed test. The
	 * instanceof chain stops at the first match, so each test adds to at most one counter, and
	 * tests of other classes are not shown.
	 */
	private void computeTestsEnEchec() {
		int nbTestsIntEchoues = 0;
		int nbTestsAccEchoues = 0;
		int nbTestsCombEchoues = 0;
		int nbTestsCondEchoues = 0;
		for(TestEchoue te : _saisieManager.getCurrentSaisie().getTestsEchoues()){
			if(te.getTest() instanceof TestSurIntervalles){
				nbTestsIntEchoues++;
			}
			else if(te.getTest() instanceof TestsDeComparaison){
				nbTestsAccEchoues++;
			}
			else if(te.getTest() instanceof TestCombinaisonEntreVariables){
				nbTestsCombEchoues++;
			}
			else if(te.getTest() instanceof TestConditionnelEntreVariables){
				nbTestsCondEchoues++;
			}
		}
		// A zero count hides both title and value. A non-zero count on a later refresh shows
		// them again.
		if(nbTestsAccEchoues == 0){
			titleTestAccroissementEnEchec.setVisible(false);
			labelTestsAccroissementEnEchec.setVisible(false);
		} else {
			titleTestAccroissementEnEchec.setVisible(true);
			labelTestsAccroissementEnEchec.setVisible(true);
			labelTestsAccroissementEnEchec.setText(new StringBuilder().append(nbTestsAccEchoues).toString());
		}
		if(nbTestsCombEchoues == 0){
			titleTestsCombinaisonEnEchec.setVisible(false);
			labelTestsCombinaisonEnEchec.setVisible(false);
		} else {
			titleTestsCombinaisonEnEchec.setVisible(true);
			labelTestsCombinaisonEnEchec.setVisible(true);
			labelTestsCombinaisonEnEchec.setText(new StringBuilder().append(nbTestsCombEchoues).toString());
		}
		if(nbTestsCondEchoues == 0){
			titleTestsConditionnelsEnEchec.setVisible(false);
			labelTestsConditionnelsEnEchec.setVisible(false);
		} else {
			titleTestsConditionnelsEnEchec.setVisible(true);
			labelTestsConditionnelsEnEchec.setVisible(true);
			labelTestsConditionnelsEnEchec.setText(new StringBuilder().append(nbTestsCondEchoues).toString());
		}
		if(nbTestsIntEchoues == 0){
			titleTestSurIntervalleEnEchec.setVisible(false);
			labelTestsSurIntervalleEnEchec.setVisible(false);
		} else {
			titleTestSurIntervalleEnEchec.setVisible(true);
			labelTestsSurIntervalleEnEchec.setVisible(true);
			labelTestsSurIntervalleEnEchec.setText(new StringBuilder().append(nbTestsIntEchoues).toString());
		}
		// A count first shown after the group was laid out needs a new layout to get its width.
		labelTestsSurIntervalleEnEchec.getParent().layout();
	}
	
	private void computeNbIndividusMorts() {
		// Local visitor over the parcours hierarchy. It overrides only the individual and
		// surface-PU hooks, so those are the only objects checked.
		class Parcoureur extends Parcours {

			int nbIndividusMorts = 0;

			@Override
			public void parcoursIndividu(Individu ind) {
					checkMort(ind);
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
					checkMort(pu);
			}
			
			/**
			 * Counts an object when it is dead and in the current user's path. It uses the same
			 * rule as computeMesureRalisees, where a null or empty path includes everything.
			 */
			private void checkMort(ObjetMetier obj){
				if(DispositifUtil.estMort(obj)){
					if (CheminementService.getInstance().getCheminementForCurrentUser() == null || CheminementService.getInstance().getCheminementForCurrentUser().isEmpty() || CheminementService.getInstance().getCheminementForCurrentUser().contains(obj)) {
                        nbIndividusMorts++;
                    }
				}
			}

		}

		// A single visitor instance is reused for every dispositif, so its counter totals all of
		// them. setAscendant(false) is applied before the first traversal.
		Parcoureur parcours = new Parcoureur();
		parcours.setAscendant(false);
		for (Dispositif dispositif : _saisieManager.getCurrentProjetDeSaisie().getDispositifs() ) {
			parcours.parcours(dispositif);
		}
		
		labelIndividusMorts.setText( new StringBuilder().append(parcours.nbIndividusMorts).toString());
	}


	/**
	 * Estimates the remaining time by assuming that each remaining unit takes the mean time of the
	 * units already visited. The counted level is PUs when the first dispositif of the project
	 * uses surface PUs, and individuals otherwise.
	 */
	private void computeDureeRestanteEstimeeSaisie() {
		long minutes = 0;
		long seconds = 0;
		int nbTotalUnites = 0;
		int nbUniteParcourues = 0;
		if(_saisieManager.getCurrentProjetDeSaisie().getDispositifs().get(0).isPuSurfacique()){
			nbUniteParcourues = statsPu.nbUnitesParcourues;
			nbTotalUnites = statsPu.nb;
		} else {
			nbUniteParcourues = statsIndividu.nbUnitesParcourues;
			nbTotalUnites =  statsIndividu.nb;
		}
		
		// Needs more than two visited units and some work left. Example: 100000 ms spent with 3 of
		// 5 units visited gives 100000*2/3 = 66666 in long arithmetic, which is 1.1111 minutes and
		// is shown as "1 mn 7 s". Equal counts show "saisie terminée"; 2 of 10 visited gives "non
		// calculable".
		if(nbTotalUnites > 0 && nbUniteParcourues > 2 && nbTotalUnites > nbUniteParcourues){
			int saisieRestante = nbTotalUnites - nbUniteParcourues;
			long dureeSaisie = computeDureeSaisie();
			double dureeRestanteEstimeeSaisie = ((dureeSaisie * saisieRestante)/nbUniteParcourues);
			//conversion de dureeRestanteEstimeeSaisie en minutes secondes
			double temp = dureeRestanteEstimeeSaisie/60000;
			minutes = (long) Math.floor(temp);
			// Seconds come from the fractional part of the minutes, rounded. A whole number of
			// minutes leaves them at 0.
			if(temp > minutes) {
                seconds = Math.round((temp - minutes)*60);
            }
			labelDureeRestanteEstimee.setText(new StringBuilder().append(minutes).append(" mn ").append(seconds).append(" s").toString());
		} else if (nbUniteParcourues == nbTotalUnites){
			labelDureeRestanteEstimee.setText("saisie terminée");
		} else {
			labelDureeRestanteEstimee.setText("non calculable");
		}
	}

	/**
	 * Elapsed milliseconds of the current session. The caller checks that its start date is set.
	 */
	private long computeDureeSession() {
		return new Date().getTime() - _saisieManager.getCurrentSession().getDateDebut().getTime();
	}

	/**
	 * Total entry time is the closed durations of the entry's other sessions that have both dates,
	 * plus the live time of the current session. The current session is left out of the loop so it
	 * is not counted twice. Example: past sessions of 20 and 15 minutes with the current one at 5
	 * minutes give 2400000 ms.
	 */
	private long computeDureeSaisie() {
		long dureeMilli = 0;
		Session currentSession = _saisieManager.getCurrentSession();
		for(Session session : _saisieManager.getCurrentSaisie().getSessions()) {
            if(!session.equals(currentSession) && session.getDateFin() != null && session.getDateDebut() != null) {
                dureeMilli += session.getDateFin().getTime() - session.getDateDebut().getTime();
            }
        }
		dureeMilli += new Date().getTime() - _saisieManager.getCurrentSession().getDateDebut().getTime();
		return dureeMilli;
	}
	
	

	/**
	 * Rebuilds, for each level, its active variables, generated variables and active metadata to
	 * enter, skipping inactive ones. The Clear(true) calls first drop the lists from the previous
	 * refresh.
	 */
	private void computeListsUnitesParcours(){
		for(StatTypeUnite stat : associations.values()){
			stat.Clear(true);
		}
		
		for(Variable v : _saisieManager.getVariablesFromCurrentSaisie()){
			if(v.isActive()){
				associations.get(v.getUniteParcoursType()).listeVariable.add(v);
				
				// A generator variable is filed as a direct variable and also registers,
				// recursively, the variables it generates.
				if(v instanceof VariableGeneratrice){
					computeListGeneratrice((VariableGeneratrice)v);
				}
				
			}
		}
		
            for(MetadonneeASaisir metadonneeASaisir : _saisieManager.getCurrentProjetDeSaisie().getMetadonneesASaisir()){
                if(metadonneeASaisir.isActive()){
                    associations.get(metadonneeASaisir.getTypeUniteParcours()).listeMetaDonnees.add(metadonneeASaisir);
                }
            }
	}

	/**
	 * Generated variables are filed under the generator's unit type, not their own, and nested
	 * generators recurse with their own type. They go only into the generated list, so they add to
	 * the variable count but not to the expected measures.
	 */
	void computeListGeneratrice(VariableGeneratrice varGen){

		for(Variable v : varGen.getVariablesGenerees()){
			if(v.isActive()){
				associations.get(varGen.getUniteParcoursType()).listeVariableGeneree.add(v);

				if(v instanceof VariableGeneratrice){
					computeListGeneratrice((VariableGeneratrice)v);
				}

			}
		}

	}

}
