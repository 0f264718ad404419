package fr.lanvatia.adonis.gestionmotcle.creation.wizard;

import fr.lanvatia.adonis.modeleMetier.site.TypeMotCle;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard de création d'un {@link MotCle}.
 * 
 */
public class CreationMotCleWizard extends Wizard {

	/** La page du wizard. */
	private final CreationMotCleWizardPage page = new CreationMotCleWizardPage("CreationMotCle");
	/**Le text du mot clé créé */
	private String text;
	/**Le type du mot clé créé */
	private TypeMotCle type;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		this.addPage(page);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		// Keeps the trimmed text even when finish is refused.
		this.text = page.getMotCleText().getText().trim();
		Object selection = ((StructuredSelection) page.getTypeCombo().getSelection())
				.getFirstElement();
		// Type stays null, or keeps a previous value, when nothing or a non-type element is
		// selected.
		if(selection instanceof TypeMotCle)
			this.type = (TypeMotCle) selection;
		// A text holding a comma refuses finish and keeps the wizard open.
		return !this.text.contains(",");
	}

	/**
	 * Renvoie le texte associé au nouveau mot clé.
	 * 
	 * @return this.text
	 */
	public String getResult() {
		return this.text;
	}

	/**
	 * Renvoie le type associé au nouveau mot clé.
	 * @return this.type
	 */
	public TypeMotCle getType() {
		return this.type;
	}
}
