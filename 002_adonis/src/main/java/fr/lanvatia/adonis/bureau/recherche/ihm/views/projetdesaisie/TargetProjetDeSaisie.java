/*
 * Describes the searchable fields of a ProjetDeSaisie for the query engine. The constructor fills
 * the inherited mapChamp with one entry per field name used in queries. Each entry pairs a value
 * type (text, date or list of strings) with a public getter of this class that extracts that value
 * from a project, found by reflection. The getters turn a project into strings, dates or string
 * lists, and some return null when the related object is absent.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie;

import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetProjetDeSaisie extends Target {

	public TargetProjetDeSaisie() {
		//init mapChamp
		try {
			// Each getter is looked up by name with a single ProjetDeSaisie parameter. getMethod
			// finds only public methods, so renaming a getter, changing its signature or making it
			// non-public raises NoSuchMethodException. The catch then prints the trace, and the
			// fields after that point stay unregistered.
			Method m = TargetProjetDeSaisie.class.getMethod("getNomPS", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("NOMPROJET", new DescriptionChamp(new TypeAlphaNumerique(false), m));
			m = TargetProjetDeSaisie.class.getMethod("getNomPlateforme", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("PLATEFORME", new DescriptionChamp(new TypeAlphaNumerique(false), m));
			m = TargetProjetDeSaisie.class.getMethod("getNomCreateur", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("NOMCREATEUR", new DescriptionChamp(new TypeAlphaNumerique(false), m));
			m = TargetProjetDeSaisie.class.getMethod("getNomDispositifs", new Class[] { ProjetDeSaisie.class });
			// Multi-valued fields use TypeMultiString, and their getters return a list of strings.
			mapChamp.put("DISPOSITIF", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetProjetDeSaisie.class.getMethod("getEtat", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("ETAT", new DescriptionChamp(new TypeAlphaNumerique(false), m));
			m = TargetProjetDeSaisie.class.getMethod("getDateCreation", new Class[] { ProjetDeSaisie.class });
			// The creation date is registered with TypeDate and read as a raw Date.
			mapChamp.put("DATECREATION", new DescriptionChamp(new TypeDate(), m));
			m = TargetProjetDeSaisie.class.getMethod("getNomVariables", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("NOMVARIABLE", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetProjetDeSaisie.class.getMethod("getNomMetadonnees", new Class[] { ProjetDeSaisie.class });
			mapChamp.put("NOMMETADONNEE", new DescriptionChamp(new TypeMultiString(), m));
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	
	}

	public String getNomPS(ProjetDeSaisie projetDeSaisie) {
		return projetDeSaisie.getNom();
	}

	public String getEtat(ProjetDeSaisie projetDeSaisie) {
		// The state is converted to its display label by the shared label provider, so ETAT
		// queries are matched against that label rather than the raw value.
		return AdonisLabelProvider.getInstance().getText(projetDeSaisie.getEtat());
	}

	public String getNomPlateforme(ProjetDeSaisie projetDeSaisie) {
		// un projet de saisie peut ne pas avoir de plateforme
		Plateforme pf = projetDeSaisie.getPlateforme();
		if (pf != null) {
			return pf.getNom();
		}
		// Returns null for a project without a platform.
		return null;
	}

	public String getNomCreateur(ProjetDeSaisie projetDeSaisie) {
		Utilisateur utilisateur = projetDeSaisie.getCreateur();
		// A project without a creator is logged at info level and yields null.
		if (utilisateur == null) {
			CoreUtilActivator.getLogger().logInfo("    UTILISATEUR IS NULL");
			return null; }
		return utilisateur.getNom();	}

	public List<String> getNomDispositifs(ProjetDeSaisie projetDeSaisie) {
		List<String> nomDispositifs = new ArrayList<String>();
		List<Dispositif> dispositifs = projetDeSaisie.getDispositifs();
		// An empty dispositif list yields an empty name list.
		for (Dispositif dispositif : dispositifs) {
			nomDispositifs.add(dispositif.getNom());
		}
		return nomDispositifs;
	}

	public Date getDateCreation(ProjetDeSaisie projetDeSaisie) {
		return projetDeSaisie.getDateCreation();
	}

	public List<String> getNomVariables(ProjetDeSaisie projetDeSaisie) {
		List<String> nomVariables = new ArrayList<String>();
		List<Variable> variables = projetDeSaisie.getVariables();

		// Each variable adds two entries, its full name then its short name, so a project with 2
		// variables yields a 4-element list and a query can match either name.
		for (Variable variable : variables) {
			nomVariables.add(variable.getNom());
			nomVariables.add(variable.getNomCourt());
		}
		return nomVariables;		
	}

	public List<String> getNomMetadonnees(ProjetDeSaisie projetDeSaisie) {
		List<String> nomMetadonnees = new ArrayList<String>();
		for (MetadonneeASaisir meta : projetDeSaisie.getMetadonneesASaisir()) {
			// Only the prefix of each metadata item is collected for NOMMETADONNEE.
			nomMetadonnees.add(meta.getPrefix());
		}
		return nomMetadonnees;
	}
}
