/*
 * Builds the data-entry screen: a message label, a breadcrumb, a level combo, a stacked
 * coordinates area (XY or numbered) and a scrollable stacked entry area (form or waiting panel).
 * Coordinates typed in the visible coordinates zone are resolved through SaisieManager into a
 * business object. That object is then pushed to the breadcrumb, to every coordinates and entry
 * zone, to the combo and to the message label. The SaisiePageManager is created first and is told
 * the level and entry zone type, then asked to update; its begin() runs last, once both zone maps
 * are filled. The show, hide, enable and switch methods act on the shared stack layouts and maps.
 */
package fr.lanvatia.adonis.tabletpc.saisie;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.AbstractZoneCoordonnees.TypeZoneCoordonnees;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesNum;
import fr.lanvatia.adonis.tabletpc.saisie.coordonnees.CoordonneesXY;
import fr.lanvatia.adonis.tabletpc.saisie.filariane.FilArianeControl;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie.TypeZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AttenteCoordonneesComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class SaisieComposite extends Composite implements SaisieWidget {

	/**
	 * Built with this widget before any child exists; the combo listener and validateCoordonnees
	 * set its level or zone type and then call update, and getZoneSaisie and refresh read its
	 * current zone type.
	 */
	private final SaisiePageManager pageManager;

	private final FilArianeControl fildAriane;

	/**
	 * One coordinates zone per type, all children of zoneCoordonneesComposite; the stack layout
	 * shows one, while the enable, disable, level and coordinates setters reach every entry.
	 */
	private final Map<TypeZoneCoordonnees, AbstractZoneCoordonnees> mapZonesCoordonnees = new HashMap<AbstractZoneCoordonnees.TypeZoneCoordonnees, AbstractZoneCoordonnees>();
	private final Composite zoneCoordonneesComposite;
	private final StackLayout zoneCoordonneesStackLayout;

	/**
	 * Same pattern for entry zones, children of zoneSaisieComposite inside the scrolled composite;
	 * refresh sizes the scroll area from the visible one.
	 */
	private final Map<TypeZoneSaisie, AbstractZoneSaisie> mapZonesSaisie = new HashMap<AbstractZoneSaisie.TypeZoneSaisie, AbstractZoneSaisie>();
	private final Composite zoneSaisieComposite;
	private final StackLayout zoneSaisieStackLayout;
	private final Label messageLabel;
	private final ComboViewer niveauCombo;

	private final ScrolledComposite scrolledComposite;

	/**
	 * @wbp.parser.constructor
	 */
	public SaisieComposite(final Composite parent, final int style) {
		super(parent, style);
		// Created before the child widgets because SaisieFormulaireComposite receives it in its
		// constructor.
		this.pageManager = new SaisiePageManager(this);

		/* Zone Filariane */
		setLayout(new GridLayout());
		setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

		messageLabel = new Label(this, SWT.NONE);
		messageLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		// The breadcrumb gets this widget as its container (SaisieWidget extends
		// FilArianeConteneur) and starts disabled.
		fildAriane = new FilArianeControl(this, SWT.NONE, this);

		final GridData gdFilAriane = new GridData(SWT.FILL, SWT.FILL, true, false);
		gdFilAriane.horizontalIndent = 5;
		fildAriane.setLayoutData(gdFilAriane);
		fildAriane.setEnabled(false);

		niveauCombo = new ComboViewer(this);
		niveauCombo.setLabelProvider(AdonisLabelProvider.getInstance());
		niveauCombo.setContentProvider(new ArrayContentProvider());

		// Only the first Dispositif of the current projet decides the levels offered: a surfacique
		// one gives four levels, DISPOSITIF to PARCELLE, while any other, or no Dispositif at all,
		// adds INDIVIDU.
		boolean isSurfacique = false;
		for (final Dispositif disp : SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs()) {
			isSurfacique = disp.isPuSurfacique();
			break;
		}
		if (isSurfacique) {
			niveauCombo.setInput(new TypeUniteParcours[] {TypeUniteParcours.DISPOSITIF, TypeUniteParcours.BLOC, TypeUniteParcours.SOUS_BLOC, TypeUniteParcours.PARCELLE,});
		} else {
			niveauCombo.setInput(new TypeUniteParcours[] {TypeUniteParcours.DISPOSITIF, TypeUniteParcours.BLOC, TypeUniteParcours.SOUS_BLOC, TypeUniteParcours.PARCELLE,
					TypeUniteParcours.INDIVIDU,});
		}

		niveauCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// Empty selections are ignored; JFace also calls this listener when setObjetMetier
				// selects the object's level programmatically.
				if (!niveauCombo.getSelection().isEmpty()) {
					final Object niveauUniteDeParcours = ((StructuredSelection) niveauCombo.getSelection()).getFirstElement();
					// The level is stored before update so that the update sees the new level.
					pageManager.setNiveauUniteDeParcours((TypeUniteParcours) niveauUniteDeParcours);
					pageManager.update();
				}
			}
		});

		/* Zone coordonnees */
		zoneCoordonneesComposite = new Composite(this, SWT.NONE);
		zoneCoordonneesComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		zoneCoordonneesStackLayout = new StackLayout();
		zoneCoordonneesComposite.setLayout(zoneCoordonneesStackLayout);

		final CoordonneesXY coordXY = new CoordonneesXY(zoneCoordonneesComposite, SWT.NONE);
		// Validation runs only while the XY zone is enabled, so events from a disabled zone are
		// dropped.
		coordXY.addListener(CoordonneesXY.VALIDATE_LISTENER_KEY, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				if (coordXY.isEnabled()) {
					validateCoordonnees();
				}
			}
		});
		mapZonesCoordonnees.put(TypeZoneCoordonnees.COORDONNEES_XY, coordXY);

		final CoordonneesNum coordNum = new CoordonneesNum(zoneCoordonneesComposite, SWT.NONE);
		mapZonesCoordonnees.put(TypeZoneCoordonnees.COORDONNEES_NUM, coordNum);

		// XY is on top first, so validateCoordonnees reads it until switchZoneCoordonnees changes
		// topControl.
		zoneCoordonneesStackLayout.topControl = coordXY;
		// GridData on this composite takes effect only if the parent uses a GridLayout.
		setLayoutData(new GridData(GridData.FILL_BOTH));

		scrolledComposite = new ScrolledComposite(this, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		/* Zone de saisie */
		zoneSaisieComposite = new Composite(scrolledComposite, SWT.NONE);
		zoneSaisieStackLayout = new StackLayout();
		zoneSaisieComposite.setLayout(zoneSaisieStackLayout);

		final SaisieFormulaireComposite saisieForm = new SaisieFormulaireComposite(zoneSaisieComposite, null, SWT.NONE, pageManager);
		mapZonesSaisie.put(TypeZoneSaisie.SAISIE_FORMULAIRE, saisieForm);

		final AttenteCoordonneesComposite saisieAttente = new AttenteCoordonneesComposite(zoneSaisieComposite, null, SWT.NONE, this);
		mapZonesSaisie.put(TypeZoneSaisie.ATTENTE_COORDONNEES, saisieAttente);

		// The waiting panel is shown first; the form comes on top only through switchZoneSaisie.
		zoneSaisieStackLayout.topControl = saisieAttente;
		zoneSaisieComposite.layout(true);

		scrolledComposite.setContent(zoneSaisieComposite);
		// Initial minimum size from the starting content; refresh recomputes it after each change.
		final Point s = zoneSaisieComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledComposite.setMinSize(s);
		scrolledComposite.setExpandHorizontal(true);
		// Expanding both ways lets the content fill the viewport whenever it is larger than the
		// minimum size.
		scrolledComposite.setExpandVertical(true);

		setMessageInfo("Saisie prête à demarrer");

		// Called last, after every zone is in its map and the message is set.
		pageManager.begin();
	}

	@Override
	public void setMessageError(final String message) {
		// Error and info text share this one label, so each message replaces the last.
		messageLabel.setText(message);
	}

	@Override
	public void setMessageInfo(final String message) {
		messageLabel.setText(message);
	}

	@Override
	public void refresh() {
		// Size comes from the union of the bounds of the visible entry zone's children, keeping
		// only width and height: children at (0,0,100,20) and (0,30,80,40) give 100 by 70. With no
		// children, the preferred size of the whole entry area is used.
		Rectangle bound = null;

		// The cast relies on the top entry zone being a Composite.
		for (final Control c : ((Composite) zoneSaisieStackLayout.topControl).getChildren()) {
			if (bound == null) {
				bound = new Rectangle(c.getBounds().x, c.getBounds().y, c.getBounds().width, c.getBounds().height);
			} else {
				bound.add(c.getBounds());
			}
		}
		Point size = null;
		if (bound != null) {
			size = new Point(bound.width, bound.height);
		} else {
			size = zoneSaisieComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		}

		if (niveauCombo != null) {
			// The combo is only re-enabled while waiting for coordinates; setObjetMetier disables
			// it.
			if (getPageManager().getTypeZoneSaisie() == TypeZoneSaisie.ATTENTE_COORDONNEES) {
				niveauCombo.getCombo().setEnabled(true);
			}
		}

		scrolledComposite.setMinSize(size);
		// Recursive relayout of the parent so the new minimum size and visibility changes take
		// effect.
		getParent().layout(true, true);
	}

	@Override
	public void updateFilAriane() {
		if (fildAriane != null) {
			fildAriane.update();
		}
	}

	@Override
	public void showFilAriane() {
		fildAriane.setVisible(true);
		// pack(true) resizes this composite to its preferred size after the visibility change.
		pack(true);

	}

	@Override
	public void hideFilAriane() {
		fildAriane.setVisible(false);
		pack(true);
	}

	@Override
	public void showZoneCoordonnees() {
		zoneCoordonneesComposite.setVisible(true);
		pack(true);
	}

	@Override
	public void hideZoneCoordonnees() {
		zoneCoordonneesComposite.setVisible(false);
		pack(true);
	}

	@Override
	public void enableZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			// Every coordinates zone is enabled, including the one not on top.
			mapZonesCoordonnees.get(type).enable();
		}
	}

	@Override
	public void disableZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			mapZonesCoordonnees.get(type).disable();
		}
	}

	@Override
	public void enableIncrAutoZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			// Only the XY zone has auto increment; the loop finds it by key.
			if (type == TypeZoneCoordonnees.COORDONNEES_XY) {
				((CoordonneesXY) mapZonesCoordonnees.get(type)).enableIncrAuto();
			}
		}
	}

	@Override
	public void disableIncrAutoZoneCoordonnees() {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			if (type == TypeZoneCoordonnees.COORDONNEES_XY) {
				((CoordonneesXY) mapZonesCoordonnees.get(type)).disableIncrAuto();
			}
		}
	}

	@Override
	public void switchZoneSaisie(final TypeZoneSaisie nouveauType) {
		final AbstractZoneSaisie nouvelleZone = mapZonesSaisie.get(nouveauType);
		// Only changes which zone is on top; unlike switchZoneCoordonnees it calls no refresh, and
		// a StackLayout change shows only after a later layout.
		zoneSaisieStackLayout.topControl = nouvelleZone;
	}

	@Override
	public void switchZoneCoordonnees(final TypeZoneCoordonnees nouveauType) {
		final AbstractZoneCoordonnees nouvelleZone = mapZonesCoordonnees.get(nouveauType);
		// An unknown type is ignored and the current zone stays visible.
		if (nouvelleZone != null) {
			zoneCoordonneesStackLayout.topControl = nouvelleZone;
			refresh();
		}
	}

	@Override
	public void validateCoordonnees() {
		// The lookup uses the zone on top: X and Y for the XY zone, or unit type and number for
		// the numbered zone. A ParcelleUnitaire with no traitement, or one named "Traitement
		// Inconnu" in any case, is refused with a message, and the screen stays on its current
		// zone.
		final AbstractZoneCoordonnees zoneCoords = (AbstractZoneCoordonnees) zoneCoordonneesStackLayout.topControl;
		ObjetMetier obj = null;
		if (zoneCoords instanceof CoordonneesXY) {
			obj = SaisieManager.getInstance().getObjetMetier(((CoordonneesXY) zoneCoords).getX(), ((CoordonneesXY) zoneCoords).getY());
		} else if (zoneCoords instanceof CoordonneesNum) {
			obj = SaisieManager.getInstance().getObjetMetier(((CoordonneesNum) zoneCoords).getType(), ((CoordonneesNum) zoneCoords).getNum());
		}

		if (obj != null) {
			// Verifier si l'element est valable avant de continuer
			if (obj instanceof ParcelleUnitaire) {
				final ParcelleUnitaire pu = (ParcelleUnitaire) obj;
				if (pu.getTraitement() == null || "Traitement Inconnu".equalsIgnoreCase(pu.getTraitement().getNom())) {
					setMessageError("Impossible de saisir des mesures sur une Parcelle sans traitement");
					return;
				}
			}
			// The zone type is set before setObjetMetier and update so the update shows the form
			// for the new object.
			pageManager.setTypeZoneSaisie(TypeZoneSaisie.SAISIE_FORMULAIRE);
			setObjetMetier(obj);
			pageManager.update();
		} else {
			setMessageError("Aucun objet n'est présent à ces coordonnées");
		}
	}

	@Override
	public void setTypeUniteParcours(final TypeUniteParcours niveau) {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			// Passes the level to every coordinates zone, visible or not.
			mapZonesCoordonnees.get(type).setTypeUniteParcours(niveau);
		}
	}

	@Override
	public void setCoordonnees(final ObjetMetier obj) {
		for (final TypeZoneCoordonnees type : mapZonesCoordonnees.keySet()) {
			mapZonesCoordonnees.get(type).setCoordonnees(obj);
		}
	}

	@Override
	public void setNiveauUniteDeParcours(final TypeUniteParcours niveauUniteDeParcours) {
		for (final TypeZoneSaisie type : mapZonesSaisie.keySet()) {
			// Passes the level to every entry zone through the updateContent overload that takes a
			// level.
			mapZonesSaisie.get(type).updateContent(niveauUniteDeParcours);
		}
	}

	@Override
	public void setObjetMetier(final ObjetMetier obj) {

		// A null object gives the same message as a failed coordinates lookup.
		if (obj == null) {
			setMessageError("Aucun objet n'est présent à ces coordonnées");
		} else {
			// The manager holds the new current object before the breadcrumb, coordinates and
			// entry zones are updated.
			SaisieManager.getInstance().setObjetMetierCurrent(obj);
			updateFilAriane();

			setCoordonnees(obj);
			for (final TypeZoneSaisie type : mapZonesSaisie.keySet()) {
				if (mapZonesSaisie.containsKey(type)) {
					mapZonesSaisie.get(type).updateContent(obj);
				}
			}
			if (niveauCombo != null) {
				// The combo is locked on the object's level; refresh unlocks it once the screen is
				// back to waiting for coordinates.
				niveauCombo.getCombo().setEnabled(false);
				niveauCombo.setSelection(new StructuredSelection(DispositifUtil.getTypeUniteParcours(obj)));
			}
			// Builds text such as "Saisie : ParcelleUnitaire " followed by the label provider's
			// text for the object.
			setMessageInfo("Saisie : " + obj.getClass().getSimpleName() + " " + AdonisLabelProvider.getInstance().getText(obj));
		}
	}

	@Override
	public AbstractZoneSaisie getZoneSaisie() {
		// Returns null if the page manager's current type has no registered zone.
		return mapZonesSaisie.get(pageManager.getTypeZoneSaisie());
	}

	@Override
	public SaisiePageManager getPageManager() {
		return pageManager;
	}

	@Override
	public void codeAssociation() {
		// Delegates to the page manager.
		getPageManager().codeAssociation();
	}

}
