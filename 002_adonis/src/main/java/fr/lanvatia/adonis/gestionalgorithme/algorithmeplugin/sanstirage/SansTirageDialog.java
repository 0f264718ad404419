/*
 * Modal JFace dialog that gathers the layout parameters for the no-draw algorithm: the total PUs
 * fixed by the caller, blocs, sous-blocs per bloc, per-line counts and, for non-surface
 * dispositifs, individuals per PU. Each editable spinner has a modify listener that copies its
 * value into a field and reruns validate. validate reports the first broken rule and enables OK
 * only when every rule holds. JFace builds the dialog area before the button bar, so okBtn is null
 * while createDialogArea runs. Callers read the getters after open() returns OK.
 */
package fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage;

import fr.lanvatia.adonis.gestionalgorithme.GestionAlgorithmeActivator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

public class SansTirageDialog extends TitleAreaDialog {
	
	//Paramètres algorithme
	private boolean surfacique = false;

	//Choix de l'utilisateur
	private int nbPUtotal = 1; //on affecte la valeur de garde fou 1
	private int nbBlocsTotal = 1; //on affecte la valeur de garde fou 1
	private int nbSousBlocsParBloc = 0; //on force à 0 pour éviter l'(auto)entrée de 1 sous-bloc
	private int nbIndsParPu = 1; //on affecte la valeur de garde fou 1
	
	//Choix de positionnement (graphique)
	private int nbBlocsParLigne = 1; //on affecte la valeur de garde fou 1
	private int nbSousBlocsParLigne = 1; //on affecte la valeur de garde fou 1
	private int nbPusParLigne = 1; //on affecte la valeur de garde fou 1
	private int nbIndsParLigne = 1; //on affecte la valeur de garde fou 1
	
	//groupe ok btn
	private Button okBtn = null;
	
	/**
	 * nbPUs becomes the fixed total from which every bound in validate derives; surfacique decides
	 * whether the individuals group is built.
	 */
	public SansTirageDialog(Shell parentShell, int nbPUs, boolean surfacique) {
		super(parentShell);
		this.setShellStyle(SWT.TITLE | SWT.CLOSE | SWT.RESIZE);
		this.surfacique = surfacique;
		this.nbPUtotal = nbPUs;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Algorithme de tirage");
	}
	
	@Override
	protected Control createContents(Composite parent) {
		// super.createContents builds the title area, dialog area and button bar, so setTitle and
		// setMessage can only run after it; pack then sizes the shell to the built controls.
		Control contents = super.createContents(parent);
		setTitle("Algorithme sans tirage");
		setMessage("Nombre de parcelles total tel que défini par le protocole : " + nbPUtotal, IMessageProvider.INFORMATION);
		parent.pack();
		return contents;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		Composite container = new Composite(composite, SWT.NONE);
		RowLayout rl_container = new RowLayout(SWT.VERTICAL);
		rl_container.fill = true;
		container.setLayout(rl_container);
		container.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
		
		//groupe pour le choix du nombre de blocs et sous blocs
		Group grpNbElements = new Group(container, SWT.NONE);
		grpNbElements.setText("Nombre d'éléments");
		grpNbElements.setLayout(new GridLayout(2, false));
		
		Label lblNbTotalPUs = new Label(grpNbElements, SWT.NONE);
		lblNbTotalPUs.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNbTotalPUs.setText("Nombre total de PU: ");
		
		// Display-only spinner showing the PU total; it is disabled and has no listener.
		final Spinner spnNbTotalPUs = new Spinner(grpNbElements, SWT.BORDER | SWT.READ_ONLY);	
		spnNbTotalPUs.setEnabled(false);
		
		Label lblNbBlocs = new Label(grpNbElements, SWT.NONE);
		lblNbBlocs.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNbBlocs.setText("Nombre de blocs: ");
		
		// This maximum is replaced by the PU total near the end of this method.
		final Spinner spnNbBlocs = new Spinner(grpNbElements, SWT.BORDER);	
		spnNbBlocs.setMinimum(1);
		spnNbBlocs.setMaximum(1000);
		
		Label lblNbSousBlocs = new Label(grpNbElements, SWT.NONE);
		lblNbSousBlocs.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNbSousBlocs.setText("Nombre de sous blocs par blocs: ");
		
		// No range is set here; 0 means no sous-blocs and is the value forced at the end of this
		// method.
		final Spinner spnNbSousBlocs = new Spinner(grpNbElements, SWT.BORDER);	
		
		//groupe pour le choix de la répartition selon les x et y
		Group grpRepartition = new Group(container, SWT.NONE);
		grpRepartition.setText("Répartition par ligne");
		grpRepartition.setLayout(new GridLayout(2, false));

		Label lblNbBlocsParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbBlocsParLigne.setText("Nombre de blocs par ligne pour le dispositif: ");
		
		final Spinner spnNbBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);	
		spnNbBlocsParLigne.setMinimum(1);
		spnNbBlocsParLigne.setMaximum(1000);
		
