package fr.lanvatia.adonis.editeurgraphique;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditorWithPalette;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * Base des éditeurs graphiques Adonis : éditeur GEF avec palette, dont le viewer graphique est
 * accessible aux actions (collage, couleurs, textures...) qui reçoivent l'éditeur. Les actions sont
 * créées une fois le viewer créé et configuré (elles reçoivent le viewer, les règles et l'objet racine).
 */
public abstract class AbstractGraphicalEditor extends GraphicalEditorWithPalette {

	/**
	 * Comme GraphicalEditor.init, sans la création des actions, reportée à createPartControl.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Same steps as the GEF init, minus action creation. The actions take the viewer, the
		// rulers and the root object, which exist only after createPartControl.
		setSite(site);
		setInput(input);
		getCommandStack().addCommandStackListener(this);
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(this);
	}

	@Override
	public void createPartControl(Composite parent) {
		// The viewer is created and configured here first, so the action registry initialized just
		// after can hand it to the actions.
		super.createPartControl(parent);
		initializeActionRegistry();
	}

	/**
	 * @return le viewer graphique de l'éditeur
	 */
	@Override
	public GraphicalViewer getGraphicalViewer() {
		return super.getGraphicalViewer();
	}
}
