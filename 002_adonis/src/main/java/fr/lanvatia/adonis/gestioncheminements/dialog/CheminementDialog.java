/*
 * A modal SWT dialog that lets the user pick a movement mode for a path and, for the directional
 * modes, a start corner plus a direction. Callers preset current values through the three setters,
 * then call open(). open() builds the shell, fills both combos, shows the preset values and blocks
 * in an event loop until the shell is disposed. The two selection listeners write the user's
 * choices into the shared fields sensDeplacement, pointDepart and sensDepart. Confirm copies those
 * fields into the returned array, while Cancel returns null. The start row is shown or hidden
 * again every time the movement mode changes.
 */
package fr.lanvatia.adonis.gestioncheminements.dialog;

import fr.lanvatia.adonis.core.util.ui.DialogUtil;
import fr.lanvatia.adonis.gestioncheminements.util.ImageCombo;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.PointDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDepart;
import fr.lanvatia.adonis.modeleMetier.projetDeSaisie.cheminement.SensDeplacement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

/**
 * <b>CheminementDialog</b><br>
 * Modélise un dialog pour définir les propriétés du cheminement.
 */
public class CheminementDialog
    extends Dialog
{
    /**
     * Only getConstanteText returns this label, for the AUCUN/AUCUN pair. It is never added to
     * departCombo, so getIndexDepart falls back to index 0 for it.
     */
    private static final String SENS_AUCUN = "Sans objet";
    /**
     * Each label is both displayed text and a lookup key. getConstanteText turns an enum pair into
     * a label and DepartSelectionListener turns the label back, so the eight pairs in those two
     * methods must stay matched.
     */
    private static final String SENS_BASDROITE_BASHAUT = "En bas à droite, et de bas en haut";
    private static final String SENS_BASDROITE_DROITEGAUCHE = "En bas à droite, et de droite à gauche";
    private static final String SENS_BASGAUCHE_BASHAUT = "En bas à gauche, et de bas en haut";
    private static final String SENS_BASGAUCHE_GAUCHEDROITE = "En bas à gauche, et de gauche à droite";
    private static final String SENS_HAUTDROITE_DROITEGAUCHE = "En haut à droite, et de droite à gauche";
    private static final String SENS_HAUTDROITE_HAUTBAS = "En haut à droite, et de haut en bas";
    private static final String SENS_HAUTGAUCHE_GAUCHEDROITE = "En haut à gauche, et de gauche à droite";
    private static final String SENS_HAUTGAUCHE_HAUTBAS = "En haut à gauche, et de haut en bas";
    private Shell shell;
    private ImageCombo sensDeplCombo;
    private Label lblDepart;
    private ImageCombo departCombo;
    /**
     * Stays null until Confirm fills it, and open() returns it as is. Closing with the window's
     * close button leaves it null on a first call.
     */
    private Object[] properties;
    /**
     * Decides whether the four directional movement modes are offered in sensDeplCombo.
     */
    private final TypeUniteParcours typeNiveau;
    /**
     * The three fields below hold the current choice. They are set by the setters before open()
     * and afterwards by the combo listeners and setDepartComboVisible.
     */
    private SensDeplacement sensDeplacement;
    private PointDepart pointDepart;
    private SensDepart sensDepart;

    /**
     * @param parent
     *            le shell parent
     * @param typeNiveau
     *            le niveau sur lequel s'appuie le cheminement
     */
    public CheminementDialog(Shell parent, TypeUniteParcours typeNiveau) {
        // APPLICATION_MODAL blocks input to the application's other windows while the dialog is
        // open.
        super(parent, SWT.CLOSE | SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);
        setText("Propriétés d'un cheminement");
        this.typeNiveau = typeNiveau;
    }

    /**
     * @return 3 objets: SensDeplacement, PointDepart, la SensDepart
     */
    public Object[] open() {
        // Must run before shell.open(), because the shell is created there.
        createContents();
        shell.open();
        shell.layout();
        Display display = getParent().getDisplay();
        // Blocks until a button handler or the window's close button disposes the shell. Only then
        // is properties read.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return properties;
    }

    /**
     * Create contents of the dialog.
     */
    private void createContents() {
        shell = new Shell(getParent(), getStyle());
        // This size is replaced by shell.pack() at the end of createContents.
        shell.setSize(450, 180);
        shell.setImage(IconsRegistry.IMG_DEPL_LIBRE);
        shell.setText(getText());
        // Two columns: the labels go right-aligned on the left, and the widgets fill the right.
        GridLayout glShell = new GridLayout(2, false);
        glShell.marginBottom = 5;
        glShell.verticalSpacing = 15;
        glShell.marginTop = 5;
        shell.setLayout(glShell);

        Label lblSensDep = new Label(shell, SWT.NONE);
        lblSensDep.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblSensDep.setText("Sens de déplacement : * ");

        sensDeplCombo = new ImageCombo(shell, SWT.READ_ONLY | SWT.BORDER);
        sensDeplCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        sensDeplCombo.addSelectionListener(new SensDepSelectionListener());

        lblDepart = new Label(shell, SWT.NONE);
        lblDepart.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblDepart.setText("Point de départ : * ");

        departCombo = new ImageCombo(shell, SWT.READ_ONLY | SWT.BORDER);
        departCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        departCombo.addSelectionListener(new DepartSelectionListener());

        // An empty placeholder fills the left cell, so the button row lands in the right column
        // under the combos.
        new Label(shell, SWT.NONE);

        Composite composite = new Composite(shell, SWT.NONE);
        composite.setLayout(new FillLayout(SWT.HORIZONTAL));
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        Button btnConfirmer = new Button(composite, SWT.NONE);
        btnConfirmer.setText("Confirmer");
        btnConfirmer.setImage(IconsRegistry.IMG_CONFIRM);
        btnConfirmer.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Takes the fields as they are at click time. For LIBRE, GRAPHIQUE and
                // ORDONNANCEUR the two start fields are AUCUN. Any entry can be null if nothing
                // was preset or chosen.
                properties = new Object[] {
                        sensDeplacement,
                        pointDepart,
                        sensDepart
                };
                shell.dispose();
            }
        });

        Button btnAnnuler = new Button(composite, SWT.NONE);
        btnAnnuler.setText("Annuler");
        btnAnnuler.setImage(IconsRegistry.IMG_CANCEL);
        btnAnnuler.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // A null result tells the caller the user cancelled.
                properties = null;
                shell.dispose();
            }
        });

        // On alimente les combos et on positionne la sélection
        setCombosInput();
        // Must follow setCombosInput, since the selection is found by searching the items just
        // added.
        setFieldSelection();
        shell.pack();
        // Runs after pack() so the centering uses the final size.
        DialogUtil.placeDialogInCenter(getParent(), shell);
    }

    /**
     * Remplit les combos des sens de déplacement et des points de départ.
     */
    private void setCombosInput() {
        sensDeplCombo.add(IconsRegistry.IMG_DEPL_LIBRE, SensDeplacement.LIBRE.getName());
        sensDeplCombo.add(IconsRegistry.IMG_DEPL_GRAPHIC, SensDeplacement.GRAPHIQUE.getName());
        sensDeplCombo.add(IconsRegistry.IMG_DEPL_ORDONNANCEUR, SensDeplacement.ORDONNANCEUR.getName());
        // Only PARCELLE and INDIVIDU levels get all seven modes, and other levels get three. A
        // preset such as SERPENTIN on another level is then not found, and no mode is selected.
        if (typeNiveau == TypeUniteParcours.PARCELLE || typeNiveau == TypeUniteParcours.INDIVIDU) {
            sensDeplCombo.add(IconsRegistry.IMG_DEPL_ALLERSIMPLE, SensDeplacement.ALLER_SIMPLE.getName());
            sensDeplCombo.add(IconsRegistry.IMG_DEPL_ALLERRETOUR, SensDeplacement.ALLER_RETOUR.getName());
            sensDeplCombo.add(IconsRegistry.IMG_DEPL_SERPENTIN, SensDeplacement.SERPENTIN.getName());
            sensDeplCombo.add(IconsRegistry.IMG_DEPL_DEMISERPENTIN, SensDeplacement.DEMI_SERPENTIN.getName());
        }

        // The order of these additions fixes the indices that getIndexDepart returns. The first
        // item, index 0, is also its fallback.
        departCombo.add(IconsRegistry.IMG_SENS_BASDROITE_BASHAUT, SENS_BASDROITE_BASHAUT);
        departCombo.add(IconsRegistry.IMG_SENS_BASDROITE_DROITEGAUCHE, SENS_BASDROITE_DROITEGAUCHE);
        departCombo.add(IconsRegistry.IMG_SENS_BASGAUCHE_BASHAUT, SENS_BASGAUCHE_BASHAUT);
        departCombo.add(IconsRegistry.IMG_SENS_BASGAUCHE_GAUCHEDROITE, SENS_BASGAUCHE_GAUCHEDROITE);
        departCombo.add(IconsRegistry.IMG_SENS_HAUTDROITE_DROITEGAUCHE, SENS_HAUTDROITE_DROITEGAUCHE);
        departCombo.add(IconsRegistry.IMG_SENS_HAUTDROITE_HAUTBAS, SENS_HAUTDROITE_HAUTBAS);
        departCombo.add(IconsRegistry.IMG_SENS_HAUTGAUCHE_GAUCHEDROITE, SENS_HAUTGAUCHE_GAUCHEDROITE);
        departCombo.add(IconsRegistry.IMG_SENS_HAUTGAUCHE_HAUTBAS, SENS_HAUTGAUCHE_HAUTBAS);
    }

    /**
     * Sélectionne dans les combos les valeurs courantes.
     */
    private void setFieldSelection() {
        // Runs first because it normalizes the start fields. For example, a preset of LIBRE with
        // BAS_GAUCHE/GAUCHE_DROITE becomes AUCUN/AUCUN before any selection.
        setDepartComboVisible();
        int index;
        if (sensDeplacement != null) {
            index = getIndexSensDeplacement(sensDeplacement);
            if (index != -1) {
                sensDeplCombo.select(index);
            }
        }
        // After normalization, a non-directional mode gives AUCUN/AUCUN. That pair maps to "Sans
        // objet", which is absent from the combo, so index 0 is selected on the hidden combo.
        if (sensDepart != null && pointDepart != null) {
            index = getIndexDepart(pointDepart, sensDepart);
            departCombo.select(index);
        }
    }

    /**
     * Affiche ou masque le choix du point de départ selon le sens de déplacement.
     */
    private void setDepartComboVisible() {
        // A null sensDeplacement is not one of these three, so it takes the else branch and shows
        // the start row.
        if (sensDeplacement == SensDeplacement.LIBRE || sensDeplacement == SensDeplacement.ORDONNANCEUR
            || sensDeplacement == SensDeplacement.GRAPHIQUE) {
            departCombo.setVisible(false);
            lblDepart.setVisible(false);
            pointDepart = PointDepart.AUCUN;
            sensDepart = SensDepart.AUCUN;
        } else {
            departCombo.setVisible(true);
            lblDepart.setVisible(true);
            // AUCUN is replaced by the default, which is the first item. For example, switching
            // from LIBRE to SERPENTIN turns AUCUN/AUCUN into BAS_DROITE/BAS_HAUT and selects index
            // 0.
            if (pointDepart == PointDepart.AUCUN) {
                pointDepart = PointDepart.BAS_DROITE;
            }
            if (sensDepart == SensDepart.AUCUN) {
                sensDepart = SensDepart.BAS_HAUT;
            }
            // If nothing was preset, the fields are still null and no start item is selected.
            if (pointDepart != null && sensDepart != null) {
                departCombo.select(getIndexDepart(pointDepart, sensDepart));
            }
        }
    }

    /**
     * @param pointDep
     *            le point depart
     * @param sensDep
     *            le sens depart
     * @return l'index dans la combo
     */
    private int getIndexDepart(PointDepart pointDep, SensDepart sensDep) {
        // A linear search that compares each item's text with the label built for the pair.
        int index = 0;
        for (TableItem item : departCombo.getItems()) {
            if (item.getText().equals(getConstanteText(pointDep, sensDep))) {
                return index;
            } else {
                index++;
            }
        }
        // Returns 0 rather than -1 when nothing matches. For example, BAS_DROITE with HAUT_BAS
        // gets label "", so the first item is selected while the fields keep the unmatched pair.
        return 0;
    }

    /**
     * @param pointDep le point depart
     * @param sensDep le sens depart
     * @return le libellé correspondant
     */
    private String getConstanteText(PointDepart pointDep, SensDepart sensDep) {
        // Any pair not listed below, including a null value, yields this empty label.
        String text = "";
        if (pointDep == PointDepart.BAS_DROITE && sensDep == SensDepart.BAS_HAUT) {
            text = SENS_BASDROITE_BASHAUT;
        } else if (pointDep == PointDepart.BAS_DROITE && sensDep == SensDepart.DROITE_GAUCHE) {
            text = SENS_BASDROITE_DROITEGAUCHE;
        } else if (pointDep == PointDepart.BAS_GAUCHE && sensDep == SensDepart.BAS_HAUT) {
            text = SENS_BASGAUCHE_BASHAUT;
        } else if (pointDep == PointDepart.BAS_GAUCHE && sensDep == SensDepart.GAUCHE_DROITE) {
            text = SENS_BASGAUCHE_GAUCHEDROITE;
        } else if (pointDep == PointDepart.HAUT_DROITE && sensDep == SensDepart.DROITE_GAUCHE) {
            text = SENS_HAUTDROITE_DROITEGAUCHE;
        } else if (pointDep == PointDepart.HAUT_DROITE && sensDep == SensDepart.HAUT_BAS) {
            text = SENS_HAUTDROITE_HAUTBAS;
        } else if (pointDep == PointDepart.HAUT_GAUCHE && sensDep == SensDepart.GAUCHE_DROITE) {
            text = SENS_HAUTGAUCHE_GAUCHEDROITE;
        } else if (pointDep == PointDepart.HAUT_GAUCHE && sensDep == SensDepart.HAUT_BAS) {
            text = SENS_HAUTGAUCHE_HAUTBAS;
        } else if (pointDep == PointDepart.AUCUN && sensDep == SensDepart.AUCUN) {
            text = SENS_AUCUN;
        }
        return text;
    }

    /**
     * @param sensDepl le sens de déplacement
     * @return l'index dans la combo, -1 si absent
     */
    private int getIndexSensDeplacement(SensDeplacement sensDepl) {
        // Matches the text shown in the combo against the enum's display name.
        int index = 0;
        for (TableItem item : sensDeplCombo.getItems()) {
            if (item.getText().equals(sensDepl.getName())) {
                return index;
            } else {
                index++;
            }
        }
        // setFieldSelection reads -1 as "leave the combo unselected".
        return -1;
    }

    /**
     * @param sensDeplacement le sens de déplacement à appliquer
     */
    public void setSensDeplacement(SensDeplacement sensDeplacement) {
        // The three setters only affect the display if they are called before open(). After that,
        // the combos are not refreshed from them.
        this.sensDeplacement = sensDeplacement;
    }

    /**
     * @param pointDepart le point de départ à appliquer
     */
    public void setPointDepart(PointDepart pointDepart) {
        this.pointDepart = pointDepart;
    }

    /**
     * @param sensDepart le sens de départ à appliquer
     */
    public void setSensDepart(SensDepart sensDepart) {
        this.sensDepart = sensDepart;
    }

    /**
     * <b>DepartSelectionListener</b><br>
     * L'écouteur de la combo du point de départ.
     */
    private class DepartSelectionListener
        implements SelectionListener
    {

        /**
         * Only a plain selection updates the state, so default selection does nothing.
         */
        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            /* Rien a faire */
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // The inverse of getConstanteText: the selected label is mapped back to its start
            // corner and direction.
            int index = departCombo.getSelectionIndex();
            String item = departCombo.getItem(index);
            if (item.equals(SENS_BASDROITE_BASHAUT)) {
                pointDepart = PointDepart.BAS_DROITE;
                sensDepart = SensDepart.BAS_HAUT;
            } else if (item.equals(SENS_BASDROITE_DROITEGAUCHE)) {
                pointDepart = PointDepart.BAS_DROITE;
                sensDepart = SensDepart.DROITE_GAUCHE;
            } else if (item.equals(SENS_BASGAUCHE_BASHAUT)) {
                pointDepart = PointDepart.BAS_GAUCHE;
                sensDepart = SensDepart.BAS_HAUT;
            } else if (item.equals(SENS_BASGAUCHE_GAUCHEDROITE)) {
                pointDepart = PointDepart.BAS_GAUCHE;
                sensDepart = SensDepart.GAUCHE_DROITE;
            } else if (item.equals(SENS_HAUTDROITE_DROITEGAUCHE)) {
                pointDepart = PointDepart.HAUT_DROITE;
                sensDepart = SensDepart.DROITE_GAUCHE;
            } else if (item.equals(SENS_HAUTDROITE_HAUTBAS)) {
                pointDepart = PointDepart.HAUT_DROITE;
                sensDepart = SensDepart.HAUT_BAS;
            } else if (item.equals(SENS_HAUTGAUCHE_GAUCHEDROITE)) {
                pointDepart = PointDepart.HAUT_GAUCHE;
                sensDepart = SensDepart.GAUCHE_DROITE;
            } else if (item.equals(SENS_HAUTGAUCHE_HAUTBAS)) {
                pointDepart = PointDepart.HAUT_GAUCHE;
                sensDepart = SensDepart.HAUT_BAS;
            } else {
                pointDepart = PointDepart.AUCUN;
                sensDepart = SensDepart.AUCUN;
            }
        }
    }

    /**
     * <b>SensDepSelectionListener</b><br>
     * L'écouteur de la combo du sens de déplacement.
     */
    private class SensDepSelectionListener
        implements SelectionListener
    {

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            /* Rien a faire */
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Maps the selected display name back to its SensDeplacement value by comparing it
            // with each getName().
            int index = sensDeplCombo.getSelectionIndex();
            String item = sensDeplCombo.getItem(index);

            // On analyse le contenu
            if (item.equals(SensDeplacement.LIBRE.getName())) {
                sensDeplacement = SensDeplacement.LIBRE;
            } else if (item.equals(SensDeplacement.GRAPHIQUE.getName())) {
                sensDeplacement = SensDeplacement.GRAPHIQUE;
            } else if (item.equals(SensDeplacement.ORDONNANCEUR.getName())) {
                sensDeplacement = SensDeplacement.ORDONNANCEUR;
            } else if (item.equals(SensDeplacement.ALLER_SIMPLE.getName())) {
                sensDeplacement = SensDeplacement.ALLER_SIMPLE;
            } else if (item.equals(SensDeplacement.ALLER_RETOUR.getName())) {
                sensDeplacement = SensDeplacement.ALLER_RETOUR;
            } else if (item.equals(SensDeplacement.SERPENTIN.getName())) {
                sensDeplacement = SensDeplacement.SERPENTIN;
            } else if (item.equals(SensDeplacement.DEMI_SERPENTIN.getName())) {
                sensDeplacement = SensDeplacement.DEMI_SERPENTIN;
            } else {
                // An unrecognized name yields null, which setDepartComboVisible then treats like a
                // directional mode.
                sensDeplacement = null;
            }
            // Must run after each mode change, so the start row is shown or hidden and AUCUN
            // values become the defaults or are forced back to AUCUN.
            setDepartComboVisible();
        }
    }
}
