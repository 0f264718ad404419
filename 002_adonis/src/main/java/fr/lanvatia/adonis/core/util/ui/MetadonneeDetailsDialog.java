package fr.lanvatia.adonis.core.util.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Read-only popup with a metadonnee's object, date, categories, keywords, nature, data and
 * comment, arranged in two columns of label and value.
 */
public class MetadonneeDetailsDialog extends PopupDialog {
	private Metadonnee metadonnee;
	private Text label_19;

	public MetadonneeDetailsDialog(Shell parent, Metadonnee meta) {
		super(parent, SWT.NONE, true, false, false, true, false,
				"Details Métadonnée", null);
		metadonnee = meta;
	}

	/**
	 * Taille par defaut de la dialog
	 * 
	 * @return
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(550, 375);
	}

	/**
	 * Contenu de la fenêtre
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.horizontalSpacing = 20;
		gl_container.verticalSpacing = 20;
		gl_container.marginBottom = 20;
		gl_container.marginLeft = 10;
		gl_container.marginRight = 20;
		gl_container.marginTop = 20;
		container.setLayout(gl_container);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Construction du layout
		Font bold = new Font(getShell().getDisplay(), "Tahoma", 8, SWT.BOLD);

		/**
		 * Ligne 1 : Objet auquel la métadonnée est associé : labels
		 */
		Label label_4 = new Label(container, SWT.NONE);
		label_4.setText("Objet Concerné : ");
		label_4.setFont(bold);

		// Objet auquel la métadonnée est associé : données
		Label label_5 = new Label(container, SWT.NONE);
		// The business object takes priority over the measured variable when both are set.
		if (metadonnee.getObjetMetier() != null) {
			label_5.setText(metadonnee.getObjetMetier().getClass().getSimpleName() + " "
					+ AdonisLabelProvider.getInstance().getText(metadonnee.getObjetMetier()));
		} else if (metadonnee.getMesureVariable() != null) {
			label_5.setText("Mesure Variable "
					+ metadonnee.getMesureVariable().getVariable().getNomCourt());
		} else {
			label_5.setText("-");
		}
		/**
		 * Fin Ligne 1
		 */

		/**
		 * Ligne 2 : Date de la métadonnée : labels
		 */
		Label label_6 = new Label(container, SWT.NONE);
		label_6.setText("Date : ");
		label_6.setFont(bold);
		/**
		 * Date de la métadonnée : données
		 */
		Label label_7 = new Label(container, SWT.NONE);
		label_7.setText(FormatUtil.getSimpleDateHeureFormat().format(metadonnee.getDate()));
		/**
		 * Fin Ligne 2
		 */

		/**
		 * Ligne 3 : Categories de la métadonnée : labels
		 */
		Label label_8 = new Label(container, SWT.NONE);
		label_8.setText("Catégories : ");
		label_8.setFont(bold);
		/**
		 * Categories de la métadonnée : données
		 */
		Label label_9 = new Label(container, SWT.NONE);
		String categories = "";
		// Joins the entries with ", " and no trailing separator; an empty list gives an empty
		// label.
		for (String cat : metadonnee.getCategorie()) {
			if (!categories.isEmpty()) {
				categories += ", ";
			}
			categories += cat;
		}
		label_9.setText(categories);
		/**
		 * Fin Ligne 3
		 */

		/**
		 * Ligne 4 : Mots cles de la métadonnée : labels
		 */
		Label label_10 = new Label(container, SWT.NONE);
		label_10.setText("Mots clés : ");
		label_10.setFont(bold);
		/**
		 * Mots cles de la métadonnée : données
		 */
		Label label_11 = new Label(container, SWT.NONE);
		String motscles = "";
		for (String mc : metadonnee.getMotscles()) {
			if (!motscles.isEmpty()) {
				motscles += ", ";
			}
			motscles += mc;
		}
		label_11.setText(motscles);
		/**
		 * Fin Ligne 4
		 */

		/**
		 * Ligne 5 : Nature de la métadonnée : labels
		 */
		Label label_12 = new Label(container, SWT.NONE);
		label_12.setText("Nature : ");
		label_12.setFont(bold);
		/**
		 * Nature de la métadonnée : données
		 */
		Label label_13 = new Label(container, SWT.NONE);
		label_13.setText(metadonnee.getNature().getName());
		/**
		 * Fin Ligne 5
		 */

		/**
		 * Ligne 6 : Donnée de la métadonnée : labels
		 */
		Label label_14 = new Label(container, SWT.NONE);
		label_14.setText("Donnée : ");
		label_14.setFont(bold);

		/**
		 * Données de la métadonnée : données
		 */

