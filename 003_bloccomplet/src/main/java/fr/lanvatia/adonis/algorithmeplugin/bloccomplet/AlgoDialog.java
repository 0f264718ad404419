/*
 * Builds a modal parameter dialog for the complete-block draw. It shows the block count and total
 * PU count as read-only values derived from the repetition and treatment counts, and spinners for
 * row layout and individuals per parcel. Each spinner's modify listener copies its selection into
 * a field, and the caller reads those fields through the getters once open() returns. The
 * row-distribution group and the per-row individuals controls are shown only for BUREAU
 * spatialisation, and the shape-factor group only when the layout is not a surface one. validate()
 * sets the OK button state and the error message after the buttons exist and again whenever a
 * row-layout spinner changes.
 */
package fr.lanvatia.adonis.algorithmeplugin.bloccomplet;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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

public class AlgoDialog extends TitleAreaDialog{
	/** marge de la fenetre */
	private static final int DIALOG_MARGIN = 20;

	/** plugin du lequel cette fenetre est issue */
	private AlgorithmePlugin plugin = null;
	/**
	 * Chooses the shape-factor group title and whether that group is shown at all.
	 */
	private final boolean surfacique;
	/**
	 * Repetitions per treatment given by the caller; shown as the block count and used as the
	 * divisor in validate().
	 */
	private final int nbRepetition;
	private final int nbTraitement;
	
	/**
	 * Starts at 1 and is overwritten with nbRepetition when the dialog area is built, so
	 * getNbBlocs returns 1 only if that area was never created.
	 */
	private int nbBlocs = 1;
	/**
	 * Written by the spinner listeners and read back through the getters after the dialog closes;
	 * any spinner the user never changes leaves its field at 1.
	 */
	protected int nbIndsParPu = 1;
	protected int nbIndsParLigne = 1;
	
	/**
	 * Stays null until createButtonsForButtonBar runs; validate() relies on this to do nothing
	 * while the dialog area is still being built.
	 */
	private Button okBtn = null;
	protected int nbBlocsParLigne = 1;
	protected int nbPusParLigne = 1;
	private final TypeSpatialisation spatialisation;

