/*
 * Lets the user pick which levels of the platform hierarchy a path section covers: dispositif,
 * bloc, sous bloc, parcelle unitaire or individu. Each chosen level gets one Cheminement listing
 * the business objects reached at that level. Checking a box builds or restores a Cheminement
 * through select, and unchecking parks it through deselect. Both end in refresh, which redraws the
 * table, hands the list to the SectionCheminementWizard and sets page completion. Each time the
 * page is shown it re-reads the wizard's individuals to enable levels, force the base level and
 * merge each Cheminement's objects while keeping the user's order. Double or right clicking a row
 * opens a dialog for start point and directions, then an editor or ordering tool when the chosen
 * movement needs one.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.gestioncheminements.util.CheminementDialogUtil;
import fr.lanvatia.adonis.gestioncheminements.util.CheminementTableUtil;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public class SectionChemPage4 extends WizardPage {

	private static final String PAGE_TITLE = "Sélection des niveaux d'intérêt et des algorithmes";
	private static final String PAGE_DESC = "Veuillez choisir le mode de calcul du cheminement pour chaque niveau d'intérêt retenu en double cliquant dessus.";
	private static final String MSG_ERROR = "Merci de choisir au moins un niveaux d'intérêt !";
	private TableViewer tableViewer;
	private Button btnDispositif;
	private Button btnBloc;
	private Button btnSousBloc;
	private Button btnParcelleUnitaire;
	private Button btnIndividu;
	private static final String NIVEAU_DISPO = "Dispositif";
	private static final String NIVEAU_BLOC = "Bloc";
	private static final String NIVEAU_SSBLOC = "Sous bloc";
	private static final String NIVEAU_PU = "Parcelle Unitaire";
	private static final String NIVEAU_IND = "Individu";
	/**
	 * Table input and the list handed to the wizard. It holds at most one Cheminement per level,
	 * because select refuses a level that is already present.
	 */
	private final List<Cheminement> cheminements = new ArrayList<Cheminement>();
	/**
	 * Cheminements of unchecked levels are kept here so that checking the level again brings back
	 * the same object, with its settings and order, instead of building a new one.
	 */
	private final List<Cheminement> cheminementsDeselected = new ArrayList<Cheminement>();
	/**
	 * Null when creating a section; otherwise its cheminements are copied in by initializeFields.
	 */
	private final SectionCheminement sectionChemToModify;
	private final Plateforme plateforme; 
	private Label lblDclanchementDeLa;
	private Composite composite;
	private Button btnALentre;
	private Button btnALaSortie;

	/**
	 * Create the wizard page
	 */
	public SectionChemPage4(SectionCheminement sectionChem,ProjetDeSaisie pds) {
		super("wizardPage4");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		sectionChemToModify = sectionChem;
		// Only the platform is kept from the project, and pds must not be null. The platform is
		// read for its surface flag and passed to the dialogs.
		plateforme = pds.getPlateforme();
	}

	/**
	 * Create contents of the wizard page
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		// Five columns, one per level checkbox; the table and the trigger composite span all five.
		GridLayout glContainer = new GridLayout(5, false);
		container.setLayout(glContainer);

		btnDispositif = new Button(container, SWT.CHECK);
		btnDispositif.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnDispositif.setText(NIVEAU_DISPO);
		// Each box gets its own listener instance. The listener finds the level from the box's
		// label, so every label must stay equal to one of the NIVEAU_ constants.
		btnDispositif.addSelectionListener(new SelectionNiveauListener());

		btnBloc = new Button(container, SWT.CHECK);
		btnBloc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnBloc.setText(NIVEAU_BLOC);
		btnBloc.addSelectionListener(new SelectionNiveauListener());

		btnSousBloc = new Button(container, SWT.CHECK);
		btnSousBloc.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnSousBloc.setText(NIVEAU_SSBLOC);
		btnSousBloc.addSelectionListener(new SelectionNiveauListener());

		btnParcelleUnitaire = new Button(container, SWT.CHECK);
		btnParcelleUnitaire.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnParcelleUnitaire.setText(NIVEAU_PU);
		btnParcelleUnitaire.addSelectionListener(new SelectionNiveauListener());

		btnIndividu = new Button(container, SWT.CHECK);
		btnIndividu.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		btnIndividu.setText(NIVEAU_IND);
		btnIndividu.addSelectionListener(new SelectionNiveauListener());

		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		CheminementTableUtil.init(tableViewer);
		// The viewer shows the live cheminements list, so adding or removing entries only appears
		// on screen after refresh.
		tableViewer.setInput(cheminements);
		tableViewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				choisirTypeCheminement();
			}
		});
		tableViewer.getTable().addMouseListener(new MouseAdapter() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Button 3 is the right mouse button. A right click on an existing cell opens the
				// same dialog as a double click and acts on the current table selection.
				if (e.button == 3){
					ViewerCell cell = tableViewer.getCell(new Point(e.x,e.y));
					if (cell != null){
						choisirTypeCheminement();
					}
				}
			}
		});
		Table table = tableViewer.getTable();


		GridData gdTable = new GridData(SWT.FILL, SWT.FILL, true, true, 5, 1);
		gdTable.verticalIndent = 15;
		table.setLayoutData(gdTable);

		composite = new Composite(container, SWT.NONE);
		GridLayout gl_composite = new GridLayout(3, false);
		gl_composite.horizontalSpacing = 20;
		composite.setLayout(gl_composite);
		GridData gd_composite = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
		gd_composite.verticalIndent = 30;
		composite.setLayoutData(gd_composite);

		lblDclanchementDeLa = new Label(composite, SWT.NONE);
		lblDclanchementDeLa.setAlignment(SWT.RIGHT);
		lblDclanchementDeLa.setToolTipText("Cette fonctionnalité concerne la saisie des variables des différents niveaux de saisie du projet.\r\nPar exemple: une variable définie sur un bloc pourra être saisie à l'entrée ou la sortie de ce bloc dans le cadre du cheminement.");
		lblDclanchementDeLa.setText("Déclenchement de la saisie : \r\n(Concerne les variables des différents niveaux) ");

		btnALentre = new Button(composite, SWT.RADIO);
		btnALentre.setToolTipText("Indique que par exemple si une variable est définie sur un bloc cette dernière sera être saisie à l'entrée de ce bloc dans le cadre du cheminement.");
		btnALentre.setText("A l'entrée");

		btnALaSortie = new Button(composite, SWT.RADIO);
		btnALaSortie.setToolTipText("Indique que par exemple si une variable est définie sur un bloc cette dernière sera être saisie à la sortie de ce bloc dans le cadre du cheminement.");
		btnALaSortie.setText("A la sortie");
		// The radio buttons start from the declenchement field, which is ENTREE unless a listener
		// has already changed it.
		if (declenchement==DeclenchementSaisie.ENTREE){
			btnALentre.setSelection(true);
			btnALaSortie.setSelection(false);
		}else{
			btnALaSortie.setSelection(true);
			btnALentre.setSelection(false);	
		}
		btnALentre.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// Only the newly selected radio acts. The deselection event of the other button
				// fails this test and changes nothing.
				if (btnALentre.getSelection()){
					btnALaSortie.setSelection(false);
					declenchement = DeclenchementSaisie.ENTREE ;
				}	

			}
		});
		btnALaSortie.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				if (btnALaSortie.getSelection()){
					btnALentre.setSelection(false);
					declenchement = DeclenchementSaisie.SORTIE ;
				}	

			}
		});		
		// The page starts incomplete; initializeFields may mark it complete at once when an
		// existing section with cheminements is edited.
		setPageComplete(false);

		initializeFields();
	}



	/**
	 * Replaces every level with the single given Cheminement; the table and the wizard only see it
	 * after refresh.
	 */
	void affecteCheminement(Cheminement chemin) {
		cheminements.clear();
		cheminements.add(chemin);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// Runs on every showing, not only the first, so changes to the individuals chosen on
		// earlier pages are picked up.
		if (visible) {
			SectionCheminementWizard wizard = (SectionCheminementWizard) getWizard();

			// Désactive les boutons dont le niveau n'a pas plus d'un objet métier
			setDisabledButtons(wizard);

			// Sélectionne le niveau de base (parcelle ou individu) et désactive l'individu
			setBtnIndividu();

			/* Met à jour la liste des objets métier de chaque cheminement
			 * en fonction de la liste des individus parcourus */

			for(Cheminement chem : cheminements){
				miseAjourObjetsCheminement(chem,wizard.getIndividus());
			}
			// Pushes the updated list back to the wizard and revalidates the page.
			refresh();

		}
	}

	private void initializeFields() {

		if (sectionChemToModify != null) {
			// Pour chaque niveau de la section du cheminement on coche le niveau correspondant
			for (Cheminement chem : sectionChemToModify.getCheminements()) {
				// Edits on this page act on copies, not on the section's own Cheminement objects.
				// setSelection fires no SWT selection event, so checking the box here does not run
				// select.
				cheminements.add(EcoreUtil.copy(chem));
				setButtonSelection(chem.getNiveau());
			}
			refresh();
			validatePage();
		}
	}

	private void setBtnIndividu() {
		// Si puSurfacique alors metier=parcelle sinon metier=individus

		if( plateforme.getDispositifs().get(0).isPuSurfacique()){
			// La plateforme est surfacique
			// On coche le niveau parcelle et on le désactive
			select(TypeUniteParcours.PARCELLE);
			btnParcelleUnitaire.setSelection(true);
			// In surface mode the parcel level is the base level and stays locked.
			// setDisabledButtons runs before this call, so it cannot enable this box again when
			// more than one parcel is reached.
			btnParcelleUnitaire.setEnabled(false);
		}else{
			// select adds the base level's Cheminement if it is missing, because the setSelection
			// call that follows fires no event.
			select(TypeUniteParcours.INDIVIDU);
			btnIndividu.setSelection(true);
		}

		// The individual box is disabled in both modes, so the user can never toggle the
		// individual level on this page.
		btnIndividu.setEnabled(false);


	}

	private void setDisabledButtons(SectionCheminementWizard wizard) {

		// Counts the reached objects of each type. For example, 1 dispositif, 3 blocs, 6 sous
		// blocs and 12 parcelles leave only the Dispositif box disabled. Individuals are not
		// counted here, so setBtnIndividu handles that box.
		HashSet<ObjetMetier> set = CheminementUtil.getObjetsMetierParcourus(wizard.getIndividus());
		int nbDispo = 0;
		int nbBloc = 0;
		int nbSBloc = 0;
		int nbPU = 0;

		for (ObjetMetier objetMetier : set) {
			if(objetMetier instanceof Dispositif){
				nbDispo++;
			}else if(objetMetier instanceof Bloc){
				nbBloc++;
			}else if(objetMetier instanceof SousBloc){
				nbSBloc++;
			}else if(objetMetier instanceof ParcelleUnitaire){
				nbPU++;
			}
			// Stops early once each counted type already has more than one object, since the
			// result can no longer change.
			if( nbDispo>1 && nbBloc>1 && nbSBloc>1 && nbPU>1){
				break;
			}
		}
		// Disabling a box leaves its check state unchanged and leaves any Cheminement for that
		// level in the list.
		btnDispositif.setEnabled(nbDispo>1);
		btnBloc.setEnabled(nbBloc>1);
		btnSousBloc.setEnabled(nbSBloc>1);
		btnParcelleUnitaire.setEnabled(nbPU>1);

	}

	private void setButtonSelection(TypeUniteParcours niveau) {
		if (niveau == TypeUniteParcours.DISPOSITIF) {
			btnDispositif.setSelection(true);
		} else if (niveau == TypeUniteParcours.BLOC) {
			btnBloc.setSelection(true);
		} else if (niveau == TypeUniteParcours.SOUS_BLOC) {
			btnSousBloc.setSelection(true);
		} else if (niveau == TypeUniteParcours.PARCELLE) {
			btnParcelleUnitaire.setSelection(true);
		} else if (niveau == TypeUniteParcours.INDIVIDU) {
			btnIndividu.setSelection(true);
		}
	}

	/**
	 * Builds a new Cheminement filled with the level's objects reached from the wizard's
	 * individuals, in the order getObjetsByNiveau returns them. It returns null when no object is
	 * reached, so select adds nothing and the box stays checked with no row.
	 */
	private Cheminement createCheminement(TypeUniteParcours niveau) {
		Cheminement chem = CheminementFactory.eINSTANCE.createCheminement();
		chem.setNiveau(niveau);

		SectionCheminementWizard wizard = (SectionCheminementWizard) getWizard();
		Collection<ObjetMetier> orderedObjets = CheminementUtil.getObjetsByNiveau(chem.getNiveau(),wizard.getIndividus());
		chem.getObjetsMetiers().addAll(orderedObjets);

		if (chem.getObjetsMetiers().size() == 0) {
			chem = null;
		}
		return chem;
	}

	/**
	 * Must follow any change to cheminements: it redraws the table, gives the list to the wizard
	 * and runs validatePage again.
	 */
	public void refresh() {
		tableViewer.refresh();
		SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		wizardParent.setCheminements(cheminements);
		validatePage();
	}

	/**
	 * The page is complete once at least one level has a Cheminement; otherwise the error message
	 * is shown and Next or Finish stays blocked.
	 */
	public void validatePage() {
		if (cheminements != null && cheminements.size() > 0) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(MSG_ERROR);
		}
	}

	/**
	 * Inverse of the checkbox labels. Any other text gives null, which select ignores.
	 */
	private TypeUniteParcours getTypeUniteDeParcours(String textNiveau) {
		TypeUniteParcours niveau = null;

		if (textNiveau.equals(NIVEAU_DISPO)) {
			niveau = TypeUniteParcours.DISPOSITIF;
		} else if (textNiveau.equals(NIVEAU_BLOC)) {
			niveau = TypeUniteParcours.BLOC;
		} else if (textNiveau.equals(NIVEAU_SSBLOC)) {
			niveau = TypeUniteParcours.SOUS_BLOC;
		} else if (textNiveau.equals(NIVEAU_PU)) {
			niveau = TypeUniteParcours.PARCELLE;
		} else if (textNiveau.equals(NIVEAU_IND)) {
			niveau = TypeUniteParcours.INDIVIDU;
		}
		return niveau;
	}

	/**
	 * Linear search that returns the first Cheminement whose level matches, or null when none
	 * does.
	 */
	private Cheminement getCheminement(TypeUniteParcours niveau,List<Cheminement> chems) {
		Iterator iterator = chems.iterator();
		Cheminement c ;
		while(iterator.hasNext()){
			c = (Cheminement) iterator.next();
			if (c.getNiveau() == niveau) {
				return c;
			}
		}

		return null;
	}

	private class SelectionNiveauListener implements SelectionListener {

		public void widgetSelected(SelectionEvent e) {
			// Only Button sources are handled. The box's new check state decides whether its level
			// is added or removed.
			if (e != null && e.getSource() instanceof Button) {
				Button checkBox = (Button) e.getSource();
				TypeUniteParcours niveau = getTypeUniteDeParcours(checkBox.getText());
				if (checkBox.getSelection()) {
					select(niveau);
				} else {
					deselect(niveau);
				}
			}
		}

		public void widgetDefaultSelected(SelectionEvent e) {
		}
	}

	/**
	 * A level already in the list is ignored, so repeated events never create duplicates. A parked
	 * Cheminement is preferred over creating a new one.
	 */
	private void select(TypeUniteParcours niveau) {
		if (niveau != null && !isNiveauExist(niveau)) {

			Cheminement chem = getCheminement(niveau,cheminementsDeselected);
			if (chem != null) {
				cheminements.add(chem);
				cheminementsDeselected.remove(chem);
			} else {
				// Le cheminement n'avait pas encore été créé
				chem = createCheminement(niveau);
				if (chem != null) {
					cheminements.add(chem);
				}
			}
			refresh();
		}
	}

	private boolean isNiveauExist(TypeUniteParcours niveau) {
		Iterator iterator = cheminements.iterator();
		Cheminement chem ;
		while(iterator.hasNext()){
			chem = (Cheminement) iterator.next();
			if (chem.getNiveau() == niveau)
				return true;
		}
		return false;

	}

	/**
	 * Moves the level's Cheminement to the parked list instead of dropping it. A level with no
	 * Cheminement, such as one whose creation returned null, causes no refresh.
	 */
	private void deselect(TypeUniteParcours niveau) {
		Cheminement chem = getCheminement(niveau,cheminements);
		if (chem != null) {
			cheminements.remove(chem);
			cheminementsDeselected.add(chem);
			refresh();
		}
	}

	/** Lorsque l'utilisateur double clique sur une ligne du tableau
	 * on ouvre la fenêtre correspondant au mode de création sélectionné */
	private void choisirTypeCheminement() {


		// Only the first selected row is used, and a click with nothing selected does nothing.
		IStructuredSelection e = (IStructuredSelection) tableViewer.getSelection();
		if (e!=null && e.getFirstElement() instanceof Cheminement){
			Cheminement chem = (Cheminement)e.getFirstElement();

			SectionCheminementWizard wizard = (SectionCheminementWizard) getWizard();
			// The dialog works on chem itself, so these three settings are saved first so they can
			// be put back.
			PointDepart oldPointDepart = chem.getPointDepart();
			SensDepart oldSensDepart = chem.getSensDepart();
			SensDeplacement oldSensDeplacement = chem.getSensDeplacement();
			int res = CheminementDialogUtil.openDialog(getShell(), plateforme, chem, wizard.getIndividus());
			// Only a dialog result of 0 leads to the ordering step; other results leave whatever
			// the dialog set on chem.
			if (res == 0){
				// On failure only the three settings are restored. setOrdreObjetsCheminement
				// leaves the object list untouched when it returns false.
				if(!setOrdreObjetsCheminement(chem,wizard.getIndividus(),oldSensDeplacement)){
					MessageDialog.openWarning(getShell(), "Type de cheminement", "Les modifications ont été ignorées et le cheminement initial conservé.");
					chem.setPointDepart(oldPointDepart);
					chem.setSensDepart(oldSensDepart);
					chem.setSensDeplacement(oldSensDeplacement);					
				}
			}

			// Refreshes the viewer only: the list itself is unchanged, so the wizard needs no new
			// handoff here.
			tableViewer.refresh();
		}

	}

	/* La collection ordonnée des objets métier du cheminement peut changer en fonction des individus/parcelles 
	 * parcourus */

	private void miseAjourObjetsCheminement(Cheminement chem ,List<ObjetMetier> list) {

		// Recomputes the level's reached objects, then merges them so that objects still reached
		// keep the user's order.
		Collection<ObjetMetier> updatedObjets = CheminementUtil.getObjetsByNiveau(chem.getNiveau(),list);
		updatedObjets = getCurrentObjetsOrdered(chem.getObjetsMetiers(),updatedObjets);

		// An empty merge keeps the previous object list instead of clearing it.
		if(updatedObjets!=null && updatedObjets.size()>0){
			chem.getObjetsMetiers().clear();
			chem.getObjetsMetiers().addAll(updatedObjets);
		}

	}

	/**
	 * Returns true for movement modes that need no tool and leaves the list unchanged. For
	 * GRAPHIQUE or ORDONNANCEUR it opens the editor or ordering tool, and returns true only when a
	 * non-empty order comes back, which then replaces the objects.
	 */
	private boolean setOrdreObjetsCheminement(Cheminement chem,List<ObjetMetier> list,SensDeplacement oldSensDeplacement){

		boolean result = false;

		 SensDeplacement sensDepl = chem.getSensDeplacement();

		/* si l'ordre doit être défini à l'aide d'un outil */
		if(sensDepl==SensDeplacement.GRAPHIQUE || sensDepl==SensDeplacement.ORDONNANCEUR){


			Collection<ObjetMetier> orderedObjets = CheminementUtil.getObjetsByNiveau(chem.getNiveau(),list);
			if(sensDepl==SensDeplacement.GRAPHIQUE){
				// The last argument tells the editor whether the previous mode was already
				// GRAPHIQUE.
				orderedObjets = CheminementDialogUtil.openEditeur(getShell(),plateforme, chem, list,oldSensDeplacement==SensDeplacement.GRAPHIQUE );	
			}else{
				// The ordering tool starts from the Cheminement's current object list, not from a
				// freshly computed one.
				orderedObjets = CheminementDialogUtil.openOrdonnanceur(getShell(),chem.getObjetsMetiers());
			}

			if(orderedObjets!=null && orderedObjets.size()>0){
				chem.getObjetsMetiers().clear();
				chem.getObjetsMetiers().addAll(orderedObjets);
				result=true;
			}			


		}else{
			result = true;
		}
		return result;
	}

	/**
	 * Order-preserving merge: objetsChem keeps its order and orderedObjets only adds what is
	 * missing. Example: objetsChem [B2, B1] and orderedObjets [B1, B2, B3] give [B2, B1, B3].
	 * Objects that are no longer reached are removed.
	 */
	private Collection<ObjetMetier> getCurrentObjetsOrdered(Collection<ObjetMetier> objetsChem,Collection<ObjetMetier> orderedObjets){
		List<ObjetMetier> list = new ArrayList<ObjetMetier>();
		list.addAll(objetsChem);
		// retainAll drops objects that are no longer reached and keeps the user's order for the
		// rest.
		list.retainAll(orderedObjets);
		// New objects are appended in the order of orderedObjets, after every kept object.
		for (ObjetMetier objetMetier : orderedObjets) {
			if(!list.contains(objetMetier)){
				list.add(objetMetier);
			}
		}

		return list;
	}

	/**
	 * Returns the trigger choice; before any radio is clicked this is the ENTREE default.
	 */
	public DeclenchementSaisie getDeclenchement(){
		return declenchement;
	}
	/**
	 * Declared after its first use, but instance initializers run before the constructor body, so
	 * createControl already reads ENTREE.
	 */
	private DeclenchementSaisie declenchement = DeclenchementSaisie.ENTREE;
	
}
