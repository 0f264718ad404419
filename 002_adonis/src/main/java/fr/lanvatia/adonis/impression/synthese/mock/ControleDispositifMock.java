/*
 * Supplies the data for the control report: a text listing the controlled dispositifs, and three
 * anomaly tables for wrong treatment, missing individuals and uncontrolled individuals. The
 * project is held in a static field, so setProjetSaisie must be called before any instance method,
 * and every instance reads that same project.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.text.SimpleDateFormat;
import java.util.List;

public class ControleDispositifMock extends InfoSystemeMock
{
	private static ProjetDeSaisie projetSaisie;
	/**
	 * Created on first use and kept by the instance, so it keeps scanning the dispositifs of the
	 * project that was set at that moment.
	 */
	private AnomalieHelper anomalieHelper;


	/**
	 * Initialise le projet de saisie utilisé par la classe. A appeler
	 * avant toute utilisation des méthodes de la classe.
	 * @param pds
	 */
	public static void setProjetSaisie(ProjetDeSaisie pds)
	{
		projetSaisie = pds;
	}


	public static ProjetDeSaisie getProjetSaisie()
	{
		return projetSaisie;
	}


	public String getDispositifsControles()
	{
		String ret = "";
		SimpleDateFormat dateFormat = FormatUtil.getSimpleDateHeureFormat();
		for (Dispositif dispo : projetSaisie.getDispositifs())
		{
			if (dispo.getDispositifControle() != null)
			{
				// Each entry reads 'name (le date), '. E.g. two controls give 'A (le d1), B (le
				// d2)' once the trailing ', ' is cut.
				ret += dispo.getDispositifControle().getNom() + " (le " + dateFormat.format(dispo.getDateDernierControle()) + "), ";
			}
		}
		// With no controlled dispositif, the string stays empty and is returned as is.
		if (ret.length() >= 2)
		{
			ret = ret.substring(0, ret.length() - 2);//on supprime la derniere virgule
		}
		return ret;
	}


	public List<List<String>> getListeAnomaliesTraitement()
	{
		return getAnomalieHelper().formatListeAnomalies(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);
	}


	public List<List<String>> getListeAnomaliesIndividusManquants()
	{
		return getAnomalieHelper().formatListeAnomalies(TypeAnomalie.INDIVIDU_MANQUANT);
	}


	public List<List<String>> getListeAnomaliesControle()
	{
		return getAnomalieHelper().formatListeAnomalies(TypeAnomalie.INDIVIDU_NON_CONTROLE);
	}


	private AnomalieHelper getAnomalieHelper()
	{
		if (anomalieHelper == null)
		{
			anomalieHelper = new AnomalieHelper(projetSaisie);
		}
		return anomalieHelper;
	}
}
