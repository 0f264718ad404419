/*
 * Converts a recorded measure into the text shown in a table cell. A status code, when one is
 * present, takes precedence over the measured value. Otherwise the text is chosen by the measure's
 * subtype.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;

public final class MesureVariableHelper {

    /**
     * Booleans become "vrai" or "faux". Integers and reals use their string form, and alphanumeric
     * values are returned as they are. Dates and times go through FormatUtil's date conversion and
     * time format. Any other subtype gives "Na".
     */
    public static String getMesureValue(MesureVariable mesure) {
	//calculate mesure value as function of variable nature
	if(mesure.getCodeEtat()!=null) 
	        return ""+mesure.getCodeEtat().getCode();
	else if (mesure instanceof MesureVariableBooleen)
		return ((MesureVariableBooleen) mesure).isValeur() ? "vrai" : "faux";
	else if (mesure instanceof MesureVariableEntiere)
		return "" + ((MesureVariableEntiere) mesure).getValeur();
	else if (mesure instanceof MesureVariableReel)
		return "" + ((MesureVariableReel) mesure).getValeur();
	else if (mesure instanceof MesureVariableAlphanumerique) 
		return ((MesureVariableAlphanumerique) mesure).getValeur();
	else if (mesure instanceof MesureVariableDate) 
		return FormatUtil.parseDateToString(((MesureVariableDate) mesure)
				.getValeur());
	else if (mesure instanceof MesureVariableHeure)
		return FormatUtil.getSimpleHeureFormat().format(
				((MesureVariableHeure) mesure).getValeur());
	else 
	        return "Na";
    }
}
