/*
 * Builds a block of two PUs with two individuals each, plus a project asking for a text after
 * entry and a photo before entry at parcel level. The manager is installed by reflection with the
 * project, an entry and its session. MetaDonneesService.compute then runs on successive pairs of
 * individuals while a timer fills in and confirms each MetadonneeDialog. Crossing parcels yields
 * one dialog per metadatum, and the answers are read back from the session. The test then looks up
 * the photo for the second PU and removes it.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Les métadonnées à saisir d'un projet, demandées par MetaDonneesService quand la saisie passe d'une parcelle à
 * l'autre (SaisiePageManager) : celle « après saisie » de la parcelle quittée, puis celle « avant saisie » de la
 * parcelle où l'on entre, chacune une fois ; la donnée tapée dans MetadonneeDialog va dans la session courante,
 * et la métadonnée supprimée du récapitulatif en sort.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet, la saisie et sa session (son init demande le plan de
 * travail).
 */
class MetaDonneesServiceTest {

	@Test
	void metadonneesDemandeesEnQuittantPuisEnEntrantDansLaParcelle() throws Exception {
		BureauSansEquinox.demarrerActivateurs(new ActivatorSaisie()); // son journal
		final Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		final List<Individu> individus = new ArrayList<Individu>();
		// Individuals 0 and 1 belong to PU 1, and 2 and 3 to PU 2; the compute calls below rely on
		// this order.
		for (int n = 1; n <= 2; n++) {
			final PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
			pu.setNumero(n);
			pu.getIndividus().add(PlateformeFactory.eINSTANCE.createIndividu());
			pu.getIndividus().add(PlateformeFactory.eINSTANCE.createIndividu());
			bloc.getParcellesUnitaire().add(pu);
			individus.addAll(pu.getIndividus());
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		// Only the comment differs from one metadatum to the other; it is what the dialog shows as
		// its message, so the recorded messages identify which metadatum was asked for.
		projet.getMetadonneesASaisir().add(aSaisir(NatureMetadonnee.TEXTE, false, "Fin de parcelle"));
		projet.getMetadonneesASaisir().add(aSaisir(NatureMetadonnee.PHOTO, true, "Début de parcelle"));
		final Session session = installeSaisieManager(projet);

		final Display display = Display.getDefault();
		final List<String> dialogues = new ArrayList<String>();
		// The data typed is "donnée " followed by the count after recording, so the first dialog
		// receives "donnée 1" and the second "donnée 2".
		final Runnable repondre = new Runnable() { // chaque MetadonneeDialog : son message, une donnée, OK
			@Override
			public void run() {
				for (final Shell s : display.getShells()) {
					if (s.getData() instanceof TitleAreaDialog && s.isVisible()) {
						final TitleAreaDialog d = (TitleAreaDialog) s.getData();
						dialogues.add(d.getMessage());
						((Text) champ(s, Text.class, null)).setText("donnée " + dialogues.size());
						// OK is found by its label rather than as the default button, and is
						// pressed after the text has been set.
						champ(s, Button.class, IDialogConstants.OK_LABEL).notifyListeners(SWT.Selection, new Event());
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, repondre);
		try {
			MetaDonneesService.compute(individus.get(0), individus.get(1)); // même parcelle : rien
			// Leaving PU 1 asks for its after-entry text, then entering PU 2 asks for its
			// before-entry photo, in that order.
			MetaDonneesService.compute(individus.get(1), individus.get(2));
			// Still inside PU 2, so no further dialog; the list of recorded messages stays at two.
			MetaDonneesService.compute(individus.get(2), individus.get(3));
		} finally {
			display.timerExec(-1, repondre);
		}
		assertEquals(List.of("Fin de parcelle", "Début de parcelle"), dialogues);
		final List<String> saisies = new ArrayList<String>();
		for (final Metadonnee m : session.getMetadonnees()) {
			// The cast holds because each metadatum is attached to the parcel (PARCELLE type), not
			// to the individual; the nature prints as "texte" or "photo".
			saisies.add(((PuIndividuel) m.getObjetMetier()).getNumero() + " " + m.getNature() + " " + m.getDonnee());
		}
		assertEquals(List.of("1 texte donnée 1", "2 photo donnée 2"), saisies);

		// PU 2 has only the photo, so index 0 is that metadatum.
		final Metadonnee photo = MetaDonneesService.getMetaDonees(bloc.getParcellesUnitaire().get(1)).get(0);
		MetaDonneesService.removeMetaDonees(photo);
		// Removal takes it out of the session list, leaving PU 1's text.
		assertEquals(1, session.getMetadonnees().size());
		assertTrue(MetaDonneesService.getMetaDonees(bloc.getParcellesUnitaire().get(1)).isEmpty());
	}

	/**
	 * Every metadatum is active, parcel-level and in the "Observation" category; only the nature,
	 * the timing and the comment vary.
	 */
	private static MetadonneeASaisir aSaisir(final NatureMetadonnee nature, final boolean avant, final String commentaire) {
		final MetadonneeASaisir m = ProjetDeSaisieFactory.eINSTANCE.createMetadonneeASaisir();
		m.setNature(nature);
		m.setAvantSaisie(avant);
		m.setCommentaire(commentaire);
		m.setActive(true);
		m.setTypeUniteParcours(TypeUniteParcours.PARCELLE);
		m.getCategories().add("Observation");
		return m;
	}

	/** Le champ « Donnee » du dialogue (seul texte multiligne), ou son bouton de ce nom. */
	private static Control champ(final Composite c, final Class<?> type, final String nom) {
		// Depth-first search in child order. With no name, it returns the first control of the
		// type that has the MULTI style. With a name, it casts to Button and compares the label,
		// which holds only when the type asked for is Button. Returns null when nothing matches.
		for (final Control e : c.getChildren()) {
			if (type.isInstance(e) && (nom == null ? (e.getStyle() & SWT.MULTI) != 0 : nom.equals(((Button) e).getText()))) {
				return e;
			}
			final Control t = e instanceof Composite ? champ((Composite) e, type, nom) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** SaisieManager créé sans son constructeur : le projet, une saisie et sa session courante. */
	private static Session installeSaisieManager(final ProjetDeSaisie projet) throws Exception {
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		// The entry gets one session, which becomes both the manager's current session and the
		// return value, so the assertions read the very list that the dialogs write into.
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.getSessions().add(SaisieTerrainFactory.eINSTANCE.createSession());
		final XmlDataSource donnees = new XmlDataSource();
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		// The entry is stored next to the project in the data source, as well as being reachable
		// through the session.
		champ(XmlDataSource.class, "saisieCurrent").set(donnees, saisie);
		final Object manager = unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		champ(SaisieManager.class, "sessionCourante").set(manager, saisie.getSessions().get(0));
		champ(SaisieManager.class, "saisieManager").set(null, manager);
		return saisie.getSessions().get(0);
	}

	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
