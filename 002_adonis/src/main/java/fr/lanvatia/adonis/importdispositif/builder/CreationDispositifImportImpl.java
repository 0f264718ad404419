package fr.lanvatia.adonis.importdispositif.builder;

import fr.lanvatia.adonis.core.controle.Coordonnees;
import fr.lanvatia.adonis.core.controle.ParcelleUnitaireController;
import fr.lanvatia.adonis.core.idgenerator.IdGeneratorService;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.UtilisateurUtil;
import fr.lanvatia.adonis.importdispositif.ImportDispositifActivator;
import fr.lanvatia.adonis.importdispositif.controle.ControlException;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.NatureZhe;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PlateformeFactory;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeIdentifiantRfidCodeBarre;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.ProtocoleFactory;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.utilisateur.TypeAction;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.IPlateformeDAO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Le but de cette classe est de creer les differents objets necessaires à
 * l'import (Dispositif, Bloc, PU,...). Ces objets une fois créer sont stocker
 * dans la liste d'attribut listDispositifs.
 * 
 * (Voir ImportCsv pour la creation de la ligne)
 * 
 */
public class CreationDispositifImportImpl implements ICreationObjetImport {

	private ImportCsv importcsv;
	/**
	 * Liste des dispositifs à persister.
	 */
	private final List<Dispositif> listDispositifs = new ArrayList<Dispositif>();

	/**
	 * Map des Dispositifs ainsi chaque ligne pourra chopper un dispositif asser
	 * facilement. NB: cela permet aussi d'éliminer les doublons.
	 */
	private final HashMap<String, Dispositif> mapDispositif = new HashMap<String, Dispositif>();

	/**
	 * Set de Coordonnees par dispositif pour vérifié les doublons.
	 */
	private final Map<String, Set<Coordonnees>> setCoordonees = new HashMap<String, Set<Coordonnees>>();

	private final List<String> rfidIdentifiant = new ArrayList<String>();

	/**
	 * Liste contenant le parcelle persisté pour le controle contigue.
	 */
	private ArrayList<ParcelleUnitaire> listParcelleUnitaires = new ArrayList<ParcelleUnitaire>();

	private int numeroLigne = 2; // 2 car on compte la premiere ligne du csv il
									// y a toujours un header.

	private static final String PROTOCOLE_PREFIX = "p-";

	private final HashMap<String, Protocole> mapProtocole = new HashMap<String, Protocole>();

	private Set<String> setDispositifToImport;

	private boolean isPUIndividuel;

	/**
	 * @return false si une PU n'est pas contigue
	 */
	public boolean isAllIndividuInPUContigue() {
		// Goes through every PU even after the first failure, so that each PU that is not
		// contiguous gets its own error. Line 0 marks a check on the whole file, not on one row.
		boolean isAllContigue = true;
		for (ParcelleUnitaire pu : listParcelleUnitaires) {
			final boolean isContigue = ParcelleUnitaireController
					.isParcelleUnitaireContigue(pu);
			if (!isContigue) {
				isAllContigue = false;
				importcsv
						.getListError()
						.add(new ImportError(
								0,
								new StringBuilder("[PU ").append(
										pu.getNumero()).append(
										"] : La parcelle n'est pas contigue!")
										.toString()));
			}
		}
		return isAllContigue;
	}

	/**
	 * @return true si des UP se retrouve dans d'autres Up.
	 */
	public boolean isUPUnderUP() {
		// temp is the same list, not a copy. Every ordered pair with i != j is tested, so each
		// pair of PUs is checked in both directions.
		final ArrayList<ParcelleUnitaire> temp = listParcelleUnitaires;
		boolean isUPUnderUP = false;
		for (int i = 0; i < listParcelleUnitaires.size(); i++) {
			for (int j = 0; j < temp.size(); j++) {
				if (i != j) {
					if (ParcelleUnitaireController.isIncluded(
							listParcelleUnitaires.get(i), temp.get(j))) {
						isUPUnderUP = true;
						String msgErr = new StringBuilder("[PU ").append(
								listParcelleUnitaires.get(i).getNumero()).append(
								"] contient [PU")
								.append(temp.get(j).getNumero()).append("]!")
								.toString();
						importcsv.getListError().add(new ImportError(0, msgErr));
					}

				}
			}
		}
		return isUPUnderUP;
	}

