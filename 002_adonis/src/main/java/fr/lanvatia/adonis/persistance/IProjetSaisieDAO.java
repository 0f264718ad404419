/*
 * Contract for entry projects: listing all of them, those of one platform, or one by name; adding
 * a project; and keeping a separate deactivated set with its own add and membership test.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.Collection;

public interface IProjetSaisieDAO {
	
	Collection<ProjetDeSaisie> getProjetsDeSaisie(Plateforme plte);
	
	ProjetDeSaisie getProjetsDeSaisie(String nomProjet);
	
	void ajouteProjet(ProjetDeSaisie proj);
	
	Iterable<ProjetDeSaisie> getProjetsDeSaisie();
	
	Iterable<ProjetDeSaisie> getProjetsDeSaisieDesactives();
	
	boolean estDesactive(ProjetDeSaisie projet);
	
	void ajouteProjetDeactive(ProjetDeSaisie projet);
}
