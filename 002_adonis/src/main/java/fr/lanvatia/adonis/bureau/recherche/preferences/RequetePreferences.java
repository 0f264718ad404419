package fr.lanvatia.adonis.bureau.recherche.preferences;

import fr.lanvatia.adonis.bureau.recherche.Activator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

public class RequetePreferences {
	/**
	 * Identifiant du point d'entréé pour les requêtes 
	 * correspondant au point d'entré REQUETE
	 */
	
	private static final String REQUETE="Requete";
	/**
	 * Identifiant du point d'entré pour le type de requêtes
	 * correspondant au point d'entré REQUETE_TYPE_REQUETE
	 */
	
	private static final String REQUETE_TYPE_REQUETE = "typeRequete";
	
	/**
	 * Identifiant du point d'entré pour le contenu de requêtes 
	 * correspondant au point d'entré REQUETE_CONTENT
	 */
	private static final String REQUETE_CONTENT = "content";
	/**
	 * Identifiant du point d'entré pour le nom de requêtes
	 * correspondant au point d'entré REQUETE_NAME
	 */
	private static final String REQUETE_NAME = "name";
	/**
	 * Identifiant du point d'entré pour la création d'un fichier XML
	 */
	public static final String XML_FILE = "requetes.xml";
	/**
	 * Identifiant du point d'entré pour le nom de la plateforme 
	 * correspondant au point d'entré TYPEREQ_PLATEFORME
	 */
	public static final String TYPEREQ_PLATEFORME = Plateforme.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour le nom du disposotif 
	 * correspondant au point d'entré TYPEREQ_DISPOSITIF
	 */
	public static final String TYPEREQ_DISPOSITIF = Dispositif.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour le nom du protocole 
	 * correspondant au point d'entré TYPEREQ_PROTOCOLE
	 */
	public static final String TYPEREQ_PROTOCOLE = Protocole.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour le nom du projet 
	 * correspondant au point d'entré TYPEREQ_PROJETSAISIE
	 */
	public static final String TYPEREQ_PROJETSAISIE = ProjetDeSaisie.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour le nom de lasaisie 
	 * correspondant au point d'entré TYPEREQ_SAISIE
	 */
	public static final String TYPEREQ_SAISIE = Saisie.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour le nom de l'individu 
	 * correspondant au point d'entré TYPEREQ_INDIVIDU
	 */
	public static final String TYPEREQ_INDIVIDU = Individu.class.getSimpleName();
	/**
	 * Identifiant du point d'entré pour l'initialisation de type de requête 
	 * correspondant au point d'entré TYPEREQ_VALUES
	 */
	public static final List<String> TYPEREQ_VALUES = initTypeRequetes();
	
	
	/**
	 * Enregistrer le requête
	 * @param typeRequete type de requête
	 * @param nom nom de requête
	 * @param content contenu de requête
	 */
	public static void save(String typeRequete,String nom,String content){
		// Loads the existing file, or a fresh "Requetes" root if it does not exist, so the new
		// entry is appended to the saved list rather than replacing it.
		XMLMemento memento = getXMLMemento();
		
		// A null memento means the existing file could not be read; the request is then silently
		// not saved.
		if (memento != null) {
			IMemento child = memento.createChild(REQUETE);
			child.putString(REQUETE_NAME, nom);
			child.putString(REQUETE_CONTENT, content);
			child.putString(REQUETE_TYPE_REQUETE, typeRequete);
			
			try {
				// Same path as the one getRequetes reads, under the plugin state location, so
				// saved entries are found again.
				File connectionFile = Activator.getDefault().getStateLocation().append(XML_FILE).toFile();
				if (!connectionFile.exists()) {
					connectionFile.createNewFile();
				}
				// The file is rewritten from the start with the whole memento, the old entries
				// included since they were loaded into it.
				Writer writer = new FileWriter(connectionFile);
		
		
				memento.save(writer);		
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		
	}
	/**
	 * save list of requet
	 * @param requets list de requêtes
	 */
	public static void saveRequetes(List<Requete> requets){
		// Unlike save, this starts from an empty root, so the file ends up holding exactly the
		// given list; an empty list leaves a root with no children.
		XMLMemento memento = XMLMemento.createWriteRoot("Requetes");
		
		if (memento != null) {
			
			for (Requete requete : requets) {
				IMemento child = memento.createChild(REQUETE);
				child.putString(REQUETE_NAME, requete.getName());
				child.putString(REQUETE_CONTENT, requete.getContent());
				child.putString(REQUETE_TYPE_REQUETE, requete.getTypeRequete());
			}
			
			try {
				File connectionFile = Activator.getDefault().getStateLocation().append(XML_FILE).toFile();
				if (!connectionFile.exists()) {
					connectionFile.createNewFile();
				}
				Writer writer = new FileWriter(connectionFile);
		
		
				memento.save(writer);		
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}		
	}
	/**
	 * returne la liste de requets sous le Requete child
	 * @return requets list de requêtes
	 */
	public static List<Requete> getRequetes(){
		// Reading never fails outward: a missing or unreadable file yields an empty list, and
		// entries read before an error are not returned.
		File connectionFile = Activator.getDefault().getStateLocation().append(XML_FILE).toFile();
		List<Requete> requets = new ArrayList<Requete>();
		if (connectionFile != null && connectionFile.exists()) {
			try {
				FileReader reader = new FileReader(connectionFile);
				XMLMemento memento = XMLMemento.createReadRoot(reader);
				// Only children named REQUETE are read; each keeps name, content and type, any of
				// which may be null if the attribute is absent.
				IMemento children[] = memento.getChildren(REQUETE);
				for (int i = 0; i < children.length; i++) {
					String name = children[i].getString(REQUETE_NAME);
					String content = children[i].getString(REQUETE_CONTENT);
					String typeReq = children[i].getString(REQUETE_TYPE_REQUETE);
					requets.add(new Requete(name, content,typeReq));					
				}
				return requets;
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (WorkbenchException ex1) {
				ex1.printStackTrace();
			}
		}
		return requets;
	}
	
	/**
	 * lit le memento du fichier "requetes.xml", ou crée un nouveau root si le fichier n'existe pas
	 * @return le memento, null en cas d'erreur de lecture
	 */
	private static  XMLMemento getXMLMemento() {
		XMLMemento memento = null;
		// Literal file name equals XML_FILE, so this reads the same file the save methods write.
		File connectionFile = Activator.getDefault().getStateLocation().append("requetes.xml").toFile();
		try{
			if (!connectionFile.exists()) {
				memento = XMLMemento.createWriteRoot("Requetes");
			} else {
				FileReader reader;
				reader = new FileReader(connectionFile);
				memento = XMLMemento.createReadRoot(reader);
				
			}
		}catch (WorkbenchException ex1) {
			ex1.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Null only when the file exists but cannot be opened or parsed.
		return memento;
	}
	/**
	 * @param content contenu de requête
	 * @return true if content of requet est exist, false nor.
	 */
	public static boolean isRequeteExist(String content){
		List<Requete> requets = getRequetes();
		for(Requete req:requets){
			if(req.getContent().equals(content)){
				return true;
			}
		}
		return false;
	}
	/**
	 * @return list de nom de types de requête 
	 */
	public static List<String> initTypeRequetes(){
		List<String> list = new ArrayList<String>();
		list.add(TYPEREQ_PLATEFORME);
		list.add(TYPEREQ_DISPOSITIF);
		list.add(TYPEREQ_PROTOCOLE);
		list.add(TYPEREQ_PROJETSAISIE);
		list.add(TYPEREQ_SAISIE);
		list.add(TYPEREQ_INDIVIDU);
		return list;
	}	

}
