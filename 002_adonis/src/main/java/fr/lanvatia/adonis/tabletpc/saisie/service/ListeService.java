/*
 * Lets the user pick an alphanumeric measure's value from its variable's value list. A click on
 * the linked widget opens a single-choice list dialog. The dialog shows the list values plus the
 * measure's current value. The chosen string is written back through the controller, which
 * refreshes its widget and takes focus. openDialog only runs the variable's active tests once per
 * controller and picks the shell that later dialogs use. It returns early if a test fails or the
 * measure already has a state code.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class ListeService extends SelectionAdapter
{

    private Shell currentShell;

    private final MesureController rootController;

    private final Variable varAlpha;

    private final ListeValeur listeVal;

    private final MesureVariableAlphanumerique mesAlpha;

    /**
     * The controller's measure must be a MesureVariableAlphanumerique, or the cast below throws
     * ClassCastException. The variable, its value list and the measure are captured once, here.
     */
    public ListeService(MesureController controller)
    {
        super();
        rootController = controller;
        currentShell = controller.getView().getShell();
        varAlpha = controller.getVariable();
        listeVal = varAlpha.getListevaleur();
        mesAlpha = (MesureVariableAlphanumerique) controller.getMesure();
    }

    /**
     * Only the controller is used: it stores newVal, fills the widget from the measure and gets
     * focus back.
     */
    public static void updateValeur(MesureVariableAlphanumerique mesure, String newVal, Shell currentShell,
                                    MesureController controller)
    {
        // Calcul de la nouvelle valeur de la mesure
        controller.setMesureValue(newVal);

        controller.setWidgetMesureValue();
        controller.getWidgetControl().setFocus();
    }

    @Override
    public void widgetSelected(SelectionEvent e)
    {
        // askForValeur returns null when the dialog is cancelled, and that null goes on unchanged
        // to updateValeur.
        String valeurSelected = askForValeur();
        updateValeur(mesAlpha, valeurSelected, currentShell, rootController);
    }

    public void openDialog(Shell shell)
    {
        // The isMesureTested flag keeps the tests from running twice for the same controller.
        // Tests between variables are skipped, and a failing active test ends the method.
        if (rootController != null && !rootController.isMesureTested())
        {
            rootController.setMesureTested(true);
            for (Test test : rootController.getVariable().getTests())
            {
                // Pour le moment as-t-on des list de valeurs dans
                // les génératrices?
                if (!(test instanceof TestConditionnelEntreVariables))
                {
                    if (test.isActive())
                    {
                        if (!TestExecutionService
                                .executeTest(test, rootController, false))
                        {
                            // Si ne valide pas les tests, on arrête là.
                            return;
                        }
                    }
                }
            }
        }
        if (rootController.getMesure().getCodeEtat() != null)
        {
            // Si la mesure constatée, on autorise pas la modification de la valeur
            // de la liste.
            return;
        }
        // A shell passed in replaces the one taken at construction. The active shell is used only
        // when neither is known.
        if (shell != null)
        {
            currentShell = shell;
        }
        else if (currentShell == null)
        {
            currentShell = Display.getCurrent().getActiveShell();
        }
    }

    private String askForValeur()
    {
        ElementListSelectionDialog dialog = new ElementListSelectionDialog(
                currentShell, new LabelProvider());
        dialog.setTitle("Liste de Valeur");
        dialog.setMessage("affecter la valeur suivante à la mesure :");
        dialog.setMultipleSelection(false);
        List<String> listValTrait = new ArrayList<String>();
        for (final String val : listeVal.getValeurs())
        {
            // Entries are cleaned before display: Oui followed by a newline and a space becomes
            // Oui. The current value is then compared against these cleaned entries.
            String trimedVal = val.replace("\n", "").trim();
            listValTrait.add(trimedVal);
        }
        // On rajoute la valeur passée (au cas où) dans la liste
        if (mesAlpha != null && mesAlpha.getValeur() != null
                && !listValTrait.contains(mesAlpha.getValeur()))
        {
            // A current value missing from the cleaned list is appended so it can still be shown
            // and preselected.
            listValTrait.add(mesAlpha.getValeur());
        }
        dialog.setElements(listValTrait.toArray());
        if (mesAlpha != null)
        {
            dialog.setInitialSelections(new Object[]{mesAlpha.getValeur()});
        }
        if (dialog.open() == Dialog.OK)
        {
            // The first selected element wins. With no selection, non-empty filter text is
            // returned as typed, even if it matches no entry, and failing that the measure's
            // stored value.
            if (dialog.getResult().length > 0)
            {
                return (String) dialog.getResult()[0];
            }
            // Si dialog.getResult().lenght == 0 mais qu'un texte a été saisi dans la
            // textbox, on récupère
            else if (dialog.getResult().length == 0
                    && !dialog.getFilter().isEmpty())
            {
                return dialog.getFilter();
            }
            // Si dialog.getResult().lenght == 0 mais qu'une valeur a été précédemment saisie
            else if (rootController != null
                    && rootController.getMesure() != null)
            {
                MesureVariableAlphanumerique mes = (MesureVariableAlphanumerique) rootController
                        .getMesure();
                return mes.getValeur();
            }

            return mesAlpha.getValeur();
        }
        else
        {
            // Cancel gives null.
            return null;
        }
    }
}
