package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ParcoursGeneration;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeExtensionVariableGeneree;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ZoneSaisieUtil;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.GeneratriceDialog;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.widget.EntierWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Handles the field controls of a generating variable (an integer that says how many levels of
 * generated variables exist). The "type" value picks what a click does, and key presses add or
 * remove a level.
 */
public class GeneratriceService extends SelectionAdapter implements
		KeyListener
{

	/**
	 * Mode constants compared against "type" in widgetSelected. MANUEL and AUTO take the same
	 * branch: open the dialogs without creating a level first.
	 */
	public static int MANUEL = 0;
	public static int AUTO_INCREMENT = 1;
	public static int AUTO_DECREMENT = 2;
	public static int AUTO = 3;

	private Shell currentShell;

	private final MesureController rootController;

	private final int type;

	/**
	 * true si création automatique du dernier niveau de génératrice
	 */
	private boolean autoCreatedLastLevel;

	public GeneratriceService (MesureController controller, int generatriceServiceType)
	{
		super ();
		type = generatriceServiceType;
		rootController = controller;
		currentShell = controller.getView ().getShell ();
	}

	@Override
	public void widgetSelected (SelectionEvent e)
	{
		// An increment click raises the count by one and then opens the dialogs only for that new
		// level (autoCreatedLastLevel = true).
		if (type == AUTO_INCREMENT)
		{
			addGenerated ();
			openDialog (e.display.getActiveShell (), true);
		}
		else if (type == AUTO_DECREMENT)
		{
			Integer currentValue = (Integer) ( (EntierWidget) rootController
					.getWidget ()).getValue ();
			// A count of zero is never decremented, so the generator value never goes negative.
			if (currentValue > 0)
			{
				removeGenerated (true);
			}
		}
		else if (type == AUTO) {
			openDialog (e.display.getActiveShell (), false);
		}
		else
		{
			openDialog (e.display.getActiveShell (), false);
		}
	}

	/**
	 * Adds one to the count shown in the widget, writes it into the measure and marks that the
	 * last level was created automatically. The caller must then open the dialogs so the new level
	 * gets its generated measures.
	 */
	private void addGenerated ()
	{
		// Récupération de la saisie de la variable principale (le nombre à
		// créer)
		Integer currentValue = (Integer) ( (EntierWidget) rootController.getWidget ())
				.getValue ();
		// Incrémentation du nombre en saisie
		currentValue = currentValue + 1;
		VariableGeneratrice var = (VariableGeneratrice) rootController
				.getVariable ();
		MesureVariable mesureVariable = rootController.getMesure ();
		((MesureVariableEntiere) mesureVariable).setValeur (currentValue);
		rootController.getWidget ().fillControl (var, mesureVariable);
		autoCreatedLastLevel = true;
	}

	/**
	 * Lowers the count by one when it is above zero. With confirmation, the user is asked first
	 * and the measure is removed via ZoneSaisieUtil. Without confirmation (dialog cancelled), the
	 * generated list is cut back and the measure is saved.
	 */
	private void removeGenerated (boolean askConfirm)
	{
		// Récupération de la saisie de la variable principale (le nombre à
		// créer)
		Integer currentValue = (Integer) ( (EntierWidget) rootController.getWidget ())
				.getValue ();
		if (currentValue > 0)
		{
			if (askConfirm)
			{
				boolean confirm = MessageDialog
						.openConfirm (
								Display.getCurrent ().getActiveShell (),
								"Suppression",
								"Etes-vous sûr de vouloir supprimer le dernier niveau saisi de génératrice ?");
				if (confirm)
				{
					// Décrémentation du nombre en saisie
					currentValue = currentValue - 1;
					Variable var = rootController.getVariable ();
					MesureVariable mesureVariable = rootController.getMesure ();
					((MesureVariableEntiere) mesureVariable)
							.setValeur (currentValue);
					rootController.getWidget ().fillControl (var,
							mesureVariable);
					ZoneSaisieUtil.removeMesure (rootController);
				}
			}
			else
			{
				// Décrémentation du nombre en saisie
				currentValue = currentValue - 1;
				Variable var = rootController.getVariable ();
				MesureVariable mesureVariable = rootController.getMesure ();
				((MesureVariableEntiere) mesureVariable)
						.setValeur (currentValue);
				List<MesureVariable> mesuresGenerees = ((MesureVariableEntiere) mesureVariable).getMesuresGenerees();
				List<MesureVariable> newMesuresGenerees = new ArrayList<MesureVariable>();
				// Calcul de la taille max qu'on souhaite garder
				int size = ((VariableGeneratrice)var).getVariablesGenerees().size() * currentValue;
				if (mesuresGenerees.size()>size ) {
					for (int i=0;i<size;i++) {
						newMesuresGenerees.add(mesuresGenerees.get(i));
					}
					mesuresGenerees.clear();
					mesuresGenerees.addAll(newMesuresGenerees);
				}
				rootController.getWidget ().fillControl (var,
						mesureVariable);
				ZoneSaisieUtil.saveMesure (mesureVariable);
			}
		}

	}

	/**
	 * Runs the active non-conditional tests once per measure, then opens the entry dialogs. If a
	 * test fails, nothing is opened. A measure that already has a state code cannot be changed.
	 */
	public void openDialog (Shell shell, boolean autoCreatedLastLevel)
	{
		if (rootController != null && !rootController.isMesureTested ())
		{
			rootController.setMesureTested (true);
			for (Test test : rootController.getVariable ().getTests ())
			{
				// Pour le moment as-t-on des list de valeurs dans
				// les génératrices?
				if ( ! (test instanceof TestConditionnelEntreVariables))
				{
					if (test.isActive ())
					{
						if (!TestExecutionService.executeTest (test,
								rootController, false))
						{
							// Si ne valide pas les tests, on arrête là.
							return;
						}
					}
				}
			}
		}
		// Runs even when the tests were skipped because they were already executed, so a state
		// code set in the meantime still blocks editing.
		if (rootController.getMesure ().getCodeEtat () != null)
		{
			// Si la mesure constatée, on autorise pas la modification de la
			// valeur
			// de la génératrice.
			return;
		}
		// A given shell wins. Otherwise the shell from construction is kept, and the active shell
		// is only a last resort.
		if (shell != null)
		{
			currentShell = shell;
		}
		else if (currentShell == null)
		{
			currentShell = Display.getCurrent ().getActiveShell ();
		}

		VariableGeneratrice generatrice = (VariableGeneratrice) rootController
				.getVariable ();

		// Only integer measures carry a count. Any other measure type opens no dialog.
		if (rootController.getMesure () instanceof MesureVariableEntiere)
		{
			openDialogsHorizontalVertical (generatrice.getParcours (),
					(MesureVariableEntiere) rootController.getMesure (),
					generatrice, autoCreatedLastLevel);
		}

	}

	/**
	 *
	 * @return 1 si annulé, 0 sinon
	 */
	private int openDialogsHorizontalVertical (ParcoursGeneration parcoursMode,
			MesureVariableEntiere mesureGeneratrice,
			VariableGeneratrice generatrice,
			boolean autoCreatedLastLevel)
	{
		this.autoCreatedLastLevel = autoCreatedLastLevel;
		boolean cancel = false;
		// true once counting by increment has added a level to a nested generator.
		boolean niveauAjoute = false;
		int indiceCreation = 1;
		// Read once, but it can grow inside the loop when counting by increment is on.
		int mesValue = mesureGeneratrice.getValeur ();
		List<ToDisplay> todisplay = new ArrayList<ToDisplay> ();
		List<String> chemins = new ArrayList<String> ();
		MesureVariableEntiere mesureParent;
		MesureVariableEntiere mesure = mesureGeneratrice;
		// On boucle sur les génératrices parentes pour afficher s'il y a le
		// chemin complet des générratrices parentes
		while (mesure.getMesureGeneratrice () != null)
		{
			mesureParent = (MesureVariableEntiere) mesure
					.getMesureGeneratrice ();
			chemins.add (computeNomMesureGeneree (
					(VariableGeneratrice) mesureParent.getVariable (),
					mesure.getIndiceGeneratrice ()));
			mesure = mesureParent;
		}
		int beginIndice = 1;
		// When a level was just created, only that last level is entered. For example, with a
		// count of 4 the loop runs for index 4 only.
		if (this.autoCreatedLastLevel)
		{
			// On suppose que la dernier niveau est le premier à créer
			// Comme la dernier niveau a été créé , les variables
			// générées doivent être créées
			beginIndice = mesValue;
		}
		for (indiceCreation = beginIndice; indiceCreation <= mesValue; indiceCreation++)
		{
			chemins.add (computeNomMesureGeneree (generatrice, indiceCreation));
			List<VariableGeneratrice> genereeGeneratrice = new ArrayList<VariableGeneratrice> ();
			List<Variable> genereeManuelles = new ArrayList<Variable> ();
			List<Variable> variablesGenerees = new ArrayList<Variable> ();
			// Sorts the list while it is still empty, so the dialogs show the generated variables
			// in declaration order.
			Collections.sort (variablesGenerees,
					new VariableUtil.VariableOrderComparator ());
			for (Variable var : generatrice.getVariablesGenerees ())
			{
				if (var.isActive ())
				{
					variablesGenerees.add (var);
				}
			}
			// If there are no active generated variables, there is nothing to enter, and the
			// method counts as not cancelled.
			if (variablesGenerees.isEmpty ())
			{
				return 0;
			}
			for (Variable var : variablesGenerees)
			{
				if (var instanceof VariableGeneratrice)
				{
					genereeGeneratrice.add ( (VariableGeneratrice) var);
				}
				else
				{
					genereeManuelles.add (var);
				}
			}
			// Récupération du nombre de génératrice présent dans la
			// variable générée et que l'on doit afficher

			if (genereeGeneratrice.size () != 0)
			{
				// Opens one dialog per nested generator, each with the manual variables and that
				// generator only.
				for (int j = 1; j <= genereeGeneratrice.size ()
						&& !cancel; j++)
				{
					List<Variable> vars = new ArrayList<Variable> (
							genereeManuelles);
					vars.add (genereeGeneratrice.get (j - 1));
					GeneratriceDialog dialog = new GeneratriceDialog (
							currentShell, mesureGeneratrice, chemins,
							vars,
							rootController.getObjetMetier (),
							indiceCreation);
					if (dialog.open () != Window.OK)
					{
						// Cancelling a level that was created automatically first takes that level
						// back off the count.
						if (this.autoCreatedLastLevel)
						{
							this.removeGenerated (false);
						}
						// Si on ne renseigne pas toutes les valeurs, il
						// faut enlever
						// une génératrice.
						fillMesureGenereeManquante (mesureGeneratrice,
								dialog.getControllers ());
						cancel = true;
						break;
					}
					for (MesureController mc : dialog.getControllers ())
					{
						// Nested generators are only queued for later entry in horizontal course
						// mode. In other modes they are not visited here.
						if ( (mc.getVariable () instanceof VariableGeneratrice)
								&& parcoursMode == ParcoursGeneration.LINEAIRE_HORIZONTAL)
						{
							ToDisplay td = new ToDisplay ();
							td.mesure = (MesureVariableEntiere) mc.getMesure ();
							td.variable = (VariableGeneratrice) mc
									.getVariable ();
							td.chemins = new ArrayList<String> (chemins);
							todisplay.add (td);
						}
					}
				}
			}
			else
			{
				GeneratriceDialog dialog = new GeneratriceDialog (
						currentShell, mesureGeneratrice, chemins,
						genereeManuelles,
						rootController.getObjetMetier (),
						indiceCreation);
				if (dialog.open () != Window.OK)
				{
					// Si on ne renseigne pas toutes les valeurs, il
					// faut enlever
					// une génératrice.
					if (this.autoCreatedLastLevel)
					{
						this.removeGenerated (false);
					}
					fillMesureGenereeManquante (mesureGeneratrice,
							dialog.getControllers ());
					cancel = true;
				}
			}
			if (cancel)
			{
				break;
			}
			// When counting by increment, finishing the last level adds another one, so entry goes
			// on until the user cancels.
			if (indiceCreation == mesValue
					&& generatrice.isDenombrementParIncrement ())
			{
				if (mesureGeneratrice == rootController.getMesure ())
				{
					addGenerated ();
				}
				else
				{
					mesureGeneratrice.setValeur (mesValue + 1);
					niveauAjoute = true;
				}
				mesValue++;
			}
			// Pops the current level's name so the next index starts from the parent path.
			chemins.remove (chemins.size () - 1);
		}
		if (!cancel)
		{
			for (ToDisplay td : todisplay)
			{
				// Nested levels are always entered in full (false), so a cancellation there does
				// not reduce their count.
				int res = openDialogsHorizontalVertical (parcoursMode,
						td.mesure, td.variable, false);
				if (res == 1)
				{
					// Annulation avant le nombre car
					// autoCreatedLastLevel==false
					cancel = true;
					fillMesureGenereeManquante (todisplay);
					break;
				}
			}
		}
		if (cancel)
		{
			// The cancel came on the level added by increment to a nested generator, so that
			// level is taken back off its count, as removeGenerated does for the root.
			if (niveauAjoute)
			{
				mesureGeneratrice.setValeur (mesureGeneratrice.getValeur () - 1);
			}
			// On enlève les mesures saisies et on remplit les autres
			// ayant la valeur manquante
			fillMesureGenereeManquante (mesureGeneratrice, indiceCreation);
			return 1;
		}
		return 0;
	}

	/**
	 * Builds "name A", "name B", and so on for alphabetic extensions, or "name 1", "name 2"
	 * otherwise. Index 1 maps to 'A' (65). Indices above 26 go past 'Z'.
	 */
	private String computeNomMesureGeneree (VariableGeneratrice generatrice,
			int indice)
	{
		String nom = generatrice.getNomGenere () + " ";
		if (generatrice.getExtension () == TypeExtensionVariableGeneree.ALPHABETIQUE)
		{
			// Transformation indice en lettre
			char idx = (char) (65 + indice - 1);
			nom += idx;
		}
		else
		{
			nom += indice;
		}
		return nom;
	}

	/**
	 * A nested generator measure waiting for entry, together with a copy of the path at the point
	 * it was reached.
	 */
	private class ToDisplay
	{

		VariableGeneratrice variable;
		MesureVariableEntiere mesure;
		List<String> chemins;
	}

	/**
	 * For every generator among the dialog's controllers, fills all of its levels with
	 * missing-data measures.
	 */
	private void fillMesureGenereeManquante (MesureVariable mesureGeneratrice,
			List<MesureController> mesureControleurs)
	{
		for (MesureController mc : mesureControleurs)
		{
			if (mc.getVariable () instanceof VariableGeneratrice)
			{
				this.fillMesureGenereeManquante (
						(MesureVariableEntiere) mc.getMesure (), 0);
			}
		}
	}

	/**
	 * Crée les mesures manquantes pour la variable générée
	 *
	 * @param dernierIndiceCree
	 *            indice du dernier indice créé (à priori, la création n'a pas
	 *            été normale)
	 */
	private void fillMesureGenereeManquante (
			MesureVariableEntiere mesureGeneratrice, int dernierIndiceCree)
	{
		// A measure that already has a state code is left unchanged.
		if (mesureGeneratrice.getCodeEtat () != null)
		{
			// Mesure déjà constatée : rien à créer.
			return;
		}

		ObjetMetier objetMetier = rootController.getObjetMetier ();

		VariableGeneratrice generatrice = (VariableGeneratrice) mesureGeneratrice
				.getVariable ();
		// On a créé le nombre de fois indiqué dans la mesureGeneratrice
		// On regarde les mesures qui existent
		int nbACreer = mesureGeneratrice.getValeur ();
		// For each level after dernierIndiceCree up to the count, every repetition of every
		// generated variable is matched with an existing measure, or created with the missing-data
		// code.
		while (dernierIndiceCree < nbACreer)
		{
			dernierIndiceCree++;
			for (Variable var : generatrice.getVariablesGenerees ())
			{
				// A ne pas tester : la mesure a créer peut ne
				// pas être faite si la variable est inactive (les
				// suivantes peuvent être saisies)
				List<MesureVariable> mesureVariables = SaisieManager
						.getInstance ().getListMesureVariable (objetMetier,
								var);
				int nbRepetitions = var.getNbRepetitionSaisies ();
				for (int indiceRepetition = 1; indiceRepetition <= nbRepetitions; indiceRepetition++)
				{
					MesureVariable mesfound = null;
					int cpt = 1;
					// Finds the indiceRepetition-th measure of this level and generator, by list
					// order.
					for (MesureVariable mesure : mesureVariables)
					{
						if (mesure.getIndiceGeneratrice () == dernierIndiceCree
								&& mesure.getMesureGeneratrice () == mesureGeneratrice)
						{
							if (cpt == indiceRepetition)
							{
								mesfound = mesure;
								break;
							}
							cpt++;
						}
					}
					if (mesfound == null)
					{
						mesfound = MesureController.createMesureVariable (
								objetMetier, var);
						// Saved before the code, index and parent are set. Whether these later
						// values are persisted depends on ZoneSaisieUtil.
						ZoneSaisieUtil.saveMesure (mesfound);
						mesfound.setCodeEtat (CodeEtatService
								.getCodeEtatDonneeManquante ());
						mesfound.setIndiceGeneratrice (dernierIndiceCree);
						mesfound.setMesureGeneratrice (mesureGeneratrice);
					}
				}
			}
		}
	}

	/**
	 * Used when a nested dialog is cancelled. Every queued generator is saved, gets the
	 * missing-data code if it has no value, and all of its levels are filled.
	 */
	private void fillMesureGenereeManquante (List<ToDisplay> todisplay)
	{
		if (todisplay != null)
		{
			for (ToDisplay td : todisplay)
			{
				String valeur = MesureUtil.getValeurMesureStr (td.mesure);
				ZoneSaisieUtil.saveMesure (td.mesure);
				if (valeur == null || valeur.isEmpty ())
				{
					td.mesure.setCodeEtat (CodeEtatService
							.getCodeEtatDonneeManquante ());
				}
				fillMesureGenereeManquante (td.mesure, 0);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyPressed (KeyEvent e)
	{
		// Down removes the last level after confirmation. Up adds one and enters it. '-' asks for
		// a state code.
		if (e.keyCode == SWT.ARROW_DOWN)
		{
			removeGenerated (true);
		}
		else if (e.keyCode == SWT.ARROW_UP)
		{
			addGenerated ();
			openDialog (e.display.getActiveShell (), true);
		}
		else if (e.character == '-')
		{
			final CodeEtatService ce = new CodeEtatService (rootController);
			CodeEtat codeEtatSelected = ce.askForCodeEtat ();
			if (codeEtatSelected != null)
			{
				ce.updateCodeEtat (codeEtatSelected);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void keyReleased (KeyEvent e)
	{}
}
