/*
 * Hosts a single LoadRequetePage. performFinish copies the page's selection, so getRequete returns
 * null until Finish. getRequetesDeleted reads the page directly, so it also reports deletions made
 * before a cancel.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.wizard;

import fr.lanvatia.adonis.bureau.recherche.preferences.Requete;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class LoadRequeteWizard extends Wizard {

	private Requete requete;

	private final LoadRequetePage pageLoadReq;

	public LoadRequeteWizard(final List<Requete> requetes) {
		setWindowTitle("Chargement d'une requête");
		pageLoadReq = new LoadRequetePage(requetes);
	}

	@Override
	public void addPages() {
		addPage(pageLoadReq);
	}

	@Override
	public boolean performFinish() {
		requete = pageLoadReq.getRequete();
		return true;
	}
	
	public List<Requete> getRequetesDeleted(){
		return pageLoadReq.getRequetesDeleted();
	}

	public Requete getRequete() {
		return requete;
	}
}
