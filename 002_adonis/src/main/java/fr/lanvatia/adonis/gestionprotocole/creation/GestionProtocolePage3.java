package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.core.util.listselector.ListSelector;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorFiltre;
import fr.lanvatia.adonis.core.util.listselector.ListSelectorListener;
import fr.lanvatia.adonis.gestionprotocole.creation.dialog.AjouterModaliteDialog;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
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

/**
 * Gère la page de sélection des modalités du wizard de création de protocole.
 * 
 * Cette page gère la manière de lier les Modalidés aux Facteurs sélectionnés.
 */
public class GestionProtocolePage3 extends WizardPage {
	
	private static final String PAGE_TITLE = "Sélection des Modalités";
	private static final String PAGE_DESC = "Veuillez sélectionner les modalités pour chaque facteur.";
	private static final String MSG_ERROR = "Chaque facteur doit posséder au moins une modalité.";

	
	// La map contenant pour chaque facteur ses modalités.
	private HashMap<Facteur, List<Modalite>> mapSelectedModalite = new HashMap<Facteur, List<Modalite>>();
	
	// Facteur courant dans le comboViewer.
	private Facteur currentFacteur;

	private ListSelector listSelectorModalites;
	private ComboViewer comboViewer;
	private Button btnAjouterModalite;
	
