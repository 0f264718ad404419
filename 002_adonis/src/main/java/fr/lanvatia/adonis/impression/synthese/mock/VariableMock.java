/*
 * Builds the text and figures of a printed summary for one variable, from that variable and the
 * entry session (Saisie) that VariableUtil finds for it. One shared instance holds the current
 * variable. setVariable stores it and caches its Saisie, and the getters then read the project,
 * platform, sessions, users, tests and paths from it, mostly returning "-" when a link is null.
 * computeMesures must run after setVariable to fill the counters, min/max/mean/deviation,
 * per-state-code counts, list-value counts and histogram values that the statistics getters
 * return. Before its first call those list getters return null, and after a new setVariable they
 * still hold the previous variable's results. Integer, real, time and date measures become doubles
 * (times and dates as epoch seconds), so one path computes every statistic.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VariableMock extends InfoSystemeMock {

	/**
	 * The single shared instance, built when the class loads; init creates a new object because
	 * instance is still null at that point.
	 */
	private static VariableMock instance = init();

	private Variable variable;
	/**
	 * Cached by setVariable; some getters read this field while others look the Saisie up again
	 * from the variable.
	 */
	private Saisie saisie;
	
	/**
	 * Set by computeMesures: distinct business objects with at least one value or non-missing
	 * code, and those with only missing-data codes.
	 */
	private int nbElementsmesurees = 0;
	private int nbElementsNonMesurees = 0;

	/**
	 * Statistics over the numeric view of the measures, with dates and times in epoch seconds;
	 * computeMesures resets min to MAX_VALUE and max to -MAX_VALUE so the first value replaces
	 * both.
	 */
	private double minValue = Double.MAX_VALUE;
	private double maxValue = 0;
	private double moyenne = 0;
	private double ecartType = 0;

	/**
	 * Parallel to valeurStats: label i goes with count i, both copied from donneesNonSaisies.
	 */
	private List<String> libelleStats;

	private List<Integer> valeurStats;

	/**
	 * One histogram value per numeric measure, filled by calculeValeurHistograme.
	 */
	private List<Double> valeursParNiveau;

	/**
	 * State-code label mapped to its number of occurrences, plus a "tests négatifs" entry for
	 * failed tests.
	 */
	private Map<String, Integer> donneesNonSaisies;

	/**
	 * Parallel to nbValAlphaSaisie: each accepted list value and how often it was entered.
	 */
	private List<String> valAlphaSaisie;

	private List<Integer> nbValAlphaSaisie;

	private static VariableMock init() {
		if (instance == null) {
			return new VariableMock();
		}
		return instance;
	}

	public static VariableMock getInstance() {
		return instance;
	}

	/**
	 * Only the variable and its Saisie change here; the statistics fields keep their old values
	 * until computeMesures is called again.
	 */
	public void setVariable(Variable nouvelleVariable) {
		this.variable = nouvelleVariable;
		saisie = VariableUtil.getSaisie(variable);
	}

	public String getNom() {
		return variable.getNom();
	}

	public String getNomCourt() {
		return variable.getNomCourt();
	}

	/**
	 * Uses the cached saisie, so it reflects the variable given to the last setVariable call.
	 */
	public String getNomProjet() {
		if (saisie == null) {
			return "-";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return "-";
		}
		return proj.getNom();
	}

	public String getNomPlateforme() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return "-";
		}
		Plateforme pl = proj.getPlateforme();
		if (pl == null) {
			return "-";
		}
		return pl.getNom();
	}

	public String getNomDispositifs() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return "-";
		}
		// Names are joined with commas, and "-" stands in for a project with no dispositifs.
		StringBuffer dispos = new StringBuffer();
		for (Dispositif dispo : proj.getDispositifs()) {
			if (dispos.length() > 0) {
				dispos.append(",");
			}
			dispos.append(dispo.getNom());
		}
		if (dispos.length() == 0) {
			dispos.append("-");
		}
		return dispos.toString();
	}

	public String getDateSaisie() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		Calendar date = Calendar.getInstance();
		date.setTime(saisie.getDateDebut());
		// Pattern dd/MM/yyyy gives a two-digit day and month and a four-digit year, separated by
		// slashes.
		SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy");
		return dateformatter.format(date.getTime());
	}

	public String getDateFinSaisie() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		if (saisie.getDateFin() == null) {
			return "-";
		}
		Calendar date = Calendar.getInstance();
		date.setTime(saisie.getDateFin());
		SimpleDateFormat dateformatter = new SimpleDateFormat("dd/MM/yyyy");
		return dateformatter.format(date.getTime());
	}

	public String getHeureDebutSaisie() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		Calendar date = Calendar.getInstance();
		date.setTime(saisie.getDateDebut());
		// The quoted H is a literal letter, so fourteen hours five minutes prints as "14H05".
		SimpleDateFormat dateformatter = new SimpleDateFormat("HH'H'mm");
		return dateformatter.format(date.getTime());
	}

	public String getHeureFinSaisie() {
		// Any exception raised while reading or formatting the end time yields "-" instead of
		// propagating.
		try {
			Saisie saisie = VariableUtil.getSaisie(variable);
			if (saisie == null) {
				return "-";
			}
			Calendar date = Calendar.getInstance();
			date.setTime(saisie.getDateFin());
			SimpleDateFormat dateformatter = new SimpleDateFormat("HH'H'mm");
			return dateformatter.format(date.getTime());
		} catch (Exception e) {
			return "-";
		}
	}

	public String getTypeSaisie() {
		if (saisie == null) {
			return "-";
		}
		// A set keeps each experimenter once, so three sessions by the same user give "mono
		// utilisateur", and two distinct users give "multi utilisateur".
		Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
		for (Session ses : saisie.getSessions()) {
			utilisateurs.add(ses.getExperimentateur());
		}
		if (utilisateurs.size() == 0) {
			return "-";
		} else if (utilisateurs.size() == 1) {
			return "mono utilisateur";
		} else {
			return "multi utilisateur";
		}
	}

	public String getNomExperimentateur() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		// Unlike getTypeSaisie, one name is appended per session, so a user with two sessions
		// appears twice.
		StringBuffer users = new StringBuffer();
		for (Session ses : saisie.getSessions()) {
			if (users.length() > 0) {
				users.append(",");
			}
			users.append(ses.getExperimentateur().getNom());
		}
		if (users.length() == 0) {
			users.append("-");
		}
		return users.toString();
	}

	public String getEtatSaisie() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return "-";
		}
		// NON_COMMENCEE is reported as "Fusion"; every other status prints its own name.
		if (saisie.getStatusSaisie() == StatutSaisie.NON_COMMENCEE) {
			return "Fusion";
		}
		return saisie.getStatusSaisie().getName();
	}

	public int getNbElementsSaisies() {
		// Relies on nbElementsNonMesurees from computeMesures; for example 10 distinct objects
		// with 3 unmeasured gives 7.
		return getObjetMetierSaisies().size() - getNbElementsNonSaisies();
	}

	/**
	 * Collects, without duplicates, the objects of every measure in every session whose parcours
	 * unit type equals the variable's expected one; the variable of each measure is not checked
	 * here.
	 */
	private Set<ObjetMetier> getObjetMetierSaisies() {
		Set<ObjetMetier> objets = new HashSet<ObjetMetier>();
		if (saisie == null) {
			return objets;
		}
		for (Session ses : saisie.getSessions()) {
			for (MesureVariable mes : ses.getMesureVariables()) {
				if (variable.getUniteParcoursType() == DispositifUtil.getTypeUniteParcours(mes.getObjetMetier())) {
					objets.add(mes.getObjetMetier());
				}
			}
		}
		return objets;
	}

	public int getNbElementsNonSaisies() {
		return nbElementsNonMesurees;
	}

	public int getNbBlocSaisis() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			return 0;
		}
		// Each measured object counts for itself if it is a Bloc, otherwise for its nearest Bloc
		// ancestor; objects with no such ancestor add nothing, and the set counts each bloc once.
		Set<Bloc> blocs = new HashSet<Bloc>();
		for (Session ses : saisie.getSessions()) {
			for (MesureVariable mes : ses.getMesureVariables()) {
				ObjetMetier obj = mes.getObjetMetier();
				if (obj instanceof Bloc) {
					blocs.add((Bloc) obj);
				} else {
					Bloc parent = DispositifUtil.getParent(obj, Bloc.class);
					if (parent != null) {
						blocs.add(parent);
					}
				}
			}
		}
		return blocs.size();
	}

	public String getNomCreateurProjet() {
		Saisie saisie = VariableUtil.getSaisie(variable);
		if (saisie == null) {
			// Returns an empty string rather than "-" when there is no Saisie or project.
			return "";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return "";
		}
		return proj.getCreateur().getNom();
	}

	public String getPresenceCheminement() {
		if (saisie == null) {
			return "non";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		// Without a project the Saisie's own imposed-path flag decides; with one, "oui" requires
		// at least one path section.
		if (proj == null) {
			return saisie.isCheminementImpose() ? "oui" : "non";
		}
		if (proj.getSectionCheminements().size() == 0) {
			return "non";
		}
		return "oui";
	}

	public String getCheminements() {
		if (saisie == null) {
			return "-";
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return "-";
		}
		// One line per path, separated by CRLF, as "niveau: direction", followed by the start
		// point and start direction only when the start point is not AUCUN.
		StringBuffer sb = new StringBuffer("");
		for (SectionCheminement sectChem : proj.getSectionCheminements()) {
			for (Cheminement che : sectChem.getCheminements()) {
				if (sb.length() > 0) {
					sb.append("\r\n");
				}
				sb.append(che.getNiveau());
				sb.append(": ");
				sb.append(che.getSensDeplacement().getName());
				if (che.getPointDepart() != PointDepart.AUCUN) {
					sb.append(", en ");
					sb.append(che.getPointDepart().getName());
					sb.append(", de ");
					sb.append(che.getSensDepart().getName());
				}
			}
		}
		return sb.toString();
	}

	public String getTypeVariable() {
		return variable.getTypeVariable().getName();
	}

	public String getUniteVariable() {
		return variable.getUnite();
	}

	public String getMotsClesVariable() {
		// Keywords joined by commas; an empty string when there are none.
		StringBuffer sb = new StringBuffer();
		for (String mot : variable.getMotsCles()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(mot);
		}
		return sb.toString();
	}

	public String getCategorieVariable() {
		// TODO categorieVariable
		return "-";
	}

	public int getNbRepetitionsVariable() {
		return variable.getNbRepetitionSaisies();
	}

	public String getCommentaireVariable() {
		return variable.getCommentaire();
	}

	public String getUniteParcoursVariable() {
		// uniteparcours attendue
		return variable.getUniteParcoursType().getName();
	}

	public String getLimiteMin() {
		// Reads the mandatory limit of interval tests; ret is overwritten at each one, so with
		// several tests the last one wins, and "" means no interval test or an unhandled MinMax
		// kind.
		String ret = "";
		for (Test test : variable.getTests()) {
			if (test instanceof TestSurIntervalles) {
				MinMax limites = ((TestSurIntervalles) test).getLimiteObligatoire();
				if (limites instanceof MinMaxDouble) {
					ret = Double.toString(((MinMaxDouble) limites).getMinDouble());
				} else if (limites instanceof MinMaxDate) {
					ret = ((MinMaxDate) limites).getMinDate().toString();
				}
			}
		}
		return ret;
	}

	public String getLimiteMax() {
		// Same scan as getLimiteMin but for the maximum of the mandatory limit; the last interval
		// test found decides.
		String ret = "";
		for (Test test : variable.getTests()) {
			if (test instanceof TestSurIntervalles) {
				MinMax limites = ((TestSurIntervalles) test).getLimiteObligatoire();
				if (limites instanceof MinMaxDouble) {
					ret = Double.toString(((MinMaxDouble) limites).getMaxDouble());
				} else if (limites instanceof MinMaxDate) {
					ret = ((MinMaxDate) limites).getMaxDate().toString();
				}
			}
		}
		return ret;

	}

	public String getBorneMin() {
		// Same scan but on the optional limit, giving its minimum.
		String ret = "";
		for (Test test : variable.getTests()) {
			if (test instanceof TestSurIntervalles) {
				MinMax limites = ((TestSurIntervalles) test).getLimiteOptionnel();
				if (limites instanceof MinMaxDouble) {
					ret = Double.toString(((MinMaxDouble) limites).getMinDouble());
				} else if (limites instanceof MinMaxDate) {
					ret = ((MinMaxDate) limites).getMinDate().toString();
				}
			}
		}
		return ret;
	}

	public String getBorneMax() {
		// Same scan on the optional limit, giving its maximum.
		String ret = "";
		for (Test test : variable.getTests()) {
			if (test instanceof TestSurIntervalles) {
				MinMax limites = ((TestSurIntervalles) test).getLimiteOptionnel();
				if (limites instanceof MinMaxDouble) {
					ret = Double.toString(((MinMaxDouble) limites).getMaxDouble());
				} else if (limites instanceof MinMaxDate) {
					ret = ((MinMaxDate) limites).getMaxDate().toString();
				}
			}
		}
		return ret;

	}

	@SuppressWarnings("unchecked")
	public String getAutresTests() {
		StringBuffer sb = new StringBuffer();
		// One formatter chosen from the variable is used for every bound in the loop.
		Format formatter = VariableUtil.getFormatter(variable);
		for (Test test : variable.getTests()) {
			if (test instanceof TestSurIntervalles) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(test.getNom());
			if (test instanceof TestsDeComparaison) {
				sb.append(":  ");
				TestsDeComparaison testComparaison = (TestsDeComparaison) test;
				Comparable<?> valeur = VariableUtil.getMinStr(testComparaison.getEcart());
				sb.append(formatter.format(valeur));
				// Renders the allowed gap as "min<= (variable+comparison) <= max".
				sb.append("<= (");
				sb.append(testComparaison.getVariable().getNom());
				sb.append("+");
				sb.append(testComparaison.getVariableDeComparaison().getNom());
				sb.append(") <= ");
				valeur = VariableUtil.getMaxStr(testComparaison.getEcart());
				sb.append(formatter.format(valeur));
			} else if (test instanceof TestCombinaisonEntreVariables) {
				sb.append(":  ");
				TestCombinaisonEntreVariables testCombinaison = (TestCombinaisonEntreVariables) test;
				Comparable<?> valeur = VariableUtil.getMinStr(testCombinaison.getLimite());
				sb.append(formatter.format(valeur));
				sb.append("<= (");
				sb.append(testCombinaison.getOperande1().getNom());
				sb.append(VariableUtil.getOperateurStr(testCombinaison.getOperateur()));
				sb.append(testCombinaison.getOperande2().getNom());
				sb.append(") <= ");
				valeur = VariableUtil.getMaxStr(testCombinaison.getLimite());
				sb.append(formatter.format(valeur));
			} else if (test instanceof TestConditionnelEntreVariables) {
				sb.append(":  ");
				sb.append("Si ");
				TestConditionnelEntreVariables testConditionnel = (TestConditionnelEntreVariables) test;
				sb.append(testConditionnel.getVariableDeComparaison().getNom());
				// "(C)" marks a preloaded variable in the rendered condition.
				if (testConditionnel.getVariableDeComparaison().isPrechargee()) {
					sb.append("(C)");
				}
				sb.append(testConditionnel.getCondition());
				// The right side of the condition is either another variable or a fixed value;
				// with neither, the condition is followed directly by " alors ".
				if (testConditionnel.getVariableAComparer() != null) {
					sb.append(testConditionnel.getVariableAComparer().getNom());
					if (testConditionnel.getVariableAComparer().isPrechargee()) {
						sb.append("(C)");
					}
				} else if (testConditionnel.getValeurAComparer() != null) {
					sb.append(getValeurStr(((TestConditionnelEntreVariables) test).getValeurAComparer()));
				}
				sb.append(" alors ");
				sb.append(testConditionnel.getVariableAAffecter().getNom());
				sb.append(" = ");
				sb.append(getValeurStr(((TestConditionnelEntreVariables) test).getValeurAAffecter()));
			}
		}
		if (sb.length() == 0) {
			sb.append("néant");
		}
		return sb.toString();
	}

	public String getValeurStr(MesureVariable mesure) {
		// A state code takes precedence over any value and is printed as its code.
		if (mesure.getCodeEtat() != null) {
			return "" + mesure.getCodeEtat().getCode();
		}
		Object value = null;
		// Type defaults to alphanumeric, so an alphanumeric measure, or a subclass not listed
		// below, is formatted with the alphanumeric formatter.
		TypeVariable typeVar = TypeVariable.ALPHANUMERIQUE;
		if (mesure instanceof MesureVariableEntiere) {
			value = ((MesureVariableEntiere) mesure).getValeur();
			typeVar = TypeVariable.ENTIERE;
		} else if (mesure instanceof MesureVariableReel) {
			value = ((MesureVariableReel) mesure).getValeur();
			typeVar = TypeVariable.REEL;
		} else if (mesure instanceof MesureVariableHeure) {
			value = ((MesureVariableHeure) mesure).getValeur();
			typeVar = TypeVariable.HEURE;
		} else if (mesure instanceof MesureVariableDate) {
			value = ((MesureVariableDate) mesure).getValeur();
			typeVar = TypeVariable.DATE;
		} else if (mesure instanceof MesureVariableBooleen) {
			value = (((MesureVariableBooleen) mesure).isValeur());
			typeVar = TypeVariable.BOOLEEN;
		} else if (mesure instanceof MesureVariableAlphanumerique) {
			value = ((MesureVariableAlphanumerique) mesure).getValeur();
		}
		Format formatter = VariableUtil.getFormatter(typeVar);
		return formatter.format(value);
	}

	public EchelleNotation getEchelle() {
		return variable.getEchelle();
	}

	public ListeValeur getListeValeur() {
		return variable.getListevaleur();
	}

	public List<String> getValeursAlphaSaisies() {
		return valAlphaSaisie;
	}

	public List<Integer> getNbValAlphaSaisies() {
		return nbValAlphaSaisie;
	}

	public Variable getVariable() {
		return variable;
	}

	public List<CodeEtat> getCodesEtat() {
		if (saisie == null) {
			// Returns null, not "-", when no project can be reached.
			return null;
		}
		ProjetDeSaisie proj = saisie.getProjetDeSaisie();
		if (proj == null) {
			return null;
		}
		return proj.getCodesEtats();
	}

	public String getCommentaireSaisie() {
		if (saisie == null) {
			return null;
		}
		return saisie.getCommentaire();
	}

	public int getNbElementmesurees() {
		return nbElementsmesurees;
	}

	public String getMinValue() {
		return formateValeur(minValue);
	}

	public String getMaxValue() {
		return formateValeur(maxValue);
	}

	public String getMoyenne() {
		return formateValeur(moyenne);
	}

	public String getEcartType() {
		TypeVariable typeVariable = variable.getTypeVariable();
		// For dates and times the deviation is in seconds; it is shown in hours, or in days for
		// dates, e.g. 172800 s for a date gives 48 h, then 2 days, printed as "2.00 j" in an
		// English locale.
		if ((typeVariable == TypeVariable.DATE) || (typeVariable == TypeVariable.HEURE)) {
			double ecart = ecartType / 3600;
			NumberFormat nf = NumberFormat.getInstance();
			// Setting the minimum fraction digits to 2 after the maximum of 0 raises the maximum
			// to 2, so exactly two decimals are printed.
			nf.setMaximumFractionDigits(0);
			nf.setMinimumFractionDigits(2);
			if (typeVariable == TypeVariable.DATE) {
				ecart = ecart / 24;
				return nf.format(ecart) + ' ' + "j";
			}
			return nf.format(ecart) + ' ' + "h";

		}
		return formateValeur(ecartType);
	}

	/**
	 * Turns a statistic back into display text: alphanumeric and boolean give "Non Applicable",
	 * dates and times are read as epoch seconds and formatted as a date or time, and other numbers
	 * get exactly two decimals, e.g. 3.14159 prints as 3.14 in an English locale.
	 */
	private String formateValeur(double valeur) {
		TypeVariable typeVariable = variable.getTypeVariable();
		if ((typeVariable == TypeVariable.ALPHANUMERIQUE) || (typeVariable == TypeVariable.BOOLEEN)) {
			return "Non Applicable";
		}
		if ((typeVariable == TypeVariable.DATE) || (typeVariable == TypeVariable.HEURE)) {
			Date date = new Date(((long) valeur) * 1000);
			if (typeVariable == TypeVariable.DATE) {
				return FormatUtil.getSimpleDateFormat().format(date);
			}
			return FormatUtil.getSimpleHeureFormat().format(date);
		}
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(0);
		nf.setMinimumFractionDigits(2);
		return nf.format(valeur);
	}

	public Map<String, Integer> getDonneesNonSaisies() {
		return donneesNonSaisies;
	}

	public List<String> getLibelleStats() {
		return libelleStats;
	}

	public List<Integer> getValeurStats() {
		return valeurStats;
	}

	public List<Double> getValeurs() {
		return valeursParNiveau;
	}

	public int getNbElementNonMesurees() {
		return nbElementsNonMesurees;
	}

	/**
	 * Recomputes every statistic for the current variable from all its measures across all
	 * sessions, then sizes and fills the histogram; every field it writes is reset first, so
	 * repeated calls do not accumulate.
	 */
	public void computeMesures() {
		Set<ObjetMetier> elementsAvecSaisies = new HashSet<ObjetMetier>();
		Set<ObjetMetier> elementsAvecCodeEtat = new HashSet<ObjetMetier>();
		List<Double> valeurs = new ArrayList<Double>();
		List<String> listeMesures = new ArrayList<String>();

		ListeValeur liste = variable.getListevaleur();
		libelleStats = new ArrayList<String>();
		valeurStats = new ArrayList<Integer>();
		donneesNonSaisies = new HashMap<String, Integer>();
		valAlphaSaisie = new ArrayList<String>();
		Map<String, Integer> valAlphaSaisieMap = new HashMap<String, Integer>();
		nbValAlphaSaisie = new ArrayList<Integer>();
		nbElementsmesurees = 0;
		nbElementsNonMesurees = 0;
		minValue = Double.MAX_VALUE;
		maxValue = -Double.MAX_VALUE;
		moyenne = 0;
		ecartType = 0;
		TypeVariable typeVariable = variable.getTypeVariable();
		int nbTestEchoue = 0;
		int count = 0;
		double somme = 0;
		if (saisie != null) {
			for (Session ses : saisie.getSessions()) {
				for (MesureVariable mv : ses.getMesureVariables()) {
					// Sessions hold measures of many variables; only those of the current variable
					// are counted.
					if (mv.getVariable().equals(variable)) {
						ObjetMetier om = mv.getObjetMetier();
						// A measure with a state code adds to the count for that code's label; a
						// missing-data code marks the object as unmeasured only if no earlier
						// measure gave it a value, while any other code counts it as measured.
						if (mv.getCodeEtat() != null) {
							if (VariableUtil.isDonneesManquantes(mv)) {
								if (!elementsAvecSaisies.contains(om)) {
									elementsAvecCodeEtat.add(om);
								}
							} else {
								elementsAvecCodeEtat.remove(om);
								elementsAvecSaisies.add(om);
							}
							int nb = 0;
							if (donneesNonSaisies.keySet().contains(mv.getCodeEtat().getIntitule())) {
								nb = donneesNonSaisies.get(mv.getCodeEtat().getIntitule());
							}
							nb++;
							donneesNonSaisies.put(mv.getCodeEtat().getIntitule(), nb);
						} else {
							// A real value counts the object as measured even if an earlier
							// session marked it missing, and the contains check above keeps a
							// later missing code from marking it unmeasured again.
							elementsAvecCodeEtat.remove(om);
							elementsAvecSaisies.add(om);
							double value = Double.NaN;
							if (mv instanceof MesureVariableEntiere) {
								value = ((MesureVariableEntiere) mv).getValeur();
							} else if (mv instanceof MesureVariableReel) {
								value = ((MesureVariableReel) mv).getValeur();
							} else if (mv instanceof MesureVariableHeure) {
								// Epoch milliseconds divided by 1000 in long arithmetic, so
								// sub-second parts are dropped.
								value = ((MesureVariableHeure) mv).getValeur().getTime() / 1000;
							} else if (mv instanceof MesureVariableDate) {
								// The date is cloned so that setting the time to local midnight
								// does not change the stored measure.
								Date date = (Date) ((MesureVariableDate) mv).getValeur().clone();
								date.setHours(0);
								date.setMinutes(0);
								date.setSeconds(0);
								value = date.getTime() / 1000;
							} else if (mv instanceof MesureVariableBooleen) {
								value = ((MesureVariableBooleen) mv).isValeur() ? 1 : 0;
							} else if (mv instanceof MesureVariableAlphanumerique && variable.getEchelle() != null) {
								try {
									value = Float.parseFloat(((MesureVariableAlphanumerique) mv).getValeur());
								} catch (NumberFormatException e) {
									// on ne peux pas le transformer en nombre,
								}
							} else if (mv instanceof MesureVariableAlphanumerique && liste != null) {
								listeMesures.add(((MesureVariableAlphanumerique) mv).getValeur());
							}
							// NaN marks a measure with no numeric meaning, such as an unparsable
							// or list value.
							if (!Double.isNaN(value)) {
								if (value < minValue) {
									minValue = value;
								}
								if (value > maxValue) {
									maxValue = value;
								}
								somme += value;
								valeurs.add(value);
								count++;
							}
						}
					}
				}
			}
			// Only values present in the variable's list are counted; the output order follows the
			// HashMap, not the list.
			if (listeMesures.size() > 0) {
				for (String val : listeMesures) {
					if (liste.getValeurs().contains(val)) {
						Integer nombre = valAlphaSaisieMap.get(val);
						if (nombre == null) {
							nombre = 0;
						}
						nombre = nombre + 1;
						valAlphaSaisieMap.put(val, nombre);
					}
				}

				for (String key : valAlphaSaisieMap.keySet()) {
					valAlphaSaisie.add(key);
					nbValAlphaSaisie.add(valAlphaSaisieMap.get(key));
				}
			}
			// Counts the Saisie's failed tests that concern the current variable.
			for (TestEchoue t : saisie.getTestsEchoues()) {
				MesureVariable mv = t.getMesureVariable();
				if (mv.getVariable().equals(variable)) {
					nbTestEchoue++;
				}
			}
		}
		nbElementsmesurees = elementsAvecSaisies.size();
		ecartType = Double.NaN;
		// Booleans get a fixed 0 to 1 range and no mean; their deviation stays NaN.
		if (variable.getTypeVariable() == TypeVariable.BOOLEEN) {
			minValue = 0;
			maxValue = 1;
			moyenne = Double.NaN;
		} else {
			// With no numeric values count is 0 and the mean is NaN.
			moyenne = somme / count;
			double nombre = valeurs.size();
			// Sample standard deviation over n-1: values 2, 4 and 6 give mean 4, squared
			// deviations summing to 8, 8/2 = 4, deviation 2.
			if (nombre > 1) {
				double variance = 0;
				for (double val : valeurs) {
					variance += Math.pow((val - moyenne), 2);
				}
				nombre--;
				ecartType = Math.sqrt(variance / nombre);
			}
		}
		// Added after the state codes, so it replaces a state code whose label is the same.
		donneesNonSaisies.put("tests n\u00e9gatifs", nbTestEchoue);
		nbElementsNonMesurees = elementsAvecCodeEtat.size();
		// on rempli les collections
		for (Iterator<String> iterator = donneesNonSaisies.keySet().iterator(); iterator.hasNext();) {
			String lib = iterator.next();
			libelleStats.add(lib);
			valeurStats.add(donneesNonSaisies.get(lib));
		}
		// Defaults to 8 classes, 2 for booleans, one per scale step (doubled when the scale is not
		// exclusive), or one per day spanned for dates; a 0 to 4 non-exclusive scale gives 5 * 2 =
		// 10, and a 3.5-day date range gives 4.
		int nbClasse = 8;
		if (typeVariable == TypeVariable.BOOLEEN) {
			nbClasse = 2;
		} else {
			EchelleNotation echelle = variable.getEchelle();
			if (echelle != null) {
				nbClasse = echelle.getValeurMax() - echelle.getValeurMin() + 1;
				if (echelle.isExclusif() == false) {
					nbClasse = nbClasse * 2;
				}
			} else if (typeVariable == TypeVariable.DATE) {
				// le nombre de classe est calcul\u00E9 automatiquement pour \u00EAtre
				// le nombre total de jours entre la premi\u00E8re et la derni\u00E8re mesure
				nbClasse = (int) Math.ceil((maxValue - minValue) / 60 / 60 / 24);
			}
		}
		// il ne faut pas mettre plus de 10 classes
		if (nbClasse > 10) {
			nbClasse = 10;
		}
		calculeValeurHistograme(valeurs, nbClasse);
	}

	/**
	 * Builds one display value per measure, with no counting: scaled variables keep the raw
	 * values, and others are snapped to the nearest of nbClasses levels spaced a common width
	 * apart, starting from the minimum.
	 */
	private void calculeValeurHistograme(List<Double> valeurs, int nbClasses) {
		valeursParNiveau = new ArrayList<Double>();
		if (variable.getEchelle() != null) {
			valeursParNiveau.addAll(valeurs);
			return;
		}
		// traitement pour l'affichage de mesures num\u00E9ric
		double min = minValue;
		// The width spreads the range over nbClasses - 1 gaps, so the top level lands on the
		// maximum; with min 0, max 70 and 8 classes it is 10.
		float largeurEchantillon = (float) ((maxValue - minValue) / Math.max(nbClasses - 1, 1));
		// on recherche l'unite basique qui est associ\u00E9 aux mesures
		int round = (int) Math.ceil(1d / largeurEchantillon);
		// un r\u00E9el dont l'\u00E9chantillon est en dessous de l'unit\u00E9 est laiss\u00E9 tel quel
		if (variable.getTypeVariable() != TypeVariable.REEL || !(largeurEchantillon < 1)) {
			// le min est la valeur arrondie
			min = (int) Math.round(minValue);
			// l'\u00E9chantillon doit etre arrondi \u00E0
			// l'unit\u00E9 associ\u00E9
			if (largeurEchantillon > 5) {
				// les grosses valeurs \u00E0 l'unit\u00E9 inf\u00E9rieure
				largeurEchantillon = (float) Math.floor(largeurEchantillon);
			} else {
				// les petites valeurs \u00E0 la d\u00E9cimale inf\u00E9rieure
				largeurEchantillon = (float) (Math.floor(largeurEchantillon * 10f) / 10d);
			}
		}

		// Each value goes to the nearest level index, clamped to 0..nbClasses-1: with min 0 and
		// width 10, 23 gives round(2.3) = 2, so level 20.
		for (double val : valeurs) {
			int indexEchantillon = (int) Math.round((val - min) / largeurEchantillon);
			if (indexEchantillon < 0) {
				indexEchantillon = 0;
			} else if (indexEchantillon >= nbClasses) {
				indexEchantillon = nbClasses - 1;
			}
			double valeur = new Double(min + indexEchantillon * largeurEchantillon);
			// Date levels are snapped to local midnight so they fall on whole days.
			if (variable.getTypeVariable() == TypeVariable.DATE) {
				Date date = new Date((long) (valeur * 1000));
				date.setSeconds(0);
				date.setMinutes(0);
				date.setHours(0);
				valeur = date.getTime() / 1000.0;
			}
			// The value is floored to steps of 1/round, where round is ceil(1/width): a width of
			// 0.25 gives steps of 0.25, and any width of 1 or more gives whole numbers.
			valeursParNiveau.add(Math.floor(valeur * round) / round);
		}
	}

}
