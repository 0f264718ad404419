/*
 * GEF command that builds a Connection between two ObjetMetierPart endpoints and registers it in
 * the shared CheminementGraphFactory singleton, which then notifies its listeners. The source,
 * target and type setters must be called before canExecute. execute creates the Connection, and
 * undo and redo detach and reattach that same instance.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands;

import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;

import org.eclipse.gef.commands.Command;

public class ConnectionCreateCommand extends Command {

	private ObjetMetierPart sourceObjGraphique;
	private ObjetMetierPart targetObjGraphique;
	private Connection conn;
	private int connectionType;

	public ConnectionCreateCommand() {
		super();
	}

	@Override
	public boolean canExecute() {
		// Both endpoints must be set, and a connection from an object to itself is refused.
		if(sourceObjGraphique == null || targetObjGraphique == null) {
			return false;
		}
		if(sourceObjGraphique.equals(targetObjGraphique)) {
			return false;
		}
		return true;
	}

	@Override
	public void execute() {
		conn = new Connection(sourceObjGraphique, targetObjGraphique,
				connectionType);
		conn.connect();
		CheminementGraphFactory.getInstance().addConnection(conn);
	}

	@Override
	public boolean canUndo(){
		// Undo is offered only after execute has created conn, so undo never runs on a null
		// connection.
		if(sourceObjGraphique == null || targetObjGraphique == null || conn == null){
			return false;
		}
		return true;
	}
	
	@Override
	public void undo(){
		conn.disconnect();
		CheminementGraphFactory.getInstance().deleteConnection(conn);
	}
	
	@Override
	public void redo(){
		// Reuses the instance built by execute rather than creating a new one, so the factory list
		// gets back the same object that undo removed.
		conn.connect();
		CheminementGraphFactory.getInstance().addConnection(conn);
	}
	
	public void setSource(ObjetMetierPart aSourceObjGraphique) {
		this.sourceObjGraphique = aSourceObjGraphique;
	}

	public void setTarget(ObjetMetierPart targetObjetGraphique) {
		this.targetObjGraphique = targetObjetGraphique;
	}

	public void setConnectionType(int connectionType) {
		this.connectionType = connectionType;
	}

	public int getConnectionType() {
		return connectionType;
	}	
	
}
