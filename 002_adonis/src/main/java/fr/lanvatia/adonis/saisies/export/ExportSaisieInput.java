/*
 * Editor input carrying a mutable session list. The handler fills the list, and the editor reads
 * it back through getAdapter(Session.class).
 */
package fr.lanvatia.adonis.saisies.export;

import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class ExportSaisieInput implements IEditorInput {

	public List<Session> getListSession() {
		return listSession;
	}

	/**
	 * The field is final, but getListSession returns the list itself, so callers fill it in place.
	 */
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
		return "Export saisie";
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return "";
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(Class adapter) {
		// Only Session.class gives the list; every other adapter type gives null.
		if (Session.class == adapter) {
			return listSession;
		}
		return null;
	}
}
