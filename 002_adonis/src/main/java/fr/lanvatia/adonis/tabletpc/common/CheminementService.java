package fr.lanvatia.adonis.tabletpc.common;

import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Cette classe code le cheminement défini par un CheminementCalcule. Cette classe permet de parcourir le cheminement
 * de manière linéaire, s'il n'y en a qu'un.
 *
 */
public class CheminementService {

    /**
     * Type de cheminement. CHEMINEMENT_CALCULE : ramasse automatique.
     * CHEMINEMENT_LIBRE: cheminement par l'utilisateur
     */
    public enum TypeCheminement {
        CHEMINEMENT_LIBRE, CHEMINEMENT_CALCULE
    }

    /**
     * Eager instance: its constructor calls init(), which needs a current project when the class
     * is loaded.
     */
    private static CheminementService instance = new CheminementService();

    private boolean isCheminementCalculeLibre;
    /**
     * Liste ordonnée des objets du cheminement.
     */
    private List<ObjetMetier> cheminement;

    /**
     * @return Returns the isCheminementCalculeLibre.
     */
    public boolean isCheminementCalculeLibre() {
        return isCheminementCalculeLibre;
    }

    /**
     * Renvoie le singleton.
     *
     * @return le singleton
     */
    public static CheminementService getInstance() {
        return instance;
    }

    /**
     * Indice courant de cheminement.
     */
    private int indice = 0;

    /**
     * Constructeur. Initialise le cheminement.
     */
    public CheminementService() {
        init();
    }

    /**
     * cette méthode est appelée lors d'un changement de projet, de manière à ce que le cheminement courant soit
     * synchronisé avec le cheminement sélectionné par l'utilisateur dans l'écran de liste des projets.
     */
    public void init() {
        cheminement = null;
        indice = 0;
        isCheminementCalculeLibre = false;
        // Labelled block so a match can leave both the loop and the if at once, skipping later
        // candidates.
        chems : if (UtilisateurCourant.getCheminementSelectionne() == null) {

            List<CheminementCalcule> chems = SaisieManager.getInstance().getCurrentProjetDeSaisie()
                    .getCheminementCalcules();
            Utilisateur user = UtilisateurCourant.getInstance();
            for (CheminementCalcule chemCalc : chems) {
                // Authenticated users match on login and password; the first matching calculated
                // path wins.
                if ((UtilisateurCourant.isAuthentified()) && (chemCalc.getUtilisateur().getLogin().equals(user.getLogin()))
                        && (chemCalc.getUtilisateur().getMotDePasse().equals(user.getMotDePasse()))) {
                    createCheminement(chemCalc);
                    break chems;
                }
                // Unauthenticated users match on first and last name only; if nothing matches,
                // cheminement stays null.
                if ((!UtilisateurCourant.isAuthentified())
                        && (chemCalc.getUtilisateur().getNom().equals(user.getNom()) && chemCalc.getUtilisateur()
                        .getPrenom().equals(user.getPrenom()))) {
                    createCheminement(chemCalc);
                    break chems;
                }
            }

        } else {
            createCheminement(UtilisateurCourant.getCheminementSelectionne());
        }
        // la valeur retenue est celle de la dernière section : libre si tous ses cheminements sont libres
        for (SectionCheminement sectChem : SaisieManager.getInstance().getCurrentProjetDeSaisie()
                .getSectionCheminements()) {
            // Reset for each section, so only the last section decides; with no section the flag
            // stays false.
            isCheminementCalculeLibre = true;
            for (Cheminement chemin : sectChem.getCheminements()) {
                if (chemin.getSensDeplacement() != SensDeplacement.LIBRE) {
                    isCheminementCalculeLibre = false;
                    break;
                }

            }
        }

    }

