/*
 * Imports spatialisation results from a terrain project into the matching bureau objects. execute
 * lets the user pick terrain dispositifs in state SAISIE_COORDONNEE_EN_COURS. For each one it
 * walks the ZHEs, blocs, sous-blocs, PUs and individuals, then the anomalies, updating the bureau
 * objects found through the shared terrain-to-bureau map or copying new ones in. The walk reads
 * and extends that map, so objects copied in while handling blocs and PUs can be found by the
 * anomalies handled afterwards. Each update method catches its own exceptions, logs them and adds
 * an error trace, so a failing element leaves its siblings processed and earlier changes in place.
 * After the import a synthesis editor is opened, a PDF report is generated and the bureau
 * dispositif is marked valid.
 */
package fr.lanvatia.adonis.transfert.traitement;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.impression.ImpressionActivator;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.SpatialisationMock;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;

public class RetourSpatialisation {

	/**
	 * Shared by all instances; its library holds the NatureZhe list that execute and updateZhe
	 * search by name and may add to.
	 */
	private static SiteDAO site = AbstractDAOFactory.getInstance()
			.getSiteDAO();

	/**
	 * One copier shared by every instance and call; copyReferences is never called on it, so
	 * non-containment references are not carried over by it and callers set the references they
	 * need after copying.
	 */
	private static EcoreUtil.Copier copier = new EcoreUtil.Copier();


	private final Shell currentShell;

	private final TraceManager traces;

	/**
	 * Keys are terrain objects and values their bureau counterparts, as every get(terrainObject)
	 * here shows; the walk adds entries for copied objects and removes some for dropped ones.
	 */
	private final Map<ObjetMetier, ObjetMetier> mapObjetMetier;

	private final ProjetDeSaisie projetCourant;

	private final ProjetDeSaisie projetTerrain;

	/**
	 * Searched in openEditors for a saisie whose project contains the terrain dispositif.
	 */
	private final Set<Saisie> saisiesCourantes;

	/**
	 * Set by execute before any import, because updateAnomalie gives this nature to every ZHE it
	 * creates for a wrong-treatment anomaly.
	 */
	private NatureZhe natureZheAno;

	/**
	 * updatePU and updateIndividu remove each terrain PU and individual they reach, so after the
	 * walk it holds none of those.
	 */
	private final Collection<ObjetMetier> mortsTerrain;

	/**
	 * Keeps the given map, set and collection themselves rather than copies: the import changes
	 * the caller's map and mortsTerrain in place.
	 */
	public RetourSpatialisation(Shell shell, TraceManager traceManager, Map<ObjetMetier, ObjetMetier> map, ProjetDeSaisie projectCourant, ProjetDeSaisie projectTerrain,
			Set<Saisie> saisiesCourantes, Collection<ObjetMetier> mortsTerrain) {
		this.currentShell = shell;
		this.traces = traceManager;
		this.mapObjetMetier = map;
		this.projetCourant = projectCourant;
		this.projetTerrain = projectTerrain;
		this.saisiesCourantes = saisiesCourantes;
		this.mortsTerrain = mortsTerrain;

	}

