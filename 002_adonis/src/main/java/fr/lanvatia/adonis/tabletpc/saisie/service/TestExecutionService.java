/*
 * Runs the validation rules attached to a variable against the value just entered through a
 * measurement controller, and reports each outcome in an SWT dialog. executeTest picks the right
 * check for the kind of test: interval, comparison, combination or conditional. Each check reads
 * the controller's own measurement and, where needed, its neighbours' measurements from
 * getVoisins. A check returns true to accept the entry, or false to clear it and give focus back
 * for re-entry. A failure triggers the project's configured warning through avertirTestNegatif. A
 * value the user forces through is recorded twice: as a text metadata entry on the current
 * session, and as a failed-test record on the current entry through procedureTestEchoue. Value
 * lists and rating scales are checked by their own public methods. The class keeps no state;
 * everything is read from SaisieManager and the controllers. It relies on Display.getCurrent(),
 * which returns a display only when called on a UI thread.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.util.ConverterService;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMax;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDate;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Avertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ListeValeur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Notation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.OperateurDeTest;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestEchoue;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestSurIntervalles;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.CaptureUtil;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.MetadonneeDialog;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureFormController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureTabController;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Service d'exécution des test de variables.
 */
public final class TestExecutionService {

	/**
	 * Operator strings that evaluateConditionReel and evaluateConditionDate match against a
	 * conditional test's condition text, ignoring case; a condition matching none of them
	 * evaluates to false.
	 */
	private static final String INF_EQ = "<=";
	private static final String SUP_EQ = ">=";
	private static final String EQ = "=";
	private static final String INF = "<";
	private static final String SUP = ">";

	/**
	 * Private constructor: every member is static, so the class is never instantiated.
	 */
	private TestExecutionService() {
	}

	/**
	 * Execute un test pour un controller de mesure donné.
	 * 
	 * @param test
	 *            le test à réaliser.
	 * @param controller
	 *            controller de mesure pour lequel on teste la mesure.
	 * 
	 * @param save
	 *            true si l'enregistrement se fait dans la foulée.
	 * @return true si le test est réussit, false sinon.
	 */
	public static boolean executeTest(final Test test,
			final MesureController controller, boolean save) {
		// Any exception thrown while running a test is logged and the entry is accepted by
		// returning true, so a rule that fails to run does not block input.
		try {
			boolean resultTest = true;

			// Conditional tests fill another variable rather than judge this one, so they skip the
			// focus forcing done for the other kinds.
			if (test instanceof TestConditionnelEntreVariables) {
				resultTest = executeTestConditionnel(
						(TestConditionnelEntreVariables) test, controller, save);
			} else {
				// Focus is moved to this controller's view before a check that may open a dialog,
				// unless the view is already disposed or already focused.
				if (!controller.getView().isDisposed()
						&& !controller.getView().isFocusControl())
					controller.getView().forceFocus();
				if (test instanceof TestSurIntervalles) {
					resultTest = executeTestSurIntervalle(
							(TestSurIntervalles) test, controller, save);
				} else if (test instanceof TestsDeComparaison) {
					resultTest = executeTestDeComparaison(
							(TestsDeComparaison) test, controller, save);
				} else if (test instanceof TestCombinaisonEntreVariables) {
					resultTest = executeTestCombinaison(
							(TestCombinaisonEntreVariables) test, controller,
							save);
				}
			}

			// The flag stops focus being pulled back to a value the user chose to mark as missing
			// data.
			boolean valeurForcee = false;

			MesureVariable mesure = controller.getMesure();
			CodeEtat ce = mesure.getCodeEtat();

			// The intitulé "Donnée Manquante" is the same text executeTestSurIntervalle searches
			// for when the user declines re-entry. After that choice the measurement carries this
			// code, so a failing result does not refocus the widget.
			if (ce != null && ce.getIntitule().equals("Donnée Manquante"))
				valeurForcee = true;

			// On a failure the input widget gets focus back so the user can type a new value
			// straight away.
			if (!resultTest && !valeurForcee)
				controller.getWidgetControl().setFocus();

			// The measurement is marked as tested only when the check passes; a rejected or
			// cleared value stays untested.
			if (resultTest)
				controller.setMesureTested(true);

			return resultTest;
		} catch (Exception e) {
			ActivatorSaisie.getLogger().logError(e);
			return true;
		}
	}

	/**
	 * Vérifie que la valeur saisie est présente dans la liste de valeurs de
	 * la variable et propose de l'y ajouter sinon.
	 * 
	 * @param controller
	 * @return
	 */
	public static boolean executeTestListeValeur(
			final MesureController controller) {
		// Checks an alphanumeric entry against the variable's value list. It offers to add the
		// value when it is missing, and it returns true on every path, so this check never rejects
		// an entry.
		ListeValeur liste = controller.getVariable().getListevaleur();

		// The measurement is cast to the alphanumeric type up front, so the controller must hold
		// an alphanumeric measurement for this method to run.
		MesureVariableAlphanumerique mesureVariable = (MesureVariableAlphanumerique) controller
				.getMesure();
		// The check is skipped when the variable has no list, the measurement carries a state
		// code, or the widget is empty.
		if (liste != null && mesureVariable != null
				&& mesureVariable.getCodeEtat() == null
				&& (!controller.getWidget().isEmpty())) {
			String mesure = null;
			if (mesureVariable instanceof MesureVariableAlphanumerique)
				mesure = mesureVariable.getValeur();

			boolean isInListe = false;

			// Linear search using exact, case-sensitive equality. A stored entry "A\r" matches an
			// input "A" because the carriage return is stripped from the list entry first.
			for (String val : liste.getValeurs()) {
				// si les valeurs dans la liste à un \r
				val = val.replace("\r", "");
				isInListe = val.equals(mesure);

				if (isInListe) {
					System.out.println("est dans la liste");
					break;
				}

			}

			if (!isInListe) {
				// The configured warning fires first, then a yes/no dialog asks whether to add the
				// value.
				avertirTestNegatif(controller);
				boolean addInListe = MessageDialog.openQuestion(Display
						.getCurrent().getActiveShell(), "Avertissemnt",
						"Cet élément n'est pas présent dans la liste, "
								+ "souhaitez-vous le rajouter?");

				if (addInListe) {
					// On yes, the raw entered string is appended to the variable's own value list,
					// so a later entry of the same value passes this loop.
					mesureVariable.getVariable().getListevaleur().getValeurs()
							.add(mesure);

					System.out.println("débogage liste valeur");
					System.out.println(mesure);
				}
			}
		}

		return true;
	}

