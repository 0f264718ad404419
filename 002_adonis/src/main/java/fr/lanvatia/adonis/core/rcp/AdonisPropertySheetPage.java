/*
 * Builds a property-view page that wraps an EMF ExtendedPropertySheetPage inside a scrolled form,
 * below a collapsible section listing the optional fields of the selected business object.
 * selectionChanged is the central path. It moves an EMF adapter from the previously selected
 * EObject to the new one, forwards the selection to the inner sheet, rebuilds the form toolbar
 * with a value viewer and status actions, and sets the title from the selection's breadcrumb.
 * Changes to the watched object come back through that adapter as an asynchronous refresh.
 * createControl must run before selectionChanged, which uses form and propertySheet without
 * checking for null.
 */
package fr.lanvatia.adonis.core.rcp;

import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.EObjectUtil;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.utils.propertydescriptors.PropertyDescriptorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.transaction.ui.view.ExtendedPropertySheetPage;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.properties.IPropertySheetPage;

public class AdonisPropertySheetPage extends Page implements IPropertySheetPage {

	/** ID de la vue "Propriétés" */
	public static final String ID = "org.eclipse.ui.views.PropertySheet"; //$NON-NLS-1$
	
	/** liste des pages de propriétés existantes */
	private static List<AdonisPropertySheetPage> pages = new ArrayList<AdonisPropertySheetPage>();
	
	/** domaine d'édition EMF */
	private final AdapterFactoryEditingDomain editingDomain;
	/** vue "classique" pour les propriétés */
	private ExtendedPropertySheetPage propertySheet;
	/** volet source de la sélection */
	protected IWorkbenchPart partSource;
	/** sélection courante */
	private ISelection currentSelection;
	/** fournisseur d'informations graphiques */
	private FormToolkit toolkit;
	/** formulaire hôte */
	private ScrolledForm form;
	/** titre du formulaire */
	private String title = "Adonis";
	/** section regroupant les informations des champs optionnels */
	private ExpandableComposite champsOptionnelsSection;
	/** texte des informations de champs optionnels */
	private FormText champsOptionnelsText;
	/** texte affiché lorsqu'il n'y a aucune information de champs optionnels */
	private final String champsOptionnelsVide = "Aucun champs optionnels";
	/** logo adonis en mode édition (vue Propriétés) */
	private final Image editYes = IconsRegistry.IMG_EDIT_YES;
	/** logo adonis en mode lecture (vue Propriétés) */
	private final Image editNo = IconsRegistry.IMG_EDIT_NO;
	/** sélection courante dans la vue propriétés (pour l'action visualisation) */
	private ISelection currentPropertySelection;
	
	/**
	 * Constructeur par défaut
	 */
	public AdonisPropertySheetPage() {
		super();
		
		// The cast requires the transactional editing domain to be an AdapterFactoryEditingDomain;
		// any other type throws ClassCastException while the page is being constructed.
		editingDomain = (AdapterFactoryEditingDomain) EditorUtils.getTransactionalEditingDomain();
		
		pages.add(this);
	}

