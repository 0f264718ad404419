// Stands in for the Eclipse 3.5 provisional p2 API (not served; p2 of the running platform does the work).
package org.eclipse.equinox.internal.provisional.p2.metadata.query;

import org.eclipse.equinox.p2.metadata.IInstallableUnit;
import org.eclipse.equinox.p2.query.IQuery;
import org.eclipse.equinox.p2.query.QueryUtil;

/** Query of installable units. */
public final class InstallableUnitQuery {

	/** Every installable unit. */
	public static final InstallableUnitQuery ANY = new InstallableUnitQuery(QueryUtil.createIUAnyQuery());

	private final IQuery<IInstallableUnit> query;

	/**
	 * Private; 3.5 also offered queries by id.
	 */
	private InstallableUnitQuery(IQuery<IInstallableUnit> query) {
		this.query = query;
	}

	/** The served p2 query. */
	public IQuery<IInstallableUnit> getQuery() {
		return query;
	}
}
