/*
 * Sets up a JFace table that shows one row per Cheminement, with four columns: an edit icon, the
 * level, the movement mode as text and icon, and the start corner and start direction as French
 * text and icon. init installs the content provider, the label provider, the column headers, a
 * checkbox editor on the first column only, a cell modifier and a comparator that sorts rows from
 * DISPOSITIF down to INDIVIDU. The label provider gets its icons and labels from the private
 * static helpers at the end of the class. The column titles also serve as column property names,
 * so the cell modifier finds the first column by its empty title.
 */
package fr.lanvatia.adonis.gestioncheminements.util;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.Cheminement;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

import java.util.List;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Utilitaire pour la mise en oeuvre du tableau de definition du cheminement.
 *
 */
public final class CheminementTableUtil {
    
    /**
     * These titles are also given to the viewer as column property names in init. COLUMN0 is
     * empty, so the edit-icon column has no header, and the cell modifier matches that empty
     * string to find the column.
     */
    private static final String COLUMN0 = "";
    private static final String COLUMN1 = "Niveau";
    private static final String COLUMN2 = "Déplacement";
    private static final String COLUMN3 = "Point départ";
    
    /**
     * Constructeur privee de la classe utilitaire.
     */
    private CheminementTableUtil() {
        // Constructeur prive car classe utilitaire
    }
    
    /**
     * Initialise le tableViewer pour la definition des cheminements.
     * @param tableViewer le tableau viewer des cheminements
     */
    public static void init(final TableViewer tableViewer) {
        Table table = tableViewer.getTable();
        
        // The content provider casts the viewer input to List, so setInput must be given a List of
        // Cheminement objects.
        tableViewer.setContentProvider(new CheminementContentProvider());        
        tableViewer.setLabelProvider(new CheminementLabelProvider());

        String[] titles = {COLUMN0, COLUMN1, COLUMN2, COLUMN3};
        // Pixel widths that line up by index with titles. Both arrays must stay the same length,
        // because the loop reads bounds[i] for each title.
        int[] bounds = {25, 150, 150, 250};

        for (int i = 0; i < titles.length; i++) {
            TableColumn column = new TableColumn(table, SWT.LEFT);
            column.setText(titles[i]);
            column.setWidth(bounds[i]);
            column.setResizable(true);
            column.setMoveable(true);
        }
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        
        // Only slot 0 gets an editor. The other slots stay null, so JFace opens no editor on those
        // columns, even though canModify accepts every cell.
        CellEditor[] editors = new CellEditor[titles.length];
        editors[0] = new CheckboxCellEditor(table);
        
        // The titles are used as property names, so the property string the cell modifier receives
        // is one of COLUMN0 to COLUMN3.
        tableViewer.setColumnProperties(titles);
        tableViewer.setCellModifier(new CheminementCellModifier(tableViewer));
        tableViewer.setCellEditors(editors);
        
        // The comparator runs on each refresh, so rows are always sorted by level with the highest
        // level first.
        tableViewer.setComparator(new CheminementViewerComparator());
    }
    
