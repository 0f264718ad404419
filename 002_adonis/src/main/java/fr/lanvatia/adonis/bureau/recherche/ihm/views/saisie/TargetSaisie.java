/*
 * Describes the searchable fields of a Saisie for the search engine. The constructor fills the
 * inherited mapChamp with seven field names. Each name is paired with a value type and a public
 * method of this class, found by reflection. Each method takes a Saisie and returns the field
 * value. That value is a Date or a String, or a list of strings for fields that can hold several
 * values.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetSaisie extends Target{

	
	public TargetSaisie() {
		Method m;

		// Each looked-up name must match a public method below with exactly one Saisie parameter.
		// A missing one throws NoSuchMethodException, which is printed, and the fields after it
		// are left unregistered.
		try {
			m = TargetSaisie.class.getMethod("getDateDebut", Saisie.class);
			// The keys are the field names under which each getter and its value type are
			// registered.
			mapChamp.put("DATEDEBUT", new DescriptionChamp(new TypeDate(), m));
			m = TargetSaisie.class.getMethod("getCommentaire", Saisie.class);
			mapChamp.put("COMMENTAIRE", new DescriptionChamp(new TypeAlphaNumerique(false), m));
			m = TargetSaisie.class.getMethod("getNomVariables", Saisie.class);
			mapChamp.put("NOMVARIABLE", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetSaisie.class.getMethod("getNiveauVariables", Saisie.class);
			mapChamp.put("NIVEAUVARIABLE", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetSaisie.class.getMethod("getNomDispositifs", Saisie.class);
			mapChamp.put("NOMDISPOSITIF", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetSaisie.class.getMethod("getNomExperimentateur", Saisie.class);
			mapChamp.put("NOMEXPERIMENTATEUR", new DescriptionChamp(new TypeMultiString(), m));
			m = TargetSaisie.class.getMethod("getMetaDonnees", Saisie.class);
			mapChamp.put("TEXTEMETADONNEE", new DescriptionChamp(new TypeMultiString(), m));

		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	
	}

	public Date getDateDebut(Saisie saisie){
		return saisie.getDateDebut();
	}
	
	public String getCommentaire(Saisie saisie){
		return saisie.getCommentaire();
	}

	/**
	 * Adds one name per variable in iteration order and keeps duplicates. The list is empty when
	 * the Saisie has no variables.
	 */
	public List<String> getNomVariables(Saisie saisie) {
		List<String> variableList = new ArrayList<String>();
		for (Variable variable : saisie.getVariables()){
			variableList.add(variable.getNom());
		}
		return variableList;
	}

	/**
	 * Uses the literal of each variable's UniteParcoursType and follows the same loop order as
	 * getNomVariables. Index i in both lists therefore refers to the same variable.
	 */
	public List<String> getNiveauVariables(Saisie saisie) {
		List<String> niveauList = new ArrayList<String>();
		for (Variable variable : saisie.getVariables()){
			niveauList.add(variable.getUniteParcoursType().getLiteral());
		}
		return niveauList;
	}
	
	/**
	 * Lists the names of the dispositifs of the Saisie's projet de saisie.
	 */
	public List<String> getNomDispositifs(Saisie saisie){
		List<String> dispoList = new ArrayList<String>();
		for (Dispositif dispositif : saisie.getProjetDeSaisie().getDispositifs()){
			dispoList.add(dispositif.getNom());
		}
		return dispoList;
	}
	
	/**
	 * Lists the names of the projet's experimenters, in the order the projet returns them.
	 */
	public List<String> getNomExperimentateur(Saisie saisie){
		List<String> expeList = new ArrayList<String>();
		for (Utilisateur user : saisie.getProjetDeSaisie().getExperimentateurs()){
			expeList.add(user.getNom());
		}
		return expeList;
	}
	
	/**
	 * Flattens the metadata of all sessions into one list, session by session.
	 */
	public List<String> getMetaDonnees(Saisie saisie){
		List<String> metaList = new ArrayList<String>();
		for (Session session : saisie.getSessions()){
			for (Metadonnee meta : session.getMetadonnees())
			metaList.add(meta.getDonnee());
		}
		return metaList;
	}
}
