/*
 * Shows a dialog with one table row per field right, each row holding two checkboxes bound to two
 * DroitTerrain objects: one for the authenticated user and one for other users. The caller must
 * pass both objects to the setters before open(), because createDialogArea observes whichever
 * objects the fields hold at that moment. The bindings write each checkbox change straight into
 * those objects, and the getters return the same objects afterwards.
 */
package fr.lanvatia.adonis.projetsaisie.parametragedroitsterrain.handler;

import fr.lanvatia.adonis.modeleMetier.utilisateur.DroitTerrain;

import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.beans.typed.BeanProperties;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.typed.WidgetProperties;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class ParametrageDroitsTerrainDialog extends TitleAreaDialog {

	/**
	 * Keys are DroitTerrain bean property names used by the bindings, and values are the row
	 * labels. As a TreeMap it yields rows in key order: addTest, addVar, chemImpALibre, replInd,
	 * suspMeta, suspTest, suspVar.
	 */
	private final Map<String, String> mapLabels = new TreeMap<String, String>();
	private DroitTerrain utilisateurAuthentifie;
	private DroitTerrain utilisateurAutre;

	public ParametrageDroitsTerrainDialog(Shell parentShell) {
		super(parentShell);
		mapLabels.put("replInd", "Replanter un individu");
		mapLabels.put("addVar", "Ajouter variable à saisir");
		mapLabels.put("suspVar", "Suspendre variable à saisir");
		mapLabels.put("addTest", "Ajouter tests sur variables (sauf préchargement)");
		mapLabels.put("suspTest", "Suspension d’un test");
		mapLabels.put("suspMeta", "Suspension métadonnées à saisir");
		mapLabels.put("chemImpALibre", "Passage de cheminement imposé à cheminement libre");
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Paramétrage des droits d'accès sur le terrain");
	}

	@Override
	protected Point getInitialSize() {
		return new Point(650, 500);
	}

	@Override
	protected Control createContents(Composite parent) {
		// Calls super first because the title area that setTitle and setMessage write to is
		// created there.
		Control contents = super.createContents(parent);
		setTitle("Paramétrage des droits d'accès sur le terrain");
		// 1 is the JFace information message type.
		setMessage("Veuillez définir les droits d'accès pour l'expérimentateur sur le terrain aux différentes fonctionnalités", 1);
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = 5;
		gridLayout.marginBottom = 5;
		gridLayout.marginLeft = 5;
		gridLayout.marginRight = 5;
		container.setLayout(gridLayout);
		DataBindingContext bindingContext = null;
	
		Table tableDroits = new Table(container, SWT.BORDER | SWT.FULL_SELECTION);
		tableDroits.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tableDroits.setHeaderVisible(true);
		tableDroits.setLinesVisible(true);

		TableColumn col_Fonctionnalite = new TableColumn(tableDroits, SWT.LEFT);
		// The three column widths add up to 582 pixels, inside the 650-pixel initial width.
		col_Fonctionnalite.setWidth(322);
		col_Fonctionnalite.setText("Fonctionnalité");

		TableColumn col_UserAuth = new TableColumn(tableDroits, SWT.LEFT);
		col_UserAuth.setWidth(130);
		col_UserAuth.setText("Utilisateur authentifié");

		TableColumn col_UserAutre = new TableColumn(tableDroits, SWT.LEFT);
		col_UserAutre.setWidth(130);
		col_UserAutre.setText("Autres utilisateurs");

		for(String label: mapLabels.keySet()){
			TableItem ligne = new TableItem(tableDroits, SWT.NONE);
			ligne.setText(0,mapLabels.get(label));

			// A TableEditor overlays the checkbox on cell 1 of the row. Packing the button first
			// gives its natural size, which is used as the editor's minimum width.
			TableEditor editor = new TableEditor(tableDroits);	
			Button checkButton_Auth = new Button(tableDroits, SWT.CHECK);
			checkButton_Auth.pack();
	        editor.minimumWidth = checkButton_Auth.getSize().x;
	        editor.horizontalAlignment = SWT.CENTER;
	        editor.setEditor(checkButton_Auth, ligne, 1);

			editor = new TableEditor(tableDroits);	
			Button checkButton_Autre = new Button(tableDroits, SWT.CHECK);
			checkButton_Autre.pack();
	        editor.minimumWidth = checkButton_Autre.getSize().x;
	        editor.horizontalAlignment = SWT.CENTER;
	        editor.setEditor(checkButton_Autre, ligne, 2);

	        //Utilisateur authentifie
			bindingContext = new DataBindingContext();
			IObservableValue widgetValue = WidgetProperties.buttonSelection().observe(checkButton_Auth);
			// The property name is the map key, so for key replInd the checkbox tracks the replInd
			// property of utilisateurAuthentifie.
			IObservableValue modelValue = BeanProperties.value(label).observe(utilisateurAuthentifie);
			// With default strategies the checkbox starts from the model value, and each toggle is
			// written back to the model.
			bindingContext.bindValue(widgetValue, modelValue);
			//Autre utilisateur
			widgetValue = WidgetProperties.buttonSelection().observe(checkButton_Autre);
			modelValue = BeanProperties.value(label).observe(utilisateurAutre);
			bindingContext.bindValue(widgetValue, modelValue);
		}
		return container;
	}

	/**
	 * Returns the same object the checkboxes were bound to, carrying any edits made in the dialog.
	 */
	public DroitTerrain getUtilisateurAuthentifie() {
		return utilisateurAuthentifie;
	}

	public void setUtilisateurAuthentifie(DroitTerrain utilisateurAuthentifie) {
		this.utilisateurAuthentifie = utilisateurAuthentifie;
	}

	public DroitTerrain getUtilisateurAutre() {
		return utilisateurAutre;
	}

	public void setUtilisateurAutre(DroitTerrain utilisateurAutre) {
		this.utilisateurAutre = utilisateurAutre;
	}

}
