/*
 * Callback that ListSelector invokes with the raw SWT or JFace event.
 */
package fr.lanvatia.adonis.core.util.listselector;

import java.util.EventObject;

public interface ListSelectorListener {
	public void reaction(EventObject event);
}
