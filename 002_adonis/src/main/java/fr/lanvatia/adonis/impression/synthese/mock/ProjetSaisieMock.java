/*
 * Turns one field-entry project into the strings, lists and number arrays a summary print-out
 * reads: names, dates, user and device lists, variables, tests and path images. One shared
 * instance, built when the class loads, holds the project given to setProjetSaisie and the image
 * map given to setImages, so those setters must run before the matching getters. Most getters fall
 * back to "-", "0" or an empty list when no project is set. Entry counts and dates come from
 * scanning every saisie returned by the DAO factory, and test lists come from the tests attached
 * to the project's direct variables.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.ISaisieDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProjetSaisieMock extends InfoSystemeMock {

	/**
	 * Built in the static initializer, so every caller of getInstance shares this object and sees
	 * the project and images set by any other caller.
	 */
	private static ProjetSaisieMock instance = init();

	private ProjetDeSaisie projetSaisie;

	/**
	 * Maps each path name to its image bytes; its key order drives both getNomCheminements and
	 * getImages.
	 */
	private Map<String, byte[]> cheminements;

	/**
	 * Initialise l'instance de la classe Singleton ProjetSaisieMock.
	 * 
	 * @return l'instance nouvellement créée
	 */
	private static ProjetSaisieMock init() {
		// While the static initializer runs, instance still holds its default null, so this branch
		// creates the object; the other return is reached only if init is called again later.
		if (instance == null) {
			return new ProjetSaisieMock();
		}
		return instance;
	}

	/**
	 * Méthode permettant d'obtenir l'instance de la classe ProjetSaisieMock.
	 * 
	 * @return l'instance de la classe ProjetSaisieMock
	 */
	public static ProjetSaisieMock getInstance() {
		// No lazy creation happens here; the instance already exists once the class is loaded.
		return instance;
	}

	/**
	 * Méthode permettant de définir le projet de saisie auquel se rapporte le
	 * cacheur
	 * 
	 * @param pds
	 *            un projet de saisie
	 */
	public void setProjetSaisie(final ProjetDeSaisie pds) {
		this.projetSaisie = pds;
	}

	public ProjetDeSaisie getProjetSaisie() {
		return this.projetSaisie;
	}

	/**
	 * Méthode permettant de définir les images des cheminements.
	 * 
	 * @param chemins
	 *            un tableau des cheminements.
	 */
	public void setImages(final Map<String, byte[]> chemins) {
		this.cheminements = chemins;
	}

	public String getNom() {
		if (this.projetSaisie != null) {
			return this.projetSaisie.getNom();
		}
		return "-";
	}

	public String getDateCreation() {
		if (this.projetSaisie != null) {
			Calendar date = Calendar.getInstance();
			date.setTime(this.projetSaisie.getDateCreation());
			// Calendar.HOUR is the 12-hour field, and both fields are non-negative, so the sum is
			// zero only when hour and minute are both zero. For example, midnight and also 12:05?
			// No: 12:05 gives 0 + 5 = 5 and shows date and time, while 00:00 or 12:00 gives 0 and
			// shows the date alone. Seconds are ignored.
			if ((date.get(Calendar.HOUR) + date.get(Calendar.MINUTE)) == 0) {
				return FormatUtil.parseDateToString(this.projetSaisie
						.getDateCreation());
			} else {
				return FormatUtil.getSimpleDateHeureFormat().format(
						this.projetSaisie.getDateCreation());
			}
		}
		return "-";
	}

	public String getCreateur() {
		if (this.projetSaisie != null) {
			return AdonisLabelProvider.getInstance().getText(
					this.projetSaisie.getCreateur());
		}
		return "-";
	}

	public String getTypeSaisie() {
		if (this.projetSaisie != null) {
			// Checks run in order: one experimenter wins whatever the paths are; otherwise the
			// number of computed paths picks 0, 1 or many. Zero experimenters also falls through
			// to the path checks.
			if (this.projetSaisie.getExperimentateurs().size() == 1) {
				return "Mono opérateur";
			} else if (this.projetSaisie.getCheminementCalcules().size() == 0) {
				return "Multi opérateurs";
			} else if (this.projetSaisie.getCheminementCalcules().size() == 1) {
				return "Multi opérateurs - Cheminement unique";
			} else if (this.projetSaisie.getCheminementCalcules().size() > 1) {
				return "Multi opérateurs - Cheminements par opérateurs";
			}
		}
		return "-";
	}

	public String getPlateforme() {
		if (this.projetSaisie != null) {
			return this.projetSaisie.getPlateforme().getNom();
		}
		return "-";
	}

	public String getDispositifs() {
		String dispos = "-";
		if (this.projetSaisie != null) {
			int i = 0;
			// The first name replaces the "-" placeholder and later names are appended after ", ",
			// so an empty device collection leaves "-".
			for (Dispositif dispo : this.projetSaisie.getDispositifs()) {
				dispos = i == 0 ? dispo.getNom() : new StringBuilder(dispos)
						.append(", ").append(dispo.getNom()).toString();
				i++;
			}
			return dispos;
		}
		return dispos;
	}

	public String getUtilisateurs() {
		String users = "-";
		if (this.projetSaisie != null) {
			int i = 0;
			for (Utilisateur user : this.projetSaisie.getExperimentateurs()) {
				String userName = AdonisLabelProvider.getInstance().getText(
						user);
				// Same joining rule as getDispositifs, with each user shown through the label
				// provider's text.
				users = i == 0 ? userName : users + ", " + userName;
				i++;
			}
			return users;
		}
		return users;
	}

	public String getSaisiesEffectuees() {
		String saisies = "";
		int i = 0;
		if (this.projetSaisie != null) {
			for (Saisie saisie : this.getSaisies(this.projetSaisie)) {
				String date = FormatUtil.getSimpleDateFormat().format(
						saisie.getDateDebut());
				saisies += (i == 0 ? date : new StringBuilder(", ").append(date)
						.toString());
				i++;
			}
		}
		// The result is the count followed by the start dates. For example, two entries give "2
		// (d1, d2)" in DAO iteration order, while no project or no matching entry gives "0".
		if (i != 0) {
			return new StringBuilder().append(i).append(" (").append(saisies)
					.append(")").toString();
		}

		return new StringBuilder().append(i).toString();
	}

	public List<Variable> getVariables() {

		// Stays null when no project is set, unlike the test getters, which return an empty list.
		ArrayList<Variable> variables = null;

		if (this.projetSaisie != null) {
			variables = new ArrayList<Variable>();
			// Project variables come first and connected variables after; each generator is
			// followed directly by its generated variables.
			this.fillVariables(variables, this.projetSaisie.getVariables());
			this.fillVariables(variables, this.projetSaisie
					.getVariablesConnectees());
		}
		return variables;
	}

	/**
	 * Recursive and depth-first, so generated variables that are themselves generators are
	 * expanded in turn. Nothing is deduplicated, and a null reference collection adds nothing.
	 */
	private void fillVariables(final Collection<Variable> variables,
			final Collection<Variable> variablesReference) {
		if (variablesReference == null) {
			return;
		}

		for (Variable var : variablesReference) {
			variables.add(var);
			if (var instanceof VariableGeneratrice) {
				this.fillVariables(variables,
						((VariableGeneratrice) var).getVariablesGenerees());
			}
		}

	}

	public List<TestSurIntervalles> getTestsIntervalles() {
		List<TestSurIntervalles> tests = new ArrayList<TestSurIntervalles>();
		if (this.projetSaisie != null) {
			// Each of the four test getters filters the same getTests list by type, so only tests
			// on the project's direct variables appear, not those on connected or generated
			// variables.
			for (Test test : this.getTests(this.projetSaisie)) {
				if (test instanceof TestSurIntervalles) {
					tests.add((TestSurIntervalles) test);
				}
			}
			return tests;
		}
		return tests;
	}

	public List<TestsDeComparaison> getTestsComparaisons() {
		List<TestsDeComparaison> tests = new ArrayList<TestsDeComparaison>();
		if (this.projetSaisie != null) {
			for (Test test : this.getTests(this.projetSaisie)) {
				if (test instanceof TestsDeComparaison) {
					tests.add((TestsDeComparaison) test);
				}
			}
			return tests;
		}
		return tests;
	}

	public List<TestCombinaisonEntreVariables> getTestsCombinaisons() {
		List<TestCombinaisonEntreVariables> tests = new ArrayList<TestCombinaisonEntreVariables>();
		if (this.projetSaisie != null) {
			for (Test test : this.getTests(this.projetSaisie)) {
				if (test instanceof TestCombinaisonEntreVariables) {
					tests.add((TestCombinaisonEntreVariables) test);
				}
			}
			return tests;
		}
		return tests;
	}

	public List<TestConditionnelEntreVariables> getTestsConditionnels() {
		List<TestConditionnelEntreVariables> tests = new ArrayList<TestConditionnelEntreVariables>();
		if (this.projetSaisie != null) {
			for (Test test : this.getTests(this.projetSaisie)) {
				if (test instanceof TestConditionnelEntreVariables) {
					tests.add((TestConditionnelEntreVariables) test);
				}
			}
			return tests;
		}
		return tests;
	}

	private List<Test> getTests(final ProjetDeSaisie pds) {
		List<Test> tests = new ArrayList<Test>();
		if (pds != null) {
			for (Variable var : pds.getVariables()) {
				tests.addAll(var.getTests());
			}
			return tests;
		}
		return tests;
	}

	private List<Saisie> getSaisies(final ProjetDeSaisie pds) {
		ISaisieDAO saisieDao = AbstractDAOFactory.getInstance().getSiteDAO()
				.getSaisieDAO();
		List<Saisie> saisies = new ArrayList<Saisie>();
		for (Saisie saisie : saisieDao.getSaisies()) {
			// EcoreUtil.equals compares EMF objects structurally, so an entry whose project is an
			// equal copy matches, not only the same instance.
			if (EcoreUtil.equals(saisie.getProjetDeSaisie(), pds)) {
				saisies.add(saisie);
			}
		}
		return saisies;
	}

	public String getNatureVariable(final Variable variable) {
		if (variable instanceof VariableGeneratrice) {
			return "Génératrice";
		} else if (variable instanceof VariableSemiAuto) {
			return "Semi-Automatique";
		} else {
			return "Indépendante";
		}
	}

	public double[] getMinMaxValues(final TestSurIntervalles testIntervalle) {
		// Slots 0 and 1 hold the optional min and max, and slots 2 and 3 hold the mandatory min
		// and max. A limit that is not a MinMaxDouble, including null, leaves its two slots at
		// 0.0.
		double[] values = new double[4];
		MinMax minMax = testIntervalle.getLimiteOptionnel();
		if (minMax instanceof MinMaxDouble) {
			MinMaxDouble minMaxDouble = (MinMaxDouble) minMax;
			values[0] = minMaxDouble.getMinDouble();
			values[1] = minMaxDouble.getMaxDouble();
		}

		MinMax borneMinMax = testIntervalle.getLimiteObligatoire();
		if (borneMinMax instanceof MinMaxDouble) {
			MinMaxDouble borneMinMaxDouble = (MinMaxDouble) borneMinMax;
			values[2] = borneMinMaxDouble.getMinDouble();
			values[3] = borneMinMaxDouble.getMaxDouble();
		}
		return values;
	}

	public String getVariableName(final Test test) {
		if (this.projetSaisie != null) {
			// Searches only the direct variables with structural equality; the first variable
			// owning an equal test gives its name, otherwise "-".
			for (Variable var : this.projetSaisie.getVariables()) {
				for (Test t : var.getTests()) {
					if (EcoreUtil.equals(t, test)) {
						return var.getNom();
					}
				}
			}
			return "-";
		}
		return "-";
	}

	public String getTestVarSource(final Test test) {
		// Comparison tests show their comparison variable. Conditional tests also show the
		// compared variable when one exists, and each preloaded variable is marked "(préchargée)".
		// Any other test type gives "-".
		if (test instanceof TestsDeComparaison) {
			TestsDeComparaison tst = (TestsDeComparaison) test;
			String res = tst.getVariableDeComparaison().getNom();
			if (tst.getVariableDeComparaison().isPrechargee()) {
				res += " (préchargée)";
			}
			return res;
		} else if (test instanceof TestConditionnelEntreVariables) {
			TestConditionnelEntreVariables tst = (TestConditionnelEntreVariables) test;
			String res = tst.getVariableDeComparaison().getNom();
			if (tst.getVariableDeComparaison().isPrechargee()) {
				res += " (préchargée)";
			}
			if (tst.getVariableAComparer() != null) {
				res += ", " + tst.getVariableAComparer().getNom();
				if (tst.getVariableAComparer().isPrechargee()) {
					res += " (préchargée)";
				}
			}
			return res;
		}

		return "-";
	}

	public String getTestRegle(final Test test) {
		if (test instanceof TestsDeComparaison) {
			TestsDeComparaison tst = (TestsDeComparaison) test;
			return new StringBuilder("Ecart = ").append(
					this.print(tst.getEcart())).toString();
		} else if (test instanceof TestCombinaisonEntreVariables) {
			TestCombinaisonEntreVariables tst = (TestCombinaisonEntreVariables) test;
			// For example, operands A and B with ADDITION and a MinMaxDouble limit of 0 to 10 give
			// "(A + B) contenu dans : [0.0,10.0]".
			return new StringBuilder("(").append(tst.getOperande1().getNom())
					.append(" ").append(this.print(tst.getOperateur())).append(
							" ").append(tst.getOperande2().getNom()).append(
							") contenu dans : ").append(
							this.print(tst.getLimite())).toString();
		} else if (test instanceof TestConditionnelEntreVariables) {
			TestConditionnelEntreVariables tst = (TestConditionnelEntreVariables) test;
			// The condition is added through string concatenation, so its own toString text
			// appears in the rule.
			String res = "si (" + tst.getVariableDeComparaison().getNom()
					+ " " + tst.getCondition() + " ";
			if (tst.getVariableAComparer() != null) {
				res += tst.getVariableAComparer().getNom();
			} else {
				// With no compared variable, the rule shows the literal measured value, formatted
				// by print(MesureVariable).
				res += this.print(tst.getValeurAComparer());
			}
			res += ") affecter "
					+ this.print(tst.getValeurAAffecter());
			return res;
		}
		return "-";
	}

	private String print(final MesureVariable mes) {
		// A state code takes precedence over any value, so a measure carrying a code prints only
		// that code. Otherwise the concrete measure type picks the format; a null time or an
		// unknown type gives "".
		if (mes.getCodeEtat() != null) {
			return new StringBuilder().append(mes.getCodeEtat().getCode())
					.toString();
		} else if (mes instanceof MesureVariableEntiere) {
			return new StringBuilder().append(
					((MesureVariableEntiere) mes).getValeur()).toString();
		} else if (mes instanceof MesureVariableReel) {
			return new StringBuilder().append(
					((MesureVariableReel) mes).getValeur()).toString();
		} else if (mes instanceof MesureVariableDate) {
			return FormatUtil.parseDateToString(((MesureVariableDate) mes)
					.getValeur());
		} else if (mes instanceof MesureVariableHeure) {
			return ((MesureVariableHeure) mes).getValeur() == null ? ""
					: FormatUtil.getSimpleHeureFormat().format(((MesureVariableHeure) mes).getValeur());
		} else if (mes instanceof MesureVariableBooleen) {
			return ((MesureVariableBooleen) mes).isValeur() ? "oui" : "non";
		} else if (mes instanceof MesureVariableAlphanumerique) {
			return ((MesureVariableAlphanumerique) mes).getValeur();
		}
		return "";

	}

	private String print(final OperateurDeTest operateur) {
		// Only the four arithmetic operators have symbols; any other constant prints "?".
		switch (operateur) {
		case ADDITION:
			return "+";
		case SOUSTRACTION:
			return "-";
		case MULTIPLICATION:
			return "x";
		case DIVISION:
			return "/";
		default:
			return "?";
		}
	}

	private String print(final MinMax ecart) {
		// Doubles print through StringBuilder, so a range from 1.5 to 3 gives "[1.5,3.0]". Dates
		// use the date-only format, and any other or null range gives "".
		if (ecart instanceof MinMaxDouble) {
			return new StringBuilder("[").append(
					((MinMaxDouble) ecart).getMinDouble()).append(",").append(
					((MinMaxDouble) ecart).getMaxDouble()).append("]")
					.toString();
		} else if (ecart instanceof MinMaxDate) {
			String min = FormatUtil.parseDateToString(((MinMaxDate) ecart)
					.getMinDate());
			String max = FormatUtil.parseDateToString(((MinMaxDate) ecart)
					.getMaxDate());
			return new StringBuilder("[").append(min).append(",")
					.append(max).append("]").toString();
		} else {
			return "";
		}
	}

	/**
	 * Méthode permettant de récupérer les images des cheminements
	 * 
	 * @return les images des cheminements
	 */
	public Collection<byte[]> getImages() {
		ArrayList<byte[]> images = new ArrayList<byte[]>();
		// The images are collected in the same key order as getNomCheminements, so the two lists
		// match index by index as long as the map is not changed between calls. setImages must
		// have run first.
		ArrayList<String> noms = this.getNomCheminements();
		for (String nom : noms) {
			images.add(this.cheminements.get(nom));
		}
		return images;
	}

	/**
	 * Méthode permettant de récuperer le nom des cheminements
	 * 
	 * @return les noms des cheminements
	 */
	public ArrayList<String> getNomCheminements() {
		// Returns a fresh copy of the keys, so editing the returned list leaves the image map
		// untouched.
		return new ArrayList<String>(this.cheminements.keySet());
	}

}
