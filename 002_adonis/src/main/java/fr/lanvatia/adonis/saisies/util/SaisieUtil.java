/*
 * Groups the measures of a list of sessions by business object and then by variable, and adds
 * placeholder measures for objects of the current user's computed paths that have no measure yet.
 * createMapMesures does the work; the two private helpers fetch or create the inner map and the
 * list, so each level is created once on first use and later measures are appended to it. The
 * saisie and project come from the first session only. Placeholders get the project's state code
 * labelled "Donnée Manquante" and are attached to the last session.
 */
package fr.lanvatia.adonis.saisies.util;

import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaisieUtil {

	/**
	 * Returns an empty map for a null or empty list; otherwise the result holds every existing
	 * measure plus any placeholders created here.
	 */
	public static HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> createMapMesures(List<Session> sessions) {
		HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar = new HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>>();

		//Récuperation des mesures liées à la sessions qui sont déjà créées

		if (sessions != null && !sessions.isEmpty()) {
			//Récup des mesures
			List<MesureVariable> mesuresVariables = new ArrayList<MesureVariable>();
			for (Session session : sessions) {
				mesuresVariables.addAll(session.getMesureVariables());
			}

			// Example: measures m1 and m2 of object O on variable V and m3 of O on W give {O: {V:
			// [m1, m2], W: [m3]}}.
			for (MesureVariable mesureVariable : mesuresVariables) {
				ObjetMetier objetMetier = mesureVariable.getObjetMetier();
				Variable variable = mesureVariable.getVariable();

				HashMap<Variable, List<MesureVariable>> mapVariables = getHashMapVariables(mapObjetMetierVarMesurVar, objetMetier);

				List<MesureVariable> listMesuresVariables = getListMesuresVariables(variable, mapVariables);
				listMesuresVariables.add(mesureVariable);
			}

			//Récuperation de la saisie
			Saisie saisie = sessions.get(0).getSaisie();

			//Récup de projet
			ProjetDeSaisie pds = saisie.getProjetDeSaisie();

			//Récup du code Etat
			CodeEtat donneeManquante = null;
			// Without a project, or without a code whose label matches exactly, donneeManquante
			// stays null and no placeholder is created.
			if (pds != null) {
				for (CodeEtat code : pds.getCodesEtats()) {
					if (code.getIntitule().equals("Donnée Manquante")) {
						donneeManquante = code;
						break;
					}
				}
			}

			// Création des mesures manquantes liées aux objets des cheminements calculés
			if (donneeManquante != null && pds != null) {
				if (!pds.getCheminementCalcules().isEmpty()) {
					for (CheminementCalcule chem : pds.getCheminementCalcules()) {
						Utilisateur user = UtilisateurCourant.getInstance();
						// Only the current user's paths get placeholders.
						if ((UtilisateurCourant.isAuthentified() && chem.getUtilisateur().getLogin().equals(user.getLogin()) && chem.getUtilisateur().getMotDePasse().equals(user.getMotDePasse())) || (!UtilisateurCourant.isAuthentified() && chem.getUtilisateur().getNom().equals(user.getNom()) && chem.getUtilisateur().getPrenom().equals(user.getPrenom()))) {
							for (ObjetMetier objetMetier : chem.getObjets()) {
								// The helper also registers an empty inner map for the object, so
								// every object of a matching path becomes a key of the result even
								// if no placeholder is added.
								HashMap<Variable, List<MesureVariable>> mapVariables = getHashMapVariables(mapObjetMetierVarMesurVar, objetMetier);

								// Only objects with no measure at all get placeholders; an object
								// with measures on some variables is left as it is.
								if (mapVariables.keySet().isEmpty()) {
									//Lancement de la saisie sur les objets manquants
									for (Variable variable : saisie.getVariables()) {
										// Example: a variable with getNbRepetitionSaisies 3 gets a
										// list of three placeholder measures; a count of 0 or less
										// adds neither measures nor a key for that variable.
										for (int i = 0; i < variable.getNbRepetitionSaisies(); i++) {
											if (!mapVariables.containsKey(variable)) {
												mapVariables.put(variable, new ArrayList<MesureVariable>());
											}
											MesureVariable mesureVariable = MesureUtil.createMesureVariable(objetMetier, variable);
											mesureVariable.setSession(sessions.get(sessions.size() - 1)); //ajout des nouveaux manquants à la derniere session
											mesureVariable.setCodeEtat(donneeManquante);
											mapVariables.get(variable).add(mesureVariable);
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return mapObjetMetierVarMesurVar;
	}

	/**
	 * Returns the inner map of the object, creating and storing an empty one on first use so the
	 * caller can add to it directly.
	 */
	private static HashMap<Variable, List<MesureVariable>> getHashMapVariables(HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar, ObjetMetier objetMetier) {
		if (mapObjetMetierVarMesurVar.containsKey(objetMetier)) {
			return mapObjetMetierVarMesurVar.get(objetMetier);
		} else {
			HashMap<Variable, List<MesureVariable>> mapVariables = new HashMap<Variable, List<MesureVariable>>();
			mapObjetMetierVarMesurVar.put(objetMetier, mapVariables);
			return mapVariables;
		}
	}

	/**
	 * Returns the list for the variable, creating and storing an empty one on first use so the
	 * caller's add lands in the map.
	 */
	private static List<MesureVariable> getListMesuresVariables(Variable variable, HashMap<Variable, List<MesureVariable>> mapVariables) {
		if (mapVariables.containsKey(variable)) {
			return mapVariables.get(variable);
		} else {
			List<MesureVariable> mesuresVariables = new ArrayList<MesureVariable>();
			mapVariables.put(variable, mesuresVariables);
			return mesuresVariables;
		}
	}

}
