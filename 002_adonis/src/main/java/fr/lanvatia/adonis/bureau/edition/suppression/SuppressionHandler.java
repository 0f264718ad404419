/*
 * Deletes or deactivates the business objects selected in the workbench. canExecute takes the
 * locks first, executeCommande resets the per-run state, and performDeleteCommand dispatches each
 * element to a type-specific branch. Plateformes, dispositifs, projets de saisie and protocoles
 * are either deactivated through the DAO or, after the user confirms, physically deleted. Physical
 * deletion collects the objects and related saisies into lists and passes them to delete(), which
 * strips Action access-right references and cross-references before detaching each object.
 * Containers of the removed objects are gathered in listObjToValidate, which the base handler
 * reads through getObjectsToValidate.
 */
package fr.lanvatia.adonis.bureau.edition.suppression;

import fr.lanvatia.adonis.bureau.edition.EditionActivator;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.core.util.cheminements.CheminementUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestCombinaisonEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestConditionnelEntreVariables;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.Site;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Action;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class SuppressionHandler extends AbstractAdonisHandler {

	/**
	 * The site DAO is fetched once when the handler is built. The handler uses it for deactivation
	 * lists, saisie and project lookups, and the internal Site that bounds cross-reference
	 * searches.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();

	/**
	 * Holds the elements of the current run that have not yet been detached.
	 * removeObjAndDependencies and delete() take entries out as objects are removed. It is a
	 * LinkedHashSet, so selection order is kept and duplicates are dropped.
	 */
	private Set<EObject> listObjDeleted;
	/**
	 * Collects the containers of removed objects and the internal Site. getObjectsToValidate
	 * returns this set, so it stays null until performDeleteCommand creates it.
	 */
	private Set<EObject> listObjToValidate;
	/**
	 * Only sub-task and done calls are guarded by this field; executeCommande sets it to null at
	 * the start of each run.
	 */
	private IProgressMonitor monitor;
	/**
	 * The current user at execution time. The ownership and site-administrator checks that choose
	 * between deleting and deactivating are made against this user.
	 */
	private Utilisateur user;

	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {

		// Stays false for a null or empty selection, so nothing is locked in that case.
		boolean canExecute = false;
		if ((selectedElements != null) && !selectedElements.isEmpty()) {
			// verouillage des objets
			canExecute = getVerrouManager().verrouilleRessourceAssociee(
					shell, selectedElements, true);

			if (canExecute) {

				// Physical deletion of these four types can reach data shared by every user, so a
				// user-wide lock is also needed. It is attempted once for each such element, and
				// the first failure refuses the command.
				for (final EObject obj : selectedElements) {
					if ((obj instanceof Plateforme) || (obj instanceof Dispositif)
							|| (obj instanceof ProjetDeSaisie) || (obj instanceof Protocole)) {
						// pour la suppression physique, il faut
						// verrouiller toutes les utilisateurs
						if (!getVerrouManager().verrouilleUtilisateurs(shell)) {
							return false;
						}
					}
				}
			}
		}
		return canExecute;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {

		// The handler instance outlives a single invocation, so the user and all per-run
		// collections are reset here before each run.
		this.user = UtilisateurCourant.getInstance();

		this.listObjDeleted = null;
		this.listObjToValidate = null;
		this.monitor = null;

		if ((selectedElements != null) && !selectedElements.isEmpty()) {
			performDeleteCommand(selectedElements);
		}
	}

	private void performDeleteCommand(final List<EObject> selectedElements) {
		// Both sets are recreated on every run. Any validation set returned by an earlier run is
		// not reused.
		this.listObjDeleted = new LinkedHashSet<EObject>();
		this.listObjToValidate = new LinkedHashSet<EObject>();
		// Gathers the dispositifs that contain a selected object, so their numbering can be
		// recomputed after removals. A HashSet keeps each dispositif only once.
		final Set<Dispositif> dispsImpactes = new HashSet<Dispositif>();
		for (final EObject obj : selectedElements) {
			this.listObjDeleted.add(obj);
			if (this.monitor != null) {
				this.monitor.subTask("Suppression de :" + AdonisLabelProvider.getInstance().getText(obj));
			}

			if (obj instanceof ObjetMetier) {
				// Editors showing the object or one of its direct children are closed without
				// saving before anything is removed from the model.
				closeEditor((ObjetMetier) obj);

				final Dispositif parent = DispositifUtil
						.getParent((ObjetMetier) obj, Dispositif.class);
				if (parent != null) {
					dispsImpactes.add(parent);
				}
			}

			// Dispositif, Plateforme, ProjetDeSaisie and Protocole each go through a
			// deactivate-or-delete decision. Every other type falls to the final branch and is
			// removed directly.
			if (obj instanceof Dispositif) {
				executeCommandeDispositif((Dispositif) obj);
			} else if (obj instanceof Plateforme) {
				executeCommandePlateforme((Plateforme) obj);
			} else if (obj instanceof ProjetDeSaisie) {
				executeCommandeProjetDeSaisie((ProjetDeSaisie) obj);
			} else if (obj instanceof Protocole) {
				final Protocole protocole = (Protocole) obj;

				// A protocole that is already deactivated is offered for definitive deletion. An
				// active protocole is deactivated only when it has no dispositif; otherwise
				// nothing happens to it.
				if (this.site.getPlateformeDAO().isProtocolesDesactive(protocole)) {
					// si protocole desactive on le supprime
					deleteProtocoles(protocole);
				} else {
					// on desactive s'il est enfant de site
					if (protocole.getDispositif() == null) {
						desactiverProtocole(protocole);
					}
				}
			} else {
				// Before the generic removal, each special type gets its own cleanup. An object
				// can match several of these checks, since each test is a separate if.
				if (obj instanceof SectionCheminement) {
					deleteExperimentateurs((SectionCheminement) obj);
				} 
				
				if (obj instanceof EchelleNotation) {
					VariableUtil.deleteNotationsImages((EchelleNotation) obj);
				}
				if (obj instanceof Materiel) {
					deleteMateriel((Materiel) obj);
				}
				if (obj instanceof Saisie) {
					// Declining ends the whole method, so this saisie and any selected elements
					// after it are left untouched.
					boolean confirm = MessageDialog
							.openConfirm(this.shell,
									"Attention, suppression définitive",
									"La suppression définitive de cette saisie va entrainer la perte de toutes les mesures réalisées.\nEtes-vous sûr de vouloir réaliser cette opération?");
					if (!confirm) {
						return;
					}
					deleteSaisie((Saisie) obj);
				}
				if (obj instanceof Variable) {
					deleteVariable((Variable) obj);
				}

				// Removes the object from its container, after DispositifUtil handles its
				// dependencies. The numbering of every affected dispositif collected so far is
				// then recomputed, once per element that reaches this branch.
				removeObjAndDependencies(obj);
				for (final Dispositif disp : dispsImpactes) {
					IdGeneratorService.recalculeNumeros(disp);
				}
				if (this.monitor != null) {
					this.monitor.done();
				}
				// Drains pending UI events until the display queue is empty, so the workbench
				// repaints between elements.
				while (this.shell.getDisplay().readAndDispatch()) {}
			}
		}
	}

	/**
	 * Detaches obj from its container and drops it from the pending-deletion set. Business objects
	 * first have their dependencies removed by DispositifUtil.
	 */
	public void removeObjAndDependencies(final EObject obj) {
		if (obj instanceof ObjetMetier) {
			DispositifUtil.deleteObjectAndDependencies((ObjetMetier) obj);
		}
		EcoreUtil.remove(obj);
		this.listObjDeleted.remove(obj);
	}

	/**
	 * The decision runs in this order. Already deactivated means definitive deletion. An owner who
	 * is also site administrator deletes it, but only if no saisie uses the project. Every other
	 * case deactivates it. For example, an owner who is not an administrator always gets
	 * deactivation.
	 */
	private void executeCommandeProjetDeSaisie(final ProjetDeSaisie projetDeSaisie) {
		if (this.site.getProjetSaisieDAO().estDesactive(projetDeSaisie)) {
			deleteProjetDeSaisie(projetDeSaisie);
		} else {
			if (UtilisateurUtil.isProprietaire(this.user, projetDeSaisie)) {
				boolean nosaisie = true;
				// Linear scan over all saisies of the site. It stops at the first saisie that
				// points to this exact project instance.
				for (final Saisie saisie : this.site.getSaisieDAO().getSaisies()) {
					if (saisie.getProjetDeSaisie() == projetDeSaisie) {
						nosaisie = false;
						break;
					}
				}
				if (nosaisie && UtilisateurUtil.isAdministrateurSite(this.user)) {
					deleteProjetDeSaisie(projetDeSaisie);
				} else {
					desactiverProjetSaisie(projetDeSaisie);
				}
			} else {
				desactiverProjetSaisie(projetDeSaisie);
			}
		}
	}

	/**
	 * A deactivated plateforme is deleted. An owner deletes it outright when it has no dispositif.
	 * When every dispositif is still in state CREE, an owner first moves them to the unassigned
	 * dispositifs and then deletes it. Any dispositif past CREE, or a non-owner, leads to
	 * deactivation.
	 */
	private void executeCommandePlateforme(final Plateforme plateforme) {
		if (this.site.getPlateformeDAO().estDesactive(plateforme)) {
			deletePlateforme(plateforme);
		} else {
			if (UtilisateurUtil.isProprietaire(this.user, plateforme)
					&& plateforme.getDispositifs().isEmpty()) {
				deletePlateforme(plateforme);
			} else {
				if (UtilisateurUtil.isProprietaire(this.user, plateforme)) {
					boolean dnv = true;
					for (final Dispositif d : plateforme.getDispositifs()) {
						if (d.getEtat() != EtatDispositif.CREE) {
							dnv = false;
							break;
						}
					}
					if (dnv) {
						// The loop runs on a copy, so reassigning a dispositif cannot disturb the
						// iteration of the live list.
						final List<Dispositif> dispos = new ArrayList<Dispositif>(plateforme
								.getDispositifs());
						for (final Dispositif dispo : dispos) {
							this.site.getPlateformeDAO().ajouteDispositifNonAffectes(dispo);
						}
						// Emptying the list before deletePlateforme means the dispositifs just
						// reassigned are neither listed in its warning nor deleted with the
						// plateforme.
						plateforme.getDispositifs().clear();
						deletePlateforme(plateforme);
					} else {
						desactiverPlateforme(plateforme);
					}
				} else {
					desactiverPlateforme(plateforme);
				}
			}
		}
	}

	/**
	 * Definitive deletion happens when the dispositif is already deactivated, or when the current
	 * user owns it and it is still in state CREE. Every other case sets it to DESACTIVE.
	 */
	private void executeCommandeDispositif(final Dispositif dispo) {
		if (this.site.getPlateformeDAO().estDesactive(dispo)) {
			deleteDispositif(dispo);
		} else {
			if (UtilisateurUtil.isProprietaire(this.user, dispo)
					&& (dispo.getEtat() == EtatDispositif.CREE)) {
				deleteDispositif(dispo);
			} else {
				desactiverDispositif(dispo);
			}
		}
	}

	private void closeEditor(final ObjetMetier objMetier) {
		final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage();
		// Each open editor's input is adapted to ObjetMetier and compared by identity, first with
		// the object itself and then with its children from ParcoursUtil.
		for (final IEditorReference e : activePage.getEditorReferences()) {
			try {
				final Object o = e.getEditorInput().getAdapter(ObjetMetier.class);
				if (objMetier == o) {
					final IEditorPart editor = e.getEditor(false);
					if (editor != null) {
						activePage.closeEditor(editor, false);
					}
				} else {
					final List<ObjetMetier> childs = ParcoursUtil.getChildren(objMetier);
					if (childs != null) {
						for (final ObjetMetier child : childs) {
							if (child == o) {
								final IEditorPart editor = e.getEditor(false);
								if (editor != null) {
									activePage.closeEditor(editor, false);
								}
								// Once a child matches, the editor is closed and the remaining
								// children need not be checked.
								break;
							}
						}
					}
				}
			} catch (final PartInitException e1) {
				// getEditorInput or getEditor can throw PartInitException. That is logged, and the
				// loop moves on to the other editors.
				EditionActivator.getLogger().logError(e1);
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return this.listObjToValidate;
	}

	/**
	 * Each semi-automatic variable of the materiel is unlinked from the library's variable list.
	 * The materiel is then removed from the library and deleted with EcoreUtil.delete, which also
	 * clears references to it.
	 */
	private void deleteMateriel(final Materiel toDelete) {
		final Bibliotheque biblio = AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque();
		for (final VariableSemiAuto var : toDelete.getVariables()) {
			biblio.getVariables().remove(var);
		}
		biblio.getMateriels().remove(toDelete);
		EcoreUtil.delete(toDelete);
	}

	/**
	 * An experimentateur is dropped from the project only when this section is the single section
	 * of the project that lists them. A user found in two sections has an occurrence count of 2
	 * and stays.
	 */
	private void deleteExperimentateurs(final SectionCheminement sectionChem) {
		final ProjetDeSaisie projetSaisie = ProjetSaisieUtil.getProjetSaisie(sectionChem);
		for (final Utilisateur currentUser : CheminementUtil.getExperimentateurs(sectionChem)) {
			if (CheminementUtil.getNbOcurrenceUser(currentUser, projetSaisie
					.getSectionCheminements()) == 1) {
				projetSaisie.getExperimentateurs().remove(currentUser);
			}
		}
	}

	private void deleteSaisie(final Saisie saisie) {
		// Passing null as the second list skips the access-right cleanup, which only plateformes,
		// dispositifs, projets and protocoles need.
		delete(createListFromObject(saisie), null);
		removeVariableConnectee(saisie);
	}

	/**
	 * delete variableconnectee , tests de comparaison et de test if saisie=
	 * variable.saisie
	 * 
	 * @param saisie
	 */
	public void removeVariableConnectee(final Saisie saisie) {
		// A saisie without variables cannot be the source of any connected variable or test, so
		// there is nothing to scan.
		if (saisie.getVariables().size() == 0) {
			return;
		}

		// Both active and deactivated projects are scanned, because a deactivated project can
		// still reference the saisie's variables.
		final List<ProjetDeSaisie> projets = new ArrayList<ProjetDeSaisie>();
		SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
				.getProjetsDeSaisie(), projets);

		SiteDAO.remplirListe(AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
				.getProjetsDeSaisieDesactives(), projets);

		for (final ProjetDeSaisie projet : projets) {
			for (final Variable varProjet : projet.getVariables()) {
				if (varProjet.getVariableConnectee() != null) {
					final Iterator<Variable> connectedVariableIterator = varProjet
							.getVariableConnectee().iterator();

					// The loop ends at the first connected variable that belongs to the saisie.
					// That one is removed through the iterator, so at most one entry per project
					// variable goes in a single pass.
					boolean stop = false;
					while (connectedVariableIterator.hasNext() && !stop) {
						final Variable connectedVariable = connectedVariableIterator.next();
						stop = (VariableUtil.getSaisie(connectedVariable) == saisie);
						if (stop) {
							connectedVariableIterator.remove();
						}
					}
				}
				// Test de combinaison ne sont pas pris en compte, car ils ne
				// peuvent pas etre basé sur une variable appartenant à la
				// saisie
				{
					// Matching tests are collected first and removed afterwards, so the test list
					// is not changed while it is being iterated.
					final List<Test> testASupprimer = new ArrayList<Test>();
					for (final Test test : varProjet.getTests()) {
						// A test is removed when its own variable belongs to the saisie, or, for a
						// comparison test, when its comparison variable does.
						if (VariableUtil.getSaisie(test.getVariable()) == saisie) {
							testASupprimer.add(test);
						} else if (test instanceof TestsDeComparaison) {
							final TestsDeComparaison tst = (TestsDeComparaison) test;
							final Variable var = ((TestsDeComparaison) test)
									.getVariableDeComparaison();
							if (VariableUtil.getSaisie(var) == saisie) {
								testASupprimer.add(tst);
							}
						}
					}
					varProjet.getTests().removeAll(testASupprimer);
				}
			}
			// Finally, the project-level list of connected variables loses every entry that comes
			// from the saisie.
			final Set<Variable> varASupprimer = new HashSet<Variable>();
			for (final Variable varConnectee : projet.getVariablesConnectees()) {
				if (VariableUtil.getSaisie(varConnectee) == saisie) {
					varASupprimer.add(varConnectee);
				}
			}
			projet.getVariablesConnectees().removeAll(varASupprimer);
		}
	}

	private void deleteVariable(final Variable obj) {
		// les variables generees ne link avec d'autres variables, hormis tests
		// de composition/comparaison/etc
		// on supprime tous les tests qui comprennent variableAsuppr
		final List<EObject> toDelete = new ArrayList<EObject>();

		final Variable varToDelete = obj;
		// Test, materiel and connected-variable cleanup need the owning project. A variable
		// without a project skips it and only has its generated variables handled.
		if (varToDelete.getProjetDeSaisie() != null) {
			// Every variable of the project is checked, because a test held by another variable
			// can use the deleted one as target, operand or comparison variable.
			for (final Variable v : varToDelete.getProjetDeSaisie().getVariables()) {
				for (final Test t : v.getTests()) {
					if (t instanceof TestConditionnelEntreVariables) {
						final TestConditionnelEntreVariables test = (TestConditionnelEntreVariables) t;
						if ((test.getVariableAAffecter() == varToDelete)
								|| (test.getVariableDeComparaison() == varToDelete)) {
							toDelete.add(test);
						}
					} else if (t instanceof TestCombinaisonEntreVariables) {
						final TestCombinaisonEntreVariables test = (TestCombinaisonEntreVariables) t;
						if ((test.getOperande1() == varToDelete)
								|| (test.getOperande2() == varToDelete)) {
							toDelete.add(test);
						}
					} else if (t instanceof TestsDeComparaison) {
						final TestsDeComparaison test = (TestsDeComparaison) t;
						if (test.getVariableDeComparaison() == varToDelete) {
							toDelete.add(test);
						}
					}
				}
			}

			detachSemiAutomaticVariable(varToDelete);

			final EList<Variable> connectedVariableList = varToDelete.getVariableConnectee();
			if ((connectedVariableList != null) && !connectedVariableList.isEmpty()) {
				// suppression des variables connectees seulement
				final Set<Variable> varASupprimer = new HashSet<Variable>();
				for (final Variable connectedVariable : connectedVariableList) {
					varASupprimer.add(connectedVariable);
				}
				// Only the variables connected to the deleted one are taken out of the project's
				// list. The deleted variable's own list is left as it is.
				varToDelete.getProjetDeSaisie().getVariablesConnectees().removeAll(varASupprimer);
			}
			delete(toDelete, null);
		}
		// Generated variables are detached from their materiel even when the variable has no
		// project.
		manageGeneratingVariable(varToDelete);
	}

	/**
	 * A generating variable hands its generated variables to the recursive walk below. Any other
	 * variable is ignored.
	 */
	private void manageGeneratingVariable(final Variable potentialGeneratingVariable) {
		if (potentialGeneratingVariable instanceof VariableGeneratrice) {
			final VariableGeneratrice variableGeneratrice = (VariableGeneratrice) potentialGeneratingVariable;
			if (variableGeneratrice.getVariablesGenerees() != null) {
				final Iterator<Variable> variablesGenereesIterator = variableGeneratrice
						.getVariablesGenerees().iterator();
				loopInGeneratedVariables(variablesGenereesIterator);
			}
		}
	}

	/**
	 * Walks the iterator recursively, with one call frame per generated variable. A nested
	 * generating variable starts its own walk over its own list. Any other variable is detached
	 * from its materiel.
	 */
	private void loopInGeneratedVariables(final Iterator<Variable> generatedVariablesIterator) {
		if (generatedVariablesIterator.hasNext()) {
			final Variable variable = generatedVariablesIterator.next();
			if (variable instanceof VariableGeneratrice) {
				manageGeneratingVariable(variable);
			} else {
				detachSemiAutomaticVariable(variable);
			}
			loopInGeneratedVariables(generatedVariablesIterator);
		}

	}

	/**
	 * Only semi-automatic variables with a materiel are affected. They are taken out of that
	 * materiel's variable list.
	 */
	private void detachSemiAutomaticVariable(final Variable varToDetach) {
		if (varToDetach instanceof VariableSemiAuto) {
			final VariableSemiAuto varAuto = (VariableSemiAuto) varToDetach;
			if (varAuto.getMateriel() != null) {
				varAuto.getMateriel().getVariables().remove(varAuto);
			}
		}
	}

	private void desactiverDispositif(final Dispositif dispositif) {
		// Setting the state and registering the dispositif in the DAO's deactivated list both
		// happen before the user is told.
		dispositif.setEtat(EtatDispositif.DESACTIVE);
		this.site.getPlateformeDAO().ajouteDispositifDesactives(dispositif);
		MessageDialog
				.openInformation(
						this.shell,
						"Désactivation",
						"Cet objet a été désactivé. Il n’est plus visible dans votre explorateur. Un administrateur peut néanmoins le réactiver, ou le supprimer de manière définitive");
	}

	private void deleteDispositif(final Dispositif dispositif) {
		final List<ProjetDeSaisie> pds = new ArrayList<ProjetDeSaisie>();
		final List<Saisie> saisies = new ArrayList<Saisie>();
		// Only deactivated projects are cascaded here. Saisies are matched when their project's
		// dispositif list contains this dispositif.
		for (final ProjetDeSaisie p : this.site.getProjetSaisieDAO().getProjetsDeSaisieDesactives()) {
			if (p.getDispositifs().contains(dispositif)) {
				pds.add(p);
			}
		}
		for (final Saisie s : this.site.getSaisieDAO().getSaisies()) {
			if (s.getProjetDeSaisie().getDispositifs().contains(dispositif)) {
				saisies.add(s);
			}
		}

		// Builds a " ; "-separated list of names for the warning. Projects named A and B give "A ;
		// B", and no project gives an empty string.
		String pList = "";
		for (final ProjetDeSaisie p : pds) {
			if (!pList.isEmpty()) {
				pList += " ; ";
			}
			pList += p.getNom();
		}
		final boolean confirm = MessageDialog
				.openQuestion(
						this.shell,
						"Attention, suppression définitive",
						"La suppression définitive de ce dispositif va entrainer la suppression définitive: \n - des projets de saisie : "
								+ pList
								+ "\n - ainsi que de "
								+ saisies.size()
								+ " saisies associées."
								+ "\nEtes vous sûr de vouloir réaliser cette opération?");
		if (confirm) {
			// suppression de ( du dispo , des projetsDeSaisie associee et des
			// saisies associees)

			final List<EObject> toDelete = new ArrayList<EObject>();
			final List<EObject> projetPlateformeProtocoletoDelete = new ArrayList<EObject>();
			// Locks and queues the saisies and projects first. The dispositif is added last to
			// both lists, so it is removed after the saisies and projects that reference it and
			// its access rights are cleaned up.
			prepareDelete(pds, saisies, toDelete, projetPlateformeProtocoletoDelete);

			toDelete.add(dispositif);

			projetPlateformeProtocoletoDelete.add(dispositif);
			delete(toDelete, projetPlateformeProtocoletoDelete);
			// The internal Site is queued for validation, because the deletion changes the
			// site-level lists.
			this.listObjToValidate.add(this.site.getInternalSite());
		}
	}

	/**
	 * Fills toDelete in order: saisies first, then projects. The result of cancelCommand after a
	 * failed lock is not checked here.
	 */
	private void prepareDelete(final List<ProjetDeSaisie> pds, final List<Saisie> saisies,
			final List<EObject> toDelete, final List<EObject> projetPlateformeProtocoletoDelete) {
		if ((saisies != null) && (saisies.size() > 0)) {
			// verrouillage des saisies
			if (!getVerrouManager().verrouilleSaisies(this.shell)) {
				cancelCommand("fr.lanvatia.adonis.bureau.edition", "Annulation");
			}
			// suppression des saisies
			computeDeleteListSaisie(saisies, toDelete);
		}
		if ((pds != null) && (pds.size() > 0)) {
			// verrouillage des projets de saisie
			if (!getVerrouManager().verrouilleProjetsSaisie(this.shell)) {
				cancelCommand("fr.lanvatia.adonis.bureau.edition", "Annulation");
			}
			for (final ProjetDeSaisie projet : pds) {
				// Each project's connected variables are cleared, and the project is queued in
				// both lists so its access rights are cleaned up as well.
				computeDeleteList(projet, toDelete);
				projetPlateformeProtocoletoDelete.add(projet);
			}

		}
	}

	private void desactiverPlateforme(final Plateforme plateforme) {
		// Only the DAO registration is done here. Unlike for a dispositif, no state is set on the
		// object.
		this.site.getPlateformeDAO().ajoutePlateformeDesactive(plateforme);
		MessageDialog
				.openInformation(
						this.shell,
						"Désactivation",
						"Cet objet a été désactivé. Il n’est plus visible dans votre explorateur. Un administrateur peut néanmoins le réactiver, ou le supprimer de manière définitive");
	}

	private void deletePlateforme(final Plateforme plateforme) {
		// les dispositifs
		final List<Dispositif> dispositifs = plateforme.getDispositifs();
		final List<ProjetDeSaisie> pds = new ArrayList<ProjetDeSaisie>();
		final List<Saisie> saisies = new ArrayList<Saisie>();
		// Projects are matched by plateforme identity in both the active and the deactivated
		// lists. Saisies are matched either directly or through their project's plateforme.
		for (final ProjetDeSaisie p : this.site.getProjetSaisieDAO().getProjetsDeSaisie()) {
			if (p.getPlateforme() == plateforme) {
				pds.add(p);
			}
		}

		for (final ProjetDeSaisie p : this.site.getProjetSaisieDAO().getProjetsDeSaisieDesactives()) {
			if (p.getPlateforme() == plateforme) {
				pds.add(p);
			}
		}
		for (final Saisie s : this.site.getSaisieDAO().getSaisies()) {
			if ((s.getPlateforme() == plateforme) || (s.getProjetDeSaisie().getPlateforme() == plateforme)) {
				saisies.add(s);
			}
		}

		String dList = "";
		for (final Dispositif d : dispositifs) {
			if (!dList.isEmpty()) {
				dList += " ; ";
			}
			dList += d.getNom();
		}
		String pList = "";
		for (final ProjetDeSaisie p : pds) {
			if (!pList.isEmpty()) {
				pList += " ; ";
			}
			pList += p.getNom();
		}

		final boolean confirm = MessageDialog
				.openConfirm(
						this.shell,
						"Attention, suppression définitive",
						"La suppression définitive de cette plateforme va entrainer la suppression définitive : "
								+ "\n - des dispositifs : " + dList
								+ "\n - des projets de saisie : " + pList
								+ "\n - ainsi que de " + saisies.size() + " saisies associées."
								+ "\nEtes vous sûr de vouloir réaliser cette opération?");
		if (confirm) {
			// suppression de ( plateforme + dispo + pds+ saisies)

			final List<EObject> toDelete = new ArrayList<EObject>();
			final List<EObject> projetPlateformeProtocoleToDelete = new ArrayList<EObject>();
			// The same ordering applies: saisies, then projects, then dispositifs, and the
			// plateforme last.
			prepareDelete(pds, saisies, toDelete, projetPlateformeProtocoleToDelete);

			toDelete.addAll(dispositifs);
			toDelete.add(plateforme);

			projetPlateformeProtocoleToDelete.addAll(dispositifs);
			projetPlateformeProtocoleToDelete.add(plateforme);

			delete(toDelete, projetPlateformeProtocoleToDelete);
			this.listObjToValidate.add(this.site.getInternalSite());
		} else {
			// Declining here calls cancelCommand. The dispositif and projet branches simply do
			// nothing when the user declines.
			cancelCommand("fr.lanvatia.adonis.bureau.edition", "Suppression plateforme annullée");

		}
	}

	private void desactiverProjetSaisie(final ProjetDeSaisie projetDeSaisie) {
		// Moves the project into the DAO's deactivated list and then informs the user.
		this.site.getProjetSaisieDAO().ajouteProjetDeactive(projetDeSaisie);
		MessageDialog
				.openInformation(
						this.shell,
						"Désactivation",
						"Cet objet a été désactivé. Il n’est plus visible dans votre explorateur. Un administrateur peut néanmoins le réactiver, ou le supprimer de manière définitive");
	}

	private void deleteProjetDeSaisie(final ProjetDeSaisie projetDeSaisie) {
		final List<Saisie> saisies = new ArrayList<Saisie>();
		for (final Saisie s : this.site.getSaisieDAO().getSaisies()) {
			if (s.getProjetDeSaisie() == projetDeSaisie) {
				saisies.add(s);
			}
		}

		String message = "Etes vous sûr de vouloir réaliser cette opération?";

		// With saisies, the count is placed before the standard question. With three saisies the
		// message reads "... de 3 saisies associées.Etes vous sûr ...".
		if (saisies.size() > 0) {
			message = "La suppression définitive de ce projet va entrainer la suppression définitive : "
					+ "\n - de "
					+ saisies.size()
					+ " saisies associées."
					+ message
					+ "\n";
		}

		final boolean confirm = MessageDialog.openConfirm(this.shell,
				"Attention, suppression définitive", message);
		if (confirm) {
			// supprimer(projetDeSaisie + ses saisies)
			final List<EObject> toDelete = new ArrayList<EObject>();

			final List<EObject> projetPlateformeProtocoletoDelete = new ArrayList<EObject>();

			// Passing null for the projects means only the saisies are locked and queued here. The
			// project itself is cleared and queued just below.
			prepareDelete(null, saisies, toDelete, projetPlateformeProtocoletoDelete);

			projetPlateformeProtocoletoDelete.add(projetDeSaisie);
			computeDeleteList(projetDeSaisie, toDelete);
			delete(toDelete, projetPlateformeProtocoletoDelete);
			this.listObjToValidate.add(this.site.getInternalSite());
		}
	}

	/**
	 * Each saisie is queued and its connected variables and tests are stripped immediately, before
	 * delete() runs.
	 */
	private void computeDeleteListSaisie(final Collection<Saisie> saisies, final List<EObject> toDelete) {
		for (final Saisie saisie : saisies) {
			toDelete.add(saisie);
			removeVariableConnectee(saisie);
		}
	}

	private void computeDeleteList(final ProjetDeSaisie projetDeSaisie, final List<EObject> toDelete) {
		// The connected variables are cleared before the project is queued, so they are not
		// detached together with it.
		projetDeSaisie.getVariablesConnectees().clear();
		toDelete.add(projetDeSaisie);
	}

	private void comptuteDeleteList(final Collection<Variable> variables, final List<EObject> toDelete,
			final boolean addOnlyTest) {
		for (final Variable v : variables) {
			toDelete.addAll(v.getTests());
			if (v instanceof VariableGeneratrice) {
				comptuteDeleteList(((VariableGeneratrice) v).getVariablesGenerees(), toDelete,
						addOnlyTest);
			}
			v.getVariableConnectee().clear();
		}
		if (!addOnlyTest) {
			toDelete.addAll(variables);
		}
	}

	private void desactiverProtocole(final Protocole protocole) {
		this.site.getPlateformeDAO().ajouteProtocoleDesactives(protocole);
		MessageDialog
				.openInformation(
						this.shell,
						"Désactivation",
						"Cet objet a été désactivé. Il n’est plus visible dans votre explorateur. Un administrateur peut néanmoins le réactiver, ou le supprimer de manière définitive");
	}

	/**
	 * The same list is passed as both arguments, so the protocole loses its Action access-right
	 * references and is then detached.
	 */
	private void deleteProtocoles(final Protocole protocole) {
		final boolean res = MessageDialog.openQuestion(this.shell, "Suppression",
				"Cet objet va être totalement supprimé. Il n’y aura aucun moyen de revenir en arrière. Valider?");
		if (res) {
			final List<EObject> toDelete = new ArrayList<EObject>();
			toDelete.add(protocole);
			delete(toDelete, toDelete);
		}
	}

	private void delete(final List<EObject> toDelete, final List<EObject> projetPlateformeProtocoleToDelete) {
		// A one-element array carries any exception out of the anonymous runnable, since captured
		// locals must be effectively final.
		final Exception[] exInsideRun = new Exception[1];
		final ProgressMonitorDialog dialog = new ProgressMonitorDialog(this.shell);
		try {
			// fork=false runs the work on the UI thread, and cancelable=false disables
			// cancellation. This is why the body drains the event queue itself to keep the dialog
			// painting.
			dialog.run(false, false, new IRunnableWithProgress() {
				@Override
				public void run(final IProgressMonitor monitor) {
					monitor.beginTask("Suppression en cours ...", IProgressMonitor.UNKNOWN);
					while (SuppressionHandler.this.shell.getDisplay().readAndDispatch()) {}
					final Site site = AbstractDAOFactory.getInstance().getSiteDAO().getInternalSite();
					try {

						// Access-right references are removed before any object is detached, while
						// the objects can still be found in Action cross-references.
						if ((projetPlateformeProtocoleToDelete != null)
								&& !projetPlateformeProtocoleToDelete.isEmpty()) {
							/*
							 * Suppression des references Droit d'accès into Action
							 */
							deleteReferenceDroitAccess(projetPlateformeProtocoleToDelete);
						}

						for (final EObject eobj : toDelete) {
							if (eobj.eContainer() != null) {
								// The current container is recorded before removal, because
								// eContainer() no longer gives it once the object is detached.
								SuppressionHandler.this.listObjToValidate.add(eobj.eContainer());
							}
							// The search is bounded by the internal Site. Only changeable features
							// are edited. Derived or unchangeable references that point to the
							// object are left in place.
							final Collection<EStructuralFeature.Setting> usages = EcoreUtil.UsageCrossReferencer
									.find(eobj, site);
							for (final EStructuralFeature.Setting setting : usages) {
								if (setting.getEStructuralFeature().isChangeable()) {
									EcoreUtil.remove(setting, eobj);
								}
							}
							EcoreUtil.remove(eobj);

							while (SuppressionHandler.this.shell.getDisplay().readAndDispatch()) {}
						}
						// Runs only when the loop completes. After an exception, nothing in
						// toDelete is taken out of the pending set.
						SuppressionHandler.this.listObjDeleted.removeAll(toDelete);
					} catch (final Exception ex) {
						exInsideRun[0] = ex;
						EditionActivator.getLogger().logError(
								"Une erreur s'est produite pendant la suppression!", ex);
					}
					monitor.done();
				}
			});
			// The error is shown only after the progress dialog has closed, using the message of
			// the exception the runnable caught.
			if (exInsideRun[0] != null) {
				MessageDialog.openError(this.shell, "Erreur",
						"Une erreur s'est produite pendant la suppression:\n"
								+ exInsideRun[0].getMessage());
			}
		} catch (final Exception ex) {
			EditionActivator.getLogger().logError(
					"Une erreur s'est produite pendant la suppression!", ex);
		}
	}

	/**
	 * Suppression des références aux droits d'accès dans les actions
	 * 
	 * @param toDelete
	 *            la liste des objets à supprimer
	 */
	private void deleteReferenceDroitAccess(final List<EObject> toDelete) {
		// The HQL query selects every persisted Action by fully qualified class name. No filter is
		// applied, so each Action is loaded and checked.
		final String hql = "FROM " + Action.class.getName();
		final List<?> actionsFound = AbstractDAOFactory.getInstance().getSiteDAO().find(hql);
		for (final Object action : actionsFound) {
			unsetReferenceInternal(toDelete, (Action) action);
		}
	}

	/**
	 * Retire de eobj les références croisées vers les objets à supprimer.
	 * 
	 * @param toDelete
	 *            la liste des objets à supprimer
	 * @param eobj
	 *            l'objet dont les références sont retirées
	 */
	private void unsetReferenceInternal(final List<EObject> toDelete, final EObject eobj) {
		final List<EStructuralFeature> eReferencesToDelete = new ArrayList<EStructuralFeature>();
		final List<EObject> eObjectsToDelete = new ArrayList<EObject>();
		// The cross-reference list's iterator is a FeatureIterator, which gives the feature
		// holding each target. Feature and target are recorded at the same index of two parallel
		// lists.
		for (final EContentsEList.FeatureIterator<EObject> featureIterator = (EContentsEList.FeatureIterator<EObject>) eobj
				.eCrossReferences().iterator(); featureIterator.hasNext();) {
			final EObject child = featureIterator.next();
			final EStructuralFeature eReference = featureIterator.feature();
			if (toDelete.contains(child)) {
				eReferencesToDelete.add(eReference);
				eObjectsToDelete.add(child);
			}
		}

		// Removal happens in a second pass, so the cross-reference list is not changed while it is
		// being iterated. Entry i of each list forms one feature-and-target pair.
		for (int i = 0; i < eReferencesToDelete.size(); i++) {
			final EStructuralFeature eReference = eReferencesToDelete.get(i);
			final EObject eObjectToDelete = eObjectsToDelete.get(i);
			EcoreUtil.remove(eobj, eReference, eObjectToDelete);
		}
	}

}
