package fr.lanvatia.adonis.algorithmeplugin.carrelatin;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that shows the block and PU counts and asks for the PU shape; the caller reads the chosen
 * values through the getters once open() returns OK.
 */
public class AlgoDialog extends TitleAreaDialog {

	/**
	 * Marge en pixel autour des groups de paramètres
	 */
	private final static int DIALOG_MARGIN = 20;

	private final int nbTraitement;

	private final int nbRepetition;

	/**
	 * Updated only by spinner modify events, so 1 is returned if the user never touches the
	 * spinner or the group is hidden.
	 */
	protected int nbIndsParPu = 1;

	protected int nbIndsParColonne = 1;
	
	private final boolean surfacique;
	
	private final TypeSpatialisation spatialisation;
	
	/**
	 * This dialog has no control for this value or nbPusParColonne, so both stay at 1 unless
	 * changed from outside.
	 */
	protected int nbSousBlocsParColonne = 1;
	
	protected int nbPusParColonne = 1;
	
	
	protected AlgoDialog(final Shell parentShell, final boolean surfacique,final TypeSpatialisation spatialisation, final int nbTrait, final int nbRep) {
		super(parentShell);
		// mise en place du style modal avec titre, bouton de fermeture et redimensionnable
		setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.RESIZE);
		this.nbTraitement = nbTrait;
		this.nbRepetition = nbRep;
		this.surfacique = surfacique;
		this.spatialisation = spatialisation;
	}
	/**
	 * @see Window#configureShell
	 */
	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Mofifier les parametres de l'algorithme");
	}
	
	@Override
	protected Control createContents(final Composite parent) {
		// Super
		final Control contents = super.createContents(parent);

		// TitleArea
		setTitle("Algorithme Carré Latin");

		setMessage("Merci de preciser la forme des Parcelles.", IMessageProvider.INFORMATION);

		return contents;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// Initialisation du composite parent
		final Composite composite = (Composite) super.createDialogArea(parent);

		// Layout de la fenêtre
		final Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		// espement entre 2 objets horizontaux ou verticaux
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		gridLayout.marginTop = DIALOG_MARGIN;
		gridLayout.marginBottom = DIALOG_MARGIN;
		gridLayout.marginLeft = DIALOG_MARGIN;
		gridLayout.marginRight = DIALOG_MARGIN;
		container.setLayout(gridLayout);
		
		// Ajout d'une zone pour spécifier le nombre d'elements totaux
		final Group grpNbElements = new Group(container, SWT.NONE);
		grpNbElements.setText("Nombre d'éléments");
		grpNbElements.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		grpNbElements.setLayout(new GridLayout(2, false));
		
		final Label nbBlocLabel = new Label(grpNbElements, SWT.NONE);
		nbBlocLabel.setText("Nombre de blocs : ");
		final Text txtNbBlocs = new Text(grpNbElements, SWT.BORDER);
		txtNbBlocs.setText(Integer.toString(nbRepetition));
		txtNbBlocs.setEnabled(false);
		
		final Label nbPUTotal = new Label(grpNbElements, SWT.NONE);
		nbPUTotal.setText("Nombre total de PU : ");
		final Text txtNbPuTotal = new Text(grpNbElements, SWT.BORDER);
		// One PU per treatment in each block, e.g. 4 blocks x 4 treatments = 16 PU.
		txtNbPuTotal.setText(Integer.toString(nbRepetition * nbTraitement));
		txtNbPuTotal.setEnabled(false);
		
		final Group grpRepartition = new Group(container, SWT.NONE);
		grpRepartition.setText("Répartition par colonne");
		grpRepartition.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpRepartition.setLayout(new GridLayout(2, false));
		Label lblLesBlocsSont = new Label(grpRepartition, SWT.NONE);
		lblLesBlocsSont.setText("Les blocs sont disposés en colonne");
		new Label(grpRepartition, SWT.NONE);
		// Shown only for BUREAU spatialisation, the same case in which the plugin calls
		// positionnement with these column values.
		grpRepartition.setVisible(spatialisation == TypeSpatialisation.BUREAU);
		
		// Ajout d'une zone pour spécifier la forme des parcelles (ou le nombre d'ind par PU si la spatialisation ne se fait pas (plantes en pot)
		final Group grpForm = new Group(container, SWT.NONE);
		grpForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		if (surfacique) {
			grpForm.setText("Facteur de forme");
		}
		else {
			grpForm.setText("Facteur de forme de la PU");
		}
		grpForm.setLayout(new GridLayout(2, false));
		
		// Ajout d'un spinner pour le nombre d'individus par parcelle unitaire
		final Label lblNbInds = new Label(grpForm, SWT.NONE);
		lblNbInds.setText("Nombre d'individus par parcelle : ");
		final Spinner spnNbIndsParPU = new Spinner(grpForm, SWT.BORDER);
		spnNbIndsParPU.setMinimum(1);
		spnNbIndsParPU.setMaximum(30000);
		
		// Ajout du label et du spinner pour combien d'individus sont placés sur une ligne au sein d'une parcelle unitaire
		final Label lblNbIndsParColonne = new Label(grpForm, SWT.NONE);
		lblNbIndsParColonne.setText("Nombre d'individus par ligne: ");
		final Spinner spnNbIndsParColonne = new Spinner(grpForm, SWT.BORDER);
		// The maximum starts at the current PU value and follows the PU spinner afterwards.
		spnNbIndsParColonne.setMinimum(1);
		spnNbIndsParColonne.setMaximum(spnNbIndsParPU.getSelection());
		
		spnNbIndsParPU.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				nbIndsParPu = spnNbIndsParPU.getSelection();
				// A line cannot hold more individuals than the PU, e.g. 12 individuals per PU
				// allows at most 12 per line.
				spnNbIndsParColonne.setMaximum(nbIndsParPu);
				nbIndsParColonne = spnNbIndsParColonne.getSelection();
			}

		});

		spnNbIndsParColonne.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				nbIndsParColonne = spnNbIndsParColonne.getSelection();
			}

		});

		// In surfacique mode the shape group is hidden and both values keep their default of 1.
		grpForm.setVisible(!surfacique);

		// Utilisation du Layout afin de trouver la taille minimale du dialog a mettre en place
		parent.pack();

		return container;
	}

	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, "Annuler", false);
	}

	
	public int getNbIndsParPu() {
		return nbIndsParPu;
	}

	public int getNbIndsParColonne() {
		return nbIndsParColonne;
	}
	public int getNbSousBlocsParColonne() {
		return nbSousBlocsParColonne;
	}
	public int getNbPusParColonne() {
		return nbPusParColonne;
	}
}
