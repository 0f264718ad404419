package fr.lanvatia.adonis.core.util.ui;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Popup showing a note's author, date and text, with buttons to edit the text or mark the note
 * deleted.
 */
public class NoteDetailsDialog extends PopupDialog {
	private Note note;
	/**
	 * Refreshed after a deletion so the table no longer lists the note.
	 */
	private TableViewer tableViewer;

	public NoteDetailsDialog(Shell parent, Note pNote, TableViewer pTableViewver) {
		super(parent, SWT.NONE, true, false, false, true, false,
				"Details Note", null);
		note = pNote;
		tableViewer = pTableViewver;
	}

	/**
	 * Taille par defaut de la dialog
	 * 
	 * @return
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(550, 375);
	}

	/**
	 * Contenu de la fenêtre
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.horizontalSpacing = 20;
		gl_container.verticalSpacing = 20;
		gl_container.marginBottom = 20;
		gl_container.marginLeft = 10;
		gl_container.marginRight = 20;
		gl_container.marginTop = 20;
		container.setLayout(gl_container);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Construction du layout
		Font bold = new Font(getShell().getDisplay(), "Tahoma", 8, SWT.BOLD);

		/**
		 * Ligne 1 : Utilisateur de la note : labels
		 */
		Label label_4 = new Label(container, SWT.NONE);
		label_4.setText("Utilisateur : ");
		label_4.setFont(bold);
		/**
		 * Utilisateur de la note : données
		 */
		Label label_5 = new Label(container, SWT.NONE);
		label_5.setText(note.getLoginCreateur());
		/**
		 * Fin Ligne 1
		 */

		/**
		 * Ligne 2 : Date de la note : labels
		 */
		Label label_6 = new Label(container, SWT.NONE);
		label_6.setText("Date : ");
		label_6.setFont(bold);
		/**
		 * Date de la note : données
		 */
		Label label_7 = new Label(container, SWT.NONE);
		label_7.setText(FormatUtil.getSimpleDateHeureFormat().format(note.getDateCreation()));
		/**
		 * Fin Ligne 2
		 */

		/**
		 * Ligne 3 : Texte de la note : labels
		 */
		Label label_14 = new Label(container, SWT.NONE);
		label_14.setText("Donnée : ");
		label_14.setFont(bold);

		/**
		 * Texte de la note : données
		 */

		final Text l2 = new Text(container, SWT.WRAP | SWT.MULTI);
		l2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		l2.setEditable(false);
		if (note.getTexte() != null) {
			l2.setText(note.getTexte());
		} else {
			l2.setText("");
		}

		/**
		 * Fin Ligne 3
		 */

		/**
		 * Ligne 4 : Boutons de modification et de suppression
		 */
		final Button b1 = new Button(container, SWT.NONE);
		b1.setText("Modifier");
		b1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// One button toggles edit mode; leaving edit mode saves the text to the note.
				l2.setEditable(!l2.getEditable());

				if (l2.getEditable()) {
					b1.setText("Enregistrer");
				} else {
					b1.setText("Modifier");
					// Assigned through a command on the editing domain, like the deletion.
					final String texte = l2.getText();
					TransactionalEditingDomain editDomain = EditorUtils
							.getTransactionalEditingDomain();
					editDomain.getCommandStack().execute(new RecordingCommand(editDomain) {

						@Override
						protected void doExecute() {
							note.setTexte(texte);
						}
					});
				}
			}
		});

		final Button b2 = new Button(container, SWT.NONE);
		b2.setText("Supprimer");
		b2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (MessageDialog
						.openConfirm(
								getShell(),
								"Confirmer supression",
								"La suppression de la note est d\ufffdfinitive, Etes-vous s\ufffdr ?")) {

					// On effectue la demande d'execution de commande
					TransactionalEditingDomain editDomain = EditorUtils
							.getTransactionalEditingDomain();
					// Deletion goes through a RecordingCommand so the change is recorded on the
					// command stack.
					EditorUtils.getTransactionalEditingDomain().getCommandStack()
							.execute(new RecordingCommand(editDomain) {

								@Override
								protected void doExecute() {
									// On fait la suppression réelle
									note.setSupprime(true);

									// On rafraichit le tableau
									tableViewer.refresh();

									// On ferme le Popup
									close();
								}
							});
				}
			}
		});

		/**
		 * Fin ligne 4
		 */

		return container;
	}
}
