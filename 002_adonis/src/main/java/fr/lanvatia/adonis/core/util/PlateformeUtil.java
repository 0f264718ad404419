/*
 * Finds the Plateforme of a travel unit: the unit itself when it is a Plateforme, otherwise the
 * platform of the Dispositif that DispositifUtil finds for it, or null when it finds none.
 */
package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;

public class PlateformeUtil {

    public static Plateforme getPlateforme(UniteDeParcours uniteParcours) {
        if (uniteParcours instanceof Plateforme) {
            return (Plateforme) uniteParcours;
        }

        Dispositif dispo = DispositifUtil.getDispositifFrom(uniteParcours);
        if (dispo != null) {
            return dispo.getPlateforme();
        }

        return null;
    }

}
