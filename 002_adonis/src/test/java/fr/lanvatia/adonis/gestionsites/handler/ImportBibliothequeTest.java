package fr.lanvatia.adonis.gestionsites.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;
import fr.lanvatia.adonis.persistance.teneo.BureauSansEquinox;
import fr.lanvatia.adonis.persistance.teneo.SiteDAOTeneoResource;

/**
 * B-SIT-9 (B-IMP-8) : le fichier XMI d'un facteur (comme l'écrit l'export d'un élément de la bibliothèque) importé
 * dans la bibliothèque d'un petit site H2 par ImportBibliotheque.executeCommande, puis enregistré.
 * <p>
 * Hors du programme : la boîte de choix du fichier (preExecution) ; la ressource qu'elle charge est donnée au
 * gestionnaire. Le facteur est nouveau : ni la boîte des doublons ni celle du remplacement ne s'ouvrent.
 * B-SIT-8 (export) n'est pas testé : tout son travail se fait dans execute, entre une boîte de choix du répertoire et
 * une boîte d'information.
 */
class ImportBibliothequeTest {

	@Test
	void facteurImporteDansLaBibliotheque(@TempDir final File dossier) throws Exception {
		final SiteDAOTeneoResource site = ouvrirSite("siteBibliotheque");
		final Bibliotheque bibliotheque = site.getBibliotheque();
		final int nombre = bibliotheque.getFacteurs().size();
		final Facteur facteur = ProtocoleFactory.eINSTANCE.createFacteur();
		facteur.setNom("Irrigation importée");
		for (final String valeur : new String[] {"oui", "non"}) {
			final Modalite modalite = ProtocoleFactory.eINSTANCE.createModalite();
			modalite.setValeur(valeur);
			facteur.getModalites().add(modalite);
		}
		final EObject lu = importer(site, facteur, new File(dossier, "Irrigation.xml"));

		// The imported factor is appended, so it sits at the former size.
		assertEquals(nombre + 1, bibliotheque.getFacteurs().size());
		final Facteur importe = bibliotheque.getFacteurs().get(nombre);
		// The library holds a copy: the object loaded from the file is not inserted itself.
		assertNotSame(lu, importe);
		assertEquals("Irrigation importée", importe.getNom());
		// Modality order survives the round trip: oui first, non second.
		assertEquals("non", importe.getModalites().get(1).getValeur());
	}

	/** Le fichier d'une bibliothèque entière (l'export complet) qui complète celle du site : tous ses codes états. */
	@Test
	void bibliothequeCompleteeDeTousSesCodesEtats(@TempDir final File dossier) throws Exception {
		final SiteDAOTeneoResource site = ouvrirSite("siteBibliothequeComplete");
		final Bibliotheque bibliotheque = site.getBibliotheque();
		final int nombre = bibliotheque.getCodeEtats().size();
		final Bibliotheque exportee = SiteFactory.eINSTANCE.createBibliotheque();
		// The codes are taken from the current size before each add: 901, 902, 903.
		for (final String intitule : new String[] {"Grêlé", "Versé", "Échaudé"}) {
			final CodeEtat code = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
			code.setCode(901 + exportee.getCodeEtats().size());
			code.setIntitule(intitule);
			code.setSignification(intitule);
			code.setCouleur("RGB{255,0,0}");
			exportee.getCodeEtats().add(code);
		}
		// « Souhaitez-vous remplacer la bibliothèque existante ? » : non, elle est complétée
		BureauSansEquinox.repondreParLeBouton(IDialogConstants.NO_LABEL);
		importer(site, exportee, new File(dossier, "bibliotheque.xml"));

		assertEquals(nombre + 3, bibliotheque.getCodeEtats().size());
		// Versé was added second, with code 902, so it lands one past the former size.
		assertEquals("Versé", bibliotheque.getCodeEtats().get(nombre + 1).getIntitule());
	}

	/** Le site H2 ouvert comme Login l'ouvre, avec le jeu de test. */
	private static SiteDAOTeneoResource ouvrirSite(final String nom) throws Exception {
		// This maps ".xml" to XMI. Without it, createResource on a .xml URI finds no factory and
		// returns null.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xml", new XMIResourceFactoryImpl());
		BureauSansEquinox.demarrer();
		AdonisProperties.getAdonisProperties().setProperty("Perspective", "H2Database", "true");
		final SiteDAOTeneoResource site = BureauSansEquinox.ouvrir(new SiteDescription(nom, "AdonisDB"));
		BureauSansEquinox.remplir(site);
		return site;
	}

	/** Écrit contenu dans fichier puis l'importe par ImportBibliotheque, comme sa commande ; rend le contenu relu. */
	private static EObject importer(final SiteDAOTeneoResource site, final EObject contenu, final File fichierXml)
			throws Exception {
		final URI fichier = URI.createFileURI(fichierXml.getPath());
		// Writing and reading use separate resource sets, so the loaded root is a different object
		// from the one written.
		final Resource ecrite = new ResourceSetImpl().createResource(fichier);
		ecrite.getContents().add(contenu);
		// UTF-8 on both save and load keeps accented names such as "Irrigation importée" and
		// "Échaudé".
		ecrite.save(Map.of(XMLResource.OPTION_ENCODING, "UTF-8"));

		final ImportBibliotheque gestionnaire = new ImportBibliotheque();
		final Resource lue = new ResourceSetImpl().createResource(fichier);
		lue.load(Map.of(XMLResource.OPTION_ENCODING, "UTF-8"));
		// The resource is set directly, in place of the file dialog of preExecution.
		final Field ressource = ImportBibliotheque.class.getDeclaredField("resource");
		ressource.setAccessible(true);
		ressource.set(gestionnaire, lue);
		final InternalTransaction transaction = BureauSansEquinox.domaine().startTransaction(false, null);
		gestionnaire.executeCommande(null, null);
		site.sauver();
		transaction.commit();
		// The loaded root is returned so the caller can check that the library did not take this
		// very object.
		return lue.getContents().get(0);
	}
}
