/*
 * Displays the project's dispositifs as a tree with one extra column for each variable selected on
 * page 2. Each cell shows the value that the variable's saisie recorded for that row's object.
 * When the page becomes visible, showDispositifs reads the selected saisies and variables from
 * page 2. It then indexes their measures in mapMesureVariableColumn, first by saisie/variable pair
 * and then by object. After that it rebuilds the columns. Each column's
 * FusionCompareVariableLabelProvider looks its cell text up in that index. The index and the
 * columns are rebuilt only when the set of selected variables differs from the one already shown.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class FusionWizardVariableViewerPage extends WizardPage {
	
	/**
	 * Class allowing to save a saisie / variable pair
	 */
	public static class SaisieVariablePair {
		
		/** Saisie of the pair */
		private Saisie saisie;
		/** Variable of the pair */
		private Variable variable;
		
		/**
		 * Default constructor
		 * @param saisie
		 * @param variable
		 */
		public SaisieVariablePair(Saisie saisie, Variable variable) {
			// Used as a map key in showDispositifs and rebuilt independently in each column's
			// label provider, so lookups depend on the equals and hashCode below rather than on
			// identity.
			this.saisie = saisie;
			this.variable = variable;
		}
		
		/**
		 * Returns the saisie.
		 * @return
		 */
		public Saisie getSaisie() {
			return saisie;
		}
		
		/**
		 * Returns the variable.
		 * @return
		 */
		public Variable getVariable() {
			return variable;
		}

		@Override
		public int hashCode() {
			// Combines both fields, with a null field contributing 0. For example, hash(s) = 7 and
			// hash(v) = 3 give 31 * (31 * 1 + 7) + 3 = 1181.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((saisie == null) ? 0 : saisie.hashCode());
			result = prime * result + ((variable == null) ? 0 : variable.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Compares exact classes, so an instance of a subclass is never equal to a plain pair.
			if (getClass() != obj.getClass())
				return false;
			SaisieVariablePair other = (SaisieVariablePair) obj;
			// Null fields are allowed; two null fields count as equal, and a null field never
			// equals a non-null one.
			if (saisie == null) {
				if (other.saisie != null)
					return false;
			} else if (!saisie.equals(other.saisie))
				return false;
			if (variable == null) {
				if (other.variable != null)
					return false;
			} else if (!variable.equals(other.variable))
				return false;
			return true;
		}
		
	}

	/** Name of the page */
    public static final String PAGE_NAME = "FusionWizardVariableViewerPage";
    
    /** Current project de saisie */
    private ProjetDeSaisie projetDeSaisie;
    
    /** Tree viewer allowing to display results*/
    private TreeViewer treeViewer;
    
    /** List of variables to display */
    private List<Variable> variables = new ArrayList<>();
    
    /** Map allowing to set measure value for an objet metier for a saisie / variable pair*/
    private final HashMap<SaisieVariablePair, HashMap<ObjetMetier, MesureVariable>> mapMesureVariableColumn = new HashMap<SaisieVariablePair, HashMap<ObjetMetier,MesureVariable>>();

    /**
     * Default constructor
     */
    protected FusionWizardVariableViewerPage() {
	super(PAGE_NAME);
	this.setTitle("Visualisation des diff\u00e9rentes mesures par saisie");

    }

    @Override
    public void createControl(Composite parent) {
	Composite container = new Composite(parent, SWT.NONE);
	setControl(container);
	container.setLayout(new GridLayout());

	treeViewer = new TreeViewer(container, SWT.BORDER);
	Tree tree = treeViewer.getTree();
	GridData gd_tree = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
	tree.setLayoutData(gd_tree);
	treeViewer.setContentProvider(new DispositifChildrenContentProvider());
	treeViewer.setLabelProvider(AdonisLabelProvider.getInstance());

    }

    /**
     * Creates columns for displaying results
     */
    private void createColumns() {
	
	//clear columns
	final Tree tree = treeViewer.getTree();
	// Disposes columns from last to first, so the remaining indices stay valid while earlier
	// columns are removed.
	final int columnCount = tree.getColumnCount();
	for(int i = columnCount-1; i>=0; --i)
	    tree.getColumn(i).dispose();
	
	//create first column of the trees (indicating concept name)
	createColumn("Element",250,null,null);

	//create colums for all the other measure
	for(Variable variable : variables){
	    
	    // The column's saisie is derived from the variable, so a cell finds a value only if the
	    // pair indexed in showDispositifs was built with the same saisie.
	    final Saisie saisie = VariableUtil.getSaisie(variable);
	    final String title = variable.getNomCourt()+" - "+AdonisLabelProvider.getInstance().getText(saisie);
	    // Each variable column is 150 wide, next to the 250-wide first column created just before
	    // this loop, which shows the element name.
	    createColumn(title, 150, saisie, variable); 
	}
	
	tree.setHeaderVisible(true);
	tree.setLinesVisible(true);

    }
    
    /**
     * Create a column to display measure for a saisie / variable pair 
     * @param title
     * @param bounds
     * @param saisie
     * @param variable
     * @return
     */
    private TreeViewerColumn createColumn(final String title, final int bounds, final Saisie saisie, final Variable variable) {

        final TreeViewerColumn viewerColumn = new TreeViewerColumn(treeViewer, SWT.NONE);

        final TreeColumn column = viewerColumn.getColumn();
        column.setText(title);
	String toolTip = title;
	if(variable!=null){
	    // The tooltip names the variable, its saisie and the people who ran its sessions.
	    toolTip = "Variable: "+AdonisLabelProvider.getInstance().getText(variable)+"\nSaisie: "+AdonisLabelProvider.getInstance().getText(saisie); 
	    
	    // A LinkedHashSet keeps each experimenter once, in the order their first session appears.
	    Set<Utilisateur> experimentateurs = new LinkedHashSet<Utilisateur>();
	    for(Session session : saisie.getSessions()){
		experimentateurs.add(session.getExperimentateur());
	    }
	    // Names are joined with ", "; a saisie with no sessions leaves the list empty after the
	    // label.
	    String exps = "";
	    for(Utilisateur exp : experimentateurs){
		if(!exps.isEmpty())
		    exps+=", ";
		experimentateurs.add(exp);
		exps += exp.getPrenom()+" "+exp.getNom();
	    }
	    
	    toolTip += "\nExp\u00e9rimentateurs: "+exps;
	    
	}
	column.setToolTipText(toolTip);
	
        column.setWidth(bounds);
        column.setResizable(true);
        column.setMoveable(true);

        // Passing null for both the saisie and the variable makes the provider show the element's
        // own label and icon, which is how the first column is built.
        viewerColumn.setLabelProvider(new FusionCompareVariableLabelProvider(saisie, variable));
        return viewerColumn;
}

    @Override
    public void setVisible(boolean visible) {
	super.setVisible(visible);
	if(visible){
	    // The previous page is fetched by its name literal and cast, so the wizard must register a
	    // FusionWizardPage2 under "Fusion_Page2".
	    final FusionWizardPage2 page2 = (FusionWizardPage2) getWizard().getPage("Fusion_Page2");
	    showDispositifs(page2.getSaisiesSelected(), page2.getVariablesSelected());
	    setPageComplete(true);
	}
    }

    /**
     * show dispositifs
     * 
     * @param saisies
     * @param vars
     */
    private void showDispositifs(final Set<Saisie> saisies, final Collection<Variable> vars) {

	//if needed, clear treeviewer columns and create new one according to selected measures

	
	if(projetDeSaisie!=null) {
	    setMessage("Projet "+projetDeSaisie.getNom());
	}
	
	// Treats the selection as changed unless it has the same size as the current list and every
	// new variable is already in it. For example, a current [A, B] and a new [B, A] keep the
	// columns, while a new [B, C] rebuilds them.
	boolean haveToChange = true;
	if(vars.size()==variables.size()){

	    haveToChange = false;	    
		for(Variable var : vars){
		    if(!variables.contains(var)){
			haveToChange = true;
			break;
		    }
		}
	}
	
	if(haveToChange){
	    //create tree columns
	    variables = new ArrayList<Variable>(vars);
	    
	    //order variables to be sure that columns will have the same order when selections change
	    Collections.sort(variables, new Comparator<Variable>() {
	        // Sorting by name, ignoring case, keeps the column order the same however page 2
	        // returns the variables.
	        public int compare(Variable v1, Variable v2) {
	            return v1.getNom().compareToIgnoreCase(v2.getNom());
	        }
	    });

	    // Cleared before re-indexing, so pairs from an earlier selection do not remain.
	    mapMesureVariableColumn.clear();
	    
	    // Any exception during indexing is logged, and the columns are still created from whatever
	    // was indexed before the failure.
	    try{
		for(Saisie saisie : saisies){

		    for(final Session session : saisie.getSessions()){

			for(MesureVariable mesure: session.getMesureVariables()){

			    // Keeps only measures of the selected variables; the variables of the other
			    // measures in the saisie's sessions get no column.
			    if(vars.contains(mesure.getVariable())){

				final SaisieVariablePair pair = new SaisieVariablePair(saisie, mesure.getVariable());
				HashMap<ObjetMetier, MesureVariable> objetsMesures = null;
				// Creates the object map the first time a pair is seen and reuses it afterwards,
				// so all sessions of one saisie share the same map.
				if(!mapMesureVariableColumn.containsKey(pair)){
				    objetsMesures = new HashMap<ObjetMetier,MesureVariable>();
				    mapMesureVariableColumn.put(pair, objetsMesures);
				}
				else{
				    objetsMesures = mapMesureVariableColumn.get(pair);
				}

				final ObjetMetier objetMetier = mesure.getObjetMetier();
				// Holds one measure per object. If several sessions measure the same object for
				// the same pair, the last one in session order wins.
				objetsMesures.put(objetMetier, mesure);

			    }	    
			}
		    }

		}
	    }catch(Exception e){
		SaisiesActivator.getLogger().logError(e);
	    }

	    createColumns();

	    // The input is set after the columns exist, so rows are labelled through the new
	    // providers.
	    treeViewer.setInput(projetDeSaisie.getDispositifs());

	    // Expands four levels so that nested objects are visible without opening each node.
	    treeViewer.expandToLevel(4);
	}
	
    }

    /**
     * set Projet De Saisie
     * @param projetDeSaisie
     */
    public void setProjetDeSaisie(final ProjetDeSaisie projetDeSaisie) {
	this.projetDeSaisie = projetDeSaisie;
    }
    
    /**
     * Class thats allows to display value according to saisie / variable pair
     */
    public class FusionCompareVariableLabelProvider extends ColumnLabelProvider {

	/**
	 * Stays null for the first column, where the provider falls back to the element's own label.
	 */
	private SaisieVariablePair pair;
	
	/**
	 * Default constructor
	 */
	public FusionCompareVariableLabelProvider(final Saisie saisie, final Variable variable) {
	    if(saisie!=null && variable!=null){
		final SaisieVariablePair pair = new SaisieVariablePair(saisie, variable);
		this.pair = pair;
	    }
	}
	
	@Override
	public String getText(Object element) {
	    if(element instanceof ObjetMetier){

		final ObjetMetier objetMetier = (ObjetMetier) element;
		
		if(pair==null){
		    return AdonisLabelProvider.getInstance().getText(element);
		}
		
		else if(mapMesureVariableColumn.containsKey(pair)){
		
		    HashMap<ObjetMetier, MesureVariable> objetsMesures = mapMesureVariableColumn.get(pair);
		    if(objetsMesures.containsKey(objetMetier)){
			//calculate mesure value as function of variable nature
			return MesureVariableHelper.getMesureValue(objetsMesures.get(objetMetier));
		    }
		    
		}
	    }
		
	    	return "";
	            
	}

	@Override
	public Image getImage(Object element) {
	    // Only the first column shows icons; the measure columns keep the default image of
	    // ColumnLabelProvider.
	    if(pair==null)
		return AdonisLabelProvider.getInstance().getImage(element);
	    return super.getImage(element);
	}
	
    } 

}
