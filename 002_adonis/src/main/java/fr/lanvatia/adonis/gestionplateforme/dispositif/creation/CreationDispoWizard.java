/*
 * Two-page wizard that creates a device: page1 holds the main information and the algorithm
 * choice, page2 the managers and comments. startAlgorithme copies the chosen protocol and replaces
 * its initial structure with the blocks from a random draw. performFinish then builds the device
 * through DispositifManager from the page values and that protocol copy. attachToModel places the
 * device on the chosen platform, grants rights and informs the user. newProtocole is passed as it
 * stands, so performFinish uses whatever startAlgorithme left in it, including null if it never
 * ran.
 */
package fr.lanvatia.adonis.gestionplateforme.dispositif.creation;

import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.gestionplateforme.dispositif.controle.DispositifManager;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeSpatialisation;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * WizardDialog pour la creation d'un dispositif.
 */
public class CreationDispoWizard extends Wizard implements IAttacheToModel {
	private static final String TITLE = "Nouveau Dispositif";
	/**
	 * Stays null until creation succeeds; performFinish and attachToModel base their outcome on
	 * it.
	 */
	private Dispositif newDispositif;
	private Protocole newProtocole;

	/**
	 * Titre.
	 */
	private static String wizardTitle = "Création d'un dispositif";

	public static final int DEFAULT_WIDTH = 150;

	/* Pages du Wizard */
	private DispoWizardPage1 page1 = null;
	private DispoWizardPage2 page2 = null;

	public CreationDispoWizard() {
		// Needed for the getContainer().run call in performFinish.
		setNeedsProgressMonitor(true);

		String pageTitle = TITLE;

		// Étape 1 : informations principales et algo
		page1 = new DispoWizardPage1("page1", pageTitle);

		// Étape 2 : gestionnaires et commentaires
		page2 = new DispoWizardPage2("page2", pageTitle);
	}

	@Override
	public void addPages() {
		addPage(page1);
		addPage(page2);
		setWindowTitle(wizardTitle);
	}

	public void setDefautProtocole(Protocole protocole) {
		page1.setProtocole(protocole);
	}

	public void setDefautPlateforme(Plateforme plateforme) {
		page1.setPlateforme(plateforme);
	}