	/**
	 * Constructor 
	 * @param parentShell
	 * @param algorithmePlugin
	 * @param nbRep 
	 * @param nbTrait 
	 * @param surfacique 
	 * @param spatialisation 
	 */
	protected AlgoDialog(Shell parentShell, AlgorithmePlugin algorithmePlugin, int nbRep,
			int nbTrait, boolean surfacique, TypeSpatialisation spatialisation) {
		super(parentShell);
		this.setShellStyle(SWT.RESIZE | SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL);
		this.plugin = algorithmePlugin;
		this.nbRepetition = nbRep;
		this.nbTraitement = nbTrait;
		this.surfacique = surfacique;
		this.spatialisation = spatialisation;
	}
	
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Mofifier les parametres de l'algorithme");
	}
	
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Algorithme Bloc Complet");
		setMessage("Merci de preciser un nombre de blocs.", IMessageProvider.INFORMATION);
		
		return contents;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = DIALOG_MARGIN;
		gridLayout.marginBottom = DIALOG_MARGIN;
		gridLayout.marginLeft = DIALOG_MARGIN;
		gridLayout.marginRight = DIALOG_MARGIN;
		container.setLayout(gridLayout);
		
		Group grpNbElements = new Group(container, SWT.NONE);
		grpNbElements.setText("Nombre d'éléments");
		grpNbElements.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpNbElements.setLayout(new GridLayout(2, false));
		
		Label nbBlocLabel = new Label(grpNbElements, SWT.NONE);
		nbBlocLabel.setText("Nombre de blocs : ");
		Text txtNbBlocs = new Text(grpNbElements, SWT.BORDER);
		// The block count is fixed to the repetition count and disabled, so the user cannot change
		// it here.
		txtNbBlocs.setText(Integer.toString(nbRepetition));
		txtNbBlocs.setEnabled(false);
		
		Label nbPUTotal = new Label(grpNbElements, SWT.NONE);
		nbPUTotal.setText("Nombre total de PU : ");
		Text txtNbPuTotal = new Text(grpNbElements, SWT.BORDER);
		// One PU per treatment in each block: 4 repetitions and 3 treatments show 4 * 3 = 12.
		txtNbPuTotal.setText(Integer.toString(nbRepetition * nbTraitement));
		txtNbPuTotal.setEnabled(false);
		
		

		Group grpRepartition = new Group(container, SWT.NONE);
		grpRepartition.setText("Répartition par ligne");
		grpRepartition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpRepartition.setLayout(new GridLayout(2, false));
		
		Label lblNbBlocsParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbBlocsParLigne.setText("Nombre de blocs par ligne pour le dispositif: ");
		final Spinner spnNbBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);
		
		Label lblNbParcellesParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbParcellesParLigne.setText("Nombre de PU par ligne pour un bloc: ");
		final Spinner spnNbPusParLigne = new Spinner(grpRepartition, SWT.BORDER);

		// Hidden unless BUREAU; when hidden, nbBlocsParLigne and nbPusParLigne stay at 1.
		grpRepartition.setVisible(spatialisation == TypeSpatialisation.BUREAU);
		
		Group grpForm = new Group(container, SWT.NONE);
		grpForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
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
		
		final Label lblNbIndsParLigne = new Label(grpForm, SWT.NONE);
		lblNbIndsParLigne.setText("Nombre d'individus par ligne : ");
		lblNbIndsParLigne.setVisible(spatialisation == TypeSpatialisation.BUREAU);
		final Spinner spnNbIndsParLigne = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParLigne.setMinimum(1);
		// The per-row count may not exceed the per-parcel count; this cap follows the per-parcel
		// spinner through its listener below.
		spnNbIndsParLigne.setMaximum(spnNbIndsParPU.getSelection());
		spnNbIndsParLigne.setVisible(spatialisation == TypeSpatialisation.BUREAU);
		
		spnNbIndsParPU.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbIndsParPu = spnNbIndsParPU.getSelection();
				// Lowering the cap can clamp the per-row selection, so nbIndsParLigne is read
				// again after setMaximum rather than before it.
				spnNbIndsParLigne.setMaximum(nbIndsParPu);
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});
		
		spnNbIndsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbIndsParLigne = spnNbIndsParLigne.getSelection();
			}
		});
		
		// le groupe facteur de forme n'est visible que pour un dispositif non surfacique
		grpForm.setVisible(!surfacique);

		spnNbBlocsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbBlocsParLigne = spnNbBlocsParLigne.getSelection();
				// Every change to a row-layout spinner re-runs validate() to refresh the error
				// message and the OK state.
				validate();
			}
		});
		spnNbBlocsParLigne.setMinimum(1);
		spnNbBlocsParLigne.setMaximum(30000);
		
		spnNbPusParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbPusParLigne = spnNbPusParLigne.getSelection();
				validate();
			}
		});
		spnNbPusParLigne.setMinimum(1);
		spnNbPusParLigne.setMaximum(30000);
		
		// Ties the block count to the repetition count; validate() then compares it against that
		// same value.
		nbBlocs = this.nbRepetition;
		
		// Resizes the parent to fit the widgets just created.
		parent.pack();
		
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// JFace builds the button bar after the dialog area, so okBtn is only set once all
		// spinners and listeners exist.
		okBtn = createButton(parent, OK, IDialogConstants.OK_LABEL, true);
		createButton(parent, CANCEL, "Annuler", false);
		// Sets the initial error message and OK state now that the button exists.
		validate();
	}

	private void validate() {
		if (okBtn == null) {
			return;
		}
		// Accepted when both counts are zero, or when nbBlocs is a whole multiple of a non-zero
		// nbRepetition, e.g. 8 blocks with 4 repetitions; the zero test keeps the modulo from
		// dividing by zero.
		if (((nbRepetition == 0) && (nbBlocs == 0)) || ((nbRepetition != 0) && ( nbBlocs % nbRepetition == 0))) {
			this.setErrorMessage(null);
			okBtn.setEnabled(true);
		} else {
			// The repetition count in the message is read from the plugin's nbRepetition field.
			this.setErrorMessage("Le nombre de blocs doit etre un multiple de " + plugin.nbRepetition + ", le nombre de repetitions du traitement!");
			okBtn.setEnabled(false);
		}
	}

	/**
	 * @return le nombre de bloc indique dans la fenetre
	 */
	public int getNbBlocs() {
		return nbBlocs;
	}

	public int getNbBlocsParLigne() {
		return nbBlocsParLigne;
	}

	public int getNbPusParLigne() {
		return nbPusParLigne;
	}

	public int getNbIndsParPu() {
		return nbIndsParPu;
	}

	public int getNbIndsParLigne() {
		return nbIndsParLigne;
	}
}
