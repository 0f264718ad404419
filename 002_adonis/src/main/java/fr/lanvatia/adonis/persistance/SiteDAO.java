package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.Site;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Base of the site persistence layer; all DAOs share the one named transactional editing domain.
 */
public abstract class SiteDAO {

    /**
     * Static, so every SiteDAO instance works on the same resource set; each constructor reassigns
     * it.
     */
    protected static ResourceSet adonisResourceSet;
    
    protected TransactionalEditingDomain adonisEditingDomain = TransactionalEditingDomain.Registry.INSTANCE.
    		getEditingDomain("fr.lanvatia.adonis.AdonisEditingDomain");


	public TransactionalEditingDomain getAdonisEditingDomain() {
		return adonisEditingDomain;
	}

    protected SiteDAO() {
    	// The resource set comes from the editing domain, so changes made through the domain's
    	// commands land in these resources.
    	adonisResourceSet=adonisEditingDomain.getResourceSet();
    }

    public abstract VerrouManager getVerrouManager();

	public abstract Bibliotheque getBibliotheque();

	public abstract void changeBibliotheque(
			Bibliotheque newBibliotheque);

	

	/**
	 * True only when the object's resource is loaded in the shared resource set; an object outside
	 * any resource gives false.
	 */
	public boolean estDansLaRessourceBase(EObject object) {
		return adonisResourceSet.getResources().contains(object.eResource());
	}


	/**
	 *  Cette méthode permet de créer une collection d'objet de type T dans une liste (T, Liste<T>) puis de la remplir.
	 * 
	 * @param source Iterable<T> de type T qui est le type de la liste d'entrée
	 * 
	 * @param isSet vaut true si l'on souhaite retourner un Set ou false si l'on souhaite une liste
	 * 
	 * @return Collection<T> dans laquelle T est le type de base
	 */
	public static <T extends EObject> Collection<T> remplirListe(Iterable<T> source, boolean isSet){
		// A set drops duplicates by equals and loses order; a list keeps both.
		Collection<T> objets = null;
		if(isSet){
			objets = new HashSet<T>();
		}else{
			objets = new ArrayList<T>();
		}
		
		remplirListe(source, objets);
		return objets;
	}
	
	/**
	 *  Cette méthode remplit la collection destination avec les objets de la source.
	 *  Elle est utilisée lorsqu'il y a une relation de résultat d'un sous type. Cela permet d'avoir la gestion du polymorphisme.
	 *  
	 *  Par exemple si l'on a une classe B qui hérite d'une classe A, il est possible de faire une liste de A contenant des objets de type B.
	 * 
	 * @param source Iterable<T> de type T qui est le type de la liste d'entrée
	 * 
	 * @param destination Collection<T2> de type T2 qui est le type de la liste de sortie
	 */
	public static <T2 extends EObject, T extends T2> void remplirListe(Iterable<T> source, Collection<T2> destination){
		// T extends T2 lets a source of subtypes fill a collection of the supertype, e.g. a list
		// of A filled with B.
		for (T objet : source) {
			destination.add(objet);
		}
	}
	
	public abstract Site getInternalSite();

	public abstract IProjetSaisieDAO getProjetSaisieDAO();
	
	public abstract IPlateformeDAO getPlateformeDAO();
	
	public abstract IParametreSiteDAO getParametreSiteDAO();

	public abstract IGestionUtilisateurDAO getGestionUtilisateurDAO();
	
	public abstract ISaisieDAO getSaisieDAO();
	
	public abstract ITraceDAO getTraceDAO();
	
	/**
	 * Cette méthode est appellé lors de la sauvegarde du site.
	 * @throws SauvegardeException 
	 */
    public abstract void sauver() throws SauvegardeException;

	/**
	 * Cette fonction vérifie si les données à sauvegarder ont été modifiées.
	 * 
	 * @return boolean true si le site est modifié
	 */
	public abstract boolean hasChanged();

	/**
	 * Deletes an EObject and reports whether it succeeded.
	 */
	public abstract boolean deleteObject(EObject eo);

	public abstract boolean validateObject(EObject eo);

	/**
	 * Cette méthode exécute une requête sur une ou plusieurs résources.
	 * @param query
	 * @return List<?> envoie la liste d'objet suivant le type passé à la construction de la classe et le type de la requête
	 */
	public abstract List<?> find(String query);

	/**
	 * Cette méthode exécute une requête sur une ou plusieurs résources.
	 * @param query
	 * @param parameterValues
	 * @return List<?> envoie la liste d'objet suivant le type passé à la construction de la classe et le type de la requête
	 */
	public abstract List<?> find(String query, List<Object> parameterValues);
	
    /**
     * Returns objects of the site found by the check, for callers to handle or delete.
     */
    public abstract List<EObject> checkSite();
    
    public abstract boolean deleteFromSite(List<EObject> cerfaEObjectSet);
	
    public abstract void abonneAdapter(Adapter adapter);
    
    public abstract void removeAdapter(Adapter adapter);
}
