/*
 * Supplies the text, icon and text colour of each cell in a JFace table whose rows are
 * WrapperTabulaire objects. Each call turns the column index into a WrapperColonne through the
 * component's index-to-column map, which is read fresh on every call. getColumnText picks a static
 * helper from the column's kind: fixed attribute, timestamp, measured variable, generated name or
 * optional field. getForeground colours variable cells by their measures' state codes.
 * getColumnImage and getColumnText expect the map to hold a column for every index the viewer asks
 * for. Cells with nothing to show get an empty string rather than null.
 */
package fr.lanvatia.adonis.visualisationtabulaire;

import fr.lanvatia.adonis.core.util.ChampsOptionnelsUtil;
import fr.lanvatia.adonis.core.util.ColorUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.CodeEtatPropagation;
import fr.lanvatia.adonis.modeleMetier.plateforme.AbstractChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.ChampOptionnel;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.PuSurfacique;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.TypeExtensionVariableGeneree;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.Variable;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.variables.VariableGeneratrice;
import fr.lanvatia.adonis.modeleMetier.protocole.Modalite;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariable;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableAlphanumerique;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableBooleen;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableDate;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableEntiere;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableHeure;
import fr.lanvatia.adonis.modeleMetier.saisieTerrain.MesureVariableReel;
import fr.lanvatia.adonis.modeleMetier.utilisateur.Utilisateur;
import fr.lanvatia.adonis.visualisationtabulaire.WrapperColonne.StaticColonne;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class WrapperTabulaireLabelProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

	/**
	 * Shared formatter (two-digit day and month, four-digit year) used for the appearance and
	 * disappearance dates of static columns.
	 */
	private static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Owner of the index-to-column map. Only a reference is kept, so changes to its columns show
	 * on the viewer's next refresh.
	 */
	private final VisualisationTabulaireComponent tabulaireComponent;
	
	public WrapperTabulaireLabelProvider(VisualisationTabulaireComponent tab) {
		this.tabulaireComponent = tab;
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
        // A cell gets the metadata icon only when its column is flagged as a metadata column and
        // the row has at least one metadata entry. Every other case returns null, so no image is
        // drawn.
        WrapperTabulaire wrapobject = (WrapperTabulaire) element;
        WrapperColonne colonne = tabulaireComponent.getMapIdxColonne().get(columnIndex);
        if (colonne.isMetadonnees() && !wrapobject.getMetadonnees().isEmpty()) {
            return IconsRegistry.IMG_METADONNEES;
        }
        return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
        WrapperTabulaire wrapobject = (WrapperTabulaire) element;

        WrapperColonne colonne = tabulaireComponent.getMapIdxColonne().get(columnIndex);

        // Order matters: timestamp columns also carry a variable (the timestamp helper looks
        // measures up by colonne.getVar()). If the variable test came first, those columns would
        // show the measured value instead of the timestamp.
        if (colonne.getStaticColonne() != null) {
        	return getLabelForStatiqueColonne(wrapobject, colonne);
        } else if (colonne.isHorodatage()) {
        	return getLabelForHorodatageColonne(wrapobject, colonne);
        } else if (colonne.getVar() != null) {
        	return getLabelForVariable(wrapobject, colonne);
        } else if (colonne.getColGeneree() != null) {
        	return getLabelForNomGenere(wrapobject, colonne);
        } else if (colonne.getChampOptionnel() != null) {
            return getLabelForChampOptionnel(wrapobject, colonne);
        }
        // A column of none of these kinds shows an empty cell.
        return "";
	}
	
	/**
	 * Resolves fixed columns through one else-if chain on the StaticColonne value. Position and
	 * identifier columns prefer the individual and fall back to the unit plot only when it is a
	 * PuSurfacique. Any unmatched case leaves the label empty.
	 */
	private static String getLabelForStatiqueColonne(WrapperTabulaire wrapobject, WrapperColonne colonne) {
		String label = "";
		// Position en X
        if (colonne.getStaticColonne() == StaticColonne.X) {
            if (wrapobject.getIndividu() != null) {
            	label = Integer.toString(wrapobject.getIndividu().getX());
            } else if (wrapobject.getParcelleUnitaire() != null && wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
            	label = Integer.toString(wrapobject.getParcelleUnitaire().getX());
            }
        // Position en Y
        } else if (colonne.getStaticColonne() == StaticColonne.Y) {
            if (wrapobject.getIndividu() != null) {
            	label = Integer.toString(wrapobject.getIndividu().getY());
            } else if (wrapobject.getParcelleUnitaire() != null && wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
                label = Integer.toString(wrapobject.getParcelleUnitaire().getY());
            }
        // Id de l'élément
        } else if (colonne.getStaticColonne() == StaticColonne.ID) {
            if (wrapobject.getIndividu() != null) {
            	label = wrapobject.getIndividu().getIdRfidCodeBarre();
            } else if (wrapobject.getParcelleUnitaire() != null && wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
                label = ((PuSurfacique) wrapobject.getParcelleUnitaire()).getIdRfidCodeBarre();
            }
        // Numero d'individu
        } else if (colonne.getStaticColonne() == StaticColonne.NUMERO) {
            // Individual number exists only for individual rows; plot-level rows stay blank here.
            if (wrapobject.getIndividu() != null) {
            	label = String.valueOf(wrapobject.getIndividu().getNumero());
            }
        // Parcelle unitaire
        } else if (colonne.getStaticColonne() == StaticColonne.PU) {
        	label = wrapobject.getParcelleUnitaire() != null ? String.valueOf(wrapobject.getParcelleUnitaire().getNumero()) : "";
        // Sous-bloc
        } else if (colonne.getStaticColonne() == StaticColonne.SB) {
        	label = wrapobject.getSousBloc() != null ? String.valueOf(wrapobject.getSousBloc().getNumero()) : "";
        // Bloc
        } else if (colonne.getStaticColonne() == StaticColonne.B) {
            label = wrapobject.getBloc() != null ? String.valueOf(wrapobject.getBloc().getNumero()) : "";
        // Dispositif
        } else if (colonne.getStaticColonne() == StaticColonne.D) {
            label = wrapobject.getDispositif() != null ? wrapobject.getDispositif().getNom() : "";
        // Plateforme
        } else if (colonne.getStaticColonne() == StaticColonne.PF) {
            label = wrapobject.getPlateforme() != null ? wrapobject.getPlateforme().getNom() : "";
        // Traitement
        } else if (colonne.getStaticColonne() == StaticColonne.TRT) {
            label = wrapobject.getTraitement() != null ? wrapobject.getTraitement().getNom() : "";
        // Traitement nom court
        } else if (colonne.getStaticColonne() == StaticColonne.TRT_C) {
            label = wrapobject.getTraitement() != null ? wrapobject.getTraitement().getNomCourt() : "";
        // Combinaison de modalités
        } else if (colonne.getStaticColonne() == StaticColonne.F1 ||
					colonne.getStaticColonne() == StaticColonne.F2 ||
					colonne.getStaticColonne() == StaticColonne.F3 ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_1_NOM_COURT ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_2_NOM_COURT ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_3_NOM_COURT ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_1_IDENTIFIANT ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_2_IDENTIFIANT ||
					colonne.getStaticColonne() == StaticColonne.FACTEUR_3_IDENTIFIANT) {
			// Factor columns need both a device and a unit plot. getIndexForFactorColumn gives the
			// factor's position in the treatment's combination, or -1. The size check leaves the
			// cell blank when a treatment has fewer modalities than the factor asked for, e.g. a
			// third-factor column on a two-modality treatment.
			if (wrapobject.getDispositif() != null && wrapobject.getParcelleUnitaire() != null) {
				int indexCombinaison = WrapperColonne.getIndexForFactorColumn(colonne.getStaticColonne());
				// Modalities of the plot's treatment, in factor order, so position n is the
				// modality of factor n+1.
				List<Modalite> combinaisons = wrapobject.getParcelleUnitaire().getTraitement().getCombinaisons();
				if (combinaisons.size() > indexCombinaison && indexCombinaison != -1) {
					Modalite modalite = combinaisons.get(indexCombinaison);
					if (colonne.getStaticColonne() == StaticColonne.F1 ||
							colonne.getStaticColonne() == StaticColonne.F2 ||
							colonne.getStaticColonne() == StaticColonne.F3) {
						// Value columns show the modality value. Short-name and identifier columns
						// fall back to an empty string when the modality lacks them.
						label = modalite.getValeur();
					} else if (colonne.getStaticColonne() == StaticColonne.FACTEUR_1_NOM_COURT ||
							colonne.getStaticColonne() == StaticColonne.FACTEUR_2_NOM_COURT ||
							colonne.getStaticColonne() == StaticColonne.FACTEUR_3_NOM_COURT) {
						label = modalite.getNomCourt() != null ? modalite.getNomCourt() : "";
					} else if (colonne.getStaticColonne() == StaticColonne.FACTEUR_1_IDENTIFIANT ||
							colonne.getStaticColonne() == StaticColonne.FACTEUR_2_IDENTIFIANT ||
							colonne.getStaticColonne() == StaticColonne.FACTEUR_3_IDENTIFIANT) {
						label = modalite.getIdentifiant() != null ? modalite.getIdentifiant() : "";
					}
				}
			}
        // Opérateurs
        } else if (colonne.getStaticColonne() == StaticColonne.OP) {
        	label = "";
        	// Joins non-null operator names with " ; ". A null entry is skipped without leaving an
        	// empty slot, e.g. operators A, null, B give "A ; B".
        	for (Utilisateur operateur : wrapobject.getOperateurs()) {
        		if (operateur != null) {
        			if (!label.isEmpty()) {
        				label += " ; ";
        			}
        			label += operateur.getNom();
        		}
        	}
        // Mort ou vivant
        } else if (colonne.getStaticColonne() == StaticColonne.MORT) {
            Individu individu = wrapobject.getIndividu();
            if (individu != null) {
            	// Shows the literal text "true" or "false". Rows with neither an individual nor a
            	// surface plot stay blank.
            	label = String.valueOf(individu.isMort());
            } else if (wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
                PuSurfacique puSurfacique = (PuSurfacique) wrapobject.getParcelleUnitaire();
                label = String.valueOf(puSurfacique.isMort());
            }
        // Date d'apparition
        } else if (colonne.getStaticColonne() == StaticColonne.DATE_D_APPARITION) {
        	Individu individu = wrapobject.getIndividu();
			if (individu != null) {
				boolean mort = individu.isMort();
				// The appearance date is shown only for a living element and the disappearance
				// date only for a dead one, so at most one of the two columns is filled for a
				// given row.
				if (!mort && individu.getDateApparition() != null) {
					label = simpleDateFormat.format(individu.getDateApparition());
				}
			} else if (wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
				PuSurfacique puSurfacique = (PuSurfacique) wrapobject.getParcelleUnitaire();
				boolean mort = puSurfacique.isMort();

				if (!mort && puSurfacique.getDateApparition() != null) {
					label = simpleDateFormat.format(puSurfacique.getDateApparition());
				}
			}
        // Date de disparition
        } else if (colonne.getStaticColonne() == StaticColonne.DATE_DE_DISPARITION) {
        	Individu individu = wrapobject.getIndividu();
			if (individu != null) {
				boolean mort = individu.isMort();
				if (mort && individu.getDateDisparition() != null) {
					label = simpleDateFormat.format(individu.getDateDisparition());
				}
			} else if (wrapobject.getParcelleUnitaire() instanceof PuSurfacique) {
				PuSurfacique puSurfacique = (PuSurfacique) wrapobject.getParcelleUnitaire();
				boolean mort = puSurfacique.isMort();
				if (mort && puSurfacique.getDateDisparition() != null) {
					label = simpleDateFormat.format(puSurfacique.getDateDisparition());
				}
			}
		}
        // Getters such as getNom or getIdRfidCodeBarre may return null, so the label is normalised
        // to empty here.
        if (label == null)
        	label = "";
        return label;
	}
	
	private static String getLabelForHorodatageColonne(WrapperTabulaire wrapobject, WrapperColonne colonne) {
		// Shows the timestamp of the first measure for the column's variable, to the minute,
		// whatever the column's repetition number. A row with no measures, or with a null
		// timestamp, gives an empty cell.
		List<MesureVariable> listMesureVar = wrapobject.getMapVarMesure().get(colonne.getVar());
		if (listMesureVar != null && !listMesureVar.isEmpty()) {
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			MesureVariable mesureVar = listMesureVar.get(0);
			return mesureVar.getHorodatage() != null ? dateFormat.format(mesureVar.getHorodatage()) : "";
		}
		return "";
	}
	
	private static String getLabelForVariable(WrapperTabulaire element, WrapperColonne colonne) {
		   // A missing map, a variable absent from the map, or a repetition index beyond the list
		   // all give an empty cell.
		   Map<Variable, List<MesureVariable>> map = element.getMapVarMesure();

           if (map == null)
             return "";

           List<MesureVariable> listMesureVar = map.get(colonne.getVar());
           if (listMesureVar != null) {
             // An empty list means the variable is expected but unmeasured. The cell then shows
             // the state code of the most specific element that has one, tried in order:
             // individual, unit plot, sub-block, block, device.
             if (listMesureVar.isEmpty()) {
               if (element.getIndividu() != null && element.getIndividu().getCodeEtat() != null)
                 return element.getIndividu().getCodeEtat().getCode() + "";
               if (element.getParcelleUnitaire() != null && element.getParcelleUnitaire().getCodeEtat() != null)
                 return element.getParcelleUnitaire().getCodeEtat().getCode() + "";
               if (element.getSousBloc() != null && element.getSousBloc().getCodeEtat() != null)
                 return element.getSousBloc().getCodeEtat().getCode() + "";
               if (element.getBloc() != null && element.getBloc().getCodeEtat() != null)
                 return element.getBloc().getCodeEtat().getCode() + "";
               if (element.getDispositif() != null && element.getDispositif().getCodeEtat() != null)
                 return element.getDispositif().getCodeEtat().getCode() + "";
             }
             else if (colonne.getNbRepetition() < listMesureVar.size()) {
               MesureVariable mesureVar = listMesureVar.get(colonne.getNbRepetition());
               return getMesureVariableValeur(mesureVar);
             }
           }

           return "";
	}
	
	/**
	 * Public so other code can render a single measure the same way as the table. A state code on
	 * the measure overrides its value. Otherwise the text depends on the measure's concrete
	 * subclass, and unknown subclasses give an empty string.
	 */
	public static String getMesureVariableValeur(MesureVariable mesureVar) {
		String label;
		if (mesureVar.getCodeEtat() != null) {
            label = String.valueOf(mesureVar.getCodeEtat().getCode());
          }
          else if (mesureVar instanceof MesureVariableAlphanumerique) {
            MesureVariableAlphanumerique mesure = (MesureVariableAlphanumerique) mesureVar;
            label = mesure.getValeur();
          }
          else if (mesureVar instanceof MesureVariableReel) {
            MesureVariableReel mesure = (MesureVariableReel) mesureVar;

            String val;
            // The number of decimals comes from the variable's format string, defaulting to 3. A
            // non-numeric format makes Integer.valueOf throw.
            int format = 3;
            String formatMesure = mesure.getVariable().getFormat();
            if (formatMesure !=null && !formatMesure.isEmpty()) format = Integer.valueOf(mesure.getVariable().getFormat());
            // The pattern is "0." followed by one zero per decimal, e.g. format "2" gives "0.00".
            // With RoundingMode.DOWN, 2.999 becomes "2.99" rather than "3.00". Separators follow
            // the default locale.
            String form = "0.";
            if (format > 0) {
              for (int i = 0; i<format; i++) {
                form += "0";
              }
            }
            DecimalFormat df = new DecimalFormat(form);
            df.setRoundingMode(RoundingMode.DOWN);
            // NaN stands for "no value" and gives a blank cell.
            val = Double.isNaN(mesure.getValeur()) ? ""
                    : String.valueOf(df.format(mesure.getValeur()));
            if ("NaN".equals(val)) {
                val = "";
            }
            label = val;
          }
          else if (mesureVar instanceof MesureVariableEntiere) {
            MesureVariableEntiere mesure = (MesureVariableEntiere) mesureVar;
            // Integer.MIN_VALUE is treated as "no value" and gives a blank cell.
            String val = (mesure.getValeur() == Integer.MIN_VALUE) ? ""
                    : String.valueOf(mesure.getValeur());
            label = val;
          }
          else if (mesureVar instanceof MesureVariableDate) {
            MesureVariableDate mesure = (MesureVariableDate) mesureVar;
            String val = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The "D" pattern prints the day of the year, e.g. the first of February gives 32. It
            // is used when the variable's format is "quantieme".
            SimpleDateFormat dateFormatQ = new SimpleDateFormat("D");

            Calendar cal = Calendar.getInstance();
            if (mesure.getValeur() != null) {
              cal.setTime(mesure.getValeur());
              if (mesure.getVariable().getFormat() == null || mesure.getVariable().getFormat().isEmpty()) {
                // A year equal to 1 is treated as "no date" and gives a blank cell. A non-empty
                // format other than "quantieme" also leaves the cell blank.
                val = (cal.get(Calendar.YEAR) == 1) ? "" : dateFormat
                        .format(mesure.getValeur());
              }
              else {
                if (mesure.getVariable().getFormat().equals("quantieme")) {
                  val = (cal.get(Calendar.YEAR) == 1) ? "" : dateFormatQ
                          .format(mesure.getValeur());
                }
              }
            }
            label = val;
          }
          else if (mesureVar instanceof MesureVariableHeure) {
            MesureVariableHeure mesure = (MesureVariableHeure) mesureVar;
            String val = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            if (mesure.getValeur() != null) {
              // Only hours and minutes are shown; the date part of the value is ignored.
              val = dateFormat.format(mesure.getValeur());
            }
            label = val;
          }
          else if (mesureVar instanceof MesureVariableBooleen) {
            MesureVariableBooleen mesure = (MesureVariableBooleen) mesureVar;
            // Booleans have no unset state here, so every boolean measure shows either Oui or Non.
            String val = (mesure.isValeur()) ? "Oui" : "Non";
            label = val;
          }
          else {
            label = "";
          }
		return label;
	}
	
	/**
	 * Scans every measure of the row for the first one whose generating measure belongs to this
	 * column's generating variable, compared by identity. When several measures match, the map's
	 * iteration order decides which index is shown.
	 */
	private static String getLabelForNomGenere(WrapperTabulaire wrapobject, WrapperColonne colonne) {
		Map<Variable, List<MesureVariable>> map = wrapobject.getMapVarMesure();
        VariableGeneratrice varGen = colonne.getColGeneree().getVariable();
        
		if (map != null) {
            for (Variable var :  map.keySet()) {
                List<MesureVariable> list = map.get(var);
                for (MesureVariable mes : list) {
                    if (mes.getMesureGeneratrice() != null && mes.getMesureGeneratrice().getVariable() == varGen) {
                        if (varGen.getExtension() == TypeExtensionVariableGeneree.ALPHABETIQUE) {
                        	 // Alphabetic extension maps index 1 to A, 2 to B, 3 to C. Other
                        	 // extensions print the index as a number, e.g. "name 3".
                        	 char idx = (char) ('A' + mes.getIndiceGeneratrice() - 1);
                            return varGen.getNomGenere() + " " + idx;
                        } else {
                            return varGen.getNomGenere() + " " + mes.getIndiceGeneratrice();
                        }
                    }
                }
            }
		}
		return "";
	}
	
	private static String getLabelForChampOptionnel(WrapperTabulaire element, WrapperColonne colonne) {
		String label = "";
		// Reads the row's device without a null check, so rows shown in optional-field columns
		// must have a device. A null list of optional fields on the device gives an empty cell.
		List<ChampOptionnel> lChamps = element.getDispositif().getChampsOptionnels();
		if (lChamps == null)
			return "";

        // Each part is rendered for the row's individual and the parts are joined with the
        // column's separator. The separator is added only once the label is non-empty, so leading
        // parts that render as empty add no separator.
        for (AbstractChampOptionnel champs : colonne.getChampOptionnel().getChamps()) {
        	if (label.length() > 0) {
        		label += colonne.getChampOptionnel().getSeparateur();
        	}
            label += ChampsOptionnelsUtil.getChamp(champs, element.getIndividu());
		}
		return label;
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// No custom background: the viewer's default is used for every cell.
		return null;
	}

	@Override
	public Color getForeground(Object element, int columnIndex) {
		// A cell takes the colour of the first measure whose state code propagates and defines a
		// colour. All other cells, including non-variable columns, are drawn in black.
		WrapperTabulaire wrapobject = (WrapperTabulaire) element;
		WrapperColonne colonne = tabulaireComponent.getMapIdxColonne().get(columnIndex);
       if (colonne != null) {
           Variable variable = colonne.getVar();
           if (variable != null) {
           if (wrapobject.getMapVarMesure().containsKey(variable)) {
             List<MesureVariable> mesureVar = wrapobject.getMapVarMesure().get(variable);
             for (MesureVariable mesure : mesureVar) {
               if (mesure.getCodeEtat() != null && mesure.getCodeEtat().getPropagation() != CodeEtatPropagation.AUCUN && mesure.getCodeEtat().getCouleur() != null && !mesure.getCodeEtat().getCouleur().isEmpty()) {
                 Color color = ColorUtil.getColor(mesure.getCodeEtat().getCouleur());
                 // Ignore near-white colours, which would be unreadable
                 if (color != null && (color.getBlue() < 254 || (color.getRed() < 254 && color.getGreen() < 254))) {
                    return color;
                 }
               }
             }
            }
           }
         }
         // Display.getCurrent() is non-null only on the UI thread, where the viewer calls label
         // providers.
         return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);   
	}
}
