/*
 * Supplies the text, icon and tooltip for each element of an explorer tree shown in a JFace column
 * viewer. update fills a cell from getText and getImage, and both hand the element to the shared
 * AdonisLabelProvider instance; getText then appends child counts for structural elements.
 * getToolTipText reloads the graphical configuration from the site DAO into the configuration
 * field. When tooltips are active, it sends the element to a per-type builder that walks a
 * configured list of Labels and joins the fragments with " ; ". The builders read that field, so
 * before any tooltip has been requested it is still null.
 */
package fr.lanvatia.adonis.vues.explorateur.core;

import fr.lanvatia.adonis.core.parcours.ParcoursUtil;
import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.rcp.INoeudExplorateur;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtat;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.graphique.ConfigurationGraphique;
import fr.lanvatia.adonis.modeleMetier.graphique.Labels;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Anomalie;
import fr.lanvatia.adonis.modeleMetier.plateforme.Bloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.ParcelleUnitaire;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuIndividuel;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.plateforme.SousBloc;
import fr.lanvatia.adonis.modeleMetier.plateforme.ZheAvecEpaisseur;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.ProjetDeSaisie;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Materiel;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.protocole.Facteur;
import fr.lanvatia.adonis.modeleMetier.protocole.Protocole;
import fr.lanvatia.adonis.modeleMetier.protocole.Traitement;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.Saisie;
import fr.lanvatia.adonis.modeleMetier.site.MotCle;
import fr.lanvatia.adonis.persistance.AbstractDAOFactory;
import fr.lanvatia.adonis.persistance.SiteDAO;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

public class ExplorateurLabelProvider extends ColumnLabelProvider {

	/**
	 * Written only by getToolTipText and read by every per-type label builder; it holds the
	 * configuration loaded by the most recent tooltip request.
	 */
	private ConfigurationGraphique configuration;

    @Override
    public void update(final ViewerCell cell) {
        // Text and image are recomputed from the element on every cell update; nothing is cached
        // here.
        cell.setText(getText(cell.getElement()));
        cell.setImage(getImage(cell.getElement()));
    }

    public Image getImage(final Object object) {
		return AdonisLabelProvider.getInstance().getImage(object);
	}

	/**
	 * The checks run in order and the first matching type wins, so an object matching several
	 * checks gets only the suffix of the earliest one. Every branch starts from the shared
	 * provider's text.
	 */
	public String getText(final Object object) {
		String result = "";
		if (Individu.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
		}else if (ZheAvecEpaisseur.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
		} else if (ParcelleUnitaire.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			if (object instanceof PuIndividuel) {
				// Only individual PUs get a count; for example, 12 individuals give "  (12I)".
				// Other ParcelleUnitaire subtypes keep the plain text.
				result += "  (" + ((PuIndividuel)object).getIndividus().size() + "I)";
			}	
		} else if (SousBloc.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			result += "  (" + ((SousBloc)object).getParcellesUnitaire().size() + "Pu)";
		} else if (Bloc.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			// A Bloc with 3 sub-blocks and no PUs gives "  (3sB)", with 3 sub-blocks and 8 PUs "
			// (3sB/8Pu)", and with no sub-blocks "  (nPu)", where n may be 0.
			if (((Bloc)object).getSousBlocs().size() !=0) {
				result += "  (" + ((Bloc)object).getSousBlocs().size() + "sB";
				if (((Bloc)object).getParcellesUnitaire().size() !=0) {
					result += "/" + ((Bloc)object).getParcellesUnitaire().size() + "Pu)";
				}
				else {
					result += ")";
				}
			}
			else {
				result += "  (" + ((Bloc)object).getParcellesUnitaire().size() + "Pu)";				
			}
	    }
		else if (Dispositif.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			result += " (" + ((Dispositif) object).getBlocs().size() + "B)";
		} else if (Plateforme.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			result += " (" + ((Plateforme) object).getDispositifs().size() + "D)";
		} else if (Facteur.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			result += " (" + ((Facteur) object).getModalites().size() + "M)";
		} else if (MotCle.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			result += " (" + ((MotCle) object).getType().getLiteral() + ") ";
		} else if (Anomalie.class.isInstance(object)) {
			result = AdonisLabelProvider.getInstance().getText(object);
			// The anomaly's own text is followed by the text of the business object it refers to,
			// both from the shared provider.
			result += " : " +AdonisLabelProvider.getInstance().getText(((Anomalie) object).getObjetMetier());
		} else {
			// Any type not listed above, including types that later get a richer tooltip, uses the
			// shared provider's text unchanged.
			result = AdonisLabelProvider.getInstance().getText(object);
		}
		return result;
	}

