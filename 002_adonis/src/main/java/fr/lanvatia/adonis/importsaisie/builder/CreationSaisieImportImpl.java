/*
 * Imports the rows of a CSV file into one new Saisie for the chosen ProjetDeSaisie. The caller
 * sets the ImportCsv and the project, calls prepare, then calls construire for each row, and
 * finally calls rattacheToModel to save the result. For each row, ParcoureurLigne walks the
 * project to find the business object the row identifies. The first matched row lazily creates the
 * Saisie, with copies of the project variables, and a single Session; both are kept in fields and
 * shared by all later rows. Each variable cell then becomes a typed MesureVariable attached to
 * that session. The two validate methods check the wizard's column mapping before the import runs.
 */
package fr.lanvatia.adonis.importsaisie.builder;

import fr.lanvatia.adonis.core.parcours.Parcours;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.UtilisateurCourant;
import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.importgenerique.controle.ImportError;
import fr.lanvatia.adonis.importgenerique.importcsv.ICreationObjetImport;
import fr.lanvatia.adonis.importgenerique.importcsv.ImportCsv;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.IValidationMappingPage;
import fr.lanvatia.adonis.importgenerique.ui.importwizard.ImportPage2;
import fr.lanvatia.adonis.importsaisie.factory.MesureVarTypeFactory;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.SaisieTerrainFactory;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.StatutSaisie;
import fr.lanvatia.adonis.modeleMetier.service.PlateformeService;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Combo;

/**
 * 
 * Classe d'import mesure
 * 
 * - copie le projet de saisie en saisie - copie les variables de saisie en variable de la saisie - crée une session (setxxx
 * par défaut (dateDebut, dateFin, experimentateur)) - Import les mesures
 * 
 */
public class CreationSaisieImportImpl implements ICreationObjetImport, IValidationMappingPage {

	/**
	 * Suffix added to the lowercased variable name when a variable has more than one repetition,
	 * e.g. "hauteur" with 3 repetitions expects columns "hauteur-rep1" to "hauteur-rep3".
	 */
	public static final String REPETITION_NAME = "-rep";

	/**
	 * Appended to a measure column name to find its timestamp column, e.g.
	 * "hauteur-rep2-horodatage"; validate leaves such columns out of the measure set.
	 */
	public static final String HORODATAGE_NAME = "-horodatage";

	// Generateur de l'import
	private ImportCsv importcsv;

	// Saisie courante de l'import
	private Saisie currentSaisie = null;

	/**
	 * Created on the first matched row and reused for every later row; each imported measure is
	 * added to it.
	 */
	private Session currentSession = null;

	/**
	 * Supplies the variables, state codes, dispositifs and platform for the whole import; must be
	 * set before prepare and construire run.
	 */
	private ProjetDeSaisie currentProjetSaisie = null;

	/**
	 * Used for DATE variables whose format is not "quantieme", e.g. "05/03/2021" gives 5 March
	 * 2021.
	 */
	private final SimpleDateFormat formatterDate = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * The "D" pattern reads only the day of the year, so the year is not taken from the cell.
	 */
	private final SimpleDateFormat formatterDateQ = new SimpleDateFormat("D");

	/**
	 * Used for HEURE cells such as "08:15".
	 */
	private final SimpleDateFormat formatterHeure = new SimpleDateFormat("HH:mm");

	/**
	 * Taken from the project's first dispositif; it selects the reference columns that validate
	 * requires and the label that ParcoureurLigne uses in error messages.
	 */
	private boolean isSurfacique;

	/**
	 * Becomes true once the empty-cell question has been asked, so it is asked at most once per
	 * import; prepare resets it.
	 */
	private boolean mustDisplayPopupForEmptyCellCase;

	/**
	 * The answer to the empty-cell question, reused for every later empty cell.
	 */
	private boolean userChoiceForEmptyCellCase;

