/*
 * Performs a Split Plot random draw by delegating it to an R script and rebuilding the result as
 * blocs, sub-blocs and individual plots. tirageAleatoire checks the protocol with estCoherent and
 * reads the factor order and layout sizes from a two- or three-factor dialog into fields. It then
 * calls creationMatriceMFT, which reads those ordered factors to write matMFT.dat. Next it copies
 * the bundled R scripts, runs Rscript, and parses the semicolon-separated output file. The fields
 * B and facteurs are shared between these steps and are reset at the end of the draw.
 */
package fr.lanvatia.adonis.algorithmeplugin.splitplot;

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
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Plugin pour l'invocation de R
 * 
 */
public class AlgorithmePlugin extends Algorithme {

	public static final String NOM = "Split Plot";
	/**
	 * Repetition count of the current draw, passed to R as the last number of the parameter
	 * string; -1 outside a draw.
	 */
	protected int B = -1;
	/**
	 * Factors in the order returned by the dialog; the modality indices in matMFT.dat and in the R
	 * output are 1-based positions in these lists.
	 */
	protected List<Facteur> facteurs = new ArrayList<Facteur>();
	/**
	 * Modality count of each ordered factor, joined with commas as the first R parameter.
	 */
	protected List<Integer> nbsModalites = new ArrayList<Integer>();
	/**
	 * Layout values copied from the dialog: the two individual counts are set on every created
	 * plot, and the per-line counts feed positionnement for BUREAU spatialisation.
	 */
	private int nbIndsParPu;
	private int nbIndsParLigne;
	private int nbBlocsParLigne;
	private int nbSousBlocsParLigne;
	private int nbPusParLigne;
	
	/**
	 * 
	 * constructeur
	 */
	public AlgorithmePlugin(){			
		this.nom		= NOM;
		this.description = "Algorithme de tirage aléatoire utilisant la methode Split Plot.\n" +
				"Ce tirage n'est valable que : \n" +
				" - si le nombre de répétitions des traitements est constant.\n" +
				" - si le protocole n'a que deux ou trois facteurs.\n" +
				" - si le nombre de traitement est egal a la multiplication des nombres de modalites de tous les facteurs.";
		this.spatialisable = false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean estCoherent(Protocole protocole) {
		// A null protocol is rejected before any of its lists are read.
		if (protocole == null)
			return false;
		
		// Product of modality counts, e.g. factors with 3 and 4 modalities give 12; the treatment
		// count must equal it.
		int nbCombinaisons = 1;
		for (Facteur f : protocole.getFacteurs())
			nbCombinaisons *= f.getModalites().size();
		
		// 0 means no treatment seen yet; the first treatment sets the reference count and any
		// later different count rejects the protocol.
		int nbRepetitionsTraitement = 0;
		for (Traitement t : protocole.getTraitements()) {
			if (nbRepetitionsTraitement == 0)
				nbRepetitionsTraitement = t.getNbRepetitions();
			else if (nbRepetitionsTraitement != t.getNbRepetitions())
				return false;
		}
		
		// With no treatments the count stays 0, so this check fails.
		return (nbRepetitionsTraitement > 0 &&
				(protocole.getFacteurs().size() == 2 || protocole.getFacteurs().size() == 3) &&
				protocole.getTraitements().size() == nbCombinaisons);
	}
	
	/**
	 * cree la matrice de la bonne taille pour le protocole matMFT.dat
	 * @param protocole le protocole
	 * @param dir le repertoire d'execution du script R
	 * @return dat le fichier cree
	 */
	public File creationMatriceMFT(Protocole protocole, File dir) {
		try{

			// Header of five columns; each row holds the 1-based modality indices of one
			// combination, the matching treatment's short name and that treatment's 1-based
			// position in the protocol list.
			String info = "\"m1\";\"m2\";\"m3\";\"Trt\";\"ind\"\n";

			// Reused buffer for the current combination, cleared after each one so the containment
			// test sees only that combination.
			List<Modalite> combi = new ArrayList<Modalite>();
			int nm1 = 1;
			// Reads facteurs, so the dialog order must already be stored by tirageAleatoire before
			// this runs.
			for (Modalite m1 : facteurs.get(0).getModalites()){
				int nm2 = 1;
				for (Modalite m2 : facteurs.get(1).getModalites()){

					if (facteurs.size() == 3){
						int nm3 = 1;
						for (Modalite m3 : facteurs.get(2).getModalites()){
							combi.add(m1);
							combi.add(m2);
							combi.add(m3);

							int nTraitement = 1;
							for (Traitement t : protocole.getTraitements()){
								// A treatment matches when its combinations contain every modality
								// of combi; e.g. modalities 2, 1, 3 matching the fifth treatment
								// give the row 2;1;3;<short name>;5.
								if (t.getCombinaisons().containsAll(combi)){
									info += nm1 + ";" + nm2 + ";" + nm3 + ";" + t.getNomCourt() + ";" + nTraitement + "\n";
								}
								nTraitement++;
							}
							nm3++;
							nTraitement = 0;
							combi.clear();
						}
					}
					else{
						combi.add(m1);
						combi.add(m2);
						int nTraitement = 1;
						for (Traitement t : protocole.getTraitements()){
							if (t.getCombinaisons().containsAll(combi)){
								// Two-factor protocols write 0 in the m3 column.
								info += nm1 + ";" + nm2 + ";0" + ";" + t.getNomCourt() + ";" + nTraitement + "\n";
							}
							nTraitement++;
						}
						nTraitement = 0;
						combi.clear();
					}
					nm2++;
				}
				nm1++;
			}

			// matMFT.dat is overwritten on each call in the given directory.
			File dat = new File(dir, "matMFT.dat");
			OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(dat));
			PrintWriter pw = new PrintWriter(out);
			pw.write(info);
			pw.flush();
			pw.close();
			return dat;
		}
		catch(FileNotFoundException e){
			System.out.println("error "+e);
			return null;
		} 
	}

