package fr.lanvatia.adonis.communication.serie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gnu.io.RXTXVersion;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;

/**
 * Une balance RS232 branchée sur une paire série virtuelle (socat) : la trame qu'elle envoie est lue sur le
 * port du driver par SerieTransfert, décodée par DecodeurMesureTrame, puis mise dans la mesure de la variable
 * semi-automatique comme le fait AcquisitionService.
 */
class AcquisitionSerieTest {

	@Test
	void trameDeLaBalanceDecodeeDansLaMesure(@TempDir final File dossier) throws Exception {
		// assumeTrue skips the test rather than failing it when socat is not there.
		assumeTrue(new File("/usr/bin/socat").canExecute(), "socat absent : pas de paire série virtuelle, test sauté");
		// socat joins two pseudo-terminals. raw,echo=0 passes the bytes unchanged and sends
		// nothing back.
		final Process socat = new ProcessBuilder("/usr/bin/socat", "pty,raw,echo=0,link=" + dossier + "/adonis",
				"pty,raw,echo=0,link=" + dossier + "/balance").start();
		try {
			final File adonis = new File(dossier, "adonis");
			final File balance = new File(dossier, "balance");
			// This waits up to 50 × 100 ms = 5 s for both links to appear.
			for (int i = 0; i < 50 && !(adonis.exists() && balance.exists()); i++) {
				Thread.sleep(100);
			}
			// The canonical path resolves the link to the real device, and that path must be the
			// one RXTX lists.
			final String port = adonis.getCanonicalPath();
			// RXTX ne cherche pas les pseudo-terminaux : le port lui est donné par sa propre propriété
			System.setProperty("gnu.io.rxtx.SerialPorts", port);
			try {
				assumeTrue(SerieTransfert.listerPorts().contains(port), "RXTX ne voit pas " + port + ", test sauté");
				// une bibliothèque native d'une autre version que le jar plante la JVM à la première lecture
				assumeTrue(RXTXVersion.getVersion().equals(RXTXVersion.nativeGetVersion()),
						"bibliothèque native RXTX " + RXTXVersion.nativeGetVersion() + " pour le jar " + RXTXVersion.getVersion() + ", test sauté");
			} catch (final UnsatisfiedLinkError | NoClassDefFoundError e) {
				// A missing native library or RXTX class skips the test instead of failing it.
				assumeTrue(false, "bibliothèque native RXTX absente (" + e + "), test sauté");
			}

			final VariablesFactory f = VariablesFactory.eINSTANCE;
			final DriverCom driver = f.createDriverCom();
			driver.setType(TypeCanalCommunication.RS232);
			driver.setPort(port);
			driver.setBaudrate(9600);
			driver.setDatabitsFormat(8);
			driver.setStopbit(1);
			driver.setParity(Parity.NONE);
			driver.setFlowcontrol(FlowControl.NONE);
			driver.setDebutTrame("ST,GS,");
			driver.setFinTrame("g");
			driver.setSeparateurCsv("");
			final Materiel materiel = f.createMateriel();
			materiel.setNom("Balance");
			materiel.setDriver(driver);
			final VariableSemiAuto poids = f.createVariableSemiAuto();
			poids.setNom("Poids");
			poids.setNomCourt("P");
			poids.setTypeVariable(TypeVariable.REEL);
			poids.setDebut(1);
			poids.setFin(0);
			poids.setMateriel(materiel);
			materiel.getVariables().add(poids);

			// ce que fait la boîte d'acquisition (AcquisitionDialog.connectPort, newTrame) sans la boîte, dont
			// les images demandent Platform : hors OSGi, core.runtime et equinox.common n'ont pas la même signature
			final DecodeurMesureTrame decodeur = new DecodeurMesureTrame(materiel, null, materiel.getVariables());
			final BlockingQueue<String> trames = new LinkedBlockingQueue<String>();
			final SerieTransfert serie = new SerieTransfert();
			serie.connect(port, driver.getBaudrate(), driver.getDatabitsFormat(), driver.getStopbit(), driver.getParity(),
					driver.getFlowcontrol(), new ITrameReadListener() {
						@Override
						public void newTrame(final String trame) {
							// Serial errors go into the same queue, so an error reaches the
							// assertions as the frame text rather than leaving poll to time out.
							trames.add(trame);
						}

						@Override
						public void errorSerial(final String erreur) {
							trames.add(erreur);
						}
					});
			final String trame;
			try {
				serie.startReading();
				// The balance end is written only after startReading, so the bytes arrive while
				// the port is read.
				try (OutputStream out = new FileOutputStream(balance)) {
					out.write("ST,GS,+0012.50g\r\n".getBytes(StandardCharsets.US_ASCII));
				}
				// poll returns null if nothing arrives within 10 s.
				trame = trames.poll(10, TimeUnit.SECONDS);
			} finally {
				// Disconnecting in finally releases the port even when the write or the wait
				// fails.
				serie.disconnect();
			}
			assertEquals(1, decodeur.decodeTrame(trame).size(), trame);
			assertEquals("", decodeur.getErreur());
			final IDecodeurTrame.ValeurTrame valeur = decodeur.getValeurTrame(poids);
			assertFalse(valeur.isErreur(), valeur.getValeur());
			final MesureVariableReel mesure = SaisieTerrainFactory.eINSTANCE.createMesureVariableReel();
			mesure.setVariable(poids);
			MesureUtil.setMesureValue(mesure, valeur.getValeur());
			// "+0012.50" between the frame markers gives 12.5.
			assertEquals(12.5, mesure.getValeur(), 1e-6);
		} finally {
			// Stopping socat in finally removes the pseudo-terminals whatever happened above.
			socat.destroy();
		}
	}

	/**
	 * Une fin de trame tapée « \n » comme DriverDialog le propose : la trame « S7 » suivie de CR LF est décodée et la
	 * valeur rendue sans ses caractères de contrôle.
	 */
	@Test
	void trameFinissantParUnRetourALaLigne() {
		final VariablesFactory f = VariablesFactory.eINSTANCE;
		final DriverCom driver = f.createDriverCom();
		driver.setDebutTrame("S");
		// "\\n" is a backslash followed by n, as typed in the dialog, not a newline character. The
		// decoder must read it as the LF that ends "S7\r\n", and the CR must not end up in the
		// value.
		driver.setFinTrame("\\n");
		final Materiel materiel = f.createMateriel();
		materiel.setDriver(driver);
		final VariableSemiAuto poids = f.createVariableSemiAuto();
		poids.setNom("Poids");
		poids.setNomCourt("P");
		poids.setTypeVariable(TypeVariable.ENTIERE);
		poids.setDebut(1);
		materiel.getVariables().add(poids);
		final DecodeurMesureTrame decodeur = new DecodeurMesureTrame(materiel, null, materiel.getVariables());
		decodeur.decodeTrame("S7\r\n");
		assertEquals("", decodeur.getErreur());
		assertEquals("7", decodeur.getValeurTrame(poids).getValeur());
	}
}
