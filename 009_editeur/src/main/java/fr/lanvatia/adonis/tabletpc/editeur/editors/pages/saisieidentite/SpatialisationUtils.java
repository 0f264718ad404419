/*
 * Works out how far the spatial placement ("spatialisation") of treatments, plots ("parcelles
 * unitaires"), individuals and ZHE zones has gone on the platform's dispositifs, and reports what
 * is left. The "avec tirage" and "sans tirage" cases take different paths: sans tirage expands the
 * whole protocol by repetition count, while avec tirage uses each bloc's own treatment list. Both
 * paths then strike out one treatment per finished plot by name. The isSpatialisationComplete
 * overloads build on these lists from dispositif down to individual. A static per-dispositif cache
 * holds the sub-bloc choice, which can be asked of the user once through an SWT dialog.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public final class SpatialisationUtils {

	/**
	 * Caches per dispositif whether completeness goes through sub-blocs; entries are never
	 * removed, so a user's answer is kept for as long as this class stays loaded.
	 */
	private static final Map<Dispositif,Boolean> wantSousBloc = new HashMap<Dispositif,Boolean>();
	
	// No instanciable
	private SpatialisationUtils(){
	}
	
	/**
	 * Placeholder treatment for plots whose treatment is unknown; with zero repetitions it adds
	 * nothing to the sans-tirage expansion, and isTraitementFaux recognises it by this exact name.
	 */
	public static Traitement createTraitementFaux(){
		Traitement trtFaux = ProtocoleFactory.eINSTANCE.createTraitement();
		trtFaux.setNom("Traitement Inconnu"); 
		trtFaux.setNomCourt("T");
		trtFaux.setNbRepetitions(0);
		return trtFaux;
	}
	

	/**
	 * Picks the leftover treatments for the bloc's tirage mode, then appends the current treatment
	 * so it stays selectable; it can therefore appear twice if it was also still unplaced.
	 */
	public static List<Traitement> getListTraitementAvailableFromABlocOrProto(AbstractBloc abstractBloc,Traitement traitement){
		List<Traitement> trts = new ArrayList<Traitement>();

		if(isSansTirage(abstractBloc)){
			trts = getTrtsNonSpatialisesSansTirage(DispositifUtil.getDispositifFrom(abstractBloc));
		}else{
			trts = getTrtsNonSpatialisesAvecTirage(abstractBloc);
		}

		if (traitement != null) {
			// le traitement courant reste proposé
			trts.add(traitement);
		}
		
		return trts;
	}
	
	/**
	 * Counts individuals plus ZHE zones whose nature is "traitement inconnu"; for example 2
	 * individuals and 1 such zone give 3.
	 */
	public static int nbIndividusZheInconnuSaisie(PuIndividuel puInd){
		return nbElementZheInconnuSaisie(puInd,puInd.getIndividus());
	}
	
	/**
	 * Counts the bloc's plots that have a treatment, plus its unknown-treatment ZHE zones.
	 */
	public static int nbPuZheInconnuSaisie(AbstractBloc aBloc){
		List<ParcelleUnitaire> pus = new ArrayList<ParcelleUnitaire>();
		for (ParcelleUnitaire pu : aBloc.getParcellesUnitaire()) {
			if(pu.getTraitement() != null)
				pus.add(pu);
		}
		return nbElementZheInconnuSaisie(aBloc,pus);
	}
	
	private static int nbElementZheInconnuSaisie(UniteDeParcours puInd,List<? extends ObjetMetier> listeToTest){
		int nbSaisie = listeToTest.size();
		for (ZheAvecEpaisseur zhe : puInd.getZheAvecEpaisseurs()) {
			// Matches the nature name ignoring case, unlike the exact-name check in
			// isTraitementFaux(ParcelleUnitaire, boolean).
			if(zhe.getNatureZhe().getNom().equalsIgnoreCase("traitement inconnu")){
				nbSaisie++;
			}
		}
		return nbSaisie;
	}
	

	/**
	 * Expands every protocol treatment by its repetition count, then removes one entry per
	 * finished plot of the whole dispositif; for example T1 with 3 repetitions and 2 finished T1
	 * plots leaves one T1.
	 */
	public static List<Traitement> getTrtsNonSpatialisesSansTirage(Dispositif dispo) {
		List<Traitement> trtsRestants = new ArrayList<Traitement>();
		for (Traitement t : dispo.getProtocoles().getTraitements())
			for (int i = 0; i < t.getNbRepetitions(); i++)
				trtsRestants.add(t);
		
		removeTrtsSpatialises(dispo, trtsRestants, DispositifUtil.getParcellesUnitaires(dispo));
		return trtsRestants;
	}

	public static List<Traitement> getTrtsNonSpatialisesAvecTirage(AbstractBloc abstractBloc) {
		Dispositif dispo = DispositifUtil.getDispositifFrom(abstractBloc);
		// Copied so that removals do not touch the bloc's own treatment list.
		List<Traitement> trtsRestants = new ArrayList<Traitement>(abstractBloc.getTraitements());
		removeTrtsSpatialises(dispo, trtsRestants, abstractBloc.getParcellesUnitaire());
		
		return trtsRestants;
	}
	

	/**
	 * Removes at most one list entry per plot, the first whose name equals the plot's treatment
	 * name, so duplicates are used up one plot at a time.
	 */
	private static void removeTrtsSpatialises(Dispositif dispo, List<Traitement> trts,
			List<ParcelleUnitaire> pus) {
		for (ParcelleUnitaire pu : pus) {
			// pu spatialise
			if (pu.getTraitement() != null) {
				// test anomalie (qui permet de bypasser certaine verif)
				boolean anoTrt = false;
				// Any anomaly on this plot except INDIVIDU_MANQUANT leaves its treatment in the
				// list.
				for (Anomalie ano : dispo.getAnomalies()) {
					if (ano.getTypeAnomalie() != TypeAnomalie.INDIVIDU_MANQUANT
							&& ano.getObjetMetier() == pu) {
						anoTrt = true;
						break;
					}
				}
				
				// je le retire de la liste
				if (!anoTrt) {
					int nbIndividusAttendus = 0;
					int nbIndividus = 0;
					
					// si c'est un pu individuel je teste les indivs
					if (pu instanceof PuIndividuel) {
						PuIndividuel puInd = (PuIndividuel) pu;
						// For individual plots, the count of individuals plus unknown ZHE must
						// reach the expected number; other plot types keep both at 0 and always
						// pass.
						nbIndividusAttendus = puInd.getNbIndividus();
						nbIndividus = SpatialisationUtils.nbIndividusZheInconnuSaisie(puInd);
						
						// cas particulier
						if (nbIndividusAttendus == 0) {
							// An expected count of 0 is raised to 1, so an individual plot with
							// nothing entered is not treated as finished.
							nbIndividusAttendus++;
						}
					}
					
					// Qu'est-ce qui a été saisi?
					if (nbIndividus >= nbIndividusAttendus && pu.getTraitement() != null) {
						Traitement retire = null;
						
						// On cherche le traitement correspondant...
						for (Traitement t : trts) {
							if (t.getNom().equals(pu.getTraitement().getNom())) {
								retire = t;
								break;
							}
						}
						
						// ...et on le retire.
						if (retire != null) {
							trts.remove(retire);
						}
					}
				}
			}
		}
	}

	/**
	 * Walks the current project's platform and returns the first individual, ZHE or surface plot
	 * at exactly (x, y), or null when none matches.
	 */
	public static ObjetMetier getObjectAtCoord(final int x,final int y) {
		class Parcoureur extends Parcours{
			public ObjetMetier result = null;
			@Override
			public void parcoursIndividu(Individu ind) {
				if(ind.getX() == x && ind.getY() == y){
					result = ind;
					// Stops the walk at the first match, so where objects overlap, the one visited
					// first wins.
					setStopParcours(true);
				}
			}
			@Override
			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				if(zhe.getX() == x && zhe.getY() == y){
					result = zhe;
					setStopParcours(true);
				}
			}
			@Override
			public void parcoursPuSurfacique(PuSurfacique pu) {
				if(pu.getX() == x && pu.getY() == y){
					result = pu;
					setStopParcours(true);
				}
			}
		}
		
		Parcoureur parcours = new Parcoureur();
		parcours.setAscendant(false);
		ProjetDeSaisie projet = SaisieManager.getInstance().getCurrentProjetDeSaisie();
		parcours.parcours(projet.getPlateforme());
		return parcours.result;
	}
	
	/**
	 * Returns individual plots of the given treatment that are short of individuals, followed by
	 * plots with neither treatment nor ZHE zones.
	 */
	public static List<ParcelleUnitaire> findIncompletes(final AbstractBloc abstractBlocSelected,final Traitement trtSelected){
		final List<ParcelleUnitaire> vides = new ArrayList<ParcelleUnitaire>();
		final List<ParcelleUnitaire> incompletes = new ArrayList<ParcelleUnitaire>();
		final Parcours parcours = new Parcours(){
			@Override
			public void parcoursParcelleUnitaire(ParcelleUnitaire obj) {
				if(obj.getTraitement() == null && obj.getZheAvecEpaisseurs().size()==0){
					vides.add(obj);
				}
			}
			
			@Override
			public void parcoursPuIndividuel(PuIndividuel pu) {
				// Treatments are compared by reference; with a null selection, only unassigned
				// plots that carry ZHE zones (isTraitementFaux with checkZHE) are kept.
				if(pu.getTraitement() == trtSelected){
					if(trtSelected == null && !SpatialisationUtils.isTraitementFaux(pu,true))
						return;
					if(SpatialisationUtils.nbIndividusZheInconnuSaisie(pu)<pu.getNbIndividus()){
						incompletes.add(pu);
					}
				}
			}
		};
		parcours.setAscendant(false);
		parcours.parcours(abstractBlocSelected);
		// Empty plots are appended last so the incomplete ones come first in the result.
		incompletes.addAll(vides);
		return incompletes;
	}
	
	/**
	 * Resolved once per dispositif: avec tirage gives false, plots at bloc level give false, any
	 * bloc of the dispositif having sub-blocs gives true, and otherwise the user is asked.
	 */
	public static boolean isWantSousBloc(Bloc blocCourant){
		Dispositif dispoCourant = blocCourant.getDispositif( );
		if ( !SpatialisationUtils.wantSousBloc.containsKey(dispoCourant) && (blocCourant != null)) {
			if(!SpatialisationUtils.isSansTirage(blocCourant) ){//pas sans tirage
				SpatialisationUtils.wantSousBloc.put(dispoCourant,false);
			}else{//sans tirage
				if(blocCourant.getParcellesUnitaire().size()>0){//il y a des pu donc pas de question 
					SpatialisationUtils.wantSousBloc.put(dispoCourant,false);
				}else{//pas pu au niv bloc
					boolean want = false;
					for(Bloc b : blocCourant.getDispositif().getBlocs()){
						//si un sous bloc du bloc courant et du dispo courant
						if(!b.getSousBlocs().isEmpty()){
							
							//on ne pose pas de question on prend en compte par defaut les sous bloc
							SpatialisationUtils.wantSousBloc.put(dispoCourant, true);
							want = true;
							break;
						}
					}//for bloc
					if(!want){
						//si pas deja trouvé
						// je suis a la fois sans tirage, pas de pu au niv bloc et pas de sb au bloc, je peux donc poser la question du tirage 
						want = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), "SousBloc","Voulez vous prendre en compte les sous blocs lors de la spatialisation de ce dispositif?");
						SpatialisationUtils.wantSousBloc.put(dispoCourant,want);
					}
				}
			}
		}
		return SpatialisationUtils.wantSousBloc.get(dispoCourant).booleanValue();	
	}
	
	public static boolean isSurfacique(ObjetMetier obj){
		Dispositif dispoCourant = DispositifUtil.getDispositifFrom(obj);
		return  dispoCourant.isPuSurfacique(); 
	}
	
	/**
	 * A plot without a dispositif counts as sans tirage; otherwise the protocol's tirage algorithm
	 * name is compared ignoring case.
	 */
	public static boolean isSansTirage(ObjetMetier obj){
		Dispositif dispoCourant = DispositifUtil.getDispositifFrom(obj);
		if(dispoCourant == null)
			return true;
		return "Sans Tirage".equalsIgnoreCase( dispoCourant.getProtocoles().getAlgorithmeTirage());
	}
	

	/**
	 * In sans tirage anything but the dispositif can be deleted; individuals and ZHE zones can be
	 * deleted in either mode.
	 */
	public static boolean canDelete(ObjetMetier element) {
		if (!(element instanceof Dispositif) && SpatialisationUtils.isSansTirage(element))
			return true;
		if ((element instanceof Individu) || (element instanceof ZheAvecEpaisseur))
			return true;
		return false;
	}
	
	/**
	 * Builds a text summary, one paragraph per dispositif of the current project; completeness
	 * checks here can trigger the sub-bloc question dialog.
	 */
	public static String recapSpatialisation(){
		StringBuilder recap = new StringBuilder();
		for (Dispositif dispo : SaisieManager.getInstance().getCurrentProjetDeSaisie().getDispositifs()) {
			
			if(!isSansTirage(dispo)){
				StringBuilder recapBloc = new StringBuilder();
				for (Bloc bloc : dispo.getBlocs()) {
					// Leftovers of the bloc and of each of its sub-blocs are merged into one list.
					List<Traitement> trtsRestants = getTrtsNonSpatialisesAvecTirage(bloc);
					for(SousBloc sb : bloc.getSousBlocs()){
						trtsRestants.addAll(getTrtsNonSpatialisesAvecTirage(sb));
					}

					
					// A complete bloc is listed only when treatments are still left, marked
					// "manquant".
					if (isSpatialisationComplete(bloc)) {
						if (trtsRestants.size() > 0) {
							recapBloc.append("\n- Bloc " + bloc.getNumero() + " : spatialisé");
							for (Traitement trt : trtsRestants) {
								recapBloc.append("\n\t- " + trt.getNom() + " manquant.");
							}
						}
					}else {

						final StringBuilder recapParcoursBloc = new StringBuilder();
						Parcours parcours = new Parcours(){
							public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
								Dispositif dispo = DispositifUtil.getDispositifFrom(pu);
								for (Anomalie ano : dispo.getAnomalies()) {
									// Plots with any anomaly are left out of the detail lines.
									if (ano.getObjetMetier() == pu) {
										return;
									}
								}
								if (pu.getTraitement() != null) {
									// A zero or negative coordinate counts as not placed.
									if ((pu instanceof PuSurfacique) && ((pu.getX()<=0) || (pu.getY()<=0))) {
											recapParcoursBloc.append("\n\t- Pu " + pu.getTraitement().getNom() + " sans coordonnées.");

									} else if (pu instanceof PuIndividuel) {
										PuIndividuel puInd = (PuIndividuel) pu;

										// For example, 4 expected and 1 counted give 3 missing;
										// the "sans individus" line only appears when nothing is
										// counted and nothing is missing, so when 0 or fewer are
										// expected.
										int nbManquants = puInd.getNbIndividus() - SpatialisationUtils.nbIndividusZheInconnuSaisie(puInd);
										if (nbManquants > 0) {
											recapParcoursBloc.append("\n\t- Pu("+ pu.getTraitement().getNom() + ") avec " +
															 nbManquants + " individus manquants.");

										}else if(SpatialisationUtils.nbIndividusZheInconnuSaisie(puInd)<=0){
											recapParcoursBloc.append("\n\t- Pu(" + pu.getTraitement().getNom() + ") sans individus.");
										}
									}
								} 
							}

							public void parcoursIndividu(Individu ind) {
								if ((ind.getX()<=0) || (ind.getY()<=0)) {
									recapParcoursBloc.append("\n\t- Individu " + ind.getNumero() + " sans coordonnées.");
								}
							}
							
						};
						
						parcours.setAscendant(false);
						parcours.parcours(bloc);
						
						for (Traitement trt : trtsRestants) {
							recapParcoursBloc.append("\n\t- " + trt.getNom() + " non spatialisé.");
						}
						// Blocs with no detail lines are not mentioned, and a dispositif with no
						// bloc lines reads "spatialisé.".
						if (recapParcoursBloc.length() > 0) {
							recapBloc.append("\n- Bloc"+ bloc.getNumero() + " : ");
							recapBloc.append(recapParcoursBloc.toString());
						}
					}
				}
				recap.append("Dispositif " + dispo.getNom() + " : ");
				if (recapBloc.length() > 0) {
					recap.append(recapBloc.toString());
				} else {
					recap.append("spatialisé.");
				}
			} else {
				// In sans tirage the leftovers are computed over the whole dispositif, not per
				// bloc.
				List<Traitement> trtsRestants = getTrtsNonSpatialisesSansTirage(dispo);
				recap.append("Dispositif " + dispo.getNom());
				if (!trtsRestants.isEmpty()) {
					recap.append(", certains traitements ne sont pas spatialisés : ");
					for (Traitement trt : trtsRestants) {
						recap.append("\n - " + trt.getNom());
					}
				} else {
					recap.append(", tous les traitements sont spatialisés.");
				}
			}
			recap.append("\n");
		}
		return recap.toString();
	}
	
	public static boolean isSpatialisationComplete(Individu ind){
		if (ind.getX()>0 && ind.getY()>0) 
			return true;
		return false; 
	}
	
	public static boolean isSpatialisationComplete(PuSurfacique pu){
		if( pu.getX()>0 && pu.getY()>0 && pu.getTraitement() != null)
			return true;
		return false;
	}
	
	/**
	 * A plot with no treatment counts only if it carries ZHE zones. In sans tirage this always
	 * returns false; otherwise an anomaly on the plot, or a count reaching the expected number,
	 * makes it complete.
	 */
	public static boolean isSpatialisationComplete(PuIndividuel pu){
		if ( (pu.getTraitement() == null) && !isTraitementFaux(pu,true) )
			return false;
		boolean isAno = false;
		Dispositif dispo = DispositifUtil.getDispositifFrom(pu);
		for (Anomalie ano : dispo.getAnomalies()) {
			if (ano.getObjetMetier() == pu) {
				isAno=true;
			}
		}
		if(!SpatialisationUtils.isSansTirage(pu) && (isAno || pu.getNbIndividus() <= SpatialisationUtils.nbIndividusZheInconnuSaisie(pu)) )
			return true ;
		return false;
	}
	
	public static boolean isSpatialisationComplete(SousBloc sb){
		return isSpatialisationCompletePu(sb);
	}
	
	/**
	 * In sans tirage the answer depends on the whole dispositif's leftovers, not only this bloc.
	 * Otherwise each surface or individual plot must be complete, and plots with a treatment plus
	 * unknown ZHE must cover the bloc's treatment count; for example 3 such plots and 1 zone
	 * against 4 treatments give true.
	 */
	private static boolean isSpatialisationCompletePu(AbstractBloc abloc) {	
		if(abloc.getParcellesUnitaire().isEmpty())
			return false;
		
		if(SpatialisationUtils.isSansTirage(abloc)){
			return SpatialisationUtils.getTrtsNonSpatialisesSansTirage(DispositifUtil.getDispositifFrom(abloc)).isEmpty();
		}
		for (ParcelleUnitaire pu : abloc.getParcellesUnitaire()) {
			if ( (!(pu instanceof PuSurfacique) || SpatialisationUtils.isSpatialisationComplete((PuSurfacique) pu)) 
					&& (!(pu instanceof PuIndividuel) || SpatialisationUtils.isSpatialisationComplete((PuIndividuel) pu)) ) {
				continue;
			}
			return false;
		}
		int saisie = nbPuZheInconnuSaisie(abloc);
		if(abloc.getTraitements().size() <= saisie)
			return true;
		return false;
	}
	
	public static boolean isSpatialisationComplete(Bloc bloc){
		// May open the sub-bloc question dialog on first use for this dispositif.
		if(SpatialisationUtils.isWantSousBloc(bloc)){			
			// Choosing sub-blocs with none present counts as incomplete.
			if(bloc.getSousBlocs().isEmpty())
				return false;
			for(SousBloc sb : bloc.getSousBlocs()){
				if(!SpatialisationUtils.isSpatialisationComplete(sb))
					return false;
			}
			return true;	
		}else{
			return isSpatialisationCompletePu(bloc);
		}
	}
	
	/**
	 * Dispatches on the runtime type; unlisted types return false.
	 */
	public static boolean isSpatialisationComplete(ObjetMetier unite){
		if(unite instanceof Dispositif)
			return isSpatialisationComplete((Dispositif)unite);
		if(unite instanceof Bloc)
			return isSpatialisationComplete((Bloc)unite);
		if(unite instanceof SousBloc)
			return isSpatialisationComplete((SousBloc)unite);
		if(unite instanceof PuIndividuel)
			return isSpatialisationComplete((PuIndividuel)unite);
		if(unite instanceof PuSurfacique)
			return isSpatialisationComplete((PuSurfacique)unite);
		if(unite instanceof Individu)
			return isSpatialisationComplete((Individu)unite);
		return false;
	}

	public static boolean isSpatialisationComplete(Dispositif dispo){
		// A dispositif without blocs counts as incomplete.
		if (dispo.getBlocs().isEmpty())
			return false;
		for(Bloc b : dispo.getBlocs()){
			if(!SpatialisationUtils.isSpatialisationComplete(b))
				return false;
		}
		return true;
	}
	
	/**
	 * Side effect: individual plots without a treatment but with ZHE zones get a new placeholder
	 * treatment each, and are then returned with the plots that already had one.
	 */
	public static List<ParcelleUnitaire> getParcellesUnitairesAvecTraitement(AbstractBloc abloc) {
		List<ParcelleUnitaire> puSpatialises = new ArrayList<ParcelleUnitaire>();
		for(ParcelleUnitaire pu : DispositifUtil.getParcellesUnitaires(abloc)){ 
			if(pu.getTraitement() != null){
				puSpatialises.add(pu);
			}else if(pu instanceof PuIndividuel && isTraitementFaux(pu,true)){
				if(pu.getTraitement() == null)
					pu.setTraitement(createTraitementFaux());
				puSpatialises.add(pu);
			}
		}
		return puSpatialises;
	}
	
	/**
	 * With a null treatment the result is true, unless checkZHE is set and the plot is individual,
	 * in which case it is true only when the plot has ZHE zones. With a treatment, the name must
	 * equal the placeholder's name exactly.
	 */
	public static boolean isTraitementFaux(ParcelleUnitaire pu,boolean checkZHE){
		if(pu.getTraitement() == null ){
			if(checkZHE && pu instanceof PuIndividuel){
				if(pu.getZheAvecEpaisseurs().size()>0){
					return true;
				}
			}else{
				return true;
			}
			return false;
		}else{
			return "Traitement Inconnu".equals(pu.getTraitement().getNom());
		}
	}
	
	public static boolean isTraitementFaux(ZheAvecEpaisseur zhe){
		return isTraitementFaux(zhe.getNatureZhe());
	}
	
	/**
	 * Decision is delegated entirely to DispositifUtil.isTraitementInconnu.
	 */
	public static boolean isTraitementFaux(NatureZhe natureZhe){
		return DispositifUtil.isTraitementInconnu(natureZhe);
	}
}
