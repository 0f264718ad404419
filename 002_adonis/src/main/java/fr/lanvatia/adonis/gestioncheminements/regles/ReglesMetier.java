package fr.lanvatia.adonis.gestioncheminements.regles;

import fr.lanvatia.adonis.core.comparator.ObjetMetierTester;
import fr.lanvatia.adonis.core.util.setobjetmetier.SetObjetMetier;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Iterator;
import java.util.List;

/**
 * Regles permettant de gerer les differences entre les modeles metier au niveau des cheminements.
 *
 */
public final class ReglesMetier {
    
    /**
     * Privatisation du constructeur par defaut.
     */
    private ReglesMetier() {
    }

    /**
     * Indique si l'ensemble des dispositifs d'un projet (destination) est
     * identique au dispositif d'un projet (source).
     *
     * @param projetSaisieDest le projet d'origine
     * @param projetSaisieSource le projet utilise pour controler les dispositifs
     * @return vrai si l'ensemble des dispositifs de projetSaisieDest existe dans projetSaisieSource
     */
    public static boolean compareDispositifs(final ProjetDeSaisie projetSaisieDest, final ProjetDeSaisie projetSaisieSource) {
        
        // gestion de la taille de la liste
        if (projetSaisieDest.getDispositifs().size() != projetSaisieSource.getDispositifs().size()) {
            // Differing counts cannot match, so the per-item search below is skipped; equal counts
            // plus every destination item found in the source make the sets match, though
            // duplicates in one list are not detected.
            return false;
        }
        
        // Order is ignored: each destination dispositif only has to appear somewhere in the source
        // list.
        for (final Dispositif dispo : projetSaisieDest.getDispositifs()) {
            if (!isDispoExistIn(dispo, projetSaisieSource)) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Permet de determiner si un dispositif existe dans un projet.
     * Si ce dispositif existe, le test d'egalite sur les dispositifs renvoi
     *  a true.
     *
     * @param dispo un dispositif
     * @param projetSaisie un projet de saisie dans lequel doit se trouver ou non le dispositif
     * @return vrai si dispo est presente dans projetSaisie
     */
    private static boolean isDispoExistIn(final Dispositif dispo, final ProjetDeSaisie projetSaisie) {
        // The tester is built once per dispositif and reused across the whole source list.
        final ObjetMetierTester dispoTester = new ObjetMetierTester(dispo);
        
        for (final Dispositif d : projetSaisie.getDispositifs()) {
            // The tester's equality alone does not suffice; a candidate counts only if its name
            // also matches exactly.
            if (dispoTester.equals(d)) {
                // verification du nom en plus du test d'egalite
                if (d.getNom().equals(dispo.getNom())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Permet de savoir si un individu ou une parcelle (selon la plateforme) n'existe PAS
     * dans le projetSaisieDestination.
     * @param projetSaisieDest le projet de saisie
     * @param projetSaisieSource le projet de saisie source
     * @return individu ou parcelle pas present
     */
    public static ObjetMetier getNewIndividu(final ProjetDeSaisie projetSaisieDest, final ProjetDeSaisie projetSaisieSource) {
        // Both sets are built from their own project, and each list is taken for that project's
        // own plateforme.
        final SetObjetMetier setTo = new SetObjetMetier(projetSaisieDest);
        final SetObjetMetier setFrom = new SetObjetMetier(projetSaisieSource);
        
        final List<ObjetMetier> individusPuSurfaciqueTo = setTo.getIndividusOuPuSurfacique(projetSaisieDest.getPlateforme());
        final List<ObjetMetier> individusPuSurfaciqueFrom = setFrom.getIndividusOuPuSurfacique(projetSaisieSource.getPlateforme());
        // Source items are walked in list order, so the first one missing from the destination is
        // the one returned.
        for (final ObjetMetier individu : individusPuSurfaciqueFrom) {
            if (!isIndividuExist(individu, individusPuSurfaciqueTo)) {
                return individu;
            }
        }
        // Null means every source individu or parcelle already exists in the destination,
        // including when the source list is empty.
        return null;
    } 
    
    /**
     * Test l'existence d'un objet individu / parcelle (selon la plateforme)
     * dans un ensemble donne.
     * @param individuPuSurfacique l'objet individu / parcelle
     * @param individuPuSurfaciques l'ensemble des objets individu / parcelle de la plateforme 
     * @return si l'objet individuPuSurfacique existe dans individuPuSurfaciques
     */
    private static boolean isIndividuExist(final ObjetMetier individuPuSurfacique, final List<ObjetMetier> individuPuSurfaciques) {
        final ObjetMetierTester individuTester = new ObjetMetierTester(individuPuSurfacique);
        
        for (final ObjetMetier ind : individuPuSurfaciques) {
            // Only the tester's equality is used here, with no extra name check unlike
            // isDispoExistIn.
            if (individuTester.equals(ind)) {
                return true;
            }
        }
        
        return false;
    }
}
