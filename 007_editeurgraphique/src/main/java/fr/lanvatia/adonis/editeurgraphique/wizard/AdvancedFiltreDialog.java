package fr.lanvatia.adonis.editeurgraphique.wizard;

import fr.lanvatia.adonis.editeurgraphique.wizard.filtres.AbstractTableViewer;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogue permettant l'affichage de filtre complexe a partir des attributs
 * des ensembles Individus, ParcelleUnitaire, SousBloc et Bloc.
 *
 */
public class AdvancedFiltreDialog extends AdvancedDialog {

	/**
	 * Create the dialog.
	 *
	 * @param parentShell
	 */
	public AdvancedFiltreDialog(Shell parentShell, GraphicalViewer gv, ObjetMetier root) {
		super(parentShell, gv, root);
	}	
	
	/**
	 * Permet de configurer la fenetre au moment de son ouverture
	 */
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText("Filtres avancés");
	}
	
	/**
	 * Cree le contenu de la fenetre et positionne son titre et son message
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		setTitle("Filtres graphique");
		setMessage("Outil de filtrage des objets représentés", IMessageProvider.INFORMATION);
		return contents;
	}

	/**
	 * Permet de realiser une action une fois le bouton 'Ok' clique
	 */
	@Override
	protected void okPressed() {
		// Only the level shown at OK time is applied; filters built on other levels are lost when
		// the level changes.
		AbstractTableViewer table = this.getSelectedTable(); 
		if (table != null) {
			Object[] output = table.getFilteredInput();
			// When the filter keeps every row, the objects are not listed; every display property
			// is reset to null instead, which shows everything.
			if (output.length != ((Object[]) table.getInput()).length) {
				List<ObjetMetier> objs = new ArrayList<ObjetMetier>();
				for (Object obj : output) {
					objs.add((ObjetMetier) obj);
				}
				// Only the property for this level is set. Properties left by an earlier run for
				// other levels are kept.
				switch (table.getTypeUniteParcours()) {
				case PARCELLE:
					graphicalViewer.setProperty("pusToDisplay", objs);
					break;
				case BLOC:
					graphicalViewer.setProperty("blocsToDisplay", objs);
					break;
				case SOUS_BLOC:
					graphicalViewer.setProperty("ssblocsToDisplay", objs);
					break;
				case DISPOSITIF:
					graphicalViewer.setProperty("disposToDisplay", objs);
					break;
				case INDIVIDU:
					graphicalViewer.setProperty("indsToDisplay", objs);
					break;
				default:
					break;
				}
			} else {
				//On remet toutes les filtres a "null" (pour tout afficher)
				graphicalViewer.setProperty("indsToDisplay", null);
				graphicalViewer.setProperty("pusToDisplay", null);
				graphicalViewer.setProperty("ssblocsToDisplay", null);
				graphicalViewer.setProperty("blocsToDisplay", null);
				graphicalViewer.setProperty("disposToDisplay", null);
			}
			// The contents are refreshed so the graphical edit parts read the new display
			// properties.
			graphicalViewer.getContents().refresh();
		}
		// Called last so the viewer is updated before the dialog closes. When no table is shown,
		// nothing is changed.
		super.okPressed();
	}
}
