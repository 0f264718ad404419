/*
 * Describes the sous-bloc table with three fixed columns, Dispositif, Bloc and SousBloc, whose
 * titles and widths are filled before createColumns runs; each column is labelled by a generic
 * ObjetMetierColumnLabelProvider given its title and index.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.Composite;

/**
 * Table design pour l'affichage des ss-blocs
 */
public class SsBlocsTableViewer extends AbstractTableViewer {

	/**
	 * @param parent
	 * @param style
	 */
	public SsBlocsTableViewer(final Composite parent, final int style) {
		super(parent, style);
		createTitles();
		createColumns(parent);
	}

	/**
	 * Affecte les titres des colonnes de la visualisation en table
	 */
	private void createTitles() {
		// There is one column per level down to the sous-bloc, and the array size must match the
		// three assignments below.
		int base = 3;

		titles = new String[base];
		bounds = new Integer[base];

		int i = 0;
		titles[i] = "Dispositif";
		bounds[i] = 100;
		i++;
		titles[i] = "Bloc";
		bounds[i] = 50;
		i++;
		titles[i] = "SousBloc";
		bounds[i] = 50;
		i++;
	}

	@Override
	protected void assignColumnLabelProvider(final TableViewerColumn col, final int colIndex) {
		col.setLabelProvider(new ObjetMetierColumnLabelProvider(titles[colIndex], colIndex));
	}

	@Override
	public TypeUniteParcours getTypeUniteParcours() {
		return TypeUniteParcours.SOUS_BLOC;
	}
}