	/**
	 * @see org.eclipse.ui.part.IPageBookViewPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// The order matters: form must exist before createPropertySheet, because the inner sheet
		// builds its control inside form's body.
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(parent);
		form.setText("Adonis");
		form.setExpandHorizontal(true);
		form.setExpandVertical(true);
		
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		form.getBody().setLayout(layout);
		
		// Section champs optionnels
		champsOptionnelsSection = toolkit.createExpandableComposite(form.getBody(), ExpandableComposite.TWISTIE | ExpandableComposite.CLIENT_INDENT);
		champsOptionnelsSection.setText("Champs Optionnels");
		
		// The text is parented to the section so that setClient below can make it the body that
		// the twistie shows and hides.
		champsOptionnelsText = toolkit.createFormText(champsOptionnelsSection, false);
		// Whitespace is kept so the newlines joined by getChampsOptionnels still show as line
		// breaks; both false flags make setText treat the string as plain text, not tags or URLs.
		champsOptionnelsText.setWhitespaceNormalized(false);
		champsOptionnelsText.setText(champsOptionnelsVide, false, false);
		champsOptionnelsSection.setClient(champsOptionnelsText);
		champsOptionnelsSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		champsOptionnelsSection.addExpansionListener(new ExpansionAdapter() {
            public void expansionStateChanged(ExpansionEvent e) {
                // Reflowing recomputes the scrolled area when the section opens or closes;
                // otherwise the form keeps its previous height.
                form.reflow(true);
            }
        });
		
		// Séparateur entre les deux sections
		Composite composite = toolkit.createCompositeSeparator(form.getBody());
		GridData td = new GridData(SWT.FILL, SWT.FILL, true, false);
		// A four-pixel-high separator that fills the width, between the optional-fields section
		// and the property tree.
		td.heightHint = 4;
		composite.setLayoutData(td);
		
		// Section "classique" pour les propriétés
		createPropertySheet();
		// The inner sheet's control is only fully built after createPropertySheet, so its layout
		// data and toolkit styling are applied here.
		GridData layoutdata = new GridData(GridData.FILL, GridData.FILL, true, false);
		propertySheet.getControl().setLayoutData(layoutdata);
		
		// Both casts require the inner sheet's control to be a Composite.
		toolkit.adapt((Composite) propertySheet.getControl());
		toolkit.paintBordersFor((Composite) propertySheet.getControl());
		
		toolkit.decorateFormHeading(form.getForm());
		
		// The header icon shows the global edit mode; refresh re-reads it because the mode can
		// change while the page is open.
		if (PropertyDescriptorManager.getInstance().isGeneralEditMode()) {
			form.setImage(editYes);
		} else {
			form.setImage(editNo);
		}
		
		parent.layout();
	}

	/**
	 * Création de la vue "classique" de propriétés
	 */
	private void createPropertySheet() {
		// The instance initializer runs right after the superclass constructor, so the control,
		// root entry, source provider and sorter are all set up before the field is assigned.
		propertySheet = new ExtendedPropertySheetPage(editingDomain) {
			
			{
				createControl(form.getBody());
				setRootEntry(new AdonisPropertySheetEntry());
				setPropertySourceProvider(AdonisPropertySourceProvider.getInstance());
	
				setSorter(new AdonisPropertySheetSorter());
				
			}
			
			// Renames the two tree columns and raises them to minimum widths: a 120-pixel first
			// column becomes 150, while a 450-pixel second column stays as it is. Nothing changes
			// unless the tree has exactly two columns.
			public void createControl(Composite parent) {
				super.createControl(parent);
				Control control = getControl();
				if (control instanceof Tree) {
					Tree tree = (Tree) control;
					TreeColumn[] columns = tree.getColumns();
					if (columns != null && columns.length == 2) {
						columns[0].setText("Propriété");
						columns[1].setText("Valeur");
						if (columns[0].getWidth() < 150)
							columns[0].setWidth(150);
						if (columns[1].getWidth() < 400)
							columns[1].setWidth(400);
					}
				}
			}

			/**
			 * [fr.lanvatia.adonis.core] Mémorisation de la sélection pour l'action de visualisation
			 */
			public void handleEntrySelection(ISelection selection) {
				// Stores the selected entry so that the "Visualise valeur" toolbar action can read
				// it later.
				currentPropertySelection = selection;
			}
		};
	}
	
	/**
	 * @see org.eclipse.ui.part.IPageBookViewPage#getControl()
	 */
	public Control getControl() {
		// Returns the whole form, so the page book shows the header, the optional-fields section
		// and the tree together.
		return form;
	}

	/**
	 * @see org.eclipse.ui.part.IPageBookViewPage#setFocus()
	 */
	public void setFocus() {
	}
	
	/** listener des modifications de l'objet sélectionné (rafraîchit la vue) */
	private final Adapter listener = new AdapterImpl() {
		@Override
		public void notifyChanged(final Notification notification) {
			// Notifications can arrive off the UI thread, so the refresh is posted to the display
			// thread; asyncExec also lets several changes in a row each queue their own refresh
			// instead of blocking the notifier. Removing the listener at dispose notifies it once
			// more, when the form is already disposed: there is nothing left to refresh then.
			if (form.isDisposed()) {
				return;
			}
			form.getDisplay().asyncExec(new Runnable() {
				public void run() {
					refresh();
				}
			});
		}
	};

