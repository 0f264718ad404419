/*
 * Renders a BIRT report design to an output file and picks the design name for a given business
 * object. A caller builds an instance with the design name and the object name, then calls save.
 * save locates the .rptdesign file in the plugin folder or the workspace, or else extracts a copy
 * from the classpath into the workspace. It then chooses an output path under the temp or report
 * folder and runs the engine inside a progress dialog. The instance holds only the derived names,
 * and each save creates and destroys its own report engine.
 */
package fr.lanvatia.adonis.impression.util;

import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.EngineException;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.eclipse.birt.report.engine.api.impl.RunAndRenderTask;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class BirtGenerationUtil {

	public static final String PDF_FORMAT = "pdf"; //$NON-NLS-1$
	public static final String HTML_FORMAT = "html"; //$NON-NLS-1$
	/**
	 * Name of the folder holding the designs, both in the plugin and in the workspace.
	 */
	private static final String RPT_REPERTOIRE = "rptdesign"; //$NON-NLS-1$
	public static final String RPT_EXTENSION = "rptdesign"; //$NON-NLS-1$

	private String rptFileName;
	private String rptFileNameWithExtension;
	private String nomObjet;

	/** Si c'est un fichier temporaire */
	private final boolean tmpReport;

	/**
	 * nomObj becomes a folder name under the output root, so spaces, backslashes and slashes
	 * become underscores; for example "Parcelle A/2" gives "Parcelle_A_2". With null, the design
	 * name is used exactly as passed.
	 */
	public BirtGenerationUtil(String rptFileName, String nomObj, boolean tmpReport) {
		this.tmpReport = tmpReport;
		if (nomObj == null) {
			nomObjet = rptFileName;
		} else {
			nomObjet = nomObj.replace(' ', '_');
			nomObjet = nomObjet.replace('\\', '_');
			nomObjet = nomObjet.replace('/', '_');
		}
		// Accepts the design name with or without its extension and keeps both forms. Both
		// "plateforme" and "plateforme.rptdesign" give rptFileName "plateforme" and
		// rptFileNameWithExtension "plateforme.rptdesign".
		int positionExtention = rptFileName.indexOf("." + RPT_EXTENSION); //$NON-NLS-1$
		if (positionExtention > 0) {
			rptFileNameWithExtension = rptFileName;
			this.rptFileName = rptFileName.substring(0, positionExtention);
		} else {
			this.rptFileName = rptFileName;
			rptFileNameWithExtension = rptFileName + "." + RPT_EXTENSION; //$NON-NLS-1$
		}
	}

	public static String getNomRapportBirtSpatialisation() {
		return "spatialisation.rptdesign"; //$NON-NLS-1$
	}

	public static String getNomRapportBirtControle() {
		return "controleDispositif.rptdesign"; //$NON-NLS-1$
	}
	
	public static String getNomRapportBirtModification() {
		return "modification_dispositif.rptdesign"; //$NON-NLS-1$
	}

	/**
	 * Maps the object's runtime type to its design file name, testing types in this order, so an
	 * object matching several types gets the first match. Any EList maps to the application log
	 * design and any String to the statistics design. Null or any other type yields null.
	 */
	public static String getNomRapportBirt(Object objectToPrint) {
		if (objectToPrint instanceof Plateforme)
			return "plateforme.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof Dispositif)
			return "dispositif.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof Protocole)
			return "protocole.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof ProjetDeSaisie)
			return "projetSaisie.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof EList<?>)
			return "log-applicatif.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof Variable)
			return "variable.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof Saisie)
			return "saisie.rptdesign"; //$NON-NLS-1$
		else if (objectToPrint instanceof String)
			return "statistiques.rptdesign"; //$NON-NLS-1$
		return null;
	}

	/**
	 * Genere le rapport
	 * 
	 * @param format
	 *            Format de sortie (pdf, html, etc...)
	 * @return Le chemin complet vers le fichier de sortie genere
	 */
	public String save(final String format) {
		// Resolved before the try, so an exception while locating or extracting the design reaches
		// the caller of save instead of being logged here.
		final String rtpPath = getRtpPath();

		EngineConfig config = new EngineConfig();
		config.setEngineHome(""); //$NON-NLS-1$

		// The engine factory is obtained through the BIRT platform by its extension id. The engine
		// it creates is destroyed in the finally block whether or not rendering succeeds.
		IReportEngineFactory factory = (IReportEngineFactory) Platform.createFactoryObject("org.eclipse.birt.report.engine.ReportEngineFactory"); //$NON-NLS-1$
		final IReportEngine engine = factory.createReportEngine(config);
		IReportRunnable design = null;
		try {
			design = engine.openReportDesign(rtpPath);
			final IRunAndRenderTask task = engine.createRunAndRenderTask(design);
			// Gives the engine the class loader of the BIRT engine classes as the parent loader
			// for classes the report needs.
			task.getAppContext().put("PARENT_CLASSLOADER", RunAndRenderTask.class.getClassLoader()); //$NON-NLS-1$
			IRenderOption options = new RenderOption();

			options.setOutputFormat(format);
			String dest = getOutputFile(format);
			// Traitement du cas special des PDF ouverts par d'autres application -> suppression impossible
			if (PDF_FORMAT.equals(format) && FileUtil.isFileExist(dest)) {
				File fileToDelete = new File(dest);
				if (!fileToDelete.delete()) {
					try {
						File f = File.createTempFile(rptFileName, ".pdf", fileToDelete.getParentFile()); //$NON-NLS-1$
						dest = f.getPath();
					} catch (IOException e) {
						ImpressionActivator.getLogger().logError(e);
					}
				}
			}

			options.setOutputFileName(dest);
			task.setRenderOption(options);

			// Display.getCurrent() is only non-null on the UI thread, so save must be called from
			// it. dialog.run blocks until the task ends. true runs the task off the UI thread, and
			// false disables cancelling.
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());

			dialog.run(true,
					false,
					new IRunnableWithProgress() {

						@Override
						public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
							try {
								if (monitor != null) {
									monitor.beginTask("Génération en cours ...", IProgressMonitor.UNKNOWN);
								}
								task.run();
							} catch (EngineException e) {
								// Wrapped so it leaves dialog.run; the outer catch then logs it
								// and save returns null.
								throw new InvocationTargetException(e);
							} finally {
								// Closed even when rendering fails, and before the engine is
								// destroyed in the outer finally.
								task.close();
							}
						}
					});
			// The path actually written, which may be the temporary PDF chosen above.
			return dest;

		} catch (Exception e) {
			ImpressionActivator.getLogger().logError(e);
		} finally {
			engine.destroy();
		}
		return null;
	}

	/**
	 * Output goes to root/nomObjet/rptFileName.format, where root is the temp path or the report
	 * path. Temporary reports keep this fixed name. Others get a counter appended until the name
	 * is free: with plateforme.pdf and plateforme1.pdf present, the result is plateforme2.pdf.
	 */
	private String getOutputFile(String format) {
		File parent;
		File root;
		if (tmpReport)
			root = new File(SiteUtil.getTmpPath());
		else
			root = new File(SiteUtil.getRapportBirtPath());
		parent = new File(root, nomObjet);
		File dest = new File(parent, rptFileName + "." + format);
		// On ne va pas ecraser de rapport si ce n'est pas un temporaire
		// Si c'est la cas on va rajouter un chiffre a la fin du nom du fichier
		if (!tmpReport) {
			int tmp = 1;
			while (dest.exists()) {
				dest = new File(parent, rptFileName + (tmp++) + "." + format);
			}
		}

		// Construction de la sortie
		return dest.getAbsolutePath();
	}

	/**
	 * Searches the plugin's rptdesign folder first, then the workspace's rptdesign folder. If
	 * neither holds the file, the bundled classpath resource is copied into the workspace folder.
	 * Later calls then find that copy, and an existing copy is never refreshed from the resource.
	 */
	private String getRtpPath() {
		String pluginFolderPath = FileUtil.getPluginFolder("fr.lanvatia.adonis.impression").getAbsolutePath(); // TODO: remplacer les id hardcodes par une constante definie une fois pour toutes

		String filePath = pluginFolderPath + "/" + RPT_REPERTOIRE + "/" + rptFileNameWithExtension;
		final File file = new File(filePath);
		if (file.exists()){
			return file.getAbsolutePath();
		}
		else {
			InputStream in = BirtGenerationUtil.class.getClassLoader().getResourceAsStream("rptdesign/" + rptFileNameWithExtension);
			final IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
			final IPath workspaceLocation = root.getLocation();
			File rptDesign = new File(workspaceLocation.toPortableString() + "/" + RPT_REPERTOIRE + "/" + rptFileNameWithExtension);
			if (rptDesign.exists()) {
				// C'est dans le cas D'Eclipse
				return rptDesign.getAbsolutePath();
			}
			else {
				// C'est dans le cas de la .jar compilee
				File rootRptDesign = new File(workspaceLocation.toPortableString() + "/" + RPT_REPERTOIRE);
				if (!rootRptDesign.exists()) {
					// mkdir creates only this last folder, so the workspace location itself must
					// already exist.
					rootRptDesign.mkdir();
				}

				try {
					// Copies one byte at a time. On an I/O error the error is logged and the path
					// is still returned, possibly pointing to an incomplete or empty file.
					OutputStream out = new FileOutputStream(rptDesign);
					int i = 0;
					while ((i = in.read()) != -1) {
						out.write(i);
					}
					in.close();
					out.close();
				} catch (FileNotFoundException e) {
					ImpressionActivator.getLogger().logError(e);
				} catch (IOException e) {
					ImpressionActivator.getLogger().logError(e);
				}
				return rptDesign.getAbsolutePath();
			}
		}
	}
}
