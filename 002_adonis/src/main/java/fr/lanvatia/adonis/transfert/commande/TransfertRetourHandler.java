package fr.lanvatia.adonis.transfert.commande;

import fr.lanvatia.adonis.communication.transfert.TransfertReseau;
import fr.lanvatia.adonis.communication.transfert.parser.Parser;
import fr.lanvatia.adonis.communication.transfert.parser.ParserUMPC;
import fr.lanvatia.adonis.communication.transfert.parser.ParserWAP;
import fr.lanvatia.adonis.core.command.AbstractAdonisHandler;
import fr.lanvatia.adonis.core.exceptions.TransfertException;
import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.ArchiveUtil;
import fr.lanvatia.adonis.core.util.CoreUtilActivator;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.MetadonneesUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.Note;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.EtatDispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.NatureMetadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisieEtat;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.TypeDeSaisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.saisies.metadonnees.AssociationDialog;
import fr.lanvatia.adonis.transfert.TransfertActivator;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceManager;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceTransfertDialog;
import fr.lanvatia.adonis.transfert.ihm.retour.TraceTransfertRetour;
import fr.lanvatia.adonis.transfert.traitement.RetourControle;
import fr.lanvatia.adonis.transfert.traitement.RetourCorrespondance;
import fr.lanvatia.adonis.transfert.traitement.RetourSaisie;
import fr.lanvatia.adonis.transfert.traitement.RetourSpatialisation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Commande du transfert retour
 * 
 */
public class TransfertRetourHandler extends AbstractAdonisHandler
{
	/** Message d'information pour l'utilisateur en fin de transfert retour */
	private static final String INFO_MESSAGE_APRES_TRANSFERT = "Vous venez d'importer une saisie. le champ commentaire de cette saisie vous est accessible en perspective 'Donn\ufffdes saisies' en mode \ufffddition.Vous pourrez donc, apr\ufffds analyse et sous r\ufffdserve des droits correspondants, \ufffdditer ce champ commentaire (fen\ufffdtre de propri\ufffdt\ufffd) et y ins\ufffdrer des informations utiles \ufffd l'analyse des donn\ufffdes.";
	private static String transfertFileName = "transfert.xml";
	private static String cibleUmpc = "umpc";
	private static String cibleWap = "wap";

	/** Projet de saisie correspondant en provenance du bureau (sauvegardes au bureau) */
	private ProjetDeSaisie projetCourantBureau = null;
	/** liste de saisies du terrain qui ont été remontées au bureau */
	private final List<Saisie> saisiesRemontees = new ArrayList<Saisie>();
	/** Les traces du transfert */
	private final TraceManager traces = new TraceManager();
	/** Correspondance entre les objets du terrain et ceux du bureau */
	private final Map<ObjetMetier, ObjetMetier> mapCorrespondanceTerrainBureau = new HashMap<ObjetMetier, ObjetMetier>();
	/** Correspondance entre les objets du bureau et ceux du terrain */
	private final Map<ObjetMetier, ObjetMetier> mapCorrespondanceBureauTerrain = new HashMap<ObjetMetier, ObjetMetier>();
	/** Projet de saisie Terrain */
	private ProjetDeSaisie projetTerrain;
	/** Est ce une saisie improvisée ? */
	private boolean saisieImprovisee = false;
	/** Parser des données */
	private Parser parser;
	/** Répertoire où ont été extraits les fichiers */
	private File repertoireExtraction;

	/**
	 * Returns false when the lock on the field entries (saisies) cannot be taken, so the command
	 * does not start.
	 */
	protected boolean canExecute(List<EObject> selectedElements,
			ExecutionEvent event)
	{
		return getVerrouManager().verrouilleSaisies(shell);
	}

