/*
 * Builds the rows of the tabular view from field sessions, one WrapperTabulaire per displayed
 * business object, holding its measures grouped by variable, its metadata and its operators.
 * getInputForTabulaireMode first groups top-level measures and metadata by object. It then hands
 * each generating measure to addMesuresGenerees, which recurses through nested generators and
 * appends a row for every generated index beyond the first. isToDisplay filters measures and
 * metadata alike.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.Metadonnee;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TabulaireUtils {

	/**
	 * Créé une liste de {@link WrapperTabulaire} à partir d'une liste de session.
	 * 
	 * @param sessions
	 *            les sessions concernées
	 * @param lobjs
	 *            les objets métier concernées ; si <code>null</code>, pas de filtre
	 * @param filtre
	 *            le type d'unité de parcours souhaité ; si <code>null</code>, pas de filtre
	 * @return une liste de {@link WrapperTabulaire} à partir d'une liste de session.
	 */
	public static List<WrapperTabulaire> getInputForTabulaireMode(final List<Session> sessions, final List<ObjetMetier> lobjs,
			final TypeUniteParcours filtre) {
		List<WrapperTabulaire> result = new ArrayList<WrapperTabulaire>();
		// Keyed by object so each object gets one row, kept in the order objects are first met.
		Map<ObjetMetier, WrapperTabulaire> mapObjWrapper = new LinkedHashMap<ObjetMetier, WrapperTabulaire>();

		for (Session session : sessions) {

			// Gestion des mesures des variables
			for (MesureVariable mesure : session.getMesureVariables()) {
				final ObjetMetier objetCourant = mesure.getObjetMetier();

				// Measures that have a generating measure are skipped here and placed later on the
				// row of their index.
				if (isToDisplay(objetCourant, lobjs, filtre) && mesure.getMesureGeneratrice() == null) {
					WrapperTabulaire wrapper = mapObjWrapper.get(objetCourant);
					if (wrapper == null) {
						wrapper = new WrapperTabulaire();
						mapObjWrapper.put(objetCourant, wrapper);
						wrapper.setObjetMetier(objetCourant);
						wrapper.setMapVarMesureVar(new HashMap<Variable, List<MesureVariable>>());
					}
					wrapper.addOperateur(session.getExperimentateur());

					List<MesureVariable> mesSameVar = wrapper.getMapVarMesure().get(mesure.getVariable());
					if (mesSameVar == null) {
						mesSameVar = new ArrayList<MesureVariable>();
						wrapper.getMapVarMesure().put(mesure.getVariable(), mesSameVar);
					}
					if (!mesSameVar.contains(mesure)) {
						mesSameVar.add(mesure);
					}
				}
			}
			// Ajout les métadonnées
			for (Metadonnee meta : session.getMetadonnees()) {
				ObjetMetier objetCourant = meta.getObjetMetier();
				// Metadata tied to a measure rather than an object goes to that measure's object.
				if (objetCourant == null && meta.getMesureVariable() != null) {
					objetCourant = meta.getMesureVariable().getObjetMetier();
				}
				if (isToDisplay(objetCourant, lobjs, filtre)) {
					// The session's operator is added only when the metadata creates the row.
					if (!mapObjWrapper.containsKey(objetCourant)) {
						WrapperTabulaire wrapper = new WrapperTabulaire();

						mapObjWrapper.put(objetCourant, wrapper);
						wrapper.setObjetMetier(objetCourant);
						wrapper.addOperateur(session.getExperimentateur());
						wrapper.setMapVarMesureVar(new HashMap<Variable, List<MesureVariable>>());
						mapObjWrapper.get(objetCourant).getMetadonnees().add(meta);
					}
					else {
						mapObjWrapper.get(objetCourant).getMetadonnees().add(meta);
					}
				}
			}
		}

		// Ajout les générées après
		List<WrapperTabulaire> inputWrapped = new ArrayList<WrapperTabulaire>(mapObjWrapper.values());
		// Rows made here are appended to inputWrapped, so they follow every first-pass row instead
		// of sitting next to their source row.
		for (WrapperTabulaire wrapper : mapObjWrapper.values()) {
			// Iterating a copy lets the calls below put new variables into the wrapper's own map
			// without breaking this keySet loop.
			Map<Variable, List<MesureVariable>> mapVarMes = new HashMap<Variable, List<MesureVariable>>(wrapper.getMapVarMesure());
			for (Variable var : mapVarMes.keySet()) {
				if (var instanceof VariableGeneratrice) {

					for (MesureVariable mesure : mapVarMes.get(var)) {
						TabulaireUtils.addMesure(wrapper, mesure);
						// Measures of a VariableGeneratrice must be MesureVariableEntiere, or this
						// cast throws ClassCastException.
						TabulaireUtils.addMesuresGenerees(inputWrapped, wrapper, (MesureVariableEntiere) mesure);
					}

				}
			}
		}

		result.addAll(inputWrapped);

		return result;
	}

	/**
	 * Lists the measure under its variable, creating the list on first use and skipping
	 * duplicates. It then adds every metadata of the measure's session that points at this same
	 * instance, so a measure already listed still gets its metadata this way.
	 */
	private static void addMesure(final WrapperTabulaire wrapper, final MesureVariable mesure) {
		List<MesureVariable> mesSameVar = wrapper.getMapVarMesure().get(mesure.getVariable());
		if (mesSameVar == null) {
			mesSameVar = new ArrayList<MesureVariable>();
			wrapper.getMapVarMesure().put(mesure.getVariable(), mesSameVar);
		}
		if (!mesSameVar.contains(mesure)) {
			mesSameVar.add(mesure);
		}

		// add metadata on mesure var
		Session session = MesureUtil.getSesssion(mesure);
		for (Metadonnee meta : session.getMetadonnees()) {
			if (meta.getMesureVariable() == mesure) {
				wrapper.getMetadonnees().add(meta);
			}
		}
	}

	/**
	 * The measure's integer value is the number of indices: index 1 stays on wrapperCourant and
	 * each higher index gets a new row for the same object. Example: value 3 keeps this row for
	 * index 1 and appends two rows for indices 2 and 3, each receiving the generated measures
	 * whose getIndiceGeneratrice matches. A value of 0 or less adds nothing.
	 */
	private static void addMesuresGenerees(final List<WrapperTabulaire> inputWrapped, WrapperTabulaire wrapperCourant,
			final MesureVariableEntiere mesure) {
		int val = mesure.getValeur();
		// Taken before any generated measure is added, so new rows start with what the row held on
		// entry. The copy is shallow, so lists already present are shared between those rows.
		Map<Variable, List<MesureVariable>> mapVarMesCourant = new HashMap<Variable, List<MesureVariable>>(wrapperCourant.getMapVarMesure());
		for (int i = 1; i <= val; i++) {
			if (i > 1) {
				// Nouvelle ligne pour chaque indice généré au-delà du premier
				WrapperTabulaire nouveauWrapper = new WrapperTabulaire();
				nouveauWrapper.setObjetMetier(wrapperCourant.getObjetMetier());
				nouveauWrapper.setMapVarMesureVar(new HashMap<Variable, List<MesureVariable>>(mapVarMesCourant));
				wrapperCourant = nouveauWrapper;
			}
			Session session = MesureUtil.getSesssion(mesure);
			wrapperCourant.addOperateur(session.getExperimentateur());
			// WrapperTabulaire keeps Object.equals, so this is an identity test that appends each
			// new row once.
			if (!inputWrapped.contains(wrapperCourant)) {
				inputWrapped.add(wrapperCourant);
			}

			// Rows appended by the latest nested generator at this index: later sibling measures
			// are added to them here, while earlier siblings reach them through the nested call's
			// snapshot.
			List<WrapperTabulaire> wrappedGeneree = new ArrayList<WrapperTabulaire>();

			for (MesureVariable mesGen : mesure.getMesuresGenerees()) {
				if (mesGen.getIndiceGeneratrice() == i) {

					TabulaireUtils.addMesure(wrapperCourant, mesGen);
					for (WrapperTabulaire wt : wrappedGeneree) {
						TabulaireUtils.addMesure(wt, mesGen);
					}

					if (mesGen.getVariable() instanceof VariableGeneratrice) {
						// Comparing inputWrapped with this copy after the recursive call isolates
						// the rows that call appended.
						List<WrapperTabulaire> initWrapGeneree = new ArrayList<WrapperTabulaire>(inputWrapped);
						TabulaireUtils.addMesuresGenerees(inputWrapped, wrapperCourant, (MesureVariableEntiere) mesGen);
						wrappedGeneree = new ArrayList<WrapperTabulaire>();
						for (WrapperTabulaire wt : inputWrapped) {
							if (!initWrapGeneree.contains(wt)) {
								wrappedGeneree.add(wt);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Rejects obj when lobjs is given and lacks it, or when obj is one of the six unit types and
	 * filtre names another; objects of other types pass. Example: filtre PARCELLE keeps a
	 * ParcelleUnitaire and drops an Individu. A null obj fails every instanceof, so it passes
	 * whenever lobjs is null.
	 */
	private static boolean isToDisplay(final ObjetMetier obj, final List<ObjetMetier> lobjs, final TypeUniteParcours filtre) {

		if (lobjs != null && !lobjs.contains(obj)) {
			return false;
		}
		if (filtre != null) {
			if (((filtre != TypeUniteParcours.INDIVIDU) && obj instanceof Individu)
					|| ((filtre != TypeUniteParcours.PARCELLE) && obj instanceof ParcelleUnitaire)
					|| ((filtre != TypeUniteParcours.SOUS_BLOC) && obj instanceof SousBloc)
					|| ((filtre != TypeUniteParcours.BLOC) && obj instanceof Bloc)
					|| ((filtre != TypeUniteParcours.DISPOSITIF) && obj instanceof Dispositif)
					|| ((filtre != TypeUniteParcours.PLATEFORME) && obj instanceof Plateforme)) {
				return false;
			}
		}
		return true;
	}

	private TabulaireUtils() {
		// hide constructor
	}
}
