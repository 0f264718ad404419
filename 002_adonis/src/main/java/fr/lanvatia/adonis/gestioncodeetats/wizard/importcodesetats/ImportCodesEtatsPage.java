/*
 * Wizard page where the user picks a data-entry project (ProjetDeSaisie) in a combo and moves
 * library state codes (CodeEtat) into a chosen list through a ListSelector. createControl must run
 * before anything is read. It either locks the combo on a project given to the constructor or
 * fills it with the projects returned by the DAO, and it feeds the selector's left side with the
 * library's codes. Combo changes write the projetSaisie field and revalidate the page. Selector
 * events revalidate and rebuild codesEtatsSelected from the right side, so the getters return
 * whatever the last event left there.
 */
package fr.lanvatia.adonis.gestioncodeetats.wizard.importcodesetats;

import fr.lanvatia.adonis.core.labelprovider.CodeEtatLabelProvider;
import fr.lanvatia.adonis.core.labelprovider.ProjetSaisieLabelProvider;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ImportCodesEtatsPage extends WizardPage {
	private static final String PAGE_TITLE = "Import des codes états de la bibliothèque";
	private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous.";
	private static final String MSG_ERROR = "Merci de selectionner un projet de saisie";
	
	private ComboViewer projetSaisieComboViewer;
	private ListSelector listSelector;
	
	/**
	 * Package-visible; it stays null until the constructor or the combo listener sets it.
	 */
	ProjetDeSaisie projetSaisie;
	/**
	 * Created once and refilled in place by setCodesEtatsSelected, so a caller holding the list
	 * from getCodesEtats sees later changes without asking again.
	 */
	List<CodeEtat> codesEtatsSelected = new ArrayList<CodeEtat>();
	
	/**
	 * Constructor
	 */
	public ImportCodesEtatsPage() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}
	
	/**
	 * Constructor
	 * 
	 * @param projetSaisie
	 */
	public ImportCodesEtatsPage(ProjetDeSaisie projetSaisie) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		
		this.projetSaisie = projetSaisie;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));
		
		Label lblProjet = new Label(container, SWT.NONE);
		lblProjet.setText("Projet de saisie : * ");
		
		projetSaisieComboViewer = new ComboViewer(container, SWT.NONE);
		projetSaisieComboViewer.setLabelProvider(new ProjetSaisieLabelProvider());
		projetSaisieComboViewer.setContentProvider(new ArrayContentProvider());
		Combo projetSaisieCombo = projetSaisieComboViewer.getCombo();
		// A preset project becomes the only item and is selected, and the combo is disabled so it
		// cannot change. The page is complete at once because the project is the only required
		// input.
		if (null != projetSaisie) {
			projetSaisieComboViewer.add(projetSaisie);
			// A programmatic select sends no selection event, so projetSaisie keeps the
			// constructor value instead of being set by the listener below.
			projetSaisieCombo.select(0);
			projetSaisieCombo.setEnabled(false);
			setPageComplete(true);
		} else {
			// Without a preset project the user must choose one, so the page starts incomplete
			// until the listener sees a selection.
			projetSaisieComboViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie());
			projetSaisieCombo.setEnabled(true);
			setPageComplete(false);
		}
		projetSaisieComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// getFirstElement gives null on an empty selection, so projetSaisie can go back to
				// null.
				projetSaisie = (ProjetDeSaisie) ((IStructuredSelection) event.getSelection()).getFirstElement();
				validatePage();
			}
		});
		projetSaisieCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label gestionnairesLabel = new Label(container, SWT.NONE);
		gestionnairesLabel.setText("Codes Etats :");
		// Spans both grid columns so the selector below starts on a row of its own.
		GridData gdGestionnairesLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 2);
		gdGestionnairesLabel.verticalIndent = 10;
		gestionnairesLabel.setLayoutData(gdGestionnairesLabel);
		
		listSelector = new ListSelector(container, SWT.NONE, new CodeEtatLabelProvider(), new CodeEtatListSelectorFiltre());
		listSelector.setViewerLeftInput(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getCodeEtats().toArray());
		listSelector.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(EventObject e) {
				// Completeness still depends only on the project. The codes are re-read from the
				// right side on every selector event, so an empty right side yields an empty list.
				validatePage();
				setCodesEtatsSelected();
			}
		});
		listSelector.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	/**
	 * Valide/Invalide la page
	 */
	private void validatePage() {
		// The page is complete exactly when the combo viewer has a non-empty selection; the chosen
		// codes play no part, so finishing with no code is allowed.
		if (null != projetSaisieComboViewer.getSelection() && !projetSaisieComboViewer.getSelection().isEmpty()) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(MSG_ERROR);
		}
	}
	
	private void setCodesEtatsSelected() {
		// Cleared first so that codes moved back out of the right side disappear. Each right-side
		// element is cast to CodeEtat, so that side must hold only CodeEtat objects.
		codesEtatsSelected.clear();
		if (listSelector != null && listSelector.getViewerRightInput() != null && listSelector.getViewerRightInput().length > 0) {
			for (Object obj : listSelector.getViewerRightInput()) {
				codesEtatsSelected.add((CodeEtat) obj);
			}
		}
	}
	
	/**
	 * @return projet de saisie
	 */
	public ProjetDeSaisie getProjetSaisie() {
		return projetSaisie;
	}
	
	/**
	 * @return liste des codes états sélectionnés
	 */
	public List<CodeEtat> getCodesEtats() {
		return codesEtatsSelected;
	}
	
	/**
	 * Class Filter pour rechercher dans l'ListSelector des codes états
	 */
	public class CodeEtatListSelectorFiltre extends ListSelectorFiltre {
		
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Case-insensitive substring match on the intitule. A blank or whitespace-only pattern
			// keeps nothing, and non-CodeEtat elements are never kept. Only the blank check trims,
			// so the pattern " eau" keeps an intitule "Niveau Eau" only because a space precedes
			// "eau" there.
			String p = getPattern().toLowerCase();
			if (!getPattern().trim().equals("")) {
				if (element instanceof CodeEtat) {
					String e = ((CodeEtat) element).getIntitule().toLowerCase() + " " + ((CodeEtat) element).getIntitule().toLowerCase();
					if (e.contains(p)) {
						return true;
					}
				}
				return false;
			}
			return false;
		}
	}
}
