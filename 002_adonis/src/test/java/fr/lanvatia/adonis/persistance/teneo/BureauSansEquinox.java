package fr.lanvatia.adonis.persistance.teneo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.teneo.hibernate.resource.HibernateResourceFactory;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISources;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;
import org.osgi.framework.wiring.BundleCapability;
import org.osgi.framework.wiring.BundleRevision;
import org.osgi.framework.wiring.FrameworkWiring;
import org.osgi.resource.Requirement;
import org.osgi.util.tracker.ServiceTracker;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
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

	/**
	 * Static helpers only; never instantiated.
	 */
	private BureauSansEquinox() {
	}

	/** Un nouveau programme : Display, domaine d'édition neuf, activateur de la persistance démarré une fois. */
	public static void demarrer() throws Exception {
		// Creates the Display on the calling thread, which then acts as the UI thread.
		Display.getDefault();
		if (System.getProperty("adonis.test.workspace") == null) { // le même poste d'un démarrage à l'autre
			System.setProperty("adonis.test.workspace", Files.createTempDirectory("workspace").toString());
		}
		// The activator is started once per JVM; after the first start, getDefault is no longer
		// null.
		if (ActivatorPersistenceTeneo.getDefault() == null) {
			demarrerActivateurs(new ActivatorPersistenceTeneo());
		}
		// Each call registers a new domain under the same id, so a restart does not reuse objects
		// loaded before.
		TransactionalEditingDomain.Registry.INSTANCE.add(EditorUtils.ADONIS_EDITING_DOMAIN_ID,
				new AdonisTransactionalEditingDomainImpl.AdonisFactoryImpl().createEditingDomain());
		// Lets hibernate: URIs resolve to Teneo resources.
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
		// Primitive return types get 0 or false, because a proxy returning null for a primitive
		// throws NullPointerException.
		final Bundle bundle = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class},
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? "fr.lanvatia.adonis" : m.getReturnType() == long.class ? 0L
						: m.getReturnType() == int.class ? 0 : m.getReturnType() == boolean.class ? false : null);
		// The context only answers getBundle; every other call gets null.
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
		// Resolved from the parent of the working directory: running in /w/002_adonis gives
		// /w/build/fragments.
		final Path fragments = Paths.get("").toAbsolutePath().getParent().resolve("build/fragments");
		final Bundle systeme = (Bundle) Proxy.newProxyInstance(cl, new Class<?>[] {Bundle.class},
				(p, m, a) -> "getState".equals(m.getName()) ? Bundle.ACTIVE : "getSymbolicName".equals(m.getName()) ? "org.eclipse.osgi"
						: m.getReturnType() == long.class ? 0L : m.getReturnType() == boolean.class ? false : null);
		final BundleContext contexte = (BundleContext) Proxy.newProxyInstance(cl, new Class<?>[] {BundleContext.class},
				(p, m, a) -> "getBundle".equals(m.getName()) ? systeme : null);
		final FrameworkWiring wiring = (FrameworkWiring) Proxy.newProxyInstance(cl, new Class<?>[] {FrameworkWiring.class},
				(p, m, a) -> {
					// Answers the wiring lookup: a filter containing osgi.identity=<id> maps to
					// build/fragments/<id>. An unmatched filter or a missing folder returns no
					// provider; group(1) is only read once find() has succeeded.
					final Matcher id = Pattern.compile("osgi.identity=([^)]+)")
							.matcher(((Requirement) a[0]).getDirectives().get("filter"));
					final File dossier = id.find() ? fragments.resolve(id.group(1)).toFile() : null;
					return dossier == null || !dossier.isDirectory() ? List.of() : List.of(capacite(cl, id.group(1), dossier));
				});
		poser("context", contexte);
		poser("fwkWiring", wiring);
		// getService is overridden so the trackers never query the proxy context.
		for (final String journal : new String[] {"extendedLogTracker", "logReaderTracker"}) { // le journal : la console
			poser(journal, new ServiceTracker<Object, Object>(contexte, Object.class.getName(), null) {
				@Override
				public Object getService() {
					return null;
				}
			});
		}
		// The initialized flag is set last, after the fields it guards.
		poser("initialized", true);
	}

	/** L'emplacement d'instance qu'Equinox donne (Platform.getInstanceLocation) : ce dossier. */
	public static void emplacementDInstance(final BundleContext contexte, final File dossier) throws Exception {
		final Location emplacement = (Location) Proxy.newProxyInstance(BureauSansEquinox.class.getClassLoader(),
				new Class<?>[] { Location.class }, (x, m, a) -> "getURL".equals(m.getName()) ? dossier.toURI().toURL() : null);
		poser("instanceLocation", new ServiceTracker<Location, Location>(contexte, Location.class.getName(), null) {
			@Override public Location getService() {
				return emplacement;
			}
		});
		poser("initialized", true);
	}

	/**
	 * Writes a private field of the InternalPlatform singleton, so the names must match that
	 * class's fields exactly.
	 */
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
			// A path is looked up as a file inside the fragment folder; a missing file gives null.
			case "getEntry": case "getResource":
				final File f = new File(dossier, (String) a[0]);
				return f.exists() ? f.toURI().toURL() : null;
			// Identity hashCode and equals are needed because the default branch would return null
			// for an int, which fails, and so that the proxy can serve as a map key.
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
		// Same order as Login: select the site, check its version, then register the factory.
		DAOFactoryTeneo.setDBSelected(site);
		if (!DAOFactoryTeneo.checkVersion(site)) {
			throw new IllegalStateException("version de la base refusée");
		}
		DAOFactoryTeneo.registerFactory(true);
		return (SiteDAOTeneoResource) AbstractDAOFactory.getInstance().getSiteDAO();
	}

	/** Ce que fait Enregistrer : sauver() dans une transaction du domaine d'édition. */
	static void enregistrer(final SiteDAOTeneoResource site) throws Exception {
		// sauver runs inside a write transaction of the current domain.
		final InternalTransaction transaction = domaine().startTransaction(false, null);
		site.sauver();
		transaction.commit();
	}

	static void fermer(final SiteDAOTeneoResource site) {
		site.getDataStore().close();
		// The lock datastore may be null; only a non-null one is closed.
		if (site.getVerrouDataStore() != null) {
			site.getVerrouDataStore().close();
		}
	}

	public static InternalTransactionalEditingDomain domaine() {
		return (InternalTransactionalEditingDomain) EditorUtils.getTransactionalEditingDomain();
	}

	/** Un utilisateur, une plateforme P1 et son dispositif D1 (avec son protocole), ajoutés par les DAO. */
	public static void remplir(final SiteDAOTeneoResource site) throws Exception {
		// All additions go through one transaction, committed before enregistrer opens its own.
		final InternalTransaction transaction = domaine().startTransaction(false, null);
		final Utilisateur utilisateur = UtilisateurFactory.eINSTANCE.createUtilisateur();
		utilisateur.setLogin("jdupont");
		utilisateur.setNom("Dupont");
		utilisateur.setPrenom("Jean");
		utilisateur.setMotDePasse("secret");
		site.getGestionUtilisateurDAO().addUtilisateur(utilisateur);
		// Made the current user before the DAO calls that follow.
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

	/** Une modification du modèle dans une transaction du domaine d'édition. */
	public static void modifier(final Runnable modification) {
		try {
			final InternalTransaction transaction = domaine().startTransaction(false, null);
			modification.run();
			transaction.commit();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Ce que fait AbstractAdonisHandler.execute avec ces objets sélectionnés : la fenêtre active
	 * (HandlerUtil.getActiveShell) est un nouveau Shell, puis canExecute, preExecution, et executeCommande et
	 * validateObjects dans une RecordingCommand.
	 */
	public static void lancer(final AbstractAdonisHandler handler, final EObject... selection) {
		try {
			// The shell field is set directly, so the handler needs no active workbench window.
			final Field shell = AbstractAdonisHandler.class.getDeclaredField("shell");
			shell.setAccessible(true);
			shell.set(handler, new Shell());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		final EvaluationContext contexte = new EvaluationContext(null, new Object());
		contexte.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, new StructuredSelection(selection));
		final ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, contexte);
		final List<EObject> elements = new ArrayList<>(List.of(selection));
		// preExecution runs only if canExecute returned true; if either is false, nothing is
		// executed.
		if ((Boolean) appeler(handler, "canExecute", elements, event)
				&& (Boolean) appeler(handler, "preExecution", elements, event)) {
			// The command stack records everything executeCommande and validateObjects change as
			// one command.
			domaine().getCommandStack().execute(new RecordingCommand(domaine()) {
				@Override
				protected void doExecute() {
					appeler(handler, "executeCommande", elements, event);
					appeler(handler, "validateObjects", appeler(handler, "getObjectsToValidate"));
				}
			});
		}
	}

	/** Appelle la méthode de ce nom déclarée par AbstractAdonisHandler ; son exception est relancée telle quelle. */
	public static Object appeler(final AbstractAdonisHandler handler, final String nom, final Object... arguments) {
		// The first declared method with that name wins, with no overload check. invoke still
		// dispatches to a subclass override.
		for (Method methode : AbstractAdonisHandler.class.getDeclaredMethods()) {
			if (methode.getName().equals(nom)) {
				methode.setAccessible(true);
				try {
					return methode.invoke(handler, arguments);
				} catch (InvocationTargetException e) {
					// Checked causes are wrapped in IllegalStateException; runtime causes are
					// rethrown unchanged.
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
							: new IllegalStateException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException(nom);
	}

	/** Presse, dans la prochaine boîte ouverte, le bouton de ce libellé. */
	public static void repondreParLeBouton(final String libelle) {
		final Display display = Display.getDefault();
		// Polls every 100 ms and stops only once the button has been pressed; if the label never
		// appears, it keeps polling.
		display.timerExec(100, () -> {
			for (final Shell s : display.getShells()) {
				if (s.isVisible() && s.getDefaultButton() != null) {
					// The buttons searched are the siblings of the default button, that is, the
					// dialog's button bar.
					for (final Control c : s.getDefaultButton().getParent().getChildren()) {
						if (c instanceof Button && libelle.equals(((Button) c).getText())) {
							c.notifyListeners(SWT.Selection, new Event());
							return;
						}
					}
				}
			}
			repondreParLeBouton(libelle);
		});
	}

	/**
	 * Toutes les 100 ms, la boîte du premier plan (la dernière ouverte) reçoit la réponse suivante de boites ; s'il
	 * n'y en a plus, c'est une boîte inattendue : fermée. Le minuteur suivant est posé avant.
	 */
	public static void repondreAuPremierPlan(final Display display, final Deque<Consumer<Shell>> boites) {
		display.timerExec(100, () -> {
			// The next timer is set before answering, because a modal box opened by the answer
			// blocks this runnable until it closes, and that box still has to be handled.
			repondreAuPremierPlan(display, boites);
			Shell dessus = null;
			// The last visible shell in getShells order is treated as the one in front.
			for (Shell s : display.getShells()) {
				dessus = s.isVisible() ? s : dessus;
			}
			if (dessus != null && !boites.isEmpty()) {
				boites.poll().accept(dessus);
			} else if (dessus != null) {
				dessus.close();
			}
		});
	}

	/** Toutes les 100 ms, la première boîte visible reçoit la réponse suivante de boites. */
	public static void repondreALaPremiereVisible(final Display display, final Deque<Consumer<Shell>> boites) {
		display.timerExec(100, () -> {
			for (Shell s : display.getShells()) {
				if (s.isVisible() && !boites.isEmpty()) {
					boites.poll().accept(s);
					break;
				}
			}
			// Reschedules itself forever, even once the queue is empty.
			repondreALaPremiereVisible(display, boites);
		});
	}

	/** Ferme les boîtes de message (verrou refusé) que le code ouvre sur le Display courant. */
	static void fermerLesMessages(final Display display) {
		// Every 200 ms, every shell on the Display is closed, not just message boxes, for as long
		// as the Display lives.
		display.timerExec(200, () -> {
			for (final Shell shell : display.getShells()) {
				shell.close();
			}
			fermerLesMessages(display);
		});
	}

	/** Presse ce bouton (ou cette case) comme un clic. */
	public static void appuyer(final Control bouton) {
		bouton.notifyListeners(SWT.Selection, new Event());
	}

	/** Le premier contrôle, dans l'ordre de l'arbre, que le filtre retient. */
	public static Control premier(final Control racine, final Predicate<Control> filtre) {
		// Throws IndexOutOfBoundsException when no control matches.
		return controles(racine, filtre).get(0);
	}

	/** Les contrôles de cet arbre, lui compris, que le filtre retient. */
	public static List<Control> controles(final Control c, final Predicate<Control> filtre) {
		// Depth-first, parent before children, so the order follows the control tree.
		final List<Control> trouves = new ArrayList<>();
		if (filtre.test(c)) {
			trouves.add(c);
		}
		if (c instanceof Composite) {
			for (final Control enfant : ((Composite) c).getChildren()) {
				trouves.addAll(controles(enfant, filtre));
			}
		}
		return trouves;
	}
}
