/*
 * Builds an input project and an in-progress Saisie with two sessions, writes them as XMI, and
 * reloads the file with loadAdonisTabletFile. The project holds a generator variable with its
 * generated variables, a semi-automatic variable tied to a device with a communication driver, a
 * path section and a computed path. The user and platform they reference are written with them.
 * The first test checks structural equality and that references between reloaded objects land on
 * the same instances. The second test rewrites one small file three times to check which
 * combinations of project and in-progress Saisie the loader refuses.
 */
package fr.lanvatia.adonis.modeleMetier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementFactory;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.DeclenchementSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.DriverCom;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.FlowControl;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.ParcoursGeneration;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeCanalCommunication;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeExtensionVariableGeneree;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeVariable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariablesFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.dao.util.AdonisFileResource;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.DaoXmlRessourceException;

/**
 * Un projet de saisie (variables, matériel, cheminement) et une saisie en cours avec ses sessions,
 * écrits en XML EMF puis relus par le chargeur du terrain.
 */
class ProjetDeSaisieXmlTest {

	@BeforeAll
	static void enregistrerXml() {
		// Same JVM-wide mapping as in the platform test; registering it again only replaces the
		// map entry.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	@Test
	void projetEtSaisieEcritsEtRelus(@TempDir final File dossier) throws Exception {
		final VariablesFactory v = VariablesFactory.eINSTANCE;
		final Utilisateur experimentateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		experimentateur.setLogin("terrain");
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		plateforme.setNom("PF");
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setNom("D1");
		plateforme.getDispositifs().add(dispositif);

		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		projet.setNom("Projet 1");
		projet.setTypeSaisie(TypeDeSaisie.CONTROLE);
		projet.setPlateforme(plateforme);
		projet.getDispositifs().add(dispositif);
		// The platform, the dispositif and the user are all written as roots, or inside a root,
		// further down, so these references can be stored in the same file.
		projet.getExperimentateurs().add(experimentateur);

		final VariableGeneratrice generatrice = v.createVariableGeneratrice();
		generatrice.setNom("Nombre d'épis");
		generatrice.setTypeVariable(TypeVariable.ENTIERE);
		generatrice.setNomGenere("Epi");
		generatrice.setParcours(ParcoursGeneration.LINEAIRE_VERTICAL);
		generatrice.setExtension(TypeExtensionVariableGeneree.ALPHABETIQUE);
		generatrice.setDenombrementParIncrement(true);
		// One generated variable per TypeVariable literal, named EpiA, EpiB and so on, with ordre
		// equal to its index. The measure loop below reads generated variables 0 to 5, so at least
		// six literals are needed, or get(i) throws IndexOutOfBoundsException.
		final TypeVariable[] types = TypeVariable.values();
		for (int i = 0; i < types.length; i++) {
			final Variable generee = v.createVariable();
			generee.setNom("Epi" + (char) ('A' + i));
			generee.setTypeVariable(types[i]);
			generee.setOrdre(i);
			// The reload check on the generated variable at index 2 expects this add to have
			// filled its getVariableGeneratrice back reference.
			generatrice.getVariablesGenerees().add(generee);
		}
		// The generator goes in first and the semi-automatic variable second; the casts after
		// reload rely on positions 0 and 1.
		projet.getVariables().add(generatrice);

		final Materiel materiel = v.createMateriel();
		materiel.setNom("Balance");
		final DriverCom driver = v.createDriverCom();
		driver.setType(TypeCanalCommunication.USB);
		driver.setBaudrate(9600);
		driver.setFlowcontrol(FlowControl.XONXOFF);
		driver.setPort("/dev/ttyUSB0");
		materiel.setDriver(driver);
		projet.getMateriel().add(materiel);
		final VariableSemiAuto pesee = v.createVariableSemiAuto();
		pesee.setNom("Poids");
		pesee.setTypeVariable(TypeVariable.REEL);
		pesee.setDebut(2);
		pesee.setFin(8);
		pesee.setMateriel(materiel);
		// The variable is listed by the device and also added to the project's variables. After
		// reload, its materiel must be the same object as the project's first device, whose driver
		// port is read back.
		materiel.getVariables().add(pesee);
		projet.getVariables().add(pesee);

		final CheminementFactory c = CheminementFactory.eINSTANCE;
		final SectionCheminement section = c.createSectionCheminement();
		section.setName("S1");
		section.setNiveau(dispositif);
		final Cheminement cheminement = c.createCheminement();
		cheminement.setNiveau(TypeUniteParcours.BLOC);
		cheminement.setPointDepart(PointDepart.HAUT_DROITE);
		cheminement.setSensDepart(SensDepart.DROITE_GAUCHE);
		cheminement.setSensDeplacement(SensDeplacement.SERPENTIN);
		cheminement.getObjetsMetiers().add(dispositif);
		section.getCheminements().add(cheminement);
		// The computed path is added both to the section and to the project; after reload the test
		// expects both lists to give back one and the same object.
		final CheminementCalcule calcule = c.createCheminementCalcule();
		calcule.setNom("calculé");
		calcule.setDeclenchement(DeclenchementSaisie.SORTIE);
		calcule.setUtilisateur(experimentateur);
		calcule.getObjets().add(dispositif);
		section.getCheminementCalcules().add(calcule);
		projet.getSectionCheminements().add(section);
		projet.getCheminementCalcules().add(calcule);

		final SaisieTerrainFactory s = SaisieTerrainFactory.eINSTANCE;
		final Saisie saisie = s.createSaisie();
		saisie.setNom("Saisie 1");
		saisie.setStatusSaisie(StatutSaisie.EN_COURS);
		saisie.setProjetDeSaisie(projet);
		saisie.setPlateforme(plateforme);
		// A fixed instant whose millisecond part is 123, so the date check after reload also
		// covers the milliseconds.
		final Date date = new Date(1_200_000_000_123L);
		// Two sessions share the user and the start date and differ only in isAuthenticated, which
		// is true for the first. All measures and the metadata go to that first session.
		for (int n = 0; n < 2; n++) {
			final Session session = s.createSession();
			session.setExperimentateur(experimentateur);
			session.setDateDebut(date);
			session.setIsAuthenticated(n == 0);
			saisie.getSessions().add(session);
		}
		final Session session = saisie.getSessions().get(0);
		final MesureVariableEntiere entiere = s.createMesureVariableEntiere();
		entiere.setValeur(12);
		final MesureVariableReel reel = s.createMesureVariableReel();
		reel.setValeur(3.25);
		final MesureVariableAlphanumerique alpha = s.createMesureVariableAlphanumerique();
		alpha.setValeur("vert");
		final MesureVariableBooleen booleen = s.createMesureVariableBooleen();
		booleen.setValeur(true);
		final MesureVariableDate jour = s.createMesureVariableDate();
		jour.setValeur(date);
		final MesureVariableHeure heure = s.createMesureVariableHeure();
		heure.setValeur(date);
		// Order matters: through the loop, alpha gets EpiA, reel EpiB, booleen EpiC, entiere EpiD,
		// jour EpiE and heure EpiF. The reload checks address measures by these positions 0 to 5.
		final MesureVariable[] mesures = { alpha, reel, booleen, entiere, jour, heure };
		for (int i = 0; i < mesures.length; i++) {
			mesures[i].setVariable(generatrice.getVariablesGenerees().get(i));
			mesures[i].setObjetMetier(dispositif);
			mesures[i].setHorodatage(date);
			// Adding to the session's list is expected to set each measure's getSession, which is
			// checked after reload on the last measure, heure.
			session.getMesureVariables().add(mesures[i]);
		}
		// This overrides the EpiB link set in the loop, so the measure at position 1 refers to the
		// semi-automatic variable. entiere, at position 3, is then tied to alpha, at position 0,
		// as its generating measure.
		reel.setVariable(pesee);
		entiere.setMesureGeneratrice(alpha);
		final Metadonnee metadonnee = ProjetDeSaisieFactory.eINSTANCE.createMetadonnee();
		metadonnee.setNom("photo");
		// Takes the last NatureMetadonnee literal, whatever the number of literals.
		metadonnee.setNature(NatureMetadonnee.values()[NatureMetadonnee.values().length - 1]);
		metadonnee.setMesureVariable(booleen);
		session.getMetadonnees().add(metadonnee);

		final File fichier = new File(dossier, "projet.xml");
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier.getPath()));
		// Four roots in this order. The test expects the user, the only Utilisateur root, to come
		// back first in getListeUtilisateurs and to be the session's experimentateur.
		resource.getContents().add(experimentateur);
		resource.getContents().add(plateforme);
		resource.getContents().add(projet);
		resource.getContents().add(saisie);
		resource.save(null);

		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(fichier.getPath());
		final ProjetDeSaisie projetRelu = relu.getProjetDeSaisie();
		assertTrue(EcoreUtil.equals(projet, projetRelu));
		final Saisie saisieRelue = relu.getSaisieEnCours();
		assertTrue(EcoreUtil.equals(saisie, saisieRelue));
		// The Saisie's project reference must resolve to the very project object the loader
		// exposes.
		assertSame(projetRelu, saisieRelue.getProjetDeSaisie());

