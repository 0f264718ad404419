/*
 * Shows the metadata attached to one object in a modal dialog and lets the user add, edit or
 * remove entries. If setObjetMetier was called before the contents are built, a read-only combo
 * lists that object and its ancestors up to the Dispositif, and picking one reloads the list for
 * it. Otherwise the list is loaded at once from the object given to the constructor. The field
 * objMesureOrObjetMetier holds the current target: the constructor sets it, the combo listener
 * replaces it, and the add dialog and every reload read it. metaSet tells the caller afterwards
 * whether any entry was added.
 */
package fr.lanvatia.adonis.tabletpc.saisie.metadonnees;

import fr.lanvatia.adonis.core.labelprovider.MetadonneeLabelProvider;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.MetaDonneesService;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog representant le choix des métas données qu'on peut associer à un
 * individu
 * 
 */
public class RecapMetadonnesDialog extends TitleAreaDialog {

	/**
	 * Optional starting point for the level combo; when null no combo is built and
	 * levelComboViewer stays null.
	 */
	private ObjetMetier objetMetier;

	/**
	 * Current target whose metadata are listed; AjoutMetaAdapter treats it as either a
	 * MesureVariable or an ObjetMetier.
	 */
	private EObject objMesureOrObjetMetier;

	private ComboViewer levelComboViewer;

	private ListViewer metaListViewer;

	private Button btnAjouter;

	private Button btnSupprimer;

	private Button btnModifier;

