// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work):
// the declarative-services component (OSGI-INF/org.eclipse.equinox.internal.provisional.p2.xml) that registers
// the provisional services, each handing on to the service of the running p2 agent.
package org.eclipse.equinox.internal.provisional.p2.core;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.equinox.internal.p2.core.helpers.ServiceHelper;
import org.eclipse.equinox.internal.provisional.p2.artifact.repository.IArtifactRepositoryManager;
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
import org.eclipse.equinox.p2.core.IProvisioningAgent;
import org.eclipse.equinox.p2.engine.IProvisioningPlan;
import org.eclipse.equinox.p2.metadata.Version;
import org.eclipse.equinox.p2.planner.IProfileChangeRequest;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.IQueryResult;
import org.eclipse.equinox.p2.repository.IRepositoryManager;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/** Registers the provisional services (by interface name) and converts between both APIs. */
public class ProvisionalServices {

	private static BundleContext context;

	private final List<ServiceRegistration<?>> registrations = new ArrayList<ServiceRegistration<?>>();

	protected void activate(BundleContext bundleContext) {
		context = bundleContext;
		register(IMetadataRepositoryManager.class.getName(), new MetadataRepositoryManager());
		register(IArtifactRepositoryManager.class.getName(), new ArtifactRepositoryManager());
		register(IProfileRegistry.class.getName(), new ProfileRegistry());
		register(IPlanner.class.getName(), new Planner());
		register(IEngine.class.getName(), new Engine());
	}

	protected void deactivate() {
		for (ServiceRegistration<?> registration : registrations) {
			registration.unregister();
		}
		registrations.clear();
	}

	private void register(String name, Object service) {
		registrations.add(context.registerService(name, service, null));
	}

