package fr.lanvatia.adonis.saisies.visualisation;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.util.SaisieUtil;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Editeur de visualisation tabulaire des mesures des sessions de saisie sélectionnées. L'entrée
 * donne ses sessions par getAdapter(Session.class), comme VisualisationSessionsInput.
 */
public class VisualisationSessionsEditor extends EditorPart {

	// L'id de l'éditeur
	public static final String ID = "fr.adonis.saisie.visualisation.editor";

	// Le composant utilisé pour l'affichage.
	private VisualisationTabulaireComponent visualisationComposite;

	/**
	 * Left empty because isDirty always returns false, so the workbench never asks this editor to
	 * save.
	 */
	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		setTitleImage(IconsRegistry.getImageRegistry().get("NoeudSaisie"));
		setPartName(input.getName());
	}

	/**
	 * Les modifications de l'édition passent par la pile de commandes du domaine d'édition
	 * partagé : l'éditeur lui-même n'a rien à enregistrer.
	 */
	@Override
	public boolean isDirty() {
		return false;
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	@Override
	public void setFocus() {
		// The component is null when the input gave no sessions; this check avoids an exception in
		// that case.
		if (visualisationComposite != null) {
			visualisationComposite.setFocus();
		}
	}

	/**
	 * @return vrai si les valeurs du tableau sont modifiables
	 */
	protected boolean isEditionMode() {
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		// The cast is unchecked, so a list of another element type would fail only when its
		// elements are read as Session.
		List<Session> sessions = (List<Session>) getEditorInput().getAdapter(Session.class);
		// Une autre entrée ne donne pas de sessions et l'éditeur reste vide.
		if (sessions != null) {
			// The measures map is built from the same session list; the last argument decides
			// whether the table values are editable.
			visualisationComposite = new VisualisationTabulaireComponent(parent, SWT.NONE, sessions,
					SaisieUtil.createMapMesures(sessions), null, false, false, isEditionMode());
		}
	}
}