		Label lblNbSousBlocsParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbSousBlocsParLigne.setText("Nombre de sous-blocs par ligne pour un bloc: ");
			
		final Spinner spnNbSousBlocsParLigne = new Spinner(grpRepartition, SWT.BORDER);	
		spnNbSousBlocsParLigne.setMinimum(1);
		spnNbSousBlocsParLigne.setMaximum(1000);
		
		Label lblNbParcellesParLigne = new Label(grpRepartition, SWT.NONE);
		lblNbParcellesParLigne.setText("Nombre de PU par ligne pour un (sous) bloc: ");
		
		final Spinner spnNbPusParLigne = new Spinner(grpRepartition, SWT.BORDER);	
		spnNbPusParLigne.setMinimum(1);
		spnNbPusParLigne.setMaximum(30000);

		//Group Facteur de forme
		Group grpForm;
		
		//groupe pour le choix du nombre d'individus par pu
		if(!surfacique) {
			// For surface dispositifs this group is not built, so nbIndsParPu and nbIndsParLigne
			// keep their value 1 and the individuals-per-line rule in validate always passes.
			grpForm = new Group(container, SWT.NONE);
			grpForm.setText("Facteur de forme");
			grpForm.setLayout(new GridLayout(2, false));

			Label lblNbInds = new Label(grpForm, SWT.NONE);
			lblNbInds.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			lblNbInds.setText("Nombre d'individus par PU: ");
			
			final Spinner spnNbIndsParPU = new Spinner(grpForm, SWT.BORDER);	
			spnNbIndsParPU.setMinimum(1);
			spnNbIndsParPU.setMaximum(GestionAlgorithmeActivator.NB_INDIVIDU_MAX);
			
			spnNbIndsParPU.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					nbIndsParPu = spnNbIndsParPU.getSelection();
					validate();
				}
			});
			
			Label lblNbIndsParLigne = new Label(grpForm, SWT.NONE);
			lblNbIndsParLigne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
			lblNbIndsParLigne.setText("Nombre d'individus par ligne: ");
		
			final Spinner spnNbIndsParLigne = new Spinner(grpForm, SWT.BORDER);	
			spnNbIndsParLigne.setMinimum(1);
			spnNbIndsParLigne.setMaximum(30000);
			
			spnNbIndsParLigne.addModifyListener(new ModifyListener() {
				@Override
				public void modifyText(ModifyEvent e) {
					nbIndsParLigne = spnNbIndsParLigne.getSelection();
					validate();
				}
			});
		}
		
		spnNbBlocs.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbBlocsTotal = spnNbBlocs.getSelection();
				// Guarded because this spinner can change before the button bar has created okBtn.
				if(okBtn != null) {
					validate();
				}
			}
		});
		
		spnNbSousBlocs.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbSousBlocsParBloc = spnNbSousBlocs.getSelection();
					
				// The sous-blocs-per-line spinner only matters when sous-blocs exist, so it is
				// enabled exactly when the count is non-zero.
				if(nbSousBlocsParBloc != 0) {
					spnNbSousBlocsParLigne.setEnabled(true);
				}
				else {
					spnNbSousBlocsParLigne.setEnabled(false);
				}
				
				if(okBtn != null) {
					validate();
				}
			}
		});
		
		spnNbBlocsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbBlocsParLigne = spnNbBlocsParLigne.getSelection();
				validate();
			}
		});
		
		spnNbSousBlocsParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbSousBlocsParLigne = spnNbSousBlocsParLigne.getSelection();
				validate();
			}
		});
	
		spnNbPusParLigne.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				nbPusParLigne = spnNbPusParLigne.getSelection();
				validate();
			}
		});
		
		// Initial values are applied after all listeners are attached, and the bloc count is
		// capped at the PU total.
		spnNbTotalPUs.setSelection(nbPUtotal);
		spnNbBlocs.setMaximum(nbPUtotal);
		spnNbSousBlocs.setSelection(0);
		// Disabled to match the zero sous-bloc count; the sous-bloc listener re-enables it when
		// the count becomes non-zero.
		spnNbSousBlocsParLigne.setEnabled(false);

		return container;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK starts disabled, and the validate call just below sets its real state from the
		// initial field values.
		okBtn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		okBtn.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID, "Annuler", false);	
		// Must run after okBtn is created because validate dereferences it; spinner changes made
		// before the button bar exists skip validate.
		validate();
	}
	
	@Override
	protected Point getInitialSize() {
		return super.getInitialSize();
	}
	
	/**
	 * Vérification des entrées de texte
	 */
	private void validate() {
		
		// Rules are tested in order and only the first failure is reported. Each failure disables
		// OK, and only the final branch enables it and restores the information message.
		if(nbBlocsParLigne > nbBlocsTotal) {
			setErrorMessage("Il ne peut pas y avoir " + nbBlocsParLigne + " blocs par ligne pour seulement "
															+ nbBlocsTotal + " blocs.");
			okBtn.setEnabled(false);	
		}
		else if( nbSousBlocsParBloc != 0 && nbSousBlocsParLigne > nbSousBlocsParBloc) {
			setErrorMessage("Il ne peut pas y avoir " + nbSousBlocsParLigne + " sous blocs par ligne pour "
							    + nbSousBlocsParBloc + " sous blocs.");	
			okBtn.setEnabled(false);
		}
		else if(nbIndsParLigne > nbIndsParPu) {
			setErrorMessage("Il ne peut pas y avoir " + nbIndsParLigne + " individus par ligne pour seulement "
				    								  + nbIndsParPu + " individus.");
			okBtn.setEnabled(false);	
			
		}
		else if(nbSousBlocsParBloc != 0 && nbSousBlocsParBloc * nbBlocsTotal > nbPUtotal
									    || (nbSousBlocsParBloc == 0 && nbBlocsTotal > nbPUtotal)) {
			// Containers are counted against PUs: with sous-blocs, 3 blocs of 4 sous-blocs need at
			// least 12 PUs; without sous-blocs, the blocs alone must not exceed the total.
			setErrorMessage("Vous avez définit trop de blocs/sousblocs pour le nombre de PU total");
			okBtn.setEnabled(false);	
			
		}
		else if(nbSousBlocsParBloc != 0 && 
				nbPusParLigne > nbPUtotal/(nbBlocsTotal * nbSousBlocsParBloc)) {
			// The per-line PU bound uses integer division of PUs by containers: 20 PUs over 3
			// blocs of 2 sous-blocs gives 20/6 = 3, so at most 3 PUs per line are allowed.
			setErrorMessage("Il ne peut pas y avoir " + nbPusParLigne + " parcelles par ligne pour seulement "
                                                      + nbPUtotal/(nbBlocsTotal * nbSousBlocsParBloc) + " parcelles par bloc/sousbloc.");
			okBtn.setEnabled(false);	
		}
		else if(nbSousBlocsParBloc == 0 && 
				!(nbPusParLigne <= nbPUtotal/nbBlocsTotal)) {
			// The same bound applies per bloc when there are no sous-blocs: 10 PUs over 3 blocs
			// allows at most 10/3 = 3 PUs per line.
			setErrorMessage("Il ne peut pas y avoir " + nbPusParLigne + " parcelles par ligne pour seulement "
                    + nbPUtotal/nbBlocsTotal + " parcelles par bloc/sousbloc.");
			okBtn.setEnabled(false);
		}
		else {	
			// Clearing the error message lets the title area show the information message again.
			setErrorMessage(null);	
			setMessage("Nombre de parcelles total tel que défini par le protocole : " + nbPUtotal, IMessageProvider.INFORMATION);
			okBtn.setEnabled(true);
		}
	}
	
	public int getNbPUtotal() {
		return nbPUtotal;
	}

	public int getNbBlocsTotal() {
		return nbBlocsTotal;
	}

	public int getNbSousBlocsParBloc() {
		return nbSousBlocsParBloc;
	}

	public int getNbIndsParPu() {
		return nbIndsParPu;
	}

	public int getNbBlocsParLigne() {
		return nbBlocsParLigne;
	}

	/**
	 * Returns the spinner's last value, which may be 1 from the field default even while
	 * sous-blocs are 0 and the spinner is disabled.
	 */
	public int getNbSousBlocsParLigne() {
		return nbSousBlocsParLigne;
	}

	public int getNbPusParLigne() {
		return nbPusParLigne;
	}
	
	public int getNbIndsParLigne() {
		return nbIndsParLigne;
	}
}
