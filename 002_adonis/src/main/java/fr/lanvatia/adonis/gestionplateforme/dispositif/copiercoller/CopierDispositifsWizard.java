package fr.lanvatia.adonis.gestionplateforme.dispositif.copiercoller;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Holds the page results after Finish so the handler can read them once the dialog has closed.
 */
public class CopierDispositifsWizard extends Wizard {

	private static final String WIZARD_TITLE = "Copier/Coller dispositifs";
	private CopierDispositifsPage dispositifsPage;
	private Plateforme plateformeDest;
	private List<Dispositif> selectedDispositifs = new ArrayList<Dispositif>();


	/**
	 * Create the wizard.
	 */
	public CopierDispositifsWizard(Plateforme plateforme) {
		super();
		setWindowTitle(WIZARD_TITLE);
		dispositifsPage = new CopierDispositifsPage(plateforme);
	}

	/**
	 * Add pages to the wizard.
	 */
	public void addPages() {
		addPage(dispositifsPage);

	}

	/**
	 * This method is called when 'Finish' button is pressed in the wizard. It
	 * keeps the destination and the selected dispositifs of the page.
	 */
	public boolean performFinish() {
		// Copied at Finish; on cancel these stay null and empty, which the handler never reads
		// since it only continues on OK.
		plateformeDest = dispositifsPage.getPlateformeDest();
		selectedDispositifs.addAll(dispositifsPage.getSelectedDispositifs());
		return true;
	}

	public Plateforme getPlateformeDest() {
		return plateformeDest;
	}

	public List<Dispositif> getSelectedDispositifs() {
		return selectedDispositifs;
	}
	
}
