/*
 * Reads and writes the XML exchange file for a field terminal through EMF XMI resources. parse
 * loads a file and sorts its top-level objects into the inherited collections and fields. write
 * collects a capture project, its platform, its computed routes, its experimenters and the given
 * captures, plus the Zhe natures found by walking the platform. It copies them all in one copyAll
 * and saves the copies with a version object. Before copying, write adds equipment and connected
 * variables to the original captures, so the source model is changed as well.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ParserUMPC extends Parser {
	
	@SuppressWarnings("unchecked")
	@Override
	public void parse(String filename) throws TransfertException {
		ResourceSet resourceSet = new ResourceSetImpl();
		URI fileURI = URI.createFileURI(filename);
		Resource resource = resourceSet.createResource(fileURI);
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8");
		// Hrefs to missing objects are dropped instead of failing the load, and the parser
		// features stop external entities and DTDs from being fetched.
		options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF,XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
		Map<String, Boolean> parserFeatures = new HashMap<String, Boolean>();
		parserFeatures.put("http://xml.org/sax/features/external-general-entities", Boolean.FALSE);
		parserFeatures.put("http://xml.org/sax/features/external-parameter-entities", Boolean.FALSE);
		parserFeatures.put("http://apache.org/xml/features/nonvalidating/load-external-dtd", Boolean.FALSE);
		options.put(XMLResource.OPTION_PARSER_FEATURES, parserFeatures);
		try {
			// An IOException is logged and rethrown as a TransfertException with a generic
			// message.
			resource.load(options);
		} catch (IOException e) {
			CommunicationActivator.getLogger().logError(e);
			throw new TransfertException("Erreur lors de l'analyse du fichier XML");
		}
		List<EObject> objects = resource.getContents();
		for (EObject eObject : objects) {
			if(eObject instanceof Plateforme) 
				dispositifs.addAll(((Plateforme)eObject).getDispositifs());
			else if(eObject instanceof Dispositif)
				dispositifs.add((Dispositif)eObject);
			else if(eObject instanceof Protocole)
				protocoles.add((Protocole)eObject);
			else if(eObject instanceof Utilisateur)
				utilisateurs.add((Utilisateur)eObject);
			else if(eObject instanceof ProjetDeSaisie)
				projetDeSaisie = (ProjetDeSaisie)eObject;
			else if(eObject instanceof Saisie)
				saisies.add((Saisie)eObject);
			else if(eObject instanceof AdonisVersion)
				setAdonisVersion((AdonisVersion)eObject);
		}
	}

	public void write(ProjetDeSaisie projet, List<Saisie> listSaisie, String fileDest) throws TransfertException {
		try {
			// copies des éléments à enregistrer
			Set<EObject> listToCopy = new HashSet<EObject>();
			listToCopy.add(projet);
			listToCopy.addAll(projet.getExperimentateurs());
			listToCopy.add(projet.getPlateforme());
			listToCopy.addAll(projet.getCheminementCalcules());
			listToCopy.addAll(listSaisie);
			for(Saisie saisie : listSaisie){
				for(Session ses : saisie.getSessions()){
					if(ses.getExperimentateur() != null)
						listToCopy.add(ses.getExperimentateur());
				}
				// on ajoute les matériels utilisés par les 
				// variables semi-automatique de la saisie pour la serialisation
				for(Variable var: saisie.getVariables()){
					if(var instanceof VariableSemiAuto)
						saisie.getMateriel().add(((VariableSemiAuto)var).getMateriel());
				}
				// The original captures also get the project's connected variables, for the same
				// reason.
				saisie.getVariablesConnectees().addAll(projet.getVariablesConnectees());
			}
			
			//recuperation des NatureZhe
			class Parcoureur extends Parcours{
				
				Set<NatureZhe> natures = new HashSet<NatureZhe>();
				Parcoureur(){}
				@Override
				public void parcoursZhe(ZheAvecEpaisseur zhe) {
					if ( zhe.getNatureZhe() != null )
						natures.add(zhe.getNatureZhe());
				}
				
			}
			Parcoureur parcoureur = new Parcoureur();
			parcoureur.setDelenchement(Parcours.Declenchement.Debut);
			parcoureur.setAscendant(false);
			parcoureur.parcours(projet.getPlateforme());
			if(parcoureur.natures.size()>0)
				listToCopy.addAll(parcoureur.natures);
			
			// Copying everything in one call makes references between members of the set point to
			// the copies.
			Collection<EObject> collection = EcoreUtil.copyAll(listToCopy);
			AdonisVersion adonisVersion = SiteFactory.eINSTANCE.createAdonisVersion();
			adonisVersion.setVersion(CoreUtilActivator.ADONIS_VERSION);
			collection.add(adonisVersion);
			
			
			URI fileURI = URI.createFileURI(fileDest);
			ResourceSet resourceSet = new ResourceSetImpl();
			// Registers the capture-project package under this namespace URI in the new resource
			// set before saving.
			resourceSet.getPackageRegistry().put("http:///adonis/modeleMetier/projetDeSaisie.ecore", ProjetDeSaisiePackage.eINSTANCE);
			Resource resource = resourceSet.createResource(fileURI);
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			for (EObject eObject : collection) {
				// copyAll yields null for a null member, for example when the project has no
				// platform, so such entries are skipped.
				if (eObject != null)
					resource.getContents().add(eObject);
			}
			resource.save(options);
		} catch (Exception e) {
			CommunicationActivator.getLogger().logError(e);
			throw new TransfertException("Erreur lors de la serialisation");
		}
		
	}
	

}
