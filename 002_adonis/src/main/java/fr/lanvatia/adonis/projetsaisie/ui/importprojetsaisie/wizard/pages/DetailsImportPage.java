package fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.pages;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.projetsaisie.ui.importprojetsaisie.wizard.ImportProjetSaisieWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DetailsImportPage extends WizardPage {
	/** Titre de la page */
	private static final String PAGE_TITLE = "Import d'un projet de saisie";
	/** description de la page */
	private static final String PAGE_DESC = "Veuillez selectionner le projet de saisie sur lequel vous désirez importer des variables ou cheminements.";
	/** bouton d'import de la section cheminement */
	private Button btnImporterChem;
	/** bouton d'import de la section variable */
	private Button btnImporterVar;
	/** Wizard parent de la page */
	private ImportProjetSaisieWizard parentWizard;
	/** Projet de saisie choisit par l'utilisateur */
	private ProjetDeSaisie projetSaisie;

	public DetailsImportPage(ProjetDeSaisie projetSaisie) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		// getWizard() is still null inside the constructor because the page is not yet added, so
		// createControl assigns parentWizard again.
		this.parentWizard = (ImportProjetSaisieWizard) getWizard();
		this.projetSaisie = projetSaisie;
	}

	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		/* Gestion du layout de l'ecran */
		setControl(container);
		container.setLayout(new GridLayout(2, false));
		// The page now belongs to the wizard, so this cast gives the real parent that the
		// listeners and validatePage use.
		parentWizard = (ImportProjetSaisieWizard) getWizard();
		/* Label vers le combo projet de saisie */
		Label lblProjetSaisie = new Label(container, SWT.NONE);
		lblProjetSaisie.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblProjetSaisie.setText("Projet de saisie : ");
		/* Composant qui permet de choisir le projet de saisie */
		ComboViewer comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		/* Gestion du modèlle */
		comboViewer.setContentProvider(new ArrayContentProvider());
		/* Gestion du label */
		comboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		// With no projet given, the user picks among all projets from the DAO. With one given, the
		// combo shows only it, preselected and disabled.
		if (this.projetSaisie == null) {
			comboViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie());
		} else {
			List<ProjetDeSaisie> projet = new ArrayList<ProjetDeSaisie>();
			projet.add(this.projetSaisie);
			comboViewer.setInput(projet.toArray());
			// select() on the SWT combo fires no selection-changed event, so projetSaisie comes
			// from the constructor and not from the listener.
			comboViewer.getCombo().select(0);
			comboViewer.getCombo().setEnabled(false);
		}
		/* Layout du composant */
		Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		/* Gestion de l'action lors de la selection du projet de saisie */
		comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				/* On récupere le projet de saisie choisi et on l'enregistre */
				DetailsImportPage.this.projetSaisie = (ProjetDeSaisie) ((IStructuredSelection) event.getSelection()).getFirstElement();
				/* On vérifie si la page est complété */
				validatePage();
			}
		});
		/* Composant vide */
		new Label(container, SWT.NONE);
		/* Boutton qui permet de choisir si on importe la section cheminement */
		btnImporterChem = new Button(container, SWT.CHECK);
		GridData gdBtnImporterChem = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnImporterChem.verticalIndent = 15;
		btnImporterChem.setLayoutData(gdBtnImporterChem);
		btnImporterChem.setText("Importer la section cheminements");
		btnImporterChem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				/* On enregistre si on importe la section cheminement */
				parentWizard.setImportChemChecked(btnImporterChem.getSelection());
				/* On vérifie si la page est complété */
				validatePage();
			}
		});
		/* Composant vide */
		new Label(container, SWT.NONE);
		/* Boutton qui permet de choisir si on importe la section variables */
		btnImporterVar = new Button(container, SWT.CHECK);
		GridData gdBtnImporterLaSection1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdBtnImporterLaSection1.verticalIndent = 15;
		btnImporterVar.setLayoutData(gdBtnImporterLaSection1);
		btnImporterVar.setText("Importer la section variables");
		btnImporterVar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				/* On enregistre si on importe la section variable */
				parentWizard.setImportVarChecked(btnImporterVar.getSelection());
				/* On vérifie si la page est complété */
				validatePage();
			}
		});
		/* Etat de la page : Incomplète */
		setPageComplete(false);
	}

	/**
	 * Complete only when a projet is chosen and at least one section is checked. Only then is the
	 * projet pushed to the wizard, so an incomplete state leaves the wizard's previous projet in
	 * place.
	 */
	private void validatePage() {
		/* On vérifie si l'utilisateur a choisi une section a importé */
		boolean isChecked = parentWizard.isImportVarChecked() || parentWizard.isImportChemChecked();
		if (isChecked && projetSaisie != null) {
			/* La page est maintenant complète */
			setPageComplete(true);
			/* On enregistre le projet de saisie */
			parentWizard.setProjetSaisie(projetSaisie);
		} else {
			setPageComplete(false);
		}
	}

	public ProjetDeSaisie getProjetDeSaisie() {
		return projetSaisie;
	}

	/**
	 * Skips pages that are not needed. Cheminements come first when checked, otherwise variables.
	 * With neither checked the page cannot complete, so the default branch is only reached from
	 * JFace's page-state queries.
	 */
	@Override
	public IWizardPage getNextPage() {
		if (parentWizard.isImportChemChecked()) {
			/* si l'utilisateur souhaite importer les cheminements, Page d'import des cheminements */
			return parentWizard.getImportCheminementsPage();
		} else if (parentWizard.isImportVarChecked()) {
			/* si l'utilisateur souhaite importer les variables, Page d'import des variables */
			return parentWizard.getImportVariablesPage();
		} else {
			/* comportement par défaut */
			return super.getNextPage();
		}
	}

}
