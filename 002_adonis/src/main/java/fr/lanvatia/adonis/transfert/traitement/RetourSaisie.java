package fr.lanvatia.adonis.transfert.traitement;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.indexer.AdonisIndexer;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.SiteUtil;
import fr.lanvatia.adonis.core.util.VariableUtil;
import fr.lanvatia.adonis.impression.synthese.SyntheseEditorInput;
import fr.lanvatia.adonis.impression.synthese.mock.ModificationSaisie;
import fr.lanvatia.adonis.impression.synthese.mock.ModificationSaisieMock;
import fr.lanvatia.adonis.impression.synthese.mock.SaisieMock;
import fr.lanvatia.adonis.impression.util.BirtGenerationUtil;
import fr.lanvatia.adonis.impression.util.CreateImageGEF;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Driver;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Test;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TestsDeComparaison;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableSemiAuto;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.retour.NonAuthDialog;
import fr.lanvatia.adonis.transfert.ihm.retour.RecapIndMortsDialog;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceManager;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceTransfertRetour;
import fr.lanvatia.adonis.transfert.ihm.retour.TransfertRetourDialog;

import java.io.File;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

public class RetourSaisie {

	/**
	 * Shared by all instances; resolved once when the class loads.
	 */
	private static SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
	
	private final Shell currentShell;
	private final TraceManager traces;
	/**
	 * Links each error or warning trace to the entry it concerns, so entries with errors can be
	 * left out of the editors.
	 */
	private final Map<TraceTransfertRetour, Saisie> mapTraceSaisie = new java.util.HashMap<TraceTransfertRetour, Saisie>();
	private final Parser parser;
	private final ProjetDeSaisie projetCourantBureau;
	private final List<Saisie> saisiesRemontees;
	private final Map<ObjetMetier, ObjetMetier> mapCorrespondanceTerrainBureau;
	private final Map<ObjetMetier, ObjetMetier> mapCorrespondanceBureauTerrain;
	private final List<MesureVariable> listMesureVariables = new ArrayList<MesureVariable>();

	private final Collection<ObjetMetier> mortsBureau;
	private final Collection<ObjetMetier> mortsTerrain;
	private Collection<ObjetMetier> declaresMorts;
	private Collection<ObjetMetier> replantes;
	private CodeEtat codeEtatMort;
	
	private boolean saisieImprovisee;
	
	private AdonisIndexer bagObjetIndexe;

	public RetourSaisie(Shell shell, TraceManager tracesRetour, Parser parser, 
			Map<ObjetMetier, ObjetMetier> mapCorrespondanceTerrainBureau,
			Map<ObjetMetier, ObjetMetier> mapCorrespondanceBureauTerrain,
			ProjetDeSaisie pds, List<Saisie> saisiesRemontees,
			Collection<ObjetMetier> mb, Collection<ObjetMetier> mt, boolean si) {
		this.currentShell = shell;
		this.traces = tracesRetour;
		this.parser = parser;
		this.projetCourantBureau = pds;
		this.saisiesRemontees = saisiesRemontees;
		this.mapCorrespondanceTerrainBureau = mapCorrespondanceTerrainBureau;
		this.mapCorrespondanceBureauTerrain = mapCorrespondanceBureauTerrain;
		this.mortsBureau = mb;
		this.mortsTerrain = mt;
		
		// The "Mort" state code is looked up by its label; if none has that label, codeEtatMort
		// stays null.
		for (CodeEtat code : site.getBibliotheque().getCodeEtats()) {
			if ("Mort".equals(code.getIntitule())) {
				this.codeEtatMort = code;
				break;
			}
		}

		this.saisieImprovisee = si;
	}

