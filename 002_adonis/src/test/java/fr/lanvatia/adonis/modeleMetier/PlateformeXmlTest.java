/*
 * Builds a platform tree with the EMF factories, saves it as XMI together with its creator, and
 * reloads it through AdonisEMFRessourceAnalyserDao. The test then checks that the reloaded tree is
 * structurally equal to the original. It also checks that cross-references point at the reloaded
 * objects rather than at copies. A second test uses no file: it checks that paired references
 * between blocks, sub-blocks, units and individuals update both ends when only one end is changed.
 */
package fr.lanvatia.adonis.modeleMetier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheSansEpaisseur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.tabletpc.dao.xmldao.AdonisEMFRessourceAnalyserDao;

/** Une plateforme construite par les fabriques, écrite en XML EMF puis relue par le chargeur du terrain. */
class PlateformeXmlTest {

	/**
	 * The extension registry is JVM-wide, so this mapping stays in place for every later test in
	 * the same run, not only for this class.
	 */
	@BeforeAll
	static void enregistrerXml() {
		// ce que fait, sous Equinox, l'extension de org.eclipse.emf.ecore.xmi
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
	}

	@Test
	void plateformeEcriteEtRelue(@TempDir final File dossier) throws Exception {
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		final Utilisateur createur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		createur.setLogin("admin");
		final Plateforme plateforme = f.createPlateforme();
		plateforme.setNom("Plateforme d'essai");
		plateforme.setCreateur(createur);
		final Dispositif dispositif = f.createDispositif();
		dispositif.setNom("D1");
		dispositif.setCreateur(createur);
		plateforme.getDispositifs().add(dispositif);
		// Two passes give blocks 1 and 2. Each gets one sub-block numbered 1 holding individual PU
		// b with one individual, plus surface PU 10 + b (11, then 12) and a ZHE whose x is b. The
		// two blocks therefore differ in several attributes that EcoreUtil.equals compares.
		for (int b = 1; b <= 2; b++) {
			final Bloc bloc = f.createBloc();
			bloc.setNumero(b);
			dispositif.getBlocs().add(bloc);
			final SousBloc sousBloc = f.createSousBloc();
			sousBloc.setNumero(1);
			bloc.getSousBlocs().add(sousBloc);
			final PuIndividuel pu = f.createPuIndividuel();
			pu.setNumero(b);
			sousBloc.getParcellesUnitaire().add(pu);
			final Individu individu = f.createIndividu();
			individu.setNumero(1);
			pu.getIndividus().add(individu);
			final PuSurfacique surfacique = f.createPuSurfacique();
			surfacique.setNumero(10 + b);
			bloc.getParcellesUnitaire().add(surfacique);
			final ZheAvecEpaisseur zhe = f.createZheAvecEpaisseur();
			zhe.setX(b);
			bloc.getZheAvecEpaisseurs().add(zhe);
		}
		final ZheSansEpaisseur zheSansEpaisseur = f.createZheSansEpaisseur();
		zheSansEpaisseur.setCoordonnee(3);
		plateforme.getZheSansEpaisseurs().add(zheSansEpaisseur);
		final Anomalie anomalie = f.createAnomalie();
		anomalie.setTypeAnomalie(TypeAnomalie.get(1));
		anomalie.setDescription("plant manquant");
		// The anomaly points at block 1, which is held in the dispositif's blocs list; the last
		// assertion checks that after reload this reference lands on that same reloaded block.
		anomalie.setObjetMetier(dispositif.getBlocs().get(0));
		dispositif.getAnomalies().add(anomalie);

		final File fichier = new File(dossier, "adonis.xml");
		// The resource is made with the XMI factory directly, so the write does not depend on the
		// extension mapping.
		final Resource resource = new XMIResourceFactoryImpl().createResource(URI.createFileURI(fichier.getPath()));
		// The user is added as a root so the creator references from the platform and the
		// dispositif are stored inside this file. Putting it at index 0 puts the platform at index
		// 1, which the assertions below read.
		resource.getContents().add(createur);
		resource.getContents().add(plateforme);
		resource.save(null);

		final Resource relue = AdonisEMFRessourceAnalyserDao.loadEMFRessource(fichier.getPath());
		// EcoreUtil.equals walks both trees attribute by attribute and reference by reference, so
		// any feature lost or altered by the round trip fails here.
		assertTrue(EcoreUtil.equals(plateforme, relue.getContents().get(1)));
		final Plateforme plateformeRelue = (Plateforme) relue.getContents().get(1);
		final Dispositif dispositifRelu = plateformeRelue.getDispositifs().get(0);
		// assertSame rather than equals: the creator reference must resolve to the very user
		// object loaded as root 0.
		assertSame(relue.getContents().get(0), dispositifRelu.getCreateur());
		assertSame(dispositifRelu.getBlocs().get(0), dispositifRelu.getAnomalies().get(0).getObjetMetier());
	}

	@Test
	void lesDeuxBoutsDesReferencesOpposeesSuivent() {
		final PlateformeFactory f = PlateformeFactory.eINSTANCE;
		final Dispositif dispositif = f.createDispositif();
		final Bloc bloc1 = f.createBloc();
		final Bloc bloc2 = f.createBloc();
		dispositif.getBlocs().add(bloc1);
		dispositif.getBlocs().add(bloc2);
		final SousBloc sousBloc = f.createSousBloc();
		bloc1.getSousBlocs().add(sousBloc);
		// Adding on the block's list alone has set the sub-block's back reference.
		assertSame(bloc1, sousBloc.getBloc());

		// Setting the other end moves the sub-block out of bloc1's list and into bloc2's. Both
		// blocks sit in the same dispositif, so getDispositifParent returns it either way.
		sousBloc.setBloc(bloc2);
		assertTrue(bloc1.getSousBlocs().isEmpty());
		assertEquals(1, bloc2.getSousBlocs().size());
		assertSame(dispositif, sousBloc.getDispositifParent());

		final PuIndividuel pu = f.createPuIndividuel();
		final Individu individu = f.createIndividu();
		// Here the child end is set and the PU's list follows; removing from the list then clears
		// the child end back to null.
		individu.setParcelleUnitaire(pu);
		assertSame(individu, pu.getIndividus().get(0));
		pu.getIndividus().remove(individu);
		assertNull(individu.getParcelleUnitaire());

		dispositif.getBlocs().remove(bloc2);
		assertNull(bloc2.getDispositif());
	}
}
