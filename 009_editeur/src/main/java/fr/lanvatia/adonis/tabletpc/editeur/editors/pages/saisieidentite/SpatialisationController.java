/*
 * Drives the spatialisation step of identity capture: it collects the already placed plots,
 * individuals and ZHEs of the current capture project into an ordered set, then moves the user
 * through Plateforme, Dispositif, Bloc, SousBloc, plot and individual by choosing which view the
 * SpatialisationView shows. validateUniteDeParcours and the create methods find or create model
 * objects from what the user typed, register them with SaisieManager, add them to the set and hand
 * over to gereSaisieMesure, which shows a measures view or returns to navigation through goToView.
 * Deletion walks children recursively, and plots of drawn blocs are reset for reuse rather than
 * removed. The last coordinates entered are kept in lastX/lastY and persisted in a MinMaxDouble of
 * the preference resource.
 */
package fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite;

import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.core.util.control.AdonisMultinesInputDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.MinMaxDouble;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.IndView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.MesuresView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.PuIndView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.PuSurfView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.SpatialisationView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.UniteDeParcoursView;
import fr.lanvatia.adonis.tabletpc.editeur.editors.pages.saisieidentite.views.ZheView;
import fr.lanvatia.adonis.tabletpc.saisie.service.MetaDonneesService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

public class SpatialisationController {

	/**
	 * Plots with a treatment, individuals and ZHEs placed so far, in insertion order; this set is
	 * what the recap on pageSaisieIdentite is refreshed with.
	 */
	private LinkedHashSet<ObjetMetier> spatialized;
	private final SpatialisationView sectionPartSpatialisation;
	private final Shell currentShell;
	/**
	 * Set to false in the constructor and never changed; it is only passed on to each view that is
	 * built.
	 */
	private final boolean codeBarreActif;
	/**
	 * Overwritten by every constructor call, so getLastInstance returns the newest controller, or
	 * null before any is built.
	 */
	private static SpatialisationController lastInstance = null;
	/**
	 * Last strictly positive coordinates entered, starting at 1; storeLastXY and loadLastXY
	 * persist them.
	 */
	private int lastX = 1;
	private int lastY = 1;
	/**
	 * Increments passed to the last createPu or createInd call, stored as given with no range
	 * check.
	 */
	private int currentIncrX = 0;
	private int currentIncrY = 0;
	private final PageSaisieIdentite pageSaisieIdentite;

	public static SpatialisationController getLastInstance() {
		return lastInstance;
	}

	public SpatialisationController(
			final SpatialisationView sectionPartSpatialisation,
			final PageSaisieIdentite pageSaisieIdentite) {
		// The shell and page are assigned before initSpatialized, because that call ends in
		// goToView, which may open dialogs on currentShell and refresh the page recap.
		SpatialisationController.lastInstance = this;
		this.sectionPartSpatialisation = sectionPartSpatialisation;
		currentShell = sectionPartSpatialisation.getSection().getShell();
		this.pageSaisieIdentite = pageSaisieIdentite;
		codeBarreActif = false;
		initSpatialized();
	}

	/**
	 * A pair is kept only if both values are positive, so for example (0, 5) leaves lastX/lastY
	 * unchanged.
	 */
	private void changeLastXY(final int x, final int y) {
		if (x > 0 && y > 0) {
			lastX = x;
			lastY = y;
		}
	}

	private void changeCurrentIncrXY(final int incrX, final int incrY) {
		currentIncrX = incrX;
		currentIncrY = incrY;

	}

	public int getLastX() {
		return lastX;
	}

	public int getLastY() {
		return lastY;
	}

	public int getCurrentIncrX() {
		return currentIncrX;
	}

	public int getCurrentIncrY() {
		return currentIncrY;
	}

	public SpatialisationView getSectionPartSpatialisation() {
		return sectionPartSpatialisation;
	}

	public LinkedHashSet<ObjetMetier> getSpatialized() {
		return spatialized;
	}

	/**
	 * Crée la liste des Individu et PU spatialisés
	 */
	private void initSpatialized() {
		// A new set is built on each call, so when goToView calls this again with a null object,
		// earlier content is discarded and rebuilt from the model.
		spatialized = new LinkedHashSet<ObjetMetier>();

		final Parcours parcours = new Parcours() {

			@Override
			public void parcoursPuSurfacique(final PuSurfacique pu) {
				// A surfacic plot counts as placed only with a treatment and both coordinates
				// above zero; an individual plot needs only a treatment.
				if (pu.getTraitement() != null && pu.getX() > 0
						&& pu.getY() > 0) {
					spatialized.add(pu);
				} else {
					checkPuMauvaisTraitement(pu);
				}
			}

			@Override
			public void parcoursPuIndividuel(final PuIndividuel pu) {
				if (pu.getTraitement() != null) {
					spatialized.add(pu);
				} else {
					checkPuMauvaisTraitement(pu);
				}
			}

			/**
			 * si le traitement de la parcelle est absent alors recherche une
			 * anomalie de traitement incorrect pour la positionner
			 */
			private void checkPuMauvaisTraitement(final ParcelleUnitaire pu) {
				// A plot with no treatment but with an INDIVIDU_MAUVAIS_TRAITEMENT anomaly gets
				// the placeholder treatment here; it is not added to the set during this pass.
				if (pu.getTraitement() == null
						&& DispositifUtil
								.getAnomalie(
										pu,
										TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) != null) {
					pu.setTraitement(SpatialisationUtils
							.createTraitementFaux());
				}
			}

			@Override
			public void parcoursIndividu(final Individu ind) {
				spatialized.add(ind);
			}

			/**
			 * Ajoute les ZHE avec épaisseur dans la liste des spatialisés
			 */
			@Override
			public void parcoursZhe(final ZheAvecEpaisseur zhe) {
				spatialized.add(zhe);
			}
		};
		parcours.setAscendant(false);
		for (final Dispositif d : SaisieManager.getInstance()
				.getCurrentProjetDeSaisie().getDispositifs()) {
			parcours.parcours(d);
		}
		// Runs once the set is complete, so the Plateforme view and any completion message reflect
		// every collected object.
		goToView(SaisieManager.getInstance().getCurrentProjetDeSaisie()
				.getPlateforme(), false);
		// loadLastXY does nothing when the set is empty, so a project with nothing placed keeps
		// the default coordinates of 1.
		loadLastXY();
	}

