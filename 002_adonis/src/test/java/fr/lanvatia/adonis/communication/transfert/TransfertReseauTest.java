/*
 * Runs both directions of the loopback network transfer on port 9050 and checks what each side
 * ends up with. In the first test the sender runs on a single-thread executor while the test
 * thread plays the field client, reading the stream by hand. The reloaded file must give back the
 * same names. In the second test a self-rescheduling SWT timer presses the default button of
 * whichever dialog class is currently targeted, so `selectFileFromNetwork` can return, and a
 * background client cuts the link mid-send. `connecter` retries so a client can start before the
 * sender listens.
 */
package fr.lanvatia.adonis.communication.transfert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;

/**
 * Transfert réseau bureau vers terrain sur 127.0.0.1 : le bureau envoie le zip du projet de saisie par sa socket
 * (SocketTransfert, port 9050) ; le client lit l'octet de mode, l'heure jusqu'à l'octet nul puis le zip, comme
 * TransfertBureauVersTabletPageReseau, et le terrain relit le projet.
 */
class TransfertReseauTest {

	@Test
	void projetEnvoyeParLeBureauEtReluParLeTerrain(@TempDir final File dossier) throws Exception {
		// Maps the xml extension to the XMI factory in the global registry, which a ResourceSet
		// consults when it later loads a .xml URI on the field side.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		plateforme.setNom("PF Lusignan");
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setNom("Essai blé");
		plateforme.getDispositifs().add(dispositif);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Notation 2024");
		projet.setTypeSaisie(TypeDeSaisie.SAISIE);
		projet.setPlateforme(plateforme);
		// The same trial setup object is referenced from both the platform and the project, so the
		// reloaded project must reach it through either path.
		projet.getDispositifs().add(dispositif);
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setNom("Hauteur");
		hauteur.setTypeVariable(TypeVariable.REEL);
		projet.getVariables().add(hauteur);

		// le zip du bureau comme Parser.write le fait (<projet>.xml au premier niveau, version du modèle) ; Parser
		// lui-même journalise, ce qui hors OSGi mêle deux signatures du paquet org.eclipse.core.runtime
		final File temp = new File(dossier, "temp");
		// The resource URI puts the xml inside temp, the folder zipped at the next step, so the
		// xml sits at the top level of the zip and is found again directly under the extraction
		// folder.
		final Resource xml = new XMIResourceFactoryImpl()
				.createResource(URI.createFileURI(new File(temp, "Notation 2024.xml").getPath()));
		final AdonisVersion version = SiteFactory.eINSTANCE.createAdonisVersion();
		version.setVersion(CoreUtilActivator.ADONIS_VERSION);
		// Saving the platform and the version alongside the project keeps the project's references
		// to its platform and trial setup inside this one file.
		xml.getContents().addAll(Arrays.asList(plateforme, projet, version));
		xml.save(null);
		final String zip = new File(dossier, "Notation 2024.zip").getPath();
		ArchiveUtil.zip(temp, new File(zip));

		// `sendFile` blocks until a client reads the data, so it needs its own thread while this
		// thread acts as the client.
		final ExecutorService serveur = Executors.newSingleThreadExecutor();
		// Taken before the send starts, so the time field sent by the desktop side must be at
		// least this value.
		final long avant = System.currentTimeMillis();
		final File recu = new File(dossier, "AdonisRetourReseau.zip");
		try {
			// A Callable, not a Runnable, so the checked exceptions of `sendFile` are allowed;
			// they come back through `envoi.get` as an ExecutionException and fail the test.
			final Future<?> envoi = serveur.submit(() -> {
				new SocketTransfert().sendFile(zip, true);
				return null;
			});
			try (Socket socket = connecter(); OutputStream out = new FileOutputStream(recu)) {
				// A stalled sender then fails the test with a SocketTimeoutException instead of
				// hanging it.
				socket.setSoTimeout(5000);
				final InputStream in = socket.getInputStream();
				// This is the mode byte expected when `sendFile` is called with true.
				assertEquals(0x01, in.read());
				final StringBuilder heure = new StringBuilder();
				// Each byte is appended as one char until the zero byte; `c > 0` also stops on -1,
				// so a stream that ends early leaves a short string. For example, digit bytes
				// followed by 0 give just those digits.
				for (int c = in.read(); c > 0; c = in.read()) {
					heure.append((char) c);
				}
				// `parseLong` throws on an empty or non-numeric field, so a malformed header fails
				// here as well.
				assertTrue(Long.parseLong(heure.toString()) >= avant);
				// Everything after the zero byte, up to the sender closing the socket, is the zip
				// itself.
				in.transferTo(out);
			}
			// Waits at most five seconds for the sender to finish and rethrows any failure it had.
			envoi.get(5, TimeUnit.SECONDS);
		} finally {
			// `shutdownNow` interrupts the sender if it is still blocked, so no pool thread
			// outlives the test.
			serveur.shutdownNow();
		}

		final File extraction = new File(dossier, "terrain");
		ArchiveUtil.uncompressZip(recu, extraction);
		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao
				.loadAdonisTabletFile(new File(extraction, "Notation 2024.xml").getPath());
		final ProjetDeSaisie projetRelu = relu.getProjetDeSaisie();
		assertEquals("Notation 2024", projetRelu.getNom());
		assertEquals("Essai blé", projetRelu.getDispositifs().get(0).getNom());
		assertEquals("PF Lusignan", projetRelu.getPlateforme().getNom());
		assertEquals("Hauteur", projetRelu.getVariables().get(0).getNom());
	}

