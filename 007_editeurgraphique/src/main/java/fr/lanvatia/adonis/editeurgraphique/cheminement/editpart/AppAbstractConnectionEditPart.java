package fr.lanvatia.adonis.editeurgraphique.cheminement.editpart;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.AppConnectionDeleteEditPolicy;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * Special AbstractConnectionEditPart which handles the creation of EditPolicies.
 * 
 * 
 */
public abstract class AppAbstractConnectionEditPart extends AbstractConnectionEditPart {

	/**
	 * Creates specific EditPolicies. In this case we must use our own specific AppConnectionDeleteEditPolicy instead of
	 * a basic ConnectionEditPolicy to delete the Link as well.
	 */
	@Override
	protected void createEditPolicies() {
		// Edit policies are installed only in CREATION_CHEMINEMENT mode, so in every other mode
		// connections cannot be deleted or have their endpoints dragged. The comparison uses
		// identity, which works for the enum constant.
		if (getViewer().getProperty("editorMode") == EditorModeEnum.CREATION_CHEMINEMENT) {
			installEditPolicy(EditPolicy.CONNECTION_ROLE, new AppConnectionDeleteEditPolicy());
			installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		}
	}

	/**
	 * Called when a property of the connection model changes.
	 * 
	 * @param notification the notification
	 */
	public abstract void propertyChanged(Notification notification);
}
