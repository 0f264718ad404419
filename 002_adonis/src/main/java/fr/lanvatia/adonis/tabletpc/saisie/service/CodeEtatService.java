/*
 * Applies a state code chosen by the user to a measure and to the business object behind it,
 * following the code's propagation setting. A click goes through askForCodeEtat, which lists the
 * project's codes plus an "Aucun" entry, and then through updateCodeEtat. That method first
 * removes a different existing code, either by offering to replant a dead Individu or PuSurfacique
 * or by clearing codes over the affected range. It then copies the new code down the range, sets
 * it on the measure and, for "Mort", sets the death flag and dates. Finally the neighbour measures
 * are refreshed and focus is moved.
 */
package fr.lanvatia.adonis.tabletpc.saisie.service;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.ui.DateHourDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.tabletpc.common.DroitManager;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Classe gerant l'application d'un code etat à un ObjetMetier en respectant ou non sa propagation
 * Notamment : nettoie les champs lorsque le code etat est retire
 * 
 */
public class CodeEtatService extends SelectionAdapter {

	private final MesureController controller;
	private final ObjetMetier objetMetier;
	private final Shell currentShell;

	/**
	 * The business object and shell are read once from the controller, so the service stays tied
	 * to that controller's object.
	 */
	public CodeEtatService(MesureController c) {
		this.controller = c;
		this.objetMetier = controller.getObjetMetier();
		this.currentShell = c.getView().getShell();
	}
	
	/**
	 * Revives a dead Individu or PuSurfacique: a date dialog with no Cancel button asks when it
	 * reappeared, then the death flag and disappearance date are cleared and the chosen date
	 * becomes the appearance date. For any object the code is then removed, and each measure in
	 * list loses its code too.
	 */
	public static void replanter(final Shell currentShell, final ObjetMetier obj, final List<MesureController> list) {
		DateHourDialog dtpick = new DateHourDialog(currentShell, DateHourDialog.DateHourType.DATE_AND_TIME);
		dtpick.setTitle("Date et heure d'apparition");
		dtpick.removeCancelButton(true);
		
		// demarquer l'individu
		if (obj instanceof Individu) {
			Individu ind = (Individu) obj;
			dtpick.setMessage("Quand cet individu a t'il été replanté?");
			dtpick.open();
			ind.setMort(false);
			ind.setDateDisparition(null);
			ind.setDateApparition(dtpick.getDate());
		} else if (obj instanceof PuSurfacique) {
			PuSurfacique puSrf = (PuSurfacique) obj;
		
			dtpick.setMessage("Quand cet parcelle unitaire a t'il été replantée?");
			dtpick.open();
			puSrf.setMort(false);
			puSrf.setDateDisparition(null);
			puSrf.setDateApparition(dtpick.getDate());
		} 
		obj.setCodeEtat(null);
		for (MesureController msc : list) {
			msc.setCodeEtatOnMesure(null, false);
		}
	}

	/**
	 * Mettre à jour la mesure du controller avec le code etat à propager
	 * 
	 * @param codeEtatSelected
	 */
	public void updateCodeEtat(CodeEtat codeEtatSelected) {
		updateCodeEtat(objetMetier, codeEtatSelected, currentShell, controller);
	}
	
