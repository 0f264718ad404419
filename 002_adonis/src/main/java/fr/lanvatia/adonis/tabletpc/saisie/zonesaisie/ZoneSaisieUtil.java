package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.core.ini.AdonisUmpcProperties;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.CodeEtatService;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.service.TestExecutionService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesurePrechargeeController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.WidgetWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Gestion de mesures (pas de manip sur les widgets)
 */
public class ZoneSaisieUtil {

	/**
	 * 
	 * @param controllers
	 * @return true si toutes les mesures des variables requises ont une valeur
	 */
	public static boolean areAllMesureVarRequiredRenseigne(List<MesureController> controllers) {
		for (MesureController mc : controllers)
			if (!isMesureVarRequiredRenseigne(mc))
				return false;

		return true;
	}

	/**
	 * @param mesureController
	 * @return si la mesure n'est pas une variable requise, ne fait rien. si la
	 *         mesure est ok, pas de pb
	 */
	public static boolean isMesureVarRequiredRenseigne(MesureController mesureController) {
		// Preloaded measures and dead objects are never counted as missing, so they never block
		// validation.
		if ((mesureController instanceof MesurePrechargeeController) || DispositifUtil.estMort(mesureController.getObjetMetier()))
			return true;

		// A required variable counts as filled when either the widget has a value or the measure
		// already carries a state code; only both missing fails.
		if (mesureController.getVariable().isSaisieObligatoire() && mesureController.getWidget().isEmpty() && mesureController.getMesure().getCodeEtat() == null)
			return false;

		return true;
	}

	/**
	 * Valide la saisie pour ces mesures. Execution des tests conditionels entre
	 * mesures, execution tests d'echelles de notations... le tout sur une
	 * sauvegarde automatique.
	 * 
	 * @param controllers
	 *            mesures sur lesquelles valider la saisie
	 * @param isValidationTestGen
	 *            vrai si l'on doit valider les tests de generatrice
	 * @param isGenerationEdition
	 *            vrai si l'on genere les generees depuis le gestionnaire de
	 *            mesures (seul cas ou la saisie des generees est permise)
	 * @return vrai si tous les tests passent
	 */
	public static boolean validerSaisie(List<MesureController> controllers, boolean isValidationTestGen, boolean isGenerationEdition) {
		boolean sauv = AdonisUmpcProperties.getAdonisUmpcProperties().isSauvegardeAutoActive();

		if (!areAllMesureVarRequiredRenseigne(controllers))
		{
			// Missing required values are not a hard stop: the user may choose to continue, and
			// only a refusal aborts validation.
			boolean droppin = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "Validation",
					"Vous n'avez pas saisi toutes les mesures variables obligatoires. Souhaitez-vous continuer?");
			if (!droppin)
				return false;
		}

		for (MesureController mc : controllers)
		{
			if (mc instanceof MesurePrechargeeController)
				continue;

			// The state code is derived from the widget value before any test runs, so the tests
			// below see the code this entry implies.
			mc.codeEtatSiBesoin(mc.getWidget().getValue());

			if (!TestExecutionService.executeTestEchelleDeNotation(mc))
				return false;

			// The checks stop at the first failing measure, and nothing is saved unless every
			// measure passes.
			if (isValidationTestGen)
				if (!valideGeneratrice(mc))
					return false;

			if (mc.getVariable().getTypeVariable().equals(TypeVariable.ALPHANUMERIQUE) && mc.getVariable().getListevaleur() != null)
			{
				if (!TestExecutionService.executeTestListeValeur(mc))
					return false;
			}

			if (!valideTest(mc))
				return false;
		}

		// si pas de pb pour tout le monde, on sauve le travail
		saveMesures(controllers);

		// When generated measures are being edited from the measure manager, the automatic session
		// save is skipped even if it is enabled.
		if (!isGenerationEdition && sauv)
			SaisieManager.getInstance().sauver();