	/**
	 * Becomes true once the "dead" question has been asked; prepare resets it.
	 */
	private boolean mustDisplayPopupForDeadCase;

	/**
	 * The answer to the "dead" question; when true, rows with the dead code mark their object as
	 * dead.
	 */
	private boolean userChoiceForDeadCase;

	/**
	 * When non-empty, getIndividu and getIndividuNumeroMax search this list instead of the
	 * platform model.
	 */
	List<Individu> newIndividus = new ArrayList<Individu>();

	/**
	 * Code number, as text, of the project's "Donnée Manquante" state code, found in prepare;
	 * empty cells take this value when the user accepts.
	 */
	private String codeValueForEmptyCellCase;

	/**
	 * Parses the value as an int and returns the project's first state code with that number. A
	 * non-numeric value such as "12.5", "abc" or null gives null, so the value is then treated as
	 * an ordinary measure.
	 */
	private CodeEtat getCodeEtatForCode(String codeEtat) {
		CodeEtat c = null;
		try {
			int code = Integer.parseInt(codeEtat);
			for (CodeEtat ce : currentProjetSaisie.getCodesEtats()) {
				if (ce.getCode() == code) {
					c = ce;
					break;
				}
			}
		} catch (NumberFormatException e) {
			c = null;
		}
		return c;
	}

