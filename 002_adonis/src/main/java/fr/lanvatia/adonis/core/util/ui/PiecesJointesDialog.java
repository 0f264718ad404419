package fr.lanvatia.adonis.core.util.ui;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Fenêtre de dialog pour le choix des pieces jointes.
 */
public class PiecesJointesDialog extends Dialog {

	/** label bouton retirer. */
	private static final String RETIRER = "Retirer ";
	/** label bouton ajouter. */
	private static final String AJOUTER = "Ajouter";
	/** label pièces jointes. */
	private static final String PIECES_JOINTES = "Pièces jointes";

	/** composite principal de la page */
	private Composite container;
	/** zone de texte pour le choix du fichier a associer a l'exigence */
	private Text text;

	/** liste affichant le nom des fichiers de pieces jointes stockés en base */
	private List listPiecesJointes;

	/** bouton permettant d'ajouter le fichier */
	private Button btnAjouter;
	/** bouton permettant de retirer une piece jointes */
	private Button btnRetirer;
	/** bouton permettant le choix du fichier a associé */
	private Button parcourir;
	/** bouton permettant d'ouvrir le fichier avec le logiciel par défaut */
	private Button ouvrir;
	/** message du titre de la fenetre de selection */
	private final String MESSAGE_SELECT = "Sélection pièce jointe";
	/** message du titre de la fenetre d'ouverture */
	private final String MESSAGE_OPEN = "Ouvrir une pièce jointe";

	/** dao de siteDao */
	private final SiteDAO siteDao;

	/** bouleen définissant si la piece jointe est modifiable ou non */
	private final boolean modifiable;

	/** tableau représentant les pieces jointes associées a l'exigence */
	private java.util.List<PiecesJointes> arrayListPiecesJointes;

	/** eObject parent des pieces jointes utilisé pour un verrou */
	private final EObject parentPieceJointes;

	/**
	 * Constructeur de la fenêtre de dialog pour le choix de fichiers de pieces
	 * jointes. Associe le nom de la pièce jointe avec l'objet
	 * arrayListPiecesJointes.
	 */
	public PiecesJointesDialog(Shell parentShell, java.util.List<PiecesJointes> piecesJointes, EObject parent) {
		this(parentShell, piecesJointes, parent, true);
	}

	/**
	 * Constructeur de la fenêtre de dialog pour le choix de fichiers de pieces
	 * jointes. Associe le nom de la pièce jointe avec l'objet
	 * arrayListPiecesJointes.
	 * 
	 * @param parentShell
	 *            conteneur parent
	 * @param piecesJointes
	 *            conteneur resultat des pieces jointes non null
	 * @param parent
	 *            le parent des pieces jointes peut être null
	 * @param modifiable
	 *            indique si la zone de pieces jointes est modifiable, ie si des
	 *            fichiers peuvent etre ajoutés et retirés
	 */
	public PiecesJointesDialog(Shell parentShell, java.util.List<PiecesJointes> piecesJointes, EObject parent, boolean modifiable) {
		super(parentShell);
		// The caller's list is kept by reference, not copied. Adding and removing attachments
		// changes that list directly, and getArrayListPiecesJointes returns the same instance.
		this.arrayListPiecesJointes = piecesJointes;
		this.modifiable = modifiable;
		parentPieceJointes = parent;
		siteDao = AbstractDAOFactory.getInstance().getSiteDAO();
	}