	public boolean execute() {
		boolean ok = true;

		// The upload is worth doing only if the project or at least one entry has variables; the
		// loop stops at the first entry that has some.
		boolean noVariable = parser.getProjetDeSaisie().getVariables().isEmpty();
		for (Saisie saisie : parser.getSaisies()) {
			noVariable = noVariable && saisie.getVariables().isEmpty();
			if (!noVariable) break;
		}
		
		// s'il n'y a pas de variables, il n'y a rien a remonter
		if (noVariable) return false;
		
		// Selection des sessions
		List<Session> sessionsSelected = selectSessions();
		// A null list means the user cancelled the selection dialog, and the command has already
		// been cancelled.
		if ( sessionsSelected == null) {
			return false;
		}

		// creation du projet de saisie
		traces.ajouteTraceInfo("Remontée du projet de saisie '" + projetCourantBureau.getNom() + "' - Plateforme:'" + projetCourantBureau.getPlateforme().getNom() + "'",false);

		
		// creation des saisies
		for (Saisie saisie : parser.getSaisies()) {
			// Ignore les saisies non sélectionnées
			for (Session session : sessionsSelected) 
				if (session.getSaisie() == saisie) {
					// Each parsed entry is handled at most once, and only if at least one of its
					// sessions was selected.
					Saisie newSaisie = updateSaisie(saisie, sessionsSelected);
					// An entry that is a duplicate, has no matching platform, failed, or kept no
					// selected session is not stored.
					if (newSaisie != null && newSaisie.getSessions().size() > 0) {
						// Ajout de la saisie
						site.getSaisieDAO().addSaisie(newSaisie);
						saisiesRemontees.add(newSaisie);
					}
					break;
				}
		}
		// These lists are rebuilt on each call and are read later by getModificationSaisie.
		declaresMorts = new ArrayList<ObjetMetier>();
		replantes = new ArrayList<ObjetMetier>();
		ArrayList<ObjetMetier> declaresMortsTerrain = new ArrayList<ObjetMetier>();
		ArrayList<ObjetMetier> replantesTerrain = new ArrayList<ObjetMetier>();
		// on verifie si des individus ont été declarés morts
		for (Saisie saisie : saisiesRemontees) {
			// on calcule la difference entre les morts declares au bureau et ceux 
			// declares sur le terrain
			
			// objets morts sur le terrain qui ne sont pas morts au bureau
			for(ObjetMetier objetTerrain : mortsTerrain){
				// A field object with no office counterpart gives null here and is skipped, so
				// only matched objects reach the recap dialog.
				ObjetMetier bureau = mapCorrespondanceTerrainBureau.get(objetTerrain);
				// An object dead in the field but not dead at the office is a new death; the
				// office object goes to declaresMorts and the field object to the list shown to
				// the user.
				if(!mortsBureau.contains(bureau) && bureau != null){
						declaresMorts.add(bureau);
						declaresMortsTerrain.add(objetTerrain);
				}
			}
			// objets morts au bureau qui ne sont pas morts sur le terrain
			for(ObjetMetier objetBureau : mortsBureau){
				ObjetMetier terrain = mapCorrespondanceBureauTerrain.get(objetBureau);
				// An object dead at the office but alive in the field is treated as replanted; the
				// same null check skips unmatched office objects.
				if(!mortsTerrain.contains(terrain) && terrain != null){
						replantes.add(objetBureau);
						replantesTerrain.add(terrain);
				}
			}
			
			// The recap dialog and the modification report are produced only once, on the last
			// uploaded entry, and only when at least one object changed between dead and alive.
			if (saisiesRemontees.indexOf(saisie) == saisiesRemontees.size() - 1 
					&& (replantes.size() > 0 || declaresMorts.size() > 0)) {
				// on ouvre une fenetre RecapIndMorts
				// recap des individus declares morts
				saisie.getProjetDeSaisie().setEtat(ProjetDeSaisieEtat.ACORRIGER);
				RecapIndMortsDialog dialog = new RecapIndMortsDialog(currentShell,
						declaresMortsTerrain, replantesTerrain);
				int resDialog = dialog.open();
				// si l'utilisateur valide, on applique les modifications acceptees
				if (resDialog == Dialog.OK) {
					List<ModificationSaisie> modifications = new ArrayList<ModificationSaisie>();
					for (ObjetMetier objetMetierTerrain : dialog.getReponses().keySet()) {
						boolean reponse = dialog.getReponses().get(objetMetierTerrain);
						
						ModificationSaisie modif = getModificationSaisie(objetMetierTerrain, reponse);
						modifications.add(modif);
						
						if (reponse) {
							// si oui applique
							if (objetMetierTerrain instanceof Individu) {
								this.applyModificationIndividu((Individu)objetMetierTerrain, 
										(Individu)mapCorrespondanceTerrainBureau.get(objetMetierTerrain));
							} else if (objetMetierTerrain instanceof PuSurfacique) {
								this.applyModificationPU((PuSurfacique)objetMetierTerrain, 
										(PuSurfacique)mapCorrespondanceTerrainBureau.get(objetMetierTerrain));
							}
						}
					}		
					ModificationSaisieMock.setModifications(saisie, modifications);
				} else {					
					// retour annulé par l'utilisateur
					MessageDialog.openInformation(currentShell, "Attention", "Attention le retour de saisie a été annulé");
					AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.transfert","Erreur retour annulé");
				}

				// The report is generated even after a cancel, so the entry always carries a
				// modification report once this branch is reached.
				ModificationSaisieMock.setSaisie(saisie);
				BirtGenerationUtil birt = new BirtGenerationUtil(BirtGenerationUtil.getNomRapportBirtModification(), AdonisLabelProvider.getInstance().getText(saisie),false);
				String rapport = birt.save("pdf");
				// save gives null when the report could not be written: no report is stored then.
				if (rapport != null) {
					File fullPath = new File(rapport);
					File rapportPath = new File(SiteUtil.getRapportBirtPath());
					// Only the path relative to the report directory is stored. For example
					// "/data/rapports/x.pdf" under "/data/rapports" becomes "/x.pdf".
					String filename = fullPath.getAbsolutePath().replace(rapportPath.getAbsolutePath(), "");
					saisie.setRapportModificationDispositif(filename);
				}
							
			}
		}
		
		// Ouverture des editeurs de saisie des saisies qui n'ont pas rencontré d'erreurs
		for (Saisie saisie : saisiesRemontees) {
			
			// An entry gets a synthesis editor only if no error trace was mapped to it through
			// mapTraceSaisie.
			boolean erreur = false;
			Collection<TraceTransfertRetour> errorTraces = traces.getErrors();
			for (TraceTransfertRetour tr : errorTraces) {
				// si c'est la saisie
				if (mapTraceSaisie.get(tr) == saisie) {
					erreur = true;
					break;
				}
			}
			
			if (!erreur) {
				SaisieMock.reset();
				SaisieMock.setSaisie(saisie);
				// SaisieMock is reset before each entry so the report data of one entry does not
				// leak into the next.
				List<Blob> blobs = CreateImageGEF.getImageBlobs(currentShell,saisie.getProjetDeSaisie(),saisie);
				SaisieMock.setBlobImages(blobs);
				SyntheseEditorInput editorInput;
				try {
					editorInput = new SyntheseEditorInput(saisie);
					// affiche l'editeur de synthese
					IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					page.openEditor(editorInput, "fr.lanvatia.adonis.impression.synthese",false);
				} catch (Exception e) {
					TransfertActivator.getLogger().logError(e);
				}
			}
		}

		
		
		// On modifie l'etat des dispositifs
		for (Dispositif dispB : projetCourantBureau.getDispositifs()) {
			if (!saisiesRemontees.isEmpty() 
			&& dispB.getEtat() != EtatDispositif.CONTROLE_EN_COURS) {
				dispB.setEtat(EtatDispositif.VERROUILLE);
			}
		}
		
		return ok;
	}