	/**
	 * public tirageAleatoire(protocole, surfacique, spatialisation)
	 * Methode de tirage aleatoire de parcelles unitaires
	 * individuelles selon la methode Split Plot, dans le cas d'un
	 * protocole a deux ou trois facteurs
	 * 
	 * @param protocole
	 * @param surfacique indique si la plateforme est surfacique ou lineaire
	 * @param spatialisation indique le type de spatialisation que propose la plateforme
	 * @return EList<Bloc>
	 */
	public EList<Bloc> tirageAleatoire(Protocole protocole, boolean surfacique, TypeSpatialisation spatialisation) {

		// Display.getCurrent() is used for the dialog parent, so this must run on the SWT UI
		// thread.
		Shell shell = Display.getCurrent().getActiveShell();
		EList<Bloc> list = new BasicEList<Bloc>();
		try {
			if (protocole == null || !estCoherent(protocole)) {
				MessageDialog.openError(shell, "Erreur d'execution", "Protocole non cohérent");
				return null;
			}

			// nombre de repetitions, constant pour un protocole coherent
			B = 0;
			// Only the first treatment's repetition count is kept; estCoherent has already ensured
			// all counts are equal.
			int nbTraitement = protocole.getTraitements().size();
			for (Traitement t : protocole.getTraitements()) {
				if (B == 0)
					B = t.getNbRepetitions();
			}

			// The dialog class is chosen by factor count; cancelling returns null before any R
			// work.
			if (protocole.getFacteurs().size() == 2) {
				AlgoDialog2F dialog = new AlgoDialog2F(shell, protocole.getFacteurs(), B, surfacique, spatialisation, nbTraitement);
				if (dialog.open() != Window.OK) {
					return null;
				}
				facteurs = dialog.getFacteursOrdonnes();
				nbsModalites = dialog.getListNbModalites();
				this.nbIndsParPu = dialog.getNbIndsParPu();
				this.nbIndsParLigne = dialog.getNbIndsParLigne();
				this.nbBlocsParLigne = dialog.getNbBlocsParLigne();
				this.nbSousBlocsParLigne = dialog.getNbSousBlocsParLigne();
				this.nbPusParLigne = dialog.getNbPusParLigne();
			}
			else if (protocole.getFacteurs().size() == 3) {
				AlgoDialog3F dialog = new AlgoDialog3F(shell, protocole.getFacteurs(), B, surfacique, spatialisation, nbTraitement);
				if (dialog.open() != Window.OK) {
					return null;
				}
				facteurs = dialog.getFacteursOrdonnes();
				nbsModalites = dialog.getListNbModalites();
				this.nbIndsParPu = dialog.getNbIndsParPu();
				this.nbIndsParLigne = dialog.getNbIndsParLigne();
				this.nbBlocsParLigne = dialog.getNbBlocsParLigne();
				this.nbSousBlocsParLigne = dialog.getNbSousBlocsParLigne();
				this.nbPusParLigne = dialog.getNbPusParLigne();
			}
			else {
				return null;
			}
			// Working directory under the plugin directory; a plain file with that name is deleted
			// and replaced by a directory.
			File exe = new File(AlgorithmePluginManager.getInstance().getPluginDirectory().getAbsolutePath(), "execution");
			if (!exe.exists()) {
				exe.mkdir();
			}
			else if (!exe.isDirectory()) {
				exe.delete();
				exe.mkdir();
			}

			// creation de la matrice MFT
			File dat = creationMatriceMFT(protocole, exe);

			// recuperation et ecriture du script R
			File dst = new File(exe, "algoSplitPlot.R");
			// The R script is copied fresh from the resources next to this class on every run,
			// replacing any earlier copy.
			if (dst.exists())
				dst.delete();

			dst.createNewFile();
			InputStream inR = this.getClass().getResourceAsStream("algoSplitPlot.R");
			OutputStream outR = new FileOutputStream(dst);
			byte[] bufR = new byte[1024];
			int lenR;
			// Copies in 1 KB chunks until read returns no more bytes.
			while ((lenR = inR.read(bufR)) > 0) {
				outR.write(bufR, 0, lenR);
			}
			inR.close();
			outR.close();

			// Creation du fichier de resultat de taille inconnue
			File srt = new File(exe, "algoSplitPlot.out_"+Calendar.getInstance().getTimeInMillis());
			// The millisecond suffix gives each run its own result file.
			srt.createNewFile();
			
			// recuperation et ecriture du script affichage_dispositif.R dans le repertoire courant
			File aff = new File(".","affichage_dispositif.R");
			// affichage_dispositif.R is written to the process working directory only if absent,
			// and is deleted once the R run returns.
			if (!aff.exists()){
				aff.createNewFile();
				InputStream inAff = this.getClass().getResourceAsStream("affichage_dispositif.R");
				OutputStream outAff = new FileOutputStream(aff);
					byte[] bufAff = new byte[1024];
					int lenAff;
					while ((lenAff = inAff.read(bufAff)) > 0) {
						outAff.write(bufAff, 0, lenAff);
					}
				inAff.close();
				outAff.close();
			}

			// E.g. modality counts [2, 3] and B = 4 give "2,3 4"; the substring drops the trailing
			// comma.
			String params = "";
			for (Integer nbM : nbsModalites){
				params += nbM;
				params += ",";
			}
			params = params.substring(0, params.length() - 1);
			params += " ";
			params += B;

			String dstpath = dst.getAbsolutePath();
			String srtpath = srt.getAbsolutePath();
			String datpath = dat.getAbsolutePath();

			String exepath = exe.getAbsolutePath();

			if (!exepath.endsWith(File.separator) || !exepath.endsWith(File.separator + "'"))
				exepath += File.separator;

			// On Windows the paths are wrapped in double quotes so spaces survive the command
			// line.
			if (SystemUtils.is_OS_WINDOWS) {
				dstpath = "\"" + dstpath + "\"";
				srtpath = "\"" + srtpath + "\"";
				datpath = "\"" + datpath + "\"";
				exepath = "\"" + exepath + File.separator + "\"";
			}

			// lancement de l'execution du script R
			String commande = "Rscript " + dstpath + " " + params + " " + datpath + " " + srtpath + " " + exepath;
			// A null output is treated as a failed command and aborts the draw.
			String output = SystemUtils.execute(commande, shell);
			aff.delete();
			if (output == null) {
				AlgorithmePluginManager.getInstance().log("Exception Split Plot = commande appelée = " + commande);
				MessageDialog.openError(shell, "Erreur d'execution", "Commande R incorrecte : " + commande);
				return null;
			}

			InputStream isres = new FileInputStream(srt);
			BufferedReader brres =	new BufferedReader(new InputStreamReader(isres));

			String ligne;

			// The first line is skipped as a header; an empty file is reported as an error with
			// the command and its output.
			ligne = brres.readLine();
			if (ligne == null) {
				AlgorithmePluginManager.getInstance().log("Exception Split Plot = fichier de sortie vide " + "\n commande appelée = " + commande + " \n sortie : " + output);
				MessageDialog.openError(shell, "Erreur d'execution", "Commande R : " + commande + " \n sortie : " + output);
				return null;
			}

			// parcours de la sortie de R
			// bloc;sousbloc;pu;traitement;m1;m2;m3;...
			while ((ligne = brres.readLine()) != null) {
				// Only lines with more than seven fields are used, and just the first seven are
				// read, as bloc, sub-bloc, plot, treatment and three modality indices.
				String[] items = ligne.split(";");

				if (items.length > 7){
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

					// A bloc with the same number is reused so that rows of one bloc share it.
					for (Bloc currentBloc : list) {
						if (currentBloc.getNumero() == nbloc)
							bloc = currentBloc;
					}
					if (bloc == null) {
						bloc = PlateformeFactory.eINSTANCE.createBloc();
						bloc.setNumero(nbloc);
						bloc.setCreationManuelle(false);
						list.add(bloc);
					}

					// Create the sousbloc if it doesn't exist
					AbstractBloc owner = bloc;
					// Plots attach to the bloc itself unless a sub-bloc is found or created;
					// sub-bloc number 0 means no sub-bloc.
					for (SousBloc currentSousbloc : bloc.getSousBlocs()) {
						if (currentSousbloc.getNumero() == nsousbloc) {
							sousbloc = currentSousbloc;
							owner = sousbloc;
						}
					}
					if (sousbloc == null && nsousbloc!=0) {
						sousbloc = PlateformeFactory.eINSTANCE.createSousBloc();
						sousbloc.setNumero(nsousbloc);
						sousbloc.setCreationManuelle(false);
						sousbloc.setBloc(bloc);
						owner = sousbloc;
					}

					// A plot already under the owner with this number is kept unchanged, so a
					// repeated row adds nothing.
					for (ParcelleUnitaire currentPu : owner.getParcellesUnitaire()) {
						if (currentPu.getNumero() == npu) {
							if (currentPu instanceof PuIndividuel) {
								pu = (PuIndividuel) currentPu;
							}
						}
					}	
					if (pu == null) {
						pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
						pu.setNumero(npu);
						pu.setCreationManuelle(false);
						// The treatment number is a 1-based index into the protocol's treatment
						// list.
						Traitement t = protocole.getTraitements().get(ntraitement-1);
						pu.setTraitement(t);
						// The treatment's combination list is emptied and refilled from the
						// indices on this row.
						pu.getTraitement().getCombinaisons().clear();
						if (m1 != 0 || m2 != 0 || m3 != 0){
							// Each nonzero index within range selects a modality of the reordered
							// factor, e.g. m1 = 2 gives the second modality of facteurs.get(0).
							if (protocole.getFacteurs().size() > 0 && m1 != 0 && facteurs.get(0).getModalites().size() >= m1)
								pu.getTraitement().getCombinaisons().add(facteurs.get(0).getModalites().get(m1-1));
							if (protocole.getFacteurs().size() > 1 && m2 != 0 && facteurs.get(1).getModalites().size() >= m2)
								pu.getTraitement().getCombinaisons().add(facteurs.get(1).getModalites().get(m2-1));
							if (protocole.getFacteurs().size() > 2 && m3 != 0 && facteurs.get(2).getModalites().size() >= m3)
								pu.getTraitement().getCombinaisons().add(facteurs.get(2).getModalites().get(m3-1));

						}
						pu.setNbIndividus(nbIndsParPu);
						pu.setNbIndividusParLigne(nbIndsParLigne);
						// Attaching the plot to its owner makes it visible to the lookup above for
						// later rows.
						pu.setAbstractBloc(owner);
					}
				}
			}

			// Plots are positioned only for BUREAU spatialisation, using the per-line counts from
			// the dialog.
			if (spatialisation == TypeSpatialisation.BUREAU)
				AlgorithmePluginManager.getInstance().positionnement(list, this.nbBlocsParLigne, this.nbSousBlocsParLigne, this.nbPusParLigne, this.nbIndsParLigne);
			brres.close();
			isres.close();
		} 

		catch (Exception e) {
			// Any failure in the draw is logged both through the activator logger and the plugin
			// manager log, then shown to the user.
			SplitPlotActivator.getLogger().logError(e);
			AlgorithmePluginManager.getInstance().log("Exception Split Plot = " + e.getMessage());
			MessageDialog.openError(shell, "Erreur d'execution", e.getMessage());
			list = null;
		}
		// Shared state is reset after a normal run or a caught exception; the early returns above
		// leave it as set.
		B = -1;
		facteurs.clear();
		// After an exception, the blocs built so far are dropped and null is returned, so the
		// caller treats the draw as failed.
		return list;
	}

}
