package fr.lanvatia.adonis.core.wizardpage;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Generic implementation page for project selection.
 * The method <i>getProjetsDeSaisie()</i> is responsible for retrieving the appropriate list of set of projects.
 */

public abstract class SelectProjetSaisieGenericPage extends WizardPage {
	private static final String PAGE_TITLE = "S\u00e9lection d'un Projet de Saisie";
	private static final String PAGE_DESC = "Veuillez saisir un projet de saisie dans la liste ci-dessous.";

	/**
	 * Shown by validatePage when no row is selected; subclasses can reuse it.
	 */
	protected static final String PAGE_ERROR_MSG = "Merci de selectionner un Projet de Saisie";

	private TableViewer tableViewer;

	protected ProjetDeSaisie currentProjetDeSaisie = null;

	public SelectProjetSaisieGenericPage() {
		super("selectProjetDeSaisiePage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		// Cree une Table viewer pour contenir et accueillir la liste des projet de saisie detenus par l'utilisateur ou ses groupes
		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		// Envoi la liste des projets de saisie au TableViewer du wizard
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Affiche le nom de chaque projet de saisie
		tableViewer.setLabelProvider(new ProjetSaisieLabelProvider());

		final Table table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {

				// The row index is mapped back through a fresh call to getProjetsDeSaisie(), so
				// that list must keep the same order as the one given to the viewer in setVisible,
				// or the wrong project is picked.
				currentProjetDeSaisie = getProjetsDeSaisie().get(table.getSelectionIndex());
				validatePage();

			}
		});
		// The page starts incomplete; only a table selection handled by validatePage can complete
		// it.
		setPageComplete(false);
	}

	@Override
	public void setVisible(final boolean visible) {
		super.setVisible(visible);
		// The input is reloaded on every show or hide, so the list reflects the latest state of
		// getProjetsDeSaisie() each time the page appears.
		setTableViewer(getProjetsDeSaisie());
	}

	/**
	 * Retrieve the list of projects that user can choose in.
	 * @return the list of projects
	 */
	abstract public List<ProjetDeSaisie> getProjetsDeSaisie();

	/**
	 * Completes the page only when a row is selected and a project was resolved; with a selection
	 * but a null project, the completion state and message are left unchanged.
	 */
	public void validatePage() {
		if (tableViewer.getTable().getSelectionCount() > 0) {

			if (currentProjetDeSaisie != null) {
				setPageComplete(true);
				// Supprime le message d'erreur lorsqu'un projet de saisie est saisi.
				this.setErrorMessage(null);
			}

		} else {
			setPageComplete(false);
			// Ajoute un message d'erreur lorsqu'aucun projet de saisie n'est choisi.
			this.setErrorMessage(PAGE_ERROR_MSG);
		}

	}

	private void setTableViewer(final List<ProjetDeSaisie> list) {
		tableViewer.setInput(list);
	}

	public ProjetDeSaisie getCurrentProjetDeSaisie() {
		return currentProjetDeSaisie;
	}

}
