/*
 * Lets the user pick, from a read-only combo, the project whose saisies will be fused. The choices
 * are the distinct projects found on the saisies returned by the saisie DAO. Selecting one stores
 * it locally, passes it to the whole wizard so the later pages reload, and marks the page
 * complete. A project set before createControl runs is preselected instead.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class FusionWizardPage1 extends WizardPage
{
	private ProjetDeSaisie projetDeSaisie;
	private ComboViewer psComboViewer;
	private static final int MARGIN = 10;
	/**
	 * Filled once in createControl and read by canFlipToNextPage, so that method relies on the
	 * control having been created.
	 */
	private Set<ProjetDeSaisie> projets;

	private static final String PAGE_NAME = "Fusion_Page1";

	protected FusionWizardPage1()
	{
		super(PAGE_NAME);
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.verticalSpacing = MARGIN;
		glContainer.marginLeft = MARGIN;
		container.setLayout(glContainer);

		// Projet de Saisie
		Label projetDeSaisieLabel = new Label(container, SWT.NONE);
		projetDeSaisieLabel.setText("Projet de Saisie");
		psComboViewer = new ComboViewer(container, SWT.READ_ONLY);
		psComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		psComboViewer.setContentProvider(new ArrayContentProvider());
		psComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		projets = getSuitableProjetDeSaisie();
		// No saisie has a project: the page shows an informational message, and the combo stays
		// empty with nothing to select.
		if (projets.size() < 1)
		{
			this.setMessage("Aucune saisie à fusionner");
		}
		psComboViewer.setInput(projets);

		// A project given through setProjetDeSaisie before the control existed is selected here
		// and completes the page. setSelection runs before the listener is added, so this
		// selection is not broadcast to the wizard again.
		if (projetDeSaisie != null)
		{
			psComboViewer.setSelection(new StructuredSelection(projetDeSaisie));
			this.setPageComplete(true);
		}
		psComboViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{

			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) psComboViewer.getSelection();
				// getFirstElement gives null for an empty selection, and that sets the page back
				// to incomplete.
				projetDeSaisie = (ProjetDeSaisie) selection.getFirstElement();
				((FusionWizard) getWizard()).setProjetDeSaisie(projetDeSaisie);
				FusionWizardPage1.this.setPageComplete(projetDeSaisie != null);
			}
		});
	}

	private Set<ProjetDeSaisie> getSuitableProjetDeSaisie()
	{
		// A HashSet drops the duplicates that arise because many saisies share one project; its
		// iteration order sets the order of the combo.
		Set<ProjetDeSaisie> suitableProjets = new HashSet<ProjetDeSaisie>();
		for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies())
		{
			if (s.getProjetDeSaisie() != null)
			{
				suitableProjets.add(s.getProjetDeSaisie());
			}
		}
		return suitableProjets;
	}

	@Override
	public boolean canFlipToNextPage()
	{
		// Next is allowed only when the base checks pass (the page is complete and has a following
		// page), at least one project exists and the combo has a selection.
		if (super.canFlipToNextPage() && this.projets.size() > 0)
		{
			if (((IStructuredSelection) psComboViewer.getSelection()).getFirstElement() != null)
			{
				return true;
			}
		}
		return false;
	}

	public ProjetDeSaisie getProjetDeSaisie()
	{
		return projetDeSaisie;
	}

	public void setProjetDeSaisie(ProjetDeSaisie projetDeSaisie)
	{
		this.projetDeSaisie = projetDeSaisie;
	}

}
