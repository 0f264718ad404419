/*
 * Contract handed to the page manager and to the waiting panel to drive the entry screen: show,
 * hide, enable and switch its coordinates and entry zones, push a level or business object to
 * them, validate the entered coordinates and post messages. As a FilArianeConteneur it also hosts
 * the breadcrumb.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.filariane.FilArianeConteneur;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie.TypeZoneSaisie;

import org.eclipse.swt.widgets.Shell;

public interface SaisieWidget extends FilArianeConteneur {

	public void refresh();

	public void showZoneCoordonnees();

	public void hideZoneCoordonnees();

	public void enableZoneCoordonnees();

	public void disableZoneCoordonnees();

	public void disableIncrAutoZoneCoordonnees();

	public void enableIncrAutoZoneCoordonnees();

	public void switchZoneSaisie(TypeZoneSaisie nouveauType);

	public void switchZoneCoordonnees(TypeZoneCoordonnees nouveauType);

	public void validateCoordonnees();

	public void setTypeUniteParcours(TypeUniteParcours niveau);

	public void setCoordonnees(ObjetMetier obj);

	public void setNiveauUniteDeParcours(TypeUniteParcours niveauUniteDeParcours);

	public void setObjetMetier(ObjetMetier obj);

	public AbstractZoneSaisie getZoneSaisie();

	public SaisiePageManager getPageManager();

	/**
	 * SWT Control already declares getShell, so a Composite implementation such as SaisieComposite
	 * meets this without its own method.
	 */
	public Shell getShell();

	public void setMessageInfo(String message);

	public void setMessageError(String message);

}
