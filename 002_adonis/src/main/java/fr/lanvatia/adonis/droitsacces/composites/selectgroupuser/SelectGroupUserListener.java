/*
 * Callbacks fired by SelectGroupUserComposite for selection, list switch and double-click.
 */
package fr.lanvatia.adonis.droitsacces.composites.selectgroupuser;

public interface SelectGroupUserListener {
	void selection(Object obj);
	void switchList();
	void doubleClick(Object obj);
}
