/*
 * Shows a device's current state in a JFace title-area dialog and lets the user pick a target
 * state from a combo that offers Créé, Validé and, unless the device is currently Créé,
 * Verrouillé. The constructor captures the device, its state and the current user.
 * createDialogArea builds the widgets, attaches the combo listener and then fills in the defaults.
 * Each selection resets the texts and the OK button, checks edit rights, and enables OK only for
 * transitions whose conditions hold. The caller reads the choice through getNouvelEtat, because
 * nothing shown here writes the state back to the device.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.modification;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Classe représentant la vue présentant les différents états d'un dispositif et
 * proposant d'en changer
 */

public class EtatsDialog extends TitleAreaDialog {

	/** dispositif sur lequel on travail */
	private final Dispositif dispositif;

	/** utilisateur courant */
	private final Utilisateur userCourant;

	/** état du dispositif à l'origine du changement d'état */
	private final EtatDispositif etatCourant;

	/**
	 * nouvel état du dispositif, initialisé à l'état courant de dispositif
	 */
	private EtatDispositif nouvelEtat;

	/**
	 * Shared by the read-only current-state field and the combo, so both show the same French
	 * labels. It is built in the constructor because createDialogArea uses it.
	 */
	private final EtatLabelProvider etatLabelProvider;

	private Text descriptionTxt;

	private Text etatCourantTxt;

	private ComboViewer etatsComboViewer;

	private Text prerequisTxt;

	private Text consequencesTxt;

	/**
	 * Created in createButtonsForButtonBar and switched on or off only by the combo listener. That
	 * listener is the single place that decides whether the transition can be confirmed.
	 */
	private Button btnOk;

