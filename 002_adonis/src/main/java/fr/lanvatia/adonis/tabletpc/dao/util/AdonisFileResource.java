package fr.lanvatia.adonis.tabletpc.dao.util;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Classe pour le mode tablette PC d'adonis<br>
 * Cette classe représente les informations stockées dans un fichier tablette<br>
 */
public class AdonisFileResource {

	/**
	 * Must be set before addNatureZhe is called, which dereferences it without a null check.
	 */
	private Resource resourceEmf;
	private ProjetDeSaisie projetDeSaisie;
	private Saisie saisieEnCours;
	private List<Saisie> listSaisie = new ArrayList<Saisie>();
	private final List<Saisie> listSaisieTerminee = new ArrayList<Saisie>();
	private final List<Utilisateur> listeUtilisateurs = new ArrayList<Utilisateur>();
	private final List<NatureZhe> listeNaturesZhe = new ArrayList<NatureZhe>();
	
	
	public Resource getResourceEmf() {
		return resourceEmf;
	}

	public void setResourceEmf(Resource resourceEmf) {
		this.resourceEmf = resourceEmf;
	}

	public ProjetDeSaisie getProjetDeSaisie() {
		return projetDeSaisie;
	}

	public void setProjetDeSaisie(ProjetDeSaisie projetDeSaisie) {
		this.projetDeSaisie = projetDeSaisie;
	}

	/**
	 * @return the listSaisie
	 */
	public List<Saisie> getListSaisie() {
		return listSaisie;
	}

	/**
	 * @param listSaisie
	 *            the listSaisie to set
	 */
	public void setListSaisie(List<Saisie> listSaisie) {
		this.listSaisie = listSaisie;
	}

	@Override
	public String toString() {
		// Throws NullPointerException when no projet de saisie has been set.
		return new StringBuilder().append(projetDeSaisie.getNom()).append(" => ").append(listSaisie.size()).append(" saisies.").toString();
	}

	public void setSaisieEnCours(Saisie saisieEnCours) {
		this.saisieEnCours = saisieEnCours;
	}

	public Saisie getSaisieEnCours() {
		return saisieEnCours;
	}

	public List<Saisie> getListSaisieTerminee() {
		return listSaisieTerminee;
	}

	/**
	 * @return the listeUtilisateurs
	 */
	public List<Utilisateur> getListeUtilisateurs() {
		return listeUtilisateurs;
	}

	/**
	 * @return the listeNaturesZhe
	 */
	public List<NatureZhe> getListeNaturesZhe() {
		return listeNaturesZhe;
	}

	/**
	 * Ajoute la nature zhe dans la liste si elle y est pas déjà Ajoute la nature zhe dans la
	 * ressource emf si elle y est pas déjà
	 * 
	 * @param nature
	 *            la nature zhe à ajouter
	 */
	public void addNatureZhe(NatureZhe nature) {
		// Deduplication uses equals on the lists; the EMF contents are checked separately so an
		// item already in one is still added to the other.
		if (!listeNaturesZhe.contains(nature)) {
			listeNaturesZhe.add(nature);
		}
		if (!resourceEmf.getContents().contains(nature)) {
			resourceEmf.getContents().add(nature);
		}
	}

	/**
	 * Définit si oui ou non ce fichier est dans le mode demandé
	 * 
	 * @param mode le mode à tester
	 * @return true si ce fichier est dans le mode demandé, sinon false
	 */
	public boolean isInMode(AdonisUmpcMode mode) {
		boolean res = false;

		switch (mode) {
			case CONTROLE:
				res = isInControleDispo();
				break;
			case REPRISE_SAISIE:
				// A resumable file has a current saisie and is in neither coordinate entry nor
				// control.
				if (getSaisieEnCours() != null && !isInSaisieCoord() && !isInControleDispo()) {
					res = true;
				}
				break;
			case NOUVELLE_SAISIE:
				// A new saisie is allowed only when every existing saisie in listSaisie is
				// ABANDONEE; an empty list also qualifies.
				if (getSaisieEnCours() == null && !isInSaisieCoord() && !isInControleDispo() && !isControleAValider()) {
					res = true;
					for (Saisie saisieRealise : listSaisie) {
						if (saisieRealise.getStatusSaisie() != StatutSaisie.ABANDONEE) {
							res = false;
						}
					}
				}
				break;
			case SAISIE_IDENTITE_WITH_SAISIE:
				res = isInSaisieCoord();
				break;
			// Transfer, management and other action modes are never reported as a file state.
			default:
				res = false;
				break;
		}

		return res;
	}

	/**
	 * Devices with a null state are ignored, so a project with no devices, or only null states,
	 * counts as in coordinate entry when no saisie is finished.
	 */
	private boolean isInSaisieCoord() {
		boolean res = true;
		for (Dispositif d : this.projetDeSaisie.getDispositifs()) {
			if (d.getEtat() != null && d.getEtat() != EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
				return false;
			}
		}
		if (getListSaisieTerminee().size() > 0) {
			return false;
		}
		return res;
	}

	/**
	 * Same rule as isInSaisieCoord with CONTROLE_EN_COURS; both can be true at once when all
	 * device states are null.
	 */
	private boolean isInControleDispo() {
		boolean res = true;
		for (Dispositif d : this.projetDeSaisie.getDispositifs()) {
			if (d.getEtat() != null && d.getEtat() != EtatDispositif.CONTROLE_EN_COURS) {
				return false;
			}
		}
		if (getListSaisieTerminee().size() > 0) {
			return false;
		}
		return res;
	}
	
	/**
	 * True as soon as a single device awaits validation, unlike the other checks which need every
	 * device.
	 */
	private boolean isControleAValider() {
		for (Dispositif d : this.projetDeSaisie.getDispositifs()) {
			if (d.getEtat() != null && d.getEtat() == EtatDispositif.CONTROLE_AVALIDER) {
				return true;
			}
		}
		return false;
	}

}
