/*
 * Wizard page holding a ZHE nature's name, colour and texture, used both to create a nature and to
 * edit one. When it is given an existing nature, it pre-fills the fields from it and uses it as
 * the entry skipped by the duplicate-name check. Each change to the name or colour text reruns
 * validation, which sets both page completeness and the error message. getNatureZhe builds a fresh
 * nature from the current field values.
 */
package fr.lanvatia.adonis.gestionnatureszhe.wizard.addnaturezhe;

import fr.lanvatia.adonis.core.util.ui.TextureDialog;
import fr.lanvatia.adonis.gestionnatureszhe.GestionNatureZheActivator;
import fr.lanvatia.adonis.gestionnatureszhe.controls.NatureZheController;
import fr.lanvatia.adonis.icons.TexturesRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page du {@link Wizard} de création d'un {@link NatureZhe}.
 * 
 */
public class NatureZheAddPage extends WizardPage {

	/** titre de la page */
	private static final String PAGE_TITLE = "Saisie des attributs de la nature de ZHE";

	/** description de la page */
	private static final String PAGE_DESC = "Veuillez saisir les attributs ci-dessous.";

	/** message d'erreur des champs obligatoires */
	private static final String MSG_ERROR = "Merci de renseigner les champs obligatoires !";

	/** message d'erreur dans le cas d'un doublon */
	private static final String MSG_ERROR_DOUBLON = "Ce libellé est déjà utilisé ! Veuillez en saisir un autre.";

	/** liste des controls obligatoires à l'ajout ou édition */
	private List<Control> controlsObligatoire = new ArrayList<Control>();
	
	/**  la nature de ZHE */
	protected NatureZhe natureZhe;

	/** champ de nature */
	private Text natureText;

	/** champ de couleur */
	private Text couleurText;

	/** label de texture */
	private Label textureLbl;

	/** la texture */
	private String texture;

	/**
	 * Constructeur.
	 * 
	 */
	public NatureZheAddPage() {
		super("wizardPage");
		this.setTitle(PAGE_TITLE);
		this.setDescription(PAGE_DESC);
	}
	
	/**
	 * Constructeur.
	 * 
	 * @param nature
	 *            la nature de ZHE à modifier
	 */
	public NatureZheAddPage(NatureZhe nature) {
		super("wizardPage");
		this.setTitle(PAGE_TITLE);
		this.setDescription(PAGE_DESC);
		// The texture is taken from the nature only when one is given; otherwise it stays null
		// until the user picks one.
		this.natureZhe = nature;
		if(this.natureZhe != null)
			this.texture = this.natureZhe.getTexture();
	}

