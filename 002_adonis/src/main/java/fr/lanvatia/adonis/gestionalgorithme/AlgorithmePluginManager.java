/*
 * Loads random-draw algorithms shipped as jar bundles in a plugins folder under the site's
 * algorithm directory, runs one against a protocol, and lays out block structures on a grid. Each
 * call to getAlgorithmes reinstalls the bundles through refreshPlugins and then instantiates every
 * contribution to the tiragealeatoire extension point. getPlugin picks one of these by name, and
 * executeTirageAleatoire checks for the R runtime before calling it. The shared instance keeps the
 * installed bundles in a list so that desinstallePlugins can stop them, and log appends
 * diagnostics to log.txt in the plugin folder.
 */
package fr.lanvatia.adonis.gestionalgorithme;

import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

public final class AlgorithmePluginManager {
	private static AlgorithmePluginManager instance;
	private File pluginDirectory;
	/**
	 * Bundles installed by the last refreshPlugins, in install order; desinstallePlugins empties
	 * it.
	 */
	private final List<Bundle> bundles;
	private static final String EXTENSION_POINT_ID = "fr.lanvatia.adonis.gestionalgorithme.tiragealeatoire";

	private AlgorithmePluginManager(){
		String path = SiteUtil.getRepertoireAlgorithme()+File.separator+"plugins";
		pluginDirectory = new File(path);
		if (!pluginDirectory.exists()){
			pluginDirectory.mkdirs();			
		}
		bundles = new ArrayList<Bundle>();
	}

	public static AlgorithmePluginManager getInstance(){
		if (instance == null){
			instance = new AlgorithmePluginManager();
		}
		return instance;
	}

	public File getPluginDirectory() {
		return pluginDirectory;
	}
	public void setPluginDirectory(File file){
		// A null or non-directory argument is ignored and the previous folder kept; the new folder
		// applies from the next refresh.
		if(file != null && file.isDirectory()){
			pluginDirectory = file;
		}
	}
	
	public void refreshPlugins(){
		// Previously installed bundles are stopped and removed first, so the list reflects only
		// the jars present now; a null listing, when the folder cannot be read, installs nothing.
		desinstallePlugins();
		File[] files = pluginDirectory.listFiles();
		if( files != null){
			for (int i=0; i< files.length; i++){
				if(files[i].isFile() && files[i].getPath().endsWith(".jar")){
					try {
						BundleContext context = GestionAlgorithmeActivator.getDefault().getBundle().getBundleContext(); 	
						FileInputStream fis = new FileInputStream(files[i]);
						Bundle plugin = context.installBundle(files[i].getAbsolutePath(), fis); 	
						//Detection d'erreur : plugin en double dans le repertoire
						for (Bundle installed : bundles){
							if (installed.getSymbolicName().equals(plugin.getSymbolicName())){
								GestionAlgorithmeActivator.getLogger().logInfo("Plugin algorithme "+installed.getSymbolicName()
										+" en double dans le repertoire");
							}
						}
						plugin.start(); 	
						bundles.add(plugin);	
					} catch (BundleException be){
						log("Exception rafraichissement plugins (Bundle Exception) = "+be.getMessage());
						GestionAlgorithmeActivator.getLogger().logError("Impossible d'installer le plugin "
								+ files[i].getAbsolutePath(),be);
					} catch (FileNotFoundException e){
						log("Exception rafraichissement plugins (File not found) = "+e.getMessage());
						GestionAlgorithmeActivator.getLogger().logError("Impossible d'installer le plugin "
								+ files[i].getAbsolutePath(),e);
					}
				}
			}
		}
	}

	public void desinstallePlugins(){
		Iterator<Bundle> i = bundles.iterator();

		// A bundle that fails to stop or uninstall is logged, and the list is cleared afterwards
		// all the same.
		while(i.hasNext()){
			Bundle courant = i.next();
			try {
				courant.stop();
				courant.uninstall();
			} catch (BundleException be){
				log("Exception desinstallation plugins = "+be.getMessage()); 		
				GestionAlgorithmeActivator.getLogger().logError("Impossible de désinstaller le plugin "
						+ courant.getSymbolicName(), be);
			}
		}
		bundles.clear();
	}

