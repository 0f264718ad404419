/*
 * Search target for surface unit plots, with only the shared fields and the number field keyed
 * NUMERO-PU.
 */
package fr.lanvatia.adonis.gestioncheminements.filtre;

import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;

import java.util.List;
import java.util.Set;

public class TargetPuSurfacique extends TargetAbstractIndividuPu {

    public TargetPuSurfacique(Set<ChampOptionnel> champsOptionnelsProjet, List<Variable> variablesConnectees) {
        super(champsOptionnelsProjet, variablesConnectees, true);
    }

}