	@Override
	public String getToolTipText(final Object element) {
		// Used as the tooltip for any element that none of the branches below matches, for
		// instance PuSurfacique or ZheAvecEpaisseur.
		String result = getText(element);
		final SiteDAO site = AbstractDAOFactory.getInstance().getSiteDAO();
		// The configuration is fetched on every tooltip request, so a change to the site settings
		// shows on the next hover; this also sets the field the builders depend on.
		configuration = site.getParametreSiteDAO().getConfigurationGraphique(); 
		if (configuration.isTooltipActive()){
			if (element instanceof PuIndividuel) {
				result = getParcelleLabel((PuIndividuel) element);
			} else if (element instanceof SousBloc) {
				result = getSousBlocLabel((SousBloc) element);
			} else if (element instanceof Bloc) {
				result = getBlocLabel((Bloc) element);
			} else if (element instanceof Dispositif) {
				result = getDispositifLabel((Dispositif) element);
			} else if (element instanceof Plateforme) {
				result = getPlateformeLabel((Plateforme) element);
			} else if (element instanceof Protocole) {
				result = getProtocoleLabel((Protocole) element);
			} else if (element instanceof Traitement) {
				// For a treatment named "T1" with 4 repetitions and 2 combinations, this builds
				// "Traitement T1 :  4 répétitions / 2 modalités".
				result = "Traitement " + result;
				result += " :  " + ((Traitement) element).getNbRepetitions()	+ " répétitions";
				result += " / " + ((Traitement) element).getCombinaisons().size() + " modalités";
			} else if (element instanceof Facteur) {
				result = getFacteurLabel((Facteur) element);
			} else if (element instanceof INoeudExplorateur){
				// Assumes the node's content is a Collection and appends its size to the tree
				// text, for example "Variables :  5".
				result += " :  "+ ((Collection<?>)((INoeudExplorateur) element).getContent()).size();
			} else if (element instanceof Individu){
				result = getIndividuLabel((Individu) element);
			} else if (element instanceof CodeEtat) {
				result = getCodeEtatLabel((CodeEtat) element);
			} else if (element instanceof Variable) {
				result = getVariableLabel((Variable) element);
			} else if (element instanceof Materiel) {
				result = getMaterielLabel((Materiel) element);
			} else if (element instanceof ProjetDeSaisie) {
				result = getProjetSaisieLabel((ProjetDeSaisie) element);
			} else if (element instanceof Saisie) {
				result = getSaisieLabel((Saisie) element);
			}
		} else {
			// With tooltips switched off the result is empty, which the viewer treats as no
			// tooltip.
			result = "";
		}

		return result;
	}

	@Override
	public Point getToolTipShift(final Object object) {
		// The tooltip is offset 5 pixels right and down from the pointer.
		return new Point(5, 5);
	}

	@Override
	public int getToolTipDisplayDelayTime(final Object object) {
		// Delay before the tooltip appears, in milliseconds.
		return 1000;
	}

	@Override
	public int getToolTipTimeDisplayed(final Object object) {
		// The tooltip stays visible for 10 seconds (10000 ms).
		return 10000;
	}
	
	/**
	 * The configuration is not consulted; the tooltip is just the platform name.
	 */
	public String getPlateformeLabel(Plateforme pf) {
		String result;
		result = pf.getNom();
		return result;
	}

