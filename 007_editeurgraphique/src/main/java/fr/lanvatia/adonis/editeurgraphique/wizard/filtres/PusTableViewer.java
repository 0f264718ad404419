/*
 * Describes the table of parcelles unitaires: the constructor stores the root object, then
 * createTitles fills titles and bounds before createColumns runs. The column count depends on the
 * root: a Plateforme contributes all its dispositifs, and any other object contributes the single
 * dispositif DispositifUtil finds for it. One modality column is added per distinct factor name,
 * and a surfacique dispositif swaps the individual-count column for X, Y and Mort.
 */
package fr.lanvatia.adonis.editeurgraphique.wizard.filtres;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.Composite;

/**
 * Table design pour l'affichage des PUs
 */
public class PusTableViewer extends AbstractTableViewer {

	private final ObjetMetier root;

	public PusTableViewer(final ObjetMetier root, final Composite parent, final int style) {
		super(parent, style);
		this.root = root;
		createTitles();
		createColumns(parent);
	}

	/**
	 * Affecte les titres des colonnes de la visualisation en table
	 */
	private void createTitles() {

		// Six fixed leading columns, plus the count column, plus Anomalie, give 8.
		int base = 8;
		boolean surfacique = false;
		final Set<String> listeFacteurs = new HashSet<>();
		if (root instanceof Plateforme) {
			for (final Dispositif dispo : ((Plateforme) root).getDispositifs()) {
				// A single surfacique dispositif is enough to switch the whole table to the X, Y,
				// Mort layout.
				surfacique = surfacique || dispo.isPuSurfacique();
				for (final Facteur f : dispo.getProtocoles().getFacteurs()) {
					listeFacteurs.add(f.getNom());
				}
			}
		} else {
			final Dispositif dispo = DispositifUtil.getDispositifFrom(root);
			// With no dispositif, no factor is found and the table keeps its 8 base columns.
			if (dispo != null) {
				surfacique = surfacique || dispo.isPuSurfacique();
				for (final Facteur f : dispo.getProtocoles().getFacteurs()) {
					listeFacteurs.add(f.getNom());
				}
			}

		}

		if (surfacique) {
			// One count column goes out and three coordinate columns come in, so with two factors
			// the table has 8 - 1 + 3 + 2 = 12 columns.
			base--;
			base += 3;
		}
		base += listeFacteurs.size();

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
		titles[i] = "Parcelle";
		bounds[i] = 50;
		i++;
		titles[i] = "Traitement (long)";
		bounds[i] = 100;
		i++;
		titles[i] = "Traitement (court)";
		bounds[i] = 50;
		i++;

		// HashSet order is unspecified, so the modality columns may come in any order.
		final Iterator iterator = listeFacteurs.iterator();
		while (iterator.hasNext()) {
			final String fName = (String) iterator.next();
			titles[i] = "Modalité " + fName;
			bounds[i] = 100;
			i++;
		}

		if (!surfacique) {
			titles[i] = "Nb individus";
			bounds[i] = 50;
			i++;
		} else {
			titles[i] = "X";
			bounds[i] = 50;
			i++;
			titles[i] = "Y";
			bounds[i] = 50;
			i++;
			titles[i] = "Mort";
			bounds[i] = 50;
			i++;
		}

		titles[i] = "Anomalie";
		bounds[i] = 50;
		i++;
	}

	@Override
	protected void assignColumnLabelProvider(final TableViewerColumn col, final int colIndex) {
		col.setLabelProvider(new PusColumnLabelProvider(titles[colIndex], colIndex));
	}

	@Override
	public TypeUniteParcours getTypeUniteParcours() {
		return TypeUniteParcours.PARCELLE;
	}
}