		return true;
	}

	/**
	 * 
	 * @param mesure
	 *            la mesure a sauvegarder
	 */
	public static void saveMesure(MesureVariable mesure) {
		Session s = SaisieManager.getInstance().getCurrentSession();
		// Already present measures are not added twice; their timestamp is left untouched here.
		if (!s.getMesureVariables().contains(mesure))
		{
			s.getMesureVariables().add(mesure);
			mesure.setHorodatage(Calendar.getInstance().getTime());
			SaisieManager.getInstance().addMesureVariable(mesure);
		}
	}

	/**
	 * sauvegarde les mesures donnees
	 * 
	 * @param controllers
	 */
	public static void saveMesures(List<MesureController> controllers) {
		for (MesureController mc : controllers)
			saveMesure(mc);
	}

	/**
	 * sauvegarde la mesure; si le widget est vide et que la mesure n'a pas de
	 * code etat, elle recoit le code etat "donnee manquante"
	 * 
	 * @param mc
	 */
	public static void saveMesure(MesureController mc) {
		// The missing-data code is fetched before the preloaded check, so it is looked up even for
		// measures that are then skipped.
		CodeEtat donneeManquante = CodeEtatService.getCodeEtatDonneeManquante();

		if (mc instanceof MesurePrechargeeController)
			return;

		MesureVariable mesure = mc.getMesure();
		saveMesure(mesure);

		WidgetWrapper w = mc.getWidget();

		// A disposed widget can no longer report emptiness, so the missing-data code is only
		// applied while the control is still alive.
		if (!w.getControl().isDisposed() && w.isEmpty() && mesure.getCodeEtat() == null)
		{
			mc.setCodeEtatOnMesure(donneeManquante, false);
			mc.updateCodeEtat(false);
			mesure.setHorodatage(Calendar.getInstance().getTime());
		}

		// A measure that was actually entered gets a fresh timestamp on every save, not only on
		// its first save.
		if (mc.isMesureSaisie())
			mesure.setHorodatage(Calendar.getInstance().getTime());
	}

	/**
	 * 
	 * @param mc
	 *            : mesure variable
	 * @return true si les generatrices de cette mesure varible sont ok
	 */
	public static boolean valideGeneratrice(MesureController mc) {
		boolean rslt = true;

		if (mc == null)
			return rslt;

		// The count check only applies to an integer generator measure with no state code; a state
		// code means the value is not a count to reconcile.
		if ((mc.getVariable()) instanceof VariableGeneratrice)
			if (mc.getMesure().getCodeEtat() == null)
				if (mc.getMesure() instanceof MesureVariableEntiere)
				{
					// verification du nombre de mesure coherent vis a vis de
					// la valeur de mc
					int nbGen = ((MesureVariableEntiere) mc.getMesure()).getValeur();
					int idGenMax = 0;
					// The loop walks a copy because generated measures are removed from the live
					// collection inside it.
					List<MesureVariable> mesGen = new ArrayList<MesureVariable>(mc.getMesure().getMesuresGenerees());
					for (int i = 0; i < mesGen.size(); i++)
					{
						MesureVariable mesure = mesGen.get(i);
						idGenMax = Math.max(idGenMax, mesure.getIndiceGeneratrice());

						// Generated measures with an index above the generator value are dropped;
						// e.g. value 3 with indices 1..5 removes 4 and 5.
						if (mesure.getIndiceGeneratrice() > nbGen)
						{
							Session session = mesure.getSession();
							if (session != null)
							{
								// suppression des métadonnées associées a la
								// mesure à supprimer pour une variable de type
								// alphanumérique générées
								List<Metadonnee> metas = new ArrayList<Metadonnee>(session.getMetadonnees());
								for (Metadonnee meta : metas)
									if (meta.getMesureVariable() == mesure)
										session.getMetadonnees().remove(meta);

								// suppression de la mesure à supprimer
								session.getMesureVariables().remove(mesure);
							}
							else
								idGenMax = nbGen;
							mc.getMesure().getMesuresGenerees().remove(mesure);
						}
					}

					// The largest index seen includes the removed ones, so lowering the value
					// (indices 1..5, value 3) still gives 5 and opens the dialog; fewer generated
					// measures than the value also does.
					if (nbGen != idGenMax)
					{ // incoherence
						GeneratriceService tmp = new GeneratriceService(mc, GeneratriceService.MANUEL);
						tmp.openDialog(Display.getCurrent().getActiveShell(), false);
						rslt = false;
					}
				}

		return rslt;
	}

	public static void removeMesure(MesureController mc) {
		// Assumes an integer measure whose generated measures all belong to a session; unlike
		// valideGeneratrice there is no null or type check.
		int nbGen = ((MesureVariableEntiere) mc.getMesure()).getValeur();
		int idGenMax = 0;
		List<MesureVariable> mesGen = new ArrayList<MesureVariable>(mc.getMesure().getMesuresGenerees());
		for (int i = 0; i < mesGen.size(); i++)
		{
			MesureVariable mesure = mesGen.get(i);
			idGenMax = Math.max(idGenMax, mesure.getIndiceGeneratrice());

			if (mesure.getIndiceGeneratrice() > nbGen)
			{
				// suppression des métadonnées associées a la
				// mesure à supprimer pour une variable de type
				// alphanumérique générées
				List<Metadonnee> metas = new ArrayList<Metadonnee>(mesure.getSession().getMetadonnees());
				for (Metadonnee meta : metas)
					if (meta.getMesureVariable() == mesure)
						mesure.getSession().getMetadonnees().remove(meta);

				// suppression de la mesure à supprimer
				mc.getMesure().getMesuresGenerees().remove(mesure);
				mesure.getSession().getMesureVariables().remove(mesure);
			}
		}
	}

	private static boolean valideTest(MesureController mc) {
		boolean rslt = true;

		// Dead measures skip all tests.
		if (DispositifUtil.estMort(mc.getMesure().getCodeEtat()))
			return rslt;

		// Tests only run on measures that were entered and not yet tested.
		if (!mc.isMesureTested() && mc.isMesureSaisie())
			for (Test test : mc.getVariable().getTests())
			{
				if (!test.isActive())
					continue;

				if (test instanceof TestConditionnelEntreVariables)
				{
					// le test s'applique aux voisins portant la variable a affecter
					for (MesureController varRequis : mc.getVoisins())
						if (varRequis.getVariable() == ((TestConditionnelEntreVariables) test).getVariableAAffecter() && !varRequis.isMesureTested()
								&& !TestExecutionService.executeTest(test, varRequis, true))
						{
							rslt = false;
							break;
						}
					if (!rslt)
						return rslt;
				}
				else if (!TestExecutionService.executeTest(test, mc, true))
					return false;
			}

		return rslt;
	}
}
