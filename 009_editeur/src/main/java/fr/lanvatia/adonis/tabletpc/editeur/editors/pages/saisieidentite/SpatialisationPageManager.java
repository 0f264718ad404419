/*
 * Provides the entry-page manager for spatialisation, mostly with fixed answers. It reports no end
 * of entry and no start in progress. It returns null for the widget, the route type, the zone type
 * and the unit level. Its only state is a validation-in-progress flag and an optional entry form;
 * currentObjetMetier refreshes the form when both the form and the object are non-null.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieWidget;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

/**
 * Classe qui gère la page de spatialisation.
 * 
 */
public class SpatialisationPageManager implements ISaisiePageManager {

	private SaisieFormulaireComposite saisieFormulaireComposite;

	/**
	 * Always false, so this page never signals that entry is finished.
	 */
	public boolean checkFinDeSaisie() {
		return false;
	}

	public void focusTabGained(MesureController mesureController) {
		// Rien
	}

	@Override
	public SaisieWidget getSaisieWidget() {
		return null;
	}

	public boolean isValidationEnCours() {
		return validation;
	}

	public void setValidationEnCours(boolean b) {
		validation = b;
	}

	public void validerSaisie() {
	}

	/**
	 * The flag starts false and changes only through setValidationEnCours.
	 */
	private boolean validation;

	public CheminementService.TypeCheminement getTypeCheminementCourant() {
		return null;
	}

	public boolean isDemarrageEnCours() {
		return false;
	}

	@Override
	public void currentObjetMetier(ObjetMetier objetMetierCurrent) {
		// A null object or a form that is not set leaves the form unchanged.
		if (objetMetierCurrent != null && saisieFormulaireComposite != null) {
			saisieFormulaireComposite.updateContent(objetMetierCurrent);
		}
	}

	@Override
	public AbstractZoneSaisie.TypeZoneSaisie getTypeZoneSaisie() {
		return null;
	}

	@Override
	public TypeUniteParcours getNiveauUniteDeParcours() {
		return null;
	}

	/**
	 * Until this setter is called, currentObjetMetier has no form to update.
	 */
	public void setSaisieFormulaireComposite(
			SaisieFormulaireComposite saisieFormulaireComposite) {
		this.saisieFormulaireComposite = saisieFormulaireComposite;
	}
}
