/*
 * Wizard page that lists the treatments computed by the wizard in a table and lets the user give
 * all of them the same number of repetitions. Each time the page is shown, and again when the
 * cancel button is pressed, it gets a fresh list from calculateTraitements, makes it the table
 * input, copies repetition counts and short names into the protocol being edited when there is
 * one, then refreshes and revalidates. The page can only be completed while that list holds at
 * least one treatment.
 */
package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.gestionprotocole.util.TraitementTableUtil;
import fr.lanvatia.adonis.gestionprotocole.util.TraitementsUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Gère la page des traitements du wizard de création de protocole.
 * 
 * Cette page présente les traitements sous forme d'une table.
 * Elle propose de fixer un nombre constant de répétitions pour
 * tous les traitements.
 */
public class GestionProtocolePage4 extends WizardPage {
	private static final String PAGE_TITLE = "Sélection des Traitements";
	private static final String PAGE_DESC = "Veuillez filtrer les traitements dans la liste ci-dessous.";
	private static final String MSG_ERROR = "Vous devez sélectionner au moins un traitement.";

	/**
	 * Shared by the table, the repetition field and getTraitements; null until the page is first
	 * shown, and replaced with a new list on each reload.
	 */
	private List<Traitement> traitements;

	private TableViewer tableViewer;
	private Text textNbRepetitions;
	private Button btnNbRepetitions;
	
	
	public GestionProtocolePage4() {
		super("page4");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		// Stays incomplete until setVisible loads a list and validatePageComplete passes it.
		setPageComplete(false);
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(3, false));
		
		tableViewer = new TableViewer(container, 
				SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		TraitementTableUtil.init(tableViewer);
		
		tableViewer.addSelectionChangedListener(new ISelectionChangedListener() {			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Selecting any row turns constant mode off, clearing the field and unticking the
				// checkbox.
				enableTextNbRepetitions(false);
				validatePageComplete();
			}
		});
		
		Composite composite1 = new Composite(container, SWT.NONE);
		composite1.setLayout(new GridLayout(2, false));
		composite1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnNbRepetitions = new Button(composite1, SWT.CHECK);
		btnNbRepetitions.setText("Nombre de répétitions constant : ");
		
		// enableTextNbRepetitions also sets the checkbox state, so field and checkbox always
		// change together.
		btnNbRepetitions.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { 	
				if (btnNbRepetitions.getSelection()) {
					enableTextNbRepetitions(true);
					textNbRepetitions.setFocus();
				} else {
					enableTextNbRepetitions(false);
				}
			}
		});	
		btnNbRepetitions.setSelection(false);		
		
		textNbRepetitions = new Text(composite1, SWT.BORDER);
		textNbRepetitions.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Must come after textNbRepetitions is created, because enableTextNbRepetitions touches
		// both widgets.
		enableTextNbRepetitions(false);
				
		textNbRepetitions.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				String nbRep = textNbRepetitions.getText().trim();
				// Only a positive integer is applied: typing "3" sets every treatment to 3
				// repetitions, while other text leaves the current counts untouched.
				if (StringUtil.isIntegerPositive(nbRep)) {
					for (Traitement trait : traitements) {
						trait.setNbRepetitions(Integer.parseInt(nbRep));
					}	
					refreshTableViewer();
				} 
			}
		});
		
		Button btnAnnuler = new Button(container, SWT.NULL);
		btnAnnuler.setText("Annuler");
		btnAnnuler.setImage(IconsRegistry.IMG_CANCEL);
		
		btnAnnuler.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// On réinitialise le nombre de répétitions constant.
				enableTextNbRepetitions(false);
				btnNbRepetitions.setSelection(false);
				// on restore une nouvelle copie des traitements à partir du wizard
				traitements = getWizard().calculateTraitements();
				tableViewer.setInput(traitements);
				// mise à jour des traitements du protocole original
				updateProtoToModify();
							
				refreshTableViewer();
			}
		});
		
	}
	
	private void enableTextNbRepetitions(boolean b) {
		textNbRepetitions.setEnabled(b);
		// Clearing the text also fires the modify listener, which then checks an empty string.
		textNbRepetitions.setText("");
		btnNbRepetitions.setSelection(b);
	}

	@Override
	public GestionProtocoleWizard getWizard() {
		return (GestionProtocoleWizard) super.getWizard();
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Work is done only when the page is shown; hiding it keeps the current list.
		if (visible) {
			// on récupère la liste des traitements demandé par l'utilisateur
			traitements = getWizard().calculateTraitements();
			tableViewer.setInput(traitements);
			
			// mise à jour des traitements du protocole original
			updateProtoToModify();
			
			refreshTableViewer();
		}		
	}
	
	protected void refreshTableViewer() {
		tableViewer.refresh();
		validatePageComplete();		
	}
	
	private void updateProtoToModify() {
		// A null protocol means there is nothing to update and the call is skipped.
		Protocole protoToEdit = getWizard().getProtocole();
		if (protoToEdit != null)
			TraitementsUtil.setNbRepAndNomCourt(protoToEdit, traitements);
		
	}
	
	private void validatePageComplete() {
		// A null list (page never shown) and an empty list both mark the page incomplete with
		// MSG_ERROR.
		if (traitements != null && traitements.size() > 0) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(MSG_ERROR);
		}		
	}
	
	public List<Traitement> getTraitements() {
		return traitements;		
	}
 
	
}