	/**
	 * Both overloads pass null for the missing arguments; only a ZheView is shown, and the ZHE
	 * itself is built later by createZhe.
	 */
	public void addZhe(final UniteDeParcours objParent) {
		addZhe(objParent, null);
	}

	public void addZhe(final UniteDeParcours objParent, final NatureZhe nature) {
		addZhe(objParent, nature, null);
	}

	public void addZhe(final UniteDeParcours objParent,
			final NatureZhe nature, final String comment) {
		// A null parent is ignored and no view is shown.
		if (objParent != null) {
			final ZheView view = new ZheView(sectionPartSpatialisation
					.getClient(), SWT.NONE, this, objParent, comment);
			view.setNature(nature);
			sectionPartSpatialisation.showView(view);
		}
	}

	/**
	 * Crée une nouvelle ZHE avec sa nature.
	 */
	public ZheAvecEpaisseur createZhe(final UniteDeParcours objParent,
			final NatureZhe nature, final int x, final int y,
			final String zheComment) {
		// The coordinates are recorded first, through changeLastXY, so non-positive values do not
		// overwrite the remembered ones.
		changeLastXY(x, y);
		final ZheAvecEpaisseur newZhe = PlateformeFactory.eINSTANCE
				.createZheAvecEpaisseur();
		newZhe.setNatureZhe(nature);
		newZhe.setX(x);
		newZhe.setY(y);
		newZhe.setCommentaire(zheComment);
		final ProjetDeSaisie projet = SaisieManager.getInstance()
				.getCurrentProjetDeSaisie();
		// The ZHE number comes from the generator for the whole plateforme, not from the parent
		// unit.
		final int numeroGenerated = IdGeneratorService
				.getNextIdForZheAvecEpaisseur(projet.getPlateforme());
		newZhe.setNumero(numeroGenerated);
		objParent.getZheAvecEpaisseurs().add(newZhe);

		// Met a jour l'AdonisIndexer
		SaisieManager.getInstance().getAdonisIndexer().getSetZHE().add(newZhe);
		getSpatialized().add(newZhe);
		pageSaisieIdentite.refreshRecapitulatifInput(getSpatialized());
		return newZhe;
	}

