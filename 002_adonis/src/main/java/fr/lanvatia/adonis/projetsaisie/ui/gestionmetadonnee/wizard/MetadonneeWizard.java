package fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard;

import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.projetsaisie.ui.gestionmetadonnee.wizard.pages.AbstractMetadonneePage;

import org.eclipse.jface.wizard.Wizard;

/**
 * Assistant de creation ou d'edition d'une {@link MetadonneeASaisir}.
 * 
 *
 */
public class MetadonneeWizard extends Wizard {


    /** Message du titre de l'assistant */
    private static final String TITLE = "Gestion d'une métadonnée";


    /** page de saisie de la metadonnee */
    AbstractMetadonneePage metaPage;

    /** Le projet de saisie selectionne par l'utilisateur */
    ProjetDeSaisie projetDeSaisie;
    
    /** La metadonnee cree par la page du wizard*/
    private MetadonneeASaisir metadonneeASaisir;

	/**
	 * Constructeur de la classe MetadonneeWizard
	 */
	public MetadonneeWizard(AbstractMetadonneePage metaPage) {
		setWindowTitle(TITLE);
		setHelpAvailable(false);
		this.metaPage = metaPage;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {
		
		// The result fields are only filled when finishing, so the getters return null if the
		// dialog was cancelled.
		this.metadonneeASaisir = this.metaPage.getMetadonneeASaisir();
		
		// A null prefix is replaced by an empty string, so callers never receive a null prefix
		// after finishing.
		if (this.metadonneeASaisir.getPrefix() == null){
			this.metadonneeASaisir.setPrefix("");
		}
		
		this.projetDeSaisie = this.metaPage.getProjetDeSaisieSelected();
		return true;
	}

	@Override
	public void addPages() {
		addPage(metaPage);
	}

	/**Le getter de metadonneeASaisir*/
	public MetadonneeASaisir getMetadonneeASaisir() {
		return metadonneeASaisir;
	}
	
	/** Le getter du projet de saisie selectionne par l'utilisateur */
	public ProjetDeSaisie getProjetSaisieSelected() {
		return projetDeSaisie;
	}

}
