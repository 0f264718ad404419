/*
 * Adds a labelled combo to a toolbar for choosing the display depth of the graphical editor. fill
 * creates a separator tool item first, then builds the control and sizes the item to its width.
 * Choosing an entry passes the level to the handler behind the retarget action and runs it. A part
 * listener enables the combo only while the retarget action has a handler, so it is greyed out
 * when the active part supplies none.
 */
package fr.lanvatia.adonis.editeurgraphique.actions;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import java.util.ArrayList;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.RetargetAction;

public class NiveauVisualisationComboContributionItem extends ContributionItem {

	/**
	 * Created in fill just before createControl, which relies on it already existing to set its
	 * width.
	 */
	private ToolItem toolitem;
	
	/**
	 * Null until createControl runs; the part listener checks for null and disposal before using
	 * it.
	 */
	private ComboViewer combo;
	
	/**
	 * Expected to be a RetargetAction: both listeners cast it to reach its
	 * NiveauVisualisationAction handler.
	 */
	private IAction action;
	
	/**
	 * Ordered from the deepest level to the shallowest, which is the order the combo shows.
	 */
	private ArrayList<TypeUniteParcours> listeNiveaux;
	
	/**
	 * Constructeur.
	 * @param action l'action 
	 * @param partService le service dont l'activation des parts active ou désactive la combo
	 */
	public NiveauVisualisationComboContributionItem(IAction action, IPartService partService) {
		this.action = action;
		this.listeNiveaux = new ArrayList<TypeUniteParcours>();
		listeNiveaux.add(TypeUniteParcours.INDIVIDU);
		listeNiveaux.add(TypeUniteParcours.PARCELLE);
		listeNiveaux.add(TypeUniteParcours.SOUS_BLOC);
		listeNiveaux.add(TypeUniteParcours.BLOC);
		listeNiveaux.add(TypeUniteParcours.DISPOSITIF);
		// Only activation is handled; the other callbacks are deliberately empty.
		partService.addPartListener(new IPartListener() {
			
			@Override
			public void partOpened(IWorkbenchPart part) { }
			
			@Override
			public void partDeactivated(IWorkbenchPart part) { }
			
			@Override
			public void partClosed(IWorkbenchPart part) { }
			
			@Override
			public void partBroughtToTop(IWorkbenchPart part) { }
			
			@Override
			public void partActivated(IWorkbenchPart part) {
				if (combo != null && !combo.getCombo().isDisposed()) {
					// The handler is the one the newly active part supplied for this retarget
					// action; null means none, so the combo is disabled.
					NiveauVisualisationAction nvaction = (NiveauVisualisationAction)((RetargetAction)action).getActionHandler();
					if (nvaction == null)
						combo.getCombo().setEnabled(false);
					else
						combo.getCombo().setEnabled(true);
				}
			}
		});
	}
	
	/**
	 * Crée le libellé et la combo de choix du niveau de visualisation.
	 * @param parent the parent composite
	 * @return the control created
	 * 
	 */
	protected Control createControl(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Two columns keep the label and combo on one row; a zero vertical margin keeps that row
		// within the toolbar height.
		GridLayout gl = new GridLayout(2, false);
		gl.marginHeight = 0;
		container.setLayout(gl);
		
		Label label = new Label(container, SWT.NONE);
		label.setText("Niveau visu: ");
		
		combo = new ComboViewer(container, SWT.NONE);
		combo.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo.setContentProvider(new ArrayContentProvider());
		// ArrayContentProvider shows each list entry, labelled by the viewer's default label
		// provider from the value's toString.
		combo.setInput(listeNiveaux);
		// The default selection is set before the listener is added, so showing INDIVIDU at start
		// does not run the action.
		combo.setSelection(new StructuredSelection(TypeUniteParcours.INDIVIDU));
		combo.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				if (selection != null && selection.getFirstElement() instanceof TypeUniteParcours) {
					// Without a handler the choice is ignored; otherwise the level is stored on
					// the handler first, then action.run delegates to it.
					NiveauVisualisationAction nvaction = (NiveauVisualisationAction)((RetargetAction)action).getActionHandler();
					if (nvaction != null) {
						nvaction.setLevel((TypeUniteParcours)selection.getFirstElement());
						action.run();
					}
				}
			}
		});

		// A separator tool item does not size itself to its control, so it gets the container's
		// preferred width.
		toolitem.setWidth(computeWidth(container));
		return container;
	}
	
  protected int computeWidth(Control control) {
      // Preferred width with no size hint, recomputing the children's layout.
      return control.computeSize(SWT.DEFAULT, SWT.DEFAULT,true).x;
  }
	/**
	 * Ajoute à la ToolBar, à l'index donné, un élément portant le contrôle
	 * de cette contribution.
	 * 
	 * @param parent the parent composite (a ToolBar)
	 * @param index index parameter (-1 to add at end)
	 */
  public void fill(ToolBar parent, int index) {
      // Élément séparateur qui accueille le contrôle
      toolitem = new ToolItem(parent, SWT.SEPARATOR, index);
      // The tool item already exists here, as createControl requires, and it then carries the
      // returned composite.
      Control control = createControl(parent);
      toolitem.setControl(control);
  }

}
