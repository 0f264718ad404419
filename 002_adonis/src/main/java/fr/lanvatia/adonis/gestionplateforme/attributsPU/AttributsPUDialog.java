/*
 * Modal dialog that collects numeric attributes for the unit plots of a Dispositif: spacings for
 * individual plots, or dimensions, density, row count and spacing for surface plots, plus a useful
 * surface and four values D1 to D4. Each text field is registered in mapTextValue, and its modify
 * listener stores there the last value that parsed or reverts the text to it. The getters read
 * only that map, never the widgets, which is why they still answer after open() has returned and
 * the widgets are gone.
 */
package fr.lanvatia.adonis.gestionplateforme.attributsPU;

import fr.lanvatia.adonis.modeleMetier.plateforme.Dispositif;

import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AttributsPUDialog extends Dialog {

    private final Dispositif dispositif;
    private Text distEntreRangs;
    private Text distSurRang;
    private Text longPU;
    private Text largPU;
    private Text densPlant;
    private Text txtNombreRang;
    private Text txtSurfaceUtile;
    /**
     * D1 to D4 text fields, stored by createD1_4 at index numero - 1.
     */
    private final Text[] txtD1_4 = new Text[4];
    /**
     * Last value parsed from each field; null means empty or never validly typed. Fields that were
     * not created are not keys, so lookups for them also give null.
     */
    private final HashMap<Text, Number> mapTextValue = new HashMap<Text, Number>();

    public AttributsPUDialog(Shell parent, Dispositif disp) 
    {
        super(parent);
        dispositif = disp;
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText( "Gestion des attributs des PU" );
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite composite = ( Composite ) super.createDialogArea( parent );

        Composite container = new Composite( composite, SWT.NONE );
        container.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1 ) );
        container.setLayout( new GridLayout( 2, false ) );
        
        // Individual PUs ask for row spacings; surface PUs ask for dimensions, density, row count
        // and row spacing. Getters for fields not shown here, or left empty, return null.
        if (!dispositif.isPuSurfacique())
        {
            distEntreRangs = createLabelTextField( container, "Distance entre les rangs (en m)", true);
            distSurRang = createLabelTextField( container, "Distance sur le rang (en m)", true );
        }
        else
        {
            largPU = createLabelTextField( container, "Largeur de la PU (en m)", true );
            longPU = createLabelTextField( container, "Longueur de la PU (en m)", true );
            densPlant = createLabelTextField( container, "Densité de plantation (nombre de plantes/m²)", true );
            txtNombreRang = createLabelTextField( container, "Nombre de rang", false );
            distEntreRangs = createLabelTextField( container, "Distance entre les rangs (en m)", true);
        }
        // Shown for both kinds of plot.
        txtSurfaceUtile = createLabelTextField( container, "Surface utile", true);

        // Spans both columns of the outer grid and uses four columns itself, so the label and
        // field pairs sit two per row: D1 and D2 on the first, D3 and D4 on the second.
        Composite compositeD1D4 = new Composite( container, SWT.BORDER );
        compositeD1D4.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 2, 1 ) );
        compositeD1D4.setLayout( new GridLayout( 4, false ) );

        createD1_4( compositeD1D4, 1 );
        createD1_4( compositeD1D4, 2 );
        createD1_4( compositeD1D4, 3 );
        createD1_4( compositeD1D4, 4 );

        container.pack();

        return container;
    }

    private void createD1_4(Composite container, int numero) {
        txtD1_4[numero - 1] = createLabelTextField( container, "D" + numero, true );

    }

    /**
     * Adds a right-aligned label and a stretching text field as two cells, so in a two-column
     * container each call fills one row; isDouble chooses Double or Integer parsing for the field.
     */
    private Text createLabelTextField(Composite container, String label, final boolean isDouble)
    {
        Label lblD1 = new Label( container, SWT.NONE );
        lblD1.setLayoutData( new GridData( SWT.RIGHT, SWT.CENTER, false, false, 1, 1 ) );
        lblD1.setText( label );

        final Text txt = new Text( container, SWT.BORDER );
        txt.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 ) );

        // Registers the field with no value, so its getter returns null until something valid is
        // typed.
        mapTextValue.put(txt, null);

        txt.addModifyListener( new ModifyListener()
        {
            @Override
            public void modifyText( ModifyEvent event )
            {
                try
                {
                    Number value = null;
                    // An empty string fails to parse too, so once a valid value is stored the
                    // field cannot be cleared: it is refilled with that value.
                    if (isDouble)
                    {
                        value = Double.parseDouble( txt.getText() );
                    }
                    else
                    {
                        value = Integer.parseInt(txt.getText());
                    }
                    mapTextValue.put( txt, value );
                }
                catch ( NumberFormatException ex )
                {
                    // saisie invalide : on réaffiche la dernière valeur valide
                    String valueStr = "";
                    Number value = mapTextValue.get( txt );
                    if ( value != null )
                    {
                        // Rebuilt from the stored Number, so a Double shows as 2.0 even if the
                        // user typed 2; typing "2," after "2" therefore leaves "2.0" in the field.
                        valueStr = "" + value;
                    }
                    // Detached while restoring so that setText does not fire this listener again
                    // and re-enter the parse.
                    txt.removeModifyListener( this );
                    txt.setText( valueStr );
                    txt.addModifyListener( this );
                }
            }
        } );
        return txt;

    }

    /**
     * Returns four entries in D1 to D4 order.
     */
    public Double[] getD1_4()
    {
        Double[] values = new Double[ txtD1_4.length ];
        for ( int i = 0; i < txtD1_4.length; i++ )
        {
            // D1 to D4 are created as decimal fields, so the stored value is always a Double, or
            // null when the field was left empty.
            values[ i ] = ( Double ) mapTextValue.get( txtD1_4[ i ] );
        }
        return values;
    }
    
    public Double getDistanceEntreRangs()
    {
        return getValeur( distEntreRangs, null );
    }
    
    public Double getDistanceSurRang()
    {
        return getValeur( distSurRang, null );
    }
    
    public Double getLongueurPU()
    {
        return getValeur( longPU, null );
    }
    
    public Double getSurfaceUtile()
    {
        return getValeur(txtSurfaceUtile, null) ;
    }
    
    public Integer getNombreRang()
    {
        // Nombre de rang is the only integer field, so its stored value is an Integer; it exists
        // only for surface PUs, otherwise null.
        return getValeur( txtNombreRang, null );
    }
    
    public Double getLargeurPU()
    {
        return getValeur( largPU, null );
    }
    
    public Double getDensitePlantation()
    {
        return getValeur( densPlant, null );
    }
    
    /**
     * N is inferred from the caller's return type and the cast is unchecked, so the stored Number
     * must already be of that type: Double for decimal fields, Integer for the row count. Every
     * getter passes null as default.
     */
    private <N extends Number> N getValeur(Text text, N numberDefaultValue)
    {
        N val = (N) mapTextValue.get(text);
        if (val == null)
        {
            val = numberDefaultValue;
        }
        return val;
    }

}
