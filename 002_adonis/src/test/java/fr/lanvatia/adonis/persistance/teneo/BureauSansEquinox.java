package fr.lanvatia.adonis.persistance.teneo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Date;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResourceFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import fr.lanvatia.adonis.core.ini.AdonisProperties;
import fr.lanvatia.adonis.core.util.AdonisTransactionalEditingDomainImpl;
import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.modeleMetier.utilisateur.UtilisateurFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDescription;

/**
 * Un démarrage du bureau sans Equinox : ce que font les extensions (domaine d'édition, protocole hibernate://)
 * et l'activateur, puis la connexion au site comme Login et l'enregistrement comme MenusUtils.
 */
public final class BureauSansEquinox {

	private BureauSansEquinox() {
	}

	/** Un nouveau programme : Display, domaine d'édition neuf, activateur de la persistance démarré une fois. */
	public static void demarrer() throws Exception {
		Display.getDefault();
		if (System.getProperty("adonis.test.workspace") == null) { // le même poste d'un démarrage à l'autre
			System.setProperty("adonis.test.workspace", Files.createTempDirectory("workspace").toString());
		}
		if (ActivatorPersistenceTeneo.getDefault() == null) {
			demarrerActivateurs(new ActivatorPersistenceTeneo());
		}
		TransactionalEditingDomain.Registry.INSTANCE.add(EditorUtils.ADONIS_EDITING_DOMAIN_ID,
				new AdonisTransactionalEditingDomainImpl.AdonisFactoryImpl().createEditingDomain());
		Resource.Factory.Registry.INSTANCE.getProtocolToFactoryMap().put("hibernate", new HibernateResourceFactory());
		// adonis.ini absent : les valeurs par défaut (Application le crée dans l'emplacement d'état du plug-in)
		AdonisProperties.setFile(new File(Files.createTempDirectory("adonis").toFile(), "adonis.ini"));
	}

	/**
	 * Démarre des activateurs comme AdonisActivator les démarre avec le bundle principal, ici avec un contexte fait
	 * sans Equinox ; rend ce contexte.
	 */
	public static BundleContext demarrerActivateurs(final Plugin... activateurs) throws Exception {
		final ClassLoader cl = BureauSansEquinox.class.getClassLoader();
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class},
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "fr.lanvatia.adonis" : m.getReturnType() == long.class ? 0L
						: m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null);
		final BundleContext contexte = (BundleContext) Proxy.newProxyInstance(cl, new Class<?>[] {BundleContext.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
		for (final Plugin activateur : activateurs) {
			activateur.start(contexte);
		}
		return contexte;
	}

	/** Ce que fait Login : site choisi, contrôle de version, puis ouverture de la base. */
	public static SiteDAOTeneoResource ouvrir(final SiteDescription site) throws Exception {
		DAOFactoryTeneo.setDBSelected(site);
		if (!DAOFactoryTeneo.checkVersion(site)) {
			throw new IllegalStateException("version de la base refusée");
		}
		DAOFactoryTeneo.registerFactory(true);
		return (SiteDAOTeneoResource) AbstractDAOFactory.getInstance().getSiteDAO();
	}

	/** Ce que fait Enregistrer : sauver() dans une transaction du domaine d'édition. */
	static void enregistrer(final SiteDAOTeneoResource site) throws Exception {
		final InternalTransaction transaction = domaine().startTransaction(false, null);
		site.sauver();
		transaction.commit();
	}

	static void fermer(final SiteDAOTeneoResource site) {
		site.getDataStore().close();
		if (site.getVerrouDataStore() != null) {
			site.getVerrouDataStore().close();
		}
	}

	public static InternalTransactionalEditingDomain domaine() {
		return (InternalTransactionalEditingDomain) EditorUtils.getTransactionalEditingDomain();
	}

	/** Un utilisateur, une plateforme P1 et son dispositif D1 (avec son protocole), ajoutés par les DAO. */
	public static void remplir(final SiteDAOTeneoResource site) throws Exception {
		final InternalTransaction transaction = domaine().startTransaction(false, null);
		final Utilisateur utilisateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		utilisateur.setLogin("jdupont");
		utilisateur.setNom("Dupont");
		utilisateur.setPrenom("Jean");
		utilisateur.setMotDePasse("secret");
		site.getGestionUtilisateurDAO().addUtilisateur(utilisateur);
		UtilisateurCourant.setInstance(utilisateur);
		final Protocole protocole = ProtocoleFactory.eINSTANCE.createProtocole();
		protocole.setNom("Proto1");
		protocole.setCreateur(utilisateur);
		protocole.setDateCreation(new Date());
		protocole.setAlgorithmeTirage("Sans tirage");
		site.getPlateformeDAO().ajouteProtocole(protocole);
		final Plateforme plateforme = PlateformeFactory.eINSTANCE.createPlateforme();
		plateforme.setNom("P1");
		plateforme.setNomSite("Site d'essai");
		plateforme.setNomLieu("Lieu");
		plateforme.setCreateur(utilisateur);
		plateforme.setDateCreation(new Date());
		final Dispositif dispositif = PlateformeFactory.eINSTANCE.createDispositif();
		dispositif.setNom("D1");
		dispositif.setSource("essai");
		dispositif.setCreateur(utilisateur);
		dispositif.setDateCreation(new Date());
		dispositif.setProtocoles(EcoreUtil.copy(protocole)); // comme CreationDispoWizard : le dispositif contient sa copie
		plateforme.getDispositifs().add(dispositif);
		site.getPlateformeDAO().ajoutePlateforme(plateforme);
		transaction.commit();
		enregistrer(site);
	}

	/** Ferme les boîtes de message (verrou refusé) que le code ouvre sur le Display courant. */
	static void fermerLesMessages(final Display display) {
		display.timerExec(200, () -> {
			for (final Shell shell : display.getShells()) {
				shell.close();
			}
			fermerLesMessages(display);
		});
	}
}
