/*
 * Command that duplicates each selected data-entry project under a new name chosen by the user.
 * canExecute gathers the selected projects into projetsADupliquer and takes the projects lock.
 * executeCommande relies on that list: it asks for a name per project, deep-copies the project,
 * resets its state, creator and date, grants the current user edit and view rights, and saves the
 * copy. Sources and copies both accumulate in projets, which getObjectsToValidate hands back.
 */
package fr.lanvatia.adonis.projetsaisie.ui.gestionprojetsaisie;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.droitsacces.util.DroitsObjetUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;

public class DupliquerProjetDeSaisieHandler extends AbstractAdonisHandler {
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
	private final List<ProjetDeSaisie> projets = new ArrayList<ProjetDeSaisie>();
	private final List<ProjetDeSaisie> projetsADupliquer = new ArrayList<ProjetDeSaisie>();

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		projets.clear();
		projetsADupliquer.clear();
		for (EObject element : selectedElements) {
			if (element instanceof ProjetDeSaisie) {
				projetsADupliquer.add((ProjetDeSaisie)element);
			}
		}
		if (projetsADupliquer.size() > 0) {
			// The command is enabled only if the lock on projects succeeds. With no project
			// selected, no lock is attempted.
			return getVerrouManager().verrouilleProjetsSaisie(shell);
		}
		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		projets.clear();

		for (ProjetDeSaisie pds : projetsADupliquer) {
			// The source is recorded even if the prompt is cancelled, so validation covers it as
			// well as any copy.
			projets.add(pds);
			// Demander le nom du nouveau projet de saisie
			InputDialog dlg = new InputDialog(shell, "Renommer", "Renommer le projet de saisie " + pds.getNom() + " : ",
					pds.getNom(), new PdsNameValidator());
			// The proposed name is the current one, which the validator reports as taken, so OK
			// stays disabled until the name is changed. Cancel skips this project and the loop
			// moves on to the next.
			if (dlg.open() == Window.OK) {
				// Créer le nouveau PDS (y compris droits)
				ProjetDeSaisie newPds = EcoreUtil.copy(pds);
				// EcoreUtil.copy deep-copies the project with its contained objects. Name, state,
				// creation date and creator are then overwritten so the copy reads as a new
				// project in creation.
				newPds.setNom(dlg.getValue());
				newPds.setEtat(ProjetDeSaisieEtat.EN_CREATION);
				newPds.setDateCreation(Calendar.getInstance().getTime());
				newPds.setCreateur(UtilisateurCourant.getInstance());

				//mise ajour des droits (ajout du droit pour le createur
				List<DroitsObjet> droits = new ArrayList<DroitsObjet>();
				// Only the current user receives rights on the copy, with EDITER and VISUALISER
				// both set to true.
				HashMap<TypeAction,Boolean> map = new HashMap<TypeAction, Boolean>();
				map.put(TypeAction.EDITER, true);
				map.put(TypeAction.VISUALISER, true);
				droits.add(new DroitsObjet(UtilisateurCourant.getInstance(),newPds, map));
				DroitsObjetUtil.updateDroitsAcces(droits);

				// Enregistrer
				site.getProjetSaisieDAO().ajouteProjet(newPds);
				projets.add(newPds);
			}
		}
	}

	class PdsNameValidator implements IInputValidator {

		@Override
		public String isValid(String newText) {
			// The full project list is re-read from the DAO on every validation call. The name
			// comparison is exact and case-sensitive, and returning null accepts the text.
			Iterable<ProjetDeSaisie> listePds = site.getProjetSaisieDAO().getProjetsDeSaisie();
			for (ProjetDeSaisie p : listePds) {
				if(newText.isEmpty()){
					return "Nom invalide";
				}
				if(newText.equals(p.getNom())){
					return "Un projet de saisie porte déjà le même nom";
				}
			}
			return null;
		}

	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return projets;
	}

}
