/*
 * Exports a Plateforme and an optional ProjetDeSaisie as a zip for field transfer. write gathers
 * the objects to export and copies them with one EcoreUtil.Copier. It may prune the copy through a
 * dialog in filtrerObjetMetier, and gereVariablesPrechargees attaches preloaded measures of
 * connected variables. It then resolves references, strips any cross-reference leaving the
 * resource, saves projet.xml and scans it. createZipFile packs the XML with scale images, sounds
 * and the north arrow. bibliotheque and parametreSite must be set before write for their objects
 * to be exported; parse has an empty body here, and the protected sets are only exposed through
 * getters.
 */
package fr.lanvatia.adonis.communication.transfert.parser;

import fr.lanvatia.adonis.communication.CommunicationActivator;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FileUtil;
import fr.lanvatia.adonis.core.util.ImageUtil;
import fr.lanvatia.adonis.core.util.ProjetSaisieUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeAvertissement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.CheminementCalcule;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SectionCheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.site.AdonisVersion;
import fr.lanvatia.adonis.modeleMetier.site.Bibliotheque;
import fr.lanvatia.adonis.modeleMetier.site.ParametreSite;
import fr.lanvatia.adonis.modeleMetier.site.SiteFactory;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Classe de base à étendre pour pouvoir gérer un transfert sur un format spécifique
 *
 *
 */

public class Parser {

	/**
	 * Threshold for the number of Individu plus PuSurfacique counted in filtrerObjetMetier; above
	 * it a warning text is built before the display dialog opens.
	 */
	private final int TAILLE_LIMITE_PROJET = 4000;
	
	/**
	 * le projet de saisie parsé
	 */
	protected ProjetDeSaisie projetDeSaisie = null;
	
	/**
	 * Les saisies parsées
	 */
	protected Set<Saisie> saisies = new HashSet<Saisie>();
		
	/**
	 * Les dispositifs parsés
	 */
	protected Set<Dispositif> dispositifs = new HashSet<Dispositif>();
		
	/**
	 * Les protocoles parsés
	 */
	protected Set<Protocole> protocoles = new HashSet<Protocole>();
		
	/**
	 * Les utilisateurs parsés
	 */
	protected Set<Utilisateur> utilisateurs = new HashSet<Utilisateur>();
		
	/**
	 * Les variables parsées
	 */
	protected Set<Variable> variables = new HashSet<Variable>();
	
	/**
	 * Les nouveaux ObjetMetier
	 */
	protected Set<ObjetMetier> nouveauxObjetsMetier = new HashSet<ObjetMetier>();
	
	/**
	 * When set before write, every NatureZhe it holds is added to the exported objects.
	 */
	private Bibliotheque bibliotheque;

	/**
	 * When non-null at write time, its graphics configuration, keyboard shortcuts and entry-window
	 * preferences are copied into the export.
	 */
	private ParametreSite parametreSite;

	/**
	 * Only reached through its getter and setter; write builds its own local AdonisVersion from
	 * CoreUtilActivator.ADONIS_VERSION instead of reading this field.
	 */
	private AdonisVersion adonisVersion;
	
	/**
	 * Visitor that gathers the non-null CodeEtat of each platform, dispositif, bloc, sub-bloc,
	 * unit plot and individual it visits. write copies them as top-level objects so that state
	 * codes stay inside the saved resource. Because the codes go into a HashSet, a code shared by
	 * many objects is copied once.
	 */
	class ParcoureurCodeEtats extends Parcours{
		/**
		 * Filled during parcours and read by write once the traversal returns.
		 */
		Set<CodeEtat> codesEtats = new HashSet<CodeEtat>();
		@Override
		public void parcoursIndividu(Individu ind) {
			if (ind.getCodeEtat()!=null)
				codesEtats.add(ind.getCodeEtat());
		}

		@Override
		public void parcoursParcelleUnitaire(ParcelleUnitaire pu) {
			if (pu.getCodeEtat()!=null)
				codesEtats.add(pu.getCodeEtat());
		}

