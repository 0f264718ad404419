/*
 * Starts the activator of each merged plug-in named in ACTIVATEURS with the main bundle's context,
 * and stops them in reverse order. start creates each class by reflection through its no-argument
 * constructor. A name whose class is not found is skipped, and an activator whose start throws is
 * logged to the bundle log while the loop goes on. Only activators whose start returned are kept
 * in demarres, so stop reaches exactly those, last started first, and then empties the list.
 */
package fr.lanvatia.adonis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Activateur du bundle principal, qui réunit ce qui était autant de plug-ins : démarre l'activateur de chacun avec le
 * bundle, pour que ses getDefault() et getLogger() répondent dans les deux programmes.
 */
public class AdonisActivator implements BundleActivator {

	/** Les activateurs des plug-ins réunis, dans l'ordre de démarrage (le logger d'abord). */
	private static final String[] ACTIVATEURS = { "fr.lanvatia.adonis.core.util.CoreUtilActivator",
			"org.eclipse.birt.core.internal.plugin.CorePlugin", // le moteur BIRT embarqué (lib/), pour l'impression
			"fr.lanvatia.adonis.persistance.teneo.ActivatorPersistenceTeneo",
			"fr.lanvatia.adonis.logapplicatif.core.ActivatorLogApplicatf", "fr.lanvatia.adonis.logapplicatif.ui.Activator",
			"fr.lanvatia.adonis.bouchon.Activator", "fr.lanvatia.adonis.communication.CommunicationActivator",
			"fr.lanvatia.adonis.droitsacces.DroitsAccesActivator",
			"fr.lanvatia.adonis.gestionalgorithme.GestionAlgorithmeActivator",
			"fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage.SansTirageActivator",
			"fr.lanvatia.adonis.gestioncheminements.CheminementActivator",
			"fr.lanvatia.adonis.gestionnatureszhe.GestionNatureZheActivator",
			"fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator",
			"fr.lanvatia.adonis.gestionprotocole.GestionProtocoleActivator",
			"fr.lanvatia.adonis.gestionsites.GestionSiteActivator",
			"fr.lanvatia.adonis.gestionutilisateurs.GestionUtilisateursActivator",
			"fr.lanvatia.adonis.gestionvariables.ActivatorVariable",
			"fr.lanvatia.adonis.importcheminement.ImportCheminementActivator",
			"fr.lanvatia.adonis.importdispositif.ImportDispositifActivator",
			"fr.lanvatia.adonis.importgenerique.ImportGeneriqueActivator",
			"fr.lanvatia.adonis.importsaisie.ImportSaisieActivator", "fr.lanvatia.adonis.impression.ImpressionActivator",
			"fr.lanvatia.adonis.notes.NotesActivator", "fr.lanvatia.adonis.projetsaisie.ProjetSaisieActivator",
			"fr.lanvatia.adonis.saisies.SaisiesActivator", "fr.lanvatia.adonis.tabletpc.common.CommonActivator",
			"fr.lanvatia.adonis.tabletpc.dao.DaoActivator", "fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie",
			"fr.lanvatia.adonis.transfert.TransfertActivator", "fr.lanvatia.adonis.validation.ValidationActivator",
			"fr.lanvatia.adonis.visualisationtabulaire.VisualisationTabulaireActivator",
			"fr.lanvatia.adonis.vues.recapprojetsaisie.RecapProjetSaisieActivator",
			"fr.lanvatia.adonis.bureau.BureauActivator", "fr.lanvatia.adonis.bureau.edition.EditionActivator",
			"fr.lanvatia.adonis.bureau.menus.MenusActivator", "fr.lanvatia.adonis.bureau.recherche.Activator",
			"fr.lanvatia.adonis.editeurgraphique.EditeurGraphiqueActivator",
			"fr.lanvatia.adonis.autoupdate.AdonisAutoUpdate" };

	/**
	 * Activators whose start completed, in start order. stop reverses this list in place and then
	 * clears it.
	 */
	private final List<BundleActivator> demarres = new ArrayList<BundleActivator>();

	@Override
	public void start(final BundleContext context) throws Exception {
		// The array order is the start order, so an entry can rely on every entry listed before it
		// having started.
		for (final String nom : ACTIVATEURS) {
			final BundleActivator activateur;
			try {
				// Only ClassNotFoundException is caught here. Any other failure, such as a missing
				// no-argument constructor or a class that is not a BundleActivator, leaves start
				// at once, and the later entries are not started.
				activateur = (BundleActivator) Class.forName(nom).getDeclaredConstructor().newInstance();
			} catch (final ClassNotFoundException e) {
				continue; // classe laissée hors du build (build/not-built.txt)
			}
			try {
				activateur.start(context);
				// An activator is added only after its start returns, so one whose start threw is
				// never stopped.
				demarres.add(activateur);
			} catch (final Exception e) {
				// comme un plug-in séparé : son échec ne retient pas les autres
				Platform.getLog(context.getBundle()).log(new Status(IStatus.ERROR, context.getBundle().getSymbolicName(),
						"Échec du démarrage de " + nom, e));
			}
		}
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		// Reversing puts the last started first, so an activator stops before the ones it may
		// depend on.
		Collections.reverse(demarres);
		for (final BundleActivator activateur : demarres) {
			try {
				activateur.stop(context);
			} catch (final Exception e) {
				// A failing stop is logged with the activator's class name, and the remaining
				// activators are still stopped.
				Platform.getLog(context.getBundle()).log(new Status(IStatus.ERROR, context.getBundle().getSymbolicName(),
						"Échec de l'arrêt de " + activateur.getClass().getName(), e));
			}
		}
		// Clearing empties the list, so a later start does not append to the reversed list from
		// the previous run.
		demarres.clear();
	}
}
