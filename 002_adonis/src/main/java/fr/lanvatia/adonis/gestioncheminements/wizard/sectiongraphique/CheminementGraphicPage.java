/*
 * Builds the first wizard page for creating a cheminement and collects a projet de saisie, a name,
 * a dispositif and a list of gestionnaires. createControl lays the widgets out in a two-column
 * grid and loads projets and users through the DAO factory. The combo, text and list-selector
 * listeners update the page's fields and then call validatePage, which turns the page's completion
 * flag and error message on or off. The owning wizard reads the results through the getters once
 * the user finishes, and getUtilisateurs tolerates being called before createControl has run.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectiongraphique;

import fr.lanvatia.adonis.core.labelprovider.DispositifLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.core.util.setobjetmetier.SetObjetMetier;
import fr.lanvatia.adonis.gestioncheminements.filtre.UtilisateurListSelectorFiltre;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CheminementGraphicPage extends WizardPage {

	/** Constants */
	private static final String PAGE_TITLE = "Création d'un cheminement par selection graphique";
	private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous.";

	/** Error Msg. */
	private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";
	/**
	 * Shown by validatePage when the chosen dispositif yields fewer than two individus or PU
	 * surfaciques.
	 */
	private static final String MSG_ERROR_UNITE_MIN = "Cheminement impossible! Il faut un minimum de deux unités de parcours.";

	private Text txtName;
	private ListSelector listSelector;

	// attrs
	private ComboViewer projetSaisieComboViewer;
	private ComboViewer dispoComboViewer;
	private Label noLabel;

	// extracted attrs.
	private String currentName;
	/**
	 * Either fixed by the constructor or replaced by ProjetsaisieChangedListener each time the
	 * user picks a projet.
	 */
	private ProjetDeSaisie currentProjetSaisie;
	private Dispositif currentDispositif;
	/**
	 * Null until a dispositif is selected, and validatePage treats null the same as too few
	 * elements.
	 */
	private List<ObjetMetier> individuPuSurfaciques;

	/**
	 * Static, so one instance is shared by every page object and is replaced on each dispositif
	 * change.
	 */
	private static SetObjetMetier set;

	/**
	 * Create the wizard page.
	 */
	public CheminementGraphicPage(final ProjetDeSaisie projetSaisie) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		// A non-null projet locks the projet combo to that single entry in createControl, while
		// null lets the user choose from all projets.
		this.currentProjetSaisie = projetSaisie;
	}

	/**
	 * Create contents of the wizard page.
	 * 
	 * @param parent
	 */
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);

		Label lblProjetDeSaisie = new Label(container, SWT.NONE);
		lblProjetDeSaisie.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblProjetDeSaisie.setText("Projet de saisie : * ");

		projetSaisieComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		projetSaisieComboViewer.setContentProvider(new ArrayContentProvider());
		projetSaisieComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		projetSaisieComboViewer.addSelectionChangedListener(new ProjetsaisieChangedListener());

		Combo combo = projetSaisieComboViewer.getCombo();
		GridData gdCombo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCombo.widthHint = 250;
		combo.setLayoutData(gdCombo);
		final List<ProjetDeSaisie> projet = new ArrayList<ProjetDeSaisie>();
		// With no preset projet, every projet from the DAO is offered and the dispositif combo
		// stays empty until one is picked.
		if (currentProjetSaisie == null) {

			SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
					.getProjetsDeSaisie(), projet);
			projetSaisieComboViewer.setInput(projet.toArray());
		} else {
			projet.add(currentProjetSaisie);
			projetSaisieComboViewer.setInput(projet.toArray());
			// The single entry is selected and the combo disabled, so the dispositif list is
			// filled directly below from the fixed projet.
			projetSaisieComboViewer.getCombo().select(0);
			projetSaisieComboViewer.getCombo().setEnabled(false);

		}
		Label lblName = new Label(container, SWT.NONE);
		GridData gdLblName = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblName.verticalIndent = 10;
		lblName.setLayoutData(gdLblName);
		lblName.setText("Nom : * ");

		// Text Name Input
		txtName = new Text(container, SWT.BORDER);
		txtName.addModifyListener(new ModifyListener() {
			public void modifyText(final ModifyEvent e) {
				// currentName mirrors the text only through this listener, so it remains null
				// until the first edit.
				currentName = txtName.getText();
				validatePage();
			}
		});
		GridData gdTxtName = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gdTxtName.verticalIndent = 10;
		gdTxtName.widthHint = 265;
		txtName.setLayoutData(gdTxtName);

		Label lblDispositif = new Label(container, SWT.NONE);
		GridData gdLblDispositif = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblDispositif.verticalIndent = 10;
		lblDispositif.setLayoutData(gdLblDispositif);
		lblDispositif.setText("Dispositif : *");

		dispoComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		dispoComboViewer.setContentProvider(new ArrayContentProvider());
		dispoComboViewer.setLabelProvider(new DispositifLabelProvider());
		dispoComboViewer.addSelectionChangedListener(new DispositifChangedListener());
		// Only a preset projet can fill the dispositif combo at this point; otherwise
		// ProjetsaisieChangedListener fills it later.
		if (currentProjetSaisie != null) {
			dispoComboViewer.setInput(currentProjetSaisie.getDispositifs());
		}
		Combo combo1 = dispoComboViewer.getCombo();
		GridData gdCombo1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdCombo1.widthHint = 250;
		gdCombo1.verticalIndent = 10;
		combo1.setLayoutData(gdCombo1);

		Label lblNombresDindividus = new Label(container, SWT.NONE);
		GridData gdLblNombresDindividus = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblNombresDindividus.verticalIndent = 10;
		lblNombresDindividus.setLayoutData(gdLblNombresDindividus);
		lblNombresDindividus.setText("Nombres d'individus : ");

		noLabel = new Label(container, SWT.NONE);
		GridData gdLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLabel.widthHint = 334;
		gdLabel.verticalIndent = 10;
		noLabel.setLayoutData(gdLabel);
		// Stays at "0" until DispositifChangedListener writes the real count.
		noLabel.setText("0");


		final Label gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setText("Gestionnaires d'expérimentation :");
		GridData gdGestionnairesLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gdGestionnairesLabel.verticalIndent = 10;
		gestionnairesLabel.setLayoutData(gdGestionnairesLabel);

		listSelector = new ListSelector(container, SWT.NONE, new AdonisLabelProvider(),
				new UtilisateurListSelectorFiltre());
		final Collection<Utilisateur> listeUtilisateurs = SiteDAO.remplirListe(AbstractDAOFactory
				.getInstance().getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs(), true);
		listSelector.setViewerLeftInput(listeUtilisateurs.toArray());
		// Moving users between the lists revalidates the page, although validatePage never
		// inspects the chosen gestionnaires, so none are required.
		listSelector.addListSelectorListener(new ListSelectorListener() {
			public void reaction(final EventObject e) {
				validatePage();
			}
		});
		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		new Label(container, SWT.NONE);
		// The page starts incomplete, so the wizard cannot advance or finish until validatePage
		// accepts the inputs.
		setPageComplete(false);
		setControl(container);
		// The two-column grid pairs each label with its control, while the gestionnaires label and
		// the list selector span both columns.
		container.setLayout(new GridLayout(2, false));

		new Label(container, SWT.NONE);

	}

	/**
	 * Copies the right-hand list of the selector into a new list and returns an empty list when
	 * the control is not yet built or nothing was chosen, so callers never receive null.
	 */
	public List<Utilisateur> getUtilisateurs() {
		final List<Utilisateur> users = new ArrayList<Utilisateur>();
		if (listSelector != null && listSelector.getViewerRightInput() != null
				&& listSelector.getViewerRightInput().length > 0) {
			for (final Object obj : listSelector.getViewerRightInput()) {
				final Utilisateur user = (Utilisateur) obj;
				users.add(user);
			}
			return users;
		}
		return users;
	}

	/**
	 * Recomputes validity from the widgets on every change: a missing name, projet or dispositif
	 * gives MSG_ERROR, otherwise at least two individus or PU are required.
	 */
	private void validatePage() {

		final IStructuredSelection projetSaiseSelection = (IStructuredSelection) projetSaisieComboViewer
				.getSelection();

		final IStructuredSelection dispoSelection = (IStructuredSelection) dispoComboViewer
				.getSelection();

		final String strName = txtName.getText();

		boolean isValid = true;
		String msgErr = null;

		// The name is read from the widget rather than currentName, so the check always reflects
		// the current text.
		if (strName.isEmpty() || projetSaiseSelection.isEmpty() || dispoSelection.isEmpty()) {
			isValid = false;
			msgErr = MSG_ERROR;
		} else {
			// check if dispositif have two individus, or PU at least.
			if (!(individuPuSurfaciques != null && individuPuSurfaciques.size() > 1)) {
				isValid = false;
				msgErr = MSG_ERROR_UNITE_MIN;
			}
		}

		setPageComplete(isValid);
		// Passing null clears any message left by an earlier failed check.
		setErrorMessage(msgErr);
	}

	public String getName() {
		return currentName;
	}

	public Dispositif getDispositif() {
		return currentDispositif;
	}

	public ProjetDeSaisie getProjetSaisie() {
		return currentProjetSaisie;
	}

	/**
	 * Records the picked projet and reloads the dispositif combo with that projet's dispositifs
	 * before revalidating.
	 */
	private final class ProjetsaisieChangedListener implements ISelectionChangedListener {
		public void selectionChanged(final SelectionChangedEvent event) {
			final IStructuredSelection selection = (IStructuredSelection) projetSaisieComboViewer
					.getSelection();
			final ProjetDeSaisie pds = (ProjetDeSaisie) selection.getFirstElement();
			currentProjetSaisie = pds;
			dispoComboViewer.setInput(pds.getDispositifs());
			validatePage();
		}
	}

	/**
	 * Builds a new SetObjetMetier over the current projet, asks it for the individus or PU
	 * surfaciques of the picked dispositif, shows their count and revalidates, so the two-element
	 * rule sees fresh data.
	 */
	private final class DispositifChangedListener implements ISelectionChangedListener {
		public void selectionChanged(final SelectionChangedEvent event) {
			final IStructuredSelection selection = (IStructuredSelection) dispoComboViewer
					.getSelection();
			final Dispositif dispo = (Dispositif) selection.getFirstElement();

			currentDispositif = dispo;
			set = new SetObjetMetier(currentProjetSaisie);
			individuPuSurfaciques = set.getIndividusOuPuSurfacique(currentDispositif);

			noLabel.setText(individuPuSurfaciques.size() + "");

			validatePage();
		}
	}

}
