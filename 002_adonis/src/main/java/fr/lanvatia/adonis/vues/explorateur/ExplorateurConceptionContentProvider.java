/*
 * Builds the tree children for the design explorer. A protocol gets a Traitements node followed by
 * its facteurs, and each UniteDeParcours gets its children from getChildrenUniteDeParcours. Any
 * other element falls back to ExplorateurContentProvider.getChildren. The constructor passes the
 * new instance to setNotifyChangedListener on the shared RacineExplorerPlateforme singleton.
 * Grouping nodes such as Traitements, Anomalies, DispositifControle and ZHEs are created fresh on
 * every call.
 */
package fr.lanvatia.adonis.vues.explorateur;

import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.vues.explorateur.core.ExplorateurContentProvider;
import fr.lanvatia.adonis.vues.explorateur.model.Anomalies;
import fr.lanvatia.adonis.vues.explorateur.model.DispositifControle;
import fr.lanvatia.adonis.vues.explorateur.model.RacineExplorerPlateforme;
import fr.lanvatia.adonis.vues.explorateur.model.Traitements;
import fr.lanvatia.adonis.vues.explorateur.model.ZHEs;

import java.util.ArrayList;
import java.util.List;

/**
 * ContentProvider de l'explorateur.
 */
public class ExplorateurConceptionContentProvider extends ExplorateurContentProvider {
    
    /**
     * Constructeur par défaut : enregistre le provider en tant que listener.
     */
    public ExplorateurConceptionContentProvider() {
        RacineExplorerPlateforme.getInstance().setNotifyChangedListener(this);
    }
    
    /**
     * {@inheritDoc}.
     */
    @Override
    public Object[] getChildren(final Object parentElement) {
        // A result left null marks an element this class does not handle, and such an element is
        // sent to the parent implementation.
        List<Object> result = null;
        
        if (parentElement instanceof Protocole) {
            final Protocole protocole = (Protocole) parentElement;
            result = new ArrayList<Object>();
            result.add(new Traitements(protocole));
            // The Traitements node is added first, so it always sits above the facteurs.
            result.addAll(protocole.getFacteurs());
        } else if (parentElement instanceof UniteDeParcours) {
            result = getChildrenUniteDeParcours((UniteDeParcours) parentElement);
        }
        
        if (result != null) {
            return result.toArray();
        } else {
            return super.getChildren(parentElement);
        }
    }
    
    /**
     * Renvoie les enfants d'une unité de parcours.
     */
    private List<Object> getChildrenUniteDeParcours(final UniteDeParcours parentElement) {
        final List<Object> result = new ArrayList<Object>();
        Dispositif dispositif = null;
        
        // This is not part of the else-if chain below, so a Bloc gets its sousBlocs first and may
        // still match a branch of that chain, which appends more children after them.
        if (parentElement instanceof Bloc) {
            final Bloc bloc = (Bloc) parentElement;
            result.addAll(bloc.getSousBlocs());
        }
        
        if (parentElement instanceof Plateforme) {
            final Plateforme plateforme = (Plateforme) parentElement;
            result.addAll(plateforme.getDispositifs());
        } else if (parentElement instanceof AbstractBloc) {
            final AbstractBloc bloc = (AbstractBloc) parentElement;
            result.addAll(bloc.getParcellesUnitaire());
        } else if (parentElement instanceof PuIndividuel) {
            final PuIndividuel pu = (PuIndividuel) parentElement;
            result.addAll(pu.getIndividus());
        } else if (parentElement instanceof Dispositif) {
            dispositif = (Dispositif) parentElement;
            
            result.addAll(dispositif.getBlocs());
            // The getProtocoles() result is added as a single child, unlike the addAll calls
            // around it.
            result.add(dispositif.getProtocoles());
            
            // The Anomalies and DispositifControle nodes are added only when there is something to
            // show under them, and they come after the blocs and protocoles.
            if (!dispositif.getAnomalies().isEmpty()) {
                result.add(new Anomalies(dispositif));
            }
            
            if (dispositif.getDispositifControle() != null) {
                result.add(new DispositifControle(dispositif, this));
            }
        }
        
        // This check runs for every UniteDeParcours, whatever branch matched, so the ZHEs node is
        // always last when it is present.
        if (!parentElement.getZheAvecEpaisseurs().isEmpty()) {
            result.add(new ZHEs(parentElement));
        }
        return result;
    }
    
}
