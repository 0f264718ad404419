/*
 * Loads and saves the model through an EMF resource set. parse(String) loads the file as one
 * Resource and sorts its root objects by type into fields and inherited collections, which the
 * getters then expose. write copies the given objects and the objects they refer to, places the
 * copies in a new Resource and saves it as UTF-8.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;

import java.io.IOException;
import java.util.ArrayList;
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
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ParserXML extends Parser {

  /**
   * Set by parse from the last Plateforme root in the file; stays null if there is none.
   */
  protected Plateforme plateforme;
  protected Dispositif dispositif;

  /**
   * A HashSet, so each ProjetDeSaisie root is kept once and in no set order.
   */
  private final Collection<ProjetDeSaisie> projets;

  public ParserXML() {
    super();
    this.plateforme = null;
    this.dispositif = null;
    this.projets = new HashSet<ProjetDeSaisie>();
  }

  @Override
  public void parse(String filename) throws TransfertException {
    ResourceSet resourceSet = new ResourceSetImpl();
    URI fileURI = URI.createFileURI(filename);
    Resource resource = resourceSet.createResource(fileURI);
    Map<Object, Object> options = new HashMap<Object, Object>();
    options.put(XMLResource.OPTION_ENCODING, "UTF-8");
    // Hrefs to objects that cannot be found are dropped instead of failing the load.
    options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);

    try {
      resource.load(options);
    }
    catch (IOException e) {
      CommunicationActivator.getLogger().logError(e);
      throw new TransfertException("Erreur lors de l'analyse du fichier XML.\nDétails:"
          + e.getMessage());
    }

    List<EObject> objects = resource.getContents();
    for (EObject eObject : objects) {
      // Roots of any other type are ignored, and for Plateforme and Dispositif only the last one
      // in the file is kept.
      if (eObject instanceof Plateforme) {
        this.plateforme = (Plateforme) eObject;
      }
      else if (eObject instanceof Dispositif) {
        this.dispositif = (Dispositif) eObject;
      }
      else if (eObject instanceof AdonisVersion) {
        this.setAdonisVersion((AdonisVersion) eObject);
      }
      else if (eObject instanceof ProjetDeSaisie) {
        this.projets.add((ProjetDeSaisie) eObject);
      }
      else if (eObject instanceof Saisie) {
        Saisie saisie = (Saisie) eObject;
        for (Session session : saisie.getSessions()) {
          // The measures of each session are copied out, cleared and re-added in the same order,
          // so each list ends with the same contents.
          List<MesureVariable> list = new ArrayList<MesureVariable>(
              session.getMesureVariables());
          session.getMesureVariables().clear();
          session.getMesureVariables().addAll(list);
        }
        this.saisies.add(saisie);
      }
    }
  }

  public void write(Collection<EObject> eobjs, String fileDest) throws TransfertException {
    try {

      AdonisExportCopier adonisCopier = new AdonisExportCopier();

      // The copies are saved rather than the given objects, so adding them to the new Resource
      // does not take the caller's objects from their current containers.
      Collection<EObject> collection = adonisCopier.copyAll(eobjs);
      Set<EObject> setObjectRef = adonisCopier.copyAllRefObject();
      collection.addAll(setObjectRef);
      // References are copied only after both copy passes, once the copies of the given and the
      // referenced objects all exist.
      adonisCopier.copyReferences();

      URI fileURI = URI.createFileURI(fileDest);
      ResourceSet resourceSet = new ResourceSetImpl();
      // Registers the ProjetDeSaisie package under its namespace URI in this resource set before
      // the resource is created.
      resourceSet.getPackageRegistry().put(
          "http:///adonis/modeleMetier/projetDeSaisie.ecore",
          ProjetDeSaisiePackage.eINSTANCE);
      Resource resource = resourceSet.createResource(fileURI);

      Map<Object, Object> options = new HashMap<Object, Object>();
      options.put(XMLResource.OPTION_ENCODING, "UTF-8");

      // Null entries in the copied collection are skipped.
      for (EObject content : collection) {
        if (content != null) {
          resource.getContents().add(content);
        }
      }
      // Runs on the filled resource just before saving, with the set of referenced copies.
      removeReferencesOutOfResource(resource, setObjectRef);
      resource.save(options);

    }
    catch (Exception e) {
      // Any failure is logged in full but rethrown with a generic message only.
      CommunicationActivator.getLogger().logError(e);
      throw new TransfertException("Erreur lors de la serialisation");
    }
  }

  public Plateforme getPlateforme() {
    return this.plateforme;
  }

  public Dispositif getDispositif() {
    return this.dispositif;
  }

  /**
   * Returns the set itself, so callers see and can change the parser's own contents.
   */
  public Collection<ProjetDeSaisie> getProjets() {
    return projets;
  }

}
