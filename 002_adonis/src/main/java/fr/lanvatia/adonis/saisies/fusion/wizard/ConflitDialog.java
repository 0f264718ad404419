/*
 * Shows a dialog in which the user settles a conflict between two measures of the same variable by
 * picking the one to keep. The constructor stores both measures and the saisie each came from.
 * createDialogArea then builds a five-column table with one row per measure, and each row ends
 * with a radio button. Clicking a radio button records its measure in selected, and buttonPressed
 * will not close the dialog until that field is set. Callers read the choice through getSelected
 * once the dialog has returned.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ConflitDialog extends TitleAreaDialog
{

	/**
	 * These are indices into the titles array built in createDialogArea: 3 is "Code Etat" and 4 is
	 * "Garder", so they must change together with that array.
	 */
	private static final int COLONNE_GARDER = 4;
	private static final int COLONNE_CODE_ETAT = 3;
	private static final int HEIGHT = 200;
	private static final int MARGIN = 20;
	private final MesureVariable mesure1;
	private final MesureVariable mesure2;
	private final Saisie saisie1;
	private final Saisie saisie2;
	/**
	 * Stays null until a radio button is chosen, then holds mesure1 or mesure2 by reference.
	 */
	private MesureVariable selected;
	private Table table;

	public ConflitDialog(Shell parentShell, MesureVariable mesure1, MesureVariable mesure2, Saisie saisie1, Saisie saisie2)
	{
		super(parentShell);
		this.mesure1 = mesure1;
		this.mesure2 = mesure2;
		this.saisie1 = saisie1;
		this.saisie2 = saisie2;
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText("Conflits - Fusion de saisie");
	}

	@Override
	protected Control createContents(Composite parent)
	{
		Control contents = super.createContents(parent);
		// The title is set after super.createContents because the title area exists only once it
		// has been built; it names only mesure1's variable.
		setTitle(new StringBuilder().append("Fusion de saisie - Conflit sur la variable '").append(mesure1.getVariable().getNom()).append("'").toString());
		setMessage("Résolution des conflits - Veuillez choisir la valeur à garder. ", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Only an OK button is created, so every press in the button bar goes through
		// buttonPressed.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected Point getInitialSize()
	{
		return new Point(627, 551);
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = MARGIN;
		gridLayout.marginBottom = MARGIN;
		gridLayout.marginLeft = MARGIN;
		gridLayout.marginRight = MARGIN;
		container.setLayout(gridLayout);

		table = new Table(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.heightHint = HEIGHT;
		table.setLayoutData(data);

		String[] titles = { "Objet Metier", "Saisie", "Valeur", "Code Etat", "Garder" };
		for (int i = 0; i < titles.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(titles[i]);
		}
		// Row 0 is mesure1 and row 1 is mesure2. The columns are packed only after both rows
		// exist, so each width fits the longer of the two texts.
		fillTable(mesure1, saisie1);
		fillTable(mesure2, saisie2);

		for (int i = 0; i < titles.length; i++)
		{
			table.getColumn(i).pack();
		}

		return container;
	}

	@Override
	protected void buttonPressed(int buttonId)
	{
		// With no measure chosen, the dialog stays open and the title area shows an error message
		// instead of the press being passed on.
		if (selected != null)
		{
			super.buttonPressed(buttonId);
		} else
		{
			setMessage("Aucune mesure sélectionnée. Choisissez une mesure (bouton radio)", IMessageProvider.ERROR);
		}
	}

	private void fillTable(final MesureVariable mesure, final Saisie saisie)
	{
		TableItem item = new TableItem(table, SWT.NONE);
		item.setText(0, AdonisLabelProvider.getInstance().getText(mesure.getObjetMetier()));
		item.setText(1, new FusionSaisiesLabelProvider().getText(saisie));

		String valeur = MesureVariableHelper.getMesureValue(mesure);
		item.setText(2, valeur);
		// A missing state code shows as " - " rather than as an empty cell.
		item.setText(COLONNE_CODE_ETAT, (mesure.getCodeEtat() != null) ? String.valueOf(mesure.getCodeEtat().getCode()) : " - ");

		// Renseignement du bouton
		TableEditor editor = new TableEditor(table);
		// Both radio buttons are children of the same table, so SWT makes them mutually exclusive:
		// selecting one row deselects the other.
		final Button button = new Button(table, SWT.RADIO);
		button.pack();
		// The editor is given the packed button's width, so the control is not squeezed below its
		// natural size when centred in the cell.
		editor.minimumWidth = button.getSize().x;
		editor.horizontalAlignment = SWT.CENTER;
		editor.setEditor(button, item, COLONNE_GARDER);

		// Au clic sur le bouton
		button.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// SWT also sends a selection event to the button being deselected, so this check
				// stops that event from overwriting selected with the wrong measure.
				if (button.getSelection())
				{
					selected = mesure;
				}
			}
		});
	}

	/**
	 * Returns null if the dialog closed before any radio button was chosen.
	 */
	public MesureVariable getSelected()
	{
		return selected;
	}

}
