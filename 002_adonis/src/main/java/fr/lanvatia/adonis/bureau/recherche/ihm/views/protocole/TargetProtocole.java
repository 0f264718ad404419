package fr.lanvatia.adonis.bureau.recherche.ihm.views.protocole;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implémentation avec la notion de Protocole de la classe Target. Tout élément
 * de cette classe contient des méthodes qui renvoient des specifications 
 * qu'il serait possible d'utiliser dans la recherche.Il s'agit donc de mettre en corrélation la top 
 * ontologie avec le langage décrit pour l'analyseur syntaxique et lexical de la recherche.
 * 
 * 
 */
public class TargetProtocole extends Target {

	/**
	 * Each entry links a query field name to a public accessor of this class, looked up by
	 * reflection, and to the value type the parser uses for comparison. Method names and the
	 * Protocole parameter type must match exactly, or getMethod fails.
	 */
	public TargetProtocole() {
		// Map permettant de lier un identifiant à une fonction dans la classe
		// objet
		// ontologie => [class][method][property]
		try {
			Method m;

			m = TargetProtocole.class.getMethod("getNom", Protocole.class);
			mapChamp.put("NOMPROTOCOLE", new DescriptionChamp(
					new TypeAlphaNumerique(false), m));

			m = TargetProtocole.class
					.getMethod("getNomCreateur", Protocole.class);
			mapChamp.put("NOMCREATEUR", new DescriptionChamp(
					new TypeAlphaNumerique(false), m));

			m = TargetProtocole.class.getMethod("getDateCreation",
					Protocole.class);
			mapChamp.put("DATECREATION", new DescriptionChamp(new TypeDate(), m));

			m = TargetProtocole.class.getMethod("getCommentaire",
					Protocole.class);
			mapChamp.put("COMMENTAIRE", new DescriptionChamp(
					new TypeAlphaNumerique(false), m));

			m = TargetProtocole.class.getMethod("getObjectifs",
					Protocole.class);
			mapChamp.put("OBJECTIFS", new DescriptionChamp(
					new TypeAlphaNumerique(false), m));

			m = TargetProtocole.class.getMethod("getAlgorithme",
					Protocole.class);
			mapChamp.put("NOMALGORITHME", new DescriptionChamp(
					new TypeAlphaNumerique(false), m));

			m = TargetProtocole.class.getMethod("getFacteur", Protocole.class);
			// Facteur names form a list, so the field uses a multi-value string type matched
			// against each name.
			mapChamp.put("NOMFACTEUR", new DescriptionChamp(
					new TypeMultiString(), m));

			Method methodeNomModalites = TargetProtocole.class.getMethod(
					"getNomModalites", Protocole.class);
			// Short names of all modalities across all factors are collected into one list.
			mapChamp.put("NOM_COURT_MODALITE", new DescriptionChamp(
					new TypeMultiString(), methodeNomModalites));

			Method methodeIdentifiantModalites = TargetProtocole.class
					.getMethod("getIdentifiantModalites", Protocole.class);
			mapChamp.put("IDENTIFIANT_MODALITE", new DescriptionChamp(
					new TypeMultiString(), methodeIdentifiantModalites));

		} catch (SecurityException e) {
			// A lookup failure is only logged; entries registered before the failing one stay in
			// the map and later ones are missing, so those fields cannot be searched.
			Activator.getLogger().logError(e);
		} catch (NoSuchMethodException e) {
			Activator.getLogger().logError(e);
		}
	}

	/**
	 * Retourne un nom de protocole sous forme de chaine de caractères.
	 * 
	 * @param protocole
	 *            : protocole dont on veut récupérer les informations
	 * @return String suivant le champ demandé par la recherche
	 */
	public String getNom(Protocole protocole) {
		return protocole.getNom();
	}

	/**
	 * Retourne la date de création du protocole de type java.util.Date.
	 * 
	 * @param protocole
	 *            : protocole dont on veut récupérer la date de création
	 * @return java.util.Date correspondant à la date de création du protocole
	 */
	public Date getDateCreation(Protocole protocole) {
		return protocole.getDateCreation();
	}

	/**
	 * Retourne le nom de l'utilisateur qui a crée le protocole.
	 * 
	 * @param protocole
	 *            : protocole dont on veut obtenir le créateur
	 * @return String correspondant au nom du créateur
	 */
	public String getNomCreateur(Protocole protocole) {
		// Only the creator's last name is matched, not the first name shown in the table.
		return protocole.getCreateur().getNom();
	}

	/**
	 * Retourne le commentaire du protocole sous forme d'une chaine de
	 * caractères.
	 * 
	 * @param protocole
	 *            : protocole dont on veut le commentaire
	 * @return String correspondant au commentaire
	 */
	public String getCommentaire(Protocole protocole) {
		return protocole.getCommentaire();
	}

	/**
	 * Retourne les objectifs du Protocole passé en paramètre de la méthode.
	 * 
	 * @param protocole
	 *            : protocole dont on veut récupérer les objectifs
	 * @return String correspondant aux objectifs du protocole passé en
	 *         paramètre
	 */
	public String getObjectifs(Protocole protocole) {
		return protocole.getObjectifs();
	}

	/**
	 * Renvoi l'algorithme de tirage du protocole donné en paramètre
	 * 
	 * @param protocole
	 *            : protocole à passer en paramètre
	 * @return String correspondant à l'algorithme de tirage
	 */
	public String getAlgorithme(Protocole protocole) {
		return protocole.getAlgorithmeTirage();
	}

	/**
	 * Renvoi les noms des facteurs d'un protocole
	 *
	 * @param protocole dont on veut récupérer les facteurs
	 * @return List<String> liste des noms de facteurs du protocole passé en paramètre
	 */
	public List<String> getFacteur(Protocole protocole) {
		// Returns an empty list when the protocol has no factors.
		List<Facteur> facteurs = protocole.getFacteurs();
		List<String> nomFacteurs = new ArrayList<String>();
		for (Facteur fact : facteurs) {
			nomFacteurs.add(fact.getNom());
		}
		return nomFacteurs;
	}

	/**
	 * Collects modality short names from every factor; null or blank names are skipped, so a
	 * protocol with only blank names gives an empty list.
	 */
	public List<String> getNomModalites(Protocole protocole){
		List<Facteur> facteurs = protocole.getFacteurs();
		List<String> nomModalites = new ArrayList<String>();
		for (Facteur fact : facteurs) {
			for(Modalite modalite : fact.getModalites()){
				// trim makes whitespace-only names, such as "  ", count as blank; the untrimmed
				// value is what is added.
				if(modalite.getNomCourt()!=null && !modalite.getNomCourt().trim().isEmpty()) {
					nomModalites.add(modalite.getNomCourt());
				}
			}
		}
		return nomModalites;
	}

	/**
	 * Same traversal as getNomModalites but on identifiers; null or blank identifiers are left
	 * out.
	 */
	public List<String> getIdentifiantModalites(Protocole protocole){
		List<Facteur> facteurs = protocole.getFacteurs();
		List<String> identifiantModalites = new ArrayList<String>();
		for (Facteur fact : facteurs) {
			for(Modalite modalite : fact.getModalites()){
				if(modalite.getIdentifiant()!=null && !modalite.getIdentifiant().trim().isEmpty()) {
					identifiantModalites.add(modalite.getIdentifiant());
				}
			}
		}
		return identifiantModalites;
	}
}
