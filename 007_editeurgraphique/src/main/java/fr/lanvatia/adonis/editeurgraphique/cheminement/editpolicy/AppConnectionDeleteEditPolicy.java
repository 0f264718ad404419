package fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy;

import fr.lanvatia.adonis.editeurgraphique.cheminement.editpart.ConnectionPart;
import fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands.ConnectionDeleteCommand;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * EditPolicy to handle the deletion of Connections.
 * 
 * 
 */
public class AppConnectionDeleteEditPolicy extends ConnectionEditPolicy {

	/**
	 * Returns a command deleting the connection model of the host. Returns <code>null</code> if the host is not a
	 * {@link ConnectionPart}.
	 * 
	 * @param deleteRequest the delete request.
	 * @return the command deleting the connection, or <code>null</code>.
	 */
	@Override
	protected Command getDeleteCommand(GroupRequest deleteRequest) {
		EditPart part = getHost();
		// Any host other than a ConnectionPart gets a null command, which GEF treats as a deletion
		// that cannot be executed.
		if (part instanceof ConnectionPart) {
			ConnectionDeleteCommand command = new ConnectionDeleteCommand();
			command.setLink(getHost().getModel());
			return command;
		}
		return null;
	}
}