	/**
	 * Le retour réseau du bureau (TransfertReseau) ne rend aucun fichier à importer quand la boîte d'attente est
	 * annulée, ni quand le terrain coupe la connexion en cours d'envoi (le message d'erreur réseau est fermé).
	 */
	@Test
	void retourAnnuleOuCoupeSansFichier() throws Exception {
		// Starts the communication activator through `BureauSansEquinox` before `TransfertReseau`
		// is used.
		BureauSansEquinox.demarrerActivateurs(new CommunicationActivator());
		final Display display = Display.getDefault();
		// la boîte à fermer : l'attente d'abord, puis le message d'erreur réseau
		final Class<?>[] boite = { MessageBoxWait.class };
		// Holds the runnable so it can reschedule itself every 300 ms; a lambda cannot name
		// itself.
		final Runnable[] clic = new Runnable[1];
		clic[0] = () -> {
			for (final Shell s : display.getShells()) {
				// Matches a visible shell whose data is an instance of the current dialog class.
				if (s.isVisible() && boite[0].isInstance(s.getData())) {
					s.getDefaultButton().notifyListeners(SWT.Selection, new Event());
				}
			}
			// Rescheduling makes the timer keep running until it is cancelled in the finally
			// block.
			display.timerExec(300, clic[0]);
		};
		display.timerExec(300, clic[0]);
		try {
			// No client connects here, so null is expected once the timer has pressed the wait
			// box's default button.
			assertNull(TransfertReseau.selectFileFromNetwork(new Shell(display)));

			// From here on the timer closes the network error message instead of the wait box.
			boite[0] = MessageDialog.class;
			final ExecutorService terrain = Executors.newSingleThreadExecutor();
			// The client connects, reads one byte, writes 100 zero bytes and sets linger to 0.
			// Closing the socket then sends a reset rather than an orderly end, which cuts the
			// transfer mid-stream.
			terrain.submit(() -> {
				try (Socket socket = connecter()) {
					socket.getInputStream().read();
					socket.getOutputStream().write(new byte[100]);
					socket.setSoLinger(true, 0);
				}
				return null;
			});
			// Accepts no new task but lets the submitted client run to the end; it is not awaited.
			terrain.shutdown();
			assertNull(TransfertReseau.selectFileFromNetwork(new Shell(display)));
		} finally {
			// A negative delay cancels the pending run of that runnable, which stops the timer
			// after the test.
			display.timerExec(-1, clic[0]);
		}
	}

	/** Le terrain se connecte dès que le bureau écoute. */
	private static Socket connecter() throws IOException, InterruptedException {
		// Retries only on ConnectException, which is raised while nothing is listening yet, every
		// 100 ms. After the 51st refusal (`essai` 0 to 50, about five seconds) it rethrows.
		for (int essai = 0;; essai++) {
			try {
				return new Socket("127.0.0.1", 9050);
			} catch (final ConnectException e) {
				if (essai == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}
}
