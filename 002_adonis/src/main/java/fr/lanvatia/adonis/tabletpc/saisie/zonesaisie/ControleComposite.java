/*
 * Builds an SWT check page where the operator compares the treatment expected for the current
 * object with the treatment seen in the field, records anomalies and validates the check. The
 * constructor lays out the widgets and fills a static list of objects still to check, taken from
 * the current user's path or, if there is none, from the indexer. Each call to updateContent loads
 * one object: it removes it from that list, finds its anomaly and walks up to its unit parcel for
 * the expected treatment. A treatment mismatch in the combo or an anomaly button goes through
 * addAnomalie, which edits the dispositif's anomalies and refreshes the page. Valider records the
 * check, then hands control back to the page manager.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.common.WidgetUtil;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.ControleService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Page de contrôle
 * 
 */
public class ControleComposite extends AbstractZoneSaisie {

	/**
	 * Shared by every instance because it is static: the constructor clears and refills it,
	 * updateContent removes each object it displays, and validerControle shows the end-of-check
	 * message once it is empty.
	 */
	private static List<ObjetMetier> objetsAcontroler = new ArrayList<ObjetMetier>();

	/**
	 * Object currently shown, set only by updateContent; addAnomalie and validerControle act on
	 * whatever it holds.
	 */
	private ObjetMetier objetMetier;
	/**
	 * First anomaly of the object's dispositif whose object matches objetMetier under
	 * EcoreUtil.equals; reset to null on every updateContent and removed from the model when
	 * addAnomalie replaces it.
	 */
	private Anomalie existante;
	/**
	 * Filled by the upward walk in updateContent from the nearest unit parcel; stays null when the
	 * walk meets none.
	 */
	private Traitement traitementAttendu;

	private final Text traitementAttenduTxt;
	private final Label anomalieLbl;
	private final Button btnAnomalieIndividuManquant;
	private final Button btnAnomalieMauvaisTraitement;
	private final Button bouttonValider;

	private final Button btnPrevious;

	private final ComboViewer traitementsCombo;
	/**
	 * Kept in a field so updateContent can detach it while it selects a treatment itself;
	 * otherwise that programmatic selection would run the mismatch check and could open the
	 * anomaly dialogs.
	 */
	private final ISelectionChangedListener selectionListener;

	private final Composite composite;
	/**
	 * True only while addAnomalie refreshes the page, so that refresh never shows the "already
	 * checked" popup.
	 */
	private boolean addAnomalieInProgress;

	private final Composite navigationComposite;

