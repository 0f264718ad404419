/*
 * Search target for individuals: it keeps the shared fields, keys the number field
 * NUMERO-INDIVIDU, and adds two date fields for when the individual appeared and disappeared.
 */
package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.bureau.recherche.moteur.type.DescriptionChamp;
import fr.lanvatia.adonis.bureau.recherche.moteur.type.TypeDate;
import fr.lanvatia.adonis.gestioncheminements.CheminementActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class TargetIndividu extends TargetAbstractIndividuPu {

    public TargetIndividu(Set<ChampOptionnel> champsOptionnelsProjet, List<Variable> variablesConnectees) {
        super(champsOptionnelsProjet, variablesConnectees, false);
        try {
            // These getters are looked up with an Individu parameter, so the date fields apply
            // only to objects that are Individu instances. A failed lookup is logged, and the
            // fields registered before it are kept.
            Method m = this.getClass().getMethod("getDateApparition", Individu.class);
            mapChamp.put("DATEAPPARITION", new DescriptionChamp(new TypeDate(), m));
            m = this.getClass().getMethod("getDateDisparition", Individu.class);
            mapChamp.put("DATEDISPARITION", new DescriptionChamp(new TypeDate(), m));
        } catch (SecurityException e) {
            CheminementActivator.getLogger().logError(e);
        } catch (NoSuchMethodException e) {
            CheminementActivator.getLogger().logError(e);
        }
    }

    public Date getDateApparition(Individu individu) {
        return individu.getDateApparition();
    }

    public Date getDateDisparition(Individu individu) {
        return individu.getDateDisparition();
    }
    
    public String getLongitude(Individu individu) {
        return "" + individu.getLongitude();
    }
    
    public String getLatitude(Individu individu) {
        return "" + individu.getLatitude();
    }
}
