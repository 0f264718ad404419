/*
 * Modal dialog in which the user picks a field entry (Saisie), sees the photo metadata of all its
 * sessions in a table, and attaches a chosen file to one of them. Choosing in the combo sets
 * saisieSelected and rebuilds the table through updateTable. Choosing a table row sets
 * metadonneeSelected and enables the details link and the association button. The button calls
 * associeMetadonnee, which copies the file through MetadonneesUtil and then refreshes the table
 * and reselects the row. setSaisieSelected must be called before the dialog area is built, or its
 * preselection is not shown.
 */
package fr.lanvatia.adonis.saisies.metadonnees;

import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.core.util.ui.MetadonneeDetailsDialog;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.provider.SaisieTerrainItemProviderAdapterFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.saisies.SaisiesActivator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialogue d'association de metadonnees.
 * 
 */
public class AssociationDialog extends TitleAreaDialog {
	/** Le tableau des metadonnees. */
	private TableViewer tableViewer;
	/** La saisie selectionnee. */
	private Saisie saisieSelected;
	/** La metadonnee selectionnee. */
	private Metadonnee metadonneeSelected;

	/**
	 * Cree une nouvelle instance de la boite de dialogue.
	 * 
	 * @param parentShell
	 *            le parent
	 */
	public AssociationDialog(Shell parentShell) {
		super(parentShell);
		// Application-modal, with a title bar, a close box and resizing, but no minimize or
		// maximize.
		setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Saisie - Métadonnées");
	}

	@Override
	protected Control createContents(Composite parent) {
		// The title and message are set after super.createContents because the title area only
		// exists once the contents are built.
		Control contents = super.createContents(parent);
		setTitle("Association de métadonnées externes");
		setMessage(
				"Merci de choisir une saisie, une métadonnée orpheline, et lui associer un fichier.",
				IMessageProvider.INFORMATION);
		return contents;
	}

	/**
	 * Only OK is created, with no Cancel. Associations are saved at once by associeMetadonnee, not
	 * when OK is pressed.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Le bouton OK
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(700, 500);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		// Le conteneur principal
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		// Two columns: the label and the combo share the first row, and every later widget spans
		// both columns.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = 20;
		gridLayout.marginBottom = 20;
		gridLayout.marginLeft = 20;
		gridLayout.marginRight = 20;
		container.setLayout(gridLayout);

		// Le label of list de saisies
		Label label = new Label(container, SWT.NONE);
		label.setAlignment(SWT.CENTER);
		GridData gdLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1,
				1);
		gdLabel.widthHint = 52;
		label.setLayoutData(gdLabel);
		label.setText("Saisie : ");

		// Le combobox des saisies
		final ComboViewer saisiesComboViewer = new ComboViewer(container,
				SWT.BORDER | SWT.V_SCROLL);
		final Combo saisiesCombo = saisiesComboViewer.getCombo();
		saisiesCombo.setLayoutData(new GridData(SWT.FILL, 128, false, false, 1,
				1));
		saisiesComboViewer
				.setLabelProvider(new AdapterFactoryLabelProvider(
						new SaisieTerrainItemProviderAdapterFactory()));
		saisiesComboViewer.setContentProvider(new ArrayContentProvider());
		// The combo lists every Saisie returned by the DAO, labelled through the EMF item
		// providers.
		saisiesComboViewer.setInput(AbstractDAOFactory.getInstance()
				.getSiteDAO().getSaisieDAO().getSaisies());

		// La colle
		Composite glue1 = new Composite(container, SWT.NONE);
		// Empty composites serve as 10-pixel vertical spacers between sections.
		GridData gdGlue1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gdGlue1.heightHint = 10;
		glue1.setLayoutData(gdGlue1);

		// La table des metadonnees
		tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		// The column order below must match the indexes 0 to 3 handled by
		// MetadonneeTableLabelProvider.
		tableViewer.setLabelProvider(new MetadonneeTableLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());
		Table table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Nom court
		TableColumn columnNomCourt = new TableColumn(table, SWT.NONE);
		columnNomCourt.setWidth(100);
		columnNomCourt.setText("Nom court");
		columnNomCourt.setMoveable(true);
		columnNomCourt.setResizable(true);
		// Nature
		TableColumn columnNature = new TableColumn(table, SWT.NONE);
		columnNature.setWidth(100);
		columnNature.setText("Nature");
		columnNature.setMoveable(true);
		columnNature.setResizable(true);
		// Donnée
		TableColumn columnDonnee = new TableColumn(table, SWT.NONE);
		columnDonnee.setWidth(140);
		columnDonnee.setText("Donnée");
		columnDonnee.setMoveable(true);
		columnDonnee.setResizable(true);
		// Associee
		TableColumn columnAssoc = new TableColumn(table, SWT.NONE);
		columnAssoc.setWidth(100);
		columnAssoc.setText("Associée");
		columnAssoc.setMoveable(true);
		columnAssoc.setResizable(true);

		// La colle
		Composite glue2 = new Composite(container, SWT.NONE);
		GridData gdGlue2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gdGlue2.heightHint = 10;
		glue2.setLayoutData(gdGlue2);

		// Le lien de details
		final Link link = new Link(container, SWT.NONE);
		link.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1));
		link.setText("<a>Détails de la métadonnée sélectionnée</a>");
		// The link and the button stay disabled until the table listener sees a Metadonnee row
		// selected.
		link.setEnabled(false);

		// La colle
		Composite glue3 = new Composite(container, SWT.NONE);
		GridData gdGlue3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2,
				1);
		gdGlue3.heightHint = 10;
		glue3.setLayoutData(gdGlue3);

		// Le bouton d'association
		final Button button = new Button(container, SWT.FLAT | SWT.BORDER);
		GridData gdButton = new GridData(SWT.CENTER, SWT.CENTER, false, false,
				2, 1);
		gdButton.widthHint = 131;
		gdButton.heightHint = 35;
		button.setLayoutData(gdButton);
		button.setText("Associer un fichier");
		button.setEnabled(false);

		// Les listeners
		saisiesComboViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection) saisiesComboViewer
								.getSelection();
						// An empty selection or a non-Saisie element clears saisieSelected, which
						// leaves the table empty after updateTable.
						if (selection != null
								&& selection.getFirstElement() instanceof Saisie) {
							saisieSelected = (Saisie) selection
									.getFirstElement();
						} else {
							saisieSelected = null;
						}
						updateTable();
					}
				});
		tableViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {
					@Override
					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection selection = (IStructuredSelection) tableViewer
								.getSelection();
						// The else branch only disables the controls, and the link and button
						// handlers check metadonneeSelected for null themselves.
						if (selection != null
								&& selection.getFirstElement() instanceof Metadonnee) {
							metadonneeSelected = (Metadonnee) selection
									.getFirstElement();
							link.setEnabled(true);
							button.setEnabled(true);
						} else {
							link.setEnabled(false);
							button.setEnabled(false);
						}
					}
				});
		link.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (metadonneeSelected != null) {
					new MetadonneeDetailsDialog(getShell(),
							metadonneeSelected).open();
				}
			}
		});
		button.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (metadonneeSelected != null)
					associeMetadonnee(metadonneeSelected);
			}
		});

		// Selectionnee la bonne saisie
		if (saisieSelected != null) {
			// The combo listener is already registered, so this selection fires it and fills the
			// table. The preset Saisie must be an element of the combo's input for the selection
			// to apply.
			saisiesComboViewer.setSelection(new StructuredSelection(
					new Object[] { saisieSelected }));
		}
		return container;
	}

	/** Met a jour la table des metadonnees selon la selection. */
	private void updateTable() {
		// The table is cleared first, so a null saisieSelected leaves it empty.
		tableViewer.setInput(new Object[] {});
		if (saisieSelected == null)
			return;
		List<Metadonnee> toDisplay = new ArrayList<Metadonnee>();
		for (Session session : saisieSelected.getSessions()) {
			for (Metadonnee meta : session.getMetadonnees()) {
				// Only PHOTO metadata are kept, gathered across sessions in session order. For
				// example, two sessions holding 3 and 2 photos plus some other natures give 5
				// rows.
				if (meta.getNature() == NatureMetadonnee.PHOTO)
					toDisplay.add(meta);
			}
		}
		tableViewer.setInput(toDisplay.toArray());
	}

