/*
 * Base for editor commands. execute first asks the lock manager to lock the resource of the root
 * model object. It then runs the subclass's executeCommand inside an EMF RecordingCommand pushed
 * on the transactional editing domain's command stack, so undo and redo replay the recorded
 * changes there, wrapped by the preUndoRedo and postUndoRedo hooks.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractCommand extends Command {

	private final TransactionalEditingDomain editDomain;

	/**
	 * Replaced by a new wrapper on each execute.
	 */
	private org.eclipse.emf.common.command.AbstractCommand emfCommand;

	private final Shell shell;

	private final EObject root;

	private final class RecordingCommandWrapper extends
			org.eclipse.emf.common.command.AbstractCommand {

		RecordingCommand emfCommand = new RecordingCommand(editDomain) {
			protected void doExecute() {
				executeCommand();
			}
		};

		@Override
		public void execute() {
			emfCommand.execute();
		}

		@Override
		public void undo() {
			preUndoRedo();
			emfCommand.undo();
			postUndoRedo();
		}

		@Override
		public boolean canUndo() {
			return emfCommand.canUndo();
		}

		@Override
		public boolean canExecute() {
			return emfCommand.canExecute();
		}

		@Override
		public void redo() {
			preUndoRedo();
			emfCommand.redo();
			postUndoRedo();
		}
	}

	/**
	 * A root that is not an EObject is kept as null, and execute then skips the lock.
	 */
	public AbstractCommand(Object rootObject, Shell shell) {
		this.shell = shell;
		if (rootObject instanceof EObject) {
			root = (EObject) rootObject;
		} else {
			root = null;
		}
		editDomain = EditorUtils.getTransactionalEditingDomain();
	}

	@Override
	public void execute() {
		if (root != null) {
			if (!AbstractDAOFactory.getInstance().getSiteDAO()
					.getVerrouManager()
					.verrouilleRessourceAssociee(shell, root, false)) {
				// Lock refused: nothing runs and the command stack is left as it was.
				return;
			}
		}
		emfCommand = new RecordingCommandWrapper();
		// The stack runs the wrapper, whose RecordingCommand calls executeCommand inside a write
		// transaction.
		editDomain.getCommandStack().execute(emfCommand);
		PropertyTesterUtils.refreshAdonisProperties();
	}


	public abstract void executeCommand();

	public void preUndoRedo() {}

	public void postUndoRedo() {}
}
