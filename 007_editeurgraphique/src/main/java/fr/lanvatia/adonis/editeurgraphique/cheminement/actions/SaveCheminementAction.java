/*
 * JFace action labelled "Save Cheminement". Its run only asks the shared CheminementGraphFactory
 * for its ordered objects and does not use the returned value.
 */
package fr.lanvatia.adonis.editeurgraphique.cheminement.actions;

import fr.lanvatia.adonis.editeurgraphique.cheminement.factory.CheminementGraphFactory;

import org.eclipse.jface.action.Action;

/**
 * Action used to save the cheminement
 * 
 * 
 */
public class SaveCheminementAction extends Action {

	public static final String ID = "fr.lanvatia.adonis.editeurgraphique.cheminement.actions.SaveCheminementAction";

	/**
	 * Constructor.
	 * 
	 */
	public SaveCheminementAction() {
		super();
		setText("Save Cheminement");
		setId(ID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void run() {
		CheminementGraphFactory.getInstance().getObjetsOrdonnes();
	}

}
