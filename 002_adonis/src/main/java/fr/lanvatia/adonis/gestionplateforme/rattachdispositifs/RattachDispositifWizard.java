/*
 * Wraps the single attachment page. performFinish copies the page's chosen platform and checked
 * dispositifs into the wizard, and the handler then reads them through getPlateforme and
 * getDispositifs.
 */
package fr.lanvatia.adonis.gestionplateforme.rattachdispositifs;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class RattachDispositifWizard extends Wizard {
	private RattachDispositifsPage1 rattachDispositifPage1;

	private Object[] listDispoSelected;
	private Plateforme plateformeSelected;
	private Plateforme plateformeInput;

	public RattachDispositifWizard(final Plateforme plateformeInput) {
		this.plateformeInput = plateformeInput;
		setWindowTitle("Rattacher dispositifs");
	}

	@Override
	public void addPages() {
		rattachDispositifPage1 = new RattachDispositifsPage1("page1", plateformeInput);
		addPage(rattachDispositifPage1);
	}

	@Override
	public boolean performFinish() {
		// Finish is enabled only once the page is complete, which requires a platform and at least
		// one checked element.
		listDispoSelected = rattachDispositifPage1.getDipositifSelected();
		plateformeSelected = rattachDispositifPage1.getPlateformeSelected();
		return true;
	}

	public Plateforme getPlateforme() {
		return plateformeSelected;
	}

	public List<Dispositif> getDispositifs() {
		List<Dispositif> result = new ArrayList<>();
		// Builds a new list each call, keeping only the checked elements that are Dispositif
		// instances.
		for (Object o : listDispoSelected)
			if (o instanceof Dispositif)
				result.add((Dispositif) o);
		return result;
	}
}