	/**
	 * Valide les données de spatiaslisation fournie par la navigation
	 */
	public void validateUniteDeParcours(final UniteDeParcours objParent,
			final String numero) {
		// The typed value is read by parent type: a dispositif name under a Plateforme, a bloc
		// number under a Dispositif, a sous-bloc number under a Bloc that wants sous-blocs; any
		// other parent is just shown again with dontAskQuestion set to true.
		if (objParent instanceof Plateforme) {
			Dispositif selected = null;
			for (final Dispositif d : SaisieManager.getInstance()
					.getCurrentProjetDeSaisie().getDispositifs()) {
				// Exact, case-sensitive match on the dispositif name; the first match wins.
				if (d.getNom().equals(numero)) {
					selected = d;
					break;
				}
			}
			if (selected != null) {
				// Passing false means no code association is started when moving down to a unit;
				// the unit becomes current and shows measures if it has variables.
				gereSaisieMesure(selected, null, selected, false);
			} else {
				MessageDialog
						.openError(
								currentShell,
								"Nom de dispositif incorrect !",
								"Merci de saisir un nom de dispositif compris dans le projet de saisie.");
			}
		} else if (objParent instanceof Dispositif) {
			Bloc selected = null;
			// Input that isIntegerPositive rejects leaves selected null without searching.
			if (StringUtil.isIntegerPositive(numero)) {
				final int numRecherche = Integer.parseInt(numero);
				for (final Bloc b : ((Dispositif) objParent).getBlocs()) {
					if (b.getNumero() == numRecherche) {
						selected = b;
						break;
					}
				}
			}
			// Only a sans-tirage dispositif may get a new bloc. The generated id is used unless a
			// positive number was typed: with a generated 4 and a typed 7, a warning is shown and
			// the bloc is numbered 7; with "abc" typed, it is numbered 4.
			if (selected == null
					&& SpatialisationUtils.isSansTirage(objParent)) {
				// en cas de dispositif sans tirage, le bloc peut ne pas
				// exister, il faut
				// le créer
				selected = PlateformeFactory.eINSTANCE.createBloc();
				selected.setCreationManuelle(true);
				selected.setDispositif((Dispositif) objParent);
				final int idGen = IdGeneratorService.getNextIdForBloc(
						(Dispositif) objParent);
				if (StringUtil.isIntegerPositive(numero)) {
					if (idGen != Integer.parseInt(numero)) {
						MessageDialog
								.openWarning(
										currentShell,
										"Numéro incohérent",
										"Attention, les numéros de blocs ne vont plus se suivre!");
					}
					selected.setNumero(Integer.parseInt(numero));
				} else {
					selected.setNumero(idGen);
				}
				// sauvegarde dans l'indexeur Adonis
				SaisieManager.getInstance().getAdonisIndexer().getSetBloc()
						.add(selected);
				// The bloc is registered in both the indexer and the SaisieManager map, so later
				// lookups can find it.
				SaisieManager.getInstance().addObjetMetierToMap(selected,
						TypeUniteParcours.BLOC);
			}
			if (selected != null) {
				gereSaisieMesure(selected, null, selected, false);
			} else {
				// The error text depends on whether the dispositif is drawn (an existing number is
				// required) or sans tirage (a positive integer is required).
				if (!SpatialisationUtils.isSansTirage(objParent)) {
					MessageDialog
							.openError(
									currentShell,
									"Numéro de bloc incorrect !",
									"Merci de saisir un numéro de bloc existant.");
				} else {
					MessageDialog
							.openError(
									currentShell,
									"Numéro de bloc incorrect !",
									"Merci de saisir un numéro de bloc entier positif.");
				}
			}
		} else if (objParent instanceof Bloc) {
			// When the bloc does not want sous-blocs, the else branch goes straight to the bloc
			// view, which lists its plots.
			if (SpatialisationUtils.isWantSousBloc((Bloc) objParent)) {
				SousBloc selected = null;
				if (StringUtil.isIntegerPositive(numero)) {
					for (final SousBloc b : ((Bloc) objParent).getSousBlocs()) {
						if (b.getNumero() == Integer.parseInt(numero)) {
							selected = b;
							break;
						}
					}
				}
				if (selected == null
						&& SpatialisationUtils.isSansTirage(objParent)) {
					selected = PlateformeFactory.eINSTANCE.createSousBloc();
					selected.setCreationManuelle(true);
					selected.setBloc((Bloc) objParent);
					// Sous-bloc numbers are generated per dispositif, found from the bloc, not per
					// bloc.
					final int idGen = IdGeneratorService
							.getNextIdForSousBloc(DispositifUtil
									.getDispositifFrom(objParent));
					if (StringUtil.isIntegerPositive(numero)) {
						if (idGen != Integer.parseInt(numero)) {
							MessageDialog
									.openWarning(
											currentShell,
											"Numéro incohérent",
											"Attention, les numéros de sous blocs ne vont plus se suivre!");
						}
						selected.setNumero(Integer.parseInt(numero));
					} else {
						selected.setNumero(idGen);
					}
					// sauvegarde dans l'indexeur Adonis
					SaisieManager.getInstance().getAdonisIndexer()
							.getSetSousBloc().add(selected);
					SaisieManager.getInstance().addObjetMetierToMap(selected,
							TypeUniteParcours.SOUS_BLOC);
				}
				if (selected != null) {
					gereSaisieMesure(selected, null, selected, false);
				} else {
					if (!SpatialisationUtils.isSansTirage(objParent)) {
						MessageDialog
								.openError(
										currentShell,
										"Numéro de sous bloc incorrect !",
										"Merci de saisir un numéro de sous bloc existant.");
					} else {
						MessageDialog
								.openError(
										currentShell,
										"Numéro de sous bloc incorrect !",
										"Merci de saisir un numéro de sous bloc entier positif.");
					}
				}
			} else {
				// dontAskQuestion true skips the completion message for this bloc.
				goToView(objParent, true);
			}
		} else {
			goToView(objParent, true);
		}

	}

	/**
	 * Places a plot in a bloc or sous-bloc; a null or empty treatment name does nothing. The name
	 * is matched case-insensitively against the treatments available for the bloc. An unknown name
	 * with no anomaly type asks whether to go on as INDIVIDU_MAUVAIS_TRAITEMENT.
	 */
	public void createPu(final AbstractBloc objParent,
			final String traitement, TypeAnomalie typeAno, final int x, final int y,
			final int incrX, final int incrY) {
		if (traitement != null && !traitement.isEmpty()) {
			changeLastXY(x, y);
			changeCurrentIncrXY(incrX, incrY);

			ParcelleUnitaire puCreated = null;
			final List<Traitement> traitements = SpatialisationUtils.getListTraitementAvailableFromABlocOrProto(
					objParent, null);
			Traitement trtSelected = null;
			for (final Traitement trt : traitements) {
				if (trt.getNom().equalsIgnoreCase(traitement)) {
					trtSelected = trt;
					break;
				}
			}
			if (trtSelected == null && typeAno == null) {
				final boolean ok = MessageDialog
						.openQuestion(
								currentShell,
								"Traitement inconnu",
								"Le traitement spécifié n'est pas prévu pour ce bloc. \n"
										+ "Souhaitez vous créer la parcelle avec une anomalie Traitement inconnu?");
				if (!ok) {
					return;
				}
				typeAno = TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT;
			}

			// These are the plots still waiting for placement. In a drawn bloc, none left means
			// creation stops here; a sans-tirage bloc goes on, and createPuIternal builds a new
			// plot.
			final List<ParcelleUnitaire> incompletes = SpatialisationUtils
					.findIncompletes(objParent, trtSelected);
			if (incompletes.isEmpty()
					&& !(SpatialisationUtils.isSansTirage(objParent))) {
				MessageDialog
						.openWarning(
								currentShell,
								"Création impossible",
								"Toutes les parcelles ont été affectées vous ne pouvez pas en créer une nouvelle");
				return;
			}

			Anomalie ano = null;
			// The list offers the placeholder treatment at index 0, followed by the protocol
			// treatments. The chosen one becomes trtSelected, and it is recorded as
			// traitementConstate only when it is a real treatment. Cancelling the list returns
			// without creating anything, although lastXY and the increments are already updated.
			if (typeAno == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
				// Traitement inconnu
				final Traitement trtFaux = SpatialisationUtils
						.createTraitementFaux();
				final ListDialog dialog = new ListDialog(currentShell);
				dialog.setTitle("Traitement inconnu");
				dialog
						.setMessage("Sélectionner le traitement observé, ou choisissez le Traitement Inconnnu.");
				dialog.setLabelProvider(AdonisLabelProvider.getInstance());
				dialog.setContentProvider(new ArrayContentProvider());
				final List<Traitement> trts = new ArrayList<Traitement>(DispositifUtil
						.getDispositifFrom(objParent).getProtocoles()
						.getTraitements());
				trts.add(0, trtFaux);
				dialog.setInput(trts.toArray());
				if (dialog.open() == Window.OK && dialog.getResult() != null
						&& dialog.getResult().length > 0) {
					trtSelected = (Traitement) dialog.getResult()[0];
					final InputDialog inputdialog = new AdonisMultinesInputDialog(
							currentShell, "Commentaire",
							"Commentaire sur l'anomalie (Traitement Incorrect):  ", "");
					ano = PlateformeFactory.eINSTANCE.createAnomalie();
					ano.setTypeAnomalie(typeAno);
					// If the comment dialog is cancelled, the anomaly is still created, with no
					// description.
					if (inputdialog.open() == Window.OK) {
						ano.setDescription(
								inputdialog.getValue());
					}
					if (trtSelected != trtFaux) {
						// enregistre le traitement constaté
						ano.setTraitementConstate((Traitement) dialog.getResult()[0]);
					}

					MessageDialog
							.openInformation(
									currentShell,
									"Traitement en anomalie sélectionné : ",
									AdonisLabelProvider.getInstance()
											.getText(trtSelected));

				} else {
					return;
				}
			} else if (typeAno == TypeAnomalie.INDIVIDU_MANQUANT) {
				ano = PlateformeFactory.eINSTANCE.createAnomalie();
				ano.setTypeAnomalie(typeAno);
				final InputDialog inputdialog = new AdonisMultinesInputDialog(
						currentShell, "Commentaire",
						"Commentaire sur l'anomalie (Individu/Pu manquant(e)): ", "");
				if (inputdialog.open() == Window.OK) {
					ano.setDescription(
							inputdialog.getValue());
				}
			}
			if (trtSelected != null) {
				puCreated = createPuIternal(objParent, x, y, trtSelected, ano,
						incompletes);
				if (puCreated != null) {
					// true lets gereSaisieMesure start code association for a newly placed plot.
					gereSaisieMesure(puCreated, ano, puCreated, true);
				}
			} else {
				MessageDialog
						.openInformation(currentShell, "Traitement inconnu",
								"Merci de saisir un traitement.");
				return;
			}
		}
	}