	/** The p2 agent of the running system. */
	public static IProvisioningAgent getAgent() {
		return ServiceHelper.getService(context, IProvisioningAgent.class,
				"(" + IProvisioningAgent.SERVICE_CURRENT + "=true)"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static <T> T service(Class<T> type) {
		return getAgent().getService(type);
	}

	public static IInstallableUnit wrap(org.eclipse.equinox.p2.metadata.IInstallableUnit unit) {
		return new InstallableUnit(unit);
	}

	public static org.eclipse.equinox.p2.metadata.IInstallableUnit unwrap(IInstallableUnit unit) {
		return ((InstallableUnit) unit).unit;
	}

	private static org.eclipse.equinox.p2.engine.IProfile unwrap(org.eclipse.equinox.p2.engine.IProfile profile) {
		return profile instanceof Profile ? ((Profile) profile).profile : profile;
	}

	private static IInstallableUnit[] wrap(IQueryResult<org.eclipse.equinox.p2.metadata.IInstallableUnit> result) {
		List<IInstallableUnit> units = new ArrayList<IInstallableUnit>();
		for (org.eclipse.equinox.p2.metadata.IInstallableUnit unit : result) {
			units.add(wrap(unit));
		}
		return units.toArray(new IInstallableUnit[units.size()]);
	}

	private static final class InstallableUnit implements IInstallableUnit {
		final org.eclipse.equinox.p2.metadata.IInstallableUnit unit;

		InstallableUnit(org.eclipse.equinox.p2.metadata.IInstallableUnit unit) {
			this.unit = unit;
		}

		public String getId() {
			return unit.getId();
		}

		public Version getVersion() {
			return unit.getVersion();
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof InstallableUnit && unit.equals(((InstallableUnit) other).unit);
		}

		@Override
		public int hashCode() {
			return unit.hashCode();
		}

		@Override
		public String toString() {
			return unit.toString();
		}
	}

	private abstract static class RepositoryManager {
		abstract IRepositoryManager<?> manager();

		public URI[] getKnownRepositories(int flags) {
			return manager().getKnownRepositories(flags);
		}

		public boolean removeRepository(URI location) {
			return manager().removeRepository(location);
		}

		/**
		 * The repository that p2 loads is dropped and the method returns nothing, whereas the
		 * Eclipse 3.5 provisional managers handed the loaded repository back to the caller.
		 */
		public void loadRepository(URI location, IProgressMonitor monitor) throws ProvisionException {
			try {
				manager().loadRepository(location, monitor);
			} catch (org.eclipse.equinox.p2.core.ProvisionException e) {
				throw new ProvisionException(e.getStatus());
			}
		}
	}

	private static final class MetadataRepositoryManager extends RepositoryManager implements IMetadataRepositoryManager {
		IRepositoryManager<?> manager() {
			return service(org.eclipse.equinox.p2.repository.metadata.IMetadataRepositoryManager.class);
		}
	}

	private static final class ArtifactRepositoryManager extends RepositoryManager implements IArtifactRepositoryManager {
		IRepositoryManager<?> manager() {
			return service(org.eclipse.equinox.p2.repository.artifact.IArtifactRepositoryManager.class);
		}
	}

	private static final class ProfileRegistry implements IProfileRegistry {
		public IProfile getProfile(String id) {
			org.eclipse.equinox.p2.engine.IProfile profile = service(
					org.eclipse.equinox.p2.engine.IProfileRegistry.class).getProfile(id);
			return profile == null ? null : new Profile(profile);
		}
	}

	private static final class Planner implements IPlanner {
		private static org.eclipse.equinox.p2.planner.IPlanner planner() {
			return service(org.eclipse.equinox.p2.planner.IPlanner.class);
		}

		public IInstallableUnit[] updatesFor(IInstallableUnit unit, ProvisioningContext context, IProgressMonitor monitor) {
			return wrap(planner().updatesFor(unwrap(unit), context.getContext(), monitor));
		}

		public ProvisioningPlan getProvisioningPlan(ProfileChangeRequest request, ProvisioningContext context,
				IProgressMonitor monitor) {
			// Only the removals and additions reach the served request, removals first; the
			// Eclipse 3.5 ProfileChangeRequest could also carry profile and unit property changes,
			// which this request has no way to hold or pass on.
			IProfileChangeRequest change = planner().createChangeRequest(unwrap(request.getProfile()));
			for (IInstallableUnit unit : request.getRemovals()) {
				change.remove(unwrap(unit));
			}
			for (IInstallableUnit unit : request.getAdditions()) {
				change.add(unwrap(unit));
			}
			return new ProvisioningPlan(planner().getProvisioningPlan(change, context.getContext(), monitor));
		}
	}

	private static final class Engine implements IEngine {
		public IStatus perform(IProfile profile, DefaultPhaseSet phaseSet, IProvisioningPlan operands,
				ProvisioningContext provisioningContext, IProgressMonitor monitor) {
			// The profile and provisioning context given here are ignored, because the served p2
			// engine takes both from the plan. It therefore acts on the profile and repositories
			// that were given to getProvisioningPlan, while the Eclipse 3.5 engine used these two
			// arguments.
			return service(org.eclipse.equinox.p2.engine.IEngine.class).perform(operands, phaseSet.getPhaseSet(), monitor);
		}
	}

	private static final class Profile implements IProfile {
		final org.eclipse.equinox.p2.engine.IProfile profile;

		Profile(org.eclipse.equinox.p2.engine.IProfile profile) {
			this.profile = profile;
		}

		public Collector query(InstallableUnitQuery query, Collector collector, IProgressMonitor monitor) {
			for (org.eclipse.equinox.p2.metadata.IInstallableUnit unit : profile.query(query.getQuery(), monitor)) {
				collector.accept(wrap(unit));
			}
			return collector;
		}

		public IQueryResult<org.eclipse.equinox.p2.metadata.IInstallableUnit> query(
				IQuery<org.eclipse.equinox.p2.metadata.IInstallableUnit> query, IProgressMonitor monitor) {
			return profile.query(query, monitor);
		}

		public IProvisioningAgent getProvisioningAgent() {
			return profile.getProvisioningAgent();
		}

		public String getProfileId() {
			return profile.getProfileId();
		}

		public String getProperty(String key) {
			return profile.getProperty(key);
		}

		public String getInstallableUnitProperty(org.eclipse.equinox.p2.metadata.IInstallableUnit iu, String key) {
			return profile.getInstallableUnitProperty(iu, key);
		}

		public Map<String, String> getProperties() {
			return profile.getProperties();
		}

		public Map<String, String> getInstallableUnitProperties(org.eclipse.equinox.p2.metadata.IInstallableUnit iu) {
			return profile.getInstallableUnitProperties(iu);
		}

		public long getTimestamp() {
			return profile.getTimestamp();
		}

		public IQueryResult<org.eclipse.equinox.p2.metadata.IInstallableUnit> available(
				IQuery<org.eclipse.equinox.p2.metadata.IInstallableUnit> query, IProgressMonitor monitor) {
			return profile.available(query, monitor);
		}
	}
}
