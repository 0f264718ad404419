/*
 * Shows the notations of a variable's notation scale in a scrolling table so the user can pick
 * one. createDialogArea fills the table from getNotations, with display settings taken from the
 * scale path held by SaisieManager. Any selection change copies the selected Notation's value and
 * text into two fields, and a double-click does the same and then confirms the dialog. Callers
 * read getNotationValue and getNotationText once the dialog has closed; both are null if no row
 * was selected.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.echelles;

import fr.lanvatia.adonis.core.util.notation.NotationTableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import java.util.List;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

/**
 * Composant qui permet de selectionner une cellue dans une table de notation
 * grâce à une barre de defilement
 */
public class EchelleDialog extends TitleAreaDialog {


	private static final String TITLE_DIALOG = "Echelle de notation";
	private static final String DESC_DIALOG = "Veuillez sélectionner une échelle de notation ci-dessous.";
	private final Variable variable;
	/**
	 * Stays null until a row is selected and goes back to null when the selection is cleared.
	 */
	private Integer currentNotationValue = null;
	TableViewer tableViewer;
	private String currentNotationText;

	/**
	 * Recomputed from the live table selection on each call, so it returns to null whenever no
	 * Notation is selected.
	 */
	public void setCurrentNotationText() {
		currentNotationText = null;
		Notation n = getSelection();
		if (n != null) currentNotationText = n.getTexte();
	}

	public EchelleDialog(Shell parentShell, Variable variable) {
		super(parentShell);
		this.variable = variable;
	}

	@Override
	protected Point getInitialSize() {
		// The size computed by the superclass is discarded; the dialog always opens at 700 by 540
		// pixels.
		super.getInitialSize();
		return new Point(700, 540);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setTitle(TITLE_DIALOG);
		setMessage(DESC_DIALOG);

		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(1, false));
		GridData gdContainer = new GridData(GridData.FILL_BOTH);
		gdContainer.grabExcessVerticalSpace = true;
		container.setLayoutData(gdContainer);

		tableViewer = new TableViewer(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		String path = SaisieManager.getInstance().getEchellePath();
		NotationTableUtil.initDisplayable(tableViewer, path);
		// The input is null when the variable has no scale or has an unsupported type.
		tableViewer.setInput(getNotations());

		Table table = tableViewer.getTable();

		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gdTable.minimumHeight = 350;
		table.setLayoutData(gdTable);

		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				setNotationValue();
				setCurrentNotationText();
			}
		});
		// Both fields are set before okPressed, so a caller that sees OK can read the chosen value
		// and text at once.
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				setNotationValue();
				setCurrentNotationText();
				okPressed();
			}
		});
		return area;
	}

	/**
	 * @return les notations de l'echelle de la variable, ou null si la
	 *         variable n'en a pas
	 */
	private List<Notation> getNotations() {
		// Only REEL, ENTIERE and ALPHANUMERIQUE variables are looked up; a null variable, any
		// other type or a missing scale yields null.
		if (variable != null)
			if (variable.getTypeVariable() == TypeVariable.REEL || variable.getTypeVariable() == TypeVariable.ENTIERE || variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE)
			{
				EchelleNotation echelle = variable.getEchelle();
				if (echelle != null)
				{
					return echelle.getNotations();
				}
			}
		return null;
	}

	private void setNotationValue() {
		currentNotationValue = null;
		Notation n = getSelection();
		if (n != null) currentNotationValue = n.getValeur();
	}

	private Notation getSelection() {
		// On an empty selection getFirstElement gives null, which fails the instanceof check, so
		// null is returned instead of throwing.
		IStructuredSelection s = (IStructuredSelection) tableViewer.getSelection();

		if (s != null && s.getFirstElement() instanceof Notation)
		{
			return (Notation) s.getFirstElement();
		}
		return null;
	}

	public Integer getNotationValue() {
		return currentNotationValue;
	}

	public String getNotationText() {
		return currentNotationText;
	}
}
