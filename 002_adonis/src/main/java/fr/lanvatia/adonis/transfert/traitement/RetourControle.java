package fr.lanvatia.adonis.transfert.traitement;

import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.transfert.ihm.retour.AnomaliesDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * Controle suite à un transfert terrain bureau.
 */
public class RetourControle {

	private final Shell currentShell;

	/** projet bureau qui va recevoir le controle. */
	private final ProjetDeSaisie projetCourant;

	/** projet terrain qui contient les controles graphiques. */
	private final ProjetDeSaisie projetTerrain;

	private final Parser parser;

	/**
	 * Constructeur.
	 * 
	 * @param s
	 *            Shell actuel.
	 * @param courant
	 *            Projet courant dans lequel seront intégrés les contrôles.
	 * @param terrain
	 *            Projet contenant les contrôles graphiques.
	 * @param p
	 *            Parser.
	 */
	public RetourControle(final Shell s, final ProjetDeSaisie courant, final ProjetDeSaisie terrain, final Parser p) {
		currentShell = s;
		projetCourant = courant;
		projetTerrain = terrain;
		parser = p;
	}

	/**
	 * Execute.
	 * 
	 * @return False si l'import des contrôles à échoué. True sinon.
	 */
	public boolean execute() {
		final List<Dispositif> dispositifsControles = new ArrayList<Dispositif>();

		// Dispositifs contrôlés.
		for (final Dispositif dispT : projetTerrain.getDispositifs()) {
			// Only devices whose control is awaiting validation are offered for import.
			if (dispT.getEtat() == EtatDispositif.CONTROLE_AVALIDER) {
				dispositifsControles.add(dispT);
			}
		}

		if (dispositifsControles.size() > 0) {
			final ListSelectionDialog dialog = new ListSelectionDialog(currentShell, dispositifsControles.toArray(),
				new ArrayContentProvider(), AdonisLabelProvider.getInstance(),
				"Ces dispositifs ont été controlés. Choisissez les controles que vous souhaitez importer.");
			dialog.open();

			// A null or empty result covers both cancel and an empty selection; in either case
			// nothing is imported and true is returned.
			if (dialog.getResult() != null && dialog.getResult().length > 0) {

				// recuperer la date de derniere session
				Date dateDernierControle = null;
				// Takes the latest end date over every parsed capture, not only the chosen
				// devices, and stamps it on each device; a capture with no end date would fail
				// here.
				for (final Saisie saisie : parser.getSaisies()) {
					if (dateDernierControle == null || saisie.getDateFin().getTime() > dateDernierControle.getTime()) {
						dateDernierControle = saisie.getDateFin();
					}
				}

				for (final Object choice : dialog.getResult()) {

					final Dispositif dispT = (Dispositif) choice;

					// Every anomaly is checked before anything is replaced, so an inconsistent
					// device stops the import before any office device is changed.
					for (final Anomalie ano : dispT.getAnomalies()) {
						// On s'assure que la description des anomalies hors controle graphique n'est pas nulle.
						// Cela permet de les rechercher ensuite plus facilement.
						if (ano.getDescription() == null) {
							ano.setDescription("");
						}
						// On vérifie également que l'anomalie a bien un objet métier
						if (ano.getObjetMetier() == null
							|| DispositifUtil.getParent(ano.getObjetMetier(), Dispositif.class) != dispT) {
							MessageDialog.openError(Display.getCurrent().getActiveShell(), "Erreur",
								"Erreur sur les anomalies:" + "Détail\n" + ano.toString());
							return false;
						}
					}
				}

				String listDispoStr = "";
				for (final Object choice : dialog.getResult()) {

					final Dispositif dispT = (Dispositif) choice;

					for (final Dispositif dispB : projetCourant.getDispositifs()) {
						// Office devices are matched by name, ignoring case; every match is
						// updated, not only the first.
						if (dispB.getNom().equalsIgnoreCase(dispT.getNom())) {
							// Gestion d'écrasement du précédent contrôle graphique
							if (dispB.getDispositifControle() != null
								&& !MessageDialog.openQuestion(currentShell, "Déjà contrôlé",
									"Un contrôle a déjà été réalisé sur le dispositif '" + dispT.getNom()
										+ "', ce nouveau contrôle remplacera le précédent, prenez vos dispositions pour sauvegarder le contrôle précédent.\n"
										+ "Voulez-vous écraser le contrôle existant?")) {
								// arrêt de l'import du contrôle
								return false;
							}
							// Resets the state to created so the device can be edited in the
							// design perspective.
							dispB.setEtat(EtatDispositif.CREE);

							// suppression ancien controle
							if (dispB.getDispositifControle() != null) {
								final Dispositif disp = dispB.getDispositifControle();
								// Iterates over a copy because deleting an anomaly removes it from
								// the list being read.
								final List<Anomalie> anos = new ArrayList<Anomalie>(disp.getAnomalies());
								for (final Anomalie ano : anos) {
									// suppression de l'anomalie
									EcoreUtil.delete(ano);
								}
								dispB.getDispositifControle().getAnomalies().clear();
								// The old control is deleted only after its anomalies are gone,
								// then detached before the field device takes its place.
								EcoreUtil.delete(disp, true);

								dispB.setDispositifControle(null);
							}

							// The field device itself becomes the control object; it is attached,
							// not copied.
							dispB.setDispositifControle(dispT);

							dispB.setDateDernierControle(dateDernierControle);

							// ajout le dispo à la liste pour pouvoir afficher un message final
							if (!listDispoStr.isEmpty()) {
								listDispoStr += ", ";
							}
							listDispoStr += dispB.getNom();
						}
					}
				}

				// affichage des anomalies importées
				final AnomaliesDialog anomalieDialog = new AnomaliesDialog(currentShell, projetCourant);
				if (anomalieDialog.open() == Window.OK) {
					String message = "";
					// The count comes from the chosen devices, not the matched ones, so with no
					// office match the message names no device.
					if (dialog.getResult().length == 1) {
						message =
							"Vous venez d’effectuer un contrôle sur le dispositif "
								+ listDispoStr
								+ ".\n"
								+ "Ce dispositif est maintenant accessible pour édition dans la perspective conception.\n"
								+ "Pour visualiser les anomalies détectées, il faut utiliser le menu contextuel «Voir contrôle graphique» sur l’objet contrôle du dispositif (visible dans l’explorateur, après le protocole). L’édition, se fait toujours avec un éditeur classique accessible par le menu contextuel « Edition graphique ».";
					} else {
						message =
							"Vous venez d’effectuer un contrôle sur les dispositifs "
								+ listDispoStr
								+ ".\n"
								+ "Ces dispositifs sont maintenant accessibles pour édition dans la perspective conception.\n"
								+ "Pour visualiser les anomalies détectées, il faut utiliser le menu contextuel «Voir contrôle graphique» sur l’objet contrôle du dispositif (visible dans l’explorateur, après le protocole). L’édition, se fait toujours avec un éditeur classique accessible par le menu contextuel « Edition graphique ».";
					}
					// information de la liste des dispositifs ayant reçu un contrôle
					MessageDialog.openInformation(Display.getCurrent().getActiveShell(), "Information", message);
				}
				// Declining to view the anomalies does not undo the import; true is still
				// returned.
				return true;
			}
		}
		return true;
	}
}
