/*
 * Modal dialog that lets the user reorder the variables of either a ProjetDeSaisie or a
 * VariableGeneratrice, and writes the new order back on OK. createDialogArea builds a list viewer,
 * up and down buttons and a read-only detail panel, then wires the listeners and loads a working
 * copy of the variables into sortedList. The buttons move the selected variable inside sortedList
 * and refresh the viewer, whose OrdreSorter ranks elements by their index in that same list, so
 * sortedList alone decides the displayed order. okPressed renumbers each variable's ordre from its
 * position and replaces the model collection's contents with sortedList.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class OrdonnanceurDialog extends TitleAreaDialog {
	/**
	 * Each constructor sets only one of projet and variableGeneratrice; throughout the class a
	 * null projet is what selects the VariableGeneratrice branch.
	 */
	private ProjetDeSaisie projet;
	private VariableGeneratrice variableGeneratrice;
	/**
	 * Working copy filled by initialize; its index order drives the comparator, the position shown
	 * in the detail panel and the ordre values written back.
	 */
	private ArrayList<Variable> sortedList;
	private ListViewer listViewer;
	private Button upBtn;
	private Button downBtn;
	private Text nomTxt;
	private Text uniteParcoursTxt;
	private Text ordreTxt;

	public OrdonnanceurDialog(final Shell parentShell, final ProjetDeSaisie projet) {
		super(parentShell);
		// The style bits include no SWT.CLOSE, so the shell gets a title bar and can be resized.
		this.setShellStyle(SWT.TITLE | SWT.RESIZE);
		this.projet = projet;
	}

	public OrdonnanceurDialog(final Shell parentShell, final VariableGeneratrice varGene) {
		super(parentShell);
		this.setShellStyle(SWT.TITLE | SWT.RESIZE);
		this.variableGeneratrice = varGene;

	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Ordonnancement des variables");
	}

	@Override
	protected Control createContents(final Composite parent) {
		final Control contents = super.createContents(parent);

		// The title names whichever owner was passed to the constructor.
		if (projet == null)
			setTitle("Variable Génératrice : " + variableGeneratrice.getNom());
		else
			setTitle("Projet de saisie : " + projet.getNom());
		setMessage("Merci d'ordonner les variables par ordre croissant.", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// On ne crée que le bouton OK

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

	}

	@Override
	protected Point getInitialSize() {
		return new Point(600, 400);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = 10;
		gridLayout.marginBottom = 10;
		gridLayout.marginLeft = 10;
		gridLayout.marginRight = 10;
		container.setLayout(gridLayout);

		final Group grpGroupe = new Group(container, SWT.NONE);
		grpGroupe.setText("Utilisez les flèches pour ordonner les variables ");
		grpGroupe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpGroupe.setLayout(new GridLayout(2, false));

		// TODO faire à partir d'un tree viewer ?? (voir met à jour les bras)
		listViewer = new ListViewer(grpGroupe, SWT.BORDER | SWT.V_SCROLL);
		final List list = listViewer.getList();
		// The list spans two grid rows, so the up and down buttons stack in the second column
		// beside it.
		final GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
		gdList.verticalIndent = 10;
		list.setLayoutData(gdList);
		listViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		listViewer.setContentProvider(new ArrayContentProvider());
		// Without this comparator the viewer would keep the order of the array given in
		// initialize; with it, moves made in sortedList show after each refresh.
		listViewer.setComparator(new OrdreSorter());

		// Up button: moves the selected variable one position toward the start of sortedList.
		upBtn = new Button(grpGroupe, SWT.NONE);
		final GridData gdButtonUp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdButtonUp.verticalIndent = 10;
		upBtn.setLayoutData(gdButtonUp);
		upBtn.setToolTipText("Décrémenter");
		upBtn.setImage(IconsRegistry.IMG_UP);

		downBtn = new Button(grpGroupe, SWT.NONE);
		downBtn.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		downBtn.setToolTipText("Incrementer");
		downBtn.setImage(IconsRegistry.IMG_DOWN);

		// Détails
		final Group grpDetails = new Group(container, SWT.NONE);
		grpDetails.setText("Variable séléctionnée ");
		final GridLayout glGrpDetails = new GridLayout(2, false);
		glGrpDetails.verticalSpacing = 15;
		grpDetails.setLayout(glGrpDetails);
		final GridData gdGrpDetails = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdGrpDetails.widthHint = 208;
		gdGrpDetails.heightHint = 120;
		grpDetails.setLayoutData(gdGrpDetails);

		final Label lblNom = new Label(grpDetails, SWT.NONE);
		final GridData gdLblNom = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblNom.verticalIndent = 10;
		lblNom.setLayoutData(gdLblNom);
		lblNom.setText("Nom : ");

		nomTxt = new Text(grpDetails, SWT.BORDER | SWT.READ_ONLY);
		final GridData gdNomTxt = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdNomTxt.verticalIndent = 10;
		nomTxt.setLayoutData(gdNomTxt);

		final Label lblUnite = new Label(grpDetails, SWT.NONE);
		lblUnite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUnite.setText("Unite : ");

		uniteParcoursTxt = new Text(grpDetails, SWT.BORDER | SWT.READ_ONLY);
		uniteParcoursTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		final Label lblOrdre = new Label(grpDetails, SWT.NONE);
		lblOrdre.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblOrdre.setText("Ordre : ");

		ordreTxt = new Text(grpDetails, SWT.BORDER | SWT.READ_ONLY);
		ordreTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Both calls need the widgets above to exist: the listeners attach to listViewer and the
		// buttons, and initialize sets the viewer input.
		addListeners();
		initialize();

		return container;
	}

	private void addListeners() {
		listViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Shows the first selected variable in the detail panel, or clears the panel when
				// the selection is empty.
				final StructuredSelection selection = (StructuredSelection) listViewer.getSelection();
				Variable var = getVariableSelected();
				if (selection != null && !selection.isEmpty())
					var = (Variable) selection.getFirstElement();
				updateDetail(var);
			}
		});
		upBtn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final Variable var = getVariableSelected();
				if (var != null) {
					// on remonte l'objet dans la liste
					final int index = sortedList.indexOf(var);
					// Index 0 is already first, so nothing moves. Example: with sortedList [A, B,
					// C] and C selected, index is 2; C is removed and reinserted at 1, giving [A,
					// C, B], and refresh re-sorts the viewer to match.
					if (index > 0) {
						sortedList.remove(index);
						sortedList.add(index - 1, var);
						refresh();
					}
				}
			}
		});

		downBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final Variable var = getVariableSelected();
				if (var != null) {
					final int index = sortedList.indexOf(var);
					// The last element cannot go further down. For [A, B, C] with A selected,
					// index 0 passes 1 < 3, A is reinserted at 1 and the list becomes [B, A, C].
					if (index + 1 < sortedList.size()) {
						sortedList.remove(index);
						sortedList.add(index + 1, var);
						refresh();
					}
				}
			}
		});
	}

	/**
	 * Actualise l'affichage de la liste selon l'index de chaque élément dans la liste triée.
	 */
	protected void refresh() {
		// Re-runs OrdreSorter against the new sortedList order, then redraws the detail panel so
		// its one-based position follows the move.
		listViewer.refresh();
		updateDetail(getVariableSelected());
	}

	private void initialize() {
		// Copies the owner's variables into a new ArrayList, so moves in the dialog leave the
		// model collection's order unchanged until okPressed.
		if (projet == null)
			sortedList = new ArrayList<Variable>(variableGeneratrice.getVariablesGenerees());
		else
			sortedList = new ArrayList<Variable>(projet.getVariables());
		// Each variable's ordre is set to its current index as soon as the dialog opens, before
		// any move or confirmation.
		for (int i = 0; i < sortedList.size(); i++)
			sortedList.get(i).setOrdre(i);
		// The viewer gets a snapshot array; later moves change only sortedList, and the comparator
		// reorders the same elements.
		listViewer.setInput(sortedList.toArray());
		// The dialog starts with nothing selected, so the buttons do nothing until the user picks
		// a variable.
		listViewer.setSelection(new StructuredSelection());
	}

	@Override
	protected void okPressed() {
		// Renumbers from the final positions; for example, [B, A, C] sets B to 0, A to 1 and C to
		// 2.
		for (int i = 0; i < sortedList.size(); i++)
			sortedList.get(i).setOrdre(i);
		// The model collection is emptied and refilled in sortedList order; sortedList is a
		// separate copy, so clearing the model does not empty it.
		if (projet == null) {
			variableGeneratrice.getVariablesGenerees().clear();
			variableGeneratrice.getVariablesGenerees().addAll(sortedList);
		}
		else {
			projet.getVariables().clear();
			projet.getVariables().addAll(sortedList);
		}
		// Called last so the dialog closes only after the model has been updated.
		super.okPressed();
	}

	/**
	 * Returns the first selected element as a Variable, or null when the selection is empty.
	 */
	private Variable getVariableSelected() {
		final StructuredSelection selection = (StructuredSelection) listViewer.getSelection();
		Variable var = null;
		if (selection != null && !selection.isEmpty())
			var = (Variable) selection.getFirstElement();
		return var;
	}

	private void updateDetail(final Variable v) {
		if (v != null) {
			nomTxt.setText(v.getNom());
			uniteParcoursTxt.setText(v.getUniteParcoursType().getName());
			// The position in sortedList is zero-based; it is shown one-based, so position 0 reads "1".
			ordreTxt.setText(String.valueOf(sortedList.indexOf(v) + 1));
		}
		else {
			nomTxt.setText("");
			uniteParcoursTxt.setText("");
			ordreTxt.setText("");
		}
	}

	/**
	 * Ranks two elements by their position in sortedList, so the viewer mirrors that list after
	 * every refresh; an element missing from sortedList gets index -1 and sorts first.
	 */
	private final class OrdreSorter extends ViewerComparator {
		@Override
		public int compare(final Viewer viewer, final Object e1, final Object e2) {
			final Variable v1 = (Variable) e1;
			final Variable v2 = (Variable) e2;

			final int i1 = sortedList.indexOf(v1);
			final int i2 = sortedList.indexOf(v2);

			if (i1 < i2) {
				return -1;
			}
			if (i1 == i2) {
				return 0;
			}
			return 1;
		}

	}
}
