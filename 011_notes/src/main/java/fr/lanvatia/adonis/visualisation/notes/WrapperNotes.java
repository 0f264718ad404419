/*
 * Holds one row of the notes table: the business object it was built from, that object's ancestors
 * resolved up the hierarchy from individual to platform, and the notes attached to the row.
 * setObjetMetier fills the ancestor fields, and the label provider then reads them to fill the
 * fixed columns. getNotes returns the live set, so callers add notes to it directly.
 */
package fr.lanvatia.adonis.visualisation.notes;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

import java.util.HashSet;
import java.util.Set;

/**
 * This class contain the criteria datas and all notes linked of it.
 * One WrapperNotes by row in the main table
 */
public class WrapperNotes {

	private ObjetMetier objetMetier;

	//Colonne statique
	private Plateforme plateforme;
	private Dispositif dispositif;
	private Bloc bloc;
	private SousBloc sousBloc;
	private ParcelleUnitaire parcelleUnitaire;
	private Individu individu;

	//notes associees a la ligne
	private final HashSet<Note> notes = new HashSet<Note>();


	/**
	 * Remplis les dÃ©tail demandÃ©s.
	 */
	public void setObjetMetier(ObjetMetier obj){

		// Held as Object so the same variable can move up to a parent of another type after each
		// level.
		Object o = obj;
		objetMetier = (ObjetMetier) o;

		//assign the value
		if(o instanceof Individu){
			Individu ind = (Individu) o;
			setIndividu((Individu) o);
			o = ind.getParcelleUnitaire();
		}
		if(o instanceof ParcelleUnitaire){
			ParcelleUnitaire pu = (ParcelleUnitaire) o;
			setParcelleUnitaire(pu);
			// The next two checks accept either a SousBloc or a Bloc here, so a parcel held
			// directly by a Bloc skips the sub-block level.
			o = pu.getAbstractBloc();
		}
		if(o instanceof SousBloc){
			SousBloc sb = (SousBloc) o;
			setSousBloc(sb);
			o = sb.getBloc();
		}
		if(o instanceof Bloc){
			Bloc b = (Bloc) o;
			setBloc(b);
			o = b.getDispositif();
		}
		if(o instanceof Dispositif){
			Dispositif d = (Dispositif) o;
			setDispositif(d);
			o = d.getPlateforme();
		}
		if(o instanceof Plateforme){
			Plateforme pf = (Plateforme) o;
			setPlateforme(pf);
		}
	}

	public Plateforme getPlateforme() {
		return plateforme;
	}
	public void setPlateforme(Plateforme plateforme) {
		this.plateforme = plateforme;
	}
	public Dispositif getDispositif() {
		return dispositif;
	}
	public void setDispositif(Dispositif dispositif) {
		this.dispositif = dispositif;
	}
	public Bloc getBloc() {
		return bloc;
	}
	public void setBloc(Bloc bloc) {
		this.bloc = bloc;
	}
	public SousBloc getSousBloc() {
		return sousBloc;
	}
	public void setSousBloc(SousBloc sousBloc) {
		this.sousBloc = sousBloc;
	}
	public ParcelleUnitaire getParcelleUnitaire() {
		return parcelleUnitaire;
	}
	public void setParcelleUnitaire(ParcelleUnitaire parcelleUnitaire) {
		this.parcelleUnitaire = parcelleUnitaire;
	}
	public Individu getIndividu() {
		return individu;
	}
	public void setIndividu(Individu ind) {
		this.individu = ind;
	}
	public Set<Note> getNotes() {
		return notes;
	}

	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}
}
