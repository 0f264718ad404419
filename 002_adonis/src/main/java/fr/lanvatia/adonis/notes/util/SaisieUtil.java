/*
 * Groups the measurements of a list of sessions by business object and then by variable, and adds
 * placeholder measurements for objects that have none. createMapMesures does the grouping through
 * the two get-or-create helpers, then looks up the project's state code titled "Donnée Manquante".
 * For each computed path that belongs to the current user, every object of the path with no
 * measurement gets one placeholder per expected repetition of each variable of the entry.
 */
package fr.lanvatia.adonis.notes.util;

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

    public static HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> createMapMesures(final List<Session> sessions) {

        // map <objetMetier, <variable, listMesures>>
        HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar = new HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>>();
        // Null or empty input returns an empty map; the steps below need at least one session.
        if (sessions == null || sessions.isEmpty()) {
            return mapObjetMetierVarMesurVar;
        }

        List<MesureVariable> mesuresVariables = new ArrayList<MesureVariable>();

        for (Session s : sessions) {
            mesuresVariables.addAll(s.getMesureVariables());
        }

        for (MesureVariable mesureVariable : mesuresVariables) {

            ObjetMetier objetMetier = mesureVariable.getObjetMetier();
            Variable variable = mesureVariable.getVariable();

            HashMap<Variable, List<MesureVariable>> mapVariables = getHashMapVariables(mapObjetMetierVarMesurVar, objetMetier);
            List<MesureVariable> listMesuresVariables = getListMesuresVariables(variable, mapVariables);

            listMesuresVariables.add(mesureVariable);
        }

        // The entry and its project are read from the first session only; the entries of the other
        // sessions are not consulted.
        Saisie saisie = sessions.get(0).getSaisie();

        CodeEtat donneeManquante = null;
        ProjetDeSaisie pds = saisie.getProjetDeSaisie();
        if (pds != null) {
            for (CodeEtat code : pds.getCodesEtats()) {
                if (code.getIntitule().equals("Donn\u00e9e Manquante")) {
                    donneeManquante = code;
                    break;
                }
            }
        }

        // Without the missing-data code, a project, or any computed path, the map holds only real
        // measurements.
        if (donneeManquante == null || pds == null || pds.getCheminementCalcules().isEmpty()) {
            return mapObjetMetierVarMesurVar;
        }

        for (CheminementCalcule chem : pds.getCheminementCalcules()) {
            Utilisateur user = UtilisateurCourant.getInstance();
            boolean goodUser = false;
            // Authenticated users are matched on login and password; otherwise the path's user
            // must have the same last and first name as the current user.
            if (UtilisateurCourant.isAuthentified()) {
                // Only the current user's paths get placeholders.
                goodUser = chem.getUtilisateur().getLogin().equals(user.getLogin()) && chem.getUtilisateur().getMotDePasse().equals(user.getMotDePasse());
            } else {
                goodUser = chem.getUtilisateur().getNom().equals(user.getNom()) && chem.getUtilisateur().getPrenom().equals(user.getPrenom());
            }

            if (goodUser) {
                // objets sans aucune mesure : une mesure "donnée manquante" par répétition de chaque variable
                for (ObjetMetier objetMetier : chem.getObjets()) {
                    HashMap<Variable, List<MesureVariable>> mapVariables = getHashMapVariables(mapObjetMetierVarMesurVar, objetMetier);
                    // Only objects with no variable entry at all get placeholders, so an object
                    // measured on any variable is left unchanged, and an object listed in two
                    // matching paths is filled once. Example: a variable with 3 expected
                    // repetitions yields 3 placeholder measures for that object.
                    if (mapVariables.keySet().isEmpty()) {
                        for (Variable var : saisie.getVariables()) {
                            mapVariables.put(var, new ArrayList<MesureVariable>());
                            for (int i = 0; i < var.getNbRepetitionSaisies(); i++) {
                                MesureVariable mv = MesureUtil.createMesureVariable(objetMetier, var);
                                // Placeholders are attached to the last session of the list and
                                // carry the missing-data state code.
                                mv.setSession(sessions.get(sessions.size() - 1));
                                mv.setCodeEtat(donneeManquante);
                                mapVariables.get(var).add(mv);
                            }
                        }
                    }
                }
            }
        }

        return mapObjetMetierVarMesurVar;
    }

    /**
     * Returns the object's inner map, creating and registering an empty one first if needed, so
     * even a plain lookup leaves an entry in the outer map.
     */
    private static HashMap<Variable, List<MesureVariable>> getHashMapVariables(HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar,
            ObjetMetier objetMetier) {
        if (mapObjetMetierVarMesurVar.containsKey(objetMetier)) {
            return mapObjetMetierVarMesurVar.get(objetMetier);
        } else {
            HashMap<Variable, List<MesureVariable>> mapVariables = new HashMap<Variable, List<MesureVariable>>();
            mapObjetMetierVarMesurVar.put(objetMetier, mapVariables);
            return mapVariables;
        }
    }

    /**
     * Same get-or-create pattern, applied to the per-variable list inside one object's map.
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
