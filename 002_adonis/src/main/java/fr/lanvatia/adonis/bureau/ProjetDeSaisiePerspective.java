package fr.lanvatia.adonis.bureau;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

/**
 * Définition de la perspective du projet de saisie.
 */
public class ProjetDeSaisiePerspective implements IPerspectiveFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public void createInitialLayout(final IPageLayout layout) {

        // The explorer view is placed relative to this area, and the bottom folder is split from
        // it too.
        String editorArea = layout.getEditorArea();
        layout.setEditorAreaVisible(true);

        // Affichage de la vue explorateur à gauche :
        layout.addStandaloneView("fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie", true, IPageLayout.LEFT, 0.3f, editorArea);

        // Affichage des vues propriétés et critères sur le bas :
        IFolderLayout bottom = layout.createFolder("bottom", IPageLayout.BOTTOM, 0.4f, editorArea); //$NON-NLS-1$
        bottom.addView(IPageLayout.ID_PROP_SHEET);
        bottom.addView("fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.CriteresProjetDeSaisieVue");
        bottom.addPlaceholder("fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.ResultatsRechercheProjetDeSaisieVue");

        // Liste des vues non fermables :
        layout.getViewLayout("fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie").setCloseable(false);
        layout.getViewLayout(IPageLayout.ID_PROP_SHEET).setCloseable(false);
        layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.CriteresProjetDeSaisieVue").setCloseable(false);
        layout.getViewLayout("fr.lanvatia.adonis.bureau.recherche.ihm.views.projetdesaisie.ResultatsRechercheProjetDeSaisieVue").setCloseable(false);

    }

}
