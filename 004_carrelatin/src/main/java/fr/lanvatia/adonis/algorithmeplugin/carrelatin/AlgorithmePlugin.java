/*
 * Implements a latin-square randomisation by running an external R script and turning its output
 * into blocks, sub-blocks and individual plots. estCoherent checks that the protocol is a square
 * (as many repetitions as treatments), and tirageAleatoire calls it first, then opens AlgoDialog
 * for the plot shape. It copies the R scripts out of the classpath, runs Rscript and parses the
 * semicolon-separated result file into an EList of Bloc. Every failure path shows an error dialog
 * and returns null instead of a list.
 */
package fr.lanvatia.adonis.algorithmeplugin.carrelatin;

import fr.lanvatia.adonis.core.util.SystemUtils;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Algorithme de tirage aléatoire utilisant la methode Carré latin. 
 * Utilise un script R.
 */

public class AlgorithmePlugin extends Algorithme {
	
	public static final String NOM = "Carre Latin";

	/**
	 * Marks the algorithm as not spatialisable.
	 */
	public AlgorithmePlugin() {
		nom = NOM;
		description = "Algorithme de tirage aléatoire utilisant la methode Carré latin.\n" +
					"Ce tirage n'est valable que si le nombre de répétitions des traitements est constant et egal au nombre de traitements."; //$NON-NLS-1$
		spatialisable = false;

	}

	/**
	 * Le protocole est coherent si tous les traitements ont le meme nombre de repetitions
	 * et si ce nombre est egal au nombre de traitements.
	 */
	@Override
	public boolean estCoherent(Protocole protocole) {
		// r holds the repetition count of the first treatment that has a nonzero count; any later
		// mismatch stops the check early.
		Traitement t;
		int r = 0;
		for (Iterator traitementIterator = protocole.getTraitements().iterator(); traitementIterator.hasNext();) {
			t = (Traitement) traitementIterator.next();
			if (r == 0) 
				r = t.getNbRepetitions();
			else if (r != t.getNbRepetitions())
				return false;
		}
		// Example: 4 treatments each repeated 4 times gives r = 4 and size 4, so true; 4
		// treatments repeated 3 times gives false.
		if (protocole != null && r > 0 && protocole.getTraitements().size() == r) {
			return true;
		}
		return false;
	}

