/*
 * A JFace tooltip holding a header and a column of check boxes that choose which breadcrumb
 * levels, which IDs and which optional fields are shown. Its content is built each time it opens.
 * Every box change copies all box states into the FilArianePref and the optional-field visibility
 * map taken from the SaisieManager singleton. On hide it calls sauverPreferences, then asks the
 * host page to rebuild its breadcrumb. The optional-field boxes come from each Dispositif among
 * the parents of the current business object.
 */
package fr.lanvatia.adonis.tabletpc.saisie.filariane;

import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.preference.FilArianePref;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

public class ConfArianeToolTip extends ToolTip {

	// Preference Colors
	private static final String HEADER_BG_COLOR = "org.eclipse.jface.TOOLTIP_HEAD_BG_COLOR"; //$NON-NLS-1$
	/**
	 * These are JFace registry keys; if a key is not registered, get returns null and the header
	 * keeps its default color or font.
	 */
	private static final String HEADER_FG_COLOR = "org.eclipse.jface.TOOLTIP_HEAD_FG_COLOR"; //$NON-NLS-1$
	private static final String HEADER_FONT = "org.eclipse.jface.TOOLTIP_HEAD_FONT"; //$NON-NLS-1$

	// Text for the header area
	private final String headerText = "Conf. du Fil d'Ariane"; //$NON-NLS-1$

	/* Button à afficher */
	private Button idIndButton;
	/**
	 * Each of these boxes mirrors one FilArianePref flag, and savePreferences reads all seven
	 * together.
	 */
	private Button indButton;
	private Button puButton;
	private Button traitButton;
	private Button sbVisible;
	private Button blocButton;
	private Button dispoButton;

	// Page courante
	private final FilArianeConteneur filArianeWidget;

	/**
	 * Filled by createContentArea in Dispositif order, then field order; each button's text is
	 * also the key savePreferences writes under.
	 */
	private final List<Button> champsOptionnelsButtons = new ArrayList<Button>();

	/**
	 * Fetched once at construction, and savePreferences writes into this same map object. Because
	 * it is keyed by field name, same-named fields of two Dispositifs share one entry, and the
	 * later button in the list sets its value.
	 */
	private final Map<String, Boolean> visibiliteChampsOptionnels;

	public ConfArianeToolTip(Control control, FilArianeConteneur saisiePage) {
		super(control);
		control.getShell();
		// Clicks on the check boxes inside the tooltip must not close it, or only one choice could
		// be made per opening.
		setHideOnMouseDown(false);
		filArianeWidget = saisiePage;

		visibiliteChampsOptionnels = SaisieManager.getInstance().getVisibiliteChampsOptionnels();
	}

	@Override
	protected Composite createToolTipContentArea(Event event, Composite parent) {
		// JFace calls this each time the tooltip opens; a zero-margin single column stacks the
		// header above the check-box area, with 1 pixel between them.
		Composite comp = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout(1, false);
		gl.marginBottom = 0;
		gl.marginTop = 0;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 0;
		gl.marginRight = 0;
		gl.verticalSpacing = 1;
		comp.setLayout(gl);

		// Create a composite at the top of the tooltip
		Composite topArea = new Composite(comp, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The header fills the width and asks for 200 pixels, which sets the tooltip's preferred
		// width.
		data.widthHint = 200;
		topArea.setLayoutData(data);
		topArea.setBackground(JFaceResources.getColorRegistry().get(HEADER_BG_COLOR));
		gl = new GridLayout(2, false);
		gl.marginBottom = 2;
		gl.marginTop = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 5;
		gl.marginRight = 2;
		topArea.setLayout(gl);

		// Add a label to the top area
		Label l = new Label(topArea, SWT.NONE);
		l.setText(headerText);
		l.setBackground(JFaceResources.getColorRegistry().get(HEADER_BG_COLOR));
		l.setFont(JFaceResources.getFontRegistry().get(HEADER_FONT));
		l.setForeground(JFaceResources.getColorRegistry().get(HEADER_FG_COLOR));
		l.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Create the contents of the tooltip
		Composite contents = createContentArea(comp);
		contents.setLayoutData(new GridData(GridData.FILL_BOTH));

		return comp;
	}

	@Override
	public void deactivate() {
		ActivatorSaisie.getLogger().logInfo("Desactivate");
		super.deactivate();
	}

	@Override
	protected void afterHideToolTip(Event event) {
		// Sauvgarder les préférences
		SaisieManager.getInstance().sauverPreferences();
		// Saving comes first; then the host page rebuilds the breadcrumb using the flags the boxes
		// have just set.
		filArianeWidget.updateFilAriane();
		super.afterHideToolTip(event);
	}

	/**
	 * Construit les cases à cocher de la configuration du fil d'Ariane.
	 */
	private Composite createContentArea(Composite parent) {
		// Initial box states come from the shared preferences, and each box gets its own listener
		// instance, all leading to savePreferences.
		FilArianePref pref = SaisieManager.getInstance().getPreferences();

		// Create a composite with standard margins and spacing
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));

