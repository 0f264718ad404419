/*
 * Supplies the text, tooltips, background colours and textures that the graphical editor shows for
 * each level of a plateforme hierarchy: plateforme, dispositif, bloc, sous-bloc, parcelle
 * unitaire, individu and zhe. The grid size and axis origin come from the StructureGraphique. The
 * ConfigurationGraphique gives the chosen label kinds, colours and textures. The editor mode,
 * fixed at construction, switches each label, tooltip and colour between text built from measures
 * (VISUALISATION_VARIABLE) and text built from the configuration. Anomalies are found by scanning
 * the owning dispositif's anomaly list for the same object instance, and this lookup sets the
 * labels "M"/"T", the colours and the textures.
 */
package fr.lanvatia.adonis.editeurgraphique.tools;

import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.FormatUtil;
import fr.lanvatia.adonis.core.util.MesureUtil;
import fr.lanvatia.adonis.editeurgraphique.EditorModeEnum;
import fr.lanvatia.adonis.editeurgraphique.VisualisationGraphiqueVariable;
import fr.lanvatia.adonis.editeurgraphique.rulers.AdonisRuler;
import fr.lanvatia.adonis.editeurgraphique.rulers.AdonisRulerProvider;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.Labels;
import fr.lanvatia.adonis.modeleMetier.graphique.Origine;
import fr.lanvatia.adonis.modeleMetier.graphique.StructureGraphique;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeAnomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class GraphicalProperties {
	public static final int DELTA_IND = 12;
	public static final int DELTA_PU = 10;
	public static final int DELTA_SOUS_BLOC = 8;
	public static final int DELTA_BLOC = 6;
	public static final int DELTA_DISP = 2;

	private final StructureGraphique structure;
	private final ConfigurationGraphique configuration;
	private final AdonisRulerProvider horizontalRulerProvider;
	private final AdonisRulerProvider verticalRulerProvider;
	private final EditorModeEnum editorMode;
	/**
	 * Font factor kept for callers; this class only stores and returns it, and it starts at 0.
	 */
	private int facteurFont = 0;

	/**
	 * The rulers get the mesh width and height as int values read at this moment, so later changes
	 * to the structure's mesh size do not reach these two providers through this constructor.
	 */
	public GraphicalProperties(EditorModeEnum mode, StructureGraphique structureGraphique, ConfigurationGraphique configurationGraphique) {
		this.structure = structureGraphique;
		this.configuration = configurationGraphique;
		horizontalRulerProvider = new AdonisRulerProvider(new AdonisRuler(true), getLargeurMaille());
		verticalRulerProvider = new AdonisRulerProvider(new AdonisRuler(false), getHauteurMaille());
		editorMode = mode;
	}

	public AdonisRulerProvider getHorizontalRulerProvider() {
		return horizontalRulerProvider;
	}

	public AdonisRulerProvider getVerticalRulerProvider() {
		return verticalRulerProvider;
	}

	/**
	 * Retourne l'anomalie du dispositif associee a l'objet metier.
	 *
	 * @param obj objet metier
	 * @return anomalie de l'objet, ou null s'il n'en a pas
	 */
	public Anomalie getAnomalie(ObjetMetier obj) {
		// Compares with == rather than equals, so only an anomaly pointing to this exact instance
		// matches. The first match in list order is returned. The result is null when no
		// Dispositif ancestor is found or no anomaly matches. The scan is linear in the number of
		// anomalies and runs for every colour and texture lookup.
		Dispositif disp = DispositifUtil.getParent(obj, Dispositif.class);
		Anomalie ano;
		if (disp != null) {
			for (Iterator iterator = disp.getAnomalies().iterator(); iterator.hasNext();) {
				ano = (Anomalie) iterator.next();
				if (ano.getObjetMetier() == obj) {
					return ano;
				}
			}
		}
		return null;
	}

	/**
	 * Origine du repere utilisee pour ce dispositif
	 *
	 * @return origine du repere
	 */
	public Origine getOrigine() {
		return structure.getOrigine();
	}

	/**
	 * Gives -1 for origins on the right (BAS_DROITE, HAUT_DROITE) so x grows leftwards, and 1
	 * otherwise; e.g. HAUT_DROITE gives coeffX -1 and coeffY 1. A null origin makes the switch
	 * throw NullPointerException.
	 */
	public int getCoeffX() {
		int coeffX = 1;
		switch (getOrigine()) {
		case BAS_DROITE:
			coeffX = -1;
			break;
		case HAUT_DROITE:
			coeffX = -1;
			break;
		default:
			break;
		}
		return coeffX;
	}

	/**
	 * Gives -1 for bottom origins (BAS_DROITE, BAS_GAUCHE) and 1 otherwise; with getCoeffX this
	 * covers all four corners, e.g. BAS_GAUCHE gives (1, -1).
	 */
	public int getCoeffY() {
		int coeffY = 1;
		switch (getOrigine()) {
		case BAS_DROITE:
			coeffY = -1;
			break;
		case BAS_GAUCHE:
			coeffY = -1;
			break;
		default:
			break;
		}
		return coeffY;
	}

	/**
	 * affichage de la hauteur des mailles en px
	 *
	 * @return <code>int</code> - hauteur de la maille en pixel
	 */
	public int getHauteurMaille() {
		return structure.getHauteurMaille();
	}

	/**
	 * affichage de la largeur des mailles en px
	 *
	 * @return <code>int</code> - largeur de la maille en pixel
	 */
	public int getLargeurMaille() {
		return structure.getLargeurMaille();
	}

	/**
	 * Indique si les tooltips sont actives dans la configuration graphique.
	 *
	 * @return <code>boolean</code> - tooltips actives
	 */
	public boolean isTooltipsActive() {
		return configuration.isTooltipActive();
	}

	/**
	 * Le label d'une plateforme est son nom.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getPlateformeLabel(Plateforme pf) {
		return pf.getNom();
	}

	/**
	 * Le label d'un dispositif est construit a partir des labels de la
	 * configuration.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getDispositifLabel(Dispositif d) {
		// In visualisation mode the label is only the measure text from getMesuresLabel. Otherwise
		// each configured label kind is appended in configuration order, separated by " ; ".
		// Example: labels [DISPO_NOM, DISPO_NB_BLOCS] on a dispositif with 3 blocs give "name ; 3
		// bloc(s)".
		String result = "";
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(d);
			return getMesuresLabel(mesures);
		} else {
			for (Iterator iterator = configuration.getLabelsDispo().iterator(); iterator.hasNext();) {
				Labels l = (Labels) iterator.next();
				// The separator test looks at the text built so far, so a first label that adds
				// nothing puts no leading " ; " before the next one.
				if (!result.isEmpty()) {
					result += " ; ";
				}
				switch (l) {
				case DISPO_NOM:
					result += d.getNom();
					break;
				case DISPO_ETAT:
					result += d.getEtat();
					break;
				case DISPO_NB_BLOCS:
					result += d.getBlocs().size() + " bloc(s)";
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Le tooltip d'un dispositif : son nom en visualisation de variable, sinon
	 * son label.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getDispositifTooltip(Dispositif d) {
		// In visualisation mode the tooltip is the name alone, because the label then holds
		// measure values. Otherwise the tooltip repeats the configured label.
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			StringBuffer sb = new StringBuffer();
			sb.append(d.getNom());
			return sb.toString();
		} else
			return getDispositifLabel(d);

	}

	/**
	 * Le label d'un bloc.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getBlocLabel(Bloc b) {
		// Same pattern as the dispositif label. DISPO_NOM reads the parent dispositif's name, and
		// BLOC_NB_PU counts parcels through getNbPU, including those inside sous-blocs.
		String result = "";
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(b);
			return getMesuresLabel(mesures);
		} else {
			// Retourne le label par defaut (Vide si aucun label n'est precise dans
			// la configuration)
			for (Iterator iterator = configuration.getLabelsBloc().iterator(); iterator.hasNext();) {
				Labels l = (Labels) iterator.next();
				if (!result.isEmpty()) {
					result += " ; ";
				}
				switch (l) {
				case DISPO_NOM:
					result += b.getDispositif().getNom();
					break;
				case BLOC_NUM:
					result += b.getNumero();
					break;
				case BLOC_NB_PU:
					result += getNbPU(b) + " PU";
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Counts the bloc's own parcels plus those of each sous-bloc, one level deep; e.g. 4 direct
	 * parcels and sous-blocs holding 3 and 5 give 12.
	 */
	private int getNbPU(Bloc b) {
		int nb = 0;
		nb = b.getParcellesUnitaire().size();
		for (SousBloc sb : b.getSousBlocs()) {
			nb += sb.getParcellesUnitaire().size();
		}
		return nb;
	}

	/**
	 * Le tooltip d'un bloc.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getBlocTooltip(Bloc b) {
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			StringBuffer sb = new StringBuffer();
			sb.append(b.getNumero());
			return sb.toString();
		} else
			return getBlocLabel(b);
	}

	/**
	 * Le label d'un sousbloc.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getSousBlocLabel(SousBloc sb) {
		// Here BLOC_NB_PU counts only this sous-bloc's own parcels, unlike the bloc label, which
		// also adds the sous-blocs.
		String result = "";
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(sb);
			return getMesuresLabel(mesures);
		} else {
			for (Iterator iterator = configuration.getLabelsSousBloc().iterator(); iterator.hasNext();) {
				Labels l = (Labels) iterator.next();
				if (!result.isEmpty()) {
					result += " ; ";
				}
				switch (l) {
				case BLOC_NUM:
					result += sb.getBloc().getNumero();
					break;
				case SOUSBLOC_NUM:
					result += sb.getNumero();
					break;
				case BLOC_NB_PU:
					result += sb.getParcellesUnitaire().size() + " PU";
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Le tooltip d'un sousbloc.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getSousBlocTooltip(SousBloc sb) {
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			StringBuffer strb = new StringBuffer();
			strb.append(sb.getNumero());
			return strb.toString();
		} else
			return getSousBlocLabel(sb);
	}

	/**
	 * i is a zero-based index into the treatment's combinations, so PU_FACT1..3 map to 0..2. The
	 * result is "" for a null treatment or an index past the end; e.g. a treatment with 2
	 * combinations gives "" for i = 2.
	 */
	private String getModaliteLabel(Traitement t, int i) {
		if (t != null && t.getCombinaisons().size() > i) {
			return t.getCombinaisons().get(i).getValeur();
		} else {
			return "";
		}
	}

	/**
	 * Le label d'une parcelle unitaire : "M" ou "T" selon son anomalie, "M" si
	 * elle est morte, sinon construit a partir des labels de la configuration.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getParcelleLabel(ParcelleUnitaire p) {
		// Priority outside visualisation mode: an anomaly letter ("M" or "T") first, then "M" for
		// a dead parcel, then the configured labels. A missing-individual anomaly and a dead
		// parcel therefore both show "M".
		String result = "";
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(p);
			return getMesuresLabel(mesures);
		} else {
			result = getAnomalieLabel(p);
			if (!result.isEmpty()) {
				return result;
			}
			if (result.length() == 0) {
				if (DispositifUtil.estMort(p)) {
					result = "M";
				}
			}
			if (result.length() == 0) {
				EList<Labels> labelsList = null;
				// PuIndividuel uses its own label list; every other parcel type uses the
				// PuSurfacique list.
				if (p instanceof PuIndividuel) {
					labelsList = configuration.getLabelsPuIndividuel();
				} else {
					labelsList = configuration.getLabelsPuSurfacique();
				}

				// b is used below without a null check, so BLOC_NUM needs a Bloc ancestor. sb may
				// be null when the parcel sits directly under a bloc, and SOUSBLOC_NUM then adds
				// nothing.
				Bloc b = DispositifUtil.getParent(p, Bloc.class);
				SousBloc sb = DispositifUtil.getParent(p, SousBloc.class);
				for (Iterator iterator = labelsList.iterator(); iterator.hasNext();) {
					Labels l = (Labels) iterator.next();
					if (!result.isEmpty()) {
						result += " ; ";
					}
					switch (l) {
					case BLOC_NUM:
						result += b.getNumero();
						break;
					case SOUSBLOC_NUM:
						if (sb != null) {
							result += sb.getNumero();
						}
						break;
					case PU_NUM:
						result += p.getNumero();
						break;
					case PU_TRAITEMENT:
						if (p.getTraitement() != null) {
							result += p.getTraitement().getNom();
						}
						break;
					case IND_X:
						result += p.getX();
						break;
					case IND_Y:
						result += p.getY();
						break;
					case PU_FACT1:
						result += getModaliteLabel(p.getTraitement(), 0);
						break;
					case PU_FACT2:
						result += getModaliteLabel(p.getTraitement(), 1);
						break;
					case PU_FACT3:
						result += getModaliteLabel(p.getTraitement(), 2);
						break;
					case PU_TRAIT_COURT:
						if (p.getTraitement() != null) {
							result += p.getTraitement().getNomCourt();
						}
						break;
					case PU_NB_IND:
						// The cast needs the parcel to be a PuIndividuel. It is reached through
						// the individual label list, since other parcels read the surfacique list.
						result += ((PuIndividuel) p).getIndividus().size() + " individus";
						break;
					case PU_CODE_ID:
						// Only surfacique parcels carry an RFID/barcode id here. An individual
						// parcel, or an empty id, adds nothing apart from any separator already
						// written.
						if (p instanceof PuSurfacique) {
							PuSurfacique puSurf = (PuSurfacique) p;
							if (puSurf.getIdRfidCodeBarre() != null && !puSurf.getIdRfidCodeBarre().isEmpty()) {
								result += puSurf.getIdRfidCodeBarre();
							}
						}
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Le tooltip d'une parcelle unitaire.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getParcelleTooltip(ParcelleUnitaire p) {
		// Visualisation tooltip format is "number-treatment-Bloc n". Both dashes are kept when the
		// treatment is null, e.g. "5--Bloc 2". A parent that is neither a SousBloc nor a Bloc
		// leaves nothing after the last dash.
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			StringBuffer sb = new StringBuffer();
			sb.append(p.getNumero());
			sb.append("-");
			if (p.getTraitement() != null)
				sb.append(p.getTraitement().getNom());
			sb.append("-");
			ObjetMetier blocParent = ParcoursUtil.getParent(p);
			// A parcel under a sous-bloc reports the number of the sous-bloc's bloc, so both
			// layouts show the bloc number.
			if (blocParent instanceof SousBloc) {
				sb.append("Bloc " + ((SousBloc) blocParent).getBloc().getNumero());
			} else if (blocParent instanceof Bloc) {
				sb.append("Bloc " + blocParent.getNumero());
			}
			return sb.toString();
		} else
			return getParcelleLabel(p);
	}

	/**
	 * Le label d'un individu :
	 * <ul>
	 * <li>M si l'individu a une anomalie d'individu manquant</li>
	 * <li>T si l'individu a une anomalie de mauvais traitement</li>
	 * <li>M si l'individu est mort</li>
	 * <li>sinon le texte construit a partir des labels de la configuration</li>
	 * </ul>
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getIndividuLabel(Individu ind) {
		// Priority matches the parcel label: the anomaly letter first, then "M" for a dead
		// individual, then the configured labels. The PU_* kinds read the individual's parcel,
		// which must be non-null.
		String result = "";
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(ind);
			return getMesuresLabel(mesures);
		} else {
			result = getAnomalieLabel(ind);

			if (result.length() == 0) {
				if (DispositifUtil.estMort(ind)) {
					result = "M";
				}
			}

			if (result.length() == 0) {

				// b is used without a null check for IND_BLOC. sb may be null, and IND_SOUS_BLOC
				// then adds nothing.
				Bloc b = DispositifUtil.getParent(ind, Bloc.class);
				SousBloc sb = DispositifUtil.getParent(ind, SousBloc.class);
				for (Iterator iterator = configuration.getLabelsIndividu().iterator(); iterator.hasNext();) {
					Labels l = (Labels) iterator.next();
					if (!result.isEmpty()) {
						result += " ; ";
					}
					switch (l) {
					case PU_NUM:
						result += ind.getParcelleUnitaire().getNumero();
						break;
					case PU_TRAITEMENT:
						if (ind.getParcelleUnitaire().getTraitement() != null) {
							result += ind.getParcelleUnitaire().getTraitement().getNom();
						}
						break;
					case IND_X:
						result += ind.getX();
						break;
					case IND_Y:
						result += ind.getY();
						break;
					case IND_NUM:
						result += ind.getNumero();
						break;
					case PU_TRAIT_COURT:
						if (ind.getParcelleUnitaire().getTraitement() != null) {
							result += ind.getParcelleUnitaire().getTraitement().getNomCourt();
						}
						break;
					case IND_SOUS_BLOC:
						if (sb != null) {
							result += sb.getNumero();
						}
						break;
					case IND_BLOC:
						result += b.getNumero();
						break;
					case IND_CODE_ID:
						if (ind.getIdRfidCodeBarre() != null && !ind.getIdRfidCodeBarre().isEmpty()) {
							result += ind.getIdRfidCodeBarre();
						}
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Finds the dispositif through getDispositifFrom, unlike getAnomalie, which uses getParent.
	 * The first anomaly in list order that is either INDIVIDU_MANQUANT ("M") or
	 * INDIVIDU_MAUVAIS_TRAITEMENT ("T") for this instance wins. Other anomaly types are passed
	 * over, and the result is "" when nothing matches.
	 */
	private String getAnomalieLabel(ObjetMetier objetMetier) {
		Dispositif disp = DispositifUtil.getDispositifFrom(objetMetier);
		Anomalie ano;
		if (disp != null) {
			for (Iterator iterator = disp.getAnomalies().iterator(); iterator.hasNext();) {
				ano = (Anomalie) iterator.next();
				if (ano.getObjetMetier() == objetMetier && ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MANQUANT) {
					return "M";
				}
				if (ano.getObjetMetier() == objetMetier && ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_MAUVAIS_TRAITEMENT) {
					return "T";
				}
			}
		}
		return "";
	}

	/**
	 * Le tooltip d'un individu.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getIndividuTooltip(Individu ind) {
		// Unlike the parcel tooltip, the second dash is written only when a treatment exists:
		// "7-T1-Bloc 3" with one, "7-Bloc 3" without.
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			StringBuffer sb = new StringBuffer();
			sb.append(ind.getNumero());
			sb.append("-");
			if (ind.getParcelleUnitaire().getTraitement() != null) {
				sb.append(ind.getParcelleUnitaire().getTraitement().getNom());
				sb.append("-");
			}
			// Goes up two levels, from individual to parcel to the parcel's parent, which is
			// expected to be a sous-bloc or a bloc.
			ObjetMetier blocParent = ParcoursUtil.getParent(ParcoursUtil.getParent(ind));
			if (blocParent instanceof SousBloc) {
				sb.append("Bloc " + ((SousBloc) blocParent).getBloc().getNumero());
			} else if (blocParent instanceof Bloc) {
				sb.append("Bloc " + blocParent.getNumero());
			}
			return sb.toString();
		} else
			return getIndividuLabel(ind);
	}

	/**
	 * Le label d'une zhe.
	 *
	 * @return <code>String</code>le texte affiche sur le graphique
	 */
	public String getZheLabel(ZheAvecEpaisseur zhe) {
		// Zhe figures always get an empty label, whatever the mode or configuration.
		return "";
	}

	/**
	 * Joins the measures with ";" and no spaces, unlike the " ; " of configured labels. A
	 * measure's état code is shown in place of its value. Booleans become "1" or "0". Example: an
	 * integer 12 then a true boolean give "12;1". A null or empty list gives "".
	 */
	private String getMesuresLabel(List<MesureVariable> mesures) {
		if (mesures == null)
			return "";
		if (mesures.size() == 0)
			return "";
		StringBuffer labelIndividu = new StringBuffer();
		for (MesureVariable mesure : mesures) {
			if (labelIndividu.length() > 0)
				labelIndividu.append(";");
			if (mesure.getCodeEtat() != null) {
				labelIndividu.append(mesure.getCodeEtat().getCode());
			} else if (mesure instanceof MesureVariableEntiere) {
				labelIndividu.append(Integer.toString(((MesureVariableEntiere) mesure).getValeur()));
			} else if (mesure instanceof MesureVariableAlphanumerique) {
				labelIndividu.append(((MesureVariableAlphanumerique) mesure).getValeur());
			} else if (mesure instanceof MesureVariableBooleen) {
				if (((MesureVariableBooleen) mesure).isValeur()) {
					labelIndividu.append("1");
				} else {
					labelIndividu.append("0");
				}
			} else if (mesure instanceof MesureVariableDate) {
				labelIndividu.append(MesureUtil.getValeurMesureStr(mesure));
			} else if (mesure instanceof MesureVariableHeure) {
				labelIndividu.append(FormatUtil.getSimpleHeureFormat().format(((MesureVariableHeure) mesure).getValeur()));
			} else if (mesure instanceof MesureVariableReel) {
				labelIndividu.append(Double.toString(((MesureVariableReel) mesure).getValeur()));
			} else
				return "";
		}
		return labelIndividu.toString();
	}

	/**
	 * La couleur de fond d'un ObjetMetier : couleur du code etat, puis couleur
	 * d'anomalie, puis couleur de l'objet, sinon couleur par defaut.
	 *
	 * @return <code>Color</code>
	 */
	public Color getObjetMetierBackgroundColor(ObjetMetier objet) {
		// Colour priority: in visualisation mode, the colour of the first measure that has an état
		// code; outside it, the object's own état code colour; then the anomaly colour; then the
		// object's colour; then the per-type default. Each step runs only while c is still null,
		// so a colour string that ColorUtil cannot resolve falls through to the next step.
		if (editorMode == EditorModeEnum.VISUALISATION_VARIABLE) {
			List<MesureVariable> mesures = VisualisationGraphiqueVariable.getMesuresForObject(objet);
			if (mesures != null) {
				for (MesureVariable mesure : mesures) {
					if (mesure.getCodeEtat() != null) {
						return ColorUtil.getColor(mesure.getCodeEtat().getCouleur());
					}
				}
			}
		}

		Color c = null;
		// The object's own état code is ignored in visualisation mode, where only measure état
		// codes can set the colour.
		if (objet.getCodeEtat() != null && editorMode != EditorModeEnum.VISUALISATION_VARIABLE) {
			c = ColorUtil.getColor(objet.getCodeEtat().getCouleur());
		}

		if (c == null) {
			Anomalie ano = getAnomalie(objet);
			if (ano != null) {
				// traitement inconnu
				if (objet instanceof ParcelleUnitaire) {
					ParcelleUnitaire pu = (ParcelleUnitaire) objet;
					// A parcel whose treatment is named "Traitement Inconnu" (any case) is drawn
					// white even with an anomaly. Other anomalous parcels take the configured PU
					// anomaly colour, and every other anomalous object takes the individual
					// anomaly colour.
					if (pu.getTraitement() != null && pu.getTraitement().getNom().equalsIgnoreCase("Traitement Inconnu")) {
						c = ColorUtil.getColor("RGB {255, 255, 255}");
					} else {
						c = ColorUtil.getColor(configuration.getCouleurPuAnomalie());
					}
				} else {
					c = ColorUtil.getColor(configuration.getCouleurIndAnomalie());
				}
			}
		}

		if (c == null && objet.getCouleur() != null) {
			c = ColorUtil.getColor(objet.getCouleur());
		}

		if (c == null) {
			c = getDefaultBackgroundColor(objet);
		}

		return c;
	}

	/**
	 * Orange is the result for any type not matched below. Every branch except Individu ends with
	 * a fixed constant when the configured colour is null. A zhe uses its nature's colour, or red
	 * if it has no nature.
	 */
	private Color getDefaultBackgroundColor(ObjetMetier objet) {
		Color c = ColorConstants.orange;
		if (objet instanceof ZheAvecEpaisseur) {
			ZheAvecEpaisseur zhe = (ZheAvecEpaisseur) objet;
			if (zhe.getNatureZhe() != null) {
				c = ColorUtil.getColor(zhe.getNatureZhe().getCouleur());
			} else {
				c = ColorConstants.red;
			}
		} else if (objet instanceof Individu) {
			// An individual on an empty mesh takes the empty-mesh colour. If it is not empty, or
			// that colour is null, it takes the configured individual colour.
			if (((Individu) objet).isMailleVide()) {
				c = ColorUtil.getColor(configuration.getCouleurMailleVide());
			} else {
				c = null;
			}
			if (c == null) {
				c = ColorUtil.getColor(configuration.getCouleurIndividu());
			}
		} else if (objet instanceof PuIndividuel) {
			c = ColorUtil.getColor(configuration.getCouleurPuIndividuel());
			if (c == null)
				c = ColorConstants.darkGreen;
		} else if (objet instanceof Plateforme) {
			c = ColorUtil.getColor(configuration.getCouleurPlateforme());
			if (c == null)
				c = ColorConstants.white;
		} else if (objet instanceof Dispositif) {
			c = ColorUtil.getColor(configuration.getCouleurDispositif());
			if (c == null)
				c = ColorConstants.green;
		} else if (objet instanceof Bloc) {
			c = ColorUtil.getColor(configuration.getCouleurBloc());
			if (c == null) // Si null, alors couleur par defaut
				c = ColorConstants.blue;
		} else if (objet instanceof SousBloc) {
			c = ColorUtil.getColor(configuration.getCouleurSousBloc());
			if (c == null)
				c = ColorConstants.cyan;
		} else if (objet instanceof PuSurfacique) {
			c = ColorUtil.getColor(configuration.getCouleurPuSurfacique());
			if (c == null)
				c = ColorConstants.darkGreen;
		}
		return c;
	}

	/**
	 * The plateforme's own texture wins over the configured plateforme texture; the dispositif,
	 * bloc and sous-bloc methods below follow the same rule.
	 */
	public Image getPlateformeTexture(Plateforme pf) {
		if (pf.getTexture() != null) {
			return ColorUtil.getTexture(pf.getTexture());
		} else {
			return ColorUtil.getTexture(configuration.getTexturePlateforme());
		}
	}

	public Image getDispositifTexture(Dispositif d) {
		if (d.getTexture() != null) {
			return ColorUtil.getTexture(d.getTexture());
		} else {
			return ColorUtil.getTexture(configuration.getTextureDispositif());
		}
	}

	public Image getBlocTexture(Bloc b) {
		if (b.getTexture() != null) {
			return ColorUtil.getTexture(b.getTexture());
		} else {
			return ColorUtil.getTexture(configuration.getTextureBloc());
		}
	}

	public Image getSousBlocTexture(SousBloc sb) {
		if (sb.getTexture() != null) {
			return ColorUtil.getTexture(sb.getTexture());
		} else {
			return ColorUtil.getTexture(configuration.getTextureSousBloc());
		}
	}

	/**
	 * An anomaly overrides the parcel's own texture with the configured PU anomaly texture. Only
	 * when that is null and the anomaly is INDIVIDU_NON_CONTROLE is the named "texture3" used, so
	 * other anomaly types can return null. Without an anomaly: the own texture, then the
	 * configured texture for the subtype, else null.
	 */
	public Image getParcelleTexture(ParcelleUnitaire p) {
		Anomalie ano = getAnomalie(p);
		if (ano != null) {
			Image img = ColorUtil.getTexture(configuration.getTexturePuAnomalie());
			if (img == null && ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_NON_CONTROLE) {
				return ColorUtil.getTexture("texture3");
			} else {
				return img;
			}
		} else {
			if (p.getTexture() != null) {
				return ColorUtil.getTexture(p.getTexture());
			} else if (p instanceof PuSurfacique) {
				return ColorUtil.getTexture(configuration.getTexturePuSurfacique());
			} else if (p instanceof PuIndividuel) {
				return ColorUtil.getTexture(configuration.getTexturePuIndividuel());
			} else {
				return null;
			}
		}
	}

	/**
	 * An empty mesh takes priority even over an anomaly, although the anomaly is looked up first.
	 * The anomaly branch then follows the same rule as parcels, with the individual anomaly
	 * texture.
	 */
	public Image getIndividuTexture(Individu ind) {
		Anomalie ano = getAnomalie(ind);

		if (ind.isMailleVide()) {
			return ColorUtil.getTexture(configuration.getTextureMailleVide());
		} else if (ano != null) {
			Image img = ColorUtil.getTexture(configuration.getTextureIndAnomalie());

			// texture specifique pour les individus non controles
			if (img == null && ano.getTypeAnomalie() == TypeAnomalie.INDIVIDU_NON_CONTROLE) {
				return ColorUtil.getTexture("texture3");
			}

			return img;

		} else {
			if (ind.getTexture() != null) {
				return ColorUtil.getTexture(ind.getTexture());
			} else {
				return ColorUtil.getTexture(configuration.getTextureIndividu());
			}
		}
	}

	public int getFacteurFont() {
		return facteurFont;
	}

	public void setFacteurFont(int facteurFont) {
		this.facteurFont = facteurFont;
	}

	public StructureGraphique getStructureGraphique() {
		return structure;
	}

	public ConfigurationGraphique getConfigurationGraphique() {
		return configuration;
	}


}
