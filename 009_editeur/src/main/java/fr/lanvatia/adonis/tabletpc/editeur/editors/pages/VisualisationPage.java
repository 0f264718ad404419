/*
 * Shows the current entry's sessions in a tabular component placed inside a horizontal sash.
 * createFormContent creates the sash first, and createTab then fills it. regenerateAll disposes of
 * the component and rebuilds it, and setActive pushes the latest visited objects and measure map
 * from SaisieManager into it. A resize listener keeps the sash sized to the form minus fixed
 * margins.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Page onglet de visualisation
 */
public class VisualisationPage extends FormPage {
	private VisualisationTabulaireComponent tab;
	/**
	 * The margins are subtracted from the form size in controlResized.
	 */
	private final static int HORIZONTAL_BUFFER = 20;
	private final static int VERTICAL_BUFFER = 20;
	public static final String ID_VISUALISATION_PAGE = "visualisationPage";
	private List<Session> listSession;
	private Composite sashForm;
	
	public VisualisationPage(SaisieFormEditor saisieFormEditor) {
		super(saisieFormEditor, ID_VISUALISATION_PAGE, "Visualisation");
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		final ScrolledForm form = managedForm.getForm();
		Composite form_body = form.getBody();

		form_body.setLayout(new GridLayout(1, true));

		sashForm = new SashForm(form_body,SWT.HORIZONTAL);

		sashForm.setLayout(new GridLayout());

		createTab();
	}

	/**
	 * The sashForm must already exist before this runs. Each call, including the ones made from
	 * regenerateAll, registers one more resize listener on the form body.
	 */
	private void createTab() {
		Composite form_body = getManagedForm().getForm().getBody();
		listSession = SaisieManager.getInstance().getCurrentSaisie().getSessions();
		SaisieManager sm = SaisieManager.getInstance();
		tab = new VisualisationTabulaireComponent(
			sashForm, 0, listSession,
			sm.getMapObjetsMetiers(), sm.getAdonisIndexer(), true, false, false 
		);
		tab.getSize();
		form_body.getSize();
		tab.setFormPage(this);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tab.setLayoutData(layoutData);
		
		form_body.addControlListener(new ControlListener() {
			@Override
			public void controlResized(ControlEvent e) {
				GridData data1 = new GridData();
				Point p = getManagedForm().getForm().getSize();
				// For an 800 by 600 form this gives a width hint of 780 and a height hint of 580.
				data1.widthHint = (p.x - HORIZONTAL_BUFFER);
				data1.heightHint = (p.y - VERTICAL_BUFFER);
				sashForm.setLayoutData(data1);
			}
			@Override
			public void controlMoved(ControlEvent e) {
				
			}
		});
		form_body.pack();
	}
	

	/**
	 * Regénère entièrement le composant tabulaire
	 */
	public void regenerateAll() {
		// Does nothing before createFormContent has built the component.
		if (tab != null) {
			tab.dispose();
			createTab();
			// Lays out the whole body recursively so that the new component gets its size.
			getManagedForm().getForm().getBody().layout(true,true);
		}
	}

	/**
	 * Evenement sur la page de visualisation. Met à jour les éventuelles couleurs dans le tableau résumé des mesures ou variables
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			// Assumes the page content has already been created, since tab is dereferenced without
			// a null check.
			tab.setObjetsMetierParcourus(SaisieManager.getInstance().getObjetMetiersCourants());
			tab.setMapObjetMetierVarMesurVar(SaisieManager.getInstance().getMapObjetsMetiers());
			tab.refreshContent();
		}
	}

}
