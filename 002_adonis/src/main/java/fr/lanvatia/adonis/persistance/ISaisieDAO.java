/*
 * Contract for entries: list all of them, find those of one entry project, add one and remove one.
 */
package fr.lanvatia.adonis.persistance;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.Collection;

public interface ISaisieDAO {
	
	Iterable<Saisie> getSaisies();
	
	Collection<Saisie> findSaisies(ProjetDeSaisie projet);
	
	void addSaisie(Saisie saisie);
	
	void removeSaisie(Saisie saisie);
}
