/*
 * Wizard page for entering a value list's name and its values, one per line, used both to create a
 * list and to edit an existing one. Every change in either text field reruns validate. validate
 * sets the page's error message and completion by checking, in order, for an empty name, a name
 * already used in the library and no values, then runs a further name check against the relevant
 * lists. The save-to-library checkbox is shown only when the page is opened from a variable. The
 * wizard reads the results through getNomListe, getValeursListe and getSaveInBiblio.
 */
package fr.lanvatia.adonis.gestionvariables.listevaleur.wizard;

import fr.lanvatia.adonis.gestionvariables.listevaleur.controls.ListeValeurController;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class ListeValeurPage1 extends WizardPage {
	
	private Text textNomListeValeur;
	private Text textListeValeur;
	private Button btnSaveBiblio;
	private static final String ERREUR_NOM = "Veuillez modifier le nom de la liste. Celui-ci est déjà utilisé";
	private static final String ERREUR_LISTE = "Veuillez renseigner au moins une valeur dans la liste";
	private static final String WARNING_TITLE = "Veuillez saisir les informations ci-dessous";
	private static final String NOUVELLE_LISTE = "Création d'une liste de valeurs";
	private static final String EDITION_LISTE = "Edition d'un liste de valeurs";
	private static final String MSG_ERROR_DOUBLON_NOM = "Cet intitulé est déjà utilisé ! Veuillez en saisir un autre.";
	private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";

	/**
	 * List being edited, or null in creation mode; it is excluded from the duplicate-name checks,
	 * so keeping its own name is allowed.
	 */
	private final ListeValeur listeToModify;

	/**
	 * Variable the list is created from, or null; when set, the library checkbox appears and
	 * validation also considers this variable's current list.
	 */
	private Variable variableSelected = null;

	private boolean isLibraryRequired = false;

	public ListeValeurPage1(ListeValeur listeValeur, Variable variableSelected) {
		super("wizardPage");
		if (listeValeur != null) {
			setTitle(EDITION_LISTE);
		} else {
			setTitle(NOUVELLE_LISTE);
		}
		setMessage(WARNING_TITLE);
		listeToModify = listeValeur;
		this.variableSelected = variableSelected;
	}

	/**
	 * Create contents of the wizard.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.marginTop = 15;
		gl_container.marginLeft = 15;
		container.setLayout(gl_container);

		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		lblNom.setText("Nom : *");

		textNomListeValeur = new Text(container, SWT.BORDER);
		GridData gd_textNomListeValeur = new GridData(SWT.LEFT, SWT.CENTER,
				true, false, 1, 1);
		gd_textNomListeValeur.widthHint = 250;
		textNomListeValeur.setLayoutData(gd_textNomListeValeur);
		new Label(container, SWT.NONE);

		new Label(container, SWT.NONE);

		Label lblValeurs = new Label(container, SWT.NONE);
		lblValeurs.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		lblValeurs.setText("Valeurs : *");

		textListeValeur = new Text(container, SWT.BORDER | SWT.MULTI
				| SWT.V_SCROLL);
		GridData gd_textListeValeur = new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1);
		gd_textListeValeur.heightHint = 111;
		gd_textListeValeur.minimumHeight = 18;
		textListeValeur.setLayoutData(gd_textListeValeur);

		new Label(container, SWT.NONE);

		Label lblSparerChaqueValeur = new Label(container, SWT.NONE);
		lblSparerChaqueValeur.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_DARK_MAGENTA));
		lblSparerChaqueValeur.setText("Séparer chaque valeur par un retour à la ligne (\"\\n\")");
		new Label(container, SWT.NONE);

		// Starts hidden and unchecked, so getSaveInBiblio returns false unless a variable was
		// supplied and the user ticks it.
		btnSaveBiblio = new Button(container, SWT.CHECK);
		btnSaveBiblio
				.setText("Enregistrer dans la bibliothèque");
		btnSaveBiblio.setVisible(false);
		if (variableSelected != null) {
			btnSaveBiblio.setVisible(true);
			btnSaveBiblio.setEnabled(true);
		}

		// Listeners are added before the fields are filled, so initializeTextFields already
		// triggers validate through setText; the final validate call replaces the
		// setPageComplete(true) made there with the real state.
		addListeners();
		initializeTextFields();
		validate();
	}

	private void validate() {
		// Checks stop at the first failure, so only one message shows; the name is trimmed each
		// time, so "  " counts as empty.
		if (textNomListeValeur.getText().trim().isEmpty()) {
			setErrorMessage(MSG_ERROR);
			setPageComplete(false);
		} else if (nomListeNonUnique(textNomListeValeur.getText().trim())) {
			setErrorMessage(ERREUR_NOM);
			setPageComplete(false);
		} else if (textListeValeur.getText().trim().isEmpty()) {
			setErrorMessage(ERREUR_LISTE);
			setPageComplete(false);
		} else if (!textNomListeValeur.getText().trim().isEmpty()
				&& !nomListeNonUnique(textNomListeValeur.getText().trim())
				&& !textListeValeur.getText().trim().isEmpty()) {
			String nom = getNomListe();
			// Récupération des listes de valeurs dans la bibliothèque
			Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO()
					.getBibliotheque();
			List<ListeValeur> listesValeur = new ArrayList<ListeValeur>();
			
			if(variableSelected !=null)
				listesValeur.add(variableSelected.getListevaleur());
			
			/* Si on ne créé pas la liste de valeurs directement depuis une variable
			 * ou que l'utilisateur veut l'ajouter directement à la bibliothèque
			 *  => Validation du nom de liste avec les listes de valeurs existantes de la bibliothèque
			 */
			if(variableSelected == null || getSaveInBiblio())
				listesValeur.addAll(biblio.getListesvaleurs());

			// on exclue l'éventuel liste que l'on modifie de la liste
			// complet
			if (listeToModify != null) {
				// Removes the edited list so validatePartPage does not count the list against its
				// own name.
				if (listesValeur.contains(listeToModify)) {
					listesValeur.remove(listeToModify);
					
				}
			} 
			// on lance la validation sur le nom
			validatePartPage(nom, listesValeur);
		}
	}

	private void addListeners() {

		textNomListeValeur.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validate();
				
			}
		});
		
		textListeValeur.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				validate();
				
			}
		});

	}

	/**
	 * Runs the controller's duplicate check only in edit mode; in creation mode the page becomes
	 * complete with no error message, leaving the library check to nomListeNonUnique.
	 */
	private void validatePartPage(String nom, List<ListeValeur> listesValeur) {
		boolean isValid = true;
		String msgErr = null;
		// initialisation des messages d'erreur

		if (listeToModify != null) {
			if (ListeValeurController.isIntituleExiste(nom, listesValeur, listeToModify)) {
				isValid = false;
				msgErr = MSG_ERROR_DOUBLON_NOM;
			}
		} 

		setPageComplete(isValid);
		setErrorMessage(msgErr);

	}

	private boolean nomListeNonUnique(String nom) {
		// Scans the library's lists and skips the edited one by identity; the name comparison is
		// exact and case-sensitive, so "Couleurs" does not clash with "couleurs".
		for (ListeValeur l : AbstractDAOFactory.getInstance().getSiteDAO()
				.getBibliotheque().getListesvaleurs()) {
			// On exclue la liste que l'on modifie
			if (l != listeToModify && nom.equals(l.getNom()))
				return true;
		}
		return false;
	}

	private void initializeTextFields() {
		if (listeToModify != null) {
			
			textNomListeValeur.setText(listeToModify.getNom());
			
			if (!listeToModify.getValeurs().isEmpty()) {
				// Joins values with "\r\n", which getValeursListe strips off again; e.g. ["a","b"]
				// gives "a\r\nb\r\n".
				String list = "";
				for (String s : listeToModify.getValeurs()) {
					list += s+ "\r\n";
				}
				textListeValeur.setText(list);
			}
				
			setPageComplete(true);
		}
	}

	public String getNomListe() {
		return textNomListeValeur.getText().trim();
	}
	
	public boolean getSaveInBiblio() {
		// Reads the checkbox widget on every call, so it must be called before the page's controls
		// are disposed.
		isLibraryRequired = btnSaveBiblio.getSelection();
		return isLibraryRequired;
	}

	public EList<String> getValeursListe() {
		EList<String> listeVal = new BasicEList<String>();
		// Splits on "\n" and drops "\r": "a\r\nb\r\n" gives ["a", "b"] because split discards
		// trailing empty strings, while "a\n\nb" keeps an empty middle value.
		for (String val : 
			textListeValeur.getText().split("\n")) {
			listeVal.add(val.replace("\r", ""));
		}
		
		return listeVal;
	}

	/**
	 * Revalidates the page when a key is released; key presses are ignored.
	 */
	private class ListeValeurKeyListener implements KeyListener {

		@Override
		public void keyPressed(KeyEvent e) {
		}

		@Override
		public void keyReleased(KeyEvent e) {
			validate();
		}

	}

}
