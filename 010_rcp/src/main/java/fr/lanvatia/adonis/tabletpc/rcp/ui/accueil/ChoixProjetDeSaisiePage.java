/*
 * A JFace wizard page where the user picks a data-entry project from one table and then a computed
 * path from a second table, which is refilled from the chosen project. Choosing a project fills
 * the platform, creator and experimenter labels. It also records on UtilisateurCourant whether the
 * current login is one of the project's experimenters, and preselects a path, preferring those of
 * the current user. createControl must run before setAdonisFileRessourceInput, which fills the
 * project table; setVisible then selects its first row. The page must belong to an AccueilWizard,
 * since getPreviousPage and setVisible cast to it.
 */
package fr.lanvatia.adonis.tabletpc.rcp.ui.accueil;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;
import fr.lanvatia.adonis.tabletpc.rcp.TabletRcpActivator;
import fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider.AdonisCheminementLabelProvider;
import fr.lanvatia.adonis.tabletpc.rcp.ui.accueil.labelprovider.AdonisFileResourceLabelProvider;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

/**
 * Page permettant la selection d'un projet de saisie.
 */
public class ChoixProjetDeSaisiePage extends WizardPage {

	private Table table;
	private TableViewer tableViewer;

	private Table tableCheminements;
	private TableViewer tableViewerCheminements;

	/**
	 * The project row chosen most recently, set by the project table listener and by
	 * checkUserDeclaration(); it keeps its previous value when the selection becomes empty.
	 */
	private AdonisFileResource resourceSelected;
	
	/**
	 * First selected element of the path table, or null once that table's selection is empty; the
	 * setter can also overwrite it directly.
	 */
	private CheminementCalcule cheminementSelectionne;
	private Label lblExp;
	private Label lblCreateur;
	private Label lblPlateforme;

	public CheminementCalcule getCheminementSelectionne() {
		return cheminementSelectionne;
	}

	public void setCheminementSelectionne(CheminementCalcule cheminementSelectionne) {
		this.cheminementSelectionne = cheminementSelectionne;
	}

	/**
	 * Retourne le dernier projet de saisie selectionne.
	 * 
	 * @return le projet de saisie
	 */
	public AdonisFileResource getProjetDeSaisieSelected() {
		return resourceSelected;
	}

	/**
	 * Create the wizard page.
	 */
	public ChoixProjetDeSaisiePage() {
		super("ChoixProjetDeSaisiePage");
		setTitle("Choix du projet de saisie");
	}

