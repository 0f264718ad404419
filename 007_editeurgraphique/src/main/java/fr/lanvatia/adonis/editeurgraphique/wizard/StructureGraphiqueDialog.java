/*
 * Lets the user edit how a graphical configuration model draws its objects: a background colour
 * and a texture for each of ten element kinds, and which label fields are shown for each kind of
 * object. The constructor only stores the model. When JFace builds the dialog area, the widgets
 * are created, listeners are attached, and initialize copies the model's colours, textures and
 * label lists into two working maps and the check boxes. The colour and texture buttons change
 * only those maps, so the model is untouched until okPressed writes every value back inside one
 * recorded command on the shared transactional editing domain. Closing with Cancel skips
 * okPressed, so nothing is written.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.ui.TextureDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.Labels;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Every widget field is assigned in createDialogArea, so addListeners, initialize and okPressed
 * can only run once the dialog area exists. okPressed reads the check boxes before super.okPressed
 * closes the shell and disposes them.
 */
public class StructureGraphiqueDialog extends TitleAreaDialog {


	/**
	 * Site DAO taken from the factory singleton when the dialog object is built. initialize uses
	 * its plateforme DAO to read the platforms and the unassigned devices.
	 */
	private final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();


	/**
	 * Model being edited. It is read by initialize and written only inside the command built by
	 * okPressed, so it must be non-null before the dialog area is created.
	 */
	private final ConfigurationGraphique configurationGraphique;

	/**
	 * Holds the ten TypeBckgd values. Its selection chooses which colorsBg entry colorLbl shows
	 * and which entry colorBtn replaces.
	 */
	private ComboViewer colorComboViewer;
	/**
	 * Colour swatch. Its background shows the selected type's colour, and that same background
	 * seeds the ColorDialog opened by colorBtn.
	 */
	private Label colorLbl;
	private Button colorBtn;
	/**
	 * Same ten TypeBckgd values as the colour combo. Its own selection decides which texturesBg
	 * entry textureLbl shows and textureBtn edits, independently of the colour combo.
	 */
	private ComboViewer textureComboViewer;
	/**
	 * Shows the selected type's texture string. That text is also passed to TextureDialog as its
	 * starting value.
	 */
	private Label textureLbl;
	private Button textureBtn;

