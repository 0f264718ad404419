/*
 * Lists, in three tables grouped by anomaly type, the anomalies recorded for each dispositif of
 * one projet de saisie: wrong treatment, missing individual and not controlled. For each
 * dispositif the anomalies come from its control dispositif when it has one, and otherwise from
 * the dispositif itself. creerLigneAnomalie turns one anomaly into a table row: coordinates, the
 * plot, sub-bloc and bloc numbers found by walking the object's parents, the corrected flag, the
 * planned treatment and, for wrong-treatment rows only, the observed treatment and description.
 * The PDF button closes the dialog, hands the project to ControleDispositifMock and opens the
 * synthesis editor on it.
 */
package fr.lanvatia.adonis.transfert.ihm.retour;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.ControleDispositifMock;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class AnomaliesDialog extends TitleAreaDialog {

	private final ProjetDeSaisie projetSaisie;
	/**
	 * Only this table is kept as a field; the other two tables exist as locals inside
	 * createDialogArea.
	 */
	private Table tableErrIndividu;

	public AnomaliesDialog(final Shell parentShell, final ProjetDeSaisie pds) {
		super(parentShell);
		setShellStyle(66672);
		projetSaisie = pds;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Liste des anomalies");
	}

	@Override
	protected Control createContents(final Composite parent) {
		final Control contents = super.createContents(parent);
		// Title and message are set after super.createContents because the title area only exists
		// once that call returns.
		setTitle("Listing des anomalies");
		setMessage("Liste des anomalies de traitement et de non contrôle.", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected Point getInitialSize() {
		try {
			// The size is the primary monitor's size minus 150 in each direction, for example
			// 1920x1080 gives 1770x930. If anything fails, such as Display.getCurrent() returning
			// null off the UI thread, the size falls back to 600x500.
			final Rectangle bound = Display.getCurrent().getPrimaryMonitor().getBounds();
			return new Point(bound.width - 150, bound.height - 150);
		} catch (final Exception e) {
			return new Point(600, 500);
		}
	}

	/**
	 * Cell indices 0 to 8 match the column order built in createDialogArea. Only wrong-treatment
	 * rows write cells 7 and 8, which is why the other two tables can stop at seven columns.
	 */
	private void creerLigneAnomalie(final Table table, final Anomalie anomalie) {
		final TableItem ligne = new TableItem(table, SWT.NONE);
		ligne.setText(0, String.valueOf(anomalie.getObjetMetier().getX()));
		ligne.setText(1, String.valueOf(anomalie.getObjetMetier().getY()));

		// -1 means "not found", and the matching cell is then left blank. For example, an Individu
		// in a plot under a plain Bloc fills the PU and Bloc cells and leaves Sous bloc empty.
		int numPU = -1, numSSBloc = -1, numBloc = -1;
		if (anomalie.getObjetMetier() instanceof Individu) {
			// An Individu reaches its bloc only through its parcelle unitaire.
			numPU = ((Individu) anomalie.getObjetMetier()).getParcelleUnitaire().getNumero();
			AbstractBloc absBloc = ((Individu) anomalie.getObjetMetier()).getParcelleUnitaire().getAbstractBloc();
			// A SousBloc supplies both its own number and its parent bloc's number; a plain Bloc
			// supplies only the bloc number.
			if (absBloc instanceof SousBloc) {
				numSSBloc = ((SousBloc) absBloc).getNumero();
				numBloc = ((SousBloc) absBloc).getBloc().getNumero();
			} else if (absBloc instanceof Bloc) {
				numBloc = ((Bloc) absBloc).getNumero();
			}
		} else if (anomalie.getObjetMetier() instanceof PuSurfacique) {
			// A PuSurfacique is itself the plot, so its own number and bloc are read directly.
			numPU = ((PuSurfacique) anomalie.getObjetMetier()).getNumero();
			AbstractBloc absBloc = ((PuSurfacique) anomalie.getObjetMetier()).getAbstractBloc();
			if (absBloc instanceof SousBloc) {
				numSSBloc = ((SousBloc) absBloc).getNumero();
				numBloc = ((SousBloc) absBloc).getBloc().getNumero();
			} else if (absBloc instanceof Bloc) {
				numBloc = ((Bloc) absBloc).getNumero();
			}
		}
		if (numPU != -1) {
			ligne.setText(2, String.valueOf(numPU));
		}
		if (numSSBloc != -1) {
			ligne.setText(3, String.valueOf(numSSBloc));
		}
		if (numBloc != -1) {
			ligne.setText(4, String.valueOf(numBloc));
		}

		ligne.setText(5, anomalie.isValidee() ? "Oui" : "Non");
		// The planned treatment is the one of the ParcelleUnitaire that DispositifUtil.getParent
		// returns for the anomaly's object. It fills the Prévu column of every table.
		final ParcelleUnitaire pu = DispositifUtil.getParent(anomalie.getObjetMetier(),
				ParcelleUnitaire.class);
		final Traitement currentTraitement = pu.getTraitement();
		ligne.setText(6, AdonisLabelProvider.getInstance().getText(currentTraitement));

		// Only this anomaly type carries an observed treatment and a comment, and only its table
		// has the Constaté and Commentaire columns.
		if (anomalie.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
			ligne.setText(7, AdonisLabelProvider.getInstance().getText(anomalie.getTraitementConstate()));
			ligne.setText(8, anomalie.getDescription());
		}
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		final Composite container = new Composite(composite, SWT.NONE);

		// A vertical FillLayout gives the three groups equal shares of the dialog's height.
		final FillLayout fillLayout = new FillLayout(SWT.VERTICAL);
		container.setLayout(fillLayout);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		final Group grpErreurDeTraitement = new Group(container, SWT.NONE);
		grpErreurDeTraitement.setLayout(new FillLayout(SWT.HORIZONTAL));
		grpErreurDeTraitement.setText("Erreur de traitement");

		final Table tableErrTraitement = new Table(grpErreurDeTraitement, SWT.FULL_SELECTION | SWT.BORDER);
		tableErrTraitement.setHeaderVisible(true);
		tableErrTraitement.setLinesVisible(true);

		// The column variables declared for this first table are reused for the non-control table
		// further down.
		TableColumn col_X = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_X.setWidth(40);
		col_X.setText("X");

		TableColumn col_Y = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Y.setWidth(40);
		col_Y.setText("Y");

		TableColumn col_PU = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_PU.setWidth(40);
		col_PU.setText("PU");

		TableColumn col_SSBloc = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_SSBloc.setWidth(80);
		col_SSBloc.setText("Sous bloc");

		TableColumn col_Bloc = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Bloc.setWidth(50);
		col_Bloc.setText("Bloc");

		TableColumn col_Validee = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Validee.setWidth(75);
		col_Validee.setText("Corrigée");

		TableColumn col_Prevu = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Prevu.setWidth(150);
		col_Prevu.setText("Prévu");

		TableColumn col_Constate = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Constate.setWidth(150);
		col_Constate.setText("Constaté");

		TableColumn col_Commentaire = new TableColumn(tableErrTraitement, SWT.LEFT);
		col_Commentaire.setWidth(220);
		col_Commentaire.setText("Commentaire");

		final Group grpErreurIndividu = new Group(container, SWT.NONE);
		grpErreurIndividu.setText("Individus manquants");

		grpErreurIndividu.setLayout(new FillLayout(SWT.HORIZONTAL));

		tableErrIndividu = new Table(grpErreurIndividu, SWT.FULL_SELECTION | SWT.BORDER);
		tableErrIndividu.setLinesVisible(true);
		tableErrIndividu.setHeaderVisible(true);

		TableColumn tblclmnX = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnX.setWidth(40);
		tblclmnX.setText("X");

		TableColumn tblclmnY = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnY.setWidth(40);
		tblclmnY.setText("Y");

		TableColumn tblclmnPu = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnPu.setWidth(40);
		tblclmnPu.setText("PU");

		TableColumn tblclmnSousBloc = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnSousBloc.setWidth(80);
		tblclmnSousBloc.setText("Sous bloc");

		TableColumn tblclmnBloc = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnBloc.setWidth(50);
		tblclmnBloc.setText("Bloc");

		TableColumn tblclmnCorrige = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnCorrige.setWidth(75);
		tblclmnCorrige.setText("Corrigée");

		TableColumn tblclmnPrevu = new TableColumn(tableErrIndividu, SWT.LEFT);
		tblclmnPrevu.setWidth(253);
		tblclmnPrevu.setText("Prévu");

		final Group grpErreurDeNonControle = new Group(container, SWT.NONE);
		grpErreurDeNonControle.setLayout(new FillLayout(SWT.HORIZONTAL));
		grpErreurDeNonControle.setText("Erreur de non contrôle");

		final Table tableErrNonControle = new Table(grpErreurDeNonControle, SWT.FULL_SELECTION | SWT.BORDER);
		tableErrNonControle.setHeaderVisible(true);
		tableErrNonControle.setLinesVisible(true);

		col_X = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_X.setWidth(40);
		col_X.setText("X");

		col_Y = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_Y.setWidth(40);
		col_Y.setText("Y");

		col_PU = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_PU.setWidth(40);
		col_PU.setText("PU");

		col_SSBloc = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_SSBloc.setWidth(80);
		col_SSBloc.setText("Sous bloc");

		col_Bloc = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_Bloc.setWidth(50);
		col_Bloc.setText("Bloc");

		col_Validee = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_Validee.setWidth(75);
		col_Validee.setText("Corrigée");

		col_Prevu = new TableColumn(tableErrNonControle, SWT.LEFT);
		col_Prevu.setWidth(299);
		col_Prevu.setText("Prévu");

		/*
		 * PARTIE DONNEES
		 */
		for (final Dispositif dispo : projetSaisie.getDispositifs()) {
			EList<Anomalie> listAnomalies;

			// A control dispositif, when present, takes precedence over the dispositif's own
			// anomaly list; the two are never merged.
			if (dispo.getDispositifControle() != null) {
				listAnomalies = dispo.getDispositifControle().getAnomalies();
			} else {
				listAnomalies = dispo.getAnomalies();
			}

			for (final Anomalie ano : listAnomalies) {

				// Anomalies of any other type are not shown in any table.
				if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
					creerLigneAnomalie(tableErrTraitement, ano);
				} else if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT) {
					creerLigneAnomalie(tableErrIndividu, ano);
				} else if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_NON_CONTROLE) {
					creerLigneAnomalie(tableErrNonControle, ano);
				}
			}
		}

		container.pack();
		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// This id is neither OK nor Cancel, so the dialog's default button handling does nothing
		// with it and the listener below does the work. The bar has no Cancel button.
		final Button genPdf = createButton(parent, 22, "Générer PDF", false);
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);

		genPdf.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				genererPDF();
			}
		});
	}

	private void genererPDF() {
		// The dialog is closed first; projetSaisie stays readable from the field afterwards.
		close();

		// The project is passed through a static setter before the editor is opened, so the static
		// value is set first.
		ControleDispositifMock.setProjetSaisie(projetSaisie);
		openEditor(projetSaisie);
	}

	private void openEditor(final EObject obj) {
		// Any failure, including a missing active window or page, is only logged; the user sees no
		// message.
		try {
			final SyntheseEditorInput editorInput = new SyntheseEditorInput(obj, true);

			final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

			// Opens the editor registered under this id without activating it.
			page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);
		} catch (final Exception e) {
			ImpressionActivator.getLogger().logError(e);
		}
	}
}
