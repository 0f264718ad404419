package fr.lanvatia.adonis.communication.serie;

import fr.lanvatia.adonis.core.util.ConverterService;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.swt.widgets.Shell;

/**
 * Classe implémentant le décodeur de trame de mesure.
 * Il faut lui donner les variables à décoder(variables semi-automatique),
 * le driver à utiliser, le shell pour les dialogues dans l'interface graphique
 * Puis il suffit d'appeler la méthode decodeTrame fournit par l'interface pour
 * récupérer une liste contenant a valeur de chaque variable semi-auto.
 */

public class DecodeurMesureTrame implements IDecodeurTrame {
	private String erreurCourante;
	private final DriverCom driver;
	private List<ValeurTrame> valeurs;
	private final List<VariableSemiAuto> variablesADecoder;

	/**
	 * Constructeur du décodeur.
	 * 
	 * @param materiel
	 *            - le matériel en cours d'utilisation pour la mesure.
	 * @param parentShell
	 *            - le shell pour les dialogues de l'interface graphique.
	 * @param variablesADecoder
	 *            - List des variables semi-automatiques à décoder.
	 */
	public DecodeurMesureTrame(final Materiel materiel, final Shell parentShell, final List<VariableSemiAuto> variablesADecoder) {
		this.driver = (DriverCom) materiel.getDriver();
		this.variablesADecoder = variablesADecoder;
	}

	/**
	 * Méthode pour décoder la trame.
	 * 
	 * @param trame
	 *            - trame à décoder.
	 * @return liste des valeurs associée à chaque variable semi-auto que l'on
	 *         doit décoder.
	 */
	@Override
	public List<ValeurTrame> decodeTrame(String trame) {
		// The previous result is dropped first, so an empty, null or unframed input leaves
		// isEmpty() true and getValeurTrame() returning null rather than stale values.
		String nouvelleTrame;
		valeurs = null;
		if ((trame != null) && !trame.isEmpty()) {
			erreurCourante = "";
			// A null return here means a start or end marker was missing; erreurCourante then
			// holds the reason and the result stays null.
			nouvelleTrame = convertirTrame(trame);
			if (nouvelleTrame != null) {
				valeurs = new ArrayList<IDecodeurTrame.ValeurTrame>();
				for (final VariableSemiAuto var : variablesADecoder) {
					// One entry per variable, in the order of variablesADecoder, even when that
					// variable failed to decode; check isErreur() on each.
					valeurs.add(decodeMesureTrameAvecVerficationDuType(nouvelleTrame, var));
				}
			}
		}
		return valeurs;
	}

