/*
 * Explorer node grouping the non-experimental zones with thickness of one unité de parcours, which
 * is also its parent.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class ZHEs implements INoeudExplorateur {

	private UniteDeParcours uniteDeParcours;

	public ZHEs(UniteDeParcours uniteDeParcours) {
		this.uniteDeParcours = uniteDeParcours;
	}

	@Override
	public String toString() {
		return "Zones hors expérimentation";
	}

	@Override
	public Object getParent() {
		return uniteDeParcours;
	}

	@Override
	public List<? extends EObject> getContent() {
		// The zones are copied into a new list on each call, so the caller's list is separate from
		// the unit's own.
		List<EObject> result = new ArrayList<EObject>();

		result.addAll(uniteDeParcours.getZheAvecEpaisseurs());

		return result;
	}

	public INoeudExplorateur getNoeudContainer(Object obj){
		// Every ZheAvecEpaisseur is claimed, without checking that it belongs to this unit.
		if (obj instanceof ZheAvecEpaisseur) {
			return this;
		}
		return null;
	}

	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur";
	}

}
