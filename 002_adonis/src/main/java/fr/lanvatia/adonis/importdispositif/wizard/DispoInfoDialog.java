/*
 * Modal dialog that fills in a Dispositif: its name is shown read-only, experiment managers are
 * picked from the users the site DAO returns, a comment is typed and an origin corner is chosen.
 * Listeners copy each widget's state into the fields listGex, commentaires and origine as the user
 * acts, and the Dispositif is left untouched until OK. The OK button stays disabled until the
 * manager list holds at least one user. okPressed then writes managers and comment into the
 * Dispositif and, only when it has no graphic structure yet, creates one with the chosen origin.
 */
package fr.lanvatia.adonis.importdispositif.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DispoInfoDialog extends TitleAreaDialog {

	private final Dispositif dispositif;
	/**
	 * Managers picked so far; rebuilt from the right-hand list on each selector event and copied
	 * into the Dispositif on OK.
	 */
	private final List<Utilisateur> listGex = new ArrayList<Utilisateur>();
	/**
	 * Stays null if the comment box is never edited, and okPressed then sets a null comment.
	 */
	private String commentaires;
	private Button okBtn;
	private Text nomDispoTxt;
	private ListSelector utilisateursListSelector;
	private Text commentairesTxt;

	private ComboViewer origineComboViewer;
	/**
	 * Set only by the combo listener; an empty selection never clears it.
	 */
	protected Origine origine;

	public DispoInfoDialog(final Shell parentShell, final Dispositif d) {
		super(parentShell);
		dispositif = d;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Attributs des dispositifs");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Only an OK button is created, disabled at first; validate enables it once a manager is
		// chosen.
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okBtn.setEnabled(false);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(final Composite parent) {
		final Control contents = super.createContents(parent);
		setTitle("GEX et commentaires");
		setMessage("Choix des gestionnaires d'expérimentation et commentaires", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size of 700 by 500 pixels.
		return new Point(700, 500);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Two-column grid: labels sit in the first column, while the manager heading, the
		// selector, the comment label and the comment box span both columns.
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		final Label lblDispositif = new Label(container, SWT.NONE);
		lblDispositif.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDispositif.setText("Dispositif : ");

		nomDispoTxt = new Text(container, SWT.BORDER);
		final GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 267;
		nomDispoTxt.setLayoutData(gd_text);
		// Read-only: the name only identifies the Dispositif being edited and is never written
		// back.
		nomDispoTxt.setEditable(false);

		final Label gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		gestionnairesLabel.setText("Gestionnaires d'expérimentation * :");

		// The left side receives every candidate user in initialize and the right side is read as
		// the choice; UtilisateurFiltre narrows the candidates by the typed pattern.
		utilisateursListSelector = new ListSelector(container, SWT.NONE,
			AdonisLabelProvider.getInstance(), new UtilisateurFiltre());
		final GridData gd_utilisateursListSelector = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_utilisateursListSelector.heightHint = 140;
		utilisateursListSelector.setLayoutData(gd_utilisateursListSelector);

		final Label lblConsigne = new Label(container, SWT.NONE);
		final GridData gd_lblConsigne = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblConsigne.verticalIndent = 5;
		lblConsigne.setLayoutData(gd_lblConsigne);
		lblConsigne.setText("Veuillez saisir votre commentaire :");

		commentairesTxt = new Text(container, SWT.BORDER | SWT.MULTI);
		final GridData gd_commentairesTxt = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		gd_commentairesTxt.heightHint = 70;
		commentairesTxt.setLayoutData(gd_commentairesTxt);

		/* position de l'origine ****************************************************** */
		final Label lblPositionDeLorigine = new Label(container, SWT.NONE);
		lblPositionDeLorigine.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1,
			1));
		lblPositionDeLorigine.setText("Position de l'origine : ");

		origineComboViewer = new ComboViewer(container, SWT.NONE);
		origineComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		origineComboViewer.setContentProvider(new ArrayContentProvider());
		origineComboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		// Listeners are attached before initialize so that the origin selected there reaches the
		// origine field through the combo listener.
		addListeners();
		initialize();
		return container;
	}

	private void addListeners() {

		utilisateursListSelector.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(final EventObject e) {
				// The right-hand list is read whole, not as a change, so listGex is cleared and
				// refilled on each event.
				final Object[] result = utilisateursListSelector.getViewerRightInput();
				// A null input leaves listGex and the button state as they were.
				if (result != null) {
					listGex.clear();
					for (final Object element : result) {
						// Non-user elements are skipped, so they never count toward enabling OK.
						if (element instanceof Utilisateur) {
							listGex.add((Utilisateur) element);
						}
					}
					validate();
				}
			}
		});

		commentairesTxt.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				commentaires = commentairesTxt.getText();
			}
		});

		origineComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) origineComboViewer.getSelection();
				// An empty selection keeps the previous origin instead of clearing it.
				if (selection.getFirstElement() != null) {
					origine = (Origine) selection.getFirstElement();
				}
			}
		});

	}

	/**
	 * initialise le dialogue
	 */
	private void initialize() {
		nomDispoTxt.setText(dispositif.getNom());
		final ArrayList<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();
		// The list filled here by remplirListe from the DAO's users becomes the selector's
		// left-hand input.
		SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs(),
			utilisateurs);
		utilisateursListSelector.setViewerLeftInput(utilisateurs.toArray());

		// origine
		origineComboViewer.setInput(new Object[] { Origine.BAS_GAUCHE, Origine.HAUT_GAUCHE, Origine.BAS_DROITE,
				Origine.HAUT_DROITE });
		// JFace's setSelection notifies selection listeners, so origine starts as HAUT_GAUCHE; the
		// four corners above are the only choices offered.
		origineComboViewer.setSelection(new StructuredSelection(Origine.HAUT_GAUCHE));
	}

	private void validate() {
		// JFace builds the dialog area before the button bar, so a call made while the area is
		// being set up finds no button yet and does nothing.
		if (okBtn == null) {
			return;
		}
		if (!listGex.isEmpty()) {
			okBtn.setEnabled(true);
		} else {
			okBtn.setEnabled(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {

		/* gestionnaires */
		dispositif.getGestionnaires().clear();
		// Together with the clear above, the existing managers are replaced, not merged, by the
		// list chosen here.
		dispositif.getGestionnaires().addAll(listGex);

		/* commentaires */
		dispositif.setCommentaire(commentaires);

		/* structure graphique */
		StructureGraphique structureGraphique = dispositif.getStructureGraphique();
		// A new structure gets the chosen origin, 50 by 50 cells and the Dispositif as its
		// business object; an existing structure is left as it is, so the origin picked here does
		// not reach it.
		if (structureGraphique == null) {
			structureGraphique = GraphiqueFactory.eINSTANCE.createStructureGraphique();
			structureGraphique.setOrigine(origine);
			structureGraphique.setHauteurMaille(50);
			structureGraphique.setLargeurMaille(50);
			structureGraphique.setObjetMetier(dispositif);
		}
		// super.okPressed sets the OK return code and closes the dialog, after the Dispositif has
		// been updated.
		super.okPressed();
	}

	private class UtilisateurFiltre extends ListSelectorFiltre {

		/*
		 * (non-Javadoc)
		 * @see
		 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object,
		 * java.lang.Object)
		 */
		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			// Matching is case-insensitive on "prenom nom": for a user with prénom A and nom B the
			// text is "a b", so the pattern "A B" or "b" matches; a blank pattern matches no user.
			final String p = getPattern().toLowerCase();
			if (!getPattern().trim().equals("") && element instanceof Utilisateur) {
				final String e = new StringBuilder().append(((Utilisateur) element).getPrenom().toLowerCase()).
					append(" ").append(((Utilisateur) element).getNom().toLowerCase()).toString();
				if (e.contains(p)) {
					return true;
				}
			}
			return false;
		}
	}
}
