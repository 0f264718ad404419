/*
 * Builds one CorrectionPage1 per anomaly, in the collection's iteration order, titled "Anomalie
 * i/n". On Finish it gathers the anomalies whose page box is ticked into a list that the calling
 * handler reads back.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.correction;

import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * WizardDialog de traitement des anomalies à corriger.
 */
public class CorrectionWizard extends Wizard {

	/**
	 * Titre.
	 */
	private static String wizardTitle = "Correction des anomalies";

	public static final int DEFAULT_WIDTH = 150;

	private final List<CorrectionPage1> pages = new ArrayList<CorrectionPage1>();

	private final List<Anomalie> valides = new ArrayList<Anomalie>();

	public CorrectionWizard(Collection<Anomalie> anomalies) {
		// The index is 1-based; with three anomalies the titles read "Anomalie 1/3", "Anomalie
		// 2/3", "Anomalie 3/3".
		int index = 1;
		for (Iterator<Anomalie> it = anomalies.iterator(); it.hasNext();) {
			Anomalie anomalie = it.next();
			CorrectionPage1 page = new CorrectionPage1(index, anomalie);
			page.setTitle("Anomalie " + index + "/" + anomalies.size());
			pages.add(page);
			index++;
		}
	}

	@Override
	public void addPages() {
		for (Iterator<CorrectionPage1> it = pages.iterator(); it.hasNext();) {
			CorrectionPage1 page = it.next();
			addPage(page);
		}
		setWindowTitle(wizardTitle);

	}

	@Override
	public boolean performFinish() {
		// Appends without clearing, and always returns true so the dialog closes with OK.
		for (Iterator<CorrectionPage1> it = pages.iterator(); it.hasNext();) {
			CorrectionPage1 page = it.next();
			if (page.isValidated()) {
				valides.add(page.getAnomalie());
			}
		}

		return true;
	}

	/**
	 * Returns the live list itself, so a caller's removals change the wizard's contents.
	 */
	public List<Anomalie> getAnomaliesValides() {
		return valides;
	}

}
