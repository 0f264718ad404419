package fr.lanvatia.adonis.editeurgraphique.cheminement.editpolicy.commands;

import fr.lanvatia.adonis.editeurgraphique.model.Connection;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;

import org.eclipse.gef.commands.Command;

/**
 * The Class ConnectionReconnectCommand
 */
public class ConnectionReconnectCommand extends Command {

    /** The conn. */
    private Connection conn;

    /** The old source. */
    private ObjetMetierPart oldSource;

    /** The old target. */
    private ObjetMetierPart oldTarget;

    /** The new source. */
    private ObjetMetierPart newSource;

    /** The new target. */
    private ObjetMetierPart newTarget;

    /**
     * Instantiates a new connection reconnect command.
     * 
     * @param conn
     *            the conn
     */
    public ConnectionReconnectCommand(Connection conn) {
        // The original endpoints are captured here, so undo always restores the state at
        // construction time.
        super();
        if (conn == null) {
            throw new IllegalArgumentException();
        }
        this.conn = conn;
        this.oldSource = conn.getSource();
        this.oldTarget = conn.getTarget();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.commands.Command#canExecute()
     */
    @Override
    public boolean canExecute() {
        // Only one end moves per command; the setters clear the other, so at most one branch
        // applies.
        if (newSource != null) {
            return checkSourceReconnection();
        } else if (newTarget != null) {
            return checkTargetReconnection();
        }
        return false;
    }

    /**
     * Check source reconnection.
     * 
     * @return true, if successful
     */
    private boolean checkSourceReconnection() {
        if (newSource == null) {
            return false;
        }
        // The moved source may not equal the fixed target, nor differ from it in runtime class.
        if (newSource.equals(oldTarget)) {
            return false;
        }
        if (!newSource.getClass().equals(oldTarget.getClass())) {
            return false;
        }
        return true;
    }

    /**
     * Check target reconnection.
     * 
     * @return true, if successful
     */
    private boolean checkTargetReconnection() {
        if (newTarget == null) {
            return false;
        }
        // The new target may not equal the fixed source, and must have the same runtime class.
        if (oldSource.equals(newTarget)) {
            return false;
        }
        if (!oldSource.getClass().equals(newTarget.getClass())) {
            return false;
        }
        return true;
    }

    /**
     * Sets the new source.
     * 
     * @param source
     *            the new new source
     */
    public void setNewSource(ObjetMetierPart source) {
        // Null is rejected so canExecute and execute can rely on exactly one non-null new end.
        if (source == null) {
            throw new IllegalArgumentException();
        }
        this.newSource = source;
        this.newTarget = null;
    }

    /**
     * Sets the new target.
     * 
     * @param target
     *            the new new target
     */
    public void setNewTarget(ObjetMetierPart target) {
        if (target == null) {
            throw new IllegalArgumentException();
        }
        this.newSource = null;
        this.newTarget = target;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.commands.Command#execute()
     */
    @Override
    public void execute() {
        // The end that did not move is reconnected to its original part.
        if (newSource != null) {
            conn.reconnect(newSource, oldTarget);
        } else if (newTarget != null) {
            conn.reconnect(oldSource, newTarget);
        } else {
            throw new IllegalStateException("Should not happen");
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.gef.commands.Command#undo()
     */
    @Override
    public void undo() {
        conn.reconnect(oldSource, oldTarget);
    }

}
