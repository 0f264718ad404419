/*
 * Command that moves a set of business objects by a grid offset in one direction; the layout
 * policy builds it up request by request during a drag. canExecute asks Deplacement which objects
 * the move would carry along, and refuses if any of their dispositifs is neither CREE nor VALIDE
 * or the current user lacks EDITER rights on it. executeCommand runs the translation at most once,
 * suspends part refreshes around it, refreshes the diagram contents, and then notifies listeners
 * so the shared instance can be dropped.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.controle.Deplacement;
import fr.lanvatia.adonis.core.controle.DeplacementInterditException;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.commands.AbstractCommand;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.dialogs.MessageDialog;

public class TranslateCommand extends AbstractCommand {
    public interface ITranslationDoneListener {
        void translationDone();
    }

    /**
     * The objects that were dragged directly, with no duplicates; Deplacement may add more when
     * computing the move.
     */
    private final List<ObjetMetier> objs = new ArrayList<ObjetMetier>();

    private int x;
    private int y;
    private Deplacement.SensDeplacement sens;

    private final GraphicalViewer graphicalViewer;
    private boolean executed = false;
    /**
     * The object whose request created the command; only requests for this object can change the
     * offset and direction.
     */
    private final ObjetMetier objSource;
    private final List<ITranslationDoneListener> translationDoneListeners = new ArrayList<ITranslationDoneListener>();

    public void addTranslationDoneListener(ITranslationDoneListener listener) {
        translationDoneListeners.add(listener);
    }

    public void removeTranslationDoneListener(ITranslationDoneListener listener) {
        translationDoneListeners.remove(listener);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Deplacement.SensDeplacement getSens() {
        return sens;
    }

    public TranslateCommand(int x, int y, Deplacement.SensDeplacement sens, GraphicalViewer graphicalViewer, ObjetMetier objSource) {
        // No model object is passed to the base command.
        super(null,graphicalViewer.getControl().getShell());
        this.graphicalViewer = graphicalViewer;
        this.objSource = objSource;
        this.x = x;
        this.y = y;
        this.sens = sens;
    }

    public void changeProperties(int x, int y, Deplacement.SensDeplacement sens, ObjetMetier objSource) {
        // Compared by identity; requests from any other object keep the values set by the source.
        if (this.objSource == objSource) {
            this.x = x;
            this.y = y;
            this.sens = sens;
        }
    }

    public void addObj(ObjetMetier o) {
        if (!objs.contains(o)) {
            objs.add(o);
        }
    }

    @Override
    public boolean canExecute() {
        // On empeche le déplacement si un des objets à déplacer
        // appartient à un dispositif qui n'est ni créé ni validé,
        // ou que l'utilisateur n'a pas le droit d'éditer.
        Deplacement d = new Deplacement();
        // The list includes objects pulled along by the move, so the state and rights check covers
        // them too; with no objects the set is empty and the command can execute.
        List<ObjetMetier> objets = d.getObjetsADeplacer(objs, x, y, sens);
        Set<Dispositif> dispoADeplacer = new HashSet<Dispositif>();
        for (ObjetMetier obj : objets) {
            dispoADeplacer.add(DispositifUtil.getParent(obj, Dispositif.class));
        }
        boolean dispoModifiable = true;
        for (Dispositif dispo : dispoADeplacer) {
            if ((dispo.getEtat() != EtatDispositif.CREE && dispo.getEtat() != EtatDispositif.VALIDE)
                    || !DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), dispo, TypeAction.EDITER)) {
                dispoModifiable = false;
            }
        }
        return dispoModifiable;
    }

    @Override
    public void executeCommand() {
        // A zero offset moves nothing, yet executed is still set and the listeners are still
        // notified, so the policy drops its shared command either way. A second call only notifies
        // the listeners again.
        if (!executed && (x != 0 || y != 0)) {
            ObjetMetierPart.setWaitForRefresh(true);
            Deplacement d = new Deplacement();
            try {
                Deplacement.SensDeplacement sens2 = Deplacement.SensDeplacement.Horizontal;
                // The direction is read again from the shift state at execution time; the stored
                // sens is not used here.
                if ((Boolean) graphicalViewer.getProperty("shiftPressed")) {
                    sens2 = Deplacement.SensDeplacement.Vertical;
                }
                d.translation(objs, x, y, sens2);
            } catch (DeplacementInterditException e) {
                // A refused move shows an error dialog and cancels the command through the
                // handler; executed is still set and the listeners are still notified afterwards.
                MessageDialog.openError(graphicalViewer.getControl().getShell(), "Déplacement interdit", "Cette action provoque un déplacement non autorisé.");
                AbstractAdonisHandler.cancelCommand("fr.lanvatia.editeurgraphique", "Déplacement interdit");
            } finally {
                // Placed in finally so that refresh suspension is lifted even if another exception
                // escapes.
                ObjetMetierPart.setWaitForRefresh(false);
            }
            graphicalViewer.getRootEditPart().getContents().refresh();

        }
        executed = true;
        for (ITranslationDoneListener listener : translationDoneListeners) {
            listener.translationDone();
        }
    }

    @Override
    public void preUndoRedo() {
        // Undo and redo are bracketed the same way: refreshes are suspended before, and the whole
        // contents are refreshed once after.
        ObjetMetierPart.setWaitForRefresh(true);
    }

    @Override
    public void postUndoRedo() {
        ObjetMetierPart.setWaitForRefresh(false);
        graphicalViewer.getRootEditPart().getContents().refresh();
    }
}
