/*
 * Lets the user reorder a project's variables by moving the selected one up or down with two
 * buttons, while showing its name, unit type and order alongside. Nothing is loaded until
 * setVisible(true), which takes the project from the enclosing OrdreVariablesWizard, builds the
 * order-to-variable map and feeds the list. A move swaps the ordre of the selected variable with
 * its neighbour's, both in the model and in the map. Before swapping, the page checks whether the
 * variable that would end up first has a comparison or conditional test on the other; if so, it
 * refuses and shows an error.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.HashMap;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;

/**
 * projet and mapOrdreVar stay null and empty until the page is first shown, so the button handlers
 * rely on setVisible(true) having run.
 */
public class OrdreVariablesWizardPage2 extends WizardPage {
	
	//Reference sur le projet de saisie
	private ProjetDeSaisie projet;
	
	//Map associant à l'ordre de la variable son objet Variable pour une recherche rapide 
	private HashMap<Integer,Variable> mapOrdreVar = new HashMap<Integer, Variable>();
	
	/**
	 * These read-only fields show the selected variable's name, unit type name and order, and only
	 * updateDetail writes to them.
	 */
	private Text nomTxt;
	private Text uniteParcoursTxt;
	private Text ordreTxt;
	
	private ListViewer listViewer;
	
	private Label lblNom;

	/**
	 * Create the wizard.
	 */
	public OrdreVariablesWizardPage2() {
		super("Ordonnancement des variables"); 
		setDescription("Merci d'ordonancer les variables par ordre croissant.");
	}

	/**
	 * Create contents of the wizard.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		// Two columns: the list with its arrow buttons on the left and the details group on the
		// right.
		container.setLayout(new GridLayout(2, false));
		
		Group grpGroupe = new Group(container, SWT.NONE);
		grpGroupe.setText("Utilisez les flèches pour ordonner les variables ");
		grpGroupe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpGroupe.setLayout(new GridLayout(2, false));
		
		listViewer = new ListViewer(grpGroupe, SWT.BORDER | SWT.V_SCROLL);
		List list = listViewer.getList();
		// The list spans two rows so that the up and down buttons stack in the group's second
		// column beside it.
		GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
		gdList.verticalIndent = 10;
		list.setLayoutData(gdList);
		listViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		listViewer.setContentProvider(new ArrayContentProvider()); 
		//trie de la liste par ordre d'apparition des variables
		listViewer.setComparator(new OrdreSorter());
		// On an empty selection getFirstElement returns null, and updateDetail then leaves the
		// fields showing the previous variable.
		listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (event.getSelection() != null) {
					Variable v = (Variable) ((IStructuredSelection)event.getSelection()).getFirstElement();
					updateDetail(v);					
				}
			}
		});
		
		Button buttonUp = new Button(grpGroupe, SWT.NONE);
		GridData gdButtonUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdButtonUp.verticalIndent = 10;
		buttonUp.setLayoutData(gdButtonUp);
		buttonUp.setToolTipText("Décrémenter");
		buttonUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Variable v = (Variable) ((IStructuredSelection)listViewer.getSelection()).getFirstElement();
				// Orders start at 0, so the first variable cannot move up; moving up lowers the
				// order by one, e.g. 3 becomes 2.
				if (v != null && v.getOrdre()>0) {
					changeOrder(v, v.getOrdre()-1);
				}
			}
		});
		
		buttonUp.setImage(IconsRegistry.IMG_UP);
		
		Button buttonDown = new Button(grpGroupe, SWT.NONE);
		buttonDown.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		buttonDown.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Variable v = (Variable) ((IStructuredSelection)listViewer.getSelection()).getFirstElement();
				// Moving down is allowed only while ordre + 1 is below the number of variables,
				// which assumes the orders run from 0 to n-1 with no gaps.
				if (v != null && v.getOrdre()+1<projet.getVariables().size()) {
					changeOrder(v, v.getOrdre()+1);
				}
			}
		});
		buttonDown.setToolTipText("Incrementer");
		buttonDown.setImage(IconsRegistry.IMG_DOWN);
	
		Group grpDetails = new Group(container, SWT.NONE);
		grpDetails.setText("Variable sélèctionnée ");
		GridLayout glGrpDetails = new GridLayout(2, false);
		glGrpDetails.verticalSpacing = 15;
		grpDetails.setLayout(glGrpDetails);
		GridData gdGrpDetails = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdGrpDetails.widthHint = 208;
		gdGrpDetails.heightHint = 120;
		grpDetails.setLayoutData(gdGrpDetails);
		
		lblNom = new Label(grpDetails, SWT.NONE);
		GridData gdLblNom = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblNom.verticalIndent = 10;
		lblNom.setLayoutData(gdLblNom);
		lblNom.setText("Nom : ");
		
		nomTxt = new Text(grpDetails, SWT.READ_ONLY | SWT.BORDER);
		GridData gdNomTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdNomTxt.verticalIndent = 10;
		nomTxt.setLayoutData(gdNomTxt);
		
		Label lblUnite = new Label(grpDetails, SWT.NONE);
		lblUnite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUnite.setText("Unite : ");
		
		uniteParcoursTxt = new Text(grpDetails, SWT.READ_ONLY | SWT.BORDER);
		uniteParcoursTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblOrdre = new Label(grpDetails, SWT.NONE);
		lblOrdre.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblOrdre.setText("Ordre : ");
		
		ordreTxt = new Text(grpDetails, SWT.READ_ONLY | SWT.BORDER);
		ordreTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

	}
	
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// The project is read again each time the page is shown, and the map is filled with
			// put without being cleared, so existing keys are overwritten; if two variables share
			// an order, the later one in the list wins.
			projet = ((OrdreVariablesWizard)getWizard()).getProjet();
			setTitle("Ordonnancement des variables du projet de saisie " + projet.getNom());
			
			//instancie la map[ordre(integer) ; Variable]
			for (Variable v : projet.getVariables()) {
				mapOrdreVar.put(v.getOrdre(), v);
			}
		
			// The OrdreSorter comparator displays the input sorted by ascending order, not in list
			// order.
			listViewer.setInput(projet.getVariables());
		}
		super.setVisible(visible);
	}
	
	private void updateDetail(Variable v) {
		if (v != null) {
			nomTxt.setText(v.getNom());
			uniteParcoursTxt.setText(v.getUniteParcoursType().getName());
			ordreTxt.setText(String.valueOf(v.getOrdre()));
		}
	}
	
	/**
	 * Swaps varA with the variable currently at newIndexVarA, found through the map. For example,
	 * moving the variable at order 3 up fetches varB at order 2; if the tests allow it, varA gets
	 * 2 and varB gets 3.
	 */
	private void changeOrder(Variable varA, int newIndexVarA) {
		
		int indexVarA = varA.getOrdre();
		Variable varB = mapOrdreVar.get(newIndexVarA);
		boolean switchable = false;
		
		// True when varA moves toward the top, i.e. it will come before varB.
		boolean monterVarA= indexVarA>newIndexVarA?true:false;
		
		if (monterVarA) {
			// Moving up puts varA first, so varA must have no test on varB.
			switchable = isVar1SwitchableWithVar2(varA, varB);
		}
		else {
			// Moving down puts varB first, so it is varB's tests that must not refer to varA.
			switchable = isVar1SwitchableWithVar2(varB, varA);
		}
		
		if (switchable) {
			// The map has to follow the new orders; otherwise later moves would fetch the wrong
			// neighbour.
			mapOrdreVar.put(newIndexVarA, varA);
			mapOrdreVar.put(indexVarA, varB);
			
			varA.setOrdre(newIndexVarA);
			varB.setOrdre(indexVarA);
			
			updateDetail(varA);
			
			// Refreshing re-runs the comparator, so both variables appear at their new positions.
			listViewer.refresh();
		}
		else {
			String msgErreur;
			if (monterVarA){
				msgErreur = "Impossible de placer " + '"' + varA.getNom() + '"' +
				" avant " + '"'  + varB.getNom() + '"' + ", " +
				" car " + '"' + varA.getNom() + '"' + " possède un test sur " + '"'  + varB.getNom() + '"' + ". " +
				"Ce qui signifie que la variable "  + '"'  + varB.getNom() + '"' +  " doit être renseignée la première.";
			}
			else {
				msgErreur = "Impossible de placer " + '"'  + varA.getNom()  + '"' +  " après "  + '"'  + varB.getNom() + '"' + ", " +
						" car " + '"'  + varB.getNom() + '"' + " possède un test sur " + '"'  + varA.getNom()  + '"' + ". " +
						"Ce qui signifie que la variable "  + '"'  + varA.getNom() + '"' + " doit être renseignée la première.";
			}
			
			// The message names the variable that must be filled in first, which is the one the
			// other variable's test refers to.
			MessageDialog.openError(getShell(), "Ordre variables", msgErreur);
		}
	}
		
