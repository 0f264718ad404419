/*
 * Implements the complete-block randomisation: it checks that the treatments share one repetition
 * count, asks for layout parameters through AlgoDialog, and runs the draw as an R script through
 * Rscript. The script and a display helper are copied from the class's resources to disk, and the
 * script writes a semicolon-separated result file. Each row of that file becomes a block, an
 * optional sub-block and an individual PU linked to its treatment. For BUREAU spatialisation the
 * plugin manager then positions the blocks. The protected count fields are filled when
 * tirageAleatoire starts and set back to -1 at its end.
 */
package fr.lanvatia.adonis.algorithmeplugin.bloccomplet;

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
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AlgorithmePlugin extends Algorithme {
	public static final String NOM = "Bloc Complet";

	/**
	 * Working values for a single draw, with -1 meaning no draw is running; AlgoDialog reads
	 * nbRepetition from here for its error message.
	 */
	protected int nbTraitement = -1;
	protected int nbRepetition = -1;
	protected int nbFacteurs = -1;
	protected int nbBlocs = -1;
	@SuppressWarnings("unused")
	protected int nbPuParBlocs = -1;
	protected int nbPu = -1;
	@SuppressWarnings("unused")
	protected double coefEfficacite = -1;

	/**
	 * constructeur
	 */
	public AlgorithmePlugin() {
		super();
		nom = NOM;
		description = "Algorithme de tirage aléatoire utilisant la methode Bloc Complet.\n"
				+ "Ce tirage n'est valable que si le nombre de répétitions des traitements est constant.";
		spatialisable = true;
	}

	/**
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Algorithme#estCoherent(fr.lanvatia.adonis.modeleMetier.protocole.Protocole)
	 */
	@Override
	public boolean estCoherent(Protocole protocole) {
		int rep = 0;

		if (protocole == null) {
			return false;
		}

		// on verifie qu'il y a au moins un traitement dans le protocole
		if (protocole.getTraitements().size() == 0) {
			return false;
		}

		// on verifie que tous les traitements ont le meme nombre de repetitions
		for (Traitement t : protocole.getTraitements()) {
			// The first non-zero count becomes the reference, and zero counts seen before it are
			// skipped: counts 0, 3, 3 pass, while 3, 0 fails.
			if (rep == 0) {
				rep = t.getNbRepetitions();
			} else {
				if (rep != t.getNbRepetitions()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * @see fr.lanvatia.adonis.modeleMetier.protocole.Algorithme#tirageAleatoire(fr.lanvatia.adonis.modeleMetier.protocole.Protocole, boolean, TypeSpatialisation)
	 */
	@Override
	public EList<Bloc> tirageAleatoire(Protocole protocole, boolean surfacique, TypeSpatialisation spatialisation) {
		// Display.getCurrent() is only non-null on the UI thread, so this method has to be called
		// from it.
		Shell shell = Display.getCurrent().getActiveShell();
		EList<Bloc> listeAbstractBloc = new BasicEList<Bloc>();

		try {
			// verification du protocole et definition des variables globales
			if (protocole == null || !estCoherent(protocole)) {
				MessageDialog.openError(shell, "Erreur d'execution", "Protocole non cohérent");
				return null;
			}
			nbTraitement = protocole.getTraitements().size();
			// Taken from the first treatment, since estCoherent has just compared the counts.
			nbRepetition = protocole.getTraitements().get(0).getNbRepetitions();
			nbFacteurs = protocole.getFacteurs().size();
			// Used as is when the dialog is skipped; otherwise replaced by the dialog's value,
			// which the dialog also sets to the repetition count.
			nbBlocs = nbRepetition;

			// definition de la fenetre de parametrage
			AlgoDialog dialog = new AlgoDialog(shell, this, nbRepetition, nbTraitement, surfacique, spatialisation);

			// The dialog is skipped only for a surface layout on TERRAIN; the dialog getters used
			// later then return their initial value 1.
			if (!surfacique || spatialisation != TypeSpatialisation.TERRAIN) {
				// Cancelling aborts the draw with null before any file is written.
				if (dialog.open() != Dialog.OK) {
					return null;
				}
				nbBlocs = dialog.getNbBlocs();
			}

			// recuperation des fichier R et txt associe sur le system
			File exe = new File(AlgorithmePluginManager.getInstance().getPluginDirectory().getAbsolutePath(), "execution");
			if (!exe.exists()) {
				exe.mkdir();
			} else if (!exe.isDirectory()) {
				exe.delete();
				exe.mkdir();
			}
			
			// The script is deleted and copied again from the bundled resource on every run.
			File dst = new File(exe, "algoBlocComplet.R");
			if (dst.exists()) {
				dst.delete();
			}
			dst.createNewFile();
			
			InputStream inr = getClass().getResourceAsStream("algoBlocComplet.R");
			OutputStream outr = new FileOutputStream(dst);
			byte[] bufr = new byte[1024]; 
			int lenr; 
			// read returns -1 at the end of the stream, which ends the copy.
			while ((lenr = inr.read(bufr)) > 0) { 
			  outr.write(bufr, 0, lenr); 
			} 
			inr.close(); 
			outr.close();
			
			// The millisecond timestamp gives each run its own output file; it is created empty
			// for the script to fill.
			File srt = new File(exe, "algoBlocComplet.out_"+Calendar.getInstance().getTimeInMillis());
			srt.createNewFile();
			
			// Lives in the process's current directory and is copied only when absent, so an
			// existing file there is kept; it is deleted once Rscript returns.
			File aff = new File(".", "affichage_dispositif.R");
			if (!aff.exists()) {
				aff.createNewFile();
				InputStream in = getClass().getResourceAsStream("affichage_dispositif.R");
				OutputStream out = new FileOutputStream(aff);
				byte[] buf = new byte[1024];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			}

			// calcul du nombre de blocs et de ParcellesUnitaires
			nbPuParBlocs = nbTraitement;
			// One PU per treatment in each block: 4 blocks and 3 treatments give 12.
			nbPu = nbPuParBlocs * nbBlocs;

			// preparation et execution de la commande
			String params = new StringBuilder().append(nbBlocs).append(" ").append(nbTraitement).toString();
			
			/* sous windows, il faut encadrer les chemins de fichier par des doubles quotes. */
			String dstpath = dst.getAbsolutePath();
			String srtpath = srt.getAbsolutePath();
			String exepath = exe.getAbsolutePath();
			if (!exepath.endsWith(File.separator) || !exepath.endsWith(File.separator+"'")) {
				exepath = exepath + File.separator;
			}

			if (SystemUtils.is_OS_WINDOWS) {
				dstpath = "\"" + dstpath +"\"";
				srtpath = "\"" + srtpath +"\"";
				// The trailing separator is doubled so that it does not escape the closing quote.
				exepath = "\"" + exepath + File.separator + "\"";
			}
			
			// Argument order: script path, block count, treatment count, output file, then working
			// directory.
			String commande = new StringBuilder().append("Rscript ").append(dstpath).append(" ").append(params).append(" ").append(srtpath).append(" ").append(
					exepath).toString();
			String output = SystemUtils.execute(commande, shell);

			// Removed before the result is checked, whether or not the command succeeded.
			aff.delete();
			
			if (output == null) {
				AlgorithmePluginManager.getInstance().log(new StringBuilder().append("Exception Bloc Complet = commande appelée = ").append(commande).toString());
				MessageDialog.openError(shell, "Erreur d'execution", new StringBuilder().append("Commande R incorrecte : ").append(commande).toString());
				return null;
			} else {
				// recuperation et decoupage du resultat du script R
				InputStream isres = new FileInputStream(srt);
				BufferedReader brres = new BufferedReader(new InputStreamReader(isres));

				// The first line is treated as a header and only checked for presence; an empty
				// file means the script produced nothing.
				String ligne = brres.readLine();
				if (ligne == null) {
					AlgorithmePluginManager.getInstance().log(new StringBuilder().append("Exception Bloc Complet = fichier de sortie vide \n commande appelée = ").append(commande).append(" \n sortie : ").append(output).toString());
					MessageDialog.openError(shell, "Erreur d'execution", new StringBuilder().append("Commande R : ").append(commande).append(" \n sortie : ").append(output).toString());
					return null;
				}
				while ((ligne = brres.readLine()) != null) {
					String[] items = ligne.split(";");
					// Rows need at least eight fields; fields 0 to 6 hold block, sub-block, PU and
					// treatment numbers and three modality numbers, and shorter rows are skipped.
					if (items.length > 7) {
						int nbloc = Integer.parseInt(items[0]);
						int nsousbloc = Integer.parseInt(items[1]);
						int npu = Integer.parseInt(items[2]);
						int ntraitement = Integer.parseInt(items[3]);
						int m1 = Integer.parseInt(items[4]);
						int m2 = Integer.parseInt(items[5]);
						int m3 = Integer.parseInt(items[6]);

						// definition du bloc courant
						Bloc bloc = null;
						// Blocks are reused by number, so the list keeps the order in which block
						// numbers first appear.
						for(Bloc currentBloc : listeAbstractBloc){
							if (currentBloc.getNumero() == nbloc) {
								bloc = currentBloc;
							}
						}
						if (bloc == null) {
							bloc = PlateformeFactory.eINSTANCE.createBloc();
							bloc.setNumero(nbloc);
							bloc.setCreationManuelle(false);
							listeAbstractBloc.add(bloc);
						}
						
						// definition du sousbloc courant
						SousBloc sousbloc = null;
						// The PU goes into the matching or newly created sub-block, otherwise
						// straight into the block.
						AbstractBloc abstractBloc = bloc;
						for (SousBloc currentSousbloc : bloc.getSousBlocs()) {
							if (currentSousbloc.getNumero() == nsousbloc) {
								sousbloc = currentSousbloc;
								abstractBloc = sousbloc;
							}
						}
						// Sub-block number 0 means the row has no sub-block.
						if (sousbloc == null && nsousbloc != 0) {
							sousbloc = PlateformeFactory.eINSTANCE.createSousBloc();
							sousbloc.setNumero(nsousbloc);
							sousbloc.setCreationManuelle(false);
							sousbloc.setBloc(bloc);
							abstractBloc = sousbloc;
						}

						// definition de la PU courante
						PuIndividuel pu = null;
						for (ParcelleUnitaire currentPu : abstractBloc.getParcellesUnitaire()) {
							if (currentPu.getNumero() == npu && currentPu instanceof PuIndividuel) {
								pu = (PuIndividuel) currentPu;
							}
						}
						// A PU already found with this number in the same container is left
						// unchanged, so a repeated row adds nothing.
						if (pu == null) {
							pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
							pu.setNumero(npu);
							pu.setCreationManuelle(false);
							// Treatment numbers in the file are 1-based: treatment 1 is index 0.
							pu.setTraitement(protocole.getTraitements().get(ntraitement - 1));
							// Modality numbers are 1-based per factor and 0 means none; each is
							// added only when its factor exists and the number is in range, e.g.
							// m2 = 3 needs a second factor with at least 3 modalities.
							if (m1 != 0 || m2 != 0 || m3 != 0) {
								if (protocole.getFacteurs().size() > 0 && m1 != 0 && protocole.getFacteurs().get(0).getModalites().size() >= m1) {
									// The modality goes into the combinations of the treatment
									// itself, which every PU of that treatment shares.
									pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(0).getModalites().get(m1 - 1));
								}
								if (protocole.getFacteurs().size() > 1 && m2 != 0 && protocole.getFacteurs().get(1).getModalites().size() >= m2) {
									pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(1).getModalites().get(m2 - 1));
								}
								if (protocole.getFacteurs().size() > 2 && m3 != 0 && protocole.getFacteurs().get(2).getModalites().size() >= m3) {
									pu.getTraitement().getCombinaisons().add(protocole.getFacteurs().get(2).getModalites().get(m3 - 1));
								}
							}
							// Values set in the dialog, or 1 when the dialog was skipped or a
							// spinner was left untouched.
							pu.setNbIndividus(dialog.getNbIndsParPu());
							pu.setNbIndividusParLigne(dialog.getNbIndsParLigne());
							pu.setAbstractBloc(abstractBloc);
						}
					}
				}

				if (spatialisation == TypeSpatialisation.BUREAU) {
					// The raw List cast hands the EList<Bloc> to the manager untyped, together
					// with the row layout chosen in the dialog.
					AlgorithmePluginManager.getInstance().positionnement((List) listeAbstractBloc, dialog.getNbBlocsParLigne(), 0, 
							dialog.getNbPusParLigne(), dialog.getNbIndsParLigne());
				}

				brres.close();
				isres.close();
			}
		} catch (Exception e) {
			// Also catches a NumberFormatException from a malformed field in the result file; it
			// is logged twice and shown to the user.
			BlocCompletActivator.getLogger().logError(e);
			AlgorithmePluginManager.getInstance().log(new StringBuilder().append("Exception Bloc Complet = ").append(e.getMessage()).toString());
			MessageDialog.openError(shell, "Erreur d'execution", e.getMessage());
			listeAbstractBloc = null;
		}

		// Reached after normal completion or a caught exception; the early returns inside the try
		// leave these counts set.
		nbTraitement = -1;
		nbRepetition = -1;
		nbFacteurs = -1;
		nbBlocs = -1;

		// After an exception the partly filled list is dropped and null is returned, as for the
		// early exits, so the caller treats the draw as failed.
		return listeAbstractBloc;
	}
}
