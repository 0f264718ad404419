/*
 * Merges several field captures of one project into a new capture, after the user picks the
 * project, captures, variables and per-object capture priorities in a wizard opened by
 * preExecution. executeCommande then builds newSaisie with copied, de-duplicated variables and
 * copied sessions, rebinds every measure to those copies, and keeps one winner per object and
 * variable, chosen by priority order or by a conflict dialog. Measures that lose or whose variable
 * was not chosen are removed, and checkDoublon must pass before the capture is stored through the
 * DAO factory. The wizard, newSaisie and three maps are instance state shared by these steps, so
 * preExecution has to run before executeCommande, which has to run before postExecution focuses
 * the result in the explorer view.
 */
package fr.lanvatia.adonis.saisies.fusion;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.saisies.SaisiesActivator;
import fr.lanvatia.adonis.saisies.fusion.wizard.ConflitDialog;
import fr.lanvatia.adonis.saisies.fusion.wizard.FusionWizard;
import fr.lanvatia.adonis.vues.explorateur.saisies.VueExplorateur;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class FusionSaisiesHandler extends AbstractAdonisHandler {

	/**
	 * Created in preExecution, then read for the selected project, captures, variables and
	 * per-object priority lists, including by hasBeenSelected.
	 */
	private FusionWizard wizard;

	/**
	 * Built by initFusionSaisie, filled with session copies by initSessionsSaisie, then stored,
	 * shown in postExecution and returned by getObjectsToValidate.
	 */
	private Saisie newSaisie;

	/**
	 * Priority index of the capture whose measures are currently kept for each key, where a lower
	 * index wins; gereConflit stores -1 once the user has picked a measure in the dialog.
	 */
	private Map<ObjetMetierVariableAssoc, Integer> mapPriorites;

	/**
	 * Measures currently kept for each key; a list because a variable may hold up to
	 * getNbRepetitionSaisies measures on the same object.
	 */
	private Map<ObjetMetierVariableAssoc, List<MesureVariable>> mapMesurePrioritaire;

	/**
	 * All measures of the merged capture grouped by object in encounter order, used by
	 * getRootMesureGeneratrice to find a parent through its generator variable.
	 */
	private Map<ObjetMetier, Set<MesureVariable>> mapMesureObjets;

	/**
	 * Key that groups measures of the same variable on the same object so that they compete for
	 * one slot; both parts may be null and are compared with their own equals.
	 */
	private static class ObjetMetierVariableAssoc {
		private final Variable variable;
		private final ObjetMetier objetMetier;

		/**
		 * The variable is read when the key is built, so a key must be created after the measure
		 * has been rebound to the merged variable, otherwise it would not match keys made from
		 * rebound measures.
		 */
		public ObjetMetierVariableAssoc(final MesureVariable mesure) {
			this.variable = mesure.getVariable();
			this.objetMetier = mesure.getObjetMetier();
		}

		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((this.objetMetier == null) ? 0 : this.objetMetier.hashCode());
			result = prime * result + ((this.variable == null) ? 0 : this.variable.hashCode());
			return result;
		}

		@Override
		public boolean equals(final Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			final ObjetMetierVariableAssoc other = (ObjetMetierVariableAssoc) obj;
			if (this.objetMetier == null) {
				if (other.objetMetier != null) {
					return false;
				}
			} else if (!this.objetMetier.equals(other.objetMetier)) {
				return false;
			}
			if (this.variable == null) {
				if (other.variable != null) {
					return false;
				}
			} else if (!this.variable.equals(other.variable)) {
				return false;
			}
			return true;
		}

	}

	// *******************************************************
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		// Returns whatever the lock manager reports when asked to lock the captures for this
		// shell.
		return getVerrouManager().verrouilleSaisies(this.shell);
	}

	// *******************************************************
	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		// initialisation du wizard et appel de la page de gestion de la
		// fusion
		this.wizard = new FusionWizard();

		// Each selected Saisie sets the wizard project in turn, so with several selected captures
		// the last one's project is the one passed in.
		if (selectedElements != null) {
			for (final EObject eObject : selectedElements) {
				if (eObject instanceof Saisie) {
					this.wizard.setProjetDeSaisie(((Saisie) eObject).getProjetDeSaisie());
				}
			}
		}
		// Returning false when the dialog is not closed with OK keeps the merge from running.
		final WizardDialog dialog = new WizardDialog(this.shell, this.wizard);
		if (dialog.open() == Dialog.OK) {
			return true;
		}
		return false;
	}

	// *******************************************************
	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {

		//Map donnant un accès direct à la saisie parente de chaque session copiée
		final Map<Session, Saisie> mapSessionSaisie = new HashMap<Session, Saisie>();

		// Must come before the session copies, since initSessionsSaisie appends them to the
		// newSaisie created here.
		initFusionSaisie(this.wizard.getProjetDeSaisieSelected(), this.wizard.getSaisiesSelected());

		for (final Saisie saisie : this.wizard.getSaisiesSelected()) {

			initSessionsSaisie(mapSessionSaisie, saisie);

		}
		// choisir les mesureVariable et faire attention aux conflits
		// d'observations ----------------------------------------------------------------------

		final Set<MesureVariable> mesuresGenerees = new LinkedHashSet<MesureVariable>();

		// The three shared maps are rebuilt on every execution so that nothing from an earlier
		// merge leaks into this one.
		this.mapMesureObjets = new LinkedHashMap<ObjetMetier, Set<MesureVariable>>();

		this.mapPriorites = new HashMap<ObjetMetierVariableAssoc, Integer>();

		this.mapMesurePrioritaire = new HashMap<ObjetMetierVariableAssoc, List<MesureVariable>>();

		// mesures à supprimer, car non prioritaires ou leur variable n'a
		// pas été choisie
		final List<MesureVariable> toRemove = new ArrayList<MesureVariable>();

		// Per object, the CodeEtat the user picked in a conflict dialog, kept only when it
		// propagates, so later conflicts on that object resolve without asking again.
		final HashMap<ObjetMetier, CodeEtat> objetsCodeEtats = new HashMap<ObjetMetier, CodeEtat>();

		for (final Session session : this.newSaisie.getSessions()) {

			for (final MesureVariable mesure : session.getMesureVariables()) {

				// enlever les variables qui n'ont pas été sélectionnées
				if (!hasVariableBeenSelected(mesure)) {
					// A measure marked here still goes through rebinding, grouping and priority
					// handling; it only leaves its session in the removal step after both passes.
					toRemove.add(mesure);
				}
				// rattacher la mesure à la variable résultante
				rattacherMesureAVariableResultante(mesure);

				// Every measure, generated or not, is indexed by object so root lookups can see
				// the whole merged capture.
				Set<MesureVariable> mesuresTmp = this.mapMesureObjets.get(mesure.getObjetMetier());
				if (mesuresTmp == null) {
					mesuresTmp = new LinkedHashSet<MesureVariable>();
					this.mapMesureObjets.put(mesure.getObjetMetier(), mesuresTmp);
				}
				mesuresTmp.add(mesure);

				// deuxieme partie
				// si la mesure n'est pas générée (mais une mesure générée peut générer

				// une autre la mesure), on regarde les conflits
				if (mesure.getMesureGeneratrice() == null && mesure.getVariable().getVariableGeneratrice() == null) {
					// on recherche une mesureVariable prioritaire sur un objet metier
					final ObjetMetierVariableAssoc keyObjVariable = new ObjetMetierVariableAssoc(mesure);
					// The wizard map gives, per object, an ordered list of captures; the priority
					// is the index of the capture that owned the copied session. With list [A, B],
					// a measure from A gets 0 and one from B gets 1, so A wins; with no list the
					// priority stays 0.
					final List<Saisie> priorites = this.wizard.getMap().get(mesure.getObjetMetier());
					int priorite = 0;
					if (priorites != null) {
						priorite = priorites.indexOf(mapSessionSaisie.get(mesure.getSession()));
					}

					// The first measure seen for a key simply becomes the kept one; any later one
					// goes through conflict and priority handling.
					if (this.mapPriorites.containsKey(keyObjVariable)) {
						gereConflit(mapSessionSaisie, objetsCodeEtats, mesure, keyObjVariable, priorite);
					} else {
						updateMapsPriorite(keyObjVariable, mesure, priorite);
					}
				} else {
					// Generated measures take no part in the choice; their fate follows their root
					// measure in the second pass.
					mesuresGenerees.add(mesure);
				}

			}
		}

		// Second pass: each measure is judged by its root's key, so a generated measure is removed
		// with the root that lost. If root R lost to another measure for the same object and
		// variable, R and everything generated from it are marked.
		for (final Session s : this.newSaisie.getSessions()) {

			for (final MesureVariable m : s.getMesureVariables()) {
				MesureVariable mesureARechercher = m;
				if (m.getMesureGeneratrice() != null || m.getVariable().getVariableGeneratrice() != null) {
					mesureARechercher = this.getRootMesureGeneratrice(m);
				}
				final List<MesureVariable> listeMesure = this.mapMesurePrioritaire.get(new ObjetMetierVariableAssoc(
						mesureARechercher));
				// A key with no kept list leaves the measure in place.
				if (listeMesure != null) {
					if (!listeMesure.contains(mesureARechercher)) {
						toRemove.add(m);
					}
				}
			}
		}

		// Removal runs after both passes so no session list is modified while it is being
		// iterated.
		for (final Session s : this.newSaisie.getSessions()) {
			s.getMesureVariables().removeAll(toRemove);
		}

		// ------------------------------------------------------------------------------------------------

		if (checkDoublon()) {

			// The merged capture is stored only when no duplicate was found; otherwise the error
			// is shown and the command is cancelled with a message.
			final AbstractDAOFactory daoFactory = AbstractDAOFactory.getInstance();
			daoFactory.getSiteDAO().getSaisieDAO().addSaisie(this.newSaisie);

		} else {
			MessageDialog
			.openError(
					this.shell,
					"Fusion",
					"Des doublons ont été réalisés lors de la fusion. La saisie fusionnée ne sera pas créée.");
			cancelCommand("fr.lanvatia.adonis.saisies", "Fusion annulée");

		}

	}

	// *******************************************************
	/**
	 * Trouve la mesure la plus ancienne dans la hiérarchie
	 * @param mesureGeneree la mesure générée
	 * @return la mesure génératrice la plus ancienne
	 */
	private MesureVariable getRootMesureGeneratrice(final MesureVariable mesureGeneree) {
		// Prefers the explicit generating-measure link; only when it is absent does the lookup
		// below search by generator variable.
		MesureVariable parent = null;
		if (mesureGeneree.getMesureGeneratrice() != null) {
			parent = mesureGeneree.getMesureGeneratrice();
		}

		final VariableGeneratrice varGen = mesureGeneree.getVariable().getVariableGeneratrice();

		if (varGen != null && parent == null && this.mapMesureObjets.containsKey(mesureGeneree.getObjetMetier())) {

			// Takes the first measure on the same object whose variable is the very generator
			// variable object, by identity, not by name.
			for (final MesureVariable mesure : this.mapMesureObjets.get(mesureGeneree.getObjetMetier())) {
				if (mesure.getVariable() == varGen) {
					parent = mesure;
					break;
				}
			}
		}

		if (varGen != null && parent == null) {
			System.err.println("Pb::l:");

			if (varGen != null && parent == null && this.mapMesureObjets.containsKey(mesureGeneree.getObjetMetier())) {

				for (final MesureVariable mesure : this.mapMesureObjets.get(mesureGeneree.getObjetMetier())) {
					if (mesure.getVariable() == varGen) {
						parent = mesure;
						break;
					}
				}
			}
		}

		// Recurses up the chain, so if C was generated from B and B from A, the result is A; the
		// generator links must not form a cycle or the recursion never ends.
		if (parent != null) {
			return getRootMesureGeneratrice(parent);
		}
		return mesureGeneree;
	}

	// *******************************************************
	private void gereConflit(final Map<Session, Saisie> mapSessionSaisie, final HashMap<ObjetMetier, CodeEtat> objetsCodeEtats,
			final MesureVariable mesure, final ObjetMetierVariableAssoc keyObjVariable, final int priorite) {
		// With the first measure reaching this point for a key, the list holds the earlier
		// winner(s), and each is compared to the new measure.
		boolean isConflit = false;
		MesureVariable selected = null;

		// A pairing only counts as a conflict when both measures carry data and their CodeEtat
		// objects differ by identity. isConflit stays true once any measure in the list
		// conflicts, so the branch after the loop follows the user's choice.
		for (final MesureVariable mv : this.mapMesurePrioritaire.get(keyObjVariable)) {
			final boolean conflitMesure = isConflit(mv, mesure);
			isConflit = isConflit || conflitMesure;

			if (conflitMesure) {
				// dans le cas ou un codeEtat a deja ete choisi pour cet
				// objet metier, ne pas demander a l'utilisateur de choisir
				// a nouveau.
				if (objetsCodeEtats.containsKey(mesure.getObjetMetier())) {
					final CodeEtat ce = objetsCodeEtats.get(mesure.getObjetMetier());
					if (mv.getCodeEtat() == ce) {
						selected = mv;
					} else if (mesure.getCodeEtat() == ce) {
						selected = mesure;
					}
				}

				// When the dialog is cancelled, selected stays null and nothing changes for this
				// key.
				if (selected == null) {
					// conflit:
					final ConflitDialog conflitDialog = new ConflitDialog(this.shell, mesure, mv,
							mapSessionSaisie.get(mesure.getSession()), mapSessionSaisie.get(mv.getSession()));
					if (conflitDialog.open() == Dialog.OK) {
						selected = conflitDialog.getSelected();

						// REMPLIR la map<ObjetMetier, CodeEtat>
						if (selected.getCodeEtat() != null && selected.getCodeEtat().getPropagation() != CodeEtatPropagation.AUCUN) {
							objetsCodeEtats.put(mesure.getObjetMetier(), selected.getCodeEtat());
						}
					}
				}

			}
		}
		if (isConflit) {

			if (selected != null) {
				// Si la liste contient des mesures d'une autre session que
				// celle de la mesure choisie, on les efface
				final List<MesureVariable> mesuresConflit = this.mapMesurePrioritaire.get(keyObjVariable);
				// When the kept list starts with a measure from another session than the selected
				// one it is emptied, so the selection replaces it; when the sessions match, the
				// selection is appended to the existing list.
				if (mesuresConflit == null || mesuresConflit.size() > 0 && mesuresConflit.get(0).getSession() != selected.getSession()) {
					mesuresConflit.clear();
				}
				mesuresConflit.add(selected);
				// Priority -1 sorts before every list index, so after a user choice only another
				// conflict can change the kept measures for this key.
				this.mapPriorites.put(keyObjVariable, -1);
				this.mapMesurePrioritaire.put(keyObjVariable, mesuresConflit);
			}

		} else {

			final List<MesureVariable> mesuresEnCours = this.mapMesurePrioritaire.get(keyObjVariable);
			// No conflict: either the values agree in CodeEtat or one side lacks data.
			final int prioriteCouranteObjetMetier = this.mapPriorites.get(keyObjVariable).intValue();
			//même priorité : on ajoute la mesure tant que le nombre de répétitions le permet
			if (priorite == prioriteCouranteObjetMetier) {
				// With nbRepetitionSaisies 3 and two kept measures of the same priority, the new
				// one is appended to make three; a fourth would be left out.
				if (mesure.getVariable().getNbRepetitionSaisies() > mesuresEnCours.size()) {
					mesuresEnCours.add(mesure);
					this.mapMesurePrioritaire.put(keyObjVariable, mesuresEnCours);
				}
			}
			// A measure with data replaces the kept list when its capture ranks higher, for
			// example priority 0 against a kept 1, or when the first kept measure has no data.
			if (!VariableUtil.isDonneesManquantes(mesure)) {
				if (priorite < prioriteCouranteObjetMetier
						|| VariableUtil.isDonneesManquantes((mesuresEnCours.get(0)))) {
					// sauvegarder cette nouvelle mesure puisque prioritaire
					updateMapsPriorite(keyObjVariable, mesure, priorite);
				}
			}

		}

	}

	// *******************************************************
	@Override
	protected void postExecution() {
		// Reports the generated name of the merged capture, then tries to focus it in the capture
		// explorer view.
		MessageDialog.openInformation(this.shell, "Fusion",
				"La fusion s'est bien déroulée. La saisie est:\n" + AdonisLabelProvider.getInstance().getText(this.newSaisie));
		// ouvrir la vue Explorateur
		final String idExplorateurSaisie = "fr.lanvatia.adonis.vues.explorateur.vueSaisies";
		selectNewSaisieInBrowser(idExplorateurSaisie);
	}

	// *******************************************************
	/**
	 * Fonction qui vérifie qu'il n'y a pas de doublon dans la sessionTerrain
	 * @return true si session valide
	 */
	private boolean checkDoublon() {
		// Checks the merged capture: per object and variable, no more measures than
		// nbRepetitionSaisies unless the variable has a generator, and every generated measure
		// must sit in one of the merged sessions. Each problem is logged and all of them are
		// reported, not just the first.
		boolean checkOk = true;

		final Map<ObjetMetierVariableAssoc, List<Variable>> mapObjets = new HashMap<ObjetMetierVariableAssoc, List<Variable>>();
		for (final Session session : this.newSaisie.getSessions()) {
			for (final MesureVariable mesure : session.getMesureVariables()) {
				final Variable currentVar = mesure.getVariable();
				ObjetMetierVariableAssoc keyObjetMetierVariableAssoc = new ObjetMetierVariableAssoc(mesure);

				List<Variable> variables = mapObjets.get(keyObjetMetierVariableAssoc);
				if (variables == null) {
					variables = new ArrayList<Variable>();
					mapObjets.put(keyObjetMetierVariableAssoc, variables);
				}

				// With nbRepetitionSaisies 1, a second measure of that variable on the same object
				// exceeds the count and is a duplicate.
				if (currentVar.getNbRepetitionSaisies() > variables.size()) {
					variables.add(currentVar);
				} else {
					// il n'y a pas besoin d'être dans la liste variables si la variable possède une variable génératrice

					if (mesure.getVariable().getVariableGeneratrice() == null) {
						SaisiesActivator
						.getLogger()
						.logInfo(
								"Attention ERREUR fusion il y a un doublon variable:" + currentVar.getNom()
								+ " Objet métier:"
								+ AdonisLabelProvider.getInstance().getText(mesure.getObjetMetier()));
						checkOk = false;
					}
				}

				for (final MesureVariable mesGen : mesure.getMesuresGenerees()) {
					// A generated measure whose session is not among the merged sessions would
					// point outside the new capture.
					if (!this.newSaisie.getSessions().contains(mesGen.getSession())) {
						SaisiesActivator
						.getLogger()
						.logInfo(
								"Attention ERREUR fusion la mesure générée n'est pas dans la session variable:" + currentVar.getNom() + " Objet métier:"
								+ AdonisLabelProvider.getInstance().getText(mesure.getObjetMetier()));
						checkOk = false;
					}
				}

			}
		}
		return checkOk;
	}

	// *******************************************************
	private void selectNewSaisieInBrowser(final String idExplorateurSaisie) {

		final IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPage activePage = workbenchWindow.getActivePage();

		// Only acts when the view is already referenced on the active page; showView brings it
		// forward and getPart(true) creates it if needed before focusing.
		final IViewReference findView = activePage.findViewReference(idExplorateurSaisie);

		if (findView != null) {
			try {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(idExplorateurSaisie);
				final VueExplorateur vueExplorateur = (VueExplorateur) findView.getPart(true);
				vueExplorateur.setFocusOnObjetMetier(this.newSaisie);
			} catch (final PartInitException e) {
			}
		}
	}

	// *******************************************************
	private void updateMapsPriorite(final ObjetMetierVariableAssoc keyObjVar, final MesureVariable mesure, final int priorite) {

		// Replaces any earlier list for the key with a one-element list, so a new winner drops
		// every measure kept before it.
		final ArrayList<MesureVariable> mesures = new ArrayList<MesureVariable>();
		mesures.add(mesure);
		this.mapMesurePrioritaire.put(keyObjVar, mesures);
		this.mapPriorites.put(keyObjVar, Integer.valueOf(priorite));
	}

	// *******************************************************
	private void rattacherMesureAVariableResultante(final MesureVariable mesure) {
		// The first variable of the merged capture that matches, directly or through its generated
		// variables, takes the measure.
		final List<Variable> variables = this.newSaisie.getVariables();

		for (final Variable v : variables) {
			if (rattacheMesureAVariable(mesure, v)) {
				break;
			}
		}

	}

	// *******************************************************
	private boolean rattacheMesureAVariable(final MesureVariable mesure, final Variable variable) {
		// A match needs the same type object and the same short name ignoring case, so short names
		// "H" and "h" of one type match.
		if (variable.getTypeVariable() == mesure.getVariable().getTypeVariable() && variable.getNomCourt().equalsIgnoreCase(mesure.getVariable().getNomCourt())) {
			mesure.setVariable(variable);
			return true;
		} else {
			if (variable instanceof VariableGeneratrice) {
				// Searches generated variables depth first, so a measure of a generated variable
				// finds its copy beneath its generator.
				for (final Variable v : ((VariableGeneratrice) variable).getVariablesGenerees()) {
					if (rattacheMesureAVariable(mesure, v)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// *******************************************************
	private boolean isConflit(final MesureVariable mesure1, final MesureVariable mesure2) {
		boolean conflit = false;
		// A measure lacking data never conflicts, and two measures with data conflict only when
		// their CodeEtat objects are different instances.
		if (!VariableUtil.isDonneesManquantes(mesure1) && !VariableUtil.isDonneesManquantes(mesure2)) {
			if (mesure2.getCodeEtat() != mesure1.getCodeEtat()) {
				conflit = true;
			}
		}
		return conflit;
	}

	// *******************************************************
	private void initFusionSaisie(final ProjetDeSaisie projet, final Collection<Saisie> saisiesSelected) {
		this.newSaisie = SaisieTerrainFactory.eINSTANCE.createSaisie();

		final List<Variable> variables = new ArrayList<Variable>();

		// Of the variables chosen in the wizard, only the first with a given type and
		// case-insensitive short name is kept, so the merged capture has one variable per pair.
		for (final Variable var : this.wizard.getVariablesSelected()) {
			//ne pas mettre des variables qui se rapproche par leur nom court et type
			boolean exist = false;
			for (final Variable v : variables) {
				if (v.getTypeVariable() == var.getTypeVariable() && v.getNomCourt().equalsIgnoreCase(var.getNomCourt())) {
					exist = true;
					break;
				}
			}

			if (!exist) {
				variables.add(var);
			}
		}

		// EcoreUtil.copyAll makes deep copies, so the source projects' variables are not changed
		// by the test clearing below or by rebinding.
		this.newSaisie.getVariables().addAll(EcoreUtil.copyAll(variables));

		for (final Variable v : this.newSaisie.getVariables()) {
			// The copied variables start without tests.
			if (v.getTests() != null) {
				v.getTests().clear();
			}
		}
		this.newSaisie.setProjetDeSaisie(projet);
		this.newSaisie.setPlateforme(projet.getPlateforme());

		// calcul fin befor debut pour dateDebut et dateFin
		final Date dateFin = getDateFin(saisiesSelected);
		final Date dateDebut = getDateDebut(saisiesSelected);
		// Si pas de fin ou debut on prend le jour
		this.newSaisie.setDateDebut(getDateDebut(saisiesSelected) != null ? dateDebut : new Date());
		this.newSaisie.setDateFin(getDateFin(saisiesSelected) != null ? dateFin : new Date());

		this.newSaisie.setStatusSaisie(StatutSaisie.FUSIONNEE);
		this.newSaisie.setCommentaire("Saisie fusionnée");
		String nom = "";
		// Names are joined with ", ", so "A" and "B" give "A, B - Fusion - " plus today's
		// formatted date; if any capture has no name, the project name is used.
		for (final Saisie saisie : saisiesSelected) {
			if ((saisie.getNom() == null) || (saisie.getNom().isEmpty())) {
				nom = "";
				break;
			}
			if (!nom.isEmpty()) {
				nom += ", ";
			}
			nom += saisie.getNom();
		}
		if (nom.isEmpty()) {
			nom = projet.getNom();
		}
		this.newSaisie.setNom(nom + " - Fusion - " + FormatUtil.getSimpleDateFormat().format(new Date()));

	}

	// *******************************************************

	private void initSessionsSaisie(final Map<Session, Saisie> mapSessionSaisie, final Saisie saisie) {

		//récupération des sessions à partir d'une copie des séssion de chaque saisie
		for (final Session session : saisie.getSessions()) {
			// Each session is deep-copied, so the sources stay untouched; references from the copy
			// to objects outside the session, such as variables, still point to the originals,
			// which is why every measure is rebound afterwards. The map is keyed by the copy to
			// find the capture it came from.
			final Session copySession = EcoreUtil.copy(session);
			mapSessionSaisie.put(copySession, saisie);
			this.newSaisie.getSessions().add(copySession);

		}
	}

	// *******************************************************
	private boolean hasVariableBeenSelected(final MesureVariable mesure) {
		// A measure counts as selected when its variable's short name was chosen, or failing that
		// when any generator up its chain was chosen.
		boolean hasBeenSelected = false;
		//On vérifie si la variable a été sélectionnée dans la liste
		final Variable variableToVerify = mesure.getVariable();
		if (hasBeenSelected(variableToVerify)) {
			hasBeenSelected = true;
		}
		//On vérifie si la variable génératrice existe et a été elle aussi sélectionnée
		else if (mesure.getVariable().getVariableGeneratrice() != null) {
			hasBeenSelected = hasGeneratriceBeenSelected(mesure.getVariable().getVariableGeneratrice());
			return hasBeenSelected;
		} else {
			return false;
		}

		return hasBeenSelected;
	}

	// *******************************************************
	private boolean hasGeneratriceBeenSelected(final Variable var) {
		// Walks up the generator chain until a chosen ancestor is found or the chain ends.
		boolean hasBeenSelected = hasBeenSelected(var);
		if (!hasBeenSelected) {
			if (var.getVariableGeneratrice() != null) {
				hasBeenSelected = hasGeneratriceBeenSelected(var.getVariableGeneratrice());
			}
		}
		return hasBeenSelected;
	}

	// *******************************************************
	private boolean hasBeenSelected(final Variable variableToVerify) {
		// Compares short names only, ignoring case and type, against every variable chosen in the
		// wizard.
		boolean hasBeenSelected = false;
		for (final Variable variable : this.wizard.getVariablesSelected()) {
			if (variable.getNomCourt().equalsIgnoreCase(variableToVerify.getNomCourt())) {
				hasBeenSelected = true;
				break;
			}
		}
		return hasBeenSelected;
	}

	// *******************************************************

	private Date getDateDebut(final Collection<Saisie> saisiesSelected) {
		// A null start is skipped once a date is known, and a null first value is replaced by the
		// next capture's date, so the result is the earliest non-null start, or null if all are
		// null.
		Date dateDebut = null;
		for (final Saisie saisie : saisiesSelected) {
			if (dateDebut == null) {
				dateDebut = saisie.getDateDebut();
			} else {
				if (saisie.getDateDebut() != null && dateDebut.after(saisie.getDateDebut())) {
					dateDebut = saisie.getDateDebut();
				}
			}
		}
		return dateDebut;
	}

	private Date getDateFin(final Collection<Saisie> saisiesSelected) {
		// Same rule as getDateDebut, keeping the latest non-null end.
		Date dateFin = null;
		for (final Saisie saisie : saisiesSelected) {
			if (dateFin == null) {
				dateFin = saisie.getDateFin();
			} else {
				if (saisie.getDateFin() != null && dateFin.before(saisie.getDateFin())) {
					dateFin = saisie.getDateFin();
				}
			}
		}
		return dateFin;
	}

	// *******************************************************
	private void afficherContenuSaisie(final Saisie saisie) {
		// Prints each measure's object class and number, its variable name, then its value
		// according to its concrete type; other measure types print no value line.
		for (final Session s : saisie.getSessions()) {
			for (final MesureVariable mv : s.getMesureVariables()) {

				System.out.println(mv.getObjetMetier().getClass().getSimpleName() + " " + mv.getObjetMetier().getNumero());
				System.out.println("Variable " + mv.getVariable().getNom());
				if (mv instanceof MesureVariableAlphanumerique) {
					System.out.println(((MesureVariableAlphanumerique) mv).getValeur());
				} else if (mv instanceof MesureVariableBooleen) {
					System.out.println(((MesureVariableBooleen) mv).isValeur());
				} else if (mv instanceof MesureVariableDate) {
					System.out.println(((MesureVariableDate) mv).getValeur());
				} else if (mv instanceof MesureVariableEntiere) {
					System.out.println(((MesureVariableEntiere) mv).getValeur());
				} else if (mv instanceof MesureVariableHeure) {
					System.out.println(((MesureVariableHeure) mv).getValeur());
				} else if (mv instanceof MesureVariableReel) {
					System.out.println(((MesureVariableReel) mv).getValeur());
				}
			}
		}
	}

	// *******************************************************
	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// The merged capture is the only object returned for validation.
		final List<Saisie> saisies = new ArrayList<Saisie>();
		saisies.add(this.newSaisie);
		return saisies;
	}
}