	/**
	 * Returns false as soon as var1 has a TestsDeComparaison or TestConditionnelEntreVariables
	 * whose comparison variable matches var2; any other kind of test is ignored. var1 cannot come
	 * before var2 when it depends on it.
	 */
	private boolean isVar1SwitchableWithVar2(Variable var1, Variable var2) {
		boolean switchable = true;
		
		for (Test test : var1.getTests()) {	
			if (test instanceof TestsDeComparaison){
				Variable v = ((TestsDeComparaison)test).getVariableDeComparaison();
				// EcoreUtil.equals compares the two EMF objects structurally, not by reference.
				if (EcoreUtil.equals(var2, v)) {
					switchable = false;
					break;
				}		
			}
			else if (test instanceof TestConditionnelEntreVariables){
				Variable v = ((TestConditionnelEntreVariables)test).getVariableDeComparaison();
				if (EcoreUtil.equals(var2, v)) {
					switchable = false;
					break;
				}
			}		
		}
		return switchable;
	}
	
	/**
	 * Sorts ascending by ordre; equal orders compare as 0, so their relative position is left to
	 * the sort.
	 */
	private final class OrdreSorter extends ViewerComparator {
		public int compare(Viewer viewer, Object e1, Object e2) {
			Variable v1 = (Variable) e1;
			Variable v2 = (Variable) e2;
			
			if (v1.getOrdre()<v2.getOrdre()) {
				return -1;
			}
			else if (v1.getOrdre()==v2.getOrdre()) {
				return 0;
			}
			else {
				return 1;
			}
		}
	}
}
