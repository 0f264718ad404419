package fr.lanvatia.adonis.editeurgraphique.wizard.naturezhe;

import fr.lanvatia.adonis.core.labelprovider.NatureZheLabelProvider;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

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
 * Page pour la sélection de la nature d'une Zhe
 */
public class SelectNatureZheWizardPage extends WizardPage {
	/** Titre de la page affichée lors de l'utilisation du wizard */
	private static final String PAGE_TITLE = "Selection de la nature d'une Zhe";

	/** Description de la page affichée lors de l'utilisation du wizard */
	private static final String PAGE_DESC = "Veuillez saisir la nature de votre Zhe.";

	/** message d'erreur affiché en cas d'erreur */
	private static final String PAGE_ERROR_MSG = "Merci de selectionner la nature d'une Zhe";

	/** La nature d'une ZHE sélectionnée par l'utilisateur */
	private NatureZhe selectedNatureZhe;

	/** TableViewer affichant les natures de Zhe */
	private TableViewer tableViewer;

	/**
	 * Constructeur par défaut de la page de sélection de la nature d'une ZHE
	 */
	public SelectNatureZheWizardPage() {
		super("wizardPage");
		setTitle(PAGE_TITLE);
		setDescription(PAGE_DESC);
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
		tableViewer.setLabelProvider(new NatureZheLabelProvider());
		// The choices come from the site library on each page creation, not from the caller.
		tableViewer.setInput(AbstractDAOFactory.getInstance().getSiteDAO().getBibliotheque().getNatureZhe());

		final Table table = tableViewer.getTable();
		table.setLayoutData((new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1)));
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Only the first element counts; the table is single-selection because SWT.MULTI
				// is not set.
				selectedNatureZhe =
						(NatureZhe) ((IStructuredSelection) tableViewer.getSelection()).getFirstElement();
				// Revalidated on every selection so Finish follows the current choice.
				validatePage();
			}

		});

		// La page n'est complète qu'une fois une nature sélectionnée
		setPageComplete(false);
	}

	/**
	 * Vérifie la page, s'il y a des erreurs les enregistre
	 */
	private void validatePage() {
		// Both checks are needed: a selection event may leave the table empty or give a null
		// element.
		if (tableViewer.getTable().getSelectionCount() > 0 && selectedNatureZhe != null) {
			setPageComplete(true);
			// Clearing the message removes any earlier error once a valid choice exists.
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			setErrorMessage(PAGE_ERROR_MSG);
		}
	}

	/**
	 * @return la nature d'une ZHE
	 */
	public NatureZhe getNatureZhe() {
		// Null until the user selects a row.
		return selectedNatureZhe;
	}
}
