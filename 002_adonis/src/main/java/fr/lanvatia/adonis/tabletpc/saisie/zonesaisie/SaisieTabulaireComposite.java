/*
 * Builds the tabular data-entry page: business objects of one route level are shown ten per page,
 * one row per object, with one column per entry repetition of each active variable at that level.
 * The constructor calls initMaps, which sorts every object of the current entry session into one
 * list per level, or follows the user's route order when one exists. updateContent disposes the
 * grid and rebuilds it for a level: headers, the visible slice of rows as MesureTabLine instances,
 * then previous/next buttons. indiceDebut is the shared paging state, moved by the buttons,
 * positionneSurObjectCourant and nextLine. SaisieManager holds the current object.
 */
package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.tabletpc.common.CheminementService;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.ISaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.service.MetaDonneesService;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.AbstractMesureComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureTabController;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.mesure.MesureTabLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Composite principal de la page de saisie en mode tabulaire.
 */
public class SaisieTabulaireComposite extends AbstractZoneSaisie {
	private final FormToolkit toolkit;
	/**
	 * One list per route level, keyed by the five TypeUniteParcours values put in initMaps; the
	 * lists are filled once at construction.
	 */
	private HashMap<TypeUniteParcours, List<ObjetMetier>> sortedMap;
	/**
	 * Not a copy: it is the same list object stored in sortedMap for niveauCourant, or null when
	 * that level has no entry.
	 */
	private List<ObjetMetier> objetsMetierCourants;
	/**
	 * Rows of the page currently displayed only, so lookups over it cannot find objects on other
	 * pages.
	 */
	private List<MesureTabLine> lines;
	private CheminementService.TypeCheminement typeCheminementCourant;
	private TypeUniteParcours niveauCourant;
	private List<Variable> variablesCourantes;
	/**
	 * Index in objetsMetierCourants of the first displayed row; positioning code rounds it down to
	 * a multiple of indiceStep.
	 */
	private int indiceDebut = 0;
	private final int indiceStep = 10;
	private Button btnPrecedents;
	private Button btnSuivants;
	private final SaisiePageManager saisiePageManager;
	
	public SaisieTabulaireComposite(Composite parent, FormToolkit toolkit, int style, SaisiePageManager pageManager) {
		super(parent, style, pageManager);
		this.saisiePageManager = pageManager;
		this.toolkit = toolkit;
		setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		initMaps();		
	}
	
	/**
	 * Initialise la structure de donnees utilisee pour les listes d'objets
	 */
	private void initMaps() {
		// All five levels get an empty list even when no object exists at that level, so later get
		// calls by level return a list rather than null.
		sortedMap = new HashMap<TypeUniteParcours, List<ObjetMetier>>();
		sortedMap.put(TypeUniteParcours.INDIVIDU, new ArrayList<ObjetMetier>());
		sortedMap.put(TypeUniteParcours.PARCELLE, new ArrayList<ObjetMetier>());
		sortedMap.put(TypeUniteParcours.SOUS_BLOC, new ArrayList<ObjetMetier>());
		sortedMap.put(TypeUniteParcours.BLOC, new ArrayList<ObjetMetier>());
		sortedMap.put(TypeUniteParcours.DISPOSITIF, new ArrayList<ObjetMetier>());
		
		/*
		 * Sans cheminement, les ObjetMetier sont ranges par insertion triee : par X puis Y pour les
		 * individus et PU surfaciques, par numero pour les autres. Avec un cheminement, l'ordre du chemin est garde.
		 */
		if (SaisieManager.getInstance() != null) {
			// Without a route, each object is inserted at its sorted place as it arrives, since
			// the keys of getMapObjetsMetiers carry no useful order.
			if (CheminementService.getInstance().getCheminementForCurrentUser() == null) {
				List<ObjetMetier> sortedList;
				
				for (ObjetMetier obj : SaisieManager.getInstance().getMapObjetsMetiers().keySet()) {
					// Null here if the object's level is none of the five keys.
					sortedList = sortedMap.get(DispositifUtil.getTypeUniteParcours(obj));
					
					if ((obj instanceof Individu) || (obj instanceof PuSurfacique)) {
						int i = 0;
						// The loop stops at the first element strictly greater, so equal keys go
						// after existing ones. Example: list (1,2),(1,5),(2,1); inserting (1,3)
						// stops at index 1 because X is equal and 5 > 3, giving
						// (1,2),(1,3),(1,5),(2,1).
						for (i = 0 ; i < sortedList.size() ; i++) {
							if (sortedList.get(i).getX() > obj.getX()
									|| (sortedList.get(i).getX() == obj.getX() && sortedList.get(i).getY() > obj.getY()))
								break;
						}
						
						sortedList.add(i, obj);
					} else {
						int i = 0;
						for (i = 0 ; i < sortedList.size() ; i++) {
							if (sortedList.get(i).getNumero() > obj.getNumero())
								break;
						}
						
						sortedList.add(i, obj);
						
					}
				}
			} else {
				// The route list is appended in its own order. Objects whose level has no list are
				// skipped.
				for (ObjetMetier obj : CheminementService.getInstance().getCheminementForCurrentUser()) {
					List<ObjetMetier> sortedList = sortedMap.get(DispositifUtil.getTypeUniteParcours(obj));
					if (sortedList != null)
						sortedList.add(obj);
				}
			}
			
			// At construction niveauCourant is still null, so the map lookup finds no list and
			// nothing is pushed to SaisieManager yet.
			setObjetsMetiersCourants();
		}
	}
	
