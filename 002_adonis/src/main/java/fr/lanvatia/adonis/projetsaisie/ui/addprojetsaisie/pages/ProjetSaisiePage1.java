/*
 * Builds the first page of the new projet de saisie wizard: a name field, a project type combo,
 * read-only creator and date fields, a platform combo, a comment box and two import check boxes.
 * Typing in the name and choosing a platform both run validate. It checks the name against the
 * lowercased names of existing projects and against forbidden characters, requires a platform, and
 * hands the platform to the parent wizard only when every check passes. Choosing a type stores it
 * and reloads the platform list, so the platforms offered depend on the type. The check boxes
 * write straight into the wizard, and getNextPage reads them back to pick the following page.
 */
package fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.pages;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.labelprovider.PlateformeLabelProvider;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.projetsaisie.ui.addprojetsaisie.ProjetSaisieWizard;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ProjetSaisiePage1 extends WizardPage {

	private static final String MSG_ERR_PRE = "Merci de renseigner ";

	private static final String TITLE_PAGE = "Projet de saisie";
	/**
	 * Last text read from the name field on a key release; it stays null until the first key is
	 * released, and validate treats null as an empty name.
	 */
	private String nomProjet;
	/**
	 * Type label chosen in the type combo; it is compared as an exact string with "Saisie",
	 * "Contrôle" and "Spatialisation" here and on the dispositifs page, so the combo labels must
	 * keep that spelling.
	 */
	private String typeProjet;
	/**
	 * Comment text, refreshed on each key release in the comment box; null if nothing was typed.
	 */
	private String commentaire;
	private ComboViewer comboViewerType;
	private ComboViewer comboViewer;
	/**
	 * Reassigned on each validate run from the platform combo, so it can hold a platform even
	 * while the page is incomplete.
	 */
	private Plateforme plateformeSelected;
	/**
	 * Names of existing projets de saisie in lower case, filled once in createControl, so the
	 * uniqueness check ignores case: with "essai" stored, "Essai" is rejected.
	 */
	private final HashSet<String> setProjetSaisieExistant = new HashSet<String>();
	/**
	 * Owning wizard, read in createControl; the import check boxes, validate and getNextPage all
	 * go through it, so none of them may run before createControl.
	 */
	private ProjetSaisieWizard parentWizard;
	private Button btnImporterChem;
	private Button btnImporterVar;
	
	/**
	 * Create the wizard page.
	 */
	public ProjetSaisiePage1(String pageName) {
		super(pageName);
		setTitle(TITLE_PAGE);
	}

	/**
	 * Create contents of the wizard page.
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);

		setControl(container);
		
		GridLayout gl_container = new GridLayout(2, false);
		container.setLayout(gl_container);
		
		// The cast requires this page to belong to a ProjetSaisieWizard, and getWizard is only set
		// once the page has been added to that wizard.
		parentWizard = (ProjetSaisieWizard) getWizard();
		
		Label lab1 = new Label(container, SWT.NONE);
		lab1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lab1.setText("Nom du projet :");
		
		final Text nomProjetTxt = new Text(container, SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		nomProjetTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Listening on key release rather than key press means getText already contains the typed
		// character when the name is stored and checked.
		nomProjetTxt.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				nomProjet = nomProjetTxt.getText();
				validate();
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		
		Label labType = new Label(container, SWT.NONE);
		GridData gdLabType = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLabType.verticalIndent = 10;
		labType.setLayoutData(gdLabType);
		labType.setText("Type de projet :");
		
		comboViewerType = new ComboViewer(container, SWT.READ_ONLY);
		Combo comboType = comboViewerType.getCombo();
		GridData gdComboType = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdComboType.verticalIndent = 10;
		comboType.setLayoutData(gdComboType);
		comboViewerType.setContentProvider(new ArrayContentProvider());
		
		// Saisie is always offered and always first, which the preselection at the end of
		// createControl relies on; the other two types appear only when enabled in the properties.
		ArrayList<String> listTypes = new ArrayList<String>();
		listTypes.add("Saisie");
		if (AdonisProperties.getAdonisProperties().isControlEnabled())
			listTypes.add("Contrôle");
		if (AdonisProperties.getAdonisProperties().isSpatialisationEnabled())
			listTypes.add("Spatialisation");
		comboViewerType.setInput(listTypes);
		
		comboViewerType
			.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The combo is read-only with a single selection, so the first element is the
				// chosen label.
				String type = (String) ((StructuredSelection) event
						.getSelection()).getFirstElement();
				typeProjet = type;
				// The platform list depends on the type; for example, switching to Spatialisation
				// drops platforms that have no TERRAIN dispositif.
				reloadPlateformesCombo();
			}	
		});
		
		Label lab2 = new Label(container, SWT.NONE);
		GridData gdLab2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLab2.verticalIndent = 10;
		lab2.setLayoutData(gdLab2);
		lab2.setText("Nom du créateur : ");
		
		final Text userTxt = new Text(container, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY | SWT.LEFT);
		GridData gdUserTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdUserTxt.verticalIndent = 10;
		userTxt.setLayoutData(gdUserTxt);
		userTxt.setText(UtilisateurCourant.getInstance().getNom());
		
		Label lab3 = new Label(container, SWT.NONE);
		GridData gdLab3 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLab3.verticalIndent = 10;
		lab3.setLayoutData(gdLab3);
		lab3.setText("Date de création : ");
		
		final Text dateCreationTxt = new Text(container, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY | SWT.LEFT);
		GridData gdDateCreationTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdDateCreationTxt.verticalIndent = 10;
		dateCreationTxt.setLayoutData(gdDateCreationTxt);
		// Filled once when the page is built, from the current clock.
		dateCreationTxt.setText(getDateCreation());
		
		Label lab4 = new Label(container, SWT.NONE);
		GridData gdLab4 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gdLab4.verticalIndent = 10;
		lab4.setLayoutData(gdLab4);
		lab4.setText("Plateforme associée :");
		
		comboViewer = new ComboViewer(container, SWT.READ_ONLY);
		Combo combo = comboViewer.getCombo();
		GridData gdCombo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gdCombo.verticalIndent = 10;
		combo.setLayoutData(gdCombo);
		comboViewer.setContentProvider(new ArrayContentProvider());
		comboViewer.setLabelProvider(new PlateformeLabelProvider());
		
		// Validation runs on platform choice as well as on name typing, so the page can become
		// complete whichever field is filled last.
		comboViewer
			.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				validate();
			}
		});
					
		Label lblCommentaire = new Label(container, SWT.NONE);
		GridData gdLblCommentaire = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gdLblCommentaire.verticalIndent = 10;
		lblCommentaire.setLayoutData(gdLblCommentaire);
		lblCommentaire.setText("Commentaire : ");
		
		final Text txtCommentaire = new Text(container, SWT.BORDER | SWT.MULTI);
		GridData gdText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText.verticalIndent = 10;
		gdText.heightHint = 100;
		txtCommentaire.setLayoutData(gdText);
		// Unlike the name field, the comment is not validated; it is only stored for
		// getCommentaire.
		txtCommentaire.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
			commentaire = txtCommentaire.getText();	
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
			}
		});
		
		new Label(container, SWT.NONE);
		
		Label lblImporterDepuisDautres = new Label(container, SWT.NONE);
		GridData gdLblImporterDepuisDautres = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdLblImporterDepuisDautres.verticalIndent = 10;
		lblImporterDepuisDautres.setLayoutData(gdLblImporterDepuisDautres);
		lblImporterDepuisDautres.setText("Importer depuis d'autres projets de saisie : ");
		
			new Label(container, SWT.NONE);
			
			btnImporterChem = new Button(container, SWT.CHECK);
			GridData gdBtnImporterChem = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gdBtnImporterChem.verticalIndent = 10;
			btnImporterChem.setLayoutData(gdBtnImporterChem);
			btnImporterChem.setText("la section cheminements");
			btnImporterChem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Written through to the wizard at once, because getNextPage reads the flag
					// from the wizard, not from the check box.
					parentWizard.setImportChemChecked(btnImporterChem.getSelection());
				}
			});
		
		new Label(container, SWT.NONE);
		
		btnImporterVar = new Button(container, SWT.CHECK);
		GridData gdBtnImporterLaSection1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gdBtnImporterLaSection1.verticalIndent = 5;
		btnImporterVar.setLayoutData(gdBtnImporterLaSection1);
		btnImporterVar.setText("la section variables");
		btnImporterVar.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Same write-through as the cheminements box, so getNextPage sees the current tick
				// state.
				parentWizard.setImportVarChecked(btnImporterVar.getSelection());
			}
		});
		
		// The page starts incomplete, so Next and Finish stay disabled until validate passes.
		setPageComplete(false);
		setMessage("Veuillez saisir les informations ci-dessous.");
		setErrorMessage(null);
		
		//charger la liste des noms de projet de saisie existants
		for (ProjetDeSaisie p : AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie())
		{
			setProjetSaisieExistant.add(p.getNom().toLowerCase());
		}
		
		// Selecting the first type fires the type listener, which sets typeProjet and fills the
		// platform combo, so this call must come after both combos exist.
		comboViewerType.setSelection(new StructuredSelection(listTypes.get(0)));
	}

	/**
	 * Rebuilds the platform combo from the platforms the current user may view. For Spatialisation
	 * a platform is kept only if at least one of its dispositifs has TERRAIN spatialisation, and
	 * the break adds it once even when several match. Any other type keeps every viewable
	 * platform.
	 */
	protected void reloadPlateformesCombo() {
		//chargement de la liste de plateformes
		ArrayList<Plateforme> plateformes = new ArrayList<Plateforme>();
		Utilisateur user = UtilisateurCourant.getInstance();
    	for (Plateforme pf : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().getPlateformes()) {
    		if (DroitsAccesUtil.isDroitsAccesPlateforme(user, pf, TypeAction.VISUALISER))
				if ("Spatialisation".equals(typeProjet))
				{
					for (Dispositif d : pf.getDispositifs())
						if (d.getSpatialisation() == TypeSpatialisation.TERRAIN)
						{
							plateformes.add(pf);
							break;
						}
				}
				else
					plateformes.add(pf);
    	}
    	comboViewer.setInput(plateformes);
	}
	
	public String getNomProjet() {
		return nomProjet;
	}

	public String getTypeProjet() {
		return typeProjet;
	}
	
	/**
	 * Formats the current time as a two-digit day, two-digit month and four-digit year separated
	 * by hyphens, in the default time zone.
	 */
	private String getDateCreation() {
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		return dateFormat.format(System.currentTimeMillis());
	}
	
	public String getCommentaire() {
		return commentaire;
	}
	
	/**
	 * Recomputes the page state from the stored name and the platform combo, and collects each
	 * failing rule into one message. For example, an empty name with no platform gives both the
	 * name message and the platform message, while a valid name with a platform clears the error.
	 */
	private void validate()
	{
		boolean isValid = true;
		boolean isPlateformeSelected = false;
		String msgErr = "";
		
		StructuredSelection comboSelection = (StructuredSelection) comboViewer.getSelection();
		
		plateformeSelected = (Plateforme) comboSelection.getFirstElement();
		
		if (plateformeSelected!= null)
			isPlateformeSelected = true;
		
		if (nomProjet == null || nomProjet.trim().isEmpty())
		{
			isValid = false;
			msgErr = "Merci de renseigner le nom du projet de saisie. ";
		}
		
		// Name rules run only for a non-blank name; the character check sits in the else branch,
		// so a duplicate name reports only the duplicate message even if it also contains ':'.
		if (nomProjet != null && !nomProjet.trim().isEmpty())
		{
			//validation de l'unicité du nom de projet de saisi
			if (setProjetSaisieExistant.contains(nomProjet.toLowerCase()))
			{
				isValid = false;
				msgErr = msgErr.concat("Un projet de saisie avec le même nom est déjà présent! ");
			}
			else // le nom ne doit contenir aucun des caractères '/', '\' ou ':'
			if (nomProjet.contains(":") || nomProjet.contains("\\") || nomProjet.contains("/"))
			{
				isValid = false;
				msgErr = msgErr.concat("Un nom de projet de saisie ne peux pas contenir les caractères '/', '\\' ou ':'!  ");
			}
		}			
			
		if (!isPlateformeSelected)
		{
			isValid = false;
			msgErr = msgErr.concat("Merci de renseigner la plateforme de rattachement.");
		}
		
		// An empty message becomes null, so the error line is cleared rather than shown blank.
		setErrorMessage(msgErr.isEmpty() ? null : msgErr);
		setPageComplete(isValid);
		
		// The wizard receives a platform only from a valid page; this page does not update it
		// while invalid.
		if (isValid)
		{
			//transmettre la plateforme sélectionnée au wizard parent
			parentWizard.setPlateforme(plateformeSelected);
		}
	}
	
	
	public Plateforme getPlateformeSelected() {
		return plateformeSelected;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 */
	@Override
	public IWizardPage getNextPage() {
		// The cheminements import page takes precedence, so when both boxes are ticked the
		// variables page is not chosen here; with neither ticked, the dispositifs page follows
		// directly.
		if (parentWizard.isImportChemChecked())
			return parentWizard.getImportChemPage();
		else
			if (parentWizard.isImportVarChecked())
				return parentWizard.getImportVarPage();		
		return parentWizard.getDispositfsPage();
	}
}