	/**
	 * A new plot is built only when no incomplete plot is left and the bloc is sans tirage;
	 * otherwise the first incomplete plot is reused. A drawn bloc with none left returns null. For
	 * a new plot, isSurfacique sets the type and the generator numbers it per dispositif.
	 */
	private ParcelleUnitaire createPuIternal(final AbstractBloc objParent,
			final int x, final int y, final Traitement trtSelected,
			final Anomalie ano, final List<ParcelleUnitaire> incompletes) {
		ParcelleUnitaire puCreated = null;
		if (incompletes.isEmpty()
				&& SpatialisationUtils.isSansTirage(objParent)) {
			if (SpatialisationUtils.isSurfacique(objParent)) {
				puCreated = PlateformeFactory.eINSTANCE.createPuSurfacique();
			} else {
				puCreated = PlateformeFactory.eINSTANCE.createPuIndividuel();
			}
			puCreated.setAbstractBloc(objParent);
			final int newNumero = IdGeneratorService.getNextIdForPU(DispositifUtil
					.getDispositifFrom(objParent));
			puCreated.setNumero(newNumero);
			objParent.getParcellesUnitaire().add(puCreated);
			// sauvegarde dans l'indexeur Adonis
			SaisieManager.getInstance().getAdonisIndexer().getSetPU()
					.add(puCreated);
			SaisieManager.getInstance().addObjetMetierToMap(puCreated,
					TypeUniteParcours.PARCELLE);
		} else if (!incompletes.isEmpty()) {
			puCreated = incompletes.get(0);
		}
		if (puCreated != null) {
			getSpatialized().add(puCreated);
			puCreated.setTraitement(trtSelected);
			// Coordinates and appearance date are set only on surfacic plots with both coordinates
			// nonzero; individual plots keep their coordinates unchanged.
			if (puCreated instanceof PuSurfacique && x != 0 && y != 0) {
				puCreated.setX(x);
				puCreated.setY(y);
				((PuSurfacique) puCreated).setDateApparition(Calendar
						.getInstance().getTime());
			}
			// The anomaly is linked to the plot, replaces the plot comment with its description
			// and joins the dispositif anomalies; a surfacic plot reported missing is also marked
			// dead.
			if (ano != null) {
				ano.setObjetMetier(puCreated);
				puCreated.setCommentaire("Anomalie de spatialisation:\n"
						+ ano.getDescription());
				DispositifUtil.getDispositifFrom(puCreated).getAnomalies()
						.add(ano);
				if (ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT
						&& puCreated instanceof PuSurfacique) {
					DispositifUtil.setMort(puCreated, SaisieManager
							.getInstance().getCurrentProjetDeSaisie());
				}
			}
			// For an individual plot that expects 5 individuals with 2 already entered, the
			// message starts "Compléter la parcelle" and asks for 3 more. The dialog opens only
			// when resteASaisir is positive, so surfacic plots never show it.
			int resteASaisir = 0;
			int nbInd = 0;
			if (puCreated instanceof PuIndividuel) {
				final PuIndividuel puInd = (PuIndividuel) puCreated;
				nbInd = SpatialisationUtils.nbIndividusZheInconnuSaisie(puInd);
				resteASaisir = puInd.getNbIndividus() - nbInd;
			}
			String message = "Nouvelle parcelle créée:";
			if (nbInd > 0) {
				message = "Compléter la parcelle:";
			}
			message += AdonisLabelProvider.getInstance().getText(puCreated);
			if (resteASaisir > 0) {
				message += ".\n Vous devez encore saisir " + resteASaisir
						+ " individus.";
				MessageDialog.openInformation(currentShell, "Création",
						message);
			}
		}
		return puCreated;
	}