	@Override
	public void setObjetsMetiersCourants() {
		// Caches the route type so updateContent can choose which rows to enable.
		typeCheminementCourant = saisiePageManager.getTypeCheminementCourant();
		objetsMetierCourants = sortedMap.get(niveauCourant);	
		
		if (objetsMetierCourants != null)
			SaisieManager.getInstance().setObjetMetiersCourants(objetsMetierCourants);
	}
	
	/**
	 * A partir d'un MesureCompositeView donné, retourne le MesureController associe...
	 * ATTENTION, la methode ne marche que pour les MesureCompositeView qui sont actuellement affiches dans la table.
	 * TODO : Trouver la structure qui permet d'avoir un lien unidirectionnel entre MesureCompositeView et MesureController
	 * @param mesureComposite : MesureCompositeView
	 * @return MesureController associe
	 */
	@Override
	public MesureController getMesureControlerFromMesureComposite(AbstractMesureComposite mesureComposite) {
		// Linear search over controllers of the displayed rows; returns null before the first
		// build or when the composite belongs to no displayed line.
		for (int i = 0 ; lines != null && i < lines.size() ; i++) {
			MesureTabLine line = lines.get(i);
			
			for (MesureController currentMc : line.getControllers()) {
				if (currentMc.getView() == mesureComposite)
					return currentMc;
			}
		}			
		
		return null;
	}	
	
	/**
	 * La zone de saisie etant constituee d'une listes d'ObjetsMetier
	 * Placer le focus sur un ObjetMetier precis la place au debut de la table.
	 * @param objetCourant : Un ObjetMetier precis
	 */
	public void positionneSurObjectCourant(ObjetMetier objetCourant) {
		/*
		 * TODO : Optimiser la recuperation de l'index : par un calcul ou un cache ?
		 */
		
		if (objetsMetierCourants == null) {
			// Only on first use: the level is taken from the object itself so that a list exists
			// to search.
			niveauCourant = DispositifUtil.getTypeUniteParcours(objetCourant);
			setObjetsMetiersCourants();
		}

		int index = objetsMetierCourants.indexOf(objetCourant);
		
		// An object absent from the current level's list leaves the page unchanged.
		if (index < 0)
			return;
		
		int indiceFin = indiceDebut+indiceStep;
		
		// Only moves the page when the object falls outside it, snapping to the page holding it.
		// Example: index 37 with indiceDebut 0 gives 30. Nothing is redrawn here; updateContent
		// must follow.
		if (index < indiceDebut || index >= indiceFin)
			indiceDebut = (index/indiceStep)*indiceStep; 
	}