	/**
	 * Mettre à jour l'objet metier du controller avec le code etat à propager
	 * 
	 * @param objetMetier
	 * @param codeEtatSelected
	 * @param currentShell
	 * @param controller
	 */
	public static void updateCodeEtat(final ObjetMetier objetMetier, final CodeEtat codeEtatSelected, final Shell currentShell
			, final MesureController controller) {
		// si l'objet metier a deja un code etat different de celui selectionne
		if (objetMetier.getCodeEtat() != null 
				&& (codeEtatSelected == null || objetMetier.getCodeEtat().getCode() != codeEtatSelected.getCode())) {
			// on regarde alors si le code etat de l'objet est la marque qui rend mort l'individu ou la parcelle unitaire
			// dans ce cas on propose à l'utilisateur de replanter l'individu 
			if ((objetMetier instanceof Individu || objetMetier instanceof PuSurfacique) 
					&& objetMetier.getCodeEtat() != null && "Mort".equals(objetMetier.getCodeEtat().getIntitule())) {
				// Replanting needs the "replInd" right; without it a message is shown and the
				// method stops before changing the object, the neighbours or the measure.
				if (!DroitManager.getInstance().getDroit("replInd")) {
					DroitManager.getInstance().showMessage();
					return;
				}
				// After replanting, the flow continues below, so the newly selected code is still
				// propagated and set on the measure.
				replanter(currentShell, objetMetier, controller.getVoisins());
			} else {
				// sinon on efface le code etat de l'arborescence (objet ou parcelle unitaire selon la propagation)
				// et on applique le code selectionne aux mesures voisines
				ObjetMetier racine = objetMetier;
				// The range to clear follows the old code's propagation. PARCELLE widens it to the
				// enclosing ParcelleUnitaire, and any other value keeps it at the object itself;
				// for example, an old PARCELLE code on an Individu is cleared from every node the
				// traversal visits from its parcel.
				if (objetMetier.getCodeEtat().getPropagation() == CodeEtatPropagation.PARCELLE) {
					racine = DispositifUtil.getParent(objetMetier, ParcelleUnitaire.class);
				}
				Parcours parcours = new Parcours() {

					@Override
					public void parcoursIndividu(Individu ind) {
						ind.setCodeEtat(null);
					}

					@Override
					public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
						pu.setCodeEtat(null);
					}
				};
				
				parcours.setAscendant(false);
				
				parcours.parcours(racine);
				// Neighbour measures receive the selected code here, which is null when the code
				// is being removed.
				for(MesureController msc : controller.getVoisins()) {
					msc.setCodeEtatOnMesure(codeEtatSelected, false);
				}
			}
		}
		
		// With AUCUN the code stays on the measure only; otherwise each Individu and
		// ParcelleUnitaire visited from the root receives it.
		if (codeEtatSelected != null && codeEtatSelected.getPropagation() != CodeEtatPropagation.AUCUN) {
			ObjetMetier racine = objetMetier;
			if (codeEtatSelected.getPropagation() == CodeEtatPropagation.PARCELLE) {
				racine = DispositifUtil.getParent(objetMetier, ParcelleUnitaire.class);
			}
			Parcours parcours = new Parcours() {
				
				@Override
				public void parcoursIndividu(Individu ind) {
						// Each node gets its own copy through EcoreUtil.copy rather than the
						// instance held in the project's code list.
						ind.setCodeEtat(EcoreUtil.copy(codeEtatSelected));
				}
				
				@Override
				public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
					pu.setCodeEtat(EcoreUtil.copy(codeEtatSelected));
				}
			};
			
