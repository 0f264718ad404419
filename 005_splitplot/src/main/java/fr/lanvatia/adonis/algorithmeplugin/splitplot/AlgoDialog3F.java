/*
 * A modal JFace dialog lets the user arrange three factors before a split plot layout is built.
 * Factors can be ordered as three independent factors, or as two entries where two of the factors
 * are grouped into one. createDialogArea builds both layouts on one stack, addListeners wires the
 * widgets, and initialize fills them. Every listener writes its selection into the dialog's fields
 * and calls validate, which enables OK only when the page on show is fully chosen. Callers then
 * read getFacteursOrdonnes, getListNbModalites and the numeric getters; the first two choose their
 * mode by which stack page is on top.
 */
package fr.lanvatia.adonis.algorithmeplugin.splitplot;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog used to order (or group) the three factors of a split plot algorithm.
 */
public class AlgoDialog3F extends TitleAreaDialog {
	private static final int DIALOG_MARGIN = 20;
	private final boolean surfacique;
	/**
	 * initialize and computeGrp read indices 0, 1 and 2, so the list must hold at least three
	 * factors; any further factors still appear in the independent combos but never in the grouped
	 * page.
	 */
	private final List<Facteur> mlist;
	private final int nbTraitement;
	/**
	 * Factors picked in the independent page's three combos. Each is set back to null when its
	 * combo is cleared to avoid a duplicate, and a null value keeps OK disabled.
	 */
	private Facteur indF1 = null;
	private Facteur indF2 = null;
	private Facteur indF3 = null;
	/**
	 * Entries picked in the grouped page: each is either the List<Facteur> built by computeGrp for
	 * the two grouped factors or the single remaining Facteur, so readers test with instanceof.
	 */
	private Object grpF1 = null;
	private Object grpF2 = null;
	/**
	 * Starts at 1, the minimum of its spinner; it changes only through the spinner modify
	 * listeners, so an untouched spinner leaves the getter at 1.
	 */
	protected int nbIndsParPu = 1;
	protected int nbIndsParLigne = 1;
	private Button okBtn = null;
	private ComboViewer f1comboViewer;
	private ComboViewer f2comboViewer;
	private ComboViewer f3comboViewer;
	/**
	 * Guards against re-entry when one selection listener sets another combo from code. That
	 * combo's listener still records its new value but returns before clearing or mirroring
	 * anything itself.
	 */
	private boolean lock = false;
	private Button indeBtn;
	private Composite indeComposite;
	private Composite grpComposite;
	private StackLayout stackLayout;
	private Composite stackComposite;
	private Button grpBtn1;
	private Button grpBtn2;
	private Button grpBtn3;
	private ComboViewer grpf1comboViewer;
	private ComboViewer grpf2comboViewer;
	protected int nbBlocsParLigne = 1;
	protected int nbSousBlocsParLigne = 1;
	protected int nbPusParLigne = 1;
	private TypeSpatialisation spatialisation = TypeSpatialisation.BUREAU;
	private final int nbBlocs;

	/**
	 * nbTrait is only used to show the total PU count; the shell is application modal and
	 * resizable.
	 */
	protected AlgoDialog3F(Shell parentShell, List<Facteur> mlist, int nbBlocs, boolean surfacique, TypeSpatialisation spatialisation, int nbTrait) {
		super(parentShell);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		this.mlist = mlist;
		this.surfacique = surfacique;
		this.spatialisation = spatialisation;
		this.nbBlocs = nbBlocs;
		this.nbTraitement = nbTrait;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Mofifier les parametres de l'algorithme");
	}