	/**
	 * (Re)-Genere la vue tabulaire correspondant au niveau d'ObjetMetier passe en parametre
	 * @param niveau : Le niveau d'ObjetMetier (ie. Individu, Parcelle, SousBloc, Bloc, Dispositif) demande 
	 */
	@Override
	public void updateContent(final TypeUniteParcours niveau) {
		
		// The grid is rebuilt from scratch, so every previous cell, including the buttons, is
		// disposed first; otherwise old cells would stay in the layout.
		for (Control c : this.getChildren()) {
			c.dispose();
		}

		niveauCourant = niveau;
		variablesCourantes = new ArrayList<Variable>();
		
		setObjetsMetiersCourants();
		
		// The page manager and its menu are told only when the level actually changes.
		if (saisiePageManager.getNiveauUniteDeParcours() != niveauCourant) {
			saisiePageManager.setNiveauUniteDeParcours(niveauCourant);
			saisiePageManager.getMenuManager().setChangementNiveau(niveauCourant);
		}
		
		for (Variable var : SaisieManager.getInstance().getVariablesFromCurrentSaisie()) {
			if (var.isActive() && var.getUniteParcoursType() == niveauCourant) {
				variablesCourantes.add(var);
				// Removes duplicate connected variables in place. Because they are rebuilt from a
				// HashSet, their order afterwards follows the set's iteration, not the original
				// list.
				Set<Variable> suppressionDesDoublons = new HashSet<Variable>();
				for(Variable variable : var.getVariableConnectee()) {
					if(!suppressionDesDoublons.contains(variable)){
						suppressionDesDoublons.add(variable);
					}
				}
				var.getVariableConnectee().clear();
				var.getVariableConnectee().addAll(suppressionDesDoublons);
			}	
		}

		// Example: one column for the number, then variables with 3 and 1 repetitions, the first
		// having one connected variable with 2, then the validation column: 1+3+2+1+1 = 8.
		int nbColonnes = 0;
		
		/* Numero d'ObjetMetier */ nbColonnes++;

		for (Variable variable : variablesCourantes) {
			nbColonnes += variable.getNbRepetitionSaisies();
			for(Variable connectedVariable : variable.getVariableConnectee()) {
				nbColonnes += connectedVariable.getNbRepetitionSaisies();
			}
		}
		
		/* Colonne de validation */ nbColonnes++;
		
		// Sorting after counting is harmless, since the count does not depend on order.
		Collections.sort(variablesCourantes, new VariableUtil.VariableOrderComparator());
		
		// With no active variable at this level or no object, only an error message is set and the
		// composite stays empty after the disposal above.
		if (variablesCourantes.isEmpty() || objetsMetierCourants.isEmpty()) {
			if (pageManager != null)
				pageManager.getSaisieWidget().setMessageError("Aucune variable à saisir");
		} else {
			GridLayout gridLayout = new GridLayout(nbColonnes, false);
			gridLayout.verticalSpacing = 2;
			gridLayout.marginHeight = 0;
			gridLayout.marginWidth = 0;
			gridLayout.horizontalSpacing = 2;
			setLayout(gridLayout);
			
			// The first header cell is an X/Y pair for individuals and surfacic plots, otherwise a
			// 50-wide "Num." cell; either way it fills a single grid column.
			if (niveauCourant == TypeUniteParcours.INDIVIDU || (niveauCourant == TypeUniteParcours.PARCELLE && saisiePageManager.isSurfacique())) {
				Composite composite = null;
		   		if (toolkit != null) 
		   			composite = toolkit.createComposite(this, SWT.NONE);
		   		else
		   			composite = new Composite(this, SWT.NONE);
		   		GridLayout glComposite = new GridLayout(2, false);
		    	glComposite.verticalSpacing = 0;
		    	glComposite.marginWidth = 0;
		    	glComposite.marginHeight = 0;
		    	glComposite.horizontalSpacing = 0;
		    	composite.setLayout(glComposite);
		    	composite.setBackground(new Color(composite.getDisplay(), new RGB(255,255,255)));
		    	if (toolkit != null) {
		    		toolkit.adapt(composite);
		    		toolkit.paintBordersFor(composite);
		    	}

		    	addLabel(composite, new RGB(204,204,255), 25, "X");
		    	addLabel(composite, new RGB(204,204,255), 25, "Y");
			} else {
				addLabel(this, new RGB(204,204,255), 50, "Num.");
			}
			
			// For each variable, the connected variables' columns come before its own. Each
			// repetition is labelled "name (i/n)", and its own columns get " [t]" when at least
			// one of its tests is active, e.g. "H (1/2) [t]", "H (2/2) [t]".
			for (Variable var : variablesCourantes) {

				if(var.getVariableConnectee() != null) {
					for(Variable connectedVariable : var.getVariableConnectee()) {
						for (int i = 0 ; i < connectedVariable.getNbRepetitionSaisies() ; i++) {
							String label = connectedVariable.getNomCourt() + " (" + (i+1) + "/" + connectedVariable.getNbRepetitionSaisies() + ")";
							addLabel(this, new RGB(204,204,255), 140, label);
						}
					}
				}
				
				for (int i = 0 ; i < var.getNbRepetitionSaisies() ; i++) {
					String label = var.getNomCourt() + " (" + (i+1) + "/" + var.getNbRepetitionSaisies() + ")";	
					
					for (Test t : var.getTests()) {
						if (t.isActive()) {
							label += " [t]";
							break;
						}
					}
					
					addLabel(this, new RGB(204,204,255), 140, label);
				}

			}

	    	// Empty header cell over the validation column.
	    	if (toolkit != null)
	    		toolkit.createLabel(this, "", SWT.NONE);
	    	else
	    		new Label(this, SWT.NONE);
		    
	    	lines = new ArrayList<MesureTabLine>();
		    
		    RGB background = new RGB(255,255,255);
		    for (ObjetMetier courant : objetsMetierCourants) {
		    	// indexOf gives the position in the full list; only objects inside the window
		    	// [indiceDebut, indiceDebut+10) get a row.
		    	int index = objetsMetierCourants.indexOf(courant);
		    	
		    	if (index < indiceDebut || index >= (indiceDebut+indiceStep))
		    		continue;
		    	
		    	// Row label chosen by the object's class: coordinates for Individu and
		    	// PuSurfacique, number otherwise.
		    	if ((courant instanceof Individu) || (courant instanceof PuSurfacique)) {
		    		Composite composite = null;
			   		if (toolkit != null) 
			   			composite = toolkit.createComposite(this, SWT.NONE);
			   		else
			   			composite = new Composite(this, SWT.NONE);
			   		GridLayout glComposite = new GridLayout(2, false);
			    	glComposite.verticalSpacing = 0;
			    	glComposite.marginWidth = 0;
			    	glComposite.marginHeight = 0;
			    	glComposite.horizontalSpacing = 0;
			    	composite.setLayout(glComposite);
			    	composite.setBackground(new Color(composite.getDisplay(), background));
			    	if (toolkit != null) {
			    		toolkit.adapt(composite);
			    		toolkit.paintBordersFor(composite);
			    	}
			    	
			    	addLabel(composite, background, 25, courant.getX()+"");
			    	addLabel(composite, background, 25, courant.getY()+"");
		    	} else {
		    		addLabel(this, background, 50, courant.getNumero()+"");
		    	}

		    	// Built with the same sorted variable list used for the headers and the column
		    	// count.
		    	final MesureTabLine line = new MesureTabLine(toolkit, this, variablesCourantes, courant, background, 0);
		    	lines.add(line);
		    }
		    
		    // Calculated route: only the current object's row is editable and focused. Free route:
		    // every row is editable and the current one gets focus. Any other route type leaves
		    // the rows untouched.
		    if (typeCheminementCourant == CheminementService.TypeCheminement.CHEMINEMENT_CALCULE) {
		    	for (MesureTabLine line : lines)
		    		if (line.getObjetMetier() == SaisieManager.getInstance().getObjetMetierCurrent()) {
		    			line.setEnabled(true);
		    			line.setFocus();
		    		}
		    		else
		    			line.setEnabled(false);
		    } else if (typeCheminementCourant == CheminementService.TypeCheminement.CHEMINEMENT_LIBRE){
		    	for (MesureTabLine line : lines) {
		    		if (line.getObjetMetier() == SaisieManager.getInstance().getObjetMetierCurrent())
		    			line.setFocus();
		    		line.setEnabled(true);
		    	}
		    }
		    
		    addPreviousNextButtons(this, nbColonnes);
		    
		    // Example with 25 objects: pages start at 0, 10 and 20. At 0 Previous is disabled; at
		    // 20, 30 >= 25 disables Next.
		    if ((indiceDebut - indiceStep) < 0)
		    	btnPrecedents.setEnabled(false);
		    else
		    	btnPrecedents.setEnabled(true);
		    
		    if ((indiceDebut + indiceStep) >= objetsMetierCourants.size())
		    	btnSuivants.setEnabled(false);
		    else
		    	btnSuivants.setEnabled(true);
		    
		    if (pageManager != null)
		    	( pageManager).getSaisieWidget().setMessageInfo("Saisie tabulaire prête : " + indiceDebut + " à " + (indiceDebut+indiceStep));
		}
	    
	    // Refresh runs in both branches, including the empty case.
	    if (pageManager != null)
	    	pageManager.getSaisieWidget().refresh();
	}
	
