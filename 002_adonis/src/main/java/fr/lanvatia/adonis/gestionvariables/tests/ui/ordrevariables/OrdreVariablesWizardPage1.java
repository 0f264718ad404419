/*
 * Wizard page that lists all projects from the persistence layer and passes the user's pick to the
 * enclosing OrdreVariablesWizard.
 */
package fr.lanvatia.adonis.gestionvariables.tests.ui.ordrevariables;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

public class OrdreVariablesWizardPage1 extends WizardPage {

	/**
	 * Obtained once in the constructor from the AbstractDAOFactory singleton and used in
	 * createControl to load the projects.
	 */
	private final SiteDAO site;
	private ListViewer listViewer;

	public OrdreVariablesWizardPage1() {
		super("wizardPage");
		setTitle("Séléction du projet de saisie");
		setDescription("Merci de séléctionner un projet de saisie");
		site = AbstractDAOFactory.getInstance().getSiteDAO();
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		// The page stays incomplete until a project is picked, so the wizard cannot move past it.
		setPageComplete(false);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		listViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		listViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		listViewer.setContentProvider(new ArrayContentProvider());
		// The project list is read once, when the control is built, and is not reloaded
		// afterwards.
		listViewer.setInput(site.getProjetSaisieDAO().getProjetsDeSaisie());
		final List list = listViewer.getList();
		list.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Takes the first selected element; null means nothing is selected, which makes
				// the page incomplete again.
				final ProjetDeSaisie projet = (ProjetDeSaisie) ((IStructuredSelection) listViewer.getSelection()).getFirstElement();
				if (projet == null) {
					setPageComplete(false);
					listViewer.setSelection(null);
				}
				else {
					// The cast requires this page to belong to an OrdreVariablesWizard; the chosen
					// project replaces any project stored there earlier.
					final OrdreVariablesWizard wiz = (OrdreVariablesWizard) getWizard();
					wiz.setProjet(projet);
					setPageComplete(true);
				}

			}
		});

	}


}
