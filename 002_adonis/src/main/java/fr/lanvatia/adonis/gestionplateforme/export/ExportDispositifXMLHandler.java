/*
 * Follows the same flow as the CSV export but uses the XML exporter. preExecution asks for one
 * .xml path per selected Dispositif, exports it, and collects the ones that succeeded for
 * getObjectsToValidate.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ExportDispositifXMLHandler extends AbstractAdonisHandler {

	private List<Dispositif> dispositifs;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		dispositifs = new ArrayList<Dispositif>();
		for (final EObject eobj : selectedElements) {
			if (eobj instanceof Dispositif) {

				final Dispositif dispo = (Dispositif) eobj;
				FileDialog dlg = new FileDialog(shell, SWT.SAVE | SWT.SHEET);
				dlg.setFilterExtensions(new String[] { "*.xml" });
				dlg.setText("Export du dispositif " + dispo.getNom());
				// Unlike the CSV dialog, the proposed name already carries the extension, for
				// example "essai.xml" for a dispositif named essai.
				dlg.setFileName(dispo.getNom() + ".xml");
				dlg.setOverwrite(true);
				String path = dlg.open();
				// A cancel returns at once. The remaining dispositifs are skipped, but those
				// already exported stay in the list.
				if (path == null) {
					return false;
				}

				// The suffix check is case-sensitive, so "essai.XML" becomes "essai.XML.xml".
				if (!path.endsWith(".xml")) {
					path += ".xml";
				}

				try {
					PlateformeExporter.createInstance("XML").export(dispo, path, false);
					dispositifs.add(dispo);
					MessageDialog.openInformation(shell, "Export", "Export effectué dans : " + path);
				} catch (final Exception e) {
					GestionPlateformeActivator.getLogger().logError(e);
					MessageDialog.openError(shell, "Erreur d'exportation", "Une erreur est survenue");
				}
			}
		}

		return false;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {

	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return dispositifs;
	}

}