	protected boolean preExecution(List<EObject> selectedElements,
			ExecutionEvent event)
	{
		// The handler instance can be reused across runs, so state left from the previous run is
		// reset before anything else happens.
		saisiesRemontees.clear();
		traces.clear();

		projetTerrain = null;
		projetCourantBureau = null;
		saisieImprovisee = false;
		try
		{
			// 1) Extraction de l'archive transfert
			File path = null;

			boolean reseau = MessageDialog
					.openQuestion(null, "Type de transfert", "Voulez vous effectuer un transfert reseau ?");
			if (reseau)
			{
				path = TransfertReseau.selectFileFromNetwork(shell);
			} else
			{
				path = selectFile(shell);
			}
			if (path == null)
			{
				return false;
			}

			// A temporary file is created and then replaced by a directory of the same name, which
			// gives a unique extraction folder.
			repertoireExtraction = File.createTempFile("AdonisRetour", "");
			repertoireExtraction.deleteOnExit();
			// If the temporary file cannot be deleted, mkdir below would fail on the existing
			// file, so the import stops here.
			if (!repertoireExtraction.delete())
			{
				return false;
			}
			if (!repertoireExtraction.mkdir())
			{
				return false;
			}
			performParse(path);
			// A missing version indicator is accepted; only a declared version that is
			// incompatible with the data model stops the import.
			if (parser.getAdonisVersion() != null
					&& !CoreUtilActivator.isModelMetierCompatible(parser.getAdonisVersion().getVersion(), false))
			{
				MessageDialog.openError(shell, "Erreur de version", "Le fichier est en version "
						+ parser.getAdonisVersion().getVersion() + ". Elle n'est pas compatible avec la version "
						+ CoreUtilActivator.ADONIS_VERSION + "\nL'import est annul\ufffd");
				return false;
			}
			// 2) on récupère le projet de saisie dans le fichier transfert.xml
			projetTerrain = parser.getProjetDeSaisie();
			if (projetTerrain == null)
			{
				MessageDialog.openError(shell, "Erreur de transfert", "L'archive ne contient aucun projet de saisie.");
				return false;
			}
			// 3) On cherche le projet de saisie de ce nom

			projetCourantBureau = AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
					.getProjetsDeSaisie(projetTerrain.getNom());

			// An unknown project is accepted only when it is an improvised field entry. Any other
			// unknown project falls through to the error below.
			if (projetCourantBureau == null && projetTerrain.getTypeSaisie() == TypeDeSaisie.SAISIE
					&& projetTerrain.getEtat() == ProjetDeSaisieEtat.IMPROVISE)
			{
				// 3.2) Proposition d'importer le projet de saisie improvisé
				saisieImprovisee = MessageDialog.openConfirm(shell, "Erreur de transfert", "Impossible de trouver le projet "
						+ projetTerrain.getNom() + " Voulez-vous importer un projet de saisie improvis\ufffde ?");
				if (saisieImprovisee)
				{

					String nomPlateforme = projetTerrain.getPlateforme().getNom();
					PlateformeNameValidator validator = new PlateformeNameValidator();

					// Tester le unicité du nom de plateforme
					if (validator.isValid(nomPlateforme) == null)
					{
						return getVerrouManager().verrouilleBibliotheque(shell);
					} else
					{
						// Si erreur d'unicité on invite à saisir un nouveau nom de plateforme
						InputDialog dlg = new InputDialog(shell, "Renommer Plateforme",
								"Le nom de plateforme est d\ufffdj\ufffd utilis\ufffd veuillez en saisir un nouveau", nomPlateforme, validator);
						// If the rename dialog is cancelled, execution falls through to the
						// "project not found" error below, because projetCourantBureau is still
						// null.
						if (dlg.open() == Window.OK)
						{
							// Le nom saisi a été contrôlé par le validateur du dialogue
							nomPlateforme = dlg.getValue();
							projetTerrain.getPlateforme().setNom(nomPlateforme);
							return getVerrouManager().verrouilleBibliotheque(shell);
						}
					}
				}
			}

			if (projetCourantBureau == null)
			{
				MessageDialog.openError(shell, "Erreur de transfert", "Impossible de trouver le projet "
						+ projetTerrain.getNom() + " le transfert est annul\ufffd.");
				return false;
			}

			// 4) on verrouille le projet de saisie ainsi que sa plateforme associée
			if (!getVerrouManager().verrouille(shell, projetCourantBureau))
			{
				return false;
			}
			// The project, its platform and the library are all locked before execution; any
			// refusal aborts the whole return transfer.
			if (!getVerrouManager().verrouille(shell, projetCourantBureau.getPlateforme())
					|| !getVerrouManager().verrouilleBibliotheque(shell))
			{
				return false;
			}

		} catch (TransfertException te)
		{
			TransfertActivator.getLogger().logError(te.getMessage(), te);
			MessageDialog.openError(shell, "Erreur de transfert", "L'archive est corrompue:\n" + te.getMessage());
			return false;
		} catch (IOException ioex)
		{
			TransfertActivator.getLogger().logError(ioex);
			MessageDialog.openError(shell, "Erreur de transfert", "Une erreur est survenue lors de l'extraction "
					+ "et la copie des fichiers.");
			return false;

		} catch (Exception ex)
		{
			TransfertActivator.getLogger().logError(ex);
			MessageDialog.openError(shell, "Erreur de transfert", "Une erreur est survenue.");
			return false;
		}
		return true;
	}

