/*
 * Builds a resizable dialog that filters the individuals, unit plots, sub-blocks or blocks found
 * under a root business object by column conditions, one level at a time. createDialogArea lays
 * out a level combo, a filter group and a stack of four table viewers, wires the listeners, then
 * calls initialize, which walks the tree from root to fill all four tables and selects the first
 * offered level. Choosing a level raises that level's table and empties the filter list. Adding or
 * deleting a filter rebuilds the Requete array held as the list viewer's input, and
 * computeRequetes replays that array onto the shown table and updates the result count.
 * getSelectedTable maps the raised panel back to its viewer so subclasses can read the filtered
 * rows.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.AbstractTableViewer;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.BlocsTableViewer;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.IndividusTableViewer;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.PusTableViewer;
import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.SsBlocsTableViewer;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialogue permettant l'affichage de filtre complexe a partir des attributs des ensembles Individus, ParcelleUnitaire, SousBloc et Bloc.
 *
 */
public class AdvancedDialog extends TitleAreaDialog {
    
	/**
	 * Kept for subclasses; this class only stores it.
	 */
	protected GraphicalViewer graphicalViewer;
    /**
     * Tree walked by initialize to fill the tables; it also decides, through its dispositifs,
     * whether the individual level is offered.
     */
    protected ObjetMetier root;
	private ComboViewer operateursComboViewer;
    private ComboViewer niveauComboViewer;
    /**
     * Its input is replaced by the shown table's getTitles on each level change, so the offered
     * columns always belong to the raised table.
     */
    private ComboViewer colnameComboViewer;
    /**
     * Its text is passed unchanged into each new Requete, and an empty value is accepted.
     */
    private Text colvalueTxt;
    /**
     * Shows how many rows of the raised table pass the current filters.
     */
    private Label txtNbResult;
    private Button addFiltreBtn;
    /**
     * Its input, a Requete array, is the only record of the active filters; every change builds a
     * new array and replays it through computeRequetes.
     */
    private ListViewer filtresListViewer;
    private Button deleteFiltreBtn;
    private Composite mainComposite;
    /**
     * topControl marks which level is shown, and getSelectedTable reads the current level back
     * from it.
     */
    private StackLayout mainStackLayout;
    private Composite individuComposite;
    private IndividusTableViewer individusTableViewer;
    private Composite puComposite;
    private PusTableViewer pusTableViewer;
    private Composite ssblocComposite;
    private SsBlocsTableViewer ssblocTableViewer;
    private Composite blocComposite;
    private BlocsTableViewer blocTableViewer;

    /**
     * Create the dialog.
     *
     * @param parentShell
     */
    public AdvancedDialog(Shell parentShell, GraphicalViewer gv, ObjetMetier root) {
        super(parentShell);
        // Adds SWT.RESIZE so the user can enlarge the tables beyond the initial size.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
        graphicalViewer = gv;
        this.root = root; 
    }
    
    /**
     * Create contents of the button bar.
     *
     * @param parent
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Only an OK button is created, so the dialog offers no Cancel button.
        createButton(parent, OK, IDialogConstants.OK_LABEL, true);
    }

    /**
     * Return the initial size of the dialog.
     */
    @Override
    protected Point getInitialSize() {
        // Fixed starting size of 700 by 650 pixels; the shell can still be resized.
        return new Point(700, 650);
    }

