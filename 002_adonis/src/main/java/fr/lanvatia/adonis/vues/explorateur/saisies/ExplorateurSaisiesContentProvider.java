/*
 * Supplies the children of the saisies explorer tree for field-entry objects and leaves every
 * other element to the inherited provider. A Saisie expands into its sessions followed by its
 * variables, and a Session expands into at most one experimenter node. The constructor registers
 * this provider as the change listener of the shared explorer root.
 */
package fr.lanvatia.adonis.vues.explorateur.saisies;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.vues.explorateur.core.ExplorateurContentProvider;
import fr.lanvatia.adonis.vues.explorateur.saisies.model.NoeudExperimentateur;
import fr.lanvatia.adonis.vues.explorateur.saisies.model.RacineExplorerSaisies;

import java.util.ArrayList;
import java.util.List;

/**
 * Content Provider de l'explorateur de saisies.
 */
public class ExplorateurSaisiesContentProvider extends ExplorateurContentProvider {

	/**
	 * Constructeur.
	 * 
	 */
	public ExplorateurSaisiesContentProvider() {
		// Ties the shared root's change notifications to this provider instance.
		RacineExplorerSaisies.getInstance().setNotifyChangedListener(this);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof Saisie) {
			final Saisie saisie = (Saisie) parentElement;
			final List<Object> result = new ArrayList<Object>();
			result.addAll(saisie.getSessions());
			result.addAll(saisie.getVariables());
			return result.toArray();
		}
		if (parentElement instanceof Session) {
			final Session session = (Session) parentElement;
			final List<Object> result = new ArrayList<Object>();
			// A session without an experimenter yields an empty array, so it shows no child.
			final Utilisateur user = session.getExperimentateur();
			if (user != null) {
				result.add(new NoeudExperimentateur(user));
			}
			return result.toArray();
		}

		return super.getChildren(parentElement);
	}
}