	/**
	 * The title and message are set after super.createContents because the title area widgets only
	 * exist once it has run.
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control ctrl = super.createContents(parent);
		setTitle("Algorithme Split Plot");
		setMessage("Merci de reorganiser les facteurs. Le premier facteur determine les Sous Blocs.",
				IMessageProvider.INFORMATION);
		return ctrl;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = DIALOG_MARGIN;
		gridLayout.marginBottom = DIALOG_MARGIN;
		gridLayout.marginLeft = DIALOG_MARGIN;
		gridLayout.marginRight = DIALOG_MARGIN;
		container.setLayout(gridLayout);

		Group grpNbElements = new Group(container, SWT.NONE);
		grpNbElements.setText("Nombre d'éléments");
		grpNbElements.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1));
		grpNbElements.setLayout(new GridLayout(2, false));

		Label nbBlocLabel = new Label(grpNbElements, SWT.NONE);
		nbBlocLabel.setText("Nombre de blocs : ");
		Text txtNbBlocs = new Text(grpNbElements, SWT.BORDER);
		txtNbBlocs.setText(Integer.toString(nbBlocs));
		txtNbBlocs.setEnabled(false);
		
		Label nbPUTotal = new Label(grpNbElements, SWT.NONE);
		nbPUTotal.setText("Nombre total de PU : ");
		Text txtNbPuTotal = new Text(grpNbElements, SWT.BORDER);
		// Total PU count is blocks times treatments, e.g. 4 blocs and 6 treatments show 24; both
		// fields are display only.
		txtNbPuTotal.setText(Integer.toString(nbBlocs*nbTraitement));
		txtNbPuTotal.setEnabled(false);
		
		indeBtn = new Button(container, SWT.CHECK);
		indeBtn.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		indeBtn.setText("  Facteurs indépendants");

		// The stack holds the independent and grouped pages. Its topControl is the single source
		// of truth for the mode, and validate and both result getters compare against it.
		stackComposite = new Composite(container, SWT.NONE);
		stackComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		stackLayout = new StackLayout();
		stackComposite.setLayout(stackLayout);

		// indé
		indeComposite = new Composite(stackComposite, SWT.NONE);
		indeComposite.setLayout(new GridLayout(2, false));
		// The independent page is shown first; initialize checks indeBtn so the checkbox matches
		// this page.
		stackLayout.topControl = indeComposite;

		Label lblFacteur = new Label(indeComposite, SWT.NONE);
		lblFacteur.setText("Premier Facteur : ");

		f1comboViewer = new ComboViewer(indeComposite, SWT.NONE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gridData.widthHint = 144;
		f1comboViewer.getCombo().setLayoutData(gridData);
		f1comboViewer.setContentProvider(new ArrayContentProvider());
		f1comboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		Label lblFacteurSousBloc = new Label(indeComposite, SWT.NONE);
		lblFacteurSousBloc.setText("Deuxième Facteur : ");

		f2comboViewer = new ComboViewer(indeComposite, SWT.NONE);
		f2comboViewer.getCombo()
				.setLayoutData(
						new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		f2comboViewer.setContentProvider(new ArrayContentProvider());
		f2comboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		Label lblFacteurPu = new Label(indeComposite, SWT.NONE);
		lblFacteurPu.setText("Troisième Facteur : ");

		f3comboViewer = new ComboViewer(indeComposite, SWT.NONE);
		f3comboViewer.getCombo()
				.setLayoutData(
						new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		f3comboViewer.setContentProvider(new ArrayContentProvider());
		f3comboViewer.setLabelProvider(AdonisLabelProvider.getInstance());

		// groupé
		grpComposite = new Composite(stackComposite, SWT.NONE);
		grpComposite.setLayout(new GridLayout(3, false));

		Label lblGroupezDeuxDes = new Label(grpComposite, SWT.NONE);
		lblGroupezDeuxDes.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 3, 1));
		lblGroupezDeuxDes.setText("Groupez deux des trois facteurs ci dessous :");

		grpBtn1 = new Button(grpComposite, SWT.CHECK);
		grpBtn1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		grpBtn2 = new Button(grpComposite, SWT.CHECK);
		grpBtn2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));
		grpBtn3 = new Button(grpComposite, SWT.CHECK);
		grpBtn3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1));

		Label lblPremierFacteur = new Label(grpComposite, SWT.NONE);
		lblPremierFacteur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblPremierFacteur.setText("Premier Facteur : ");

		grpf1comboViewer = new ComboViewer(grpComposite, SWT.NONE);
		Combo grpf1Combo = grpf1comboViewer.getCombo();
		grpf1Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		grpf1comboViewer.setContentProvider(new ArrayContentProvider());
		// Grouped combos hold lists as well as factors, so they need GrpLabelProvider instead of
		// the shared factor label provider.
		grpf1comboViewer.setLabelProvider(new GrpLabelProvider());

		Label lblSecondFacteur = new Label(grpComposite, SWT.NONE);
		lblSecondFacteur.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		lblSecondFacteur.setText("Deuxième Facteur : ");

		grpf2comboViewer = new ComboViewer(grpComposite, SWT.NONE);
		Combo grpf2Combo = grpf2comboViewer.getCombo();
		grpf2Combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 2, 1));
		grpf2comboViewer.setContentProvider(new ArrayContentProvider());
		grpf2comboViewer.setLabelProvider(new GrpLabelProvider());

		// Répartition
		Group grpRepartition = new Group(container, SWT.NONE);
		grpRepartition.setText("Répartition par ligne");
		grpRepartition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 2, 1));
		grpRepartition.setLayout(new GridLayout(2, false));

		Label lblNbBlocsParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbBlocsParLigne.setText("Nombre de blocs par ligne pour le dispositif: ");

		final Spinner spnNbBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);
		spnNbBlocsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbBlocsParLigne = spnNbBlocsParLigne.getSelection();
			}
		});
		spnNbBlocsParLigne.setMinimum(1);
		// Blocks per row can range from 1 to the number of blocks; the two spinners below use a
		// fixed upper bound of 1000.
		spnNbBlocsParLigne.setMaximum(nbBlocs);

		Label lblNbSousBlocsParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbSousBlocsParLigne.setText("Nombre de sous-blocs par ligne pour un bloc: ");

		final Spinner spnSousBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);
		spnSousBlocsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbSousBlocsParLigne = spnSousBlocsParLigne.getSelection();
			}
		});
		spnSousBlocsParLigne.setMinimum(1);
		spnSousBlocsParLigne.setMaximum(1000);

		Label lblNbParcellesParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbParcellesParLigne.setText("Nombre de PU par ligne pour un sous-bloc: ");

		final Spinner spnNbPusParLigne = new Spinner(grpRepartition, SWT.BORDER);
		spnNbPusParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbPusParLigne = spnNbPusParLigne.getSelection();
			}
		});
		spnNbPusParLigne.setMinimum(1);
		spnNbPusParLigne.setMaximum(1000);
		// The row distribution group is only shown for BUREAU spatialisation. When hidden, its
		// three fields keep their default of 1, and the group still takes its place in the grid
		// because it is not excluded from the layout.
		grpRepartition.setVisible(spatialisation == TypeSpatialisation.BUREAU);

		// FORME
		Group grpForm = new Group(container, SWT.NONE);
		grpForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		if (surfacique) {
			grpForm.setText("Facteur de forme");
		} else {
			grpForm.setText("Facteur de forme de la PU");
		}
		grpForm.setLayout(new GridLayout(2, false));

		Label lblNbInds = new Label(grpForm, SWT.NONE);
		lblNbInds.setText("Nombre d'individus par parcelle : ");

		final Spinner spnNbIndsParPU = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParPU.setMinimum(1);
		spnNbIndsParPU.setMaximum(30000);

		Label lblNbIndsParLigne = new Label(grpForm, SWT.NONE);
		lblNbIndsParLigne.setText("Nombre d'individus par ligne : ");

		final Spinner spnNbIndsParLigne = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParLigne.setMinimum(1);
		// Individuals per row may not exceed individuals per PU. The maximum starts at the per-PU
		// spinner's current value and is raised or lowered by its listener below.
		spnNbIndsParLigne.setMaximum(spnNbIndsParPU.getSelection());
		
		spnNbIndsParPU.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				nbIndsParPu = spnNbIndsParPU.getSelection();
				// Example: with 10 per PU and 8 per row, lowering PU to 4 makes SWT clamp the row
				// spinner to 4, and the next line picks up that 4.
				spnNbIndsParLigne.setMaximum(nbIndsParPu);
				// the maximum may have clamped the selection without a selection event
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});
		
		spnNbIndsParLigne.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});
		

		// The form group is hidden for surfacique layouts, so the individual counts then stay at
		// their defaults unless already changed.
		grpForm.setVisible(!surfacique);

		// Listeners are attached before initialize fills the combos; setInput and
		// setSelection(true) from code do not fire the user selection events these listeners
		// handle.
		addListeners();
		initialize();
		parent.pack();
		return container;
	}

	private void addListeners() {
		indeBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Checked means independent factors, unchecked means grouped. layout(true) is
				// needed for the StackLayout to actually swap the visible page, and validate
				// reruns because the required selections differ by mode.
				if (indeBtn.getSelection()) {
					stackLayout.topControl = indeComposite;
				} else {
					stackLayout.topControl = grpComposite;
				}
				stackComposite.layout(true);
				validate();
			}
		});

		f1comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The field is written before the lock check so that a combo cleared from code
				// also nulls its factor. Example: with F1=A and F2=B, picking B in F1 clears F2,
				// its listener sets indF2 to null and returns, and OK stays disabled until a new
				// second factor is chosen.
				indF1 = (Facteur) ((StructuredSelection) event.getSelection()).getFirstElement();
				if (lock) {
					return;
				}
				lock = true;
				// Identity comparison works because all three combos are filled from the same
				// list's elements, so equal factors are the same objects.
				if (indF1 == indF2) {
					f2comboViewer.setSelection(new StructuredSelection());
				}
				if (indF1 == indF3) {
					f3comboViewer.setSelection(new StructuredSelection());
				}
				lock = false;
				validate();
			}
		});

		f2comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				indF2 = (Facteur) ((StructuredSelection) event.getSelection()).getFirstElement();
				if (lock) {
					return;
				}
				lock = true;
				if (indF2 == indF1) {
					f1comboViewer.setSelection(new StructuredSelection());
				}
				if (indF2 == indF3) {
					f3comboViewer.setSelection(new StructuredSelection());
				}
				lock = false;
				validate();
			}
		});

		f3comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				indF3 = (Facteur) ((StructuredSelection) event.getSelection()).getFirstElement();
				if (lock) {
					return;
				}
				lock = true;
				if (indF3 == indF1) {
					f1comboViewer.setSelection(new StructuredSelection());
				}
				if (indF3 == indF2) {
					f2comboViewer.setSelection(new StructuredSelection());
				}
				lock = false;
				validate();
			}
		});

		// All three checkboxes share computeGrp, which rebuilds the grouped combos from the full
		// checkbox state rather than from the box just clicked.
		grpBtn1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				computeGrp();
			}
		});

		grpBtn2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				computeGrp();
			}
		});

		grpBtn3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				computeGrp();
			}
		});

		grpf1comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// A cleared selection comes from computeGrp resetting the combos; both entries are
				// dropped and computeGrp's own validate then disables OK.
				Object selection = ((StructuredSelection) grpf1comboViewer.getSelection()).getFirstElement();
				if (selection != null) {
					grpF1 = selection;
				} else {
					grpF1 = null;
					grpF2 = null;
					return;
				}
				if (lock) {
					return;
				}
				// The other combo is set to the first input element that is not this selection, so
				// the two combos always hold the two different entries. Example: with input
				// {[A,B], C}, choosing C here selects [A,B] in the second combo. The lock makes
				// that second listener only record grpF2.
				Object[] input = (Object[]) grpf2comboViewer.getInput();
				for (Object object : input) {
					if (object != selection) {
						lock = true;
						grpf2comboViewer.setSelection(new StructuredSelection(object));
						lock = false;
						break;
					}
				}
				validate();
			}
		});

		grpf2comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Mirror of the first grouped listener: choosing here forces the first combo to
				// the other entry.
				Object selection = ((StructuredSelection) grpf2comboViewer.getSelection()).getFirstElement();
				if (selection != null) {
					grpF2 = selection;
				} else {
					grpF1 = null;
					grpF2 = null;
					return;
				}
				if (lock) {
					return;
				}
				Object[] input = (Object[]) grpf1comboViewer.getInput();
				for (Object object : input) {
					if (object != selection) {
						lock = true;
						grpf1comboViewer.setSelection(new StructuredSelection(object));
						lock = false;
						break;
					}
				}
				validate();
			}
		});
	}

	/**
	 * Only exactly two checked boxes form a group. Example: boxes 1 and 3 give the entries
	 * [mlist0, mlist2] and mlist1. Zero, one or three checked boxes empty both combos. Selections
	 * are cleared each time so the user must pick the order again and OK stays disabled until
	 * then.
	 */
	private void computeGrp() {
		if (grpBtn1.getSelection() && grpBtn2.getSelection() && !grpBtn3.getSelection()) {
			// A new list is built on every call, so an entry held in grpF1 or grpF2 from before is
			// never identical to the new input.
			List<Facteur> groupe = new ArrayList<Facteur>();
			groupe.add(mlist.get(0));
			groupe.add(mlist.get(1));
			grpf1comboViewer.setInput(new Object[] { groupe, mlist.get(2) });
			grpf2comboViewer.setInput(new Object[] { groupe, mlist.get(2) });
			grpf1comboViewer.setSelection(new StructuredSelection());
			grpf2comboViewer.setSelection(new StructuredSelection());
		} else if (grpBtn1.getSelection() && !grpBtn2.getSelection() && grpBtn3.getSelection()) {
			List<Facteur> groupe = new ArrayList<Facteur>();
			groupe.add(mlist.get(0));
			groupe.add(mlist.get(2));
			grpf1comboViewer.setInput(new Object[] { groupe, mlist.get(1) });
			grpf2comboViewer.setInput(new Object[] { groupe, mlist.get(1) });
			grpf1comboViewer.setSelection(new StructuredSelection());
			grpf2comboViewer.setSelection(new StructuredSelection());
		} else if (!grpBtn1.getSelection() && grpBtn2.getSelection() && grpBtn3.getSelection()) {
			List<Facteur> groupe = new ArrayList<Facteur>();
			groupe.add(mlist.get(1));
			groupe.add(mlist.get(2));
			grpf1comboViewer.setInput(new Object[] { groupe, mlist.get(0) });
			grpf2comboViewer.setInput(new Object[] { groupe, mlist.get(0) });
			grpf1comboViewer.setSelection(new StructuredSelection());
			grpf2comboViewer.setSelection(new StructuredSelection());
		} else {
			grpf1comboViewer.setInput(null);
			grpf2comboViewer.setInput(null);
			grpf1comboViewer.setSelection(new StructuredSelection());
			grpf2comboViewer.setSelection(new StructuredSelection());
		}
		validate();
	}

