/*
 * Builds the toolbar of a data-entry page and routes each button to the SaisiePageManager.
 * addMenus creates save, tabular/form, barcode, path-mode, level-combo and metadata controls. It
 * adds them to a toolbar only when the widget is a SaisiePage. Each action's run calls one of the
 * public methods below, which change the manager's state and then usually call manager.update().
 * addMenus must run before any other method, since the action fields stay null until it does.
 */
package fr.lanvatia.adonis.tabletpc.saisie.menu;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.DroitManager;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePage;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieWidget;
import fr.lanvatia.adonis.tabletpc.saisie.metadonnees.RecapMetadonnesDialog;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class MenuManager {
	private final SaisiePageManager manager;
	private final SaisieWidget saisieWidget;

	private IAction sauvegardeSaisieAction;
	private IAction typeZoneSaisieAction;
	private IAction codeBarreAction;
	private IAction cheminementsAction;
	/**
	 * Kept as NiveauMenu rather than IAction so that setEnabled and selectNiveau can reach its
	 * Combo.
	 */
	private NiveauMenu niveauAction;
	private IAction metadonneeAction;

	public MenuManager(final SaisiePageManager manager) {
		this.manager = manager;
		saisieWidget = manager.getSaisieWidget();
	}

	/**
	 * Every action is created even without a toolbar, so the enable and disable methods still have
	 * objects to act on; only adding them to a toolbar depends on the widget type.
	 */
	public void addMenus() {
		IToolBarManager toolBarManager = null;
		// On ajoute ces menus seulement à partir de la SaisiePage
		if (saisieWidget instanceof SaisiePage) {
			toolBarManager = ((SaisiePage) saisieWidget).getToolBarManager();
		}
		// Bouton de sauvegarde
		sauvegardeSaisieAction = new Action("Sauv.", IAction.AS_PUSH_BUTTON) {
			@Override
			public void run() {
				final SaisieManager saisieManager = SaisieManager.getInstance();
				saisieManager.sauver();
			}

			@Override
			public ImageDescriptor getImageDescriptor() {
				return ImageDescriptor.createFromImage(IconsRegistry.IMG_SAVE);
			}
		};
		if (toolBarManager != null) {
			toolBarManager.add(sauvegardeSaisieAction);
		}
		// The tab/form button exists only outside spatialisation mode, so typeZoneSaisieAction
		// stays null there and every method using it checks for null first.
		if (!manager.isSpatialisationMode()) {
			// Bouton Tab. / Form.
			typeZoneSaisieAction = new Action("Tab.", IAction.AS_CHECK_BOX) {
				@Override
				public void run() {
					switchTypeZoneSaisie();
				}
			};
			if (toolBarManager != null) {
				toolBarManager.add(typeZoneSaisieAction);
			}
		}
		// BoutonCodeBarre
		codeBarreAction = new Action("", IAction.AS_CHECK_BOX) {
			@Override
			public void run() {
				switchActivationCodeBarre();
			}

			@Override
			public ImageDescriptor getImageDescriptor() {
				return ImageDescriptor.createFromImage(IconsRegistry.IMG_CODEBARRE);
			}
		};
		if (toolBarManager != null) {
			toolBarManager.add(codeBarreAction);
		}
		// BoutonModeCheminements
		cheminementsAction = new Action("", IAction.AS_PUSH_BUTTON) {
			// Recomputed on every call from the current path type: a calculated path shows
			// IMG_CHEM_IMPOSE, any other type shows IMG_CHEM_LIBRE.
			@Override
			public ImageDescriptor getImageDescriptor() {
				if (manager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_CALCULE) {
					return ImageDescriptor.createFromImage(IconsRegistry.IMG_CHEM_IMPOSE);
				} else {
					return ImageDescriptor.createFromImage(IconsRegistry.IMG_CHEM_LIBRE);
				}
			}

			@Override
			public void run() {
				btnSwitchCheminement();
			}
		};
		if (toolBarManager != null) {
			toolBarManager.add(cheminementsAction);
		}
		// Change Niveau
		niveauAction = new NiveauMenu();
		if (toolBarManager != null) {
			toolBarManager.add(niveauAction);
		}
		// Bouton Saisie Metadonne
		metadonneeAction = new Action("", IAction.AS_PUSH_BUTTON) {
			@Override
			public ImageDescriptor getImageDescriptor() {
				return ImageDescriptor.createFromImage(IconsRegistry.IMG_METADONNEES);
			}

			@Override
			public void run() {
				saisirMetadonnee();
			}
		};
		// Refresh the toolbar once all items are in, then reflow the form so it makes room for it;
		// the cast holds because toolBarManager is non-null only for a SaisiePage.
		if (toolBarManager != null) {
			toolBarManager.add(metadonneeAction);
			toolBarManager.update(true);
			((SaisiePage) saisieWidget).getManagedForm().reflow(true);
		}
	}

	/**
	 * Cycles the entry mode, and the button label names the mode the next click leads to. Form or
	 * waiting-for-coordinates go to tabular with label "Form.". Tabular returns to a mode that
	 * depends on the path type. Does nothing when the button was never created.
	 */
	public void switchTypeZoneSaisie() {
		if (typeZoneSaisieAction != null) {
			switch (manager.getTypeZoneSaisie()) {
			case SAISIE_FORMULAIRE:
			case ATTENTE_COORDONNEES:
				SaisieManager.getInstance().getVariablesFromCurrentSaisie();
				boolean tabAuthorized = true;
				if (tabAuthorized) {
					typeZoneSaisieAction.setText("Form.");
					manager.setTypeZoneSaisie(AbstractZoneSaisie.TypeZoneSaisie.SAISIE_TABULAIRE);
				} else {
					MessageDialog.openWarning(Display.getCurrent().getActiveShell(), "Saisie tabulaire",
							"Cette option n'est pas disponible pour une variable génératrice pas à pas");
				}
				break;
			case SAISIE_TABULAIRE:
				typeZoneSaisieAction.setText("Tab.");
				// For example, leaving tabular on a free path waits for coordinates, while on a
				// calculated path the form is ready at once.
				if (manager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_LIBRE) {
					manager.setTypeZoneSaisie(AbstractZoneSaisie.TypeZoneSaisie.ATTENTE_COORDONNEES);
					manager.getSaisieWidget().setMessageInfo("Attente de coordonnées");
				} else {
					manager.setTypeZoneSaisie(AbstractZoneSaisie.TypeZoneSaisie.SAISIE_FORMULAIRE);
					manager.getSaisieWidget().setMessageInfo("Saisie prête");
				}
				break;
			default:
				break;
			}
			manager.update();
		}
	}

	/**
	 * Reads the check box state, so callers must set that state before calling.
	 */
	public void switchActivationCodeBarre() {
		manager.setIdentification(codeBarreAction.isChecked());
		manager.update();
	}

	public void enableActivationCodeBarre() {
		codeBarreAction.setEnabled(true);
	}

	public void disableActivationCodeBarre() {
		codeBarreAction.setEnabled(false);
	}

	/**
	 * setChecked on a JFace Action does not run it, so the switch is applied explicitly after
	 * flipping the state.
	 */
	public void toggleActivationCodeBarre() {
		codeBarreAction.setChecked(!codeBarreAction.isChecked());
		switchActivationCodeBarre();
	}

	/**
	 * Leaving a calculated path needs the "chemImpALibre" right; without it only the rights
	 * message is shown. Switching from a free path is never checked.
	 */
	public void btnSwitchCheminement() {
		if (manager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_CALCULE
				&& !DroitManager.getInstance().getDroit("chemImpALibre")) {
			DroitManager.getInstance().showMessage();
		} else {
			switchCheminements();
		}
	}

	public void switchCheminements() {
		manager.switchCheminement();
		// Setting the descriptor to the value recomputed for the new path type makes the toolbar
		// redraw the icon.
		cheminementsAction.setImageDescriptor(cheminementsAction.getImageDescriptor());
	}

	public void setChangementNiveau(final TypeUniteParcours up) {
		niveauAction.selectNiveau(up);
	}

	public void enableChangementNiveau() {
		niveauAction.setEnabled(true);
	}

	public void disableChangementNiveau() {
		niveauAction.setEnabled(false);
	}

	/**
	 * Drop-down of traversal levels whose entries depend on the trial layout; indices maps each
	 * listed level to its position in the combo.
	 */
	private class NiveauMenu extends ControlContribution {
		private Combo combo;
		private final Map<TypeUniteParcours, Integer> indices = new HashMap<TypeUniteParcours, Integer>();

		protected NiveauMenu() {
			super("");
		}

		public void setEnabled(final boolean enable) {
			// combo exists only once the toolbar has built this contribution through
			// createControl.
			combo.setEnabled(enable);
		}

		public void selectNiveau(final TypeUniteParcours niveau) {
			// A level not listed in the combo has no entry, so get returns null and unboxing it
			// throws NullPointerException.
			combo.select(indices.get(niveau));
		}

		@Override
		protected Control createControl(final Composite parent) {
			combo = new Combo(parent, SWT.DROP_DOWN);
			int i = 0;
			// Positions follow insertion order. For example, without surfacique and with
			// sub-blocks the list is Ind 0, Pu 1, sB 2, B 3, Dis 4. With surfacique and no
			// sub-blocks it is PuS 0, B 1, Dis 2.
			if (manager.isSurfacique()) {
				combo.add("PuS");
				indices.put(TypeUniteParcours.PARCELLE, i++);
			} else {
				combo.add("Ind");
				indices.put(TypeUniteParcours.INDIVIDU, i++);
				combo.add("Pu");
				indices.put(TypeUniteParcours.PARCELLE, i++);
			}
			if (manager.hasSousBlocs()) {
				combo.add("sB");
				indices.put(TypeUniteParcours.SOUS_BLOC, i++);
			}
			combo.add("B");
			indices.put(TypeUniteParcours.BLOC, i++);
			combo.add("Dis");
			indices.put(TypeUniteParcours.DISPOSITIF, i++);

			combo.setTextLimit(10);
			// A programmatic select sends no selection event, so the manager's level is not set
			// here.
			combo.select(0);
			combo
					.addSelectionListener(new SelectionAdapter() {
						/**
						 * Cette méthode assure l'affichage pour le niveau
						 * indiqué.
						 * 
						 * @param e
						 *            (SelectionEvent) l'événement levé lors de
						 *            l'action sur le composant surveillé.
						 */
						@Override
						public void widgetSelected(final SelectionEvent e) {
							// Maps the shown label back to a level; both "PuS" and "Pu" stand for
							// PARCELLE, and the labels must match those added above.
							if ("Ind".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.INDIVIDU);
							}
							if ("PuS".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.PARCELLE);
							}
							if ("Pu".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.PARCELLE);
							}
							if ("sB".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.SOUS_BLOC);
							}
							if ("B".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.BLOC);
							}
							if ("Dis".equals(combo.getText())) {
								manager.setNiveauUniteDeParcours(TypeUniteParcours.DISPOSITIF);
							}
							manager.update();
						}
					});
			return combo;
		}
	}

	/**
	 * Opens the metadata summary on the page's shell for the business object SaisieManager
	 * currently holds, blocking until it closes.
	 */
	public void saisirMetadonnee() {
		final RecapMetadonnesDialog recap = new RecapMetadonnesDialog(saisieWidget.getShell(), null);
		recap.setObjetMetier(SaisieManager.getInstance().getObjetMetierCurrent());
		recap.open();

	}

	public void enableMetadonnees() {
		metadonneeAction.setEnabled(true);
	}

	public void disableMetadonnees() {
		metadonneeAction.setEnabled(false);
	}

	public void enableTypeZoneSaisie() {
		if (typeZoneSaisieAction != null) {
			typeZoneSaisieAction.setEnabled(true);
		}
	}

	public void disableTypeZoneSaisie() {
		if (typeZoneSaisieAction != null) {
			typeZoneSaisieAction.setEnabled(false);
		}
	}

	/**
	 * Guarded because the save action is null until addMenus has run.
	 */
	public void disableSauvegardeSaisie() {
		if (sauvegardeSaisieAction != null) {
			sauvegardeSaisieAction.setEnabled(false);
		}
	}

	public void enableSauvegardeSaisie() {
		if (sauvegardeSaisieAction != null) {
			sauvegardeSaisieAction.setEnabled(true);
		}
	}
}
