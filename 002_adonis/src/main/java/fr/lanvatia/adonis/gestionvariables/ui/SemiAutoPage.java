/*
 * Wizard page where the user picks the start and end positions of a semi-automatic variable within
 * the device's frame, or a single index when the device's driver splits frames as CSV. It reads
 * the frame size, the edited variable and the variables to compare from the hosting
 * VariableWizard. It lists those variables in a table. On every spinner change it checks that the
 * bounds are ordered and warns about overlaps. The wizard reads the chosen positions back through
 * getDebut and getFin when it finishes.
 */
package fr.lanvatia.adonis.gestionvariables.ui;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class SemiAutoPage extends WizardPage {
	private VariableWizard variableWizard;
	private Spinner debutSpn;
	private Spinner finSpn;
	private Text tailleTrameTxt;
	private TableViewer tableViewer;
	private Text msgTxt;
	/**
	 * Selects the layout: when true, the page shows one CSV index spinner and no end spinner. It
	 * is read only inside createControl, so setCsvSeparator must be called before the control is
	 * built; VariableWizard.addPages does this before addPage.
	 */
	private boolean csvSeparator;
	
	
	public boolean isCsvSeparator() {
		return csvSeparator;
	}


	public void setCsvSeparator(boolean csvSeparator) {
		this.csvSeparator = csvSeparator;
	}


	protected SemiAutoPage(String title){
		super("SemiAutoPage");
		
		this.setTitle(title);
		this.setDescription("Veuillez préciser ici la position de début et la position de fin de la variable qui vous intéresse dans la trame émise par l'appareil semi-automatique");
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Each row has three cells: caption, control, then a filler label or a "*" marker. Cells
		// fill in creation order, so adding or removing a widget shifts every widget after it.
		final GridLayout gridLayout = new GridLayout(3, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 20;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 20;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);
		Label lblTailleDeLa = new Label(container, SWT.NONE);
		lblTailleDeLa.setText("Taille de la trame : ");
		
		tailleTrameTxt = new Text(container, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 35;
		tailleTrameTxt.setLayoutData(gd_text);
		// Read-only display of the wizard's frame size, filled by initialize.
		tailleTrameTxt.setEditable(false);	

		// 1ère ligne
		new Label(container, SWT.NONE);	
		Label lbl1 = new Label(container, SWT.NONE);
		if(csvSeparator)
			lbl1.setText("Position dans CSV : ");
		else
			lbl1.setText("Début : ");
		
		debutSpn = new Spinner(container, SWT.BORDER);
		Label label2 = new Label(container, SWT.NONE);
		label2.setText("*");
		
		// 2ème ligne
		if(!csvSeparator){
			Label lbl3 = new Label(container, SWT.NONE);
			lbl3.setText("Fin : ");
			
			finSpn = new Spinner(container, SWT.BORDER);
			Label label4 = new Label(container, SWT.NONE);
			label4.setText("*");
		}	
		
		
		// autres éléments de la page
		final Label lblVariablesExistantes = new Label(container, SWT.NONE);
		final GridData gd_lblVariablesExistantes = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 3, 1);
		gd_lblVariablesExistantes.verticalIndent = 20;
		lblVariablesExistantes.setLayoutData(gd_lblVariablesExistantes);
		lblVariablesExistantes.setText("Variables existantes : ");

		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		table.setHeaderVisible(true);
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1);
		gd_table.heightHint = 75;
		gd_table.widthHint = 250;
		tableViewer.getTable().setLayoutData(gd_table);

		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnNom = tableViewerColumn.getColumn();
		tblclmnNom.setWidth(100);
		tblclmnNom.setText("Nom");

		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnDbut = tableViewerColumn_1.getColumn();
		// Column layout follows the mode: Nom, Début, Fin for positions, or Nom, Indice csv for
		// CSV. In both cases VsaLabelProvider writes the start position into column 1.
		if(!isCsvSeparator()){
			tblclmnDbut.setWidth(50);
			tblclmnDbut.setText("Début");

			TableViewerColumn tableViewerColumn_2 = new TableViewerColumn(tableViewer, SWT.NONE);
			TableColumn tblclmnFin = tableViewerColumn_2.getColumn();
			tblclmnFin.setWidth(50);
			tblclmnFin.setText("Fin");
		}
		else{
			tblclmnDbut.setWidth(100);
			tblclmnDbut.setText("Indice csv");
		}
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new VsaLabelProvider());
		
		msgTxt = new Text(container, SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);	
		msgTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 3, 1));
		
		// Listeners and initial values need the spinners to exist. validate reads msgTxt and the
		// variableWizard field set by initialize, so validate must run after initialize.
		addListeners();
		initialize();
		validate();
		
		setControl(container);

	}
	
	private void addListeners(){
		debutSpn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				validate();
			}
		});
		if(finSpn != null) {
			finSpn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					validate();
				}
			});
		}
	}
	
	private void initialize() {
		// Both bounds run from 1 to the wizard's frame size, so setTailleTrame must be called on
		// the wizard before this page is created.
		debutSpn.setMinimum(1);
		if(finSpn != null) {
			finSpn.setMinimum(1);
		}
		variableWizard = (VariableWizard)getWizard();
		debutSpn.setMaximum(variableWizard.getTailleTrame());
		if(finSpn != null) {
			finSpn.setMaximum(variableWizard.getTailleTrame());
		}
		
		// The cast needs the wizard's variable to be null or a VariableSemiAuto; any other type
		// throws ClassCastException. When editing, the spinners start at the stored positions.
		VariableSemiAuto var = (VariableSemiAuto)variableWizard.getVariable();
		if(var != null){
			debutSpn.setSelection(var.getDebut());
			if(finSpn != null)
				finSpn.setSelection(var.getFin());
		}
		
		if(variableWizard.getTailleTrame()!=0)
			tailleTrameTxt.setText(""+variableWizard.getTailleTrame());
		
		if(variableWizard.getVariablesToCompare() != null)
			tableViewer.setInput(variableWizard.getVariablesToCompare().toArray());
		
	}
	
	private void validate(){
		// In CSV mode getFin returns getDebut, so this error can only appear in position mode.
		if(getDebut() > getFin()){
			setErrorMessage("La borne début doit être plus petite que la borne fin.");
			setPageComplete(false);
		} else {
			setErrorMessage(null);
			if(msgTxt != null){
				msgTxt.setText("");
				// Checks every semi-automatic variable whose name does not start with "Trame".
				// setText replaces the text, so only the last overlapping variable is reported.
				// Example: page 3..5 against an existing 4..8 gives 5 >= 4 and 3 <= 8, so a
				// warning appears. A warning does not block the page, which is still marked
				// complete.
				for(Variable var : variableWizard.getVariablesToCompare()){
					if(var instanceof VariableSemiAuto) {
						VariableSemiAuto vsa = (VariableSemiAuto)var;
						if(!vsa.getNom().startsWith("Trame")){
							if((getDebut() >= vsa.getDebut() || getFin() >= vsa.getDebut()) && 
									(getDebut() <= vsa.getFin() || getFin() <= vsa.getFin())){
							msgTxt.setText("Attention, la variable "+vsa.getNom()+" utilise déjà la portion (" +vsa.getDebut()+","+vsa.getFin()+") de la trame");
							}
						}
					}
				}
			}
			setPageComplete(true);
		}
	}
	
	/**
	 * Shows VariableSemiAuto elements as name, start and end. Other element types get null text in
	 * every column, and no images are supplied.
	 */
	class VsaLabelProvider extends LabelProvider implements ITableLabelProvider	{

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}


		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof VariableSemiAuto) {
				VariableSemiAuto vsa = (VariableSemiAuto)element;
				switch (columnIndex) {
				case 0:
					return vsa.getNom();
				case 1:
					return vsa.getDebut()+"";
				case 2:
					return vsa.getFin()+"";
				default:
					break;
				}
			}
			return null;
		}		

	}

	public int getDebut(){
		return debutSpn.getSelection();
	}
	
	/**
	 * In CSV mode the single index serves as both start and end, so performFinish stores the same
	 * value for debut and fin.
	 */
	public int getFin(){
		if(finSpn != null)
			return finSpn.getSelection();
		else
			return getDebut();	//comme dans le cas des CSV on n'a qu'un indice
	}
}
