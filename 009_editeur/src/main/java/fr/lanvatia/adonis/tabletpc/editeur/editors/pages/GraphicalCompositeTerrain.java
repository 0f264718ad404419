/*
 * Adds an entry-access button to the inherited graphical viewer's toolbar, and that button opens
 * the editor's entry page for the object selected in the viewer. The editor is kept from
 * construction, and createToolBar builds the button from it together with the inherited toolBar
 * and viewer fields. The enable and disable methods toggle the button afterwards, so they may only
 * be called once createToolBar has run; before that tltmAccesSaisie is null.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages;

import fr.lanvatia.adonis.editeurgraphique.composite.GraphicalComposite;
import fr.lanvatia.adonis.editeurgraphique.part.ObjetMetierPart;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.editeur.editors.SaisieFormEditor;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Composite avec un graphical viewer pour l'affichage de vue
 * graphique correspondant au positionnement sur les parcelles
 * uniquement
 */
public class GraphicalCompositeTerrain extends GraphicalComposite {
	private SaisieFormEditor editor;
	private ToolItem tltmAccesSaisie;

	/**
	 * Constructeur
	 * @param parent composite parent
	 * @param title titre
	 * @param editor éditeur de saisie
	 */
	public GraphicalCompositeTerrain(Composite parent, String title, SaisieFormEditor editor) {
		super(parent, title);
		this.editor = editor;
	}

	/**
	 * Throws a NullPointerException if createToolBar has not yet created the button.
	 */
	public void enableAccessSaisie() {
		tltmAccesSaisie.setEnabled(true);
	}

	public void disableAccessSaisie() {
		tltmAccesSaisie.setEnabled(false);
	}
	
	/**
	 * Création de la barre d'outils à ajouter dans le
	 * composite ayant le graphical viewer
	 * 
	 */
	@Override
	public void createToolBar() {
		super.createToolBar();
		tltmAccesSaisie = new ToolItem(toolBar, SWT.NONE);
		tltmAccesSaisie.setToolTipText("Accès saisie");
		tltmAccesSaisie.setImage(IconsRegistry.IMG_SAISIE_GRAPHIQUE);
		tltmAccesSaisie.setDisabledImage(IconsRegistry.IMG_SAISIE_GRAPHIQUE_DISABLED);
		// The button starts disabled when the page manager's entry zone is form or tabular, or
		// when the current path is anything other than free. In every other case it keeps its
		// default enabled state.
		if (editor.getSaisiePage().getPageManager().getTypeZoneSaisie() == AbstractZoneSaisie.TypeZoneSaisie.SAISIE_FORMULAIRE
			|| editor.getSaisiePage().getPageManager().getTypeZoneSaisie() == AbstractZoneSaisie.TypeZoneSaisie.SAISIE_TABULAIRE
			|| editor.getSaisiePage().getPageManager().getTypeCheminementCourant() != CheminementService.TypeCheminement.CHEMINEMENT_LIBRE) {
			disableAccessSaisie();
		}
		tltmAccesSaisie.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				List<?> lObjets = viewer.getSelectedEditParts();
				// The button acts only when exactly one edit part is selected. Zero or several
				// selected parts do nothing.
				if (lObjets.size() == 1) {
					Object selectedObject = lObjets.get(0);
					if (selectedObject instanceof ObjetMetierPart) {
						// Only Individu and PuSurfacique models are handed to the entry page. Any
						// other ObjetMetierPart model skips that step but still runs the three
						// calls below.
						if (((ObjetMetierPart) selectedObject).getModel() instanceof Individu) {
							Individu ind = (Individu) (((ObjetMetierPart) selectedObject).getModel());
							editor.getSaisiePage().setObjetMetier(ind);
						} else if (((ObjetMetierPart) selectedObject).getModel() instanceof PuSurfacique) {
							PuSurfacique pu = (PuSurfacique) (((ObjetMetierPart) selectedObject).getModel());
							editor.getSaisiePage().setObjetMetier(pu);
						}
						// The entry page is told that the graphical page is the origin before it
						// becomes the active page. The coordinates are validated only after the
						// switch.
						editor.getSaisiePage().notifyPageThatOriginIsGraphicalPage();
						editor.setActivePage("saisiePage");
						editor.getSaisiePage().validateCoordonnees();
					}
				}
			}
		});
	}
}