	/**
	 * Renvoie si les valeurs des variables semi-auto sont vides:
	 * 
	 * @return true si les valeurs sont vides.
	 */
	@Override
	public boolean isEmpty() {
		if ((valeurs == null) || valeurs.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Permet de récupérer la valeur du décodage d'une trame à partir d'une
	 * variable.
	 *
	 * @param variableATrouver
	 *            - la variable associée à la valeur à trouver.
	 * @return une objet ValeurTrame associé à la variable ou <code>null</code>
	 *         si elle n'est pas trouvée dans la trame.
	 */
	public IDecodeurTrame.ValeurTrame getValeurTrame(final Variable variableATrouver) {
		Variable varTrame;
		if ((valeurs == null) || (variableATrouver == null)) {
			return null;
		}
		for (final IDecodeurTrame.ValeurTrame valTrame : valeurs) {
			varTrame = valTrame.getVariable();

			// Matches by identity, or by same name, short name and preloaded flag, so an equal
			// variable from another instance is still found.
			if ((variableATrouver == varTrame) || (variableATrouver.getNom().equals(varTrame.getNom())
					&& variableATrouver.getNomCourt().equals(varTrame.getNomCourt())
					&& (variableATrouver.isPrechargee() == varTrame.isPrechargee()))) {
				return valTrame;
			}
		}
		return null;
	}

	/**
	 * Enlève les marques de début et de fin de trame de la trame ré-ecrite.
	 * 
	 * @param trame
	 *            - la trame à convertir
	 * @return la trame avec les marques de début et de fin de trame retiré si
	 *         les marqueurs n'ont pas été retrouvés dans la trame, cela
	 *         renvoie null et l'erreur dans la variable erreurCourante.
	 */
	private String convertirTrame(final String trame) {

		// The markers are searched in the raw frame, so a marker made of control characters such
		// as CR or LF is found; the extracted values are cleaned of them afterwards.
		String nouvelleTrame = trame;
		String messageErreur;

		if ((trame != null) && !trame.isEmpty()) {
			messageErreur = "";
			int pos = 0;
			final String debutTrame = SerieTransfert.decodeTrame(driver.getDebutTrame());
			final String finTrame = SerieTransfert.decodeTrame(driver.getFinTrame());
			if ((debutTrame != null) && !debutTrame.isEmpty()) {
				// Only the first start marker counts; everything before it is discarded.
				pos = nouvelleTrame.indexOf(debutTrame);
				if (pos < 0) {
					messageErreur = "La trame ne contient pas la marque de début de trame:\"" + driver.getDebutTrame() + "\"\r\n";
				} else {
					pos += debutTrame.length();
					nouvelleTrame = nouvelleTrame.substring(pos);
				}
			}
			if ((finTrame != null) && !finTrame.isEmpty()) {
				// The end marker is searched after the start marker has been cut off, so a copy of
				// it inside the header does not truncate the frame.
				pos = nouvelleTrame.indexOf(finTrame);
				if (pos < 0) {
					messageErreur += "La trame ne contient pas la marque de fin de trame:\"" + driver.getFinTrame() + "\"";
				} else {
					nouvelleTrame = nouvelleTrame.substring(0, pos);
				}
			}

			// Both missing-marker messages are accumulated so the caller sees every problem at
			// once.
			if (!messageErreur.isEmpty()) {
				erreurCourante = messageErreur;
				nouvelleTrame = null;
			}

		}
		return nouvelleTrame;
	}

	private ValeurTrame decodeMesureTrameAvecVerficationDuType(final String trame, final VariableSemiAuto variable) {
		final ValeurTrame valeur = decodeMesureTrame(trame, variable);
		// The value is cleaned of control characters, which the frame keeps for its markers, because
		// the field may end with the line terminator.
		String valeurStr = valeur.getValeur();
		valeurStr = valeurStr.replaceAll("[\\p{C}]", "");
		valeur.setValeur(valeurStr);
		if ((valeurStr != null) && !valeurStr.isEmpty() && !valeur.isErreur()) {

			try {
				// Conversion results are thrown away; each call only checks that the text parses
				// as the variable's type.
				switch (variable.getTypeVariable()) {
				case REEL:
					ConverterService.convertToFloat(valeurStr);
					break;
				case BOOLEEN:
					ConverterService.convertToBoolean(valeurStr);
					break;
				case ENTIERE:
					ConverterService.convertToInt(valeurStr);
					break;
				case DATE:
				case HEURE:
					ConverterService.convertToDate(valeurStr);
					break;
				case ALPHANUMERIQUE:
				default: // rien à faire pour string
				}
			} catch (final ConverterService.ConversionException e) {
				valeur.setErreur(true);
				// On failure the value is replaced by the message, so callers must look at
				// isErreur() before using getValeur().
				valeur.setValeur("Impossible de convertir: " + valeurStr + " en " + variable.getTypeVariable());
			}

		}
		return valeur;
	}

	private ValeurTrame decodeMesureTrame(final String trame, final VariableSemiAuto variable) {
		String valeurStr;
		// Positions on the variable are 1-based; debut 1 means the first character or first CSV
		// column.
		final int positionDebut = variable.getDebut() - 1;
		int positionFin = variable.getFin();
		final ValeurTrame nouvelleValeur = new ValeurTrame(variable);
		valeurStr = "";
		// With a CSV separator, only debut is used and picks a column; fin is ignored.
		final String separateurCSV = SerieTransfert.decodeTrame(driver.getSeparateurCsv());
		if ((separateurCSV != null) && !separateurCSV.isEmpty()) {
			// split takes a regular expression, so the separator is quoted to match "." or "|"
			// literally; trailing empty columns are dropped.
			final String[] valeurSplit = trame.split(Pattern.quote(separateurCSV));
			if ((positionDebut < 0) || (positionDebut >= valeurSplit.length)) {
				// The message prints the 0-based index, one less than the configured debut.
				nouvelleValeur.setValeur("Impossible de récupérer la colonne " + positionDebut + " dans la trame. La trame ne contient que "
						+ valeurSplit.length + "colonne(s)");
				nouvelleValeur.setErreur(true);
			} else {
				nouvelleValeur.setValeur(valeurSplit[positionDebut]);
				System.out.println("ok"); //$NON-NLS-1$
			}
			return nouvelleValeur;
		}

		// A fin at or past the end of the frame means read to the end, for example fin 20 on a
		// 12-character frame takes everything from debut.
		if (positionFin >= trame.length()) {
			// fin au-delà de la trame : on lit jusqu'au bout
			positionFin = -1;
		}
		try {
			if (positionDebut >= 0) {
				// Example: debut 3, fin 6 on "ABCDEFGH" gives "CDEF", since substring(2, 6) ends
				// before index 6.
				if (positionFin > positionDebut) {
					valeurStr = trame.substring(positionDebut, positionFin);
				} else {
					// Reached also when fin is not after debut, so fin 0 reads from debut to the
					// end.
					valeurStr = trame.substring(positionDebut);
				}
				nouvelleValeur.setValeur(valeurStr);
				return nouvelleValeur;
			}
		} catch (final Exception e) {
			/* plantage */
		}
		// Reached when debut is 0 or less, or when debut is past the end of the frame.
		nouvelleValeur.setValeur("Décodage impossible: vérfiez les bornes de la variable");
		nouvelleValeur.setErreur(true);
		return nouvelleValeur;
	}

	/**
	 * Obtenir l'erreur en cas de problème lors du décodage de la trame.
	 * 
	 * @return l'erreur dûe à la trame ou a son décodage.
	 */
	@Override
	public String getErreur() {
		return erreurCourante;
	}

}