	public void construire(Map<String, String> row, int ligne) {

		try {

			ObjetMetier objMetier = null;
			// The callbacks of ParcoureurLigne set result when a node of the project matches the
			// row's identifying columns.
			ParcoureurLigne parcours = new ParcoureurLigne(row);
			parcours.setAscendant(false);
			parcours.setDelenchement(Parcours.Declenchement.Fin);
			parcours.parcours(currentProjetSaisie);
			objMetier = parcours.result;

			// An unmatched row is only logged, with a label such as "Individu(X=3,5)", and later
			// rows are still imported.
			if (objMetier == null) {
				importcsv.getListError().add(new ImportError(ligne, "La ligne n'a pas de correspondance métier (Objet non trouvé):"+parcours.objetMetierStr));
				return;
			}

			// The Saisie must exist before the Session, because getOrCreateSession links the
			// session to currentSaisie.
			currentSaisie = getOrCreateSaisie(row);
			currentSession = getOrCreateSession();

			// controle des mesures

			// créer la mesure correspondant à la variable (hors seléction)
			if (currentProjetSaisie.getVariables() != null && currentProjetSaisie.getVariables().size() > 0) {

				// Loops over the saisie's copied variables, not the project's, so each measure
				// refers to a copy; a variable with zero repetitions produces no measure.
				for (Variable var : currentSaisie.getVariables()) {

					for (int currentRepetition = 1; currentRepetition <= var.getNbRepetitionSaisies(); currentRepetition++) {

						// exemple de nomVariable: variable-rep1
						String nomVariable = this.getNomVariableCsv(var, currentRepetition);
						String value = null;

						// A column missing from the row (null) and a blank cell are both treated
						// as an empty cell.
						if (row.get(nomVariable) == null || row.get(nomVariable).trim().length() == 0) {

							if (!mustDisplayPopupForEmptyCellCase) {
								userChoiceForEmptyCellCase = DialogUtil
										.openConfirm(
												"Import saisie: cas cellule vide",
												String
														.format(
																"Attention votre fichier de données contient des cellules vides.\nSouhaitez-vous les remplacer par le code d'état %s (données manquantes)?",
																codeValueForEmptyCellCase));
								mustDisplayPopupForEmptyCellCase = true;
							}

							// Because the refusal is remembered, every later row that has an empty
							// cell is also rejected with this error.
							if (!userChoiceForEmptyCellCase) {
								String message ="L'utilisateur a interrompu l'import car son fichier contient des cellules vides pour des mesures. Et il n'a pas souhaité qu'Adonis remplace les mesures par la valeur du code d'état 'Données Manquantes'";
								importcsv.getListError().add(new ImportError(ligne, message));
								return;
							}

							// The substituted code then resolves to a CodeEtat below. If the
							// project has no "Donnée Manquante" code, value stays null and the
							// measure is built from null.
							value = codeValueForEmptyCellCase;
						} else {
							value = row.get(nomVariable).trim();
						}

						CodeEtat codeEtat = this.getCodeEtatForCode(value);
						// The dead code only triggers an update when the object is not already
						// marked dead; the question is asked once and its answer decides every
						// case.
						if (codeEtat != null && "Mort".equals(codeEtat.getIntitule()) && !DispositifUtil.estMort(objMetier) ) {
							
							if (!mustDisplayPopupForDeadCase) {
								userChoiceForDeadCase = DialogUtil.openConfirm(
										"Import saisie: cas individus ou parcelles unitaires notés avec le code d'état 'mort'", 
										String.format(
												"Le fichier contient des codes d'état mort.\n Souhaitez-vous qu'Adonis mette à jour les dispositifs?",
												codeValueForEmptyCellCase));
								mustDisplayPopupForDeadCase= true;
							}
							if ( userChoiceForDeadCase) {
								DispositifUtil.setMort(objMetier, currentProjetSaisie);								
							}	
						
						} 
						// Once a state code is found, the value is blanked, so the typed measure
						// gets its empty default (NaN, 0, false or null) and the code carries the
						// meaning.
						if (codeEtat != null) {
							value=""; // la valeur est 'positionnée' par le code etat
						} else {
							// A negative integer that matches no state code, e.g. "-7", aborts the
							// row. A negative decimal such as "-1.5" fails parseInt and is kept as
							// a measure.
							if( value!=null && value.startsWith("-") ) {
								try{
									Integer.parseInt(value); // un entier négatif est un code d'état non défini
									importcsv.getListError().add(new ImportError(ligne,"Le code d'état: '"+value+"' n'est pas défini sur le projet de saisie. Import annulé!!"));
									return;
								}catch(Exception e) {
									// ok, ce n'était pas un code d'état
								}
							}
						}

						// Récupération de l'objet métier
						ObjetMetier objetVar = DispositifUtil.getParent(objMetier, var.getUniteParcoursType());
						if (objetVar == null) {
							importcsv.getListError().add(new ImportError(ligne,"Impossible de trouver '" + var.getUniteParcoursType() + "' correspondant à la variable " + var.getNom()));
							return;
						}

						// Returns null for a variable type that the switch does not handle, and
						// then no measure is recorded.
						MesureVariable mesureVar = createMesureVariable(var, value, objetVar);

						if (mesureVar != null) {
							if (codeEtat != null) {
								mesureVar.setCodeEtat(codeEtat);
							}
							// A timestamp column is read as "dd/MM/yy HH:mm", e.g. "03/06/21
							// 14:30". An empty timestamp cell leaves horodatage untouched, and a
							// missing column sets it to null.
							if (row.get(nomVariable + HORODATAGE_NAME) != null) {
								String dateStr = row.get(nomVariable + HORODATAGE_NAME);
								if (dateStr != null && !dateStr.isEmpty()) {
									DateFormat formatter;
									formatter = new SimpleDateFormat("dd/MM/yy HH:mm");
									Date date = formatter.parse(dateStr);
									mesureVar.setHorodatage(date);
								}
							} else {
								mesureVar.setHorodatage(null);
							}
							mesureVar.setSession(currentSession);
							// The measure is linked to the session in both directions.
							currentSession.getMesureVariables().add(mesureVar);
						}

					}

				}

			}
		} catch (ParseException e) {
			// A date or time that cannot be parsed ends this row with an error, but measures
			// already added for this row stay in the session.
			importcsv.getListError().add(new ImportError(ligne, e.toString()));
			return;
		}
	};

