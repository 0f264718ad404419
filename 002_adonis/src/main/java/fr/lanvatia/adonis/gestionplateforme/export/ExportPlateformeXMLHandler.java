/*
 * Exports each selected Plateforme to an XML file through the exporter that
 * PlateformeExporter.createInstance returns for "XML". For every platform the user picks a path in
 * a save dialog, then answers a yes/no question whose answer becomes the saisies flag of the
 * export. Selected elements that are not platforms are ignored, and only platforms exported
 * without an exception are kept for getObjectsToValidate.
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

/**
 * Handler utilisé pour l'exportation de plateforme en XML.
 * 
 */
public class ExportPlateformeXMLHandler extends AbstractAdonisHandler {

	private List<Plateforme> plateformes;

	@Override
	protected boolean canExecute(List<EObject> selectedElements, ExecutionEvent event) {
		return true;
	}

	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event) {
	}

	@Override
	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event) {

		plateformes = new ArrayList<Plateforme>();
		for (EObject eobj : selectedElements) {
			if (eobj instanceof Plateforme) {
				Plateforme plateforme = (Plateforme) eobj;
				FileDialog dlg = new FileDialog(shell, SWT.SHEET | SWT.SAVE);
				dlg.setOverwrite(true);
				dlg.setFilterExtensions(new String[] { "*.xml" });
				dlg.setText("Export de la plateforme " + plateforme.getNom());
				// The suggested name already carries the extension; a typed name without it gets
				// ".xml" added below, e.g. "essai" becomes "essai.xml".
				dlg.setFileName(plateforme.getNom() + ".xml");
				String path = dlg.open();
				if (path == null) {
					return false;
				}
				if (!path.endsWith(".xml")) {
					path += ".xml";
				}

				// Asked once per platform, after the path is chosen; the answer is passed
				// unchanged as the saisies argument of export.
				boolean exportSaisies = org.eclipse.jface.dialogs.MessageDialog.openQuestion(shell, "Export des saisies", "Souhaitez vous exporter les donn\ufffdes associ\ufffdes \ufffdgalement ?");
				try {
					PlateformeExporter.createInstance("XML").export(plateforme, path, exportSaisies);
					plateformes.add(plateforme);
					org.eclipse.jface.dialogs.MessageDialog.openInformation(shell, "Export", "Export effectu\ufffd dans : " + path);
				} catch (Exception e) {
					GestionPlateformeActivator.getLogger().logError(e);
					org.eclipse.jface.dialogs.MessageDialog.openError(shell, "Erreur d'exportation", "Une erreur est surevenue");
				}
			}
		}
		// Returns false in every case: success, failure or cancellation.
		return false;
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate() {
		return plateformes;
	}

}
