package fr.lanvatia.adonis.editeurgraphique.wizard.naturezhe;

import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard pour la sélection de la nature d'une Zhe
 */
public class SelectNatureZheWizard extends Wizard {

	/** La page de sélection de la nature d'une Zhe */
	private SelectNatureZheWizardPage natureZhePage;

	private NatureZhe natureZhe;

	/**
	 * Contstructeur du wizard
	 */
	public SelectNatureZheWizard() {
		setWindowTitle("Selection de la nature d'une Zhe");
		// The page is created here so addPages and performFinish share one instance.
		natureZhePage = new SelectNatureZheWizardPage();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		addPage(natureZhePage);
	}

	/**
	 * Action déclenchée lors de l'appui sur le bouton "finish". Cela permet de mettre à jour la nature de la Zhe séléctionnée
	 * par l'utilisateur.
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Copied at finish so the value stays readable after the wizard closes; it stays null if
		// the wizard is cancelled.
		natureZhe = natureZhePage.getNatureZhe();
		return true;
	}

	/**
	 * @return la nature d'une Zhe
	 */
	public NatureZhe getNatureZhe() {
		// Null until the wizard finishes.
		return natureZhe;
	}

}
