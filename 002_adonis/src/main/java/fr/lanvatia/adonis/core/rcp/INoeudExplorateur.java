/*
 * Explorer tree node giving its parent, children, plugin id and the node containing a value.
 */
package fr.lanvatia.adonis.core.rcp;

public interface INoeudExplorateur {
	Object getParent();

	Iterable<?> getContent();

	String getPluginId();

	INoeudExplorateur getNoeudContainer(Object valeur);
}
