/*
 * First wizard page of the connection flow: a checkbox tree lists each Saisie whose project covers
 * all dispositifs of this project, together with its variables, and the user checks the variables
 * to connect. createControl builds the tree, and initialize pre-checks it from the project's
 * connected variables; the page never writes to the project itself. getVariableSelectionnees
 * exposes the checked variables, which ConnexionSaisiePagePrechargement reads each time it becomes
 * visible. canFlipToNextPage only allows moving on once at least one variable is checked.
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

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;

/**
 * Page de wizard permettant la connexion d'un projet de saisie a une saisie.
 */
public class ConnexionSaisiePageConnexion extends WizardPage {
	/**
	 * Page name; ConnexionSaisiePagePrechargement also uses it to find this page through
	 * getWizard().getPage(ID).
	 */
	public static final String ID = "PageConnexion";
	private static final String TITRE = "Connexion de saisie";
	private static final String DESCRIPTION = "Veuillez d\ufffd/s\ufffdlectionner les variables \ufffd d\ufffd/connecter au projet de saisie.";

	/**
	 * projet auquel va etre connectee la saisie.
	 */
	private final ProjetDeSaisie projet;

	/**
	 * Created in createControl, so getVariableSelectionnees must not be called before this page's
	 * control exists.
	 */
	private CheckboxTreeViewer checkboxTreeViewer;

	/**
	 * @param projet
	 *            projet de saisies auquel notre page va associer des saisies.
	 */
	public ConnexionSaisiePageConnexion(ProjetDeSaisie projet) {
		super(ID);
		setTitle(TITRE);
		setDescription(DESCRIPTION);
		this.projet = projet;

	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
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
		lblVariables.setText("S\ufffdlectionner une ou plusieurs variables : ");

		checkboxTreeViewer = new CheckboxTreeViewer(container, SWT.BORDER);
		final Tree tree = checkboxTreeViewer.getTree();
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Variables get the literal of their UniteParcoursType appended, as 'label - literal'; the
		// prechargement page refuses to pair variables whose UniteParcoursType differs. Other
		// elements keep the base label.
		checkboxTreeViewer.setLabelProvider(new AdonisLabelProvider(){
			@Override
			public String getText(Object element) {
				String label = super.getText(element);
				if (element instanceof Variable) {					
					label += " - " + ((Variable) element).getUniteParcoursType().getLiteral();
				}
				return label;
			}});
		checkboxTreeViewer.setContentProvider(getContentProvider());

		// initialize sets the input, so it must follow the provider setup; setControl then
		// registers the container as this page's control.
		initialize();
		setControl(container);

	}

	/**
	 * Keeps only the Variable elements among the checked items and skips checked Saisie rows. A
	 * new list is built on each call.
	 */
	public List<Variable> getVariableSelectionnees() {
		final List<Variable> variables = new ArrayList<Variable>();
		for (Object selected : checkboxTreeViewer.getCheckedElements()) {
			if (selected instanceof Variable) {
				variables.add((Variable) selected);
			}
		}

		return variables;
	}

	@Override
	public IWizardPage getNextPage() {

		return super.getNextPage();
	}

	@Override
	public boolean canFlipToNextPage() {
		// With nothing checked this returns false. Otherwise it defers to WizardPage, which
		// further requires the page to be complete and a next page to exist.
		if (getVariableSelectionnees().size() > 0) {
			return super.canFlipToNextPage();
		}
		return false;
	}

	@Override
	public boolean isPageComplete() {

		// The page always reports itself complete, so the at-least-one-variable rule is enforced
		// only through canFlipToNextPage.
		return true;
	}

	private void initialize() {
		checkboxTreeViewer.setInput("");
		checkboxTreeViewer.setCheckedElements(projet.getVariablesConnectees()
				.toArray());
		checkboxTreeViewer.expandAll();

		// Each check or uncheck calls setPageComplete, which makes the wizard container refresh
		// its buttons while this is the current page, so canFlipToNextPage is evaluated again
		// against the new selection.
		checkboxTreeViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(CheckStateChangedEvent event) {
				ConnexionSaisiePageConnexion.this
						.setPageComplete(isPageComplete());
			}
		});

	}

	/**
	 * Same filter as in ConnecterSaisieDialog. For project dispositifs {A}, a Saisie whose project
	 * has {A, B} qualifies, while one whose project lacks A does not. When this project has no
	 * dispositif, the result is empty.
	 */
	private List<Saisie> getSaisiesToConnect() {

		List<Saisie> listSaisiesProjet = new ArrayList<Saisie>();
		// On parcourt toutes les saisies et on garde celles dont le projet
		// de saisie contient tous les dispositifs de ce projet de saisie
		for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO()
				.getSaisieDAO().getSaisies()) {
			if (s.getProjetDeSaisie() != null
					&& !projet.getDispositifs().isEmpty()) {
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

	/**
	 * getElements ignores the input and reloads the roots from the DAO. Elements that are not a
	 * Saisie get null children, which hasChildren treats as leaves.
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
				Object[] obj = getChildren(element);
				return obj == null ? false : obj.length > 0;
			}

			@Override
			public Object getParent(Object element) {
				// Gives the viewer each variable's Saisie as its parent; roots have none.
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
}