	/**
	 * @return La nature ZHE "traitement inconnu", créée si elle n'existe pas
	 */
	private NatureZhe getNatureZHETraitementInconnu() {
		// A copy of the resource list is searched for a case-insensitive "traitement inconnu". If
		// none is found, one is created in white and added to the resource, so later calls reuse
		// it.
		final List<NatureZhe> natures = new ArrayList<NatureZhe>(
				SaisieManager.getInstance()
						.getAdonisFileRessource().getListeNaturesZhe());

		NatureZhe natureZheAno = null;
		for (final NatureZhe nature : natures) {
			if ("traitement inconnu".equalsIgnoreCase(nature.getNom())) {
				natureZheAno = nature;
				break;
			}
		}
		if (natureZheAno == null) {
			natureZheAno = PlateformeFactory.eINSTANCE.createNatureZhe();
			natureZheAno.setNom("traitement inconnu");
			natureZheAno.setCouleur("RGB {255, 255, 255}");
			SaisieManager.getInstance().getAdonisFileRessource()
					.addNatureZhe(natureZheAno);
		}
		return natureZheAno;
	}

	/**
	 * Crée un individu dans un PU individuel, avec une éventuelle anomalie
	 * 
	 * @param puParent
	 *            Le PU individuel courant
	 */
	public void createInd(final PuIndividuel puParent, final int x,
			final int y, final int incrX, final int incrY,
			final TypeAnomalie typeAno) {
		// A non-positive coordinate creates nothing and just shows the plot view again.
		if (x > 0 && y > 0) {
			Anomalie ano = null;
			changeLastXY(x, y);
			changeCurrentIncrXY(incrX, incrY);
			if (typeAno != null) {
				final Dispositif dispoCourant = DispositifUtil
						.getDispositifFrom(puParent);
				ano = PlateformeFactory.eINSTANCE.createAnomalie();
				ano.setTypeAnomalie(typeAno);
				// When the plot already carries the placeholder treatment, the description of its
				// own wrong-treatment anomaly is reused instead of asking for a new comment.
				if (typeAno == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT
						&& SpatialisationUtils
								.isTraitementFaux(puParent, false)) {
					for (final Anomalie anoPu : dispoCourant.getAnomalies()) {
						if (anoPu.getObjetMetier() == puParent
								&& anoPu.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
							ano.setDescription(
									anoPu.getDescription());
							break;
						}
					}
				} else {
					final InputDialog inputdialog = new AdonisMultinesInputDialog(
							currentShell, "Commentaire "
									+ typeAno.getLiteral(),
							"Commentaire sur l'anomalie ("
									+ typeAno.getLiteral() + "): ", "");
					if (inputdialog.open() == Window.OK) {
						ano.setDescription(
								inputdialog.getValue());
					}
				}
				// No Individu is built for a wrong treatment. A "traitement inconnu" ZHE is placed
				// at the same coordinates and carries the anomaly, and the method returns before
				// the add below, because createZheTraitementFaux already adds it to the
				// dispositif.
				if (typeAno == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
					createZheTraitementFaux(puParent, x, y, ano);
					goToView(puParent, false);
					return;
				}
				dispoCourant.getAnomalies().add(ano);
			}
			final Individu indCreated = PlateformeFactory.eINSTANCE
					.createIndividu();
			indCreated.setDateApparition(Calendar.getInstance().getTime());
			// Individual numbers are generated per dispositif of the parent plot.
			final int numeroGenerated = IdGeneratorService
					.getNextIdForIndividu(DispositifUtil.getDispositifFrom(puParent));
			indCreated.setNumero(numeroGenerated);

			indCreated.setX(x);
			indCreated.setY(y);
			puParent.getIndividus().add(indCreated);

			// Met a jour l'Adonis Indexer
			SaisieManager.getInstance().getAdonisIndexer().getSetIndividu()
					.add(indCreated);
			SaisieManager.getInstance().addObjetMetierToMap(indCreated,
					TypeUniteParcours.INDIVIDU);
			getSpatialized().add(indCreated);
			// Only a missing individual is marked dead and gets the anomaly linked to it.
			if (typeAno == TypeAnomalie.INDIVIDU_MANQUANT) {
				DispositifUtil.setMort(indCreated, SaisieManager.getInstance()
						.getCurrentProjetDeSaisie());
				ano.setObjetMetier(indCreated);
			}
			// The parent plot is the view to return to when the new individual has no variables to
			// measure.
			gereSaisieMesure(puParent, ano, indCreated, true);
		} else {
			goToView(puParent, false);
		}
	}

	/**
	 * Computes metadata from the previous current object to the new one, then makes the new one
	 * current. Because && binds tighter than ||, measures are shown when the object has variables
	 * and either there is no anomaly or the anomaly is a wrong treatment on a dead object. A
	 * missing individual, for example, goes back to objToShowInNoVariable.
	 */
	private void gereSaisieMesure(final ObjetMetier objToShowInNoVariable,
			final Anomalie ano, final ObjetMetier objCreated,
			final boolean useCodeAssociation) {
		MetaDonneesService.compute(SaisieManager.getInstance()
				.getObjetMetierCurrent(), objCreated);
		SaisieManager.getInstance().setObjetMetierCurrent(objCreated);
		if (SaisieManager.getInstance().isAssociationCodeIdentite()
				&& useCodeAssociation) {
			sectionPartSpatialisation.codeAssociation();
		}
		if (SaisieManager.getInstance().hasVariables(objCreated)
				&& (ano == null || ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT
						&& DispositifUtil.estMort(objCreated))) {
			sectionPartSpatialisation.updateFilAriane();
			final MesuresView view = new MesuresView(sectionPartSpatialisation
					.getClient(), SWT.NONE, this, objCreated);
			sectionPartSpatialisation.showView(view);
		} else {
			goToView(objToShowInNoVariable, false);
		}
	}

