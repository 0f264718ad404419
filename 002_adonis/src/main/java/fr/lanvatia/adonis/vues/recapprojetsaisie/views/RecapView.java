/*
 * Shows a read-only summary of one data-entry project (ProjetDeSaisie) picked in another part of
 * the workbench window. createPartControl builds a white "Détails" group of labels and a "Contenu"
 * group of three multi-line text areas, then registers an inner selection listener with the
 * window's selection service; dispose unregisters it. On each selection from another part, the
 * listener maps the first selected element (project, variable, tree node, state code, metadata,
 * path item or device) to its owning project and calls showRecap, or clears several fields when no
 * project is found. showRecap fills the labels and builds the variables, path and metadata texts,
 * using instance counters that it resets and compteVariables increments.
 */
package fr.lanvatia.adonis.vues.recapprojetsaisie.views;

import com.swtdesigner.SWTResourceManager;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.MetadonneeASaisir;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.EchelleNotation;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCheminements;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudCodesEtats;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudMetadonnees;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudPlateforme;
import fr.lanvatia.adonis.vues.explorateur.projetdesaisie.model.NoeudVariables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

public class RecapView extends ViewPart {

	public static final String ID = "fr.lanvatia.adonis.vues.recapprojetsaisie.views.RecapView";
	private Group grpDetails;
	private Label lblNomDuProjet;
	private Label lblCreateur;
	private Label lblPlateforme;
	private Label lblDispositifs;
	private Group grpContenu;
	/**
	 * Kept in a field so that dispose removes the very instance that createPartControl registered.
	 */
	private MySelectionListener listener;
	private Label lblExperimentateurs;
	
	private Text sectionVar;
	private Text sectionMeta;
	private Text sectionChe;
	
		
	/**
	 * Per-project counters written by compteVariables; showRecap zeroes them first, so they only
	 * describe the project most recently shown.
	 */
	private int nbGene;
	private int nbInde;
	private int nbIndeEch;
	private int nbPlate;
	private int nbDispo;
	private int nbBloc;
	private int nbSsBloc;
	private int nbParc;
	private int nbInd;
	
	
	public RecapView() {

	}

	/**
	 * Create contents of the view part.
	 * 
	 * @param parent
	 */
	
