/*
 * Sends a file to, or receives one from, a remote client over TCP, with this side listening and
 * the client connecting to it. Each transfer binds the server socket on first use, accepts a
 * single client and writes one mode byte telling the client whether a file will be sent or
 * expected. It then streams the file in 1024-byte chunks. In a finally block it calls closeSocket,
 * which closes both sockets and clears the two shared fields, so the next transfer binds the port
 * again.
 */
package fr.lanvatia.adonis.communication.transfert;

import fr.lanvatia.adonis.communication.CommunicationActivator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

public class SocketTransfert {

	private static final int SERVER_PORT = 9050;

	private ServerSocket serverSocket;
	private Socket clientSocket = null;

	private static final byte SEND_MODE = 0x01;
	private static final byte READ_MODE = 0x02;

	/**
	 * Blocks in accept until a client connects, then sends that client the SEND_MODE or READ_MODE
	 * byte before handing back the connection.
	 */
	private Socket waitClientSocket(byte valeur) throws IOException {
		if (serverSocket == null)
			serverSocket = new ServerSocket(SERVER_PORT);
		Socket client = serverSocket.accept();
		// envoie d'un octet pour indique le mode (envoie ou lecture)
		byte[] buf = new byte[1];
		buf[0] = valeur;
		client.getOutputStream().write(buf, 0, 1);
		// Waits 100 ms after the mode byte before the caller uses the stream; an interrupt here is
		// swallowed and the client is still returned.
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
		}
		return client;
	}

	public void sendFile(String file, boolean synchroHorloge) throws IOException {
		OutputStream outputStream = null;
		try {
			clientSocket = waitClientSocket(SEND_MODE);

			File f = new File(file);
			FileInputStream input = new FileInputStream(f);

			outputStream = clientSocket.getOutputStream();

			// envoi de l'heure courante (terminée par un octet 0) pour
			// synchroniser l'horloge du terminal
			if(synchroHorloge) {
				Date d = new Date();
				String dateStr = d.getTime() + "";
				outputStream.write(dateStr.getBytes());
				outputStream.write(0);// 0x00
			}

			byte[] buffer = new byte[1024];
			int len = 0;
			// Reading stops when read returns -1 at end of file.
			do {
				len = input.read(buffer);
				if (len > 0) {
					outputStream.write(buffer, 0, len);
				}
			} while (len > 0);

			input.close();
		}
		finally {
			closeSocket();
		}
	}

	/**
	 * Writes whatever the client sends into the file until the client closes its side;
	 * FileOutputStream overwrites any earlier content.
	 */
	public void readFile(String file) throws IOException {
		try {
			clientSocket = waitClientSocket(READ_MODE);
			InputStream inputStream = clientSocket.getInputStream();

			File f = new File(file);
			if (!f.exists())
				f.createNewFile();

			OutputStream out = new FileOutputStream(f);
			byte[] buffer = new byte[1024];
			int len = 0;
			do {
				len = inputStream.read(buffer);
				if (len > 0) {
					out.write(buffer, 0, len);
				}
			} while (len > 0);

			out.close();
		}
		finally {
			closeSocket();
		}
	}

	/**
	 * Each socket is closed in its own try, so a failure on the client socket is logged and the
	 * server socket is still closed.
	 */
	public void closeSocket() {
		try {
			if (clientSocket != null)
				clientSocket.close();
		} catch (IOException e) {
			CommunicationActivator.getLogger().logError(e);
		}
		try {
			if (serverSocket != null)
				serverSocket.close();
		} catch (IOException e) {
			CommunicationActivator.getLogger().logError(e);
		}
		// Both fields are cleared so a later waitClientSocket creates a new ServerSocket instead
		// of reusing the closed one.
		clientSocket = null;
		serverSocket = null;
	}

}
