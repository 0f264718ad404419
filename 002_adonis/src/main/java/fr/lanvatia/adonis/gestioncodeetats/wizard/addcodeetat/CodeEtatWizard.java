package fr.lanvatia.adonis.gestioncodeetats.wizard.addcodeetat;

import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;

import org.eclipse.jface.wizard.Wizard;

public class CodeEtatWizard extends Wizard {

	/** ID de la prespective projetdesaisie. */
	public static final String PROJETDESAISIE_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.projetdesaisie";
	/** ID de la prespective Administration. */
	public static final String ADMIN_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.administration";

	private static final String TITLE = "Nouveau code état";

	private final CodeEtatAddPage addPage;
	private CodeEtat codeEtat;
	private ProjetDeSaisie projetDeSaisie = null;
	private boolean isLibraryRequired = false;

	public CodeEtatWizard(final ProjetDeSaisie projetDeSaisie) {
		super();
		setWindowTitle(TITLE);
		addPage = new CodeEtatAddPage(projetDeSaisie);
	}

	/**
	 * Pour editer un code etat déjà valider.
	 * 
	 * @param code
	 */
	public CodeEtatWizard(final CodeEtat code) {
		super();
		// In edit mode the project is taken from the code itself, so the library box and the
		// project combo show up only when that lookup returns a project.
		final ProjetDeSaisie projet = ProjetSaisieUtil.getProjetSaisie(code);
		setWindowTitle(TITLE);
		addPage = new CodeEtatAddPage(projet);
		addPage.setCodeEtat(code);
	}

	public void addPages() {
		addPage(addPage);
	}

	@Override
	public boolean performFinish() {
		// Values are copied out of the page once, on Finish; the getters return null or false
		// until then.
		codeEtat = addPage.getCodeEtat();
		/* le projet de saisie où crée ce code état */
		projetDeSaisie = addPage.getProjetDeSaisieSelected();
		isLibraryRequired = addPage.isLibraryRequired();
		// Finish always succeeds, since the page stays incomplete until validatePage accepts it.
		return true;
	}

	/**
	 * @return the project
	 */
	public ProjetDeSaisie getProjetDeSaisie() {
		return projetDeSaisie;
	}

	/**
	 * @return the codeEtat
	 */
	public CodeEtat getCodeEtat() {
		return codeEtat;
	}

	/**
	 * @return the isLibraryRequired
	 */
	public boolean isLibraryRequired() {
		return isLibraryRequired;
	}
}
