/*
 * Adds or removes an "individu non controle" anomaly for a business object in the anomaly list of
 * the Dispositif reached from it; when no Dispositif is found, both methods do nothing.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Classe gerant les anomalies "individu non controle" des objets metier
 * 
 */
public final class ControleService {
	
	public void removeAnomalieNonControleAno(ObjetMetier obj) {
		Dispositif dispositif = DispositifUtil.getDispositifFrom(obj);
		if (dispositif != null) {
			Anomalie anoToDelete = null;
			for (Anomalie ano : dispositif.getAnomalies()) {
				// Objects are matched by identity, and only the first matching anomaly is removed.
				if (ano.getObjetMetier() == obj && ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_NON_CONTROLE) {
					anoToDelete = ano;
					break;
				}
			}
			if (anoToDelete != null) {
				// EcoreUtil.remove detaches the anomaly from the list that contains it.
				EcoreUtil.remove(anoToDelete);
			}
		}
	}

	public void addAnomalieNonControleAno(ObjetMetier obj) {
		Dispositif dispositif = DispositifUtil.getDispositifFrom(obj);
		if (dispositif != null) {
			// une seule anomalie par objet metier
			boolean noAno = true;
			for (Anomalie ano : dispositif.getAnomalies()) {
				// Any anomaly already on the object, whatever its type, blocks adding this one.
				if (ano.getObjetMetier() == obj) {
					noAno = false; break;
				}
			}
			if (noAno) {
				Anomalie anomalie = PlateformeFactory.eINSTANCE.createAnomalie();
				anomalie.setObjetMetier(obj);
				anomalie.setTypeAnomalie(TypeAnomalie.INDIVIDU_NON_CONTROLE);
				dispositif.getAnomalies().add(anomalie);
			}
		}
	}
}