	/**
	 *  Slectionne les sessions remontees du terrain dont 
	 *  l'utilisateur souhaite envoyer les donnees au bureau
	 */
	private List<Session> selectSessions() {
		// Returns the sessions chosen by the user, or null after cancelling the command.
		TransfertRetourDialog dialogSelection = new TransfertRetourDialog(currentShell, parser);
		int answer = dialogSelection.open();
		if (answer == Dialog.OK) {
			return dialogSelection.getSessionsSelected();
		}
		// si l'utilisateur annule sa selection
		AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.transfert", "Opération annulée par l'utilisateur");
		return null;
	}
	/**
	 * Met à jour la saisie si pas de doublons
	 * @param saisie
	 * @param sessionsSelected 
	 * @return saisie
	 */
	private Saisie updateSaisie(Saisie saisie, List<Session> sessionsSelected) {
		// Any exception while loading the entry is logged, traced as an error for this entry, and
		// the entry is skipped by returning null.
		try {
			// Detection des doublons
			// 2 saisies qui ont la meme date de debut et fin ainsi que le meme nom
			for (Saisie existing : site.getSaisieDAO().getSaisies()) {
				// s'il y a le meme nom, plateforme, la meme date de debut et la meme date de fin
				// c'est un doublon
				if (saisie.getDateDebut().equals(existing.getDateDebut()) 
						&& saisie.getDateFin().equals(existing.getDateFin())  
						&& saisie.getProjetDeSaisie().getNom().equals(existing.getProjetDeSaisie().getNom())
						&& saisie.getPlateforme() != null && existing.getPlateforme() != null 
						&& saisie.getPlateforme().getNom().equals(existing.getPlateforme().getNom())) {

					TraceTransfertRetour t = traces.ajouteTraceErreur("Une saisie identique à "
							+ saisie.getProjetDeSaisie().getNom() + " existe déjà");
					mapTraceSaisie.put(t, saisie);
					return null;
				}
			}

			// recuperation ou association d'une plateforme
			saisie.setPlateforme(null);
			for(Plateforme pl : site.getPlateformeDAO().getPlateformes()){
				if(pl.getNom().equals(saisie.getProjetDeSaisie().getPlateforme().getNom())){
					saisie.setPlateforme(pl);
				}
			}

			if (saisie.getPlateforme() == null) {
				// s'il n'y a pas de plateforme en base qui correspond il n'y a pas d'enregistrement de la saisie
				TraceTransfertRetour t = traces.ajouteTraceErreur("Aucune plateforme nommée " + saisie.getProjetDeSaisie().getPlateforme().getNom() + " n'a été trouvée au bureau.");
				mapTraceSaisie.put(t, saisie);
				return null;
			}
			
			// Failed tests from the field are not carried over.
			saisie.getTestsEchoues().clear();
			
			// ------------------------------------------------------------------------
			// Selection du materiel
			Set<Materiel> materiels = new HashSet<Materiel>();
			
			// Variables avec valeurs predefinies
			// complete avec les variables connectees en priorite
			// les autres variables ont supprimees
			List<Variable> varPrechargees = new ArrayList<Variable>();
			for(Variable var : saisie.getVariables()){
				updateVariable(saisie, materiels, varPrechargees, var);
			}
			
			// Preloaded variables that are not connected and have no name are removed from the
			// entry.
			for(Variable var : varPrechargees) {
				if (saisie.getVariablesConnectees().contains(var)) continue;
				if (var.getNom() == null) { // not connected
					saisie.getVariables().remove(var);
				}
			}
			
			// Retire du materiel les variables rattachees a un projet de saisie
			for (Materiel mat : materiels) {
				// Iterating backwards keeps indexes valid while removing items from the same list.
				for (int i = mat.getVariables().size() - 1; i >= 0; i--) {
					Variable var = (Variable) mat.getVariables().get(i);
					if (VariableUtil.getProjetDeSaisie(var) != null) {
						mat.getVariables().remove(i);
					}
				}
			}

			// Suppression des sessions pour lesquelles l'utilisateur ne veut pas exporter les donnees
			List<Session> sessionADetruire = new ArrayList<Session>();
			for (Session session : saisie.getSessions())
				if (! sessionsSelected.contains(session)) {
					sessionADetruire.add(session);
				}
			// Sessions not chosen by the user are removed from the entry before users and measures
			// are processed.
			saisie.getSessions().removeAll(sessionADetruire);
			
			// Affectation de l'utilisateur appropriée à la session
			for (Session session : saisie.getSessions()) {
				updateSession(saisie, session);
			}

			updateSaisieMetadonnee(saisie);
			
			// Affectation du projetCourant courant du bureau a la saisie
			saisie.setProjetDeSaisie(projetCourantBureau);
			
			traces.ajouteTraceInfo("Import de la Saisie '"+ AdonisLabelProvider.getInstance().getText(saisie)+"' effectué", false);
		
			return saisie;

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			TraceTransfertRetour t = traces.ajouteTraceErreur("Une exception est survenue lors du chargement de la saisie "
					+ AdonisLabelProvider.getInstance().getText(saisie));
			mapTraceSaisie.put(t, saisie);
		}
		return null;
	}

