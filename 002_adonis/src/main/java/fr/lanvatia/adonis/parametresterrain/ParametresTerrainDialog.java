/*
 * Builds a modal settings dialog that edits objects the caller hands in: a list of keyboard
 * shortcuts, two sets of default modification rights and the input window preferences. The caller
 * sets the mode, the shortcut list, the two DroitTerrain beans and the FenetreSaisiePref before
 * open, because configureShell, createContents and createDialogArea read them while the window is
 * built. Widget listeners and data bindings write edits straight into those same objects, so the
 * caller reads the results back through the getters. In terrain mode only the keyboard tab with
 * the CFU1 column is built. Otherwise a WAP column, a rights tab and an input-window tab are
 * added.
 */
package fr.lanvatia.adonis.parametresterrain;

import fr.lanvatia.adonis.modeleMetier.preference.FenetreSaisiePref;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Fonctionnalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Raccourci;
import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.beans.typed.BeanProperties;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ParametresTerrainDialog extends TitleAreaDialog {

	/**
	 * When true, the dialog shows only the CFU1 shortcut column and the keyboard tab. It is read
	 * while the window is built, so it must be set before open.
	 */
	private boolean modeTerrain = false;
	/**
	 * Keys are bean property names on DroitTerrain and values are row labels. The TreeMap sorts
	 * keys, so the rights rows appear in key order, for example addTest before addVar.
	 */
	private final Map<String, String> mapDroits;
	/**
	 * Bean bound to the "Utilisateur authentifié" checkbox column. When it is null, that column
	 * stays unbound.
	 */
	private DroitTerrain utilisateurAuthentifie;
	/**
	 * Bean bound to the "Autres utilisateurs" checkbox column. When it is null, that column stays
	 * unbound.
	 */
	private DroitTerrain utilisateurAutre;
	/**
	 * Labels for the first column of the shortcut table, looked up by each Raccourci's function.
	 */
	private final Map<Fonctionnalite, String> mapRaccourcis;
	/**
	 * Gives the rows of the shortcut table and their order. Its entries are modified in place when
	 * a new combination is accepted.
	 */
	private List<Raccourci> listeRaccourcis;
	/**
	 * Read for the initial state of the input-window tab and written by its listeners. It is
	 * needed whenever terrain mode is off.
	 */
	private FenetreSaisiePref fenetreSaisiePref;

	/**
	 * Only has an effect if called before open, because the shell title, message and tabs are
	 * decided from this flag during creation.
	 */
	public void setModeTerrain(boolean modeTerrain) {
		this.modeTerrain = modeTerrain;
	}

	/**
	 * These strings are both the text shown in the two position combos and the values the combo
	 * listeners compare against: "En haut" means true, anything else means false.
	 */
	public static final String POSITION_HAUT = "En haut";
	public static final String POSITION_BAS = "En bas";

	/**
	 * Create the dialog.
	 */
	public ParametresTerrainDialog(final Shell parentShell) {
		super(parentShell);
		// Application-modal, resizable and maximizable window.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MAX | SWT.RESIZE
				| SWT.APPLICATION_MODAL);

		// Initialisation de la map pour les Droits
		mapDroits = new TreeMap<String, String>();
		// Each key is used verbatim as a DroitTerrain property name when the checkboxes are bound,
		// so a key needs a matching bean property.
		mapDroits.put("replInd", "Replanter un individu");
		mapDroits.put("addVar", "Ajouter variable à saisir");
		mapDroits.put("suspVar", "Suspendre variable à saisir");
		mapDroits.put("addTest", "Ajouter tests sur variables (sauf préchargement)");
		mapDroits.put("suspTest", "Suspension d’un test");
		mapDroits.put("suspMeta", "Suspension métadonnées à saisir");
		mapDroits.put("chemImpALibre",
				"Passage de cheminement imposé à cheminement libre");

		// Initialisation de la map pour les Raccourcis
		mapRaccourcis = new TreeMap<Fonctionnalite, String>();
		// Every function that appears in listeRaccourcis needs an entry here, since the first
		// column's text is fetched with it. The TreeMap needs the keys to be Comparable.
		mapRaccourcis.put(Fonctionnalite.NIV_INF_VGEN,
				"Descendre au niveau inférieur d'une saisie de variable génératrice");
		mapRaccourcis.put(Fonctionnalite.NIV_SUP_VGEN,
				"Monter au niveau supérieur en saisie de génératrice");
		mapRaccourcis.put(Fonctionnalite.TOGGLE_ONGLET,
				"Passer d'un onglet à l'autre sur le CFU-1");
		mapRaccourcis.put(Fonctionnalite.OPEN_META,
				"Ouverture du wizard de saisie de métadonnée");
		mapRaccourcis.put(Fonctionnalite.SWITCH_CHEMIN,
				"Passer de cheminement libre à cheminement imposé (bascule)");
		mapRaccourcis.put(Fonctionnalite.SWITCH_SAISIE,
				"Passer de la saisie par formulaire à la saisie tabulaire (bascule)");
		mapRaccourcis
				.put(Fonctionnalite.ACQ_SEMIAUTO,
						"Déclencher l'acquisition semi-automatique pour le champ de saisie dans lequel se trouve le curseur");
		mapRaccourcis.put(Fonctionnalite.SWITCH_RFID, "Activer le mode RFID (bascule)");
		mapRaccourcis
				.put(Fonctionnalite.SWITCH_CODEBARRE, "Activer le mode Code à barre (bascule)");
		mapRaccourcis.put(Fonctionnalite.SHOW_MAP, "Afficher le plan graphique avec la flèche de navigation");
		mapRaccourcis.put(Fonctionnalite.SHOW_SAISIE, "Afficher l'IHM de saisie");
		mapRaccourcis.put(Fonctionnalite.SHOW_STATS, "Afficher les statistiques");
		mapRaccourcis.put(Fonctionnalite.SUSP_SAISIE, "Suspendre la saisie");
		
		// Terrain mode can only be switched on afterwards, through setModeTerrain.
		modeTerrain = false;

	}

	
	@Override
	protected void configureShell(org.eclipse.swt.widgets.Shell shell) {
		// Runs when the shell is created during open, so it sees the mode set beforehand.
		super.configureShell(shell);
		if (!modeTerrain) {
			shell.setText("Paramètres terrain");
		} else {
			shell.setText("Paramètres raccourcis");
		}		
	}
	
	@Override
	protected Point getInitialSize() {

		// Fixed starting size of 650 by 500 pixels, whatever the content. The RESIZE style still
		// lets the user change it.
		return new Point(650, 500);
	}

	@Override
	protected Control createContents(final Composite parent) {
		// The title area widgets exist only after super.createContents has built them, which is
		// why setTitle and setMessage come after this call.
		final Control contents = super.createContents(parent);
		setTitle("Paramètrage du terrain");
		if (!modeTerrain) {
			setMessage(
					"Configuration des raccourcis clavier, des droits de modification par défaut et de la fenêtre de saisie",
					IMessageProvider.INFORMATION);
		} else {
			setMessage("Configuration des raccourcis clavier", IMessageProvider.INFORMATION);
		}
		return contents;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// The standard dialog area is returned by super. A grid container inside it holds the tab
		// folder and fills the available space.
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);
		final GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		container.setLayoutData(layoutData);
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = 5;
		gridLayout.marginBottom = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginRight = 5;
		container.setLayout(gridLayout);

		final TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		final GridData layoutData2 = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		tabFolder.setLayoutData(layoutData2);

		// ////////////////////////////////////////////
		// Paramètrage des raccourcis clavier page 1
		// ////////////////////////////////////////////
		final TabItem clavierTabItem = new TabItem(tabFolder, SWT.NONE);
		clavierTabItem.setText("Paramètrage clavier");
		// composite
		final Composite clavierComposite = new Composite(tabFolder, SWT.NONE);
		clavierTabItem.setControl(clavierComposite);
		final GridLayout gl_clavierComposite = new GridLayout(1, false);
		gl_clavierComposite.marginBottom = 10;
		gl_clavierComposite.marginRight = 10;
		gl_clavierComposite.marginLeft = 10;
		gl_clavierComposite.marginTop = 10;
		gl_clavierComposite.verticalSpacing = 10;
		clavierComposite.setLayout(gl_clavierComposite);

		// table contenant les raccourcis clavier
		final Table tableRaccourcis = new Table(clavierComposite, SWT.BORDER
				| SWT.FULL_SELECTION);
		tableRaccourcis.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		tableRaccourcis.setHeaderVisible(true);
		tableRaccourcis.setLinesVisible(true);

		// colonne contenent les fonctions des raccourcis
		final TableColumn col_Fonction = new TableColumn(tableRaccourcis,
				SWT.LEFT);
		// Column widths add up to 332 + 125 + 125 = 582 pixels when the WAP column is present,
		// which fits inside the 650-pixel starting width.
		col_Fonction.setWidth(332);
		col_Fonction.setText("Fonction");

		// colonne contenent les raccourcis clavier pour le CFU1
		final TableColumn col_RaccCFU1 = new TableColumn(tableRaccourcis,
				SWT.LEFT);
		col_RaccCFU1.setWidth(125);
		col_RaccCFU1.setText("CFU1");

		// The WAP column exists only outside terrain mode, so cell index 2 is used only in that
		// case.
		if (!modeTerrain) {
			// colonne contenent les raccourcis clavier pour le WAP
			final TableColumn col_RaccWAP = new TableColumn(tableRaccourcis,
					SWT.LEFT);
			col_RaccWAP.setWidth(125);
			col_RaccWAP.setText("WAP");
		}

		// remplissage de la table avec les boutons pour les raccourcis
		for (final Raccourci r : listeRaccourcis) {
			final TableItem ligne = new TableItem(tableRaccourcis, SWT.NONE);
			ligne.setText(0, mapRaccourcis.get(r.getFonctionnalite()));

			// A TableEditor places the button over cell 1 of this row. The button is a child of
			// the table, not of the row.
			TableEditor editor = new TableEditor(tableRaccourcis);
			final Button buttonRaccourciCFU1 = new Button(tableRaccourcis,
					SWT.NONE);
			buttonRaccourciCFU1.setText(r.getRaccourciCfu1());
			buttonRaccourciCFU1.pack();
			buttonRaccourciCFU1
					.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(final SelectionEvent e) {
							final ChoixRaccourciDialog dialog = new ChoixRaccourciDialog(
									getShell());
							// The button's current text is passed to the chooser as its starting
							// value.
							final String currentRaccourci = ((Button) e
									.getSource()).getText();
							if (currentRaccourci != "") {
								dialog.setRaccourci(currentRaccourci);
							}
							if (dialog.open() == Window.OK) {
								final String selectedRacStr = dialog
										.getRaccourci();
								// The chosen combination is compared case-insensitively with the
								// CFU1 value of every other entry, so "Ctrl+F" clashes with
								// "ctrl+f" on another row. The edited row is skipped by identity,
								// so picking its own combination again is accepted. On a clash an
								// error is shown and nothing changes.
								boolean canSet = true;
								for (final Raccourci rac : listeRaccourcis) {
									if (rac != r) {
										if (selectedRacStr.equalsIgnoreCase(rac
												.getRaccourciCfu1())) {
											canSet = false;
											MessageDialog
													.openError(
															getShell(),
															"Raccourcis",
															"Un raccourcis est déjà assigné à cette combinaison de touche");
											break;
										}
									}
								}
								// The button text and the model are updated together, so the cell
								// always shows the Raccourci's value. The change lands in the
								// caller's object immediately, whether the dialog is later closed
								// with OK or Cancel.
								if (canSet) {
									((Button) e.getSource()).setText(dialog
											.getRaccourci());
									r.setRaccourciCfu1(dialog
											.getRaccourci());
								}
							}
						}
					});
			// A minimum width of 123 keeps the centred button just inside the 125-pixel column.
			editor.minimumWidth = 123;
			editor.horizontalAlignment = SWT.CENTER;
			editor.setEditor(buttonRaccourciCFU1, ligne, 1);
			if (!modeTerrain) {
				// A fresh editor is needed because each TableEditor manages only one cell.
				editor = new TableEditor(tableRaccourcis);
				final Button buttonRaccourciWAP = new Button(tableRaccourcis,
						SWT.NONE);
				buttonRaccourciWAP.setText(r.getRaccourciWap());
				buttonRaccourciWAP.pack();
				buttonRaccourciWAP.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(final SelectionEvent e) {
						final ChoixRaccourciDialog dialog = new ChoixRaccourciDialog(
								getShell());
						final String currentRaccourci = ((Button) e
								.getSource()).getText();
						if (currentRaccourci != "") {
							dialog.setRaccourci(currentRaccourci);
						}
						if (dialog.open() == Window.OK) {
							final String selectedRacStr = dialog
									.getRaccourci();
							// Same rule as for CFU1, but checked only against WAP values. A
							// combination may therefore appear once in each column, for example as
							// CFU1 on one row and as WAP on another.
							boolean canSet = true;
							for (final Raccourci rac : listeRaccourcis) {
								if (rac != r) {
									if (selectedRacStr.equalsIgnoreCase(rac
											.getRaccourciWap())) {
										canSet = false;
										MessageDialog
												.openError(
														getShell(),
														"Raccourcis",
														"Un raccourcis est déjà assigné à cette combinaison de touche");
										break;
									}
								}
							}
							if (canSet) {
								((Button) e.getSource()).setText(dialog
										.getRaccourci());
								r.setRaccourciWap(selectedRacStr);
							}
						}
					}
				});
				editor.minimumWidth = 123;
				editor.horizontalAlignment = SWT.CENTER;
				// Cell 2 is the WAP column created above, which exists only outside terrain mode.
				editor.setEditor(buttonRaccourciWAP, ligne, 2);
			}
		}

		// The rights and input-window tabs are built only outside terrain mode. The input-window
		// tab reads fenetreSaisiePref, which must be set in that case.
		if (!modeTerrain) {
			// ////////////////////////////////////////////
			// Paramètrage des droits par défaut page 2
			// ////////////////////////////////////////////
			final TabItem droitsTabItem = new TabItem(tabFolder, SWT.NONE);
			droitsTabItem.setText("Droits de modification");
			// composite
			final Composite droitsComposite = new Composite(tabFolder, SWT.NONE);
			droitsTabItem.setControl(droitsComposite);
			final GridLayout gl_droitsComposite = new GridLayout(1, false);
			gl_droitsComposite.marginBottom = 10;
			gl_droitsComposite.marginRight = 10;
			gl_droitsComposite.marginLeft = 10;
			gl_droitsComposite.marginTop = 10;
			gl_droitsComposite.verticalSpacing = 10;
			droitsComposite.setLayout(gl_droitsComposite);

			// table contenant les droits
			final Table tableDroits = new Table(droitsComposite, SWT.BORDER
					| SWT.FULL_SELECTION);
			tableDroits.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
					true, 1, 1));
			tableDroits.setHeaderVisible(true);
			tableDroits.setLinesVisible(true);

			// colonne contenent les libellés des droits
			final TableColumn col_Fonctionnalite = new TableColumn(tableDroits,
					SWT.LEFT);
			// Widths add up to 322 + 130 + 130 = 582 pixels, matching the shortcut table's total.
			col_Fonctionnalite.setWidth(322);
			col_Fonctionnalite.setText("Fonctionnalité");

			// colonne contenent les CheckBox pour les droits de l'utilisateur
			// authentifié
			final TableColumn col_UserAuth = new TableColumn(tableDroits,
					SWT.LEFT);
			col_UserAuth.setWidth(130);
			col_UserAuth.setText("Utilisateur authentifié");

			// colonne contenent les CheckBox pour les droits des autres
			// utilisateurs
			final TableColumn col_UserAutre = new TableColumn(tableDroits,
					SWT.LEFT);
			col_UserAutre.setWidth(130);
			col_UserAutre.setText("Autres utilisateurs");

			// remplissage de la table avec les boutons pour les droits
			for (final String lblZoneDidentification : mapDroits.keySet()) {
				final TableItem ligne = new TableItem(tableDroits, SWT.NONE);
				ligne.setText(0, mapDroits.get(lblZoneDidentification));

				TableEditor editor = new TableEditor(tableDroits);
				final Button checkButton_Auth = new Button(tableDroits,
						SWT.CHECK);
				checkButton_Auth.pack();
				// The editor's width is set to the packed checkbox width, so the box is centred in
				// the cell instead of stretched.
				editor.minimumWidth = checkButton_Auth.getSize().x;
				editor.horizontalAlignment = SWT.CENTER;
				editor.setEditor(checkButton_Auth, ligne, 1);

				editor = new TableEditor(tableDroits);
				final Button checkButton_Autre = new Button(tableDroits,
						SWT.CHECK);
				checkButton_Autre.pack();
				editor.minimumWidth = checkButton_Autre.getSize().x;
				editor.horizontalAlignment = SWT.CENTER;
				editor.setEditor(checkButton_Autre, ligne, 2);

				// Data binding sur les cases à cocher
				final DataBindingContext bindingContext = new DataBindingContext();
				IObservableValue modelValue;
				IObservableValue widgetValue = WidgetProperties.buttonSelection()
						.observe(checkButton_Auth);
				// Without a bean, the checkbox in this column is left unchecked and unbound.
				if (utilisateurAuthentifie != null) {
					modelValue = BeanProperties.value(lblZoneDidentification).observe(utilisateurAuthentifie);
					bindingContext.bindValue(widgetValue, modelValue);
				}
				// The same variable is reused for the second column's checkbox observable.
				widgetValue = WidgetProperties.buttonSelection().observe(
						checkButton_Autre);
				if (utilisateurAutre != null) {
					modelValue = BeanProperties.value(lblZoneDidentification).observe(utilisateurAutre);
					bindingContext.bindValue(widgetValue, modelValue);
				}
			}

			// ////////////////////////////////////////////
			// Paramètrage de la fenêtre de saisie page 3
			// ////////////////////////////////////////////
			final TabItem fenetreSaisieTabItem = new TabItem(tabFolder, SWT.NONE);
			fenetreSaisieTabItem.setText("Fenêtre de saisie");
			// composite
			final Composite fenetreSaisieComposite = new Composite(tabFolder, SWT.NONE);
			fenetreSaisieTabItem.setControl(fenetreSaisieComposite);
			final GridLayout gl_fenetreSaisieComposite = new GridLayout(1, false);
			gl_fenetreSaisieComposite.marginBottom = 10;
			gl_fenetreSaisieComposite.marginRight = 10;
			gl_fenetreSaisieComposite.marginLeft = 10;
			gl_fenetreSaisieComposite.marginTop = 10;
			gl_fenetreSaisieComposite.verticalSpacing = 10;
			fenetreSaisieComposite.setLayout(gl_fenetreSaisieComposite);
			
			// Two-column grid, with a label and its combo on each row, sized by fixed hints of 560
			// by 66 pixels.
			Group grpPositionnementDesZones = new Group(fenetreSaisieComposite, SWT.NONE);
			grpPositionnementDesZones.setLayout(new GridLayout(2, false));
			GridData gd_grpPositionnementDesZones = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_grpPositionnementDesZones.heightHint = 66;
			gd_grpPositionnementDesZones.widthHint = 560;
			grpPositionnementDesZones.setLayoutData(gd_grpPositionnementDesZones);
			grpPositionnementDesZones.setText("Positionnement des zones");
			
			Label lblZoneDidentification = new Label(grpPositionnementDesZones, SWT.NONE);
			lblZoneDidentification.setText("Zone d'identification");
			
			// One list is the input for both combos. With no label provider set, each item's
			// string itself is displayed.
			List<String> listePositions = new ArrayList<>();
			listePositions.add(POSITION_HAUT);
			listePositions.add(POSITION_BAS);
			
			ComboViewer comboPositionIdentification = new ComboViewer(grpPositionnementDesZones, SWT.NONE);
			Combo combo = comboPositionIdentification.getCombo();
			combo.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			comboPositionIdentification.setContentProvider(new ArrayContentProvider());
			comboPositionIdentification.setInput(listePositions);
			// The starting selection comes from the stored preference: true selects "En haut",
			// false selects "En bas".
			if (fenetreSaisiePref.isZoneIdentificationEnHaut()) {
				comboPositionIdentification.setSelection(new StructuredSelection(POSITION_HAUT));
			} else {
				comboPositionIdentification.setSelection(new StructuredSelection(POSITION_BAS));
			}
			// Maps the chosen item back to the preference. POSITION_HAUT gives true, any other
			// string gives false, and a selection that is not a String leaves the preference
			// unchanged.
			comboPositionIdentification.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event
							.getSelection();
					if (selection != null)
						if (selection.getFirstElement() instanceof String) {
							if (((String) selection.getFirstElement()).equals(POSITION_HAUT)) {
								fenetreSaisiePref.setZoneIdentificationEnHaut(true);
							} else {
								fenetreSaisiePref.setZoneIdentificationEnHaut(false);
							}
						}
				}
			});
			
			Label lblZoneDeMessage = new Label(grpPositionnementDesZones, SWT.NONE);
			lblZoneDeMessage.setText("Zone de message");
			
			ComboViewer comboPositionMessage = new ComboViewer(grpPositionnementDesZones, SWT.NONE);
			Combo combo_1 = comboPositionMessage.getCombo();
			combo_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			comboPositionMessage.setContentProvider(new ArrayContentProvider());
			comboPositionMessage.setInput(listePositions);
			// Same mapping as the identification combo, applied to the message zone preference.
			comboPositionMessage.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					IStructuredSelection selection = (IStructuredSelection) event
							.getSelection();
					if (selection != null)
						if (selection.getFirstElement() instanceof String) {
							if (((String) selection.getFirstElement()).equals(POSITION_HAUT)) {
								fenetreSaisiePref.setZoneMessageEnHaut(true);
							} else {
								fenetreSaisiePref.setZoneMessageEnHaut(false);
							}
						}
				}
			});
			// Four empty labels fill two more rows of the two-column grid below the combos.
			new Label(grpPositionnementDesZones, SWT.NONE);
			new Label(grpPositionnementDesZones, SWT.NONE);
			new Label(grpPositionnementDesZones, SWT.NONE);
			new Label(grpPositionnementDesZones, SWT.NONE);
			// Preselects the message position from the stored preference, with "En haut" when it
			// is true.
			if (fenetreSaisiePref.isZoneMessageEnHaut()) {
				comboPositionMessage.setSelection(new StructuredSelection(POSITION_HAUT));
			} else {
				comboPositionMessage.setSelection(new StructuredSelection(POSITION_BAS));
			}
			
			Group grpNiveau = new Group(fenetreSaisieComposite, SWT.NONE);
			// A vertical FillLayout stacks the two radio buttons. Being siblings, they are
			// mutually exclusive.
			grpNiveau.setLayout(new FillLayout(SWT.VERTICAL));
			GridData gd_grpNiveau = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_grpNiveau.heightHint = 51;
			gd_grpNiveau.widthHint = 560;
			grpNiveau.setLayoutData(gd_grpNiveau);
			grpNiveau.setText("Niveau de construction de la zone de saisie");
			
			Button btnNiveauStandard = new Button(grpNiveau, SWT.RADIO);
			btnNiveauStandard.setText("Niveau standard");
			
			Button btnNiveauTabulaire = new Button(grpNiveau, SWT.RADIO);
			btnNiveauTabulaire.setText("Niveau tabulaire");
			
			// Exactly one radio button is checked, based on the stored preference. This is done
			// before the listeners are attached.
			if (fenetreSaisiePref.isNiveauStandard()) {
				btnNiveauStandard.setSelection(true);
			} else {
				btnNiveauTabulaire.setSelection(true);	
			}
			// Selecting "Niveau standard" writes true to the preference, and selecting "Niveau
			// tabulaire" writes false.
			btnNiveauStandard.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					fenetreSaisiePref.setNiveauStandard(true);
				}
			});
			btnNiveauTabulaire.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					fenetreSaisiePref.setNiveauStandard(false);
				}
			});
		}

		// The inner container is returned rather than the composite from super, which still wraps
		// it.
		return container;
	}

	/**
	 * Must be called before open, because the binding is made while the dialog area is built. A
	 * bean set later is not bound.
	 */
	public void setUtilisateurAuthentifie(
			final DroitTerrain utilisateurAuthentifie) {
		this.utilisateurAuthentifie = utilisateurAuthentifie;
	}

	public void setUtilisateurAutre(final DroitTerrain utilisateurAutre) {
		this.utilisateurAutre = utilisateurAutre;
	}

	/**
	 * Returns the same bean the checkboxes were bound to, so it carries any toggles made in the
	 * dialog.
	 */
	public DroitTerrain getUtilisateurAuthentifie() {
		return utilisateurAuthentifie;
	}

	public DroitTerrain getUtilisateurAutre() {
		return utilisateurAutre;
	}

	/**
	 * Returns the same list that was passed in, with any accepted shortcut changes already applied
	 * to its entries.
	 */
	public List<Raccourci> getListeRaccourcis() {
		return listeRaccourcis;
	}

	/**
	 * Must be called before open, since the shortcut table is filled from this list.
	 */
	public void setListeRaccourcis(List<Raccourci> listeRaccourcis) {
		this.listeRaccourcis = listeRaccourcis;
	}

	public FenetreSaisiePref getFenetreSaisiePref() {
		return fenetreSaisiePref;
	}

	/**
	 * Must be called before open unless terrain mode is on, since the input-window tab reads and
	 * writes this object.
	 */
	public void setFenetreSaisiePref(FenetreSaisiePref fenetreSaisiePref) {
		this.fenetreSaisiePref = fenetreSaisiePref;
	}

	
	
}