	/**
	 * Returns false only when candidates exist and the dialog is cancelled or closed with nothing
	 * selected; with no candidate nothing is shown and true is returned, and per-dispositif
	 * problems go to traces or warnings, not to the result.
	 */
	public boolean execute() {
		boolean ok = true;

		List<Dispositif> dispositifsSpat = new ArrayList<Dispositif>();

		// ajoute un dispositif à la liste pouvant être spatialise
		for (Dispositif dispT : projetTerrain.getDispositifs()) {
			if (dispT.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS) {
				dispositifsSpat.add(dispT);
			}
		}
		// si la liste est non vide ouvre la fênetre pour choisir les dispositifs à spatialiser
		if (dispositifsSpat.size() > 0) {
			// The dialog lists the terrain objects themselves, so each result element is a terrain
			// Dispositif, cast below.
			ListSelectionDialog dialog = new ListSelectionDialog(currentShell, dispositifsSpat.toArray(), new ArrayContentProvider(), AdonisLabelProvider.getInstance(), "Ces dispositifs ont été spatialisés. Choisissez les spatialisations que vous souhaitez importer.");
			dialog.open();
			if (dialog.getResult() != null && dialog.getResult().length > 0) {

				// Looked up case-insensitively before any update runs; if absent it is created
				// white and added to the site library, so a later run finds it.
				for (NatureZhe nature : site.getBibliotheque().getNatureZhe()) {
					if ("traitement inconnu".equalsIgnoreCase(nature.getNom())) {
						natureZheAno = nature;
						break;
					}
				}
				if (natureZheAno == null) {
					natureZheAno = PlateformeFactory.eINSTANCE.createNatureZhe();
					natureZheAno.setNom("traitement inconnu");
					natureZheAno.setCouleur("RGB {255, 255, 255}");
					site.getBibliotheque().getNatureZhe().add(natureZheAno);
				}
				// pour chaque dispositif à spatialiser on import la donnees
				// les individus morts sont abtenus sur le terrain
				for (Object choice : dialog.getResult()) {
					Dispositif dispT = ((Dispositif) choice);
					// A terrain dispositif without a bureau counterpart gets an error trace and is
					// skipped.
					Dispositif dispB = (Dispositif) mapObjetMetier.get(dispT);
					if (dispB == null) {
						traces.ajouteTraceErreur("Le dispositif " + dispT.getNom() + " ne possède pas d'equivalent au bureau.");
						continue;
					}

					// An already spatialized bureau dispositif only triggers the warning; its
					// state and validation date stay unchanged.
					if (DispositifUtil.isSpatialized(dispB)) {
						MessageDialog.openWarning(currentShell, "Dispositif " + dispB.getNom(), "Le dispositif est déjà spatialisé.");
					} else {
						// Snapshot taken before updateDispositif changes dispB, so openEditors can
						// hand the mock the bureau state as it was before the import.
						Dispositif dispositifOrigine = EcoreUtil.copy(dispB);

						updateDispositif(dispT);
						openEditors(dispT, dispB, dispositifOrigine);

						// Reached even when updateDispositif or openEditors only traced or logged
						// errors, since neither throws.
						dispB.setEtat(EtatDispositif.VALIDE);
						dispB.setDateValidation(Calendar.getInstance().getTime());
					}
				}
			} else {
				ok = false;
			}
		}

		return ok;
	}

	/**
	 * ouvre l'éditeur de spatialisation et génére le rapport de spatialisation
	 */
	private void openEditors(Dispositif dispT, Dispositif dispB, Dispositif dispositifBureauOrigine) {
		byte[] bytes = new byte[0];

		// If no saisie's project lists dispT, no editor opens and no report is produced.
		for (Saisie saisie : saisiesCourantes) {
			if (!saisie.getProjetDeSaisie().getDispositifs().contains(dispT)) {
				// le dispositif n'existe pas dans la saisie
				continue;
			} else {
				// The mock is filled first; the editor input and the report below are given only
				// projetCourant and dispB.
				SpatialisationMock.init(projetCourant, saisie, dispT, dispositifBureauOrigine, bytes);
				try {
					SyntheseEditorInput editorInput = new SyntheseEditorInput(projetCourant, dispB);
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese", false);

					// génère le rapport en pdf
					BirtGenerationUtil birt = new BirtGenerationUtil(BirtGenerationUtil.getNomRapportBirtSpatialisation(),
							AdonisLabelProvider.getInstance().getText(dispB), false);
					// The report is named after dispB's label and saved as PDF.
					birt.save("pdf");
				} catch (Exception e) {
					// A failure opening the editor or building the report is only logged, through
					// the impression plug-in's logger.
					ImpressionActivator.getLogger().logError(e);
				}
				break;// assume qu'il n'y a qu'une seule saisie
			}
		}
	}