	/**
	 * The archive is extracted and parsed inside BusyIndicator.showWhile, and a Runnable cannot
	 * throw checked exceptions. The exceptions are therefore stored in one-element arrays and
	 * rethrown after the call, IOException first.
	 */
	private void performParse(final File path) throws IOException, TransfertException
	{
		final IOException[] exceptionLeve = new IOException[1];
		final TransfertException[] transfertExceptionLeve = new TransfertException[1];
		BusyIndicator.showWhile(null, new Runnable()
		{
			public void run()
			{
				try
				{
					String filename = null;
					ArchiveUtil.uncompressZip(path, repertoireExtraction);
					// Only the top level of the extracted folder is searched for transfert.xml;
					// subfolders are not scanned.
					for (File file : repertoireExtraction.listFiles())
					{
						if (transfertFileName.equals(file.getName()))
						{
							filename = file.getAbsolutePath();
							break;
						}
					}

					if (filename == null)
					{
						throw new TransfertException("L'archive ne contient pas de fichier de saisie valide");
					}

					// The source device is identified by a marker file named "umpc" or "wap" in
					// the archive root. A null parser is reported after the Runnable as a
					// TransfertException.
					parser = selectParser(repertoireExtraction.listFiles());
					if (parser != null)
					{
						parser.parse(filename);
					}
				} catch (IOException e)
				{
					exceptionLeve[0] = e;
					TransfertActivator.getLogger().logError(e);
				} catch (TransfertException e)
				{
					transfertExceptionLeve[0] = e;
					TransfertActivator.getLogger().logError(e);
				}
			}
		});

		if (exceptionLeve[0] != null)
		{
			throw exceptionLeve[0];
		}

		if (transfertExceptionLeve[0] != null)
		{
			throw transfertExceptionLeve[0];
		}

		if (parser == null)
		{
			throw new TransfertException("L'archive ne contient pas d'indicateur de provenance (wap, cfu1)");
		}
	}

