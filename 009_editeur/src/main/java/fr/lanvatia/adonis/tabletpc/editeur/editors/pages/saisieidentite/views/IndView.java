/*
 * Builds the form for creating one individual under a PuIndividuel. It has a ZHE button from
 * ViewCreationHelper, a coordinates group holding a CoordComposite, and Valider, Ind. Manquant,
 * Traitement Faux and an optional Retour button. The coordinates start at the controller's last
 * position plus its current increment. Valider, the two anomaly buttons and Return in the
 * coordinates all call validateInd. It checks the coordinates through ViewCreationHelper, then
 * either passes x, y and the increments to controller.createInd with an anomaly type or puts focus
 * back on the coordinates.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationController;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class IndView extends Composite {

	private final SpatialisationController controller;
	
	/**
	 * Parent unit that receives the individual; also used for the progress counter, the ZHE call
	 * and the Retour target.
	 */
	private final PuIndividuel objParent;
	
	private final Group mainGroup;
	
	private final CoordComposite coordComposite;
	
	private final Label resultTxt;
	
	private final Button validerBtn;
	private final Button puManquanteBtn;
	private final Button trtFauxBtn;
	private final Button retourBtn;
	
	private final Group coordGroup;
	
	private final Button zheAddItem;

	public IndView(final Composite parent, final int style,
			       final SpatialisationController controller,
			       final PuIndividuel objParent,
			       final boolean codeBarreActif,
			       final boolean retourActif,
			       final boolean onlyZHE) {
		super(parent, style);
		
		// Controller
		this.controller = controller;
		this.objParent = objParent;
		
		// Layout
		
		setLayout(new GridLayout(1, true));
		
		this.zheAddItem = ViewCreationHelper.createZheZone(this);
		
		mainGroup = new Group(this, SWT.NONE);
		mainGroup.setText("Création d'un individu");
		final GridData gdMainGroup = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		gdMainGroup.minimumWidth = 600;
		mainGroup.setLayoutData(gdMainGroup);
		mainGroup.setLayout(new GridLayout(3, false));
		
		coordGroup = new Group(mainGroup, SWT.NONE);
		coordGroup.setText("Coordonnées : ");
		coordGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 3, 1));
		coordGroup.setLayout(new GridLayout(2, false));

		// Return in the Y controls is routed to the same path as the Valider button, with no
		// anomaly.
		coordComposite = new CoordComposite(coordGroup, SWT.NONE, 3) {
			@Override
			public void validate() {
				validateInd(null);
			}
		};
		coordComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		
		// Proposed position is last plus increment. For example, last (4,2) with increments (1,0)
		// gives (5,2). A result of 0 or less is ignored by setX/setY, so the field keeps 1.
		coordComposite.setX(controller.getLastX() + controller.getCurrentIncrX());
		coordComposite.setY(controller.getLastY() + controller.getCurrentIncrY());
		coordComposite.setIncrX(controller.getCurrentIncrX());
		coordComposite.setIncrY(controller.getCurrentIncrY());
		
		// Shows the "Individu n/N" progress and is handed to ViewCreationHelper.validateCoords.
		resultTxt = new Label(coordGroup, SWT.NONE);
		resultTxt.setAlignment(SWT.CENTER);
		resultTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 9, 1));
		resultTxt.setText("");
		
		validerBtn = new Button(mainGroup, SWT.NONE);
		final GridData gdBtnValider = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdBtnValider.heightHint = 40;
		validerBtn.setLayoutData(gdBtnValider);
		validerBtn.setText("&Valider");
		
		puManquanteBtn = new Button(mainGroup, SWT.NONE);
		final GridData gdPuManquanteBtn = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdPuManquanteBtn.horizontalIndent = 10;
		gdPuManquanteBtn.heightHint = 40;
		puManquanteBtn.setLayoutData(gdPuManquanteBtn);
		puManquanteBtn.setText("Ind. &Manquant");
		
		trtFauxBtn = new Button(mainGroup, SWT.NONE);
		final GridData trtFauxBtnGd = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		trtFauxBtnGd.horizontalIndent = 10;
		trtFauxBtnGd.heightHint = 40;
		
		trtFauxBtn.setLayoutData(trtFauxBtnGd);
		trtFauxBtn.setText("&Traitement Faux");
		
		// Retour exists only when retourActif or onlyZHE is set; otherwise it stays null, which
		// addListeners checks before wiring it.
		if(retourActif || onlyZHE) {
			retourBtn = new Button(mainGroup, SWT.NONE);
			final GridData retourBtnGd = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
			retourBtn.setLayoutData(retourBtnGd);
			retourBtn.setText("&Retour");
		}else {
			retourBtn = null;
		}
		
		// Result
		if(objParent.getNbIndividus() > 0 && !onlyZHE) {
			final int indiceCourant = SpatialisationUtils.nbIndividusZheInconnuSaisie(objParent) + 1;
			setResult("Individu " + indiceCourant + "/" + objParent.getNbIndividus());
		}
		
		addListeners();
		
		// In ZHE-only mode every creation control is disabled, leaving the ZHE button and Retour
		// usable.
		coordComposite.setEnabled(!onlyZHE);
		trtFauxBtn.setEnabled(!onlyZHE);
		puManquanteBtn.setEnabled(!onlyZHE);
		validerBtn.setEnabled(!onlyZHE);
		
		// This check can only disable, never re-enable, so it runs after the onlyZHE step. It
		// leaves Traitement Faux active while blocking Valider and Ind. Manquant.
		if(SpatialisationUtils.isTraitementFaux(objParent, false)) {
			validerBtn.setEnabled(false);
			puManquanteBtn.setEnabled(false);
		}
	}
	
	private void setResult(final String txt) {
		if(resultTxt != null) {
			resultTxt.setText(txt);
		}
	}
	
	private void addListeners() {
		// Valider
		validerBtn.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateInd(null);
			}
		});
		
		// Manquant
		puManquanteBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateInd(TypeAnomalie.INDIVIDU_MANQUANT);
			}
		});
		
		// Traitement faux
		trtFauxBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateInd(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT);
			}
		});
		
		// ZHE
		zheAddItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				controller.addZhe(objParent, null);
			}
		});
		
		// Retour
		if(retourBtn != null) {
			retourBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Goes back to the view of the parent returned by DispositifUtil.getParent.
					controller.goToView(DispositifUtil.getParent(objParent), false);
				}
			});
		}
	}
	
	/**
	 * typeAno is null for a normal creation, INDIVIDU_MANQUANT or INDIVIDU_MAUVAIS_TRAITEMENT
	 * otherwise. Nothing is created when the coordinates fail validation.
	 */
	protected void validateInd(final TypeAnomalie typeAno) {
		if(validateCoords()) {
			final int x = coordComposite.getX();
			final int y = coordComposite.getY();
			final int incrX = coordComposite.getIncrX();
			final int incrY = coordComposite.getIncrY();
		
			// Création
			controller.createInd(objParent, x, y, incrX, incrY, typeAno);
		}else {
			coordComposite.setFocus();
		}
	}

	protected boolean validateCoords() {
		return ViewCreationHelper.validateCoords(objParent, coordComposite, resultTxt);
	}
	
	/**
	 * Focus lands on the coordinates, that is, on the x text field.
	 */
	@Override
	public boolean setFocus() {
		super.setFocus();
		return coordComposite.setFocus();
	}
}