	/**
	 * Recursive over generated variables, so each generated variable is cleaned the same way as
	 * its generator.
	 */
	public void updateVariable(Saisie saisie, Set<Materiel> materiels, List<Variable> varPrechargees, Variable var) {
		List<Test> testASupprimer = new ArrayList<Test>();
		
		// The field user is cleared from the variable.
		var.setUtilisateur(null);
		
		updateVariableSemiAuto(saisie,materiels,var);
		
		var.getMesuresVariablesPrechargees().clear();

		for (Test test : var.getTests()) {
			if (test instanceof TestsDeComparaison) {
				TestsDeComparaison testComp = (TestsDeComparaison)test;
				// Connexion des variables de comparaison
				// Si la variable de comparaison n'est pas connectee, supprime le test
				if (testComp.getVariableDeComparaison().isPrechargee()
				&& testComp.getVariableDeComparaison().getNom() == null) {
					testASupprimer.add(test);
				}
			}
		}
		
		// Tests are removed after the loop to avoid changing the list while iterating over it.
		var.getTests().removeAll(testASupprimer);

		// Supprime les variables connectees pour lesquelles aucun nom n'a ete renseigne
		if ( var.getVariableConnectee() != null ) {
			Iterator<Variable> it = var.getVariableConnectee().iterator();
			while (it.hasNext()) {
				Variable vCon = it.next();
				// The iterator's remove is used so the connected list can be changed during the
				// loop.
				if (vCon.getNom() == null) it.remove();
			}
		}

		// prechargee et ce n'est pas une variable connectee
		if (var.isPrechargee() && !saisie.getVariablesConnectees().contains(var)) {
			varPrechargees.add(var);
		}
		
		if(var instanceof VariableGeneratrice) {
			VariableGeneratrice varGeneratrice = ((VariableGeneratrice)var);
			
			for(Variable variableGeneree : varGeneratrice.getVariablesGenerees()) {
				updateVariable(saisie, materiels, varPrechargees, variableGeneree);
			}
			
		}
		

	}

