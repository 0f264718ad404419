/*
 * Base for workbench command handlers that turn the current selection into a list of EObjects and
 * run the concrete edit inside an undoable RecordingCommand on the shared transactional editing
 * domain. execute always follows the same order: canExecute, then preExecution, then, inside the
 * transaction, executeCommande, validation of getObjectsToValidate, and postExecution. Validation
 * failures and runtime errors both go through cancelCommand, which aborts the active transaction
 * and throws AbortExecutionException so the recorded changes are not kept. The shell and the
 * selection are stored on the instance for each call and read back by the anonymous command.
 * Static helpers and refresh methods let subclasses update navigators and the property sheet
 * afterwards.
 */
package fr.lanvatia.adonis.core.command;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.VerrouManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EPartService;
import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.PropertySheetPage;

public abstract class AbstractAdonisHandler extends AbstractHandler
{
    /**
     * Selection of the running call, rebuilt at the start of each execute and read by the
     * recording command; it stays null when the selection is neither structured nor an EObject, so
     * canExecute and executeCommande must accept null.
     */
    private List<EObject> selectedElements = null;

    /**
     * Active shell of the last event, also used as the parent of the error dialog; it may be null
     * when the event has none.
     */
    protected Shell shell;

    /**
     * Execute par defaut compatible : Selections simple ou multiple Avec en
     * entree EObject ou des listes d'EObjects
     */
    @Override
    public final Object execute(final ExecutionEvent event) throws ExecutionException
    {
        // Recuper le shell de dialogue, souvent utilise
        this.shell = HandlerUtil.getActiveShell( event );
        // Stays empty when the command is not defined, in which case the log line shows empty
        // quotes.
        String name = "";
        try
        {
            name = event.getCommand().getName();
        }
        catch (NotDefinedException e)
        {
        }
        CoreUtilActivator.getLogger().logInfo(
            new StringBuilder( "Commande :'" ).append( name ).append( "' lancée !" ).toString() );
        // Recuper la selection et voir si on peut lancer la commande
        final ISelection selectionEvent = HandlerUtil.getCurrentSelection( event );
        // Reset so that a selection from an earlier call never carries over into this one.
        this.selectedElements = null;
        // Si selection multiple -> peut etre une liste d'eobjects
        if (selectionEvent instanceof IStructuredSelection)
        {
            this.selectedElements = new ArrayList<EObject>();
            final IStructuredSelection structSelection = (IStructuredSelection) selectionEvent;
            // Non-EObject entries are dropped silently: a selection of two other objects and one
            // EObject yields a one-element list, and a selection with no EObject yields an empty
            // list rather than null.
            for (final Object obj : structSelection.toArray())
            {
                if (obj instanceof EObject)
                {
                    this.selectedElements.add( (EObject) obj );
                }
            }
        }
        // Si selection simple -> c'est un eObject
        else if (selectionEvent instanceof EObject)
        {
            this.selectedElements = new ArrayList<EObject>();
            this.selectedElements.add( (EObject) selectionEvent );
        }
        // preExecution is only reached when canExecute returns true; if either refuses, nothing is
        // recorded and the properties are not refreshed.
        if (this.canExecute( this.selectedElements, event ) && this.preExecution( this.selectedElements, event ))
        {
            TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
            // Running through the command stack makes the whole edit one undoable unit; everything
            // changed in doExecute is recorded in its transaction.
            editDomain.getCommandStack().execute( new RecordingCommand(editDomain)
                {
                    @Override
                    protected void doExecute()
                    {
                        try
                        {
                            // The order matters: validation sees the state left by
                            // executeCommande, and postExecution only runs once validation has
                            // passed, since a failed validation throws out of this block.
                            AbstractAdonisHandler.this.executeCommande( AbstractAdonisHandler.this.selectedElements,
                                event );
                            // appel de la validation des objets
                            AbstractAdonisHandler.this.validateObjects( AbstractAdonisHandler.this.getObjectsToValidate() );
                            // traitement post-execution
                            AbstractAdonisHandler.this.postExecution();
                        }
                        catch (AbortExecutionException abEx)
                        {
                            // Aborts raised by cancelCommand are rethrown untouched so the generic
                            // handler below does not report them as errors; the abort reaches the
                            // command stack.
                            throw abEx;
                        }
                        catch (Exception exception)
                        {
                            // On log l'erreur
                            CoreUtilActivator.getLogger().logError( exception );
                            // On cherche un contexte d'affichage
                            Shell currentShell = AbstractAdonisHandler.this.shell;
                            // Falls back to the active shell of the current thread's display when
                            // the event gave none; with no shell at all the error is only logged.
                            if (currentShell == null)
                            {
                                currentShell = Display.getCurrent().getActiveShell();
                            }
                            if (currentShell != null)
                            {
                                // On affiche un message lie a l'erreur si la
                                // commande
                                // plante en cours d'execution
                                String message = exception.getLocalizedMessage();
                                // The status keeps the full exception, so the dialog's details
                                // area shows it whatever the shortened message below.
                                Status status = new Status( IStatus.ERROR, "fr.lanvatia.adonis.core.util", message,
                                    exception );
                                // Only short messages are shown inline: a 40-character message
                                // becomes the cancellation header plus those 40 characters, while
                                // a null message or one of 200 characters or more is replaced by
                                // the bare cancellation text.
                                if (message != null && message.length() < 200)
                                {
                                    message = new StringBuilder( "La commande est annulée:\n" ).append(
                                        "Détails:\n" ).append( message ).toString();
                                }
                                else
                                {
                                    message = "La commande est annulée";
                                }
                                // After the dialog closes, the following cancelCommand aborts the
                                // transaction and throws, so partial changes made by
                                // executeCommande are not kept.
                                ErrorDialog.openError( currentShell, "Erreur lors de l'éxécution de la commande",
                                    message, status );
                            }
                            // On demande une commande de rollback
                            AbstractAdonisHandler.cancelCommand( "fr.lanvatia.adonis.core.util", "Erreur de validation" );

                        }
                    }
                } );
            // refresh des proprietes
            PropertyTesterUtils.refreshAdonisProperties();
        }
        // Always returns null, whether the command ran, was refused or was aborted.
        return null;
    }

