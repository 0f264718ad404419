/*
 * Collects the data of a new or edited protocol over five pages and writes it into a Protocole
 * that is saved through the platform DAO. Pages and helpers feed the shared state: the chosen
 * factors, a map from each factor to its selected modalities, and treatments imported from
 * elsewhere, with updateFacteursModalites keeping the map keys and factors in step. performFinish
 * copies the page values into fields, and attachToModel must run after it, since it rebuilds
 * factors, attachments and treatments from those fields and the map. Before saving, the chosen
 * algorithm plugin checks that the protocol is coherent, and the user may reopen the wizard.
 */
package fr.lanvatia.adonis.gestionprotocole.creation;

import fr.lanvatia.adonis.core.command.IAttacheToModel;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.gestionalgorithme.AlgorithmePluginManager;
import fr.lanvatia.adonis.gestionprotocole.util.TraitementsUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ConceptsDeBaseFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.PiecesJointes;
import fr.lanvatia.adonis.modeleMetier.protocole.Algorithme;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class GestionProtocoleWizard extends Wizard implements IAttacheToModel {
	private final static String WIZARD_TITLE_ADD = "Ajouter un protocole";
	private final static String WIZARD_TITLE_EDIT = "Modifier un protocole";

	/**
	 * The order of this list sets the order of the modality lists passed to TraitementsUtil in
	 * calculateTraitements.
	 */
	private List<Facteur> facteurs = new ArrayList<Facteur>();
	private List<Traitement> traitements = new ArrayList<Traitement>();
	private List<Traitement> traitementsImportes = new ArrayList<Traitement>();
	/**
	 * Keys are Facteur objects, so lookups need the exact instances held in facteurs; copies are
	 * matched only by name, in updateFacteursModalites.
	 */
	private HashMap<Facteur, List<Modalite>> mapSelectedModalites = new HashMap<Facteur, List<Modalite>>();
	private List<PiecesJointes> newPiecesJointes = new ArrayList<PiecesJointes>();
	private Protocole protocole;

	String nom;
	String objectifs;
	String commentaires;
	String alogorithme;

	GestionProtocolePage1 page1;
	GestionProtocolePage2 page2;
	GestionProtocolePage3 page3;
	GestionProtocolePage4 page4;
	GestionProtocolePage5 page5;

	/**
	 * For an edit, the factors are the protocol's own list and each one maps to its full modality
	 * list, so every modality starts selected.
	 */
	public GestionProtocoleWizard(Protocole protocole) {
		this.protocole = protocole;
		if (protocole != null) {
			setWindowTitle(WIZARD_TITLE_EDIT);
			facteurs = protocole.getFacteurs();
			for (Facteur f : facteurs) {
				mapSelectedModalites.put(f, f.getModalites());
			}
			facteurs = protocole.getFacteurs();
		} else {
			setWindowTitle(WIZARD_TITLE_ADD);
		}
	}

	public GestionProtocoleWizard() {
		setWindowTitle(WIZARD_TITLE_ADD);
	}

	public void addPages() {
		page1 = new GestionProtocolePage1(protocole);
		page2 = new GestionProtocolePage2();
		page3 = new GestionProtocolePage3();
		page4 = new GestionProtocolePage4();
		page5 = new GestionProtocolePage5(protocole);

		this.addPage(page1);
		this.addPage(page2);
		this.addPage(page3);
		this.addPage(page4);
		this.addPage(page5);
	}

	/**
	 * Only gathers the page values; nothing is written to the model until attachToModel.
	 */
	public boolean performFinish() {
		nom = page1.getNomProtocole();
		objectifs = page1.getObjectifs();
		newPiecesJointes = page1.getPiecesJointes();
		commentaires = page1.getCommentaires();
		traitements = page4.getTraitements();
		alogorithme = page5.getAlgorithmeSelected();
		return true;
	}

	public List<Facteur> getFacteursSelected() {
		return facteurs;
	}
	
	/**
	 * Copies are new objects, so each copy finds its old modalities by name: with old keys Dose
	 * and Sol and a copied Dose, the copy gets the old Dose list, and a name with no old key maps
	 * to null. The map is rebuilt, so factors no longer selected drop out.
	 */
	public void updateFacteursModalites(List<Facteur> facteursSelected) {
		// copie profonde des facteurs sélectionnés
		facteurs = (List<Facteur>) EcoreUtil.copyAll(facteursSelected);
		
		HashMap<Facteur, List<Modalite>> tempMap = new HashMap<Facteur, List<Modalite>>();
		for (Facteur facteur : facteurs) {
			List<Modalite> mods = null;
			for (Facteur facteurKey : mapSelectedModalites.keySet()) {
				if (facteurKey.getNom().equals(facteur.getNom())) {
					mods = mapSelectedModalites.get(facteurKey);
					break;
				}
			}
			tempMap.put(facteur, mods);
		}
		mapSelectedModalites = tempMap;
	}

	/**
	 * Builds one list per factor in facteurs order; a factor missing from the map adds a null
	 * entry.
	 */
	public List<Traitement> calculateTraitements() {
		final List<List<Modalite>> temp = new ArrayList<List<Modalite>>();
		for (Facteur facteur : facteurs) {
			temp.add(mapSelectedModalites.get(facteur));
		}
		return TraitementsUtil.getTraitements(temp, traitementsImportes);
	}

	public void setMapSelectedModalite(
			HashMap<Facteur, List<Modalite>> mapSelectedModalite) {
		this.mapSelectedModalites = mapSelectedModalite;
	}

	/**
	 * Adds the factor of each imported modality, taking all of its modalities when the factor is
	 * new to the map; the final update then rebuilds facteurs from the map keys as copies, which
	 * also removes the repeats added once per modality.
	 */
	public void setTraitementsImportes(List<Traitement> traitements) {
		this.traitementsImportes = traitements;

		// Copied first so the adds below do not change a list passed in, such as the protocol's
		// own factor list in edit mode.
		facteurs = new ArrayList<Facteur>(facteurs);
		for (Traitement trait : traitements) {
			for (Modalite mod : trait.getCombinaisons()) {
				Facteur fact = (Facteur) mod.eContainer();
				facteurs.add(fact);
				if (!mapSelectedModalites.containsKey(fact)) {
					mapSelectedModalites.put(fact, fact.getModalites());
				}
			}
		}

		updateFacteursModalites(new ArrayList<Facteur>(mapSelectedModalites.keySet()));

	}

	public HashMap<Facteur, List<Modalite>> getMapSelectedModalites() {
		return mapSelectedModalites;
	}

	public void attachToModel(Shell shell) {
		// A new protocol gets its creation date, its creator, and view and edit rights for the
		// current user; an edited one keeps the ones it has.
		if (protocole == null) {
			protocole = ProtocoleFactory.eINSTANCE.createProtocole();
			protocole.setDateCreation(new Date());
			protocole.setCreateur(UtilisateurCourant.getInstance());
			UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), protocole, TypeAction.VISUALISER);
			UtilisateurUtil.ajouteDroit(UtilisateurCourant.getInstance(), protocole, TypeAction.EDITER);
		}
		protocole.setNom(nom);
		protocole.setObjectifs(objectifs);
		protocole.setCommentaire(commentaires);
		protocole.setAlgorithmeTirage(alogorithme);

		// Factors are rebuilt as new objects holding the selected modalities, so the protocol does
		// not reference the map's keys.
		List<Facteur> tempFacteurs = new ArrayList<Facteur>();
		protocole.getFacteurs().clear();
		// A List key compares by content, so two separate lists with the same name and value, e.g.
		// ["Dose", "10"], find the same modality.
		HashMap<List<String>, Modalite> valeurModalites = new HashMap<List<String>, Modalite>();
		for (Facteur f : mapSelectedModalites.keySet()) {
			Facteur tempFacteur = ProtocoleFactory.eINSTANCE.createFacteur();
			tempFacteur.setNom(f.getNom());
			tempFacteur.getModalites().addAll(mapSelectedModalites.get(f));
			tempFacteurs.add(tempFacteur);
			for (Modalite mod : tempFacteur.getModalites()) {
				// Modalities are indexed by factor name and value.
				valeurModalites.put(Arrays.asList(tempFacteur.getNom(), mod.getValeur()), mod);
			}
		}
		protocole.getFacteurs().addAll(tempFacteurs);

		// Only the file name is carried over to the new attachment objects.
		List<PiecesJointes> tempPjs = new ArrayList<PiecesJointes>();
		protocole.getPiecesJointes().clear();
		for (PiecesJointes pj : newPiecesJointes) {
			PiecesJointes tempPj = ConceptsDeBaseFactory.eINSTANCE
					.createPiecesJointes();
			tempPj.setNomFichier(pj.getNomFichier());
			tempPjs.add(tempPj);
		}
		protocole.getPiecesJointes().addAll(tempPjs);

		protocole.getTraitements().clear();
		if (traitements != null && traitements.size() > 0) {
			// Deep copies via EcoreUtil; references to objects outside the copied treatments keep
			// pointing at the originals, which the remap below deals with.
			protocole.getTraitements().addAll(EcoreUtil.copyAll(traitements));
		}

		if (traitementsImportes != null && traitementsImportes.size() > 0) {
			// Imported treatments still refer to modalities outside this protocol. Each one is
			// swapped, by factor name and value, for the modality just placed in the rebuilt
			// factors. A value with no match becomes null.
			for (Traitement trait : protocole.getTraitements()) {
				ArrayList<Modalite> combinaisons = new ArrayList<Modalite>(
						trait.getCombinaisons());
				trait.getCombinaisons().clear();
				for (Modalite mod : combinaisons) {
					trait.getCombinaisons().add(
							valeurModalites.get(Arrays.asList(
									((Facteur) mod.eContainer()).getNom(), mod.getValeur())));
				}
			}
		}

		// No coherence check runs when the name is null or matches no loaded plugin.
		Algorithme algo = AlgorithmePluginManager.getInstance().getPlugin(
				alogorithme);
		if (algo != null) {
			boolean res = algo.estCoherent(protocole);
			if (!res) {
				boolean valid = MessageDialog.openQuestion(getShell(),
						"Protocole incohérent",
						"Attention! Le protocole n'est pas cohérent avec l'algorithme de tirage sélectionné.\n\n"
								+ "Description de l'algorithme : \n"
								+ algo.getDescription() + " \n\n"
								+ "Valider la création du protocole?");

				// Declining reopens the wizard in edit mode on the same protocol. OK attaches its
				// new values through a nested attachToModel, after which this call carries on to
				// the save below. Cancel returns without saving, though the fields already set
				// stay on the object.
				if (!valid) {
					final GestionProtocoleWizard wizard = new GestionProtocoleWizard(
							protocole);
					final WizardDialog dialog = new WizardDialog(shell, wizard);
					if (dialog.open() == Window.OK) {
						wizard.attachToModel(shell);
					} else {
						return;
					}
				}
			}
		}

		// Hands the protocol to the platform DAO obtained from the site DAO of the factory.
		IPlateformeDAO site = AbstractDAOFactory.getInstance().getSiteDAO()
				.getPlateformeDAO();
		site.ajouteProtocole(protocole);
	}

	/**
	 * Null for a new protocol until attachToModel has run.
	 */
	public Protocole getProtocole() {
		return protocole;
	}
}