	/**
	 * Links the semi-automatic variable's equipment to the entry and replaces null text fields
	 * with empty strings.
	 */
	private void updateVariableSemiAuto(Saisie saisie, Set<Materiel> materiels, Variable var){
		if (var instanceof VariableSemiAuto) {
			VariableSemiAuto varSemi = (VariableSemiAuto)var;
			
			Materiel varSemiMateriel = varSemi.getMateriel();
			// Association a saisie et initialisation
			if ( varSemiMateriel != null ) {
				materiels.add(varSemiMateriel);
				// The check keeps the variable from being added twice to its equipment.
				if(!varSemiMateriel.getVariables().contains(varSemi)){
					varSemiMateriel.getVariables().add(varSemi);
				}
				saisie.getMateriel().add(varSemiMateriel);
				if (varSemiMateriel.getType() == null) varSemiMateriel.setType("");
				if (varSemiMateriel.getAppareil() == null) varSemiMateriel.setAppareil("");
				
				Driver driver = varSemiMateriel.getDriver();
				if (driver != null) {
					if (driver.getDebutTrame() == null) driver.setDebutTrame("");
					if (driver.getFinTrame() == null) driver.setFinTrame("");
					if (driver.getSeparateurCsv() == null) driver.setSeparateurCsv("");
				}
			}
		}
	}

	/**
	 * Met à jour/actualise et ajoute une session
	 * @param newSaisie
	 * @param newSession
	 */
	private void updateSession(Saisie newSaisie, Session newSession) {
		try {
			// The field user is kept to be matched against office users by login and password.
			Utilisateur experimentateur = newSession.getExperimentateur();
			newSession.setExperimentateur(null);
			// Recherche de l'utilisateur
			for (Utilisateur user : site.getGestionUtilisateurDAO().getUtilisateurs()) {

				// Verification de l'id de l'utilisateur
				if (experimentateur != null && user.getLogin().equals(experimentateur.getLogin())
						&& user.getMotDePasse().equals(experimentateur.getMotDePasse())) {
					// If several office users match, the last one in the list is kept.
					newSession.setExperimentateur(user);
				}
				// else nothing : l'utilisateur n'est pas autenifie au bureau
			}
			
			// si au final l'utilisateur n'est pas dans la base        
			if(newSession.getExperimentateur() == null) {
				NonAuthDialog nonAuth = new NonAuthDialog(currentShell, newSession, newSaisie.getProjetDeSaisie().getNom(), experimentateur);
				nonAuth.open();
				newSession.setExperimentateur(nonAuth.getUserSelected());
			}

			// Mettre a jour toutes les mesures
			List<MesureVariable> mesures = new ArrayList<MesureVariable>(newSession.getMesureVariables());

			// on met à jour chaque mesure variable
			for (MesureVariable newMesureVariable : mesures) {
				updateMesureVariable(newSession, newMesureVariable);
			}
			traces.ajouteTraceInfo("Import de Session " + FormatUtil.parseDateToString((newSession).getDateDebut()) + " effectué", false);

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			// TODO proposer de passer cette erreur ou d'annuler l'import
			TraceTransfertRetour t = traces.ajouteTraceErreur("Une exception est survenue lors du chargement de la session "
					+ AdonisLabelProvider.getInstance().getText(newSession));
			mapTraceSaisie.put(t, newSaisie);
		}
	}
	
	// Met a jour les metadonnees des sessions et supprime celles qui ne peuvent etre rattachees
	private void updateSaisieMetadonnee(Saisie newSaisie){
		// Metadata that cannot be attached to an office object or a known measure are removed from
		// their session; only attached ones are counted.
		try {
			int nbMeta = 0;
			for (Session ses : newSaisie.getSessions()) {
				Set<Metadonnee> metaASupprimer = new HashSet<Metadonnee>();
				for (Metadonnee met : ses.getMetadonnees()) {
					if(updateMetadonnee(ses, met)){
						nbMeta ++;
					} else metaASupprimer.add(met);
				}
				ses.getMetadonnees().removeAll(metaASupprimer);
			}
			if(nbMeta > 0)traces.ajouteTraceInfo("Import des métadonnées effectué ("+nbMeta+")", false);
		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			// TODO proposer de passer cette erreur ou d'annuler l'import
			TraceTransfertRetour t = traces.ajouteTraceErreur("Une exception est survenue lors du chargement des métadonées de la saisie"
					+ AdonisLabelProvider.getInstance().getText(newSaisie));
			mapTraceSaisie.put(t, newSaisie);
		}
	}

