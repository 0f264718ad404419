/*
 * Second wizard page for creating a device: it collects the experimentation managers and a free
 * comment. createControl builds a two-column grid and fills the left list of a ListSelector with
 * the users that UtilisateurUtil.isGestionnaireExperimentation(util, true) accepts. It also
 * registers a listener that re-runs validate after every selector change. The page is complete
 * only while the right-hand list holds at least one user. getGestionnaires and getCommentaires
 * read the widgets directly, so they need createControl to have run first.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.creation;

import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DispoWizardPage2 extends WizardPage {

	private static final String MSG_PAGE = "Merci de renseigner les informations générales necessaires à\u00a0la création d'un dispositif.";
	private static final String MSG_ERREUR_GESTIONNAIRES = "Merci de choisir les gestionnaires d'expérimentation. ";
	private ListSelector listSelector;
	private Text commentaireTxt;


	/**
	 * The page starts incomplete, so the wizard keeps Next and Finish disabled until validate
	 * accepts a selection.
	 */
	protected DispoWizardPage2(String pageName, String pageTitle) {
		super(pageName);
		setTitle(pageTitle);
		setMessage(MSG_PAGE);
		setPageComplete(false);
	}

	/**
	 * The null check on listSelector lets validate run safely before createControl has built the
	 * widgets.
	 */
	private void validate() {
		if (listSelector == null || listSelector.getViewerRightInput() == null || listSelector.getViewerRightInput().length == 0) {
			setErrorMessage(MSG_ERREUR_GESTIONNAIRES);
			setPageComplete(false);
		} else {
			setPageComplete(true);
			setErrorMessage(null);
		}
	}

	/**
	 * @brief	Création de la page.
	 * @param @parent	Composite parent.
	 */
	@SuppressWarnings("restriction")
	public void createControl(Composite parent) {

		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		label.setText("Ces utilisateurs vont pouvoir créer des projets de saisie portant sur ce dispositif. \n" +
					  "Pour leur permettre d'éditer le dispositif, il faudra passer par la gestion des droits.");

		Label gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setText("Gestionnaires d'expérimentation * :");
		gestionnairesLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2));

		listSelector = new ListSelector(container, SWT.NONE, new UtilisateurLabelProvider(), new UtilisateurFiltre());

		// A HashSet keeps a single entry for users that are equal under equals/hashCode, and the
		// order shown in the left list does not follow the order returned by the DAO.
		Collection<Utilisateur> listeUtilisateur = new HashSet<Utilisateur>();
		for (Utilisateur util : AbstractDAOFactory.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs()) {
			if (UtilisateurUtil.isGestionnaireExperimentation(util, true)) {
				listeUtilisateur.add(util);
			}
		}
		listSelector.setViewerLeftInput(listeUtilisateur.toArray());

		listSelector.addListSelectorListener(new ListSelectorListener() {
			public void reaction(EventObject e) {
				validate();
			}
		});
		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		Composite glue1 = new Composite(container, SWT.NONE);
		GridData gdGlue1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdGlue1.heightHint = 10;
		glue1.setLayoutData(gdGlue1);

		/*
		 * Commentaire
		 */
		Label commentaireLabel = new Label(container, SWT.NONE);
		commentaireLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
		commentaireLabel.setText("Votre commentaire :");

		commentaireTxt = new Text(container, SWT.V_SCROLL | SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData gdCommentaireTxt = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		// In GridData, -1 is SWT.DEFAULT, so the minimum size becomes the control's computed size.
		// This minimum applies because the cell grabs excess space in both directions.
		gdCommentaireTxt.minimumWidth = -1;
		gdCommentaireTxt.minimumHeight = -1;
		commentaireTxt.setLayoutData(gdCommentaireTxt);

		// Validating once here shows the error message as soon as the page appears, not only after
		// the first selector change.
		validate();

		setControl(container);
	}

	private class UtilisateurLabelProvider extends LabelProvider {
		public String getText(Object element) {
			Utilisateur user = (Utilisateur) element;
			// The label uses the same "prenom nom" order as the text UtilisateurFiltre matches
			// against, so what the user reads is what the filter searches.
			return user.getPrenom() + " " + user.getNom();
		}
	}

	private class UtilisateurFiltre extends ListSelectorFiltre {
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// A blank pattern hides every user. Otherwise the match is a case-insensitive
			// substring of "prenom nom": for example, the pattern "e D" becomes "e d", which
			// matches "Marie Dupont" through "marie dupont".
			String p = getPattern().toLowerCase();
			if (getPattern().trim().equals(""))
				return false;

			if (element instanceof Utilisateur) {
				String e = ((Utilisateur) element).getPrenom().toLowerCase() + " "
						+ ((Utilisateur) element).getNom().toLowerCase();
				if (e.contains(p)) {
					return true;
				}
			}
			return false;
		}

	}

	public Set<Utilisateur> getGestionnaires() {
		// The cast assumes that the right-hand list holds only Utilisateur objects, which holds as
		// long as the left input is filled only with users.
		Object[] tab = listSelector.getViewerRightInput();
		Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
		for (Object element : tab) {
			utilisateurs.add((Utilisateur) element);
		}
		return utilisateurs;
	}

	public String getCommentaires() {
		return commentaireTxt.getText();
	}
}
