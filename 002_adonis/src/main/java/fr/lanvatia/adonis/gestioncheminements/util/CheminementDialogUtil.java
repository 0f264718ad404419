package fr.lanvatia.adonis.gestioncheminements.util;

import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.gestioncheminements.dialog.CheminementDialog;
import fr.lanvatia.adonis.gestioncheminements.dialog.EditorGraphiqueDialog;
import fr.lanvatia.adonis.gestioncheminements.dialog.OrdonnanceurDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Ouverture des boites de dialogue liees aux cheminements.
 *
 */
public final class CheminementDialogUtil {
    
    /**
     * Constructeur privee car class util.
     */
    private CheminementDialogUtil() {
    }

    /**
     * Ouvre la boite de dialog sur le cheminement pass en parametre.
     * @param shell le shell
     * @param pf la plateforme de l'editeur
     * @param chem le chemin a editer
     * @param list liste des objets (non utilisee)
     * @return le code retour (OK = 0 ; CANCEL = 1)
     */
    public static int openDialog(final Shell shell, final Plateforme pf, final Cheminement chem, final List<ObjetMetier> list) {
        // The dialog is seeded with the current values, so a value it does not return stays
        // unchanged on chem.
        CheminementDialog dialog = new CheminementDialog(shell, chem.getNiveau());
        dialog.setSensDeplacement(chem.getSensDeplacement());
        dialog.setPointDepart(chem.getPointDepart());
        dialog.setSensDepart(chem.getSensDepart());
        // A null result means the dialog was cancelled; chem is then left untouched and 1 is
        // returned.
        Object[] properties = dialog.open();
        SensDeplacement sensDepl = null;
        if (properties != null) {
            // Each returned value is applied according to its type; objects of other types are
            // ignored and their order does not matter.
            for (Object obj : properties) {
                if (obj instanceof SensDeplacement) {
                    sensDepl = (SensDeplacement) obj;
                    chem.setSensDeplacement(sensDepl);
                } else if (obj instanceof PointDepart) {
                    chem.setPointDepart((PointDepart) obj);
                } else if (obj instanceof SensDepart) {
                    chem.setSensDepart((SensDepart) obj);
                }
            }
            // Returns 0 even when the array holds none of the expected types.
            return 0;
        }
        return 1;
    }
    
    /**
     * Ouvre la boite de dialog d'ordonnancage.
     * @param shell le shell
     * @param objets la liste des objets a ordonnancer
     * @return la liste des objets ordonnes, ou la liste initiale si la boite est annulee.
     */
    public static List<ObjetMetier> openOrdonnanceur(final Shell shell, final List<ObjetMetier> objets) {
        MessageDialog.openInformation(shell, "Ordre de passage entre objets", "L'ordonnanceur va maintenant être ouvert afin de définir l'ordre de passage entre les niveaux.");
        OrdonnanceurDialog dialog = new OrdonnanceurDialog(shell, objets);
        // Only OK takes the reordered list; any other code gives back the caller's list unchanged.
        if (dialog.open() == Window.OK) {
            return dialog.getObjetsOrdonnes();
        }
        return objets;
    }

    /**
     * Ouvre la boite de dialog d'editeur de saisie graphique.
     * @param shell le shell
     * @param pf la plateforme de l'editeur
     * @param chem le chemin a editer
     * @param individus les individus disponibles dans le dispositif en cours
     * @param calculConnection difine si l'on calcule les connections en entree et sortie sur l'image initiale
     * @return la liste des objets renvoyee par l'editeur
     */
    public static List<ObjetMetier> openEditeur(final Shell shell, final Plateforme pf, final Cheminement chem, final List<ObjetMetier> individus, final boolean calculConnection) {
        MessageDialog.openInformation(shell, "Ordre de passage entre objets", 
        "L'éditeur graphique va maintenant être ouvert pour définir l'ordre de passage entre les niveaux.");
        // The previous objects are copied before the clear below, so the editor still receives the
        // old order.
        List<ObjetMetier> oldListe = new ArrayList<ObjetMetier>(chem.getObjetsMetiers());
        // chem is modified in place before the dialog opens: its objects are replaced by the
        // individus of its niveau, and this change holds even if the editor is cancelled.
        chem.getObjetsMetiers().clear();
        chem.getObjetsMetiers().addAll(CheminementUtil.getObjetsByNiveau(chem.getNiveau(), individus));
        EditorGraphiqueDialog dialog = new EditorGraphiqueDialog(shell, pf, chem, individus, oldListe, calculConnection);
        return dialog.open();
    }
}