	/**
	 * Crée une ZHE traitement faux
	 */
	public void createZheTraitementFaux(final UniteDeParcours objParent,
			final int x, final int y, final Anomalie anomalie) {
		// createZhe also updates lastXY, the spatialized set and the recap; here the anomaly is
		// added to the parent's dispositif and linked to the new ZHE.
		final NatureZhe natureZheAno = getNatureZHETraitementInconnu();
		final ZheAvecEpaisseur zhe = createZhe(objParent, natureZheAno, x, y,
				"Anomalie de spatialisation\n" + anomalie.getDescription());
		DispositifUtil.getDispositifFrom(objParent).getAnomalies().add(anomalie);
		anomalie.setObjetMetier(zhe);
	}

	/**
	 * Supprime la spatialisation d'un élément, après confirmation si demandée
	 */
	public void delete(final ObjetMetier element, final boolean askConfirm) {
		// The question names only the simple class name of the element. Only a confirmed deletion
		// navigates to the parent; without confirmation, the caller chooses the next view.
		boolean ok = true;
		if (askConfirm) {
			ok = MessageDialog.openQuestion(currentShell, "Suppression",
					"Valider la suppression de l'élément: "
							+ element.getClass().getSimpleName() + "?");
		}
		if (ok) {
			ObjetMetier parent = null;
			if (askConfirm) {
				parent = removeSpatialisation(element);
				goToView(parent, false);
			} else {
				parent = removeSpatialisation(element);
			}
		}
	}

	/**
	 * Children are copied before the recursion, because deleting them changes the model lists;
	 * deletion goes depth first, clearing dependencies and removing each object from the
	 * SaisieManager map and resource.
	 */
	public ObjetMetier performDeleteAndChildren(final ObjetMetier element) {
		final ObjetMetier parent = DispositifUtil.getParent(element);
		final List<ObjetMetier> objetsFils = new ArrayList<ObjetMetier>(
				DispositifUtil.getChildren(element));
		removeSpatialisationDependencies(element);
		for (final ObjetMetier obj : objetsFils) {
			performDeleteAndChildren(obj);
		}
		SaisieManager.getInstance().deleteToMapAndRessource(element);
		// A plot of a drawn bloc is reset to no treatment and coordinates 0 and put back in the
		// bloc's plot list instead of being removed, so it is available as an incomplete plot
		// again.
		if (element instanceof ParcelleUnitaire
				&& parent instanceof AbstractBloc
				&& !SpatialisationUtils.isSansTirage(parent)) {
			// c'était une parcelle d'un bloc tirage donc il faut la réutiliser
			// pour d'autres zones à l'avenir
			final ParcelleUnitaire pu = (ParcelleUnitaire) element;
			pu.setTraitement(null);
			pu.setX(0);
			pu.setY(0);
			((AbstractBloc) parent).getParcellesUnitaire().add(pu);
		} else {
			EcoreUtil.remove(element);
		}
		return parent;
	}

	/**
	 * When canDelete refuses, the element and its children stay in the model with their
	 * spatialisation cleared, and sauver runs at every level of the recursion; either way the
	 * parent is returned.
	 */
	private ObjetMetier removeSpatialisation(final ObjetMetier element) {
		if (SpatialisationUtils.canDelete(element)) {
			return performDeleteAndChildren(element);
		} else {
			final ObjetMetier parent = DispositifUtil.getParent(element);
			final List<ObjetMetier> objetsFils = new ArrayList<ObjetMetier>(
					DispositifUtil.getChildren(element));
			removeSpatialisationDependencies(element);
			for (final ObjetMetier obj : objetsFils) {
				removeSpatialisation(obj);
			}
			SaisieManager.getInstance().sauver();
			return parent;
		}
	}

	private void removeSpatialisationDependencies(final ObjetMetier element) {
		getSpatialized().remove(element);
		// Matching anomalies are collected first and removed afterwards, so the dispositif list is
		// not changed while it is being iterated; EcoreUtil.equals compares structurally, not by
		// identity.
		final List<Anomalie> existantes = new ArrayList<Anomalie>();
		final Dispositif dispoCourant = DispositifUtil.getDispositifFrom(element);
		if (dispoCourant != null) {
			for (final Anomalie ano : dispoCourant.getAnomalies()) {
				if (EcoreUtil.equals(ano.getObjetMetier(), element)) {
					existantes.add(ano);
				}
			}
		}
		for (final Anomalie ano : existantes) {
			EcoreUtil.remove(ano);
		}
		if (element instanceof ParcelleUnitaire) {
			((ParcelleUnitaire) element).setTraitement(null);
		}
		if (element instanceof PuSurfacique) {
			((PuSurfacique) element).setMort(false);
			((PuSurfacique) element).setIdRfidCodeBarre("");
			((PuSurfacique) element).setDateDisparition(null);
		}
		if (element instanceof Individu) {
			((Individu) element).setMort(false);
			((Individu) element).setDateDisparition(null);
			((Individu) element).setIdRfidCodeBarre("");
		}
		// Coordinates go back to 0, which initSpatialized reads as not placed for surfacic plots.
		element.setCodeEtat(null);
		element.setCommentaire("");
		element.setX(0);
		element.setY(0);
	}

