/*
 * Re-adds the platform that is the first element of the current selection through the platform
 * DAO. canExecute finds and stores that platform, requests the lock on platforms as a whole and
 * then the lock on that platform; executeCommande only reads the stored field, so it depends on
 * canExecute having run for the same selection.
 */
package fr.lanvatia.adonis.gestionplateforme.activation;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class ReactiverPlateformeHandler extends AbstractAdonisHandler
{
   /**
    * Shared between canExecute and executeCommande; reset at the start of each canExecute call so
    * an earlier selection is not carried over.
    */
   Plateforme plateforme = null;

   @Override
   protected boolean canExecute( List<EObject> selectedElements, ExecutionEvent event )
   {
      IStructuredSelection selection = ( IStructuredSelection ) HandlerUtil.getCurrentSelection( event );

      plateforme = null;

      if ( selection != null && selection.getFirstElement() instanceof Plateforme )
      {
         plateforme = ( Plateforme ) selection.getFirstElement();
         // The lock on this platform is requested only after the platform-wide lock succeeds; if
         // either call fails the command is disabled.
         if ( getVerrouManager().verrouillePlateformes( shell, true ) )
         {
            return getVerrouManager().verrouille( shell, plateforme );
         }
      }

      return false;
   }

   @Override
   protected void executeCommande( List<EObject> selectedElements, ExecutionEvent event )
   {

      // Null when the last canExecute found no platform as first selected element.
      if ( plateforme != null )
      {
          AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO().ajoutePlateforme(plateforme);
      }
   }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() 
    {
        return null;
    }
}