	public Set<Algorithme> getAlgorithmes(){
		// Every call reinstalls the jars before reading the registry, so newly dropped plugins are
		// picked up without a restart.
		refreshPlugins();
		Set<Algorithme> result = new HashSet<Algorithme>();
		try {		
			IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(EXTENSION_POINT_ID);
			IExtension[] extensions = point.getExtensions();
			//on parcourt toutes les extensions
			for (int i=0; i<extensions.length; i++) {
				
				if(extensions[i].isValid()){
					//une extension peut contenir une ou plusieurs contributions
					IConfigurationElement[] contributions = extensions[i].getConfigurationElements();
						//on parcourt toutes les contributions
						for (int j=0; j<contributions.length; j++) {
							if (contributions[j] != null){
								Algorithme algoPlugin;
								try {
									// The contribution's class attribute is instantiated and cast
									// to Algorithme; any failure, including a class that is not an
									// Algorithme, is logged and that contribution skipped.
									algoPlugin = (Algorithme)contributions[j].createExecutableExtension("class"); //$NON-NLS-1$
										if (algoPlugin != null){
											result.add(algoPlugin);
										}
								} catch (Exception e1) {
									GestionAlgorithmeActivator.getLogger().logError("Echec du chargement de l'extension "
											+ 
											extensions[i].getSimpleIdentifier(), e1);
								}
							}
						}
				}
			}
		} catch (Exception e){
			// Any other failure, such as the extension point being absent, returns what was
			// collected up to that point.
			log("Exception liste algorithmes = "+e.getMessage());
			GestionAlgorithmeActivator.getLogger().logError("Echec lors de la récupération des AlgorithmesPlugins", e);
		}
		return result;
	}
	
	public String getDefaultPluginName(){
		return "Sans Tirage";
	}

	/**
	 * Exact name match; with no match it reloads and searches a second time, then logs and returns
	 * null if there is still none.
	 */
	public Algorithme getPlugin(String algorithmeTirage) {
		Set<Algorithme> plugins = getAlgorithmes();
		for (Algorithme plugin : plugins){
			if (plugin.getNom().equals(algorithmeTirage)) return plugin;
		}
		refreshPlugins();
		plugins = getAlgorithmes();
		for (Algorithme plugin : plugins){
			if (plugin.getNom().equals(algorithmeTirage)) return plugin;
		}		
		log("Algorithme inexistant = "+algorithmeTirage);
		return null;
	}

	public EList<Bloc> executeTirageAleatoire(Algorithme algorithme, Protocole protocole, boolean surfacique,TypeSpatialisation spatialisation){
		EList<Bloc> blocs = null;
		
		// The default "Sans Tirage" name skips the R check; any other algorithm needs "Rscript
		// --version" to give a non-null output, or an error dialog is shown and null returned.
		// Dialogs use Display.getCurrent(), so this must run on the SWT UI thread.
		if (algorithme != null && !getDefaultPluginName().equals(algorithme.getNom())){
			try{
				String result = SystemUtils.execute("Rscript --version",Display.getCurrent().getActiveShell()) ;
				if (result==null) throw new Exception();
			} catch (Exception e){
				log("commande echouée = rscript --version");
				String message = "L'environnement d'execution R n'est pas installé ou configuré sur votre machine.\n"
						+ "Merci d'installer R et d'ajouter son repertoire bin à la variable d'environnement PATH.\n"
						+ "Nous vous invitons à consulter le manuel d'installation d'Adonis";
				MessageDialog.openError(Display.getCurrent().getActiveShell(), "Environnement R manquant", message);
				return null;
			}
		}
		if(algorithme !=null && protocole !=null){
			try{
				// A failing draw shows its message and returns null, since blocs is still null; a
				// missing algorithm or protocol also ends in a dialog and null.
				blocs = algorithme.tirageAleatoire(protocole, surfacique,spatialisation);
								
			}catch(Exception e){
				log("Exception = "+e.getMessage());
				GestionAlgorithmeActivator.getLogger().logError(e);
				MessageDialog.openError(Display.getCurrent().getActiveShell(), "Erreur d'execution", e.getMessage()); 
			}
			return blocs;
		}else{
			log("Algorithme = "+algorithme+" ; Protocole = "+protocole);
			MessageDialog.openError(Display.getCurrent().getActiveShell(), "Exécution impossible", "Le protocole n'est pas cohérent avec l'algorithme choisi.");
		}
		
				
		return null;
	}

