/*
 * Wizard page where the user chooses the entry project and the user for a route import. It builds
 * two read-only combos: the project combo is either locked to the project given at construction or
 * filled with all projects from persistence, and the user combo is filled with all users. Each
 * combo's listener stores the chosen value in a field and then revalidates the page. Validation
 * marks the page complete only when both combos have a selection, and then hands the current
 * project to the CSV builder of the parent import wizard. The page starts incomplete, so Finish
 * stays disabled until both are picked, and the wizard later reads the choices through getUser and
 * getProjetSaisie.
 */
package fr.lanvatia.adonis.importcheminement.wizard.pages;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.importcheminement.builder.CreationCheminementImportImpl;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportWizard;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page d'import de fichier.
 * 
 */
public class ImportFichierPage extends WizardPage {
	/** l'utilisateur courant. */
	private Utilisateur currentUser;
	/** le projet de saisie courant. */
	private ProjetDeSaisie currentProjetSaisie;
	/** le dispositif (vide a ce stade) */
	private Dispositif currentDispositif;
	/** le titre de la page */
	private static final String PAGE_TITLE = "Import d'un fichier cheminement";
	/** La description de la page */
	private static final String PAGE_DESC = "Selectionnez les informations ci-dessous pour l'import de votre fichier cheminement";
	/** Message generique */
	protected static final String PAGE_ERROR_MSG = "Merci de selectionner tous les champs!";

	/** liste deroulante des utilisateurs */
	private ComboViewer userComboViewer;
	/** liste deroulante des projetSaisie */
	private ComboViewer projetSaisieComboViewer;

