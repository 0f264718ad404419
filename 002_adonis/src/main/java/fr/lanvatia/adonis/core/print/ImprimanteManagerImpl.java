/*
 * Reports data-entry session events on the console and on the system default printer, one printed
 * line per job. The constructor looks up that printer once. Each public imprimer method first
 * checks canPrint, then formats its event as a few text lines and hands each line to print. print
 * echoes the line and submits it as a raw byte document. Printing stays off until setEnabled(true)
 * is called. It also stays off for the whole life of the instance when no default printer was
 * found, because the lookup is not repeated.
 */
package fr.lanvatia.adonis.core.print;

import fr.lanvatia.adonis.core.print.model.BlocContexteSaisie;
import fr.lanvatia.adonis.core.print.model.ContexteSaisie;
import fr.lanvatia.adonis.core.print.model.DispositifContexteSaisie;
import fr.lanvatia.adonis.core.print.model.IndividuOuPUSurfaciqueContexteSaisie;
import fr.lanvatia.adonis.core.print.model.PuIndividuelContexteSaisie;
import fr.lanvatia.adonis.core.print.model.Saisie;
import fr.lanvatia.adonis.core.print.model.SousBlocContexteSaisie;
import fr.lanvatia.adonis.core.print.model.Variable;

import java.util.Date;
import java.util.Locale;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;

public class ImprimanteManagerImpl implements ImprimanteManager {
	/**
	 * Starts false, so nothing is printed before setEnabled(true).
	 */
	private boolean enabled;
	private boolean printerFound;
	private final PrintService printer;
	private final String newLine;

	public ImprimanteManagerImpl() {
		printer = PrintServiceLookup.lookupDefaultPrintService();
		newLine = "\r\n";

		// Recorded once here and consulted by canPrint, so the public methods reach print only
		// when a printer exists.
		printerFound = (printer != null);

		if (!printerFound) {
			System.out.println("L'imprimante par défaut n'est pas configurée.");
		}

	}

	/**
	 * Each call creates a separate print job holding one line ended with a carriage return and a
	 * line feed.
	 */
	protected void print(String value) {

		if (value == null) {
			return;
		}

		// Pour avoir la même chose sur la console et sur l'imprimante
		System.out.println(value);

		// The CRLF ending is added only to the printed copy; the console copy gets its line end
		// from println.
		String message = value.concat(newLine);
		DocPrintJob job = printer.createPrintJob();
		byte[] by = message.getBytes();
		// AUTOSENSE lets the print service detect the content type from the bytes, which are the
		// message encoded in the platform default charset.
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(by, flavor, null);
		try {
			// Creation de la demande d'impression
			PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
			attributes.add(new JobName("ADONIS", Locale.FRANCE));
			// Envoi de la demande d'impression
			job.print(doc, attributes);
		} catch (PrintException e) {
			// A failed job is only logged, so the remaining lines of the same message are still
			// attempted.
			System.err.println("Une erreur s'est produite pendant l'impression.");
			e.printStackTrace();
		}
	}

	protected void print(String entete, String value) {

		// A null value still prints the header alone: print("Bloc= ", null) outputs "Bloc= ".
		// entete itself must not be null because concat is called on it.
		if (value == null) {
			value = "";
		}

		print(entete.concat(value));
	}

	@Override
	public void imprimerMessageDemarerUneNouvelleSaisie(Saisie saisie) {

		if (!canPrint()) {
			return;
		}

		// Each message is five separately printed lines. If getNom returns null, that line is
		// silently dropped and four remain.
		print("******************************");
		print("Demarrage de la saisie:");
		print(saisie.getNom());
		print(new Date().toString());
		print("******************************");
	}

	@Override
	public void imprimerMessageCloturerSaisie(Saisie saisie) {

		if (!canPrint()) {
			return;
		}

		print("******************************");
		print("Fin de la saisie:");
		print(saisie.getNom());
		print(new Date().toString());
		print("******************************");
	}

