/*
 * Describes the searchable fields of an individual or unit plot to the search engine. The
 * constructor fills the inherited mapChamp with upper-case field names, each bound by reflection
 * to one of this class's public getters and a value type, so the engine can call that getter on
 * each ObjetMetier it tests. Fields cover coordinates, number, the project's optional fields,
 * treatments, factors and one list field per connected variable that has a saisie. Measure values
 * come from a map of objects to their measures, built on the first getMesures call and reused
 * afterwards.
 */
package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeAlphaNumerique;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeListeAlphaNumeriqueDate;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeMultiString;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.gestioncheminements.CheminementActivator;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TargetAbstractIndividuPu extends Target {

    /**
     * Measures of the connected variables grouped by the object they were taken on; null until
     * remplirMesuresSiBesoin first runs, and stays null if variablesConnectees is null.
     */
    private Map<ObjetMetier, List<MesureVariable>> mapObjMesures;

    /**
     * Variables whose measures become searchable fields; when null or empty, no measure fields are
     * added.
     */
    private List<Variable> variablesConnectees;

    public TargetAbstractIndividuPu(Set<ChampOptionnel> champsOptionnelsProjet,
            List<Variable> variablesConnectees, boolean isPUSurfacique) {
        // A missing getter stops registration at that point: fields already put stay in mapChamp,
        // later ones are skipped, and the error is only logged.
        try {
            Class<ObjetMetier> targetClass = fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier.class;
            this.variablesConnectees = variablesConnectees;
            Method m = TargetIndividu.class.getMethod("getX", targetClass);
            mapChamp.put("X", new DescriptionChamp(new TypeAlphaNumerique(true), m));

            m = this.getClass().getMethod("getY", targetClass);
            mapChamp.put("Y", new DescriptionChamp(new TypeAlphaNumerique(true), m));

            m = this.getClass().getMethod("getNumero", targetClass);
            // The number field is keyed NUMERO-PU for surface plots and NUMERO-INDIVIDU otherwise,
            // but both read the same getter.
            if (isPUSurfacique) {
                mapChamp.put("NUMERO-PU", new DescriptionChamp(new TypeAlphaNumerique(true), m));
            } else {
                mapChamp.put("NUMERO-INDIVIDU", new DescriptionChamp(new TypeAlphaNumerique(true), m));
            }

            // Each optional field is keyed by its upper-cased name and carries its ChampOptionnel,
            // so the shared getter knows which one to read. TRAITEMENTS and FACTEURS are put
            // afterwards, so an optional field named traitements would be replaced by the
            // treatment field.
            for (ChampOptionnel champ : champsOptionnelsProjet) {
                m = this.getClass().getMethod("getChampsOptionnels", targetClass, ChampOptionnel.class);
                mapChamp.put(champ.getNom().toUpperCase(), new DescriptionChamp(new TypeAlphaNumerique(false), m,
                        champ));
            }
            m = this.getClass().getMethod("getTraitements", targetClass);
            mapChamp.put("TRAITEMENTS", new DescriptionChamp(new TypeMultiString(), m));
            m = this.getClass().getMethod("getFacteurs", targetClass);
            mapChamp.put("FACTEURS", new DescriptionChamp(new TypeMultiString(), m));
            // Variable fields are added last, so a variable whose cleaned name equals an earlier
            // key takes that key over.
            remplirVariableConnectees();

        } catch (SecurityException e) {
            CheminementActivator.getLogger().logError(e);
        } catch (NoSuchMethodException e) {
            CheminementActivator.getLogger().logError(e);
        }

    }

    /**
     * Adds one list field per connected variable that has a saisie, keyed by its name with spaces
     * removed, then upper-cased. A name already taken gets the saisie label appended: two
     * variables named Hauteur give HAUTEUR, then HAUTEUR-label. The check compares the raw name
     * against names already stripped of spaces.
     */
    private void remplirVariableConnectees() throws NoSuchMethodException {

        if (variablesConnectees == null || variablesConnectees.size() == 0) {
            return;
        }
        // The getter takes the Variable as its second argument, supplied from the
        // DescriptionChamp, so one method serves every variable field.
        Method m = this.getClass().getMethod("getMesures", ObjetMetier.class, Variable.class);

        AdonisLabelProvider labelProvier = new AdonisLabelProvider();
        Set<String> variableNom = new HashSet<String>();

        for (Variable var : variablesConnectees) {
            Saisie saisie = VariableUtil.getSaisie(var);
            if (saisie != null) {
                String nom = var.getNom();
                if (variableNom.contains(nom)) {
                    nom += "-" + labelProvier.getText(saisie);
                }
                nom = nom.replace(" ", "");
                variableNom.add(nom);
                mapChamp.put(nom.toUpperCase(), new DescriptionChamp(new TypeListeAlphaNumeriqueDate(), m, var));
            }
        }
    }

    public String getX(ObjetMetier objet) {
        return "" + objet.getX();
    }

    public String getY(ObjetMetier objet) {
        return "" + objet.getY();
    }

    public String getNumero(ObjetMetier objet) {
        return "" + objet.getNumero();
    }

    public String getStatut(ObjetMetier objet) {
        return objet.getStatut();
    }

    /**
     * Returns null when the object has no ParcelleUnitaire ancestor. Otherwise it walks each
     * modalité in the plot's treatment combination and adds the name of the protocol factor
     * containing it; a modalité that no factor contains is skipped. A treatment combining
     * modalités of two factors yields both factor names.
     */
    public List<String> getFacteurs(ObjetMetier objet) {
        ParcelleUnitaire pu = DispositifUtil.getParent(objet, ParcelleUnitaire.class);
        if (pu != null) {
            List<String> retour = new ArrayList<String>();
            Dispositif dispo = pu.getDispositifParent();
            Traitement traitement = pu.getTraitement();
            for (Modalite modalite : traitement.getCombinaisons()) {
                Facteur fact = getFacteur(dispo.getProtocoles(), modalite);
                if (fact != null) {
                    retour.add(fact.getNom());
                }
            }
            return retour;
        }
        return null;
    }

    /**
     * Returns the first factor of the protocol that contains the modalité in the EMF containment
     * sense, or null when none does.
     */
    private Facteur getFacteur(Protocole protocole, Modalite modalite) {
        Facteur trouve = null;
        for (Facteur facteur : protocole.getFacteurs()) {
            if (facteur.eContains(modalite)) {
                trouve = facteur;
                break;
            }
        }
        return trouve;
    }

    /**
     * Joins this object's values for the field with the field's separator: values a and b with
     * separator ; give a;b, and no values give an empty string.
     */
    public String getChampsOptionnels(ObjetMetier objet, ChampOptionnel champOptionnel) {
        String retour = "";
        for (String str : ChampsOptionnelsUtil.getValeursChamps(champOptionnel, objet)) {
            if (retour.length() > 0) {
                retour += champOptionnel.getSeparateur();
            }
            retour += str;
        }
        return retour;
    }

    /**
     * Returns the treatment's name, then its short name. Unlike getFacteurs there is no null check
     * on the plot, so the object must have a ParcelleUnitaire ancestor.
     */
    public List<String> getTraitements(ObjetMetier objet) {
        List<String> retour = new ArrayList<String>();
        ParcelleUnitaire pu = DispositifUtil.getParent(objet, ParcelleUnitaire.class);
        Traitement traitement = pu.getTraitement();
        retour.add(traitement.getNom());
        retour.add(traitement.getNomCourt());
        return retour;
    }

    /**
     * Returns null when no measure map exists or the object has no measures, and an empty list
     * when it has measures but none for this variable; variables are compared by identity.
     */
    public List<String> getMesures(ObjetMetier objet, Variable variable) {
        remplirMesuresSiBesoin();
        if (mapObjMesures != null) {
            List<MesureVariable> mesures = mapObjMesures.get(objet);
            if (mesures != null) {
                List<String> valeurs = new ArrayList<String>();
                for (MesureVariable mesure : mesures) {
                    if (mesure.getVariable() == variable) {
                        valeurs.add(getValeur(mesure));
                    }
                }
                return valeurs;
            }
        }
        return null;
    }

    private String getValeur(MesureVariable mesure) {
        // A state code takes priority over the measured value. Booleans give 1 or 0, dates and
        // hours use the shared formats, and any other measure type gives null.
        if (mesure.getCodeEtat() != null) {
            return "" + mesure.getCodeEtat().getCode();
        }
        if (mesure instanceof MesureVariableBooleen) {
            if (((MesureVariableBooleen) mesure).isValeur()) {
                return "1";
            }
            return "0";
        }
        if (mesure instanceof MesureVariableAlphanumerique) {
            return ((MesureVariableAlphanumerique) mesure).getValeur();
        }
        if (mesure instanceof MesureVariableEntiere) {
            return "" + ((MesureVariableEntiere) mesure).getValeur();
        }
        if (mesure instanceof MesureVariableReel) {
            return "" + ((MesureVariableReel) mesure).getValeur();
        }
        if (mesure instanceof MesureVariableDate) {
            return FormatUtil.getSimpleDateFormat().format(((MesureVariableDate)mesure).getValeur());
        }
        if (mesure instanceof MesureVariableHeure) {
            return FormatUtil.getSimpleHeureFormat().format(((MesureVariableHeure)mesure).getValeur());
        }
        return null;
    }

    /**
     * Builds the map once. It gathers the distinct saisies of the connected variables, walks every
     * session of each, and groups the measures of connected variables by their object. The map is
     * never reset, so measures added after the first call are not seen by this instance.
     */
    private void remplirMesuresSiBesoin() {
        if (mapObjMesures == null && variablesConnectees != null) {
            mapObjMesures = new HashMap<ObjetMetier, List<MesureVariable>>();
            Set<Saisie> saisies = new HashSet<Saisie>();
            for (Variable var : variablesConnectees) {
                if (VariableUtil.getSaisie(var) != null) {
                    saisies.add(VariableUtil.getSaisie(var));
                }
            }

            for (Saisie saisie : saisies) {
                for (Session session : saisie.getSessions()) {
                    for (MesureVariable mesure : session.getMesureVariables()) {
                        if (variablesConnectees.contains(mesure.getVariable())) {
                            ObjetMetier objetCourant = mesure.getObjetMetier();
                            List<MesureVariable> mesures = mapObjMesures.get(objetCourant);
                            if (mesures == null) {
                                mesures = new ArrayList<MesureVariable>();
                                mapObjMesures.put(objetCourant, mesures);
                            }
                            mesures.add(mesure);
                        }
                    }
                }
            }
        }
    }

}
