/*
 * Callbacks the breadcrumb's host page offers: refresh, show, hide, code association.
 */
package fr.lanvatia.adonis.tabletpc.saisie.filariane;

public interface FilArianeConteneur {
	void updateFilAriane();
	void showFilAriane();
	void hideFilAriane();
	void codeAssociation();
}
