/*
 * Builds the explorer's Plateformes branch. Each getContent call reads every saisie from the site,
 * keeps those the current user may view, groups them by plateforme and reconciles the groups with
 * the node list kept from earlier calls. Existing nodes are refilled, new plateformes get nodes
 * and plateformes without visible saisies lose theirs, so the same list instance is returned.
 */
package fr.lanvatia.adonis.vues.explorateur.saisies.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Plateformes implements INoeudExplorateur {

	private final SiteDAO site;

	/**
	 * Holds only NoeudPlateforme instances, which the cast in getContent relies on.
	 */
	private List<INoeudExplorateur> racines;

	public Plateformes(final SiteDAO site) {
		this.site = site;

	}

	@Override
	public String toString() {
		return "Plateformes"; //$NON-NLS-1$
	}

	public Object getParent() {
		return RacineExplorerSaisies.getInstance();
	}

	public List<INoeudExplorateur> getContent() {

		if (racines == null) {
			racines = new ArrayList<INoeudExplorateur>();
		}

		final HashMap<Plateforme, Set<Saisie>> map = new HashMap<Plateforme, Set<Saisie>>();
		for (final Saisie saisie : site.getSaisieDAO().getSaisies()) {
			// A saisie is hidden only when the project check fails and some dispositif of its
			// plateforme is neither viewable nor managed by the user; a plateforme with no
			// dispositifs keeps it.
			boolean droits = true;

			/* Si on n'a pas les droits sur le projet alors on vérifie sur le dispositif */
			if (!DroitsAccesUtil.isDroitsAccesProjetSaisie(UtilisateurCourant.getInstance(), saisie.getProjetDeSaisie(),
					TypeAction.VISUALISER)) {

				for (final Dispositif d : saisie.getPlateforme().getDispositifs()) {
					if (!DroitsAccesUtil.isDroitsAccesDispositif(UtilisateurCourant.getInstance(), d,
							TypeAction.VISUALISER)
							&& !d.getGestionnaires().contains(UtilisateurCourant.getInstance())) {
						droits = false;
					}
				}

			}

			if (droits) {
				if (!map.containsKey(saisie.getPlateforme())) {
					map.put(saisie.getPlateforme(), new HashSet<Saisie>());
				}
				map.get(saisie.getPlateforme()).add(saisie);
			}
		}

		// Every old node starts as a removal candidate: old nodes A and B with new plateformes B
		// and C end as B refreshed, C added, A removed.
		final Set<INoeudExplorateur> noeudToRemove = new HashSet<INoeudExplorateur>();
		noeudToRemove.addAll(racines);

		for (final Plateforme pl : map.keySet()) {
			boolean found = false;
			for (final INoeudExplorateur noeudExplo : racines) {
				final NoeudPlateforme noeudPf = (NoeudPlateforme) noeudExplo;
				// Nodes are matched by reference identity with the map key.
				if (noeudPf.getPlateforme() == pl) {
					noeudToRemove.remove(noeudPf);
					noeudPf.getSaisies().clear();
					noeudPf.getSaisies().addAll(map.get(pl));
					found = true;
					break;
				}
			}
			if (!found) {
				racines.add(new NoeudPlateforme(pl, map.get(pl)));
			}
		}
		racines.removeAll(noeudToRemove);

		return racines;
	}

	public INoeudExplorateur getNoeudContainer(final Object obj) {
		if (obj instanceof Saisie) {
			return this;
		}
		return null;
	}

	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur.saisies"; //$NON-NLS-1$
	}

}
