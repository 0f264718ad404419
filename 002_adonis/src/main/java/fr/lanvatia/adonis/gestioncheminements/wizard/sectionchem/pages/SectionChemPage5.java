package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.gestioncheminements.filtre.UtilisateurListSelectorFiltre;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * page de selection des experimentateurs d'une section de cheminement
 * 
 */
public class SectionChemPage5 extends WizardPage
{

	/** message cheminement libre. */
	private static final String CHEMINEMENT_LIBRE_PAS_NECESSAIRE_DE_LE_CONSERVER = "Le cheminement que vous venez de définir est libre. Il n'est pas nécessaire de le conserver, l'application au terrain fonctionnera dans ce mode par défaut.";
	
	/** titre de la page. */
	private static final String PAGE_TITLE = "Sélection des expérimentateurs";

	/** description de la page. */
	private static final String PAGE_DESC = "Veuillez saisir les expérimentateurs ci-dessous.";



	/** message erreur si aucun experimentateur de saisi. */
	private static final String MSG_ERROR = "Merci de choisir au moins un expérimentateur.";



	/** The list selector. */
	private ListSelector listSelector;

	/** The utilisateurs. */
	private List<Utilisateur> utilisateurs = new ArrayList<Utilisateur>();

	/** The section chem to modify. */
	private final SectionCheminement sectionChemToModify;



	/** The site. */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();



	/**
	 * Instancie un(e) new section chem page5.
	 * 
	 * @param sectionChem
	 *            the section chem
	 */
	public SectionChemPage5(SectionCheminement sectionChem)
	{
		super("wizardPage5");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		sectionChemToModify = sectionChem;

	}

	/**
	 * {@inheritDoc}
	 */

	public void createControl(Composite parent)
	{
		// matrice
		Composite container = new Composite(parent, SWT.NONE);
		// ajout du composant dans le wizard
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		/****************************************************************************************************/
		// label des Expérimentateurs
		final Label gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setText("Expérimentateurs :");
		final GridData gd_gestionnairesLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gd_gestionnairesLabel.verticalIndent = 10;
		gestionnairesLabel.setLayoutData(gd_gestionnairesLabel);

		/****************************************************************************************************/

		listSelector = new ListSelector(container, SWT.NONE, new AdonisLabelProvider(), new UtilisateurListSelectorFiltre());

		final Collection<Utilisateur> listeUtilisateurs = SiteDAO.remplirListe(site.getGestionUtilisateurDAO().getUtilisateurs(), true);

		listSelector.setViewerLeftInput(listeUtilisateurs.toArray());
		listSelector.addListSelectorListener(new ListSelectorListener() {

			public void reaction(EventObject e)
			{
				// Any change to the selection revalidates immediately and pushes the new
				// experimenter list to the wizard.
				validatePage();
			}

		});

		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		// Initialisation des champs et validation
		initializeFields();
		// initializeFields has just filled the right list, so this rebuilds utilisateurs from it
		// and sets the first completion state and error message.
		validatePage();
	}

