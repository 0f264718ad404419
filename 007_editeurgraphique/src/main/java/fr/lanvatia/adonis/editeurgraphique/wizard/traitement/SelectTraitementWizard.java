package fr.lanvatia.adonis.editeurgraphique.wizard.traitement;

import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard pour la sélection d'un traitement
 */
public class SelectTraitementWizard extends Wizard {

	/** La page de sélection du traitement */
	private SelectTraitementWizardPage traitPage;

	private Traitement trait;

	/**
	 * Contstructeur du wizard
	 */
	public SelectTraitementWizard(final Set<Traitement> traitements) {
		setWindowTitle("Selection d'un traitement");
		// The given set is passed as-is to the page, which shows it in the table.
		traitPage = new SelectTraitementWizardPage(traitements);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		addPage(traitPage);
	}

	/**
	 * Action déclenchée lors de l'appui sur le bouton "finish". Cela permet de connaitre le Traitement choisi par l'utilisateur.
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Read at finish; it stays null if the wizard is cancelled.
		trait = traitPage.getTraitement();
		return true;
	}

	/**
	 * @return le Traitement sélectionné
	 */
	public Traitement getTraitement() {
		// Null until the wizard finishes.
		return trait;
	}

}