	@Override
	public void imprimerMessageContexteSaisie(ContexteSaisie contexteSaisie) {

		if (!canPrint()) {
			return;
		}

		// The first matching context type wins and any other subtype prints nothing, so branch
		// order matters if these classes inherit from one another.
		if (contexteSaisie instanceof IndividuOuPUSurfaciqueContexteSaisie) {
			IndividuOuPUSurfaciqueContexteSaisie individuelleContexteSaisie = (IndividuOuPUSurfaciqueContexteSaisie) contexteSaisie;
			print("Dispositif= ", individuelleContexteSaisie.getNomDispositif());
			print(String.format("X= %s, Y= %s", individuelleContexteSaisie.getX(), individuelleContexteSaisie.getY()));

			// The ID is shown beside the PU number only when it is non-null and non-empty;
			// otherwise only the PU number is printed.
			if (individuelleContexteSaisie.getIdentifiant() != null && !individuelleContexteSaisie.getIdentifiant().isEmpty()) {
				print(String.format("PU=%s, ID= %s", individuelleContexteSaisie.getNumber(), individuelleContexteSaisie.getIdentifiant()));
			} else {
				print("PU= ", individuelleContexteSaisie.getNumber());
			}
			print("Traitement court= ", individuelleContexteSaisie.getTraitementCourt());
			print("**");
		} else if (contexteSaisie instanceof PuIndividuelContexteSaisie) {
			PuIndividuelContexteSaisie individuelleContexteSaisie = (PuIndividuelContexteSaisie) contexteSaisie;
			print("Dispositif= ", individuelleContexteSaisie.getNomDispositif());
			print("Bloc= ", individuelleContexteSaisie.getNumeroBloc());
			print("PU= ", individuelleContexteSaisie.getNumeroPUIndividuel());
			print("Traitement= ", individuelleContexteSaisie.getNomCourtTraitement());
			print("**");
		} else if (contexteSaisie instanceof BlocContexteSaisie) {
			BlocContexteSaisie individuelleContexteSaisie = (BlocContexteSaisie) contexteSaisie;
			print("Dispositif= ", individuelleContexteSaisie.getNomDispositif());
			print("Bloc= ", individuelleContexteSaisie.getNumeroBloc());
			print("**");
		} else if (contexteSaisie instanceof SousBlocContexteSaisie) {
			SousBlocContexteSaisie individuelleContexteSaisie = (SousBlocContexteSaisie) contexteSaisie;
			print("Dispositif= ", individuelleContexteSaisie.getNomDispositif());
			print("Bloc= ", individuelleContexteSaisie.getNumeroBloc());
			print("Sous-Bloc", individuelleContexteSaisie.getNumeroSousBloc());
			print("**");
		} else if (contexteSaisie instanceof DispositifContexteSaisie) {
			DispositifContexteSaisie individuelleContexteSaisie = (DispositifContexteSaisie) contexteSaisie;
			print("Dispositif= ", individuelleContexteSaisie.getNomDispositif());
			print("**");
		}
	}

	@Override
	public void imprimerSaisieVariable(Variable variable) {

		if (!canPrint()) {
			return;
		}

		// Horodatage and value are joined with +, so null values appear as the text null rather
		// than being skipped.
		print("Mesure prise le " + variable.getHorodatage());
		print(variable.getNomCourt() + " = " + variable.getValeur());
		print("**");

	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void imprimerSaisieVariableGeneratrice(Variable variable) {

		if (!canPrint()) {
			return;
		}

		print("Mesure prise le " + variable.getHorodatage());
		// Same three-line layout as a plain variable, with (GEN) after the short name to mark a
		// generating variable.
		print(variable.getNomCourt() + "(GEN) = " + variable.getValeur());
		print("**");
	}

	// ----- Getters / Setters

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	private boolean canPrint() {
		// Both conditions are needed: enabled is the on/off switch, and printerFound guards the
		// printer that print uses.
		if (enabled && printerFound) {
			return true;
		} else {
			return false;
		}
	}

}
