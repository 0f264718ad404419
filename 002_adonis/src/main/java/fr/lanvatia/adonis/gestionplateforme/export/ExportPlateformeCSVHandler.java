/*
 * Exports each selected Plateforme to a CSV file: a save dialog asks for the path, then the
 * exporter that PlateformeExporter.createInstance returns for "CSV" writes the file. Selected
 * elements that are not platforms are skipped. Platforms whose export did not throw are gathered
 * in a list that getObjectsToValidate hands back.
 */
package fr.lanvatia.adonis.gestionplateforme.export;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;

public class ExportPlateformeCSVHandler extends AbstractAdonisHandler {

	/**
	 * Replaced on each preExecution call, so it only ever holds platforms from the latest run, in
	 * selection order.
	 */
	private List<Plateforme> plateformes;

	public ExportPlateformeCSVHandler() {
		super();
	}

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements, ExecutionEvent event) {
		plateformes = new ArrayList<Plateforme>();
		for (EObject eobj : selectedElements) {
			if (eobj instanceof Plateforme) {
				Plateforme plateforme = (Plateforme) eobj;
				FileDialog dlg = new FileDialog(shell, SWT.SHEET | SWT.SAVE);
				dlg.setOverwrite(true);
				dlg.setFilterExtensions(new String[] { "*.csv" });
				dlg.setText("Export de la plateforme " + plateforme.getNom());
				dlg.setFileName(plateforme.getNom());
				String path = dlg.open();
				// Cancelling one dialog ends the whole run: later platforms get no dialog, while
				// files already written stay.
				if (path == null) {
					return false;
				}
				if (!path.endsWith(".csv")) {
					path += ".csv";
				}
				boolean exportSaisies = false;
				// An exception is logged and shown, then the loop moves on; the failed platform is
				// left out of the list.
				try {
					PlateformeExporter.createInstance("CSV").export(plateforme, path, exportSaisies);
					plateformes.add(plateforme);
					MessageDialog.openInformation(shell, "Export", "Export effectué dans : " + path);
				} catch (Exception e) {
					GestionPlateformeActivator.getLogger().logError(e);
					MessageDialog.openError(shell, "Erreur d'exportation", "Une erreur est survenue");
				}
			}
		}
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return plateformes;
	}
}
