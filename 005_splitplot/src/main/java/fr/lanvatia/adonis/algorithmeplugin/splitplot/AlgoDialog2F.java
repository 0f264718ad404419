/*
 * Modal JFace dialog that collects the settings of a split-plot layout: the order of two factors,
 * and per-line counts of blocks, sub-blocks, plots and individuals. Spinner modify listeners copy
 * each value into a field as it changes, and those fields start at 1. The two combo viewers keep
 * each other on the opposite factor, using a shared lock flag. OK stays disabled until validate
 * sees exactly two factors with both selected, and after closing, callers read the order and
 * counts through the getters.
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
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class AlgoDialog2F extends TitleAreaDialog {

	/**
	 * Margin in pixels, applied to all four sides of the container layout.
	 */
	private static final int DIALOG_MARGIN = 20;
	private final boolean surfacique;
	/**
	 * Factors offered in both combos; validate accepts only a list of exactly two, and each
	 * selection listener takes the other factor from this list.
	 */
	private final List<Facteur> mlist;
	/**
	 * Current selection of each combo; both listeners write these before checking the lock, so
	 * they stay current even during a mirrored selection.
	 */
	private Facteur f1 = null;
	private Facteur f2 = null;
	private Button okBtn = null;
	protected int nbIndsParPu = 1;
	protected int nbIndsParLigne = 1;
	private ComboViewer f1comboViewer;
	private ComboViewer f2comboViewer;
	/**
	 * Set while one combo's listener selects a value in the other combo, so that the other
	 * listener records its factor and returns instead of mirroring back again without end.
	 */
	private boolean lock = false;
	/**
	 * The initializer is always replaced by the constructor argument; the value decides whether
	 * the per-line group is shown.
	 */
	private TypeSpatialisation spatialisation = TypeSpatialisation.BUREAU;
	protected int nbBlocsParLigne = 1;
	protected int nbPusParLigne = 1;
	protected int nbSousBlocsParLigne = 1;
	/**
	 * Upper bound of the blocks-per-line spinner, and also a factor in the total PU count shown.
	 */
	private final int nbBlocs;
	private final int nbTraitement;

	
	/**
	 * Only stores the inputs; widgets are built later by the JFace create methods.
	 */
	protected AlgoDialog2F(final Shell parentShell, final List<Facteur> mlist, final int blocs, final boolean surfacique, 
			TypeSpatialisation spatialisation, int nbTrait) {
		super(parentShell);
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL | SWT.RESIZE);
		this.mlist = mlist;
		this.surfacique = surfacique;
		this.spatialisation = spatialisation;
		this.nbBlocs = blocs;
		this.nbTraitement = nbTrait;
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Mofifier les parametres de l'algorithme");
	}

	@Override
	protected Control createContents(final Composite parent) {
		// The title area exists only after super.createContents, so the title and message are set
		// afterwards.
		final Control contents = super.createContents(parent);
		this.setTitle("Algorithme Split Plot");
		this.setMessage("Merci de reorganiser les facteurs. Le premier facteur determine les Sous Blocs.", IMessageProvider.INFORMATION);

		return contents;
	}

	
	@SuppressWarnings("unchecked")
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);

		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, true, 1, 1));
		final GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = DIALOG_MARGIN;
		gridLayout.marginBottom = DIALOG_MARGIN;
		gridLayout.marginLeft = DIALOG_MARGIN;
		gridLayout.marginRight = DIALOG_MARGIN;
		container.setLayout(gridLayout);
		
		final Group grpNbElements = new Group(container, SWT.NONE);
		grpNbElements.setText("Nombre d'éléments");
		grpNbElements.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false,false,1,1));
		grpNbElements.setLayout(new GridLayout(2,false)); 
		
		final Label nbBlocLabel = new Label(grpNbElements, SWT.NONE);
		nbBlocLabel.setText("Nombre de blocs : ");
		
		final Text txtNbBlocs = new Text(grpNbElements, SWT.BORDER);
		txtNbBlocs.setText(Integer.toString(nbBlocs));
		txtNbBlocs.setEnabled(false);

		final Label nbPUTotal = new Label(grpNbElements, SWT.NONE);
		nbPUTotal.setText("Nombre total de PU : ");
		
		final Text txtNbPuTotal = new Text(grpNbElements, SWT.BORDER);
		// Total PU is blocks times treatments: for example, 4 blocks and 6 treatments show 24.
		txtNbPuTotal.setText(Integer.toString(nbBlocs*nbTraitement));
		txtNbPuTotal.setEnabled(false);
		
		final Group grpFacteurs = new Group(container,SWT.NONE);
		grpFacteurs.setText("Hiérarchisation des facteurs");
		grpFacteurs.setLayout(new GridLayout(2,false)); 
		
		final Label lblFacteur = new Label(grpFacteurs,SWT.NORMAL);
		lblFacteur.setText("Premier Facteur : ");
		
		f1comboViewer = new ComboViewer(grpFacteurs,SWT.NONE);
		final GridData gridData =  new GridData(SWT.FILL, SWT.CENTER,true,false,1,1);
		gridData.widthHint = 144;
		f1comboViewer.getCombo().setLayoutData(gridData);
		f1comboViewer.setContentProvider(new ArrayContentProvider());
		f1comboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		
		final Label lblFacteurSousBloc = new Label(grpFacteurs,SWT.NORMAL);
		lblFacteurSousBloc.setText("Deuxième Facteur : ");
		f2comboViewer = new ComboViewer(grpFacteurs, SWT.NONE);
		f2comboViewer.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER,true,false,1,1));
		f2comboViewer.setContentProvider(new ArrayContentProvider());
		f2comboViewer.setLabelProvider(AdonisLabelProvider.getInstance());
		
		final Group grpRepartition = new Group(container,SWT.NONE);
		grpRepartition.setText("Répartition par ligne");
		grpRepartition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,false,false,2,1));
		grpRepartition.setLayout(new GridLayout(2,false)); 
		final Label lblNbBlocsParLigne = new Label(grpRepartition,SWT.NONE);
		lblNbBlocsParLigne.setText("Nombre de blocs par ligne pour le dispositif: ");
		final Spinner spnNbBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);
		spnNbBlocsParLigne.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				nbBlocsParLigne = spnNbBlocsParLigne.getSelection();

			}
		});
		spnNbBlocsParLigne.setMinimum(1);
		// Allows from 1 up to the number of blocks per line: for example, 3 blocks allow 1 to 3.
		spnNbBlocsParLigne.setMaximum(nbBlocs);
		
		final Label lblNbSousBlocsParLigne = new Label(grpRepartition, SWT.NONE);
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
		
		final Label lblNbParcellesParLigne = new Label(grpRepartition,SWT.NONE);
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
		
		// The per-line group is shown only for BUREAU spatialisation; otherwise its spinners can't
		// be edited and the getters return their initial value of 1.
		grpRepartition.setVisible(spatialisation == TypeSpatialisation.BUREAU);
		
		final Group grpForm = new Group(container, SWT.HORIZONTAL & SWT.VERTICAL);
		grpForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false,1,1));
		if (surfacique) {
			grpForm.setText("Facteur de forme");
		} else {
			grpForm.setText("Facteur de forme de la PU");
		}
		grpForm.setLayout(new GridLayout(2,false));
		final Label lblNbInds = new Label(grpForm, SWT.NONE);
		lblNbInds.setText("Nombre d'individus par parcelle : ");
		final Spinner spnNbIndsParPU = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParPU.setMinimum(1);
		spnNbIndsParPU.setMaximum(30000);

		final Label lblNbIndsParLigne = new Label(grpForm, SWT.NONE);
		lblNbIndsParLigne.setText("Nombre d'individus par ligne : ");
		final Spinner spnNbIndsParLigne = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParLigne.setMinimum(1);
		// The PU spinner still reads 1 here, so the line spinner starts capped at 1 until the PU
		// count is raised.
		spnNbIndsParLigne.setMaximum(spnNbIndsParPU.getSelection());

		spnNbIndsParPU.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				nbIndsParPu = spnNbIndsParPU.getSelection();
				// Keeps individuals per line at most individuals per plot; lowering the plot count
				// clamps the line spinner through its new maximum, and nbIndsParLigne is then
				// re-read from that spinner.
				spnNbIndsParLigne.setMaximum(nbIndsParPu);
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});
		spnNbIndsParLigne.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});

		// In surface mode the form group is hidden, and the individual counts keep their initial
		// value of 1.
		grpForm.setVisible(!surfacique);
		f1comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Read before the lock check, so f1 also follows selections made from the other
				// combo's listener.
				f1 = (Facteur) ((StructuredSelection) event.getSelection()).getFirstElement();
				if (lock) return;
				Facteur other = null;
				// Keeps the last factor that isn't the same reference as f1: with [A, B] and A
				// chosen, other becomes B. With a single factor, other stays null.
				for (final Facteur f : mlist) {
					if (f != f1) other = f;
				}
				// Lock held only while selecting the opposite factor, so f2's listener updates f2
				// and then returns.
				lock = true;
				f2comboViewer.setSelection(new StructuredSelection(other));
				lock = false;
				// Runs once both f1 and f2 hold their new values.
				validate();
			}
		});
		f2comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Mirror of the first combo's listener: the field is updated first, and the rest
				// is skipped while the lock is set.
				f2 = (Facteur) ((StructuredSelection) event.getSelection()).getFirstElement();

				if (lock) return;
				Facteur other = null;
				for (final Facteur f : mlist) {
					if (f != f2) other = f;
				}
				lock = true;
				// With two factors, choosing B here moves the first combo to A, which keeps the
				// two selections distinct.
				f1comboViewer.setSelection(new StructuredSelection(other));
				lock = false;
				validate();
			}
		});

		// Inputs are set after the listeners are registered and no initial selection is made, so
		// f1 and f2 start null and OK stays disabled until the user picks.
		f1comboViewer.setInput(mlist.toArray());
		f2comboViewer.setInput(mlist.toArray());

		// Sizes the dialog to its content after the optional groups have been built.
		parent.pack();

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// Button creation runs after the dialog area is built, so validate calls made while the
		// area is built find okBtn null.
		okBtn = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		okBtn.setEnabled(false);
		createButton(parent, CANCEL, "Annuler", false);
		// Re-evaluates the state now that the OK button exists.
		validate();
	}

	private void validate() {
		// Combo listeners may fire before the button bar exists; validate does nothing until then.
		if (okBtn == null) return;

		// Both factors must be picked and the list must contain exactly two of them; any other
		// size keeps OK disabled.
		if (mlist.size() == 2 && f1 != null && f2 != null) {
			okBtn.setEnabled(true);
		} else {
			okBtn.setEnabled(false);
		}
	}

	/**
	 * Order matters: the first entry is the factor that sets the sub-blocks. The list is empty
	 * when nothing was selected.
	 */
	public List<Facteur> getFacteursOrdonnes() {
		final List<Facteur> result = new ArrayList<Facteur>();
		if (f1 != null) result.add(f1);
		if (f2 != null) result.add(f2);
		return result;
	}

	/**
	 * Modality counts in the same order as getFacteursOrdonnes: for example, a first factor with 3
	 * modalities and a second with 2 give [3, 2].
	 */
	public List<Integer> getListNbModalites() {
		final List<Integer> result = new ArrayList<Integer>();
		if (f1 != null) result.add(f1.getModalites().size());
		if (f2 != null) result.add(f2.getModalites().size());
		return result;
	}

	/**
	 * Returns the last value copied by the spinner listener, or 1 if the spinner never changed.
	 */
	public int getNbBlocsParLigne() {
		return nbBlocsParLigne;
	}

	public int getNbSousBlocsParLigne() {
		return nbSousBlocsParLigne;
	}

	
	/**
	 * Same rule as the other per-line getters: last spinner value, default 1.
	 */
	public int getNbPusParLigne() {
		return this.nbPusParLigne;
	}

	public int getNbIndsParPu() {
		return nbIndsParPu;
	}

	/**
	 * Never larger than getNbIndsParPu while the spinners are active, because the PU listener
	 * lowers the line spinner's maximum.
	 */
	public int getNbIndsParLigne() {
		return nbIndsParLigne;
	}

}