	/**
	 * Création des controles. implements interface IDialogPage.<br>
	 */
	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);
		this.setControl(container);

		// Three columns: a label, a field, and a button on the colour and texture rows.
		GridLayout gl_container = new GridLayout(3, false);
		gl_container.verticalSpacing = 15;
		container.setLayout(gl_container);

		final Label lblNature = new Label(container, SWT.NONE);
		lblNature.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNature.setText("Nature :");

		this.natureText = new Text(container, SWT.BORDER);
		// The name field spans two columns because its row has no button.
		final GridData gdText1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gdText1.verticalIndent = 5;
		gdText1.horizontalIndent = 5;
		this.natureText.setLayoutData(gdText1);
		// The listener is attached before the pre-fill below, so that setText already fires it.
		// validatePage does nothing yet, because couleurText is still null.
		this.natureText.addModifyListener(new TextVariableListener());
		controlsObligatoire.add(this.natureText);
		if (this.natureZhe != null)
			this.natureText.setText(this.natureZhe.getNom());
		

		final Label lblCouleur = new Label(container, SWT.NONE);
		lblCouleur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblCouleur.setText("Couleur :");

		this.couleurText = new Text(container, SWT.BORDER);
		final GridData gdText2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdText2.horizontalIndent = 5;
		this.couleurText.setLayoutData(gdText2);
		this.couleurText.addModifyListener(new TextVariableListener());
		// The colour text cannot be typed into. It is set only by the pre-fill or the dialog, and
		// each setText fires the listener and revalidates the page.
		this.couleurText.setEditable(false);
		controlsObligatoire.add(this.couleurText);

		if (this.natureZhe != null) {
			try {
				// la couleur est stockée sous la forme "RGB {r, g, b}"
				String tmp = this.natureZhe.getCouleur()
						.substring(5);
				// Example: "RGB {10, 20, 30}" becomes "10, 20, 30}" after substring(5), then "10,
				// 20, 30", which splits into three parts that are trimmed before parsing.
				tmp = tmp.substring(0, tmp.length() - 1);
				final String[] tab = tmp.split(",");
				// Any other part count leaves the colour field empty, which keeps the page
				// incomplete.
				if (tab.length == 3) {
					final RGB newColor = new RGB(Integer.valueOf(tab[0].trim()),
							Integer.valueOf(tab[1].trim()), Integer
									.valueOf(tab[2].trim()));
					this.couleurText
							.setBackground(new Color(container.getDisplay(),
									newColor));
					// RGB.toString produces the same "RGB {r, g, b}" form parsed above, so the
					// stored value round-trips.
					this.couleurText.setText(newColor.toString());
				}
			} catch (final Exception e) {
				// A null or malformed stored colour ends up here. The error is logged and the
				// colour field is left empty.
				GestionNatureZheActivator.getLogger().logError(e);
			}
		}


		final Button b = new Button(container, SWT.PUSH);
		b.setText("Choisir une couleur");
		b.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final ColorDialog cd = new ColorDialog(container.getShell());
				cd.setText("Selectionnez une couleur");
				// The dialog always opens on white, not on the current colour.
				cd.setRGB(new RGB(255, 255, 255));

				final RGB newColor = cd.open();
				// open returns null when the dialog is cancelled, which keeps the current colour.
				if (newColor == null) {
					return;
				}

				NatureZheAddPage.this.couleurText.setBackground(new Color(container
						.getDisplay(), newColor));
				NatureZheAddPage.this.couleurText.setText(newColor.toString());
			}
		});

		final Label lblTexture = new Label(container, SWT.NONE);
		lblTexture.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblTexture.setText("Texture :");

		this.textureLbl = new Label(container, SWT.BORDER);
		final GridData gdText3 = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdText3.heightHint = 50;
		gdText3.horizontalIndent = 5;
		this.textureLbl.setLayoutData(gdText3);
		try {
			// For a new nature, texture is still null here. Any exception is logged, and the label
			// is left without an image.
			final Image img = TexturesRegistry.get(this.texture);
			if (img != null)
				this.textureLbl.setBackgroundImage(img);
		} catch (Exception e) {
			GestionNatureZheActivator
					.getLogger().logError(e);
		}

		final Button b2 = new Button(container, SWT.PUSH);
		b2.setText("Choisir une texture");
		b2.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final TextureDialog dialog = new TextureDialog(
						NatureZheAddPage.this.getShell(), NatureZheAddPage.this.texture);
				if (dialog.open() == Window.OK) {
					// Changing the texture fires no modify listener, so the texture never affects
					// page validity.
					NatureZheAddPage.this.texture = dialog
							.getTexture();
					final Image img = TexturesRegistry.get(NatureZheAddPage.this.texture);
					if (img != null) {
						NatureZheAddPage.this.textureLbl.setBackgroundImage(img);
					}
				}
			}
		});
		
		//ajout de décoration sur les champs obligatoires
		for(Control c : controlsObligatoire){
			// Only the name and colour fields are in this list, so only they get the
			// required-field marker.
			addDecorator(c);
		}

		// initialise la page
		this.setPageComplete(false);
		// valide la page
		this.validatePage();
	}

	/**
	 * Création de la nature de ZHE.
	 * @return nature de ZHE créée
	 */
	public NatureZhe getNatureZhe() {
		// This creates a new object on every call, so the result never shares an instance with the
		// nature being edited. It also overwrites this.natureZhe, which later validation skips as
		// the current entry.
		this.natureZhe = PlateformeFactory.eINSTANCE.createNatureZhe();
		this.natureZhe.setNom(this.natureText.getText().trim());
		this.natureZhe.setCouleur(this.couleurText.getText().trim());
		this.natureZhe.setTexture(this.texture);
		return this.natureZhe;
	}

	/**
	 * Permet de valider les différents champs de la page
	 */
	private void validatePage() {
		// Both fields must exist. The listener can fire during createControl before the colour
		// field is built.
		if (this.natureText != null && this.couleurText != null) {
			final String nature = this.natureText.getText().trim();
			final String couleur = this.couleurText.getText().trim();
			validatePartPage(nature, couleur);
		}
	}

	/**
	 * Utilisée pour valider une partie de la page lorsqu'un évenement d'ajout a été fait.
	 * @param nature
	 * @param couleur
	 */
	private void validatePartPage(final String nature, final String couleur) {
		boolean isValid = false;
		String msgErr = null;
		if (!nature.isEmpty() &&
			!couleur.isEmpty()) {
			// Both values are non-empty here; the name still has to be unused by any other library
			// entry. When editing "Prairie" without changing it, the match against the edited
			// instance itself is skipped by identity, so the page stays valid.
			isValid = true;
			msgErr = null;
			// on vérifie si le libellé n'est pas utilisé
			if (NatureZheController.isNatureExist(nature, this.natureZhe)) {
				isValid = false;
				msgErr = MSG_ERROR_DOUBLON;
			}
		} else {
			isValid = false;
			// Either field empty gives the generic required-fields message, with no library
			// lookup.
			msgErr = MSG_ERROR;
		}
		// valide les champs
		setPageComplete(isValid);
		setErrorMessage(msgErr);
	}
	
	/**
	 * Ajout d'une décoration pour les controles de saisie obligatoire
	 * @param control
	 */
	private void addDecorator(Control control) {

		// The marker is placed at the top of the control, with a 4-pixel margin set below.
		final ControlDecoration controlDeco = new ControlDecoration(control, SWT.TOP);
		final FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED);
		controlDeco.setImage(fieldDecoration.getImage());
		controlDeco.setMarginWidth(4);
	}

	/**
	 * Classe qui vérifie si les champs sont correctement renseignés
	 */
	private final class TextVariableListener implements ModifyListener {

		@Override
		public void modifyText(final ModifyEvent e) {
			// Every keystroke reruns validation, including the library scan for duplicates.
			validatePage();
		}
	}

}