	@Override
	protected Point getInitialSize() {
		return new Point(553, 359);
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

		Label lblPiecesJointes = new Label(compositeListe, SWT.NONE);
		lblPiecesJointes.setText(PIECES_JOINTES);

		listPiecesJointes = new List(compositeListe, SWT.V_SCROLL | SWT.BORDER);
		listPiecesJointes.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		java.util.List<String> listNomPiecesJointes = new ArrayList<String>();
		// The widget lists only file names, in the same order as the model list. Names are the
		// only link between the two, so opening and removing both look items up by name.
		for (PiecesJointes pj : arrayListPiecesJointes) {
			listNomPiecesJointes.add(pj.getNomFichier());
		}
		// The widget is filled once, here. A list passed to setListePiecesJointes after the dialog
		// area is built will not show in the widget.
		listPiecesJointes.setItems(listNomPiecesJointes.toArray(new String[] {}));

		Composite compositeBoutons = new Composite(container, SWT.NONE);

		RowLayout rl_compositeBoutons = new RowLayout(SWT.VERTICAL);
		compositeBoutons.setLayout(rl_compositeBoutons);
		compositeBoutons.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		Composite selectOpenBoutons = new Composite(compositeBoutons, SWT.NONE);
		RowLayout rl_selectOpenBoutons = new RowLayout(SWT.HORIZONTAL);
		rl_selectOpenBoutons.fill = true;
		selectOpenBoutons.setLayout(rl_selectOpenBoutons);

		parcourir = new Button(selectOpenBoutons, SWT.PUSH);
		parcourir.setText(MESSAGE_SELECT);

		// When the dialog is read-only, the browse button is disabled and gets no listener.
		if (modifiable) {
			parcourir.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent arg0) {
					// Browsing only fills the text field. Nothing is copied or recorded until
					// Ajouter is pressed.
					choisirPieceJointe();
					validatePage();
				}
			});
		} else {
			parcourir.setEnabled(false);
		}

		ouvrir = new Button(selectOpenBoutons, SWT.PUSH);
		ouvrir.setText(MESSAGE_OPEN);
		ouvrir.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				ouvrirFichier();
			}
		});

		text = new Text(compositeBoutons, SWT.BORDER);
		text.setLayoutData(new RowData(233, SWT.DEFAULT));

		btnAjouter = new Button(compositeBoutons, SWT.CENTER);
		btnAjouter.setText(AJOUTER);

		btnRetirer = new Button(compositeBoutons, SWT.CENTER);
		btnRetirer.setText(RETIRER);

		// Add and remove are enabled only when the dialog is modifiable and either there is no
		// parent or the lock on the parent is granted. Because of short-circuit evaluation, the
		// lock is requested only when the dialog is modifiable and the parent is non-null. A
		// refused lock leaves both buttons disabled.
		if (modifiable && (parentPieceJointes == null || siteDao.getVerrouManager().verrouilleRessourceAssociee(getShell(), parentPieceJointes, false))) {
			btnAjouter.addMouseListener(new AjouterPiecesJointesMouseListener());
			btnRetirer.addMouseListener(new RetirerPiecesJointesMouseListener());
		} else {
			btnAjouter.setEnabled(false);
			btnRetirer.setEnabled(false);
		}

		return container;
	}

	/**
	 * Fonction appelée au clique sur le bouton parcourir pour le choix du
	 * fichier a associé à l'exigence
	 */
	private void choisirPieceJointe() {
		FileDialog fileDialog = new FileDialog(container.getShell(), SWT.OPEN);
		fileDialog.setText(MESSAGE_SELECT);
		String selected = fileDialog.open();
		if (selected != null) {
			text.setText(selected);
			text.setToolTipText(selected);
			// The caret is moved to the end so the file name at the end of a long path stays
			// visible.
			text.setSelection(text.getText().length());
		}
	}

	/**
	 * Fonction appelée au clique sur le bouton ouvrir permettant l'ouverture du
	 * fichier avec le logiciel par défaut
	 */
	private void ouvrirFichier() {
		// With no selection, nothing happens. With several names selected, each file is opened in
		// turn.
		String[] selection = listPiecesJointes.getSelection();
		if (selection.length > 0) {
			for (String pieceJointe : selection) {
				// The path is built from the attachments directory and the stored name, matching
				// the destination used when adding.
				String myfile = SiteUtil.getPiecesJointesPath() + "/" + pieceJointe;
				File fichierAOuvrir = new File(myfile);
				if (!fichierAOuvrir.exists()) {
					// A missing file is reported, and the loop goes on to the next selected name.
					MessageDialog.openError(getShell(), "Piece jointe introuvable", "Impossible d'acceder au fichier:" + myfile);
					continue;
				}
				try {
					if (Desktop.isDesktopSupported()) {
						Desktop desktop = Desktop.getDesktop();
						desktop.open(fichierAOuvrir);
					} else {
						// This fallback runs only when java.awt.Desktop is unavailable, and passes
						// the path to the Windows shell.
						Runtime.getRuntime().exec(new String[] { "rundll32", "SHELL32.DLL,ShellExec_RunDLL", myfile });
					}
				} catch (IOException e) {
					// Open failures are only logged; the user gets no dialog for them.
					CoreUtilActivator.getLogger().logError(e);
				}
			}
		}
	}

	private void validatePage() {
	}

	/**
	 * This replaces the list reference. It takes effect in the widget only if called before the
	 * dialog area is created.
	 */
	public void setListePiecesJointes(ArrayList<PiecesJointes> listePiecesJointes) {
		this.arrayListPiecesJointes = listePiecesJointes;
	}

	/**
	 * Listener du bouton ajout dans la dialog.
	 */
	private final class AjouterPiecesJointesMouseListener extends MouseAdapter {
		@Override
		public void mouseDown(MouseEvent arg0) {
			// ajout de la piece jointe associe a ce nom

			final PiecesJointes pj = ConceptsDeBaseFactory.eINSTANCE.createPiecesJointes();
			String nomComplet = text.getText();
			// An empty field makes the click a no-op.
			if (nomComplet != null && nomComplet.length() > 0) {
				File f = new File(nomComplet);
				// Only the base name is stored. When a file with that name already exists in the
				// destination, a numeric prefix is added so each attachment keeps its own copy.
				String nomStocke = f.getName();
				String dest = SiteUtil.getPiecesJointesPath() + "/" + nomStocke;
				int indice = 1;
				while (new File(dest).exists()) {
					nomStocke = indice + "_" + f.getName();
					dest = SiteUtil.getPiecesJointesPath() + "/" + nomStocke;
					indice++;
				}
				pj.setNomFichier(nomStocke);

				try {
					FileUtil.copyFile(f, new File(dest));
				} catch (IOException e) {
					MessageDialog.openError(getShell(), "Erreur lors de la copie",
							"Impossible de copier le fichier '" + f.getName() + "' vers '" + dest + "'\n\n" + e.getLocalizedMessage());
					// Returning here leaves both the widget and the model unchanged when the copy
					// fails.
					return;
				}

				// The widget is updated before the model command runs. Both end up with the same
				// name.
				listPiecesJointes.add(nomStocke);

				TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
				// The model is modified inside a RecordingCommand so the change runs in a
				// transaction on the editing domain's command stack.
				EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
					@Override
					protected void doExecute() {
						arrayListPiecesJointes.add(pj);
					}
				});
			}
		}
	}

	/**
	 * Listener du bouton retirer.
	 */
	private final class RetirerPiecesJointesMouseListener extends MouseAdapter {
		@Override
		public void mouseDown(MouseEvent arg0) {
			// retrait de la piece jointe associe a ce nom
			final String[] selection = listPiecesJointes.getSelection();
			if (selection.length > 0) {
				TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
				// File deletion, widget removal and model removal all happen inside one recorded
				// command. The file deletion itself happens on disk, outside EMF.
				EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
					@Override
					protected void doExecute() {
						for (String pieceJointe : selection) {
							String dest = SiteUtil.getPiecesJointesPath() + "/" + pieceJointe;
							FileUtil.deleteFile(dest);

							// Only the first widget item with this name is removed.
							listPiecesJointes.remove(pieceJointe);

							for (PiecesJointes pj : arrayListPiecesJointes) {
								if (pj.getNomFichier().equals(pieceJointe)) {
									arrayListPiecesJointes.remove(pj);
									// Only the first attachment with a matching name is removed.
									// The break also stops the for-each from continuing over a
									// list it has just changed.
									break;
								}
							}
						}

					}
				});
			}
		}
	}

	/**
	 * Retourne la liste des pieces jointes
	 * 
	 * @return la liste des pieces jointes
	 */
	public java.util.List<PiecesJointes> getArrayListPiecesJointes() {
		// This is the same list instance given to the constructor or to setListePiecesJointes.
		return arrayListPiecesJointes;
	}
}
