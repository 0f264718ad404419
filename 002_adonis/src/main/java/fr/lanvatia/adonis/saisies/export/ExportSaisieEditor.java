/*
 * Hosts an editor where the user picks field-entry sessions, views their measurements in a table
 * and exports them to CSV or XML. createPartControl builds a vertical sash. Its top part scrolls
 * and holds a search criteria panel, a checkbox list of sessions and four buttons; its bottom
 * group holds the tabular view. The list's selection listener, the "Tous" and "Aucun" buttons and
 * setSessionsRecherche all call refreshVisuTab, which rebuilds the measurement map, replaces the
 * tabular component and enables both export buttons. Both exports read their sessions from that
 * current component, so they match the last refresh.
 */
package fr.lanvatia.adonis.saisies.export;

import com.swtdesigner.ResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.saisies.SaisiesActivator;
import fr.lanvatia.adonis.saisies.export.recherche.CritereExport;
import fr.lanvatia.adonis.saisies.util.SaisieUtil;
import fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireComponent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public class ExportSaisieEditor extends EditorPart {

    /**
     * Editor id that ExportSaisieHandler passes to openEditor to open this editor.
     */
    public static final String ID = "fr.adonis.saisie.export.editor"; //$NON-NLS-1$
    private ScrolledComposite scrolledComposite;
    private Composite composite;
    private Group grpRecherche;
    private Group visuComposite;
    private VisualisationTabulaireComponent visu;
    /**
     * Measurements grouped by business object, then by variable; each refreshVisuTab replaces it
     * and hands it to the new tabular component.
     */
    private HashMap<ObjetMetier, HashMap<Variable, List<MesureVariable>>> mapObjetMetierVarMesurVar;
    private Button exportBtn;
    private Button exportXMLBtn;
    private CheckboxTableViewer listViewer;
    private Group grpListe;

    public ExportSaisieEditor() {
	setTitleImage(ResourceManager.getPluginImage("fr.lanvatia.adonis.saisies", "icons/export.jpg")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
	setSite(site);
	setInput(input);
	setPartName(input.getName());
	// Created here so the map is non-null before any UI exists; refreshVisuTab replaces it later.
	mapObjetMetierVarMesurVar = new HashMap<>();
    }

    @Override
    public boolean isDirty() {
	// Always false, so the workbench never asks to save; doSave and doSaveAs do nothing.
	return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
	return false;
    }

    @Override
    public void createPartControl(Composite parent) {

	SashForm sash = new SashForm(parent, SWT.VERTICAL);
	sash.setLayout(new GridLayout(1, false));

	scrolledComposite = new ScrolledComposite(sash, SWT.H_SCROLL | SWT.V_SCROLL);
	scrolledComposite.setExpandHorizontal(true);
	scrolledComposite.setExpandVertical(true);
	composite = new Composite(scrolledComposite, SWT.NONE);
	GridLayout layout = new GridLayout(2, false);
	composite.setLayout(layout);

	// With expandHorizontal and expandVertical set, the scrolled composite needs a minimum size;
	// it is recomputed on each resize so scrollbars appear once the content no longer fits.
	scrolledComposite.addControlListener(new ControlAdapter() {

	    @Override
	    public void controlResized(ControlEvent e) {
		scrolledComposite.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	    }
	});

	composite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
	// INHERIT_FORCE makes child controls, groups included, draw over the white background instead
	// of their own.
	composite.setBackgroundMode(SWT.INHERIT_FORCE);
	grpRecherche = new Group(composite, SWT.NONE);
	grpRecherche.setText("Filtrer la liste sur les valeurs d'attributs"); //$NON-NLS-1$
	grpRecherche.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
	grpRecherche.setLayout(new GridLayout(1, false));
	// The criteria panel gets this editor as an argument.
	new CritereExport(grpRecherche, SWT.NONE, this);

	grpListe = new Group(composite, SWT.NONE);
	grpListe.setText("Liste des saisies et sessions retenues"); //$NON-NLS-1$
	GridLayout gl = new GridLayout(2, false);
	gl.marginTop = 0;
	gl.verticalSpacing = 3;
	grpListe.setLayout(gl);
	grpListe.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

	// In the two-column grid, the table spans four rows of the second column, so the buttons stack
	// in the first column in creation order: Export CSV, Export XML, Tous, Aucun.
	exportBtn = new Button(grpListe, SWT.NONE);
	exportBtn.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	exportBtn.setText("Export CSV"); //$NON-NLS-1$
	// Disabled until refreshVisuTab has created the tabular component that the exports read from.
	exportBtn.setEnabled(false);
	exportBtn.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent e) {
		exportCSV();
	    }
	});

	listViewer = CheckboxTableViewer.newCheckList(grpListe, SWT.NONE);
	Table table = listViewer.getTable();
	table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 4));
	listViewer.setContentProvider(new ArrayContentProvider());
	listViewer.setLabelProvider(new LabelProvider() {

	    @Override
	    public String getText(Object element) {
		// A session label joins the saisie name (or the project name when that is null or empty),
		// the end date (or the start date when there is none), the experimenter's first and last
		// name, and the project's device names in brackets, e.g. "Essai - <date> - <first> <last>
		// [ D1 D2 ]".
		if (element instanceof Session) {
		    Session session = (Session) element;
		    Saisie saisie = session.getSaisie();
		    String result = saisie.getNom();
		    if (result == null || result.isEmpty()) {
			result = saisie.getProjetDeSaisie().getNom();
		    }
		    Date sessionDate = session.getDateFin();
		    if (sessionDate == null) {
			sessionDate = session.getDateDebut();
		    }
		    result = result + " - "; //$NON-NLS-1$
		    result = result + FormatUtil.getSimpleDateHeureFormat().format(sessionDate);
		    result = result + " - " + session.getExperimentateur().getPrenom() + " " + session.getExperimentateur().getNom(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		    result = result + "  [ "; //$NON-NLS-1$
		    for (Dispositif disp : saisie.getProjetDeSaisie().getDispositifs()) {
			result = result + disp.getNom() + " "; //$NON-NLS-1$
		    }
		    result = result + "]"; //$NON-NLS-1$
		    return result;
		}
		// Elements other than sessions use the shared application label provider.
		return AdonisLabelProvider.getInstance().getText(element);
	    }
	});

	listViewer.addSelectionChangedListener(new ISelectionChangedListener() {

	    @Override
	    public void selectionChanged(SelectionChangedEvent event) {
		// The list is rebuilt from the checked elements, not from the selection the event carries,
		// and only Session objects are kept.
		List<Session> sessionsFiltre = new ArrayList<>();
		Object[] checkedElements = listViewer.getCheckedElements();
		for (Object obj : checkedElements) {
		    if (obj instanceof Session) {
			sessionsFiltre.add((Session) obj);
		    }
		}
		refreshVisuTab(sessionsFiltre);
	    }
	});

	exportXMLBtn = new Button(grpListe, SWT.NONE);
	exportXMLBtn.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	exportXMLBtn.setText("Export XML"); //$NON-NLS-1$
	exportXMLBtn.setEnabled(false);
	exportXMLBtn.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent e) {
		exportXML();
	    }
	});

	Button toutCocher = new Button(grpListe, SWT.NONE);
	toutCocher.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	toutCocher.setToolTipText("Sélectionne toutes les sessions"); //$NON-NLS-1$
	toutCocher.setText("Tous"); //$NON-NLS-1$
	toutCocher.addSelectionListener(new SelectionAdapter() {

	    @Override
	    public void widgetSelected(SelectionEvent e) {
		List<Session> sessionsFiltre = new ArrayList<>();
		// Takes every session in the viewer input, which setSessionsRecherche sets as an array,
		// then checks them all and refreshes the table with them.
		for (Object obj : (Object[]) listViewer.getInput()) {
		    if (obj instanceof Session) {
			sessionsFiltre.add((Session) obj);
		    }
		}
		listViewer.setCheckedElements(sessionsFiltre.toArray());
		refreshVisuTab(sessionsFiltre);

	    }
	});

	Button toutDeCocher = new Button(grpListe, SWT.NONE);
	toutDeCocher.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
	toutDeCocher.setText("Aucun"); //$NON-NLS-1$
	toutDeCocher.setToolTipText("Déselectionne toutes les sessions"); //$NON-NLS-1$
	toutDeCocher.addSelectionListener(new SelectionAdapter() {
	    @Override
	    public void widgetSelected(SelectionEvent e) {
		// An empty list unchecks everything and rebuilds the table with no sessions;
		// refreshVisuTab still leaves the export buttons enabled.
		List<Session> sessionsFiltre = new ArrayList<>();
		listViewer.setCheckedElements(sessionsFiltre.toArray());
		refreshVisuTab(sessionsFiltre);
	    }
	});

	visuComposite = new Group(sash, SWT.NONE);
	visuComposite.setText("Filtrage direct sur tableau"); //$NON-NLS-1$
	visuComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	visuComposite.setLayout(new GridLayout(1, false));

	// The search and list area gets 30% of the height and the tabular area gets 70%.
	sash.setWeights(new int[] { 30, 70 });
	sash.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
	// The composite is packed before setContent so it already has its preferred size when the
	// scrolled composite starts showing it.
	composite.pack();
	scrolledComposite.setContent(composite);

	// ExportSaisieInput answers a Session.class adapter request with its session list; any other
	// input gives null, and the list then starts empty.
	Object sessions = getEditorInput().getAdapter(Session.class);
	if (sessions != null) {
	    setSessionsRecherche((List<Session>) sessions);
	}
    }

    @Override
    public void setFocus() {

    }

    /**
     * Sets the sessions as an array input, checks them all and shows all of them in the table.
     */
    public void setSessionsRecherche(List<Session> sessionSelected) {
	listViewer.setInput(sessionSelected.toArray());
	listViewer.setAllChecked(true);
	refreshVisuTab(sessionSelected);
    }

    /**
     * Mise à jour de la visualisation tabulaire selon les sessionSelected
     * 
     * @param sessionSelected
     */
    public void refreshVisuTab(List<Session> sessionSelected) {
	// The old component is disposed first so that the group holds only one table; otherwise each
	// refresh would add another child.
	if (this.visu != null && !this.visu.isDisposed())
	    this.visu.dispose();

	// The map is rebuilt from only the given sessions, so an empty list gives a table with no
	// rows.
	this.mapObjetMetierVarMesurVar = SaisieUtil.createMapMesures(sessionSelected);

	this.visu = new VisualisationTabulaireComponent(visuComposite, SWT.NONE, sessionSelected, mapObjetMetierVarMesurVar, null, false, true, false);
	this.visu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	// After packing the group, the sash (the scrolled composite's parent) is laid out again so the
	// new component takes its space.
	visuComposite.pack();
	scrolledComposite.getParent().layout(true);

	// Enabled after any refresh, even one with no sessions, because a tabular component now
	// exists.
	exportBtn.setEnabled(true);
	exportXMLBtn.setEnabled(true);
    }

    /**
     * Asks for a target file, collects the saisies of the sessions the table currently shows and
     * hands them to ExportSaisieXml; any exception is logged and reported with a generic error
     * dialog.
     */
    public void exportXML() {
	try {
	    FileDialog dlg = new FileDialog(getSite().getShell(), SWT.SAVE);
	    dlg.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
	    dlg.setText("Export des saisies"); //$NON-NLS-1$
	    String path = dlg.open();
	    // A null path means the dialog was cancelled, so nothing is written.
	    if (path == null) {
		return;
	    }
	    // The extension is added when missing: "data" becomes "data.xml". The check is
	    // case-sensitive, so "data.XML" becomes "data.XML.xml".
	    if (!path.endsWith(".xml")) { //$NON-NLS-1$
		path = path + ".xml"; //$NON-NLS-1$
	    }
	    // A set, so a saisie with several sessions in the table is passed once.
	    HashSet<Saisie> listSaisies = new HashSet<>();
	    for (Session s : visu.getSessions()) {
		listSaisies.add(s.getSaisie());
	    }
	    ExportSaisieXml exportXmlService = new ExportSaisieXml(visu, listSaisies);
	    exportXmlService.export(path);
	    MessageDialog.openInformation(getSite().getShell(), "Export effectué", "Les données ont été exportées dans le fichier : " + path); //$NON-NLS-1$ //$NON-NLS-2$
	} catch (Exception e) {
	    SaisiesActivator.getLogger().logError(e);
	    MessageDialog.openError(getSite().getShell(), "Erreur", "Une erreur s'est produite pendant l'export"); //$NON-NLS-1$ //$NON-NLS-2$
	}
    }

    /**
     * Same flow as exportXML, but with ExportSaisieCsv. Only IOException is caught here, and its
     * message is shown in the error dialog.
     */
    public void exportCSV() {
	try {
	    FileDialog dlg = new FileDialog(getSite().getShell(), SWT.SAVE);

	    dlg.setFilterExtensions(new String[] { "*.csv" }); //$NON-NLS-1$
	    dlg.setText("Export des saisies"); //$NON-NLS-1$
	    String path = dlg.open();
	    if (path == null) {
		return;
	    }
	    if (!path.endsWith(".csv")) { //$NON-NLS-1$
		path = path + ".csv"; //$NON-NLS-1$
	    }
	    HashSet<Saisie> listSaisies = new HashSet<>();
	    for (Session s : visu.getSessions()) {
		listSaisies.add(s.getSaisie());
	    }

	    ExportSaisieCsv exportSaisieCsv = new ExportSaisieCsv(visu, listSaisies);
	    exportSaisieCsv.export(path);
	    MessageDialog.openInformation(getSite().getShell(), "Export effectué", "Les données ont été exportées dans le fichier : " + path); //$NON-NLS-1$ //$NON-NLS-2$

	} catch (IOException e) {
	    SaisiesActivator.getLogger().logError(e);
	    MessageDialog.openError(getSite().getShell(), "Erreur", "Une erreur s'est produite pendant l'export:\n" + e.getLocalizedMessage()); //$NON-NLS-1$ //$NON-NLS-2$
	}
    }
}
