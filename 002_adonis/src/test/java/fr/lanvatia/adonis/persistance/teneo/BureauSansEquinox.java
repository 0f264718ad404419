package fr.lanvatia.adonis.persistance.teneo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.internal.runtime.InternalPlatform;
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
import org.osgi.framework.Version;
import org.osgi.framework.wiring.BundleCapability;
import org.osgi.framework.wiring.BundleRevision;
import org.osgi.framework.wiring.FrameworkWiring;
import org.osgi.resource.Requirement;
import org.osgi.util.tracker.ServiceTracker;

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

	/**
	 * Les fragments d'images des programmes (build/fragments/&lt;id&gt;, dont fr.lanvatia.adonis.icons qu'IconsRegistry et
	 * TexturesRegistry lisent) : Platform.getBundle(id) les rend, comme Equinox, par une plate-forme déclarée lancée
	 * sur un contexte fait sans Equinox. À n'appeler que dans les tests qui ouvrent des pages ou vues à images.
	 */
	public static void imagesDesFragments() throws Exception {
		final ClassLoader cl = BureauSansEquinox.class.getClassLoader();
		final Path fragments = Paths.get("").toAbsolutePath().getParent().resolve("build/fragments");
		final Bundle systeme = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class},
				(p, m, a) -> "getState".equals(m.getName()) ? Bundle.ACTIVE : "getSymbolicName".equals(m.getName()) ? "org.eclipse.osgi"
						: m.getReturnType() == long.class ? 0L : m.getReturnType() == boolean.class ? false : null);
		final BundleContext contexte = (BundleContext) Proxy.newProxyInstance(cl, new Class<?>[] {BundleContext.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? systeme : null);
		final FrameworkWiring wiring = (FrameworkWiring) Proxy.newProxyInstance(cl, new Class<?>[] {FrameworkWiring.class},
				(p, m, a) -> {
					final Matcher id = Pattern.compile("osgi.identity=([^)]+)")
							.matcher(((Requirement) a[0]).getDirectives().get("filter"));
					final File dossier = id.find() ? fragments.resolve(id.group(1)).toFile() : null;
					return dossier == null || !dossier.isDirectory() ? List.of() : List.of(capacite(cl, id.group(1), dossier));
				});
		poser("context", contexte);
		poser("fwkWiring", wiring);
		for (final String journal : new String[] {"extendedLogTracker", "logReaderTracker"}) { // le journal : la console
			poser(journal, new ServiceTracker<Object, Object>(contexte, Object.class.getName(), null) {
				@Override
				public Object getService() {
					return null;
				}
			});
		}
		poser("initialized", true);
	}

	private static void poser(final String champ, final Object valeur) throws Exception {
		final Field f = InternalPlatform.class.getDeclaredField(champ);
		f.setAccessible(true);
		f.set(InternalPlatform.getDefault(), valeur);
	}

	private static BundleCapability capacite(final ClassLoader cl, final String id, final File dossier) {
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class}, (p, m, a) -> {
			switch (m.getName()) {
			case "getSymbolicName": return id;
			case "getState": return Bundle.ACTIVE;
			case "getVersion": return Version.emptyVersion;
			case "getEntry": case "getResource":
				final File f = new File(dossier, (String) a[0]);
				return f.exists() ? f.toURI().toURL() : null;
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return m.getReturnType() == long.class ? 0L : m.getReturnType() == boolean.class ? false : null;
			}
		});
		final BundleRevision revision = (BundleRevision) Proxy.newProxyInstance(cl, new Class<?>[] {BundleRevision.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
		return (BundleCapability) Proxy.newProxyInstance(cl, new Class<?>[] {BundleCapability.class},
				(p, m, a) -> "getRevision".equals(m.getName()) ? revision : null);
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
