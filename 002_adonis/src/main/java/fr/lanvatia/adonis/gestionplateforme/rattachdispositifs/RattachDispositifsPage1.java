/*
 * Builds the wizard page with a platform combo and a flat checkbox list of unassigned dispositifs
 * that the current user may edit. A preset platform becomes the combo's only entry and is
 * disabled. Otherwise the combo lists the platforms from the DAO. Selection changes in the combo
 * or the list run validatePage, which sets the error message and page completeness that gate
 * Finish. The wizard reads the result through getPlateformeSelected and getDipositifSelected.
 */
package fr.lanvatia.adonis.gestionplateforme.rattachdispositifs;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RattachDispositifsPage1 extends WizardPage {

	private static final String PAGE_TITLE = "Rattachemment des dispositifs à la plateforme";
	private static final String PAGE_MESSAGE = "Veuiller selectionner les dispositifs à rattacher à la plateforme";

	private Composite container;
	private CheckboxTreeViewer checkBoxTreeViewer;
	/**
	 * Set up front when a platform is preset, otherwise by the combo listener; null means nothing
	 * is chosen yet.
	 */
	private Plateforme plateformeSelected = null;

	private class PlateformeLabelProvider extends LabelProvider {
		@Override
		public String getText(Object element) {
			Plateforme dispo = (Plateforme) element;
			return dispo.getNom();
		}
	}

	/**
	 * Flat content: the input is the element array and no element has children, so the tree shows
	 * a one-level checkbox list.
	 */
	private class DispositifTreeProvider implements ITreeContentProvider {
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public Object[] getElements(Object inputElement) {
			// The input must be an Object[], which createControl supplies through toArray().
			return (Object[]) inputElement;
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

	private final static String MSG_ERR_SELECT_PLATEFORME = "Merci de selectionnez la plateforme!";
	private final static String MSG_ERR_DISPO = "Merci de selectionner le(s) dipositif(s) à rattacher à la plateforme!";

	private final Plateforme plateformeInput;

	protected RattachDispositifsPage1(final String pageName, final Plateforme plateformeInput) {
		super(pageName);
		setTitle(PAGE_TITLE);
		setMessage(PAGE_MESSAGE);
		this.plateformeInput = plateformeInput;

	}

	public Object[] getDipositifSelected() {
		return checkBoxTreeViewer.getCheckedElements();
	}

	public Plateforme getPlateformeSelected() {
		return plateformeSelected;
	}

	/**
	 * The platform is checked first, so when both are missing only the platform message is shown.
	 */
	private void validatePage() {
		String msg = null;

		if (plateformeSelected == null)
			msg = MSG_ERR_SELECT_PLATEFORME;

		if (msg == null && getDipositifSelected().length == 0)
			msg = MSG_ERR_DISPO;

		setErrorMessage(msg);
		setPageComplete(msg == null);

	}

	private final static String SELECT_PLATEFORME = "Selectionner votre Plateforme : ";
	private final static String SELECT_DIPOSITIFS_TO_PLATEFORME = "Veuillez selectionner le(s) dispositif(s) à rattacher à la plateforme : ";

	@Override
	public void createControl(final Composite parent) {

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		container = new Composite(parent, SWT.NONE);
		container.setLayout(gridLayout);

		Label plateformeLabel = new Label(container, SWT.NONE);
		plateformeLabel.setText(SELECT_PLATEFORME);

		final ComboViewer comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		Combo combo = comboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		comboViewer.setLabelProvider(new PlateformeLabelProvider());
		comboViewer.setContentProvider(new ArrayContentProvider());

		// With no preset platform the combo starts empty and the page stays incomplete until one
		// is picked.
		if (plateformeInput == null) {
			Collection<Plateforme> listPlateforme = getInputComboPlateformeFromContext();
			comboViewer.setInput(listPlateforme.toArray());
		} else {
			List<Plateforme> listPlateforme = new ArrayList<>();
			listPlateforme.add(plateformeInput);
			comboViewer.setInput(listPlateforme.toArray());
			// Preselects the only entry and locks the combo, and sets plateformeSelected directly
			// because select(0) on the widget does not go through the listener added below.
			comboViewer.getCombo().select(0);
			comboViewer.getCombo().setEnabled(false);
			plateformeSelected = plateformeInput;
		}

		comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) comboViewer.getSelection();

				plateformeSelected = (Plateforme) selection.getFirstElement();
				validatePage();
			}
		});

		GridData separatorGridData = new GridData(GridData.FILL_HORIZONTAL);
		separatorGridData.verticalIndent = 10;
		separatorGridData.horizontalSpan = 2;

		Label separatorLab = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		separatorLab.setLayoutData(separatorGridData);

		GridData dispositifChoiceGridData = new GridData();
		dispositifChoiceGridData.verticalIndent = 5;
		dispositifChoiceGridData.horizontalSpan = 2;

		Label dispositifChoiceLab = new Label(container, SWT.NONE);
		dispositifChoiceLab.setText(SELECT_DIPOSITIFS_TO_PLATEFORME);
		dispositifChoiceLab.setLayoutData(dispositifChoiceGridData);

		checkBoxTreeViewer = new CheckboxTreeViewer(container);
		checkBoxTreeViewer.setContentProvider(new DispositifTreeProvider());
		checkBoxTreeViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		// The HashSet drops duplicates from the DAO list, and only dispositifs the current user
		// may edit (TypeAction.EDITER) are offered.
		Collection<Dispositif> listeDispo = new HashSet<>();
		for (Dispositif dispo : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getDispositifNonAffectes())
			if (DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), dispo, TypeAction.EDITER))
				listeDispo.add(dispo);
		checkBoxTreeViewer.setInput(listeDispo.toArray());
		checkBoxTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				validatePage();
			}
		});
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		layoutData.horizontalSpan = 2;
		checkBoxTreeViewer.getTree().setLayoutData(layoutData);

		setControl(container);
		// Starts incomplete even with a preset platform, because no dispositif is checked yet.
		setPageComplete(false);
	}

	/**
	 * Returns only the preset platform when there is one, otherwise the platform list from the DAO
	 * passed through SiteDAO.remplirListe.
	 */
	private Collection<Plateforme> getInputComboPlateformeFromContext() {
		Collection<Plateforme> listPlateforme;
		if (plateformeInput != null) {
			listPlateforme = new ArrayList<>();
			listPlateforme.add(plateformeInput);
		} else
			listPlateforme = SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getPlateformes(), true);

		return listPlateforme;
	}
}
