/*
 * Duplicates a dispositif that belongs to no plateforme, asks for a name for the copy that no
 * other unattached dispositif uses, and stores the copy among the unattached dispositifs. The
 * copy's creator is set to the current user, and that user gets the VISUALISER and EDITER rights
 * on it. canExecute keeps the selected dispositif in a field and locks the dispositifs;
 * executeCommande reads that field and then replaces it with the copy, which getObjectsToValidate
 * returns.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;

public class DupliquerDispositifHandler extends AbstractAdonisHandler {

	private Dispositif dispositif;
	/**
	 * Loaded in executeCommande before the dialog opens, because DispNameValidator reads it.
	 */
	private Iterable<Dispositif> dispositifsNonRattaches;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// Only the first selected element counts. It must be a Dispositif with no plateforme, and
		// the lock result then decides if the command may run.
		if (!selectedElements.isEmpty() && selectedElements.get(0) instanceof Dispositif) {
			dispositif = (Dispositif) selectedElements.get(0);
			// Seuls les dispositifs non rattachés peuvent être dupliqués
			if (dispositif.getPlateforme() == null) {
				return getVerrouManager().verrouilleDispositifs(shell, false);
			}
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		if (dispositif == null) {
			return;
		}

		// Liste les dispositifs existants mais non attachés à une plateforme, pour s'assurer qu'aucun dispositif ayant le même nom n'est créé
		IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO();
		dispositifsNonRattaches = plateformeDao.getDispositifNonAffectes();
		// Dupliquer uniquement les dispositifs non affectes
		if (dispositif.getPlateforme() == null) {
			// The copy starts with the original's name, which the validator rejects as long as the
			// original is among the unattached dispositifs, so the user must change it.
			Dispositif duplicata = EcoreUtil.copy(dispositif);
			InputDialog dlg = new InputDialog(shell, "Dupliquer le dispositif", "Renommer le dispositif dupliqué : ", duplicata.getNom(), new DispNameValidator());
			if (dlg.open() == Window.OK) {
				duplicata.setNom(dlg.getValue());
			} else {
				// On cancel nothing is stored, and the field keeps pointing at the original
				// dispositif.
				return;
			}
			duplicata.setCreateur(UtilisateurCourant.getInstance());
			UtilisateurUtil.ajouteDroit(duplicata.getCreateur(), duplicata, TypeAction.VISUALISER);
			UtilisateurUtil.ajouteDroit(duplicata.getCreateur(), duplicata, TypeAction.EDITER);
			plateformeDao.ajouteDispositifNonAffectes(duplicata);

			// Replacing the field makes getObjectsToValidate return the new copy rather than the
			// source.
			dispositif = duplicata;
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return createListFromObject(new EObject[] { dispositif });
	}

	/**
	 * Rejects an empty name as soon as there is at least one unattached dispositif, and rejects
	 * any name already used by one of them. It returns null to accept.
	 */
	class DispNameValidator implements IInputValidator {
		public String isValid(String newText) {
			for (Dispositif existant : dispositifsNonRattaches) {
				if (!newText.isEmpty()) {
					if (newText.equals(existant.getNom())) {
						return "Un dispositif non rattaché porte déjà le même nom.";
					}
				} else {
					return "Nom invalide";
				}
			}
			return null;
		}
	}

}