	/**
	 * lance un supprimer depuis les données d'un UniteDeParcour et son numéro
	 * saisi par la navigation
	 */
	public void delete(final UniteDeParcours objParent, final String numero) {
		// Only bloc numbers under a Dispositif, and sous-bloc numbers under a Bloc that wants
		// sous-blocs, are handled; unknown numbers and objects that canDelete refuses are ignored
		// without a message.
		if (objParent instanceof Dispositif) {
			Bloc selected = null;
			if (StringUtil.isIntegerPositive(numero)) {
				for (final Bloc b : ((Dispositif) objParent).getBlocs()) {
					if (b.getNumero() == Integer.parseInt(numero)) {
						selected = b;
						break;
					}
				}
			}
			if (selected != null && SpatialisationUtils.canDelete(selected)) {
				delete(selected, true);
			}
		} else if ((objParent instanceof Bloc)) {
			ObjetMetier selected = null;
			if (SpatialisationUtils.isWantSousBloc((Bloc) objParent)) {
				if (StringUtil.isIntegerPositive(numero)) {
					for (final SousBloc b : ((Bloc) objParent).getSousBlocs()) {
						if (b.getNumero() == Integer.parseInt(numero)) {
							selected = b;
							break;
						}
					}
				}
				if (selected != null && SpatialisationUtils.canDelete(selected)) {
					delete(selected, true);
				}
			}
		}
	}

	/**
	 * Refreshes the recap, computes metadata, makes the object current and updates the breadcrumb
	 * before choosing a view. Units show a list view, blocs and sous-blocs show a plot view,
	 * individual plots show an individual view, other objects climb to their parent, and null
	 * rebuilds the set from the model.
	 */
	public void goToView(ObjetMetier objetToView, final boolean dontAskQuestion) {
		final ObjetMetier lastObjetMetier = SaisieManager.getInstance()
				.getObjetMetierCurrent();
		pageSaisieIdentite.refreshRecapitulatifInput(getSpatialized());
		MetaDonneesService.compute(lastObjetMetier, objetToView);
		SaisieManager.getInstance().setObjetMetierCurrent(objetToView);
		sectionPartSpatialisation.updateFilAriane();
		if (objetToView instanceof Plateforme) {
			gotoViewCommonUnite((UniteDeParcours) objetToView, "Dispositifs",
					dontAskQuestion);

		} else if (objetToView instanceof Dispositif) {
			gotoViewCommonUnite((UniteDeParcours) objetToView, "Blocs",
					dontAskQuestion);

		} else if (objetToView instanceof Bloc) {
			final Bloc bloc = (Bloc) objetToView;
			if (SpatialisationUtils.isWantSousBloc(bloc)) {
				gotoViewCommonUnite(bloc, "Sous blocs", dontAskQuestion);
			} else {
				// The completion message is shown only when arriving from another object, so
				// staying on the same bloc does not repeat it.
				if (!dontAskQuestion
						&& SpatialisationUtils.isSpatialisationComplete(bloc)
						&& bloc != lastObjetMetier) {
					MessageDialog
							.openInformation(
									currentShell,
									"Spatialisation terminée pour ce bloc",
									"Tous les traitements destinés à ce bloc ("
											+ bloc.getNumero()
											+ ") sont déjà affectés.");
				}
				gotoViewCommonAbstractBloc(bloc);
			}
		} else if (objetToView instanceof SousBloc) {
			final SousBloc sousBloc = (SousBloc) objetToView;
			if (!dontAskQuestion
					&& SpatialisationUtils.isSpatialisationComplete(sousBloc)
					&& sousBloc != lastObjetMetier) {
				MessageDialog
						.openInformation(
								currentShell,
								"Spatialisation terminée pour ce sous bloc",
								"Tous les traitements destinés à ce sous bloc ("
										+ sousBloc.getNumero()
										+ ") sont affectés.");
			}
			gotoViewCommonAbstractBloc(sousBloc);
		} else if (objetToView instanceof PuIndividuel) {
			final PuIndividuel puInd = (PuIndividuel) objetToView;
			final Dispositif dispCourant = DispositifUtil
					.getDispositifFrom(objetToView);
			// A plot marked missing gets no individual entry, and the view climbs to its parent.
			for (final Anomalie ano : dispCourant.getAnomalies()) {
				if (ano.getObjetMetier() == objetToView
						&& ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT) {
					goToView(DispositifUtil.getParent(objetToView), false);
					return;
				}
			}
			boolean onlyZHE = false;
			final int elementsSaisis = SpatialisationUtils
					.nbIndividusZheInconnuSaisie(puInd);
			// A plot is full when at least one element is entered and the count reaches the
			// expected number: for 3 expected and 3 entered, a drawn bloc returns to its parent,
			// while sans tirage may ask to add another individual on a second visit.
			if (elementsSaisis != 0
					&& puInd.getNbIndividus() - elementsSaisis <= 0) {
				boolean ok = true;
				if (SpatialisationUtils.isSansTirage(objetToView)) {
					if (!dontAskQuestion && lastObjetMetier == objetToView) {
						ok = MessageDialog
								.openQuestion(
										currentShell,
										"Nouvel individu?",
										"Créer un nouvel individu pour cette parcelle?");
					}
				} else {
					onlyZHE = true;
					ok = false;
				}
				if (ok) {
					final IndView view = new IndView(sectionPartSpatialisation
							.getClient(), SWT.NONE, this,
							(PuIndividuel) objetToView, codeBarreActif, true, onlyZHE);
					sectionPartSpatialisation.showView(view);
				} else {
					// on revient au bloc parent
					goToView(DispositifUtil.getParent(objetToView), false);
				}
			} else {
				final IndView view = new IndView(sectionPartSpatialisation
						.getClient(), SWT.NONE, this,
						(PuIndividuel) objetToView, codeBarreActif, false, onlyZHE);
				sectionPartSpatialisation.showView(view);
			}
		} else if (objetToView != null) {
			goToView(DispositifUtil.getParent(objetToView), false);
		} else {
			// initSpatialized rebuilds the set and ends by showing the Plateforme view.
			initSpatialized();
		}
	}