    /**
     * Methode qui verifie si la commande peut s'executer
     * 
     * @param selectedElements liste d'element selectionnes
     * @param event ecouteur d'evenement de commande
     * @return le resultat du test
     */
    protected abstract boolean canExecute(List<EObject> selectedElements, final ExecutionEvent event);

    /**
     * Partie preExecution, par defaut toujours vrai
     * 
     * @param selectedElements liste d'element selectionnes
     * @param event ecouteur d'evenement de commande
     * @return le resultat du test
     */
    protected boolean preExecution(List<EObject> selectedElements, final ExecutionEvent event)
    {
        // Lets every call proceed; subclasses can override it to ask the user or prepare data
        // before the transaction opens.
        return true;
    }

    /**
     * Execution de la commande
     * 
     * @param selectedElements liste d'element selectionnes
     * @param event ecouteur d'evenement de commande
     */
    protected abstract void executeCommande(List<EObject> selectedElements, final ExecutionEvent event);

    /**
     * PostExecution, appelee apres l'execution et la validation, a surcharger
     * si besoin
     */
    protected void postExecution()
    {
    }

    /**
     * Methode qui retourne la liste des objets a valider.
     * 
     * @return les objets a valider
     */
    protected abstract Collection<? extends EObject> getObjectsToValidate();

    /**
     * @return le manager de verrou
     */
    protected VerrouManager getVerrouManager()
    {
        // Yields null when no DAO factory has been installed, so callers must check the result
        // before using locks.
        if (AbstractDAOFactory.getInstance() != null)
        {
            return AbstractDAOFactory.getInstance().getSiteDAO().getVerrouManager();
        }
        else
        {
            return null;
        }

    }

    /**
     * Wraps the given objects in a list; returns null, not an empty list, when called with no
     * argument or a null array, and otherwise a fixed-size list backed by the array, so adding or
     * removing elements throws.
     */
    protected static List<EObject> createListFromObject(EObject... object)
    {
        if (object == null || object.length == 0)
        {
            return null;
        }
        else
        {
            return Arrays.asList( object );
        }
    }

    /**
     * Valide les objets et annule la commande si l'un d'eux est invalide.
     * 
     * @param objects les objets a valider
     */
    private void validateObjects(Collection<? extends EObject> objects)
    {
        // Skipped entirely when there is no DAO factory or nothing to validate, so a subclass
        // returning null or an empty collection turns validation off.
        AbstractDAOFactory daoFactory = AbstractDAOFactory.getInstance();
        if (daoFactory == null || objects == null || objects.isEmpty())
        {
            return;
        }
        else
        {
            for (EObject obj : objects)
            {
                if (obj != null)
                {
                    // The first invalid object ends the loop because cancelCommand never returns;
                    // later objects are not checked.
                    if (!daoFactory.getSiteDAO().validateObject( obj ))
                    {
                        AbstractAdonisHandler.cancelCommand( "fr.lanvatia.adonis.core.util", "Erreur de validation" );
                    }
                }
            }
        }

    }

