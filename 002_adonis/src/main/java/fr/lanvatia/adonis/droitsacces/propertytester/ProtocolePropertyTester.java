/*
 * Decides whether the current user may act on protocols and factors, for the Eclipse expressions
 * framework. As in ProjetSaisiePropertyTester, the static block registers prefixed ids and test
 * stores the selection in the receiver field. getAdapter then extracts a Protocole or Facteur from
 * that selection before DroitsAccesUtil is asked. Unlike that tester, it does not check for a DAO
 * factory and does not catch exceptions, so failures reach the caller.
 */
package fr.lanvatia.adonis.droitsacces.propertytester;

import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.Collection;

import org.eclipse.core.expressions.PropertyTester;

public class ProtocolePropertyTester extends PropertyTester {

		/**
		 * Holds the latest test selection for getAdapter. It is only valid after test assigns it.
		 */
		private Object receiver;
		private static final String PREFIX_PROTOCOLE = "fr.lanvatia.adonis.droitsacces.protocoleTester.";
		private static final String AJOUTER_PROTOCOLE = "ajouterProtocole";
		private static final String MODIFIER_PROTOCOLE = "modifierProtocole";
		private static final String IMPRIMER_PROTOCOLE = "imprimerProtocole";
		private static final String NOUVEAUTIRAGE_PROTOCOLE = "tirageProtocole";
		private static final String AJOUTER_FACTEUR = "ajouterFacteur";
		private static final String MODIFIER_FACTEUR = "modifierFacteur";
		
		static {
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + AJOUTER_PROTOCOLE);
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + MODIFIER_PROTOCOLE);
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + IMPRIMER_PROTOCOLE);
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + NOUVEAUTIRAGE_PROTOCOLE);
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + AJOUTER_FACTEUR);
			PropertyTesterUtils.addDroitsAccesPropertyTester(PREFIX_PROTOCOLE + MODIFIER_FACTEUR);
		}

		/**
		 * Requires a current user, then picks a branch by the bare property name. args and
		 * expectedValue are unused, and property names that match no branch return false.
		 */
		@Override
		public boolean test(Object receive, String property, Object[] args, Object expectedValue) {
			receiver = receive;
			Utilisateur currentUser = UtilisateurCourant.getInstance();
			if (currentUser == null) {
				return false;
			}
			if (property.equals(AJOUTER_PROTOCOLE)){
				// Creation depends only on the user's role flag, not on the selection.
				return UtilisateurUtil.isGestionnaireExperimentation(currentUser, true);
			} else if (property.equals(MODIFIER_PROTOCOLE) || property.equals(IMPRIMER_PROTOCOLE) || property.equals(NOUVEAUTIRAGE_PROTOCOLE)){
				// All three protocol actions require EDITER rights on the adapted protocol, which
				// is null if neither the selection nor its explorer parent is a Protocole.
				Protocole protocole = (Protocole) getAdapter(Protocole.class);
				return DroitsAccesUtil.isDroitsAccesProtocole(currentUser, protocole, TypeAction.EDITER);
			} else if(property.equals(AJOUTER_FACTEUR)){
				return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
			} else if(property.equals(MODIFIER_FACTEUR)){
				// A factor is editable only when it is, by reference, one of the library's factors
				// and the user has library rights. Any other factor, or none, is refused.
				Facteur facteur = (Facteur) getAdapter(Facteur.class);
				// L'objet est il cree au niveau de la bibliotheque ?
				for (Facteur fact : AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getFacteurs()) {
					if (fact == facteur) {
						return DroitsAccesUtil.isDroitsAccesBibliotheque(currentUser);
					}
				}
				return false;
			} else{
				return false;
			}
		}
		
		/**
		 * Resolves the selection the same way as ProjetSaisiePropertyTester: it takes the first
		 * element of a collection, then returns the selection itself or its explorer parent when
		 * it matches the class, and null otherwise.
		 */
		private Object getAdapter(Class<?> adapter) {
			Object selection = null;
			if (receiver instanceof Collection) {
				// Les outils de l'application ne fonctionnent qu'avec une selection exactement.=> pas de selection multiple
				if(!((Collection<?>) receiver).isEmpty()) {
					selection = ((Collection<?>) receiver).toArray()[0];
				}
			} else {
				selection = receiver;
			}

			if (adapter.isInstance(selection)) {
				return selection;
			} else if (selection instanceof INoeudExplorateur) {
				Object parent = ((INoeudExplorateur) selection).getParent();
				if (adapter.isInstance(parent)) {
					return parent;
				}
			}
			return null;
		}

}
