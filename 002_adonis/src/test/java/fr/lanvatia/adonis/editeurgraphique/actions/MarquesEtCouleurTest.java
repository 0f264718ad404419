package fr.lanvatia.adonis.editeurgraphique.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.tools.GraphicalProperties;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;

/**
 * Marques d'un individu (B-GE-8 : mort, replanté, maille vide) et couleur choisie (B-GE-7), par ce que
 * font IndMortAction, IndReplanterAction, IndMailleVideAction et CouleurAction dans leur commande
 * (DispositifUtil.setMort sans projet de saisie, DispositifUtil.replante, setMailleVide, setCouleur de
 * Color.toString()), puis la couleur et le libellé que le dessin en tire (GraphicalProperties). Les actions
 * elles-mêmes demandent l'éditeur du workbench et le bundle des icônes ; sans base ouverte, le code "Mort"
 * est celui que setMort construit à défaut de bibliothèque.
 */
class MarquesEtCouleurTest {

	@Test
	void individuMortReplanteMailleVidePuisCouleurChoisie() {
		// Needed because an SWT Color needs a device.
		final Display display = Display.getDefault();
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		// The model is built in memory with no resource or editing domain, so the setters apply
		// directly.
		final Dispositif dispositif = f.createDispositif();
		final Bloc bloc = f.createBloc();
		dispositif.getBlocs().add(bloc);
		final PuIndividuel pu = f.createPuIndividuel();
		bloc.getParcellesUnitaire().add(pu);
		final Individu individu = f.createIndividu();
		individu.setNumero(7);
		pu.getIndividus().add(individu);
		final StructureGraphique structure = GraphiqueFactory.eINSTANCE.createStructureGraphique();
		structure.setOrigine(Origine.HAUT_GAUCHE);
		final ConfigurationGraphique conf = GraphiqueFactory.eINSTANCE.createConfigurationGraphique();
		// The configured individual colour is yellow and the empty-mesh colour is pale yellow,
		// both given as strings that GraphicalProperties parses.
		conf.setCouleurIndividu("RGB{255,255,0}");
		conf.setCouleurMailleVide("RGB{255,255,153}");
		final GraphicalProperties dessin = new GraphicalProperties(EditorModeEnum.EDITION_PLATEFORME, structure, conf);
		assertEquals(new RGB(255, 255, 0), dessin.getObjetMetierBackgroundColor(individu).getRGB());

		// Null means no data-entry project. Dying sets a disappearance date and no appearance
		// date.
		DispositifUtil.setMort(individu, null);
		assertTrue(DispositifUtil.estMort(individu));
		assertTrue(individu.getDateDisparition() != null && individu.getDateApparition() == null);
		// A dead individual is drawn red and labelled M, overriding the configured yellow.
		assertEquals(new RGB(255, 0, 0), dessin.getObjetMetierBackgroundColor(individu).getRGB());
		assertEquals("M", dessin.getIndividuLabel(individu));

		// Replanting clears the disappearance date, which brings back the configured colour.
		DispositifUtil.replante(individu);
		assertFalse(DispositifUtil.estMort(individu));
		assertNull(individu.getDateDisparition());
		assertEquals(new RGB(255, 255, 0), dessin.getObjetMetierBackgroundColor(individu).getRGB());

		// An empty mesh takes the configured empty-mesh colour instead of the individual colour.
		individu.setMailleVide(true);
		assertEquals(new RGB(255, 255, 153), dessin.getObjetMetierBackgroundColor(individu).getRGB());

		// la couleur du ColorDialog est enregistrée par Color.toString() et l'emporte sur la configuration
		final Color choisie = new Color(display, new RGB(10, 20, 30));
		individu.setCouleur(choisie.toString());
		assertEquals(new RGB(10, 20, 30), dessin.getObjetMetierBackgroundColor(individu).getRGB());
	}
}