    /**
     * Aborts the active transaction with a CANCEL status carrying the plugin id and message, then
     * always throws AbortExecutionException, even when no transaction is active, so it must be
     * called from code that runs inside a command execution expecting this exception, such as
     * executeCommande or validation.
     */
    public static void cancelCommand(String pluginId, String message)
    {
        // The cast to the implementation class is needed to reach the active transaction.
        TransactionalEditingDomainImpl editDomain = (TransactionalEditingDomainImpl) EditorUtils.getTransactionalEditingDomain();
        if (editDomain.getActiveTransaction() != null)
        {
            editDomain.getActiveTransaction().abort( new Status( IStatus.CANCEL, pluginId, message ) );
        }
        throw new AbortExecutionException();
    }

    /**
     * Refreshes the common navigator whose part id is idCNF and selects the given objects in it;
     * any failure, including a part that is not a CommonNavigator, is logged rather than thrown.
     */
    protected static void selectObjectsInNavigator(String idCNF, List<EObject> objects)
    {
        try
        {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // The 4.x workbench shares one part per view id among the perspectives of the window:
            // the part service finds it in every open perspective, not just the active one.
            MPart findView = workbenchWindow.getService( EPartService.class ).findPart( idCNF );
            if (findView != null && findView.getContext() != null)
            {
                // A part without context was never instantiated (like getPart(false)): it is skipped.
                CommonNavigator explorateur = (CommonNavigator) findView.getContext().getLocal( IViewPart.class );
                if (explorateur != null && objects != null)
                {
                    // Refreshing first lets newly created objects appear in the tree before
                    // selectReveal looks for them; a null list leaves the view untouched.
                    explorateur.getCommonViewer().refresh();
                    explorateur.selectReveal( new StructuredSelection( objects ) );
                }
            }
        }
        catch (Exception e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }

    }

    /**
     * Methode qui rafraichit les navigateurs adonis ouverts.
     */
    public void refreshNavigators()
    {
        // Each view is handled in its own try block so that a failure on one does not prevent
        // refreshing the others; getPart(false) returns null for a view that has not been created,
        // which is then skipped instead of being opened.
        try
        {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage activePage = workbenchWindow.getActivePage();
            // Only views of the active page are looked up here, unlike selectObjectsInNavigator,
            // which goes through the part service.
            IViewReference findView = activePage.findViewReference( "fr.lanvatia.adonis.vues.explorateur.vuePlateforme" );
            if (findView != null)
            {
                CommonNavigator explorateur = (CommonNavigator) findView.getPart( false );
                if (explorateur != null)
                {
                    explorateur.getCommonViewer().refresh();
                }
            }
        }
        catch (Exception e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }

        try
        {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage activePage = workbenchWindow.getActivePage();
            IViewReference findView = activePage.findViewReference( "fr.lanvatia.adonis.vues.explorateur.vueProjetDeSaisie" );
            if (findView != null)
            {
                CommonNavigator explorateur = (CommonNavigator) findView.getPart( false );
                if (explorateur != null)
                {
                    explorateur.getCommonViewer().refresh();
                }
            }
        }
        catch (Exception e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }

        try
        {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage activePage = workbenchWindow.getActivePage();
            IViewReference findView = activePage.findViewReference( "fr.lanvatia.adonis.vues.explorateur.vueSaisies" );
            if (findView != null)
            {
                CommonNavigator explorateur = (CommonNavigator) findView.getPart( false );
                if (explorateur != null)
                {
                    explorateur.getCommonViewer().refresh();
                }
            }
        }
        catch (Exception e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }

        try
        {
            IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IWorkbenchPage activePage = workbenchWindow.getActivePage();
            IViewReference findView = activePage.findViewReference( "fr.lanvatia.adonis.vues.explorateur.vueAdministration" );
            if (findView != null)
            {
                CommonNavigator explorateur = (CommonNavigator) findView.getPart( false );
                if (explorateur != null)
                {
                    explorateur.getCommonViewer().refresh();
                }
            }
        }
        catch (Exception e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }
    }

    protected void refreshPropertySheet()
    {
        final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
        try
        {
            // showView opens or activates the property sheet, so it is brought forward as a side
            // effect; only a PartInitException is caught here.
            final IViewPart view = page.showView( "org.eclipse.ui.views.PropertySheet" );
            PropertySheetPage propertySheet = view.getAdapter( PropertySheetPage.class );
            // The view may not provide a PropertySheetPage adapter, in which case nothing is
            // refreshed.
            if (propertySheet != null)
            {
                propertySheet.refresh();
            }
        }
        catch (PartInitException e)
        {
            CoreUtilActivator.getLogger().logError( e );
        }

    }

}
