package fr.lanvatia.adonis.core.command;

import org.eclipse.swt.widgets.Shell;

/**
 * Implemented by editor parts that must bind their editing panels to the editor's model, given a
 * parent shell.
 */
public interface IAttacheToModel
{
    /**
     * Methode qui permet l'attacheToModel. Methode utilisee par exemple pour attacher les panels
     * d'edition d'un editeur au modele du dit editeur et nottament pour gerer le specifique du
     * naviguateur de propriete de la manip.
     * 
     * @param parent le conteneur
     */
    void attachToModel(Shell parent);
}