    /**
     * Crée le cheminement à partir d'un CheminementCalcule.
     *
     * @param chem
     *            le cheminement calculé
     */
    private void createCheminement(CheminementCalcule chem) {
        cheminement = new ArrayList<ObjetMetier>();
        // On entry, ancestors not yet visited are inserted before the object, nearest parent last:
        // for object C under B under A, none visited, the list gains A, B, C.
        if (chem.getDeclenchement() == DeclenchementSaisie.ENTREE) {
            Set<ObjetMetier> places = new HashSet<ObjetMetier>();
            for (ObjetMetier obj : chem.getObjets()) {
                ObjetMetier parent = ParcoursUtil.getParent(obj);
                // Insertion point fixed before the loop; each higher ancestor is added at the same
                // index, pushing lower ones after it.
                int i = cheminement.size();
                while (parent != null) {
                    if (!places.contains(parent)) {
                        cheminement.add(i, parent);
                        places.add(parent);
                    }
                    parent = ParcoursUtil.getParent(parent);
                }
                cheminement.add(obj);
            }
        } else if (chem.getDeclenchement() == DeclenchementSaisie.SORTIE) {
            // On exit, ancestors follow their children and a shared ancestor is moved to after its
            // last child, so it is closed once all children are done.
            Set<ObjetMetier> places = new HashSet<ObjetMetier>();
            for (ObjetMetier obj : chem.getObjets()) {
                ObjetMetier parent = ParcoursUtil.getParent(obj);
                cheminement.add(obj);
                while (parent != null) {

                    if (places.contains(parent)) {
                        places.remove(parent);
                        // remove(Object) drops the first equal element, which is the only
                        // occurrence since places keeps one per parent.
                        cheminement.remove(parent);
                    }
                    cheminement.add(parent);

                    places.add(parent);
                    parent = ParcoursUtil.getParent(parent);
                }

            }
        }
    }

    /**
     *
     * @return Returns the cheminement.
     */
    public List<ObjetMetier> getCheminementForCurrentUser() {
        return cheminement;
    }

    /**
     *
     * @return l'objet métier courant du cheminement
     */
    public ObjetMetier getCurrentObject() {
        // No move: indice stays unchanged whether or not an object is returned.
        final int i = indice;
        if ((cheminement != null) && (i >= 0) && (cheminement.size() > i)) {
            indice = i;
            return cheminement.get(i);
        }
        return null;
    }

    /**
     *
     * @return l'objet métier precedent dans le cheminement
     */
    public ObjetMetier getPreviousObject() {
        // At the first object returns null and leaves indice unchanged.
        final int i = indice - 1;
        if ((cheminement != null) && (i >= 0) && (cheminement.size() > i)) {
            indice = i;
            return cheminement.get(i);
        }
        return null;
    }

    /**
     * Retourne l'objet suivant dans le cheminement.
     *
     * @return Returns the nextObjet.
     */
    public ObjetMetier getNextObject() {
        // At the last object returns null and leaves indice unchanged, so repeated calls never
        // overrun.
        final int i = indice + 1;
        if ((cheminement != null) && (i >= 0) && (cheminement.size() > i)) {
            indice = i;
            return cheminement.get(i);
        }
        return null;
    }

    /**
     *
     * @param obj
     *            the object to set as current
     */
    public void setCurrentObject(ObjetMetier obj) {
        if (cheminement != null) {
            // An object absent from the list leaves indice unchanged.
            final int i = cheminement.indexOf(obj);
            if (i >= 0) {
                indice = i;
            }
        }

    }

    /**
     * Teste s'il exite un prochain objet à saisir. Teste s'il y a des mesures à saisir traverse pour chaque objet
     * suivant l'objet courant
     *
     * @param courant
     *            , l'objet dont on cherche s'il y a un suivant ou pas
     * @return vrai s'il y a un suivant encore renseigné faux sinon.
     */
    public boolean existsNextObject(ObjetMetier courant) {
        if (cheminement != null) {
            int i = cheminement.indexOf(courant);
            // If courant is absent, indexOf gives -1 so the search starts from index 0.
            i = cheminement.indexOf(courant) + 1;
            while (i < cheminement.size()) {
                // Objects without variables are skipped; only one with variables counts as a next
                // object.
                if (SaisieManager.getInstance().hasVariables(cheminement.get(i))) {
                    return true;
                }              
                i++;
            }
            return false;
        }
        return false;
    }

    /**
     * Si tout les variables ont une mesure rentrée.
     *
     * @return true si tous les variables on une mesure renseignée
     */
    public boolean isAllObjectHasMesure() {
        boolean result = true;
        // If no path was created, cheminement is null and there is nothing to enter.
        if (cheminement == null) {
            return result;
        }
        for (ObjetMetier obj : cheminement) {

            if (SaisieManager.getInstance().hasVariables(obj) &&
                    !SaisieManager.getInstance().objetDejaParcouru(obj)) {

                result = false;
                break;
            }
        }
        return result;
    }
   
}
