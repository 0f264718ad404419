/*
 * Supplies the text, icon and colours of each cell in the notes table for a JFace table viewer.
 * Each call casts the row element to WrapperNotes and looks up the column's WrapperColonne by
 * index in the component's map, so the component must have built that map before the viewer
 * renders. Only fixed columns yield text, read from the row's resolved hierarchy, and the notes
 * column yields an icon. The public static getMesureVariableValeur formats a measurement as text
 * according to its concrete subtype.
 */
package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.visualisation.notes.WrapperColonne.StaticColonne;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Permet l'affiche du tableau dans le tabulaire.
 * Les colonnes hors variables de projet ne sont gÃ©rÃ©.
 * 	Les dates : Tronque l'heure les dates non saisie
 * 	Les Vignettes : Affiche une vignette si la valeur a une note
 *
 */
public class WrapperNotesLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider{

	private final VisualisationNotesComponent tabulaireComponent;

	public WrapperNotesLabelProvider(VisualisationNotesComponent tab) {
		this.tabulaireComponent = tab;
	}

	/**
	 * Affiche la vignette de note dans la colonne des notes
	 * si la ligne a au moins une note non supprimee.
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) {

		WrapperNotes wrapobject = (WrapperNotes)element;

		// Every displayed column index must have an entry in the map.
		WrapperColonne colonne = tabulaireComponent.getMapIdxColonne().get(columnIndex);

		//Verify note
		if(colonne.isNotes() && !wrapobject.getNotes().isEmpty()){

			for(Note note : wrapobject.getNotes()){
				if(!note.isSupprime()){
					return  IconsRegistry.IMG_NOTE;
				}
			}
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {

		// Variable, timestamp, notes, generated and optional-field columns stay empty here; only
		// fixed columns get text.
		String returnLabel = "";
		WrapperNotes wrapobject = (WrapperNotes)element;
		WrapperColonne colonne = tabulaireComponent.getMapIdxColonne().get(columnIndex);

		//colonnes dÃ©finies
		if (colonne.getStaticColonne() != null){
			returnLabel = getLabelForStatiqueColonne(wrapobject, colonne);
		}
		return returnLabel;
	}

	/**
	 * X, Y and ID prefer the individual and fall back to the parcel only when it is a
	 * PuSurfacique, so other parcel types show empty text; T names the lowest filled level, e.g. a
	 * row built from a SousBloc shows Sous Bloc and a platform-only row shows nothing.
	 */
	private static String getLabelForStatiqueColonne(WrapperNotes wrapobject, WrapperColonne colonne){
		String label = "";
		if(colonne.getStaticColonne() == StaticColonne.X){
			if(wrapobject.getIndividu()!=null){
				label = Integer.toString(wrapobject.getIndividu().getX());
			} else if (wrapobject.getParcelleUnitaire()!=null){
				if(wrapobject.getParcelleUnitaire() instanceof PuSurfacique){
					label = Integer.toString(wrapobject.getParcelleUnitaire().getX());
				}
			}
		} else if (colonne.getStaticColonne() == StaticColonne.Y) {
			if(wrapobject.getIndividu()!=null){
				label = Integer.toString(wrapobject.getIndividu().getY());
			} else if (wrapobject.getParcelleUnitaire()!=null){
				if(wrapobject.getParcelleUnitaire() instanceof PuSurfacique){
					label = Integer.toString(wrapobject.getParcelleUnitaire().getY());
				}
			}
		}else if (colonne.getStaticColonne() == StaticColonne.ID){
			if(wrapobject.getIndividu()!=null){
				label = wrapobject.getIndividu().getIdRfidCodeBarre();
			} else if (wrapobject.getParcelleUnitaire()!=null){
				if(wrapobject.getParcelleUnitaire() instanceof PuSurfacique){
					// The cast is needed because the RFID or barcode getter is read from
					// PuSurfacique, not from ParcelleUnitaire.
					label = ((PuSurfacique) wrapobject.getParcelleUnitaire()).getIdRfidCodeBarre();
				}
			}
		} else if (colonne.getStaticColonne() == StaticColonne.NUMERO){
			if(wrapobject.getIndividu()!=null) {
				label = String.valueOf(wrapobject.getIndividu().getNumero());
			}
		} else if (colonne.getStaticColonne() == StaticColonne.PU){
			label = wrapobject.getParcelleUnitaire() != null ? String.valueOf(wrapobject.getParcelleUnitaire().getNumero()) : "";
		} else if (colonne.getStaticColonne() == StaticColonne.SB){
			label = wrapobject.getSousBloc() != null ? String.valueOf(wrapobject.getSousBloc().getNumero()) : "";
		} else if (colonne.getStaticColonne() == StaticColonne.B){
			label = wrapobject.getBloc() != null ? String.valueOf(wrapobject.getBloc().getNumero()) : "";
		}else if (colonne.getStaticColonne() == StaticColonne.D){
			label = wrapobject.getDispositif() != null ? wrapobject.getDispositif().getNom() : "";
		} else if (colonne.getStaticColonne() == StaticColonne.PF){
			label = wrapobject.getPlateforme() != null ? wrapobject.getPlateforme().getNom() : "";
		} else if (colonne.getStaticColonne() == StaticColonne.T){
			if(wrapobject.getIndividu() != null){
				label = "Individu";
			} else if (wrapobject.getParcelleUnitaire() != null){
				label = "Parcelle Unitaire";
			} else if (wrapobject.getSousBloc() != null){
				label = "Sous Bloc";
			} else if (wrapobject.getBloc() != null){
				label = "Bloc";
			} else if (wrapobject.getDispositif() != null){
				label = "Dispositif";
			}
		}
		// Turns a null from any getter above into empty text, so the viewer never receives null.
		if (label == null) {
			label = "";
		}
		return label;
	}