    /**
     * Create contents of the dialog
     */
    @Override
    protected Control createDialogArea(Composite parent) {
        // The superclass area is the parent of both the filter container and the result area below
        // it.
        final Composite composite = (Composite) super.createDialogArea(parent);
        
        final Composite container = new Composite(composite, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // Two columns: labels sit on the left, and wide children such as the filter group and the
        // table stack span both columns.
        final GridLayout gridLayout = new GridLayout(2, false);
        gridLayout.verticalSpacing = 20;
        gridLayout.horizontalSpacing = 20;
        gridLayout.marginTop = 20;
        gridLayout.marginBottom = 20;
        gridLayout.marginLeft = 20;
        gridLayout.marginRight = 20;
        container.setLayout(gridLayout);
        
        Label lblNiveau = new Label(container, SWT.NONE);
        lblNiveau.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNiveau.setText("Niveau : ");

        // Its input, the list of levels, is set later by initialize, once root has been examined.
        niveauComboViewer = new ComboViewer(container, SWT.NONE);
        final Combo combo = niveauComboViewer.getCombo();
        final GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_combo.widthHint = 154;
        combo.setLayoutData(gd_combo);
        niveauComboViewer.setContentProvider(new ArrayContentProvider());
        niveauComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

        Group grpFiltre = new Group(container, SWT.NONE);
        grpFiltre.setText("Filtre");
        // With three columns, the first row holds the column combo, operator combo and value text,
        // the add button wraps to column one of row two beside the two-column filter list, and the
        // delete button falls to column one of row three.
        final GridLayout gl_grpFiltre = new GridLayout(3, false);
        gl_grpFiltre.horizontalSpacing = 20;
        grpFiltre.setLayout(gl_grpFiltre);
        grpFiltre.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

        // No label provider is set, so the default one shows each column title through toString.
        colnameComboViewer = new ComboViewer(grpFiltre, SWT.NONE);
        final GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_combo_1.widthHint = 180;
        colnameComboViewer.getCombo().setLayoutData(gd_combo_1);
        colnameComboViewer.setContentProvider(new ArrayContentProvider());

        operateursComboViewer = new ComboViewer(grpFiltre, SWT.NONE);
        final GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_combo_2.widthHint = 50;
        operateursComboViewer.getCombo().setLayoutData(gd_combo_2);
        operateursComboViewer.setContentProvider(new ArrayContentProvider());
        operateursComboViewer.setLabelProvider(new LabelProvider());
        // No operator is preselected, so the add handler can read a null operator.
        operateursComboViewer.setInput(OperateurComparaisonManager.getKeys());

        colvalueTxt = new Text(grpFiltre, SWT.BORDER);
        final GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_text.widthHint = 170;
        colvalueTxt.setLayoutData(gd_text);
        colvalueTxt.setToolTipText("Dans le cas où la valeur de la requête est une image (ex: Individu mort), \n- Ne rien écrire signifie sans image (ex: l'individu n'est pas mort)\n- Ecrire quelque chose signifie avec image (ex: l'individu est mort)");

        addFiltreBtn = new Button(grpFiltre, SWT.NONE);
        addFiltreBtn.setText("");
        addFiltreBtn.setImage(IconsRegistry.IMG_ADD);

        // Without a label provider, each Requete is listed through its own toString.
        filtresListViewer = new ListViewer(grpFiltre, SWT.BORDER | SWT.V_SCROLL);
        final GridData gd_list = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
        gd_list.heightHint = 53;
        filtresListViewer.getList().setLayoutData(gd_list);
        filtresListViewer.setContentProvider(new ArrayContentProvider());

        deleteFiltreBtn = new Button(grpFiltre, SWT.NONE);
        deleteFiltreBtn.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
        deleteFiltreBtn.setText("");
        deleteFiltreBtn.setImage(IconsRegistry.IMG_DELETE);

        // Only the StackLayout's topControl is visible, so exactly one of the four table panels
        // shows at a time.
        mainComposite = new Composite(container, SWT.NONE);
        this.mainStackLayout = new StackLayout();
        mainComposite.setLayout(this.mainStackLayout);
        mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

        individuComposite = new Composite(mainComposite, SWT.NONE);
        individuComposite.setLayout(new GridLayout(1, false));
        // The individual and unit-plot viewers receive root, in different argument positions; the
        // sub-block and block viewers are built without it.
        individusTableViewer = new IndividusTableViewer(individuComposite, SWT.FULL_SELECTION | SWT.BORDER, root);
        individusTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        puComposite = new Composite(mainComposite, SWT.NONE);
        puComposite.setLayout(new GridLayout(1, false));
        this.pusTableViewer = new PusTableViewer(root, puComposite, SWT.FULL_SELECTION | SWT.BORDER);
        this.pusTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        ssblocComposite = new Composite(mainComposite, SWT.NONE);
        ssblocComposite.setLayout(new GridLayout(1, false));
        ssblocTableViewer = new SsBlocsTableViewer(ssblocComposite, SWT.FULL_SELECTION | SWT.BORDER);
        ssblocTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));

