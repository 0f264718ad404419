/*
 * Gathers facts about the host and runs shell commands for the SWT client. The operating-system
 * flags and the cached host name come from JVM properties and network lookups. getMacAddress falls
 * back from the local host's interface to a scan of all interfaces. execute hands a command to the
 * private AlgoThread, which starts it through Runtime.exec and collects its output. Meanwhile the
 * UI thread keeps pumping events inside a progress dialog until the thread ends or the timeout
 * expires.
 */
package fr.lanvatia.adonis.core.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Enumeration;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public final class SystemUtils {
	/**
	 * OS name ({@code "os.name"}).
	 */
	private static final String OS_NAME = System.getProperty("os.name");

	/**
	 * Computed once at class load from os.name. Linux needs an exact match, while Windows and Mac
	 * only need the prefix.
	 */
	public static final boolean is_OS_WINDOWS = (OS_NAME.startsWith("Windows"));

	public static final boolean is_OS_LINUX = ("Linux".equals(OS_NAME));

	public static final boolean is_OS_MAC = (OS_NAME.startsWith("Mac"));

	/**
	 * Milliseconds that execute waits before interrupting the command thread, that is 45 seconds.
	 */
	private static final int timeout = 45000;

	private static String hostname;

	public static String getHostname() {
		if(hostname == null) {
			try {
				InetAddress addr = InetAddress.getLocalHost();
				hostname = addr.getHostName();
			}
			catch(UnknownHostException exception) {
				CoreUtilActivator.getLogger().logError(exception);
				// The fallback is cached too, so a failed lookup is not retried on later calls.
				hostname = "Inconnu";
			}
		}
		return hostname;
	}

	@SuppressWarnings("unused")
	public static String getMacAddress() {
		InetAddress addr;
		try {

			addr = InetAddress.getLocalHost();

			NetworkInterface network = NetworkInterface
					.getByInetAddress(addr);

			// When the local host address has no interface, or that interface has no hardware
			// address, walks all interfaces and stops at the first with a non-empty one, or at the
			// last one enumerated.
			if(network == null || network.getHardwareAddress() == null) {
				Enumeration<NetworkInterface> netInts = NetworkInterface
						.getNetworkInterfaces();

				if(netInts != null) {

					do {
						network = netInts.nextElement();
					} while(network != null
							&& (network.getHardwareAddress() == null || network
									.getHardwareAddress().length == 0)
							&& netInts.hasMoreElements());
				}
			}

			byte[] mac = network.getHardwareAddress();
			StringBuilder sb = new StringBuilder();
			// Each byte becomes two uppercase hex digits joined by hyphens, with none after the
			// last. Bytes 0x00, 0x1B, 0xFF give 00-1B-FF, since %X prints a negative Byte as its
			// unsigned value.
			for(int i = 0; i < mac.length; i++) {
				sb.append(String.format("%02X%s", mac[i],
						(i < mac.length - 1) ? "-" : ""));
			}

			return sb.toString();
		} catch(UnknownHostException exception) {
			CoreUtilActivator.getLogger().logError(exception);
			return null;
		} catch(SocketException e) {
			CoreUtilActivator.getLogger().logError(e);
			// A socket failure returns the host name in place of an address, whereas an unknown
			// host returns null.
			return SystemUtils.getHostname();
		}
	}

	/**
	 * Cette méthode affiche un déroulement dans une boite de dialogue
	 * puis renvoie le résultat
	 * @param command la commande a lancer
	 * @param shell
	 * @return Le résultat de la commande
	 */
	@SuppressWarnings("deprecation") 
	public static String execute(final String command, final Shell shell) {

		final AlgoThread at = new AlgoThread(command);

		final ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
		try {

			// fork false runs the runnable on the calling UI thread and cancelable false offers no
			// cancel. The loop below therefore pumps SWT events itself so the window keeps
			// responding while it waits.
			dialog.run(false, false, new IRunnableWithProgress() {
				// l'appel a un thread separe pour lancer la commande 
				public void run(final IProgressMonitor monitor) {
					monitor.beginTask("Lancement en cours ...", IProgressMonitor.UNKNOWN);
					Long top = Calendar.getInstance().getTimeInMillis();
					at.start();
					while(at.isAlive() && !at.isInterrupted()) {
						if(!Display.getCurrent().readAndDispatch()) {
							Display.getCurrent().sleep();
						}
						// Once timeout ms have passed, the worker is interrupted and the wait
						// stops, even if the process is still running.
						if(Calendar.getInstance().getTimeInMillis() > top+timeout) {
							at.interrupt();
							break;
						}
					}
					if(at.isAlive() || !at.isInterrupted()) {
						at.interrupt();
					}
					monitor.done();
				}
			});

			// Output lines are concatenated without separators, so lines a and b yield ab. The
			// result is null if the worker hit an IOException.
			return at.getResult();
		}
		catch(Exception ex) {
			CoreUtilActivator.getLogger().logError("Une erreur s'est produite pendant le lancement de la commande!", ex);
			return null;
		}


	}

	private static class AlgoThread extends Thread {
		private String command = "";
		private String result = "";

		public AlgoThread(final String command) {
			super();
			this.command = command;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void run() {
			try {

				if(SystemUtils.is_OS_WINDOWS){
					// Prefixing cmd /C lets Windows run shell built-ins. Elsewhere the string is
					// split on whitespace and executed directly, with no shell.
					command = "cmd /C " + command;
				}

				Process p = Runtime.getRuntime().exec(command);

				BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
				String line = null;

				while((line = in.readLine()) != null) {
					result += line;
				}
				// Standard error is read only after standard output reaches end of stream, and is
				// appended to the same result.
				BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()));
				while((line = err.readLine()) != null) {
					result += line;
				}
				boolean exec = false;  
				try  
				{  
					// exitValue throws IllegalThreadStateException while the process is still
					// running; that exception is what sets exec.
					p.exitValue();  
				}  
				catch (IllegalThreadStateException e)  
				{  
					exec = true;  
				}  
				if (exec)  
				{  
					// Waits for exit after reading, so output larger than the pipe buffer is
					// drained while the child writes it.
					p.waitFor();  
				}  
			}
			catch(IOException e) {
				result = null;
				CoreUtilActivator.getLogger().logError(command, e);
			} catch (InterruptedException e) {
				CoreUtilActivator.getLogger().logError(command, e);				
			}
		}

		public String getResult() {
			return result;
		}
	}
}
