/*
 * Modal, resizable dialog listing import errors in a two-column table, one row per error with its
 * line number and message. The inner label provider turns each ImportError into cell text by
 * column index, and an array content provider feeds it the list given to the constructor; a single
 * OK button closes it.
 */
package fr.lanvatia.adonis.importgenerique.ui.errordialog;

import fr.lanvatia.adonis.importgenerique.controle.ImportError;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class DialogErreur extends Dialog {

	/**
	 * Label provider pour l'affichage de la liste des erreurs
	 */
	private class ImportErreurLabelProvider extends LabelProvider implements
			ITableLabelProvider {

		/** {@inheritDoc} */
		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			// Column 0 gives the line number as text and column 1 the message; any other index
			// yields an empty string, so the column order built in createDialogArea must match
			// these indexes.
			String res = null;
			final ImportError erreur = (ImportError) element;
			switch (columnIndex) {
			case 0: // ligne d'erreur
				res = String.valueOf(erreur.getErrorLigne());
				break;
			case 1: // message
				res = erreur.getMessage();
				break;
			default:
				res = "";
				break;
			}
			return res;
		}

		/** {@inheritDoc} */
		@Override
		public Image getColumnImage(final Object element,
				final int columnIndex) {
			return null;
		}

	}

	private final List<ImportError> listErreur;

	private Table table;

	public DialogErreur(final Shell parentShell, final List<ImportError> listErreur) {
		super(parentShell);
		this.listErreur = listErreur;
		// Adds SWT.RESIZE to the default dialog style so the user can enlarge the table.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, false));
		final TableViewer tableViewer = new TableViewer(container, SWT.BORDER
				| SWT.FULL_SELECTION);
		tableViewer.setColumnProperties(new String[] {});
		table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Created first so it takes index 0, the line-number column of the label provider.
		final TableViewerColumn lineTableViewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn tblclmnC = lineTableViewerColumn.getColumn();
		tblclmnC.setWidth(100);
		tblclmnC.setText("Ligne d'erreur");

		final TableViewerColumn msgTableViewerColumn = new TableViewerColumn(
				tableViewer, SWT.NONE);
		final TableColumn tblclmnC1 = msgTableViewerColumn.getColumn();
		tblclmnC1.setWidth(300);
		tblclmnC1.setText("Message");

		tableViewer.setLabelProvider(new ImportErreurLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());

		// Each element of the list becomes one row; an empty list shows an empty table.
		tableViewer.setInput(listErreur);

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// A single OK button, the default one, so the dialog offers no cancel choice.
		createButton(parent, OK, IDialogConstants.OK_LABEL, true);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 650 by 400 pixels, wide enough for the 100 and 300 pixel columns.
		return new Point(650, 400);
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Liste des Erreurs");
	}
}
