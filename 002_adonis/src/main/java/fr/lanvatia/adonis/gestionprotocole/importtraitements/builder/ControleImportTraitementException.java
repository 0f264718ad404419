package fr.lanvatia.adonis.gestionprotocole.importtraitements.builder;

/**
 * Exception à lever si une erreur de contrôle survient sur un facteur ou une modalité pendant le parsing
 * du fichier d'import, afin de stopper le parsing et l'import du fichier dans son ensemble. 
 *
 */
public class ControleImportTraitementException extends Exception {

    /** Constante de sérialisation. */
    private static final long serialVersionUID = 1L;

}