	/**
	 * Order matters: the improvised project is persisted first so that projetCourantBureau can be
	 * reloaded by name, and only then are the correspondence maps rebuilt by the transfer.
	 */
	@Override
	protected void executeCommande(List<EObject> selectedElements, ExecutionEvent event)
	{
		try
		{
			// 1) on sauvegarde le projet et sa plateforme si le projet de saisie est un projet improvisé
			if (saisieImprovisee)
			{
				projetTerrain.getPlateforme().setCreateur(UtilisateurCourant.getInstance());
				for (Dispositif dispo : projetTerrain.getPlateforme().getDispositifs())
				{
					dispo.setCreateur(UtilisateurCourant.getInstance());
				}
				AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
						.ajoutePlateforme(projetTerrain.getPlateforme());
				AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO().ajouteProjet(projetTerrain);
				// The project is read back from the DAO instead of reusing projetTerrain, so later
				// steps work on the instance stored at the office.
				projetCourantBureau = AbstractDAOFactory.getInstance().getSiteDAO().getProjetSaisieDAO()
						.getProjetsDeSaisie(projetTerrain.getNom());
			}

			mapCorrespondanceTerrainBureau.clear();
			mapCorrespondanceBureauTerrain.clear();
			if (projetCourantBureau == null)
			{
				traces.ajouteTraceErreur("Le projet de saisie est inconnu au bureau");
			} else
			{
				// 2) Execution du transfert retour
				BusyIndicator.showWhile(null, new Runnable()
				{
					public void run()
					{
						executeTransfert();
					}
				});
			}

			try
			{
				// 5) On supprime les fichiers temporaires
				repertoireExtraction.delete();
			} catch (Exception ex)
			{
				TransfertActivator.getLogger().logError("Transfert: Destruction des fichiers temporaires erreur", ex);
			}

			// 6) En cas d'erreurs on les affiche
			Collection<TraceTransfertRetour> erreurs = traces.getErrors();
			// Any error trace cancels the command after the traces have been shown, and the method
			// returns before the dispositif and project states are updated.
			if (!erreurs.isEmpty())
			{
				TraceTransfertDialog dialogTrace = new TraceTransfertDialog(shell, traces.getTraces());
				dialogTrace.open();
				cancelCommand("fr.lanvatia.adonis.transfert", "Erreur retour annul\ufffd");
				return;
			}

			// 7) Message utilisateur informatif de fin d'execution
			if (saisiesRemontees.size() > 0)
			{
				// 7.1) Est ce qu'il y a des messages d'avertissemment?
				boolean warn = false;
				for (TraceTransfertRetour trace : traces.getTraces())
				{
					if (trace.getEtat() == TraceTransfertRetour.Etat.warn)
					{
						warn = true;
						break;
					}
				}
				// 7.2) On affiche les informations au non du warn ou pas
				if (warn)
				{
					MessageDialog.openWarning(shell, "Transfert effectu\ufffd", "Attention il y a des messages d'avertissement. "
							+ "Pour annuler le transfert vous pouvez effectuer l'action "
							+ "annuler depuis l'application Adonis \n\n"
							+ TransfertRetourHandler.INFO_MESSAGE_APRES_TRANSFERT);
				} else
				{
					MessageDialog.openInformation(shell, "Transfert effectu\ufffd",
							TransfertRetourHandler.INFO_MESSAGE_APRES_TRANSFERT);
				}
			}

			// 8) On met à jour l'état des dispositifs
			for (Dispositif disp : projetTerrain.getDispositifs())
			{
				Dispositif bureau = (Dispositif) mapCorrespondanceTerrainBureau.get(disp);
				if (bureau != null)
				{
					if (bureau.getEtat() == EtatDispositif.SAISIE_COORDONNEE_EN_COURS)
					{
						bureau.setEtat(EtatDispositif.VALIDE);
						bureau.setDateValidation(Calendar.getInstance().getTime());
					} else if (bureau.getEtat() == EtatDispositif.NON_DEVERROUILLABLE)
					{
						bureau.setEtat(EtatDispositif.VERROUILLE);
					}
				}
			}

			// Si l'état du projet de saisie est différent de l'état à corriger, alors il passe à EN_CREATION
			if (projetCourantBureau != null && projetCourantBureau.getEtat() != ProjetDeSaisieEtat.ACORRIGER)
			{
				projetCourantBureau.setEtat(ProjetDeSaisieEtat.EN_CREATION);
			}
			// On sélectionne le projet de saisie
			String idCNF = "fr.lanvatia.adonis.vues.explorateur.vueSaisies";
			selectObjectsInNavigator(idCNF, createListFromObject(new EObject[]
			{ projetCourantBureau }));
		} catch (AbortExecutionException abortEx)
		{
			throw abortEx;
		} catch (Exception ex)
		{
			TransfertActivator.getLogger().logError(ex);
			MessageDialog.openError(shell, "Erreur de transfert", "Une erreur est survenue.\n" + ex.getMessage());
			cancelCommand("fr.lanvatia.adonis.transfert", "Erreur de transfert");
		}

		// On affiche les traces dans tous les cas
		if (!traces.isEmpty())
		{
			TraceTransfertDialog dialogTrace = new TraceTransfertDialog(shell, traces.getTraces());
			dialogTrace.open();
		}

	}