		RowLayout rowlayout = new RowLayout(SWT.VERTICAL);
		rowlayout.marginWidth = 5;
		comp.setLayout(rowlayout);

		idIndButton = new Button(comp, SWT.CHECK);
		idIndButton.setText("ID Individu?");
		idIndButton.setSelection(pref.isIdIndVisible());
		idIndButton.addSelectionListener(new CheckButtonSelection());
		indButton = new Button(comp, SWT.CHECK);
		indButton.setText("Individu?");
		indButton.setSelection(pref.isIndVisible());
		indButton.addSelectionListener(new CheckButtonSelection());
		puButton = new Button(comp, SWT.CHECK);
		puButton.setText("PU?");
		puButton.setSelection(pref.isPuVisible());
		puButton.addSelectionListener(new CheckButtonSelection());
		traitButton = new Button(comp, SWT.CHECK);
		traitButton.setText("Traitement?");
		traitButton.setSelection(pref.isTraitementVisible());
		traitButton.addSelectionListener(new CheckButtonSelection());
		sbVisible = new Button(comp, SWT.CHECK);
		sbVisible.setText("Sous-Bloc?");
		sbVisible.setSelection(pref.isSbVisible());
		sbVisible.addSelectionListener(new CheckButtonSelection());
		blocButton = new Button(comp, SWT.CHECK);
		blocButton.setText("Bloc?");
		blocButton.setSelection(pref.isBlocVisible());
		blocButton.addSelectionListener(new CheckButtonSelection());
		dispoButton = new Button(comp, SWT.CHECK);
		dispoButton.setText("Dispositif?");
		dispoButton.setSelection(pref.isDisVisible());
		dispoButton.addSelectionListener(new CheckButtonSelection());

		// Add button for optional field.
		ObjetMetier objetToParcours = SaisieManager.getInstance().getObjetMetierCurrent();
		// Only Dispositif instances among the returned objects add boxes; other types are ignored.
		List<ObjetMetier> parents = ParcoursUtil.getAllParent(objetToParcours);

		for (ObjetMetier obj : parents) {
			if (obj instanceof Dispositif) {
				// The index starts at the end of the list, so each Dispositif's buttons follow
				// those already made.
				int i = champsOptionnelsButtons.size();
				for (ChampOptionnel co : ((Dispositif) obj).getChampsOptionnels()) {
					champsOptionnelsButtons.add(new Button(comp, SWT.CHECK));
					Button btn = champsOptionnelsButtons.get(i);
					btn.setText(co.getNom());
					// Si la préférence n'existe pas encore, la case est décochée
					Boolean isVisibleCo = visibiliteChampsOptionnels.get(co.getNom());
					if (isVisibleCo == null) {
						btn.setSelection(false);
					} else {
						btn.setSelection(isVisibleCo);
					}
					btn.addSelectionListener(new CheckButtonSelection());
					champsOptionnelsButtons.set(i, btn);
					i++;
				}
			}
		}

		return comp;
	}

	/**
	 * Stateless, so any box change triggers the same full save.
	 */
	private class CheckButtonSelection extends SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			savePreferences();
		}
	}

	/**
	 * Copies every box state, not only the changed one, into the in-memory preferences and the
	 * visibility map; persisting is left to sauverPreferences in afterHideToolTip.
	 */
	private void savePreferences() {
		FilArianePref pref = SaisieManager.getInstance().getPreferences();
		pref.setIdIndVisible(idIndButton.getSelection());
		pref.setIndVisible(indButton.getSelection());
		pref.setPuVisible(puButton.getSelection());
		pref.setTraitementVisible(traitButton.getSelection());
		pref.setSbVisible(sbVisible.getSelection());
		pref.setBlocVisible(blocButton.getSelection());
		pref.setDisVisible(dispoButton.getSelection());
		// For example, a checked "Rang" box and an unchecked "Note" box give Rang=true and
		// Note=false. A field never saved stays absent from the map, and FilArianeControl then
		// skips it.
		for (Button button : champsOptionnelsButtons) {
			visibiliteChampsOptionnels.put(button.getText(), button.getSelection());
		}
	}
}
