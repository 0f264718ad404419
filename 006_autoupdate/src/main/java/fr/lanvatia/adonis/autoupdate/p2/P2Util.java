/*
 * Wraps the p2 provisioning services for the running profile, resolving the repository managers
 * and the SELF profile through the plug-in's static bundle context. checkForUpdates reports the
 * version of the product feature available as an update, and checkAndPerformUpdates installs every
 * available update inside a progress dialog. Both first restrict the known repositories to the
 * configured update URI, then compute two parallel lists: installed units that have updates, and
 * their chosen replacements. The plan builder turns these lists into a single remove-and-add
 * profile change request, which the engine then executes.
 */
package fr.lanvatia.adonis.autoupdate.p2;

import fr.lanvatia.adonis.autoupdate.AdonisAutoUpdate;
import fr.lanvatia.adonis.core.util.HttpsServerConnectionUtils;

import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.internal.p2.core.helpers.ServiceHelper;
import org.eclipse.equinox.internal.p2.garbagecollector.GarbageCollector;
import org.eclipse.equinox.internal.provisional.p2.artifact.repository.IArtifactRepositoryManager;
import org.eclipse.equinox.internal.provisional.p2.core.ProvisionException;
import org.eclipse.equinox.internal.provisional.p2.director.IPlanner;
import org.eclipse.equinox.internal.provisional.p2.director.ProfileChangeRequest;
import org.eclipse.equinox.internal.provisional.p2.director.ProvisioningPlan;
import org.eclipse.equinox.internal.provisional.p2.engine.DefaultPhaseSet;
import org.eclipse.equinox.internal.provisional.p2.engine.IEngine;
import org.eclipse.equinox.internal.provisional.p2.engine.IProfile;
import org.eclipse.equinox.internal.provisional.p2.engine.IProfileRegistry;
import org.eclipse.equinox.internal.provisional.p2.engine.ProvisioningContext;
import org.eclipse.equinox.internal.provisional.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.internal.provisional.p2.metadata.query.InstallableUnitQuery;
import org.eclipse.equinox.internal.provisional.p2.metadata.repository.IMetadataRepositoryManager;
import org.eclipse.equinox.internal.provisional.p2.query.Collector;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Version;

public class P2Util {
	/**
	 * Any of the managers or the profile may be null if its service is unavailable; both public
	 * methods then return at once.
	 */
	private final IMetadataRepositoryManager metadataManager;
	private final IArtifactRepositoryManager artifactManager;
	private final IProfile profile;
	private final URI repoLocation ;
	
	/**
	 * Compared case-insensitively with replacement ids to decide whether the product itself has an
	 * update.
	 */
	private static final String AdonisFeatureId = "fr.lanvatia.adonis.bureau.productFeature"; 

