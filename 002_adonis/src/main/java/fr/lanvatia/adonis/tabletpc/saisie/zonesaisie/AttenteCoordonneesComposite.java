package fr.lanvatia.adonis.tabletpc.saisie.zonesaisie;

import fr.lanvatia.adonis.icons.IconsRegistry;
import fr.lanvatia.adonis.tabletpc.saisie.ActivatorSaisie;
import fr.lanvatia.adonis.tabletpc.saisie.SaisieWidget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * "Controleur" de la page de saisie dans le cas d'une attente de validation de coordonnées GPS.
 */
public class AttenteCoordonneesComposite extends AbstractZoneSaisie {
    /**
     * Listener sur le bouton de validation, qui appelle la méthode <i>validateCoordonnees</i> du widget de saisie.
     */
    private final class ValiderSelection extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent e) {
            saisieWidget.validateCoordonnees();
        }
    }

    private final Button bouttonValider;

    private final SaisieWidget saisieWidget;

    /**
     * Crée un nouveau composite de "contrôle" pour la page de saisie de fiche, dans le cas ou l'on doive attendre la
     * validation de coordonnées GPS.
     * 
     * @param parent
     *            le composite parent
     * @param toolkit
     *            peut être null
     * @param style
     *            le style SWT
     * @param widget
     *            le widget de saisie à notifier lors de la validation
     */
    public AttenteCoordonneesComposite(final Composite parent, final FormToolkit toolkit, final int style,
            final SaisieWidget widget) {
        // No page manager is passed, so inherited code using pageManager, such as validerSaisie,
        // cannot be used from here.
        super(parent, style, null);
        saisieWidget = widget;
        this.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));

        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.marginRight = 25;
        gridLayout.marginLeft = 25;
        gridLayout.marginBottom = 25;
        gridLayout.marginTop = 25;
        this.setLayout(gridLayout);


        Composite gpBoutons = null;
        // The toolkit is optional; without it a plain SWT composite is used.
        if (toolkit != null) {
            gpBoutons = toolkit.createComposite(this);
        }
        else {
            gpBoutons = new Composite(this, SWT.NONE);
        }


        gpBoutons.setLayout(new GridLayout());
        bouttonValider = new Button(gpBoutons, SWT.PUSH);
        GridData gd_bouttonValider = new GridData();
        gd_bouttonValider.heightHint = 40;
        gd_bouttonValider.widthHint = 150;
        bouttonValider.setLayoutData(gd_bouttonValider);
        bouttonValider.setText("Valider");
        // If the icon class cannot be loaded, the error is caught before the listener is attached,
        // so the button is still shown but does nothing.
        try {
            bouttonValider.setImage(IconsRegistry.IMG_CONFIRM);
            bouttonValider.addSelectionListener(new ValiderSelection());
        }
        catch (NoClassDefFoundError exception) {
            // le logger peut être null
            if (ActivatorSaisie.getLogger() != null) {
                ActivatorSaisie.getLogger().logError(exception);
            }
        }
    }
}
