package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Enregistrement et lecture des sons des metadonnees (PCM signe 44,1 kHz, 16 bits, stereo,
 * little-endian) et lecture des sons d'avertissement. Les methodes bloquent jusqu'a la fin, ou
 * jusqu'a l'appel de stopRecordingAndPlaying depuis un autre thread.
 */
public final class CaptureUtil {

	/** Format des enregistrements, repris a l'ecriture du fichier wav (MetadonneeDialog). */
	public static final AudioFormat FORMAT = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, 44100, 16, 2, 4,
			44100, false);

	/** Duree maximale d'un enregistrement, en secondes. */
	public static final int DUREE_MAX = 10;

	/**
	 * Volatile so that a stop requested from another thread is seen by the recording or playing
	 * loop.
	 */
	private static volatile boolean arret;

	private CaptureUtil() {
		// classe utilitaire
	}

	/**
	 * Enregistre le micro jusqu'a l'arret demande ou DUREE_MAX secondes.
	 * 
	 * @return les echantillons enregistres, ou null si aucune entree son n'est disponible
	 */
	public static ByteArrayOutputStream captureAudio() {
		// Reset on entry, so a stop requested before this call is ignored.
		arret = false;
		final TargetDataLine line;
		try {
			line = AudioSystem.getTargetDataLine(FORMAT);
			line.open(FORMAT);
		} catch (final LineUnavailableException | IllegalArgumentException e) {
			ActivatorSaisie.getLogger().logError("Enregistrement du son impossible", e);
			return null;
		}
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Byte cap on a recording: 44100 frames/s × 4 bytes × 10 s = 1,764,000 bytes.
		final int tailleMax = (int) (FORMAT.getFrameRate() * FORMAT.getFrameSize() * DUREE_MAX);
		// un dixieme de seconde par lecture
		final byte[] buffer = new byte[FORMAT.getFrameSize() * 4410];
		try {
			line.start();
			while (!arret && out.size() < tailleMax) {
				// Never reads past tailleMax, so the result stays within the cap. Each read blocks
				// until its bytes arrive, so a stop can take effect up to a tenth of a second
				// late.
				final int n = line.read(buffer, 0, Math.min(buffer.length, tailleMax - out.size()));
				out.write(buffer, 0, n);
			}
			line.stop();
		} finally {
			line.close();
		}
		return out;
	}

	/**
	 * Joue des echantillons enregistres par captureAudio.
	 */
	public static void playAudio(final byte[] son) {
		// The frame count is the byte length divided by 4, so a trailing partial frame is dropped.
		// The bytes are assumed to be in FORMAT.
		final AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(son), FORMAT,
				son.length / FORMAT.getFrameSize());
		jouer(in);
	}

	/**
	 * Joue un fichier son (wav, aiff, au).
	 */
	public static void playAudio(final String chemin) {
		try {
			jouer(AudioSystem.getAudioInputStream(new File(chemin)));
		} catch (final UnsupportedAudioFileException e) {
			ActivatorSaisie.getLogger().logError("Format de son non reconnu : " + chemin, e);
		} catch (final IOException e) {
			ActivatorSaisie.getLogger().logError("Lecture impossible du son : " + chemin, e);
		}
	}

	/**
	 * Arrete l'enregistrement ou la lecture en cours.
	 */
	public static void stopRecordingAndPlaying() {
		arret = true;
	}

	private static void jouer(final AudioInputStream in) {
		arret = false;
		final AudioFormat format = in.getFormat();
		try {
			final SourceDataLine line = (SourceDataLine) AudioSystem.getLine(new DataLine.Info(SourceDataLine.class,
					format));
			line.open(format);
			try {
				line.start();
				// Uses max with 1 because the frame size can be AudioSystem.NOT_SPECIFIED (-1);
				// the buffer is then 4096 bytes.
				final byte[] buffer = new byte[Math.max(format.getFrameSize(), 1) * 4096];
				int n;
				while (!arret && (n = in.read(buffer, 0, buffer.length)) > 0) {
					line.write(buffer, 0, n);
				}
				// On stop, flush discards queued audio so playback ends at once. Otherwise, drain
				// waits until everything written has been played.
				if (arret) {
					line.flush();
				} else {
					line.drain();
				}
				line.stop();
			} finally {
				line.close();
			}
		} catch (final LineUnavailableException | IllegalArgumentException | IOException e) {
			ActivatorSaisie.getLogger().logError("Lecture du son impossible", e);
		} finally {
			try {
				in.close();
			} catch (final IOException e) {
				ActivatorSaisie.getLogger().logError(e);
			}
		}
	}
}