	/**
	 * Sets the visible.
	 * 
	 * @param visible
	 *            the visible
	 */
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
		{
			final SectionCheminementWizard wizardParent = (SectionCheminementWizard) this.getWizard();
			// Page 6 is forced incomplete each time this page is shown, so the user has to pass
			// through this page again before finishing.
			wizardParent.getPage6().setPageComplete(false);
			// Starts true, so an empty list of cheminements also counts as free and still shows
			// the information dialog.
			boolean isLibre = true;
			for (Cheminement c : wizardParent.getCheminements())
			{
				// One non-free direction is enough to skip the dialog, so the loop stops at the
				// first one.
				if (c.getSensDeplacement() != SensDeplacement.LIBRE)
				{
					isLibre = false;
					break;
				}
			}
			if (isLibre)
			{
				MessageDialog.openInformation(getShell(), "Cheminement libre", CHEMINEMENT_LIBRE_PAS_NECESSAIRE_DE_LE_CONSERVER);
			}
			// Revalidates on every display so the completion state matches the current selection
			// after navigating back.
			validatePage();
		}
	}

	/**
	 * Met a jour les experimentateurs et l'etat de completion de la page.
	 */
	private void validatePage()
	{

		// The selection is read back from the right list on every check, so the list widget, not
		// the field, is the source of truth once the control exists.
		setExperimentateurs();
		if (isValidePage())
		{
			this.setPageComplete(true);
			this.setErrorMessage(null);
		}
		else
		{
			this.setPageComplete(false);
			this.setErrorMessage(MSG_ERROR);
		}

	}

	/**
	 * Initialise les champs du wizzard avec un contexte existant (en cas de modification)
	 */
	private void initializeFields()
	{

		if (this.sectionChemToModify != null)
		{
			if (listSelector != null)
			{
				// Preselection only happens when the edited section already has at least one
				// experimenter; otherwise the left list keeps every user loaded in createControl.
				List<Utilisateur> usersSelected = CheminementUtil.getExperimentateurs(sectionChemToModify);
				if (usersSelected != null && usersSelected.size() > 0)
				{
					this.utilisateurs = usersSelected;
					listSelector.setViewerRightInput(usersSelected.toArray());
					// When every user is already selected, getUsersDeselected returns null rather
					// than an empty array, so the left list is given null.
					listSelector.setViewerLeftInput(getUsersDeselected(usersSelected));
				}

			}
			// Runs even when nothing was preselected, so the wizard always receives the current
			// list, possibly the empty one built in the field initializer.
			updateUtilisateurs();
		}
	}

	/**
	 * Gets the users deselected.
	 * 
	 * @param usersSelected
	 *            the users selected
	 * @return the users deselected
	 */
	private Object[] getUsersDeselected(List<Utilisateur> usersSelected)
	{
		Object[] utilisateurs = null;
		List<Utilisateur> deselectedUsers = new ArrayList<Utilisateur>();
		Iterable<Utilisateur> users = site.getGestionUtilisateurDAO().getUtilisateurs();
		for (Utilisateur user : users)
		{
			// Relies on Utilisateur equality to tell selected users from the full list.
			if (!usersSelected.contains(user))
			{
				deselectedUsers.add(user);
			}
		}
		if (deselectedUsers != null && deselectedUsers.size() > 0)
		{
			utilisateurs = deselectedUsers.toArray();
		}

		return utilisateurs;
	}

	/**
	 * Verifie si la page et valide.
	 * 
	 * @return true, si la page est valide
	 */
	public boolean isValidePage()
	{
		// At least one experimenter is required for the page to be complete.
		if ((this.utilisateurs == null) || (this.utilisateurs.size() <= 0))
		{
			return false;
		}

		return true;
	}

	public void setExperimentateurs()
	{
		List<Utilisateur> users = new ArrayList<Utilisateur>();
		if (listSelector != null)
		{
			// A null or empty right list leaves users empty, which makes the page incomplete and
			// shows MSG_ERROR.
			if (listSelector.getViewerRightInput() != null && listSelector.getViewerRightInput().length > 0)
			{
				for (Object obj : listSelector.getViewerRightInput())
				{
					final Utilisateur user = (Utilisateur) obj;
					users.add(user);
				}
			}

		}

		// A new list is assigned each time, so a list held by an earlier caller of
		// getExperimentateurs no longer follows later changes.
		this.utilisateurs = users;
		updateUtilisateurs();
	}

	/**
	 * MAJ de la liste des utilisateurs pour le wizard.
	 */
	private void updateUtilisateurs()
	{
		// Assumes this page belongs to a SectionCheminementWizard; any other wizard makes the cast
		// fail.
		final SectionCheminementWizard wizardParent = (SectionCheminementWizard) this.getWizard();
		wizardParent.setUtilisateurs(this.utilisateurs);
	}

	/**
	 * Gets the utilisateur.
	 * 
	 * @return the utilisateur
	 */
	public List<Utilisateur> getExperimentateurs()
	{
		return utilisateurs;
	}

}
