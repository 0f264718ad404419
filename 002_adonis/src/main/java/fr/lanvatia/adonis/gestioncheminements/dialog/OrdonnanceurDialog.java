/*
 * Shows a modal window in which the user reorders a copy of a list of business objects, moving the
 * selected entry one step up or down, then confirms or cancels. The constructor copies the list.
 * open() builds the widgets and runs the event loop until a button disposes the shell. The buttons
 * store the outcome in state, which open() returns. The reordered list is then read through
 * getObjetsOrdonnes().
 */
package fr.lanvatia.adonis.gestioncheminements.dialog;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Fenêtre permettant de classer une liste d'objets métiers précédemment ordonnée par les cheminements.
 */
public class OrdonnanceurDialog extends Dialog {
	private Shell shell;
	private ListViewer listViewer;
	/**
	 * Private copy of the caller's list; the viewer shows it directly as its input, and the arrow
	 * handlers reorder it in place.
	 */
	private final List<ObjetMetier> objets = new ArrayList<ObjetMetier>();
	/**
	 * Starts as CANCEL_ID, so closing the window from its title bar, which disposes the shell
	 * without going through either button, reports a cancel.
	 */
	private int state = IDialogConstants.CANCEL_ID;
	
	/**
	 * @param parent La fenêtre parent
	 * @param objets La liste des objets métiers à ordonnancer
	 */
	public OrdonnanceurDialog(Shell parent,  final List<ObjetMetier> objets) {
		super(parent, SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		// The title gets the simple class name of the first object, e.g. "Ordonnanceur : Bloc". A
		// null or empty list leaves just "Ordonnanceur" and shows an empty list.
		String classe = "";
		if (objets != null && !objets.isEmpty())
			classe = " : " + objets.get(0).getClass().getSimpleName();
		setText("Ordonnanceur" + classe);
		if (objets != null)
			this.objets.addAll(objets);
	}

	/**
	 * Affiche la boite de dialogue et attend que l'utilisateur la valide ou l'annule pour signaler le résultat.
	 * @return Le statut de la boite de dialogue :
	 * IDialogConstants.CANCEL_ID si l'utilisateur l'a annulée, IDialogConstants.OK_ID si elle a été validée.
	 */
	public int open() {
		// Blocks here until a button handler or the title-bar close disposes the shell; only then
		// is state final.
		createContents();
		shell.open();
		shell.layout();
		Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return state;
	}

	/**
	 * Construit l'interface de la boîte de dialogue.
	 */
	private void createContents() {
		// The shell uses DIALOG_TRIM, not the style given to the superclass. In the two-column
		// grid, the list sits left and the arrows right, while the header, separator and button
		// bar span both columns.
		shell = new Shell(getParent(), SWT.DIALOG_TRIM);
		shell.setSize(500, 400);
		shell.setText(getText());
		DialogUtil.placeDialogInCenter(getParent(), shell);
		shell.setLayout(new GridLayout(2, false));
		
		Label lblTitle = new Label(shell, SWT.WRAP);
		lblTitle.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		lblTitle.setText("Cliquez sur les identifiants d'objets et utilisez les flèches sur le côté pour les ordonnancer.");
		Label lblSep = new Label(shell, SWT.HORIZONTAL | SWT.SEPARATOR);
		lblSep.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		listViewer = new ListViewer(shell, SWT.BORDER | SWT.V_SCROLL);
		listViewer.setContentProvider(new ArrayContentProvider());
		listViewer.setLabelProvider(new AdonisLabelProvider() {
			@Override
			public String getText(Object object) {
				// Each parent found is prepended, so ancestors read outermost first: an object in
				// a SousBloc, inside a Bloc, inside a Dispositif, inside a Plateforme shows as
				// "name (Dispositif, Bloc, SousBloc)". The walk stops at the first container that
				// is a Plateforme or not an ObjetMetier.
				String text = super.getText(object);
				String parentStr = null;
				if (object instanceof ObjetMetier) {
					for (EObject parent = ((ObjetMetier) object).eContainer(); parent != null
							&& parent instanceof ObjetMetier 
							&& ! (parent instanceof Plateforme); parent = parent
							.eContainer()) {
						if (parentStr == null)
							parentStr = super.getText(parent);
						else
							parentStr = super.getText(parent) + ", " + parentStr;
					}
				}
				if (parentStr != null)
					text += " (" + parentStr + ")";
				return text;
			}	
		});
		listViewer.setInput(objets);
		org.eclipse.swt.widgets.List list = listViewer.getList();
		GridData gdList = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdList.verticalIndent = 5;
		list.setLayoutData(gdList);
		
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, true, 1, 1));
		Button buttonUp = new Button(composite, SWT.NONE);
		buttonUp.setImage(IconsRegistry.IMG_UP);
		buttonUp.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final ObjetMetier objet = getCurrentSelection();
				if (objet != null) {
					final int index = objets.indexOf(objet);
					final int prevIndex = index - 1;
					// With [A, B, C] and C selected, both are removed, leaving [A]. Then C goes to
					// index 1 and B to index 2, giving [A, C, B]. The first entry cannot move up.
					if (index > 0) {
						final ObjetMetier prevObjet = objets.get(prevIndex);
						objets.remove(objet);
						objets.remove(prevObjet);
						objets.add(prevIndex, objet);
						objets.add(index, prevObjet);
					}
					listViewer.refresh();
				}
			}
		});
		Button buttonDown = new Button(composite, SWT.NONE);
		buttonDown.setImage(IconsRegistry.IMG_DOWN);
		
		Composite composite1 = new Composite(shell, SWT.NONE);
		composite1.setLayout(new FillLayout(SWT.HORIZONTAL));
		composite1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		Button btnAnnuler = new Button(composite1, SWT.NONE);
		btnAnnuler.setText("Annuler");
		btnAnnuler.setImage(IconsRegistry.IMG_CANCEL);
		btnAnnuler.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The list was already reordered in place and is not restored, so callers must
				// check what open() returns.
				state = IDialogConstants.CANCEL_ID;
				shell.dispose();
			}
		});
		
		Button btnConfirmer = new Button(composite1, SWT.NONE);
		btnConfirmer.setText("Confirmer");
		btnConfirmer.setImage(IconsRegistry.IMG_CONFIRM);
		btnConfirmer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				state = IDialogConstants.OK_ID;	
				shell.dispose();
			}
		});
		
		// Attached here to the arrow created earlier. With [A, B, C] and A selected, B then A are
		// removed, leaving [C]. A is reinserted at 0, then B at 0, giving [B, A, C]. The last
		// entry cannot move down.
		buttonDown.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final ObjetMetier objet = getCurrentSelection();
				if (objet != null) {
					final int index = objets.indexOf(objet);
					final int nextIndex = index + 1;
					if (nextIndex < objets.size()) {
						final ObjetMetier nextObjet = objets.get(nextIndex);
						objets.remove(nextObjet);
						objets.remove(objet);
						objets.add(nextIndex - 1, objet);
						objets.add(index, nextObjet);
					}
					listViewer.refresh();
				}
			}
		});
	}
	
	/**
	 * Renvoie l'objet métier sélectionné dans la liste
	 * 
	 * @return L'objet métier sélectionné, ou null s'il n'y en a pas
	 */
	private ObjetMetier getCurrentSelection() {
		// Only the first selected element counts, and anything that is not an ObjetMetier gives
		// null, so the arrows then do nothing.
		IStructuredSelection s = ((IStructuredSelection) listViewer.getSelection());
		if (s != null && s.getFirstElement() instanceof ObjetMetier)
			return (ObjetMetier) s.getFirstElement();			
		return null;
	}
	
	/**
	 * Renvoie la liste ordonnée par l'utilisateur
	 * 
	 * @return Liste ordonnée des objets métiers passés au constructeur
	 */
	public List<ObjetMetier> getObjetsOrdonnes() {
		// Returns the dialog's own list, not a copy, in its current order even after a cancel.
		return objets;
	}	
}
