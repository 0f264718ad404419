/*
 * First page of a protocol wizard that collects name, creator, creation date, objectives, comments
 * and attachments, either for a new protocol or to edit the Protocole passed to the constructor.
 * createControl builds a two-column form and, when editing, prefills it through
 * initializeTextFields. A single key listener on the name and objectives fields reruns validate on
 * each key release, which sets the error message and page completion. The attachment button opens
 * PiecesJointesDialog and keeps its result only on OK, and the public getters expose the entered
 * values.
 */
package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.ui.PiecesJointesDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class GestionProtocolePage1 extends WizardPage {
	private static final String COMMENTAIRES = "Commentaires"; //$NON-NLS-1$
	private static final String ERROR_OBJECTIFS = "Merci de renseigner les objectifs"; //$NON-NLS-1$
	private static final String ERROR_NOM = "Veuillez modifier le nom du protocole, celui-ci est déjà utilisé"; //$NON-NLS-1$
	private static final String WARNING_TITLE = "Merci de renseigner les informations nécessaires"; //$NON-NLS-1$
	private static final String NOUVEAU_PROTOCOLE = "Nouveau protocole"; //$NON-NLS-1$
	private Text textNomProtocole;
	private Text textNomCreateur;
	private Text textDateCreation;
	private Text textObjectifs;
	private Text textCommentaires;
	private Date dateCreation;
	/**
	 * Starting content for the attachment dialog: empty for a new protocol, or filled by
	 * initializeTextFields with the edited protocol's attachments.
	 */
	private final List<PiecesJointes> piecesJointes;
	private List<PiecesJointes> newPiecesJointes; // pièces jointes pour le
													// nouveau ou modifier
													// protocole.
	private Utilisateur createur;
	/**
	 * Null for a new protocol; compared by reference so that the edited protocol is skipped in the
	 * name uniqueness check.
	 */
	private final Protocole toModify;
	private Button btnPiecesJointes;

	/**
	 * @return les pièces jointes choisies dans le dialogue
	 */
	public List<PiecesJointes> getPiecesJointes() {
		// Reflects only confirmed dialog choices: until the dialog closes with OK this is the
		// empty list from the constructor, even when the edited protocol already has attachments.
		return newPiecesJointes;
	}

	/**
	 * Create the wizard.
	 */
	protected GestionProtocolePage1(final Protocole protocole) {
		super("page1");
		piecesJointes = new ArrayList<PiecesJointes>();
		newPiecesJointes = new ArrayList<PiecesJointes>();
		setTitle(NOUVEAU_PROTOCOLE);
		setMessage(WARNING_TITLE);
		toModify = protocole;

	}

	/**
	 * Checks run in order and stop at the first failure, so a bad name hides a missing objective,
	 * and an empty name shows the same message as a taken one. Example: name "P1" used by another
	 * protocol plus empty objectives shows only ERROR_NOM.
	 */
	private void validate() {
		if (textNomProtocole.getText().trim().isEmpty()
				|| nomNonUnique(textNomProtocole.getText().trim())) {
			setErrorMessage(ERROR_NOM);
			setPageComplete(false);
		} else if (textObjectifs.getText().trim().isEmpty()) {
			setErrorMessage(ERROR_OBJECTIFS);
			setPageComplete(false);
		} else {
			setPageComplete(true);
			setErrorMessage(null);
		}
	}

	private boolean nomNonUnique(final String nom) {
		// Compares the trimmed input exactly and case-sensitively with each platform protocol's
		// name, skipping toModify, so an edited protocol may keep its own name.
		for (final Protocole p : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getProtocoles()) {
			// s'il y a un protocole qui a ce nom
			if ((p != toModify) && nom.equals(p.getNom())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		// One listener instance serves both the name and objectives fields, the only fields that
		// affect validation.
		final ProtocoleKeyListener listener = new ProtocoleKeyListener();
		// Starts incomplete; initializeTextFields marks it complete when editing, otherwise only
		// validate can.
		setPageComplete(false);
		// Set here rather than in the constructor, so getDateCreation and getCreateur return null
		// before the control exists. They hold the current date and user even when another user's
		// protocol is being edited.
		dateCreation = new Date();
		createur = UtilisateurCourant.getInstance();

		// Each label sits left of its field; the attachment button, added last without a label,
		// lands in the first column of a new row.
		final GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = 10;
		container.setLayout(glContainer);
		final Label lblNomDuProtocole = new Label(container, SWT.NONE);
		lblNomDuProtocole.setText("Nom du protocole : *  ");

		textNomProtocole = new Text(container, SWT.BORDER);

		textNomProtocole.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textNomProtocole.addKeyListener(listener);

		final Label lblNomDuCrateur = new Label(container, SWT.NONE);
		lblNomDuCrateur.setText("Nom du créateur : ");

		textNomCreateur = new Text(container, SWT.BORDER);
		textNomCreateur.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textNomCreateur.setEditable(false);

		final Label lblDateDeCration = new Label(container, SWT.NONE);
		lblDateDeCration.setText("Date de création : ");

		textDateCreation = new Text(container, SWT.BORDER);
		textDateCreation.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		textDateCreation.setEditable(false);

		final Label lblObjectifs = new Label(container, SWT.NONE);
		lblObjectifs.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblObjectifs.setText("Objectifs : *");

		textObjectifs = new Text(container, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);

		final GridData gdTextObjectifs = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdTextObjectifs.minimumHeight = 80;
		textObjectifs.setLayoutData(gdTextObjectifs);
		textObjectifs.addKeyListener(listener);

		final Label lblCommentaires = new Label(container, SWT.NONE);
		lblCommentaires.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblCommentaires.setText(COMMENTAIRES);

		textCommentaires = new Text(container, SWT.WRAP | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);

		final GridData gdTextCommentaires = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);

		gdTextCommentaires.minimumHeight = 80;
		textCommentaires.setLayoutData(gdTextCommentaires);

		addButtonPiecesJointes(container);
		// Must run after every widget exists, because it writes into them and into piecesJointes.
		initializeTextFields();
	}

	private void initializeTextFields() {
		// Setting the text from code fires no key event, so prefilled values are not validated
		// until the user types in the name or objectives field.
		if (toModify != null) {
			textNomProtocole.setText(toModify.getNom());
			if (toModify.getCreateur() != null) {

				textNomCreateur.setText(toModify.getCreateur().getPrenom() + " " + toModify.getCreateur().getNom());
			}
			if (toModify.getDateCreation() != null) {
				// Formatted as day/month/four-digit year, the same pattern used for a new
				// protocol.
				textDateCreation.setText(new SimpleDateFormat("dd/MM/yyyy").format(toModify.getDateCreation()));
			}
			if (toModify.getObjectifs() != null) {
				textObjectifs.setText(toModify.getObjectifs());
			}
			if (toModify.getCommentaire() != null) {
				textCommentaires.setText(toModify.getCommentaire());
			}
			if (toModify.getPiecesJointes() != null) {
				for (final PiecesJointes pj : toModify.getPiecesJointes()) {
					piecesJointes.add(pj);
				}
			}
			// The stored protocol is accepted as it is; no name or objectives check runs here.
			setPageComplete(true);
		} else {
			textNomCreateur.setText(createur.getPrenom() + " " + createur.getNom());
			textDateCreation.setText(new SimpleDateFormat("dd/MM/yyyy").format(dateCreation));
		}
	}

	public Utilisateur getCreateur() {
		return createur;
	}

	public String getNomProtocole() {
		// Returned untrimmed, while validate trims it.
		return textNomProtocole.getText();
	}

	public String getNomCreateur() {
		return textNomCreateur.getText();
	}

	public Date getDateCreation() {
		return dateCreation;
	}

	public String getObjectifs() {
		return textObjectifs.getText();
	}

	public String getCommentaires() {
		return textCommentaires.getText();
	}

	private class ProtocoleKeyListener implements KeyListener {

		@Override
		public void keyPressed(final KeyEvent e) {

		}

		@Override
		public void keyReleased(final KeyEvent e) {
			// Validation is triggered only by key release, so a change that produces no key event
			// in these fields does not revalidate.
			validate();

		}

	}

	/**
	 * Ajoute le bouton ouvrant le dialogue de gestion des pieces jointes.
	 * 
	 * @param container
	 */
	private void addButtonPiecesJointes(final Composite container) {

		btnPiecesJointes = new Button(container, SWT.NONE);
		btnPiecesJointes.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		btnPiecesJointes.setText("Pièces jointes...");
		btnPiecesJointes.setImage(IconsRegistry.IMG_ADD);
		btnPiecesJointes.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// newPiecesJointes is replaced only when the dialog returns OK, so cancelling
				// keeps the previously confirmed choice.
				final PiecesJointesDialog dialog = new PiecesJointesDialog(container.getShell(), piecesJointes, null);
				dialog.open();
				int returnCode;
				returnCode = dialog.getReturnCode();
				if (returnCode == PiecesJointesDialog.OK) {
					newPiecesJointes = dialog.getArrayListPiecesJointes();

				}

			}

		});

	}
}
