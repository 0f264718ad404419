package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.TestExecutionService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Gestion du focus dans les mesures.   
 */ 
public class ContainerMesureWidgetFocusAdapter {
    
    private final ISaisiePageManager pageManager;

    /**
     * Contrôleur contient le champs qui a le focus actuellement
     */
    private MesureController mesureControllerCourant = null; 
    
    private boolean traiteFocusInProgress = false;
    
    
    private final List<MesureWidgetFocusAdapter> focusAdapters = new ArrayList<MesureWidgetFocusAdapter>();
    
    public boolean isTraiteFocusInProgress() {
        return traiteFocusInProgress;
    }    

    public MesureController getMesureControllerCourant() {
        return mesureControllerCourant;
    }  
        
    public ContainerMesureWidgetFocusAdapter(final ISaisiePageManager pageManager) {
        super();
        this.pageManager = pageManager;
    }
    
    public void clear() {
        this.mesureControllerCourant = null;
    }
    
    

    public void gereFocus(final MesureController mesureController) {
        final MesureWidgetFocusAdapter mesureWidgetFocusAdapter = new MesureWidgetFocusAdapter(mesureController);
        // One adapter is shared by the measure widget and its optional state-code field, so both
        // count as the same controller.
        mesureController.getWidgetControl().addFocusListener(mesureWidgetFocusAdapter);
        final Text codeEtatTxt = mesureController.getView().getCodeEtatTxt();
        if (codeEtatTxt != null) {
            codeEtatTxt.addFocusListener(mesureWidgetFocusAdapter);
        }
        focusAdapters.add(mesureWidgetFocusAdapter);
        // The zone disposes its widgets on each new object, so the adapter leaves the list with
        // its widget instead of keeping the old controller.
        mesureController.getWidgetControl().addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(final DisposeEvent e) {
                focusAdapters.remove(mesureWidgetFocusAdapter);
            }
        });
    }
    
    /**
     * Adapter focus sur les champs Mesure.
     */
    private final class MesureWidgetFocusAdapter extends FocusAdapter {
        private final MesureController controller;

        public MesureWidgetFocusAdapter(final MesureController controller) {
            super();
            this.controller = controller;
        }

        @Override
        public void focusLost(final FocusEvent e) {
            if (traiteFocusInProgress) {
                return;
            }
            // focusLost records this controller as the previous one. focusGained on the next field
            // can then test it before replacing it.
            controller.codeEtatSiBesoin(controller.getWidget().getValue());
            mesureControllerCourant = controller;
        }

        @Override
        public void focusGained(final FocusEvent e) {
            if (traiteFocusInProgress) { // On sort si un traitement de focus est déjà en cours
                return;
            }
            // Regaining focus on the same controller, such as moving between its widget and its
            // state-code text, does not rerun the tests.
            if (mesureControllerCourant == controller) { // On est deja sur le controleur 
                return;
            }
            
            if (controller != null && controller.getWidgetControl() != null && controller.getWidgetControl().isDisposed()) { //FIXME il faudrait aussi vérifier qu'il est toujours affichable
                return;
            }
            
            // Si une validation ou un démarrage est en cours dans le pageSaisieManager
            // On ne fait pas le focusGained
            if (pageManager != null
                    && (pageManager.isValidationEnCours()
                            || pageManager.isDemarrageEnCours())
                    ) {
                return;
            }
            
            // FIXME peut être dans le cas de varEco ou VarTrt on peut avoir un reset possible si on arrive de au sujet suivant par exemple
            if (controller != null
                    && mesureControllerCourant != null
                    && mesureControllerCourant.getClass() != controller.getClass()) {
                return;
            }
            
            // Set before any dialog, focus change or test below so that the focus events they
            // trigger return early instead of re-entering this method. The finally block always
            // clears it, including on the early returns.
            traiteFocusInProgress = true; 
            if (pageManager != null) {
                // The manager's validation flag is raised too, so that other adapters sharing this
                // manager also skip their focusGained until the finally block lowers it.
                pageManager.setValidationEnCours(true);
            }
            
            try {
                CheminementService.getInstance().setCurrentObject(controller.getObjetMetier());
                if (pageManager != null) {
                    pageManager.focusTabGained(controller);
                }
                
                ///////////////////////////////////////////////////////////////////////0
                // Si la mesure précédente avait une échelle il faut alors la tester
                // et si la mesure courante est une VariableSemiAuto, il faut alors lancer l'acquisition
                ///////////////////////////////////////////////////////////////////////0
                
                // Les tests General associé à la varabile auront lieu ici
                testsMesurePrecedente: { //1
                    // Only a previous measure that was actually entered is checked. On the first
                    // focus of the page (no previous controller), all checks are skipped.
                    if (mesureControllerCourant == null || !mesureControllerCourant.isMesureSaisie()) {
                        break testsMesurePrecedente; //1
                    }
                    final Variable variable = mesureControllerCourant.getVariable();
                            if (variable.getEchelle() != null) {
                                // A failed rating-scale test returns before
                                // mesureControllerCourant changes, so the previous controller
                                // stays current and its tests run again on the next focus attempt.
                                if (!TestExecutionService.executeTestEchelleDeNotation(mesureControllerCourant)) { // On bloque le champs suivant si l'echelle de notation échoue
                                    return; //rien dans le return on rend la main
                                }
                            }
                            if (variable.getListevaleur() != null) {
                                // The result of the value-list test is ignored, so a failure here
                                // does not block the move to the next field.
                                TestExecutionService.executeTestListeValeur(mesureControllerCourant); //FIXME à creuser si le focus doit partir ou pas !
                            }
                            if (mesureControllerCourant == null || mesureControllerCourant.isMesureTested()) {
                                break testsMesurePrecedente; //1
                            }
                            // The flag is set before the loop, so even when a test fails and
                            // returns, these general tests do not run a second time for this
                            // measure.
                            mesureControllerCourant.setMesureTested(true); // On signale que l'on va tester la variable (cela evitera une double execution)
                            for (final Test test : variable.getTests()) {
                                // Conditional tests between variables are skipped here; they run
                                // below against the newly focused controller.
                                if (test instanceof TestConditionnelEntreVariables) {
                                    continue;
                                }
                                if (!test.isActive()) {
                                    continue;
                                }
                                // The first failing active test stops processing. Later tests are
                                // not executed and the current controller is unchanged.
                                if (!TestExecutionService.executeTest(test, mesureControllerCourant, false)) {
                                    return; //rien dans le return on rend la main
                                }
                            }
                }
                
                //Rappel priorité test obligatoire requis
                // il faut tester avant de modifier le focusControl
                if (mesureControllerCourant != null 
                        && mesureControllerCourant.getWidgetControl() != null 
                        && !mesureControllerCourant.getWidgetControl().isDisposed()
                        && !ZoneSaisieUtil.isMesureVarRequiredRenseigne(mesureControllerCourant)) {
                    // The previous controller is kept in a local so that the refocus uses it,
                    // whatever state the field holds once the modal dialog returns.
                    final MesureController tmpControl = mesureControllerCourant; 
                    final boolean answer = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(),
                            "Saisie obligatoire",
                            "Attention cette mesure est obligatoire. Souhaitez-vous continuer?");
                    if (!answer) {
                        // This setFocus fires focus events while traiteFocusInProgress is still
                        // true, so they are ignored and do not start another cycle.
                        tmpControl.getWidgetControl().setFocus();
                        return;
                    }
                }

                // From here on, mesureControllerCourant and controller are the same object. The
                // acquisition and generatrice steps below therefore act on the newly focused
                // measure.
                mesureControllerCourant = controller; //FIXME faut-il aussi faire le check entre classes ???!!! Inspiré un code du dessus
                if (controller.getView() != null && !controller.getView().isDisposed()) {
                    controller.getView().focus();
                }

                // Les tests Conditionnels entre variables seront lancés ici
                final Variable variable = controller.getVariable();
                final boolean mesureDejaTestee = controller.isMesureTested();
                for (final Test test : variable.getTests()) {
                    // The conditional tests run only while the controller is not yet marked as
                    // tested. The flag is raised during each run and then restored, so every
                    // active conditional test runs and the general tests still run on leaving.
                    if (test instanceof TestConditionnelEntreVariables && test.isActive()) {
                        if (!mesureDejaTestee) {
                            controller.setMesureTested(true);
                            TestExecutionService.executeTest(test, controller, false);
                            controller.setMesureTested(mesureDejaTestee);
                        }
                    }
                }

                // L'acquisition sera lancé ici
                if (variable instanceof VariableSemiAuto 
                        && mesureControllerCourant.isMesureCreated() 
                        && !mesureControllerCourant.isMesureSaisie()
                        && mesureControllerCourant.getAcquisitionService() != null
                        && !mesureControllerCourant.getAcquisitionService().isAlreadyAcquisitionDone(mesureControllerCourant)) {
                    // Acquisition runs only for a semi-automatic variable whose measure exists, is
                    // not yet entered, and has not already been acquired. This stops a refocus
                    // from triggering a second acquisition.
                    mesureControllerCourant.getAcquisitionService().performAcquisition(mesureControllerCourant);
                }

                // Cette fonction met à jour la génératrice si tel est le cas
                ZoneSaisieUtil.valideGeneratrice(mesureControllerCourant);
            } finally {
                if (pageManager != null) {
                    pageManager.setValidationEnCours(false);
                }
                traiteFocusInProgress = false;
            }
        }
    }

}