        blocComposite = new Composite(mainComposite, SWT.NONE);
        blocComposite.setLayout(new GridLayout(1, false));
        blocTableViewer = new BlocsTableViewer(blocComposite, SWT.FULL_SELECTION | SWT.BORDER);
        blocTableViewer.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
        
        // Created on the outer composite, not on container, so the result count sits below the
        // whole filter area.
        final Composite compoResult = new Composite(composite, SWT.NONE);
        compoResult.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        final GridLayout gridLayoutResult = new GridLayout(2, false);
        gridLayoutResult.verticalSpacing = 20;
        gridLayoutResult.horizontalSpacing = 20;
        gridLayoutResult.marginTop = 20;
        gridLayoutResult.marginBottom = 20;
        gridLayoutResult.marginLeft = 20;
        gridLayoutResult.marginRight = 20;
        compoResult.setLayout(gridLayoutResult);
        
        Label lblNbResult = new Label(compoResult, SWT.NONE);
        lblNbResult.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNbResult.setText("Nombre de résultats : ");
        
        // A bordered Label is used instead of a Text, so the count cannot be edited.
        txtNbResult = new Label(compoResult, SWT.BORDER);
        final GridData gd_textResult = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_textResult.widthHint = 170;
        txtNbResult.setLayoutData(gd_textResult);
        
        // Listeners must be added before initialize. Its final setSelection fires the level
        // listener, which sets topControl and gives the filter list an empty array. Otherwise
        // getSelectedTable below would return null, and the add handler would read a null input.
        this.addListeners();
        this.initialize();

        AbstractTableViewer table = this.getSelectedTable();
        // Initial count for the raised table with no filters applied.
        txtNbResult.setText(Integer.toString(table.getFilteredInput().length));
        