	/**
	 * Create contents of the wizard page.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		Label lblVeuillezSelectionneLe = new Label(container, SWT.NONE);
		lblVeuillezSelectionneLe.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblVeuillezSelectionneLe.setText("Veuillez sélectionner le projet de saisie:");

		tableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new AdonisFileResourceLabelProvider());
		table = tableViewer.getTable();
		GridData gd_table = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_table.minimumHeight = 40;
		table.setLayoutData(gd_table);
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				// An empty selection only marks the page incomplete; labels, the path table and
				// resourceSelected keep what the previous project put there.
				if (!tableViewer.getSelection().isEmpty()) {
					resourceSelected = ((AdonisFileResource) ((IStructuredSelection) tableViewer
							.getSelection()).getFirstElement());
					ProjetDeSaisie pdsSelected = resourceSelected.getProjetDeSaisie();
					
					List<CheminementCalcule> chems = pdsSelected.getCheminementCalcules(); 
					// Replacing the input rebuilds the path table from the new project, so rows
					// from a previously chosen project disappear.
					tableViewerCheminements.setInput(chems.toArray());
					
					Utilisateur createur = pdsSelected.getCreateur();
					Plateforme plateforme = pdsSelected.getPlateforme();
					List<Utilisateur> exps = pdsSelected.getExperimentateurs();
					
					lblPlateforme.setText(plateforme == null ? "" : plateforme.getNom());
					lblCreateur.setText(createur == null ? "" : AdonisLabelProvider.getInstance().getText(createur));
					// Each name is prefixed with " ; " and the first three characters are cut
					// afterwards; for experimenters A and B this gives " ; A ; B", then "A ; B".
					// No experimenters leaves an empty label.
					String users = "";
					for (Utilisateur exp : exps) {
						users += " ; ";
						users += AdonisLabelProvider.getInstance().getText(exp);
					}
					// retire le premier separateur " ; "
					if (!users.isEmpty()) {
						users = users.substring(3);
					}
					lblExp.setText(users);
					
					// Runs before the path preselection, so the warning message and authentication
					// flag reflect the new project whichever path ends up selected.
					checkUserDeclaration(pdsSelected, exps);
					// The first path is selected by default. The loop then reselects every path
					// whose user login equals the current login, ignoring case, so the last match
					// wins. Each setSelection fires the path table listener, which updates
					// cheminementSelectionne.
					if (chems.size() > 0) {
						tableViewerCheminements.setSelection(new StructuredSelection(chems.get(0)));
						for (CheminementCalcule chemCalc : chems) {
							if (chemCalc.getUtilisateur().getLogin() != null
									&& chemCalc.getUtilisateur().getLogin()
											.equalsIgnoreCase(UtilisateurCourant.getInstance().getLogin())) {
								tableViewerCheminements.setSelection(new StructuredSelection(chemCalc));
								
							}
						}
					}
						
					// The page is complete once a project is chosen, even when the user is not
					// declared on it; that case only shows a warning.
					setPageComplete(true);
				} else {
					setPageComplete(false);
				}

			}
		});
		
		
		Label lblSelectionCheminement = new Label(container, SWT.NONE);
		lblSelectionCheminement.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblSelectionCheminement.setText("Vous pouvez sélectionner un cheminement imposé si vous n'êtes pas déclaré.");
		
		tableViewerCheminements = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		tableViewerCheminements.setContentProvider(new ArrayContentProvider());
		tableViewerCheminements.setLabelProvider(new AdonisCheminementLabelProvider());
		tableCheminements = tableViewerCheminements.getTable();
		GridData gd_tableCheminements = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_tableCheminements.minimumHeight = 40;
		tableCheminements.setLayoutData(gd_tableCheminements);
		tableViewerCheminements.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				// A path selection also drives completion, so clearing it makes the page
				// incomplete even while a project stays selected.
				if (!tableViewerCheminements.getSelection().isEmpty()) {
					cheminementSelectionne = ((CheminementCalcule) ((IStructuredSelection) tableViewerCheminements
							.getSelection()).getFirstElement());
					setPageComplete(true);
					} else {
						cheminementSelectionne = null;
					setPageComplete(false);
				}

			}
		});
		
		Composite infoComposite = new Composite(container, SWT.NONE);
		infoComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		infoComposite.setLayout(new GridLayout(2, false));
		
		Label lblNomT = new Label(infoComposite, SWT.NONE);
		lblNomT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNomT.setText("Nom de la plateforme : ");
		
		lblPlateforme = new Label(infoComposite, SWT.NONE);
		lblPlateforme.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblPlateforme.setText("");
		((GridData) lblPlateforme.getLayoutData()).widthHint = 430;
				
		Label lblCreateurL = new Label(infoComposite, SWT.NONE);
		lblCreateurL.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblCreateurL.setText("Créateur : ");
		
		lblCreateur = new Label(infoComposite, SWT.NONE);
		lblCreateur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblCreateur.setText("");
		((GridData) lblCreateur.getLayoutData()).widthHint = 430;
		
		Label lblEtatT = new Label(infoComposite, SWT.NONE);
		lblEtatT.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblEtatT.setText("Expérimentateurs : ");
		
		lblExp = new Label(infoComposite, SWT.NONE);
		lblExp.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		lblExp.setText("");
		((GridData) lblExp.getLayoutData()).widthHint = 430;

		// Nothing is selected yet, so Finish stays disabled until a row is chosen.
		setPageComplete(false);

	}
	
	/**
	 * Rereads the project table selection and refreshes resourceSelected before checking. With no
	 * selection it returns false without touching the error message or the authentication flag.
	 */
	public boolean checkUserDeclaration() {
		if (!tableViewer.getSelection().isEmpty()) {
			resourceSelected = ((AdonisFileResource) ((IStructuredSelection) tableViewer
					.getSelection()).getFirstElement());
			ProjetDeSaisie pdsSelected = resourceSelected.getProjetDeSaisie();
			return checkUserDeclaration(pdsSelected, pdsSelected.getExperimentateurs());
		}
		return false;
	}