	/**
	 * Each independent combo gets its own array copy of the same factor objects, which keeps the
	 * identity checks in the listeners valid. The checkbox labels are the names of the first three
	 * factors, and get throws if the list holds fewer than three.
	 */
	private void initialize() {
		indeBtn.setSelection(true);

		f1comboViewer.setInput(mlist.toArray());
		f2comboViewer.setInput(mlist.toArray());
		f3comboViewer.setInput(mlist.toArray());

		grpBtn1.setText(mlist.get(0).getNom());
		grpBtn2.setText(mlist.get(1).getNom());
		grpBtn3.setText(mlist.get(2).getNom());
	}

	/**
	 * JFace creates the button bar after createDialogArea, so okBtn is still null during
	 * initialization and validate only takes effect from here.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// il y a deux boutons pour l'utilisateur
		okBtn = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		// OK starts disabled, and the validate call below settles its real state from the current
		// selections.
		okBtn.setEnabled(false);
		createButton(parent, CANCEL, "Annuler", false);
		validate();
	}

	/**
	 * Check the input
	 */
	private void validate() {
		// si on a pas encore de bouton, cest qu'on vient juste de creer la fenetre et on
		// ne veut
		// pas executer quoi que ce soit
		if (okBtn == null) {
			return;
		}

		// Independent mode needs all three factors chosen and grouped mode needs both entries; any
		// other top control leaves OK disabled.
		if (stackLayout.topControl == indeComposite) {
			if (indF1 != null && indF2 != null && indF3 != null) {
				okBtn.setEnabled(true);
			} else {
				okBtn.setEnabled(false);
			}
		} else if (stackLayout.topControl == grpComposite) {
			if (grpF1 != null && grpF2 != null) {
				okBtn.setEnabled(true);
			} else {
				okBtn.setEnabled(false);
			}
		} else {
			okBtn.setEnabled(false);
		}
	}

