package fr.lanvatia.adonis.editeurgraphique.wizard.traitement;

import fr.lanvatia.adonis.core.labelprovider.TraitementLabelProvider;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Page pour la sélection d'un traitement
 */
public class SelectTraitementWizardPage extends WizardPage {
	/** Titre de la page affichée lors de l'utilisation du wizard */
	private static final String PAGE_TITLE = "Sélection d'un Traitement";

	/** Description de la page affichée lors de l'utilisation du wizard */
	private static final String PAGE_DESC = "Cette commande provoque la création automatique d'une Parcelle Unitaire.\nMerci de sélectionner un traitement.";

	/** message d'erreur affiché en cas d'erreur */
	private static final String PAGE_ERROR_MSG = "Merci de sélectionner un traitement";

	/** Les traitements à afficher */
	private Set<Traitement> traitements;

	/** Le Traitement sélectionnée par l'utilisateur */
	private Traitement selectedTraitement;

	/** TableViewer affichant les Traitements */
	private TableViewer tableViewer;

	/**
	 * Constructeur de la page de sélection d'un traitement
	 */
	public SelectTraitementWizardPage(final Set<Traitement> traitements) {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
		// The set is kept by reference and only read in createControl, so changes made before then
		// are shown.
		this.traitements = traitements;
	}

	/**
	 * Initialise l'interface graphique de la page
	 * 
	 * @param parent
	 */
	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		container.setLayout(new GridLayout(1, false));

		tableViewer = new TableViewer(container, SWT.FULL_SELECTION | SWT.BORDER);
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TraitementLabelProvider());
		// ArrayContentProvider accepts a collection, so the set's iteration order sets the row
		// order.
		tableViewer.setInput(traitements);

		final Table table = tableViewer.getTable();
		table.setLayoutData((new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1)));
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Only the first selected element is kept; the table allows a single selection.
				selectedTraitement =
						(Traitement) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
				// Revalidated on every selection so Finish follows the current choice.
				validatePage();
			}

		});

		// La page n'est complète qu'une fois un traitement sélectionné
		setPageComplete(false);
	}

	/**
	 * Vérifie la page, s'il y a des erreurs les enregistre
	 */
	private void validatePage() {
		// Both checks are needed: a selection event may leave the table empty or give a null
		// element.
		if (tableViewer.getTable().getSelectionCount() > 0 && selectedTraitement != null) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(PAGE_ERROR_MSG);
		}
	}

	/**
	 * @return le traitement sélectionné
	 */
	public Traitement getTraitement() {
		// Null until the user selects a row.
		return selectedTraitement;
	}
}
