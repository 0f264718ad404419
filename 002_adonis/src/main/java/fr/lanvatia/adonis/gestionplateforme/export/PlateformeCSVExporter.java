/*
 * Writes a platform or a dispositif as a semicolon-separated text file: a header line, then one
 * row per individual, ZHE and surface PU that a Parcours walk reaches, then optionally a block of
 * saisies. Each export overload opens the writer, prints the header, and runs an anonymous
 * Parcours. Its callbacks look up the enclosing PU, sous-bloc, bloc and dispositif, turn missing
 * ones into empty strings, and pass the values to newLine, which lays out the columns. The
 * Dispositif overload also adds one column per optional field to the header and the rows. Saisies
 * are written after the rows, using the printers of the parent class.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PlateformeCSVExporter extends PlateformeExporter {

	/**
	 * Fixed column names, in the order newLine writes them; the Dispositif export appends its
	 * optional field names to this field in place before printing it.
	 */
	private String header = "X;Y;Identifiant;PU;Mort;date d'apparition;date de disparition;Traitement long;Bloc;Sous-bloc;Dispositif;Plateforme;Traitement court;"
			+ "Facteur 1;Facteur 1 nom court;Facteur 1 identifiant;Facteur 2;Facteur 2 nom court;Facteur 2 identifiant;Facteur 3;Facteur 3 nom court;Facteur 3 identifiant;ZHE";
	
	@Override
	public void export(final Plateforme plateformeToExport, String xmlPath, boolean saisies) throws IOException {
		final File fileExport = new File(xmlPath);
		final FileWriter fw = new FileWriter(fileExport);
		final PrintWriter pw = new PrintWriter(fw);
		
		// Stays empty in this overload, so its rows carry no optional columns and match the 23
		// header columns.
		final Map<String, String> champsVide = new HashMap<String, String>();
		
		pw.println(this.header);
		final String pfName = plateformeToExport.getNom();
		
		
		// Each callback writes exactly one row for the element it receives; the writer pw and the
		// platform name are shared by all callbacks through the closure.
		Parcours parcours = new Parcours(){
			
			public void parcoursIndividu(Individu individu) {
				ParcelleUnitaire pu = DispositifUtil.getParent(individu, ParcelleUnitaire.class);
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				// A missing PU, or a PU without a treatment, leaves the number, treatment names
				// and factors empty; a null puMods makes newLine emit nine empty factor cells.
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
				
				SousBloc sousBloc = DispositifUtil.getParent(individu, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(individu, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				Dispositif dispo = DispositifUtil.getParent(individu, Dispositif.class);
				final String dNom = dispo != null ? dispo.getNom() : "";
				// Without a state code the Mort and date columns stay empty; with one, Mort is
				// "true" only when the state's label is exactly "Mort", and "false" otherwise.
				String mort = "";
				String dateDeDisparition = "";
				String dateDApparition = "";
				// A new formatter is built for each row, with the pattern dd/MM/yyyy.
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
				
				if (individu.getCodeEtat() != null) {
					boolean individuEstMort = "Mort".equals(individu.getCodeEtat().getIntitule());
					mort = String.valueOf(individuEstMort);
					// The disappearance date is written only for a dead element and the appearance
					// date only for a living one, so at most one of the two date cells is filled.
					if (individu.getDateDisparition() != null && individuEstMort) {
						dateDeDisparition = simpleDateFormat.format(individu.getDateDisparition());						
					}
					if (individu.getDateApparition() != null && ! individuEstMort) {
						dateDApparition = simpleDateFormat.format(individu.getDateApparition());						
					}
				}
				// Arguments follow newLine's parameter order, not the header order; newLine places
				// mort and the two dates right after PU.
				pw.println(PlateformeCSVExporter.this.newLine(individu.getX(), individu.getY(), individu.getIdRfidCodeBarre(), puNum, puTrt, bNum, sbNum, dNom, pfName, puTrtC, puMods, "",champsVide,mort, dateDApparition, dateDeDisparition));
			}

			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				ParcelleUnitaire pu = DispositifUtil.getParent(zhe,
						ParcelleUnitaire.class);
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
				
				SousBloc sousBloc = DispositifUtil.getParent(zhe, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(zhe, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				Dispositif dispo = DispositifUtil.getParent(zhe,
						Dispositif.class);
				final String dNom = dispo != null ? dispo.getNom() : "";
				// Other row kinds pass an empty ZHE value, so a non-empty ZHE cell marks a ZHE
				// row; a ZHE without a nature gets "*". Its identifier, state and date cells stay
				// empty.
				final String nNom = zhe.getNatureZhe() != null ? zhe.getNatureZhe().getNom() : "*";
				pw.println(PlateformeCSVExporter.this.newLine(zhe.getX(), zhe.getY(), "", puNum, puTrt, bNum, sbNum, dNom, pfName, puTrtC, puMods, nNom,champsVide, "","",""));
				
			}

			// A surface PU is its own parcel, so its number and treatment are read from the
			// element itself rather than through getParent.
			public void parcoursPuSurfacique(PuSurfacique pu) {
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
								
				SousBloc sousBloc = DispositifUtil.getParent(pu, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(pu, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				Dispositif dispo = DispositifUtil.getParent(pu, Dispositif.class);
				final String dNom = dispo != null ? dispo.getNom() : "";
				
				String mort = "";
				String dateDeDisparition = "";
				String dateDApparition = "";
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
				if (pu.getCodeEtat() != null) {
					boolean individuEstMort = "Mort".equals(pu.getCodeEtat().getIntitule());
					mort = String.valueOf(individuEstMort);
					if (pu.getDateDisparition() != null && individuEstMort) {
						dateDeDisparition = simpleDateFormat.format(pu.getDateDisparition());						
					}
					if (pu.getDateApparition() != null  && ! individuEstMort) {
						dateDApparition = simpleDateFormat.format(pu.getDateApparition());						
					}
				}
				
				pw.println(PlateformeCSVExporter.this.newLine(pu.getX(), pu.getY(), pu.getIdRfidCodeBarre(), puNum, puTrt, bNum, sbNum, dNom, pfName, puTrtC, puMods, "",champsVide,mort, dateDApparition, dateDeDisparition));
			}
		};
		// The flag is set before parcours is called, because the whole walk and every row write
		// happen inside that call.
		parcours.setAscendant(false);
		parcours.parcours(plateformeToExport);
		// The saisie block goes into the same file after the rows, under its own header line; a
		// saisie is kept only when its platform is the same object as the exported one.
		if (saisies) {
			printEnteteSaisies(pw);
			for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				if (s.getPlateforme() == plateformeToExport) {
					printSaisies(pw, s);
				}
			}

		}
		pw.close();
		fw.close();
	}
	
	/**
	 * Same row layout as the Plateforme overload plus one trailing column per optional field of
	 * the dispositif; the Dispositif cell always holds this dispositif's name instead of a
	 * looked-up parent.
	 */
	public void export(final Dispositif dispositifToExport, String xmlPath,boolean saisies) throws IOException{
		final File fileExport = new File(xmlPath);
		final FileWriter fw = new FileWriter(fileExport);
		final PrintWriter pw = new PrintWriter(fw);
		
		final Map<String, String> champsVide = new HashMap<String, String>();
		
		
		// Header names and the empty-value map are filled in the same loop, so ZHE rows get one
		// empty cell per optional field. Two fields with the same name add two header columns but
		// only one map entry.
		for(ChampOptionnel c : dispositifToExport.getChampsOptionnels()){
			this.header+=";"+c.getNom();
			champsVide.put(c.getNom(), "");
		}
		
		pw.println(this.header);
		// A dispositif with no platform gets an empty Plateforme cell.
		final String pfName = dispositifToExport.getPlateforme()!=null?dispositifToExport.getPlateforme().getNom():"";
		
		
		Parcours parcours = new Parcours(){
			
			public void parcoursIndividu(Individu individu) {
				ParcelleUnitaire pu = DispositifUtil.getParent(individu, ParcelleUnitaire.class);
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
				
				SousBloc sousBloc = DispositifUtil.getParent(individu, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(individu, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				// The values are appended in the map's key order, which is the header's order.
				Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(individu);
				
				String mort = "";
				String dateDeDisparition = "";
				String dateDApparition = "";
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
				if (individu.getCodeEtat() != null) {
					boolean individuEstMort = "Mort".equals(individu.getCodeEtat().getIntitule());
					mort = String.valueOf(individuEstMort);
					if (individu.getDateDisparition() != null && individuEstMort) {
						dateDeDisparition = simpleDateFormat.format(individu.getDateDisparition());						
					}
					if (individu.getDateApparition() != null && ! individuEstMort) {
						dateDApparition = simpleDateFormat.format(individu.getDateApparition());						
					}
				}
				pw.println(PlateformeCSVExporter.this.newLine(individu.getX(), individu.getY(), individu.getIdRfidCodeBarre(), puNum, puTrt, bNum, sbNum, dispositifToExport.getNom(), pfName, puTrtC, puMods, "",champs,mort, dateDApparition, dateDeDisparition));
			}

			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				ParcelleUnitaire pu = DispositifUtil.getParent(zhe,
						ParcelleUnitaire.class);
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
				
				SousBloc sousBloc = DispositifUtil.getParent(zhe, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(zhe, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				
				final String nNom = zhe.getNatureZhe() != null ? zhe.getNatureZhe().getNom() : "*";
				// ZHE rows have no optional values of their own, so champsVide supplies an empty
				// cell for each optional field name.
				pw.println(PlateformeCSVExporter.this.newLine(zhe.getX(), zhe.getY(), "", puNum, puTrt, bNum, sbNum, dispositifToExport.getNom(), pfName, puTrtC, puMods, nNom,champsVide,"","",""));
				
			}

			public void parcoursPuSurfacique(PuSurfacique pu) {
				final String puNum = pu != null ? Integer.toString(pu.getNumero()) : "";
				final String puTrt = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNom() : "";
				final String puTrtC = pu != null && pu.getTraitement() != null ? pu.getTraitement().getNomCourt() : "";
				final EList<Modalite> puMods = pu != null && pu.getTraitement() != null ? pu.getTraitement().getCombinaisons() : null;
								
				SousBloc sousBloc = DispositifUtil.getParent(pu, SousBloc.class);
				final String sbNum = sousBloc != null ? Integer.toString(sousBloc.getNumero()) : "";
				
				Bloc bloc = DispositifUtil.getParent(pu, Bloc.class);
				final String bNum = bloc != null ? Integer.toString(bloc.getNumero()) : "";
				
				// Optional values are read from the surface PU itself.
				Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(pu);
				
				String mort = "";
				String dateDeDisparition = "";
				String dateDApparition = "";
				final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
				if (pu.getCodeEtat() != null) {
					boolean individuEstMort = "Mort".equals(pu.getCodeEtat().getIntitule());
					mort = String.valueOf(individuEstMort);
					if (pu.getDateDisparition() != null && individuEstMort) {
						dateDeDisparition = simpleDateFormat.format(pu.getDateDisparition());						
					}
					if (pu.getDateApparition() != null && ! individuEstMort) {
						dateDApparition = simpleDateFormat.format(pu.getDateApparition());						
					}
				}
				pw.println(PlateformeCSVExporter.this.newLine(pu.getX(), pu.getY(), pu.getIdRfidCodeBarre(), puNum, puTrt, bNum, sbNum, dispositifToExport.getNom(), pfName, puTrtC, puMods, "",champs,mort, dateDApparition, dateDeDisparition));
			}
		};
		parcours.setAscendant(false);
		parcours.parcours(dispositifToExport);
		
		if (saisies) {
			printEnteteSaisies(pw);
			for (Saisie s : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				// A saisie is printed when any dispositif of its project equals this one; the
				// inner loop keeps scanning after a match, but each saisie is printed at most
				// once.
				boolean saisieToPrint = false;
				for (Dispositif d : s.getProjetDeSaisie().getDispositifs()) {
					if (d.equals(dispositifToExport)) {
						saisieToPrint = true;
					}
				}
				if (saisieToPrint) {
					printSaisies(pw, s);
				}
			}
		}
		pw.close();
		fw.close();
	}
	
	
	/**
	 * Builds one row of 23 fixed columns, ending with ZHE, followed by one column per entry of
	 * champs. Null strings are appended as "null", except the identifier, factor short names and
	 * factor identifiers.
	 */
	protected  String newLine(int x, int y, String idRFIDCodeBarre, String pu, String traitementLong,
			String bloc, String sousBloc, String dispositif,
			String plateforme, String traitementCourt,
			EList<Modalite> modalites, String zhe,Map<String, String> champs, String mort, String dateDApparition, String dateDeDisparition){
		
		// Mort and the two dates sit between PU and Traitement long here, matching the header
		// rather than the parameter order.
		StringBuffer csvLine = new StringBuffer();
		
		csvLine = new StringBuffer();
		csvLine.append(x);
		csvLine.append(";");
		csvLine.append(y);
		csvLine.append(";");
		csvLine.append(this.addEmptyStringIfValueIsNull(idRFIDCodeBarre));
		csvLine.append(";");
		csvLine.append(pu);
		csvLine.append(";");
		csvLine.append(mort);
		csvLine.append(";");
		csvLine.append(dateDApparition);
		csvLine.append(";");
		csvLine.append(dateDeDisparition);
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
		// Each factor takes three cells (value, short name, identifier); with fewer than three
		// modalities the remaining ones are empty, and any beyond the third are dropped. Example
		// with two modalities: "v1;n1;i1;v2;n2;i2;;;;" followed by the ZHE value.
		if(modalites != null) {
			if(modalites.size() > 0){
				csvLine.append(modalites.get(0).getValeur())
					.append(";")
					.append(this.addEmptyStringIfValueIsNull(modalites.get(0).getNomCourt()))
			  		.append(";")
					.append(this.addEmptyStringIfValueIsNull(modalites.get(0).getIdentifiant()));
			} else {
				csvLine.append(";");
				csvLine.append(";");
			}
			
			csvLine.append(";");
			if(modalites.size() > 1){
				csvLine.append(modalites.get(1).getValeur())
					.append(";")
					.append(this.addEmptyStringIfValueIsNull(modalites.get(1).getNomCourt()))
			  		.append(";")
					.append(this.addEmptyStringIfValueIsNull(modalites.get(1).getIdentifiant()));
			} else {
				csvLine.append(";");
				csvLine.append(";");
			}
			
			csvLine.append(";");
			if(modalites.size() > 2){
				csvLine.append(modalites.get(2).getValeur())
				.append(";")
				.append(this.addEmptyStringIfValueIsNull(modalites.get(2).getNomCourt()))
		  		.append(";")
				.append(this.addEmptyStringIfValueIsNull(modalites.get(2).getIdentifiant()));
			} else {
				csvLine.append(";");
				csvLine.append(";");
			}
			
			csvLine.append(";");
		} else {
			// Nine separators, the same count the non-null branch emits, so the ZHE value always
			// lands in the 23rd column.
			csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");csvLine.append(";");
		}
		
		csvLine.append(zhe);
		
		// Optional columns follow the map's key order: the dispositif's order for the values from
		// generateChampsOptionnels; the empty values of champsVide may come in any order.
		for(String c : champs.keySet()){
			csvLine.append(";");
			csvLine.append(champs.get(c));
		}
		
		
		return csvLine.toString();
	}
	
	/**
	 * Keeps the identifier and factor name cells blank rather than holding the text "null".
	 */
	private String addEmptyStringIfValueIsNull(String value) {
		if (value == null) {
			return "";
		} else {
			return value;
		}
	}
	
}
