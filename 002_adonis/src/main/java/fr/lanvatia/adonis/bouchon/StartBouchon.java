/*
 * Seeds a site's stored library and display settings at workbench startup when they are missing.
 * earlyStartup registers the Teneo DAO factory and reads the site through AbstractDAOFactory. For
 * each missing piece it runs a RecordingCommand on the shared transactional editing domain, which
 * builds the EMF objects, attaches them to the site and saves through sauver. Each command sets
 * transactionDone inside its doExecute, so earlyStartup can tell whether anything was recorded
 * and, if so, flush the command stack.
 */
package fr.lanvatia.adonis.bouchon;

import fr.lanvatia.adonis.core.util.EditorUtils;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.GraphiqueFactory;
import fr.lanvatia.adonis.modeleMetier.graphique.Labels;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IParametreSiteDAO;
import fr.lanvatia.adonis.persistance.SauvegardeException;
import fr.lanvatia.adonis.persistance.SiteDAO;
import fr.lanvatia.adonis.persistance.teneo.DAOFactoryTeneo;

import java.util.List;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.IStartup;

/**
 * StartBouchon a pour vocation de charger certaines données dans la base d'un
 * nouveau projet.
 * 
 */
public class StartBouchon implements IStartup {

	/**
	 * Shared between earlyStartup and the anonymous commands. It turns true only once a command's
	 * doExecute has actually run, and that decides whether the command stack gets flushed.
	 */
	private boolean transactionDone = false;
	
