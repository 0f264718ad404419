/*
 * Explorer tree node grouping the anomalies of one dispositif, which it also reports as its
 * parent.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Anomalies implements INoeudExplorateur {

	private Dispositif dispositif;

	public Anomalies(Dispositif dispositif) {
		this.dispositif = dispositif;
	}

	@Override
	public String toString() {
		return "Anomalies";
	}

	@Override
	public Object getParent() {
		return dispositif;
	}

	@Override
	public List<? extends EObject> getContent() {
		// Builds a fresh list on each call, so a caller can change the result without touching the
		// dispositif's own anomaly list.
		List<EObject> result = new ArrayList<EObject>();
		
		result.addAll(dispositif.getAnomalies());

		return result;
	}

	public INoeudExplorateur getNoeudContainer(Object obj){
		// Claims every Anomalie, without checking that it belongs to this node's dispositif.
		if (obj instanceof Anomalie) {
			return this;
		}
		return null;
	}

	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur";
	}

}
