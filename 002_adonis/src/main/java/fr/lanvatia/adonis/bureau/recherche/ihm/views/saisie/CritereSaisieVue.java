package fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * View permettant l'affichage des critères de recherche sur les IT Saisie
 */
@SuppressWarnings("restriction")
public class CritereSaisieVue extends ViewPart{

	/**
	 * Must match the view id declared for this view in the plug-in registry, or the workbench
	 * cannot open it.
	 */
	public static final String ID = "fr.lanvatia.adonis.bureau.recherche.ihm.views.saisie.CriteresSaisieVue";	
	
	@Override
	public void createPartControl(Composite parent) {
		// The criterion is built against TargetSaisie, so queries can use only the field names it
		// registers.
		new CritereSaisie(parent, 0, new TargetSaisie());			
	}

	@Override
	public void setFocus() {
		
	}

}