	/**
	 * Becomes true only when the add dialog returns OK; edits and removals leave it unchanged.
	 */
	private boolean metaSet = false;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	public RecapMetadonnesDialog(Shell parentShell, EObject obj) {
		super(parentShell);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.APPLICATION_MODAL);
		this.objMesureOrObjetMetier = obj;
	}

	/**
	 * Must be called before open(), because the field is read only while createDialogArea builds
	 * the contents.
	 */
	public void setObjetMetier(ObjetMetier objetMetier) {
		this.objetMetier = objetMetier;
	}

	public boolean isMetaSet() {
		return metaSet;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		setMessage("Saisie d'une méta donnée");
		setTitle("Méta donnée");
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		final GridData gdContainer = new GridData(GridData.FILL_BOTH);
		container.setLayoutData(gdContainer);
		container.setLayout(new GridLayout(1, false));

		// Construit le composite permettant le choix du niveau si un objet
		// métier est défini
		if (objetMetier != null) {
			// The level row exists only in this mode; the list below is then empty until a level
			// is picked, since bindListMetaDonnesToListViewer only fills the combo and selects
			// nothing.
			Composite compositeNiveau = new Composite(container, SWT.NONE);
			final GridData gdCompositeNiveau = new GridData(SWT.LEFT,
					SWT.CENTER, true, false, 1, 1);
			gdCompositeNiveau.widthHint = 406;
			compositeNiveau.setLayoutData(gdCompositeNiveau);
			final RowLayout rl = new RowLayout(SWT.HORIZONTAL);
			rl.spacing = 15;
			compositeNiveau.setLayout(rl);

			final Label lblNiveau = new Label(compositeNiveau, SWT.NONE);
			lblNiveau.setText("Choix de l'objet de rattachement :");

			levelComboViewer = new ComboViewer(compositeNiveau, SWT.READ_ONLY);
			levelComboViewer.setContentProvider(new ArrayContentProvider());
			levelComboViewer.setLabelProvider(new AdonisLabelProvider() {

				@Override
				public String getText(Object object) {
					// Prefixes the class simple name, so a Bloc entry shows as "Bloc " followed by
					// the AdonisLabelProvider text, telling levels apart.
					return object.getClass().getSimpleName() + " " + super.getText(object);
				}
				
			});
			levelComboViewer
					.addSelectionChangedListener(new LevelComboSelectionListener());
			final Combo combo = levelComboViewer.getCombo();
			final RowData rd = new RowData(200, SWT.DEFAULT);
			combo.setLayoutData(rd);
		}

		final Label lblListeDesMeta = new Label(container, SWT.NONE);
		lblListeDesMeta.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1));
		lblListeDesMeta.setText("Liste des Méta-Données : ");

		metaListViewer = new ListViewer(container, SWT.BORDER | SWT.V_SCROLL);
		metaListViewer.setContentProvider(new ArrayContentProvider());
		metaListViewer.setLabelProvider(new MetadonneeLabelProvider());
		metaListViewer
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {
						// Buttons follow the selection: enabled when an entry is selected,
						// disabled otherwise.
						final boolean selected = !metaListViewer.getSelection().isEmpty();
						btnModifier.setEnabled(selected);
						btnSupprimer.setEnabled(selected);

					}
				});
		final List list = metaListViewer.getList();
		final GridData gdList = new GridData(SWT.FILL, SWT.CENTER, false,
				false, 1, 1);
		gdList.heightHint = 155;
		gdList.widthHint = 515;
		list.setLayoutData(gdList);

		final Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new RowLayout(SWT.HORIZONTAL));

		btnAjouter = new Button(composite, SWT.NONE);
		btnAjouter.addSelectionListener(new AjoutMetaAdapter());

		btnAjouter.setText("Ajouter ...");

		btnModifier = new Button(composite, SWT.NONE);
		btnModifier.setText("Modifier ...");
		btnModifier.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				final IStructuredSelection selection = (IStructuredSelection) metaListViewer
						.getSelection();
				// Only the first selected entry is edited; on OK the viewer is only refreshed,
				// relabelling its current elements without reloading them from MetaDonneesService.
				Metadonnee meta = (Metadonnee) selection.getFirstElement();
				final MetadonneeDialog dial = new MetadonneeDialog(
						getParentShell());
				dial.setMetadonnee(meta);
				if (dial.open() == IDialogConstants.OK_ID) {
					metaListViewer.refresh();
				}

			}
		});

		btnSupprimer = new Button(composite, SWT.NONE);
		btnSupprimer.setText("Supprimer...");
		btnSupprimer.addSelectionListener(new SupprimerSelectionAdapter());

		// Both start disabled since nothing is selected yet; the list listener then keeps them in
		// step with the selection.
		btnModifier.setEnabled(false);
		btnSupprimer.setEnabled(false);
		// Refresh la liste du viewer si y res sinon vide
		bindListMetaDonnesToListViewer();

		return area;
	}

	/*
	 * Alimente la combo avec l'objet métier et ses parents si l'objet métier
	 * est défini, sinon affiche dans la liste les méta-données de l'objet
	 * courant
	 */
	private void bindListMetaDonnesToListViewer() {
		// Remonte la hiérarchie des objets depuis l'objet métier jusqu'au
		// dispositif
		if (objetMetier != null) {
			// This local shadows the field and moves one level up after each match. The checks are
			// sequential rather than else-if, so every level reached is added. Starting from an
			// Individu gives Individu, its ParcelleUnitaire, that plot's bloc, then Dispositif. A
			// SousBloc bloc also adds its Bloc, for five entries. A plot whose bloc is directly a
			// Bloc skips the SousBloc step, for four. Starting at a Bloc gives only Bloc and
			// Dispositif.
			Object objetMetier = this.objetMetier;
			// Entries are kept from the starting object upward, which is also their order in the
			// combo.
			java.util.List<ObjetMetier> listObj = new ArrayList<ObjetMetier>();

			if (objetMetier instanceof Individu) {
				Individu ind = (Individu) objetMetier;
				listObj.add(ind);
				objetMetier = ind.getParcelleUnitaire();
			}
			if (objetMetier instanceof ParcelleUnitaire) {
				ParcelleUnitaire pu = (ParcelleUnitaire) objetMetier;
				listObj.add(pu);
				objetMetier = pu.getAbstractBloc();
			}
			if (objetMetier instanceof SousBloc) {
				SousBloc sb = (SousBloc) objetMetier;
				listObj.add(sb);
				objetMetier = sb.getBloc();
			}
			if (objetMetier instanceof Bloc) {
				Bloc bloc = (Bloc) objetMetier;
				listObj.add(bloc);
				objetMetier = bloc.getDispositif();
			}
			if (objetMetier instanceof Dispositif) {
				Dispositif dispo = (Dispositif) objetMetier;
				listObj.add(dispo);
			}
			// alimente la combo des objets de rattachement
			levelComboViewer.setInput(listObj);
		} else {
			// Without an ObjetMetier the constructor's object is the only target, so its list is
			// shown straight away.
			refreshListMetaInViewer();
		}
	}

	/**
	 * Reloads the list from MetaDonneesService for the current target; it is called at
	 * construction and after each removal or addition.
	 */
	private void refreshListMetaInViewer() {
		java.util.List<Metadonnee> listMeta = null;
		listMeta = MetaDonneesService
				.getMetaDonees(objMesureOrObjetMetier);

		metaListViewer.setInput(listMeta);
		// After new input the buttons are disabled here directly instead of relying on the list
		// listener when nothing stays selected.
		if (metaListViewer.getSelection().isEmpty()) {
			btnModifier.setEnabled(false);
			btnSupprimer.setEnabled(false);
		}

	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// There is only an OK button and no Cancel. Additions and removals take effect as each
		// button is pressed, not when OK is pressed.
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
	}

	/**
	 * Configure le titre de la fenêtre.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Saisie d'une méta donnée");
	}

	/*
	 * Classe interne contenant la methode appelée lorsque l'on selectionne un
	 * objet de rattachement dans la comboBox
	 */
	private final class LevelComboSelectionListener implements
			ISelectionChangedListener {
		public void selectionChanged(final SelectionChangedEvent event) {
			// An empty selection is ignored, so the list keeps showing the previous level.
			if (!event.getSelection().isEmpty()) {
				ObjetMetier objetMetierSelected = (ObjetMetier) ((IStructuredSelection) event
						.getSelection()).getFirstElement();
				// Changing the level also changes the target used by later reloads and by the add
				// dialog, so new entries attach to the chosen object.
				objMesureOrObjetMetier = objetMetierSelected;
				java.util.List<Metadonnee> listMeta = MetaDonneesService
						.getMetaDonees(objetMetierSelected);
				metaListViewer.setInput(listMeta);
				if (metaListViewer.getSelection().isEmpty()) {
					btnModifier.setEnabled(false);
					btnSupprimer.setEnabled(false);
				}
			}

		}
	}

	/*
	 * Classe interne Selection Adapter de du boutton "Supprimer"
	 * 
	 * Supprime la méta-donnée selectionnée dans la liste
	 */
	private final class SupprimerSelectionAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			final IStructuredSelection selection = (IStructuredSelection) metaListViewer
					.getSelection();
			// Only the first selected entry is removed; the button is enabled only while the list
			// has a selection.
			Metadonnee meta = (Metadonnee) selection.getFirstElement();
			MetaDonneesService.removeMetaDonees(meta);

			// Reloads from the service so the removed entry disappears from the list.
			refreshListMetaInViewer();
		}
	}

	/*
	 * Classe interne Selection Adapter de du boutton "Ajout"
	 * 
	 * Ajoute une nouvelle méta-donnée dans la session courante ainsi que dans la liste.
	 */
	private final class AjoutMetaAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			final MetadonneeDialog dial = new MetadonneeDialog(getParentShell());
			// Tells the add dialog what the new entry belongs to; a target of neither type leaves
			// both unset.
			if (objMesureOrObjetMetier instanceof MesureVariable){
				dial.setMesureVariable((MesureVariable)objMesureOrObjetMetier);	
			}else if (objMesureOrObjetMetier instanceof ObjetMetier){
				dial.setObjetMetier((ObjetMetier)objMesureOrObjetMetier);
			}
			
			if (dial.open() == IDialogConstants.OK_ID) {
				Metadonnee newMeta = dial.getMetadonnee();
				// The new entry goes into the current session's metadata list;
				// refreshListMetaInViewer then reloads the list for the current target.
				SaisieManager.getInstance().getCurrentSession()
						.getMetadonnees().add(newMeta);

				metaSet = true;
				refreshListMetaInViewer();
			}
		}
	}

}
