/*
 * Exposes the import wizard's localized texts as public static strings. The Eclipse NLS loader
 * fills each field from the bundle named by BUNDLE_NAME, matching bundle keys to field names, when
 * the class is first initialized.
 */
package fr.lanvatia.adonis.importgenerique.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Bundle messages de l'import générique.
 *
 */
public class Messages extends NLS {

    /**
     * Base name of the properties bundle read by NLS.initializeMessages; it must match the package
     * and file name of that bundle.
     */
    private static final String BUNDLE_NAME = "fr.lanvatia.adonis.importgenerique.resources.messages";

    /**
     * Each field name must equal a key in the bundle for NLS to assign its text.
     */
    public static String ImportPage1_Default_Separator;
    public static String ImportPage1_Error_Bad_File;
    public static String ImportPage1_Error_Selection_File;
    public static String ImportPage1_Error_Separator;
    public static String ImportPage1_File_Ok;
    public static String ImportPage1_Parcourir_Button;
    public static String ImportPage1_Select_File_Message;
    public static String ImportPage1_Selection_File;
    public static String ImportPage1_Selection_File_Label;
    public static String ImportPage1_Separator_Label;
    public static String ImportPage1_Title_Wizard;

    public static String ImportPage2_Continue_Import_Message;
    public static String ImportPage2_Import_Message;
    public static String ImportPage2_Import_Title;
    public static String ImportPage2_Mapping_Error;
    public static String ImportPage2_Erreur_Typage;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }

}