    /**
     * Constructor. At construction time, the repository managers and the current
     * running profile are obtained.
     */
    public P2Util(String updateUri) throws Exception {
    	HttpsServerConnectionUtils.changeDefaultSSLContext();
        // A malformed update address throws URISyntaxException here, before any service lookup.
        this.repoLocation = new URI(updateUri);
        this.metadataManager = (IMetadataRepositoryManager) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IMetadataRepositoryManager.class.getName());
        this.artifactManager = (IArtifactRepositoryManager) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IArtifactRepositoryManager.class.getName());

        IProfileRegistry profileRegistry = (IProfileRegistry) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IProfileRegistry.class.getName());
        if (profileRegistry != null) {
            // IProfileRegistry.SELF names the profile of the running application.
            profile = profileRegistry.getProfile(IProfileRegistry.SELF);
        } else {
            profile = null;
        }
    }
    
    /**
     * Returns the replacement product feature's version, or null when services or the planner are
     * missing or the product has no update.
     */
    public Version checkForUpdates() throws Exception {
    	if (metadataManager == null || artifactManager == null || profile == null) {
    		return null;
    	}
    	addUpdateSite();
        IPlanner planner = (IPlanner) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IPlanner.class.getName());

        if (planner == null)
            return null;

        ArrayList<IInstallableUnit> iusWithUpdates = new ArrayList<IInstallableUnit>();
        ArrayList<IInstallableUnit> replacementIUs = new ArrayList<IInstallableUnit>();
        // A null monitor means the scan does no cancellation checks.
        computeUpdateList(planner, null, iusWithUpdates, replacementIUs);
        if (replacementIUs.size() > 0) {
        	// parcourir la liste des update
        	for(IInstallableUnit iu : replacementIUs) {
        		// Only the product feature decides the result; updates to other units alone still
        		// lead to garbage collection and a null return.
        		if (AdonisFeatureId.equalsIgnoreCase(iu.getId())){
        			return  org.eclipse.equinox.internal.provisional.p2.core.Version.toOSGiVersion(iu.getVersion());
        		}
        	}
        }
        // aucune mise à jour du produit : nettoyage du profil
        GarbageCollector gc = new GarbageCollector(profile.getProvisioningAgent());
        // Reached when the product has no update; removes artifacts that the profile no longer
        // references.
        gc.runGC(profile);
    	return null;    	
    }

    /**
     * Returns true only when the engine performed the plan without ERROR status; the update list
     * is recomputed inside the runnable so the scan reports to the progress monitor.
     */
    public boolean checkAndPerformUpdates(final Shell shell) throws ProvisionException {
    	if (metadataManager == null || artifactManager == null || profile == null) {
    		return false;
    	}
    	addUpdateSite();
        final IPlanner planner = (IPlanner) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IPlanner.class.getName());

        if (planner == null){
        	MessageDialog.openError(shell, "Info update", "planner not found");
        	return false;
        }

        // A one-element array lets the anonymous runnable, which may only capture final locals,
        // hand its result back.
        final boolean[] didWeUpdate = new boolean[1];
        didWeUpdate[0] = false;
        IRunnableWithProgress runnable = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.setTaskName("Calcul des éléments à mettre à jour");
				System.out.println("Get update list: ");
				ArrayList<IInstallableUnit> iusWithUpdates = new ArrayList<IInstallableUnit>();
				ArrayList<IInstallableUnit> replacementIUs = new ArrayList<IInstallableUnit>();
				ProvisioningContext pc = computeUpdateList(planner, monitor, iusWithUpdates, replacementIUs);
				didWeUpdate[0] = buildAndPerformProvisiongPlan(planner, monitor, iusWithUpdates,replacementIUs, pc);
			}
		};
		try {
			// fork true runs the work off the UI thread, and cancelable false gives the dialog no
			// cancel button. A failure or interruption from the runnable becomes a false result.
			new ProgressMonitorDialog(shell).run(true, false, runnable);
		} catch (InvocationTargetException ne) {
			MessageDialog.openError(shell, "Erreur update", "Erreur lors de la mise à jour:"+ne.getMessage());
			ne.printStackTrace();
			return false;
		} catch (InterruptedException ie) {
			MessageDialog.openInformation(shell, "Info update", "Mise à jour annulée"+ie.getMessage());
			return false;
		}
        return didWeUpdate[0];
    }


	/**
	 * Removes every known metadata and artifact repository except repoLocation, then loads
	 * repoLocation into both managers, so later queries search only the configured site.
	 */
	private void addUpdateSite() throws ProvisionException {
        //supprime tous les repôts différents de celui de adonis
    	URI[] repos = metadataManager.getKnownRepositories(IMetadataRepositoryManager.REPOSITORIES_ALL);
    	for (URI uri : repos) {
    		if (!uri.equals(repoLocation)) {
    			metadataManager.removeRepository(uri);
    		}
    	}
    	
    	repos = artifactManager.getKnownRepositories(IArtifactRepositoryManager.REPOSITORIES_ALL);
    	for (URI uri : repos) {
    		if (!uri.equals(repoLocation)) {
    			artifactManager.removeRepository(uri);
    		}
    	}

        metadataManager.loadRepository(repoLocation, null);
        artifactManager.loadRepository(repoLocation, null);
	}

	private ProvisioningContext computeUpdateList(IPlanner planner,
				IProgressMonitor monitor,
				ArrayList<IInstallableUnit> iusWithUpdates,
				ArrayList<IInstallableUnit> replacementIUs)
					throws InterruptedException {

		// The metadata repositories left by addUpdateSite form the search context. With none, or
		// with an empty profile, the method returns null and callers see no update.
		URI[] reposToSearch = metadataManager.getKnownRepositories(IMetadataRepositoryManager.REPOSITORIES_ALL);
		System.out.println(" computeUpdateList: reposToSearch");
		if (reposToSearch.length == 0)
			return null;
		System.out.println(" computeUpdateList: query collector");
		Collector collector = profile.query(InstallableUnitQuery.ANY, new Collector(), null);
		if (collector.isEmpty())
			return null;

		System.out.println(" computeUpdateList: ProvisioningContext");
		ProvisioningContext pc = new ProvisioningContext(reposToSearch);

		Iterator iter = collector.iterator();
		HashSet<String> exsitingInstallableUnit = new HashSet<String>();
		// collection des IU mise à jour possibles
		while (iter.hasNext()) {
			if (monitor != null && monitor.isCanceled())
				throw new InterruptedException();

			IInstallableUnit iu = (IInstallableUnit) iter.next();
			// Id and version are concatenated into one key, e.g. id a.b with version 1.0.0 gives
			// a.b1.0.0, used below to spot replacements already installed.
			exsitingInstallableUnit.add(iu.getId()+iu.getVersion().toString());
			IInstallableUnit[] replacements = planner.updatesFor(iu, pc, null);
			if (replacements.length > 0) {
				iusWithUpdates.add(iu);
				// on choisit la dernière version
				IInstallableUnit repl = replacements[0];
				// Keeps the highest version: for replacements 1.1, 1.3 and 1.2 the loop ends with
				// 1.3.
				for(int i=1; i < replacements.length ; i++){
					if (replacements[i].getVersion().compareTo(repl.getVersion()) > 0)
						repl = replacements[i];
				}
				// Each replacement added here sits at the same index as its installed unit in
				// iusWithUpdates.
				replacementIUs.add(repl);

				System.out.println(iu.getId()+ " version=" + iu.getVersion().toString()
						+ " replaced by " + repl.getId() +
						" version:"+repl.getVersion().toString());
			}
		}
		if (replacementIUs.size() > 0) {
			// Indices run from last to first, so removals never shift an index still to be
			// checked; the array snapshot keeps the original element at each index.
			IInstallableUnit[] tmpReplacement = replacementIUs.toArray(new IInstallableUnit[replacementIUs.size()]);
			// supprimer des update celle deja existantes
			for (int index = tmpReplacement.length-1; index >= 0 ; index--){
				// A replacement whose id and version already appear in the profile is dropped
				// together with its partner unit, keeping both lists aligned.
				if (exsitingInstallableUnit.contains(tmpReplacement[index].getId()+tmpReplacement[index].getVersion().toString())){
					replacementIUs.remove(index);
					iusWithUpdates.remove(index);
					System.out.println("Existe déjà REMOVE =" + tmpReplacement[index].getId()+ " version:"+tmpReplacement[index].getVersion().toString());
				}
			}
		}
		System.out.println(" computeUpdateList: Fin");
		return pc;
	}

	private boolean buildAndPerformProvisiongPlan(IPlanner planner, IProgressMonitor monitor, ArrayList<IInstallableUnit> iusWithUpdates,
			ArrayList<IInstallableUnit> replacementIUs,  ProvisioningContext pc) throws InterruptedException {
		boolean updateDone = false;
		 // With no context or no remaining update, false is returned without asking the planner or
		 // engine.
		 if (pc == null || iusWithUpdates.size() <= 0)
	            return updateDone;

		 traceDebugIU(iusWithUpdates, replacementIUs);

		 if (monitor != null && monitor.isCanceled())
	            throw new InterruptedException();

			//build the change request
			ProfileChangeRequest changeRequest = new ProfileChangeRequest(profile);
			// One request both removes each old unit and adds its replacement.
			changeRequest.removeInstallableUnits(iusWithUpdates.toArray(new IInstallableUnit[iusWithUpdates.size()]));
			changeRequest.addInstallableUnits(replacementIUs.toArray(new IInstallableUnit[replacementIUs.size()]));

			//Ask the planner for a provisioning plan to satisfy the request
			ProvisioningPlan plan = planner.getProvisioningPlan(changeRequest, pc, monitor);
			// A CANCEL status from planning or from execution becomes an InterruptedException,
			// which checkAndPerformUpdates reports as a cancelled update.
			if (plan.getStatus().getSeverity() == IStatus.CANCEL) {
				throw new InterruptedException();
			}
			System.out.println("ProvisioningPlan Status =" + plan.getStatus());
			if (plan.getStatus().getSeverity() != IStatus.ERROR) {
				IEngine engine = (IEngine) ServiceHelper.getService(AdonisAutoUpdate.bundleContext, IEngine.class.getName());
				if (engine != null) {
					//perform the provisioning plan
					System.out.println("Perform the provisioning plan");
					monitor.subTask("Mise à jour des plugins");
					// Artifacts come from the known artifact repositories, which addUpdateSite
					// reduced to the update site.
					pc.setArtifactRepositories(artifactManager.getKnownRepositories(IArtifactRepositoryManager.REPOSITORIES_ALL));
					IStatus status = engine.perform(profile, new DefaultPhaseSet(), plan.getOperands(), pc, monitor);
					if (status.getSeverity() == IStatus.CANCEL) {
						throw new InterruptedException();
					}
					// Any severity other than ERROR, including WARNING, counts as a completed
					// update.
					if (status.getSeverity() != IStatus.ERROR) {
						updateDone = true;
					}
					monitor.done();
					System.out.println("STATUS FINAL =" + status.toString());
				}
			}

		return updateDone;
	}

	/**
	 * Prints the ids of the units to update and of their replacements to standard output, one per
	 * line.
	 */
	private void traceDebugIU(ArrayList<IInstallableUnit> iusWithUpdates,ArrayList<IInstallableUnit> replacementIUs) {
		System.out.println(" Update trouvée!!!!");
		String iuName = "";
		for (IInstallableUnit iu: iusWithUpdates) {
			iuName += "\n-" + iu.getId();
		}
		String iuReplacementName = "";
		for (IInstallableUnit iu: replacementIUs) {
			iuReplacementName += "\n-" + iu.getId();
		}
		System.out.println("update list: On a trouvé!!" + iuName + "\n remplacement par:" + iuReplacementName) ;
	}
}