	/**
	 * Recursive over generated measures, with the same session.
	 */
	private void updateMesureVariable(Session newSession, MesureVariable newMesureVariable){
		try {
			// recherche de l'objet metier du bureau associe a la mesure

			ObjetMetier newObj = getBureauFromTerrain(newMesureVariable
					.getObjetMetier());

			//on associe la session à la mesure variable si elle n'en a pas
			if (newMesureVariable.getSession() == null) {
				newMesureVariable.setSession(newSession);
			}

			// Only measures whose object is found at the office are kept in listMesureVariables,
			// which later decides whether measure metadata can be attached.
			if (newObj != null) {
				// connexion de l'objet metier de la mesure avec l'objet metier du bureau
				newMesureVariable.setObjetMetier(newObj);
				
				// Mise à jour liste des mesures variables
				listMesureVariables.add(newMesureVariable);
				// Affectation du code etat correspondant du projet de saisie du bureau
				CodeEtat code = getCorrespondingCodeEtat(newMesureVariable
						.getCodeEtat());
				if (code != null) {
					newMesureVariable.setCodeEtat(code);
				}

				//correction des variables qui ont invalides
				if(newMesureVariable instanceof MesureVariableDate) {
					if(((MesureVariableDate)newMesureVariable).getValeur() == null) 
						((MesureVariableDate)newMesureVariable).setValeur(Calendar.getInstance().getTime());
				} else if (newMesureVariable instanceof MesureVariableHeure){
					if(((MesureVariableHeure)newMesureVariable).getValeur() == null) 
						((MesureVariableHeure)newMesureVariable).setValeur(Calendar.getInstance().getTime());
				} else if (newMesureVariable instanceof MesureVariableAlphanumerique){
					if(((MesureVariableAlphanumerique)newMesureVariable).getValeur() == null) 
						((MesureVariableAlphanumerique)newMesureVariable).setValeur("");
				} //else ne devrait pas arrivé MesureVariableNumerique ou MesureVariableEnumere
				
				if (newMesureVariable.getMesuresGenerees() != null) {
					for (MesureVariable mes : newMesureVariable.getMesuresGenerees())
						updateMesureVariable(newSession, mes);
				}
				traces.ajouteTraceInfo("Import d'une mesure " + newMesureVariable.getVariable().getNom() + " effectué", true);

			} else if(!mapCorrespondanceBureauTerrain.containsKey(newMesureVariable
					.getObjetMetier()) && newMesureVariable
					.getObjetMetier() != null){
				// Enregistre les mesures ayant un objet metier associe inconnu
				TraceTransfertRetour t = null;
				String messageErreur = "L'objet metier '"
						+ getFullLabel(newMesureVariable.getObjetMetier())
						+ "'" + " associé à la mesure variable '"
						+ newMesureVariable.getVariable().getNom()
						+ "' est inconnu.";
				if (projetCourantBureau.getTypeSaisie() == TypeDeSaisie.SPATIALISATION) {
					t = traces.ajouteTraceWarning(messageErreur,false);
				} else {
					t = traces.ajouteTraceErreur(messageErreur);
				}

				mapTraceSaisie.put(t, newSession.getSaisie());
			}

		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			// TODO proposer de passer cette erreur ou d'annuler l'import
			TraceTransfertRetour t = traces.ajouteTraceErreur("Une exception est survenue lors du chargement de la mesure "
					+ AdonisLabelProvider.getInstance().getText(newMesureVariable));
			mapTraceSaisie.put(t, newSession.getSaisie());
		}

	}
	