		@Override
		public void parcoursSousBloc(SousBloc sb) {
			if (sb.getCodeEtat()!=null)
				codesEtats.add(sb.getCodeEtat());

		}
		@Override
		public void parcoursBloc(Bloc b) {
			if (b.getCodeEtat()!=null)
				codesEtats.add(b.getCodeEtat());
		}
		@Override
		public void parcoursDispositif(Dispositif disp) {
			if (disp.getCodeEtat()!=null)
				codesEtats.add(disp.getCodeEtat());
		}
		@Override
		public void parcoursPlateforme(Plateforme pf) {
			if (pf.getCodeEtat()!=null)
				codesEtats.add(pf.getCodeEtat());
		}

	}
	/**
	 * @return le adonisVersion
	 */
	public AdonisVersion getAdonisVersion() {
		return adonisVersion;
	}

	/**
	 * @param adonisVersion le adonisVersion à définir
	 */
	protected void setAdonisVersion(AdonisVersion adonisVersion) {
		this.adonisVersion = adonisVersion;
	}

	/**
	 * @return la bibliothèque
	 */
	public Bibliotheque getBibliotheque() {
		return bibliotheque;
	}

	/**
	 * @param bibliotheque la bibliotheque à définir
	 */
	public void setBibliotheque(Bibliotheque bibliotheque) {
		this.bibliotheque = bibliotheque;
	}
	
	/**
	 * @return la parametreSite
	 */
	public ParametreSite getParametreSite() {
		return parametreSite;
	}

	/**
	 * @param parametreSite la parametreSite à définir
	 */
	public void setParametreSite(ParametreSite parametreSite) {
		this.parametreSite = parametreSite;
	}