	/**
	 * A state code, when present, wins over the measured value of any subtype; otherwise the value
	 * is formatted by subtype, and an unknown subtype gives empty text.
	 */
	public static String getMesureVariableValeur(MesureVariable mesureVar){
		String val;
		if(mesureVar.getCodeEtat() != null) {
			return String.valueOf(mesureVar.getCodeEtat().getCode());
		} else if (mesureVar instanceof MesureVariableAlphanumerique) {
			MesureVariableAlphanumerique mesure = (MesureVariableAlphanumerique) mesureVar;
			return mesure.getValeur();
		} else if (mesureVar instanceof MesureVariableReel) {
			MesureVariableReel mesure = (MesureVariableReel) mesureVar;
			// The variable's format is parsed as a count of decimals, 3 when absent or empty; a
			// non-numeric format makes Integer.valueOf throw NumberFormatException.
			int format = mesure.getVariable().getFormat() != null && !mesure.getVariable().getFormat().isEmpty() ? Integer.valueOf(mesure.getVariable().getFormat()) : 3;
			String form = "0.";
			if (format > 0) {
				for (int i = 0; i < format; i++) {
					form += "0";
				}
			}
			// Digits beyond the format are cut, not rounded: format 2 gives pattern 0.00, so 3.789
			// shows as 3.78, with the default locale's decimal separator.
			DecimalFormat df = new DecimalFormat(form);
			df.setRoundingMode(RoundingMode.DOWN);
			val = Double.isNaN(mesure.getValeur()) ? "" : String.valueOf(df.format(mesure.getValeur()));
			if ("NaN".equals(val))
				return "";
			else
				return val;
		} else if (mesureVar instanceof MesureVariableEntiere) {
			MesureVariableEntiere mesure = (MesureVariableEntiere) mesureVar;
			// Integer.MIN_VALUE marks an unset integer and shows as empty text.
			val = mesure.getValeur() == Integer.MIN_VALUE ? "" : String.valueOf(mesure.getValeur());
			return val;
		} else if (mesureVar instanceof MesureVariableDate) {
			MesureVariableDate mesure = (MesureVariableDate) mesureVar;
			//format jour
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			//format quantieme
			SimpleDateFormat dateFormatQ = new SimpleDateFormat("D");
			Calendar cal = Calendar.getInstance();
			val = "";
			if (mesure.getValeur() != null) {
				// The calendar only tests the year: year 1 marks an unset date and gives empty
				// text.
				cal.setTime((mesure).getValeur());
				//Fomat date
				if (mesure.getVariable().getFormat() != null && !mesure.getVariable().getFormat().isEmpty()) {
					// Format quantieme prints the day of the year, e.g. 1 February gives 32; any
					// other non-empty format leaves the text empty.
					if (mesure.getVariable().getFormat().equals("quantieme")) {
						val = cal.get(Calendar.YEAR) == 1 ? "" : dateFormatQ.format((mesure).getValeur());
					}
				} else {
					val = cal.get(Calendar.YEAR) == 1 ? "" : dateFormat.format((mesure).getValeur());
				}
			}
			return val;
		} else if (mesureVar instanceof MesureVariableHeure) {
			MesureVariableHeure mesure = (MesureVariableHeure) mesureVar;
			// 24-hour clock, minutes only.
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
			val = "";
			if (mesure.getValeur() != null) {
				val = dateFormat.format((mesure).getValeur());
			}
			return val;
		} else if (mesureVar instanceof MesureVariableBooleen) {
			MesureVariableBooleen mesure = (MesureVariableBooleen) mesureVar;
			val = mesure.isValeur() ? "Oui" : "Non";
			return val;
		}
		return "";
	}

	@Override
	public Color getBackground(Object object, int columnIndex) {
		// Null keeps the table's default background.
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent is non-null only on the UI thread, which is where the viewer calls
		// this.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

}
