/*
 * One row of the tabular view: a business object, its ancestors in the plateforme hierarchy, the
 * operators who measured it, its measures grouped by variable and its metadata. setObjetMetier
 * fills the hierarchy fields by walking upward from the object. TabulaireUtils fills the
 * collections through the live references the getters return.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WrapperTabulaire {

	private ObjetMetier objetMetier;

	private Plateforme plateforme;

	private Dispositif dispositif;

	private Bloc bloc;

	private SousBloc sousBloc;

	private ParcelleUnitaire parcelleUnitaire;

	private Traitement traitement;

	private Individu individu;

	private final Set<Utilisateur> operateurs = new HashSet<Utilisateur>();

	/**
	 * Null until setMapVarMesureVar is called, so it must be set before getMapVarMesure is used
	 * for puts.
	 */
	private Map<Variable, List<MesureVariable>> mapVarMesure;

	private final HashSet<Metadonnee> metadonnees = new HashSet<Metadonnee>();

	/**
	 * Each level fills its field then moves to its parent, so starting at a Bloc sets bloc,
	 * dispositif and plateforme only. Lower fields are not cleared, and a null parent stops the
	 * walk because instanceof fails on null.
	 */
	public void setObjetMetier(final ObjetMetier obj) {
		objetMetier = obj;
		Object courant = objetMetier;
		if (courant instanceof Individu) {
			Individu ind = (Individu) courant;
			setIndividu((Individu) courant);
			courant = ind.getParcelleUnitaire();
		}

		if (courant instanceof ParcelleUnitaire) {
			ParcelleUnitaire pu = (ParcelleUnitaire) courant;
			setParcelleUnitaire(pu);
			setTraitement(pu.getTraitement());
			// Whether this is a SousBloc or a Bloc, the next checks handle it; with a Bloc,
			// sousBloc stays unset.
			courant = pu.getAbstractBloc();
		}

		if (courant instanceof SousBloc) {
			SousBloc sb = (SousBloc) courant;
			setSousBloc(sb);
			courant = sb.getBloc();
		}

		if (courant instanceof Bloc) {
			Bloc b = (Bloc) courant;
			setBloc(b);
			courant = b.getDispositif();
		}

		if (courant instanceof Dispositif) {
			Dispositif d = (Dispositif) courant;
			setDispositif(d);
			courant = d.getPlateforme();
		}

		if (courant instanceof Plateforme) {
			Plateforme pf = (Plateforme) courant;
			setPlateforme(pf);
		}
	}

	public Plateforme getPlateforme() {
		return plateforme;
	}

	public void setPlateforme(final Plateforme plateforme) {
		this.plateforme = plateforme;
	}

	public Dispositif getDispositif() {
		return dispositif;
	}

	public void setDispositif(final Dispositif dispositif) {
		this.dispositif = dispositif;
	}

	public Bloc getBloc() {
		return bloc;
	}

	public void setBloc(final Bloc bloc) {
		this.bloc = bloc;
	}

	public SousBloc getSousBloc() {
		return sousBloc;
	}

	public void setSousBloc(final SousBloc sousBloc) {
		this.sousBloc = sousBloc;
	}

	public ParcelleUnitaire getParcelleUnitaire() {
		return parcelleUnitaire;
	}

	public void setParcelleUnitaire(final ParcelleUnitaire parcelleUnitaire) {
		this.parcelleUnitaire = parcelleUnitaire;
	}

	public Traitement getTraitement() {
		return traitement;
	}

	public void setTraitement(final Traitement traitement) {
		this.traitement = traitement;
	}

	public Individu getIndividu() {
		return individu;
	}

	public void setIndividu(final Individu ind) {
		individu = ind;
	}

	/**
	 * Stores the given map itself, not a copy, so later changes to it show in the row.
	 */
	public void setMapVarMesureVar(final Map<Variable, List<MesureVariable>> mapVarMesureVar) {
		mapVarMesure = mapVarMesureVar;
	}

	public Map<Variable, List<MesureVariable>> getMapVarMesure() {
		return mapVarMesure;
	}

	/**
	 * Returns the live set; TabulaireUtils adds to it directly, and the HashSet drops a metadata
	 * already present.
	 */
	public Set<Metadonnee> getMetadonnees() {
		return metadonnees;
	}

	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}

	public Iterable<Utilisateur> getOperateurs() {
		return operateurs;
	}

	/**
	 * Null operators are ignored and duplicates collapse in the set; getOperateurs exposes the
	 * same set as an Iterable.
	 */
	public void addOperateur(final Utilisateur experimentateur) {
		if (experimentateur != null) {
			operateurs.add(experimentateur);
		}
	}
}
