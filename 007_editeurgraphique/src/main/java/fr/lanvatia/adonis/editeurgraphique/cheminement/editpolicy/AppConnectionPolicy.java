/*
 * GEF node policy for ObjetMetierPart hosts that decides whether a connection may start or end on
 * a business object. Both creation and completion require three things: the viewer's editorMode
 * property must be CREATION_CHEMINEMENT, the object's type must match the level held by the shared
 * CheminementGraphFactory, and the factory must accept the object as a source or target. The
 * ConnectionCreateCommand built on the source is stored in the request, then finished on the
 * target by setting its target. Reconnect commands are built without any of these checks.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy;

import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands.ConnectionCreateCommand;
import fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands.ConnectionReconnectCommand;
import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * Policy to handle the creation of a Link to create respects a defined rules.
 * 
 * 
 */
public class AppConnectionPolicy extends GraphicalNodeEditPolicy {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Command getConnectionCompleteCommand(CreateConnectionRequest request) {
		ObjetMetierPart targetNode = (ObjetMetierPart) getHost();
		GraphicalViewer gv = (GraphicalViewer) getHost().getViewer();
		// The conditions are checked in order, so the factory is asked only when mode and level
		// both pass. A null return refuses the target, and GEF then treats the connection as not
		// allowed there.
		if (gv.getProperty("editorMode") == EditorModeEnum.CREATION_CHEMINEMENT
				&& isObjetAvailableWithNiveau((ObjetMetier) targetNode.getModel())
				&& CheminementGraphFactory.getInstance().isConnectionComplete((ObjetMetier) targetNode.getModel())) {
			// Assumes the start command is the ConnectionCreateCommand that
			// getConnectionCreateCommand stored on the source.
			ConnectionCreateCommand cmd = (ConnectionCreateCommand) request.getStartCommand();
			cmd.setTarget(targetNode);
			return cmd;
		} else {
			return null;
		}
	}

	/**
	 * Return the command to use for the creation of the new Link between element.
	 * 
	 * @param request the request to use to get informations.
	 * @return the command to use for the creation of the new Link between element.
	 */
	@Override
	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		ObjetMetierPart sourceNode = (ObjetMetierPart) getHost();
		GraphicalViewer gv = (GraphicalViewer) getHost().getViewer();
		if (gv.getProperty("editorMode") == EditorModeEnum.CREATION_CHEMINEMENT
				&& isObjetAvailableWithNiveau((ObjetMetier) sourceNode.getModel())
				&& CheminementGraphFactory.getInstance().isConnectionCreate((ObjetMetier) sourceNode.getModel())) {
			ConnectionCreateCommand cmd = new ConnectionCreateCommand();
			cmd.setConnectionType(2);
			cmd.setSource(sourceNode);
			// Storing the command in the request lets getConnectionCompleteCommand reuse this same
			// instance when the pointer reaches a target.
			request.setStartCommand(cmd);
			return cmd;
		} else {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		// Unlike creation, there is no mode or level check here: any reconnect on a host with this
		// policy returns a command.
		Connection conn = (Connection) request.getConnectionEditPart().getModel();
		ObjetMetierPart sourceNode = (ObjetMetierPart) getHost();
		ConnectionReconnectCommand cmd = new ConnectionReconnectCommand(conn);
		cmd.setNewSource(sourceNode);
		return cmd;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		Connection conn = (Connection) request.getConnectionEditPart().getModel();
		ObjetMetierPart targetNode = (ObjetMetierPart) getHost();
		ConnectionReconnectCommand cmd = new ConnectionReconnectCommand(conn);
		cmd.setNewTarget(targetNode);
		return cmd;

	}

	/**
	 * Return true if objet metier is available with the niveau.
	 * 
	 * @param objetMetier the objetMetier.
	 * @return true if objet metier is available with the niveau.
	 */
	private boolean isObjetAvailableWithNiveau(ObjetMetier objetMetier) {
		// Each level accepts one model type. For example, with niveau PARCELLE the method returns
		// true only for a ParcelleUnitaire, since every other branch needs a different level. A
		// null niveau matches no branch and returns false.
		TypeUniteParcours niveau = CheminementGraphFactory.getInstance().getNiveau();
		if (objetMetier instanceof Individu && niveau == TypeUniteParcours.INDIVIDU) {
			return true;
		} else if (objetMetier instanceof ParcelleUnitaire && niveau == TypeUniteParcours.PARCELLE) {
			return true;
		} else if (objetMetier instanceof SousBloc && niveau == TypeUniteParcours.SOUS_BLOC) {
			return true;
		} else if (objetMetier instanceof Bloc && niveau == TypeUniteParcours.BLOC) {
			return true;
		} else if (objetMetier instanceof Dispositif && niveau == TypeUniteParcours.DISPOSITIF) {
			return true;
		}

		return false;
	}

}
