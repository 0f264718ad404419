package fr.lanvatia.adonis.importgenerique.ui.importwizard;

import java.util.Collection;
import java.util.Map;

import org.eclipse.swt.widgets.Combo;

/**
 * Page de validation du mapping personalisable
 * 
 */
public interface IValidationMappingPage {

    /**
     * Valide la page de mapping
     * 
     * @param page
     * @param combo
     * @param mapping
     * 
     * @return vrai si le mapping est valide
     */
    boolean validate(ImportPage2 page, Collection<Combo> combo, Map<Integer, String> mapping);

}
