/*
 * Exports each selected Dispositif to its own CSV file chosen by the user. All the work happens in
 * preExecution, which asks for a path for each dispositif, passes it to the CSV exporter and
 * reports success or failure. The dispositifs that exported without error are kept for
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

public class ExportDispositifCSVHandler extends AbstractAdonisHandler {

	private List<Dispositif> dispositifs;
	
	@Override
	protected boolean canExecute(final List<EObject> selectedElements, final ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(final List<EObject> selectedElements, final ExecutionEvent event) {

	}

	@Override
	protected boolean preExecution(final List<EObject> selectedElements, final ExecutionEvent event) {
		dispositifs = new ArrayList<Dispositif>();
		for (final EObject eobj : selectedElements) {
			if (eobj instanceof Dispositif) {

				final Dispositif dispo = (Dispositif) eobj;
				FileDialog dlg = new FileDialog(shell, SWT.SAVE | SWT.SHEET);
				dlg.setFilterExtensions(new String[] { "*.csv" });
				dlg.setText("Export du dispositif " + dispo.getNom());
				dlg.setFileName(dispo.getNom());
				dlg.setOverwrite(true);
				String path = dlg.open();
				// Cancelling the dialog stops the whole loop. Later dispositifs are not exported,
				// but those already exported stay in the list.
				if (path == null) {
					return false;
				}

				// The suffix check is case-sensitive: "essai" becomes "essai.csv", and "essai.CSV"
				// becomes "essai.CSV.csv".
				if (!path.endsWith(".csv")) {
					path += ".csv";
				}

				// This value is always false here, so the third export argument is fixed for this
				// handler.
				boolean exportSaisies = false;

				try {
					PlateformeExporter.createInstance("CSV").export(dispo, path, exportSaisies);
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
	protected Collection<? extends EObject> getObjectsToValidate() {
		return dispositifs;
	}

}
