/*
 * Shows the captures read by the parser as a checkbox tree in a modal, resizable title-area
 * dialog, and collects the sessions the user ticks. Labels for captures, sessions and variables
 * are built here, and other objects keep the default Adonis label. Checking or unchecking a node
 * applies the same state to its whole subtree and updates the shared session list. Variable labels
 * count measures against whichever session was labelled last. Callers open the dialog and read
 * getSessionsSelected afterwards.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Dialog permettant de selectionner des sessions pour le transfert retour.
 */
public class TransfertRetourDialog extends TitleAreaDialog {

	/** Parser de la communication. */
	private final Parser parser;

	/**
	 * Null until createDialogArea runs; the check listener reads it to propagate check state to
	 * subtrees.
	 */
	private CheckboxTreeViewer checkboxTreeViewer;

	/** Liste des sessions choisies pour l'import. */
	private final List<Session> sessionsSelected = new ArrayList<Session>();

	/** DAO pour les sites. */
	private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * Constructeur.
	 * 
	 * @param parentShell
	 *            Shell.
	 * @param parser
	 *            Parser.
	 */
	public TransfertRetourDialog(final Shell parentShell, final Parser parser) {
		super(parentShell);
		// Modal to the whole application with a title bar and resizing; SWT.CLOSE is not in the
		// style, so the window gets no close box.
		setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.RESIZE);
		this.parser = parser;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Transfert depuis le terrain");
	}

	@Override
	protected Control createContents(final Composite parent) {
		// Must run first: the superclass builds the title area here, and setTitle and setMessage
		// write into it.
		final Control contents = super.createContents(parent);
		setTitle("Recapitulatif");
		setMessage("Choisissez les sessions à importer.", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// The OK button is the default, so Enter closes the dialog with OK.
		createButton(parent, OK, "OK", true);
		createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed 600 by 400 pixel size, used instead of the size computed from the contents.
		return new Point(600, 400);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// The superclass area is the parent; the container fills it and adds 20-pixel margins on
		// every side.
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		checkboxTreeViewer = new CheckboxTreeViewer(container, SWT.BORDER);
		final Tree tree = checkboxTreeViewer.getTree();
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// The provider turns each capture in the input array into its child nodes.
		checkboxTreeViewer.setContentProvider(new RetourTreeStructuredContentProvider());
		checkboxTreeViewer.setLabelProvider(new LabelProvider() {
			// Set as a side effect each time a session label is computed. Variable counts then
			// refer to the session labelled most recently; before any session it stays null and
			// counts are 0.
			private Session session;

			@Override
			public String getText(final Object obj) {
				// Fallback text, replaced only for the three types tested below.
				String result = AdonisLabelProvider.getInstance().getText(obj);
				if (obj instanceof Saisie) {
					result = getLabelForSaisie(obj);
				} else if (obj instanceof Session) {
					result = getLabelForSession(obj);
				} else if (obj instanceof Variable) {
					result = getLabelForVariable(obj);
				}
				return result;
			}

			private String getLabelForVariable(final Object obj) {
				final Variable variable = (Variable) obj;
				String result = "Variable ";
				result += variable.getNom();
				int saisies = 0;
				if (session != null) {
					for (final MesureVariable mv : session.getMesureVariables()) {
						// Names match case-insensitively. For example, measures named Hauteur,
						// hauteur and Poids with variable HAUTEUR give 2, so the label is
						// "Variable HAUTEUR 2 saisie(s)/N répétitions".
						if (mv.getVariable().getNom().equalsIgnoreCase(variable.getNom())) {
							saisies++;
						}
					}
				}
				result += " " + saisies + " saisie(s)/" + variable.getNbRepetitionSaisies() + " répétitions";
				return result;
			}

			private String getLabelForSession(final Object obj) {
				// Stores the session for later variable labels as well as casting it.
				session = (Session) obj;
				String result = "Session ";
				final Utilisateur experimentateur = session.getExperimentateur();
				// A user counts as authenticated only when both login and password equal the
				// experimenter's. The loop does not stop, so each matching user appends its own
				// text.
				for (final Utilisateur user : site.getGestionUtilisateurDAO().getUtilisateurs()) {
					if (experimentateur != null && (user.getLogin() != null)
						&& user.getLogin().equals(experimentateur.getLogin())
						&& user.getMotDePasse().equals(experimentateur.getMotDePasse())) {
						result += "Authentifiée : " + user.getLogin();
					}
				}
				// An unchanged prefix means no account matched, so the label falls back to the
				// experimenter's name and first name. It reads "Non Authentifiée" if both are null
				// or there is no experimenter.
				if ("Session ".equals(result)) {
					if (experimentateur != null && (experimentateur.getNom() != null || experimentateur.getPrenom() != null)) {
						result += "Identifiée : ";
						if (experimentateur.getNom() != null) {
							result += experimentateur.getNom() + " ";
						}
						if (experimentateur.getPrenom() != null) {
							result += experimentateur.getPrenom();
						}
					} else {
						result += "Non Authentifiée";
					}
				}
				// The end date wins and the start date is the fallback. With neither date, no
				// suffix is added. The pattern puts two spaces between date and time.
				if (session.getDateFin() != null) {
					result += " (" + new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(session.getDateFin()) + ")";
				} else if (session.getDateDebut() != null) {
					result += " (" + new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(session.getDateDebut()) + ")";
				}
				return result;
			}

			private String getLabelForSaisie(final Object obj) {
				String result = "Saisie ";
				final Saisie saisie = (Saisie) obj;
				result += saisie.getProjetDeSaisie().getNom();
				// More than one experimenter on the project gives "multi"; zero or one gives
				// "mono".
				result += (saisie.getProjetDeSaisie().getExperimentateurs().size() > 1) ? " multi" : " mono";
				if (saisie.isCheminementImpose()) {
					result += " cheminement imposé";
				} else {
					result += " cheminement libre";
				}
				return result;
			}
		});
		// The parser must already hold its captures; an empty list gives an empty tree.
		checkboxTreeViewer.setInput(parser.getSaisies().toArray());
		checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(final CheckStateChangedEvent event) {
				// Checking a capture selects all its sessions, while checking a session adds only
				// that one; each session appears at most once in the list.
				if (event.getChecked()) {
					// par defaut tous les fils seront importés aussi
					checkboxTreeViewer.setSubtreeChecked(event.getElement(), true);
					// The element itself is tested, not its children, so only captures and
					// sessions change the list. Checking a variable only checks its subtree.
					if (event.getElement() instanceof Saisie) {
						// Sessions already in the list are removed first so none is added twice.
						sessionsSelected.removeAll(((Saisie) event.getElement()).getSessions());
						sessionsSelected.addAll(((Saisie) event.getElement()).getSessions());
					} else if (event.getElement() instanceof Session) {
						if (!sessionsSelected.contains(event.getElement())) {
							sessionsSelected.add((Session) event.getElement());
						}
					}
				} else {
					// Unchecking clears the whole subtree in the tree view, the same as checking
					// does in reverse.
					checkboxTreeViewer.setSubtreeChecked(event.getElement(), false);
					if (event.getElement() instanceof Saisie) {
						// Each session is in the list at most once, so removing it once is
						// enough.
						sessionsSelected.removeAll(((Saisie) event.getElement()).getSessions());
					} else if (event.getElement() instanceof Session) {
						// Removal uses equals, so it removes the first session equal to the
						// unchecked one.
						sessionsSelected.remove(event.getElement());
					}
				}
			}
		});
		container.pack();

		return container;
	}

	/**
	 * Getter de la liste des sessions validées.
	 * 
	 * @return the sessionsSelected
	 */
	public List<Session> getSessionsSelected() {
		// Returns the live field, not a copy, so callers see and share every later change.
		return sessionsSelected;
	}
}