	@Override
	public boolean performFinish() {
		try {
			// Variables a mettre dans le runnable via variables final pour
			// l'inner class + acces depuis dispoManager
			final String nomDispo = page1.getNomDispo();

			final Utilisateur createur = page1.getCreateur();

			final Date creation = page1.getDateCreation();

			final Set<Utilisateur> gex = page2.getGestionnaires();
			final String coms = page2.getCommentaires();
			final Algorithme algo = page1.getAlgorithme();
			final DispoWizardPage1.TypePU typePU = page1.getTypePU();
			final TypeSpatialisation spat = page1.getSpatialisation();

			// With fork false the runnable runs in the UI thread, and with cancelable false the
			// user cannot interrupt it.
			getContainer().run(false, false, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					// Creation via manager
					DispositifManager dispoManager = new DispositifManager();
					// The boolean argument is true only when the chosen PU type is surfacique.
					newDispositif = dispoManager.creerDispositif(nomDispo, createur, creation, newProtocole, gex, coms, algo, (typePU == DispoWizardPage1.TypePU.surfacique), spat);
					// Ajout piece jointes et tags au dispositif
					newDispositif.getPiecesJointes().addAll(page1.getPiecesJointes());
					newDispositif.getMotsCles().addAll(page1.getMotscles());
				}

			});

		} catch (InvocationTargetException e) {
			// Failures are only logged; the return value then depends on whether newDispositif was
			// set.
			GestionPlateformeActivator.getLogger().logError(e);
		} catch (InterruptedException e) {
			GestionPlateformeActivator.getLogger().logError(e);
		}

		if (newDispositif != null) {
			return true;
		}
		return false;
	}

	public Plateforme getPlateformeChoisie() {
		return page1.getPlateforme();
	}

	@Override
	public void attachToModel(Shell shell) {
		DispositifManager dispoManager = new DispositifManager();
		Plateforme pfChoisie = getPlateformeChoisie();
		// The manager's result replaces the device; null means positioning failed, and the command
		// is cancelled.
		newDispositif = dispoManager.attachToModel(shell, newDispositif, pfChoisie);

		if (newDispositif == null) {
			AbstractAdonisHandler.cancelCommand("fr.lanvatia.adonis.gestionplateforme", "Positionnement incorrect");
		}

		if (newDispositif != null) {
			// The creator gets view and edit rights. Each manager only gets view rights, on the
			// device and, if one was chosen, on the platform.
			UtilisateurUtil.ajouteDroit(newDispositif.getCreateur(), newDispositif, TypeAction.VISUALISER);
			UtilisateurUtil.ajouteDroit(newDispositif.getCreateur(), newDispositif, TypeAction.EDITER);
			for (Utilisateur gex : newDispositif.getGestionnaires()) {
				// le droit d'edition sur le dispositif est donne seulement au
				// createur
				UtilisateurUtil.ajouteDroit(gex, newDispositif, TypeAction.VISUALISER);
				if (pfChoisie != null) {
					UtilisateurUtil.ajouteDroit(gex, pfChoisie, TypeAction.VISUALISER);
				}
			}
			String message = "Le dispositif " + newDispositif.getNom() + " a bien été créé.\n";
			// Without a chosen platform, the message tells the user the device went to the
			// unassigned devices.
			if (pfChoisie == null) {
				message += "Il a été ajouté aux dispositifs non affectés.";
			} else {
				message += "Il a été ajouté à la plateforme " + pfChoisie.getNom() + ".";
			}

			// Terrain-spatialised devices get extra instructions; the platform step is mentioned
			// only if no platform is attached yet.
			if ( newDispositif.getSpatialisation() == TypeSpatialisation.TERRAIN ){
				message += "\n\n";
				message += "Pour compléter sa création, il doit être ";
				if (newDispositif.getPlateforme() == null){
					message += "associé à une plateforme et ";
				}
				message += "inclu dans un projet de saisie de type spatialisation. \n";
				message += "Le projet devra être transféré sur l'application terrain pour procéder à sa spatialisation.";
			}

			// Falls back to the active shell of the current display when none was supplied.
			if (shell == null) {
				shell = Display.getCurrent().getActiveShell();
			}
			MessageBox messageBox = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
			messageBox.setText("Dispositif");
			messageBox.setMessage(message);
			messageBox.open();
		}
	}

	public Dispositif getNewDispositif() {
		return newDispositif;
	}

	public boolean isTimeForAlgorithme(IWizardPage currentPage) {
		// True only when the protocol, algorithm, PU type and spatialisation are all chosen on
		// page1.
		if (page1.getProtocole() != null && page1.getAlgorithme() != null && page1.getTypePU() != null && page1.getSpatialisation() != null) {
			return true;
		}
		return false;
	}

	public boolean startAlgorithme() {
		EList<Bloc> structure = null;

		// The random draw works on a copy, so the protocol selected on page1 keeps its own initial
		// structure.
		newProtocole = EcoreUtil.copy(page1.getProtocole());
		if (page1.getAlgorithme().estCoherent(newProtocole)) {
			structure = AlgorithmePluginManager.getInstance().executeTirageAleatoire(page1.getAlgorithme(), newProtocole, page1.getTypePU() == DispoWizardPage1.TypePU.surfacique, page1.getSpatialisation());
			// A null draw result returns false and leaves the copy's structure untouched.
			if (structure == null) {
				return false;
			}
			newProtocole.getStructureInitiale().clear();
			newProtocole.getStructureInitiale().addAll(structure);
			return true;
		} else {
			// An incoherent protocol shows an error box titled with the algorithm's name, with its
			// description appended to the message.
			MessageBox mb = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.ABORT);
			mb.setText(page1.getAlgorithme().getNom());
			mb.setMessage("Le protocole ne permet pas de faire un tirage aléatoire.\n" + page1.getAlgorithme().getDescription());
			mb.open();
			return false;
		}
	}
}