	/**
	 * The name must contain ".zip"; the part before it becomes the zip base name, and the XML is
	 * always staged as projet.xml in the same directory. For example, "/out/essai.zip" gives
	 * fileName "essai", xmlFileName "/out/projet.xml", and finally "/out/essai.zip" holding
	 * essai.xml. Without ".zip", indexOf returns -1 and substring throws an unchecked
	 * StringIndexOutOfBoundsException that is not caught here.
	 */
	public void write(String filename,Plateforme p,ProjetDeSaisie projetDeSaisie,boolean removeDispositifControle,boolean isBancDeTest)throws TransfertException{
		try {
			File fzip = new File(filename);
			String fileName = fzip.getName();
			String parentName = fzip.getParent();
			int end = fileName.indexOf(".zip");
			fileName = fileName.substring(0,end);
			String xmlFileName = parentName+File.separator+"projet.xml";
			
			// Create a resource set
			ResourceSet resSet = new ResourceSetImpl();
			URI outputUri = URI.createFileURI(xmlFileName);
			Resource resource = resSet.createResource(outputUri);

			// The Copier maps each original to its copy. filtrerObjetMetier,
			// gereVariablesPrechargees and the dispositifControle clean-up all read this map.
			// copyReferences must come after every copy and removal so that references are
			// redirected only to copies still in the map.
			EcoreUtil.Copier copier = new EcoreUtil.Copier();
			// A set keeps one entry when the same user manages several dispositifs or also created
			// the project.
			Set<EObject> objetsACopier = new HashSet<EObject>();
			
			objetsACopier.add(p);
			// Managers and creators are referenced rather than contained, so they are added as
			// roots. Otherwise copyReferences would leave them pointing at originals outside the
			// resource, and removeReferencesOutOfResource would cut those links.
			for(Dispositif dispo:p.getDispositifs()){
				objetsACopier.addAll(dispo.getGestionnaires());
				if (dispo.getCreateur()!=null)
					objetsACopier.add(dispo.getCreateur());
				if (dispo.getProtocoles().getCreateur()!=null)
					objetsACopier.add(dispo.getProtocoles().getCreateur());
			}
			
			if (projetDeSaisie!=null){
				objetsACopier.add(projetDeSaisie);
				if (projetDeSaisie.getCreateur()!=null)
					objetsACopier.add(projetDeSaisie.getCreateur());
				objetsACopier.addAll(projetDeSaisie.getExperimentateurs());
				// Rebuilds the original project's flat list of computed paths from its sections.
				// This changes the source model; the list is emptied again after the zip is
				// created.
				projetDeSaisie.getCheminementCalcules().clear();
				for(SectionCheminement  sectionCheminement:projetDeSaisie.getSectionCheminements()){
					for(CheminementCalcule chem:sectionCheminement.getCheminementCalcules()){	
						projetDeSaisie.getCheminementCalcules().add(chem);
						objetsACopier.add(chem);
						// Each path's user becomes a root too; a null user only adds a null entry,
						// which copyAll turns into a null copy that is skipped later.
						objetsACopier.add(chem.getUtilisateur());
					}
				}
			}

			
			
			ParcoureurCodeEtats parcoureur = new ParcoureurCodeEtats();
			parcoureur.setDelenchement(Parcours.Declenchement.Debut);
			parcoureur.setAscendant(false);
			// Top-down, descending traversal from the platform; state codes are read only from the
			// platform hierarchy, not from the project.
			parcoureur.parcours(p);
			
			objetsACopier.addAll(parcoureur.codesEtats);
			
			if (bibliotheque!=null){
				for(NatureZhe nature:bibliotheque.getNatureZhe()){
					objetsACopier.add(nature);
				}
			}
            if (parametreSite!=null){
				objetsACopier.add(parametreSite.getConfigurationGraphique());
				objetsACopier.addAll(parametreSite.getRaccourcisClavier());
				objetsACopier.add(parametreSite.getPreferencesFenetreSaisie());
            }

			// A new version object records the running application version as its own root in the
			// saved XML.
			AdonisVersion adonisVersion = SiteFactory.eINSTANCE.createAdonisVersion();
			adonisVersion.setVersion(CoreUtilActivator.ADONIS_VERSION);
			objetsACopier.add(adonisVersion);
			

			// copyAll copies containment trees only; cross-references stay unset on the copies
			// until copyReferences runs.
			Collection<EObject> objetsCopies = copier.copyAll(objetsACopier);
			
			// The Copier is a map, so with a null project get(null) yields null, and filtering and
			// preloaded variables are both skipped.
			ProjetDeSaisie projetCopie = (ProjetDeSaisie)copier.get(projetDeSaisie);
			if (projetCopie!=null){
				// Must run before copyReferences: objects it removes from the map no longer get
				// redirected references, and the dangling links to their originals are cut later.
				boolean restartDialog = filtrerObjetMetier(p, projetDeSaisie, projetCopie,copier,isBancDeTest);
				if (!restartDialog){
					AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.communication", "Transfert annulé");
				}
				
				// Uses copier.copy, which registers the new copies in the map, so copyReferences
				// below also resolves their references.
				gereVariablesPrechargees(copier,resource,projetDeSaisie,projetCopie);
			}			
			copier.copyReferences();
			
			// Done after copyReferences, which would otherwise set the copied link to the control
			// dispositif again.
			if (removeDispositifControle){
				for(Dispositif dispo:p.getDispositifs()){
					if (dispo.getDispositifControle()!=null){
						Dispositif newDispo =(Dispositif)copier.get(dispo);
						if(newDispo!=null)
							newDispo.setDispositifControle(null);
					}
				}
			}
			
			// Access rights are cleared on the copied users only; the null check skips roots whose
			// copy is null because the original was null.
			for(EObject eobj:objetsCopies){
				if (eobj instanceof Utilisateur) {
					Utilisateur util = (Utilisateur) eobj;
					util.getDroitsAcces().clear();
				}

				if (eobj!=null){
					resource.getContents().add(eobj);
				}
			}
			
			
			// Any reference still pointing at an object outside this resource is removed so the
			// XML holds no links to unexported objects.
			removeReferencesOutOfResource(resource, objetsCopies);
			// Save the contents of the resource to the file system.
			Map<Object, Object> map = new HashMap<Object, Object>();
			map.put("ENCODING", "UTF-8"); //$NON-NLS-1$
			// Dangling hrefs are dropped on save instead of raising an error.
			map.put("PROCESS_DANGLING_HREF", "DISCARD");
			map.put("KEEP_DEFAULT_CONTENT", Boolean.TRUE);
			resource.save(map);
			
			
			
			// Only the first diagnostic is logged before aborting, and projet.xml stays on disk so
			// it can be sent to support.
			Iterator<Resource.Diagnostic> i = resource.getErrors().iterator();
			if (i.hasNext()) {
				Resource.Diagnostic diag = i.next();
				CommunicationActivator.getLogger().logInfo(diag.getMessage());
				throw new TransfertException("Erreur lors de la serialisation. Merci d'envoyer le fichier "+xmlFileName+" à l'équipe support. ");
			}

			/*Probléme connu : les valeurs des proxys Hibernate sont sérialisés*/
			try {
				InputStream ips = new FileInputStream(xmlFileName);
				InputStreamReader ipsr = new InputStreamReader(ips);
				BufferedReader br = new BufferedReader(ipsr);
				String ligne;
				while ((ligne = br.readLine()) != null) {
					// Any line containing "hibernate" marks a bad export and stops it before the
					// zip.
					if (ligne.contains("hibernate")){
						throw new TransfertException(
						 "Erreur lors de la serialisation. Merci d'envoyer le fichier "+xmlFileName+" à l'équipe support.");
					}
				}
				br.close();
			} catch (TransfertException e) {
				throw e;
			} catch (Exception e) {
				CommunicationActivator.getLogger().logError(e);
			}
			

			createZipFile(xmlFileName,fileName,projetDeSaisie);
						
			// Returns the source project's computed-path list to empty after the rebuild done
			// earlier in write.
			if (projetDeSaisie!=null)
				projetDeSaisie.getCheminementCalcules().clear();
		} catch (IOException e) {
			throw new TransfertException("Erreur lors de la serialisation:"+e.getMessage());
		}
	}
	

	
	/**
	 * Applies only to projects whose entry type is not SPATIALISATION and only outside test
	 * benches. It counts individuals and surface plots, then asks the user how to display them.
	 * Codes 2 and 3 keep only the copied dispositifs that belong to the project and the leaf
	 * objects that lie on a computed path; code 3 also hides the graph. The returned flag starts
	 * true and is not reassigned in this method.
	 */
	public boolean filtrerObjetMetier(Plateforme plateforme,ProjetDeSaisie projetDeSaisieSrc,ProjetDeSaisie projetDeSaisieCopie,EcoreUtil.Copier copier,boolean isBancDeTest) {
		boolean haveToContinue = true;
		
		if (projetDeSaisieSrc.getTypeSaisie()!=TypeDeSaisie.SPATIALISATION){
			final HashSet<ObjetMetier> puSurfaciquesOuIndividus = new HashSet<ObjetMetier>();
			Parcours parc = new Parcours(){
				@Override
				public void parcoursIndividu(Individu ind) {
					puSurfaciquesOuIndividus.add(ind);
				}
				@Override
				public void parcoursPuSurfacique(PuSurfacique pu) {
					puSurfaciquesOuIndividus.add(pu);
				}
			};
			parc.setAscendant(false);
			parc.setDelenchement(Parcours.Declenchement.Debut);
			parc.parcours(plateforme);
			
			String message="";
			// Test benches skip the dialog entirely, so the copy is neither pruned nor has its
			// graph visibility changed.
			if (!isBancDeTest){
				
				if (puSurfaciquesOuIndividus.size()>TAILLE_LIMITE_PROJET){
					message = "\r\n Attention la taille de votre projet est volumineuse. La visualisation complète est déconseillée.";				
					if (!projetDeSaisieSrc.getCheminementCalcules().isEmpty()){
						message=message+"\r\n(La visualisation limitée entraînera le transfert des objets du cheminement uniquement)";
					}else{
						message=message+"\r\nIl n'y a pas de cheminement de défini pour limiter les éléments transférés sur le terrain\r\nVoulez vous quand même continuer?";
					}	
				}			
				// sous GTK la fenêtre active n'est pas encore revenue après la question « transfert réseau ? » : le Dialog SWT refuse null
				Shell parent = Display.getCurrent().getActiveShell();
				ParametrageVisuGraphiqueDialog dgVG = new ParametrageVisuGraphiqueDialog(parent != null ? parent : PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),puSurfaciquesOuIndividus.size(), projetDeSaisieSrc.getCheminementCalcules().isEmpty());
				int res =   dgVG.open();
				// A result of zero or less leaves graphInvisible as copied from the source
				// project.
				if (res>0){
					projetDeSaisieCopie.setGraphInvisible(false);
					if (res==3 ||  res==2){
						// Dispositifs on the platform but absent from the project; they are mapped
						// to their copies because the copied platform's list holds copies, not
						// originals.
						HashSet<Dispositif> dispositifsASupprimerOrig = new HashSet<Dispositif>(plateforme.getDispositifs());
						dispositifsASupprimerOrig.removeAll(projetDeSaisieSrc.getDispositifs());						
						
						Plateforme plateformeCopie = (Plateforme)copier.get(plateforme);
						
						HashSet<Dispositif> dispositifsASupprimerDest = new HashSet<Dispositif>();
						for(Dispositif dispoASupprimer:dispositifsASupprimerOrig){
							dispositifsASupprimerDest.add((Dispositif)copier.get(dispoASupprimer));
						}
						
						/* Suppression des dispositifs de la plateforme absents du projet de saisie */
						plateformeCopie.getDispositifs().removeAll(dispositifsASupprimerDest);
						
						HashSet<ObjetMetier> objetMetierDansChemin = new HashSet<ObjetMetier>();
						// Reads the flat list that write rebuilt from the sections just before
						// copying.
						for(CheminementCalcule chemin:projetDeSaisieSrc.getCheminementCalcules()){
							objetMetierDansChemin.addAll(chemin.getObjets());
						}

						// Holds original parents whose copy lost a child, so emptied parents can
						// be removed bottom-up.
						Stack<ObjetMetier> parentWithChildRemoved = new Stack<ObjetMetier>();
						for(ObjetMetier obj:puSurfaciquesOuIndividus){									
							if (!objetMetierDansChemin.contains(obj)){
								/* Des objets ont été supprimé dans le copie, il faut remonter 
								 * la hiérarchie pour virer les parent n'ayant plus d'enfant*/
								removeFromCopie(copier, parentWithChildRemoved, obj);
							}
						}	

						// Each popped parent whose copy has no contained children is removed in
						// turn, which may push its own parent. For example, removing the single
						// individual of a plot empties that plot's copy; the plot is then removed
						// and its bloc is pushed and checked. A null copy means the parent was
						// already removed.
						while(!parentWithChildRemoved.isEmpty()){
							ObjetMetier elementToCheck = parentWithChildRemoved.pop();
							ObjetMetier eltCopier = (ObjetMetier)copier.get(elementToCheck);

							if (eltCopier!=null &&eltCopier.eContents().size()==0){
								removeFromCopie(copier, parentWithChildRemoved, elementToCheck);
							}
						}						

					}

					if (res==3){
						projetDeSaisieCopie.setGraphInvisible(true);
					}
					else if (res==2){
						projetDeSaisieCopie.setGraphInvisible(false);
					}
					else{
						projetDeSaisieCopie.setGraphInvisible(false);
					}
				}
					
			}
		}
		
