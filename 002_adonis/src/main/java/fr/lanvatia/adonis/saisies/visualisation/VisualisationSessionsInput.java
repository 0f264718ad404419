/*
 * Editor input holding a list of sessions that callers fill after construction. It reports that it
 * does not exist, has no persistable element, image or tooltip, so it lives only while the editor
 * is open. getName builds the title from the saisie of the first session and the dates of either
 * the listed sessions or the whole saisie. getAdapter hands out the session list when asked for
 * Session.class.
 */
package fr.lanvatia.adonis.saisies.visualisation;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Entrée d'éditeur regroupant les sessions de saisie à visualiser.
 */
public class VisualisationSessionsInput implements IEditorInput {

	/**
	 * Returns the field itself, so adding to it changes what the editor shows and the title
	 * getName builds.
	 */
	public List<Session> getListSession() {
		return listSession;
	}

	private final List<Session> listSession = new ArrayList<Session>();

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		// An empty input gets an empty title.
		if (listSession.size() == 0) {
			return "";
		}
		String nom = "Visualisation de saisie ";
		String nomPds = null;
		Date dateDebut = null;
		Date dateFin = null;

		Saisie saisie = listSession.get(0).getSaisie();

		nomPds = saisie.getNom();
		// Falls back to the project name when the saisie has no name.
		if (nomPds == null || nomPds.isEmpty()) {
			nomPds = saisie.getProjetDeSaisie().getNom();
		}
		// Only the counts are compared: when the list holds a different number of sessions than
		// the saisie, the title uses the earliest start and latest end among the listed sessions;
		// otherwise the saisie's own dates are used. Example: listed sessions starting on day 3
		// and day 5 give day 3 as start.
		if (saisie.getSessions().size() != listSession.size()) {
			for (Session session : listSession) {
				if (dateDebut == null || dateDebut.after(session.getDateDebut())) {
					dateDebut = session.getDateDebut();
				}
				if (dateFin == null || dateFin.before(session.getDateFin())) {
					dateFin = session.getDateFin();
				}
			}
			nom = "Visualisation de session de saisie ";
		} else {
			dateDebut = saisie.getDateDebut();
			dateFin = saisie.getDateFin();
			nom = "Visualisation de saisie ";
		}
		nom += "(" + nomPds;
		// Only one date is shown: the start, or the end when no start is known; with neither, the
		// title is just the name in brackets, e.g. "Visualisation de saisie (P)".
		Date date = dateDebut;
		if (date == null) {
			date = dateFin;
		}
		if (date != null) {
			nom += " " + FormatUtil.getSimpleDateHeureFormat().format(date);
		}

		return nom + ")";
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return "";
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		Object rc = null;

		// The adapter for Session.class is the whole list of sessions, not a single Session; any
		// other type yields null.
		if (Session.class == adapter) {
			rc = listSession;
		}
		return rc;

	}

}