	private MesureVariable createMesureVariable(Variable var, String value, ObjetMetier objetVar) throws ParseException {
		MesureVariable o = null;
		if (value != null) {
			value = value.trim();
		}
		switch (var.getTypeVariable()) {
		case ALPHANUMERIQUE:
			o = MesureVarTypeFactory.iNSTANCE.createMesureVariableAlphanumerique(var, value, objetVar);
			break;
		case REEL:
			float valReel = Float.NaN;

			if (value != null && !value.isEmpty()) {
				// Spaces are removed and a decimal comma is accepted, so "1 234,5" gives 1234.5;
				// an empty value gives NaN.
				valReel = Float.parseFloat(value.replace(" ", "").replace(",", "."));
			}

			o = MesureVarTypeFactory.iNSTANCE.createMesureVariableReel(var, valReel, objetVar);
			break;
		case BOOLEEN:

			boolean valBoolean = false;
			// "oui" and "true" give true, while "non", "false", null and "" give false. Any other
			// value must be an integer, where "2" gives true and "0" or "-1" give false.
			if ("oui".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value)) {
				valBoolean = true;
			} else if (!"non".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value) && value!=null && value!="") {
				valBoolean = Integer.parseInt(value) > 0 ? true : false;
			}
			o = MesureVarTypeFactory.iNSTANCE.createMesureVariableBooleen(var, valBoolean, objetVar);

			break;
		case ENTIERE:

			// An empty integer cell is stored as 0, the same value as a real measured 0.
			if (value != null && !value.isEmpty()) {
				o = MesureVarTypeFactory.iNSTANCE.createMesureVariableEntiere(var, Integer.parseInt(value), objetVar);
			} else {
				// Si la valeur est nulle, on met la mesure à 0 dans la base
				o = MesureVarTypeFactory.iNSTANCE.createMesureVariableEntiere(var, 0, objetVar);
			}
			break;
		case DATE:

			if (value != null && !value.isEmpty()) {
				Date date = null;
				if (value != null && !value.isEmpty()) {
					// Only the exact format "quantieme" switches to day-of-year parsing.
					if (var.getFormat() != null && !var.getFormat().isEmpty() && var.getFormat().equals("quantieme")) {
						date = formatterDateQ.parse(value);
					} else {
						date = formatterDate.parse(value);
					}
				}
				o = MesureVarTypeFactory.iNSTANCE.createMesureVariableDate(var, date, objetVar);
			}else {
				o = MesureVarTypeFactory.iNSTANCE.createMesureVariableDate(var, null, objetVar);
			}
			break;
		case HEURE:

			if (value != null) {
				value = value.trim();
			}
			Date date = null;
			if (value != null && !value.isEmpty()) {
				// Only hours and minutes are read, so the date part of the result is the parser's
				// default.
				date = formatterHeure.parse(value);
			}
			o = MesureVarTypeFactory.iNSTANCE.createMesureVariableHeure(var, date, objetVar);
			break;
		}
		return o;
	}

	/**
	 * The name is lowercased and trimmed, and a suffix is added only when there are several
	 * repetitions: "Hauteur " gives "hauteur", or "hauteur-rep1" and "hauteur-rep2" with two
	 * repetitions. construire looks up row keys with exactly this text.
	 */
	private String getNomVariableCsv(Variable var, int currentRepetition) {
		String nomVariable = var.getNom().toLowerCase().trim();

		// exemple de nomVariable: variable-rep1
		if (var.getNbRepetitionSaisies() > 1) {
			nomVariable += REPETITION_NAME + currentRepetition;
		}
		return nomVariable;
	}

	/**
	 * Saves the saisie through the DAO; if no row matched, currentSaisie is null and nothing is
	 * saved.
	 */
	public void rattacheToModel() {
		if (currentSaisie != null) {
			AbstractDAOFactory.getInstance().getSiteDAO().getSaisieDAO().addSaisie(currentSaisie);
		}
	}

	public void setImportCsv(ImportCsv importCsv) {
		this.importcsv = importCsv;
	}

	/**
	 * Both dates are set to the creation time. Variables are copied with EcoreUtil.copy so the
	 * saisie holds its own variable objects, and the status is set to IMPORTEE.
	 */
	private Saisie getOrCreateSaisie(Map<String, String> row) {
		// get
		if (currentSaisie != null) {
			return currentSaisie;
		}

		// create
		currentSaisie = SaisieTerrainFactory.eINSTANCE.createSaisie();
		currentSaisie.setDateDebut(new Date());
		currentSaisie.setDateFin(currentSaisie.getDateDebut());

		for (Variable var : currentProjetSaisie.getVariables()) {
			currentSaisie.getVariables().add(EcoreUtil.copy(var));
		}
		currentSaisie.setProjetDeSaisie(currentProjetSaisie);
		currentSaisie.setPlateforme(currentProjetSaisie.getPlateforme());
		currentSaisie.setStatusSaisie(StatutSaisie.IMPORTEE);
		currentSaisie.setCommentaire("Saisie importée ");

		return currentSaisie;
	}

	/**
	 * The experimenter is the current user, and the start and end dates are both the creation
	 * time.
	 */
	private Session getOrCreateSession() {
		// get
		if (currentSession != null) {
			return currentSession;
		}

		// create
		currentSession = SaisieTerrainFactory.eINSTANCE.createSession();
		currentSession.setDateDebut(new Date());
		currentSession.setDateFin(currentSession.getDateDebut());
		currentSession.setSaisie(currentSaisie);
		currentSession.setExperimentateur(UtilisateurCourant.getInstance());

		return currentSession;

	}

	public Saisie getCurrentSaisie() {
		return currentSaisie;
	}

	/**
	 * Matches on x and y. When the in-memory list is non-empty, the model is not consulted, so an
	 * individual missing from the list gives null.
	 */
	private Individu getIndividu(int x, int y) {
		Individu individu = null;
		if (newIndividus != null && newIndividus.size() > 0) { 
			// Si on a déjà une liste en mémoire, on regarde si l'individu à y, x a déjà été créé
			for (Individu ind : newIndividus) {
				if (ind.getX() == x && ind.getY() == y) {
					individu = ind;
					break;
				}
			}
		} else { 
			// sinon on va le chercher dans le modèle
			individu = PlateformeService.getIndividu(currentProjetSaisie.getPlateforme(), x, y);
		}
		return individu;
	}

	// Récupère le numéro le plus haut des individus en mémoire, sinon le plus grand nombre d'individus d'une PU du modèle
	private int getIndividuNumeroMax() {
		int max = -1;
		if (newIndividus != null && newIndividus.size() > 0) { // Si on a déjà
																// une liste en
																// mémoire, on
																// regarde le
																// numéro le
																// plus haut
			for (Individu ind : newIndividus) {
				if (ind.getNumero() > max) {
					max = ind.getNumero();
				}
			}
		} else { // sinon on va chercher dans le modèle
			List<Dispositif> dispositifs = currentProjetSaisie.getPlateforme().getDispositifs();
			for (Dispositif dispositif : dispositifs) {
				List<Bloc> blocs = dispositif.getBlocs();
				for (Bloc bloc : blocs) {
					List<ParcelleUnitaire> pus = bloc.getParcellesUnitaire();
					for (ParcelleUnitaire parcelleUnitaire : pus) {
						if (parcelleUnitaire instanceof PuIndividuel) {
							List<Individu> individus = ((PuIndividuel) parcelleUnitaire).getIndividus();
							if (individus.size() > max) {
								max = individus.size();
							}
						}
					}
				}
			}
		}
		return max;
	}

	/**
	 * The project needs at least one dispositif, because the first one is read to set
	 * isSurfacique.
	 */
	public void setCurrentProjetSaisie(ProjetDeSaisie currentProjetSaisie) {
		this.currentProjetSaisie = currentProjetSaisie;
		// dispositif
		if (currentProjetSaisie != null) {
			Dispositif d = currentProjetSaisie.getDispositifs().get(0);
			if (d.isPuSurfacique()) {
				this.isSurfacique = true;
			} else {
				this.isSurfacique = false;
			}
		} else {
			this.isSurfacique = false;
		}

	}

	@Override
	public void prepare() {
		mustDisplayPopupForEmptyCellCase = false;
		userChoiceForEmptyCellCase = false;
		
		
		mustDisplayPopupForDeadCase=false;
		userChoiceForDeadCase=false;

		for (CodeEtat ce : this.currentProjetSaisie.getCodesEtats()) {
			if ("Donnée Manquante".equals(ce.getIntitule())) {
				codeValueForEmptyCellCase = String.valueOf(ce.getCode());
				break;
			}
		}
	}

	@Override
	public boolean validate(ImportPage2 page, Collection<Combo> combos, Map<Integer, String> mapIdxToColRef) {

		if (mapIdxToColRef == null || combos == null) {
			// rien a faire
			return false;
		}

		Set<String> variablesName = new HashSet<String>();
		Set<String> metierTypeName = new HashSet<String>();
		for (Map.Entry<Integer, String> selectedRef : mapIdxToColRef.entrySet()) {
			String nomCol = selectedRef.getValue();
			if (SaisieColonnesRef.isDefaultColRef(nomCol)) {
				metierTypeName.add(nomCol);
			} else { // Ce n'est pas une colonne d'information métier, donc
						// c'est une
						// colonne de mesure
						// liste des colonnes de mesures à importer, on ne
						// prend pas en compte les colonnes d'horodatages
				if (!nomCol.contains(HORODATAGE_NAME)) {
					variablesName.add(nomCol);
				}
			}
		}

		// vérifie si on a définit quelque chose à importer
		if (variablesName.size() == 0) {
			page.setMessage("Veuillez selectionner au moins une variable");
			return false;
		}

		// regarde le type de PU des variables.
		// Verifie que l'utilisateur a bien rempli les références
		Set<String> nomChampErreurs = new HashSet<String>();
		for (String variableCsvName : variablesName) {
			Variable var = getVariable(variableCsvName);
			if (var != null) {
				for (String nomCham : SaisieColonnesRef.getColRefName(var.getUniteParcoursType(), this.isSurfacique)) {
					if (!metierTypeName.contains(nomCham)) {
						nomChampErreurs.add(nomCham);
					}
				}
			}
		}
		// on controle si des colonnes de référence manquent
		if (nomChampErreurs.size() > 0) {
			// Lists each missing column, e.g. "'x', 'y', ", with a separator after the last one
			// too.
			StringBuilder sb = new StringBuilder("Vous devez obligatoirement associer: ");
			for (String err : nomChampErreurs) {
				sb.append("'").append(err).append("'");
				sb.append(", ");
			}
			page.setMessage(sb.toString(), IMessageProvider.WARNING);
			return false;
		}
		return true;
	}

	/**
	 * Rebuilds the CSV name of each variable and repetition and compares them ignoring case; the
	 * first variable in project order that matches wins.
	 */
	private Variable getVariable(String variableCsvName) {
		if (currentProjetSaisie == null) {
			return null;
		}
		for (Variable var : currentProjetSaisie.getVariables()) {
			for (int currentRepetition = 1; currentRepetition <= var.getNbRepetitionSaisies(); currentRepetition++) {
				String nomVariable = this.getNomVariableCsv(var, currentRepetition);
				if (variableCsvName.equalsIgnoreCase(nomVariable)) {
					return var;
				}
			}

		}
		return null;
	}

	@Override
	public String validate(Collection<String> selectedColumns) {
		return null;
	}

	/**
	 * Takes the first key present in this priority: x with y, then pu, sousbloc, bloc and
	 * dispositif. Only that key's field is set; the others stay -1 or null, so their callbacks
	 * ignore every node. For example, a row with pu=12 and bloc=2 looks only for PU 12. A
	 * non-numeric value throws NumberFormatException.
	 */
	class ParcoureurLigne extends Parcours {
		private int xValue = -1;
		private int yValue = -1;
		private int numPu = -1;
		private int numSsBloc = -1;
		private int numBloc = -1;
		private String nomDispo = null;
		public ObjetMetier result = null;
		/**
		 * Used only in the error message for an unmatched row; it stays "" when the row has none
		 * of the keys.
		 */
		public String objetMetierStr = "";

		public ParcoureurLigne(Map<String, String> row) {
			if (row.get("x") != null && !row.get("x").isEmpty() && row.get("y") != null && !row.get("y").isEmpty()) {
				xValue = Integer.parseInt(row.get("x").trim());
				yValue = Integer.parseInt(row.get("y").trim());
				
				if( CreationSaisieImportImpl.this.isSurfacique) {
					objetMetierStr="PuSurfacique";
				}else {
					objetMetierStr="Individu";
				}
				objetMetierStr+="(X="+xValue+","+yValue+")";
				
				
			} else if (row.get("pu") != null && !row.get("pu").isEmpty()) {
				numPu = Integer.parseInt(row.get("pu").trim());
				objetMetierStr="Parcelle";
			} else if (row.get("sousbloc") != null && !row.get("sousbloc").isEmpty()) {
				numSsBloc = Integer.parseInt(row.get("sousbloc").trim());
				objetMetierStr="SousBloc";
			} else if (row.get("bloc") != null && !row.get("bloc").isEmpty()) {
				numBloc = Integer.parseInt(row.get("bloc").trim());
				objetMetierStr="Bloc";
			} else if (row.get("dispositif") != null && !row.get("dispositif").isEmpty()) {
				nomDispo = row.get("dispositif").trim();
				objetMetierStr="Dispositif";
			}
		}

		public void parcoursIndividu(Individu ind) {
			parcoursFeuille(ind);
		}

		@Override
		public void parcoursPuSurfacique(PuSurfacique pu) {
			parcoursFeuille(pu);
		}

		private void parcoursFeuille(ObjetMetier puIndividu) {
			// Leaf nodes are compared on coordinates alone, so when x and y were not given, only a
			// leaf at (-1,-1) would match.
			if (puIndividu.getX() == xValue && puIndividu.getY() == yValue) {
				result = puIndividu;
				setStopParcours(true);
			}
		}

		@Override
		public void parcoursDispositif(Dispositif disp) {
			if (nomDispo == null || result != null) {
				return;
			}

			// Dispositifs are matched by name, ignoring case.
			if (disp.getNom().equalsIgnoreCase(nomDispo)) {
				result = disp;
				setStopParcours(true);
			}
		}

		public void parcoursBloc(Bloc b) {
			if (numBloc < 0 || result != null) {
				return;
			}

			// Blocs are matched by number only, so if several dispositifs have a bloc with that
			// number, the first one the traversal reaches wins.
			if (b.getNumero() == numBloc) {
				result = b;
				setStopParcours(true);
			}

		}

		public void parcoursSousBloc(SousBloc sb) {
			if (numSsBloc < 0 || result != null) {
				return;
			}

			if (sb.getNumero() == numSsBloc) {
				result = sb;
				setStopParcours(true);
			}
		}

		public void parcoursPuIndividuel(PuIndividuel pu) {
			if (numPu < 0 || result != null) {
				return;
			}

			// Like blocs, PUs are matched by number only, and the first PU reached with that
			// number is taken.
			if (pu.getNumero() == numPu) {
				result = pu;
				setStopParcours(true);
			}
		}

	}

}