		return haveToContinue;
	}

	/**
	 * Acts only when obj still has a copy in the map. Removing the mapping first makes later
	 * copier.get calls return null, so the emptied-parent loop and the preloaded-measure check
	 * skip it and copyReferences no longer targets it. Each parent is recorded once thanks to the
	 * contains check.
	 */
	public void removeFromCopie(EcoreUtil.Copier copier, Collection<ObjetMetier> parentWithChildRemoved,ObjetMetier obj) {
		if (copier.containsKey(obj)){
			ObjetMetier objCopie = (ObjetMetier)copier.get(obj);
			ObjetMetier parent = (ObjetMetier)obj.eContainer();
			copier.remove(obj);						
			DispositifUtil.removeObjectFromParent(objCopie);
			if (parent!=null && !parentWithChildRemoved.contains(parent)){
				parentWithChildRemoved.add(parent);
			}
		}
	}

	/**
	 * Does nothing when the project has no connected variables. Each connected variable is copied
	 * as its own resource root, with its tests cleared and its project link nulled. Then each
	 * project variable that has connected variables gets their copies linked. It also receives
	 * copies of the measures recorded for them, redirected to the copied business objects and
	 * variables.
	 */
	private void gereVariablesPrechargees(EcoreUtil.Copier copier,
			Resource resource, ProjetDeSaisie projet,ProjetDeSaisie projetDeSaisieCopie) {
		if (projet.getVariablesConnectees()==null || projet.getVariablesConnectees().size()==0)return;
		
		HashMap<Variable, Variable> variablesConnecteeCopiee = new HashMap<Variable, Variable>();
		/*Copie les variables Connectées du projet(Niveaux enfants)*/
		projetDeSaisieCopie.getVariablesConnectees().clear();
		for(Variable varConnectee:projet.getVariablesConnectees()){						
			Variable varConnecteeCopiee = (Variable) copier.copy(varConnectee);
			varConnecteeCopiee.getTests().clear();
			varConnecteeCopiee.setProjetDeSaisie(null);
			variablesConnecteeCopiee.put(varConnectee, varConnecteeCopiee);
			resource.getContents().add(varConnecteeCopiee);
			projetDeSaisieCopie.getVariablesConnectees().add(varConnecteeCopiee);
		}
		
		/*Traitement des mesures variables*/
		HashMap<String, Variable> variablesCopiee = new HashMap<String, Variable>();
		for(Variable varProjet:projetDeSaisieCopie.getVariables()){
			variablesCopiee.put(varProjet.getNom(), varProjet);
		}
		
		List<CodeEtat> codeEtats = new ArrayList<CodeEtat>();
		for(Variable varProjet:projet.getVariables()){
			if (varProjet.getVariableConnectee()!=null && !varProjet.getVariableConnectee().isEmpty()){
				Variable varProjetCopiee = variablesCopiee.get(varProjet.getNom());
				varProjetCopiee.getMesuresVariablesPrechargees().clear();
				for(Variable varProjetConnectee:varProjet.getVariableConnectee()){
					if (varProjetCopiee!=null){
						Variable varProjetConnecteeCopie = variablesConnecteeCopiee.get(varProjetConnectee);
						if (varProjetConnecteeCopie!=null){
							List<MesureVariable> mesures = new ArrayList<>();
							varProjetCopiee.getVariableConnectee().add(varProjetConnecteeCopie);

							Saisie saisie =  VariableUtil.getSaisie(varProjetConnectee);
							if (saisie!=null){
								for(Session session:saisie.getSessions()){
									for(MesureVariable mesure:session.getMesureVariables()){
										if (mesure.getVariable()==varProjetConnectee){
											// Measures on objects that were never copied, or that
											// filtering removed, are skipped.
											ObjetMetier objetMetierCopie = (ObjetMetier)copier.get(mesure.getObjetMetier());
											if (objetMetierCopie!=null){
												MesureVariable mesCopiee = (MesureVariable)copier.copy(mesure);
												mesCopiee.setObjetMetier(objetMetierCopie);
												mesCopiee.setVariable(varProjetConnecteeCopie);
												mesures.add(mesCopiee);	
												
												if (mesure.getCodeEtat()!=null){
													// A freshly copied measure still references the
													// original CodeEtat until copyReferences runs, so
													// this looks up that original's copy, for example
													// one collected by ParcoureurCodeEtats.
													CodeEtat codeEtatCopie = (CodeEtat) copier.get(mesCopiee.getCodeEtat());
													if (codeEtatCopie ==null){
														// Otherwise a code already created in this method
														// with the same getCode() value is reused, so one
														// code is not copied once per measure.
														for(CodeEtat ce:codeEtats){
															if (ce.getCode()==mesure.getCodeEtat().getCode()){
																codeEtatCopie=ce;
																break;
															}
														}
														if (codeEtatCopie ==null){
															codeEtatCopie = (CodeEtat) copier.copy(mesure.getCodeEtat());
															codeEtats.add(codeEtatCopie);
														}
													}
													mesCopiee.setCodeEtat(codeEtatCopie);
												}
											}	
										}
									}
								}
							}
							// The preloaded list is replaced for each connected variable, so only
							// the measures of the last one that has a copy remain.
							varProjetCopiee.getMesuresVariablesPrechargees().addAll(mesures);
						}
					}
				}
			}
		}
		// New state codes become roots so they lie inside the resource and survive
		// removeReferencesOutOfResource.
		resource.getContents().addAll(codeEtats);
	}


	/**
	 * One visited set is shared across all roots, so each object is checked once even when
	 * reachable from several roots.
	 */
	public static void removeReferencesOutOfResource(Resource resource,Collection<EObject> eobjects){
		Set<EObject> eobjVerified = new HashSet<EObject>();
		for(EObject eobj:eobjects){
			if (eobj!=null){
				removeReferencesOutOfResourceRec(resource, eobjVerified, eobj);
			}
		}

	}

	private static void removeReferencesOutOfResourceRec(Resource resource,
			Set<EObject> eobjVerified, EObject eobj) {
		// An object is marked before the resource test, so an object outside the resource is also
		// visited once and never descended into.
		if (eobjVerified.contains(eobj))
			return;
		eobjVerified.add(eobj);
		if (eobj.eResource()!=resource)
			return;
		for(EObject child:eobj.eContents()){
			removeReferencesOutOfResourceRec(resource, eobjVerified, child);
		}
		// The feature iterator reports which feature holds each reference, which is needed to
		// remove it afterwards.
		EContentsEList.FeatureIterator<EObject> featureIterator = (EContentsEList.FeatureIterator<EObject>) eobj.eCrossReferences().iterator();
		try {
			// Out-of-resource targets are collected first and removed after iteration, so the
			// reference lists are not changed while they are being iterated.
			List<EObject> objectsToUnset = new ArrayList<EObject>();
			List<EStructuralFeature> eStructuralFeatureToUnset = new ArrayList<EStructuralFeature>();
			while(featureIterator.hasNext()){
				EObject child = featureIterator.next();
				// An object attached to no resource has a null eResource and also counts as
				// outside.
				if (child.eResource()!=resource){
					objectsToUnset.add(child);
					eStructuralFeatureToUnset.add(featureIterator.feature());				
				}else{
					removeReferencesOutOfResourceRec(resource, eobjVerified, child);
				}
			}
			for(int i=0;i<objectsToUnset.size();i++){
				EStructuralFeature feature = eStructuralFeatureToUnset.get(i);
				if (objectsToUnset.get(i)!=null && feature!=null){
					// A multi-valued feature loses only that one element; a single-valued one is
					// unset entirely.
					if (feature.isMany()){
						Collection<EObject> objs = (Collection<EObject>) eobj.eGet(feature);
						objs.remove(objectsToUnset.get(i));
					}else{
						eobj.eUnset(feature);
					}
				}
			}
		}catch (Throwable e) {
			CommunicationActivator.getLogger().logError(e);
		}
	}


	/**
	 * Stages everything in a "temp" folder next to the XML: scale images, MP3 warnings, the
	 * rotated north arrow, and the XML renamed to fileName.xml. It zips that folder into
	 * fileName.zip and then deletes the folder and projet.xml. For "essai" this gives
	 * temp/essai.xml inside essai.zip.
	 */
	private void createZipFile(String xmlFileName,String fileName,ProjetDeSaisie projetDeSaisieAZipper) throws IOException{
		String SEP=File.separator;
		File fileNameXml = new File(xmlFileName);
		String directory = fileNameXml.getParent();
		String destination = directory+SEP+"temp";
		String destinationZip = directory+SEP+fileName+".zip";
		try {
			FileUtil.createDirIfNotExist(destination);
			
			
			try{
				ProjetSaisieUtil.copyEchelle(projetDeSaisieAZipper, destination+SEP+"echelles");
			}catch (IOException e) {
				// Answering no rethrows the copy failure; answering yes continues without the
				// scale images.
				if (!MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
						"Attention", "Impossible de copier les fichiers images associés aux echelles de notation. Voulez vous quand même continuer ?"))
					throw e;
			}
			// The direction warning must be set for any sound to be copied; a missing test
			// warning is skipped.
			if (projetDeSaisieAZipper.getAvertissementDirection()!=null &&
					(projetDeSaisieAZipper.getAvertissementDirection().getTypeAvertissement()==TypeAvertissement.SON_MP3 ||
					 (projetDeSaisieAZipper.getAvertissementTest()!=null &&
					 projetDeSaisieAZipper.getAvertissementTest().getTypeAvertissement()==TypeAvertissement.SON_MP3))){
				FileUtil.createDirIfNotExist(destination+SEP+"sons");
				if (projetDeSaisieAZipper.getAvertissementTest()!=null &&
						projetDeSaisieAZipper.getAvertissementTest().getTypeAvertissement()==TypeAvertissement.SON_MP3){
					// The sound is read from SiteUtil.getRepertoireSon() and written under the
					// same file name in temp/sons.
					String filename = projetDeSaisieAZipper.getAvertissementTest().getFichierMp3();
									
					File fromSon = new File(SiteUtil.getRepertoireSon() + File.separator + filename);
					File toSon = new File(destination + SEP + "sons" +SEP+filename);
					FileUtil.copyFile(fromSon, toSon);
				}
				if (projetDeSaisieAZipper.getAvertissementDirection().getTypeAvertissement()==TypeAvertissement.SON_MP3){
					String filename = projetDeSaisieAZipper.getAvertissementDirection().getFichierMp3();
									
					File fromSon = new File(SiteUtil.getRepertoireSon() + File.separator + filename);
					File toSon = new File(destination + SEP + "sons" +SEP+filename);
					FileUtil.copyFile(fromSon, toSon);
				}
						

			}	
			Plateforme plateforme = projetDeSaisieAZipper.getPlateforme();
			// The arrow image is written only when it is displayed, rotated by getAngleNord into
			// images/flecheNord.png.
			if (plateforme.getFlecheNord()!=null && plateforme.getFlecheNord().isAfficher()){
				FileUtil.createDirIfNotExist(destination+SEP+"images");
				String flecheNordDestination = destination + File.separator +"images"+ File.separator + "flecheNord.png";
				ImageUtil.rotate(IconsRegistry.IMG_FLECHE_NORD, flecheNordDestination, plateforme.getFlecheNord().getAngleNord());
			}
			
			
			File to2 = new File(destination + SEP+fileName+".xml");
			File from2 = new File(xmlFileName);
			FileUtil.copyFile(from2, to2);

			File tozip = new File(destination);
			File zipfile = new File(destinationZip);
			ArchiveUtil.zip(tozip, zipfile);
			
			File directoryTemp = new File(destination);
			// The && short-circuits, so projet.xml is deleted only when the temp folder was
			// deleted; the result is logged and not acted on.
			boolean deleteOk = FileUtil.deleteDir(directoryTemp)&&FileUtil.deleteFile(xmlFileName); 
			
			CommunicationActivator.getLogger().logInfo("Suppression repertoire temp ok ="+deleteOk);	
		}
		catch(IOException e){
			CommunicationActivator.getLogger().logError("Erreur lors du transfert vers bureau : "+projetDeSaisieAZipper.toString(), e);
			// Rethrown so that write turns it into a TransfertException carrying its message.
			throw e;
		}
		
	}
	
	/**
	 * Empty here; the fields read by the getters below are not filled by this class's code.
	 */
	public void parse(String filename)throws TransfertException{

	}
	
	/**
	 * le projet de saisie parsé
	 */
	public ProjetDeSaisie getProjetDeSaisie() {
		return projetDeSaisie;
	}
	
	/**
	 * Les saisies parsées
	 */
	public Set<Saisie> getSaisies() {
		// Returns the live set held by the parser, not a copy, so callers see and can change its
		// contents.
		return saisies;
	}
		
	/**
	 * Les dispositifs parsés
	 */
	public Set<Dispositif> getDispositifs() {
		return dispositifs;
	}
		
	/**
	 * Les protocoles parsés
	 */
	public Set<Protocole> getProtocoles() {
		return protocoles;
	}
		
	/**
	 * Les utilisateurs parsés
	 */
	public Set<Utilisateur> getUtilisateurs() {
		return utilisateurs;
	}
		
	/**
	 * Les variables parsées
	 */
	public Set<Variable> getVariables() {
		return variables;
	}
	
	/**
	 * Les nouveaux ObjetMetier
	 */
	public Set<ObjetMetier> getNouveauxObjetsMetier(){
		return nouveauxObjetsMetier;
	}
				

}