	/**
	 * Getter de l'attribut saisieSelected.
	 * 
	 * @return the saisieSelected
	 */
	public Saisie getSaisieSelected() {
		return saisieSelected;
	}

	/**
	 * Setter de l'attribut saisieSelected.
	 * 
	 * @param saisieSelected
	 *            nouvelle valeur de l'attribut saisieSelected
	 */
	public void setSaisieSelected(Saisie saisieSelected) {
		this.saisieSelected = saisieSelected;
	}

	/**
	 * Provider des colonnes de la table des metadonnees.
	 * 
	 */
	public class MetadonneeTableLabelProvider extends BaseLabelProvider
			implements ITableLabelProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The cast relies on updateTable feeding the table only Metadonnee objects.
			Metadonnee meta = (Metadonnee) element;
			switch (columnIndex) {
			case 0:
				return meta.getNom();
			case 1:
				return meta.getNature().getName();
			case 2:
				return meta.getDonnee();
			case 3:
				// The "Associée" column reports whether MetadonneesUtil finds a resource for this
				// metadata.
				return MetadonneesUtil.ressourceExiste(meta) ? "Oui" : "Non";
			default:
				// Any column index other than 0 to 3 shows an empty string.
				return "";
			}
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column shows an icon.
			return null;
		}

	}

	/**
	 * Permet d'associer un fichier a la metadonnee.
	 * 
	 * @param meta
	 *            la metadonnee
	 */
	public void associeMetadonnee(Metadonnee meta) {
		// Opens a file chooser and copies the chosen file for this metadata. It then refreshes the
		// table and reselects the row so that the "Associée" column shows the new state.
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		fd.setText("Choisissez un fichier à associer");
		fd.setFilterPath("C:/");
		String[] filterExt = { "*.*" };
		// The chooser is prefilled with the metadata's data value as the file name.
		fd.setFileName(meta.getDonnee());
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		// A null result means the user cancelled, so nothing is copied and the table is not
		// refreshed.
		if (selected == null)
			return;
		try {
			ProjetDeSaisie pds = null;
			// With no Saisie selected, pds stays null and is passed on as null.
			if (saisieSelected != null) {
				pds = saisieSelected.getProjetDeSaisie();
			}
			MetadonneesUtil.copieMetadonneeDansSite(pds, meta, selected, true);
		} catch (IOException e) {
			// A failed copy is logged and shown to the user, and the refresh below still runs.
			SaisiesActivator.getLogger().logError("Echec enregistrement metadonnee", e);
			MessageDialog.openError(getShell(), "Erreur",
					"Impossible d'associer le fichier.\n" + e.getMessage());
		}
		// updateTable resets the input, which drops the selection, so meta is selected again,
		// revealed and given focus.
		updateTable();
		tableViewer.setSelection(new StructuredSelection(meta), true);
		tableViewer.getTable().setFocus();
	}

}