	public String getDispositifLabel(Dispositif d) {
		// The prefix is never empty, so every configured label adds " ; " first. For example,
		// [DISPO_ETAT, DISPO_NB_BLOCS] gives "Dispositif D1 ; <state> ; 4 bloc(s)". A label not
		// handled in the switch adds only the separator.
		String result = "Dispositif " + d.getNom();
		Object l;
		
		for (Iterator<Labels> iterator = configuration.getLabelsDispo().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case DISPO_ETAT:
				result += d.getEtat();
				break;
			case DISPO_NB_BLOCS:
				result += d.getBlocs().size() + " bloc(s)";
				break;
			}
		}
		return result;
	}

	public String getBlocLabel(Bloc b) {
		// Unlike the builders that start with a prefix, this one starts empty, so the first
		// fragment has no separator. For example, [BLOC_NUM, BLOC_NB_PU] gives "2 ; 10 PU".
		String result = "";
		Object l;

		for (Iterator<Labels> iterator = configuration.getLabelsBloc().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case DISPO_NOM:
				result += b.getDispositif().getNom();
				break;
			case BLOC_NUM:
				result += b.getNumero();
				break;
			case BLOC_NB_PU:
				result += b.getParcellesUnitaire().size() + " PU";
				break;
			}
		}
		return result;
	}

	public String getSousBlocLabel(SousBloc sb) {
		String result = "";
		Object l;
		// Fragments follow the order of the configured list, and each handled label adds one
		// fragment.
		for (Iterator<Labels> iterator = configuration.getLabelsSousBloc().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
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
		return result;
	}
	
	/**
	 * Returns the value of the i-th combination of the treatment, or "" when there are fewer than
	 * i+1. A null treatment also gives "", as PU_TRAITEMENT does.
	 */
	private String getModaliteLabel(Traitement t, int i) {
		if(t != null && t.getCombinaisons().size()>i){
			return t.getCombinaisons().get(i).getValeur();
		}
		return "";
	}

	/**
	 * Only individual and surface PUs have a label list; any other ParcelleUnitaire subtype gives
	 * "".
	 */
	public String getParcelleLabel(ParcelleUnitaire p) {
		String result = "";
		Object l;

		if (p instanceof PuIndividuel) {
			for (Iterator<Labels> iterator = configuration.getLabelsPuIndividuel().iterator(); iterator.hasNext();) {
				l = iterator.next();
				if(!result.isEmpty()){
					result += " ; ";
				}
				// The ancestors are looked up again on each iteration. BLOC_NUM dereferences b
				// directly, so it requires the PU to have a Bloc ancestor. sb may be null, and
				// then SOUSBLOC_NUM adds an empty fragment.
				Bloc b = DispositifUtil.getParent(p, Bloc.class);
				SousBloc sb = DispositifUtil.getParent(p, SousBloc.class);
				switch ((Labels)l) {
				case BLOC_NUM:
					result += b.getNumero();
					break;
				case SOUSBLOC_NUM:
					result += sb == null ? "" : sb.getNumero();
					break;
				case PU_NUM:
					result += p.getNumero();
					break;
				case PU_TRAITEMENT:
					result += p.getTraitement()!=null?p.getTraitement().getNom():"";
					break;
				case PU_FACT1:
					// The three factor labels take the first, second and third combination values
					// of the treatment through getModaliteLabel.
					result += (getModaliteLabel(p.getTraitement(), 0));
					break;
				case PU_FACT2:
					result += (getModaliteLabel(p.getTraitement(), 1));
					break;
				case PU_FACT3:
					result += (getModaliteLabel(p.getTraitement(), 2));
					break;
				case PU_TRAIT_COURT:
					result += p.getTraitement()!=null?p.getTraitement().getNomCourt():"";
					break;
				case PU_NB_IND:
					// The cast holds because this branch is only entered for PuIndividuel.
					result += ((PuIndividuel)p).getIndividus().size() + " individus";
					break;
				}
			}
		} else if (p instanceof PuSurfacique) {
			for (Iterator<Labels> iterator = configuration.getLabelsPuSurfacique().iterator(); iterator.hasNext();) {
				l = iterator.next();
				if(!result.isEmpty()){
					result += " ; ";
				}
				// Same ancestor lookup as the individual branch, with the same requirement of a
				// Bloc ancestor for BLOC_NUM.
				Bloc b = DispositifUtil.getParent(p, Bloc.class);
				SousBloc sb = DispositifUtil.getParent(p, SousBloc.class);
				switch ((Labels)l) {
				case BLOC_NUM:
					result += b.getNumero();
					break;
				case SOUSBLOC_NUM:
					result += sb == null ? "" : sb.getNumero();
					break;
				case PU_NUM:
					result += p.getNumero();
					break;
				case PU_TRAITEMENT:
					result += p.getTraitement()!=null?p.getTraitement().getNom():"";
					break;
				// Surface PUs reuse the individual coordinate labels to show their own X and Y.
				case IND_X:
					result += p.getX();
					break;
				case IND_Y:
					result += p.getY();
					break;
				case PU_FACT1:
					result += (getModaliteLabel(p.getTraitement(), 0));
					break;
				case PU_FACT2:
					result += (getModaliteLabel(p.getTraitement(), 1));
					break;
				case PU_FACT3:
					result += (getModaliteLabel(p.getTraitement(), 2));
					break;
				case PU_TRAIT_COURT:
					result += p.getTraitement()!=null?p.getTraitement().getNomCourt():"";
					break;				
				case PU_CODE_ID:
					if(p instanceof PuSurfacique) {
						PuSurfacique puSurf = (PuSurfacique)p;
						// The code is appended only when it is set and non-empty; otherwise the
						// label leaves just its separator.
						if (puSurf.getIdRfidCodeBarre() != null && !puSurf.getIdRfidCodeBarre().isEmpty()) {
							result += "Code:" + puSurf.getIdRfidCodeBarre();
						}
					}
					break;
				}
			}
		} 
		
		return result;
	}
	
	
	public String getIndividuLabel(Individu ind) {
		String result = "";
		Object l;
		// Takes the individual's grandparent (the parent of its parent) once before the loop; only
		// IND_SOUS_BLOC and IND_BLOC read it.
		ObjetMetier blocParent = ParcoursUtil.getParent((ParcoursUtil.getParent(ind)));
		for (Iterator<Labels> iterator = configuration.getLabelsIndividu().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case PU_NUM:
				result += ind.getParcelleUnitaire().getNumero();
				break;
			case PU_TRAITEMENT:
				result += ind.getParcelleUnitaire().getTraitement()!=null?ind.getParcelleUnitaire().getTraitement().getNom():"";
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
			case IND_SOUS_BLOC: 
				if((blocParent instanceof AbstractBloc) && (blocParent instanceof SousBloc)) {
					result += "Sous-Bloc "+blocParent.getNumero();
				}
				break;
			case IND_BLOC:
				// When the grandparent is a sub-block, the block number comes from that
				// sub-block's owning Bloc.
				if(blocParent instanceof SousBloc) {
					result += "Bloc "+((SousBloc)blocParent).getBloc().getNumero();
				}
				else if (blocParent instanceof Bloc) {
					result += "Bloc "+blocParent.getNumero();
				}
				// falls through to IND_CODE_ID
			case IND_CODE_ID: 
				// Reached from IND_BLOC as well, so a configured IND_BLOC also appends the code
				// with no separator, for example "Bloc 2Code:AB12".
				if(ind.getIdRfidCodeBarre() != null && !ind.getIdRfidCodeBarre().isEmpty()) {
					result += "Code:" + ind.getIdRfidCodeBarre();
				}
				break;
			}
		}
		return result;
	}

	public String getProtocoleLabel(Protocole proto) {
		String result = "Protocole " + proto.getNom();
		Object l;
		for (Iterator<Labels> iterator = configuration.getLabelsProtocole().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case PROTOCOLE_ALGORITHME:
				result += proto.getAlgorithmeTirage();
				break;
			case PROTOCOLE_NB_FACTEURS:
				result += proto.getFacteurs().size() + " facteur(s)";
				break;
			case PROTOCOLE_NB_TRAITEMENTS:
				// As the last case it needs no break; the trailing spaces stay in the tooltip.
				result += proto.getTraitements().size() + " traitement(s)  ";
			}
		}
		return result;
	}

	public String getFacteurLabel(Facteur facteur) {
		String result = "Facteur " + facteur.getNom();
		Object l;
		for (Iterator<Labels> iterator = configuration.getLabelsFacteur().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case FACTEUR_NB_MODALITES:
				result += facteur.getModalites().size() + " modalité(s)";
				break;
			}
		}
		return result;
	}

	public String getCodeEtatLabel(CodeEtat ce) {
		// The state's title is quoted in the prefix, and CODE_ETAT_VALEUR appends its code, for
		// example "Code état 'Mort' ; 3".
		String result = "Code état '" + ce.getIntitule() + "'";
		Object l;
		for (Iterator<Labels> iterator = configuration.getLabelsCodeEtat().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case CODE_ETAT_VALEUR:
				result += ce.getCode();
				break;
			}
		}
		return result;
	}

	public String getVariableLabel(Variable var) {
		String result = "Variable " + var.getNomCourt();
		Object l;
		// Variables draw their fragments from the individual-variable label list of the
		// configuration.
		for (Iterator<Labels> iterator = configuration.getLabelsVarInd().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case VAR_NOM_LONG:
				result += var.getNom();
				break;
			case VAR_TYPE:
				result += var.getTypeVariable().getName();
				break;
			case VAR_ECHELLE:
				// A variable without a scale adds only the separator.
				if (var.getEchelle() != null) {
					result += var.getEchelle().getNom();
				}
				break;
			case VAR_UNITE_PARCOURS:
				// The traversal unit type is shown in parentheses, for example "(PU)".
				result += "(" + var.getUniteParcoursType().getName() + ")";
				break;
			}
		}
		return result;
	}

	public String getMaterielLabel(Materiel m) {
		// The name appears in the prefix and again when MATERIEL_NOM_LONG is configured.
		String result = "Matériel " + m.getNom();
		Object l;
		for (Iterator<Labels> iterator = configuration.getLabelsMateriel().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case MATERIEL_NOM_LONG:
				result += m.getNom();
				break;
			case MATERIEL_PORT:
				// Reads the type name through the driver, so this label needs a driver to be set.
				result += m.getDriver().getType().getName();
				break;
			case MATERIEL_NB_VAR:
				result += m.getVariables().size() + " variable(s)";
				break;
			}
		}
		return result;
	}

	public String getProjetSaisieLabel(ProjetDeSaisie proj) {
		String result = "Projet de saisie " + proj.getNom();
		Object l;
		for (Iterator<Labels> iterator = configuration.getLabelsProjetSaisie().iterator(); iterator.hasNext();) {
			l = iterator.next();
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch ((Labels)l) {
			case PROJET_SAISIE_NB_VAR:
				result += proj.getVariables().size() + " variable(s)";
				break;
			case PROJET_SAISIE_PLATEFORME:
				result += proj.getPlateforme().getNom();
				break;
			case PROJET_SAISIE_DISPOSITIF:	
				result += "Dispositif(s) ";
				
				// The counter puts ", " between names but not after the last; three dispositifs A,
				// B and C give "Dispositif(s) A, B, C".
				int dim=proj.getDispositifs().size();
				int i=0;

				for(Dispositif d : proj.getDispositifs()){
					result+=d.getNom();
					if(++i<dim) {
						result+=", ";
					}
				}
				
				break;
			case PROJET_SAISIE_ETAT:
				// State is shown by its enum name.
				result += proj.getEtat().getName();
				break;
			}
		}
		return result;
	}

	public String getSaisieLabel(Saisie s) {
		// Dates are written day/month/year, with a new formatter built for each call.
		String result = "Saisie " + new SimpleDateFormat("dd/MM/yyyy").format(s.getDateDebut());
		for (Labels l : configuration.getLabelsSaisie()){
			if(!result.isEmpty()){
				result += " ; ";
			}
			switch (l) {
			case SAISIE_DATE_FIN:
				result += "Date de fin " + new SimpleDateFormat("dd/MM/yyyy").format(s.getDateFin());
				break;
			case SAISIE_PROJET_SAISIE:
				// Falls through, so the project name is immediately followed by the platform
				// fragment with no separator, for example "Projet de saisie PPlateforme X".
				result += "Projet de saisie " + s.getProjetDeSaisie().getNom();
				// falls through to SAISIE_PLATEFORME
			case SAISIE_PLATEFORME:
				result += "Plateforme " + s.getPlateforme().getNom();
				break;
			case SAISIE_DISPO:
				result += "Dispositif(s) ";
				
				// The dispositif list is the one of the entry's platform, joined with ", " like
				// the project label.
				int dim=s.getPlateforme().getDispositifs().size();
				int i=0;

				for(Dispositif d : s.getPlateforme().getDispositifs()){
					result+=d.getNom();
					if(++i<dim) {
						result+=", ";
					}
				}
				
				break;
			}
		}
		return result;
	}

	public String getZheLabel(ZheAvecEpaisseur zhe) {
		return "";
	}

}