	/**
	 * Mise à jour de la vue en fonction de la sélection
	 * @param part volet
	 * @param selection nouvelle sélection
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Detaches the listener from the previously shown object first, so edits to objects that
		// are no longer displayed stop triggering refreshes of this page.
		if (currentSelection != null && !currentSelection.isEmpty()
				&& currentSelection instanceof StructuredSelection
				&& ((StructuredSelection) currentSelection).getFirstElement() instanceof EObject) {
			EObject eobj = (EObject) ((StructuredSelection) currentSelection).getFirstElement();
			if (eobj.eAdapters().contains(listener)) {
				eobj.eAdapters().remove(listener);
			}
		}
		
		currentSelection = selection;
		partSource = part;
		
		// The inner sheet builds its property entries from the same selection.
		propertySheet.selectionChanged(part, selection);
		
		// The toolbar is rebuilt on each selection change, so status buttons from an earlier
		// object do not stay behind.
		form.getToolBarManager().removeAll();
		
		// Opens a dialog with the full value of the selected property row, for values too long to
		// read in the tree.
		Action actionVisualise = new Action("Visualise valeur", Action.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				if (currentPropertySelection!=null && currentPropertySelection instanceof IStructuredSelection) {
					IStructuredSelection sel = (IStructuredSelection) currentPropertySelection;
					Object o = sel.getFirstElement();
					if(o!=null && o instanceof AdonisPropertySheetEntry) {
						AdonisPropertySheetEntry entry = (AdonisPropertySheetEntry) o;
						String val = entry.getValueAsString();
						
						// When the row holds exactly one PropertyValueWrapper, that wrapper's text
						// replaces the string from getValueAsString; a null or empty result opens
						// no dialog.
						if (entry.getValues()!= null && entry.getValues().length==1 
								&& entry.getValues()[0] instanceof ItemPropertyDescriptor.PropertyValueWrapper){
							val =((ItemPropertyDescriptor.PropertyValueWrapper)entry.getValues()[0]).getText("");
						}
						if(val!=null && !val.isEmpty()){
							MessageDialog.openInformation(form.getShell(), "Valeur de "+entry.getDisplayName(),val);
						}
					}
				}
			}
		};
		form.getToolBarManager().add(actionVisualise);
		
		if (currentSelection != null && !currentSelection.isEmpty() 
				&& currentSelection instanceof StructuredSelection) {
			Object selected = ((StructuredSelection) currentSelection).getFirstElement();
			// The breadcrumb is computed from the raw selected element, before adaptation; a null
			// breadcrumb makes setTitle fall back to "Adonis".
			setTitle(EObjectUtil.getFilAriane(selected));
			
			// Adaptable elements are resolved to their ObjetMetier. If getAdapter returns null,
			// none of the type checks below match and the section is hidden.
			if (selected instanceof IAdaptable) {
				selected = ((IAdaptable) selected).getAdapter(ObjetMetier.class);
			}
			
			// Only Individu and PuSurfacique objects show optional fields; for these, the text is
			// regenerated on every selection.
			if (selected instanceof Individu || selected instanceof PuSurfacique) {
				champsOptionnelsText.setText(getChampsOptionnels((ObjetMetier) selected), false, false);
				champsOptionnelsSection.setVisible(true);
			} else {
				// The section is collapsed before it is hidden, so it starts closed the next time
				// it appears.
				champsOptionnelsSection.setExpanded(false);
				champsOptionnelsSection.setVisible(false);
			}
			
			if (selected instanceof Dispositif) {
				// A valid Dispositif shows only the "Validé" indicator, even if it is also locked;
				// "Verrouillé" appears only for objects that are not valid. Running either action
				// just unchecks it, so both act as passive status icons.
				if (((Dispositif) selected).getEtat() == EtatDispositif.VALIDE) {
					Action action = new Action("Validé", Action.AS_PUSH_BUTTON) {
						public void run() {
							setChecked(false);
						}
					};
					action.setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DISPO_VALID));
					action.setChecked(false);
					form.getToolBarManager().add(action);
				} else if (DispositifUtil.estVerrouille((Dispositif) selected)) {
					Action action = new Action("Verrouillé", Action.AS_PUSH_BUTTON) {
						public void run() {
							setChecked(false);
						}
					};
					action.setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_DISPO_VERROUILL));
					action.setChecked(false);
					form.getToolBarManager().add(action);
				}
			} else if (selected instanceof Saisie && MetadonneesUtil.isMetadonneesNonAssociees((Saisie) selected)) {
				// This check-box action works like a button: a click checks it, runs the
				// association command through the active window's handler service, logs any
				// failure, then unchecks it again.
				Action action = new Action("Métadonnées à associer", Action.AS_CHECK_BOX) {
					public void run() {
						if (isChecked()) {
							try {
								IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
								IHandlerService handlerService = window.getService(IHandlerService.class);
								
								handlerService.executeCommand("fr.lanvatia.adonis.saisies.metadonnees.associationCommand", null);
							} catch (Exception e) {
								CoreUtilActivator.getLogger().logError(e);
							}
							setChecked(false);
						}
					}
				};
				
				action.setImageDescriptor(ImageDescriptor.createFromImage(IconsRegistry.IMG_METADONNEES));
				action.setChecked(false);
				form.getToolBarManager().add(action);
			}

			// Passing true forces the toolbar to rebuild its items after removeAll and the
			// additions above.
			form.getToolBarManager().update(true);
			form.layout();
		}
		
		// Attaching only when the adapter is not already present means each notification from the
		// shown object queues at most one refresh.
		if (currentSelection != null && !currentSelection.isEmpty()
				&& currentSelection instanceof StructuredSelection
				&& ((StructuredSelection) currentSelection).getFirstElement() instanceof EObject) {
			EObject eobj = (EObject) ((StructuredSelection) currentSelection).getFirstElement();
			if (!eobj.eAdapters().contains(listener)) {
				eobj.eAdapters().add(listener);
			}
		}
	}
	
	/**
	 * Récupération des informations des champs optionnels
	 * @param ind objet du métier
	 * @return information
	 */
	protected String getChampsOptionnels(ObjetMetier ind) {
		// Joins the entries as "name : value" lines in the map's iteration order; for example,
		// {a=1, b=2} gives "a : 1", a newline, then "b : 2". An empty map yields
		// champsOptionnelsVide.
		String result = "";
		Map<String, String> champsOptionnels = ChampsOptionnelsUtil.generateChampsOptionnels(ind);
		for (String nom : champsOptionnels.keySet()) {
			if (!result.isEmpty()) {
				result += "\n";
			}
			result += nom + " : " + champsOptionnels.get(nom);
		}
		
		if (result.isEmpty()) {
			result = champsOptionnelsVide;
		}
		
		return result;
	}
	
