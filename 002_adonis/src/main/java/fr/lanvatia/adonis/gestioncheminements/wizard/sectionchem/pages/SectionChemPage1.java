/*
 * First wizard page, where the user picks how to create a section cheminement. Each of the three
 * radio buttons records one TypeCreation, and getNextPage uses it to route to the wizard's page 2,
 * the section-import page or the saisie-import page. The two import pages set the wizard's
 * creation mode themselves when shown.
 */
package fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages;

import fr.lanvatia.adonis.gestioncheminements.model.TypeCreation;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.SectionCheminementWizard;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SectionChemPage1 extends WizardPage {
	private static final String PAGE_TITLE = "Création d'une section cheminement";
	private static final String PAGE_DESC = "Veuillez saisir les informations ci-dessous.";
	/**
	 * Null until a radio button is clicked, since none is preselected.
	 */
	private  TypeCreation typeCreationSelected = null;
	
	
	public SectionChemPage1() {
		super("wizardPage1");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		// Two columns. Each empty label below fills the first column so that every radio button
		// sits in the second.
		GridLayout glContainer = new GridLayout(2, false);
		glContainer.marginTop = 10;
		glContainer.marginLeft = 15;
		glContainer.verticalSpacing = 15;
		container.setLayout(glContainer);
	
		Label lblModeDeCration = new Label(container, SWT.NONE);
		GridData gdLblModeDeCration = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdLblModeDeCration.verticalIndent = 15;
		lblModeDeCration.setLayoutData(gdLblModeDeCration);
		lblModeDeCration.setText("Mode de création d'une section cheminement : * ");

		new Label(container, SWT.NONE);
		
		final Button btnSensDepl = new Button(container, SWT.RADIO);
		btnSensDepl.setText("Créer un cheminement");
		btnSensDepl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				typeCreationSelected = TypeCreation.SensDeplacement;
			}
		});

		
		new Label(container, SWT.NONE);
		
		final Button btnImporterSectionChem = new Button(container, SWT.RADIO);
		btnImporterSectionChem.setText("Importer depuis un autre projet de saisie");
		btnImporterSectionChem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				typeCreationSelected = TypeCreation.ImportSectionChem;
			}
		});
		
		
		new Label(container, SWT.NONE);
		
		final Button btnImporterSaisie = new Button(container, SWT.RADIO);
		btnImporterSaisie.setText("Importer depuis une saisie");
		btnImporterSaisie.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				typeCreationSelected = TypeCreation.ImportDepuisSaisie;
			}
		});
	}
	
	
	/**
	 * Permet de naviguer vers la prochaine page
	 */
	@Override
	public IWizardPage getNextPage() {
		SectionCheminementWizard wizardParent = (SectionCheminementWizard) getWizard();
		// With no choice yet, the wizard's default page order applies. The page never calls
		// setPageComplete, so WizardPage's default of complete stays in effect.
		if(this.typeCreationSelected !=null){
			switch(this.typeCreationSelected){
			// Creating a cheminement from scratch continues on page 2. The two import modes go to
			// their dedicated pages.
			case SensDeplacement :
				return wizardParent.getPage2();
	
			case ImportSectionChem :	
				
				return wizardParent.getImportSectionPage();
			
			case ImportDepuisSaisie :	
				return wizardParent.getImportSaisieSectionPage();

			default :
				break;	
			}
			
		}
		return super.getNextPage();
	}


		
}
