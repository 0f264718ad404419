package fr.lanvatia.adonis.logapplicatif.core;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * <pre>
 * La Classe ActivatorLogApplicatf.java
 * 
 * 
 * </pre>
 */
public class ActivatorLogApplicatf extends Plugin
{

	/** The Constant PLUGIN_ID. */
	public static final String PLUGIN_ID = "fr.lanvatia.adonis.logApplicatif.core";

	/** The plugin. */
	private static ActivatorLogApplicatf plugin;

	/** The trace manager. */
	private TraceManager traceManager;


	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception
	{
		// Creating the TraceManager subscribes it to the editing domain at once, so tracing starts
		// here. An existing manager is kept rather than replaced.
		super.start(context);
		// Démarre le manager
		if (traceManager == null)
			traceManager = new TraceManager();

		// The shared instance is published only after the manager exists.
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception
	{
		// The shared instance is cleared first, so getDefault returns null while the manager is
		// being disposed.
		plugin = null;

		// Dispose le manager
		if (traceManager != null)
		{
			traceManager.dispose();
		}
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static ActivatorLogApplicatf getDefault()
	{
		return plugin;
	}

	/**
	 * Gets the trace manager.
	 * 
	 * @return the trace manager
	 */
	public TraceManager getTraceManager()
	{
		return traceManager;
	}

}