	/**
	 * Destruction de la page de propriétés
	 */
	@Override
	public void dispose() {
		// Detaches the listener from the object still on display before the page is disposed and
		// leaves the shared list.
		if (currentSelection instanceof StructuredSelection
				&& ((StructuredSelection) currentSelection).getFirstElement() instanceof EObject) {
			((EObject) ((StructuredSelection) currentSelection).getFirstElement()).eAdapters().remove(listener);
		}
		super.dispose();
		pages.remove(this);
	}
	
	/**
	 * [fr.lanvatia.adonis.core] Positionnement du titre du formulaire
	 * @param title titre
	 */
	public void setTitle(String title) {
		// A null title restores the default "Adonis". Before createControl, the value is only
		// stored, because form is still null.
		if (title != null) {
			this.title = title;
		} else {
			this.title = "Adonis";
		}
		
		if (form != null) {
			form.setText(this.title);
		}
	}
	
	/**
	 * [fr.lanvatia.adonis.core] Récupération de la sélection courante
	 * @return sélection
	 */
	public ISelection getCurrentSelection() {
		return currentSelection;
	}
	
	/**
	 * [fr.lanvatia.adonis.core] Rafraîchissement de la vue propriété
	 */
	public void refresh() {
		// Does nothing before createControl has created the form and the inner sheet.
		if (propertySheet != null && form != null) {
			propertySheet.refresh();
			if (PropertyDescriptorManager.getInstance().isGeneralEditMode()) {
				form.setImage(editYes);
			} else {
				form.setImage(editNo);
			}
			// reflow and a deep layout recompute sizes after refreshed entries may have changed
			// the height of the tree.
			form.reflow(true);
			form.layout(true, true);
		}
	}
	
	/**
	 * Accès à la liste des pages de propriétés existantes
	 * @return pages
	 */
	public static List<AdonisPropertySheetPage> getPages() {
		return pages;
	}
}
