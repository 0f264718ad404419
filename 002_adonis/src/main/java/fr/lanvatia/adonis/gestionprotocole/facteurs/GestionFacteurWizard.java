/*
 * Single-page wizard for adding or editing a factor. addPages() hands the page the factor to edit
 * and the library preset, and performFinish() records the page's library choice. Afterwards,
 * createFacteur() builds a new Facteur from the page's name and modalities, including in edit
 * mode.
 */
package fr.lanvatia.adonis.gestionprotocole.facteurs;

import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard de la gestion d'un facteur
 */
public class GestionFacteurWizard extends Wizard {

    private static final String WIZARD_TITLE_ADD = "Gestion d'un facteur";


    private boolean isCopyToBiblio;
    GestionFacteurPage pageFacteur;
    private Facteur facteurToModify;
    /**
     * Preset passed to the page in addPages(); setBiblioOnly() must be called before the pages are
     * added.
     */
    private boolean isAddToBiblio = false;


    public GestionFacteurWizard() {
        setWindowTitle(WIZARD_TITLE_ADD);
    }

    public GestionFacteurWizard(Facteur facteur) {
        setWindowTitle(WIZARD_TITLE_ADD);
        facteurToModify = facteur;
    }


    @Override
    public void addPages() {
        pageFacteur = new GestionFacteurPage(facteurToModify);
        pageFacteur.setCopyToBiblio(isAddToBiblio);
        addPage(pageFacteur);

    }

    @Override
    public boolean performFinish() {
        // Copies the checkbox state while the page still exists, so isCopyToBiblio() can be read
        // after the wizard closes.
        isCopyToBiblio = pageFacteur.isCopyToBiblio();
        return true;
    }

    public Facteur createFacteur() {

        // Always builds a new Facteur; the factor being edited is left unchanged.
        Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
        facteur.setNom(pageFacteur.getNomFacteur());
        facteur.getModalites().addAll(pageFacteur.getModalites());
        return facteur;
    }


    public boolean isCopyToBiblio() {
        return isCopyToBiblio;
    }


    public void setBiblioOnly(boolean biblioOnly) {
        isAddToBiblio = biblioOnly;
    }

}
