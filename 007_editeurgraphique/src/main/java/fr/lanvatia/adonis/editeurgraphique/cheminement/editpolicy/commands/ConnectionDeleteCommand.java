/*
 * GEF command that detaches a Connection and removes it from the CheminementGraphFactory
 * singleton; undo reconnects it and adds it back. setLink must be given a Connection first,
 * because canExecute refuses a null link.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands;

import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;
import fr.lanvatia.adonis.editeurgraphique.model.Connection;

import org.eclipse.gef.commands.Command;

public class ConnectionDeleteCommand extends Command {

	private Connection conn;

	public ConnectionDeleteCommand() {
		super();
	}

	/**
	 * The cast throws ClassCastException if the model is not a Connection.
	 */
	public void setLink(Object model) {
		conn = (Connection) model;
	}

	@Override
	public boolean canExecute() {
		if (conn == null)
			return false;
		return true;
	}

	@Override
	public void execute() {
		conn.disconnect();
		CheminementGraphFactory.getInstance().deleteConnection(conn);
	}
	
	@Override
	public boolean canUndo(){
		if(conn == null){
			return false;
		}
		return true;
	}
	
	@Override
	public void undo(){
		conn.connect();
		CheminementGraphFactory.getInstance().addConnection(conn);
	}
}
