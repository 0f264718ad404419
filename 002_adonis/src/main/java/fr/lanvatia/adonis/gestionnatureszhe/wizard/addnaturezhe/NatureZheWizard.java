package fr.lanvatia.adonis.gestionnatureszhe.wizard.addnaturezhe;

import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard de création ou de modification d'une nature de ZHE.
 * 
 */
public class NatureZheWizard extends Wizard {

	/**
	 * ID de la perspective "Administration"
	 */
	public static final String ADMIN_PERSPECTIVE_ID = "fr.lanvatia.adonis.bureau.perspective.administration";

	/** Titre du wizard de création de nature de ZHE */
	private static final String TITLE = "Gestion Natures ZHE";

	/** Page de création de nature de ZHE */
	private NatureZheAddPage addPage;

	/** la nature de ZHE */
	private NatureZhe natureZhe;

	/**
	 * Constructeur.
	 */
	public NatureZheWizard() {
		this.setWindowTitle(TITLE);
		// Creation mode: the page starts empty.
		this.addPage = new NatureZheAddPage();
	}

	/**
	 * Constructeur.
	 * 
	 * @param nature
	 */
	public NatureZheWizard(NatureZhe nature) {
		this.setWindowTitle(TITLE);
		// Edit mode: the page is prefilled from the given nature, which is not changed here.
		this.addPage = new NatureZheAddPage(nature);
	}

	/**
	 * Ajout des pages du wizard. implements interface Wizard dans
	 * JFace.<br>
	 */
	@Override
	public void addPages() {
		this.addPage(addPage);
	}

	/**
	 * Fin du wizard.(correspond au bouton "Terminer"). implements interface
	 * Wizard dans JFace.<br>
	 */
	@Override
	public boolean performFinish() {
		// Always a new object, also when editing; the caller copies what it needs from it.
		this.natureZhe = addPage.getNatureZhe();
		// Finish is enabled only once the page reports itself complete, so no further check is
		// made here.
		return true;
	}

	/**
	 * Getter pour le paramètre <code>natureZhe</code>.
	 * 
	 * @return la nature de ZHE créée
	 */
	public NatureZhe getNatureZhe() {
		return this.natureZhe;
	}

}