	/**
	 * On verifie que pour un dispositif, des traitements de noms differents
	 * n'ont pas les mêmes modalités.
	 */
	public void checkAllTraitement() {
		for (Dispositif d : listDispositifs) {
			final EList traitements = d.getProtocoles().getTraitements();
			for (int i = 0; i < traitements.size(); i++) {
				final Traitement t1 = (Traitement) traitements.get(i);
				// j starts after i, so each pair of treatments is compared once. A treatment is
				// never compared with itself.
				for (int j = i + 1; j < traitements.size(); j++) {
					final Traitement t2 = (Traitement) traitements.get(j);
					final boolean sameName = t1.getNom()
							.equals(t2.getNom());
					if (sameName) {
						/*
						 * On ne compare les modalités que si on n'a pas trouvé
						 * un nom similaire.
						 */
					} else {
						if (hasSameModalite(t1, t2)) {
							final String message = new StringBuilder(
									"Dispositif ").append(d.getNom()).append(" : Les traitements ")
									.append(
											getTraitementForError(t1)).append(" et ")
									.append(getTraitementForError(t2))
									.append(
											" ont des noms différents avec les mêmes modalités!")
									.toString();
							importcsv.getListError().add(
									new ImportError(0, message));
						}
					}
				}
			}
		}
	}

	private String getTraitementForError(Traitement t){
		String message = "";
		message += new StringBuilder().append(t.getNom()).append(" : [")
				.toString();
		// Modality values are joined with no separator. For example, values A and 1 print as
		// "[A1]".
		for (Modalite m : t.getCombinaisons()) {
			message += new StringBuilder().append(m.getValeur()).toString();

		}
		message += "]";
		return message;
	}
	private boolean hasSameModalite(Traitement t1, Traitement t2) {
		boolean hasSameModalite = false;
		// Two treatments match when they have the same number of modalities and every modality of
		// t1 is in t2. contains relies on equals. Modalities are shared instances from
		// getOrCreateModalite, so equal values are the same object.
		if (t1.getCombinaisons().size() == t2.getCombinaisons().size()) {
			hasSameModalite = true;
			for (Modalite modT1 : t1.getCombinaisons()) {
				if (!t2.getCombinaisons().contains(modT1)) {
					hasSameModalite = false;
					break;
				}
			}
		}
		return hasSameModalite;
	}

