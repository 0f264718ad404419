package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;

import org.eclipse.swt.widgets.Event;

public interface IGestionRaccourcis {

	/**
	 * Determine si le raccourci passé en argument doit être executé par rapport au paramètre d'event clavier event.<br/>
	 * En effet, certains raccourcis peuvent s'exécuter en fonction de la variable de saisie en cours <br/>
	 * ; d'autre du niveau (indiv,pu ...) etc.<br/>
	 * (ceci est géré dans l'implémentation)<br/>
	 * 
	 * <p>Un raccourci sera executé si :
	 * <ul>
	 * <li>son event clavier est null ou de type SWT.KeyDown</li>
	 * <li>la <b>clé de zone de saisie</b> (ou null) est égale à la <b>clé du contexte</b> du raccourci <i>ou</i> si la <b>clé de contexte</b> est "*" donc n'importe quelle zone de saisie</li>
	 * <li>le champs <b>niveau</b> (ou <b>*</b>) est égal au niveau du raccourci</li>
	 * <li>si le code clavier possède un raccourci (ou null).</li>
	 * </ul>
	 * </p>
	 * 
	 * @param racc raccourci
	 * @param event event de focus.
	 * @return <code>true</code> si le raccourci passé en paramètre doit être exécuté
	 */
	public boolean doitExecuterRaccourci(Raccourci racc,Event event);

}
