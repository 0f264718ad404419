/*
 * Callback that field listeners use to move focus or validate.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

public interface ISelectNextControl {
	public void setFocusNextControl(MesureController ctl, boolean boucle);
	public boolean validate();
}
