/*
 * Zone for choosing a number within a unit type: a label shows the type, and minus and plus
 * buttons step the editable number field. The field and the num field are kept in step by a modify
 * listener, which accepts integers and puts back the last good value otherwise. setCoordonnees
 * fills the type and number from a business object, while setTypeUniteParcours sets the type and
 * resets the number to 0. Callers read the result through getNum and getType.
 */
package fr.lanvatia.adonis.tabletpc.saisie.coordonnees;

import fr.lanvatia.adonis.core.rcp.AdonisLabelProvider;
import fr.lanvatia.adonis.core.util.DispositifUtil;
import fr.lanvatia.adonis.core.util.StringUtil;
import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.modeleMetier.conceptsDeBase.ObjetMetier;
import fr.lanvatia.adonis.modeleMetier.plateforme.TypeUniteParcours;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class CoordonneesNum extends AbstractZoneCoordonnees {

    private final Text numeroTxt;
    private final Label niveauLbl;
    private final Button minusBtn;
    private final Button plusBtn;

    /**
     * Last value accepted from the field or the buttons, 0 until anything is set, and read by
     * getNum instead of re-parsing the text.
     */
    private int num;
    private TypeUniteParcours type;

    /**
     * Create the composite.
     *
     * @param parent
     * @param style
     */
    public CoordonneesNum(final Composite parent, final int style) {
        super(parent, style);

        final FormToolkit toolkit = new FormToolkit(Display.getCurrent());

        setLayout(new GridLayout());

        final Composite container = toolkit.createComposite(this, SWT.NONE);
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

        // Label, minus, field and plus are created in that order, so they take the first four of
        // the five grid columns.
        niveauLbl = toolkit.createLabel(container, "", SWT.NONE);
        niveauLbl.setAlignment(SWT.CENTER);
        final GridData gd_label = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
        gd_label.widthHint = 225;
        niveauLbl.setLayoutData(gd_label);
        niveauLbl.setFont(font);

        minusBtn = toolkit.createButton(container, "", SWT.NONE);
        final GridData gd_minusBtn = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        gd_minusBtn.widthHint = 50;
        gd_minusBtn.heightHint = 50;
        minusBtn.setLayoutData(gd_minusBtn);
        minusBtn.setFont(font);
        minusBtn.setImage(IconsRegistry.IMG_LEFT_BLUE);

        numeroTxt = toolkit.createText(container, "", SWT.CENTER | SWT.BORDER);
        final GridData gd_numeroTxt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_numeroTxt.widthHint = 50;
        numeroTxt.setLayoutData(gd_numeroTxt);
        numeroTxt.setFont(font);

        plusBtn = toolkit.createButton(container, "", SWT.NONE);
        final GridData gd_plusBtn = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_plusBtn.widthHint = 50;
        gd_plusBtn.heightHint = 50;
        plusBtn.setLayoutData(gd_plusBtn);
        plusBtn.setFont(font);
        plusBtn.setImage(IconsRegistry.IMG_RIGHT_BLUE);

        toolkit.paintBordersFor(container);
        toolkit.adapt(this);

        addListeners();
    }

    private void addListeners() {
        numeroTxt.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(final ModifyEvent e) {
                // Every setText call made elsewhere in this class comes back through here, e.g.
                // plus at 4 writes "5" and this listener parses 5 again. Text that
                // StringUtil.isInteger rejects is replaced by the last good num, and that setText
                // fires the listener once more with a valid integer, which ends the loop.
                final String txt = numeroTxt.getText();
                if (StringUtil.isInteger(txt)) {
                    num = Integer.parseInt(txt);
                } else {
                    numeroTxt.setText(num + "");
                }
            }
        });

        minusBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The minus button stops at 0: at num 0 a click changes nothing.
                if (num > 0) {
                    num--;
                    numeroTxt.setText(num + "");
                }
            }
        });

        plusBtn.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {
                // The plus button has no upper bound.
                num++;
                numeroTxt.setText(num + "");
            }
        });

    }

    @Override
    public void disable() {
        // Only the three input widgets are turned off; the type label stays as it is.
        numeroTxt.setEnabled(false);
        minusBtn.setEnabled(false);
        plusBtn.setEnabled(false);
    }

    @Override
    public void enable() {
        numeroTxt.setEnabled(true);
        minusBtn.setEnabled(true);
        plusBtn.setEnabled(true);
    }

    @Override
    public void setCoordonnees(final ObjetMetier obj) {
        // The object's number is written to the field, and the modify listener then copies it into
        // num.
        type = DispositifUtil.getTypeUniteParcours(obj);
        niveauLbl.setText(AdonisLabelProvider.getInstance().getText(type));
        numeroTxt.setText(obj.getNumero() + "");
    }

    @Override
    public void setTypeUniteParcours(final TypeUniteParcours typeUnite) {
        // Writing "0" to the field also sets num to 0 through the modify listener.
        type = typeUnite;
        niveauLbl.setText(AdonisLabelProvider.getInstance().getText(type));
        numeroTxt.setText("0");
    }

    public int getNum() {
        return num;
    }

    public TypeUniteParcours getType() {
        return type;
    }
}
