package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.bureau.recherche.ihm.views.Critere;
import fr.lanvatia.adonis.bureau.recherche.moteur.Parser;
import fr.lanvatia.adonis.bureau.recherche.moteur.exception.RechercheException;
import fr.lanvatia.adonis.bureau.recherche.moteur.target.Target;
import fr.lanvatia.adonis.gestioncheminements.CheminementActivator;
import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage3;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Classe permettant la création d'une boîte de recherche pour les individus.
 */

public class CriteresIndividuComposite extends Critere {

    /**
     * Set through setPage; boutonRechercher dereferences it, so setPage must be called before the
     * first search.
     */
    SectionChemPage3 parentPage;

    /**
     * Source list that every search filters; when it is null, a search reports ERREUR3 and returns
     * an empty list.
     */
    List<ObjetMetier> individus;

    public CriteresIndividuComposite(Composite parent, int style, Target variable) {
        super(parent, style, variable);
    }

    /**
     * Lance la recherche sur la liste d'objets métier et repeuple ensuite la liste des objets métier.
     * 
     * @throws RechercheException
     */
    protected void boutonRechercher() throws RechercheException {
        // The page is refreshed even when lanceRecherche returns null after an error, so
        // refreshIndividusFiltres receives null in that case.
        String entree = txtRequete.getText();

        parentPage.refreshIndividusFiltres(lanceRecherche(entree));
    }

    /**
     * Effectue la recherche et retourne les objets métier trouvés, ou null en cas d'erreur.
     * 
     * @param entree
     *            : requête saisie.
     * @return la liste des objets métier correspondant à la requête.
     */
    private List<ObjetMetier> lanceRecherche(String entree) {
        // Clears the previous message so that only errors from this search stay visible.
        erreurs.setText("");
        Parser parser = new Parser(variable);
        List<ObjetMetier> individusFilter = new ArrayList<ObjetMetier>();

        try {
            // A query that fails to parse throws RechercheException before any individual is
            // tested, which gives ERREUR1 and null.
            parser.parse(entree);
            if (individus != null) {
                for (ObjetMetier ind : individus) {
                    if (parser.findObject(ind)) {
                        individusFilter.add(ind);
                    }
                }
            } else {
                // Here the empty result list is still returned, not null, so the caller cannot
                // tell this case from "no match" by the return value alone.
                erreurs.setText("ERREUR3 : La liste initiale d'individus est vide.");
            }
        } catch (RechercheException e) {
            erreurs.setText("ERREUR1 : " + e.getMessage());
            return null;
        } catch (Exception e) {
            // Unexpected failures are logged as well as shown; parse errors are only shown.
            CheminementActivator.getLogger().logError(e);
            erreurs.setText("ERREUR2 : " + e.getMessage());
            return null;
        }
        return individusFilter;
    }

    /**
     * Fixe la page parent de cette vue.
     * 
     * @param page
     */
    public void setPage(SectionChemPage3 page) {
        parentPage = page;
    }

    /**
     * @param msg
     *            : message d'erreur affiché dans la zone de texte.
     */
    public void setErreurMsg(String msg) {
        erreurs.setText(msg);
    }

    /**
     * @param individus
     *            : liste des individus.
     */
    public void setIndividus(List<ObjetMetier> individus) {
        this.individus = individus;
    }
}
