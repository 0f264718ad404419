/*
 * Describes the searchable fields of a Dispositif for the search engine. The constructor registers
 * ten query field names in the inherited mapChamp, each paired with a value type and with a public
 * getter of this class found by reflection. Each getter takes a Dispositif and extracts one value:
 * a string, a date or a list of strings, matching the type it is registered with. Where the
 * protocol or platform is missing, single-value getters return null and the factor and modality
 * getters return an empty list.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.views.dispositif;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TargetDispositif extends Target{

	// ////////////////////////////////////////
	// / CONSTRUCTEUR
	// ////////////////////////////////////
	/**
	 * Ajoute des getter à la map dans Target
	 */
	public TargetDispositif(){
		super();
		// All the lookups share one try block. If any getter is renamed, made non-public or given
		// another parameter type, getMethod throws and the error is logged. That entry and every
		// entry after it are then missing from the map.
		try {
			Method m = TargetDispositif.class.getMethod("getNomDispositif",Dispositif.class);
			// The map key is the field name a query refers to, and the Method is the getter that
			// reads that field from a dispositif.
			mapChamp.put("NOMDISPOSITIF",new DescriptionChamp(new TypeAlphaNumerique(false), m)); 
			
			m = TargetDispositif.class.getMethod("getNomCreateur",Dispositif.class);  
			mapChamp.put("NOMCREATEUR", new DescriptionChamp(new TypeAlphaNumerique(false), m)); 
			
			m = TargetDispositif.class.getMethod("getDateCreation",Dispositif.class);  
			// Single strings are paired with TypeAlphaNumerique, the creation date with TypeDate
			// and the list-valued getters with TypeMultiString.
			mapChamp.put("DATECREATION",new DescriptionChamp(new TypeDate(), m)); 
			
			m = TargetDispositif.class.getMethod("getNomProtocole",Dispositif.class);  
			mapChamp.put("NOMPROTOCOLE",new DescriptionChamp(new TypeAlphaNumerique(false), m)); 
			
			m = TargetDispositif.class.getMethod("getMotsCles",Dispositif.class);  
			mapChamp.put("MOTCLE",new DescriptionChamp(new TypeMultiString(), m));
			
			m = TargetDispositif.class.getMethod("getNomsFacteurs",Dispositif.class);  
			mapChamp.put("NOMFACTEURS",new DescriptionChamp(new TypeMultiString(), m)); 
			
			m = TargetDispositif.class.getMethod("getNomPlateforme",Dispositif.class);  
			mapChamp.put("NOMPLATEFORME",new DescriptionChamp(new TypeAlphaNumerique(false), m)); 
		
			
			m = TargetDispositif.class.getMethod("getChampsOptionnels",Dispositif.class);  
			mapChamp.put("CHAMPSOPTIONNELS",new DescriptionChamp(new TypeMultiString(), m)); 	
			
			m = TargetDispositif.class.getMethod("getNomModalites",Dispositif.class);  
			mapChamp.put("NOM_COURT_MODALITE",new DescriptionChamp(new TypeMultiString(), m)); 	
			
			m = TargetDispositif.class.getMethod("getIdentifiantModalites",Dispositif.class);  
			mapChamp.put("IDENTIFIANT_MODALITE",new DescriptionChamp(new TypeMultiString(), m)); 
			
		} catch (SecurityException e) {
			Activator.getLogger().logError(e);
		} catch (NoSuchMethodException e) {
			Activator.getLogger().logError(e);
		}
	}


	// //////////////////////////////////////////
	// METHODES - UTILISÉES PAR LES COMPARATEURS
	// //////////////////////////////////////////
	
	/**
	 * @return String : chaine de caractere contenant le nom du Dispositif
	 * @param dispositif
	 */
	public String getNomDispositif(Dispositif dispositif) {
		return dispositif.getNom();
	}
	
	/**
	 * Returns null, after an info log, when the dispositif has no creator.
	 */
	public String getNomCreateur(Dispositif dispositif){
		Utilisateur utilisateur = dispositif.getCreateur();
		if(utilisateur==null){
			Activator.getLogger().logInfo("    UTILISATEUR IS NULL");
			return null;
		}
		return utilisateur.getNom();
	}
	
	public Date getDateCreation(Dispositif dispositif){
		return dispositif.getDateCreation();
	}
	
	public String getNomProtocole(Dispositif dispositif){
		Protocole protocole = dispositif.getProtocoles();
		// With no protocol this returns null rather than an empty string.
		if(protocole == null) return null;
		return protocole.getNom();
	}
	
	public List<String> getMotsCles(Dispositif dispositif){
		return dispositif.getMotsCles();
	}
	
	/**
	 * Collects the names of the protocol's factors in the protocol's order; a dispositif with no
	 * protocol gives an empty list.
	 */
	public List<String> getNomsFacteurs(Dispositif dispositif){
		List<String> nomFacteurs = new ArrayList<String>();
		Protocole protocole = dispositif.getProtocoles();
		if(protocole == null) return nomFacteurs;
		List<Facteur> facteurs = protocole.getFacteurs();
		for(Facteur fact : facteurs){
			nomFacteurs.add(fact.getNom());
		}
		return nomFacteurs;
	}
	
	public String getNomPlateforme(Dispositif dispositif){
		if(dispositif.getPlateforme() == null) return null;
		return dispositif.getPlateforme().getNom();
	}
	

	/**
	 * Returns one name per optional field, in the same order as the dispositif's list.
	 */
	public List<String> getChampsOptionnels(Dispositif dispositif){
		List<ChampOptionnel> champs = dispositif.getChampsOptionnels();
		List<String> nomChamps = new ArrayList<String>();
		for(ChampOptionnel ch : champs){
			nomChamps.add(ch.getNom());
		}
		return nomChamps;
	}
	
	/**
	 * Walks every modality of every factor of the protocol and keeps only non-blank short names.
	 * For short names "A", "  " and null the result is ["A"]. A null dispositif or protocol gives
	 * an empty list.
	 */
	public List<String> getNomModalites(Dispositif dispositif){
		List<String> nomModalites = new ArrayList<String>();
		if(dispositif != null){
			Protocole protocole = dispositif.getProtocoles();
			if(protocole != null) {
				List<Facteur> facteurs = protocole.getFacteurs();
				for(Facteur fact : facteurs){
					for(Modalite modalite : fact.getModalites()){
						if(modalite.getNomCourt() != null && ! modalite.getNomCourt().trim().isEmpty())
							nomModalites.add(modalite.getNomCourt());
					}
				}
			}
		}
		return nomModalites;
	}
	
	/**
	 * Same walk as getNomModalites, but it collects modality identifiers, again skipping null or
	 * blank ones.
	 */
	public List<String> getIdentifiantModalites(Dispositif dispositif){
		List<String> identifiantModalites = new ArrayList<String>();
		if(dispositif != null){
			Protocole protocole = dispositif.getProtocoles();
			if(protocole != null) {
				List<Facteur> facteurs = protocole.getFacteurs();
				for(Facteur fact : facteurs){
					for(Modalite modalite : fact.getModalites()){
						if(modalite.getIdentifiant() != null && ! modalite.getIdentifiant().trim().isEmpty())
							identifiantModalites.add(modalite.getIdentifiant());
					}
				}
			}
		}
		return identifiantModalites;
	}
}
