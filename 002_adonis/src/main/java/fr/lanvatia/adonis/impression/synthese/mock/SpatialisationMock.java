/*
 * Builds the spatialisation figures for the summary printout by comparing the trial passed as
 * dispositifBureauOrigine with the field trial. init stores the project, capture, field trial and
 * image in static fields and runs two tree walks. ParcoursPrevu counts planned individuals, plots,
 * sub-blocks and blocks. ParcoursTerrain counts what was placed in the field and tracks, per
 * block, which treatments were found on plots. The getters only read these static counters and
 * objects and format them as strings, using "-" where a figure does not apply, so init must run
 * before any getter.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Données de spatialisation fournies pour l'impression de la synthèse
 *
 */
public class SpatialisationMock extends InfoSystemeMock {
	private static final String TRAITEMENT_FAUX = "Traitement Inconnu";
	private static ProjetDeSaisie projetDeSaisie;
	private static Saisie saisie;
	private static Dispositif dispositifTerrain;
	/**
	 * Byte array given to init, returned as is by getImage.
	 */
	private static byte[] image;
	/**
	 * Per instance and built on first use from whatever dispositifTerrain holds at that moment, so
	 * a later init does not reach a helper that already exists.
	 */
	private AnomalieHelper anomalieHelper;
	private static ParcoursPrevu parcoursPrevu;
	private static ParcoursTerrain parcoursTerrain;

	/**
	 * Counts the planned elements. The counters start at zero and only grow, so each init creates
	 * a new walker.
	 */
	static class ParcoursPrevu extends Parcours {
		int nPrevuInd;
		int nPrevuPu;
		int nPrevuSousBloc;
		int nPrevuBloc;

		@Override
		public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
			if (pu.getTraitement() == null) {
				return;
			}
		}

		@Override
		public void parcoursPuSurfacique(PuSurfacique pu) {
			nPrevuPu++;
		}

		@Override
		public void parcoursPuIndividuel(PuIndividuel pu) {
			// An individual plot contributes its declared number of individuals, not a count of
			// visited Individu nodes.
			nPrevuInd += pu.getNbIndividus();
			nPrevuPu++;
		}

		@Override
		public void parcoursSousBloc(SousBloc sb) {
			nPrevuSousBloc++;
		}