	private void gotoViewCommonAbstractBloc(final AbstractBloc abloc) {
		final List<String> nomTraitements = new ArrayList<String>();
		final List<Traitement> traitementsASpatialiser = SpatialisationUtils
				.getListTraitementAvailableFromABlocOrProto(abloc, null);
		for (final Traitement trt : traitementsASpatialiser) {
			nomTraitements.add(trt.getNom());
		}
		final List<ParcelleUnitaire> puSpatialises = SpatialisationUtils
				.getParcellesUnitairesAvecTraitement(abloc);
		Composite view = null;
		// isSurfacique chooses between the surfacic and the individual plot view; both get the
		// available treatments and the plots that already have one.
		if (SpatialisationUtils.isSurfacique(abloc)) {
			view = new PuSurfView(sectionPartSpatialisation.getClient(),
					SWT.NONE, this, abloc, traitementsASpatialiser,
					puSpatialises, codeBarreActif);
		} else {
			view = new PuIndView(sectionPartSpatialisation.getClient(),
					SWT.NONE, this, abloc, traitementsASpatialiser,
					puSpatialises, codeBarreActif);
		}
		sectionPartSpatialisation.showView(view);
	}

	private void gotoViewCommonUnite(final UniteDeParcours unite,
			final String titre, final boolean dontAskQuestion) {
		final List<String> itemsNomSpatialises = new ArrayList<String>();
		final List<String> itemsSpatialises = new ArrayList<String>();
		List<ObjetMetier> children = null;
		// Under the Plateforme, the listed children are the dispositifs of the capture project;
		// for other units, they are the unit's direct children.
		if (unite instanceof Plateforme) {
			children = new ArrayList<ObjetMetier>();
			children.addAll(SaisieManager.getInstance()
					.getCurrentProjetDeSaisie().getDispositifs());
		} else {
			children = DispositifUtil.getChildrenOneLevel(unite);
		}
		for (final ObjetMetier objmetier : children) {
			// ZHEs are left out; other children are split by isSpatialisationComplete into
			// itemsSpatialises (complete) and itemsNomSpatialises (not complete).
			if (!(objmetier instanceof ZheAvecEpaisseur)) {
				if (SpatialisationUtils.isSpatialisationComplete(objmetier)) {
					itemsSpatialises.add(getNom(objmetier));
				} else {
					itemsNomSpatialises.add(getNom(objmetier));
				}
			}
		}
		if (SpatialisationUtils.isSpatialisationComplete(unite)
				&& !dontAskQuestion) {
			String message = "Tous les traitements destinés au "
					+ unite.getClass().getSimpleName() + "'" + getNom(unite)
					+ "' sont affectés.";
			// A complete dispositif gets a message telling the user to close the project before
			// transfer.
			if (unite instanceof Dispositif) {
				message = "Le dispositif est spatialisé.\r\n"
						+ "Vous devez clôturer le projet de spatialisation pour pouvoir le transférer. Avant de le clôturer, vous pouvez visualiser le bilan de spatialisation dans l'onglet 'situation'";
			}
			MessageDialog.openInformation(currentShell,
					"Spatialisation terminée", message);
		}
		final UniteDeParcoursView view = new UniteDeParcoursView(
				sectionPartSpatialisation.getClient(), SWT.NONE, this, titre,
				unite, itemsNomSpatialises, itemsSpatialises, codeBarreActif);
		sectionPartSpatialisation.showView(view);
	}

	/**
	 * @return le nom (dispositif) ou le numéro
	 */
	private String getNom(final ObjetMetier obj) {
		// Numbers are shown as text; a dispositif shows its name instead.
		String nom = obj.getNumero() + "";
		if (obj instanceof Dispositif) {
			nom = ((Dispositif) obj).getNom();
		}
		return nom;
	}

	/**
	 * Nothing is stored while the set is empty. X goes into minDouble and Y into maxDouble of the
	 * first MinMaxDouble in the preference resource, which is created on first use; the resource
	 * itself is not saved here.
	 */
	public void storeLastXY() {
		if (spatialized.size() > 0) {
			final Resource preferenceResource = SaisieManager.getInstance()
					.getPreferenceResource();
			MinMaxDouble lastXY = null;
			for (final EObject obj : preferenceResource.getContents()) {
				if (obj instanceof MinMaxDouble) {
					lastXY = (MinMaxDouble) obj;
					break;
				}
			}
			if (lastXY == null) {
				lastXY = ConceptsDeBaseFactory.eINSTANCE.createMinMaxDouble();
				lastXY.setMinDouble(1);
				lastXY.setMaxDouble(1);
				preferenceResource.getContents().add(lastXY);
			}
			lastXY.setMinDouble(getLastX());
			lastXY.setMaxDouble(getLastY());
		}
	}

	private void loadLastXY() {
		if (spatialized.size() > 0) {
			final Resource preferenceResource = SaisieManager.getInstance()
					.getPreferenceResource();
			MinMaxDouble lastXY = null;
			for (final EObject obj : preferenceResource.getContents()) {
				if (obj instanceof MinMaxDouble) {
					lastXY = (MinMaxDouble) obj;
					break;
				}
			}
			// Values are used only when both are positive, and they are truncated to int, so 3.0
			// becomes 3.
			if (lastXY != null && lastXY.getMinDouble() > 0
					&& lastXY.getMaxDouble() > 0) {
				lastX = (int) lastXY.getMinDouble();
				lastY = (int) lastXY.getMaxDouble();
			}
		}
	}
}