	/**
	 * Compares logins case-sensitively, unlike the case-insensitive path matching. A null current
	 * login or an empty experimenter list gives false. Either way it sets the global
	 * authentication flag and the page error message as side effects.
	 */
	private boolean checkUserDeclaration(ProjetDeSaisie pdsSelected, List<Utilisateur> exps) {
		boolean isDeclared = false;
		Utilisateur userCourant = UtilisateurCourant.getInstance();
		for (Utilisateur u : exps) {
			if (userCourant.getLogin() != null && userCourant.getLogin().equals(u.getLogin())) {
				isDeclared = true;
				break;
			}
		}
		UtilisateurCourant.setAuthentified(isDeclared);
		if (!isDeclared) {
			setErrorMessage("Vous n'êtes pas déclaré sur le projet '" + pdsSelected.getNom()
					+ "', en le sélectionnant vous aurez des droits restreints");
		} else {
			setErrorMessage(null);
		}
		return isDeclared;
	}

	/**
	 * Modes not listed leave the description as it was.
	 */
	private void updateDescription(AdonisUmpcMode mode) {
		switch (mode) {
		case SAISIE_IDENTITE_WITH_SAISIE:
			setDescription("Veuillez sélectionner un projet de saisie. Les projets ont des dispositifs à spatialiser.");
			break;
		case NOUVELLE_SAISIE:
			setDescription("Veuillez sélectionner un projet de saisie");
			break;
		case REPRISE_SAISIE:
			setDescription("Veuillez sélectionner un projet de saisie. Les projets ont tous une saisie commencée.");
			break;

		default:
			break;
		}

	}

	@Override
	public void setVisible(boolean visible) {
		// Exceptions are logged rather than thrown, and the finally block ensures the wizard still
		// shows or hides the page.
		try {
			if (visible) {
				AccueilWizard wiz = (AccueilWizard) getWizard();
				AdonisUmpcMode mode = wiz.getMode();
				updateDescription(mode);
				// getElementAt(0) is null for an empty table, so nothing is selected and the page
				// stays incomplete. Otherwise the selection fires the project listener, which
				// fills the labels and paths.
				if (tableViewer.getElementAt(0) != null) {
					tableViewer.setSelection(new StructuredSelection(tableViewer.getElementAt(0)));
				}
				if (!tableViewer.getTable().setFocus()) {
					tableViewer.getTable().forceFocus();
				}
			}

		} catch (Exception e) {
			TabletRcpActivator.getLogger().logError(e);
		} finally {
			super.setVisible(visible);
			if (visible) {
				// Focus is requested again after super.setVisible, because the table can only take
				// focus once the page is actually shown.
				if (!tableViewer.getTable().setFocus()) {
					tableViewer.getTable().forceFocus();
				}
			}
		}
	}

	@Override
	public IWizardPage getPreviousPage() {
		// Always returns to the wizard's mode choice page, whatever the wizard's page order is.
		return ((AccueilWizard) getWizard()).getChoixModePage();
	}

	@Override
	public IWizardPage getNextPage() {
		// With no next page, this is the wizard's last step, and completion decides whether Finish
		// is enabled.
		return null;
	}

	public void setAdonisFileRessourceInput(List<AdonisFileResource> listAdonisResourcesProjetsSaisies) {
		// Replaces all project rows; the list is turned into an array for the
		// ArrayContentProvider, and a null list throws a NullPointerException.
		tableViewer.setInput(listAdonisResourcesProjetsSaisies.toArray());
	}
}
