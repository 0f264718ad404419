/*
 * Shows the saisies of the chosen project in a checkbox tree, each with its variables as children,
 * and records which variables are checked. Checking or unchecking a node applies to its whole
 * subtree and updates variablesSelected. The selected saisies are derived from those variables,
 * and validatePage completes the page only when there are one to four of them. setProjetDeSaisie,
 * which the wizard calls when page 1 changes, clears everything for a new project and reloads the
 * tree.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;

public class FusionWizardPage2 extends WizardPage
{
	public static final String PAGE_NAME = "Fusion_Page2";
	/**
	 * This is the upper bound checked in validatePage: more distinct saisies than this keep the
	 * page incomplete.
	 */
	private static final int MAX_SAISIEES_A_FUSIONNER = 4;
	private static final String ERREUR_PAS_DE_SAISIE = "Veuillez selectionner au moins une saisie";
	private static final String ERREUR_MAX_SAISIEES_A_FUSIONNER = "Veuillez selectionner moins de 4 saisies";

	private ProjetDeSaisie projetDeSaisie;
	private CheckboxTreeViewer checkboxTreeViewer;
	/**
	 * This set is the only record of the selection: getSaisiesSelected is derived from it, and
	 * getVariablesSelected returns this same set.
	 */
	private final Collection<Variable> variablesSelected = new HashSet<Variable>();

	protected FusionWizardPage2()
	{
		super(PAGE_NAME);
		setTitle("Sélection des saisies et des variables à fusionner");
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		setControl(container);
		container.setLayout(new GridLayout());

		// Liste des Saisies du projet de saisie
		checkboxTreeViewer = new CheckboxTreeViewer(container, SWT.BORDER);
		Tree tree = checkboxTreeViewer.getTree();
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		checkboxTreeViewer.setContentProvider(new FusionSaisiesContentProvider());
		checkboxTreeViewer.setLabelProvider(new FusionSaisiesLabelProvider());
		showSaisies();
	}

	private void showSaisies()
	{
		// Nothing is shown before a project is set; createControl calls this again, so a project
		// set earlier still appears.
		if (projetDeSaisie != null)
		{
			setMessage("Projet " + projetDeSaisie.getNom());

			// Recuperation des Saisies
			List<Saisie> saisies = new ArrayList<Saisie>();
			for (Saisie saisie : AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().getSaisies()) {
				// Saisies are matched to the project by name, ignoring case, not by identity;
				// contains drops any repeats in the DAO list.
				if (saisie.getProjetDeSaisie() != null && saisie.getProjetDeSaisie().getNom().equalsIgnoreCase(projetDeSaisie.getNom()) && !saisies.contains(saisie)) {
					saisies.add(saisie);
				}
			}

			// Sorts by default label text using String.compareTo, which is case-sensitive, so the
			// tree order is the same each time.
			Collections.sort(saisies, new Comparator<Saisie>()
			{
				@Override
				public int compare(Saisie o1, Saisie o2)
				{
					return AdonisLabelProvider.getInstance().getText(o1).compareTo(AdonisLabelProvider.getInstance().getText(o2));
				}
			});

			// Affichage des Saisies
			if (saisies.size() > 0 && checkboxTreeViewer != null) {
				checkboxTreeViewer.setInput(saisies);
				checkboxTreeViewer.addCheckStateListener(new ICheckStateListener()
				{

					@Override
					public void checkStateChanged(CheckStateChangedEvent event)
					{
						boolean checked = event.getChecked();
						// Copies the new state onto all descendants, so checking a saisie also
						// checks its variables in the tree.
						checkboxTreeViewer.setSubtreeChecked(event.getElement(), checked);
						// Ajout des variables concernees
						if (checked) {
							if (event.getElement() instanceof Saisie) {
								Saisie saisie = (Saisie) event.getElement();
								// All of the saisie's variables are added, and the set ignores any
								// that are already present.
								variablesSelected.addAll(saisie.getVariables());

							} else if (event.getElement() instanceof Variable) {
								Variable variable = (Variable) event.getElement();
								if (!variablesSelected.contains(variable))
								{
									variablesSelected.add(variable);
								}
							}
						}
						else
						{
							if (event.getElement() instanceof Saisie) {
								Saisie saisie = (Saisie) event.getElement();
								// Unchecking a saisie removes all of its variables, including
								// those the user had checked one by one.
								variablesSelected.removeAll(saisie.getVariables());

							} else if (event.getElement() instanceof Variable) {
								variablesSelected.remove(event.getElement());
	
							}
						}
						validatePage();
					}
				});
				checkboxTreeViewer.refresh();
			}
		}
	}

	private void validatePage()
	{
		Set<Saisie> saisies = getSaisiesSelected();
		// Example: two checked variables from the same saisie count as one saisie, giving size 1
		// and a complete page. A checked saisie with no variables adds nothing, so the count stays
		// at zero.
		if (saisies.size() == 0) {
			setErrorMessage(ERREUR_PAS_DE_SAISIE);
			setPageComplete(false);
		}
		else if (saisies.size() > MAX_SAISIEES_A_FUSIONNER) {
			setErrorMessage(ERREUR_MAX_SAISIEES_A_FUSIONNER);
			setPageComplete(false);
		}
		else {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}

	public void setProjetDeSaisie(ProjetDeSaisie projetDeSaisie)
	{
		// The reset runs only when switching from a non-null project to a different one; the first
		// call, and repeated calls with the same project, skip it. The reset uses the viewer built
		// in createControl.
		if (this.projetDeSaisie != projetDeSaisie && this.projetDeSaisie != null)
		{
			variablesSelected.clear();
			// This runs with the set already empty, so the page shows the no-saisie error and
			// becomes incomplete.
			validatePage();
			checkboxTreeViewer.getTree().clearAll(true);
			try
			{
				// Any exception thrown while clearing the input is discarded, so the new project
				// can still be loaded below.
				checkboxTreeViewer.setInput(null);
			}
			catch (Exception e)
			{
				// exception ignoree lors du vidage de l'arbre
			}
		}
		this.projetDeSaisie = projetDeSaisie;
		showSaisies();
	}

	public Set<Saisie> getSaisiesSelected()
	{
		// Retourne une liste de Saisies à partir de la liste de Variables sélectionnées
		HashSet<Saisie> saisies = new HashSet<Saisie>();
		// Each variable maps back to its saisie through VariableUtil, and the set keeps one entry
		// per saisie.
		for (Variable var : variablesSelected)
		{
			saisies.add(VariableUtil.getSaisie(var));
		}
		return saisies;
	}

	public Collection<Variable> getVariablesSelected()
	{
		// Callers get the live set, so any change they make alters this page's selection.
		return variablesSelected;
	}

}