	public ControleComposite(final Composite parent, final FormToolkit toolkit,
			final int style, final SaisiePageManager pageManager) {
		super(parent, style, pageManager);

		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		// Two columns: captions are right-aligned in the first and values fill the second, while
		// groups and button rows span both.
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginTop = 25;
		gridLayout.verticalSpacing = 20;
		this.setLayout(gridLayout);

		Label traitementAttenduLbl = new Label(this, SWT.NONE);
		traitementAttenduLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		toolkit.adapt(traitementAttenduLbl, true, true);
		traitementAttenduLbl.setText("Traitement Attendu : ");

		traitementAttenduTxt = new Text(this, SWT.BORDER);
		traitementAttenduTxt.setEditable(false);
		traitementAttenduTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				false, false, 1, 1));
		toolkit.adapt(traitementAttenduTxt, true, true);

		Label traitementConstateLbl = new Label(this, SWT.NONE);
		traitementConstateLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER,
				false, false, 1, 1));
		toolkit.adapt(traitementConstateLbl, true, true);
		traitementConstateLbl.setText("Traitement Constaté : ");

		traitementsCombo = new ComboViewer(this, SWT.NONE);
		Combo combo = traitementsCombo.getCombo();
		combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
				1));

		traitementsCombo.setContentProvider(new ArrayContentProvider());
		traitementsCombo.setLabelProvider(AdonisLabelProvider.getInstance());

		selectionListener = new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final StructuredSelection selection = (StructuredSelection) event
						.getSelection();
				changeSelectionComboTraitement(selection);
			}
		};

		Group grpAnomalie = new Group(this, SWT.NONE);
		grpAnomalie.setText("Anomalie");

		grpAnomalie.setLayout(new GridLayout(2, false));
		GridData gd_grpAnomalie = new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1);
		gd_grpAnomalie.widthHint = 450;
		grpAnomalie.setLayoutData(gd_grpAnomalie);
		toolkit.adapt(grpAnomalie);
		toolkit.paintBordersFor(grpAnomalie);

		anomalieLbl = new Label(grpAnomalie, SWT.NONE);
		anomalieLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1));
		toolkit.adapt(anomalieLbl, true, true);

		composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				2, 1));
		toolkit.adapt(composite);
		toolkit.paintBordersFor(composite);
		composite.setLayout(new GridLayout(2, false));

		btnAnomalieIndividuManquant = new Button(composite, SWT.NONE);
		btnAnomalieIndividuManquant.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		toolkit.adapt(btnAnomalieIndividuManquant, true, true);
		btnAnomalieIndividuManquant.setText("Individu Manquant");
		btnAnomalieIndividuManquant
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(final SelectionEvent e) {
						// A missing individual has no observed treatment, so none is attached.
						addAnomalie(TypeAnomalie.INDIVIDU_MANQUANT, null);
					}
				});

		btnAnomalieMauvaisTraitement = new Button(composite, SWT.NONE);
		GridData gd_btnAnomalieMauvaisTraitement = new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1);
		gd_btnAnomalieMauvaisTraitement.heightHint = 40;
		btnAnomalieMauvaisTraitement
				.setLayoutData(gd_btnAnomalieMauvaisTraitement);
		toolkit.adapt(btnAnomalieMauvaisTraitement, true, true);
		btnAnomalieMauvaisTraitement.setText("Mauvais Traitement");
		btnAnomalieMauvaisTraitement
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(final SelectionEvent e) {
						// The button passes no treatment, unlike the combo path, which passes the
						// treatment the operator picked.
						addAnomalie(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT,
								null);
					}
				});

		// Cleared first because the list is static and would otherwise keep objects from an
		// earlier page.
		objetsAcontroler.clear();
		final List<ObjetMetier> tmp = CheminementService.getInstance()
				.getCheminementForCurrentUser();
		if (tmp != null) {
			for (ObjetMetier aControler : tmp) {
				// Reads as (neither Individu nor PuSurfacique) or already checked: a plain unit
				// parcel is skipped, and so is an Individu that already has its check.
				if (!(aControler instanceof Individu)
						&& !(aControler instanceof PuSurfacique)
						|| objetDejaControle(aControler)) {
					continue;
				}
				objetsAcontroler.add(aControler);
			}
		} else {
			// Without a path for the current user, the first dispositif of the current entry
			// project decides the pool: all indexed PUs for a surface-PU dispositif, otherwise all
			// indexed individuals, less the objects already checked, as on the path branch.
			if (SaisieManager.getInstance()
					.getCurrentProjetDeSaisie().getDispositifs().get(0)
					.isPuSurfacique()) {
				objetsAcontroler.addAll(SaisieManager.getInstance()
						.getAdonisIndexer().getSetPU());
			} else {
				objetsAcontroler.addAll(SaisieManager.getInstance()
						.getAdonisIndexer().getSetIndividu());
			}
			objetsAcontroler.removeIf(this::objetDejaControle);
		}

		// Attaches the mismatch listener to the combo through WidgetUtil.
		WidgetUtil.addSelectionCombo(traitementsCombo, selectionListener);

		WidgetUtil.changeSizeFontDepth(this);

		navigationComposite = new Composite(this, SWT.NONE);
		navigationComposite.setLayout(new RowLayout(SWT.HORIZONTAL));
		navigationComposite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 2, 1));
		toolkit.adapt(navigationComposite);
		toolkit.paintBordersFor(navigationComposite);

		// Enabled only on a calculated path; updateContent sets this for each object.
		btnPrevious = new Button(navigationComposite, SWT.PUSH);
		btnPrevious.setLayoutData(new RowData(60, 40));
		btnPrevious.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				pageManager.previousObjetMetier();
			}
		});
		btnPrevious.setImage(IconsRegistry.IMG_LEFT_BLUE);

		bouttonValider = new Button(navigationComposite, SWT.PUSH);
		bouttonValider.setLayoutData(new RowData(150, 40));
		bouttonValider.setText("Valider");
		bouttonValider.setImage(IconsRegistry.IMG_CONFIRM);
		bouttonValider.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				validerControle();
			}
		});

		toolkit.adapt(this);

	}

	/**
	 * Compares the picked treatment's label with the expected text, ignoring case: if the expected
	 * text is "T1", picking "t1" records nothing, while picking "T2" opens the wrong-treatment
	 * anomaly flow with T2 as the observed treatment. An empty selection does nothing.
	 */
	private void changeSelectionComboTraitement(
			final StructuredSelection selection) {

		Traitement trt = null;
		if (!selection.isEmpty()) {
			trt = (Traitement) selection.getFirstElement();
			final String nomTrt = AdonisLabelProvider.getInstance().getText(
					trt);
			if (!traitementAttenduTxt.getText().equalsIgnoreCase(nomTrt)) {
				addAnomalie(TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT, trt);
			}
			// Focus moves to Valider so the check can be confirmed at once.
			bouttonValider.setFocus();
		}

	}

	/**
	 * A non-empty combo selection clears the "not checked" anomaly through ControleService and an
	 * empty one adds it. The inherited validerSaisie then runs with no values. A "Controlée"
	 * measure is added only if the object is not yet checked. Finally the page manager moves on.
	 */
	protected void validerControle() {
		final ControleService controleService = new ControleService();
		if (traitementsCombo.getSelection() != null
				&& !((StructuredSelection) traitementsCombo.getSelection())
						.isEmpty()) {
			controleService.removeAnomalieNonControleAno(objetMetier);
		} else {
			controleService.addAnomalieNonControleAno(objetMetier);
		}

		// On créé eventuellement la mesure "Controlée"
		validerSaisie(objetMetier, new ArrayList<>());

		// Tested after validerSaisie, so a second "Controlée" measure is not added if the object
		// already counts as checked.
		final boolean mesureAttached = objetDejaControle(objetMetier);
		if (!mesureAttached) {
			final MesureVariableAlphanumerique m = SaisieTerrainFactory.eINSTANCE
					.createMesureVariableAlphanumerique();

			m.setValeur("Controlée");
			m.setObjetMetier(objetMetier);
			SaisieManager.getInstance().getCurrentSession().getMesureVariables()
					.add(m);
			// Saves only when a measure was added here.
			SaisieManager.getInstance().sauver();
		}
		pageManager.validerSaisie();
		// Focus returns to the combo, ready for the next object.
		traitementsCombo.getCombo().setFocus();
		// The list shrinks as updateContent displays objects, so it can be empty here even if some
		// objects were shown without being validated.
		if (objetsAcontroler.size() == 0) {
			MessageDialog
					.openInformation(this.getShell(), "Contrôle terminé",
							"Tous les éléments ont été contrôlés vous pouvez cloturer le contrôle");
		}

	}

	/**
	 * Delegates to SaisieManager; the constructor's filter and validerControle both rely on the
	 * same test.
	 */
	public boolean objetDejaControle(final ObjetMetier objetAControler) {

		return SaisieManager.getInstance().objetDejaControle(objetAControler);

	}

	/**
	 * Any existing anomaly must be confirmed for replacement first, and refusing leaves everything
	 * untouched without a refresh. Cancelling the description dialog changes no data, but the page
	 * is still refreshed.
	 */
	protected void addAnomalie(final TypeAnomalie typeAnomalie,
			final Traitement trt) {

		if (existante != null) {
			String nomAno = "";
			if (existante.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT) {
				nomAno = "Manquante";
			} else if (existante.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
				nomAno = "Mauvais Traitement";
			}

			// A description "cassé" gives " (cassé)." in the question; with no description only
			// "." follows the type.
			final String descAno = existante.getDescription() != null ? new StringBuilder(
					" (").append(existante.getDescription()).append(").")
					.toString() : ".";

			final boolean res = MessageDialog
					.openQuestion(
							this.getShell(),
							"Anomalie existante",
							new StringBuilder(
									"L'objet courant est déjà noté en anomalie '")
									.append(nomAno).append("' ").append(descAno)
									.append("\n")
									.append("Voulez vous la remplacer ?")
									.toString());
			// Returning here also skips the refresh below.
			if (!res) {
				return;
			}
		}

		final InputDialog dlg = new InputDialog(this.getShell(), "Description",
				"Entrez une desciption pour l'anomalie", "", null);
		if (dlg.open() == Window.OK) {
			final Anomalie anomalie = PlateformeFactory.eINSTANCE
					.createAnomalie();
			anomalie.setObjetMetier(objetMetier);
			anomalie.setTypeAnomalie(typeAnomalie);
			anomalie.setDescription(dlg.getValue());
			anomalie.setTraitementConstate(trt);

			// The old anomaly is detached only once a new one is confirmed, so the object keeps at
			// most the anomaly it had before plus this one replacing it.
			if (existante != null) {
				EcoreUtil.remove(existante);
			}
			// The anomaly is stored on the dispositif that contains the object, where
			// updateContent searches for it.
			final Dispositif parent = DispositifUtil.getDispositifFrom(objetMetier);

			parent.getAnomalies().add(anomalie);

		}
		// The flag is reset in finally so a failing refresh cannot leave the popup muted for later
		// objects.
		try {
			this.addAnomalieInProgress = true;
			updateContent(this.objetMetier);
		} finally {
			this.addAnomalieInProgress = false;
		}
	}

	@Override
	public void updateContent(final ObjetMetier obj) {

		// Taken before objetMetier is overwritten; a refresh of the same object skips the "already
		// checked" popup.
		final boolean sameObjet = obj == objetMetier;
		String messageInfo = "";
		objetMetier = obj;
		existante = null;
		traitementAttenduTxt.setText("");

		// Both anomaly buttons start hidden, so a null object leaves the page with none.
		btnAnomalieMauvaisTraitement.setVisible(false);
		btnAnomalieIndividuManquant.setVisible(false);

		if (objetMetier != null) {
			// The object leaves the pending list as soon as it is shown, whether or not it is then
			// validated.
			objetsAcontroler.remove(objetMetier);
			// recherche de l'anomalie courante
			final Dispositif parent = DispositifUtil.getDispositifFrom(objetMetier);
			for (final Anomalie ano : parent.getAnomalies()) {
				if (EcoreUtil.equals(ano.getObjetMetier(), objetMetier)) {
					existante = ano;
					break;
				}
			}

			// Reset before the walk, so an object with no unit parcel above it shows an empty
			// expected treatment.
			traitementAttendu = null;

			final Parcours parcours = new Parcours() {
				@Override
				public void parcoursParcelleUnitaire(
						final ParcelleUnitaire pu) {
					traitementAttendu = pu.getTraitement();
					traitementAttenduTxt
							.setText(AdonisLabelProvider.getInstance()
									.getText(traitementAttendu));
					// Stops the upward walk at the first unit parcel, the one nearest the object.
					setStopParcours(true);
				}
			};

			parcours.setAscendant(true);
			parcours.parcours(objetMetier);

			// The combo lists every treatment of the dispositif's protocol.
			traitementsCombo.setInput(parent.getProtocoles().getTraitements()
					.toArray());
			Traitement traitementASelectionner = traitementAttendu;
			if (existante != null) {
				// The observed treatment of an existing anomaly wins over the expected one; an
				// anomaly created from a button has none, and then no selection is set.
				traitementASelectionner = existante.getTraitementConstate();
				traitementsCombo.getCombo().setBackground(
						SWTResourceManager.getColor(SWT.COLOR_RED));
			} else {
				traitementsCombo.getCombo().setBackground(
						SWTResourceManager.getColor(SWT.COLOR_LIST_BACKGROUND));
			}
			if (traitementASelectionner != null) {
				// The listener is detached around the programmatic selection and reattached just
				// after.
				traitementsCombo
						.removeSelectionChangedListener(selectionListener);
				traitementsCombo.setSelection(new StructuredSelection(
						traitementASelectionner));
				traitementsCombo.addSelectionChangedListener(selectionListener);
			}

			String anotxt = "";
			// A wrong-treatment anomaly described "cassé" shows "Mauvais Traitement (cassé)"; an
			// empty description adds nothing.
			if (existante != null
					&& existante.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
				anotxt += "Mauvais Traitement";
			} else if (existante != null
					&& existante.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT) {
				anotxt += "Individu Manquant";
			}
			if (existante != null && existante.getDescription() != null
					&& !existante.getDescription().isEmpty()) {
				anotxt += " (" + existante.getDescription() + ")";
			}

			messageInfo = anotxt;

			// The wrong-treatment button is shown for any object, the missing-individual one only
			// for an Individu or a PuSurfacique.
			btnAnomalieMauvaisTraitement.setVisible(true);
			if (obj instanceof Individu || obj instanceof PuSurfacique) {
				btnAnomalieIndividuManquant.setVisible(true);
			}

			// Fires only when moving to a different object that is already checked. The popup
			// appears only on a free path, while the "Déjà contrôlé" line is added on any path.
			if (!sameObjet && !this.addAnomalieInProgress
					&& objetDejaControle(objetMetier)) {
				if (pageManager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_LIBRE) {
					MessageDialog.openInformation(
							this.getShell(),
							"Contrôle",
							new StringBuilder(objetMetier.getClass()
									.getSimpleName()).append(" déjà contrôlé.")
									.toString());

				}
				if (!messageInfo.isEmpty()) {
					messageInfo += "\n";
				}
				messageInfo += "Déjà contrôlé";
			}
		}

		// Going back is allowed only on a calculated path.
		if (pageManager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_CALCULE) {
			btnPrevious.setEnabled(true);
		} else {
			btnPrevious.setEnabled(false);
		}

		// A dead object gets "<class name> mort." on a new line and a red label; otherwise the
		// label is blue.
		if (DispositifUtil.estMort(obj)) {
			if (!messageInfo.isEmpty()) {
				messageInfo += "\n";
			}

			messageInfo += obj.getClass().getSimpleName() + " mort.";
			anomalieLbl.setForeground(getDisplay().getSystemColor(
					SWT.COLOR_RED));

		} else {
			anomalieLbl.setForeground(getDisplay().getSystemColor(
					SWT.COLOR_BLUE));

		}
		anomalieLbl.setText(messageInfo);
	}

	/**
	 * Returns the shared static list itself, so callers see and affect the same pending objects as
	 * every page.
	 */
	public static List<ObjetMetier> getObjetsAcontroler() {
		return objetsAcontroler;
	}

}
