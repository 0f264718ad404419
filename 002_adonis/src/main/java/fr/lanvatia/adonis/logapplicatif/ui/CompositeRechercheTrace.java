/*
 * Builds the trace-search panel and drives a RechercheTraces model from it. The panel has two
 * calendar widgets, three filter combos and four buttons. setCriteres reads the widgets into the
 * criteria fields, and each search, purge or reset then passes those fields to the model, which
 * notifies its observers. Because the fields only hold what was last read, setCriteres must run
 * before every model call. Imprimer opens a synthesis editor on the model's current result list.
 */
package fr.lanvatia.adonis.logapplicatif.ui;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.TracesMock;
import fr.lanvatia.adonis.modeleMetier.site.TypeOperation;
import fr.lanvatia.adonis.modeleMetier.trace.Trace;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class CompositeRechercheTrace extends Composite {

	// Modèle de la recherche de traces
	private final SiteDAO site;
	/**
	 * Search model exposed through getObservableRecherche so another widget can observe it; every
	 * search and purge from this panel goes through this one instance.
	 */
	private final RechercheTraces observableRecherche = new RechercheTraces();
	
	// Critères de recherche
	private EList<Trace> resultat;
	/**
	 * Labels offered in the element combo; each must be a value that
	 * RechercheTraces.rechercheTypeObjetMetier recognises, or no trace will match it.
	 */
	private String[] tabElements;
	/**
	 * The criteria fields below are written only by setCriteres and are then read as arguments for
	 * the model calls.
	 */
	private Date dateDebut;
	private Date dateFin;
	private TypeOperation typeOperation;
	private Utilisateur utilisateur;
	private String element;
	
	// Composite de sélection de la date
	private final Composite compositeDateTime;
	/**
	 * Calendar widgets whose year, month and day are converted to Date values by setCriteres.
	 */
	private final DateTime debutDateTime;
	private final DateTime finDateTime;
	
	// Composite de sélection des critères
	private final Composite criteresComposite;
	/**
	 * The combos start with an empty selection, which setCriteres turns into "no filter" for that
	 * criterion.
	 */
	private final ComboViewer comboViewerOperation;
	private final ComboViewer comboViewerUtilisateur;
	private final ComboViewer comboViewerElement;
	
	// Composite de boutons de recherche
	private final Composite btnComposite;
	private final Button btnImprimer;
	private final Button btnInitialiser;
	private final Button btnPurger;
	private final Button btRechercher;		
	

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 * @param site 
	 */
	public CompositeRechercheTrace(Composite parent, int style, SiteDAO site) {
		super(parent, SWT.BORDER);
		
		this.site = site;
		GridLayout gl = new GridLayout(1, false);
		setLayout(gl);
		
		/* ************************************************************
		 * Composite de sélection des dates
		 * ************************************************************/

		compositeDateTime = new Composite(this, SWT.NONE);

		// Four columns put the start label, start calendar, end label and end calendar on a single
		// row.
		final GridLayout gl_composite_1 = new GridLayout(4, false);
		gl_composite_1.horizontalSpacing = 15;
		compositeDateTime.setLayout(gl_composite_1);
		final Label dateDebutLabel = new Label(compositeDateTime, SWT.NONE);
		dateDebutLabel.setText("Date de début : ");
		debutDateTime = new DateTime(compositeDateTime, SWT.CALENDAR);

		final Label labelDateFin = new Label(compositeDateTime, SWT.NONE);
		final GridData gd_labelDateFin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_labelDateFin.horizontalIndent = 20;
		labelDateFin.setLayoutData(gd_labelDateFin);
		labelDateFin.setText("Date de fin : ");
		finDateTime = new DateTime(compositeDateTime, SWT.CALENDAR);

		/* ************************************************************
		 * Composite de sélection des critères
		 * ************************************************************/

		criteresComposite = new Composite(this, SWT.NONE);

		criteresComposite.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1));
		// Six columns hold the three label/combo pairs on a single row.
		final GridLayout gl_composite_2 = new GridLayout(6, false);
		gl_composite_2.horizontalSpacing = 15;
		criteresComposite.setLayout(gl_composite_2);

		final Label typeOperateurLabel = new Label(criteresComposite, SWT.NONE);
		typeOperateurLabel.setText("Type d'opération : ");
		comboViewerOperation = new ComboViewer(criteresComposite, SWT.NONE);
		final GridData gd_comboOperation = new GridData(GridData.FILL, SWT.CENTER, true,
				false, 1, 1);
		gd_comboOperation.widthHint = 150;
		comboViewerOperation.getCombo().setLayoutData(gd_comboOperation);
		comboViewerOperation.setContentProvider(new ArrayContentProvider());
		comboViewerOperation.setLabelProvider(AdonisLabelProvider.getInstance());

		final Label elementConcerneLabel = new Label(criteresComposite, SWT.NONE);
		elementConcerneLabel.setText("Elément concerné : ");
		comboViewerElement = new ComboViewer(criteresComposite, SWT.NONE);
		final GridData gd_comboElement = new GridData(GridData.FILL, SWT.CENTER, true, false,	1, 1);
		gd_comboElement.widthHint = 150;
		comboViewerElement.getCombo().setLayoutData(gd_comboElement);
		comboViewerElement.setContentProvider(new ArrayContentProvider());
		comboViewerElement.setLabelProvider(AdonisLabelProvider.getInstance());

		final Label utilisateurLabel = new Label(criteresComposite, SWT.NONE);
		utilisateurLabel.setText("Utilisateur : ");
		comboViewerUtilisateur = new ComboViewer(criteresComposite, SWT.NONE);
		final GridData gd_comboUtilisateur = new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1);
		gd_comboUtilisateur.widthHint = 150;
		comboViewerUtilisateur.getCombo().setLayoutData(gd_comboUtilisateur);
		comboViewerUtilisateur.setContentProvider(new ArrayContentProvider());
		comboViewerUtilisateur.setLabelProvider(AdonisLabelProvider.getInstance());

		/* ************************************************************
		 * Composite des boutons
		 * ************************************************************/
		
		btnComposite = new Composite(this, SWT.NONE);
		// Four equal-width columns, one for each button.
		final GridLayout gl_composite = new GridLayout(4, true);
		gl_composite.marginRight = 25;
		gl_composite.marginLeft = 25;
		gl_composite.horizontalSpacing = 30;
		btnComposite.setLayout(gl_composite);
		btnComposite.setLayoutData(new GridData(SWT.CENTER, 
							SWT.CENTER, false, false, 1, 1));

		btRechercher = new Button(btnComposite, SWT.NONE);
		final GridData gd_btRechercher = new GridData(GridData.FILL, SWT.CENTER, true, false, 1, 1);
		gd_btRechercher.widthHint = 100;
		btRechercher.setLayoutData(gd_btRechercher);
		btRechercher.setText("Rechercher");

		btnInitialiser = new Button(btnComposite, SWT.NONE);
		btnInitialiser.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
		btnInitialiser.setText("Initialiser");
		
		btnPurger = new Button(btnComposite, SWT.NONE);
		btnPurger.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
		btnPurger.setText("Purger");

		btnImprimer = new Button(btnComposite, SWT.NONE);
		btnImprimer.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false, 1, 1));
		btnImprimer.setText("Imprimer");


		// Listeners are attached before initialize, which fills the combos and runs the first
		// search, so both steps need every widget built above.
		addListeners();
		
		initialize();
	}
	
	
	/**
	 * Ajout des listeners
	 */
	private void addListeners() {
		
		// Search reacts to a mouse press rather than to a widget selection, unlike Initialiser and
		// Imprimer.
		btRechercher.addMouseListener(new RechercherMouseListener());
		
		btnInitialiser.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				removeCriteres();
			}
		});

		btnPurger.addMouseListener(new PurgerMouseListener());

		btnImprimer.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				// Takes whatever list the model holds at click time, which is the result of the
				// last search or purge, and keeps it in this panel's own field.
				resultat = observableRecherche.getResultat();

				// With no result, nothing is opened and no message is shown.
				if (resultat != null && !resultat.isEmpty()) {
					try {
						TracesMock.setTraces(resultat);

						final SyntheseEditorInput editorInput = new SyntheseEditorInput(resultat);
						final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
						// The final false opens the synthesis editor without activating it.
						page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);

					} catch (Exception ex) {
						// Any failure while opening the editor is only logged, and the user gets
						// no dialog.
						Activator.getLogger().logError("Impression impossible", ex);
					}
				}
			}
		});

	}

	private void initialize() {
		// Both calendars start on the current day, so the first search covers only today's traces.
		final Calendar calendar = Calendar.getInstance();
		debutDateTime.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		finDateTime.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		
		// The operation combo lists every TypeOperation value, and the element combo lists the
		// fixed labels from tabElements.
		comboViewerOperation.setInput(TypeOperation.values());
		tabElements = new String[] { ObjetsMetiersType.INDIVIDU, ObjetsMetiersType.DISPOSITIF,
				ObjetsMetiersType.PARCELLE_UNITAIRE, ObjetsMetiersType.PLATEFORME,
				ObjetsMetiersType.BLOC, ObjetsMetiersType.SOUS_BLOC, ObjetsMetiersType.ZONE_HORS_EXPERIMENTATION,
				ObjetsMetiersType.PROJET_DE_SAISIE, ObjetsMetiersType.PROTOCOLE };
		// Clearing the selection after setting the input leaves each combo empty, which means no
		// filter.
		comboViewerOperation.setSelection(new StructuredSelection());
		comboViewerElement.setInput(tabElements);
		comboViewerElement.setSelection(new StructuredSelection());
		final Collection<Utilisateur> utilisateurs = 
			SiteDAO.remplirListe(site.getGestionUtilisateurDAO().getUtilisateurs(), false);
		// The combo holds the Utilisateur objects themselves, so setCriteres can cast the
		// selection back, and RechercheTraces compares them by their label text.
		comboViewerUtilisateur.setInput(utilisateurs.toArray());
		comboViewerUtilisateur.setSelection(new StructuredSelection());
		
		setCriteres();
		// The first search runs with today as both bounds and with no other filter.
		observableRecherche.rechercherTraces(dateDebut, dateFin, typeOperation, element, utilisateur);
	}

	
	/**
	 * Reads the current widgets and reruns the search; the model notifies its observers with the
	 * new result.
	 */
	private final class RechercherMouseListener extends MouseAdapter {
		public void mouseDown(final MouseEvent e) {
			setCriteres();
			observableRecherche.rechercherTraces(dateDebut, dateFin, typeOperation, element, utilisateur);
		}
	}
	
	/**
	 * Asks for confirmation first, and a cancel leaves everything unchanged. After the purge,
	 * removeCriteres resets the widgets and searches again, so observers see the traces that are
	 * left over the widest default range.
	 */
	private final class PurgerMouseListener extends MouseAdapter {
		public void mouseDown(final MouseEvent e) {
			final boolean res = MessageDialog.openConfirm(getShell(), "Supprimer action",
					"Êtes-vous certain de vouloir purger le log applicatif ?");
			if (res) {
				setCriteres();
				// purger takes the operation type between the two dates, matching its own
				// parameter order.
				observableRecherche.purger(dateDebut, typeOperation, dateFin, element, utilisateur);
				removeCriteres();
			}
		}
	}

	/**
	 * @return the resultat
	 */
	public EList<Trace> getResultat() {
		// Returns the list captured by the last Imprimer click; it stays null until that button
		// has been used with a non-empty result.
		return resultat;
	}


	/**
	 * @return the observableRecherche
	 */
	public RechercheTraces getObservableRecherche() {
		return observableRecherche;
	}


	/**
	 * Supprime les critères potentiellement déjà sélectionnés
	 */
	private void removeCriteres() {
		final Calendar calendar = Calendar.getInstance();
		// The reset range runs from the first day of 2000 to today, and the three combos are
		// cleared, so the search that follows matches on dates alone.
		debutDateTime.setDate(2000, Calendar.JANUARY, 1);
		finDateTime.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		comboViewerOperation.setSelection(new StructuredSelection());
		comboViewerElement.setSelection(new StructuredSelection());
		comboViewerUtilisateur.setSelection(new StructuredSelection());
		
		setCriteres();
		observableRecherche.rechercherTraces(dateDebut, dateFin, typeOperation, element, utilisateur);
	}
	
	
	/**
	 * Renseigne les critères de recherche
	 */
	private void setCriteres() {
		// Resetting first means an empty combo clears any earlier choice. element becomes an empty
		// string rather than null, and fillResultat treats both the same way, as no filter.
		typeOperation = null;
		utilisateur = null;
		element = "";

		try {
			// The widget's month counts from 0, as the Date constructor expects. Subtracting 1900
			// gives the year offset that constructor takes. The resulting Date is midnight at the
			// start of the selected day.
			dateDebut = new Date(debutDateTime.getYear() - 1900, debutDateTime
					.getMonth(), debutDateTime.getDay());
			dateFin = new Date(finDateTime.getYear() - 1900, finDateTime.getMonth(),
					finDateTime.getDay());
			// The combos allow a single choice, so only the first selected element is read.
			if (!comboViewerOperation.getSelection().isEmpty()) {
				StructuredSelection selection = (StructuredSelection) comboViewerOperation.getSelection();
				typeOperation = (TypeOperation) selection.getFirstElement();
			}
			if (!comboViewerElement.getSelection().isEmpty()) {
				StructuredSelection selection = (StructuredSelection) comboViewerElement.getSelection();
				element = (String) selection.getFirstElement();
			}
			if (!comboViewerUtilisateur.getSelection().isEmpty()) {
				StructuredSelection selection = (StructuredSelection) comboViewerUtilisateur.getSelection();
				utilisateur = (Utilisateur) selection.getFirstElement();
			}
		} catch (Exception e1) {
			// On failure the error is logged and the criteria keep whatever was assigned before
			// the exception, such as the reset values from the top of this method.
			Activator.getLogger().logError(e1);
		}
	}
}