			parcours.setAscendant(false);
			parcours.parcours(racine);
			
		}
		
		// When the code is removed from a measure that had one, the measure value and the input
		// field are blanked while the widget ignores modifications, and the flag is reset right
		// after.
		if (codeEtatSelected == null && controller.getMesure().getCodeEtat() != null) { 
			controller.getWidget().setIgnoreModification(true);
			controller.setMesureValue("");
			controller.effacerValeurZoneSaisie();
			controller.getWidget().setIgnoreModification(false);
		}
		controller.setCodeEtatOnMesure(codeEtatSelected, true);
		// Choosing "Mort" marks an Individu or PuSurfacique as dead, with the current time as
		// disappearance date and no appearance date; replanter reverses this.
		if (codeEtatSelected != null && "Mort".equals(codeEtatSelected.getIntitule())) {
			if (objetMetier instanceof Individu) {
				((Individu)objetMetier).setMort(true);
				((Individu)objetMetier).setDateApparition(null);
				((Individu)objetMetier).setDateDisparition(Calendar.getInstance().getTime());
			} else if (objetMetier instanceof PuSurfacique) {
				((PuSurfacique)objetMetier).setMort(true);
				((PuSurfacique)objetMetier).setDateApparition(null);
				((PuSurfacique)objetMetier).setDateDisparition(Calendar.getInstance().getTime());
			} 
		}
		
		// Starts at the controller itself, so with no neighbours the focus below falls back to it.
		MesureController lastMesureController = controller;
		for(MesureController msc : controller.getVoisins()) {
			msc.updateCodeEtat(false);
			lastMesureController = msc;
		}
		
		// Removing the code returns focus to this measure, a propagated code sends it to the last
		// neighbour in getVoisins order, and a code that does not propagate leaves focus
		// unchanged.
		if (codeEtatSelected == null) {
			controller.getWidgetControl().setFocus();
		} else if (lastMesureController != null && codeEtatSelected.getPropagation() != CodeEtatPropagation.AUCUN) {
			lastMesureController.getWidgetControl().setFocus();
		}
	}
	
	public static CodeEtat getCodeEtatDonneeManquante() {
		return getCodeEtatForIntitule("Donnée Manquante");
	}
	
	public static CodeEtat getCodeEtatMort() {
		return getCodeEtatForIntitule("Mort");
	}
	
	/**
	 * @param intitule
	 * @return code etat with corresponding name. Invoked to get "Donnée Manquante" or "Mort" code etats from current project
	 */
	public static CodeEtat getCodeEtatForIntitule(String intitule) {
		// Linear search through the current project's codes by exact label: the first match wins,
		// null is returned when none matches, and intitule must not be null.
		for (CodeEtat codeEtat : SaisieManager.getInstance().getCurrentProjetDeSaisie().getCodesEtats()) {
			if (intitule.equals(codeEtat.getIntitule())) {
				return codeEtat;
			}
		}
		return null;
	}
	
	@Override 
	public void widgetSelected(SelectionEvent e) {
		CodeEtat codeEtatSelected = askForCodeEtat();
		updateCodeEtat(codeEtatSelected);
	}
	
	public CodeEtat askForCodeEtat() {
		final ElementListSelectionDialog dialog =
			new ElementListSelectionDialog(currentShell, new LabelProvider() {
				@Override
				public String getText(Object element) {
					if (element instanceof CodeEtat) {
						CodeEtat codeEtat = (CodeEtat) element;
						return new StringBuilder("(").append(codeEtat.getCode()).append(") ").append(codeEtat.getIntitule()).toString();
					} else if (element instanceof String) {
						return (String) element;
					}
					return super.getText(element);
				}
			});
		dialog.setTitle("Code Etat");
		dialog.setMessage("Affecter le code suivant à la mesure : ");
		dialog.setMultipleSelection(false);
		// The "Mort" code is offered only for an Individu or a PuSurfacique, the two types
		// updateCodeEtat marks as dead.
		List<Object> codes = new ArrayList<Object>();
		for (CodeEtat ce : SaisieManager.getInstance().getCurrentProjetDeSaisie().getCodesEtats()) {
			if ("Mort".equals(ce.getIntitule()) && !(objetMetier instanceof Individu)) {
				if (!(objetMetier instanceof PuSurfacique)) {
					continue;
				}
			}
			codes.add(ce);
		}
		// The plain "Aucun" string means removing the code and is mapped to null below.
		codes.add("Aucun");
		dialog.setElements(codes.toArray());
		if (objetMetier.getCodeEtat() != null) {
			dialog.setInitialSelections(new Object[] { objetMetier.getCodeEtat() });
		}
		// Pressing OK with nothing selected is handled like a cancel.
		if (dialog.open() == Window.OK && dialog.getResult().length > 0) {
			if (dialog.getResult()[0] instanceof CodeEtat) {
				return (CodeEtat) dialog.getResult()[0];
			} else {
				return null;// aucun
			}
		}
		// On cancel the code already in force is returned, from the measure first and otherwise
		// from the object, so the caller reapplies it instead of clearing it.
		if (controller != null && controller.getMesure() != null && controller.getMesure().getCodeEtat() != null) {
			return controller.getMesure().getCodeEtat();
		} else {
			return objetMetier.getCodeEtat();
		}
	}
}
