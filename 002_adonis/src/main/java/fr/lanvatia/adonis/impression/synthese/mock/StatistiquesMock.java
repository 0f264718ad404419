/*
 * Holds the variable and values whose statistics are printed, through one instance shared by all
 * callers. setValeurs replaces the variable and its values and clears the cached histogram values,
 * so getValeursHistogramme rebuilds them from the new list on its next call.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Données fournies pour l'impression des statistiques d'une variable
 *
 */
public class StatistiquesMock {
	/**
	 * Created once when the class loads; at that point instance is still null, so init always
	 * builds a new object.
	 */
	private static StatistiquesMock instance = init();
	private List<Double> valeurs;
	private List<Double> valeursHisto;
	private List<Double> codeEtats;
	private Variable variable;
	private String niveauIntegration;

	private static StatistiquesMock init() {
		if (instance == null) {
			return new StatistiquesMock();
		}
		return instance;
	}

	public static StatistiquesMock getInstance() {
		return instance;
	}

	public String getNom() {
		return variable.getNom();
	}

	public Variable getVariable() {
		return variable;
	}

	public void setValeurs(Variable variable, List<Double> valeurs) {
		this.variable = variable;
		this.valeurs = valeurs;
		this.valeursHisto = null;
	}

	public List<Double> getValeurs() {
		return valeurs;
	}

	public List<Double> getValeursHistogramme() {
		if (valeursHisto == null) {
			valeursHisto = new ArrayList<Double>();
			for (Double val : valeurs) {
				if (variable.getTypeVariable() == TypeVariable.DATE) {
					// Les dates sont ramenées au début de la journée
					Date date = new Date((long) (val * 1000));
					date.setSeconds(0);
					date.setMinutes(0);
					date.setHours(0);
					val = date.getTime() / 1000.0;
				}
				// Example: 12.7 is stored as 12.0.
				valeursHisto.add(Math.floor(val));
			}
		}

		return valeursHisto;
	}

	public void setCodeEtat(List<Double> codes) {
		this.codeEtats = codes;

	}

	public List<Double> getCodeEtats() {
		return codeEtats;
	}

	public String getTypeVariable() {
		return variable.getTypeVariable().getName();
	}

	public void setNiveauIntegration(String niveauIntegration) {
		this.niveauIntegration = niveauIntegration;
	}

	public String getNiveauIntegration() {
		return niveauIntegration;
	}

}