	/**
	 * Replaces the bureau dispositif's state code and ZHE list with the terrain ones, then merges
	 * blocs and last anomalies; anomalies come last because updateAnomalie resolves their targets
	 * through the map, which the bloc walk extends with each bloc, sous-bloc, PU and individual it
	 * copies in.
	 */
	private void updateDispositif(Dispositif dispT) {
		try {

			ObjetMetier obj = mapObjetMetier.get(dispT);
			if (obj != null) {
				Dispositif dispB = (Dispositif) obj;
				if (dispT.getCodeEtat() != null) {
					// A copy is stored, so the bureau and terrain trees do not share the state
					// code object.
					dispB.setCodeEtat(EcoreUtil.copy(dispT.getCodeEtat()));
				} else {
					dispB.setCodeEtat(null);
				}
				// ZHEs are cleared and re-imported rather than matched, so bureau-only ZHEs of the
				// dispositif are dropped.
				dispB.getZheAvecEpaisseurs().clear();
				for (ZheAvecEpaisseur zhe : dispT.getZheAvecEpaisseurs()) {
					updateZhe(dispB, zhe);
				}
				for (Bloc bloc : dispT.getBlocs()) {
					updateBloc(dispB, bloc);
				}
				for (Anomalie anoT : dispT.getAnomalies()) {
					updateAnomalie(dispB, anoT);
				}
			} else {
				traces.ajouteTraceErreur("Le dispositif " + dispT.getNom() + " ne possède pas d'equivalent au bureau.");
			}
		} catch (Exception e) {
			// A failure here stops the rest of this dispositif's import but keeps what was already
			// changed.
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement du dispositif "
					+ AdonisLabelProvider.getInstance().getText(dispT));
		}
	}

	/**
	 * Applies one terrain anomaly to the bureau object mapped from its target; if the target has
	 * no bureau counterpart the anomaly is skipped with no trace.
	 */
	private void updateAnomalie(Dispositif dispB, Anomalie anoT) {
		try {

			ObjetMetier objB = mapObjetMetier.get(anoT.getObjetMetier());
			if (objB != null) {
				// cree une nouvelle associé a l'objet metier en consquence
				switch (anoT.getTypeAnomalie()) {
				case INDIVIDU_MANQUANT:
					// cree l'individu comme etant mort depuis sur le bureau
					DispositifUtil.setMort(objB, projetCourant);
					objB.setCommentaire("Anomalie de spatialisation : Individu manquant, " + anoT.getDescription());
					break;
				case INDIVIDU_MAUVAIS_TRAITEMENT:
					if (objB instanceof PuIndividuel && anoT.getTraitementConstate() == null) {// n'a pas été spatialisé il faut créer une zhe par individu
						AbstractBloc abloc = ((PuIndividuel) objB).getAbstractBloc();
						// Iterates a copy of the list because deleting each individual also takes
						// it out of the PU's list.
						List<Individu> inds = new ArrayList<Individu>(((PuIndividuel) objB).getIndividus());
						for (Individu ind : inds) {
							ZheAvecEpaisseur zhe = PlateformeFactory.eINSTANCE.createZheAvecEpaisseur();
							zhe.setX(ind.getX());
							zhe.setY(ind.getY());
							zhe.setNatureZhe(natureZheAno);
							zhe.setNumero(IdGeneratorService.getNextIdForZheAvecEpaisseur(abloc));
							// The ZHE is tied to the bloc only through this setter; no list add
							// happens here.
							zhe.setUniteDeParcours(abloc);
							zhe.setCommentaire("Anomalie de spatialisation : " + anoT.getDescription());
							// Repeated on each pass; after the first one the PU is already out of
							// the bloc.
							abloc.getParcellesUnitaire().remove(objB);
							mapObjetMetier.remove(ind);
							// Removes the individual from its container and, being recursive,
							// clears references to it and to its contents.
							EcoreUtil.delete(ind, true);

						}
						mapObjetMetier.remove(objB);
						EcoreUtil.delete(objB, true);
					} else { //PuSurfacique
						// A surface PU with no observed treatment gets a single ZHE at its own
						// coordinates, and is deleted even when it has no bloc.
						if (objB instanceof PuSurfacique && anoT.getTraitementConstate() == null) {
							AbstractBloc abloc = ((PuSurfacique) objB).getAbstractBloc();
							if (abloc != null) {// abloc peut etre nul dans le cas ou elle a ete rajouter uniquement sur terrain
								ZheAvecEpaisseur zhe = PlateformeFactory.eINSTANCE.createZheAvecEpaisseur();
								zhe.setX(((PuSurfacique) objB).getX());
								zhe.setY(((PuSurfacique) objB).getY());
								zhe.setNatureZhe(natureZheAno);
								zhe.setNumero(IdGeneratorService.getNextIdForZheAvecEpaisseur(abloc));
								zhe.setUniteDeParcours(abloc);
								zhe.setCommentaire("Anomalie de spatialisation : " + anoT.getDescription());
								abloc.getParcellesUnitaire().remove(objB);
							}
							mapObjetMetier.remove(objB);
							EcoreUtil.delete(objB, true);
						} else if (objB instanceof ParcelleUnitaire && anoT.getTraitementConstate() != null) { // pas de mauvaise coordonnees et bon traitement assume qu'il n'y a pas de mauvais etat physio
							objB.setCommentaire("Anomalie de spatialisation : " + anoT.getDescription());
						} else if (objB instanceof Individu) {
							PuIndividuel pu = ((Individu) objB).getParcelleUnitaire();
							if (pu != null) {// pu peut etre nul dans le cas ou elle a ete ajouter uniquement sur terrain
								ZheAvecEpaisseur zhe = PlateformeFactory.eINSTANCE.createZheAvecEpaisseur();
								zhe.setX(((Individu) objB).getX());
								zhe.setY(((Individu) objB).getY());
								zhe.setNatureZhe(natureZheAno);
								zhe.setNumero(IdGeneratorService.getNextIdForZheAvecEpaisseur(pu));
								zhe.setUniteDeParcours(pu);
								zhe.setCommentaire("Anomalie de spatialisation : " + anoT.getDescription());
								pu.getIndividus().remove(objB);
							}
							mapObjetMetier.remove(objB);
							EcoreUtil.delete(objB, true);
						}
					}
					break;
				default:
					// Copied with the shared copier; target, type and observed treatment are then
					// set explicitly so the copy points at the bureau object rather than the
					// terrain one.
					Anomalie anoB = (Anomalie) copier.copy(anoT);
					if (anoB.getDescription() == null) {
						anoB.setDescription("");
					}
					anoB.setObjetMetier(objB);
					anoB.setTypeAnomalie(anoT.getTypeAnomalie());
					anoB.setTraitementConstate(anoT.getTraitementConstate());
					dispB.getAnomalies().add(anoB);
					break;
				}
			}
		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement de l'anomalie "
					+ AdonisLabelProvider.getInstance().getText(anoT));
		}
	}

	/**
	 * Appends a copy of a terrain ZHE to the bureau parent, replacing its nature by the library
	 * nature of the same name, compared case-sensitively unlike the lookup in execute; a null
	 * terrain nature never matches.
	 */
	private void updateZhe(UniteDeParcours parentBureau, ZheAvecEpaisseur terrain) {
		try {

			ZheAvecEpaisseur newZhe = (ZheAvecEpaisseur) copier.copy(terrain);

			NatureZhe nature = terrain.getNatureZhe();

			for (NatureZhe naturesite : site.getBibliotheque().getNatureZhe()) {
				if (nature != null && naturesite.getNom().equals(nature.getNom())) {
					newZhe.setNatureZhe(naturesite);
					break;
				}
			}

			// A terrain nature with no library match is added to the site library as is; a ZHE
			// without nature takes the library's first one, and with an empty library get(0)
			// throws, so the ZHE is not added and an error is traced.
			if (newZhe.getNatureZhe() == null) {
				// si la nature n'a pas ete trouve dans la bibliotheque de la base on l'y ajoute, sans nature on prend la premiere
				if (nature != null) {
					site.getBibliotheque().getNatureZhe().add(nature);
				} else {
					nature = site.getBibliotheque().getNatureZhe().get(0);
				}

				newZhe.setNatureZhe(nature);
			}

			parentBureau.getZheAvecEpaisseurs().add(newZhe);

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement de la zhe "
					+ AdonisLabelProvider.getInstance().getText(terrain));
		}
	}

	/**
	 * Existing blocs take the terrain state code and, like the dispositif, the terrain ZHE list in
	 * place of their own; new ones are copied empty and then filled
	 * child by child so that every child goes through the map and the nature lookup.
	 */
	private void updateBloc(Dispositif parentBureau, Bloc blocT) {
		try {

			// Sous-blocs and PUs of an existing bloc are kept and merged below, so bureau-only
			// ones remain unless the cleanup pass drops them.
			ObjetMetier obj = mapObjetMetier.get(blocT);
			// Only the last message assigned is traced: a new bloc whose PU is then removed logs
			// just the PU removal.
			String traceInfo = null;

			Bloc blocB = null;
			if (obj != null) {
				blocB = (Bloc) obj;
				blocB.setCodeEtat(EcoreUtil.copy(blocT.getCodeEtat()));
				blocB.getZheAvecEpaisseurs().clear();
			} else {
				blocB = (Bloc) copier.copy(blocT);
				parentBureau.getBlocs().add(blocB);
				blocB.getZheAvecEpaisseurs().clear();
				blocB.getSousBlocs().clear();
				blocB.getParcellesUnitaire().clear();
				traceInfo = "Import de Bloc " + blocB.getNumero() + " effectué";
				// Registered under the terrain bloc; that key is removed again if the bloc ends up
				// empty.
				mapObjetMetier.put(blocT, blocB);
			}

			for (ZheAvecEpaisseur zhe : blocT.getZheAvecEpaisseurs()) {
				updateZhe(blocB, zhe);
			}
			for (SousBloc sousbloc : blocT.getSousBlocs()) {
				updateSousBloc(blocB, sousbloc);
			}
			for (ParcelleUnitaire pu : blocT.getParcellesUnitaire()) {
				updatePU(blocB, pu);
			}

			// PUs without treatment, or surface PUs whose X or Y is not strictly positive (e.g.
			// X=0), are removed and their ZHEs moved to the bloc, unless the terrain no longer has
			// the PU: it then moved them to its bloc already; collecting first avoids changing the
			// list while iterating it.
			List<ParcelleUnitaire> pusToRemove = new ArrayList<ParcelleUnitaire>();
			// Example: a PuSurfacique at X=5, Y=-1 gives (5 > 0) && (-1 > 0) = false, so it is
			// removed even with a treatment; a PuIndividuel is judged on its treatment alone.
			for (ParcelleUnitaire pu : blocB.getParcellesUnitaire()) {
				if (pu.getTraitement() == null || (pu instanceof PuSurfacique && !((pu.getX() > 0) && (pu.getY() > 0)))) {
					if (mapObjetMetier.containsValue(pu)) {
						blocB.getZheAvecEpaisseurs().addAll(pu.getZheAvecEpaisseurs());
					}
					pusToRemove.add(pu);
					traceInfo = "Pu " + pu.getNumero() + " supprimée (pas de traitement)";
				}
			}
			blocB.getParcellesUnitaire().removeAll(pusToRemove);

			// Empty blocs (no PU, ZHE or sous-bloc) are dropped only for individual-PU dispositifs;
			// a surface-PU dispositif keeps them.
			if (parentBureau.isPuSurfacique() == false && blocB.getParcellesUnitaire().size() == 0 && blocB.getZheAvecEpaisseurs().size() == 0
					&& blocB.getSousBlocs().size() == 0) {
				// Example: a bloc whose only PU lost its treatment and had no ZHE ends with all
				// three counts at zero and goes; had that PU two mapped ZHEs, they were moved to
				// the bloc above and the bloc stays.
				parentBureau.getBlocs().remove(blocB);
				mapObjetMetier.remove(blocT);
				traceInfo = "Bloc " + blocB.getNumero() + " supprimé";

			}

			if (traceInfo != null) {
				traces.ajouteTraceInfo(traceInfo, false);
			}

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement du bloc "
					+ AdonisLabelProvider.getInstance().getText(blocT));
		}
	}

	/**
	 * Same merge as updateBloc one level down, into a sous-bloc of the bureau bloc, with no nested
	 * sous-blocs to walk.
	 */
	private void updateSousBloc(Bloc parentBureau, SousBloc sousBlocT) {
		try {

			ObjetMetier obj = mapObjetMetier.get(sousBlocT);
			SousBloc sousblocB = null;
			String traceInfo = null;
			if (obj != null) {
				sousblocB = (SousBloc) obj;
				sousblocB.setCodeEtat(EcoreUtil.copy(sousBlocT.getCodeEtat()));
				sousblocB.getZheAvecEpaisseurs().clear();
			} else {
				sousblocB = (SousBloc) copier.copy(sousBlocT);
				parentBureau.getSousBlocs().add(sousblocB);
				sousblocB.getZheAvecEpaisseurs().clear();
				sousblocB.getParcellesUnitaire().clear();
				traceInfo = "Import de SousBloc " + sousblocB.getNumero() + " effectué";
				mapObjetMetier.put(sousBlocT, sousblocB);
			}

			for (ZheAvecEpaisseur zhe : sousBlocT.getZheAvecEpaisseurs()) {
				updateZhe(sousblocB, zhe);
			}
			for (ParcelleUnitaire pu : sousBlocT.getParcellesUnitaire()) {
				updatePU(sousblocB, pu);
			}

			List<ParcelleUnitaire> pusToRemove = new ArrayList<ParcelleUnitaire>();
			for (ParcelleUnitaire pu : sousblocB.getParcellesUnitaire()) {
				// Same removal test as in updateBloc; ZHEs of a PU still present as a map value
				// move onto the sous-bloc.
				if (pu.getTraitement() == null || (pu instanceof PuSurfacique && !((pu.getX() > 0) && (pu.getY() > 0)))) {
					if (mapObjetMetier.containsValue(pu)) {
						sousblocB.getZheAvecEpaisseurs().addAll(pu.getZheAvecEpaisseurs());
					}
					pusToRemove.add(pu);
					traceInfo = "Pu " + pu.getNumero() + " supprimée (pas de traitement)";
				}
			}
			sousblocB.getParcellesUnitaire().removeAll(pusToRemove);

			// Unlike blocs, an empty sous-bloc is removed whatever kind of PU the dispositif uses.
			if (sousblocB.getParcellesUnitaire().size() == 0 && sousblocB.getZheAvecEpaisseurs().size() == 0) {
				parentBureau.getSousBlocs().remove(sousblocB);
				mapObjetMetier.remove(sousBlocT);
				traceInfo = "SousBloc " + sousblocB.getNumero() + " supprimé";
			}

			// As in updateBloc, only the last assigned message is traced.
			if (traceInfo != null) {
				traces.ajouteTraceInfo(traceInfo, false);
			}

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement du sous bloc "
					+ AdonisLabelProvider.getInstance().getText(sousBlocT));
		}
	}

	/**
	 * met à jour la pu du bureau correspondant à la pu du terrain, la crée si besoin
	 */
	private ParcelleUnitaire updatePU(AbstractBloc parentBureau, ParcelleUnitaire puT) {
		// Returns the bureau PU even when it has just been removed from its parent, and null if an
		// exception occurs before it is found or copied; the callers shown ignore the result.
		ParcelleUnitaire puB = null;
		try {
			// Done first, so a PU reached by the walk leaves mortsTerrain even if its import then
			// fails.
			mortsTerrain.remove(puT);

			ObjetMetier obj = mapObjetMetier.get(puT);
			boolean haveToRemovePu = false;
			String traceInfo = null;
			if (obj != null) {
				puB = (ParcelleUnitaire) obj;
				// Coordinates are overwritten for any kind of existing PU; dates and the death
				// flag only when both sides are surface PUs.
				puB.setCodeEtat(EcoreUtil.copy(puT.getCodeEtat()));
				puB.setX(puT.getX());
				puB.setY(puT.getY());
				if (puB instanceof PuSurfacique && puT instanceof PuSurfacique) {
					((PuSurfacique)puB).setDateDisparition(((PuSurfacique)puT).getDateDisparition());
					((PuSurfacique)puB).setDateApparition(((PuSurfacique)puT).getDateApparition());
					((PuSurfacique)puB).setMort(((PuSurfacique)puT).isMort());
				}
			} else {
				puB = (ParcelleUnitaire) copier.copy(puT);
				parentBureau.getParcellesUnitaire().add(puB);
				// The copy's contained ZHEs and individuals are dropped so they return one by one
				// through updateZhe and updateIndividu, which resolve and map them.
				puB.getZheAvecEpaisseurs().clear();
				if (puB instanceof PuIndividuel) {
					((PuIndividuel) puB).getIndividus().clear();
				}
				traceInfo = "Import de PU " + puB.getNumero() + " effectué";
				mapObjetMetier.put(puT, puB);
			}

			if (puT.getTraitement() != null) {
				// Matched by name among the protocol treatments of the bureau dispositif; if none
				// matches, puB keeps whatever treatment it had.
				Dispositif disp = DispositifUtil.getParent(parentBureau, Dispositif.class);
				for (Traitement t : disp.getProtocoles().getTraitements()) {
					if (t.getNom().equals(puT.getTraitement().getNom())) {
						puB.setTraitement(t);
						break;
					}
				}
				// For an existing PU this replaces its bureau ZHEs with the terrain ones.
				puB.getZheAvecEpaisseurs().clear();
				for (ZheAvecEpaisseur zhe : puT.getZheAvecEpaisseurs()) {
					updateZhe(puB, zhe);
				}
				if (puT instanceof PuIndividuel) {
					PuIndividuel puIndB = (PuIndividuel) puB;
					for (Individu ind : ((PuIndividuel) puT).getIndividus()) {
						updateIndividu(puIndB, ind);
					}
					// An individual PU left with no individual and no ZHE is dropped; surface PUs
					// are never removed here for being empty.
					if (puIndB.getIndividus().size() == 0 && puB.getZheAvecEpaisseurs().size() == 0) {
						haveToRemovePu = true;
						traceInfo = "PU " + puB.getNumero() + " supprimée (vide)";
					}
				}
			} else { // à supprimer
				// A terrain PU without treatment is removed from the bureau, its ZHEs handed to
				// the parent before the PU is taken out.
				haveToRemovePu = true;
				traceInfo = "PU " + puB.getNumero() + " (aucun traitement)";
				parentBureau.getZheAvecEpaisseurs().addAll(puB.getZheAvecEpaisseurs());
			}

			if (haveToRemovePu) {
				parentBureau.getParcellesUnitaire().remove(puB);
				// With the terrain key gone, later lookups such as updateAnomalie's no longer find
				// this PU, so anomalies on it are skipped.
				mapObjetMetier.remove(puT);
			}

			if (traceInfo != null) {
				traces.ajouteTraceInfo(traceInfo, false);
			}

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement de la pu "
					+ AdonisLabelProvider.getInstance().getText(puT));
		}
		return puB;
	}

	private void updateIndividu(PuIndividuel parentBureau, Individu indT) {
		try {

			ObjetMetier obj = mapObjetMetier.get(indT);
			Individu indB = null;
			// Done before the lookup so a reached individual leaves mortsTerrain even if what
			// follows throws.
			mortsTerrain.remove(indT);

			// An existing individual stays in whichever bureau PU already holds it; only new ones
			// are appended to parentBureau.
			if (obj != null) {
				indB = (Individu) obj;
				indB.setCodeEtat(EcoreUtil.copy(indT.getCodeEtat()));
				indB.setX(indT.getX());
				indB.setY(indT.getY());
				indB.setMort(indT.isMort());
				indB.setDateDisparition(indT.getDateDisparition());
				indB.setDateApparition(indT.getDateApparition());
			} else {
				indB = (Individu) copier.copy(indT);
				parentBureau.getIndividus().add(indB);
				traces.ajouteTraceInfo("Import de Ind " + indB.getNumero() + " effectué", false);
				// Mapped under the terrain individual so anomalies on it resolve to this copy.
				mapObjetMetier.put(indT, indB);
			}

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			traces.ajouteTraceErreur("Une exception est survenue lors du chargement de l'individu "
					+ AdonisLabelProvider.getInstance().getText(indT));
		}
	}

}
