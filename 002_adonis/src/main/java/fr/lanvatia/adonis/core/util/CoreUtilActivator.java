package fr.lanvatia.adonis.core.util;

import fr.lanvatia.adonis.logger.AdonisLogger;

import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Version;

/**
 * The Class Activator.
 */
public class CoreUtilActivator extends AbstractUIPlugin{

  /** The Constant PLUGIN_ID. */
  public static final String PLUGIN_ID = "fr.lanvatia.adonis.core.util";

  /** The version. */
  public static String ADONIS_VERSION = "7.2";

  /** The plugin. */
  private static CoreUtilActivator plugin;

  ISelectionListener selectionListener;

  /** The logger. */
  private static AdonisLogger logger;

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  @Override
  public void start( final BundleContext context ) throws Exception {
    super.start( context );
    // The static instance and the logger exist only between start and stop. Before start,
    // getLogger returns null.
    plugin = this;
    logger = new AdonisLogger( this );

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  @Override
  public void stop( final BundleContext context ) throws Exception {
    // The logger is not cleared here, so it outlives the plugin instance.
    plugin = null;
    super.stop( context );
  }

  /**
   * Gets the default instance.
   * 
   * @return the default
   */
  public static CoreUtilActivator getDefault() {
    return plugin;
  }

  /**
   * Gets the adonis logger.
   * 
   * @return the logger
   */
  public static AdonisLogger getLogger() {
    return logger;
  }



  /**
   * Teste la compatibilité du modèle métier. Cette méthode permet de vérifier
   * si le modèle métier est compatible avec la version de l'application. Le
   * paramètre précise si la compatibilité exige la même version majeure ou
   * accepte également toute version majeure inférieure ou égale à la version
   * courante
   *
   * @param versionAComparer
   *          la version a comparer
   * @param autoriseVersionSuperieur
   *          faut t il accepter les versions majeures inférieures à la version courante
   * @return true, si la modele est complétible
   */
  public static boolean isModelMetierCompatible( final String versionAComparer, final boolean autoriseVersionSuperieur ) {
    // Only major numbers are compared. For example, with "7.2", "7.9" is compatible in both modes
    // and "6.0" only when lower majors are allowed. Strings that are not valid OSGi versions make
    // the constructor throw.
    Version versionCourante = new Version( ADONIS_VERSION );
    Version version2 = new Version( versionAComparer );
    if( autoriseVersionSuperieur ) {
      // When the flag is set, a major equal to or lower than the current one passes. A higher
      // major is always rejected.
      if( versionCourante.getMajor() >= version2.getMajor() ) {
        return true;
      } else {
        return false;
      }
    } else {
      if( versionCourante.getMajor() == version2.getMajor() ) {
        return true;
      } else {
        return false;
      }
    }

  }

}
