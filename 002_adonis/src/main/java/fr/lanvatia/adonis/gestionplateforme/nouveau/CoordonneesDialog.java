/*
 * Dialog that asks for the X and Y coordinates of a new individu or surface PU, and enables OK
 * only once that spot is usable. The constructor builds an indexer over the dispositifs around the
 * object. Each spinner change copies both values into coordX and coordY, and validate then checks
 * them against the indexer and the contiguity rules. Callers read the result through getCoordX and
 * getCoordY after open returns OK.
 */
package fr.lanvatia.adonis.gestionplateforme.nouveau;

import fr.lanvatia.adonis.core.controle.ParcelleUnitaireController;
import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Dialogue de saisi des coordonnées d'un individu.
 * 
 */
public class CoordonneesDialog extends TitleAreaDialog {

	/**
	 * Stays null when no dispositif can be found for the object; validate then never enables OK.
	 */
	private AdonisIndexer indexer;

	private ObjetMetier objetFeuille;

	private int coordX = 0;

	private int coordY = 0;

	private Button btn;
	/**
	 * @param parentShell
	 */
	public CoordonneesDialog(Shell parentShell, ObjetMetier indOrPu) {
		super(parentShell);
		setShellStyle(SWT.TITLE | SWT.RESIZE);
		objetFeuille = indOrPu;

		Dispositif disp = DispositifUtil.getDispositifFrom(objetFeuille);
		// With a plateforme, all of its dispositifs are indexed, so occupied spots across the
		// whole plateforme count; a lone dispositif is indexed by itself.
		if (disp != null && disp.getPlateforme() != null) {
			indexer = new AdonisIndexer(disp.getPlateforme().getDispositifs());
		}
		else if (disp != null) {
			List<Dispositif> liste = new ArrayList<Dispositif>();
			liste.add(disp);
			indexer = new AdonisIndexer(liste);
		}
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Creation d'un individu");
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Coordonnées");
		setMessage("Coordonnées de l'individu.", IMessageProvider.INFORMATION);
		return contents;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		btn = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		// OK starts disabled and only validate turns it on, so the dialog cannot return OK with
		// the initial 0,0.
		btn.setEnabled(false);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(191, 250);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(composite, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop         = 20;
		gridLayout.marginBottom      = 20;
		gridLayout.marginLeft        = 20;
		gridLayout.marginRight        =20;
		container.setLayout(gridLayout);

		Label lblX = new Label(container, SWT.NONE);
		lblX.setText("X : ");

		final Spinner spinner = new Spinner(container, SWT.BORDER);	
		spinner.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// The spinner minimum stays at the SWT default of 0, so values run from 0 to 1000;
		// validate treats 0 as not chosen.
		spinner.setMaximum(1000);

		Label lblY = new Label(container, SWT.NONE);
		lblY.setText("Y : ");
		final Spinner spinner1 = new Spinner(container, SWT.BORDER);
		spinner1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spinner1.setMaximum(1000);

		// Both listeners read both spinners, so either change refreshes the pair before
		// validating.
		spinner.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				coordX = spinner.getSelection(); 
				coordY = spinner1.getSelection(); 
				validate();
			}
		}
		);

		spinner1.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				coordX = spinner.getSelection(); 
				coordY = spinner1.getSelection(); 
				validate();
			}
		}
		);

		return container;
	}

	private void validate() {

		boolean enableBtn = false;

		// Both coordinates must be non-zero and the spot must be free in the indexer: X=3, Y=0
		// fails at once and leaves OK disabled.
		if (coordX != 0 && coordY != 0 && indexer != null && indexer.isEmplacementLibre(coordX, coordY)) {
			// The coordinates are written onto the object before the contiguity checks are given
			// that object; this happens on every accepted change, and the dialog does not undo it
			// on cancel.
			objetFeuille.setX(coordX);
			objetFeuille.setY(coordY);
			// A surface PU is checked through its parent's contiguity and an individu through its
			// PU's; any other object type leaves OK disabled.
			if (objetFeuille instanceof PuSurfacique) {
				enableBtn =  ParcelleUnitaireController.isParentParcelleSufaciqueContigue((PuSurfacique)objetFeuille);
			}
			else if (objetFeuille instanceof Individu) {
				enableBtn =  ParcelleUnitaireController.isParcelleUnitaireContigue(((Individu)objetFeuille).getParcelleUnitaire());
			}
		}

		btn.setEnabled(enableBtn);
	}

	/**
	 * @return the coordX
	 */
	public int getCoordX() {
		// Because validate runs after each spinner change, the values here when OK is pressed are
		// the ones that last passed validation.
		return coordX;
	}

	/**
	 * @param coordX the coordX to set
	 */
	public void setCoordX(int coordX) {
		this.coordX = coordX;
	}

	/**
	 * @return the coordY
	 */
	public int getCoordY() {
		return coordY;
	}

	/**
	 * @param coordY the coordY to set
	 */
	public void setCoordY(int coordY) {
		this.coordY = coordY;
	}


}
