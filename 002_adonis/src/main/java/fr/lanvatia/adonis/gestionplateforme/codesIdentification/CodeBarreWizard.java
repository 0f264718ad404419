/*
 * A single-page wizard that writes barcode images. On Finish it asks for an output directory and
 * writes one Code 39 JPEG for each selected individual, encoding the individual's identification
 * code and naming the file after it. CodeBarrePage1 supplies the individuals and the platform, and
 * nothing is generated unless both are present. Any IOException is logged and shown in an error
 * dialog, and the wizard stays open; this includes a code the symbology rejects and a file name
 * that resolves outside the directory.
 */
package fr.lanvatia.adonis.gestionplateforme.codesIdentification;

import fr.lanvatia.adonis.gestionplateforme.GestionPlateformeActivator;
import fr.lanvatia.adonis.modeleMetier.plateforme.Individu;
import fr.lanvatia.adonis.modeleMetier.plateforme.Plateforme;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

public class CodeBarreWizard extends Wizard {

    private static String wizardTitle = "Génération de code barre";

    private CodeBarrePage1 page1;

    /**
     * Constructeur
     * 
     */
    public CodeBarreWizard ()
    {

        // Created in the constructor so that addPages can register it.
        this.page1 = new CodeBarrePage1 ("page1");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages ()
    {
        addPage (this.page1);
        setWindowTitle (wizardTitle);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @Override
    public boolean performFinish ()
    {
        try
        {
            Set<Individu> individus = this.page1.getIndividusSelected ();
            Plateforme plateforme = this.page1.getPlateformeSelected ();

            // With an empty selection or no platform, nothing is written and the method still
            // returns true, so the wizard closes.
            if (individus.size () != 0 && plateforme != null)
            {

                DirectoryDialog dialog =
                        new DirectoryDialog (new Shell (Display.getCurrent ()),
                                             SWT.NONE | SWT.OPEN);
                dialog.setText ("Choisissez un répertoire où enregistrer les codes barres");
                dialog.setFilterPath ("C:/");
                String dir = dialog.open ();
                if (dir == null)
                {
                    // Cancelling the directory dialog keeps the wizard open without writing
                    // anything.
                    return false;
                }

                Code39Bean bean = new Code39Bean ();

                // The module width comes from the resolution: 1/150 inch is 25.4/150 ≈ 0.169 mm,
                // which makes each narrow bar one pixel wide at 150 dpi. Wide bars are three times
                // that width.
                int dpi = 150;

                // Configure the barcode generator
                bean.setModuleWidth (UnitConv.in2mm (1.0f / dpi));
                bean.setWideFactor (3);
                // No quiet zone, so the bars reach the image edges.
                bean.doQuietZone (false);

                for (Individu ind : individus)
                {
                    String msg = ind.getIdRfidCodeBarre ();

                    // The code doubles as the file name. fichierDansRepertoire throws when
                    // "code.jpg" resolves to anywhere other than directly inside the chosen
                    // directory.
                    File outputFile = fichierDansRepertoire (dir, msg + ".jpg");
                    OutputStream out = new FileOutputStream (outputFile);

                    // Set up the canvas provider for monochrome JPEG output

                    BitmapCanvasProvider canvas =
                            new BitmapCanvasProvider (out, "image/jpeg", dpi,
                                    BufferedImage.TYPE_BYTE_BINARY, false, 0);

                    // Generate the barcode
                    try
                    {
                        // Code 39 rejects characters outside its set with an
                        // IllegalArgumentException. Rewrapping it as an IOException sends it to
                        // the shared handler. Images written for earlier individuals are kept.
                        bean.generateBarcode (canvas, msg);
                    }
                    catch (IllegalArgumentException e)
                    {
                        throw new IOException (e.getMessage ());
                    }

                    // Signal end of generation
                    canvas.finish ();

                    // Closed after finish so that the encoded image has been written to the stream
                    // first.
                    out.close ();
                }
            }

        }
        catch (IOException e)
        {
            GestionPlateformeActivator.getLogger ().logError (e);
            MessageDialog.openError (
                    getShell (),
                    "Erreur",
                    "La génération de code barre a echouer.Peut être les champs sélectionnés contiennent des caractères non valide.");
            return false;
        }

        return true;
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links. The parent of the
     * resolved file must then equal the resolved directory. For example, "../x.jpg" or "a/b.jpg"
     * resolves elsewhere and raises an IOException.
     */
    private static File fichierDansRepertoire (String dir, String nom)
            throws IOException
    {
        File base = new File (dir).getCanonicalFile ();
        File fichier = new File (base, nom).getCanonicalFile ();
        if (!base.equals (fichier.getParentFile ()))
        {
            throw new IOException ("Nom de fichier invalide : " + nom);
        }
        return fichier;
    }
}
