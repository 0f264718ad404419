/*
 * Editor input that carries the sessions to edit. The handler fills the list through
 * getListSession, and the list can be read back through getAdapter with Session.class. The input
 * reports that it does not exist and has no persistable form.
 */
package fr.lanvatia.adonis.saisies.edition;

import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class EditionSessionsInput implements IEditorInput{

	private final List<Session> listSession = new ArrayList<Session>();
	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		// The title is built from the Saisie of the first session only. When fewer sessions are
		// selected than that Saisie holds, the title uses the earliest start and the latest end
		// among the selected sessions, for example the smaller start date of two sessions out of
		// three. Otherwise it uses the Saisie's own dates. The start date is shown, or the end
		// date if there is no start date.
		if(listSession.size() == 0){
			return "";
		}
		String nom ="Edition de données ";
		String nomPds = null;
		Date dateDebut=null;
		Date dateFin=null;
		Saisie saisie = listSession.get(0).getSaisie();
		nomPds = saisie.getNom();
		if(nomPds==null || nomPds.isEmpty()){
			nomPds = saisie.getProjetDeSaisie().getNom();
		}
		if(saisie.getSessions().size()!=listSession.size()){
			for (Session session : listSession) {
				if(dateDebut==null || dateDebut.after(session.getDateDebut())){
					dateDebut=session.getDateDebut();
				}
				if(dateFin==null || dateFin.before(session.getDateFin())){
					dateFin=session.getDateFin();
				}
			}
			nom+="de session de saisie ";	
		} else{
			dateDebut = saisie.getDateDebut();
			dateFin = saisie.getDateFin();
			nom +="de saisie ";
		} 
		nom +="("+nomPds;
		Date date = dateDebut;
		if(date==null){
			date = dateFin;
		}
		if(date!=null){
			nom +=" "+FormatUtil.getSimpleDateHeureFormat().format(date);
		}
		nom +=")";
		return nom;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return "";
	}

	@Override
	public Object getAdapter(Class adapter) {
		if(Session.class== adapter)
			return listSession;
		else
			return null;
	}
	
	public List<Session> getListSession() {
		return listSession;
	}
}
