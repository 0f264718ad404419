/*
 * Wraps the single creation page in a JFace wizard; Finish saves nothing, and storing happens
 * later in attachToModel, which the command calls after the dialog closes with OK. attachToModel
 * adds the page's platform through the platform DAO and then grants the current user view and edit
 * rights on that same object.
 */
package fr.lanvatia.adonis.gestionplateforme.creation;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;

public class CreationPlateformeWizard extends Wizard implements IAttacheToModel {

    private static String wizardTitle = "Ajout d'une Nouvelle Plateforme";
    private CreationPlateformePage1 page1;

    @Override
    public void addPages() {

        page1 = new CreationPlateformePage1("page1");
        addPage(page1);
        setWindowTitle(wizardTitle);
    }

    /**
     * Always true, so Finish just closes the dialog with OK.
     */
    @Override
    public boolean performFinish() {
        return true;
    }

    @Override
    public void attachToModel(Shell shell) {

        // plateforme
        AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajoutePlateforme(page1.getNewPlateforme());

        // droits
        UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), page1.getNewPlateforme(), TypeAction.VISUALISER);
        UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), page1.getNewPlateforme(), TypeAction.EDITER);
    }

    /**
     * Delegates to the page, so it fails before addPages has created page1.
     */
    public Plateforme getNewPlateforme() {
        return page1.getNewPlateforme();
    }


}
