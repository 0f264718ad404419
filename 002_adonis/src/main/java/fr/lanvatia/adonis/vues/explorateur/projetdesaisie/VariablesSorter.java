/*
 * Orders the explorer tree's elements. Any Materiel sorts before anything else, with Materiel
 * items ordered by name. Variables are ordered by their order value. The six category nodes follow
 * a fixed rank given by category. Ties and all other pairs go to the base sorter.
 */
package fr.lanvatia.adonis.vues.explorateur.projetdesaisie;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCheminements;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCodesEtats;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudMetadonnees;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudPlateforme;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariables;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariablesPrechargees;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class VariablesSorter extends ViewerSorter {
	// On crée la liste des catégories pour effectuer le tri quelque soit le type
	private List<Class> listeCategories;

	public VariablesSorter() {
		super();
		listeCategories = new ArrayList<Class>();
		listeCategories.add(NoeudPlateforme.class);
		listeCategories.add(NoeudCheminements.class);
		listeCategories.add(NoeudVariables.class);
		listeCategories.add(NoeudVariablesPrechargees.class);
		listeCategories.add(NoeudCodesEtats.class);
		listeCategories.add(NoeudMetadonnees.class);
	}

	public VariablesSorter(Collator collator) {
		super(collator);
	}

	/** 
	 * Détermine la catégorie de l'objet
	 */
	@Override
	public int category(Object element) {
		// Ranks give the display order of a project's category nodes. Any element that is not one
		// of these nodes gets rank 0.
		if (element instanceof NoeudPlateforme) {
			return 1;
		} else if (element instanceof NoeudCheminements) {
			return 2;
		} else if (element instanceof NoeudVariables) {
			return 3;
		} else if (element instanceof NoeudVariablesPrechargees) {
			return 4;
		} else if (element instanceof NoeudCodesEtats) {
			return 5;
		} else if (element instanceof NoeudMetadonnees) {
			return 6;
		} else {
			return 0;
		}
	}

	/**
	 * Tri les variables
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		// Both Materiel: ordered by name, case-sensitive. If only one is a Materiel, that one
		// sorts first.
		if (e1 instanceof Materiel && e2 instanceof Materiel) {
			return ((Materiel) e1).getNom().compareTo(((Materiel) e2).getNom());
		} else if (e1 instanceof Materiel) {
			return -1;
		} else if (e2 instanceof Materiel) {
			return 1;
		} else if (e1 instanceof Variable && e2 instanceof Variable) {
			// La comparaison s'effectue directement sur l'ordre d'apparition de la variable
			Variable v1 = (Variable) e1;
			Variable v2 = (Variable) e2;
			// When two variables have the same order value, neither branch returns, and the pair
			// falls through to the base comparison.
			if (v1.getOrdre() < v2.getOrdre()) {
				return -1;
			} else if (v1.getOrdre() > v2.getOrdre()) {
				return 1;
			}
		} else if (listeCategories.contains(e1.getClass()) && listeCategories.contains(e2.getClass())) {
			// la comparaison s'effectue par rapport aux catégories
			int cat1 = category(e1);
	        int cat2 = category(e2);
	        if (cat1 != cat2) {
	            // Example: NoeudVariables is rank 3 and NoeudCheminements is rank 2, so 3 - 2 = 1
	            // and the cheminements node shows first.
	            return cat1 - cat2;
	    	}
		}
		// Reached for equal variable orders, for equal categories and for any other pair of
		// elements.
		return super.compare(viewer, e1, e2);
	}

}