	/**
	 * Steps run in order: correspondence, RFID codes and notes, dead objects, archive check,
	 * spatialisation, entries, then metadata. The later steps read the maps filled in the first
	 * step.
	 */
	private void executeTransfert()
	{
		// 1) calcul correspondance terrain -> bureau
		final RetourCorrespondance correspondance = new RetourCorrespondance(mapCorrespondanceTerrainBureau);
		correspondance.execute(projetTerrain, projetCourantBureau);
		for (ObjetMetier oT : mapCorrespondanceTerrainBureau.keySet())
		{
			if (oT instanceof Individu)
			{
				Individu indB = (Individu) mapCorrespondanceTerrainBureau.get(oT);
				indB.setIdRfidCodeBarre(((Individu) oT).getIdRfidCodeBarre());
			} else if (oT instanceof PuSurfacique)
			{
				PuSurfacique puB = (PuSurfacique) mapCorrespondanceTerrainBureau.get(oT);
				puB.setIdRfidCodeBarre(((PuSurfacique) oT).getIdRfidCodeBarre());
			}
			fusionNotes(oT, mapCorrespondanceTerrainBureau.get(oT));
			// The reverse map is filled from the same pairs, so it stays the exact inverse of the
			// terrain-to-office map.
			mapCorrespondanceBureauTerrain.put(mapCorrespondanceTerrainBureau.get(oT), oT);
		}
		// 2) Construction de la liste des objets Morts l'une au terrain l'autre au bureau

		// Les morts au bureau
		Set<ObjetMetier> mortsBureau = getObjetsMorts(projetCourantBureau);

		// Les morts au terrain
		Set<ObjetMetier> mortsTerrain = getObjetsMorts(projetTerrain);

		// 2.1) On ne garde que les morts qui sont saisis sur le terrain
		// 2.1.1) On recupere les objets terrains saisies sur le terrain (saisie et non dans donnée manquante)
		Set<ObjetMetier> objSaisiesAuTerrain = new HashSet<ObjetMetier>();
		Set<ObjetMetier> objNonSaisiesAuTerrain = new HashSet<ObjetMetier>();
		// An object counts as entered in the field when at least one measure on it is not "Donnée
		// Manquante". Such a measure overrides earlier missing-data marks, whatever the order in
		// which the measures are read. For example, missing then value gives entered, and value
		// then missing also gives entered.
		for (final Saisie s : parser.getSaisies())
		{

			for (Session session : s.getSessions())
			{
				for (MesureVariable m : session.getMesureVariables())
				{
					if (m.getCodeEtat() != null && "Donnée Manquante".equals(m.getCodeEtat().getIntitule()))
					{
						if (!objSaisiesAuTerrain.contains(m.getObjetMetier()))
						{
							objNonSaisiesAuTerrain.add(m.getObjetMetier());
						}
					} else
					{
						objSaisiesAuTerrain.add(m.getObjetMetier());
						objNonSaisiesAuTerrain.remove(m.getObjetMetier());
					}
				}
			}
		}
		// Only dead field objects that were really entered are kept; dead objects without any
		// measure are ignored.
		mortsTerrain.retainAll(objSaisiesAuTerrain);

		// 2.1.2) on exclut des morts ceux qui n'ont pas été saisies sur le terrain
		ArrayList<Object> mortNonInclus = new ArrayList<Object>();
		for (ObjetMetier obj : mortsBureau)
		{
			// On récupère les mort correspondant au terrain pour voir s'il ont des saisies sur le sur le terain
			ObjetMetier metierTerrain = mapCorrespondanceBureauTerrain.get(obj);
			// A dead office object is kept only when its field counterpart exists and was entered
			// in the field.
			if (metierTerrain == null || !objSaisiesAuTerrain.contains(metierTerrain))
			{
				mortNonInclus.add(obj);
			}
		}
		mortsBureau.removeAll(mortNonInclus);

		// 3) Controle de l'archive
		RetourControle controle = new RetourControle(shell, projetCourantBureau, projetTerrain, parser);
		// A refused check cancels the command through cancelCommand, which is expected to abort
		// the rest of the sequence.
		if (!controle.execute())
		{
			MessageDialog.openInformation(shell, "Transfert annul\ufffd", "Transfert annul\ufffd");
			cancelCommand("fr.lanvatia.adonis.transfert", "Transfert annul\ufffd");
		}

		// 4) Ajout au modèle les spatialisations de la PC
		final RetourSpatialisation spatialisation = new RetourSpatialisation(shell, traces,
				mapCorrespondanceTerrainBureau, projetCourantBureau, projetTerrain, parser.getSaisies(), mortsTerrain);
		if (!spatialisation.execute())
		{
			cancelCommand("fr.lanvatia.adonis.transfert", "Retour spatialisation annul\ufffd");
		}

		// 5) Ajout au modèle des saisies de la PC
		final RetourSaisie saisie = new RetourSaisie(shell, traces, parser, mapCorrespondanceTerrainBureau,
				mapCorrespondanceBureauTerrain, projetCourantBureau, saisiesRemontees, mortsBureau, mortsTerrain,
				saisieImprovisee);
		saisie.execute();

		// 6) On importe les fichiers de metadonnées si les traces ne contiennent pas d'erreurs
		if (traces.getErrors().isEmpty())
		{
			importeMetadonnee(repertoireExtraction);
		}

	}
	
