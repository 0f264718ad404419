/*
 * Base of the exporters: a factory picks the format from a type string, each format implements
 * both export overloads, and two shared helpers print saisies as semicolon-separated lines.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.io.IOException;
import java.io.PrintWriter;

public abstract class PlateformeExporter {
	
	/**
	 * The comparison is case-sensitive; any value other than exactly "XML" or "CSV", "csv"
	 * included, yields the ASCII exporter.
	 */
	public static PlateformeExporter createInstance(String typeExport) {
		if (typeExport.equals("XML"))
			return new PlateformeXMLExporter();
		else if (typeExport.equals("CSV"))
			return new PlateformeCSVExporter();
		else
			return new PlateformeASCIIExporter();
	}
	
	public abstract void export(Plateforme plateformeToExport, String xmlPath, boolean saisies) throws IOException, TransfertException;

	public abstract void export(Dispositif dispositifToExport, String xmlPath, boolean saisies) throws IOException, TransfertException;

	
	/**
	 * Four column names, matching the two dates, the project and the experimenters that
	 * printSaisies writes.
	 */
	protected void printEnteteSaisies(PrintWriter writer) {
		StringBuffer lineToPrint = new StringBuffer();
		lineToPrint.append("Date d\u00e9but");
		lineToPrint.append(";");
		lineToPrint.append("Date fin");
		lineToPrint.append(";");
		lineToPrint.append("Projet");
		lineToPrint.append(";");
		lineToPrint.append("Exp\u00e9rimentateurs");
		writer.println(lineToPrint);
	}
	
	/**
	 * Dates are appended in their default string form, not a fixed pattern. Each session adds one
	 * cell holding its experimenter followed by a space, so a saisie with two sessions gives five
	 * cells.
	 */
	protected void printSaisies(PrintWriter writer, Saisie saisie) {
		StringBuffer lineToPrint = new StringBuffer();
		lineToPrint.append(saisie.getDateDebut());
		lineToPrint.append(";");
		lineToPrint.append(saisie.getDateFin());
		lineToPrint.append(";");
		lineToPrint.append(saisie.getProjetDeSaisie().getNom());

		for (Session s : saisie.getSessions()) {
			lineToPrint.append(";");
			lineToPrint.append(s.getExperimentateur());
			lineToPrint.append(" ");
		}
		writer.println(lineToPrint);
	}

}