	/**
	 * Accepts a numeric entry when it equals one of the scale's notations. A non-exclusive scale
	 * also accepts any value strictly between two consecutive notations. Example: with notations
	 * 1, 3 and 5, an entry of 2 passes on a non-exclusive scale but fails on an exclusive one,
	 * while 3 passes on both.
	 */
	public static boolean executeTestEchelleDeNotation(
			final MesureController controller) {

		EchelleNotation echelle = controller.getVariable().getEchelle();
		MesureVariable mesureVariable = controller.getMesure();
		// Like the value-list check, it returns true without checking when there is no scale, a
		// state code is set, or the widget is empty.
		if (echelle != null && mesureVariable != null
				&& mesureVariable.getCodeEtat() == null
				&& (!controller.getWidget().isEmpty())) {
			// Integer, real and alphanumeric measurements are all brought to a double. If an
			// alphanumeric value cannot be converted, the error is logged and 0 is used.
			double mesure = 0;
			if (mesureVariable instanceof MesureVariableEntiere) {
				mesure = ((MesureVariableEntiere) mesureVariable).getValeur();
			} else if (mesureVariable instanceof MesureVariableReel) {
				mesure = ((MesureVariableReel) mesureVariable).getValeur();
			} else if (mesureVariable instanceof MesureVariableAlphanumerique) {
				try {
					mesure = ConverterService
							.convertToFloat(((MesureVariableAlphanumerique) mesureVariable)
									.getValeur());
				} catch (ConverterService.ConversionException e) {
					ActivatorSaisie.getLogger().logError(e);
				}
			}

			boolean isInEchelle = false;
			// The previous notation starts at -1 and premiereValeur skips the between-notations
			// test on the first pass, so no value below the first notation is accepted by it.
			int ancienneValeur = -1;
			boolean premiereValeur = true;
			// The between test compares each notation with the one seen just before it, so it
			// finds gaps correctly when notations come in ascending order.
			for (Notation notation : echelle.getNotations()) {
				// Exact double equality against the notation's value: 3.0 matches notation 3, but
				// 3.0001 does not.
				isInEchelle = mesure == notation.getValeur();
				if (isInEchelle) {
					break;
				}

				// échelle non exclusive : toute valeur entre deux notations est acceptée
				if (!echelle.isExclusif() && !premiereValeur
						&& mesure > ancienneValeur
						&& mesure < notation.getValeur()) {
					isInEchelle = true;
					break;
				}
				premiereValeur = false;
				ancienneValeur = notation.getValeur();
			}

			// On a failure the user sees an error dialog with no choice, focus returns to the
			// widget and false is returned. On success any earlier warning icon is hidden.
			if (!isInEchelle) {
				avertirTestNegatif(controller);
				MessageDialog.openError(
						Display.getCurrent().getActiveShell(),
						"Validation",
						"Attention, la valeur entrée pour la variable : "
								+ controller.getVariable().getNomCourt()
								+ ") n'est pas conforme avec l'échelle de notation: "
								+ controller.getVariable().getEchelle()
										.getNom());
				controller.getWidgetControl().setFocus();
			} else {
				effacerImgTestNegatif(controller);
			}

			return isInEchelle;
		}
		return true;
	}

