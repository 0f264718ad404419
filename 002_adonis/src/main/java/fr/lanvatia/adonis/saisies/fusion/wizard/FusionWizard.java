/*
 * Runs the saisie fusion as a four-page JFace wizard: project choice, saisie and variable choice,
 * a variable viewer, then a last page. The project chosen on page 1 is pushed to every page
 * through setProjetDeSaisie. After the wizard closes, callers read the results through the
 * getters, each of which delegates to a page.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.Wizard;

public class FusionWizard extends Wizard
{
	private static final String TITLE = "Fusion de saisie";
	private final FusionWizardPage1 page1;
	private final FusionWizardPage2 page2;
	private final FusionWizardPage3 page3;
	private final FusionWizardVariableViewerPage pageVisuVariable;

	public FusionWizard()
	{
		setWindowTitle(TITLE);
		page1 = new FusionWizardPage1();
		page2 = new FusionWizardPage2();
		page3 = new FusionWizardPage3();
		pageVisuVariable = new FusionWizardVariableViewerPage();

		// On désactive le bouton pour éviter le click dessus
		page3.setPageComplete(false);
		page2.setPageComplete(false);
		page1.setPageComplete(false);
	}

	@Override
	public void addPages()
	{
		// The order of insertion is the order of navigation, so the viewer page comes between page
		// 2 and page 3.
		addPage(page1);
		addPage(page2);
		addPage(pageVisuVariable);
		addPage(page3);
	}

	public void setProjetDeSaisie(ProjetDeSaisie projetDeSaisie)
	{
		// Page 1's combo listener calls this each time its selection changes; page 2 resets its
		// tree when it receives a different project.
		page1.setProjetDeSaisie(projetDeSaisie);
		page2.setProjetDeSaisie(projetDeSaisie);
		pageVisuVariable.setProjetDeSaisie(projetDeSaisie);
		page3.setProjetDeSaisie(projetDeSaisie);
	}

	@Override
	public boolean performFinish()
	{
		// Does no work here; the results stay in the pages and are read through the getters.
		return true;
	}

	public ProjetDeSaisie getProjetDeSaisie()
	{
		return page1.getProjetDeSaisie();
	}

	public Map<ObjetMetier, List<Saisie>> getMap()
	{
		return page3.getMap();
	}

	public Collection<Saisie> getSaisiesSelected()
	{
		return page2.getSaisiesSelected();
	}

	public ProjetDeSaisie getProjetDeSaisieSelected()
	{
		// Returns the same value as getProjetDeSaisie, since both read page 1.
		return page1.getProjetDeSaisie();
	}

	public Collection<Variable> getVariablesSelected()
	{
		return page2.getVariablesSelected();
	}

}
