/*
 * Explorer node that hangs under a dispositif and lists the anomalies of that dispositif's control
 * dispositif. The control dispositif is passed to the base class as its notifier together with the
 * given listener.
 */
package fr.lanvatia.adonis.vues.explorateur.model;

import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.vues.explorateur.core.model.AbstractRacineNotification;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Noeud de l'explorateur regroupant les anomalies du dispositif de contrôle.
 */
public class DispositifControle extends AbstractRacineNotification {

	private final Dispositif dispositif;
	/**
	 * Resolved once in the constructor; if the dispositif later gets a different control
	 * dispositif, this node keeps the earlier one.
	 */
	private final Dispositif dispositifControle;

	public DispositifControle(Dispositif dispositif, INotifyChangedListener notify) {
		// The control dispositif has to be read inside the super call because super must come
		// first; it is read a second time just below to store it.
		super(notify, new Notifier[] { dispositif.getDispositifControle() });
		this.dispositif = dispositif;
		this.dispositifControle = dispositif.getDispositifControle();
	}

	@Override
	public String toString() {
		return "Contrôle du dispositif";
	}

	@Override
	public List<?> getContent(){
		List<EObject> result = new ArrayList<EObject>();

		// The content comes from the control dispositif while getParent returns the main one. The
		// list is a new copy on each call.
		result.addAll(dispositifControle.getAnomalies());

		return result;
	}

	public INoeudExplorateur getNoeudContainer(Object obj) {
		// Answers for any Dispositif or Anomalie, without checking which dispositif it is.
		if ((obj instanceof Dispositif) || (obj instanceof Anomalie)) {
			return this;
		}
		return null;
	}

	@Override
	public Object getParent() {
		return dispositif;
	}

	@Override
	public String getPluginId() {
		return "fr.lanvatia.adonis.vues.explorateur";
	}

	public Dispositif getDispositifControle() {
		return dispositifControle;
	}

}
