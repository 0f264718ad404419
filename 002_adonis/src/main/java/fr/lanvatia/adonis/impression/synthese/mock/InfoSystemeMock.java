/*
 * Base for the report mocks, exposing the host name, the application version constant and the
 * current site from the DAO factory, each read fresh on every call.
 */
package fr.lanvatia.adonis.impression.synthese.mock;

import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

public class InfoSystemeMock
{
	public String getHostname()
	{
		return SystemUtils.getHostname();
	}
	
	public String getAdonisVersion(){
		return CoreUtilActivator.ADONIS_VERSION;
	}
	
	public String getSiteAdonis(){
		return AbstractDAOFactory.getInstance().getSiteCourant();
	}
}
