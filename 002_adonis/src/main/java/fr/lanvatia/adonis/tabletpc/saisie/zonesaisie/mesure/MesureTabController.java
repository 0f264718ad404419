/*
 * Controller for an editable measurement row. The constructor ensures a measurement exists and
 * registers with the acquisition service when there is one. It creates the value widget and wires
 * the action, scale and generation buttons. It then shows or hides buttons according to the
 * variable's kind: semi-automatic, generating, or plain. Last, it chooses whether the stack shows
 * the state code or the value. Hiding goes through hideBtn, which also excludes the button from
 * the grid.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.saisie.service.AcquisitionService;
import fr.lanvatia.adonis.tabletpc.saisie.service.GeneratriceService;
import fr.lanvatia.adonis.tabletpc.saisie.service.ListeService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.echelles.EchelleDialog;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class MesureTabController extends MesureController {
	private final MesureTabComposite view;
	
	/**
	 * The cast relies on MesureTabComposite giving every button a GridData; clearing exclude lets
	 * the button take its grid cell again.
	 */
	private void showBtn(Button button) {
		button.setEnabled(true);
		button.setVisible(true);
		GridData gridData = (GridData)button.getLayoutData();
		gridData.exclude = false;
	}

	/**
	 * Setting exclude frees the hidden button's cell, so the visible buttons close up.
	 */
	private void hideBtn(Button button) {
		button.setEnabled(false);
		button.setVisible(false);
		GridData gridData = (GridData)button.getLayoutData();
		gridData.exclude = true;
	}


	public MesureTabController(Composite parent, Variable variableDef, ObjetMetier objet, MesureVariable mesureVariable, AcquisitionService acquisitionService) {
		super(acquisitionService);
		this.view = new MesureTabComposite(parent, SWT.NONE);
		this.variable = variableDef;
		this.objetMetier = objet;
		this.mesure = mesureVariable;
		// Unlike the preloaded row, a measurement created here gets no state code.
		if (mesure == null)
			mesure = createMesureVariable();
		if (acquisitionService != null)
			acquisitionService.registerMesureControler(this);

		widget = createWidget(view.getMesureValueComposite(), this.variable.getFormat());
		if (widget != null) {
			view.getToolkit().adapt(widget.getControl(), true, true);
		}

		view.getActionsBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The dialog gets this controller so its buttons can change this row's
				// measurement.
				MesureTabActions dialog = new MesureTabActions(getView().getShell(), MesureTabController.this);
				dialog.open();
			}
		});

		view.getEchelleBtn().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				// Availability is checked again at click time before the scale dialog opens.
				if (isEchelleNotationAvailable()) {
					EchelleDialog echelleDialog = new EchelleDialog(getView().getShell(), getVariable());
					if(echelleDialog.open() == Window.OK) {
						// Alphanumeric variables receive the rating as a string; others get the
						// value as returned. The widget is refreshed afterwards.
						if(variable.getTypeVariable() == TypeVariable.ALPHANUMERIQUE) {
							setMesureValue(String.valueOf(echelleDialog.getNotationValue()));
						} else {
							setMesureValue(echelleDialog.getNotationValue());
						}
						setWidgetMesureValue();
					}
				}
			}
		});
		
		// The manual generation listener is attached in every case; visibility alone decides
		// whether it can be clicked.
		view.getGeneratriceBtn().addSelectionListener(new GeneratriceService(this, GeneratriceService.MANUEL));
		// Increment and decrement start hidden and are shown only in the generating branch.
		hideBtn(view.getVariableGenIncBtn());
        hideBtn(view.getVariableGenDecBtn());
        // BLOC DE MASQUAGE SELON ATTRIBUTS de la Variable
        if (getVariable() instanceof VariableSemiAuto) {
            hideBtn(view.getGeneratriceBtn());
            hideBtn(view.getEchelleBtn());
            showBtn(view.getAcquisitionBtn());

            // acquisitionService must be non-null for semi-automatic variables, since its adapter
            // is used here.
            view.getAcquisitionBtn().addSelectionListener(acquisitionService.createAcquisitionServiceSelectionAdapter(this));
        }
        else if (getVariable() instanceof VariableGeneratrice) {
        	// A generating variable that is itself linked to a generating variable hides its own
        	// generation button.
        	if (getVariable().getVariableGeneratrice() != null) {
        		hideBtn(view.getGeneratriceBtn());
        		
        	} else {
        		showBtn(view.getGeneratriceBtn());
	        	
				if (((VariableGeneratrice)variable).isDenombrementParIncrement()) {
					
		        	 showBtn(view.getVariableGenIncBtn());
		             showBtn(view.getVariableGenDecBtn());
	        	}
        	}
        	// For counting by increment, the buttons always get their listeners. The value widget
        	// is made read-only (a Text stops being editable, any other control is disabled) so
        	// the count changes only through the buttons.
        	if (((VariableGeneratrice)variable).isDenombrementParIncrement()) {
        		
        		 view.getVariableGenIncBtn().addSelectionListener(new GeneratriceService(this, GeneratriceService.AUTO_INCREMENT));
				 view.getVariableGenDecBtn().addSelectionListener(new GeneratriceService(this, GeneratriceService.AUTO_DECREMENT));
        		
        		if (widget.getControl() instanceof Text) {
					Text text = (Text) widget.getControl();
					text.setEditable(false);
				} else {
					widget.getControl().setEnabled(false);
				}
        	}
            hideBtn(view.getEchelleBtn());
            hideBtn(view.getAcquisitionBtn());
        }
        else {
            hideBtn(view.getGeneratriceBtn());
            
            if (isEchelleNotationAvailable()) {
            	showBtn(view.getEchelleBtn());
            } else {
            	hideBtn(view.getEchelleBtn());
            }
            

            hideBtn(view.getAcquisitionBtn());
            // The list listener is attached only when a list is available.
            if (isListeAlphaAvailable()) {
            	showBtn(view.getlisteAlphaBtn());
            	view.getlisteAlphaBtn().addSelectionListener(new ListeService(this));
            } else {
            	hideBtn(view.getlisteAlphaBtn());
            }
        }

        // A measurement with a state code shows that code's label; otherwise the value widget is
        // put on top.
        if (mesure.getCodeEtat() != null)
            switchViewCodeEtat(AdonisLabelProvider.getInstance().getText(mesure.getCodeEtat()));
        else
            switchViewMesure();
	}
	
	
	@Override
	protected void switchViewCodeEtat(String code) {
		view.getCodeEtatTxt().setText(code);
		view.getMesureValueStackLayout().topControl = view.getCodeEtatTxt();
		view.getMesureValueComposite().layout(true);
	}

	@Override
	public void switchViewMesure() {
		view.getMesureValueStackLayout().topControl = widget.getControl();
		view.getMesureValueComposite().layout(true);
	}

	@Override
	public MesureTabComposite getView() {
		return view;
	}
	
	@Override
	public void setEnabled(boolean enabled) 
	{
		view.setEnabled(enabled);
	}
}
