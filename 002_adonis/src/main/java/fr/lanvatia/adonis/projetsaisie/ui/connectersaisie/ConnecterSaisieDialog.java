/*
 * Shows a modal dialog with a checkbox tree where the user picks which variables of field entries
 * (Saisie) are connected to one ProjetDeSaisie. createDialogArea builds the layout and installs a
 * two-level tree content provider: its roots come from getSaisiesToConnect, and its children are
 * each Saisie's variables. initialize then pre-checks the project's currently connected variables.
 * The project's connected-variable collection is only rewritten in okPressed, so closing with
 * Cancel leaves it untouched.
 */
package fr.lanvatia.adonis.projetsaisie.ui.connectersaisie;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * Boite de dialogue permettant de connecter les saisies a un projet de saisies.
 * 
 */
public class ConnecterSaisieDialog extends Dialog {

	/**
	 * projet auquel va etre connectee la saisie.
	 */
	private final ProjetDeSaisie projet;

	/**
	 * Created in createDialogArea; initialize and okPressed use it, so they only work once the
	 * dialog area has been built.
	 */
	private CheckboxTreeViewer checkboxTreeViewer;

	/**
	 * Constructeur de boite de dialogue permettant de connecter les saisies a
	 * un projet de saisies.
	 * 
	 * @param parentShell
	 *            fenêtre gérant la boite de dialogue.
	 * @param projet
	 *            projet de saisies auquel connecter la saisie.
	 */
	public ConnecterSaisieDialog(Shell parentShell, ProjetDeSaisie projet) {
		super(parentShell);
		this.projet = projet;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Connexion d'une saisie");
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is created as the default button (last argument true), so pressing Enter goes through
		// okPressed.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, 513 wide by 423 high, instead of the computed preferred
		// size.
		return new Point(513, 423);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The composite returned by Dialog already carries the standard dialog margins; a
		// single-column container is nested inside it.
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginHeight = 5;
		gridLayout.verticalSpacing = 10;
		gridLayout.marginWidth = 5;
		gridLayout.marginTop = 5;
		gridLayout.marginRight = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginBottom = 5;
		container.setLayout(gridLayout);

		Label lblVariables = new Label(container, SWT.NONE);
		lblVariables.setText("Sélectionner une ou plusieurs variables : ");

		// The viewer must exist before addListeners and initialize run, since both work on it.
		checkboxTreeViewer = new CheckboxTreeViewer(container, SWT.BORDER);
		final Tree tree = checkboxTreeViewer.getTree();
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		checkboxTreeViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		checkboxTreeViewer.setContentProvider(getContentProvider());

		addListeners();
		// initialize runs after both providers are set, because setting the input makes the viewer
		// query the content provider for its roots at once.
		initialize();

		return container;
	}

	/**
	 * The viewer input is never read: getElements recomputes the root list from the DAO each time
	 * the viewer asks for it.
	 */
	private IContentProvider getContentProvider() {
		return new ITreeContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public Object[] getElements(Object inputElement) {

				return getSaisiesToConnect().toArray();
			}

			@Override
			public boolean hasChildren(Object element) {
				// Elements that are not a Saisie return null children, which counts as none, so
				// variables are always leaves.
				Object[] obj = getChildren(element);
				return obj == null ? false : obj.length > 0;
			}

			@Override
			public Object getParent(Object element) {
				// Maps a variable back to its Saisie through VariableUtil; any other element is
				// treated as a root with no parent.
				if (element instanceof Variable) {
					return VariableUtil.getSaisie((Variable) element);
				}
				return null;
			}

			@Override
			public Object[] getChildren(Object parentElement) {
				if (parentElement instanceof Saisie) {
					return ((Saisie) parentElement).getVariables().toArray();
				}

				return null;
			}

		};
	}

	private void initialize() {
		// The input object is never read by the content provider; setting it only makes the viewer
		// build the tree.
		checkboxTreeViewer.setInput("");
		checkboxTreeViewer.setCheckedElements(projet.getVariablesConnectees()
				.toArray());
		checkboxTreeViewer.expandAll();
	}

	private void addListeners() {

	}

	@Override
	protected void okPressed() {
		// The list is rebuilt from scratch: it is cleared, then refilled with each checked
		// Variable, while checked Saisie rows are skipped. Unchecking a variable therefore
		// disconnects it.
		projet.getVariablesConnectees().clear();
		for (Object selected : checkboxTreeViewer.getCheckedElements()) {
			if (selected instanceof Variable) {
				projet.getVariablesConnectees().add((Variable) selected);
			}
		}
		// The base okPressed sets the return code to OK and closes the dialog; it runs only after
		// the model has been updated.
		super.okPressed();
	}

	/**
	 * Example for the filter below: if this project has dispositifs {A, B}, a Saisie whose project
	 * has {A, B, C} is kept and one whose project has only {A} is dropped. A Saisie with no
	 * project is skipped. If this project has no dispositif, every Saisie fails the first test and
	 * the list is empty.
	 */
	private List<Saisie> getSaisiesToConnect() {

		List<Saisie> listSaisiesProjet = new ArrayList<Saisie>();
		// On parcourt toutes les saisies et on garde celles dont le projet
		// de saisie contient tous les dispositifs de ce projet de saisie
		for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO()
				.getSaisieDAO().getSaisies()) {
			if (s.getProjetDeSaisie() != null
					&& !projet.getDispositifs().isEmpty()) {
				// ok starts true and is cleared on the first missing dispositif; the loop goes on,
				// but nothing sets it back to true.
				boolean ok = true;
				for (Dispositif disp : projet.getDispositifs()) {

					if (!s.getProjetDeSaisie().getDispositifs()
							.contains(disp)) {
						ok = false;
					}
				}
				if (ok) {
					listSaisiesProjet.add(s);
				}

			}
		}

		return listSaisiesProjet;
	}

}
