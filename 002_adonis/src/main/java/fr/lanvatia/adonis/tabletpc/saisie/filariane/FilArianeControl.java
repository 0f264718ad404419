/*
 * Builds a horizontal breadcrumb strip for the current business object held by SaisieManager.
 * createListObjetMetier walks up from that object through parcel, sub-block, block and Dispositif.
 * update disposes the previous strip, then adds a two-label ArianeElementComposite for each level
 * the preferences allow, outermost first, each followed by its treatment, ID and optional-field
 * elements when enabled. Three 40×40 buttons follow: an information dialog, the configuration
 * tooltip and code association. listControl records every child created, so the next update can
 * dispose exactly those.
 */
package fr.lanvatia.adonis.tabletpc.saisie.filariane;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.preference.FilArianePref;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Composite Fil d'Ariane composé de plusieurs ArianeElementComposite.
 */
public class FilArianeControl extends Composite {
	public static final int LARGEUR_ARIANE_ELEMENT = 60;

	/**
	 * Receives codeAssociation calls and is handed to each configuration tooltip, which calls its
	 * updateFilAriane on hide.
	 */
	private final FilArianeConteneur filArianeWidget;

	private final SaisieManager saisieManager;

	/** Liste des controls qui composent le fil d'Ariane. */
	private final List<Control> listControl = new ArrayList<Control>();

	/*
	 * Constructeurs
	 */

	public FilArianeControl(Composite parent, int style, FilArianeConteneur aSaisieWidget) {
		super(parent, style);
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		this.filArianeWidget = aSaisieWidget;
		this.saisieManager = SaisieManager.getInstance();
		// Fills the strip straight away; update also installs the RowLayout, so the composite has
		// no layout before this call.
		this.update();
	}

	@Override
	public boolean setFocus() {
		return super.setFocus();
	}