	/**
	 * Notes are merged using the key creator login + creation time in milliseconds. When both
	 * sides have the same key, the office note wins because it is put last. The order of the
	 * resulting list follows HashMap order, not the creation date.
	 */
	private void fusionNotes(ObjetMetier objTerrain, ObjetMetier objBureau)
	{
		Map<String, Note> notesFinales = new HashMap<String, Note>();
		for (Note noteTerrain : objTerrain.getNotes())
		{
			// A note without a creation date would throw a NullPointerException here.
			notesFinales.put(noteTerrain.getLoginCreateur() + noteTerrain.getDateCreation().getTime(), noteTerrain);
		}
		for (Note noteBureau : objBureau.getNotes())
		{
			notesFinales.put(noteBureau.getLoginCreateur() + noteBureau.getDateCreation().getTime(), noteBureau);
		}
		objBureau.getNotes().clear();
		objBureau.getNotes().addAll(notesFinales.values());
	}

	@Override
	protected Collection<? extends EObject> getObjectsToValidate()
	{
		return saisiesRemontees;
	}

	/**
	 * Ouvre une Boite de dialogue pour sélectionner l'archive de transfert à importer.
	 * 
	 * @param shell
	 *            Shell
	 * @return le fichier selectionné s'il existe
	 */
	private File selectFile(Shell shell)
	{
		FileDialog fd = new FileDialog(shell, SWT.OPEN);
		fd.setText("S\ufffdl\ufffdctionnez le fichier de transfert");
		String[] filterExt =
		{ "*.zip" };
		fd.setFilterExtensions(filterExt);
		String path = fd.open();
		if (path != null)
		{
			return new File(path);
		}
		return null;
	}

	/**
	 * récupere le parser adapte en fonction des fichiers extraits de l'archive
	 * 
	 * @param files
	 *            Fichiers extraits de l'archive
	 * @return le parser adapte, ou null si aucun indicateur de provenance n'est trouve
	 */
	private Parser selectParser(File[] files)
	{
		for (File file : files)
		{
			if (file.getName().equals(cibleUmpc))
			{
				return (new ParserUMPC());
			} else if (file.getName().equals(cibleWap))
			{
				return (new ParserWAP());
			}
		}
		return null;
	}

	/**
	 * Manual parser choice: button 0 gives WAP, button 1 gives UMPC, and closing the dialog (any
	 * other value) returns null.
	 */
	protected Parser selectParser()
	{
		MessageDialog dialog = new MessageDialog(shell, "Source du dispositif", null,
				"Sur quel appareil a \ufffdt\ufffd spatialis\ufffd le dispositif?", MessageDialog.QUESTION, new String[]
				{ "Work About", "UMPC" }, 1);
		int answer = dialog.open();
		if (answer != 0 && answer != 1)
		{
			return null;
		}

		Parser parser = null;

		switch (answer)
		{
			case 0:
				parser = new ParserWAP();
				break;
			case 1:
				parser = new ParserUMPC();
				break;
			default:
				break;
		}

		return parser;
	}

	/**
	 * recupere sous forme de liste les objets morts contenus dans un projet de saisie
	 * 
	 * @param projetDeSaisie
	 *            Le projet de saisie metier
	 */
	private Set<ObjetMetier> getObjetsMorts(ProjetDeSaisie projetDeSaisie)
	{
		// A LinkedHashSet keeps the order in which the dispositifs were traversed, so later
		// processing order is stable.
		final Set<ObjetMetier> morts = new LinkedHashSet<ObjetMetier>();
		Parcours parcours = new Parcours()
		{
			@Override
			public void parcoursObjetMetier(ObjetMetier obj)
			{
				if (DispositifUtil.estMort(obj))
				{
					morts.add(obj);
				}
			}
		};
		// The traversal goes downward from each dispositif.
		parcours.setAscendant(false);
		for (Dispositif dispositif : projetDeSaisie.getDispositifs())
		{
			parcours.parcours(dispositif);

		}
		return morts;
	}

