/*
 * Creates a new bloc in the selected dispositif at the given points, with or without a sub-bloc as
 * the user chooses.
 */
package fr.lanvatia.adonis.editeurgraphique.commands;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.editeurgraphique.tools.ObjectSelectionUtil;
import fr.lanvatia.adonis.editeurgraphique.wizard.WantSousBlocDialog;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class BlocCreateCommand extends AbstractCreateCommand {

	
	public BlocCreateCommand(GraphicalViewer gv,
			List<Point> pointsToAdd, EditPart part) {
		super(gv,pointsToAdd, part);
		// The parent comes from ObjectSelectionUtil.selectParent for Bloc; canExecute accepts it
		// only if it is a Dispositif.
		setParent(ObjectSelectionUtil.selectParent(gv, Bloc.class));
	}

	@Override
	public boolean canExecute() {
		if(!super.canExecute()){
			return false;
		}
		if(!(getParent() instanceof Dispositif)){
			return false;
		}
		Dispositif metier = (Dispositif) getParent();
		// A new bloc must touch existing content: it is accepted as soon as one point is a left,
		// right, upper or lower neighbour of an existing leaf.
		Set<Coordonnees> coords = getListCoordVoisins(metier);
		for(Coordonnees coord: coords){
			for(Point p: getListPointToAdd()){
				if(coord.getX() == p.x && coord.getY() == p.y){
					return true;
				}
			}
		}
		final List<ObjetMetier>contenu = new ArrayList<ObjetMetier>();
		// Otherwise it is accepted only if the dispositif holds no Individu and no
		// ZheAvecEpaisseur yet, so the first bloc may go anywhere.
		Parcours parcours = new Parcours(){
			
			public void parcoursIndividu(Individu ind){
				contenu.add(ind);
			}
			
			public void parcoursZhe(ZheAvecEpaisseur zhe){
				contenu.add(zhe);
			}
			
		};
		parcours.setAscendant(false);
		parcours.parcours(getParent());
		if(contenu.isEmpty()){
			return true;
		}
		return false;
	}
	
	@Override
	public void executeCommand() {
		Boolean wantSousBloc = false;
		// The viewer property remembers the answer once the user ticks the dialog's ignore option,
		// and OK means a sub-bloc is wanted. A property that is not a Boolean leaves the choice at
		// false.
		Object want = getGraphicalViewer().getProperty("wantToCreateSousBloc");
		if (want == null) {
			WantSousBlocDialog dialog = new WantSousBlocDialog(Display
					.getCurrent().getActiveShell());
			int result = dialog.open();
			if (result == WizardDialog.OK) {
				wantSousBloc = true;
				if (dialog.isIgnore()) {
					getGraphicalViewer().setProperty("wantToCreateSousBloc",
							new Boolean(true));
				}
			} else {
				wantSousBloc = false;
				if (dialog.isIgnore()) {
					getGraphicalViewer().setProperty("wantToCreateSousBloc",
							new Boolean(false));
				}
			}
		} else {
			if (want instanceof Boolean) {
				wantSousBloc = (Boolean) want;
			}
		}
		
		createBloc(getListPointToAdd(), (Dispositif) getParent(), wantSousBloc);
		refreshPropertyTester();
	}
}