	@Override
	public void createPartControl(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		
		// Display.getCurrent returns the display of the calling thread, so this setup relies on
		// running on the UI thread.
		final Display display = Display.getCurrent();
				
		container.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
			
	//	Panel Détails
		
		container.setLayout(new GridLayout(1, false));
		
		grpDetails = new Group(container, SWT.NONE);
		grpDetails.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		grpDetails.setFont(new Font(display,"Segoe UI", 9, SWT.BOLD));
		grpDetails.setText("Détails :");
		
		// Five columns; every row's spans add up to five: title 3 + name 2, title 1 + creator 4,
		// title 4 + platform 1, title 4 + devices 1, title 2 + experimenters 3.
		GridLayout gl_grpDetails = new GridLayout(5, false);
		grpDetails.setLayout(gl_grpDetails);
		
		// Fixed size hints of 580 by 130 pixels keep the details box compact above the content
		// group, which is the one that grabs extra vertical space.
		GridData gdGrpDetails = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gdGrpDetails.heightHint = 130;
		gdGrpDetails.widthHint = 580;
		grpDetails.setLayoutData(gdGrpDetails);
		
		Label lblTitreNomProjet=new Label(grpDetails, SWT.NONE);
		lblTitreNomProjet.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblTitreNomProjet.setFont(new Font(display,"Segoe UI", 9, SWT.ITALIC));
		lblTitreNomProjet.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitreNomProjet.setText("Nom du projet de saisie : ");

		lblNomDuProjet=new Label(grpDetails, SWT.NONE);
		lblNomDuProjet.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNomDuProjet.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblNomDuProjet.setText("-");
		
		Label lblTitreCreateur=new Label(grpDetails, SWT.NONE);
		lblTitreCreateur.setFont(new Font(display,"Segoe UI", 9, SWT.ITALIC));
		lblTitreCreateur.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitreCreateur.setText("Nom du cr\u00E9ateur : ");

		lblCreateur=new Label(grpDetails, SWT.NONE);
		lblCreateur.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		lblCreateur.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblCreateur.setText("-");
		
		Label lblTitrePlateforme=new Label(grpDetails, SWT.NONE);
		lblTitrePlateforme.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblTitrePlateforme.setFont(new Font(display,"Segoe UI", 9, SWT.ITALIC));
		lblTitrePlateforme.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitrePlateforme.setText("Plate-forme associ\u00E9e au projet de saisie : ");
		
		lblPlateforme=new Label(grpDetails, SWT.NONE);
		lblPlateforme.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblPlateforme.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblPlateforme.setText("-");
	
		Label lblTitreDispositifs=new Label(grpDetails, SWT.NONE);
		lblTitreDispositifs.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblTitreDispositifs.setFont(new Font(display,"Segoe UI", 9, SWT.ITALIC));
		lblTitreDispositifs.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitreDispositifs.setText("Dispositifs associ\u00E9s au projet de saisie : ");
		
		lblDispositifs=new Label(grpDetails, SWT.NONE);
		lblDispositifs.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblDispositifs.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblDispositifs.setText("-");
		
		Label lblExprimentateurs=new Label(grpDetails, SWT.NONE);
		lblExprimentateurs.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblExprimentateurs.setFont(new Font(display,"Segoe UI", 9, SWT.ITALIC));
		lblExprimentateurs.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblExprimentateurs.setText("Exp\u00E9rimentateurs : ");
		
		lblExperimentateurs = new Label(grpDetails, SWT.WRAP);
		// Spans 3 columns and 2 rows, and with SWT.WRAP and a 30 pixel height hint a long
		// experimenter list wraps inside that block.
		GridData gd_lblExperimentateurs = new GridData(SWT.FILL, SWT.TOP, true, false, 3, 2);
		gd_lblExperimentateurs.heightHint = 30;
		lblExperimentateurs.setLayoutData(gd_lblExperimentateurs);
		lblExperimentateurs.setText("-");
		lblExperimentateurs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// These two empty labels fill the two left cells of the second row taken by the
		// experimenter label (2 + 3 = 5 columns).
		new Label(grpDetails, SWT.NONE);
		new Label(grpDetails, SWT.NONE);
		
		
	//	Panel Contenu
		
		grpContenu = new Group(container, SWT.NONE);
		// Two equal columns give this grid: variables title | path title, sectionVar | sectionChe,
		// metadata title | empty, sectionMeta | empty.
		grpContenu.setLayout(new GridLayout(2, true));
		GridData gd_grpContenu = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_grpContenu.heightHint = 269;
		gd_grpContenu.widthHint = 580;
		grpContenu.setLayoutData(gd_grpContenu);
		grpContenu.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		grpContenu.setFont(new Font(display,"Segoe UI", 9, SWT.BOLD));		
		grpContenu.setText("Contenu :");
		
		Label lblTitreSectionVariables=new Label(grpContenu, SWT.NONE);
		lblTitreSectionVariables.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitreSectionVariables.setText("Section variables : ");
		
		Label lblSectionCheminement=new Label(grpContenu, SWT.NONE);
		lblSectionCheminement.setText("Section cheminement : ");
		lblSectionCheminement.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		
		sectionVar=new Text(grpContenu, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_sectionVar = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		sectionVar.setLayoutData(gd_sectionVar);
		
		sectionChe=new Text(grpContenu, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_sectionChe = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		sectionChe.setLayoutData(gd_sectionChe);
		
		Label lblTitreSectionMeta=new Label(grpContenu, SWT.NONE);
		lblTitreSectionMeta.setBackground(display.getSystemColor(SWT.COLOR_WHITE));
		lblTitreSectionMeta.setText("Section M\u00E9ta donn\u00E9e : ");
		
									// Pour position (...plus simple que de réordonner les caractéristiques des Label)
									
				new Label(grpContenu, SWT.NONE);
								
		sectionMeta=new Text(grpContenu, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		sectionMeta.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
				
		
		
		// Fills the right cell beside sectionMeta so the last row is complete.
		new Label(grpContenu, SWT.NONE);
		
		listener = new MySelectionListener();
		// The window selection service delivers selections from every part of the window,
		// including this view, hence the part check in the listener.
		getSite().getWorkbenchWindow().getSelectionService().addSelectionListener(listener);

	}

	@Override
	public void setFocus() {
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Must use the same listener instance; otherwise the service would keep calling into a
		// disposed view.
		getSite().getWorkbenchWindow().getSelectionService().removeSelectionListener(listener);
	}
	
	private boolean isViewDisposed() {
		// Lets the listener drop events once the shell is gone, since its widgets can no longer be
		// updated.
		return getViewSite().getShell().isDisposed();
	}
	
	/**
	 * Resolves the project behind any supported selected element and refreshes or clears the view.
	 */
	private class MySelectionListener implements ISelectionListener {
		/**
		 * Returns null unless obj's direct container is a Variable, then climbs eContainer links
		 * until a ProjetDeSaisie is reached, or returns null at the root. Example: a Test held by
		 * a Variable held by a project gives container Variable, then one step up, then the
		 * project.
		 */
		private ProjetDeSaisie getProjetDeSaisie(EObject obj) {
			if (!(obj.eContainer() instanceof Variable)) return null;
			EObject container = obj.eContainer();
			while (!(container instanceof ProjetDeSaisie)) {
				if (container.eContainer() == null) return null;
				container = container.eContainer();
			}
			ProjetDeSaisie p = (ProjetDeSaisie) container;
			return (p != null ? p : null);
		}
		

		// Evenement déclencher par la vue explorateur lors de la selection d'un elem
		public void selectionChanged(IWorkbenchPart part, ISelection selection) {
			// A null selection, or one arriving after the shell is disposed, is ignored before any
			// widget is touched.
			if (selection == null || isViewDisposed()) return;
			
			// Selections coming from this view itself are skipped.
			if (part != RecapView.this) {
				if (selection instanceof IStructuredSelection) {
					// Only the first element of a multiple selection is used.
					Object obj = ((IStructuredSelection) selection).getFirstElement();
					ProjetDeSaisie pds = null;
					if (obj != null) {
						// Each branch maps one element type to its project; the tree node branches
						// cast getParent() to ProjetDeSaisie, so they rely on that parent being a
						// project.
						if (obj instanceof ProjetDeSaisie) {
							pds = (ProjetDeSaisie) obj;
						}else if (obj instanceof Variable) {
							Variable v = (Variable) obj;
							// A variable's own project link is tried first; failing that, the
							// container walk handles a variable that sits inside another variable.
							ProjetDeSaisie p = v.getProjetDeSaisie();
							if (p != null) {
								pds = p;
							}else{
								if ( getProjetDeSaisie(v) != null) {
									pds = getProjetDeSaisie(v);
								}
							}
						}else if (obj instanceof NoeudVariables) {
							NoeudVariables noeudVariables = (NoeudVariables) obj;
								pds = (ProjetDeSaisie) noeudVariables.getParent();
						
						}else if (obj instanceof EchelleNotation) {
							pds = getProjetDeSaisie((EchelleNotation) obj);
						}else if (obj instanceof Test) {
							pds = getProjetDeSaisie((Test) obj);						
						}else if (obj instanceof NoeudPlateforme) {
							NoeudPlateforme noeudPlateforme = (NoeudPlateforme) obj;
							pds = (ProjetDeSaisie) noeudPlateforme.getParent();							
						}else if (obj instanceof NoeudCodesEtats){
							NoeudCodesEtats noeudCodesEtats = (NoeudCodesEtats) obj;
							pds = (ProjetDeSaisie) noeudCodesEtats.getParent();				
						}else if (obj instanceof CodeEtat){
							CodeEtat c = (CodeEtat) obj;
							// A state code only yields a project when its direct container is one;
							// otherwise pds stays null and the view is cleared.
							if(c.eContainer() instanceof ProjetDeSaisie){
								ProjetDeSaisie pds_bis = (ProjetDeSaisie) c.eContainer();
								pds = pds_bis;
							}
						}else if (obj instanceof NoeudMetadonnees){
							NoeudMetadonnees noeudMetadonnees = (NoeudMetadonnees) obj;
							pds = (ProjetDeSaisie) noeudMetadonnees.getParent();
						}else if (obj instanceof MetadonneeASaisir){
							MetadonneeASaisir met = (MetadonneeASaisir) obj;
							pds = (ProjetDeSaisie) met.eContainer();
						}	else if (obj instanceof NoeudCheminements){
							NoeudCheminements noeudCheminements = (NoeudCheminements) obj;
							pds = (ProjetDeSaisie) noeudCheminements.getParent();
						}	else if (obj instanceof SectionCheminement){
							SectionCheminement cheminement = (SectionCheminement) obj;
							pds = (ProjetDeSaisie) cheminement.eContainer();		
						} else if (obj instanceof CheminementCalcule) {
							CheminementCalcule che = (CheminementCalcule) obj;
							// The computed path's project is taken two containment levels up.
							pds = (ProjetDeSaisie) che.eContainer().eContainer();
						} else if (obj instanceof Dispositif) {
							// A device holds no link to its project here, so every project from
							// the DAO is scanned; without a break, the last project listing an
							// equal device wins.
							SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
							for (ProjetDeSaisie p : site.getProjetSaisieDAO().getProjetsDeSaisie()) {
								for (Dispositif d : p.getDispositifs()) {
									if (d.equals(obj)) {
										pds = p;
									}
								}
							}
						}
					}
					// With no project found, these fields are emptied; the experimenters label and
					// the path text keep their previous content.
					if (pds != null) {
					    showRecap(pds);
					} else {
						if (lblNomDuProjet != null) lblNomDuProjet.setText("");
						if (lblCreateur != null) lblCreateur.setText("");
						if (lblPlateforme != null) lblPlateforme.setText("");
						if (lblDispositifs != null) lblDispositifs.setText("");
						if(sectionVar!=null) sectionVar.setText("");
						if(sectionMeta!=null) sectionMeta.setText("");
					}
				}
			}
		}
	}
	
	
	/**
	 * Recursively lists what a generator produces: each generated variable on its own line,
	 * indented by lvl tabs and tagged génératrice or indépendante, followed by its own generated
	 * list at lvl+1. Non-generators give "". Example with lvl=1, G generating A and H, H
	 * generating B: "\n\tA (a), indépendante\n\tH (h), génératrice\n\t\tB (b), indépendante".
	 */
	private String getNomsVarGenerees(Variable var, int lvl) {
		StringBuffer nomsVariablesGenerees = new StringBuffer();
		StringBuffer ret = new StringBuffer();
		if (var instanceof VariableGeneratrice) {
		    for (Variable v : ((VariableGeneratrice) var).getVariablesGenerees()) {
	    		// The newline and indent go between entries only; the first entry's indent comes
	    		// from ret below.
	    		if (nomsVariablesGenerees.length()>0) {
					nomsVariablesGenerees.append("\n");
					for (int i = 0; i < lvl; i++) nomsVariablesGenerees.append("\t");
				}
	    		nomsVariablesGenerees.append(v.getNom()+" ("+v.getNomCourt()+")");
	    		if (v instanceof VariableGeneratrice) {
					nomsVariablesGenerees.append(", g\u00E9n\u00E9ratrice");
				} else if (v instanceof Variable) {
					nomsVariablesGenerees.append(", ind\u00E9pendante");
				}	    		
	    		nomsVariablesGenerees.append(getNomsVarGenerees(v, lvl+1));
			}
	    	// A generator that produces nothing still returns a newline plus indent.
	    	ret.append("\n");
			for (int i = 0; i < lvl; i++) ret.append("\t");
			ret.append(nomsVariablesGenerees);
		}
		return ret.toString();
	}
	
	/**
	 * Public entry that refreshes every area from pds; it reads getCreateur() and getPlateforme()
	 * without null checks, so pds needs both set.
	 */
	public void showRecap(ProjetDeSaisie pds) {

		if (lblNomDuProjet != null) lblNomDuProjet.setText(""+pds.getNom());
		if (lblCreateur != null) lblCreateur.setText(""+ pds.getCreateur().getNom());
		if (lblPlateforme != null) lblPlateforme.setText(""+pds.getPlateforme().getNom());
		
		// Device names are joined with a bare comma, e.g. "D1,D2"; an empty list gives an empty
		// label.
		StringBuffer disposStr = new StringBuffer();
		for (Dispositif dispo : pds.getDispositifs()) {
			if (disposStr.length() >0 ) disposStr.append(",");
			disposStr.append(dispo.getNom());
		}
		lblDispositifs.setText(disposStr.toString());
		
		if (lblExperimentateurs != null) {
			String exps = "";
			// Experimenter names come from the shared label provider and are joined with ", ".
			for (Utilisateur user : pds.getExperimentateurs()) {
				if (!exps.isEmpty()) {
					exps += ", ";
				}
				exps += AdonisLabelProvider.getInstance().getText(user);
			}
			lblExperimentateurs.setText(exps);
		}
		
		
		//  partie section variable
		
		nbGene=0;
		nbInde=0;
		nbIndeEch=0;
		nbPlate=0;
		nbDispo=0;
		nbBloc=0;
		nbSsBloc=0;
		nbParc=0;
		nbInd=0;
		
		StringBuffer sectionVariables = new StringBuffer();
		StringBuffer nomsVariables = new StringBuffer();
		
		// compteVariables also counts variables nested inside generators, whereas recapNomVariable
		// starts from the top-level list and descends through getNomsVarGenerees.
		compteVariables(pds.getVariables());
		recapNomVariable(pds, nomsVariables);
	
		// Each count line appears only when non-zero, singular or plural by value; e.g. nbInde=3,
		// nbIndeEch=1 gives "3 variables indépendantes (dont 1 avec échelle de notation)".
		if (nbInde>0){
			sectionVariables.append(""+nbInde);
			if (nbInde>1) sectionVariables.append(" variables ind\u00E9pendantes");
				else sectionVariables.append(" variable ind\u00E9pendante");
			if (nbIndeEch>0){
				sectionVariables.append(" (dont "+nbIndeEch); 
				sectionVariables.append(" avec \u00E9chelle de notation)");
			} //end If
			sectionVariables.append("\n");
		} // end If
		
		if (nbGene>0){
			sectionVariables.append(""+nbGene);
			if (nbGene>1) sectionVariables.append(" g\u00E9n\u00E9ratrices");
				else sectionVariables.append(" g\u00E9n\u00E9ratrice");
			sectionVariables.append("\n");
		} // end If
		
		if (nbPlate>0){
			sectionVariables.append(""+nbPlate);
			if (nbPlate>1) sectionVariables.append(" variables au niveau plateforme");
				else sectionVariables.append(" variable au niveau plateforme");
			sectionVariables.append("\n");
		}//end IF
		
		if (nbDispo>0){
			sectionVariables.append(""+nbDispo);
			if (nbDispo>1) sectionVariables.append(" variables au niveau dispositif");
				else sectionVariables.append(" variable au niveau dispositif");
			sectionVariables.append("\n");
		}//end IF
		
		if (nbBloc>0){
			sectionVariables.append(""+nbBloc);
			if (nbBloc>1) sectionVariables.append(" variables au niveau bloc");
				else sectionVariables.append(" variable au niveau bloc");
			sectionVariables.append("\n");
		}//end IF
		
		if (nbSsBloc>0){
			sectionVariables.append(""+nbSsBloc);
			if (nbSsBloc>1) sectionVariables.append(" variables au niveau sous-bloc");
				else sectionVariables.append(" variable au niveau sous-bloc");
			sectionVariables.append("\n");
		}//end IF
		
		if (nbParc>0){
			sectionVariables.append(""+nbParc);
			if (nbParc>1) sectionVariables.append(" variables au niveau parcelle");
				else sectionVariables.append(" variable au niveau parcelle");
			sectionVariables.append("\n");
		}//end IF
		
		if (nbInd>0){
			sectionVariables.append(""+nbInd);
			if (nbInd>1) sectionVariables.append(" variables au niveau individu");
				else sectionVariables.append(" variable au niveau individu");
			sectionVariables.append("\n");
		}//end IF
		
		// Tests are summed over top-level variables only; the tests line and the name list appear
		// only when the project has variables.
		if (pds.getVariables().size()>0) {
			int nbTests=0;
			for (Variable v : pds.getVariables()) {
				nbTests += v.getTests().size();
			}
			
			if (nbTests>0){
				sectionVariables.append(""+nbTests);
				if (nbTests>1) sectionVariables.append(" tests");
					else sectionVariables.append(" test");
				sectionVariables.append("\n");
			}
			sectionVariables.append("Liste des variables :");
			sectionVariables.append("\n");
			sectionVariables.append(nomsVariables);
			sectionVariables.append("\n");
		}
		
		
		
		sectionVar.setText(sectionVariables.toString());
		

		// partie section cheminement
		
		StringBuffer sectionChemin = new StringBuffer();
		StringBuffer niveauxRetenus= new StringBuffer();
		List<StringBuffer> parcours =new ArrayList<StringBuffer>();
		
		int nbSections=pds.getSectionCheminements().size();
		int nbChe=0;
		
		// Experimenters are reported here, in the path text, and only for projects that have at
		// least one path section.
		if (nbSections>0){ // permet d'exclure les projets de saisie dont il n a pas de cheminement
			int nbExp=pds.getExperimentateurs().size();
			if (nbExp>0){
				sectionChemin.append(""+nbExp);
				if (nbExp>1) sectionChemin.append(" exp\u00E9rimentateurs d\u00E9clar\u00E9s");
					else sectionChemin.append(" exp\u00E9rimentateur d\u00E9clar\u00E9");
				sectionChemin.append("\n");						
			}
			
			// Levels are collected in iteration order, comma-separated, one entry per path across
			// all sections.
			for (SectionCheminement sectChe : pds.getSectionCheminements()) {
				
				for (Cheminement che : sectChe.getCheminements()) {
					
					if (niveauxRetenus.length() >0 ) {
						niveauxRetenus.append(",");
					}
					niveauxRetenus.append(che.getNiveau().getName());
										
					StringBuffer temp = new StringBuffer();					
					temp.append("Parcours ");
					temp.append(che.getSensDeplacement().getName());
					temp.append(" entre ");
					temp.append(che.getNiveau().getName());
					
					// nbChe moves once per section, not per path, so within a section each new
					// line is inserted ahead of the earlier ones. Example: section 0 with C1, C2
					// gives [C2, C1]; section 1 with C3 inserted at index 1 gives [C2, C3, C1].
					parcours.add(nbChe, temp);
					
					
				}
				nbChe++;						
			}//end for (SectionCheminement sectChe : pds.getSectionCheminements()) {			
		
			sectionChemin.append("Niveaux Retenus : ");
			sectionChemin.append(niveauxRetenus);
			sectionChemin.append("\n");
			
			for (StringBuffer sb : parcours) {
				sectionChemin.append(sb);
				sectionChemin.append("\n");
					
			}																				
		}// end if (nbSections>0)
		
		sectionChe.setText(sectionChemin.toString());
		
		// partie Section MéataDonnée
		
		StringBuffer sectionMetadonnee = new StringBuffer();
		
		// The header line carries the metadata count, singular or plural, before the per-item
		// lines.
		int nbMeta=pds.getMetadonneesASaisir().size();
		
		if (nbMeta>0){			
			sectionMetadonnee.append(""+nbMeta);
			if (nbMeta>1) sectionMetadonnee.append(" m\u00E9tadonn\u00E9es \u00E0 saisir : ");
			else sectionMetadonnee.append(" m\u00E9tadonn\u00E9e \u00E0 saisir : ");
			sectionMetadonnee.append("\n");
		}	
		
		
		StringBuffer metas=new StringBuffer();
		
		// Each metadata item gets its own line, as "nature (niveau type)".
		for (MetadonneeASaisir meta : pds.getMetadonneesASaisir()){
			
			if (metas.length()>0){
				sectionMetadonnee.append(",");
			}
			sectionMetadonnee.append(meta.getNature().getName());
			sectionMetadonnee.append(" (niveau ");
			sectionMetadonnee.append(meta.getTypeUniteParcours().getName());
			sectionMetadonnee.append(")\n");					
		}
		
		sectionMeta.setText(sectionMetadonnee.toString());
	}
	
	/**
	 * Appends each top-level variable's name and short name, tagged génératrice or indépendante,
	 * with lines between entries, followed by its generated tree at indent level 1.
	 */
	private void recapNomVariable(ProjetDeSaisie pds, StringBuffer nomsVariables) {
		for (Variable var : pds.getVariables()) {
			if (nomsVariables.length() > 0) {
				nomsVariables.append("\n");
			}
			nomsVariables.append(var.getNom()+" ("+var.getNomCourt()+")");
			if (var instanceof VariableGeneratrice) {
	    		nomsVariables.append(", g\u00E9n\u00E9ratrice");
	    	}else if (var instanceof Variable) {
				nomsVariables.append(", ind\u00E9pendante");
			}
			nomsVariables.append(getNomsVarGenerees(var,1));
		}
	}
	/**
	 * Recursive: each variable adds to exactly one of nbGene or nbInde, then to one level counter
	 * chosen by getUniteParcoursType().getValue(), 0 to 5 mapping to parcelle, bloc, sous-bloc,
	 * dispositif, plateforme and individu; other values add to no level counter. Example:
	 * generator G at value 1 producing A and B at value 0 gives nbGene=1, nbInde=2, nbBloc=1,
	 * nbParc=2.
	 */
	private void compteVariables(Collection<Variable> variables) {
		for (Variable var : variables) {
			if (var instanceof VariableGeneratrice) {
				nbGene++;
				compteVariables((((VariableGeneratrice) var).getVariablesGenerees()));
			} else {
				nbInde++;
				// Only independent variables with a non-null rating scale are counted here.
				if (var.getEchelle()!=null) nbIndeEch++;
			}
			
			switch (var.getUniteParcoursType().getValue()) {
			case 0: nbParc++;break;
			case 1: nbBloc++;break;
			case 2: nbSsBloc++;break;
			case 3: nbDispo++;break;
			case 4: nbPlate++;break;
			case 5: nbInd++;break;
			}
		}
	}
}