	/**
	 * Returns the office object matching a field object, or null. An object that is already an
	 * office key maps to itself.
	 */
	private ObjetMetier getBureauFromTerrain(ObjetMetier objetMetierTerrain) {
		ObjetMetier objetBureau = mapCorrespondanceTerrainBureau
				.get(objetMetierTerrain);

		if (objetBureau == null) {
			if (mapCorrespondanceBureauTerrain.containsKey(objetMetierTerrain)) {
				// l'objet est deja un objet du bureau, on le reaffecte a lui-meme
				objetBureau = objetMetierTerrain;
				
			} else if (objetMetierTerrain instanceof Individu
					|| objetMetierTerrain instanceof PuSurfacique) {
				// teste à partir de la position de l'individu

				if (bagObjetIndexe == null)
					bagObjetIndexe = 
							new AdonisIndexer(projetCourantBureau.getDispositifs());

				if (bagObjetIndexe.isSurfacique())
					objetBureau = bagObjetIndexe.getPuSufacique(objetMetierTerrain
							.getX(), objetMetierTerrain.getY());
				else
					objetBureau = bagObjetIndexe.getIndividu(objetMetierTerrain
							.getX(), objetMetierTerrain.getY());

				if (objetBureau != null) {
					traces
							.ajouteTraceInfo(
									"Attention: "
											+ getFullLabel(objetMetierTerrain)
											+ " n'était pas bien associé. (Il a été réassocié automatiquement).", true);
				} 
			}
		}
		return objetBureau;
	}


	/**
	 * Retourne le libellé complet de l'objet metier
	 * <ul><li>example  :<br /><code>AbstractBloc Bloc 2:Individu Individu 3</code>
	 * </li></ul>
	 * 
	 * @param objmetier
	 * @return
	 */
	private String getFullLabel(ObjetMetier objmetier) {
		// Builds the label from the root parent down, joined by ":".
		String label = objmetier.getClass().getSimpleName() + " "
				+ AdonisLabelProvider.getInstance().getText(objmetier);
		ObjetMetier parent = DispositifUtil.getParent(objmetier);
		if (parent != null) {
			label = getFullLabel(parent) + ":" + label;
		}
		return label;
	}

	private String getFullLabel(MesureVariable mesure) {
		return mesure.getClass().getSimpleName() + ": "
		+ AdonisLabelProvider.getInstance().getText(mesure);
	}

	/**
	 * Returns true when the metadata can be kept; a failure is only traced as a warning.
	 */
	private boolean updateMetadonnee(Session newSession, Metadonnee newMetadonnee){
		String erreur = null;
		try {
			if(newMetadonnee.getCommentaire() == null) newMetadonnee.setCommentaire("");
			// si on est sur un apercu de saisie, les problemes de reattribution
			// d'id n'en sont pas
			if (newMetadonnee.getObjetMetier() != null && (saisieImprovisee
					|| newMetadonnee.getObjetMetier().eResource() == null
					|| !newMetadonnee.getObjetMetier().eResource().getURI().devicePath().contains("hibernate"))) {
				ObjetMetier newObj = getBureauFromTerrain(newMetadonnee
						.getObjetMetier());
				if (newObj != null) {
					newMetadonnee.setObjetMetier(newObj);
				} else {
					erreur = "L'objet metier '" + getFullLabel(newMetadonnee.getObjetMetier()) + "' " +
					"associé à la metadonnee " + newMetadonnee.getNom() + " est inconnu.";
				}
			} else if (newMetadonnee.getMesureVariable() != null
					&& !listMesureVariables.contains(newMetadonnee.getMesureVariable())) {
				// l'utilisateur n'a pas saisie de mesure en liaison avec cette metadonnee : rien remonter
				erreur = "La mesure variable '" + getFullLabel(newMetadonnee.getMesureVariable())
				+"' associée à la metadonnee '" + newMetadonnee.getNom() + "' est inconnue.";
			}
		} catch (Exception e) {
			TransfertActivator.getLogger().logError(e);
			erreur = "Une exception est survenue lors du chargement de la metadonnee "
				+ AdonisLabelProvider.getInstance().getText(newMetadonnee);
		}
		
		if(erreur != null) traces.ajouteTraceWarning(erreur, false);
		
		if(erreur == null) return true;
		
		return false;
	}
	
	/**
	 * Matches state codes by numeric code, not by object; returns null when the code is null or no
	 * office code matches, and the caller then keeps the original.
	 */
	private CodeEtat getCorrespondingCodeEtat(CodeEtat code) {
		if (code != null && projetCourantBureau != null) {
			
			int c = code.getCode();
			
			for(CodeEtat codeetat : projetCourantBureau.getCodesEtats()){
				if(codeetat.getCode() == c) return codeetat;
			}
		}

		return null;
	}

	/**
	 * A null source leaves the destination unchanged.
	 */
	private void applyModificationPU(PuSurfacique source, PuSurfacique destination) {
		if (source == null) {
			return;
		}
		
		if (DispositifUtil.estMort(source)) {
			// A copy of the dead code is used so the destination owns its own code object.
			destination.setCodeEtat(EcoreUtil.copy(codeEtatMort));
			destination.setMort(true);
			destination.setDateApparition(null);
			destination.setDateDisparition(source.getDateDisparition());
		} else {
			destination.setCodeEtat(null);
			destination.setMort(false);
			destination.setDateApparition(source.getDateApparition());
			destination.setDateDisparition(null);
		}
	}

