/*
 * Dialog that creates or edits one metadata entry attached to a business object or to a measured
 * variable. The caller sets the object, variable, template or existing metadata before open.
 * createDialogArea builds the widgets, then addListeners, then initialize, which fills them. The
 * category and keyword buttons open CategorieEtMotCleDialog on working lists, and the nature combo
 * switches between typed text and a recorded WAV. okPressed validates, copies any recording into
 * the current project's metadata directory, and only then writes the fields back into the
 * metadata, which the caller reads with getMetadonnee.
 */
package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MetadonneeDialog extends TitleAreaDialog {

	/**
	 * Object a new metadata is attached to; it wins over mesureVariable when both are set. When
	 * editing, initialize overwrites both from the metadata.
	 */
	private ObjetMetier objetMetier;
	
	private MesureVariable mesureVariable;
	
	/**
	 * Optional template: when creating, it supplies nature, categories and keywords. In both cases
	 * a non-empty comment on it replaces the header title and message.
	 */
	private MetadonneeASaisir metaASaisir;
	
	/**
	 * Metadata being edited. If it is null at open, initialize builds a new one; its fields are
	 * otherwise updated only in okPressed after validation.
	 */
	private Metadonnee metadonnee;
	
	/**
	 * Temporary WAV from the last recording made while this dialog is open; okPressed copies it
	 * into the project metadata directory.
	 */
	private File soundFile;
	
	private Text txtCategorie;
	private Text txtMotsCles;
	private ComboViewer comboNature;
	private Text txtDonnee;
	private Text txtNom; 
	
	/**
	 * Working lists edited through CategorieEtMotCleDialog and written into the metadata on OK.
	 */
	private List<String> categories = new ArrayList<>();
	private List<String> motscles = new ArrayList<>();
	private Button btnCategorie;
	private Button btnMotsCles;
	private Button btnDonnee;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public MetadonneeDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.RESIZE | SWT.APPLICATION_MODAL | SWT.TITLE);
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return super.getInitialSize();
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = (GridLayout) composite.getLayout();
		gridLayout.marginRight = 20;
		gridLayout.marginLeft = 20;
		
		Composite container = new Composite(composite, SWT.NONE);
		// Six columns. First row: label, field and button, twice. Second row: name label, name
		// field, nature label and a three-cell combo. Then the data label, a 4×4-cell multi-line
		// field and the record button.
		GridLayout gl_container = new GridLayout(6, false);
		gl_container.verticalSpacing = 20;
		container.setLayout(gl_container);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Label lblCategorie = new Label(container, SWT.NONE);
		lblCategorie.setText("Catégories : ");
		
		txtCategorie = new Text(container, SWT.BORDER);
		txtCategorie.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnCategorie = new Button(container, SWT.NONE);
		btnCategorie.setText("Modifier");
		
		Label lblMotsCles = new Label(container, SWT.NONE);
		lblMotsCles.setText("Mots Clés : ");
		
		txtMotsCles = new Text(container, SWT.BORDER);
		txtMotsCles.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		btnMotsCles = new Button(container, SWT.NONE);
		btnMotsCles.setText("Modifier");
		
		Label lblNom = new Label(container, SWT.NONE);
		lblNom.setText("Nom: ");
		
		txtNom = new Text(container, SWT.BORDER);
		txtNom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblNature = new Label(container, SWT.NONE);
		lblNature.setText("Nature: ");
		
		comboNature = new ComboViewer(container);
		comboNature.setContentProvider(new ArrayContentProvider());
		comboNature.setLabelProvider(AdonisLabelProvider.getInstance());
		comboNature.setInput(NatureMetadonnee.VALUES.toArray());
		comboNature.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1));
		
		Label lblDonnee = new Label(container, SWT.NONE);
		lblDonnee.setText("Donnee : ");
		
		txtDonnee = new Text(container, SWT.BORDER | SWT.MULTI);
		GridData txtLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true, 4, 4);
		txtDonnee.setLayoutData(txtLayoutData);
		
		btnDonnee = new Button(container, SWT.NONE);
		btnDonnee.setText("Modifier");
		
		// Listeners are added before initialize so that the combo selection it sets fires the
		// handler enabling either the text field or the record button.
		addListeners();
		initialize();
		txtDonnee.setFocus();
		return container;
	}

	private void addListeners() {
		btnCategorie.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The sub-dialog edits the categories list in place. On OK the field shows the
				// entries joined by " ; ", for example "Observation ; Gel".
				CategorieEtMotCleDialog dlg = new CategorieEtMotCleDialog(getShell(), true);
				dlg.setListCategorie(categories);
				if (dlg.open() == Window.OK) {
					categories = dlg.getListCategorieOrMotCle();
					String cats = "";
					for (String ct : categories) {
						if (!cats.isEmpty()) {
							cats += " ; ";
						}
						cats += ct;
					}
					txtCategorie.setText(cats);
				}
			}
		});
		
		btnMotsCles.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same flow for keywords, with the keyword defaults and title.
				CategorieEtMotCleDialog dlg = new CategorieEtMotCleDialog(getShell(), false);
				dlg.setListCategorie(motscles);
				if (dlg.open() == Window.OK) {
					motscles = dlg.getListCategorieOrMotCle();
					String cats = "";
					for (String ct : motscles) {
						if (!cats.isEmpty()) {
							cats += " ; ";
						}
						cats += ct;
					}
					txtMotsCles.setText(cats);
				}
			}
		});
		
		comboNature.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) comboNature.getSelection();
				NatureMetadonnee nature = (NatureMetadonnee) selection.getFirstElement();
				// For the sound nature the data comes only from a recording, so the text field is
				// locked and the record button enabled; every other nature reverses this.
				if (nature == NatureMetadonnee.SON) {
					txtDonnee.setEditable(false);
					txtDonnee.setEnabled(false);
					btnDonnee.setEnabled(true);
				} else {
					txtDonnee.setEditable(true);
					txtDonnee.setEnabled(true);
					btnDonnee.setEnabled(false);
				}
			}
		});
		
		btnDonnee.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// After an OK recording, a new temporary file is created and the bytes are written
				// to it as WAV. The data field then holds just the file name, which okPressed
				// reuses as the copy's name.
				RecorderSoundDialog recorderSoundDialog = 
						new RecorderSoundDialog(Display.getCurrent().getActiveShell());
				if (recorderSoundDialog.open() == Window.OK) {
					try {
						soundFile = File.createTempFile("SoundUMPC", ".wav");
						ByteArrayOutputStream sound = recorderSoundDialog.getSound();
						if (sound != null) {
							ByteArrayInputStream bIn = new ByteArrayInputStream(sound.toByteArray());

							// 44.1 kHz, 16-bit, stereo, little-endian signed PCM; the frame size
							// is 4 bytes (2 channels × 2 bytes). The stream length is in frames,
							// so the byte count is divided by the frame size.
							AudioFormat format = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100, 16, 2, 4,
									44100, false);

							// Length is given in frames: 176400 recorded bytes / 4 gives 44100
							// frames, one second at 44.1 kHz.
							AudioInputStream ais = new AudioInputStream(bIn, format,
									sound.toByteArray().length / format.getFrameSize());

							AudioSystem.write(ais, AudioFileFormat.Type.WAVE, soundFile);
							txtDonnee.setText(soundFile.getName());
						}
					} catch (IOException ex) {
						// A failed write is only logged, and the data field is not updated.
						ActivatorSaisie.getLogger().logError("Erreur lors de la copie du fichier wav!", ex);
					}
				}
			}
		});
	}

	private void initialize() {
		setTitle("Saisie d'une méta donnée");
		setMessage("Merci de renseigner les champs ci dessous.");
		
		// New metadata is dated today and attached to the business object, or else to the
		// variable. It is seeded from the template, or otherwise gets the text nature and the
		// Observation category.
		if (metadonnee == null) {
			metadonnee  = ProjetDeSaisieFactory.eINSTANCE.createMetadonnee();
			metadonnee.setDate(new Date()); // Par defaut à la date du jour.
			if (objetMetier != null) {
				metadonnee.setObjetMetier(objetMetier);
			} else if (mesureVariable != null) {
				metadonnee.setMesureVariable(mesureVariable);
			}
			
			if (metaASaisir != null) {
				metadonnee.setNature(metaASaisir.getNature());
				categories = metaASaisir.getCategories();
				motscles = metaASaisir.getMotscles();
				if (metaASaisir.getNature() != null) {
					txtNom.setText(metaASaisir.getNature().getName());
				}
			} else {
				metadonnee.setNature(NatureMetadonnee.TEXTE); // texte par defaut.
				categories.add("Observation");
			}
			metadonnee.getCategorie().addAll(categories);
			metadonnee.getMotscles().addAll(motscles);
		} else {
			// Je reprends les valeurs de la donnee existante.
			categories = new ArrayList<String>(metadonnee.getCategorie());
			motscles = new ArrayList<String>(metadonnee.getMotscles());
			objetMetier = metadonnee.getObjetMetier();
			mesureVariable = metadonnee.getMesureVariable();
			if (metadonnee.getNom() !=  null) {
				txtNom.setText(metadonnee.getNom());
			}
		}
		
		// The header message names what the metadata is attached to: class simple name and label,
		// plus " - Variable " and the variable name for a measurement.
		String message = "";
		if (objetMetier != null) {
			message = objetMetier.getClass().getSimpleName();
			message += " " + AdonisLabelProvider.getInstance().getText(objetMetier);
			setMessage(message);
		} else if (mesureVariable != null) {
			message = mesureVariable.getObjetMetier().getClass().getSimpleName();
			message += " " + AdonisLabelProvider.getInstance().getText(mesureVariable.getObjetMetier());
			message += " - Variable " + mesureVariable.getVariable().getNom();
			setMessage(message);
		}
		
		// A non-empty template comment overrides the header. The title reads as entering the
		// object, or leaving it when isAvantSaisie is false, and the comment becomes the message.
		if (metaASaisir != null && metaASaisir.getCommentaire() != null && !metaASaisir.getCommentaire().isEmpty()) {
			String title = "Entrée dans '";
			if (!metaASaisir.isAvantSaisie()) {
				title = "Sortie de '";
			}
			title += message + "'. Saisissez la métadonnée.";
			setTitle(title);
			setMessage(metaASaisir.getCommentaire());
		} 
		
		// Fields are filled from the metadata lists, joined with " ; " as the sub-dialog handlers
		// do.
		String cats = "";
		for (String ct : metadonnee.getCategorie()) {
			if (!cats.isEmpty()) {
				cats += " ; ";
			}
			cats += ct;
		}
		txtCategorie.setText(cats);
		
		String mcs = "";
		for (String mc : metadonnee.getMotscles()) {
			if (!mcs.isEmpty()) {
				mcs += " ; ";
			}
			mcs += mc;
		}
		txtMotsCles.setText(mcs);
		
		// Selecting the nature fires the combo listener, so the data field and record button match
		// it.
		comboNature.setSelection(new StructuredSelection(metadonnee.getNature()));
		if (metadonnee.getDonnee() != null) {
			txtDonnee.setText(metadonnee.getDonnee());
		}
	}

	@Override
	protected void okPressed(){
		// Checks run in a fixed order: a category, then data text, then, for sound, a recording.
		// Each failure shows an error and keeps the dialog open.
		if (!txtNom.getText().isEmpty())  {
			metadonnee.setNom(txtNom.getText());
		}
		if (categories.isEmpty()) {
			MessageDialog.openError(getShell(), "Métadonnée incomplète", 
					"Merci de saisir une catégorie pour la métadonnée.");
			return;
		} else if (txtDonnee.getText() == null || txtDonnee.getText().isEmpty()) {
			MessageDialog.openError(getShell(), "Métadonnée incomplète", 
					"Merci de saisir une donnée pour la métadonnée.");
			return;
		}
		
		StructuredSelection selection = (StructuredSelection) comboNature.getSelection();
		NatureMetadonnee nature = (NatureMetadonnee) selection.getFirstElement();
		
		// A sound nature needs a recording made during this opening of the dialog. The temp file
		// is copied into the current project's metadata directory under the name shown in the data
		// field; a copy failure keeps the dialog open.
		if (nature == NatureMetadonnee.SON) {
			if (soundFile == null) {
				MessageDialog.openError(getShell(), "Métadonnée incomplète", 
						"Merci d'enregistrer un son pour la métadonnée.");
				return;
			} else {
				// Je le copie dans le répertoire du projet.
				String path = References.getPathMetaDonneeDir(SaisieManager.getInstance().getCurrentProjetDeSaisie());
				File to = new File(path, txtDonnee.getText());
				try {
					FileUtil.copy(soundFile, to);
				} catch (IOException e) {
					MessageDialog.openError(getShell(), "Erreur",
							"Une erreur est survenue lors de l'enregistrement de la métadonnée.");
					return;
				}
			}
		}
		
		// With no name typed and none stored, the nature's name is used.
		if (metadonnee.getNom() == null) {
			metadonnee.setNom(nature.getName());
		}
		metadonnee.setNature(nature);
		// The lists are cleared and refilled, so the model ends up holding exactly the working
		// lists.
		metadonnee.getCategorie().clear();
		metadonnee.getCategorie().addAll(categories);
		metadonnee.getMotscles().clear();
		metadonnee.getMotscles().addAll(motscles);
		metadonnee.setDonnee(txtDonnee.getText());
		
		// The dialog closes with OK only after the metadata is updated.
		super.okPressed();
	}
	
	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}

	/**
	 * Set before open. It attaches and describes a new metadata; when editing, initialize replaces
	 * it with the metadata's own object.
	 */
	public void setObjetMetier(ObjetMetier objetMetier) {
		this.objetMetier = objetMetier;
	}

	public MesureVariable getMesureVariable() {
		return mesureVariable;
	}

	public void setMesureVariable(MesureVariable mesureVariable) {
		this.mesureVariable = mesureVariable;
	}

	public MetadonneeASaisir getMetaASaisir() {
		return metaASaisir;
	}

	public void setMetaASaisir(MetadonneeASaisir metaASaisir) {
		this.metaASaisir = metaASaisir;
	}

	public Metadonnee getMetadonnee() {
		return metadonnee;
	}

	/**
	 * Pass an existing metadata before open to edit it; leave it unset to create a new one.
	 */
	public void setMetadonnee(Metadonnee metadonnee) {
		this.metadonnee = metadonnee;
	}
}