		final VariableGeneratrice generatriceRelue = (VariableGeneratrice) projetRelu.getVariables().get(0);
		assertEquals(types.length, generatriceRelue.getVariablesGenerees().size());
		assertSame(generatriceRelue, generatriceRelue.getVariablesGenerees().get(2).getVariableGeneratrice());
		final VariableSemiAuto peseeRelue = (VariableSemiAuto) projetRelu.getVariables().get(1);
		assertSame(projetRelu.getMateriel().get(0), peseeRelue.getMateriel());
		assertEquals("/dev/ttyUSB0", ((DriverCom) peseeRelue.getMateriel().getDriver()).getPort());
		final Session sessionRelue = saisieRelue.getSessions().get(0);
		assertEquals(mesures.length, sessionRelue.getMesureVariables().size());
		assertSame(peseeRelue, sessionRelue.getMesureVariables().get(1).getVariable());
		assertSame(sessionRelue, sessionRelue.getMesureVariables().get(5).getSession());
		assertSame(sessionRelue.getMesureVariables().get(0),
				sessionRelue.getMesureVariables().get(3).getMesureGeneratrice());
		assertEquals(date, ((MesureVariableDate) sessionRelue.getMesureVariables().get(4)).getValeur());
		assertSame(sessionRelue, sessionRelue.getMetadonnees().get(0).getSession());
		assertSame(projetRelu.getSectionCheminements().get(0).getCheminementCalcules().get(0),
				projetRelu.getCheminementCalcules().get(0));
		assertSame(relu.getListeUtilisateurs().get(0), sessionRelue.getExperimentateur());
	}

	@Test
	void fichierSansProjetOuAvecDeuxSaisiesEnCoursRefuse(@TempDir final File dossier) throws Exception {
		// One resource and one path serve three successive saves; each save rewrites the whole
		// file before the next load.
		final Resource resource = new XMIResourceFactoryImpl().createResource(
				URI.createFileURI(new File(dossier, "projet.xml").getPath()));
		// First state: two in-progress Saisies and no project at all, which the loader must refuse
		// with DaoXmlRessourceException.
		final Saisie[] saisies = new Saisie[2];
		for (int n = 0; n < 2; n++) {
			saisies[n] = SaisieTerrainFactory.eINSTANCE.createSaisie();
			saisies[n].setStatusSaisie(StatutSaisie.EN_COURS);
			resource.getContents().add(saisies[n]);
		}
		resource.save(null);
		// The URI was built with createFileURI, so toFileString gives back a plain file path for
		// the loader.
		final String chemin = resource.getURI().toFileString();
		assertThrows(DaoXmlRessourceException.class, () -> AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(chemin));

		// Second state: a project now sits first and both Saisies refer to it, but two are still
		// in progress, so the load must still be refused.
		final ProjetDeSaisie projet = ProjetDeSaisieFactory.eINSTANCE.createProjetDeSaisie();
		resource.getContents().add(0, projet);
		saisies[0].setProjetDeSaisie(projet);
		saisies[1].setProjetDeSaisie(projet);
		resource.save(null);
		assertThrows(DaoXmlRessourceException.class, () -> AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(chemin));

		// Third state: with the second Saisie finished, one is in progress and one is finished, so
		// the load succeeds and the finished one lands in getListSaisieTerminee.
		saisies[1].setStatusSaisie(StatutSaisie.TERMINEE);
		resource.save(null);
		final AdonisFileResource relu = AdonisEMFRessourceAnalyserDao.loadAdonisTabletFile(chemin);
		assertNotNull(relu.getSaisieEnCours());
		assertEquals(1, relu.getListSaisieTerminee().size());
	}
}
