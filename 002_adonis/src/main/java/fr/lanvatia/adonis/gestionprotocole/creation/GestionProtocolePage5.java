/*
 * Lets the user pick the random-draw algorithm for a protocol from the plugins loaded by
 * AlgorithmePluginManager. createControl fills a read-only combo from the plugin set, preselects
 * the stored algorithm when a protocol is being edited, and keeps algorithmeSelected in step with
 * the combo through a selection listener. Each combo change and each plugin refresh goes through
 * validate, which sets the error message and page completion and forwards the name to an
 * ImportTraitementsWizard host. The hosting wizard reads the chosen name through
 * getAlgorithmeSelected when it finishes.
 */
package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.util.ui.InfoPopup;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginLabelProvider;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.gestionprotocole.importtraitements.wizard.ImportTraitementsWizard;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Keeps the chosen algorithm only as its name, so matching against plugins is done on getNom, not
 * on the object.
 */
public class GestionProtocolePage5 extends WizardPage {

	private final static String PAGE_TITLE = "Sélection de l'algorithme"; //$NON-NLS-1$
	private final static String PAGE_DESC = "Veuillez sélectionner l'algorithme de tirage aléatoire."; //$NON-NLS-1$

	/**
	 * Protocol being edited, or null when creating one; it decides the preselection and the
	 * initial completion state.
	 */
	private final Protocole toModify;
	private static final String ERROR_ALGO = "Merci de choisir un algorithme de tirage"; //$NON-NLS-1$

	/**
	 * Name of the chosen algorithm, or null when no valid one is chosen; validate treats an empty
	 * name the same as null.
	 */
	private String algorithmeSelected;

	public GestionProtocolePage5(final Protocole protocole) {
		super("wizardPage"); //$NON-NLS-1$
		this.setTitle(PAGE_TITLE);
		this.setDescription(PAGE_DESC);
		toModify = protocole;
	}

