/*
 * Writes a platform, or one of its dispositifs, to a semicolon-separated text file with one row
 * per located element. Both export methods walk dispositif, bloc, sous-bloc (when the bloc has
 * any) and parcelle unitaire. They write one row per individual of an individual PU, or one row
 * for a surface PU, then the ZHE rows attached at each level after that level's children. Every
 * row comes from newLine, whose fourteen columns follow the header order. When saisies is true,
 * saisie records selected from the DAO are appended through printEnteteSaisies and printSaisies.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

public class PlateformeASCIIExporter extends PlateformeExporter {

	@Override
	public void export(Plateforme plateformeToExport, String xmlPath, boolean saisies) throws IOException {
		File fileExport = new File(xmlPath);
		FileWriter fw = new FileWriter(fileExport);
		PrintWriter pw = new PrintWriter(fw);
		// The column order here must stay in step with the append order in newLine, or values land
		// under the wrong heading.
		pw.println("X"+";"+"Y"+";"+"Z"+";"+"PU"+";"+"Traitement long"+";"+"Bloc"+";"+"Sous-bloc"
				+";"+"Dispositif"+";"+"Plateforme"+";"+"Traitement court"+";"+"Facteur1"
				+";"+"Facteur2"+";"+"Facteur3"+";"+"ZHE");

		for (Dispositif dispositif : plateformeToExport.getDispositifs()) {
			for (Bloc bloc : dispositif.getBlocs()) {
				// When a bloc has sous-blocs, PUs are read only from the sous-blocs and the bloc's
				// own PU list is not read; otherwise the else branch reads the bloc's PUs and
				// leaves the sous-bloc column empty.
				if(bloc.getSousBlocs().size()>0){
					for (SousBloc sousBloc : bloc.getSousBlocs()) {
						for (ParcelleUnitaire pu : sousBloc.getParcellesUnitaire()) {
							// The PU kind is chosen by attempting the PuIndividuel cast: on
							// ClassCastException the catch casts to PuSurfacique and writes a
							// single row at the PU's own coordinates; a PU of neither type makes
							// that second cast throw out of export.
							try{
								for (Individu individu : ((PuIndividuel)pu).getIndividus()) {
									pw.println(newLine(individu.getX(), individu.getY(),
											Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
											Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
											dispositif.getNom(), plateformeToExport.getNom(), pu.getTraitement().getNomCourt(),
											pu.getTraitement().getCombinaisons(), ""));
								}
							}
							catch (ClassCastException e) {
								// not an individual PU: treated as a surface PU
								pw.println(newLine(((PuSurfacique)pu).getX(), ((PuSurfacique)pu).getY(),
										Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
										Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
										dispositif.getNom(), plateformeToExport.getNom(), pu.getTraitement().getNomCourt(),
										pu.getTraitement().getCombinaisons(), ""));
							}
							// PU-level ZHE rows keep the PU number but blank both treatment names,
							// and pass null modalites so the three factor columns come out empty.
							for (ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()) {
								pw.println(newLine(zhe.getX(), zhe.getY(), Integer.toString(pu.getNumero()), "",
										Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
										dispositif.getNom(), plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
							}
						}
						// Sous-bloc ZHE rows follow all of that sous-bloc's PUs and have an empty
						// PU column.
						for (ZheAvecEpaisseur zhe : sousBloc.getZheAvecEpaisseurs()) {
							pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
									Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
									dispositif.getNom(), plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
						}
					}
				}
				else{
					for (ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
						try{
							for (Individu individu : ((PuIndividuel)pu).getIndividus()) {
								pw.println(newLine(individu.getX(), individu.getY(),
										Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
										Integer.toString(bloc.getNumero()), "",
										dispositif.getNom(), plateformeToExport.getNom(), pu.getTraitement().getNomCourt(),
										pu.getTraitement().getCombinaisons(), ""));
							}
						}
						catch (ClassCastException e) {
							pw.println(newLine(((PuSurfacique)pu).getX(), ((PuSurfacique)pu).getY(),
									Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
									Integer.toString(bloc.getNumero()), "",
									dispositif.getNom(), plateformeToExport.getNom(), pu.getTraitement().getNomCourt(),
									pu.getTraitement().getCombinaisons(), ""));
						}
						for (ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()) {
							pw.println(newLine(zhe.getX(), zhe.getY(), Integer.toString(pu.getNumero()), "",
									Integer.toString(bloc.getNumero()), "",
									dispositif.getNom(), plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
						}
					}
				}

				// Bloc ZHE rows are written after the bloc's children in both branches, with empty
				// PU and sous-bloc columns.
				for (ZheAvecEpaisseur zhe : bloc.getZheAvecEpaisseurs()) {
					pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
							Integer.toString(bloc.getNumero()), "",
							dispositif.getNom(), plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
				}
			}
			// Dispositif-level ZHE rows come after all its blocs and carry only the dispositif and
			// platform names.
			for (ZheAvecEpaisseur zhe : dispositif.getZheAvecEpaisseurs()) {
				pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
						"", "",
						dispositif.getNom(), plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
			}
		}

		// Platform-level ZHE rows are written last of the layout rows, with the dispositif column
		// empty as well.
		for (ZheAvecEpaisseur zhe : plateformeToExport.getZheAvecEpaisseurs()) {
			pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
					"", "",
					"", plateformeToExport.getNom(), "", null, zhe.getNatureZhe().getNom()));
		}
		
		// Only saisies whose platform equals the exported one are printed, after a single header
		// line from printEnteteSaisies.
		if(saisies){
			printEnteteSaisies(pw);
			for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				if(s.getPlateforme().equals(plateformeToExport)){
					printSaisies(pw, s);
				}
			}
		}
		// Closing the PrintWriter flushes the buffered rows to the file; without it the output
		// could be left incomplete.
		pw.close();
		fw.close();
	}

	/**
	 * Builds one row of fourteen fields; for example newLine(12, 5, "3", "", "1", "", "D1", "P1",
	 * "", null, "N") yields "12;5;0;3;;1;;D1;P1;;;;;N".
	 */
	private String newLine(int x, int y, String pu,
			String traitementLong, String bloc, String sousBloc,
			String dispositif, String plateforme, String traitementCourt,
			List<Modalite> modalites, String zhe) {
		StringBuffer csvLine = new StringBuffer();

		csvLine = new StringBuffer();
		csvLine.append(x);
		csvLine.append(";");
		csvLine.append(y);
		csvLine.append(";");
		// The Z column is always written as 0.
		csvLine.append(0);
		csvLine.append(";");
		// String arguments are appended as given; a null String would appear as the text null
		// rather than an empty field.
		csvLine.append(pu);
		csvLine.append(";");
		csvLine.append(traitementLong);
		csvLine.append(";");
		csvLine.append(bloc);
		csvLine.append(";");
		csvLine.append(sousBloc);
		csvLine.append(";");
		csvLine.append(dispositif);
		csvLine.append(";");
		csvLine.append(plateforme);
		csvLine.append(";");
		csvLine.append(traitementCourt);
		csvLine.append(";");
		// Only the first three modalites fill Facteur1 to Facteur3 and any further ones are
		// ignored; a shorter list leaves the missing columns empty, so two modalites A and B give
		// "A;B;;".
		if(modalites !=null){
			if (modalites.size()>0){ 
				csvLine.append(modalites.get(0).getValeur());
			}
			csvLine.append(";");
			if (modalites.size()>1){ 
				csvLine.append(modalites.get(1).getValeur());
			}
			csvLine.append(";");
			if (modalites.size()>2){ 
				csvLine.append(modalites.get(2).getValeur());
			}
			csvLine.append(";");
		}
		else{
			// With null modalites the three separators are still written so that the ZHE value
			// stays in the fourteenth column.
			csvLine.append(";");
			csvLine.append(";");
			csvLine.append(";");
		}
		// The ZHE name ends the row with no trailing separator.
		csvLine.append(zhe);
		return csvLine.toString();
	}

	@Override
	public void export(Dispositif dispositifToExport, String xmlPath, boolean saisies) {
		File fileExport = new File(xmlPath);
		try {
			FileWriter fw = new FileWriter(fileExport);
			PrintWriter pw = new PrintWriter(fw);
			pw.println("X"+";"+"Y"+";"+"Z"+";"+"PU"+";"+"Traitement long"+";"+"Bloc"+";"+"Sous-bloc"
					+";"+"Dispositif"+";"+"Plateforme"+";"+"Traitement court"+";"+"Facteur1"
					+";"+"Facteur2"+";"+"Facteur3"+";"+"ZHE");

			// Traverses blocs exactly as the platform variant does, taking the platform name from
			// the dispositif's platform for every row.
			for (Bloc bloc : dispositifToExport.getBlocs()) {

				if(bloc.getSousBlocs().size()>0){
					for (SousBloc sousBloc : bloc.getSousBlocs()) {
						for (ParcelleUnitaire pu : sousBloc.getParcellesUnitaire()) {
							try{
								for (Individu individu : ((PuIndividuel)pu).getIndividus()) {
									pw.println(newLine(individu.getX(), individu.getY(),
											Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
											Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
											dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), pu.getTraitement().getNomCourt(),
											pu.getTraitement().getCombinaisons(), ""));
								}
							}
							catch (ClassCastException e) {
								pw.println(newLine(((PuSurfacique)pu).getX(), ((PuSurfacique)pu).getY(),
										Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
										Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
										dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), pu.getTraitement().getNomCourt(),
										pu.getTraitement().getCombinaisons(), ""));
							}
							for (ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()) {
								pw.println(newLine(zhe.getX(), zhe.getY(), Integer.toString(pu.getNumero()), "",
										Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
										dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), "", null, zhe.getNatureZhe().getNom()));
							}
						}
						for (ZheAvecEpaisseur zhe : sousBloc.getZheAvecEpaisseurs()) {
							pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
									Integer.toString(bloc.getNumero()), Integer.toString(sousBloc.getNumero()),
									dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), "", null, zhe.getNatureZhe().getNom()));
						}
					}
				}
				else{
					for (ParcelleUnitaire pu : bloc.getParcellesUnitaire()) {
						try{
							for (Individu individu : ((PuIndividuel)pu).getIndividus()) {
								pw.println(newLine(individu.getX(), individu.getY(),
										Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
										Integer.toString(bloc.getNumero()), "",
										dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), pu.getTraitement().getNomCourt(),
										pu.getTraitement().getCombinaisons(), ""));
							}
						}
						catch (ClassCastException e) {
							pw.println(newLine(((PuSurfacique)pu).getX(), ((PuSurfacique)pu).getY(),
									Integer.toString(pu.getNumero()), pu.getTraitement().getNom(),
									Integer.toString(bloc.getNumero()), "",
									dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), pu.getTraitement().getNomCourt(),
									pu.getTraitement().getCombinaisons(), ""));
						}
						for (ZheAvecEpaisseur zhe : pu.getZheAvecEpaisseurs()) {
							pw.println(newLine(zhe.getX(), zhe.getY(), Integer.toString(pu.getNumero()), "",
									Integer.toString(bloc.getNumero()), "",
									dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), "", null, zhe.getNatureZhe().getNom()));
						}
					}
				}

				for (ZheAvecEpaisseur zhe : bloc.getZheAvecEpaisseurs()) {
					pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
							Integer.toString(bloc.getNumero()), "",
							dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), "", null, 
							zhe.getNatureZhe().getNom()));
				}
			}

			// Dispositif ZHE rows close the layout section; platform-level ZHE are not written by
			// this variant.
			for (ZheAvecEpaisseur zhe : dispositifToExport.getZheAvecEpaisseurs()) {
				pw.println(newLine(zhe.getX(), zhe.getY(), "", "",
						"", "",
						dispositifToExport.getNom(), dispositifToExport.getPlateforme().getNom(), "", null, zhe.getNatureZhe().getNom()));
			}
			
			// A saisie is selected when any dispositif of its projet de saisie equals the exported
			// one.
			if(saisies){
				printEnteteSaisies(pw);
				for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
					// The flag is reset for each saisie, and the inner loop only sets it, so a
					// saisie listing the dispositif more than once is still printed once.
					boolean saisieToPrint = false;
					for(Dispositif d : s.getProjetDeSaisie().getDispositifs()){
						if(d.equals(dispositifToExport)){
							saisieToPrint = true;
						}
					}
					if(saisieToPrint){
						printSaisies(pw, s);
					}
				}
			}
			
			// Closing the PrintWriter flushes the rows; it is reached only when no exception
			// occurs.
			pw.close();
			fw.close();
			
		} catch (FileNotFoundException e) {
			// FileNotFoundException is caught first but is handled the same way as any other
			// IOException.
			GestionPlateformeActivator.getLogger().logError(e);
		} catch (IOException e) {
			GestionPlateformeActivator.getLogger().logError(e);
		}
	}

}
