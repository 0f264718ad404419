/*
 * Contract for the object that drives a data-entry page: it exposes the SaisieWidget, reports the
 * current path type, entry-zone type and traversal level, tracks validation and start-up states,
 * and takes notice of tab focus and of the current business object.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

public interface ISaisiePageManager {

    public void focusTabGained(MesureController ctrl);

    public SaisieWidget getSaisieWidget();

    /**
     * Writable flag read back through isValidationEnCours; the start-up state, by contrast, has
     * only a getter in this contract.
     */
    public void setValidationEnCours(boolean validationEnCours);

    public boolean isValidationEnCours();

    public boolean isDemarrageEnCours();

    public void validerSaisie();

    public CheminementService.TypeCheminement getTypeCheminementCourant();

    public void currentObjetMetier(ObjetMetier objetMetier);

    public AbstractZoneSaisie.TypeZoneSaisie getTypeZoneSaisie();

    public TypeUniteParcours getNiveauUniteDeParcours();

    public boolean checkFinDeSaisie();

}