	private void importeMetadonnee(File repertoireExtration)
	{
		int nbMetadonneeImportee = 0;
		boolean metadonneeImporteeErreur = false;

		String repertoireMetadonneesSource = repertoireExtration.getAbsolutePath() + File.separator + "metadonnees";

		Saisie saisieMetaAssoc = null;
		for (Saisie saisie : saisiesRemontees)
		{

			for (Session session : saisie.getSessions())
			{
				for (Metadonnee meta : session.getMetadonnees())
				{
					// Photos are not copied. Only the last entry that contains a photo is
					// remembered, and it is offered for association once at the end.
					if (meta.getNature() == NatureMetadonnee.PHOTO)
					{
						// les photos seront importés via l'interface graphique et non lors du transfert
						saisieMetaAssoc = saisie;
					} else if (meta.getDonnee() != null && !meta.getDonnee().isEmpty()
							&& meta.getNature() == NatureMetadonnee.SON)
					{
						// The file name comes from the archive, so the resolved path is checked to
						// stay inside the metadonnees folder before it is copied.
						String source = repertoireMetadonneesSource + File.separator + meta.getDonnee();

						try
						{
							if (!estDansRepertoire(new File(repertoireMetadonneesSource), new File(source)))
							{
								throw new IOException("Fichier hors du repertoire des metadonnees : " + meta.getDonnee());
							}
							MetadonneesUtil.copieMetadonneeDansSite(this.projetCourantBureau, meta, source, true);
							nbMetadonneeImportee++;
						} catch (IOException e)
						{
							traces
									.ajouteTraceErreur("Echec de l'import du fichier son li\ufffd \ufffd la metadonnee : "
											+ meta.getDonnee());
							metadonneeImporteeErreur = true;
						}
					}
				}
			}
		}

		// MAJ interface utilisateur du nombre de métadonnées importées
		if (nbMetadonneeImportee > 0)
		{
			traces.ajouteTraceInfo(nbMetadonneeImportee + " fichiers associ\ufffds aux metadonn\ufffdes ont \ufffdt\ufffd import\ufffdes",
					false);
		} else if (!metadonneeImporteeErreur)
		{
			traces.ajouteTraceInfo("Aucun fichier associ\ufffd aux m\ufffdtadonn\ufffde n'a \ufffdt\ufffd import\ufffd", false);
		}

		if (saisieMetaAssoc != null)
		{
			boolean asso = MessageDialog.openQuestion(shell, "Metadonn\ufffdes externes",
					"Souhaitez vous associer des m\ufffdtadonn\ufffdes externes (photos)?");
			if (asso)
			{
				AssociationDialog dialog = new AssociationDialog(shell);
				dialog.setSaisieSelected(saisieMetaAssoc);
				dialog.open();
			}
		}

	}

	/**
	 * The separator is appended so that a sibling folder whose name starts with the same prefix,
	 * for example metadonnees2, is not accepted. Canonical paths resolve ".." and symbolic links
	 * before the comparison.
	 */
	private static boolean estDansRepertoire(File repertoire, File fichier) throws IOException
	{
		String base = repertoire.getCanonicalPath();
		if (!base.endsWith(File.separator))
		{
			base = base + File.separator;
		}
		return fichier.getCanonicalPath().startsWith(base);
	}

	class PlateformeNameValidator implements IInputValidator
	{
		/**
		 * If no platform exists, the loop never runs, so an empty name is accepted in that case.
		 * Otherwise an empty name is rejected, and any name equal to an existing platform name is
		 * refused.
		 */
		public String isValid(String newText)
		{
			for (Plateforme plateforme : AbstractDAOFactory.getInstance().getSiteDAO().getPlateformeDAO()
					.getPlateformes())
			{
				if (newText.isEmpty())
				{
					return "Nom invalide";
				} else if (newText.equals(plateforme.getNom()))
				{
					return "Une plateforme porte d\ufffdj\ufffd le m\ufffdme nom";
				}
			}
			return null;
		}
	}

}