		/**
		 * Gestion des Natures de métadonnée
		 */
		if (metadonnee.getNature() == NatureMetadonnee.TEXTE) {
			final Text l2 = new Text(container, SWT.MULTI);
			l2.setEditable(false);
			if (metadonnee.getDonnee() != null) {
				l2.setText(metadonnee.getDonnee());
			} else {
				l2.setText("");
			}

		} else if (metadonnee.getNature() == NatureMetadonnee.PHOTO) {

			final Link l2 = new Link(container, SWT.NONE);
			// Existence is checked when the popup is built and again on each click, because the
			// file may disappear in between.
			if (MetadonneesUtil.ressourceExiste(metadonnee)) {
				l2.setText("<a>Cliquer ici pour voir l'image</a>\n(" + metadonnee.getDonnee() + ")");
				l2.addSelectionListener(new SelectionListener() {

					@Override
					public void widgetSelected(SelectionEvent e) {
						if (MetadonneesUtil.ressourceExiste(metadonnee)) {

							AdonisImageViewer d = new AdonisImageViewer(
									Display.getCurrent().getActiveShell(),
									MetadonneesUtil.getRessourcePath(metadonnee));
							d.open();
						}

					}

					@Override
					public void widgetDefaultSelected(SelectionEvent e) {

					}
				});
			} else {
				l2.setText(metadonnee.getDonnee() + "\nphoto non associée");
			}
		} else if (metadonnee.getNature() == NatureMetadonnee.SON) {
			final Link l2 = new Link(container, SWT.NONE);
			// The link is always active; a click does nothing when the resource file is missing.
			l2.setText("<a>" + metadonnee.getDonnee() + "</a>");
			l2.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					if (MetadonneesUtil.ressourceExiste(metadonnee)) {

						// From file
						File soundFile = new File(MetadonneesUtil.getRessourcePath(metadonnee));

						// Open a stream on the selected file.
						AudioInputStream audioInputStream;
						try {
							// Playback runs on the UI thread, so the interface stays frozen until
							// the whole sound has played.
							audioInputStream = AudioSystem.getAudioInputStream(soundFile);

							// Get the required audio format.
							AudioFormat audioFormat = audioInputStream.getFormat();
							DataLine.Info info = new DataLine.Info(SourceDataLine.class,
									audioFormat);
							// Formats the sound system cannot play are skipped with no message.
							if (!AudioSystem.isLineSupported(info)) {
								return;
							}
							// Create and open a SourceDataLine.
							SourceDataLine dataLine = (SourceDataLine) AudioSystem.getLine(info);
							dataLine.open(audioFormat);
							dataLine.start();

							// Create a buffer for moving data from the audio stream to the line.
							// Calculer la taille avec le nombre d'octets de chaque echantillon (sample)
							int bufferSize = (int) audioFormat.getSampleRate()
									* audioFormat.getFrameSize();

							byte[] buffer = new byte[bufferSize];

							// Do the actual move of data until the audio stream ends
							// (indicated by a -1 return from the read method).
							int bytesRead = 0;
							// read returns -1 at the end of the stream; a zero-byte read keeps the
							// loop going.
							while (bytesRead >= 0) {
								bytesRead = audioInputStream.read(buffer, 0, buffer.length);
								if (bytesRead >= 0) {
									dataLine.write(buffer, 0, bytesRead);
								}
							}

							// On drain plutot qu'arreter
							dataLine.drain();
							dataLine.close();
						} catch (Exception ex) {
							CoreUtilActivator.getLogger().logError(ex);
						}
					}
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {

				}

			});
		}
		/**
		 * Fin d'affichage Gestion des Natures de métadonnée
		 */

		/**
		 * Fin Ligne 6
		 */

		/**
		 * Ligne 7 : Commentaire de la métadonnée : labels
		 */
		Label label_18 = new Label(container, SWT.NONE);
		label_18.setFont(bold);
		label_18.setText("Commentaire : ");

		/**
		 * Commentaire de la métadonnée : données
		 */
		label_19 = new Text(container, SWT.MULTI);
		label_19.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));

		// The comment can be edited only for data that starts with "Donnée brute"; otherwise the
		// field is disabled.
		if (metadonnee.getDonnee() != null && metadonnee.getDonnee().startsWith("Donnée brute")) {
			label_19.setEditable(true);

			label_19.addFocusListener(new FocusListener() {

				@Override
				public void focusGained(FocusEvent e) {

				}

				@Override
				public void focusLost(FocusEvent e) {
					// The comment is written back to the model only on focus loss, outside any
					// editing-domain command.
					metadonnee.setCommentaire(label_19.getText());
				}
			});
		} else {
			label_19.setEnabled(false);
		}
		// The text is filled after the listener is attached; setText does not fire focus events.
		if (metadonnee.getCommentaire() != null) {
			label_19.setText(metadonnee.getCommentaire());
		}

		/**
		 * Fin ligne 7
		 */

		return container;
	}
}
