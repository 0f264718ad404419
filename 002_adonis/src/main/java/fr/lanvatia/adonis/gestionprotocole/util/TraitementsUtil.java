package fr.lanvatia.adonis.gestionprotocole.util;

import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Classe utilitaire pour la gestion les traitements
 */
public final class TraitementsUtil {

    private TraitementsUtil() {
        // Classe utilitaire
    }

    /**
     * Shared static state: the number of factors for the current generation. getTraitements is not
     * reentrant and not thread-safe.
     */
    private static int nbListModalites = 1;

    /** Temporary structure to stock modalities during combined action */
    private static HashMap<Integer, Modalite> tempMap = new HashMap<Integer, Modalite>();

    /**
     * Retourne la liste des traitements générés et/ou importés en fonction des
     * listes de modalités des facteurs.
     *
     * @param modalites
     *            - List of Lists containing modalities of each factor given by
     *            the user to create treatments
     * @param traitementsImportes
     *            - treatments read in the file or in a protocol to import
     * @return la liste des traitements
     */
    public static List<Traitement> getTraitements(List<List<Modalite>> modalites, List<Traitement> traitementsImportes) {
        List<Traitement> traitements = new ArrayList<Traitement>();
        if (tempMap != null) {
            // Clears modalities left over from a previous generation so stale levels don't leak
            // into new combinations.
            tempMap.clear();
        }

        // Si les combinaisons sont réalisables
        if (isCombinable(modalites)) {
            // Depth at which combine records a full combination; must be set before combine runs.
            nbListModalites = modalites.size();
            List<List<Modalite>> combinaisons = new ArrayList<List<Modalite>>();// Liste
                                                                                // des
                                                                                // combinaisons
            // Cree les combinaisons
            combine(modalites.get(0), getDiff(modalites, modalites.get(0)), combinaisons, 1);
            if ((traitementsImportes == null) || traitementsImportes.isEmpty()) {
                // si aucun protocole n'est importé, crée les traitements
                int nomCourt = 1;
                for (List<Modalite> l : combinaisons) {
                    traitements.add(createTraitement(l, nomCourt));
                    nomCourt++;
                }
            } else { // si un protocole a été importé
                for (List<Modalite> l : combinaisons) {
                    // With imported treatments, only combinations that match an imported one are
                    // kept, and the imported object is returned as is.
                    Traitement t = getImportedTraitement(l, traitementsImportes);
                    if (t != null) {
                        traitements.add(t);
                    }
                }
            }
        }
        return traitements;
    }

    /**
     * verifies if {@code l} matches with an element in the
     * {@code traitementsImportes}
     *
     * @param l
     *            List of {@code Modalite}
     * @param traitementsImportes
     *            treatments to import
     * @return a Traitement if one has modalities that correspond to
     *         {@code l},null otherwise
     */
    public static Traitement getImportedTraitement(List<Modalite> l, List<Traitement> traitementsImportes) {
        // for each traitement imported, look if exists a combination with same
        // user modalities
        for (Traitement t : traitementsImportes) {
            // Matching is by modality values of the same factor, in any order; see compareModalites.
            if (compareModalites(t.getCombinaisons(), l)) {
                return t;
            }
        }
        return null;
    }

    /**
     * @param proto
     *            - a protocole containing Traitement in each one there is a
     *            short-name and a number of repetitions
     * @param newTraitements
     *            - The treatments created by the combinations of the factors of
     *            the imported protocole and in each one, the nb of repetitions
     *            and the short name are replace by those in {@code proto}
     */
    public static void setNbRepAndNomCourt(Protocole proto, List<Traitement> newTraitements) {
        for (Traitement trait : proto.getTraitements()) {
            int index = getIndexTraitement(trait, newTraitements);
            // Treatments of proto with no matching combination are skipped.
            if (index != -1) {
                newTraitements.get(index).setNbRepetitions(trait.getNbRepetitions());
                newTraitements.get(index).setNomCourt(trait.getNomCourt());
            }
        }
    }

