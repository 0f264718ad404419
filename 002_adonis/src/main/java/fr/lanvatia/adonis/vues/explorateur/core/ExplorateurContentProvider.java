/*
 * Supplies tree children for the explorer views by layering custom rules over the EMF
 * adapter-factory provider. getChildren chooses a case from the parent's runtime type, tested in
 * order, and falls back to the adapters only for objects that match no case. hasChildren calls
 * getChildren for EMF objects and explorer nodes, so every expansion check builds the full child
 * list. getElements treats the viewer input like any other parent.
 */
package fr.lanvatia.adonis.vues.explorateur.core;

import fr.lanvatia.adonis.core.rcp.AdonisAdapterFactory;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.rcp.RacineExplorerBase;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.vues.explorateur.core.model.Variables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class ExplorateurContentProvider extends AdapterFactoryContentProvider {

	public ExplorateurContentProvider() {
		super(AdonisAdapterFactory.getAdapterFactory());
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		
		// A root yields whatever array its getContents returns, with no filtering.
		if (parentElement instanceof RacineExplorerBase) {
			return ((RacineExplorerBase) parentElement).getContents();
		} else if (parentElement instanceof Variables) {
			Variables noeud = (Variables) parentElement;
			List<Object> children = new ArrayList<>();
			for (Variable var : noeud.getContent()) {
				// Semi-automatic variables are left out of the Variables node's children.
				if (!VariableSemiAuto.class.isInstance(var))
					children.add(var);
			}

			return children.toArray();
		} else if (parentElement instanceof Variable) {

			// Children of a variable come in a fixed order: generated variables, only for a
			// VariableGeneratrice; then the scale if non-null; then every test; then the value
			// list if non-null.
			Variable variable = (Variable) parentElement;
			List<Object> result = new ArrayList<>();

			if (variable instanceof VariableGeneratrice) {
				VariableGeneratrice generatrice = (VariableGeneratrice) variable;
				for (Variable var : generatrice.getVariablesGenerees()) {
					result.add(var);
				}
			}

			EchelleNotation echelle = variable.getEchelle();
			if (echelle != null) {
				result.add(echelle);
			}

			result.addAll(variable.getTests());

			ListeValeur liste = variable.getListevaleur();
			if (liste != null) {
				result.add(liste);
			}

			return result.toArray();

		} else if (parentElement instanceof Materiel) {
			// Retirer dans la liste des variables les variables d'un projet de
			// saisie
			Materiel noeud = (Materiel) parentElement;

			List<Variable> vars = new ArrayList<>();
			for (Variable var : noeud.getVariables()) {
				if (var.getProjetDeSaisie() == null) {
					vars.add(var);
				}
			}
			return vars.toArray();
		}
		
		else if (parentElement instanceof Utilisateur) {			
			// Users always show no children. This case sits before the generic node case and the
			// adapter fallback so neither is reached for them.
			return Collections.EMPTY_LIST.toArray();				
		}
		
		else if (parentElement instanceof INoeudExplorateur) {
			INoeudExplorateur noeud = (INoeudExplorateur) parentElement;
			Iterable<?> content = noeud.getContent();
			// Only a non-empty Collection becomes children. A null content, an empty collection or
			// an Iterable that is not a Collection all give an empty array.
			if (content != null && content instanceof Collection && ((Collection<?>) content).size() > 0) {
				return ((Collection<?>) content).toArray();
			}
			return Collections.EMPTY_LIST.toArray();
		}
		// Every other object goes to the adapter factory passed to the constructor.
		return super.getChildren(parentElement);

	}

	@Override
	public Object getParent(Object element) {
		Object parent = null;
		parent = super.getParent(element);
		return parent;
	}

	@Override
	public boolean hasChildren(Object element) {
		// A Site reports children without computing them. The check comes before the EObject case,
		// so it wins for any Site that is also an EObject.
		if(element instanceof Site) {
			return true;
		} else if(element instanceof EObject) {
			if(getChildren(element).length > 0) {
				return true;
			}else {
				return false;
			}
		}else if (element instanceof INoeudExplorateur) {
			if (getChildren(element).length > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return super.hasChildren(element);
		}
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// The viewer input is expanded exactly like a parent element, so passing a
		// RacineExplorerBase as input shows its getContents array as the top level.
		return getChildren(inputElement);
	}

}
