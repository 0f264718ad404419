/*
 * Shows a tree of the devices in the current entry project that are in coordinate entry, each with
 * its blocks, next to a set of counters for the selected node. refresh() rebuilds the tree and
 * treeMap, which links each tree item to its business object. Selecting an item passes that object
 * to computeInfoSpatialisation. That method walks the object's descendants with a Parcours visitor
 * and writes its counts into the labels. The checkbox sets hideBlocSpat and calls refresh().
 * show() and hide() toggle the group's visibility together with its layout exclusion.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.SpatialisationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;

public class SituationSpatialisation extends Composite {
	private static final String SPATIALISATION = "Spatialisation";
	private final Group grpSpatialisation;
	/**
	 * Kept as a field so show() and hide() can flip its exclude flag after construction.
	 */
	private final GridData gdGrpSpatialisation;
	private final Label spatBlocSpatLabel;
	private final Label spatTrtRestantLabel;
	private final Label spatTrtSpatialiseLabel;
	private final Label spatIndPositionnesLabel;
	private final Label spatAnomaliesLabel;
	private final Tree tree;
	/**
	 * When true, refresh() leaves out any block whose spatialisation is complete.
	 */
	private boolean hideBlocSpat = false;
	/**
	 * Maps each item to the Dispositif or Bloc it shows; emptied and refilled on every refresh()
	 * so it only holds keys for the current items.
	 */
	private final Map<TreeItem, ObjetMetier> treeMap = new HashMap<>();
	private final Label lblTraitementsManquants;
	/**
	 * Receives the count of dead individuals and dead surface units found under the selected node.
	 */
	private final Label spatTrtManquantLabel;
	private final Label lblMauvaisTraitements;
	/**
	 * Receives the count of units with a wrong treatment plus zones with an unknown treatment, not
	 * a count of distinct treatments.
	 */
	private final Label spatTrtMauvaisLabel;

	public SituationSpatialisation(Composite parent, int style, final IManagedForm managedForm) {
		super(parent, style);
		setLayout(new GridLayout(1, false));

		grpSpatialisation = new Group(this, SWT.NONE);
		grpSpatialisation.setLayout(new GridLayout(2, false));
		gdGrpSpatialisation = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		grpSpatialisation.setLayoutData(gdGrpSpatialisation);
		grpSpatialisation.setText(SPATIALISATION);

		managedForm.getToolkit().adapt(grpSpatialisation);
		managedForm.getToolkit().paintBordersFor(grpSpatialisation);

		final Button btnCacherLesBlocs = managedForm.getToolkit().createButton(grpSpatialisation, "Cacher les blocs spatialisés", SWT.CHECK);
		btnCacherLesBlocs.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				hideBlocSpat = btnCacherLesBlocs.getSelection();
				// Rebuilding the tree drops the selection, so the counters go back to " - " after
				// each toggle.
				refresh();
			}
		});

		Composite detailsComposite = new Composite(grpSpatialisation, SWT.NONE);
		detailsComposite.setLayout(new GridLayout(2, false));
		// Spans two rows of the two-column group, so the counters sit in the right column beside
		// both the checkbox and the tree.
		detailsComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 2));
		managedForm.getToolkit().adapt(detailsComposite);

		Label lbl0 = new Label(detailsComposite, SWT.NONE);
		lbl0.setText("Bloc(s) spatialisé(s) : ");
		managedForm.getToolkit().adapt(lbl0, true, true);

		spatBlocSpatLabel = new Label(detailsComposite, SWT.NONE);
		GridData gd_spatBlocSpatLabel = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Width hint of 30 pixels for the block status, which holds a short "Oui", "Non", "-" or a
		// count.
		gd_spatBlocSpatLabel.widthHint = 30;
		spatBlocSpatLabel.setLayoutData(gd_spatBlocSpatLabel);
		spatBlocSpatLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatBlocSpatLabel, true, true);

		Label lbl2 = new Label(detailsComposite, SWT.NONE);
		lbl2.setText("Traitement(s) spatialisé(s): ");
		managedForm.getToolkit().adapt(lbl2, true, true);

		spatTrtSpatialiseLabel = new Label(detailsComposite, SWT.NONE);
		spatTrtSpatialiseLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatTrtSpatialiseLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatTrtSpatialiseLabel, true, true);

		Label lbl1 = new Label(detailsComposite, SWT.NONE);
		lbl1.setText("Traitement(s) restant(s): ");
		managedForm.getToolkit().adapt(lbl1, true, true);

		spatTrtRestantLabel = new Label(detailsComposite, SWT.NONE);
		spatTrtRestantLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatTrtRestantLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatTrtRestantLabel, true, true);

		lblTraitementsManquants = new Label(detailsComposite, SWT.NONE);
		lblTraitementsManquants.setText("Individu(s) (ou pu) manquant(s): ");
		managedForm.getToolkit().adapt(lblTraitementsManquants, true, true);

		spatTrtManquantLabel = new Label(detailsComposite, SWT.NONE);
		spatTrtManquantLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatTrtManquantLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatTrtManquantLabel, true, true);

		lblMauvaisTraitements = new Label(detailsComposite, SWT.NONE);
		lblMauvaisTraitements.setText("Mauvais traitement(s): ");
		managedForm.getToolkit().adapt(lblMauvaisTraitements, true, true);

		spatTrtMauvaisLabel = new Label(detailsComposite, SWT.NONE);
		spatTrtMauvaisLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatTrtMauvaisLabel, true, true);

		Label lbl3 = new Label(detailsComposite, SWT.NONE);
		lbl3.setText("Individu(s) spatialisé(s): ");
		managedForm.getToolkit().adapt(lbl3, true, true);

		spatIndPositionnesLabel = new Label(detailsComposite, SWT.NONE);
		spatIndPositionnesLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatIndPositionnesLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatIndPositionnesLabel, true, true);

		Label lbl4 = new Label(detailsComposite, SWT.NONE);
		lbl4.setText("Anomalie(s) déclarée(s) : ");
		managedForm.getToolkit().adapt(lbl4, true, true);

		spatAnomaliesLabel = new Label(detailsComposite, SWT.NONE);
		spatAnomaliesLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		spatAnomaliesLabel.setText(" - ");
		managedForm.getToolkit().adapt(spatAnomaliesLabel, true, true);

		tree = new Tree(grpSpatialisation, SWT.BORDER);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// An empty selection resets every counter through the null path.
				if (tree.getSelectionCount() > 0) {
					TreeItem selected = tree.getSelection()[0];
					// Looks up the Dispositif or Bloc stored for this item by refresh().
					computeInfoSpatialisation(treeMap.get(selected));
				} else {
					computeInfoSpatialisation(null);
				}
			}
		});
		managedForm.getToolkit().adapt(tree);

		// Empty label that only takes up the next cell of the two-column grid.
		new Label(grpSpatialisation, SWT.NONE);
	}

	public void show() {
		grpSpatialisation.setVisible(true);
		// With exclude true, GridLayout gives the group no space at the next layout.
		gdGrpSpatialisation.exclude = false;
	}

	public void hide() {
		grpSpatialisation.setVisible(false);
		gdGrpSpatialisation.exclude = true;
	}

	public void refresh() {
		tree.removeAll();
		// Cleared together with removeAll() so the map never keeps items from an earlier tree.
		treeMap.clear();
		for (Dispositif disp : SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs()) {
			// Only devices whose state is SAISIE_COORDONNEE_EN_COURS appear; every other device is
			// left out of the tree.
			if (disp.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
				TreeItem dItem = new TreeItem(tree, SWT.NONE);
				dItem.setText("Dispositif " + disp.getNom());
				treeMap.put(dItem, disp);
				for (Bloc bloc : disp.getBlocs()) {
					if (hideBlocSpat == true && SpatialisationUtils.isSpatialisationComplete(bloc))
						continue;
					TreeItem bItem = new TreeItem(dItem, SWT.NONE);
					bItem.setText("Bloc " + bloc.getNumero());
					treeMap.put(bItem, bloc);
				}
				// Expanded so the blocks show without a click.
				dItem.setExpanded(true);
			}
		}
		// The new tree has no selection, so the counters are reset to match it.
		computeInfoSpatialisation(null);

	}

	/**
	 * Resets every counter to " - ", stops there when obj is null, then walks obj's descendants
	 * and fills the counters. A Bloc or a Dispositif also gets its remaining-treatment count. A
	 * Dispositif's block counter is replaced by its number of complete blocks.
	 */
	public void computeInfoSpatialisation(ObjetMetier obj) {
		spatBlocSpatLabel.setText(" - ");
		spatTrtRestantLabel.setText(" - ");
		spatTrtSpatialiseLabel.setText(" - ");
		spatIndPositionnesLabel.setText(" - ");
		spatAnomaliesLabel.setText(" - ");
		spatTrtMauvaisLabel.setText(" - ");
		spatTrtManquantLabel.setText(" - ");

		if (obj == null)
			return;

		// One-element array so the anonymous visitor can increment a counter captured from this
		// method.
		final int[] nbMort = new int[1];
		final List<Traitement> trtSpatialise = new ArrayList<>();
		final List<ParcelleUnitaire> puTrtFaux = new ArrayList<>();
		final List<ObjetMetier> inds = new ArrayList<>();
		final List<ZheAvecEpaisseur> zhesTraitementInconnus = new ArrayList<>();
		// Holds every unit, individual and zone visited, so anomalies can be limited to this
		// subtree.
		final List<ObjetMetier> children = new ArrayList<>();
		nbMort[0] = 0;
		Parcours p = new Parcours() {
			@Override
			public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
				children.add(pu);
				// A unit with no treatment is in neither list. trtSpatialise gets one entry per
				// correct unit, so two units with the same treatment count 2.
				if (pu.getTraitement() != null) {
					if (SpatialisationUtils.isTraitementFaux(pu, true))
						puTrtFaux.add(pu);
					else
						trtSpatialise.add(pu.getTraitement());
				}
			}

			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				// Dead surface units add to the counter but are not put in children.
				if (DispositifUtil.estMort(pu))
					nbMort[0]++;
			}

			@Override
			public void parcoursIndividu(Individu ind) {
				children.add(ind);
				inds.add(ind);
				if (DispositifUtil.estMort(ind))
					nbMort[0]++;
			}

			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				children.add(zhe);
				// A zone under an individual unit stays in children but skips the treatment check.
				if (zhe.getUniteDeParcours() instanceof PuIndividuel)
					return;
				if (SpatialisationUtils.isTraitementFaux(zhe))
					zhesTraitementInconnus.add(zhe);
			}
		};
		p.setAscendant(false);
		p.parcours(obj);

		// Without a draw, the block status stays "-" instead of "Oui" or "Non".
		boolean sansTirage = SpatialisationUtils.isSansTirage(obj);
		String val = "-";
		if (!sansTirage) {
			if (SpatialisationUtils.isSpatialisationComplete(obj))
				val = "Oui";
			else
				val = "Non";
		}

		// Anomalies are read from the whole device, then filtered to objects found in this
		// subtree.
		Dispositif dispo = DispositifUtil.getDispositifFrom(obj);
		int nbAnomalieTraitement = 0;
		for (Anomalie ano : dispo.getAnomalies()) {
			if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT)
				if (children.contains(ano.getObjetMetier()) && !puTrtFaux.contains(ano.getObjetMetier()))
					nbAnomalieTraitement++;
		}

		spatBlocSpatLabel.setText(val);
		spatTrtSpatialiseLabel.setText(String.valueOf(trtSpatialise.size()));
		// Despite the name, this goes to the wrong-treatment label; for example, 2 zones with an
		// unknown treatment plus 1 unit with a wrong treatment gives 3.
		int manquant = zhesTraitementInconnus.size() + puTrtFaux.size();
		spatTrtMauvaisLabel.setText(String.valueOf(manquant));
		spatTrtManquantLabel.setText(String.valueOf(nbMort[0]));
		// For a surface-unit device the individual counter stays " - ".
		if (!dispo.isPuSurfacique())
			spatIndPositionnesLabel.setText(String.valueOf(inds.size()));
		// Anomaly count is the filtered anomalies plus manquant; with 1 such anomaly and manquant
		// 3 it shows 4.
		spatAnomaliesLabel.setText(String.valueOf(nbAnomalieTraitement + manquant));

		// A Bloc with no draw matches neither branch, so its remaining count stays " - ".
		if (obj instanceof Bloc && !sansTirage) {
			Bloc bloc = (Bloc) obj;
			int trtD = SpatialisationUtils.getTrtsNonSpatialisesAvecTirage(bloc).size();
			spatTrtRestantLabel.setText(trtD + "");
		} else
			// Si Dispositif
			if (obj instanceof Dispositif) {
				// For a device, the "Oui"/"Non" status is replaced by its number of complete
				// blocks.
				Dispositif disp = (Dispositif) obj;
				int nbBlocSpat = 0;
				for (Bloc bloc : disp.getBlocs()) {
					if (SpatialisationUtils.isSpatialisationComplete(bloc))
						nbBlocSpat++;
				}
				spatBlocSpatLabel.setText(nbBlocSpat + "");
				// A device with no draw gets its remaining treatments in a single device-level
				// query.
				if (SpatialisationUtils.isSansTirage(disp)) {
					List<Traitement> trtsRestants = SpatialisationUtils.getTrtsNonSpatialisesSansTirage(disp);
					spatTrtRestantLabel.setText(trtsRestants.size() + "");
				} else {
					// Otherwise the remaining lists of every block and every sub-block are joined,
					// so one treatment missing in two blocks counts twice.
					List<Traitement> trtsRestants = new ArrayList<>();
					for (Bloc bloc : disp.getBlocs()) {
						trtsRestants.addAll(SpatialisationUtils.getTrtsNonSpatialisesAvecTirage(bloc));
						for (SousBloc sb : bloc.getSousBlocs()) {
							trtsRestants.addAll(SpatialisationUtils.getTrtsNonSpatialisesAvecTirage(sb));
						}
					}
					spatTrtRestantLabel.setText(trtsRestants.size() + "");
				}
			}
	}
}