    /**
     * Look in {@code newTraitements} if there is an element whose list of
     * {@code Modalite} has the same values as {@code trait}'s list of
     * modalities
     *
     * @param trait
     *            a treatment that is to find in the list
     * @param newTraitements
     *            a list of treatments
     * @return position of {@code trait} in {@code newTraitements} if found, -1
     *         otherwise
     */
    private static int getIndexTraitement(Traitement trait, List<Traitement> newTraitements) {
        // position of the current element
        int index = 0;

        for (Traitement traitement : newTraitements) {
            // compare the list if there are modalities that are exactly similar
            if (compareModalites(traitement.getCombinaisons(), trait.getCombinaisons())) {
                return index;
            }
            index++;
        }
        // if not found, return -1
        return -1;
    }

    /**
     * Compare two lists of {@code Modalite} and verify whether there are
     * modalities that have the same values
     *
     * @param combinaisons
     * @param combinaisons2
     * @return true if the lists have the same size and each modality of the first matches its own
     *         modality of the second, in any order, else false
     */
    private static boolean compareModalites(List<Modalite> combinaisons, List<Modalite> combinaisons2) {

        // The order of the factors may differ between the lists, but each modality of the second
        // list is used once, so repeated or swapped values do not make two lists equal.
        if (combinaisons.size() == combinaisons2.size()) {
            List<Modalite> restantes = new ArrayList<Modalite>(combinaisons2);
            for (Modalite modalite : combinaisons) {
                Modalite mod = getModaliteExist(modalite, restantes);
                if (mod == null) {
                    return false;
                }
                restantes.remove(mod);
            }
            return true;
        }
        return false;
    }

    /**
     * Look for a {@code modalite} of the same value and factor in {@code modalites}
     *
     * @param modalite to verify
     * @param modalites list where the search is done
     * @return the modality of {@code modalites} that has the same value as {@code modalite}, or null
     */
    private static Modalite getModaliteExist(Modalite modalite, List<Modalite> modalites) {
        for (Modalite mod : modalites) {

            // Compared by value, and by factor name when both modalities belong to a factor.
            if (modalite.getValeur().equals(mod.getValeur())
                    && (!(modalite.eContainer() instanceof Facteur) || !(mod.eContainer() instanceof Facteur)
                            || ((Facteur) modalite.eContainer()).getNom().equals(((Facteur) mod.eContainer()).getNom()))) {
                return mod;
            }
        }
        return null;
    }

    /**
     * this method creates a treatment using the modality's short name if there is only one
     * modality with a short name else it gives a short name that is the number of created
     *
     * @param modalites value of factors for will be created
     * @param nomCourt
     *            gives a default name in short name to treatements with many combinations
     * @return a treatment containing combinations and a name
     */
    private static Traitement createTraitement(List<Modalite> modalites, int nomCourt) {
        Traitement trait = ProtocoleFactory.eINSTANCE.createTraitement();

        trait.getCombinaisons().addAll(modalites);
        // verifies if there is only one modality (factor with only one value)
        // that has a shortname
        final boolean isOneFactorWithValidShortName = modalites != null && modalites.size() == 1 && modalites.get(0).getNomCourt() != null
                        && !modalites.get(0).getNomCourt().trim().isEmpty();

        if (isOneFactorWithValidShortName) {
            trait.setNomCourt(modalites.get(0).getNomCourt());
        } else {
            trait.setNomCourt(nomCourt + ""); //$NON-NLS-1$
        }
        trait.setNom(getNomLong(trait));
        // New treatments always start with one repetition.
        trait.setNbRepetitions(1);
        return trait;
    }

