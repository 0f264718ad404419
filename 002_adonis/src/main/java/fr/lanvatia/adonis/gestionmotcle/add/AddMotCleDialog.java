/*
 * Dialog for editing a list of keyword strings. The list widget is filled from the list passed to
 * the constructor, and the Ajouter and Retirer buttons change both the widget and that same
 * backing list. The text field gets autocompletion from the library keywords whose type is null or
 * equals the dialog's type. The backing list is the caller's own object and is edited in place, so
 * changes show through it and through getArrayListMotsCles as they happen, whichever way the
 * dialog is closed.
 */
package fr.lanvatia.adonis.gestionmotcle.add;

import fr.lanvatia.adonis.gestionmotcle.util.autocomplete.text.AutocompleteTextInput;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AddMotCleDialog extends Dialog {
	private static final String RETIRER = "Retirer ";
	private static final String AJOUTER = "Ajouter";
	private static final String MOTS_CLES = "Mots Clés";
	
	private Composite container;
	private Text text;
	private List listMotsCles;
	private Button btnAjouter;
	private Button btnRetirer;
	
	/**
	 * Starts as the caller's list; Ajouter and Retirer call add and remove on it, so it must be
	 * modifiable.
	 */
	private java.util.List<String> arrayListMotsCles;
	/**
	 * Chooses which typed library keywords are offered for autocompletion.
	 */
	private final TypeMotCle type;
	
	public AddMotCleDialog(Shell parentShell, java.util.List<String> motsCles, TypeMotCle type) {
		super(parentShell);
		setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.CLOSE);
		this.arrayListMotsCles = motsCles;
		this.type = type;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		shell.setMinimumSize(new Point(500, 300));
		super.configureShell(shell);
		shell.setText("Gestion mots clés");
		shell.setMinimumSize(500, 300);

	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));
		
		Composite compositeListe = new Composite(container, SWT.NONE);
		compositeListe.setLayout(new GridLayout(1, false));
		compositeListe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblMotCles = new Label(compositeListe, SWT.NONE);
		lblMotCles.setText(MOTS_CLES);
		
		listMotsCles = new List(compositeListe, SWT.BORDER | SWT.V_SCROLL);
		listMotsCles.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Items are copied from the backing list only here, so setListeMotsCles changes the widget
		// only if it is called before the dialog area is created.
		listMotsCles.setItems(arrayListMotsCles.toArray(new String[0]));
		
		Composite compositeBoutons = new Composite(container, SWT.NONE);
		compositeBoutons.setLayout(new FillLayout(SWT.VERTICAL));
		compositeBoutons.setLayoutData(new GridData(SWT.FILL, SWT.TOP , false, false, 1, 1));
			
		text = new Text(compositeBoutons, SWT.BORDER);
		text.setMessage("Touche ESPACE pour autocomplétion");
		
		java.util.List<MotCle> motscles = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getMotscles();
		java.util.List<String> selectionItems = new ArrayList<String>();
		for(MotCle motcle : motscles) {
			// An untyped keyword is offered for every dialog type. For example, with type A,
			// keywords typed A or with no type are kept, and those typed B are skipped.
			if(motcle.getType() != null && motcle.getType() != type) {
				continue;
			}
			selectionItems.add(motcle.getText());
		}
		new AutocompleteTextInput(text, selectionItems.toArray(new String[0]));
		btnAjouter = new Button(compositeBoutons, SWT.CENTER);
		btnAjouter.setText(AJOUTER);
		btnRetirer = new Button(compositeBoutons, SWT.CENTER);
		btnRetirer.setText(RETIRER);
		btnAjouter.addMouseListener(new AjouterMotCleMouseListener());
		btnRetirer.addMouseListener(new RetirerMotCleMouseListener());
		
		parent.pack();
		
		return container;
	}
	
	/**
	 * Replaces the backing reference, so later edits go to the new list, not the one passed to the
	 * constructor.
	 */
	public void setListeMotsCles(ArrayList<String> listeMotsCles) {
		arrayListMotsCles = listeMotsCles;
	}
	
	private final class AjouterMotCleMouseListener extends MouseAdapter {
		@Override
		public void mouseDown(MouseEvent e) {
			String motcle = text.getText();
			// Empty text is ignored. Any other text, duplicates included, is appended to the
			// widget and to the backing list, then the field is cleared for the next entry.
			if(motcle != null && motcle.length() > 0) {
				listMotsCles.add(motcle);
				arrayListMotsCles.add(motcle);
				text.setText("");
			}
		}
	}
	
	private final class RetirerMotCleMouseListener extends MouseAdapter {
		@Override
		public void mouseDown(MouseEvent e) {
			String[] selection = listMotsCles.getSelection();
			if(selection.length > 0) {
				for(String motcle: selection) {
					// The widget loses the first item equal to each selected string, while the
					// backing list drops every entry equal to it ignoring case. For example,
					// selecting "Eau" when the backing list holds "Eau" and "eau" removes both
					// from the list.
					listMotsCles.remove(motcle);
					for(Iterator<String> it = arrayListMotsCles.iterator(); it.hasNext();) {
						if(it.next().equalsIgnoreCase(motcle)) {
							it.remove();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns the live backing list, not a copy.
	 */
	public java.util.List<String> getArrayListMotsCles() {
		return arrayListMotsCles;
	}
}
