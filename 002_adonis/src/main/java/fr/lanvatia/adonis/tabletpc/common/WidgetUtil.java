package fr.lanvatia.adonis.tabletpc.common;

import java.util.HashMap;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public final class WidgetUtil {
    /**
     * Liste des polices déjà utilisées. Une clé correspond au nom de la police + style + locale
     */
    private static HashMap<String, Font> mapsFont = new HashMap<String, Font>();

    /**
     * Taille minimale de la police
     */
    private static int sizeFont = 14;

    /**
     * Méthode équivalente à comboViewer.addSelectionChangedListener. En plus, cette méthode ajoute un listener sur la
     * saisie des touches, ce qui permet de gérer la saisie au clavier.
     * 
     * @param comboViewer
     * @param selectionListener
     */
    public static void addSelectionCombo(final ComboViewer comboViewer, final ISelectionChangedListener selectionListener) {
        comboViewer.getCombo().addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(final KeyEvent e) {

                // Re-attached on release because keyPressed detaches it, so arrow keys move the
                // selection without firing it.
                comboViewer.addSelectionChangedListener(selectionListener);

                // Enter fires the listener by hand, only when something is selected and the combo
                // is enabled.
                if (e.keyCode == SWT.CR && !comboViewer.getSelection().isEmpty() && comboViewer.getControl().isEnabled()) {
                    selectionListener.selectionChanged(new SelectionChangedEvent(comboViewer, comboViewer.getSelection()));
                }
            }

            @Override
            public void keyPressed(final KeyEvent e) {
                comboViewer.removeSelectionChangedListener(selectionListener);
            }
        });

        // Attached now so mouse selection works before any key is pressed.
        comboViewer.addSelectionChangedListener(selectionListener);

    }

    /**
     * Register the UMPC font by default.
     */
    public static void registerDefaultFont() {

        final FontData[] fds = JFaceResources.getFontRegistry().getFontData("org.eclipse.jface.defaultfont");
        if (fds != null && fds.length > 0) {

            // Changes only the first FontData; put replaces the registry entry so widgets using
            // the default font get 16-point text.
            fds[0].setHeight(16);
            JFaceResources.getFontRegistry().put("org.eclipse.jface.defaultfont", fds);
        }

    }

    /**
     * Change la police du widget en lui passant la même police mais avec une taille plus grande. NB: les fonts ne sont
     * pas dispose et seront donc utilisables jusqu'à la fermeture de l'application
     * 
     * @param widget
     *            le widget
     */
    public static void changeSizeFont(final Control widget) {

        if (widget == null) {
            return;
        }
        final Font font = widget.getFont();
        final FontData[] fDatas = font.getFontData();

        if (fDatas == null || fDatas.length == 0) {
            return;
        }
        final FontData fontData = fDatas[0];
        // Fonts already at least sizeFont are left, so the font is only ever enlarged.
        if (fontData.getHeight() >= sizeFont) {
            return;
        }

        final String key = (fontData.getName() + "_" + fontData.getStyle() + "_" + fontData.getLocale());

        Font newFont = null;

        if (mapsFont.containsKey(key)) {
            newFont = mapsFont.get(key);

        } else {
            // Safe to change: getFontData returns new copies, so the widget font is not altered.
            fontData.setHeight(sizeFont);
            newFont = new Font(widget.getDisplay(), fontData);

            mapsFont.put(key, newFont);
        }

        widget.setFont(newFont);

    }

    /**
     * Permet d'avoir une taille de font plus grande. Parcour tous les enfants du composite et change la taille de leurs
     * fonts dans les Composites enfants
     * 
     * @param composite
     *            le composite
     */
    public static void changeSizeFontDepth(final Composite composite) {
        if (composite == null) {
            return;
        }
        changeSizeFont(composite);
        if (composite.getChildren() != null) {
            for (final Control child : composite.getChildren()) {
                if (child instanceof Composite) {
                    // Recurses into child composites, which handle their own fonts before their
                    // children.
                    changeSizeFontDepth((Composite) child);
                } else {
                    changeSizeFont(child);
                }
            }
        }
    }

    private WidgetUtil() {

    }

}