    /**
     * @param modalites
     * @return true if not null and there are list of modalities ELSE false
     */
    private static boolean isCombinable(List<List<Modalite>> modalites) {
        if ((modalites != null) && (modalites.size() > 0)) {
            for (List<Modalite> list : modalites) {
                // Rejects any null or empty factor list, because a factor without modalities
                // yields no combinations.
                if ((list != null) && ((list == null) || (list.size() != 0))) {
                    continue;
                }
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Create treatments containing modalities in combination each one with each
     * one
     *
     * @param modalitesFacteur1
     *            - a list of the first factor's modalities
     * @param listesModalites
     *            - a list of the other factors's modalities
     * @param combinaisons
     *            - created Treatments
     * @param num
     *            - level of the iteration
     */
    private static void combine(List<Modalite> modalitesFacteur1, List<List<Modalite>> listesModalites, List<List<Modalite>> combinaisons, int num) {
        for (Modalite modalite : modalitesFacteur1) {

            // Overwrites the modality held for this level, so the map always holds the current
            // path from level 1 to num.
            setLevelTemp(num, modalite);
            // At the deepest level the current path is a complete combination.
            if (num == nbListModalites) {
                addCombinaison(combinaisons);
            }
            if (num < nbListModalites) {
                // if listesModalites is empty
                if (listesModalites.size() == 0) {
                    return;
                }
                List<Modalite> premiere = listesModalites.get(0);
                // If not empty then create treatment with the first factor
                if (premiere.size() > 0) {
                    // The remaining factors are the other lists with this one removed. getDiff
                    // uses list equality, so two factors with equal modality lists are both
                    // removed.
                    combine(premiere, getDiff(listesModalites, premiere), combinaisons, num + 1);
                }
            }
        }
    }

    /**
     * @param combinaisons
     *            add into {@code combinaisons} the content of tempMap in order
     *            based on key positioning
     */
    private static void addCombinaison(List<List<Modalite>> combinaisons) {
        List<Modalite> sortedList = new ArrayList<Modalite>();
        // Sorting the keys keeps modalities in factor order whatever the HashMap order.
        SortedSet<Integer> sortedSet = new TreeSet<Integer>(tempMap.keySet());
        for (Integer level : sortedSet) {
            sortedList.add(tempMap.get(level));
        }
        combinaisons.add(sortedList);
    }

    /**
     * register {@code modalite} in {@code tempMap} under key {@code num}; if the key
     * is already used remove older and replace with {@code modalite}
     *
     * @param num
     * @param modalite
     */
    private static void setLevelTemp(int num, Modalite modalite) {
        if (!tempMap.keySet().contains(num)) {
            tempMap.put(num, modalite);
        } else {
            // Same effect as a plain put; the map keeps one modality per level.
            tempMap.remove(num);
            tempMap.put(num, modalite);
        }
    }

    /**
     * Return the lists of {@code listeComplete} that are not equal to
     * {@code tempList}
     *
     * @param listeComplete
     * @param tempList
     * @return a cleaned List structure
     */
    private static List<List<Modalite>> getDiff(List<List<Modalite>> listeComplete, List<Modalite> tempList) {
        List<List<Modalite>> res = new ArrayList<List<Modalite>>();
        if (tempList != null) {
            for (List<Modalite> l : listeComplete) {
                // Uses List.equals, so equal contents count as the same list, not only the same
                // instance.
                if (!tempList.equals(l)) {
                    res.add(l);
                }
            }
            return res;
        }
        return res;
    }

    /**
     * Build a long name by joining the values of the treatment's modalities with "-"
     *
     * @param traitement
     * @return The name of a treatement based on its factors
     */
    public static String getNomLong(Traitement traitement) {
        String title = ""; //$NON-NLS-1$
        String separator = "-"; //$NON-NLS-1$
        boolean first = true;
        for (Modalite mod : traitement.getCombinaisons()) {
            if (first) {
                first = false;
            } else {
                // Values are joined with "-", e.g. "A", "B" give "A-B"; a value that contains "-"
                // makes the name ambiguous.
                title += separator;
            }
            title += mod.getValeur();
        }
        return title;
    }

}
