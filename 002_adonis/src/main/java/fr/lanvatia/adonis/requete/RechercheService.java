package fr.lanvatia.adonis.requete;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.HashSet;
import java.util.Set;

public final class RechercheService {
	/**
	 * Cette fonction permet de récupérer les projets de saisie d'une plateforme.
	 * 
	 * @param plateformeSelected
	 *            La plateforme.
	 * @return Les projets de saisie de cette plateforme.
	 */
	public static Iterable<ProjetDeSaisie> getProjetDeSaisieByPlateforme(Plateforme plateformeSelected) {
		return AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie(plateformeSelected);
	}

	/**
	 * Only PuIndividuel parcels contribute individuals; other parcel types are skipped. The
	 * HashSet removes duplicates according to Individu's equals and hashCode.
	 */
	public static Set<Individu> getIndividusByPlateforme(Plateforme plateforme) {
		Set<Individu> setIndividu = new HashSet<Individu>();
		for (Dispositif dispo : plateforme.getDispositifs()) {
			for (Bloc b : dispo.getBlocs()) {
				for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
					if (pu instanceof PuIndividuel) {
						for (Individu ind : ((PuIndividuel) pu).getIndividus()) {
							setIndividu.add(ind);
						}
					}
				}
			}
		}
		return setIndividu;
	}

	/**
	 * Cette fonction permet de récupérer les individus d'un dispositif.
	 * 
	 * @param dispo
	 *            Le dispositif.
	 * @return Les individus contenu dans le dispositif.
	 */
	public static Set<Individu> getIndividusByDispositif(Dispositif dispo) {
		Set<Individu> setIndividu = new HashSet<Individu>();
		for (Bloc b : dispo.getBlocs()) {
			for (ParcelleUnitaire pu : b.getParcellesUnitaire()) {
				if (pu instanceof PuIndividuel) {
					for (Individu ind : ((PuIndividuel) pu).getIndividus()) {
						setIndividu.add(ind);
					}
				}
			}
		}
		return setIndividu;
	}

	/**
	 * Cette fonction permet de récupérer un projetDeSaisie via son nom.
	 * 
	 * @param name
	 *            Le nom du projetDeSaisie.
	 * @return Le projetDeSaisie correspondant à ce nom.
	 */
	public static ProjetDeSaisie getProjetDeSaisieByName(String name) {
		return AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().getProjetsDeSaisie(name);
	}

	/**
	 * Récupère une variable via le projetDeSaisie et le nom de la variable.
	 * 
	 * @param projetDeSaisie
	 *            Le projetDeSaisie possedant la variable souhaité
	 * @param name
	 *            Le nom de la variable.
	 * @return La variable du projetDeSaisie possédant ce nom.
	 */
	public static Variable getVariableByName(ProjetDeSaisie projetDeSaisie, String name) {
		// Linear scan returning the first match. Null if none matches. variable.getNom() must not
		// be null, but name may be.
		for (Variable variable : projetDeSaisie.getVariables()) {
			if (variable.getNom().equals(name))
				return variable;
		}
		return null;
	}

	private RechercheService() {
	}
}
