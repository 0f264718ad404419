/*
 * Checks the computed path that CheminementService gives the current user on a small layout: one
 * dispositif and one bloc, PU1 holding individuals 1 and 2, PU2 holding individual 3. The project
 * carries two computed paths over the three individuals only, one for each user, one triggered on
 * entry and one on exit. The service reads the static UtilisateurCourant each time init runs, so
 * after every change of user init is called again. A SaisieManager is built by reflection and
 * registered as the static instance, so the end-of-saisie check can run without the field
 * application.
 */
package fr.lanvatia.adonis.tabletpc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.XmlDataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Le cheminement imposé du terrain, calculé par CheminementService à l'ouverture d'une saisie pour l'expérimentateur
 * courant : authentifié, il suit le cheminement de son login, les niveaux parents placés avant leurs enfants
 * (déclenchement à l'entrée) ; identifié par ses nom et prénom, le sien, les parents après leur dernier enfant
 * (déclenchement à la sortie). Les boutons suivant/précédent de la saisie s'y déplacent ; la saisie avertit de sa fin
 * quand aucun objet à mesurer ne suit.
 * <p>
 * Hors du terrain lancé : SaisieManager n'a que le projet, la saisie et ses objets métier (son init demande le plan
 * de travail).
 */
class CheminementServiceTest {

	@Test
	void cheminementDeLExperimentateurEtDeplacements() throws Exception {
		final PlateformeFactory p = PlateformeFactory.eINSTANCE;
		final Dispositif dispositif = p.createDispositif();
		final Bloc bloc = p.createBloc();
		dispositif.getBlocs().add(bloc);
		final List<Individu> individus = new ArrayList<Individu>();
		// The loop bound 3 - n gives PU1 two individuals (n=1) and PU2 one (n=2). The individuals
		// are numbered 1, 2, 3 across both PUs.
		for (int n = 1; n <= 2; n++) {
			final PuIndividuel pu = p.createPuIndividuel();
			pu.setNumero(n);
			bloc.getParcellesUnitaire().add(pu);
			for (int i = 0; i < 3 - n; i++) {
				final Individu individu = p.createIndividu();
				individu.setNumero(individus.size() + 1);
				pu.getIndividus().add(individu);
				individus.add(individu);
			}
		}
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.getDispositifs().add(dispositif);
		final Utilisateur jdupont = utilisateur("jdupont", "Dupont", "Jean");
		final Utilisateur mdurand = utilisateur("mdurand", "Durand", "Marie");
		for (final Utilisateur u : List.of(jdupont, mdurand)) {
			final CheminementCalcule chemin = CheminementFactory.eINSTANCE.createCheminementCalcule();
			chemin.setUtilisateur(u);
			// jdupont's path is triggered on entry and mdurand's on exit, which gives the two
			// orders asserted below.
			chemin.setDeclenchement(u == jdupont ? DeclenchementSaisie.ENTREE : DeclenchementSaisie.SORTIE);
			// Both paths list only the individuals. The PU, bloc and dispositif in the expected
			// results come from the service.
			chemin.getObjets().addAll(individus);
			projet.getCheminementCalcules().add(chemin);
		}
		final Variable hauteur = VariablesFactory.eINSTANCE.createVariable();
		hauteur.setTypeVariable(TypeVariable.REEL);
		// The variable is active and measured per individual, matching the INDIVIDU entries added
		// to the manager's map.
		hauteur.setUniteParcoursType(TypeUniteParcours.INDIVIDU);
		hauteur.setActive(true);
		final SaisieManager manager = installeSaisieManager(projet, hauteur, individus);
		// The selected path is cleared so that a path left in this static state does not replace
		// the lookup by user.
		UtilisateurCourant.setCheminementSelectionne(null);
		// Only the login matches jdupont here, not the name, so an authenticated user is found by
		// login.
		UtilisateurCourant.setInstance(utilisateur("jdupont", "?", "?"));
		UtilisateurCourant.setAuthentified(true);
		final CheminementService service = CheminementService.getInstance();
		service.init();
		assertEquals("[Dispositif, Bloc, PU1, I1, I2, PU2, I3]", noms(service.getCheminementForCurrentUser()));
		// After init the current object is the first entry, the dispositif, and it has no previous
		// object.
		assertEquals(dispositif, service.getCurrentObject());
		assertNull(service.getPreviousObject());
		// Starting from I2, the next object is PU2, and the one after that is I3.
		service.setCurrentObject(individus.get(1));
		assertEquals("PU2", noms(List.of(service.getNextObject())).replaceAll("[\\[\\]]", ""));
		assertEquals(individus.get(2), service.getNextObject());
		assertNull(service.getNextObject()); // fin du cheminement : on y reste
		assertEquals(individus.get(2), service.getCurrentObject());
		assertTrue(service.existsNextObject(individus.get(1))); // I3 suit, à mesurer
		assertFalse(service.existsNextObject(individus.get(2)));
		// A bloc counts too: an individual still follows it.
		assertTrue(service.existsNextObject(bloc));
		// The saisie holds no measure, and the check returns false.
		assertFalse(manager.checkTousObjetsSaisie());

		// With a null login and no authentication, the path is found by name and first name, and
		// parents come after their last child.
		UtilisateurCourant.setInstance(utilisateur(null, "Durand", "Marie"));
		UtilisateurCourant.setAuthentified(false);
		service.init();
		assertEquals("[I1, I2, PU1, I3, PU2, Bloc, Dispositif]", noms(service.getCheminementForCurrentUser()));
		// No path matches Martin Paul, so the result is null.
		UtilisateurCourant.setInstance(utilisateur(null, "Martin", "Paul"));
		service.init();
		assertNull(service.getCheminementForCurrentUser()); // cheminement libre
	}

