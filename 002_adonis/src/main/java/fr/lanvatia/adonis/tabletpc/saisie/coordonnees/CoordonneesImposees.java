/*
 * Row that shows the current business object between previous and next arrow buttons, plus a
 * button that toggles a tooltip with the route held in the inherited coords. The arrows ask the
 * SaisiePageManager to move to another object, and printing is switched off while they do. When
 * the input zone is a form (or, for the next arrow, a control composite), its measures are
 * validated first and an invalid entry keeps the user on the current object. setCoordonnees reads
 * coords, so setDeplacementCoords must be called before it for the direction button to show.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.tabletpc.common.SaisieManager;
import fr.lanvatia.adonis.tabletpc.saisie.SaisiePageManager;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.AbstractZoneSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.ControleComposite;
import fr.lanvatia.adonis.tabletpc.saisie.zonesaisie.SaisieFormulaireComposite;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CoordonneesImposees extends AbstractZoneCoordonnees {

    private final SaisiePageManager pageManager;
    private final Button minusBtn;
    private final Label idLbl;
    private final Button plusBtn;
    private final Button btnDirection;

    public CoordonneesImposees(final Composite parent, final int style, final SaisiePageManager pageManager) {
        super(parent, style);
        this.pageManager = pageManager;

        // Display.getCurrent() only returns a display on the UI thread, so this constructor is
        // expected to run there.
        final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

        setLayout(new GridLayout());

        final Composite container = toolkit.createComposite(this, SWT.NONE);
        // Five columns, filled in creation order: previous arrow, id label, next arrow, empty
        // spacer, direction button.
        final GridLayout gridLayout = new GridLayout(5, false);
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 2;
        gridLayout.marginTop = 0;
        gridLayout.marginRight = 10;
        gridLayout.marginLeft = 10;
        gridLayout.horizontalSpacing = 10;
        container.setLayout(gridLayout);

        final Font font = new Font(getDisplay(), "Tahoma", 12, SWT.BOLD);

        minusBtn = toolkit.createButton(container, "", SWT.NONE);
        final GridData gd_button = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_button.widthHint = 50;
        gd_button.heightHint = 50;
        minusBtn.setLayoutData(gd_button);
        minusBtn.setFont(font);
        minusBtn.setImage(IconsRegistry.IMG_LEFT_BLUE);

        // Placé dans une variable de classe car change à chaque appel de setCoordonnees() en fonction de l'Objet Métier.
        idLbl = toolkit.createLabel(container, "", SWT.NONE);
        idLbl.setAlignment(SWT.CENTER);
        final GridData gd_label = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        // The fixed 300-pixel width hint keeps both arrows in the same place whatever the length
        // of the object's text.
        gd_label.widthHint = 300;
        idLbl.setLayoutData(gd_label);
        idLbl.setFont(font);

        plusBtn = toolkit.createButton(container, "", SWT.NONE);
        final GridData gd_button_1 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_button_1.widthHint = 50;
        gd_button_1.heightHint = 50;
        plusBtn.setLayoutData(gd_button_1);
        plusBtn.setFont(font);
        plusBtn.setImage(IconsRegistry.IMG_RIGHT_BLUE);

        // Composite dummy permettant de centrer Id horizontalement
        final Composite composite2 = toolkit.createComposite(container, SWT.NONE);
        final GridData gd_composite2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_composite2.heightHint = 50;
        composite2.setLayoutData(gd_composite2);

        btnDirection = toolkit.createButton(container, "", SWT.NO_FOCUS);
        final GridData gd_btnDirection = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_btnDirection.widthHint = 50;
        gd_btnDirection.heightHint = 50;
        btnDirection.setLayoutData(gd_btnDirection);
        btnDirection.setImage(IconsRegistry.IMG_CHANGEMENT_DIRECTION);

        // Tooltip permettant d'afficher le parcours pour aller à l'objet métier.
        final DeplacementTooltip tooltip = new DeplacementTooltip(btnDirection);
        // Toggles on each click: a visible tooltip is hidden, otherwise it is shown only if a
        // route was set, so a click with coords null does nothing.
        final SelectionAdapter tooltipGestion = new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                if (tooltip.isVisible()) {
                    tooltip.hide();
                    System.out.println("Hide");
                } else {
                    if (coords != null) {
                        tooltip.showCoords(coords);
                        System.out.println("Show");
                    }
                }
            }
        };
        btnDirection.addSelectionListener(tooltipGestion);
        btnDirection.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(final KeyEvent e) {
                // Any key except Return or keypad Enter closes the tooltip.
                if (e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
                    tooltip.hide();
                }
            }
        });

        // Draws the borders of the container's children and applies the toolkit's look to this
        // composite.
        toolkit.paintBordersFor(container);
        toolkit.adapt(this);

        addListeners();
    }

    private void addListeners() {
        minusBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // Printing is turned back on at the end whether or not validation lets the move
                // happen.
                pageManager.disablePrint();
                final AbstractZoneSaisie zoneSaisie = pageManager.getSaisieWidget().getZoneSaisie();
                // Only a form zone is validated here, with its measure controllers. Any other zone
                // moves back without a check.
                if (zoneSaisie instanceof SaisieFormulaireComposite) {
                    // Vérifier que toutes les mesures saisies sont valides.
                    final boolean valid = zoneSaisie.validerSaisie(SaisieManager.getInstance().getObjetMetierCurrent(),
                            ((SaisieFormulaireComposite) zoneSaisie).getMesureControllers());
                    // On a failed validation no move is made, so the user stays on the current
                    // object to correct it.
                    if (valid) {
                        pageManager.previousObjetMetier();
                    }
                } else {
                    pageManager.previousObjetMetier();
                }
                pageManager.enablePrint();
            }
        });

        plusBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                pageManager.disablePrint();
                final AbstractZoneSaisie zoneSaisie = pageManager.getSaisieWidget().getZoneSaisie();

                // The next arrow validates both form and control zones before moving, and any
                // other zone moves without a check.
                if (zoneSaisie instanceof SaisieFormulaireComposite) {
                    // Vérifier que toutes les mesures saisies sont valides.
                    final boolean valid = zoneSaisie.validerSaisie(SaisieManager.getInstance().getObjetMetierCurrent(),
                            ((SaisieFormulaireComposite) zoneSaisie).getMesureControllers());
                    if (valid) {
                        pageManager.nextObjetMetier();
                    }
                } else if (zoneSaisie instanceof ControleComposite) {
                    // Vérifier que toutes les mesures saisies sont valides.
                    final boolean valid = zoneSaisie.validerSaisie(SaisieManager.getInstance().getObjetMetierCurrent(), new ArrayList<>());
                    if (valid) {
                        pageManager.nextObjetMetier();
                    }
                } else {
                    pageManager.nextObjetMetier();
                }
                pageManager.enablePrint();
            }
        });
    }

    @Override
    public void setCoordonnees(final ObjetMetier obj) {
        // Affiche le bouton pour aller à l'objet métier si on en avait définit un lors de l'appel de setDeplacementCoords.
        btnDirection.setVisible(coords != null);
        // The label joins the runtime class's simple name and the provider's text, e.g. an object
        // of class Bloc labelled "3" shows "Bloc 3".
        idLbl.setText(obj.getClass().getSimpleName() + " " + AdonisLabelProvider.getInstance().getText(obj));
    }

    /**
     * Both are left empty here, so the arrow buttons keep their current state whatever the caller
     * asks.
     */
    @Override
    public void disable() {
    }

    @Override
    public void enable() {
    }
}
