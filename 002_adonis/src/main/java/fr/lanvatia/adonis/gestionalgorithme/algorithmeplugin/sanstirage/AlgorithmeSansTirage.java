/*
 * Builds a dispositif from a protocol without any random draw. Each treatment is repeated by its
 * repetition count, in protocol order. SansTirageDialog then asks how many blocs, sous-blocs and
 * per-line counts to use. The PUs are dealt out in that fixed order into blocs or sous-blocs, and
 * AlgorithmePluginManager then positions them. tirageAleatoire is the entry point, and it reads
 * the dialog's values only after the dialog closes with OK.
 */
package fr.lanvatia.adonis.gestionalgorithme.algorithmeplugin.sanstirage;

import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class AlgorithmeSansTirage extends Algorithme {

	public static final String NOM = "Sans Tirage";

	public AlgorithmeSansTirage() {
		this.nom = NOM;
		this.description = "La construction des dispositif à l'aide de cet algorithme se fait de la façon suivante : \n" +
						   " - Autant de blocs que de répétition des traitements (dans le cas d'un nombre de répétition " +
						   "non constant, un seul bloc) \n" +
						   " - Dans chaque Bloc, autant de PUs que de traitements";
		this.spatialisable = true;
	}
	
	/**
	 * The only coherence rule is a non-null protocol, so this check and the null test in
	 * tirageAleatoire always agree.
	 */
	public boolean estCoherent(Protocole protocole) {		
		if (protocole != null) 
			return true ; 
		else 
			return false ;
	}
	
	@Override
	public EList<Bloc> tirageAleatoire(Protocole protocole, boolean surfacique, TypeSpatialisation spatialisation) {

		// Display.getCurrent() is null off the SWT UI thread, so this method must be called from
		// that thread; this shell is the parent of both the dialog and the error box.
		Shell shell = Display.getCurrent().getActiveShell();
		
		if (protocole != null && this.estCoherent(protocole)) {
			EList<Bloc> result = new BasicEList<Bloc>();
			
			// TERRAIN spatialisation gets an empty list without the dialog opening, whereas a
			// cancelled dialog yields null.
			if (spatialisation == TypeSpatialisation.TERRAIN) {
				return result;
			}

			try {
				// Flattened treatment list, each treatment repeated getNbRepetitions times in
				// protocol order: A with 2 and B with 2 give A, A, B, B. Its size is the PU total
				// passed to the dialog, and PU number k receives entry k-1.
				List<Traitement> traitements = new ArrayList<Traitement>();
				for(Traitement trait : protocole.getTraitements()) {
					for(int i = 0; i < trait.getNbRepetitions(); ++i) {
						traitements.add(trait);
					}
				}
							
				SansTirageDialog dialog = new SansTirageDialog(shell, traitements.size(), surfacique);
				if (dialog.open() != Dialog.OK ) {
					return null;
				}
				
				//création du dispositif
				//on définit le nombre de PU par bloc ou sous bloc (à répartir dans le dernier)
				int nbSBcrees = 0;
				int nbPUcrees = 0;
				int nbBlocsTotal = dialog.getNbBlocsTotal();
				int nbPUtotal = dialog.getNbPUtotal();
				// Rounding up lets the containers hold every PU: 10 PUs over 3 blocs gives
				// ceil(3.33) = 4, so the blocs hold 4, 4 and 2.
				int nbPuParBlocSousBloc = (int) Math.ceil((double) nbPUtotal/nbBlocsTotal);
				
				if(dialog.getNbSousBlocsParBloc() > 0) {
					int nbSousBlocsTotal = dialog.getNbSousBlocsParBloc()*nbBlocsTotal;
					// With sous-blocs the share is computed per sous-bloc instead: 10 PUs and 3
					// blocs of 2 sous-blocs give ceil(10/6) = 2, so the sixth sous-bloc stays
					// empty.
					nbPuParBlocSousBloc = (int) Math.ceil((double) nbPUtotal/nbSousBlocsTotal);
				}
				
				for(int i = 0; i < nbBlocsTotal; ++i) {
					Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
					bloc.setNumero(i+1);
					
					if (dialog.getNbSousBlocsParBloc() > 0 && dialog.getNbSousBlocsParLigne() > 0) {
						for(int j = 0; j < dialog.getNbSousBlocsParBloc(); ++j) {
							SousBloc sbloc = PlateformeFactory.eINSTANCE.createSousBloc();
							// Sous-bloc numbers run across all blocs rather than restarting in
							// each bloc.
							sbloc.setNumero(++nbSBcrees);					
							sbloc.setBloc(bloc);
						
							// The second condition stops dealing once every treatment copy has a
							// PU, which is what leaves the trailing containers short or empty.
							for(int k = 0; k < nbPuParBlocSousBloc && nbPUcrees < traitements.size() ; ++k) {
								PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
								pu.setTraitement(traitements.get(nbPUcrees));
								pu.setNumero(++nbPUcrees);
								pu.setAbstractBloc(sbloc);
								pu.setNbIndividus(dialog.getNbIndsParPu());
								pu.setNbIndividusParLigne(dialog.getNbIndsParLigne());
							}
						}
					} 
					else {
						
						// Same dealing as the sous-bloc branch, but the PUs attach directly to the
						// bloc.
						for(int k = 0; k < nbPuParBlocSousBloc && nbPUcrees < traitements.size() ; ++k) {
							PuIndividuel pu = PlateformeFactory.eINSTANCE.createPuIndividuel();
							pu.setTraitement(traitements.get(nbPUcrees));
							pu.setNumero(++nbPUcrees);
							pu.setAbstractBloc(bloc);
							pu.setNbIndividus(dialog.getNbIndsParPu());
							pu.setNbIndividusParLigne(dialog.getNbIndsParLigne());
						}
					}						
					result.add(bloc);	
				}			
				
				AlgorithmePluginManager.getInstance().positionnement(result, dialog.getNbBlocsParLigne(), dialog.getNbSousBlocsParLigne(), dialog.getNbPusParLigne(), dialog.getNbIndsParLigne());
			}
			catch(Exception e) {
				AlgorithmePluginManager.getInstance().log("Exception Sans Tirage = " + e.getMessage());
				SansTirageActivator.getLogger().logError(e);
			}
		
			return result;
		}
		// Reached only for a null protocol.
		MessageDialog.openError(shell, "Erreur d'execution", "Protocole non cohérent");
		return null;
	}
}