	/**
	 * Ajoute un label dans le widget passe en parametre
	 * @param parent : Le composite
	 * @param background : La couleur de fond du label
	 * @param longueur : La longueur du label
	 * @param txt : Le texte a placer 
	 */
	private void addLabel(Composite parent, RGB background, int longueur, String txt) {
		// Each cell is a one-column composite with a fixed width hint and a height of 28 holding a
		// centred label. The background is set on both the composite and the label so the whole
		// cell is coloured; the border style is applied only with a toolkit.
		Composite composite = null;
   		if (toolkit != null) 
   			composite = toolkit.createComposite(parent, SWT.BORDER);
   		else
   			composite = new Composite(parent, SWT.NONE);
   		GridLayout glComposite = new GridLayout(1, false);
    	glComposite.verticalSpacing = 0;
    	glComposite.marginWidth = 0;
    	glComposite.marginHeight = 0;
    	glComposite.horizontalSpacing = 0;
    	composite.setLayout(glComposite);
    	GridData gdComposite = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
    	gdComposite.widthHint = longueur;
    	gdComposite.heightHint = 28;
    	composite.setLayoutData(gdComposite);
    	composite.setBackground(new Color(composite.getDisplay(), background));
    	if (toolkit != null) {
    		toolkit.adapt(composite);
    		toolkit.paintBordersFor(composite);
    	}

    	Label lbl;
    	if (toolkit != null)
    		lbl = toolkit.createLabel(composite, txt, SWT.NONE);
    	else {
    		lbl = new Label(composite, SWT.NONE);
    		lbl.setText(txt);
    	}
    	lbl.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));
    	lbl.setBackground(new Color(lbl.getDisplay(), background));
    	
    	if (toolkit != null) {
    		toolkit.adapt(lbl, true, true);
    	}
	}
	
	/**
	 * Ajoute l'affichage des boutons de navigation (precedents / suivants)
	 * @param parent
	 * @param hspan
	 */
	private void addPreviousNextButtons(Composite parent, int hspan) {
		// The composite spans hspan columns so the buttons take a full row below the grid.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		GridData gdComposite = new GridData(SWT.FILL, SWT.CENTER, false, false, hspan, 1);
		composite.setLayoutData(gdComposite);
		
		if (toolkit != null) {
    		toolkit.adapt(composite);
    		toolkit.paintBordersFor(composite);
    	}
		
		btnPrecedents = new Button(composite, SWT.NONE);
		GridData gdBtnPrecedents = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gdBtnPrecedents.heightHint = 40;
		gdBtnPrecedents.widthHint = 70;
		btnPrecedents.setLayoutData(gdBtnPrecedents);
		btnPrecedents.setImage(IconsRegistry.IMG_LEFT_BLUE);
		if (toolkit != null) {
    		toolkit.adapt(btnPrecedents, true, true);
    	}
		
		btnSuivants = new Button(composite, SWT.NONE);
		GridData gdBtnSuivants = new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1);
		gdBtnSuivants.heightHint = 40;
		gdBtnSuivants.widthHint = 70;
		btnSuivants.setLayoutData(gdBtnSuivants);
		btnSuivants.setImage(IconsRegistry.IMG_RIGHT_BLUE);
		if (toolkit != null) {
    		toolkit.adapt(btnSuivants, true, true);
    	}
		
		btnPrecedents.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Steps back one page, clamped at 0, then rebuilds.
				indiceDebut = Math.max(0, indiceDebut-indiceStep);
				updateContent(niveauCourant);
			}
		});
		
		btnSuivants.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			    // Advances one page, or to the list size when a full step would reach the end.
			    if ((indiceDebut + indiceStep) >= objetsMetierCourants.size())
			    	indiceDebut = objetsMetierCourants.size();
			    else
			    	indiceDebut+=indiceStep;
				updateContent(niveauCourant);
			}
		});
	}
	
	/**
	 * Place le focus sur la ligne suivante
	 */
	public void nextLine(MesureTabLine currentLine) {
		MesureTabLine nextLine = null;
		
		// Called before moving, so the end-of-entry check sees the entry just made.
		pageManager.checkFinDeSaisie();
		
		if ( saisiePageManager.getTypeCheminementCourant() == CheminementService.TypeCheminement.CHEMINEMENT_CALCULE
				&& CheminementService.getInstance().getCheminementForCurrentUser() != null) {
			// With a calculated route, the page manager chooses the next object. A null result
			// disables the current line and returns before any refresh.
			ObjetMetier next = ( saisiePageManager).computeAndGoToNextObjetMetier();
			if (next == null) {
				currentLine.setEnabled(false);
				return;
			} else if (next != null) {
				niveauCourant = DispositifUtil.getTypeUniteParcours(next);
				// Metadata are copied from the previous current object to the new one before it
				// becomes current.
				MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), next);
				SaisieManager.getInstance().setObjetMetierCurrent(next);
				
				// Only the new current object's row stays enabled. When it is not on the displayed
				// page, nextLine stays null and the page is rebuilt below.
				for (MesureTabLine l : lines)
		    		if (l.getObjetMetier() == SaisieManager.getInstance().getObjetMetierCurrent()) {
		    			nextLine = l;
		    			l.setEnabled(true);
		    		}
		    		else
		    			l.setEnabled(false);
			}		    		
		} else {			
			int idx = lines.indexOf(currentLine);
	    	
    		// Free route: moves to the following displayed row. On the page's last row nothing
    		// changes and the page is rebuilt.
    		if (idx >= 0 && lines.size() > idx+1) {
    			nextLine = lines.get(idx+1);
	    		
	    		// On copie les metadonnees automatiquement...
	    		MetaDonneesService.compute(SaisieManager.getInstance().getObjetMetierCurrent(), nextLine.getObjetMetier());
				SaisieManager.getInstance().setObjetMetierCurrent(nextLine.getObjetMetier());
    		}    		
		}
		
		// Recale le debut de la page affichee sur l'objet courant
		ObjetMetier objCourant = SaisieManager.getInstance().getObjetMetierCurrent();		
		// Recentres paging on the current object. Both branches round down to a page start: index
		// 23 gives 20, index 30 gives 30.
		int index = sortedMap.get(DispositifUtil.getTypeUniteParcours(objCourant)).indexOf(objCourant);
		if (index != -1) {
			indiceDebut = (index%indiceStep != 0 ? index/indiceStep*indiceStep : index);
		}
		
		// A full rebuild is needed only when the target row is not already displayed.
		if (nextLine == null)
			updateContent(niveauCourant);
		else
			nextLine.setFocus();
		
		pageManager.getSaisieWidget().updateFilAriane();
	}
	
	@Override
	public void setFocusOnLastSelectedControl() {
		if (getMesureControllerCourant() == null)
			return;
		
		if (lines != null)
			for (MesureTabLine line : lines) {
				Iterator it = line.getControllers().iterator();
				while (it.hasNext()) {
					MesureController mc = (MesureController) it.next();
					// Matches the same variable on the current object. When the entry widget is
					// hidden, focus goes to the state-code field of the tab view instead; break
					// only ends this line's scan.
					if (mc.getVariable() == getMesureControllerCourant().getVariable() && mc.getObjetMetier() == SaisieManager.getInstance().getObjetMetierCurrent()) {
						if (mc.getWidgetControl().isVisible())
							mc.getWidgetControl().setFocus();
						else if (((MesureTabController) mc).getView().getCodeEtatTxt().isVisible())
							((MesureTabController) mc).getView().getCodeEtatTxt().setFocus();
						
						break;
					}
				}
			}
		
		return;
	}
	
	public TypeUniteParcours getNiveauCourant() {
		return niveauCourant;
	}
	
	public ISaisiePageManager getPageManager() { return this.pageManager; }

}