		@Override
		public void parcoursBloc(Bloc b) {
			nPrevuBloc++;
		}
	}

	/**
	 * Counts field elements that are really placed, and records per block which treatments appear
	 * on its plots.
	 */
	static class ParcoursTerrain extends Parcours {
		int nMort;
		int nSpatInd;
		int nSpatPu;
		int nSpatSousBloc;
		int nSpatBloc;
		/**
		 * Per block, the treatments not yet met on a plot. It starts as a copy of the block's list
		 * and shrinks as plots are visited.
		 */
		HashMap<Bloc, List<Traitement>> traitementsNonSpatialiseParBloc = new HashMap<Bloc, List<Traitement>>();
		/**
		 * Per block, every treatment met on a plot, duplicates kept, so repetitions can be matched
		 * later.
		 */
		HashMap<Bloc, List<Traitement>> traitementsSpatialiseParBloc = new HashMap<Bloc, List<Traitement>>();
		/**
		 * ZHE whose nature is reported by DispositifUtil as an unknown treatment. A set, so each
		 * ZHE is counted once.
		 */
		Set<ZheAvecEpaisseur> zheMauvaisTraitement = new HashSet<ZheAvecEpaisseur>();

		@Override
		public void parcoursIndividu(Individu ind) {
			// A zero or negative coordinate counts as not placed; both must be strictly positive.
			if (ind.getX() > 0 && ind.getY() > 0) {
				nSpatInd++;
			}
		}

		@Override
		public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
			if (pu.getTraitement() == null) {
				return;
			}
			Bloc b = DispositifUtil.getParent(pu, Bloc.class);
			if (b != null) {
				// Uses the entry that parcoursBloc seeds for b, and removes only the first
				// matching occurrence of the treatment. Example: a block listing T twice with one
				// T plot keeps one T as not spatialised.
				traitementsNonSpatialiseParBloc.get(b).remove(pu.getTraitement());
				if (!traitementsSpatialiseParBloc.containsKey(b)) {
					traitementsSpatialiseParBloc.put(b, new ArrayList<Traitement>());
				}
				traitementsSpatialiseParBloc.get(b).add(pu.getTraitement());
			}
		}

		@Override
		public void parcoursPuSurfacique(PuSurfacique pu) {
			// Unlike individual plots, a surface plot must also have both coordinates strictly
			// positive. Plots whose treatment is named TRAITEMENT_FAUX are never counted.
			if (pu.getTraitement() != null && pu.getX() > 0 && pu.getY() > 0 && !TRAITEMENT_FAUX.equals(pu.getTraitement().getNom())) {
				nSpatPu++;
			}
		}

		@Override
		public void parcoursPuIndividuel(PuIndividuel pu) {
			// No coordinate check here, only a known treatment.
			if (pu.getTraitement() != null && !TRAITEMENT_FAUX.equals(pu.getTraitement().getNom())) {
				nSpatPu++;
			}
		}

		@Override
		public void parcoursSousBloc(SousBloc sb) {
			// A sub-block counts as spatialised as soon as it holds at least one plot.
			if (sb.getParcellesUnitaire().size() > 0) {
				nSpatSousBloc++;
			}
		}

		@Override
		public void parcoursBloc(Bloc b) {
			// Seeded only on the first visit, so a second visit cannot restore treatments already
			// removed.
			if (!traitementsNonSpatialiseParBloc.containsKey(b)) {
				traitementsNonSpatialiseParBloc.put(b, new ArrayList<Traitement>(b.getTraitements()));
			}
			if (DispositifUtil.isSpatialized(b)) {
				nSpatBloc++;
			}
		}

		@Override
		public void parcoursZhe(ZheAvecEpaisseur zhe) {
			if (DispositifUtil.isTraitementInconnu(zhe.getNatureZhe())) {
				zheMauvaisTraitement.add(zhe);
			}

		}

	}

	public static void init(ProjetDeSaisie pds, Saisie s, Dispositif dispositifTerrain, Dispositif dispositifBureauOrigine, byte[] b) {
		SpatialisationMock.projetDeSaisie = pds;
		SpatialisationMock.saisie = s;
		SpatialisationMock.dispositifTerrain = dispositifTerrain;
		SpatialisationMock.image = b;

		parcoursPrevu = new ParcoursPrevu();
		parcoursPrevu.setAscendant(false);
		parcoursPrevu.parcours(dispositifBureauOrigine);

		// When the planned walk found no plot, the planned count falls back to the sum of
		// repetitions in the field protocol. Example: 3 treatments with 4 repetitions each gives
		// 12.
		if (parcoursPrevu.nPrevuPu == 0) {
			for (Traitement trait : dispositifTerrain.getProtocoles().getTraitements()) {
				parcoursPrevu.nPrevuPu += trait.getNbRepetitions();
			}
		}

		parcoursTerrain = new ParcoursTerrain();
		parcoursTerrain.setAscendant(false);
		parcoursTerrain.parcours(dispositifTerrain);

	}

	private boolean isSansTirage() {
		// Case-insensitive match on the draw algorithm name; it decides several "-" columns and
		// the non-spatialised listing mode.
		return "Sans Tirage".equalsIgnoreCase(dispositifTerrain.getProtocoles().getAlgorithmeTirage());
	}

	public String getDateDebut() {
		return saisie.getDateDebut() != null ? FormatUtil.getSimpleDateHeureFormat().format(saisie.getDateDebut()) : "";
	}

	public String getDateFin() {
		return saisie.getDateFin() != null ? FormatUtil.getSimpleDateHeureFormat().format(saisie.getDateFin()) : "";
	}

	public String getDuree() {
		if (saisie.getDateDebut() == null || saisie.getDateFin() == null) {
			return "";
		}
		// Converts milliseconds to minutes, rounded half up. Example: 90 000 ms gives 1.5, so "2".
		long ms = saisie.getDateFin().getTime() - saisie.getDateDebut().getTime();
		return "" + Math.round(ms / (1000 * 60.0));
	}

	public String getProjetDeSaisie() {
		return projetDeSaisie.getNom();
	}

	public String getPlateforme() {
		return projetDeSaisie.getPlateforme().getNom();
	}

	public String getDispositif() {
		return dispositifTerrain.getNom();
	}

	public String getProtocole() {
		return dispositifTerrain.getProtocoles().getNom();
	}

	public String getAlgo() {
		return dispositifTerrain.getProtocoles().getAlgorithmeTirage();
	}

	public String getExperimentateurs() {
		// Names joined with " - " in the project's own order, using the shared label provider.
		// Empty when there are no experimenters.
		String exps = "";
		for (Utilisateur exp : projetDeSaisie.getExperimentateurs()) {
			if (!exps.isEmpty()) {
				exps += " - ";
			}
			exps += AdonisLabelProvider.getInstance().getText(exp);
		}
		return exps;
	}

	public String getSessions() {
		// Groups the sessions by experimenter and leaves out sessions without one. Output order
		// follows HashMap iteration, so users come out in no fixed order.
		Map<Utilisateur, List<Session>> userSession = new HashMap<Utilisateur, List<Session>>();
		for (Session ses : saisie.getSessions()) {
			if (ses.getExperimentateur() != null) {
				if (!userSession.containsKey(ses.getExperimentateur())) {
					List<Session> listeSessions = new ArrayList<Session>();
					listeSessions.add(ses);
					userSession.put(ses.getExperimentateur(), listeSessions);
				} else {
					userSession.get(ses.getExperimentateur()).add(ses);
				}
			}
		}
		StringBuffer lines = new StringBuffer();
		for (Utilisateur u : userSession.keySet()) {
			if (lines.length() > 0) {
				// Users are separated by "," with no space, while the name is followed by ", ".
				lines.append(",");
			}
			lines.append(u.getNom());
			lines.append(", ");
			lines.append(userSession.get(u).size());
			lines.append(" sessions (");
			int count = 0;
			for (Session s : userSession.get(u)) {
				if (count > 0) {
					lines.append("; ");
				}
				// A session without an end date still counts in the total but leaves an empty slot
				// between the "; " separators.
				if (s.getDateFin() != null) {
					lines.append(FormatUtil.getSimpleDateHeureFormat().format(s.getDateFin()));
				}
				count++;
			}
			lines.append(")");
		}
		// "-" when no session has an experimenter.
		if (lines.length() == 0) {
			lines.append("-");
		}

		return lines.toString();
	}

	public String getPrevuInd() {
		// No planned individual count applies without a draw or for surface plots.
		if (isSansTirage() || dispositifTerrain.isPuSurfacique()) {
			return "-";
		}
		return "" + parcoursPrevu.nPrevuInd;
	}

	public String getPrevuPu() {
		return "" + parcoursPrevu.nPrevuPu;
	}

	public String getPrevuSousBloc() {
		if (isSansTirage() || parcoursPrevu.nPrevuSousBloc == 0) {
			return "-";
		}
		return "" + parcoursPrevu.nPrevuSousBloc;
	}

	public String getPrevuBloc() {
		if (isSansTirage()) {
			return "-";
		}
		return "" + parcoursPrevu.nPrevuBloc;
	}

	public String getSpatInd() {
		if (dispositifTerrain.isPuSurfacique()) {
			return "-";
		}
		return "" + parcoursTerrain.nSpatInd;
	}

	public String getSpatPu() {
		return "" + parcoursTerrain.nSpatPu;
	}

	public String getSpatSousBloc() {
		// Mirrors getPrevuSousBloc, so the spatialised sub-block column is "-" whenever none were
		// planned.
		if (parcoursPrevu.nPrevuSousBloc == 0) {
			return "-";
		}
		return "" + parcoursTerrain.nSpatSousBloc;
	}

	public String getSpatBloc() {
		return "" + parcoursTerrain.nSpatBloc;
	}

	public String getAnoInd() {
		int nb = 0;

		if (dispositifTerrain.isPuSurfacique()) {
			return "-";
		}

		// Counts anomalies attached to individuals plus unknown-treatment ZHE held directly by an
		// individual plot. A total of zero prints "-".
		for (Anomalie ano : dispositifTerrain.getAnomalies()) {
			if (ano.getObjetMetier() instanceof Individu) {
				nb++;
			}
		}

		for (ZheAvecEpaisseur zhe : parcoursTerrain.zheMauvaisTraitement) {
			if (zhe.eContainer() instanceof PuIndividuel) {
				nb++;
			}
		}

		if (nb > 0) {
			return "" + nb;
		}
		return "-";
	}

	public String getAnoPu() {
		int nb = 0;

		// Same rule as getAnoInd, but counts plot anomalies and unknown-treatment ZHE held
		// directly by a block-level container.
		for (Anomalie ano : dispositifTerrain.getAnomalies()) {
			if (ano.getObjetMetier() instanceof ParcelleUnitaire) {
				nb++;
			}
		}

		for (ZheAvecEpaisseur zhe : parcoursTerrain.zheMauvaisTraitement) {
			if (zhe.eContainer() instanceof AbstractBloc) {
				nb++;
			}
		}

		if (nb > 0) {
			return "" + nb;
		}
		return "-";
	}

	public byte[] getImage() {
		return image;
	}

	/**
	 * - Collecte les anomalies de type TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT
	 * - Collecte les zhe ayant une anomalie "NatureZhe = Traitement inconnu" non comprises dans la collecte précédente
	 */
	public List<List<String>> getListeAnomaliesTraitement() {

		List<List<String>> resultat = new ArrayList<List<String>>();
		// Holds the ZHE already listed through an anomaly so that the second loop does not list
		// them twice. The lookup relies on equals and hashCode of the objects.
		HashSet<ObjetMetier> zheAno = new HashSet<ObjetMetier>();

		List<Anomalie> anomalies = getAnomalieHelper().getAnomalies(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);

		for (Anomalie ano : anomalies) {
			if (ano.getObjetMetier() instanceof ZheAvecEpaisseur) {
				zheAno.add(ano.getObjetMetier());
			}
			resultat.add(getAnomalieHelper().creerLigneInfosAnomalie(ano));
		}

		for (ZheAvecEpaisseur zhe : parcoursTerrain.zheMauvaisTraitement) {
			if (!zheAno.contains(zhe)) {
				resultat.add(getAnomalieHelper().creerLigneInfosZheMauvaisTraitement(zhe));
			}
		}

		return resultat;
	}

	public List<List<String>> getListeAnomaliesTraitementNonSpatialise() {

		List<List<String>> contenu = new ArrayList<List<String>>();
		// Without a draw, treatments are not bound to blocks, so matching is done over the whole
		// trial and the block column is left empty.
		if (isSansTirage()) {
			ArrayList<Traitement> traitementSpatialise = new ArrayList<>();
			for (List<Traitement> trait : parcoursTerrain.traitementsSpatialiseParBloc.values()) {
				traitementSpatialise.addAll(trait);
			}
			for (Traitement trait : dispositifTerrain.getProtocoles().getTraitements()) {
				// Each repetition uses up one spatialised occurrence of the treatment, and every
				// repetition left unmatched gives a row. Example: T with 3 repetitions and 2 T
				// plots gives one ("", T) row.
				for (int i = 0; i < trait.getNbRepetitions(); i++) {
					if (traitementSpatialise.contains(trait)) {
						traitementSpatialise.remove(trait);
					} else {
						List<String> ligne = new ArrayList<String>();
						ligne.add("");
						ligne.add(trait.getNom());
						contenu.add(ligne);
					}
				}
			}
			return contenu;
		}

		// One row per block number and treatment still listed as not spatialised, in HashMap
		// order.
		for (Bloc b : parcoursTerrain.traitementsNonSpatialiseParBloc.keySet()) {
			for (Traitement t : parcoursTerrain.traitementsNonSpatialiseParBloc.get(b)) {
				List<String> traitementsNonSpatialiseParBloc = new ArrayList<String>();
				traitementsNonSpatialiseParBloc.add("" + b.getNumero());
				traitementsNonSpatialiseParBloc.add(t.getNom());
				contenu.add(traitementsNonSpatialiseParBloc);
			}
		}

		return contenu;
	}

	public List<List<String>> getListeAnomaliesIndividusManquants() {
		return getAnomalieHelper().formatListeAnomalies(TypeAnomalie.INDIVIDU_MANQUANT);
	}

	private AnomalieHelper getAnomalieHelper() {
		if (anomalieHelper == null) {
			anomalieHelper = new AnomalieHelper(dispositifTerrain);
		}
		return anomalieHelper;
	}

}