	private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		
	public GestionProtocolePage3() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}
	
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(2, false));
		
		Label lblFacteurs = new Label(container, SWT.NONE);
		lblFacteurs.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblFacteurs.setText("Facteurs : ");
		
		comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		Combo combo = comboViewer.getCombo();
		// The combo lists the factors chosen by the wizard; selecting one reloads both sides of
		// the list selector for that factor.
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		comboViewer.setContentProvider(new ArrayContentProvider());
		comboViewer.setLabelProvider(new AdonisLabelProvider());
		// Also fired by setVisible when it preselects the first factor, so the add button is
		// enabled and the lists filled without user action.
		comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection s = (IStructuredSelection) comboViewer.getSelection();
				
				if (s != null && s.getFirstElement() instanceof Facteur) {
					currentFacteur = (Facteur) s.getFirstElement();
				
					setListSelectorContent(currentFacteur);
					
					// Permet d'activer le bouton dès que le comboViewer n'est pas vide.
					btnAjouterModalite.setEnabled(true);
					validatePage();
				}
			}
		});
		
		Label lblSlectionModalites = new Label(container, SWT.NONE);
		GridData gdLblSlectionModalites = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblSlectionModalites.verticalIndent = 10;
		lblSlectionModalites.setLayoutData(gdLblSlectionModalites);
		lblSlectionModalites.setText("Sélection des modalités : ");
		
		listSelectorModalites = new ListSelector(container, SWT.NULL, new AdonisLabelProvider(), 
				new ModaliteListSelectorFiltre());
		listSelectorModalites.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		
		listSelectorModalites.addListSelectorListener(new ListSelectorListener() {
			@Override
			public void reaction(EventObject e) {
				// The selector can fire before any factor has been chosen; without a current
				// factor there is no map key to update, but the page is still revalidated.
				if (currentFacteur != null) {
					setMap(currentFacteur);
				}
					
				validatePage();
			}
		});
		new Label(container, SWT.NONE);
		
		btnAjouterModalite = new Button(container, SWT.NONE);
		GridData gdBtnAjouterModalite = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		btnAjouterModalite.setLayoutData(gdBtnAjouterModalite);
		btnAjouterModalite.setText("Ajouter Modalité");
		btnAjouterModalite.setImage(IconsRegistry.IMG_ADD);
		btnAjouterModalite.setEnabled(false);
		btnAjouterModalite.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { 	
				if (currentFacteur != null) addModalite(currentFacteur);
			}
		});	
		setPageComplete(false);
	}
	
	/**
	 * A new modality is rejected when its value, ignoring case and accents, matches anything on
	 * either side of the selector, not only the selected side.
	 */
	private void addModalite(Facteur facteur) {
	
		// Boîte de dialogue permettant de saisir une nouvelle modalité.
		AjouterModaliteDialog dialog = new AjouterModaliteDialog(getShell());
		Modalite modalite = dialog.open();

		if (modalite != null)  {
			// on vérifie si la valeur saisie par l'utilisateur existe déjà ou pas			
			if (! isValeurModaliteExist(modalite.getValeur(), getAllModalitesListSelector())) {
				addModaliteWithTransaction(modalite);
			} else {
				MessageDialog.openError(getShell(), "Ajouter une modalité", 
					"Impossible! Cette modalité existe déjà.");
			}
			
		}	
	}

	/**
	 * Runs through the editing domain's command stack so the change to the factor's modalities is
	 * recorded as an undoable command rather than a bare model change.
	 */
	private void addModaliteWithTransaction(final Modalite modalite) {
		TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {			
			@Override
			protected void doExecute() {
				// On ajoute aussi cette nouvelle modalité comme étant sélectionenr dans le protocole couremment modifié.
				currentFacteur.getModalites().add(modalite);
				
				// On ajoute aussi cette nouvelle modalité dans la map tampon qui contiendra les infos sélectionnées.
				if (mapSelectedModalite.get(currentFacteur) == null) {
					// A factor with no selection yet has no map entry, so an empty list is created
					// before adding.
					mapSelectedModalite.put(currentFacteur, new ArrayList<Modalite>());
				}
				List<Modalite> selectedModalites = mapSelectedModalite.get(currentFacteur);
				selectedModalites.add(modalite);

				// On met à jour la liste des modalités sélectionnées.
				listSelectorModalites.setViewerRightInput(selectedModalites.toArray());
				
				// on vérifie si tous les facteurs possèdent au moins une modalité.
				validatePage();						
			}
		});	
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The map is taken from the wizard, so selections made on this page show up directly in
		// the wizard's own state.
		this.mapSelectedModalite = getWizard().getMapSelectedModalites();
		comboViewer.setInput(getWizard().getFacteursSelected());
		
		if (getWizard().getFacteursSelected().isEmpty()) {
			// With no factor chosen both sides are cleared and adding is disabled, since there is
			// no factor to attach a modality to.
			listSelectorModalites.setViewerLeftInput(null);
			listSelectorModalites.setViewerRightInput(null);
			btnAjouterModalite.setEnabled(false);
		} else { 
			comboViewer.setSelection(new StructuredSelection(getWizard().getFacteursSelected().get(0)));
		}
		
		// on vérifie si tous les facteurs possèdent au moins une modalité.
		validatePage();					
	}	
	
	/**
	 * Only factors present as map keys are checked; a factor that never got an entry does not make
	 * the page incomplete.
	 */
	private void validatePage() {
		boolean valide = true;
		
		for (Facteur f : mapSelectedModalite.keySet()) {
			List<Modalite> modalites = mapSelectedModalite.get(f);			
			
			// Both a null list and an empty list count as a factor with no modality.
			if (modalites == null || modalites != null && modalites.size() == 0) {
				valide = false;
			}
		}
		
		if (valide) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(MSG_ERROR);
		}
	}
	
	/**
	 * Met à jour le content du ListSelector
	 * 
	 * @param f le facteur à travailler
	 */
	@SuppressWarnings("unchecked")
	private void setListSelectorContent(Facteur f) {
		// On récupère les modalités selectionnées pour le facteur courant.
		List<Modalite> selectedModalites = mapSelectedModalite.get(f);
		// ---> on sait que si ce facteur n'a pas de modalités,
		// il y'aura null, car à la création de protocole, aucun modalité n'est sélectionné.
		
		for (Facteur fact : mapSelectedModalite.keySet()) {
			// Keys are also matched by name, so a different Facteur instance with the same name
			// replaces the entry from the direct lookup.
			if (fact.getNom().equals(f.getNom())) {
				selectedModalites = mapSelectedModalite.get(fact);
				break;
			}
		}
		
		// On récupère les Modalités non sélectionnées du facteur courant.
		List<Modalite> deselectedModalites = new ArrayList<Modalite>();
		// Pour déselectionnées, on va du tri en comparaison à toutes les modalités de la bibliothèque.
		List<Modalite> allModalites = getAllModalites(f);
		
		// With nothing selected, every library modality goes on the left; otherwise the ones whose
		// value, ignoring case and accents, is already selected are left out.
		if (selectedModalites == null || (selectedModalites != null && selectedModalites.size() <= 0)) {
			deselectedModalites = allModalites;
		} else {
			for (Modalite modBiblio : allModalites) {
				if (! isValeurModaliteExist(modBiblio.getValeur(), selectedModalites)) {
					deselectedModalites.add(modBiblio);
				}
			}
		}

		// Both sides are cleared first so no modalities from the previous factor remain when a
		// side gets no new input.
		listSelectorModalites.setViewerLeftInput(null);
		listSelectorModalites.setViewerRightInput(null);
		
		if (deselectedModalites != null)
			listSelectorModalites.setViewerLeftInput(deselectedModalites.toArray());

		if (selectedModalites != null) 
			listSelectorModalites.setViewerRightInput(selectedModalites.toArray());
	}	
	
	/**
	 * Factors are matched to the library by name. For a factor not in the library, its own
	 * modalities list is returned, not a copy.
	 */
	private List<Modalite> getAllModalites(Facteur f) {
		for (Facteur facteur : site.getBibliotheque().getFacteurs()) {
			if (f.getNom().equals(facteur.getNom())) {
				// On retourne une copie des modalites de la bibliotheque pour conserver par la suite 
				// les modifications de type d'impacts.
				return (List<Modalite>) EcoreUtil.copyAll(facteur.getModalites());
			}
		}
		
		// Si c'est un nouveau facteur de la bibliotheque.
		return f.getModalites();
	}
	
	/**
	 * Vérifie si le modalité choisie existe déjà dans la liste des modalité donnée.
	 * 
	 * @param valeurMod
	 * 				La valeur de modalité à vérifier.
	 * @param modalites 
	 * 				La liste des modalités.
	 * 
	 * @return
	 * 			Vrai si oui, Faux sinon.
	 */
	private boolean isValeurModaliteExist(String valeurMod, List<Modalite> modalites) {		
		// Comparison ignores case and accents, so "Élevé" and "eleve" count as the same value.
		for (Modalite f : modalites) {
			String v1 = StringUtil.removeAccentToLowerCase(f.getValeur());
			String v2 = StringUtil.removeAccentToLowerCase(valeurMod);
			if (v1.equals(v2))
				return true;
		}
		
		return false;
	}
	
	@Override
	public GestionProtocoleWizard getWizard(){
		return (GestionProtocoleWizard) super.getWizard();
	}
	
	/**
	 * Met à jour le contenu de la map ayant pour clef le facteur f
	 * 
	 * @param f La clef (le facteur).
	 */
	private void setMap(Facteur f) {
		// On the first event for a factor it stores the factor's own modalities list; after that
		// it stores a fresh list built from the right-hand side of the selector.
		if (! mapSelectedModalite.containsKey(f)) {
			mapSelectedModalite.put(f, f.getModalites());
		} else {
			mapSelectedModalite.remove(f);
			mapSelectedModalite.put(f, getModalitesSelected());
		}
		// The map is pushed back to the wizard after every change so both stay in step.
		getWizard().setMapSelectedModalite(mapSelectedModalite);
	}
	
	private List<Modalite> getModalitesSelected () {
		List<Modalite> modalites = new ArrayList<Modalite>();
		Object[] input = listSelectorModalites.getViewerRightInput();
		// Always returns a new list, empty when the right side has no input.
		if (listSelectorModalites != null &&
				input != null && input.length > 0) {
			for (Object obj : input) {
				modalites.add((Modalite) obj);
			}
			return modalites;
		} else {
			// On Retourne la liste vide...
			return modalites;
		}
	}
	
	private List<Modalite> getAllModalitesListSelector () {
		List<Modalite> modalites = new ArrayList<Modalite>();
		Object[] input = listSelectorModalites.getViewerLeftInput();
		if (listSelectorModalites != null &&
				input != null && input.length > 0) {
			for (Object obj : input) {
				modalites.add((Modalite) obj);
			}
		}
		
		// A tout ce qui est à gauche, on ajoute ce qui est à droite (ce qui a été selectionné).
		modalites.addAll(getModalitesSelected());
		
		return modalites;
	}
	
	private class ModaliteListSelectorFiltre extends ListSelectorFiltre {
		public boolean select(Viewer viewer, Object parentElement, Object element) {					
			// An empty or blank pattern matches nothing; otherwise a modality shows when its value
			// contains the pattern, ignoring case.
			String p = getPattern().toLowerCase();

			if (!getPattern().trim().equals("") && element instanceof Modalite) {
				String e = ((Modalite)element).getValeur().toLowerCase();

				if (e.contains(p)) {
					return true;
				}
			}

			return false;
		}
	}
}