	/**
	 * Constructeur.
	 * 
	 * @param projetSaisie
	 *            le projet de saisie courant.
	 */
	public ImportFichierPage(final ProjetDeSaisie projetSaisie) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		// May be null; createControl uses this to choose between a locked combo and a full list.
		this.currentProjetSaisie = projetSaisie;
	}

	/** {@inheritDoc} */
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		// Two columns: labels on the left, combos on the right; the empty labels below fill whole
		// rows so the fields line up.
		container.setLayout(new GridLayout(2, false));

		// projetSaisie
		Label lblProjetDeSaisie = new Label(container, SWT.NONE);
		GridData gdLblProjetDeSaisie = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblProjetDeSaisie.verticalIndent = 10;
		lblProjetDeSaisie.setLayoutData(gdLblProjetDeSaisie);
		lblProjetDeSaisie.setText("Projet de saisie : *");

		this.projetSaisieComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		this.projetSaisieComboViewer.setContentProvider(new ArrayContentProvider());
		this.projetSaisieComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		this.projetSaisieComboViewer.addSelectionChangedListener(new ProjetsaisieChangedListener());
		// With no project given, every project from persistence is offered and the user must pick
		// one.
		if (this.currentProjetSaisie == null) { // si aucun projetSaisie passe en parametre, on le recupere dans la liste.
			final Collection<ProjetDeSaisie> listeProjets = SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO()
					.getProjetSaisieDAO().getProjetsDeSaisie(), true);
			this.projetSaisieComboViewer.setInput(listeProjets.toArray());
		} else { // le projet est dejas selectionne.
			final List<ProjetDeSaisie> projet = new ArrayList<ProjetDeSaisie>();
			projet.add(this.currentProjetSaisie);
			this.projetSaisieComboViewer.setInput(projet.toArray());
			// Selecting on the SWT combo sends no selection event, so the listener does not run;
			// the field keeps the constructor value and the viewer still reports this item as
			// selected during validation.
			this.projetSaisieComboViewer.getCombo().select(0);// on selectionne le premier element de la liste.
			// Disabling the combo keeps the given project from being changed.
			this.projetSaisieComboViewer.getCombo().setEnabled(false);

		}
		final Combo comboProjetSaisie = this.projetSaisieComboViewer.getCombo();
		final GridData gdComboProjetSaisie = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboProjetSaisie.widthHint = 250;
		gdComboProjetSaisie.verticalIndent = 10;
		comboProjetSaisie.setLayoutData(gdComboProjetSaisie);

		// separateurs
		new Label(container, SWT.NONE);

		// This second empty label completes a blank row, so the user label starts a new one.
		new Label(container, SWT.NONE);
		Label lblUtilisateur = new Label(container, SWT.NONE);
		lblUtilisateur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblUtilisateur.setText("Utilisateur : *");

		this.userComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		this.userComboViewer.setContentProvider(new ArrayContentProvider());
		this.userComboViewer.setLabelProvider(new AdonisLabelProvider());
		final Collection<Utilisateur> listeUtilisateurs = SiteDAO.remplirListe(AbstractDAOFactory.getInstance()
				.getSiteDAO().getGestionUtilisateurDAO().getUtilisateurs(), true);
		// The collection is set as the input directly; ArrayContentProvider accepts both
		// collections and arrays.
		this.userComboViewer.setInput(listeUtilisateurs);
		// Listener userChanged
		this.userComboViewer.addSelectionChangedListener(new UserChangedListener());
		final Combo comboUser = this.userComboViewer.getCombo();
		final GridData gdComboUser = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdComboUser.widthHint = 250;
		comboUser.setLayoutData(gdComboUser);

		new Label(container, SWT.NONE);
		// Two more filler labels add a blank row under the user combo.
		new Label(container, SWT.NONE);
		// on packe
		container.pack();
		// on disable finish par defaut
		setPageComplete(false);
	}

	/**
	 * Verifie si la page complete comporte un user et un projetSaisie et transmet le projet de saisie courant
	 * au builder de l'ImportCsv du wizard parent.
	 */
	private void validatePage() {
		// Validation reads the viewers' current selections, not the fields, so the locked project
		// combo counts as filled even though no event updated it.
		final IStructuredSelection userSelection = (IStructuredSelection) this.userComboViewer.getSelection();
		final IStructuredSelection projetSaiseSelection = (IStructuredSelection) this.projetSaisieComboViewer.getSelection();
		boolean isValid;
		String msgErr;
		// Either combo being empty makes the page incomplete and shows the error message.
		if (userSelection.isEmpty() || projetSaiseSelection.isEmpty()) {// non valide
			isValid = false;
			msgErr = "Merci de renseigner les champs obligatoires !";

		} else { // Les 2 champs sont valides
			// Assumes this page sits in an ImportWizard whose builder is a
			// CreationCheminementImportImpl; otherwise the casts fail.
			final ImportWizard importWizard = (ImportWizard) getWizard();
			final ImportCsv importCsv = importWizard.getImportCsv();

			// Notifier l'import csv du projet de saisie choisi.
			final CreationCheminementImportImpl builder = (CreationCheminementImportImpl) importCsv.getCreationObjetImport();
			// Sends the field value, which is either the constructor's project or the last one
			// picked in the combo.
			builder.setCurrentProjetSaisie(this.currentProjetSaisie);

			isValid = true;
			msgErr = null;
		}
		// Page completion drives the Finish button; a null message clears any earlier error.
		setPageComplete(isValid);
		setErrorMessage(msgErr);
	}

	/**
	 * 
	 * @return l'utilisateur.
	 */
	public Utilisateur getUser() {
		// Null until a user is picked in the combo.
		return this.currentUser;
	}

	/**
	 * 
	 * @return le projet de saisie.
	 */
	public ProjetDeSaisie getProjetSaisie() {
		// Either the project given at construction or the last one picked.
		return this.currentProjetSaisie;
	}

	/**
	 * 
	 * @return le dispositif.
	 */
	public Dispositif getDispositif() {
		return this.currentDispositif;
	}

	/**
	 * 
	 * Classe interne, changement d'utilisateur.
	 * 
	 */
	private final class UserChangedListener implements ISelectionChangedListener {
		public void selectionChanged(SelectionChangedEvent event) {
			// getFirstElement gives null for an empty selection, which validatePage then reports
			// as missing.
			final IStructuredSelection selection = (IStructuredSelection) ImportFichierPage.this.userComboViewer.getSelection();
			final Utilisateur user = (Utilisateur) selection.getFirstElement();
			ImportFichierPage.this.currentUser = user;
			validatePage();
		}
	}

	/**
	 * 
	 * Classe interne, changement de projet de saisie.
	 * 
	 */
	private final class ProjetsaisieChangedListener implements ISelectionChangedListener {
		public void selectionChanged(final SelectionChangedEvent event) {
			final IStructuredSelection selection = (IStructuredSelection) ImportFichierPage.this.projetSaisieComboViewer.getSelection();

			// Replaces the constructor value whenever the project combo fires a selection change.
			final ProjetDeSaisie pds = (ProjetDeSaisie) selection.getFirstElement();
			ImportFichierPage.this.currentProjetSaisie = pds;
			validatePage();

		}
	}
}