	/**
	 * Check boxes of the Labels tab. Each one stands for one Labels constant in one of the model's
	 * label lists. initialize and okPressed must use the same constant for a box, or a choice the
	 * user made would not show as checked when the dialog is reopened.
	 */
	private Button dispoNomDispoBtn;
	private Button blocNumBlocBtn;
	private Button blocNomDispoBtn;
	private Button sousBlocNumSousBlocBtn;
	private Button sousBlocNumBlocBtn;
	private Button puIndNumPuBtn;
	private Button puIndTraitBtn;
	private Button puIndTraitCourtBtn;
	private Button puIndNumSousBlocBtn;
	private Button puIndNumBlocBtn;
	private Button puIndFact1Btn;
	private Button puIndFact2Btn;
	private Button puIndFact3Btn;
	private Button puSurfNumPuBtn;
	private Button puSurfTraitBtn;
	private Button puSurfTraitCourtBtn;
	private Button puSurfNumSousBlocBtn;
	private Button puSurfNumBlocBtn;
	private Button puSurfFact1Btn;
	private Button puSurfFact2Btn;
	private Button puSurfFact3Btn;
	private Button indNumIndBtn;
	private Button indXBtn;
	private Button indYBtn;
	private Button indNumPuBtn;
	private Button indTraitBtn;
	private Button indCodeBtn;
	private Button puCodeBtn;
	/**
	 * Working colour for each background type. initialize fills it for all ten types, colorBtn
	 * replaces single entries, and okPressed writes each one back as the Color's string form.
	 */
	private final Map<TypeBckgd, Color> colorsBg = new HashMap<TypeBckgd, Color>();
	/**
	 * Working texture for each type. Its values are never null, because initialize and the texture
	 * button both turn a null texture into the empty string, which lets okPressed call toString on
	 * every entry.
	 */
	private final Map<TypeBckgd, String> texturesBg = new HashMap<TypeBckgd, String>();
	/**
	 * X and Y boxes of the surface group. They are stored in the surface list as IND_X and IND_Y.
	 */
	private Button puSurfXBtn;
	private Button puSurfYBtn;
	/**
	 * The only box tied to the model's tooltip flag instead of a Labels constant.
	 */
	private Button dispoTooltipsBtn;
	private Button dispoEtatDispoBtn;
	private Button dispoNbBlocsDispoBtn;
	private Button blocNbPUBtn;
	private Button sousBlocNbPUBtn;
	private Button puIndNbIndBtn;
	private Button indBlocBtn;
	private Button indSousBlocBtn;
	private Button codeEtatValeurBtn;
	private Button facteurNbModBtn;
	private Button varNomLongBtn;
	private Button varTypeBtn;
	private Button varEchelleBtn;
	private Button varUniteParcours;
	private Button materielPortBtn;
	private Button materielNbVarBtn;
	private Button protoAlgoBtn;
	private Button protoNbFacteursBtn;
	private Button protoNbTraitementsBtn;
	private Button projetNbVarBtn;
	private Button projetPlateformeBtn;
	private Button projetEtatBtn;
	private Button projetDispoBtn;
	private Button saisieDateFinBtn;
	private Button saisieProjetBtn;
	private Button saisieDispoBtn;
	private Button saisiePlateformeBtn;
	private Button indTraitCourtBtn;


	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public StructureGraphiqueDialog(final Shell parentShell, final ConfigurationGraphique cg) {
		super(parentShell);
		// The style is read when the shell is created, so it is set here in the constructor.
		// RESIZE lets the user enlarge the window, and the Labels tab scrolls when the window is
		// smaller than its content.
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		this.configurationGraphique = cg;
	}
	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Configuration Graphique");
	}

	@Override
	protected Control createContents(final Composite parent) {
		// The title and message are set after super.createContents because the title area they
		// write into only exists once the base class has built it.
		final Control contents = super.createContents(parent);
		setTitle("Editer les propriétés de représentation");
		setMessage("Choisissez les formes, couleurs, labels, textures...", IMessageProvider.INFORMATION);
		return contents;
	}
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Only OK and Cancel are created. OK leads to okPressed, which saves the changes. Cancel
		// closes the dialog without writing anything to the model.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
		IDialogConstants.CANCEL_LABEL, true);
	}
	@Override
	protected Point getInitialSize() {
		// Fixed starting width and height in pixels. The user can resize the shell afterwards.
		return new Point(797, 745);
	}


	@Override
	protected Control createDialogArea(final Composite parent) {
		// The base class returns a composite that is already set up as the dialog area. Its layout
		// is replaced with a single-column grid so the tab folder can grab all the space.
		final Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(1, false));

		final TabFolder tabFolder = new TabFolder(composite, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Colours tab. It uses a four-column grid: each combo spans three columns beside its
		// caption, and each swatch row starts with an empty cell so the swatch and its button line
		// up under the combo.
		final TabItem couleursTabItems = new TabItem(tabFolder, SWT.NONE);
		couleursTabItems.setText("Couleurs");

		final Composite couleursComposite = new Composite(tabFolder, SWT.NONE);
		couleursTabItems.setControl(couleursComposite);
		final GridLayout gl_couleursComposite = new GridLayout(4, false);
		gl_couleursComposite.marginTop = 10;
		gl_couleursComposite.marginRight = 10;
		gl_couleursComposite.marginLeft = 10;
		gl_couleursComposite.marginBottom = 10;
		gl_couleursComposite.verticalSpacing = 10;
		couleursComposite.setLayout(gl_couleursComposite);

		final Label lblCouleurDeFond = new Label(couleursComposite, SWT.NONE);
		lblCouleurDeFond.setText("Couleur de fond : ");

		colorComboViewer = new ComboViewer(couleursComposite, SWT.NONE);
		colorComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		colorComboViewer.setContentProvider(new ArrayContentProvider());
		// Both combos share one label provider class, which turns each TypeBckgd value into a
		// French caption.
		colorComboViewer.setLabelProvider(new TypeElementComboLabelProvider());

		// Empty cell under the caption column, so the swatch starts in the second column.
		new Label(couleursComposite, SWT.NONE);

		colorLbl = new Label(couleursComposite, SWT.NONE);
		final GridData coorLblGd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		// Without a width hint, the text-less swatch would take the tiny preferred width of an
		// empty label and its colour would hardly be visible.
		coorLblGd.widthHint = 140;
		colorLbl.setLayoutData(coorLblGd);

		colorBtn = new Button(couleursComposite, SWT.NONE);
		colorBtn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		colorBtn.setText("Changer");
		// Four empty labels fill one whole row, leaving a blank gap between the colour block and
		// the texture block.
		new Label(couleursComposite, SWT.NONE);
		new Label(couleursComposite, SWT.NONE);
		new Label(couleursComposite, SWT.NONE);
		new Label(couleursComposite, SWT.NONE);

		final Label lblTextureDeFond = new Label(couleursComposite, SWT.NONE);
		lblTextureDeFond.setText("Texture : ");

		textureComboViewer = new ComboViewer(couleursComposite, SWT.NONE);
		textureComboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		textureComboViewer.setContentProvider(new ArrayContentProvider());
		textureComboViewer.setLabelProvider(new TypeElementComboLabelProvider());

		new Label(couleursComposite, SWT.NONE);

		textureLbl = new Label(couleursComposite, SWT.NONE);
		// Same 140-pixel hint as the colour swatch, so the texture text has room even when it
		// starts out empty.
		final GridData textureLblGd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		textureLblGd.widthHint = 140;
		textureLbl.setLayoutData(textureLblGd);

		textureBtn = new Button(couleursComposite, SWT.NONE);
		textureBtn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		textureBtn.setText("Changer");

		final TabItem labelsTabItems = new TabItem(tabFolder, SWT.NONE);
		labelsTabItems.setText("Labels");

		// Labels tab. Its content sits in a ScrolledComposite because all the groups together can
		// be taller than the window.
		final ScrolledComposite scroller = new ScrolledComposite(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		labelsTabItems.setControl(scroller);

		final Composite labelsComposite = new Composite(scroller, SWT.NONE);
		// Each row pairs a caption in the first column with a nested composite spanning the other
		// three columns. That nested composite has its own grid that lays out the check boxes for
		// one kind of object.
		final GridLayout gl_labelsComposite = new GridLayout(4, false);
		gl_labelsComposite.marginTop = 10;
		gl_labelsComposite.marginRight = 10;
		gl_labelsComposite.marginLeft = 10;
		gl_labelsComposite.marginBottom = 10;
		labelsComposite.setLayout(gl_labelsComposite);
		// Starting size only. After setContent and the expand flags, the scroller resizes this
		// composite itself.
		labelsComposite.setSize(400, 800);

		final Label lblTooltips = new Label(labelsComposite, SWT.WRAP);
		lblTooltips.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblTooltips.setText("Infos Bulle : ");

		final Composite compoTooltips = new Composite(labelsComposite, SWT.NONE);
		compoTooltips.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// The tooltip group holds a single box, so its grid has one column.
		final GridLayout compoTooltipsGl = new GridLayout(1, false);
		compoTooltipsGl.horizontalSpacing = 20;
		compoTooltips.setLayout(compoTooltipsGl);

		dispoTooltipsBtn = new Button(compoTooltips, SWT.CHECK);
		dispoTooltipsBtn.setText("Actives");

		final Label lblDispositifs = new Label(labelsComposite, SWT.NONE);
		lblDispositifs.setText("Dispositifs : ");

		final Composite compoDispo = new Composite(labelsComposite, SWT.NONE);
		compoDispo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Three columns put the three device boxes on one row. The bloc and sous-bloc groups below
		// follow the same pattern.
		final GridLayout compoDispoGl = new GridLayout(3, false);
		compoDispoGl.horizontalSpacing = 20;
		compoDispo.setLayout(compoDispoGl);

		dispoNomDispoBtn = new Button(compoDispo, SWT.CHECK);
		dispoNomDispoBtn.setText("Nom");

		dispoEtatDispoBtn = new Button(compoDispo, SWT.CHECK);
		dispoEtatDispoBtn.setText("Etat");

		dispoNbBlocsDispoBtn = new Button(compoDispo, SWT.CHECK);
		dispoNbBlocsDispoBtn.setText("Nombre de blocs");

		final Label lblBlocs = new Label(labelsComposite, SWT.NONE);
		lblBlocs.setText("Blocs : ");

		final Composite compoBloc = new Composite(labelsComposite, SWT.NONE);
		compoBloc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoBlocGl = new GridLayout(3, false);
		compoBlocGl.horizontalSpacing = 20;
		compoBloc.setLayout(compoBlocGl);

		blocNumBlocBtn = new Button(compoBloc, SWT.CHECK);
		blocNumBlocBtn.setText("N° bloc");

		blocNomDispoBtn = new Button(compoBloc, SWT.CHECK);
		blocNomDispoBtn.setText("Nom Dispositif");

		blocNbPUBtn = new Button(compoBloc, SWT.CHECK);
		blocNbPUBtn.setText("Nombre de PU");

		final Label lblSsBlocs = new Label(labelsComposite, SWT.NONE);
		lblSsBlocs.setText("Sous Blocs : ");

		final Composite compoSousBloc = new Composite(labelsComposite, SWT.NONE);
		compoSousBloc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoSousBlocGl = new GridLayout(3, false);
		compoSousBlocGl.horizontalSpacing = 20;
		compoSousBloc.setLayout(compoSousBlocGl);

		sousBlocNumSousBlocBtn = new Button(compoSousBloc, SWT.CHECK);
		sousBlocNumSousBlocBtn.setText("N° sous bloc");

		sousBlocNumBlocBtn = new Button(compoSousBloc, SWT.CHECK);
		sousBlocNumBlocBtn.setText("N° bloc");

		sousBlocNbPUBtn = new Button(compoSousBloc, SWT.CHECK);
		sousBlocNbPUBtn.setText("Nombre de PU");

		final Label lblPuInd = new Label(labelsComposite, SWT.NONE);
		lblPuInd.setText("Pu Individuelles : ");

		final Composite compoPuInd = new Composite(labelsComposite, SWT.NONE);
		compoPuInd.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoPuIndGl = new GridLayout(3, false);
		compoPuIndGl.horizontalSpacing = 20;
		// The individual-plot group has ten cells across three columns, so its boxes wrap over
		// four rows.
		compoPuInd.setLayout(compoPuIndGl);

		puIndNumPuBtn = new Button(compoPuInd, SWT.CHECK);
		puIndNumPuBtn.setText("N° Pu");

		puIndTraitBtn = new Button(compoPuInd, SWT.CHECK);
		puIndTraitBtn.setText("Traitement long");

		puIndTraitCourtBtn = new Button(compoPuInd, SWT.CHECK);
		puIndTraitCourtBtn.setText("Traitement court");

		puIndNumBlocBtn = new Button(compoPuInd, SWT.CHECK);
		puIndNumBlocBtn.setText("N° bloc");

		puIndNumSousBlocBtn = new Button(compoPuInd, SWT.CHECK);
		// Spans two columns so that Facteur 1 starts a new row. The rows become: number and both
		// treatments; bloc and sous bloc; the three factors; the individual count.
		puIndNumSousBlocBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		puIndNumSousBlocBtn.setText("N° sous bloc");

		puIndFact1Btn = new Button(compoPuInd, SWT.CHECK);
		puIndFact1Btn.setText("Facteur 1");

		puIndFact2Btn = new Button(compoPuInd, SWT.CHECK);
		puIndFact2Btn.setText("Facteur 2");

		puIndFact3Btn = new Button(compoPuInd, SWT.CHECK);
		puIndFact3Btn.setText("Facteur 3");

		puIndNbIndBtn = new Button(compoPuInd, SWT.CHECK);
		puIndNbIndBtn.setText("Nombre d'individus");
		// Two empty labels complete the last row of the three-column grid after the
		// individual-count box.
		new Label(compoPuInd, SWT.NONE);
		new Label(compoPuInd, SWT.NONE);

		final Label lblPuSurf = new Label(labelsComposite, SWT.NONE);
		lblPuSurf.setText("Pu Surfaciques : ");

		final Composite compoPuSurf = new Composite(labelsComposite, SWT.NONE);
		compoPuSurf.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoPuSurfGl = new GridLayout(3, false);
		compoPuSurfGl.horizontalSpacing = 20;
		compoPuSurf.setLayout(compoPuSurfGl);

		puSurfNumPuBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfNumPuBtn.setText("N° Pu");

		puSurfTraitBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfTraitBtn.setText("Traitement long");

		puSurfTraitCourtBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfTraitCourtBtn.setText("Traitement court");

		puSurfNumBlocBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfNumBlocBtn.setText("N° bloc");

		puSurfNumSousBlocBtn = new Button(compoPuSurf, SWT.CHECK);
		// Same two-column span as in the individual-plot group, so the factor boxes start their
		// own row.
		puSurfNumSousBlocBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		puSurfNumSousBlocBtn.setText("N° sous bloc");

		puSurfFact1Btn = new Button(compoPuSurf, SWT.CHECK);
		puSurfFact1Btn.setText("Facteur 1");

		puSurfFact2Btn = new Button(compoPuSurf, SWT.CHECK);
		puSurfFact2Btn.setText("Facteur 2");

		puSurfFact3Btn = new Button(compoPuSurf, SWT.CHECK);
		puSurfFact3Btn.setText("Facteur 3");

		puSurfXBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfXBtn.setText("X");

		puSurfYBtn = new Button(compoPuSurf, SWT.CHECK);
		puSurfYBtn.setText("Y");

		// Captioned ID, but stored in the surface list as PU_CODE_ID.
		puCodeBtn = new Button(compoPuSurf, SWT.CHECK);
		puCodeBtn.setText("ID");
		// Empty label that takes one more grid cell after the X, Y, ID row.
		new Label(compoPuSurf, SWT.NONE);

		final Label lblInd = new Label(labelsComposite, SWT.NONE);
		lblInd.setText("Individus : ");

		final Composite compoInd = new Composite(labelsComposite, SWT.NONE);
		compoInd.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Three columns over nine boxes, giving three rows of individual label options.
		final GridLayout compoIndGl = new GridLayout(3, false);
		compoIndGl.horizontalSpacing = 20;
		compoInd.setLayout(compoIndGl);

		indNumIndBtn = new Button(compoInd, SWT.CHECK);
		indNumIndBtn.setText("N° individu");

		indXBtn = new Button(compoInd, SWT.CHECK);
		indXBtn.setText("X");

		indYBtn = new Button(compoInd, SWT.CHECK);
		indYBtn.setText("Y");

		indNumPuBtn = new Button(compoInd, SWT.CHECK);
		indNumPuBtn.setText("N° PU");

		indTraitBtn = new Button(compoInd, SWT.CHECK);
		indTraitBtn.setText("Traitement long");

		indBlocBtn = new Button(compoInd, SWT.CHECK);
		indBlocBtn.setText("Bloc");

		indSousBlocBtn = new Button(compoInd, SWT.CHECK);
		indSousBlocBtn.setText("Sous-Bloc");

		indTraitCourtBtn = new Button(compoInd, SWT.CHECK);
		indTraitCourtBtn.setText("Traitement court");

		indCodeBtn = new Button(compoInd, SWT.CHECK);
		indCodeBtn.setText("ID");
		// Empty label that takes one more grid cell after the ID box.
		new Label(compoInd, SWT.NONE);

		final Label lblCodeEtat = new Label(labelsComposite, SWT.NONE);
		lblCodeEtat.setText("Code Etat : ");

		final Composite compoCodeEtat = new Composite(labelsComposite, SWT.NONE);
		compoCodeEtat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// This group holds a single box, so its grid has one column. The facteur group below is
		// set up the same way.
		final GridLayout compoCodeEtatGl = new GridLayout(1, false);
		compoCodeEtatGl.horizontalSpacing = 20;
		compoCodeEtat.setLayout(compoCodeEtatGl);

		codeEtatValeurBtn = new Button(compoCodeEtat, SWT.CHECK);
		codeEtatValeurBtn.setText("Valeur");

		final Label lblFacteur = new Label(labelsComposite, SWT.NONE);
		lblFacteur.setText("Facteur : ");

		final Composite compoFacteur = new Composite(labelsComposite, SWT.NONE);
		compoFacteur.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoFacteurGl = new GridLayout(1, false);
		compoFacteurGl.horizontalSpacing = 20;
		compoFacteur.setLayout(compoFacteurGl);

		facteurNbModBtn = new Button(compoFacteur, SWT.CHECK);
		facteurNbModBtn.setText("Nombre de modalités");

		final Label lblVar = new Label(labelsComposite, SWT.NONE);
		lblVar.setText("Variable indépendante : ");

		final Composite compoVar = new Composite(labelsComposite, SWT.NONE);
		compoVar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Four columns so all four variable boxes sit on a single row.
		final GridLayout compoVarGl = new GridLayout(4, false);
		compoVarGl.horizontalSpacing = 20;
		compoVar.setLayout(compoVarGl);

		varNomLongBtn = new Button(compoVar, SWT.CHECK);
		varNomLongBtn.setText("Nom long");

		varTypeBtn = new Button(compoVar, SWT.CHECK);
		varTypeBtn.setText("Type");

		varEchelleBtn = new Button(compoVar, SWT.CHECK);
		varEchelleBtn.setText("Echelle de notation");

		varUniteParcours = new Button(compoVar, SWT.CHECK);
		varUniteParcours.setText("Unité de parcours");

		final Label lblMateriel = new Label(labelsComposite, SWT.NONE);
		lblMateriel.setText("Matériel semi-automatique : ");

		final Composite compoMateriel = new Composite(labelsComposite, SWT.NONE);
		compoMateriel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Three columns for two boxes, so the last cell of the row stays empty.
		final GridLayout compoMaterielGl = new GridLayout(3, false);
		compoMaterielGl.horizontalSpacing = 20;
		compoMateriel.setLayout(compoMaterielGl);

		materielPortBtn = new Button(compoMateriel, SWT.CHECK);
		materielPortBtn.setText("Port de communication");

		materielNbVarBtn = new Button(compoMateriel, SWT.CHECK);
		materielNbVarBtn.setText("Nombre de variables");

		final Label lblProtocole = new Label(labelsComposite, SWT.NONE);
		lblProtocole.setText("Protocole : ");

		final Composite compoProto = new Composite(labelsComposite, SWT.NONE);
		compoProto.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		final GridLayout compoProtoGl = new GridLayout(3, false);
		compoProtoGl.horizontalSpacing = 20;
		compoProto.setLayout(compoProtoGl);

		protoAlgoBtn = new Button(compoProto, SWT.CHECK);
		protoAlgoBtn.setText("Algorithme");

		protoNbFacteursBtn = new Button(compoProto, SWT.CHECK);
		protoNbFacteursBtn.setText("Nombre de facteurs");

		protoNbTraitementsBtn = new Button(compoProto, SWT.CHECK);
		protoNbTraitementsBtn.setText("Nombre de traitements");

		final Label lblProjetSaisie = new Label(labelsComposite, SWT.NONE);
		lblProjetSaisie.setText("Projet de saisie : ");

		final Composite compoProjetSaisie = new Composite(labelsComposite, SWT.NONE);
		compoProjetSaisie.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Three columns for four boxes, so the fourth box, Etat, wraps onto a second row.
		final GridLayout compoProjetSaisieGl = new GridLayout(3, false);
		compoProjetSaisieGl.horizontalSpacing = 20;
		compoProjetSaisie.setLayout(compoProjetSaisieGl);

		projetNbVarBtn = new Button(compoProjetSaisie, SWT.CHECK);
		projetNbVarBtn.setText("Nombre de variables");

		projetPlateformeBtn = new Button(compoProjetSaisie, SWT.CHECK);
		projetPlateformeBtn.setText("Plateforme");

		projetDispoBtn = new Button(compoProjetSaisie, SWT.CHECK);
		projetDispoBtn.setText("Dispositif");

		projetEtatBtn = new Button(compoProjetSaisie, SWT.CHECK);
		projetEtatBtn.setText("Etat");

		final Label lblSaisie = new Label(labelsComposite, SWT.NONE);
		lblSaisie.setText("Saisie : ");

		final Composite compoSaisie = new Composite(labelsComposite, SWT.NONE);
		compoSaisie.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		// Same three-column grid as the projet group; the Plateforme box wraps onto a second row.
		final GridLayout compoSaisieGl = new GridLayout(3, false);
		compoSaisieGl.horizontalSpacing = 20;
		compoSaisie.setLayout(compoSaisieGl);

		saisieDateFinBtn = new Button(compoSaisie, SWT.CHECK);
		saisieDateFinBtn.setText("Date de fin");

		saisieProjetBtn = new Button(compoSaisie, SWT.CHECK);
		saisieProjetBtn.setText("Projet de Saisie");

		saisieDispoBtn = new Button(compoSaisie, SWT.CHECK);
		saisieDispoBtn.setText("Dispositif");

		saisiePlateformeBtn = new Button(compoSaisie, SWT.CHECK);
		saisiePlateformeBtn.setText("Plateforme");

		// The scroller only manages the composite set here. Expanding in both directions makes the
		// labels composite at least as large as the visible area, and larger when the minimum
		// height asks for it.
		scroller.setContent(labelsComposite);
		// The minimum height comes from the tab folder's preferred height, which takes its tab
		// contents into account. Scroll bars appear once the visible area is shorter than that.
		scroller.setMinHeight(tabFolder.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scroller.setExpandVertical(true);
		scroller.setExpandHorizontal(true);

		// On every resize, the minimum height is recomputed by asking the folder for its preferred
		// height at the labels composite's current client height. The -1 passed for the width is
		// SWT.DEFAULT.
		scroller.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(final ControlEvent e) {
				final Rectangle r = labelsComposite.getClientArea();
				scroller.setMinHeight(tabFolder.computeSize(-1, r.height).y);
			}
		});

		// Must run after every widget exists, because the listeners refer to colorLbl, textureLbl,
		// the two buttons and the two maps.
		addListeners();

		// Runs last because it sets the selection of check boxes that must already be created. It
		// also fills the combos, which addListeners has already hooked.
		initialize();

		return composite;
	}

	/**
	 * Returns the TypeBckgd chosen in a combo, or null when nothing is selected. The cast holds
	 * because both combos are given only TypeBckgd values as input.
	 */
	private TypeBckgd getTypeBckgdSelected(final ComboViewer viewer) {
		final StructuredSelection selection = (StructuredSelection) viewer.getSelection();
		if (selection.isEmpty()) {
			return null;
		}

		return (TypeBckgd) selection.getFirstElement();
	}

	private void addListeners() {
		// Choosing a type shows its stored colour on the swatch. With no selection, the lookup
		// uses a null key that is never stored and so returns null, which setBackground treats as
		// a reset to the default background.
		colorComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final TypeBckgd bg = getTypeBckgdSelected(colorComboViewer);
				colorLbl.setBackground(colorsBg.get(bg));
			}
		});

		// Edits the colour of the selected type through a system ColorDialog. The result is stored
		// in the map first and the swatch is then refreshed from the map, so the two stay equal.
		colorBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final TypeBckgd bg = getTypeBckgdSelected(colorComboViewer);
				// With no type selected there is nothing to edit, so the click is ignored.
				if (bg != null) {
					final ColorDialog dlg = new ColorDialog(getShell());
					// Seeds the dialog with the swatch's current background, which is the stored
					// colour of the selected type once a type has been chosen.
					dlg.setRGB(colorLbl.getBackground().getRGB());
					final RGB rgb = dlg.open();
					// ColorDialog.open returns null when the user cancels; in that case the map
					// and the swatch stay unchanged.
					if (rgb != null) {
						colorsBg.put(bg, new Color(getShell().getDisplay(), rgb));
						colorLbl.setBackground(colorsBg.get(bg));
					}
				}

			}
		});

		// Choosing a type shows its stored texture string in textureLbl. Every type has an entry,
		// filled in initialize.
		textureComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final TypeBckgd bg = getTypeBckgdSelected(textureComboViewer);
				textureLbl.setText(texturesBg.get(bg));
			}
		});

		// Opens TextureDialog with the current text as its starting value. The map and the label
		// are updated only when the user confirms with OK.
		textureBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final TypeBckgd bg = getTypeBckgdSelected(textureComboViewer);
				if (bg != null) {
					final TextureDialog dlg = new TextureDialog(getShell(), textureLbl.getText());
					if (dlg.open() == Window.OK) {
						// A null texture is saved as the empty string. This keeps the rule that
						// texturesBg holds no null values, which okPressed depends on.
						final String texture = dlg.getTexture()!=null?dlg.getTexture():"";
						texturesBg.put(bg, texture);
						textureLbl.setText(texture);
					}
				}
			}
		});

	}

	/**
	 * Copies the model into the working maps and the widgets. Both combo inputs list the ten types
	 * in enum order, and every type gets one colour entry and one texture entry so okPressed finds
	 * all ten. The label loops only ever check boxes, relying on new check boxes starting
	 * unchecked. A Labels constant that does not belong to a group falls to default and is
	 * ignored.
	 */
	private void initialize() {
		// Gathers the platforms and the unassigned devices reported by the site DAO into one local
		// list of ObjetMetier.
		final List<ObjetMetier> objets = new ArrayList<ObjetMetier>();
		SiteDAO.remplirListe(site.getPlateformeDAO().getPlateformes(), objets);
		SiteDAO.remplirListe(site.getPlateformeDAO().getDispositifNonAffectes(), objets);

		colorComboViewer.setInput(new Object[] { TypeBckgd.pfs, TypeBckgd.dispos, TypeBckgd.blocs, TypeBckgd.ssblocs, TypeBckgd.puind,
		TypeBckgd.pusurf, TypeBckgd.puano, TypeBckgd.ind, TypeBckgd.indano, TypeBckgd.maillevide });
		textureComboViewer.setInput(new Object[] { TypeBckgd.pfs, TypeBckgd.dispos, TypeBckgd.blocs, TypeBckgd.ssblocs, TypeBckgd.puind,
		TypeBckgd.pusurf, TypeBckgd.puano, TypeBckgd.ind, TypeBckgd.indano, TypeBckgd.maillevide });

		// ColorUtil.getColor turns each colour value stored in the model into an SWT Color for the
		// swatch.
		colorsBg.put(TypeBckgd.pfs, ColorUtil.getColor(configurationGraphique.getCouleurPlateforme()));
		colorsBg.put(TypeBckgd.dispos, ColorUtil.getColor(configurationGraphique.getCouleurDispositif()));
		colorsBg.put(TypeBckgd.blocs, ColorUtil.getColor(configurationGraphique.getCouleurBloc()));
		colorsBg.put(TypeBckgd.ssblocs, ColorUtil.getColor(configurationGraphique.getCouleurSousBloc()));
		colorsBg.put(TypeBckgd.puind, ColorUtil.getColor(configurationGraphique.getCouleurPuIndividuel()));
		colorsBg.put(TypeBckgd.pusurf, ColorUtil.getColor(configurationGraphique.getCouleurPuSurfacique()));
		colorsBg.put(TypeBckgd.puano, ColorUtil.getColor(configurationGraphique.getCouleurPuAnomalie()));
		colorsBg.put(TypeBckgd.ind, ColorUtil.getColor(configurationGraphique.getCouleurIndividu()));
		colorsBg.put(TypeBckgd.indano, ColorUtil.getColor(configurationGraphique.getCouleurIndAnomalie()));
		colorsBg.put(TypeBckgd.maillevide, ColorUtil.getColor(configurationGraphique.getCouleurMailleVide()));

		// A null texture becomes the empty string. For example, a model with no platform texture
		// gives pfs an empty entry, and okPressed later writes that empty string back to the
		// model.
		String txt = configurationGraphique.getTexturePlateforme()!=null?configurationGraphique.getTexturePlateforme():"";
		texturesBg.put(TypeBckgd.pfs, txt);
		txt = configurationGraphique.getTextureDispositif()!=null?configurationGraphique.getTextureDispositif():"";
		texturesBg.put(TypeBckgd.dispos, txt);
		txt = configurationGraphique.getTextureBloc()!=null?configurationGraphique.getTextureBloc():"";
		texturesBg.put(TypeBckgd.blocs, txt);
		txt = configurationGraphique.getTextureSousBloc()!=null?configurationGraphique.getTextureSousBloc():"";
		texturesBg.put(TypeBckgd.ssblocs, txt);
		txt = configurationGraphique.getTexturePuIndividuel()!=null?configurationGraphique.getTexturePuIndividuel():"";
		texturesBg.put(TypeBckgd.puind, txt);
		txt = configurationGraphique.getTexturePuSurfacique()!=null?configurationGraphique.getTexturePuSurfacique():"";
		texturesBg.put(TypeBckgd.pusurf, txt);
		txt = configurationGraphique.getTexturePuAnomalie()!=null?configurationGraphique.getTexturePuAnomalie():"";
		texturesBg.put(TypeBckgd.puano, txt);
		txt = configurationGraphique.getTextureIndividu()!=null?configurationGraphique.getTextureIndividu():"";
		texturesBg.put(TypeBckgd.ind, txt);
		txt = configurationGraphique.getTextureIndAnomalie()!=null?configurationGraphique.getTextureIndAnomalie():"";
		texturesBg.put(TypeBckgd.indano, txt);
		txt = configurationGraphique.getTextureMailleVide()!=null?configurationGraphique.getTextureMailleVide():"";
		texturesBg.put(TypeBckgd.maillevide, txt);

		// The tooltip flag maps directly to its box, with no Labels constant involved.
		dispoTooltipsBtn.setSelection(configurationGraphique.isTooltipActive());

		// A box is checked when its constant appears in the matching list. A duplicate entry only
		// sets the same box twice.
		for (final Labels l : configurationGraphique.getLabelsDispo()) {
			switch (l) {
				case DISPO_NOM:
					dispoNomDispoBtn.setSelection(true);
					break;
				case DISPO_ETAT:
					dispoEtatDispoBtn.setSelection(true);
					break;
				case DISPO_NB_BLOCS:
					dispoNbBlocsDispoBtn.setSelection(true);
					break;

				default:
					break;
			}
		}

		// The bloc list uses DISPO_NOM for the Nom Dispositif box. okPressed adds that same
		// constant for this box.
		for (final Labels l : configurationGraphique.getLabelsBloc()) {
			switch (l) {
				case DISPO_NOM:
					blocNomDispoBtn.setSelection(true);
					break;
				case BLOC_NUM:
					blocNumBlocBtn.setSelection(true);
					break;
				case BLOC_NB_PU:
					blocNbPUBtn.setSelection(true);
					break;

				default:
					break;
			}

		}
		// The sous-bloc list stores its Nombre de PU box as BLOC_NB_PU, the same constant the bloc
		// group uses.
		for (final Labels l : configurationGraphique.getLabelsSousBloc()) {
			switch (l) {
				case BLOC_NUM:
					sousBlocNumBlocBtn.setSelection(true);
					break;
				case SOUSBLOC_NUM:
					sousBlocNumSousBlocBtn.setSelection(true);
					break;
				case BLOC_NB_PU:
					sousBlocNbPUBtn.setSelection(true);
					break;

				default:
					break;
			}
		}
		// The individual-plot group maps nine constants. IND_X and IND_Y, if present in this list,
		// have no box here and fall to default.
		for (final Labels l : configurationGraphique.getLabelsPuIndividuel()) {
			switch (l) {
				case BLOC_NUM:
					puIndNumBlocBtn.setSelection(true);
					break;
				case SOUSBLOC_NUM:
					puIndNumSousBlocBtn.setSelection(true);
					break;
				case PU_NUM:
					puIndNumPuBtn.setSelection(true);
					break;
				case PU_TRAITEMENT:
					puIndTraitBtn.setSelection(true);
					break;
				case PU_FACT1:
					puIndFact1Btn.setSelection(true);
					break;
				case PU_FACT2:
					puIndFact2Btn.setSelection(true);
					break;
				case PU_FACT3:
					puIndFact3Btn.setSelection(true);
					break;
				case PU_TRAIT_COURT:
					puIndTraitCourtBtn.setSelection(true);
					break;
				case PU_NB_IND:
					puIndNbIndBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		// The surface list maps its X and Y boxes to IND_X and IND_Y and its ID box to PU_CODE_ID.
		// PU_NB_IND has no box here.
		for (final Labels l : configurationGraphique.getLabelsPuSurfacique()) {
			switch (l) {
				case BLOC_NUM:
					puSurfNumBlocBtn.setSelection(true);
					break;
				case SOUSBLOC_NUM:
					puSurfNumSousBlocBtn.setSelection(true);
					break;
				case PU_NUM:
					puSurfNumPuBtn.setSelection(true);
					break;
				case PU_TRAITEMENT:
					puSurfTraitBtn.setSelection(true);
					break;
				case IND_X:
					puSurfXBtn.setSelection(true);
					break;
				case IND_Y:
					puSurfYBtn.setSelection(true);
					break;
				case PU_FACT1:
					puSurfFact1Btn.setSelection(true);
					break;
				case PU_FACT2:
					puSurfFact2Btn.setSelection(true);
					break;
				case PU_FACT3:
					puSurfFact3Btn.setSelection(true);
					break;
				case PU_TRAIT_COURT:
					puSurfTraitCourtBtn.setSelection(true);
					break;
				case PU_CODE_ID:
					puCodeBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		// The individual list stores its N° PU box and its two treatment boxes with the PU_
		// constants, and its own number, bloc, sous-bloc and ID boxes with the IND_ constants.
		for (final Labels l : configurationGraphique.getLabelsIndividu()) {
			switch (l) {
				case PU_NUM:
					indNumPuBtn.setSelection(true);
					break;
				case PU_TRAITEMENT:
					indTraitBtn.setSelection(true);
					break;
				case IND_X:
					indXBtn.setSelection(true);
					break;
				case IND_Y:
					indYBtn.setSelection(true);
					break;
				case IND_NUM:
					indNumIndBtn.setSelection(true);
					break;
				case PU_TRAIT_COURT:
					indTraitCourtBtn.setSelection(true);
					break;
				case IND_SOUS_BLOC:
					indSousBlocBtn.setSelection(true);
					break;
				case IND_BLOC:
					indBlocBtn.setSelection(true);
					break;
				case IND_CODE_ID:
					indCodeBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsCodeEtat()) {
			switch (l) {
				case CODE_ETAT_VALEUR:
					codeEtatValeurBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsFacteur()) {
			switch (l) {
				case FACTEUR_NB_MODALITES:
					facteurNbModBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		// The independent-variable group keeps its field name varUniteParcours without the Btn
		// suffix, but it maps to VAR_UNITE_PARCOURS like the others.
		for (final Labels l : configurationGraphique.getLabelsVarInd()) {
			switch (l) {
				case VAR_NOM_LONG:
					varNomLongBtn.setSelection(true);
					break;
				case VAR_TYPE:
					varTypeBtn.setSelection(true);
					break;
				case VAR_ECHELLE:
					varEchelleBtn.setSelection(true);
					break;
				case VAR_UNITE_PARCOURS:
					varUniteParcours.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsMateriel()) {
			switch (l) {
				case MATERIEL_PORT:
					materielPortBtn.setSelection(true);
					break;
				case MATERIEL_NB_VAR:
					materielNbVarBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsProtocole()) {
			switch (l) {
				case PROTOCOLE_ALGORITHME:
					protoAlgoBtn.setSelection(true);
					break;
				case PROTOCOLE_NB_FACTEURS:
					protoNbFacteursBtn.setSelection(true);
					break;
				case PROTOCOLE_NB_TRAITEMENTS:
					protoNbTraitementsBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsProjetSaisie()) {
			switch (l) {
				case PROJET_SAISIE_NB_VAR:
					projetNbVarBtn.setSelection(true);
					break;
				case PROJET_SAISIE_PLATEFORME:
					projetPlateformeBtn.setSelection(true);
					break;
				case PROJET_SAISIE_DISPOSITIF:
					projetDispoBtn.setSelection(true);
					break;
				case PROJET_SAISIE_ETAT:
					projetEtatBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
		for (final Labels l : configurationGraphique.getLabelsSaisie()) {
			switch (l) {
				case SAISIE_DATE_FIN:
					saisieDateFinBtn.setSelection(true);
					break;
				case SAISIE_PROJET_SAISIE:
					saisieProjetBtn.setSelection(true);
					break;
				case SAISIE_DISPO:
					saisieDispoBtn.setSelection(true);
					break;
				case SAISIE_PLATEFORME:
					saisiePlateformeBtn.setSelection(true);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Keys of colorsBg and texturesBg, and the items of both combos. Adding a constant also needs
	 * an entry in both combo inputs, both map fills in initialize, the write-back in okPressed and
	 * a caption in the label provider.
	 */
	private enum TypeBckgd {
		pfs, dispos, blocs, ssblocs, puind, pusurf, puano, ind, indano, maillevide
	}

	/**
	 * Gives the French caption for each combo item. Any other element falls back to
	 * LabelProvider's text, which is the element's toString, or an empty string for null.
	 */
	private final class TypeElementComboLabelProvider extends LabelProvider {
		@Override
		public String getText(final Object element) {
			if (element instanceof TypeBckgd) {
				switch ((TypeBckgd) element) {
					case pfs:
						return "Plateformes";
					case dispos:
						return "Dispositifs";
					case blocs:
						return "Blocs";
					case ssblocs:
						return "Sous blocs";
					case puind:
						return "Parcelles individuelles";
					case pusurf:
						return "Parcelles surfaciques";
					case puano:
						return "Parcelles avec anomalies";
					case ind:
						return "Individus";
					case indano:
						return "Individus avec anomalies";
					case maillevide:
						return "Mailles vides";
				}
			}
			return super.getText(element);
		}
	}

	/**
	 * Writes the working state back to the model inside a RecordingCommand run on the editing
	 * domain's command stack. The changes therefore happen in a write transaction and are recorded
	 * as a single undoable command. The user is then told the view will refresh, and only after
	 * that does super.okPressed close the dialog. The check boxes are read while the command runs,
	 * before they are disposed.
	 */
	@Override
	protected void okPressed() {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {

			@Override
			protected void doExecute() {

				// Each colour is saved as the string form of its SWT Color. Every key is present
				// because initialize filled all ten.
				configurationGraphique.setCouleurPlateforme(colorsBg.get(TypeBckgd.pfs).toString());
				configurationGraphique.setCouleurDispositif(colorsBg.get(TypeBckgd.dispos).toString());
				configurationGraphique.setCouleurBloc(colorsBg.get(TypeBckgd.blocs).toString());
				configurationGraphique.setCouleurSousBloc(colorsBg.get(TypeBckgd.ssblocs).toString());
				configurationGraphique.setCouleurPuIndividuel(colorsBg.get(TypeBckgd.puind).toString());
				configurationGraphique.setCouleurPuSurfacique(colorsBg.get(TypeBckgd.pusurf).toString());
				configurationGraphique.setCouleurPuAnomalie(colorsBg.get(TypeBckgd.puano).toString());
				configurationGraphique.setCouleurIndividu(colorsBg.get(TypeBckgd.ind).toString());
				configurationGraphique.setCouleurIndAnomalie(colorsBg.get(TypeBckgd.indano).toString());
				configurationGraphique.setCouleurMailleVide(colorsBg.get(TypeBckgd.maillevide).toString());

				// Texture values are never null, so toString here just returns the stored string.
				configurationGraphique.setTexturePlateforme(texturesBg.get(TypeBckgd.pfs).toString());
				configurationGraphique.setTextureDispositif(texturesBg.get(TypeBckgd.dispos).toString());
				configurationGraphique.setTextureBloc(texturesBg.get(TypeBckgd.blocs).toString());
				configurationGraphique.setTextureSousBloc(texturesBg.get(TypeBckgd.ssblocs).toString());
				configurationGraphique.setTexturePuIndividuel(texturesBg.get(TypeBckgd.puind).toString());
				configurationGraphique.setTexturePuSurfacique(texturesBg.get(TypeBckgd.pusurf).toString());
				configurationGraphique.setTexturePuAnomalie(texturesBg.get(TypeBckgd.puano).toString());
				configurationGraphique.setTextureIndividu(texturesBg.get(TypeBckgd.ind).toString());
				configurationGraphique.setTextureIndAnomalie(texturesBg.get(TypeBckgd.indano).toString());
				configurationGraphique.setTextureMailleVide(texturesBg.get(TypeBckgd.maillevide).toString());

				// The tooltip flag is copied straight from its box.
				configurationGraphique.setTooltipActive(dispoTooltipsBtn.getSelection());

				// Each list is cleared and then rebuilt from its boxes, so the order of the add
				// calls sets the order of the labels in the model. An unchecked box simply leaves
				// its constant out; for example, with only Nom and Etat checked, the list becomes
				// DISPO_NOM then DISPO_ETAT.
				configurationGraphique.getLabelsDispo().clear();
				if (dispoNomDispoBtn.getSelection()) {
					configurationGraphique.getLabelsDispo().add(Labels.DISPO_NOM);
				}
				if (dispoEtatDispoBtn.getSelection()) {
					configurationGraphique.getLabelsDispo().add(Labels.DISPO_ETAT);
				}
				if (dispoNbBlocsDispoBtn.getSelection()) {
					configurationGraphique.getLabelsDispo().add(Labels.DISPO_NB_BLOCS);
				}

				// DISPO_NOM here matches the constant that initialize reads for blocNomDispoBtn.
				configurationGraphique.getLabelsBloc().clear();
				if (blocNomDispoBtn.getSelection()) {
					configurationGraphique.getLabelsBloc().add(Labels.DISPO_NOM);
				}
				if (blocNumBlocBtn.getSelection()) {
					configurationGraphique.getLabelsBloc().add(Labels.BLOC_NUM);
				}
				if (blocNbPUBtn.getSelection()) {
					configurationGraphique.getLabelsBloc().add(Labels.BLOC_NB_PU);
				}

				// BLOC_NB_PU is reused for the sous-bloc PU count, matching initialize.
				configurationGraphique.getLabelsSousBloc().clear();
				if (sousBlocNumBlocBtn.getSelection()) {
					configurationGraphique.getLabelsSousBloc().add(Labels.BLOC_NUM);
				}
				if (sousBlocNumSousBlocBtn.getSelection()) {
					configurationGraphique.getLabelsSousBloc().add(Labels.SOUSBLOC_NUM);
				}
				if (sousBlocNbPUBtn.getSelection()) {
					configurationGraphique.getLabelsSousBloc().add(Labels.BLOC_NB_PU);
				}

				// Up to nine constants can be stored here, in the order bloc, sous bloc, PU
				// number, long treatment, short treatment, the three factors, then individual
				// count.
				configurationGraphique.getLabelsPuIndividuel().clear();
				if (puIndNumBlocBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.BLOC_NUM);
				}
				if (puIndNumSousBlocBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.SOUSBLOC_NUM);
				}
				if (puIndNumPuBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_NUM);
				}
				if (puIndTraitBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_TRAITEMENT);
				}
				if (puIndTraitCourtBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_TRAIT_COURT);
				}
				if (puIndFact1Btn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_FACT1);
				}
				if (puIndFact2Btn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_FACT2);
				}
				if (puIndFact3Btn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_FACT3);
				}
				if (puIndNbIndBtn.getSelection()) {
					configurationGraphique.getLabelsPuIndividuel().add(Labels.PU_NB_IND);
				}

				// The surface list stores X and Y as IND_X and IND_Y and the ID box as PU_CODE_ID,
				// in the same order in which initialize maps them.
				configurationGraphique.getLabelsPuSurfacique().clear();
				if (puSurfNumBlocBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.BLOC_NUM);
				}
				if (puSurfNumSousBlocBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.SOUSBLOC_NUM);
				}
				if (puSurfNumPuBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_NUM);
				}
				if (puSurfTraitBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_TRAITEMENT);
				}
				if (puSurfTraitCourtBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_TRAIT_COURT);
				}
				if (puSurfFact1Btn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_FACT1);
				}
				if (puSurfFact2Btn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_FACT2);
				}
				if (puSurfFact3Btn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_FACT3);
				}
				if (puSurfXBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.IND_X);
				}
				if (puSurfYBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.IND_Y);
				}
				if (puCodeBtn.getSelection()) {
					configurationGraphique.getLabelsPuSurfacique().add(Labels.PU_CODE_ID);
				}

				// The individual list's own constants are mixed with the PU_ ones for its PU
				// number and treatments, exactly as initialize reads them.
				configurationGraphique.getLabelsIndividu().clear();
				if (indNumIndBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_NUM);
				}
				if (indXBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_X);
				}
				if (indYBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_Y);
				}
				if (indNumPuBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.PU_NUM);
				}
				if (indTraitBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.PU_TRAITEMENT);
				}
				if (indTraitCourtBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.PU_TRAIT_COURT);
				}
				if (indSousBlocBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_SOUS_BLOC);
				}
				if (indBlocBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_BLOC);
				}
				if (indCodeBtn.getSelection()) {
					configurationGraphique.getLabelsIndividu().add(Labels.IND_CODE_ID);
				}

				// The single-box groups that follow are each cleared and then hold at most one
				// constant.
				configurationGraphique.getLabelsCodeEtat().clear();
				if (codeEtatValeurBtn.getSelection()) {
					configurationGraphique.getLabelsCodeEtat().add(Labels.CODE_ETAT_VALEUR);
				}

				configurationGraphique.getLabelsFacteur().clear();
				if (facteurNbModBtn.getSelection()) {
					configurationGraphique.getLabelsFacteur().add(Labels.FACTEUR_NB_MODALITES);
				}

				// The four variable boxes are added in their on-screen order.
				configurationGraphique.getLabelsVarInd().clear();
				if (varNomLongBtn.getSelection()) {
					configurationGraphique.getLabelsVarInd().add(Labels.VAR_NOM_LONG);
				}
				if (varTypeBtn.getSelection()) {
					configurationGraphique.getLabelsVarInd().add(Labels.VAR_TYPE);
				}
				if (varEchelleBtn.getSelection()) {
					configurationGraphique.getLabelsVarInd().add(Labels.VAR_ECHELLE);
				}
				if (varUniteParcours.getSelection()) {
					configurationGraphique.getLabelsVarInd().add(Labels.VAR_UNITE_PARCOURS);
				}

				configurationGraphique.getLabelsMateriel().clear();
				if (materielPortBtn.getSelection()) {
					configurationGraphique.getLabelsMateriel().add(Labels.MATERIEL_PORT);
				}
				if (materielNbVarBtn.getSelection()) {
					configurationGraphique.getLabelsMateriel().add(Labels.MATERIEL_NB_VAR);
				}

				configurationGraphique.getLabelsProtocole().clear();
				if (protoAlgoBtn.getSelection()) {
					configurationGraphique.getLabelsProtocole().add(Labels.PROTOCOLE_ALGORITHME);
				}
				if (protoNbFacteursBtn.getSelection()) {
					configurationGraphique.getLabelsProtocole().add(Labels.PROTOCOLE_NB_FACTEURS);
				}
				if (protoNbTraitementsBtn.getSelection()) {
					configurationGraphique.getLabelsProtocole().add(Labels.PROTOCOLE_NB_TRAITEMENTS);
				}

				// Labels for the input project, again in on-screen order: variable count,
				// platform, device, state.
				configurationGraphique.getLabelsProjetSaisie().clear();
				if (projetNbVarBtn.getSelection()) {
					configurationGraphique.getLabelsProjetSaisie().add(Labels.PROJET_SAISIE_NB_VAR);
				}
				if (projetPlateformeBtn.getSelection()) {
					configurationGraphique.getLabelsProjetSaisie().add(Labels.PROJET_SAISIE_PLATEFORME);
				}
				if (projetDispoBtn.getSelection()) {
					configurationGraphique.getLabelsProjetSaisie().add(Labels.PROJET_SAISIE_DISPOSITIF);
				}
				if (projetEtatBtn.getSelection()) {
					configurationGraphique.getLabelsProjetSaisie().add(Labels.PROJET_SAISIE_ETAT);
				}

				configurationGraphique.getLabelsSaisie().clear();
				if (saisieDateFinBtn.getSelection()) {
					configurationGraphique.getLabelsSaisie().add(Labels.SAISIE_DATE_FIN);
				}
				if (saisieProjetBtn.getSelection()) {
					configurationGraphique.getLabelsSaisie().add(Labels.SAISIE_PROJET_SAISIE);
				}
				if (saisieDispoBtn.getSelection()) {
					configurationGraphique.getLabelsSaisie().add(Labels.SAISIE_DISPO);
				}
				if (saisiePlateformeBtn.getSelection()) {
					configurationGraphique.getLabelsSaisie().add(Labels.SAISIE_PLATEFORME);
				}

			}
		});

		// Shown after the command has run and before the dialog closes. It is modal, so the dialog
		// stays open until the user acknowledges it.
		MessageDialog.openInformation(getShell(), "Rafraichissement de la visualisation graphique",
				"Pour prendre en compte les modifications, l'outil graphique va être rafraichit.");

		// Sets the OK return code and closes the shell, which disposes every widget the fields
		// refer to.
		super.okPressed();
	}

}
