/*
 * Publishes the tablet mode as the workbench source variable MODE_VARIABLE, so expressions can
 * test it; setMode stores the mode and notifies listeners.
 */
package fr.lanvatia.adonis.tabletpc.rcp;

import fr.lanvatia.adonis.tabletpc.dao.util.AdonisUmpcMode;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

public class ModeSourceProvider extends AbstractSourceProvider
{
	/**
	 * La variable de contexte qui detiendra le mode de la tablette PC.
	 */
	public static final String MODE_VARIABLE = "fr.lanvatia.adonis.tabletpc.rcp.modeVariable";

	private AdonisUmpcMode mode;

	@Override
	public void dispose() {
	}

	@SuppressWarnings("unchecked")
	public Map getCurrentState()
	{
		@SuppressWarnings("rawtypes")
		Map result = new HashMap(1);
		// A mode not yet set is reported as an empty string.
		result.put(MODE_VARIABLE, mode != null ? mode.toString() : "");
		return result;
	}

	public String[] getProvidedSourceNames()
	{
		return new String[] { MODE_VARIABLE };
	}

	public void setMode(AdonisUmpcMode mode)
	{
		this.mode = mode;
		// mode must be non-null here because toString is called on it.
		fireSourceChanged(ISources.WORKBENCH, MODE_VARIABLE, mode.toString());
	}
}
