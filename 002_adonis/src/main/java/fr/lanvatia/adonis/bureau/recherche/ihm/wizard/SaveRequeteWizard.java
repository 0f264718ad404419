/*
 * Hosts a single SaveRequetePage. performFinish copies the page's name and type into fields, so
 * both getters return null until Finish is pressed.
 */
package fr.lanvatia.adonis.bureau.recherche.ihm.wizard;

import org.eclipse.jface.wizard.Wizard;

public class SaveRequeteWizard extends Wizard {
	
	private String typeRequete;
	
	private String name;
	
	private SaveRequetePage pageSaveReq;

    public SaveRequeteWizard(final String requete) {
    	setWindowTitle("Sauvegarde d'une requête");
        pageSaveReq = new SaveRequetePage(requete);
    }

    @Override
	public void addPages() {
    	addPage(pageSaveReq);
    }

    @Override
	public boolean performFinish() {
    	name = pageSaveReq.getNom();
    	typeRequete = pageSaveReq.getTypeRequete();
        return true;
    }
   
    public String getTypeRequete() {
		return typeRequete;
	}
    
    public String getNom(){
    	return name;
    }
}
