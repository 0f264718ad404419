/*
 * Builds the delete command for the host, but only while the viewer's editorMode property is
 * EDITION_PLATEFORME. All parts of the request are gathered into one DeleteCommand, which gets the
 * viewer, the host model, the shell and the synchronizer given at construction. In any other mode,
 * or when any selected business object fails the removal test, no command is returned and the
 * delete does not happen.
 */
package fr.lanvatia.adonis.editeurgraphique.editpolicies;

import fr.lanvatia.adonis.droitsacces.propertytester.SuppressionTester;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.commands.DeleteCommand;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.editeurgraphique.tools.Synchronizer;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.swt.widgets.Shell;

public class DeletePolicies extends ComponentEditPolicy {
    private final Synchronizer synchroniseur;

    public DeletePolicies(Synchronizer synchroniseur) {
        this.synchroniseur = synchroniseur;
    }

    @Override
    public boolean understandsRequest(Request req) {
        return (super.understandsRequest(req));
    }

    @Override
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
        // The shell is taken from the root's viewer control and handed to the DeleteCommand.
        GraphicalViewer gv = (GraphicalViewer) getHost().getRoot().getViewer();
        Shell shell = gv.getControl().getShell();
        if (gv.getProperty("editorMode") == EditorModeEnum.EDITION_PLATEFORME) {
            List<EditPart> toDelete = new ArrayList<EditPart>();
            for (Object part : deleteRequest.getEditParts()) {
                if (part instanceof ObjetMetierPart) {
                    ObjetMetier metier = (ObjetMetier) ((ObjetMetierPart) part).getModel();
                    // One non-removable object vetoes the whole request, so a mixed selection
                    // deletes nothing at all rather than only the removable subset.
                    if (!SuppressionTester.isRemovable(metier)) {
                        return null;
                    }
                }
                // Parts that are not ObjetMetierPart are added without any removal test.
                toDelete.add((EditPart) part);
            }
            return new DeleteCommand((GraphicalViewer) getHost().getViewer(), toDelete, getHost().getModel(), shell, synchroniseur);
        } else {
            return null;
        }
    }
}
