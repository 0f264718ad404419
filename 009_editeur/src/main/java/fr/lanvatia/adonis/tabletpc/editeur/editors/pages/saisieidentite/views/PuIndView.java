/*
 * Shows the individual plot-creation form, which only asks for a treatment; all widgets and
 * listeners come from PuCommonView, and creation hands the chosen text to the controller without
 * any position.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite de création de PU individuel, juste la sélection d'un traitement
 *
 */
public class PuIndView extends PuCommonView {
	public PuIndView(Composite parent, int style,
			SpatialisationController controller, AbstractBloc objParent,
			List<Traitement> existingItems,  List<ParcelleUnitaire> puSpatialises,
			final boolean codeBarreActif) {
		super(parent, style, controller, objParent, existingItems, puSpatialises, codeBarreActif);
	}

	@Override
	protected void createPu(TypeAnomalie typeAno) {
		// Sends the typed or selected treatment text and the anomaly type, null for a plain
		// Valider, to the controller; x, y and both increments are passed as 0 because this form
		// has no coordinate input.
		controller.createPu(objParent, getResult(), typeAno, 0, 0, 0, 0);		
	}
}