	/**
	 * Avertissement si une mesure rentrée n'a pas passée avec succès un test
	 * 
	 * @param controller
	 *            MesureController
	 */
	private static void avertirTestNegatif(MesureController controller) {
		// Reads the warning settings of the current input project each time, so a change of
		// project takes effect on the next failure.
		Avertissement avertissement = SaisieManager.getInstance()
				.getCurrentProjetDeSaisie().getAvertissementTest();

		if (avertissement != null) {
			TypeAvertissement typeAvertissement = avertissement
					.getTypeAvertissement();

			switch (typeAvertissement) {
			case IMAGE:
				// The icon exists only on the form and tab controller views; for any other
				// controller type the IMAGE setting shows nothing.
				if (controller instanceof MesureFormController) {
					((MesureFormController) controller).getView()
							.getImgIcone().setVisible(true);
				} else if (controller instanceof MesureTabController) {
					((MesureTabController) controller).getView().getImgIcone()
							.setVisible(true);
				}
				break;

			case SON_MP3:
				final String fichierSon = avertissement.getFichierMp3();
				// The MP3 is played on a new background thread so the dialog that follows is not
				// held up by playback. Its path is the project directory, then a "sons" folder,
				// then the configured file name.
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						String pdsPath = References
								.getPathProjetSaisieDir(SaisieManager
										.getInstance()
										.getCurrentProjetDeSaisie().getNom());
						CaptureUtil.playAudio(pdsPath + References.SEPARATOR
								+ "sons" + References.SEPARATOR + fichierSon);
					}
				};
				Thread lectureSon = new Thread(runnable);
				lectureSon.start();
				break;

			case BEEP:
				// Same beep as the fallback used when the project defines no warning.
				Display.getCurrent().beep();
				break;
			}
		} else {
			Display.getCurrent().beep();
		}
	}

	/**
	 * Efface l'image d'avertissement.
	 * 
	 * @param controller
	 *            MesureController
	 */
	private static void effacerImgTestNegatif(MesureController controller) {
		// Hides the warning icon on form and tab views; the check methods call it on success so an
		// icon left by an earlier failure disappears.
		if (controller instanceof MesureFormController) {
			((MesureFormController) controller).getView().getImgIcone()
					.setVisible(false);
		} else if (controller instanceof MesureTabController) {
			((MesureTabController) controller).getView().getImgIcone()
					.setVisible(false);
		}
	}

	/**
	 * Execution d'un test sur intervalle
	 * 
	 * @param test
	 * @param controller
	 * @param save
	 * @return
	 */
	private static boolean executeTestSurIntervalle(
			final TestSurIntervalles test, final MesureController controller,
			boolean save) {
		// Accepts by default. The entered value is checked against two ranges. Outside the
		// mandatory range, the user must either re-enter the value or let it be marked as missing
		// data. Outside only the probable range, the user just confirms the value or clears it.
		MesureVariable mesure = controller.getMesure();

		// An absent measurement, or one already carrying a state code, is not range-checked.
		if (mesure == null || mesure.getCodeEtat() != null) {
			return true;
		}

		Control widgetControl = controller.getWidgetControl();

		// An empty Text widget means nothing was typed, so there is nothing to test.
		if ((widgetControl instanceof Text)
				&& !widgetControl.isDisposed()
				&& ((Text) widgetControl).getText().equals(""))
			return true;

		MinMax limiteObligatoire = test.getLimiteObligatoire();
		MinMax limiteOptionnelle = test.getLimiteOptionnel();

		boolean resultTest = true;

		String errMessageTitle = "Echec d'un test sur la mesure";
		String infosTest = "Variable : " + controller.getVariable().getNom()
				+ " (" + controller.getVariable().getNomCourt() + ")\n"
				+ "Test échoué : " + test.getNom() + "\n";

		String valeurSaisie = "";
		String bornes = "";

		// Bounds and value are all turned into doubles: plain numbers, or epoch milliseconds for
		// dates and times. This lets the single pair of comparisons further down serve every type.
		Double minObligatoire = null;
		Double maxObligatoire = null;
		Double minOptionnelle = null;
		Double maxOptionnelle = null;
		Double valeur = null;

		if ((limiteObligatoire instanceof MinMaxDouble)
				&& (limiteOptionnelle instanceof MinMaxDouble)) {
			minObligatoire = ((MinMaxDouble) limiteObligatoire).getMinDouble();
			maxObligatoire = ((MinMaxDouble) limiteObligatoire).getMaxDouble();
			minOptionnelle = ((MinMaxDouble) limiteOptionnelle).getMinDouble();
			maxOptionnelle = ((MinMaxDouble) limiteOptionnelle).getMaxDouble();

			if (mesure instanceof MesureVariableEntiere) {
				// Integer values are widened to double so they compare directly with the double
				// bounds.
				valeur = Integer.valueOf(
						((Integer) getValeur(mesure)).intValue()).doubleValue();
			} else if (mesure instanceof MesureVariableReel) {
				valeur = (Double) getValeur(mesure);
			}

			// For numeric limits the text shown in the dialog is the plain double, so an integer
			// entry of 7 is shown as "7.0".
			valeurSaisie = valeur.toString();
			bornes = "Intervalle autorisé : min " + minObligatoire
					+ " | max " + maxObligatoire + "\n"
					+ "Intervalle probable : min " + minOptionnelle + " | max "
					+ maxOptionnelle;
		} else if ((limiteObligatoire instanceof MinMaxDate)
				&& (limiteOptionnelle instanceof MinMaxDate)) {
			// Minimum bounds are taken as epoch milliseconds with no adjustment.
			minObligatoire = Long.valueOf(
					((MinMaxDate) limiteObligatoire).getMinDate().getTime())
					.doubleValue();
			minOptionnelle = Long.valueOf(
					((MinMaxDate) limiteOptionnelle).getMinDate().getTime())
					.doubleValue();

			// la borne max est inclusive : on ajoute un jour (date) ou une minute (heure)
			if (mesure instanceof MesureVariableDate) {
				// Worked example: a max date stored at midnight t becomes t + 86400000. Any moment
				// on that last day, up to t + 86399999 ms, then stays at or below the limit.
				maxObligatoire = Long
						.valueOf(
								((MinMaxDate) limiteObligatoire).getMaxDate()
										.getTime() + 86400000L).doubleValue();
				maxOptionnelle = Long
						.valueOf(
								((MinMaxDate) limiteOptionnelle).getMaxDate()
										.getTime() + 86400000L).doubleValue();
				valeur = Long.valueOf(((Date) getValeur(mesure)).getTime())
						.doubleValue();
			} else if (mesure instanceof MesureVariableHeure) {
				// For times one minute (60000 ms) is added, so any seconds within the last allowed
				// minute still pass.
				maxObligatoire = Long.valueOf(
						((MinMaxDate) limiteObligatoire).getMaxDate().getTime()
								+ 60000L).doubleValue();
				maxOptionnelle = Long
						.valueOf(
								((MinMaxDate) limiteOptionnelle).getMaxDate()
										.getTime() + 60000L).doubleValue();
				valeur = Long.valueOf(((Date) getValeur(mesure)).getTime())
						.doubleValue();
			}

			// For display the added day is taken off again, so the message shows the configured
			// maximum dates rather than the shifted ones.
			if (mesure instanceof MesureVariableDate) {
				Date dateMinObligatoire = new Date(minObligatoire.longValue());
				Date dateMinOptionnelle = new Date(minOptionnelle.longValue());
				Date dateMaxObligatoire = new Date(
						maxObligatoire.longValue() - 86400000L);
				Date dateMaxOptionnelle = new Date(
						maxOptionnelle.longValue() - 86400000L);
				// A null or empty format, or any format other than "quantieme", shows the value
				// and bounds as formatted dates. "quantieme" shows them as day-of-year numbers
				// instead.
				if ((mesure.getVariable().getFormat() == null)
						|| (mesure.getVariable().getFormat().isEmpty())
						|| (!mesure.getVariable().getFormat()
								.equals("quantieme"))) {
					valeurSaisie = FormatUtil.getSimpleDateFormat().format(
							(Date) getValeur(mesure));

					bornes = "Intervalle autorisé : min "
							+ FormatUtil.getSimpleDateFormat().format(
									dateMinObligatoire) + " | max "
							+ FormatUtil.getSimpleDateFormat().format(
									dateMaxObligatoire) + "\n"
							+ "Intervalle probable : min "
							+ FormatUtil.getSimpleDateFormat().format(
									dateMinOptionnelle) + " | max "
							+ FormatUtil.getSimpleDateFormat().format(
									dateMaxOptionnelle);
				} else {
					valeurSaisie = MesureUtil.getValeurMesureStr(mesure);

					// These calendars use the default time zone, so the day-of-year shown for each
					// bound depends on the machine's zone.
					GregorianCalendar calMinObligatoire = new GregorianCalendar();
					GregorianCalendar calMaxObligatoire = new GregorianCalendar();
					GregorianCalendar calMinOptionnelle = new GregorianCalendar();
					GregorianCalendar calMaxOptionnelle = new GregorianCalendar();

					calMinObligatoire.setTime(dateMinObligatoire);
					calMinOptionnelle.setTime(dateMinOptionnelle);
					calMaxObligatoire.setTime(dateMaxObligatoire);
					calMaxOptionnelle.setTime(dateMaxOptionnelle);

					bornes = "Intervalle autorisé : min "
							+ String.valueOf(calMinObligatoire.get(Calendar.DAY_OF_YEAR))
							+ "| max "
							+ String.valueOf(calMaxObligatoire.get(Calendar.DAY_OF_YEAR)) + "\n"
							+ "Intervalle probable : min "
							+ String.valueOf(calMinOptionnelle.get(Calendar.DAY_OF_YEAR))
							+ "| max "
							+ String.valueOf(calMaxOptionnelle.get(Calendar.DAY_OF_YEAR));
				}

			} else if (mesure instanceof MesureVariableHeure) {
				// The entered time is moved to 1 January 1970 in UTC so that only the time of day
				// is compared, and valeur is replaced with that figure. Example: 14:30 on any day
				// becomes 52200000 ms.
				GregorianCalendar calendar = new GregorianCalendar(
						TimeZone.getTimeZone("UTC"));

				calendar.setTime((Date) getValeur(mesure));
				calendar.set(1970, Calendar.JANUARY, 1);
				valeurSaisie = FormatUtil.getSimpleHeureFormat().format(
						calendar.getTime());
				valeur = Long.valueOf(calendar.getTime().getTime())
						.doubleValue();

				bornes = "Intervalle autorisé : min "
						+ FormatUtil.getSimpleHeureFormat().format(
								new Date(minObligatoire.longValue()))
						+ " | max "
						+ FormatUtil.getSimpleHeureFormat().format(
								new Date(maxObligatoire.longValue() - 60000L))
						+ "\n" + "Intervalle probable : min "
						+ FormatUtil.getSimpleHeureFormat().format(
								new Date(minOptionnelle.longValue()))
						+ " | max "
						+ FormatUtil.getSimpleHeureFormat().format(
								new Date(maxOptionnelle.longValue() - 60000L));
			}

		}

		// The mandatory range is checked first; the probable range is looked at only when the
		// value lies inside the mandatory one. Both checks are inclusive.
		if ((valeur < minObligatoire) || (valeur > maxObligatoire)) {
			avertirTestNegatif(controller);
			String errMessage = "La valeur saisie est au delà de la zone autorisée.\n"
					+ bornes
					+ "\n\n"
					+ "Voulez vous ressaisir la variable ?";

			// Answering yes here means "re-enter", the opposite of the confirmation dialogs used
			// elsewhere in this class.
			boolean ressaisir = MessageDialog.openQuestion(Display.getCurrent()
					.getActiveShell(), errMessageTitle, infosTest
					+ "Valeur saisie : " + valeurSaisie + "\n\n" + errMessage);

			if (!ressaisir) {
				CodeEtat donneeManquante = null;
				// Declining re-entry looks up the project's state code titled "Donnée Manquante"
				// and puts it on the measurement. The controller's display is then refreshed. If
				// no such code exists the value is left as it is.
				ProjetDeSaisie projetDeSaisie = SaisieManager.getInstance()
						.getCurrentProjetDeSaisie();

				if (projetDeSaisie != null) {
					for (CodeEtat code : projetDeSaisie.getCodesEtats()) {
						if (code.getIntitule().equals("Donnée Manquante")) {
							donneeManquante = code;
							break;
						}
					}
				}
				if (donneeManquante != null) {
					mesure.setCodeEtat(donneeManquante);
					controller.updateCodeEtat(true);
				}
				// Either way, the refused value is recorded as forced data and the method returns
				// true, so executeTest does not take focus back.
				resultTest = gereTestForceData(test, mesure, "La valeur "
						+ valeurSaisie + " a été refusée par la règle de test.");
			} else {
				// Re-entry clears the input zone and returns false, which makes executeTest focus
				// the widget again.
				controller.effacerValeurZoneSaisie();
				resultTest = false;
			}
		} else if ((valeur < minOptionnelle) || (valeur > maxOptionnelle)) {
			avertirTestNegatif(controller);
			String errMessage = "La valeur saisie est au delà de la zone probable.\n"
					+ bornes + "\n\n" + "Confirmez vous la saisie ?";

			// Out of the probable range only: confirming keeps the value, and unlike the mandatory
			// case no metadata or failed-test record is written.
			boolean wantValide = MessageDialog.openQuestion(Display.getCurrent()
					.getActiveShell(), errMessageTitle, infosTest
					+ "Valeur saisie : " + valeurSaisie + "\n\n" + errMessage);

			if (wantValide) {
				resultTest = true;
			} else {
				controller.effacerValeurZoneSaisie();
				resultTest = false;
			}
		} else {
			// Within both ranges: the check passes and any earlier warning icon is hidden.
			effacerImgTestNegatif(controller);
		}

		return resultTest;
	}

	/**
	 * Execution d'un test de comparaison
	 * 
	 * @param test
	 * @param controller
	 * @param save
	 * @return
	 */
	private static boolean executeTestDeComparaison(
			final TestsDeComparaison test, final MesureController controller,
			boolean save) {
		// Checks that this entry minus the entry of the test's comparison variable falls within
		// the test's allowed gap, with both ends included.
		MesureVariable mesure = controller.getMesure();
		boolean resultTest = true;

		// No measurement, or a state-coded one, means there is nothing to compare.
		if (mesure == null || mesure.getCodeEtat() != null) {
			return true;
		}

		Control widgetControl = controller.getWidgetControl();
		if (((widgetControl instanceof Text))
				&& (((Text) widgetControl).getText().equals(""))) {
			return true;
		}
		// Only the first neighbour whose variable equals the comparison variable is used, because
		// the loop body always ends in a break. With no such neighbour the method returns true.
		for (MesureController voisin : controller.getVoisins()) {
			if (!voisin.getVariable().equals(test.getVariableDeComparaison())) {
				continue;
			}

			MesureVariable mesureComparaison = voisin.getMesure();

			// A state-coded neighbour, or a gap not given as a double range, ends the check with
			// the entry accepted.
			if ((mesureComparaison.getCodeEtat() != null)
					|| (!(test.getEcart() instanceof MinMaxDouble))) {
				break;
			}

			Double ecartMin = ((MinMaxDouble) test.getEcart()).getMinDouble();
			Double ecartMax = ((MinMaxDouble) test.getEcart()).getMaxDouble();

			Double valeur = null;
			Double valeurComparaison = null;

			// Only integer, real and date measurements produce a value. Any other type leaves it
			// null, and the null check below then accepts the entry.
			if (mesure instanceof MesureVariableEntiere) {
				valeur = Integer.valueOf(
						((Integer) getValeur(mesure)).intValue()).doubleValue();
			} else if (mesure instanceof MesureVariableReel) {
				valeur = (Double) getValeur(mesure);
			} else if (mesure instanceof MesureVariableDate) {
				valeur = Long.valueOf(((Date) getValeur(mesure)).getTime())
						.doubleValue();
			}

			if (mesureComparaison instanceof MesureVariableEntiere) {
				valeurComparaison = Integer.valueOf(
						((Integer) getValeur(mesureComparaison)).intValue())
						.doubleValue();
			} else if (mesureComparaison instanceof MesureVariableReel) {
				valeurComparaison = ((Double) getValeur(mesureComparaison))
						.doubleValue();
			} else if (mesureComparaison instanceof MesureVariableDate) {
				valeurComparaison = Long.valueOf(
						((Date) getValeur(mesureComparaison)).getTime())
						.doubleValue();
			}

			if ((ecartMin == null) || (ecartMax == null) || (valeur == null)
					|| (valeurComparaison == null)) {
				break;
			}

			// Example: an entry of 12 against a neighbour of 10 gives a difference of 2. That
			// passes a gap of [0, 3] and fails a gap of [3, 5].
			Double ecart = Double.valueOf(valeur.doubleValue()
					- valeurComparaison.doubleValue());
			boolean errTest = false;

			// pour les dates, l'écart est exprimé en jours
			if (!(mesureComparaison instanceof MesureVariableDate)) {
				if ((ecartMin.doubleValue() > ecart.doubleValue())
						|| (ecartMax.doubleValue() < ecart.doubleValue())) {
					errTest = true;
				}
			} else if ((ecartMin.doubleValue() * 86400000.0D > ecart
					.doubleValue())
					|| (ecartMax.doubleValue() * 86400000.0D < ecart
							.doubleValue() - 86400000.0D)) {
				// For date neighbours the gap bounds are in days, scaled by 86400000 ms per day.
				// The upper check compares against the difference minus one day.
				errTest = true;
			}

			if (errTest) {
				avertirTestNegatif(controller);
				String errMessageTitle = "Echec d'un test sur la mesure";
				String infosTest = "Variable : "
						+ controller.getVariable().getNom() + " ("
						+ controller.getVariable().getNomCourt() + ")\n"
						+ "Test échoué : " + test.getNom() + "\n\n";
				String valeurSaisie = "";
				String condition = "";

				// The condition shown is the allowed range of this value itself. Numbers show
				// neighbour + min and neighbour + max. Dates add the gap in days to the
				// neighbour's date in UTC.
				if (!(mesureComparaison instanceof MesureVariableDate)) {
					valeurSaisie = valeur.toString();
					condition = "["
							+ (valeurComparaison.doubleValue() + ecartMin
									.doubleValue()) + " <= valeur <= "
							+ (valeurComparaison.doubleValue() + ecartMax
									.doubleValue()) + "]";
				} else {
					GregorianCalendar calendarmin = new GregorianCalendar(
							TimeZone.getTimeZone("UTC"));
					GregorianCalendar calendarmax = new GregorianCalendar(
							TimeZone.getTimeZone("UTC"));
					calendarmin.setTime((Date) getValeur(mesureComparaison));
					calendarmax.setTime((Date) getValeur(mesureComparaison));
					calendarmin.add(Calendar.DATE, ecartMin.intValue());
					calendarmax.add(Calendar.DATE, ecartMax.intValue());

					String borneInf = "";
					String borneSup = "";

					// With the "quantieme" format the entered value and the bounds are shown as
					// day-of-year numbers; otherwise they are shown as formatted dates.
					if ((mesure.getVariable().getFormat() != null)
							&& (!mesure.getVariable().getFormat().isEmpty())
							&& mesure.getVariable().getFormat().equals("quantieme")) {
						GregorianCalendar calSaisie = new GregorianCalendar();
						calSaisie.setTime((Date) getValeur(mesure));
						valeurSaisie = String.valueOf(calSaisie.get(Calendar.DAY_OF_YEAR));
						borneInf = String.valueOf(calendarmin.get(Calendar.DAY_OF_YEAR));
						borneSup = String.valueOf(calendarmax.get(Calendar.DAY_OF_YEAR));
					} else {
						valeurSaisie = FormatUtil.getSimpleDateFormat().format(
								(Date) getValeur(mesure));
						borneInf = FormatUtil.getSimpleDateFormat().format(
								calendarmin.getTime());
						borneSup = FormatUtil.getSimpleDateFormat().format(
								calendarmax.getTime());
					}

					condition = "[" + borneInf + " <= valeur <= " + borneSup
							+ "]";
				}

				String errMessage = "La valeur saisie ne respecte pas la condition : "
						+ condition + "\n" + "Confirmez vous la saisie ?";

				boolean wantValide = MessageDialog.openQuestion(Display
						.getCurrent().getActiveShell(), errMessageTitle,
						infosTest + "Valeur saisie : " + valeurSaisie + "\n\n"
								+ errMessage);

				// Confirming forces the value through gereTestForce, which records it and returns
				// true. Declining clears the input and returns false.
				if (wantValide)
					resultTest = gereTestForce(test, mesure, condition);
				else {
					controller.effacerValeurZoneSaisie();
					resultTest = false;
				}
			} else {
				effacerImgTestNegatif(controller);
			}

			break;
		}

		return resultTest;
	}

	/**
	 * Records a value kept despite a failed test. It builds a TEXTE metadata entry named "Erreur "
	 * plus the test's class simple name, tags it "Mesure" and "Test", and adds it to the current
	 * session. It then opens a MetadonneeDialog on that entry and logs the failed test. It returns
	 * true so the caller accepts the value.
	 */
	private static boolean gereTestForceData(final Test test,
			MesureVariable mesure, final String donnee) {

		Metadonnee metadonnee = ProjetDeSaisieFactory.eINSTANCE
				.createMetadonnee();
		metadonnee.setNom("Erreur " + test.getClass().getSimpleName());
		metadonnee.setDate(new Date());
		metadonnee.setMesureVariable(mesure);
		metadonnee.setNature(NatureMetadonnee.TEXTE);
		metadonnee.setDonnee(donnee);
		metadonnee.getCategorie().add("Mesure");
		metadonnee.getCategorie().add("Test");
		// Ajout de la métadonnée à la session
		SaisieManager.getInstance().getCurrentSession().getMetadonnees()
				.add(metadonnee);

		MetadonneeDialog dial = new MetadonneeDialog(Display.getCurrent()
				.getActiveShell());
		dial.setMetadonnee(metadonnee);
		dial.open();

		// Sauvegarde dans les tests échoués
		procedureTestEchoue(test, mesure.getVariable(), mesure);

		return true;
	}

	/**
	 * Same record as gereTestForceData, with a message built from the condition text followed by
	 * "non valide. Saisie forcée."
	 */
	private static boolean gereTestForce(final Test test,
			MesureVariable mesure, final String condition) {
		return gereTestForceData(test, mesure, "Test " + condition
				+ " non valide. Saisie forcée.");
	}

	/**
	 * Execution d'un test par combinaison
	 * 
	 * @param test
	 * @param controller
	 * @param save
	 * @return
	 */
	private static boolean executeTestCombinaison(
			final TestCombinaisonEntreVariables test,
			final MesureController controller, boolean save) {
		// Applies the test's operator to two neighbouring measurements and checks the result
		// against the test's limits. The result is compared, not the controller's own value. A
		// result outside the limits asks the user to confirm.
		MesureVariable mesure = controller.getMesure();

		boolean resultTest = true;

		Variable operande1 = test.getOperande1();
		Variable operande2 = test.getOperande2();
		OperateurDeTest operateur = test.getOperateur();
		MesureVariable mesure1 = null;
		MesureVariable mesure2 = null;

		// Neighbours are matched by identity and the scan does not stop. If several neighbours
		// hold the same operand variable, the last one wins; one neighbour can supply both
		// operands.
		for (MesureController voisin : controller.getVoisins()) {
			if (voisin.getVariable() == operande1) {
				mesure1 = voisin.getMesure();
			}
			if (voisin.getVariable() == operande2) {
				mesure2 = voisin.getMesure();
			}
		}

		// A missing or state-coded operand means the combination cannot be computed, so the entry
		// is accepted.
		if ((mesure1 == null) || (mesure1.getCodeEtat() != null)
				|| (mesure2 == null) || (mesure2.getCodeEtat() != null)) {
			return true;
		}

		boolean echec = false;
		Object minObj;
		Object maxObj;

		if ((mesure1 != null) && (mesure2 != null)) {
			// The result is a Double for numeric pairs, a Date for date or time pairs, and null
			// for other pairs. A null result never fails, so the icon is simply cleared.
			Object middle = getMiddleForTestCombinaison(operateur, mesure1,
					mesure2);
			Double middleQ = null;
			MinMax limite = test.getLimite();

			minObj = null;
			maxObj = null;
			if ((limite instanceof MinMaxDouble)) {
				double min = ((MinMaxDouble) limite).getMinDouble();
				double max = ((MinMaxDouble) limite).getMaxDouble();

				minObj = Double.valueOf(min);
				maxObj = Double.valueOf(max);

				if ((middle instanceof Double)) {
					// Double limits against a numeric result: inclusive range check.
					if ((min > ((Double) middle).doubleValue())
							|| (max < ((Double) middle).doubleValue())) {
						echec = true;
					}
				} else if ((middle instanceof Date)) {
					// A Date result checked against double limits is turned into its day of year,
					// in the default time zone, minus one. Example at UTC: two dates 10 days
					// apart, subtracted, give new Date(864000000). That is 11 January 1970, day
					// 11, so the tested value is 10.
					GregorianCalendar cal = new GregorianCalendar();

					// résultat date comparé en quantième (jour de l'année)
					cal.setTime((Date) middle);
					middleQ = Integer.valueOf(cal.get(Calendar.DAY_OF_YEAR)).doubleValue();
					System.out.println(middleQ);
					if ((min > middleQ.doubleValue() - 1.0D)
							|| (max < middleQ.doubleValue() - 1.0D)) {
						echec = true;
					}
				}
			} else if ((limite instanceof MinMaxDate)) {
				// Date limits are compared straight against a Date result, with both ends
				// included. A numeric result is never failed against date limits.
				Date min = ((MinMaxDate) limite).getMinDate();
				Date max = ((MinMaxDate) limite).getMaxDate();

				minObj = min;
				maxObj = max;

				if (((middle instanceof Date))
						&& ((min.after((Date) middle)) || (max
								.before((Date) middle)))) {
					echec = true;
				}
			}

			if (echec) {
				avertirTestNegatif(controller);
				String errMessageTitle = "Echec d'un test sur la mesure";
				String infosTest = "Variable : "
						+ controller.getVariable().getNom() + " ("
						+ controller.getVariable().getNomCourt() + ")\n"
						+ "Test échoué : " + test.getNom() + "\n\n";
				// The condition shows the limits through getLabel, so date limits appear with both
				// date and time.
				String condition = "["
						+ getLabel(minObj)
						+ " <= valeur <= "
						+ getLabel(maxObj) + "]";
				String errMessage = "La valeur saisie ne respecte pas la condition : "
						+ condition + "\n" + "Confirmez vous la saisie ?";

				boolean wantValide = false;
				// When the day-of-year route was used, the dialog shows that figure minus one as
				// the result; otherwise it shows the raw result object.
				if (middleQ != null) {

					wantValide = MessageDialog.openQuestion(Display
							.getCurrent().getActiveShell(), errMessageTitle,
							infosTest + "Valeur saisie :\n" + "["
									+ operande1.getNomCourt() + "] = "
									+ MesureUtil.getValeurMesureStr(mesure1)
									+ "\n" + "[opérateur] = "
									+ operateur.getName() + "\n" + "["
									+ operande2.getNomCourt() + "] = "
									+ MesureUtil.getValeurMesureStr(mesure2)
									+ "\n" + "[résultat] = "
									+ (middleQ.doubleValue() - 1.0D) + "\n\n"
									+ errMessage);
				} else {
					wantValide = MessageDialog.openQuestion(Display
							.getCurrent().getActiveShell(), errMessageTitle,
							infosTest + "Valeur saisie :\n" + "["
									+ operande1.getNomCourt() + "] = "
									+ getLabel(getValeur(mesure1)) + "\n"
									+ "[opérateur] = " + operateur.getName()
									+ "\n" + "[" + operande2.getNomCourt()
									+ "] = " + getLabel(getValeur(mesure2))
									+ "\n" + "[résultat] = " + middle + "\n\n"
									+ errMessage);
				}

				// The same confirm-or-clear outcome as the comparison test: forced values are
				// recorded and accepted, declined ones are cleared and rejected.
				if (wantValide)
					resultTest = gereTestForce(test, mesure, condition);
				else {
					controller.effacerValeurZoneSaisie();
					resultTest = false;
				}
			} else {
				effacerImgTestNegatif(controller);
			}
		}

		return resultTest;
	}

	/**
	 * Handles an empty or missing-data entry. When a neighbour variable meets the rule's condition
	 * against a constant or another variable, it offers to write the rule's preset value into a
	 * target variable. It returns true on every path, so it never rejects the entry.
	 */
	private static boolean executeTestConditionnel(
			final TestConditionnelEntreVariables test,
			final MesureController controller, boolean save) {
		boolean resultTest = true;

		Variable variableAComparer = test.getVariableDeComparaison();
		MesureVariable mesureVariableAComparer = null;
		Control widgetControl = controller.getWidgetControl();

		// The rule applies only while the Text widget is empty. Typed text ends the check at once,
		// and widgets other than Text always go on.
		if (((widgetControl instanceof Text))
				&& (!((Text) widgetControl).getText().equals("")))
			return true;

		// A state code other than missing data also ends the check; the missing-data code itself
		// lets the rule run.
		if ((controller.getMesure().getCodeEtat() != null)
				&& (!VariableUtil.isDonneesManquantes(controller.getMesure())))
			return true;

		// Finds the measurement of the variable that the condition is evaluated on, using equals.
		for (MesureController voisin : controller.getVoisins()) {
			if (voisin.getVariable().equals(variableAComparer)) {
				mesureVariableAComparer = voisin.getMesure();
				break;
			}
		}

		if (mesureVariableAComparer != null) {
			Variable variableAAffecter = test.getVariableAAffecter();
			MesureVariable valeurAAffecter = test.getValeurAAffecter();
			MesureVariable valeurAComparer = test.getValeurAComparer();
			Variable variableAComparerAvec = test.getVariableAComparer();
			String condition = test.getCondition();

			// Without either a constant or a variable to compare with, the condition cannot be
			// evaluated.
			if ((valeurAComparer == null) && (variableAComparerAvec == null)) {
				return true;
			}

			MesureController controleAAffecter = null;

			// The target controller is found by identity among the neighbours.
			for (MesureController voisin : controller.getVoisins()) {
				if (voisin.getVariable() == variableAAffecter) {
					controleAAffecter = voisin;
					break;
				}

			}

			// When the rule names a variable to compare with, that neighbour's current measurement
			// replaces any constant comparison value.
			if (variableAComparerAvec != null) {
				for (MesureController voisin : controller.getVoisins()) {
					if (voisin.getVariable() != variableAComparerAvec) {
						continue;
					}

					valeurAComparer = voisin.getMesure();
					break;
				}

			}

			// Nothing is proposed when the target already has an entry whose value matches the
			// preset one by ==.
			if ((controleAAffecter.isMesureSaisie())
					&& (getValeur(
							controleAAffecter.getMesure()) == getValeur(valeurAAffecter))) {
				return true;
			}

			boolean doitAffecter = false;

			// The condition is evaluated only when both sides carry the same state code, normally
			// none. The comparison variable's type picks the evaluator. For booleans the values
			// must simply be equal, whatever the condition text says.
			if (mesureVariableAComparer.getCodeEtat() == valeurAComparer
					.getCodeEtat()) {
				if ((variableAComparer.getTypeVariable() == TypeVariable.DATE)
						&& ((valeurAComparer instanceof MesureVariableDate))) {
					if (evaluateConditionDate(mesureVariableAComparer,
							valeurAComparer, condition))
						doitAffecter = true;
				} else if ((variableAComparer.getTypeVariable() == TypeVariable.HEURE)
						&& ((valeurAComparer instanceof MesureVariableHeure))) {
					if (evaluateConditionHeure(mesureVariableAComparer,
							valeurAComparer, condition))
						doitAffecter = true;
				} else if (((variableAComparer.getTypeVariable() == TypeVariable.ENTIERE) || (variableAComparer
						.getTypeVariable() == TypeVariable.REEL))
						&& (((valeurAComparer instanceof MesureVariableReel)) || ((valeurAComparer instanceof MesureVariableEntiere)))) {
					if (evaluateConditionReel(mesureVariableAComparer,
							valeurAComparer, condition)) {
						doitAffecter = true;
					}
				} else if (((variableAComparer.getTypeVariable() == TypeVariable.BOOLEEN))
						&& ((valeurAComparer instanceof MesureVariableBooleen))
						&& (((MesureVariableBooleen) mesureVariableAComparer)
								.isValeur() == ((MesureVariableBooleen) valeurAComparer)
								.isValeur()))
					doitAffecter = true;
			}

			if (doitAffecter) {
				Object valeur = getLabelForMesureVariableValue(valeurAAffecter);
				String valeurAComparerStr = "";

				if (variableAComparerAvec != null) {
					valeurAComparerStr = variableAComparerAvec.getNom();
				} else {
					valeurAComparerStr = getLabelForMesureVariableValue(
							valeurAComparer).toString();
				}

				// The message shows the target, the preset value, and the rule as "variable
				// condition value". The value is the compared variable's name when one is used, or
				// the constant's label otherwise.
				String message = variableAAffecter.getNom() + " = " + valeur
						+ "\n" + "Valeur précalculée par la règle ["
						+ variableAComparer.getNom() + " " + condition + " "
						+ valeurAComparerStr + "]\n"
						+ "Acceptez vous cette valeur ?";

				boolean wantValide = MessageDialog.openQuestion(Display
						.getCurrent().getActiveShell(), "Test conditionnel",
						message);

				if (wantValide) {
					Object valeurObj = getValeur(valeurAAffecter);

					// The preset's state code is applied first. Only when the controller accepts
					// it is the value written, the widget refreshed and the display of the state
					// code updated.
					if (controleAAffecter.setCodeEtatOnMesure(
							valeurAAffecter.getCodeEtat(), true)) {
						if (valeur != null) {
							controleAAffecter.setMesureValue(valeurObj);
							controleAAffecter.codeEtatSiBesoin(valeurObj);
						}

						controleAAffecter.setWidgetMesureValue();
						controleAAffecter.updateCodeEtat(false);

						// A tab controller switches back to its measurement view once the target
						// carries no state code.
						if ((controleAAffecter instanceof MesureTabController)
								&& (controleAAffecter.getMesure()
										.getCodeEtat() == null)) {
							((MesureTabController) controleAAffecter)
									.switchViewMesure();
						}
					}
				}
			}
		}
		return resultTest;
	}

	/**
	 * Appends a TestEchoue linking the test and the measurement to the current entry's failed-test
	 * list, and returns a readable message. The variable argument is used only to build that
	 * message.
	 */
	public static String procedureTestEchoue(Test test,
			Variable variableTestOwner, MesureVariable mesureVariableTestOwner) {

		String error = "Le test " + test.getNom() + " sur la variable "
				+ variableTestOwner.getNomCourt() + " a échoué";

		TestEchoue te = VariablesFactory.eINSTANCE.createTestEchoue();
		te.setMesureVariable(mesureVariableTestOwner);
		te.setTest(test);

		SaisieManager.getInstance().getCurrentSaisie().getTestsEchoues()
				.add(te);

		return error;
	}

	/**
	 * Plain double arithmetic for numeric combinations. An operator not listed gives 0, and
	 * division by zero follows IEEE rules: 5 / 0 gives Infinity and 0 / 0 gives NaN.
	 */
	private static double calculerMiddleTestCombinaisonVarReel(
			OperateurDeTest operateur, double val1, double val2) {
		double resultat = 0.0D;

		switch (operateur) {
		case ADDITION:
			resultat = val1 + val2;
			break;
		case SOUSTRACTION:
			resultat = val1 - val2;
			break;
		case MULTIPLICATION:
			resultat = val1 * val2;
			break;
		case DIVISION:
			resultat = val1 / val2;
			break;
		default:
			break;
		}

		return resultat;
	}

	/**
	 * Arithmetic on epoch milliseconds. Subtraction takes the absolute value, so the order of the
	 * operands does not matter: two dates a day apart give new Date(86400000) either way. A zero
	 * divisor, or an operator not listed, gives null.
	 */
	private static Date calculerMiddleTestCombinaisonVarDate(
			OperateurDeTest operateur, Date val1, Date val2) {
		Date resultat = null;

		switch (operateur) {
		case ADDITION:
			resultat = new Date(val1.getTime() + val2.getTime());
			break;
		case SOUSTRACTION:
			resultat = new Date(Math.abs(val1.getTime() - val2.getTime()));
			break;
		case MULTIPLICATION:
			resultat = new Date(val1.getTime() * val2.getTime());
			break;
		case DIVISION:
			if (val2.getTime() != 0L)
				resultat = new Date(val1.getTime() / val2.getTime());
			break;
		default:
			break;
		}

		return resultat;
	}

	/**
	 * Chooses the arithmetic by the pair of measurement types. Integer operands are widened, and a
	 * mixed integer and real pair is handled in both orders. Any other pairing returns null.
	 */
	private static Object getMiddleForTestCombinaison(
			OperateurDeTest operateur, MesureVariable mesure1,
			MesureVariable mesure2) {
		if (((mesure1 instanceof MesureVariableDate))
				&& ((mesure2 instanceof MesureVariableDate))) {
			Date val1 = ((MesureVariableDate) mesure1).getValeur();
			Date val2 = ((MesureVariableDate) mesure2).getValeur();
			return calculerMiddleTestCombinaisonVarDate(operateur, val1,
					val2);
		}if (((mesure1 instanceof MesureVariableReel))
				&& ((mesure2 instanceof MesureVariableReel))) {
			double val1 = ((MesureVariableReel) mesure1).getValeur();
			double val2 = ((MesureVariableReel) mesure2).getValeur();
			return new Double(calculerMiddleTestCombinaisonVarReel(
					operateur, val1, val2));
		}if (((mesure1 instanceof MesureVariableHeure))
				&& ((mesure2 instanceof MesureVariableHeure))) {
			Date val1 = ((MesureVariableDate) mesure1).getValeur();
			Date val2 = ((MesureVariableDate) mesure2).getValeur();
			return calculerMiddleTestCombinaisonVarDate(operateur, val1,
					val2);
		}if (((mesure1 instanceof MesureVariableEntiere))
				&& ((mesure2 instanceof MesureVariableEntiere))) {
			float val1 = ((MesureVariableEntiere) mesure1).getValeur();
			float val2 = ((MesureVariableEntiere) mesure2).getValeur();
			return new Double(calculerMiddleTestCombinaisonVarReel(
					operateur, val1, val2));
		}if (((mesure1 instanceof MesureVariableEntiere))
				&& ((mesure2 instanceof MesureVariableReel))) {
			float val1 = ((MesureVariableEntiere) mesure1).getValeur();
			double val2 = ((MesureVariableReel) mesure2).getValeur();
			return new Double(calculerMiddleTestCombinaisonVarReel(
					operateur, val1, val2));
		}if (((mesure1 instanceof MesureVariableReel))
				&& ((mesure2 instanceof MesureVariableEntiere))) {
			double val1 = ((MesureVariableReel) mesure1).getValeur();
			float val2 = ((MesureVariableEntiere) mesure2).getValeur();
			return new Double(calculerMiddleTestCombinaisonVarReel(
					operateur, val1, val2));
		}
		return null;
	}

	/**
	 * Both sides are read as doubles. A side that is neither integer nor real stays 0, and a
	 * condition text matching none of the five operators gives false.
	 */
	private static boolean evaluateConditionReel(
			MesureVariable mesureVariableAComparer,
			MesureVariable valeurAComparer, String condition) {
		double mesureAComparer = 0.0;
		double valAComparer = 0.0;

		if (mesureVariableAComparer instanceof MesureVariableEntiere) {
			mesureAComparer = ((MesureVariableEntiere) mesureVariableAComparer)
					.getValeur();
		} else if ((mesureVariableAComparer instanceof MesureVariableReel)) {
			mesureAComparer = ((MesureVariableReel) mesureVariableAComparer)
					.getValeur();
		}

		if ((valeurAComparer instanceof MesureVariableEntiere)) {
			valAComparer = ((MesureVariableEntiere) valeurAComparer).getValeur();
		} else if ((valeurAComparer instanceof MesureVariableReel)) {
			valAComparer = ((MesureVariableReel) valeurAComparer).getValeur();
		}

		if (condition.equalsIgnoreCase(INF)) {
			if (mesureAComparer < valAComparer) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(SUP)) {
			if (mesureAComparer > valAComparer) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(INF_EQ)) {
			if (mesureAComparer <= valAComparer) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(SUP_EQ)) {
			if (mesureAComparer >= valAComparer) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(EQ)) {
			if (mesureAComparer == valAComparer) {
				return true;
			}
			return false;
		}

		return false;
	}

	/**
	 * Date overload: times are dropped so that only the calendar day is compared.
	 */
	private static boolean evaluateConditionDate(
			MesureVariable mesureVariableAComparer,
			MesureVariable valeurAComparer, String condition) {
		return evaluateConditionDate(
				((MesureVariableDate) mesureVariableAComparer).getValeur(),
				((MesureVariableDate) valeurAComparer).getValeur(), condition,
				true);
	}

	/**
	 * Time overload: the date part is normalised so that only the time of day is compared.
	 */
	private static boolean evaluateConditionHeure(
			MesureVariable mesureVariableAComparer,
			MesureVariable valeurAComparer, String condition) {
		return evaluateConditionDate(
				((MesureVariableHeure) mesureVariableAComparer).getValeur(),
				((MesureVariableHeure) valeurAComparer).getValeur(), condition,
				false);
	}

	/**
	 * Both branches share one UTC calendar and reset it with setTime before each value, so nothing
	 * carries over between the two values.
	 */
	private static boolean evaluateConditionDate(Date mesureAComparer,
			Date valAComparer, String condition, boolean resetHeure) {
		GregorianCalendar calendar = new GregorianCalendar(
				TimeZone.getTimeZone("UTC"));

		if (resetHeure) {
			calendar.setTime(mesureAComparer);
			// Field 11 is Calendar.HOUR_OF_DAY; setting it to 0 moves the time to midnight of the
			// same day, applied identically to both dates so the date ordering is
			// kept.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			mesureAComparer = calendar.getTime();

			calendar.setTime(valAComparer);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			valAComparer = calendar.getTime();
		} else {
			// Only the first value is moved to 1 January 1970. Seconds and milliseconds are
			// cleared on both, so times compare to the minute.
			calendar.setTime(mesureAComparer);
			calendar.set(1970, Calendar.JANUARY, 1);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			mesureAComparer = calendar.getTime();

			calendar.setTime(valAComparer);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			valAComparer = calendar.getTime();
		}

		// The inclusive operators combine before/after with compareTo == 0; for example, two dates
		// on the same day satisfy both "<=" and ">=".
		if (condition.equalsIgnoreCase(INF)) {
			return mesureAComparer.before(valAComparer);
		}if (condition.equalsIgnoreCase(SUP)) {
			return mesureAComparer.after(valAComparer);
		}if (condition.equalsIgnoreCase(INF_EQ)) {
			if ((mesureAComparer.before(valAComparer))
					|| (mesureAComparer.compareTo(valAComparer) == 0)) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(SUP_EQ)) {
			if ((mesureAComparer.after(valAComparer))
					|| (mesureAComparer.compareTo(valAComparer) == 0)) {
				return true;
			}
			return false;
		}if (condition.equalsIgnoreCase(EQ)) {
			if (mesureAComparer.compareTo(valAComparer) == 0) {
				return true;
			}
			return false;
		}return false;
	}

	/**
	 * Turns a value into display text. Dates use the date-and-time format, numbers are
	 * concatenated as they are, booleans become VRAI or FAUX, and anything else uses toString.
	 */
	private static String getLabel(final Object obj) {
		if ((obj instanceof Date)) {
			return FormatUtil.getSimpleDateHeureFormat().format((Date) obj);
		}
		if ((obj instanceof Double)) {
			return "" + obj;
		}
		if ((obj instanceof Integer)) {
			return "" + obj;
		}
		if ((obj instanceof Boolean)) {
			return ((Boolean) obj).booleanValue() ? "VRAI" : "FAUX";
		}
		return obj.toString();
	}

	/**
	 * A state code takes precedence and is returned instead of the value, so callers that cast the
	 * result to Integer, Double or Date first make sure no state code is set. An unknown
	 * measurement type gives null.
	 */
	private static Object getValeur(final MesureVariable mesure) {
		if (mesure.getCodeEtat() != null)
			return mesure.getCodeEtat();
		if ((mesure instanceof MesureVariableEntiere)) {
			return Integer.valueOf(((MesureVariableEntiere) mesure)
					.getValeur());
		}
		if ((mesure instanceof MesureVariableReel)) {
			return new Double(
					Double.toString(((MesureVariableReel) mesure).getValeur()));
		}
		if ((mesure instanceof MesureVariableDate)) {
			return ((MesureVariableDate) mesure).getValeur();
		}
		if ((mesure instanceof MesureVariableAlphanumerique)) {
			return ((MesureVariableAlphanumerique) mesure).getValeur();
		}
		if ((mesure instanceof MesureVariableHeure)) {
			return ((MesureVariableHeure) mesure).getValeur();
		}
		if ((mesure instanceof MesureVariableBooleen)) {
			return Boolean.valueOf(((MesureVariableBooleen) mesure).isValeur());
		}
		return null;
	}

	/**
	 * Builds the label shown in conditional-test messages. A state code is shown as "intitulé
	 * (code)". Other values are shown by type, and an unlisted type gives the empty string.
	 */
	private static Object getLabelForMesureVariableValue(
			final MesureVariable mesure) {
		Object valeur = "";
		CodeEtat codeEtat = mesure.getCodeEtat();

		if (codeEtat != null)
			return codeEtat.getIntitule() + " (" + codeEtat.getCode() + ")";
		if ((mesure instanceof MesureVariableReel)) {
			valeur = Double.valueOf(((MesureVariableReel) mesure).getValeur());
		} else if ((mesure instanceof MesureVariableEntiere)) {
			valeur = Integer.valueOf(((MesureVariableEntiere) mesure)
					.getValeur());
		} else if ((mesure instanceof MesureVariableBooleen)) {
			if (((MesureVariableBooleen) mesure).isValeur())
				valeur = "VRAI";
			else {
				valeur = "FAUX";
			}
		} else if ((mesure instanceof MesureVariableAlphanumerique)) {
			valeur = ((MesureVariableAlphanumerique) mesure).getValeur();
		} else if ((mesure instanceof MesureVariableDate)) {
			valeur = MesureUtil.getValeurMesureStr(mesure);
		} else if ((mesure instanceof MesureVariableHeure)) {
			valeur = FormatUtil.getSimpleHeureFormat().format(
					((MesureVariableHeure) mesure).getValeur());
		}

		return valeur;
	}
}
