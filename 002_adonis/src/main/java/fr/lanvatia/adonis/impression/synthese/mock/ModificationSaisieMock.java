/*
 * Static holder for the modification report's data. It keeps one current saisie, whose project
 * supplies the dispositif names, the project name and the entry start date. It also keeps a map of
 * modification lists keyed by saisie. setSaisie must be called before the name and date getters.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe mock permettant d'accéder aux modifications d'une saisie terrain
 *
 */
public final class ModificationSaisieMock extends InfoSystemeMock
{
	private static Saisie saisie;
	/**
	 * Static and never cleared here. setModifications replaces the list stored for a saisie, and
	 * getModifications returns null for a saisie that was never set.
	 */
	private static Map<Saisie,List<ModificationSaisie>> modifications = new HashMap<Saisie, List<ModificationSaisie>>();
	
	public static void setSaisie(Saisie saisie){
		ModificationSaisieMock.saisie = saisie;
	}
	
	public static String getNomDispositif(){
		StringBuffer noms = new StringBuffer();
		for (Dispositif dispositif : saisie.getProjetDeSaisie().getDispositifs())
		{
			// The separator ' ,' goes before every name but the first, e.g. 'A ,B'.
			if(noms.length() > 0){
				noms.append(" ,");
			}
			noms.append(dispositif.getNom());
		}
		return noms.toString();
	}
	
	public static String getNomProjetDeSaisie(){
		return saisie.getProjetDeSaisie().getNom();
	}
	
	public static String getDateSaisie(){
		// Formats the saisie's start date with the shared date-and-time pattern from FormatUtil.
		return FormatUtil.getSimpleDateHeureFormat().format(saisie.getDateDebut());
	}
	
	public static List<ModificationSaisie> getModifications(Saisie aSaisie){
		return modifications.get(aSaisie);
	}
	
	public static void setModifications(Saisie aSaisie, List<ModificationSaisie> modifs){
		modifications.put(aSaisie, modifs);
	}

	public static Saisie getSaisie()
	{
		return saisie;
	}
}
