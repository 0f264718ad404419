package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

/**
 * Methodes utiles sur les objets du modele.
 */
public final class EObjectUtil {

	private static final String SEPARATEUR = " > ";

	private EObjectUtil() {
		// classe utilitaire
	}

	/**
	 * Fil d'Ariane d'un objet : les libelles de ses conteneurs successifs, du plus haut jusqu'a
	 * l'objet, par exemple "Plateforme > Dispositif > Bloc 1". Un element adaptable (noeud d'arbre)
	 * est remplace par son objet metier.
	 * 
	 * @return le fil d'Ariane, ou null si l'element n'est pas un objet du modele
	 */
	public static String getFilAriane(final Object element) {
		Object objet = element;
		// An EObject is used as is, even if it is adaptable. An adapter that returns null makes
		// the method return null below.
		if (!(objet instanceof EObject) && objet instanceof IAdaptable) {
			objet = ((IAdaptable) objet).getAdapter(ObjetMetier.class);
		}
		if (!(objet instanceof EObject)) {
			return null;
		}
		final AdonisLabelProvider labelProvider = AdonisLabelProvider.getInstance();
		final StringBuilder filAriane = new StringBuilder();
		// Walks up to the root. Inserting at the front puts the root's label first.
		for (EObject courant = (EObject) objet; courant != null; courant = courant.eContainer()) {
			// The separator goes only between labels, never before the first or after the last.
			if (filAriane.length() > 0) {
				filAriane.insert(0, SEPARATEUR);
			}
			filAriane.insert(0, labelProvider.getText(courant));
		}
		return filAriane.toString();
	}
}