	public void log(String s){
		BufferedWriter output;
		FileWriter fw;
		try {
			// Appends to log.txt in the current plugin folder, with each entry preceded by a blank
			// line and a timestamp; write failures go to the activator logger.
			File file = new File(pluginDirectory, "log.txt");
			if (!file.exists()) file.createNewFile();
			fw = new FileWriter(file, true);
			output= new BufferedWriter(fw);
			output.write("\n\n"+Calendar.getInstance().getTime().toString()+" : "+s);
			output.flush(); 
			output.close();
		} catch (IOException ioe){
			GestionAlgorithmeActivator.getLogger().logError(ioe);
		}
	}
	
	/**
	 * Places blocks row by row: after nbBlocsParLigne blocks the next starts at x=1 below the
	 * lowest plot, otherwise to the right of the rightmost one; counts below 1 act as 1. Example
	 * with 2 blocks and 2 plots per row and blocks of 3 plots: block one gets (1,1),(2,1),(1,2);
	 * block two starts at x=3 with (3,1),(4,1),(3,2); a third would start at (1,3).
	 */
	public void positionnement(List<Bloc> structure, int nbBlocsParLigne, int nbSousBlocsParLigne,
			int nbPusParLigne, int nbIndividusParLigne) {
		// definition du placement de la premiere Pu à placer
		int x=1;
		int y=1;
		int xmin=1;
		int xmax=1;
		int ymin=1;
		int ymax=1;
		int cptBloc=0;

		for (int i=0; i< structure.size();i++){
			cptBloc++;
			Bloc bloc = structure.get(i);
			// A block without sub-blocks places its plots directly, nbPusParLigne per row,
			// wrapping back to the block's left edge xmin.
			if(bloc.getSousBlocs().isEmpty()){
				int cptPu=0;
				for(ParcelleUnitaire pu : bloc.getParcellesUnitaire()){
					cptPu++;
					pu.setX(x);
					pu.setY(y);
					if (xmax<x) xmax = x;
					if (ymax<y) ymax = y;
					if(pu instanceof PuIndividuel){			
						PuIndividuel puInd =(PuIndividuel)pu;
						puInd.setNbIndividusParLigne(Math.max(1,nbIndividusParLigne));
					}
					if (cptPu < Math.max(1, nbPusParLigne)){
						x++;	
					} else {
						x=xmin;
						y++;
						cptPu=0;
					}
				}
			}else {
				// Sub-blocks are placed inside the block the way blocks are placed on the field:
				// xminsb/yminsb mark the current sub-block's corner, and xmaxsb/ymaxsb the block's
				// extent so far.
				int xminsb=xmin;
				int yminsb=ymin;
				int xmaxsb=xminsb;
				int ymaxsb=yminsb;
				int cptSBloc=0;
				for (int j=0; j<bloc.getSousBlocs().size();j++){
					cptSBloc++;
					SousBloc sbloc = bloc.getSousBlocs().get(j);
					int cptPu=0;
					for(ParcelleUnitaire pu : sbloc.getParcellesUnitaire()){
						cptPu++;
						pu.setX(x);
						pu.setY(y);
						if (xmaxsb<x) xmaxsb = x;
						if (xmax<x) xmax = x;
						if (ymaxsb<y) ymaxsb = y;
						if (ymax<y) ymax = y;
						if(pu instanceof PuIndividuel){			
							PuIndividuel puInd =(PuIndividuel)pu;
							puInd.setNbIndividusParLigne(Math.max(1,nbIndividusParLigne));
						}
						if (cptPu < Math.max(1, nbPusParLigne)){
							x++;	
						} else {
							x=xminsb;
							y++;
							cptPu=0;
						}
					}
					// After nbSousBlocsParLigne sub-blocks, the next one starts back at the
					// block's left edge just below the lowest plot placed in this block; otherwise
					// it starts right of the rightmost column used so far, with the same top.
					if (cptSBloc < Math.max(1,nbSousBlocsParLigne)){
						xminsb = xmaxsb+1;
						x=xminsb;
						y=yminsb;
					} else {
						xminsb=xmin;
						x=xminsb;
						y=ymaxsb+1;
						yminsb=y;
						cptSBloc=0;
					}
				}
			}
			// xmax and ymax carry the extent of the current row of blocks; starting a new row
			// resets both to its top-left corner, so the height of each row is measured afresh.
			if (cptBloc < Math.max(1,nbBlocsParLigne)){
				xmin = xmax+1;
				x=xmin;
				y=ymin;
			} else {
				xmin=1;
				xmax = xmin;
				ymin=ymax+1;
				ymax = ymin;
				x=xmin;
				y=ymin;
				cptBloc=0;
			}
		}
	}
}