	/**
	 * Returns the factors in chosen order, with a group expanded in place in mlist order. Example:
	 * grpF1=C and grpF2=[A,B] give [C, A, B]. Null entries are skipped, so the list is shorter if
	 * the dialog was closed without complete selections.
	 */
	public List<Facteur> getFacteursOrdonnes() {
		List<Facteur> result = new ArrayList<Facteur>();
		if (stackLayout.topControl == indeComposite) {
			if (indF1 != null) {
				result.add(indF1);
			}
			if (indF2 != null) {
				result.add(indF2);
			}
			if (indF3 != null) {
				result.add(indF3);
			}
		} else if (stackLayout.topControl == grpComposite) {
			if (grpF1 instanceof List) {
				result.addAll((List<Facteur>) grpF1);
			} else if (grpF1 instanceof Facteur) {
				result.add((Facteur) grpF1);
			}
			if (grpF2 instanceof List) {
				result.addAll((List<Facteur>) grpF2);
			} else if (grpF2 instanceof Facteur) {
				result.add((Facteur) grpF2);
			}
		}
		return result;
	}

	/**
	 * Return the number of modalities of each selected factor, a group of factors counting
	 * the product of its factors' modalities
	 */
	public List<Integer> getListNbModalites() {
		// One count per entry in chosen order; a group counts the product of its factors' modality
		// counts. Example: grpF1=[A with 2, B with 3] and grpF2=C with 4 give [6, 4]; independent
		// mode gives one size per factor.
		List<Integer> result = new ArrayList<Integer>();
		if (stackLayout.topControl == indeComposite) {
			if (indF1 != null) {
				result.add(indF1.getModalites().size());
			}
			if (indF2 != null) {
				result.add(indF2.getModalites().size());
			}
			if (indF3 != null) {
				result.add(indF3.getModalites().size());
			}
		} else if (stackLayout.topControl == grpComposite) {
			if (grpF1 instanceof List) {
				int g = 1;
				for (Facteur f : (List<Facteur>) grpF1) {
					g *= f.getModalites().size();
				}
				result.add(g);
			} else if (grpF1 instanceof Facteur) {
				result.add(((Facteur) grpF1).getModalites().size());
			}
			if (grpF2 instanceof List) {
				int g = 1;
				for (Facteur f : (List<Facteur>) grpF2) {
					g *= f.getModalites().size();
				}
				result.add(g);
			} else if (grpF2 instanceof Facteur) {
				result.add(((Facteur) grpF2).getModalites().size());
			}
		}
		return result;
	}

	/**
	 * These getters return the last values written by the spinner modify listeners, defaulting to
	 * 1.
	 */
	public int getNbIndsParPu() {
		return this.nbIndsParPu;
	}

	public int getNbIndsParLigne() {
		return nbIndsParLigne;
	}

	public int getNbBlocsParLigne() {
		return this.nbBlocsParLigne;
	}

	public int getNbSousBlocsParLigne() {
		return this.nbSousBlocsParLigne;
	}

	public int getNbPusParLigne() {
		return this.nbPusParLigne;
	}

	/**
	 * Labels entries of the grouped combos: a two-element list shows as "A - B" by labelling each
	 * element recursively, and a factor uses the shared factor label provider.
	 */
	public class GrpLabelProvider extends LabelProvider {
		@Override
		public String getText(Object element) {
			if (element instanceof List<?>) {
				List<?> list = (List<?>) element;
				if (list.size() == 2) {
					return getText(list.get(0)) + " - " + getText(list.get(1));
				}
			} else if (element instanceof Facteur) {
				return AdonisLabelProvider.getInstance().getText(element);
			}
			// Lists of any other size and non-factor objects fall back to toString.
			return element.toString();
		}
	}
}
