/*
 * Shows the priority list of saisies for one business object and reorders it with up and down
 * buttons. The list arrives through update from page 3's observable. The object it belongs to is
 * set separately by page 3 before that notification. Each move swaps two adjacent entries in
 * place, refreshes the view and calls page 3's setSaisiesPriorite. That call stores copies of the
 * new order for the object and its descendants.
 */
package fr.lanvatia.adonis.saisies.fusion.wizard;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ListSaisiesSpinner extends Composite implements Observer {

	/** Constants used for Graphical Design */
	private static final int LARGEUR_BOUTONS = 60;
	private static final int LARGEUR_LISTE = 190;
	/** List viewer */
	private final ListViewer listViewer;
	/** Saisies */
	private List<Saisie> saisies;
	/**
	 * The object whose list is shown; page 3 sets it on selection and saves the held list under it
	 * before switching to another object.
	 */
	private ObjetMetier objetMetier;
	private final FusionWizardPage3 page3;

	/**
	 * <p>
	 * Creates a new instance of type <code>ListSaisiesSpinner</code>.
	 * </p>
	 *
	 * @param parent
	 * @param style
	 * @param page
	 */
	public ListSaisiesSpinner(final Composite parent, final int style,
			final FusionWizardPage3 page) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		page3 = page;

		listViewer = new ListViewer(this, SWT.BORDER | SWT.V_SCROLL);
		listViewer.setContentProvider(new ArrayContentProvider());
		listViewer.setLabelProvider(new FusionSaisiesLabelProvider());

		org.eclipse.swt.widgets.List list = listViewer.getList();
		// The list spans two grid rows; the button column beside it also spans two rows and stacks
		// its buttons vertically.
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2);
		gridData.widthHint = ListSaisiesSpinner.LARGEUR_LISTE;
		list.setLayoutData(gridData);

		Composite buttonComposite = new Composite(this, SWT.NONE);
		GridData gridData_1 = new GridData(SWT.FILL, SWT.CENTER, true, true, 1,
				2);
		gridData_1.widthHint = ListSaisiesSpinner.LARGEUR_BOUTONS;
		buttonComposite.setLayoutData(gridData_1);
		buttonComposite.setLayout(new GridLayout());

		Button buttonUp = new Button(buttonComposite, SWT.NONE);
		buttonUp.setImage(IconsRegistry.IMG_UP);
		buttonUp.setLayoutData(new GridData(SWT.FILL, SWT.BOTTOM, true,
				false));

		Button buttonDown = new Button(buttonComposite, SWT.NONE);
		buttonDown.setImage(IconsRegistry.IMG_DOWN);
		buttonDown.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		buttonUp.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				StructuredSelection structuredSelection = (StructuredSelection) listViewer
						.getSelection();
				if (!structuredSelection.isEmpty()) {
					Saisie saisie = (Saisie) structuredSelection
							.getFirstElement();
					// The selection comes from the list this viewer displays, so the selected
					// saisie is normally found in it.
					int index = saisies.indexOf(saisie);
					// The first entry cannot move up. List.set returns the replaced element, which
					// allows a swap in two calls. For example, with [S1, S2, S3] and S3 selected,
					// set(1, S3) returns S2, and set(2, S2) gives [S1, S3, S2].
					if (index > 0) {
						Saisie savedSaisie = saisies.set(index - 1, saisie);
						saisies.set(index, savedSaisie);
						listViewer.refresh();
						// Pushes the new order to the current object and all its descendants, each
						// receiving its own copy of the list.
						page3.setSaisiesPriorite(objetMetier, saisies);
					}
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {

			}
		});
		buttonDown.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				StructuredSelection structuredSelection = (StructuredSelection) listViewer
						.getSelection();
				if (!structuredSelection.isEmpty()) {
					Saisie saisie = (Saisie) structuredSelection
							.getFirstElement();
					int index = saisies.indexOf(saisie);
					// The last entry cannot move down. For example, with [S1, S2, S3] and S1
					// selected, the two set calls give [S2, S1, S3].
					if (index < saisies.size() - 1) {
						Saisie savedSaisie = saisies.set(index + 1, saisie);
						saisies.set(index, savedSaisie);
						listViewer.refresh();
						page3.setSaisiesPriorite(objetMetier, saisies);

					}
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {

			}
		});
	}

	/**
	 * set Saisies
	 * 
	 * @param saisies
	 */
	public void setSaisies(final List<Saisie> saisies) {
		this.saisies = saisies;
		listViewer.setInput(this.saisies);
	}

	/**
	 * Ignores any argument that is not a List. Otherwise it keeps the given list itself, so later
	 * moves reorder that same list object.
	 */
	@Override
	public void update(final Observable observable, final Object saisiesIn) {
		if (saisiesIn instanceof List<?>) {
			@SuppressWarnings("unchecked")
			List<Saisie> listeSaisies = (List<Saisie>) saisiesIn;
			saisies = listeSaisies;
			listViewer.setInput(this.saisies);
			listViewer.refresh();
		}

	}

	/**
	 * get Saisies
	 * 
	 * @return
	 */
	public List<Saisie> getSaisies() {
		return saisies;
	}

	/**
	 * @return the objetMetier
	 */
	public ObjetMetier getObjetMetier() {
		return objetMetier;
	}

	/**
	 * @param objetMetier
	 *            the objetMetier to set
	 */
	public void setObjetMetier(ObjetMetier objetMetier) {
		this.objetMetier = objetMetier;
	}

}
