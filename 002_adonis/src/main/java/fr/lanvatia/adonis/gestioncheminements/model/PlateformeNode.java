/*
 * Explorer node that shows a project's platform and lists the project's devices as its children.
 * Its parent is the project itself, which is how AddSectionCheminementHandler reaches the project
 * from a selected node.
 */
package fr.lanvatia.adonis.gestioncheminements.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * La classe servant de noeud dans l'explorateur.
 */
public class PlateformeNode implements INoeudExplorateur
{
	/** Le projet de saisie. */
	private final ProjetDeSaisie projetSaisie;

	/**
	 * @param projetSaisie le projet de saisie
	 */
	public PlateformeNode(ProjetDeSaisie projetSaisie)
	{
		this.projetSaisie = projetSaisie;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// The label is built from the platform's name, so a platform named Nord is shown as
		// Plateforme (Nord).
		sb.append("Plateforme (").append(projetSaisie.getPlateforme().getNom()).append(')');
		return sb.toString();
	}

	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getParent()
	 */
	public Object getParent()
	{
		return projetSaisie;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.lanvatia.adonis.core.rcp.INoeudExplorateur#getContent()
	 */
	public List<? extends EObject> getContent()
	{
		return projetSaisie.getDispositifs();
	}

	public INoeudExplorateur getNoeudContainer(Object o)
	{
		// Devices belong to this node; any other object gets null, meaning this node does not
		// contain it.
		INoeudExplorateur noeud = null;
		if (o instanceof Dispositif)
		{
			noeud = this;
		}
		return noeud;
	}

	public String getPluginId()
	{
		return "fr.lanvatia.adonis.gestioncheminements";
	}
}