	public void update() {
		// Old elements and buttons must go first, or each rebuild would append a second strip
		// after the first.
		reset();
		List<ObjetMetier> listObj = createListObjetMetier();

		RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
		rowLayout.center = true;
		setLayout(rowLayout);

		// Si objet metier existe, est visible et non traitement ou pu, on l'affiche
		for (int i = listObj.size() - 1; i >= 0; i--) {

			// Walking from the end puts the outermost level first. For an Individu in a PU,
			// sub-block, block and Dispositif, the list is [Ind, PU, sB, B, Dis], and i runs 4
			// down to 0, giving Dis, B, sB, PU, Ind. The three extras below run even when the
			// level itself is hidden, so a PU's treatment can show while the PU element does not.
			boolean needToAdd = isObjetMetierVisible(listObj.get(i));

			if (needToAdd) {
				ArianeElementComposite arianeElement = new ArianeElementComposite(this, SWT.NONE);
				arianeElement.setNomObjetMetier(getLibelleForAriane(listObj.get(i), true));
				arianeElement.setValeurObjetMetier(getLibelleForAriane(listObj.get(i), false));
				addRowData(arianeElement);
				listControl.add(arianeElement);
			}

			// Test du traitement si l'objet est une PU
			addArianeElementForTraitementPuIfRequired(listObj.get(i));
			// Test de l'affichage de l'id de l'Individu ou de la PU
			addArianeElementForIdIfRequired(listObj.get(i));
			// Test de l'affichage des champs optionnels.
			addArianeElementForChampsOptionnelsIfRequired(listObj.get(i));
		}

		// Ajout d'un bouton information
		Button infoButton = new Button(this, SWT.NONE);
		infoButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK));
		RowData rd_infoButton = new RowData();
		rd_infoButton.height = 40;
		rd_infoButton.width = 40;
		infoButton.setLayoutData(rd_infoButton);
		// Tracked like the elements so that reset disposes it on the next rebuild.
		listControl.add(infoButton);
		infoButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The object is read again at click time, so the dialog describes whatever is
				// current then, not what the strip was built from.
				ObjetMetier obj = SaisieManager.getInstance().getObjetMetierCurrent();
				String infos = "";
				// An Individu shows number, coordinates, its parcel's short treatment name and
				// each generated optional field; a PuSurfacique shows its treatment's full name;
				// any other object falls back to the label provider's text.
				if (obj instanceof Individu) {
					infos += "INDIVIDU ";
					infos += obj.getNumero() + " (" + obj.getX() + "," + obj.getY() + ")";
					// Assumes an Individu always has a parcel; the treatment line is skipped
					// when the parcel has no treatment.
					if (((Individu) obj).getParcelleUnitaire().getTraitement() != null) {
						infos += "\nTraitement : " + ((Individu) obj).getParcelleUnitaire().getTraitement().getNomCourt();
					}
					Map<String, String> champs = ChampsOptionnelsUtil.generateChampsOptionnels(obj);
					for (String nom : champs.keySet()) {
						infos += "\n" + nom + " : " + champs.get(nom);
					}

				} else if (obj instanceof PuSurfacique) {
					infos += "PARCELLE UNITAIRE ";
					infos += obj.getNumero() + " (" + obj.getX() + "," + obj.getY() + ")";
					if (((PuSurfacique) obj).getTraitement() != null) {
						infos += "\nTraitement : " + ((PuSurfacique) obj).getTraitement().getNom();
					}
				} else {
					infos += AdonisLabelProvider.getInstance().getText(obj);
				}

				MessageDialog.openInformation(getShell(), "Informations", infos); //$NON-NLS-1$
			}
		});

		// Ajout d'un bouton conf
		final Button confButton = new Button(this, SWT.NONE);
		confButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT));
		confButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A new tooltip is made on every click; the point is relative to the button, so it
				// opens at the button's top-left corner.
				ConfArianeToolTip conf = new ConfArianeToolTip(confButton, filArianeWidget);
				conf.show(new Point(0, 0));
			}
		});
		RowData rd_confButton = new RowData();
		rd_confButton.height = 40;
		rd_confButton.width = 40;
		confButton.setLayoutData(rd_confButton);
		listControl.add(confButton);

		// Ajout du bouton associé au code RFID et Code barre
		final Button codeButton = new Button(this, SWT.NONE);
		codeButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_ELCL_SYNCED));
		codeButton.setSize(confButton.getSize());
		codeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// After the association, the strip is rebuilt from the current state; this
				// disposes and recreates this very button, so nothing follows the call.
				filArianeWidget.codeAssociation();
				update();
			}
		});
		RowData rd_codeButton = new RowData();
		rd_codeButton.height = 40;
		rd_codeButton.width = 40;
		codeButton.setLayoutData(rd_codeButton);
		listControl.add(codeButton);


		// pack and layout the screen.
		pack();
		// pack sizes the strip from its children, and layout(true, true) re-lays out every
		// descendant with caches flushed, so the new elements get positions.
		layout(true, true);

		// Ajout de la tabList
		setTabList(new Control[]{infoButton, confButton, codeButton});
	}

	private void addRowData(ArianeElementComposite arianeElement) {
	}

	/**
	 * Ajout du traitement si l'objet est une parcelle unitaire et l'option traitement est activé.
	 */
	private void addArianeElementForTraitementPuIfRequired(ObjetMetier objetMetier) {
		FilArianePref preferences = SaisieManager.getInstance().getPreferences();
		// All three conditions are needed: a ParcelleUnitaire, a non-null treatment, and the
		// treatment option on. A null treatment name shows as an empty value.
		if (objetMetier instanceof ParcelleUnitaire && ((ParcelleUnitaire) objetMetier).getTraitement() != null && preferences.isTraitementVisible()) {
			ArianeElementComposite arianeElement = new ArianeElementComposite(this, SWT.NONE);
			arianeElement.setNomObjetMetier("Trait.");
			String traitement = ((ParcelleUnitaire) objetMetier).getTraitement().getNom();
			arianeElement.setValeurObjetMetier(traitement == null? "": traitement);
			addRowData(arianeElement);
			listControl.add(arianeElement);
		}
	}

	/**
	 * Ajout de l'id si l'objet est un individu ou une parcelle unitaire et l'option id est activé.
	 */
	private void addArianeElementForIdIfRequired(ObjetMetier objetMetier) {
		FilArianePref preferences = SaisieManager.getInstance().getPreferences();
		// An Individu and a PuSurfacique both supply getIdRfidCodeBarre, and a missing ID shows as
		// an empty value, not the word null.
		if ((objetMetier instanceof Individu || objetMetier instanceof PuSurfacique) && preferences.isIdIndVisible()) {
			ArianeElementComposite arianeElement = new ArianeElementComposite(this, SWT.NONE);
			arianeElement.setNomObjetMetier("ID");
			String id = null;
			if (objetMetier instanceof Individu) {
				id = ((Individu) objetMetier).getIdRfidCodeBarre();
			} else if (objetMetier instanceof PuSurfacique) {
				id = ((PuSurfacique) objetMetier).getIdRfidCodeBarre();
			}
			arianeElement.setValeurObjetMetier(id == null? "": id);
			addRowData(arianeElement);
			listControl.add(arianeElement);
		}
	}

	/**
	 * Ajout des champs optionnels s'il sont activés
	 */
	private void addArianeElementForChampsOptionnelsIfRequired(ObjetMetier objetMetier) {
		Map<String, Boolean> visibiliteChampsOptionnels = SaisieManager.getInstance().getVisibiliteChampsOptionnels();

		Dispositif dispo = DispositifUtil.getParent(objetMetier, Dispositif.class);
		// Without a Dispositif above the object there is no field list, so nothing is added.
		if (dispo == null) {
			return;
		}

		for (ChampOptionnel co : dispo.getChampsOptionnels()) {
			Boolean isVisibleCo = visibiliteChampsOptionnels.get(co.getNom());
			// A null entry means the field was never saved from the configuration tooltip; it
			// counts as hidden.
			if (isVisibleCo == null) {
				continue;
			} else if (isVisibleCo && (objetMetier instanceof Individu || objetMetier instanceof PuSurfacique)) {
				ArianeElementComposite arianeElement = new ArianeElementComposite(this, SWT.NONE);
				arianeElement.setNomObjetMetier(co.getNom());
				List<String> values = ChampsOptionnelsUtil.getValeursChamps(co, objetMetier);
				String sep = co.getSeparateur();
				String id = "";
				// Values are joined with the field's separator, added only once id is non-empty.
				// For example, ["a","b","c"] with "-" gives "a-b-c", and ["", "b"] gives "b".
				for (String str : values) {
					if (id.length() > 0) {
						id += sep;
					}
					id += str;
				}
				arianeElement.setValeurObjetMetier(id == null? "": id);
				addRowData(arianeElement);
				listControl.add(arianeElement);
			}
		}
	}

	/**
	 * Indique si l'objet métier doit être affiché selon les préférences du fil d'Ariane.
	 */
	private boolean isObjetMetierVisible(ObjetMetier objetMetier) {
		// The result is true only when the object's type has its own preference flag on; any other
		// type, or a flag that is off, gives false.
		FilArianePref preferences = SaisieManager.getInstance().getPreferences();
		if (objetMetier instanceof Individu && preferences.isIndVisible()) {
			return true;
		} else if (objetMetier instanceof ParcelleUnitaire && preferences.isPuVisible()) {
			return true;
		} else if (objetMetier instanceof SousBloc && preferences.isSbVisible()) {
			return true;
		} else if (objetMetier instanceof Bloc && preferences.isBlocVisible()) {
			return true;
		} else if (objetMetier instanceof Dispositif && preferences.isDisVisible()) {
			return true;
		}
		return false;
	}


	private void reset() {
		// Every tracked element and button is disposed, then the list is cleared, so it only ever
		// holds the current strip.
		for (Control c : listControl) {
			c.dispose();
		}
		listControl.clear();
	}

	/**
	 * Liste l'objet métier courant puis ses parents, jusqu'au dispositif.
	 */
	private List<ObjetMetier> createListObjetMetier() {
		List<ObjetMetier> listObj = new ArrayList<ObjetMetier>();
		Object objetMetierCurrent = saisieManager.getObjetMetierCurrent();

		// Separate ifs, not else-ifs, let each step continue from the parent just reached.
		// Starting from a Bloc gives [Bloc, Dispositif]. If a getter returns null, the later
		// instanceof tests fail and the walk stops. A null current object gives an empty list, so
		// the strip shows only its buttons.
		if (objetMetierCurrent != null) {
			if (objetMetierCurrent instanceof Individu) {
				listObj.add((ObjetMetier) objetMetierCurrent);
				objetMetierCurrent = ((Individu) objetMetierCurrent).getParcelleUnitaire();
			}
			if (objetMetierCurrent instanceof ParcelleUnitaire) {
				listObj.add((ObjetMetier) objetMetierCurrent);
				objetMetierCurrent = ((ParcelleUnitaire) objetMetierCurrent).getAbstractBloc();
			}
			if (objetMetierCurrent instanceof AbstractBloc) {
				if (objetMetierCurrent instanceof SousBloc) {
					listObj.add((ObjetMetier) objetMetierCurrent);
					SousBloc sousBloc = (SousBloc) objetMetierCurrent;
					objetMetierCurrent = sousBloc.getBloc();
				}
				if (objetMetierCurrent instanceof Bloc) {
					listObj.add((ObjetMetier) objetMetierCurrent);
					objetMetierCurrent = ((Bloc) objetMetierCurrent).getDispositif();
				}
			}
			if (objetMetierCurrent instanceof Dispositif) {
				listObj.add((ObjetMetier) objetMetierCurrent);
			}
		}
		return listObj;
	}

	private String getLibelleForAriane(final ObjetMetier obj, boolean isEntete) {
		// isEntete picks the short header text, with a leading space, or the value: the number, or
		// the name for a Dispositif. A null or unlisted type yields null.
		if (obj != null) {
			if (obj instanceof Individu) {
				Individu ind = ((Individu) obj);
				return isEntete ? " Ind" : String.valueOf(ind.getNumero());
			}
			if (obj instanceof ParcelleUnitaire) {
				ParcelleUnitaire pu = ((ParcelleUnitaire) obj);
				return isEntete ? " PU" : String.valueOf(pu.getNumero());
			}
			if (obj instanceof SousBloc) {
				return isEntete ? " sB" : String.valueOf(((SousBloc) obj).getNumero());
			}
			if (obj instanceof Bloc) {
				return isEntete ? " B" : String.valueOf(((Bloc) obj).getNumero());
			}
			if (obj instanceof Dispositif) {
				return isEntete ? " Dis" : ((Dispositif) obj).getNom();
			}
		}
		return null;
	}
}