        return container;
    }
    
    /**
     * Ajoute des listeners au different widgets de la fenetre
     */
    private void addListeners() {
        niveauComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                StructuredSelection selection = (StructuredSelection) event.getSelection();
                // An empty selection changes nothing and keeps the current panel and filters.
                if (!selection.isEmpty()) {
                    TypeUniteParcours selected = (TypeUniteParcours) selection.getFirstElement();
                    AbstractTableViewer table = null;
                    // Each level raises its panel and picks its viewer; any other value,
                    // DISPOSITIF for example, falls back to the individuals panel.
                    switch (selected) {
                    case PARCELLE:
                        AdvancedDialog.this.mainStackLayout.topControl = puComposite;
                        table = pusTableViewer;
                        break;
                    case BLOC:
                        AdvancedDialog.this.mainStackLayout.topControl = blocComposite;
                        table = blocTableViewer;
                        break;
                    case SOUS_BLOC:
                        AdvancedDialog.this.mainStackLayout.topControl = ssblocComposite;
                        table = ssblocTableViewer;
                        break;
                    case INDIVIDU:
                        AdvancedDialog.this.mainStackLayout.topControl = individuComposite;
                        table = individusTableViewer;
                        break;
                    default:
                        AdvancedDialog.this.mainStackLayout.topControl = individuComposite;
                        table = individusTableViewer;
                        break;
                    }
                    String[] colnames = table.getTitles();
	            	AdvancedDialog.this.colnameComboViewer.setInput(colnames);
	            	// Changing level drops every filter in the list, because column names differ
	            	// from one table to the next. The shown table's own filter entries and the
	            	// result count are reset to match the empty list.
	            	AdvancedDialog.this.filtresListViewer.setInput(new Requete[0]);
	            	computeRequetes(new Requete[0]);
	            	// The stack must be laid out again, or the newly chosen topControl would not
	            	// be shown.
	            	AdvancedDialog.this.mainComposite.layout();
                }
            }
        });
        
        this.addFiltreBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                StructuredSelection comboSelection = (StructuredSelection) AdvancedDialog.this.operateursComboViewer.getSelection();
                // The operator is used as read, even when it is null; only the column name is
                // required.
                String op = (String) comboSelection.getFirstElement();
                StructuredSelection colnameSelection = (StructuredSelection) AdvancedDialog.this.colnameComboViewer.getSelection();
                // Without a chosen column the click is ignored and no filter is added.
                if (!colnameSelection.isEmpty()) {
                    String colname = (String) colnameSelection.getFirstElement();
                    int i = 0;
                    String colvalue = AdvancedDialog.this.colvalueTxt.getText();

                    Requete req = new Requete(colname, op, colvalue);
                    
                    // Relies on the level listener having already set a Requete array as input.
                    Requete[] inputReq = (Requete[]) AdvancedDialog.this.filtresListViewer.getInput();
                    // The array grows by one and keeps the order: with two filters, the new array
                    // has length three and the new filter at index two.
                    Requete[] newInputReq = new Requete[inputReq.length + 1];
                    for (i = 0; i < inputReq.length; i++) {
                        newInputReq[i] = inputReq[i];
                    }
                    newInputReq[inputReq.length] = req;
                    AdvancedDialog.this.filtresListViewer.setInput(newInputReq);
                    // The whole list is replayed, not only the new entry, so the table filter
                    // always matches the list.
                    computeRequetes(newInputReq);
                }
            }
        });
        
        this.deleteFiltreBtn.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                StructuredSelection filtresSelection = (StructuredSelection) AdvancedDialog.this.filtresListViewer.getSelection();
                if (!filtresSelection.isEmpty()) {
                    List selection = filtresSelection.toList();
                    Requete[] inputReq = (Requete[]) AdvancedDialog.this.filtresListViewer.getInput();
                    // Requete has no equals, so contains compares identity. The selected items are
                    // the same objects as in the input, so with five filters and two selected the
                    // new array holds exactly three, even when two filters have identical text.
                    Requete[] newInputReq = new Requete[inputReq.length - selection.size()];
                    int i = 0;
                    for (Requete r : inputReq) {
                        if (!selection.contains(r)) {
                            newInputReq[i] = r;
                            i++;
                        }
                    }
	                AdvancedDialog.this.filtresListViewer.setInput(newInputReq);
	                // Replays the remaining filters so rows hidden only by the deleted ones become
	                // visible again.
	                computeRequetes(newInputReq);
                }
            }
            
        });
    }
    
    /**
     * Initialise les widgets de la fenetre
     */
    private void initialize() {
        boolean surfacique = false;
        // For a Plateforme, the flag is true when any of its dispositifs has surface plots;
        // otherwise only the dispositif reached from root counts, and none found leaves it false.
        if (root instanceof Plateforme) {
            Plateforme plateforme = (Plateforme) root;
            for (Dispositif d : plateforme.getDispositifs()) {
                surfacique = surfacique || d.isPuSurfacique();
            }
        } else {
            Dispositif dispo = DispositifUtil.getDispositifFrom(root);
            if (dispo != null) {
                surfacique = surfacique || dispo.isPuSurfacique();
            }
        }
        TypeUniteParcours[] typesInput = null;
        // Surface-based layouts drop the INDIVIDU level, so PARCELLE becomes the first and initial
        // level; otherwise INDIVIDU is first.
        if (surfacique) {
            typesInput = new TypeUniteParcours[] {TypeUniteParcours.PARCELLE, TypeUniteParcours.SOUS_BLOC, TypeUniteParcours.BLOC};
        } else {
            typesInput = new TypeUniteParcours[] {TypeUniteParcours.INDIVIDU, TypeUniteParcours.PARCELLE, TypeUniteParcours.SOUS_BLOC, TypeUniteParcours.BLOC};
        }
        niveauComboViewer.setInput(typesInput);
        
        // Each callback appends the visited object to its list, so each table holds its objects in
        // visit order.
        final List<Individu> individus = new ArrayList<Individu>();
        final List<ParcelleUnitaire> pus = new ArrayList<ParcelleUnitaire>();
        final List<SousBloc> ssblocs = new ArrayList<SousBloc>();
        final List<Bloc> blocs = new ArrayList<Bloc>();
        Parcours parcours = new Parcours() {
            @Override
            public void parcoursIndividu(Individu ind) {
                individus.add(ind);
            }
            @Override
            public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
                pus.add(pu);
            }
            @Override
            public void parcoursSousBloc(SousBloc sb) {
                ssblocs.add(sb);
            }
            @Override
            public void parcoursBloc(Bloc b) {
                blocs.add(b);
            }
        };
        // The walk from root runs with ascendant turned off before the tables receive their
        // inputs.
        parcours.setAscendant(false);
        parcours.parcours(root);
        individusTableViewer.setInput(individus.toArray());
        pusTableViewer.setInput(pus.toArray());
        ssblocTableViewer.setInput(ssblocs.toArray());
        blocTableViewer.setInput(blocs.toArray());
        // Selecting the first level fires the level listener registered earlier, which raises its
        // panel and empties the filter list.
        niveauComboViewer.setSelection(new StructuredSelection(typesInput[0]));
    }

    /**
     * Requete sur l'arbre
     */
    private class Requete {
        /**
         * Fields are read directly by computeRequetes, in the order column, value, operator.
         */
        String colname, op, colvalue;
        public Requete(String colname, String op, String colvalue) {
            super();
            this.colname = colname;
            this.op = op;
            this.colvalue = colvalue;
        }
        @Override
        public String toString() {
            // Used as the list label: column "Age", operator "=" and value "3" show as "Age=3",
            // and a null operator shows as the text null between them.
            return this.colname + this.op + this.colvalue;
        }
    }
    
    /**
     * Calcul le resultat d'une requete
     * @param requetes
     */
    private void computeRequetes(Requete[] requetes) {
    	// Null only if topControl is none of the four panels, and then nothing is filtered or
    	// counted.
    	AbstractTableViewer table = this.getSelectedTable();
    	if (table != null) {
    		// Clearing first and then adding every request makes the filter mirror the given array
    		// exactly; an empty array removes all conditions.
    		table.getFilter().clearSearchEntry();
	    	for (Requete req : requetes){
	    		table.getFilter().addSearchEntry(req.colname, req.colvalue, req.op);
	    	}
	    	table.refresh();
	    	// The count is read after refresh, so it reflects the rows that pass the filters just
	    	// applied.
	    	txtNbResult.setText(Integer.toString(table.getFilteredInput().length));
    	}
    }
    
    /**
     * Permet de recuperer le viewer actuellement selectionne
     *
     * @return
     */
    protected AbstractTableViewer getSelectedTable() {
    	// Identity comparison against each panel; if no panel is raised yet, the result is null.
    	AbstractTableViewer table = null;
		if (this.mainStackLayout.topControl == AdvancedDialog.this.individuComposite) {
			table = AdvancedDialog.this.individusTableViewer;
		} else if (this.mainStackLayout.topControl == AdvancedDialog.this.puComposite) {
			table = AdvancedDialog.this.pusTableViewer;
		} else if (this.mainStackLayout.topControl == AdvancedDialog.this.ssblocComposite) {
			table = AdvancedDialog.this.ssblocTableViewer;
		} else if (this.mainStackLayout.topControl == AdvancedDialog.this.blocComposite) {
			table = AdvancedDialog.this.blocTableViewer;
		}
		return table;
	}
}