	@Override
	public void createControl(final Composite parent) {

		final Composite container = new Composite(parent, SWT.NONE);
		this.setControl(container);
		final GridLayout glContainer = new GridLayout(1, false);
		glContainer.marginLeft = 15;
		glContainer.marginTop = 20;
		glContainer.verticalSpacing = 10;
		container.setLayout(glContainer);

		final Label lblAlgorithmeDeTirage = new Label(container, SWT.NONE);
		lblAlgorithmeDeTirage.setLayoutData(new GridData(GridData.FILL,
				GridData.CENTER, true, false, 1, 1));
		lblAlgorithmeDeTirage.setText("Algorithme de tirage aléatoire : * "); //$NON-NLS-1$

		final Composite algoContainer = new Composite(container, SWT.NONE);
		algoContainer.setLayoutData(new GridData(GridData.FILL,
				GridData.CENTER, true, false, 1, 1));
		final GridLayout algoLayout = new GridLayout(2, false);
		algoContainer.setLayout(algoLayout);

		final	ComboViewer algorithmeComboViewer = new ComboViewer(algoContainer, SWT.READ_ONLY);
		Combo combo = algorithmeComboViewer.getCombo();
		final	GridData gdCombo = new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1);
		combo.setLayoutData(gdCombo);
		Combo algorithmeCombo = algorithmeComboViewer.getCombo();
		algorithmeCombo.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false, 1, 1));
		algorithmeComboViewer.setLabelProvider(new AlgorithmePluginLabelProvider());
		algorithmeComboViewer.setContentProvider(new ArrayContentProvider());
		final Set<Algorithme> algoList = AlgorithmePluginManager.getInstance().getAlgorithmes();
		algorithmeComboViewer.setInput(algoList.toArray());
		// In edit mode the stored name is taken as is, even when no loaded plugin carries it, and
		// the combo is selected only on a name match. The selection is set before the listener is
		// added, so validate does not run here.
		if (null != toModify)  {
			algorithmeSelected = toModify.getAlgorithmeTirage();
			for (final Algorithme	algo: algoList) {
				if (algo.getNom().equals(toModify.getAlgorithmeTirage())) {
					algorithmeComboViewer.setSelection(new StructuredSelection(algo));
				}
			}
		}
		// Any selection that is not an Algorithme, such as the empty entry added on refresh,
		// clears the name and so fails validation.
		algorithmeComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(final SelectionChangedEvent event) {

				final IStructuredSelection selection = (IStructuredSelection)algorithmeComboViewer.getSelection();
				if ((null != selection) && (selection.getFirstElement() instanceof Algorithme)){
					algorithmeSelected = ((Algorithme)selection.getFirstElement()).getNom();
				}
				else {
					algorithmeSelected = null;
				}
				validate();
			}
		});
		final ToolBar refreshPluginTB = new ToolBar(algoContainer, SWT.FLAT);;
		ToolItem refreshPluginItem = new ToolItem(refreshPluginTB, SWT.PUSH);
		Image refreshPluginImg =  IconsRegistry.IMG_REFRESH;
		// The shared registry image is copied at 20 by 20 pixels into a new Image on the toolbar's
		// display.
		Image scaledRefreshPluginImg = new Image(refreshPluginTB.getDisplay(), refreshPluginImg.getImageData().scaledTo(20, 20));
		refreshPluginItem.setImage(scaledRefreshPluginImg);
		refreshPluginItem.setToolTipText("Rafraichir la liste des algorithmes");

		refreshPluginItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				// Reloading the plugins and resetting the input drops the old selection, so the
				// name is cleared and validate shows the error at once until the user chooses
				// again.
				AlgorithmePluginManager.getInstance().refreshPlugins();
				final Set<Algorithme> algoList = AlgorithmePluginManager.getInstance().getAlgorithmes();
				algorithmeComboViewer.setInput(algoList.toArray());
				// Appends an empty entry after the algorithms; picking it sets the name to null
				// through the selection listener.
				algorithmeComboViewer.add(new String());
				algorithmeSelected = null;
				validate();
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		ToolItem infoPluginItem = new ToolItem(refreshPluginTB, SWT.PUSH);
		Image infoPluginImg =  IconsRegistry.IMG_INFO;
		Image scaledInfoPluginImg = new Image(refreshPluginTB.getDisplay(), infoPluginImg.getImageData().scaledTo(20, 20));
		infoPluginItem.setImage(scaledInfoPluginImg);
		infoPluginItem.setToolTipText("Description de l'algorithme");
		infoPluginItem.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				// The popup opens only for a non-null name that matches a loaded plugin. A stale
				// edited name gives a null plugin, and then nothing opens.
				if ((null != algorithmeSelected)
						&& (null != AlgorithmePluginManager.getInstance().getPlugin(algorithmeSelected))) {
					final InfoPopup popup = new InfoPopup(container.getShell(),  new Rectangle(200, 200, 200, 200), "Description algorithme", null); //$NON-NLS-1$
					popup.setText(AlgorithmePluginManager.getInstance().getPlugin(algorithmeSelected).getDescription());
					popup.open();
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		// An edit starts complete without running validate; a new protocol stays incomplete until
		// a valid choice reaches validate.
		if (toModify != null) {
			// c'est un edit
			this.setPageComplete(true);
		} else {
			this.setPageComplete(false);
		}
	}

	/**
	 * Clears the host wizard's algorithm first so a failed check leaves none set; for example, a
	 * selection of "" ends with ERROR_ALGO shown and the page incomplete.
	 */
	private void validate() {
		setAlgorythm(null);
		if ( (algorithmeSelected != null) && !algorithmeSelected.isEmpty()) {
			setAlgorythm(algorithmeSelected);

			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setErrorMessage(ERROR_ALGO);
			setPageComplete(false);
		}
	}

	/**
	 * Forwards only when the page sits in an ImportTraitementsWizard; under any other wizard it
	 * does nothing.
	 */
	private void setAlgorythm(final String algorythm) {
		final IWizard rawWizard = this.getWizard();
		if (rawWizard instanceof ImportTraitementsWizard) {
			final ImportTraitementsWizard wizard = (ImportTraitementsWizard) rawWizard;
			wizard.setAlgorythm(algorythm);
		}
	}

	/**
	 * Read by the wizard's performFinish; null if nothing valid was chosen.
	 */
	public String getAlgorithmeSelected() {
		return algorithmeSelected;
	}

}