    // ContentProvider
    /**
     * Ensemble des cheminements pour le tableau.
     *
     */
    private static class CheminementContentProvider implements IStructuredContentProvider {
        @Override
        public Object[] getElements(final Object inputElement) {
            return ((List<?>) inputElement).toArray();
        }        
        @Override
        public void dispose() {
        }        
        @Override
        public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
        }
    }
    
    /**
     * Fournisseur d'image et de columns pour le tableau.
     *
     */
    private static class CheminementLabelProvider implements ITableLabelProvider {
        @Override
        public Image getColumnImage(final Object element, final int columnIndex) {
            // Every element is cast to Cheminement, so the input list must hold only Cheminement
            // objects.
            Cheminement chem = (Cheminement) element;
            switch (columnIndex) {
            case 0:
                // Column 0 always shows the edit icon and empty text. Column 1 is text only.
                return IconsRegistry.IMG_EDIT;
            case 1:
                return null;
            case 2:
                return getSensDeplacementImage(chem.getSensDeplacement());
            case 3:
                // The icon depends on the pair of start corner and start direction, not on either
                // one alone.
                return getDepartImage(chem.getPointDepart(), chem.getSensDepart());
            default:
                return null;
            }
        }        
        @Override
        public String getColumnText(final Object element, final int columnIndex) {
            Cheminement chem = (Cheminement) element;
            switch (columnIndex) {
            case 0:
                return "";
            case 1:
                // Concatenating with an empty string turns each value into its String.valueOf
                // form.
                return chem.getNiveau() + "";
            case 2:
                return chem.getSensDeplacement() + "";
            case 3:
                return getDepartText(chem.getPointDepart(), chem.getSensDepart()) + "";
            default:
                return null;
            }
        }        
        @Override
        public void addListener(final ILabelProviderListener listener) {            
        }        
        @Override
        public void dispose() {            
        }        
        @Override
        public boolean isLabelProperty(final Object element, final String property) {
            // Returning false means a property change never triggers a label update. Labels change
            // only through a viewer refresh.
            return false;
        }
        @Override
        public void removeListener(final ILabelProviderListener listener) {
        }
    }
    
    /**
     * Fournir les propriete sur le viewer lors de l edition.
     *
     */
    private static class CheminementCellModifier implements ICellModifier {
        /**
         * This viewer is refreshed after every modification.
         */
        private final Viewer viewer;
        
        /**
         * Constructeur par defaut.
         * @param viewer le viewer a observer
         */
        public CheminementCellModifier(final Viewer viewer) {
            this.viewer = viewer;
        }
        
        @Override
        public boolean canModify(final Object element, final String property) {
            // Every cell reports itself as editable, but only the first column has a CellEditor,
            // so only the checkbox column actually opens.
            return true;
        }

        @Override
        public Object getValue(final Object element, final String property) {

            if (COLUMN0.equals(property)) {
                // The checkbox editor starts unchecked every time editing begins. Any other
                // property has no value.
                return false;
            }
            else {
                return null;
            }
        }

        @Override
        public void modify(Object element, final String property, final Object value) {
            // JFace may pass the table Item instead of the model object, so the Item is unwrapped
            // to its data. The method then refreshes the whole viewer, which redraws and re-sorts
            // every row.
            if (element instanceof Item) {
                element = ((Item) element).getData();
            }

            // Force the viewer to refresh
            viewer.refresh();
        }
    }
    
    /**
     * Ordonnance les cheminements par niveau.
     *
     */
    private static class CheminementViewerComparator extends ViewerComparator {
        /**
         * Set to 0 in the constructor and never changed, so compare always orders rows by level
         * rank.
         */
        private final int propertyIndex;
        private static final int DESCENDING = 1;
        /**
         * Only DESCENDING is defined here, so compare always negates the rank difference.
         */
        private int direction = DESCENDING;
        
        /**
         * Comparateur par defaut.
         */
        public CheminementViewerComparator() {
            this.propertyIndex = 0;
            direction = DESCENDING;
        }
        
        @Override
        public int compare(final Viewer viewer, final Object e1, final Object e2) {
            Cheminement chem1 = (Cheminement) e1;
            Cheminement chem2 = (Cheminement) e2;

            int rc = 0;
            switch (propertyIndex) {
            case 0:
                // Ranks run from 0 to 5, so the subtraction cannot overflow. For example, BLOC (4)
                // against INDIVIDU (1) gives 3, which is negated to -3, so the BLOC row sorts
                // before the INDIVIDU row.
                rc = getIndex(chem1) - getIndex(chem2);
                break;
            default:
                rc = 0;
            }

            // inversion pour un tri par niveau decroissant
            if (direction == DESCENDING) {
                rc = -rc;
            }

            return rc;
        }
        
        /**
         * Definit une valeur pour chaque niveaux.
         * @param chem le chemin
         * @return l'index
         */
        private int getIndex(final Cheminement chem) {
            // Ranks go from the largest unit (DISPOSITIF, 5) to the smallest (INDIVIDU, 1). Any
            // other level, null included, gets 0 and sorts last once the result is reversed.
            if (chem.getNiveau() == TypeUniteParcours.DISPOSITIF) {
                return 5;
            } else if (chem.getNiveau() == TypeUniteParcours.BLOC) {
                return 4;
            } else if (chem.getNiveau() == TypeUniteParcours.SOUS_BLOC) {
                return 3;
            } else if (chem.getNiveau() == TypeUniteParcours.PARCELLE) {
                return 2;
            } else if (chem.getNiveau() == TypeUniteParcours.INDIVIDU) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Creation de l'image du sens de deplacement.
     * @param sensDeplacement le type de deplacement
     * @return l'image correspondant au sens de deplacement
     */
    private static Image getSensDeplacementImage(final SensDeplacement sensDeplacement) {
        Image img = null;
        
        // Each listed SensDeplacement constant maps to its own icon. A constant that is not listed
        // falls to default and returns null, so the cell shows no icon.
        switch (sensDeplacement) {
        case LIBRE:
            img = IconsRegistry.IMG_DEPL_LIBRE;
            break;
        case ALLER_SIMPLE:
            img = IconsRegistry.IMG_DEPL_ALLERSIMPLE;
            break;
        case ALLER_RETOUR:
            img = IconsRegistry.IMG_DEPL_ALLERRETOUR;
            break;
        case SERPENTIN:
            img = IconsRegistry.IMG_DEPL_SERPENTIN;
            break;
        case DEMI_SERPENTIN:
            img = IconsRegistry.IMG_DEPL_DEMISERPENTIN;
            break;
        case GRAPHIQUE:
            img = IconsRegistry.IMG_DEPL_GRAPHIC;
            break;
        case ORDONNANCEUR:
            img = IconsRegistry.IMG_DEPL_ORDONNANCEUR;
            break;
        default:
            break;
        }
        
        return img;
    }

    /**
     * Creation de l'image du type de point de depart.
     * @param pointDepart le point de depart
     * @param sensDepart le sens de depart
     * @return l'image correspondant aux deux type.
     */
    private static Image getDepartImage(final PointDepart pointDepart, final SensDepart sensDepart) {
        // Only eight corner and direction pairs have an icon. Any other pair, such as BAS_DROITE
        // with HAUT_BAS, or a null value, returns null and shows no icon.
        Image img = null;
        
        if (pointDepart == PointDepart.BAS_DROITE && sensDepart == SensDepart.BAS_HAUT) {
            img = IconsRegistry.IMG_SENS_BASDROITE_BASHAUT;
        } else if (pointDepart == PointDepart.BAS_DROITE && sensDepart == SensDepart.DROITE_GAUCHE) {
            img = IconsRegistry.IMG_SENS_BASDROITE_DROITEGAUCHE;
        } else if (pointDepart == PointDepart.BAS_GAUCHE && sensDepart == SensDepart.BAS_HAUT) {
            img = IconsRegistry.IMG_SENS_BASGAUCHE_BASHAUT;
        } else if (pointDepart == PointDepart.BAS_GAUCHE && sensDepart == SensDepart.GAUCHE_DROITE) {
            img = IconsRegistry.IMG_SENS_BASGAUCHE_GAUCHEDROITE;
        } else if (pointDepart == PointDepart.HAUT_DROITE && sensDepart == SensDepart.DROITE_GAUCHE) {
            img = IconsRegistry.IMG_SENS_HAUTDROITE_DROITEGAUCHE;
        } else if (pointDepart == PointDepart.HAUT_DROITE && sensDepart == SensDepart.HAUT_BAS) {
            img = IconsRegistry.IMG_SENS_HAUTDROITE_HAUTBAS;
        } else if (pointDepart == PointDepart.HAUT_GAUCHE && sensDepart == SensDepart.GAUCHE_DROITE) {
            img = IconsRegistry.IMG_SENS_HAUTGAUCHE_GAUCHEDROITE;
        } else if (pointDepart == PointDepart.HAUT_GAUCHE && sensDepart == SensDepart.HAUT_BAS) {
            img = IconsRegistry.IMG_SENS_HAUTGAUCHE_HAUTBAS;
        }
        
        return img;
    }
    
    /**
     * Creation du label du type de point de depart (texte descriptif).
     * @param pointDepart le point de depart
     * @param sensDepart le sens de depart
     * @return le label correspondant aux deux type.
     */
    private static String getDepartText(final PointDepart pointDepart, final SensDepart sensDepart) {
        // The label is built in two parts: first the corner, then the direction appended to it.
        // For example, HAUT_GAUCHE with GAUCHE_DROITE gives "En haut à gauche et de gauche à
        // droite". If neither value matches, the label stays "Sans objet". An unmatched corner
        // with a matched direction gives "Sans objet et de bas en haut".
        String str = "Sans objet";
        if (pointDepart == PointDepart.BAS_DROITE) {
            str = "En bas à droite";
        } else if (pointDepart == PointDepart.BAS_GAUCHE) {
            str = "En bas à gauche";
        } else if (pointDepart == PointDepart.HAUT_DROITE) {
            str = "En haut à droite";
        } else if (pointDepart == PointDepart.HAUT_GAUCHE) {
            str = "En haut à gauche";
        }
        
        // The direction part is appended only when a direction matches, so a corner without a
        // direction gives just the corner phrase.
        if (sensDepart == SensDepart.BAS_HAUT) {
            str += " et de bas en haut";
        } else if (sensDepart == SensDepart.HAUT_BAS) {
            str += " et de haut en bas";
        } else if (sensDepart == SensDepart.DROITE_GAUCHE) {
            str += " et de droite à gauche";
        } else if (sensDepart == SensDepart.GAUCHE_DROITE) {
            str += " et de gauche à droite";
        }
        
        return str;
    }
}
