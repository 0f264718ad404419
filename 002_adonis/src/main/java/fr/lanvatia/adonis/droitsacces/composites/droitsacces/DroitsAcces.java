/*
 * Flattens a user's or group's actions into table rows: one row per action and entity kind,
 * holding the action type, the entity kind and the objects the right covers. getDroitsAcces builds
 * the rows, and getValuesToString turns a row's objects into a comma-separated list of names. It
 * relies on the first flag, shared with addText, to know when to leave out the separator.
 */
package fr.lanvatia.adonis.droitsacces.composites.droitsacces;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionDispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionPlateforme;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProjetSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.ActionProtocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Entite;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Represente et recuperer tous les droits d'acces d'un utilisateur.<br>
 * Pour etre affiche dans la table.
 */
public class DroitsAcces {

	// Entite sur laquelle un drois est donne
	private Entite entite;
	private TypeAction typeAction;
	// Valeur appartenant a l'entite sur laquelle porte les droits 
	private Object[] values;

	/**
	 * Reset by getValuesToString before each loop and cleared by addText after the first name, so
	 * it only has meaning during one getValuesToString call.
	 */
	private boolean first;

	public DroitsAcces(final Entite entite, final TypeAction typeAction, final Object[] values) {
		super();
		this.entite = entite;
		this.typeAction = typeAction;
		this.values = values;
	}

	public Entite getEntite() {
		return entite;
	}

	public void setEntite(final Entite entite) {
		this.entite = entite;
	}

	public TypeAction getTypeAction() {
		return typeAction;
	}

	public void setTypeAction(final TypeAction typeAction) {
		this.typeAction = typeAction;
	}

	public Object[] getValues() {
		return values;
	}

	public void setValues(final Object[] values) {
		this.values = values;
	}

	/**
	 * For a PLATEFORME row whose values are named A and B, the loop appends "A" and then ", B",
	 * giving "A, B"; an empty values array gives an empty string.
	 */
	public String getValuesToString() {
		String result = "";
		String name = "";
		// Parcoure les objets portant des droits
		first = true;
		for (final Object obj : values) {

			// The cast is chosen by entite, so every value must be of the class that matches it;
			// for SAISIE the status is shown instead of a name.
			if (entite == Entite.PROTOCOLE) {
				name = ((Protocole) obj).getNom();
			} else if (entite == Entite.PLATEFORME) {
				name = ((Plateforme) obj).getNom();
			} else if (entite == Entite.DISPOSITIF) {
				name = ((Dispositif) obj).getNom();
			} else if (entite == Entite.PROJET_DE_SAISIE) {
				name = ((ProjetDeSaisie) obj).getNom();
			} else if (entite == Entite.SAISIE) {
				name = ((Saisie) obj).getStatusSaisie() + "";
			}

			result += addText(name);
		}
		return result;
	}

	// Separe les noms par des virgules dans l'affichage du texte des droits
	private String addText(final String nom) {

		String text = "";
		if (first) {
			first = false;
			text += nom;
		} else {
			text += ", " + nom;
		}
		return text;

	}

	/**
	 * Returns an empty list for null or empty input. The four type checks are independent ifs, so
	 * an action matching more than one type gives one row for each, and a type whose list is null
	 * adds no row. No SAISIE row is ever built here.
	 */
	public static List<DroitsAcces> getDroitsAcces(final List<Action> actions) {
		final List<DroitsAcces> droitsAcces = new ArrayList<DroitsAcces>();
		if (actions != null && actions.size() > 0) {

			for (final Action action : actions) {
				if (action instanceof ActionProtocole) {
					final List<Protocole> protocoles = ((ActionProtocole) action).getProtocoles();
					if (protocoles != null) {
						droitsAcces.add(new DroitsAcces(Entite.PROTOCOLE, action.getTypeAction(), protocoles.toArray()));
					}
				}
				if (action instanceof ActionPlateforme) {
					final List<Plateforme> plateformes = ((ActionPlateforme) action).getPlateformes();
					if (plateformes != null) {
						droitsAcces.add(new DroitsAcces(Entite.PLATEFORME, action.getTypeAction(), plateformes.toArray()));
					}
				}
				if (action instanceof ActionDispositif) {
					final List<Dispositif> dispositifs = ((ActionDispositif) action).getDispositifs();
					if (dispositifs != null) {
						droitsAcces.add(new DroitsAcces(Entite.DISPOSITIF, action.getTypeAction(), dispositifs.toArray()));
					}
				}
				if (action instanceof ActionProjetSaisie) {
					final List<ProjetDeSaisie> projetSaisie = ((ActionProjetSaisie) action).getProjetDeSaisies();
					if (projetSaisie != null) {
						droitsAcces.add(new DroitsAcces(Entite.PROJET_DE_SAISIE, action.getTypeAction(), projetSaisie.toArray()));
					}
				}
			}
		}

		return droitsAcces;
	}

}
