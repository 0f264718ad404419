package fr.lanvatia.adonis.communication.serie;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Parity;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;
import gnu.io.SerialPortEvent;
import gnu.io.SerialPortEventListener;
import gnu.io.UnsupportedCommOperationException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class can open a Serial port and write data via this port. It can also
 * read data from the port.
 */
public class SerieTransfert {
    private SerialPort serialPort;
    private OutputStream outStream;
    private InputStream inStream;
    private TrameListener internalTrameListener;
    private ITrameReadListener trameReaderListener;
    // vrai si l'on peut lire la trame et envoyer un evenement
    private boolean canRead = true;

    /**
     * Indique si l'on peut appeler les listener de lecture.
     * 
     * @return vrai si les listener de lecture peuvent être appelés.
     */
    boolean isCanRead() {
        return canRead;
    }

    /**
     * Permet de définir si l'on peut appeler les listener de lecture.
     * 
     * @param canRead
     *            - vrai pour autoriser l'appel des listener de lecture.
     */
    void setCanRead(boolean canRead) {
        this.canRead = canRead;
    }

    /**
     * Retourne les ports série disponibles sur la machine.
     * 
     * @return la liste des noms des ports série.
     */
    public static List<String> listerPorts() {
        final List<String> ports = new ArrayList<String>();
        final Enumeration<?> portList = CommPortIdentifier.getPortIdentifiers();

        while (portList.hasMoreElements()) {
            final CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                ports.add(portId.getName());
            }
        }
        return ports;
    }

    /**
     * Méthode pour mettre en place la connexion avec le port série.
     * 
     * @param portName
     *            - nom du port
     * @param baudRate
     *            - vitesse de transmission en bauds.
     * @param databits
     *            - bit à 5, 6, 7 ou 8
     * @param stopbits
     *            - 1, 1.5, 2
     * @param parity
     *            - parité parmi NONE,EVEN, MARK ,ODD ,SPACE
     * @param flowcontrol
     *            - controle à NONE, RTSCTS, XONXOFF
     * @param trameReader
     *            - listener de lecture de trame.
     * @throws IOException
     *             - entrées sortie problématique.
     */
    public void connect(final String portName, final int baudRate, final int databits, final float stopbits, final Parity parity, final FlowControl flowcontrol,
            ITrameReadListener trameReader) throws IOException {

        // Unknown values fall back to 8 data bits, 1 stop bit, no parity and no flow control.
        int spDatabits = SerialPort.DATABITS_8;
        int spStopbits = SerialPort.STOPBITS_1;
        int spParity = SerialPort.PARITY_NONE;
        int spFlowcontrol = SerialPort.FLOWCONTROL_NONE;

        trameReaderListener = trameReader;
        if (databits == 5) {
            spDatabits = SerialPort.DATABITS_5;
        } else if (databits == 6) {
            spDatabits = SerialPort.DATABITS_6;
        } else if (databits == 7) {
            spDatabits = SerialPort.DATABITS_7;
        } else if (databits == 8) {
            spDatabits = SerialPort.DATABITS_8;
        }

        // Exact float comparison works here because 1.0, 1.5 and 2.0 are exact in binary.
        if (stopbits == 1.0) {
            spStopbits = SerialPort.STOPBITS_1;
        } else if (stopbits == 2.0) {
            spStopbits = SerialPort.STOPBITS_2;
        } else if (stopbits == 1.5) {
            spStopbits = SerialPort.STOPBITS_1_5;
        }

        if (parity == Parity.NONE) {
            spParity = SerialPort.PARITY_NONE;
        } else if (parity == Parity.EVEN) {
            spParity = SerialPort.PARITY_EVEN;
        } else if (parity == Parity.MARK) {
            spParity = SerialPort.PARITY_MARK;
        } else if (parity == Parity.ODD) {
            spParity = SerialPort.PARITY_ODD;
        } else if (parity == Parity.SPACE) {
            spParity = SerialPort.PARITY_SPACE;
        }

        if (flowcontrol == FlowControl.NONE) {
            spFlowcontrol = SerialPort.FLOWCONTROL_NONE;
        } else if (flowcontrol == FlowControl.RTSCTS) {
            // Hardware or software flow control is enabled in both directions.
            spFlowcontrol = SerialPort.FLOWCONTROL_RTSCTS_IN | SerialPort.FLOWCONTROL_RTSCTS_OUT;
        } else if (flowcontrol == FlowControl.XONXOFF) {
            spFlowcontrol = SerialPort.FLOWCONTROL_XONXOFF_IN | SerialPort.FLOWCONTROL_XONXOFF_OUT;
        }
        connect(portName, baudRate, spDatabits, spStopbits, spParity, spFlowcontrol);
    }

    /**
     * Méthode privée pour la mise en place de la connexion.
     * 
     * @param portName
     *            - nom du port
     * @param baudRate
     *            - baudrate.
     * @param databits
     *            - bit à 5, 6, 7 ou 8
     * @param stopbits
     *            - 1, 1.5, 2
     * @param parity
     *            - parité parmi NONE,EVEN, MARK ,ODD ,SPACE
     * @param flowcontrol
     *            - controle à NONE, RTSCTS, XONXOFF
     * @throws IOException
     *             - entrées sortie problématique.
     */
    private void connect(final String portName, final int baudRate, final int databits, final int stopbits, final int parity, final int flowcontrol)
            throws IOException {

        try {
            if (serialPort != null) {
                // Reconnecting closes the current port first so the same port can be opened again.
                disconnect();
            }

            final CommPortIdentifier portId = CommPortIdentifier.getPortIdentifier(portName);
            // Waits up to 5000 ms for the port to become free before PortInUseException.
            serialPort = (SerialPort) portId.open("Adonis", 5000); //$NON-NLS-1$
            serialPort.setSerialPortParams(baudRate, databits, stopbits, parity);
            serialPort.setFlowControlMode(flowcontrol);
            // sans délai de réception, read() attend indéfiniment l'octet suivant (Linux) : la lecture de 400 ms
            // d'une trame ne finirait qu'à la trame suivante
            serialPort.enableReceiveTimeout(100);
            outStream = serialPort.getOutputStream();
            inStream = serialPort.getInputStream();

        } catch (final NoSuchPortException e) {
            throw new IOException(e.getMessage());
        } catch (final PortInUseException e) {
            throw new IOException(e.getMessage());
        } catch (final UnsupportedCommOperationException e) {
            // The port is open at this point, so it is closed again before rethrowing to avoid
            // holding it.
            serialPort.close();
            serialPort = null;
            throw new IOException(e.getMessage());

        } catch (final IOException e) {
            serialPort.close();
            serialPort = null;
            throw e;
        }
    }

    /**
     * Deconnexion du port série.
     */
    public void disconnect() {
        if (serialPort != null) {
            removeTrameListener();
            serialPort.close();
            serialPort = null;
        }
    }

    /**
     * Vérifie si la connexion est active.
     * 
     * @return true si elle esr active.
     */
    public boolean isConnected() {
        if (serialPort != null) {
            return true;
        }
        return false;
    }

    /**
     * Retourne l'InputStream qui permet de lire sur le port série.
     * 
     * @return InputStream
     */
    public InputStream getSerialInputStream() {
        return inStream;
    }

    /**
     * Retourne la OutputStream qui permet d'écrire sur le port série.
     * 
     * @return OutputStream
     */
    public OutputStream getSerialOutputStream() {
        return outStream;
    }

    /**
     * Écrit une requête sur le port série.
     * 
     * @param req
     *            - requête String à écrire.
     * @throws IOException
     *             - erreur d'entrée-sortie
     */
    public void write(final String req) throws IOException {
        write(convertToByte(req));
    }

    /**
     * Écrit une requête sur le port série.
     * 
     * @param req
     *            - requête byte[] à écrire.
     * @throws IOException
     *             - erreur d'entrée-sortie
     */
    public void write(final byte[] req) throws IOException {
        final OutputStream out = getSerialOutputStream();
        if (out == null) {
            throw new IOException("Output Stream is not open");
        }
        out.write(req);
    }

    /**
     * Démarre le thread associé aux listeners de port série.
     * 
     * @throws IOException
     *             - erreur d'entrée-sortie
     */
    public void startReading() throws IOException {
        // RTS and DTR are raised before listening, since some instruments only transmit when these
        // lines are high.
        serialPort.setRTS(true);
        serialPort.setDTR(true);

        final InputStream in = getSerialInputStream();
        if (in == null) {
            throw new IOException("Le flux de liaison série n'est pas ouvert");
        }
        // The port accepts only one event listener, so the previous one is removed and stopped
        // before adding the new one.
        removeTrameListener();
        internalTrameListener = new TrameListener(in);
        addTrameListener(internalTrameListener);
    }

    /**
     * Lecture d'une trame sur le port série.
     * 
     * @param timeout
     *            - timeout au bout de quelles les informations ne doivent plus
     *            être lues.
     * @return chaine de caractères lue sous forme de String.
     * @throws IOException
     *             - erreur d'entrée sortie.
     */
    public String read(final int timeout) throws IOException {

        serialPort.setRTS(true);
        serialPort.setDTR(true);

        final InputStream in = getSerialInputStream();
        if (in == null) {
            throw new IOException("Input Stream is not open");
        }

        if (internalTrameListener == null) {
            internalTrameListener = new TrameListener(in);
            addTrameListener(internalTrameListener);
        }
        internalTrameListener.end = false;
        long start, top;
        start = Calendar.getInstance().getTimeInMillis();
        // Busy-waits without sleeping until the listener signals the end or timeout milliseconds
        // have elapsed.
        while (!internalTrameListener.isEnd()) {
            top = Calendar.getInstance().getTimeInMillis();
            if ((top - start) > timeout) {
                break;
            }
        }
        return internalTrameListener.getTrame();
    }

    /**
     * Ajout d'un listener de lecture de trame au port série.
     * 
     * @param listener
     *            - listener à ajouter.
     * @throws IOException
     *             - erreur sur la liaison série associée au port.
     */
    private void addTrameListener(final SerialPortEventListener listener) throws IOException {
        if (serialPort != null) {
            try {
                serialPort.addEventListener(listener);
                serialPort.notifyOnDataAvailable(true);
            } catch (final TooManyListenersException e) {
                throw new IOException(e.getMessage());
            }
        }
    }

    /**
     * Suppression des listener de lecture de trame au port série.
     */
    private void removeTrameListener() {
        // removeEventListener is called only when this class installed a listener.
        if (serialPort != null && internalTrameListener != null) {
            serialPort.removeEventListener();
        }
        if (internalTrameListener != null) {
            // Stopping makes a read loop still running in serialEvent exit at its next test.
            internalTrameListener.setStop(true);
        }
        internalTrameListener = null;
    }

    /**
     * Décodage de la chaine de caractères.
     * 
     * @param trame
     *            - chaine de caractères à décoder
     * @return chaine de caractères décodée, vide si l'entrée est vide ou null.
     */
    public static String decodeTrame(final String trame) {
        String value = "";
        if ((trame != null) && !trame.isEmpty()) {
            // Turns escapes such as "\r" and "&#13;" into the real characters; the bytes are
            // decoded with the platform charset.
            value = new String(convertToByte(trame));
        }
        return value;
    }

    /**
     * Recupere une requête de la table de paramètre et converti les caractères
     * spéciaux (&#xx;) en bytes.
     * 
     * @return Le String de la requête en format byte
     */
    private static byte[] convertToByte(String requete) {
        if ((requete != null) && !requete.isEmpty()) {
            int tailleTableau = 0;
            // Literal backslash sequences typed in the configuration become real control
            // characters.
            requete = requete.replace("\\n", "\n");
            requete = requete.replace("\\r", "\r");
            requete = requete.replace("\\t", "\t");

            ArrayList<byte[]> trames = new ArrayList<byte[]>();
            // Each "&#n;" becomes the single byte n; for example "A&#13;" gives bytes 65, 13.
            Pattern p = Pattern.compile("&#[0-9]+;"); //$NON-NLS-1$
            Matcher match = p.matcher(requete);
            int startPosition = 0;

            while (match.find()) {
                if (match.start() != startPosition) {
                    final String val = requete.substring(startPosition, match.start());
                    byte[] tmp = val.getBytes();
                    tailleTableau += tmp.length;
                    trames.add(tmp);
                }
                startPosition = match.end();
                String val = match.toMatchResult().group();
                val = val.replace("&#", "");
                val = val.replace(";", "");
                try {
                    // Byte.parseByte accepts only 0 to 127; a larger code is logged and dropped,
                    // so the array ends up shorter than the text.
                    trames.add(new byte[] { Byte.parseByte(val) });
                    tailleTableau++;
                } catch (final NumberFormatException fe) {
                    CommunicationActivator.getLogger().logError("convertToByte Erreur convertion", fe); //$NON-NLS-1$
                }
            }

            if (startPosition < requete.length()) {
                final String val = requete.substring(startPosition);
                byte[] tmp = val.getBytes();
                tailleTableau += tmp.length;
                trames.add(tmp);
            }
            byte[] trameByte = new byte[tailleTableau];

            // copie les octets temporaires vers le tableau bytes
            int index = 0;
            for (final byte[] data : trames) {
                for (final byte element : data) {
                    trameByte[index++] = element;
                }
            }

            return trameByte;
        }
        // Null, not an empty array, for empty input; write(String) then passes null to
        // write(byte[]).
        return null;
    }

    /**
     * Listener de trame sur le port série.
     * A la réception des données, la lecture se poursuit tant que des octets
     * sont disponibles ou que 400ms ne se sont pas écoulées, afin de ne pas
     * recevoir une trame coupée en deux.
     */
    private class TrameListener implements SerialPortEventListener {
        private final InputStream stream;
        private String trameCourante;
        private boolean end = false;
        private boolean stop = false;

        /**
         * Constructeur du listener avec InputStream du port série.
         * 
         * @param s
         *            - stream associé au port série.
         */
        public TrameListener(final InputStream s) {
            stream = s;
        }

        @Override
        public void serialEvent(final SerialPortEvent event) {
            switch (event.getEventType()) {
            case SerialPortEvent.BI:
            case SerialPortEvent.OE:
            case SerialPortEvent.FE:
            case SerialPortEvent.PE:
            case SerialPortEvent.CD:
            case SerialPortEvent.CTS:
            case SerialPortEvent.DSR:
            case SerialPortEvent.RI:
            case SerialPortEvent.OUTPUT_BUFFER_EMPTY:
                // Any line status or error event ends a pending read() wait without producing a
                // frame.
                end = true;
                break;

            case SerialPortEvent.DATA_AVAILABLE:
                final byte[] readBuffer = new byte[1024];
                try {
                    long startDate = System.currentTimeMillis();
                    // on se ballade pour stocker les octets en même temps
                    StringBuffer readBufferStr = new StringBuffer();
                    String val;
                    int tailleLue = 0;
                    // Keeps reading while bytes are available or for 400 ms after the first event,
                    // so a frame sent in several pieces is joined into one string.
                    while (!stop && (stream.available() > 0 || (System.currentTimeMillis() - startDate < 400))) {
                        tailleLue = stream.read(readBuffer);
                        if (tailleLue > 0) {
                            // Bytes are decoded chunk by chunk with the platform charset, so a
                            // multibyte character split across reads may be garbled.
                            val = new String(Arrays.copyOf(readBuffer, tailleLue));
                            readBufferStr.append(val);
                        }
                    }
                    if (canRead) {
                        trameCourante = readBufferStr.toString();
                        if (trameReaderListener != null) {
                            if (trameCourante != null) {
                                // A copy is passed so the listener cannot share the stored frame.
                                trameReaderListener.newTrame(new String(trameCourante));
                            }
                        }
                    }
                } catch (final IOException e) {
                    if (trameReaderListener != null) {
                        // The error is reported only when an earlier frame was stored.
                        if (trameCourante != null) {
                            trameReaderListener.errorSerial("Erreur : " + e.getLocalizedMessage());
                        }
                    }
                }
                // Set after the whole frame is read, releasing the loop in read().
                end = true;
            }
        }

        /**
         * Mettre en stop la lecture de trames sur le port serie.
         * 
         * @param stop
         *            - si vrai le port série se met en pause.
         */
        public void setStop(final boolean stop) {
            this.stop = stop;
        }

        /**
         * Permet de récupérer la trame lue sur le port série
         * 
         * @return la trame lue sous forme de chaine de caractères.
         */
        public String getTrame() {
            return trameCourante;
        }

        /**
         * Renvoie si la fin de la requête est atteinte.
         * 
         * @return true si la fin est atteinte.
         */
        public boolean isEnd() {
            return end;
        }
    }
}
