/*
 * Base for handlers whose edits are applied directly in a transaction on the shared editing domain
 * rather than through the command stack, so they cannot be undone. execute opens a write
 * transaction, runs executeCommande, and either commits or, on failure, shows an error dialog and
 * rolls back. After a successful commit it clears the undo/redo history. Property testers are
 * refreshed in every case.
 */
package fr.lanvatia.adonis.core.command;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.EditorUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Classe de base pour les commandes adonis
 * Ajout automatique du shell pour les sur-couches
 */
public abstract class AbstractAdonisHandlerNoUndoRedo extends AbstractHandler
{

    /**
     * Active shell of the event, set before executeCommande so subclasses can use it as a dialog
     * parent.
     */
    protected Shell shell;

    /**
     * Execute la commande dans une transaction, sans possibilite
     * d'undo/redo
     */
    @Override
    public final Object execute(final ExecutionEvent event) throws ExecutionException
    {
        // Recuper le shell de dialogue, souvent utilise
        this.shell = HandlerUtil.getActiveShell( event );
        TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
        final InternalTransactionalEditingDomain internalEditDomain = (InternalTransactionalEditingDomain) editDomain;
        InternalTransaction trans = null;
        boolean transactionOk = false;
        try
        {
            // false requests a read-write transaction and null passes no options; an
            // InterruptedException while waiting for it skips the command and is only logged.
            trans = internalEditDomain.startTransaction( false, null );
            try
            {
                this.executeCommande( event );
                trans.commit();
                // Set only after a successful commit; it decides whether the undo history is
                // cleared.
                transactionOk = true;
            }
            catch (Exception exception)
            {
                // On log l'erreur
                CoreUtilActivator.getLogger().logError( exception );
                MessageDialog.openError( this.shell, "Erreur lors de l'éxécution de la commande",
                    exception.getMessage() );
                // A failure in executeCommande discards the changes it made so far in this
                // transaction.
                trans.rollback();
            }
        }
        catch (InterruptedException e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }
        if (transactionOk)
        {
            // The history is cleared because these changes bypassed the stack, so earlier undo
            // entries would otherwise be replayed against a model they no longer match.
            TransactionalCommandStack transacCommandStack = (TransactionalCommandStack) editDomain.getCommandStack();
            // Vider la pile des commandes Undo/Redo a chaque fois
            transacCommandStack.flush();
        }

        // Refresh proprietes
        PropertyTesterUtils.refreshAdonisProperties();
        return null;

    }

    /**
     * Execution de la commande
     */
    protected abstract void executeCommande(final ExecutionEvent event) throws Exception;

}
