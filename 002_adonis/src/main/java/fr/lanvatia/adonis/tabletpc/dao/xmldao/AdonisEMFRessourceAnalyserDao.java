/*
 * Reads an XML exchange file through EMF and sorts its root objects into an AdonisFileResource.
 * loadEMFRessource registers the model packages and loads the file. loadAdonisTabletFile logs any
 * load failure through DaoActivator's logger and rethrows it as DaoXmlRessourceException. It then
 * takes the first ProjetDeSaisie among the roots and, in a second pass, files the saisies of that
 * project by status and collects users, ZHE natures and the version check. A file with no project
 * is rejected.
 */
package fr.lanvatia.adonis.tabletpc.dao.xmldao;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.preference.PreferencePackage;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisiePackage;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurPackage;
import fr.lanvatia.adonis.tabletpc.dao.DaoActivator;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Classe pour le mode tablette PC d'adonis<br>
 * Cette classe permet de lire les fichiers XML d'échanges entre le pc et la tablet PC en utilisant EMF.
 */

public final class AdonisEMFRessourceAnalyserDao {

	/**
	 * Constructeur.
	 */
	private AdonisEMFRessourceAnalyserDao() {
	}

	/**
	 * @param filePath path du fichier à charger
	 * @return l'emf ressource chargé à partir du fichier donné en paramètre
	 * @throws Exception si le fichier ne peut pas être chargé
	 */
	public static Resource loadEMFRessource(String filePath) throws Exception {
		URI fileURI = URI.createFileURI(filePath);
		ResourceSet resourceSet = new ResourceSetImpl();
		// These entries map the namespace URIs written in the file to the generated packages, so
		// the loader can build the right classes for the file's elements.
		resourceSet.getPackageRegistry().put("http:///adonis/modeleMetier/projetDeSaisie.ecore", ProjetDeSaisiePackage.eINSTANCE);
		resourceSet.getPackageRegistry().put("http:///adonis/modeleMetier/utilisateur.ecore", UtilisateurPackage.eINSTANCE);
		resourceSet.getPackageRegistry().put("http:///adonis/modeleMetier/preference.ecore", PreferencePackage.eINSTANCE);

		// With loadOnDemand set to true, getResource loads the file, and it throws if the file
		// cannot be read.
		Resource resource =	resourceSet.getResource(fileURI , true);

		Map<Object,Object> options = new HashMap<Object,Object>();
		options.put("ENCODING", "UTF-8");
		resource.load(options );;
		return resource;
	}

	public static AdonisFileResource loadAdonisTabletFileFromWorkspace(final File file) throws DaoXmlRessourceException {
		// The absolute path is passed, so a relative File is resolved against the working
		// directory.
		return loadAdonisTabletFile(file.getAbsolutePath());
	}
	
	/**
	 * @param filePath le fichier à partir duquel on cherche à déterminer l'AdonisFileRessource
	 * @return l'AdonisFileRessource
	 * @throws DaoXmlRessourceException
	 */
	public static AdonisFileResource loadAdonisTabletFile(String filePath) throws DaoXmlRessourceException {
		Resource resource = null;
		AdonisFileResource adonisFileRessource = null;

		try {
			resource = AdonisEMFRessourceAnalyserDao.loadEMFRessource(filePath);
		} catch (Exception e) {
			// The full exception is logged with its stack trace, but the thrown exception carries
			// only its message text, since DaoXmlRessourceException has only a message
			// constructor.
			DaoActivator.getLogger().logError("impossible de charger le fichier!", e);
			throw new DaoXmlRessourceException(new StringBuilder("Impossible de charger le fichier:")
					.append(e.getMessage()).toString());
		}

		adonisFileRessource = new AdonisFileResource();
		adonisFileRessource.setResourceEmf(resource);

		// Recherche du projet de saisie
		ProjetDeSaisie projet = null;
		boolean trouve = false;
		// The loop stops at the first ProjetDeSaisie, so later ones are ignored, and saisies
		// linked to them are skipped below.
		for (int i = 0; i < resource.getContents().size() && !trouve; i++) {
			EObject currentObject = resource.getContents().get(i);
			if (currentObject instanceof ProjetDeSaisie) {
				projet = (ProjetDeSaisie) currentObject;
				adonisFileRessource.setProjetDeSaisie(projet);
				trouve = true;
			}
		}

		AdonisVersion adonisVersion = null;
		// The second pass runs only when a project was found; otherwise nothing is collected and
		// the check at the end throws.
		if (trouve) {
			for (int i = 0; i < resource.getContents().size(); i++) {
				EObject currentObject = resource.getContents().get(i);
				if (currentObject instanceof Saisie) {
					final Saisie saisieCurrent = (Saisie) currentObject;
					// EcoreUtil.equals compares the two objects by content rather than identity,
					// so a saisie that points to an equal copy of the project still matches.
					if (EcoreUtil.equals(
							saisieCurrent.getProjetDeSaisie(),
							adonisFileRessource.getProjetDeSaisie())) {
						// Only one EN_COURS saisie is allowed, and a second one aborts the load.
						// TERMINEE saisies go to their own list, and every other status, such as
						// ABANDONEE, goes to listSaisie, which isInMode checks for
						// NOUVELLE_SAISIE.
						switch (saisieCurrent.getStatusSaisie()) {
							case EN_COURS : {
								if (adonisFileRessource.getSaisieEnCours() == null) {
									adonisFileRessource.setSaisieEnCours(saisieCurrent);									
								} else {
									throw new DaoXmlRessourceException("Impossible d'avoir deux saisies en cours pour un même projet de saisie");
								}
								break;
							}
							case TERMINEE: {
								adonisFileRessource.getListSaisieTerminee().add(saisieCurrent);
								break;
							}
							default: {
								adonisFileRessource.getListSaisie().add(saisieCurrent);
								break;
							}
						}
					}
				} else if (currentObject instanceof Utilisateur) {
					// Récupération des utilisateurs liés au fichier
					final Utilisateur utilisateur = (Utilisateur) currentObject;
					// Each user is added to both the file's list and the project's
					// experimentateurs; the project is always set at this point, since this pass
					// runs only after one was found.
					adonisFileRessource.getListeUtilisateurs().add(utilisateur);
					if (adonisFileRessource.getProjetDeSaisie() != null) {
						adonisFileRessource.getProjetDeSaisie().getExperimentateurs().add(utilisateur);
					}
				} else if (currentObject instanceof NatureZhe) {
					adonisFileRessource.getListeNaturesZhe().add((NatureZhe) currentObject);
				} else if (currentObject instanceof AdonisVersion) {
					adonisVersion = (AdonisVersion) currentObject;
					// An incompatible version aborts the whole load by throwing, even when other
					// objects were already collected.
					if (!CoreUtilActivator.isModelMetierCompatible(adonisVersion.getVersion(), false)) {
						throw new DaoXmlRessourceException(new StringBuilder(
								"Le fichier est en version ").append(adonisVersion.getVersion())
								.append(". Elle n'est pas compatible avec la version ")
								.append(CoreUtilActivator.ADONIS_VERSION).toString());
					}
				}
			}
		}

		// Reached with a null project only when the first loop found none.
		if (adonisFileRessource.getProjetDeSaisie() == null) {
			throw new DaoXmlRessourceException(new StringBuilder(
					"Pas de projet de saisie présent dans le fichier : ").append(
					filePath).toString());
		}

		return adonisFileRessource;
	}
}
