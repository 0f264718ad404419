/*
 * Applies the attribute values entered in AttributsPUDialog to the plots under a selected
 * Dispositif. preExecution stores the first selected Dispositif and requests a lock on it;
 * executeCommande opens the dialog and, on OK, copies its values into a Parcoureur and runs its
 * traversal from that Dispositif. Parcoureur overrides the Parcours hooks for individual plots,
 * surface plots and unit plots, and each hook writes only the values that were supplied.
 */
package fr.lanvatia.adonis.gestionplateforme.attributsPU;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.handlers.HandlerUtil;

public class AttributsPUHandler extends AbstractAdonisHandler
{

    /**
     * Set by preExecution and read by executeCommande; assigned only when the first selected
     * element is a Dispositif.
     */
    private Dispositif dispoSelected = null;

    /**
     * Holds the dialog values for one traversal; a null field means the matching attribute is left
     * as it is.
     */
    class Parcoureur extends Parcours {
        private Double distanceEntreRangs;
        private Double distanceSurRang;
        private Double longueurPU;
        private Double largeurPU;
        private Double densitePlantation;
        private Double surfaceUtile;
        private Integer nombreRang;
        /**
         * Index 0 to 3 holds D1 to D4.
         */
        private Double[] d1d4;

        public void setD1A4( Double[] d1d4)
        {
            this.d1d4 = d1d4;
        }

        //<editor-fold defaultstate="collapsed" desc="setter">
        public void setDistanceEntreRangs( Double distanceEntreRangs )
        {
            this.distanceEntreRangs = distanceEntreRangs;
        }

        public void setDistanceSurRang( Double distanceSurRang )
        {
            this.distanceSurRang = distanceSurRang;
        }

        public void setLongueurPU( Double longueurPU )
        {
            this.longueurPU = longueurPU;
        }

        public void setLargeurPU( Double largeurPU )
        {
            this.largeurPU = largeurPU;
        }

        public void setDensitePlantation( Double densitePlantation )
        {
            this.densitePlantation = densitePlantation;
        }

        public void setSurfaceUtile( Double surfaceUtile )
        {
            this.surfaceUtile = surfaceUtile;
        }

        public void setNombreRang( Integer nombreRang )
        {
            this.nombreRang = nombreRang;
        }//</editor-fold>

        @Override
        public void parcoursPuIndividuel( PuIndividuel pu )
        {
            Double nbIndividusParRang = new Double(pu.getNbIndividusParLigne());
            Double nbIndividus = new Double(pu.getNbIndividus());
            Double nbRang = 1.0d;
            // With no per-row count the plot is treated as one row, which also avoids dividing by
            // zero. Example: 10 individuals at 4 per row give ceil(2.5) = 3 rows.
            if(nbIndividusParRang > 0)
            {
                nbRang = Math.ceil(nbIndividus/nbIndividusParRang);
            }
            
            // A spacing left empty in the dialog comes as null, and the PU keeps its attributes.
            if ( distanceSurRang != null && distanceEntreRangs != null )
            {
                // Example: 3 rows, 4 per row, 0.5 m between rows and 0.25 m on the row give width
                // 1.5 m, length 1.0 m, total surface 1.5 m² and density 1 / (0.25 × 0.5) = 8
                // plants per m².
                pu.setEspacementSurRang( distanceSurRang );
                pu.setEspacementEntreRangs( distanceEntreRangs );
                // larg = nb rang * dist entre rang
                pu.setLargeur( nbRang * distanceEntreRangs );
                // longueur = nb indiv par rang * dist sur rang
                pu.setLongueur(  nbIndividusParRang * distanceSurRang  );
                
                // surf tot = larg * long
                pu.setSurfaceTotale( pu.getLargeur() * pu.getLongueur() );
                // densite = 1 / (distance sur rang * distance entre rang)
                pu.setDensite( 1 / ( distanceSurRang * distanceEntreRangs ) );
            }
        }

        @Override
        public void parcoursParcelleUnitaire( ParcelleUnitaire pu )
        {
            // d1d4 must be set before the traversal starts, or this throws; the dialog supplies
            // null for empty entries, so only the D values entered are overwritten.
            if(d1d4[0]!=null)
            {
                pu.setD1( d1d4[0] );
            }
            if(d1d4[1]!=null)
            {
                pu.setD2( d1d4[1] );
            }
            if(d1d4[2]!=null)
            {
                pu.setD3( d1d4[2] );
            }
            if(d1d4[3]!=null)
            {
                pu.setD4( d1d4[3] );
            }
            
            // Useful surface and row count are written here, not in parcoursPuSurfacique.
            if ( surfaceUtile != null )
            {
                pu.setSurfaceUtile( surfaceUtile );
            }
            if ( nombreRang != null )
            {
                pu.setNombreDeRang( nombreRang );
            }
        }

        @Override
        public void parcoursPuSurfacique( PuSurfacique pu )
        {
            // All four surface values must be present, otherwise the plot is left unchanged.
            if ( longueurPU != null && largeurPU != null && densitePlantation != null && distanceEntreRangs != null )
            {
                pu.setLongueur( longueurPU );
                pu.setLargeur( largeurPU );
                pu.setDensite( densitePlantation );
                pu.setEspacementEntreRangs( distanceEntreRangs );
                // Recomputed from the values just set, e.g. 2 m × 5 m = 10 m²; density is taken as
                // entered, not derived as for individual plots.
                pu.setSurfaceTotale( pu.getLargeur() * pu.getLongueur() );
            }
        }
    }

    /**
     * Always true; the selection check and locking are done in preExecution.
     */
    @Override
    protected boolean canExecute( List<EObject> selectedElements, ExecutionEvent event )
    {
        return true;
    }

    @Override
    protected boolean preExecution( List<EObject> selectedElements, ExecutionEvent event )
    {
        IStructuredSelection selection = ( IStructuredSelection ) HandlerUtil.getCurrentSelection( event );

        if ( selection != null && selection.getFirstElement() instanceof Dispositif )
        {
            dispoSelected = ( Dispositif ) selection.getFirstElement();

            // The command proceeds only if the lock on this Dispositif is granted.
            return getVerrouManager().verrouilleObjetMetier( shell, dispoSelected, false );
        }
        return false;
    }

    @Override
    protected void executeCommande( List<EObject> selectedElements, ExecutionEvent event )
    {
        // The dialog reads isPuSurfacique from this Dispositif to choose which fields it shows.
        AttributsPUDialog attributsPUDialog = new AttributsPUDialog(shell, dispoSelected);

        // Nothing is modified when the dialog is cancelled.
        if ( attributsPUDialog.open() == Window.OK )
        {
            Parcoureur parcours = new Parcoureur();
            parcours.setAscendant( false );
            parcours.setDistanceEntreRangs( attributsPUDialog.getDistanceEntreRangs() );
            parcours.setDistanceSurRang(attributsPUDialog.getDistanceSurRang());
            parcours.setLongueurPU(attributsPUDialog.getLongueurPU());
            parcours.setLargeurPU(attributsPUDialog.getLargeurPU());
            parcours.setSurfaceUtile(attributsPUDialog.getSurfaceUtile());
            parcours.setNombreRang(attributsPUDialog.getNombreRang());
            parcours.setDensitePlantation(attributsPUDialog.getDensitePlantation());
            parcours.setD1A4( attributsPUDialog.getD1_4() );
            // Runs the traversal from the selected Dispositif; the hooks above write on the model
            // objects they are handed.
            parcours.parcours( dispoSelected );
        }
    }

    @Override
    protected Collection<? extends EObject> getObjectsToValidate() 
    {
        return null;
    }
}
