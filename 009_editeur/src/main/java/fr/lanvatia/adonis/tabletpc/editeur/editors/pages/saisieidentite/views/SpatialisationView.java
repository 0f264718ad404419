package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views;

import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.tabletpc.common.AdonisCodebarreDialog;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.filariane.FilArianeConteneur;
import fr.lanvatia.adonis.tabletpc.saisie.filariane.FilArianeControl;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Section holding a breadcrumb above a stacked content area where one view at a time is shown.
 */
public class SpatialisationView extends SectionPart implements FilArianeConteneur {

	/** Fil d'Ariane */
	private final FilArianeControl fildAriane;

	/** Layout de pile permettant de changer facilement l'affichage central */
	private final StackLayout stackLayout;

	/** Composite contenu */
	private final Composite client;

	private final FormToolkit toolkit;

	/**
	 * Constructeur
	 *
	 * @param parent
	 *            Parent du panel
	 * @param toolkit
	 *            Boite à outils des composants
	 * @param style
	 *            Style du section part
	 */
	public SpatialisationView(Composite parent, FormToolkit toolkit, int style) {
		super(parent, toolkit, style);
		this.toolkit = toolkit;
		// Section
		Section sctnSpatialisation = getSection();
		sctnSpatialisation.setText("Spatialisation");

		// Composit principale
		Composite global = new Composite(sctnSpatialisation, SWT.NONE) {
			// Focus goes to the content first and falls back to the composite itself only if the
			// content refuses it.
			@Override
			public boolean setFocus() {
				boolean focusGained = false;
				if (client != null) {
					focusGained = client.setFocus();
				}
				if (!focusGained) {
					focusGained = super.setFocus();
				}
				return focusGained;
			}
		};
		toolkit.adapt(global);
		toolkit.paintBordersFor(global);
		sctnSpatialisation.setClient(global);
		RowLayout globalLayout = new RowLayout(SWT.VERTICAL);
		globalLayout.fill = true;
		globalLayout.justify = true;
		global.setLayout(globalLayout);

		// Composit fil d'Ariane
		fildAriane = new FilArianeControl(global, SWT.NONE, this);
		toolkit.adapt(fildAriane);
		toolkit.paintBordersFor(fildAriane);

		// Composite contenu
		client = new Composite(global, SWT.NONE);
		toolkit.adapt(client);
		toolkit.paintBordersFor(client);
		stackLayout = new StackLayout();
		client.setLayout(stackLayout);

		// Autorise toujours la traversée clavier depuis le contenu
		client.addTraverseListener(new TraverseListener() {

			@Override
			public void keyTraversed(TraverseEvent e) {
				// Forces traversal so Tab can leave the content even when a child control would
				// block it.
				e.doit = true;
			}
		});

		// Tab order is content first, then the breadcrumb.
		global.setTabList(new Control[] { client, fildAriane });

	}

	/**
	 * Getter du client
	 * 
	 * @return le client
	 */
	public Composite getClient() {
		return client;
	}

	/**
	 * permet de mettre une vue dans composite du panel
	 * 
	 * @param composite
	 *            vue à mettre
	 */
	public void showView(Composite composite) {
		// On détruit l'ancien composite si il existe
		if (stackLayout.topControl != null) {
			// The previous view is disposed, not kept, so a composite passed here must not be
			// reused after being replaced.
			stackLayout.topControl.dispose();
		}

		// On met le nouveau composite au premier plan
		stackLayout.topControl = composite;
		// The new top control only appears after the client is laid out again.
		client.layout(true);
		// Adapting after the swap gives newly added children the toolkit look.
		toolkit.adapt(client, true, true);
		getSection().layout(true);
		toolkit.adapt(getSection(), true, true);
		refresh();
		// Reflow de la grille
		if (getManagedForm() != null) {
			getManagedForm().reflow(true);
		}
		composite.setFocus();

	}

	/**
	 * gestion de l'association code-individu
	 */
	public void codeAssociation() {
		ObjetMetier obj = SaisieManager.getInstance().getObjetMetierCurrent();
		if (obj != null) {
			// Only individuals and surface units carry a barcode/RFID identifier; other objects
			// are ignored silently.
			if (obj instanceof Individu || obj instanceof PuSurfacique) {
				String prevVal = "";
				if (obj instanceof Individu) {
					prevVal = ((Individu) obj).getIdRfidCodeBarre();
				} else if (obj instanceof PuSurfacique) {
					prevVal = ((PuSurfacique) obj).getIdRfidCodeBarre();
				}
				final InputDialog dialog = new AdonisCodebarreDialog(getSection().getShell(), "Association code-individu", "Entrez un code", prevVal);
				// The identifier is changed only when the dialog is confirmed; cancelling keeps
				// the previous value.
				if (dialog.open() == Window.OK) {
					if (obj instanceof Individu) {
						((Individu) obj).setIdRfidCodeBarre(dialog.getValue());
					} else if (obj instanceof PuSurfacique) {
						((PuSurfacique) obj).setIdRfidCodeBarre(dialog.getValue());
					}

				}

			}
		}
	}

	@Override
	public void setFocus() {
		super.setFocus();
		// The top control may already have been disposed elsewhere, so it is checked before giving
		// it focus.
		if (stackLayout.topControl != null && ! stackLayout.topControl.isDisposed()) {
			stackLayout.topControl.setFocus();
		}
	}

	/**
	 * Met a jour le fil d'Ariane
	 */
	public void updateFilAriane() {
		fildAriane.update();
		if (getManagedForm() != null) {
			getManagedForm().reflow(true);
		}
	}

	/**
	 * Permet d'afficher le fil d'ariane.
	 */
	public void showFilAriane() {
		fildAriane.setVisible(true);
		// Changing the breadcrumb visibility changes the section height, so the section is laid
		// out and the form reflowed.
		getSection().layout(true);
		toolkit.adapt(getSection(), true, true);
		if (getManagedForm() != null) {
			getManagedForm().reflow(true);
		}
	}

	/**
	 * Permet de cacher le fil d'ariane.
	 */
	public void hideFilAriane() {
		fildAriane.setVisible(false);
		getSection().layout(true);
		toolkit.adapt(getSection(), true, true);
		if (getManagedForm() != null) {
			getManagedForm().reflow(true);
		}
	}
}
