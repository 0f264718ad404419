/*
 * Wizard page that gathers the inputs of a copy: a source plateforme, the dispositifs checked in a
 * table, and a destination. The destination is either another plateforme the current user may
 * edit, or the "Dispositifs non rattachés" entry. Changing the source reloads the table and the
 * destination list. Every change of selection or check calls validatePage, which decides if the
 * page is complete and rebuilds selectedDispositifs. The wizard reads getPlateformeDest and
 * getSelectedDispositifs at finish.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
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
import org.eclipse.swt.widgets.Table;

public class CopierDispositifsPage extends WizardPage {
	private static final String PAGE_TITLE = "Saisie des dispositifs à copier";
	private static final String PAGE_DESC = "Veuillez selectionner un(des) dispositif(s) existant(s) d'une plateforme pour les copier dans une autre plateforme du même site.";
	private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";
	private ComboViewer comboViewerCopier;
	private CheckboxTableViewer checkboxTableViewer;
	private ComboViewer comboViewerColler;
	/**
	 * Given by the constructor and replaced whenever the source combo changes.
	 */
	private Plateforme plateformeInitiale;
	/**
	 * Stays null until a Plateforme is picked, and goes back to null when the "Dispositifs non
	 * rattachés" string entry is picked.
	 */
	private Plateforme plateformeDest;
	/**
	 * Cleared and refilled by every validatePage call. It holds the checked dispositifs only while
	 * the page is valid, and is empty otherwise.
	 */
	private final List<Dispositif> selectedDispositifs = new ArrayList<Dispositif>();

	/**
	 * Create the page.
	 * 
	 * @param plateforme
	 */
	public CopierDispositifsPage(Plateforme plateforme) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		plateformeInitiale = plateforme;
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));

		Label lblDeLaPlateforme = new Label(container, SWT.NONE);
		lblDeLaPlateforme.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblDeLaPlateforme.setText("Plateforme : *");

		comboViewerCopier = new ComboViewer(container, SWT.READ_ONLY);
		comboViewerCopier.setLabelProvider(AdonisLabelProvider.getInstance());
		comboViewerCopier.setContentProvider(new ArrayContentProvider());
		// Without an initial plateforme, all plateformes are offered and none is selected. With
		// one, the combo holds just that plateforme, selected and disabled, so the source cannot
		// change.
		if (plateformeInitiale == null) {
			comboViewerCopier.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getPlateformes());
		} else {
			List<Plateforme> plateformes = new ArrayList<Plateforme>();
			plateformes.add(plateformeInitiale);
			comboViewerCopier.setInput(plateformes);
			comboViewerCopier.getCombo().select(0);
			comboViewerCopier.getCombo().setEnabled(false);
		}
		comboViewerCopier.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				// The table and destination list are rebuilt from the newly picked source. This
				// listener does not add the "Dispositifs non rattachés" entry; only refreshContent
				// does.
				plateformeInitiale = (Plateforme) ((IStructuredSelection) comboViewerCopier.getSelection()).getFirstElement();
				// Permet de mettre à jour l'input (disposiitfs) du SelectBox Dispositif
				checkboxTableViewer.setInput(plateformeInitiale.getDispositifs().toArray());
				// Permet de mettre à jour les autres plateformes possibles de destination (sauf celle choisie en source, "éditables" pour l'user courant
				comboViewerColler.setInput(getPlateformesExcept(plateformeInitiale));

				validatePage();
			}
		});
		Combo comboCopier = comboViewerCopier.getCombo();
		comboCopier.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblDispositifsCopier = new Label(container, SWT.NONE);
		GridData gdLblDispositifsCopier = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gdLblDispositifsCopier.verticalIndent = 10;
		lblDispositifsCopier.setLayoutData(gdLblDispositifsCopier);
		lblDispositifsCopier.setText("Dispositif(s) à copier : *");

		checkboxTableViewer = CheckboxTableViewer.newCheckList(container, SWT.BORDER | SWT.FULL_SELECTION);
		checkboxTableViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		checkboxTableViewer.setContentProvider(new ArrayContentProvider());
		checkboxTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				validatePage();
			}
		});
		// A change of check state changes the selection that validatePage copies into
		// selectedDispositifs, so the page is revalidated.
		checkboxTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				validatePage();
			}
		});

		Table table = checkboxTableViewer.getTable();
		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gdTable.verticalIndent = 10;
		table.setLayoutData(gdTable);

		Label lblVersLaPlateforme = new Label(container, SWT.NONE);
		lblVersLaPlateforme.setAlignment(SWT.RIGHT);
		GridData gdLblVersLaPlateforme = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLblVersLaPlateforme.verticalIndent = 10;
		lblVersLaPlateforme.setLayoutData(gdLblVersLaPlateforme);
		lblVersLaPlateforme.setText("Coller les dispositifs \r\nsélectionnés vers : *");

		comboViewerColler = new ComboViewer(container, SWT.READ_ONLY);
		comboViewerColler.setLabelProvider(AdonisLabelProvider.getInstance());
		comboViewerColler.setContentProvider(new ArrayContentProvider());
		comboViewerColler.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent e) {
				Object selected = ((IStructuredSelection) comboViewerColler.getSelection()).getFirstElement();
				if(selected instanceof Plateforme)
				{
					plateformeDest = (Plateforme) selected;
				} else {
					plateformeDest = null;
				}
				validatePage();
			}
		});
		Combo comboColler = comboViewerColler.getCombo();
		GridData gdComboColler = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdComboColler.verticalIndent = 10;
		comboColler.setLayoutData(gdComboColler);

		// The page starts incomplete until validatePage finds a source and at least one checked
		// dispositif.
		setPageComplete(false);

		refreshContent();
	}

	private void refreshContent() {

		// Runs only when a source was given and holds at least one dispositif. Otherwise the table
		// and the destination combo stay empty until a source is picked.
		if (null != plateformeInitiale && plateformeInitiale.getDispositifs().size() > 0) {
			checkboxTableViewer.setInput(plateformeInitiale.getDispositifs().toArray());
			comboViewerColler.setInput(getPlateformesExcept(plateformeInitiale));
			// L'user doit pouvoir créer à partir d'une dispositif maitre un dispositif indépendant de toute plateforme
			comboViewerColler.add("Dispositifs non rattachés");
		}

	}
	
	/**
	 * Récupère les plateformes éditable par l'utilisateur sans faire de doublon avec la plateforme donnée
	 * 
	 * @param aPlateforme
	 * @return
	 */
	private List<Plateforme> getPlateformesExcept(Plateforme aPlateforme) {
		List<Plateforme> plateformes = new ArrayList<Plateforme>();

		for (Plateforme pf : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getPlateformes()) {
			// A plateforme is kept only when both its name and its number differ from those of
			// aPlateforme. It must then also grant the EDITER right to the current user.
			if (!pf.getNom().equals(aPlateforme.getNom()) && (pf.getNumero() != aPlateforme.getNumero())) {
				//l'utilisateur doit pouvoir éditer la plateforme
				if (DroitsAccesUtil.isDroitsAccesPlateforme(UtilisateurCourant.getInstance(), pf, TypeAction.EDITER)) {
					plateformes.add(pf);
				}
			}
		}
		return plateformes;
	}

	/**
	 * Example: source text "P1" with two checked rows gives a complete page, no error and two
	 * dispositifs in selectedDispositifs. No checked row gives an incomplete page, MSG_ERROR and
	 * an empty list.
	 */
	private void validatePage() {

		boolean isValid = false;
		String msgErr = MSG_ERROR;

		String combo = comboViewerCopier.getCombo().getText();
		int noDispositifs = checkboxTableViewer.getCheckedElements().length;
		selectedDispositifs.clear();
		// The destination is not checked, so the page can complete with plateformeDest null, which
		// leads to a copy into the unattached dispositifs.
		if (!combo.isEmpty() && noDispositifs > 0) {
			isValid = true;
			msgErr = null;

			//Mise à jour de la liste des items sélectionnés
			for (Object item : checkboxTableViewer.getCheckedElements()) {
				Dispositif dispo = (Dispositif) item;
				selectedDispositifs.add(dispo);
			}
		}

		setPageComplete(isValid);
		setErrorMessage(msgErr);

	}
	
	public Plateforme getPlateformeDest() {
		return plateformeDest;
	}

	public List<Dispositif> getSelectedDispositifs() {
		return selectedDispositifs;
	}
}
