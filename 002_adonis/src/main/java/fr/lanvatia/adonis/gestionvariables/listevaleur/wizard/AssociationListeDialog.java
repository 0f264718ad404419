/*
 * Modal dialog that lets the user pick one value list from the library. The constructor copies the
 * library's lists from the DAO and sorts them. createDialogArea builds a checkbox table over them,
 * wires a listener that keeps a single row checked and records the chosen list, then loads the
 * input. Once the dialog closes, getSelection gives the last list checked, or null if none was.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class AssociationListeDialog extends Dialog {

	/**
	 * Library lists in display order, filled once in the constructor; the table's input is an
	 * array copy of this list.
	 */
	private List<ListeValeur> listesValeurs = new ArrayList<ListeValeur>();
	private Label aucuneListeDisponible;

	/**
	 * List chosen by the user; the check-state listener updates it and getSelection returns it.
	 */
	private ListeValeur liste;
	private Table table;
	private CheckboxTableViewer listValeurs;

	public AssociationListeDialog(Shell parentShell, Variable var) {
		super(parentShell);
		// Adds maximize and resize to a modal, titled, closable shell so the list table can be
		// enlarged.
		setShellStyle(SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.MAX | SWT.RESIZE | getDefaultOrientation());

		Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO()
				.getBibliotheque();

		for (ListeValeur lv : biblio.getListesvaleurs()) {
			listesValeurs.add(lv);
		}

		// Trie des listes par ordre alphabétique
		Collections.sort(listesValeurs, new Comparator<ListeValeur>() {
			// Compares lowercased names, so "abc" sorts before "Bcd" whatever the case of the
			// first letters.
			public int compare(ListeValeur lv1, ListeValeur lv2) {
				return lv1.getNom().toLowerCase()
						.compareTo(lv2.getNom().toLowerCase());
			}
		});
	}

	public ListeValeur getSelection() {
		return liste;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Association d'une liste de valeurs de la bibliothèque");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; because the shell is resizable, this only sets the first
		// layout.
		return new Point(421, 386);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 0;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 0;
		container.setLayout(gridLayout);

		// Espace
		new Label(container, SWT.NONE);

		// Espace
		new Label(container, SWT.NONE);

		// Check-box viewer with full-row selection; the table fills the container so it grows with
		// the dialog.
		listValeurs = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = listValeurs.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// The table has a single column, so every column asks for the same text from
		// AdonisLabelProvider.getText.
		listValeurs.setLabelProvider(new AdonisLabelProvider() {
			public String getColumnText(Object object, int columnIndex) {
				return getText(object);
			}
		});
		listValeurs.setContentProvider(new ArrayContentProvider());

		// Placed in the outer composite below the container and hidden until initialize finds no
		// list.
		aucuneListeDisponible = new Label(composite, SWT.NONE);
		aucuneListeDisponible.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, false, false, 1, 1));
		aucuneListeDisponible.setAlignment(SWT.CENTER);
		aucuneListeDisponible.setText("Aucune variable disponible");
		aucuneListeDisponible.setVisible(false);

		// Listeners are attached before the input is set; initialize must run after the label
		// exists because it toggles the label's visibility.
		addListeners();
		initialize();
		
		return container;
	}

	private void addListeners() {
		listValeurs.addCheckStateListener(new ICheckStateListener() {

			public void checkStateChanged(CheckStateChangedEvent event) {
				// Leaves only the event's row checked, so the table acts as a single choice;
				// clicking to uncheck a row therefore checks that same row again.
				listValeurs.setCheckedElements(new Object[] { event.getElement() });
				if (event.getElement() instanceof ListeValeur) {
					ListeValeur lv = (ListeValeur) event.getElement();

					// The chosen list changes only on a check event, and only when the checked
					// list differs from the current one.
					if ((liste == null && event.getChecked()) || !liste.equals(lv) && event.getChecked()) {
						liste = lv;
					}
				}
			}

		});

	}

	private void initialize() {

		// Loads the table and shows the empty-state label only when the library held zero lists.
		listValeurs.setInput(listesValeurs.toArray());

		if (((Object[]) listValeurs.getInput()).length == 0) {
			aucuneListeDisponible.setVisible(true);
		} else {
			aucuneListeDisponible.setVisible(false);
		}
	}

}