	/**
	 * Constructeur
	 * 
	 * @param parentShell
	 *            Shell de l'appli
	 * @param disp
	 *            Dispositif sur lequel on travail
	 */
	public EtatsDialog(Shell parentShell, Dispositif disp) {
		super(parentShell);
		// Standard title bar and border, plus a resizable shell.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
		dispositif = disp;
		etatLabelProvider = new EtatLabelProvider();
		// The origin state never changes, while nouvelEtat starts equal to it. getNouvelEtat
		// therefore returns the unchanged state if the user never picks anything.
		etatCourant = this.dispositif.getEtat();
		nouvelEtat = this.dispositif.getEtat();
		userCourant = UtilisateurCourant.getInstance();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Changer l'état du dispositif");
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Dispositif " + dispositif.getNom());
		setMessage("Choisissez un nouvel état", IMessageProvider.INFORMATION);
		// Packs the parent after the title and message are set, so the layout accounts for the
		// title area's final content.
		parent.pack();
		return contents;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		btnOk = createButton(parent, IDialogConstants.OK_ID, "Valider le changement d\'état", true);
		// OK starts disabled and only becomes usable after a combo selection passes the checks in
		// addListeners.
		btnOk.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, "Annuler", false);
	}

	/**
	 * Taille de la vue
	 */
	protected Point getInitialSize() {
		// Fixed opening size of 500 by 475 pixels. The user can still resize because the shell has
		// SWT.RESIZE.
		return new Point(500, 475);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite container = new Composite(composite, SWT.NONE);

		GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// Keeps the form at least 400 pixels wide so the two-column rows do not collapse when the
		// dialog is shrunk.
		gd_container.minimumWidth = 400;
		container.setLayoutData(gd_container);

		// Each row is a label in column one and its control in column two. Only the separator
		// spans both columns.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;

		container.setLayout(gridLayout);

		// Etat Courant du dispositif
		Label label = new Label(container, SWT.NONE);
		label.setText("Etat courant : ");

		etatCourantTxt = new Text(container, SWT.BORDER);
		etatCourantTxt.setEditable(false);
		etatCourantTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// initialize later writes the same text from etatCourant, which holds the same value taken
		// from the device in the constructor.
		etatCourantTxt.setText(etatLabelProvider.getText(dispositif.getEtat()));

		// Description de l'état courant du dispositif

		Label lblDescription = new Label(container, SWT.NONE);
		lblDescription.setText("Description : ");

		descriptionTxt = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		descriptionTxt.setEditable(false);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// Fixed heights give each wrapped, scrolling text area room for a few lines. The
		// description is 79 pixels, prerequisites 74 and consequences 40.
		gd_text_1.heightHint = 79;
		descriptionTxt.setLayoutData(gd_text_1);

		// séparateur
		Label separatorLb = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_label_1.heightHint = 15;
		separatorLb.setLayoutData(gd_label_1);

		// Liste d'états
		Label label2 = new Label(container, SWT.NONE);
		label2.setText("Nouvel Etat :");

		etatsComboViewer = new ComboViewer(container, SWT.NONE);
		Combo combo = etatsComboViewer.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The List built in initialize is handed to setInput, and ArrayContentProvider turns its
		// elements directly into combo entries.
		etatsComboViewer.setContentProvider(new ArrayContentProvider());
		etatsComboViewer.setLabelProvider(etatLabelProvider);

		// Prérequis du nouvel état
		Label lblPrrequis = new Label(container, SWT.NONE);
		lblPrrequis.setText("Prérequis : ");

		prerequisTxt = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		prerequisTxt.setEditable(false);
		GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_2.heightHint = 74;
		prerequisTxt.setLayoutData(gd_text_2);

		// Consequences du nouvel état
		Label lblConsequences = new Label(container, SWT.NONE);
		lblConsequences.setText("Consequences : ");

		consequencesTxt = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		consequencesTxt.setEditable(false);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_3.heightHint = 40;
		consequencesTxt.setLayoutData(gd_text_3);

		// Définition des écouteurs
		addListeners();

		// Chargement des messages
		initialize();

		return container;
	}

	/**
	 * Méthode traitant les évènements propre à la vue
	 */
	private void addListeners() {
		etatsComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// récupération de la sélection
				StructuredSelection selection = (StructuredSelection) etatsComboViewer.getSelection();

				// Everything is reset before evaluating the new selection, so messages, error text
				// and the enabled OK button from a previous pick do not carry over.
				descriptionTxt.setText(getDescriptionText(etatCourant));
				prerequisTxt.setText("");
				consequencesTxt.setText("");
				btnOk.setEnabled(false);
				setErrorMessage(null);

				if (!selection.isEmpty()) {

					// récupération du nouvel état
					nouvelEtat = (EtatDispositif) selection.getFirstElement();

					// affichage des prérequis du nouvel état
					prerequisTxt.setText(getPrerequisText(nouvelEtat));

					// vérification du droits :
					// Si l'utilisateur courant ne peut pas éditer le dispositif => pas de droit

					if (!DroitsAccesUtil.isDroitsAccesDispositif(userCourant, dispositif, TypeAction.EDITER)) {

						setErrorMessage("Vous ne disposez pas des droits sur ce dispositif");
						btnOk.setEnabled(false);

					} else {

						// activation ou non du bouton en fonction de l'état sélectionné
						if (etatCourant == EtatDispositif.CREE && nouvelEtat == EtatDispositif.VALIDE) {
							descriptionTxt
									.setText("Vous pouvez valider directement votre dispositif. "
											+ "Vous pouvez également utiliser la fonction de contrôle terrain pour vous assurer de la conformité du dispositif. "
											+ "Si vous le désactivez, il ne sera plus visible dans l’explorateur.");
							consequencesTxt
									.setText("Le dispositif ne pourra plus être modifié. "
											+ "Ce processus est réversible tant que le dispositif n’est pas verrouillé. "
											+ "Il pourra ensuite être placé dans une plateforme, déplacé, puis verrouillé.");
							if (DispositifUtil.isSpatialized(dispositif)) {
								btnOk.setEnabled(true);
							} else {
								setErrorMessage("Ce dispositif n'est pas spatialisé");
							}

						} else if (etatCourant == EtatDispositif.VALIDE && nouvelEtat == EtatDispositif.CREE) {

							descriptionTxt.setText("Vous pouvez verrouiller votre dispositif dans sa plateforme. "
									+ "Vous pouvez également revenir dans l'état Créé pour apporter des modifications (insertion de ZHE, …) ");
							consequencesTxt.setText("Le dispositif pourra être édité, ou faire l’objet d’un contrôle au terrain.");

							btnOk.setEnabled(true);

						} else if (etatCourant == EtatDispositif.VALIDE && nouvelEtat == EtatDispositif.VERROUILLE) {

							descriptionTxt.setText("Vous pouvez verrouiller votre dispositif dans la plateforme. "
									+ "Il ne pourra plus être modifié ni déplacé dans la plateforme. "
									+ "Vous pourrez créer des projets  de saisie portant sur ce dispositif. "
									+ "La fonction de déverrouillage, permettant de revenir à l’état validé, sera accessible tant que vous n’aurez pas créé de projet. ");
							consequencesTxt
									.setText("Le dispositif pourra être utilisé dans un projet de saisie. "
											+ "Il ne pourra plus être modifié (sauf à le déverrouiller, et ce tant qu’aucune donnée n’a été acquise)");

							// Locking needs a platform. A device with a null platform gets an
							// error and a disabled OK button.
							if (dispositif.getPlateforme() != null) {
								btnOk.setEnabled(true);
							} else {
								setErrorMessage("Le dispositif doit être rattaché à une plateforme");
							}

						} else if (etatCourant == EtatDispositif.VERROUILLE && nouvelEtat == EtatDispositif.VALIDE) {

							descriptionTxt
									.setText("Vous pouvez passer votre dispositif à l’état validé pour le déplacer à l’intérieur de la plateforme. "
											+ "Cette opération est toujours possible tant qu’il n’y a pas eu de création de projet de saisie. ");
							consequencesTxt.setText("Le dispositif pourra être déplacé dans la plateforme. "
									+ "Il pourra également être dévalidé");

							// Le dispositif ne doit pas être pris en charge dans un projet de saisie
							boolean nopds = true;
							// Scans every data-entry project returned by the DAO and stops at the
							// first one whose device collection contains this device.
							for (ProjetDeSaisie pds : AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
									.getProjetsDeSaisie()) {
								if (pds.getDispositifs().contains(dispositif)) {
									nopds = false;
									break;
								}
							}

							if (nopds) {
								btnOk.setEnabled(true);
							} else {
								setErrorMessage("Le dispositif est déjà concerné par un projet de saisie");
							}

						} else if (nouvelEtat == EtatDispositif.CREE
								&& UtilisateurUtil.isAdministrateurSite(userCourant)) {
							setErrorMessage(null);
							btnOk.setEnabled(true);
						}

					}
				}

			}
		});
	}

	/**
	 * Charge les messages par défaut
	 */
	private void initialize() {

		// Fills the current-state field and its description before any selection exists. The combo
		// starts empty, so the prerequisite and consequence fields stay blank.
		etatCourantTxt.setText(etatLabelProvider.getText(etatCourant));
		descriptionTxt.setText(getDescriptionText(etatCourant));

		List<EtatDispositif> input = new ArrayList<EtatDispositif>();
		input.add(EtatDispositif.CREE);
		input.add(EtatDispositif.VALIDE);
		// l'état verrouillé n'est proposé que pour un dispositif qui n'est pas à l'état créé
		if (etatCourant != EtatDispositif.CREE) {
			input.add(EtatDispositif.VERROUILLE);
		}
		etatsComboViewer.setInput(input);

	}

	/**
	 * Maps each state to a fixed French sentence. A constant not covered by a case would leave the
	 * empty string, and the listener uses this method to restore the origin state's description on
	 * each new selection.
	 */
	protected String getDescriptionText(EtatDispositif etat) {
		String message = "";
		switch (etat) {
			case CREE:
				message = "Etat initial du dispositif";
				break;
			case SPATIALISE:
				message = "Le dispositif est spatialisé";
				break;
			case CONTROLE_EN_COURS:
				message = "Le dispositif a été envoyé sur le terrain pour controle";
				break;
			case CONTROLE_AVALIDER:
				message = "Le dispositif est revenu d'un controle terrain et attend sa validation";
				break;
			case SAISIE_COORDONNEE_EN_COURS:
				message = "Le dispositif a été envoyé sur le terrain pour spatialisation";
				break;
			case SAISIE_COORDONNEE_AVALIDER:
				message = "Le dispositif est revenu de la spatialisation terrain et attend sa validation";
				break;
			case VALIDE:
				message = "Le dispositif est validé";
				break;
			case DEVALIDE:
				message = "Le dispositif est dévalidé";
				break;
			case VERROUILLE:
				message = "Le dispositif est verrouillé au sein de sa plateforme";
				break;
			case NON_DEVERROUILLABLE:
				message = "Le dispositif a été envoyé sur le terrain pour saisie";
				break;
			case DESACTIVE:
				message = "Le dispositif est désactivé";
				break;
		}
		return message;
	}

	/**
	 * Only the three states the combo can offer have prerequisite text. Any other state yields an
	 * empty string.
	 */
	protected String getPrerequisText(EtatDispositif etat) {
		String message = "";
		switch (etat) {
			case CREE:
				message = "- Aucun";
				break;
			case VALIDE:
				message = "- Tout les champs obligatoires sont renseignés\n";
				message += "- Toutes les PUs ont un traitement\n";
				message += "- Le dispositif est spatialisé\n";
				message += "- Aucune anomalie n'est relevée sur le dispositif";
				break;
			case VERROUILLE:
				// The Verrouillé text ends with a trailing newline, unlike the Validé text.
				message = "- Le dispositif est Validé\n";
				message += "- Le dispositif est rattaché à une plateforme\n";
				break;
		}
		return message;
	}

	/**
	 * @return nouvel état du dispositif
	 */
	public EtatDispositif getNouvelEtat() {
		// Holds the last state picked in the combo, even if OK was never enabled or the dialog was
		// cancelled. The caller must check the dialog's return code before applying it.
		return nouvelEtat;
	}

	/**
	 * Supplies the display names used by both the current-state field and the combo entries.
	 */
	private class EtatLabelProvider extends LabelProvider {

		@Override
		public String getText(Object element) {
			if (element instanceof EtatDispositif) {
				switch ((EtatDispositif) element) {
					case CREE:
						return "Créé";
					case SPATIALISE:
						return "Spatialisé";
					case CONTROLE_EN_COURS:
						return "Controles en cours";
					case CONTROLE_AVALIDER:
						return "Controlé, à valider";
					case SAISIE_COORDONNEE_EN_COURS:
						return "Spatialisation en cours";
					case SAISIE_COORDONNEE_AVALIDER:
						return "Spatialisé, à valider";
					case VALIDE:
						return "Validé";
					case DEVALIDE:
						return "Dévalidé";
					case VERROUILLE:
						return "Verrouillé";
					case NON_DEVERROUILLABLE:
						return "Non dévérrouillable";
					case DESACTIVE:
						return "Désactivé";
				}
			}
			// Reached for objects that are not an EtatDispositif and for any constant missing from
			// the switch. It falls back to the object's own toString.
			return element.toString();
		}

	}
}
