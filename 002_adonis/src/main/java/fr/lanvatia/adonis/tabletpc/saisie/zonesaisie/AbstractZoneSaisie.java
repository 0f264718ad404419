package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesurePrechargeeController;

import java.util.List;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Base for the content areas of the capture page. By default the update hooks do nothing and there
 * is no controller lookup.
 */
public abstract class AbstractZoneSaisie extends Composite {
    /**
     * Indique à la page de saisie avec quel type de zone elle travail.
     */
    public enum TypeZoneSaisie {
        SAISIE_FORMULAIRE, SAISIE_TABULAIRE, // saisie sous forme de tableau
        ATTENTE_COORDONNEES, CONTROLE_DISPOSITIF,
    }

    private final ContainerMesureWidgetFocusAdapter containerMesureWidgetFocusAdapter;
    protected ISaisiePageManager pageManager;

    public AbstractZoneSaisie(final Composite parent, final int style, ISaisiePageManager pageManager) {
        super(parent, style);
        this.pageManager = pageManager;
        containerMesureWidgetFocusAdapter = new ContainerMesureWidgetFocusAdapter(pageManager);
        // Focus is restored on every repaint, so overrides of setFocusOnLastSelectedControl must
        // stay cheap and must not trigger a repaint loop.
        addPaintListener(new PaintListener() {

            @Override
            public void paintControl(PaintEvent e) {
                setFocusOnLastSelectedControl();
            }
        });

    }

    public MesureController getMesureControlerFromMesureComposite(AbstractMesureComposite mesureComposite) {
        // cela ne fonctionne que si cette méthode est surchargée dans les classes contenant des mesureComposite.
        return null;
    }

    public void updateContent(ObjetMetier obj) {
        // implementation vide
    }

    public void updateContent(TypeUniteParcours niveau) {
        // implementation vide
    }

    public void setObjetsMetiersCourants() {}

    public void clear() {
        containerMesureWidgetFocusAdapter.clear();
    }

    public void addFocusListener(MesureController controller) {
        // Preloaded measures never take part in focus tracking.
        if (controller instanceof MesurePrechargeeController) {
            // les mesures préchargées ne sont pas prises en compte
            return;
        }
        containerMesureWidgetFocusAdapter.gereFocus(controller);
    }

    /**
     * L'objetMetier en parametre sert aux classes spécialisées.
     * 
     * @param objetMetierCurrent
     *            peut être null
     * @param controllers
     *            les contrôleurs des mesures à valider
     * @return vrai si la saisie est valide
     */
    public boolean validerSaisie(ObjetMetier objetMetierCurrent, List<MesureController> controllers) {
        // The validation-in-progress flag is always reset in finally, even if validation or
        // printing throws.
        try {
            pageManager.setValidationEnCours(true);
            // On failure, returns before anything is printed.
            boolean validerSaisie = ZoneSaisieUtil.validerSaisie(controllers, true, false);
            if (!validerSaisie) {
                return validerSaisie;
            }
            SaisieManager.getInstance().imprimerContextePUOuIndividu();
            for (MesureController controller : controllers) {
                // Preloaded measures are validated but their value trees are not printed.
                if (controller instanceof MesurePrechargeeController) {
                    continue;
                }
                MesureVariable mesure = controller.getMesure();
                SaisieManager.getInstance().imprimerArborescenceValeurs(mesure, null);
            }
            return validerSaisie;
        }
        finally {
            pageManager.setValidationEnCours(false);
        }
    }

    /**
     * Gives the measure controller on which the user is currently working.
     * 
     * @return the current controller, or null if there is none
     */
    public MesureController getMesureControllerCourant() {
        if (containerMesureWidgetFocusAdapter != null) {
            return containerMesureWidgetFocusAdapter.getMesureControllerCourant();
        }
        return null;
    }

    public void setFocusOnLastSelectedControl() {};
}
