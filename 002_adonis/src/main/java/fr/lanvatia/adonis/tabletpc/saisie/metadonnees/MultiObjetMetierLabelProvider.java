/*
 * Builds short labels for plot objects shown in multi-selection lists: a type word followed by the
 * object's name or number.
 */
package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

/**
 * Label provider utilisé dans la page de sélection multiple des objets métiers.
 */
public class MultiObjetMetierLabelProvider  extends LabelProvider implements IBaseLabelProvider {

	@Override
	public String getText(Object element) {
		// Types are tested in this order and the first match wins; for example, a Bloc numbered 3
		// shows as "Bloc 3".
		if (element instanceof Dispositif) {
			Dispositif dispo = (Dispositif) element;
			return "Dispositif " + dispo.getNom();
		} else if (element instanceof Bloc) {
			Bloc bloc = (Bloc)element;
			return "Bloc " + bloc.getNumero();
		} else if (element instanceof SousBloc) {
			SousBloc sb = (SousBloc)element;
			return "Sous Bloc " + sb.getNumero();
		} else if (element instanceof ParcelleUnitaire) {
			ParcelleUnitaire pu = (ParcelleUnitaire)element;
			return "PU " + pu.getNumero();
		} else if (element instanceof Individu) {
			Individu ind = (Individu)element;
			return "Ind " + ind.getNumero();
		}
		// Any other element falls back to LabelProvider, which returns its toString, or an empty
		// string for null.
		return super.getText(element);
	}
	
	

}
