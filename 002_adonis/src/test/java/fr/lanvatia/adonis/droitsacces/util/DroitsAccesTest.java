/*
 * Exercises the rights model without UI: donner builds the DroitsObjet that
 * DroitsObjetUtil.updateDroitsAcces takes, and ActionUtil.getBooleanValue reads back one action
 * type for one entity from a holder's actions. One test flips rights on a platform and counts the
 * actions; the other grants rights to a user and a group at several levels, saves everything into
 * one XMI file and checks the reloaded copies.
 */
package fr.lanvatia.adonis.droitsacces.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.droitsacces.model.DroitsObjet;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Groupe;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeRole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;

/**
 * Droits d'un utilisateur sur une plateforme, un dispositif, un protocole et un projet de saisie :
 * posés par DroitsObjetUtil (l'assistant des droits), lus par ActionUtil, écrits en XML EMF et relus.
 */
class DroitsAccesTest {

	@BeforeAll
	static void enregistrerXml() {
		// Maps the xml extension to the XMI factory in the global registry, once for the class, so
		// resources with that extension are parsed as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	private static void donner(final EObject qui, final EObject objet, final boolean editer, final boolean visualiser) {
		// Both action types are always put with an explicit value, so a false choice is applied as
		// well as a true one.
		final HashMap<TypeAction, Boolean> choix = new HashMap<TypeAction, Boolean>();
		choix.put(TypeAction.EDITER, editer);
		choix.put(TypeAction.VISUALISER, visualiser);
		// A one-element list: each call updates a single holder on a single entity.
		DroitsObjetUtil.updateDroitsAcces(List.of(new DroitsObjet(qui, objet, choix)));
	}

	@Test
	void droitAccordePuisRetire() {
		final Utilisateur user = UtilisateurFactory.eINSTANCE.createUtilisateur();
		final Plateforme pf = PlateformeFactory.eINSTANCE.createPlateforme();
		final Plateforme autre = PlateformeFactory.eINSTANCE.createPlateforme();
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();

		donner(user, pf, true, false);
		assertTrue(ActionUtil.getBooleanValue(pf, user.getDroitsAcces(), TypeAction.EDITER));
		// View was chosen false, and neither another platform nor an unrelated dispositif gets the
		// edit right.
		assertFalse(ActionUtil.getBooleanValue(pf, user.getDroitsAcces(), TypeAction.VISUALISER));
		assertFalse(ActionUtil.getBooleanValue(autre, user.getDroitsAcces(), TypeAction.EDITER));
		assertFalse(ActionUtil.getBooleanValue(dispositif, user.getDroitsAcces(), TypeAction.EDITER));

		// The second call swaps the rights on the same platform: edit off, view on.
		donner(user, pf, false, true);
		assertFalse(ActionUtil.getBooleanValue(pf, user.getDroitsAcces(), TypeAction.EDITER));
		assertTrue(ActionUtil.getBooleanValue(pf, user.getDroitsAcces(), TypeAction.VISUALISER));
		// une action par type et par entité, réutilisée d'une mise à jour à l'autre
		assertEquals(2, user.getDroitsAcces().size());
		donner(user, autre, true, true);
		assertEquals(2, user.getDroitsAcces().size());
		assertTrue(ActionUtil.getBooleanValue(autre, user.getDroitsAcces(), TypeAction.EDITER));
		// Granting the second platform leaves the first platform's withdrawn edit right unchanged.
		assertFalse(ActionUtil.getBooleanValue(pf, user.getDroitsAcces(), TypeAction.EDITER));
	}

	@Test
	void utilisateurEtDroitsEcritsEtRelus(@TempDir final File dossier) throws Exception {
		final Utilisateur user = UtilisateurFactory.eINSTANCE.createUtilisateur();
		user.setLogin("gpf");
		user.setMotDePasse("21232f297a57a5a743894a0e4a801fc3");
		user.setRole(TypeRole.GESTIONNAIRE_PLATEFORME);
		final Groupe groupe = UtilisateurFactory.eINSTANCE.createGroupe();
		groupe.setNom("Equipe");
		// The group references the user, so after reload it must point to the reloaded user
		// itself.
		groupe.getUtilisateurs().add(user);
		final Plateforme pf = PlateformeFactory.eINSTANCE.createPlateforme();
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		pf.getDispositifs().add(dispositif);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		protocole.setNom("P1");
		dispositif.setProtocoles(protocole);
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setPlateforme(pf);
		// Rights at four levels: platform edit and view, dispositif view only, protocol edit only,
		// and the group's edit on the project.
		donner(user, pf, true, true);
		donner(user, dispositif, false, true);
		donner(user, protocole, true, false);
		donner(groupe, projet, true, false);

		final File fichier = new File(dossier, "utilisateurs.xml");
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier.getPath()));
		// Four roots go into one resource; the dispositif is saved inside the platform's
		// dispositifs list.
		resource.getContents().add(user);
		resource.getContents().add(groupe);
		resource.getContents().add(pf);
		resource.getContents().add(projet);
		resource.save(null);

		final List<EObject> relus = AdonisEMFRessourceAnalyserDao.loadEMFRessource(fichier.getPath()).getContents();
		// EcoreUtil.equals compares saved and reloaded roots pairwise and deeply, features and
		// references included.
		assertTrue(EcoreUtil.equals(List.of(user, groupe, pf, projet), relus));
		final Utilisateur userRelu = (Utilisateur) relus.get(0);
		final Groupe groupeRelu = (Groupe) relus.get(1);
		final Plateforme pfRelue = (Plateforme) relus.get(2);
		final Dispositif dispositifRelu = pfRelue.getDispositifs().get(0);
		assertEquals(TypeRole.GESTIONNAIRE_PLATEFORME, userRelu.getRole());
		// assertSame shows the group's reference resolves to the same reloaded user instance.
		assertSame(userRelu, groupeRelu.getUtilisateurs().get(0));
		assertTrue(ActionUtil.getBooleanValue(pfRelue, userRelu.getDroitsAcces(), TypeAction.EDITER));
		assertFalse(ActionUtil.getBooleanValue(dispositifRelu, userRelu.getDroitsAcces(), TypeAction.EDITER));
		assertTrue(ActionUtil.getBooleanValue(dispositifRelu, userRelu.getDroitsAcces(), TypeAction.VISUALISER));
		// The protocol is reached again through the reloaded dispositif, and its edit right
		// survives the round trip.
		assertTrue(ActionUtil.getBooleanValue(dispositifRelu.getProtocoles(), userRelu.getDroitsAcces(), TypeAction.EDITER));
		assertTrue(ActionUtil.getBooleanValue(relus.get(3), groupeRelu.getDroitsAcces(), TypeAction.EDITER));
		// The group's right on the project is read from the group's actions only; the member's own
		// actions do not show it.
		assertFalse(ActionUtil.getBooleanValue(relus.get(3), userRelu.getDroitsAcces(), TypeAction.EDITER));
	}
}