	/**
	 * {@inheritDoc}
	 */
	public void construire(Map<String, String> row, int ligne) {
		try {
			// On vérifie la cohérence de la ligne (ZHE, bloc, PU, traitement).
			controleLigneCoherence(row, ligne);
			final String dipositifName = row.get("dispositif").trim();
			// Rows whose dispositif is not in setDispositifToImport are only logged. That set must
			// be given through setSetDipositifToImport before the first row.
			if (setDispositifToImport.contains(dipositifName)) {
				// Le protocole du dispositif courant.
				final Protocole protocoleFromRow = getOrCreateProtocole(dipositifName);			
				// Le dispositif de la ligne en cours.
				final Dispositif dispositifFromRow = getOrCreateDispositif(dipositifName);
				// On ajoute le protocole au dispositifs, peut, importe que le
				// dipositif a était crée ou pas on a besoin de set le protocole
				// dans celui ci.
				dispositifFromRow.setProtocoles(protocoleFromRow);
	
				// Le bloc de la ligne en cours.
				Bloc blocFromRow = getBlocFromDispositif(dispositifFromRow,
						row.get("bloc"));
				// Le sous-bloc de la ligne en cours.
				SousBloc sousBlocFromRow = getSousBlocFromBloc(blocFromRow, row
						.get("sous-bloc"));
				// On recupere la PU si elle existe déjà
				ParcelleUnitaire puFromRow = getPUFromAbstactBloc(
						(sousBlocFromRow == null) ? blocFromRow
								: sousBlocFromRow, row.get(
								"pu"));
				// On ajoute le traitement du protocole à la PU en cours
				addTraitementToPU(protocoleFromRow, puFromRow, row
						.get("traitement long"), row
						.get("traitement court"), row, numeroLigne);
				// A blank or non-numeric x or y throws NumberFormatException. That is not a
				// ControlException, so it leaves this method uncaught, although numeroLigne is
				// still incremented.
				final Integer xFromRow = new Integer(row.get("x").trim());
				final Integer yFromRow = new Integer(row.get("y").trim());
	
				// Zero is rejected too: coordinates start at 1.
				if ((xFromRow != null && xFromRow <= 0)
						|| (yFromRow != null && yFromRow <= 0)) {
					final String msgErr = new StringBuilder("(x=").append(
							xFromRow).append(", y=").append(yFromRow).append(
							")").append(
							" - Les coordonnées doivent être positive !  ").toString();
					throw new ControlException(msgErr, String
							.valueOf(numeroLigne));
				}
	
				String identifiantFromRow = null;
				if (!isEmptyString(row.get("identifiant"))) {
					identifiantFromRow = new String(row.get("identifiant").trim());
				}
				// On verifie l'unicité du couple X,Y
				if (!isXYUnique(dipositifName, xFromRow, yFromRow, numeroLigne)) {
					final String msgErr = new StringBuilder("(x=").append(
							xFromRow).append(", y=").append(yFromRow).append(
							")").append(" - Coordonnées en double !  ").toString();
					throw new ControlException(msgErr, String
							.valueOf(numeroLigne));
				}
				final String zheName = row.get("zhe");
				if (!isEmptyString(zheName)) {
					addZhe(dispositifFromRow, blocFromRow, sousBlocFromRow,
							puFromRow, xFromRow, yFromRow, zheName);
				} else {
					// The cast to PuIndividuel holds because getPUFromAbstactBloc creates PUs from
					// the same isPUIndividuel flag. Changing the flag between rows would break the
					// cast for PUs already created.
					if (isPUIndividuel) {
						if (identifiantFromRow != null) {
							if (!isIDUnique(identifiantFromRow, ligne)) {
								final String msgErr = new StringBuilder(
										"L'identifiant doit être unique !! ")
										.toString();
								throw new ControlException(msgErr, String
										.valueOf(numeroLigne));
							}
							addIndividuToPU(dispositifFromRow,
									(PuIndividuel) puFromRow, xFromRow,
									yFromRow, identifiantFromRow);
						} else {
							addIndividuToPU(dispositifFromRow,
									(PuIndividuel) puFromRow, xFromRow,
									yFromRow, identifiantFromRow);
						}
					} else {
						// In surface mode each row sets the PU position, so the last row read for
						// a PU wins.
						puFromRow.setX(xFromRow);
						puFromRow.setY(yFromRow);
						if (identifiantFromRow != null) {
							if (!isIDUnique(identifiantFromRow, ligne)) {
								final String msgErr = new StringBuilder(
										"L'identifiant doit être unique !! ")
										.toString();
								throw new ControlException(msgErr, String
										.valueOf(numeroLigne));
							}
							((PuSurfacique) puFromRow)
									.setIdRfidCodeBarre(identifiantFromRow);
							// Setting an identifier on any PU switches the whole dispositif to
							// external identifiers.
							dispositifFromRow
									.setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre.IDENTIFIANT_EXTERNE);

						}
					}
				}
				/*
				 * On mémorise le couple XY pour détecter les doublons.
				 */
				addCoordonneeToSet(dipositifName, xFromRow, yFromRow);
				// Identifiers are stored only after the row succeeds, like the coordinates, so
				// isIDUnique compares against accepted rows only.
				if (identifiantFromRow != null) {
					addIdentifiantRfidToSet(identifiantFromRow);
				}
				// A dispositif is added to the result list once, on its first accepted row.
				if (!listDispositifs.contains(dispositifFromRow)) {
					listDispositifs.add(dispositifFromRow);
				}
				if (puFromRow != null) {
					if (!listParcelleUnitaires.contains(puFromRow)) {
						listParcelleUnitaires.add(puFromRow);
					}
				}
			} else {
				// non importer.
				ImportDispositifActivator.getLogger().logInfo(
						new StringBuilder("Ligne ").append(numeroLigne).append(
								", Dispositif [").append(dipositifName)
								.append("] : Ligne non traitée car le " +
										"dispositif n'est pas à importer.").toString());
			}

		} catch (ControlException e) {
			importcsv.getListError().add(new ImportError(ligne, e.getMessage()));
		} finally {
			// Runs even when the row fails, so numeroLigne keeps matching the file line. It starts
			// at 2 because of the header, so the first data row reports as line 2.
			numeroLigne++;
		}
	}

	/**
	 * Verifie que le couple x/y est unique dans le dispositif
	 * 
	 * @param dispositif
	 *            le nom du dispositif de la ligne.
	 * @param x
	 *            {@link Integer} la coordonnées en x.
	 * @param y
	 *            {@link Integer} la coordonnées en y.
	 * @param ligne
	 *            {@link Integer} La ligne du fichier courant.
	 * @return {@link Boolean} true unique false déjà existant.
	 */
	private boolean isXYUnique(String dispositif, int x, int y, int ligne) {
		boolean isUnique = true;
		final Coordonnees coordFromRow = new Coordonnees(x, y);
		if (setCoordonees.containsKey(dispositif) && setCoordonees.get(dispositif).contains(coordFromRow)) {
			isUnique = false;
		}
		return isUnique;
	}

	/**
	 * Verifie que l'identifiant n'a pas déjà été utilisé.
	 * 
	 * @return true unique false déjà existant.
	 */
	private boolean isIDUnique(String ident, int ligne) {
		boolean isUnique = true;
		if (rfidIdentifiant.contains(ident)) {
			isUnique = false;
		}
		return isUnique;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<Dispositif> getListDispositifs() {
		return listDispositifs;
	}

	/**
	 * Creer un individus et l'ajoute à la parcelle unitaire
	 * 
	 * @return l'individu créé
	 */
	private Individu addIndividuToPU(Dispositif dispo,
			PuIndividuel puFromRow, Integer xFromRow, Integer yFromRow,
			String identifiantFromRow) {
		Individu ind = null;
		ind = PlateformeFactory.eINSTANCE.createIndividu();
		ind.setX(xFromRow);
		ind.setY(yFromRow);
		if (identifiantFromRow != null) {
			ind.setIdRfidCodeBarre(identifiantFromRow);
			dispo
					.setTypeIdentifiantRfidCodeBarre(TypeIdentifiantRfidCodeBarre.IDENTIFIANT_EXTERNE);
		}
		ind.setNumero(IdGeneratorService.getNextIdForIndividu(dispo));
		puFromRow.getIndividus().add(ind);
		puFromRow.setNbIndividus(puFromRow.getIndividus().size());
		return ind;
	}

	/**
	 * Lors de la récupération d'un traitement dans une ligne, il faut s'assurer
	 * que le protocole et la pu ne sont pas incoherent. Dans le cas contraire
	 * ajouter le traitement dans la PU
	 * 
	 * @param protocoleFromRow
	 *            {@link Protocole} Le protocole courant
	 * @param puFromRow
	 *            {@link ParcelleUnitaire} la pu courante.
	 * @param traitementLong
	 *            {@link String} le nom long du traitement
	 * @param traitementCourt
	 *            {@link String} le nom Court du traitement
	 * @param row
	 *            le contenue de la ligne courante.
	 * @param currentLigne ligne courante
	 * @throws ControlException
	 */
	private void addTraitementToPU(Protocole protocoleFromRow,
			ParcelleUnitaire puFromRow, String traitementLong,
			String traitementCourt, Map<String, String> row, int currentLigne)
			throws ControlException {
		Traitement traitementFromPU = null;
		if (puFromRow != null && !isEmptyString(traitementLong)) {
			final Traitement traitementFromRow = createNewTraitement(
					protocoleFromRow, traitementLong.trim(), traitementCourt,
					row);
			traitementFromPU = puFromRow.getTraitement();
			// NomCourt
			if (traitementFromRow.getNomCourt() == null
					|| traitementFromRow.getNomCourt().isEmpty()) {
				if (traitementCourt == null || traitementCourt.isEmpty()
						|| traitementCourt == "") {
					traitementCourt = getTraitementCourt(protocoleFromRow,
							traitementFromRow);
					traitementFromRow.setNomCourt(traitementCourt);
				}
			}
			if (traitementFromPU == null) {

				Traitement traitementExistant = null;
				boolean isTraitementWithSameNameFound = false;

				/*
				 * Parcours le protocole jusqu'à trouver un traitement ayant le
				 * même nom. Si le traitement n'a pas été trouvé, un nouveau
				 * traitement dans le protocole et un nouveau traitement sera
				 * créé dans la PU, sinon les valeurs du protocole sont passées
				 * au traitement de la PU et ce traitement est associé à la PU.
				 */
				for (int i = 0; i < protocoleFromRow.getTraitements().size()
						&& !isTraitementWithSameNameFound; i++) {
					final Traitement traitementFromProto = protocoleFromRow
							.getTraitements().get(i);
					if (traitementFromProto.getNom().equals(traitementLong.trim())) {
						traitementExistant = traitementFromProto;
						isTraitementWithSameNameFound = true;

					}
				}

				if (isTraitementWithSameNameFound) {
					// The repetition count is copied before EcoreUtil.equals. This way only the
					// name, the short name and the modalities decide equality, not the count.
					traitementFromRow.setNbRepetitions(traitementExistant
							.getNbRepetitions());
					if (!EcoreUtil.equals(traitementFromRow,
							traitementExistant)) {
						/*
						 * On ne tolere pas des protocoles avec des traitements
						 * de même nom du moment qu'ils ont des modalitées
						 * differentes, ou des noms courts differents.
						 */
						final String errTraitementPro = "Erreur sur le protocole, impossible d'avoir deux traitements avec le même nom et des modalités differentes, ou des noms courts differents.";
						final String msg = new StringBuilder(
								"[T: ").append(traitementFromRow.getNom())
								.append("] : ")
								.append(errTraitementPro).toString();
						throw new ControlException(msg, String
								.valueOf(numeroLigne));
					}
					// The PU gets the protocol's own instance, and each PU that reuses it adds one
					// repetition. For example, three PUs with treatment T leave T at 3, counting
					// the first one created with 1.
					puFromRow.setTraitement(traitementExistant);
					final int nbRepet = traitementExistant.getNbRepetitions();
					traitementExistant.setNbRepetitions(nbRepet + 1);
				} else {
					puFromRow.setTraitement(traitementFromRow);
					protocoleFromRow.getTraitements().add(traitementFromRow);
				}

			} else {
				/*
				 * On a déjà trouvé un traitement ça PU. Il faut eviter que tous
				 * les traitements soient différents dans une PU.
				 */
				traitementFromRow.setNbRepetitions(traitementFromPU.getNbRepetitions());
				// On affecte le nom courte au chaque ligne de la PU.
				traitementFromPU.setNomCourt(traitementFromRow.getNomCourt());

				if (!EcoreUtil.equals(traitementFromRow, traitementFromPU)) {
					final String msgErrorDuplictaTraitement = "La Parcelle unitaire ne peut pas "
							+ "contenir deux traitements differents!";
					throw new ControlException(msgErrorDuplictaTraitement,
							String.valueOf(numeroLigne));
				}
			}
		}
	}

	/**
	 * creation automatique d'un nom court
	 * 
	 * @return le nom court du traitement
	 */
	private String getTraitementCourt(Protocole protocoleFromRow,
			Traitement traitementFromRow) {
		// If several protocol treatments have the same long name, the last one's short name is
		// used.
		String nomCourt = "";
		// On regarde si un traitement court existe dans ce cas on l'affecte
		// au nouveau.
		for (Traitement trait : protocoleFromRow.getTraitements()) {
			if (trait.getNom().equals(traitementFromRow.getNom())) {
				nomCourt = trait.getNomCourt();
			}
		}
		// Sinon on affecte un nom court par defaut.
		if (nomCourt.equals("")) {
			// The default short name is the treatment count plus one. For example, with 3
			// treatments it is "4". If a different treatment already uses "4", it becomes "5", and
			// that second value is not checked again.
			nomCourt = (protocoleFromRow.getTraitements().size() + 1) + "";
			boolean found = false;
			for (int i = 0; i < protocoleFromRow.getTraitements().size()
					&& !found; i++) {
				if (protocoleFromRow.getTraitements().get(i)
						.getNomCourt().equals(nomCourt)
						&& !EcoreUtil.equals(protocoleFromRow.getTraitements()
								.get(i), traitementFromRow)) {
					found = true;
					nomCourt = (protocoleFromRow
							.getTraitements().size() + 2)
							+ "";
					traitementFromRow.setNomCourt(nomCourt);
				}
			}
		}
		return nomCourt;
	}

	/**
	 * On recupere le la PU qui est conforme aux numero en param, ou on la cree
	 * 
	 * @return la PU, null si le bloc ou le numero est absent
	 */
	private ParcelleUnitaire getPUFromAbstactBloc(
			AbstractBloc abstractBlocFromRow, String numParcelle) {
		ParcelleUnitaire puCurrent;
		ParcelleUnitaire o = null;
		if (abstractBlocFromRow != null && !isEmptyString(numParcelle)) {
			final ListIterator<ParcelleUnitaire> iteartorPU = abstractBlocFromRow
					.getParcellesUnitaire().listIterator();
			// The PU number must be an integer, or NumberFormatException is thrown. The same rule
			// applies to bloc and sous-bloc numbers.
			final Integer numParc = new Integer(numParcelle.trim());
			boolean isFound = false;
			while (iteartorPU.hasNext() && !isFound) {
				puCurrent = iteartorPU.next();
				if (puCurrent.getNumero() == numParc.intValue()) {
					o = puCurrent;
					isFound = true;
				}
			}
			// An unknown number creates a PU of the type given by the import mode and attaches it
			// to the bloc at once.
			if (!isFound) {
				// Le type de PU créée dépend du mode d'import.
				if (isPUIndividuel) {
					o = PlateformeFactory.eINSTANCE.createPuIndividuel();
				} else {
					o = PlateformeFactory.eINSTANCE.createPuSurfacique();
				}
				o.setNumero(numParc.intValue());
				abstractBlocFromRow.getParcellesUnitaire().add(o);
			}
		}
		return o;
	}

	/**
	 * Recupere le Sous-Bloc si il existe déjà, le cree sinon
	 * 
	 * @return le sous-bloc, null si le bloc ou le numero est absent
	 */
	private SousBloc getSousBlocFromBloc(Bloc blocFromRow, String numSousBloc) {
		SousBloc sb = null;
		if (blocFromRow != null && !isEmptyString(numSousBloc)) {
			final Integer numSb = new Integer(numSousBloc.trim());
			ListIterator<SousBloc> iteratorSousBloc = blocFromRow
					.getSousBlocs().listIterator();
			boolean isFound = false;
			while (iteratorSousBloc.hasNext() && !isFound) {
				SousBloc sbCurrent = iteratorSousBloc.next();
				if (sbCurrent.getNumero() == numSb.intValue()) {
					sb = sbCurrent;
					isFound = true;
				}
			}
			if (!isFound) {
				sb = PlateformeFactory.eINSTANCE.createSousBloc();
				sb.setNumero(numSb.intValue());
				blocFromRow.getSousBlocs().add(sb);
			}
		}
		return sb;
	}

	/**
	 * Recupere le bloc du dispositif portant ce numero, le cree sinon.
	 * 
	 * @return le bloc, null si le numero est absent
	 */
	private Bloc getBlocFromDispositif(Dispositif dispositifFromRow,
			String numBloc) {
		Bloc bloc = null;
		if (!isEmptyString(numBloc)) {
			numBloc = numBloc.trim();
			ListIterator<Bloc> iteratorBloc = dispositifFromRow.getBlocs()
					.listIterator();
			final Integer numB = new Integer(numBloc);
			boolean isFound = false;
			while (iteratorBloc.hasNext() && !isFound) {
				Bloc b = iteratorBloc.next();
				if (b.getNumero() == numB.intValue()) {
					bloc = b;
					isFound = true;
				}
			}
			if (!isFound) {
				bloc = PlateformeFactory.eINSTANCE.createBloc();
				bloc.setNumero(numB.intValue());
				dispositifFromRow.getBlocs().add(bloc);
			}

		}
		return bloc;

	}

	/**
	 * @param nomDispositif
	 * @return le dispositifen cour
	 * @throws ControlException
	 */
	private Dispositif getOrCreateDispositif(String nomDispositif)
			throws ControlException {
		Dispositif res = null;
		if (mapDispositif.containsKey(nomDispositif)) {
			res = mapDispositif.get(nomDispositif);
		} else {
			final Dispositif newDispositif = PlateformeFactory.eINSTANCE
					.createDispositif();
			// Dispositifs are numbered in order of first appearance, starting at 1 for this
			// import.
			newDispositif.setNumero(mapDispositif.size() + 1);
			newDispositif.setNom(nomDispositif);
			newDispositif.setDateCreation(new Date());
			newDispositif.setSource(importcsv.getFileName());
			newDispositif.setCreateur(UtilisateurCourant.getInstance());
			// Un dispositif sera soit surfacique soit individuel.
			newDispositif.setPuSurfacique(!isPUIndividuel);
			mapDispositif.put(nomDispositif, newDispositif);
			res = newDispositif;
		}
		return res;
	}

	public void setImportcsv(ImportCsv importcsv) {
		this.importcsv = importcsv;
	}

	public ImportCsv getImportcsv() {
		return importcsv;
	}

	@Override
	public void setImportCsv(ImportCsv impCsv) {
		this.importcsv = impCsv;

	}

	/**
	 * Recuperation de la modalite, doit retourner soit une Modalite ou null.
	 * 
	 * @param f
	 *            le factueur courant.
	 * @param choice
	 *            le numero du facteur.
	 * @param map
	 *            la map de la ligne courante.
	 * @return une Modalite si trouve une nul sinon.
	 */
	private Modalite getOrCreateModalite(Facteur f, String choice,
			Map<String, String> map) {
		Modalite newModalite = null;
		String valModalite = map.get(choice);
		if (!isEmptyString(valModalite)) {
			final ModaliteBuilder builder = new ModaliteBuilder();
			newModalite = builder.build(map, choice, valModalite);
			boolean isFound = false;
			for (int i = 0; i < f.getModalites().size() && !isFound; i++) {
				Modalite m = f.getModalites().get(i);
				// An existing modality that is structurally equal is reused, so treatments share
				// Modalite instances. hasSameModalite depends on this.
				if (EcoreUtil.equals(m, newModalite)) {
					newModalite = m;
					isFound = true;
				}
			}
			if (!isFound) {
				ImportDispositifActivator.getLogger().logInfo(
						new StringBuilder("[F: ").append(f.getNom()).append(
								",M: ").append(valModalite).append("]: " +
								"Nouvelle Modalité.").toString());
				f.getModalites().add(newModalite);
			}
		}
		return newModalite;
	}

	private Protocole getOrCreateProtocole(String dipositifName) {
		// Protocols are keyed by "p-" plus the dispositif name, so each dispositif has exactly one
		// protocol.
		Protocole p = mapProtocole.get(PROTOCOLE_PREFIX + dipositifName);
		if (p == null) {
			p = ProtocoleFactory.eINSTANCE.createProtocole();
			p.setNom(PROTOCOLE_PREFIX + dipositifName);
			p.setDateCreation(new Date());
			p.setCreateur(UtilisateurCourant.getInstance());
			p.setAlgorithmeTirage("Sans Tirage");
			final String facteur1 = importcsv.getMapColRefToColFile().get(
					"facteur 1");
			final String facteur2 = importcsv.getMapColRefToColFile().get(
					"facteur 2");
			final String facteur3 = importcsv.getMapColRefToColFile().get(
					"facteur 3");
			// Only mapped factor columns create a Facteur, in the order 1, 2, 3. The protocol can
			// therefore hold 0 to 3 factors.
			if (facteur1 != null) {
				final Facteur f = ProtocoleFactory.eINSTANCE.createFacteur();
				f.setNom(facteur1);
				p.getFacteurs().add(f);
			}
			if (facteur2 != null) {
				final Facteur f = ProtocoleFactory.eINSTANCE.createFacteur();
				f.setNom(facteur2);
				p.getFacteurs().add(f);
			}
			if (facteur3 != null) {
				final Facteur f = ProtocoleFactory.eINSTANCE.createFacteur();
				f.setNom(facteur3);
				p.getFacteurs().add(f);
			}
			mapProtocole.put(p.getNom(), p);
		}
		return p;
	}

	private void addCoordonneeToSet(String dispositif, int x, int y) {
		if (!setCoordonees.containsKey(dispositif)) {
			setCoordonees.put(dispositif, new HashSet<Coordonnees>());
		}
		setCoordonees.get(dispositif).add(new Coordonnees(x, y));
	}

	private void addIdentifiantRfidToSet(String ident) {
		rfidIdentifiant.add(ident);
	}

	/**
	 * Cree un traitement avec les modalités des facteurs de la ligne courante.
	 * 
	 * @return le traitement créé
	 */
	private Traitement createNewTraitement(Protocole protocoleFromRow,
			final String traitementLongName, String traitementCourt,
			Map<String, String> row) {
		Traitement t = ProtocoleFactory.eINSTANCE.createTraitement();
		t.setNom(traitementLongName);
		if (traitementCourt != null) {
			traitementCourt = traitementCourt.trim();
			t.setNomCourt(traitementCourt);
		}
		// Starts at 1 and counts this row's PU. addTraitementToPU overwrites it before comparing
		// with a treatment that already exists.
		t.setNbRepetitions(1);
		Facteur f1, f2, f3;
		f2 = null;
		f3 = null;
		// Factor positions follow the protocol list, while the column keys stay "facteur 1" to
		// "facteur 3".
		f1 = protocoleFromRow.getFacteurs().get(0);
		if (protocoleFromRow.getFacteurs().size() == 2) {
			f2 = protocoleFromRow.getFacteurs().get(1);
		} else if (protocoleFromRow.getFacteurs().size() == 3) {
			f2 = protocoleFromRow.getFacteurs().get(1);
			f3 = protocoleFromRow.getFacteurs().get(2);
		}
		Modalite m;
		if (f1 != null) {
			m = getOrCreateModalite(f1, "facteur 1", row);
			if (m != null) {
				t.getCombinaisons().add(m);
			}
		}
		if (f2 != null) {
			m = getOrCreateModalite(f2, "facteur 2", row);
			if (m != null) {
				t.getCombinaisons().add(m);
			}
		}
		if (f3 != null) {
			m = getOrCreateModalite(f3, "facteur 3", row);
			if (m != null) {
				t.getCombinaisons().add(m);
			}
		}
		return t;
	}

	/**
	 * Rattache les dispositifs au model
	 */
	public void rattacheToModel() {
		IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance()
				.getSiteDAO().getPlateformeDAO();
		for (Dispositif d : listDispositifs) {
			// Each dispositif is stored as unassigned. Its creator and each gestionnaire get both
			// the view right and the edit right.
			plateformeDao.ajouteDispositifNonAffectes(d);
			UtilisateurUtil.ajouteDroit(d.getCreateur(), d,
					TypeAction.VISUALISER);
			UtilisateurUtil
					.ajouteDroit(d.getCreateur(), d, TypeAction.EDITER);
			for (Utilisateur gex : d.getGestionnaires()) {
				UtilisateurUtil.ajouteDroit(gex, d, TypeAction.VISUALISER);
				UtilisateurUtil.ajouteDroit(gex, d, TypeAction.EDITER);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void prepare() {

	}

	/**
	 * {@inheritDoc}
	 */
	public String validate(Collection<String> selectedColumns) {
		return null;
	}

	/**
	 * @return the listParcelleUnitaires
	 */
	public ArrayList<ParcelleUnitaire> getListParcelleUnitaires() {
		return listParcelleUnitaires;
	}

	/**
	 * @param listParcelleUnitaires
	 *            the listParcelleUnitaires to set
	 */
	public void setListParcelleUnitaires(
			ArrayList<ParcelleUnitaire> listParcelleUnitaires) {
		this.listParcelleUnitaires = listParcelleUnitaires;
	}

	/**
	 * check if the string is empty
	 * 
	 * @return true si la chaine est null ou vide
	 */
	private boolean isEmptyString(String str) {
		// A string of only whitespace counts as empty, like null.
		if (str == null || str.trim().isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Ajout d'une Zone hors expérimentation,à partir du plus bas niveau
	 * possible.
	 */
	private void addZhe(Dispositif dispositifFromRow, Bloc blocFromRow,
			SousBloc sousBlocFromRow, ParcelleUnitaire puFromRow,
			Integer xFromRow, Integer yFromRow, String zheName) {
		final ZheAvecEpaisseur zheFromRow = PlateformeFactory.eINSTANCE
				.createZheAvecEpaisseur();
		zheFromRow.setX(xFromRow);
		zheFromRow.setY(yFromRow);
		for (NatureZhe nature : AbstractDAOFactory.getInstance().getSiteDAO()
				.getBibliotheque().getNatureZhe()) {
			// The first nature in the library is a default. It is kept when no nature's name
			// equals the zheName.
			if (zheFromRow.getNatureZhe() == null) {
				zheFromRow.setNatureZhe(nature);
			}
			if (nature.getNom().equals(zheName)) {
				zheFromRow.setNatureZhe(nature);
				break;
			}
		}
		// The ZHE goes to the lowest level the row names: PU, then sous-bloc, then bloc, then
		// dispositif. Its number is the count at that level plus one, so numbering restarts at 1
		// for each container.
		if (puFromRow != null) {
			zheFromRow.setNumero(puFromRow.getZheAvecEpaisseurs().size() + 1);
			puFromRow.getZheAvecEpaisseurs().add(zheFromRow);
		} else if (sousBlocFromRow != null) {
			zheFromRow.setNumero(sousBlocFromRow.getZheAvecEpaisseurs().size() + 1);
			sousBlocFromRow.getZheAvecEpaisseurs().add(zheFromRow);
		} else if (blocFromRow != null) {
			zheFromRow.setNumero(blocFromRow.getZheAvecEpaisseurs().size() + 1);
			blocFromRow.getZheAvecEpaisseurs().add(zheFromRow);
		} else if (dispositifFromRow != null) {
			zheFromRow.setNumero(dispositifFromRow.getZheAvecEpaisseurs().size() + 1);
			dispositifFromRow.getZheAvecEpaisseurs().add(zheFromRow);
		}
	}

	/**
	 * On verifie la coherence de la ligne courante
	 * 
	 * @throws ControlException
	 */
	private void controleLigneCoherence(Map<String, String> row, int ligne)
			throws ControlException {
		// Every missing field adds its own message, so one error lists all the problems of the
		// row.
		String msgErr = "";
		String zhe = row.get("zhe");
		if (!isEmptyString(zhe)) {
			msgErr = controleCoherenceZHE(row);
		} else {
			String bloc = row.get("bloc");
			String pu = row.get("pu");
			String traitementLong = row.get("traitement long");
			String fact1 = row.get("facteur 1");
			if (isEmptyString(bloc)) {
				msgErr += "Le bloc doit être renseigné! ";
			}
			if (isEmptyString(pu)) {
				msgErr += "La PU doit être renseigné! ";
			}

			// A row that is not a ZHE needs at least the long treatment name and the first factor.
			if (isEmptyString(traitementLong) || isEmptyString(fact1)) {
				msgErr += "Le Traitement et les facteurs associés doivent être" +
						" renseignés! ";
			}

		}
		if (!isEmptyString(msgErr)) {
			throw new ControlException(msgErr, String.valueOf(ligne));
		}

	}

	/**
	 * @param setDipositifToImport
	 *            the setDipositifToImport to set
	 */
	public void setSetDipositifToImport(Set<String> setDipositifToImport) {
		this.setDispositifToImport = setDipositifToImport;
	}

	/**
	 * @return the setDipositifToImport
	 */
	public Set<String> getSetDipositifToImport() {
		return setDispositifToImport;
	}

	/**
	 * On verifie la coherence de la ZHE, c'est à dire qu'il n'y ai pas de
	 * traitement ou de facteurs dans la ligne.
	 * 
	 * @param row
	 *            la ligne courante.
	 */
	private String controleCoherenceZHE(Map<String, String> row) {
		String msgErr = "";
		String trLong = row.get("traitement long");
		String trCourt = row.get("traitement court");
		String fact1 = row.get("facteur 1");
		String fact2 = row.get("facteur 2");
		String fact3 = row.get("facteur 3");
		// A ZHE row must leave every treatment and factor column empty, short name included.
		if (!isEmptyString(trLong) || !isEmptyString(trCourt)
				|| !isEmptyString(fact1) || !isEmptyString(fact2)
				|| !isEmptyString(fact3)) {

			msgErr = "Impossible d'avoir un traitement et des facteurs" +
					" lorsque une ZHE est renseignée!";
		}
		return msgErr;

	}

	/**
	 * On charge les dispositifs non affecte, pour verifier que les noms de
	 * dispositifs sont bon
	 */
	public void checkNameDispositif() {
		Set<String> setDispoName = new HashSet<String>();
		IPlateformeDAO plateformeDao = AbstractDAOFactory.getInstance()
				.getSiteDAO().getPlateformeDAO();
		// Only dispositifs that are not yet assigned are compared. A name that matches one of them
		// is reported with line 0.
		for (Dispositif d : plateformeDao.getDispositifNonAffectes()) {
			setDispoName.add(d.getNom());
		}
		for (Dispositif dispoImport : this.getListDispositifs()) {
			if (setDispoName.contains(dispoImport.getNom())) {
				importcsv.getListError().add(
						new ImportError(0, new StringBuilder("[Duplicata ")
								.append(dispoImport.getNom()).append(
										"] : Un dispositif avec le même nom existe déjà!").toString()));
			}
		}

	}

	/**
	 * @param individuel the isPUIndividuel to set
	 */
	public void setPUIndividuel(boolean individuel) {
		// This must be set before the first call to construire. It decides the PU type created,
		// the dispositif flag, and whether rows add individuals.
		this.isPUIndividuel = individuel;
	}
}