	private static String noms(final List<ObjetMetier> objets) {
		final List<String> noms = new ArrayList<String>();
		for (final ObjetMetier o : objets) {
			noms.add(o instanceof Individu ? "I" + o.getNumero() : o instanceof PuIndividuel ? "PU" + o.getNumero()
					: o.eClass().getName());
		}
		return noms.toString();
	}

	private static Utilisateur utilisateur(final String login, final String nom, final String prenom) {
		final Utilisateur u = UtilisateurFactory.eINSTANCE.createUtilisateur();
		u.setLogin(login);
		// Every test user gets this same fixed password string.
		u.setMotDePasse("e10adc3949ba59abbe56e057f20f883e");
		u.setNom(nom);
		u.setPrenom(prenom);
		return u;
	}

	/** SaisieManager créé sans son constructeur : le projet, la saisie de la variable, les objets métier. */
	private static SaisieManager installeSaisieManager(final ProjetDeSaisie projet, final Variable variable,
			final List<Individu> individus) throws Exception {
		// The Unsafe instance is read from its private static field.
		final Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		final sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
		final Saisie saisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		saisie.getVariables().add(variable);
		final XmlDataSource donnees = new XmlDataSource();
		champ(XmlDataSource.class, "projetDeSaisieCurrent").set(donnees, projet);
		champ(XmlDataSource.class, "saisieCurrent").set(donnees, saisie);
		// allocateInstance creates the manager without running its constructor. Only the fields
		// set below are filled in.
		final SaisieManager manager = (SaisieManager) unsafe.allocateInstance(SaisieManager.class);
		champ(SaisieManager.class, "xmlDataSource").set(manager, donnees);
		champ(SaisieManager.class, "mapObjetsMetiers").set(manager, new HashMap<Object, Object>());
		// saisieManager is a static field, hence the null target. Code that reads it gets this
		// manager.
		champ(SaisieManager.class, "saisieManager").set(null, manager);
		for (final Individu individu : individus) {
			manager.addObjetMetierToMap(individu, TypeUniteParcours.INDIVIDU);
		}
		return manager;
	}

	/**
	 * Looks up a declared, possibly private, field and makes it accessible. It throws if the name
	 * is absent.
	 */
	private static Field champ(final Class<?> classe, final String nom) throws Exception {
		final Field f = classe.getDeclaredField(nom);
		f.setAccessible(true);
		return f;
	}
}