	/**
	 * Initialise une connexion vers une base de donnees existante/nouvelle.
	 * Dans le cas d'une nouvelle base, elle sera remplie de donnees minimales.
	 */
	@Override
	public void earlyStartup() {

		// Any exception from factory registration, DAO access or command execution ends the
		// seeding. It is only logged, so workbench startup itself goes on.
		try
		{
		    
			// Reset at each call so that a true value left by an earlier run on the same instance
			// cannot trigger a flush when nothing was executed this time.
			transactionDone = false;
			
			// Initialisation de la Factory 
			DAOFactoryTeneo.registerFactory( false );

			// Ouverture d'une connexion et definition des parametres du site
			SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
			
			//ConfigurationGraphique
			if(site.getParametreSiteDAO().getConfigurationGraphique() == null) {
				// Reached only when the site parameters hold no graphic configuration yet, so an
				// existing configuration is never replaced.
				addConfigurationGraphique(site.getParametreSiteDAO());
			}
			
			//CodesEtat permanents
			List<CodeEtat> codeEtats = site.getBibliotheque().getCodeEtats();
			// The test is on count alone: fewer than two codes (none or one) starts the command,
			// while two or more codes of any titles skip it.
			if(codeEtats == null || codeEtats.isEmpty() || codeEtats.size() < 2) {
				// The command checks titles itself, so it adds only the permanent codes not
				// already present.
				addCodeEtatsWithTransaction(site);
			} 
		
			// Both seeding commands set the flag from within doExecute, so this is true only when
			// at least one of them ran.
			if( transactionDone )
			{
				TransactionalEditingDomain ted = EditorUtils.getTransactionalEditingDomain();
				// Flushing clears the undo and redo history, so the seeding commands just recorded
				// cannot be undone from the editors afterwards.
				ted.getCommandStack().flush();
			}
			
		} catch( Exception e ){
			// The logger is the static one created in Activator.start, so logging here relies on
			// the plug-in having been started.
			Activator.getLogger().logError(e);
		}
	}
	/* --------------------------------------------------
	 * --------------------------------------------------
	 * Methodes priveees
	 * --------------------------------------------------
	 * --------------------------------------------------
	*/
	private void addConfigurationGraphique(final IParametreSiteDAO paramSite) {
		// Recuperation du domaine d'edition transactionnelle
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// Running the RecordingCommand through the domain's command stack executes doExecute
		// inside a write transaction, which is what allows the site's model objects to be changed
		// here.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				
				// Set before anything else in the transaction, so the flag records that this
				// command ran even if the later save fails.
				transactionDone = true;
				
				// Each element kind gets a colour stored as an "RGB{r,g,b}" string and a null
				// texture; for example, 255,255,255 for the platform is white.
				ConfigurationGraphique conf = GraphiqueFactory.eINSTANCE.createConfigurationGraphique();

				conf.setCouleurPlateforme("RGB{255,255,255}");
				conf.setTexturePlateforme(null);
				conf.setCouleurDispositif("RGB{153,255,153}");
				conf.setTextureDispositif(null);
				conf.setCouleurBloc("RGB{51,153,204}");
				conf.setTextureBloc(null);
				conf.setCouleurSousBloc("RGB{51,204,255}");
				conf.setTextureSousBloc(null);
				conf.setCouleurPuIndividuel("RGB{51,204,0}");
				conf.setTexturePuIndividuel(null);
				conf.setCouleurPuSurfacique("RGB{51,204,0}");
				conf.setTexturePuSurfacique(null);
				// The three Pu colours (Individuel, Surfacique, Anomalie) share one value, as do
				// Individu and IndAnomalie below.
				conf.setCouleurPuAnomalie("RGB{51,204,0}");
				conf.setTexturePuAnomalie(null);
				conf.setCouleurIndividu("RGB{255,255,0}");
				conf.setTextureIndividu(null);
				
				conf.setCouleurIndAnomalie("RGB{255,255,0}");
				conf.setTextureIndAnomalie(null);
				
				conf.setCouleurMailleVide("RGB{255,255,153}");		
				conf.setTextureMailleVide(null);
				
			
				// The Dispo, Bloc, SousBloc, both Pu and Individu label lists each receive one
				// default entry by add, not by replacing the list.
				conf.getLabelsDispo().add(Labels.DISPO_NOM);
				conf.getLabelsBloc().add(Labels.BLOC_NUM);
				conf.getLabelsSousBloc().add(Labels.SOUSBLOC_NUM);
				conf.getLabelsPuIndividuel().add(Labels.PU_TRAIT_COURT);
				conf.getLabelsPuSurfacique().add(Labels.PU_NUM);
				conf.getLabelsIndividu().add(Labels.IND_NUM);
				
				// Attaching the configuration here is what makes the null check in earlyStartup
				// skip this command on the next startup.
				paramSite.setConfigurationGraphique(conf);
				// A failed save is only logged. The command still completes, so the configuration
				// stays attached in memory and transactionDone remains true.
				try {
					AbstractDAOFactory.getInstance().getSiteDAO().sauver();
					System.out.println("Ajout de la configuration graphique par d\u00E9faut");
				} catch (SauvegardeException e) {
					Activator.getLogger().logError(e);
				}
			}
		});		
	}	

	/**
	 * Adds whichever of the two permanent state codes, "Mort" and "Donnée Manquante", is missing
	 * from the library, inside one recorded command, then saves the site.
	 */
	private void addCodeEtatsWithTransaction(final SiteDAO site) {
		// Recuperation du domaine d'edition transactionnelle
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				
			
				// Read again inside the transaction, so the title check below sees the library as
				// it stands when the command runs.
				List<CodeEtat> codesEtat = site.getBibliotheque().getCodeEtats();
				// Both flags start as missing and are cleared by the scan; a code is created only
				// if its flag is still true afterwards.
				boolean manqueMort = true;
				boolean manqueDonneeManquante = true;
				
				transactionDone = true;
					
				// Titles are compared exactly and case-sensitively. Example: a library holding
				// only "Mort" passes the count test (size 1), the scan clears manqueMort, and only
				// "Donnée Manquante" is added, leaving two codes.
				for(CodeEtat code : codesEtat){
					if("Mort".equals(code.getIntitule()))
						manqueMort = false;
					else if("Donn\u00E9e Manquante".equals(code.getIntitule()))
						manqueDonneeManquante = false;
				}
				
				if(manqueMort){
					CodeEtat codeMort = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
					// -9 with INDIVIDU propagation and a red colour are the fixed values for
					// "Mort".
					codeMort.setCode(-9);
					codeMort.setIntitule("Mort");
					codeMort.setPropagation(CodeEtatPropagation.INDIVIDU);
					codeMort.setSignification("Code Etat permanent : Individu mort");
					codeMort.setCouleur("RGB{255,0,0}");
					codesEtat.add(codeMort);
				}
				
				if(manqueDonneeManquante){
					CodeEtat codeManquant = ConceptsDeBaseFactory.eINSTANCE.createCodeEtat();
					// -6 with AUCUN propagation are the fixed values for "Donnée Manquante".
					codeManquant.setCode(-6);
					codeManquant.setIntitule("Donn\u00E9e Manquante");
					codeManquant.setPropagation(CodeEtatPropagation.AUCUN);
					codeManquant.setSignification("Code Etat permanent : Donn\u00E9e Manquante");
					codeManquant.setCouleur("RGB{255,255,224}");
					codesEtat.add(codeManquant);
				}
				
				// Same save handling as the configuration command: on a SauvegardeException the
				// added codes stay in the library in memory.
				try {
					AbstractDAOFactory.getInstance().getSiteDAO().sauver();
					System.out.println("Ajout de Codes Etats dans la biblioth\u00E8que");
				} catch (SauvegardeException e) {
					Activator.getLogger().logError(e);
				}
				
			}
		});		
	}
	
	/**
	 * Seeds seven named ZHE natures, each with a colour string, into the library and saves. It
	 * adds them without checking for existing entries, so each run appends another seven.
	 */
	@SuppressWarnings("unused")
	private void addNatureZHEWithTransaction(final SiteDAO site) {
		// Recuperation du domaine d'edition transactionnelle
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		// Same pattern as the other seeding commands: changes happen in doExecute under the
		// domain's write transaction, and transactionDone is set there.
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				
				transactionDone = true;
				
				NatureZhe bordure = PlateformeFactory.eINSTANCE.createNatureZhe();
				bordure.setNom("bordure");
				bordure.setCouleur("RGB {0, 128, 0}");
				NatureZhe allee = PlateformeFactory.eINSTANCE.createNatureZhe();
				allee.setNom("allee");
				allee.setCouleur("RGB {128, 128, 128}");
				NatureZhe chemin = PlateformeFactory.eINSTANCE.createNatureZhe();
				chemin.setNom("chemin");
				chemin.setCouleur("RGB {255, 128, 64}");
				NatureZhe zoneNeutre = PlateformeFactory.eINSTANCE.createNatureZhe();
				zoneNeutre.setNom("zone neutre");
				zoneNeutre.setCouleur("RGB {192, 192, 192}");
				NatureZhe zoneFeu = PlateformeFactory.eINSTANCE.createNatureZhe();
				zoneFeu.setNom("zone \u00E0\u00A0 feu");
				zoneFeu.setCouleur("RGB {255, 0, 0}");
				NatureZhe ruisseau = PlateformeFactory.eINSTANCE.createNatureZhe();
				ruisseau.setNom("ruisseau");
				ruisseau.setCouleur("RGB {0, 128, 255}");
				NatureZhe trtInconnu = PlateformeFactory.eINSTANCE.createNatureZhe();
				trtInconnu.setNom("traitement inconnu");
				trtInconnu.setCouleur("RGB {255, 255, 255}");
				
				// The natures are appended in this order, after any entries already in the list.
				site.getBibliotheque().getNatureZhe().add(bordure);
				site.getBibliotheque().getNatureZhe().add(allee);
				site.getBibliotheque().getNatureZhe().add(chemin);
				site.getBibliotheque().getNatureZhe().add(zoneNeutre);
				site.getBibliotheque().getNatureZhe().add(zoneFeu);
				site.getBibliotheque().getNatureZhe().add(ruisseau);
				site.getBibliotheque().getNatureZhe().add(trtInconnu);
				
				try {
					AbstractDAOFactory.getInstance().getSiteDAO().sauver();
					System.out.println("Ajout de Natures ZHE dans la biblioth\u00E8que");
				} catch (SauvegardeException e) {
					Activator.getLogger().logError(e);
				}
				
			}
		});	
	}
	
	/**
	 * Builds three Facteur objects, each with six Modalite values named after it, adds them to the
	 * library's factors and saves. Like the ZHE seeding, it does not check what the library
	 * already holds.
	 */
	@SuppressWarnings("unused")
	private void addFacteursWithTransaction(final SiteDAO site) {
		final TransactionalEditingDomain editDomain = EditorUtils.getTransactionalEditingDomain();
		EditorUtils.getTransactionalEditingDomain().getCommandStack().execute(new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				
				transactionDone = true;
				
				// Modalities are attached to their factor through getModalites before the factor
				// is added to the library below.
				Facteur facteur1 = ProtocoleFactory.eINSTANCE.createFacteur();
				facteur1.setNom("G\u00E9n\u00E9tique");
				Modalite modalite1 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite1.setValeur("modaliteG\u00E9n\u00E9tique1");
				Modalite modalite2 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite2.setValeur("modaliteG\u00E9n\u00E9tique2");
				Modalite modalite3 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite3.setValeur("modaliteG\u00E9n\u00E9tique3");
				Modalite modalite4 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite4.setValeur("modaliteG\u00E9n\u00E9tique4");
				Modalite modalite5 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite5.setValeur("modaliteG\u00E9n\u00E9tique5");
				Modalite modalite6 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite6.setValeur("modaliteG\u00E9n\u00E9tique6");
				facteur1.getModalites().add(modalite1);
				facteur1.getModalites().add(modalite2);
				facteur1.getModalites().add(modalite3);
				facteur1.getModalites().add(modalite4);
				facteur1.getModalites().add(modalite5);
				facteur1.getModalites().add(modalite6);
				
				Facteur facteur2 = ProtocoleFactory.eINSTANCE.createFacteur();
				facteur2.setNom("Niveau d'azote");
				Modalite modalite7 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite7.setValeur("modaliteAzote1");
				Modalite modalite8 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite8.setValeur("modaliteAzote2");
				Modalite modalite9 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite9.setValeur("modaliteAzote3");
				Modalite modalite10 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite10.setValeur("modaliteAzote4");
				Modalite modalite11 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite11.setValeur("modaliteAzote5");
				Modalite modalite12 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite12.setValeur("modaliteAzote6");
				facteur2.getModalites().add(modalite7);
				facteur2.getModalites().add(modalite8);
				facteur2.getModalites().add(modalite9);
				facteur2.getModalites().add(modalite10);
				facteur2.getModalites().add(modalite11);
				facteur2.getModalites().add(modalite12);
				
				Facteur facteur3 = ProtocoleFactory.eINSTANCE.createFacteur();
				facteur3.setNom("G\u00E9notype");
				Modalite modalite13 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite13.setValeur("modaliteG\u00E9notype1");
				Modalite modalite14 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite14.setValeur("modaliteG\u00E9notype2");
				Modalite modalite15 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite15.setValeur("modaliteG\u00E9notype3");
				Modalite modalite16 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite16.setValeur("modaliteG\u00E9notype4");
				Modalite modalite17 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite17.setValeur("modaliteG\u00E9notype5");
				Modalite modalite18 = ProtocoleFactory.eINSTANCE.createModalite();
				modalite18.setValeur("modaliteG\u00E9notype6");
				facteur3.getModalites().add(modalite13);
				facteur3.getModalites().add(modalite14);
				facteur3.getModalites().add(modalite15);
				facteur3.getModalites().add(modalite16);
				facteur3.getModalites().add(modalite17);
				facteur3.getModalites().add(modalite18);
				
				site.getBibliotheque().getFacteurs().add(facteur1);
				site.getBibliotheque().getFacteurs().add(facteur2);
				site.getBibliotheque().getFacteurs().add(facteur3);
				
				// A SauvegardeException is logged, and the appended factors remain in the library
				// in memory.
				try {
					AbstractDAOFactory.getInstance().getSiteDAO().sauver();
					System.out.println("Ajout de facteurs et modalites a la bibliotheque");
				} catch (SauvegardeException e) {
					Activator.getLogger().logError(e);
				}
				
			}
		});	
		
	}
}
