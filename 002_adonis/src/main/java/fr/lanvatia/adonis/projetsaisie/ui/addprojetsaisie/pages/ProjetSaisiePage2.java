/*
 * Second wizard page: it lists the dispositifs of the platform held by the wizard as a flat
 * check-box list and requires at least one to be ticked. Each time the page is shown, setVisible
 * filters the dispositifs by the project type read from the first page. Saisie keeps VERROUILLE,
 * VALIDE and NON_DEVERROUILLABLE ones, while Contrôle and Spatialisation keep CREE and
 * NON_DEVERROUILLABLE ones. An empty result warns and sends the user back to the starting page, a
 * single result is ticked automatically, and otherwise the existing ticks decide completeness.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages;

import fr.lanvatia.adonis.core.labelprovider.DispositifLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.ProjetSaisieWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * selection de dispositifs
 */
public class ProjetSaisiePage2 extends WizardPage {


	private static final String PAGE_TITLE = "Selection des dispositifs";
	private static final String PAGE_MESSAGE = 
			"Veuillez selectionner les dispositifs à rattacher au projet de saisie. \n" 
			+ "Les dispositifs doivent être dans l'état 'Créé' (pour le controle et la spatialisation), ou 'Verrouillé' / 'Validé' (pour la saisie)";

	private Composite container;
	private CheckboxTreeViewer listDispositif;

	private static final String ERROR_SELECT_DISPO = "Merci de selectionner les dispositifs!";

	/**
	 * Flat content provider: the input is the array built in setVisible, and no element reports
	 * children, so the tree shows a single level.
	 */
	private class DispositifsTreeContentProvider implements ITreeContentProvider
	{

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public void dispose() {		
		}

		/**
		 * l'entrée est directement le tableau des dispositifs
		 */
		@Override
		public Object[] getElements(Object inputElement) {

			// The cast requires the input to be an Object[]; setVisible passes one built with
			// toArray.
			return (Object[])inputElement;
		}

		@Override
		public boolean hasChildren(Object element) {

			return false;
		}

		@Override
		public Object getParent(Object element) {

			return null;
		}

		@Override
		public Object[] getChildren(Object parentElement) {
			return null;
		}
	}
	
	public ProjetSaisiePage2(String pageName) {
		super(pageName);
		setTitle(PAGE_TITLE);
		setMessage(PAGE_MESSAGE);
	}

	/**
	 * Returns the ticked elements, which are the Dispositif objects from the input array.
	 */
	public Object[] getDipositifSelected()
	{
		//retourner la liste de dispositif selectionnés
		return listDispositif.getCheckedElements();
	}

	/**
	 * The page is complete only when at least one dispositif is ticked; otherwise the error line
	 * asks for a selection.
	 */
	private void validatePage()
	{
		Object[] listDispoSelected = getDipositifSelected();
		boolean isValid = false;
		String msg = null;
		
		if (listDispoSelected != null && listDispoSelected.length > 0)
			isValid = true;
		else
			msg = ERROR_SELECT_DISPO;

		setErrorMessage(msg);
		setPageComplete(isValid);
	}

	/**
	 * Create contents of the wizard page.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		FillLayout gridLayout = new FillLayout();

		container = new Composite(parent, SWT.BORDER);
		container.setLayout(gridLayout);

		listDispositif = new CheckboxTreeViewer(container);
		listDispositif.setContentProvider(new DispositifsTreeContentProvider());
		listDispositif.setLabelProvider(new DispositifLabelProvider());
	
		// Validation is driven by the viewer's selection change events.
		listDispositif.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				validatePage();
			}
		});
		
		setControl(container);
		setPageComplete(false);
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible)
		{
			//chargement des dispositifs de la plateforme selectionnée sur la 1ere page
			ProjetSaisieWizard wizard = (ProjetSaisieWizard) getWizard();
			String typeProjet =  wizard.getAttributsPage1().getTypeProjet();
			List<Dispositif> dispositifs = new ArrayList<Dispositif>();
			// A type other than the three known labels adds no dispositif and so ends in
			// setPageComplete(false) below.
			for (Dispositif disp : wizard.getPlateformeSelected().getDispositifs())
				if (typeProjet.equals("Saisie"))
				{
					if (disp.getEtat() == EtatDispositif.VERROUILLE 
							|| disp.getEtat() == EtatDispositif.VALIDE
							|| disp.getEtat() == EtatDispositif.NON_DEVERROUILLABLE)
						dispositifs.add(disp);
				}
				else
					if ((typeProjet.equals("Contrôle") || typeProjet.equals("Spatialisation")) 
							&& (disp.getEtat() == EtatDispositif.CREE 
							|| disp.getEtat() == EtatDispositif.NON_DEVERROUILLABLE))
						dispositifs.add(disp);

			listDispositif.setInput(dispositifs.toArray());
							
			if (dispositifs.size() == 0)
			{
				if (typeProjet.equals("Saisie"))
				{
					MessageDialog.openWarning(getShell(), "Dispositifs", 
									"La plateforme ne contient pas de dispositif 'Verrouillé' ou 'Validé' à associer au projet de saisie");
					// The jump back is queued with asyncExec so that it runs after the wizard has
					// finished switching to this page; the early return skips super.setVisible for
					// this switch.
					getShell().getDisplay().asyncExec(new Runnable() {
						
						@Override
						public void run() {
							getWizard().getContainer().showPage(getWizard().getStartingPage()
			            );
						}
					});
					return;
				}
				else 
					if (typeProjet.equals("Contrôle") || typeProjet.equals("Spatialisation"))
					{
						MessageDialog.openWarning(getShell(), "Dispositifs",
								"La plateforme ne contient pas de dispositif 'Créé' à associer au projet de saisie");
						getShell().getDisplay().asyncExec(new Runnable() {
							
							@Override
							public void run() {
								getWizard().getContainer().showPage(getWizard().getStartingPage());
							}
						});
						return;
					}
				else
					setPageComplete(false);
			}
			else 
				if (dispositifs.size() == 1)
				{
					// With a single candidate, it is ticked for the user and validated, which
					// makes the page complete at once.
					listDispositif.setChecked(dispositifs.get(0), true);
					validatePage();
				}
				else
					// ticks kept by the viewer for the same dispositifs (back, then next) still count
					setPageComplete(listDispositif.getCheckedElements().length > 0);
		}
		super.setVisible(visible);
	}
	
	
}
