/*
 * Shared base for commands that add model elements at clicked grid points. canExecute checks the
 * dispositif's state, the user's edit rights and that no point is already occupied. Static helpers
 * build blocs, sub-blocs, unit plots, individuals and ZHEs, number them from IdGeneratorService
 * and attach them to their container only once built. Each plot creation asks for a treatment in a
 * wizard, and a cancelled wizard makes the helpers add nothing. getListCoordVoisins gives
 * subclasses the cells bordering existing leaves.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.propertyUtils.PropertyTesterUtils;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.droitsacces.util.DroitsAccesUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.traitement.SelectTraitementWizard;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.UniteDeParcours;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public abstract class AbstractCreateCommand extends AbstractCommand {
	private List<Point> listPointToAdd;
	private ObjetMetier parent;
	private GraphicalViewer graphicalViewer;

	/**
	 * Parent is left null here, so canExecute returns false until a subclass calls setParent.
	 */
	public AbstractCreateCommand(GraphicalViewer graphicalViewer, List<Point> pointsToAdd, EditPart part) {
		super(part.getModel(), graphicalViewer.getControl().getShell());
		setGraphicalViewer(graphicalViewer);
		setListPointToAdd(pointsToAdd);
	}


	@Override
	public boolean canExecute() {

		if (getParent() != null && (getParent() instanceof ObjetMetier)) {
			Dispositif disp = DispositifUtil.getDispositifFrom(getParent());
			// Creation is allowed only while the dispositif is CREE, CONTROLE_AVALIDER or
			// SAISIE_COORDONNEE_AVALIDER and the current user may EDITER it; a parent with no
			// dispositif is refused too.
			if (disp == null
					|| (disp.getEtat() != EtatDispositif.CREE
							&& disp.getEtat() != EtatDispositif.CONTROLE_AVALIDER
							&& disp.getEtat() != EtatDispositif.SAISIE_COORDONNEE_AVALIDER)
					|| !DroitsAccesUtil.isDroitsAccesDispositif(
							UtilisateurCourant.getInstance(), disp,
							TypeAction.EDITER)) {
				return false;
			}

		}
		// A null parent skips the state check above but is refused here, as is a null or empty
		// point list.
		if (getGraphicalViewer() != null && getParent() != null
				&& getListPointToAdd() != null
				&& !getListPointToAdd().isEmpty() && isFreeSpaceToAddPoints()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Points are checked against the whole platform when the dispositif belongs to one, so a cell
	 * taken by another dispositif on the same platform also blocks creation.
	 */
	protected boolean isFreeSpaceToAddPoints(){
		ObjetMetier root = getRoot(getParent());
		for (Point p : getListPointToAdd()){
			if (ParcoursUtil.getChild(root, p.x, p.y)!= null){
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the Plateforme itself, else the Plateforme of the object's dispositif, else that
	 * dispositif.
	 */
	private static ObjetMetier getRoot(ObjetMetier obj){
			if (obj instanceof Plateforme){
				return obj;
			}
			Dispositif root = DispositifUtil.getDispositifFrom(obj);
			if (root.getPlateforme() != null){
				return root.getPlateforme();
			}else{
				return root;
			}
	}

	protected static Dispositif getCurrentDispo(ObjetMetier objG) {
		return DispositifUtil.getDispositifFrom(objG);
	}

	/**
	 * Visits every Individu, ZheAvecEpaisseur and PuSurfacique under obj and collects the cells
	 * left, right, above and below each one. The map hands back one Coordonnees instance per "x,y"
	 * key, so the set holds each cell once. For a single leaf at (2,3) the result is (1,3), (3,3),
	 * (2,2) and (2,4).
	 */
	public static Set<Coordonnees> getListCoordVoisins(ObjetMetier obj) {
		final Map<String, Coordonnees> map = new HashMap<String, Coordonnees>();
		final Set<Coordonnees> listCoord = new HashSet<Coordonnees>();
		Parcours parcours = new Parcours() {
			public void parcoursFeuille(ObjetMetier feuille) {
				int xInd = feuille.getX();
				int yInd = feuille.getY();
				String key = (xInd - 1) + "," + yInd;
				if (!map.containsKey(key)) {
					map.put(key, new Coordonnees(xInd - 1, yInd));
				}
				listCoord.add(map.get(key));
				key = (xInd + 1) + "," + yInd;
				if (!map.containsKey(key)) {
					map.put(key, new Coordonnees(xInd + 1, yInd));
				}
				listCoord.add(map.get(key));
				key = xInd + "," + (yInd - 1);
				if (!map.containsKey(key)) {
					map.put(key, new Coordonnees(xInd, yInd - 1));
				}
				listCoord.add(map.get(key));
				key = xInd + "," + (yInd + 1);
				if (!map.containsKey(key)) {
					map.put(key, new Coordonnees(xInd, yInd + 1));
				}
				listCoord.add(map.get(key));
				// The leaf's own cell is dropped only if an earlier leaf already produced it as a
				// neighbour.
				key = xInd + "," + yInd;
				if (map.containsKey(key)) {
					listCoord.remove(map.get(key));
				}
			}

			public void parcoursIndividu(Individu ind) {
				parcoursFeuille(ind);
			}

			public void parcoursZhe(ZheAvecEpaisseur zhe) {
				parcoursFeuille(zhe);
			}

			public void parcoursPuSurfacique(PuSurfacique pu) {
				parcoursFeuille(pu);
			}
		};
		parcours.setAscendant(false);
		parcours.parcours(obj);
		return listCoord;
	}

	public static void createIndividus(List<Point> pointsToAdd, PuIndividuel pu, Dispositif root) {
		// Numbers run consecutively from the next free individual id of the dispositif: with next
		// id 7 and three points, the individuals get 7, 8 and 9 in list order.
		int nextIdInd = IdGeneratorService.getNextIdForIndividu(root);
		final List<Individu> indToAdd = new ArrayList<Individu>();
		for (Point p : pointsToAdd) {
			Individu ind = PlateformeFactory.eINSTANCE.createIndividu();
			ind.setX(p.x);
			ind.setY(p.y);
			indToAdd.add(ind);
			ind.setNumero(nextIdInd);
			nextIdInd++;
		}
		pu.getIndividus().addAll(indToAdd);
	}

	public static void createParcelleUnitaire(List<Point> pointsToAdd,
			AbstractBloc abstractBloc, Dispositif root) {
		boolean isPuSurfacique = DispositifUtil
				.estDansDispositifPuSurfacique(root);
		// Surfacic dispositifs get one PuSurfacique per point, each with its own treatment chosen
		// in the wizard. Cancelling at any point returns before addAll, so none of the plots
		// already built are attached.
		if (isPuSurfacique) {
			List<PuSurfacique> pus = new ArrayList<PuSurfacique>();
			int nextId = IdGeneratorService.getNextIdForPU(root);
			for (Point p : pointsToAdd) {
				PuSurfacique pu = PlateformeFactory.eINSTANCE
						.createPuSurfacique();
				Traitement trait = getTraitementFromWizard(root);
				if (trait == null) {
					return;
				}
				pu.setTraitement(trait);
				pu.setX(p.x);
				pu.setY(p.y);
				pu.setNumero(nextId);
				pus.add(pu);
				nextId++;
			}
			abstractBloc.getParcellesUnitaire().addAll(pus);
		} else { // cree un objet PuIndividuel + un individu par point
			PuIndividuel newPu = PlateformeFactory.eINSTANCE
					.createPuIndividuel();
			// One treatment serves the single PuIndividuel; a cancel returns before any individual
			// is created.
			Traitement trait = getTraitementFromWizard(root);
			if (trait == null) {
				return;
			}
			newPu.setTraitement(trait);
			int n = IdGeneratorService.getNextIdForPU(root);
			newPu.setNumero(n);
			// The plot takes a PU number and its individuals take individual numbers, from
			// separate counters.
			createIndividus(pointsToAdd, newPu, root);
			abstractBloc.getParcellesUnitaire().add(newPu);
		}
	}

	public static void createSousBloc(List<Point> pointsToAdd, Bloc bloc,
			Dispositif root) {
		SousBloc sousBloc = PlateformeFactory.eINSTANCE.createSousBloc();
		int id = IdGeneratorService.getNextIdForSousBloc(root);
		sousBloc.setNumero(id);
		createParcelleUnitaire(pointsToAdd, sousBloc, root);
		// Empty when the treatment wizard was cancelled; the sub-bloc is then not attached to the
		// bloc.
		if (sousBloc.getParcellesUnitaire().isEmpty()) {
			return;
		}
		bloc.getSousBlocs().add(sousBloc);
	}

	public static void createBloc(List<Point> pointsToAdd, Dispositif dispo,
			boolean wantSousBloc) {
		Bloc bloc = PlateformeFactory.eINSTANCE.createBloc();
		int id = IdGeneratorService.getNextIdForBloc(dispo);
		bloc.setNumero(id);
		if (wantSousBloc) {
			createSousBloc(pointsToAdd, bloc, dispo);
		} else {
			createParcelleUnitaire(pointsToAdd, bloc, dispo);
		}
		// Nothing was created below the bloc, for example after a cancelled wizard, so the bloc
		// stays out of the dispositif.
		if (bloc.getSousBlocs().isEmpty() && bloc.getParcellesUnitaire().isEmpty()) {
			return;
		}
		dispo.getBlocs().add(bloc);
	}

	public static void createZhe(List<Point> pointsToAdd,
			UniteDeParcours unite, NatureZhe nature) {
		// ZHE numbers come from the platform when there is one, else from the dispositif, and run
		// consecutively in point order, all with the given nature.
		int nextId = IdGeneratorService
				.getNextIdForZheAvecEpaisseur(getRoot(unite));
		final List<ZheAvecEpaisseur> zheToAdd = new ArrayList<ZheAvecEpaisseur>();
		for (Point p : pointsToAdd) {
			ZheAvecEpaisseur zhe = PlateformeFactory.eINSTANCE
					.createZheAvecEpaisseur();
			zhe.setX(p.x);
			zhe.setY(p.y);
			zheToAdd.add(zhe);
			zhe.setNumero(nextId);
			zhe.setNatureZhe(nature);
			nextId++;
		}
		unite.getZheAvecEpaisseurs().addAll(zheToAdd);
	}

	/**
	 * Opens the treatment wizard on the treatments of the dispositif's protocol, held in a set so
	 * each shows once. Returns the chosen treatment, or null if the dialog is not closed with OK.
	 * Must run on the UI thread, since Display.getCurrent() returns null elsewhere.
	 */
	protected static Traitement getTraitementFromWizard(Dispositif dispo) {
		Set<Traitement> traitements = new HashSet<Traitement>(dispo
				.getProtocoles().getTraitements());
		SelectTraitementWizard traitWizard = new SelectTraitementWizard(
				traitements);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), traitWizard);
		if (dialog.open() == WizardDialog.OK) {
			return traitWizard.getTraitement();
		} else {
			return null;
		}
	}

	protected void refreshPropertyTester() {
		PropertyTesterUtils.refreshAdonisProperties();
	}

	public void setListPointToAdd(List<Point> listPointToAdd) {
		this.listPointToAdd = listPointToAdd;
	}

	public List<Point> getListPointToAdd() {
		return listPointToAdd;
	}

	public void setParent(ObjetMetier objSelected) {
		this.parent = objSelected;
	}

	public ObjetMetier getParent() {
		return parent;
	}

	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		this.graphicalViewer = graphicalViewer;
	}

	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

}
