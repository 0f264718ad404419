package fr.lanvatia.adonis.notes.visualisation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorSite;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.visualisation.notes.VisualisationNotesComponent;
import fr.lanvatia.adonis.visualisation.notes.filters.CombosFilterComponent;
import fr.lanvatia.adonis.visualisation.notes.filters.LineViewerFilter;

/**
 * Visualisation des notes des dispositifs choisis (B-NOT-1) : l'éditeur, ouvert comme VisualisationNotesHandler
 * l'ouvre (l'entrée porte les dispositifs), montre une ligne par objet du dispositif et la vignette de note sur les
 * objets qui ont une note non supprimée ; le filtre du bloc ne garde que les lignes de ce bloc, et un filtre de ligne
 * compare un nombre à un texte comme deux chaînes. Hors du bureau lancé :
 * le site de l'éditeur est un objet vide, la fenêtre un Shell, et IconsRegistry reçoit un bundle d'icônes sans
 * fichiers.
 */
class VisualisationNotesTest {

	@Test
	void notesDuDispositifFiltreesParBloc() throws Exception {
		final Dispositif dispositif = dispositif();
		// Bloc 2 individual 1 gets a live note and bloc 1 individual 2 a deleted one, so only the
		// first should show the note icon.
		note(individu(dispositif, 2, 1), false);
		note(individu(dispositif, 1, 2), true);

		final VisualisationNotesInput entree = new VisualisationNotesInput();
		entree.getDevices().add(dispositif);
		final Shell shell = new Shell(Display.getDefault());
		// Must run before createPartControl so the icon lookups made while building the table find
		// a bundle.
		BureauSansEquinox.imagesDesFragments();
		final VisualisationNotesEditor editeur = new VisualisationNotesEditor();
		// The site proxy answers null to every call, which is all init needs here.
		editeur.init((IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IEditorSite.class},
				(p, m, a) -> null), entree);
		editeur.createPartControl(shell);
		final VisualisationNotesComponent composant = (VisualisationNotesComponent) shell.getChildren()[0];
		final Table table = composant.getTableViewer().getTable();
		// le dispositif, 2 blocs, 2 PU, 4 individus ; colonnes : type, dispositif, bloc, PU, individu, x, y, id, notes
		assertEquals(9, table.getItemCount());
		// The notes column is the last one; a row is annotated when that cell carries an image.
		final int colonneNotes = table.getColumnCount() - 1;
		final List<String> annotes = new ArrayList<String>();
		for (final TableItem ligne : table.getItems()) {
			if (ligne.getImage(colonneNotes) != null) {
				// Key is type, then bloc/PU/individual: "Individu 2/1/1" is bloc 2, PU 1,
				// individual 1.
				annotes.add(ligne.getText(0) + " " + ligne.getText(2) + "/" + ligne.getText(3) + "/" + ligne.getText(4));
			}
		}
		assertEquals(List.of("Individu 2/1/1"), annotes);

		CombosFilterComponent filtres = null;
		for (final Control c : composant.getChildren()) {
			if (c instanceof CombosFilterComponent) {
				filtres = (CombosFilterComponent) c;
			}
		}
		assertNotNull(filtres);
		// Bloc index 1 is the bloc numbered 2; the table is read right after, without a refresh.
		filtres.getComboBlocViewer().setSelection(new StructuredSelection(dispositif.getBlocs().get(1)));
		final List<String> bloc2 = new ArrayList<String>();
		for (final TableItem ligne : table.getItems()) {
			bloc2.add(ligne.getText(0) + " " + ligne.getText(2));
		}
		// Sorted because only the set of rows is checked, not their order.
		bloc2.sort(null);
		// Bloc 2 keeps its bloc row, its PU and its two individuals; the dispositif row and all of
		// bloc 1 are gone.
		assertEquals(List.of("Bloc 2", "Individu 2", "Individu 2", "Parcelle Unitaire 2"), bloc2);

		// un texte contre la colonne x, faite de nombres : les deux sont comparés comme des chaînes
		final LineViewerFilter lignes = (LineViewerFilter) composant.getLineFilter();
		// Column 5 is x. As strings, "1" > "a" and "2" > "a" are both false because digits sort
		// before letters, so no row is left.
		lignes.setFiltres(Map.of(5, "a"));
		lignes.setComparateurs(Map.of(5, ">"));
		composant.getTableViewer().refresh();
		assertEquals(0, table.getItemCount());
		shell.dispose();
	}

	/** D1 sur P1 : deux blocs d'une PU de deux individus, aux coordonnées (bloc, individu). */
	private static Dispositif dispositif() {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Plateforme plateforme = p.createPlateforme();
		plateforme.setNom("P1");
		final Dispositif dispositif = p.createDispositif();
		dispositif.setNom("D1");
		plateforme.getDispositifs().add(dispositif);
		for (int b = 1; b <= 2; b++) {
			final Bloc bloc = p.createBloc();
			bloc.setNumero(b);
			dispositif.getBlocs().add(bloc);
			final PuIndividuel pu = p.createPuIndividuel();
			pu.setNumero(1);
			bloc.getParcellesUnitaire().add(pu);
			for (int i = 1; i <= 2; i++) {
				final Individu individu = p.createIndividu();
				individu.setNumero(i);
				individu.setX(b);
				individu.setY(i);
				pu.getIndividus().add(individu);
			}
		}
		return dispositif;
	}

	private static Individu individu(final Dispositif dispositif, final int bloc, final int numero) {
		// Bloc and individual numbers are 1-based; each bloc has a single PU, at index 0.
		return ((PuIndividuel) dispositif.getBlocs().get(bloc - 1).getParcellesUnitaire().get(0)).getIndividus()
				.get(numero - 1);
	}

	private static void note(final Individu individu, final boolean supprimee) {
		final Note note = ConceptsDeBaseFactory.eINSTANCE.createNote();
		note.setTexte("Attaque de pucerons");
		note.setSupprime(supprimee);
		individu.getNotes().add(note);
	}
}