	private void applyModificationIndividu(Individu individuSource, Individu destination) {
		if (individuSource == null) {
			return;
		}

		// A dead individual takes the death date; a living one takes the appearance date and the
		// empty cell flag, and loses its state code.
		if (DispositifUtil.estMort(individuSource)) {
			destination.setCodeEtat(EcoreUtil.copy(codeEtatMort));
			destination.setMort(true);
			destination.setDateApparition(null);
			destination.setDateDisparition(individuSource.getDateDisparition());
		} else {
			// si l'individu n'est pas mort
			// on applique toutes les modifications de 
			// date d'apparition et maille vide
			destination.setDateApparition(individuSource.getDateApparition());
			destination.setDateDisparition(null);
			destination.setMort(false);
			destination.setMailleVide(individuSource.isMailleVide());
			destination.setCodeEtat(null);
		}
	}
	
	private ModificationSaisie getModificationSaisie(
			ObjetMetier objetMetierTerrain, boolean reponse) {
		// RECAPITULATIF POUR ARCHIVAGE DES SITUATIONS

		// pour chaque modification de saisie : situation avant / situation après / nature de l'objet / réponse utilisateur

		ModificationSaisie.Nature nature = null;

		String situationAvant = "";
		String situationApres = "";

		ObjetMetier objetMetierBureau = mapCorrespondanceTerrainBureau.get(objetMetierTerrain);

		// The nature is MORT when the office object is in declaresMorts, otherwise REPLANTE; the
		// before and after states are swapped to match.
		if(declaresMorts.contains(objetMetierBureau)){
			nature = ModificationSaisie.Nature.MORT;
			situationAvant = getObjectInfo(objetMetierBureau, false);
			situationApres = getObjectInfo(objetMetierTerrain, true);

		} else {
			nature = ModificationSaisie.Nature.REPLANTE;
			situationAvant = getObjectInfo(objetMetierBureau, true);
			situationApres = getObjectInfo(objetMetierTerrain, false);
		}

		Traitement traitement = null;
		AbstractBloc bloc = null;
		ObjetMetier metier = null;

		// For an individual, the plot, block and treatment come from its unit plot; a surface plot
		// gives them itself.
		if (objetMetierBureau instanceof Individu) {
			metier = ((Individu)objetMetierBureau).getParcelleUnitaire();
			bloc = ((ParcelleUnitaire)metier).getAbstractBloc();
			traitement = ((ParcelleUnitaire)metier).getTraitement();
		} else if (objetMetierBureau instanceof PuSurfacique) {
			PuSurfacique puSurfacique = (PuSurfacique)objetMetierBureau;
			metier = puSurfacique;
			bloc = puSurfacique.getAbstractBloc();
			traitement = puSurfacique.getTraitement();
		}

		String parcelleNum = getNumero(metier);
		String blocNum = getNumero(bloc);
		String trait = (traitement != null) ? traitement.getNom() : "";

		return new ModificationSaisie(nature, objetMetierBureau.getX(),objetMetierBureau.getY(),
				parcelleNum, blocNum, trait,
				reponse, situationAvant, situationApres);
	}

	private String getNumero(ObjetMetier obj) {
		// A null object gives an empty string rather than "null".
		return (obj != null) ? obj.getNumero() + "" : "";
	}


	/**
	 * Gives "Mort" or "Vivant", followed by a new line and the matching date when that date is
	 * known.
	 */
	private String getObjectInfo(ObjetMetier objetMetier, boolean mort) {

		Date dateApparition = null;
		Date dateMort = null;

		if (objetMetier instanceof Individu) {
				Individu ind = (Individu) objetMetier;
				dateApparition = ind.getDateApparition();
				dateMort = ind.getDateDisparition();
				
		} else if (objetMetier instanceof PuSurfacique) {
				PuSurfacique pu = (PuSurfacique) objetMetier;
				
				dateApparition = pu.getDateApparition();
				dateMort = pu.getDateDisparition();
		} 

		String info = "";

		if (mort) {
			info = "Mort";
			if (dateMort != null)
				info += ":\n" + FormatUtil.parseDateToString(dateMort);	
		} else {
			info = "Vivant";
			if (dateApparition != null)
				info += ":\n" + FormatUtil.parseDateToString(dateApparition);	
		}
		return info;
	}

}
