package fr.lanvatia.adonis.gestioncheminements.wizard.sectiongraphique;

import fr.lanvatia.adonis.gestioncheminements.wizard.sectionchem.pages.SectionChemPage3;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard creating a new cheminement section by graphic selection: a first page for the main
 * attributes and a second page for filtering the individus.
 */

public class CheminementGraphicWizard extends Wizard {

	/** title of the wizard */
	private static final String TITLE = "Nouvelle section cheminement";

	// extracted attributes.
	private String name;
	private ProjetDeSaisie projetSaisie;
	private Dispositif dispositif;
	private List<Utilisateur> utilisateurs;
	private List<ObjetMetier> individus;

	// the two wizard pages.
	private CheminementGraphicPage graphicPage;
	/**
	 * The second page supplies the filtered individus that performFinish reads.
	 */
	private SectionChemPage3 fitrePage;

	/**
	 * A null projet lets the user choose one on the first page; a non-null one is fixed and cannot
	 * be changed.
	 */
	public CheminementGraphicWizard(ProjetDeSaisie projetSaisieSelected) {
		setWindowTitle(TITLE);
		graphicPage = new CheminementGraphicPage(projetSaisieSelected);
		fitrePage = new SectionChemPage3();
	}

	@Override
	public void addPages() {
		addPage(graphicPage);
		addPage(fitrePage);
	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. It collects the values
	 * entered in the pages.
	 */
	@Override
	public boolean performFinish() {
		// Values are copied from the pages only on Finish; before that, or after Cancel, the
		// getters of this wizard return null.
		name = graphicPage.getName();
		projetSaisie = graphicPage.getProjetSaisie();
		dispositif = graphicPage.getDispositif();
		utilisateurs = graphicPage.getUtilisateurs();
		// The individus come from the filter page, not from the raw list counted on the first
		// page.
		individus = fitrePage.getIndividusFiltres();
		return true;

	}

	public String getName() {
		return name;
	}

	public ProjetDeSaisie getProjetSaisie() {
		return projetSaisie;
	}

	public Dispositif getDispositif() {
		return dispositif;
	}

	public List<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}

	public List<ObjetMetier> getIndividus() {
		return individus;
	}
}