	/**
	 * Tirage aleatoire par le script R du carre latin.
	 * Retourne null si le protocole n'est pas coherent, si la boite de dialogue est annulee
	 * ou si l'execution du script echoue.
	 */
	@Override
	public EList<Bloc> tirageAleatoire(Protocole protocole, boolean surfacique, TypeSpatialisation spatialisation) {
		// Display.getCurrent() is only non-null on the UI thread, so this method must be called
		// from it.
		Shell shell = Display.getCurrent().getActiveShell();
		EList<Bloc> ldispo = new BasicEList<Bloc>();
		try {
			if (protocole != null && estCoherent(protocole)) {
				int t = protocole.getTraitements().size();
				// Coherence guarantees every treatment has this same count, so the first one
				// stands for all.
				int nbRepetition = protocole.getTraitements().get(0).getNbRepetitions();
				
				// boite de dialogue pour la configuration de l'algorithme
				final AlgoDialog dialog = new AlgoDialog(shell, surfacique, spatialisation, t, nbRepetition);
				// The dialog is application-modal, so this blocks until OK or cancel; cancel leads
				// to the null return below.
				if (dialog.open() == Window.OK) {
					// on recupere les parametres de l'algorithme depuis la boite de dialogue
					final int nbIndsParPu = dialog.getNbIndsParPu();
					final int nbIndsParColonne = dialog.getNbIndsParColonne();
					// The dialog never changes these two values, so both stay at 1 and are only
					// used by the desk positioning step.
					final int nbSousBlocsParColonne = dialog.getNbSousBlocsParColonne();
					final int nbPusParColonne = dialog.getNbPusParColonne();
					
					// If a plain file named execution is in the way, it is replaced by a
					// directory.
					File exe = new File(AlgorithmePluginManager.getInstance().getPluginDirectory().getAbsolutePath(), "execution");
					if (!exe.exists()) {
						exe.mkdir();
					}
					else if(!exe.isDirectory()) {
						exe.delete();
						exe.mkdir();							
					}
					
					
					// The script is deleted and copied again from the classpath on every run, so
					// the file always matches the packaged resource.
					File dst = new File(exe, "algoCarreLatin.R");
					if (dst.exists()) {
					    dst.delete();
					}
					dst.createNewFile();
					
					InputStream inr = this.getClass().getResourceAsStream("algoCarreLatin.R");
					OutputStream outr = new FileOutputStream(dst);
					byte[] bufr = new byte[1024];
					int lenr;
					while((lenr = inr.read(bufr)) > 0){
						outr.write(bufr, 0, lenr);
					}      

					inr.close();
					outr.close();
					
					// The millisecond timestamp gives each run its own output file name.
					File srt = new File(exe, "algoCarreLatin.out_" + Calendar.getInstance().getTimeInMillis());
					srt.createNewFile();
					
					// The display script goes in the current working directory, is written only if
					// absent, and is deleted right after Rscript returns.
					File aff = new File(".", "affichage_dispositif.R");
					if(!aff.exists()) {
						aff.createNewFile();						
						InputStream in = this.getClass().getResourceAsStream("affichage_dispositif.R");
						OutputStream out = new FileOutputStream(aff);
							byte[] buf = new byte[1024];
							int len;
							while((len = in.read(buf)) > 0){
							out.write(buf, 0, len);
						}      

						in.close();
						out.close();
					}
					String dstpath = dst.getAbsolutePath();
					String srtpath = srt.getAbsolutePath();
					String exepath = exe.getAbsolutePath();
					if (!exepath.endsWith(File.separator) || !exepath.endsWith(File.separator + "'")) {
						exepath += File.separator;
					}
					// On Windows the paths are wrapped in double quotes so spaces do not split the
					// arguments.
					if (SystemUtils.is_OS_WINDOWS) {
						dstpath = "\"" + dstpath + "\"";
						srtpath = "\"" + srtpath + "\"";
						exepath = "\"" + exepath + File.separator + "\"";
					}
					
					// Arguments are the script, the number of treatments, the output file and the
					// working directory, e.g. "Rscript …/algoCarreLatin.R 4 …/algoCarreLatin.out_…
					// …/execution/".
					String commande = "Rscript " + dstpath + " " + t + " " + srtpath + " " + exepath;
	
					//On appelle le script R
					String output = SystemUtils.execute(commande, shell);
					aff.delete();
					// A null result from execute is treated as a failed command.
					if (output == null) {
						AlgorithmePluginManager.getInstance().log("Exception Carré Latin = " + "commande appelée = " + commande);
						MessageDialog.openError(shell, "Erreur d'execution", "Commande R incorrecte : " + commande);
						return null;
					} 
					else {
						InputStream isres = new FileInputStream(srt);
						BufferedReader brres = new BufferedReader(new InputStreamReader(isres));
						// The first line is read only to detect an empty file and is then
						// discarded as a header.
						String ligne = brres.readLine();
						if (ligne == null) {
							AlgorithmePluginManager.getInstance().log("Exception Carré Latin = " + "fichier de sortie vide \n commande appelée = " + commande + " \n sortie : " + output);
							MessageDialog.openError(shell, "Erreur d'execution", "Commande R : " + commande + " \n sortie : " + output);
							return null;
						}
						while ((ligne = brres.readLine()) != null)  {		
							// Fields are block, sub-block, plot, 1-based treatment index and three
							// 1-based modality indexes, where 0 means none. Example:
							// "2;0;3;1;2;0;0;x" puts plot 3 directly in block 2 with the first
							// treatment and the second modality of the first factor. Lines with
							// fewer than eight fields are skipped.
							String items[] = ligne.split(";");
							if (items.length > 7) {
								int nbloc = Integer.parseInt(items[0]);
								int nsousbloc = Integer.parseInt(items[1]);
								int npu = Integer.parseInt(items[2]);
								int ntraitement = Integer.parseInt(items[3]);
								int m1 = Integer.parseInt(items[4]);
								int m2 = Integer.parseInt(items[5]);
								int m3 = Integer.parseInt(items[6]);
								Bloc bloc = null;
								SousBloc sousbloc = null;
								PuIndividuel pu = null;
								
								// Recherche du bloc associé à la PU ou création si le bloc a pas été trouvé
								Iterator<Bloc> iterBloc = ldispo.iterator();
								while(iterBloc.hasNext()){
									Bloc currentBloc = iterBloc.next();
									if(currentBloc.getNumero() == nbloc){
										bloc = currentBloc;
									}
								}
								// Blocks are created in the order their numbers first appear in
								// the file.
								if (bloc == null){
									bloc = PlateformeFactory.eINSTANCE.createBloc();
									bloc.setNumero(nbloc);
									bloc.setCreationManuelle(false);
									ldispo.add(bloc);
								}
								AbstractBloc abstractBloc = bloc; 
								// on cherche dans le bloc le sous bloc associé à la PU
								Iterator<SousBloc> iterSousBloc = bloc.getSousBlocs().iterator();
								while(iterSousBloc.hasNext()){
									SousBloc currentSousbloc = iterSousBloc.next();
									if(currentSousbloc.getNumero() == nsousbloc){
										sousbloc = currentSousbloc;
										abstractBloc = sousbloc;
									}
								}
								// si le sous bloc a pas été trouvé et si le nombre de sous blocs est non nul alors on le crée
								if (sousbloc == null && nsousbloc != 0){
									sousbloc = PlateformeFactory.eINSTANCE.createSousBloc();
									sousbloc.setNumero(nsousbloc);
									sousbloc.setCreationManuelle(false);
									sousbloc.setBloc(bloc);
									abstractBloc = sousbloc;
								}
								// on regarde si la pu courante est deja dans le sous bloc (ou dans le bloc s'il n'y a pas de sous bloc)
								Iterator<ParcelleUnitaire> iterPu = abstractBloc.getParcellesUnitaire().iterator();
								while(iterPu.hasNext()){
									ParcelleUnitaire currentPu = iterPu.next();
									// If a plot with the same number already exists in this
									// container, the row adds nothing.
									if(currentPu.getNumero() == npu && currentPu instanceof PuIndividuel){
										pu = (PuIndividuel) currentPu;
									}
								}
								// si la pu n'a pas été trouvée, on la crée et on la rattache au sous bloc (ou au bloc)
								if (pu == null){
									pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
									pu.setNumero(npu);
									pu.setCreationManuelle(false);
									// An out-of-range treatment index throws, which the catch
									// below turns into an error dialog and a null result.
									pu.setTraitement(protocole.getTraitements().get(ntraitement - 1));
									if (m1 != 0 || m2 != 0 || m3 != 0) {
										// Each modality is added only when the factor exists and
										// has at least that many modalities; otherwise it is
										// silently ignored.
										if (protocole.getFacteurs().size() > 0 && m1 != 0 && protocole.getFacteurs().get(0).getModalites().size() >= m1)
											pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(0).getModalites().get(m1 - 1));
										if (protocole.getFacteurs().size() > 1 && m2 != 0 && protocole.getFacteurs().get(1).getModalites().size() >= m2)
											pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(1).getModalites().get(m2 - 1));
										if (protocole.getFacteurs().size() > 2 && m3 != 0 && protocole.getFacteurs().get(2).getModalites().size() >= m3)
											pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(2).getModalites().get(m3 - 1));
									}
									pu.setAbstractBloc(abstractBloc);
									// Individual counts come from the dialog; both default to 1
									// when the shape group was hidden or untouched.
									pu.setNbIndividus(nbIndsParPu);
									pu.setNbIndividusParLigne(nbIndsParColonne);									
								}
							}
						}
						
						
						// Only desk-type spatialisation gets automatic positions; the block count
						// is taken from the parsed list.
						if (spatialisation == TypeSpatialisation.BUREAU) {
							AlgorithmePluginManager.getInstance().positionnement(ldispo, ldispo.size(), nbSousBlocsParColonne, nbPusParColonne, nbIndsParColonne);
						}
						
						brres.close();
						isres.close();
					}
				}
				else {
					return null;
				}
			} 
			else {
				MessageDialog.openError(shell, "Erreur d'execution", "Protocole non cohérent");
				return null;
			}
		} catch (Exception e) {
			CarreLatinActivator.getLogger().logError(e);
			AlgorithmePluginManager.getInstance().log("Exception Carré Latin = " + e.getMessage());
			MessageDialog.openError(shell, "Erreur d'execution", e.getMessage());
			return null;
		}
		return ldispo;
	}	
}
