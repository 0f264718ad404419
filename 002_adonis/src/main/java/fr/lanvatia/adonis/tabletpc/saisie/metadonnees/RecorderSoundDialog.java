package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.io.ByteArrayOutputStream;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RecorderSoundDialog extends Dialog {

	private Display displayCurrent;

	private Button btnEnregister;

	private Button btnJouer;

	private Button btnStop;

	/**
	 * Filled by the capture thread; stays null until a recording finishes, which keeps playback a
	 * no-op.
	 */
	protected ByteArrayOutputStream sound;

	private Button okBtn;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public RecorderSoundDialog(Shell parentShell) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
	}

	public ByteArrayOutputStream getSound() {
		return sound;
	}

	/**
	 * Active ou désactive les boutons pendant un enregistrement ou une lecture.
	 * 
	 * @param isRecOrPlay
	 *            : si true --> est en couts d'enregistrement ou de Lecture ,
	 *            false sinon.
	 */
	private void setButtonDuringPlayOrRec(boolean isRecOrPlay) {
		// Worker threads call back after capture or playback ends, possibly after the dialog is
		// closed; disposed buttons are skipped. btnStop is created with them, so it is not checked
		// separately.
		if (!btnEnregister.isDisposed() && !btnJouer.isDisposed()) {
			// si on est en couts d'enregistrement ou l'on est en couts de
			// lecture
			btnEnregister.setEnabled(!isRecOrPlay);
			btnJouer.setEnabled(!isRecOrPlay);
			// Stop stays enabled even once idle, since every transition goes through here.
			btnStop.setEnabled(true);
		}
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Captured on the UI thread so worker threads can later marshal back with syncExec.
		displayCurrent = Display.getCurrent();
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, false));

		final Label lblVeuillezEnregisterVotre = new Label(container, SWT.NONE);
		lblVeuillezEnregisterVotre.setLayoutData(new GridData(SWT.CENTER,
				SWT.CENTER, false, false, 1, 1));
		lblVeuillezEnregisterVotre
				.setText("Veuillez enregistrer votre son  (10 secondes max.) :");

		final Composite containerBoutton = new Composite(container, SWT.NONE);
		final GridData gdContainerBoutton = new GridData(SWT.CENTER,
				SWT.CENTER, true, false, 1, 1);
		gdContainerBoutton.horizontalIndent = 1;
		gdContainerBoutton.verticalIndent = 10;
		containerBoutton.setLayoutData(gdContainerBoutton);
		containerBoutton.setLayout(new RowLayout(SWT.HORIZONTAL));

		btnEnregister = new Button(containerBoutton, SWT.NONE);
		btnEnregister.addSelectionListener(new EnregistrerListener());

		btnEnregister.setImage(IconsRegistry.IMG_REC_SOUND);

		btnJouer = new Button(containerBoutton, SWT.NONE);
		btnJouer.addSelectionListener(new LectureListener());

		btnJouer.setImage(IconsRegistry.IMG_PLAY_SOUND);

		btnJouer.setEnabled(false);

		btnStop = new Button(containerBoutton, SWT.NONE);
		btnStop.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				ActivatorSaisie.getLogger().logInfo("Stop Click");
				// Does not reset buttons itself beyond these calls; the worker thread's syncExec
				// callback also runs once capture or playback returns.
				CaptureUtil.stopRecordingAndPlaying();
				btnEnregister.setEnabled(true);
				btnJouer.setEnabled(true);
				okBtn.setEnabled(true);
			}
		});

		btnStop.setImage(IconsRegistry.IMG_STOP_SOUND);

		btnStop.setEnabled(false);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		okBtn = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		// OK stays disabled until a recording or playback has finished or Stop was pressed.
		okBtn.setEnabled(false);
	}

	/**
	 * Configure le titre de la fenêtre.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Enregistreur");
	}

	/*
	 * Classe intern du Selection Adapter pour la lecture du son enregistré dans
	 * l'attribut sound de cette même classe.
	 * 
	 * Si l'attribut sound est null alors cette action ne déclenchera aucun
	 * évenement.
	 */
	private final class LectureListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (sound != null) {
				setButtonDuringPlayOrRec(true);
				// OK is disabled during playback so the dialog cannot close mid-play via OK.
				okBtn.setEnabled(false);
				final Runnable runnable = new Runnable() {

					public void run() {
						// Runs off the UI thread so the dialog stays responsive; Stop can
						// interrupt it.
						CaptureUtil.playAudio(sound.toByteArray());
						// Widget updates must happen on the UI thread; syncExec blocks this worker
						// until done.
						displayCurrent.syncExec(new Runnable() {

							@Override
							public void run() {
								setButtonDuringPlayOrRec(false);
								// The dialog may have been closed while audio played.
								if (!okBtn.isDisposed()) {
									okBtn.setEnabled(true);
								}
							}
						});
					}
				};
				final Thread lectureThread = new Thread(runnable);
				lectureThread.start();
			}

		}
	}

	/*
	 * Classe intern du Selection Adapter pour l'enregistrement du son dans
	 * l'attribut sound de cette même classe.
	 * 
	 * Effectue l'enregistement du son en appelant cette fonction dans un thread
	 * différent.
	 */
	private final class EnregistrerListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {

			setButtonDuringPlayOrRec(true);
			okBtn.setEnabled(false);
			final Runnable runnable = new Runnable() {

				public void run() {
					// Assigned from a non-UI thread and read later on the UI thread; the syncExec
					// handoff below orders the write before the button re-enable.
					sound = CaptureUtil.captureAudio();
					displayCurrent.syncExec(new Runnable() {

						@Override
						public void run() {
							setButtonDuringPlayOrRec(false);
							if (!okBtn.isDisposed()) {
								okBtn.setEnabled(true);
							}
						}
					});
				}
			};
			// Capture blocks until stopped or its limit, so it runs off the UI thread.
			final Thread playThread = new Thread(runnable);
			playThread.start();
		}
	}
}
