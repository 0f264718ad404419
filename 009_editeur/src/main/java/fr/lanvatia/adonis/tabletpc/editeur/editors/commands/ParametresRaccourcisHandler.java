/*
 * Edits the keyboard shortcuts in the terrain-parameters dialog and writes the result to
 * raccourcis.xml in the instance location. The dialog works on a copy of SaisieManager's shortcut
 * list, so a cancel leaves the manager's list untouched. On OK, the dialog's list is put into a
 * new EMF resource and saved as UTF-8 XML.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.commands;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.parametresterrain.ParametresTerrainDialog;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.util.References;
import fr.lanvatia.adonis.tabletpc.editeur.EditeurActivator;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class ParametresRaccourcisHandler extends AbstractAdonisHandler {

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		// The command is always enabled, whatever the selection.
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
		ParametresTerrainDialog dlg = new ParametresTerrainDialog(Display.getCurrent()
				.getActiveShell());
		List<Raccourci> tmpListeRaccourci = (List<Raccourci>) EcoreUtil.copyAll(SaisieManager.getInstance()
				.getRaccourcisClavier());
		// prevenir la dialogue qu'elle est en mode terrain
		dlg.setModeTerrain(true);
		dlg.setListeRaccourcis(tmpListeRaccourci);
		// Nothing is written when the dialog is cancelled.
		if (dlg.open() == Window.OK) {
			// sauver les nouvelles donnees dans le fichier des raccourcis
			List<Raccourci> listeRaccourcis = dlg.getListeRaccourcis();
			// The path joins the URL path of the instance location, References.SEPARATOR and the
			// fixed file name.
			String filename = Platform.getInstanceLocation().getURL().getPath() + References.SEPARATOR
					+ "raccourcis.xml";
			URI fileURI = URI.createFileURI(filename);

			// save the contents of the resource to the file system
			ResourceSet resourceSet = new ResourceSetImpl();
			Resource resource = resourceSet.createResource(fileURI);
			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			// The dialog's objects become the roots of this resource, and saving writes the whole
			// file anew rather than merging with its earlier content.
			resource.getContents().addAll(listeRaccourcis);
			try {
				resource.save(options);
			} catch (IOException e) {
				// A failed save is logged and not rethrown.
				EditeurActivator.getLogger().logError(e);
			}
		}
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		// Returns null, so no objects are handed over for validation.
		return null;
	}

}
